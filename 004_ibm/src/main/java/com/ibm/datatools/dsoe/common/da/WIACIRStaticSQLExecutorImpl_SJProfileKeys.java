package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

/**
 * Process-wide holder of the key for the WIACIRStaticSQLExecutorImpl profile. It is created lazily
 * under the class lock on the first getKey call.
 */
class WIACIRStaticSQLExecutorImpl_SJProfileKeys
{
    private Object[] keys;

    private final Loader loader =
      RuntimeContext.getRuntime ().getLoaderForClass (getClass ());

    private static WIACIRStaticSQLExecutorImpl_SJProfileKeys inst = null;

    public static Object getKey (int keyNum) throws SQLException
    {
      synchronized (WIACIRStaticSQLExecutorImpl_SJProfileKeys.class) {
        if (inst == null) {
          inst = new WIACIRStaticSQLExecutorImpl_SJProfileKeys ();
        }
      }

      // Only key 0 exists, so any other keyNum throws ArrayIndexOutOfBoundsException.
      return inst.keys [keyNum];
    }

    private WIACIRStaticSQLExecutorImpl_SJProfileKeys () throws SQLException
    {
      keys = new Object[1];

      keys [0] =
        WIACIRSQLJContext.getProfileKey (loader,
          "com.ibm.datatools.dsoe.common.da.WIACIRStaticSQLExecutorImpl_SJProfile0");
    }
}
