/*
 * Supplies the runtime key for a single statement profile, resolving it only once. getKey builds
 * the one instance lazily under the class lock, and the private constructor asks the context class
 * for the key using this class's loader.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WEOStaticSQLExecutorImplV11_SJProfileKeys 
{
   private Object[] keys;
   
   //=============================================================
   // Each Profile is mapped to one key.   The keys in this class
   // are indexed starting at 0.
   //=============================================================
   final private Loader loader = 
      RuntimeContext.getRuntime().getLoaderForClass(getClass());

   private static WEOStaticSQLExecutorImplV11_SJProfileKeys inst = null;
   
   public static Object getKey(int keyNum) throws SQLException
   {
     synchronized (WEOStaticSQLExecutorImplV11_SJProfileKeys.class) 
      {
        if (inst == null)
          inst = new WEOStaticSQLExecutorImplV11_SJProfileKeys();
      }
    // Only slot 0 is filled, so any other keyNum throws ArrayIndexOutOfBoundsException; if the
    // constructor threw, inst stays null and the next call tries again.
    return inst.keys[keyNum];
  }


   private WEOStaticSQLExecutorImplV11_SJProfileKeys() throws SQLException
   {
      keys = new Object[1];
      keys[0] = WEOSQLJContext.getProfileKey(loader,"com.ibm.datatools.dsoe.common.da.WEOStaticSQLExecutorImplV11_SJProfile0");
   }
}
