/*
 * Ties SQLJ statement execution to a database connection through a profile group shared by every
 * instance of the class. Each constructor form passes that static group to ConnectionContextImpl
 * along with a connection, URL or other context. getDefaultContext builds a cached default lazily
 * from the runtime's default connection, and setDefaultContext overrides it. getProfileKey and
 * getProfile register and fetch profiles in the same group.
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

@SuppressWarnings({ "all" })
class WCCSQLJContextV8CM extends ConnectionContextImpl implements ConnectionContext {
	// /////////////////////////////////////////////////////////////
	// Constructors
	// /////////////////////////////////////////////////////////////

	public WCCSQLJContextV8CM(Connection conn) throws SQLException {
		super(profiles, conn);
	}

	public WCCSQLJContextV8CM(String url, String user, String password, boolean autoCommit) throws SQLException {
		super(profiles, url, user, password, autoCommit);
	}

	public WCCSQLJContextV8CM(String url, Properties info, boolean autoCommit) throws SQLException {
		super(profiles, url, info, autoCommit);
	}

	public WCCSQLJContextV8CM(String url, boolean autoCommit) throws SQLException {
		super(profiles, url, autoCommit);
	}

	public WCCSQLJContextV8CM(ConnectionContext other) throws SQLException {
		super(profiles, other);
	}

	// /////////////////////////////////////////////////////////////
	// static intialization
	// /////////////////////////////////////////////////////////////

	static private Map m_typeMap = null;

	private static final ProfileGroup profiles = new ProfileGroup();

	// /////////////////////////////////////////////////////////////
	// Methods
	// /////////////////////////////////////////////////////////////
	private static WCCSQLJContextV8CM defaultContext = null;

	// The check and assignment are not synchronized. When no default connection is set, the field
	// stays null and each call queries the runtime again.
	public static WCCSQLJContextV8CM getDefaultContext() {
		if (defaultContext == null) {
			Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
			if (conn != null) {
				try {
					// If construction throws a SQLException, it is discarded and null is returned.
					defaultContext = new WCCSQLJContextV8CM(conn);
				} catch (SQLException e) {
				}
			}
		}
		return defaultContext;
	}

	public static void setDefaultContext(WCCSQLJContextV8CM ctx){
		// Replaces the cached default outright. Passing null makes the next getDefaultContext call
		// rebuild it from the runtime's default connection.
		defaultContext = ctx;
	}
	// Registers or resolves the named profile within this class's own group, so keys from here
	// pair only with getProfile on this class.
	public static Object getProfileKey(Loader loader, String profileName) throws SQLException {
		return profiles.getProfileKey(loader, profileName);
	}

	public static Profile getProfile(Object profileKey) {
		return profiles.getProfile(profileKey);
	}

	public Map getTypeMap() {
		return m_typeMap;
	}
}
