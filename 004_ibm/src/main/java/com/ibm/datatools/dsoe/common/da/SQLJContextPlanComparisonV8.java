/*
 * Gives generated SQLJ code a connection context whose profiles all live in one static
 * ProfileGroup. Any of the five constructors ties a new instance to that group, and the static
 * methods register and fetch profiles from it. One default context per class is held statically
 * and built lazily from the runtime's default connection.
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

class SQLJContextPlanComparisonV8 extends ConnectionContextImpl implements sqlj.runtime.ConnectionContext
{
	private static Map m_typeMap = null;
	/**
	 * One group for the whole class. Constructors and the static lookups all use it, so profile
	 * keys are interchangeable across instances.
	 */
	private static final ProfileGroup profiles = new ProfileGroup();
	private static SQLJContextPlanComparisonV8 defaultContext = null;

  /**
   * Wraps an already open JDBC connection rather than opening one from a URL.
   */
  public SQLJContextPlanComparisonV8(java.sql.Connection conn) throws java.sql.SQLException
  {
    super(profiles, conn);
  }

  public SQLJContextPlanComparisonV8(String url, String user, String password, boolean autoCommit) throws SQLException
  {
    super(profiles, url, user, password, autoCommit);
  }

  public SQLJContextPlanComparisonV8(String url, Properties info, boolean autoCommit) throws SQLException
  {
    super(profiles, url, info, autoCommit);
  }

  public SQLJContextPlanComparisonV8(String url, boolean autoCommit) throws SQLException
  {
    super(profiles, url, autoCommit);
  }

  public SQLJContextPlanComparisonV8(ConnectionContext other) throws SQLException
  {
    super(profiles, other);
  }

  public static SQLJContextPlanComparisonV8 getDefaultContext()
  {
    // The default is created only on first use. A missing default connection or a swallowed
    // SQLException leaves it null, the caller gets null, and a later call retries.
    if (defaultContext == null) {
      Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
      if (conn != null)
      {
        try {
        defaultContext = new SQLJContextPlanComparisonV8(conn);
        }
        catch (SQLException e) {}
      }
    }
    return defaultContext;
  }

  public static void setDefaultContext(SQLJContextPlanComparisonV8 ctx)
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
