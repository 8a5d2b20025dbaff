package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;
import java.util.Properties;

/**
 * 
 * @zInternalAPI
 */
public interface TAMProcessor
{
	/**
	 * Async process a qualified workload and return a TAMInfo Object to caller if no exception caught. 
	 * The TAMInfo Object will be organized according to the workload and can be imported into object model afterwards.   
	 * @see com.ibm.datatools.dsoe.tam.common.TAMInfo
	 * 
	 * @param con -> the JDBC connection for database access
	 * @param workload -> the qualified workload
	 * @param properties -> properties specified by the calling application
	 * @param notifier -> used to notify status of async processing
	 * 
	 * @return the TAMInfo is processed in the background, when the processing is finished, 
	 * the Notifable object registered will be invoked
	 * @throws DSOEException 
	 */
	public TAMInfo asyncProcess(Connection con, Workload workload, Properties properties, Notifiable notifier) throws DSOEException;
	
	/**
	 * Synchorously process a qualified workload and return a TAMInfo Object to caller if no exception caught. 
	 * The TAMInfo Object will be organized according to the workload and can be imported into object model afterwards.   
	 * @see com.ibm.datatools.dsoe.tam.common.TAMInfo
	 * 
	 * @param con -> the JDBC connection for database access
	 * @param workload -> the qualified workload
	 * @param prop -> properties specified by the calling application
	 * 
	 * @return the TAMInfo is processed synchronously 
	 * @throws DSOEException 
	 */
	public TAMInfo process(Connection con, Workload workload, Properties prop) throws DSOEException;
}
