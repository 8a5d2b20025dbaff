/*
 * Performs on its own thread the parse that Parser.asyncProcess starts, updating the ParseInfoImpl
 * that asyncProcess already attached to the SQL and reporting to the Notifiable caller. run
 * resolves connection info, checks for cancellation, builds the query model and loads catalog
 * information. It then checks for cancellation again and marks the info COMPLETED and GOOD. Each
 * path that returns sends one notification when a caller is given.
 */
package com.ibm.datatools.dsoe.parse.luw.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseErrorException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseFailureException;
import com.ibm.datatools.dsoe.parse.luw.util.ParseLUWUtilPlugin;
import com.ibm.datatools.dsoe.parse.luw.util.ParseTracer;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;

public class ProcessorThread extends Thread {

	private final String CLASS_NAME = ProcessorThread.class.getName();

	Connection connection;

	SQL sql;

	Notifiable caller;

	/**
	 * The same object asyncProcess attached to the SQL, so every status change made here is seen
	 * through the SQL.
	 */
	ParseInfoImpl parseInfo = null;

	/**
	 * Snapshot of the options taken by asyncProcess; run reads only POSTPARSE from it.
	 */
	Properties clonedInitialProperties;

	public ProcessorThread(Connection connection, SQL sql, Properties clonedInitialProperties,
			Notifiable caller, ParseInfoImpl parseInfo) {
		this.connection = connection;
		this.sql = sql;
		this.clonedInitialProperties = clonedInitialProperties;
		this.caller = caller;
		this.parseInfo = parseInfo;
	}

	/*
	 * Handle the cancel action when scanning the parseInfo
	 */

	private boolean handleCancelingAction() throws Exception {
		// Cancellation is cooperative: it takes effect only when parseInfo reports canceling at
		// one of run's two checks, before parsing and after catalog loading. The method sets
		// CANCELLED and notifies with CANCELLED, but leaves the health status and end time
		// unchanged.
		if (parseInfo.isCanceling()) {
			parseInfo.setStatus(SQLInfoStatus.CANCELLED);

			// notify the caller
			Notification notification = new Notification();
			notification.message = SQLInfoStatus.CANCELLED;
			notification.sender = this;
			if (caller != null)
				caller.notify(notification);

			if (ParseTracer.isTraceEnabled())
				ParseTracer.traceEntry(CLASS_NAME, "handleCancelingAction()");

			return true;
		}

		return false;
	}

