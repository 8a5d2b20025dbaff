// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.conn;

import com.ibm.db2.tools.shared.jdbc_ext.AdminConnectionOwner;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

/**
 * A pool of the tools' connections, one pool an owner. The stand-in connects through the client's
 * catalog, which is not here: no connection is made (null); a connection given back is closed.
 */
public class ConnectionPoolManager {

	private static final Map<String, ConnectionPoolManager> pools = new HashMap<String, ConnectionPoolManager>();

	/** The pool of the owner (made at its first use); size is the pool's size. */
	public static synchronized ConnectionPoolManager MGetConnectionPoolManager(AdminConnectionOwner owner, int size) {
		String key = owner.getNode() + ":" + owner.getPort();
		ConnectionPoolManager pool = pools.get(key);
		if (pool == null) {
			pool = new ConnectionPoolManager();
			pools.put(key, pool);
		}
		return pool;
	}

	/** A connection to the context's database as the user: none without the client's catalog. */
	public Connection getConnection(Context context, UserInfo user) {
		return null;
	}

	public boolean freeConnection(Connection connection) {
		if (connection == null)
			return false;
		try {
			connection.close();
		} catch (Exception e) {
			return false;
		}
		return true;
	}
}
