package com.ibm.datatools.dsoe.wapc.zos.analyze.matcher;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.DerbyExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonAnalysisInfo;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonGroupID;
import com.ibm.datatools.dsoe.wapc.common.api.SchemaTuple;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.WAPCDerbyConnectionUtils;
import com.ibm.datatools.dsoe.wapc.common.workload.AbstractComparator;
import com.ibm.datatools.dsoe.wapc.zos.dao.ExplainVersionManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.SessionManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.SessionMessageSQLS;
import com.ibm.datatools.dsoe.wapc.zos.dto.ExplainVersionStatement;
import com.ibm.datatools.dsoe.wapc.zos.result.ExplainVersionComparisonResultImpl;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.ExplainSessionImpl;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;

import java.sql.Connection;
import java.util.List;

/**
 * Pairs the statements of a session's two explain versions before they are compared: each version's
 * explained statements are read (by explain task or by explain time), put in the matching tables of
 * the local Derby database and matched there (the same statement instance in one workload; else the
 * same text, with the schema pairs' schemas left out, and for static statements the same package
 * section). The matched statements are set on the result the comparator then works through.
 */
public class ExplainVersionMatcher extends AbstractComparator {

	private static final String CLASS_NAME = ExplainVersionMatcher.class.getName();

	private final ExplainSessionImpl session;

	private final ExplainVersionComparisonResultImpl result;

	private final List<SchemaTuple> tuples;

	private boolean usingTaskID;

	public ExplainVersionMatcher(Connection sourceConn, Connection targetConn, WorkloadImpl workload,
			ExplainSessionImpl session, ExplainVersionComparisonResultImpl result, Notifiable caller,
			ComparisonAnalysisInfo info, List<SchemaTuple> tuples) {
		super(sourceConn, targetConn, workload, session, result, caller, new SessionManager(),
				SessionMessageSQLS.INSERT_MESSAGE, info);
		this.session = session;
		this.result = result;
		this.tuples = tuples;
	}

	public void setUsingTaskID(boolean usingTaskID) {
		this.usingTaskID = usingTaskID;
	}

	/**
	 * Matches the statements of the two versions; none matched leaves the result without matched
	 * statements.
	 */
	public void match() throws DSOEException {
		Connection derbyConn = null;
		DerbyExecutor derbyExecutor = null;
		try {
			initConnectionAndExecutor();
			List<ExplainVersionStatement> sourceStmts = ExplainVersionManager.getExplainVersionStatements(
					sourceExecutor, session.getSourceVersion(), usingTaskID);
			List<ExplainVersionStatement> targetStmts = ExplainVersionManager.getExplainVersionStatements(
					targetExecutor == null ? sourceExecutor : targetExecutor, session.getTargetVersion(), usingTaskID);
			if (sourceStmts == null || targetStmts == null || sourceStmts.isEmpty() || targetStmts.isEmpty()) {
				result.setMatchedStatements(null);
				return;
			}
			derbyConn = WAPCDerbyConnectionUtils.initDerbyEnv(DatabaseType.DB2ZOS, "explain");
			derbyExecutor = SQLExecutorFactory.newDerbyExecutor(derbyConn);
			ExplainVersionManager.deleteExplainVersionData(derbyExecutor);
			ExplainVersionManager.insertExplainVersionStatements(derbyExecutor, sourceStmts, ComparisonGroupID.SOURCE,
					schemas(true));
			ExplainVersionManager.insertExplainVersionStatements(derbyExecutor, targetStmts, ComparisonGroupID.TARGET,
					schemas(false));
			result.setMatchedStatements(ExplainVersionManager.getMatchedStatements(derbyExecutor,
					session.isFromSameWorkload()));
		} catch (DSOEException e) {
			analyzeDSOEException(e);
			throw e;
		} catch (Exception e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "match()", "Failed to match the explain versions' statements.");
			throw new DSOEException(e);
		} finally {
			releaseConnectionAndExecutor();
			if (derbyExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(derbyExecutor);
			if (derbyConn != null)
				WAPCDerbyConnectionUtils.cleanUp(derbyConn, DatabaseType.DB2ZOS, "explain");
		}
	}

	/** the source (or target) schemas of the schema pairs, which the text matching leaves out */
	private String[] schemas(boolean source) {
		if (tuples == null)
			return new String[0];
		String[] schemas = new String[tuples.size()];
		for (int i = 0; i < schemas.length; i++)
			schemas[i] = source ? tuples.get(i).getSource() : tuples.get(i).getTarget();
		return schemas;
	}
}
