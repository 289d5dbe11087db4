/*
 * Runs scenarios that print rather than assert, calling each public entry point in turn so the
 * console shows the outcome through ShadowLog and Heard. One scenario goes through the Unity
 * bridge and the other through the platform facade, and each includes deliberate bad calls to show
 * how they are handled.
 */
package com.ZalneRix.restaurant;

import android.app.*;
import android.os.Bundle;

import com.ZalneRix.restaurant.Sdk.*;
import com.ixdevel.mwsdk.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/**
 * Plays the game: Unity's C# over SdkController, then game code over CHPlatform.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Before
	public void showLog() {
		// Sends Robolectric's captured android.util.Log output to standard out, so SDK logs appear
		// next to Heard's lines.
		ShadowLog.stream = System.out;
	}

	@Test
	public void gameBridge() throws Exception {
		// setup() runs onCreate, which initialises both SDK layers before the bridge is called.
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		SdkController.Login(); // mistake: no listener yet
		SdkController.SetSdkEventListener(new Heard().as(IAppSdkEventListener.class));
		System.out.println("GetChannelInfo " + SdkController.GetChannelInfo());
		SdkController.Login();
		// Reflection with setAccessible reaches SetRoleInfo whatever its visibility.
		Method setRoleInfo = SdkController.class.getDeclaredMethod("SetRoleInfo", String.class);
		setRoleInfo.setAccessible(true);
		// Android's org.json accepts single-quoted strings, which keeps the JSON readable inside
		// Java literals.
		setRoleInfo.invoke(null, "{'ServerId':'s7','ServerName':'Bay','RoleId':'r4','RoleName':'Ada','RoleLevel':'12'}");
		SdkController.Pay("{'CpOrder':'cp-1001','GoodsName':'Spoon','Count':2,'Amount':6.5,'Extension':'table 4'}");
		SdkController.Logout();
		SdkController.Exit(true);
	}

	@Test
	public void mwsdkFacade() {
		CHPlatform platform = CHPlatform.getInstance();
		Application app = RuntimeEnvironment.getApplication();
		platform.onAppAttachBaseContext(app, app);
		platform.setSDKListener(new Heard().as(ISdkEventListener.class));
		platform.init(Robolectric.buildActivity(Activity.class).setup().get());
		platform.login(platform.getContext());
		UserExtraData role = new UserExtraData("s3", "Dockside", "r9", "Bo", "5");
		platform.setRoleInfo(role);
		PayParams order = new PayParams("cp-2002", "Pot", 1, 3.0, "stall 2");
		// The first pay is expected to go out as CH_cp-2002 and, after switchRMBModel, the second
		// as SEA_cp-2002.
		platform.pay(order);
		platform.switchRMBModel();
		platform.pay(order);
		platform.event(new EventBean("level_up", "6"), role);
		platform.eventJson("{'dish':'ramen'}", role);
		platform.eventJson("ramen", role); // mistake: not JSON
		platform.logEvent("menu_open", new Bundle());
		// SWITCH_ACCOUNT names a FuncType, so the channel runs it and answers done true.
		platform.specialEvent("SWITCH_ACCOUNT", new Heard().as(ISpecialListener.class));
		platform.switchLogin();
		platform.logout();
		// Exit comes last because it ends in a platform release.
		platform.exit(true);
	}
}
