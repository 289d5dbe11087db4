// QuickSDK stand-in.
package com.quicksdk;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

public class Extend {
	private static final Extend instance = new Extend();
	private final String deviceID = UUID.randomUUID().toString();

	public static Extend getInstance() {
		return instance;
	}

	public String getDeviceID(Context context) {
		return deviceID;
	}

	public int getChannelType() {
		return 0;
	}

	/**
	 * Ignores funcType, always switching account; QuickSDK runs the named function.
	 */
	public void callFunction(Activity activity, FuncType funcType) {
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(User.getInstance().guest(activity));
	}
}
