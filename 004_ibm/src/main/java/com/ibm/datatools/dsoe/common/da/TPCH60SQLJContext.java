/*
 * Wraps a JDBC connection, URL or other context in an SQLJ connection context, and all instances
 * and static lookups share one profile group. A default context is built lazily from the runtime's
 * default connection.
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

class TPCH60SQLJContext extends ConnectionContextImpl implements ConnectionContext {
	private static Map m_typeMap = null;
	/**
	 * Passed to every constructor's superclass and used by getProfileKey and getProfile, so keys
	 * resolve against the same group.
	 */
	private static final ProfileGroup profiles = new ProfileGroup();
	private static TPCH60SQLJContext defaultContext = null;

	public TPCH60SQLJContext(Connection connection) throws SQLException {
		super(profiles, connection);
	}

	public TPCH60SQLJContext(String url, String user, String password, boolean autoCommit)
			throws SQLException {
		super(profiles, url, user, password, autoCommit);
	}

	public TPCH60SQLJContext(String url, Properties properties, boolean autoCommit)
			throws SQLException {
		super(profiles, url, properties, autoCommit);
	}

	public TPCH60SQLJContext(String url, boolean autoCommit) throws SQLException {
		super(profiles, url, autoCommit);
	}

	public TPCH60SQLJContext(ConnectionContext other)
			throws SQLException {
		super(profiles, other);
	}

	/**
	 * Builds the default once, on first call. If the runtime has no default connection or wrapping
	 * it throws, this returns null and the next call tries again, because the field stays null.
	 */
	public static TPCH60SQLJContext getDefaultContext() {
		if (defaultContext == null) {
			Connection con = RuntimeContext.getRuntime()
					.getDefaultConnection();
			if (con != null) {
				try {
					defaultContext = new TPCH60SQLJContext(con);
				} catch (SQLException exc) { // Do nothing now
				}
			}
		}
		return defaultContext;
	}

	/**
	 * Passing null here makes the next getDefaultContext rebuild from the runtime connection.
	 */
	public static void setDefaultContext(TPCH60SQLJContext context) {
		defaultContext = context;
	}

	public static Object getProfileKey(Loader loader, String profileName)
			throws SQLException {
		return profiles.getProfileKey(loader, profileName);
	}

	public static Profile getProfile(Object profileKey) {
		return profiles.getProfile(profileKey);
	}

	public Map getTypeMap() {
		return m_typeMap;
	}

}
