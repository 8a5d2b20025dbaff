/*
 * Provides a SQLJ connection context class in which every instance, however constructed, shares
 * one static ProfileGroup with the static profile lookups. A static default context is created on
 * first request from the runtime's default connection and can be swapped with setDefaultContext.
 * getTypeMap always reports null.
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

class SQLJContextPlanComparisonCommon extends ConnectionContextImpl implements sqlj.runtime.ConnectionContext
{
	private static Map m_typeMap = null;
	/**
	 * Shared by all instances and by getProfileKey and getProfile, so a profile registered once
	 * serves every context of this class.
	 */
	private static final ProfileGroup profiles = new ProfileGroup();
	private static SQLJContextPlanComparisonCommon defaultContext = null;

  public SQLJContextPlanComparisonCommon(java.sql.Connection conn) throws java.sql.SQLException
  {
    super(profiles, conn);
  }

  public SQLJContextPlanComparisonCommon(String url, String user, String password, boolean autoCommit) throws SQLException
  {
    super(profiles, url, user, password, autoCommit);
  }

  public SQLJContextPlanComparisonCommon(String url, Properties info, boolean autoCommit) throws SQLException
  {
    super(profiles, url, info, autoCommit);
  }

  public SQLJContextPlanComparisonCommon(String url, boolean autoCommit) throws SQLException
  {
    super(profiles, url, autoCommit);
  }

  public SQLJContextPlanComparisonCommon(ConnectionContext other) throws SQLException
  {
    super(profiles, other);
  }

  public static SQLJContextPlanComparisonCommon getDefaultContext()
  {
    // The default context is lazily built from the runtime's default connection. When that
    // connection is absent, or construction fails with SQLException, the field stays null and null
    // is returned.
    if (defaultContext == null) {
      Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
      if (conn != null)
      {
        try {
        defaultContext = new SQLJContextPlanComparisonCommon(conn);
        }
        catch (SQLException e) {}
      }
    }
    return defaultContext;
  }

  /**
   * Overwrites the default context with no checks, so a null argument resets it for a later lazy
   * rebuild.
   */
  public static void setDefaultContext(SQLJContextPlanComparisonCommon ctx)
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

  /**
   * The private static map is assigned only its initial null, so this always returns null.
   */
  public Map getTypeMap()
  {
    return m_typeMap;
  }


}
