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
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMConstraint;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.constants.TAMConstraintType;
import com.ibm.datatools.dsoe.wsa.luw.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsType;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColgroupImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColumnImpl;
import com.ibm.datatools.dsoe.wsva.luw.WSVAObject;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadTabColumn;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnType;
import com.ibm.datatools.dsoe.wsa.luw.utility.CatalogStatsUtility;
import com.ibm.datatools.dsoe.wsva.luw.WAQTMart;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;
import java.util.Objects;
import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import java.util.Set;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMKey;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.constants.TAMUniqueRuleType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import java.util.Comparator;
import java.util.Stack;
import java.util.TreeMap;

public class WorkloadWSVAAdvisor implements WSVAViewAdvisor {
	private final static String CLASS_NAME = WorkloadWSVAAdvisor.class.getSimpleName();

	/**
	 * connection Used to collect statistics for skew detection and other operations
	 */
	private Connection conn = null;

	private Connection repoDBConn;

	/** The WIA Data Pool */
	private WIADataPool dataPool = null;

	private Workload workload = null;

	private HashMap<Integer, WAQTStatementImpl> stmtPool = null;

	/** The number of query blocks per statement */
	private HashMap<Integer, Integer> stmtQblockCount = null;

	// config
	/**
	 * The WSVAConfig
	 */
	private WSVAConfiguration config = null;

	// capture necessary tam info
	/**
	 * Table access information
	 */
	private TAMInfo tamInfo = null;

	private WorkloadStatsviewAnalysisInfo wsvaInfo = null;

	private Notifiable caller = null;

	// Frequently Joined to Average Joined Frequent Ratio Threshold
	private final double toFreqToAvgFreqRatioThreshold = 2.5d;

	// Fact Table Cardinality to Dimension Table Cardinality Ratio Threshold
	private final double factCardToDimCardRatioThreshold = 0.75d;

	/**
	 * Join information from the Workload
	 */
	private WorkloadJoinAnalyzer joinInfo = null;

	/**
	 * The workload joins
	 */
	private WorkloadJoin[] joins = null;

	/**
	 * The list through which we output the Statsview candidates
	 */
	private LinkedList<WSVAView> statsviewList = null;

	private LinkedList<WSVAView> statsviewListNotOutput = new LinkedList<WSVAView>();

	private HashSet<ExistingSV> unusedExistingSVNames = new HashSet<ExistingSV>();

	// final statsview label
	/**
	 * The Statsview label
	 */
	private String statsviewLabel = "";

	// Number of statsviews per table
	private HashMap<String, Integer> sviewsPerTableMap = new HashMap<String, Integer>();

	// if database release is pre galileo, no stats RI
	/**
	 * This flag is used to check if recommend mqts for galileo version or lower.
	 */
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

	/** The number of worker nodes */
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


	/**
	 * create the WSA version of the statistical view so that statistics can be gathered
	 * accurately for the candidate
	 */
	private void createWSAStatsForStatsViews() {

		HashMap<Integer, List<String>> stmtIdCorrNameMap = null;
		// for each candidate statistical view

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor",
					"createWSAStatsForStatsViews", "Start of create WSA for SVs");

