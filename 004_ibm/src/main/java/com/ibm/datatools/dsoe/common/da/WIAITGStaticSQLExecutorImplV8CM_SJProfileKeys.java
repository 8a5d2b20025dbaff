/*
 * Lazily builds one shared instance whose keys array holds a single profile key, fetched through
 * WIAITGV8CMSQLJContext.getProfileKey with a loader for this class; getKey returns entries of that
 * array by index.
 */
package com.ibm.datatools.dsoe.common.da;

class WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys {
  // keys
  private Object[] keys;

  // loader
  private final sqlj.runtime.profile.Loader loader
    = sqlj.runtime.RuntimeContext.getRuntime()
    .getLoaderForClass(getClass());

  // singleton instance
  private static WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys inst = null;

  // getKey() method
  public static Object getKey(int keyNum)
    throws java.sql.SQLException
  {
    // The lock lets only one thread create the instance; if the constructor throws, inst stays
    // null and the next call tries again.
    synchronized (WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.class) {
      if (null == inst) {
        inst = new WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys();
      }
    }
    // Only index 0 is filled, so any other keyNum throws ArrayIndexOutOfBoundsException.
    return inst.keys[keyNum];
  }

  // constructor
  private WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys()
    throws java.sql.SQLException
  {
    keys = new Object[1];
    keys[0] = WIAITGV8CMSQLJContext.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.WIAITGStaticSQLExecutorImplV8CM_SJProfile0");

  }

}
