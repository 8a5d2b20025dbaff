/*
 * Binds SQLJ statement profiles to a JDBC connection. Every instance shares one static
 * ProfileGroup, which also answers the static profile key lookups that
 * WIASCStaticSQLExecutorImpl_SJProfileKeys makes, so keys and contexts resolve against the same
 * group. A default context is built lazily from the runtime's default connection, or set directly.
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

class WIASCSQLJContext extends ConnectionContextImpl implements
		ConnectionContext {
	private static Map m_typeMap;

	private static final ProfileGroup profiles = new ProfileGroup();

	private static WIASCSQLJContext defaultContext = null;

	public WIASCSQLJContext(Connection conn) throws SQLException {
		super(profiles, conn);
	}

	public WIASCSQLJContext(String url, String user, String password,
			boolean autoCommit) throws SQLException {
		super(profiles, url, user, password, autoCommit);
	}

	public WIASCSQLJContext(String url, Properties info, boolean autoCommit)
			throws SQLException {
		super(profiles, url, info, autoCommit);
	}

	public WIASCSQLJContext(String url, boolean autoCommit) throws SQLException {
		super(profiles, url, autoCommit);
	}

	public WIASCSQLJContext(ConnectionContext other) throws SQLException {
		super(profiles, other);
	}

	/**
	 * Builds the default on first use; if there is no default connection or construction throws,
	 * null is returned and the next call tries again.
	 */
	public static WIASCSQLJContext getDefaultContext() {
		if (defaultContext == null) {
			Connection conn = RuntimeContext.getRuntime()
					.getDefaultConnection();
			if (conn != null) {
				try {
					defaultContext = new WIASCSQLJContext(conn);
				} catch (SQLException ex) {
				}
			}
		}
		return defaultContext;
	}

	/**
	 * Passing null makes the next getDefaultContext call build a new context from the default
	 * connection.
	 */
	public static void setDefaultContext(WIASCSQLJContext ctx) {
		defaultContext = ctx;
	}

	public static Object getProfileKey(Loader loader, String profileName)
			throws SQLException {
		return profiles.getProfileKey(loader, profileName);
	}

	public static Profile getProfile(Object profileKey) {
		return profiles.getProfile(profileKey);
	}

	/**
	 * The static initializer sets this map to null and nothing shown changes it, so this returns
	 * null.
	 */
	public Map getTypeMap() {
		return m_typeMap;
	}

	static {
		m_typeMap = null;
	}
}
