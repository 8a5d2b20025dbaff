/*
 * Binds the SQLJ runtime to a database connection for one shared group of profiles. Every
 * constructor hands the class-wide ProfileGroup to ConnectionContextImpl, so all instances resolve
 * statements against the same profiles. A default instance can be built lazily from the runtime's
 * default connection and cached in a static field. Static helpers let profile-key classes register
 * and look up profiles in that same group.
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
class WCCSQLJContextV8 extends ConnectionContextImpl implements ConnectionContext {
	// /////////////////////////////////////////////////////////////
	// Constructors
	// /////////////////////////////////////////////////////////////

	public WCCSQLJContextV8(Connection conn) throws SQLException {
		// profiles is a static final set during class initialization, so it is already non-null
		// when any constructor passes it to the superclass.
		super(profiles, conn);
	}

	public WCCSQLJContextV8(String url, String user, String password, boolean autoCommit) throws SQLException {
		super(profiles, url, user, password, autoCommit);
	}

	public WCCSQLJContextV8(String url, Properties info, boolean autoCommit) throws SQLException {
		super(profiles, url, info, autoCommit);
	}

	public WCCSQLJContextV8(String url, boolean autoCommit) throws SQLException {
		super(profiles, url, autoCommit);
	}

	public WCCSQLJContextV8(ConnectionContext other) throws SQLException {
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
	private static WCCSQLJContextV8 defaultContext = null;

	public static WCCSQLJContextV8 getDefaultContext() {
		if (defaultContext == null) {
			// Asks the SQLJ runtime for its default connection; when none is set, no context is
			// built and this call returns null.
			Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
			if (conn != null) {
				try {
					// A SQLException from the constructor is dropped, which leaves defaultContext
					// null so a later call tries again.
					defaultContext = new WCCSQLJContextV8(conn);
				} catch (SQLException e) {
				}
			}
		}
		return defaultContext;
	}

	public static void setDefaultContext(WCCSQLJContextV8 ctx){
		defaultContext = ctx;
	}
	public static Object getProfileKey(Loader loader, String profileName) throws SQLException {
		return profiles.getProfileKey(loader, profileName);
	}

	public static Profile getProfile(Object profileKey) {
		return profiles.getProfile(profileKey);
	}

	// m_typeMap starts as null and is never reassigned in this class, so this returns null.
	public Map getTypeMap() {
		return m_typeMap;
	}
}
