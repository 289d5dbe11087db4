/*
 * Exposes one shared CHPlatform object as the game-facing entry point of the SDK. It owns a
 * DataManager and an SdkEventManager built on that same DataManager. Listener registration, role
 * data, orders, events and permission results go to the DataManager. Account actions go through
 * c.b(), and Android lifecycle callbacks are passed to the SdkEventManager. onAppAttachBaseContext
 * supplies the Application and base context, init stores the Activity and starts the managers, and
 * release clears both managers.
 */
package com.ixdevel.mwsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ixdevel.mwsdk.a.b;
import com.ixdevel.mwsdk.a.c;
import com.ixdevel.mwsdk.internal.SdkEventManager;
import com.ixdevel.mwsdk.internal.biz.DataManager;
import com.ixdevel.mwsdk.internal.biz.InternalConfig;
import com.ixdevel.mwsdk.utils.LogUtil;

public class CHPlatform {

	private static final String TAG = "CHPlatform";
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static CHPlatform instance;

	private Activity context;
	private Application application;

	private DataManager dataMgr = new DataManager();
	/**
	 * Built from dataMgr, so both managers share one DataManager. Field initializers run in
	 * textual order, so this line must stay below dataMgr, or it would receive null.
	 */
	private SdkEventManager sdkEventManager = new SdkEventManager(dataMgr);

	private CHPlatform() {
	}

	public static CHPlatform getInstance() {
		if(instance == null) {
			instance = new CHPlatform();
		}

		return instance;
	}

	/**
	 * getApplication returns null until this runs.
	 */
	public void onAppAttachBaseContext(Application app, Context baseContext) {
		application = app;
		dataMgr.attachBaseContext(baseContext);
	}

	/**
	 * Returns the Activity passed to init, or null before init.
	 */
	public Activity getContext() {
		return context;
	}

	public Application getApplication() {
		return application;
	}

	public ChannelInfo getChannelInfo() {
		return InternalConfig.getInstance().getChannelInfo();
	}

	public SdkEventManager getSdkEventManager() {
		return sdkEventManager;
	}

	public SourceInfo getSouceInfo() {
		return InternalConfig.getInstance().getSourceInfo();
	}

	public void setSDKListener(ISdkEventListener listener) {
		dataMgr.addListener(listener);
	}

	/**
	 * The activity is stored before the managers start, so code running during these calls can
	 * read it through getContext.
	 */
	public void init(Activity activity) {
		context = activity;
		dataMgr.init();
		c.b().a();
		b.a().b();
	}

	/**
	 * 登陆
	 */
	public void login(final Activity activity) {
		// The activity argument is not forwarded; only the c.b() call runs.
		c.b().c();
	}

	/**
	 * 设置角色信息
	 */
	public void setRoleInfo(UserExtraData userInfo) {
		// userInfo must be non-null because toString is called on it first. The data reaches
		// dataMgr before c.b().
		LogUtil.debugLog("UserExtraData : " + userInfo.toString());
		dataMgr.setRoleInfo(userInfo);
		c.b().a(userInfo);
	}

	/**
	 * 支付
	 */
	public void pay(PayParams payInfo) {
		LogUtil.debugLog("payParams : " + payInfo.toString());
		// Exactly one route runs. The order goes through com.ixdevel.mwsdk.a.a.b when its d() check
		// holds, otherwise through dataMgr.
		if(com.ixdevel.mwsdk.a.a.b.d()) {
			com.ixdevel.mwsdk.a.a.b.a(dataMgr, payInfo);
		} else {
			dataMgr.getOrder(payInfo);
		}
	}

	/**
	 * 埋点
	 */
	public void event(EventBean event, UserExtraData userInfo) {
		dataMgr.event(event, userInfo);
	}

	public void eventJson(String json, UserExtraData userInfo) {
		dataMgr.eventJson(json, userInfo);
	}

	public void logout() {
		c.b().e();
	}

	public void switchLogin(){
		c.b().d();
	}

	/**
	 * With notify false, or when Exit is unsupported, release runs directly. Otherwise the exit
	 * goes through c.b(), and release is not called here.
	 */
	public void exit(boolean notify) {
		if (notify) {
			if (isSupportMethod(CHMethod.Exit)) {
				c.b().f();
			} else {
				release();
			}
		} else {
			release();
		}
	}

	/**
	 * Support is decided entirely by c.b().
	 */
	public boolean isSupportMethod(CHMethod methodName){
		return c.b().a(methodName);
	}

	public void logEvent(String event, Bundle params) {
		c.b().a(event, params);
	}

	public void specialEvent(String event, ISpecialListener listener) {
		c.b().a(event, listener);
	}

	/**
	 * 生命周期
	 * */
	public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
		// Both managers see every activity result, sdkEventManager first.
		sdkEventManager.onActivityResult(context, requestCode, resultCode, data);
		dataMgr.onActivityResult(context, requestCode, resultCode, data);
	}
	// 海外专用
	public void switchRMBModel() {
		// Sets the flag to 1 on the shared InternalConfig, which affects all later reads of it.
		InternalConfig.getInstance().setIsSeaSDK(1);
	}

	// 把返回键的事件传入SDK
	public boolean onBackPressed() {
		// Returns whatever sdkEventManager reports, so the caller can tell whether the back press
		// was handled.
		return sdkEventManager.onBackPressed();
	}

	public void onCreate(Activity activity) {
		sdkEventManager.onCreate(activity);
	}

	public void onStart(Activity activity) {
		sdkEventManager.onStart(activity);
	}

	public void onPause(Activity activity) {
		sdkEventManager.onPause(activity);
	}

	public void onResume(Activity activity) {
		sdkEventManager.onResume(activity);
	}

	public void onNewIntent(Intent intent) {
		sdkEventManager.onNewIntent(intent);
	}

	public void onStop(Activity activity){
		sdkEventManager.onStop(activity);
	}

	public void onDestroy(Activity activity) {
		sdkEventManager.onDestroy(activity);
	}

	public void onRestart(Activity activity) {
		sdkEventManager.onRestart(activity);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		sdkEventManager.onConfigurationChanged(newConfig);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		sdkEventManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
		dataMgr.onRequestPermission(requestCode, permissions, grantResults);
	}

	/**
	 * Clears dataMgr before sdkEventManager. The singleton field is not reset.
	 */
	public void release() {
		dataMgr.clear();
		sdkEventManager.clear();
	}

}