	@Override
	public void run() {
		// Getting parse information
		String defaultSchema = parseInfo.getDefaultSchema();
		if (ParseTracer.isTraceEnabled())
			ParseTracer.traceEntry(CLASS_NAME, "run()", "Default schema is " + defaultSchema);

		// query statement
		String inputStmt = sql.getText();

		// Resolve the connection info
		ConnectionInfo connectionInfo = ConnectionFactory
				.getConnectionInfo(connection);
		// asyncProcess has already required a non-null connection. Connection info is resolved
		// before the first cancel check, so even a cancelled run sets it.
		parseInfo.setConnectionInfo(connectionInfo);

		SQLQueryParseResult parseResult = null;
        
		try {

			// handle cancelling action
			if (handleCancelingAction())
				return;

			// ModelHelper receives the default schema that commonProcess recorded in parseInfo.
			parseResult = ModelHelper.generateQueryModel(inputStmt,
					connectionInfo, defaultSchema, false);
		} catch (ParseErrorException er) {
			if (ParseTracer.isTraceEnabled())
				ParseTracer.traceException(er, CLASS_NAME, "run()",
						"Parse resultObject contains error");
			parseResult = null;
			parseInfo.setStatus(SQLInfoStatus.FAILED);
			parseInfo.setHealthStatus(HealthStatus.BAD);
			parseInfo.setEndTime(new Timestamp(System.currentTimeMillis()));

			// notify the caller
			Notification notification = new Notification();
			// Parse errors are sent with message COMPLETED and the exception in data, while
			// parseInfo says FAILED/BAD. A caller must check data or parseInfo, not the message
			// alone, to tell them from success.
			notification.message = SQLInfoStatus.COMPLETED;
			notification.sender = this;
			notification.data = er;
			if (caller != null)
				caller.notify(notification);

			return;
		} catch (ParseFailureException er) {
			parseResult = null;
			if (ParseTracer.isTraceEnabled())
				ParseTracer.traceException(er, CLASS_NAME, "run()", "DS SQL Query Parser failed");
			parseInfo.setStatus(SQLInfoStatus.FAILED);
			parseInfo.setHealthStatus(HealthStatus.BAD);
			parseInfo.setEndTime(new Timestamp(System.currentTimeMillis()));

			// notify the caller
			Notification notification = new Notification();
			notification.message = SQLInfoStatus.COMPLETED;
			notification.sender = this;
			notification.data = er;
			if (caller != null)
				caller.notify(notification);

			return;
		} catch (Exception e) {
			if (ParseTracer.isTraceEnabled())
				ParseTracer.traceException(e, CLASS_NAME, "run()", e.getMessage());
			ParseLUWUtilPlugin.writeLog(4, 0, e.getMessage(), e);
			parseResult = null;
			parseInfo.setStatus(SQLInfoStatus.FAILED);
			parseInfo.setHealthStatus(HealthStatus.BAD);
			parseInfo.setEndTime(new Timestamp(System.currentTimeMillis()));

			// notify the caller
			Notification notification = new Notification();
			// Any other exception, including one from the first cancel check, is logged and sent
			// with message FAILED.
			notification.message = SQLInfoStatus.FAILED;
			notification.sender = this;
			notification.data = e;
			if (caller != null)
				caller.notify(notification);

			return;
		}
		if (ParseTracer.isTraceEnabled()) {
			ParseTracer.traceInfo(CLASS_NAME, "run()", "Parse Result (LUW): "
					+ (parseResult == null ? "null" : parseResult.getQueryStatement().getSQL()));
		}

		// Catalog loading sits outside the try, so an exception here ends the thread without any
		// notification. It is skipped when POSTPARSE is NO.
		if (parseResult != null) {
			parseInfo.setParseResult(parseResult.getQueryStatement());

			// Any POSTPARSE value other than NO in any case, including an absent one, leads to
			// catalog loading.
			if (!"NO".equalsIgnoreCase(clonedInitialProperties.getProperty("POSTPARSE")))
				ModelHelper.loadAllTablesCatInfo(parseResult.getQueryStatement(), parseInfo.isRefreshDB());

		} else {
			parseInfo.setParseResult(null);
		}

		// ///////////////////////////////////////////////////
		// set information to parseInfo, and return
		// ///////////////////////////////////////////////////

		try {
			// handle cancelling action
			if (handleCancelingAction())
				return;

		} catch (Exception e) {
			// A failure in the second cancel check marks FAILED even though parsing and catalog
			// loading have finished; the parse result stays set.
			if (ParseTracer.isTraceEnabled())
				ParseTracer.traceException(e, CLASS_NAME, "run()", e.getMessage());
			parseInfo.setStatus(SQLInfoStatus.FAILED);
			parseInfo.setHealthStatus(HealthStatus.BAD);
			parseInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
			Notification notification = new Notification();
			notification.message = SQLInfoStatus.FAILED;
			notification.sender = this;
			notification.data = e;
			if (caller != null)
				caller.notify(notification);
			return;
		}

		// parse done
		parseInfo.setStatus(SQLInfoStatus.COMPLETED);
		parseInfo.setHealthStatus(HealthStatus.GOOD);
		parseInfo.setEndTime(new Timestamp(System.currentTimeMillis()));

		// ///////////////////////////////////////////////////
		// notify caller
		// ///////////////////////////////////////////////////
		if (ParseTracer.isTraceEnabled()) {
			ParseTracer.traceInfo(CLASS_NAME, "run()", "The parseInfo has been evaluated (LUW)");
		}

		Notification notification = new Notification();
		// Success sends COMPLETED with no data, which sets it apart from the parse-error
		// notifications that also carry COMPLETED.
		notification.message = SQLInfoStatus.COMPLETED;
		notification.sender = this;
		if (caller != null)

			caller.notify(notification);

		return;
	}
}
