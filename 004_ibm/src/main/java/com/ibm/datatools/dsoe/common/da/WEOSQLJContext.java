/*
 * Provides a SQLJ connection context whose constructors bind a connection to one profile group
 * shared by the class; the connection can come from an existing JDBC connection, a URL with
 * credentials or properties, or another context. The static profile methods delegate to that same
 * group. A lazily built default context for the whole process is kept in a static field.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.ProfileGroup;

class WEOSQLJContext extends ConnectionContextImpl implements ConnectionContext {
	/**
	 * Because this map is static, getTypeMap returns the same map for every context instance.
	 */
	private static Map m_typeMap = null;

	// Static initializer for profile
	private static final ProfileGroup profiles = new ProfileGroup();

	// Static default context
	private static WEOSQLJContext defaultContext = null;

	// Constructors
	public WEOSQLJContext(Connection conn) throws SQLException {
		super(profiles, conn);
	}

	public WEOSQLJContext(String url, String user, String password,
			boolean autoCommit) throws SQLException {
		super(profiles, url, user, password, autoCommit);
	}

	public WEOSQLJContext(String url, Properties info, boolean autoCommit)
			throws SQLException {
		super(profiles, url, info, autoCommit);
	}

	public WEOSQLJContext(String url, boolean autoCommit) throws SQLException {
		super(profiles, url, autoCommit);
	}

	public WEOSQLJContext(ConnectionContext other) throws SQLException {
		super(profiles, other);
	}

	// Static profile access functions
	public static Object getProfileKey(Loader loader, String customizationName)
			throws SQLException {
		return profiles.getProfileKey(loader, customizationName);
	}

	public static Profile getProfile(Object key) {
		return profiles.getProfile(key);
	}

	// Default Context set/get methods
	public static WEOSQLJContext getDefaultContext() {
		// The default context is built lazily from the runtime's default connection. When there is
		// no such connection, or construction throws, null is returned and the field stays null,
		// so the next call tries again.
		if (defaultContext == null) {
			Connection conn = RuntimeContext.getRuntime()
					.getDefaultConnection();
			if (conn != null) {
				try {
					defaultContext = new WEOSQLJContext(conn);
				} // try
				catch (SQLException exc) {
					defaultContext = null;
				} // catch
			} // if
		} // if
		return defaultContext;
	} // getDefaultContext

	public static void setDefaultContext(WEOSQLJContext ctx) {
		defaultContext = ctx;
	} // setDefaultContext

	public Map getTypeMap() {
		return m_typeMap;
	} // getTypeMap
}
