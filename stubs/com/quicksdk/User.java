// QuickSDK stand-in.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final User instance = new User();

	public static User getInstance() {
		return instance;
	}

	/**
	 * Logs in a guest at once, without the login screen QuickSDK shows.
	 */
	public void login(Activity activity) {
		QuickSDK.getInstance().getLoginNotifier().onSuccess(guest(activity));
	}

	public void logout(Activity activity) {
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
		Log.d("QuickSDK", "setGameRoleInfo " + roleInfo);
	}

	UserInfo guest(Activity activity) {
		String uid = Extend.getInstance().getDeviceID(activity);
		return new UserInfo(uid, "guest_" + uid, UUID.randomUUID().toString());
	}
}
