/*
 * Lazily builds one shared instance holding the SQLJ profile key for the static executor's
 * profile, loaded through the SQLJ runtime loader for this class. getKey creates that instance
 * under a class lock on its first call and then returns a key by index. Only index 0 exists.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WIARCAStaticSQLExecutorImplV8cm_SJProfileKeys {
    private Object[] keys;
    private final Loader loader;
    private  static WIARCAStaticSQLExecutorImplV8cm_SJProfileKeys inst = null;
    
    public static  Object getKey(int keyNum) throws SQLException {
        synchronized(WIARCAStaticSQLExecutorImplV8cm_SJProfileKeys.class) {
            if (inst == null)
                inst = new WIARCAStaticSQLExecutorImplV8cm_SJProfileKeys();
        }
        return(inst.keys[keyNum]);
    }

    private WIARCAStaticSQLExecutorImplV8cm_SJProfileKeys() throws SQLException {
        this.loader   = (RuntimeContext.getRuntime()).getLoaderForClass(this.getClass());

        keys       = new Object[1];
        keys[0] = WIARCASQLJContextV8cm.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.WIARCAStaticSQLExecutorImplV8cm_SJProfile0");
    }
}
