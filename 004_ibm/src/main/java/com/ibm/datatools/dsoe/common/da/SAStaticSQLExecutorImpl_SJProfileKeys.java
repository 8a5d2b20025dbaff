/*
 * Hands SQLJ profile keys to the static executor: the first getKey call builds one shared instance
 * under a class lock, loading key 0 through this class's runtime loader; only keyNum 0 exists.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * This class load the profile of static SQL generated from SQLJ translator.
 */
class SAStaticSQLExecutorImpl_SJProfileKeys
{
  private Object[] keys;

  private final sqlj.runtime.profile.Loader loader = sqlj.runtime.RuntimeContext.getRuntime()
      .getLoaderForClass(getClass());

  private static SAStaticSQLExecutorImpl_SJProfileKeys inst = null;

  public static Object getKey(int keyNum) throws java.sql.SQLException
  {
    synchronized (SAStaticSQLExecutorImpl_SJProfileKeys.class)
    {
      // If the constructor throws SQLException, inst stays null and the next call tries again.
      if (inst == null)
        inst = new SAStaticSQLExecutorImpl_SJProfileKeys();
    }
    return inst.keys[keyNum];
  }

  private SAStaticSQLExecutorImpl_SJProfileKeys() throws java.sql.SQLException
  {
    keys = new Object[1];
    keys[0] = SASQLJContext.getProfileKey(loader,
        "com.ibm.datatools.dsoe.common.da.SAStaticSQLExecutorImpl_SJProfile0"); // 0
  }
}
