/*
 * Analyses every statement of a workload with annotation and query-rewrite analysis, and records
 * the results under one repository session. The five-argument generate does the work: it sets up
 * the shared result object, stamps the begin time and creates a session. It then reads the
 * statements, analyses each one and saves either the statement or its exception. Finally it stores
 * FINISHED, reloads the saved statements, attaches the result to the workload and notifies
 * listeners. The four-argument generate wraps it for background runs, turning failures into ABEND
 * status and notifications. In that mode, cancel is polled before the session exists and before
 * each statement.
 */
package com.ibm.datatools.dsoe.wqa;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.Annotator;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalyzer;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wqa.util.WQAConstant;
import com.ibm.datatools.dsoe.wqa.util.WQAObjectFactory;
import com.ibm.datatools.dsoe.wqa.util.WorkloadQueryAnalysisInfoOperator;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Properties;

class WorkloadQueryAnalysisInfoGenerator
{
	/**
	 * Connection from the constructor. cancel writes through it, and statements are read from a
	 * clone of it, while the other writes use the connection passed to generate.
	 */
	private Connection conn;
	/**
	 * Result object shared by every method here. It is created lazily by the no-argument generate
	 * and is not replaced once set, so a later run starts from its existing state.
	 */
	WorkloadQueryAnalysisInfoImpl wqaInfo = null;

	private static final String className = WorkloadQueryAnalysisInfoGenerator.class.getName();

	WorkloadQueryAnalysisInfoGenerator(Connection connection)
	{
		this.conn = connection;
	}

	/**
	 * Returns the existing result object, or gets one from WQAObjectFactory on first use. The cast
	 * relies on the factory returning a WorkloadQueryAnalysisInfoImpl for that class name.
	 */
	public WorkloadQueryAnalysisInfoImpl generate()
	{
		if (wqaInfo == null)
			wqaInfo = (WorkloadQueryAnalysisInfoImpl) WQAObjectFactory.generate(WorkloadQueryAnalysisInfoImpl.class
					.getName());
		return wqaInfo;
	}

	/**
	 * Background entry point: it always passes isAsync as true, so cancel requests are honoured.
	 * It catches DSOEException and other exceptions instead of throwing them.
	 */
	void generate(Connection connection, Workload workload, Properties qaProperties, Notifiable caller)
	{
		String methodName = "generate(connection,workload, wqi,\tkeepFormerSessionResults, sessionId, batchQuantity,\tqaProperties,caller)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className, methodName, "Start generating WQAInfo");

		try
		{
			this.generate(connection, workload, qaProperties, true, caller);
		}
		catch (DSOEException osce)
		{
			try
			{
				// The end time is stamped before marking ABEND. If reading the timestamp fails,
				// the failure is only traced and the ABEND handling continues.
				wqaInfo.setEndTS(WorkloadQueryAnalysisInfoOperator.getCurrentTimestamp(connection));
			}
			catch (ConnectionFailException cfe)
			{
				if (QRTraceLogger.isTraceEnabled())
					WQAConstant.exceptionTraceOnly(cfe, className, methodName,
							"Connection is failed when analyzing workload " + workload.getName() + ", exception caught: "
									+ cfe.getMessage());
			}
			catch (OSCSQLException sqle)
			{
				if (QRTraceLogger.isTraceEnabled())
					WQAConstant.exceptionTraceOnly(sqle, className, methodName,
							"SQL exception caught when analyzing workload " + workload.getName() + " with code "
									+ sqle.getSqlCode() + " and state " + sqle.getSqlState() + ": " + sqle.getMessage());
			}
			catch (StaticSQLExecutorException ssee)
			{
				if (QRTraceLogger.isTraceEnabled())
					WQAConstant.exceptionTraceOnly(ssee, className, methodName, "SQL exception caught when analyzing workload " + workload.getName() + ": "
							+ ssee.getMessage());
			}
			wqaInfo.setStatus(EventStatusType.ABEND);
			// The status is written only when the session id is non-negative; see saveAbendStatus.
			saveAbendStatus(connection, methodName);

			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.ABEND;
			// Listeners receive the caught exception as the notification data. On this path the
			// workload is notified before the caller; the path below uses the opposite order.
			notification.data = osce;
			workload.notify(notification);
			if (caller != null)
				caller.notify(notification);
		}
		catch (Exception e)
		{

			// Any other exception, such as a failed cast or unboxing, gets the same ABEND handling
			// but without an end timestamp.
			if (QRTraceLogger.isTraceEnabled())
				WQAConstant.exceptionTraceOnly(e, className, methodName, "Unexpected exception occurred: " + e.getMessage());

			wqaInfo.setStatus(EventStatusType.ABEND);
			saveAbendStatus(connection, methodName);
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.ABEND;
			notification.data = e;

			if (caller != null)
				caller.notify(notification);
			workload.notify(notification);

		}

		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.exitTraceOnly(className, methodName, "Finish processing Workload-based Query Advisor asynchronously");
	}

