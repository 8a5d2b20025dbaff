package com.ibm.datatools.dsoe.wsva.luw.impl;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.PerformanceTracer;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.db.WIADataPool;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSATableImpl;
import com.ibm.datatools.dsoe.wsa.luw.utility.StatisticalViewUtility;
import com.ibm.datatools.dsoe.wsva.luw.WSVAConfiguration;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadStatsviewAnalysisInfo;
import com.ibm.datatools.dsoe.wsva.luw.constants.WSVAViewType;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVAHelper;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

public class WorkloadWSVAAdvisor implements WSVAViewAdvisor {
	private final static String CLASS_NAME = WorkloadWSVAAdvisor.class.getSimpleName();

	private Connection conn = null;

	private Connection repoDBConn;

	private WIADataPool dataPool = null;

	private Workload workload = null;

	private HashMap<Integer, WAQTStatementImpl> stmtPool = null;

	private HashMap<Integer, Integer> stmtQblockCount = null;

	// config
	private WSVAConfiguration config = null;

	// capture necessary tam info
	private TAMInfo tamInfo = null;

	private WorkloadStatsviewAnalysisInfo wsvaInfo = null;

	private Notifiable caller = null;

	// Frequently Joined to Average Joined Frequent Ratio Threshold
	private final double toFreqToAvgFreqRatioThreshold = 2.5d;

	// Fact Table Cardinality to Dimension Table Cardinality Ratio Threshold
	private final double factCardToDimCardRatioThreshold = 0.75d;

	private WorkloadJoinAnalyzer joinInfo = null;

	private WorkloadJoin[] joins = null;

	private LinkedList<WSVAView> statsviewList = null;

	private LinkedList<WSVAView> statsviewListNotOutput = new LinkedList<WSVAView>();

	private HashSet<ExistingSV> unusedExistingSVNames = new HashSet<ExistingSV>();

	// final statsview label
	private String statsviewLabel = "";

	// Number of statsviews per table
	private HashMap<String, Integer> sviewsPerTableMap = new HashMap<String, Integer>();

	// if database release is pre galileo, no stats RI
	boolean preGalileoVersion = true;

	// whether we optimize for stats RI
	boolean makeStatsRI = false;

	// if database release is pre v9.1, the advisor returns without analysis
	boolean invalidVersion = false;

	// explain table schema
	String explainTableSchema = null;

	double pageSize = 4 * 1024; // (bytes)

	double ioAccess = 0.2; // (milliseconds)

	double cpuPerIOPage = 0.2; // (milliseconds)

	double cpuPerValue = 0.02; // (milliseconds)

	/**
	 * The approximated cpu processing time to output a rows.
	 */
	double cpuOutputRows = 0.001; // (milliseconds)

	/**
	 * 10,800,000 ms is 3 hours, the runstats time limit for one statsview.
	 */
	public static final double WSVA_RUNSTATS_LIMIT_PER_STATSVIEW = 10800000.0d; // (milliseconds/3 hours)

	public static final double MINUTES_TO_MSECS = 60 * 1000.0;

	public static final Integer SQLNX_EXPSTA_QUERYTAG_LEN = 20;

	/**
	 * Heuristic - tuple scan constant. This is an approximation for how long it takes to do a table scan, on average.
	 * We cost the statement by assuming we do a table scan on the table.
	 * The cost is 1 microsecond per row in the table.
	 */
	public static final double TUPLESCANCONSTANT = 0.000001d; // 1 microsecond

	/**
	 * Heuristic - Accel cost weight. This is just a weight that biases towards accelerating queries, if there
	 * is doubt about whether accelerating or not accelerating is better.
	 */
	public static final double ACCELCOSTWEIGHT = 0.5d;

	public static final double MBYTE = 1024 * 1024;

	public static final double BYTE = 8;

	public static final Integer NUMACCELSETTINGS = 5;

