/*
 * Lazily builds one shared instance whose single key is looked up from WTAASQLJContext by profile
 * name, then hands out keys by index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class WTAAStaticSQLExecutorImpl_SJProfileKeys
{
    private Object[] keys;
    /**
     * Field initializers run before the constructor body, so the loader is ready when the key is
     * resolved.
     */
    private final Loader loader
        = RuntimeContext.getRuntime().getLoaderForClass(getClass());

    private static WTAAStaticSQLExecutorImpl_SJProfileKeys inst = null;
 
    public static Object getKey(int keyNum)
        throws SQLException
    {
        synchronized(WTAAStaticSQLExecutorImpl_SJProfileKeys.class)
        {
            if (inst == null)
            {
                inst = new WTAAStaticSQLExecutorImpl_SJProfileKeys();
            }
        }
        // Only index 0 exists, and any other keyNum throws ArrayIndexOutOfBoundsException; if
        // construction threw, inst stays null and the next call retries.
        return inst.keys[keyNum];
    }
    
    private WTAAStaticSQLExecutorImpl_SJProfileKeys()
        throws SQLException
    {
        keys = new Object[1];
        keys[0] = WTAASQLJContext.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.WTAAStaticSQLExecutorImpl_SJProfile0");
    }
}
