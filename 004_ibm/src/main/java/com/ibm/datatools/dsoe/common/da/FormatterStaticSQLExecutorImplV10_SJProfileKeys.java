/*
 * Supplies the runtime profile key for the V10 executor through one lazily created shared
 * instance: getKey builds it under the class lock on its first call, and the constructor fills a
 * one-slot array by asking FormatterSQLJContextV10 for the named profile's key via a loader for
 * this class, so keyNum 0 is the only valid index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class FormatterStaticSQLExecutorImplV10_SJProfileKeys {
  private Object[] keys;
  // This is generated in the constructor and never changed once set
  private final Loader loader =
    RuntimeContext.getRuntime().getLoaderForClass(getClass());
  private static FormatterStaticSQLExecutorImplV10_SJProfileKeys inst = null;
    
  public static Object getKey(int keyNum) throws SQLException {
    synchronized (FormatterStaticSQLExecutorImplV10_SJProfileKeys.class) {
      if (inst == null) inst = new FormatterStaticSQLExecutorImplV10_SJProfileKeys();
    }
    return inst.keys[keyNum];
  }
  
  private FormatterStaticSQLExecutorImplV10_SJProfileKeys() throws SQLException {
  	keys = new Object[1];
  	keys[0]
      =
      FormatterSQLJContextV10.getProfileKey(
        loader,
        "com.ibm.datatools.dsoe.common.da.FormatterStaticSQLExecutorImplV10_SJProfile0");
  }
}
