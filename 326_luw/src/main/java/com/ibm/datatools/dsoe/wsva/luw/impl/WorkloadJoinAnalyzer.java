/*
 * Builds a pool of equijoins found in a workload, together with the tables, query block numbers
 * and columns they touch. Later steps use this pool to pick statistical views. The input is either
 * a TAM model or a WIA data pool. analyze runs the steps in order: create single-column and
 * compound joins, add transitive joins when there are at least two joins, mark local columns and
 * collect expression objects (TAM path only), then set join arity and strip query blocks from
 * constructor joins. All steps share the inherited joinMap and tableMap plus the maps declared
 * here. The lookup keys are "schema.table", "schema.table.colNum" and "stmtID.correlationName".
 * Because of this, addTableRef must register a table before findTabColumn is used on it, and
 * addQblockNo must number a correlation name before findLocalColumns or findExpressions can look
 * it up.
 */
package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.PerformanceTracer;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMColumnAccess;
import com.ibm.datatools.dsoe.tam.common.TAMConstraint;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMJoin;
import com.ibm.datatools.dsoe.tam.common.TAMKey;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateOther;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnAccessType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMConstraintType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMKeyType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMPredicateOperator;
import com.ibm.datatools.dsoe.tam.common.constants.TAMUniqueRuleType;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMPredicateOtherImpl;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMTableAccessImpl;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIADataPool;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateType;
import com.ibm.datatools.dsoe.wsva.luw.WSVAObject;
import com.ibm.datatools.dsoe.wsva.luw.util.DataObjectImpl;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVAHelper;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.QueryResultSpecification;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

/**
 * WorkloadJoinAnalyzer
 * 
 * Analyze joins from Workload
 * 
 **/
public class WorkloadJoinAnalyzer extends WorkloadAQTPredicateAnalyzer {
    private static final String CLASS_NAME = "WorkloadJoinAnalyzer";

    /**
     * Maps "stmtID.correlationName" to the query block number that addQblockNo gave it.
     * findLocalColumns and findExpressions skip any table access whose key is missing here, so
     * only correlation names that joins have already numbered are seen.
     */
    public HashMap<String, Integer> qblockMap;
    /**
     * Reverse of qblockMap: maps "stmtID.qblockNo" back to the correlation name. Each entry is
     * written once, when addQblockNo hands out a new number.
     */
    public HashMap<String, String> corrNameMap;
    /**
     * Next free query block number. It is shared by all statements, so each number is unique
     * across the whole analyzer, not just within one statement. For example, if statement 1 uses A
     * and B and statement 2 uses A, the numbers are 0, 1 and 2.
     */
    private int highestUnusedQblockNo = 0;
    /**
     * Maps "schema.table.colNum" to its column wrapper. findTabColumn fills it, and getTabColumn
     * and transitiveJoinClosure read it. The key uses the column number, not the column name.
     */
    public HashMap<String, WorkloadTabColumnImpl> tabColMap;
    /**
     * Maps "schema.table" to the wrappers of that table's columns. addTableRef creates the empty
     * list, and findTabColumn appends to it without a null check, so a table must be registered
     * before any of its columns are.
     */
    private HashMap<String, ArrayList<WorkloadTabColumnImpl>> tabColListMap;
    /**
     * Set by analyze and createJoinsFromTAM. determineKeytoJoinRelationship does its foreign key
     * (RI) check only while this is non-null. On the data pool path it stays as it was, so that
     * check normally does not run there.
     */
    private TAMInfo tamInfo;
    /**
     * When true, expressionMap is never created, analyze skips findExpressions, and getExpressions
     * returns null.
     */
    boolean preGalileoVersion = true;

    /**
     * Connection used only by findBaseTableForMQT to fetch and parse the defining query of an MQT.
     */
    private Connection conn = null;

    /**
     * Passed with conn to WSVAHelper when parsing MQT definitions, and checked there for
     * cancellation.
     */
    private WorkloadInfo wsvaInfo = null;

    /**
     * Cache of "mqtSchema.mqtName" to the base table reference that findBaseTableForMQT chose.
     * findLocalColumns also uses it to redirect MQT accesses to their base table.
     */
    public HashMap<String, WAQTTableRef> mqtTableMap;

    /**
     * Reverse of mqtTableMap, keyed by "baseSchema.baseName" and holding the MQT reference. It is
     * written together with mqtTableMap.
     */
    public HashMap<String, WAQTTableRef> reverseMqtTableMap;

    /**
     * Expression objects from other predicates, keyed by the definer text of their multi-column
     * object. It is null in pre-Galileo mode, and addExpression and processOtherPredicate treat
     * null as "do not collect".
     */
    public HashMap<String, WSVAObjectImpl> expressionMap = null;

    /*
     * Maps a fully qualified table name to the table correlation name used in the merge script.
     */
    private HashMap<String, String> tableCorrNameChain4MergeComp = null;

    /**
     * Creates empty maps for both the inherited join and table pools and for every pool declared
     * here. Nothing is analyzed until analyze is called.
     */
    public WorkloadJoinAnalyzer(boolean preGalileoVersion, Connection conn,
            WorkloadInfo wsvaInfo) {
        // joinMap and tableMap are not declared in this class; they come from the superclass and
        // are reset here so each analyzer starts empty.
        this.joinMap = new HashMap<>();
        this.tableMap = new HashMap<>();
        this.qblockMap = new HashMap<String, Integer>();
        this.tabColMap = new HashMap<String, WorkloadTabColumnImpl>();
        this.tabColListMap = new HashMap<String, ArrayList<WorkloadTabColumnImpl>>();
        this.mqtTableMap = new HashMap<String, WAQTTableRef>();
        this.reverseMqtTableMap = new HashMap<String, WAQTTableRef>();
        this.corrNameMap = new HashMap<String, String>();

        this.conn = conn;
        this.wsvaInfo = wsvaInfo;
        this.preGalileoVersion = preGalileoVersion;
        // Only the Galileo-and-later mode gets an expression map, which is what turns on
        // expression collection later.
        if (!this.preGalileoVersion)
            this.expressionMap = new HashMap<String, WSVAObjectImpl>();

    }

    /**
     * Construct WorkloadJoin list from TAMInfo
     * 
     * @param tamInfo
     */
    public void analyze(TAMInfo tamInfo) throws Exception {
        // Runs the full analysis on the TAM path by passing null for the data pool and statement
        // pool to the three-argument overload.
        if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceEntry(CLASS_NAME, "analyze(TAMInfo tamInfo)",
                    "Start constructing workload joins...");
        this.analyze(null, null, tamInfo);
        if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceExit(CLASS_NAME, "analyze(TAMInfo tamInfo)",
                    "Finish constructing workload joins.");

        PerformanceTracer.atomJobEnd("WSVA_LUW_WORKLOADJOIN_ANALYZER");
    }

    /**
     * Construct WorkloadJoin list from either the data pool or the TAMInfo
     * 
     * @param dataPool
     */
    public void analyze(WIADataPool dataPool, HashMap<Integer, WAQTStatementImpl> stmtPool,
            TAMInfo tamInfo) throws Exception {

        // Drives the whole analysis. The order matters: arity needs every join to exist, and
        // removeConstructorJoins reads the 1:N flags that arity sets.
        PerformanceTracer.atomJobStart("WSVA_LUW_WORKLOADJOIN_ANALYZER");

        if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceEntry(CLASS_NAME, "analyze", "Start analyzing workload joins...");
        // Exactly one source must be given. If both or neither is non-null, the method returns
        // having changed nothing.
        if ((dataPool == null && tamInfo == null) || (dataPool != null && tamInfo != null)) {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo(CLASS_NAME, "analyze",
                        "Cannot have both dataPool and tamInfo as not null or both null");
            return;
        }
        if (tamInfo != null) {
            // The TAM model is kept so later steps can look up tables, constraints and statements.
            // determineKeytoJoinRelationship's RI check and findExpressions both read this field.
            this.tamInfo = tamInfo;
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo(CLASS_NAME, "analyze",
                        "Analyze joins from TAM model");
            createJoinsFromTAM(tamInfo);
            // A transitive join needs two existing joins that share a column, so with zero or one
            // join there is nothing to close.
            if (joinMap.size() > 1) {
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo(CLASS_NAME, "analyze", "Transitive closure");
                transitiveJoinClosure();
            }
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo(CLASS_NAME, "analyze",
                        "Analyze local columns from TAM model");
            // Runs after join creation and closure because it only considers accesses whose
            // statement and correlation name already have a block number in qblockMap.
            findLocalColumns(tamInfo);
            if (!preGalileoVersion) {
                // Expressions are built only in Galileo-and-later mode, matching the expressionMap
                // created in the constructor.
                findExpressions(tamInfo);
            }
        } else {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo(CLASS_NAME, "analyze",
                        "Analyze joins from WIA data model");
            // Data pool path. Here the tamInfo field is not set, so unless an earlier call set it,
            // the RI step in determineKeytoJoinRelationship is skipped.
            this.createJoins(dataPool, stmtPool);
        }
        // Runs on both paths and over every join in the pool, including compound and transitive
        // ones, setting the 1:N flags, direction and RI flag.
        determineJoinArity();
        // Must come after determineJoinArity, because which query blocks are removed from
        // constructor joins depends on whether each compound join is 1:N.
        removeConstructorJoins();
        if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceExit(CLASS_NAME, "analyze", "Finish Analyzing workload joins.");

        PerformanceTracer.atomJobEnd("WSVA_LUW_WORKLOADJOIN_ANALYZER");
    }

    /*
     * if this is a MQT, we can see if the SV statsview can be added on the base table if the base
     * table is on only one table (not view) and if there is no where clause
     */
    public WAQTTableRef findBaseTableForMQT(WAQTTableRef mqtTable, int stmtID) {

        if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceEntry(CLASS_NAME, "analyze",
                    "Start processing MQT table to see if it is on one base table");

        if (mqtTable == null) {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceExit(CLASS_NAME, "analyze",
                        "No mqt table passed in so return NULL");
            return null;
        }
        // The cache key is "schema.name" of the MQT, the same form findLocalColumns builds from
        // TAM table accesses.
        String mqtTableName = mqtTable.getTableSchema() + "." + mqtTable.getTableName();
        WAQTTableRef baseTable = null;
        // Cache hit: the base table stored earlier is returned without parsing again.
        if (this.mqtTableMap.containsKey(mqtTableName)) {
            baseTable = this.mqtTableMap.get(mqtTableName);
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo(CLASS_NAME, "analyze", "MQT table " + mqtTableName
                        + " exists in mqt tablemap");
        } else {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo(CLASS_NAME, "analyze", "MQT table " + mqtTableName
                        + " is not in the mqt tablemap");
            /* We need to parse the MQT to see if we can use it */

            try {// if this has an exception, we cannot use the MQT
                // Wraps the MQT as a one-element set of existing views so WSVAHelper can fetch and
                // parse its defining query over conn.
                ExistingSV sv = new ExistingSV(mqtTable.getTableSchema(), mqtTable.getTableName());
                sv.setUsed(true);
                sv.addStmtID(stmtID);
                HashSet<ExistingSV> mqtNames = new HashSet<ExistingSV>();
                mqtNames.add(sv);
                //Add mqts to the model
                HashMap<ExistingSV, QueryStatement> mqtParseMap =
                        WSVAHelper.getExistingSVsInQueryModel(wsvaInfo, conn, mqtNames);
                // A cancelled workload yields no parse result, so the MQT is left unmapped and
                // null is returned.
                if (!WSVAHelper.isCancel(wsvaInfo)) {
                    //if you have a canceled workload then this is an empty map
                    if (mqtParseMap != null && mqtParseMap.size() > 0) {
                        if (WSVATraceLogger.isTraceEnabled())
                            WSVATraceLogger.traceInfo(CLASS_NAME, "analyze",
                                    "Able to get the MQT parse info");
                        // The parse map is keyed by the same ExistingSV object placed in the
                        // request set.
                        QueryStatement mqtParseModel = mqtParseMap.get(sv);
                        if (sv != null && mqtParseModel != null
                                && (mqtParseModel instanceof QuerySelectStatement)) {
                            QuerySelect selectQuery = null;
                            QuerySelectStatement queryModel =
                                    (QuerySelectStatement) (mqtParseModel);
                            if (queryModel != null && WSVAHelper.isCandicateSVQuery(queryModel)) {
                                if (WSVATraceLogger.isTraceEnabled())
                                    WSVATraceLogger.traceInfo(CLASS_NAME, "analyze",
                                            "the query defining the MQT was a Query SELECT");
                                // The defining query is rejected, leaving baseTable null, if it
                                // has DISTINCT, a non-empty GROUP BY, a HAVING, a non-empty INTO,
                                // no select or FROM clause, more than one FROM item, or any WHERE
                                // clause. The empty statement that follows the condition is the
                                // rejection branch.
                                selectQuery =
                                        (QuerySelect) ((QuerySelectStatement) queryModel)
                                                .getQueryExpr().getQuery();
                                // If not, select query is supported
                                if (selectQuery.isDistinct()
                                        || (selectQuery.getGroupByClause() != null && !selectQuery
                                                .getGroupByClause().isEmpty())
                                        || (selectQuery.isSetHavingClause() && selectQuery
                                                .getHavingClause() != null)
                                        || (selectQuery.getIntoClause() != null && !selectQuery
                                                .getIntoClause().isEmpty())
                                        || selectQuery.getSelectClause() == null
                                        || selectQuery.getFromClause() == null
                                        || selectQuery.getFromClause().size() != 1
                                        || (selectQuery.isSetWhereClause() && selectQuery
                                                .getWhereClause() != null))
                                ;
                                else {//so Valid at this point
                                    if (WSVATraceLogger.isTraceEnabled())
                                        WSVATraceLogger.traceInfo(CLASS_NAME, "analyze",
                                                "The query defining the MQT was a VALID simple Query SELECT");

                                    // With exactly one FROM item guaranteed, the first element is
                                    // the only table. Any item that is not a TableInDatabase, such
                                    // as a nested query, leaves baseTable null.
                                    List tableList = selectQuery.getFromClause();
                                    Object dbTable = tableList.get(0);
                                    String baseName = null;
                                    String baseSchema = null;
                                    if (dbTable instanceof TableInDatabase) {
                                        TableInDatabase tableInDb = (TableInDatabase) dbTable;
                                        baseName = tableInDb.getDatabaseTable().getName();
                                        baseSchema = tableInDb.getDatabaseTable().getSchema().getName();
                                        boolean found = true;//True with no explicit checks on cols
                                        // The base table must be in the TAM model. This keeps
                                        // views and other objects the model does not know out of
                                        // the mapping.
                                        if (tamInfo.getTAMTable(baseSchema, baseName) == null) {//and make sure it's a base table not a view)
                                            found = false;
                                        }
                                        if (WSVATraceLogger.isTraceEnabled())
                                            WSVATraceLogger.traceInfo(CLASS_NAME, "analyze",
                                                    "Base table " + baseSchema + "." + baseName
                                                            + " is in the TAM info");

                                        List selectClauseList = selectQuery.getSelectClause();
                                        // Every select item must be an unrenamed plain column that
                                        // exists in the base table. For example, SELECT C1, C2
                                        // FROM S.T qualifies, while SELECT * or SELECT C1 AS X do
                                        // not. An empty select list leaves found true.
                                        if (found && !selectClauseList.isEmpty()) {
                                            String columnName;
                                            for (Iterator resultColIt = selectClauseList
                                                    .iterator(); resultColIt.hasNext();) {
                                                QueryResultSpecification resultSpec =
                                                        (QueryResultSpecification) resultColIt
                                                                .next();

                                                // Select * is not supported
                                                if (!(resultSpec instanceof ResultColumn)) {
                                                    found = false;
                                                    break;
                                                }

                                                ResultColumn resultColumn =
                                                        (ResultColumn) resultSpec;
                                                columnName = null;

                                                // resulting column definition should be a simple
                                                // column
                                                if (!(resultColumn.getValueExpr() instanceof ValueExpressionColumn)
                                                        || resultColumn.getName() != null) {//or else it has a name and must be explicit in TAM.
                                                    found = false;
                                                    break;
                                                }
                                                columnName =
                                                        ((ValueExpressionColumn) resultColumn
                                                                .getValueExpr()).getName();

                                                if (tamInfo.getTAMColumn(baseSchema, baseName,
                                                        columnName) == null) {
                                                    found = false;
                                                    break;
                                                }
                                            }
                                        }
                                        if (found) {//base table is to be found in TAM info
                                            WSVATraceLogger
                                                    .traceInfo(CLASS_NAME, "analyze",
                                                            "Base table to be found in TAM info and added to WAQTTableRef");
                                            // Registers the base table in the table pool, with its
                                            // unique keys, if it is not there yet, and returns the
                                            // shared reference.
                                            baseTable = this.addTableRef(null, tamInfo, baseSchema,
                                                    baseName);//base table was found in the model
                                        }//end found the system table
                                    }//end if the table is correctly a table in DB
                                }
                            }
                            /* Now that we have checked for validity, accept it and add it. */
                            String baseTabName =
                                    baseTable.getTableSchema() + "." + baseTable.getTableName();
                            // Both directions are cached so later lookups by MQT or by base table
                            // name find each other.
                            this.mqtTableMap.put(mqtTableName, baseTable);
                            this.reverseMqtTableMap.put(baseTabName, mqtTable);
                        }
                    }

                }
            } catch (Exception e) {
                /* Cannot use this MQT */
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo(CLASS_NAME, "analyze",
                            "EXCEPTION: Error in explain table check so cannot collect actuals");
            }
        }
        // A null result means the MQT cannot stand in for a base table. The callers in
        // createJoinsFromTAM then skip the join.
        if (baseTable == null) {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo(CLASS_NAME, "analyze", "Mapped base table is NULL");
        } else {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo(CLASS_NAME, "analyze", "Mapped base table name is "
                        + baseTable.getTableSchema() + "." + baseTable.getTableName());
        }
        return baseTable;
    }