	/**
	 * Runs the whole analysis on the calling thread and returns the filled result. With isAsync
	 * false the cancel checks are skipped, and a DSOEException propagates to the caller.
	 */
	WorkloadQueryAnalysisInfoImpl generate(Connection connection, Workload workload, Properties qaProperties, boolean isAsync, Notifiable caller) throws DSOEException
	{
		String methodName = "generate(WorkloadQueryAdvisor wqa,boolean isAsync, Notifiable caller)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className, methodName, "Start generating the WQAInfo for workload " + workload.getName() + " with parameter: " + qaProperties
					+ "; isAsync=" + isAsync);

		generate();
		// The cast requires the workload to be a WorkloadImpl; any other implementation fails here
		// with a ClassCastException.
		wqaInfo.setWorkloadId(((WorkloadImpl) workload).getId());
		wqaInfo.setBeginTS(WorkloadQueryAnalysisInfoOperator.getCurrentTimestamp(connection));
		wqaInfo.setStatus(EventStatusType.RUNNING);

		// This check runs before the session below is created. cancel writes to the database only
		// when the session id is non-negative.
		if (isAsync && cancel(caller, wqaInfo, workload))
			return wqaInfo;

		// Creates the session in the repository and returns its id. Every saved statement and
		// exception below is keyed by that id.
		int sessionId = WorkloadQueryAnalysisInfoOperator.createSession(wqaInfo, connection);
		wqaInfo.setSessionId(sessionId);