	/**
	 * Five sizes line up by index with ACCELBLADES and the ACCELXSMALL to ACCELXLARGE indexes 0 to
	 * 4; NUMACCELSETTINGS is their length.
	 */
	public static final double[] ACCELSIZES = { 163840.0, 360448.0, 720896.0, 1081344.0, 1441792.0 };

	public static final Integer[] ACCELBLADES = { 7, 14, 28, 42, 56 };

	public static final Integer ACCELXSMALL = 0;

	public static final Integer ACCELSMALL = 1;

	public static final Integer ACCELMEDIUM = 2;

	public static final Integer ACCELLARGE = 3;

	public static final Integer ACCELXLARGE = 4;

	int workerNodes = 0;

	double maxMemory = 0d;

	/**
	 * For n-way joins, a maximum of MAXNMJOINS are allowed
	 */
	public static final Integer MAXNMJOINS = 10;

	public static final int MAXIMUM_NUMBER_HISTOGRAM_ITEMS = 524287;

	public static final int MAXIMUM_NUMBER_HISTOGRAM_KEY_ITEMS = 16777216;

	/**
	 * A constructor of WorkloadWSVAAdvisor.
	 * @param dsoeConn the JDBC Connection
	 * @param repoDBConn the Connection to Advisor repository database
	 * @param wsvaInfo WorkloadStatsviewAnalysisInfo contains execution sate and is used to check if execution is in cancelling stage
	 * @param tamInfo the tamInfo provides SQL metadata information
	 * @param dataPool the data pool contains statement profiles
	 * @param stmtPool a list of statements to be considered in each of WSVA advisor module
	 * @param stmtQblockCount a list of num of queryblocks for each statement
	 * @param workload the workload object which contains statistic information of input
	 * @param config the configuration for statistical view advisor
	 * @param caller in case to notify when statistical advisor completed
	 */
	public WorkloadWSVAAdvisor(Connection dsoeConn, Connection repoDBConn, WorkloadStatsviewAnalysisInfo wsvaInfo, TAMInfo tamInfo,
			WIADataPool dataPool, HashMap<Integer, WAQTStatementImpl> stmtPool, HashMap<Integer, Integer> stmtQblockCount,
			Workload workload, WSVAConfiguration config, Notifiable caller) {
		this.conn = dsoeConn;
		this.repoDBConn = repoDBConn;
		this.dataPool = dataPool;
		this.stmtPool = stmtPool;
		this.wsvaInfo = wsvaInfo;
		this.tamInfo = tamInfo;
		this.workload = workload;
		this.stmtPool = stmtPool;
		this.stmtQblockCount = stmtQblockCount;
		this.config = config;

		this.caller = caller;
		// The empty-recommendation reason is static and shared, so it is cleared per advisor; the
		// second constructor does not clear it.
		WAQTEmptyRecommendation.resetReason();

		getDatabaseVersion(dsoeConn);

		// A failed schema lookup is not fatal; the schema stays null and the advisor is still
		// built.
		try {
			explainTableSchema = getExplainTableSchema();
		} catch (SQLException se) {
			se.printStackTrace();
			explainTableSchema = null;
		}

		obtainUniqueLabel();
	}

	/**
	 * A constructor to execute WSVA advisor with tamInfo as input rather than a data pool
	 */
	public WorkloadWSVAAdvisor(Connection dsoeConn, Connection repoDBConn, WSVAConfiguration wsvaConfig, TAMInfo tamInfo) {
		this.conn = dsoeConn;
		this.repoDBConn = repoDBConn;
		this.config = wsvaConfig;
		this.tamInfo = tamInfo;

		getDatabaseVersion(dsoeConn);

	}

