/*
 * Unity-facing activity that starts two SDK layers on creation and turns JSON strings from the
 * game into QuickSDK role and order entities. onCreate first hands itself to SdkController, then
 * initialises QuickSDK with fixed product credentials. Pay sends along whatever role the last
 * successful SetRoleInfo stored, or null if none has.
 */
package com.ZalneRix.restaurant;

import android.app.Activity;
import android.os.Bundle;

import com.ZalneRix.restaurant.Sdk.SdkController;
import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity {

	private static final String PRODUCT_CODE = "restaurant";
	private static final String PRODUCT_KEY = "restaurant-key";

	/**
	 * Set only after all five role fields have parsed, so malformed JSON leaves the previous role
	 * in place.
	 */
	private GameRoleInfo roleInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SdkController.InitSdk(this);
		Sdk.getInstance().init(this, PRODUCT_CODE, PRODUCT_KEY);
	}

	public void Login() {
		User.getInstance().login(this);
	}

	public void SetRoleInfo(String paramsJson) {
		try {
			JSONObject json = new JSONObject(paramsJson);
			GameRoleInfo info = new GameRoleInfo();
			// getString throws JSONException when a key is missing, which skips the whole update,
			// including the QuickSDK call.
			info.setServerID(json.getString("ServerId"));
			info.setServerName(json.getString("ServerName"));
			info.setGameRoleID(json.getString("RoleId"));
			info.setGameRoleName(json.getString("RoleName"));
			info.setGameUserLevel(json.getString("RoleLevel"));
			roleInfo = info;
			// isCreateRole false reports the role as existing rather than newly created.
			User.getInstance().setGameRoleInfo(this, roleInfo, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void Pay(String paramsJson) {
		try {
			JSONObject json = new JSONObject(paramsJson);
			OrderInfo orderInfo = new OrderInfo();
			orderInfo.setCpOrderID(json.getString("CpOrder"));
			orderInfo.setGoodsName(json.getString("GoodsName"));
			orderInfo.setCount(json.getInt("Count"));
			orderInfo.setAmount(json.getDouble("Amount"));
			// optString turns a missing Extension into an empty string instead of failing, unlike
			// the four required keys above.
			orderInfo.setExtrasParams(json.optString("Extension"));
			Payment.getInstance().pay(this, orderInfo, roleInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void Logout() {
		User.getInstance().logout(this);
	}

	public void Exit(boolean isExit) {
		Sdk.getInstance().exit(this);
	}
}
