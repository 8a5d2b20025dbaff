/*
 * Looks up the key for the WQA SJProfile0 resource through WQASQLJContext on first request and
 * keeps it in a single lazily created instance.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WQAStaticSQLExecutorImpl_SJProfileKeys
{
   private Object[] keys;
   /**
    * Assigned before the constructor body executes, so the key lookup receives a loader rather
    * than null.
    */
   private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(this.getClass());
   private static WQAStaticSQLExecutorImpl_SJProfileKeys inst = null;

   /**
    * Creation is guarded by the class lock, and only index 0 holds a key. A failed lookup leaves
    * inst null for a retry.
    */
   public static Object getKey(int i) throws SQLException
   {
      synchronized (WQAStaticSQLExecutorImpl_SJProfileKeys.class)
      {
         if (inst == null)
         {
            inst = new WQAStaticSQLExecutorImpl_SJProfileKeys();
         }
      }

      return inst.keys[i];
   }

   private WQAStaticSQLExecutorImpl_SJProfileKeys() throws SQLException
   {
      this.keys = new Object[1];
      this.keys[0] = WQASQLJContext.getProfileKey(this.loader, "com.ibm.datatools.dsoe.common.da.WQAStaticSQLExecutorImpl_SJProfile0");
   }
}
