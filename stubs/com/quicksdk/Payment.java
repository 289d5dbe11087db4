// QuickSDK stand-in.
// No billing: every order comes back unpaid.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		// Reports failure at once, with an empty SDK order id.
		QuickSDK.getInstance().getPayNotifier().onFailed((String) orderInfo.get("cpOrderID"), "", "unpaid: " + orderInfo + " for " + roleInfo);
	}
}
