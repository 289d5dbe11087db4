// QuickSDK stand-in.
package com.quicksdk.entity;

import java.util.LinkedHashMap;

public class GameRoleInfo extends LinkedHashMap<String, Object> {
	public void setServerID(String serverID) {
		put("serverID", serverID);
	}

	public void setServerName(String serverName) {
		put("serverName", serverName);
	}

	public void setGameRoleID(String roleID) {
		put("roleID", roleID);
	}

	public void setGameRoleName(String roleName) {
		put("roleName", roleName);
	}

	public void setGameUserLevel(String level) {
		put("level", level);
	}
}
