/*
 * Serves the ITG statement numbers, which create and track session records and their history, by
 * working on objects from IADB.getDB and the inherited db field instead of running SQL.
 * executeQuery either builds a result set object through IADAFactory.generate and initialize, or,
 * for 35 and 52, forwards the call to the inherited sExecutor under a shifted number. Statement 1
 * is a query that also inserts a new session and returns its id. executeUpdate appends settings
 * and error history rows, updates or removes a session, and rewrites the settings of one history
 * phase.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.ResultSet;
import java.sql.Timestamp;

/**
 * This class provides method to execute SQL to fetch or update data in ITG part
 * 
 *
 */
public class IASQLExecutorITG extends StaticSQLExecutor
{
	/**
	 * the class name
	 */
	private static final String className = IASQLExecutorITG.class.getName();

	/**
	 * Process the executeQuery
	 * 
	 * @param sqlNo
	 * 			the SQL number
	 * @param hostVarTypes
	 * 			the types of host variables
	 * @param hostVars
	 * 			the host variables
	 * @return the ResultSet object
	 * @throws ConnectionFailException
	 */
	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException
	{
		final String METHOD_NAME = "executeQuery(int sqlNo, Object[] hostVar)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, METHOD_NAME,
					"Start to extract data for the SQL with sql NO: " + sqlNo);

		// Remains null when sqlNo matches no case.
		ResultSet rs = null;

		switch (sqlNo)
		{
			case 1:
			{
				// Statement 1 reads six values in this order: workload name, start timestamp,
				// current SQL id, success phase, current phase and status.
				String workloadName = ((String) hostVars[0]);
				Timestamp startTime = (Timestamp) hostVars[1];
				String currentSqlid = (String) hostVars[2];
				String successPhase = (String) hostVars[3];
				String currentPhase = (String) hostVars[4];
				String status = (String) hostVars[5];

				IADBSession obj = (IADBSession) IADAFactory
						.generate(IADBSession.class.getName());

				// The id from IADBSession.getNextSequence is used both to pick the database
				// through IADB.getDB and as the value returned to the caller.
				obj.setId(IADBSession.getNextSequence());
				obj.setWorkload_name(workloadName);
				obj.setStart_time(startTime);
				obj.setCurrent_sqlid(currentSqlid);
				obj.setSuccess_phase(successPhase);
				obj.setCurrent_phase(currentPhase);
				obj.setStatus(status);
				IADB db = IADB.getDB(obj.getId());

				IADBSessions objs = db.getSessions();

				objs.addElement(obj);

				// The caller receives the new id as a single-value result set, so statement 1
				// works as an insert that reports its generated key.
				ResultSetSingle tRs = (ResultSetSingle) IADAFactory
						.generate(ResultSetSingle.class.getName());

				tRs.initialize(obj.getId());
				rs = tRs;

				break;
			}
			case 34:
			{
				// Statements 34, 40, 53 and 54 each pass only the session id from hostVars[0] to
				// their result set's initialize.
				Integer sessionId = ((Integer) hostVars[0]);

				ResultSetITG34 tRs = (ResultSetITG34) IADAFactory
						.generate(ResultSetITG34.class.getName());

				tRs.initialize(sessionId.intValue());
				rs = tRs;
				break;
			}
			case 35: // case 35: equals to case 1035
			case 52: // case 52: equals to case 1052
			{
				// The same hostVarTypes and hostVars are forwarded unchanged, and the delegate's
				// result set is returned as is.
				rs = sExecutor.executeQuery(1000 + sqlNo, hostVarTypes, hostVars);
				break;
			}
			case 38:
			{
				Integer sessionId = ((Integer) hostVars[0]);

				ResultSetITG38 tRs = (ResultSetITG38) IADAFactory
						.generate(ResultSetITG38.class.getName());

				// Statements 38 and 39 share ResultSetITG38 and differ only in the mode string,
				// "QUERY" here and "IDX" for 39.
				tRs.initialize(sessionId.intValue(), "QUERY");
				rs = tRs;
				break;
			}
			case 39:
			{
				Integer sessionId = ((Integer) hostVars[0]);

				ResultSetITG38 tRs = (ResultSetITG38) IADAFactory
						.generate(ResultSetITG38.class.getName());

				tRs.initialize(sessionId.intValue(), "IDX");
				rs = tRs;
				break;
			}
			case 40:
			{
				Integer sessionId = ((Integer) hostVars[0]);

				ResultSetITG40 tRs = (ResultSetITG40) IADAFactory
						.generate(ResultSetITG40.class.getName());

				tRs.initialize(sessionId.intValue());
				rs = tRs;
				break;
			}
			case 53:
			{
				Integer sessionId = ((Integer) hostVars[0]);

				ResultSetITG53 tRs = (ResultSetITG53) IADAFactory
						.generate(ResultSetITG53.class.getName());

				tRs.initialize(sessionId.intValue());
				rs = tRs;
				break;
			}
			case 54:
			{
				Integer sessionId = ((Integer) hostVars[0]);

				ResultSetITG54 tRs = (ResultSetITG54) IADAFactory
						.generate(ResultSetITG54.class.getName());

				tRs.initialize(sessionId.intValue());
				rs = tRs;
				break;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, METHOD_NAME, "End.");

		return rs;
	}

