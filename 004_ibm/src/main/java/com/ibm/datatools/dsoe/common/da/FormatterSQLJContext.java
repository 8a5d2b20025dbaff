/*
 * Connection context that attaches a JDBC connection, a URL-opened connection or another context
 * to a single profile group shared by the whole class. Each constructor forwards that static group
 * and its connection arguments to the base context. A lazily created default context is stored
 * statically. Static methods give access to the group's profile-key and profile lookups.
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

/*
 * Class for SQLJ connection context definition FormatterSQLJContext
 */
@SuppressWarnings({ "rawtypes", "unused" })
class FormatterSQLJContext extends ConnectionContextImpl implements ConnectionContext
{
	// Static initializer
	private static Map m_typeMap = null;

	// Constructors
	public FormatterSQLJContext(Connection conn) throws SQLException 
	{ 
		// All instances hand the same static profiles group to the base context.
		super(profiles, conn); 
		}

	public FormatterSQLJContext(String url, String user, String password, boolean autoCommit)
		throws SQLException { super(profiles, url, user, password, autoCommit); }

	public FormatterSQLJContext(String url, Properties info, boolean autoCommit)
		throws SQLException { super(profiles, url, info, autoCommit); }

	public FormatterSQLJContext(String url, boolean autoCommit)
		throws SQLException { super(profiles, url, autoCommit); }

	public FormatterSQLJContext(ConnectionContext other)
		throws SQLException { super(profiles, other); }

	public static FormatterSQLJContext getDefaultContext()
	{
		// Creates the default only on first request and only when the runtime supplies a default
		// connection; if it does not, or construction throws SQLException, the exception is
		// ignored and null is returned until a later call succeeds.
		if (defaultContext == null)
		{
			Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
			if (conn != null) {
				try {
					defaultContext = new FormatterSQLJContext(conn);
				} catch (SQLException exception) {} // ignore
			}
		}
		return defaultContext;
	}

	public static void setDefaultContext(FormatterSQLJContext ctx)
	{
		// Replaces the shared default; null causes the next getDefaultContext to rebuild it from
		// the runtime's default connection.
		defaultContext = ctx;
	}
	// Profile accessor methods
	public static Object getProfileKey(Loader loader, String profileName)
		throws SQLException { return profiles.getProfileKey(loader, profileName); }

	public static Profile getProfile(Object profileKey)
	{ return profiles.getProfile(profileKey); }

	// Returns null every time, as m_typeMap is never assigned in this class.
	public Map getTypeMap() { return m_typeMap; }
	 
	// Static data members
	private static final ProfileGroup profiles = new ProfileGroup();
	private static FormatterSQLJContext defaultContext = null;
}
