package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.SQL;

import java.sql.Connection;
import java.util.Properties;

/**
 * Runs access-path analysis of one SQL statement, either blocking or reporting through a callback.
 */
public interface ITAProcessor {

	/**
	 * Analyzes the given SQL synchronously; it might take a long time to execute this method.
	 * 
	 * @param connection
	 *            the connection to the target database
	 * @param sql
	 *            the SQL to analyze
	 * @param parameters
	 *            processing parameters
	 * @throws DSOEException
	 **/
	public void process(Connection connection, SQL sql,Properties parameters)
			throws DSOEException ;

	
	/**
	 * Analyzes the given SQL asynchronously and reports back through the notifiable.
	 * 
	 * @param connection
	 *            the connection to the target database
	 * @param sql
	 *            the SQL to analyze
	 * @param parameters
	 *            processing parameters
	 * @param notifiable
	 *            the object notified of the result
	 * @throws DSOEException
	 **/
	public void asyncProcess(Connection connection, SQL sql, java.util.Properties parameters,
			Notifiable notifiable) throws DSOEException;
	
}
