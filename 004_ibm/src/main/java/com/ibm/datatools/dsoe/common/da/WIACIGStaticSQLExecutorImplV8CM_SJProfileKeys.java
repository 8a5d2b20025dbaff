/*
 * Keeps one shared, lazily built instance whose constructor fetches a profile key through
 * WIACIGV8CMSQLJContext; getKey creates that instance under the class lock on first use, then
 * indexes its keys array.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WIACIGStaticSQLExecutorImplV8CM_SJProfileKeys
{
  private Object[] keys;

  /**
   * Field initializers run before the constructor body, so this loader is already set when the
   * constructor uses it.
   */
  private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(
      getClass());

  private static WIACIGStaticSQLExecutorImplV8CM_SJProfileKeys inst = null;

  public static Object getKey(int keyNum) throws SQLException
  {
    synchronized (WIACIGStaticSQLExecutorImplV8CM_SJProfileKeys.class)
    {
      // If construction throws SQLException, inst stays null and the next call retries.
      if (inst == null)
      {
        inst = new WIACIGStaticSQLExecutorImplV8CM_SJProfileKeys();
      }
    }
    // Only slot 0 is filled, so any other keyNum throws ArrayIndexOutOfBoundsException.
    return inst.keys[keyNum];
  }

  private WIACIGStaticSQLExecutorImplV8CM_SJProfileKeys() throws SQLException
  {
    this.keys = new Object[1];

    this.keys[0] = WIACIGV8CMSQLJContext
        .getProfileKey(
            this.loader,
            "com.ibm.datatools.dsoe.common.da.WIACIGStaticSQLExecutorImplV8CM_SJProfile0");
  }
}
