package com.ibm.datatools.dsoe.wda.luw;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.util.LUWExplainUtil;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wda.common.WDAStatement;
import com.ibm.datatools.dsoe.wda.luw.db.DB2AdvisOutput;
import com.ibm.datatools.dsoe.wda.luw.db.DB2advisOperator;
import com.ibm.datatools.dsoe.wda.luw.db.RecommendationOperator;
import com.ibm.datatools.dsoe.wda.luw.db.RecommendationOperatorImpl;
import com.ibm.datatools.dsoe.wda.luw.exception.DBAdvisorException;
import com.ibm.datatools.dsoe.wda.luw.impl.WorkloadDesignAdvisorInfoLUWImpl;
import com.ibm.datatools.dsoe.wda.util.WDATraceLogger;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;
import com.ibm.datatools.dsoe.wia.util.ConnectionUtils;

import java.sql.Connection;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Entry class of the workload design advisor for LUW: the workload's statements are written to
 * ADVISE_WORKLOAD, the design advisor is run on them (DB2advisOperator), and the indexes, MQTs, MDC
 * tables and partitionings it recommends, with the statements' costs before and after, are read
 * from the advise tables (RecommendationOperatorImpl) into a WorkloadDesignAdvisorInfoLUWImpl,
 * which is kept with the workload (WorkloadInfoType.WDA). ADVISE_TYPE (I, M, C, P) names the kinds
 * of recommendation asked for; the other settings are those of WDAConfigurationLUW.
 */
public class WorkloadDesignAdvisorLUW implements WorkloadProcessor {

	private static final String CLASS_NAME = WorkloadDesignAdvisorLUW.class.getName();

	/** the recommendation kinds asked for: index, MQT, MDC (clustering), partitioning */
	public static final String ADVISE_TYPE = "ADVISE_TYPE";

	/** the schema of the recommended indexes and MQTs */
	public static final String SCHEMA = "SCHEMA";

	/**
	 * Checks the settings: a time limit or space limit given must be a number (the preference page
	 * re-initializes the advisor with its settings).
	 */
	public void initialize(Properties parameters) throws DSOEException {
		if (parameters == null)
			return;
		for (String key : new String[] { "TIME_LIMIT", "SPACE_LIMIT" }) {
			String value = parameters.getProperty(key);
			if (value == null || value.trim().length() == 0)
				continue;
			try {
				Double.parseDouble(value.trim());
			} catch (NumberFormatException e) {
				throw new DBAdvisorException(e, new OSCMessage("24010204", new String[] { value, key }));
			}
		}
	}

	/**
	 * Returns at once with the info (RUNNING) that a thread of its own fills; the caller is told
	 * of the end (FINISHED, CANCELLED or ABEND with the error).
	 */
	public WorkloadInfo asyncProcess(final Connection con, final Workload workload, final Properties parameters,
			final Notifiable caller) throws DSOEException {
		final WorkloadDesignAdvisorInfoLUWImpl info = newInfo(parameters);
		Thread t = new Thread() {
			public void run() {
				generate(con, workload, info, caller);
			}
		};
		t.setName("WDA for LUW Thread");
		t.start();
		return info;
	}

	/** Runs the advice on the calling thread; the info ends FINISHED, CANCELLED or ABEND. */
	public WorkloadInfo process(Connection con, Workload workload, Properties parameters) throws DSOEException {
		WorkloadDesignAdvisorInfoLUWImpl info = newInfo(parameters);
		generate(con, workload, info, null);
		return info;
	}

	private WorkloadDesignAdvisorInfoLUWImpl newInfo(Properties parameters) throws DSOEException {
		initialize(parameters);
		WorkloadDesignAdvisorInfoLUWImpl info = new WorkloadDesignAdvisorInfoLUWImpl();
		info.setParameters(parameters);
		// as for the other LUW advisors, the caller numbers the analysis (version_id)
		info.setVersion(Long.valueOf(parameters.getProperty("version_id")));
		info.setStatus(EventStatusType.RUNNING);
		return info;
	}

