/*
 * Compares statements that appear in two explain versions of a workload: access plans, total cost
 * and runtime figures, while keeping the session's progress and results saved as it runs.
 * compare() opens connections, resolves the target workload, runs the comparison loop and marks
 * the session finished, with connections released in a finally block. The loop takes the matched
 * pairs held by the result, loads SQL and explain info for each side, builds and analyzes a
 * statement entry, and every BATCH_TO_UPDATE_COUNT entries adds them to the result's version group
 * and persists the session and result file. The loop and the save methods share the needUpdate and
 * usePartialResult flags, and pairs already flagged as compared are skipped so they are not
 * redone.
 */
package com.ibm.datatools.dsoe.wapc.zos.analyze;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonAnalysisInfo;
import com.ibm.datatools.dsoe.wapc.common.api.ExplainVersionType;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.Statement;
import com.ibm.datatools.dsoe.wapc.common.api.StatementChangeCategory;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersionResult;
import com.ibm.datatools.dsoe.wapc.common.api.workload.VersionGroup;
import com.ibm.datatools.dsoe.wapc.common.result.ExplainVersionResultImpl;
import com.ibm.datatools.dsoe.wapc.common.result.SQLStatementPlanAnalyzer;
import com.ibm.datatools.dsoe.wapc.common.result.StatementEntryImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementImpl;
import com.ibm.datatools.dsoe.wapc.common.result.VersionGroupImpl;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.common.workload.AbstractComparator;
import com.ibm.datatools.dsoe.wapc.common.workload.MatchedSQLStatement;
import com.ibm.datatools.dsoe.wapc.zos.analyze.plan.SQLStatementPlanAnalyzerImpl;
import com.ibm.datatools.dsoe.wapc.zos.dao.SessionManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.SessionResultManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.SessionMessageSQLS;
import com.ibm.datatools.dsoe.wapc.zos.result.ExplainVersionComparisonResultImpl;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.ExplainSessionImpl;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExplainVersionComparator extends AbstractComparator {

	public static final String CLASS_NAME = ExplainVersionComparator.class.getName();

	/**
	 * Session whose source and target versions pick the explain type for each side and whose
	 * status and end time are written back to the source connection.
	 */
	private ExplainSessionImpl session;

	/**
	 * Holds the matched pairs going in and the version group of compared entries coming out; it is
	 * also what gets saved to the intermediate file and the result tables.
	 */
	private ExplainVersionComparisonResultImpl result;

	/**
	 * Workload of the source version; it also names the result when the session is written.
	 */
	private WorkloadImpl workload;

	/**
	 * Set by initTargetWorkload; it is either the same object as workload or a workload loaded
	 * over targetConn.
	 */
	private WorkloadImpl targetWorkload;

	/**
	 * True once entries have been compared since the last save; both save paths return at once
	 * when it is false and clear it in their finally blocks.
	 */
	private boolean needUpdate = false;

	/**
	 * Chooses between the save path that commits session, file and result rows in one transaction
	 * (true, the default) and the path that writes only the session and the file.
	 */
	private boolean usePartialResult = true;

	/**
	 * Used both as the number of compared entries per save and as the interval, in visited pairs,
	 * between session status checks.
	 */
	private static int BATCH_TO_UPDATE_COUNT = 200;

	public ExplainVersionComparator(Connection sourceConn, Connection targetConn,
			WorkloadImpl workload, ExplainSessionImpl session,
			ExplainVersionComparisonResultImpl result, Notifiable owner, ComparisonAnalysisInfo compInfo) {
		// The parent gets a new SessionManager and the message insert SQL; the concrete session,
		// workload and result types are kept here as well, and targetWorkload stays unset until
		// compare() runs.
		super(sourceConn, targetConn, workload, session, result, owner, (new SessionManager()),
				SessionMessageSQLS.INSERT_MESSAGE, compInfo);
		this.workload = workload;
		this.session = session;
		this.result = result;

	}

	/**
	 * Entry point of compare analysis between two explain versions
	 * 
	 * @throws DSOEException
	 */

	public void compare() throws DSOEException {
		// Opened before the try, so the finally that releases connections and executors only
		// covers failures after this call succeeds.
		initConnectionAndExecutor();
		try {
			// Must run before the comparison, because getExplainInfo reads targetWorkload for the
			// target side.
			initTargetWorkload();

			initSession();

			compareExplainVersions();

			updateSessionFinish();
		} finally {
			releaseConnectionAndExecutor();
		}

		// Reached only when nothing above threw; it moves progress to its full value.
		clearProgressCenter();

		this.exit = true;
	}

	private void initTargetWorkload() throws DSOEException {
		// With one shared workload the target side reuses the source object; otherwise the
		// workload named by the new version is loaded over the target connection.
		if (this.session.isFromSameWorkload()) {
			this.targetWorkload = this.workload;
		} else {
			this.targetWorkload = (WorkloadImpl) WorkloadControlCenterFacade.getWorkload(
					this.targetConn, session.getNewVersion().getWorkloadName());
		}
	}

	public ExplainVersionComparisonResultImpl getResult() {
		return this.result;
	}

	/**
	 * Compare statements from two explain versions one by one
	 * 
	 * @throws DSOEException
	 */

	private void compareExplainVersions() throws DSOEException {
		// A cancel or suspend seen here returns before any statement is read or saved.
		checkSessionStatus();
		if (cancelOrSuspend())
			return;

		// A null or empty matched list ends the comparison with message 31000107 instead of
		// producing an empty result.
		if (result.getMatchedStatements() == null || result.getMatchedStatements().size() == 0) {
			throw new DSOEException(new Exception("Workloads are not comparable."), new OSCMessage(
					"31000107"));
		}

		List<MatchedSQLStatement> matchedStmts = result.getMatchedStatements();

		List<StatementEntryImpl> stmtEntryList = new ArrayList<StatementEntryImpl>();

		List<Integer> sourceInstIDs = new ArrayList<Integer>();
		List<Integer> targetInstIDs = new ArrayList<Integer>();

		/*
		 * Make a list of instids for satement matching to get SQLs from explain version from the
		 * workload backend
		 */
		for (MatchedSQLStatement mst : matchedStmts) {
			// If compared (compared in previous times), then jump to next
			// statement
			if (mst.isCompared())
				continue;

			// Only pairs not yet compared contribute instids, so already compared statements are
			// never fetched again.
			sourceInstIDs.add(mst.getsInstid());
			targetInstIDs.add(mst.gettInstid());
		}

		/*
		 * Get SQL list in a form of hash map keyed by instid from two explain versions
		 */
		Map<Integer, SQL> sourceMap = getSQLListFromWorkload(workload, sourceInstIDs);

		// Stays empty when both versions share a workload; the target SQL is then rebuilt from the
		// source SQL inside the loop.
		Map<Integer, SQL> targetMap = new HashMap<Integer, SQL>();

		if (!session.isFromSameWorkload()) {

			targetMap = getSQLListFromWorkload(targetWorkload, targetInstIDs);

		}
		// unSavedNo counts entries built since the last save, while count counts every visited
		// pair, skipped ones included, so progress is measured against all matched pairs.
		int unSavedNo = 0;
		int count = 0;
		int totalCount = matchedStmts.size();
		ProgressCenter.startBigAtomicTimer(totalCount * 1000, 200000);

		/*
		 * Compare each matched statement pairs one by one
		 * 
		 * Each time a batch of matched statements has been compared, save results into result
		 * tables and keep a temp copy compressed file of results XML on disk
		 */
		for (MatchedSQLStatement mst : matchedStmts) {
			// count is incremented after the test, so the status is checked on the first pair and
			// then on every 200th visited pair (count values 0, 200, 400 and so on); a return here
			// skips the final save at the end of the method.
			if ((count++) % BATCH_TO_UPDATE_COUNT == 0) {
				checkSessionStatus();
				if (cancelOrSuspend()) {
					return;
				}
			}
			// If compared (compared in previous times), then jump to next
			// statement
			if (mst.isCompared())
				continue;

			// A pair whose source SQL was not returned by the workload is skipped with no warning
			// and stays unmarked.
			SQL sourceSQL = sourceMap.get(mst.getsInstid());

			if (sourceSQL == null)
				continue;

			// The last argument 0 selects the source workload and the source version's explain
			// type.
			ExplainInfo sourceInfo = getExplainInfo(sourceSQL, mst.getsTaskID(),
					mst.getsExplainTime(), 0);
			// Missing or incomplete source explain info logs warning 31000007 with the source
			// instid, and the pair is left uncompared.
			if (sourceInfo == null) {
				this.smUtility.addWarningMessage("31000007",
						new String[] { String.valueOf(mst.getsInstid()) });
				continue;
			}
			StatementImpl sourceStmt = new StatementImpl();
			sourceStmt.setExplainTime(mst.getsExplainTime());
			sourceStmt.setText(sourceSQL.getText());
			sourceStmt.setHasTotalCost(true);
			extractSQLAttributes(sourceSQL, sourceStmt);

			extractSQLSchema(sourceStmt, sourceSQL, sourceInfo);
			// The instid of each side is stored as its query number.
			sourceStmt.setQueryNo(mst.getsInstid());
			sourceStmt.setTotalCost(sourceInfo.getQuery().getTotalCost());
			sourceStmt.setPlantableRecords(sourceInfo.getQuery().getPlanTableRecords());
			sourceStmt.setExplainTaskID(mst.getsTaskID());

			SQL targetSQL = null;
			// With separate workloads the target SQL comes from the target map; with one workload
			// a new SQL is built from the source text plus a copy of every source attribute, so
			// the target lookup runs on a separate SQL object.
			if (!this.session.isFromSameWorkload()) {
				targetSQL = targetMap.get(mst.gettInstid());
			} else {
				HashMap<Object, Object> attrs = new HashMap<Object, Object>();
				for (Object name : sourceSQL.getAttributes().getNames())
					attrs.put(name, sourceSQL.getAttr((String) name));
				targetSQL = SQLManager.create(sourceSQL.getText(), attrs);
			}

			if (targetSQL == null)
				continue;

			// The last argument 1 selects the target workload and the target version's explain
			// type.
			ExplainInfo targetInfo = getExplainInfo(targetSQL, mst.gettTaskID(),
					mst.gettExplainTime(), 1);
			// Missing or incomplete target explain info logs warning 31000008 with the target
			// instid.
			if (targetInfo == null) {
				this.smUtility.addWarningMessage("31000008",
						new String[] { String.valueOf(mst.gettInstid()) });
				continue;
			}
			StatementImpl targetStmt = new StatementImpl();
			targetStmt.setText(targetSQL.getText());
			targetStmt.setExplainTime(mst.gettExplainTime());
			targetStmt.setHasTotalCost(true);

			extractSQLAttributes(targetSQL, targetStmt);
			extractSQLSchema(targetStmt, targetSQL, targetInfo);
			targetStmt.setQueryNo(mst.gettInstid());
			targetStmt.setTotalCost(targetInfo.getQuery().getTotalCost());
			targetStmt.setPlantableRecords(targetInfo.getQuery().getPlanTableRecords());
			targetStmt.setExplainTaskID(mst.gettTaskID());

			StatementEntryImpl sei = new StatementEntryImpl();
			// The entry takes the matched pair's number as its statement ID.
			sei.setStmtID(mst.getNo());
			sei.setSourceStatement(sourceStmt);
			sei.setTargetStatement(targetStmt);

			// Fills in the plan analysis, regression flags and ratios, and the change category
			// used just below.
			processStatementEntry(sei);

			// The entry's SQL text is set only when both sides have identical text.
			if (sei.getChangeCategory() == StatementChangeCategory.NO_CHANGE) {
				sei.setSqlText(sourceSQL.getText());
			}

			stmtEntryList.add(sei);
			needUpdate = true;
			// The pair is flagged as compared as soon as its entry is built, before the batch that
			// holds it is saved.
			mst.setCompared(true);
			unSavedNo++;
			// Both explain infos are removed from their SQL objects, keyed by class name and begin
			// time, once their values have been copied into the statements.
			sourceSQL.removeInfo(ExplainInfo.class.getName(), sourceInfo.getBeginTime());
			targetSQL.removeInfo(ExplainInfo.class.getName(), targetInfo.getBeginTime());

			/* Save matched statement's results into result tables for common db */
			if (unSavedNo >= BATCH_TO_UPDATE_COUNT && needUpdate) {

				// Entries must be in the version group before the save, because the save writes
				// the result object. The list is cleared only after the save finishes.
				processVersionedGroup(stmtEntryList);
				updateSessionOnTheWay();
				stmtEntryList.clear();

				//clear un saved count
				unSavedNo = 0;
				// Also cleared here even though the save methods reset it, so the final save after
				// the loop only runs for entries built since this batch.
				needUpdate = false;

			}

			// Progress runs from 200000 to 950000 of 1000000; for example 50 of 200 pairs gives
			// 200000 + 50*750000/200 = 387500. The long cast stops count*750000 from overflowing
			// int once count passes about 2863.
			ProgressCenter.setProgress(200000 + (int) ((long) count * 750000 / totalCount));

			notifyMessage(CompUtil.getOSCMessage("31000302", new String[] { String.valueOf(count),
					String.valueOf(totalCount) }));

		}

		// Saves the last partial batch; for 450 compared entries the saves happen at 200, 400 and
		// then here for the remaining 50.
		if (needUpdate && stmtEntryList.size() > 0) {
			processVersionedGroup(stmtEntryList);
			updateSessionOnTheWay();
		}

	}

	/**
	 * Get Explain Info to process statement analyze
	 * 
	 * @param sql
	 * @param taskID
	 * @param timestamp
	 * @param ST
	 * @return
	 */
	private ExplainInfo getExplainInfo(SQL sql, int taskID, Timestamp timestamp, int ST)
	{
		ExplainInfo info=null;
		// ST 0 means the source side and any other value means the target side, for both the
		// workload and the version type.
		WorkloadImpl mainWorkload = ST == 0 ? this.workload : targetWorkload;
		ExplainVersionType type = ST == 0 ? this.session.getSourceVersion().getType() : this.session.getTargetVersion().getType();
		// A task ID lookup is tried only for a positive task ID, and only for the four listed
		// version types; other types go straight to the timestamp lookup.
		if(taskID>0)
			{
				if (ExplainVersionType.REEXPLAIN.equals(type) || ExplainVersionType.CAPTURE.equals(type)) {
					info=mainWorkload.getExplainInfoByTaskId(sql, taskID);
				} else if(ExplainVersionType.TEST_CANDIDATE_INDEX.equals(type) || ExplainVersionType.WIA.equals(type)) {
					// Test candidate index and WIA versions use the lookup overload that takes an
					// extra argument, 3.
					info = mainWorkload.getExplainInfoByTaskId(sql, taskID, 3);
				}
			 }
		if(info==null)
		{	
			// Fallback when the task lookup was skipped or found nothing: match by the pair's
			// explain time.
			info=mainWorkload.getExplainInfo(sql, timestamp);	
			
		}
		// discard explain info that is missing or not completed
		boolean infoNull = false;
		// Info without a begin time or end time, or with any status other than COMPLETED, is
		// returned as null, so callers treat it as missing.
		if(null==info || null==info.getBeginTime() ||null==info.getEndTime())
			infoNull = true;
		else if(SQLInfoStatus.COMPLETED!=info.getStatus())
			infoNull = true;
		if(infoNull)
			info = null;	
		return info;
		
	}
	/**
	 * Update session check point
	 * 
	 * @throws DSOEException
	 */

	private void updateSessionOnTheWay() throws DSOEException {
		// The flag is read on every save, so changing it with setUsePartialResult affects the next
		// batch.
		if (usePartialResult) {
			updateSessionOnTheWayUsingPartial();
		} else {
			updateSessionOnTheWayNotUsingPartial();
		}
	}

	/**
	 * Add compared statement entries to the version group of the result
	 * 
	 * @param stmtEntryList
	 */
	private void processVersionedGroup(List<StatementEntryImpl> stmtEntryList) {
		// The version group is created on the first batch only; later batches add to the same
		// group and its running totals.
		VersionGroup vgi = result.getDetail();
		if (result.getDetail() == null) {
			vgi = new VersionGroupImpl();
			VersionGroupImpl vgii = (VersionGroupImpl) vgi;
			result.setVersionGroup(vgii);
			vgii.setOldExplainVersion(createExplainVersion(this.session.getOldVersion()));
			vgii.setNewExplainVersion(createExplainVersion(this.session.getNewVersion()));

			// The statements of each version that were not matched. Example: old 120 and new 150
			// with 100 matched give 50 added and 20 removed.
			int matchedNo = result.getMatchedStatements().size();
			// Computed once from the full matched list, with the difference floored at 0.
			vgii.setAddedSQLNo(Math.max(0, this.session.getNewVersion().getExplainedSQLNo() - matchedNo));
			vgii.setRemovedSQLNo(Math.max(0, this.session.getOldVersion().getExplainedSQLNo() - matchedNo));
			// Counts every matched pair, including pairs skipped because SQL or explain info was
			// missing.
			vgii.setMatchedNo(result.getMatchedStatements().size());
		}

		processStmtEntryList((VersionGroupImpl) vgi, stmtEntryList);
	}

	/**
	 * Get SQL list from Workload
	 * 
	 * @param workload
	 * @param instids
	 * @return
	 * @throws DSOEException
	 */
	private Map<Integer, SQL> getSQLListFromWorkload(WorkloadImpl workload, List<Integer> instids)
			throws DSOEException {
		// Keys are the INSTID attribute converted with getXMLInteger; if two statements share an
		// instid, the later one replaces the earlier.
		HashMap<Integer, SQL> result = new HashMap<Integer, SQL>();
		SQL sql = null;
		// An empty instid list returns an empty map without querying the workload.
		if (instids.size() > 0) {
			SQLCollection sc = workload.getStatements(instids);
			SQLIterator si =  sc.iterator();
			while (si.hasNext()) {
				sql = si.next();
				result.put(CompUtil.getXMLInteger(String.valueOf((Object) sql.getAttr("INSTID"))), sql);
			}
			// The collection is closed only after iteration finishes.
			sc.close();
			return result;
		} else
			return result;
	}

	/**
	 * Extract schema info from statement by explain info and SQL
	 * 
	 * @param stmt
	 * @param sql
	 * @param info
	 */
	private void extractSQLSchema(StatementImpl stmt, SQL sql, ExplainInfo info) {
		String schema = null;

		if (info != null) {
			schema = info.getSchema();
		}

		// Falls back to the QUALIFIER attribute when the explain info has no schema; a missing
		// attribute becomes the text "null" through String.valueOf.
		if (schema == null || "".equals(schema)) {
			schema = String.valueOf((Object) sql.getAttr("QUALIFIER"));
		}
		stmt.setQualifier(schema);
	}

	/**
	 * Extract attributes from SQL for statement entries
	 * 
	 * @param sql
	 * @param stmt
	 */
	private void extractSQLAttributes(SQL sql, StatementImpl stmt) {
		// Each attribute goes through String.valueOf, so a missing attribute is stored as the text
		// "null" and not as a null reference.
		stmt.setExpansionReason(CompUtil.getXMLStringNotNull(String.valueOf((Object) sql
				.getAttr("EXPANSION_REASON"))));
		stmt.setDegree(String.valueOf((Object) sql.getAttr("BIND_DEGREE")));
		stmt.setDynamicRules(String.valueOf((Object) sql.getAttr("BIND_DYNRL")));
		stmt.setGroupMember(String.valueOf((Object) sql.getAttr("GROUP_MEMBER")));
		stmt.setIsolation(String.valueOf((Object) sql.getAttr("BIND_ISO")));
		stmt.setCollectionID(String.valueOf((Object) sql.getAttr("COLLID")));

		// Package name comes from PKGNAME, then NAME, and otherwise the text "null", which matches
		// how other missing attributes are stored.
		if (sql.getAttr("PKGNAME") != null) {
			stmt.setPkgName(String.valueOf((Object) sql.getAttr("PKGNAME")));
		} else if (sql.getAttr("NAME") != null) {
			stmt.setPkgName(String.valueOf((Object) sql.getAttr("NAME")));
		} else {
			stmt.setPkgName("null");
		}

		stmt.setPkgVersion(String.valueOf((Object) sql.getAttr("VERSION")));
		stmt.setSectno(CompUtil.getXMLInteger(String.valueOf((Object) sql.getAttr("SECTNOI"))));
		stmt.setOwner(String.valueOf((Object) sql.getAttr("BIND_OWNER")));

		HashMap<CompFilterKeys, String> runtimeMetrics = new HashMap<CompFilterKeys, String>();

		// STAT_EXECB is used for the execution count when present, otherwise STAT_EXEC.
		if (sql.getAttr("STAT_EXECB") == null) {
			runtimeMetrics.put(CompFilterKeys.RT_EXECUTION_COUNT,
					String.valueOf((Object) sql.getAttr("STAT_EXEC")));
		} else {
			runtimeMetrics.put(CompFilterKeys.RT_EXECUTION_COUNT,
					String.valueOf((Object) sql.getAttr("STAT_EXECB")));
		}

		// The getpage count follows the same rule: STAT_GPAGB if present, else STAT_GPAG.
		if (sql.getAttr("STAT_GPAGB") == null) {
			runtimeMetrics.put(CompFilterKeys.RT_GETPAGE,
					String.valueOf((Object) sql.getAttr("STAT_GPAG")));
		} else {
			runtimeMetrics.put(CompFilterKeys.RT_GETPAGE,
					String.valueOf((Object) sql.getAttr("STAT_GPAGB")));
		}
		runtimeMetrics.put(CompFilterKeys.RT_AVERAGE_ELAPSED,
				String.valueOf((Object) sql.getAttr("AVG_STAT_ELAP")));
		runtimeMetrics.put(CompFilterKeys.RT_AVERAGE_CPU,
				String.valueOf((Object) sql.getAttr("AVG_STAT_CPU")));
		runtimeMetrics.put(CompFilterKeys.RT_AVERAGE_GETPAGE,
				String.valueOf((Object) sql.getAttr("AVG_STAT_GPAG")));
		runtimeMetrics.put(CompFilterKeys.RT_TOTAL_CPU, String.valueOf((Object) sql.getAttr("STAT_CPU")));
		runtimeMetrics.put(CompFilterKeys.RT_TOTAL_ELAPSED,
				String.valueOf((Object) sql.getAttr("STAT_ELAP")));
		runtimeMetrics.put(CompFilterKeys.RT_IO_WAIT_TIME,
				String.valueOf((Object) sql.getAttr("STAT_SUS_SYNIO")));
		runtimeMetrics.put(CompFilterKeys.RT_AVERAGE_IO_WAIT_TIME,
				String.valueOf((Object) sql.getAttr("AVG_STAT_SUS_SYNIO")));

		// The averages stored here are the inputs read back by calculateRuntimeRegress.
		stmt.setRuntimeMetrics(runtimeMetrics);
	}

	/**
	 * Analyze a statement entry: access plan, cost and runtime regression and change category
	 * 
	 * @param sei
	 * @return
	 */
	private StatementEntryImpl processStatementEntry(StatementEntryImpl sei) {
		StatementImpl sourceSi = sei.getSourceStatement();
		StatementImpl targetSi = sei.getTargetStatement();
		// An entry missing either side comes back unchanged, with no category or regression data.
		if (sourceSi == null || targetSi == null)
			return sei;
		SQLStatementPlanAnalyzer analyzer = new SQLStatementPlanAnalyzerImpl();
		analyzer.analyze(sei);

		// Regression needs a strictly higher target cost, so equal costs are not regressed; the
		// ratio comes from both costs.
		sei.setRegressed(targetSi.getTotalCost() > sourceSi.getTotalCost());
		sei.setRegressedRatio(CompUtil.getRegressRatio(sourceSi.getTotalCost(),
				targetSi.getTotalCost()));

		calculateRuntimeRegress(sei, sourceSi, targetSi);

		sei.setExpansionReason(sourceSi.getExpansionReason());
		// One entry with a non-empty expansion reason is enough to flag the whole result.
		if (CompUtil.getXMLStringNull(sei.getExpansionReason()) != null)
			result.setHasExpansionReason(true);

		// String.valueOf means exact text equality decides the category, and two null texts both
		// read "null" and count as NO_CHANGE.
		if (String.valueOf(sourceSi.getText()).equals(String.valueOf(targetSi.getText()))) {
			sei.setChangeCategory(StatementChangeCategory.NO_CHANGE);
		} else {
			sei.setChangeCategory(StatementChangeCategory.TEXT_CHANGE);
		}

		return sei;
	}

	private void calculateRuntimeRegress(StatementEntryImpl sei, StatementImpl sourceSi,
			StatementImpl targetSi) {
		// Average elapsed and CPU strings are parsed with getXMLDouble, source first, then turned
		// into increase ratios for the entry.
		double sourceElap = CompUtil.getXMLDouble(sourceSi.getRuntimeMetrics().get(
				CompFilterKeys.RT_AVERAGE_ELAPSED));
		double targetElap = CompUtil.getXMLDouble(targetSi.getRuntimeMetrics().get(
				CompFilterKeys.RT_AVERAGE_ELAPSED));
		sei.setElaptimeIncrease(CompUtil.getRegressRatio(sourceElap, targetElap));

		double sourceCPU = CompUtil.getXMLDouble(sourceSi.getRuntimeMetrics().get(
				CompFilterKeys.RT_AVERAGE_CPU));
		double targetCPU = CompUtil.getXMLDouble(targetSi.getRuntimeMetrics().get(
				CompFilterKeys.RT_AVERAGE_CPU));
		sei.setCputimeIncrease(CompUtil.getRegressRatio(sourceCPU, targetCPU));
	}

	/**
	 * Process Statement entry List
	 * 
	 * @param vgi
	 * @param stmtEntryList
	 */
	private void processStmtEntryList(VersionGroupImpl vgi, List<StatementEntryImpl> stmtEntryList) {

		ArrayList<StatementImpl> sourceStmts = new ArrayList<StatementImpl>();
		ArrayList<StatementImpl> targetStmts = new ArrayList<StatementImpl>();

		for (StatementEntryImpl sei : stmtEntryList) {
			if (sei.getSourceStatement() != null)
				sourceStmts.add(sei.getSourceStatement());
			if (sei.getTargetStatement() != null)
				targetStmts.add(sei.getTargetStatement());
		}

		// Each batch's costs are added to the running totals of the old and new version results.
		if (sourceStmts.size() > 0)
			updateExplainVersion(sourceStmts, (ExplainVersionResultImpl) vgi.getOldExplainVersion());

		if (targetStmts.size() > 0)
			updateExplainVersion(targetStmts, (ExplainVersionResultImpl) vgi.getNewExplainVersion());

		// Recomputed every batch from the cumulative totals, so it reflects all entries saved so
		// far and not just this batch.
		vgi.setCostRegressed(vgi.getOldExplainVersion().getTotalCost() < vgi.getNewExplainVersion()
				.getTotalCost());

		for (StatementEntry sei : stmtEntryList) {
			// Increase regress/improve no for current session
			if (sei.isRegressed()) {
				// An entry counts as improved only when it is not regressed and its ratio is
				// negative, so an entry with equal cost counts as neither.
				vgi.setRegressedSQLNo(vgi.getRegressedNo() + 1);
			} else if (sei.getRegressedRatio() < 0) {
				vgi.setImprovedSQLNo(vgi.getImprovedNo() + 1);
			}

			// Once any entry has a changed access path, the flag stays true for later entries and
			// batches.
			if (!vgi.isAccessPlanChanged()) {
				vgi.setAccessPlanChanged(sei.isAccessPathChanged());
			}
		}

		for (StatementEntryImpl sei : stmtEntryList) {

			vgi.addStatementEntry(sei);

		}
	}

	/**
	 * Create result explain version
	 * 
	 * @param version
	 * @return
	 */
	private ExplainVersionResult createExplainVersion(ExplainVersion version) {
		// Copies the version's metadata into a new result object; its total cost is built up later
		// by updateExplainVersion.
		ExplainVersionResultImpl evri = new ExplainVersionResultImpl();
		evri.setBeginTime(version.getBeginTime());
		evri.setConnProfileName(version.getConnectionProfileName());
		evri.setConnURL(version.getConnectionURL());
		evri.setEndTime(version.getEndTime());
		evri.setExplainedSQLNo(version.getExplainedSQLNo());
		evri.setHasTotalCost(true);
		evri.setType(version.getType());
		evri.setTaskID(version.getTaskID());

		evri.setWorkloadID(version.getWorkloadID());
		evri.setWorkloadName(version.getWorkloadName());
		evri.setWorkloadStatementCount(version.getWorkloadStatementCount());
		return evri;
	}

	/**
	 * Calculate explain version's total cost
	 * 
	 * @param stmts
	 * @param evri
	 */
	private void updateExplainVersion(ArrayList<StatementImpl> stmts, ExplainVersionResultImpl evri) {
		for (Statement si : stmts) {
			// Adds to the existing total instead of replacing it, which is what lets totals build
			// up across batches.
			evri.setTotalCost(evri.getTotalCost() + si.getTotalCost());
		}
	}

	/**
	 * Update the session and save the partial result into the intermediate file and result
	 * tables
	 * 
	 * @throws DSOEException
	 */
	private void updateSessionOnTheWayUsingPartial() throws DSOEException {
		final String METHOD_NAME = "void updateSessionOnTheWay()";

		// Does nothing when no entries were compared since the last save.
		if (!needUpdate) {
			return;
		}
		checkSessionStatus();
		boolean notSaved = true;
		// If the intermediate file does not exist yet, the first save creates it; after that each
		// save updates it.
		File interMediateFile = new File(intermediateResultFileName);
		if (interMediateFile.exists()) {
			notSaved = false;
		} else {
			notSaved = true;
		}

		try {

			// The result takes the session's state before the session row is written.
			result.update(this.session, this.workload.getName());

			// Autocommit is turned off so that the session update and the delete and insert of
			// result rows commit together.
			this.sourceConn.setAutoCommit(false);
			SessionManager.updateSession(this.sourceConn, this.session);
			String fileName = null;
			if (notSaved) {
				fileName = result.save(intermediateResultFileName);
			} else {
				fileName = result.update(intermediateResultFileName, false);
				// When updating the file returns no name, the result is saved to a temp path,
				// copied next to the intermediate file with the suffix "result.zip", and the temp
				// file is what gets zipped.
				if (fileName == null) {
					String tempPath = CompUtil.getTempPath();
					String tempFile = result.save(tempPath);
					CompUtil.copyFile(tempFile, (intermediateResultFileName + "result.zip"));
					fileName = tempFile;
				}
			}
			List<String> flist = Zip.zipKeepOrig(fileName);
			// Old result rows for the session are deleted before the new zipped files are
			// inserted, so one set of rows stays per session.
			SessionResultManager.deleteResult(this.sourceExecutor, this.session.getID());
			SessionResultManager.insertResult(this.sourceExecutor, this.session, flist);
			this.sourceConn.commit();
			this.sourceConn.setAutoCommit(true);
			// The listed files are deleted only after the commit has succeeded.
			CompUtil.deleteFileList(flist);
		} catch (ConnectionFailException e) {
			// Connection and SQL wrapper exceptions are logged, analyzed and rethrown without a
			// rollback.
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update session or save result.");
			this.analyzeDSOEException(e);
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update session or save result.");
			this.analyzeDSOEException(e);
			throw e;
		} catch (DSOEException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update the session's status on the way.");
			this.analyzeDSOEException(e);
			try {
				// Any other DSOEException rolls back the session and result row changes before it
				// is rethrown.
				sourceConn.rollback();
			} catch (SQLException e1) {
				CompTracer.exceptionTraceOnly(e1, CLASS_NAME, METHOD_NAME, "Failed to roll back.");
			}
			throw e;
		} catch (SQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update the session's status to finish.");
			// An SQLException is recorded as message 31000104 and rolled back; it is rethrown,
			// wrapped as message 04010201, only when the rollback itself fails, and otherwise the
			// method returns normally.
			this.smUtility.addErrorMessage("31000104", e, new String[] {
					String.valueOf(e.getErrorCode()), e.getSQLState(), e.getMessage() });
			try {
				sourceConn.rollback();
			} catch (SQLException e1) {
				CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to roll back.");
				this.smUtility.addErrorMessage("31000104", e, new String[] {
						String.valueOf(e.getErrorCode()), e.getSQLState(), e.getMessage() });
				throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
						e.getSQLState());
			}

		} finally {
			// Cleared even on failure, so a failed batch is not saved again by the final save
			// after the loop.
			needUpdate = false;
			try {
				// Restoring autocommit here covers every path, and a failure to do so is rethrown
				// as message 04010201.
				this.sourceConn.setAutoCommit(true);
			} catch (SQLException e1) {
				CompTracer.exceptionTraceOnly(e1, CLASS_NAME, METHOD_NAME,
						"Failed to set autocommit to true.");
				throw new OSCSQLException(e1, new OSCMessage("04010201"), e1.getErrorCode(),
						e1.getSQLState());
			}
		}
	}

	/**
	 * Writes the session row and the intermediate file like the partial path, but with no
	 * transaction, no zip and no change to the result tables.
	 */
	private void updateSessionOnTheWayNotUsingPartial() throws DSOEException {
		final String METHOD_NAME = "void updateSessionOnTheWay()";

		if (!needUpdate) {
			return;
		}
		checkSessionStatus();
		boolean notSaved = true;

		File interMediateFile = new File(intermediateResultFileName);
		if (interMediateFile.exists()) {
			notSaved = false;
		} else {
			notSaved = true;
		}
		try {
			result.update(this.session, this.workload.getName());
			SessionManager.updateSession(this.sourceConn, this.session);
			String fileName = null;
			if (notSaved) {
				fileName = result.save(intermediateResultFileName);
			} else {
				fileName = result.update(intermediateResultFileName, false);
				if (fileName == null) {
					String tempPath = CompUtil.getTempPath();
					String tempFile = result.save(tempPath);
					CompUtil.copyFile(tempFile, (intermediateResultFileName + "result.zip"));
					fileName = tempFile;
				}
			}
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update session or save result.");
			this.analyzeDSOEException(e);
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update session or save result.");
			this.analyzeDSOEException(e);
			throw e;
		} catch (DSOEException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update the session's status on the way.");
			this.analyzeDSOEException(e);
			throw e;
		} finally {
			needUpdate = false;
		}

	}

	/**
	 * Called when comparisons finished and made session status to SessionStatus.FINISHED
	 * 
	 * @throws DSOEException
	 */
	private void updateSessionFinish() throws DSOEException {
		final String METHOD_NAME = "updateSessionFinish() ";
		checkSessionStatus();
		// A cancelled or suspended session returns here and is not marked finished.
		if (cancelOrSuspend())
			return;
		try {
			this.sourceConn.setAutoCommit(false);
			// The end time comes from the database through the source connection.
			Timestamp endTS = WCCConst.getCurrentTimestamp(this.sourceConn);
			this.session.setStatus(SessionStatus.FINISHED);
			this.session.setEndTime(endTS);
			this.result.update(this.session, this.workload.getName());
			// The session is marked as having an empty result when there is no version group or
			// the group holds no statements.
			this.session.setEmptyResult(this.result.getDetail() == null
					|| this.result.getDetail().getStatementList().size() == 0);
			SessionManager.updateSession(this.sourceConn, this.session);
			// The matched pairs are dropped from the result before the final file update.
			this.result.setMatchedStatements(null);
			File tempFile = new File(intermediateResultFileName);
			// Result rows are rewritten only if the intermediate file exists, that is, when an
			// earlier save created it.
			if (tempFile.exists()) {

				String fileName = result.update(intermediateResultFileName);
				List<String> flist = Zip.zipKeepOrig(fileName);
				SessionResultManager.deleteResult(this.sourceExecutor, this.session.getID());
				SessionResultManager.insertResult(this.sourceExecutor, this.session, flist);
				CompUtil.deleteFileList(flist);
			}

		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update session or save result.");
			this.analyzeDSOEException(e);
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update session or save result.");
			this.analyzeDSOEException(e);
			throw e;
		} catch (DSOEException e) {
			// A general DSOEException here is recorded as message 31000105 and rolled back but not
			// rethrown, so compare() still goes on to finish progress and set exit.
			e.printStackTrace();
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update the session's status to finish.");
			this.smUtility
					.addErrorMessage("31000105", e, new String[] {});
			try {
				sourceConn.rollback();
			} catch (SQLException e1) {
				CompTracer.exceptionTraceOnly(e1, CLASS_NAME, METHOD_NAME, "Failed to roll back.");
			}
		} catch (SQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update the session's status to finish.");
			// Same rule as the partial save: the SQLException is rethrown as 04010201 only if the
			// rollback fails.
			this.smUtility.addErrorMessage("31000104", e, new String[] {
					String.valueOf(e.getErrorCode()), e.getSQLState(), e.getMessage() });
			try {
				sourceConn.rollback();
			} catch (SQLException e1) {
				CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to roll back.");
				this.smUtility.addErrorMessage("31000104", e, new String[] {
						String.valueOf(e.getErrorCode()), e.getSQLState(), e.getMessage() });
				throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
						e.getSQLState());
			}

		} finally {
			try {
				// Runs on every path; a failure here is rethrown as message 04010201 even if the
				// body succeeded.
				this.sourceConn.setAutoCommit(true);
			} catch (SQLException e1) {
				CompTracer.exceptionTraceOnly(e1, CLASS_NAME, METHOD_NAME,
						"Failed to set autocommit to true.");
				throw new OSCSQLException(e1, new OSCMessage("04010201"), e1.getErrorCode(),
						e1.getSQLState());
			}
		}

	}

	

	private void clearProgressCenter() {
		// 1000000 is the full scale used by the loop's 200000 to 950000 progress range.
		ProgressCenter.setProgress(1000000);
	}

	/**
	 * After this, getResult returns null and compare must not run again on this instance.
	 */
	public void release() {
		this.sourceConn = null;
		this.session = null;
		this.workload = null;
		this.result.release();
		this.result = null;
	}

	/**
	 * Read at each save, so a change affects the next batch and any later ones.
	 */
	public void setUsePartialResult(boolean usePartialResult) {
		this.usePartialResult = usePartialResult;
	}

}
