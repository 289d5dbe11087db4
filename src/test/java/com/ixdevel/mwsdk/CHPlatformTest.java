/*
 * Drives the CHPlatform facade through DataManager, the channel adapter and the QuickSDK stubs,
 * and checks what reaches a recording listener and the logs. Before each test the shared singleton
 * is released and set up again with a base context, a listener and an initialised activity; one
 * test repeats this with a context whose assets lack the config.
 */
package com.ixdevel.mwsdk;

import static com.ZalneRix.restaurant.Heard.log;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.content.res.*;
import android.os.Bundle;

import com.ZalneRix.restaurant.Heard;
import com.ixdevel.mwsdk.internal.SDKParams;
import com.quicksdk.QuickSDK;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CHPlatformTest {
	private final CHPlatform platform = CHPlatform.getInstance();
	private final Heard heard = new Heard();
	private final UserExtraData role = new UserExtraData("s", "n", "r", "a", "3");

	@Before
	public void start() {
		start(RuntimeEnvironment.getApplication());
	}

	private void start(Context baseContext) {
		// Released first because the same CHPlatform instance is reused across tests.
		platform.release();
		platform.onAppAttachBaseContext(null, baseContext);
		platform.setSDKListener(heard.as(ISdkEventListener.class));
		platform.init(Robolectric.buildActivity(Activity.class).setup().get());
	}

	@Test
	public void initLoadsTheConfigAndTheHostApp() {
		// The channel id comes from the bundled config and 1.0 from the host's version name; init
		// must have been heard as a success.
		assertEquals("50000 com.ZalneRix.restaurant 1.0 [onInit[true]]",
				platform.getChannelInfo().getChannelId() + " " + platform.getSouceInfo() + " " + heard.calls);
	}

	@Test(expected = RuntimeException.class)
	public void otherChVersionIsRefused() {
		// A config whose CH_VERSION is 1 must make ChannelInfo.create throw.
		SDKParams config = new SDKParams();
		config.setProperty("CH_VERSION", "1");
		ChannelInfo.create(config);
	}

	@Test
	public void withoutConfigExitReleasesAtOnce() {
		start(new ContextWrapper(RuntimeEnvironment.getApplication()) {
			// The system assets lack the channel config, so DataManager.init hits IOException and
			// builds ChannelInfo from null params.
			public AssetManager getAssets() {
				return Resources.getSystem().getAssets();
			}
		});
		// With init failed, QuickSDK shows no exit dialog, so the back press is left to the host.
		assertFalse(platform.onBackPressed());
		platform.exit(true);
		platform.logout();
		// Expects appId 0 and only the two init results; neither the exit nor the logout after it
		// reaches a listener.
		assertEquals("0 [onInit[true], onInit[false]]", platform.getChannelInfo().getAppId() + " " + heard.calls);
	}

	@Test
	public void loginSwitchLoginAndLogout() {
		platform.login(null);
		platform.switchLogin();
		platform.logout();
		assertEquals("[onInit[true], onLogin[ID, guest_ID, ID], onSwitchLogin[ID, guest_ID, ID], onLogout()]", heard.calls());
	}

	@Test
	public void payTakesOneRouteWithTheKeptRole() {
		// The role kept here is the one both pay routes attach.
		platform.setRoleInfo(role);
		PayParams order = new PayParams("cp", "tea", 2, 1.5, "x");
		platform.pay(order);
		// After this switch, the same order is expected under SEA_cp instead of CH_cp.
		platform.switchRMBModel();
		platform.pay(order);
		// Cancel and success are fed straight into the notifier, because Payment here only reports
		// failure.
		QuickSDK.getInstance().getPayNotifier().onCancel("cp2");
		QuickSDK.getInstance().getPayNotifier().onSuccess("sdk", "cp3", "y");
		String info = "{serverID=s, serverName=n, roleID=r, roleName=a, level=3}";
		// A single setGameRoleInfo is expected: paying passes the role along but does not register
		// it again.
		assertEquals("setGameRoleInfo " + info, log("QuickSDK"));
		// %1$s reuses the first argument, so one order id fills both the failure's id and the
		// cpOrderID inside the message.
		String unpaid = "[%1$s, unpaid: {cpOrderID=%1$s, goodsName=tea, count=2, amount=1.5, extrasParams=x} for " + info + "], ";
		assertEquals("[onInit[true], onPayFailed" + String.format(unpaid, "CH_cp") + "onPayFailed" + String.format(unpaid, "SEA_cp")
				+ "onPayFailed[cp2, cancel], onPaySuccess[cp3, sdk, y]]", heard.calls.toString());
	}

	@Test
	public void eventsAreTrackedAndSpecialEventsAnswered() {
		platform.event(new EventBean("up", "4"), role);
		// Not JSON, so the reporter drops it and only logs that it did.
		platform.eventJson("up", null);
		platform.logEvent("open", new Bundle());
		Heard special = new Heard();
		platform.specialEvent("SWITCH_ACCOUNT", special.as(ISpecialListener.class));
		platform.specialEvent("DANCE", special.as(ISpecialListener.class));
		// The main listener gets onInit plus the onSwitchLogin that SWITCH_ACCOUNT triggers, hence
		// 2; DANCE fails in valueOf and triggers nothing.
		assertEquals("[onResult[SWITCH_ACCOUNT, true], onResult[DANCE, false]] 2", special.calls + " " + heard.calls.size());
		// The logEvent record has no role key because its role was null; the swapped quotes keep
		// the expected JSON readable.
		assertTrue(log("MWSDK").replace('"', '\'').endsWith("|track {'event':{'name':'up','value':'4'},'role':'" + role + "','appId':2,'channelId':50000}"
				+ "|track dropped, not JSON: up|track {'event':{'name':'open','value':'Bundle[{}]'},'appId':2,'channelId':50000}"));
	}

	@Test
	public void exitReleasesAfterTheChannelsExitOrWithoutNotifyAtOnce() {
		// exit(false) is expected to release without any onExit, so the logout after it reaches
		// nobody.
		platform.exit(false);
		platform.logout();
		// Registered again after the release; only onExit is then expected, since exit(true)
		// releases once more before the logout.
		platform.setSDKListener(heard.as(ISdkEventListener.class));
		assertTrue(platform.isSupportMethod(CHMethod.Exit));
		platform.exit(true);
		platform.logout();
		assertEquals("[onInit[true], onExit()]", heard.calls());
	}

	@Test
	public void lifecycleReachesQuickSdk() {
		// The expected log lines match DataManager's formats, for example onActivityResult 1 2
		// null.
		platform.onActivityResult(null, 1, 2, null);
		platform.onRequestPermissionsResult(3, new String[] {"CAMERA"}, new int[] {0});
		// With init successful, the back press starts QuickSDK's exit, so it returns true and
		// onExit becomes the second call.
		assertTrue(log("MWSDK").endsWith("|onActivityResult 1 2 null|onRequestPermission 3 [CAMERA] [0]") && platform.onBackPressed());
		assertEquals("onExit()", heard.calls.get(1));
	}
}
