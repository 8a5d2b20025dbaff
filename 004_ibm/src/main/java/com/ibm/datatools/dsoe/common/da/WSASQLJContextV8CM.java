/*
 * Acts as an SQLJ connection context that ties a JDBC connection or URL to its own static profile
 * group, separate from the other context class. All instances share that group, and getProfileKey
 * and getProfile look up profiles through it. A default context is created lazily from the
 * runtime's default connection, unless setDefaultContext has already supplied one.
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

class WSASQLJContextV8CM extends ConnectionContextImpl implements ConnectionContext   {
   /**
    * A class-wide map shared by all instances. It starts as null.
    */
   private static Map m_typeMap=null;

   
   /**
    * Each constructor passes this single group to the base class, so every instance shares the
    * profiles loaded through it.
    */
   private static final ProfileGroup profiles= new ProfileGroup();

   private static WSASQLJContextV8CM defaultContext=null;

   /**
    * Wraps a JDBC connection that is already open.
    */
   public WSASQLJContextV8CM(Connection conn)
                throws SQLException {
       super(profiles, conn);
   }

   /**
    * Opens a connection from the URL, user and password, and sets auto-commit as given.
    */
   public WSASQLJContextV8CM(String url, String user, String password, boolean autoCommit)
                throws SQLException {
       super(profiles, url, user, password, autoCommit);
   }

   public WSASQLJContextV8CM(String url, Properties info, boolean autoCommit)
                throws SQLException {
       super(profiles, url, info, autoCommit);
   }

   public WSASQLJContextV8CM(String url, boolean autoCommit)
                throws SQLException {
       super(profiles, url, autoCommit);
   }

   public WSASQLJContextV8CM(ConnectionContext other)
                throws SQLException {
       super(profiles, other);
   }

   /**
    * On the first call, builds the default from the runtime's default connection. With no
    * connection, or if construction throws (the exception is swallowed), it returns null and
    * retries on the next call.
    */
   public static WSASQLJContextV8CM getDefaultContext() {
       if(defaultContext == null   ) {
           Connection conn= RuntimeContext.getRuntime().getDefaultConnection();
           if( conn != null) {
               try {
                   defaultContext = new WSASQLJContextV8CM(conn);
               } catch (SQLException e) {
               }
           }
       }
       return defaultContext;
   }

   /**
    * Later getDefaultContext calls return whatever is set here. Setting null makes the next call
    * derive it from the runtime again.
    */
   public static void setDefaultContext(WSASQLJContextV8CM ctx) {
       defaultContext = ctx;
   }

   /**
    * The key comes from this class's own profile group, so it pairs with getProfile here.
    */
   public static Object getProfileKey(Loader loader, String profileName)
                throws SQLException {
       return profiles.getProfileKey(loader, profileName);
   }

   public static Profile getProfile(Object profileKey) {
       return profiles.getProfile(profileKey);
   }
   
   /**
    * Hands back the class-wide map, not a per-connection one.
    */
   public Map getTypeMap()
   {
       return m_typeMap;
   }
}
