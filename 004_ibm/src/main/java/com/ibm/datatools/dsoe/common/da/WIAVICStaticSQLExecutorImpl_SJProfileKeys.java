/*
 * Builds one shared holder of SQLJ profile keys on first use and serves the keys by number.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WIAVICStaticSQLExecutorImpl_SJProfileKeys {
    private Object[] keys;

    private final Loader loader = RuntimeContext.getRuntime()
            .getLoaderForClass(this.getClass());

    // singleton instance
    private static WIAVICStaticSQLExecutorImpl_SJProfileKeys inst = null;

    /**
     * If the constructor throws, inst stays null and the next call tries again.
     */
    public static Object getKey(int keyNum) throws SQLException {
        synchronized (WIAVICStaticSQLExecutorImpl_SJProfileKeys.class) {
            if (inst == null)
                inst = new WIAVICStaticSQLExecutorImpl_SJProfileKeys();
        }

        // Get the requested key from the keys array
        return inst.keys[keyNum];
    }

    private WIAVICStaticSQLExecutorImpl_SJProfileKeys() throws SQLException {
        keys = new Object[1];

        // The loader field is already set before this body runs. The name resolves to the
        // SJProfile0 profile, the only key, so getKey accepts only 0.
        keys[0] = WIAVICSQLJContext.getProfileKey(loader,
                "com.ibm.datatools.dsoe.common.da.WIAVICStaticSQLExecutorImpl_SJProfile" + 0);
    }
}
