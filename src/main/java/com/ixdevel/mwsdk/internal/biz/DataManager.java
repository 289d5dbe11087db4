/*
 * Holds the platform's mutable state: the base context, the registered listeners and the latest
 * role. attachBaseContext must come before init, which reads ch_developer_config.properties from
 * the assets into InternalConfig's ChannelInfo, sea flag and SourceInfo. The pay method attaches
 * the kept role and hands the order to the channel adapter, while the event methods hand JSON to
 * the tracking reporter with the role they are given.
 */
package com.ixdevel.mwsdk.internal.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixdevel.mwsdk.*;
import com.ixdevel.mwsdk.a.b;
import com.ixdevel.mwsdk.a.c;
import com.ixdevel.mwsdk.internal.SDKParams;
import com.ixdevel.mwsdk.utils.LogUtil;

import java.io.*;
import java.util.*;

public class DataManager {
	private final List<ISdkEventListener> listeners = new ArrayList<>();
	private Context baseContext;
	private UserExtraData roleInfo;

	public void attachBaseContext(Context baseContext) {
		this.baseContext = baseContext;
	}

	public void init() {
		SDKParams params = new SDKParams();
		// try-with-resources closes the asset stream even when load fails.
		try (InputStream in = baseContext.getAssets().open("ch_developer_config.properties")) {
			params.load(in);
		} catch (IOException e) {
			LogUtil.debugLog(e.toString());
			// A missing or unreadable file passes null to ChannelInfo.create instead of a
			// half-loaded set.
			params = null;
		}
		InternalConfig config = InternalConfig.getInstance();
		config.channelInfo = ChannelInfo.create(params);
		// The sea flag is copied out so the sea pay route can be checked from InternalConfig
		// alone.
		config.setIsSeaSDK(config.channelInfo.getIsSea());
		String packageName = baseContext.getPackageName();
		// Stays null if the package lookup fails, and SourceInfo then prints it as null.
		String versionName = null;
		try {
			versionName = baseContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.debugLog(e.toString());
		}
		config.sourceInfo = new SourceInfo(packageName, versionName);
	}

	public void addListener(ISdkEventListener listener) {
		listeners.add(listener);
	}

	/**
	 * Returns the live list, not a copy, so dispatch sees listeners added later and clear()
	 * empties it for every caller.
	 */
	public List<ISdkEventListener> getListeners() {
		return listeners;
	}

	public void setRoleInfo(UserExtraData roleInfo) {
		this.roleInfo = roleInfo;
	}

	public UserExtraData getRoleInfo() {
		return roleInfo;
	}

	// The usual pay route: the game's order id prefixed with "CH_".
	public void getOrder(PayParams payInfo) {
		// The role is whatever setRoleInfo kept, which is null before it is first called and after
		// clear().
		c.b().a(payInfo, "CH_" + payInfo.orderID, roleInfo);
	}

	public void event(EventBean event, UserExtraData userInfo) {
		// Renders the bean to JSON first, so both event paths share eventJson's handling.
		eventJson(event.toString(), userInfo);
	}

	public void eventJson(String json, UserExtraData userInfo) {
		b.a().a(json, userInfo);
	}

	public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
		LogUtil.debugLog("onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public void onRequestPermission(int requestCode, String[] permissions, int[] grantResults) {
		LogUtil.debugLog("onRequestPermission " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
	}

	/**
	 * Drops listeners and role; the base context and InternalConfig keep their values.
	 */
	public void clear() {
		listeners.clear();
		roleInfo = null;
	}
}
