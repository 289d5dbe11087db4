/*
 * Callbacks the channel fans out to each registered listener for init, login, account switch,
 * logout, pay outcome and exit.
 */
package com.ixdevel.mwsdk;

public interface ISdkEventListener {
	void onInit(boolean success);

	void onLogin(String uid, String userName, String token);

	void onSwitchLogin(String uid, String userName, String token);

	void onLogout();

	void onPaySuccess(String cpOrder, String sdkOrder, String extension);

	void onPayFailed(String cpOrder, String msg);

	void onExit();
}
