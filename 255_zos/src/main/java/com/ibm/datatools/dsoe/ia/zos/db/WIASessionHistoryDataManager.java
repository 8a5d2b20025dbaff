/*
 * Stores and reads per-phase session history rows, each row holding a session's analysis settings
 * at one WIAPhase. insert and update turn a WIASessionHistoryData into the same 23 typed
 * parameters, with boolean settings as "Y"/"N" and policies as their toInteger() codes, and run
 * statements 17 and 37 through a static SQL executor bound to the session ID. selectBySessionID
 * runs statement 54 and rebuilds records through WIAObjectFactory, dropping them again if reading
 * fails. Every method gets its executor from SQLExecutorFactory and releases it in a finally
 * block, so no executor outlives a call.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAITGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.IndexGenerationPolicy;
import com.ibm.datatools.dsoe.wia.QueryWeightPolicy;
import com.ibm.datatools.dsoe.ia.zos.WIAPhase;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAObjectFactory;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * The session history data manager.
 */
public class WIASessionHistoryDataManager
{
	/**
	 * Source class name passed to every trace call in this class.
	 */
	private final static String CLASS_NAME = WIASessionHistoryDataManager.class.getName();

	/**
	 * Insert a new session history record for a phase of a session.
	 * 
	 * @param conn
	 *            , the jdbc connection.
	 * @param sessionHistory
	 *            , the session history.
	 * @return the number of inserted rows.
	 */
	public int insert(final Connection conn, final WIASessionHistoryData sessionHistory)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		final String METHOD_NAME = "insert(Connection,WIASessionHistData)";

