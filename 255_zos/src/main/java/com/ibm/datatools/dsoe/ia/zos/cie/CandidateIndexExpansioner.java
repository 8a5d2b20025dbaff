/*
 * Runs the candidate index expansion phase of a workload index analysis for one session. analyze
 * drives each phase in the same order: buildExpansionIndexes reads candidate columns and builds
 * widened or new index definitions, storeExpansionIndexes writes those not already present and
 * repoints related rows, and batchWhatIfAnalyze reruns what-if analysis on the affected
 * statements. BOTH runs the FIRST phase to its end and then the SECOND. The conn and wiaInfo
 * fields are set by analyze or rollback and read by every helper, and isToStop is checked between
 * steps so a pause or cancel returns early. rollback resets the session's stored work and
 * re-analyzes its statements.
 */
package com.ibm.datatools.dsoe.ia.zos.cie;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIACIEStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.ia.zos.IndexGenerationPolicy;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.impl.EventStatusType;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAObjectFactory;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.util.ArrayUtil;
import com.ibm.datatools.dsoe.ia.zos.util.MathUtil;
import com.ibm.datatools.dsoe.ia.zos.util.UniqueIndexUtil;
import com.ibm.datatools.dsoe.ia.zos.util.V8cmUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.ia.zos.vic.VICFactory;
import com.ibm.datatools.dsoe.ia.zos.vic.VirtualIndexCreator;
import com.ibm.datatools.dsoe.ia.zos.wia.WIAFactory;
import com.ibm.datatools.dsoe.ia.zos.wia.WIAResult;
import com.ibm.datatools.dsoe.ia.zos.wia.WhatIfAnalyzer;
import com.ibm.datatools.dsoe.ia.zos.wia.WhatIfAnalyzerBatch;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * This class is used to do the CIE analysis.
 *
 */
public class CandidateIndexExpansioner
{
	/**
	 * class name
	 */
	private static final String className = CandidateIndexExpansioner.class.getName();

	/**
	 * WorkloadIndexAnalysisInfoImpl
	 */
	private WorkloadIndexAnalysisInfoImpl wiaInfo;

	/**
	 * the connection
	 */
	private Connection conn;

	/**
	 * vic
	 */
	private VirtualIndexCreator vic = new VirtualIndexCreator();

	/**
	 * commit limit
	 */
	private static final int COMMIT_LIMIT = 5;

	/**
	 * Constructor.
	 */
	public CandidateIndexExpansioner()
	{
	}