	private void generate(Connection callerCon, Workload workload, WorkloadDesignAdvisorInfoLUWImpl info, Notifiable caller) {
		final String methodName = "generate";
		if (WDATraceLogger.isTraceEnabled() || WDATraceLogger.isLogEnabled())
			WDATraceLogger.logEntry(CLASS_NAME, methodName, "Starts workload design advice");
		// a connection of its own where one can be had, so the caller's stays free
		Connection con = null;
		try {
			con = ConnectionFactory.cloneConnection(callerCon);
		} catch (ConnectionFailException e) {
			if (WDATraceLogger.isTraceEnabled())
				WDATraceLogger.traceException(e, CLASS_NAME, methodName, "Failed to clone a JDBC connection.");
		}
		boolean release = con != null && con != callerCon;
		if (!release)
			con = callerCon;
		DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(con);
		DB2advisOperator advisOp = new DB2advisOperator(dExec);
		Throwable failure = null;
		try {
			info.setWorkloadName(workload.getName());
			info.setBeginTS(ConnectionUtils.getCurrentTimestamp(con));
			WDAConfigurationLUW config = new WDAConfigurationLUW(info.getParameters());
			if (config.getExplainTableSchema() == null)
				config.setExplainTableSchema(LUWExplainUtil.findExplainTableSchema(con));

			Map<Integer, WIAStatement> stmts = statements(con, workload);
			if (stopped(info, caller))
				return;
			if (!stmts.isEmpty()) {
				String wlName = "WDA_WORKLOAD_" + Long.toHexString(System.currentTimeMillis()) + "_"
						+ Long.toHexString(System.nanoTime());
				advisOp.insertWorkload(stmts.values(), wlName, -1);
				String creator = info.getParameters().getProperty(SCHEMA);
				DB2AdvisOutput output = advisOp.runAdvisor(wlName, creator == null || creator.trim().length() == 0 ? null
						: creator.trim());
				if (stopped(info, caller))
					return;
				readRecommendations(new RecommendationOperatorImpl(dExec, config, output), stmts, info);
			}
			info.setEndTS(ConnectionUtils.getCurrentTimestamp(con));
			info.setStatus(EventStatusType.FINISHED);
			workload.addWorkloadInfo(WorkloadInfoType.WDA, info);
		} catch (Throwable e) {
			failure = e;
			info.setStatus(EventStatusType.ABEND);
			// as the index advisor does: with no caller to tell, the failure is printed
			if (caller == null)
				e.printStackTrace();
			if (WDATraceLogger.isTraceEnabled() || WDATraceLogger.isLogEnabled())
				WDATraceLogger.logException(e, CLASS_NAME, methodName, "Workload design advice failed");
		} finally {
			try {
				advisOp.removeWorkload();
			} catch (DSOEException e) {
				if (WDATraceLogger.isTraceEnabled())
					WDATraceLogger.traceException(e, CLASS_NAME, methodName, "Failed to remove the advise workload");
			}
			SQLExecutorFactory.releaseSQLExecutor(dExec);
			if (release)
				ConnectionFactory.releaseConnection(con);
		}
		if (caller != null && info.getStatus() != EventStatusType.CANCELLED)
			notify(caller, info.getStatus(), failure == null ? null : failure instanceof DSOEException ? failure
					: new DSOEException(failure));
		if (WDATraceLogger.isTraceEnabled() || WDATraceLogger.isLogEnabled())
			WDATraceLogger.logExit(CLASS_NAME, methodName, "Workload design advice ends " + info.getStatus());
	}

