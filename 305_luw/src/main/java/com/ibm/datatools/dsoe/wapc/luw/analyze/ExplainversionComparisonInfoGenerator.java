package com.ibm.datatools.dsoe.wapc.luw.analyze;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.DerbyExecutor;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonGroupID;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.StatementChangeCategory;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wapc.common.result.ExplainVersionResultImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementEntryImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementImpl;
import com.ibm.datatools.dsoe.wapc.common.result.VersionGroupImpl;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.common.util.WAPCDerbyConnectionUtils;
import com.ibm.datatools.dsoe.wapc.common.workload.MatchedSQLStatement;
import com.ibm.datatools.dsoe.wapc.luw.analyze.plan.SQLStatementPlanAnalyzerImpl;
import com.ibm.datatools.dsoe.wapc.luw.dao.ExplainVersionManager;
import com.ibm.datatools.dsoe.wapc.luw.dao.SessionManager;
import com.ibm.datatools.dsoe.wapc.luw.dao.SessionResultManager;
import com.ibm.datatools.dsoe.wapc.luw.dto.ExplainVersionStatement;
import com.ibm.datatools.dsoe.wapc.luw.result.ExplainVersionComparisonAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wapc.luw.result.ExplainVersionComparisonResultImpl;
import com.ibm.datatools.dsoe.wapc.luw.workload.session.ExplainSessionImpl;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCExplainerLUW;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * Compares the two explain versions of an LUW workload's comparison session: the statements each
 * version explained are matched in the local Derby store (the same statement instances of one
 * workload; else the same text and kind, package section or default schema), the explain of each
 * matched pair is loaded from the workload tables and their access plans compared
 * (SQLStatementPlanAnalyzerImpl), the statement entries gathered in a version group with the
 * versions' costs and the regressed, improved and changed counts; the result is kept with the
 * session in the session result table (the session stored in the session table as it starts, runs
 * and ends), and the analysis info reports the end to the caller.
 */
public class ExplainversionComparisonInfoGenerator {

	public static final String CLASS_NAME = ExplainversionComparisonInfoGenerator.class.getName();

	private final ExplainSessionImpl session;

	private final WorkloadStatusType preStatus;

	private ExplainVersionComparisonAnalysisInfoImpl info;

	public ExplainversionComparisonInfoGenerator(ExplainSessionImpl session, WorkloadStatusType preStatus) {
		this.session = session;
		this.preStatus = preStatus;
	}

	/** the analysis info of this comparison, made on the first call */
	public ExplainVersionComparisonAnalysisInfoImpl generate() {
		if (info == null)
			info = new ExplainVersionComparisonAnalysisInfoImpl();
		return info;
	}

