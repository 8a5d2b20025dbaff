/*
 * Lazily creates one shared holder that asks WIACIESQLJContext for the key of a single named
 * profile; getKey hands back keys by index, and only index 0 is filled.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WIACIEStaticSQLExecutorImpl_SJProfileKeys
{
  private Object[] keys;
  /**
   * Initialized before the constructor body runs, so the loader is ready when keys[0] is fetched.
   */
  private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

  public static Object getKey(int which) throws SQLException {
    synchronized (WIACIEStaticSQLExecutorImpl_SJProfileKeys.class) {
      if (inst == null) {
        inst = new WIACIEStaticSQLExecutorImpl_SJProfileKeys();
      }
    }
    return inst.keys[which];
  }

  private WIACIEStaticSQLExecutorImpl_SJProfileKeys() throws SQLException {
    keys = new Object[1];

    keys[0] = WIACIESQLJContext.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.WIACIEStaticSQLExecutorImpl_SJProfile0");
  }

  private static WIACIEStaticSQLExecutorImpl_SJProfileKeys inst = null;
}
