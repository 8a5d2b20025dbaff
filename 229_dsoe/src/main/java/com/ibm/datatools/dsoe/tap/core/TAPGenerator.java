package com.ibm.datatools.dsoe.tap.core;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.tap.core.internal.TAPAdapter;
import com.ibm.datatools.dsoe.tap.core.util.TAPLogTracer;

import java.sql.Connection;
import java.util.Properties;

/**
 * Main interface to access the features provided by TAP component, to generate TAPInfo for
 * SQL/XQuery.
 * This class implements interface <code>Processor</code>.
 * @see com.ibm.datatools.dsoe.common.input.Processor
 */
public class TAPGenerator implements Processor {
	
	/**
	 * Used as the class name in every trace entry and exit written by this class.
	 */
	private static String className = TAPGenerator.class.getName();

	/**
	 * Created lazily on first use and then reused for later calls, so it stays bound to the
	 * connection passed first.
	 */
	private TAPAdapter tapThread;

	/**
	 * Ignores the properties and always returns true; only an exit trace is written when tracing
	 * is on.
	 */
	public boolean initialize(Properties properties) throws DSOEException
	  {
        String methodName = "initialize(Properties properties) of TAPGenerator";
	    if(TAPLogTracer.isTraceEnabled())
	    {
            TAPLogTracer.exitTraceOnly(className,methodName,"Finishes to Inialize the parameters for the TAPGenerator.");
	    } 
	    return true;
	  }

	/**
	 * Generate TAPInfo for source or target SQL/XQuery statement. If there is
	 * steering in SQL object with type of STATEMENTS_CACHE or TABLE, a TAPInfo for target
	 * SQL/XQuery will be also generated.
	 * <p> Storing the generated TAPInfo in the <code>TAPInfo</code> object contained by the input SQL object.
	 * 
	 * @param connection You should control the connection handle, the processor would not close it
	 * @param sql The input SQL object contains the SQL/XQuery to tap, and will store the generated TAPInfo
	 * @param parameters The parameter for future use
	 * @throws DSOEException
	 * @see SQL
	 * @see Connection
	 * @see Properties
	 * {@inheritDoc}
	 */
	public void process(Connection connection, SQL sql, Properties parameters)
			throws DSOEException {
		String methodName = "process(Connection connection, SQL sql, Properties parameters, Notifiable caller)";
		if (TAPLogTracer.isTraceEnabled()) {
			TAPLogTracer.entryTraceOnly(className, methodName, "Starts to generate tapInfo by process method. ProductVersion=2011-1Q");

		}
		// Later calls reuse the existing adapter even when a different connection is passed; that
		// connection is still handed to process on each call.
		if (this.tapThread == null) {
			tapThread = new TAPAdapter(connection);
		}
		// The caller's parameters are not forwarded; null is passed instead.
		tapThread.process(connection, sql, null);
		if (TAPLogTracer.isTraceEnabled()) {
			TAPLogTracer.exitLogTrace(className, methodName, "Finishes to generate tapInfo by process method");
		}
	}

	/**
	 * Generate TAPInfo for source or target SQL/XQuery statement. This method is designed for
	 * supporting asynchronous use case. If there is  steering in SQL object with type of STATEMENTS_CACHE
	 * or TABLE, a TAPInfo for target SQL/XQuery will be also generated.
	 * <p> Storing the generated TAPInfo in the <code>TAPInfo</code> object contained by the input SQL object.
	 * 
	 * @param connection You should control the connection handle, the processor would not close it
	 * @param sql The input SQL object contains the SQL/XQuery to tap, and will store the generated TAPInfo
	 * @param parameters The parameter for future use
	 * @throws DSOEException in any abnormal case
	 *  {@inheritDoc}
	 */
	public void asyncProcess(Connection connection, SQL sql, Properties parameters,
			Notifiable caller) throws DSOEException {
		String methodName = "asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)";
		if (TAPLogTracer.isTraceEnabled()) {
			TAPLogTracer.entryTraceOnly(className, methodName, "Starts to generate tapInfo by asynchronous method. ProductVersion=2011-1Q");

		}

		// Shares the adapter with process, so synchronous and asynchronous calls on one generator
		// go through the same instance.
		if (this.tapThread == null) {
			tapThread = new TAPAdapter(connection);
		}
		// The caller's parameters are dropped here too, and only the caller is passed on to
		// receive notification.
		tapThread.asyncProcess(connection, sql, null, caller);
		if (TAPLogTracer.isTraceEnabled()) {
			TAPLogTracer.exitLogTrace(className, methodName, "Finishes to generate tapInfo by asyncProcess method");
		}

	}

}
