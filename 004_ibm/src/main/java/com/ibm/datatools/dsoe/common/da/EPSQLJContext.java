/*
 * Connection context that binds a JDBC connection, or one opened from a URL or copied from another
 * context, to a profile group shared by every instance of the class. Each constructor passes that
 * static group to the base context along with its connection arguments. A lazily created default
 * context is held in a static field. Static methods expose the group's profile lookups, which
 * ExplainerStaticSQLExecutorImpl_SJProfileKeys uses to resolve its profile key.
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
 * Class for SQLJ connection context definition EPSQLJContext
 */
@SuppressWarnings({ "rawtypes", "unused" })
class EPSQLJContext extends ConnectionContextImpl implements ConnectionContext
{
	// Static initializer
	private static Map m_typeMap = null;

	// Constructors
	public EPSQLJContext(Connection conn) throws SQLException 
	{ 
		// Every instance registers against the one static profiles group rather than its own.
		super(profiles, conn); 
		}

	public EPSQLJContext(String url, String user, String password, boolean autoCommit)
		throws SQLException { super(profiles, url, user, password, autoCommit); }

	public EPSQLJContext(String url, Properties info, boolean autoCommit)
		throws SQLException { super(profiles, url, info, autoCommit); }

	public EPSQLJContext(String url, boolean autoCommit)
		throws SQLException { super(profiles, url, autoCommit); }

	public EPSQLJContext(ConnectionContext other)
		throws SQLException { super(profiles, other); }

	public static EPSQLJContext getDefaultContext()
	{
		// Builds the default only when first needed and only if the runtime has a default
		// connection; if there is none, or construction throws SQLException, the error is dropped,
		// null is returned and a later call tries again.
		if (defaultContext == null)
		{
			Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
			if (conn != null) {
				try {
					defaultContext = new EPSQLJContext(conn);
				} catch (SQLException exception) {} // ignore
			}
		}
		return defaultContext;
	}

	public static void setDefaultContext(EPSQLJContext ctx)
	{
		// Replaces the shared default; passing null makes the next getDefaultContext build one
		// from the runtime's default connection again.
		defaultContext = ctx;
	}
	// Profile accessor methods
	public static Object getProfileKey(Loader loader, String profileName)
		throws SQLException { return profiles.getProfileKey(loader, profileName); }

	public static Profile getProfile(Object profileKey)
	{ return profiles.getProfile(profileKey); }

	// Always returns null, because m_typeMap is never assigned anywhere in this class.
	public Map getTypeMap() { return m_typeMap; }
	 
	// Static data members
	private static final ProfileGroup profiles = new ProfileGroup();
	private static EPSQLJContext defaultContext = null;
}
