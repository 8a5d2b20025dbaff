/*
 * Lazily builds one shared holder for a single SQLJ profile key, resolved through this class's
 * runtime loader, and returns it by index.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WIACICStaticSQLExecutorImplV8CM_SJProfileKeys
{
  private Object[] keys;
  /**
   * Field initializers run before the constructor body, so loader is ready when the key is
   * resolved.
   */
  private final sqlj.runtime.profile.Loader loader = sqlj.runtime.RuntimeContext.getRuntime() .getLoaderForClass(getClass());
  private static WIACICStaticSQLExecutorImplV8CM_SJProfileKeys inst = null;
  public static Object getKey(int keyNum) throws java.sql.SQLException
  {
    synchronized (WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.class)
    {
      if (inst == null)
        inst = new WIACICStaticSQLExecutorImplV8CM_SJProfileKeys();
    }
    // Only index 0 is filled, so any other keyNum throws ArrayIndexOutOfBoundsException.
    return inst.keys[keyNum];
  }
  private WIACICStaticSQLExecutorImplV8CM_SJProfileKeys() throws java.sql.SQLException
  {    keys = new Object[1];
    keys[0] = WIACICV8CMSQLJContext.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.WIACICStaticSQLExecutorImplV8CM_SJProfile0");
  }
}
