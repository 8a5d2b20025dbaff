package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIADataPool;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wsva.luw.WAQTMart;
import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class WorkloadWSVAAdvisor implements WSVAViewAdvisor {

	/** The WIA Data Pool */
	private WIADataPool dataPool = null;

	private HashMap<Integer, WAQTStatementImpl> stmtPool = null;

	/** The number of query blocks per statement */
	private HashMap<Integer, Integer> stmtQblockCount = null;

	/** The joins, indexed by join id */
	private WorkloadJoin[] joins = null;

	/** The list of statsviews found */
	private LinkedList<WSVAView> statsviewList = null;

	/** The number of worker nodes */
	int workerNodes = 0;

	/** This class is used by the sorting algorithm */
	private class QBlockInfo {
		/** The statement id */
		private int stmtID = 0;
		/** The query block id */
		private int qBlockNo = 0;
		/** The query block cost */
		private double addCost = 0;
		/** The statsview this query block was featured in */
		private WAQTMart mart = null;

		/**
		 * Construct an object with the given information
		 * 
		 * @param stmtID The statement id
		 * @param qBlockNo The query block id
		 * @param addCost The query block cost
		 * @param mart The statsview this query block was found in
		 */
		QBlockInfo(int stmtID, int qBlockNo, double addCost, WAQTMart mart) {
			this.stmtID = stmtID;
			this.qBlockNo = qBlockNo;
			this.addCost = addCost;
			this.mart = mart;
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
}