	/**
	 * The workload's statements by instance ID (the advise workload numbers them so), with how often
	 * they ran and, where the workload has its table access model, their estimated cost (the
	 * weight); a statement with neither INSTID nor QUERYNO is left out.
	 */
	private static Map<Integer, WIAStatement> statements(Connection con, Workload workload) throws DSOEException {
		Map<Integer, WIAStatement> stmts = new LinkedHashMap<Integer, WIAStatement>();
		WorkloadInfo tam = workload.getTAMInfo();
		for (SQLIterator it = workload.getStatements(con).iterator(); it.hasNext();) {
			SQL sql = it.next();
			Number id = number(sql.getAttr("INSTID"));
			if (id == null)
				id = number(sql.getAttr("QUERYNO"));
			if (id == null)
				continue;
			WIAStatementImpl stmt = new WIAStatementImpl();
			stmt.setInstanceID(id.intValue());
			// the ending semicolon would fail the advisor's explain
			String text = sql.getText().trim();
			stmt.setText(text.endsWith(";") ? text.substring(0, text.length() - 1) : text);
			Number freq = number(sql.getAttr("NUM_EXECUTIONS"));
			stmt.setFrequency(freq != null && freq.intValue() > 0 ? freq.intValue() : 1);
			TAMStatement tamStmt = tam instanceof TAMInfo ? ((TAMInfo) tam).getTAMStatement(id.intValue()) : null;
			if (tamStmt != null)
				stmt.setOriginalEstimatedCost(tamStmt.getTotalCost());
			stmts.put(id.intValue(), stmt);
		}
		return stmts;
	}

	private static Number number(Object value) {
		if (value instanceof Number)
			return (Number) value;
		if (value instanceof String) {
			try {
				return Double.valueOf(((String) value).trim());
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	/** Reads the kinds of recommendation asked for (all when ADVISE_TYPE is not given). */
	private static void readRecommendations(RecommendationOperator op, Map<Integer, WIAStatement> stmts,
			WorkloadDesignAdvisorInfoLUWImpl info) throws Exception {
		String type = info.getParameters().getProperty(ADVISE_TYPE, "IMCP").toUpperCase();
		info.setDPF(op.isDPF());
		if (type.indexOf('I') >= 0)
			addAll(info.getIndexRecommendations(), op.getRecommandedIndexes());
		// the MQTs kept and, when MQTs are asked for, those no statement uses
		addAll(info.getMQTRecommendations(), op.getRecommandedMQTs(type));
		if (type.indexOf('C') >= 0)
			addAll(info.getMDCRecommendations(), op.getRecommandedMDCs());
		if (type.indexOf('P') >= 0 && info.isDPF())
			addAll(info.getTPRecommendations(), op.getRecommandedTPs());
		info.setPerformanceImprovement(op.getPerferenceImprovement());
		info.setEstimatedDASDUsage(op.getEstimatedDASDUsage());
		for (Map.Entry<Integer, Object[]> e : op.getStatementDetail().entrySet()) {
			WIAStatement stmt = stmts.get(e.getKey());
			if (stmt == null)
				continue;
			Object[] detail = e.getValue();
			String compilable = (String) detail[3];
			info.getStatements().add(new WDAStatement(stmt.getText(), stmt.getFrequency(), (Double) detail[0],
					(Double) detail[1], compilable == null ? null : compilable.trim()));
		}
	}

	private static <T> void addAll(Collection<T> into, Map<String, List<T>> byName) {
		for (List<T> list : byName.values())
			into.addAll(list);
	}

	/** whether the info was asked to stop; it is then CANCELLED and the caller told */
	private static boolean stopped(WorkloadDesignAdvisorInfoLUWImpl info, Notifiable caller) {
		if (info.getStatus() != EventStatusType.CANCELLING)
			return false;
		info.setStatus(EventStatusType.CANCELLED);
		if (caller != null)
			notify(caller, EventStatusType.CANCELLED, null);
		return true;
	}

	private static void notify(Notifiable caller, EventStatusType status, Object data) {
		Notification n = new Notification();
		n.sender = WorkloadDesignAdvisorLUW.class;
		n.message = status;
		n.data = data;
		caller.notify(n);
	}
}
