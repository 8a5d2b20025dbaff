/*
 * Runs an index analysis for one statement and attaches the result to it. process needs the
 * statement's ExplainInfo and builds an IndexAnalysisInfoImpl. It inserts a one-statement
 * workload, calls the CALLDB2ADVIS procedure on it and checks the advisor's run status.
 * FirstRecommendGenerator then turns the output and the explain into recommendations, and process
 * totals their disk use and takes the first improvement figure. From the workload insert on,
 * success and failure alike end with the workload removed, the executor released and the info
 * added to the statement. asyncProcess runs process on a new thread and reports the outcome to the
 * caller.
 */
package com.ibm.datatools.dsoe.ia.luw;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.ia.luw.exception.DBAdvisorException;
import com.ibm.datatools.dsoe.ia.luw.exception.IAExplainInfoMissingException;
import com.ibm.datatools.dsoe.ia.luw.impl.CallDB2AdvisSQLs;
import com.ibm.datatools.dsoe.ia.luw.impl.DB2AdvisOutput;
import com.ibm.datatools.dsoe.ia.luw.impl.FirstRecommendGenerator;
import com.ibm.datatools.dsoe.ia.luw.impl.IndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.ia.luw.impl.ManufactureWorkload;
import com.ibm.datatools.dsoe.ia.luw.impl.Workload;
import com.ibm.datatools.dsoe.ia.luw.util.IAConst;
import com.ibm.datatools.dsoe.ia.luw.util.IATraceLogger;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Properties;

/**
 * The LUW index advisor: it puts the explained statement into ADVISE_WORKLOAD, has the design
 * advisor's stored procedure run on it, and turns the ADVISE_INDEX rows of that run and the
 * existing indexes of the explain into the statement's IndexAnalysisInfo.
 */
public class IndexAdvisor implements Processor {

	private static final String className = IndexAdvisor.class.getName();

	/** the index creator the advisor names its indexes with */
	public static final String INDEX_CREATOR = "INDEX_CREATOR";

	/** the server-side procedure that runs the design advisor on a workload (ia.luw.sp) */
	private static final String CALL_DB2ADVIS = "CALL CALLDB2ADVIS(?, ?, ?, ?)";

	/**
	 * Shared by every IndexAdvisor: initialize replaces it, and process falls back to it when its
	 * own properties name no creator.
	 */
	private static Properties defaults = new Properties();

	public synchronized boolean initialize(Properties prop) throws DSOEException {
		// A clone, so later changes to the caller's Properties do not reach the defaults; null
		// gives empty defaults.
		defaults = prop == null ? new Properties() : (Properties) prop.clone();
		return true;
	}

	public void process(Connection conn, SQL sql, Properties prop) throws DSOEException {
		final String methodName = "process";
		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className, methodName, "Starts index analysis.");

		IndexAnalysisInfoImpl info = new IndexAnalysisInfoImpl();
		info.setBeginTime(new Timestamp(System.currentTimeMillis()));
		info.setStatus(SQLInfoStatus.RUNNING);

		ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		// Without an explain there is nothing to analyse, and the exception leaves before any
		// workload or executor is made, so there is nothing to clean up.
		if (explainInfo == null) {
			info.setStatus(SQLInfoStatus.FAILED);
			throw new IAExplainInfoMissingException(null);
		}

		IAConfiguration config = new IAConfiguration();
		// The creator comes first from the call's properties, then from the defaults set by
		// initialize, then from IAConst.DEFAULT_INDEX_CREATOR. The same creator goes to the
		// workload, the procedure and the generator.
		String creator = prop != null ? prop.getProperty(INDEX_CREATOR) : null;
		if (creator == null)
			creator = defaults.getProperty(INDEX_CREATOR, IAConst.DEFAULT_INDEX_CREATOR);
		config.setIndexCreator(creator);

		DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		// The workload is named IA followed by the begin time in milliseconds.
		Workload workload = new Workload("IA" + info.getBeginTime().getTime(),
				SQLCollectionGenerator.create(Collections.singletonList(sql)));
		ManufactureWorkload manufacture = new ManufactureWorkload();
		manufacture.initialize(dExec, workload, config);
		try {
			manufacture.insertWorkload();

			// the design advisor runs on the workload; it gives its run ID and XML output
			DB2AdvisOutput output = new DB2AdvisOutput();
			dExec.setSQLStatement(CALL_DB2ADVIS);
			// Two IN parameters (workload name and creator) are passed, and two OUT parameters
			// land in out: the run ID as a TIMESTAMP and the advisor's XML as a CLOB.
			Object[] out = new Object[2];
			dExec.executeStoredProc(new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR },
					new Object[] { workload.getName(), creator },
					new ParaType[] { ParaType.TIMESTAMP, ParaType.CLOB }, out);
			output.setRun_ID((Timestamp) out[0]);
			// A CLOB is read whole: Clob positions start at 1, so getSubString(1, 5000) returns
			// all 5000 characters of a 5000-character output.
			output.setOutput(out[1] instanceof Clob ? ((Clob) out[1]).getSubString(1, (int) ((Clob) out[1]).length())
					: (String) out[1]);

			dExec.setSQLStatement(CallDB2AdvisSQLs.getSQL(CallDB2AdvisSQLs.CHECK_STATUS));
			ResultSet rs = dExec.executeQuery();
			// The first column of the first row is the run status; with no row the status is null
			// and the check below passes.
			String runStatus = rs.next() ? rs.getString(1) : null;
			rs.close();
			// Any status other than COMPLETED, compared trimmed and in any case, stops the
			// analysis with message 08100105 naming that status.
			if (runStatus != null && !"COMPLETED".equalsIgnoreCase(runStatus.trim()))
				throw new DBAdvisorException(null, new OSCMessage("08100105", new Object[] { runStatus }));

			FirstRecommendGenerator generator = new FirstRecommendGenerator();
			generator.initialize(dExec, explainInfo, config, output, info);
			IAIndexRecommendations recommendations = generator.generate();
			info.setIndexRecommendations(recommendations);

			double dasd = 0;
			if (recommendations != null) {
				IAIndexRecommendationIterator it = recommendations.iterator();
				while (it.hasNext()) {
					IAIndexRecommendation idx = it.next();
					// Only new indexes count toward disk use: with recommended sizes 2.5 and 4.0
					// and an existing index of size 10, dasd is 6.5.
					if (!idx.isExistingIndex() && idx.getSize() > 0)
						dasd += idx.getSize();
				}
				generator.removeRecommendFromTable(dExec);
			}
			info.setEstimatedDASDUsage(dasd);
			double[] improvement = manufacture.getImprovement();
			// Only the first improvement figure is kept; an empty array gives 0.
			info.setPerformanceImprovement(improvement.length > 0 ? improvement[0] : 0);
			info.setStatus(SQLInfoStatus.COMPLETED);
		} catch (DSOEException e) {
			info.setStatus(SQLInfoStatus.FAILED);
			throw e;
		} catch (Exception e) {
			info.setStatus(SQLInfoStatus.FAILED);
			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceException(e, className, methodName, "Index analysis failed.");
			throw new DBAdvisorException(e, new OSCMessage("08100101"));
		} finally {
			// A failure to remove the workload is only traced, so it cannot replace an exception
			// already leaving process.
			try {
				manufacture.removeWorkload();
			} catch (Exception e) {
				if (IATraceLogger.isTraceEnabled())
					IATraceLogger.traceException(e, className, methodName, "Cannot remove the workload.");
			}
			SQLExecutorFactory.releaseSQLExecutor(dExec);
			info.setEndTime(new Timestamp(System.currentTimeMillis()));
			// The info is added on success and failure alike, with its end time set.
			sql.addInfo(info);
		}

		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className, methodName, "Finished index analysis.");
	}

	public void asyncProcess(final Connection conn, final SQL sql, final Properties prop, final Notifiable caller)
			throws DSOEException {
		// Each call starts its own thread and returns at once. The notification carries COMPLETED
		// with the statement's IndexAnalysisInfo, or FAILED with the DSOEException, and is sent
		// only when caller is not null.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				Notification n = new Notification();
				n.sender = IndexAdvisor.this;
				try {
					process(conn, sql, prop);
					n.message = SQLInfoStatus.COMPLETED;
					n.data = sql.getInfo(IndexAnalysisInfo.class.getName());
				} catch (DSOEException e) {
					n.message = SQLInfoStatus.FAILED;
					n.data = e;
				}
				if (caller != null)
					caller.notify(n);
			}
		}, "LUW index advisor");
		thread.start();
	}
}
