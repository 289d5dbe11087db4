/*
 * Immutable snapshot of the player's role, with server, role id, name and level all held as
 * strings. The channel copies it field by field into a QuickSDK GameRoleInfo, and DataManager
 * keeps the latest one for pay.
 */
package com.ixdevel.mwsdk;

public class UserExtraData {
	public final String serverID;
	public final String serverName;
	public final String roleID;
	public final String roleName;
	public final String roleLevel;

	public UserExtraData(String serverID, String serverName, String roleID, String roleName, String roleLevel) {
		this.serverID = serverID;
		this.serverName = serverName;
		this.roleID = roleID;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
	}

	public String toString() {
		return String.format("serverID:%s, serverName:%s, roleID:%s, roleName:%s, roleLevel:%s",
				serverID, serverName, roleID, roleName, roleLevel);
	}
}
