/*
 * Writes debug messages to the Android log under the MWSDK tag.
 */
package com.ixdevel.mwsdk.utils;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "MWSDK";

	public static void debugLog(String msg) {
		Log.d(TAG, msg);
	}
}
