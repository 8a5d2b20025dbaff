/*
 * Formats a parsed SQL statement and attaches the result to the SQL object as a FormatInfoImpl,
 * either on the calling thread through process or on a worker ProcessorThread through
 * asyncProcess. Both paths reject a null SQL, resolve MERGEOPERATOR from the call's properties or
 * from the static default that initialize sets, and require a ParseInfo with COMPLETED status
 * already on the SQL. The synchronous path fills the format maps before it attaches the info. The
 * asynchronous path first attaches a STARTED info that holds the statement; the thread then fills
 * it in and reports COMPLETED, CANCELLED or FAILED to the Notifiable caller.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.exception.AddFormatInfoFailureException;
import com.ibm.datatools.dsoe.parse.zos.exception.ParseInfoNotCompleteException;
import com.ibm.datatools.dsoe.parse.zos.exception.ParseInfoNotFoundException;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatInfoImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;
import com.ibm.datatools.dsoe.parse.zos.impl.StatementImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Properties;

/**
 * Runs the SQL Formatter on a parsed SQL statement, either synchronously or in
 * a separate thread, and attaches the resulting FormatInfo to the SQL object.
 * The MERGEOPERATOR parameter (YES or NO) is validated before formatting; an
 * invalid value stops the process with an exception.
 */
public class Formatter implements Processor {
	private static String CLASS_NAME = Formatter.class.getName();
	/**
	 * Used when a call's properties have no MERGEOPERATOR. It is static, so a value set by
	 * initialize on any instance applies to every Formatter. It holds the text exactly as
	 * initialize received it, so it may be lower or mixed case.
	 */
	private static String defaultMergeOperator = "YES";

	/**
	 * Accepts YES or NO in any case and stores it as the new default, while an absent key leaves
	 * the default unchanged. The method returns true whenever it does not throw.
	 */
	public boolean initialize(Properties params) throws DSOEException {

		String METHOD_NAME = "initialize(Properties)";
		if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
			FormatTraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts to initialize Formatter of SQL Formatter");
		synchronized (this) {

			// Get the default MERGEOPERATOR setting from the initialization parameters
			try {
				String merge = params.getProperty("MERGEOPERATOR");
				if (merge != null) {
					if (!(merge.equalsIgnoreCase("YES") || merge
							.equalsIgnoreCase("NO"))) {
						String[] token = new String[2];
						token[0] = "Formatter";
						token[1] = "MERGEOPERATOR";
						if (FormatConst.isTraceEnabled())
							FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Formatter configuration error");
						throw new InvalidConfigurationException(null, new OSCMessage("16010801", token));
					}
					defaultMergeOperator = merge;
				}

			} catch (RuntimeException er) {
				// A RuntimeException from the block above, such as the NullPointerException from a
				// null params, is reported as the same MERGEOPERATOR configuration error.
				String[] token = new String[2];
				token[0] = "Formatter";
				token[1] = "MERGEOPERATOR";
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Formatter configuration error");
				throw new InvalidConfigurationException(null, new OSCMessage("16010801", token));
			}
		}
		if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
			FormatTraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Formatter is initialized successfully");
		return true;
	}

