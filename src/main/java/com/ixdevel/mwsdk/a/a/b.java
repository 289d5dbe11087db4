package com.ixdevel.mwsdk.a.a;

import com.ixdevel.mwsdk.PayParams;
import com.ixdevel.mwsdk.a.c;
import com.ixdevel.mwsdk.internal.biz.DataManager;
import com.ixdevel.mwsdk.internal.biz.InternalConfig;

/**
 * The sea route of pay: the game's order id prefixed with "SEA_".
 */
public class b {
	public static boolean d() {
		return InternalConfig.getInstance().getIsSeaSDK() == 1;
	}

	public static void a(DataManager dataMgr, PayParams payInfo) {
		c.b().a(payInfo, "SEA_" + payInfo.orderID, dataMgr.getRoleInfo());
	}
}
