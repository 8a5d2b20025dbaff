/*
 * Wraps a JDBC connection, or opens one from a URL, as a SQLJ connection context tied to a
 * class-wide ProfileGroup. getProfileKey registers a profile by loader and name, and getProfile
 * returns it by that key. A default instance is created lazily from the runtime's default
 * connection, or it is installed through setDefaultContext.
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

class SQLJContextPkgManagerV11 extends ConnectionContextImpl  implements sqlj.runtime.ConnectionContext {
  
  private static Map m_typeMap = null;
  /**
   * This group is the single profile store for the class; each constructor passes it to
   * ConnectionContextImpl.
   */
  private static final ProfileGroup profiles = new ProfileGroup();
  private static SQLJContextPkgManagerV11 defaultContext = null;

public SQLJContextPkgManagerV11(java.sql.Connection conn) throws java.sql.SQLException
{
  super(profiles, conn);
}

public SQLJContextPkgManagerV11(String url, String user, String password, boolean autoCommit) throws SQLException
{
  super(profiles, url, user, password, autoCommit);
}

public SQLJContextPkgManagerV11(String url, Properties info, boolean autoCommit) throws SQLException
{
  super(profiles, url, info, autoCommit);
}

public SQLJContextPkgManagerV11(String url, boolean autoCommit) throws SQLException
{
  super(profiles, url, autoCommit);
}

public SQLJContextPkgManagerV11(ConnectionContext other) throws SQLException
{
  super(profiles, other);
}

public static SQLJContextPkgManagerV11 getDefaultContext()
{
  // The default context is built only while the field is null. A null runtime connection or a
  // swallowed SQLException keeps it null, and null is returned.
  if (defaultContext == null) {
    Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
    if (conn != null)
    {
      try {
      defaultContext = new SQLJContextPkgManagerV11(conn);
      }
      catch (SQLException e) {}
    }
  }
  return defaultContext;
}

/**
 * Replaces the shared default. Passing null makes the next getDefaultContext rebuild it from the
 * runtime's default connection.
 */
public static void setDefaultContext(SQLJContextPkgManagerV11 ctx)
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
