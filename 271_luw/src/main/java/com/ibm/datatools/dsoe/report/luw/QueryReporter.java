/*
 * Builds a query report (lists of table and predicate report entries) from the completed
 * ExplainInfo attached to a SQL object. The report is built either synchronously by process or on
 * a worker thread started by asyncProcess. initialize must run first to set static YES/NO
 * defaults, which per-call Properties may override. rawProcess is shared by both paths: it
 * resolves the two options into instance fields and then runs the table generator before the
 * predicate generator. On the async path, a cancel check comes before each generator, and the
 * Notifiable caller is told COMPLETED, CANCELLED or FAILED.
 */
package com.ibm.datatools.dsoe.report.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.report.common.exception.PredicateReportException;
import com.ibm.datatools.dsoe.report.common.exception.QueryReportException;
import com.ibm.datatools.dsoe.report.common.exception.TableReportException;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;

/**
 * This is an implementation class of the Processor interface for doing the QueryReport work.
 */

public class QueryReporter implements Processor
{
	/**
	 * Used as the class tag in every trace call; getClass() yields the runtime class, so a
	 * subclass logs under its own name.
	 */
	private final String className = getClass().getName();

	/**
	 * Per-call flag written by rawProcess from the call's parameters, or from the static default
	 * when the option is absent; it is written and read only inside the synchronized rawProcess.
	 */
	private boolean showPredicateReport;

	private boolean showTableReport;

	/**
	 * Static, so shared by every QueryReporter instance; set only by initialize, and it stays
	 * false until initialize succeeds.
	 */
	private static boolean defaultShowTableReport;

	private static boolean defaultShowPredicateReport;

	/** 
	 * the default constructor  
	 */
	public QueryReporter()
	{

	}

