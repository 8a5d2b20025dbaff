/*
 * Estimates how much the workload's cost would change if candidate tables were replaced, by
 * building virtual replacement tables inside a simulated catalog and re-explaining the statements
 * that touch them. analyze drives rounds of createVirtualCandidateTables, which renames a table
 * and creates a column-organized virtual copy (or creates a shadow table) and then copyStatistics,
 * which fills that copy's catalog statistics. runWhatIf then explains each related statement under
 * that statement's own special registers. Tables whose setup or explain fails collect in
 * tempDelete, are taken off the candidate list and restored by restoreCandidateTableNames before
 * the next round. Catalog-changing statements are wrapped between catalog_simulation_on and
 * catalog_simulation_suspend, and the final weighted improvement is handed to infoHelper.
 */
package com.ibm.datatools.dsoe.wtsa.luw.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.wsa.luw.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.WSAFrequency;
import com.ibm.datatools.dsoe.wsa.luw.WSAHistogram;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAConfiguration;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAStatement;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSAConnectionUtils;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSAHelper;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSAInfoHelper;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSATraceLogger;
import com.ibm.datatools.dsoe.wtsa.simulation.luw.CatalogSimulation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class WTSAWhatIfAnalyzer {
    private static final String CLASS_NAME = WTSAWhatIfAnalyzer.class.getName();
    /**
     * Main executor: it runs the DDL, the catalog updates, the EXPLAIN, the cost query, COMMIT and
     * the special-register changes. analyze does nothing unless this and the other two executors
     * are all non-null.
     */
    private DynamicSQLExecutor dExec = null;

    /**
     * Second executor, used in copyStatisticsColumns to read the source column rows, so that its
     * result set stays open while dExec issues one UPDATE per row.
     */
    private DynamicSQLExecutor dExec2 = null;

    /**
     * Third executor, used by getTargetColGroupId for the column-group lookup queries, apart from
     * the connections that are writing catalog rows.
     */
    private DynamicSQLExecutor dExec3 = null;

    /**
     * Schema to go back to after a what-if. It is null until setWhatIfSchema first reads it. It
     * becomes "" when the workload qualifier already equals the current schema, which turns both
     * setWhatIfSchema and resetSchema into no-ops from then on.
     */
    private String currentSchema = null;
    /**
     * Catalog schema handed to catalog_simulation_on and used to qualify SYSTABLES, SYSCOLUMNS,
     * SYSCOLDIST and the column-group tables. The constructor replaces it with the catalog
     * simulation's own schema name when one is set.
     */
    private String simulationSchema = "SYSIBM";

    /**
     * Catalog simulation whose on/suspend calls bracket every catalog-changing statement here.
     * analyze returns at once when it is null.
     */
    CatalogSimulation catalogSimulation = null;

    /**
     * True only until the first call of createVirtualCandidateTables clears it, so later calls
     * rename and create virtual tables only when tryWithMQT or tryShadow asks for it.
     */
    boolean createVirtuals = true;

    /**
     * Workload schema taken from the configuration. setWhatIfSchema switches the connection to it
     * before each EXPLAIN when it differs from the current schema.
     */
    private String qualifierInWorkload;

    /**
     * Shared candidate list. getPerformanceImprovement and runWhatIf read it, and analyze passes
     * it to WTSAInfoHelper.removeTableFromCandidateList after a failed round.
     */
    private List<WTSATable> candidateTables;
    /**
     * Tables excluded in the current round. analyze and runWhatIf each assign a fresh set, so the
     * collection passed to the constructor is replaced before any table is added.
     */
    private Collection<WTSATable> tempDelete;
    /**
     * Tables flagged as having MQTs. createVirtualCandidateTables appends such a table when its
     * rename fails, and analyze uses membership to choose the reason code for removal.
     */
    private List<WTSATable> tablesWithMQTs;
    private WTSAInfoHelper infoHelper;
    /**
     * Maps "schema.name" to either the temporary name given to a renamed original or the shadow
     * table's name. A new map is made on each non-shadow create pass. restoreCandidateTableName
     * reads each entry and removes it.
     */
    private HashMap<String, String> newNameMap = null;

    private static final String SET_EXPLAIN_MODE_ON = "SET CURRENT EXPLAIN MODE EXPLAIN";

    private static final String SET_EXPLAIN_MODE_OFF = "SET CURRENT EXPLAIN MODE NO";

    /**
     * The cost query picks TOTAL_COST from plan-level rows whose EXPLAIN_TIME equals the latest in
     * the table. This relies on the EXPLAIN just issued being the newest entry. _SCHEMA_ is a
     * placeholder for the explain table schema.
     */
    private static final String GET_STMT_COST = "SELECT TOTAL_COST "
            + "                 FROM _SCHEMA_.EXPLAIN_STATEMENT "
            + "                                  WHERE EXPLAIN_LEVEL = 'P' "
            + "                                           AND EXPLAIN_TIME IN "
            + "                                                     (SELECT MAX(EXPLAIN_TIME) FROM _SCHEMA_.EXPLAIN_STATEMENT)";

    /**
     * Cost query after the constructor has put the configured explain schema in place of _SCHEMA_.
     */
    private String getStmtCost = null;

    /**
     * When false, createVirtualCandidateTables forces tryShadow off, the shadow-table branch is
     * skipped and restoreCandidateTableName drops only the table under its own name.
     */
    private boolean db2rel1054orhigher = false;

    /**
     * The old* fields hold the special registers read once by getDBEnviroment in the constructor,
     * trimmed. They are the baseline compared against each statement and written back by
     * reSetDBEnviroment.
     */
    private String oldMaintainedType = null;

    private String oldDegree = null;

    private String oldOptLevel = null;

    private String oldRefreshAge = null;

    private String oldIsolation = null;

    private String oldSchema = null;

    private String oldOptProf = null;

    private String oldPath = null;

    /**
     * The new* fields hold the current statement's registers. setDBEnviroment nulls a field when
     * the value is empty or matches the saved one, so a non-null new* value tells
     * reSetDBEnviroment that this register was changed and must be put back.
     */
    private String newMaintainedType = null;

    private String newDegree = null;

    private String newOptLevel = null;

    private String newRefreshAge = null;

    private String newIsolation = null;

    private String newSchema = null;

    private String newOptProf = null;

    private String newPath = null;

    public WTSAWhatIfAnalyzer(DynamicSQLExecutor dExec, DynamicSQLExecutor dExec2,
            DynamicSQLExecutor dExec3,
            WTSAConfiguration config, List<WTSATable> candidateTables, WTSAInfoHelper infoHelper,
            Collection<WTSATable> tempDelete, List<WTSATable> tablesWithMQTList,
            CatalogSimulation catalogSim, boolean db2rel1054orhigher) {
        // The three executors are stored as given. analyze checks them for null; the constructor
        // itself does not.
        this.dExec = dExec;
        this.dExec2 = dExec2;
        this.dExec3 = dExec3;

        String explainTableSchema = config.getExplainTableSchema();
        this.qualifierInWorkload = config.getWorkloadSchema();
        // Puts the explain table schema in place of every _SCHEMA_ in the cost query. For schema
        // EXPL this gives FROM EXPL.EXPLAIN_STATEMENT in both the outer query and the subquery.
        this.getStmtCost = GET_STMT_COST.replace("_SCHEMA_", explainTableSchema);
        this.candidateTables = candidateTables;
        this.infoHelper = infoHelper;
        this.tempDelete = tempDelete;
        this.tablesWithMQTs = tablesWithMQTList;
        this.catalogSimulation = catalogSim;
        this.db2rel1054orhigher = db2rel1054orhigher;
        // The catalog simulation's schema name is used only when both the simulation and its name
        // are non-null; otherwise "SYSIBM" stays.
        if (catalogSim != null && catalogSim.getCatSchemaName() != null)
            simulationSchema = catalogSim.getCatSchemaName();
        // Captures the connection's special registers through dExec now, before any
        // statement-specific settings, so this snapshot is the baseline restored after each
        // explain.
        getDBEnviroment();
    }

    /**
     * Each round rebuilds virtual tables for the current candidates and runs a what-if. On failure
     * it removes the affected tables, restores them, and tries again with the smaller list until a
     * round succeeds, the list empties, or nothing was removed. With tryWithMQT set it makes a
     * single attempt.
     */
    public void analyze(boolean tryWithMQT) {
        String METHOD_NAME = "analyze";
        boolean whatifSucceed = false;
        String reasonCode = null;
        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);

        // All three executors are needed because the statistics copy and column-group lookup use
        // dExec2 and dExec3 alongside dExec.
        if (dExec != null && dExec2 != null && dExec3 != null) {
            if (catalogSimulation == null) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                            "Catalog simulation is null");
                return;
            }

            boolean loopMore = true;

            // The loop ends on a successful what-if, an empty candidate list, or, in MQT mode,
            // after its first pass because loopMore is cleared.
            while (!whatifSucceed && candidateTables != null && !candidateTables.isEmpty()
                    && loopMore) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Candidate tables list size at start of whatif iteration: "
                                    + candidateTables.size());

                //we only want to go through this once though try will try to continue
                if (tryWithMQT) {
                    if (WTSATraceLogger.isTraceEnabled())
                        WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "Trying the analyze with tables with MQTs");
                    // Clearing loopMore here limits MQT mode to one round even if the body would
                    // otherwise fall through to another iteration.
                    loopMore = false;
                }

                // A fresh set per round, so tables excluded in the previous round do not block
                // this one. createVirtualCandidateTables adds to this field directly.
                tempDelete = new HashSet<WTSATable>();
                try {
                    if (WTSATraceLogger.isTraceEnabled())
                        WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Create virtual tables");

                    // The boolean result is ignored; what matters is whether tables were added to
                    // tempDelete during creation.
                    createVirtualCandidateTables(candidateTables, tryWithMQT, false);

                } catch (SQLException e) {
                    //all tables deleted
                    for (WTSATable table : candidateTables)
                        tempDelete.add(table);
                    // An SQLException that reaches here marks every candidate as excluded and
                    // leaves analyze before the performance value is set.
                    return;
                }

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Running a whatif");

                // If any table was skipped while creating virtuals, the what-if is not run for
                // this round and the first reason code is recorded. Otherwise runWhatIf runs,
                // which assigns its own tempDelete holding the tables tied to a failing statement.
                if (tempDelete != null && !tempDelete.isEmpty()) {
                    if (WTSATraceLogger.isTraceEnabled())
                        WTSATraceLogger
                                .traceInfo(CLASS_NAME, METHOD_NAME,
                                        "The create resulted in tables not included so avoid what-if");
                    whatifSucceed = false;
                    reasonCode = "38000008";
                } else {
                    // runWhatIf resets tempDelete, so after this line the set holds only tables
                    // whose related statement failed to explain.
                    whatifSucceed = runWhatIf();
                    reasonCode = "38000006";
                }

                HashSet<WTSATable> tableList = new HashSet<WTSATable>();

                // On success the continue re-tests the loop condition, which now ends the loop
                // because whatifSucceed is true.
                if (whatifSucceed) {
                    continue;
                } else {

                    // MQT mode gives up after the first failure instead of pruning and retrying.
                    if (tryWithMQT) {
                        if (WTSATraceLogger.isTraceEnabled())
                            WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "Whatif failed so try to re-iterate");
                        break;
                    }
                    //only try to reiterate if some interesting tables were removed
                    if (tempDelete != null && !tempDelete.isEmpty()) {
                        // Candidates are pruned only when some table was excluded; that is what
                        // shrinks the list so the next round differs.
                        if (WTSATraceLogger.isTraceEnabled())
                            WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "Whatif failed so try to re-iterate");

                        //get tables corresponding to related statements that can be ignored
                        for (WTSATable tab : tempDelete) {

                            // Tables that have MQTs and are already in tablesWithMQTs get the
                            // second reason code even when the round failed during creation. Other
                            // tables keep the reason code chosen for this round.
                            String newReasonCode = reasonCode;
                            if (!tryWithMQT && tablesWithMQTs != null
                                    && ((WTSATableImpl) tab).getHasMQTs()
                                    && tablesWithMQTs.contains(tab)) {
                                newReasonCode = "38000006";
                            }
                            // The helper is called with candidateTables and returns a set of
                            // tables; every returned table is gathered into tableList so they can
                            // all be restored together.
                            HashSet<WTSATable> smallTabList = WTSAInfoHelper
                                    .removeTableFromCandidateList(tab, candidateTables, true,
                                            newReasonCode);

                            // A null or empty result adds nothing, so a table whose removal
                            // returns no related tables is not restored here.
                            if (smallTabList != null && !smallTabList.isEmpty())
                                tableList.addAll(smallTabList);
                        }

                        //restore the removed tables
                        if (tableList != null && !tableList.isEmpty()) {
                            try {
                                if (WTSATraceLogger.isTraceEnabled())
                                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                            "Restore tables");

                                // Drops the virtual copies and renames the originals back for the
                                // removed tables before the next round builds virtuals for the
                                // remaining candidates.
                                restoreCandidateTableNames(tableList);
                            } catch (SQLException e) {
                                //all tables deleted
                                for (WTSATable table : candidateTables)
                                    tempDelete.add(table);
                                return;
                            }
                        }
                    } else {
                        if (tempDelete != null && !tempDelete.isEmpty()) {
                        }

                        else {
                            if (WTSATraceLogger.isTraceEnabled())
                                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                        "Empty delete list so do not re-iterate");
                            // With nothing excluded the candidate list is unchanged, so another
                            // round would repeat the same attempt; the loop stops.
                            break;
                        }
                    }
                }

            }

            double perf;
            // In MQT mode a failed round or any excluded table yields the marker -1.0 instead of a
            // computed improvement. The single & evaluates both operands, which has no side effect
            // here.
            if (tryWithMQT & (!whatifSucceed || (tempDelete != null && !tempDelete.isEmpty()))) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Try with MQT: bad performance");
                perf = -1.0;
            } else
                perf = getPerformanceImprovement();

            // The improvement, or -1.0, is stored on infoHelper whether or not the loop ended in
            // success.
            infoHelper.setPerformanceImprovement(perf);
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Perf improvement " + perf);

            //reset the final estimated cost of the related statements of the tables that should
            //be removed
            for (WTSATable table : tempDelete) {
                // Statements related to excluded tables have their final cost set back to the
                // original, so they contribute no change to the stored estimates.
                for (Integer stmtID : table.getRelatedStmtIDs()) {
                    WTSAStatementImpl stmt = (WTSAStatementImpl) infoHelper.getStatement(stmtID);
                    stmt.setFinalEstimatedCost(stmt.getOriginalEstimatedCost());
                }
            }

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "End of " + METHOD_NAME);

            // analyze returns nothing; callers read the outcome from infoHelper and the
            // statements' final costs.
            return;
        } else {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "dExec == null");
            return;
        }
    }

    /**
     * Helper to create virtual tables for the input table list.
     * The updated create DDLs are used, and statistics are copied to the virtual tables.
     *
     * @param inputTableList The tables for which the updated create DDLs will be used in the virtual create
     * @param tryWithMQT Indicator if the current iteration tries tables with MQTs
     * @param tryShadow Indicator if shadow tables should be created
     * @return true if at least one virtual table was set up
     */
    public boolean createVirtualCandidateTables(Collection<WTSATable> inputTableList,
            boolean tryWithMQT, boolean tryShadow) throws SQLException {
        String METHOD_NAME = "createVirtualCandidateTables";
        // Shadow creation is turned off unless db2rel1054orhigher is set, whatever the caller
        // passed.
        if (!this.db2rel1054orhigher) {
            tryShadow = false;
        }
        // Virtuals are built on the first call, or whenever tryWithMQT or tryShadow is true. For
        // example, a first call with (false, false) builds them, and a second call with (false,
        // false) skips to the constraint and view work and the alters.
        boolean createVirtualsFlag = this.createVirtuals || tryWithMQT || tryShadow;
        this.createVirtuals = false;

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);

        // createVirtuals has already been cleared, so even an empty-list call uses up the
        // first-call build.
        if (inputTableList == null || inputTableList.isEmpty()) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Empty candidate list");
            return false;
        }

        // Becomes true when a table is renamed or a shadow table is created; virtual tables
        // skipped for missing DDL or already-virtual status leave it unchanged.
        boolean success = false;
        String tabName;
        String newTableName;
        String newNameLabel;

        //drop constraints and disable dependent views
        for (WTSATable table : inputTableList) {

            // First phase, run for every input table even when no virtuals are built: drop the
            // table's constraints and disable or drop dependent views so the rename and create
            // that follow are not blocked.
            WTSATableImpl impl = (WTSATableImpl) table;
            if ((impl.getDropConstraintDDLs() != null)) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Drop constraints for table: " + table.getTabSchema() + "."
                                    + table.getTabName());
                for (String dropConstDDL : impl.getDropConstraintDDLs()) {
                    try {
                        // Each DDL runs with simulation on and is suspended in finally. A failing
                        // drop is ignored and the loop moves on to the next DDL.
                        this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
                        this.dExec.setSQLStatement(dropConstDDL);
                        this.dExec.execute();
                    } catch (SQLException e) {

                    } finally {
                        this.catalogSimulation.catalog_simulation_suspend();
                    }
                }
            }
            if ((impl.getViewsDepOnTable() != null)) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Disable views on table: " + table.getTabSchema() + "."
                                    + table.getTabName());
                String viewChangeStmt;
                // Stats views are always handled. Summary tables (type "S") are handled only in
                // MQT mode or when the table has no non-user MQTs. Other view types are left
                // alone.
                for (ViewInfo view : impl.getViewsDepOnTable()) {

                    //proceed if it is stats view or a summary table with no MQTs
                    if (view.isStatsView
                            || (!view.isStatsView && view.getType().equals("S") && (tryWithMQT || !impl
                                    .getNonUserHasMQTs()))) {

                        // Stats views are kept but excluded from optimization; summary tables are
                        // dropped outright in the simulated catalog. restoreCandidateTableNames
                        // later re-enables only the stats views.
                        if (view.isStatsView)
                            viewChangeStmt = "ALTER VIEW " + view.getFullViewName()
                                    + " DISABLE QUERY OPTIMIZATION";
                        else
                            viewChangeStmt = "DROP TABLE " + view.getFullViewName();

                        try {
                            this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
                            this.dExec.setSQLStatement(viewChangeStmt);
                            this.dExec.execute();
                        } catch (SQLException e) {

                        } finally {
                            this.catalogSimulation.catalog_simulation_suspend();
                        }

                    }
                }

            }
        }

        //rename the tables and create the virtual versions
        if (createVirtualsFlag) {
            // A shadow pass keeps the existing map so earlier rename entries stay available to
            // restoreCandidateTableName.
            if (!tryShadow)
                this.newNameMap = new HashMap<String, String>();
            // The label forms part of each temporary table name. Without it the method returns
            // false before any rename, also skipping the alter phase and the final commit.
            newNameLabel = WTSAHelper.obtainNewTableLabel(this.dExec);
            if (newNameLabel == null)
                return false;

            // tabNum counts every input table, including those skipped below, so each table in a
            // pass gets a distinct number in its temporary name.
            int tabNum = 0;
            for (WTSATable table : inputTableList) {

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Now modify the RI and views, rename table and create virtual for "
                                    + table.getTabSchema() + "." + table.getTabName());

                tabNum++;
                WTSATableImpl wtsaTable = (WTSATableImpl) table;

                // A virtual table needs the new create DDL and tablespace entries 1 and 2 with
                // names; entry 1 is used for data and entry 2 for indexes below.
                if (wtsaTable.getNewCreateDDL() == null
                        || wtsaTable.getTableSpaceInfo(1) == null
                        || wtsaTable.getTableSpaceInfo(1).getTbspName() == null
                        || wtsaTable.getTableSpaceInfo(2) == null
                        || wtsaTable.getTableSpaceInfo(2).getTbspName() == null) {
                    if (WTSATraceLogger.isTraceEnabled())
                        WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "Ignore table since no create DDL or tablespace");
                    continue;
                }

                //if table is already a virtual do nothing
                if (wtsaTable.isCreateVirtual()) {
                    // A table already marked as virtual from an earlier pass is not renamed or
                    // re-created again.
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Table is already created as a virtual");
                    continue;
                }

                tabName = table.getTabSchema() + "." + table.getTabName();
                newTableName = null;
                boolean setName = false;

                // Convert path: the original is renamed out of the way and a column-organized
                // table is created. Otherwise a shadow table may be created without renaming.
                if (wtsaTable.getConvert()) {
                    //rename table

                    for (int i = 0; i < 5; i++) {
                        // Up to five names are tried, changing only the VERSION suffix. With label
                        // L, the third table and the first attempt, the name is BLULNUM3VERSION0;
                        // a failing RENAME moves on to BLULNUM3VERSION1.
                        newTableName = "BLU" + newNameLabel + "NUM" + tabNum + "VERSION" + i;
                        String ddl = "RENAME TABLE " + tabName + " TO " + newTableName;
                        try {
                            if (WTSATraceLogger.isTraceEnabled())
                                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Issue RENAME: "
                                        + ddl);
                            this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
                            this.dExec.setSQLStatement(ddl);
                            this.dExec.execute();
                        } catch (SQLException se) {
                            if (WTSATraceLogger.isTraceEnabled())
                                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                        "Rename failed so try another name");
                            //try another name
                            continue;
                        } finally {
                            this.catalogSimulation.catalog_simulation_suspend();
                        }
                        // Reached only when the RENAME did not throw; the finally block has
                        // already suspended simulation. The name is recorded so
                        // restoreCandidateTableName can rename back.
                        setName = true;
                        this.newNameMap.put(tabName, newTableName);
                        break;
                    }
                    // All five RENAME attempts failed. MQT mode aborts the whole call; otherwise
                    // the table is excluded for this round and remembered among tables with MQTs
                    // when it has them.
                    if (!setName) {
                        //rename failed so just ignore the table for this iteration
                        if (WTSATraceLogger.isTraceEnabled())
                            WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "Rename failed so ignore table");
                        if (tryWithMQT) {
                            if (WTSATraceLogger.isTraceEnabled())
                                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                                        "Table failed in RENAME when tables with MQT tried so quit: "
                                                + table.getTabSchema() + "." + table.getTabName());
                            return false;
                        } else {
                            tempDelete.add(table);
                            if (this.tablesWithMQTs != null && ((WTSATableImpl) table).getHasMQTs()
                                    && !this.tablesWithMQTs.contains(table))
                                this.tablesWithMQTs.add(table);
                            continue;
                        }
                    } else {
                        // setRenamed(true) is what later makes restoreCandidateTableName issue the
                        // rename back.
                        success = true;
                        wtsaTable.setRenamed(true);
                    }

                    // Stays false unless the CREATE succeeds; the restore call in the catch
                    // receives it as its doDrop argument.
                    boolean createWorkedSoDrop = false;

                    try {

                        //create new virtual table
                        if (WTSATraceLogger.isTraceEnabled())
                            WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "Create virtual table");

                        String createDDL = wtsaTable.getNewCreateDDL();
                        // The quoted schema and temporary name of the renamed original are
                        // appended to the stored DDL text, followed by ORGANIZE BY COLUMN IN and
                        // the data tablespace. With schema S, temporary name T and tablespace D
                        // the tail is "S"."T" ORGANIZE BY COLUMN IN D.
                        createDDL += "\"" + wtsaTable.getTabSchema() + "\".\""
                                + this.newNameMap.get(tabName) + "\" ORGANIZE BY COLUMN IN "
                                + wtsaTable.getTableSpaceInfo(1).getTbspName();

                        // INDEX IN is added only when the index tablespace name differs from the
                        // data tablespace name; equal names leave the clause out.
                        if (!(wtsaTable.getTableSpaceInfo(1).getTbspName()
                                .equals(wtsaTable.getTableSpaceInfo(2)
                                        .getTbspName()))) {
                            if (WTSATraceLogger.isTraceEnabled())
                                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                        "Index and data tbspace are different");
                            createDDL += " INDEX IN "
                                    + wtsaTable.getTableSpaceInfo(2)
                                            .getTbspName();
                        }
                        if (WTSATraceLogger.isTraceEnabled())
                            WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "Create virtual table: " + createDDL);
                        this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
                        this.dExec.setSQLStatement(createDDL);
                        this.dExec.execute();
                        // Set only after execute returns, so a failed CREATE leaves the table not
                        // marked as virtual.
                        createWorkedSoDrop = true;
                        wtsaTable.setCreateVirtual(true);

                    } catch (SQLException se) {
                        if (WTSATraceLogger.isTraceEnabled())
                            WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "Create virtual table failed so restore original");

                        // MQT mode returns false at once, without the per-table commit or the
                        // alter phase.
                        if (tryWithMQT) {
                            if (WTSATraceLogger.isTraceEnabled())
                                WTSATraceLogger.traceExit(
                                        CLASS_NAME,
                                        METHOD_NAME,
                                        "Table failed in CREATE when tables with MQT tried so quit: "
                                                + table.getTabSchema() + "." + table.getTabName());
                            return false;
                        } else {
                            try {
                                tempDelete.add(table);
                                // The table is first excluded, then restored with doDrop false. It
                                // is renamed but not marked virtual, so restoreCandidateTableName
                                // skips the drop and renames the original back.
                                restoreCandidateTableName(table, createWorkedSoDrop);
                            } catch (SQLException rse) {
                                if (WTSATraceLogger.isTraceEnabled())
                                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                            "Restore has issues for table " + table.getTabSchema()
                                                    + "." + table.getTabName() + " message "
                                                    + rse.getMessage());
                            }
                        }
                    } finally {
                        this.catalogSimulation.catalog_simulation_suspend();
                    }

                    // Statistics are copied from the renamed original (source, temporary name) to
                    // the original name (target), where restoreCandidateTableName later drops the
                    // virtual table.
                    if (createWorkedSoDrop && newTableName != null) {
                        //virtual created now set stats
                        if (WTSATraceLogger.isTraceEnabled())
                            WTSATraceLogger.traceInfo(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    "Copy statistics for table: " + table.getTabSchema() + "."
                                            + table.getTabName());
                        copyStatistics(table, table.getTabSchema(), newTableName,
                                table.getTabSchema(), table.getTabName());
                    }
                }

                //shadow table - no rename
                else if (this.db2rel1054orhigher && wtsaTable.getTryShadow()
                        && wtsaTable.getShadowTable() != null) {

                    // Shadow path: the original keeps its name, and the shadow table described by
                    // its own WTSATableImpl is created next to it.
                    WTSATableImpl wtsaShadowTab = (WTSATableImpl) wtsaTable.getShadowTable();

                    setName = true;
                    // Mapping the original to the shadow name lets restoreCandidateTableName find
                    // an entry. setRenamed(false) ensures no rename back is tried later.
                    this.newNameMap.put(tabName, wtsaShadowTab.getTabName());
                    wtsaTable.setRenamed(false);

                    boolean createWorkedSoDrop = false;

                    try {

                        //create new virtual table
                        if (WTSATraceLogger.isTraceEnabled())
                            WTSATraceLogger
                                    .traceInfo(CLASS_NAME, METHOD_NAME, "Create virtual shadow table");

                        // The shadow table's own create DDL is used as is, with no tablespace
                        // clauses appended.
                        String createDDL = wtsaShadowTab.getNewCreateDDL();
                        if (WTSATraceLogger.isTraceEnabled())
                            WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "Create virtual table: " + createDDL);
                        this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
                        this.dExec.setSQLStatement(createDDL);
                        this.dExec.execute();
                        // success and createWorkedSoDrop are set before the STATUS update, so if
                        // that update fails the catch passes doDrop true and the restore drops the
                        // shadow table.
                        success = true;
                        createWorkedSoDrop = true;

                        //set STATUS='N' for the shadow table
                        this.catalogSimulation.catalog_simulation_suspend();
                        // The STATUS update goes straight to the simulation schema's SYSTABLES
                        // with simulation suspended. The name and creator are quote-escaped
                        // because they are put inline.
                        String statusStr = "UPDATE " + this.simulationSchema + "." + "SYSTABLES SET STATUS='N' WHERE NAME"
                                + "= '" + escapeLiteral(wtsaShadowTab.getTabName()) + "' AND CREATOR= '"
                                + escapeLiteral(wtsaShadowTab.getTabSchema()) + "'";
                        if (WTSATraceLogger.isTraceEnabled())
                            WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "Update status of shadow table: " + statusStr);
                        this.dExec.setSQLStatement(statusStr);
                        this.dExec.execute();

                        // Simulation is turned back on here only so the finally block below has an
                        // active state to suspend.
                        this.catalogSimulation.catalog_simulation_on(this.simulationSchema);

                        wtsaTable.setCreateVirtual(true);

                    } catch (SQLException se) {
                        if (WTSATraceLogger.isTraceEnabled())
                            WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "Create virtual shadow table failed so restore original");

                        if (tryWithMQT) {
                            if (WTSATraceLogger.isTraceEnabled())
                                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                                        "Shadow Table failed in CREATE when tables with MQT tried so quit: "
                                                + table.getTabSchema() + "." + table.getTabName());
                            return false;
                        } else {
                            try {
                                tempDelete.add(table);
                                // The table is not renamed, so the restore at most drops the
                                // shadow table, and only if it was created or marked virtual.
                                restoreCandidateTableName(table, createWorkedSoDrop);
                            } catch (SQLException rse) {
                                if (WTSATraceLogger.isTraceEnabled())
                                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                            "Restore has issues for shadow table of "
                                                    + table.getTabSchema() + "." + table.getTabName()
                                                    + " message " + rse.getMessage());
                            }
                        }
                    } finally {
                        this.catalogSimulation.catalog_simulation_suspend();
                    }

                    if (createWorkedSoDrop) {
                        //virtual created now set stats
                        if (WTSATraceLogger.isTraceEnabled())
                            WTSATraceLogger.traceInfo(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    "Copy statistics for table: " + table.getTabSchema() + "."
                                            + table.getTabName());
                        // For a shadow table the direction is reversed: the original name is the
                        // source and the shadow name is the target. The shadow table object is
                        // passed so its own runstats and alter statements are used.
                        copyStatistics(wtsaShadowTab, table.getTabSchema(), table.getTabName(),
                                wtsaShadowTab.getTabSchema(), wtsaShadowTab.getTabName());
                    }
                }

                try {
                    // Commits after each table in the build loop; a commit failure is only printed
                    // and the loop carries on.
                    this.dExec.setSQLStatement("COMMIT");
                    this.dExec.execute();
                } catch (SQLException se) {
                    se.printStackTrace();
                }
            }
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Execute alters");
        //finally execute the alters
        for (WTSATable table : inputTableList) {

            // Last phase, run for every input table whether or not virtuals were built: re-add
            // constraints with the clause ending chosen by getConstClauseEnd(true).
            WTSATableImpl impl = (WTSATableImpl) table;
            if ((((WTSATableImpl) table).getAddConstraintDDLs() != null)) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Execute alters for table: " + table.getTabSchema() + "."
                                    + table.getTabName());

                for (String constDDL : ((WTSATableImpl) table).getAddConstraintDDLs()) {
                    String fullConstDDL = constDDL + ((WTSATableImpl) table)
                            .getConstClauseEnd(true);
                    try {
                        this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
                        this.dExec.setSQLStatement(fullConstDDL);
                        this.dExec.execute();
                    } catch (SQLException e) {

                    } finally {
                        this.catalogSimulation.catalog_simulation_suspend();
                    }
                }
            }
        }

        // Final commit of the alter phase; a failure is printed and success is still returned.
        try {
            this.dExec.setSQLStatement("COMMIT");
            this.dExec.execute();
        } catch (SQLException se) {
            se.printStackTrace();
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");

        return success;
    }

    /**
     * Helper to restore the input candidate tables to have the same name as before the virtual table changes,
     * then re-add the constraints and re-enable the stats views.
     *
     * @param inputTableList A list of tables for which the changes will be undone
     *
     * @throws SQLException
     */
    public void restoreCandidateTableNames(Collection<WTSATable> inputTableList)
            throws SQLException {
        // Two phases: first restore and commit each table one by one, then re-add constraints and
        // re-enable stats views for the whole list. The per-table errors are traced and do not
        // stop later tables.
        String METHOD_NAME = "restoreCandidateTableNames";

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);

        if (inputTableList == null || inputTableList.isEmpty()) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Empty candidate list");
            return;
        }

        for (WTSATable table : inputTableList) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Restore table: "
                        + table.getTabSchema() + "." + table.getTabName());

            try {

                // doDrop true means an unrenamed entry, such as a shadow table, is dropped even if
                // it was never marked virtual.
                restoreCandidateTableName(table, true);
            } catch (SQLException rse) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Restore has issues for table " + table.getTabSchema() + "."
                                    + table.getTabName() + " message " + rse.getMessage());
            }
            try {
                this.dExec.setSQLStatement("COMMIT");
                this.dExec.execute();
            } catch (SQLException se) {
                se.printStackTrace();
            }
        }

        //now add back any alters or enable stats views
        for (WTSATable table : inputTableList) {
            WTSATableImpl impl = (WTSATableImpl) table;
            // Constraints are re-added with getConstClauseEnd(false), the counterpart of the true
            // form used after building virtuals.
            if ((((WTSATableImpl) table).getAddConstraintDDLs() != null)) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Add constraints for table: " + table.getTabSchema() + "."
                                    + table.getTabName());

                for (String constDDL : ((WTSATableImpl) table).getAddConstraintDDLs()) {
                    String fullConstDDL = constDDL + ((WTSATableImpl) table)
                            .getConstClauseEnd(false);
                    try {
                        this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
                        this.dExec.setSQLStatement(fullConstDDL);
                        this.dExec.execute();
                    } catch (SQLException e) {

                    } finally {
                        this.catalogSimulation.catalog_simulation_suspend();
                    }
                }
            }

            if ((((WTSATableImpl) table).getViewsDepOnTable() != null)) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Ensable views on table: " + table.getTabSchema() + "."
                                    + table.getTabName());

                String viewChangeStmt;
                for (ViewInfo view : ((WTSATableImpl) table).getViewsDepOnTable()) {
                    // Only stats views are re-enabled; summary tables dropped in the build phase
                    // are not touched here.
                    if (!view.isStatsView)
                        continue;

                    viewChangeStmt = "ALTER VIEW " + view.getFullViewName()
                            + " ENABLE QUERY OPTIMIZATION";

                    try {
                        this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
                        this.dExec.setSQLStatement(viewChangeStmt);
                        this.dExec.execute();
                    } catch (SQLException e) {

                    } finally {
                        this.catalogSimulation.catalog_simulation_suspend();
                    }
                }
            }
        }

        // One commit covers all constraint and view changes of the second phase.
        try {
            this.dExec.setSQLStatement("COMMIT");
            this.dExec.execute();
        } catch (SQLException se) {
            se.printStackTrace();
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
        return;
    }

    /*
     * Helper to revert the changes made for a virtual create for the input table.
     *
     * @param table The table for which the changes will be undone
     * @param doDrop Indicator if the last virtual create was succesful and the drop should be issued
     */
    private void restoreCandidateTableName(WTSATable table, boolean doDrop) throws SQLException {
        // Undoes one table's virtual setup: drop the virtual or shadow table, then rename the
        // original back. It does nothing for tables with no newNameMap entry and rethrows the
        // first DDL failure.
        String METHOD_NAME = "restoreCandidateTableName SINGLE";

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);

        if (table == null) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null table");
            return;
        }

        String tabName = table.getTabSchema() + "." + table.getTabName();
        // No entry means this pass neither renamed the table nor mapped a shadow for it, so there
        // is nothing to undo.
        String tempName = this.newNameMap.get(tabName);

        if (tempName == null) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Table not in newNameMap");
            return;
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Restore table " + tabName);

        // The entry is removed before any DDL runs, so a failing drop or rename cannot be retried
        // through the map.
        this.newNameMap.remove(tabName);

        WTSATableImpl wtsaTable = (WTSATableImpl) table;
        // Drop when the table is marked virtual, or when doDrop is set and it was not renamed. A
        // renamed table whose CREATE failed (not virtual, renamed) skips the drop but is still
        // renamed back below.
        if (wtsaTable.isCreateVirtual() || (doDrop && !wtsaTable.isRenamed())) {
            WTSATableImpl wtsaShadowTab;
            String ddl;
            // With the flag set, a non-convert table using a shadow drops the shadow table; every
            // other case drops schema.tabName, the virtual that took the original's name.
            if (this.db2rel1054orhigher && !wtsaTable.getConvert() && wtsaTable.getTryShadow()) {
                wtsaShadowTab = (WTSATableImpl) wtsaTable.getShadowTable();
                ddl = "DROP TABLE " + wtsaShadowTab.getTabSchema() + "."
                        + wtsaShadowTab.getTabName();
            } else {
                ddl = "DROP TABLE " + table.getTabSchema() + "." + table.getTabName();
            }

            try {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Drop table ");
                this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
                this.dExec.setSQLStatement(ddl);
                this.dExec.execute();
            } catch (SQLException se) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Drop table error: "
                            + se.getMessage());
                se.printStackTrace();
                // The exception is rethrown after finally suspends simulation, leaving the virtual
                // and renamed flags unchanged, so the rename back is not attempted.
                throw se;
            } finally {
                this.catalogSimulation.catalog_simulation_suspend();
            }
            wtsaTable.setCreateVirtual(false);
        }

        if (wtsaTable.isRenamed()) {
            // Renames the temporary name back to the original within the same schema; RENAME TABLE
            // takes only the bare new name.
            String ddl = "RENAME TABLE " + table.getTabSchema() + "." + tempName + " TO "
                    + table.getTabName();
            try {

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Rename table");
                this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
                this.dExec.setSQLStatement(ddl);
                this.dExec.execute();
            } catch (SQLException se) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Rename table error: "
                            + se.getMessage());
                se.printStackTrace();
                throw se;
            } finally {
                this.catalogSimulation.catalog_simulation_suspend();
            }
            // Cleared only after a successful rename, so a failed rename keeps the table marked as
            // renamed.
            wtsaTable.setRenamed(false);
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit of " + METHOD_NAME);
        return;
    }

    /**
     * Helper to copy the statistics from the input source, if any, into the input destination.
     * No action will be taken if either the source name or destination name for the table or columns is missing
     *
     * @param table
     * @param sourceTabSchema
     * @param sourceTabName
     * @param targetTabSchema
     * @param targetTabName
     */
    private void copyStatistics(WTSATable table, String sourceTabSchema, String sourceTabName,
            String targetTabSchema, String targetTabName) {
        // Order matters: runstats and the table's alter statements run first, then table, column,
        // distribution and column-group values are copied from source to target, so the copied
        // values are written after runstats. The boolean results are not checked, so one failing
        // step does not stop the next.
        String METHOD_NAME = "copyStatistics";
        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);

        runRunstats((WTSATableImpl) table);
        applyAlterStmts((WTSATableImpl) table);
        copyStatisticsTable(table, sourceTabSchema, sourceTabName, targetTabSchema, targetTabName);
        copyStatisticsColumns(table, sourceTabSchema, sourceTabName, targetTabSchema, targetTabName);
        copyStatisticsColumnDists(table, sourceTabSchema, sourceTabName, targetTabSchema,
                targetTabName);
        copyStatisticsColumnGrps(table, sourceTabSchema, sourceTabName, targetTabSchema,
                targetTabName);

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
    }

    private boolean runRunstats(WTSATableImpl table) {
        String METHOD_NAME = "runRunstats";
        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);

        boolean setValues = false;
        if (table == null) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null table");
            return setValues;
        }

        // A table with no runstats string is skipped and false is returned.
        String runstatsStmt = table.getRunstatsStr();
        if (runstatsStmt == null) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null runstats");
            return setValues;
        }

        try {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Run runstats for table "
                        + table.getTabSchema() + "." + table.getTabName());
            this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
            this.dExec.setSQLStatement(runstatsStmt);
            // The boolean from execute is overwritten right after, so true means only that no
            // exception was thrown.
            setValues = this.dExec.execute();
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Runstats ran ok ");
            setValues = true;
        } catch (SQLException se) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Runstats fail: "
                        + se.getMessage());
            se.printStackTrace();
        } finally {
            this.catalogSimulation.catalog_simulation_suspend();
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null table");
        return setValues;
    }

    private boolean applyAlterStmts(WTSATableImpl table) {
        boolean setValues = false;
        String METHOD_NAME = "applyAlterStmts";
        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);

        // A null table or a null or empty alter list returns false without touching simulation.
        if (table == null || table.getNewAlterDDLs() == null || table.getNewAlterDDLs().isEmpty()) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null table or empty alter list");
            return setValues;
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                    "Run alters for table: " + table.getTabSchema() + "." + table.getTabName());

        // Null entries are skipped. A failing alter is printed and the remaining ones still run,
        // so true means at least one alter executed without error.
        for (String alterStmt : table.getNewAlterDDLs()) {
            if (alterStmt == null)
                continue;
            try {
                this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
                this.dExec.setSQLStatement(alterStmt);
                setValues = this.dExec.execute();
                // Overwrites execute's result, so setValues records that some alter ran, not what
                // execute returned.
                setValues = true;
            } catch (SQLException se) {
                se.printStackTrace();
            } finally {
                this.catalogSimulation.catalog_simulation_suspend();
            }
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
        return setValues;
    }

    private boolean copyStatisticsTable(WTSATable table, String sourceTabSchema,
            String sourceTabName, String targetTabSchema, String targetTabName) {
        String METHOD_NAME = "copyStatisticsTable";
        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);

        boolean setValues = false;
        if (table == null || sourceTabSchema == null || sourceTabName == null
                || targetTabSchema == null || targetTabName == null) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null table");
            return setValues;
        }
        // inputs to the query
        ParaType[] hvType = new ParaType[4];
        // Four VARCHAR binds: source creator and name for the inner SELECT, then target creator
        // and name for the outer WHERE, in that order.
        int i = 0;
        hvType[i++] = ParaType.VARCHAR;
        hvType[i++] = ParaType.VARCHAR;
        hvType[i++] = ParaType.VARCHAR;
        hvType[i++] = ParaType.VARCHAR;

        i = 0;
        Object[] hvData = new Object[4];
        hvData[i++] = sourceTabSchema;
        hvData[i++] = sourceTabName;
        hvData[i++] = targetTabSchema;
        hvData[i++] = targetTabName;

        // Copies CARD, OVERFLOW and ACTIVE_BLOCKS as they are, and scales NPAGES and FPAGES. At 50
        // pages or more they are multiplied by 0.8 when COMPRESSION is not 'N' and by 0.6 when it
        // is 'N'; below 50 they are unchanged. For example 1000 pages with COMPRESSION 'N' become
        // 600, and 40 stay 40. BIGINT truncates fractions, so 51 compressed pages become 40.
        String updTableStmt = "UPDATE \"" + this.simulationSchema + "\".SYSTABLES "
                + " SET    (CARD, NPAGES "
                + " , FPAGES, OVERFLOW, ACTIVE_BLOCKS /*, "
                + " AVGCOMPRESSEDROWSIZE, AVGROWCOMPRESSIONRATIO, PCTROWSCOMPRESSED, PCTPAGESSAVED*/) = "
                + " (SELECT CARD, "
                + "    BIGINT(CASE "
                + "\t\t  WHEN NPAGES >= 50 AND COMPRESSION <> 'N' THEN NPAGES * 0.8 "
                + "\t\t  WHEN NPAGES >= 50 AND COMPRESSION = 'N' THEN NPAGES * 0.6 "
                + "\t\t  ELSE NPAGES "
                + "\t\t END), "
                + "    BIGINT(CASE "
                + "\t\t  WHEN FPAGES >= 50 AND COMPRESSION <> 'N' THEN FPAGES * 0.8 "
                + "\t\t  WHEN FPAGES >= 50 AND COMPRESSION = 'N' THEN FPAGES * 0.6 "
                + "\t\t  ELSE FPAGES "
                + "\t\t END), "
                + " OVERFLOW, ACTIVE_BLOCKS /*, "
                + " AVGCOMPRESSEDROWSIZE, AVGROWCOMPRESSIONRATIO, PCTROWSCOMPRESSED, PCTPAGESSAVED*/ "
                + " FROM \"" + this.simulationSchema + "\".SYSTABLES WHERE creator = ?"
                + " AND name = ?) " + " WHERE creator = ? AND name = ? ";

        try {
            this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
            this.dExec.setSQLStatement(updTableStmt);
            this.dExec.executeUpdatePreparedStmt(hvType, hvData);
            // True once the first update succeeds; a failure in the compression update below does
            // not change it.
            setValues = true;
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Update table stats are good");

            try {
                // The compression columns are copied in a second, separate update. Any
                // ConnectionFailException or OSCSQLException from it is only traced, so the page
                // and cardinality values already written are kept.
                updTableStmt = "UPDATE \"" + this.simulationSchema + "\".SYSTABLES "
                        + " SET    (/*CARD, NPAGES, FPAGES, OVERFLOW, ACTIVE_BLOCKS ,*/ "
                        + " AVGCOMPRESSEDROWSIZE, AVGROWCOMPRESSIONRATIO, PCTROWSCOMPRESSED, PCTPAGESSAVED) = "
                        + " (SELECT /*CARD, NPAGES, FPAGES, OVERFLOW, ACTIVE_BLOCKS ,*/ "
                        + " AVGCOMPRESSEDROWSIZE, AVGROWCOMPRESSIONRATIO, PCTROWSCOMPRESSED, PCTPAGESSAVED "
                        + " FROM \"" + this.simulationSchema + "\".SYSTABLES WHERE creator = ?"
                        + " AND name = ?) " + " WHERE creator = ? AND name = ? ";

                this.dExec.setSQLStatement(updTableStmt);
                this.dExec.executeUpdatePreparedStmt(hvType, hvData);

            } catch (ConnectionFailException cfe) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Connection failed");
                cfe.printStackTrace();
            } catch (OSCSQLException ose) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "OSCSQL ex: " + ose.getMessages());
            }
        } catch (ConnectionFailException cfe) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Connection failed");
            cfe.printStackTrace();
        } catch (OSCSQLException ose) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "OSCSQL ex: " + ose.getMessages());
        } finally {
            // A single suspend covers both updates; simulation stays on between them.
            this.catalogSimulation.catalog_simulation_suspend();
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");

        return setValues;
    }

    private boolean copyStatisticsColumns(WTSATable table, String sourceTabSchema,
            String sourceTabName, String targetTabSchema, String targetTabName) {
        String METHOD_NAME = "copyStatisticsColumns";
        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);

        boolean setValues = false;
        if (table == null || sourceTabSchema == null || sourceTabName == null
                || targetTabSchema == null || targetTabName == null) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null inputs");
            return setValues;
        }

        // first get the stats on the source columns
        ParaType[] chvType = new ParaType[2];
        // Two VARCHAR binds, source creator and name, for reading the source table's columns.
        int i = 0;
        chvType[i++] = ParaType.VARCHAR;
        chvType[i++] = ParaType.VARCHAR;

        i = 0;
        Object[] chvData = new Object[2];
        chvData[i++] = sourceTabSchema;
        chvData[i++] = sourceTabName;

        // Each column's keys are read both as values and in hex. The hex form is the fallback when
        // the plain value cannot be read as a string.
        String selectStmt = "SELECT NAME, HIGH2KEY "
                + "    , HEX(HIGH2KEY) AS HIGH2KEY_HEX "
                + "    , LOW2KEY "
                + "    , HEX(LOW2KEY) AS LOW2KEY_HEX "
                + " FROM \""
                + this.simulationSchema
                + "\".SYSCOLUMNS " + " WHERE " + " tbcreator = ? AND tbname = ?";

        try {
            //now prepare for inner update on the virtual
            ParaType[] hvType2 = new ParaType[2];
            i = 0;
            hvType2[i++] = ParaType.VARCHAR;
            hvType2[i++] = ParaType.VARCHAR;
            String colName;

            i = 0;
            Object[] hvData2 = new Object[2];
            hvData2[i++] = targetTabSchema;
            hvData2[i++] = targetTabName;

            // First sets COLCARD and NUMNULLS to -1 for every target column, so a target column
            // with no matching source row ends up with -1 rather than stale values.
            String updateStmt = "UPDATE \"" + this.simulationSchema + "\".SYSCOLUMNS "
                    + " SET COLCARD=-1,NUMNULLS=-1 " + " WHERE tbcreator = ? AND tbname = ?";

            try {
                this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
                this.dExec.setSQLStatement(updateStmt);
                this.dExec.executeUpdatePreparedStmt(hvType2, hvData2);

            } catch (OSCSQLException ose) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "OSCSQL issue: " + ose.getMessages());
            } finally {
                this.catalogSimulation.catalog_simulation_suspend();
            }

            // The read uses dExec2 so this result set stays open while dExec runs the per-column
            // updates.
            this.dExec2.setSQLStatement(selectStmt);
            ResultSet rs = this.dExec2.executeQueryPreparedStmt(chvType, chvData);

            while (rs.next()) {

                String high2key;
                String low2key;
                try {
                    // A column whose name cannot be read is skipped.
                    colName = rs.getString(1);
                } catch (SQLException e) {
                    if (WTSATraceLogger.isTraceEnabled())
                        WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Bad column name read");
                    continue;
                }

                boolean highhex = false;
                // The keys start as "" so that, when getString throws, the later startsWith checks
                // still have a non-null string.
                high2key = "";
                try {
                    high2key = rs.getString("HIGH2KEY");
                } catch (SQLException e) {
                    highhex = true;
                }
                boolean lowhex = false;
                low2key = "";
                try {
                    low2key = rs.getString("LOW2KEY");
                } catch (SQLException e) {
                    lowhex = true;
                }
                if (highhex || lowhex) {

                    try {
                        // If either key needs hex, both are taken from the hex columns so the two
                        // literals use the same form. If the hex read also fails, the column is
                        // skipped.
                        highhex = true;
                        lowhex = true;
                        high2key = rs.getString("HIGH2KEY_HEX");
                        low2key = rs.getString("LOW2KEY_HEX");
                    } catch (SQLException e) {
                        if (WTSATraceLogger.isTraceEnabled())
                            WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "Bad high2 low2 read, so avoid column: " + colName);
                        continue;
                    }
                }
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Update column: " + colName);

                // Builds one UPDATE that copies the column's statistics from the source row, with
                // the two key values either taken from the source columns or given as literals.
                updateStmt = "UPDATE \"" + this.simulationSchema + "\".SYSCOLUMNS "
                        + " SET (COLCARD,HIGH2KEY,LOW2KEY,AVGCOLLEN,NUMNULLS,SUB_COUNT,SUB_DELIM_LENGTH,AVGCOLLENCHAR)= "
                        + " (SELECT COLCARD, ";

                // Hex keys become X'...' literals; for example hex 4142 becomes X'4142'. A plain
                // key that already starts with a quote is put in verbatim; otherwise the source
                // row's HIGH2KEY column is referenced.
                if (highhex) {
                    updateStmt += " X";
                    if (high2key.startsWith("'"))
                        updateStmt += high2key;
                    else
                        updateStmt += "'" + high2key + "' ";
                } else if (high2key.startsWith("'"))
                    updateStmt += high2key;
                else
                    updateStmt += " HIGH2KEY ";
                updateStmt += ",";
                // Low key, same pattern as the high key: a hex X'...' literal, a quoted value put
                // in verbatim, or a reference to the source LOW2KEY.
                if (lowhex) {
                    updateStmt += " X";
                    if (high2key.startsWith("'"))
                        updateStmt += low2key;
                    else
                        updateStmt += "'" + low2key + "' ";
                } else if (low2key.startsWith("'"))
                    updateStmt += low2key;
                else
                    updateStmt += "LOW2KEY";
                updateStmt += ",AVGCOLLEN,NUMNULLS,SUB_COUNT,SUB_DELIM_LENGTH,AVGCOLLENCHAR ";

                updateStmt += " FROM \"" + this.simulationSchema
                        + "\".SYSCOLUMNS WHERE tbcreator = ? AND tbname = ? AND name = ?) "
                        + " WHERE tbcreator = ? AND tbname = ? AND name = ?";

                // Six VARCHAR binds: source creator, name and column for the subselect, then
                // target creator, name and column for the outer WHERE.
                ParaType[] hvType = new ParaType[6];
                i = 0;
                hvType[i++] = ParaType.VARCHAR;
                hvType[i++] = ParaType.VARCHAR;
                hvType[i++] = ParaType.VARCHAR;
                hvType[i++] = ParaType.VARCHAR;
                hvType[i++] = ParaType.VARCHAR;
                hvType[i++] = ParaType.VARCHAR;
                i = 0;
                Object[] hvData = new Object[6];
                hvData[i++] = sourceTabSchema;
                hvData[i++] = sourceTabName;
                hvData[i++] = colName;
                hvData[i++] = targetTabSchema;
                hvData[i++] = targetTabName;
                hvData[i++] = colName;

                try {
                    this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
                    this.dExec.setSQLStatement(updateStmt);

                    this.dExec.executeUpdatePreparedStmt(hvType, hvData);
                } catch (OSCSQLException ose) {
                    // If the full update fails, a reduced update copies only COLCARD, AVGCOLLEN
                    // and NUMNULLS with the same six binds; if that fails too the column is only
                    // traced.
                    try {
                        if (WTSATraceLogger.isTraceEnabled())
                            WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "Work around update issue");
                        updateStmt = "UPDATE \"" + this.simulationSchema + "\".SYSCOLUMNS "
                                + " SET (COLCARD,AVGCOLLEN,NUMNULLS)= " + " (SELECT COLCARD ";

                        updateStmt += ",AVGCOLLEN,NUMNULLS ";

                        updateStmt += " FROM \"" + this.simulationSchema
                                + "\".SYSCOLUMNS WHERE tbcreator = ? AND tbname = ? AND name = ?) "
                                + " WHERE tbcreator = ? AND tbname = ? AND name = ?";

                        this.dExec.setSQLStatement(updateStmt);

                        this.dExec.executeUpdatePreparedStmt(hvType, hvData);
                    } catch (OSCSQLException ose2) {
                        if (WTSATraceLogger.isTraceEnabled())
                            WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "OSCSQL issue: " + ose2.getMessages());
                    }
                } finally {
                    this.catalogSimulation.catalog_simulation_suspend();
                }
            }
            // True only when the whole read loop finishes; a connection or SQL failure on the read
            // side skips this and returns false.
            setValues = true;
        } catch (ConnectionFailException cfe) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Connect fail");
            cfe.printStackTrace();
        } catch (SQLException se) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "SQL issue: " + se.getMessage());
        } catch (OSCSQLException ose) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "OSCSQL issue: " + ose.getMessages());
        } finally {
            this.catalogSimulation.catalog_simulation_suspend();
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
        return setValues;
    }

    /**
     * Writes the value and count of one SYSCOLDIST row, picked by target schema, table, column,
     * type and sequence number. It does not turn simulation on itself; copyStatisticsColumnDists
     * keeps it on around the calls.
     */
    private boolean copySingleStatisticsColumnDist(String targetTabSchema, String targetTabName,
            String colName, String colType, short seqno, String colValue, long valCount) {
        String METHOD_NAME = "copySingleStatisticsColumnDist";

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);

        boolean setValues = false;
        if (targetTabSchema == null || targetTabName == null) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null inputs");
            return setValues;
        }
        try {
            String updateStmt = "UPDATE \"" + this.simulationSchema + "\".SYSCOLDIST "
                    + " SET ( ";
            // A null value writes SQL NULL. A value starting with a quote is taken as an SQL
            // literal already; anything else is quote-escaped and wrapped, so A'B is written as
            // 'A''B'.
            if (colValue == null)
                updateStmt += "COLVALUE, VALCOUNT) = (NULL ";
            else {
                updateStmt += "COLVALUE, VALCOUNT) = (";
                if (colValue.startsWith("'"))
                    updateStmt += colValue;
                else
                    updateStmt += "'" + escapeLiteral(colValue) + "'";
            }

            updateStmt += ", " + valCount;
            // valCount, seqno and the trimmed type go into the text directly, while schema, table
            // and column are bound. For type "F " and seqno 3 the tail is type = 'F' AND seqno =
            // 3.
            updateStmt += ") WHERE schema = ? AND tbname = ? AND name = ? AND "
                    + "type = '" + colType.trim() + "' AND seqno = " + seqno;

            ParaType[] hvType = new ParaType[3];
            int i = 0;
            hvType[i++] = ParaType.VARCHAR;
            hvType[i++] = ParaType.VARCHAR;
            hvType[i++] = ParaType.VARCHAR;

            i = 0;
            Object[] hvData = new Object[3];
            hvData[i++] = targetTabSchema;
            hvData[i++] = targetTabName;
            hvData[i++] = colName;

            this.dExec.setSQLStatement(updateStmt);

            this.dExec.executeUpdatePreparedStmt(hvType, hvData);
            setValues = true;
        } catch (ConnectionFailException cfe) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Connect fail");
            cfe.printStackTrace();
        } catch (OSCSQLException ose) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "OSCSQL error: " + ose.getMessages());
        } catch (Exception e) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "Odd exception: " + e.getMessage());
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
        return setValues;
    }

    private boolean copyStatisticsColumnDists(WTSATable table, String sourceTabSchema,
            String sourceTabName, String targetTabSchema, String targetTabName) {
        String METHOD_NAME = "copyStatisticsColumnDists";

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);

        boolean setValues = false;
        // Distribution stats need both the WSA table, which supplies frequencies and histograms,
        // and the TAM table, which supplies null counts.
        if (table == null || table.getWSATable() == null || table.getTamTable() == null
                || sourceTabSchema == null || sourceTabName == null || targetTabSchema == null
                || targetTabName == null) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null inputs");
            return setValues;
        }

        TAMTable tamTable = table.getTamTable();
        // Only non-interesting columns whose number is in this accessed-columns collection get
        // distribution stats copied.
        Collection<Integer> columnsAccessed = ((WTSATableImpl) table).getColumnsAccessed();

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceInfo(
                    CLASS_NAME,
                    METHOD_NAME,
                    "Set distribution stats for TABLE: " + table.getTabSchema() + "."
                            + table.getTabName());

        try {
            short seqno;
            short prevseqno;
            String colName;
            String colType;
            String colValue;
            long valCount;
            long numNulls;
            // Simulation is turned on once for the whole column loop, including the
            // copySingleStatisticsColumnDist calls, and suspended in finally.
            this.catalogSimulation.catalog_simulation_on(this.simulationSchema);

            Iterator<WSAColumn> colItr = table.getWSATable().getNonInterestingColumns();
            while (colItr != null && colItr.hasNext()) {
                WSAColumn column = colItr.next();
                if ((column == null) || (columnsAccessed.contains(column.getColNo()) == false))
                    continue;

                colName = column.getName();
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Set distribution stats for column: " + colName);

                TAMColumn tamColumn = tamTable.getTAMColumn(colName);
                // -1 stays as the null count when the TAM table has no matching column.
                numNulls = -1;
                if (tamColumn != null) {
                    numNulls = tamColumn.getNumNulls();
                }

                String updateStmt = null;

                ParaType[] hvType2 = new ParaType[3];
                int i = 0;
                hvType2[i++] = ParaType.VARCHAR;
                hvType2[i++] = ParaType.VARCHAR;
                hvType2[i++] = ParaType.VARCHAR;

                i = 0;
                Object[] hvData2 = new Object[3];
                hvData2[i++] = targetTabSchema;
                hvData2[i++] = targetTabName;
                hvData2[i++] = colName;

                // Clears every distribution row for this column whose VALCOUNT is not -1, so slots
                // not refilled below are left as NULL and -1.
                updateStmt = "UPDATE \"" + this.simulationSchema + "\".SYSCOLDIST "
                        + " SET COLVALUE = NULL, VALCOUNT= -1 "
                        + " WHERE VALCOUNT <> -1 AND schema = ? AND tbname = ? AND name = ?";

                this.dExec.setSQLStatement(updateStmt);
                this.dExec.executeUpdatePreparedStmt(hvType2, hvData2);

                // Frequency rows are written as type "F" and histogram rows as type "Q"; both go
                // through copySingleStatisticsColumnDist.
                colType = "F";
                Iterator<WSAFrequency> freqItr = column.getFrequencies();
                prevseqno = 0;
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Set freqvalues");
                while (freqItr != null && freqItr.hasNext()) {
                    WSAFrequency freq = freqItr.next();
                    if (freq == null)
                        continue;
                    seqno = (short) freq.getSEQNO();
                    colValue = freq.getColValue();
                    valCount = freq.getValCount();

                    //a gap of one sequence number is filled with the null count
                    if ((seqno - prevseqno) == 2) {
                        // A sequence jump of exactly 2 leaves one slot, which is filled with a
                        // NULL value. Its count is the larger of the null count and the current
                        // frequency; for example after seqno 3, seqno 5 fills slot 4, and with
                        // numNulls 10 and valCount 25 the count is 25. A first frequency with
                        // seqno 2 fills slot 1 in the same way.
                        if (numNulls < valCount)
                            numNulls = valCount;

                        setValues = copySingleStatisticsColumnDist(targetTabSchema, targetTabName,
                                colName, colType, (short) (seqno - 1), null, numNulls);
                        // Stops this column's frequencies on the first failed write; the histogram
                        // loop below still runs for the column.
                        if (!setValues)
                            break;
                    }

                    // prevseqno tracks the last written frequency so the gap test compares
                    // neighbours.
                    prevseqno = seqno;
                    setValues = copySingleStatisticsColumnDist(targetTabSchema, targetTabName,
                            colName, colType, seqno, colValue, valCount);
                    if (!setValues)
                        break;
                }
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Set histogram");

                colType = "Q";
                Iterator<WSAHistogram> histItr = column.getHistograms();
                while (histItr != null && histItr.hasNext()) {

                    WSAHistogram hist = histItr.next();
                    if (hist == null)
                        continue;
                    // SEQNO is narrowed to short to match copySingleStatisticsColumnDist's
                    // parameter.
                    seqno = (short) hist.getSEQNO();
                    colValue = hist.getColValue();
                    valCount = hist.getValCount();
                    setValues = copySingleStatisticsColumnDist(targetTabSchema, targetTabName,
                            colName, colType, seqno, colValue, valCount);
                    // A failed write ends this column's histogram loop; the next column still
                    // starts with its own clearing update.
                    if (!setValues)
                        break;
                }
            }
        } catch (ConnectionFailException cfe) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Connect fail");
            cfe.printStackTrace();
        } catch (OSCSQLException ose) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "OSCSQL error: " + ose.getMessages());
        } catch (Exception e) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "Exception error: " + e.getMessage());
        } finally {
            this.catalogSimulation.catalog_simulation_suspend();
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
        return setValues;
    }

    /**
     * Finds the column group on the target table that has the same columns at the same ordinals as
     * the given group, and returns its id or -1.
     */
    private int getTargetColGroupId(String targetTabSchema, String targetTabName, int colgroupid) {
        String METHOD_NAME = "getTargetColGroupId";

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);

        // -1 is returned for bad input, a bad source row, any caught exception, or when no target
        // group matches.
        int target_colgroupid = -1;

        String colName;
        short ordinal = 0;

        if (targetTabSchema == null || targetTabName == null || colgroupid < 0) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null inputs");
            return target_colgroupid;
        }

        // first get the column info for the colgroup
        ParaType[] chvType = new ParaType[1];
        int i = 0;
        chvType[i++] = ParaType.INTEGER;

        i = 0;
        Object[] chvData = new Object[1];
        chvData[i++] = colgroupid;

        // Reads the source group's columns in ordinal order; the group is picked by id alone.
        String selectStmt = "SELECT colname, ordinal FROM " + "\"" + this.simulationSchema + "\".SYSCOLGROUPSCOLS "
                + " WHERE colgroupid = ? ORDER BY ordinal";

        // Base query over the target table's groups. Each source column narrows it further below.
        String selectStmtGrp = "SELECT colgroupid FROM " + "\"" + this.simulationSchema
                + "\".SYSCOLGROUPSCOLS WHERE "
                + " tabschema=? AND tabname=?";
        List<ParaType> grpTypes = new ArrayList<ParaType>();
        List<Object> grpData = new ArrayList<Object>();
        grpTypes.add(ParaType.VARCHAR);
        grpData.add(targetTabSchema);
        grpTypes.add(ParaType.VARCHAR);
        grpData.add(targetTabName);

        try {
            // Runs on dExec3, so these reads do not disturb the other executors' statements.
            this.dExec3.setSQLStatement(selectStmt);
            ResultSet rs = this.dExec3.executeQueryPreparedStmt(chvType, chvData);

            while (rs.next()) {

                colName = rs.getString(1);
                ordinal = rs.getShort(2);
                // A null or empty column name or a negative ordinal stops the lookup and returns
                // -1.
                if (colName == null || colName.isEmpty() || ordinal < 0)
                    return target_colgroupid;

                // Each source column adds an IN subquery that keeps target groups having that
                // column at that ordinal. For columns A at ordinal 1 and B at ordinal 2 there are
                // two such filters, bound with three values each.
                selectStmtGrp += " AND colgroupid IN (SELECT colgroupid FROM " + "\""
                        + this.simulationSchema + "\".SYSCOLGROUPSCOLS WHERE "
                        + " tabschema=? AND tabname=?"
                        + " AND colname = ? AND ordinal= " + ordinal + ") ";
                grpTypes.add(ParaType.VARCHAR);
                grpData.add(targetTabSchema);
                grpTypes.add(ParaType.VARCHAR);
                grpData.add(targetTabName);
                grpTypes.add(ParaType.VARCHAR);
                grpData.add(colName);
            }

            // Excludes groups with a column at the next ordinal, so a wider target group does not
            // match. For the A, B example this tests ordinal 3. With no source rows, ordinal stays
            // 0 and the test is on ordinal 1.
            selectStmtGrp += " AND colgroupid NOT IN (SELECT colgroupid FROM " + "\""
                    + this.simulationSchema + "\".SYSCOLGROUPSCOLS WHERE "
                    + " tabschema=? AND tabname=?"
                    + " AND ordinal= " + (ordinal + 1) + ") ";
            grpTypes.add(ParaType.VARCHAR);
            grpData.add(targetTabSchema);
            grpTypes.add(ParaType.VARCHAR);
            grpData.add(targetTabName);

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Read group SQL: "
                        + selectStmtGrp);

            this.dExec3.setSQLStatement(selectStmtGrp);
            // Bind count is 2 for the base query, 3 per source column and 2 for the exclusion; for
            // two columns that is 10 values, in the order they were added.
            rs = this.dExec3.executeQueryPreparedStmt(grpTypes.toArray(new ParaType[grpTypes.size()]),
                    grpData.toArray());

            // Only the first returned row is used.
            if (rs.next()) {
                target_colgroupid = rs.getInt(1);

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Target id ok");
            }
        } catch (ConnectionFailException cfe) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Connect fail");
            cfe.printStackTrace();
        } catch (SQLException se) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "SQL error: " + se.getMessage());
            se.printStackTrace();
        } catch (OSCSQLException ose) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "OSCSQL error: " + ose.getMessages());
            ose.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");

        return target_colgroupid;
    }

    /**
     * For each non-interesting column group of the WSA table, finds the matching target group and
     * writes the WSA cardinality into SYSCOLGROUPS for it.
     */
    private boolean copyStatisticsColumnGrps(WTSATable table, String sourceTabSchema,
            String sourceTabName, String targetTabSchema, String targetTabName) {
        String METHOD_NAME = "copyStatisticsColumnGrps";
        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start of " + METHOD_NAME);

        boolean setValues = false;
        int colgroupid = 0;
        long colgroupcard = 0;
        int target_colgroupid = 0;
        if (table == null || table.getWSATable() == null || sourceTabSchema == null
                || sourceTabName == null || targetTabSchema == null || targetTabName == null) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null inputs");
            return setValues;
        }
        try {

            Iterator<WSAColgroup> colGrpItr = table.getWSATable().getNonInterestingColgroups();
            while (colGrpItr != null && colGrpItr.hasNext()) {
                WSAColgroup colGrp = colGrpItr.next();
                if (colGrp == null)
                    continue;
                colgroupid = colGrp.getID();
                // The cardinality is cast to long to match the LONG bind type below.
                colgroupcard = (long) colGrp.getCardinality();
                target_colgroupid = getTargetColGroupId(targetTabSchema, targetTabName,
                        colgroupid);

                // Groups with no match on the target table are skipped.
                if (target_colgroupid < 0)
                    continue;

                // The update keys on the target group id alone.
                String updateStmt = "UPDATE \"" + this.simulationSchema + "\".SYSCOLGROUPS "
                        + " SET colgroupcard = ? " + " WHERE colgroupid = ?";

                ParaType[] hvType = new ParaType[2];
                int i = 0;
                hvType[i++] = ParaType.LONG;
                hvType[i++] = ParaType.INTEGER;
                i = 0;
                Object[] hvData = new Object[2];
                hvData[i++] = colgroupcard;
                hvData[i++] = target_colgroupid;

                // Each update's errors are traced and the loop continues, so one bad group does
                // not stop the others.
                try {
                    this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
                    this.dExec.setSQLStatement(updateStmt);
                    this.dExec.executeUpdatePreparedStmt(hvType, hvData);

                } catch (OSCSQLException ose) {
                    if (WTSATraceLogger.isTraceEnabled())
                        WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "OSCSQL error: " + ose.getMessages());
                } catch (Exception e) {
                    if (WTSATraceLogger.isTraceEnabled())
                        WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "Exception error: " + e.getMessage());
                } finally {
                    this.catalogSimulation.catalog_simulation_suspend();
                }
            }
            // True when the iteration finishes; per-group update failures do not clear it.
            setValues = true;
        } catch (Exception e) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "Exception error: " + e.getMessage());
        } finally {
            this.catalogSimulation.catalog_simulation_suspend();
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
        return setValues;
    }

    private double getPerformanceImprovement() {
        // Statements related to any current candidate are collected; only these use their final
        // cost below.
        HashSet<WTSAStatement> changedStmtMap = new HashSet<WTSAStatement>();
        //collect the statements related to the candidate tables
        for (WTSATable table : candidateTables) {
            for (Integer stmtID : table.getRelatedStmtIDs()) {
                changedStmtMap.add(infoHelper.getStatement(stmtID));
            }
        }

        double origCost = 0.0;
        double finalCost = 0.0;
        double weight;
        for (WTSAStatement stmt : infoHelper.getInfo().getStatements()) {
            // Frequencies under 1 count as 1, and IUD statements are scaled by the workload's IUD
            // adjustment. Worked case: A has frequency 2, original cost 100, final 40 and is
            // changed; B has frequency 0, cost 50 and is unchanged. Then origCost is 200 + 50 =
            // 250, finalCost is 80 + 50 = 130, and the result is (1 - 130/250) * 100 = 48.
            weight = stmt.getFrequency();
            if (weight < 1.0)
                weight = 1.0;
            if (stmt.isIUD()) {
                weight *= this.infoHelper.getInfo().getIUDAdjustment();
            }
            origCost += weight * ((WTSAStatementImpl) stmt).getOriginalEstimatedCost();
            if (changedStmtMap.contains(stmt)) {
                finalCost += weight * ((WTSAStatementImpl) stmt).getFinalEstimatedCost();
            } else
                finalCost += weight * ((WTSAStatementImpl) stmt).getOriginalEstimatedCost();
        }

        // A positive result means the final cost is lower. With origCost 0 the double division
        // gives NaN or infinity instead of throwing.
        return (1 - finalCost / origCost) * 100;
    }

    /**
     * Helper to run a what-if for the statements related to the candidate tables, recording the
     * estimated cost per statement. Tables related to a failing statement are added to the delete list.
     *
     * @return boolean true if the what-if succeeded for all related statements
     */
    public boolean runWhatIf() {
        String methodName = "runWhatIf";

        Collection<WTSAStatement> relatedStmts = new HashSet<WTSAStatement>();

        // Replaces the shared tempDelete, so after this method it holds only tables tied to a
        // failed explain.
        this.tempDelete = new HashSet<WTSATable>();
        for (WTSATable table : candidateTables) {
            // A HashSet is used so a statement related to several candidate tables is explained
            // once.
            for (Integer stmtID : table.getRelatedStmtIDs()) {
                relatedStmts.add(infoHelper.getStatement(stmtID));
            }
        }

        for (WTSAStatement stmt : relatedStmts) {
            try {
                // Registers are switched to the statement's values before the explain; the finally
                // below puts them back even when the explain throws.
                setDBEnviroment((WTSAStatementImpl) stmt);
                double cost = whatIf(stmt.getText());
                // Registers are restored after each statement in the finally block below, also
                // when the explain fails.
                ((WTSAStatementImpl) stmt).setFinalEstimatedCost(cost);

            } catch (ConnectionFailException e) {
                // On failure every candidate related to the failing statement is excluded and the
                // method stops. Statements not yet explained keep their earlier final cost.
                int id = stmt.getInstanceID();
                for (WTSATable table : candidateTables) {
                    if (table.getRelatedStmtIDs().contains(id))
                        this.tempDelete.add(table);
                }
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, methodName, e.getMessage());
                //if what-if failed don't continue
                return false;
            } catch (OSCSQLException e) {
                int id = stmt.getInstanceID();
                for (WTSATable table : candidateTables) {
                    if (table.getRelatedStmtIDs().contains(id))
                        this.tempDelete.add(table);
                }
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, methodName, e.getMessage());
                //if what-if failed don't continue
                return false;
            } catch (SQLException e) {
                int id = stmt.getInstanceID();
                for (WTSATable table : candidateTables) {
                    if (table.getRelatedStmtIDs().contains(id))
                        this.tempDelete.add(table);
                }
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceInfo(CLASS_NAME, methodName, e.getMessage());
                //if what-if failed don't continue
                return false;
            } finally {
                reSetDBEnviroment();
            }
        }
        // Switches back to the schema saved by setWhatIfSchema once every statement has been
        // explained.
        resetSchema();
        return true;
    }

    private double whatIf(String sqlText) throws ConnectionFailException, OSCSQLException,
            SQLException {
        // The workload qualifier is set as the current schema so unqualified names in the
        // statement resolve as in the workload.
        setWhatIfSchema();

        // Simulation covers only the EXPLAIN; the cost query afterwards runs with simulation
        // suspended.
        this.catalogSimulation.catalog_simulation_on(this.simulationSchema);
        try {
            this.dExec.setSQLStatement("EXPLAIN PLAN FOR " + sqlText);
            this.dExec.execute();
        } finally {
            this.catalogSimulation.catalog_simulation_suspend();
        }

        double cost = 0.0;
        this.dExec.setSQLStatement(this.getStmtCost);
        ResultSet rs = this.dExec.executeQuery();
        // The last row read wins. If the cost query returns no rows the cost stays 0.0.
        while (rs.next()) {

            cost = rs.getDouble("TOTAL_COST");
        }

        return cost;

    }

    private void setWhatIfSchema() {
        // "" marks that the workload qualifier equals the current schema, so no switch is needed.
        if ("".equals(this.currentSchema))
            return;
        if (this.qualifierInWorkload != null) {
            // The current schema is read only on the first call and kept; later calls reuse it for
            // the comparison and for resetSchema.
            if (this.currentSchema == null)
                this.currentSchema = WTSAConnectionUtils.getCurrentSchema(this.dExec.getConnection());
            if (!this.qualifierInWorkload.equals(this.currentSchema)) {
                WTSAConnectionUtils.setSchema(this.qualifierInWorkload, this.dExec.getConnection());
            } else {
                // Equal schemas store "" so that neither this method nor resetSchema touches the
                // connection again.
                this.currentSchema = "";
            }
        }

    }

    public void resetSchema() {
        // Nothing happens while the schema is null or "", that is, before the first what-if or
        // when no switch was made.
        if (this.currentSchema != null && this.currentSchema.length() > 0) {
            WTSAConnectionUtils.setSchema(this.currentSchema, this.dExec.getConnection());
        }
    }

    /**
     * Reads eight special registers through dExec into the old* fields. Each read has its own try,
     * so one failing register leaves its field null and the rest are still read.
     */
    private void getDBEnviroment() {
        String methodName = "getDBEnviroment()";

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, methodName,
                    "Starts to GET environmenkt parameters of the LUW database.");

        DynamicSQLExecutor dSQLExecutor = this.dExec;
        if (dSQLExecutor == null)
            return;

        String token = null;
        try {

            //CURRENT_SCHEMA
            try {
                dSQLExecutor.setSQLStatement("select CURRENT SCHEMA from sysibm.sysdummy1");
                ResultSet rsRegister = dSQLExecutor.executeQuery();
                rsRegister.next();
                // An empty result set makes getString throw SQLException, which this register's
                // catch only traces.
                this.oldSchema = rsRegister.getString(1);

                if (this.oldSchema != null)
                    this.oldSchema = this.oldSchema.trim();
                rsRegister.close();
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger
                            .traceInfo(CLASS_NAME, methodName, "Schema before explain:"
                                    + this.oldSchema);
            } catch (SQLException e) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            "Failed to get special register: CURRENT SCHEMA");
            }

            //DEGREE
            try {
                dSQLExecutor.setSQLStatement("select CURRENT DEGREE from sysibm.sysdummy1");
                ResultSet rsRegister = dSQLExecutor.executeQuery();
                rsRegister.next();
                this.oldDegree = rsRegister.getString(1);

                if (this.oldDegree != null)
                    this.oldDegree = this.oldDegree.trim();
                rsRegister.close();
            } catch (SQLException e) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            "Failed to get special register: CURRENT DEGREE");
            }

            //PROFILE
            try {
                dSQLExecutor.setSQLStatement("select CURRENT OPTIMIZATION PROFILE from sysibm.sysdummy1");
                ResultSet rsRegister = dSQLExecutor.executeQuery();
                rsRegister.next();
                this.oldOptProf = rsRegister.getString(1);

                if (this.oldOptProf != null) {
                    this.oldOptProf = this.oldOptProf.trim();
                }
                rsRegister.close();
            } catch (SQLException e) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            "Failed to get special register: CURRENT OPTIMIZATION PROFILE");
            }

            //MAINTAINED_TABLE_TYPES
            try {
                dSQLExecutor
                        .setSQLStatement("select CURRENT MAINTAINED TABLE TYPES from sysibm.sysdummy1");
                ResultSet rsRegister = dSQLExecutor.executeQuery();
                rsRegister.next();
                this.oldMaintainedType = rsRegister.getString(1);

                if (this.oldMaintainedType != null)
                    this.oldMaintainedType = this.oldMaintainedType.trim();
                rsRegister.close();
            } catch (SQLException e) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger
                            .traceException(e, CLASS_NAME, methodName,
                                    "Failed to get special register: CURRENT MAINTAINED TABLE TYPES");
            }

            //REFRESH AGE
            try {
                dSQLExecutor
                        .setSQLStatement("select CURRENT REFRESH AGE from sysibm.sysdummy1");
                ResultSet rsRegister = dSQLExecutor.executeQuery();
                rsRegister.next();
                // String.valueOf turns a null register into the text "null", so after a successful
                // read oldRefreshAge is never null. The same holds below for path, optimization
                // level and isolation.
                this.oldRefreshAge = String.valueOf(rsRegister.getString(1));

                if (this.oldRefreshAge != null)
                    this.oldRefreshAge = this.oldRefreshAge.trim();
                rsRegister.close();
            } catch (SQLException e) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            "Failed to get special register: CURRENT REFRESH AGE");
            }

            //FUNCTION PATH
            try {
                dSQLExecutor.setSQLStatement("select CURRENT PATH from sysibm.sysdummy1");
                ResultSet rsRegister = dSQLExecutor.executeQuery();
                rsRegister.next();
                this.oldPath = String.valueOf(rsRegister.getString(1));

                if (this.oldPath != null)
                    this.oldPath = this.oldPath.trim();
                rsRegister.close();
            } catch (SQLException e) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            "Failed to get special register: CURRENT PATH");
            }

            //QUERY OPTIMIZATION 
            try {
                dSQLExecutor
                        .setSQLStatement("select CURRENT QUERY OPTIMIZATION from sysibm.sysdummy1");
                ResultSet rsRegister = dSQLExecutor.executeQuery();
                rsRegister.next();
                this.oldOptLevel = String.valueOf(rsRegister.getString(1));

                if (this.oldOptLevel != null)
                    this.oldOptLevel = this.oldOptLevel.trim();
                rsRegister.close();
            } catch (SQLException e) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            "Failed to get special register: CURRENT QUERY OPTIMIZATION");
            }

            //ISOLATION LEVEL
            try {
                dSQLExecutor
                        .setSQLStatement("select CURRENT ISOLATION from sysibm.sysdummy1");
                ResultSet rsRegister = dSQLExecutor.executeQuery();
                rsRegister.next();
                this.oldIsolation = String.valueOf(rsRegister.getString(1));

                if (this.oldIsolation != null)
                    this.oldIsolation = this.oldIsolation.trim();
                rsRegister.close();
            } catch (SQLException e) {
                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            "Failed to get special register: CURRENT ISOLATION");
            }

        } catch (OSCSQLException e) {
            // The outer catches handle OSCSQLException or ConnectionFailException from executor
            // calls; they only build a message and trace it.
            String[] tokens = new String[3];
            tokens[0] = token;
            tokens[1] = e.getSqlCode();
            tokens[2] = e.getSqlState();

            OSCMessage msg = new OSCMessage("03010503", tokens);

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceException(e, CLASS_NAME, methodName, msg.getEnglishString());
        } catch (ConnectionFailException e) {
            OSCMessage msg = new OSCMessage("03010504");

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceException(e, CLASS_NAME, methodName, msg.getEnglishString());
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceExit(CLASS_NAME, methodName,
                    "Succeeds to set the environment parameters for LUW database.");
    }

    /**
     * Sets the special registers of the statement where they differ from the saved values.
     *
     * @param stmt  The statement whose environment is applied before the explain.
     */
    private void setDBEnviroment(WTSAStatementImpl stmt) {
        String methodName = "setDBEnviroment()";

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, methodName,
                    "Starts to set environmenkt parameters of the LUW database.");

        DynamicSQLExecutor dSQLExecutor = this.dExec;
        if (dSQLExecutor == null)
            return;

        // Copies the statement's register values into the new* fields. Each register block below
        // then either issues a SET and keeps the value, or nulls it.
        this.newMaintainedType = stmt.getMaintainedType();
        this.newDegree = stmt.getDegree();
        this.newOptLevel = stmt.getOptLevel();
        this.newRefreshAge = stmt.getRefreshAge();
        this.newIsolation = stmt.getIsolation();
        this.newSchema = stmt.getSchema();
        this.newOptProf = stmt.getOptProf();
        this.newPath = stmt.getPath();

        //Check the old statements, if these are different from the new statement then set

        String token = null;
        try {

            // Pattern shared by the register blocks: empty or null means keep the connection's
            // value (new* set to null); equal to the saved value ignoring case also means null;
            // otherwise SET it. For saved schema ABC and statement schema abc nothing is run and
            // newSchema becomes null.
            if (this.newSchema != null && this.newSchema.length() > 0) {

                if (this.oldSchema != null && this.newSchema.equalsIgnoreCase(this.oldSchema)) {
                    this.newSchema = null;
                } else {
                    token = "SCHEMA";
                    // Schema and degree are quote-escaped and wrapped in quotes. The other
                    // registers below are put into the SET statement as the stored text.
                    dSQLExecutor.setSQLStatement("SET CURRENT SCHEMA = '" + escapeLiteral(this.newSchema) + "'");
                    dSQLExecutor.executeUpdate();
                    if (WTSATraceLogger.isTraceEnabled())
                        WTSATraceLogger.traceInfo(
                                CLASS_NAME,
                                methodName,
                                "Schema set from " + this.oldSchema + " to " + this.newSchema
                                        + "");
                }
            } else
                this.newSchema = null;
        } catch (OSCSQLException e) {
            String[] tokens = new String[3];
            tokens[0] = token;
            tokens[1] = e.getSqlCode();
            tokens[2] = e.getSqlState();

            OSCMessage msg = new OSCMessage("03010503", tokens);

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());
        } catch (ConnectionFailException e) {
            OSCMessage msg = new OSCMessage("03010504");

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());

        }

        try {

            if (this.newDegree != null && this.newDegree.length() > 0) {

                if (this.oldDegree != null && this.newDegree.equalsIgnoreCase(this.oldDegree)) {
                    this.newDegree = null;
                } else {
                    token = "CURRENT DEGREE";
                    dSQLExecutor
                            .setSQLStatement("SET CURRENT DEGREE = '" + escapeLiteral(this.newDegree) + "'");
                    dSQLExecutor.executeUpdate();
                }
            } else
                this.newDegree = null;
        } catch (OSCSQLException e) {
            String[] tokens = new String[3];
            tokens[0] = token;
            tokens[1] = e.getSqlCode();
            tokens[2] = e.getSqlState();

            OSCMessage msg = new OSCMessage("03010503", tokens);

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());
        } catch (ConnectionFailException e) {
            OSCMessage msg = new OSCMessage("03010504");

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());
        }

        //OPTIMIZATION_PROFILE
        try {

            if (this.newOptProf != null && this.newOptProf.length() > 0) {

                if (this.oldOptProf != null && this.newOptProf.equalsIgnoreCase(this.oldOptProf)) {
                    this.newOptProf = null;
                } else {
                    token = "CURRENT OPTIMIZATION PROFILE";
                    // The optimization profile value is added to the statement without quotes or
                    // escaping, exactly as stored for the statement.
                    dSQLExecutor
                            .setSQLStatement("SET CURRENT OPTIMIZATION PROFILE = "
                                    + "" + this.newOptProf + "");
                    dSQLExecutor.executeUpdate();
                }
            } else
                this.newOptProf = null;
        } catch (OSCSQLException e) {
            String[] tokens = new String[3];
            tokens[0] = token;
            tokens[1] = e.getSqlCode();
            tokens[2] = e.getSqlState();

            OSCMessage msg = new OSCMessage("03010503", tokens);

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());
        } catch (ConnectionFailException e) {
            OSCMessage msg = new OSCMessage("03010504");

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());

        }
        //MAINTAINED_TABLE_TYPES
        try {

            if (this.newMaintainedType != null && this.newMaintainedType.length() > 0) {

                if (this.oldMaintainedType != null
                        && this.newMaintainedType.equalsIgnoreCase(this.oldMaintainedType)) {
                    this.newMaintainedType = null;
                } else {
                    token = "CURRENT MAINTAINED TABLE TYPES";
                    // Maintained table types, refresh age, path and optimization level are added
                    // after the SET keyword as stored, so they must already be in SQL form.
                    dSQLExecutor.setSQLStatement("SET CURRENT MAINTAINED TABLE TYPES "
                            + this.newMaintainedType + "");
                    dSQLExecutor.executeUpdate();
                }
            } else
                this.newMaintainedType = null;
        } catch (OSCSQLException e) {
            String[] tokens = new String[3];
            tokens[0] = token;
            tokens[1] = e.getSqlCode();
            tokens[2] = e.getSqlState();

            OSCMessage msg = new OSCMessage("03010503", tokens);

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());
        } catch (ConnectionFailException e) {
            OSCMessage msg = new OSCMessage("03010504");

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());

        }
        //REFRESH AGE
        try {

            if (this.newRefreshAge != null && this.newRefreshAge.length() > 0) {
                if (this.oldRefreshAge != null
                        && this.newRefreshAge.equalsIgnoreCase(this.oldRefreshAge)) {
                    this.newRefreshAge = null;
                } else {
                    token = "CURRENT REFRESH AGE";
                    dSQLExecutor.setSQLStatement("SET CURRENT REFRESH AGE "
                            + this.newRefreshAge);
                    dSQLExecutor.executeUpdate();
                }
            } else
                this.newRefreshAge = null;
        } catch (OSCSQLException e) {
            String[] tokens = new String[3];
            tokens[0] = token;
            tokens[1] = e.getSqlCode();
            tokens[2] = e.getSqlState();

            OSCMessage msg = new OSCMessage("03010503", tokens);

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());
        } catch (ConnectionFailException e) {
            OSCMessage msg = new OSCMessage("03010504");

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());

        }
        //FUNCTION PATH
        try {

            if (this.newPath != null && this.newPath.length() > 0) {
                if (this.oldPath != null && this.newPath.equalsIgnoreCase(this.oldPath)) {
                    this.newPath = null;
                } else {
                    token = "CURRENT PATH";
                    dSQLExecutor
                            .setSQLStatement("SET CURRENT PATH " + this.newPath);
                    dSQLExecutor.executeUpdate();
                }
            } else
                this.newPath = null;
        } catch (OSCSQLException e) {
            String[] tokens = new String[3];
            tokens[0] = token;
            tokens[1] = e.getSqlCode();
            tokens[2] = e.getSqlState();

            OSCMessage msg = new OSCMessage("03010503", tokens);

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());
        } catch (ConnectionFailException e) {
            OSCMessage msg = new OSCMessage("03010504");

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());

        }
        //QUERY OPTIMIZATION
        try {

            if (this.newOptLevel != null && this.newOptLevel.length() > 0) {
                if (this.oldOptLevel != null && this.newOptLevel.equalsIgnoreCase(this.oldOptLevel)) {
                    this.newOptLevel = null;
                } else {
                    token = "CURRENT QUERY OPTIMIZATION";
                    dSQLExecutor
                            .setSQLStatement("SET CURRENT QUERY OPTIMIZATION "
                                    + this.newOptLevel);
                    dSQLExecutor.executeUpdate();
                }
            } else
                this.newOptLevel = null;
        } catch (OSCSQLException e) {
            String[] tokens = new String[3];
            tokens[0] = token;
            tokens[1] = e.getSqlCode();
            tokens[2] = e.getSqlState();

            OSCMessage msg = new OSCMessage("03010503", tokens);

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());
        } catch (ConnectionFailException e) {
            OSCMessage msg = new OSCMessage("03010504");

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());

        }

        //ISOLATION_LEVEL
        try {

            // Isolation checks only for null, not for empty. A different value that is blank
            // issues SET CURRENT ISOLATION RESET; for example saved "CS" and statement "" leads to
            // RESET and newIsolation stays "".
            if (this.newIsolation != null) {
                if (this.oldIsolation != null && this.newIsolation.equalsIgnoreCase(this.oldIsolation)) {
                    this.newIsolation = null;
                } else {
                    token = "CURRENT ISOLATION";
                    if (!this.newIsolation.trim().equals("")) {
                        dSQLExecutor.setSQLStatement("SET CURRENT ISOLATION "
                                + this.newIsolation);
                    } else {
                        dSQLExecutor
                                .setSQLStatement("SET CURRENT ISOLATION RESET");
                    }
                    dSQLExecutor.executeUpdate();
                }
            } else
                this.newIsolation = null;
        } catch (OSCSQLException e) {
            String[] tokens = new String[3];
            tokens[0] = token;
            tokens[1] = e.getSqlCode();
            tokens[2] = e.getSqlState();

            OSCMessage msg = new OSCMessage("03010503", tokens);

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());
        } catch (ConnectionFailException e) {
            OSCMessage msg = new OSCMessage("03010504");

            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceInfo(CLASS_NAME, methodName, msg.getEnglishString());

        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceExit(CLASS_NAME, methodName,
                    "Succeeds to set the environment parameters for LUW database.");

    }

    /**
     * This method is to reset the DB2's environment parameters with the old values
     */
    private void reSetDBEnviroment() {
        // Puts back each register whose new* field is non-null, meaning setDBEnviroment changed
        // it, and whose saved value is non-empty. Each register has its own try, and an outer
        // catch traces anything else.
        String methodName = "reSetDBEnviroment(boolean isSuccess)";

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceEntry(CLASS_NAME, methodName,
                    "Starts to reset the environment parameters for LUW database.");

        try {
            DynamicSQLExecutor dSQLExecutor = this.dExec;
            if (dSQLExecutor == null)
                return;

            //reset each register for which a new value was set

            String token = null;
            try {

                // newSchema is non-null only when a SET was issued, so an unchanged schema is not
                // reset.
                if (this.oldSchema != null && this.oldSchema.length() > 0 && this.newSchema != null) {
                    token = "SCHEMA";
                    dSQLExecutor.setSQLStatement("SET CURRENT SCHEMA = '" + escapeLiteral(this.oldSchema)
                            + "'");
                    dSQLExecutor.executeUpdate();
                }
            } catch (OSCSQLException e) {
                String[] tokens = new String[3];
                tokens[0] = token;
                tokens[1] = e.getSqlCode();
                tokens[2] = e.getSqlState();

                OSCMessage msg = new OSCMessage("03010503", tokens);

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            } catch (ConnectionFailException e) {
                OSCMessage msg = new OSCMessage("03010504");

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            }

            try {

                if (this.oldDegree != null && this.oldDegree.length() > 0 && this.newDegree != null) {
                    token = "CURRENT DEGREE";
                    dSQLExecutor.setSQLStatement("SET CURRENT DEGREE = '" + escapeLiteral(this.oldDegree) + "'");
                    dSQLExecutor.executeUpdate();
                }
            } catch (OSCSQLException e) {
                String[] tokens = new String[3];
                tokens[0] = token;
                tokens[1] = e.getSqlCode();
                tokens[2] = e.getSqlState();

                OSCMessage msg = new OSCMessage("03010503", tokens);

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            } catch (ConnectionFailException e) {
                OSCMessage msg = new OSCMessage("03010504");

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            }

            try {

                if (this.oldOptProf != null && this.oldOptProf.length() > 0 && this.newOptProf != null) {
                    token = "CURRENT OPTIMIZATION PROFILE";
                    // Here the saved profile is quoted and escaped, unlike the unquoted value used
                    // when setting it.
                    dSQLExecutor.setSQLStatement("SET CURRENT OPTIMIZATION PROFILE = '"
                            + escapeLiteral(this.oldOptProf) + "'");
                    dSQLExecutor.executeUpdate();
                }
            } catch (OSCSQLException e) {
                String[] tokens = new String[3];
                tokens[0] = token;
                tokens[1] = e.getSqlCode();
                tokens[2] = e.getSqlState();

                OSCMessage msg = new OSCMessage("03010503", tokens);

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            } catch (ConnectionFailException e) {
                OSCMessage msg = new OSCMessage("03010504");

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            }

            try {

                if (this.oldMaintainedType != null && this.oldMaintainedType.length() > 0 && this.newMaintainedType != null) {
                    token = "CURRENT MAINTAINED TABLE TYPES";
                    dSQLExecutor.setSQLStatement("SET CURRENT MAINTAINED TABLE TYPES "
                            + this.oldMaintainedType + "");
                    dSQLExecutor.executeUpdate();
                }
            } catch (OSCSQLException e) {
                String[] tokens = new String[3];
                tokens[0] = token;
                tokens[1] = e.getSqlCode();
                tokens[2] = e.getSqlState();

                OSCMessage msg = new OSCMessage("03010503", tokens);

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            } catch (ConnectionFailException e) {
                OSCMessage msg = new OSCMessage("03010504");

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            }

            try {

                if (this.oldRefreshAge != null && this.oldRefreshAge.length() > 0 && this.newRefreshAge != null) {
                    token = "CURRENT REFRESH AGE";
                    dSQLExecutor.setSQLStatement("SET CURRENT REFRESH AGE "
                            + this.oldRefreshAge);
                    dSQLExecutor.executeUpdate();
                }
            } catch (OSCSQLException e) {
                String[] tokens = new String[3];
                tokens[0] = token;
                tokens[1] = e.getSqlCode();
                tokens[2] = e.getSqlState();

                OSCMessage msg = new OSCMessage("03010503", tokens);

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            } catch (ConnectionFailException e) {
                OSCMessage msg = new OSCMessage("03010504");

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            }

            try {

                if (this.oldPath != null && this.oldPath.length() > 0 && this.newPath != null) {
                    token = "CURRENT PATH";
                    dSQLExecutor.setSQLStatement("SET CURRENT PATH " + this.oldPath);
                    dSQLExecutor.executeUpdate();
                }
            } catch (OSCSQLException e) {
                String[] tokens = new String[3];
                tokens[0] = token;
                tokens[1] = e.getSqlCode();
                tokens[2] = e.getSqlState();

                OSCMessage msg = new OSCMessage("03010503", tokens);

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            } catch (ConnectionFailException e) {
                OSCMessage msg = new OSCMessage("03010504");

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            }

            try {

                if (this.oldOptLevel != null && this.oldOptLevel.length() > 0 && this.newOptLevel != null) {
                    token = "CURRENT QUERY OPTIMIZATION";
                    dSQLExecutor.setSQLStatement("SET CURRENT QUERY OPTIMIZATION "
                            + this.oldOptLevel);
                    dSQLExecutor.executeUpdate();
                }
            } catch (OSCSQLException e) {
                String[] tokens = new String[3];
                tokens[0] = token;
                tokens[1] = e.getSqlCode();
                tokens[2] = e.getSqlState();

                OSCMessage msg = new OSCMessage("03010503", tokens);

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            } catch (ConnectionFailException e) {
                OSCMessage msg = new OSCMessage("03010504");

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            }

            try {

                // Isolation is reset whenever a new value was kept; an empty saved value issues
                // RESET instead of a named level.
                if (this.oldIsolation != null && this.newIsolation != null) {
                    token = "CURRENT ISOLATION";
                    if (!this.oldIsolation.equals("")) {
                        dSQLExecutor.setSQLStatement("SET CURRENT ISOLATION "
                                + this.oldIsolation);
                    } else {
                        dSQLExecutor
                                .setSQLStatement("SET CURRENT ISOLATION RESET");
                    }
                    dSQLExecutor.executeUpdate();
                }
            } catch (OSCSQLException e) {
                String[] tokens = new String[3];
                tokens[0] = token;
                tokens[1] = e.getSqlCode();
                tokens[2] = e.getSqlState();

                OSCMessage msg = new OSCMessage("03010503", tokens);

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            } catch (ConnectionFailException e) {
                OSCMessage msg = new OSCMessage("03010504");

                if (WTSATraceLogger.isTraceEnabled())
                    WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                            msg.getEnglishString());
            }
        } catch (Exception e) {
            if (WTSATraceLogger.isTraceEnabled())
                WTSATraceLogger.traceException(e, CLASS_NAME, methodName,
                        "Bad exception in reset DB environment");
        }

        if (WTSATraceLogger.isTraceEnabled())
            WTSATraceLogger.traceExit(CLASS_NAME, methodName,
                    "Succeeds to re-set environment parameters of the database.");

    }

    /**
     * Doubles single quotes so the value can sit inside a quoted SQL literal; A'B becomes A''B.
     * Null passes through as null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
