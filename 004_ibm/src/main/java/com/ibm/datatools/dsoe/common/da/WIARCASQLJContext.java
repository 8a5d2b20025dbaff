/*
 * Gives SQLJ statements a connection context built like WIAITGSQLJContext but with its own static
 * profile group and its own default context. Every constructor passes that group, together with a
 * Connection, a URL with credentials or properties, or another context, to ConnectionContextImpl.
 * The static getProfileKey and getProfile calls register and resolve profiles in the same group,
 * so keys obtained through this class pair only with its instances.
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

class WIARCASQLJContext extends ConnectionContextImpl
  implements ConnectionContext
{
  private static Map m_typeMap = null;

  /**
   * Separate from WIAITGSQLJContext's group, so a key registered through one class cannot be
   * resolved through the other's getProfile.
   */
  private static final ProfileGroup profiles = new ProfileGroup();
  private static WIARCASQLJContext defaultContext;

  public WIARCASQLJContext(Connection conn)
    throws SQLException
  {
    super(profiles, conn);
  }

  public WIARCASQLJContext(String url, String user, String password, boolean autoCommit)
    throws SQLException
  {
    super(profiles, url, user, password, autoCommit);
  }

  public WIARCASQLJContext(String url, Properties info, boolean autoCommit)
    throws SQLException
  {
    super(profiles, url, info, autoCommit);
  }

  public WIARCASQLJContext(String url, boolean autoCommit)
    throws SQLException
  {
    super(profiles, url, autoCommit);
  }

  public WIARCASQLJContext(ConnectionContext other)
    throws SQLException
  {
    super(profiles, other);
  }

  public static WIARCASQLJContext getDefaultContext()
  {
    // Created on first request from the runtime's default connection; when there is none, or
    // construction throws SQLException, the method returns null and leaves the field unset, so the
    // next call tries again.
    if (defaultContext == null) {
      Connection conn = RuntimeContext.getRuntime().getDefaultConnection();

      if (conn != null)
        try {
          defaultContext = new WIARCASQLJContext(conn);
        } catch (SQLException e) {
          // no default context is available if it cannot be created
        }
    }
    return defaultContext;
  }

  public static void setDefaultContext(WIARCASQLJContext ctx)
  {
    defaultContext = ctx;
  }

  public static Object getProfileKey(Loader loader, String profileName)
    throws SQLException
  {
    return profiles.getProfileKey(loader, profileName);
  }

  public static Profile getProfile(Object profileKey) {
    return profiles.getProfile(profileKey);
  }

  public Map getTypeMap()
  {
    return m_typeMap;
  }
}