	/**
	 * Runs the whole format on the caller's thread and reports problems by throwing rather than
	 * notifying. On success the SQL holds a COMPLETED FormatInfoImpl.
	 */
	public void process(Connection con, SQL sql, Properties parameters) throws DSOEException {

		String METHOD_NAME = "public void process(Connection, sql, parameters) throws OSCException";

		if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
			FormatTraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
					"Starts to synchronously analyze SQL: " + ((sql == null) ? "" : sql.getText()));
		if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
			FormatTraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
					"Formatter Properties: " + ((parameters == null) ? "null" : parameters.toString()));

		// A null SQL is reported as an invalid configuration, with SQL as the second message
		// token.
		if (sql == null) {
			String[] token = new String[2];
			token[0] = "Formatter";
			token[1] = "SQL";
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Formatter configuration error");
			throw new InvalidConfigurationException(null, new OSCMessage("16010801", token));
		}

		/* analyze the parameters configuration for SQL */

		String par = (String) parameters.get("MERGEOPERATOR");
		// The per-call value overrides the default and, unlike in initialize, must be exactly YES
		// or NO. For example, yes throws 16010801, while an absent key takes the default.
		String mergeOperator;
		if (par == null)
			mergeOperator = defaultMergeOperator;
		else if (par.equals("YES") || par.equals("NO"))
			mergeOperator = par;
		else {
			String[] token = new String[2];
			token[0] = "Formatter";
			token[1] = "MERGEOPERATOR";
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Formatter configuration error");
			throw new InvalidConfigurationException(null, new OSCMessage("16010801", token));
		}
		// Works on a copy so the caller's Properties never gains or changes MERGEOPERATOR, and the
		// copy always carries the resolved value into formatModel.
		Properties newParm = (Properties) parameters.clone();
		newParm.setProperty("MERGEOPERATOR", mergeOperator);

		FormatInfoImpl formatInfo = (FormatInfoImpl) FormatObjectFactory.generate(com.ibm.datatools.dsoe.parse.zos.impl.FormatInfoImpl.class.getName());
		// The info starts as STARTED with a begin time and reaches COMPLETED only after
		// formatModel returns.
		formatInfo.setStatus(SQLInfoStatus.STARTED);
		formatInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));

		String sqlInfoType = ParseInfo.class.getName();
		// The ParseInfo is looked up by its class name. A missing entry, or one of another type,
		// goes to the else branch and throws ParseInfoNotFoundException.
		if ((sql != null) && (sql.getInfo(sqlInfoType) != null) && (sql.getInfo(sqlInfoType) instanceof ParseInfo)) {
			SQLInfo sqlInfo = sql.getInfo(sqlInfoType);
			ParseInfo parseInfo = (ParseInfo) sqlInfo;
			// Formatting needs the finished statement, so any status other than COMPLETED stops
			// here.
			if (parseInfo.getStatus() != SQLInfoStatus.COMPLETED) {
				if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
					FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "ParseInfo is not complete");
				throw new ParseInfoNotCompleteException(null, new OSCMessage("16010302"));
			}
			Statement stmt = parseInfo.getStatement();
			HashMap textHash = new HashMap();
			HashMap subqueryEndLineHash = new HashMap();
			HashMap clauseEndLineHash = new HashMap();
			HashMap typeHash = new HashMap();
			HashMap colStats = new HashMap();
			HashMap nameHash = new HashMap();
			HashMap viewName = new HashMap();
			((StatementImpl) stmt).formatModel(0, 0, textHash, null, subqueryEndLineHash, typeHash, nameHash,
					viewName, false, false, newParm, true, sql, con, false, false, null, QueryStage.PRETRANS, false,
					false, false, null, 0, clauseEndLineHash, true, colStats, null, null);
			formatInfo.setBeginTimeOfParseInfo(parseInfo.getBeginTime());
			formatInfo.setTextHash(textHash);
			formatInfo.setSubqueryEndLineHash(subqueryEndLineHash);
			formatInfo.setTypeHash(typeHash);
			formatInfo.setNameHash(nameHash);
			formatInfo.setStatus(SQLInfoStatus.COMPLETED);
			formatInfo.setHealthStatus(HealthStatus.GOOD);
			formatInfo.setEndTime(new Timestamp(System.currentTimeMillis()));

			// Evaluate the format list before the info is attached to the SQL
			formatInfo.getFormatList();
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "The formatInfo has been evaluated");

			// A false result from addInfo becomes AddFormatInfoFailureException, even though the
			// info has already been marked COMPLETED.
			if (!sql.addInfo(formatInfo)) {
				if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
					FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "Failed to add formatInfo to sql");
				throw new AddFormatInfoFailureException(null, new OSCMessage("16010102"));
			}
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logExit(CLASS_NAME, METHOD_NAME, "SQL: " + sql.getText() + "has been analyzed");

			return;
		} else {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "Null ParseInfo");
			throw new ParseInfoNotFoundException(null, new OSCMessage("16010402"));
		}

	}

	/**
	 * Worker that formats the statement stored in formatInfo and reports the outcome through
	 * caller. As an inner class, it names the enclosing Formatter as the notification sender.
	 */
	class ProcessorThread extends Thread {

		private final String CLASS_NAME = ProcessorThread.class.getName();

		Connection connection;
		SQL sql;
		Notifiable caller;
		FormatInfoImpl formatInfo = null;
		/**
		 * The copy that asyncProcess made, already holding the resolved MERGEOPERATOR; it is used
		 * as given and not copied again.
		 */
		Properties clonedInitialProperties;

		public ProcessorThread(Connection connection, SQL sql, Properties initialProperties, Notifiable caller,
				FormatInfoImpl formatInfo) {
			this.connection = connection;
			this.sql = sql;
			this.clonedInitialProperties = initialProperties;
			this.caller = caller;
			this.formatInfo = formatInfo;
		}

		/**
		 * If the process has been cancelled, update the formatInfo status and
		 * notify the caller
		 * 
		 * @return true if cancellation has been handled
		 */
		private boolean handleCancelingAction() {
			String METHOD_NAME = "private boolean handleCancelingAction()";

			// CANCELLED is set even when caller is null, so the outcome can still be read from the
			// info attached to the SQL.
			if (formatInfo.isCanceling()) {
				formatInfo.setStatus(SQLInfoStatus.CANCELLED);
				Notification notification = new Notification();
				notification.message = SQLInfoStatus.CANCELLED;
				notification.sender = Formatter.this;

				if (caller != null)
					caller.notify(notification);
				if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
					FormatTraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "The process was canceled.");
				return true;
			} else
				return false;
		}

		/**
		 * Checks for cancellation before reading the statement, before formatting and after it. It
		 * then stores the maps and marks the info COMPLETED and GOOD before notifying.
		 */
		public void run() {
			String METHOD_NAME = "public void run()";

			if (FormatConst.isTraceEnabled())
				FormatTraceLogger
						.traceEntry(CLASS_NAME, METHOD_NAME,
								"Began to processes the SQL object, and generates the formatInfo in a seperate thread.");

			try {

				if (handleCancelingAction())
					return;

				// This statement was copied from the ParseInfo by asyncProcess before this thread
				// started.
				Statement stmt = formatInfo.getStatement();
				HashMap textHash = new HashMap();
				HashMap subqueryEndLineHash = new HashMap();
				HashMap clauseEndLineHash = new HashMap();
				HashMap typeHash = new HashMap();
				HashMap colStatsHash = new HashMap();
				HashMap nameHash = new HashMap();
				HashMap viewName = new HashMap();
				// Unlike process, this formatModel call passes null where process passes
				// QueryStage.PRETRANS.
				if (handleCancelingAction())
					return;
				((StatementImpl) stmt).formatModel(0, 0, textHash, null, subqueryEndLineHash, typeHash, nameHash,
						viewName, 
						false,
						false,
						clonedInitialProperties, true, sql, connection, false, false, null,
						null, false, false, false, null, 0, clauseEndLineHash, true, colStatsHash, null, null);
				// Cancellation is observed only at these checks, so a cancel requested while
				// formatModel runs takes effect after it returns, and the new maps are then never
				// stored.
				if (handleCancelingAction())
					return;
				formatInfo.setTextHash(textHash);
				formatInfo.setSubqueryEndLineHash(subqueryEndLineHash);
				formatInfo.setTypeHash(typeHash);
				formatInfo.setNameHash(nameHash);
				formatInfo.setStatus(SQLInfoStatus.COMPLETED);
				formatInfo.setHealthStatus(HealthStatus.GOOD);
				formatInfo.setEndTime(new Timestamp(System.currentTimeMillis()));

				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "The formatInfo has been evaluated");

				Notification notification = new Notification();
				notification.message = SQLInfoStatus.COMPLETED;
				notification.sender = Formatter.this;
				// Without a caller, the outcome is visible only through the info's status.
				if (caller != null)
					caller.notify(notification);

			} catch (Exception er) {
				// Any Exception, including a ClassCastException from the StatementImpl cast, marks
				// the info FAILED and BAD and sends the wrapped exception as notification data.
				// Nothing is rethrown from run.
				if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
					FormatTraceLogger.logException(er, CLASS_NAME, METHOD_NAME,
							"Exception " + er.getMessage());

				formatInfo.setStatus(SQLInfoStatus.FAILED);
				formatInfo.setHealthStatus(HealthStatus.BAD);

				Notification notification = new Notification();
				notification.message = SQLInfoStatus.FAILED;
				notification.sender = Formatter.this;
				notification.data = new DSOEException(er, (OSCMessage) null);
				if (caller != null)
					caller.notify(notification);

			}
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Finished to processes the SQL object, and generates the formatInfo in a seperate thread.");

		}

	}

	/**
	 * Validates on the caller's thread and throws for bad input, then returns once the worker has
	 * started. Later results arrive only through caller.
	 */
	public void asyncProcess(Connection con, SQL sql, Properties parameters, Notifiable caller) throws DSOEException {

		String METHOD_NAME = "public void asyncProcess(...)";

		if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
			FormatTraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
					"Starts to asynchronously analyze SQL: " + ((sql == null) ? "" : sql.getText()));
		if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
			FormatTraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
					"Formatter Properties: " + ((parameters == null) ? "null" : parameters.toString()));

		if (sql == null) {
			String[] token = new String[2];
			token[0] = "Formatter";
			token[1] = "SQL";
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Formatter configuration error");
			throw new InvalidConfigurationException(null, new OSCMessage("16010801", token));
		}

		/* analyze the parameters configuration for SQL */

		Properties clonedInitialProperties;
		// Null parameters are allowed here and become an empty set, so the default MERGEOPERATOR
		// applies.
		if (parameters != null)
			clonedInitialProperties = (Properties) parameters.clone();
		else
			clonedInitialProperties = new Properties();

		// As in process, a given value must be exactly YES or NO, and the resolved value is
		// written into the copy.
		String par = (String) clonedInitialProperties.get("MERGEOPERATOR");
		if (par == null)
			par = defaultMergeOperator;
		else if (!(par.equals("YES") || par.equals("NO"))) {
			String[] token = new String[2];
			token[0] = "Formatter";
			token[1] = "MERGEOPERATOR";
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Formatter configuration error");
			throw new InvalidConfigurationException(null, new OSCMessage("16010801", token));
		}
		clonedInitialProperties.setProperty("MERGEOPERATOR", par);

		FormatInfoImpl formatInfo = (FormatInfoImpl) FormatObjectFactory.generate(FormatInfoImpl.class.getName());
		formatInfo.setStatus(SQLInfoStatus.STARTED);
		formatInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));

		String sqlInfoType = ParseInfo.class.getName();
		if ((sql != null) && (sql.getInfo(sqlInfoType) != null) && (sql.getInfo(sqlInfoType) instanceof ParseInfo)) {
			SQLInfo sqlInfo = sql.getInfo(sqlInfoType);
			ParseInfo parseInfo = (ParseInfo) sqlInfo;
			if (parseInfo.getStatus() != SQLInfoStatus.COMPLETED) {
				if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
					FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "ParseInfo is not complete");
				throw new ParseInfoNotCompleteException(null, new OSCMessage("16010302"));
			}
			formatInfo.setBeginTimeOfParseInfo(parseInfo.getBeginTime());
			// The statement is handed to the worker through the info rather than read again from
			// the SQL.
			formatInfo.setStatement(parseInfo.getStatement());

			// The info is attached in STARTED state before formatting begins. Anyone reading the
			// SQL's infos in the meantime sees an unfinished entry, which the worker later updates
			// on the same object.
			if (!sql.addInfo(formatInfo)) {
				if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
					FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "Failed to add formatInfo to sql");
				throw new AddFormatInfoFailureException(null, new OSCMessage("16010102"));
			}
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logExit(CLASS_NAME, METHOD_NAME, "SQL: " + sql.getText() + "has been analyzed");

		} else {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logError(CLASS_NAME, METHOD_NAME, "Null ExplainInfo");
			throw new ParseInfoNotFoundException(null, new OSCMessage("16010402"));
		}

		// The thread starts only after every check and addInfo have passed. If anything above
		// throws, no worker runs and caller is never notified.
		new ProcessorThread(con, sql, clonedInitialProperties, caller, formatInfo).start();
		if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
			FormatTraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "The processor thread is started.");
	}

}