		if (statsviewList != null) {
			for (WSVAView candidateSV : statsviewList) {

				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor",
							"createWSAStatsForStatsViews", "WSA for Statsview " + candidateSV.getName());

				stmtIdCorrNameMap = new HashMap<Integer, List<String>>();
				List<WSVAObject> svObjects = candidateSV.getObjectList();
				List<WSAColumnImpl> wsaColList = new ArrayList<WSAColumnImpl>();
				List<Integer[]> qblockIdList = candidateSV.getQBlockIDList();
				// Expression objects that do not have stats yet are named EXP plus a running
				// suffix. The suffix starts from the view's largest one, so the new names do not
				// clash with names already given.
				int biggestExpSuffix = ((WSVAViewImpl) candidateSV).getBiggerExpSuffix();
				List<String> corrNameList = null;
				Boolean hasMqtInSV = false;

				// construct the WSA version of the statistical view
				for (Integer[] qbockId : qblockIdList) {

					// Keys are "statement.qblock". Correlation names are grouped per statement id
					// so the analysis can tell which tables a statement refers to.
					String qblockIdStr = qbockId[0] + "." + qbockId[1];
					String corrName = joinInfo.corrNameMap.get(qblockIdStr);
					corrNameList = stmtIdCorrNameMap.get(qbockId[0]);
					if (corrNameList != null)
						corrNameList.add(corrName);
					else {
						corrNameList = new ArrayList<String>();
						corrNameList.add(corrName);
						stmtIdCorrNameMap.put(qbockId[0], corrNameList);
					}
				}

				HashMap<String,WSATableImpl> baseTableList = new HashMap<String,WSATableImpl>();
				
				for (WSVAObject svObject : svObjects) {

					if (svObject.getType() == WSVAObjectImpl.COLUMN) {

						WSVAObjectImpl svObjectImpl = (WSVAObjectImpl) svObject;
						WorkloadTabColumn wlTabCol = svObject.getColumn();

						if (wlTabCol != null) {

							if (WSVATraceLogger.isTraceEnabled())
								WSVATraceLogger.traceInfo(
										"WorkloadWSVAAdvisor",
										"createWSAStatsForStatsViews",
										"Column WSA setup " + wlTabCol.getColName() + " for table "
												+ wlTabCol.getTableSchema() + "." + wlTabCol.getTableName());

							WSAColumnImpl columnStat = new WSAColumnImpl();
							columnStat.setName(wlTabCol.getColName());

							// One WSATableImpl is shared by every column of the same table in this
							// view, keyed by the column's own schema.name, before any switch to the MQT name.
							WSATableImpl tableStat = baseTableList.get(wlTabCol.getTableSchema() + "." + wlTabCol.getTableName());
							if (tableStat == null)
							{
								tableStat =  new WSATableImpl();
								String wlTabName = wlTabCol.getTableName();
								String wlTabSchema = wlTabCol.getTableSchema();
	
								// A base table that an MQT stands for is analyzed under the MQT's
								// name, and hasMqtInSV records that the names must be switched
								// back later.
								if (joinInfo.reverseMqtTableMap
										.get(wlTabSchema + "." + wlTabName)
										!= null) {		
									WAQTTableRef mqtTable = joinInfo.reverseMqtTableMap
											.get(wlTabSchema + "." + wlTabName);
									wlTabName = mqtTable.getTableName();
									wlTabSchema = mqtTable.getTableSchema();
									hasMqtInSV = true;
									if (WSVATraceLogger.isTraceEnabled())
										WSVATraceLogger.traceInfo(
												"WorkloadWSVAAdvisor",
												"createWSAStatsForStatsViews",
												"MQT table used instead " + wlTabSchema + "."
														+ wlTabName);
								}
								tableStat.setName(wlTabName);
								tableStat.setCreator(wlTabSchema);
								baseTableList.put(wlTabCol.getTableSchema() + "." + wlTabCol.getTableName(),tableStat);
							}
							columnStat.setTable(tableStat);
							svObjectImpl.setColStats(columnStat);
							wsaColList.add(columnStat);
						}
					} else if (svObject.getType() == WSVAObjectImpl.EXPRESSION) {

						// An expression that already has column stats only has FREQ_AND_QUANTILE
						// merged into what it requires, and keeps its current name.
						if (svObject.getColStat() == null) {

							WSAColumnImpl columnExp = new WSAColumnImpl();
							columnExp.setRequiredStats(WSAColumnStatsType.FREQ_AND_QUANTILE);
							((WSVAObjectImpl) svObject).setColStats(columnExp);
							((WSVAObjectImpl) svObject).setObjName("EXP"
									+ biggestExpSuffix);
							biggestExpSuffix++;
						} else
							StatisticalViewUtility.mergeColumnStatus((WSAColumnImpl) svObject
									.getColStat(),WSAColumnStatsType.FREQ_AND_QUANTILE);
					}
				}

				WSATableImpl svTable = StatisticalViewUtility.analyzeCandidateStatsView(tamInfo,
						wsaColList, stmtIdCorrNameMap);

				// add interesting columngroups found to view
				if(!preGalileoVersion){
					Iterator<WSAColgroup> svColGrpItr = svTable.getInterestingColgroups();

					while (svColGrpItr.hasNext()) {
	
						WSAColgroup currColGrp = svColGrpItr.next();
						addColgrpObject(currColGrp, (WSVAViewImpl) candidateSV);
					}
				}

				// switch the WSA tables that are MQTs back to the base table names
				if (hasMqtInSV == true) {
                                            if(WSVATraceLogger.isTraceEnabled())
											WSVATraceLogger.traceInfo(
													"WorkloadWSVAAdvisor",
													"createWSAStatsForStatsViews",
													"MQT tables found so rename to base table in WSA");
					for (WSVAObject svObject : svObjects) {

						if (svObject.getType() == WSVAObjectImpl.COLUMN) {

							WorkloadTabColumn wlTabCol = svObject.getColumn();
							WSAColumnImpl wsaCol = (WSAColumnImpl) svObject.getColStat();

							if (wlTabCol != null && wsaCol != null
									&& wsaCol.getTable() != null) {
								WSATableImpl wsaTable = wsaCol.getTable();
								String currTabName = wsaTable.getName();
								String currTabSchema = wsaTable.getCreator();

								if (joinInfo.mqtTableMap.get(currTabSchema+ "." + currTabName) != null) {
									wsaTable.setCreator(wlTabCol.getTableSchema());
									wsaTable.setName(wlTabCol.getTableName());
								}
							}
						}
					}
				}
			}
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor",
					"createWSAStatsForStatsViews", "End of create WSA for SVs");
	}

	/**
	 * Adds the column group to the view only when every one of its columns maps back to a view
	 * column. MQT names are first translated to base table names.
	 */
	private void addColgrpObject(WSAColgroup currColGrp, WSVAViewImpl statsView) {

		WSVAObjectImpl colGrpObject = new WSVAObjectImpl();
		colGrpObject.setType(WSVAObjectImpl.COLGROUP);
		colGrpObject.setColgrpStat(currColGrp);
		WSVAMultiColumnObjectImpl multiColObject = new WSVAMultiColumnObjectImpl();

		ArrayList<WorkloadTabColumn> tabColumnList = statsView.getTableColList();
		Iterator<WSAColumn> wsaColItr = ((WSAColgroupImpl) currColGrp).getColumns();

		int count = 0;

		if (tabColumnList != null && wsaColItr != null) {

			while (wsaColItr.hasNext()) {
				WSAColumnImpl wsaCol = (WSAColumnImpl) wsaColItr.next();
				count++;

				if (wsaCol.getTable() != null) {

					String colName = wsaCol.getName();
					String colTabName = wsaCol.getTable().getName();
					String colTabSchema = wsaCol.getTable().getCreator();

					if (joinInfo.mqtTableMap
							.get(colTabSchema + "." + colTabName) != null) {
						WAQTTableRef baseTable = joinInfo.mqtTableMap.get(colTabSchema
								+ "." + colTabName);
						if (baseTable == null)
							return;
						colTabName = baseTable.getTableName();
						colTabSchema = baseTable.getTableSchema();
					}

					for (WorkloadTabColumn tabCol : tabColumnList) {
						// The column name, table and schema are all compared exactly.
						if (colName.equals(tabCol.getColName())
								&& colTabName.equals(tabCol.getTableName())
								&& colTabSchema.equals(tabCol.getTableSchema()))
							multiColObject.addColList(tabCol);
					}
				}
			}
		}

		// count includes columns that have no table. A group with such a column therefore cannot
		// reach full coverage and is dropped.
		if (multiColObject.getColList().size() > 0
				&& multiColObject.getColList().size() == count) {
			multiColObject.setType(WSVAMultiColumnObjectImpl.COLGROUP);
			colGrpObject.setMultiColObject(multiColObject,
					WSVAMultiColumnObjectImpl.COLGROUP);
			statsView.addObject(colGrpObject);
		}

	}

	/**
	 * calculate the sample rate
	 * 
	 * @param table
	 * @return
	 */
	private double calculateSampleRate(WAQTTableRef table) {

		int minSampleSize = 10000;
		double minSampleRate = 1.0;
		double sampleRate = 10.0;
		double numOfSampleRows;

		// Without a table reference the default 10% rate is used.
		if (table == null)
			return sampleRate;

		double factTableCard = table.getTableCard();

		// Aims to sample half the table, but never more than 10000 rows.
		if (factTableCard / 2 < minSampleSize)
			numOfSampleRows = factTableCard / 2;
		else
			numOfSampleRows = minSampleSize;

		// Lowers the default 10% only when the target row count is a smaller share of the table,
		// and never goes below 1%. With 1000000 rows the target is 10000 rows, or 1%, so 1.0 is
		// returned. With 100000 rows the target is 10%, so 10.0 is kept. With 8000 rows the target
		// is 4000 rows, or 50%, so 10.0 is kept as well.
		if (sampleRate > (numOfSampleRows / factTableCard) * 100) {

			sampleRate = (numOfSampleRows / factTableCard) * 100;
			if (sampleRate < minSampleRate)
				sampleRate = minSampleRate;
		}
		return sampleRate;
	}

	/*
	 * sets RI flags for joins
	 */
	private void setStatsRIRecommendFlag() throws SQLException {

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor",
					"setStatsRIFlag()", "Start of stats RI determination");

		// With no joins there is nothing to flag.
		if (joins == null) {
            if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor",
					"setStatsRIFlag()", "No joins so no stats RI");
			return;
		}

		for (int i = 0; i < joins.length; i++) {

			WorkloadJoin join = joins[i];

			ArrayList<Integer> joinColumns = null;
			ArrayList<Integer> joinPKColumns = null;
			TAMTable tamPKTable = null;
			TAMTable tamFKTable = null;

			if (join.getRIFlag() == false) // Real RI constraint doesn't exist
										// between the join columns
			{

				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger
							.traceInfo(
									"WorkloadWSVAAdvisor",
									"setStatsRIFlag()",
									"The join " + join
											+ " has no RI flag so check for stats RI");

				// Orients the join so that the "1" side of a 1:N join is the parent and the "N"
				// side is the child. When neither flag is set both tables stay null and the join
				// is skipped.
				if (join.get1NJoinLeft() == true) {

					joinColumns = join.getRightColumnId();
					joinPKColumns = join.getLeftColumnId();
					tamPKTable = tamInfo.getTAMTable(
							join.getLeftTableSchema(), join.getLeftTableName());
					tamFKTable = tamInfo.getTAMTable(
							join.getRightTableSchema(),
							join.getRightTableName());

				} else if (join.get1NJoinRight() == true) {

					joinColumns = join.getLeftColumnId();
					joinPKColumns = join.getRightColumnId();
					tamPKTable = tamInfo.getTAMTable(
							join.getRightTableSchema(),
							join.getRightTableName());
					tamFKTable = tamInfo.getTAMTable(join.getLeftTableSchema(),
							join.getLeftTableName());
				}
				if (tamPKTable != null && tamFKTable != null) {

						// check for PK
					TAMConstraint[] tamConstraints = tamPKTable.getTAMConstranints();
					for(int j=0;j<tamConstraints.length;j++){
						TAMConstraint tamConstraint = tamConstraints[j];

						if (TAMConstraintType.PRIMARY_KEY.equals(tamConstraint.getType())) {
	
							// this is non-unique column join and needs to be
							// checked if it has RI potential

							TAMColumn[] tamPKColumns = tamConstraint.getTAMColumns();

							// The join's parent-side columns must be the primary key exactly, with
							// the same count and the same column numbers in key order. A join on a
							// subset or a reordering of the key is not considered.
							if (tamPKColumns != null
									&& tamPKColumns.length == joinPKColumns.size()) {

								// must be the same columns in the same order

								boolean match = true;

								// columns must be the same in same order to
								// suggest a statistical RI
								for (int k = 0; k < tamPKColumns.length; k++) {

									TAMColumn tamPKColumn = tamPKColumns[k];
									int pos = joinPKColumns.get(k);

									if (tamPKColumn.getNum() != pos) {
										match = false;
										break;
									}
								}

								if (match == true) {

									TAMColumn[] fkTableColumns = tamFKTable.getTAMColumns();

									ArrayList<TAMColumn> joinFKColumns = new ArrayList<TAMColumn>();

									// is this a good candidate
									if (riCandidate(tamPKColumns, fkTableColumns,
											joinColumns, joinFKColumns) == true) {

										if (WSVATraceLogger.isTraceEnabled())
											WSVATraceLogger
													.traceInfo(
															"WorkloadWSVAAdvisor",
															"setStatsRIFlag()",
															"The join columns high2 and low2s are ok for stats RI");

										// The sampling query joins on one column only, so a
										// composite key that otherwise matched gets no stats RI.
										if (joinFKColumns.size() == 1) {

											ResultSet rs = null;
											PreparedStatement stmt = null;

											try {

												// sample the data to see if it
												// qualifies

												double tableSample = 10.0;

												tableSample = calculateSampleRate(joinInfo
														.getTableRef(tamFKTable
																.getSchema(),
																tamFKTable.getName()));

												// embedded double quotes in identifiers are doubled
												String sql = "SELECT COUNT(*) FROM" + " " + "\""
														+ tamFKTable.getSchema().replace("\"", "\"\"") + "\"" + "."
														+ "\"" + tamFKTable.getName().replace("\"", "\"\"") + "\""
														+ " AS FKTAB" + " " + "TABLESAMPLE SYSTEM"
														+ "(" + tableSample + ")"
														+ " REPEATABLE(3578231)" + ", " + "\""
														+ tamPKTable.getSchema().replace("\"", "\"\"") + "\"" + "."
														+ "\"" + tamPKTable.getName().replace("\"", "\"\"") + "\""
														+ " AS PKTAB" + " " + "WHERE FKTAB."
														+ "\"" + joinFKColumns.get(0).getName().replace("\"", "\"\"")
														+ "\" = PKTAB." + "\""
														+ tamPKColumns[0].getName().replace("\"", "\"\"") + "\" ";

												stmt = conn
														.prepareStatement(sql);
												rs = stmt.executeQuery();

												if (rs.next()) {

													int joinCount = rs.getInt(1);

													// Scales the sampled join count back up to the whole
													// table by multiplying by 100 / tableSample, then
													// subtracts it from the cardinality to estimate the
													// rows with no matching parent.
													int extraRows = (int) (tamFKTable
															.getCardinality() - joinCount
															* (100 / tableSample));
													// Qualifies when the rows that found no match make
													// up under 10% of the table. With a cardinality of
													// 100000, a 10% sample and a joinCount of 9500, the
													// estimate is 9500 * 10 = 95000 joined rows, so
													// extraRows = 5000 and 5000 / 100000 = 0.05
													// qualifies.
													if ((extraRows / tamFKTable.getCardinality()) < 0.1) {

														if (WSVATraceLogger.isTraceEnabled())
															WSVATraceLogger
																	.traceInfo(
																			"WorkloadWSVAAdvisor",
																			"setStatsRIFlag()",
																			"The join qualifies for stats RI");
														// joins[i] is the same object as join, so the flags
														// set here stay on the shared join array.
														joins[i].setRINeeded(true);

														for (TAMColumn tamColumn : joinFKColumns) {

															joins[i].addRecommendRIColumns(
																	tamFKTable.getSchema(),
																	tamFKTable.getName(),
																	tamColumn.getName());
														}
														double fkTableCard = tamFKTable .getCardinality();
														TAMColumn[] columns = tamFKTable.getTAMColumns();

														// Flags the join when any child join column is at
														// least 10% NULL. Those rows can never match a
														// parent.
														for (Integer columnId : joinColumns) {

															if ((columns[columnId].getNumNulls() / fkTableCard) >= 0.1) {
																joins[i].setNumNULL10Percent(true);
																break;
															}
														}
													}
												}
												// The statement and the result set are also closed in finally.
												stmt.close();
											} catch (SQLException e) {

												if (WSVATraceLogger.isTraceEnabled())
													WSVATraceLogger
															.traceInfo(
																	"WorkloadWSVAAdvisor",
																	"setStatsRIFlag()",
																	"The join sampling failed so it does not qualify for stats RI (sql exception)");
											} catch (Exception e) {

												if (WSVATraceLogger.isTraceEnabled())
													WSVATraceLogger
															.traceInfo(
																	"WorkloadWSVAAdvisor",
																	"setStatsRIFlag()",
																	"The join sampling failed so it does not qualify for stats RI (exception)");
											} finally {

												if (rs != null)
													rs.close();
												if (stmt != null)
													stmt.close();
											}
										}
									}
								}
							}
							// Only the first primary key constraint is examined, whether or not it
							// matched.
							break;
						}
					}

				}
			} else // RI flag is set so skip recommending RI but we still have to check for
				// NULLS
			{

				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger
							.traceInfo(
									"WorkloadWSVAAdvisor",
									"setStatsRIFlag()",
									"The join "
											+ join
											+ " has RI flag so NO check for stats RI");

				if (join.get1NJoinLeft() == true) {

					joinColumns = join.getRightColumnId();
					tamFKTable = tamInfo.getTAMTable(
							join.getRightTableSchema(),
							join.getRightTableName());

				} else if (join.get1NJoinRight() == true) {

					joinColumns = join.getLeftColumnId();
					tamFKTable = tamInfo.getTAMTable(join.getLeftTableSchema(),
							join.getLeftTableName());
				}
				if (tamFKTable != null && joinColumns != null) {

					double fkTableCard = tamFKTable.getCardinality();
					TAMColumn[] columns = tamFKTable.getTAMColumns();

					for (Integer columnId : joinColumns) {

						if ((columns[columnId].getNumNulls() / fkTableCard) >= 0.1) {
							joins[i].setNumNULL10Percent(true);
							break;
						}
					}
				}
			}
		}
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor",
					"setStatsRIFlag()", "End stats RI checking");
	}

    /**
     * Check whether the table join keys match. The PK side and FK side are defined according to whether that side is
     * 1-side table or N side table.
     */
    private boolean riCandidate(TAMColumn[] tamPKColumns, TAMColumn[] tamFKColumns, ArrayList<Integer> joinColumns,
            ArrayList<TAMColumn> joinFKColumns) {

        // joinColumns is indexed in step with tamPKColumns. Entry k is the position in
        // tamFKColumns of the FK column joined to PK column k.
        for (int k = 0; k < tamPKColumns.length; k++) {
            TAMColumn tamPKColumn = tamPKColumns[k];
            String high2keyPK = tamPKColumn.getHigh2Key();
            String low2keyPK = tamPKColumn.getLow2Key();
            TAMColumnType typePK = tamPKColumn.getType();

            // Get the matching FK column info
            int fkTableColPos = (joinColumns.get(k)).intValue();
            TAMColumn matchFKColumn = tamFKColumns[fkTableColPos];
            String high2keyFK = matchFKColumn.getHigh2Key();
            String low2keyFK = matchFKColumn.getLow2Key();
            TAMColumnType typeFK = matchFKColumn.getType();

            // If the primary key column does not have the high/low key then get
            // out.
            if (high2keyPK == null || high2keyPK.length() <= 0) {
                return false;
            }

            if (low2keyPK == null || low2keyPK.length() <= 0) {
                return false;
            }

            // The primary key high 2 key must be greater than or equal to the foreign key high 2 key.
            // The primary key low 2 key must be less than or equal to the foreign key low 2 key.
            // Compare the data if the primary key column type does not match the foreign key column type
            // then get out.
            if (high2keyFK == null || high2keyFK.length() <= 0 || low2keyFK == null || low2keyFK.length() <= 0) {
                return false;
            }

            try {

                // A type mismatch or a failed range test clears joinFKColumns before returning
                // false. The empty-key returns, the unsupported-type return and the exception
                // return leave the list as it is.
                if (!typePK.equals(typeFK)) {
                    joinFKColumns.clear();
                    return false;
                }

                // Each type is parsed with its own valueOf. Text that does not parse for that type
                // throws, and the catch below turns that into false.
                if (typePK.equals(TAMColumnType.BIGINT)) {
                    if (Long.valueOf(high2keyPK).longValue() < Long.valueOf(high2keyFK).longValue()
                            || Long.valueOf(low2keyPK).longValue() > Long.valueOf(low2keyFK).longValue()) {
                        joinFKColumns.clear();
                        return false;
                    }

                } else if (typePK.equals(TAMColumnType.INTEGER)) {
                    if (Integer.valueOf(high2keyPK).intValue() < Integer.valueOf(high2keyFK).intValue()
                            || Integer.valueOf(low2keyPK).intValue() > Integer.valueOf(low2keyFK).intValue()) {
                        joinFKColumns.clear();
                        return false;
                    }

                } else if (typePK.equals(TAMColumnType.SMALLINT)) {
                    if (Short.valueOf(high2keyPK).shortValue() < Short.valueOf(high2keyFK).shortValue()
                            || Short.valueOf(low2keyPK).shortValue() > Short.valueOf(low2keyFK).shortValue()) {
                        joinFKColumns.clear();
                        return false;
                    }

                } else if (typePK.equals(TAMColumnType.DOUBLE) || typePK.equals(TAMColumnType.REAL)
                        || typePK.equals(TAMColumnType.DECIMAL)) {
                    if (Double.valueOf(high2keyPK).doubleValue() < Double.valueOf(high2keyFK).doubleValue()
                            || Double.valueOf(low2keyPK).doubleValue() > Double.valueOf(low2keyFK).doubleValue()) {
                        joinFKColumns.clear();
                        return false;
                    }

                } else if (typePK.equals(TAMColumnType.DATE)) {
                    if ((Date.valueOf(high2keyPK)).compareTo(Date.valueOf(high2keyFK)) < 0
                            || (Date.valueOf(low2keyPK)).compareTo(Date.valueOf(low2keyFK)) > 0) {
                        joinFKColumns.clear();
                        return false;
                    }

                } else if (typePK.equals(TAMColumnType.TIME)) {
                    if ((Time.valueOf(high2keyPK)).compareTo(Time.valueOf(high2keyFK)) < 0
                            || (Time.valueOf(low2keyPK)).compareTo(Time.valueOf(low2keyFK)) > 0) {
                        joinFKColumns.clear();
                        return false;
                    }

                } else if (typePK.equals(TAMColumnType.TIMESTMP)) {
                    if ((Timestamp.valueOf(high2keyPK)).compareTo(Timestamp.valueOf(high2keyFK)) < 0
                            || (Timestamp.valueOf(low2keyPK)).compareTo(Timestamp.valueOf(low2keyFK)) > 0) {
                        joinFKColumns.clear();
                        return false;
                    }

                } else {
                    return false;
                }

                // Keep track of the FK columns.
                joinFKColumns.add(matchFKColumn);

            } catch (Exception e) {
                // Internal exception (such as type conversion exception) occurs.
                return false;
            }
        }

        // Passed all the tests.
        return true;

    }

    /**
     * For each 1:N join, computes the skew ratios and the skew factor of the fact table join columns from the
     * catalog statistics and stores them on the join.
     * 
     * @throws SQLException
     */
    public void filterOnJoinSkew() throws SQLException {

        // if we have nothing to compare then go home
        WAQTTableRef[] tables = joinInfo.getTables();
        // Returns before the loop when there are no joins or no tables, so no join gets skew
        // values.
        if (joins == null || joins.length <= 0 || tables == null || tables.length <= 0) {
        	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "filterOnJoinSkew", "No joins found");
        	
            return;
        }

        for (int i = 0; i < joins.length; i++) {

        	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "filterOnJoinSkew", "Looking at join "+i+" with ID "+joins[i].getId());

            // Check only if either the left or the right table side has cardinality 1.
            // Ignore N:M compound joins
            if (!joins[i].get1NJoinLeft() && !joins[i].get1NJoinRight()) {
            	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "filterOnJoinSkew", "Ignore N:M compound join "+joins[i].getId());

                continue;
            }

            WAQTTableRef primaryTab = null;
            WAQTTableRef factTab = null;
            ArrayList<Integer> primaryColIDs = null;
            ArrayList<Integer> factColIDs = null;
            // The 1-side table is the primary (dimension) table and the N-side is the fact table.
            // The column ID lists are swapped to match.
            if (joins[i].get1NJoinLeft()) {
                primaryTab = joinInfo.getTableRef(joins[i].getLeftTableSchema(), joins[i].getLeftTableName());
                factTab = joinInfo.getTableRef(joins[i].getRightTableSchema(), joins[i].getRightTableName());
                primaryColIDs = joins[i].getLeftColumnId();
                factColIDs = joins[i].getRightColumnId();

            } else {
                factTab = joinInfo.getTableRef(joins[i].getLeftTableSchema(), joins[i].getLeftTableName());
                primaryTab = joinInfo.getTableRef(joins[i].getRightTableSchema(), joins[i].getRightTableName());
                factColIDs = joins[i].getLeftColumnId();
                primaryColIDs = joins[i].getRightColumnId();
            }
            WAQTTableRef realFactTab = factTab;
            // Statistics are read from the table the reverse MQT map points to, when there is one.
            // Column names and IDs are still looked up through the workload reference factTab.
            if (joinInfo.reverseMqtTableMap.get(factTab.getTableSchema() + "." + factTab.getTableName()) != null) {
                realFactTab = joinInfo.reverseMqtTableMap.get(factTab.getTableSchema() + "." + factTab.getTableName());
            }

            WAQTTableRef realPrimaryTab = primaryTab;
            if (joinInfo.reverseMqtTableMap.get(primaryTab.getTableSchema() + "." + primaryTab.getTableName()) != null) {
                realPrimaryTab = joinInfo.reverseMqtTableMap.get(primaryTab.getTableSchema()
                        + "." + primaryTab.getTableName());
            }

            // The final argument is passed as true to both lookups. A null result for either table
            // skips the join, so that join keeps whatever skew values it already had.
            WSATableImpl factWSATable = CatalogStatsUtility.getTableStats(conn, realFactTab.getTableSchema(), realFactTab.getTableName(), true);
            WSATableImpl primaryWSATable = CatalogStatsUtility.getTableStats(conn, realPrimaryTab.getTableSchema(), realPrimaryTab.getTableName(), true);
           
            //If statistics are not available for either table, ignore this join
            if (factWSATable == null || primaryWSATable == null) {
            	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "filterOnJoinSkew", "Ignore join " + joins[i].getId() + " because column statistics are not properly collected.");
            	
            	continue;
            }
            
            double tabCard = factWSATable.getCardinality();
            Iterator<WSAColumn> wsaColumnItr = factWSATable.getNonInterestingColumns();
            Iterator<Integer> factTabColIDItr = factColIDs.iterator();

            // Only the join columns with the highest column cardinality are kept, and ties are all
            // kept. For example, cardinalities 50, 200 and 200 keep the two columns at 200.
            double factColCard = 0;
            ArrayList<WSAColumn> highestCardCols = new ArrayList<WSAColumn>();
            WSAColumn wsaColumn, currentColumn, dimColumn;
            // The inner loop below scans the fact table's columns from the start for each fact
            // column ID. An ID with no matching column is skipped.
            factColumnLoop:
            while (factTabColIDItr.hasNext()) {                
                Integer colId = factTabColIDItr.next();
                wsaColumn = null;
                wsaColumnItr = factWSATable.getNonInterestingColumns();
                
                //Get WSAColumn that matches the current column in the fact column ID list; skip the ID if there is none
                do {
                	if (!wsaColumnItr.hasNext()) {
                		continue factColumnLoop;
                	}
                	wsaColumn = wsaColumnItr.next();                	
                } while (!wsaColumn.getName().equals(joinInfo.getTabColumn(factTab.getTableSchema(), factTab.getTableName(), colId).getColName()));
                
                double wsaColCard = wsaColumn.getCardinality();
                if (factColCard < wsaColCard) {
                    factColCard = wsaColCard;                    
                    highestCardCols.clear();
                    highestCardCols.add(wsaColumn);                    
                }
                else if (factColCard == wsaColCard) {
                    highestCardCols.add(wsaColumn);
                }
            }

            if (highestCardCols.size() > 0) {
                Iterator<WSAColumn> wsaColItr = highestCardCols.iterator();
                // The top-to-average ratio starts at 0 and only grows. The fact-to-dim ratio
                // starts at 1 and only shrinks, so a value above 1 is never stored. The Gini value
                // starts at 0. If every dimension column is missing, the join gets 0, 1 and 0.
                double maxTopFreqToAvgFreqRatio = 0, minFactToDimRatio = 1, iGini, maxGini = 0;
                
                double[] ratios = new double[2];
                
                while (wsaColItr.hasNext()) {

                    currentColumn = wsaColItr.next();
                    TAMColumn factCol = tamInfo.getTAMColumn(factTab.getTableSchema(), factTab.getTableName(), currentColumn.getName());
                    // The fact and primary column ID lists are read as position-aligned. The fact
                    // column's index in factColIDs picks the matching dimension column number from
                    // primaryColIDs.
                    int factColIndex = factColIDs.indexOf(factCol.getNum());
                    int dimColNumber = ((Integer) primaryColIDs.get(factColIndex)).intValue();
                    WorkloadTabColumn dimCol = joinInfo.getTabColumn(primaryTab.getTableSchema(), primaryTab.getTableName(), dimColNumber);
                    
                    dimColumn = primaryWSATable.getColumn(dimCol.getColName());

                    // A dimension column without statistics adds nothing to the join's figures.
                    if (dimColumn == null)
                    	continue;                 
                   
                    ratios = StatisticalViewUtility.factColumnSkewRatios(currentColumn, dimColumn, tabCard);
                    iGini = StatisticalViewUtility.giniCoefficient(currentColumn, tabCard);
                     
                    if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "filterOnJoinSkew", 
                    		   "Column " + currentColumn.getName() + " top frequency to average frequency ratio: " + ratios[0] +
                    		   "Column " + currentColumn.getName() + " fact colcard to dim colcard ratio: " + ratios[1]);
                                       
                    if (maxTopFreqToAvgFreqRatio < ratios[0])
                    	maxTopFreqToAvgFreqRatio = ratios[0];
                    
                    if (minFactToDimRatio > ratios[1])
                    	minFactToDimRatio = ratios[1];
                    
                    if (maxGini < iGini)
                    	maxGini = iGini;                                     
                }
                
                // The most skewed top-frequency ratio, the smallest fact-to-dim ratio and the
                // largest Gini value across the tied columns describe the whole join.
                joins[i].setTopFreqToAvgFreqRatio(maxTopFreqToAvgFreqRatio);
                joins[i].setFactCardToDimCardRatio(minFactToDimRatio);                                  
                joins[i].setSkewFactor(maxGini);
            } 
        }
    }

    /**
     * Use the joins that remain after eliminating the bad joins to form Statsview candidates
     * 
     * @throws Exception
     */
    public void createSVCandidates() throws Exception {
    	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "createSVCandidates", "Setup and initialize the join info and Statsview lists");
    	
        // The Statsview holding all candidate joins
        WSVAViewImpl tempStatsview = null;
        
        // Get the complete list of all possible join candidates
        tempStatsview = setUpStatsviews(); //this is the full complete list of joins

        if (tempStatsview != null)
        {            
        	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "createSVCandidates", "Found a Statsview with this many joins: "+tempStatsview.getNumJoins());        	
           
            // Rearranges complete set of joins into a series of smaller Statsviews
            statsviewList = new LinkedList<WSVAView>();
            // The full view is split into smaller views in statsviewList. Each one then gets its
            // fact tables determined.
            separateStatsview(tempStatsview, statsviewList);
                        
            for (WAQTMart m : statsviewList) {
                
                determineFactTables((WSVAViewImpl) m);

                if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "createSVCandidates", "Print out join ids for Statsview "+m.getName());
                
                String joinStr = "";
                for (Integer jid : m.getJoinIDList())
                	joinStr += " "+jid;
                
                if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "createSVCandidates", "Print out join ids "+joinStr);
                
                //add all the expressions that related to tables and statement ids in the classification to avoid the future expensive search.
                if(!preGalileoVersion)
                    addExpressionObject((WSVAViewImpl)m, joinInfo.getExpressions()); 
            }
        }
        
        if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "createSVCandidates", "Finished Statsviews initialize and setup");

    }

    private void addExpressionObject(WSVAViewImpl sv, WSVAObjectImpl[] objectImpls){
        if(sv == null || objectImpls == null 
           || objectImpls.length == 0) return;
        
       for(WSVAObjectImpl expr : objectImpls){
           // An expression is added only when its tables, statement IDs and query block IDs are
           // all covered by the view.
           if(WSVAHelper.containTables(expr, sv.getTableList())
              && WSVAHelper.containStmtIDList(expr, sv.getStatementIDList())
              && WSVAHelper.containQBlockIDList(expr, sv))                    
               sv.addObject(expr);
       }        
    }

    /**
     * Initializes the full complete set of possible candidate Statsviews with all the joins belonging to one Statsview.
     * We use this full list then to derive the actual candidate Statsviews.
     * 
     * @return The complete list of potential Statsview candidates descriptors
     */
    public WSVAViewImpl setUpStatsviews() {
    	
    	// This is built before the null checks, so config must already be set even when the method
    	// returns null.
    	WSVAViewImpl fullStatsview = new WSVAViewImpl(0, config.getStatsViewCreator(), statsviewLabel);
        
        if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "setUpStatsviews", "Construct the single column equijoin hashmap");
        
        // Returns null, not an empty view, when the connection or join info is missing.
        // createSVCandidates then produces no list.
        if (conn == null || joinInfo == null)
        {
        	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "setUpStatsviews", "Empty WIADataPool or some other input is not set");

            return null;
        }

        WAQTTableRef leftTable, rightTable;        
        
        WAQTTableRef[] tables = joinInfo.getTables();
        ArrayList<Integer[]> blockList;

        // if we have nothing to compare then go home
        if (joins == null || joins.length <= 0 || tables == null || tables.length <= 0) {

        	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "setUpStatsviews", "No joins so report no Statsviews found");
           
            return null;
        }

        // Get the list of Statement IDs that is
        // corresponds to the joinID and all the QueryBlockIDs that are associated
        // with a particular StatementID
        for (int i = 0; i < joins.length; i++) {                    	

        	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpStatsviews", "Looking at join "+i+" with ID "+joins[i].getId());
            // Check only if either the left or the right table side has cardinality 1.
            // Ignore N:M compound joins
            if (!joins[i].get1NJoinLeft() && !joins[i].get1NJoinRight()) {
                
                if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpStatsviews", "Ignore N:M compound join "+joins[i].getId());                
            }
            else {
                // Both sides flagged as 1-side means a 1:1 join, which is also left out.
                if (joins[i].get1NJoinLeft() && joins[i].get1NJoinRight()) {
                    
                    if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpStatsviews", "Ignore 1:1 compound join "+joins[i].getId());                    
                }
                else {

                    // Query block list for this join
                    blockList = joins[i].getQueryBlockList();

                    if (blockList == null || blockList.isEmpty()) {
                       
                    	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpStatsviews", "Ignore join "+joins[i].getId()+" due to empty block list");                        
                    } else {
                        
                        // Ignore joins that show too little skew.
                        if (joins[i].getTopFreqToAvgFreqRatio() < 2.5 && joins[i].getFactCardToDimCardRatio() > 0.75) {
                                                                              
                            if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpStatsviews", 
                            		"Ignore join with Top Freqency to Average Frequency Ratio: " + joins[i].getTopFreqToAvgFreqRatio() + " and " 
                            		+ "Fact Colcard to Dim Colcard Ratio: " + joins[i].getFactCardToDimCardRatio());
                        }
                        else {                          
                            // get the tables, check for them in the workload
                            leftTable = joinInfo.getTableRef(
                                    joins[i].getLeftTableSchema(), joins[i].getLeftTableName());
                            rightTable = joinInfo.getTableRef(
                                    joins[i].getRightTableSchema(), joins[i].getRightTableName());

                            // A table with cardinality zero or less, or one missing from the
                            // workload, excludes the join.
                            if (leftTable == null || leftTable.getTableCard() <= 0
                                    || rightTable == null || rightTable.getTableCard() <= 0) {
                                
                            	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpStatsviews", "Ignore join "+joins[i].getId()+" due to bad tables/cards");
                                
                            } else {

                                // add the join ID to our Statsview
                                fullStatsview.addJoinID(joins[i].getId());

                                // add all this joins query blocks + Statement to our total list
                                for (int j = 0; j < blockList.size(); j++) {
                                    
                                    // Each qblock entry should have two values that is the stmtID and qblockID
                                    if (blockList.get(j).length < 2) {
                                        
                                        if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpStatsviews", "Found an invalid stmtid and qblock entry in a qblock list");                                       
                                    }
                                    else {
                                        int stmtID = (blockList.get(j))[0];
                                        int qblockID = (blockList.get(j))[1];

                                        // add it to our total list
                                        fullStatsview.addQueryBlockId(stmtID, qblockID);                                        
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
               
        // add all the tables to the Statsview, though may prune a later
        for (int i = 0; i < tables.length; i++)
            fullStatsview.addTable(tables[i]);

        if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "setUpStatsviews", "Finished Statsviews setup");
        
        return fullStatsview;
    }

    /**
     * For LUW advise statistics view (sampled statistics) 
     * @return true if at least one statsview remains after optimization
     * @throws DataAccessException
     */
    public boolean optimizeStatsviews ()
            throws DataAccessException, ConnectionFailException
    {

        PerformanceTracer.atomJobStart("WSVA_LUW_STATSVIEW_PRUNE");

        // Starts true and is cleared only when the list is empty after what-if analysis and
        // validation.
        boolean foundStatsview = true;

        /*
        * Set default sample rate
        */
        if (statsviewList != null)
        {
            // Every view gets the configured sampling rate before any pruning, so
            // pruneStatsviewSampleRate starts from the same default for all views; each element
            // must be a WSVAViewImpl or the cast throws ClassCastException.
            for (WSVAView sv : statsviewList)
            {
                ((WSVAViewImpl) sv).setSampleRate(config.getSamplingRate());
            }
        }

        if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                       "Execute the Statsview advisor optimize Statsview method");

        /*
         * Only traced; processing goes on even when the model parameters are null
         */
        if (tamInfo == null)
        {
            // Only traced; processing goes on even when the model parameters are null.
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                          "Issues with model parameters being null");
        }

        // Both the connection and the statsview list must be non-null for any pruning; if either
        // is missing the method skips straight to the final trace and returns false without ending
        // the "WSVA_LUW_STATSVIEW_PRUNE" performance job.
        if (conn != null && statsviewList != null)
        {
            if(WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews", "Obtain statsview select estimated optimizer cost to set scalefacctors for changing estimated runstats");
            // Costs are obtained before the per-table counts and pruning steps that follow.
            obtainAllStatsviewTotalCosts();

            /*
             * Setup the map that counts the number of statsviews per table
             */
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                          "Setup the map that counts the number of statsviews per table");

            // Per-table counts are built from the list as it stands now; the split prune runs
            // after this.
            setUpSViewsPerTable();

              
            if(WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor","optimizeStatsviews","Run the prune of the statsview list based on splitting");
            
            
            /*
             * Run prune of the list
             */
            pruneStatsviewSplit();
            
            // Trace-only dump of each view's join ids after the split prune; the strings are built
            // even when tracing is off.
            for (WAQTMart m:statsviewList)
            {
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "After reduceStatsviews Print out join ids for Statsview " + m.getName());

                // Join ids are joined with a leading space, e.g. ids 3 and 7 give " 3 7"; an empty
                // id list gives "".
                String joinStr = "";
                for (Integer jid:m.getJoinIDList())
                {
                    joinStr = joinStr + " " + jid;
                }
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "Print out join ids " + joinStr);

                joinStr = "";
                for (Integer jid:m.getJoinIDListNotInMart())
                {
                    joinStr = joinStr + " " + jid;
                }
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "Print out not in Statsview join ids " + joinStr);

            }

            if (WSVATraceLogger.isTraceEnabled())
	            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
	                                      "Run the prune of the statsview list based on sample rate");

            pruneStatsviewSampleRate();

            
            
            
            // Same join-id dump, taken after the sample-rate prune.
            for (WAQTMart m:statsviewList)
            {
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "After reduceStatsviews Print out join ids for Statsview " + m.getName());

                String joinStr = "";
                for (Integer jid:m.getJoinIDList())
                {
                    joinStr = joinStr + " " + jid;
                }
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "Print out join ids " + joinStr);

                joinStr = "";
                for (Integer jid:m.getJoinIDListNotInMart())
                {
                    joinStr = joinStr + " " + jid;
                }
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "Print out not in Statsview join ids " + joinStr);

            }

            /*
             * Setup the map that counts the number of statsviews per table
             */
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                          "Setup the map that counts the number of statsviews per table 2");

            // The earlier split and sample-rate prunes may have removed or changed views, so the
            // per-table counts are rebuilt before the column prune uses them.
            setUpSViewsPerTable();
            
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                          "Run the prune of the statsview list based on column splitting");

            pruneStatsviewColumns();
            
            // Same join-id dump, taken after the column prune.
            for (WAQTMart m:statsviewList)
            {
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "After reduceStatsviews Print out join ids for Statsview " + m.getName());

                String joinStr = "";
                for (Integer jid:m.getJoinIDList())
                {
                    joinStr = joinStr + " " + jid;
                }
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "Print out join ids " + joinStr);

                joinStr = "";
                for (Integer jid:m.getJoinIDListNotInMart())
                {
                    joinStr = joinStr + " " + jid;
                }
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                              "Print out not in Statsview join ids " + joinStr);

            }
            
            // What-if analysis runs only on the list left after all three prunes and needs the
            // workload to be an LUW workload; the cast throws otherwise.
            WSVAWhatIfAnalysis whatIf = new WSVAWhatIfAnalysis(conn, config.getStatsViewCreator(), explainTableSchema, (WorkloadLUW)workload,this);
            whatIf.analyze();
            // Validation follows the what-if analysis, and the emptiness check below sees the list
            // it leaves.
            validateAllStatsviews(false);
            
            if (statsviewList.isEmpty())
            {
                // recommendation is empty, no statsviews will be recommend, return
                foundStatsview = false;
            }

            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                          "Finished optimize Statsview execution");

            // The performance job is ended only on this path.
            PerformanceTracer.atomJobEnd("WSVA_LUW_STATSVIEW_PRUNE");

            return foundStatsview;
        }

        if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "optimizeStatsviews",
                                      "Issues with parameters being null");

        // Only a null list records an empty-recommendation reason; a null connection with a
        // non-null list returns false with no reason set.
        if (statsviewList == null)
        {
            WAQTEmptyRecommendation.setReason(1);
        }
        return false;
    }

    /**
     * Get all recommended statsviews
     * @return the list of Statsviews
     */
    @Override
    public List<WSVAView> getViews()
    {
        // Returns the live internal list, not a copy; it may be null before views are set.
        return statsviewList;
    }

    public LinkedList <WSVAView> getViewsLinkedList()
    {
        // Same live list as getViews, typed as LinkedList for callers that need it.
        return statsviewList;
    }

    public WorkloadJoinAnalyzer getWorklaodJoinInfo()
    {
        return joinInfo;
    }

    /**
     * Swaps direction codes 1 and 2 when matchOrder is 2, e.g. (1, 2) gives 2 and (2, 2) gives 1;
     * any other direction or match order is returned unchanged.
     */
    private int determineDirection(int inputDir, int matchOrder)
    {
        int outputDir = inputDir;
        if (matchOrder == 2)
        {
            if (inputDir == 1) 
            {
                outputDir = 2;
            }
            else if (inputDir == 2)
            {
                outputDir = 1;
            }
        }
        return outputDir;
    }

	/**
	 * Break the remaining cyclic joins in the supplied Statsviews
	 */
	private void breakJoinCycles() {
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "breakJoinCycles", "Break join cycles in Statsviews "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		for (WAQTMart waqtm : statsviewList) {
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Break cycles in " + waqtm.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			// If empty Statsview or one with no joins then move to next
			if (waqtm.getNumStatements() == 0 || waqtm.getJoinIDList() == null || waqtm.getJoinIDList().isEmpty() || waqtm.getTableList() == null
					|| waqtm.getTableList().isEmpty()) {
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Empty Statsview "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				continue;
			}

			WSVAViewImpl m = (WSVAViewImpl) waqtm;

			// Make a list of the joins left in the Statsview which are the cycles
			HashMap<Integer, WAQTQueryJoin> joinMap = new HashMap<Integer, WAQTQueryJoin>();

			// Make a list of the tables left in the Statsview
			HashMap<Integer, WAQTTableRef> tableMap = new HashMap<Integer, WAQTTableRef>();

			// List of joins to be removed because you broke a cycle
			ArrayList<Integer> joinsToRemove = new ArrayList<Integer>();

			ArrayList<Integer> joinList = m.getJoinIDList();
			ArrayList<WAQTTR> tableList = m.getTableList();

			// Make a list of the numbers given to the tables and set counters to 0
			ArrayList<Integer> tableNumList = new ArrayList<Integer>();
			// These are indexed by the join tree number set below. That number equals the table's
			// position in tableList, so it runs from 0 to size minus 1.
			Integer[] tableNumInEdges = new Integer[tableList.size()];
			Integer[] tableNumOutEdges = new Integer[tableList.size()];

			// Assign an ID to the tables and initialize their edge counts
			for (int i = 0; i < tableList.size(); i++) {
				WAQTTableRef table = (WAQTTableRef) tableList.get(i);

				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Table " + table.getTableSchema() + "." + table.getTableName() + //$NON-NLS-1$ //$NON-NLS-2$; //$NON-NLS-3$
							" is assigned id " + i); //$NON-NLS-1$

				// Store the table number in the table
				table.putJoinTreeNum(i);

				// Store the table number in a list and set the edge counters to 0
				tableNumList.add(i);
				tableNumInEdges[i] = 0;
				tableNumOutEdges[i] = 0;
				tableMap.put(i, table);
			}

			// Map the joins of the Statsview and set the direction of the 1:N joins
			for (Integer joinID : joinList) {
				WorkloadJoin join = joins[joinID];
				joinMap.put(joinID, join);
				// The table reference is looked up through joinInfo by schema and name. This only
				// matches the numbering set above if it is the same object found in this
				// Statsview's table list.
				WAQTTableRef leftTable = joinInfo.getTableRef(join.getLeftTableSchema(), join.getLeftTableName());
				WAQTTableRef rightTable = joinInfo.getTableRef(join.getRightTableSchema(), join.getRightTableName());
				double leftCard = leftTable.getTableCard();
				double rightCard = rightTable.getTableCard();
				join.putTableNum(1, leftTable.getJoinTreeNum());
				join.putTableNum(2, rightTable.getJoinTreeNum());

				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Join " + joinID + " uses left table " + leftTable.getJoinTreeNum() + //$NON-NLS-1$ //$NON-NLS-2$; //$NON-NLS-3$
							" and right table " + rightTable.getJoinTreeNum()); //$NON-NLS-1$

				// Set the direction of the 1-N and N-1 joins
				if (join.get1NJoinLeft() || join.get1NJoinRight()) {
					// The direction points away from the side flagged as 1:N. When both sides are
					// flagged, it points toward the table with the smaller cardinality, with ties
					// going to the left table.
					if (join.get1NJoinRight()) {
						if (join.get1NJoinLeft()) {
							// In off chance both are 1:N then choose based on the table cardinalities
							if (leftCard >= rightCard)
								join.putDirection(2);
							else
								join.putDirection(1);
						} else
							join.putDirection(2);
					} else
						join.putDirection(1);
				}
			}

			// Iterate over the list of joins and try to resolve their direction
			for (Integer joinID : joinList) {
				WorkloadJoin join = joins[joinID];
				double leftCard = tableMap.get(join.getTableNum(1)).getTableCard();
				double rightCard = tableMap.get(join.getTableNum(2)).getTableCard();
				WAQTTableRef leftTable = tableMap.get(join.getTableNum(1));
				WAQTTableRef rightTable = tableMap.get(join.getTableNum(2));

				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Join " + joinID + " uses left table " + join.getTableNum(1) + //$NON-NLS-1$ //$NON-NLS-2$; //$NON-NLS-3$
							" and right table " + join.getTableNum(2)); //$NON-NLS-1$

				// Determine the direction of the M:N join
				if (join.get1NJoinRight() || join.get1NJoinLeft()) {
					// Just ignore since you've already examined it and won't change
				} else {
					// Derive the direction from a 1:N join on the left table, else from a M:N join that
					// already has a direction, else from the fact info and the cardinalities
					WorkloadJoin first1NJoin = null;
					WorkloadJoin firstNMJoin = null;
					int joinOrder1N = 0;
					int joinOrderNM = 0;
					WAQTTableRef table = tableMap.get(join.getTableNum(1));
					ArrayList<Integer> tabJoinIDList = table.getJoins();
					for (Integer tabJoinID : tabJoinIDList) {
						// Make sure the join is one that occurs in the Statsview that you haven't removed it
						if (joinMap.containsKey(tabJoinID)) {
							if (WSVATraceLogger.isTraceEnabled())
								WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Found a join " + tabJoinID + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
										" in Statsview that is on table " + join.getTableNum(1)); //$NON-NLS-1$
							WorkloadJoin join2 = joins[tabJoinID];

							// Check to see if you can find a 1:N join to determine the other one
							if (first1NJoin == null && (join2.get1NJoinRight() || join2.get1NJoinLeft())) {
								// Ignore a join that gives no table order relative to the current join
								if (join.joinOnSameTablesAsJoin(join2) == 0)
									continue;
								first1NJoin = join2;
								joinOrder1N = join.joinOnSameTablesAsJoin(join2);
							}

							// You can't find a 1:N so just do a M:N and hope for the best
							if (firstNMJoin == null && !(join2.get1NJoinRight() || join2.get1NJoinLeft())) {
								// Ignore a join that gives no table order relative to the current join
								if (join.joinOnSameTablesAsJoin(join2) == 0)
									continue;
								firstNMJoin = join2;
								joinOrderNM = join.joinOnSameTablesAsJoin(join2);
							}
						}
					}

					// If you found a join either 1:N or M:N use the result to determine the direction
					// of the current M:N join
					if (first1NJoin != null) {
						// The chosen join's direction is translated through the table order
						// between the two joins. For example, a join on the same tables in the
						// same order keeps the direction.
						join.putDirection(determineDirection(first1NJoin.getDirection(), joinOrder1N));
					} else if (firstNMJoin != null && firstNMJoin.getDirection() != 0) {
						join.putDirection(determineDirection(firstNMJoin.getDirection(), joinOrderNM));
					} else {
						// With no usable neighbour, the direction points from the fact table
						// toward the non-fact table. If both or neither are fact tables, it points
						// toward the table with the smaller cardinality, as the 1:N tie-break
						// does.
						if (leftTable.getFactInfo() && !rightTable.getFactInfo())
							join.putDirection(2);
						else if (!leftTable.getFactInfo() && rightTable.getFactInfo())
							join.putDirection(1);
						else if (leftCard >= rightCard)
							join.putDirection(2);
						else
							join.putDirection(1);
					}
				}

				// Construct the table's internal input and output count necessary to decide if a leaf
				// exists for a cycle when removing edges
				if (join.getDirection() == 1) {
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Join " + joinID + " is directed from left to right"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					int tableNum = join.getTableNum(2);
					// Direction 1 means the edge runs from the left table to the right table, so
					// the right table gains an input edge and the left table gains an output edge.
					// Direction 2 is the reverse. Any value other than 1 is counted as direction
					// 2.
					tableNumInEdges[tableNum] = tableNumInEdges[tableNum] + 1;
					tableNum = join.getTableNum(1);
					tableNumOutEdges[tableNum] = tableNumOutEdges[tableNum] + 1;
				} else {
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Join " + joinID + " is directed from right to left"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					int tableNum = join.getTableNum(1);
					tableNumInEdges[tableNum] = tableNumInEdges[tableNum] + 1;
					tableNum = join.getTableNum(2);
					tableNumOutEdges[tableNum] = tableNumOutEdges[tableNum] + 1;
				}
			}

			// For each table find if no input or no output edges. If you find one then remove it and
			// decrement the remaining count. When no leaf is left, remove the cheapest cyclic joins
			// until a new leaf appears.
			leafLoop: while (!tableNumList.isEmpty() && !joinMap.isEmpty()) {
				// Mark that you found no leaves
				boolean leavesFound = false;

				// Iterate over all the remaining tables looking for one that can be a leaf
				int i = 0;
				while (i < tableNumList.size()) {
					Integer tableID = tableNumList.get(i);
					// If your input edge count is 0 you are a source (leaf)
					if (tableNumInEdges[tableID] <= 0) {
						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Table " + tableID + " has no input edges so remove it"); //$NON-NLS-1$ //$NON-NLS-2$; //$NON-NLS-3$

						// Delete the table as being no longer valid, so future searches will not find it
						tableNumList.remove(i);

						// Mark that you made been able to make at least one leaf so the graph structure
						// for this iteration has changed
						leavesFound = true;

						WAQTTableRef table = tableMap.get(tableID);
						ArrayList<Integer> joinIDList = table.getJoins();

						// Remove the non-cycle joins on the table from the list since you only care about
						// cyclic joins
						// Find all the joins to other tables that are mapped to this source and
						// decrement from the other table count the input edges count
						for (Integer joinID : joinIDList) {
							// Make sure the join is one that occurs in the Statsview that you haven't removed it
							if (joinMap.containsKey(joinID)) {
								if (WSVATraceLogger.isTraceEnabled())
									WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", //$NON-NLS-1$
											"Found a join " + joinID + " with the leaf so remove it as non-cycle join"); //$NON-NLS-1$ //$NON-NLS-2$; //$NON-NLS-3$

								WorkloadJoin join = (WorkloadJoin) joinMap.get(joinID);
								// The join is taken out of joinMap before the counts change.
								// Because each join lives only once in joinMap, a later visit from
								// the other end table skips it and never decrements a count twice.
								joinMap.remove(joinID);
								Integer joinDirection = join.getDirection();
								Integer leftTableID = join.getTableNum(1);
								Integer rightTableID = join.getTableNum(2);

								Integer otherTableID = -1;

								// Decrement the other table with an input edge
								if (leftTableID.intValue() == tableID.intValue() && joinDirection == 1) {
									otherTableID = rightTableID;
								} else if (rightTableID.intValue() == tableID.intValue() && joinDirection == 2) {
									otherTableID = leftTableID;
								}
								if (otherTableID != -1) {
									if (WSVATraceLogger.isTraceEnabled())
										WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Decrement the input edges count for table " + otherTableID); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									// A join from a source only adds to the input count of the
									// other table when it points away from the source. Any other
									// orientation already had that count handled, so the count is
									// left alone to keep it matching the joins still in joinMap.
									tableNumInEdges[otherTableID] = tableNumInEdges[otherTableID] - 1;
								}
							}
						}
						continue;
					}
					// If your output edge count is 0 you are a sink (leaf)
					else if (tableNumOutEdges[tableID] <= 0) {
						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Table " + tableID + " has no output edges so remove it"); //$NON-NLS-1$ //$NON-NLS-2$; //$NON-NLS-3$

						// Delete the table as being no longer valid, so future searches will not find it
						tableNumList.remove(i);

						// Mark that you made been able to make at least one leaf so the graph structure
						// for this iteration has changed
						leavesFound = true;

						WAQTTableRef table = tableMap.get(tableID);
						ArrayList<Integer> joinIDList = table.getJoins();

						// Remove the non-cycle joins on the table from the list since you only care about
						// cyclic joins
						// Find all the joins to other tables that are mapped to this sink and
						// decrement from the other table count the output edges count
						for (Integer joinID : joinIDList) {
							// Make sure the join is one that occurs in the Statsview that you haven't removed it
							if (joinMap.containsKey(joinID)) {
								if (WSVATraceLogger.isTraceEnabled())
									WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", //$NON-NLS-1$
											"Found a join " + joinID + " with the leaf so remove it as non-cycle join"); //$NON-NLS-1$ //$NON-NLS-2$; //$NON-NLS-3$

								WorkloadJoin join = (WorkloadJoin) joinMap.get(joinID);
								joinMap.remove(joinID);
								Integer joinDirection = join.getDirection();
								Integer leftTableID = join.getTableNum(1);
								Integer rightTableID = join.getTableNum(2);

								Integer otherTableID = -1;

								// Decrement the other table with an output edge
								if (rightTableID.intValue() == tableID.intValue() && joinDirection == 1) {
									otherTableID = leftTableID;
								} else if (leftTableID.intValue() == tableID.intValue() && joinDirection == 2) {
									otherTableID = rightTableID;
								}
								if (otherTableID != -1) {
									if (WSVATraceLogger.isTraceEnabled())
										WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Decrement the output edges count for table " + otherTableID); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									// This mirrors the source case. Only an edge pointing into the
									// sink added to the other table's output count.
									tableNumOutEdges[otherTableID] = tableNumOutEdges[otherTableID] - 1;
								}
							}
						}
						continue;
					}
					i++;
				}

				// Removing leaves may have made new ones so check the tables again
				if (leavesFound) {
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", //$NON-NLS-1$ //$NON-NLS-2$
								"We found at least one leaf so go back and check if more leaves were made"); //$NON-NLS-1$
					// Peeling is always preferred over cutting. Joins are only removed as cycle
					// breakers once no source or sink is left.
					continue;
				}

				// Order the cyclic join edges in order from least cost of removal to highest cost and
				// remove the least cost each time.
				StackMap<Double, WAQTQueryJoin> joinCostStackMap = new StackMap<Double, WAQTQueryJoin>();
				if (joinMap != null && !joinMap.isEmpty()) {
					WorkloadJoin[] joinInfoList = new WorkloadJoin[joinMap.size()];
					joinInfoList = joinMap.values().toArray(joinInfoList);

					// Order the joins by their removal cost
					for (WorkloadJoin join : joinInfoList) {
						// Costs are computed only for the joins still left after peeling, which
						// are the cyclic ones.
						joinCostStackMap.add(calculateMNJoinRemvovalCost(join.getId(), m, true), join);
					}

					// Go through the cyclic joins in cost order and remove the lowest cost join until a
					// leaf is made
					while (!joinCostStackMap.isEmpty()) {
						// The cheapest remaining join is popped first. Joins that are popped
						// without creating a leaf are still removed, so several cyclic joins can
						// be cut before the outer loop looks for leaves again.
						WorkloadJoin removeJoin = (WorkloadJoin) joinCostStackMap.pop(joinCostStackMap.firstKey());
						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Remove cycle join edge " + removeJoin.getId()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						joinMap.remove(Integer.valueOf(removeJoin.getId()));
						joinsToRemove.add(Integer.valueOf(removeJoin.getId()));

						// Get the ids of the original joined tables and put the target in the input and the
						// other in the output
						Integer joinDirection = removeJoin.getDirection();
						Integer leftTableID = removeJoin.getTableNum(1);
						Integer rightTableID = removeJoin.getTableNum(2);

						Integer inputTableID = -1;
						Integer outputTableID = -1;
						if (joinDirection == 1) {
							inputTableID = rightTableID;
							outputTableID = leftTableID;
						} else {
							inputTableID = leftTableID;
							outputTableID = rightTableID;
						}

						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", //$NON-NLS-1$ //$NON-NLS-2$
									"Decrement input count of table " + inputTableID + " and output edge count for table " + outputTableID); //$NON-NLS-1$ //$NON-NLS-2$

						// Decrement the edge of the input by one because removing the edge
						tableNumInEdges[inputTableID] = tableNumInEdges[inputTableID] - 1;

						// Decrement the edge of the output by one because removing the edge
						tableNumOutEdges[outputTableID] = tableNumOutEdges[outputTableID] - 1;

						// You can break out when from removing a join you can assume a new leaf or source was found
						if (tableNumInEdges[inputTableID] <= 0 || tableNumOutEdges[outputTableID] <= 0) {
							if (WSVATraceLogger.isTraceEnabled())
								WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", //$NON-NLS-1$ //$NON-NLS-2$
										"We were able to generate a leaf input count " + tableNumInEdges[inputTableID] + " and output count " //$NON-NLS-1$ //$NON-NLS-2$
												+ tableNumOutEdges[outputTableID]);
							break;
						}

						// Otherwise continue removing joins until you find a leaf or empty the join list
					}

				}
				// Just check to make sure we have a join list but just an error check
				else {
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Empty join list found so no need to remove anything"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}

			// Nothing more to do if no join was removed
			if (joinsToRemove.size() == 0) {
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "No edges removed but not an error"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				continue;
			}

			// Now remove the blocks that correspond to the removed joins to cut the edge in the Statsview
			// too
			for (Integer joinID : joinsToRemove) {
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Remove cycle join edge " + joinID); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				// Only the query blocks of the removed join that also belong to this Statsview are
				// dropped. This cuts the edge from the view itself, not just from the local graph.
				ArrayList<Integer[]> blocks = getStatsviewBlocks(joins[joinID].getQueryBlockList(), m.getQBlockIDList());
				if (blocks.size() > 0) {
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Remove blocks for cycle join edge " + joinID); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					removeBlocks(blocks, m, true);
				}
			}
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "breakJoinCycles", "Finished frefinement join break cycles"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

  private void separateStatsview(WSVAViewImpl inStatsview, LinkedList<WSVAView> statsviewList2)
  {
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "separateStatsview", "Execute the Statsview separation routine");

    if (joins == null)
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "separateStatsview", "Empty join list");
      return;
    }

    /* Start to go through the Statsview and create new Statsview */
    int maxStatsviewNum = inStatsview.getID();
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "Make only pairwise SVs: " + preGalileoVersion);

    int joinPos = 0;
    // The loop checks getNumJoins on every pass, so joins the source view gains during the loop
    // are also visited.
    while (!inStatsview.getJoinIDList().isEmpty() && joinPos < inStatsview.getNumJoins())
    {
      Integer joinID = (Integer) inStatsview.getJoinIDList().get(joinPos++);

      // joinID is used directly as an index into joins, so the source view's join IDs must be
      // valid positions in that array.
      WorkloadJoin join = joins[joinID];
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "Processing join " + joinID + " join Info: "
          + joins[joinID]);

      /* Get the fact table and other table */
      WAQTTableRef joinFact = null;
      WAQTTableRef otherTable = null;
      // For a 1:N join marked on the left, the right table is taken as the fact table; in every
      // other case, including a join marked on neither side, the left table is the fact table.
      if (join.get1NJoinLeft())
      {
        joinFact = joinInfo.getTableRef(join.getRightTableSchema(), join.getRightTableName());
        otherTable = joinInfo.getTableRef(join.getLeftTableSchema(), join.getLeftTableName());
      }
      else
      {
        joinFact = joinInfo.getTableRef(join.getLeftTableSchema(), join.getLeftTableName());
        otherTable = joinInfo.getTableRef(join.getRightTableSchema(), join.getRightTableName());
      }

      /* See if we already have a Statsview for this fact table and other table */
      WSVAViewImpl tempView = null;
      WSVAViewImpl bestView = null;

      // A join is merged into an existing view only in the non-pairwise mode, only when views
      // exist, and only when RI is needed or the RI flag is set without the null flag. This is the
      // same test, negated, that later marks a view pairwise only.
      if (!this.preGalileoVersion &&
        (!statsviewList2.isEmpty() && (join.getRINeeded() || (join.getRIFlag() && !join.getNumNull10Percent()))))
      {
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "Determine if we can merge join with existing statsview");

        for (int svnum = 0; svnum < statsviewList2.size(); svnum++)
        {
          tempView = (WSVAViewImpl) statsviewList2.get(svnum);
          // A view marked pairwise only never takes further joins.
          if (tempView.getPairwiseOnly())
          {
            if (WSVATraceLogger.isTraceEnabled())
              WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview",
                "We are not allowed to add to this view since only pairwise " + tempView.getName());
            continue;
          }

          // A view can take the join only if its main fact table matches this join's fact table by
          // schema and name.
          if (tempView.getMainFactTab().getTableSchema().equals(joinFact.getTableSchema())
            && tempView.getMainFactTab().getTableName().equals(joinFact.getTableName()))
          {
            /* Check if there is an overlap for tables */
            ArrayList<WAQTTR> svTabs = tempView.getTableList();
            if (svTabs != null && !svTabs.isEmpty())
            {
              Iterator<WAQTTR> iter = svTabs.iterator();
              boolean sameTabFound = false;
              while (iter.hasNext())
              {
                WAQTTableRef svtb = (WAQTTableRef) iter.next();
                if (svtb.equals(otherTable.getTableSchema(), otherTable.getTableName()))
                {
                  /* Table is already a part of this view, check next */
                  sameTabFound = true;
                  break;
                }
              }

              // If the other table is already in this view, the next view is tried, so one view
              // never holds the same dimension table twice.
              if (sameTabFound)
                continue;
            }

            bestView = tempView;
            break;
          }
        }
      }
      else if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "Make new statsview since the view list is empty");

      /* Decide whether to add to existing or make new statsview */
      WSVAViewImpl newStatsview = null;
      if (bestView == null)
      {
        /* Check if there are local columns or at least an expression within block ID's, if not then skip to next join */
        if (!findLocalColumnsForJoin(joinID, otherTable, null) && !findExprColumnsForJoin(joinID, joinFact, otherTable))
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "The join " + joinID
              + " did not have local columns on the primary table " + otherTable.getTableSchema() + "."
              + otherTable.getTableName());
          continue;
        }

        /* Add to new statsview */
        newStatsview = new WSVAViewImpl(maxStatsviewNum++, config.getStatsViewCreator(), statsviewLabel);
        newStatsview.setMainFactTab(joinFact);
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "Make new statsview with name: "
            + newStatsview.getName());
      }
      else
      {
        /* Check if there are local columns or at least an expression within block ID's, if not then skip to next join */
        if (!findLocalColumnsForJoin(joinID, otherTable, bestView)
          && !findExprColumnsForJoin(joinID, joinFact, otherTable))
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "The join " + joinID + " or statsview "
              + bestView.getName() + " did not have local columns on the primary table " + otherTable.getTableSchema()
              + "." + otherTable.getTableName());
          continue;
        }

        /* Add to existing statsview */
        newStatsview = bestView;
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "Found existing statsview with name: "
            + newStatsview.getName());
      }

      /* Check referential integrity */
      if (this.preGalileoVersion
        || !(join.getRINeeded() || (join.getRIFlag() && !join.getNumNull10Percent())))
      {
        newStatsview.setPairwiseOnly(true);
      }

      /* Traverse through the Join Graph to get the statsview */
      traverseGraphMakePairSVs(joinID, inStatsview, newStatsview);

      /* Traverse all the query block to get a list of corresponding statements */
      ArrayList<Integer[]> qblockList = newStatsview.getQBlockIDList();
      // Each block's first element is taken as its statement ID. The view ends up listing each
      // statement only once.
      for (Integer[] b : qblockList)
      {
        Integer stmtID = b[0];
        if (!newStatsview.getStatementIDList().contains(stmtID))
        {
          newStatsview.getStatementIDList().add(stmtID);
        }
      }

      /* Add this Statsview to the list */
      if (bestView == null)
      {
        // A new view is kept only if the traversal added at least one join. A join that is not 1:N
        // adds nothing, so its view is dropped.
        if (newStatsview.getNumJoins() > 0)
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "Added Statsview " + newStatsview.getName()
              + " to the Statsview list");
          statsviewList2.add(newStatsview);
        }
      }
    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "separateStatsview", "Finished separate Statsview execution");
  }

  /**
   * Returns true when some local column of the primary table shares a query block with the join,
   * or with the given view when one is passed. A null view means only the join's blocks are
   * checked.
   */
  private boolean findLocalColumnsForJoin(Integer joinID, WAQTTableRef primaryTab, WSVAViewImpl statsview)
  {
    boolean found = false;

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Find a ptrimary key tables local columns");

    /* If null input or 1:1 or N:N then return false */
    if (primaryTab == null || (!joins[joinID].get1NJoinLeft() && !joins[joinID].get1NJoinRight()))
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Avoid non 1:N join or null input");
      return found;
    }

    ArrayList<Integer[]> jnBlocks = joins[joinID].getQueryBlockList();
    ArrayList<Integer[]> stBlocks = null;
    if (statsview != null)
    {
      stBlocks = statsview.getQBlockIDList();
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Lookup qblocks in Statsview "
          + statsview.getName());
    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Lookup qblocks in join " + joinID);

    /* Look at the columns of the primary table */
    ArrayList<WorkloadTabColumnImpl> lHSColumns = joinInfo.getTabColumnList(primaryTab.getTableSchema(), primaryTab
      .getTableName());

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Add tabColumns for primary table  "
        + primaryTab.getTableSchema() + "." + primaryTab.getTableName());

    for (int col = 0; col < lHSColumns.size(); col++)
    {
      WorkloadTabColumnImpl tabColumn = lHSColumns.get(col);

      /* Find out if this column shares blocks with the statsview or the join */
      ArrayList<Integer[]> intersectBlocks = null;
      if (stBlocks != null)
      {
        intersectBlocks = getStatsviewBlocks(tabColumn.getQblocks(), stBlocks);
      }

      ArrayList<Integer[]> intersectBlocksJoin = getStatsviewBlocks(tabColumn.getQblocks(), jnBlocks);
      // A column that only shares blocks is not enough; it must also be a local column, and the
      // first match ends the search.
      if ((intersectBlocks != null && !intersectBlocks.isEmpty()) || (intersectBlocksJoin != null && !intersectBlocksJoin.isEmpty()))
      {
        /* Only a local column counts */
        if (tabColumn.isLocalColumn())
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Found a local column that should be used "
              + tabColumn.getColName());
          found = true;
          break;
        }
      }
      else if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Ignore tabColumn "
          + tabColumn.getColName());
    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Exit the traverseGraph routine");
    return found;
  }

  /**
   * Returns true when some workload expression covers both join tables and lies in the join's
   * query blocks. It is always false in pairwise-only mode.
   */
  private boolean findExprColumnsForJoin(Integer joinID, WAQTTableRef joinTab1, WAQTTableRef joinTab2)
  {
    boolean found = false;

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "findExprColumnsForJoin", "Find expression columns in same blocks as join");

    /* If pairwise only, null input or 1:1 or N:N then return false */
    if (preGalileoVersion || joinTab1 == null || joinTab2 == null
      || (!joins[joinID].get1NJoinLeft() && !joins[joinID].get1NJoinRight()))
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "findExprColumnsForJoin", "Avoid non 1:N join or null input");
      return found;
    }

    WSVAObjectImpl[] objectImpls = joinInfo.getExpressions();
    if (objectImpls == null || objectImpls.length == 0)
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "findExprColumnsForJoin", "Avoid when no expressions");
      return found;
    }

    ArrayList<WAQTTR> joinTabList = new ArrayList<WAQTTR>();
    joinTabList.add(joinTab1);
    joinTabList.add(joinTab2);
    ArrayList<Integer[]> jnBlocks = joins[joinID].getQueryBlockList();

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "findExprColumnsForJoin", "Lookup qblocks in join " + joinID);

    for (WSVAObjectImpl expr : objectImpls)
    {
      /* The expression must cover both join tables and lie in the join's blocks */
      if (WSVAHelper.containTables(expr, joinTabList) && WSVAHelper.containQBlockIDList(expr, jnBlocks))
      {
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "findExprColumnsForJoin",
            "Found an expression that can be added with join ");
        found = true;
        break;
      }
    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "findExprColumnsForJoin", "Exit the find expression for join");
    return found;
  }

  /**
   * Adds the join, both of its tables, the join's blocks that also appear in the source view, and
   * the columns of both tables that share one of those blocks. Joins that are not 1:N add nothing.
   */
  private void traverseGraphMakePairSVs(Integer joinID, WSVAViewImpl srcStatsview, WSVAViewImpl destStatsview)
  {

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Execute the traverseGraph routine");

    /* If not 1:N then return */
    if (!(joins[joinID].get1NJoinLeft() || joins[joinID].get1NJoinRight()))
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Avoid non 1:N join");
      return;
    }

    /* Add the join and both of its tables to the statsview */
    destStatsview.getJoinIDList().add(joinID);
    destStatsview.addTable(joinInfo.getTableRef(joins[joinID].getLeftTableSchema(), joins[joinID].getLeftTableName()));
    destStatsview.addTable(joinInfo.getTableRef(joins[joinID].getRightTableSchema(), joins[joinID].getRightTableName()));

    ArrayList<Integer[]> stBlocks = joins[joinID].getQueryBlockList();

    /* Find all the Statsview blocks that fit in the Statsview */
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Traversal for join " + joinID + " in Statsview "
        + destStatsview.getName());

    for (Integer[] b : stBlocks)
    {
      // Non-short-circuit & evaluates both findQblock calls every time; each block is copied only
      // when the source view has it and the destination lacks it, so no block is added twice.
      if (srcStatsview.findQblock(b) & !destStatsview.findQblock(b))
      {
        destStatsview.addQueryBlockId(b[0], b[1]);
      }
    }

    ArrayList<WorkloadTabColumnImpl> lHSColumns = joinInfo.getTabColumnList(joins[joinID].getLeftTableSchema(),
      joins[joinID].getLeftTableName());
    ArrayList<WorkloadTabColumnImpl> rHSColumns = joinInfo.getTabColumnList(joins[joinID].getRightTableSchema(), joins[joinID]
      .getRightTableName());

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Add tabColumns for LEFT table  "
        + joins[joinID].getLeftTableSchema() + "." + joins[joinID].getLeftTableName());
    /* Add columns in the left side table to the statsview if in the set of Statsview blocks */
    for (int col = 0; col < lHSColumns.size(); col++)
    {
      WorkloadTabColumnImpl tabColumn = lHSColumns.get(col);

      /* Find out if this column belongs to this statsview only or not */
      ArrayList<Integer[]> intersectBlocks = getStatsviewBlocks(tabColumn.getQblocks(), destStatsview.getQBlockIDList());
      if (intersectBlocks == null || intersectBlocks.isEmpty())
      {
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Ignore tabColumn "
            + tabColumn.getColName());
        continue;
      }

      /* Make sure the column is existing in the statsview */
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Add tabColumn " + tabColumn.getColName());
      destStatsview.addTableColumn(tabColumn);
    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Add tabColumns for RIGHT table  "
        + joins[joinID].getRightTableSchema() + "." + joins[joinID].getRightTableName());
    /* Add columns in the right side table to the statsview if in the set of Statsview blocks */
    for (int col = 0; col < rHSColumns.size(); col++)
    {
      WorkloadTabColumnImpl tabColumn = rHSColumns.get(col);
      /* Find out if this column belongs to this statsview only or not */
      ArrayList<Integer[]> intersectBlocks = getStatsviewBlocks(tabColumn.getQblocks(), destStatsview.getQBlockIDList());
      if (intersectBlocks == null || intersectBlocks.isEmpty())
      {
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Ignore tabColumn "
            + tabColumn.getColName());
        continue;
      }

      /* Make sure the column is existing in the statsview */
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Add tabColumn " + tabColumn.getColName());
      destStatsview.addTableColumn(tabColumn);
    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Exit the traverseGraph routine");
  }

    /**
     * A candidate block for enlargeStatsviews: statement ID, block number, the cost of adding it
     * and the view that left it out.
     */
    private class QBlockInfo {

        private int stmtID;
        private int qBlockNo;
        private double addCost;
        private WAQTMart mart;

        QBlockInfo(int s, int q, double a, WAQTMart m) {
            stmtID = s;
            qBlockNo = q;
            addCost = a;
            mart = m;
        }

        /**
         * Return the statement id of this query block
         *
         * @return the statement id
         */
        int getStmtID() {
            return stmtID;
        }

        /**
         * Return the query block id
         *
         * @return the query block id
         */
        int getQBlockNo() {
            return qBlockNo;
        }

        /**
         * Return the cost associated with this query block
         *
         * @return the query block cost
         */
        double getAddCost() {
            return addCost;
        }

        /**
         * Return the statsview associated with this query block
         *
         * @return the statsview
         */
        WAQTMart getStatsview() {
            return mart;
        }

    }

    /**
     * Recursively moves startTable, every query block containing it and every join touching it
     * from srcStatsview into destStatsview. It also moves every table reachable through a shared
     * block or a join. Removing from src before recursing keeps each table from being visited
     * twice.
     */
    private void traverseGraph(WAQTTableRef startTable, WSVAViewImpl srcStatsview, WSVAViewImpl destStatsview) {

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraph", "Execute the traverseGraph routine");
        }
        // The table moves before its blocks are scanned, so searchTableAndMerge rejects it if a
        // cycle leads back here.
        destStatsview.getTableList().add(startTable);
        srcStatsview.getTableList().remove(startTable);

        Integer b[] = null;

        // add all query blocks that include this table to the current statsview (mart)
        ArrayList<Integer[]> stBlocks = startTable.getQblocks();
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "traverseGraph",
                "Traversal for table " + startTable.getTableSchema() + "." + startTable.getTableName() + " in Statsview " + destStatsview.getName());
        }
        for (Integer[] element : stBlocks) {
            b = element;

            // if the Qblock is in the current statsview being searched but is not in the destination statsview then add it to the destination statsview
            if (srcStatsview.findQblock(b) & !destStatsview.findQblock(b)) {
                destStatsview.addQueryBlockId(b[0], b[1]);
                srcStatsview.removeQueryBlockId(b[0], b[1], false);
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "traverseGraph",
                        "Traversal for stmtid " + b[0] + " blockid " + b[1] + " in Statsview " + destStatsview.getName());
                }

                // check to see if any of the other tables in the current statsview being searched are in this query block and that they are not already in the destination statsview
                // a copy of the src table list, which shrinks as recursive calls move tables out;
                // searchTableAndMerge passes over the tables already moved
                ArrayList<WAQTTR> tabList = new ArrayList<WAQTTR>(srcStatsview.getTableList());
                for (int j = 0; j < tabList.size(); j++) {
                    WAQTTableRef t = (WAQTTableRef) tabList.get(j);
                    ArrayList<Integer[]> neighborBlocks = t.getQblocks();
                    for (Integer[] nb : neighborBlocks) {
                        // see if the table t is in the block currently being searched
                        if (Objects.equals(nb[0], b[0]) && Objects.equals(nb[1], b[1])) {
                            searchTableAndMerge(t, srcStatsview, destStatsview);
                        }
                    }
                }
            }
        }

        // copy all joins into the current statsview (mart)
        int ioffset = 0;
        ArrayList<Integer> idxJoins = startTable.getJoins();
        Integer join;
        for (Integer element : idxJoins) {
            join = element;
            // A join leaves src before its far end is visited, so the recursion cannot walk the
            // same edge back.
            if (srcStatsview.getJoinIDList().contains(join) & !destStatsview.getJoinIDList().contains(join)) {
                destStatsview.getJoinIDList().add(join);
                srcStatsview.getJoinIDList().remove(join);
                ioffset = join.intValue();
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "traverseGraph",
                        "Traversal for join " + join + " in Statsview " + destStatsview.getName());
                }
                String tableName = null;
                String tableSchema = null;

                // figure out the other end of the join and then search for that table in the current statsview
                if (joins[ioffset].findTableInJoin(startTable.getTableSchema(), startTable.getTableName()) == 1) {
                    tableName = joins[ioffset].getRightTableName();
                    tableSchema = joins[ioffset].getRightTableSchema();
                } else {
                    tableName = joins[ioffset].getLeftTableName();
                    tableSchema = joins[ioffset].getLeftTableSchema();
                }
                WAQTTableRef rTable = joinInfo.getTableRef(tableSchema, tableName);
                searchTableAndMerge(rTable, srcStatsview, destStatsview);
            }
        }
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "traverseGraph", "Exit the traverseGraph routine");
        }
    }

    /**
     * Recursion continues only while the table is still in src and not yet in dest; this is the
     * guard that ends the graph walk.
     */
    private void searchTableAndMerge(WAQTTableRef table, WSVAViewImpl srcStatsview, WSVAViewImpl destStatsview) {

        // if the table is in the src statsview and is not in the dest statsview, continue the recursive search
        if (srcStatsview.getTableList().contains(table) && !destStatsview.getTableList().contains(table)) {
            traverseGraph(table, srcStatsview, destStatsview);
        }
    }

    /**
     * Marks fact tables in view m. If any join in the view is one-sided 1:N, only the N-side ends
     * of such joins are marked. Otherwise the tables with the most joins, when that count is above
     * 1, and the tables with the largest cardinality are marked. Returns early when m, its join
     * list or joins is null or the join list is empty.
     */
    private void determineFactTables(WSVAViewImpl m) {
        ArrayList<WAQTTR> tabList;
        double tabCard;
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineFactTables", "Start to determine the fact tables");
        }

        if (m == null) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineFactTables", "Empty WIADataPool");
            }
            return;
        }
        ArrayList<Integer> idxJoins = m.getJoinIDList();
        if (idxJoins == null || idxJoins.isEmpty()) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineFactTables", "Empty join list of the Statsview");
            }
            return;
        }

        if (joins == null) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineFactTables", "Empty join list in joinInfo");
            }
            return;
        }
        // verify if at least one join left or right is 1:N, if true, use this join to label factTable
        boolean found1NJoins = false;
        for (int indx = 0; indx < idxJoins.size(); indx++) {
            int i = (idxJoins.get(indx)).intValue();
            // A join counts as 1:N only when exactly one side carries the flag; joins flagged on
            // both sides or on neither are N:M for this test.
            if (joins[i].get1NJoinLeft() && !joins[i].get1NJoinRight() || !joins[i].get1NJoinLeft() && joins[i].get1NJoinRight()) {
                found1NJoins = true;
                break;
            }

        }
        if (found1NJoins) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineFactTables",
                    "Found at least one 1:N join so use these joins to label fact tables in Statsview " + m.getName());
            }
            for (int indx = 0; indx < idxJoins.size(); indx++) {

                String tableName = null;
                String schemaName = null;
                int i = (idxJoins.get(indx)).intValue();
                // Only the right side is flagged, so the left table is marked as the fact table.
                if (!joins[i].get1NJoinLeft() && joins[i].get1NJoinRight()) {
                    tableName = joins[i].getLeftTableName();
                    schemaName = joins[i].getLeftTableSchema();
                } else if (joins[i].get1NJoinRight() || !joins[i].get1NJoinLeft()) {
                    continue;
                } else {
                    tableName = joins[i].getRightTableName();
                    schemaName = joins[i].getRightTableSchema();
                }

                WAQTTableRef joinTable = joinInfo.getTableRef(schemaName, tableName);
                joinTable.setFactTable(true);
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineFactTables",
                        "Set fact table " + joinTable.getTableSchema() + "." + joinTable.getTableName() + " in Statsview " + m.getName());
                }

            }
        } else {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineFactTables",
                    "Found no 1:N joins so find fact tables as largest table and table in most N:M joins in Statsview " + m.getName());
            }
            int maxNumJoins = 0;
            int numJoins = 0;

            // Both maxima start at zero, so a negative cardinality or join count never becomes the
            // maximum.
            double maxTabCard = 0.0;
            tabList = m.getTableList();
            if (tabList != null) {
                for (int i = 0; i < tabList.size(); i++) {
                    numJoins = tabList.get(i).getNumJoins();
                    if (numJoins > maxNumJoins) {
                        maxNumJoins = numJoins;
                    }
                    tabList.get(i).getTableName();
                    tabList.get(i).getTableSchema();
                    tabCard = tabList.get(i).getTableCard();
                    if (tabCard > maxTabCard) {
                        maxTabCard = tabCard;
                    }
                }
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineFactTables",
                        "Maxnum N:M joins " + maxNumJoins + " and max table card " + maxTabCard + " in Statsview " + m.getName());
                }
                for (int i = 0; i < tabList.size(); i++) {
                    // The join-count rule needs more than one join, so a view whose tables have at
                    // most one join each is labelled only by cardinality. Ties on either maximum
                    // mark every tied table, so several fact tables can result.
                    if (tabList.get(i).getNumJoins() == maxNumJoins && maxNumJoins > 1) {
                        tabList.get(i).setFactTable(true);
                        if (WSVATraceLogger.isTraceEnabled()) {
                            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineFactTables",
                                "Set fact table for max num joins for table " + tabList.get(i).getTableSchema() + "."
                                    + tabList.get(i).getTableName() + " in Statsview " + m.getName());
                        }
                    }
                    tabList.get(i).getTableName();
                    tabList.get(i).getTableSchema();
                    tabCard = tabList.get(i).getTableCard();
                    // Exact equality with the maximum found above; a view of tables all with
                    // cardinality 0 marks every table as a fact table.
                    if (tabCard == maxTabCard) {
                        tabList.get(i).setFactTable(true);
                        if (WSVATraceLogger.isTraceEnabled()) {
                            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineFactTables",
                                "Set fact table for max table card for table " + tabList.get(i).getTableSchema() + "."
                                    + tabList.get(i).getTableName() + " in Statsview " + m.getName());
                        }
                    }
                }

            }
        }
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineFactTables", "Finished fact table determination");
        }
    }

    /**
     * Greedily adds query blocks left out of the views back in, cheapest first, until the total
     * size reaches maxMemory. A block is skipped when it would exceed maxJoinsInMart N:M joins or
     * needs a join that is neither pending nor a compound N:M join.
     */
    private void enlargeStatsviews(int maxJoinsInMart) {
        // We have some extra space so lets add other blocks back in
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "enlargeStatsviews", "When we have space add blocks back into the Statsviews");
        }
        double totalSize = getStatsviewSize();
        ArrayList<Integer> joinsToRemove = new ArrayList<Integer>();
        // Build list of all the queryblocks that are not in mart and iterate through to see if any can be added that will be of minimal cost
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "enlargeStatsviews",
                "Statsview size = " + totalSize + " max mem size = " + maxMemory);
        }
        // Already at or over the limit; nothing is gathered or added.
        if (totalSize >= maxMemory) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "enlargeStatsviews", "Total Statsview size is at the memory limit");
            }
            return;
        }
        ArrayList<QBlockInfo> qBlockInfoList = new ArrayList<QBlockInfo>();
        for (WSVAView view : statsviewList) {
            WAQTMart statsview = (WAQTMart) view;
            for (int q = 0; q < statsview.getQBlockIDListNotInMart().size(); q++) {
                int stmtID = ((Integer[]) statsview.getQBlockIDListNotInMart().get(q))[0];
                int qblockNo = ((Integer[]) statsview.getQBlockIDListNotInMart().get(q))[1];
                double qBlockAddCost = getQBlockCost(stmtID, qblockNo, statsview);
                QBlockInfo info = new QBlockInfo(stmtID, qblockNo, qBlockAddCost, statsview);
                qBlockInfoList.add(info);
            }
        }
        // The list is replaced by its sorted result, and the loop below takes blocks in that
        // order.
        qBlockInfoList = sortQBlockInfoList(qBlockInfoList);
        for (int i = 0; i < qBlockInfoList.size(); i++) {
            // totalSize is refreshed only after a new block is added, so this check stops the loop
            // once the last addition fills memory.
            if (totalSize >= maxMemory) {
                break;
            }
            QBlockInfo currentQBlock = qBlockInfoList.get(i);
            WSVAViewImpl statsview = (WSVAViewImpl) currentQBlock.getStatsview();
            if (numNMJoinsInBlockNotInStatsview(currentQBlock.getStmtID(), currentQBlock.getQBlockNo(), statsview, maxJoinsInMart) > maxJoinsInMart) {
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "enlargeStatsviews",
                        "Qblock " + currentQBlock.getStmtID() + "." + currentQBlock.getQBlockNo() + " exceeds max number of N:M joins so ignore");
                }
                continue; // contains too many nm joins so ignore it
            }

            // iterate through the table list for the current statsview and see if the query block in question is in this statsview
            if (isQBlockAlreadyInStatsview(currentQBlock)) {
                if (!joinsToRemove.isEmpty()) {
                    joinsToRemove.clear();
                }
                boolean exitLoop = false;
                // It is in the same list but the joins arent
                Integer block[] = new Integer[2];
                block[0] = currentQBlock.getStmtID();
                block[1] = currentQBlock.getQBlockNo();
                for (int t = 0; t < statsview.getTableList().size(); t++) {
                    WAQTTableRef tabRef = (WAQTTableRef) statsview.getTableList().get(t);
                    ArrayList<Integer> tabJoins = tabRef.getJoins();
                    WorkloadJoin join;
                    for (Integer jid : tabJoins) {
                        join = joins[jid.intValue()];
                        // A join not yet in the view is accepted if it is pending in the
                        // not-in-mart list. A compound N:M join is skipped without cancelling the
                        // block. Any other missing join cancels the whole block.
                        if (join.findQblock(block) && !statsview.getJoinIDList().contains(jid)) {
                            if (statsview.getJoinIDListNotInMart().contains(jid)) {
                                joinsToRemove.add(jid);
                            } else if ((!join.get1NJoinLeft() && !join.get1NJoinRight()) && join.getCompound()) {
                                if (WSVATraceLogger.isTraceEnabled()) {
                                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "enlargeStatsviews",
                                        "Found and ignore an invalid N:M compount join " + jid);
                                }
                            } else {
                                if (WSVATraceLogger.isTraceEnabled()) {
                                    WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "enlargeStatsviews",
                                        "Found an invalid join " + jid + " so ignore the block");
                                }
                                joinsToRemove.clear();
                                exitLoop = true;
                                break;
                            }
                        }
                    }
                    if (exitLoop) {
                        break;
                    }
                }
                // The block is moved only if at least one pending join was collected; a block
                // whose joins are all present or skipped stays in the not-in-mart list.
                if (!joinsToRemove.isEmpty()) {
                    statsview.removeQueryBlockIdNotInMart(currentQBlock.getStmtID(), currentQBlock.getQBlockNo());
                    // iterate through the joins in joinsToRemove and remove them from the nomart join list
                    for (Integer joinID : joinsToRemove) {
                        if (WSVATraceLogger.isTraceEnabled()) {
                            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "enlargeStatsviews",
                                "Move join edge to the statsview " + joinID);
                        }
                        statsview.removeJoinNotInMart(joinID);
                    }
                } else {
                    if (WSVATraceLogger.isTraceEnabled()) {
                        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "enlargeStatsviews",
                            "No edges moved since some were excluded form the statsview forever");
                    }
                }
            } else {
                // Adds the block only if its table cost fits in the remaining memory. Example:
                // totalSize 80, addCost 15, maxMemory 100 fits; addCost 25 does not.
                if (currentQBlock.getAddCost() + totalSize <= maxMemory) {
                    if (!joinsToRemove.isEmpty()) {
                        joinsToRemove.clear();
                    }
                    if (WSVATraceLogger.isTraceEnabled()) {
                        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "enlargeStatsviews", "Add new block and tables with its joins");
                    }
                    // Can put the qblock back in here
                    boolean exitLoop = false;
                    ArrayList<WAQTTableRef> tempList = new ArrayList<WAQTTableRef>();
                    for (int t = 0; t < statsview.getTableListNotInMart().size(); t++) {
                        WAQTTableRef tabRef = (WAQTTableRef) statsview.getTableListNotInMart().get(t);
                        ArrayList<Integer[]> tabBlocks = tabRef.getQblocks();
                        for (Integer[] block : tabBlocks) {
                            // The Integer elements are compared with equals against the int IDs,
                            // which autobox, so values are compared rather than references.
                            if (block[0].equals(currentQBlock.getStmtID()) && block[1].equals(currentQBlock.getQBlockNo())) {
                                tempList.add(tabRef);
                                ArrayList<Integer> tabJoins = tabRef.getJoins();
                                for (Integer jid : tabJoins) {
                                    WorkloadJoin join = joins[jid.intValue()];
                                    if (join.findQblock(block) && !statsview.getJoinIDList().contains(jid)) {
                                        if (statsview.getJoinIDListNotInMart().contains(jid)) {
                                            joinsToRemove.add(jid);
                                        } else if ((!join.get1NJoinLeft() && !join.get1NJoinRight()) && join.getCompound()) {
                                            if (WSVATraceLogger.isTraceEnabled()) {
                                                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "enlargeStatsviews",
                                                    "Found and ignore an invalid N:M compount join " + jid);
                                            }
                                        } else {
                                            if (WSVATraceLogger.isTraceEnabled()) {
                                                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "enlargeStatsviews",
                                                    "Found an invalid join " + jid + " so ignore the block");
                                            }
                                            joinsToRemove.clear();
                                            // Clearing tempList as well makes the check below
                                            // fail, so a cancelled block moves neither joins nor
                                            // tables.
                                            tempList.clear();
                                            exitLoop = true;
                                            break;
                                        }
                                    }
                                }
                                if (exitLoop) {
                                    break;
                                }
                            }
                        }
                        if (exitLoop) {
                            break;
                        }
                    }
                    // Needs both a table and a pending join; a block that brings tables but no
                    // pending join is left out.
                    if (!tempList.isEmpty() && !joinsToRemove.isEmpty()) {
                        statsview.removeQueryBlockIdNotInMart(currentQBlock.getStmtID(), currentQBlock.getQBlockNo());
                        // iterate through the joins in joinsToRemove and remove them from the nomart join list
                        for (Integer joinID : joinsToRemove) {
                            if (WSVATraceLogger.isTraceEnabled()) {
                                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "enlargeStatsviews",
                                    "Move join edge to the statsview " + joinID);
                            }
                            statsview.removeJoinNotInMart(joinID);
                        }
                        for (WAQTTableRef tabRef : tempList) {
                            statsview.addTable(tabRef);
                            // Each table is moved out of the not-in-mart list only after addTable,
                            // so it is never lost from both lists.
                            statsview.getTableListNotInMart().remove(tabRef);
                        }
                    } else {
                        if (WSVATraceLogger.isTraceEnabled()) {
                            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "enlargeStatsviews",
                                "No edges moved since some were excluded form the statsview forever");
                        }
                    }
                    // Size is recomputed from the views instead of adding addCost, so the next
                    // memory check reflects what was actually moved.
                    totalSize = getStatsviewSize();
                }
            }
        }// end for here
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "enlargeStatsviews",
                "Finished adding blocks to Statsview that can fit in the memory limit");
        }
        return;
    }

    /**
     * Cost of bringing a block back: the summed in-view size of every left-out table that
     * references it. Tables already in the view add nothing; a block touching no left-out table
     * costs 0.
     */
    private double getQBlockCost(int stmtID, int qBlockNo, WAQTMart mart) {
        double cost = 0.0;
        ArrayList<WAQTTR> tableRefs = ((WSVAViewImpl) mart).getTableListNotInMart();
        for (int i = 0; i < tableRefs.size(); i++) {
            WAQTTableRef tabRef = (WAQTTableRef) tableRefs.get(i);
            ArrayList<Integer[]> tabBlocks = tabRef.getQblocks();
            for (Integer[] block : tabBlocks) {
                // A table listing the same block twice is counted twice.
                if (block[0].equals(stmtID) && block[1].equals(qBlockNo)) {
                    cost += getTableSizeInStatsview(tabRef, (WSVAViewImpl) mart, false, stmtID, qBlockNo);
                }
            }
        }
        return cost;
    }

    private boolean isQBlockAlreadyInStatsview(QBlockInfo currentQBlock) {
        WSVAViewImpl mart = (WSVAViewImpl) currentQBlock.getStatsview();
        for (int i = 0; i < mart.getTableListNotInMart().size(); i++) {
            WAQTTableRef tabRef = (WAQTTableRef) mart.getTableListNotInMart().get(i);
            ArrayList<Integer[]> tabBlocks = tabRef.getQblocks();
            for (Integer[] block : tabBlocks) {
                if (block[0].equals(currentQBlock.getStmtID()) && block[1].equals(currentQBlock.getQBlockNo())) {
                    return false;
                }
            }
        }
        return true;
    }

	/*
	 * Test method to verify the sorting algorithm on a list of sample costs....
	 */
	private void testSortingAlgorithm() {
		// These sample costs include a duplicate and a zero to exercise ties and the lower edge.
		int[] sizeValues = new int[]{23, 456, 234, 762, 1, 0, 55, 6324, 12, 456, 888};
		int[] sizes = sizeValues;

		// Build up a list of query blocks with different costs...
		ArrayList<QBlockInfo> qBlockInfoList = new ArrayList<QBlockInfo>();
		for (int i = 0; i < sizes.length; i++) {
			QBlockInfo info = new QBlockInfo(0, 0, sizes[i], null);
			qBlockInfoList.add(info);
		}

		ArrayList<QBlockInfo> sortedList = sortQBlockInfoList(qBlockInfoList);

		for (int i = 0; i < sortedList.size(); i++) {
			System.out.println("cost: " + sortedList.get(i).getAddCost());
		}
	}

	/**
	 * Calls the recursive sort algorithm
	 * 
	 * @param infoList the query blocks to sort
	 * @return the query blocks sorted by ascending cost
	 */
	private ArrayList<QBlockInfo> sortQBlockInfoList(ArrayList<QBlockInfo> infoList) {

		QBlockInfo[] sortArray = new QBlockInfo[infoList.size()];
		for (int idx = 0; idx < infoList.size(); idx++) {
			sortArray[idx] = infoList.get(idx);
		}

		// The third argument is the number of elements in the range, not an end index. For the
		// whole array it is therefore the length.
		mergeSortDivide(sortArray, 0, sortArray.length);

		ArrayList<QBlockInfo> tempList = new ArrayList<QBlockInfo>();
		for (int i = 0; i < sortArray.length; i++) {
			tempList.add(sortArray[i]);
		}
		return tempList;
	}

	/**
	 * Recursively sort a range of the list by cost
	 * 
	 * @param sortList the list to sort
	 * @param sortListIdx the start of the range
	 * @param endIdx the number of elements in the range
	 */
	private void mergeSortDivide(QBlockInfo[] sortList, int sortListIdx, int endIdx) {
		// A range of 0 or 1 element is already sorted. This also makes an empty array a no-op.
		if (endIdx > 1) {
			// locate the mid-point in the set to sort
			int firstHalfCount = endIdx / 2;
			int secondHalfCount = endIdx - firstHalfCount;

			// sort the first half and second half of list
			mergeSortDivide(sortList, sortListIdx, firstHalfCount);
			mergeSortDivide(sortList, sortListIdx + firstHalfCount, secondHalfCount);

			// sort the two sorted halves together
			mergeSortProcess(sortList, sortListIdx, firstHalfCount, secondHalfCount);
		}
	}

	/*
	 * Merge the two halves of the sorted list
	 */
	private void mergeSortProcess(QBlockInfo[] sortList, int sortListIdx, int firstTotal, int secondTotal) {

		// This buffer is allocated on every merge and holds the merged range before it is copied
		// back in place.
		QBlockInfo[] tempList = new QBlockInfo[firstTotal + secondTotal];
		int count = 0, firstCount = 0, secondCount = 0;

		// interleave sorted sublists until one is exhausted
		while (firstCount < firstTotal && secondCount < secondTotal) {
			// Ties take the element from the second half first, so items of equal cost do not keep
			// their input order.
			if (sortList[sortListIdx + firstCount].getAddCost() < sortList[sortListIdx + firstTotal + secondCount]
					.getAddCost()) {
				tempList[count++] = sortList[sortListIdx + firstCount++];
			} else {
				tempList[count++] = sortList[sortListIdx + firstTotal + secondCount++];
			}
		}

		// one array is exhausted, add remaining elements
		while (firstCount < firstTotal) {
			tempList[count++] = sortList[sortListIdx + firstCount++];
		}

		while (secondCount < secondTotal) {
			tempList[count++] = sortList[sortListIdx + firstTotal + secondCount++];
		}

		for (int i = 0; i < firstTotal + secondTotal; i++) {
			sortList[sortListIdx + i] = tempList[i];
		}
	}

	/**
	 * For each join in each statsview, record the other joins on its left and right tables as its dependent joins.
	 */
	private void populateDependencies() {

		for (WAQTMart waqtm : statsviewList) {
			WSVAViewImpl m = (WSVAViewImpl) waqtm;

			// Iterate through each join in the view
			for (Integer joinID : m.getJoinIDList()) {
				// left side first
				WAQTTableRef leftTable =
						m.getTablebyID(joins[joinID].getLeftTableSchema(), joins[joinID].getLeftTableName());
				for (Integer depJoinID : leftTable.getJoins()) {
					// A join is never recorded as its own dependent. Joins reached through both
					// tables are passed to setDependentJoin twice.
					if (joinID.equals(depJoinID)) {
						continue;
					} else {
						joins[joinID].setDependentJoin(depJoinID);
					}
				}

				// now right side
				WAQTTableRef rightTable =
						m.getTablebyID(joins[joinID].getRightTableSchema(), joins[joinID].getRightTableName());
				for (Integer depJoinID : rightTable.getJoins()) {
					if (joinID.equals(depJoinID)) {
						continue;
					} else {
						joins[joinID].setDependentJoin(depJoinID);
					}
				}
			}
		}
	}

	/*
	 * M:N Join removal algorithm: the removal cost of the query blocks shared by the statsview and this join, divided among
	 * the join and the joins that depend on it.
	 */
	private double calculateMNJoinRemvovalCost(Integer joinID, WSVAViewImpl m, boolean generalRemoval) {

		double removalCost = 0;
		ArrayList<Integer[]> martBlocks = m.getQBlockIDList();
		ArrayList<Integer[]> joinBlocks = joins[joinID].getQueryBlockList();
		ArrayList<Integer[]> intersectBlocks = new ArrayList<Integer[]>();
		double cost = 0.0;

		// Intersection of statsview query blocks and join query blocks...
		for (Integer[] blockID : joinBlocks) {
			for (int pos = 0; pos < martBlocks.size(); pos++) {
				// Blocks are matched on both the statement id and the query block number. The
				// first match ends the inner search, so a join block is added at most once.
				if (blockID[0].equals(martBlocks.get(pos)[0]) && blockID[1].equals(martBlocks.get(pos)[1])) {
					intersectBlocks.add(blockID);
					break;
				}
			}
		}

		// The count starts at 1 so the divisor is never below 1. A join with no dependents
		// therefore keeps its whole cost.
		int dependentJoinCount = 1; // include the join itself in the equation below...

		// count the joins dependent on the one in question
		for (Integer depJoinID : joins[joinID].getDependentJoins()) {
			// For a general removal every dependent join is counted. Otherwise only dependents
			// that are not 1:N on either side are counted.
			if (generalRemoval
					|| (!joins[depJoinID].get1NJoinLeft() && !joins[depJoinID].get1NJoinRight())) {
				dependentJoinCount++;
			}
		}

		cost = calculateBlockRemovalCost(intersectBlocks, m);

		if (dependentJoinCount == 0) {
			removalCost = Double.MAX_VALUE;
		} else {
			// Divide by the number of joins to determine how much we would get per join
			removalCost = ((cost) / dependentJoinCount);
		}

		return removalCost;
	}

	/**
	 * Return the cost of not executing the given query blocks: each statement's execution cost shared among its query blocks,
	 * counted once per statement, less the table scan costs saved.
	 * 
	 * @param blocks the query blocks
	 * @param m the statsview
	 * @return the removal cost
	 */
	private double calculateBlockRemovalCost(ArrayList<Integer[]> blocks, WSVAViewImpl m) {
		double dbBlockCost = 0;

		// Calculate the execution time of each block, and don't allow the double counting of query execution costs
		ArrayList<Integer> queries = new ArrayList<Integer>();
		for (Integer[] blockID : blocks) {
			if (!queries.contains(blockID[0])) {
				queries.add(blockID[0]);
				// The statement cost is divided evenly over its query blocks and taken only once
				// per statement. Example: a statement costing 100 with 4 blocks adds 25, however
				// many of its blocks appear. A statement missing from stmtQblockCount throws here.
				dbBlockCost += calculateQueryExecutionCost(blockID[0]) / stmtQblockCount.get(blockID[0]).intValue();
			}
		}

		double savedScanCost = 0;
		// Calculate the savings for the table scans of the tables used by these query blocks
		for (WAQTTR waqtt : m.getTableList()) {
			WAQTTableRef t = (WAQTTableRef) waqtt;
			for (Integer[] blockID : blocks) {
				if (t.findQblock(blockID)) {
					// The scan saving is added once per matching block of each table, not once per
					// table.
					savedScanCost += calculateTableScanCosts(queries, t);
				}
			}
		}
		return (dbBlockCost - savedScanCost);
	}

	/*
	 * Calculate the execution cost of a statement: its original cost times its frequency
	 */
	private double calculateQueryExecutionCost(Integer q) {

		if (stmtPool == null) {
			return 0.0;
		}
		WAQTStatementImpl stmt = stmtPool.get(q);
		if (stmt == null) {
			return 0.0;
		}
		return (stmt.getOriginalCost() * stmt.getFrequency());
	}

	/**
	 * Calculate the cost of the table scan for the given statements that use this table (at least one), based on the table
	 * cardinality and the number of worker nodes.
	 * 
	 * @param stmtIDList
	 * @param t
	 * @return
	 */
	private double calculateTableScanCosts(ArrayList<Integer> stmtIDList, WAQTTableRef t) {

		double count = 0;
		for (Integer stmtID : t.getStmtList()) {
			if (stmtIDList.contains(stmtID)) {
				count++;
			}
		}
		// The count is raised to 1 so a table whose statements are not in the list still carries
		// one scan.
		if (count == 0) { // count at least one statement
			count = 1.0;
		}

		double card = t.getTableCard();
		// A missing or non-positive table cardinality is treated as one row.
		if (card <= 0) {
			// no statistics so lets just use 1
			card = 1.0;
		}

		// per-row scan cost spread across the worker nodes,
		// times the number of statements and the number of rows in the table
		double cost = 0.0000005  / workerNodes * count * card;

		return cost;
	}

	/**
	 * Find all the query blocks associated with this table and calculate the query cost of them not being executed. Then
	 * divide by the size of the statsviews less this table and the tables sharing no query block with those blocks.
	 * 
	 * @param table
	 * @param m
	 * @return
	 */
	private double calculateTableRemovalCost(WAQTTableRef table, WSVAViewImpl m) {

		double queryCost = 0;
		double removalSize = 0;
		ArrayList<WAQTTableRef> deletedTables = new ArrayList<WAQTTableRef>();

		ArrayList<Integer[]> blocks = getStatsviewBlocks(table.getQblocks(), m.getQBlockIDList());
		if (blocks != null) {
			queryCost = calculateBlockRemovalCost(blocks, m);
		}

		deletedTables.add(table);
		// Also remove the tables that have no query block in common with those blocks
		for (WAQTTR waqtt : m.getTableList()) {
			WAQTTableRef t = (WAQTTableRef) waqtt;

			// The blocks list is compared against each table in the view, including the table
			// being removed. When blocks is null or has no overlap with a table, that table is
			// added.
			ArrayList<Integer[]> intersectBlocks = getStatsviewBlocks(t.getQblocks(), blocks);
			if (intersectBlocks == null || intersectBlocks.isEmpty()) {
				deletedTables.add(t);
			}
		}

		if (deletedTables != null) {
			removalSize += getSubsetSize(deletedTables, m);
		}

		// This recomputes the size of every statsview, and as a side effect it stores each table
		// size and each view memory size again.
		double deltaSize = (getStatsviewSize() - removalSize);
		// The divisor is clamped to 1 when the removed tables make up the whole size or more.
		if (deltaSize <= 0) {
			// avoid dividing by zero or a negative size
			deltaSize = 1;
		}

		return (queryCost / (deltaSize));
	}

	/**
	 * Returns false if the table is on the left side of a join with direction 1 or on the right side of a join with
	 * direction 2, true otherwise.
	 * 
	 * @param t
	 * @return
	 */
	private boolean isTableOnlyDependent(WAQTTableRef t) {
		ArrayList<Integer> tabJoins;
		boolean isDependentOnly = true;

		if (WSVATraceLogger.isTraceEnabled()) {
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor",
					"isTableOnlyDependent",
					"Table: " + t.getTableSchema() + "." + t.getTableName());
		}

		// Get the joins of this table
		tabJoins = t.getJoins();

		for (int i = 0; i < tabJoins.size(); i++) {
			// findTableInJoin returns 1 for the left side and 2 for the right. It is compared with
			// the join direction to decide whether the table is where the join starts.
			int whichSide = joins[tabJoins.get(i)].findTableInJoin(t.getTableSchema(), t.getTableName());
			int direction = joins[tabJoins.get(i)].getDirection();

			// The first join where this table is the starting side ends the search.
			if (whichSide == 1 && direction == 1) {
				// left side, direction left to right: this table is an entry point
				isDependentOnly = false;
				break;
			} else if (whichSide == 2 && direction == 2) {
				// right side, direction right to left: this table is an entry point
				isDependentOnly = false;
				break;
			}
		}

		if (WSVATraceLogger.isTraceEnabled()) {
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor",
					"isTableOnlyDependent",
					"isDependentOnly = " + isDependentOnly);
		}

		return isDependentOnly;
	}

	/**
	 * Return the size in MB that this table is going to consume in the statsview, for all its columns in the statsview or
	 * those columns associated with this query block, taking dictionary compression into account.
	 * 
	 * @param t the table
	 * @param m the statsview
	 * @param findAll whether or not we are to find all columns table or just those in the statement/query block
	 * @param stmtID the statement id of the querY block
	 * @param qBlockNo the query block id
	 * @return the size of the table
	 */
	private double getTableSizeInStatsview(WAQTTableRef t,
			WSVAViewImpl m,
			boolean findAll,
			int stmtID,
			int qBlockNo) {

		if (WSVATraceLogger.isTraceEnabled()) {
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor",
					"getTableSizeInStatsview",
					"Get all Statsview sizes findAll " + findAll
							+ " stmtid " + stmtID
							+ " qblockNo " + qBlockNo);
		}

		if (t == null || m == null) {
			if (WSVATraceLogger.isTraceEnabled()) {
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor",
						"getTableSizeInStatsview",
						"Get table Statsview size empty table or Statsview");
			}
			return 0.0;
		}

		WIATableData tab = dataPool.getTable(t.getTableSchema(), t.getTableName());

		if (tab != null && WSVATraceLogger.isTraceEnabled()) {
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor",
					"getTableSizeInStatsview",
					"Get the table size in the Statsview for table "
							+ tab.getCreator() + "." + tab.getName());
		}
		// Without table statistics the table has no size, and its columns are never looked at.
		if (tab == null || tab.getCardinality() <= 0) {
			if (WSVATraceLogger.isTraceEnabled()) {
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor",
						"getTableSizeInStatsview",
						"Get table Statsview size is empty since the table card is <= 0");
			}
			return 0.0;
		}

		double tableSize = 0.0; // Number of bytes...
		double tableTupleWidth = 0.0; // Number of bytes...
		double dictSize = 0.0; // Size in bytes...
		ArrayList<ArrayList<Integer>> uniqKeys = null;

		// Get the column list associated with this table
		ArrayList<Integer> columns = null;
		if (findAll) {
			columns = getColumnsForTableInStatsview(m, tab);
		} else {
			columns = getColumnsForTableInStmt(tab, stmtID, qBlockNo);
		}

		if (columns != null && !columns.isEmpty()) {
			// get the unique key list for this table...
			uniqKeys = t.getUniqueKeys();

			for (Integer colID : columns) {
				for (WIAColumnData c : tab.getColumnDatas()) {
					// The column ids are compared as an int against an Integer, so the Integer is
					// unboxed and the values are compared, not the references.
					if (c.getID() == colID) {
						double colCard = c.getCardinality();
						double colLen = c.getLength();

						if (WSVATraceLogger.isTraceEnabled()) {
							WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor",
									"getTableSizeInStatsview",
									"Column ID " + colID
											+ " col name " + c.getName()
											+ " Colcard " + colCard
											+ " col len " + colLen);
						}
						// A missing column cardinality falls back to the table cardinality, which
						// is the upper bound of distinct values.
						if (colCard <= 0) {
							// no column statistics, use the table cardinality
							if (WSVATraceLogger.isTraceEnabled()) {
								WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor",
										"getTableSizeInStatsview",
										"Column card is <= 0 so use table card "
												+ tab.getCardinality());
							}
							colCard = tab.getCardinality();
						}
						// A non-positive length is replaced by a default of 4 bytes.
						if (colLen <= 0) {
							colLen = 4;
							if (WSVATraceLogger.isTraceEnabled()) {
								WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor",
										"getTableSizeInStatsview",
										"Column len <= 0 so use length 4");
							}
							// When the length is defaulted, the column cardinality is also reset
							// to the table cardinality. This replaces any real column statistic
							// read above.
							colCard = tab.getCardinality();
						}

						/*
						 * Number of bytes needed to encode colCard distinct values (base 2 log rounded up to whole bytes)
						 */
						double bitLength = (double) (Math.ceil(Math.ceil(Math.log(colCard) / Math.log(2.0)) / 8.0));
						boolean isKey = false;

						// Look through the unique key list to see if this column is a key
						for (int keyIdx = 0; keyIdx < uniqKeys.size(); keyIdx++) {
							if (uniqKeys.get(keyIdx).size() == 1 && uniqKeys.get(keyIdx).contains(colID)) {
								isKey = true;
								break;
							}
						}

						/*
						 * If the column cardinality is small enough, the column goes into the dictionary and the tuple only
						 * holds an encoded reference to it; otherwise the tuple holds the full column value.
						 */
						if ((isKey && colCard < 1.6777216E07)
								|| (!isKey && colCard < 524287.0)) {

							if (WSVATraceLogger.isTraceEnabled()) {
								WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor",
										"getTableSizeInStatsview",
										"Column to be added to the dictionary");
							}

							// Add the space for the dictionary for this column's values...
							dictSize += (colLen * colCard);
							// Add the bytes for the dictionary reference in the tuple
							tableTupleWidth += bitLength;
						} else {
							tableTupleWidth += colLen;
						}
					}
				}
			}

			// This is just the size of the table
			tableSize = (tableTupleWidth * tab.getCardinality());
			if (WSVATraceLogger.isTraceEnabled()) {
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor",
						"getTableSizeInStatsview",
						"Statsview table size for runtime sizing is: "
								+ tableSize + " and the dictionary size is " + dictSize);
			}

			// The dictionary is counted once per worker node. The tuple data is multiplied only
			// when the table is not a fact table that is only reached through joins.
			dictSize *= workerNodes;

			// A fact table that is only dependent keeps its single-copy size. Every other table is
			// counted once per worker node.
			if (!(t.getFactInfo() && isTableOnlyDependent(t))) {
				tableSize *= workerNodes;
				if (WSVATraceLogger.isTraceEnabled()) {
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor",
							"getTableSizeInStatsview",
							"Non-fact Statsview table size for runtime sizing is: "
									+ tableSize + " and the dictionary size is "
									+ dictSize + " on " + workerNodes
									+ " data blades.");
				}
			}
		} else {
			if (WSVATraceLogger.isTraceEnabled()) {
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor",
						"getTableSizeInStatsview",
						"column list is empty");
			}
			return 0.0;
		}

		if (WSVATraceLogger.isTraceEnabled()) {
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor",
					"getTableSizeInStatsview",
					"Get table Statsview size "
							+ ((tableSize + dictSize) / (1024 * 1024)));
		}

		// Return the size in MB
		return (tableSize + dictSize) / (1024 * 1024);
	}

	/** Return the size of the entire statsview and each table's size. */
	private double getStatsviewSize() {

		if (WSVATraceLogger.isTraceEnabled()) {
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor",
					"getStatsviewSize",
					"Get all Statsview sizes");
		}

		double martSize = 0;

		// Process through the Statsviews, getting their table size
		for (WAQTMart waqtm : statsviewList) {
			WSVAViewImpl m = (WSVAViewImpl) waqtm;
			double singleStatsviewSize = 0.0;
			// Get the table list from the Statsview
			for (WAQTTR waqtt : m.getTableList()) {
				WAQTTableRef t = (WAQTTableRef) waqtt;
				// The arguments -1, -1 are ignored because findAll is true, and the columns come
				// from every statement in the view.
				double tableSize = getTableSizeInStatsview(t, m, true, -1, -1);
				singleStatsviewSize += tableSize;
				// The computed size is stored on the table and the view, so these values change
				// each time this method runs.
				t.setTableSize(tableSize);
			}
			martSize += singleStatsviewSize;
			m.setMemorySize(singleStatsviewSize);
		}

		if (WSVATraceLogger.isTraceEnabled()) {
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor",
					"getStatsviewSize",
					"Get all Statsview sizes");
		}
		return martSize;
	}

	/** Return the size of a subset of the entire statsview. */
	private double getSubsetSize(ArrayList<WAQTTableRef> tabList, WSVAViewImpl m) {

		if (WSVATraceLogger.isTraceEnabled()) {
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor",
					"getSubsetSize",
					"Get subset Statsview sizes");
		}

		double subsetSize = 0.0;

		// Sum the size of each table
		for (WAQTTableRef t : tabList) {
			subsetSize += getTableSizeInStatsview(t, m, true, -1, -1);
		}

		if (WSVATraceLogger.isTraceEnabled()) {
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor",
					"getSubsetSize",
					"Get subset Statsview sizes");
		}

		return subsetSize;
	}

	/** Return all of the columnIDs of this statsview for this table */
	private ArrayList<Integer> getColumnsForTableInStatsview(WSVAViewImpl m, WIATableData table) {

		ArrayList<Integer> columns = new ArrayList<Integer>();

		if (m == null || table == null) {
			return columns;
		}

		ArrayList<Integer> stmtList = m.getStatementIDList();
		if (stmtList == null) {
			return columns;
		}

		// Get the TableRef list of each statement
		for (int i = 0; i < stmtList.size(); i++) {
			// Table refs from all statements in the view are gathered, and each column id is kept
			// only once.
			WIATableRefData[] tableRefs = dataPool.getTableRefs(stmtList.get(i));

			if (tableRefs == null) {
				continue;
			}

			for (int j = 0; j < tableRefs.length; j++) {
				if (table.getID() == tableRefs[j].getTableID()) {
					for (WIAColumnRefData c : tableRefs[j].getColRefDatas()) {
						Integer colID = c.getColumnID();
						if (!columns.contains(colID)) {
							columns.add(colID);
						}
					}
				}
			}
		}

		return columns;
	}

	/**
	 * Return all of the columnIDs impacted by this query block
	 * 
	 * @param table
	 * @param stmtID
	 * @param qBlockNo
	 * @return
	 */
	private ArrayList<Integer> getColumnsForTableInStmt(WIATableData table, int stmtID, int qBlockNo) {

		ArrayList<Integer> columns = new ArrayList<Integer>();

		if (table == null) {
			return columns;
		}

		// Get the TableRef list of the statement
		WIATableRefData[] tableRefs = dataPool.getTableRefs(stmtID);
		if (tableRefs == null) {
			return columns;
		}

		for (int j = 0; j < tableRefs.length; j++) {
			// Only refs of the given query block are used, unlike the statsview variant, which
			// takes all blocks.
			if (table.getID() == tableRefs[j].getTableID() && tableRefs[j].getQBlockNo() == qBlockNo) {
				for (WIAColumnRefData c : tableRefs[j].getColRefDatas()) {
					Integer colID = c.getColumnID();
					if (!columns.contains(colID)) {
						columns.add(colID);
					}
				}
			}
		}

		return columns;
	}

	/**
	 * Counts the N:M joins among the given joins and tables. A join counts as N:M when neither
	 * side is flagged 1:N. Each fact table then adds one count per path from it to an N:M edge.
	 * The result can exceed maxJoins, because counting stops early once the limit is passed.
	 */
	private int countNumNMJoins (WSVAViewImpl view, ArrayList<Integer> joinList, ArrayList<WAQTTR> tabList, int maxJoins)
	{
		int numJoins = 0;
		HashMap<Integer, Integer> tabNumPool = new HashMap<Integer, Integer>(); 
		if (joinList == null || joinList.isEmpty() || tabList == null || tabList.isEmpty() )
			return numJoins;
		
		// Both matrices are indexed by position in tabList, not by join tree number. tabNumPool
		// maps each join tree number to its position.
		Integer[][] numPaths = new Integer[tabList.size()][tabList.size()];
		Integer[][] numNMEdges = new Integer[tabList.size()][tabList.size()];
		
		for (int i=0; i<tabList.size(); i++)
		{
        	WAQTTableRef tabRef = (WAQTTableRef)tabList.get(i);
        	tabNumPool.put(tabRef.getJoinTreeNum(), i);
        	for (int j=0; j<tabList.size(); j++)
        	{
           		numPaths[i][j] = 0;
           		numNMEdges[i][j] = 0;
        	}
		}
		
		for (Integer join : joinList)
		{
			int leftTable = -1;
        	int rightTable = -1;
        	
        	// Direction 2 takes table 1 as the left side, and direction 1 swaps the two sides.
        	// Joins with any other direction are skipped.
        	if (joins[join].getDirection() == 2)
        	{
        		leftTable = joins[join].getTableNum(1);
        		rightTable = joins[join].getTableNum(2);
        	}
        	else if (joins[join].getDirection() == 1)
        	{
        		rightTable = joins[join].getTableNum(1);
        		leftTable = joins[join].getTableNum(2);        	
        	}
        	else
        		continue;
        	
        	if (leftTable < 0 || rightTable < 0)
        		continue;
        	
    		// Both table numbers must belong to a table in tabList.
    		int leftIndex = tabNumPool.get(leftTable);
    		int rightIndex = tabNumPool.get(rightTable);
    		
    		numPaths[leftIndex][rightIndex]++;
    		
        	// Only joins with no 1:N flag on either side become N:M edges and add to the direct
        	// count.
        	if (!joins[join].get1NJoinLeft() && !joins[join].get1NJoinRight() )
        	{
        		numNMEdges[leftIndex][rightIndex]++;        	  
        		numJoins++;
        	}			
		}
		
		// Once the direct count alone passes the limit, the cubic path propagation and the fact
		// table pass are skipped.
		if (numJoins > maxJoins)
		{
			return numJoins;
		}
		
		// Propagate path counts through intermediate tables.
		for (int i=0; i<tabList.size(); i++)
		{
			// The matrix is updated in place, so later rows can reuse paths already extended in
			// earlier rows. Changing the loop order changes the counts. Example: with A->B = 1 and
			// B->C = 2, A->C grows by 1*2 = 2.
			for (int j=0; j<tabList.size(); j++)
			{
				if (numPaths[i][j] > 0)
				{
					for (int k=0; k<tabList.size(); k++)
					{
						if (numPaths[j][k] > 0)
							numPaths[i][k] += (numPaths[i][j] * numPaths[j][k]);
					}
				}
			}
		}
		
		for (int i=0; i<tabList.size(); i++)
		{
            WAQTTableRef table = (WAQTTableRef)tabList.get(i);
            int tabNum = table.getJoinTreeNum();
        	int tabID = tabNumPool.get(tabNum);
			
			if (table.getFactInfo())
			{
				for (int j=0; j<tabList.size(); j++)
				{
					for (int k=0; k<tabList.size(); k++)
					{
						// The sum over k adds, for each table k, the paths from the fact table to
						// k times the N:M edges leaving k. The term does not depend on j, so the j
						// loop repeats it tabList.size() times. Example: 2 paths to k, k with 3
						// N:M edges and 4 tables adds 2*3*4 = 24.
						numJoins += (numPaths[tabID][k] * numNMEdges[k][j]);
					}
				}
			}
		}
		
		return numJoins;
	}

	private int numNMJoins (WSVAViewImpl mart, int maxJoins)
	{
		return countNumNMJoins (mart, mart.getJoinIDList(), mart.getTableList(), maxJoins);
	}

	/**
	 * Counts N:M joins over the mart plus the joins and tables outside the mart that occur in the
	 * given statement block. The block is matched as the pair {stmtID, blockID}.
	 */
	private int numNMJoinsInBlockNotInStatsview (int stmtID, int blockID, WSVAViewImpl mart, int maxJoins)
	{
		int numJoins = 0;
        Integer[] block = new Integer[]{stmtID, blockID};
        ArrayList<Integer> joinList = new ArrayList<Integer>();
        ArrayList<WAQTTR> tabList = new ArrayList<WAQTTR>();

        if (mart == null)
        	return numJoins;
        
        joinList.addAll(mart.getJoinIDList());
        tabList.addAll(mart.getTableList());


		/*
		 * Add joins that appear in the block and are not in the mart.
		 */
		for (Integer jid : mart.getJoinIDListNotInMart())
		{
			WorkloadJoin join = joins[jid.intValue()];
			// The contains checks keep each join id in the list only once.
			if (join.findQblock(block) && !mart.getJoinIDList().contains(jid) && !joinList.contains(jid))
				joinList.add(jid);
		}
		
		/*
		 * Add tables that appear in the block and are not in the mart.
		 */
		for (WAQTTR tab : mart.getTableListNotInMart())
		{
            WAQTTableRef tabRef = (WAQTTableRef)tab;
            for (Integer jid : tabRef.getJoins())
            {
				WorkloadJoin join = joins[jid.intValue()];
				// A table outside the mart is added only once, and only if one of its joins lies
				// in the block and is not in the mart.
				if (join.findQblock(block) && !mart.getJoinIDList().contains(jid) && !tabList.contains(tab))
					tabList.add(tab);
            }
		}

		numJoins = countNumNMJoins (mart, joinList, tabList, maxJoins);
		
		joinList = null;
		tabList = null;
		
		return numJoins;
	}

	/**
	 * Returns the blocks of inBlocks that also occur in martBlocks, in inBlocks order. Blocks are
	 * matched by both pair elements with equals, not by array identity.
	 */
	private ArrayList<Integer[]> getStatsviewBlocks (ArrayList<Integer[]> inBlocks, ArrayList<Integer[]> martBlocks)
	{
		ArrayList<Integer[]> outBlocks = new ArrayList<Integer[]>();
		for(Integer[] blockID : inBlocks)
		{			
			for (int pos=0; pos<martBlocks.size(); pos++)
			{
				if (blockID[0].equals(martBlocks.get(pos)[0]) &&
					blockID[1].equals(martBlocks.get(pos)[1]))
				{
					outBlocks.add(blockID);
					break;
				}
			}						
		}
		
		return outBlocks;
	}

	/**
	 * Returns the blocks of martBlocks that do not occur in inBlocks.
	 */
	private ArrayList<Integer[]> getSetNotInStatsviewBlocks (ArrayList<Integer[]> inBlocks, ArrayList<Integer[]> martBlocks)
	{
		ArrayList<Integer[]> outBlocks = new ArrayList<Integer[]>();
		boolean found = false;
		for (int pos=0; pos<martBlocks.size(); pos++)
		{
			found = false;
			for(Integer[] blockID : inBlocks)
			{			
				if (blockID[0].equals(martBlocks.get(pos)[0]) &&
					blockID[1].equals(martBlocks.get(pos)[1]))
				{
					found = true;
					break;
				}									
			}
			if (found == false)
				outBlocks.add(martBlocks.get(pos));
		}
		
		return outBlocks;
	}

	/**
	 * Removes the given blocks from the view, then cascades. It drops each statement with no block
	 * left, and each table or join with no block left in the view.
	 */
	private void removeBlocks(ArrayList<Integer[]> inBlocks, WSVAViewImpl m, boolean removeForever )
	{
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry(WorkloadWSVAAdvisor.class.getSimpleName(), "removeBlocks", 
					"Remove blocks from a Statsview with removeForever = " + removeForever);
		
		for(Integer[] b :inBlocks)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), "removeBlocks", 
						"Remove qblock with stmt id " + b[0] + " and qblock id " + b[1]);

			m.removeQueryBlockId(b[0], b[1], removeForever);
		}


		ArrayList<Integer[]> qblockIDList = m.getQBlockIDList();
		// toArray takes a snapshot, because removeStatement can change the list while the loop
		// runs.
		Object[] stmtIDList = m.getStatementIDList().toArray();

		for(int i=0; i<stmtIDList.length; i++)
		{
			Integer stmtID = (Integer)stmtIDList[i];

			Boolean found = false;
			for(Integer[] b :qblockIDList)
			{
				if (b[0].equals(stmtID))
					found = true;
			}

			if (found == false)
			{
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), "removeBlocks", 
							"Remove stmt id " + stmtID);
				m.removeStatement(stmtID, removeForever);
			}
		}

		Object[] tabList = m.getTableList().toArray();
		for(int i=0; i<tabList.length; i++)
		{
			WAQTTableRef table = (WAQTTableRef)tabList[i];

			// A table stays only if at least one of its blocks is still in the view.
			ArrayList<Integer[]> blocks = this.getStatsviewBlocks(table.getQblocks(), m.getQBlockIDList());
			if(blocks==null||blocks.isEmpty())
			{
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), "removeBlocks", 
							"Remove table " + table.getTableSchema() + "." + table.getTableName());
				m.removeTable(table, removeForever);
			}
		}

		Object[] joinIDList = m.getJoinIDList().toArray();
		for(int i=0; i<joinIDList.length; i++)
		{
			Integer joinID = (Integer)joinIDList[i];
			ArrayList<Integer[]> blocks = this.getStatsviewBlocks(joins[joinID].getQueryBlockList(), m.getQBlockIDList());
			if(blocks==null||blocks.isEmpty())
			{
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), "removeBlocks", 
							"Remove join " + joinID);
				m.removeJoin(joinID, removeForever);
			}
		}
		
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit(WorkloadWSVAAdvisor.class.getSimpleName(), "removeBlocks", 
					"Finished remove blocks from Statsview");
	}

	/**
	 * Removes the given joins from statsview, then prunes tables, columns, objects, blocks and
	 * statements that no remaining join needs. Items are copied into newStatsview only when it is
	 * given and removeForever is set.
	 */
	private void removeJoinsFromStatsview(ArrayList<Integer> joinList, WSVAViewImpl statsview, WSVAViewImpl newStatsview, boolean removeForever )
	{
 		boolean moveItemsToNewView = false;

 		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry(WorkloadWSVAAdvisor.class.getSimpleName(), "removeJoinsFromStatsview", 
					"Remove joins from a Statsview with removeForever = " + removeForever);

		// An empty or null join list, or a null statsview, leaves everything unchanged.
		if (joinList == null || joinList.isEmpty() || statsview == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit(WorkloadWSVAAdvisor.class.getSimpleName(), "removeJoinsFromStatsview", 
						"Cannot remove anything since the inputs are null");
			
			return;
		}
 		
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), 
					"removeJoinsFromStatsview", "Remove join from statsview " + statsview.getName());
		if (newStatsview != null && removeForever)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), 
					"removeJoinsFromStatsview", "Remove and add items to the new statsview " + newStatsview.getName());
			moveItemsToNewView = true;
		}
		
		for(int i=0; i<joinList.size(); i++)
		{
			int join = joinList.get(i);

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), "removeJoinsFromStatsview", 
						"Remove join " + join);
			statsview.removeJoin(join, removeForever);	
			
			if (moveItemsToNewView)
			{
					WorkloadJoin newJoin = joins[join];
					WAQTTableRef leftTable = joinInfo.getTableRef(newJoin.getLeftTableSchema(), newJoin.getLeftTableName());
					WAQTTableRef rightTable = joinInfo.getTableRef(newJoin.getRightTableSchema(), newJoin.getRightTableName());
					
					// The join is already removed from statsview at this point. Only its copy into
					// the new view is skipped.
					if (leftTable == null || leftTable.getTableCard() <= 0 
							|| rightTable == null || rightTable.getTableCard() <= 0
							)
					{
						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), "removeJoinsFromStatsview", 
									"Ignore join " + newJoin.getId() + " due to bad tables/cards");
						continue;
					}
					
					newStatsview.addJoinID(newJoin.getId());
					newStatsview.addTable(leftTable);
					newStatsview.addTable(rightTable);
					
					ArrayList<Integer> leftCols = newJoin.getLeftColumnId();
					ArrayList<Integer> rightCols = newJoin.getRightColumnId();
					
					WorkloadTabColumn column;
					WSVAObject obj;
					// Left and right column ids are paired by index, so both lists are read up to
					// the length of leftCols.
					for (int col=0; col<leftCols.size(); col++)
					{			
						column = joinInfo.getTabColumn(leftTable.getTableSchema(), leftTable.getTableName(), (int)leftCols.get(col));
						obj = statsview.findObject(column);
						if (obj != null)
							newStatsview.addObject(obj);
						
						column = joinInfo.getTabColumn(rightTable.getTableSchema(), rightTable.getTableName(), (int)rightCols.get(col));
						obj = statsview.findObject(column);
						if (obj != null)
							newStatsview.addObject(obj);
					}
					
					// Only the join's blocks that are still in statsview are carried over.
					ArrayList<Integer[]> joinQblockIDList = newJoin.getQueryBlockList();					
					
					for (int qb=0; qb<joinQblockIDList.size(); qb++)
					{
						Integer[] qblock = joinQblockIDList.get(qb);
						if (statsview.findQblock(qblock))
							newStatsview.addQueryBlockId(qblock[0], qblock[1]);
					}
					
					// Columns of the two tables move only if one of their blocks is now in the new
					// view.
					ArrayList<Integer[]> newSVBlocks = newStatsview.getQBlockIDList(); 
					
					ArrayList<WorkloadTabColumnImpl> colList = statsview.findAllTableColumns(leftTable.getTableSchema(), leftTable.getTableName());
					ArrayList<Integer[]> inSVList;
					for (int col=0; col<colList.size(); col++)
					{
						inSVList = getStatsviewBlocks(colList.get(col).getQblocks(),newSVBlocks);
						if (inSVList != null && !inSVList.isEmpty())
						{
							obj = statsview.findObject(colList.get(col));
							if (obj != null)
								newStatsview.addObject(obj);								
						}
					}
					
					colList = statsview.findAllTableColumns(rightTable.getTableSchema(), rightTable.getTableName());
					for (int col=0; col<colList.size(); col++)
					{
						inSVList = getStatsviewBlocks(colList.get(col).getQblocks(),newSVBlocks);
						if (inSVList != null && !inSVList.isEmpty())
						{
							obj = statsview.findObject(colList.get(col));
							if (obj != null)
								newStatsview.addObject(obj);								
						}
					}
			}			
		}

		// Tables no longer referenced by any remaining join are removed, together with their
		// columns and blocks.
		ArrayList<Integer> joinIDListInSV = statsview.getJoinIDList();
		ArrayList<WorkloadJoin> joinListInSV = new ArrayList<WorkloadJoin>();
		ArrayList<WAQTTableRef> tabList = new ArrayList<WAQTTableRef>();
		WorkloadJoin join;

        for (int i=0; i<joinIDListInSV.size(); i++)
		{
        	join = joins[joinIDListInSV.get(i)];
        	joinListInSV.add(join);
			WAQTTableRef leftTable = joinInfo.getTableRef(join.getLeftTableSchema(), join.getLeftTableName());
			if (!tabList.contains(leftTable))
				tabList.add(leftTable);
			WAQTTableRef rightTable = joinInfo.getTableRef(join.getRightTableSchema(), join.getRightTableName());
			if (!tabList.contains(rightTable))
				tabList.add(rightTable);
		}
		
        ArrayList<WAQTTableRef> tabListNotInView = new ArrayList<WAQTTableRef>();
        ArrayList<WAQTTR> allTables = statsview.getTableList();
        for (int i=0; i<allTables.size(); i++)
        {
        	if (!tabList.contains(allTables.get(i)))
        		tabListNotInView.add((WAQTTableRef)allTables.get(i));
        }
       
		for (int i=0; i<tabListNotInView.size(); i++)
		{
			WAQTTableRef removeTab = tabListNotInView.get(i);
			statsview.removeTable(removeTab, removeForever);
			if (moveItemsToNewView)
				newStatsview.addTable(removeTab);
			
			ArrayList<WorkloadTabColumnImpl> removeCols = statsview.findAllTableColumns(removeTab.getTableSchema(), removeTab.getTableName());
			for (int col = 0; col<removeCols.size(); col++)
			{
				// The object is looked up before its column is removed from statsview.
				WSVAObject obj = statsview.findObject(removeCols.get(col));
				statsview.removeTableColumn(removeCols.get(col), removeForever);
				if (moveItemsToNewView)
					newStatsview.addObject(obj);
			}
						
			ArrayList<Integer[]> removeQblockIDList = removeTab.getQblocks();
            for (int qb=0; qb<removeQblockIDList.size(); qb++)
            {
            	Integer[] qblock = removeQblockIDList.get(qb);

            	statsview.removeQueryBlockId(qblock[0], qblock[1], removeForever);
            	if (moveItemsToNewView)
            		newStatsview.addQueryBlockId(qblock[0], qblock[1]);
            }
		}
		
		ArrayList<WSVAObject> objList =  statsview.getObjectList();
		ArrayList<WSVAObject> tesObjList = new ArrayList<WSVAObject>();
		for(int io=0; io<objList.size(); io++)
		{
			WSVAObject obj = objList.get(io);
			
			// Column group and expression objects that touch a table no longer in the view are
			// removed. They move to the new view only if none of their tables remain.
			if(obj.getType()==WSVAObjectImpl.COLGROUP.intValue()||
					obj.getType()==WSVAObjectImpl.EXPRESSION.intValue())
			{
				ArrayList<WorkloadTabColumn> objColList = obj.getMultiColObject().getColList();

				boolean foundTabInSV = false;
				boolean foundTabNotInSV = false;
				
				for(int j=0; j<objColList.size(); j++)
				{
					if (statsview.getTablebyID(objColList.get(j).getTableSchema(), objColList.get(j).getTableName()) == null)
					{
						// foundTabNotInSV keeps the object from being queued twice when several of
						// its columns lie outside the view.
						if (!foundTabNotInSV)
							tesObjList.add(obj);
						if(WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceEntry(WorkloadWSVAAdvisor.class.getSimpleName(), "removeJoinsFromStatsview",
									"Invalid object with column " + objColList.get(j).getTableSchema() + "." + objColList.get(j).getTableName() + " COL " + objColList.get(j).getColName());
						foundTabNotInSV = true;
					}
					else
						foundTabInSV = true;							
				}
				if (foundTabNotInSV && !foundTabInSV && moveItemsToNewView)
				{
						for(int j=0; j<objColList.size(); j++)
							newStatsview.addTableColumn(objColList.get(j));
						newStatsview.addObject(obj);
				}
			}				
		}
		
		// Objects are removed after the scan so that objList is not changed while it is being
		// iterated.
		for (int col=0; col<tesObjList.size(); col++)
		{
		  statsview.removeObject(tesObjList.get(col), removeForever);
		}
		ArrayList<Integer[]> qblockIDList = statsview.getQBlockIDList();
		// A statement is dropped once none of its blocks remain. The snapshot allows removal
		// during the loop.
		Object[] stmtIDList = statsview.getStatementIDList().toArray();

		for(int i=0; i<stmtIDList.length; i++)
		{
			Integer stmtID = (Integer)stmtIDList[i];

			Boolean found = false;
			for(Integer[] b :qblockIDList)
			{
				if (b[0].equals(stmtID))
				{
					found = true;
					break;
				}
			}

			if (found == false)
			{
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo(WorkloadWSVAAdvisor.class.getSimpleName(), "removeJoinsFromStatsview", 
							"Remove stmt id " + stmtID);
				statsview.removeStatement(stmtID, removeForever);
			}
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit(WorkloadWSVAAdvisor.class.getSimpleName(), "removeJoinsFromStatsview", 
					"Finished remove blocks from Statsview");
	}

	/**
	 * Strips a statsview down to what is still consistent, in this order: joins whose tables or
	 * columns are missing, tables no longer in any remaining join (with their columns and
	 * qblocks), columns of absent tables, multi-column objects over absent tables, and statements
	 * with no qblock. Each step depends on the removals made by the ones before it. removeForever
	 * is passed through to every removal call.
	 */
	private void validateStatsview(WSVAViewImpl statsview, boolean removeForever)
	{

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "validateStatsview", "validate Statsview with removeForever = " + removeForever);

		if (statsview == null)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "validateStatsview", "Cannot validate anything since the inputs are null");
			return;
		}

		// Used but unmerged existing statsviews are left untouched.
		if (statsview.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "validateStatsview",
						"Ignore validating the used but unmerged statsview : " + statsview.getName());
			return;
		}

		// get joins from statsview
		ArrayList<Integer> viewJoinList = statsview.getJoinIDList();
		ArrayList<Integer> joinList = new ArrayList<Integer>();
		WorkloadJoin testjoin;
		ArrayList<Integer> joinCols;
		boolean invalid;

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "get joins from statsview " + statsview.getName());

		for (int i = 0; i < viewJoinList.size(); i++)
		{
			int join = viewJoinList.get(i).intValue();
			// Join IDs index directly into the joins array, so every ID in a view must be a valid
			// position in it.
			testjoin = joins[join];
			WAQTTableRef tab = statsview.getTablebyID(testjoin.getLeftTableSchema(), testjoin.getLeftTableName());
			if (tab == null)
			{
				joinList.add(join);
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "Invalid join missing tab lefttab:" + testjoin);
			}
			else
			{
				tab = statsview.getTablebyID(testjoin.getRightTableSchema(), testjoin.getRightTableName());
				if (tab == null)
				{
					joinList.add(join);
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "Invalid join missing tab righttab:" + testjoin);
				}
				else
				{
					joinCols = testjoin.getLeftColumnId();
					invalid = false;
					for (int col = 0; col < joinCols.size(); col++)
					{
						if (statsview.findTableColumn(testjoin.getLeftTableSchema(), testjoin.getLeftTableName(), joinCols.get(col)) == null)
						{
							invalid = true;
							break;
						}
					}
					if (invalid)
					{
						joinList.add(join);
						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "Invalid join missing tab leftcol:" + testjoin);
					}
					else
					{
						joinCols = testjoin.getRightColumnId();
						invalid = false;
						for (int col = 0; col < joinCols.size(); col++)
						{
							if (statsview.findTableColumn(testjoin.getRightTableSchema(), testjoin.getRightTableName(), joinCols.get(col)) == null)
							{
								invalid = true;
								break;
							}
						}
						if (invalid)
						{
							joinList.add(join);
							if (WSVATraceLogger.isTraceEnabled())
								WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "Invalid join missing tab rightcol:" + testjoin);
						}
					}
				}
			}
		}
		// Removal is deferred until all joins are checked so the view's join list is not changed
		// while it is being walked.
		if (joinList.size() > 0)
		{
			removeJoinsFromStatsview(joinList, statsview, null, removeForever);
		}

		// get tables from statsview
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "get tables from statsview " + statsview.getName());
		// Reread after join removal so the table check below only counts joins that survived; the
		// list fetched above may still hold the removed join IDs.
		viewJoinList = statsview.getJoinIDList();

		ArrayList<WAQTTR> tabList = statsview.getTableList();
		ArrayList<WAQTTableRef> tabListNotInView = new ArrayList<WAQTTableRef>();
		WAQTTableRef table;
		boolean found;
		for (int tab = 0; tab < tabList.size(); tab++)
		{
			table = (WAQTTableRef) tabList.get(tab);
			found = false;
			for (int i = 0; i < viewJoinList.size(); i++)
			{
				WorkloadJoin join = joins[viewJoinList.get(i).intValue()];
				// A nonzero result means the table is on one side of the join.
				if (join.findTableInJoin(table.getTableSchema(), table.getTableName()) != 0)
				{
					found = true;
					break;
				}
			}
			if (!found)
			{
				tabListNotInView.add(table);
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "Invalid table " + table.getTableSchema() + "."
							+ table.getTableName());
			}
		}
		WAQTTableRef removeTab;
		// Tables are collected first and removed afterwards so the table list is not changed while
		// being walked.
		for (int i = 0; i < tabListNotInView.size(); i++)
		{
			removeTab = tabListNotInView.get(i);
			statsview.removeTable(removeTab, removeForever);
			// now remove table cols associated with table
			// best to ask for current table cols
			ArrayList<WorkloadTabColumnImpl> removeCols = statsview
					.findAllTableColumns(removeTab.getTableSchema(), removeTab.getTableName());
			for (int col = 0; col < removeCols.size(); col++)
			{
				statsview.removeTableColumn(removeCols.get(col), removeForever);
			}
			// now remove all qblocks associated with this table
			ArrayList<Integer[]> removeQblockIDList = removeTab.getQblocks();
			Integer[] qblock;
			// Each entry is a statement ID and qblock number pair.
			for (int qb = 0; qb < removeQblockIDList.size(); qb++)
			{
				qblock = removeQblockIDList.get(qb);
				statsview.removeQueryBlockId(qblock[0], qblock[1], removeForever);
			}

		}

		// Now check the cols for validity
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "check columns ");
		ArrayList<WorkloadTabColumn> colList = statsview.getTableColList();
		ArrayList<WorkloadTabColumn> testColList = new ArrayList<WorkloadTabColumn>();
		// Columns are checked after table removal, so this catches columns of every table dropped
		// above and any already orphaned.
		for (int i = 0; i < colList.size(); i++)
		{
			if (statsview.getTablebyID(colList.get(i).getTableSchema(), colList.get(i).getTableName()) == null)
			{
				testColList.add(colList.get(i));
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "validateStatsview","Invalid col " + colList.get(i).getTableSchema() + "."
							+ colList.get(i).getTableName() + " COL " + colList.get(i).getColName());
			}
		}
		for (int col = 0; col < testColList.size(); col++)
		{
			statsview.removeTableColumn(testColList.get(col), removeForever);
		}

		// Now check multi col objects for validity
		ArrayList<WSVAObject> objList = statsview.getObjectList();
		ArrayList<WSVAObject> testObjList = new ArrayList<WSVAObject>();
		WSVAObject obj;
		for (int io = 0; io < objList.size(); io++)
		{
			obj = objList.get(io);
			// Only column groups and expressions hold a multi-column object; one column on a
			// missing table is enough to drop the whole object.
			if (obj.getType() == WSVAObjectImpl.COLGROUP.intValue() || obj.getType() == WSVAObjectImpl.EXPRESSION.intValue())
			{
				if (obj.getMultiColObject() != null && obj.getMultiColObject().getColList() != null)
				{
					ArrayList<WorkloadTabColumn> objColList = obj.getMultiColObject().getColList();
					for (int j = 0; j < objColList.size(); j++)
					{
						if (statsview.getTablebyID(objColList.get(j).getTableSchema(), objColList.get(j).getTableName()) == null)
						{
							testObjList.add(obj);
							if (WSVATraceLogger.isTraceEnabled())
								WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "validateStatsview",
										"Invalid object with column " + objColList.get(j).getTableSchema()
												+ "." + objColList.get(j).getTableName() + " COL " +
												objColList.get(j).getColName());
							break;
						}
					}
				}
				else
				{
					// isKeep objects may have null columns
					// only remove if isKeep column is not true
					if (!obj.getKeep())
					{
						testObjList.add(obj);
					}
				}
			}
		}
		for (int col = 0; col < testObjList.size(); col++)
		{
			statsview.removeObject(testObjList.get(col), removeForever);
		}

		// now check qblocks and statement ids
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "check qblocks and statements");

		ArrayList<Integer[]> qblockIDList = statsview.getQBlockIDList();

		Integer stmtID;
		// Copied to an array because removeStatement below changes the statement list while it is
		// being walked.
		Object[] stmtIDList = statsview.getStatementIDList().toArray();
		for (int i = 0; i < stmtIDList.length; i++)
		{
			stmtID = (Integer) stmtIDList[i];
			Boolean found1 = false;
			for (Integer[] b : qblockIDList)
			{
				// Each qblock ID is a pair whose first element is the statement ID; a statement
				// with no qblock left after the removals above is dropped.
				if (b[0].equals(stmtID))
				{
					found1 = true;
					break;
				}
			}
			// stmtID didn't appear in any qblocks
			if (!found1)
			{
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateStatsview", "Remove stmt id " + stmtID);
				statsview.removeStatement(stmtID, removeForever);
			}
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "validateStatsview", "Finished validate Statsview");

	}

	/**
	 * Validates every statsview except used but unmerged existing ones, moves those left with no
	 * tables to statsviewListNotOutput, then rebuilds the per-table counts so later limit checks
	 * see only the remaining statsviews.
	 */
	private void validateAllStatsviews(boolean removeForever)
	{
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "validateAllStatsviews", "validate All Statsviews with removeForever = " + removeForever);

		if (statsviewList == null)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "validateAllStatsviews", "Cannot validate anything since statsviewList is null");
			return;
		}

		WAQTMart m;
		WSVAViewImpl statsview;
		ArrayList<WSVAView> remStatsviewList = new ArrayList<WSVAView>();
		for (int i = 0; i < statsviewList.size(); i++)
		{
			m = statsviewList.get(i);

			statsview = (WSVAViewImpl) m;

			if (statsview.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV)
			{
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateAllStatsviews", "Ignore used unmerged existing statsview " + statsview.getName());

			}
			else
			{
				validateStatsview(statsview, removeForever);
				if (statsview.getTableList() == null || statsview.getTableList().isEmpty())
				{
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateAllStatsviews", "Move empty statsview to non-recommended list for statsview " + statsview.getName());
					remStatsviewList.add(statsview);
				}
			}
		}

		// remove any statsviews that are now empty
		for (int i = 0; i < remStatsviewList.size(); i++)
		{
			statsview = (WSVAViewImpl) remStatsviewList.get(i);
			statsviewList.remove(statsview);
			if (statsviewListNotOutput == null)
			{
				statsviewListNotOutput = new LinkedList<WSVAView>();
			}
			statsviewListNotOutput.add(statsview);
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "validateAllStatsviews", "Setup the map that counts the number of statsviews per table");
		setUpSViewsPerTable();
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "validateAllStatsviews", "Finished validate ALL Statsviews");

	}

	/**
	 * Returns the first statsview whose table list contains this table reference, or null.
	 * statsviewList must not be null.
	 */
	private WSVAViewImpl getStatsviewForTable(WAQTTableRef table)
	{
		Iterator<WSVAView> iterator = statsviewList.iterator();
		WAQTMart waqtm;
		WSVAViewImpl m;
		while (iterator.hasNext())
		{
			waqtm = iterator.next();
			m = (WSVAViewImpl) waqtm;
			if (m.getTableList().contains(table))
			{
				return m;
			}
		}
		return null;
	}

	/**
	 * For each statsview, gathers the qblocks of its fact tables and removes the qblock set that
	 * getSetNotInStatsviewBlocks returns for them against the view's qblocks, passing true for the
	 * last argument of removeBlocks.
	 */
	private void pruneQBlocksWithoutFacts()
	{

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "pruneQBlocksWithoutFacts", "Reducing qblocks not using facts from Data Statsviews ");

		WAQTMart waqtm;
		WSVAViewImpl m;
		for (Iterator iterator = statsviewList.iterator(); iterator
				.hasNext();)
		{
			waqtm = (WAQTMart) iterator.next();
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneQBlocksWithoutFacts", "Search qblocks without fact in Statsview " + waqtm.getName());

			m = (WSVAViewImpl) waqtm;
			ArrayList<WAQTTR> tabList = m.getTableList();
			ArrayList<Integer[]> qblockList = new ArrayList<Integer[]>();

			for (WAQTTR tab : tabList)
			{
				if (tab.getFactInfo())
				{
					qblockList.addAll(tab.getQblocks());
				}
			}
			ArrayList<Integer[]> blocks = getSetNotInStatsviewBlocks(qblockList, m.getQBlockIDList());
			if (blocks.size() > 0)
			{
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneQBlocksWithoutFacts", "Found a qblock set to remove from Statsview ");
				// now remove this block
				removeBlocks(blocks, m, true);
			}
		}
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "pruneQBlocksWithoutFacts", "Finished filter of qblocks without facts");
	}

	/**
	 * Counts how many statsviews in statsviewList contain each table. On a null or empty list it
	 * returns without touching the map, so old counts stay.
	 */
	private void setUpSViewsPerTable()
	{
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "setUpSViewsPerTable", "Get statsview per table mapping");

		if (statsviewList == null || statsviewList.isEmpty())
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "setUpSViewsPerTable", "Statsview list empty");
			return;
		}

		// Existing keys are reset to zero rather than cleared, so tables no longer in any
		// statsview keep an entry with count 0 instead of disappearing from the map.
		Set<String> keys = sviewsPerTableMap.keySet();

		if (keys != null)
		{
			for (String key : keys)
			{
				sviewsPerTableMap.put(key, 0);
			}
		}

		for (WSVAView v : statsviewList)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "setUpSViewsPerTable", "Get tables for statsview " + v.getName());

			List<WAQTTR> svTabList = v.getTableList();

			if (svTabList == null)
				continue;

			for (WAQTTR t : svTabList)
			{
				// Key is "schema.table"; numSVsPerTableExceeded builds the same form, so both must
				// change together.
				String tableKey = t.getTableSchema() + "." + t.getTableName();
	    	 	if (sviewsPerTableMap.containsKey(tableKey))
	    	 	{
	    	 		sviewsPerTableMap.put(tableKey, sviewsPerTableMap.get(tableKey) + 1);
	    	 	}
	    	 	else
	    	 	{
	    	 		sviewsPerTableMap.put(tableKey, 1);
	    	 	}
    	 	}
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "setUpSViewsPerTable", "End table count in statsviews with this many tables " + sviewsPerTableMap.size());

	}

	/**
	 * Reports whether any table of this statsview already appears in more statsviews than the
	 * configured limit allows. A null view or table list counts as not exceeded. Tables missing
	 * from the map are never over the limit, so setUpSViewsPerTable must run first.
	 */
	private boolean numSVsPerTableExceeded(WSVAViewImpl statsview, boolean checkEqual)
	{
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "numSVsPerTableExceeded", "Check statsview per table");

		if (statsview == null)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "numSVsPerTableExceeded", "Statsview list empty");
			return false;
		}

		double numStatsviewLimitPerTable = this.config.getStatsViewsPerTableLimit();
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "numSVsPerTableExceeded", "Get tables for statsview " + statsview.getName());

		// A limit of zero or below means no per-table cap, so nothing can be exceeded.
		if (numStatsviewLimitPerTable <= 0)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "numSVsPerTableExceeded", "Statsview per table limit is <=0 so statsview per table is unlimited");
			return false;
		}

		List<WAQTTR> svTabList = statsview.getTableList();

		if (svTabList == null)
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "numSVsPerTableExceeded", "Table list is empty for sview: " + statsview.getName());

			return false;
		}

		boolean limitExceeded = false;
		for (WAQTTR t : svTabList)
		{
			String tableKey = t.getTableSchema() + "." + t.getTableName();
			if (sviewsPerTableMap.containsKey(tableKey))
			{
				// With checkEqual false a table is over the limit only when its count is strictly
				// above the limit; with checkEqual true reaching the limit is enough. Example:
				// limit 2, count 2 gives false and true respectively.
				if ((!checkEqual && sviewsPerTableMap.get(tableKey) > numStatsviewLimitPerTable) ||
						(checkEqual && sviewsPerTableMap.get(tableKey) >= numStatsviewLimitPerTable))
				{
					limitExceeded = true;
					break;
				}
			}
		}
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "numSVsPerTableExceeded", "End statsview check for num sviews per table limit with " + limitExceeded);

		return limitExceeded;
	}

	/**
	 * True as soon as any statsview has a table strictly over the limit; false for a null or empty
	 * list.
	 */
	private boolean numSVsPerTableExceededForAll()
	{
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "numSVsPerTableExceededForAll", "Check statsview per table for all statsviews");

		if (statsviewList == null || statsviewList.isEmpty())
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "numSVsPerTableExceededForAll", "Statsview list empty");
			return false;
		}

		boolean limitExceeded = false;

		for (WSVAView v : statsviewList)
		{
			limitExceeded = numSVsPerTableExceeded((WSVAViewImpl) v, false);
			if (limitExceeded)
				break;
		}
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "numSVsPerTableExceededForAll", "End statsview check for num sviews per table limit for all with " + limitExceeded);

		return limitExceeded;
	}

  /**
   * Checks the statsviews in the inputted list for adherence to the limit of the runstats limit per SV
   * (3 hours in milliseconds).
   * Assumes the runstats values have been previously calculated.
   * 
   * 
   * @return whether any statsview in the output list violates the limit of the runstats time per SV
   */
  private boolean testStatsviewRunstatsLimitExceededForList()
  {
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry(
          WorkloadWSVAAdvisor.class.getSimpleName(),
          "testStatsviewRunstatsLimitExceededForList",
          "Check runstats limit per statsview all statsviews in the map");

    // if the list is null or empty, return false
    if (statsviewList == null || statsviewList.isEmpty())
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceExit(
            WorkloadWSVAAdvisor.class.getSimpleName(),
            "testStatsviewRunstatsLimitExceededForList",
            "Statsview list empty");
      return false;
    }

    boolean limitExceeded = false;

    for (WSVAView statsview : statsviewList)
    {

      WSVAViewImpl sview = (WSVAViewImpl) statsview;
      // 1.08E07 ms is 3 hours (3 * 60 * 60 * 1000). Strictly greater is required, so a view at
      // exactly 3 hours passes.
      if (sview.getRunstatsTime() > 1.08E07)
      {
        limitExceeded = true;

        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo(
              WorkloadWSVAAdvisor.class.getSimpleName(),
              "testStatsviewRunstatsLimitExceededForList",
              "Foun statsview " + sview.getName() + " exceeded the runstats limit with runstats time " + sview.getRunstatsTime());
        }

        break;

      }

    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit(
          WorkloadWSVAAdvisor.class.getSimpleName(),
          "testStatsviewRunstatsLimitExceededForList",
          "End statsview check for num sviews per table limit for all with " + limitExceeded);

    return limitExceeded;

  }

  /**
   * If the runstats time or the statsview limits are exceeded, we reduce the columns/col groups/exprs
   * of the cheapest statsviews. Statsviews that become empty are moved to the non-recommended list,
   * and whole statsviews are removed when the number of statsviews is still too big.
   * 
   * This routine also updates the statsviewList content.
   * 
   */
  private void pruneStatsviewColumns()
  {

    double currRunstatsTime = 0;

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry(
          WorkloadWSVAAdvisor.class.getSimpleName(),
          "pruneStatsviewColumns",
          "Reducing Data Statsviews by removing columns ");

    // validate all statsviews before determining if any statsviews exceed the runstats time
    this.validateAllStatsviews(false);

    if (statsviewList == null || statsviewList.isEmpty())
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo(
            WorkloadWSVAAdvisor.class.getSimpleName(),
            "pruneStatsviewColumns",
            "No statsviews in the statsview list");
      return;

    }

    // This must run after validateAllStatsviews so that every view has current runstats time and
    // weighting before it is sorted by cost.
    currRunstatsTime = determineSVTotalTimeAndWeighting();

    // multiply the runstats limit_time in minutes to ms
    double runstatsLimit = config.getRunstatsTimeLimit() * 60d * 1000d;
    double numStatsviewLimit = config.getStatsViewsLimit();

    // need to get the total number of statsviews as we could be wrong if there are too many existing SVs
    int unusedCount = 0;
    if (unusedExistingSVNames != null)
      unusedCount = unusedExistingSVNames.size();

    // also, do a special check on the statsviews per table:
    // (1) if any table has too many statsviews or
    // (2) a statsview to be recommended has more columns for a table than the limit

    // if neither number is exceeded, skip the special algorithm here!
    if ((currRunstatsTime <= runstatsLimit || runstatsLimit <= 0) &&
        ((statsviewList.size() + unusedCount) <= numStatsviewLimit || numStatsviewLimit <= 0) &&
        !this.numSVsPerTableExceededForAll() && !testStatsviewRunstatsLimitExceededForList())
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo(
            WorkloadWSVAAdvisor.class.getSimpleName(),
            "pruneStatsviewColumns",
            "The runstats limit is met and statsview limit is met. No need to prune with curr runstats " + currRunstatsTime
                + " or number of statsviews " + statsviewList.size() + unusedCount);
      return;
    }

    StackMap<Double, WSVAViewImpl> statsviewCostMap = new StackMap<Double, WSVAViewImpl>();

    // created a sorted list of the statsviews so we can pick the statsview that is the cheapest
    // in terms of performance
    int numSVsExceedingRunstatsLimit = 0;

    for (WSVAView view : statsviewList)
    {

      WSVAViewImpl wView = (WSVAViewImpl) view;

      // need to exclude used unmerged existing statsviews from being pruned
      if (wView.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV)
      {

        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo(
              WorkloadWSVAAdvisor.class.getSimpleName(),
              "pruneStatsviewColumns",
              "Ignore used unmerged existing statsview " + wView.getName());
        }

      }
      // -- we also need to check for 0 benefit statsviews and ignore them
      // as this will cause NaN to be the cost (and cause invalid comparisons)
      else if (wView.getWeighting() == 0)
      {

        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo(
              WorkloadWSVAAdvisor.class.getSimpleName(),
              "pruneStatsviewColumns",
              "Ignore 0 benefit statsview " + view.getName());
        }

      }
      else
      {
        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo(
              WorkloadWSVAAdvisor.class.getSimpleName(),
              "pruneStatsviewColumns",
              "Add statsview " + view.getName() + " to the sort list using runstats "
                  + wView.getRunstatsTime()
                  + " perf weight " + wView.getWeighting()
                  + " for cost/ben = " + (wView.getRunstatsTime() / wView.getWeighting()));
        }

        // use cost/benefit
        // -- I want the actual cheapest so multiply by -1 and pick the 1st one in the TreeMap
        // (which is the lowest cost most negative number)
        Double rCost = ((-1d) * wView.getRunstatsTime()) / wView.getWeighting();

        // per statsview runstats limit of 3 hours in ms
        if (wView.getRunstatsTime() > 1.08E07)
          numSVsExceedingRunstatsLimit++;

        statsviewCostMap.add(rCost, wView);
      }

    } // end for

    // repeatedly prune the cheapest statsview until the limits are met or nothing is left to prune

    while (!statsviewCostMap.isEmpty() && ((currRunstatsTime > runstatsLimit && runstatsLimit > 0) ||
        (((statsviewList.size() + unusedCount) > numStatsviewLimit && numStatsviewLimit > 0) ||
            this.numSVsPerTableExceededForAll() || numSVsExceedingRunstatsLimit > 0)))
    {

      // firstKey is the most negative key, i.e. the statsview with the highest runstats time per
      // unit of weighting, so the costliest view for its benefit is pruned first. Popping removes
      // it from the map; it only comes back if it is re-added further down.
      WSVAViewImpl cheapestSV = statsviewCostMap.pop(statsviewCostMap.firstKey());
      if (cheapestSV != null)
      {

        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo(
              WorkloadWSVAAdvisor.class.getSimpleName(),
              "pruneStatsviewColumns",
              "Look at SV " + cheapestSV.getName() + " to prune columns");
        }

        // if we meet the runstats constraint, only check for number of SVs constraint
        if (((currRunstatsTime <= runstatsLimit) || (runstatsLimit <= 0)) &&
            ((cheapestSV.getRunstatsTime() <= 1.08E07)))
        {

          if (((statsviewList.size() + unusedCount) <= numStatsviewLimit || numStatsviewLimit <= 0) &&
              !this.numSVsPerTableExceeded(cheapestSV, false))
          {
            WSVATraceLogger.traceInfo(
                WorkloadWSVAAdvisor.class.getSimpleName(),
                "pruneStatsviewColumns",
                "Runstats limit is not exceeded not is the statsview limit in general or for the tables in " + cheapestSV.getName());
          }
          else if (cheapestSV.getType() == WSVAViewType.VIEW_TYPE_MERGED_USED_EXISTING_SV ||
              cheapestSV.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV)
          {
            WSVATraceLogger.traceInfo(
                WorkloadWSVAAdvisor.class.getSimpleName(),
                "pruneStatsviewColumns",
                "Cannot remove an existing statsview " + cheapestSV.getName());
          }
          else
          {
            if (WSVATraceLogger.isTraceEnabled())
              WSVATraceLogger.traceInfo(
                  WorkloadWSVAAdvisor.class.getSimpleName(),
                  "pruneStatsviewColumns",
                  "Remove the whole statsview as we violate the number of statsviews (statsview : " + cheapestSV.getName());

            // Dropping a whole view does not subtract its time from currRunstatsTime. That is fine
            // here because this branch is only reached when the runstats limit is already met.
            statsviewList.remove(cheapestSV);

            if (statsviewListNotOutput == null)
              statsviewListNotOutput = new LinkedList<WSVAView>();

            statsviewListNotOutput.add(cheapestSV);

            // update the statsviews per table after removing the statsview
            this.setUpSViewsPerTable();

          }

          continue;
        }
        else if (cheapestSV.getRunstatsTime() > 1.08E07)
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo(
                WorkloadWSVAAdvisor.class.getSimpleName(),
                "pruneStatsviewColumns",
                "Limit for runstats so sample reduction of statsview " + cheapestSV.getName() + " since its runstats is less than limit per SV and is only "
                    + cheapestSV.getRunstatsTime());

          // Popped views whose work ends in continue (zero weight, or falling into the branch
          // above) must not be decremented twice. This decrement happens only on the path that
          // re-evaluates the view.
          numSVsExceedingRunstatsLimit--;
        }

        // get the list of columns/colgroups/exprs
        ArrayList<WSVAObject> objList = cheapestSV.getObjectList();

        // determine the cheapest object/join to remove
        double costBen = -1;
        WSVAObject cheapestObj = null;
        ArrayList<Integer> colJoins = null;
        boolean objIsJoin = true;

        // keep track of the number of columns remaining for a table
        HashMap<String, Integer> tableLocalCount = new HashMap<String, Integer>();

        for (int i = 0; i < objList.size(); i++)
        {

          WSVAObjectImpl currObj = (WSVAObjectImpl) objList.get(i);

          if (currObj.getType() == WSVAObjectImpl.COLUMN)
          {

            WorkloadTabColumn countCol = currObj.getColumn();

            // need to count the remaining columns for a table
            if (currObj.getKeep() || countCol.isLocalColumn())
            {

              int count = 1;
              if (currObj.getKeep())
                count++;

              String key = countCol.getTableSchema() + "." + countCol.getTableName();

              if (tableLocalCount.containsKey(key))
              {
                count = count + tableLocalCount.get(key);
              }

              WSVATraceLogger.traceInfo(
                  WorkloadWSVAAdvisor.class.getSimpleName(),
                  "pruneStatsviewColumns",
                  "For table " + key + " set count " + count + " with key = " + currObj.getKeep() + " and local column = " + countCol.isLocalColumn() + " for column "
                      + countCol.getColName());

              tableLocalCount.put(key, count);

            }

          }

          // Kept objects still contribute to the table counts above but can never be picked for
          // removal.
          if (!currObj.getKeep()) // only look at non-essential columns for removal
          {

            double colRunstats = 0;
            double colWeight = 0;
            ArrayList<Integer> inJoin = new ArrayList<Integer>();

            if (currObj.getType() == WSVAObjectImpl.COLUMN)
            {

              WorkloadTabColumn column = currObj.getColumn();
              WSAColumn wsaColumn = currObj.getColStat();

              // get the current column runstats and performance weight
              colRunstats = this.determineColumnRunstatsTime(cheapestSV, column, wsaColumn, inJoin, true);
              colWeight = this.determineStatsviewColumnWeighting(cheapestSV, column);

            }
            else if (currObj.getType() == WSVAObjectImpl.COLGROUP || currObj.getType() == WSVAObjectImpl.EXPRESSION)
            {

              // A column group or expression with no multi-column object is skipped, so it is
              // never chosen for removal.
              if (currObj.getMultiColObject() == null)
                continue;

              // get the current colgroup/expr runstats and performance weight
              colRunstats = this.determineColumnGrpExprRunstatsTime(cheapestSV, currObj, inJoin, true);
              colWeight = this.determineStatsviewColumnGrpExprWeighting(cheapestSV, currObj);

            }
            else
            {
              // keep is false but currObj not recognized - skip
              continue;
            }

            // for an existing used merged statsview, we cannot remove a join column
            if (cheapestSV.getType() == WSVAViewType.VIEW_TYPE_MERGED_USED_EXISTING_SV && !inJoin.isEmpty())
            {

              WSVATraceLogger.traceInfo(
                  WorkloadWSVAAdvisor.class.getSimpleName(),
                  "pruneStatsviewColumns",
                  "Cannot remove a join column from an existing statsview " + cheapestSV.getName());

              continue;
            }
            else if (colWeight <= 0 || inJoin.isEmpty())
            {
              colWeight = 1d;
            }

            double newCostBen = colRunstats / colWeight;

            boolean newObjIsJoin = false; // local columns are decided here

            // a non-local column takes part in a join
            if (currObj.getType() == WSVAObjectImpl.COLUMN && !currObj.getColumn().isLocalColumn())
            {
              newObjIsJoin = true;
            }

            // A candidate wins when nothing has been picked yet, when it has a higher cost/benefit
            // than the current pick of the same join kind, or when it is local and the current
            // pick is a join column. Local objects therefore always beat join columns, whatever
            // their cost. The currObj null test can never be true here because currObj was already
            // dereferenced above.
            if (currObj == null || costBen < 0 || ((newCostBen > costBen) && (objIsJoin == newObjIsJoin)) ||
                (objIsJoin && !newObjIsJoin))
            {
              // if we found a lower cost, save it OR we found a cheaper cost where we do not violate the join rules

              objIsJoin = newObjIsJoin;
              costBen = newCostBen;
              cheapestObj = currObj;
              // add any required joins
              colJoins = inJoin;

              // The list now belongs to colJoins, and it is later extended with primary-side
              // joins. The null reference keeps this iteration from touching it further.
              inJoin = null;

              if (WSVATraceLogger.isTraceEnabled())
              {
                WSVATraceLogger.traceInfo(
                    WorkloadWSVAAdvisor.class.getSimpleName(),
                    "pruneStatsviewColumns",
                    "Found better object " + i + " of type " + currObj.getType() + " with cost benefit " + costBen
                        + " with num joins " + colJoins.size());
              }

            }

          }

        }

        // if we found something to prune, lets prune it
        if (cheapestObj != null)
        {

          double prevRunstatsTime = currRunstatsTime;
          double prevSVRunstats = cheapestSV.getRunstatsTime();
          double prevSVWeighting = cheapestSV.getWeighting();

          // remove old time
          currRunstatsTime = currRunstatsTime - cheapestSV.getRunstatsTime();

          // remove the column/col group/expr
          cheapestSV.removeObject(cheapestObj, false);

          if (cheapestObj.getType() == WSVAObjectImpl.COLUMN)
          {

            WorkloadTabColumn cheapCol = cheapestObj.getColumn();

            String cheapTabKey = cheapCol.getTableSchema() + "." + cheapCol.getTableName();

            // found table as the cheapest and only col left and this local column is the table
            if (tableLocalCount.containsKey(cheapTabKey) && tableLocalCount.get(cheapTabKey) <= 1 && cheapCol.isLocalColumn())
            {

              if (WSVATraceLogger.isTraceEnabled())
              {
                WSVATraceLogger.traceInfo(
                    WorkloadWSVAAdvisor.class.getSimpleName(),
                    "pruneStatsviewColumns",
                    "Found table " + cheapTabKey + " with local column " + cheapCol.getColName() + " as cheapest so check if primary table in statsview");
              }

              // look at the joins in the SV
              ArrayList<Integer> cheapJoinList = cheapestSV.getJoinIDList();
              for (int cj = 0; cj < cheapJoinList.size(); cj++)
              {
                int cheapJoinID = cheapJoinList.get(cj);
                // The join IDs stored in the view are used as indexes into joins, so they must be
                // valid indexes into that array.
                WorkloadJoin cheapJoin = this.joins[cheapJoinID];

                // 1 = left side of the join, 2 = right side of the join
                int whichSide = cheapJoin.findTableInJoin(cheapCol.getTableSchema(), cheapCol.getTableName());
                if (whichSide == 1 || whichSide == 2)
                {
                  // found table in join, check if its 1N join and the found table is 1
                  if ((whichSide == 1 && cheapJoin.get1NJoinLeft()) ||
                      (whichSide == 2 && cheapJoin.get1NJoinRight()))
                  {
                    if (WSVATraceLogger.isTraceEnabled())
                    {
                      WSVATraceLogger.traceInfo(
                          WorkloadWSVAAdvisor.class.getSimpleName(),
                          "pruneStatsviewColumns",
                          "Found table as primary on join " + cheapJoin);
                    }

                    // add it to the list to remove
                    if (colJoins == null)
                      colJoins = new ArrayList<Integer>();

                    if (!colJoins.contains(cheapJoinID))
                      colJoins.add(cheapJoinID);

                  }

                }

              }

            }

          }

          // remove any required join
          this.removeJoinsFromStatsview(colJoins, cheapestSV, null, false);

          // recompute the runstats and weight for the statsview
          this.determineStatsviewTime(cheapestSV);
          this.determineStatsviewWeighting(cheapestSV);

          // add the new time
          currRunstatsTime += cheapestSV.getRunstatsTime();

          if (WSVATraceLogger.isTraceEnabled())
          {
            WSVATraceLogger.traceInfo(
                WorkloadWSVAAdvisor.class.getSimpleName(),
                "pruneStatsviewColumns",
                "Change columns for statsview " + cheapestSV.getName() + " and recalculate the total RUNSTATS time."
                    + " Previous total RUNSTATS time = " + prevRunstatsTime + "," +
                    " new total RUNSTATS time = " + currRunstatsTime + " and we removed object of type " + cheapestObj.getType());

            WSVATraceLogger.traceInfo(
                WorkloadWSVAAdvisor.class.getSimpleName(),
                "pruneStatsviewColumns",
                "Previous SV runstats time " + prevSVRunstats + " new runstats time " + cheapestSV.getRunstatsTime() + " previous SV weighting " + prevSVWeighting
                    + " and new weighting " + cheapestSV.getWeighting());
          }

          // now, we want to put the statsview back in the cost order list so that it can be checked again
          // for pruning if needed
          // - we do not want to add the statsview back if it is now empty - it will be removed
          if (cheapestSV.getTableList() != null && !cheapestSV.getTableList().isEmpty())
          {

            // we also need to check for 0 benefit statsviews and ignore them
            // as this will cause NaN to be the cost (and cause invalid comparisons)
            if (cheapestSV.getWeighting() == 0)
            {

              if (WSVATraceLogger.isTraceEnabled())
              {
                WSVATraceLogger.traceInfo(
                    WorkloadWSVAAdvisor.class.getSimpleName(),
                    "pruneStatsviewColumns",
                    "Ignore (do not re-add) 0 benefit statsview " + cheapestSV.getName());
              }

              // A view whose weighting drops to zero is not re-added. It then stays in
              // statsviewList unpruned, and setUpSViewsPerTable is skipped for it in this pass.
              continue;
            }

            if (WSVATraceLogger.isTraceEnabled())
            {
              WSVATraceLogger.traceInfo(
                  WorkloadWSVAAdvisor.class.getSimpleName(),
                  "pruneStatsviewColumns",
                  "RE-Add statsview " + cheapestSV.getName() + " to the sort list using runstats "
                      + cheapestSV.getRunstatsTime()
                      + " perf weight " + cheapestSV.getWeighting()
                      + " for cost/ben = " + (cheapestSV.getRunstatsTime() / cheapestSV.getWeighting()));
            }

            // use cost/benefit
            // -- I want the actual cheapest so multiply by -1 and pick the 1st one in the TreeMap
            // (which is the lowest cost most negative number)
            Double newCost = ((-1d) * cheapestSV.getRunstatsTime()) / cheapestSV.getWeighting();

            if (cheapestSV.getRunstatsTime() > 1.08E07)
              numSVsExceedingRunstatsLimit++;

            statsviewCostMap.add(newCost, cheapestSV);

          }
          else
          {
            // we just pruned all columns, therefore we do not want to return the statsview
            // in our final results!
            if (WSVATraceLogger.isTraceEnabled())
            {
              WSVATraceLogger.traceInfo(
                  WorkloadWSVAAdvisor.class.getSimpleName(),
                  "pruneStatsviewColumns",
                  "Move empty statsview to non-recommended list for statsview " + cheapestSV.getName());
            }

            statsviewList.remove(cheapestSV);

            if (statsviewListNotOutput == null)
              statsviewListNotOutput = new LinkedList<WSVAView>();

            statsviewListNotOutput.add(cheapestSV);

          }

        }
        else
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo(
                WorkloadWSVAAdvisor.class.getSimpleName(),
                "pruneStatsviewColumns",
                "Nothing to prune from " + cheapestSV.getName() + " so go to the next statsview");
        }

        // The per-table statsview counts are rebuilt after each change, because
        // numSVsPerTableExceededForAll in the loop condition depends on them.
        this.setUpSViewsPerTable();

      } // end if cheapestSV not null

    } // end while still too costly / statsview constraints

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit(
          WorkloadWSVAAdvisor.class.getSimpleName(),
          "pruneStatsviewColumns",
          "Finished refinement algorithm prune columns");

    return;

  } // end pruneStatsviewColumns

  /**
   * Collects the distinct table references on both sides of the given joins, in first-seen order;
   * returns null when the view or the join list is null or empty.
   */
  private ArrayList<WAQTTR> getTableListForJoins(WSVAViewImpl statsview, ArrayList<Integer> joinIDList)
  {
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "getTableListForJoins", "Filter tables for joins in statsview");

    if (statsview == null || joinIDList == null || joinIDList.isEmpty())
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "getTableListForJoins", "Statsview and/or join list null or empty");
      return null;
    }

    ArrayList<WAQTTR> tabList = new ArrayList<WAQTTR>();
    
    for (int i = 0; i < joinIDList.size(); i++)
    {
      // Join IDs are used directly as indexes into joins, so each must be within its bounds.
      WorkloadJoin join = joins[joinIDList.get(i).intValue()];
      
      WAQTTableRef table = joinInfo.getTableRef(join.getLeftTableSchema(), join.getLeftTableName());
      
      if (!tabList.contains(table))
        tabList.add(table);
      
      table = joinInfo.getTableRef(join.getRightTableSchema(), join.getRightTableName());
      if (!tabList.contains(table))
        tabList.add(table);
    }
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "getTableListForJoins", "Finished table list");
    return tabList;

  }

  /**
   * Splits multi-join statsviews at one join at a time, costliest per weighting first, until the
   * total runstats time is within the configured limit or no candidate remains.
   */
  private void pruneStatsviewSplit()
  {
    double currRunstatsTime = 0;

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "pruneStatsviewSplit", "Reducing Data Statsviews by splitting");

    if (statsviewList == null || statsviewList.isEmpty())
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit", "No statsviews in the statsview list");
      return;
    }

    // get the statsview limit
    double numStatsviewLimit = config.getStatsViewsLimit();

    // get number of unused existing statsviews
    int unusedCount = 0;
    if (unusedExistingSVNames != null)
      unusedCount = unusedExistingSVNames.size();

    // if (no splitting if statsviews exhausted)
    if (statsviewList.size() + unusedCount >= numStatsviewLimit && numStatsviewLimit > 0)
    {
      if (WSVATraceLogger.isTraceEnabled())
      {
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                "No splitting allowed when the statsview limit is exceeded for this many views"
                        + statsviewList.size() + unusedCount);
      }
      return;
    }

    currRunstatsTime = determineSVTotalTimeAndWeighting();

    // get the runstats limit
    double runstatsLimit = 60000.0 * config.getRunstatsTimeLimit();
    
    // if (runstats limit is met or invalid) stop splitting statsviews
    if (currRunstatsTime <= runstatsLimit || runstatsLimit <= 0)
    {
      if (WSVATraceLogger.isTraceEnabled())
      {
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                "The runstats limit is met. No need to prune with curr runstats " + currRunstatsTime);
      }
      return; // no splitting allowed
    }

    // setup stack to order on the runstats per weight
    StackMap<Double, WSVAViewImpl> statsviewCostMap = new StackMap<Double, WSVAViewImpl>();

    // set up the list of statsviews to split as required
    WSVAViewImpl view;
    for (WAQTMart waqtm : statsviewList)
    {

      view = (WSVAViewImpl) waqtm;

      // pick out used existing statsviews
      if (view.getType() == WSVAViewType.VIEW_TYPE_MERGED_USED_EXISTING_SV
              || view.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV)
      {
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                  "Ignore used unmerged or merged existing statsview " + view.getName());
        continue;
      }

      // if the statsview is single (or null join) then no split allowed
      if (view.getNumJoins() <= 1)
      {
        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                  "Ignore single or nojoin statsview " + waqtm.getName());
        }
        continue;
      }

      // statsviews holding existing statsview items are not split
      if (view.getKeep())
      {
        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                  "There is existing statsview items in the statsview " + waqtm.getName());
        }
        continue;
      }

      // if there is no benefit or time allocation then don't split
      if (view.getWeighting() <= 0 || view.getRunstatsTime() <= 0)
      {
        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                  "Ignore 0 benefit statsview " + waqtm.getName());
        }
        continue;
      }

      if (WSVATraceLogger.isTraceEnabled())
      {
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                "Add statsview " + waqtm.getName() + " to the sort list using runstats "
                        + view.getRunstatsTime() + " perf weight " + view.getWeighting() + " for cost/ben = "
                        + (view.getRunstatsTime() / view.getWeighting()));
      }

      // The key is negated so the view with the highest runstats time per unit of weighting sorts
      // first and is popped first; e.g. time 600 and weighting 2 gives key -300, ahead of time 300
      // and weighting 3 at -100.
      Double rCost = Double.valueOf(-1.0 * view.getRunstatsTime() / view.getWeighting());
      statsviewCostMap.add(rCost, view);

    }

    // split the statsviews until the runstats limit is met
    while (!statsviewCostMap.isEmpty() && currRunstatsTime > runstatsLimit)
    {
      // Popping the first key gives the most costly view per unit of weighting, because of the
      // negated keys.
      WSVAViewImpl cheapestSV = statsviewCostMap.pop(statsviewCostMap.firstKey());

      if (cheapestSV != null)
      {
        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                  "Look at SV " + cheapestSV.getName() + " to prune columns");
        }

        // check that the table is not used in too many statsviews
        if (numSVsPerTableExceeded(cheapestSV, true))
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                    "We cannot split the statsview as it contains a table used in too many statsviews");
          continue;
        }

        // loop through each join to determine which single join the statsview can be split at 
        WSVAViewImpl newStatsview = null;
        ArrayList<Integer> joinList = null;
        ArrayList<Integer> bestJoinList = null;

        double splitTime;
        double bestSplitTime = 0.0;
        double oldRunstatsTime;

        ArrayList<Integer> svJoinList = cheapestSV.getJoinIDList();
        int joinDirection;
        WAQTTableRef mainFactTab = cheapestSV.getMainFactTab();
        WAQTTableRef joinFact = null;
        ArrayList<Integer> origJoinIDList = cheapestSV.getJoinIDList();
        ArrayList<WAQTTR> origTableList = cheapestSV.getTableList();

        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                  "Runstats determination  statsview " + cheapestSV.getName());
        }

        oldRunstatsTime = cheapestSV.getRunstatsTime();

        // if the runstats time is invalid then skip the statsview
        if (oldRunstatsTime <= 0)
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceExit(
                    "WorkloadWSVAAdvisor",
                    "pruneStatsviewSplit",
                    "Invalid Runstats for statsview so reject for split: "
                            + cheapestSV.getName());
          continue;
        }

        // loop over all the joins
        for (int i = 0; i < svJoinList.size(); i++)
        {
          joinList = new ArrayList<Integer>();
          joinList.add(svJoinList.get(i));

          // determine the runstats time if the single join is split
          splitTime = determineJoinSplitRunstatsTime(cheapestSV, joinList);
          // The estimate is scaled by the view's own scale factor so it can be compared with its
          // stored runstats time.
          splitTime = splitTime * cheapestSV.getScaleFactor();

          // if the split time is less than the existing statsview time then continue
          // (the split will result in a reduction in the runstats time)
          // and determine whether it is the new best split
          if (splitTime < oldRunstatsTime)
          {
            // A bestSplitTime of zero or less means no candidate yet, so the first join that
            // lowers the time is always taken.
            if (bestSplitTime <= 0 || bestSplitTime > splitTime)
            {
              bestSplitTime = splitTime;
              bestJoinList = joinList;
              if (WSVATraceLogger.isTraceEnabled())
              {
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                        "Found better joins with splitTime " + splitTime);
              }
            }
          }
        }

        // if bestJoinList not empty we have a statsview and join split
        if (bestJoinList != null && !bestJoinList.isEmpty())
        {
          double prevRunstatsTime = currRunstatsTime;
          double prevSVRunstats = cheapestSV.getRunstatsTime();
          double prevSVWeighting = cheapestSV.getWeighting();
          // The old time of the split view is taken out of the total first; its recomputed time
          // and the new view's time are added back once the join removal has changed both.
          currRunstatsTime -= cheapestSV.getRunstatsTime();

          // The new view's number counts output and not-output views plus one, so it follows every
          // view created so far.
          newStatsview = new WSVAViewImpl(statsviewList.size() + statsviewListNotOutput.size() + 1,
                  config.getStatsViewCreator(), statsviewLabel); // make a new sv
          WorkloadJoin firstJoin = joins[bestJoinList.get(0).intValue()];
          joinDirection = firstJoin.getDirection();

          // Direction 1 makes the right table of the first chosen join the new main fact table and
          // direction 2 the left one; any other value leaves joinFact null and the trace below
          // would then fail on it.
          if (joinDirection == 1)
          {
            joinFact = joinInfo.getTableRef(firstJoin.getRightTableSchema(),
                    firstJoin.getRightTableName());
          }
          else if (joinDirection == 2)
          {
            joinFact = joinInfo.getTableRef(firstJoin.getLeftTableSchema(),
                    firstJoin.getLeftTableName());
          }

          newStatsview.setMainFactTab(joinFact); // set main fact
          newStatsview.setScaleFactor(cheapestSV.getScaleFactor());
          newStatsview.setInitTotCost(cheapestSV.getInitTotCost());

          if (WSVATraceLogger.isTraceEnabled())
          {
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                    "Make new statsview with name: " + newStatsview.getName()
                            + " and main fact table " + joinFact.getTableSchema() + "."
                            + joinFact.getTableName());
          }

          // remove columns and refs in the new statsview
          removeJoinsFromStatsview(bestJoinList, cheapestSV, newStatsview, true);

          statsviewList.add(newStatsview); // add to the statsview list
          // Validation can drop views from statsviewList, which is why the re-add below checks
          // that cheapestSV is still in the list.
          validateAllStatsviews(false); // validate the statsviews

          determineStatsviewTime(cheapestSV); // determine the runstats time of the statsview
          determineStatsviewWeighting(cheapestSV); // determine the weighting of the statsview

          currRunstatsTime = currRunstatsTime + cheapestSV.getRunstatsTime(); // now determine the total Runstats time 

          // and also for the new statsview
          determineStatsviewTime(newStatsview);
          determineStatsviewWeighting(newStatsview);
          currRunstatsTime += newStatsview.getRunstatsTime();

          // re-add to the stack if more than one join (prepare for next pay back cycle)

          if (statsviewList.contains(cheapestSV) && cheapestSV.getJoinIDList().size() > 1)
          {
            if (WSVATraceLogger.isTraceEnabled())
            {
              WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                      "Re-add to stack statsview " + cheapestSV.getName());
            }

            if (cheapestSV.getWeighting() == 0)
            {
              if (WSVATraceLogger.isTraceEnabled())
              {
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                        "Ignore 0 benefit statsview " + cheapestSV.getName());
              }
            }
            else
            {
              if (WSVATraceLogger.isTraceEnabled())
              {
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                        "Add statsview " + cheapestSV.getName() + " to the sort list using runstats "
                                + cheapestSV.getRunstatsTime() + " perf weight "
                                + cheapestSV.getWeighting() + " for cost/ben = "
                                + (cheapestSV.getRunstatsTime() / cheapestSV.getWeighting()));
              }
              Double reAddCost = Double.valueOf(-1.0 * cheapestSV.getRunstatsTime()
                      / cheapestSV.getWeighting());
              statsviewCostMap.add(reAddCost, cheapestSV);
            }
          } // statsview still in the list for another split

          if (WSVATraceLogger.isTraceEnabled())
          {
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                    "Split statsview " + cheapestSV.getName()
                            + " and recalculate the total RUNSTATS time." +
                            " Previous total RUNSTATS time = " + prevRunstatsTime + "," +
                            " new total RUNSTATS time = " + currRunstatsTime + " and we split and made statsview " + newStatsview.getName());

            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                    "Previous SV runstats time " + prevSVRunstats + " new runstats time "
                            + cheapestSV.getRunstatsTime() + " previous SV weighting " + prevSVWeighting
                            + " and new weighting " + cheapestSV.getWeighting() + " new statsview runstats time "
                            + newStatsview.getRunstatsTime() + " and new statsview weighting "
                            + newStatsview.getWeighting());
          }

          // retrospectively set up the number of statsviews per table again
          setUpSViewsPerTable();

        }

      }

    }

    // trace the end of the splitting
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
              "Finished refinement algorithm prune splitting");

  }

  /**
   * Reduces the number of m:n joins per statsview to maxJoins and the total
   * statsview size to the memory limit.
   *
   * @param maxJoins maximum number of m:n joins per statsview, negative for no limit
   * @return true if both limits are met
   */
  private boolean reduceStatsviews(int maxJoins)
  {
    double currentStatsviewSize;
    boolean valid = false;

    if (WSVATraceLogger.isTraceEnabled())
    {
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "reduceStatsviews", "Reducing Data Statsviews ");
    }

    // populate the dependencies of the statsviews
    populateDependencies();

    // remove blocks with no facts
    pruneQBlocksWithoutFacts();

    // break join cycles before we prune statsviews
    breakJoinCycles();

    // if specific set maximum nuber of nm-joins per statsviews is selected
    // that do the first refinement step
    if (maxJoins >= 0)
    {

      WSVAViewImpl waqtm = null;
      WSVAViewImpl view = null;
      boolean joinRemoved;

      // loop over all statsviews to reduce the number of nm-joins
      for (Iterator<WSVAView> iterator = statsviewList.iterator(); iterator.hasNext();)
      {
        waqtm = (WSVAViewImpl) iterator.next();
        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "reduceStatsviews",
                  "Reducing the number of N:M joins for Statsview " + waqtm.getName());
        }
        view = (WSVAViewImpl) waqtm;

        // Each pass removes at most one m:n join's blocks and then recounts, since removing blocks
        // can drop other joins too.
        while (numNMJoins(view, maxJoins) > maxJoins)
        {

          StackMap<Double, Integer> mnJoinCostMap = new StackMap<Double, Integer>();

          for (Integer joinID : view.getJoinIDList())
          {
            // only m:n joins (no 1:n relationship on either side) are candidates
            if ((!joins[joinID.intValue()].get1NJoinLeft()) && (!joins[joinID.intValue()].get1NJoinRight()))

            {
              // calculate the removal cost for the m:n join
              Double rCost = calculateMNJoinRemvovalCost(joinID, view, false);
              mnJoinCostMap.add(rCost, joinID);
            }
          }

          // stay in loop until a join is removed or no candidates remain
          joinRemoved = false;
          // The loop stops at the first join whose blocks are in this view; joins whose blocks are
          // not in this view are dropped from the candidates.
          while (!joinRemoved & !mnJoinCostMap.isEmpty())
          {

            Integer cheapestJoinID = mnJoinCostMap.pop(mnJoinCostMap.firstKey());

            if (cheapestJoinID != null)
            {
              WorkloadJoin cheapestJoin = joins[cheapestJoinID.intValue()];

              if (WSVATraceLogger.isTraceEnabled())
              {
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "reduceStatsviews",
                        "Remove join to make less NM joins: ID= " + cheapestJoin.toString());
              }

              // get qBlockIDs of joins to be removed
              ArrayList<Integer[]> blocks = getStatsviewBlocks(cheapestJoin.getQueryBlockList(),
                      view.getQBlockIDList());
              if (blocks.size() > 0)
              {
                removeBlocks(blocks, view, false);
                joinRemoved = true;
              }

            }
          }

          // nothing could be removed, so give up on this statsview
          if (!joinRemoved)
          {
            break;
          }

        } // while

        // valid reflects only the last view checked, so an earlier view that stayed above maxJoins
        // does not make the result false.
        if (numNMJoins(view, maxJoins) <= maxJoins)
        {
          valid = true;
        }
        else
        {
          valid = false;
        }

      } // WAQTMart

    }
    else
    {
      // no maximum set, so no joins are removed
      if (WSVATraceLogger.isTraceEnabled())
      {
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "reduceStatsviews",
                "No Maximum nuber ob m:n- Joins --> no Joins removed ");
      }
    }

    // reduce the statsview size  
    if (WSVATraceLogger.isTraceEnabled())
    {
      WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "reduceStatsviews", "Reducing Statsview size");
    }

    // loop until the size reduction is achieved
    while ((currentStatsviewSize = getStatsviewSize()) > maxMemory)
    {
      if (WSVATraceLogger.isTraceEnabled())
      {
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "reduceStatsviews",
                "Old Statsview size: " + currentStatsviewSize);
      }

      StackMap<Double, WAQTTableRef> tableCostStackMap = new StackMap<Double, WAQTTableRef>();
      for (Iterator<WSVAView> iterator = statsviewList.iterator(); iterator.hasNext();)
      {
        WSVAViewImpl view = (WSVAViewImpl) iterator.next();
        for (WAQTTR tableRef : view.getTableList())
        {
          WAQTTableRef table = (WAQTTableRef) tableRef;
          tableCostStackMap.add(calculateTableRemovalCost(table, view), table);
        }
      }

      // set when blocks have been removed
      boolean actionTaken = false;

      // loop until blocks are removed or no tables remain
      while (!actionTaken & !tableCostStackMap.isEmpty())
      {
        if (!tableCostStackMap.isEmpty() && tableCostStackMap.firstKey() != null)
        {
          WAQTTableRef removeTable = tableCostStackMap.pop(tableCostStackMap.firstKey());
          // The table's owning view is looked up again since a removal in an earlier pass may have
          // left no view for it.
          WSVAViewImpl view = getStatsviewForTable(removeTable);

          // if the statsview has been removed do nothing
          if (view == null)
          {
            continue;
          }

          if (WSVATraceLogger.isTraceEnabled())
          {
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "reduceStatsviews",
                    "Make space for Statsview: " + view.getName() + " by removing table "
                            + removeTable.getTableSchema() + "." + removeTable.getTableName());
          }

          ArrayList<Integer[]> blocks = getStatsviewBlocks(removeTable.getQblocks(), view.getQBlockIDList());
          if (blocks != null && !blocks.isEmpty())
          {
            actionTaken = true;
            removeBlocks(blocks, view, false);

          }

        }
      }

      // nothing could be removed, so the size cannot be reduced further
      if (!actionTaken)
      {
        break;
      }

    } // end while loop

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "reduceStatsviews", "Finished frefinement algorithm 1");

    // return false if the refinement failed
    if (!valid || getStatsviewSize() > maxMemory)
      return false;
    else
      return true;

  }

	/**
	 * Method to determine the benefit of the different statsviews.
	 */
	public void calculateCostBenefit() {

		String METHOD_NAME = "calculateCostBenefit";
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", METHOD_NAME,
					"Starting to compute cost benefit for statements in the Statsview");

		// Every statsview gets the same fixed benefit of 5.0; statsviewList must not be null here,
		// as this method does not check it.
		double benefit = 5.0;
		
		for (WAQTMart m : statsviewList) {
			WSVAViewImpl mart = (WSVAViewImpl) m;

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME, "Set benefit " + benefit + " for Statsview "
						+ m.getName());

			mart.setCostBenefit(benefit);
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", METHOD_NAME,
					"Finished computing cost benefit for statements in the Statsview");
	}

	/**
	 * Find the database version running currently which will determine if a WLM license is required
	 * to use the collect actuals feature and if performance metrics from the package cache are
	 * available to be used.
	 * 
	 * @param conn
	 *            A connection to the database
	 */

	private void getDatabaseVersion(Connection conn) {

		String METHOD_NAME = "getDatabaseVersion";
		String productVersion = null;

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", METHOD_NAME, "Start of " + METHOD_NAME);

		try {

			if (conn == null)
				return;

			// What version of database is running
			productVersion = conn.getMetaData().getDatabaseProductVersion();
			if (productVersion.startsWith("SQL"))
				conn.rollback();

		} catch (SQLException e) {
			e.printStackTrace();
			return;
		}

		// Assumes a product version string in the form "SQLvvrr...", e.g. "SQL09070" gives main
		// version 9 and minor version 7. A shorter or non-numeric string throws at runtime, since
		// only SQLException is caught above.
		Integer mainVersionNum = Integer.valueOf(productVersion.substring(3, 5));
		Integer minorVersionNum = Integer.valueOf(productVersion.substring(5, 7));

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
					"The release seen by the collect actuals feature is:" + productVersion);

		// The flags below depend only on the version number: below 9 marks the server invalid,
		// above 9.8 clears preGalileoVersion, 9.0 to 9.8 sets it.
		if (mainVersionNum < 9) {

			// This indicates WSVA is running against pre V9 database server
			invalidVersion = true;

		} else if ((mainVersionNum > 9) || (mainVersionNum == 9 && minorVersionNum > 8)) { // Servers after 9.8
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME, "The release does not require a WLM license");
			// The performance metrics from the package cache are
			// available.
			preGalileoVersion = false;

		} else { // Servers 9.0 to 9.8
			preGalileoVersion = true;
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", METHOD_NAME, "End of " + METHOD_NAME);

	}

	/**
	 * Find the total time to do the sum of all the runstats cost for the query
	 */
	private double determineSVTotalTimeAndWeighting() {

		double totalTime = 0.0;

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineSVTotalTime", "Get total runstats time");

		// statsviewList must not be null; the caller checks this first.
		for (WAQTMart waqtm : statsviewList) {
			WSVAViewImpl m = (WSVAViewImpl) waqtm;

			determineStatsviewTime(m);
			determineStatsviewWeighting(m);

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineSVTotalTime", "Statsview " + m.getName()
						+ " has runstats time " + m.getRunstatsTime() + " and weight " + m.getWeighting());

			totalTime += m.getRunstatsTime();

			
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineSVTotalTime", "Get total time " + totalTime);
		return totalTime;

	}

	/**
	 * Find the width of a row for a table including the columns that might be included in a
	 * Statsview.
	 * 
	 * 
	 * @param statsview
	 *            WSVAViewImpl the statsview being evaluated
	 * @param tab
	 *            WAQTTableRef the table being evaluated
	 * 
	 * 
	 * @return double rowlength the possible length of a reduced row length including only columns
	 *         that might affect a Statsview.
	 */
	public double calculateStatsviewTableRowWidth(WSVAViewImpl statsview, WAQTTableRef tab) {

		double rowWidth = 0;

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "calculateStatsviewTableRowWidth",
					"Get rowWidth for statsview " + statsview.getName() + " table " + tab.getTableSchema() + "."
							+ tab.getTableName());

		ArrayList<WorkloadTabColumnImpl> colList = statsview.findAllTableColumns(tab.getTableSchema(),
				tab.getTableName());
		for (int i = 0; i < colList.size(); i++) {
			WorkloadTabColumnImpl column = colList.get(i);
			// Every column the statsview uses on this table must be known to tamInfo; a missing
			// column gives a null TAMColumn here.
			TAMColumn tamColumn = tamInfo.getTAMColumn(tab.getTableSchema(), tab.getTableName(), column.getColName());
			rowWidth = rowWidth + tamColumn.getLength();

			
		}
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "calculateStatsviewTableRowWidth", "Row width " + rowWidth);
		return rowWidth;

	}

	/**
	 * Find the amount of time it would take to access rows in a table.
	 * 
	 * 
	 * @param statsview
	 *            WSVAViewImpl the statsview being evaluated
	 * @param tab
	 *            WAQTTableRef the table being being evaluated
	 * 
	 * @return double runstats time
	 */
	public double calculateTableAccessTime(WSVAViewImpl statsview, WAQTTableRef tab) {

		double runstatsTime = 0.0;

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "calculateTableAccessTime",
					"Get time for statsview " + statsview.getName() + " table " + tab.getTableSchema() + "."
							+ tab.getTableName());

		double rowLength = calculateStatsviewTableRowWidth(statsview, tab);
		// Pages scanned times per-page cost. Example: 100000 rows at a 10% sample with a 40-byte
		// reduced row is 400000 bytes, ceil(400000 / 4096) = 98 pages, times (0.2 + 0.2) gives
		// 39.2.
		runstatsTime = Math.ceil(((tab.getTableCard() * (statsview.getSampleRate() / 100.0)) * rowLength)
				/ pageSize)
				* (ioAccess + cpuPerIOPage);

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "calculateTableAccessTime", "Runstatstime " + runstatsTime);
		return runstatsTime;
	}

	/**
	 * Find the amount of time it would take to access rows from a table given an indicated fact
	 * table.
	 * 
	 * 
	 * @param statsview
	 *            WSVAViewImpl the statsview being evaluated
	 * @param table
	 *            WAQTTableRef the table joined to the main fact table
	 * @param fact
	 *            WAQTTableRef the main fact table in the statsview join
	 * @param joinID
	 *            Integer the join connecting fact and table
	 * @param leftRowWidth
	 *            double the total row length from the left side of the join
	 * 
	 * @return double runstats time
	 */
	public double calculateJoinTime(WSVAViewImpl statsview, WAQTTableRef table, WAQTTableRef fact,
			Integer joinID, double leftRowWidth) {

		double runstatsTime = 0.0;

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "calculateJoinTime", "Get time for statsview " + statsview.getName()
					+ " primary table " + table.getTableSchema() + "." + table.getTableName() + " for join "
					+ joinID);

		// See if table is either side of the join
		int tableJoinSide = joins[joinID].findTableInJoin(table.getTableSchema(), table.getTableName());
		// A return of 0 means the table is on neither side of this join, so it adds no cost.
		if (tableJoinSide == 0) {
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "calculateJoinTime", "Table not in join");
			return runstatsTime;
		}

		boolean factOnLeft = true;
		// The fact table counts as on the left of the join only when it is the statsview's main
		// fact table; otherwise extra leaf-page costs are added below.
		if (!statsview.getMainFactTab().equals(fact))
			factOnLeft = false;

		// Get the index and join fetches
		ArrayList<Integer> joinCols = joins[joinID].getJoinColumns(tableJoinSide);
		TAMTable tamTable = tamInfo.getTAMTable(table.getTableSchema(), table.getTableName());
		TAMIndex tamIndex = this.findIndexOnJoinCols(tamTable, joinCols);

		if (tamIndex != null) {
			double numLevels = tamIndex.getLevels();
			double numLeafs = tamIndex.getLeafPages();
			// If levels or leaf pages are below 1 then use at least one io
			if (numLevels < 1)
				numLevels = 1;
			if (numLeafs < 1)
				numLeafs = 1;

			// Index pages read
			runstatsTime = runstatsTime
					+ ((fact.getTableCard() * (statsview.getSampleRate() / 100.0)) * (numLevels + 1))
					* (ioAccess + cpuPerIOPage)
					+

					(fact.getTableCard() * (statsview.getSampleRate() / 100.0))
					* (leftRowWidth + calculateStatsviewTableRowWidth(statsview, table)) * cpuOutputRows;

			// Add some leaf page costs when the fact table is not
			// the statsview's main fact table
			if (!factOnLeft) {
				// Leaf pages per fact row; the first page is already paid for by the probe above,
				// so only (numLeafsPerValue - 1) extra pages are charged, and nothing when it is
				// at most 1.
				double numLeafsPerValue = numLeafs / fact.getTableCard();
				if (numLeafsPerValue < 1)
					numLeafsPerValue = 1;
				runstatsTime = runstatsTime + (fact.getTableCard() * (statsview.getSampleRate() / 100.0))
						* (numLeafsPerValue - 1) * (ioAccess + cpuPerIOPage);
			}

		} else {
			// Process the table by a sequential scan for each row in
			// the fact table
			runstatsTime = runstatsTime
					+ ((fact.getTableCard() * (statsview.getSampleRate() / 100.0))
							* (Math.ceil(table.getTableCard() / (4.0 * 1024.0)))
							* (ioAccess + cpuPerIOPage));

		}
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "calculateJoinTime", "Runstatstime " + runstatsTime);

		return runstatsTime;

	}

	/**
	 * Do an explain on all Statsviews and get its explain cost. Save the cost in the Statsview
	 * object.
	 * 
	 * 
	 */
	public void obtainAllStatsviewTotalCosts() {

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Get the explain cost for all statsviews");

		if (statsviewList == null) {
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "StatsviewList is null");
			return;
		}

		// Make sure time is set for all statsviews
		determineSVTotalTimeAndWeighting();

		for (int i = 0; i < statsviewList.size(); i++) {

			try {

				WSVAViewImpl statsview = (WSVAViewImpl) statsviewList.get(i);
				// Used unmerged existing statsviews are skipped: obtainStatsviewTotalCost needs
				// their query string and returns -1 without it.
				if (statsview.getType() != WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV) {
					double totCost = this.obtainStatsviewTotalCost(statsview, null);
					// Only a positive cost replaces the initial total cost and rescales, so -1
					// from a failed explain leaves the statsview as it was.
					if (totCost > 0) {
						statsview.setInitTotCost(totCost);
						statsview.setScaleFactorFromEstimate();
					}
				}

			} catch (SQLException e) {
			}

		}

	}

	/**
	 * Do an explain on a Statsview and return its explain cost.
	 * 
	 * @param statsview
	 *            the statsview
	 * @param queryStr
	 *            the select string of an existing unmerged statsview, can be null
	 * 
	 */
	public double obtainStatsviewTotalCost(WSVAViewImpl statsview, String queryStr) throws SQLException {

		ResultSet rs = null;
		String sqlStr = null;
		double totalCost = -1;

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Get the explain cost for statsview");

		if (statsview == null) {

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Statsview is null");
			return -1;
		}

		if (explainTableSchema == null) {

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Explain table schema is null");
			return -1;
		}

		// An existing unmerged statsview has no generated select script, so its cost can only be
		// estimated from a supplied query string.
		if (statsview.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV && queryStr == null) {
			// for existing unmerged Statsview, the queryStr should be provided. For non-existing
			// statsview, do not recalculate its cost.
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost",
						"Do not recalculate runstats estimate for a used unmerged existing statsview "
								+ statsview.getName());
			return -1;
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Get the explain cost for statsview :"
					+ statsview.getName());

		PreparedStatement sqlStmt = null;

		if (statsview.getType() != WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV) {

			// Get the select string
			sqlStr = statsview.makeSelectScript(tamInfo, joinInfo);

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost",
						"Generate the sql statement used in a statsviews CREATE VIEW");

		} else {

			sqlStr = queryStr;

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost",
						"SQL for existing unmerged statsview ");

		}

		if (sqlStr == null) {

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Empty select string");
			return -1;

		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Statsview select string: " + sqlStr);

		try {

			// Do an explain
			// With autocommit off commit pending work first

			if (!conn.getAutoCommit())
				conn.commit();

			// Do an explain instance on the plan for the temp sv and
			// delete the instance
			String timeStmp = null;
			String queryTag = "";
			String timeStr = "VALUES (CURRENT TIMESTAMP)";
			sqlStmt = conn.prepareStatement(timeStr);
			rs = sqlStmt.executeQuery();
			if (rs.next()) {
				timeStmp = rs.getString(1);
				int i = 0;
				// Build the query tag from the digits of the timestamp
				while (i < timeStmp.length()) {
					if (timeStmp.charAt(i) != '-' && timeStmp.charAt(i) != '.' && timeStmp.charAt(i) != ' '
							&& timeStmp.charAt(i) != ':') {
						queryTag = queryTag + timeStmp.charAt(i);
					}
					if (queryTag.length() >= SQLNX_EXPSTA_QUERYTAG_LEN)
						break;
					i++;
				}
				// The query tag ties the explain rows to this call; the TOTAL_COST lookup and the
				// EXPLAIN_INSTANCE delete both filter on it, so all three statements must use the
				// same tag.
				rs.close();
				sqlStmt.close();
				sqlStr = "EXPLAIN PLAN SET QUERYTAG = '" + queryTag + "' FOR " + sqlStr;
				sqlStmt = conn.prepareStatement(sqlStr);
				sqlStmt.executeUpdate();
				if (sqlStmt != null) {

					try {
						sqlStmt.close();
						sqlStmt = null;
					} catch (Exception e) {

						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Bad close of sqlStmt");
						sqlStmt = null;
					} finally {
						sqlStmt = null;
					}
				}
				// Get the total cost
				sqlStr = "SELECT TOTAL_COST FROM " + explainTableSchema + ".EXPLAIN_STATEMENT WHERE "
						+ "EXPLAIN_LEVEL = 'P' AND QUERYTAG = '" + queryTag + "'";
				sqlStmt = conn.prepareStatement(sqlStr);
				rs = sqlStmt.executeQuery();
				// If no row matches the tag, totalCost stays -1, which callers treat as "no
				// estimate".
				if (rs.next()) {
					totalCost = rs.getDouble(1);
				}
				// Drop the explain instance prepared
				sqlStr = "DELETE FROM " + explainTableSchema + ".EXPLAIN_INSTANCE WHERE EXPLAIN_TIME " + "IN"
						+ " (SELECT EXPLAIN_TIME FROM " + explainTableSchema + ".EXPLAIN_STATEMENT WHERE "
						+ "QUERYTAG" + " = '" + queryTag + "')";
				rs.close();
				sqlStmt.close();
				sqlStmt = conn.prepareStatement(sqlStr);
				sqlStmt.executeUpdate();
			} else {
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "No timestamp");
				return -1;
			}


		} catch (SQLException se) {

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Error explaining statsview statement");
			se.printStackTrace();
			return totalCost;

		} finally {

			// Closing the result set may throw SQLException from the finally block, which replaces
			// any return value; the statement close below swallows its own errors instead.
			if (rs != null)
				rs.close();
			// If can not close just lose the object
			if (sqlStmt != null)
				try {
					sqlStmt.close();
					sqlStmt = null;
				} catch (Exception e) {

					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "Bad sqlstmt");
					sqlStmt = null;
				} finally {
					sqlStmt = null;
				}
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "obtainStatsviewTotalCost", "End of method");

		return totalCost;
	}

	/**Calculate the time estimate for the statsview passed in as the argument
	 * @param statsview
	 */

	private void determineStatsviewTime(WSVAViewImpl statsview){

		double runstatsTime = 0.0;
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineStatsviewTime", "Get statsview runstats time");

		if(statsview== null || statsview.getTableList()==null || statsview.getTableList().isEmpty()){
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTime", "Statsview not possible so runstats = 0");
			// Even on the empty path an existing unmerged used statsview keeps whatever runstats
			// time it already holds.
			if(statsview!=null && statsview.getType()!= WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV)
			statsview.setRunstatsTime(0.0); // no estimate if statsview has no table refs
			return;
		}
		else if (statsview.getType()== WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV){ // for unmerged existing used statsview do nothing

				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTime", "Do nothing for existing unmerged used statsview : " + statsview.getName());
				return;
		}
		else{
			
			WAQTTableRef fact= statsview.getMainFactTab();			
			ArrayList<Integer> joinIDList= statsview.getJoinIDList();
			ArrayList<WAQTTR> tabList= statsview.getTableList();
			
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineStatsviewTime",  "Runstats determination  statsview " + statsview.getName());
			runstatsTime= determineStatsviewTimeForTableSubset(statsview, fact, tabList, joinIDList);
			// Zero or negative estimates are stored as exactly 0, so callers see 0 as the single
			// marker for no valid estimate.
			if(runstatsTime<=0.0){
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTime", "Invalid Runstats for statsview " + statsview.getName());
				statsview.setRunstatsTime(0.0);
				return;
			}
			
			statsview.setRunstatsTime(runstatsTime); 
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTime", "Statsview  " + statsview.getName() + " has runstats time " + runstatsTime);
			return;
		}

	}

	/**Calculate the time estimate for the subset tableList and joinIDList passed in by the caller from the statsview passed in as the argument
	 * @param statsview
	 * @param fact
	 * @param tabList 
	 * @param joinIDList
	 * @return the estimated runstats time, 0 if it cannot be estimated
	 */

	private double determineStatsviewTimeForTableSubset(WSVAViewImpl statsview, WAQTTableRef fact, ArrayList<WAQTTR> tabList, ArrayList<Integer> joinIDList){

		double runstatsTime = 0.0;
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineStatsviewTimeForTableSubset", "Get statsview runstats time estimate for subset of tables");

		// Every input must be nonnull and nonempty, including the join ID list, or the subset
		// cannot be estimated and 0 is returned.
		if(statsview== null || statsview.getTableList()==null || statsview.getTableList().isEmpty() || fact == null || tabList==null || tabList.isEmpty() || joinIDList==null || joinIDList.isEmpty()){

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTimeForTableSubset", "Statsview not possible so runstats = 0");
			return 0.0;

		}
		else{
			
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineStatsviewTimeForTableSubset",  "Runstats determination  statsview " + statsview.getName());
			runstatsTime= determineStatsviewTimeOrderTables(statsview, fact, tabList, joinIDList);

			// A nonpositive join ordering result makes the whole subset 0, so column and group
			// costs are never added to an invalid base.
			if(runstatsTime<=0.0){
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTimeForTableSubset", "Invalid Runstats for statsview " + statsview.getName());
				return 0.0;
			}
			
			 // add runstats time for necessary colgroup, expression and columns
			ArrayList<WSVAObject> objList = statsview.getObjectList();
			for(int i=0;i<objList.size();i++){
				WorkloadTabColumn col=null;
				WSAColumn wsaColumn =null;
				if(objList.get(i).getType()== WSVAObjectImpl.COLUMN)
				{
						col= (WorkloadTabColumn)(objList.get(i).getColumn());
						wsaColumn= (WSAColumn)(objList.get(i).getColStat());
						WAQTTableRef table = joinInfo.getTableRef(col.getTableSchema(),col.getTableName());
						// A column is costed only when its table is in the subset, and then only
						// if it is kept or lies off the fact table; unkept fact columns add
						// nothing.
						if(tabList.contains(table) && (objList.get(i).getKeep() || !fact.equals(table.getTableSchema(),table.getTableName()))){ //add stats time if column is kept or not on the fact table, and its table is in the subset
							 ArrayList<Integer> inJoin= new ArrayList<Integer>();
							 // Joins are passed as false because join cost is already counted by
							 // determineStatsviewTimeOrderTables; passing true would count it
							 // twice.
							 runstatsTime+= determineColumnRunstatsTime(statsview, col, wsaColumn, inJoin, false); //join time not included
						}
	
				}
				else if((objList.get(i).getType()== WSVAObjectImpl.COLGROUP || objList.get(i).getType()== WSVAObjectImpl.EXPRESSION) && objList.get(i).getMultiColObject()!=null){
			
						ArrayList<WorkloadTabColumn> colList= objList.get(i).getMultiColObject().getColList();
						if(colList!=null){
							
							boolean notFound= false;
							for(int c=0;c<colList.size();c++){
								col=colList.get(c);
								WAQTTableRef table = joinInfo.getTableRef(col.getTableSchema(),col.getTableName());
								// Every column of the group or expression must belong to a subset
								// table, otherwise the whole object is skipped rather than partly
								// costed.
								if(!tabList.contains(table)){
									notFound=true;
								}
							}
							
							if(notFound){ // one table in col grp or expr is not in the subset
								continue;
							}
							
							 ArrayList<Integer> inJoin= new ArrayList<Integer>();
							 runstatsTime+= determineColumnGrpExprRunstatsTime(statsview, objList.get(i), inJoin, false);//join time not included
						}
				}
	
	
			}
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTimeForTableSubset", "Statsview subset joins/tables " + statsview.getName() + " has runstats time " + runstatsTime);
			return runstatsTime;
		}

	}

	/**Calculate the time estimate for the statsview passed in as the argument after ordering the tables in the query
	 * @param statsview 
	 * @param fact
	 * @param tabList 
	 * @param joinIDList
	 * @return the estimated runstats time, 0 if it cannot be estimated
	 */

	
	private double determineStatsviewTimeOrderTables(WSVAViewImpl statsview, WAQTTableRef fact, ArrayList<WAQTTR> tabList, ArrayList<Integer> joinIDList){
	
		double runstatsTime = 0.0;
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineStatsviewTimeOrderTables", "Get all Statsview sizes");

		if(fact == null || tabList==null  || tabList.isEmpty()){

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTimeOrderTables", "Statsview not possible so runstats = 0");
			return 0.0;

		}
		else{
			
			//statsviewTableMap stores the non-fact table refs sorted by table cardinality
			StackMap<Double, WAQTTableRef> statsviewTableMap = new StackMap<Double, WAQTTableRef>();
			Iterator<WAQTTR> iter = tabList.iterator();
			while(iter.hasNext()){
				WAQTTableRef table = (WAQTTableRef) iter.next();
				// The fact table is left out of the ordering map because every dimension is joined
				// against it below.
				if(fact.equals(table)){
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineStatsviewTimeOrderTables", "Ignore fact table");
					continue;
				}
			            Double rCost = table.getTableCard();
						statsviewTableMap.add(rCost, table);	
			 }
			
				//iterate through stats view tables in order of table cardinality to calculate RUNSTATS time
			
				double tempRowWidth = 0.0;
				boolean cheapest = true;
			
				while (!statsviewTableMap.isEmpty()) {
					
					WAQTTableRef cheapestTab= statsviewTableMap.pop(statsviewTableMap.firstKey());
					if (cheapestTab != null) {
						
						
						double dimTabWidth = calculateStatsviewTableRowWidth(statsview, cheapestTab);

						double singleRunstatsTime =0.0;
						
						// Only the first, smallest dimension compares joining in both directions
						// and adds one table access; later dimensions always join onto the fact
						// side with the accumulated width.
						if (cheapest) {
							cheapest = false;

							// select which of the 2 joins, fact->cheapest or cheapest->fact, is cheaper
							double factLeftTime = calculateTableAccessTime(statsview, fact);
							// tempRowWidth starts as the fact row width and grows by each
							// dimension width, so later joins cost the wider intermediate rows.
							tempRowWidth = calculateStatsviewTableRowWidth(statsview, fact);

							for (int joinID : joinIDList) {
								factLeftTime += calculateJoinTime(statsview, cheapestTab, fact, joinID, tempRowWidth);
							}
							
							double factRightTime = calculateTableAccessTime(statsview, cheapestTab);
							for (int joinID : joinIDList) {
								factRightTime += calculateJoinTime(statsview, fact, cheapestTab, joinID, dimTabWidth);
							}
							
							// On a tie the dimension-left order is taken.
							if(factLeftTime<factRightTime){
								singleRunstatsTime += factLeftTime;
							}else{
								singleRunstatsTime += factRightTime;
							}
							
						} else {

							for (int joinID : joinIDList) {
								
                                 singleRunstatsTime += calculateJoinTime(statsview, cheapestTab, fact, joinID, tempRowWidth);
							}
						}
						
						// A dimension that adds no positive time does not widen the running row,
						// so it does not inflate later join costs.
						if(singleRunstatsTime>0.0){
							tempRowWidth += dimTabWidth;
							
							runstatsTime =runstatsTime+singleRunstatsTime;
						}
					}
				}
	            
	            if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewTimeOrderTables", "Statsview  " + statsview.getName() + " has runstats time " + runstatsTime);
				return runstatsTime;

		}

	}

	/**Calculate the time estimate for the column passed in as the argument in the statsview
	 * @param statsview
	 * @param tabColumn
	 * @param wsaColumn
	 * @param inJoin
	 * @param addJoins
	 * @return the estimated runstats time, 0 if it cannot be estimated
	 */
	private double determineColumnRunstatsTime(WSVAViewImpl statsview, WorkloadTabColumn tabColumn, WSAColumn wsaColumn, ArrayList<Integer> inJoin, boolean addJoins){
		double runstatsTime =0;
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineColumnRunstatsTime", "Get all column runstats");

		if(statsview== null || tabColumn == null  || inJoin==null){

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineColumnRunstatsTime", "Cannot process due to null inputs");
			return 0.0;

		}
		else{ 
			
			TAMColumn tamColumn =tamInfo.getTAMColumn(tabColumn.getTableSchema(),tabColumn.getTableName(),tabColumn.getColName());
			double colcard = tamColumn.getCardinality();
			// A zero or negative column cardinality falls back to the whole table cardinality, so
			// an unknown column is costed as if every row were distinct.
			if(colcard<=0.0){ //default column card
				colcard=tamInfo.getTAMTable(tabColumn.getTableSchema(),tabColumn.getTableName()).getCardinality();
			}
			
			double numStats= 1.0;
			
			if(wsaColumn!=null){
				
				WSAColumnStatsType colType =  wsaColumn.getRequiredStats();
				
				// Both frequency and quantile are required here, so two stats are added to the
				// base of 1; any single one of frequency, quantile or like adds one, and any other
				// type leaves numStats at 1.
				if(colType== WSAColumnStatsType.FREQ_AND_QUANTILE || colType==WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE ){
					
					numStats+=2;
				}
				else if(colType==WSAColumnStatsType.FREQUENCY || colType==WSAColumnStatsType.FREQUENCY_AND_LIKE || colType==WSAColumnStatsType.LIKE ||
						colType==WSAColumnStatsType.QUANTILE || colType==WSAColumnStatsType.QUANTILE_AND_LIKE)
				{
					numStats+=1;
				}
			}
				
			// Estimate follows the class formula colcard*length*numStats*cpuPerValue, e.g. 1000
			// distinct values, length 4, frequency and quantile (numStats 3) gives 1000*4*3*0.02 =
			// 240.
			runstatsTime= colcard*tamColumn.getLength()*numStats*cpuPerValue;

			if(addJoins){ // add runstats time for joins on this column
				ArrayList<Integer> joinIDList= statsview.getJoinIDList();
					
					for(int i=0;i< joinIDList.size();i++){
						
						// Join IDs index directly into joins, so each ID in the statsview list
						// must be a valid array position.
						WorkloadJoin join = joins[joinIDList.get(i)];
						
						int joinSide = join.findTableInJoin(tabColumn.getTableSchema(), tabColumn.getTableName());
						// A joinSide of 0 means the table is not in this join, so no join columns
						// are looked up.
						if(joinSide!=0){
						   
						    ArrayList<Integer> colList = join.getJoinColumns(joinSide);
						    if(colList.contains(tabColumn.getColID())){ 

						    	WAQTTableRef joinFact = null;
						    	WAQTTableRef joinNonFact = null;
						    	
						    	int direction = join.getDirection();
								// Direction 0 adds no join time and does not record the join in
								// inJoin; direction 1 makes the left table the non-fact side, any
								// other nonzero value makes the left table the fact side.
								if (direction != 0) {
									if (direction == 1) {
										joinNonFact = joinInfo.getTableRef(join.getLeftTableSchema()
												,join.getLeftTableName());
										joinFact = joinInfo.getTableRef(join.getRightTableSchema()
												,join.getRightTableName());
									} else {
										joinFact = joinInfo.getTableRef(join.getLeftTableSchema()
												,join.getLeftTableName());
										joinNonFact = joinInfo.getTableRef(join.getRightTableSchema()
												,join.getRightTableName());
									}
								
									// inJoin collects each join ID once for the caller, even when
									// several columns hit the same join.
									if(!inJoin.contains(joinIDList.get(i))){
										inJoin.add(joinIDList.get(i));
									}
						    		if (WSVATraceLogger.isTraceEnabled())
											WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineColumnRunstatsTime", "Column  " + tabColumn.getColName() + " is in join " + joinIDList.get(i) + " in the statsview");
						     
						    		// The join is costed with the fact side row width, and is
						    		// added once for each matching column.
						    		runstatsTime+= calculateJoinTime(statsview, joinNonFact, joinFact, join.getId(), calculateStatsviewTableRowWidth(statsview,joinFact));
								}
						    	
						    }
						   
						}
					}
			}
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineColumnRunstatsTime", "Statsview  " + statsview.getName() + " has runstats time " + runstatsTime);
			return runstatsTime;

		}
	}

	/**Calculate the time estimate for the colgroup or expression object passed in as the argument in the statsview
	 * @param statsview
	 * @param object
	 * @param inJoin
	 * @param addJoins
	 * @return the estimated runstats time, 0 if it cannot be estimated
	 */
	private double determineColumnGrpExprRunstatsTime(WSVAViewImpl statsview, WSVAObject object, ArrayList<Integer> inJoin, boolean addJoins){
		double runstatsTime =0;
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineColumnGrpExprRunstatsTime", "Get all column group or expr runstats");

		if(statsview== null || statsview.getMainFactTab() == null || object == null  || inJoin==null
				|| object.getMultiColObject()==null || object.getMultiColObject().getColList()==null){

			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineColumnGrpExprRunstatsTime", "Cannot process due to null inputs");
			return 0.0;

		}
		else{ 
			
			// Only colgroup and expression objects are costed here; any other type yields 0 even
			// when it has a multi-column object.
			if(object.getType() != WSVAObjectImpl.COLGROUP && object.getType() != WSVAObjectImpl.EXPRESSION){
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineColumnGrpExprRunstatsTime", "Cannot process due to object not expression or col group");
				return 0.0;
			}
			
			ArrayList<WorkloadTabColumn> mcColList = object.getMultiColObject().getColList();
			
			int totLength=0;
			double maxCard=0.0;
			for(int i=0;i<mcColList.size();i++){
				WorkloadTabColumn tabColumn = mcColList.get(i);
			    TAMColumn tamColumn =tamInfo.getTAMColumn(tabColumn.getTableSchema(),tabColumn.getTableName(),tabColumn.getColName());
			    double colcard = tamColumn.getCardinality();
			    if(colcard<=0.0){ //default column card
				  colcard=tamInfo.getTAMTable(tabColumn.getTableSchema(),tabColumn.getTableName()).getCardinality();
			    }
			    if(colcard>maxCard){
			       maxCard=colcard; 
			    }
			    
			    // column group length is sum of column lengths and expression length is max length of column
			    if(object.getType() == WSVAObjectImpl.COLGROUP){
			        totLength+= tamColumn.getLength();
			    }
			    else{
			    	if(tamColumn.getLength()>totLength){
			    		totLength=tamColumn.getLength();
			    	}
			    }  
			}

			WAQTTableRef fact = statsview.getMainFactTab();
			
			double numStats= 1.0;
			
			if(object.getType() == WSVAObjectImpl.EXPRESSION){
				numStats+=2; //expression adds frequency and quantile stats
			
				//cardinality is at least the sample rate % of the fact table cardinality
				if(fact.getTableCard()*(statsview.getSampleRate()/100.0)>maxCard){
					maxCard=fact.getTableCard()*(statsview.getSampleRate()/100.0);
				}
			
			}
			
			// Same formula as a single column but with the largest member cardinality and the
			// combined length, e.g. colgroup lengths 4 and 8 with maxCard 500 gives 500*12*1*0.02
			// = 120.
			runstatsTime= maxCard*totLength*numStats*cpuPerValue;

			if(addJoins){ // add runstats time for joins on the columns
				
				for(int i=0;i<mcColList.size();i++){
					
				    WorkloadTabColumn tabColumn = mcColList.get(i);	
				    ArrayList<Integer> joinIDList= statsview.getJoinIDList();
					
					for(int i1=0;i1< joinIDList.size();i1++){
						
						// Inside a colgroup or expression a join is counted again for each member
						// column on its join columns, so two member columns in one join add its
						// time twice.
						WorkloadJoin join = joins[joinIDList.get(i1)];
						
						int joinSide = join.findTableInJoin(tabColumn.getTableSchema(), tabColumn.getTableName());
						if(joinSide!=0){
						   
						    ArrayList<Integer> colList = join.getJoinColumns(joinSide);
						    if(colList.contains(tabColumn.getColID())){ 

						    	WAQTTableRef joinFact = null;
						    	WAQTTableRef joinNonFact = null;
						    	
						    	int direction = join.getDirection();
								if (direction != 0) {
									if (direction == 1) {
										joinNonFact = joinInfo.getTableRef(join.getLeftTableSchema()
												,join.getLeftTableName());
										joinFact = joinInfo.getTableRef(join.getRightTableSchema()
												,join.getRightTableName());
									} else {
										joinFact = joinInfo.getTableRef(join.getLeftTableSchema()
												,join.getLeftTableName());
										joinNonFact = joinInfo.getTableRef(join.getRightTableSchema()
												,join.getRightTableName());
									}
								
									if(!inJoin.contains(joinIDList.get(i1))){
										inJoin.add(joinIDList.get(i1));
									}
						    		if (WSVATraceLogger.isTraceEnabled())
											WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineColumnGrpExprRunstatsTime", "Column  " + tabColumn.getColName() + " is in join " + joinIDList.get(i1) + " in the statsview");
						     
						    		runstatsTime+= calculateJoinTime(statsview, joinNonFact, joinFact, join.getId(), calculateStatsviewTableRowWidth(statsview,joinFact));
								}
						    	
						    }
						   
						}
					}
				}
				
			}
			
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineColumnGrpExprRunstatsTime", "Statsview  " + statsview.getName() + " has runstats time " + runstatsTime);
			return runstatsTime;

		}
		
	}

	private double determineJoinSplitRunstatsTime(WSVAViewImpl statsview, ArrayList<Integer> inJoins)
	{
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineJoinSplitRunstatsTime", "Get join split runstats time");
		
		// A null statsview or join list costs nothing, so callers comparing split times see 0.0
		// rather than an exception.
		if (statsview == null || inJoins == null)
		{
			if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineJoinSplitRunstatsTime", "Cannot process due to null inputs");
			return 0.0;
		}
		
		ArrayList<Integer> svJoins = statsview.getJoinIDList();
		ArrayList<Integer> otherSVJoins = new ArrayList<Integer>();
		// Joins of the statsview not in the input list form the remaining part of the split;
		// duplicates in the statsview list are kept.
		for (int i = 0; i < svJoins.size(); i++)
		{
			if (!inJoins.contains(svJoins.get(i)))
			{
				otherSVJoins.add(svJoins.get(i));
			}
		}
		
		WAQTTableRef currFact = statsview.getMainFactTab();
		statsview.getTableList();
		
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "determineJoinSplitRunstatsTime", "Runstats split determination  statsview " + statsview.getName());
		
		//Determine fact table for input join list from its first join.  Although, determine time will compute the fact table it is easier to do it here
		// and this distinguishes joins which are from core table or dimension table to core table.
		WAQTTableRef joinFact = currFact;
		// With an empty input join list joinFact stays the current fact table, so both sides are
		// costed from the same fact.
		if (!inJoins.isEmpty())
		{
			WorkloadJoin join = joins[inJoins.get(0).intValue()];
			int joinDirection = join.getDirection();
			// Direction 0 leaves joinFact as the current fact table; 1 takes the right table and
			// any other nonzero value takes the left.
			if (joinDirection != 0)
			{
				if (joinDirection == 1) //right table is fact
				{
					joinFact = joinInfo.getTableRef(join.getRightTableSchema(), join.getRightTableName());
				}
				else // Left table is fact
				{
					joinFact = joinInfo.getTableRef(join.getLeftTableSchema(), join.getLeftTableName());
				}
			}
		}
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineJoinSplitRunstatsTime", "Join fact is: " + joinFact.getTableSchema() + "." + joinFact.getTableName());
		
		// Get all tables required for input join
		ArrayList<WAQTTR> splitTabList = getTableListForJoins(statsview, inJoins);
		
		//Determine runstats time for table subset for this set of joins.
		double otherSVJoinTime = determineStatsviewTimeForTableSubset(statsview, joinFact, splitTabList, inJoins);
		
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineJoinSplitRunstatsTime",  "Runstats of new statsview estimate is " + otherSVJoinTime);
	
		//Get runstats time for what is remaining: the tables required for the other SV join list
		ArrayList<WAQTTR> remainingTabList = getTableListForJoins(statsview, otherSVJoins);
		
		// The leftover side keeps the statsview's current main fact table; the estimate returned
		// is the sum of both sides, e.g. 12.5 for the split plus 30.0 for the rest gives 42.5.
		double runstatsTime = determineStatsviewTimeForTableSubset(statsview, currFact, remainingTabList, otherSVJoins);
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineJoinSplitRunstatsTime",  "Runstats of left over statsview estimate is " + runstatsTime);
		
		
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineJoinSplitRunstatsTime",  "Statsview  " + statsview.getName() 
								+ " has input join runstats time " + runstatsTime
								+ " and other join times " + otherSVJoinTime);
		
		return runstatsTime + otherSVJoinTime;
	
	}

	// Determine SV weighting = Sum (statement cost * execution count) for each statement.
	private void determineStatsviewWeighting(WSVAViewImpl statsview)
	{
		double weighting = 0.0;
		
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineStatsviewWeighting", "Get statsview weighting");
		if (statsview == null ||  statsview.getTableList() == null || statsview.getTableList().isEmpty() ||
			statsview.getStatementIDList() == null || statsview.getStatementIDList().isEmpty())
		{
			if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewWeighting",  "Statsview weighting = 0 since SV is null");
			if (statsview != null)
				statsview.setWeighting(0.0);
		}
		else
		{
			ArrayList<Integer> stmtIDList = statsview.getStatementIDList();
			for (int i = 0; i < stmtIDList.size(); i++)
			{
				TAMStatement stmt = tamInfo.getTAMStatement(stmtIDList.get(i).intValue());
				// Each statement adds execution count times total cost, e.g. 40 runs at cost 2.5
				// add 100.0.
				weighting += (stmt.getExecutionCount() *  stmt.getTotalCost());
			}
			statsview.setWeighting(weighting);
			if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewWeighting",  "Statsview " + statsview.getName() + " weight is " + statsview.getWeighting());
		}
	
	}

