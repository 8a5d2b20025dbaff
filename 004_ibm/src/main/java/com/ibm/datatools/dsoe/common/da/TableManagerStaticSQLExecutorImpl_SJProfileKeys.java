package com.ibm.datatools.dsoe.common.da;

/**
 * Holds the SQLJ profile keys of TableManagerStaticSQLExecutorImpl,
 * loaded lazily on first use.
 */
class TableManagerStaticSQLExecutorImpl_SJProfileKeys {
    /**
     * Returns the profile key at the given index, creating the shared
     * instance on first call.
     */
    public static Object getKey(int elementNumber)
      throws java.sql.SQLException
    {
        // Only creation is locked; the keys are read after this thread has passed the lock, so it
        // sees the finished instance.
        synchronized (TableManagerStaticSQLExecutorImpl_SJProfileKeys.class) {
            if (inst == null)
                inst = new TableManagerStaticSQLExecutorImpl_SJProfileKeys();
        } // end synchronized
        // Only index 0 exists; any other elementNumber throws ArrayIndexOutOfBoundsException.
        return inst.keys[elementNumber];
    }

    private Object[] keys;
    /**
     * Field initializers run before the constructor body, so loader is ready when keys[0] is
     * fetched with it.
     */
    private final sqlj.runtime.profile.Loader loader =
      sqlj.runtime.RuntimeContext.getRuntime().getLoaderForClass(getClass());
    private static TableManagerStaticSQLExecutorImpl_SJProfileKeys inst = null;

    private TableManagerStaticSQLExecutorImpl_SJProfileKeys()
      throws java.sql.SQLException
    {
        keys = new Object[1];
        keys[0] = SQLJContextTBManager.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl_SJProfile0");
    }
}
