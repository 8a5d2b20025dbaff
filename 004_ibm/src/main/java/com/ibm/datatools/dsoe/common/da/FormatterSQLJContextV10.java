/*
 * Connection context binding a JDBC connection, a URL-opened connection or another context to a
 * profile group held statically and shared by every instance. The constructors pass that group
 * together with their connection arguments to the base context. A default context is created
 * lazily and kept in a static field. Static methods forward profile-key and profile lookups to the
 * shared group.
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
 * Class for SQLJ connection context definition FormatterSQLJContextV10
 */
@SuppressWarnings({ "rawtypes", "unused" })
class FormatterSQLJContextV10 extends ConnectionContextImpl implements ConnectionContext
{
	// Static initializer
	private static Map m_typeMap = null;

	// Constructors
	public FormatterSQLJContextV10(Connection conn) throws SQLException 
	{ 
		// Each instance uses the one static profiles group, so profiles registered through
		// getProfileKey serve every context of this class.
		super(profiles, conn); 
		}

	public FormatterSQLJContextV10(String url, String user, String password, boolean autoCommit)
		throws SQLException { super(profiles, url, user, password, autoCommit); }

	public FormatterSQLJContextV10(String url, Properties info, boolean autoCommit)
		throws SQLException { super(profiles, url, info, autoCommit); }

	public FormatterSQLJContextV10(String url, boolean autoCommit)
		throws SQLException { super(profiles, url, autoCommit); }

	public FormatterSQLJContextV10(ConnectionContext other)
		throws SQLException { super(profiles, other); }

	public static FormatterSQLJContextV10 getDefaultContext()
	{
		// The default is built only when first asked for and only if the runtime has a default
		// connection; a missing connection or an SQLException during construction leaves null, and
		// the exception is discarded so a later call can try again.
		if (defaultContext == null)
		{
			Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
			if (conn != null) {
				try {
					defaultContext = new FormatterSQLJContextV10(conn);
				} catch (SQLException exception) {} // ignore
			}
		}
		return defaultContext;
	}

	public static void setDefaultContext(FormatterSQLJContextV10 ctx)
	{
		// Overwrites the shared default; passing null makes the next getDefaultContext fall back
		// to the runtime's default connection.
		defaultContext = ctx;
	}
	// Profile accessor methods
	public static Object getProfileKey(Loader loader, String profileName)
		throws SQLException { return profiles.getProfileKey(loader, profileName); }

	public static Profile getProfile(Object profileKey)
	{ return profiles.getProfile(profileKey); }

	// m_typeMap is never assigned in this class, so this always returns null.
	public Map getTypeMap() { return m_typeMap; }
	 
	// Static data members
	private static final ProfileGroup profiles = new ProfileGroup();
	private static FormatterSQLJContextV10 defaultContext = null;
}
