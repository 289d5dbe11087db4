/*
 * Checks the Unity bridge end to end against the QuickSDK stubs, with a fresh activity and a
 * recording listener set up before each test. Outcomes are read from Heard's calls and from
 * Robolectric's log for each tag, so the expectations pin the exact strings the bridge produces.
 */
package com.ZalneRix.restaurant;

import static com.ZalneRix.restaurant.Heard.log;
import static org.junit.Assert.*;

import com.ZalneRix.restaurant.Sdk.*;
import com.quicksdk.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class SdkControllerTest {
	private final Heard heard = new Heard();
	private UnityPlayerActivity activity;

	@Before
	public void start() {
		// Creating the activity runs onCreate, which initialises both SdkController and QuickSDK,
		// so each test starts from an initialised bridge.
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		SdkController.SetSdkEventListener(heard.as(IAppSdkEventListener.class));
	}

	@Test
	public void startAndChannelInfo() {
		// Exactly two messages are expected under this tag from startup.
		assertEquals("MainActivity initSdk|初始化成功", log("SdkController"));
		// Only AppId 2, an empty AppKey and ChannelId 50000 are pinned; the rest of the JSON may
		// vary.
		assertTrue(SdkController.GetChannelInfo().matches("\\{\"AppId\":2,\"AppKey\":\"\",.*\"ChannelId\":50000,.*"));
		assertTrue(SdkController.IsSupportMethod(-1));
	}

	@Test
	public void loginAndSwitchedAccount() {
		SdkController.Login();
		SdkController.SwitchLogin();
		Extend.getInstance().callFunction(activity, FuncType.SWITCH_ACCOUNT);
		String login = "onLoginResult[{'ExtensionJson':'{\\'token\\':\\'ID\\'}','SdkToken':'ID','SdkUserId':'0_ID',"
				+ "'SdkUserName':'guest_ID','HasAdult':'','UserAge':'','ErrorCode':0,'ErrorMsg':'','IsSuccess':true}]";
		assertEquals("[" + login + ", " + login + "]", heard.calls());
		// The lowercase quicksdk tag is expected to hold just the device id, apart from the
		// QuickSDK tag that User logs under.
		assertEquals(Extend.getInstance().getDeviceID(activity), log("quicksdk"));
	}

	@Test
	public void loginThatCannotBeHeardIsDropped() {
		// Both a login delivered with null user info and a login after the listener is cleared
		// must leave Heard empty and end with the not-set warning.
		QuickSDK.getInstance().getLoginNotifier().onSuccess(null);
		SdkController.SetSdkEventListener(null);
		SdkController.Login();
		assertTrue(heard.calls.isEmpty() && log("SdkController").endsWith("listener is not set yet"));
	}

	@Test
	public void payIsReportedOnlyWhenPaid() throws Exception {
		Method setRoleInfo = SdkController.class.getDeclaredMethod("SetRoleInfo", String.class);
		setRoleInfo.setAccessible(true);
		setRoleInfo.invoke(null, "{'ServerId':'s','ServerName':'n','RoleId':'r','RoleName':'a','RoleLevel':'3'}");
		String role = "{serverID=s, serverName=n, roleID=r, roleName=a, level=3}";
		assertEquals("setGameRoleInfo " + role, log("QuickSDK"));
		SdkController.Pay("{'CpOrder':'cp','GoodsName':'tea','Count':2,'Amount':1.5,'Extension':'x'}");
		// Payment answers at once with a failure that carries the order and role, which the bridge
		// only logs; Heard stays silent until the success below.
		assertTrue(log("SdkController").endsWith("cp,message:unpaid: {cpOrderID=cp, goodsName=tea, count=2, amount=1.5, extrasParams=x} for " + role));
		// Calls QuickSDK's success callback directly, with the SDK order, the game order and the
		// extension in that order.
		QuickSDK.getInstance().getPayNotifier().onSuccess("sdk", "cp", "x");
		assertTrue(heard.calls().startsWith("[onPayResult[{'CpOrder':'cp','Extension':'x','SdkOrder':'sdk','ErrorCode':0,"));
	}

	@Test
	public void logoutAndExit() {
		SdkController.Logout();
		SdkController.Exit(true);
		// Logout and exit each reach the listener once, in call order.
		assertEquals("[onLogout[], onExit[]]", heard.calls());
	}
}
