package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

/**
 * A static SQL executor that also runs one numbered update for many rows in one batch: hostVars
 * holds the rows one after another, each as many values as hostVarTypes has types.
 */
public interface BatchStaticSQLExecutor extends StaticSQLExecutor
{
   void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
         throws ConnectionFailException, OSCSQLException;
}