		// The statements are read on a clone of the constructor's connection. Results are written
		// through the connection argument. The clone is released when reading ends, on every
		// path.
		Connection con1 = ConnectionFactory.cloneConnection(this.conn);
		try
		{
		SQLCollection stmts = workload.getStatements(con1);

		SQLIterator stmtItr = stmts.iterator();
		int analyzed = 0;
		while (stmtItr.hasNext())
		{
			// Cancel is polled between statements, never during one. An early return still passes
			// through the finally block that releases the clone, but skips the FINISHED
			// bookkeeping.
			if (isAsync && cancel(caller, wqaInfo, workload))
				return wqaInfo;

			SQL stmt = stmtItr.next();

			WQAStatementImpl wqaStmt = (WQAStatementImpl) WQAObjectFactory.generate(WQAStatementImpl.class.getName());
			WQAExceptionImpl wqaExp = null;

			// The unboxing cast throws a NullPointerException if a statement has no INSTID
			// attribute, which ends the whole run rather than just this statement.
			int stmtId = (Integer) stmt.getAttr("INSTID");
			wqaStmt.setStatementId(stmtId);
			wqaStmt.setQualifier((String) stmt.getAttr("QUALIFIER"));
			wqaStmt.setText(stmt.getText());

			Timestamp explainTS = (Timestamp) stmt.getAttr("LAST_EXPLAIN_TS");

			// Call Workload.getExplainInfo method to ensure explain info is
			// fetched
			workload.getExplainInfo(stmt, explainTS);
			workload.getParseInfo(stmt, (Timestamp) stmt.getAttr("LAST_EXPLAIN_TS"));

			QueryRewriteZOSAnalyzer qa = new QueryRewriteZOSAnalyzer();

			boolean success = true;
			try
			{
				// Annotation runs with empty properties, and the rewrite analysis runs with the
				// caller's properties. Their results are then fetched from the statement with
				// getInfo.
				Annotator at = new Annotator();
				at.process(connection, stmt, new Properties());
				qa.process(connection, stmt, qaProperties);
			}
			catch (DSOEException oscE)
			{
				// Only a DSOEException is handled per statement. The statement is recorded as an
				// exception with status 8, and the loop moves on to the next statement.
				if (QRTraceLogger.isTraceEnabled())
					WQAConstant.exceptionTraceOnly(oscE,
							className,
							methodName,
							"OSCException occurred during the processing. The process is continue running with exception messages saved.");

				wqaExp = (WQAExceptionImpl) WQAObjectFactory.generate(WQAExceptionImpl.class.getName());
				// statement status: 8 = failed, 4 = has warnings, 0 = no warnings
				wqaStmt.setStatus((short) 8);
				wqaExp.setStatementId(wqaStmt.getStatementId());
				wqaExp.setStatementText(wqaStmt.getText());
				wqaExp.setMessageCode(oscE.getOSCMessage().getResourceID());
				wqaExp.setMessageText(oscE.getMessages());
				success = false;
			}

			if (success)
			{
				wqaStmt.setAnnotateInfo((AnnotateInfo) stmt.getInfo(AnnotateInfo.class.getName()));
				QueryRewriteZOSAnalysisInfo qri = (QueryRewriteZOSAnalysisInfo) stmt.getInfo(QueryRewriteZOSAnalysisInfo.class.getName());
				wqaStmt.setQueryRewriteAnalysisInfo(qri);

				// Status 4 marks a statement with at least one warning; status 0 marks a statement
				// with none.
				if (qri.getQueryRewriteWarnings().size() > 0)
				{
					wqaStmt.setStatus((short) 4);
					wqaInfo.setStmtsWithWarnings(wqaInfo.getStmtsWithWarnings() + 1);
				}
				else
				{
					wqaStmt.setStatus((short) 0);
				}

				// The finished count covers successful statements only; failed ones show up as
				// saved exceptions.
				wqaInfo.setFinished(wqaInfo.getFinished() + 1);

				// Example: two HIGH warnings and one LOW warning add 2 to the high total and 1 to
				// the low total. They also add 1 each to the counts of statements with high and
				// with low warnings, and nothing to the medium counts.
				int highSevs = wqaStmt.getWarnings(null, QueryRewriteZOSWarningSeverity.HIGH).size();
				int medSevs = wqaStmt.getWarnings(null, QueryRewriteZOSWarningSeverity.MEDIUM).size();
				int lowSevs = wqaStmt.getWarnings(null, QueryRewriteZOSWarningSeverity.LOW).size();
				if (highSevs > 0)
				{
					wqaInfo.setNumberofHighWarnings(wqaInfo.getNumberofHighWarnings() + highSevs);
					wqaInfo.setStmtsWithHighWarning(wqaInfo.getNumberofStmtsWithHighWarning() + 1);
				}
				if (medSevs > 0)
				{
					wqaInfo.setNumberofMediumWarnings(wqaInfo.getNumberofMediumWarnings() + medSevs);
					wqaInfo.setStmtsWithMediumWarning(wqaInfo.getNumberofStmtsWithMediumWarning() + 1);
				}
				if (lowSevs > 0)
				{
					wqaInfo.setNumberofLowWarnings(wqaInfo.getNumberofLowWarnings() + lowSevs);
					wqaInfo.setStmtsWithLowWarning(wqaInfo.getNumberofStmtsWithLowWarning() + 1);
				}

				// Each statement is saved as soon as it has been analysed, using the session id
				// and the current running totals.
				WorkloadQueryAnalysisInfoOperator.saveWQAStatement(connection, sessionId, wqaInfo, wqaStmt);
				if (QRTraceLogger.isTraceEnabled())
					WQAConstant.traceOnly(className, methodName, "Statement '" + stmt.getText() + "' is analyzed successfully by WQA with " + (highSevs + medSevs + lowSevs)
							+ "warnings.");
			}
			else
			{
				WorkloadQueryAnalysisInfoOperator.saveWQAException(connection, sessionId, wqaExp);
				if (QRTraceLogger.isTraceEnabled())
					WQAConstant.traceOnly(className, methodName, "Statement '" + stmt.getText() + "' is analyzed un-successfully by WQA with exceptoin: " + wqaExp.getMessageText());
			}

			// After saving, the statement and the per-statement objects are released, and the
			// latter are handed back to WQAObjectFactory through drop.
			stmt.release();

			if (wqaStmt != null)
			{
				wqaStmt.release();
				WQAObjectFactory.drop(wqaStmt);
			}
			if (wqaExp != null)
			{
				wqaExp.release();
				WQAObjectFactory.drop(wqaExp);
			}

			if (QRTraceLogger.isTraceEnabled())
				WQAConstant.traceOnly(className, methodName, (++analyzed) + " statements have been analyzed by WQA with " + wqaInfo.getFinished() + " successful");
		}
		}
		finally
		{
			ConnectionFactory.releaseConnection(con1);
		}

