/*
 * Resolves the SQLJ profile key of the package manager's static statements through
 * SQLJContextPkgManagerV11 and hands it out by number; the one instance holding it is created
 * lazily under the class lock.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class PackageManagerStaticSQLExecutorImplV11_SJProfileKeys
{
    public static Object getKey(int keyNum)
        throws SQLException
    {
        synchronized (PackageManagerStaticSQLExecutorImplV11_SJProfileKeys.class)
        {
            if (inst == null)
                inst = new PackageManagerStaticSQLExecutorImplV11_SJProfileKeys();
        }
        // Only key 0 exists, and any other number throws ArrayIndexOutOfBoundsException. If the
        // constructor threw SQLException, inst stays null and the next call retries.
        return inst.keys[keyNum];
    }

    private PackageManagerStaticSQLExecutorImplV11_SJProfileKeys()
        throws SQLException
    {
        loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());
        keys = new Object[1];
        int i = 0;
        keys[i] = (Object)SQLJContextPkgManagerV11.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.PackageManagerStaticSQLExecutorImplV11_SJProfile" + i);
    }

    private Object keys[];
    private final Loader loader;
    private static PackageManagerStaticSQLExecutorImplV11_SJProfileKeys inst = null;
}
