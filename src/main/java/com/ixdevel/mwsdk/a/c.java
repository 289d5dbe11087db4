/*
 * Adapter between the mwsdk facade and QuickSDK. a() must run before the other calls: it registers
 * one notifier per QuickSDK flow, each turning a callback into a dispatch to every game listener
 * through the SdkEventManager, and only then initialises QuickSDK with the appId and appKey of the
 * loaded ChannelInfo. The other methods forward game requests to QuickSDK with the activity
 * CHPlatform holds, converting mwsdk role and order types into QuickSDK entities on the way.
 */
package com.ixdevel.mwsdk.a;

import android.app.Activity;
import android.os.Bundle;

import com.ixdevel.mwsdk.*;
import com.ixdevel.mwsdk.internal.biz.InternalConfig;
import com.quicksdk.*;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.*;

import java.util.function.Consumer;

/**
 * The channel: calls go to QuickSDK, results to the SdkEventManager.
 */
public class c {
	private static final c instance = new c();

	public static c b() {
		return instance;
	}

	private static Activity activity() {
		return CHPlatform.getInstance().getContext();
	}

	/**
	 * Results reach listeners only through this dispatch, so a listener added after a callback has
	 * fired never sees that callback.
	 */
	private static void on(Consumer<ISdkEventListener> result) {
		CHPlatform.getInstance().getSdkEventManager().dispatch(result);
	}

	public void a() {
		QuickSDK.getInstance()
			.setInitNotifier(new InitNotifier() {
				public void onSuccess() {
					on(listener -> listener.onInit(true));
				}

				public void onFailed(String message, String trace) {
					on(listener -> listener.onInit(false));
				}
			})
			.setLoginNotifier(new LoginNotifier() {
				public void onSuccess(UserInfo info) {
					on(listener -> listener.onLogin(info.getUID(), info.getUserName(), info.getToken()));
				}

				// Cancelled or failed logins reach no listener; the same holds for account switch
				// and logout failures below.
				public void onCancel() {
				}

				public void onFailed(String message, String trace) {
				}
			})
			.setSwitchAccountNotifier(new SwitchAccountNotifier() {
				public void onSuccess(UserInfo info) {
					on(listener -> listener.onSwitchLogin(info.getUID(), info.getUserName(), info.getToken()));
				}

				public void onCancel() {
				}

				public void onFailed(String message, String trace) {
				}
			})
			.setLogoutNotifier(new LogoutNotifier() {
				public void onSuccess() {
					on(ISdkEventListener::onLogout);
				}

				public void onFailed(String message, String trace) {
				}
			})
			.setPayNotifier(new PayNotifier() {
				// QuickSDK hands over the SDK order first while the listener takes the game's
				// order first, so the two ids trade places here.
				public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
					on(listener -> listener.onPaySuccess(cpOrderID, sdkOrderID, extrasParams));
				}

				// A cancel is reported as a failure whose message is cancel.
				public void onCancel(String cpOrderID) {
					on(listener -> listener.onPayFailed(cpOrderID, "cancel"));
				}

				public void onFailed(String cpOrderID, String sdkOrderID, String message) {
					on(listener -> listener.onPayFailed(cpOrderID, message));
				}
			})
			.setExitNotifier(new ExitNotifier() {
				public void onSuccess() {
					on(ISdkEventListener::onExit);
					// Release follows the onExit dispatch, so listeners are notified before
					// CHPlatform releases.
					CHPlatform.getInstance().release();
				}

				public void onFailed(String message, String trace) {
				}
			});
		ChannelInfo info = InternalConfig.getInstance().getChannelInfo();
		// The appId becomes QuickSDK's product code as a string, so an appId of 2 is passed as
		// "2", and appKey becomes the product key.
		Sdk.getInstance().init(activity(), String.valueOf(info.getAppId()), info.getAppKey());
	}

	public void c() {
		User.getInstance().login(activity());
	}

	public void a(UserExtraData userInfo) {
		User.getInstance().setGameRoleInfo(activity(), role(userInfo), false);
	}

	public void d() {
		Extend.getInstance().callFunction(activity(), FuncType.SWITCH_ACCOUNT);
	}

	public void e() {
		User.getInstance().logout(activity());
	}

	public void f() {
		Sdk.getInstance().exit(activity());
	}

	/**
	 * True only for Exit, and then only while QuickSDK reports that it shows its own exit dialog.
	 */
	public boolean a(CHMethod methodName) {
		return methodName == CHMethod.Exit && QuickSDK.getInstance().isShowExitDialog();
	}

	// QuickSDK has no event log: the event goes to the tracking reporter.
	public void a(String event, Bundle params) {
		// The Bundle is turned into its string form, so an empty one becomes the value Bundle[{}],
		// and no role is attached.
		b.a().a(new EventBean(event, String.valueOf(params)).toString(), null);
	}

	public void a(String event, ISpecialListener listener) {
		boolean done = false;
		try {
			// FuncType.valueOf throws IllegalArgumentException for a name that is not a constant,
			// such as DANCE, leaving done false; the listener is answered either way.
			Extend.getInstance().callFunction(activity(), FuncType.valueOf(event));
			done = true;
		} catch (IllegalArgumentException e) {
			// not a function of this channel
		}
		listener.onResult(event, done);
	}

	/**
	 * orderID arrives separately so each route can prefix payInfo.orderID its own way; the rest of
	 * the order is copied from payInfo unchanged.
	 */
	public void a(PayParams payInfo, String orderID, UserExtraData roleInfo) {
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(orderID);
		orderInfo.setGoodsName(payInfo.productName);
		orderInfo.setCount(payInfo.buyNum);
		orderInfo.setAmount(payInfo.price);
		orderInfo.setExtrasParams(payInfo.extension);
		Payment.getInstance().pay(activity(), orderInfo, role(roleInfo));
	}

	private static GameRoleInfo role(UserExtraData userInfo) {
		// A missing role stays null instead of becoming an empty GameRoleInfo, so QuickSDK
		// receives no role at all.
		if (userInfo == null) {
			return null;
		}
		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setServerID(userInfo.serverID);
		roleInfo.setServerName(userInfo.serverName);
		roleInfo.setGameRoleID(userInfo.roleID);
		roleInfo.setGameRoleName(userInfo.roleName);
		roleInfo.setGameUserLevel(userInfo.roleLevel);
		return roleInfo;
	}
}