	/** 
	 * Perform the analysis of WAQT
	 * @return true if analysis completes successfully
	 * @throws Exception
	 * @throws DSOEException
	 */
	public boolean analyze() throws Exception, DSOEException {
		if (WSVATraceLogger.isTraceEnabled()) {
			WSVATraceLogger.traceEntry(CLASS_NAME, "analyze", "Execute the Statsview advisor methods");
		}

		// Cancellation is checked between each costly step, and a cancelled run returns false so
		// callers can tell it from a finished run with no views.
		if (wsvaInfo.getStatus() == EventStatusType.CANCELLING || wsvaInfo.getStatus() == EventStatusType.CANCELLED) {
			return false;
		}

		// Exactly one input source must be set: the data pool for the workload path, or tamInfo
		// for the single-statement path. Both or neither gives an empty recommendation, not a
		// failure.
		if ((dataPool == null && tamInfo == null) || (dataPool != null && tamInfo != null)) {
			if (WSVATraceLogger.isTraceEnabled()) {
				WSVATraceLogger.traceInfo(CLASS_NAME, "analyze", "Cannot have both dataPool and tamInfo as not null or both null");
			}
			WAQTEmptyRecommendation.setReason(1);
			statsviewList = new LinkedList<WSVAView>();
			return true;
		}

		// Set by getDatabaseVersion in the constructor; releases before v9.1 get an empty
		// recommendation with a true result.
		if (invalidVersion) {
			if (WSVATraceLogger.isTraceEnabled()) {
				WSVATraceLogger.traceInfo(CLASS_NAME, "analyze", "Cannot execute statsview advisor in pre v9.1 releases");
			}
			WAQTEmptyRecommendation.setReason(1);
			statsviewList = new LinkedList<WSVAView>();
			return true;
		}

		try {
			if (wsvaInfo.getStatus() == EventStatusType.CANCELLING || wsvaInfo.getStatus() == EventStatusType.CANCELLED) {
				return false;
			}
			// The join analysis must run before the skew filter and candidate creation, since both
			// work from the joins it yields.
			joinInfo = new WorkloadJoinAnalyzer(preGalileoVersion, conn, wsvaInfo);
			this.joinInfo.analyze(dataPool, stmtPool, tamInfo);

			joins = joinInfo.getJoins();

			// we cannot optimize stats RI for pre-galileo version
			if (!preGalileoVersion && config != null && config.isStatsRefInt()) {
				setStatsRIRecommendFlag();
			}

			if (wsvaInfo.getStatus() == EventStatusType.CANCELLING || wsvaInfo.getStatus() == EventStatusType.CANCELLED) {
				return false;
			}

			filterOnJoinSkew();

			if (wsvaInfo.getStatus() == EventStatusType.CANCELLING || wsvaInfo.getStatus() == EventStatusType.CANCELLED) {
				return false;
			}

			createSVCandidates();

			if (wsvaInfo.getStatus() == EventStatusType.CANCELLING || wsvaInfo.getStatus() == EventStatusType.CANCELLED) {
				return false;
			}

			createWSAStatsForStatsViews();

			PerformanceTracer.atomJobStart("WSVA_LUW_STATSVIEW_MERGE");

			if (wsvaInfo.getStatus() == EventStatusType.CANCELLING || wsvaInfo.getStatus() == EventStatusType.CANCELLED) {
				return false;
			}

			// Check used existing statsview, see if we can merge any of the new statsview and existing statsview candidates
			HashSet<ExistingSV> usedExistingSVNames = WSVAHelper.collectExistingSVUsed(conn, tamInfo);

			this.unusedExistingSVNames = WSVAHelper.collectExistingSVUnused(usedExistingSVNames, conn, tamInfo);

			if (wsvaInfo.getStatus() == EventStatusType.CANCELLING || wsvaInfo.getStatus() == EventStatusType.CANCELLED) {
				return false;
			}

			HashMap<ExistingSV, QueryStatement> usedExistingStatsViews = WSVAHelper.getExistingSVsInQueryModel(wsvaInfo, conn,
					usedExistingSVNames);

			if (WSVAHelper.isCancel(wsvaInfo))
				return false;

			// Check whether the current statsviews in query model can be merged with any of the new statsviews to be created
			if (usedExistingStatsViews != null && usedExistingStatsViews.size() > 0) {
				HashSet<ExistingSV> usedExistingSVsMerged = null;
				HashSet<ExistingSV> usedExistingSVsNotMerged = null;
				if (statsviewList != null) {
					for (int i = 0; i < statsviewList.size(); i++) {
						if (WSVAHelper.isCancel(wsvaInfo))
							return false;

						WSVAView newView = statsviewList.get(i);
						List<WorkloadJoin> newViewJoins = WSVAHelper.getWorkloadJoinList4WSVAView(newView, joins);
						ExistingSV existingSVToMerge = WSVAHelper.compareView(wsvaInfo, newView, newViewJoins, usedExistingStatsViews);

						if (WSVAHelper.isCancel(wsvaInfo))
							return false;

						// Only a comparison marked as merged with a query model on hand is handed
						// to mergeSV; a merge that fails leaves the existing view to be treated as
						// unmerged below.
						if (existingSVToMerge != null && existingSVToMerge.isMerged()) {
							QueryStatement existingSVModel = usedExistingStatsViews.get(existingSVToMerge);

							if (existingSVModel != null) {
								boolean merged = WSVAHelper.mergeSV(wsvaInfo, conn, tamInfo, newView, this.joinInfo.getTableCorrNameChain4MergeComp(),
										existingSVToMerge, existingSVModel);

								if (WSVAHelper.isCancel(wsvaInfo))
									return false;

								if (merged) {
									if (usedExistingSVsMerged == null) {
										usedExistingSVsMerged = new HashSet<ExistingSV>();
									}
									usedExistingSVsMerged.add(existingSVToMerge);
								}
							}
						}
					}
				}

				// If nothing was merged, every used existing view counts as not merged; if only
				// some were, just the rest are added. When all were merged the not-merged set
				// stays null and nothing is appended.
				if (usedExistingSVsMerged == null) {
					if (usedExistingSVsNotMerged == null) {
						usedExistingSVsNotMerged = new HashSet<ExistingSV>();
					}
					usedExistingSVsNotMerged.addAll(usedExistingStatsViews.keySet());
				} else if (usedExistingSVsMerged.size() < usedExistingStatsViews.keySet().size()) {
					for (ExistingSV sv : usedExistingStatsViews.keySet()) {
						if (!usedExistingSVsMerged.contains(sv)) {
							if (usedExistingSVsNotMerged == null) {
								usedExistingSVsNotMerged = new HashSet<ExistingSV>();
							}
							usedExistingSVsNotMerged.add(sv);
						}
					}
				}

				if (usedExistingSVsNotMerged != null && !usedExistingSVsNotMerged.isEmpty()) {
					for (ExistingSV svName : usedExistingSVsNotMerged) {
						// An existing view whose runstats, definition text or create string cannot
						// be read comes back null and is skipped, not added as an empty entry.
						WSVAViewImpl usedExistingSVNotMerged = createSVForUnMergedUsedExistingSV(svName,
								usedExistingStatsViews.get(svName));
						if (usedExistingSVNotMerged == null) {
							continue;
						}

						// The candidate step may leave statsviewList null, so it is created here
						// before the first unmerged existing view is added.
						if (statsviewList == null) {
							statsviewList = new LinkedList<WSVAView>();
						}
						statsviewList.add(usedExistingSVNotMerged);
					}
				}
			}

			PerformanceTracer.atomJobEnd("WSVA_LUW_STATSVIEW_MERGE");

			// A null list after the merge step means no candidate and no unmerged existing view
			// was produced; the caller still gets an empty list and a true result.
			if (statsviewList == null) { //no statsview generated
				statsviewList = new LinkedList<WSVAView>();
				if (WSVATraceLogger.isTraceEnabled()) {
					WSVATraceLogger.traceExit(CLASS_NAME, "analyze", "Finished Statsview advisor execution since statsview null before prune");
				}

				return true;
			}

			if (wsvaInfo.getStatus() == EventStatusType.CANCELLING || wsvaInfo.getStatus() == EventStatusType.CANCELLED) {
				statsviewList = new LinkedList<WSVAView>();
				if (WSVATraceLogger.isTraceEnabled()) {
					WSVATraceLogger.traceExit(CLASS_NAME, "analyze", "Finished Statsview advisor execution since we cancelled");
				}
				return false;
			}

			renameStatsviewExpressions();

			// When pruning returns false the result is an empty list, but analyze still returns
			// true.
			if (optimizeStatsviews()) {
				if (wsvaInfo.getStatus() == EventStatusType.CANCELLING || wsvaInfo.getStatus() == EventStatusType.CANCELLED) {
					statsviewList = new LinkedList<WSVAView>();
					if (WSVATraceLogger.isTraceEnabled()) {
						WSVATraceLogger.traceExit(CLASS_NAME, "analyze", "Finished Statsview advisor execution since we cancelled in prune");
					}
					return false;
				}
				// The pruned list is swapped out and rebuilt, so statsviewList ends up holding
				// only the kept views; skipped ones are dropped.
				LinkedList<WSVAView> finalStatsviewList = statsviewList;
				statsviewList = new LinkedList<WSVAView>();
				if (finalStatsviewList != null) {
					for (WSVAView waqtm : finalStatsviewList) {
						WSVAViewImpl sv = (WSVAViewImpl) waqtm;
						// An existing view, merged or not, is always kept; a new candidate is kept
						// only if it serves at least one statement and has a non-empty join id
						// list. The && binds tighter than ||, so the last two tests apply only to
						// new candidates.
						if (sv.getType() == WSVAViewType.VIEW_TYPE_MERGED_USED_EXISTING_SV
								|| sv.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV || waqtm.getNumStatements() != 0
								&& waqtm.getJoinIDList() != null && !waqtm.getJoinIDList().isEmpty()) {
							if (WSVATraceLogger.isTraceEnabled()) {
								WSVATraceLogger.traceInfo(CLASS_NAME, "analyze", "Add Statsview " + waqtm.getName());
							}
							// set RIs
							// set and output DDLs and statsRI
							statsviewList.add(waqtm);

							// These steps run only for kept views and in this order: relations
							// first, then the script, skew factor and detail statement list, each
							// reading the same join array.
							sv.setRI(joins);

							sv.makeScript(tamInfo, conn, joinInfo, config);

							sv.calculateSVSkewFactor(joins);

							sv.addDetailStatementList(tamInfo);
						} else {
							if (WSVATraceLogger.isTraceEnabled()) {
								WSVATraceLogger.traceInfo(CLASS_NAME, "analyze", "Skip Statsview " + waqtm.getName());
							}
						}
					}
				}

				if (WSVATraceLogger.isTraceEnabled()) {
					WSVATraceLogger.traceInfo(CLASS_NAME, "analyze", "Total runstats time " + determineSVTotalTimeAndWeighting());
				}
			} else {
				statsviewList = new LinkedList<WSVAView>();
			}
		} catch (Exception e) {
			if (WSVATraceLogger.isTraceEnabled()) {
				WSVATraceLogger.traceException(e, CLASS_NAME, "analyze", "Internal Error: In initial statsview setup with thrown message "
						+ e.getMessage());
			}
			throw e;
		} catch (DSOEException e) {
			if (WSVATraceLogger.isTraceEnabled()) {
				WSVATraceLogger.traceException(e, CLASS_NAME, "analyze", "Internal Error: In initial statsview setup with thrown message "
						+ e.getMessage());
			}
			throw e;
		}

		if (WSVATraceLogger.isTraceEnabled()) {
			WSVATraceLogger.traceExit(CLASS_NAME, "analyze", "Finished Statsview advisor execution");
		}

		return true;
	}

