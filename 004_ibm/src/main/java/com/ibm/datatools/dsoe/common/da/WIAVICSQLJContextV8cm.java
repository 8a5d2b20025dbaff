/*
 * SQLJ connection context that every constructor ties to one static profile group, shared by all
 * instances. It also keeps a lazily built default context, which a caller can replace with
 * setDefaultContext. getProfileKey and getProfile go straight to that shared group.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Connection;

class WIAVICSQLJContextV8cm extends sqlj.runtime.ref.ConnectionContextImpl
		implements sqlj.runtime.ConnectionContext {
	public WIAVICSQLJContextV8cm(Connection conn)
			throws java.sql.SQLException {
		// Each constructor passes the same static profiles, so all contexts made from this class
		// share one profile group.
		super(profiles, conn);
	}

	public WIAVICSQLJContextV8cm(String url, String user, String password, boolean autoCommit) throws java.sql.SQLException {
		super(profiles, url, user, password, autoCommit);
	}

	public WIAVICSQLJContextV8cm(String url, java.util.Properties info, boolean autoCommit) throws java.sql.SQLException {
		super(profiles, url, info, autoCommit);
	}

	public WIAVICSQLJContextV8cm(String url, boolean autoCommit)
			throws java.sql.SQLException {
		super(profiles, url, autoCommit);
	}

	public WIAVICSQLJContextV8cm(
			sqlj.runtime.ConnectionContext other)
			throws java.sql.SQLException {
		super(profiles, other);
	}

	/**
	 * Starts out null and is filled on the first getDefaultContext call that finds a runtime
	 * default connection.
	 */
	private static WIAVICSQLJContextV8cm defaultContext = null;

	public static WIAVICSQLJContextV8cm getDefaultContext() {
		// When no default connection exists, or building the context fails, the field stays null
		// and the next call tries again.
		if (defaultContext == null) {
			Connection conn = sqlj.runtime.RuntimeContext
					.getRuntime().getDefaultConnection();
			if (null != conn) {
				try {
					defaultContext = new WIAVICSQLJContextV8cm(conn);
				} catch (java.sql.SQLException e) {
				}
			}
		}
		return (WIAVICSQLJContextV8cm) defaultContext;
	}

	public static void setDefaultContext(WIAVICSQLJContextV8cm ctx) {
		defaultContext = ctx;
	}

	public static Object getProfileKey(sqlj.runtime.profile.Loader loader,
			String name) throws java.sql.SQLException {
		return profiles.getProfileKey(loader, name);
	}

	public static sqlj.runtime.profile.Profile getProfile(Object key) {
		return profiles.getProfile(key);
	}

	/**
	 * m_typeMap is only ever set to null in this class, so the method returns null.
	 */
	public java.util.Map getTypeMap() {
		return m_typeMap;
	}

	private static java.util.Map m_typeMap = null;

	private static final sqlj.runtime.ref.ProfileGroup profiles = new sqlj.runtime.ref.ProfileGroup();
}