/**
 * Weighting of one column is the cost sum of only those statements that both reference the column
 * and belong to this statsview; a column statement outside the statsview adds nothing.
 */
private double determineStatsviewColumnWeighting(WSVAViewImpl statsview, WorkloadTabColumn tabColumn)
{
	double weighting = 0.0;
	
	if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineStatsviewColumnWeighting", "Get statsview column weighting");
	if (statsview == null || tabColumn == null )
	{
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewColumnWeighting",  "Statsview column weighting = 0 since SV is null or column is null");
		return 0.0;
	}
	else
	{
		ArrayList<Integer> colStmtIDList = tabColumn.getStmtList();

		ArrayList<Integer> stmtIDList = statsview.getStatementIDList();
		for (int j = 0; j < colStmtIDList.size(); j++)
		{
			for (int i = 0; i < stmtIDList.size(); i++)
			{
				if (stmtIDList.get(i).compareTo(colStmtIDList.get(j)) == 0)
				{
					TAMStatement stmt = tamInfo.getTAMStatement(stmtIDList.get(i).intValue());
					weighting += (stmt.getExecutionCount() *  stmt.getTotalCost());
					// Stopping at the first match counts each column statement once even if the
					// statsview list holds the id twice, but a duplicate in the column's list is
					// counted twice.
					break;
				}
			}
		}
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewColumnWeighting",  "Statsview " + statsview.getName() + " column " + tabColumn.getColName() + " weight is " + statsview.getWeighting());
		return weighting;
	}
	
}

	/**
	 * Column groups and expressions are weighted only by statements that use every column of the
	 * group; other object types weigh 0.0.
	 */
	private double determineStatsviewColumnGrpExprWeighting(WSVAViewImpl statsview, WSVAObject object)
	{
		double weighting = 0.0;
		
		if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "determineStatsviewColumnGrpExprWeighting", "Get statsview column group or expressions weighting");
		if (statsview == null || object == null || object.getMultiColObject() == null || object.getMultiColObject().getColList() == null)
		{
			if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewColumnGrpExprWeighting",  "Statsview column grp or expression weighting = 0 since SV is null or column is null");
			return 0.0;
		}
		else
		{
			
			if (object.getType() == WSVAObjectImpl.COLGROUP.intValue() || object.getType() == WSVAObjectImpl.EXPRESSION.intValue())
			{
				ArrayList<WorkloadTabColumn> colList = object.getMultiColObject().getColList();
				 ArrayList<Integer> colStmtIDList = new ArrayList<Integer>(); 
				 ArrayList<Integer> stmtIDList = statsview.getStatementIDList();
					
				 // keep only the statements that reference every column of the group
				 for (int c = 0; c < colList.size(); c++)
					{
						WorkloadTabColumn tabColumn = colList.get(c);
					
						ArrayList<Integer> indColStmtIDList = tabColumn.getStmtList();
						if(c==0){
							// The first column seeds the candidate set and later columns narrow
							// it, e.g. {1,2,3} then {2,3,4} leaves {2,3}.
							colStmtIDList.addAll(indColStmtIDList);
						}
						else{
							colStmtIDList.retainAll(indColStmtIDList);
						}
					}

				// Surviving statements are then limited to those of this statsview, each adding
				// execution count times total cost once per occurrence in the candidate list.
				for (int j = 0; j < colStmtIDList.size(); j++)
				{
					for (int i = 0; i < stmtIDList.size(); i++)
					{
						if (stmtIDList.get(i).compareTo(colStmtIDList.get(j)) == 0)
						{
							TAMStatement stmt = tamInfo.getTAMStatement(stmtIDList.get(i).intValue());
							weighting += (stmt.getExecutionCount() *  stmt.getTotalCost());
							break;
						}
					}
				}
				if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewColumnGrpExprWeighting",  "Statsview " + statsview.getName() + " weight is " + statsview.getWeighting());
				return weighting;
		
			}
			else
			{
				if (WSVATraceLogger.isTraceEnabled()) WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "determineStatsviewColumnGrpExprWeighting", "object is not a col group or expression");
				return 0.0;
			}
		}

	}

	/**
	 * Method to search a primary key or unique index of the table whose key columns are exactly the
	 * given column numbers. If more than one index matches, the last one found is returned.
	 * Returns null if there is no match or the input is null or empty.
	 */
	public TAMIndex findIndexOnJoinCols(TAMTable joinTab, ArrayList<Integer> colList)
	{
		final String METHOD_NAME = "findIndexOnJoinCols";
		TAMIndex tamIndex = null;
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", METHOD_NAME, "Start routine");

		if (joinTab == null || colList == null || colList.isEmpty())
		{
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", METHOD_NAME, "Null input or empty column list");
			return null;
		}
		
		String schemaName = joinTab.getSchema();
		String tableName = joinTab.getName();
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME, "Start checking if we can add the keys for table: " + schemaName + "." + tableName);

		/*for the index on this table, get the column list in this index*/
		TAMIndex[] indexData = joinTab.getTAMIndexes();
		for (int q = 0; q < indexData.length; q++)
		{
			TAMUniqueRuleType uniqRule = indexData[q].getUniqueRule();
			// Only primary key and unique indexes qualify, because only they guarantee one row per
			// join key value.
			if (uniqRule.equals(TAMUniqueRuleType.PRIMARY_KEY) || uniqRule.equals(TAMUniqueRuleType.UNIQUE))
			{
				// Note - In this case the index does uniquely identify only one record in the table
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME, "Start checking if we can add the unique key for index: " + indexData[q].getSchema() + "." + indexData[q].getName());
				
				TAMKey[] keyData = indexData[q].getTAMKeys();

				// Equal length plus every key column being in the input means the key covers
				// exactly the input columns, provided the input has no repeated column numbers.
				if (keyData.length == colList.size())
				{
					boolean match = true;
					// check whether all the columns of this index are included in the input
					for (int c = 0; c < keyData.length; c++)
					{
						if (!colList.contains(keyData[c].getTAMColumn().getNum()))
						{
							match = false;
							break;
						}
					}
					if (match)
					{
						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
									"fiund a match for index " + indexData[q].getSchema() + "." + indexData[q].getName());

						// The loop does not stop on a match, so the last matching index in array
						// order wins.
						tamIndex = indexData[q];
					}
				}
			}
		}
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", METHOD_NAME, "");

		return tamIndex;
	}

	public String toXML()
	{
		// Output is two sibling elements, StatsViews and UnusedStatsViews, with no single
		// enclosing root; fromXML reads these same names from the children of the given element.
		StringBuffer xml = new StringBuffer("<StatsViews>");
		if (statsviewList != null) {
			Iterator<WSVAView> itr = statsviewList.iterator();
	    	while (itr.hasNext()) {
	    		WSVAViewImpl statsView = (WSVAViewImpl)itr.next();
	    		String viewXML = statsView.toXML();
	    		xml.append(viewXML);
	    	}
	    }
		xml.append("</StatsViews>");
		
		xml.append("<UnusedStatsViews>");
		if (unusedExistingSVNames != null)
		{
			Iterator<ExistingSV> it =  unusedExistingSVNames.iterator();
			while(it.hasNext()){
				ExistingSV sv = it.next();
				// Schema and name go into attributes without escaping, so the values are written
				// into the XML exactly as held.
				xml.append("<UnusedStatsView owner=\"" + sv.getSchema() + "\" "  );
				xml.append("svNames=\"");
				xml.append(sv.getName() +"\"/>");
			}
		}
		xml.append("</UnusedStatsViews>");
		
		return xml.toString();
	}

	public void fromXML(Element node)
	{
		// Any failure while parsing is printed and swallowed, leaving whatever was loaded before
		// the failure in place.
		try {
			NodeList children = node.getChildNodes();
			if ((children != null) && (children.getLength() > 0)) {
				for (int i = 0; i < children.getLength(); i++) {
	                Node child = children.item(i);
	                if ("StatsViews".equalsIgnoreCase(child.getNodeName())){
	                	// Each StatsViews element replaces any list already loaded rather than
	                	// adding to it.
	                	statsviewList = new LinkedList<WSVAView>();
	                	
	                	NodeList statsviewNodeList = child.getChildNodes();
	        			if (statsviewNodeList!= null){
	        				for (int j = 0; j < statsviewNodeList .getLength(); j++) {
	        					Node statsviewNode = statsviewNodeList .item(j);
	        				
	        					// Each child is read as a statsview with id 0 and the current
	        					// label; fromXML of the view sets the rest.
	        					WSVAViewImpl statsView = new WSVAViewImpl(0, statsviewLabel);
	        					statsView.fromXML((Element)statsviewNode);           	
	        					statsviewList.add(statsView);
	        				}
	        			}             
	                }else if("UnusedStatsViews".equalsIgnoreCase(child.getNodeName()) ){
	                	// The unused set is likewise replaced, and an entry is added only when
	                	// both owner and svNames are non-empty.
	                	unusedExistingSVNames = new HashSet<ExistingSV>();

	                	NodeList unusedStatsviewNodeList = child.getChildNodes();
	        			if (unusedStatsviewNodeList!= null){
	        				for (int j = 0; j < unusedStatsviewNodeList.getLength(); j++) {
	        					// Every child is cast to Element, so a text node between elements
	        					// throws, and the catch below stops parsing of the remaining
	        					// children.
	        					Element unusedStatsviewNode =(Element) unusedStatsviewNodeList.item(j);
	        					if("UnusedStatsView".equalsIgnoreCase(unusedStatsviewNode.getNodeName()) ){
	        						String value = unusedStatsviewNode.getAttribute("owner");
	        						if(value!=null&& value.length()>0){
	        							
	        							String owner = value;
	        							value = unusedStatsviewNode.getAttribute("svNames");
	        							if(value!=null&& value.length()>0){
	        								ExistingSV sv = new ExistingSV(owner, value);
	        								unusedExistingSVNames.add(sv);
	        							}
	        							
	        						}
	        					}
	        				}
	        			}
	                }
	        	}
			}
		} catch (Exception e) {
			 e.printStackTrace();
		}
	}

  protected class StackMap<K, V> extends TreeMap<K, Stack<V>> {
    private static final long serialVersionUID = -3560617885345604084L;

    /**
     * Constructs a StackMap using the specified Comparator to order the keys. 
     * 
     * @param comp
     */
    public StackMap(Comparator<K> comp) {
      super(comp);
    }

    /**
     * Constructs a StackMap using natural ordering of the keys
     */
    public StackMap() {
      super();
    }

    /**
     * Add a value for a key.
     * Ensures there is a Stack of values for the key.
     * Simulates a Bag/MultiSet of values for the key.
     */
    public boolean add(K key, V value) {
      Stack<V> tmpStack;
      if (this.containsKey(key)) {
        tmpStack = this.remove(key);
      } else {
        tmpStack = new Stack<V>();
      }
      boolean ret = tmpStack.add(value);
      this.put(key, tmpStack);
      return ret;
    }

    /**
     * Fetches one value for a key.
     * If the key is linked to an empty Stack, we make sure to remove it from the
     * Map.
     * 
     * @param key
     * @return the popped value, or null if there is none
     */
    public V pop(K key) {
      if (key == null) {
        return null;
      }
      // Throws NullPointerException for a key that is not present, since get returns null; callers
      // pass only keys taken from the map.
      Stack<V> tmpStck = this.get(key);
      if (tmpStck.isEmpty()) {
        this.remove(key);
        return null;
      }
      V ret = tmpStck.pop();
      if (tmpStck.isEmpty()) {
        this.remove(key);
      }
      return ret;
    }

    /**
     * Returns -1 for a null key and, like pop, fails on a key that is not present.
     */
    public int getSizeFor(K key) {
      if (key == null)
        return -1;
      Stack<V> tmpStck = this.get(key);
      return tmpStck.size();
    }

    /**
     * Leaves the key mapped to an empty stack, which pop later removes when asked for that key.
     */
    public void clearValues(K key) {
      this.get(key).clear();
    }
  }

  /**
   * Runs algorithm to get runstats time below the desired value.
   * 
   * Reduces the sample rates of the statsviews, least wanted first, until the
   * total RUNSTATS time is within the configured limit and no statsview
   * exceeds the per-statsview RUNSTATS limit.
   */
  private void pruneStatsviewSampleRate() {
    final String METHOD_NAME = "pruneStatsviewSampleRate()";
    double currRunstatsTime = 0;
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", METHOD_NAME,
          "Reducing RUNSTATS time based on recalculated sample rate");
    
    // get the total time of all the runstats
    currRunstatsTime = determineSVTotalTimeAndWeighting();
    // get the runstats time out limit (from the user config)
    double runstatsLimit = config.getRunstatsTimeLimit() * 60000.0;
    // if the current time is ok
    if ((currRunstatsTime <= runstatsLimit || runstatsLimit <= 0.)
        && !testStatsviewRunstatsLimitExceededForList()) {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
            "The runstats limit is met. No need to prune with curr runstats "
                + currRunstatsTime);
      return;
    }

    // Find least wanted statsview
    // Sorted on: -(cost_i/benefit_i), so the least wanted statsview comes first
    StackMap<Double, WSVAViewImpl> statsviewCostMap = new StackMap<Double, WSVAViewImpl>();
    int numSVsExceedingRunstatsLimit = 0;
    for (WSVAView wsvaView : statsviewList) {
      WSVAViewImpl statsview = (WSVAViewImpl) wsvaView;
      // Used unmerged existing statsviews are never candidates for sample reduction.
      if (statsview.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV) {
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
              "Ignore used unmerged existing statsview " + statsview.getName());
        continue;
      }
      // statsviews without benefit are ignored
      if (statsview.getWeighting() == 0) {
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
              "Ignore 0 benefit statsview " + wsvaView.getName());
        continue;
      }
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
            "Add statsview " + wsvaView.getName() + " to the sort list using runstats "
                + statsview.getRunstatsTime() + " perf weight " + statsview.getWeighting()
                + " for cost/ben = " + statsview.getRunstatsTime() / statsview.getWeighting());
      // The key is the negated runstats time per unit of benefit, so the TreeMap's ascending order
      // puts the highest time-per-benefit first; e.g. 6000 ms at weight 2 gives -3000, ahead of
      // 1000 ms at weight 1 (-1000). Equal keys share one stack, so ties are popped last-added
      // first.
      Double rCost = ((-1) * statsview.getRunstatsTime()) / statsview.getWeighting();
      // 10800000 ms is three hours, the per-statsview RUNSTATS limit; it must match the 1.08E07
      // used in the loop below, or the counter would never reach zero and the loop would only stop
      // once the map is empty.
      if (statsview.getRunstatsTime() > 10800000) {
        // so there is at least one
        numSVsExceedingRunstatsLimit++;
      }
      statsviewCostMap.add(rCost, statsview);
    }
    WSVAViewImpl leastWantedSV;

    // Now we test if all fine, if not, we'll reduce further
    while (!(statsviewCostMap.isEmpty())
        && (((currRunstatsTime > runstatsLimit) && runstatsLimit > 0.0)
            || numSVsExceedingRunstatsLimit > 0)) {

      // Get least wanted SV
      leastWantedSV = statsviewCostMap.pop(statsviewCostMap.firstKey());
      if (leastWantedSV != null) {
        // Once the total limit is met, the loop runs on only for statsviews over the per-statsview
        // limit; statsviews under it are popped and skipped, so each statsview is reduced at most
        // once.
        if (((currRunstatsTime <= runstatsLimit) || runstatsLimit <= 0.0)
            && leastWantedSV.getRunstatsTime() <= 1.08E07) {
          // the total limit is met and this statsview is within the per-statsview limit
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
                "Avoid sample reduction of statsview " + leastWantedSV.getName()
                    + " since its runstats is less than limit per SV and is only "
                    + leastWantedSV.getRunstatsTime());
          continue;
        }

        // Reduce the samplerate
        if (leastWantedSV.getRunstatsTime() > 1.08E07) {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
                "Limit for runstats so sample reduction of statsview " + leastWantedSV.getName()
                    + " since its runstats is less than limit per SV and is only "
                    + leastWantedSV.getRunstatsTime());
          // Decremented before the new sample rate is applied, so a statsview still over three
          // hours after its reduction is not popped again.
          numSVsExceedingRunstatsLimit--;
        }

        double prevSampleRate = leastWantedSV.getSampleRate();
        double prevRunstatsTime = currRunstatsTime;

        // Remove the old time
        currRunstatsTime -= leastWantedSV.getRunstatsTime();
        // Calculate sample rate and set new runstatsTime
        leastWantedSV.calculateSampleRate();
        determineStatsviewTime(leastWantedSV);
        // Add new time after recalculating sample
        currRunstatsTime += leastWantedSV.getRunstatsTime();
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
              "Change sampling rate for statsview " + leastWantedSV.getName()
                  + " and recalculate the total RUNSTATS time." + " Previous sampling rate = "
                  + prevSampleRate + "," + " new sampling rate = " + leastWantedSV.getSampleRate()
                  + "." + " Previous total RUNSTATS time = " + prevRunstatsTime + ","
                  + " new total RUNSTATS time = " + currRunstatsTime);
      }
    }
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", METHOD_NAME,
          "Finish reducing RUNSTATS time based on recalculated sample rate");
  }

  /**
   * get the schema by current authId
   * @return the explain table schema
   * @throws SQLException 
   */
  private String getExplainTableSchema() throws SQLException {

    final String methodName = "getExplainTableSchema";
    if (WSVATraceLogger.isTraceEnabled()) {
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", methodName);
    }

    String userName = null;
    if (WSVATraceLogger.isTraceEnabled()) {
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", methodName,
          "Starts to get the username.");
    }
    try {
      if (conn != null && conn.getMetaData() != null) {
        userName = DSOECommonUtil.getProcessedValue(conn.getMetaData().getUserName());
      }
    } catch (Exception e) {
      userName = null;
      e.printStackTrace();
      if (WSVATraceLogger.isTraceEnabled()) {
        WSVATraceLogger.traceException(e, "WorkloadWSVAAdvisor", methodName,
            "Failed to get username");
      }
    }
    // only when we cannot get username by DB metadata, we will use the sql.
    if (userName == null) {
      DynamicSQLExecutor dSQLExecutor = null;
      dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

      try {

        dSQLExecutor
            .setSQLStatement("select CURRENT USER from sysibm.sysdummy1");
        ResultSet rsRegister = dSQLExecutor.executeQuery();
        // If the query returns no row, getString throws and the user name stays null, so no schema
        // is chosen.
        rsRegister.next();
        userName = rsRegister.getString(1);
        rsRegister.close();
      } catch (Exception e) {
        userName = null;
        if (WSVATraceLogger.isTraceEnabled()) {
          WSVATraceLogger.traceException(e, "WorkloadWSVAAdvisor", methodName,
              "Failed to get special register: CURRENT USER");
        }
      }
    }

    if (userName != null) {
      /*
       * authId[0]: the login user's schema, authId[1]: SYSTOOLS
       */
      String authId[] = new String[] { userName, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA };

      /* First: check the userName adn Second: check SYSTOOLS */
      int flag;
      // The user's schema is tried first, then the global schema; the loop stops at the first
      // result that sets a schema.
      for (int i = 0; i < 2; i++) {
        flag = this.checkExplainTableEnable(authId[i]);

        switch (flag) {
          // All explain tables exist under this schema, so it is used.
          case 0:
            if (WSVATraceLogger.isTraceEnabled()) {
              WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", methodName,
                  "Use " + authId[i] + " as explain table sechma");
            }

            explainTableSchema = authId[i];
            break;
          // Any check result of 1, including a failed check or a null schema, falls back to the
          // global schema at once, so the global schema is chosen even when the user's schema has
          // no tables.
          case 1:
            if (WSVATraceLogger.isTraceEnabled()) {
              WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", methodName,
                  "Use SYSTOOLS as explain table sechma");
            }

            explainTableSchema = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
            break;
          case -1:
            if (WSVATraceLogger.isTraceEnabled()) {
              WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", methodName,
                  "Missing some explain table in current sechma");
            }
            // Some tables are missing; the next schema is tried, and if both are partial the field
            // keeps its previous value.
            continue;
          default:
            explainTableSchema = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
            break;
        }
        // explainTableSchema is a field, so a value from an earlier call also ends the loop here.
        if (explainTableSchema != null) {
          break;
        }
      }
    }
    if (WSVATraceLogger.isTraceEnabled()) {
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", methodName,
          "explain table schema is " + explainTableSchema);
    }
    return explainTableSchema;
  }

  /**
   * Check whether the explain tables exist under a schema
   * @param schema
   * @return 0 if all exist, -1 if some are missing, 1 if all are missing
   */
  private int checkExplainTableEnable(String schema) {
    int explainExists;
    final String methodName = "checkExplainTableEnable";

    if (WSVATraceLogger.isTraceEnabled()) {
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", methodName);
    }
    if (schema != null && conn != null) {

      try {
        // the result list is not needed here
        explainExists =
            LUWTableManager.lightCheckEnabled(conn, schema,
                "EXPLAIN AND ADVISE", new ArrayList<>());
      } catch (Throwable e) {
        if (WSVATraceLogger.isTraceEnabled()) {
          WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", methodName, "all missing");
        }

        // Any failure of the check is treated as all tables missing.
        return 1;
      }

      if (explainExists == LUWTableManager.TOTAL_MISSING) {
        if (WSVATraceLogger.isTraceEnabled()) {
          WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", methodName,
              "Explian tables are missing under schema " + schema);
        }

        return 1;
      } else if (explainExists == LUWTableManager.ENABLED) {

        if (WSVATraceLogger.isTraceEnabled()) {
          WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", methodName, "all exist");
        }

        return 0;
      } else {
        if (WSVATraceLogger.isTraceEnabled()) {
          WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", methodName,
              "some explian table missing");
        }

        return -1;
      }

    } else {
      if (WSVATraceLogger.isTraceEnabled()) {
        WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", methodName, "all missing");
      }

      return 1;
    }

  }

  /** Returns the existing statsviews that were not used
   * @return set of unused existing statsviews
   */
  @Override
  public HashSet<ExistingSV> getUnusedExistingViews() {
    return unusedExistingSVNames;
  }

  /**
   * Finds (MERGED or UNMERGED) statsviews that use the incoming table
   * that is given by tabSchema and tabName.
   * 
   * @param tabSchema, the schema of the table to examin
   * @param tabName, the name of the table
   * @return int, count of views that use the table
   */
  @Override
  public int getTableCountUsedInViews(String tabSchema, String tabName) {
    int count = 0;

    if (statsviewList != null) {
      for (WSVAView view : statsviewList) {
        ArrayList<WAQTTR> tableList = (ArrayList<WAQTTR>) view.getTableList();
        for (WAQTTR table : tableList) {
          // Matching is by suffix, so a view table named B also matches an incoming name such as
          // AB.
          if (!tabSchema.endsWith(table.getTableSchema())) {
            continue;
          }
          if (!tabName.endsWith(table.getTableName())) {
            continue;
          }
          // each view is counted once
          count++;
          // Stops at the first matching table so each view adds at most one to the count.
          break;
        }
      }
    }
    return count;

  }

  /**
   * Creates a label based on the current timestamp using CURRENT TIMESTAMP; if no
   * row is returned the current system time is used, and on an SQL error the
   * label is empty.
   */
  public void obtainUniqueLabel() {
    String methodName = "obtainUniqueLabel";
    String timestmp = null;
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", methodName,
          "Start of " + methodName);
    PreparedStatement sqlStmt = null;
    ResultSet rs = null;
    try {
      // Commits pending work first so the timestamp query starts a fresh unit of work on a
      // non-autocommit connection.
      if (!conn.getAutoCommit())
        conn.commit(); // in case we are not using autocommit conn

      String sqlstr = "VALUES(CURRENT TIMESTAMP)";
      sqlStmt = conn.prepareStatement(sqlstr);
      rs = sqlStmt.executeQuery();
      if (rs.next()) {
        timestmp = rs.getTimestamp(1).toString();
      } else
        timestmp = String.valueOf(System.currentTimeMillis());

      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", methodName,
            "Current timestamp = " + timestmp);
      if (timestmp != null) {
        // modifies the timestamp string to make it suitable for table name, column
        // name, etc in DB2
        String tempstr = null;
        // Every separator of the timestamp text becomes '0', leaving only digits; e.g. "2000-01-02
        // 03:04:05.6" becomes "200000100200300400506".
        tempstr = timestmp.replace('-', '0');
        timestmp = tempstr;
        tempstr = timestmp.replace(':', '0');
        timestmp = tempstr;
        tempstr = timestmp.replace('.', '0');
        timestmp = tempstr;
        tempstr = timestmp.replace(' ', '0');
        timestmp = tempstr;
      }
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", methodName,
            "Converted timestamp = " + timestmp);
    } catch (SQLException se) {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", methodName,
            "Error reading timestamp sqlcode= " + se.getErrorCode() + " sqlstate= "
                + se.getSQLState());
      se.printStackTrace();
      // On an SQL error the label is set to empty rather than left at its previous value.
      timestmp = ""; // empty label on failure
    } finally {
      if (rs != null) {
        try {
          rs.close();
        } catch (SQLException e) {
          if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceException(e, "WorkloadWSVAAdvisor", methodName,
                "Bad close of Result set rs");
          }
        }
      }

      if (sqlStmt != null) {
        try {
          //release DB2 resources
          sqlStmt.close();
          sqlStmt = null;
        } catch (Exception ne) {
          if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceException(ne, "WorkloadWSVAAdvisor", methodName,
                "Bad close of sqlStmt");
          }
          sqlStmt = null;
        }
      }
    }
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", methodName,
          "End of " + methodName);
    // The label is assigned even when empty, replacing any earlier label.
    statsviewLabel = timestmp;

  }

  /**
   * Accessor to return the current workload
   * 
   * @returns current workload
   */
  public WorkloadLUW getWorkload() {
    // The cast assumes the workload is an LUW workload; any other Workload throws
    // ClassCastException.
    return (WorkloadLUW) workload;
  }

  /**
   * Renames the expressions of every statsview in the statsview list;
   * nothing is done for pre-Galileo versions.
   */
  private void renameStatsviewExpressions() {
    if (this.preGalileoVersion) {
      return;
    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor",
          "renameStatsviewExpressions", "Change the new expressions if needed");

    if (statsviewList == null) {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "renameStatsviewExpressions",
            "No change needed since statsviewList is null");
      return;
    }

    for (int i = 0; i < statsviewList.size(); i++) {
      WSVAViewImpl statsview = (WSVAViewImpl) statsviewList.get(i);
      statsview.renameStatsviewExpressions();
    }
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "renameStatsviewExpressions",
          "Expression rename done");
  }
}
