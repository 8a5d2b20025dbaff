package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

/**
 * Process-wide holder of the key for this executor's SQLJ profile. It is created lazily under the
 * class lock on the first getKey call.
 */
class WIACIRStaticSQLExecutorImplV8cm_SJProfileKeys
{
    private Object[] keys;

    private final Loader loader =
      RuntimeContext.getRuntime ().getLoaderForClass (getClass ());

    private static WIACIRStaticSQLExecutorImplV8cm_SJProfileKeys inst = null;

    public static Object getKey (int keyNum) throws SQLException
    {
      synchronized (WIACIRStaticSQLExecutorImplV8cm_SJProfileKeys.class) {
        if (inst == null) {
          inst = new WIACIRStaticSQLExecutorImplV8cm_SJProfileKeys ();
        }
      }

      // Only key 0 exists, so any other keyNum throws ArrayIndexOutOfBoundsException.
      return inst.keys [keyNum];
    }

    private WIACIRStaticSQLExecutorImplV8cm_SJProfileKeys () throws SQLException
    {
      keys = new Object[1];

      keys [0] =
        WIACIRSQLJContextV8cm.getProfileKey (loader,
          "com.ibm.datatools.dsoe.common.da.WIACIRStaticSQLExecutorImplV8cm_SJProfile0");
    }
}