	/**
	 * Builds a statsview for a used existing statsview that was not merged with any new statsview.
	 * @param svName the existing statsview
	 * @param queryStatement the query model of the existing statsview
	 * @return the statsview, or null if it cannot be built
	 * @throws SQLException 
	 * @throws DSOEException 
	 */
	private WSVAViewImpl createSVForUnMergedUsedExistingSV(ExistingSV svName, QueryStatement queryStatement) throws SQLException, DSOEException {
		WSVAViewImpl usedExistingSVNotMerged = null;
		if (WSVATraceLogger.isTraceEnabled()) {
			WSVATraceLogger.traceEntry(CLASS_NAME, "createSVForUnMergedUsedExistingSV", "Start of create SV for existing unmerged SV " + svName);
		}
		WSATableImpl wsaTable = StatisticalViewUtility.getRunstatsForExisitngSV(conn, svName.getSchema(), svName.getName(), true);
		if (wsaTable != null) {
			if (queryStatement != null && queryStatement.getSQL() != null) {
				String existingSVCreateStr = WSVAHelper.generateSVCreateStr(svName, queryStatement, null);

				String existingSVRunstatsStr = wsaTable.getRecommendation().getNonConsolidatedRunRecommendation();

				if (existingSVCreateStr != null && !existingSVCreateStr.equals("")) {

					if (statsviewList != null)
						usedExistingSVNotMerged = new WSVAViewImpl(statsviewList.size() + statsviewListNotOutput.size() + 1, svName.getSchema(),
								svName.getName(), WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV);
					else
						usedExistingSVNotMerged = new WSVAViewImpl(statsviewListNotOutput.size() + 1, svName.getSchema(), svName.getName(),
								WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV);
					usedExistingSVNotMerged.setOldCreateStr(existingSVCreateStr);
					usedExistingSVNotMerged.setOldRunstatsStr(existingSVRunstatsStr);
					usedExistingSVNotMerged.setState(2);
					if (svName.getStmtIDList() != null) {
						for (Integer stmtID : svName.getStmtIDList()) {
							// An existing view has no query block of its own here, so each
							// statement it serves is recorded with -1 as the query block marker.
							usedExistingSVNotMerged.addQueryBlockId(stmtID, -1);
							usedExistingSVNotMerged.setDetailStatementList(tamInfo);
						}
					}
					// get qb info for statements
					WSVAHelper.processsUnMergedExistingSV(svName, queryStatement, tamInfo, usedExistingSVNotMerged);

					// get costs for the statsview
					double totCost = obtainStatsviewTotalCost(usedExistingSVNotMerged, queryStatement.getSQL());
					if (WSVATraceLogger.isTraceEnabled()) {
						WSVATraceLogger.traceInfo(CLASS_NAME, "createSVForUnMergedUsedExistingSV",
								"Statsview estimated runstats time = " + totCost);
					}

					// A non-positive cost leaves the initial cost, runstats time and scale factor
					// unset, so only views with an estimated cost above zero carry timing into
					// later weighting.
					if (totCost > 0) {
						usedExistingSVNotMerged.setInitTotCost(totCost);
						usedExistingSVNotMerged.setRunstatsTime(totCost);
						usedExistingSVNotMerged.setScaleFactor(0.3);
					}

					if (WSVATraceLogger.isTraceEnabled()) {
						WSVATraceLogger.traceExit(CLASS_NAME, "createSVForUnMergedUsedExistingSV", "End of create SV for existing unmerged SV");
					}
				} else {
					if (WSVATraceLogger.isTraceEnabled()) {
						WSVATraceLogger.traceExit(CLASS_NAME, "createSVForUnMergedUsedExistingSV",
								"End of create SV for existing unmerged SV since existing create STR is empty");
					}
					usedExistingSVNotMerged = null;
				}
			} else {
				usedExistingSVNotMerged = null;
				if (WSVATraceLogger.isTraceEnabled()) {
					WSVATraceLogger.traceExit(CLASS_NAME, "createSVForUnMergedUsedExistingSV", "Either WSA table or defn.sql string is empty");
				}
			}
		} else {
			usedExistingSVNotMerged = null;
			if (WSVATraceLogger.isTraceEnabled()) {
				WSVATraceLogger.traceExit(CLASS_NAME, "createSVForUnMergedUsedExistingSV", "Either WSA table or defn.sql string is empty");
			}
		}

		return usedExistingSVNotMerged;
	}

}
