/*
 * Binds SQLJ statements to a database connection, created from a JDBC Connection, a URL with
 * credentials or properties, or another context. Every instance shares one static ProfileGroup, so
 * profile lookups through getProfileKey and getProfile see the same set whichever connection is in
 * use. A process-wide default context is built lazily from the runtime's default connection, or
 * set directly by callers.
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

class WIACIGV8CMSQLJContext extends ConnectionContextImpl implements ConnectionContext {
		private static Map m_typeMap = null;
		/**
		 * All constructors pass this same group to the superclass, so profiles are registered once
		 * per class, not per connection.
		 */
		private static final ProfileGroup profiles = new ProfileGroup();
		private static WIACIGV8CMSQLJContext defaultContext = null;

		public WIACIGV8CMSQLJContext(Connection conn) throws SQLException {
			super(profiles, conn);
		}

		public WIACIGV8CMSQLJContext(String url, String user, String pwd,
				boolean autoCommit) throws SQLException {
			super(profiles, url, user, pwd, autoCommit);
		}

		public WIACIGV8CMSQLJContext(String url, Properties props,
				boolean autoCommit) throws SQLException {
			super(profiles, url, props, autoCommit);
		}

		public WIACIGV8CMSQLJContext(String url, boolean autoCommit)
				throws SQLException {
			super(profiles, url, autoCommit);
		}

		public WIACIGV8CMSQLJContext(ConnectionContext context)
				throws SQLException {
			super(profiles, context);
		}

		/**
		 * If there is no default connection, or building the context throws, null is returned and
		 * nothing is cached. The next call tries again.
		 */
		public static WIACIGV8CMSQLJContext getDefaultContext() {
			if (defaultContext == null) {
				Connection conn = RuntimeContext.getRuntime()
						.getDefaultConnection();
				if (conn != null)
					try {
						defaultContext = new WIACIGV8CMSQLJContext(conn);
					} catch (SQLException sqle) {
						defaultContext = null;
					}
			}
			return defaultContext;
		}

		public static void setDefaultContext(WIACIGV8CMSQLJContext ctx) {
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
		 * Nothing in the shown code assigns m_typeMap, so this returns null.
		 */
		public Map getTypeMap() {
			return m_typeMap;
		}
	}