	/**
	 * Analyze the workload.
	 * 
	 * @param conn
	 *            database connection
	 * @param wiaConfiguration
	 *            WIAConfiguration
	 * 
	 * @param expansionType
	 *            expansion type
	 * @param wiaInfo
	 *            wiaInfo
	 * @return CIEResult
	 * @throws ConnectionFailException 
	 */
	public CIEResult analyze(Connection conn, WIAConfiguration wiaConfiguration,
			ExpansionType expansionType, WorkloadIndexAnalysisInfo wiaInfo)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, ExplainStoredProcedureException
	{
		int sessionID = wiaConfiguration.getCurrentSessionID();
		String methodName = "analyze";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName,
					"Start to do the CIE anaylysis for sessionID: " + sessionID);
		}
		// Kept in fields because isToStop, isIndexExists and the build and store helpers read them
		// instead of taking them as parameters.
		this.wiaInfo = (WorkloadIndexAnalysisInfoImpl) wiaInfo;
		this.conn = conn;
		StaticSQLExecutor sExecutor = null;
		// Becomes true only after the final commit; while it is false the finally block rolls
		// back, which covers the early null returns on a stop request as well as exceptions.
		boolean isFinished = false;
		boolean autoCommitOff = false;
		CIEResultImpl result = (CIEResultImpl) CIEFactory.generate(CIEResultImpl.class.getName());
		// Collects the IDs, as strings, of newly inserted index placeholders; stays null if the
		// method returns before the first store.
		ArrayList indexIDsAry = null;
		try
		{
			sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
					WIACIEStaticSQLExecutorImpl.class.getName(), wiaConfiguration
							.getCurrentSessionID());
			// The whole phase holds the connection's monitor, so other code synchronizing on the
			// same connection cannot run between its steps.
			synchronized (conn)
			{
				// When auto-commit is on, it is turned off for the phase and restored at the end.
				// On an early stop return or an exception, the finally block rolls back and restores it.
				if (conn.getAutoCommit())
				{
					conn.setAutoCommit(false);
					autoCommitOff = true;
					// BOTH runs the FIRST phase fully (build, store, what-if, release) before the
					// SECOND phase is built, so the SECOND queries run after the FIRST phase's
					// stored indexes and applied what-if results.
					if (expansionType.equals(ExpansionType.BOTH))
					{
						ArrayList indexesAry = this.buildExpansionIndexes(wiaConfiguration,
								sExecutor, ExpansionType.FIRST);
						if (this.isToStop()) return null;
						indexIDsAry = this.storeExpansionIndexes(wiaConfiguration, sExecutor,
								indexesAry);
						if (this.isToStop()) return null;
						// What-if is skipped when nothing survived storing; getStmtIDs lists each
						// statement once even if several indexes target it.
						if (indexesAry.size() > 0)
						{
							this.batchWhatIfAnalyze(conn, wiaConfiguration,
									this.getStmtIDs(indexesAry));
							// The index objects are released once analyzed; only their IDs,
							// already in indexIDsAry, are kept.
							CIEFactory.dropAll(indexesAry);
							if (this.isToStop()) return null;
						}
						indexesAry = this.buildExpansionIndexes(wiaConfiguration, sExecutor,
								ExpansionType.SECOND);
						if (this.isToStop()) return null;
						ArrayList secondIDsAry = this.storeExpansionIndexes(wiaConfiguration,
								sExecutor, indexesAry);
						// A null list means storeExpansionIndexes stopped on a pause or cancel
						// request.
						if (secondIDsAry == null) return null;
						// The result lists the FIRST-phase IDs before the SECOND-phase IDs.
						indexIDsAry.addAll(secondIDsAry);
						if (indexesAry.size() > 0)
						{
							this.batchWhatIfAnalyze(conn, wiaConfiguration,
									this.getStmtIDs(indexesAry));
							CIEFactory.dropAll(indexesAry);
							if (this.isToStop()) return null;
						}	
					}
					else
					{
						ArrayList indexesAry = this.buildExpansionIndexes(wiaConfiguration,
								sExecutor, expansionType);
						if (this.isToStop()) return null;
						indexIDsAry = this.storeExpansionIndexes(wiaConfiguration, sExecutor,
								indexesAry);
						if (this.isToStop()) return null;
						if (indexesAry.size() > 0)
						{
							this.batchWhatIfAnalyze(conn, wiaConfiguration,
									this.getStmtIDs(indexesAry));
							CIEFactory.dropAll(indexesAry);
							if (this.isToStop()) return null;
						}
					}
					// The phase's work is committed before auto-commit is restored.
					conn.commit();
					conn.setAutoCommit(true);
				}
				else
				{
					// Auto-commit is already off here: the same steps run, and the caller's
					// setting is left as it was.
					if (expansionType.equals(ExpansionType.BOTH))
					{
						ArrayList indexesAry = this.buildExpansionIndexes(wiaConfiguration,
								sExecutor, ExpansionType.FIRST);
						if (this.isToStop()) return null;
						indexIDsAry = this.storeExpansionIndexes(wiaConfiguration, sExecutor,
								indexesAry);
						if (indexesAry.size() > 0)
						{
							this.batchWhatIfAnalyze(conn, wiaConfiguration,
									this.getStmtIDs(indexesAry));
							CIEFactory.dropAll(indexesAry);
							if (this.isToStop()) return null;
						}
						indexesAry = this.buildExpansionIndexes(wiaConfiguration, sExecutor,
								ExpansionType.SECOND);
						if (this.isToStop()) return null;
						ArrayList secondIDsAry = this.storeExpansionIndexes(wiaConfiguration,
								sExecutor, indexesAry);
						if (secondIDsAry == null) return null;
						indexIDsAry.addAll(secondIDsAry);
						if (indexesAry.size() > 0)
						{
							this.batchWhatIfAnalyze(conn, wiaConfiguration,
									this.getStmtIDs(indexesAry));
							CIEFactory.dropAll(indexesAry);
							if (this.isToStop()) return null;
						}	
					}
					else
					{
						ArrayList indexesAry = this.buildExpansionIndexes(wiaConfiguration,
								sExecutor, expansionType);
						if (this.isToStop()) return null;
						indexIDsAry = this.storeExpansionIndexes(wiaConfiguration, sExecutor,
								indexesAry);
						if (indexesAry.size() > 0)
						{
							this.batchWhatIfAnalyze(conn, wiaConfiguration,
									this.getStmtIDs(indexesAry));
							CIEFactory.dropAll(indexesAry);
							if (this.isToStop()) return null;
						}
					}
					conn.commit();

				}
				isFinished = true;
			}
		}
		catch (StaticSQLExecutorException e)
		{
			// Each checked exception is traced and rethrown unchanged;
			// ExplainStoredProcedureException is not caught here but still passes through the
			// finally block.
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}
		catch (ConnectionFailException e)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}
		catch (OSCSQLException e)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}
		catch (SQLException e)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}
		finally
		{
			try
			{
				// Runs on every exit path; the executor is released first, so it is freed even if
				// the rollback then fails.
				SQLExecutorFactory.releaseSQLExecutor(sExecutor);
				if (!isFinished) conn.rollback();
				if (autoCommitOff) conn.setAutoCommit(true);
			}
			catch (SQLException e)
			{
				// A failure during cleanup is only traced, so it never replaces the exception or
				// return value of the main block.
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
				}
			}
		}
		// Reached only on normal completion. Each stored ID string must parse as an int: ["12",
		// "15"] becomes {12, 15}, and a null list gives an empty array.
		int[] indexIDs = null;
		if (indexIDsAry != null)
		{
			indexIDs = new int[indexIDsAry.size()];
			for (int i = 0; i < indexIDs.length; i++)
			{
				indexIDs[i] = Integer.parseInt((String) indexIDsAry.get(i));
			}
		}
		else
		{
			indexIDs = new int[0];
		}
		result.setExpansionIndexIDs(indexIDs);
		if (WIATraceLogger.isTraceEnabled()) WIATraceLogger.traceInfo(className, methodName,
				"Expansion type: " + expansionType.toString()
				+ "; Expanded index IDs: " + ArrayUtil.toString(result.getExpansionIndexIDs()));
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName,
					"End to do the CIE anaylysis for sessionID: " + sessionID);
		}
		return result;
	}

	/**
	 * Build a list of expansion CIEIndex.
	 * 
	 * @param wiaConfiguration
	 *            WIAConfiguration
	 * @param sExecutor
	 *            sExecutor
	 * @param expansionType
	 *            expansion type, FIRST or SECOND
	 * @return expansion indexes, or null if the phase is to stop
	 * @throws SQLException 
	 * @throws ConnectionFailException 
	 */
	private ArrayList buildExpansionIndexes(WIAConfiguration wiaConfiguration,
			StaticSQLExecutor sExecutor, ExpansionType expansionType) throws ConnectionFailException, OSCSQLException, SQLException
	{
		String methodName = "buildExpansionIndexes";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		// Reused per group in each step as the key list of the index being filled.
		ArrayList keysAry = null;
		// Holds, per table reference ID as a string, a holder index whose keys are the step-1
		// candidate columns; steps 2 and 3 read it and it is released at the end.
		HashMap tempIndexesMap = new HashMap();
		ResultSet rs;

		// Step 1 picks one of twelve queries from three choices: the phase, the weighting mode and
		// the index generation policy.
		if (expansionType.equals(ExpansionType.FIRST))
		{
			// step 1: retrieve index expansion candidates
			if (wiaConfiguration.useBasicQueryWeight())
			{
				// This query yields one row whose SFREQUENCY is the workload total; next() is not
				// checked, so that row must exist.
				rs = sExecutor.executeQuery(14,
						null, null);
				String sfrequecncy = "SFREQUENCY";
				rs.next();
				// The bounds below are percentages of this total: with an expansion threshold of 5
				// and a total of 2000, the bound passed is 5 / 100.0 * 2000 = 100.0.
				double total = rs.getInt(sfrequecncy);
				rs.close();
				// SIGNIFICANCE_CONTROLLED also passes a bound from the medium significance
				// threshold, scaled the same way.
				if (IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED.equals(wiaConfiguration
						.getIndexGenerationPolicy()))
				{
					rs = sExecutor
							.executeQuery(
									21,
									new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE,
											ParaType.DOUBLE },
									new Object[] {
											new Integer(wiaConfiguration.getCurrentSessionID()),
											new Double(wiaConfiguration
													.getIndexExplansionThreshold()
													/ 100.0 * total),
											new Double(wiaConfiguration
													.getMediumSignificanceThreshold()
													/ 100.0 * total) });

				}
				else if (IndexGenerationPolicy.MILD.equals(wiaConfiguration
						.getIndexGenerationPolicy())
						|| IndexGenerationPolicy.AGGRESSIVE.equals(wiaConfiguration
								.getIndexGenerationPolicy()))
				{
					// In the FIRST phase MILD and AGGRESSIVE share one query; any other policy
					// falls to the else branch.
					rs = sExecutor
							.executeQuery(
									17,
									new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE },
									new Object[] {
											new Integer(wiaConfiguration.getCurrentSessionID()),
											new Double(wiaConfiguration
													.getIndexExplansionThreshold()
													/ 100.0 * total) });

				}
				else
				{
					rs = sExecutor
							.executeQuery(
									7,
									new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE },
									new Object[] {
											new Integer(wiaConfiguration.getCurrentSessionID()),
											new Double(wiaConfiguration
													.getIndexExplansionThreshold()
													/ 100.0 * total) });
				}
			}
			else
			{
				// Without basic query weighting the total is read from SWEIGHT as a double.
				rs = sExecutor.executeQuery(13, null,
						null);
				String sfrequecncy = "SWEIGHT";
				rs.next();
				double total = rs.getDouble(sfrequecncy);
				rs.close();
				if (IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED.equals(wiaConfiguration
						.getIndexGenerationPolicy()))
				{
					rs = sExecutor
							.executeQuery(
									19,
									new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE,
											ParaType.DOUBLE },
									new Object[] {
											new Integer(wiaConfiguration.getCurrentSessionID()),
											new Double(wiaConfiguration
													.getIndexExplansionThreshold()
													/ 100.0 * total),
											new Double(wiaConfiguration
													.getMediumSignificanceThreshold()
													/ 100.0 * total) });
				}
				else if (IndexGenerationPolicy.MILD.equals(wiaConfiguration
						.getIndexGenerationPolicy())
						|| IndexGenerationPolicy.AGGRESSIVE.equals(wiaConfiguration
								.getIndexGenerationPolicy()))
				{
					rs = sExecutor
							.executeQuery(
									15,
									new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE },
									new Object[] {
											new Integer(wiaConfiguration.getCurrentSessionID()),
											new Double(wiaConfiguration
													.getIndexExplansionThreshold()
													/ 100.0 * total) });
				}
				else
				{
					rs = sExecutor
							.executeQuery(
									0,
									new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE },
									new Object[] {
											new Integer(wiaConfiguration.getCurrentSessionID()),
											new Double(wiaConfiguration
													.getIndexExplansionThreshold()
													/ 100.0 * total) });
				}
			}
		}
		else if (expansionType.equals(ExpansionType.SECOND))
		{
			// The SECOND phase reads the same totals; here SIGNIFICANCE_CONTROLLED uses the high
			// significance threshold, and MILD goes with the other policies rather than with
			// AGGRESSIVE.
			if (wiaConfiguration.useBasicQueryWeight())
			{
				rs = sExecutor.executeQuery(14,
						null, null);
				String sfrequecncy = "SFREQUENCY";
				rs.next();
				// The total is an int here; dividing by 100.0 still makes each bound a double.
				int total = rs.getInt(sfrequecncy);
				rs.close();
				if (IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED.equals(wiaConfiguration
						.getIndexGenerationPolicy()))
				{
					rs = sExecutor
							.executeQuery(
									22,
									new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE,
											ParaType.DOUBLE },
									new Object[] {
											new Integer(wiaConfiguration.getCurrentSessionID()),
											new Double(wiaConfiguration
													.getIndexExplansionThreshold()
													/ 100.0 * total),
											new Double(wiaConfiguration
													.getHighSignificanceThreshold()
													/ 100.0 * total) });
				}
				else if (IndexGenerationPolicy.AGGRESSIVE.equals(wiaConfiguration
						.getIndexGenerationPolicy()))
				{
					rs = sExecutor
							.executeQuery(
									18,
									new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE },
									new Object[] {
											new Integer(wiaConfiguration.getCurrentSessionID()),
											new Double(wiaConfiguration
													.getIndexExplansionThreshold()
													/ 100.0 * total) });
				}
				else
				// MILD and CONSERVATIVE
				{
					rs = sExecutor
							.executeQuery(
									8,
									new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE },
									new Object[] {
											new Integer(wiaConfiguration.getCurrentSessionID()),
											new Double(wiaConfiguration
													.getIndexExplansionThreshold()
													/ 100.0 * total) });
				}
			}
			else
			{
				rs = sExecutor.executeQuery(13, null,
						null);
				String sfrequecncy = "SWEIGHT";
				rs.next();
				double total = rs.getDouble(sfrequecncy);
				rs.close();
				if (IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED.equals(wiaConfiguration
						.getIndexGenerationPolicy()))
				{
					rs = sExecutor
							.executeQuery(
									20,
									new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE,
											ParaType.DOUBLE },
									new Object[] {
											new Integer(wiaConfiguration.getCurrentSessionID()),
											new Double(wiaConfiguration
													.getIndexExplansionThreshold()
													/ 100.0
													* total),
											new Double(wiaConfiguration
													.getHighSignificanceThreshold()
													/ 100.0
													* total) });
				}
				else if (IndexGenerationPolicy.AGGRESSIVE.equals(wiaConfiguration
						.getIndexGenerationPolicy()))
				{
					rs = sExecutor
							.executeQuery(
									16,
									new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE },
									new Object[] {
											new Integer(wiaConfiguration.getCurrentSessionID()),
											new Double(wiaConfiguration
													.getIndexExplansionThreshold()
													/ 100.0
													* total) });
				}
				else
				// MILD and CONSERVATIVE
				{
					rs = sExecutor
							.executeQuery(
									1,
									new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE },
									new Object[] {
											new Integer(wiaConfiguration.getCurrentSessionID()),
											new Double(wiaConfiguration
													.getIndexExplansionThreshold()
													/ 100.0
													* total) });
				}
			}
		}
		else
		{
			// analyze splits BOTH into FIRST and then SECOND, so this method only ever needs a
			// single phase.
			throw new IllegalArgumentException("ExpansionType can not be BOTH.");
		}
		// Step 1 rows must arrive grouped by TID: a new holder starts whenever TID changes, with
		// -1 meaning no group is open yet, and a TID that comes back after another replaces its
		// earlier map entry.
		int currentID = -1;
		CIEIndex tempIndex = null;
		while (rs.next())
		{
			int id = rs.getInt("TID");
			if (currentID == -1 || id != currentID)
			{
				tempIndex = (CIEIndex) CIEFactory.generate(CIEIndex.class.getName());
				tempIndex.setTabRefID(id);
				keysAry = new ArrayList(10);
				tempIndex.setKeys(keysAry);
				tempIndexesMap.put(String.valueOf(id), tempIndex);
				currentID = id;
			}
			// Each row adds one candidate column to the current holder's key list.
			CIEKey key = (CIEKey) CIEFactory.generate(CIEKey.class.getName());
			key.setColNo(rs.getInt("CCOL_NO"));
			key.setColLength(rs.getInt("CLENGTH"));
			key.setColumnID(rs.getInt("CID"));
			key.setNullable(rs.getString("CNULLABLE"));
			key.setIsVaryLength(rs.getString("CIS_VARY_LENGTH"));
			keysAry.add(key);
		}
		rs.close();
		// Each step ends with a commit and a stop check; on a stop the method returns null, and
		// analyze sees the same stop condition right after.
		conn.commit();
		if (this.isToStop()) return null;
		ArrayList expansionIndexesAry = new ArrayList(tempIndexesMap.size());
		// step 2: retrieve indexes for the index expansion candidates
		if (wiaConfiguration.useBasicQueryWeight())
		{
			// Step 2 passes the expansion threshold as configured, not scaled by a total as in
			// step 1.
			rs = sExecutor.executeQuery(
					9, new ParaType[] {
							ParaType.INTEGER, ParaType.DOUBLE }, new Object[] {
							new Integer(wiaConfiguration.getCurrentSessionID()),
							new Double(wiaConfiguration.getIndexExplansionThreshold()) });
		}
		else
		{
			rs = sExecutor.executeQuery(
					2, new ParaType[] {
							ParaType.INTEGER, ParaType.DOUBLE }, new Object[] {
							new Integer(wiaConfiguration.getCurrentSessionID()),
							new Double(wiaConfiguration.getIndexExplansionThreshold()) });
		}
		// Rows are grouped by the pair (IID, TID), so one existing index seen under two table
		// references yields two expansion indexes.
		currentID = -1;
		int currentID2 = -1;
		CIEIndex index = null;
		HashMap candidateMap = new HashMap();
		while (rs.next())
		{
			// Only table references that produced step-1 candidates are kept, which makes sure the
			// holder lookup in the expansion loop below finds an entry.
			if (tempIndexesMap.get(rs.getString("TID")) == null) continue;
			int id = rs.getInt("IID");
			int id2 = rs.getInt("TID");
			if (currentID == -1 || (id != currentID || id2 != currentID2))
			{
				index = (CIEIndex) CIEFactory.generate(CIEIndex.class.getName());
				index.setStmtID(rs.getInt("SID"));
				index.setKeyColNos(rs.getString("IKEY_COL_NOS"));
				index.setKeyColNosOrder(rs.getString("IKEY_COL_ORDER"));
				index.setCreator(rs.getString("ICREATOR"));
				String indexType = rs.getString("ITYPE");
				// Type E indexes take the configured creator and a fresh name built from the table
				// name, _VIRT_IDX_ and the current milliseconds; any other type is recorded in
				// candidateMap so step 3 skips that table reference.
				if (indexType.equals("E"))
				{
					index.setCreator(wiaConfiguration.getIndexCreator());
				}
				else
				{
					candidateMap.put(String.valueOf(rs.getInt("TID")), index);
				}
				index.setName(rs.getString("INAME"));
				if (indexType.equals("E"))
				{
					index.setName(rs.getString("BNAME") + "_VIRT_IDX_"
							+ String.valueOf(System.currentTimeMillis()));
				}
				index.setTableID(rs.getInt("ITABLE_ID"));
				index.setTabRefID(rs.getInt("TID"));
				index.setUniqueRule(rs.getString("IVI_UNIQUE_RULE"));
				// Any unique rule other than D, in any case, becomes U; for example P becomes U.
				if (!index.getUniqueRule().equalsIgnoreCase(
						"D"))
				{
					index.setUniqueRule("U");
				}
				index.setTbCreator(rs.getString("BCREATOR"));
				index.setTbName(rs.getString("BNAME"));
				index.setColCount(rs.getInt("BCOLCOUNT"));
				index.setTrimmed("N");
				// The original index ID is later passed, with the table reference ID, to the query
				// whose returned row IDs are repointed to the stored index.
				index.setOldIndexID(id);
				keysAry = new ArrayList(10);
				index.setKeys(keysAry);
				expansionIndexesAry.add(index);
				currentID = id;
				currentID2 = id2;
			}
			CIEKey key = (CIEKey) CIEFactory.generate(CIEKey.class.getName());
			key.setColLength(rs.getInt("CLENGTH"));
			key.setColNo(rs.getInt("CCOL_NO"));
			key.setNullable(rs.getString("CNULLABLE"));
			key.setIsVaryLength(rs.getString("CIS_VARY_LENGTH"));
			key.setColumnID(rs.getInt("KCOLUMN_ID"));
			key.setSequence(rs.getInt("KSEQUENCE"));
			key.setOrder(rs.getString("KORDER"));
			keysAry.add(key);
		}
		rs.close();
		conn.commit();
		if (this.isToStop()) return null;
		ArrayList expandedKeys = new ArrayList(
				5);
		// Each expansion index receives every step-1 candidate column it does not already have,
		// with order A; i is stepped back after a removal so the element that slides into place is
		// not skipped.
		for (int i = 0; i < expansionIndexesAry.size(); i++)
		{
			index = (CIEIndex) expansionIndexesAry.get(i);
			index.buildColNOKeyMap();
			tempIndex = (CIEIndex) tempIndexesMap.get(String
					.valueOf(index.getTabRefID()));
			ArrayList tempKeys = tempIndex.getKeys();
			expandedKeys.clear();
			for (int j = 0; j < tempKeys.size(); j++)
			{
				CIEKey key = (CIEKey) tempKeys.get(j);
				if (index.getKey(key.getColNo()) == null)
				{
					CIEKey newKey = (CIEKey) CIEFactory.generate(CIEKey.class
							.getName());
					newKey.setColLength(key.getColLength());
					newKey.setColumnID(key.getColumnID());
					newKey.setOrder("A");
					newKey.setColNo(key.getColNo());
					newKey.setNullable(key.getNullable());
					newKey.setIsVaryLength(key.getIsVaryLength());
					expandedKeys.add(newKey);
				}
			}
			// Kept only when at least one column is added and the combined key count stays below
			// the table's column count: with 6 columns and 2 existing keys, 3 new keys (total 5)
			// are appended, while 4 new keys (total 6) remove the index.
			if (expandedKeys.size() > 0
					&& expandedKeys.size() + index.getKeys().size() < index.getColCount())
			{
				// The large index page setting selects between two limits for appendKeys, the key
				// count cap comes from the configuration, and V8cmUtil.isV8cm adds the
				// connection's mode.
				index.appendKeys(
						(CIEKey[]) expandedKeys.toArray(new CIEKey[expandedKeys.size()]),
						wiaConfiguration.getMaxKeyPerIndex(),
						wiaConfiguration.isEnableLargeIndexPage() ? 32704 : 4032,
						V8cmUtil.isV8cm(conn));
			}
			else
			{
				expansionIndexesAry.remove(i);
				i--;
				CIEFactory.dropAll(index.getKeys());
				CIEFactory.drop(index);
			}
		}
		// step 3: retrieve missed where predicates from the workload
		rs = sExecutor
				.executeQuery(
						19,
						new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE }, new Object[] {
								new Integer(wiaConfiguration.getCurrentSessionID()),
								new Double(wiaConfiguration.getIndexExplansionThreshold()) });
		// Step 3 rows are grouped by TABLEREF_ID; each group becomes a local index and, if it has
		// join columns, a join index. A finished group is handed to generateCIECandidates when the
		// ID changes and once more after the loop.
		int currentTablerefID = -1;
		ArrayList equalKeysAry = null;
		ArrayList joinKeysAry = null;
		ArrayList inKeysAry = null;
		ArrayList rangeKeysAry = null;
		boolean firstJoin = false;
		CIEIndex tempJoinIndex = null;
		CIEIndex tempLocalIndex = null;
		while (rs.next())
		{
			int tableref_id = rs.getInt("TABLEREF_ID");
			// Table references that have a non-E existing index from step 2 are skipped entirely.
			if (candidateMap.get(String.valueOf(tableref_id)) != null) continue;
			if (currentTablerefID != -1 && tableref_id != currentTablerefID)
			{
				// The previous group is flushed before its holders are replaced for the new one.
				this.generateCIECandidates(wiaConfiguration, expansionIndexesAry,
						tempLocalIndex, equalKeysAry, joinKeysAry, inKeysAry, rangeKeysAry,
						tempJoinIndex, expansionType, tempIndexesMap);
			}
			if (currentTablerefID == -1 || tableref_id != currentTablerefID)
			{
				tempLocalIndex = (CIEIndex) CIEFactory
						.generate(CIEIndex.class.getName());
				tempLocalIndex.setKeyColNos("");
				tempLocalIndex.setKeyColNosOrder("");
				tempLocalIndex.setTabRefID(tableref_id);
				tempLocalIndex.setStmtID(rs.getInt("STMT_ID"));
				tempLocalIndex.setCreator(wiaConfiguration.getIndexCreator());
				tempLocalIndex
						.setName(rs.getString("BNAME") + "_VIRT_IDX_"
								+ String.valueOf(System.currentTimeMillis()));
				tempLocalIndex.setTableID(rs.getInt("TABLE_ID"));
				tempLocalIndex.setTabRefID(rs.getInt("TABLEREF_ID"));
				tempLocalIndex.setUniqueRule("D");
				tempLocalIndex.setTbCreator(rs.getString("BCREATOR"));
				tempLocalIndex.setTbName(rs.getString("BNAME"));
				tempLocalIndex.setColCount(rs.getInt("BCOLCOUNT"));
				tempLocalIndex.setTrimmed("N");
				tempLocalIndex.setOldIndexID(rs.getInt("WINNER_INDEX_ID"));
				equalKeysAry = new ArrayList(10);
				joinKeysAry = new ArrayList(10);
				inKeysAry = new ArrayList(10);
				rangeKeysAry = new ArrayList(10);
				// The local index joins the result list now; generateCIECandidates removes it
				// again if it ends without usable keys.
				expansionIndexesAry.add(tempLocalIndex);
				// firstJoin makes the first J column of the group create the join index.
				firstJoin = true;
				tempJoinIndex = null;
				currentTablerefID = tableref_id;
			}
			CIEKey key = (CIEKey) CIEFactory.generate(CIEKey.class.getName());
			key.setColNo(rs.getInt("COL_NO"));
			key.setColLength(rs.getInt("LENGTH"));
			key.setColumnID(rs.getInt("COLUMN_ID"));
			key.setOrder("A");
			key.setNullable(rs.getString("NULLABLE"));
			key.setIsVaryLength(rs.getString("IS_VARY_LENGTH"));
			String keyType = rs.getString("TYPE");
			if (keyType.equals("E"))
			{
				equalKeysAry.add(key);
			}
			else if (keyType.equals("J"))
			{
				if (firstJoin)
				{
					tempJoinIndex = (CIEIndex) CIEFactory.generate(CIEIndex.class
							.getName());
					tempJoinIndex.setKeyColNos("");
					tempJoinIndex.setKeyColNosOrder("");
					tempJoinIndex.setTabRefID(tableref_id);
					tempJoinIndex.setStmtID(rs.getInt("STMT_ID"));
					tempJoinIndex.setCreator(wiaConfiguration.getIndexCreator());
					tempJoinIndex.setName(rs.getString("BNAME")
							+ "_VIRT_IDX_"
							+ String.valueOf(System.currentTimeMillis()));
					tempJoinIndex.setTableID(rs.getInt("TABLE_ID"));
					tempJoinIndex.setTabRefID(rs.getInt("TABLEREF_ID"));
					tempJoinIndex.setUniqueRule("D");
					tempJoinIndex.setTbCreator(rs.getString("BCREATOR"));
					tempJoinIndex.setTbName(rs.getString("BNAME"));
					tempJoinIndex.setColCount(rs.getInt("BCOLCOUNT"));
					tempJoinIndex.setTrimmed("N");
					// The join index starts with the equal columns seen so far in this group;
					// equal columns that arrive after the first J row are not copied into it.
					joinKeysAry.addAll(equalKeysAry);
					expansionIndexesAry.add(tempJoinIndex);
					firstJoin = false;
				}
				joinKeysAry.add(key);
			}
			else if (keyType.equals("I"))
			{
				inKeysAry.add(key);
			}
			else if (keyType.equals("R"))
			{
				rangeKeysAry.add(key);
			}
			else
			// not used keys, just ignore it
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, methodName, "Inused keys.");
				CIEFactory.drop(key);
			}
		}
		// Final flush for the last group; when step 3 kept no rows every holder is null and
		// nothing is generated.
		this.generateCIECandidates(wiaConfiguration, expansionIndexesAry, tempLocalIndex,
				equalKeysAry, joinKeysAry, inKeysAry, rangeKeysAry, tempJoinIndex,
				expansionType, tempIndexesMap);
		// The step-1 holders are released only now, after the SECOND-phase generation may have
		// appended their keys.
		CIEFactory.dropAll(tempIndexesMap.values());
		candidateMap.clear();
		if (rs != null) rs.close();
		conn.commit();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
		return expansionIndexesAry;
	}

	/**
	 * Turns one step-3 group into final keys for its local and join index, then keeps or removes
	 * each. The key order becomes: equal keys, the first in-list key when there are several, the
	 * first range key when there are several, then the remaining in-list and range keys. Example:
	 * equal [a], in [b, c], range [d, e] gives [a, b, d, c, e]; with in [b] and range [d] the
	 * result is [a, b, d].
	 */
	private void generateCIECandidates(WIAConfiguration wiaConfiguration,
			ArrayList expansionIndexesAry, CIEIndex tempLocalIndex, ArrayList equalKeysAry,
			ArrayList joinKeysAry, ArrayList inKeysAry, ArrayList rangeKeysAry,
			CIEIndex tempJoinIndex, ExpansionType expansionType,
			HashMap tempIndexesMap)
	{
		String methodName = "generateCIECandidates";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		if (inKeysAry != null && inKeysAry.size() > 1)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(className, methodName,
						"Append the best in-list column.");
			}
			// The same key object goes into both the equal and the join list, so both indexes
			// share it.
			equalKeysAry.add(inKeysAry.get(0));
			if (tempJoinIndex != null)
			{
				joinKeysAry.add(inKeysAry.get(0));
			}
			inKeysAry.remove(0);
		}
		if (rangeKeysAry != null && rangeKeysAry.size() > 1)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(className, methodName, "Append the best range column.");
			}
			equalKeysAry.add(rangeKeysAry.get(0));
			if (tempJoinIndex != null)
			{
				joinKeysAry.add(rangeKeysAry.get(0));
			}
			rangeKeysAry.remove(0);
		}
		if (inKeysAry != null)
		{
			equalKeysAry.addAll(inKeysAry);
			if (tempJoinIndex != null)
			{
				joinKeysAry.addAll(inKeysAry);
			}
		}
		if (rangeKeysAry != null)
		{
			equalKeysAry.addAll(rangeKeysAry);
			if (tempJoinIndex != null)
			{
				joinKeysAry.addAll(rangeKeysAry);
			}
		}
		if (tempLocalIndex != null)
		{
			// In the SECOND phase the step-1 candidate columns of the same table reference are
			// added last, each set to order A.
			if (expansionType.equals(ExpansionType.SECOND))
			{
				Iterator iter = tempIndexesMap.values().iterator();
				while (iter.hasNext())
				{
					CIEIndex appendIndex = (CIEIndex) iter.next();
					if (tempLocalIndex.getTabRefID() == appendIndex.getTabRefID())
					{
						int keySize = appendIndex.getKeys().size();
						for (int i = 0; i < keySize; i++)
						{
							Object key = appendIndex.getKeys().get(i);
							((CIEKey) key).setOrder("A");
							equalKeysAry.add(key);
						}
					}
				}
			}
			// Repeated column numbers are dropped, first occurrence wins, so a column that is both
			// an equal and a range column appears once.
			removeDuplicatedKeys(equalKeysAry, tempLocalIndex.getKeys());
			// The local index survives only with at least one key and fewer keys than the table
			// has columns; otherwise it is taken out of the result list and released.
			if (equalKeysAry.size() > 0
					&& equalKeysAry.size() < tempLocalIndex.getColCount())
			{
				tempLocalIndex.appendKeys(
						(CIEKey[]) equalKeysAry.toArray(new CIEKey[equalKeysAry
								.size()]), wiaConfiguration.getMaxKeyPerIndex(),
						(wiaConfiguration.isEnableLargeIndexPage() ? 32704 : 4032),
						V8cmUtil.isV8cm(conn));
			}
			else
			{
				expansionIndexesAry.remove(tempLocalIndex);
				CIEFactory.dropAll(tempLocalIndex.getKeys());
				CIEFactory.drop(tempLocalIndex);
			}
		}
		if (tempJoinIndex != null)
		{
			if (expansionType.equals(ExpansionType.SECOND))
			{
				Iterator iter = tempIndexesMap.values().iterator();
				while (iter.hasNext())
				{
					CIEIndex appendIndex = (CIEIndex) iter.next();
					if (tempJoinIndex.getTabRefID() == appendIndex.getTabRefID())
					{
						int keySize = appendIndex.getKeys().size();
						for (int i = 0; i < keySize; i++)
						{
							Object key = appendIndex.getKeys().get(i);
							((CIEKey) key).setOrder("A");
							joinKeysAry.add(key);
						}
					}
				}
			}
			// The join index goes through the same deduplication and size rule as the local index.
			removeDuplicatedKeys(joinKeysAry, tempJoinIndex.getKeys());
			if (joinKeysAry.size() > 0 && joinKeysAry.size() < tempJoinIndex.getColCount())
			{
				tempJoinIndex.appendKeys(
						(CIEKey[]) joinKeysAry.toArray(new CIEKey[joinKeysAry.size()]),
						wiaConfiguration.getMaxKeyPerIndex(),
						wiaConfiguration.isEnableLargeIndexPage() ? 32704 : 4032,
						V8cmUtil.isV8cm(conn));
			}
			else
			{
				expansionIndexesAry.remove(tempJoinIndex);
				CIEFactory.dropAll(tempJoinIndex.getKeys());
				CIEFactory.drop(tempJoinIndex);
			}
			if (tempLocalIndex == null && tempJoinIndex == null && tempIndexesMap != null
					&& tempIndexesMap.size() > 0
					&& expansionType.equals(ExpansionType.SECOND))
			{
				tempIndexesMap.values().iterator();
			}
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * Remove duplicated keys.
	 * 
	 * @param keyArray
	 *            key array
	 * @param indexKeys
	 *            keys already in the index
	 */
	private ArrayList removeDuplicatedKeys(ArrayList<CIEKey> keyArray,
			ArrayList<CIEKey> indexKeys)
	{
		String methodName = "removeDuplicatedKeys";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		// Lists of zero or one key are returned unchanged, without being checked against
		// indexKeys.
		if (keyArray != null && keyArray.size() > 1)
		{
			int size = keyArray.size();
			if (indexKeys != null)
			{
				size = size + indexKeys.size();
			}
			// Columns already in the index are seeded first, so a candidate that repeats an index
			// column is removed just like one that repeats an earlier candidate. Example: index
			// keys on column 2 and candidates 3, 2, 3 leave only 3.
			HashMap<Integer, CIEKey> keyMap = new HashMap<Integer, CIEKey>(size);
			if (indexKeys != null)
			{
				for (CIEKey key : indexKeys)
				{
					keyMap.put(key.getColNo(), key);
				}
			}
			Iterator<CIEKey> keyIter = keyArray.iterator();
			while (keyIter.hasNext())
			{
				CIEKey key = keyIter.next();
				if (keyMap.get(key.getColNo()) == null)
				{
					keyMap.put(key.getColNo(), key);
				}
				else
				{
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(className, methodName,
								"Remove duplicated key: " + key.getColNo());
					// Removing through the iterator keeps the loop valid while the caller's list
					// shrinks in place; the key is then released.
					keyIter.remove();
					WIAObjectFactory.drop(key);
				}
			}
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(className, methodName, "End.");
			}
			return keyArray;
		}
		else
		{
			return keyArray;
		}
	}

	/**
	 * Store the given indexesAry.
	 * 
	 * @param wiaConfiguration
	 *            WIAConfiguration
	 * @param sExecutor
	 *            sExecutor
	 * @param indexesAry
	 *            indexesAry
	 * @return index ID array
	 * @throws SQLException
	 * @throws ConnectionFailException 
	 */
	private ArrayList storeExpansionIndexes(WIAConfiguration wiaConfiguration,
			StaticSQLExecutor sExecutor, ArrayList indexesAry)
			throws ConnectionFailException, OSCSQLException, SQLException
	{
		String methodName = "storeExpansionIndexes";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		// Only newly inserted placeholder IDs are collected; an index found to exist already is
		// still linked below, but its ID is not added.
		ArrayList indexIDsAry = new ArrayList(indexesAry.size());
		for (int i = 0; i < indexesAry.size(); i++)
		{
			CIEIndex index = (CIEIndex) indexesAry.get(i);

			// A definition whose key columns contain a unique key of the table is released without
			// being stored.
			if (!UniqueIndexUtil.containUniqueKeys(conn, wiaConfiguration
					.getCurrentSessionID(), index.getTbCreator(), index.getTbName(), index
					.getKeyColNos()))
			{
				// Looks for an index on the same table with the same key columns and order, and
				// commits; -1 means none was found.
				int indexID = this.isIndexExists(wiaConfiguration, sExecutor, index
						.getTableID(), index.getKeyColNos(), index.getKeyColNosOrder());
				int tabRefID = index.getTabRefID();
				int oldIndexID = index.getOldIndexID();
				if (indexID < 0)
				{
					// insert the index placeholder
					String timeStamp = String.valueOf(System.currentTimeMillis());
					// The name keeps its length while its tail is replaced by a new timestamp:
					// with a 30-character name and a 13-digit timestamp the first 17 characters
					// are kept and the timestamp appended; a name no longer than the timestamp
					// simply gets it appended.
					if (index.getName().length() > timeStamp.length())
					{
						index.setName(index.getName().substring(0,
								index.getName().length() - timeStamp.length())
								+ timeStamp);
					}
					else
					{
						index.setName(index.getName() + timeStamp);
					}
					// The placeholder insert returns the new ID in column ID; its first row is
					// read without checking next().
					ResultSet rs = sExecutor
							.executeQuery(
									3,
									new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
											ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
											ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
											ParaType.INTEGER, ParaType.VARCHAR },
									new Object[] {
											new Integer(wiaConfiguration.getCurrentSessionID()),
											new Integer(index.getTableID()),
											"X",
											index.getCreator(), index.getName(), index.getKeyColNos(),
											index.getKeyColNosOrder(), index.getUniqueRule(),
											new Integer(index.getKeys().size()), index.getTrimmed() });
					rs.next();
					indexID = rs.getInt("ID");
					indexIDsAry.add(String.valueOf(indexID));
					rs.close();
					// insert the key columns
					ArrayList keysAry = index.getKeys();
					// One row is written per key column, each with order A whatever the key's own
					// order is.
					for (int j = 0; j < keysAry.size(); j++)
					{
						CIEKey key = (CIEKey) keysAry.get(j);
						sExecutor
								.executeUpdate(
										5,
										new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
												ParaType.INTEGER, ParaType.INTEGER,
												ParaType.VARCHAR },
										new Object[] {
												new Integer(wiaConfiguration.getCurrentSessionID()),
												new Integer(indexID), new Integer(key.getColumnID()),
												new Integer(key.getSequence()),
												"A" });
					}
				}
				else
				{
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(className, methodName,
								"Index already exists, TABLE_ID.KEY_COL_NOS: "
										+ index.getTableID() + "." + index.getKeyColNos()
										+ "/" + index.getKeyColNosOrder());
					}
					// The duplicate definition is released, while the existing index's ID is still
					// used below to link rows.
					indexesAry.remove(i);
					i--;
					CIEFactory.dropAll(index.getKeys());
					CIEFactory.drop(index);
				}
				// Row IDs tied to the old index ID under this table reference are collected, null
				// IDs skipped, and repointed to indexID, new or existing, by updateIndexID.
				ResultSet rs = sExecutor
						.executeQuery(
								4,
								new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
										ParaType.INTEGER }, new Object[] {
										new Integer(wiaConfiguration.getCurrentSessionID()),
										new Integer(oldIndexID), new Integer(tabRefID) });
				ArrayList tabrefIDXIdsAry = new ArrayList(
						5);
				while (rs.next())
				{
					String idxID = rs.getString("ID");
					if (idxID != null)
					{
						tabrefIDXIdsAry.add(idxID);
					}
				}
				int[] tabrefIDXIds = MathUtil.toIntArray(tabrefIDXIdsAry);
				rs.close();
				this.updateIndexID(sExecutor, indexID, tabrefIDXIds,
						12);
				// Commits every few positions; the remaining work is committed at the end of
				// analyze.
				if ((i + 1) % COMMIT_LIMIT == 0)
				{
					conn.commit();
				}
				// On a stop, null is returned with the uncommitted inserts still pending; analyze
				// then rolls them back in its finally block.
				if (this.isToStop()) return null;
			}
			else
			{
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(className, methodName,
							"Index keys contains a unique index keys: " + index.getTableID()
									+ "." + index.getKeyColNos() + "/"
									+ index.getKeyColNosOrder());
				}
				indexesAry.remove(i);
				i--;
				CIEFactory.dropAll(index.getKeys());
				CIEFactory.drop(index);
			}
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
		return indexIDsAry;
	}

	/**
	 * Get stmtIDs.
	 * 
	 * @param indexesAry
	 *            indexesAry
	 * @return statement IDs
	 */
	private int[] getStmtIDs(ArrayList indexesAry)
	{
		String methodName = "getStmtIDs";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		// Map keys remove repeated statement IDs; the array follows the map's iteration order, not
		// list order. Example: statements 7, 3, 7 give the two values 7 and 3.
		HashMap stmtIDsMap = new HashMap(indexesAry.size());
		for (int i = 0; i < indexesAry.size(); i++)
		{
			String tStr = String.valueOf(((CIEIndex) indexesAry.get(i)).getStmtID());
			if (stmtIDsMap.get(tStr) == null)
			{
				stmtIDsMap.put(tStr, "Y");
			}
		}
		int[] retValue = MathUtil.toIntArray(stmtIDsMap.keySet());
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
		return retValue;
	}

	/**
	 * Do batch what-if analysis.
	 * @param conn 
	 * 
	 * @param wiaConfiguration
	 *            WIAConfiguration
	 * @param stmtIDs
	 *            stmtIDs
	 * @throws ExplainStoredProcedureException 
	 */
	private void batchWhatIfAnalyze(Connection conn, WIAConfiguration wiaConfiguration, int[] stmtIDs)
			throws StaticSQLExecutorException, SQLException, ConnectionFailException, OSCSQLException, ExplainStoredProcedureException
	{
		String methodName = "batchWhatIfAnalyze";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		// Virtual indexes are processed first; the returned object is released at once and nothing
		// from it is passed on.
		VICFactory.drop(vic.analyze(conn, wiaConfiguration, wiaInfo));
		// rollback calls the same batch with true and does not apply the results.
		WIAResult[] wiaResults = WhatIfAnalyzerBatch.analyze(conn, wiaConfiguration, stmtIDs, false,
				wiaInfo);
		
		for (int i = 0; i < wiaResults.length; i++ ){
			// Each result is applied on the connection before it is released.
			WhatIfAnalyzer.applyWIAChange(conn, wiaConfiguration, wiaResults[i], false);
			WIAFactory.drop(wiaResults[i]);
		}
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/***********************************************************************************************
	 * Check if the index exists.
	 * 
	 * @param wiaConfiguration
	 *            WIAConfiguration
	 * @param sExecutor
	 *            sExecutor
	 * @param tableID
	 *            table id
	 * @param keyColNos
	 *            key columns no.
	 * @return index id or -1
	 * @throws SQLException 
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 */
	public int isIndexExists(WIAConfiguration wiaConfiguration,
			StaticSQLExecutor sExecutor, int tableID, String keyColNos, String keyColNosOrder)
			throws ConnectionFailException, OSCSQLException, SQLException
	{
		String methodName = "isIndexExists";
		int retValue = -1;
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		ResultSet rs = sExecutor
				.executeQuery(
						6,
						new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
								ParaType.VARCHAR }, new Object[] {
								new Integer(wiaConfiguration.getCurrentSessionID()),
								new Integer(tableID), keyColNos, keyColNosOrder });
		// Only the first row is read; with no row the result stays -1.
		if (rs.next())
		{
			retValue = rs.getInt("IID");
		}
		rs.close();
		// Uses the conn field, so it commits only after analyze or rollback has set it.
		if (conn != null) conn.commit();
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End. return value: " + retValue);
		}
		return retValue;
	}

	/**
	 * Check if it needs to stop.
	 */
	private boolean isToStop()
	{
		String methodName = "isToStop";
		// A forced pause or a CANCELLING status both stop the phase; with no wiaInfo it never
		// stops.
		if (wiaInfo != null
				&& (wiaInfo.isForcePause() || EventStatusType.CANCELLING
						.equals(wiaInfo.getStatus())))
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(className, methodName, "To stop the phase.");
			return true;
		}
		return false;
	}

	/**
	 * Rollback the phase.
	 * @param conn 
	 * 
	 * @param wiaConfiguration
	 *            WIAConfiguration
	 * @param wiaInfo
	 *            wiaInfo
	 * @throws ExplainStoredProcedureException 
	 */
	public void rollback(Connection conn, WIAConfiguration wiaConfiguration,
			WorkloadIndexAnalysisInfo wiaInfo) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, ExplainStoredProcedureException
	{
		String methodName = "rollback";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		// Sets the shared fields as analyze does, so isToStop and the helpers see this call's
		// status and connection.
		this.wiaInfo = (WorkloadIndexAnalysisInfoImpl) wiaInfo;
		this.conn = conn;
		StaticSQLExecutor sExecutor = null;
		try
		{
			sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
					WIACIEStaticSQLExecutorImpl.class.getName(), wiaConfiguration
							.getCurrentSessionID());
			ResultSet rs = sExecutor
					.executeQuery(10,
							new ParaType[] { ParaType.INTEGER }, new Object[] { new Integer(
									wiaConfiguration.getCurrentSessionID()) });
			ArrayList stmtIDsAry = new ArrayList();
			// Statement IDs are collected before the update runs.
			while (rs.next())
			{
				stmtIDsAry.add(rs.getString("SID"));
			}
			rs.close();
			// Stopping here returns before the update, with nothing committed by this method.
			if (this.isToStop()) return;
			sExecutor
					.executeUpdate(
							11,
							new ParaType[] { ParaType.INTEGER }, new Object[] { new Integer(
									wiaConfiguration.getCurrentSessionID()) });
			WIAResult[] results = null;
			// Re-analysis runs in the true mode, and its results are released without being
			// applied, unlike in analyze.
			if (stmtIDsAry.size() > 0)
			{
				int[] stmtIDs = MathUtil.toIntArray(stmtIDsAry);
				results = WhatIfAnalyzerBatch.analyze(conn, wiaConfiguration, stmtIDs, true,
						wiaInfo);
				for (int i=0; i< results.length; i++){
					WIAFactory.drop(results[i]);
				}
				if (this.isToStop()) return;
			}
			// Commits only when auto-commit is off; unlike analyze, this method neither turns
			// auto-commit off nor rolls back on a failure or stop.
			if (!conn.getAutoCommit()) conn.commit();
		}
		catch (StaticSQLExecutorException e)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}
		catch (ConnectionFailException e)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}
		catch (SQLException e)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sExecutor);
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * Update the index ID for the given index IDs, in batches of 30; unused slots are -1.
	 */
	private void updateIndexID(StaticSQLExecutor sExecutor, int indexID, int[] tabrefIDXIds,
			int sqlNO) throws ConnectionFailException, OSCSQLException
	{
		String methodName = "updateIndexID";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		// Example: 65 IDs need (65 - 1) / 30 + 1 = 3 rounds of 30, 30 and 5, the last padded with
		// 25 entries of -1; zero IDs give no update at all.
		int size = tabrefIDXIds.length;
		int round;
		if (size > 0)
		{
			round = (size - 1) / 30 + 1;
		}
		else round = 0;
		// One buffer is reused every round, so the padding overwrites leftovers from the previous
		// round.
		int[] lIDs = new int[30];
		for (int i = 0; i < round; i++)
		{
			int partLength = 30 < (size - i * 30) ? 30 : (size - i * 30);
			for (int j = 0; j < partLength; j++)
			{
				lIDs[j] = tabrefIDXIds[i * 30 + j];
			}
			if (partLength < 30)
			{
				for (int j = partLength; j < 30; j++)
				{
					lIDs[j] = -1;
				}
			}
			sExecutor.executeUpdate(sqlNO, new ParaType[] { ParaType.INTEGER,
					ParaType.STRING_ARRAY },
					new Object[] { new Integer(indexID), lIDs });
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

}
