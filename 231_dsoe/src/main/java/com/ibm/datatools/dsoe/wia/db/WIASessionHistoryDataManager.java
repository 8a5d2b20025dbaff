/*
 * Stores and reads the per-phase settings of an index-analysis session through one shared
 * BatchStaticSQLExecutor. insert writes a full row for a session ID and phase, and update rewrites
 * the same settings for an existing session and phase. selectBySessionID rebuilds objects from the
 * rows, but it restores only part of the stored settings. In every method, booleans are written as
 * "Y"/"N" text, policies as their integer codes and the phase as its string form. All database and
 * executor exceptions pass straight to the caller.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.IndexGenerationPolicy;
import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.zos.WIAPhase;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;

public class WIASessionHistoryDataManager {
	/**
	 * Used only to label trace entries.
	 */
	private static final String CLASS_NAME = WIASessionHistoryDataManager.class.getName();

	/**
	 * Every method runs its statement through this executor, which is set once in the constructor,
	 * so all calls share its connection and prepared statements.
	 */
	private BatchStaticSQLExecutor sqlExec;

	public WIASessionHistoryDataManager(BatchStaticSQLExecutor sqlExec) {
		this.sqlExec = sqlExec;

	}

	public int insert(WIASessionHistoryData sessionHistory) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		// Used only in trace messages; the listed signature does not match the actual parameters.
		final String METHOD_NAME = "insert(Connection,WIASessionHistData)";
		
		// The trace message is built only when tracing is on. getPhase() is dereferenced again
		// below in every case, so a null phase fails here or there either way.
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to insert a new session history at phase "
							+ sessionHistory.getPhase().toString() + " in session ID "
							+ sessionHistory.getSessionID());
		}

		// Types must line up with paras position by position, 29 of each: position 1 is session ID
		// (INTEGER), 2 is phase (VARCHAR), 7/8/13/15/17 are the Y/N flags (CHAR) and 20 is the
		// benefit threshold (DOUBLE). Reordering one array without the other binds values to the
		// wrong columns.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.CHAR, ParaType.CHAR,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.CHAR, ParaType.INTEGER, ParaType.CHAR, ParaType.VARCHAR, ParaType.CHAR,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };
		// Each boolean becomes a one-character flag so that it fits the CHAR parameter types.
		String rs = sessionHistory.isRunStats() ? "Y" : "N";
		String ic = sessionHistory.isIncremental() ? "Y" : "N";
		String sa = sessionHistory.isStopAtAnyPhase() ? "Y" : "N";
		String slip = sessionHistory.isEnableLargeIndexPage() ? "Y" : "N";
		String crca = sessionHistory.isSkipRCA() ? "Y" : "N";
		
		// Session ID and phase name lead the list, followed by the settings; the policy objects
		// are stored as their toInteger() codes.
		Object[] paras = { new Integer(sessionHistory.getSessionID()),
				sessionHistory.getPhase().toString(), new Integer(sessionHistory.getIndexSpace()),
				new Integer(sessionHistory.getMaxIndexPerTable()),
				new Integer(sessionHistory.getMaxKeyPerIndex()), sessionHistory.getMaxIndexList(),
				rs, ic, new Integer(sessionHistory.getQueryWeightPolicy().toInteger()),
				new Integer(sessionHistory.getIndexExpansionThread()), new Integer(sessionHistory.getRecommendPolicy().toInteger()),
				new Integer(sessionHistory.getResumeSessionID()),sa,
				new Integer(sessionHistory.getClusterRatio()),slip,
				sessionHistory.getIndexCreator(), crca,
				new Integer(sessionHistory.getFreePage()), new Integer(sessionHistory.getPCTFree()), 
				new Double(sessionHistory.getQueryBenefitThreshold()), new Integer(sessionHistory.getIndexGenerationPolicy().toInteger()),
				new Integer(sessionHistory.getHighSignificanceThreshold()), new Integer(sessionHistory.getMediumSignificanceThreshold()),	sessionHistory.getTablePriority(),
				new Integer(sessionHistory.getHighSignificantQWThreshold()),  new Integer(sessionHistory.getLowSignificantQWThreshold()),
				new Integer(sessionHistory.getHighSignificantCostBenefitThreshold()),
				new Integer(sessionHistory.getMediumSignificantCostBenefitThreshold()),
				new Integer(sessionHistory.getLowSignificantCostBenefitThreshold())};

		// The affected-row count from the executor is traced and handed back unchanged for the
		// caller to check.
		int insertRow = sqlExec.executeUpdate(17, paraTypes, paras);
		
		if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, insertRow
						+ " rows inserted for session history at phase "
						+ sessionHistory.getPhase().toString() + " in session ID "
						+ sessionHistory.getSessionID());
		}

		return insertRow;
	}

	/**
	 * Writes the same 27 settings as insert, in the same relative order, but moves session ID and
	 * phase from the first two positions to the last two.
	 */
	public int update(WIASessionHistoryData sessionHistory) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "update(Connection,WIASessionHistData)";
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to update session history at phase " + sessionHistory.getPhase().toString()
							+ " in session ID " + sessionHistory.getSessionID());
		}

		// 29 types aligned with paras below: position 28 is the session ID (INTEGER) and 29 is the
		// phase (VARCHAR). The flag positions shift to 5, 6, 11, 13 and 15 because the two key
		// values no longer lead.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.VARCHAR, ParaType.CHAR, ParaType.CHAR, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR,
				ParaType.INTEGER, ParaType.CHAR, ParaType.VARCHAR, ParaType.CHAR, ParaType.INTEGER,	ParaType.INTEGER,
				ParaType.DOUBLE, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR };
		// Same Y/N encoding as in insert, so a row written by either method reads the same.
		String rs = sessionHistory.isRunStats() ? "Y" : "N";
		String ic = sessionHistory.isIncremental() ? "Y" : "N";
		String sa = sessionHistory.isStopAtAnyPhase() ? "Y" : "N";
		String slip = sessionHistory.isEnableLargeIndexPage() ? "Y" : "N";
		String crca = sessionHistory.isSkipRCA() ? "Y" : "N";
		
		Object[] paras = { new Integer(sessionHistory.getIndexSpace()),
				new Integer(sessionHistory.getMaxIndexPerTable()),
				new Integer(sessionHistory.getMaxKeyPerIndex()), sessionHistory.getMaxIndexList(),
				rs, ic, new Integer(sessionHistory.getQueryWeightPolicy().toInteger()),
			    new Integer(sessionHistory.getIndexExpansionThread()), new Integer(sessionHistory.getRecommendPolicy().toInteger()),
			    new Integer(sessionHistory.getResumeSessionID()), sa,
			    new Integer(sessionHistory.getClusterRatio()),slip,
			    sessionHistory.getIndexCreator(), crca,
				new Integer(sessionHistory.getFreePage()), new Integer(sessionHistory.getPCTFree()), 
				new Double(sessionHistory.getQueryBenefitThreshold()), new Integer(sessionHistory.getIndexGenerationPolicy().toInteger()),
				new Integer(sessionHistory.getHighSignificanceThreshold()),	new Integer(sessionHistory.getMediumSignificanceThreshold()), sessionHistory.getTablePriority(),
				new Integer(sessionHistory.getHighSignificantQWThreshold()),  new Integer(sessionHistory.getLowSignificantQWThreshold()),
				new Integer(sessionHistory.getHighSignificantCostBenefitThreshold()),  new Integer(sessionHistory.getMediumSignificantCostBenefitThreshold()),  new Integer(sessionHistory.getLowSignificantCostBenefitThreshold()),
			    new Integer(sessionHistory.getSessionID()), sessionHistory.getPhase().toString() };

		// Returns the executor's row count directly; the caller decides what a count other than
		// one means.
		int udpateRow = sqlExec.executeUpdate(37, paraTypes, paras);
		
		if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, udpateRow
						+ " rows updated for session history at phase "
						+ sessionHistory.getPhase().toString() + " in session ID "
						+ sessionHistory.getSessionID());
		}

		return udpateRow;
	}
	
	/**
	 * Reads every stored phase row for one session. Each row yields an object with only session
	 * ID, phase, index space, max indexes per table, query weight policy, benefit threshold,
	 * generation policy and the high and medium significance thresholds set. Other settings keep
	 * whatever values the factory-made object starts with.
	 */
	public WIASessionHistoryData[] selectBySessionID(int sessionID) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException{
		final String METHOD_NAME = "selectBySessionID(Connection,int)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to select session history by session ID " + sessionID);
		}
		
		// A list collects the rows because their count is not known until the result set is
		// exhausted.
		LinkedList<WIASessionHistoryData> histList = new LinkedList<WIASessionHistoryData>();

		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { new Integer(sessionID) };

		// The only bound parameter is the session ID.
		ResultSet rs = sqlExec.executeQuery(54, paraTypes, paras);
		
		// The finally block closes the result set even if a column read or an enum conversion
		// inside the loop throws.
		try {
		while ( rs.next()){
			// Columns are read by name, so their order in the query does not matter.
			final String phase = rs.getString("PHASE");
			final int indexSpace = rs.getInt("INDEX_SPACE");
			final int maxIndexPerTable = rs.getInt("MAX_IDX_PER_TABLE");
			final int queryWeightPolicy = rs.getInt("QW_POLICY");
			final double queryBenefitThreshold = rs.getDouble("SQL_BENEFIT_THRESH");
			final int indexGenerationPolicy = rs.getInt("GENERATION_POLICY");
			final int highSignificanceThreshold = rs.getInt("HIGH_SIGNIF_THRESH");
			final int mediumSignificanceThreshold = rs.getInt("MED_SIGNIF_THRESH");
			
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"get result set PHASE: " + phase +
					",\tINDEX_SPACE: " + indexSpace +
					", MAX_IDX_PER_TABLE: " + maxIndexPerTable + 
					", QW_POLICY: " + queryWeightPolicy +
					", SQL_BENEFIT_THRESH: " + queryBenefitThreshold +
					", GENERATION_POLICY: " + indexGenerationPolicy +
					", HIGH_SIGNIF_THRESH: " + highSignificanceThreshold +
					", MED_SIGNIF_THRESH: " + mediumSignificanceThreshold
				);
			}

			// The object comes from the factory by class name, and the cast assumes the factory
			// returns this type.
			WIASessionHistoryData sessionHistory = (WIASessionHistoryData) WIAObjectFactory.generate(WIASessionHistoryData.class.getName());
			
			sessionHistory.setSessionID(sessionID);
			// The stored phase text is turned back into a WIAPhase; it must be a name that valueOf
			// accepts.
			sessionHistory.setPhase(WIAPhase.valueOf(phase));
			sessionHistory.setIndexSpace(indexSpace);
			sessionHistory.setMaxIndexPerTable(maxIndexPerTable);
			// The integer codes written through toInteger() are converted back into policy objects
			// here and in the generation-policy line.
			sessionHistory.setQueryWeightPolicy(QueryWeightPolicy.valueOf(queryWeightPolicy));
			sessionHistory.setQueryBenefitThreshold(queryBenefitThreshold);
			sessionHistory.setIndexGenerationPolicy(IndexGenerationPolicy.valueOf(indexGenerationPolicy));
			sessionHistory.setHighSignificanceThreshold(highSignificanceThreshold);
			sessionHistory.setMediumSignificanceThreshold(mediumSignificanceThreshold);
			
			histList.add(sessionHistory);
		}
		} finally {
			rs.close();
		}

		// A presized array is filled by toArray. No rows gives a zero-length array, never null.
		WIASessionHistoryData[] histDatas = new WIASessionHistoryData[histList.size()];
		histDatas = histList.toArray(histDatas);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + histDatas.length
					+ " session history configs" + " in session ID " + sessionID);
		}
		
		return histDatas;
	}
}
