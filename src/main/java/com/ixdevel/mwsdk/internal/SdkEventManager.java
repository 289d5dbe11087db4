/*
 * Passes the host activity's lifecycle callbacks to QuickSDK's Sdk and fans channel results out to
 * the listeners held by DataManager. It keeps no listener list of its own, so dispatch always
 * works on DataManager's current list, and clearing that list there leaves dispatch with no one to
 * call. Back presses are taken only when the channel shows its own exit dialog.
 */
package com.ixdevel.mwsdk.internal;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.ixdevel.mwsdk.CHMethod;
import com.ixdevel.mwsdk.CHPlatform;
import com.ixdevel.mwsdk.ISdkEventListener;
import com.ixdevel.mwsdk.a.c;
import com.ixdevel.mwsdk.internal.biz.DataManager;
import com.ixdevel.mwsdk.utils.LogUtil;
import com.quicksdk.Sdk;

import java.util.function.Consumer;

public class SdkEventManager {
	private final DataManager dataMgr;

	public SdkEventManager(DataManager dataMgr) {
		this.dataMgr = dataMgr;
	}

	/**
	 * Calls result once per listener, in the order the listeners were added; with no listeners it
	 * does nothing.
	 */
	public void dispatch(Consumer<ISdkEventListener> result) {
		for (ISdkEventListener listener : dataMgr.getListeners()) {
			result.accept(listener);
		}
	}

	public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
		Sdk.getInstance().onActivityResult(context, requestCode, resultCode, data);
	}

	/**
	 * True means the press was consumed by starting QuickSDK's exit; false leaves the press to the
	 * host.
	 */
	public boolean onBackPressed() {
		if (!c.b().a(CHMethod.Exit)) {
			return false;
		}
		c.b().f();
		return true;
	}

	public void onCreate(Activity activity) {
		Sdk.getInstance().onCreate(activity);
	}

	public void onStart(Activity activity) {
		Sdk.getInstance().onStart(activity);
	}

	public void onPause(Activity activity) {
		Sdk.getInstance().onPause(activity);
	}

	public void onResume(Activity activity) {
		Sdk.getInstance().onResume(activity);
	}

	public void onNewIntent(Intent intent) {
		Sdk.getInstance().onNewIntent(intent);
	}

	public void onStop(Activity activity) {
		Sdk.getInstance().onStop(activity);
	}

	public void onDestroy(Activity activity) {
		Sdk.getInstance().onDestroy(activity);
	}

	public void onRestart(Activity activity) {
		Sdk.getInstance().onRestart(activity);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		Sdk.getInstance().onConfigurationChanged(newConfig);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The caller passes no activity, so the context held by CHPlatform is given to QuickSDK.
		Sdk.getInstance().onRequestPermissionsResult(CHPlatform.getInstance().getContext(), requestCode, permissions, grantResults);
	}

	/**
	 * Only logs; listeners and role live in DataManager and are cleared there.
	 */
	public void clear() {
		LogUtil.debugLog("SdkEventManager released");
	}
}
