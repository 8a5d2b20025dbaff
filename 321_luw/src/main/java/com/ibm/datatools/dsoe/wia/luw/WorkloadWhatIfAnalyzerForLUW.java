package com.ibm.datatools.dsoe.wia.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.common.imp.AbstractIndex;
import com.ibm.datatools.dsoe.wia.common.imp.NotifiableAdaptor;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatus;
import com.ibm.datatools.dsoe.wia.common.imp.WhatIfAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.luw.impl.WhatIfAnalyzerWorker;
import com.ibm.datatools.dsoe.wia.luw.impl.WorkloadWhatIfAnalysisInfoForLUWImpl;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * Entry class of the workload what-if analysis for LUW (test candidate indexes): each explained
 * statement of the workload is explained again with the user's virtual indexes (and without the
 * existing indexes the user disabled), as the what-if of one statement does, and the statements'
 * results are gathered into one workload result, kept with the workload under
 * WorkloadInfoType.WTCI. The virtual and disabled indexes come in the parameters under
 * "VirtualIndexes" and "DisabledIndexes" (lists of VirtualIndex).
 */
public class WorkloadWhatIfAnalyzerForLUW implements WorkloadProcessor {

	private static final String CLASS_NAME = WorkloadWhatIfAnalyzerForLUW.class.getName();

	private static final VirtualIndex[] NONE = new VirtualIndex[0];

	/** Nothing to set up: each run takes its indexes and settings from its own parameters. */
	public void initialize(Properties parameters) throws DSOEException {
	}

	/**
	 * Returns at once with the info the analysis thread fills; the caller hears of its end
	 * through the notification.
	 */
	public WorkloadInfo asyncProcess(final Connection con, final Workload workload, final Properties parameters,
			Notifiable caller) throws DSOEException {
		final WorkloadWhatIfAnalysisInfoForLUWImpl info = newInfo(parameters);
		final NotifiableAdaptor notifier = new NotifiableAdaptor(caller);
		Thread t = new Thread() {
			public void run() {
				analyze(con, workload, parameters, info, notifier);
			}
		};
		t.setName("WTCI for LUW Thread");
		t.start();
		return info;
	}

	public WorkloadInfo process(Connection con, Workload workload, Properties parameters) throws DSOEException {
		WorkloadWhatIfAnalysisInfoForLUWImpl info = newInfo(parameters);
		analyze(con, workload, parameters, info, null);
		return info;
	}

	private static WorkloadWhatIfAnalysisInfoForLUWImpl newInfo(Properties parameters) {
		WorkloadWhatIfAnalysisInfoForLUWImpl info = new WorkloadWhatIfAnalysisInfoForLUWImpl();
		info.setParameters(parameters);
		String version = parameters.getProperty("version_id");
		if (version != null)
			info.setVersion(Long.valueOf(version));
		return info;
	}

	/**
	 * Status ends as COMPLETED (the result kept with the workload), CANCELLED or FAILED; statements
	 * with no explain are left out, as the analysis compares each statement's plan before and after.
	 */
	static void analyze(Connection con, Workload workload, Properties parameters,
			WorkloadWhatIfAnalysisInfoForLUWImpl info, NotifiableAdaptor caller) {
		final String methodName = "analyze";
		VirtualIndex[] virtualIndexes = indexes(parameters, "VirtualIndexes");
		VirtualIndex[] disabledIndexes = indexes(parameters, "DisabledIndexes");
		info.setStatus(WIAStatus.STARTED);
		info.setWorkloadName(workload.getName());
		info.getConfigurations().put("WORKLOAD_ID", String.valueOf(workload.getId()));
		info.setBeginTS(new Timestamp(System.currentTimeMillis()));
		WIAInfoHelper helper = new WIAInfoHelper(info);
		SQLCollection sqls = null;
		try {
			sqls = workload.getStatements(con);
			SQLIterator it = sqls.iterator();
			while (it.hasNext()) {
				if (info.isCanceling()) {
					info.setStatus(WIAStatus.CANCELLED);
					if (caller != null)
						caller.addNotification(info, WIAStatus.CANCELLED, null);
					return;
				}
				SQL sql = it.next();
				ExplainInfo explain = workload.getExplainInfo(sql, null);
				if (explain == null || !SQLInfoStatus.COMPLETED.equals(explain.getStatus()))
					continue;
				sql.addInfo(explain);
				WhatIfAnalysisInfoImpl stmtInfo = new WhatIfAnalysisInfoImpl();
				WhatIfAnalyzerWorker.analyze(con, sql, virtualIndexes, disabledIndexes, parameters, stmtInfo);
				addStatementResult(helper, sql, stmtInfo);
			}
			info.setIndexDDL(true);
			info.setEndTS(new Timestamp(System.currentTimeMillis()));
			info.setStatus(WIAStatus.COMPLETED);
			workload.addWorkloadInfo(WorkloadInfoType.WTCI, info);
			if (caller != null)
				caller.addNotification(info, WIAStatus.COMPLETED, null);
		} catch (Throwable e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, CLASS_NAME, methodName, "Error occurred when testing candidate indexes.");
			info.setEndTS(new Timestamp(System.currentTimeMillis()));
			info.setStatus(WIAStatus.FAILED);
			if (caller != null)
				caller.addNotification(info, WIAStatus.FAILED, e instanceof DSOEException ? e : new DSOEException(e));
		} finally {
			if (sqls != null) {
				try {
					sqls.close();
				} catch (DSOEException e) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceException(e, CLASS_NAME, methodName, "Error occurred when closing the statements.");
				}
			}
		}
	}

	/** The invoke tab hands the indexes in as lists (InvokeAdvisors4LUW). */
	private static VirtualIndex[] indexes(Properties parameters, String key) {
		Object value = parameters.get(key);
		return value instanceof List ? ((List<?>) value).toArray(NONE) : NONE;
	}

	/**
	 * Adds one statement's what-if result to the workload's: the statement under its workload ID
	 * (INSTID) and execution count, its tables, and its indexes, an index tried by several statements
	 * standing once with all of them.
	 */
	static void addStatementResult(WIAInfoHelper helper, SQL sql, WhatIfAnalysisInfoImpl stmtInfo) {
		Object instId = sql.getAttr("INSTID");
		Object executions = sql.getAttr("NUM_EXECUTIONS");
		for (WIAStatement stmt : stmtInfo.getStatements()) {
			WIAStatementImpl s = (WIAStatementImpl) stmt;
			if (instId instanceof Number)
				s.setInstanceID(((Number) instId).intValue());
			if (executions instanceof Number && ((Number) executions).intValue() > 0)
				s.setFrequency(((Number) executions).intValue());
			helper.addStatement(s);
		}
		for (WIATable table : stmtInfo.getTables()) {
			if (helper.getTable(table.getCreator(), table.getName()) == null)
				helper.addTable(table);
		}
		Collection<CommonIndex> indexes = new ArrayList<CommonIndex>(stmtInfo.getExistingIndexes());
		indexes.addAll(stmtInfo.getRecommendedIndexes());
		for (CommonIndex ix : indexes) {
			AbstractIndex kept = helper.addIndex(ix);
			if (kept != null && kept != ix) {
				for (WIAStatement stmt : ((AbstractIndex) ix).getRelevantQuery())
					helper.addIndexRelatedSQL(kept, stmt);
			}
		}
	}
}
