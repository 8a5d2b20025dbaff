/*
 * Provides the SQLJ connection context for the WQA statements. Whichever of the five constructors
 * opens it, the instance is tied to the single static profile group of this class.
 * WQAStaticSQLExecutorImpl_SJProfileKeys registers its profile through getProfileKey, and
 * getProfile maps such a key back to its profile. A shared default context is created on demand
 * from the runtime's default connection, or replaced through setDefaultContext.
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

class WQASQLJContext extends ConnectionContextImpl implements ConnectionContext
{
   private static Map m_typeMap = null;

   /**
    * Built once in the static block and handed to every constructor, so keys registered by any
    * caller resolve through any instance.
    */
   private static final ProfileGroup profiles;
   private static WQASQLJContext defaultContext = null;

   static
   {
      profiles = new ProfileGroup();
   }

   public WQASQLJContext(Connection conn) throws SQLException
   {
      super(profiles, conn);
   }

   public WQASQLJContext(String url, String user, String password, boolean autoCommit) throws SQLException
   {
      super(profiles, url, user, password, autoCommit);
   }

   public WQASQLJContext(String url, Properties info, boolean autoCommit) throws SQLException
   {
      super(profiles, url, info, autoCommit);
   }

   public WQASQLJContext(String url, boolean autoCommit) throws SQLException
   {
      super(profiles, url, autoCommit);
   }

   public WQASQLJContext(ConnectionContext other) throws SQLException
   {
      super(profiles, other);
   }

   /**
    * Wraps the runtime's default connection only on first need. If no default connection exists or
    * construction fails, the method returns null and leaves the field null, so the next call
    * attempts it again.
    */
   public static WQASQLJContext getDefaultContext()
   {
      if (defaultContext == null)
      {
         Connection defConn = RuntimeContext.getRuntime().getDefaultConnection();
         if (defConn != null)
         {
            try
            {
               defaultContext = new WQASQLJContext(defConn);
            }
            catch (SQLException e)
            {
            }
         }
      }

      return defaultContext;
   }

   public static void setDefaultContext(WQASQLJContext ctx)
   {
      defaultContext = ctx;
   }

   public static Object getProfileKey(Loader loader, String resName) throws SQLException
   {
      return profiles.getProfileKey(loader, resName);
   }

   public static Profile getProfile(Object key)
   {
      return profiles.getProfile(key);
   }

   /**
    * The map is static, so every context of this class returns the same one.
    */
   public Map getTypeMap()
   {
      return m_typeMap;
   }
}
