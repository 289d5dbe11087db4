/*
 * Properties loaded from the channel config, with typed getters; an int key that is absent reads
 * as 0.
 */
package com.ixdevel.mwsdk.internal;

import java.util.Properties;

public class SDKParams extends Properties {
	public String getString(String key) {
		return getProperty(key);
	}

	/**
	 * Integer.parseInt throws NumberFormatException for a value that is present but not a number.
	 */
	public int getInt(String key) {
		return Integer.parseInt(getProperty(key, "0"));
	}
}
