/*
 * Binds SQL connections to a single profile group shared by every instance: each constructor
 * passes only its connection source and that group to the superclass, and the static getters look
 * profiles up in the same group.
 */
package com.ibm.datatools.dsoe.common.da;

class WIACIGSQLJContext extends
		sqlj.runtime.ref.ConnectionContextImpl implements
		sqlj.runtime.ConnectionContext {
	/**
	 * Private and only ever initialized to null, so getTypeMap returns null.
	 */
	private static java.util.Map m_typeMap = null;

	private final static sqlj.runtime.ref.ProfileGroup profiles = new sqlj.runtime.ref.ProfileGroup();

	private static WIACIGSQLJContext defaultContext = null;

	// constructors which pass through to super
	public WIACIGSQLJContext(java.sql.Connection conn)
			throws java.sql.SQLException {
		super(profiles, conn);
	}

	public WIACIGSQLJContext(String url, String user, String password,
			boolean autoCommit) throws java.sql.SQLException {
		super(profiles, url, user, password, autoCommit);
	}

	public WIACIGSQLJContext(String url, java.util.Properties info,
			boolean autoCommit) throws java.sql.SQLException {
		super(profiles, url, info, autoCommit);
	}

	public WIACIGSQLJContext(String url, boolean autoCommit)
			throws java.sql.SQLException {
		super(profiles, url, autoCommit);
	}

	public WIACIGSQLJContext(sqlj.runtime.ConnectionContext other)
			throws java.sql.SQLException {
		super(profiles, other);
	}

	/**
	 * Built lazily from the runtime's default connection on the first call; if that connection is
	 * null or wrapping it throws, the method returns null and the next call tries again.
	 */
	public static WIACIGSQLJContext getDefaultContext() {
		if (defaultContext == null) {
			java.sql.Connection conn = sqlj.runtime.RuntimeContext
					.getRuntime().getDefaultConnection();

			if (conn != null) {
				try {
					defaultContext = new WIACIGSQLJContext(conn);
				} catch (java.sql.SQLException e) {
				}
			}
		}
		return defaultContext;
	}

	public static void setDefaultContext(WIACIGSQLJContext ctx) {
		defaultContext = ctx;
	}

	public static Object getProfileKey(sqlj.runtime.profile.Loader loader,
			String profileName) throws java.sql.SQLException {
		return profiles.getProfileKey(loader, profileName);
	}

	public static sqlj.runtime.profile.Profile getProfile(Object profileKey) {
		return profiles.getProfile(profileKey);
	}

	public java.util.Map getTypeMap() {
		return m_typeMap;
	}

}
