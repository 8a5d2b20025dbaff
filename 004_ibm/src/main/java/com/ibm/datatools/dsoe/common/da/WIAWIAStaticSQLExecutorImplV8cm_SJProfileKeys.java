/*
 * Caches the one profile key for the SJProfile0 resource named below, looked up through
 * WIAWIASQLJContextV8cm on first use and kept in a lazily created instance.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys
{
   private Object[] keys;
   /**
    * Field initializers run before the constructor body, so the loader is already set when the
    * constructor hands it to getProfileKey.
    */
   private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(this.getClass());
   private static WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys inst = null;

   /**
    * Only index 0 is filled. If the lookup throws, inst stays null and the next call repeats it.
    */
   public static Object getKey(int i) throws SQLException
   {
      synchronized (WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.class)
      {
         if (inst == null)
         {
            inst = new WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys();
         }
      }

      return inst.keys[i];
   }

   private WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys() throws SQLException
   {
      this.keys = new Object[1];
      this.keys[0] = WIAWIASQLJContextV8cm.getProfileKey(this.loader, "com.ibm.datatools.dsoe.common.da.WIAWIAStaticSQLExecutorImplV8cm_SJProfile0");
   }
}
