/*
 * Holds one plan step of an explain result and fills it from a JDBC result set row whose column
 * names carry a P prefix for plan values and a C prefix for cost values. loadData reads everything
 * in one call; loadDataPartial reads only the plan columns and resets the cost figures, while
 * loadCostData reads only the cost figures. Between them, the two cover what loadData reads,
 * except the group member and scan direction. The query block, table reference and sort arrays are
 * attached afterwards through package-private setters, and getPredicates needs the query block to
 * be set first. dispose releases the owned table reference and sort elements through
 * EPElementFactory.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.EPResultSetCommon;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinMethod;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinType;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.Sorts;
import com.ibm.datatools.dsoe.explain.zos.list.impl.PredicatesImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.SortsImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The Class PlanImpl.
 */
public class PlanImpl extends ExplainTableElement implements Plan {

    /**
     * Class name passed to EPLogTracer as the source of every trace line written here.
     */
    private static final String className = PlanImpl.class.getName();

    /**
     * The planno.
     */
    private int planno;

    /**
     * The method.
     */
    private JoinMethod method;

    /**
     * The sortc_uniq.
     */
    private boolean sortc_uniq;

    /**
     * The sortc_join.
     */
    private boolean sortc_join;

    /**
     * The sortc_orderby.
     */
    private boolean sortc_orderby;

    /**
     * The sortc_groupby.
     */
    private boolean sortc_groupby;

    /**
     * The sortn_uniq.
     */
    private boolean sortn_uniq;

    /**
     * The sortn_join.
     */
    private boolean sortn_join;

    /**
     * The sortn_orderby.
     */
    private boolean sortn_orderby;

    /**
     * The sortn_groupby.
     */
    private boolean sortn_groupby;

    /**
     * The merge_join_cols.
     */
    private int merge_join_cols;

    /**
     * The group member.
     */
    private String groupMember;

    /**
     * The join_type.
     */
    private JoinType join_type;

    /**
     * The dms rows.
     */
    private double dmsRows;

    /**
     * The dm rows.
     */
    private double dmRows;

    /**
     * The rds row.
     */
    private double rdsRow;

    /**
     * The comp card.
     */
    private double compCard;

    /**
     * The comp cost.
     */
    private double compCost = -1;

    /**
     * The comp cpu cost.
     */
    private double compCPUCost = -1;

    /**
     * The comp io cost.
     */
    private double compIOCost = -1;

    /**
     * The sncols.
     */
    private int sncols;

    /**
     * The snrows.
     */
    private double snrows;

    /**
     * The snrecsz.
     */
    private int snrecsz;

    /**
     * The snpages.
     */
    private double snpages;

    /**
     * The snruns.
     */
    private double snruns;

    /**
     * The snmerges.
     */
    private double snmerges;

    /**
     * The sccols.
     */
    private int sccols;

    /**
     * The scrows.
     */
    private double scrows;

    /**
     * The screcsz.
     */
    private int screcsz;

    /**
     * The scpages.
     */
    private double scpages;

    /**
     * The scruns.
     */
    private double scruns;

    /**
     * The scmerges.
     */
    private double scmerges;

    /**
     * The parent plan no.
     */
    private int parentPlanNo;

    /**
     * The sorts new table.
     */
    private SortImpl[] sortsNewTable;

    /**
     * The sorts comp table.
     */
    private SortImpl[] sortsCompTable;

    /**
     * The q block.
     */
    private QueryBlockImpl qBlock;

    /**
     * The ixscan skip dups.
     */
    private boolean ixscanSkipDups;

    /**
     * The ixscan skip screen.
     */
    private boolean ixscanSkipScreen;

    /**
     * The early out.
     */
    private String earlyOut;

    /**
     * Trimmed PEXPANSION_REASON value; stays null when the result set lacks that column or holds
     * NULL in it.
     */
    private String expansionReason;

    /**
     * Set only by loadData, and only when PSCAN_DIRECTION exists and is non-null; loadDataPartial
     * and loadCostData leave it untouched.
     */
    private String scanDirection;
    /**
     * The tabref.
     */
    private TableRefImpl tabref;

