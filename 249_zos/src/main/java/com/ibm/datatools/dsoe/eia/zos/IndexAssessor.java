/*
 * Acts as the index assessment processor: initialize stores base parameters in a static field, so
 * one call sets them for every instance of the class. Each process or asyncProcess call clones
 * those base parameters, merges the per-call properties into the copy, and hands the copy to an
 * IndexAssessorThread. Calling initialize first is optional; without it, each call starts from a
 * new EIAParameters. The synchronized methods lock only the instance, not the static field.
 */
package com.ibm.datatools.dsoe.eia.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.eia.zos.impl.EIAParameters;
import com.ibm.datatools.dsoe.eia.zos.impl.IndexAssessorThread;
import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;

import java.sql.Connection;
import java.util.Properties;

/**
 * The Index analysis facade class.
 *
 */
public class IndexAssessor implements Processor{
	
	private static final String className = IndexAssessor.class.getName();
	
	private static EIAParameters parameters;
	
	/**
	 * process creates this on first use and reuses it afterwards; asyncProcess replaces it with a
	 * new thread on every call.
	 */
	private IndexAssessorThread eiaThread;
	
	
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.input.Processor#initialize(java.util.Properties)
	 */
	public synchronized boolean initialize(Properties properties)
			throws InvalidConfigurationException {
		String methodName = "initialize(Properties properties)";
		if (EIALogTracer.isTraceEnabled()||EIALogTracer.isLogEnabled()) 
			EIALogTracer.entryLogTrace(className, methodName, "Starts to Inialize the parameters.");
		
		// Replaces any earlier parameters. This method returns true on every path that does not
		// throw.
		parameters = EIAParameters.initialize(properties);
		
		if (EIALogTracer.isTraceEnabled()||EIALogTracer.isLogEnabled()) 
			EIALogTracer.exitLogTrace(className, methodName, "Finishes to Inialize the parameters.");
		
		return true;
	}
	

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.input.Processor#process(java.sql.Connection, com.ibm.datatools.dsoe.common.input.SQL, java.util.Properties)
	 */
	public synchronized void process(Connection conn, SQL sql, Properties properties)
			throws DSOEException {
		String methodName = "process(Connection connection, SQL sql, Properties parameters)";
		if (EIALogTracer.isTraceEnabled()||EIALogTracer.isLogEnabled()) 
			EIALogTracer.entryLogTrace(className, methodName, "Starts to process the SQL object.");
		
		// Created lazily, so consecutive synchronous calls share one IndexAssessorThread.
		if(eiaThread == null)
			eiaThread = new IndexAssessorThread();
		
		EIAParameters newParas;
		
		if(parameters != null){
			try {
				// Cloning keeps the merged per-call properties out of the shared base parameters,
				// so the next call starts again from the values set by initialize.
				newParas = (EIAParameters)parameters.clone();
				newParas.merge(properties);
			} catch (CloneNotSupportedException e) {
				if (EIALogTracer.isTraceEnabled()||EIALogTracer.isLogEnabled()) 
					EIALogTracer.exceptionLogTrace(e, className, methodName, "Failed to clone Index Assessor Parameters.");
				// Clone failure is wrapped so callers only ever see the declared DSOEException.
				throw new DSOEException(e);				
			}
		}
		else{
			// No initialize call yet: defaults from a new EIAParameters plus this call's
			// properties.
			newParas = new EIAParameters();
			newParas.merge(properties);
		}		
		
		
		eiaThread.process(conn, sql, newParas);		
		if (EIALogTracer.isTraceEnabled()||EIALogTracer.isLogEnabled()) 
			EIALogTracer.exitLogTrace(className, methodName, "Finishes to process the SQL object.");
	}

	/**
	 * Asynchronous operation
	 */
	public synchronized void asyncProcess(Connection con, SQL sql,
			Properties properties, Notifiable nf) throws DSOEException {
		String methodName = "asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)";
		if (EIALogTracer.isTraceEnabled()||EIALogTracer.isLogEnabled()) 
			EIALogTracer.entryLogTrace(className, methodName, "Starts to process the SQL object by asynchronous method.");
		
		// Always a new thread, so an earlier asynchronous run keeps its own thread object while
		// this field now points at the new one.
		eiaThread = new IndexAssessorThread();	
		EIAParameters newParas;		
		
		if(parameters != null){ 			
			try {
				newParas = (EIAParameters)parameters.clone();
                newParas.merge(properties);
			} catch (CloneNotSupportedException e) {
				if (EIALogTracer.isTraceEnabled() || EIALogTracer.isLogEnabled())
					EIALogTracer.exceptionLogTrace(e, className, methodName, "Failed to clone EIAParameters.");
				throw new DSOEException(e);				
			}	
		}
		else{
			newParas = new EIAParameters();
			newParas.merge(properties);
		}		
		
		// The caller's Notifiable is passed straight to the thread; nothing in this class calls
		// it.
		eiaThread.asyncProcess(con, sql, newParas, nf);		
		if (EIALogTracer.isTraceEnabled()||EIALogTracer.isLogEnabled()) 
			EIALogTracer.exitLogTrace(className, methodName, "Returned, another thread is processing the SQL object.");
	}
	
}
