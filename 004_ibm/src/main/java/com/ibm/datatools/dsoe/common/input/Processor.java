package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.sql.Connection;
import java.util.Properties;

/**
 * A Processor prepares the input SQL statements before they are analyzed.
 * <p>
 * It is initialized by {@link Processor#initialize(Properties)} and then executed using its
 * {@link #process(Connection, SQL, Properties)} or {@link #asyncProcess(Connection, SQL, Properties, Notifiable)} method.
 */
public interface Processor
{

	/**
	 * Initialize this processor following the specified properties.
	 * 
	 * @param prop
	 *            the configuration properties.
	 * @return true if the processor is initialized successfully, or false otherwise.
	 * @throws DSOEException
	 */
	public boolean initialize(Properties prop) throws DSOEException;

	/**
	 * Process the specified SQL.
	 * 
	 * @param conn
	 *            the connection to the database for processing the SQL.
	 * @param input
	 *            the input SQL.
	 * @param prop
	 *            the runtime properties.
	 * @throws DSOEException
	 */
	public void process(Connection conn, SQL input, Properties prop) throws DSOEException;

	/**
	 * Process the specified SQL asynchronously.
	 * 
	 * @param conn
	 *            the connection to the database for processing the SQL.
	 * @param input
	 *            the input SQL.
	 * @param prop
	 *            the runtime properties.
	 * @param notifiable
	 *            callback for notification.
	 * @throws DSOEException
	 */
	public void asyncProcess(Connection conn, SQL input, Properties prop, Notifiable notifiable) throws DSOEException;

}
