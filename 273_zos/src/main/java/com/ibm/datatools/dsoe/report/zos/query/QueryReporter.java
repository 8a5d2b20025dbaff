/*
 * Builds a query report from the completed explain information attached to a SQL object, filling a
 * QueryReportInfoImpl with one TableContent per table and a list of predicate contents, then
 * attaching that result to the SQL. initialize sets class-wide YES/NO defaults for the two report
 * switches. process and asyncProcess resolve per-call options against those defaults. Both reject
 * the call if both switches end up off. process runs rawProcess on the calling thread and attaches
 * the result only on success; asyncProcess validates up front, attaches the result at once and
 * runs rawProcess on a new thread that reports COMPLETED, CANCELLED or FAILED to a Notifiable.
 * rawProcess calls generateTableReport and then generatePredicateReport, and checks for
 * cancellation before each in async mode.
 */
package com.ibm.datatools.dsoe.report.zos.query;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.report.common.exception.PredicateReportException;
import com.ibm.datatools.dsoe.report.common.exception.QueryReportException;
import com.ibm.datatools.dsoe.report.common.exception.TableReportException;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;
import com.ibm.datatools.dsoe.report.zos.common.TableContent;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Properties;

public class QueryReporter implements Processor
{

	/**
	 * Resolves to the runtime class, so every trace entry from this instance is tagged with that
	 * class name.
	 */
	private final String					className	= this.getClass().getName();

	/**
	 * Written by rawProcess on each run from the options or the static default, so it holds the
	 * value from the latest run on this instance.
	 */
	private boolean							showPredicateReport;

	/**
	 * Same rule as showPredicateReport: set by rawProcess, falling back to defaultShowTableReport
	 * when the option key is absent.
	 */
	private boolean							showTableReport;

	/**
	 * Static, so it is shared by every QueryReporter and the last successful initialize wins; it
	 * stays false until initialize sets it.
	 */
	private static boolean							defaultShowTableReport;

	/**
	 * Static and shared like defaultShowTableReport, and it is set by initialize in the same way.
	 */
	private static boolean							defaultShowPredicateReport;


	public QueryReporter()
	{}


	/**
	 * Initialize the QueryReporter component's resource.
	 */
	public boolean initialize(Properties defaultProperties) throws DSOEException
	{
		// Each key must be present and equal "YES" or "NO" after trimming, and the match is
		// case-sensitive: " YES " gives true, "yes" or "Y" throws InvalidConfigurationException,
		// and a missing key throws too. Returns true only when both keys parse.
		String methodName = "initialize";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID,className,methodName);

