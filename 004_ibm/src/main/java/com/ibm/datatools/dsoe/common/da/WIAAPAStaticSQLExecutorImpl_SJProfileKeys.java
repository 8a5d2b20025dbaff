/*
 * Resolves one statement profile's key through WIAAPASQLJContext's shared ProfileGroup, once per
 * class, and serves it from a lazily built single instance created under the class lock.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WIAAPAStaticSQLExecutorImpl_SJProfileKeys 
{
   private Object[] keys;
   
   //=============================================================
   // Each Profile is mapped to one key.   The keys in this class
   // are indexed starting at 0.
   //=============================================================
   final private Loader loader = 
      RuntimeContext.getRuntime().getLoaderForClass(getClass());

   private static WIAAPAStaticSQLExecutorImpl_SJProfileKeys inst = null;
   
   public static Object getKey(int keyNum) throws SQLException
   {
     synchronized (WIAAPAStaticSQLExecutorImpl_SJProfileKeys.class) 
      {
        if (inst == null)
          inst = new WIAAPAStaticSQLExecutorImpl_SJProfileKeys();
      }
    return inst.keys[keyNum];
  }


   private WIAAPAStaticSQLExecutorImpl_SJProfileKeys() throws SQLException
   {
      keys = new Object[1];
      // The loader field initializer runs before this constructor body, so loader is already set
      // here; index 0 is the only key getKey can return.
      keys[0] = WIAAPASQLJContext.getProfileKey(loader,"com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl_SJProfile0");
   }
}