	/**
	 * Process the executeUpdate
	 * @param sqlNo
	 * 			the SQL number
	 * @param hostVarTypes
	 * 			the types of host variables
	 * @param hostVars
	 * 			the host variables
	 * @return always 1
	 * @throws ConnectionFailException
	 */
	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException
	{
		final String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Start to extract data for the SQL with sql NO: " + sqlNo);

		// Every path returns 1, whether or not sqlNo matched a case.
		int rs = 1;

		switch (sqlNo)
		{
			case 17:
			{
				// hostVars must hold 23 entries in this order; sessionId is unboxed directly and
				// must not be null, while the other numeric settings pass through the inherited
				// getInt and getDouble.
				Integer sessionId = ((Integer) hostVars[0]);
				String phase = ((String) hostVars[1]);
				Integer indexSpace = ((Integer) hostVars[2]);
				Integer maxIndexPerTable = (Integer) hostVars[3];
				Integer maxKeyPerIndex = (Integer) hostVars[4];
				String maxIndexList = (String) hostVars[5];
				String runstats = (String) hostVars[6];
				String incremental = (String) hostVars[7];
				Integer qwPolicy = (Integer) hostVars[8];
				Integer indexExpansionThreshold = (Integer) hostVars[9];
				Integer recommendPolicy = (Integer) hostVars[10];
				Integer resume = (Integer) hostVars[11];
				String stopAtAnyPhase = (String) hostVars[12];
				Integer clusterratio = (Integer) hostVars[13];
				String enableLargeIndexPage = (String) hostVars[14];
				String indexCreator = (String) hostVars[15];
				String skipRca = (String) hostVars[16];
				Integer freepage = (Integer) hostVars[17];
				Integer pctfree = (Integer) hostVars[18];
				Double indexRecommendThreshold = (Double) hostVars[19];
				Integer generationPolicy = (Integer) hostVars[20];

				Integer highSignifThresh = (Integer) hostVars[21];
				Integer medSignifThresh = (Integer) hostVars[22];

				// A fresh history row is built on each call; no existing row for the same phase is
				// looked up or replaced here, unlike statement 37.
				IADBSessionHist obj = (IADBSessionHist) IADAFactory
						.generate(IADBSessionHist.class.getName());

				obj.setSession_id(sessionId.intValue());
				obj.setPhase(phase);
				obj.setIndex_space(getInt(indexSpace));
				obj.setMax_index_per_table(getInt(maxIndexPerTable));
				obj.setMax_key_per_index(getInt(maxKeyPerIndex));
				obj.setMax_index_list(maxIndexList);
				obj.setRunstats(runstats);
				obj.setIncremental(incremental);
				obj.setQw_policy(getInt(qwPolicy));
				obj.setIndex_expansion_threshold(getInt(indexExpansionThreshold));
				obj.setRecommend_policy(getInt(recommendPolicy));
				obj.setResume(getInt(resume));
				obj.setStop_at_any_phase(stopAtAnyPhase);
				obj.setClusterratio(getInt(clusterratio));
				obj.setEnable_large_index_page(enableLargeIndexPage);
				obj.setIndex_creator(indexCreator);
				obj.setSkip_rca(skipRca);
				obj.setFreepage(getInt(freepage));
				obj.setPctfree(getInt(pctfree));
				obj.setIndex_recommend_threshold(getDouble(indexRecommendThreshold));
				obj.setGeneration_policy(getInt(generationPolicy));
				obj.setHigh_signif_thresh(getInt(highSignifThresh));
				obj.setMed_signif_thresh(getInt(medSignifThresh));

				// The history row is stored in the database of the inherited sessionID, while its
				// session_id field comes from hostVars[0].
				IADB db = IADB.getDB(super.sessionID);

				IADBSessionHists objs = db.getSessionHists();

				objs.addElement(obj);

				break;
			}
			case 18:
			{
				Integer sessionId = ((Integer) hostVars[0]);
				String phase = ((String) hostVars[1]);
				String errorMsgId = ((String) hostVars[2]);
				String errorMsgTokens = ((String) hostVars[3]);

				// Error rows carry only session id, phase, message id and message tokens, and like
				// statement 17 they are added under the inherited sessionID.
				IADBErrorHist obj = (IADBErrorHist) IADAFactory
						.generate(IADBErrorHist.class.getName());

				obj.setSession_id(sessionId.intValue());
				obj.setPhase(phase);
				obj.setError_msg_id(errorMsgId);
				obj.setError_msg_tokens(errorMsgTokens);

				IADB db = IADB.getDB(super.sessionID);

				IADBErrorHists objs = db.getErrorHists();

				objs.addElement(obj);
				break;
			}
			case 19:
			{
				Integer sessionId = ((Integer) hostVars[0]);
				String successPhase = ((String) hostVars[1]);
				String currentPhase = ((String) hostVars[2]);
				String status = ((String) hostVars[3]);

				// Statements 19 and 20 use the inherited db field instead of IADB.getDB, so that
				// field must be set before executeUpdate runs or a NullPointerException follows.
				IADBSession obj = this.db.getSessions().getByID(sessionId.intValue());

				// Only the two phase fields and the status change; the workload name, start time
				// and SQL id set by statement 1 keep their values.
				obj.setSuccess_phase(successPhase);
				obj.setCurrent_phase(currentPhase);
				obj.setStatus(status);

				break;
			}
			case 20:
			{
				Integer sessionId = ((Integer) hostVars[0]);

				// Removes the session with this id from the sessions collection of db.
				this.db.getSessions().removeByID(sessionId.intValue());
				break;
			}
			case 37:
			{
				Integer sessionId = ((Integer) hostVars[0]);
				String phase = (String) hostVars[1];
				Integer indexSpace = (Integer) hostVars[2];
				Integer maxIndexPerTable = (Integer) hostVars[3];
				Integer maxKeyPerIndex = (Integer) hostVars[4];
				String maxIndexList = (String) hostVars[5];
				String runstats = (String) hostVars[6];
				String incremental = (String) hostVars[7];
				Integer qwPolicy = (Integer) hostVars[8];
				Integer indexExpansionThreshold = (Integer) hostVars[9];
				Integer recommendPolicy = (Integer) hostVars[10];
				Integer resume = (Integer) hostVars[11];
				String stopAtAnyPhase = (String) hostVars[12];
				Integer clusterratio = (Integer) hostVars[13];
				String enableLargeIndexPage = (String) hostVars[14];
				String indexCreator = (String) hostVars[15];
				String skipRca = (String) hostVars[16];
				Integer freepage = (Integer) hostVars[17];
				Integer pctfree = (Integer) hostVars[18];
				Double indexRecommendThreshold = (Double) hostVars[19];

				// The row is found by phase alone within the database chosen by hostVars[0]; the
				// session id serves only to choose that database.
				IADBSessionHist obj = IADB.getDB(sessionId.intValue()).getSessionHists().getByPhase(
						phase);

				// Overwrites the 18 settings read from hostVars[2] to hostVars[19]; the generation
				// policy and the two significance thresholds set by statement 17 keep their
				// values.
				obj.setIndex_space(getInt(indexSpace));
				obj.setMax_index_per_table(getInt(maxIndexPerTable));
				obj.setMax_key_per_index(getInt(maxKeyPerIndex));
				obj.setMax_index_list(maxIndexList);
				obj.setRunstats(runstats);
				obj.setIncremental(incremental);
				obj.setQw_policy(getInt(qwPolicy));
				obj.setIndex_expansion_threshold(getInt(indexExpansionThreshold));
				obj.setRecommend_policy(getInt(recommendPolicy));
				obj.setResume(getInt(resume));
				obj.setStop_at_any_phase(stopAtAnyPhase);
				obj.setClusterratio(getInt(clusterratio));
				obj.setEnable_large_index_page(enableLargeIndexPage);
				obj.setIndex_creator(indexCreator);
				obj.setSkip_rca(skipRca);
				obj.setFreepage(getInt(freepage));
				obj.setPctfree(getInt(pctfree));
				obj.setIndex_recommend_threshold(getDouble(indexRecommendThreshold));
				break;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return rs;
	}

	/**
	 * Only delegates to the parent dispose.
	 */
	@Override
	void dispose()
	{
		super.dispose();
	}
}