		synchronized(this)
		{
			// The table key is checked first, so an invalid table value throws before the
			// predicate default is touched.
			if (defaultProperties.getProperty("QUERY_SHOW_TABLE_REPORT") == null)
			{
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, methodName,
							"The default options SHOW_TABLE_REPORT is invalid.");
				OSCMessage mess = new OSCMessage("18010104");
				throw new InvalidConfigurationException(null, mess);
			}
			else if (defaultProperties.getProperty("QUERY_SHOW_TABLE_REPORT")
					.trim().equals("YES"))
			{
				defaultShowTableReport = true;
			}
			else if (defaultProperties.getProperty("QUERY_SHOW_TABLE_REPORT")
					.trim().equals("NO"))
			{
				defaultShowTableReport = false;
			}
			else
			{
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, methodName,
								"The default options SHOW_TABLE_REPORT is invalid.");
				OSCMessage mess = new OSCMessage("18010104");
				throw new InvalidConfigurationException(null, mess);
			}
			// Reached only after the table key parsed, so a bad predicate value throws with
			// defaultShowTableReport already updated by this call.
			if (defaultProperties.getProperty("QUERY_SHOW_PREDICATE_REPORT") == null)
			{
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, methodName,
							"The default options SHOW_PREDICATE_REPORT is invalid.");
				OSCMessage mess = new OSCMessage("18010103");
				throw new InvalidConfigurationException(null, mess);
			}
			else if (defaultProperties.getProperty("QUERY_SHOW_PREDICATE_REPORT")
					.trim().equals("YES"))
			{
				defaultShowPredicateReport = true;
			}
			else if (defaultProperties.getProperty("QUERY_SHOW_PREDICATE_REPORT")
					.trim().equals("NO"))
			{
				defaultShowPredicateReport = false;
			}
			else
			{
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, methodName,
							"The default options SHOW_PREDICATE_REPORT is invalid.");
				OSCMessage mess = new OSCMessage("18010103");
				throw new InvalidConfigurationException(null, mess);
			}
		}
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID,className,methodName);
		return true;
	}


	/**
	 * synchronous processing entry
	 */
	public synchronized void process(Connection con, SQL sql, Properties options)
			throws DSOEException
	{
		// Requires sql and options to be non-null, and the SQL's explain info to be present with
		// status COMPLETED. Runs the whole report on the caller's thread.
		String methodName = "process";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID,className,methodName);

		// check input parameter
		if (sql != null && options != null)
		{
			//get explain information
			ExplainInfoImpl explainInfo = (ExplainInfoImpl) sql
					.getInfo(ExplainInfo.class.getName());
			// explain info should be there.
			if (explainInfo == null)
			{
				// A missing explain info raises QueryReportException here, while asyncProcess
				// raises InvalidConfigurationException for the same case.
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, methodName,
							"Can't get the ExplainInfo from the SQL for the QueryReport.");
				OSCMessage mess = new OSCMessage("18010105");
				throw new QueryReportException(null, mess);
			}
			else
			{
				// explain info status should be 'COMPLETED'.
				if (explainInfo != null
						&& ((ExplainInfo) explainInfo).getStatus() != SQLInfoStatus.COMPLETED)
				{
					// Only a finished explain is accepted; any other status (for example STARTED)
					// is rejected with the token "ExplainInfo".
					if (ReportTraceLogger.isTraceEnabled())
						ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID,className, methodName,
						"Invalid ExplainInfo:The status of ExplainInfo is " + ((ExplainInfo) explainInfo).getStatus() + " instead of COMPLETED.");
					String[] token = { "ExplainInfo" };
					OSCMessage mess = new OSCMessage("18020019", token);
					throw new InvalidConfigurationException(null, mess);

				}
			}
			// Fresh lists are made for every call and wrapped by the result object; the generators
			// append to them through getTableReport and getPredicateReport.
			ArrayList<TableContent> tableList = new ArrayList<TableContent>();

			ArrayList<PredicateTableContent> predicateList = new ArrayList<PredicateTableContent>();
			// QueryReport info
			QueryReportInfoImpl queryreportinfo = new QueryReportInfoImpl(
					tableList, predicateList);

			// STARTED and the begin time are recorded before rawProcess. With isAsync false,
			// rawProcess skips the cancel checks, so the status goes directly to COMPLETED on
			// success.
			queryreportinfo.setStatus(SQLInfoStatus.STARTED);
			java.sql.Timestamp startTime = new Timestamp(new java.util.Date().getTime());
			queryreportinfo.setBeginTime(startTime);

			// call rawprocess method.
			rawProcess(con, sql, options, queryreportinfo, false);

			// set the complete status
			queryreportinfo.setStatus(SQLInfoStatus.COMPLETED);

			// The result is added to sql only after rawProcess returns normally; if it throws, the
			// exception propagates and sql gets no QueryReport info.
			java.sql.Timestamp endTime = new Timestamp(new java.util.Date().getTime());
			queryreportinfo.setEndTime(endTime);
			// save to SQL object
			sql.addInfo(queryreportinfo);
		}
		else
		{
			// sql is tested before options, so when both are null the message token is "SQL".
			String invalidInputPara = "";
			if (sql == null)
				invalidInputPara = "SQL";
			else if (options == null)
				invalidInputPara = "Properties";
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, "asyncProcess", "Illegal input for QueryReport.asyncProcess():"+invalidInputPara);
			String[] token = { invalidInputPara };
			OSCMessage mess = new OSCMessage("18020019", token);
			throw new InvalidConfigurationException(null, mess);
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID,className,methodName);

		return;

	}


	/**
	 * main processing entry.
	 */
	private synchronized void rawProcess(Connection con, SQL sql, Properties options,
			QueryReportInfoImpl queryreportinfo, boolean isAsync) throws QueryReportException,
			InvalidConfigurationException
			{
		// The shared worker for both entry points. It resolves the two switches, rejects the case
		// where both are off, then generates the requested reports into queryreportinfo.
		String methodName = "rawProcess";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID,className,methodName);
		//get explain information
		ExplainInfoImpl explainInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
		// explain information should be there.
		if (explainInfo == null)
		{
			// Presence is checked again here because the worker thread also enters through this
			// method; the COMPLETED status is checked only by the callers.
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, methodName,
						"Can't get the ExplainInfo from the SQL for the QueryReport.");
			OSCMessage mess = new OSCMessage("18010105");
			throw new QueryReportException(null, mess);
		}

		// A missing key falls back to the static default; otherwise the trimmed value must be
		// "YES" or "NO". Example: no table key with a default of true, and predicate "NO", gives a
		// table-only report.
		if (options.getProperty("QUERY_SHOW_TABLE_REPORT") == null)
		{
			showTableReport = defaultShowTableReport;
		}
		else if (options.getProperty("QUERY_SHOW_TABLE_REPORT").trim()
				.equals("YES"))
		{
			showTableReport = true;
		}
		else if (options.getProperty("QUERY_SHOW_TABLE_REPORT").trim()
				.equals("NO"))
		{
			showTableReport = false;
		}
		else
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, methodName,
							"The options SHOW_TABLE_REPORT is invalid.");
			OSCMessage mess = new OSCMessage("18010104");
			throw new InvalidConfigurationException(null, mess);
		}

		// Resolved by the same rules as the table switch, with error 18010103 for a bad value.
		if (options.getProperty("QUERY_SHOW_PREDICATE_REPORT") == null)
		{
			showPredicateReport = defaultShowPredicateReport;
		}
		else if (options.getProperty("QUERY_SHOW_PREDICATE_REPORT").trim()
				.equals("YES"))
		{
			showPredicateReport = true;
		}
		else if (options.getProperty("QUERY_SHOW_PREDICATE_REPORT").trim()
				.equals("NO"))
		{
			showPredicateReport = false;
		}
		else
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, methodName,
							"The options SHOW_PREDICATE_REPORT is invalid.");
			OSCMessage mess = new OSCMessage("18010103");
			throw new InvalidConfigurationException(null, mess);
		}

		// With both switches off there is nothing to produce, so this throws QueryReportException
		// before any generator runs.
		if (showPredicateReport == false && showTableReport == false)
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,methodName,
						"The options is error:Neither PredicateReport nor TableReport is selected.");
			OSCMessage mess = new OSCMessage("18020008");
			throw new QueryReportException(null, mess);
		}
		else
		{
			// In async mode a pending cancel is honoured before any work. Both lists are cleared
			// and the status passes CANCELING then CANCELLED. The method returns normally, so the
			// thread's run reads the status to learn of the cancel.
			if (isAsync && queryreportinfo.isCanceling() == true)
			{
				queryreportinfo.setStatus(SQLInfoStatus.CANCELING);
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID,className,methodName,"The asyncProcess() is canceling.\n");
				queryreportinfo.getTableReport().clear();
				queryreportinfo.getPredicateReport().clear();
				queryreportinfo.setStatus(SQLInfoStatus.CANCELLED);
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID,className,methodName);
				return;
			}
			// generate Table Report.
			if (showTableReport)
			{
				// Table contents are produced first, and any exception from the generator
				// propagates out of rawProcess.
				generateTableReport((ExplainInfo) explainInfo,
						queryreportinfo);
			}
			// The second check sits between the two reports, and clearing here discards table
			// contents already built. No check follows the predicate report, so a cancel raised
			// during it still lets run mark the result COMPLETED.
			if (isAsync && queryreportinfo.isCanceling() == true)
			{
				queryreportinfo.setStatus(SQLInfoStatus.CANCELING);
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID,className,methodName,"The asyncProcess() is canceling.\n");
				queryreportinfo.getTableReport().clear();
				queryreportinfo.getPredicateReport().clear();
				queryreportinfo.setStatus(SQLInfoStatus.CANCELLED);
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID,className,methodName);
				return;
			}
			// generate predicate Report.
			if (showPredicateReport)
			{
				// The predicate report is generated last; its generator writes straight into the
				// result's predicate list.
				generatePredicateReport((ExplainInfo) explainInfo,
						queryreportinfo);
			}
		}
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID,className,methodName);
			}


	/**
	 * The asynchronous processing entry
	 * @param con the connection to the target DB
	 * @param sql the SQL information
	 * @param options the properties
	 * @param caller the Notifiable object
	 * @throws DSOEException
	 */
	public synchronized void asyncProcess(final Connection con, final SQL sql, final Properties options,
			Notifiable caller) throws DSOEException
	{
		// Validates inputs, the explain info and the options on the caller's thread, so bad input
		// throws before any thread starts. The report itself is built in the background.
		String methodName = "asyncProcess";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID,className,methodName);

		// The result object is created before validation; if any check below throws, it is
		// discarded and never attached to sql.
		final ArrayList<TableContent> tableList = new ArrayList<TableContent>();
		final ArrayList<PredicateTableContent> predicateList = new ArrayList<PredicateTableContent>();
		final QueryReportInfoImpl queryreportinfo = new QueryReportInfoImpl(
				tableList, predicateList);
		queryreportinfo.setStatus(SQLInfoStatus.STARTED);

		java.sql.Timestamp startTime = new Timestamp(new java.util.Date().getTime());
		queryreportinfo.setBeginTime(startTime);
		// check input parameter
		if (sql == null || options == null || caller == null)
		{
			// Checked in the order sql, options, caller, so the token names the first null
			// argument found.
			String invalidInputPara = "";
			if (sql == null)
				invalidInputPara = "SQL";
			else if (options == null)
				invalidInputPara = "Properties";
			else if (caller == null)
				invalidInputPara = "Notifiable";
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, "asyncProcess", "Illegal input for QueryReport.asyncProcess():"+invalidInputPara);
			String[] token = { invalidInputPara };
			OSCMessage mess = new OSCMessage("18020019", token);
			throw new InvalidConfigurationException(null, mess);
		}

		ExplainInfoImpl explainInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
		// explain info should be there.
		if (explainInfo == null)
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,methodName,
						"Can't get the ExplainInfo from the SQL for the QueryReport.");
			OSCMessage mess = new OSCMessage("18010105");
			// Unlike process, a missing explain info here raises InvalidConfigurationException.
			throw new InvalidConfigurationException(null, mess);
		}
		else
		{
			// explain info status should be 'COMPLETED'.
			if (explainInfo != null
					&& ((ExplainInfo) explainInfo).getStatus() != SQLInfoStatus.COMPLETED)
			{
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID,className, methodName,
						"Invalid ExplainInfo:The status of ExplainInfo is " + ((ExplainInfo) explainInfo).getStatus() + " instead of COMPLETED.");
				String[] token = { "ExplainInfo" };
				OSCMessage mess = new OSCMessage("18020019", token);
				throw new InvalidConfigurationException(null, mess);

			}
		}
		// Resolved locally only to fail fast; rawProcess resolves the same options again on the
		// worker thread and stores its own result in the instance fields.
		boolean tOption,pOption;
		if (options.getProperty("QUERY_SHOW_TABLE_REPORT") == null)
		{
			tOption = defaultShowTableReport;
		}
		else if (options.getProperty("QUERY_SHOW_TABLE_REPORT").trim().equals("YES"))
		{
			tOption = true;
		}
		else if (options.getProperty("QUERY_SHOW_TABLE_REPORT").trim().equals("NO"))
		{
			tOption = false;
		}
		else
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, methodName,
						"The options SHOW_TABLE_REPORT is invalid.");
			OSCMessage mess = new OSCMessage("18010104");
			throw new InvalidConfigurationException(null, mess);
		}

		if (options.getProperty("QUERY_SHOW_PREDICATE_REPORT") == null)
		{
			pOption = defaultShowPredicateReport;
		}
		else if (options.getProperty("QUERY_SHOW_PREDICATE_REPORT").trim().equals("YES"))
		{
			pOption = true;
		}
		else if (options.getProperty("QUERY_SHOW_PREDICATE_REPORT").trim().equals("NO"))
		{
			pOption = false;
		}
		else
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, methodName,
							"The options SHOW_PREDICATE_REPORT is invalid.");
			OSCMessage mess = new OSCMessage("18010103");
			throw new InvalidConfigurationException(null, mess);
		}


		// This raises InvalidConfigurationException, where rawProcess raises QueryReportException
		// for the same both-off case.
		if (tOption == false && pOption == false)
		{
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className,methodName,
						"The options is error:Neither PredicateReport nor TableReport is selected.");
			OSCMessage mess = new OSCMessage("18020008");
			throw new InvalidConfigurationException(null, mess);
		}

			// Child thread task class
		class ChildThread extends Thread
		{
			private Connection connection;

			private SQL sql;

			private Properties options;

			private Notifiable caller;

			private QueryReportInfoImpl queryreportinfo;


			/**
			 * Keeps the arguments so run can hand them to rawProcess and notify the caller
			 * afterwards.
			 */
			public ChildThread(Connection conn, SQL sql, Properties option,
					Notifiable caller, QueryReportInfoImpl queryinfo)
			{
				super();
				// object initialization.
				this.connection = conn;
				this.sql = sql;
				this.options = option;
				this.caller = caller;
				this.queryreportinfo = queryinfo;
			}


			/**
			 * rawProcess is synchronized on the enclosing QueryReporter, and so is asyncProcess.
			 * The worker therefore starts its report only after asyncProcess returns, and runs on
			 * one instance execute one at a time.
			 */
			public void run()
			{
				String methodName = "run";
				try
				{
					// call rawProcess method.
					rawProcess(connection, sql, options, queryreportinfo, true);

				}
				catch (DSOEException e)
				{
					// Only DSOEException is caught; any other exception ends the thread without a
					// notification and leaves the status as rawProcess last set it.
					if (ReportTraceLogger.isTraceEnabled())
					{
						ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID, className, methodName,
								"Failed to asyncProcess() because " + e.getMessage() + "\r\n");
						ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, methodName, methodName, e);
					}
					// The failure is recorded before notifying, and the exception travels as the
					// notification data. The end time is set only after caller.notify returns.
					queryreportinfo.setStatus(SQLInfoStatus.FAILED);
					Notification notification = new Notification();
					// The sender is this thread object, not the QueryReporter.
					notification.sender = this;
					notification.message = SQLInfoStatus.FAILED;
					notification.data = e;
					caller.notify(notification);
					java.sql.Timestamp endTime = new Timestamp(new java.util.Date().getTime());
					queryreportinfo.setEndTime(endTime);
					return;
				}

				// rawProcess returns normally when cancelled, so the CANCELLED status is the only
				// sign of it. This notification carries no data.
				if (queryreportinfo.getStatus().equals(SQLInfoStatus.CANCELLED))
				{
					Notification notification = new Notification();
					notification.sender = this;
					notification.message = SQLInfoStatus.CANCELLED;
					caller.notify(notification);
					java.sql.Timestamp endTime = new Timestamp(new java.util.Date().getTime());
					queryreportinfo.setEndTime(endTime);
					if (ReportTraceLogger.isTraceEnabled())
						ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID, className, methodName, "The asyncProcess() is cancelled.\r\n");
					return;
				}

				// set the complete status
				queryreportinfo.setStatus(SQLInfoStatus.COMPLETED);

				Notification notification = new Notification();
				notification.sender = this;
				notification.message = SQLInfoStatus.COMPLETED;
				caller.notify(notification);
				java.sql.Timestamp endTime = new Timestamp(new java.util.Date().getTime());
				queryreportinfo.setEndTime(endTime);
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID, className, methodName, "The asyncProcess() is COMPLETED.\r\n");
			}
		}

		ChildThread child = new ChildThread(con, sql, options, caller, queryreportinfo);
		// Attached before the thread starts, so callers can find the in-progress result on sql and
		// watch its status change.
		sql.addInfo(queryreportinfo);
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID, className, methodName, "QueryReporter.asyncProcess begins.");
		child.start();
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return;

	}


	/**
	 * Walks the query's tables in iterator order and builds one TableContent per table with a
	 * fresh TableReportGenerator, appending each to the result. A query with zero tables leaves
	 * the list empty, and an exception mid-loop leaves earlier entries in place.
	 */
	private void generateTableReport(final ExplainInfo explainInfo,
			final QueryReportInfoImpl queryreportinfo) throws TableReportException
	{
		String methodName = "generateTableReport";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID,className,methodName);

		TableIterator it = explainInfo.getQuery().getTables().iterator();

		// The table collection is fetched again here only to report its size and the query number
		// in the trace.
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID, className, methodName,
					"There are " + explainInfo.getQuery().getTables().size() + " tables on the Query " + explainInfo.getQuery().getQueryNo());

		while (it.hasNext())
		{

			Table table = it.next();
			TableReportGenerator generator = new TableReportGenerator(table,
					explainInfo);

			TableContent oneTable = generator.creatOneTableReport();

			queryreportinfo.getTableReport().add(oneTable);
		}
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID,className,methodName);
	}


	private void generatePredicateReport(final ExplainInfo explainInfo,
			final QueryReportInfoImpl queryreportinfo) throws PredicateReportException
	{
		String methodName = "generatePredicateReport";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID,className,methodName);
		// The generator is given the result's own predicate list and fills it in place, so nothing
		// is returned or copied back.
		PredicateReportGenerator generator = new PredicateReportGenerator(explainInfo,
				queryreportinfo.getPredicateReport());

		generator.createPredicatesReport();
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID,className,methodName);
	}


	/**
	 * package private accessor.
	 *
	 * @return defaultShowPredicateReport
	 */
	boolean isDefaultShowPredicateReport()
	{
		// Returns the class-wide value from the last successful initialize, or false if none has
		// run.
		return defaultShowPredicateReport;
	}


	/**
	 * package private accessor.
	 *
	 * @return defaultShowTableReport
	 */
	boolean isDefaultShowTableReport()
	{
		// Same source as isDefaultShowPredicateReport: the static set by initialize, false before
		// it.
		return defaultShowTableReport;
	}
}
