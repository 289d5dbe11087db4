/*
 * Singleton reporter that wraps a game event's JSON with the role and the channel's appId and
 * channelId, then writes the record to the debug log. b() must run before a(), because a() reads
 * the channelInfo that b() copies from InternalConfig.
 */
package com.ixdevel.mwsdk.a;

import com.ixdevel.mwsdk.ChannelInfo;
import com.ixdevel.mwsdk.UserExtraData;
import com.ixdevel.mwsdk.internal.biz.InternalConfig;
import com.ixdevel.mwsdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tracking reporter. The data server is not rebuilt: records go to LogUtil.
 */
public class b {
	private static final b instance = new b();
	private ChannelInfo channelInfo;

	public static b a() {
		return instance;
	}

	public void b() {
		channelInfo = InternalConfig.getInstance().getChannelInfo();
		LogUtil.debugLog("tracking started, " + InternalConfig.getInstance().getSourceInfo());
	}

	public void a(String eventJson, UserExtraData role) {
		try {
			JSONObject record = new JSONObject();
			// Parsing the event string here is what rejects input that is not JSON, such as up;
			// that input takes the dropped branch instead.
			record.put("event", new JSONObject(eventJson));
			// Putting a null role removes the key, so records from logEvent carry no role field.
			record.put("role", role);
			record.put("appId", channelInfo.getAppId());
			record.put("channelId", channelInfo.getChannelId());
			LogUtil.debugLog("track " + record);
		} catch (JSONException e) {
			LogUtil.debugLog("track dropped, not JSON: " + eventJson);
		}
	}
}
