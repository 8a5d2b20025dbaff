/*
 * Turns a workload into the index advisor's model: its statements, tables, existing indexes, table
 * accesses and multi-column fact-key (MCFK) candidate indexes, all stored in a shared info helper
 * and in the configuration's database info. analyzeWorkload reuses or builds the workload's TAM
 * info and rejects a workload with no statements. It then runs five passes in a fixed order, and
 * later passes read what earlier ones registered. insertWorkload writes the collected statements
 * to the advisor table under a fresh name, and removeWorkload asks the advisor operator to clean
 * up.
 */
package com.ibm.datatools.dsoe.wia.luw.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMConstraint;
import com.ibm.datatools.dsoe.tam.common.TAMDiagMessage;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMKey;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMConstraintType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMIndexExtensionType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMKeyType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMOrderType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMStmtType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMUniqueRuleType;
import com.ibm.datatools.dsoe.tam.luw.TAMInfoLUW;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMProcessorImpl;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wda.luw.db.DB2advisOperator;
import com.ibm.datatools.dsoe.wda.luw.exception.DBAdvisorException;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.common.imp.AbstractIndex;
import com.ibm.datatools.dsoe.wia.common.imp.WIAExistingIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.common.imp.WIAKeyImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIATableImpl;
import com.ibm.datatools.dsoe.wia.luw.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.luw.db.CatalogOperator;
import com.ibm.datatools.dsoe.wia.luw.exception.IAExplainInfoMissingException;
import com.ibm.datatools.dsoe.wia.luw.mcfk.McfkCandidateIndex;
import com.ibm.datatools.dsoe.wia.luw.mcfk.McfkKey;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexUtils;
import com.ibm.datatools.dsoe.wia.workload.DummyWorkload;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;

/**
 * The workload manufactory class for workload insert/remove, and statement/MCFK collection
 * 
 *
 */
public class ManufactureWorkload {

    /**
     * Class name passed as the source of every trace entry and exit in this class.
     */
    private static final String className = ManufactureWorkload.class.getName();

    /**
     * The DB2 advisor operator
     */
    private DB2advisOperator advisOp;

    /**
     * The catalog operator
     */
    private CatalogOperator catOp;

    /**
     * The workload
     */
    private Workload workload;

    /**
     * The information helper
     */
    private WIAInfoHelper infoHelper;

    /**
     * The configuration
     */
    private WIAConfiguration config;

    /**
     * Constructor
     * 
     * @param advisOp
     * @param catOp
     * @param wl
     * @param infoHelper
     * @param config
     */
    public ManufactureWorkload(DB2advisOperator advisOp, CatalogOperator catOp, Workload wl,
            WIAInfoHelper infoHelper, WIAConfiguration config) {
        // The collaborators are kept as references, so the helper and configuration filled in here
        // are the same objects the caller reads afterwards.
        this.advisOp = advisOp;
        this.catOp = catOp;
        this.infoHelper = infoHelper;
        this.workload = wl;
        this.config = config;
    }

    /**
     * Analyze the workload and get information including statement, tables, MCFK.
     * 
     * @throws DSOEException
     */
    public void analyzeWorkload() throws DSOEException {

        // Name used only to label trace output.
        String methodName = "analyzeWorkload";

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(className, methodName);

        // TAM info cached on the workload is reused, so the TAM processor runs at most once per
        // workload.
        TAMInfo tamInfo = (TAMInfo) workload.getTAMInfo();

        // With no cached info, it is built over the advisor's connection with empty properties and
        // stored back on the workload for later calls.
        if (tamInfo == null) {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(className, methodName, "build tam for QIA");
            tamInfo = new TAMProcessorImpl().process(advisOp.getConnection(), workload,
                    new Properties());
            this.workload.setTAMInfo(tamInfo);
        }

        // An empty statement list stops the analysis with an exception. A DummyWorkload gets a
        // message with no arguments; any other workload gets one carrying its query count and
        // name.
        if (tamInfo.getTAMStatements().length == 0) {

            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(className, methodName,
                        "workload doesn't contain any valid stmtements..");
            if (workload instanceof DummyWorkload) {
                OSCMessage msg = new OSCMessage("08020301");
                IAExplainInfoMissingException ex = new IAExplainInfoMissingException(null, msg);
                throw ex;
            } else {
                OSCMessage msg = new OSCMessage("24020301",
                        new Object[] { workload.getQueryCount(), workload.getName() });
                IAExplainInfoMissingException ex = new IAExplainInfoMissingException(null, msg);
                throw ex;
            }
        }

        // Schema is checked first so that a mixed-qualifier workload fails before the helper or
        // configuration is changed.
        analyzeSchema(tamInfo);

        // Tables and existing indexes must be registered before analyzeTableAccess, which only
        // marks indexes it can find in the helper.
        analyzeTable(tamInfo);

        // Statements must be registered before analyzeDiagMsg, because each MCFK candidate is
        // linked to its statement by looking it up in the helper.
        analyzeStatement(tamInfo);

        analyzeTableAccess(tamInfo);

        // Runs last so that both tables and statements are already known when candidates are
        // built.
        analyzeDiagMsg(tamInfo);

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(className, methodName, "");
    }

