/*
 * Connection context class whose instances all register against one class-wide static profile
 * group. It caches a default instance in a static field, built on first request from the SQLJ
 * runtime's default connection or set explicitly. The static profile methods delegate straight to
 * the shared group, so every instance resolves profiles through the same keys.
 */
package com.ibm.datatools.dsoe.common.da;

import java.util.Map;
import java.util.Properties;

class WCCSQLJContextCommon extends sqlj.runtime.ref.ConnectionContextImpl
		implements sqlj.runtime.ConnectionContext {
	private static Map m_typeMap = null;

	private static final sqlj.runtime.ref.ProfileGroup profiles = new sqlj.runtime.ref.ProfileGroup();

	private static WCCSQLJContextCommon defaultContext = null;

	/**
	 * Wraps an existing JDBC connection and leaves its commit mode as it is.
	 */
	public WCCSQLJContextCommon(java.sql.Connection conn)
			throws java.sql.SQLException {
		super(profiles, conn);
	}

	public WCCSQLJContextCommon(String url, String user, String password,
			boolean autoCommit) throws java.sql.SQLException {
		super(profiles, url, user, password, autoCommit);
	}

	public WCCSQLJContextCommon(String url, Properties props,
			boolean autoCommit) throws java.sql.SQLException {
		super(profiles, url, props, autoCommit);
	}

	public WCCSQLJContextCommon(String url, boolean autoCommit)
			throws java.sql.SQLException {
		super(profiles, url, autoCommit);
	}

	/**
	 * Builds a context over the same connection as another context, still bound to this class's
	 * profile group.
	 */
	public WCCSQLJContextCommon(sqlj.runtime.ConnectionContext other)
			throws java.sql.SQLException {
		super(profiles, other);
	}

	/**
	 * Lazy default: the first call with a runtime default connection caches a new instance, and
	 * later calls return that cached one; with no connection, or an SQLException while building,
	 * the result is null.
	 */
	public static WCCSQLJContextCommon getDefaultContext() {
		if (defaultContext == null) {
			java.sql.Connection conn = sqlj.runtime.RuntimeContext.getRuntime()
					.getDefaultConnection();
			if (conn != null) {
				try {
					defaultContext = new WCCSQLJContextCommon(conn);
				} catch (java.sql.SQLException e) {
				}
			}
		}
		return defaultContext;
	}

	/**
	 * Overrides the cached default; setting null forces a rebuild from the runtime's default
	 * connection on the next get.
	 */
	public static void setDefaultContext(WCCSQLJContextCommon ctx) {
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
	 * Returns the static m_typeMap, which stays null because this class never assigns it.
	 */
	public Map getTypeMap() {
		return m_typeMap;
	}
}
