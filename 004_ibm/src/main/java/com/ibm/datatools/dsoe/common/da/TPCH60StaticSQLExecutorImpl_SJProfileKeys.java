package com.ibm.datatools.dsoe.common.da;

/**
 * Holds the SQLJ profile keys of TPCH60StaticSQLExecutorImpl,
 * loaded lazily on first use.
 */
class TPCH60StaticSQLExecutorImpl_SJProfileKeys {
    /**
     * Returns the profile key at the given index, creating the shared
     * instance on first call.
     */
    public static Object getKey(int elementNumber)
      throws java.sql.SQLException
    {
        // Only creation is locked; if the constructor throws, inst stays null and the next call
        // retries the load.
        synchronized (TPCH60StaticSQLExecutorImpl_SJProfileKeys.class) {
            if (inst == null)
                inst = new TPCH60StaticSQLExecutorImpl_SJProfileKeys();
        } // end synchronized
        // keys has one entry, so any elementNumber other than 0 throws
        // ArrayIndexOutOfBoundsException.
        return inst.keys[elementNumber];
    }

    private Object[] keys;
    private final sqlj.runtime.profile.Loader loader =
      sqlj.runtime.RuntimeContext.getRuntime().getLoaderForClass(getClass());
    private static TPCH60StaticSQLExecutorImpl_SJProfileKeys inst = null;

    private TPCH60StaticSQLExecutorImpl_SJProfileKeys()
      throws java.sql.SQLException
    {
        keys = new Object[1];
        keys[0] = TPCH60SQLJContext.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.TPCH60StaticSQLExecutorImpl_SJProfile0");
    }
}
