/*
 * Lazily builds one shared instance that resolves a single profile key through the class's loader,
 * then hands keys out by index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class InputSQLStaticSQLExecutorImpl_SJProfileKeys
{
  private Object[] keys;
  private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());
  private static InputSQLStaticSQLExecutorImpl_SJProfileKeys inst = null;
  
  
  public static Object getKey(int keyNum) throws SQLException
  {
    synchronized(InputSQLStaticSQLExecutorImpl_SJProfileKeys.class)
    {
      if(inst == null)
        inst = new InputSQLStaticSQLExecutorImpl_SJProfileKeys();
    }
    
    // Only keyNum 0 exists; if the constructor threw, inst stays null and the next call tries
    // again.
    return inst.keys[keyNum];
  }
  
  private InputSQLStaticSQLExecutorImpl_SJProfileKeys() throws SQLException
  {
    keys = new Object[1];
    keys[0] = SQLJContextInputSQL.getProfileKey(loader, "com.ibm.datatools.dsoe.common.da.InputSQLStaticSQLExecutorImpl_SJProfile0");
  }
}
