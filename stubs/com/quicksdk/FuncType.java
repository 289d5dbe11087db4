// QuickSDK stand-in.
package com.quicksdk;

public enum FuncType {
	SWITCH_ACCOUNT
}
