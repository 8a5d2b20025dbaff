/*
 * Builds, on first request, a one-slot table holding the SQLJ profile key for this package's
 * executor profile, then returns keys from it by number.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WIARCAStaticSQLExecutorImpl_SJProfileKeys
{
  private Object[] keys;
  private final Loader loader =
    RuntimeContext.getRuntime().getLoaderForClass(getClass());
  private static WIARCAStaticSQLExecutorImpl_SJProfileKeys inst = null;

  public static Object getKey(int keyNum) throws java.sql.SQLException
  {
    // The lock makes concurrent first calls build only one instance; if the constructor throws,
    // inst stays null and the next call retries. Only keyNum 0 is valid.
    synchronized (WIARCAStaticSQLExecutorImpl_SJProfileKeys.class)
    {
      if (inst == null)
      {
        inst = new WIARCAStaticSQLExecutorImpl_SJProfileKeys();
      }
    }
    return inst.keys[keyNum];
  }

  private WIARCAStaticSQLExecutorImpl_SJProfileKeys()
    throws java.sql.SQLException
  {
    keys = new Object[1];

	keys[0] = WIARCASQLJContext.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.WIARCAStaticSQLExecutorImpl_SJProfile0");
 
  }
}
