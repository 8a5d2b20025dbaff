/*
 * Defines a SQLJ connection context type bound to a single static ProfileGroup shared by all its
 * instances. Constructors accept an open connection, a URL with user and password or properties, a
 * bare URL, or another context. Static helpers register and look up profiles in the group and
 * manage one lazily built default context.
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

class SQLJContextPlanComparisonV9 extends ConnectionContextImpl implements sqlj.runtime.ConnectionContext
{
	private static Map m_typeMap = null;
	/**
	 * All contexts of this class and the static profile methods share this group, so a key from
	 * getProfileKey works with any instance.
	 */
	private static final ProfileGroup profiles = new ProfileGroup();
	private static SQLJContextPlanComparisonV9 defaultContext = null;

  public SQLJContextPlanComparisonV9(java.sql.Connection conn) throws java.sql.SQLException
  {
    super(profiles, conn);
  }

  public SQLJContextPlanComparisonV9(String url, String user, String password, boolean autoCommit) throws SQLException
  {
    super(profiles, url, user, password, autoCommit);
  }

  public SQLJContextPlanComparisonV9(String url, Properties info, boolean autoCommit) throws SQLException
  {
    super(profiles, url, info, autoCommit);
  }

  public SQLJContextPlanComparisonV9(String url, boolean autoCommit) throws SQLException
  {
    super(profiles, url, autoCommit);
  }

  public SQLJContextPlanComparisonV9(ConnectionContext other) throws SQLException
  {
    super(profiles, other);
  }

  public static SQLJContextPlanComparisonV9 getDefaultContext()
  {
    // Built the first time it is needed, from the SQLJ runtime's default connection. If that
    // connection is null or construction throws SQLException, the error is discarded and null is
    // returned until a later call succeeds.
    if (defaultContext == null) {
      Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
      if (conn != null)
      {
        try {
        defaultContext = new SQLJContextPlanComparisonV9(conn);
        }
        catch (SQLException e) {}
      }
    }
    return defaultContext;
  }

  /**
   * Sets the default directly; null forces the next getDefaultContext to rebuild it.
   */
  public static void setDefaultContext(SQLJContextPlanComparisonV9 ctx)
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
