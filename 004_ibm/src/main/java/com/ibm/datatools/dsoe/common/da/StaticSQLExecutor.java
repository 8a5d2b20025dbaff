package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.ResultSet;

/**
 * Runs SQL chosen by numeric statement ID rather than by text. Each host variable array travels
 * with a ParaType array that describes it.
 */
public interface StaticSQLExecutor extends SQLExecutor
{
	
	/**
	 * Get the SQL statement associated with the given statement ID
	 * 
	 * @param nStatementID
	 * @return the SQL statement
	 */
	String getSQLStatement(int nStatementID);
	
	/**
	 * Execute SELECT statement
	 * 
	 * @param nStatementID
	 * @param pType
	 * @param hostVars
	 * @return ResultSet
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	ResultSet executeQuery(int nStatementID, ParaType[] pType, Object[] hostVars) throws ConnectionFailException, OSCSQLException;
	
	/**
	 * Execute INSERT, UPDATE, DELETE
	 * 
	 * @param nStatementID
	 * @param pType
	 * @param hostVars
	 * @return int rows affected
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public int executeUpdate(int nStatementID, ParaType[] pType, Object[] hostVars) throws ConnectionFailException, OSCSQLException;
	
	/**
	 * Execute STORED PROCEDURE with input and output parameters
	 * 
	 * @param nStatementID
	 * @param pInParaType
	 * @param inValues
	 * @param pOutParaType
	 * @param hostVars
	 * @return ResultSet
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public ResultSet executeStroredProcedure(int nStatementID, ParaType[] pInParaType, Object[] inValues, ParaType[] pOutParaType, Object[] hostVars) throws ConnectionFailException, OSCSQLException;
	
	/**
	 * Get next ResultSet for the stored procedure with more than one ResultSet object
	 * 
	 * @return ResultSet
	 * @throws OSCSQLException
	 */
	ResultSet getNextResultSet() throws OSCSQLException;
}
