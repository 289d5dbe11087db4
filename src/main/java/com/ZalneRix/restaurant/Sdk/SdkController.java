/*
 * Connects the QuickSDK channel SDK with the Unity game activity in both directions. Game-side
 * calls such as Login, Pay, Logout and Exit are forwarded to the UnityPlayerActivity saved by
 * InitSdk. In the other direction, initQkNotifiers registers QuickSDK notifiers whose success
 * callbacks turn SDK data into JSON strings and hand them to the listener saved by
 * SetSdkEventListener. Both are static fields shared by every call, so InitSdk must run before any
 * forwarding method. Results that arrive before a listener is set are only logged.
 */
package com.ZalneRix.restaurant.Sdk;

import android.util.Log;

import com.ZalneRix.restaurant.UnityPlayerActivity;
import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkController {

	private static final String TAG = "SdkController";
	/**
	 * Only one listener is kept, and a later call replaces it. Each notifier reads the field when
	 * its callback fires, so a listener set after InitSdk still receives later results.
	 */
	public static void SetSdkEventListener(IAppSdkEventListener listener) {
		m_Listener = listener;
	}
	
	/**
	 * The activity is stored before the notifiers are registered. Calling this again stores the
	 * new activity and calls every notifier setter again.
	 */
	public static void InitSdk(UnityPlayerActivity mainActivity) {
		Log.d(TAG, "MainActivity initSdk");

		m_MainActivity = mainActivity;
		initQkNotifiers();
	}

	/**
	 * Builds the channel description as a JSON string. Only AppId, ChannelId (taken from
	 * getChannelType) and the false IsAutch flag carry values; the other keys hold empty strings
	 * or 0. If a put throws, the exception is printed and the keys added before it are still
	 * returned.
	 */
	public static String GetChannelInfo() {
		JSONObject channelInfo = new JSONObject();
        try {
			channelInfo.put("AppId", 2);
			channelInfo.put("AppKey", "");
			channelInfo.put("AuthUrl", "");
			channelInfo.put("BatchNumber", "");
			channelInfo.put("ChannelApplyId", "");
			channelInfo.put("ChannelId", getChannelType());
			channelInfo.put("ChannelName", "");
			channelInfo.put("Mod", 0);
			channelInfo.put("SdkVersion", "");
			channelInfo.put("Version", "");
			channelInfo.put("IsAutch", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return channelInfo.toString();
	}
	
	/**
	 * The device ID from Extend is logged before delegating. m_MainActivity must already be set by
	 * InitSdk, or the Login call throws NullPointerException.
	 */
	public static void Login() {
		Log.d(TAG, "MainActivity login");
		Log.d("quicksdk", "" + Extend.getInstance().getDeviceID(m_MainActivity));

		m_MainActivity.Login();
	}

	private static void SetRoleInfo(String paramsJson) {
		m_MainActivity.SetRoleInfo(paramsJson);
	}

	/**
	 * Passes the payment JSON unchanged to the activity.
	 */
	public static void Pay(String paramsJson) {
		m_MainActivity.Pay(paramsJson);
	}
	
	public static void SwitchLogin() {
		Log.d(TAG, "MainActivity switchLogin");
	}

	public static void Logout() {
		Log.d(TAG, "MainActivity logout");

		m_MainActivity.Logout();
	}

	/**
	 * isExit is passed through unchanged to the activity.
	 */
	public static void Exit(boolean isExit) {
		Log.d(TAG, "MainActivity exit");

		m_MainActivity.Exit(isExit);
	}

    /**
     * 渠道类型
     */
	public static int getChannelType() {
        return 50000;
    }

	/**
	 * Returns true for every numType, so callers treat every method as supported.
	 */
	public static boolean IsSupportMethod(int numType) {
		return true ;
	}
    
    /**
     * The chain works because each setter returns the QuickSDK object. Only the success callbacks
     * of login, account switch, logout, pay and exit reach m_Listener. Init results and the pay
     * cancel and failure callbacks are only logged.
     */
    public static void initQkNotifiers() {
		QuickSDK.getInstance()
				.setInitNotifier(new InitNotifier() {
					@Override
					public void onSuccess() {
                        Log.d(TAG, "初始化成功");

                    }
					@Override
					public void onFailed(String message, String trace) {
                        Log.d(TAG, "初始化失败:"+message);

                    }
				})
				.setLoginNotifier(new LoginNotifier() {
					@Override
					public void onSuccess(UserInfo info) {
                         // A null UserInfo is dropped without a log line, so the listener gets no
                         // login result in that case.
                         if(info != null){
								Log.d(TAG, "登陆成功\n\r" + "UserID:  " + info.getUID()
                                        + "\n\rUserName:  " + info.getUserName()

                                        + "channelType:  " + getChannelType()

								);

								Log.d(TAG, "MainActivity SdkListener_onSuccess:" + info);
								JSONObject paramsJson = new JSONObject();
								try
								{

									// SdkUserId joins the channel type from Extend and the UID
									// with an underscore. For example, channel type 9 and UID "42"
									// give "9_42".
									String userId = Extend.getInstance().getChannelType() + "_" + info.getUID();

									JSONObject extensionJson = new JSONObject();
									// The token is sent twice: nested as a JSON string under
									// ExtensionJson and directly as SdkToken.
									extensionJson.put("token", info.getToken());

									paramsJson.put("ExtensionJson", extensionJson.toString());
									paramsJson.put("SdkToken", info.getToken());
									paramsJson.put("SdkUserId", userId);
									paramsJson.put("SdkUserName", info.getUserName());
									paramsJson.put("HasAdult", "");
									paramsJson.put("UserAge", "");
									paramsJson.put("ErrorCode", 0);//错误码
									paramsJson.put("ErrorMsg", "" );//错误信息
									// The error fields are fixed to success values because this
									// path runs only on a successful login.
									paramsJson.put("IsSuccess", true);

								}catch (JSONException e){
									// The exception is printed, and the partly filled object is
									// still sent below.
									e.printStackTrace();
								}

								// The listener is read here, when the callback fires, not when the
								// notifier was registered.
								if (m_Listener != null) {
									m_Listener.onLoginResult(paramsJson.toString());
								} else {
									Log.d(TAG, "do onLoginResult error, listener is not set yet");
								}
                         }
					}

					@Override
					public void onCancel() {

					}

					@Override
					public void onFailed(String message, String trace) {

					}
				})
				.setLogoutNotifier(new LogoutNotifier() {
					@Override
					public void onSuccess() {
						Log.d(TAG, "MainActivity SdkListener_onLogout");

						if (m_Listener != null) {
							// Logout carries no data, so an empty string is passed as the JSON
							// argument.
							m_Listener.onLogout("");
						} else {
							Log.d(TAG, "do onLogout error, listener is not set yet");
						}
					}

					@Override
					public void onFailed(String message, String trace) {
					}
				})
				.setSwitchAccountNotifier(new SwitchAccountNotifier() {
					@Override
					public void onSuccess(UserInfo info) {
						// Builds the same fields as a login success and reports them through
						// onLoginResult.
						if (info != null) {
							Log.d(TAG, "登陆成功\n\r" + "UserID:  " + info.getUID()
									+ "\n\rUserName:  " + info.getUserName()

									+ "channelType:  " + getChannelType()

							);

							Log.d(TAG, "MainActivity SdkListener_onSuccess:" + info);
							JSONObject paramsJson = new JSONObject();
							try {

								String userId = Extend.getInstance().getChannelType() + "_" + info.getUID();

								JSONObject extensionJson = new JSONObject();
								extensionJson.put("token", info.getToken());

								paramsJson.put("ExtensionJson", extensionJson.toString());
								paramsJson.put("SdkToken", info.getToken());
								paramsJson.put("SdkUserId", userId);
								paramsJson.put("SdkUserName", info.getUserName());
								paramsJson.put("HasAdult", "");
								paramsJson.put("UserAge", "");
								paramsJson.put("ErrorCode", 0);//错误码
								paramsJson.put("ErrorMsg", "");//错误信息
								paramsJson.put("IsSuccess", true);

							} catch (JSONException e) {
								e.printStackTrace();
							}

							if (m_Listener != null) {
								m_Listener.onLoginResult(paramsJson.toString());
							} else {
								Log.d(TAG, "do onLoginResult error, listener is not set yet");
							}
						}
					}

					@Override
					public void onCancel() {
					}

					@Override
					public void onFailed(String message, String trace) {
					}
				})
				.setPayNotifier(new PayNotifier() {
					@Override
					public void onSuccess(String sdkOrderID, String cpOrderID, String extension) {
						Log.d(TAG, "MainActivity SdkListener_onPayResult:支付成功，" + "sdkOrderID:" + sdkOrderID
                                + ",cpOrderID:" + cpOrderID);
						// Echoes both order IDs and the extension string. IsSuccess is always true
						// because only this success callback builds the object.
						JSONObject paramsJson = new JSONObject();
                        try
                        {
                            paramsJson.put("CpOrder", cpOrderID);
                            paramsJson.put("Extension", extension);
                            paramsJson.put("SdkOrder", sdkOrderID);
                            paramsJson.put("ErrorCode", 0);//错误码
                            paramsJson.put("ErrorMsg", "");//错误信息
                            paramsJson.put("IsSuccess", true);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

						if (m_Listener != null) {
							m_Listener.onPayResult(paramsJson.toString());
						} else {
							Log.d(TAG, "do onPayResult error, listener is not set yet");
						}
				     }
					@Override
					public void onCancel(String cpOrderID) {
						Log.d(TAG, "支付取消，" + "cpOrderID:" + cpOrderID);
				    }
					@Override
					public void onFailed(String cpOrderID, String sdkOrderID, String message) {
						Log.d(TAG, "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:"+message);
				   }})
                .setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "MainActivity SdkListener_onExit");

                        if (m_Listener != null) {
                            // An empty string is sent as the exit payload.
                            m_Listener.onExit("");
                        } else {
                            Log.d(TAG, "do onExit error, listener is not set yet");
                        }
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        Log.d(TAG, "退出失败："+message);

                    }
                });

    }

	/**
	 * Set by InitSdk; null until then.
	 */
	private static UnityPlayerActivity m_MainActivity;
	/**
	 * Set by SetSdkEventListener. Each notifier checks it for null before use.
	 */
	private static IAppSdkEventListener m_Listener;
	private static GameRoleInfo gameRoleInfo;
}
