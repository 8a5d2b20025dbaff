// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.conn;

/** A user name and password the tools connect with; the stand-in makes no connection, so it keeps neither. */
public class UserInfo {

	public UserInfo(String userId, String password) {
	}
}