	/** Runs the comparison for a thread; a failure ends the info abnormally and is reported to the caller. */
	public void generate(Connection conn, Connection targetConn, Workload workload, Properties props, Notifiable caller) {
		try {
			generate(conn, targetConn, workload, props, true, caller);
		} catch (Exception e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "generate(...)", "Fail to generate comparison analysis info.",
					new String[0]);
			abend(e, workload, caller);
		}
	}

	public ExplainVersionComparisonAnalysisInfoImpl generate(Connection conn, Connection targetConn, Workload workload,
			Properties props, boolean async, Notifiable caller) throws DSOEException {
		generate();
		if (async && cancelOrSuspend(caller, workload, conn))
			return info;
		info.setStatus(EventStatusType.RUNNING);

		ExplainVersionComparisonResultImpl result = new ExplainVersionComparisonResultImpl();
		info.setExplainVersionComparisonResult(result);
		try {
			startSession(conn);
			List<MatchedSQLStatement> matched = match(conn, targetConn);
			if (matched == null || matched.isEmpty())
				throw new DSOEException(new Exception("Workloads are not comparable."), new OSCMessage("31000107"));
			result.setMatchedStatements(matched);
			result.setVersionGroup(compare(conn, targetConn, matched));
			if (async && cancelOrSuspend(caller, workload, conn))
				return info;
			session.setDoneRatio(1);
			session.setEndTime(new Timestamp(System.currentTimeMillis()));
			session.setStatus(SessionStatus.FINISHED);
			result.update(session, workload.getName());
			keepResult(conn, result);
			SessionManager.updateSession(conn, session);
		} catch (DSOEException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "generate(...)", "Fail to generate comparison result.",
					new String[0]);
			abend(e, workload, caller);
			storeSession(conn);
			return info;
		}
		info.setStatus(EventStatusType.FINISHED);
		restoreWorkloadStatus(workload);
		notify(caller, EventStatusType.FINISHED, null);
		return info;
	}

	/** the session running: stored in the session table first when it has no id yet, its start and versions kept */
	private void startSession(Connection conn) throws DSOEException {
		session.setStatus(SessionStatus.ON_GOING);
		session.setStartTime(new Timestamp(System.currentTimeMillis()));
		session.setEndTime(null);
		if (session.getID() <= 0 && SessionManager.createSession(conn, session) == null)
			throw new DSOEException(new Exception("The comparison session could not be stored.")); //$NON-NLS-1$
		SessionManager.updateSession(conn, session);
	}

	/** the session's state stored; a failure is only traced */
	private void storeSession(Connection conn) {
		if (session == null || session.getID() <= 0)
			return;
		try {
			SessionManager.updateSession(conn, session);
		} catch (DSOEException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "storeSession", "Fail to store the session.", new String[0]); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** the matched statements of the session's source and target versions, or null when none match */
	private List<MatchedSQLStatement> match(Connection conn, Connection targetConn) throws DSOEException {
		DynamicSQLExecutor source = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		DynamicSQLExecutor target = targetConn == conn ? source : SQLExecutorFactory.newDynamicSQLExecutor(targetConn);
		Connection derby = null;
		try {
			List<ExplainVersionStatement> sourceStmts = ExplainVersionManager.getExplainVersionStatements(source,
					session.getSourceVersion());
			List<ExplainVersionStatement> targetStmts = ExplainVersionManager.getExplainVersionStatements(target,
					session.getTargetVersion());
			if (sourceStmts == null || targetStmts == null)
				return null;
			derby = WAPCDerbyConnectionUtils.initDerbyEnv(DatabaseType.DB2LUW, "explain");
			DerbyExecutor derbyExecutor = SQLExecutorFactory.newDerbyExecutor(derby);
			ExplainVersionManager.insertExplainVersionStatements(derbyExecutor, sourceStmts, ComparisonGroupID.SOURCE);
			ExplainVersionManager.insertExplainVersionStatements(derbyExecutor, targetStmts, ComparisonGroupID.TARGET);
			List<MatchedSQLStatement> matched = ExplainVersionManager.getMatchedStatements(derbyExecutor,
					session.isFromSameWorkload());
			SQLExecutorFactory.releaseSQLExecutor(derbyExecutor);
			return matched;
		} catch (DSOEException e) {
			throw e;
		} catch (Exception e) {
			throw new DSOEException(e);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(source);
			if (target != source)
				SQLExecutorFactory.releaseSQLExecutor(target);
			if (derby != null)
				WAPCDerbyConnectionUtils.cleanUp(derby, DatabaseType.DB2LUW, "explain");
		}
	}

	/** the version group of the matched statements whose explain both versions keep, their plans compared */
	private VersionGroupImpl compare(Connection conn, Connection targetConn, List<MatchedSQLStatement> matched)
			throws DSOEException {
		VersionGroupImpl group = new VersionGroupImpl();
		ExplainVersionResultImpl oldVersion = versionResult(session.getSourceVersion());
		ExplainVersionResultImpl newVersion = versionResult(session.getTargetVersion());
		group.setOldExplainVersion(oldVersion);
		group.setNewExplainVersion(newVersion);
		group.setMatchedNo(matched.size());
		int oldNo = session.getSourceVersion().getExplainedSQLNo();
		int newNo = session.getTargetVersion().getExplainedSQLNo();
		group.setAddedSQLNo(Math.max(0, newNo - matched.size()));
		group.setRemovedSQLNo(Math.max(0, oldNo - matched.size()));
		for (MatchedSQLStatement m : matched) {
			StatementImpl source = statement(conn, m.getsInstid(), m.getsTaskID());
			StatementImpl target = statement(targetConn, m.gettInstid(), m.gettTaskID());
			if (source == null || target == null)
				continue;
			StatementEntryImpl entry = new StatementEntryImpl();
			entry.setStmtID(m.getNo());
			entry.setSourceStatement(source);
			entry.setTargetStatement(target);
			entry.setSqlText(source.getText());
			new SQLStatementPlanAnalyzerImpl().analyze(entry);
			entry.setRegressed(target.getTotalCost() > source.getTotalCost());
			entry.setRegressedRatio(CompUtil.getRegressRatio(source.getTotalCost(), target.getTotalCost()));
			entry.setChangeCategory(String.valueOf(source.getText()).equals(String.valueOf(target.getText()))
					? StatementChangeCategory.NO_CHANGE : StatementChangeCategory.TEXT_CHANGE);
			oldVersion.setTotalCost(oldVersion.getTotalCost() + source.getTotalCost());
			newVersion.setTotalCost(newVersion.getTotalCost() + target.getTotalCost());
			if (entry.isRegressed())
				group.setRegressedSQLNo(group.getRegressedNo() + 1);
			else if (entry.getRegressedRatio() < 0)
				group.setImprovedSQLNo(group.getImprovedNo() + 1);
			if (!group.isAccessPlanChanged())
				group.setAccessPlanChanged(entry.isAccessPathChanged());
			group.addStatementEntry(entry);
		}
		group.setCostRegressed(oldVersion.getTotalCost() < newVersion.getTotalCost());
		return group;
	}

	/** a version's statement (its text, cost and explain as the explain task kept it), or null when no explain is kept */
	private static StatementImpl statement(Connection conn, int instid, int taskID) throws DSOEException {
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		attrs.put("INSTID", Integer.valueOf(instid));
		SQL sql = SQLManager.create("", attrs);
		WCCExplainerLUW.loadExplanInfo(conn, sql, taskID, false, null);
		ExplainInfo explain = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		if (explain == null || explain.getExplainStatement() == null)
			return null;
		StatementImpl stmt = new StatementImpl();
		stmt.setText(explain.getSqlText());
		stmt.setTotalCost(explain.getExplainStatement().getTotalCost());
		stmt.setHasTotalCost(true);
		stmt.setQueryNo(instid);
		stmt.setExplainTaskID(taskID);
		stmt.setExplainInfo(explain);
		stmt.setRuntimeMetrics(new HashMap<>());
		return stmt;
	}

	private static ExplainVersionResultImpl versionResult(ExplainVersion version) {
		ExplainVersionResultImpl result = new ExplainVersionResultImpl();
		result.setBeginTime(version.getBeginTime());
		result.setEndTime(version.getEndTime());
		result.setConnProfileName(version.getConnectionProfileName());
		result.setConnURL(version.getConnectionURL());
		result.setExplainedSQLNo(version.getExplainedSQLNo());
		result.setHasTotalCost(true);
		result.setType(version.getType());
		result.setTaskID(version.getTaskID());
		result.setWorkloadID(version.getWorkloadID());
		result.setWorkloadName(version.getWorkloadName());
		result.setWorkloadStatementCount(version.getWorkloadStatementCount());
		return result;
	}

	/** the result saved and its files kept under the session in the session result table */
	private void keepResult(Connection conn, ExplainVersionComparisonResultImpl result) throws DSOEException {
		List<String> files = Zip.zipKeepOrig(result.save(CompUtil.getTempPath() + "result"));
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		try {
			SessionResultManager.deleteResult(executor, session.getID());
			SessionResultManager.insertResult(executor, session, files);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
			CompUtil.deleteFileList(files);
		}
	}

	/** true when the info was asked to cancel or suspend: the session marked so, the caller told */
	private boolean cancelOrSuspend(Notifiable caller, Workload workload, Connection conn) {
		EventStatusType status = info.getStatus();
		if (status != EventStatusType.CANCELLING && status != EventStatusType.SLEEPING)
			return false;
		EventStatusType end = status == EventStatusType.CANCELLING ? EventStatusType.CANCELLED : EventStatusType.SLEEPING;
		info.setStatus(end);
		session.setStatus(status == EventStatusType.CANCELLING ? SessionStatus.CANCELLED : SessionStatus.SUSPENDED);
		storeSession(conn);
		restoreWorkloadStatus(workload);
		notify(caller, end, null);
		info.release();
		return true;
	}

	private void abend(Exception e, Workload workload, Notifiable caller) {
		generate().setStatus(EventStatusType.ABEND);
		if (session != null)
			session.setStatus(SessionStatus.CANCELLED);
		restoreWorkloadStatus(workload);
		notify(caller, EventStatusType.ABEND, e);
	}

	private void notify(Notifiable caller, EventStatusType message, Object data) {
		if (caller == null)
			return;
		Notification n = new Notification();
		n.sender = this;
		n.message = message;
		n.data = data;
		caller.notify(n);
	}

	/** puts back the status the workload had before the comparison; a failure is only traced */
	private void restoreWorkloadStatus(Workload workload) {
		if (workload instanceof WorkloadImpl && preStatus != null) {
			try {
				((WorkloadImpl) workload).setStatus(preStatus, false);
			} catch (DataAccessException e) {
				CompTracer.exceptionTraceOnly(e, CLASS_NAME, "restoreWorkloadStatus(Workload workload)",
						"Fail to set workload status back.", new String[0]);
			}
		}
	}
}
