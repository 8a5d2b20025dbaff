/*
 * Lazily creates one shared instance that loads, through the SQLJ runtime loader for this class,
 * the profile key of the V8cm executor's profile and hands it out by index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys {
  private Object[] keys;

  private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

  private static WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys inst = null;

  public static Object getKey(int keyNum) throws SQLException {
    synchronized (WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys.class) {
      if (inst == null) {
        inst = new WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys();
      }
    }
    // Only index 0 exists. If the constructor threw, inst stays null and the next call retries.
    return inst.keys[keyNum];
  }

  private WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys() throws SQLException {
    keys = new Object[1];
    keys[0] = (com.ibm.datatools.dsoe.common.da.WIAVICSQLJContextV8cm.getProfileKey(loader,
        "com.ibm.datatools.dsoe.common.da.WIAVICStaticSQLExecutorImplV8cm_SJProfile0"));
  }
}
