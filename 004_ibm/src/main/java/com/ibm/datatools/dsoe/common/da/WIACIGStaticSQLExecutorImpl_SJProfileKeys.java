/*
 * Lazily builds a single shared instance that loads the profile key for the executor's SQLJ
 * profile, using a loader obtained for this class, and then returns keys by index. Creation is
 * synchronized on the class, so concurrent first calls build only one instance.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WIACIGStaticSQLExecutorImpl_SJProfileKeys
{
  private Object keys[];
  private final Loader loader =
    RuntimeContext.getRuntime().getLoaderForClass(getClass());
  private static WIACIGStaticSQLExecutorImpl_SJProfileKeys inst = null;

  public static Object getKey (int num) throws SQLException
  {
    synchronized (WIACIGStaticSQLExecutorImpl_SJProfileKeys.class) {
      if (inst == null) inst = new WIACIGStaticSQLExecutorImpl_SJProfileKeys (); 
    }
 
    return inst.keys[num];
  }

  private WIACIGStaticSQLExecutorImpl_SJProfileKeys() throws SQLException
  {
    keys = new Object[1];
    keys[0] = WIACIGSQLJContext.getProfileKey(loader, 
      "com.ibm.datatools.dsoe.common.da.WIACIGStaticSQLExecutorImpl_SJProfile0");
  }
}
