/*
 * Turns a JDBC connection, URL or other context into a SQLJ connection context tied to a static
 * ProfileGroup shared by the whole class. Profiles are registered and found through the static
 * getProfileKey and getProfile on that group. A default context is stored statically, and it is
 * either set explicitly or created lazily from the runtime's default connection.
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

class SQLJContextTBManager extends ConnectionContextImpl implements sqlj.runtime.ConnectionContext {
	private static Map m_typeMap = null;
	/**
	 * A single instance per class, passed to every constructor so all contexts resolve profiles
	 * from the same place.
	 */
	private static final ProfileGroup profiles = new ProfileGroup();
	private static SQLJContextTBManager defaultContext = null;

  public SQLJContextTBManager(java.sql.Connection conn) throws java.sql.SQLException
  {
    super(profiles, conn);
  }

  public SQLJContextTBManager(String url, String user, String password, boolean autoCommit) throws SQLException
  {
    super(profiles, url, user, password, autoCommit);
  }

  public SQLJContextTBManager(String url, Properties info, boolean autoCommit) throws SQLException
  {
    super(profiles, url, info, autoCommit);
  }

  public SQLJContextTBManager(String url, boolean autoCommit) throws SQLException
  {
    super(profiles, url, autoCommit);
  }

  public SQLJContextTBManager(ConnectionContext other) throws SQLException
  {
    super(profiles, other);
  }

  public static SQLJContextTBManager getDefaultContext()
  {
    // Lazily creates the default context. A null runtime default connection or a swallowed
    // SQLException leaves the field null, so null is returned and the next call retries.
    if (defaultContext == null) {
      Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
      if (conn != null)
      {
        try {
        defaultContext = new SQLJContextTBManager(conn);
        }
        catch (SQLException e) {}
      }
    }
    return defaultContext;
  }

  public static void setDefaultContext(SQLJContextTBManager ctx)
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
