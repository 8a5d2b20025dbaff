/*
 * Supplies SQLJ code with a connection context class whose instances are all bound to a single
 * static ProfileGroup. Whichever constructor builds an instance, statement profiles looked up
 * through the static getProfileKey and getProfile come from that shared group. A default context
 * is kept in a static field, and callers that pass no context of their own get it.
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

class SQLJContextInputSQL extends ConnectionContextImpl implements sqlj.runtime.ConnectionContext
{
	private static Map m_typeMap = null;
	/**
	 * Created once for the class and passed to every constructor, so all contexts of this type
	 * resolve the same profiles.
	 */
	private static final ProfileGroup profiles = new ProfileGroup();
	private static SQLJContextInputSQL defaultContext = null;

  public SQLJContextInputSQL(java.sql.Connection conn) throws java.sql.SQLException
  {
    super(profiles, conn);
  }

  public SQLJContextInputSQL(String url, String user, String password, boolean autoCommit) throws SQLException
  {
    super(profiles, url, user, password, autoCommit);
  }

  public SQLJContextInputSQL(String url, Properties info, boolean autoCommit) throws SQLException
  {
    super(profiles, url, info, autoCommit);
  }

  public SQLJContextInputSQL(String url, boolean autoCommit) throws SQLException
  {
    super(profiles, url, autoCommit);
  }

  public SQLJContextInputSQL(ConnectionContext other) throws SQLException
  {
    super(profiles, other);
  }

  public static SQLJContextInputSQL getDefaultContext()
  {
    // The default context is built on first need from the SQLJ runtime's default connection. If
    // there is no default connection, or construction throws SQLException, the exception is
    // dropped and null is returned. The next call then tries again.
    if (defaultContext == null) {
      Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
      if (conn != null)
      {
        try {
        defaultContext = new SQLJContextInputSQL(conn);
        }
        catch (SQLException e) {}
      }
    }
    return defaultContext;
  }

  public static void setDefaultContext(SQLJContextInputSQL ctx)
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
