/*
 * Advises which workload tables to convert to column organization or to pair with column-organized
 * shadow tables, judging them by estimated cost changes under catalog simulation. analyze builds a
 * join graph, takes candidates from the TAM info that the info helper also tracks, filters them,
 * generates constraint, create, RUNSTATS and shadow scripts, reads dependent views, then refines
 * the set through repeated what-if passes. analyzeForWhatIf skips the filters and refinement and
 * runs one pass. Both share the candidate, unusable and recommended lists, the view cache and the
 * release flags set at construction, and both finish in packageWTSAOutput.
 */
package com.ibm.datatools.dsoe.wtsa.luw.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseErrorException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseFailureException;
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMConstraint;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMKey;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.constants.TAMConstraintType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMOrderType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMTableType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMUniqueRuleType;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMConstraintImpl;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.util.WCCUtility;
import com.ibm.datatools.dsoe.wsa.luw.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColgroupImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSATableImpl;
import com.ibm.datatools.dsoe.wsa.luw.utility.CatalogStatsUtility;
import com.ibm.datatools.dsoe.wsa.luw.utility.StatisticalViewUtility;
import com.ibm.datatools.dsoe.wsva.luw.impl.WorkloadJoin;
import com.ibm.datatools.dsoe.wsva.luw.impl.WorkloadJoinAnalyzer;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAAdvisor;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAConfiguration;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAStatement;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadWTSAAnalysisInfo;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSAHelper;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSAInfoHelper;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSASQLs;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSATraceLogger;
import com.ibm.datatools.dsoe.wtsa.simulation.luw.CatalogSimulation;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Instance state is filled step by step during one run, so each private step assumes that the
 * earlier steps of analyze or analyzeForWhatIf have already run on the same instance.
 */
public class WorkloadWTSAAdvisor implements WTSAAdvisor {
	private static final String CLASS_NAME = WorkloadWTSAAdvisor.class.getSimpleName();
	/**
	 * Target database connection used for every catalog query, the version check, the monitor
	 * queries and the catalog simulation.
	 */
	private Connection conn = null;
	private Connection repoDBConn;
	private ConnectionInfo connInfo = null;
	private Workload workload = null;
	private WTSAInfoHelper infoHelper;
	private WTSAConfiguration config = null;
	private TAMInfo tamInfo = null;
	private Notifiable caller = null;
	private CatalogSimulation catalogSimulation = null;
	private WorkloadWTSAAnalysisInfo wtsaInfo = null;
	/**
	 * Working set of tables still under consideration. It is null until
	 * setupInitialTableCandidates finds TAM tables, and it is then shrunk by every filter, by the
	 * script steps and by refinement. The same list object is handed to the what-if analyzers.
	 */
	private LinkedList<WTSATable> candidateTableList = null;
	private LinkedList<WTSATable> rejectedTableList = null;
	/**
	 * Receives tables dropped for missing statistics, tablespaces or views, or on semantics,
	 * through addToTableList.
	 */
	private LinkedList<WTSATable> unusableTableList = null;
	/**
	 * Result returned by getTables. Early exits assign it an empty list. Otherwise it ends as the
	 * candidate list object itself, so later changes to one are changes to the other.
	 */
	private LinkedList<WTSATable> recommendedTableList = null;
	/**
	 * Cache of ViewInfo keyed by the view's schema.name and shared by all tables of one advisor. A
	 * view used by several candidates is therefore built, and has its runstats fetched, only once.
	 */
	HashMap<String, ViewInfo> viewsMap = new HashMap<String, ViewInfo>();
	/**
	 * Handed to each what-if analyzer; handleTablesWithMQTs appends these tables to the candidates
	 * for one extra trial pass.
	 */
	private LinkedList<WTSATable> tablesWithMQTTableList = new LinkedList<WTSATable>();
	/**
	 * Release flags set by getDatabaseVersion from the product version string.
	 */
	boolean preBLUVersion = true;
	boolean invalidVersion = false;
	/**
	 * Join pairs from obtainJoinGraph. The field stays null if that analysis throws, which turns
	 * setupFactDimension into a no-op.
	 */
	WorkloadJoin[] joins = null;
	// DB2 10.5.4 release or higher
	private boolean db2rel1054orhigher = false;

	/**
	 * Full constructor used before analyze or analyzeForWhatIf. config is assigned before
	 * getDatabaseVersion runs so that the addShadow option can be switched off on releases below
	 * 10.5.4.
	 */
	public WorkloadWTSAAdvisor(Connection conn, Connection repoDBConn, WorkloadWTSAAnalysisInfo wtsaInfo, TAMInfo tamInfo,
			Workload workload, WTSAConfiguration cfg, WTSAInfoHelper infoHelper, Notifiable caller) {
		this.conn = conn;
		this.repoDBConn = repoDBConn;
		this.wtsaInfo = wtsaInfo;
		this.tamInfo = tamInfo;
		this.workload = workload;
		this.config = cfg;
		this.infoHelper = infoHelper;
		this.caller = caller;
		getDatabaseVersion(conn);
	}

	/**
	 * Sets only the connections and TAM info. The analyze methods read wtsaInfo, config and
	 * infoHelper, so they need the full constructor. getDatabaseVersion still sets the release
	 * flags, but with config null it cannot clear addShadow.
	 */
	public WorkloadWTSAAdvisor(Connection conn, Connection repoDBConn, TAMInfo tamInfo) {
		this.conn = conn;
		this.repoDBConn = repoDBConn;
		this.tamInfo = tamInfo;
		getDatabaseVersion(conn);
	}

