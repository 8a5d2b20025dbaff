/*
 * Binds connections to a profile group shared by the whole class, so statements issued through any
 * instance resolve the same profiles. Each constructor passes that static group to the base class
 * along with a JDBC connection, a URL with optional credentials or properties, or another context.
 * A static default context is created lazily from the runtime's default connection or installed by
 * setDefaultContext, and static helpers look up profiles through the same group.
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

@SuppressWarnings("unchecked")
class WIACATSQLJContext extends ConnectionContextImpl
		implements ConnectionContext {
	private static Map m_typeMap = null;
	/**
	 * Shared by all instances, so keys from getProfileKey are valid for any context of this type.
	 */
	private static final ProfileGroup profiles = new ProfileGroup();

	public WIACATSQLJContext(Connection connection) throws SQLException {
		super(profiles, connection);
	}

	public WIACATSQLJContext(String url, String user, String password, boolean autocommit)
			throws SQLException {
		super(profiles, url, user, password, autocommit);
	}

	public WIACATSQLJContext(String url, Properties info, boolean autocommit)
			throws SQLException {
		super(profiles, url, info, autocommit);
	}

	public WIACATSQLJContext(String url, boolean autocommit)
			throws SQLException {
		super(profiles, url, autocommit);
	}

	public WIACATSQLJContext(ConnectionContext source) throws SQLException {
		super(profiles, source);
	}

	/**
	 * Null until a get succeeds or a set assigns it; a null set forces a rebuild on the next get.
	 */
	private static WIACATSQLJContext defaultContext = null;

	/**
	 * Creates the default only while none is cached. With no runtime default connection, or when
	 * construction throws SQLException, it returns null and the next call retries.
	 */
	public static WIACATSQLJContext getDefaultContext() {
		if (defaultContext == null)
		{
			Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
			if (conn != null) {
				try   
				{
					defaultContext = new WIACATSQLJContext(conn);
				}
				catch (SQLException e)
				{
				}
			}
		}

		return defaultContext;
	}

	public static void setDefaultContext(WIACATSQLJContext ctx)
	{
		// Overrides the cached default; following gets return it without touching the runtime
		// connection.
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
 * Hands back the static map shared by the class, not one per connection.
 */
public java.util.Map getTypeMap() { return m_typeMap; }
}
