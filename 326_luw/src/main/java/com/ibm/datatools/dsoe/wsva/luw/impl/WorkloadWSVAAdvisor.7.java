package com.ibm.datatools.dsoe.wsva.luw.impl;
import com.ibm.datatools.dsoe.wsva.luw.WAQTMart;
import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

public class WorkloadWSVAAdvisor implements WSVAViewAdvisor {
    private WorkloadJoinAnalyzer joinInfo = null;
    private WorkloadJoin[] joins = null;
    private LinkedList<WSVAView> statsviewList = null;
    
    double maxMemory = 0.0;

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

        int getStmtID() {
            return stmtID;
        }

        int getQBlockNo() {
            return qBlockNo;
        }

        double getAddCost() {
            return addCost;
        }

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
                ArrayList<WAQTTR> tabList = srcStatsview.getTableList();
                // tabList is the live src table list, which shrinks as recursive calls move tables
                // out, so its size is read again on every pass.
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
}
