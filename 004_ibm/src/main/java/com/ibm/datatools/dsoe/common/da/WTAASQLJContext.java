/*
 * Connection context for SQLJ statements: every constructor binds the given connection, URL or
 * other context to one static ProfileGroup, and the two static profile methods read from that same
 * group, so keys from getProfileKey resolve through getProfile whichever instance is in use. A
 * static default context can be set directly or, when unset, built on demand from the runtime's
 * default connection. The type map is a static field shared by all instances.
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

class WTAASQLJContext extends ConnectionContextImpl
                      implements ConnectionContext
{
//--------------------------------------------------------------------
// The Loader and a shared ProfileGroup are used to get all the
// Profiles for SQLJ and DB2.
//--------------------------------------------------------------------

  private static Map m_typeMap = null;
  /**
   * One group for the whole class; each constructor hands it to the base class.
   */
  private static final ProfileGroup profiles = new ProfileGroup();

//--------------------------------------------------------------------
// Constructor "cover methods" call the ConnectionContextImpl
// constructor
//--------------------------------------------------------------------


  public WTAASQLJContext(Connection conn) throws SQLException
  {
    super(profiles, conn);
  }


  public WTAASQLJContext(String url,
                               String user,
                               String password,
                               boolean autoCommit) throws SQLException
  {
    super(profiles, url, user, password, autoCommit);    
  }


  public WTAASQLJContext(String url,
                               Properties info,
                               boolean autoCommit) throws SQLException
  {
    super(profiles, url, info, autoCommit);    
  }

  public WTAASQLJContext(String url, boolean autoCommit) throws SQLException
  {
    super(profiles, url, autoCommit);
  }

  public WTAASQLJContext(ConnectionContext other) throws SQLException
  {
    super(profiles, other);
  }

//--------------------------------------------------------------------
// The default context is created lazily from the runtime's default
// connection, if there is one.
//--------------------------------------------------------------------


    public static WTAASQLJContext getDefaultContext()
    {
        // A context is created only while no default is held; once one exists it is returned
        // unchanged.
        if (defaultContext == null)
        {
            Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
            if (conn != null)
            {
                // A failed creation is swallowed and leaves the default null, so the next call
                // tries again.
                try {
                    defaultContext = new WTAASQLJContext(conn);
                }
                catch (SQLException e) { /* ignore */ }
            }
        }

        // Null when the runtime has no default connection or creation failed.
        return defaultContext;
    }


    public static void setDefaultContext(WTAASQLJContext ctx)
    {
        // Passing null clears the default, so the next getDefaultContext rebuilds it from the
        // runtime's connection.
        defaultContext = ctx;
    }


      private static WTAASQLJContext defaultContext = null;


//--------------------------------------------------------------------
// Two methods used to get profile info from the ProfileGroup.
//--------------------------------------------------------------------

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
        // Returns the static field shared by every instance, which starts as null.
        return m_typeMap;
    }
}
