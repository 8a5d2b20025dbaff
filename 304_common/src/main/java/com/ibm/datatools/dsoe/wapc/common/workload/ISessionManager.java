package com.ibm.datatools.dsoe.wapc.common.workload;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;

/**
 * Database access for the common session data shared by all session types.
 */
public interface ISessionManager {

	/**
	 * Get status of the specified session from database
	 * 
	 * @param executor
	 * @param sessionID
	 * @return Session Status DTO object
	 * @throws com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException
	 * @throws com.ibm.datatools.dsoe.common.da.exception.OSCSQLException
	 */
	SessionStatusDTO getCommonSessionStatus(DynamicSQLExecutor executor,
			int sessionID) throws ConnectionFailException, OSCSQLException;
	/**
	 * Create common session table
	 * 
	 * @param conn
	 * @param session session object to store common session info
	 * @throws com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException
	 * @throws com.ibm.datatools.dsoe.common.da.exception.OSCSQLException
	 */
	public AbstractSession createCommonSession(Connection conn, AbstractSession session)throws ConnectionFailException, OSCSQLException ;

}
