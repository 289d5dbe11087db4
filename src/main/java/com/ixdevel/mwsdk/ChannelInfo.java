/*
 * Holds the app and channel settings read from the developer configuration and exposes them
 * through read-only getters. Instances come only from create, which fills every field from
 * SDKParams keys. It rejects a config whose CH_VERSION differs from the built-in version string.
 * toString formats all fields for logging.
 */
package com.ixdevel.mwsdk;

import android.text.TextUtils;

import com.ixdevel.mwsdk.internal.SDKParams;

public class ChannelInfo {
	private String version = "1004009"; //提供给渠道的版本号，须与配置中的CH_VERSION一致
	private String appKey;
	private String authUrl; //鉴权地址
	private String sdkVersion; // sdk逻辑版本号
	private String channelName; // 渠道名称
	private String channelApplyId;
	private String batchNumber; // 批次号
	private int appId;
	private int channelId; //投放渠道 id
	private int mod; //投放批次中的 模式id
	private int isSea = 0; //是否为海外版本

	private ChannelInfo() {}

	public static ChannelInfo create(SDKParams developerConfigs){
		// A null config gives an object with the defaults: version "1004009", isSea 0, the other
		// ints 0 and the strings null.
		if (developerConfigs == null){
			return new ChannelInfo();
		}else{
			ChannelInfo info = new ChannelInfo();
			info.appId = developerConfigs.getInt("CH_APPID");
			info.appKey = developerConfigs.getString("CH_APPKEY");
			info.authUrl = developerConfigs.getString("CH_AUTH_URL");
			String tmpVersion = developerConfigs.getString("CH_VERSION");
			// Throws before the remaining keys are read, so a mismatched config never yields a
			// ChannelInfo. For example, CH_VERSION "1004008" fails against "1004009".
			if (!tmpVersion.equals(info.version)){
				throw new RuntimeException(String.format("请检查assets/ch_developer_config.properties 中的 'CH_VERSION' 是否和当前接入版本一致,当前版本为: %s", info.version));
			}
			info.sdkVersion = developerConfigs.getString("CH_SDK_LOGIC_VERSION_CODE");
			info.channelId = developerConfigs.getInt("CH_CHANNEL_ID");
			info.channelName = developerConfigs.getString("CH_CHANNEL_NAME");
			info.channelApplyId = developerConfigs.getString("CH_CHANNEL_APPLY_ID");
			info.mod = developerConfigs.getInt("CH_MOD");
			info.batchNumber = developerConfigs.getString("CH_BATCH_NUMBER");
			info.isSea = developerConfigs.getInt("IS_SEA");
			return info;
		}
	}
	public int getIsSea() {
		return isSea;
	}

	public boolean isAutch() {
		// TextUtils.isEmpty treats null and "" alike, so this returns false when CH_AUTH_URL is
		// missing or empty.
		return !TextUtils.isEmpty(this.authUrl);
	}

	public String getAuthUrl() {
		return authUrl;
	}

	public int getAppId() {
		return appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public String getVersion() {
		return version;
	}

	public int getChannelId() {
		return channelId;
	}

	public String getChannelName() {
		return channelName;
	}

	public int getMod() {
		return mod;
	}

	public String getChannelApplyId() {
		return channelApplyId;
	}

	public String getBatchNumber() {
		return batchNumber;
	}

	public String toString() {
		return String.format(
				"中间键信息_appId:%s, appKey:%s, version:%s;  渠道sdk信息_channelName:%s, channelId:%s, sdkVersion:%s, channelApplyId:%s, mod:%s,batchNumber:%s,isSea:%s",
				appId, appKey, version, channelName, channelId, sdkVersion, channelApplyId, mod, batchNumber, isSea);
	}
}