		// The end time and FINISHED status are stored together in one update.
		wqaInfo.setEndTS(WorkloadQueryAnalysisInfoOperator.getCurrentTimestamp(connection));
		wqaInfo.setStatus(EventStatusType.FINISHED);
		WorkloadQueryAnalysisInfoOperator.updateWQAInfo(connection, wqaInfo);

		// Reloads the saved statements into the result object before it is attached to the
		// workload as its WQA info.
		WorkloadQueryAnalysisInfoOperator.loadWQAStatements(connection, wqaInfo);

		workload.addWorkloadInfo(WorkloadInfoType.WQA, wqaInfo);

		Notification notification = new Notification();
		notification.sender = this;
		notification.message = EventStatusType.FINISHED;
		notification.data = null;
		// The FINISHED notification carries no data; listeners read the results from the workload
		// or the return value.
		workload.notify(notification);
		if (caller != null)
			caller.notify(notification);

		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.exitLogTrace(className, methodName, "Finish generating WQAInfo.");

		return wqaInfo;
	}

	/**
	 * Best-effort write of the current status. It is skipped when the session id is negative, and
	 * any failure is traced and swallowed so the ABEND notification still goes out.
	 */
	private void saveAbendStatus(Connection connection, String methodName)
	{
		if (wqaInfo.getSessionId() < 0)
			return;
		try
		{
			WorkloadQueryAnalysisInfoOperator.updateWQAInfo(connection, wqaInfo);
		}
		catch (Exception ue)
		{
			if (QRTraceLogger.isTraceEnabled())
				WQAConstant.exceptionTraceOnly(ue, className, methodName, "Failed to save the ABEND status: " + ue.getMessage());
		}
	}

	/**
	 * Returns true only when wqi has status CANCELLING. It then stamps the end time, stores
	 * CANCELLED if a session exists, notifies the workload and then the caller, and releases
	 * wqaInfo. In every call shown, wqi is this.wqaInfo.
	 */
	private boolean cancel(Notifiable caller, WorkloadQueryAnalysisInfoImpl wqi, Workload workload) throws DataAccessException, ResourceNotFoundException, DSOEException
	{
		String methodName = "cancel(Notifiable,WorkloadQueryAnalysisInfo,Workload,int)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className, methodName, "Start checking whether the WQA process is cancelling");

		if (wqi.getStatus() == EventStatusType.CANCELLING)
		{
			if (QRTraceLogger.isTraceEnabled())
				WQAConstant.exitTraceOnly(className, methodName, "WQA process(Session=" + wqi.getSessionId() + ") is requesting cancel. Cancelling the process.");

			// Reads the timestamp and writes through the constructor connection, not the
			// connection passed to generate.
			wqi.setEndTS(WorkloadQueryAnalysisInfoOperator.getCurrentTimestamp(conn));
			wqi.setStatus(EventStatusType.CANCELLED);
			if (this.wqaInfo.getSessionId() >= 0)
			{
				WorkloadQueryAnalysisInfoOperator.updateWQAInfo(this.conn, wqi);
			}

			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.CANCELLED;
			notification.data = null;
			workload.notify(notification);
			if (caller != null)
				caller.notify(notification);

			if (QRTraceLogger.isTraceEnabled())
				WQAConstant.exitTraceOnly(className, methodName, "WQA process(Session=" + wqi.getSessionId() + ") is cancelled and notification is sent to caller");

			// generate then returns this same released object to its caller.
			wqaInfo.release();

			return true;
		}
		else
		{
			if (QRTraceLogger.isTraceEnabled())
				WQAConstant.exitTraceOnly(className, methodName, "WQA process is not requiring cancel");

			return false;
		}
	}
}
