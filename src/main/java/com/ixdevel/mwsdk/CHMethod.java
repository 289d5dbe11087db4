/*
 * Names the SDK methods a caller can ask the channel about; Exit is the only value.
 */
package com.ixdevel.mwsdk;

public enum CHMethod {
	Exit
}
