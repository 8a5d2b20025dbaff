/*
 * Gives SQLJ connection contexts that wrap a JDBC connection, a URL with credentials or
 * properties, or another context. Every instance shares one static profile group, and the static
 * profile lookups go through that group. A default context can be set explicitly. If none is set,
 * one is built lazily from the SQLJ runtime's default connection.
 */
package com.ibm.datatools.dsoe.common.da;

class WIAHCSQLJContext extends sqlj.runtime.ref.ConnectionContextImpl implements
		sqlj.runtime.ConnectionContext {
	private static java.util.Map m_typeMap = null;
	/**
	 * Shared by all instances and by the static getProfileKey and getProfile lookups.
	 */
	private static final sqlj.runtime.ref.ProfileGroup profiles = new sqlj.runtime.ref.ProfileGroup();
	
	public WIAHCSQLJContext(java.sql.Connection conn) throws java.sql.SQLException {
		super(profiles, conn);
	}
	
	public WIAHCSQLJContext(String url, String user, String password,
			boolean autoCommit) throws java.sql.SQLException {
		super(profiles, url, user, password, autoCommit);
	}

	public WIAHCSQLJContext(String url, java.util.Properties info,
			boolean autoCommit) throws java.sql.SQLException {
		super(profiles, url, info, autoCommit);
	}

	public WIAHCSQLJContext(String url, boolean autoCommit)
			throws java.sql.SQLException {
		super(profiles, url, autoCommit);
	}

	public WIAHCSQLJContext(sqlj.runtime.ConnectionContext other)
		throws java.sql.SQLException {
		super(profiles, other);
	}


    private static WIAHCSQLJContext defaultContext = null;
	/**
	 * Returns null when no default is set and the runtime has no default connection. A
	 * SQLException while wrapping the connection is swallowed, so that case also returns null, and
	 * the next call tries again.
	 */
	public static WIAHCSQLJContext getDefaultContext() {
		if (defaultContext == null) {
			java.sql.Connection conn = sqlj.runtime.RuntimeContext.getRuntime().getDefaultConnection();
			if (conn != null) {
				try {
					defaultContext = new WIAHCSQLJContext(conn);
				}
				catch (java.sql.SQLException e) {
				}				
			}
		}
		return defaultContext;
	}
	
	/**
	 * Replaces the lazily built default; passing null makes the next getDefaultContext rebuild it
	 * from the runtime connection.
	 */
	public static void setDefaultContext(WIAHCSQLJContext ctx) {
		defaultContext = ctx;		
	}
	
	public static Object getProfileKey(
			sqlj.runtime.profile.Loader loader,
			String profileName) throws java.sql.SQLException {
		return profiles.getProfileKey(loader, profileName);
	}

	public static sqlj.runtime.profile.Profile getProfile(Object profileKey) {
		return profiles.getProfile(profileKey);
	}

	/**
	 * Returns the static map shared by every instance.
	 */
	public java.util.Map getTypeMap() {
		return m_typeMap;
	}
}
