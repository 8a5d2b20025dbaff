/*
 * SQLJ connection context that binds a JDBC connection, a URL, or another context to one static
 * ProfileGroup shared by all instances. Each constructor passes that shared group to the
 * superclass. A process-wide default context is built lazily from the SQLJ runtime's default
 * connection. It can also be replaced through setDefaultContext.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WIAITGV8CMSQLJContext extends
		sqlj.runtime.ref.ConnectionContextImpl implements
		sqlj.runtime.ConnectionContext {
	public WIAITGV8CMSQLJContext(java.sql.Connection conn)
			throws java.sql.SQLException {
		super(profiles, conn);
	}

	public WIAITGV8CMSQLJContext(String url, String user, String password,
			boolean autoCommit) throws java.sql.SQLException {
		super(profiles, url, user, password, autoCommit);
	}

	public WIAITGV8CMSQLJContext(String url, java.util.Properties info,
			boolean autoCommit) throws java.sql.SQLException {
		super(profiles, url, info, autoCommit);
	}

	public WIAITGV8CMSQLJContext(String url, boolean autoCommit)
			throws java.sql.SQLException {
		super(profiles, url, autoCommit);
	}

	public WIAITGV8CMSQLJContext(sqlj.runtime.ConnectionContext ctx)
			throws java.sql.SQLException {
		super(profiles, ctx);
	}

	/**
	 * Builds the default only while none is cached; if the runtime has no default connection, or
	 * construction throws, the exception is dropped and null is returned, so a later call tries
	 * again.
	 */
	public static WIAITGV8CMSQLJContext getDefaultContext() {
		if (defaultContext == null) {
			java.sql.Connection conn = sqlj.runtime.RuntimeContext
					.getRuntime().getDefaultConnection();
			if (conn != null) {
				try {
					defaultContext = new WIAITGV8CMSQLJContext(conn);
				} catch (java.sql.SQLException e) {
				}
			}
		}
		return defaultContext;
	}

	public static void setDefaultContext(WIAITGV8CMSQLJContext ctx) {
		// Passing null clears the cached default, so the next getDefaultContext call rebuilds it
		// from the runtime connection.
		defaultContext = ctx;
	}

	public static Object getProfileKey(sqlj.runtime.profile.Loader loader,
			String ser) throws java.sql.SQLException {
		return profiles.getProfileKey(loader, ser);
	}

	public static sqlj.runtime.profile.Profile getProfile(
			Object key) {
		return profiles.getProfile(key);
	}

	/**
	 * typeMap is never assigned after its null initializer, so this always returns null and no
	 * custom SQL-to-Java type mapping is supplied.
	 */
	public java.util.Map getTypeMap() {
		return typeMap;
	}

	private static java.util.Map typeMap = null;
	private static final sqlj.runtime.ref.ProfileGroup profiles = new sqlj.runtime.ref.ProfileGroup();
	private static WIAITGV8CMSQLJContext defaultContext = null;
}
