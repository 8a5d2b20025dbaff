/*
 * Gives SQLJ statements a connection context whose instances all register against one static
 * profile group. Each constructor forwards its connection source (an open Connection, a URL with
 * credentials or properties, or another context) to ConnectionContextImpl together with that
 * group. The static getProfileKey and getProfile calls resolve profiles in the same group, and
 * WIAITGStaticSQLExecutorImpl_SJProfileKeys relies on them. A lazily built default context comes
 * from the runtime's default connection.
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

class WIAITGSQLJContext extends ConnectionContextImpl implements
		ConnectionContext {
	private static Map m_typeMap = null;
	/**
	 * Shared by every instance and by the static lookups, so a key obtained through getProfileKey
	 * resolves in this same group whichever connection later runs the statement.
	 */
	private static final ProfileGroup profiles = new ProfileGroup();
	private static WIAITGSQLJContext defaultContext = null;

	public WIAITGSQLJContext(Connection conn) throws SQLException {
		super(profiles, conn);
	}

	public WIAITGSQLJContext(String url, String user, String password,
			boolean autoCommit) throws SQLException {
		super(profiles, url, user, password, autoCommit);
	}

	public WIAITGSQLJContext(String url, Properties info, boolean autoCommit)
			throws SQLException {
		super(profiles, url, info, autoCommit);
	}

	public WIAITGSQLJContext(String url, boolean autoCommit) throws SQLException {
		super(profiles, url, autoCommit);
	}

	public WIAITGSQLJContext(ConnectionContext other) throws SQLException {
		super(profiles, other);
	}

	public static WIAITGSQLJContext getDefaultContext() {
		// Built on first use; if the runtime has no default connection or construction throws
		// SQLException, null is returned and the next call tries again.
		if (defaultContext == null) {
			Connection conn = RuntimeContext.getRuntime()
					.getDefaultConnection();
			if (conn != null) try {
				defaultContext = new WIAITGSQLJContext(conn);
			} catch (SQLException e) {
				// no default context is available if it cannot be created
			}
		}

		return defaultContext;
	}

	public static void setDefaultContext(WIAITGSQLJContext ctx) {
		defaultContext = ctx;
	}

	public static Object getProfileKey(Loader loader, String profileName)
			throws SQLException {
		return profiles.getProfileKey(loader, profileName);
	}

	public static Profile getProfile(Object profileKey) {
		return profiles.getProfile(profileKey);
	}

	public Map getTypeMap() {
		return m_typeMap;
	}
}
