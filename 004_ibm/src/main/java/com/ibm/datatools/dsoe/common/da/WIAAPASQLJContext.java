/*
 * Connection context that binds a shared group of statement profiles to a database connection,
 * built from a JDBC connection, from a URL with credentials or properties, or from another
 * context. Every instance uses one static ProfileGroup, which the profile-keys classes use to
 * resolve their keys, and the class keeps a lazily created default context.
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

class WIAAPASQLJContext extends ConnectionContextImpl implements ConnectionContext
{

  //=============================================================
  // Each context class has its own type map
  //=============================================================
  private static Map  m_typeMap = null;

  /**
   * Shared by every constructor and by getProfileKey and getProfile, so a key obtained once stays
   * valid for any instance of this context.
   */
  private static final ProfileGroup profiles = new ProfileGroup();

  private static WIAAPASQLJContext defaultContext = null;

  //=============================================================
  // Constructors
  //=============================================================
  public WIAAPASQLJContext (Connection conn) throws SQLException
  {
    super(profiles,conn);
  }

  public WIAAPASQLJContext (String url, String user, String password, boolean autoCommit) throws SQLException
  {
    super(profiles,url, user, password, autoCommit);
  }

  public WIAAPASQLJContext (String url, Properties info, boolean autoCommit) throws SQLException
  {
    super(profiles,url,info,autoCommit);
  }

  public WIAAPASQLJContext (String url, boolean autoCommit) throws SQLException
  {
    super(profiles,url,autoCommit);
  }

  public WIAAPASQLJContext (ConnectionContext other) throws SQLException
  {
    super(profiles,other);
  }


  public static WIAAPASQLJContext getDefaultContext()
  {
    // Built on first request from the runtime's default connection; it stays null if there is no
    // such connection or if construction fails, and the next call tries again.
    if (defaultContext == null) {
      Connection conn =
        RuntimeContext.getRuntime().getDefaultConnection();
      if (conn != null) {
        try {
          defaultContext = new WIAAPASQLJContext(conn);
        } catch (SQLException ex) {
          /* Unable to create default context */
        }
      }
    }
    return defaultContext;
  }


  /**
   * Replaces the cached default; passing null makes the next getDefaultContext rebuild it from the
   * runtime connection.
   */
  public static void setDefaultContext(WIAAPASQLJContext ctx)
  {
    defaultContext = ctx;
  }

  public static Object getProfileKey(Loader loader,String profileName) throws SQLException
  {
    return profiles.getProfileKey(loader,profileName);
  }

  public static Profile getProfile(Object profileKey)
  {
    return profiles.getProfile(profileKey);
  }

  public  Map getTypeMap()
  {
    return m_typeMap;
  }
}