	/**
	 * Tests the current candidates as they are: no join graph, no fact/dimension marks, no
	 * semantic or query-use filters and no refinement loop. It builds the scripts, runs one
	 * what-if pass and gives one verdict for all tables together. It returns false only on
	 * cancellation, and missing input returns true with an empty recommendation.
	 */
	public boolean analyzeForWhatIf() throws Exception, DSOEException {
		if (WTSATraceLogger.isTraceEnabled())
			WTSATraceLogger.traceEntry(CLASS_NAME, "analyzeForWhatIf", "Run analysis for test candidate table organization");
		// Cancellation is checked before any work and after each long phase. A cancelled run
		// returns false, and once the simulation may have started it is ended first.
		if (this.wtsaInfo.getStatus() == EventStatusType.CANCELLING || this.wtsaInfo.getStatus() == EventStatusType.CANCELLED) {
			return false;
		}
		if (tamInfo != null) {

			try {
				if (this.wtsaInfo.getStatus() == EventStatusType.CANCELLING || this.wtsaInfo.getStatus() == EventStatusType.CANCELLED) {
					return false;
				}


				//find the tables participating in queries
				setupInitialTableCandidates();

				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, "analyzeForWhatIf", "Create constraints");
				}
				// setupInitialTableCandidates leaves the list null when the TAM info has no
				// tables. An empty list instead flows on, and each script step below returns early
				// when it sees an empty list.
				if (candidateTableList == null) {
					this.recommendedTableList = new LinkedList<WTSATable>();
					return true;
				}
				// Foreign key drop and add DDL is gathered before createDDL and createRunstats
				// prune tables, so tables removed later still carry their constraint DDL.
				for (WTSATable table : candidateTableList) {
					createConstraintDDLs(table);
				}

				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, "analyzeForWhatIf", "Create creation DDL");
				}
				// Order matters here. createDDL fills the tablespace info that the shadow DDL
				// reads, and createRunstats attaches the WSA statistics that createShadowDDL
				// copies to each shadow table and passes to createRunstatsForTable.
				createDDL();

				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, "analyzeForWhatIf", "Create runstats");
				}
				createRunstats();

				// Unlike analyze, this path builds shadow DDL whenever the release allows it,
				// without consulting the addShadow option.
				if (db2rel1054orhigher) {
					createShadowDDL();
				}

				// Dependent views are read after the scripts exist. This step may drop further
				// candidates, including any that already have a shadow table or can neither be
				// converted nor shadowed.
				getViewsDepOnAllTables();

				if (this.wtsaInfo.getStatus() == EventStatusType.CANCELLING || this.wtsaInfo.getStatus() == EventStatusType.CANCELLED) {
					this.recommendedTableList = new LinkedList<WTSATable>();
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceExit(CLASS_NAME, "analyzeForWhatIf", "Finished advisor execution since we cancelled");
					}

					return false;
				}

				// The simulation is started here and must be ended by simulationComplete on every
				// later path. The cancel branch, the catch block and the final return all do this.
				catalogSimulation = new CatalogSimulation(conn, this.config.getExplainTableSchema(), null, this.config
						.getSimTbspace(), false);
				if (catalogSimulation != null && catalogSimulation.simulationStartup()) {

					runWhatIf();
				}

				else {
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceExit(CLASS_NAME, "analyzeForWhatIf", "Simulation setup failed");
					}
					// If startup fails, each candidate without a reason gets 38000015 when the
					// simulation tablespace does not exist, or 38000011 otherwise. Nothing is
					// recommended.
					if (candidateTableList != null) {
						for (WTSATable canTab : candidateTableList) {
							if (canTab.getReason() == null) {
								if (catalogSimulation != null && !catalogSimulation.getSimTbspaceExists()) {
									((WTSATableImpl) canTab).setReason("38000015");
								} else {
									((WTSATableImpl) canTab).setReason("38000011");
								}
							}
						}
					}
					this.recommendedTableList = new LinkedList<WTSATable>();
				}

				if (this.wtsaInfo.getStatus() == EventStatusType.CANCELLING || this.wtsaInfo.getStatus() == EventStatusType.CANCELLED) {
					this.recommendedTableList = new LinkedList<WTSATable>();
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceExit(CLASS_NAME, "analyzeForWhatIf", "Finished advisor execution since we cancelled in prune");
					}

					if (this.catalogSimulation != null) {
						this.catalogSimulation.simulationComplete();
					}
					return false;
				}

				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, "analyzeForWhatIf", "Done Refinement");
				}

				// The recommended list becomes the candidate list object itself, so clearing it
				// below also empties candidateTableList.
				this.recommendedTableList = this.candidateTableList;
				// One verdict covers all tables. A positive overall improvement marks every table
				// for organization 2, with reason 38000017 for tables flagged to shadow but not to
				// convert on 10.5.4 or later, and 38000007 otherwise. An improvement of zero or
				// less gives every table 38000006 and then empties the list.
				double perf = getPerformanceImprovement();
				for (WTSATable tab : this.recommendedTableList) {
					if (perf > 0.0) {
						WTSATableImpl wtsaTb = (WTSATableImpl) tab;
						((WTSATableImpl) tab).setRecommendOrganization(2);
						if (db2rel1054orhigher && !wtsaTb.getConvert() && wtsaTb.getTryShadow()) {
							((WTSATableImpl) tab).setReason("38000017");
						} else {
							((WTSATableImpl) tab).setReason("38000007");
						}
					} else {
						((WTSATableImpl) tab).setReason("38000006");
					}
				}

				if (perf > 0.0) {
					this.infoHelper.setPerformanceImprovement(perf);
				} else {
					this.recommendedTableList.clear();
					this.infoHelper.setPerformanceImprovement(0.0);
				}
				this.infoHelper.calcTableCumulativeTotalCost();
				this.infoHelper.calcTotalWorkloadCost();

				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, "analyzeForWhatIf", "Package the output: perf " + perf
							+ " num recommended table: " + this.recommendedTableList.size());
				}
				// packageWTSAOutput also runs when the list was just cleared; it then stores empty
				// pre and post conversion scripts.
				packageWTSAOutput();
			}

			catch (Exception e) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceException(e, CLASS_NAME, "analyzeForWhatIf",
							"Internal Error: In initial setup with thrown message in analyze " + e.getMessage());
				}
				// The exception is rethrown after the simulation, if one was created, has been
				// ended.
				if (this.catalogSimulation != null) {
					this.catalogSimulation.simulationComplete();
				}

				throw e;
			}
		} else {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, "analyzeForWhatIf", "Cannot have both tamInfo as null");
			}
			// Without TAM info there is nothing to advise. The result is an empty recommendation
			// and true, not a failure.
			this.recommendedTableList = new LinkedList<WTSATable>();
			return true;
		}

		if (this.catalogSimulation != null) {
			this.catalogSimulation.simulationComplete();
		}
		return true;
	}

	/**
	 * In this method, the column store Advisor will: 1. execute all the methods of the advisor 2. Interact with the WCC for
	 * the creation of the AdvisoryTasks 3. Handle cancellations
	 */
	public boolean analyze() throws Exception, DSOEException {

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, "analyze", "Execute the Table store advisor methods");
		}
		// Each cancellation check before refinement returns false. After refinement, a cancel only
		// empties the result, then falls through to end the simulation and return true.
		if (this.wtsaInfo.getStatus() == EventStatusType.CANCELLING || this.wtsaInfo.getStatus() == EventStatusType.CANCELLED) {
			return false;
		}
		if (tamInfo != null) {

			try {
				if (this.wtsaInfo.getStatus() == EventStatusType.CANCELLING || this.wtsaInfo.getStatus() == EventStatusType.CANCELLED) {
					return false;
				}

				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, "analyze", "Form the join graph.");
				}

				// The join graph is built from the TAM info before candidates are chosen, because
				// setupFactDimension needs both the joins and the candidates.
				obtainJoinGraph();

				if (this.wtsaInfo.getStatus() == EventStatusType.CANCELLING || this.wtsaInfo.getStatus() == EventStatusType.CANCELLED) {
					return false;
				}

				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, "analyze", "Set up initial table store candidates");
				}
				//find the tables participating in queries
				setupInitialTableCandidates();

				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, "analyze", "Determine which table is big table and which is small.");
				}
				// Fact and dimension marks are set before filtering, so they are also recorded for
				// tables that the filters may remove afterwards.
				this.setupFactDimension();

				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, "analyze", "Filter on sematics");
				}
				// filterOnSemantics sets the convert and shadow flags that every later step reads.
				// filterOnQueryUse then drops tables because of cursors, low cost or wide column
				// use.
				filterOnSemantics();

				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, "analyze", "Filter on query use");
				}
				filterOnQueryUse();

				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, "analyze", "Create constraints");
				}
				// An empty list after filtering ends the run with no recommendation. The
				// simulation has not been started yet, so there is nothing to end.
				if (candidateTableList == null || candidateTableList.isEmpty()) {
					this.recommendedTableList = new LinkedList<WTSATable>();
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceExit(CLASS_NAME, "analyze", "Finished advisor execution since table list null contraint creation");
					}
					return true;
				}
				for (WTSATable table : candidateTableList) {
					createConstraintDDLs(table);
				}

				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, "analyze", "Create creation DDL");
				}
				createDDL();

				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, "analyze", "Create runstats");
				}
				createRunstats();

				// Shadow DDL needs both a 10.5.4 or later release and the addShadow option.
				// getDatabaseVersion has already cleared that option on older releases.
				if (db2rel1054orhigher) {
					if (this.config.getAddShadow()) {
						createShadowDDL();
					}
				}

				getViewsDepOnAllTables();
				// getViewsDepOnAllTables can remove the last candidates, so the list is checked
				// for emptiness again before the costly refinement.
				if (candidateTableList == null || candidateTableList.isEmpty()) {
					this.recommendedTableList = new LinkedList<WTSATable>();
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceExit(CLASS_NAME, "analyze", "Finished advisor execution since table list null before prune");
					}
					return true;
				}

				if (this.wtsaInfo.getStatus() == EventStatusType.CANCELLING || this.wtsaInfo.getStatus() == EventStatusType.CANCELLED) {
					this.recommendedTableList = new LinkedList<WTSATable>();
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceExit(CLASS_NAME, "analyze", "Finished advisor execution since we cancelled");
					}
					return false;
				}

				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, "analyze", "execute Refinement");
				}
				// executeRefinement starts the catalog simulation. It returns false only when the
				// list is empty on entry or the simulation will not start, and in either case
				// nothing is recommended.
				boolean refineWorks = executeRefinement();
				if (refineWorks) {
					if (this.wtsaInfo.getStatus() == EventStatusType.CANCELLING || this.wtsaInfo.getStatus() == EventStatusType.CANCELLED) {
						this.recommendedTableList = new LinkedList<WTSATable>();
						if (WTSATraceLogger.isTraceEnabled()) {
							WTSATraceLogger.traceExit(CLASS_NAME, "analyze", "Finished advisor execution since we cancelled in prune");
						}
					} else {

						if (WTSATraceLogger.isTraceEnabled()) {
							WTSATraceLogger.traceInfo(CLASS_NAME, "analyze", "Done Refinement");
						}

						// Every table left after refinement is recommended for organization 2,
						// without the positive-improvement test that analyzeForWhatIf applies. The
						// improvement is computed afterwards from this same list.
						this.recommendedTableList = this.candidateTableList;
						for (WTSATable tab : this.recommendedTableList) {
							WTSATableImpl wtsaTb = (WTSATableImpl) tab;
							((WTSATableImpl) tab).setRecommendOrganization(2);
							if (db2rel1054orhigher && !wtsaTb.getConvert() && wtsaTb.getTryShadow()) {
								((WTSATableImpl) tab).setReason("38000017");
							} else {
								((WTSATableImpl) tab).setReason("38000007");
							}
						}

						double perf = getPerformanceImprovement();
						this.infoHelper.setPerformanceImprovement(perf);
						this.infoHelper.calcTableCumulativeTotalCost();
						this.infoHelper.calcTotalWorkloadCost();
						if (WTSATraceLogger.isTraceEnabled()) {
							WTSATraceLogger.traceInfo(CLASS_NAME, "analyze", "Package the output: perf " + perf
									+ " num recommended table: " + this.recommendedTableList.size());
						}
						packageWTSAOutput();
					}
				} else {
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceInfo(CLASS_NAME, "analyze", "Refinement has issues to return no recomendations");
					}
					this.recommendedTableList = new LinkedList<WTSATable>();
				}
			}

			catch (Exception e) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceException(e, CLASS_NAME, "analyze", "Internal Error: In initial setup with thrown message in analyze "
							+ e.getMessage());
				}
				if (this.catalogSimulation != null) {
					this.catalogSimulation.simulationComplete();
				}

				throw e;
			}
		} else {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, "analyze", "Cannot have both tamInfo as null");
			}
			this.recommendedTableList = new LinkedList<WTSATable>();
			return true;
		}

		// This ends, on the normal path, the simulation started in executeRefinement. The early
		// returns happen before refinement, so no simulation was started on those paths.
		if (this.catalogSimulation != null) {
			this.catalogSimulation.simulationComplete();
		}
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, "analyze", "Finished Table store advisor execution");
		}
		return true;
	}

	/**
	 * Runs the workload join analyzer over the TAM info. Any exception is printed and swallowed,
	 * which leaves joins null so that the fact/dimension marking is skipped.
	 */
	private void obtainJoinGraph() {
		WorkloadJoinAnalyzer joinInfo = new WorkloadJoinAnalyzer(false, this.conn, this.wtsaInfo);
		try {
			joinInfo.analyze(tamInfo);
			this.joins = joinInfo.getJoins();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For each join whose two sides are both candidates, the side with at least three times the
	 * other's cardinality becomes the fact and the other the dimension, and each is linked to the
	 * other. Example: 3000 rows joined to 1000 gives 3.0, so the 3000-row table is the fact, while
	 * 2000 against 1000 gives 2.0 and marks nothing. A table can be a fact in one join and a
	 * dimension in another.
	 */
	private void setupFactDimension() {
		if (this.joins != null && this.candidateTableList != null && this.candidateTableList.size() > 0) {
			for (int i = 0; i < this.joins.length; i++) {
				WorkloadJoin join = this.joins[i];
				int leftPos = WTSAInfoHelper.tableExistInCandidate(join.getLeftTableName(), join.getLeftTableSchema(),
						this.candidateTableList);
				int rightPos = WTSAInfoHelper.tableExistInCandidate(join.getRightTableName(), join.getRightTableSchema(),
						this.candidateTableList);

				// A negative position from tableExistInCandidate means that side is not a
				// candidate, and the join is then ignored.
				if (leftPos >= 0 && rightPos >= 0) {
					WTSATableImpl leftTab = (WTSATableImpl) this.candidateTableList.get(leftPos);
					WTSATableImpl rightTab = (WTSATableImpl) this.candidateTableList.get(rightPos);
					double leftCard = leftTab.getCardinality();
					double rightCard = rightTab.getCardinality();
					// Cardinalities are doubles, so a zero divisor yields Infinity or NaN instead
					// of throwing. The != 0 tests then keep a zero-row table from being classed as
					// a dimension.
					if (leftCard / rightCard >= 3 && rightCard != 0) {
						leftTab.setIsFact(true);
						rightTab.setIsDimension(true);
						leftTab.addDimensionTable(rightTab);
						rightTab.addFactTable(leftTab);
					} else if (rightCard / leftCard >= 3 && leftCard != 0) {
						leftTab.setIsDimension(true);
						rightTab.setIsFact(true);
						rightTab.addDimensionTable(leftTab);
						leftTab.addFactTable(rightTab);
					}
				}
			}
		}
	}

	/**
	 * Obtain the catalog statistics of every candidate table and build the RUNSTATS command that reproduces them. Tables
	 * without statistics are removed from the candidates.
	 */
	private void createRunstats() {
		final String METHOD_NAME = "createRunstats";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start runstats createion script");
		}
		if (candidateTableList == null || candidateTableList.isEmpty()) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Candidate list is empty");
			}
			return;
		}

		// the table list must have at least one table
		LinkedList<WTSATable> deleteList = new LinkedList<WTSATable>();
		// The method makes two passes. The first fetches statistics and collects failures in
		// deleteList, and removal happens only afterwards, because removing from
		// candidateTableList inside this iterator loop would break the iteration.
		Iterator<WTSATable> tableItr = candidateTableList.iterator();
		while (tableItr.hasNext()) {
			WTSATable table = tableItr.next();
			// The flag passed to getTableStats is true while more tables follow this one, and
			// false for the last table.
			boolean isLastTable = tableItr.hasNext();
			WSATableImpl wsatable = null;
			boolean goodWSAInfo = false;

			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Get WSATable for " + table.getTabSchema() + "."
						+ table.getTabName());
			}
			try {
				// Schema and name are trimmed only for the statistics lookup; the table object
				// keeps its own strings.
				wsatable = CatalogStatsUtility.getTableStats(conn, table.getTabSchema().trim(), table.getTabName().trim(),
						isLastTable);
				if (wsatable != null) {
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Not null WSATable");
					}
					goodWSAInfo = true;
					WTSATableImpl wtsaTab = (WTSATableImpl) table;
					wtsaTab.setWSATable(wsatable);
				}
			} catch (SQLException ex) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "SQLException on WSATable: " + ex.getMessage());
				}
			}

			if (!goodWSAInfo) {
				addToTableList((WTSATableImpl) table, deleteList);
			}
		}

		//remove tables with no WSATable
		if (deleteList != null) {
			for (WTSATable table : deleteList) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Delete table: " + table.getTabSchema() + "."
							+ table.getTabName());
				}
				WTSAInfoHelper.removeTableFromCandidateList(table, candidateTableList, true, "38000012");
				addToTableList((WTSATableImpl) table, unusableTableList);
			}
		}

		if (candidateTableList == null || candidateTableList.isEmpty()) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Candidate table list now empty ");
			}
			return;
		}

		// Every table still in the list has a WSA table. Columns with neither frequencies nor
		// histograms go into the plain ON COLUMNS part. The other columns go into WITH
		// DISTRIBUTION, each with its own NUM_FREQVALUES and NUM_QUANTILES counts.
		for (WTSATable table : candidateTableList) {
			WTSATableImpl wtsaTab = (WTSATableImpl) table;
			TAMTable tamTab = wtsaTab.getTamTable();
			WSATableImpl wsaTable = (WSATableImpl) wtsaTab.getWSATable();
			// create standard string without any column parts
			String runstatsStr = "CALL ADMIN_CMD( 'RUNSTATS ON TABLE " + table.getTabSchema() + "." + table.getTabName();

			String colWithDistStr = null;
			String colWithNoDistStr = null;

			// put in a bit of complexity by adding pieces to previous statement while going through individual column info
			// not the most efficient but all done at once
			TAMColumn[] tamColList = tamTab.getTAMColumns();
			// Example for S.T with column A without distribution, column B with 10 frequencies and
			// 20 quantiles, and a group (C, D). The plain part grows to " ON COLUMNS (A, (C, D) "
			// and the distribution part to " WITH DISTRIBUTION ON COLUMNS (B NUM_FREQVALUES 10
			// NUM_QUANTILES 20". Each part is closed with " ) " before the final "' )".
			for (int i = 0; i < tamColList.length; i++) {
				TAMColumn tamCol = tamColList[i];
				// WSA column statistics are looked up by the TAM column name, so both sources must
				// use the same column names.
				WSAColumn wsaCol = wsaTable.getColumn(tamCol.getName());
				if (wsaCol.getFrequenciesSize() <= 0 && wsaCol.getHistogramsSize() <= 0) {
					if (colWithNoDistStr == null) {
						colWithNoDistStr = " ON COLUMNS (" + tamCol.getName();
					} else {
						colWithNoDistStr = colWithNoDistStr + ", " + tamCol.getName();
					}
				} else {
					if (colWithDistStr == null) {
						colWithDistStr = " WITH DISTRIBUTION ON COLUMNS (" + tamCol.getName();
					} else {
						colWithDistStr = colWithDistStr + ", " + tamCol.getName();
					}
					if (wsaCol.getFrequenciesSize() > 0) {
						colWithDistStr = colWithDistStr + " NUM_FREQVALUES " + wsaCol.getFrequenciesSize();
					}
					if (wsaCol.getHistogramsSize() > 0) {
						colWithDistStr = colWithDistStr + " NUM_QUANTILES " + wsaCol.getHistogramsSize();
					}
				}
			}

			//go through non-interesting column group
			Iterator<WSAColgroup> colGrpItr = wsaTable.getNonInterestingColgroups();
			// Column groups are added to the plain part as parenthesised lists. A group opens the
			// plain part itself when no single column did.
			if (colGrpItr != null) {
				while (colGrpItr.hasNext()) {
					WSAColgroupImpl wsaColgrp = (WSAColgroupImpl) colGrpItr.next();
					Iterator<WSAColumn> colItr = wsaColgrp.getColumns();
					if (colItr != null) {
						boolean firstColInGrp = true;
						while (colItr.hasNext()) {
							WSAColumn wsaCol = colItr.next();

							if (firstColInGrp) {
								firstColInGrp = false;
								if (colWithNoDistStr == null) {
									colWithNoDistStr = " ON COLUMNS ( (";

								} else {
									colWithNoDistStr = colWithNoDistStr + ", (";
								}
							} else {
								colWithNoDistStr = colWithNoDistStr + ", ";
							}

							colWithNoDistStr = colWithNoDistStr + wsaCol.getName();
							if (!colItr.hasNext()) {
								colWithNoDistStr = colWithNoDistStr + ") ";
							}
						}
					}
				}
			}

			// need to add on various parts if present
			if (colWithNoDistStr != null) {
				runstatsStr = runstatsStr + colWithNoDistStr + " ) ";
			}
			if (colWithDistStr != null) {
				runstatsStr = runstatsStr + colWithDistStr + " ) ";
			}
			runstatsStr = runstatsStr + "' )"; // make sure to close it along with the call command
			wtsaTab.setRunstatsStr(runstatsStr);
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Runstats for table: " + wtsaTab.getTabSchema() + "."
						+ wtsaTab.getTabName() + " is : " + runstatsStr);
			}
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit runstats createion script");
		}
	}

	/**
	 * Create the partial create DDL statements of the candidate tables and find their tablespaces, then collect the unique
	 * and check constraint alters. Tables without usable tablespaces are removed from the candidates.
	 *
	 * @throws DSOEException
	 * @throws ParseFailureException
	 * @throws ParseErrorException
	 */
	private void createDDL() throws ParseErrorException, ParseFailureException, DSOEException {
		final String METHOD_NAME = "createDDL";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start creation DDL script");
		}
		if (candidateTableList == null || candidateTableList.isEmpty()) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Table list is null");
			}
			return;
		}

		this.connInfo = ConnectionFactory.getConnectionInfo(this.conn);
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Make partial create table DDLs");
		}
		LinkedList<WTSATable> badTables = new LinkedList<WTSATable>();
		for (WTSATable table : candidateTableList) {

			// get create DDL
			String createDDL = "CREATE TABLE \"" + table.getTabSchema() + "\".\"" + table.getTabName() + "\" LIKE ";
			WTSATableImpl wtsaTable = (WTSATableImpl) table;
			// A table needs a data, an index and a long tablespace (types 1, 2 and 3), and any
			// failed lookup marks it bad. Because || stops at the first failure, the later types
			// are not looked up for that table. The partial DDL is still stored for bad tables
			// before they are removed.
			if (!findTablespace(table, 1) || !findTablespace(table, 2) || !findTablespace(table, 3)) {
				badTables.add(table);
			}
			// The statement is stored only up to LIKE; this method adds nothing after it.
			wtsaTable.setNewCreateDDL(createDDL);

			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Create DDL for table: " + wtsaTable.getTabSchema() + "."
						+ wtsaTable.getTabName() + " is: " + createDDL);
			}
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Handle good tables or Remove tables that issues");
		}
		// Unique and check alters are built for every table, including bad ones, because removal
		// happens only after this loop.
		for (WTSATable table : candidateTableList) {

			//get unique/alters
			WTSATableImpl tab = (WTSATableImpl) table;
			if (tab.getNewCreateDDL() == null) {
				badTables.add(tab);
				continue;
			}

			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Get unique alters for table : " + table.getTabSchema() + "."
						+ table.getTabName());
			}
			createAlterforUniqueKeys(table, false, null);

			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Get check alters for table : " + table.getTabSchema() + "."
						+ table.getTabName());
			}
			createAlterForCheckConstraints(table);

		}

		// Removal is deferred to this point so that neither loop above changes the list it is
		// iterating over.
		for (WTSATable table : badTables) {
			WTSAInfoHelper.removeTableFromCandidateList(table, candidateTableList, true, "38000010");
			WTSATableImpl tab = (WTSATableImpl) table;
			addToTableList(tab, unusableTableList);

		}
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit creation DDL script");
		}
	}

	/**
	 * Builds the RUNSTATS call the same way as createRunstats, but for one table and restricted to
	 * colList when that list is non-empty; a null or empty colList means every TAM column.
	 * createShadowDDL uses this to give a shadow table statistics for only its replicated columns.
	 * If the table, TAM table or WSA table is null, no runstats string is set.
	 */
	private void createRunstatsForTable(WTSATable table, TAMTable tamTab, LinkedList<String> colList, WSATableImpl wsaTable) {
		final String METHOD_NAME = "createRunstatsForTable";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start runstats createion script");
		}

		if (table == null || wsaTable == null || tamTab == null) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "table or wsaTab or tamTab input is null");
			}
			return;
		}
		boolean allColumns = false;
		if (colList == null || colList.isEmpty()) {
			allColumns = true;
		}

		// good to push on
		WTSATableImpl wtsaTab = (WTSATableImpl) table;

		// create standard string without any column parts
		String runstatsStr = "CALL ADMIN_CMD( 'RUNSTATS ON TABLE " + table.getTabSchema() + "." + table.getTabName();

		String colWithDistStr = null;
		String colWithNoDistStr = null;

		// put in a bit of complexity by adding pieces to previous statement while going through individual column info
		// not the most efficient but all done at once
		TAMColumn[] tamColList = tamTab.getTAMColumns();
		for (int i = 0; i < tamColList.length; i++) {
			TAMColumn tamCol = tamColList[i];
			// Restricting to colList keeps columns that the shadow table does not have out of its
			// RUNSTATS.
			if (allColumns || colList.contains(tamCol.getName())) {
				WSAColumn wsaCol = wsaTable.getColumn(tamCol.getName());
				if (wsaCol.getFrequenciesSize() <= 0 && wsaCol.getHistogramsSize() <= 0) {
					if (colWithNoDistStr == null) {
						colWithNoDistStr = " ON COLUMNS (" + tamCol.getName();
					} else {
						colWithNoDistStr = colWithNoDistStr + ", " + tamCol.getName();
					}
				} else {
					if (colWithDistStr == null) {
						colWithDistStr = " WITH DISTRIBUTION ON COLUMNS (" + tamCol.getName();
					} else {
						colWithDistStr = colWithDistStr + ", " + tamCol.getName();
					}
					if (wsaCol.getFrequenciesSize() > 0) {
						colWithDistStr = colWithDistStr + " NUM_FREQVALUES " + wsaCol.getFrequenciesSize();
					}
					if (wsaCol.getHistogramsSize() > 0) {
						colWithDistStr = colWithDistStr + " NUM_QUANTILES " + wsaCol.getHistogramsSize();
					}
				}
			}
		}

		//go through non-interesting column group
		Iterator<WSAColgroup> colGrpItr = wsaTable.getNonInterestingColgroups();
		if (colGrpItr != null) {
			while (colGrpItr.hasNext()) {
				WSAColgroupImpl wsaColgrp = (WSAColgroupImpl) colGrpItr.next();
				Iterator<WSAColumn> colItr = wsaColgrp.getColumns();
				if (colItr != null) {
					boolean firstColInGrp = true;
					// Each group is built in its own string and appended only when its last column
					// is reached, so a group with any column outside colList is dropped whole.
					// Example: with colList [C], the group (C, D) stops at D and contributes
					// nothing.
					String colGroupStr = null;
					while (colItr.hasNext()) {
						WSAColumn wsaCol = colItr.next();

						if (firstColInGrp || colGroupStr == null) {
							firstColInGrp = false;
							if (colWithNoDistStr == null) {
								colGroupStr = " ON COLUMNS ( (";

							} else {
								colGroupStr = ", (";
							}
						} else {
							colGroupStr = colGroupStr + ", ";
						}

						if (!allColumns && !colList.contains(wsaCol.getName())) {
							break;
						}

						colGroupStr = colGroupStr + wsaCol.getName();

						if (!colItr.hasNext()) {
							colGroupStr = colGroupStr + ") ";

							if (colWithNoDistStr == null) {
								colWithNoDistStr = " ";
							}
							colWithNoDistStr = colWithNoDistStr + colGroupStr;
						}
					}
				}
			}
		}

		// need to add on various parts if present
		if (colWithNoDistStr != null) {
			runstatsStr = runstatsStr + colWithNoDistStr + " ) ";
		}
		if (colWithDistStr != null) {
			runstatsStr = runstatsStr + colWithDistStr + " ) ";
		}
		runstatsStr = runstatsStr + "' )"; // make sure to close it along with the call command
		wtsaTab.setRunstatsStr(runstatsStr);
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Runstats for table: " + wtsaTab.getTabSchema() + "."
					+ wtsaTab.getTabName() + " is : " + runstatsStr);
		}
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit runstats createion script");
		}
	}

	/**
	 * For each candidate flagged to try a shadow table, builds a separate WTSATableImpl that
	 * describes a column-organized replica of the chosen columns. The replica gets its own CREATE
	 * ... AS (SELECT ...) MAINTAINED BY REPLICATION DDL, RUNSTATS limited to those columns and a
	 * primary key alter, and is linked as the candidate's shadow table. A candidate whose shadow
	 * column list cannot be found loses its shadow flag. A candidate without tablespaces is just
	 * skipped.
	 */
	private void createShadowDDL() throws ParseErrorException, ParseFailureException, DSOEException {

		final String METHOD_NAME = "createDDL";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start creation DDL script");
		}
		if (candidateTableList == null || candidateTableList.isEmpty()) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Table list is null");
			}
			return;
		}

		if (!db2rel1054orhigher) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "pre 10.5.4 release");
			}
			return;
		}

		this.connInfo = ConnectionFactory.getConnectionInfo(this.conn);
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Make partial create table DDLs");
		}

		DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);

		// All shadow names share one label from obtainNewTableLabel. Without a label, no shadow
		// table is built at all.
		String newNameLabel = WTSAHelper.obtainNewTableLabel(dExec);

		if (newNameLabel == null) {
			return;
		}

		// tabNum counts only tables that reach name assignment, so the names run
		// SHADOW<label>NUM1, NUM2 and so on, with no gaps for skipped tables.
		int tabNum = 0;
		for (WTSATable table : candidateTableList) {
			WTSATableImpl wtsaOrigTab = (WTSATableImpl) table;

			if (!wtsaOrigTab.getTryShadow()) {
				continue;
			}

			// filterOnSemantics normally supplies the column list. It is recomputed here when
			// missing, for example in analyzeForWhatIf, where filterOnSemantics does not run.
			if (wtsaOrigTab.getShadowColumnList() == null || wtsaOrigTab.getShadowColumnList().isEmpty()) {
				LinkedList<String> columnList = new LinkedList<String>();
				boolean canTryShadow = WTSAHelper.isBLUShadowCandidate(this.conn, table, columnList);
				if (!columnList.isEmpty() && canTryShadow) // should always be true but in case
				{
					wtsaOrigTab.setShadowColumnList(columnList);
				} else {
					wtsaOrigTab.setTryShadow(false);
					continue;
				}
			}

			// Tablespaces are looked up again, and this can also refresh the table's tablespace
			// info and its tbspaceChanged flag.
			if (!findTablespace(table, 1) || !findTablespace(table, 2) || !findTablespace(table, 3)) {
				continue;
			}

			TAMTable tamTb = table.getTamTable();

			// shadow table info based on the original table
			WTSATableImpl wtsaTab = new WTSATableImpl();
			wtsaTab.setTabSchema(tamTb.getSchema());
			tabNum++;
			String newTableName = "SHADOW" + newNameLabel + "NUM" + tabNum;
			wtsaTab.setTabName(newTableName);
			wtsaTab.setTamTable(tamTb);
			wtsaTab.setCardinality(new Double(tamTb.getCardinality()).longValue());
			// Current and recommended organization are both 2, matching the ORGANIZE BY COLUMN
			// clause of its DDL.
			wtsaTab.setCurrentOrganization(2);
			wtsaTab.setRecommendOrganization(wtsaTab.getCurrentOrganization());
			wtsaTab.setTryShadow(true); // just a double check to be sure

			// create the DDL using a select when done
			String colStr = " ";
			boolean first = true;

			// Column names are double-quoted and comma-separated. Example: the list [A, B] puts
			// "A", "B" inside the SELECT.
			for (String colName : wtsaOrigTab.getShadowColumnList()) {
				if (!first) {
					colStr = colStr + ", ";
				} else {
					first = false;
				}
				colStr = colStr + "\"" + colName + "\"";
			}

			String createDDL = "CREATE TABLE \"" + wtsaTab.getTabSchema() + "\".\"" + wtsaTab.getTabName()
					+ "\" AS (SELECT " + colStr + " FROM \"" + table.getTabSchema() + "\".\"" + table.getTabName()
					+ "\" ) DATA INITIALLY DEFERRED REFRESH DEFERRED MAINTAINED BY REPLICATION " + " ORGANIZE BY COLUMN IN "
					+ table.getTableSpaceInfo(1).getTbspName(); // always use data tbspace first

			// INDEX IN is added only when the index tablespace differs from the data tablespace.
			// The long tablespace found above is not used in this DDL.
			if (!table.getTableSpaceInfo(1).getTbspName()
					.equals(table.getTableSpaceInfo(2).getTbspName())) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Index and data tbspace are different");
				}
				createDDL = createDDL + " INDEX IN "
						+ table.getTableSpaceInfo(2).getTbspName();
			}

			wtsaTab.setNewCreateDDL(createDDL);

			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Create DDL for table: " + wtsaTab.getTabSchema() + "."
						+ wtsaTab.getTabName() + " is: " + createDDL);
			}
			wtsaTab.setWSATable(table.getWSATable());

			//Run runstats
			createRunstatsForTable(wtsaTab, tamTb, wtsaOrigTab.getShadowColumnList(),
					(WSATableImpl) table.getWSATable());

			//get unique/alters
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Get unique alters for table : " + table.getTabSchema()
						+ "." + table.getTabName());
			}
			// makePrimary turns the first unique or primary key whose columns all lie in the
			// shadow column list into a PRIMARY KEY alter. If no key qualifies, the shadow gets no
			// key alter.
			createAlterforUniqueKeys(wtsaTab, true, wtsaOrigTab.getShadowColumnList());

			((WTSATableImpl) table).setShadowTable(wtsaTab);
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit creation DDL script");
		}

	}

	/**
	 * find table space for data or index from a configured table space or as indicated by database environment or use the
	 * current table spaces
	 */
	private boolean findTablespace(WTSATable tab, int tbspaceType) {

		String methodName = "findTablespace";
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, methodName, "Start");
		}

		boolean result = false;
		if (tab == null || tab.getTabSchema() == null || tab.getTabName() == null) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, methodName, "Invalid table name");
			}
			return result;
		}
		String tbspName = null;
		int tbspPageSize = -1;
		int tablePageSize = -1;

		boolean search = true;
		boolean found = false;

		ResultSet rs = null;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);

		// tbspaceType picks which tablespace column of the table is used: 2 picks INDEX_TBSPACEID,
		// 3 picks LONG_TBSPACEID, and any other value picks TBSPACEID. The same number is the slot
		// the result is stored in.
		String tbspaceidStr = "TBSPACEID";
		if (tbspaceType == 2) {
			tbspaceidStr = "INDEX_TBSPACEID";
		} else if (tbspaceType == 3) {
			tbspaceidStr = "LONG_TBSPACEID";
		}

		// Step one uses a configured conversion tablespace, matched by its upper-cased name. It
		// wins when a returned row has an SGID other than -1 and RECLAIM equal to 1, and that ends
		// the search.
		String tbspNameFromUser = this.config.getConvTbspace();
		if (tbspNameFromUser != null && !tbspNameFromUser.trim().equals("")) {
			try {
				sqlExecutor.setSQLStatement(WTSASQLs.getSQL(4));
				ParaType[] hvType = new ParaType[1];
				hvType[0] = ParaType.VARCHAR;
				Object[] hvData = new Object[1];
				hvData[0] = tbspNameFromUser.toUpperCase();
				rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

				int SGID = -1;
				int reclaim = 0;
				while (rs.next()) {
					tbspName = rs.getString("TBSPNAME");
					tbspPageSize = rs.getInt("TBSPSIZE");
					SGID = rs.getInt("SGID");
					reclaim = rs.getInt("RECLAIM");

					if (SGID != -1 && reclaim == 1) {
						search = false;
						found = true;
						break;
					}
				}
				WCCUtility.closeResultSet(rs);
			} catch (ConnectionFailException cfe) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceException(cfe, CLASS_NAME, methodName, "there is no database connection");
				}
			} catch (OSCSQLException ose) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceException(ose, CLASS_NAME, methodName, "failed because of JDBC error");
				}
				ose.printStackTrace();
			} catch (SQLException sqle) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceException(sqle, CLASS_NAME, methodName, "failed because of JDBC error");
				}
				sqle.printStackTrace();
			} catch (DataAccessException da) {
				da.printStackTrace();
			}
		}

		// Step two uses the table's own tablespace for this type, found by putting the column name
		// into the query text at _TBSPACEID_. Besides applying the same SGID and RECLAIM rule, it
		// records the smallest page size seen, for use in step three.
		if (search && !found) {
			// check to find existing table space for a candidate table
			try {

				String sqlStr = WTSASQLs.getSQL(3);
				sqlStr = sqlStr.replace("_TBSPACEID_", tbspaceidStr);
				sqlExecutor.setSQLStatement(sqlStr);
				ParaType[] hvType = new ParaType[2];
				hvType[0] = ParaType.VARCHAR;
				hvType[1] = ParaType.VARCHAR;
				Object[] hvData = new Object[2];
				hvData[0] = tab.getTabSchema();
				hvData[1] = tab.getTabName();
				rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

				int SGID = -1;
				int reclaim = 0;
				while (rs.next()) {
					tbspName = rs.getString("TBSPNAME");
					tbspPageSize = rs.getInt("TBSPSIZE");
					SGID = rs.getInt("SGID");
					reclaim = rs.getInt("RECLAIM");

					// tablePageSize starts at -1 and keeps the minimum: rows of 8192 and then 4096
					// leave 4096.
					if (tablePageSize < 0 || tablePageSize > tbspPageSize) {
						tablePageSize = tbspPageSize;
					}

					if (SGID != -1 && reclaim == 1) {
						search = false;
						found = true;
						break;
					}
				}
				WCCUtility.closeResultSet(rs);
			} catch (ConnectionFailException cfe) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceException(cfe, CLASS_NAME, methodName, "there is no database connection");
				}
			} catch (OSCSQLException ose) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceException(ose, CLASS_NAME, methodName, "failed because of JDBC error");
				}
				ose.printStackTrace();
			} catch (SQLException sqle) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceException(sqle, CLASS_NAME, methodName, "failed because of JDBC error");
				}
				sqle.printStackTrace();
			} catch (DataAccessException da) {
				da.printStackTrace();
			}
		}

		// Step three runs only when steps one and two accepted nothing but step two saw at least
		// one row. It takes any tablespace with that page size that meets the SGID and RECLAIM
		// rule, and flags the table as having a changed tablespace.
		if (search && tablePageSize > 0) {
			// check for any tbspace with matching pagesize
			try {

				String sqlStr = WTSASQLs.getSQL(5);

				sqlExecutor.setSQLStatement(sqlStr);
				ParaType[] hvType = new ParaType[1];
				hvType[0] = ParaType.INTEGER;
				Object[] hvData = new Object[1];
				hvData[0] = tablePageSize;
				rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

				int SGID = -1;
				int reclaim = 0;
				while (rs.next()) {
					tbspName = rs.getString("TBSPNAME");
					tbspPageSize = rs.getInt("TBSPSIZE");
					SGID = rs.getInt("SGID");
					reclaim = rs.getInt("RECLAIM");

					if (SGID != -1 && reclaim == 1) {
						((WTSATableImpl) tab).setTbspaceChanged(true);
						found = true;
						break;
					}
				}
				WCCUtility.closeResultSet(rs);
			} catch (ConnectionFailException cfe) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceException(cfe, CLASS_NAME, methodName, "there is no database connection");
				}
			} catch (OSCSQLException ose) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceException(ose, CLASS_NAME, methodName, "failed because of JDBC error");
				}
				ose.printStackTrace();
			} catch (SQLException sqle) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceException(sqle, CLASS_NAME, methodName, "failed because of JDBC error");
				}
				sqle.printStackTrace();
			} catch (DataAccessException da) {
				da.printStackTrace();
			}
		}

		// Success needs an accepted row, with a name and a size from it, and the TableSpaceInfo is
		// then stored in the slot for this type. Every query failure is traced or printed and
		// falls through to this point as not found.
		if (found && tbspName != null && tbspPageSize > -1) {
			com.ibm.datatools.dsoe.wtsa.luw.impl.TableSpaceInfo info = new com.ibm.datatools.dsoe.wtsa.luw.impl.TableSpaceInfo(
					tbspName, tbspPageSize);
			((WTSATableImpl) tab).setTableSpaceInfo(info, tbspaceType);
			result = true;
		} else {

			result = false;
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, methodName, "found: " + result);
		}

		return result;
	}

	/**
	 * For every foreign key in which the table is the parent or the child, records a DROP FOREIGN
	 * KEY and a matching ADD CONSTRAINT statement on the child table, plus the constraint's
	 * enforced, trusted and query-optimization flags. Column lists come from getRefColumns, in key
	 * order. All database errors are swallowed, so a failure keeps only the statements gathered
	 * before it.
	 */
	public void createConstraintDDLs(WTSATable tab) {
		String methodName = "createConstraintDDLs";
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, methodName, "Start generating add/drop constraint ddl for table "
					+ tab.getTabSchema() + "." + tab.getTabName());
		}

		// fetch the names of foreign keys from syscat.references
		DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);

		WTSATableImpl table = (WTSATableImpl) tab;

		ParaType hvType[];
		Object[] hvData;
		// The four markers bind schema and name twice: first for references to the table as
		// parent, then for its own foreign keys as child.
		hvType = new ParaType[4];
		int i = 0;
		hvType[i++] = ParaType.VARCHAR;
		hvType[i++] = ParaType.VARCHAR;
		hvType[i++] = ParaType.VARCHAR;
		hvType[i++] = ParaType.VARCHAR;
		i = 0;
		hvData = new Object[4];
		hvData[i++] = table.getTabSchema();
		hvData[i++] = table.getTabName();
		hvData[i++] = table.getTabSchema();
		hvData[i++] = table.getTabName();
		String getConstraintStmt = "SELECT R.CONSTNAME, R.TABSCHEMA, R.TABNAME, R.DELETERULE,"
				+ "R.UPDATERULE, R.REFKEYNAME, T.ENFORCED, T.TRUSTED, T.ENABLEQUERYOPT, R.REFTABSCHEMA, R.REFTABNAME FROM SYSCAT.REFERENCES R, SYSCAT.TABCONST T WHERE ((R.REFTABSCHEMA = ? AND R.REFTABNAME = ?) OR "
				+ "       (R.TABSCHEMA = ? AND R.TABNAME = ?)) AND R.CONSTNAME = T.CONSTNAME AND R.TABSCHEMA = T.TABSCHEMA AND R.TABNAME = T.TABNAME";

		try {
			dExec.setSQLStatement(getConstraintStmt);
			ResultSet rs = dExec.executeQueryPreparedStmt(hvType, hvData);
			while (rs.next()) {
				String constName = rs.getString(1);
				// Schemas are trimmed before they are used in the DDL; table names are used as
				// returned.
				String depTabSchema = rs.getString(2).trim();
				String depTabName = rs.getString(3);
				String deleteRule = rs.getString(4);
				String updateRule = rs.getString(5);
				String refKeyName = rs.getString(6);
				String enforced = rs.getString(7);
				String trusted = rs.getString(8);
				String enableQueryOpt = rs.getString(9);

				String refTabSchema = rs.getString(10).trim();
				String refTabName = rs.getString(11);

				ArrayList<String> fkCols = getRefColumns(constName, depTabSchema, depTabName);
				// REFKEYNAME names the parent's unique or primary key, so its columns give the
				// referenced column list.
				ArrayList<String> pkCols = getRefColumns(refKeyName, refTabSchema, refTabName);

				String dropConstDDL = "ALTER TABLE \"" + depTabSchema + "\".\"" + depTabName + "\" DROP FOREIGN KEY \""
						+ constName + "\"";

				// Example: foreign key columns [A, B] that reference [X, Y] give FOREIGN KEY
				// ("A","B") REFERENCES ... ("X","Y"), followed by the ON DELETE / ON UPDATE
				// clause.
				String fkColStr = "";
				for (int j = 0; j < fkCols.size(); j++) {
					fkColStr = fkColStr + "\"" + fkCols.get(j) + "\"";
					if (j < fkCols.size() - 1) {
						fkColStr = fkColStr + ",";
					}
				}

				String pkColStr = "";
				for (int j = 0; j < pkCols.size(); j++) {
					pkColStr = pkColStr + "\"" + pkCols.get(j) + "\"";
					if (j < pkCols.size() - 1) {
						pkColStr = pkColStr + ",";
					}
				}

				String constClause = constructConstClause(deleteRule, updateRule);

				String addConstDDL = "ALTER TABLE \"" + depTabSchema + "\".\"" + depTabName + "\" ADD CONSTRAINT \""
						+ constName + "\" FOREIGN KEY (" + fkColStr + ") REFERENCES \"" + refTabSchema + "\".\""
						+ refTabName + "\" (" + pkColStr + ") " + constClause;

				table.addDropConstraintDDL(dropConstDDL);
				table.addAddConstraintDDL(addConstDDL);
				// These three flags are overwritten for each row, so with several foreign keys
				// they hold the values of the last row read.
				table.setEnforced(enforced);
				table.setTrusted(trusted);
				table.setEnableQueryOpt(enableQueryOpt);
			}
			WCCUtility.closeResultSet(rs);
		} catch (ConnectionFailException e) {
		} catch (OSCSQLException ose) {
			ose.getMessages();
			ose.printStackTrace();
		} catch (SQLException se) {
			se.getMessage();
			se.printStackTrace();
		} catch (DataAccessException da) {
			da.printStackTrace();
		}
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, methodName, "Finished generating add/drop constraint ddl for table "
					+ tab.getTabSchema() + "." + tab.getTabName());
		}
	}

	/**
	 * Returns the column names of one key constraint in COLSEQ order, or an empty list when the
	 * catalog has none. Database exceptions propagate out of this method; createConstraintDDLs
	 * catches them.
	 */
	public ArrayList<String> getRefColumns(String constName, String tabSchema, String tabName)
			throws ConnectionFailException, OSCSQLException, SQLException {
		String methodName = "getRefColumns";
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, methodName,
					"Start constraint referenced columns for table " + tabSchema + "." + tabName);
		}

		ArrayList<String> colNames = new ArrayList<String>();

		String getColumnStmt = "SELECT COLNAME FROM SYSCAT.KEYCOLUSE WHERE CONSTNAME = ? AND TABSCHEMA = ? AND TABNAME = ?"
				+ " ORDER BY COLSEQ";
		ParaType[] hvType = new ParaType[3];
		int i = 0;
		hvType[i++] = ParaType.VARCHAR;
		hvType[i++] = ParaType.VARCHAR;
		hvType[i++] = ParaType.VARCHAR;
		i = 0;
		Object[] hvData = new Object[3];
		hvData[i++] = constName;
		hvData[i++] = tabSchema;
		hvData[i++] = tabName;

		DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);
		dExec.setSQLStatement(getColumnStmt);
		ResultSet colRS = dExec.executeQueryPreparedStmt(hvType, hvData);
		while (colRS.next()) {
			colNames.add(colRS.getString(1));
		}
		SQLExecutorFactory.releaseSQLExecutor(dExec);

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, methodName,
					"Finished constraint referenced columns for table " + tabSchema + "." + tabName);
		}
		return colNames;
	}

	/**
	 * Collect the views and MQTs dependent on the table and store them as part of the tab object, together with flags for
	 * MQTs, non-user-maintained MQTs and shadow tables. For user maintained MQTs the other tables they use are collected
	 * too.
	 */
	private boolean getViewsDepOnTable(WTSATable tab) {
		final String methodName = "getViewsDepOnTable";

		boolean setValues = false;
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, methodName, "Start");
		}

		if (tab == null || tab.getTabSchema() == null || tab.getTabName() == null) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, methodName, "Invalid table name");
			}
			return setValues;
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceInfo(CLASS_NAME, methodName,
					"Start to retrieve the list of views dependent on table " + tab.getTabSchema() + "." + tab.getTabName());
		}

		// The list stays null when no row passes the filter, and in that case no view data or
		// flags are written to the table.
		List<ViewInfo> fullViewNames = null;
		String fullTabName = tab.getTabSchema() + "." + tab.getTabName();
		ResultSet rs = null;
		boolean hasMQTs = false;
		boolean hasNonUserMQTs = false;
		boolean hasShadow = false;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);
		DynamicSQLExecutor sqlExecutor2 = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);

		try {
			sqlExecutor.setSQLStatement(WTSASQLs.getSQL(1));
			ParaType[] hvType = new ParaType[2];
			hvType[0] = ParaType.VARCHAR;
			hvType[1] = ParaType.VARCHAR;
			Object[] hvData = new Object[2];
			hvData[0] = tab.getTabSchema();
			hvData[1] = tab.getTabName();
			rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
			// Each row is one dependent view or MQT. Rows with a blank schema or name, or with a
			// null STATSVIEW value, are skipped.
			while (rs.next()) {

				if (fullViewNames == null) {
					fullViewNames = new ArrayList<ViewInfo>();
				}

				String viewSchema = rs.getString("CREATOR");
				String viewName = rs.getString("NAME");
				String viewType = rs.getString("STATSVIEW");
				String viewUserMaintained = rs.getString("USERMAIN");
				String viewHasShadow = rs.getString("ISSHADOW");
				String viewTabType = rs.getString("TYPE");
				String qualifier = rs.getString("QUALIFIER");
				String sqlText = null;

				// Avoid null and empty strings
				if (viewSchema != null && !viewSchema.trim().equals("") && viewName != null && !viewName.trim().equals("")
						&& viewType != null) {
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "Found view name: \""
								+ viewSchema.trim() + "\"" + "." + "\"" + viewName.trim() + "\"" + "\nisStatsView: "
								+ viewType + " viewType = " + viewTabType);
					}

					if (viewTabType.equals("S")) // QTYPE_MQT
					{
						hasMQTs = true;
					}

					String fullViewName = viewSchema + "." + viewName;
					ViewInfo viewInfo = null;
					// A view already cached for an earlier table is reused instead of rebuilt, and
					// its runstats are not fetched again. This table's flags are derived from the
					// cached entry and the current row.
					if (viewsMap.containsKey(fullViewName)) {
						viewInfo = viewsMap.get(fullViewName);
						if (!viewInfo.isStatsView && !viewInfo.isUserMaintained) {
							hasNonUserMQTs = true;
						}
						if (this.db2rel1054orhigher && viewHasShadow.trim().equalsIgnoreCase("Y")) {
							hasShadow = true;
						}
					} else {

						boolean isStatsView = false;
						if (viewType.trim().equalsIgnoreCase("Y")) {
							isStatsView = true;
						}

						// user maintained and shadow information is only used from 10.5.4 on
						boolean isUserMaintained = false;
						// USERMAIN and ISSHADOW are only honoured from 10.5.4 on. Before that,
						// every non-statistical view counts as a non-user-maintained MQT. The view
						// text is read only for user-maintained MQTs.
						if (this.db2rel1054orhigher && viewUserMaintained.trim().equalsIgnoreCase("Y")) {
							isUserMaintained = true;
							sqlText = rs.getString("TEXT");
						} else if (!isStatsView) {
							hasNonUserMQTs = true;
						}

						if (this.db2rel1054orhigher && viewHasShadow.trim().equalsIgnoreCase("Y")) {
							hasShadow = true;
						}

						viewInfo = new ViewInfo(viewSchema, viewName, isStatsView, isUserMaintained, viewTabType,
								qualifier, sqlText);
						viewsMap.put(fullViewName, viewInfo);

						// save runstats to be executed when view temporarily not maintained
						if (isStatsView || isUserMaintained && this.db2rel1054orhigher) {
							// Run runstats
							WSATableImpl wsatable = null;
							if (WTSATraceLogger.isTraceEnabled()) {
								WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "Get WSATable for statsview: "
										+ viewSchema + "." + viewName);
							}

							try {
								wsatable = StatisticalViewUtility.getRunstatsForExisitngSV(this.conn, viewSchema,
										viewName, true);
								if (wsatable != null) {
									if (WTSATraceLogger.isTraceEnabled()) {
										WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "Not null WSATable");
									}
									viewInfo.setWSATable(wsatable);
									if (wsatable.getRecommendation() != null) {
										String existingSVRunstatsStr = wsatable.getRecommendation()
												.getNonConsolidatedRunRecommendation();
										if (existingSVRunstatsStr != null) {
											viewInfo.setRunstats(existingSVRunstatsStr);
										}
									}
								}
							} catch (DSOEException se) {
								if (WTSATraceLogger.isTraceEnabled()) {
									WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "DSOException on WSATable: "
											+ se.getMessage());
								}
							} catch (SQLException ex) {
								if (WTSATraceLogger.isTraceEnabled()) {
									WTSATraceLogger.traceInfo(CLASS_NAME, methodName, "SQLException on WSATable: "
											+ ex.getMessage());
								}
							}
						}
					}

					viewInfo.setTabNames(fullTabName);
					// View name in internal format x.x
					fullViewNames.add(viewInfo);
				}
			}
			WCCUtility.closeResultSet(rs);
			rs = null;

			if (fullViewNames != null && !fullViewNames.isEmpty()) {
				WTSATableImpl wtsaTab = (WTSATableImpl) tab;
				wtsaTab.setViewsDepOnTable(fullViewNames);
				wtsaTab.setHasMQTs(hasMQTs);
				wtsaTab.setNonUserHasMQTs(hasNonUserMQTs);
				wtsaTab.setHasShadow(hasShadow);
				if (hasShadow) // cant change in any way
				{
					wtsaTab.setConvert(false);
					wtsaTab.setTryShadow(false);
				}
			}

			// setValues becomes true once the first query has been read, even when no view was
			// found. Only an exception in that first query leaves it false, which makes the caller
			// drop the table. Errors while collecting MQT tables still return true.
			setValues = true;

			// For each user-maintained MQT that already lists tables, the other tables it reads
			// are added by schema.name, skipping names already present. Statistical views and
			// non-user-maintained MQTs are skipped.
			if (this.db2rel1054orhigher && tab.getViewsDepOnTable() != null && tab.getViewsDepOnTable().size() > 0) {
				// collect the other tables used by the user maintained MQTs
				List<ViewInfo> viewList = tab.getViewsDepOnTable();
				for (ViewInfo view : viewList) {
					if (view.isStatsView || !view.isUserMaintained || view.getTabNames() == null
							|| view.getTabNames().size() == 0) {
						continue;
					}

					ParaType[] hvType2 = new ParaType[2];
					hvType2[0] = ParaType.VARCHAR;
					hvType2[1] = ParaType.VARCHAR;
					Object[] hvData2 = new Object[2];
					hvData2[0] = view.getSchema();
					hvData2[1] = view.getName();
					sqlExecutor2.setSQLStatement(WTSASQLs.getSQL(6));
					rs = sqlExecutor2.executeQueryPreparedStmt(hvType2, hvData2);
					while (rs.next()) {
						String vTabSchema = rs.getString("CREATOR").trim();
						String vTabName = rs.getString("NAME").trim();
						String vFullTabName = vTabSchema + "." + vTabName;
						LinkedList<String> tabNames = view.getTabNames();
						if (!tabNames.contains(vFullTabName)) {
							tabNames.add(vFullTabName);
						}
					}
					WCCUtility.closeResultSet(rs);
					rs = null;
				}
			}
		} catch (ConnectionFailException cfe) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceException(cfe, CLASS_NAME, methodName, "there is no database connection");
			}
		} catch (OSCSQLException ose) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceException(ose, CLASS_NAME, methodName, "failed because of JDBC error");
			}
			ose.printStackTrace();
		} catch (SQLException sqle) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceException(sqle, CLASS_NAME, methodName, "failed because of JDBC error");
			}
			sqle.printStackTrace();
		} catch (DataAccessException da) {
			da.printStackTrace();
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, methodName, "Finished to retrieve the list of views dependent on table");
		}
		return setValues;
	}

	/**
	 * Find views dependent on the candidate tables. Tables whose views cannot be read, that have shadow tables, or that
	 * can neither be converted nor shadowed are removed from the candidates.
	 */

	private void getViewsDepOnAllTables() {
		final String METHOD_NAME = "getViewsDepOnAllTables";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start");
		}

		if (candidateTableList == null || candidateTableList.isEmpty()) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Candidate list is empty");
			}
			return;
		}

		List<WTSATable> tableListToRemove = new ArrayList<WTSATable>();
		for (WTSATable table : candidateTableList) {

			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Get views using table: " + table.getTabSchema() + "." + table.getTabName());
			}
			WTSATableImpl tabImpl = (WTSATableImpl) table;
			// getViewsDepOnTable runs first, so the shadow and convert flags it may change are
			// read after it. A table is removed when its views cannot be read, when it already has
			// a shadow, or when it can be neither converted nor shadowed (&& binds before ||).
			if (!getViewsDepOnTable(table) || tabImpl.getHasShadow()
					|| !tabImpl.getConvert() && !tabImpl.getTryShadow()) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error in finding views so remove candidate table: "
							+ table.getTabSchema() + "." + table.getTabName());
				}
				tableListToRemove.add(table);
			}
		}

		if (tableListToRemove != null && !tableListToRemove.isEmpty()) {
			for (WTSATable table : tableListToRemove) {
				WTSATableImpl tabImpl = (WTSATableImpl) table;

				// Tables with an existing shadow are removed with 38000016; every other table
				// removed here gets 38000008.
				String reasonRem = "38000008";
				if (tabImpl.getHasShadow()) {
					reasonRem = "38000016";
				}
				WTSAInfoHelper.removeTableFromCandidateList(table, candidateTableList, true, reasonRem);
				addToTableList((WTSATableImpl) table, unusableTableList);
			}
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
		}
	}

	/**
	 * Mark the candidate tables for conversion (and shadow tables from 10.5.4 on); tables that already have shadow tables
	 * are removed.
	 */
	private void setTableFlags() {
		final String METHOD_NAME = "setTableFlags";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start");
		}

		if (candidateTableList == null || candidateTableList.isEmpty()) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Candidate list is empty");
			}
			return;
		}

		// Tables are collected first and removed after the loop, so the loop never changes the
		// list it iterates over.
		List<WTSATable> tableListToRemove = new ArrayList<WTSATable>();
		for (WTSATable table : candidateTableList) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Set flags for table: " + table.getTabSchema() + "." + table.getTabName());
			}
			WTSATableImpl wtsaTab = (WTSATableImpl) table;

			if (this.db2rel1054orhigher && wtsaTab.getHasShadow()) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error in finding views so remove candidate table: "
							+ table.getTabSchema() + "." + table.getTabName());
				}
				tableListToRemove.add(table);
				continue;
			}

			if (this.db2rel1054orhigher) {
				wtsaTab.setTryShadow(true);
			}
			wtsaTab.setConvert(true);

		}

		if (tableListToRemove != null && !tableListToRemove.isEmpty()) {
			for (WTSATable table : tableListToRemove) {
				WTSAInfoHelper.removeTableFromCandidateList(table, candidateTableList, true, "38000016");
				addToTableList((WTSATableImpl) table, unusableTableList);
			}
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
		}
	}

	/**
	 * Build the ON DELETE / ON UPDATE clause of a foreign key from its catalog rules.
	 */
	public String constructConstClause(String deleteRule, String updateRule) {
		String clause = "";
		if (deleteRule != null) {
			// Only the first character of each rule is read. A, C, N and R map to delete clauses
			// and A and R to update clauses; any other letter adds nothing. Example: 'C' and 'A'
			// give " ON DELETE CASCADE \n ON UPDATE NO ACTION \n". An empty rule string throws
			// StringIndexOutOfBoundsException at charAt(0).
			switch (deleteRule.charAt(0)) {
			case 'A':
				clause = clause + " ON DELETE NO ACTION \n";
				break;
			case 'C':
				clause = clause + " ON DELETE CASCADE \n";
				break;
			case 'N':
				clause = clause + " ON DELETE SET NULL \n";
				break;
			case 'R':
				clause = clause + " ON DELETE RESTRICT \n";
				break;
			}
		}
		if (updateRule != null) {
			switch (updateRule.charAt(0)) {
			case 'A':
				clause = clause + " ON UPDATE NO ACTION \n";
				break;
			case 'R':
				clause = clause + " ON UPDATE RESTRICT \n";
				break;
			}
		}
		return clause;
	}

	/**
	 * Returns true if a unique or primary key index of the table has a key without a column.
	 */
	private boolean filterWithUniqueKeys(WTSATable tab) {
		final String METHOD_NAME = "filterWithUniqueKeys";
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start checking unique constraints for a table reference..");
		}
		if (tab == null || tab.getTamTable() == null) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null input ");
			}
			return false;
		}
		boolean foundBadKey = false;
		String schemaName = tab.getTabSchema();
		String tableName = tab.getTabName();
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Start checking if we can add the unique constraints for table: "
					+ schemaName + "." + tableName);
		}

		TAMTable joinTab = tab.getTamTable();
		TAMIndex[] indexData = joinTab.getTAMIndexes();
		// Only primary key and unique indexes are checked. Keys are scanned in order, and an
		// include column after the first position ends that index's scan, so later include columns
		// are never tested. The first key without a resolved TAM column makes the answer true and
		// stops all scanning.
		for (int q = 0; q < indexData.length; q++) {
			TAMUniqueRuleType uniqRule = indexData[q].getUniqueRule();
			if (uniqRule.equals(TAMUniqueRuleType.PRIMARY_KEY) || uniqRule.equals(TAMUniqueRuleType.UNIQUE)) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Start checking the unique key for index: " + indexData[q].getSchema() + "."
									+ indexData[q].getName());
				}
				TAMKey[] keyData = indexData[q].getTAMKeys();
				if (keyData.length > 0) {
					for (int c = 0; c < keyData.length; c++) {
						// Because of the c > 0 test, a first key marked as an include column is
						// still checked.
						if ((keyData[c].getOrderType() == TAMOrderType.INCLUDE_COLUMN) && (c > 0)) {
							break;
						}
						if (keyData[c].getTAMColumn() == null) {
							foundBadKey = true;
							break;
						}
					}
					if (foundBadKey) {
						break;
					}

				}
			}
		}
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish adding unique keys");
		}
		return foundBadKey;
	}

	/**
	 * Add the alters for the unique and primary keys of the table. With makePrimary only the first key fully covered by
	 * the shadow column list is added, as a primary key.
	 */
	private void createAlterforUniqueKeys(WTSATable tab, boolean makePrimary, LinkedList<String> shadowColumnList) {
		final String METHOD_NAME = "createAlterforUniqueKeys";
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start adding unique constraints for a table reference..");
		}
		if (tab == null || tab.getTamTable() == null) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null input ");
			}
			return;
		}

		if (makePrimary && (shadowColumnList == null || shadowColumnList.isEmpty())) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"No single primary alter can be made since column list is empty ");
			}
			return;
		}

		WTSATableImpl wtsaTab = (WTSATableImpl) tab;
		String schemaName = tab.getTabSchema();
		String tableName = tab.getTabName();
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Start checking if we can add the unique constraints for table: "
					+ schemaName + "." + tableName);
		}

		TAMTable joinTab = tab.getTamTable();
		TAMIndex[] indexData = joinTab.getTAMIndexes();
		for (int q = 0; q < indexData.length; q++) {
			TAMUniqueRuleType uniqRule = indexData[q].getUniqueRule();
			String alterStmt = null;
			if (uniqRule.equals(TAMUniqueRuleType.PRIMARY_KEY) || uniqRule.equals(TAMUniqueRuleType.UNIQUE)) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Start checking if we can add the unique key for index: " + indexData[q].getSchema() + "."
									+ indexData[q].getName());
				}
				// The constraint name holds at most the first 10 characters of the schema and of
				// the table, plus the index position q. Example: schema SALESDATA01 and table
				// ORDERS, with the index at position 3, give UNIQSCHSALESDATA0TABORDERSRULE3.
				int schemaLen = schemaName.length();
				int nameLen = tableName.length();
				if (schemaLen >= 10) {
					schemaLen = 10;
				}
				if (nameLen >= 10) {
					nameLen = 10;
				}

				alterStmt = "ALTER TABLE " + schemaName + "." + tableName + " ADD CONSTRAINT UNIQSCH"
						+ schemaName.substring(0, schemaLen) + "TAB" + tableName.substring(0, nameLen) + "RULE" + q + " ";

				// Primary key indexes, and every index when makePrimary is set, produce PRIMARY
				// KEY; other unique indexes produce UNIQUE.
				if (uniqRule.equals(TAMUniqueRuleType.PRIMARY_KEY) || makePrimary) {
					alterStmt = alterStmt + " PRIMARY KEY ( ";
				} else {
					alterStmt = alterStmt + " UNIQUE ( ";
				}

				TAMKey[] keyData = indexData[q].getTAMKeys();
				// An index with no keys yields no alter at all.
				if (keyData.length > 0) {
					boolean foundAllColumns = true;
					// Key columns are listed until the first include column after position 0. A
					// key without a TAM column abandons this index, and so does a column outside
					// the shadow list when makePrimary is set. The continue then discards the
					// half-built text.
					for (int c = 0; c < keyData.length; c++) {
						if ((keyData[c].getOrderType() == TAMOrderType.INCLUDE_COLUMN) && (c > 0)) {
							break;
						}
						if (c > 0) {
							alterStmt = alterStmt + ", ";
						}
						if (keyData[c].getTAMColumn() == null) {
							foundAllColumns = false;
							break;
						}
						alterStmt = alterStmt + (keyData[c].getTAMColumn().getName());

						if (makePrimary && shadowColumnList != null && !shadowColumnList.isEmpty()
								&& !shadowColumnList.contains(keyData[c].getTAMColumn().getName())) {
							foundAllColumns = false;
							break;
						}
					}

					alterStmt = alterStmt + " )";
					if (!foundAllColumns) {
						continue;
					}

					wtsaTab.addNewAlterDDLs(alterStmt);

					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Unique Alter to add: " + alterStmt);
					}

					// With makePrimary only the first qualifying index is used, since a table can
					// have only one primary key.
					if (makePrimary) {
						break;
					}
				}
			}
		}
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish adding unique keys");
		}
	}

	/**
	 * Add NOT ENFORCED alters for the existing check constraints of the table that are enabled for query optimization.
	 */
	private boolean createAlterForCheckConstraints(WTSATable tab) {
		final String METHOD_NAME = "createAlterForCheckConstraints";
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start adding check constraints for a table reference..");
		}
		boolean setValues = false;
		if (tab == null) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null input ");
			}
			return setValues;
		}

		WTSATableImpl wtsaTab = (WTSATableImpl) tab;
		String schemaName = tab.getTabSchema();
		String tableName = tab.getTabName();
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Start checking if we can add the check constraints for table: "
					+ schemaName + "." + tableName);
		}

		DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);

		ParaType hvType[];
		Object[] hvData;
		hvType = new ParaType[2];
		int i = 0;
		hvType[i++] = ParaType.VARCHAR;
		hvType[i++] = ParaType.VARCHAR;

		i = 0;
		hvData = new Object[2];
		hvData[i++] = schemaName;
		hvData[i++] = tableName;

		// Reads check constraints (type K) together with their text, leaving out type S checks and
		// the generated business-time check. ENFORCED is commented out of the select list, so
		// column 2 is ENABLEQUERYOPT.
		String selectStmt = "SELECT tc.NAME, /*tc.ENFORCED,*/ tc.ENABLEQUERYOPT, c.TEXT "
				+ " FROM SYSIBM.SYSTABCONST tc, SYSIBM.SYSCHECKS c "
				+ " WHERE tc.TBCREATOR = ? AND tc.TBNAME =  ? "
				+ " AND tc.CONSTRAINTYP = 'K' "
				+ " AND tc.TBCREATOR = c.TBCREATOR "
				+ " AND tc.TBNAME = c.TBNAME "
				+ " AND tc.NAME = c.NAME "
				+ " AND c.TYPE <> 'S' "
				+ " AND c.NAME <> 'DB2_GENERATED_CHECK_CONSTRAINT_FOR_BUSINESS_TIME'"; // temporal constraint are system

		try {

			dExec.setSQLStatement(selectStmt);
			ResultSet rs = dExec.executeQueryPreparedStmt(hvType, hvData);
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Ran the query to obtain check constraint information ");
			}

			while (rs.next()) {
				String constrName = rs.getString(1);
				String enableQueryOpt = rs.getString(2);
				String checkText = rs.getString(3);

				// only constraints enabled for query optimization
				if (enableQueryOpt.startsWith("Y")) {
					String alterStmt = "ALTER TABLE " + schemaName + "." + tableName + " ADD CONSTRAINT " + constrName
							+ " CHECK ( " + checkText + " ) NOT ENFORCED ";
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Add check constraint " + alterStmt);
					}
					wtsaTab.addNewAlterDDLs(alterStmt);
				}
			}
			// The result is true only when the query ran and every row was read. Any database
			// error is traced or printed, and the method returns false.
			setValues = true;
			WCCUtility.closeResultSet(rs);
		} catch (ConnectionFailException cfe) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Connection Fail");
			}
			cfe.printStackTrace();
		} catch (SQLException se) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "SQL excepttion: " + se.getMessage());
			}
			se.printStackTrace();
		} catch (OSCSQLException ose) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "OSCSQL excepttion: " + ose.getMessages());
			}
			ose.printStackTrace();
		} catch (DataAccessException da) {
			da.printStackTrace();
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish adding check constraints setValues " + setValues);
		}
		return setValues;
	}

	/**
	 * Extract the schema.name of a table from a DDL with a quoted table name.
	 */
	private String extractFullTableNameFromDDL(String ddl) {
		String tabName = null;
		// Expects the first '.' in the string to sit between the quoted schema and the quoted
		// name. Example: CREATE TABLE "S"."T" LIKE ... gives the schema from just after the first
		// quote up to the quote before the dot, and the name from two characters past the dot up
		// to the next quote, so S.T. A string without a dot makes substring throw.
		int seperator = ddl.indexOf(".");
		int start = ddl.substring(0, seperator).indexOf("\"");
		String schema = ddl.substring(start + 1, seperator - 1);
		int end = seperator + ddl.substring(seperator + 2).indexOf("\"") + 2;
		String name = ddl.substring(seperator + 2, end);
		tabName = schema + "." + name;
		return tabName;
	}

	/**
	 * Stays null when a run returns before assigning the recommended list, as the early
	 * cancellation exits do. Otherwise it is the list set by the last run, possibly empty.
	 */
	@Override
	public List<WTSATable> getTables() {
		return this.recommendedTableList;
	}

	/**
	 * Parses a product version string of the form SQLvvrrm: SQL10055 gives version 10 and release
	 * 05, and the modification level comes from ConnectionFactory.getDBMod. Versions below 10, and
	 * 10.0 and 10.1, are marked invalid. 10.2 and later clear preBLUVersion, and 10.5 with
	 * modification 4 or later, or any newer release, sets db2rel1054orhigher. A null connection or
	 * an SQLException leaves every flag at its default.
	 */
	private void getDatabaseVersion(Connection conn) {

		String productVersion = null;
		try {
			if (conn == null) {
				return;
			}

			productVersion = conn.getMetaData().getDatabaseProductVersion();
			// Rolling back ends any unit of work the metadata call may have opened, discarding
			// uncommitted work on this connection; an auto-commit connection has none.
			if (productVersion.startsWith("SQL") && !conn.getAutoCommit()) {
				conn.rollback();
			}

		} catch (SQLException e) {
			e.printStackTrace();
			return;
		}

		// Characters 3-4 and 5-6 must be digits; otherwise Integer.valueOf throws
		// NumberFormatException, which is not caught here.
		Integer mainVersionNum = Integer.valueOf(productVersion.substring(3, 5));
		Integer minorVersionNum = Integer.valueOf(productVersion.substring(5, 7));
		Integer fixPakVersionNum = ConnectionFactory.getDBMod(conn);

		if (mainVersionNum < 10) {
			invalidVersion = true;
		} else if (mainVersionNum > 10 || mainVersionNum == 10 && (minorVersionNum > 1)) {
			preBLUVersion = false;
			if (mainVersionNum > 10 || mainVersionNum == 10
					&& (minorVersionNum > 5 || minorVersionNum == 5 && fixPakVersionNum >= 4)) {
				this.db2rel1054orhigher = true;
			}
		} else if (mainVersionNum == 10 && minorVersionNum == 1) {
			preBLUVersion = true;
			invalidVersion = true;
		} else {
			preBLUVersion = true;
			invalidVersion = true;
		}

		// Clearing addShadow on older releases keeps the shadow steps in analyze and
		// filterOnSemantics switched off.
		if (!this.db2rel1054orhigher && this.config != null) {
			this.config.setAddShadow(false);
		}
	}

	/**
	 * Returns false for tables that must not be advised on: missing names, the SYSIBM, SYSCAT or
	 * SYSSTAT schemas, and names with the listed explain, advisor, metrics or WCC prefixes. Every
	 * other table returns true. The schema checks ignore case, but the prefix checks do not.
	 */
	private boolean ineligibleTable(TAMTable table) {
		if (table == null || table.getSchema() == null || table.getName() == null) {
			return false; // not good table
		}

		// no catalog tables
		String schema = table.getSchema();
		String name = table.getName();
		if (schema.equalsIgnoreCase("SYSIBM") || schema.equalsIgnoreCase("SYSCAT") || schema.equalsIgnoreCase("SYSSTAT")) {
			return false; // not good table
		}

		// no explain, advisor or WCC tables
		if (name.startsWith("EXPLAIN_") || name.startsWith("ADVISE_") || name.startsWith("OBJECT_METRICS")
				|| name.startsWith("QT_WCC") || name.startsWith("QT_WAPC")) {
			return false;
		}

		return true;
	}

	/**
	 * Builds a fresh candidate list from TAM tables that are untyped tables and that the info
	 * helper knows under schema.name. Each known table is tested in a fixed order (isDPF, already
	 * column-organized, ineligibleTable, negative cardinality, isValid), and the first failing
	 * test sets its reason. Only tables that pass every test are added. With no TAM tables the
	 * list is left as it was.
	 */
	private void setupInitialTableCandidates() {

		final String METHOD_NAME = "setupInitialTableCandidates";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);
		}

		TAMTable[] tamTables = this.tamInfo.getTAMTables();
		if (tamTables == null || tamTables.length <= 0) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished filter table list is empty");
			}
			return;
		}

		this.candidateTableList = new LinkedList<WTSATable>();

		for (int i = 0; i < tamTables.length; i++) {
			TAMTable tab = tamTables[i];
			// only user tables
			if (tab.getType() != TAMTableType.UNTYPED_TABLE) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "The object is not a regular table type so ignore "
							+ tab.getSchema() + "." + tab.getName());

				}
			} else // is a regular table
			{

				WTSATable wtsaTab = this.infoHelper.getTable(tab.getSchema() + "." + tab.getName());
				if (wtsaTab == null) {
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "WTSATable not in list so ignore candidate ");
					}
				} else // really a real candidate table so can try to filter it
				{
					WTSATableImpl wtsaTable = (WTSATableImpl) wtsaTab;
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Found workload candidate table " + tab.getSchema()
								+ "." + tab.getName());
					}

					// The isDPF check does not depend on the table. On such a database every known
					// table gets 38000008 and the list stays empty.
					if (DBUtil.isDPF(this.conn)) {
						if (WTSATraceLogger.isTraceEnabled()) {
							WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"Table is not eligible since the database is DPF: " + tab.getSchema() + "." + tab.getName());
						}
						wtsaTable.setReason("38000008");
					} else if (tab.isColumnOrganized()) {
						if (WTSATraceLogger.isTraceEnabled()) {
							WTSATraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME, "Table is already column organized so ignore: "
									+ tab.getSchema() + "." + tab.getName());
						}
						wtsaTable.setReason("38000005");
					} else if (!ineligibleTable(tab)) {
						if (WTSATraceLogger.isTraceEnabled()) {
							WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"Table is not eligible since its a catalog, explain or WCC table: " + tab.getSchema()
									+ "." + tab.getName());
						}

						wtsaTable.setReason("38000008");
					} else if (tab.getCardinality() < 0) { // means never had stats
						if (WTSATraceLogger.isTraceEnabled()) {
							WTSATraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME,
									"Table has no cardinality so its statistics are unknown so ignore: "
											+ tab.getSchema() + "." + tab.getName());
						}
						wtsaTable.setReason("38000012");
					} else if (!wtsaTable.isValid()) {
						wtsaTable.setReason("38000008");
					} else // this is a real useful candidate
					{
						addToTableList(wtsaTable, this.candidateTableList);
					}

				}
			}
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "End of " + METHOD_NAME);
		}
	}

	/**
	 * Decides for each candidate whether it can be converted, first by WTSAHelper.isBLUCandidate
	 * and then by the unique-key test. On 10.5.4 or later with addShadow on, it also decides
	 * whether the table can be shadowed with a non-empty column list. Tables that can do neither
	 * are removed with 38000008 after the loop. The others get their convert flag, plus their
	 * shadow flag and column list when shadowing is possible.
	 */
	private void filterOnSemantics() {
		final String METHOD_NAME = "filterOnSemantics";
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);
		}

		if (candidateTableList == null || candidateTableList.isEmpty()) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished filter since candidate table list is null");
			}
			return;
		}

		List<WTSATable> tableListToRemove = new ArrayList<WTSATable>();

		for (WTSATable table : candidateTableList) {

			WTSATableImpl wtsaTab = (WTSATableImpl) table;
			boolean canConvert = WTSAHelper.isBLUCandidate(this.conn, table);

			// isBLUShadowCandidate fills the column list. An empty list vetoes shadowing even if
			// that call returned true.
			LinkedList<String> columnList = new LinkedList<String>();
			boolean canTryShadow = false;
			if (this.db2rel1054orhigher && this.config.getAddShadow()) {
				canTryShadow = WTSAHelper.isBLUShadowCandidate(this.conn, table, columnList);
				if (columnList.isEmpty()) {
					canTryShadow = false;
				}
			}

			if (canConvert) {

				if (filterWithUniqueKeys(table)) {
					if (WTSATraceLogger.isTraceEnabled()) {
						WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								"Not a BLU candidate table due to such thing as ineligible unique index: " + table.getTabSchema()
								+ "." + table.getTabName());
					}
					canConvert = false;
				}
			}

			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "For table: " + table.getTabSchema() + "."
						+ table.getTabName() + " canConvert = " + canConvert + " canTryShadow = " + canTryShadow);
			}

			if (!canConvert && !canTryShadow) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME,
							"Not a BLU candidate table or shadow table due to such thing as ineligible columns: "
									+ table.getTabSchema() + "." + table.getTabName());
				}
				tableListToRemove.add(table);
			} else {
				wtsaTab.setConvert(canConvert);
				if (this.db2rel1054orhigher && canTryShadow && !columnList.isEmpty()) {
					wtsaTab.setTryShadow(canTryShadow);
					wtsaTab.setShadowColumnList(columnList);
				}
			}
		}

		if (tableListToRemove != null && !tableListToRemove.isEmpty()) {
			for (WTSATable table : tableListToRemove) {
				WTSAInfoHelper.removeTableFromCandidateList(table, candidateTableList, true, "38000008");
				addToTableList((WTSATableImpl) table, unusableTableList);
			}
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "End of " + METHOD_NAME);
		}
	}

	/**
	 * Remove candidates whose related statements use cursors or are all cheap (estimated cost of at most 100). For tables
	 * with 50 or more columns, also remove them when on average more than 70% of their columns are referenced.
	 */
	private void filterOnQueryUse() {
		final String METHOD_NAME = "filterOnQueryUse";
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);
		}

		if (candidateTableList == null || candidateTableList.isEmpty()) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished filter since candidate table list is null");
			}
			return;
		}

		if (candidateTableList == null || candidateTableList.size() <= 0) {
			return; // nothing can happen
		}

		// One executor is reused for every monitor query in the loop.
		DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);

		Iterator<WTSATable> itr = candidateTableList.iterator();
		while (itr.hasNext()) {
			boolean invalidDueToCursor = false;
			boolean toKeep = false;
			WTSATableImpl table = (WTSATableImpl) itr.next();
			// The first related statement that uses a cursor or has an estimated cost above 100
			// decides the outcome, and later statements are not examined. A table whose related
			// statements all cost 100 or less, or that has none, is removed.
			for (Integer stmtID : table.getRelatedStmtIDs()) {
				WTSAStatementImpl relatedStmt = (WTSAStatementImpl) this.infoHelper.getStatement(stmtID);

				if (WTSAHelper.isStmtUsingCursor(relatedStmt)) {
					invalidDueToCursor = true;
					break;
				}

				double cost = relatedStmt.getOriginalEstimatedCost();
				if (cost > 100) {
					toKeep = true;
					break;
				}
			}

			if (invalidDueToCursor) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Cursor in SQL so filter table " + table.getTabSchema()
							+ "." + table.getTabName());
				}
				WTSAInfoHelper.removeTableFromCandidateList(table, candidateTableList, false, "38000008");
				// Removing a table invalidates the iterator, so a new one is taken from the head
				// of the list. Tables already kept are visited again, which repeats their checks
				// and, for wide tables, the monitor query.
				itr = candidateTableList.iterator();
			} else if (!toKeep) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "SQL too fast so filter table " + table.getTabSchema()
							+ "." + table.getTabName());
				}
				WTSAInfoHelper.removeTableFromCandidateList(table, candidateTableList, false, "38000006");
				itr = candidateTableList.iterator();
			} else // have a candidate to try and remove via ratio of columns in table to columns recently used
			{
				TAMTable tamTable = table.getTamTable();
				int numColumns = tamTable.getTAMColumns().length;

				if (numColumns >= 50) // dont even use the methodology if there arent very many columns
				{
					// Single quotes in schema and name are doubled so that they stay inside the
					// SQL string literals of the mon_get_table call.
					String selectStr = "select sum(num_columns_referenced ), sum(Section_exec_with_col_references)  from TABLE(mon_get_table( '"
							+ String.valueOf(table.getTabSchema()).replace("'", "''")
							+ "', '"
							+ String.valueOf(table.getTabName()).replace("'", "''") + "',-2)) as X";
					// Any failure of the monitor query is ignored, and the table is kept.
					try {
						// executing function with select
						dExec.setSQLStatement(selectStr);
						ResultSet colRS = dExec.executeQuery();

						if (colRS.next()) {
							// Example: a 60-column table with 4500 column references over 100
							// section executions averages 45 columns, which is 75%; that is over
							// 70, so the table is removed. Zero executions skip the test and keep
							// the table.
							double numColsReferenced = colRS.getLong(1);
							double totalScans = colRS.getLong(2);
							if (totalScans > 0) {
								double avgColsReferenced = numColsReferenced / totalScans;
								double percentColsReferenced = (avgColsReferenced / numColumns) * 100;
								if (WTSATraceLogger.isTraceEnabled()) {
									WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
											"Col referenced info for table " + table.getTabSchema() + "." + table.getTabName()
											+ " numColsRefd = " + numColsReferenced + " total scans = " + totalScans
											+ " avg cols referenced = " + avgColsReferenced + " total num cols = "
											+ numColumns + " percent cols refd = " + percentColsReferenced);
								}

								if (percentColsReferenced > 70) {
									if (WTSATraceLogger.isTraceEnabled()) {
										WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
												"Bad percent cols referenced so remove table");
									}
									WTSAInfoHelper.removeTableFromCandidateList(table, candidateTableList, false, "38000006");
									itr = candidateTableList.iterator();
								}
							}
						}
						WCCUtility.closeResultSet(colRS);

					} catch (ConnectionFailException e1) {
					} catch (OSCSQLException e) {
					} catch (SQLException e) {
					} catch (DataAccessException e) {
					}
				}
			}
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "End of " + METHOD_NAME);
		}
	}

	/**
	 * Normalises the convert and shadow flags for every workload table in the TAM info, not only
	 * the recommended ones. A table going from organization 1 to 2 either keeps convert with its
	 * shadow flag cleared or, on 10.5.4 or later without convert, keeps its shadow flag. Every
	 * other table ends with both flags false.
	 */
	private void setRecommendationFlags() {
		final String METHOD_NAME = "setRecommendationFlags";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);
		}

		TAMTable[] tamTables = this.tamInfo.getTAMTables();
		if (tamTables == null || tamTables.length <= 0) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished filter table list is empty");
			}
			return;
		}

		for (int i = 0; i < tamTables.length; i++) {
			TAMTable tab = tamTables[i];
			// only user tables
			if (tab.getType() != TAMTableType.UNTYPED_TABLE) {
				continue;
			}

			WTSATableImpl wtsaTable = (WTSATableImpl) this.infoHelper.getTable(tab.getSchema() + "." + tab.getName());
			if (wtsaTable == null) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "WTSATable not in list so ignore candidate ");
				}

			} else // real candidate table
			{
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Found workload candidate table " + tab.getSchema()
							+ "." + tab.getName());
				}

				if (wtsaTable.getCurrentOrganization() == 1
						&& wtsaTable.getRecommendOrganization() == 2) {
					// Both branches clear convert, and only the branch where the shadow flag is
					// already false also clears it, so a shadow-only recommendation survives.
					if (!wtsaTable.getConvert() && this.db2rel1054orhigher) {
						if (wtsaTable.getTryShadow()) {
							wtsaTable.setConvert(false); // decided not to convert
						} else {
							wtsaTable.setConvert(false); // decided not to convert
							wtsaTable.setTryShadow(false); // convenience sanity check and clean up
						}
					} else {
						wtsaTable.setTryShadow(false); // convenience sanity check and clean up
					}
				} else {
					wtsaTable.setConvert(false); // Not row -> column
					wtsaTable.setTryShadow(false);
				}
			}
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "End of " + METHOD_NAME);
		}
	}

	/**
	 * Create the pre and post conversion scripts of the recommended tables and set their warnings.
	 */
	private void packageWTSAOutput() {
		final String METHOD_NAME = "packageWTSAOutput";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);
		}

		// A null list means nothing is packaged, and the analysis info keeps whatever scripts it
		// already had.
		if (this.recommendedTableList == null) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished output script setup since table list is null");
			}
			return;
		}

		List<String> preConversionScript = new ArrayList<String>();
		List<String> postConversionScript = new ArrayList<String>();
		List<String> preConversionNames = new ArrayList<String>();
		List<String> postConversionNames = new ArrayList<String>();

		// do again here for safety since cant trust input
		setRecommendationFlags();

		String dbName = this.config.getDBName();

		for (WTSATable table : this.recommendedTableList) {

			WTSATableImpl tab = (WTSATableImpl) table;
			// setConversionScript receives the whole recommended list and appends this table's
			// statements to the shared lists. It returns whether an MQT is converted along with
			// the table, and that result adds a warning.
			boolean mqtConversion = tab.setConversionScript(dbName, this.recommendedTableList, this.db2rel1054orhigher,
					preConversionScript, postConversionScript, preConversionNames, postConversionNames);
			setWarnings4RecommendedTable((WTSATableImpl) table, mqtConversion);
		}

		((WorkloadWTSAAnalysisInfoImpl) this.wtsaInfo).setPreConversionScript(preConversionScript);
		((WorkloadWTSAAnalysisInfoImpl) this.wtsaInfo).setPostConversionScript(postConversionScript);

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "End of " + METHOD_NAME);
		}
	}

	/**
	 * At this point we know we will convert. Add warnings for indexes, enforced foreign key and check constraints,
	 * partitioning, changed tablespaces, dependent MQTs and MQT conversion, or a single warning for shadow tables.
	 */
	private void setWarnings4RecommendedTable(WTSATableImpl table, boolean mqtConversion) {
		final String METHOD_NAME = "setWarnings4RecommendedTable";
		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);
		}

		if (table == null) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Invalid WTSATable");
			}
			return;
		}
		TAMTable tamTable = table.getTamTable();
		if (tamTable == null) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Invalid TAMTable");
			}
			return;
		}

		// A table recommended only for a shadow table gets the single warning 38000018 and nothing
		// else.
		if (this.db2rel1054orhigher && !table.getConvert() && table.getTryShadow()) {
			table.addWarning("38000018");
		} else {
			if (tamTable.getTAMIndexes() != null && tamTable.getTAMIndexes().length > 0) {
				table.addWarning("38000001");
			}
			if (tamTable.getTAMConstranints() != null && tamTable.getTAMConstranints().length > 0) {
				// Only warn about enforced foreign key and check constraints
				TAMConstraint[] constraints = tamTable.getTAMConstranints();
				// addWarning is called once for each enforced foreign key and once for each
				// enforced check constraint.
				for (int i = 0; i < constraints.length; i++) {
					TAMConstraintImpl constraint = (TAMConstraintImpl) (Object) constraints[i];
					if (constraint.getType() == TAMConstraintType.FOREIGN_KEY && constraint.isEnforced()) {
						table.addWarning("38000003");
					}
					if (constraint.getType() == TAMConstraintType.CHECK && constraint.isEnforced()) {
						table.addWarning("38000004");
					}
				}
			}
			if (tamTable.isPartitioned()) {
				table.addWarning("38000002");
			}
			if (table.isTbspaceChanged()) {
				table.addWarning("38000013");
			}
			// Only the first dependent view of type S triggers 38000014, however many MQTs the
			// table has.
			if (table.getViewsDepOnTable() != null) {
				for (ViewInfo view : table.getViewsDepOnTable()) {
					if (view.getType().equals("S")) // QTYPE_MQT
					{
						table.addWarning("38000014");
						break;
					}
				}
			}
			if (mqtConversion) {
				table.addWarning("38000019");
			}
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "End of " + METHOD_NAME);
		}
	}

	/**
	 * Single what-if pass used by analyzeForWhatIf. The analyzer costs the current candidates
	 * under simulation, and then handleTablesWithMQTs tries adding MQT tables without the
	 * threshold test. Tables that the analyzer puts in tempDelete are not taken off the candidate
	 * list here.
	 */
	private void runWhatIf() {
		final String METHOD_NAME = "runWhatIf";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);
		}

		if (catalogSimulation == null) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Catalog simulation is null");
			}
			return;
		}

		Collection<WTSATable> tempDelete = new HashSet<WTSATable>();

		DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);
		DynamicSQLExecutor dExec2 = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);
		DynamicSQLExecutor dExec3 = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);
		WTSAWhatIfAnalyzer whatIfAnalyzer = new WTSAWhatIfAnalyzer(dExec, dExec2, dExec3, this.config, this.candidateTableList,
				this.infoHelper, tempDelete, tablesWithMQTTableList, this.catalogSimulation, this.db2rel1054orhigher);

		whatIfAnalyzer.analyze(false);
		handleTablesWithMQTs(whatIfAnalyzer, tempDelete, false);

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "End of " + METHOD_NAME);
		}
	}

	/**
	 * Run the what-if analysis repeatedly, removing the worst table each round, until the performance gain threshold is
	 * met or the candidate list no longer changes.
	 */
	private boolean executeRefinement() {
		final String METHOD_NAME = "executeRefinement";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);
		}

		if (this.candidateTableList == null || this.candidateTableList.isEmpty()) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished refinement since candidate table list is null");
			}
			return false;
		}

		Collection<WTSATable> tempDelete = new HashSet<WTSATable>();
		// The simulation created here is the one that analyze later ends with simulationComplete.
		// If startup fails, each candidate without a reason gets 38000015 when the simulation
		// tablespace does not exist, or 38000011 otherwise, and the method returns false.
		this.catalogSimulation = new CatalogSimulation(this.conn, this.config.getExplainTableSchema(), null,
				this.config.getSimTbspace(), false);

		if (this.catalogSimulation == null || !this.catalogSimulation.simulationStartup()) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Simulation setup failed");
			}
			for (WTSATable canTab : this.candidateTableList) {
				if (canTab.getReason() == null) {
					if (this.catalogSimulation != null && !this.catalogSimulation.getSimTbspaceExists()) {
						((WTSATableImpl) canTab).setReason("38000015");
					} else {
						((WTSATableImpl) canTab).setReason("38000011");
					}
				}
			}
			return false;
		}

		DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);
		DynamicSQLExecutor dExec2 = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);
		DynamicSQLExecutor dExec3 = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);
		WTSAWhatIfAnalyzer whatIfAnalyzer = new WTSAWhatIfAnalyzer(dExec, dExec2, dExec3, this.config, this.candidateTableList,
				this.infoHelper, tempDelete, tablesWithMQTTableList, this.catalogSimulation, this.db2rel1054orhigher);

		boolean aboveThreshold = false;
		boolean candidateTableListChanged = true;

		// The loop ends when the improvement exceeds the threshold, when the list is empty, or
		// after a round that changed nothing. A round with no deletions and no worst table leaves
		// candidateTableListChanged false.
		while (!aboveThreshold && !this.candidateTableList.isEmpty() && candidateTableListChanged) {

			candidateTableListChanged = false;
			int removeTabSizeBefore = tempDelete.size();
			whatIfAnalyzer.analyze(false);
			HashSet<WTSATable> tableList = new HashSet<WTSATable>();

			int removeTabSizeAfter = tempDelete.size();
			// When the analyzer has rejected tables, every table in tempDelete is removed,
			// including tables removed in earlier rounds, with 38000006. The sets returned by
			// these removals are gathered and passed to restoreCandidateTableNames.
			if (removeTabSizeAfter > removeTabSizeBefore) {
				for (WTSATable tab : tempDelete) {
					HashSet<WTSATable> smallTabList = WTSAInfoHelper.removeTableFromCandidateList(tab,
							this.candidateTableList, true, "38000006");
					if (smallTabList != null && !smallTabList.isEmpty()) {
						tableList.addAll(smallTabList);
					}
				}
				candidateTableListChanged = true; // have a table change (removal but only change matters)

				if (tableList != null && !tableList.isEmpty()) {
					try {
						if (WTSATraceLogger.isTraceEnabled()) {
							WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Restore tables");
						}
						whatIfAnalyzer.restoreCandidateTableNames(tableList);
					} catch (SQLException e) // should never happen
					{
						// If restoring fails, every remaining candidate is moved to tempDelete and
						// removed, and the loop stops. The method still returns true, with an
						// empty list.
						for (WTSATable table : this.candidateTableList) {
							tempDelete.add(table);
						}
						for (WTSATable tab : tempDelete) {
							WTSAInfoHelper.removeTableFromCandidateList(tab, this.candidateTableList, true, "38000006");
						}
						break;
					}

				}
			} else if (this.infoHelper.getInfo().getPerformanceImprovement() > this.config.getPerformanceGainThreshold()) {
				aboveThreshold = true;
			} else // take out the worst table
			{
				WTSATable tab = findWorstTable();
				if (tab != null) {
					HashSet<WTSATable> smallTabList = new HashSet<WTSATable>();
					WTSATableImpl wtsaTb = (WTSATableImpl) tab;
					// On 10.5.4 or later, a worst table that can both convert and shadow is not
					// removed. It is demoted to shadow-only: its name is restored and its convert
					// flag cleared. Any other worst table is removed with 38000006, and both flags
					// are cleared on the set returned by that removal.
					if (this.db2rel1054orhigher && wtsaTb.getConvert() && wtsaTb.getTryShadow()) {
						smallTabList.add(tab);
					} else {
						smallTabList = WTSAInfoHelper.removeTableFromCandidateList(tab, this.candidateTableList, true,
								"38000006");
					}
					// A worst table always counts as a change, even when it is only demoted, so
					// the next round costs it again.
					candidateTableListChanged = true; // have a table change (removal but only change matters)
					if (smallTabList != null && !smallTabList.isEmpty()) {
						tableList.addAll(smallTabList);
					}
				}

				if (tableList != null && !tableList.isEmpty()) {
					try {
						if (WTSATraceLogger.isTraceEnabled()) {
							WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Restore tables");
						}
						whatIfAnalyzer.restoreCandidateTableNames(tableList);

						for (WTSATable tb : tableList) {
							WTSATableImpl wtsaTb = (WTSATableImpl) tb;
							if (this.db2rel1054orhigher && wtsaTb.getConvert() && wtsaTb.getTryShadow()) {
								wtsaTb.setConvert(false);
							} else {
								wtsaTb.setConvert(false);
								wtsaTb.setTryShadow(false);
							}
						}

						// The demoted table is then simulated again as a virtual shadow table. If
						// that fails or throws, the table is removed after all and its names are
						// restored again.
						if (this.db2rel1054orhigher && !((WTSATableImpl) tab).getConvert()
								&& ((WTSATableImpl) tab).getTryShadow()) {
							boolean shadowSuccess = false;
							// simulate the table as a shadow table instead
							try {
								if (WTSATraceLogger.isTraceEnabled()) {
									WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Create virtual shadow tables");
								}
								shadowSuccess = whatIfAnalyzer.createVirtualCandidateTables(tableList, false, true);
							} catch (SQLException e) {
								shadowSuccess = false;
							}

							if (!shadowSuccess) // remove the table
							{
								WTSAInfoHelper.removeTableFromCandidateList(tab, this.candidateTableList, true, "38000006");
								candidateTableListChanged = true; // have a table change (removal but only change matters)
								whatIfAnalyzer.restoreCandidateTableNames(tableList);

								for (WTSATable tb : tableList) {
									WTSATableImpl wtsaTb = (WTSATableImpl) tb;
									if (this.db2rel1054orhigher && wtsaTb.getConvert() && wtsaTb.getTryShadow()) {
										wtsaTb.setConvert(false);
									} else {
										wtsaTb.setConvert(false);
										wtsaTb.setTryShadow(false);
									}
								}
							}
						}

					} catch (SQLException e) // should never happen
					{
						for (WTSATable table : this.candidateTableList) {
							tempDelete.add(table);
						}
						for (WTSATable tab2 : tempDelete) {
							WTSAInfoHelper.removeTableFromCandidateList(tab2, this.candidateTableList, true, "38000006");
						}
						break;
					}

				}
			}
		}

		// MQT tables are tried after the loop, with the threshold test on. The method returns true
		// whenever the simulation started, even if the list ended empty.
		handleTablesWithMQTs(whatIfAnalyzer, tempDelete, true);

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "End of " + METHOD_NAME);
		}
		return true;
	}

	/**
	 * Try the what-if analysis again with the tables that have MQTs added, and keep them only if the performance improves.
	 */
	private void handleTablesWithMQTs(WTSAWhatIfAnalyzer whatIfAnalyzer, Collection<WTSATable> tempDelete,
			boolean checkThreshold) {
		final String METHOD_NAME = "handleTablesWithMQTs";

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);
		}

		if (this.candidateTableList == null || this.tablesWithMQTTableList == null || this.tablesWithMQTTableList.isEmpty()) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "No tables to try with MQT");
			}
			return;
		}

		// The baseline is the improvement of the current candidates, or 0.0 when none are left, so
		// that any positive result with MQT tables beats it.
		final double prevPerf; // collect the performance of the previous list of candidates
		if (!this.candidateTableList.isEmpty()) {
			prevPerf = this.infoHelper.getInfo().getPerformanceImprovement();
		} else {
			prevPerf = 0.0;
		}

		// When checkThreshold is set and the baseline is already above the threshold, MQT tables
		// are not tried.
		if (prevPerf > this.config.getPerformanceGainThreshold() && checkThreshold) {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"We already met perf constraint so no MQT tables needed: " + prevPerf);
			}
			return; // done already no need for MQT tables
		} else {
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Found tables with MQT so do what if. Previous perf: "
						+ prevPerf);
			}

			LinkedList<WTSATable> prevCandidateTableList = new LinkedList<WTSATable>();
			// Snapshots the candidate list and the final estimated cost of every statement related
			// to a candidate, so that a rejected trial can be undone.
			HashMap<Integer, Double> changedStmtMap = new HashMap<Integer, Double>();

			if (!this.candidateTableList.isEmpty()) {
				for (WTSATable cand : this.candidateTableList) {
					prevCandidateTableList.add(cand);
				}

				for (WTSATable table : this.candidateTableList) {
					for (Integer stmtID : table.getRelatedStmtIDs()) {
						if (!changedStmtMap.containsKey(stmtID)) {
							WTSAStatement stmt = this.infoHelper.getStatement(stmtID);
							changedStmtMap.put(stmtID, ((WTSAStatementImpl) stmt).getFinalEstimatedCost());
						}
					}
				}
			}

			// Every MQT table is appended without a duplicate check.
			for (WTSATable table : this.tablesWithMQTTableList) // add in all for safety
			{
				this.candidateTableList.add(table);
			}

			int removeTabSizeBefore = tempDelete.size();
			if (WTSATraceLogger.isTraceEnabled()) {
				WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Perform what if with tables with MQTs");
			}
			whatIfAnalyzer.analyze(true);

			int removeTabSizeAfter = tempDelete.size();
			// && binds tighter than ||, so the trial is reverted in three cases. The first is when
			// the analyzer rejected more tables. The second is when checkThreshold is set and the
			// new improvement is at most the threshold. The third is when the new improvement is
			// not above the baseline. Example with checkThreshold off and a baseline of 12: 15
			// keeps the MQT tables, while 12 or 11 reverts.
			if (removeTabSizeAfter > removeTabSizeBefore || checkThreshold
					&& this.infoHelper.getInfo().getPerformanceImprovement() <= this.config.getPerformanceGainThreshold()
					|| this.infoHelper.getInfo().getPerformanceImprovement() <= prevPerf) {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Revert back to the old candidate list");
				}
				this.infoHelper.setPerformanceImprovement(prevPerf);

				// Reverting walks every table in the analysis info. Costs from the snapshot are
				// put back, and statements not in the snapshot get their original cost as final
				// cost.
				for (WTSATable tab : this.infoHelper.getInfo().getTables()) {
					for (Integer stmtID : tab.getRelatedStmtIDs()) {
						WTSAStatementImpl stmt = (WTSAStatementImpl) this.infoHelper.getStatement(stmtID);
						if (changedStmtMap.containsKey(stmtID)) {
							stmt.setFinalEstimatedCost(changedStmtMap.get(stmtID));
						} else // use orig
						{
							stmt.setFinalEstimatedCost(stmt.getOriginalEstimatedCost());
						}
					}
				}

				// The field now points to the snapshot list, which is a different object from the
				// list the analyzer was given.
				this.candidateTableList = prevCandidateTableList;
			}
			// else keep the set of candidates with MQT tables
			else {
				if (WTSATraceLogger.isTraceEnabled()) {
					WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Pick candidates with MQT tables, perf : "
							+ this.infoHelper.getInfo().getPerformanceImprovement());

				}
			}
		}

		if (WTSATraceLogger.isTraceEnabled()) {
			WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "End of " + METHOD_NAME);
		}
	}

	/**
	 * Find the candidate table with the least weighted cost improvement of its related statements.
	 */
	private WTSATable findWorstTable() {
		// Because leastPerf starts at 100, a table is picked only when its improvement is below
		// 100%; if no table qualifies, null is returned.
		double leastPerf = 100.0;
		WTSATable worstTab = null;

		for (WTSATable tab : this.candidateTableList) {
			double origCost = 0.0;
			double finalCost = 0.0;

			for (Integer stmtID : tab.getRelatedStmtIDs()) {
				WTSAStatementImpl stmt = (WTSAStatementImpl) this.infoHelper.getStatement(stmtID);
				// Statements are weighted by frequency, raised to at least 1, and IUD statements
				// are also multiplied by the IUD adjustment.
				double weight = stmt.getFrequency();
				if (weight < 1.0) {
					weight = 1.0;
				}
				if (stmt.isIUD()) {
					weight = weight * this.infoHelper.getInfo().getIUDAdjustment();
				}

				origCost = origCost + weight * stmt.getOriginalEstimatedCost();
				finalCost = finalCost + weight * stmt.getFinalEstimatedCost();
			}

			// Example: table X with one statement of weight 2 and cost 100 then 80 improves by
			// 20%; table Y with cost 200 then 190 improves by 5% and is the worst. Related costs
			// summing to 0 give NaN, which never compares below leastPerf, so such a table is
			// never picked.
			double currentTabPerf = (1.0 - finalCost / origCost) * 100.0;

			if (currentTabPerf < leastPerf) {
				leastPerf = currentTabPerf;
				worstTab = tab;
			}
		}

		return worstTab;
	}

	/**
	 * Go through the statements related to the workload and apply the changed cost here
	 */
	private double getPerformanceImprovement() {
		// Statements related to any recommended table count with their final cost, and all other
		// workload statements with their original cost. Example: A is related, with frequency 2
		// and cost 100 then 60; B is unrelated, with frequency 0 (so weight 1) and cost 50. The
		// original total is 250 and the final total 170, so the improvement is (1 - 170/250) * 100
		// = 32.
		HashSet<WTSAStatement> changedStmtMap = new HashSet<WTSAStatement>();
		for (WTSATable table : this.recommendedTableList) {
			for (Integer stmtID : table.getRelatedStmtIDs()) {
				changedStmtMap.add(this.infoHelper.getStatement(stmtID));
			}
		}

		double origCost = 0.0;
		double finalCost = 0.0;
		double iudCost = 0.0;
		double nonIUDCost = 0.0;
		double localFinalCost = 0.0;

		for (WTSAStatement stmt : this.infoHelper.getInfo().getStatements()) {
			double weight = stmt.getFrequency();
			if (weight < 1.0) {
				weight = 1.0;
			}
			if (stmt.isIUD()) {
				weight = weight * this.infoHelper.getInfo().getIUDAdjustment();
			}

			origCost = origCost + weight * ((WTSAStatementImpl) stmt).getOriginalEstimatedCost();

			if (changedStmtMap.contains(stmt)) {
				localFinalCost = weight * ((WTSAStatementImpl) stmt).getFinalEstimatedCost();
			} else {
				localFinalCost = weight * ((WTSAStatementImpl) stmt).getOriginalEstimatedCost();
			}

			if (stmt.isIUD()) {
				iudCost = iudCost + localFinalCost;
			} else {
				nonIUDCost = nonIUDCost + localFinalCost;
			}

			finalCost = finalCost + localFinalCost;
		}

		// The IUD and non-IUD totals are stored as a side effect, and together they sum to
		// finalCost.
		this.infoHelper.getInfo().setPostAdjustmentIUDCost(iudCost);
		this.infoHelper.getInfo().setPostAdjustmentNonIUDCost(nonIUDCost);

		// A workload whose original cost is zero gives a non-finite result here.
		return (1.0 - finalCost / origCost) * 100.0;
	}

	/**
	 * A null table is ignored; otherwise the table is appended to the given list.
	 */
	private void addToTableList(WTSATableImpl table, LinkedList<WTSATable> inputTableList) {
		if (table == null) {
			return;
		}

		if (inputTableList == null) {
			inputTableList = new LinkedList<WTSATable>();
		}
		inputTableList.add(table);
	}
}