	/**
	 * Initialize the Query Report Properties.
	 * @param properties - the Properties object that contains the QUERY_REPORT options.
	 * @return true, if initialization is successful
	 * @throws DSOEException 
	 */
	public boolean initialize(Properties properties) throws DSOEException
	{
		String methodName = "initialize";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// Locks this instance while both defaults are validated and assigned.
		synchronized (this)
		{
			// Each option must be present and, after trimming, exactly "YES" or "NO",
			// case-sensitive; a missing option or a value such as " yes " (trimmed to "yes")
			// throws InvalidConfigurationException.
			if (properties.getProperty("QUERY_SHOW_TABLE_REPORT") == null)
			{
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,
							methodName, "The default options SHOW_TABLE_REPORT is invalid.");
				OSCMessage mess = new OSCMessage("18010104");
				throw new InvalidConfigurationException(null, mess);
			}
			else if (properties.getProperty("QUERY_SHOW_TABLE_REPORT").trim().equals("YES"))
			{
				defaultShowTableReport = true;
			}
			else if (properties.getProperty("QUERY_SHOW_TABLE_REPORT").trim().equals("NO"))
			{
				defaultShowTableReport = false;
			}
			else
			{
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,
							methodName, "The default options SHOW_TABLE_REPORT is invalid.");
				OSCMessage mess = new OSCMessage("18010104");
				throw new InvalidConfigurationException(null, mess);
			}
			// The table default is already assigned at this point, so a bad predicate option
			// throws after the table default has changed.
			if (properties.getProperty("QUERY_SHOW_PREDICATE_REPORT") == null)
			{
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,
							methodName,
							"The default options SHOW_PREDICATE_REPORT is invalid.");
				OSCMessage mess = new OSCMessage("18010103");
				throw new InvalidConfigurationException(null, mess);
			}
			else if (properties.getProperty("QUERY_SHOW_PREDICATE_REPORT").trim().equals("YES"))
			{
				defaultShowPredicateReport = true;
			}
			else if (properties.getProperty("QUERY_SHOW_PREDICATE_REPORT").trim().equals("NO"))
			{
				defaultShowPredicateReport = false;
			}
			else
			{
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,
							methodName,
							"The default options SHOW_PREDICATE_REPORT is invalid.");
				OSCMessage mess = new OSCMessage("18010103");
				throw new InvalidConfigurationException(null, mess);
			}
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		// Every failure path above throws, so this method never returns false.
		return true;
	}

	/**
	 * Do QueryReport process.
	 * This process builds the table and predicate reports from the ExplainInfo of the SQL object and adds them to the SQL object as a QueryReport info. 
	 * @param connection: the database connection.
	 * @param sql: the SQL object that has a ExplainInfo.
	 * @param parameters: the Properties object that contains the SQL statement parameter settings.
	 * @throws QueryReportException 
	 * @throws InvalidConfigurationException 
	 */
	public synchronized void process(Connection connection, SQL sql, Properties parameters)
			throws DSOEException
	{
		String methodName = "process";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// sql is checked first, so when both are null the message token names only "SQL";
		// connection is not checked and is passed through as given.
		if (sql == null || parameters == null)
		{
			String invalidInputPara = "";
			if (sql == null)
				invalidInputPara = "SQL";
			else if (parameters == null)
				invalidInputPara = "Properties";
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,
						"asyncProcess",
						"Illegal input for QueryReport.asyncProcess():" + invalidInputPara);
			String[] token =
			{ invalidInputPara };
			OSCMessage mess = new OSCMessage("18020019", token);
			throw new InvalidConfigurationException(null, mess);
		}

		// The info is looked up under the ExplainInfo interface name and cast to the
		// implementation class, so a differently implemented info stored under that key fails with
		// ClassCastException.
		ExplainInfoImpl info = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
		if (info == null)
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,
						methodName,
						"Can't get the ExplainInfo from the SQL for the QueryReport.");
			OSCMessage mess = new OSCMessage("18010105");
			throw new QueryReportException(null, mess);
		}
		// The status is compared by reference with !=, so it must be the SQLInfoStatus.COMPLETED
		// constant itself for the check to pass.
		if ((info != null) && (info.getStatus() != SQLInfoStatus.COMPLETED))
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,
						methodName,
						"Invalid ExplainInfo:The status of ExplainInfo is "
								+ info.getStatus() + " instead of COMPLETED.");
			String[] token =
			{ "ExplainInfo" };
			OSCMessage mess = new OSCMessage("18020019", token);
			throw new InvalidConfigurationException(null, mess);
		}

		// The generators fill these lists through qrInfo's getters, so they become the report
		// content.
		ArrayList tableReport = new ArrayList();
		ArrayList predicateReport = new ArrayList();
		ArrayList indexReport = new ArrayList();

		QueryReportInfoImpl qrInfo = new QueryReportInfoImpl(tableReport, predicateReport,
				indexReport);
		// STARTED and the begin time are set before generation, and COMPLETED and the end time
		// after it; if rawProcess throws, qrInfo is never attached to sql, and the caller sees
		// only the exception.
		qrInfo.setStatus(SQLInfoStatus.STARTED);
		qrInfo.setBeginTime(new Timestamp(new Date().getTime()));

		// false disables the cancel checks, so both enabled reports always run to the end or to an
		// exception.
		rawProcess(connection, sql, parameters, qrInfo, false);

		qrInfo.setStatus(SQLInfoStatus.COMPLETED);
		qrInfo.setEndTime(new Timestamp(new Date().getTime()));

		// Unlike asyncProcess, the synchronous path attaches the info only after it is COMPLETED.
		sql.addInfo(qrInfo);

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);

	}

	/**
	 * Synchronized on this QueryReporter, so worker threads of the same instance, and calls to
	 * process, run their generation one at a time.
	 */
	private synchronized void rawProcess(Connection connection, SQL sql, Properties parameters,
			QueryReportInfoImpl qrInfo, boolean isAsyncProcess) throws QueryReportException,
			InvalidConfigurationException
	{
		String methodName = "rawProcess";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		ExplainInfoImpl info = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
		if (info == null)
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,
						methodName,
						"Can't get the ExplainInfo from the SQL for the QueryReport.");
			OSCMessage mess = new OSCMessage("18010105");
			throw new QueryReportException(null, mess);
		}

		// Absent option means use the static default; for example, with no QUERY_SHOW_TABLE_REPORT
		// and initialize given "YES", showTableReport becomes true, while " NO " in parameters
		// gives false.
		if (parameters.getProperty("QUERY_SHOW_TABLE_REPORT") == null)
		{
			showTableReport = defaultShowTableReport;
		}
		else if (parameters.getProperty("QUERY_SHOW_TABLE_REPORT").trim().equals("YES"))
		{
			showTableReport = true;
		}
		else if (parameters.getProperty("QUERY_SHOW_TABLE_REPORT").trim().equals("NO"))
		{
			showTableReport = false;
		}
		else
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,
						methodName, "The options SHOW_TABLE_REPORT is invalid.");
			OSCMessage mess = new OSCMessage("18010104");
			throw new InvalidConfigurationException(null, mess);
		}

		if (parameters.getProperty("QUERY_SHOW_PREDICATE_REPORT") == null)
		{
			showPredicateReport = defaultShowPredicateReport;
		}
		else if (parameters.getProperty("QUERY_SHOW_PREDICATE_REPORT").trim().equals(
				"YES"))
		{
			showPredicateReport = true;
		}
		else if (parameters.getProperty("QUERY_SHOW_PREDICATE_REPORT").trim().equals("NO"))
		{
			showPredicateReport = false;
		}
		else
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,
						methodName, "The options SHOW_PREDICATE_REPORT is invalid.");
			OSCMessage mess = new OSCMessage("18010103");
			throw new InvalidConfigurationException(null, mess);
		}

		// On the worker thread, a canceling qrInfo moves through CANCELING to CANCELLED, all three
		// lists are emptied and the method returns normally; run then detects the cancel from the
		// CANCELLED status, not from an exception.
		if (isAsyncProcess && qrInfo.isCanceling())
		{
			qrInfo.setStatus(SQLInfoStatus.CANCELING);
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID, className, methodName,
						"The asyncProcess() is canceling.\n");
			qrInfo.getTableReport().clear();
			qrInfo.getIndexReport().clear();
			qrInfo.getPredicateReport().clear();
			qrInfo.setStatus(SQLInfoStatus.CANCELLED);
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
			return;
		}
		if (showTableReport == true)
			generateTableReport(info, qrInfo);

		// Checked again between the two reports, so a cancel noticed after the table report
		// discards the table entries already added.
		if (isAsyncProcess && qrInfo.isCanceling())
		{
			qrInfo.setStatus(SQLInfoStatus.CANCELING);
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID, className, methodName,
						"The asyncProcess() is canceling.\n");
			qrInfo.getTableReport().clear();
			qrInfo.getPredicateReport().clear();
			qrInfo.getIndexReport().clear();
			qrInfo.setStatus(SQLInfoStatus.CANCELLED);
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
			return;
		}

		// No cancel check follows, so once the predicate report starts it runs to completion.
		if (showPredicateReport == true)
			generatePredicateReport(info, qrInfo);

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	/**
	 * Do asynchronized query report call.
	 * @param connection: the database connection.
	 * @param sql: the SQL object that has a ExplainInfo.
	 * @param parameters: the Properties object that contains the "Query" section options.
	 * @param caller: the Notifiable object used to notify the end of process. 
	 * @throws DSOEException 
	 */
	public synchronized void asyncProcess(final Connection connection, final SQL sql,
			final Properties parameters, final Notifiable caller) throws DSOEException
	{

		String methodName = "asyncProcess";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// qrInfo is created on the calling thread so it can be attached to sql before the worker
		// starts.
		ArrayList tableReport = new ArrayList();
		ArrayList predicateReport = new ArrayList();
		ArrayList indexReport = new ArrayList();

		QueryReportInfoImpl qrInfo = new QueryReportInfoImpl(tableReport, predicateReport,
				indexReport);
		qrInfo.setStatus(SQLInfoStatus.STARTED);
		qrInfo.setBeginTime(new Timestamp(new Date().getTime()));

		// Local thread class carrying this call's arguments; run calls the enclosing instance's
		// rawProcess and so contends for the same object lock as process and asyncProcess.
		class ChildThread extends Thread
		{
			private Connection connection;

			private SQL sql;

			private Properties parameters;

			private Notifiable caller;

			private QueryReportInfoImpl qrInfo;

			public ChildThread(Connection connection, SQL sql, Properties parameters,
					Notifiable caller, QueryReportInfoImpl qrInfo)
			{
				this.connection = connection;
				this.sql = sql;
				this.parameters = parameters;
				this.caller = caller;
				this.qrInfo = qrInfo;
			}

			/**
			 * Each outcome sends exactly one notification: FAILED with the exception as data,
			 * CANCELLED, or COMPLETED. The end time is set only after caller.notify returns, so a
			 * listener reading it inside notify sees the earlier value.
			 */
			public void run()
			{
				String methodName = "run";
				try
				{
					// true enables both cancel checks inside rawProcess.
					rawProcess(connection, sql, parameters, qrInfo, true);
				}
				catch (DSOEException e)
				{
					if (ReportTraceLogger.isTraceEnabled())
					{
						ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID, className,
								methodName,
								"Failed to asyncProcess() because " + e.getMessage() + "\r\n");
						ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID,
								className, methodName, e);
					}
					// FAILED is set before notifying, so the caller can read the failed status
					// from the attached info when the notification arrives.
					qrInfo.setStatus(SQLInfoStatus.FAILED);
					Notification notification = new Notification();
					// The sender is the worker thread object, not the QueryReporter.
					notification.sender = this;
					notification.message = SQLInfoStatus.FAILED;
					notification.data = e;
					caller.notify(notification);
					qrInfo.setEndTime(new Timestamp(new Date().getTime()));
					return;
				}

				// A normal return from rawProcess means either cancel or success; only the status
				// tells them apart.
				if (((SQLInfoStatus) qrInfo.getStatus()).equals(SQLInfoStatus.CANCELLED))
				{
					Notification notification = new Notification();
					notification.sender = this;
					notification.message = SQLInfoStatus.CANCELLED;
					caller.notify(notification);
					qrInfo.setEndTime(new Timestamp(new Date().getTime()));
					if (ReportTraceLogger.isTraceEnabled())
						ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID, className,
								methodName, "The asyncProcess() is cancelled.\r\n");
					return;
				}
				// Set here rather than in rawProcess because rawProcess is also used by process,
				// which sets COMPLETED itself.
				qrInfo.setStatus(SQLInfoStatus.COMPLETED);

				Notification notification = new Notification();
				notification.sender = this;
				notification.message = SQLInfoStatus.COMPLETED;
				caller.notify(notification);
				qrInfo.setEndTime(new Timestamp(new Date().getTime()));
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID, className, methodName,
							"The asyncProcess() is COMPLETED.\r\n");
			}
		}

		// Validation runs on the calling thread before any thread exists, so bad input throws to
		// the caller instead of arriving as a FAILED notification; the token names the first null
		// in the order sql, parameters, caller.
		if (sql == null || parameters == null || caller == null)
		{
			String invalidInputPara = "";
			if (sql == null)
				invalidInputPara = "SQL";
			else if (parameters == null)
				invalidInputPara = "Properties";
			else if (caller == null)
				invalidInputPara = "Notifiable";

			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,
						"asyncProcess",
						"Illegal input for QueryReport.asyncProcess():" + invalidInputPara);
			String[] token =
			{ invalidInputPara };
			OSCMessage mess = new OSCMessage("18020019", token);
			throw new InvalidConfigurationException(null, mess);
		}

		// The ExplainInfo must exist and be COMPLETED before the worker starts; rawProcess
		// re-reads it but does not re-check its status.
		ExplainInfoImpl info = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
		if (info == null)
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,
						methodName,
						"Can't get the ExplainInfo from the SQL for the QueryReport.");
			OSCMessage mess = new OSCMessage("18010105");
			throw new InvalidConfigurationException(null, mess);
		}
		if ((info != null) && (info.getStatus() != SQLInfoStatus.COMPLETED))
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,
						methodName,
						"Invalid ExplainInfo:The status of ExplainInfo is "
								+ info.getStatus() + " instead of COMPLETED.");
			String[] token =
			{ "ExplainInfo" };
			OSCMessage mess = new OSCMessage("18020019", token);
			throw new InvalidConfigurationException(null, mess);
		}

		// only validate the options here; the worker thread applies them
		if (parameters.getProperty("QUERY_SHOW_TABLE_REPORT") == null)
		{
			boolean showTableReport = defaultShowTableReport;
		}
		else if (!parameters.getProperty("QUERY_SHOW_TABLE_REPORT").trim().equals("YES")
				&& !parameters.getProperty("QUERY_SHOW_TABLE_REPORT").trim().equals("NO"))
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,
						methodName, "The options SHOW_TABLE_REPORT is invalid.");
			OSCMessage mess = new OSCMessage("18010104");
			throw new InvalidConfigurationException(null, mess);
		}

		if (parameters.getProperty("QUERY_SHOW_PREDICATE_REPORT") == null)
		{
			boolean showPredicateReport = defaultShowPredicateReport;
		}
		else if (!parameters.getProperty("QUERY_SHOW_PREDICATE_REPORT").trim().equals("YES")
				&& !parameters.getProperty("QUERY_SHOW_PREDICATE_REPORT").trim().equals("NO"))
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,
						methodName, "The options SHOW_PREDICATE_REPORT is invalid.");
			OSCMessage mess = new OSCMessage("18010103");
			throw new InvalidConfigurationException(null, mess);
		}

		// qrInfo is shared by this thread and the worker; after start, only the worker changes its
		// status and lists.
		ChildThread child = new ChildThread(connection, sql, parameters, caller, qrInfo);
		// Attached while still STARTED, so readers of the SQL's info during generation see partial
		// lists and a changing status.
		sql.addInfo(qrInfo); // can be cancelled

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID, className, methodName,
					"QueryReporter.asyncProcess begins.");
		// This runs while the synchronized asyncProcess still holds the lock, so the worker's
		// rawProcess call waits until asyncProcess returns.
		child.start();

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	/**
	 * Asks ExplainHelper for the distinct tables in the explain data and appends one TableContent
	 * per table, in iteration order.
	 */
	private void generateTableReport(ExplainInfo info, QueryReportInfoImpl qrInfo)
			throws TableReportException
	{
		String methodName = "generateTableReport";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		info.getExplainStatement();
		ArrayList tables = new ArrayList();
		try
		{
			// If the helper throws ExplainInfoException, the failure is only logged and tables
			// stays the empty list, so the table report is empty and no exception reaches the
			// caller.
			tables = ExplainHelper.getUniqueTables(info);
		}
		catch (ExplainInfoException e)
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID, className, methodName,
						"No unique base table found.");
			ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className, methodName, e);
		}

		// For example, three distinct tables from the helper give three TableContent entries in
		// the table report.
		for (Iterator tablesItor = tables.iterator(); tablesItor.hasNext();)
		{
			Table table = (Table) tablesItor.next();
			TableReportGenerator tableReportGenerator = new TableReportGenerator(table, info);
			TableContent oneTableContent = tableReportGenerator.createOneTableReport();
			qrInfo.getTableReport().add(oneTableContent);
		}
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);

	}

	/**
	 * Nothing is added in this method; the report content comes from the generator's use of the
	 * list returned by qrInfo.getPredicateReport().
	 */
	private void generatePredicateReport(ExplainInfo info, QueryReportInfoImpl qrInfo)
			throws PredicateReportException
	{
		String methodName = "generatePredicateReport";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		PredicateReportGenerator predicateReportGenerator = new PredicateReportGenerator(info,
				qrInfo.getPredicateReport());
		predicateReportGenerator.createPredicatesReport();
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	/**
	 * Package-private accessors for the shared static defaults, letting code in this package read
	 * what initialize set.
	 */
	boolean isDefaultShowPredicateReport()
	{
		return defaultShowPredicateReport;
	}

	boolean isDefaultShowTableReport()
	{
		return defaultShowTableReport;
	}
}
