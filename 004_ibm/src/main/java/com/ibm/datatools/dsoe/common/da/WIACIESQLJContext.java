/*
 * Binds SQLJ connection contexts to one static profile group that every instance shares, whichever
 * constructor supplies the connection. A process-wide default context is built lazily from the
 * runtime's default connection unless one is set explicitly. The static profile-key and profile
 * lookups let key-holder classes reach the same group.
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

class WIACIESQLJContext extends ConnectionContextImpl
  implements ConnectionContext
{
  private static Map m_typeMap = null;
  private static final ProfileGroup profiles = new ProfileGroup();
  private static WIACIESQLJContext defaultContext = null;

  public WIACIESQLJContext(Connection connection) throws SQLException
  {
    super(profiles, connection);
  }

  public WIACIESQLJContext(String url, String user, String password, boolean autoCommit) throws SQLException
  {
    super(profiles, url, user, password, autoCommit);
  }

  public WIACIESQLJContext(String url, Properties info, boolean autoCommit) throws SQLException
  {
    super(profiles, url, info, autoCommit);
  }

  public WIACIESQLJContext(String url, boolean autoCommit) throws SQLException
  {
    super(profiles, url, autoCommit);
  }

  public WIACIESQLJContext(ConnectionContext other) throws SQLException
  {
    super(profiles, other);
  }

  public static WIACIESQLJContext getDefaultContext()
  {
    // Built only on first need; if the runtime has no default connection or construction throws
    // SQLException, null is returned and the next call tries again.
    if (defaultContext == null) {
      Connection defaultConnection = RuntimeContext.getRuntime().getDefaultConnection();
      if (defaultConnection != null) {
        try {
          defaultContext = new WIACIESQLJContext(defaultConnection);
        }
        catch (SQLException sqlexception)
        {
        }
      }
    }
    return defaultContext;
  }

  /**
   * Replaces the shared default for all later getDefaultContext calls; passing null makes the next
   * call rebuild it from the runtime connection.
   */
  public static void setDefaultContext(WIACIESQLJContext ctx)
  {
    defaultContext = ctx;
  }

  public static Object getProfileKey(Loader loader, String name) throws SQLException
  {
    return profiles.getProfileKey(loader, name);
  }

  public static Profile getProfile(Object key) {
    return profiles.getProfile(key);
  }

  public Map getTypeMap()
  {
    return m_typeMap;
  }
}
