/*
 * Provides a SQLJ connection context in which every instance, whatever constructor is used, shares
 * one static ProfileGroup. As a result, profile keys and profiles from getProfileKey and
 * getProfile are common to all contexts. A process-wide default context can be set explicitly, or
 * it is built lazily from the SQLJ runtime's default connection.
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

class EOSQLJContext extends ConnectionContextImpl implements ConnectionContext
{
  private static Map m_typeMap;
  private static final ProfileGroup profiles;
  private static EOSQLJContext defaultContext;
  
  static
  {
    m_typeMap = null;
    
    profiles = new ProfileGroup();
    
    defaultContext = null;
  }
  
  public EOSQLJContext(Connection conn)
    throws SQLException
  {
    super(profiles, conn);
  }
  
  public EOSQLJContext(String url, String user, String password, boolean autoCommit)
    throws SQLException
  {
    super(profiles, url, user, password, autoCommit);
  }
  
  public EOSQLJContext(String url, Properties info, boolean autoCommit)
    throws SQLException
  {
    super(profiles, url, info, autoCommit);
  }
  
  public EOSQLJContext(String url, boolean autoCommit)
    throws SQLException
  {
    super(profiles, url, autoCommit);
  }
  
  public EOSQLJContext(ConnectionContext other)
    throws SQLException
  {
    super(profiles, other);
  }
  
  /**
   * Builds the default lazily. If no default connection exists or creating the context throws,
   * null is returned and the next call tries again.
   */
  public static EOSQLJContext getDefaultContext()
  {
    if (defaultContext == null)
    {
      Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
      if (conn != null) {
        try
        {
          defaultContext = new EOSQLJContext(conn);
        }
        catch (SQLException sqle) {}
      }
    }
    return defaultContext;
  }
  
  public static void setDefaultContext(EOSQLJContext ctx)
  {
    defaultContext = ctx;
  }
  
  public static Object getProfileKey(Loader loader, String profileName)
    throws SQLException
  {
    return profiles.getProfileKey(loader, profileName);
  }
  
  public static Profile getProfile(Object profileKey)
  {
    return profiles.getProfile(profileKey);
  }
  
  /**
   * m_typeMap is only ever set to null, so no type map is supplied.
   */
  public Map getTypeMap()
  {
    return m_typeMap;
  }
}
