package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.SQLException;

/**
 * Adds batch updates to DynamicSQLExecutor; the returned array holds the update counts of the
 * batch.
 */
public interface BatchDynamicSQLExecutor extends DynamicSQLExecutor
{

	/**
	 * Execute batch of update statement
	 * 
	 * @param parameterTypes
	 * @param parameters
	 * @return update row count
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException 
	 */
	public int[] executeBatchUpdate(ParaType[] parameterTypes, Object[] parameters)
			throws ConnectionFailException, OSCSQLException, SQLException;

	
}
