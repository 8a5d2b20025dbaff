/*
 * Holds, in one lazily created instance, the key of the single profile used by the static SQL
 * executor. The key is obtained through the connection context's shared ProfileGroup, using the
 * loader for this class.
 */
package com.ibm.datatools.dsoe.common.da;

class WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys {
  private Object[] keys;
  private final sqlj.runtime.profile.Loader loader;
  
  public static Object getKey(int keyNum) throws java.sql.SQLException {
    synchronized(WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.class) {
      if(inst == null)
        inst = new WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys();
    }
    // keyNum must be 0, the only slot filled. A constructor that throws leaves inst null, so the
    // next call retries.
    return inst.keys[keyNum];
  }
  
  private static WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys inst = null;
  
  private WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys() throws java.sql.SQLException {
    loader = sqlj.runtime.RuntimeContext.getRuntime().getLoaderForClass(getClass());
    
    keys = new Object[1];
    keys[0] = WIACIESQLJContextV8cm.getProfileKey(loader,"com.ibm.datatools.dsoe.common.da.WIACIEStaticSQLExecutorImplV8cm_SJProfile0");
  }
}