    /**
     * Read from PMIXOPSEQ by both loadData and loadDataPartial; JDBC getInt yields 0 for SQL NULL,
     * so a NULL column and an explicit 0 look the same.
     */
    private int multiIdxOperSeq = 0;

    /**
     * Fills every plan and cost field from the current row of data, which the caller must already
     * have positioned. Numeric cost columns are read as strings and parsed with
     * Double.parseDouble, so a non-numeric value throws NumberFormatException. Unknown join type
     * or method codes do not stop loading; they add a warning to epInfo.
     */
    boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
        final String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
        // A NULL column becomes "0.0" before parsing, so a missing cardinality reads as 0.0, while
        // a value "12.5" reads as 12.5.
        compCard =
                Double.parseDouble(data.getString("CCOMPCARD") != null ? data
                        .getString("CCOMPCARD") : "0.0");

        dmRows =
                Double.parseDouble(data.getString("CDMROWS") != null ? data.getString("CDMROWS")
                        : "0.0");

        dmsRows =
                Double.parseDouble(data.getString("CDMSROWS") != null ? data.getString("CDMSROWS")
                        : "0.0");

        // JoinType.getType returning null means the code was not recognised; the field stays null
        // and a warning naming JOIN_TYPE and PLAN_TABLE is added, so the load continues.
        join_type = JoinType.getType(data.getString("PJOIN_TYPE"));
        if (join_type == null) {
            String[] tokens = new String[2];
            tokens[0] = "JOIN_TYPE";
            tokens[1] = "PLAN_TABLE";
            OSCMessage msg = new OSCMessage("03010203", tokens);
            epInfo.addWarnings(msg);

            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.traceOnly(className, methodName, msg.toString());
            }

        }
        // Only loadData sets the group member; the partial and cost loaders keep whatever value it
        // already had.
        groupMember = data.getString("PGROUP_MEMBER");

        // getInt returns 0 for SQL NULL, so merge-join column counts never come back null.
        merge_join_cols = data.getInt("PMERGE_JOIN_COLS");

        // Same handling as the join type: an unrecognised method code leaves the field null and
        // adds a warning naming METHOD and PLAN_TABLE.
        method = JoinMethod.getType(data.getString("PMETHOD"));
        if (method == null) {
            String[] tokens = new String[2];
            tokens[0] = "METHOD";
            tokens[1] = "PLAN_TABLE";
            OSCMessage msg = new OSCMessage("03010203", tokens);
            epInfo.addWarnings(msg);

            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.traceOnly(className, methodName, msg.toString());
            }

        }

        planno = data.getInt("PPLANNO");

        rdsRow =
                Double.parseDouble(data.getString("CRDSROW") != null ? data.getString("CRDSROW")
                        : "0.0");

        // Each sort flag is true only when the trimmed value is exactly "Y": "Y " gives true,
        // while "N" or "y" give false. These columns are read without a null check, so the row
        // must carry a value in each of them.
        sortc_groupby = data.getString("PSORTC_GROUPBY").trim().equals("Y");

        sortc_join = data.getString("PSORTC_JOIN").trim().equals("Y");

        sortc_orderby = data.getString("PSORTC_ORDERBY").trim().equals("Y");

        sortc_uniq = data.getString("PSORTC_UNIQ").trim().equals("Y");

        sortn_groupby = data.getString("PSORTN_GROUPBY").trim().equals("Y");

        sortn_join = data.getString("PSORTN_JOIN").trim().equals("Y");

        sortn_orderby = data.getString("PSORTN_ORDERBY").trim().equals("Y");

        sortn_uniq = data.getString("PSORTN_UNIQ").trim().equals("Y");

        // Cost defaults to -1 rather than 0 when NULL, so callers can tell "no cost estimate"
        // apart from a zero cost.
        compCost =
                Double.parseDouble(data.getString("CCOMPCOST") != null ? data.getString("CCOMPCOST")
                        : "-1");

        // The set of column names present in the result set lets the optional columns below be
        // skipped instead of raising SQLException when an older table layout lacks them.
        HashSet<String> colNamesMap = EPResultSetCommon.getColNames(data);
        if (colNamesMap.contains("CCOMPCPUCOST")) {
            compCPUCost =
                    Double.parseDouble(data.getString("CCOMPCPUCOST") != null ? data
                            .getString("CCOMPCPUCOST") : "-1");
        } else {
            // Reset explicitly, so a reload from a result set without this column does not keep a
            // value parsed earlier.
            compCPUCost = -1;
        }

        if (colNamesMap.contains("CCOMPIOCOST")) {
            compIOCost =
                    Double.parseDouble(data.getString("CCOMPIOCOST") != null ? data
                            .getString("CCOMPIOCOST") : "-1");
        } else {
            compIOCost = -1;
        }

        // The new-sort and composite-sort statistics below use the same pattern: integer counts
        // via getInt, other figures parsed from strings with a "0.0" default.
        sccols = data.getInt("CSCCOLS");

        scmerges =
                Double.parseDouble(data.getString("CSCMERGES") != null ? data
                        .getString("CSCMERGES") : "0.0");

        scpages =
                Double.parseDouble(data.getString("CSCPAGES") != null ? data.getString("CSCPAGES")
                        : "0.0");

        screcsz = data.getInt("CSCRECSZ");

        scrows =
                Double.parseDouble(data.getString("CSCROWS") != null ? data.getString("CSCROWS")
                        : "0.0");

        scruns =
                Double.parseDouble(data.getString("CSCRUNS") != null ? data.getString("CSCRUNS")
                        : "0.0");

        sncols = data.getInt("CSNCOLS");

        snmerges =
                Double.parseDouble(data.getString("CSNMERGES") != null ? data
                        .getString("CSNMERGES") : "0.0");

        snpages =
                Double.parseDouble(data.getString("CSNPAGES") != null ? data.getString("CSNPAGES")
                        : "0.0");

        snrecsz = data.getInt("CSNRECSZ");

        snrows =
                Double.parseDouble(data.getString("CSNROWS") != null ? data.getString("CSNROWS")
                        : "0.0");

        snruns =
                Double.parseDouble(data.getString("CSNRUNS") != null ? data.getString("CSNRUNS")
                        : "0.0");

        // When the column is absent, parentPlanNo keeps its previous value, which is 0 for a
        // freshly created object.
        if (colNamesMap.contains("PPARENT_PLANNO")) {
            parentPlanNo = data.getInt("PPARENT_PLANNO");
        }

        // These optional flags are assigned only when the column exists and is non-null; otherwise
        // they keep their prior value (false or null on a new object), unlike the cost fields
        // above, which are reset.
        if (colNamesMap.contains("CIXSCAN_SKIP_DUPS") && data.getString("CIXSCAN_SKIP_DUPS") != null) {
            ixscanSkipDups = data.getString("CIXSCAN_SKIP_DUPS").trim().equals("Y");
        }

        if (colNamesMap.contains("CIXSCAN_SKIP_SCREEN")
                && data.getString("CIXSCAN_SKIP_SCREEN") != null) {
            ixscanSkipScreen = data.getString("CIXSCAN_SKIP_SCREEN").trim().equals("Y");
        }
        if (colNamesMap.contains("CEARLY_OUT") && data.getString("CEARLY_OUT") != null) {
            earlyOut = data.getString("CEARLY_OUT").trim();
        }
        if (colNamesMap.contains("PEXPANSION_REASON") && data.getString("PEXPANSION_REASON") != null) {
            expansionReason = data.getString("PEXPANSION_REASON").trim();
        }
        if (colNamesMap.contains("PSCAN_DIRECTION") && data.getString("PSCAN_DIRECTION") != null) {
            scanDirection = data.getString("PSCAN_DIRECTION").trim();
        }
        
        // PMIXOPSEQ is read without checking colNamesMap, so the result set must include this
        // column.
        multiIdxOperSeq = data.getInt("PMIXOPSEQ");
        
        // Always returns true; any failure surfaces as an exception instead.
        return true;
    }

    /**
     * Loads the plan columns only; row counts, costs and sort figures are reset to defaults.
     */
    boolean loadDataPartial(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
        // Reuses loadData's method name string, so trace lines from this method name loadData.
        final String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
        // Row-count fields are zeroed instead of read, so getScannedRows, getStage1Rows,
        // getStage2Rows and getReturnedRows return 0 after a partial load unless loadCostData runs
        // later.
        compCard = 0;
        dmRows = 0;
        dmsRows = 0;

        // Join type and method decoding matches loadData, including the warnings added for
        // unrecognised codes.
        join_type = JoinType.getType(data.getString("PJOIN_TYPE"));
        if (join_type == null) {
            String[] tokens = new String[2];
            tokens[0] = "JOIN_TYPE";
            tokens[1] = "PLAN_TABLE";
            OSCMessage msg = new OSCMessage("03010203", tokens);
            epInfo.addWarnings(msg);

            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.traceOnly(className, methodName, msg.toString());
            }

        }

        merge_join_cols = data.getInt("PMERGE_JOIN_COLS");

        method = JoinMethod.getType(data.getString("PMETHOD"));
        if (method == null) {
            String[] tokens = new String[2];
            tokens[0] = "METHOD";
            tokens[1] = "PLAN_TABLE";
            OSCMessage msg = new OSCMessage("03010203", tokens);
            epInfo.addWarnings(msg);

            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.traceOnly(className, methodName, msg.toString());
            }

        }

        planno = data.getInt("PPLANNO");

        rdsRow = 0;

        sortc_groupby = data.getString("PSORTC_GROUPBY").trim().equals("Y");

        sortc_join = data.getString("PSORTC_JOIN").trim().equals("Y");

        sortc_orderby = data.getString("PSORTC_ORDERBY").trim().equals("Y");

        sortc_uniq = data.getString("PSORTC_UNIQ").trim().equals("Y");

        sortn_groupby = data.getString("PSORTN_GROUPBY").trim().equals("Y");

        sortn_join = data.getString("PSORTN_JOIN").trim().equals("Y");

        sortn_orderby = data.getString("PSORTN_ORDERBY").trim().equals("Y");

        sortn_uniq = data.getString("PSORTN_UNIQ").trim().equals("Y");

        // Parent plan number and the optional index-scan, early-out and expansion-reason values
        // are read with the same presence checks as in loadData; scan direction and group member
        // are not read here.
        HashSet<String> colNamesMap = EPResultSetCommon.getColNames(data);
        if (colNamesMap.contains("PPARENT_PLANNO")) {
            parentPlanNo = data.getInt("PPARENT_PLANNO");
        }

        if (colNamesMap.contains("CIXSCAN_SKIP_DUPS") && data.getString("CIXSCAN_SKIP_DUPS") != null) {
            ixscanSkipDups = data.getString("CIXSCAN_SKIP_DUPS").trim().equals("Y");
        }

        if (colNamesMap.contains("CIXSCAN_SKIP_SCREEN")
                && data.getString("CIXSCAN_SKIP_SCREEN") != null) {
            ixscanSkipScreen = data.getString("CIXSCAN_SKIP_SCREEN").trim().equals("Y");
        }
        if (colNamesMap.contains("CEARLY_OUT") && data.getString("CEARLY_OUT") != null) {
            earlyOut = data.getString("CEARLY_OUT").trim();
        }
        if (colNamesMap.contains("PEXPANSION_REASON") && data.getString("PEXPANSION_REASON") != null) {
            expansionReason = data.getString("PEXPANSION_REASON").trim();
        }

        // All three costs go back to the -1 "no estimate" marker used by the field initialisers.
        compCost = -1;

        compCPUCost = -1;

        compIOCost = -1;

        // Sort statistics for both the composite and the new table are zeroed, matching the "0.0"
        // defaults loadData uses for NULL columns.
        sccols = 0;

        scmerges = 0;

        scpages = 0;

        screcsz = 0;

        scrows = 0;

        scruns = 0;

        sncols = 0;

        snmerges = 0;

        snpages = 0;

        snrecsz = 0;

        snrows = 0;

        snruns = 0;

        multiIdxOperSeq = data.getInt("PMIXOPSEQ");
        
        return true;
    }

    public int getNo() {
        return planno;
    }

    public JoinMethod getMethod() {
        return method;
    }

    public boolean getSortCompUniq() {
        return sortc_uniq;
    }

    public boolean getSortCompJoin() {
        return sortc_join;
    }

    public boolean getSortCompOrderBy() {
        return sortc_orderby;
    }

    public boolean getSortCompGroupBy() {
        return sortc_groupby;
    }

    public boolean getSortNewUniq() {
        return sortn_uniq;
    }

    public boolean getSortNewJoin() {
        return sortn_join;
    }

    public boolean getSortNewOrderBy() {
        return sortn_orderby;
    }

    public boolean getSortNewGroupBy() {
        return sortn_groupby;
    }

    public JoinType getJoinType() {
        return join_type;
    }

    public String getGroupMember() {
        return groupMember;
    }

    public TableRef getTableRef() {
        return tabref;
    }

    public QueryBlock getQueryBlock() {
        return qBlock;
    }

    /**
     * Returns the figure read from CDMSROWS.
     */
    public double getScannedRows() {

        return dmsRows;
    }

    /**
     * Returns the figure read from CDMROWS.
     */
    public double getStage1Rows() {

        return dmRows;
    }

    /**
     * Returns the figure read from CRDSROW.
     */
    public double getStage2Rows() {
        return rdsRow;
    }

    /**
     * Returns the composite cardinality read from CCOMPCARD.
     */
    public double getReturnedRows() {
        return compCard;
    }

    /**
     * Builds a new list on each call by scanning every predicate of the owning query block, so
     * setQBlock must have been called beforehand.
     */
    public Predicates getPredicates() {
        ArrayList planPreds = new ArrayList();
        PredicateImpl pred = null;
        PredicateIterator iter = qBlock.getPredicates().iterator();
        while (iter.hasNext()) {
            pred = (PredicateImpl) iter.next();

            // A predicate belongs to this plan only when its plan number is positive and equal to
            // planno. For example, with planno 3 and predicates numbered 0, 3, 2 and 3, two are
            // kept. A predicate numbered 0 never matches, even if planno is 0.
            if ((pred.getPlanNo() > 0) && (pred.getPlanNo() == planno)) {
                planPreds.add(pred);
            }

        }

        // The typed array is sized to the matched count, so an empty match yields an empty
        // PredicatesImpl rather than null.
        return new PredicatesImpl((PredicateImpl[]) planPreds.toArray(new PredicateImpl[planPreds
                .size()]));

    }

    public int getMergeJoinCols() {
        return merge_join_cols;
    }

    public int getNewSortCols() {
        return sncols;
    }

    public double getNewSortRows() {
        return snrows;
    }

    public int getNewRecordSize() {
        return snrecsz;
    }

    public double getNewPageSize() {

        return snpages;
    }

    public double getNewRuns() {

        return snruns;
    }

    public double getNewMerges() {
        return snmerges;
    }

    public int getCompCols() {
        return sccols;
    }

    public double getCompRows() {
        return scrows;
    }

    public int getCompRecordSize() {
        return screcsz;
    }

    public double getCompPageSize() {
        return scpages;
    }

    public double getCompRuns() {
        return scruns;
    }

    public double getCompMerges() {
        return scmerges;
    }

    /**
     * Wraps the array set by setSortsNewTable in a new SortsImpl on each call; if the setter was
     * never called, the array passed in is null.
     */
    public Sorts getSortNewTables() {
        return new SortsImpl(sortsNewTable);
    }

    /**
     * Same as getSortNewTables, for the array set by setSortsCompTable.
     */
    public Sorts getSortCompTables() {
        return new SortsImpl(sortsCompTable);
    }

    /**
     * Returns -1 when no cost was loaded or the column was NULL.
     */
    public double getCompCost() {
        return compCost;
    }

    /**
     * Returns -1 when the result set lacked CCOMPCPUCOST or it was NULL.
     */
    public double getCompCPUCost() {
        return compCPUCost;
    }

    public double getCompIOCost() {
        return compIOCost;
    }

    public boolean getIxscanSkipDups() {
        return ixscanSkipDups;
    }

    public boolean getIxscanSkipScreen() {
        return ixscanSkipScreen;
    }

    public String getEarlyOut() {
        return earlyOut;
    }

    /**
     * Sets the q block.
     * 
     * @param block
     *            the new q block
     */
    void setQBlock(QueryBlockImpl block) {
        // The block is the source that getPredicates filters, so it must be set before predicates
        // are requested.
        qBlock = block;
    }

    /**
     * Sets the tabref.
     * 
     * @param tabref
     *            the new tabref
     */
    void setTabref(TableRefImpl tabref) {
        // The table reference set here is disposed and dropped by dispose.
        this.tabref = tabref;
    }

    /**
     * Releases the objects this plan owns and clears references so they can be collected. After
     * this call, getters that rely on the query block, table reference or sort arrays no longer
     * have data.
     */
    void dispose() {
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
        }
        // The table reference is disposed first and then handed back to EPElementFactory before
        // the field is cleared.
        if (tabref != null) {
            tabref.dispose();
            EPElementFactory.drop(tabref);
            tabref = null;
        }

        // The query block is only dereferenced, not disposed, since this plan shares it rather
        // than owning it.
        qBlock = null;

        // Each sort element is disposed and dropped in turn, so every slot of the array must hold
        // an element.
        if (sortsCompTable != null) {
            for (int i = 0; i < sortsCompTable.length; i++) {
                sortsCompTable[i].dispose();
                EPElementFactory.drop(sortsCompTable[i]);
                sortsCompTable[i] = null;
            }
            sortsCompTable = null;
        }

        if (sortsNewTable != null) {
            for (int i = 0; i < sortsNewTable.length; i++) {
                sortsNewTable[i].dispose();
                EPElementFactory.drop(sortsNewTable[i]);
                sortsNewTable[i] = null;
            }
            sortsNewTable = null;
        }

        // Only the object-valued fields are cleared; numeric and boolean fields keep their loaded
        // values.
        method = null;
        groupMember = null;
        join_type = null;
    }

    /**
     * Sets the sorts comp table.
     * 
     * @param sortsCompTable
     *            the new sorts comp table
     */
    void setSortsCompTable(SortImpl[] sortsCompTable) {
        // Stores the caller's array as is; dispose later disposes and drops each of its elements.
        this.sortsCompTable = sortsCompTable;
    }

    /**
     * Sets the sorts new table.
     * 
     * @param sortsNewTable
     *            the new sorts new table
     */
    void setSortsNewTable(SortImpl[] sortsNewTable) {
        // Stores the caller's array as is; getSortNewTables wraps it and dispose releases its
        // elements.
        this.sortsNewTable = sortsNewTable;
    }

    /**
     * Gets the parent plan no.
     * 
     * @return the parent plan no
     */
    int getParentPlanNo() {
        // Yields 0 when no PPARENT_PLANNO column was present on load.
        return parentPlanNo;
    }

    /**
     * Load cost data.
     * 
     * @param data
     *            the data
     * @param epInfo
     *            the ep info
     * @return true, if successful
     * @throws SQLException
     *             the sQL exception
     */
    boolean loadCostData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {

        // Reads only the row counts, costs, sort statistics and optional index-scan and early-out
        // values, leaving the plan identity, join data, sort flags and parent number as they are.
        // It uses the same defaults as loadData: "0.0" for NULL counts and "-1" for NULL costs.
        compCard =
                Double.parseDouble(data.getString("CCOMPCARD") != null ? data
                        .getString("CCOMPCARD") : "0.0");

        dmRows =
                Double.parseDouble(data.getString("CDMROWS") != null ? data.getString("CDMROWS")
                        : "0.0");

        dmsRows =
                Double.parseDouble(data.getString("CDMSROWS") != null ? data.getString("CDMSROWS")
                        : "0.0");

        rdsRow =
                Double.parseDouble(data.getString("CRDSROW") != null ? data.getString("CRDSROW")
                        : "0.0");

        compCost =
                Double.parseDouble(data.getString("CCOMPCOST") != null ? data.getString("CCOMPCOST")
                        : "-1");

        // Column presence decides whether the CPU and I/O costs are parsed or reset to -1, as in
        // loadData.
        HashSet<String> colNamesMap = EPResultSetCommon.getColNames(data);
        if (colNamesMap.contains("CCOMPCPUCOST")) {
            compCPUCost =
                    Double.parseDouble(data.getString("CCOMPCPUCOST") != null ? data
                            .getString("CCOMPCPUCOST") : "-1");
        } else {
            compCPUCost = -1;
        }

        if (colNamesMap.contains("CCOMPIOCOST")) {
            compIOCost =
                    Double.parseDouble(data.getString("CCOMPIOCOST") != null ? data
                            .getString("CCOMPIOCOST") : "-1");
        } else {
            compIOCost = -1;
        }

        sccols = data.getInt("CSCCOLS");

        scmerges =
                Double.parseDouble(data.getString("CSCMERGES") != null ? data
                        .getString("CSCMERGES") : "0.0");

        scpages =
                Double.parseDouble(data.getString("CSCPAGES") != null ? data.getString("CSCPAGES")
                        : "0.0");

        screcsz = data.getInt("CSCRECSZ");

        scrows =
                Double.parseDouble(data.getString("CSCROWS") != null ? data.getString("CSCROWS")
                        : "0.0");

        scruns =
                Double.parseDouble(data.getString("CSCRUNS") != null ? data.getString("CSCRUNS")
                        : "0.0");

        sncols = data.getInt("CSNCOLS");

        snmerges =
                Double.parseDouble(data.getString("CSNMERGES") != null ? data
                        .getString("CSNMERGES") : "0.0");

        snpages =
                Double.parseDouble(data.getString("CSNPAGES") != null ? data.getString("CSNPAGES")
                        : "0.0");

        snrecsz = data.getInt("CSNRECSZ");

        snrows =
                Double.parseDouble(data.getString("CSNROWS") != null ? data.getString("CSNROWS")
                        : "0.0");

        snruns =
                Double.parseDouble(data.getString("CSNRUNS") != null ? data.getString("CSNRUNS")
                        : "0.0");

        // The optional flags and early-out value change only when present and non-null; otherwise
        // they keep their earlier values.
        if (colNamesMap.contains("CIXSCAN_SKIP_DUPS") && data.getString("CIXSCAN_SKIP_DUPS") != null) {
            ixscanSkipDups = data.getString("CIXSCAN_SKIP_DUPS").trim().equals("Y");
        }

        if (colNamesMap.contains("CIXSCAN_SKIP_SCREEN")
                && data.getString("CIXSCAN_SKIP_SCREEN") != null) {
            ixscanSkipScreen = data.getString("CIXSCAN_SKIP_SCREEN").trim().equals("Y");
        }
        if (colNamesMap.contains("CEARLY_OUT") && data.getString("CEARLY_OUT") != null) {
            earlyOut = data.getString("CEARLY_OUT").trim();
        }
        // Always returns true; parse or SQL failures are thrown instead.
        return true;
    }


    /**
     * Returns null unless a loader found a non-null PEXPANSION_REASON.
     */
    public String getExpansionReason() {
        return expansionReason;
    }

    /**
     * Returns null unless loadData found a non-null PSCAN_DIRECTION.
     */
    public String getScanDirection() {
        return scanDirection;
    }

    public int getMultiIdxOperSeq() {
        return multiIdxOperSeq;
    }

}
