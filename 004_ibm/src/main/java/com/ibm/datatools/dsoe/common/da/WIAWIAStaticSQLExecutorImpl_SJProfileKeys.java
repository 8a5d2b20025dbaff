/*
 * Caches the profile key for the SJProfile0 resource named below, obtained once from
 * WIAWIASQLJContext.getProfileKey and held by a single lazily built instance.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WIAWIAStaticSQLExecutorImpl_SJProfileKeys
{
   private Object[] keys;
   /**
    * Set before the constructor body runs, which is what lets the constructor pass it to the key
    * lookup.
    */
   private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(this.getClass());
   private static WIAWIAStaticSQLExecutorImpl_SJProfileKeys inst = null;

   /**
    * The array has length 1, so only i = 0 returns a key. A failed lookup leaves inst null and the
    * next call retries.
    */
   public static Object getKey(int i) throws SQLException
   {
      synchronized (WIAWIAStaticSQLExecutorImpl_SJProfileKeys.class)
      {
         if (inst == null)
         {
            inst = new WIAWIAStaticSQLExecutorImpl_SJProfileKeys();
         }
      }

      return inst.keys[i];
   }

   private WIAWIAStaticSQLExecutorImpl_SJProfileKeys() throws SQLException
   {
      this.keys = new Object[1];
      this.keys[0] = WIAWIASQLJContext.getProfileKey(this.loader, "com.ibm.datatools.dsoe.common.da.WIAWIAStaticSQLExecutorImpl_SJProfile0");
   }
}
