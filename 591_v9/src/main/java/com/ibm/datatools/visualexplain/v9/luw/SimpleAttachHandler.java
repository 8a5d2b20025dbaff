/*
 * Supplies connections for the explain tool through one shared instance, HANDLER. Each attach and
 * free call looks up a connection pool manager for the local host and default server port with
 * empty credentials, then delegates to it. The identity methods return empty strings, and
 * isSignedIn always throws.
 */
package com.ibm.datatools.visualexplain.v9.luw;

import com.ibm.db2.tools.common.CCEnvironment;
import com.ibm.db2.tools.conn.ConnectionPoolManager;
import com.ibm.db2.tools.conn.Context;
import com.ibm.db2.tools.conn.UserInfo;
import com.ibm.db2.tools.shared.jdbc_ext.AdminConnectionOwner;
import com.ibm.db2.tools.shared.jdbc_ext.AttachHandlerInterface;

import java.sql.Connection;

public class SimpleAttachHandler implements AttachHandlerInterface {

	public static final SimpleAttachHandler HANDLER = new SimpleAttachHandler();

	private SimpleAttachHandler() {}

	public Connection getAttach(Context context, int readOnly) {
		// The readOnly flag is not used. Empty user information is passed instead.
		return getPool().getConnection(context, new UserInfo("", ""));
	}

	public Connection getAttach(Context context, UserInfo userInfo) {
	  return getPool().getConnection(context, userInfo);
	}

	/**
	 * Looked up again on every call. Integer.valueOf throws NumberFormatException if the default
	 * port string is not numeric.
	 */
	private ConnectionPoolManager getPool() {

		// gets the ConnectionPoolManager owned by instance level
		return  ConnectionPoolManager.MGetConnectionPoolManager(
	  new AdminConnectionOwner(
				CCEnvironment.getLocalHostName(), //node
				Integer.valueOf(CCEnvironment.getDefaultServerPortNumberString()),//port
				new UserInfo("", ""))
			, 1);
	}

	public boolean freeAttach(Connection connection) {
		return getPool().freeConnection( connection );
	}

	public String getFullName() {
		return "";
	}

	public String getCurrentUserId() {
		return "";
	}

	public String getCurrentPassword() {
		return "";
	}

	public boolean isSignedIn() throws RuntimeException {
		throw new RuntimeException("Method not supported");
	}

}
