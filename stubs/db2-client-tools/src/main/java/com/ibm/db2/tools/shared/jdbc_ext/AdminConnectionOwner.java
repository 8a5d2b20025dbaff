// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.shared.jdbc_ext;

import com.ibm.db2.tools.conn.UserInfo;

/** Who owns a pool of administration connections: a node (host) and its port (the user is not kept: no connection is made). */
public class AdminConnectionOwner {

	private final String node;

	private final Integer port;

	public AdminConnectionOwner(String node, Integer port, UserInfo user) {
		this.node = node;
		this.port = port;
	}

	public String getNode() {
		return node;
	}

	public Integer getPort() {
		return port;
	}
}
