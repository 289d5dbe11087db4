/*
 * Host app identity, printed as package and version name joined by one space, such as
 * com.ZalneRix.restaurant 1.0; a missing version prints as null.
 */
package com.ixdevel.mwsdk;

public class SourceInfo {
	private final String packageName;
	private final String versionName;

	public SourceInfo(String packageName, String versionName) {
		this.packageName = packageName;
		this.versionName = versionName;
	}

	public String toString() {
		return packageName + " " + versionName;
	}
}
