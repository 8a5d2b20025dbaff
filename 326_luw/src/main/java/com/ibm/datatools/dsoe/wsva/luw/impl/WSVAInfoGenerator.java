/*
 * Drives one statistical views analysis. initialize clones and configures both connections and
 * keeps the workload, settings, info and caller. generate then builds the statement pool and the
 * query block count of each statement from the table access model, runs WorkloadWSVAAdvisor,
 * stores it in the info and marks the info finished. generate releases the clones in its finally
 * block, so each initialize serves one generate. Failures set the ERROR status and notify the
 * caller instead of being thrown.
 */
package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.PerformanceTracer;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wsva.luw.WSVAConfiguration;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadStatsviewAnalysisInfo;
import com.ibm.datatools.dsoe.wsva.luw.constants.WSVAMessageID;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Runs the statistical views advisor on a workload: on clones of the given connections (auto-commit, released when
 * done) it takes the workload's table access model, the statements with their cost and frequency and the number of
 * query blocks of each (its table references), runs WorkloadWSVAAdvisor and records the outcome in the analysis
 * info: running, then finished with the advisor, or in error (the caller notified).
 */
public class WSVAInfoGenerator
{
	private static final String CLASS_NAME = WSVAInfoGenerator.class.getName();

	private Connection con;
	private Connection repoDBConn;
	private Workload workload;
	private WSVAConfiguration config;
	private WorkloadStatsviewAnalysisInfo wsvaInfo;
	private Notifiable caller;
	private TAMInfo tamInfo;

	public void initialize(Connection con, Connection repoDBConn, Workload workload, WSVAConfiguration config,
			WorkloadStatsviewAnalysisInfo wsvaInfo, Notifiable caller) throws ConnectionFailException
	{
		final String METHOD_NAME = "initialize";
		this.con = ConnectionFactory.cloneConnection(con);
		this.repoDBConn = ConnectionFactory.cloneConnection(repoDBConn);
		// If one clone failed, the other may already hold a connection, so both are released
		// before throwing.
		if (this.con == null || this.repoDBConn == null)
		{
			release();
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Failed to clone a JDBC connection.");
			throw new ConnectionFailException(null, new OSCMessage(WSVAMessageID.FAIL_TO_CLONE_CONNECTION));
		}
		try
		{
			// Both connections run with auto-commit, so each statement the advisor issues commits
			// on its own.
			this.con.setAutoCommit(true);
			this.repoDBConn.setAutoCommit(true);
		}
		catch (SQLException e)
		{
			release();
			throw new ConnectionFailException(e, new OSCMessage(WSVAMessageID.FAIL_TO_CLONE_CONNECTION));
		}
		this.workload = workload;
		this.config = config;
		this.wsvaInfo = wsvaInfo;
		this.caller = caller;
		// The workload's model must be a TAMInfo, because generate reads its statements.
		this.tamInfo = (TAMInfo) workload.getTAMInfo();
	}

	public void generate()
	{
		final String METHOD_NAME = "generate()";
		PerformanceTracer.atomJobStart("WSVA_LUW_GENERATE");
		try
		{
			// RUNNING and the begin time are set before anything can fail, so a later error moves
			// the info from RUNNING to ERROR.
			wsvaInfo.setStatus(EventStatusType.RUNNING);
			wsvaInfo.setBeginTS(new Timestamp(System.currentTimeMillis()));

			HashMap<Integer, WAQTStatementImpl> stmtPool = new HashMap<Integer, WAQTStatementImpl>();
			HashMap<Integer, Integer> stmtQblockCount = new HashMap<Integer, Integer>();
			TAMStatement[] stmts = tamInfo.getTAMStatements();
			for (int i = 0; stmts != null && i < stmts.length; i++)
			{
				TAMStatement tamStmt = stmts[i];
				WAQTStatementImpl stmt = new WAQTStatementImpl();
				stmt.setStatementID(tamStmt.getStmtID());
				stmt.setOriginalCost(tamStmt.getTotalCost());
				stmt.setOriginalCPUCost(tamStmt.getTotalCPUCost());
				// The improved cost starts out equal to the original cost.
				stmt.setImprovedCost(tamStmt.getTotalCost());
				stmt.setFrequency((int) tamStmt.getExecutionCount());
				stmt.setSchema(tamStmt.getDefaultQualifier());
				stmtPool.put(tamStmt.getStmtID(), stmt);
				// Counts the distinct correlation names of the statement's table accesses, with a
				// minimum of 1: accesses named A, B and A give 2, and none give 1. A repeated
				// statement ID overwrites the earlier entry in both maps.
				HashSet<String> refs = new HashSet<String>();
				TAMTableAccess[] accesses = tamStmt.getTAMTableAccesses();
				for (int j = 0; accesses != null && j < accesses.length; j++)
					refs.add(accesses[j].getCorrelateName());
				stmtQblockCount.put(tamStmt.getStmtID(), Math.max(1, refs.size()));
			}

			WorkloadWSVAAdvisor advisor = new WorkloadWSVAAdvisor(con, repoDBConn, wsvaInfo, tamInfo, null, stmtPool,
					stmtQblockCount, workload, config, caller);
			// When analyze returns false, generate returns without setting the end time, the
			// advisor or FINISHED; the finally block still releases the connections.
			if (!advisor.analyze())
				return;
			// A cancel seen after analysis leaves the status to the cancel, and no advisor is
			// stored.
			if (wsvaInfo.getStatus() == EventStatusType.CANCELLING || wsvaInfo.getStatus() == EventStatusType.CANCELLED)
				return;
			wsvaInfo.setMartAdvisor(advisor);
			wsvaInfo.setExplainVersionID(0);
			wsvaInfo.setEndTS(new Timestamp(System.currentTimeMillis()));
			wsvaInfo.setStatus(EventStatusType.FINISHED);
		}
		catch (Throwable e)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
						"Internal exception occurs during workload statistical views advisor analysis.");
			wsvaInfo.setStatus(EventStatusType.ERROR);
			wsvaInfo.setEndTS(new Timestamp(System.currentTimeMillis()));
			DSOEException dsoe = e instanceof DSOEException ? (DSOEException) e : new DSOEException(e);
			// A failure that is not a DSOEException is wrapped first, so the internal-exception
			// message always goes onto a DSOEException.
			dsoe.appendMessage(new OSCMessage(WSVAMessageID.INTERNAL_EXCEPTION));
			if (caller != null)
			{
				Notification msg = new Notification();
				msg.sender = this;
				msg.message = EventStatusType.ERROR;
				msg.data = dsoe;
				caller.notify(msg);
			}
		}
		finally
		{
			// Runs on every exit, including the early returns, so the clones are released once per
			// generate call.
			PerformanceTracer.atomJobEnd("WSVA_LUW_GENERATE");
			release();
		}
	}

	private void release()
	{
		// The null checks cover an initialize that failed before both clones were made.
		if (con != null)
			ConnectionFactory.releaseConnection(con);
		if (repoDBConn != null)
			ConnectionFactory.releaseConnection(repoDBConn);
	}
}
