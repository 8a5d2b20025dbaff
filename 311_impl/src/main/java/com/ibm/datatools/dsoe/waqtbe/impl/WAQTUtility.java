/*
 * Gives helper operations over a mart and the workload's data pool: it resolves column and table
 * data, prunes a mart after a statement leaves it, computes percentage cost benefits and reads one
 * subsystem parameter. Removing a statement works in order: the statement, then its query blocks,
 * then each table reference and join that has no query block left in the mart, using getMartBlocks
 * for the matching. The cost methods weight each statement's costs by its frequency, and the mart
 * version writes each statement's benefit back into the statement pool and the mart. Apart from
 * the class-name constant used in trace calls, the methods share no state.
 */
package com.ibm.datatools.dsoe.waqtbe.impl;

import com.ibm.datatools.dsoe.common.admin.ZPARM;
import com.ibm.datatools.dsoe.common.admin.ZPARMViewer;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.waqt.WAQTMart;
import com.ibm.datatools.dsoe.waqt.WAQTTR;
import com.ibm.datatools.dsoe.waqt.impl.Mart;
import com.ibm.datatools.dsoe.waqt.impl.WAQTQueryJoin;
import com.ibm.datatools.dsoe.waqt.impl.WAQTStatementImpl;
import com.ibm.datatools.dsoe.waqt.impl.WAQTTableRef;
import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.db.WIADataPool;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wsva.luw.impl.WorkloadAQTPredicateAnalyzer;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class WAQTUtility {

    private final static String CLASS_NAME = WAQTUtility.class.getName();

    public static String getColumnName(WIADataPool dataPool, String creator, String name, int colID) {

        String METHOD_NAME = "getColumnName";

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starting to resolve the column name in table " + creator + "." + name
                            + " for column id=" + colID);

        WIATableData table = null;
        // Starts empty, so the method returns an empty string rather than null when the pool is
        // null, the table is not in it, or no column has the given ID.
        String colname = "";
        WIAColumnData colData;
        if (dataPool != null) {
            table = dataPool.getTable(creator, name);
            if (table != null) {
                for (WIAColumnData element : table.getColumnDatas()) {
                    colData = element;
                    // The first column whose ID equals colID wins, and the loop stops there.
                    if (colData.getID() == colID) {
                        colname = colData.getName();
                        break;
                    }
                }
            }
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finished resolving column ID to column name and it was resolved to="
                            + colname);

        return colname;
    }

    /**
     * Looks up each table reference of the mart in the pool by schema and name and skips
     * references the pool cannot resolve. The set keeps one entry for references that resolve to
     * equal table objects. The pool must not be null.
     */
    public static HashSet<WIATableData> getBaseTablesInMart(Mart m, WIADataPool dataPool) {
        HashSet<WIATableData> tdHash = new HashSet<WIATableData>();
        ArrayList<WAQTTR> table = m.getTableList();
        WIATableData t = null;
        for (WAQTTR table2 : table) {
            t = dataPool.getTable(table2.getTableSchema(), table2.getTableName());
            if (t != null)
                tdHash.add(t);
        }

        return tdHash;
    }

    /**
     * Collects the columns of one table that any statement of the mart uses. It walks each
     * statement's table references from the pool and keeps only those whose table ID equals the
     * given table's ID.
     */
    public static HashMap<String, WIAColumnData> getColumnsForTableInMart(Mart m,
            WIADataPool dataPool, WIATableData table) {

        String METHOD_NAME = "getColumnsForTableInMart";

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starting to get all the columns for the table " + table.getCreator() + "."
                            + table.getName() + " in mart:" + m.getName());

        HashMap<String, WIAColumnData> columns = new HashMap<String, WIAColumnData>();
        WIATableRefData[] tableRefs = null;
        WIAColumnRefData[] colRefDatas = null;
        WIAColumnRefData c = null;
        int stmtID = -1;
        String colName = "";
        Iterator<Integer> iter = m.getStatementIDList().iterator();
        while (iter.hasNext()) {
            stmtID = iter.next();
            tableRefs = dataPool.getTableRefs(stmtID);
            for (WIATableRefData tableRef : tableRefs) {
                if (tableRef.getTableID() == table.getID()) {
                    colRefDatas = tableRef.getColRefDatas();
                    for (WIAColumnRefData element : colRefDatas) {
                        c = element;
                        colName = c.getColumnData().getName();
                        // Keyed by column name, so a column used by several statements is stored
                        // once, from the first statement that names it, and traced only then.
                        if (columns.get(colName) == null) {
                            columns.put(colName, c.getColumnData());
                            if (WIATraceLogger.isTraceEnabled())
                                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                        "column " + colName + " was used in stmtID=" + stmtID);
                        }
                    }
                }
            }
        }
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finished getting all the columns for the table " + table.getCreator() + "."
                            + table.getName() + " in mart:" + m.getName());

        return columns;
    }

    /**
     * Removes a statement, then prunes what only it held in the mart: its query blocks, then every
     * table reference and join none of whose query blocks remain. The order matters, because
     * tables and joins are checked against the block list after the statement's blocks are gone.
     */
    public static void removeStmtFromMart(WAQTMart mart, int stmtID,
            WorkloadAQTPredicateAnalyzer joinInfo) {

        String METHOD_NAME = "removeStmtFromMart";

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to remove stmt id "
                    + stmtID + " from mart:" + mart.getName());

        WAQTTableRef table = null;
        Mart m = (Mart) mart;
        Integer joinID = 0;
        Integer[] b = null;
        Object[] tabList = null;
        WAQTQueryJoin[] joins = null;
        m.removeStatement(stmtID, false);

        ArrayList<Integer[]> inBlocks = new ArrayList<Integer[]>();
        // Walks a copy, so removing blocks through the mart does not change the list being
        // iterated.
        inBlocks.addAll(m.getQBlockIDList());

        Iterator<Integer[]> iter = inBlocks.iterator();
        while (iter.hasNext()) {
            b = iter.next();
            // Each block is a pair: index 0 is the statement ID and index 1 the query block
            // number.
            if (b[0].equals(Integer.valueOf(stmtID))) {
                m.removeQueryBlockId(b[0], b[1], false);
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Removed query block=" + b[1]);
            }
        }
        // Works on an array snapshot, so removing tables through the mart does not alter the
        // sequence being looped over.
        tabList = m.getTableList().toArray();

        for (int i = 0; i < tabList.length; i++) {
            table = (WAQTTableRef) tabList[i];
            ArrayList<Integer[]> blocks =
                    getMartBlocks(table.getQblocks(), m.getQBlockIDList());
            if (blocks == null || blocks.isEmpty()) {
                m.removeTable(table, false);
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Removed table reference=" + table.getTableSchema() + "."
                                    + table.getTableName());
            }
        }

        joins = joinInfo.getJoins();
        Object[] joinIDList = m.getJoinIDList().toArray();

        for (int i = 0; i < joinIDList.length; i++) {

            joinID = (Integer) joinIDList[i];
            // Join IDs are used directly as indexes into the analyzer's join array, so every join
            // ID in the mart must be a valid position in it.
            ArrayList<Integer[]> blocks =
                    getMartBlocks(joins[joinID.intValue()].getQueryBlockList(), m.getQBlockIDList());
            if (blocks == null || blocks.isEmpty()) {
                m.removeJoin(joinID, false);
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Removed join=" + joinID);
            }
        }
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finished removing stmt id " + stmtID + " from mart:" + mart.getName());
    }

    /**
     * Returns the pairs of inBlocks whose statement ID and block number both match some pair in
     * martBlocks, in the order of inBlocks. For example, inBlocks [[3,1],[4,2]] with martBlocks
     * [[3,1],[5,2]] gives [[3,1]]. The result is never null and is empty when nothing matches.
     */
    public static ArrayList<Integer[]> getMartBlocks(ArrayList<Integer[]> inBlocks,
            ArrayList<Integer[]> martBlocks) {
        ArrayList<Integer[]> outBlocks = new ArrayList<Integer[]>();
        for (Integer[] blockID : inBlocks) {
            for (int pos = 0; pos < martBlocks.size(); pos++) {
                // Uses equals, so Integer values are matched by value, not by object identity.
                if (blockID[0].equals(martBlocks.get(pos)[0])) {
                    if (blockID[1].equals(martBlocks.get(pos)[1])) {
                        outBlocks.add(blockID);
                        break;
                    }
                }
            }
        }
        return outBlocks;
    }

    /**
     * Get cost benefit for all the statements included in a mart
     * 
     * @param m
     * @return cost benefit of the mart
     */
    public static double getCostBenefit(Mart m, HashMap<Integer, WAQTStatementImpl> stmtPool) {

        String METHOD_NAME = "getCostBenefit";

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starting to compute cost benefit for mart:" + m.getName());

        double benefit = 0.0, origCost = 0.0, newCost = 0.0;
        double totalCostForStmtsInMart = 0.0, totalImprovedCostForStmtsInMart = 0.0;
        double stmtBenefit;
        int stmtID;
        Iterator<Integer> iter = m.getStatementIDList().iterator();
        WAQTStatementImpl stData;
        while (iter.hasNext()) {
            stmtID = iter.next();
            stData = stmtPool.get(stmtID);

            // Statement IDs missing from the pool are skipped and add nothing to the totals.
            if (stData != null) {
                // Costs are weighted by frequency; for example, original 10, improved 4 and
                // frequency 5 give 50 and 20.
                origCost = stData.getOriginalCost() * stData.getFrequency();
                newCost = stData.getImprovedCost() * stData.getFrequency();
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "StmtID=" + stmtID
                            + " original cost=" + origCost + " new cost=" + newCost);
                // Percent saved for this statement, left at 0 when the weighted original cost is
                // not positive. With 50 and 20 it is (30*100)/50 = 60, and it goes negative when
                // the improved cost is higher.
                stmtBenefit = 0;
                if (origCost > 0.0)
                    stmtBenefit = ((origCost - newCost) * 100) / (origCost);

                // The percentage is stored on the pooled statement, and that statement is then
                // recorded as a detail of the mart.
                stData.setCostBenefit(stmtBenefit);
                m.setStatementDetail(stData);

                totalCostForStmtsInMart += origCost;
                totalImprovedCostForStmtsInMart += newCost;
            }
        }

        // The mart benefit comes from the summed weighted costs, not from averaging per-statement
        // percents. Statements at 100/40 and 10/10 give (110-50)*100/110, about 54.5, while the
        // average of 60 and 0 would be 30. The result stays 0 when the mart has no costed
        // statements.
        if (totalCostForStmtsInMart > 0.0)
            benefit = ((totalCostForStmtsInMart - totalImprovedCostForStmtsInMart) * 100)
                    / (totalCostForStmtsInMart);

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finished computing cost benefit for mart:" + m.getName() + " and benefit="
                            + benefit);
        return benefit;

    }

    /**
     * Get cost benefit for all the statements included in the workload
     * 
     * @param stmtPool
     * @return workload cost benefit
     */
    public static double getCostBenefit(HashMap<Integer, WAQTStatementImpl> stmtPool) {

        String METHOD_NAME = "getCostBenefit";

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starting to compute cost benefit for workload");

        double benefit = 0.0, origCost = 0.0, newCost = 0.0;
        double totalCost = 0.0, totalImprovedCost = 0.0;

        // Unlike the mart version, every pooled statement counts and no per-statement benefit is
        // stored. An empty pool or a zero total cost yields 0.
        for (WAQTStatementImpl stData : stmtPool.values()) {
            origCost = stData.getOriginalCost() * stData.getFrequency();
            newCost = stData.getImprovedCost() * stData.getFrequency();
            totalCost += origCost;
            totalImprovedCost += newCost;
        }
        if (totalCost > 0.0)
            benefit = ((totalCost - totalImprovedCost) * 100) / (totalCost);

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finished computing cost benefit for workload and benefit=" + benefit);

        return benefit;

    }

    public static String getSPRMMQTZparmValue(Connection conn) {

        // Returned unchanged when the parameter list cannot be read or has no matching entry.
        String strSPRMMQT = "UNKNOWN";

        ZPARMViewer viewer = new ZPARMViewer();
        HashMap<String, ZPARM> result = null;
        try {
            result = viewer.list(conn);
            // The key carries a trailing blank, so only an entry stored under exactly that key
            // matches.
            ZPARM zSPRMMQT = result.get("SPRMMQT ");
            if (zSPRMMQT != null)
                strSPRMMQT = zSPRMMQT.getValue();
        } catch (DSOEException e) {
            // value stays UNKNOWN when the ZPARMs cannot be read
        }
        if (result != null)
            System.out.println(result.keySet());
        return strSPRMMQT;
    }

}
