/*
 * Provides a connection context that SQLJ statements can run against, built from a JDBC
 * connection, a URL or another context. Every instance passes the same static profile group to the
 * superclass, so a profile key obtained through the static methods resolves the same way in each
 * context. A class-wide default context is created on first request from the runtime's default
 * connection, and it can be replaced by calling setDefaultContext.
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

class WIAWIASQLJContext extends ConnectionContextImpl implements ConnectionContext
{
  /**
   * This map is static, so every instance returns the same map from getTypeMap. No method here
   * assigns it, so it holds null.
   */
  private static Map     m_typeMap = null;
  /**
   * Created once per class and handed to every constructor, so all contexts share one set of
   * profiles.
   */
  private static final   ProfileGroup profiles = new ProfileGroup();
  
  //---------------------------------------------------------------------
  // CONSTRUCTORS (mirror those in ConnectionContext)
  //---------------------------------------------------------------------

  public WIAWIASQLJContext(Connection conn) throws SQLException
  { super(profiles, conn); }

  /**
   * Opens a new connection from the URL and credentials. The superclass receives the autoCommit
   * setting along with them.
   */
  public WIAWIASQLJContext(String url, String user, String password,
                                         boolean autoCommit) throws SQLException
  { super(profiles, url, user, password, autoCommit); }

  public WIAWIASQLJContext(String url, Properties info, boolean autoCommit)	
                                                     throws SQLException
  { super(profiles, url, info, autoCommit); }

  public WIAWIASQLJContext(String url, boolean autoCommit) throws SQLException
  { super(profiles, url, autoCommit); }

  /**
   * Builds a context on another context's connection while keeping this class's profile group.
   */
  public WIAWIASQLJContext(ConnectionContext other) throws SQLException
  { super(profiles, other); }

  //---------------------------------------------------------------------
  // Static method to get the shared default context.
  //---------------------------------------------------------------------
  private static WIAWIASQLJContext defaultContext = null; 
  /**
   * Builds the default only when none is set. If the runtime has no default connection, or
   * construction throws, the SQLException is discarded and null is returned, and the next call
   * tries again.
   */
  public static WIAWIASQLJContext getDefaultContext() {    
    if (defaultContext == null) {
      Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
      if (conn != null) {
        try {
          defaultContext = new WIAWIASQLJContext(conn);
        } catch (SQLException exception) {} // ignore
      } // if a default connection exists
    } // if no default context
    // Returns the cached instance. After the first success, later calls reuse it even if the
    // runtime's default connection changes.
    return defaultContext;
  } // getDefaultContext
  
  /**
   * Replaces the shared default. Passing null makes the next getDefaultContext build a new one
   * from the runtime's default connection.
   */
  public static void setDefaultContext(WIAWIASQLJContext ctx) {
    defaultContext = ctx;
  }

  //---------------------------------------------------------------------
  // Static Profile Key methods
  //---------------------------------------------------------------------
  public static Object getProfileKey( Loader loader, String profileName )
      throws SQLException
  { return profiles.getProfileKey(loader, profileName); }

  /**
   * Delegates to the shared profile group, as getProfileKey does, so a key from getProfileKey is
   * looked up in the same group.
   */
  public static Profile getProfile( Object profileKey )
  { return profiles.getProfile(profileKey);}

  //---------------------------------------------------------------------
  // Method to get the type map for this connection context  
  //---------------------------------------------------------------------
  public Map getTypeMap() { return m_typeMap; }

} // class WIAWIASQLJContext
