/*
 * Connection context class whose static profile group is shared by all its instances, so profiles
 * registered through getProfileKey are visible to every context of this class. The static default
 * context is built lazily from the runtime's default connection, or it can be set directly. The
 * constructors differ only in how the underlying connection is supplied.
 */
package com.ibm.datatools.dsoe.common.da;

import java.util.Map;
import java.util.Properties;

class WCCSQLJContextV11 extends sqlj.runtime.ref.ConnectionContextImpl
		implements sqlj.runtime.ConnectionContext {
	private static Map m_typeMap = null;

	private static final sqlj.runtime.ref.ProfileGroup profiles = new sqlj.runtime.ref.ProfileGroup();

	private static WCCSQLJContextV11 defaultContext = null;

	public WCCSQLJContextV11(java.sql.Connection conn)
			throws java.sql.SQLException {
		super(profiles, conn);
	}

	public WCCSQLJContextV11(String url, String user, String password,
			boolean autoCommit) throws java.sql.SQLException {
		super(profiles, url, user, password, autoCommit);
	}

	public WCCSQLJContextV11(String url, Properties props,
			boolean autoCommit) throws java.sql.SQLException {
		super(profiles, url, props, autoCommit);
	}

	public WCCSQLJContextV11(String url, boolean autoCommit)
			throws java.sql.SQLException {
		super(profiles, url, autoCommit);
	}

	public WCCSQLJContextV11(sqlj.runtime.ConnectionContext other)
			throws java.sql.SQLException {
		super(profiles, other);
	}

	/**
	 * Returns the cached default, creating it on first call from the runtime default connection;
	 * with no such connection, or if creation throws, it returns null.
	 */
	public static WCCSQLJContextV11 getDefaultContext() {
		if (defaultContext == null) {
			java.sql.Connection conn = sqlj.runtime.RuntimeContext.getRuntime()
					.getDefaultConnection();
			if (conn != null) {
				try {
					defaultContext = new WCCSQLJContextV11(conn);
				} catch (java.sql.SQLException e) {
				}
			}
		}
		return defaultContext;
	}

	/**
	 * Replaces the cached default; null resets it so the next getDefaultContext rebuilds it.
	 */
	public static void setDefaultContext(WCCSQLJContextV11 ctx) {
		defaultContext = ctx;
	}

	/**
	 * Delegates to the shared profile group, so the key it returns is the same for every instance
	 * of this class.
	 */
	public static Object getProfileKey(sqlj.runtime.profile.Loader loader,
			String profileName) throws java.sql.SQLException {
		return profiles.getProfileKey(loader, profileName);
	}

	public static sqlj.runtime.profile.Profile getProfile(
			Object associationID) {
		return profiles.getProfile(associationID);
	}

	/**
	 * Returns null, since m_typeMap is set to null and never reassigned in this class.
	 */
	public Map getTypeMap() {
		return m_typeMap;
	}
}
