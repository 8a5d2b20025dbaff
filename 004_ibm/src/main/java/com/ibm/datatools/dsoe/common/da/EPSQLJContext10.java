/*
 * Defines an SQLJ connection context whose instances all register with one static profile group,
 * so profile keys resolved through it, as ExplainerStaticSQLExecutorImplV10_SJProfileKeys does,
 * find their profiles here. A default context, built lazily around the runtime's default
 * connection, can be replaced through the setter.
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
 * Class for SQLJ connection context definition EPSQLJContext10
 */
@SuppressWarnings({ "rawtypes", "unused" })
class EPSQLJContext10 extends ConnectionContextImpl implements ConnectionContext
{
	// Static initializer
	private static Map m_typeMap = null;

	// Constructors
	public EPSQLJContext10(Connection conn) throws SQLException 
	{ 
		// Shares one static profile group with all EPSQLJContext10 instances, kept apart from the
		// group used by EPSQLJContext.
		super(profiles, conn); 
		}

	// Opens its own connection from the URL and credentials rather than wrapping an existing one.
	public EPSQLJContext10(String url, String user, String password, boolean autoCommit)
		throws SQLException { super(profiles, url, user, password, autoCommit); }

	public EPSQLJContext10(String url, Properties info, boolean autoCommit)
		throws SQLException { super(profiles, url, info, autoCommit); }

	public EPSQLJContext10(String url, boolean autoCommit)
		throws SQLException { super(profiles, url, autoCommit); }

	// Shares the connection of another context, still under this class's profile group.
	public EPSQLJContext10(ConnectionContext other)
		throws SQLException { super(profiles, other); }

	public static EPSQLJContext10 getDefaultContext()
	{
		// Built only when none is set; with no runtime default connection, or when construction
		// fails, null is returned and the next call tries again.
		if (defaultContext == null)
		{
			Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
			if (conn != null) {
				try {
					defaultContext = new EPSQLJContext10(conn);
				} catch (SQLException exception) {} // ignore
			}
		}
		return defaultContext;
	}

	public static void setDefaultContext(EPSQLJContext10 ctx)
	{
		defaultContext = ctx;
	}
	// Profile accessor methods
	public static Object getProfileKey(Loader loader, String profileName)
		throws SQLException { return profiles.getProfileKey(loader, profileName); }

	// Resolves a key from getProfileKey to its profile in the shared group.
	public static Profile getProfile(Object profileKey)
	{ return profiles.getProfile(profileKey); }

	// m_typeMap is never assigned beyond its null initializer, so this returns null.
	public Map getTypeMap() { return m_typeMap; }
	 
	// Static data members
	private static final ProfileGroup profiles = new ProfileGroup();
	private static EPSQLJContext10 defaultContext = null;
}