    /**
     * @param tamInfo
     */
    private void analyzeDiagMsg(TAMInfo tamInfo) {

        String methodName = "analyzeDiagMsg";

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(className, methodName);

        // Each message names a fact table and a statement, and its third token holds a
        // parenthesized, comma-space separated column list that generateMcfkIndex splits, so every
        // message must carry at least three tokens.
        TAMDiagMessage[] msgs = ((TAMInfoLUW) tamInfo)
                .getTAMDiagMessages(256);

        for (TAMDiagMessage diagMsg : msgs) {
            TAMTable factTb = tamInfo.getTAMTable(diagMsg.getObjSchema(), diagMsg.getObjName());
            TAMStatement tamStmt = tamInfo.getTAMStatement(diagMsg.getStmtID());

            McfkCandidateIndex mcfxIx = generateMcfkIndex(tamStmt, factTb,
                    diagMsg.getMessageTokens()[2]);

            // One candidate is built and added to the database info for each message, with no
            // check for duplicates here.
            config.getDatabaseInfo().addMcfkIndex(mcfxIx);
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(className, methodName, "");
    }

    /**
     * Analyze Statement(from workload)
     * 
     * @param tamInfo
     * @throws DataAccessException
     * @throws ResourceNotFoundException
     * @throws OSCSQLException
     */
    private void analyzeStatement(TAMInfo tamInfo) throws DataAccessException,
            ResourceNotFoundException, OSCSQLException {

        String methodName = "analyzeStatement";

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(className, methodName);

        // Cast to the LUW info type to reach the cancel and timeout flags checked inside the loop.
        AbstractWIAInfoForLUW info = (AbstractWIAInfoForLUW) infoHelper.getInfo();

        // Statements are read over the advisor connection, and the finally block closes the
        // collection on a normal end, on a break and on an exception.
        SQLCollection sqls = workload.getStatements(advisOp.getConnection());
        try {
            SQLIterator sqlIter = sqls.iterator();
            while (sqlIter.hasNext()) {
                SQL sql = sqlIter.next();
                // A null result means the SQL had neither a usable INSTID nor a usable QUERYNO, so
                // it is skipped.
                WIAStatementImpl wiaStmt = generateStatement(sql);
                if (wiaStmt == null)
                    continue;

                // The statement's instance ID is matched against the TAM statement ID to join the
                // two views of the same SQL.
                TAMStatement tamStmt = tamInfo.getTAMStatement(wiaStmt.getInstanceID());
                // Because && binds tighter than ||, a statement is skipped when it has no TAM
                // match or when its type is none of SELECT, INSERT, UPDATE or DELETE, so MERGE
                // statements are not registered here.
                if (tamStmt == null
                        || tamStmt.getType() != TAMStmtType.SELECT
                        && tamStmt.getType() != TAMStmtType.INSERT
                        && tamStmt.getType() != TAMStmtType.UPDATE
                        && tamStmt.getType() != TAMStmtType.DELETE)
                    continue;

                // Cost and qualifier come from the TAM statement, not from the SQL attributes.
                wiaStmt.setOriginalEstimatedCost(tamStmt.getTotalCost());
                wiaStmt.setQualifier(tamStmt.getDefaultQualifier());

                this.infoHelper.addStatement(wiaStmt);

                // Checked after the add, so the statement just processed is kept and only the rest
                // are dropped.
                if (info.isCanceling() || info.isTimeout()) {

                    if (WIATraceLogger.isTraceEnabled())
                        WIATraceLogger.traceInfo(className, methodName, "cancel or timeout");
                    break;
                }
            }
        } finally {
            sqls.close();
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(className, methodName, "");
    }

    /**
     * check schema criteria.
     * 
     * @param tamInfo
     * @throws DBAdvisorException
     */
    private void analyzeSchema(TAMInfo tamInfo) throws DBAdvisorException {

        // Stays null until a statement supplies a qualifier.
        String wlSchema = null;

        for (TAMStatement stmt : tamInfo.getTAMStatements()) {

            String schema = stmt.getDefaultQualifier();
            // All statements must share one default qualifier. For qualifiers A, A the result is
            // A; for A, B the second statement throws. A null qualifier passes only while no
            // qualifier has been recorded yet.
            if (wlSchema == null)
                wlSchema = schema;
            else
                if (!wlSchema.equals(schema)) {
                    OSCMessage message = new OSCMessage("08100107");
                    DBAdvisorException e = new DBAdvisorException(null, message);
                    throw e;
                }
        }
        // May be null when every statement has a null qualifier.
        config.setWorkloadSchema(wlSchema);
    }

    /**
     * Analyze the tables(from workload)
     * 
     * @param tamInfo
     */
    private void analyzeTable(TAMInfo tamInfo) {

        String methodName = "analyzeTable";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(className, methodName);

        // Only tables that pass canCreateIndexIn are registered, and only their columns and
        // indexes are recorded.
        for (TAMTable tamTb : tamInfo.getTAMTables()) {

            if (ExplainInfoUtilsLUW.canCreateIndexIn(tamTb)) {

                // The factory result is cast to the implementation type to reach its setters.
                WIATableImpl wiaTab = (WIATableImpl) WIAObjectFactory
                        .generate(WIATableImpl.class.getName());
                wiaTab.setCreator(tamTb.getSchema());
                wiaTab.setName(tamTb.getName());
                wiaTab.setCardinality(tamTb.getCardinality());
                this.infoHelper.addTable(wiaTab);

                // setup column info into the database info.
                for (TAMColumn tamCol : tamTb.getTAMColumns()) {
                    // Every column of a registered table goes into the database info, together
                    // with its table.
                    this.config.getDatabaseInfo().addColumn(tamCol, tamTb);
                }

                // foreign key information is in the constraint
                HashSet<String> fkKeySet = new HashSet<String>();
                for (TAMConstraint tamCons : tamTb.getTAMConstranints()) {
                    if (tamCons.getType() == TAMConstraintType.FOREIGN_KEY)
                        fkKeySet.add(buildKeyStr(tamCons.getTAMColumns()));
                }

                for (TAMIndex tamIx : tamTb.getTAMIndexes()) {

                    // The lookup is by index schema and name across the whole helper, not just
                    // this table.
                    if (infoHelper.getIndex(tamIx.getSchema(), tamIx.getName()) == null) {
                        // skip indexes that were already added
                        if (ExplainInfoUtilsLUW.isValidIndex(tamIx)) {
                            WIAExistingIndexImpl wiaEix = genrateWIAExistingIndex(tamIx);
                            wiaEix.setTable(wiaTab);
                            // Only a simple index whose key columns equal a foreign key's columns
                            // in the same order is marked. A foreign key on A,B matches index keys
                            // A,B but not B,A or A,B,C.
                            if (tamIx.getExtensionType() == TAMIndexExtensionType.SIMPLE_INDEX
                                    && fkKeySet.contains(buildKeyStr(tamIx.getTAMKeys())))
                                wiaEix.setForeignKeyIndex(true);
                            // Last-used time is read from the catalog once for each index that is
                            // added.
                            wiaEix.setLastUsed(catOp.getIndexLastUsedTime(wiaEix));
                            this.infoHelper.addIndex(wiaEix);
                        }
                    }
                }
            }
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(className, methodName, "");
    }

    /**
     * @param tamTable
     * @return
     */
    private WIATable getWIATable(TAMTable tamTable) {

        String methodName = "getWIATable";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(className, methodName, "");

        // Helper tables are looked up by the name SCHEMA.NAME, built from the same creator and
        // name that analyzeTable sets.
        String fullTbName = tamTable.getSchema() + "." + tamTable.getName();

        // Finds tables registered by analyzeTable, which covers only tables where indexes can be
        // created.
        WIATable table = this.infoHelper.getTable(fullTbName);

        if (table != null) {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(className, methodName, "");
            return table;
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(className, methodName, "cannot find existing table "
                    + fullTbName);

        // For an unregistered table, a new object with only creator and name is returned. It is
        // not added to the helper here, and it has no cardinality.
        WIATableImpl wiaTab = (WIATableImpl) WIAObjectFactory
                .generate(WIATableImpl.class.getName());
        wiaTab.setCreator(tamTable.getSchema());
        wiaTab.setName(tamTable.getName());

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(className, methodName, "");
        return wiaTab;
    }

    /**
     * @param tamInfo
     */
    private void analyzeTableAccess(TAMInfo tamInfo) {

        String methodName = "analyzeTableAccess";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(className, methodName);

        // Every table access links its table to its statement, including statements that
        // analyzeStatement skipped.
        for (TAMTableAccess ta : tamInfo.getTAMTableAccesses()) {

            TAMStatement stmt = ta.getTAMStatement();
            int stmtID = stmt.getStmtID();

            TAMTable tamTb = ta.getTAMTable();

            WIATableImpl wiaTab = (WIATableImpl) this.getWIATable(tamTb);

            this.infoHelper.addTableRelatedStmt(wiaTab, stmtID);

            // MERGE also counts as a modifying statement here, along with INSERT, UPDATE and
            // DELETE.
            if (stmt.getType() == TAMStmtType.INSERT || stmt.getType() == TAMStmtType.UPDATE
                    || stmt.getType() == TAMStmtType.DELETE || stmt.getType() == TAMStmtType.MERGE) {
                this.infoHelper.addTableRelatedIUDStmt(wiaTab, stmtID);
            }

            // Only accessed indexes that are registered as existing indexes are marked as used in
            // the original plan and tied to the statement. Any other index is ignored.
            for (TAMIndex tamIx : ta.getAccessedIndexes()) {

                AbstractIndex wiaIx = this.infoHelper
                        .getIndex(tamIx.getSchema(), tamIx.getName());

                // The instanceof test also fails on null, so the explicit null check adds nothing
                // to the result.
                if (wiaIx != null && wiaIx instanceof WIAExistingIndexImpl) {
                    WIAExistingIndexImpl eix = (WIAExistingIndexImpl) wiaIx;
                    eix.setOriginalUsed(true);
                    this.infoHelper.addExistingIndexOriginalRelatedSQL(eix, stmtID);
                }
            }
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(className, methodName, "");
    }

    /**
     * Build a key string from the column names.
     * 
     * @param cols
     * @return
     */
    private String buildKeyStr(TAMColumn[] cols) {

        // Each column name is followed by a dot, so columns A and B give "A.B." and an empty array
        // gives "". The key overload below builds the same format, so their results can be
        // compared directly.
        StringBuffer sb = new StringBuffer();
        for (TAMColumn col : cols) {
            sb.append(col.getName());
            sb.append(".");
        }
        return sb.toString();
    }

    /**
     * Build a key string from the column names of the keys.
     * 
     * @param cols
     * @return
     */
    private String buildKeyStr(TAMKey[] cols) {

        // Same format as the column overload, so that foreign key columns and index key columns
        // compare equal when names and order agree.
        StringBuffer sb = new StringBuffer();
        for (TAMKey col : cols) {
            sb.append(col.getTAMColumn().getName());
            sb.append(".");
        }
        return sb.toString();
    }

    /**
     * @param tamIx
     * @return
     */
    private WIAExistingIndexImpl genrateWIAExistingIndex(TAMIndex tamIx) {

        String methodName = "genrateWIAExistingIndex";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(className, methodName, "");

        WIAExistingIndexImpl wiaEix = (WIAExistingIndexImpl) WIAObjectFactory
                .generate(WIAExistingIndexImpl.class.getName());
        wiaEix.setCreator(tamIx.getSchema());
        wiaEix.setName(tamIx.getName());
        // Starts as unused and is set to used later by analyzeTableAccess if a plan accesses it.
        wiaEix.setOriginalUsed(false);
        // An index counts as unique when its rule is primary key or unique.
        wiaEix.setUnique(tamIx.getUniqueRule().equals(TAMUniqueRuleType.PRIMARY_KEY)
                || tamIx.getUniqueRule().equals(TAMUniqueRuleType.UNIQUE));
        // Null keys are indexed exactly when the index does not exclude them.
        wiaEix.setNullKeysIndexed(tamIx.isExcludeNullKeys() ? false : true);
        wiaEix.setIndexType(tamIx.getType().toString());

        // Sums the declared lengths of column keys, include columns among them. Expression keys
        // add nothing, so keys A (length 4) and B (length 10, include) give 14.
        int length = 0;
        int includeColumnLength = 0;

        // Keys that are neither a column nor an expression are skipped entirely and produce no
        // key.
        for (TAMKey tamKey : tamIx.getTAMKeys()) {

            String name = null;

            if (tamKey.getKeyType() == TAMKeyType.COLUMN) {
                name = tamKey.getTAMColumn().getName();
                length += tamKey.getTAMColumn().getLength();
            } else if (tamKey.getKeyType() == TAMKeyType.EXPRESSION) {
                name = "(" + tamKey.getKeyExpression() + ")";
            } else
                continue;

            // An unknown order type is traced and treated as ascending, so every kept key gets an
            // ordering.
            WIAKeyOrder ordering = null;
            if (tamKey.getOrderType() == TAMOrderType.ASCENDING) {
                ordering = WIAKeyOrder.ASC;
            } else if (tamKey.getOrderType() == TAMOrderType.DESCENDING) {
                ordering = WIAKeyOrder.DESC;
            } else if (tamKey.getOrderType() == TAMOrderType.INCLUDE_COLUMN) {
                ordering = WIAKeyOrder.INCLUDE;
            } else if (tamKey.getOrderType() == TAMOrderType.RANDOM) {
                ordering = WIAKeyOrder.RANDOM;
            } else {
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(className, methodName, "unknown key ordering"
                            + tamKey.getOrderType().toString());
                ordering = WIAKeyOrder.ASC;
            }

            WIAKeyImpl wiaKey = (WIAKeyImpl) WIAObjectFactory.generate(WIAKeyImpl.class.getName());
            wiaKey.setSequence(tamKey.getSequence());
            wiaKey.setOrdering(ordering);
            wiaKey.setName(name);

            // Include keys go into the include list and all other keys into the key list, each
            // keeping its TAM sequence number.
            if (ordering == WIAKeyOrder.INCLUDE) {
                wiaEix.getIncludeKeys().add(wiaKey);
            } else
                wiaEix.getKeys().add(wiaKey);
        }

        // Repeats the uniqueness rule used for setUnique, for the size estimate.
        boolean isUnique = tamIx.getUniqueRule() == TAMUniqueRuleType.UNIQUE
                || tamIx.getUniqueRule() == TAMUniqueRuleType.PRIMARY_KEY ? true : false;
        // The size in megabytes is estimated from the summed key length, table cardinality,
        // first-key cardinality, uniqueness and leaf-page count, with the remaining arguments
        // fixed.
        double size = VirtualIndexUtils.calculateIndexSizeInMB(length, includeColumnLength,
                tamIx.getTAMTable().getCardinality(), 10,
                0, 4,
                tamIx.getFirstKeyCard(), isUnique, tamIx.getLeafPages(), true);

        wiaEix.setSizeInMB(size);

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(className, methodName, "");
        return wiaEix;
    }

    /**
     * Create a statement from a SQL
     * 
     * @param sql
     * @return
     */
    private static WIAStatementImpl generateStatement(SQL sql) {

        String methodName = "generateStatement";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(className, methodName);

        WIAStatementImpl stmt = (WIAStatementImpl) WIAObjectFactory
                .generate(WIAStatementImpl.class.getName());

        // Text is normalized first so that it can be explained, since the advisor receives this
        // text.
        stmt.setText(getModifiedSql(sql.getText()));

        // Frequency defaults to 1 when the count is missing, negative or zero. NUM_EXECUTIONS 5
        // gives 5, and 0 gives 1.
        Number num = getNumber(sql.getAttr("NUM_EXECUTIONS"));
        if (num != null && num.intValue() > 0)
            stmt.setFrequency(num.intValue());
        else
            stmt.setFrequency(1);

        // A missing or negative CPU time is stored as -1.0.
        num = getNumber(sql.getAttr("TOTAL_CPU_TIME"));
        if (num != null)
            stmt.setAccumulatedCPUTime(num.doubleValue());
        else
            stmt.setAccumulatedCPUTime(-1.0);

        // Elapsed time follows the same rule as CPU time: missing or negative becomes -1.0.
        num = getNumber(sql.getAttr("COORD_STMT_EXEC_TIME"));
        if (num != null)
            stmt.setAccumulatedElapsedTime(num.doubleValue());
        else
            stmt.setAccumulatedElapsedTime(-1.0);

        // INSTID is preferred over QUERYNO for the instance ID, and analyzeStatement later uses it
        // to find the TAM statement.
        num = getNumber(sql.getAttr("INSTID"));
        if (num != null)
            stmt.setInstanceID(num.intValue());
        else {
            // With neither attribute usable the method returns null, and the caller skips the SQL.
            num = getNumber(sql.getAttr("QUERYNO"));
            if (num == null)
                return null;
            stmt.setInstanceID(num.intValue());
        }

        // SECTNO is passed on as read, without the numeric check used for the other attributes.
        stmt.setStatementNo(sql.getAttr("SECTNO"));

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(className, methodName);
        return stmt;
    }

    /**
     * Remove the ending semicolon and leading line feed or tab, which will make Explain failed.
     * 
     * add a blank character after keywords
     * 
     * @param sqlTxt
     * @return
     */
    private static String getModifiedSql(String sqlTxt) {

        // Trimming first makes the keyword check below start at the first real character.
        String txt = SQLCleaner.cleanForExplain(sqlTxt).trim();

        String[] keywords = new String[] { "SELECT", "INSERT", "UPDATE", "DELETE" };

        for (String word : keywords) {
            int length = word.length();
            // Text no longer than a keyword has no following token glued to it.
            if (txt.length() <= length) {
                continue;
            }
            // The first keyword matching the prefix, ignoring case, gets a space after it if none
            // is there, so "SELECT*FROM T" becomes "SELECT *FROM T". Text already spaced, such as
            // "INSERT INTO", is unchanged.
            String firstKeyWord = txt.substring(0, length);
            if (firstKeyWord.equalsIgnoreCase(word) && txt.charAt(length) != ' ') {
                txt = firstKeyWord + " " + txt.substring(length);
                break;
            }
        }

        // remove the ending semicolon 
        while (txt.endsWith(";")) {
            txt = txt.substring(0, txt.length() - 1).trim();
        }

        return txt;
    }

    /**
     * Get number. return null if the object is not a Number or is negative
     * 
     * @param obj
     * @return
     */
    private static Number getNumber(Object obj) {

        // Anything that is not a Number, null included, yields null.
        if (obj != null && obj instanceof Number) {

            Number ret = (Number) obj;

            // A negative value yields null, so callers apply their defaults. -5 gives null, while
            // 0 is returned as is.
            if (ret.doubleValue() < 0)
                return null;
            else
                return ret;

        } else
            return null;
    }

    /**
     * @param tamStmt
     * @param factTb
     * @param colNameStr
     */
    private McfkCandidateIndex generateMcfkIndex(TAMStatement tamStmt, TAMTable factTb,
            String colNameStr) {

        String methodName = "generateMcfkIndex";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(className, methodName, "");

        McfkCandidateIndex mcfxIx = new McfkCandidateIndex();
        // The fact table may come back as an unregistered object from getWIATable.
        WIATable wiaTb = getWIATable(factTb);
        mcfxIx.setTable(wiaTb);

        // Maps each fact-table join column to the table joined on the other side.
        HashMap<String, WIATable> joinPredicateMap = buildJoinPredicateMap(tamStmt, factTb);

        // Drops the first and last characters and splits on ", ", so "(C1, C2, C3)" gives C1, C2
        // and C3.
        String[] colNameArray = colNameStr.substring(1, colNameStr.length() - 1).split(", ");

        WIATable prvTable = null;
        McfkKey curKey = null;

        // Runs of columns joined to the same table share one key, and each unjoined column gets
        // its own key. With C1 and C2 joined to D1, C3 unjoined and C4 joined to D2, the keys are
        // [C1, C2], [C3] and [C4].
        for (String colName : colNameArray) {

            WIATable curTable = joinPredicateMap.get(colName);

            if (curTable == null) {
                curKey = new McfkKey();
                mcfxIx.getKeys().add(curKey);
                curKey.getColumnNames().add(colName);

            } else {
                // Tables are compared by reference, so columns are grouped only when the map holds
                // the very same table object.
                if (curTable == prvTable)
                    curKey.getColumnNames().add(colName);
                else {
                    curKey = new McfkKey();
                    mcfxIx.getKeys().add(curKey);
                    curKey.getColumnNames().add(colName);
                }
            }

            prvTable = curTable;
        }

        // The statement is attached only if analyzeStatement registered it, so other statement
        // types leave the candidate with no related statement.
        WIAStatement stmt = infoHelper.getStatement(tamStmt.getStmtID());
        if (stmt != null)
            mcfxIx.getRelatedStatement().add(stmt);

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(className, methodName, "");
        return mcfxIx;
    }

    /**
     * @param tamStmt
     * @param factTable
     * @return
     */
    private HashMap<String, WIATable> buildJoinPredicateMap(TAMStatement tamStmt,
            TAMTable factTable) {

        String methodName = "buildJoinPredicateMap";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(className, methodName, "");

        // Fact tables are matched by reference, and predicates that do not touch the fact table
        // are ignored. When one fact column joins several tables, the last predicate read wins.
        HashMap<String, WIATable> ret = new HashMap<String, WIATable>();
        for (TAMPredicateJoin pj : tamStmt.getJoinPredicates()) {

            TAMTable lhsTb = pj.getLHSTableAccess().getTAMTable();
            TAMTable rhsTb = pj.getRHSTableAccess().getTAMTable();

            // When the fact table is on the left, the key is the left column name and the value is
            // the right table.
            if (lhsTb == factTable) {
                WIATable wiaTable = getWIATable(rhsTb);
                ret.put(pj.getLHSColumnAccess().getTAMColumn().getName(), wiaTable);
            } else if (rhsTb == factTable) {
                WIATable wiaTable = getWIATable(lhsTb);
                // The key is taken from the RHS column access in this branch, since the fact
                // table is on the right-hand side here.
                ret.put(pj.getRHSColumnAccess().getTAMColumn().getName(), wiaTable);
            }
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(className, methodName, "");
        return ret;
    }

    /**
     * Insert the workload to the advisor table and return the workload name.
     * 
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws DataAccessException
     * @throws ResourceNotFoundException
     * @throws SQLException
     */
    public String insertWorkload() throws ConnectionFailException, OSCSQLException,
            DataAccessException, ResourceNotFoundException, SQLException,
            IAExplainInfoMissingException {

        String methodName = "insertWorkload";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(className, methodName, "Start to manufacture a workload. ");

        // The hex of the wall clock and of the nano timer are joined to give a name that differs
        // from call to call.
        String wlName = "WIA_WORKLOAD_"
                + Long.toHexString(System.currentTimeMillis()) + "_"
                + Long.toHexString(System.nanoTime());

        // Only statements collected by analyzeStatement are inserted. With none, nothing is
        // written and null is returned, so the caller must expect null.
        if (infoHelper.getInfo().getStatements().size() > 0) {

            this.advisOp.insertWorkload(infoHelper.getInfo().getStatements(), wlName, 0.0);

            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(className, methodName,
                        "Finished to create the workload: " + workload.getName()
                                + ", advise workload" + wlName);
            return wlName;

        } else {

            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(className, methodName,
                        "workload doesn't contain any valid stmtements..");

            return null;
        }
    }

    /**
     * Remove the workload from the advisor table
     * 
     * @throws ConnectionFailException
     * @throws OSCSQLException
     */
    public void removeWorkload() throws ConnectionFailException, OSCSQLException {

        String methodName = "removeWorkload";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(className, methodName,
                    "Start to clean up the dummy workload: " + workload.getName());

        // No name is passed; the operator itself decides which workload to remove.
        this.advisOp.removeWorkload();

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(className, methodName, "Finished to clean up the worklaod. ");
    }
}
