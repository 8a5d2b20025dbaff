/*
 * Connection context class for SQLJ statements. Every instance is tied to one static profile group
 * shared by the whole class, and a lazily built default instance is cached in a static field. The
 * constructors differ only in how the JDBC connection is obtained, while getProfileKey and
 * getProfile let the runtime register and look up profiles in that shared group.
 */
package com.ibm.datatools.dsoe.common.da;

import java.util.Map;
import java.util.Properties;

class WCCSQLJContext extends sqlj.runtime.ref.ConnectionContextImpl implements
		sqlj.runtime.ConnectionContext {
	private static Map m_typeMap = null;

	private static final sqlj.runtime.ref.ProfileGroup profiles = new sqlj.runtime.ref.ProfileGroup();

	private static WCCSQLJContext defaultContext = null;

	public WCCSQLJContext(java.sql.Connection conn) throws java.sql.SQLException {
		super(profiles, conn);
	}

	public WCCSQLJContext(String url, String user, String password,
			boolean autoCommit) throws java.sql.SQLException {
		super(profiles, url, user, password, autoCommit);
	}

	public WCCSQLJContext(String url, Properties props, boolean autoCommit)
			throws java.sql.SQLException {
		super(profiles, url, props, autoCommit);
	}

	public WCCSQLJContext(String url, boolean autoCommit)
			throws java.sql.SQLException {
		super(profiles, url, autoCommit);
	}

	public WCCSQLJContext(sqlj.runtime.ConnectionContext other)
			throws java.sql.SQLException {
		super(profiles, other);
	}

	/**
	 * Builds the default on first call from the runtime's default connection; if there is none, or
	 * construction throws, it returns null and tries again on the next call.
	 */
	public static WCCSQLJContext getDefaultContext() {
		if (defaultContext == null) {
			java.sql.Connection conn = sqlj.runtime.RuntimeContext.getRuntime()
					.getDefaultConnection();
			if (conn != null) {
				try {
					defaultContext = new WCCSQLJContext(conn);
				} catch (java.sql.SQLException e) {
				}
			}
		}
		return defaultContext;
	}

	/**
	 * Replaces the cached default outright; passing null makes the next getDefaultContext call
	 * rebuild it.
	 */
	public static void setDefaultContext(WCCSQLJContext ctx) {
		defaultContext = ctx;
	}

	public static Object getProfileKey(sqlj.runtime.profile.Loader loader,
			String profileName) throws java.sql.SQLException {
		return profiles.getProfileKey(loader, profileName);
	}

	public static sqlj.runtime.profile.Profile getProfile(
			Object associationID) {
		return profiles.getProfile(associationID);
	}

	/**
	 * m_typeMap starts null and nothing in this class assigns it, so this returns null.
	 */
	public Map getTypeMap() {
		return m_typeMap;
	}
}
