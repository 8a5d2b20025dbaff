// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.conn;

/** A user name and password the tools connect with. */
public class UserInfo {

	private final String userId;

	private final String password;

	public UserInfo(String userId, String password) {
		this.userId = userId;
		this.password = password;
	}

	public String getUserId() {
		return userId;
	}

	public String getPassword() {
		return password;
	}
}