		// The trace text is built only when tracing is on. getPhase() must be non-null in any
		// case, because the parameter list below calls toString() on it.
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to insert a new session history at phase "
							+ sessionHistory.getPhase().toString() + " in session ID "
							+ sessionHistory.getSessionID());

		// Position i gives the SQL type of paras[i], and both arrays hold 23 entries. update uses
		// the same layout, so a new column means changing both arrays in both methods.
		ParaType[] paraTypes = new ParaType[] {ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.CHAR, ParaType.CHAR,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.CHAR, ParaType.INTEGER, ParaType.CHAR, ParaType.VARCHAR, ParaType.CHAR,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER};
		// Boolean flags are stored as the single characters "Y" or "N". They match the CHAR slots
		// at positions 7, 8, 13, 15 and 17 of paraTypes.
		String runStats = sessionHistory.isRunStats() ? "Y" : "N";
		String incremental = sessionHistory.isIncremental() ? "Y" : "N";
		final String stopAtAnyPhase = sessionHistory.isStopAtAnyPhase() ? "Y" : "N";
		final String enableLargePage = sessionHistory.isEnableLargeIndexPage() ? "Y" : "N";
		final String skipRCA = sessionHistory.isSkipRCA() ? "Y" : "N";

		// Policies go in as their toInteger() codes, and numbers are boxed to match their slots.
		// The query benefit threshold is the only DOUBLE, at position 20.
		Object[] paras = new Object[] {new Integer(sessionHistory.getSessionID()),
				sessionHistory.getPhase().toString(), new Integer(sessionHistory.getIndexSpace()),
				new Integer(sessionHistory.getMaxIndexPerTable()),
				new Integer(sessionHistory.getMaxKeyPerIndex()), sessionHistory.getMaxIndexList(),
				runStats, incremental, new Integer(sessionHistory.getQueryWeightPolicy().toInteger()),
				new Integer(sessionHistory.getIndexExpansionThread()), new Integer(sessionHistory.getRecommendPolicy().toInteger()),
				new Integer(sessionHistory.getResumeSessionID()), stopAtAnyPhase,
				new Integer(sessionHistory.getClusterRatio()), enableLargePage,
				sessionHistory.getIndexCreator(), skipRCA, new Integer(sessionHistory.getFreePage()), 
				new Integer(sessionHistory.getPCTFree()), new Double(sessionHistory.getQueryBenefitThreshold()),
				new Integer(sessionHistory.getIndexGenerationPolicy().toInteger()),new Integer(sessionHistory.getHighSignificanceThreshold()),
				new Integer(sessionHistory.getMediumSignificanceThreshold()),
				};

		// The executor is bound to the session ID given here; it is released whether or not
		// executeUpdate throws.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAITGStaticSQLExecutorImpl.class.getName(), sessionHistory.getSessionID());
		int insertRow;
		try
		{
			// The row count the executor reports becomes the return value. An exception skips the
			// exit trace but still reaches the finally.
			insertRow = sqlExec.executeUpdate(17, paraTypes, paras);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					insertRow + " rows inserted for session history at phase "
							+ sessionHistory.getPhase().toString() + " in session ID "
							+ sessionHistory.getSessionID());

		return insertRow;
	}

	/**
	 * Sends the same 23 parameters as insert, in the same order and types, but through statement
	 * 37. It returns the row count the executor reports.
	 */
	public int update(final Connection conn, final WIASessionHistoryData sessionHistory)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		final String METHOD_NAME = "update(Connection,WIASessionHistData)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to update session history at phase "
							+ sessionHistory.getPhase().toString() + " in session ID "
							+ sessionHistory.getSessionID());

		// Same layout as in insert; any change here must be mirrored there, position for position.
		ParaType[] paraTypes = new ParaType[] {ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.CHAR, ParaType.CHAR,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.CHAR, ParaType.INTEGER, ParaType.CHAR, ParaType.VARCHAR, ParaType.CHAR,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER};
		String runStats = sessionHistory.isRunStats() ? "Y" : "N";
		String incremental = sessionHistory.isIncremental() ? "Y" : "N";
		String stopAtAnyPhase = sessionHistory.isStopAtAnyPhase() ? "Y" : "N";
		String enableLargePage = sessionHistory.isEnableLargeIndexPage() ? "Y" : "N";
		final String skipRCA = sessionHistory.isSkipRCA() ? "Y" : "N";

		Object[] paras = new Object[] {new Integer(sessionHistory.getSessionID()),
				sessionHistory.getPhase().toString(), new Integer(sessionHistory.getIndexSpace()),
				new Integer(sessionHistory.getMaxIndexPerTable()),
				new Integer(sessionHistory.getMaxKeyPerIndex()), sessionHistory.getMaxIndexList(),
				runStats, incremental, new Integer(sessionHistory.getQueryWeightPolicy().toInteger()),
				new Integer(sessionHistory.getIndexExpansionThread()),new Integer(sessionHistory.getRecommendPolicy().toInteger()),
				new Integer(sessionHistory.getResumeSessionID()), stopAtAnyPhase,
				new Integer(sessionHistory.getClusterRatio()), enableLargePage,
				sessionHistory.getIndexCreator(), skipRCA, new Integer(sessionHistory.getFreePage())
				, new Integer(sessionHistory.getPCTFree()), new Double(sessionHistory.getQueryBenefitThreshold()),
				new Integer(sessionHistory.getIndexGenerationPolicy().toInteger()), new Integer(sessionHistory.getHighSignificanceThreshold()),
				new Integer(sessionHistory.getMediumSignificanceThreshold())};

		// Released in finally as in insert, so a failing update still frees the executor.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAITGStaticSQLExecutorImpl.class.getName(), sessionHistory.getSessionID());
		int udpateRow;
		try
		{
			udpateRow = sqlExec.executeUpdate(37, paraTypes, paras);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					udpateRow + " rows updated for session history at phase "
							+ sessionHistory.getPhase().toString() + " in session ID "
							+ sessionHistory.getSessionID());

		return udpateRow;
	}

	/**
	 * Get all session configurations by the parent session ID.
	 * 
	 * @param conn
	 * @param sessionID
	 * @return
	 */
	public WIASessionHistoryData[] selectBySessionID(Connection conn, int sessionID)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		final String METHOD_NAME = "selectBySessionID(Connection,int)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to select session history by session ID " + sessionID);

		// Records gather here first, so that on failure the finally block can pass each one
		// already built to WIAObjectFactory.drop.
		LinkedList<WIASessionHistoryData> histList = new LinkedList<WIASessionHistoryData>();
		WIASessionHistoryData[] histDatas = null;

		// Set only after the result array is built. While it is false, the finally block treats
		// the call as failed.
		boolean success = false;
		StaticSQLExecutor sqlExec = null;
		ResultSet rs = null;

		try
		{
			ParaType[] paraTypes = new ParaType[] {ParaType.INTEGER};
			Object[] paras = new Object[] {new Integer(sessionID)};

			sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
					WIAITGStaticSQLExecutorImpl.class.getName(), sessionID);
			// Statement 54 takes the session ID as its only INTEGER parameter, and each returned
			// row becomes one record.
			rs = sqlExec.executeQuery(54, paraTypes, paras);

			while (rs.next())
			{

				// Only the phase, index space, max indexes per table, query weight policy, benefit
				// threshold, generation policy and the two significance thresholds are read. Every
				// other setting keeps what the object from WIAObjectFactory.generate holds.
				String phase = rs.getString("PHASE");
				int indexSpace = rs.getInt("INDEX_SPACE");
				int maxIndexPerTable = rs.getInt("MAX_IDX_PER_TABLE");
				int queryWeightPolicy = rs.getInt("QW_POLICY");
				double queryBenefitThreshold = rs.getDouble("SQL_BENEFIT_THRESH");
				int indexGenerationPolicy = rs.getInt("GENERATION_POLICY");
				int highSignificanceThreshold = rs.getInt("HIGH_SIGNIF_THRESH");
				int mediumSignificanceThreshold = rs.getInt("MED_SIGNIF_THRESH");

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
							"get result set PHASE: " + phase + ",	INDEX_SPACE: "
									+ indexSpace + ", MAX_IDX_PER_TABLE: " + maxIndexPerTable +", QW_POLICY: "+
									queryWeightPolicy + ", SQL_BENEFIT_THRESH: "+ queryBenefitThreshold + 
									", GENERATION_POLICY: " + indexGenerationPolicy+
									", HIGH_SIGNIF_THRESH: " + highSignificanceThreshold +
									", MED_SIGNIF_THRESH: " + mediumSignificanceThreshold);

				// Objects come from WIAObjectFactory, which pairs with the WIAObjectFactory.drop
				// call in the finally block.
				WIASessionHistoryData sessionHistory = (WIASessionHistoryData) WIAObjectFactory
						.generate(WIASessionHistoryData.class.getName());
				// The session ID comes from the argument, not from the row.
				sessionHistory.setSessionID(sessionID);
				// The PHASE text, written by insert via toString(), must convert back through
				// WIAPhase.valueOf. Any exception thrown while reading rows leaves the loop with
				// success still false.
				sessionHistory.setPhase(WIAPhase.valueOf(phase));
				sessionHistory.setIndexSpace(indexSpace);
				sessionHistory.setMaxIndexPerTable(maxIndexPerTable);
				
				sessionHistory.setQueryWeightPolicy(QueryWeightPolicy.valueOf(queryWeightPolicy));
				sessionHistory.setQueryBenefitThreshold(queryBenefitThreshold);
				
				sessionHistory.setIndexGenerationPolicy(IndexGenerationPolicy.valueOf(indexGenerationPolicy));
				sessionHistory.setHighSignificanceThreshold(highSignificanceThreshold);
				sessionHistory.setMediumSignificanceThreshold(mediumSignificanceThreshold);
				

				histList.add(sessionHistory);
			}

			// An empty result gives a zero-length array, never null.
			histDatas = new WIASessionHistoryData[histList.size()];
			histDatas = (WIASessionHistoryData[]) histList.toArray(histDatas);

			success = true;
		}
		finally
		{
			// On success the records belong to the returned array and are kept; on failure with an
			// empty list there is nothing to drop.
			if (!success && !histList.isEmpty())
			{
				ListIterator itr = histList.listIterator();

				while (itr.hasNext())
				{
					WIAObjectFactory.drop(itr.next());
				}
			}
			// The result set and the executor are released on both paths.
			try
			{
				// Nesting lets the executor still be released if rs.close() throws.
				if (rs != null)
					rs.close();
			}
			finally
			{
				if (sqlExec != null)
					SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}

		// histDatas is non-null here, because any failure has already thrown out of the method.
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + histDatas.length
					+ " session history configs" + " in session ID " + sessionID);

		return histDatas;
	}
}
