/*
 * Process-wide singleton holding what DataManager.init loads. Its fields are package-private, so
 * only classes in its package write them, and every getter returns null or 0 until init runs.
 */
package com.ixdevel.mwsdk.internal.biz;

import com.ixdevel.mwsdk.ChannelInfo;
import com.ixdevel.mwsdk.SourceInfo;

public class InternalConfig {
	private static final InternalConfig instance = new InternalConfig();

	ChannelInfo channelInfo;
	SourceInfo sourceInfo;
	/**
	 * Only 1 counts as sea in the sea route's check; the default 0 and all other values do not.
	 */
	int isSeaSDK;

	public static InternalConfig getInstance() {
		return instance;
	}

	public ChannelInfo getChannelInfo() {
		return channelInfo;
	}

	public SourceInfo getSourceInfo() {
		return sourceInfo;
	}

	public int getIsSeaSDK() {
		return isSeaSDK;
	}

	public void setIsSeaSDK(int isSeaSDK) {
		this.isSeaSDK = isSeaSDK;
	}
}