    /**
     * Utility for checking to see if this is a real (non-system) table
     * 
     * @param schema
     * @param name
     * @return boolean value
     */
    private boolean isValidTable(String schema, String name) {
        // Schema names are compared without regard to case, but the explain and advise prefixes
        // below are matched case-sensitively.
        if (schema.equalsIgnoreCase("SYSIBM") || schema.equalsIgnoreCase("SYSCAT")
                || schema.equalsIgnoreCase("SYSSTAT"))
            return false;//system tables ignored
        if (name.startsWith("EXPLAIN_") || name.startsWith("ADVISE_")
                || name.startsWith("OBJECT_METRICS"))
            return false;//explain tables ignored
        return true;
    }

    /**
     * Construct WorkloadJoin list from TAMInfo
     * 
     * @param tamInfo
     */
    public void createJoinsFromTAM(TAMInfo tamInfo) {
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, "createJoinsFromTAM",
                    "Construct the single column equijoin hashmap from TAMInfo...");
        }
        TAMJoin[] tamJoins = tamInfo.getTAMJoins();
        // An empty model records reason 1 on WAQTEmptyRecommendation so the empty result can be
        // explained, then creates no joins.
        if (tamInfo == null || tamJoins == null) {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceExit(CLASS_NAME, "createJoinsFromTAM", "Empty TAM Model");
            WAQTEmptyRecommendation.setReason(1);
            return;
        }
        this.tamInfo = tamInfo;

        //Iterate over the predicate list
        for (int p = 0; p < tamJoins.length; ++p) {
            TAMJoin tamJoin = tamJoins[p];
            int lHSQblockID = -1;
            int rHSQblockID = -1;

            TAMStatement stmt = tamJoin.getTAMStatement();
            if (stmt == null) {
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM",
                            "Empty statement so ignore");
                continue;
            }
            int stmtID = stmt.getStmtID();

            // Don't support non-equijoin
            boolean foundEqualPred = false;
            // The join is kept if any predicate uses the EQUAL operator. After that, every column
            // pair of the join is handled below, not only the equal ones.
            TAMPredicateJoin[] joinPreds = tamJoin.getTAMPredicateJoins();
            for (int pred = 0; pred < joinPreds.length; ++pred) {
                if (joinPreds[pred].getPredComparisonOP() == TAMPredicateOperator.EQUAL) {
                    foundEqualPred = true;
                    break;
                }
            }

            if (!foundEqualPred) {//this predicate must be a non-equality predicate
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM",
                            "Non-equality join so skip it");
                }
                continue;// Skip this join
            }
            // Get table names associated with the join
            String leftSchema = tamJoin.getLHSTableSchema();
            String leftTable = tamJoin.getLHSTableName();
            if (!isValidTable(leftSchema, leftTable)) {
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM",
                            "Ignore catalog and explain tables: " + leftSchema + "." + leftTable);
                }
                continue;
            }
            // The left table and its query block are registered before the right side is checked.
            // A join skipped for its right table therefore still leaves the left table in the
            // pool.
            WAQTTableRef leftTableRef = this.addTableRef(null, tamInfo, leftSchema, leftTable);
            // The query block comes from the correlation name of the first predicate's left
            // access. For example, statement 7 with name "A" gives the key "7.A", and every later
            // use of that key returns the same number.
            lHSQblockID =
                    this.addQblockNo(stmtID, tamJoin.getTAMPredicateJoins()[0].getLHSTableAccess()
                            .getCorrelateName(), leftTableRef);

            // Get table/columns associated with the RHS of the join
            String rightSchema = tamJoin.getRHSTableSchema();
            String rightTable = tamJoin.getRHSTableName();
            if (!isValidTable(rightSchema, rightTable)) {
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM",
                            "Ignore catalog and explain tables: " + rightSchema + "." + rightTable);
                }
                continue;
            }

            // A table joined with itself is skipped whatever its correlation names are, because a
            // join needs two distinct tables.
            if (leftSchema.equals(rightSchema) && leftTable.equals(rightTable)) {
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM", "Right Table: "
                            + rightSchema + "." + rightTable + " is the same as left");
                }
                continue;// Skip this join
            }
            WAQTTableRef rightTableRef = this.addTableRef(null, tamInfo, rightSchema, rightTable);
            rHSQblockID =
                    this.addQblockNo(stmtID, tamJoin.getTAMPredicateJoins()[0].getRHSTableAccess()
                            .getCorrelateName(), rightTableRef);
            TAMTable leftTAMTable = tamInfo.getTAMTable(leftSchema, leftTable);
            TAMTable rightTAMTable = tamInfo.getTAMTable(rightSchema, rightTable);
            // An MQT side is replaced by its base table. If either MQT cannot be mapped, or its
            // base table is missing from the model, the whole join is skipped.
            if (leftTAMTable.isMQT() || rightTAMTable.isMQT()) {
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger
                            .traceInfo(
                                    CLASS_NAME,
                                    "createJoinsFromTAM",
                                    "Either right or left table is an MQT and not considered by WSVA: "
                                            + " Left Table: " + leftSchema + "." + leftTable
                                            + " Right Table: " + rightSchema + "." + rightTable);
                }
                WAQTTableRef leftBaseTable = null;
                WAQTTableRef rightBaseTable = null;

                if (leftTAMTable.isMQT()) {
                    leftBaseTable = findBaseTableForMQT(leftTableRef, stmtID);
                    if (leftBaseTable == null)
                        continue;//cannot use this MQT on the left side
                    // The same "stmt.corr" key is reused, so this returns the number already given
                    // to the MQT access and also records it on the base table reference.
                    lHSQblockID =
                            this.addQblockNo(stmtID, tamJoin.getTAMPredicateJoins()[0]
                                    .getLHSTableAccess().getCorrelateName(), leftBaseTable);
                    leftTableRef = leftBaseTable;
                    leftTAMTable =
                            tamInfo.getTAMTable(leftTableRef.getTableSchema(),
                                    leftTableRef.getTableName());
                    if (leftTAMTable == null)
                        continue;//cannot get the TAMTable so skip it.
                    leftSchema = leftTableRef.getTableSchema();
                    leftTable = leftTableRef.getTableName();

                    if (WSVATraceLogger.isTraceEnabled())
                        WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM",
                                "MQT left base table is: " + leftSchema + "." + leftTable);
                }
                if (rightTAMTable.isMQT()) {
                    rightBaseTable = findBaseTableForMQT(rightTableRef, stmtID);
                    if (rightBaseTable == null)
                        continue;//cannot use this MQT
                    rHSQblockID =
                            this.addQblockNo(stmtID, tamJoin.getTAMPredicateJoins()[0]
                                    .getRHSTableAccess().getCorrelateName(), rightBaseTable);
                    rightTableRef = rightBaseTable;
                    rightTAMTable =
                            tamInfo.getTAMTable(rightTableRef.getTableSchema(),
                                    rightTableRef.getTableName());
                    if (rightTAMTable == null)
                        continue;//cannot get the TAMTable
                    rightSchema = rightTableRef.getTableSchema();
                    rightTable = rightTableRef.getTableName();
                    if (WSVATraceLogger.isTraceEnabled())
                        WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM",
                                "MQT right base table is: " + rightSchema + "." + rightTable);

                }
                /*
                 * Just before continuing, one must make sure the left table is not the same as the
                 * right table
                 */
                if (leftSchema.equals(rightSchema) && leftTable.equals(rightTable)) {
                    if (WSVATraceLogger.isTraceEnabled()) {
                        WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM",
                                "After Right Table: " + rightSchema + "." + rightTable
                                        + " is the same as left");
                    }
                    continue;// Skip this join
                }
            }
            // Get cardinality info
            double card1 = (double) leftTAMTable.getCardinality();
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM", "Left Table: "
                        + leftSchema + "." + leftTable + " Card = " + card1);
            }
            double card2 = (double) rightTAMTable.getCardinality();
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM", "Right Table: "
                        + rightSchema + "." + rightTable + " Card = " + card2);
            }
            // Cardinalities are stored on the table references because constructMultiColumnJoins
            // reads them back to compute compound join weights.
            leftTableRef.setTableCard(card1);
            rightTableRef.setTableCard(card2);

            // Create join object and get column info

            TAMColumnAccess[] lHSColumns = tamJoin.getLHSColumnAccesses();
            TAMColumnAccess[] rHSColumns = tamJoin.getRHSColumnAccesses();
            ArrayList<TAMColumn> lHSCols = new ArrayList<TAMColumn>();// For extracting compound
            // joins
            ArrayList<TAMColumn> rHSCols = new ArrayList<TAMColumn>();

            // The left and right column access arrays are parallel, and the same index col also
            // selects the matching predicate for its filter factor and id. Pairs where either type
            // is not allowed are skipped.
            for (int col = 0; col < lHSColumns.length; col++) {
                // Ignore unsupported columns
                if (allowedSVColType(lHSColumns[col].getTAMColumn())
                        && allowedSVColType(rHSColumns[col].getTAMColumn())) {

                    WorkloadJoin join = new WorkloadJoin();
                    join.setLeftTableName(leftTable);
                    join.setLeftTableSchema(leftSchema);
                    join.setRightTableName(rightTable);
                    join.setRightTableSchema(rightSchema);

                    // Get column info
                    TAMColumn leftCol = null;
                    // The column is looked up again by name on the chosen TAMTable. After MQT
                    // substitution this picks the base table's column with the same name, with its
                    // own column number.
                    leftCol = leftTAMTable.getTAMColumn(lHSColumns[col].getTAMColumn().getName());//Get the DB column
                    TAMColumn rightCol = null;
                    rightCol = rightTAMTable.getTAMColumn(rHSColumns[col].getTAMColumn().getName());//get the DB column

                    // Columns are collected here only when both sides have allowed types. The
                    // lists feed constructMultiColumnJoins after the loop, which maps their
                    // positions back to the predicate index col.
                    lHSCols.add(leftCol);
                    rHSCols.add(rightCol);
                    // Joins identify columns by number. The fully qualified names are kept
                    // alongside for later script text.
                    join.setLeftColumnId(leftCol.getNum());
                    join.setRightColumnId(rightCol.getNum());
                    join.setLeftColumnName(leftCol.getNum(), WSVAHelper
                            .getFullyQualifiedColumnName(leftSchema, leftTable, leftCol.getName()));
                    join.setRightColumnName(rightCol.getNum(), WSVAHelper
                            .getFullyQualifiedColumnName(rightSchema, rightTable, rightCol
                                    .getName()));

                    // Calculate weight
                    double weight =
                            card1 * card2 * tamJoin.getTAMPredicateJoins()[col].getFilterFactor()
                                    * stmt.getExecutionCount() * stmt.getTotalCost();
                    // The weight just computed is cardinality × cardinality × filter factor ×
                    // executions × total cost. For example, 1000 and 50 rows, a filter factor of
                    // 0.01, 10 executions and cost 2 give 1000·50·0.01·10·2 = 10000. The join list
                    // is taken fresh for each column pair so joins added for earlier pairs are
                    // found.
                    WorkloadJoin[] joins = this.getJoins();
                    WorkloadJoin foundJoin = null;
                    int foundOrder = 0;

                    if (WSVATraceLogger.isTraceEnabled()) {
                        WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM",
                                "Analyzing equijoin on tables " + leftSchema + "." + leftTable
                                        + " and " + rightSchema + "." + rightTable);
                        WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM", "on columns "
                                + join.getLeftColumnId() + " and " + join.getRightColumnId()
                                + " in query block num " + 1);
                    }

                    if (joins != null) {

                        for (int jn = 0; jn < joins.length; jn++) {
                            // A non-zero result from joinMatchWithColumns means an existing join
                            // already covers these tables and columns, so it is reused rather than
                            // duplicated.
                            foundOrder = joins[jn].joinMatchWithColumns(join);
                            if (foundOrder != 0) {
                                foundJoin = joins[jn];
                                break;
                            }
                        }
                    }
                    if (foundJoin == null) {

                        if (WSVATraceLogger.isTraceEnabled()) {
                            WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM", "adding "
                                    + join.getLeftTableName() + "." + join.getLeftTableSchema()
                                    + "." + join.getLeftColumnId() + " = "
                                    + join.getRightTableSchema() + "." + join.getRightTableName()
                                    + "." + join.getRightColumnId());
                        }
                        // The id counter is inherited, and both table references record the new
                        // join's id so the tables know their joins.
                        join.setId(id++);
                        this.addJoin(join);
                        foundJoin = join;

                        leftTableRef.addJoin(join.getId());
                        rightTableRef.addJoin(join.getId());
                        foundOrder = 1;
                    }
                    // Update predicate info & query block info
                    foundJoin.addPredicateId(stmtID, lHSQblockID, tamJoin.getTAMPredicateJoins()[col]
                            .getID());
                    foundJoin.addPredicateId(stmtID, rHSQblockID, tamJoin.getTAMPredicateJoins()[col]
                            .getID());

                    // Find the left table column
                    String tableKey = leftSchema + "." + leftTable;
                    // Creates or updates the column wrappers for both join columns. false means
                    // these are join columns, not local predicate columns.
                    findTabColumn(leftTAMTable, tableKey, leftCol, stmtID, lHSQblockID, false);
                    // Find the right table column
                    tableKey = rightSchema + "." + rightTable;
                    findTabColumn(rightTAMTable, tableKey, rightCol, stmtID, rHSQblockID, false);
                    // addQueryBlockId's result is treated here as "already recorded". When both
                    // blocks were already there, this statement and correlation pair has been
                    // counted, so the weight is not added again.
                    boolean lHSQblockFound = foundJoin.addQueryBlockId(stmtID, lHSQblockID);
                    boolean rHSQblockFound = foundJoin.addQueryBlockId(stmtID, rHSQblockID);
                    if (lHSQblockFound && rHSQblockFound) {
                        if (WSVATraceLogger.isTraceEnabled()) {
                            WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM",
                                    "Duplicate: do not add stmtID " + stmtID + " lHSQblockNo "
                                            + lHSQblockID + " rHSQblockNo " + rHSQblockID
                                            + " to join " + foundJoin.getId());
                        }
                        //weight portion has been done previously
                    } else {
                        if (WSVATraceLogger.isTraceEnabled()) {
                            WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM",
                                    "adding stmtID " + stmtID + " either new lHSqblockNo "
                                            + lHSQblockID + " either new rHSqblockNo "
                                            + rHSQblockID + " to join " + foundJoin.getId());
                        }
                        //Merge in the weight using the fanout data.
                        foundJoin.putWeight(foundJoin.getWeight() + weight);
                        // Query  block list
                        if (!lHSQblockFound) {
                            if (WSVATraceLogger.isTraceEnabled()) {
                                WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM",
                                        "new lHSqblockNo " + lHSQblockID);
                            }

                            leftTableRef.addQblock(stmtID, lHSQblockID);
                        }
                        if (!rHSQblockFound) {
                            if (WSVATraceLogger.isTraceEnabled()) {
                                WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM",
                                        "new rHSqblockNo " + rHSQblockID);
                            }
                            rightTableRef.addQblock(stmtID, rHSQblockID);
                        }
                    }
                    // Set compound flag
                    foundJoin.setCompound(false);
                } else {
                    if (WSVATraceLogger.isTraceEnabled())
                        WSVATraceLogger.traceInfo(CLASS_NAME, "createJoinsFromTAM",
                                "left or right Column not allowed in statsviews so ignore for col "
                                        + col);
                }

            } // for (int col = 0; col < lHSColumns.length; col++)
            // After all pairs are done, the allowed column lists are checked against unique keys
            // to build compound joins.
            this.constructMultiColumnJoins(tamJoin, leftTableRef, rightTableRef, lHSCols, rHSCols);
        }// for (int p = 0; p < tamJoins.length; ++p)
        if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceExit(CLASS_NAME, "createJoinsFromTAM",
                    "Finished single equijoin creation from TAMInfo");
    }

    /**
     * Construct WorkloadJoin list from data pool
     * 
     * @param dataPool
     */
    @Override
    public void createJoins(WIADataPool dataPool, HashMap<Integer, ? extends com.ibm.datatools.dsoe.waqt.WAQTStatement> stmtPool) {
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, "createJoins",
                    "Construct the single column equijoin hashmap");
        }
        if (dataPool == null) {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceExit(CLASS_NAME, "createJoins", "Empty WIADataPool");
            //Now it's still empty workloadAQT, we should set a reason message
            WAQTEmptyRecommendation.setReason(1);
            return;
        }
        // Data pool path: every JOIN-type predicate becomes or updates a single-column join. This
        // path has no MQT mapping and no system table filter.
        WIAPredicateData[] predicates = dataPool.getPredicates();
        for (int p = 0; p < predicates.length; p++) {
            WIAPredicateData predData = predicates[p];
            int stmtID = predData.getStmtID();
            // The statement pool must hold an entry for each predicate's statement id, because its
            // weight is used below.
            com.ibm.datatools.dsoe.waqt.WAQTStatement stmt = stmtPool.get(stmtID);
            int qblockID = predData.getQBlockNo();
            predData.getQBlockData();
            // Only predicates typed as joins are used. The operator is not checked on this path.
            if (predData.getType().equals(WIAPredicateType.JOIN)) {
                WorkloadJoin join = new WorkloadJoin();
                WIAColumnRefData[] colrefs = predData.getColumnRefDatas();
                // A usable join predicate needs two column references, each resolving to table
                // data. Otherwise it is traced and skipped.
                if (colrefs.length < 2 || colrefs[0] == null
                        || colrefs[1] == null || colrefs[0].getTableRefData() == null
                        || colrefs[0].getTableRefData().getTableData() == null
                        || colrefs[1].getTableRefData() == null
                        || colrefs[1].getTableRefData().getTableData() == null) {
                    if (WSVATraceLogger.isTraceEnabled())
                        WSVATraceLogger.traceInfo(CLASS_NAME, "createJoins",
                                "Null found in join column refs");
                } else {
                    String leftSchema = colrefs[0].getTableRefData().getTableData().getCreator();
                    String leftTable = colrefs[0].getTableRefData().getTableData().getName();
                    double card1 = (double) dataPool.getTable(leftSchema, leftTable).getCardinality();
                    if (WSVATraceLogger.isTraceEnabled()) {
                        WSVATraceLogger.traceInfo(CLASS_NAME, "createJoins", "Left Table: "
                                + leftSchema + "." + leftTable + " Card = " + card1);
                    }
                    WAQTTableRef leftTableRef = this.addTableRef(dataPool, null, leftSchema, leftTable);
                    join.setLeftTableName(leftTable);
                    join.setLeftTableSchema(leftSchema);
                    String rightSchema = colrefs[1].getTableRefData().getTableData().getCreator();
                    String rightTable = colrefs[1].getTableRefData().getTableData().getName();
                    // The self-join check comes after the left table is registered, so a skipped
                    // self-join still leaves its table in the pool.
                    if (leftSchema.equals(rightSchema) && leftTable.equals(rightTable))
                        continue;// Skip this join
                    double card2 = (double) dataPool.getTable(rightSchema, rightTable).getCardinality();
                    if (WSVATraceLogger.isTraceEnabled()) {
                        WSVATraceLogger.traceInfo(CLASS_NAME, "createJoins", "Right Table: "
                                + rightSchema + "." + rightTable + " Card = " + card2);
                    }
                    WAQTTableRef rightTableRef = this.addTableRef(dataPool, null, rightSchema, rightTable);
                    leftTableRef.setTableCard(card1);
                    rightTableRef.setTableCard(card2);
                    join.setRightTableName(rightTable);
                    join.setRightTableSchema(rightSchema);
                    join.setLeftColumnId(colrefs[0].getColumnData().getID());
                    join.setRightColumnId(colrefs[1].getColumnData().getID());
                    join.setLeftColumnName(colrefs[0].getColumnData().getID(), WSVAHelper
                            .getFullyQualifiedColumnName(leftSchema, leftTable, colrefs[0]
                                    .getColumnData().getName()));
                    join.setRightColumnName(colrefs[1].getColumnData().getID(), WSVAHelper
                            .getFullyQualifiedColumnName(rightSchema, rightTable, colrefs[1]
                                    .getColumnData().getName()));
                    // On this path the statement's own weight replaces execution count × cost. For
                    // example, 200 and 10 rows, a filter factor of 0.1 and statement weight 5 give
                    // 200·10·0.1·5 = 1000.
                    double weight =
                            card1 * card2 * predData.getFilterFactor() * stmt.getWeight();
                    WorkloadJoin[] joins = this.getJoins();
                    WorkloadJoin foundJoin = null;
                    if (WSVATraceLogger.isTraceEnabled()) {
                        WSVATraceLogger.traceInfo(CLASS_NAME, "createJoins",
                                "Analyzing equijoin on tables " + leftSchema + "." + leftTable
                                        + " and " + rightSchema + "." + rightTable);
                        WSVATraceLogger.traceInfo(CLASS_NAME, "createJoins", "on columns "
                                + join.getLeftColumnId() + " and " + join.getRightColumnId()
                                + " in query block num " + predData.getQBlockNo());
                    }
                    if (joins != null) {
                        for (int jn = 0; jn < joins.length; jn++) {
                            // The loop does not stop at the first match, so if several joins are
                            // equal, the last one in the array is the one used.
                            if (joins[jn].equals(join)) {
                                foundJoin = joins[jn];
                            }
                        }
                    }
                    if (foundJoin == null) {
                        if (WSVATraceLogger.isTraceEnabled()) {
                            WSVATraceLogger.traceInfo(CLASS_NAME, "createJoins", "adding "
                                    + join.getLeftTableName() + "." + join.getLeftTableSchema()
                                    + "." + join.getLeftColumnId() + " = "
                                    + join.getRightTableSchema() + "." + join.getRightTableName()
                                    + "." + join.getRightColumnId());
                        }
                        join.setId(id++);
                        this.addJoin(join);
                        foundJoin = join;

                        leftTableRef.addJoin(join.getId());
                        rightTableRef.addJoin(join.getId());
                    }
                    // Update predicate info
                    foundJoin.addPredicateId(stmtID, qblockID, predData.getID());
                    // Query block list
                    foundJoin.addQueryBlockId(stmtID, qblockID);
                    // Unlike the TAM path, the weight is added every time a predicate maps to this
                    // join, with no check for an already recorded block.
                    foundJoin.putWeight(foundJoin.getWeight() + weight);
                    leftTableRef.addQblock(stmtID, qblockID);
                    rightTableRef.addQblock(stmtID, qblockID);
                    // Set compound flag
                    foundJoin.setCompound(false);
                    // Pairs this join with other joins on the same two tables and statement block
                    // to form compound joins.
                    this.constructMultiColumnJoins(foundJoin, stmtID, qblockID);

                }
            }

        } //for (int p = 0; p < predicates.length; p++)
        if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceExit(CLASS_NAME, "createJoins",
                    "Finished single equijoin creation");
    }

    /**
     * Determine the arity of each join in the join pool
     */
    public void determineJoinArity() {
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, "determineJoinArity",
                    "Start to determine the single column join arity");
        }
        // Runs over every join currently in the pool, in the pool's iteration order, checking the
        // left side first and then the right.
        WorkloadJoin[] joinList = this.getJoins();
        if (joinList != null) {
            for (int j = 0; j < joinList.length; j++) {
                WorkloadJoin join = joinList[j];
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo(CLASS_NAME, "determineJoinArity",
                            "Determine arity for join " + join.getId());

                // Determine each side of the join
                determineKeytoJoinRelationship(join.getLeftTableName(),
                        join.getLeftTableSchema(), join, Boolean.valueOf(true));
                // If both sides hold a unique key, both 1:N flags end up set and the direction
                // ends as 2, because the right-side call runs second.
                determineKeytoJoinRelationship(join.getRightTableName(), join
                        .getRightTableSchema(), join, Boolean.valueOf(false));

            }
        }
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, "determineJoinArity",
                    "Finished single equijoin creation");
        }
    }

    /**
     * Check whether the join columns on one side of the join cover a unique key and, if so,
     * whether an RI constraint makes the join a 1:1 join
     */
    public void determineKeytoJoinRelationship(String tabName, String tabSchema,
            WorkloadJoin join, Boolean isLeft) {
        boolean found1NJoin = false;
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, "determineKeytoJoinRelationship",
                    "Start to determine if the join has a key on one side");
        }
        if (join == null || tabName == null || tabSchema == null) {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceExit(CLASS_NAME, "determineKeytoJoinRelationship",
                        "Empty input");
            return;
        }

        String fullName = tabSchema + "." + tabName;
        // The table must be in the table pool to know its unique keys. An unknown table leaves the
        // join unchanged.
        WAQTTableRef joinTab = tableMap.get(fullName);
        if (joinTab == null) {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo(CLASS_NAME, "determineKeytoJoinRelationship",
                        "The join table does not exist " + fullName);
            return;
        }
        //Check if either side is a key
        ArrayList<Integer> joinColList;
        if (isLeft) {
            joinColList = join.getLeftColumnId();
        } else {
            joinColList = join.getRightColumnId();
        }
        // The side's join columns must contain a unique key of that table for that side to count
        // as the "one" side of a 1:N join.
        if (joinTab.colSetContainsUniqueKey(joinColList)) {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo(CLASS_NAME, "determineKeytoJoinRelationship",
                        "Found a unique key on isLeft = " + isLeft + " side for join "
                                + join.toString());

            // Left unique sets direction 1 and right unique sets direction 2. These are the values
            // putDirection receives.
            if (isLeft) {
                found1NJoin = true;
                join.set1NJoinLeft(true);
                join.putDirection(1);
            } else {
                join.set1NJoinRight(true);
                join.putDirection(2);
                found1NJoin = true;
            }
        }
        /*
         * Only if we find a 1:n join do we want to consider also seeing if the 1:n join is really
         * a 1:1 join because of an RI constraint. The RI constraint has to be from the primary key
         * side to the n.
         */
        if (found1NJoin) {

            /* Now check if the other side table is a foreign table in an RI relationship */

            WAQTTableRef otherTable = null;
            ArrayList<Integer> otherTableJoinColList;
            String otherTabName = null;
            if (isLeft) {
                otherTabName =
                        join.getRightTableSchema() + "." + join.getRightTableName();
                otherTableJoinColList = join.getRightColumnId();
            } else {
                otherTabName = join.getLeftTableSchema() + "." + join.getLeftTableName();
                otherTableJoinColList = join.getLeftColumnId();
            }
            // The other table must also be registered before its foreign keys are searched.
            otherTable = tableMap.get(otherTabName);
            if (otherTable == null) {
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo(CLASS_NAME, "determineKeytoJoinRelationship",
                            "The join table for the other side does not exist " + otherTabName);
                return;
            }
            // The RI check needs the TAM model. On the data pool path the join keeps only its 1:N
            // flags.
            if (otherTable != null && otherTableJoinColList != null && tamInfo != null) {
                TAMTable tamTable =
                        tamInfo.getTAMTable(otherTable.getTableSchema(), otherTable.getTableName());
                if (tamTable != null) {
                    TAMConstraint[] tamConstraints = tamTable.getTAMConstranints();
                    if (tamConstraints != null && tamConstraints.length > 0) {
                        for (int i = 0; i < tamConstraints.length; ++i) {
                            TAMConstraint tamConstraint = tamConstraints[i];
                            // Only foreign keys whose parent is the table holding the unique key
                            // are considered, meaning keys pointing from the other table to this
                            // one.
                            if (TAMConstraintType.FOREIGN_KEY.equals(tamConstraint.getType())) {
                                if (joinTab.getTableName()
                                        .equals(tamConstraint.getParentTabName())
                                        && joinTab.getTableSchema().equals(
                                                tamConstraint.getParentTabSchema())) {
                                    /*
                                     * We are only concerned with foreign keys for the current join
                                     * that are from the table with the unique key to the other
                                     * table.
                                     */
                                    TAMColumn[] tamFKColumns = tamConstraint.getTAMColumns();
                                    // A foreign key with more columns than the other side's join
                                    // columns cannot line up, so that constraint is skipped.
                                    if (tamFKColumns == null
                                            || tamFKColumns.length > otherTableJoinColList.size()) {
                                        continue;//skip to next constraint
                                    } else {
                                        /*
                                         * the foreign key columns are compared position by
                                         * position with the join columns
                                         */
                                        boolean match = true;
                                        // Foreign key columns are compared with the join column
                                        // list position by position. For example, foreign key
                                        // columns (3,5) match join columns [3,5,7] but not [5,3].
                                        // Only the first fkLength join columns are examined.
                                        for (int j = 0; j < tamFKColumns.length; j++) {
                                            TAMColumn tamFKColumn = tamFKColumns[j];
                                            int pos = otherTableJoinColList.get(j).intValue();
                                            if (tamFKColumn.getNum() != pos) {
                                                match = false;
                                                break;
                                            }
                                        }
                                        if (match) {
                                            // A matching foreign key marks the join with the RI
                                            // flag, and the search stops at the first match.
                                            join.setRIFlag(true);//this is a 1:1 join
                                            break;//we found a match
                                        }
                                    }
                                }
                            }
                        }//end for looping through the constraints for the table in the TAM
                    }//end if we have some constraints
                }//end if we found the TAMTable in the TAM
            }//end if there's a join column list
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo(CLASS_NAME, "determineKeytoJoinRelationship",
                        "Search for an RI from the table with a unique/primary key " + fullName
                                + " to the foreign table " + otherTabName);
        }//end if we found a key on one side only.
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, "determineKeytoJoinRelationship",
                    "Finished single join arity determination");
        }
    }

    /**
     * Return a list of WorkloadJoins
     * 
     * @return a list of WorkloadJoins
     */
    @Override
    public WorkloadJoin[] getJoins() {
        String METHOD_NAME = "getJoins()";
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Get joins from hashmap and make a list");
        }
        // An empty pool returns null, not an empty array, and every caller in this class checks
        // for null first.
        if (this.joinMap == null || this.joinMap.isEmpty()) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 joins in pool");
            }
            return null;
        }
        WorkloadJoin[] joins = new WorkloadJoin[joinMap.size()];
        // The array follows the HashMap's iteration order, which is not necessarily id order.
        joins = joinMap.values().toArray(joins);

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + joins.length
                    + " joins in pool");
        }
        return joins;
    }

    /**
     * Find compound joins for a given join from an existing join list in join pool
     * 
     * @param join
     */
    @Override
    public void constructMultiColumnJoins(WAQTQueryJoin join, int stmtID, int qblockId) {
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, "constructMultiColumnJoins(WIADataPool)",
                    "Start to construct multi column joins");
        }

        // The snapshot already contains the given join, because createJoins adds it before calling
        // this method.
        WorkloadJoin[] joins = getJoins();
        if (joins == null) {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceExit(CLASS_NAME, "constructMultiColumnJoins(WIADataPool)",
                        "Null join list");
            return;
        }
        WorkloadJoin foundJoin = null;

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceInfo(CLASS_NAME, "constructMultiColumnJoins(WIADataPool)",
                    "Analyzing making componuds with  " + join.toString());
        }

        int joinMapLen = joins.length;
        Integer[] stmtBlockArr = { stmtID, qblockId };
        for (int jn = 0; jn < joinMapLen; jn++) {
            // Zero means no match. 1 means the found join has the same left and right tables. Any
            // other value means its sides are reversed, so its columns are swapped when merged.
            int tabOrder = joins[jn].tabsAndQBMatch(join, stmtBlockArr);
            if (tabOrder == 0)
                continue;
            foundJoin = joins[jn];

            // The table names
            String leftTableName = join.getLeftTableName();
            String leftTableSchema = join.getLeftTableSchema();
            String rightTableName = join.getRightTableName();
            String rightTableSchema = join.getRightTableSchema();

            // Now construct the compound join object
            ArrayList<Integer> leftAllColumns = new ArrayList<Integer>();
            // Side 1 is the left columns and side 2 the right. For example, A.1=B.2 plus a
            // reversed B.4=A.3 gives left [1,3] and right [2,4].
            leftAllColumns.addAll(join.getJoinColumns(1));
            ArrayList<Integer> rightAllColumns = new ArrayList<Integer>();
            rightAllColumns.addAll(join.getJoinColumns(2));
            if (tabOrder == 1) {

                leftAllColumns.addAll(foundJoin.getJoinColumns(1));
                rightAllColumns.addAll(foundJoin.getJoinColumns(2));
            } else {

                rightAllColumns.addAll(foundJoin.getJoinColumns(1));
                leftAllColumns.addAll(foundJoin.getJoinColumns(2));
            }
            WorkloadJoin newjoin = new WorkloadJoin();
            newjoin.setLeftTableName(leftTableName);
            newjoin.setLeftTableSchema(leftTableSchema);
            newjoin.setRightTableName(rightTableName);
            newjoin.setRightTableSchema(rightTableSchema);
            newjoin.setLeftColumnIds(leftAllColumns);
            newjoin.setRightColumnIds(rightAllColumns);
            newjoin.setCompound(true);

            // Find if a compound join was already built
            foundJoin = null;
            // An existing compound join with the same columns is reused. The search covers only
            // the snapshot taken on entry.
            for (int jj = 0; jj < joinMapLen; jj++) {
                int compoundJoinMatch = joins[jj].joinMatchWithColumns(newjoin);
                if (compoundJoinMatch == 0)
                    continue;
                foundJoin = joins[jj];
                break;
            }
            String tableKey = leftTableSchema + "." + leftTableName;
            // Both tables were registered by createJoins before this call, so these lookups find
            // them.
            WAQTTableRef leftTableRef = tableMap.get(tableKey);
            tableKey = rightTableSchema + "." + rightTableName;
            WAQTTableRef rightTableRef = tableMap.get(tableKey);

            if (foundJoin == null) {
                newjoin.setId(id++);

                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo(CLASS_NAME,
                            "constructMultiColumnJoins(WIADataPool)",
                            "adding " + newjoin.toString());
                this.addJoin(newjoin);
                foundJoin = newjoin;

                leftTableRef.addJoin(newjoin.getId());
                rightTableRef.addJoin(newjoin.getId());
            } else {
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo(CLASS_NAME,
                            "constructMultiColumnJoins(WIADataPool)",
                            "Modifying join " + newjoin.toString());
            }

            foundJoin.addQueryBlockId(stmtID, qblockId);
            // Set constructor join ids
            foundJoin.setConstructorJoin(join.getId());
            foundJoin.setConstructorJoin(joins[jn].getId());
            // Collect the constructor joins recursively if joins[jn] is a compound join
            if (joins[jn].getCompound())
                foundJoin.setConstructorJoin(joins[jn].getConstructorJoin());
            // The compound's weight grows by the sum of both source joins' current weights on each
            // match.
            foundJoin.putWeight(foundJoin.getWeight() + join.getWeight() + joins[jn].getWeight());
            // Query  block list
            leftTableRef.addQblock(stmtID, qblockId);
            rightTableRef.addQblock(stmtID, qblockId);
        }
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, "constructMultiColumnJoins(WIADataPool)",
                    "Finished compound equijoin creation");
        }
    }

    /**
     * Construct a WAQT compound join object give the column list.
     * 
     * @param tamJoin
     * @param leftTableRef
     * @param rightTableRef
     * @param lHSCols
     * @param rHSCols
     */
    public void constructMultiColumnJoins(TAMJoin tamJoin, WAQTTableRef leftTableRef,
            WAQTTableRef rightTableRef, ArrayList<TAMColumn> lHSCols, ArrayList<TAMColumn> rHSCols) {
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, "constructMultiColumnJoins(TAMJoin)",
                    "Start to construct multi column joins");
        }

        if (tamJoin == null || leftTableRef == null || rightTableRef == null || lHSCols == null
                || rHSCols == null || lHSCols.isEmpty() || rHSCols.isEmpty()) {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceExit(CLASS_NAME, "constructMultiColumnJoins(TAMJoin)",
                        "Null inputs so we cannot make a compound join");
            return;
        }
        // A compound join needs at least two column pairs, and both lists must have the same
        // length so positions pair up.
        if (lHSCols.size() <= 1 || lHSCols.size() != rHSCols.size()) {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceExit(CLASS_NAME, "constructMultiColumnJoins(TAMJoin)",
                        "Only a one column join so we cannot make a compound join");
            return;
        }

        WorkloadJoin[] joins = getJoins();
        if (joins == null) {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceExit(CLASS_NAME, "constructMultiColumnJoins(TAMJoin)",
                        "Null join list");
            return;
        }
        WorkloadJoin foundJoin = null;

        // Get the card for each table
        TAMStatement stmt = tamJoin.getTAMStatement();
        // The compound weight is this partial weight times the summed filter factors of the key's
        // predicates. For example, cardinalities 1000 and 50, 10 executions and cost 2 give
        // 1,000,000; filter factors 0.01 and 0.02 then give 30000.
        double partialWeight =
                leftTableRef.getTableCard() * rightTableRef.getTableCard()
                        * stmt.getExecutionCount() * stmt.getTotalCost();

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceInfo(CLASS_NAME, "constructMultiColumnJoins(TAMJoin)",
                    "Analyzing making compounds between left table  "
                            + leftTableRef.getTableSchema() + "." + leftTableRef.getTableName()
                            + " and right table " + rightTableRef.getTableSchema() + "."
                            + rightTableRef.getTableName());

        }

        // For either table, check for a correct, complete unique key not already a join
        ArrayList<ArrayList<Integer>> leftUniqKeys = leftTableRef.getUniqueKeys();
        ArrayList<ArrayList<Integer>> rightUniqKeys = rightTableRef.getUniqueKeys();
        // Pass 0 tests the left table's unique keys against the left columns, and pass 1 tests the
        // right table's keys against the right columns. The other side's columns are taken from
        // the same positions.
        for (int child = 0; child < 2; child++) {
            ArrayList<ArrayList<Integer>> uniqKeys = null;
            ArrayList<TAMColumn> currColumns = null;
            ArrayList<TAMColumn> otherColumns = null;
            if (child == 0) {
                uniqKeys = leftUniqKeys;
                currColumns = lHSCols;
                otherColumns = rHSCols;
            } else {
                uniqKeys = rightUniqKeys;
                currColumns = rHSCols;
                otherColumns = lHSCols;
            }
            if (uniqKeys == null)
                continue;// No keys
            for (int uk = 0; uk < uniqKeys.size(); uk++) {
                ArrayList<Integer> leftColumnIds = new ArrayList<Integer>();
                ArrayList<Integer> rightColumnIds = new ArrayList<Integer>();
                HashMap<Integer, String> leftColumnNames = new HashMap<Integer, String>();
                HashMap<Integer, String> rightColumnNames = new HashMap<Integer, String>();
                double weightSum = 0;
                ArrayList<Integer> uniqKey = uniqKeys.get(uk);
                // The key must have at least two columns and no fewer than the join pairs. Since
                // every key column must then be found among the join columns, distinct join
                // columns must be exactly the key's columns. For example, key (1,2) with join
                // columns [2,1] qualifies and yields left ids in key order [1,2].
                if (uniqKey.size() > 1 && uniqKey.size() >= currColumns.size()) {
                    // Get join columns
                    for (int ukpos = 0; ukpos < uniqKey.size(); ukpos++) {
                        boolean found = false;
                        int pos = -1;
                        for (int colnum = 0; colnum < currColumns.size(); colnum++) {
                            if (uniqKey.get(ukpos).equals(currColumns.get(colnum).getNum())) {
                                found = true;
                                pos = colnum;
                                break;
                            }
                        }
                        // A key column missing from the join leaves the id lists short, and the
                        // size check below then moves on to the next key.
                        if (!found)
                            break;// Try next key
                        if (child == 0) {
                            leftColumnIds.add(currColumns.get(pos).getNum());
                            rightColumnIds.add(otherColumns.get(pos).getNum());
                            leftColumnNames.put(currColumns.get(pos).getNum(), WSVAHelper
                                    .getFullyQualifiedColumnName(leftTableRef.getTableSchema(),
                                            leftTableRef.getTableName(), currColumns.get(pos).getName()));
                            rightColumnNames.put(otherColumns.get(pos).getNum(), WSVAHelper
                                    .getFullyQualifiedColumnName(rightTableRef.getTableSchema(),
                                            rightTableRef.getTableName(), otherColumns.get(pos)
                                                    .getName()));
                        } else {
                            rightColumnIds.add(currColumns.get(pos).getNum());
                            leftColumnIds.add(otherColumns.get(pos).getNum());
                            rightColumnNames.put(currColumns.get(pos).getNum(), WSVAHelper
                                    .getFullyQualifiedColumnName(rightTableRef.getTableSchema(),
                                            rightTableRef.getTableName(), currColumns.get(pos).getName()));
                            leftColumnNames.put(otherColumns.get(pos).getNum(), WSVAHelper
                                    .getFullyQualifiedColumnName(leftTableRef.getTableSchema(),
                                            leftTableRef.getTableName(), otherColumns.get(pos).getName()));
                        }
                        // pos indexes the allowed-only column lists, so predicateIndexOf maps it
                        // back to the predicate array, which also holds the disallowed pairs.
                        weightSum += (tamJoin.getTAMPredicateJoins()[predicateIndexOf(tamJoin, pos)].getFilterFactor());
                    }// end for populating the left and right column lists
                }
                // The table names
                String leftTableName = null;
                String leftTableSchema = null;
                String rightTableName = null;
                String rightTableSchema = null;
                // Only keys whose every column was matched get past this check. A key that failed
                // the size test above also leaves the lists empty here.
                if (leftColumnIds.size() != uniqKey.size())
                    continue;
                else {// Found the compound join columns to make a join from
                    int stmtID = stmt.getStmtID();
                    int lHSQblockID = -1;
                    int rHSQblockID = -1;

                    // The same correlation names as the single-column joins are used, so the
                    // compound gets the same query block numbers.
                    lHSQblockID =
                            this.addQblockNo(stmtID, tamJoin.getTAMPredicateJoins()[0]
                                    .getLHSTableAccess().getCorrelateName(), leftTableRef);
                    rHSQblockID =
                            this.addQblockNo(stmtID, tamJoin.getTAMPredicateJoins()[0]
                                    .getRHSTableAccess().getCorrelateName(), rightTableRef);
                    leftTableName = leftTableRef.getTableName();
                    leftTableSchema = leftTableRef.getTableSchema();
                    rightTableName = rightTableRef.getTableName();
                    rightTableSchema = rightTableRef.getTableSchema();

                    WorkloadJoin newjoin = new WorkloadJoin();
                    newjoin.setLeftTableName(leftTableName);
                    newjoin.setLeftTableSchema(leftTableSchema);
                    newjoin.setRightTableName(rightTableName);
                    newjoin.setRightTableSchema(rightTableSchema);
                    newjoin.setLeftColumnIds(leftColumnIds);
                    newjoin.setRightColumnIds(rightColumnIds);
                    newjoin.setLeftColumnNames(leftColumnNames);
                    newjoin.setRightColumnNames(rightColumnNames);
                    newjoin.setCompound(true);

                    // Find if a compound join was already built
                    foundJoin = null;
                    int compoundJoinMatch = 0;
                    for (int jj = 0; jj < joins.length; jj++) {
                        compoundJoinMatch = joins[jj].joinMatchWithColumns(newjoin);
                        if (compoundJoinMatch == 0)
                            continue;
                        foundJoin = joins[jj];
                        break;
                    }
                    if (foundJoin == null) {//adding new compound join
                        newjoin.setId(id++);

                        if (WSVATraceLogger.isTraceEnabled())
                            WSVATraceLogger.traceInfo(CLASS_NAME,
                                    "constructMultiColumnJoins(TAMJoin)",
                                    "adding " + newjoin.toString());
                        this.addJoin(newjoin);
                        // The snapshot is refreshed after adding, so a later key or pass in this
                        // call finds the new compound instead of creating a second copy.
                        joins = getJoins();
                        foundJoin = newjoin;

                        leftTableRef.addJoin(newjoin.getId());
                        rightTableRef.addJoin(newjoin.getId());
                    } else {
                        //Just modify the join: add query block and update weight
                        if (WSVATraceLogger.isTraceEnabled())
                            WSVATraceLogger.traceInfo(CLASS_NAME,
                                    "constructMultiColumnJoins(TAMJoin)",
                                    "Modifying join " + newjoin.toString());
                    }//end if we have to modify the join

                    // Same guard as single joins: the weight is added only when at least one
                    // side's query block is new to this compound.
                    boolean lHSQblockFound = foundJoin.addQueryBlockId(stmtID, lHSQblockID);
                    boolean rHSQblockFound = foundJoin.addQueryBlockId(stmtID, rHSQblockID);
                    if (lHSQblockFound && rHSQblockFound) {
                        if (WSVATraceLogger.isTraceEnabled()) {
                            WSVATraceLogger.traceInfo(CLASS_NAME, "constructMultiColumnJoins(TAMJoin)",
                                    "Duplicate: do not add stmtID " + stmtID + " lHSQblockNo "
                                            + lHSQblockID + " rHSQblockNo " + rHSQblockID
                                            + " to join " + foundJoin.getId());
                        }
                        //weight portion has been done previously
                    } else {
                        if (WSVATraceLogger.isTraceEnabled()) {
                            WSVATraceLogger.traceInfo(CLASS_NAME, "constructMultiColumnJoins(TAMJoin)",
                                    "adding stmtID " + stmtID + " either new lHSqblockNo "
                                            + lHSQblockID + " either new rHSqblockNo "
                                            + rHSQblockID + " to join " + foundJoin.getId());
                        }
                        //Merge in the weight using the fanout data.
                        double weight = partialWeight * weightSum;
                        foundJoin.putWeight(foundJoin.getWeight() + weight);
                        // Query  block list
                        if (!lHSQblockFound) {
                            if (WSVATraceLogger.isTraceEnabled()) {
                                WSVATraceLogger.traceInfo(CLASS_NAME,
                                        "constructMultiColumnJoins(TAMJoin)", "new lHSqblockNo "
                                                + lHSQblockID);
                            }

                            leftTableRef.addQblock(stmtID, lHSQblockID);
                        }
                        if (!rHSQblockFound) {
                            if (WSVATraceLogger.isTraceEnabled()) {
                                WSVATraceLogger.traceInfo(CLASS_NAME,
                                        "constructMultiColumnJoins(TAMJoin)", "new rHSqblockNo "
                                                + rHSQblockID);
                            }
                            rightTableRef.addQblock(stmtID, rHSQblockID);
                        }
                    }//end if we get to simply update the foundJoin: query blocks and weights
                }//end else we have found a complete composite join
            }//end for iterating over the unique keys
        }//end for doing the left and right table (child 0 and 1)
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, "constructMultiColumnJoins(TAMJoin)",
                    "Finished compound equijoin creation");
        }
    }

    /**
     * Map a position in the allowed column lists back to the index of its join predicate
     */
    private int predicateIndexOf(TAMJoin tamJoin, int pos) {
        // Counts only the pairs where both column types are allowed until the pos-th such pair is
        // reached. For example, with pairs 0 and 2 allowed and pair 1 not, pos 1 gives predicate
        // 2. If no such pair exists, pos is returned unchanged.
        TAMColumnAccess[] lHSColumns = tamJoin.getLHSColumnAccesses();
        TAMColumnAccess[] rHSColumns = tamJoin.getRHSColumnAccesses();
        int allowed = -1;
        for (int col = 0; col < lHSColumns.length; col++) {
            if (allowedSVColType(lHSColumns[col].getTAMColumn())
                    && allowedSVColType(rHSColumns[col].getTAMColumn()) && ++allowed == pos)
                return col;
        }
        return pos;
    }

    /**
     * Find a table in the table pool by its schema name and table name, adding it if missing
     * 
     * @param schemaName
     * @param tableName
     */
    public WAQTTableRef addTableRef(WIADataPool dataPool, TAMInfo tamInfo, String schemaName,
            String tableName) {
        // The table pool key is "schema.table", the same form used by every other lookup in this
        // class.
        String tableKey = schemaName + "." + tableName;
        WAQTTableRef foundRef = null;
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, "addTableRef", "Add table to table ref list");
        }

        // Null names give a null reference instead of registering anything.
        if (schemaName == null || tableName == null) {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceExit(CLASS_NAME, "addTableRef", "Empty schema or table name");
            return null;
        }
        foundRef = (WAQTTableRef) tableMap.get(tableKey);
        if (foundRef == null) {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceInfo(CLASS_NAME, "addTableRef", "Add new table ID: "
                        + tableKey);
            foundRef = new WAQTTableRef(schemaName, tableName);

            tableMap.put(tableKey, foundRef);
            ArrayList<WorkloadTabColumnImpl> tabColumns = new ArrayList<WorkloadTabColumnImpl>();
            // The empty column list created here is what findTabColumn later appends to, so
            // registration must come before any column is recorded.
            tabColListMap.put(tableKey, tabColumns);
            // The join tree number is the pool size right after insertion, so tables are numbered
            // 1, 2, 3… in the order first seen. transitiveJoinClosure uses these numbers in its
            // column keys.
            foundRef.putJoinTreeNum(tableMap.size());
            // Unique keys come from the TAM model when one is given, and otherwise from the data
            // pool.
            if (tamInfo != null)
                this.addUniqueKeys(tamInfo, foundRef);
            else {
                foundRef.addUniqueKeys(dataPool);
            }

        }
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, "addTableRef",
                    "Finished single equijoin creation");
        }

        return foundRef;
    }

    /**
     * Add unique keys on the table to the table reference if it is a base table with keys
     * 
     * @param tamInfo
     * @param tab
     */
    public void addUniqueKeys(TAMInfo tamInfo, WAQTTableRef tab) {
        String METHOD_NAME = "addUniqueKeys(tamInfo)";

        if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Start adding unique keys for a table reference..");

        if (tamInfo == null || tab == null) {
            if (WSVATraceLogger.isTraceEnabled())
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null input ");
            return;
        }

        String schemaName = tab.getTableSchema();
        String tableName = tab.getTableName();
        if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                    "Start checking if we can add the keys for table: " + schemaName + "."
                            + tableName);

        TAMTable joinTab = tamInfo.getTAMTable(schemaName, tableName);

        // Only indexes of the table itself are examined, and only primary key or unique indexes
        // yield keys.
        TAMIndex[] indexData = joinTab.getTAMIndexes();
        for (int q = 0; q < indexData.length; q++) {
            TAMUniqueRuleType uniqRule = indexData[q].getUniqueRule();
            if (uniqRule.equals(TAMUniqueRuleType.PRIMARY_KEY)
                    || uniqRule.equals(TAMUniqueRuleType.UNIQUE)) {
                if (WSVATraceLogger.isTraceEnabled())
                    WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Start checking if we can add the unique key for index: "
                                    + indexData[q].getSchema() + "." + indexData[q].getName());
                TAMKey[] keyData = indexData[q].getTAMKeys();

                ArrayList<Integer> colList = new ArrayList<Integer>();
                boolean isNullable = false;
                // A nullable key column disqualifies the whole key, because nulls can repeat and
                // so cannot give a 1:N guarantee.
                for (int c = 0; c < keyData.length; c++) {
                    if (keyData[c].getTAMColumn() != null
                            && keyData[c].getTAMColumn().isNullable()) {
                        isNullable = true;
                        break;
                    }
                    // Non-column key parts are left out of the list, and such a key is not
                    // added.
                    if (keyData[c].getKeyType() == TAMKeyType.COLUMN)
                        colList.add(keyData[c].getTAMColumn().getNum());
                }
                // The key is kept only if every part was a column. For example, a three-part key
                // with one expression part collects 2 numbers, and 2 ≠ 3 rejects it.
                if (!isNullable && colList.size() == keyData.length)
                    tab.addUniqueKey(colList);
                else {//ignore unique key since nullable or non-column keys are excluded
                    if (WSVATraceLogger.isTraceEnabled())
                        WSVATraceLogger
                                .traceInfo(CLASS_NAME, METHOD_NAME,
                                        "Nullable unique index needs to be ignored for 1:N join determination for marts ");
                    colList = null;
                }
            }
        }
        if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finish adding unique keys for the table " + tab.getTableName());
    }

    /**
     * Removes query blocks from the single-column joins that built a compound join, so those
     * blocks count for the compound. Phase one handles compounds that are 1:N on either side and
     * strips every constructor. Phase two handles m:n compounds and strips only constructors that
     * are themselves m:n compounds. Each constructor join is looked up by using its id as an index
     * into the array from getJoins.
     */
    @Override
    public void removeConstructorJoins() {
        String METHOD_NAME = "removeConstructorJoins";
        WorkloadJoin[] joins = getJoins();
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Start removing constructor joins..");
        }
        if (null == joins) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Joins are null");
            }
            return;
        }
        WorkloadJoin joinID = null;
        // Phase one: remove constructor joins of 1:n joins
        for (WorkloadJoin join : joins) {
            // Check 1:n compound joins
            if (!join.getCompound() || !(join.get1NJoinLeft() || join.get1NJoinRight()))
                continue;
            for (Integer id : join.getConstructorJoin()) {
                joinID = joins[id];
                // Remove all query blocks of the compound from each constructor join
                joinID.removeQblockList(join.getQueryBlockList());
            }
        }
        // Phase two: remove constructor joins of m:n joins in which both joins are compound join
        // and not 1:n
        for (WorkloadJoin join : joins) {
            // Check m:n compound joins
            if (!join.getCompound() || join.get1NJoinLeft() || join.get1NJoinRight())
                continue;
            for (Integer id : join.getConstructorJoin()) {
                joinID = joins[id];
                // Remove all query blocks of the compound from each m:n compound constructor join
                if (joinID.getCompound() && !joinID.get1NJoinLeft() && !joinID.get1NJoinRight())
                    joins[id].removeQblockList(join.getQueryBlockList());
            }
        }

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish removing constructor joins.");
        }
    }

    /**
     * Assigns a query block number to the correlation name of a statement and adds it to the
     * table reference
     * 
     * @param stmtId
     * @param corrName
     * @param tableRef
     * @return the block number of the corralation name
     */
    public int addQblockNo(int stmtId, String corrName, WAQTTableRef tableRef) {
        String METHOD_NAME = "addQblockNo";
        int qblockID;
        // Correlation names are numbered per statement. For example, statement 3 with name "T1"
        // seen first while the counter is 5 gets 5, corrNameMap gets "3.5" → "T1", and the counter
        // moves to 6. Later calls with "3.T1" return 5.
        String qblockString = stmtId + "." + corrName;
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start adding query block number..");
        }
        if (!qblockMap.containsKey(qblockString)) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "Found new correlation name " + qblockString + " so made this qblockNo "
                                + highestUnusedQblockNo);
            }
            corrNameMap.put(stmtId + "." + highestUnusedQblockNo, corrName);
            this.qblockMap.put(qblockString, highestUnusedQblockNo++);
        }
        qblockID = this.qblockMap.get(qblockString).intValue();
        // The block is added to the table reference on every call, not just the first. This lets
        // an MQT's base table take on a number first given to the MQT.
        tableRef.addQblock(stmtId, qblockID);//Add the qblock to the table
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Found correlation name " + qblockString + " with ID " + qblockID);
        }
        return qblockID;
    }

    /**
     * For each table, mark local WorkloadTabColumn wrappers as local
     * 
     * @param tamInfo
     */
    public void findLocalColumns(TAMInfo tamInfo) {
        String METHOD_NAME = "findLocalColumns";
        int qblockID;

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start routine");
        }

        if (tamInfo == null) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "tamInfo is null");
            }
            return;
        }
        // Walks every table access of the model and marks columns used in local predicates on
        // tables that are already in the join pool.
        TAMTableAccess[] tabAccesses = tamInfo.getTAMTableAccesses();
        if (tabAccesses == null) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "tamAccesses is null");
            }
            return;
        }
        //Get table correlation name
        for (TAMTableAccess tabAccess : tabAccesses) {// traverse table access
            TAMTable tamTab = tabAccess.getTAMTable();//tab name
            String tableKey = tamTab.getSchema() + "." + tamTab.getName();
            Boolean isMQT = false;

            WAQTTableRef tableRef;
            // An access to a mapped MQT is redirected to its base table: the key, the TAMTable
            // and, further down, the column (by name) all switch to the base table.
            if (this.mqtTableMap.containsKey(tableKey)) {
                tableRef = mqtTableMap.get(tableKey);
                if (tableRef != null) {
                    String mqtName = tableKey;
                    tableKey = tableRef.getTableSchema() + "." + tableRef.getTableName();
                    if (WSVATraceLogger.isTraceEnabled())
                        WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "MQT table " + mqtName
                                + " exists in mqt tablemap with base name " + tableKey);
                    tamTab = tamInfo.getTAMTable(tableRef.getTableSchema(), tableRef.getTableName());
                    isMQT = true;
                }
            } else
                tableRef = tableMap.get(tableKey);//Otherwise handled the same
            if (tableRef == null) {
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Did not find table name in the map: " + tableKey);
                }
                continue;
            } else {
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger
                            .traceInfo(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    "The table is in the table map and now check if the local columns are for table: "
                                            + tableKey);
                }
            }
            int stmtID = tabAccess.getTAMStatement().getStmtID();
            String qblockString = stmtID + "." + tabAccess.getCorrelateName();
            qblockID = -1;
            // Accesses whose statement and correlation name got no block number during join
            // creation are skipped.
            if (this.qblockMap.get(qblockString) == null) {
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Did not find correlation name " + qblockString + " in qblock map");
                }
                continue;
            } else {
                qblockID = this.qblockMap.get(qblockString).intValue();
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Found correlation name " + qblockString + " with ID " + qblockID);
                }
            }

            //find local col accesses
            TAMColumnAccess[] tabColAccesses = tabAccess.getPredTAMColumnAccesses();
            if (tabColAccesses == null) {
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Did not find column accesses");
                }
                continue;
            }
            for (TAMColumnAccess tabColAccess : tabColAccesses) {
                TAMColumnAccessType colType = tabColAccess.getColumnAccessType();
                // Only accesses whose type reports local use are marked. Join accesses were
                // already recorded during join creation.
                if (!colType.isLocal()) {
                    continue;//it's not a local column
                }
                /* Else, find the WorkloadTabcolumn wrapper and set the local column flag to true */
                TAMColumn tamCol = tabColAccess.getTAMColumn();//simple case
                if (isMQT) {
                    /* We need to get the correct TAMCol version given the correct TAMTable */
                    tamCol = tamTab.getTAMColumn(tamCol.getName());
                }
                // true sets the wrapper's local flag and also adds this statement block to it.
                findTabColumn(tamTab, tableKey, tamCol, stmtID, qblockID, true);
            }
        }

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "End routine");
        }
    }

    /**
     * Identifies expressions from the other (non equijoin) predicates of the TAM model.
     * 
     * @param tamInfo
     */
    private void findExpressions(TAMInfo tamInfo) {
        String METHOD_NAME = "findExpressions";
        int qblockID;

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start routine");
        }

        if (tamInfo == null) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "tamInfo is null");
            }
            return;
        }
        TAMTableAccess[] tabAccesses = tamInfo.getTAMTableAccesses();
        if (tabAccesses == null) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "tamAccesses is null");
            }
            return;
        }
        // One set of predicate texts is shared across all statements, so an identical predicate
        // text is processed only once in the whole workload.
        HashSet<String> otherPredSet = null;
        //Get table correlation name
        for (TAMTableAccess tabAccess : tabAccesses) {// traverse table access

            TAMTable tamTab = tabAccess.getTAMTable();//tab name
            String tableKey = tamTab.getSchema() + "." + tamTab.getName();
            // Unlike findLocalColumns, MQT accesses are not redirected here, so they are skipped
            // unless the MQT itself is in the table pool.
            WAQTTableRef tableRef = tableMap.get(tableKey);
            if (tableRef == null) {//only interested in tables found in joins or local restictions
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Did not find table name in the map: " + tableKey);
                }
                continue;
            }
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger
                        .traceInfo(
                                CLASS_NAME,
                                METHOD_NAME,
                                "The table is in the table map and now check if the local columns are for table: "
                                        + tableKey);
            }

            int stmtID = tabAccess.getTAMStatement().getStmtID();
            String qblockString = stmtID + "." + tabAccess.getCorrelateName();
            qblockID = -1;
            if (this.qblockMap.get(qblockString) == null) {
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Did not find correlation name " + qblockString + " in qblock map");
                }
                continue;
            } else {
                qblockID = this.qblockMap.get(qblockString).intValue();
                if (WSVATraceLogger.isTraceEnabled()) {
                    WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Found correlation name " + qblockString + " with ID " + qblockID);
                }
            }

            // Build the correlation name chain and process the other predicates of the statement
            TAMStatement tamst = tabAccess.getTAMStatement();
            // Must run before processOtherPredicate, because makeSelectString4MergeComparison
            // reads the map this fills.
            buildTableCorrNameChain4Merge(tamst, this.tamInfo);
            TAMPredicateOther[] otherPredicates = tamst.getOtherPredicates();
            String otherPredicateFromClause = null;
            for (TAMPredicateOther pred : otherPredicates) {
                if (otherPredSet == null)
                    otherPredSet = new HashSet<String>();
                if (!isTAMPredicateOtherQualified(pred, otherPredSet)) {//does the predicate qualify and is it unique?
                    continue;
                }

                // The FROM clause is built at most once per table access and only when a predicate
                // qualifies, then reused for its other predicates.
                if (otherPredicateFromClause == null || otherPredicateFromClause.equals(""))
                    otherPredicateFromClause = makeFromClauseTextForTAMStatement(tamst);
                try {
                    // The predicate text is parsed as a search condition over the base tables
                    // listed in the FROM clause.
                    QuerySearchCondition qsc =
                            ModelHelper
                                    .buildPredicateParseTreeWithBaseTables(
                                            otherPredicateFromClause, pred.getText());
                    if (qsc != null) {//process the expression into the expressionMap
                        processOtherPredicate(qsc, this.tamInfo, stmtID, qblockID);
                    }
                } catch (DSOEException e) {
                    // A predicate that fails to parse is printed and skipped, and the remaining
                    // predicates are still processed.
                    e.printStackTrace();
                }

            }
        }

        if (otherPredSet != null) {
            otherPredSet.clear();
            otherPredSet = null;
        }
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "End routine");
        }
    }

    /**
     * Checks whether an other predicate should be processed: predicates of form 3 and
     * predicates whose text was already seen are rejected.
     * 
     * @param pred
     *            the TAMPredicateOther to be checked
     * @param otherPredSet
     *            the texts of the predicates seen so far
     * @return true if the predicate qualifies
     */
    private boolean isTAMPredicateOtherQualified(TAMPredicateOther pred, HashSet<String> otherPredSet) {
        String METHOD_NAME = "isTAMPredicateOtherQualified";

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Start filtering out unwanted TAMpredicateOther..");
        }

        boolean result = false;

        /* Basic checks on inputs */
        if (pred == null || otherPredSet == null)
            return false;

        // Assumes the shown TAMPredicateOtherImpl class. Predicates reporting form 3 are always
        // rejected.
        int predForm = ((TAMPredicateOtherImpl) pred).getPredicateForm();

        if (predForm == 3)
            return false;

        /* double-check it is not a duplicate */
        if (otherPredSet.contains(pred.getText())) {
            return false;
        }
        // The text is recorded only when the predicate passes, so the first occurrence is accepted
        // and later identical texts are rejected.
        otherPredSet.add(pred.getText());

        result = true;

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finish filtering out unwanted TAMpredicateOther.");
        }

        return result;
    }

    /**
     * Builds the FROM clause text for the table accesses of a TAMStatement, including the
     * correlation name chains.
     * 
     * @param tamst
     *            the TAMStatement
     * @return the resulting from clause
     */
    private String makeFromClauseTextForTAMStatement(TAMStatement tamst) {
        String METHOD_NAME = "makeFromClauseTextForTAMStatement";

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Start making FROM clause for TAMStatement..");
        }

        // The result looks like "S.T AS A, S.U AS B, S.T AS X", where each name in a correlation
        // chain adds another aliased copy of the same table.
        StringBuffer sb = new StringBuffer();
        if (tamst == null)
            return null;
        TAMTableAccess[] tamAccessList = tamst.getTAMTableAccesses();
        for (int i = 0; i < tamAccessList.length; i++) {
            // Assumes the shown TAMTableAccessImpl class, because only it exposes the correlation
            // name chain.
            TAMTableAccessImpl tabAccess = (TAMTableAccessImpl) (tamAccessList[i]);
            if (i > 0)
                sb.append(", ");
            String baseTableSchema = tabAccess.getTAMTable().getSchema();
            sb.append(baseTableSchema);
            sb.append(".");
            String baseTableName = tabAccess.getTAMTable().getName();
            sb.append(baseTableName);
            // The AS clause is added only for a non-empty correlation name. Otherwise the bare
            // table name is used.
            if (tabAccess.getCorrelateName() != null && !tabAccess.getCorrelateName().equals("")) {
                String corrName = tabAccess.getCorrelateName();
                sb.append(" AS ");
                sb.append(corrName);
            }
            List<String> tabCorrNameList = tabAccess.getCorrelationNameChain();
            if (tabCorrNameList != null && !tabCorrNameList.isEmpty()) {
                for (String tabCorrName : tabCorrNameList) {
                    // A separator is added only when something has already been written, so the
                    // list has no leading comma.
                    if (!(sb.toString().trim().equals("")))
                        sb.append(", ");
                    sb.append(baseTableSchema);
                    sb.append(".");
                    sb.append(baseTableName);
                    sb.append(" AS ");
                    sb.append(tabCorrName);
                }
            }
        }

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finish making FROM clause for TAMStatement.");
        }

        return sb.toString();
    }

    /**
     * For each table access of the statement, records "schema.table" → the table's create-script
     * name. It stops at the first table not in the model. Entries build up across statements and
     * the first name per table is kept; only the setter replaces the map.
     */
    private void buildTableCorrNameChain4Merge(TAMStatement tamst, TAMInfo tam) {
        String METHOD_NAME = "buildTableCorrNameChain4Merge";

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Start buildTableCorrNameChain4Merge.");
        }

        if (tamst == null || tam == null)
            return;
        TAMTableAccess[] tamAccessList = tamst.getTAMTableAccesses();
        for (int i = 0; i < tamAccessList.length; i++) {
            TAMTableAccess tabAccess = tamAccessList[i];
            String baseTableSchema = tabAccess.getTAMTable().getSchema();
            String baseTableName = tabAccess.getTAMTable().getName();
            String baseTableFullyQualifiedName = baseTableSchema + "." + baseTableName;
            DataObjectImpl tabName = new DataObjectImpl(baseTableSchema, baseTableName);
            TAMTable tamTab = WSVAHelper.findTable(tam, tabName);
            if (tamTab == null)
                break;
            String tableKey = tamTab.getSchema() + "." + tamTab.getName();
            // The table pool entry, which may be absent, is what makeTableNameForCreateScript
            // turns into the script's table name.
            WAQTTableRef tab = tableMap.get(tableKey);
            String tabCorrName4CreateScript = WSVAHelper.makeTableNameForCreateScript(tab);
            this.addTableCorrNameChain4MergeComp(baseTableFullyQualifiedName, tabCorrName4CreateScript);
        }
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finish buildTableCorrNameChain4Merge.");
        }
        return;
    }

    /**
     * Processes an other predicate: if exactly one side of a qualifying basic predicate references
     * columns, a WSVA expression object is built for that side and added to the expression map.
     * 
     * @param searchCondition
     *            the parsed predicate
     * @param tam
     *            the TAM Model for passing to makeWSVAObjectWithMCO4NewSV
     * @return the original expression text, or null if no expression was added
     */
    private String processOtherPredicate(QuerySearchCondition searchCondition, TAMInfo tam,
            int stmtID, int qblockID) {
        String METHOD_NAME = "processOtherPredicate";
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Start processing other predicate..");
        }
        WSVAObjectImpl wsvaObjFound = null;
        String originalExprTextFound = null;
        QueryValueExpression exprFound = null;
        // Only basic predicates that PredicateHelper reports as a join or a local predicate are
        // handled.
        if (isQualifyingOtherPredicate(searchCondition)) {
            Predicate predicate = (Predicate) searchCondition;
            QueryValueExpression columnExprLHS = PredicateHelper.getLHSExpression(predicate);
            QueryValueExpression columnExprRHS = PredicateHelper.getRHSExpression(predicate);

            //If one but not both sides of the equation contains a column reference that is 
            //deterministic, then we can match
            List<ValueExpressionColumn> columnListLHS =
                    WSVAHelper.collectQualifyingOtherPredColExpr(columnExprLHS);
            List<ValueExpressionColumn> columnListRHS =
                    WSVAHelper.collectQualifyingOtherPredColExpr(columnExprRHS);
            // Exactly one side must contain qualifying columns. For example, a function of T.C
            // compared with a constant uses the left side. If columns appear on both sides, or on
            // neither, nothing is built.
            if (columnListLHS != null && columnListLHS.size() > 0 && columnListRHS != null
                    && columnListRHS.size() == 0) {
                //check that the tables are supported
                HashSet<String> tabNameSet = this.getAllTableReferences(columnListLHS);
                // Expressions over more than two tables are rejected. A null set means no column
                // resolved to a table and does not reject.
                if (tabNameSet != null && tabNameSet.size() > 2)
                    return null;//don't support more than two tables
                // The original SQL is captured before makeWSVAObjectWithMCO4NewSV rewrites
                // correlation names in the model, so it keeps the query's own names.
                originalExprTextFound = columnExprLHS.getSQL();
                exprFound = columnExprLHS;
                wsvaObjFound = makeWSVAObjectWithMCO4NewSV(columnListLHS, tam, stmtID, qblockID);
            } else if (columnListLHS != null && columnListLHS.size() == 0 && columnListRHS != null
                    && columnListRHS.size() > 0) {
                //check that the tables are supported
                HashSet<String> tabNameSet = this.getAllTableReferences(columnListRHS);
                if (tabNameSet != null && tabNameSet.size() > 2)
                    return null;//don't support more than two tables
                originalExprTextFound = columnExprRHS.getSQL();
                exprFound = columnExprRHS;
                wsvaObjFound = makeWSVAObjectWithMCO4NewSV(columnListRHS, tam, stmtID, qblockID);
            }
        }
        // In pre-Galileo mode, or when no object was built, the method reports nothing by
        // returning null.
        if (expressionMap == null || wsvaObjFound == null) {
            originalExprTextFound = null;
        } else {
            WSVAMultiColumnObjectImpl mco =
                    (WSVAMultiColumnObjectImpl) wsvaObjFound.getMultiColObject();
            mco.setDefiner(originalExprTextFound);
            // Read after the rewrite, the same expression now gives its SQL with create-script
            // table names, which becomes the definer for the create script.
            mco.setDefiner4CreateStr(exprFound.getSQL());//the definer for the create script
            // A SELECT over the rewritten expression is kept only when a non-empty FROM list could
            // be built.
            String exprText4MergeComparison =
                    makeSelectString4MergeComparison(mco.getDefiner4CreateStr());
            if (exprText4MergeComparison != null && !exprText4MergeComparison.trim().equals("")) {
                mco.setObjDefiner4MergeComparison(exprText4MergeComparison);
            }
            //Now we add the expression to the expression map. 
            this.addExpression(wsvaObjFound);
        }//end if we will process this expression

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finish processing other predicate.");
        }
        return originalExprTextFound;
    }//end processOtherPredicate

    /**
     * Returns the distinct fully qualified table names behind the columns, or null when none
     * resolves to a database table.
     */
    private HashSet<String> getAllTableReferences(List<ValueExpressionColumn> columnList) {
        HashSet<String> tables = null;//no columns found
        for (ValueExpressionColumn col : columnList) {
            TableInDatabase table = ExpressionHelper.getTableInDatabase(col);
            if (table != null) {
                String tabName = ExpressionHelper.getFullyQualifiedTableName(table);
                if (tables == null) {
                    tables = new HashSet<String>();
                }
                tables.add(tabName);
            }
        }
        return tables;
    }

    private String makeSelectString4MergeComparison(String exprText) {

        if (exprText == null || exprText.trim().equals("")) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        int i = 0;
        // Relies on buildTableCorrNameChain4Merge having created the map. Every mapped table is
        // listed, not only those the expression uses, in the map's iteration order.
        for (String tabName : this.tableCorrNameChain4MergeComp.keySet()) {
            String tabCorr = this.tableCorrNameChain4MergeComp.get(tabName);
            if (tabCorr != null && !tabCorr.trim().equals("")) {
                if (i != 0)
                    sb.append(", ");
                sb.append(tabName);
                sb.append(" AS ");
                sb.append(tabCorr);
                i = i + 1;
            }
        }
        // With no usable names the FROM list is empty, so no comparison text is made.
        if (sb.toString().trim().equals("")) {//FROM string is empty!
            return null;
        }
        // Gives, for example, "SELECT <expr> FROM S.T AS c1, S.U AS c2".
        String select = new StringBuilder("SELECT ").append(exprText).append(" FROM ").append(sb.toString()).toString();
        return select;
    }

    /**
     * Adds the expression to the expressionMap if an equal expression is not already there.
     * 
     * @param wsvaObj
     *            the expression object to add
     */
    private void addExpression(WSVAObjectImpl wsvaObj) {
        if (expressionMap == null || wsvaObj == null)
            return;
        // Duplicates are detected by WSVAHelper.objectContains over all current expressions, not
        // just by the definer key. A duplicate is dropped and the existing entry is kept.
        if (!expressionMap.isEmpty()) {//iterate to find any duplicates
            WSVAObject[] exprList = this.getExpressions();//Get expression list
            List<WSVAObject> objList = Arrays.asList(exprList);
            if (WSVAHelper.objectContains(objList, wsvaObj) == null) {//NO DUP
                this.expressionMap.put(wsvaObj.getMultiColObject().getDefiner(), wsvaObj);
            }
        } else {//add the first expressionMap
            // The first expression goes straight in, keyed by its definer text.
            this.expressionMap.put(wsvaObj.getMultiColObject().getDefiner(), wsvaObj);
        }
    }

    /**
     * Matches a list of query model columns to columns in the TAM model. If every column has a
     * WorkloadTabColumn wrapper, a workload object holding the columns is made. The table
     * correlation names in the query model are replaced with the names used in the create script.
     * 
     * @param columnList
     *            the list of query model columns
     * @param tam
     *            the tam where these columns are from
     * @return the Workload AQT object
     */
    private WSVAObjectImpl makeWSVAObjectWithMCO4NewSV(List<ValueExpressionColumn> columnList,
            TAMInfo tam, int stmtID, int qblockID) {
        if (columnList == null || tam == null)
            return null;//The TAMInfo must exist
        WSVAMultiColumnObjectImpl col = null;
        WSVAObjectImpl obj = null;
        int wtcSuccessCount = 0;
        for (ValueExpressionColumn queryModelcol : columnList) {
            TableInDatabase tabInDB = WSVAHelper.findTableInDatabaseForColumn(queryModelcol);
            if (tabInDB == null)
                return null;//There must exist a real table in the from clause to be supported
            DataObjectImpl tabName = WSVAHelper.getFullyQualifiedTableName(tabInDB);
            TAMTable tamTab = WSVAHelper.findTable(tam, tabName);
            // A table missing from the model ends the loop early, which leaves the success count
            // short, so null is returned.
            if (tamTab == null)
                break;//exit because we have no tamTable to find the correct TAMColumn
            String tableKey = tamTab.getSchema() + "." + tamTab.getName();
            TAMColumn matchingTAMCol = tamTab.getTAMColumn(queryModelcol.getName());
            /* Now find the matching WorkloadTabColumn */
            WorkloadTabColumnImpl wtc = null;
            // Statement id 0 and a negative block number are not looked up, so such a column is
            // skipped and the result becomes null.
            if (tableKey != null && matchingTAMCol != null && stmtID > 0 && qblockID > -1) {
                // This overload creates the column wrapper if it is missing, so it only gives null
                // for a null or disallowed column.
                wtc = findTabColumn(tamTab, tableKey, matchingTAMCol, stmtID, qblockID);
            }
            if (wtc == null)
                continue;//skip the column if wtc cannot be found in this WSVA model
            /* Else modify the correlation range name in the model */
            /* Work out the name from the WAQTTableRef */
            WAQTTableRef tab = tableMap.get(tableKey);
            String tabCorrName4CreateScript = WSVAHelper.makeTableNameForCreateScript(tab);
            // The correlation name of the column's table is replaced in the parsed model with the
            // create-script name. If that fails, the loop stops and the result is null.
            if (!ExpressionHelper.modifyTableCorrNameOnQueryModel(tabInDB, tabCorrName4CreateScript, true)) {
                break;//exit because we couldn't replace the correlation range name in the model
            }
            if (col == null)
                col = new WSVAMultiColumnObjectImpl();
            col.addColList(wtc);
            wtcSuccessCount = wtcSuccessCount + 1;
        }//end for each table-column pairing;
        // The object exists only if every column succeeded. For example, 3 columns with 2
        // successes give null.
        if (col == null || wtcSuccessCount != columnList.size()) {//if the match was not found then the object would be null
            col = null;
        } else {
            obj = new WSVAObjectImpl();
            obj.setMultiColObject(col, WSVAObjectImpl.EXPRESSION);//MCO means multicolumn object
        }
        return obj;
    }//end makeWSVAObject
    

    /**
     * Qualifies basic predicates only, and only those PredicateHelper classifies as a join or a
     * local predicate.
     */
    private boolean isQualifyingOtherPredicate(QuerySearchCondition searchCondition) {
        boolean result = false;
        if( searchCondition instanceof PredicateBasic
                && (PredicateHelper.isJoin(searchCondition) || PredicateHelper
                        .isLocalPredicate(searchCondition))){
            result = true;
        }
        return result;
    }

    /**
     * Find the WorkloadTabColumn wrapper for a table column, creating it if needed, and add the
     * query block to it
     * 
     * @param isLocalCol
     *            whether the column is in a local predicate
     */
    public void findTabColumn(TAMTable tamTab, String tableKey, TAMColumn tabCol, int stmtID,
            int qblockID, boolean isLocalCol) {
        String METHOD_NAME = "findTabColumn(isLocal)";

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start routine");
        }

        if (tamTab == null || tabCol == null) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Empty table or column");
            }
            return;
        }

        //Make sure type is supported for SV columns
        if (!allowedSVColType(tabCol)) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Bad type for SV column: "
                        + tabCol.getName() + " on table: " + tableKey);
            }
            return;
        }
        // The key "schema.table.colNum" is the same one getTabColumn and transitiveJoinClosure
        // build.
        String tabColName = tableKey + "." + tabCol.getNum();

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Check column: " + tabCol.getName()
                    + " on table: " + tableKey);
        }

        //otherwise look up
        WorkloadTabColumnImpl tabColumn = this.tabColMap.get(tabColName);
        if (tabColumn == null) {//first reference
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "New column");
            }

            tabColumn = new WorkloadTabColumnImpl(tamTab.getSchema(), tamTab.getName(), tabCol.getNum(), tabCol
                    .getName());//Set up and add to map
            this.tabColMap.put(tabColName, tabColumn);
            // The list comes from addTableRef, so the table must already be registered.
            ArrayList<WorkloadTabColumnImpl> tabColumns = tabColListMap.get(tableKey);
            if (!tabColumns.contains(tabColumn)) {//sanity check
                tabColumns.add(tabColumn);
            }

        }

        if (tabColumn != null && isLocalCol) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                        "The column is in a local predicate");
            }
            // The local flag is only ever set here, never cleared, so a column seen once in a
            // local predicate stays local.
            tabColumn.setLocalColumn(true);
        }

        if (WSVATraceLogger.isTraceEnabled()) {//okay the column is valid and not null
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Add stmt " + stmtID
                    + " qblockID " + qblockID);
        }

        // Each call adds the block, including for a column that was already known.
        tabColumn.addQblock(stmtID, qblockID);
        return;

    }

    /**
     * Determine if a column type is supported
     * 
     * @param tabCol
     * @return true if column type was an allowed type for SV columns
     */
    public boolean allowedSVColType(TAMColumn tabCol) {
        String METHOD_NAME = "allowedSVColType";
        boolean valid = true; //assume column is allowed unless not

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start routine");
        }

        // A null column is never allowed. Otherwise every type is allowed unless it is in the
        // excluded list just below.
        if (tabCol == null) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Empty colum");
            }
            return false;
        }
        //LOB, long, reference, structured, XML and other types are not allowed
        if ((tabCol.getType() == TAMColumnType.BLOB) || (tabCol.getType() == TAMColumnType.CLOB)
                || (tabCol.getType() == TAMColumnType.DBCLOB)
                || (tabCol.getType() == TAMColumnType.LONGVAR)
                || (tabCol.getType() == TAMColumnType.LONGVARG)
                || (tabCol.getType() == TAMColumnType.OTHERS)
                || (tabCol.getType() == TAMColumnType.REFERENCE)
                || (tabCol.getType() == TAMColumnType.STRUCT) || (tabCol.getType() == TAMColumnType.XML)) {
            // LOB, long varying, reference, structured, XML and the catch-all OTHERS types are
            // excluded.
            valid = false;
        }
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Column " + tabCol.getName()
                    + " type is ok? " + valid);
        }
        return valid;
    }

    /**
     * Find the WorkloadTabColumn wrapper for a table column, creating it if needed, and add the
     * query block to it
     * 
     * @return the table column, or null if the column is missing or not allowed
     */
    public WorkloadTabColumnImpl findTabColumn(TAMTable tamTab, String tableKey,
            TAMColumn tabCol, int stmtID, int qblockID) {
        String METHOD_NAME = "addTabColumn";

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start routine");
        }

        if (tamTab == null || tabCol == null) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Empty table or column access");
            }
            return null;
        }

        //Make sure type is supported for SV columns
        if (!allowedSVColType(tabCol)) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Bad type for SV column: "
                        + tabCol.getName() + " on table: " + tableKey);
            }
            return null;
        }
        // Uses the same key as the other overload, so both share one wrapper per table column.
        String tabColName = tableKey + "." + tabCol.getNum();

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Check column: " + tabCol.getName()
                    + " on table: " + tableKey);
        }

        //otherwise look up
        WorkloadTabColumnImpl tabColumn = this.tabColMap.get(tabColName);
        if (tabColumn == null) {//first reference
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "New column");
            }

            // A new wrapper is added both to tabColMap and to the table's column list.
            tabColumn = new WorkloadTabColumnImpl(tamTab.getSchema(), tamTab.getName(), tabCol.getNum(), tabCol
                    .getName());//Set up and add to map
            this.tabColMap.put(tabColName, tabColumn);
            ArrayList<WorkloadTabColumnImpl> tabColumns = tabColListMap.get(tableKey);
            if (!tabColumns.contains(tabColumn)) {//sanity check
                tabColumns.add(tabColumn);
            }

        }

        if (WSVATraceLogger.isTraceEnabled()) {//okay the column is valid and not null
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Add stmt " + stmtID
                    + " qblockID " + qblockID);
        }

        tabColumn.addQblock(stmtID, qblockID);
        return tabColumn;//return the column

    }

    /**
     * Return a list of table columns
     * 
     * @return a list of summarized table columns
     */
    public WorkloadTabColumnImpl[] getTabColumns() {
        String METHOD_NAME = "getTabColumns()";
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Get table columns from hashmap and make a list");
        }
        // An empty pool returns null, not an empty array.
        if (this.tabColMap == null || this.tabColMap.isEmpty()) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 table columns in pool");
            }
            return null;
        }
        WorkloadTabColumnImpl[] tabColumns = new WorkloadTabColumnImpl[tabColMap.size()];
        tabColumns = tabColMap.values().toArray(tabColumns);
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + tabColumns.length
                    + " table columnss in pool");
        }
        return tabColumns;
    }

    /**
     * Return a table column
     * 
     * @return on table column or null
     */
    public WorkloadTabColumnImpl getTabColumn(String tabSchema, String tabName, int colID) {
        String METHOD_NAME = "getTabColumn(schema,name,colID)";
        // The key must match the one findTabColumn builds, so the column is found by number, not
        // by name.
        String colKey = tabSchema + "." + tabName + "." + colID;
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Get table column from hashmap for key: " + colKey);
        }
        if (this.tabColMap == null || this.tabColMap.isEmpty()) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger
                        .traceExit(CLASS_NAME, METHOD_NAME, "Returns no table column in pool");
            }
            return null;
        }
        WorkloadTabColumnImpl tabColumn = this.tabColMap.get(colKey);
        if (tabColumn != null) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns column: "
                        + tabColumn.getColName());
            }
        } else {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns NULL column");
            }
        }
        return tabColumn;
    }

    /**
     * Return a list of table columns
     * 
     * @return a list of table columns
     */
    public ArrayList<WorkloadTabColumnImpl> getTabColumnList(String tabSchema, String tabName) {
        String METHOD_NAME = "getTabColumnList";
        String tableKey = tabSchema + "." + tabName;
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Get table " + tableKey
                    + " columns from hashmap and make a list");
        }
        if (tabColListMap == null) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 table columns in pool");
            }
            return null;
        }
        // Returns the pool's own list, so changes by the caller are visible to later lookups. The
        // result is null for a table that was never registered.
        ArrayList<WorkloadTabColumnImpl> tabColList = tabColListMap.get(tableKey);

        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + (tabColList == null ? 0 : tabColList.size())
                    + " table columns in pool");
        }
        return tabColList;
    }

    /*
     * getExpressions 1. Make sure the list is not empty 2. Return the list as an Array of
     * WSVAObjects. Each of which wrap an MCO.
     */
    public WSVAObjectImpl[] getExpressions() {
        String METHOD_NAME = "getExpressions()";
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Get expressions list");
        }
        // Pre-Galileo mode always reports no expressions, even before checking the map.
        if (this.preGalileoVersion) {
            return null;
        }
        if (this.expressionMap == null || this.expressionMap.isEmpty()) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 expressions in pool");
            }
            return null;
        }
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + this.expressionMap.values().size() + " expressions in pool");
        }
        WSVAObjectImpl[] exprList = new WSVAObjectImpl[this.expressionMap.size()];
        // The array follows the map's iteration order.
        exprList = this.expressionMap.values().toArray(exprList);
        return exprList;/* Return the map as an array */
    }

    /*
     * Adds transitive single column joins: if column i joins column k and column k joins column j
     * in a common statement, a join between columns i and j is added.
     */
    private void transitiveJoinClosure() {
        String METHOD_NAME = "transitiveJoinClosure";
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Get transitive closure");
        }
        if (this.tableMap == null || this.tableMap.isEmpty() || this.joinMap == null
                || this.joinMap.isEmpty()) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Table or join list is empty");
            }
            return;
        }
        WAQTTableRef[] tabList = getTables();
        int i = tabList.length + 1;
        WorkloadJoin[] joins = getJoins();
        // Get array size
        int startColNum = 0;
        // Keys are "joinTreeNum.colNum". For example, a join of table #1 column 3 with table #2
        // column 5 gives "1.3" and "2.5", with indices 0 and 1. Compound joins are skipped here
        // and again when the matrix is filled.
        HashMap<String, Integer> joinColMap = new HashMap<String, Integer>();
        ArrayList<String> tabColArray = new ArrayList<String>();
        for (int idx = 0; idx < joins.length; idx++) {
            ArrayList<Integer> leftColumns = joins[idx].getLeftColumnId();
            ArrayList<Integer> rightColumns = joins[idx].getRightColumnId();
            if (leftColumns.size() > 1 || rightColumns.size() > 1)
                continue;
            int leftTabNum =
                    getTableRef(joins[idx].getLeftTableSchema(), joins[idx].getLeftTableName())
                            .getJoinTreeNum();
            int rightTabNum =
                    getTableRef(joins[idx].getRightTableSchema(), joins[idx].getRightTableName())
                            .getJoinTreeNum();
            String leftKey = leftTabNum + ".";
            String rightKey = rightTabNum + ".";
            for (int j = 0; j < leftColumns.size(); j++) {
                leftKey += leftColumns.get(j);
            }
            for (int j = 0; j < rightColumns.size(); j++) {
                rightKey += rightColumns.get(j);
            }
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Left join key = " + leftKey
                        + " Right join key = " + rightKey);
            }
            if (!joinColMap.containsKey(leftKey)) {
                joinColMap.put(leftKey, startColNum++);
                tabColArray.add(leftKey);
            }
            if (!joinColMap.containsKey(rightKey)) {
                joinColMap.put(rightKey, startColNum++);
                tabColArray.add(rightKey);
            }
        }
        if (startColNum == 0) {
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "No joins so exit");
            }
            return;
        }
        // Populate the joins
        Integer[][] joinArray = new Integer[startColNum][startColNum];
        for (int idx = 0; idx < startColNum; idx++)
            for (int j = 0; j < startColNum; j++) {
                joinArray[idx][j] = -1;
            }
        for (int idx = 0; idx < joins.length; idx++) {
            ArrayList<Integer> leftColumns = joins[idx].getLeftColumnId();
            ArrayList<Integer> rightColumns = joins[idx].getRightColumnId();
            if (leftColumns.size() > 1 || rightColumns.size() > 1) {
                continue;
            }
            int leftTabNum =
                    getTableRef(joins[idx].getLeftTableSchema(), joins[idx].getLeftTableName())
                            .getJoinTreeNum();
            int rightTabNum =
                    getTableRef(joins[idx].getRightTableSchema(), joins[idx].getRightTableName())
                            .getJoinTreeNum();
            String leftKey = leftTabNum + ".";
            String rightKey = rightTabNum + ".";
            for (int j = 0; j < leftColumns.size(); j++) {
                leftKey += leftColumns.get(j);
            }
            for (int j = 0; j < rightColumns.size(); j++) {
                rightKey += rightColumns.get(j);
            }
            if (WSVATraceLogger.isTraceEnabled()) {
                WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Left join key = " + leftKey
                        + " Right join key = " + rightKey);
            }
            // Two dimentional array for all pairs of tables in the join
            int leftIndex = joinColMap.get(leftKey).intValue();
            int rightIndex = joinColMap.get(rightKey).intValue();
            // The matrix is kept symmetric so a link can be followed from either column.
            joinArray[leftIndex][rightIndex] = joins[idx].getId();
            joinArray[rightIndex][leftIndex] = joins[idx].getId();
        }
        // Find all the transitive joins
        for (int k = 0; k < startColNum; k++) {
            for (int idx = 0; idx < startColNum; idx++) {
                // k is the middle column: only rows that reach k are extended.
                if (idx == k || joinArray[idx][k] < 0)
                    continue;
                for (int j = 0; j < startColNum; j++) {
                    // Skipped when idx–j already has a join or k does not reach j, so existing
                    // joins are never replaced.
                    if (j == idx || j == k || joinArray[idx][j] >= 0 || joinArray[k][j] < 0)
                        continue;
                    if (WSVATraceLogger.isTraceEnabled()) {
                        WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "Check for the viability of the join between "
                                        + tabColArray.get(idx) + " and " + tabColArray.get(j));
                    }
                    // Need to check if the joins are built upon the same query blocks
                    WorkloadJoin joini = (WorkloadJoin) joinMap.get(joinArray[idx][k]);
                    WorkloadJoin joinj = (WorkloadJoin) joinMap.get(joinArray[k][j]);
                    ArrayList<Integer[]> qblockList = joinj.getQueryBlockList();
                    ArrayList<Integer> stmtIdList = new ArrayList<Integer>();
                    // A statement counts as shared when one of joinj's query blocks is also in
                    // joini's list. Without a shared statement the transitive join is not added.
                    for (int qb = 0; qb < qblockList.size(); qb++) {
                        if (joini.findQblock(qblockList.get(qb))
                                && !stmtIdList.contains(qblockList.get(qb)[0])) {
                            stmtIdList.add(qblockList.get(qb)[0]);
                        }
                    }
                    // If there is no common query block found, discard the join
                    if (stmtIdList.isEmpty())
                        continue;
                    // Construct a join (i, j)
                    WAQTTableRef leftTabi =
                            getTableRef(joini.getLeftTableSchema(), joini.getLeftTableName());
                    WAQTTableRef rightTabi =
                            getTableRef(joini.getRightTableSchema(), joini.getRightTableName());
                    String joiniLeftKey =
                            leftTabi.getJoinTreeNum() + "." + joini.getLeftColumnId().get(0);
                    WAQTTableRef tabi;
                    int coli;
                    // Finds which side of joini is column idx by comparing its left key. The other
                    // side is taken otherwise.
                    if (tabColArray.get(idx).equals(joiniLeftKey)) {
                        tabi = leftTabi;
                        coli = joini.getLeftColumnId().get(0);
                    } else {
                        tabi = rightTabi;
                        coli = joini.getRightColumnId().get(0);
                    }
                    ArrayList<Integer[]> qblockListNew = new ArrayList<Integer[]>();
                    qblockList = joini.getQueryBlockList();
                    // The new join inherits joini's blocks that are in a shared statement and
                    // belong to the idx table, plus the matching blocks from joinj below.
                    for (int qb = 0; qb < qblockList.size(); qb++) {
                        if (stmtIdList.contains(qblockList.get(qb)[0])
                                && tabi.findQblock(qblockList.get(qb))) {
                            qblockListNew.add(qblockList.get(qb));
                        }
                    }
                    WAQTTableRef leftTabj =
                            getTableRef(joinj.getLeftTableSchema(), joinj.getLeftTableName());
                    WAQTTableRef rightTabj =
                            getTableRef(joinj.getRightTableSchema(), joinj.getRightTableName());
                    String joinjLeftKey =
                            leftTabj.getJoinTreeNum() + "." + joinj.getLeftColumnId().get(0);
                    WAQTTableRef tabj;
                    int colj;
                    if (tabColArray.get(j).equals(joinjLeftKey)) {
                        tabj = leftTabj;
                        colj = joinj.getLeftColumnId().get(0);
                    } else {
                        tabj = rightTabj;
                        colj = joinj.getRightColumnId().get(0);
                    }
                    qblockList = joinj.getQueryBlockList();
                    for (int qb = 0; qb < qblockList.size(); qb++) {
                        if (stmtIdList.contains(qblockList.get(qb)[0])
                                && tabj.findQblock(qblockList.get(qb))) {
                            qblockListNew.add(qblockList.get(qb));
                        }
                    }
                    WorkloadJoin join = new WorkloadJoin();
                    join.setLeftTableName(tabi.getTableName());
                    join.setLeftTableSchema(tabi.getTableSchema());
                    join.setRightTableName(tabj.getTableName());
                    join.setRightTableSchema(tabj.getTableSchema());
                    join.setLeftColumnId(coli);
                    join.setRightColumnId(colj);
                    // Find column information
                    String tabColNamei =
                            tabi.getTableSchema() + "." + tabi.getTableName() + "." + coli;
                    if (WSVATraceLogger.isTraceEnabled()) {
                        WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Check i column: "
                                + coli + " with table: " + tabColNamei);
                    }
                    // Both columns need wrappers from join creation. Otherwise the transitive join
                    // is not built.
                    WorkloadTabColumnImpl tabColumni = this.tabColMap.get(tabColNamei);
                    if (tabColumni == null) {
                        if (WSVATraceLogger.isTraceEnabled()) {
                            WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "Column i not in the list " + tabColNamei);
                        }
                        continue;
                    }
                    String tabColNamej =
                            tabj.getTableSchema() + "." + tabj.getTableName() + "." + colj;
                    if (WSVATraceLogger.isTraceEnabled()) {
                        WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Check j column: "
                                + colj + " with table: " + tabColNamej);
                    }
                    WorkloadTabColumnImpl tabColumnj = this.tabColMap.get(tabColNamej);
                    if (tabColumnj == null) {
                        if (WSVATraceLogger.isTraceEnabled()) {
                            WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "Column j not in the list " + tabColNamej);
                        }
                        continue;
                    }
                    join.setLeftColumnName(coli, WSVAHelper.getFullyQualifiedColumnName(tabi
                            .getTableSchema(), tabi.getTableName(), tabColumni.getColName()));
                    join.setRightColumnName(colj, WSVAHelper.getFullyQualifiedColumnName(tabj
                            .getTableSchema(), tabj.getTableName(), tabColumnj.getColName()));
                    // The transitive join gets the lighter of its two source weights. For example,
                    // 10000 and 4000 give 4000.
                    join.putWeight(Math.min(joini.getWeight(), joinj.getWeight()));
                    for (int qb = 0; qb < qblockListNew.size(); qb++) {
                        Integer[] qblock = qblockListNew.get(qb);
                        join.addQueryBlockId(qblock[0].intValue(), qblock[1].intValue());
                    }
                    if (WSVATraceLogger.isTraceEnabled()) {
                        WSVATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "adding "
                                + join.getLeftTableName() + "." + join.getLeftTableSchema() + "."
                                + join.getLeftColumnId() + " = " + join.getRightTableSchema() + "."
                                + join.getRightTableName() + "." + join.getRightColumnId());
                    }
                    join.setId(joinMap.size());
                    this.addJoin(join);
                    tabi.addJoin(join.getId());
                    tabj.addJoin(join.getId());
                    join.setCompound(false);
                    if (WSVATraceLogger.isTraceEnabled()) {
                        WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "New join added "
                                + join);
                    }
                    // Add transitive join to the array
                    joinArray[idx][j] = join.getId();
                    joinArray[j][idx] = join.getId();
                }
            }
        }
        if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Completed the transitive join closure");
        }
    }

    /**
     * Returns the merge-comparison table name map. It is null until buildTableCorrNameChain4Merge
     * or the setter provides one.
     */
    public HashMap<String, String> getTableCorrNameChain4MergeComp() {
        return tableCorrNameChain4MergeComp;
    }

    public void setTableCorrNameChain4MergeComp(HashMap<String, String> tableCorrNameChain4MergeComp) {
        this.tableCorrNameChain4MergeComp = tableCorrNameChain4MergeComp;
    }

    /**
     * Creates the map on first use and keeps the first name recorded for each table. Null
     * arguments are ignored.
     */
    private void addTableCorrNameChain4MergeComp(String tableName, String tabCorrName) {
        if (tableName == null || tabCorrName == null) {
            return;
        }
        if (this.tableCorrNameChain4MergeComp == null)
            tableCorrNameChain4MergeComp = new HashMap<String, String>();
        if (!this.tableCorrNameChain4MergeComp.containsKey(tableName))
            this.tableCorrNameChain4MergeComp.put(tableName, tabCorrName);
    }
}
