/*
 * Connects SQLJ execution to a database connection using one profile group held statically and
 * shared by all instances. Constructors differ only in how the connection is supplied: an open
 * Connection, URL and credentials, URL and properties, URL alone, or another context. A default
 * instance is created on first request from the runtime's default connection and kept until
 * replaced. Static accessors expose the group for profile key lookup.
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
class WCCSQLJContextV9 extends ConnectionContextImpl implements ConnectionContext {
	// /////////////////////////////////////////////////////////////
	// Constructors
	// /////////////////////////////////////////////////////////////

	public WCCSQLJContextV9(Connection conn) throws SQLException {
		super(profiles, conn);
	}

	public WCCSQLJContextV9(String url, String user, String password, boolean autoCommit) throws SQLException {
		super(profiles, url, user, password, autoCommit);
	}

	public WCCSQLJContextV9(String url, Properties info, boolean autoCommit) throws SQLException {
		super(profiles, url, info, autoCommit);
	}

	public WCCSQLJContextV9(String url, boolean autoCommit) throws SQLException {
		super(profiles, url, autoCommit);
	}

	public WCCSQLJContextV9(ConnectionContext other) throws SQLException {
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
	private static WCCSQLJContextV9 defaultContext = null;

	// Lazily creates the default from the runtime's default connection. If that connection is
	// null, or construction throws, the method returns null and the next call tries again.
	public static WCCSQLJContextV9 getDefaultContext() {
		if (defaultContext == null) {
			Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
			if (conn != null) {
				try {
					defaultContext = new WCCSQLJContextV9(conn);
				} catch (SQLException e) {
				}
			}
		}
		return defaultContext;
	}

	public static void setDefaultContext(WCCSQLJContextV9 ctx){
		// Overwrites the cached default. Setting null forces the next getDefaultContext to query
		// the runtime again.
		defaultContext = ctx;
	}
	public static Object getProfileKey(Loader loader, String profileName) throws SQLException {
		return profiles.getProfileKey(loader, profileName);
	}

	public static Profile getProfile(Object profileKey) {
		// Looks up a profile by a key earlier obtained from getProfileKey on this same class.
		return profiles.getProfile(profileKey);
	}

	// Always returns null, since m_typeMap is initialized to null and nothing in this class
	// assigns it.
	public Map getTypeMap() {
		return m_typeMap;
	}
}
