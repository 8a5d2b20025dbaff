/*
 * Defines a SQLJ connection context type: a ConnectionContextImpl whose five constructors all hand
 * the superclass the same static ProfileGroup, plus an open connection, a URL with credentials or
 * properties, a bare URL, or another context. The static methods expose profile lookup on that
 * group and keep one shared default context.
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

class SQLJContextPkgManager extends ConnectionContextImpl  implements sqlj.runtime.ConnectionContext {
	private static Map m_typeMap = null;
	/**
	 * This one group is shared by every instance, so profile keys obtained through getProfileKey
	 * are valid for any context of this class.
	 */
	private static final ProfileGroup profiles = new ProfileGroup();
	private static SQLJContextPkgManager defaultContext = null;

  public SQLJContextPkgManager(java.sql.Connection conn) throws java.sql.SQLException
  {
    super(profiles, conn);
  }

  public SQLJContextPkgManager(String url, String user, String password, boolean autoCommit) throws SQLException
  {
    super(profiles, url, user, password, autoCommit);
  }

  public SQLJContextPkgManager(String url, Properties info, boolean autoCommit) throws SQLException
  {
    super(profiles, url, info, autoCommit);
  }

  public SQLJContextPkgManager(String url, boolean autoCommit) throws SQLException
  {
    super(profiles, url, autoCommit);
  }

  public SQLJContextPkgManager(ConnectionContext other) throws SQLException
  {
    super(profiles, other);
  }

  public static SQLJContextPkgManager getDefaultContext()
  {
    // The default context is created lazily. A missing runtime default connection or a failed
    // construction leaves the field null, so this method returns null and the next call retries.
    if (defaultContext == null) {
      Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
      if (conn != null)
      {
        try {
        defaultContext = new SQLJContextPkgManager(conn);
        }
        catch (SQLException e) {}
      }
    }
    return defaultContext;
  }

  public static void setDefaultContext(SQLJContextPkgManager ctx)
  {
    defaultContext = ctx;
  }

  public static Object getProfileKey(Loader loader, String profileName) throws SQLException
  {
    return profiles.getProfileKey(loader, profileName);
  }

  public static Profile getProfile(Object profileKey)
  {
    return profiles.getProfile(profileKey);
  }

  public Map getTypeMap()
  {
    return m_typeMap;
  }


}
