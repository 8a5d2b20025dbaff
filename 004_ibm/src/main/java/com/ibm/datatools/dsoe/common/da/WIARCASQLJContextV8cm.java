/*
 * Gives SQLJ statements a connection context that every instance builds over one shared static
 * profile group, whichever constructor supplies the connection. A process-wide default context is
 * kept in a static field: getDefaultContext creates it on first use from the runtime's default
 * connection, and setDefaultContext replaces it.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.RuntimeContext;

class WIARCASQLJContextV8cm extends sqlj.runtime.ref.ConnectionContextImpl implements
		sqlj.runtime.ConnectionContext {

	static private java.util.Map m_typeMap = null;

	/**
	 * Shared by every instance and by getProfileKey and getProfile, so all contexts of this class
	 * use one set of profiles.
	 */
	private static final sqlj.runtime.ref.ProfileGroup profiles = new sqlj.runtime.ref.ProfileGroup();

	static private WIARCASQLJContextV8cm defaultContext = null;

	public WIARCASQLJContextV8cm(java.sql.Connection conn) throws java.sql.SQLException {
		super(profiles, conn);
	}

	public WIARCASQLJContextV8cm(String url, String user, String password, boolean autoCommit)
			throws java.sql.SQLException {
		super(profiles, url, user, password, autoCommit);
	}

	public WIARCASQLJContextV8cm(String url, java.util.Properties info, boolean autoCommit)
			throws java.sql.SQLException {
		super(profiles, url, info, autoCommit);
	}

	public WIARCASQLJContextV8cm(String url, boolean autoCommit) throws java.sql.SQLException {
		super(profiles, url, autoCommit);
	}

	public WIARCASQLJContextV8cm(sqlj.runtime.ConnectionContext other) throws java.sql.SQLException {
		super(profiles, other);
	}

	// Lazily wraps the runtime's default connection; stays null if there is none.
	static public WIARCASQLJContextV8cm getDefaultContext() {
		if (defaultContext == null) {
			java.sql.Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
			if (conn != null) {
				// If wrapping the connection fails, the exception is dropped and defaultContext
				// stays null, so a later call tries again.
				try {
					defaultContext = new WIARCASQLJContextV8cm(conn);
				} catch (java.sql.SQLException e) {
					;
				}
			}
		}
		return defaultContext;
	}

	/**
	 * Passing null clears the default, so the next getDefaultContext rebuilds it from the
	 * runtime's default connection.
	 */
	static public void setDefaultContext(WIARCASQLJContextV8cm ctx) {
		defaultContext = ctx;
	}

	public static Object getProfileKey(sqlj.runtime.profile.Loader loader, String profileName)
			throws java.sql.SQLException {
		return profiles.getProfileKey(loader, profileName);
	}

	public static sqlj.runtime.profile.Profile getProfile(Object profileKey) {
		return profiles.getProfile(profileKey);
	}

	public java.util.Map getTypeMap() {
		return m_typeMap;
	}

}
