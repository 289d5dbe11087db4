/*
 * Callback contract through which SDK results reach the game, each carrying a JSON string.
 */
package com.ZalneRix.restaurant.Sdk;

public interface IAppSdkEventListener {
	void onLoginResult(String paramsJson);

	void onPayResult(String paramsJson);

	void onSwitchLogin(String paramsJson);

	void onLogout(String paramsJson);

	void onExit(String paramsJson);
}
