package com.ibm.datatools.dsoe.apa.zos;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.SQL;

import java.sql.Connection;

/**
 * Generates analysis information from an SQL statement asynchronously <br>
 * 
 * This class is used to generate analysis information from SQL statement asynchronously, 
 * perform the generation in a separate thread and notify the caller through the generator
 * 
 *
 */
public class AccessPathZOSAnalyzerThread extends Thread
{	

	private AccessPathZOSAnalysisInfoGenerator generator;
	private Connection connection;
	private SQL sql;
	private Notifiable caller;
	
	/**
	 * The connection and caller are held until run finishes; the connection is used from this
	 * thread, not the one that created the object.
	 */
	public AccessPathZOSAnalyzerThread(AccessPathZOSAnalysisInfoGenerator generator, Connection conn, SQL sql, Notifiable caller)
	{
		this.generator = generator;
		this.connection = conn;
		this.sql = sql;
		this.caller = caller;
	}
	
	/**
	 * All results and failures reach the caller through the generator's notification; nothing is
	 * returned from the thread.
	 */
	public void run()
	{
		this.generator.generate(this.connection, this.sql, this.caller);
		// Drops the generator reference after one use, so calling run again would throw
		// NullPointerException.
		this.generator = null;
	}
}
