package com.ibm.datatools.dsoe.waqt.impl;

import java.util.ArrayList;

/**
 *
 * WAQTQueryJoin stores info relevant to a single join between a pair of
 * tables.
 *
 */
public class WAQTQueryJoin {
	private static final String CLASS_NAME = "WAQTQueryJoin";

	private String leftTableName = ""; // for a join of two tables, the name of one table
	private String rightTableName = ""; // for a join of two tables, the name of the other table
	private String leftTableSchema = ""; // schema for the left side of the join (R1)
	private String rightTableSchema = ""; // schema for the right side of the join (R2)
	/**
	 * -1 marks an unset table number; getTableNum also returns -1 for an unknown side.
	 */
	private int leftTableNum = -1; // table number in the QueryTable table list for the left side
									// table
	private int rightTableNum = -1; // table number in the QueryTable table list for the right
									// side table
	private ArrayList<Integer[]> blockIdList = null; // block IDs in which this join is found
	private ArrayList<Integer[]> predicateIdList = null;// predicateIDList included in the join
	private boolean isCompound = false; // for compound joins
	private int id = -1;

	/**
	 * column IDs for columns in the left/right table
	 */
	private ArrayList<Integer> leftColumnIds = new ArrayList<Integer>();
	private ArrayList<Integer> rightColumnIds = new ArrayList<Integer>();

	/**
	 * ID of the joins that the current join depends on. e.g., join t1 on t2 and t2 on t3 is the
	 * dependent join of join t2 on t3.
	 */
	private ArrayList<Integer> dependentJoins = new ArrayList<Integer>();

	/**
	 * ID of the joins, which create a closure that the current join order forms. e.g., join t3 on t1 and t3,t1 on t2 form the join constructor join t1 on t2
	 */
	private ArrayList<Integer> constructorJoins = new ArrayList<Integer>();

	/**
	 * boolean flag that indicates whether the left side of this joins is a 1:N join.
	 */
	private boolean in1NjoinLeft = false;
	/**
	 * boolean flag that indicates whether the right side of this joins is a 1:N join.
	 */
	private boolean in1NjoinRight = false;

	/**
	 * Weight of the join
	 */
	private double weight = 0.0;

	/**
	 * Flag to determine if join should be ignored in a tie-breaker situation.
	 */
	private boolean ignoreJoin = false;

	/**
	 * Attribute to show the direction of a join
	 */
	private int direction = 0;

	/**
	 * TABLEIS* values identify a side and also serve as results of the match methods below.
	 */
	public final static int TABLEISNOTINJOIN = 0;
	public final static int TABLEISLEFT = 1;
	public final static int TABLEISRIGHT = 2;

	public final static int JOINNOMATCH = 0;
	public final static int JOINMATCHINORDER = 1;
	public final static int JOINMATCHREVORDER = 2;

	public final static int JOINDIRNONE = 0;
	public final static int JOINDIRLEFT = 1;
	public final static int JOINDIRRIGHT = 2;

	/**
	 * Set the joinID attribute for this particular join. Used to order joins in a table list
	 * 
	 * @param id
	 */

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Get the joinID attribute for this particular join. Used to order joins in a table list
	 * 
	 * @return
	 */
	public int getId() {
		return id;
	}

	/**
	 * Add join Id to dependent joins list
	 * 
	 * @param id
	 */

	public void setDependentJoin(int id) {
		if (!dependentJoins.contains(id)) {
			dependentJoins.add(Integer.valueOf(id));
		}
	}

	/**
	 * Clear dependent joins list
	 */
	public void clearDependentJoins() {
		dependentJoins.clear();
	}

	/**
	 * Retrieve dependent join
	 * 
	 * @return
	 */

	public ArrayList<Integer> getDependentJoins() {
		return dependentJoins;
	}

	/**
	 * Add join Id to list of constructor joins
	 * 
	 * @param id
	 */
	public void setConstructorJoin(int id) {
		if (!constructorJoins.contains(id)) {
			constructorJoins.add(Integer.valueOf(id));
		}
	}

	/**
	 * Add list of constructor join IDs to the present join.
	 * 
	 * @param idList
	 */

	public void setConstructorJoin(ArrayList<Integer> idList) {
		// A null list throws at the for-each; ids already present are skipped.
		for (int id : idList) {
			setConstructorJoin(id);
		}
	}

	/**
	 * Clear list of constructor join
	 */
	public void clearConstuctorJoins() {
		constructorJoins.clear();
	}

	/**
	 * Retrieve list of constructor join Ids
	 * 
	 * @return
	 */
	public ArrayList<Integer> getConstructorJoin() {
		return constructorJoins;
	}

	/**
	 * method that sets the boolean flag to true if the left side of this join is in a 1:N join
	 * 
	 */
	public void set1NJoinLeft(boolean in1NjoinFlag) {
		this.in1NjoinLeft = in1NjoinFlag;
	}

	/**
	 * method that sets the boolean flag to true if the right side of this join is in a 1:N join
	 * 
	 */
	public void set1NJoinRight(boolean in1NjoinFlag) {
		this.in1NjoinRight = in1NjoinFlag;
	}

	/**
	 * method that returns the boolean flag representing whether the left side of this join is in a
	 * 1:N join
	 * 
	 */

	public boolean get1NJoinLeft() {
		return in1NjoinLeft;
	}

	/**
	 * method that returns the boolean flag representing whether the right side of this join is in a
	 * 1:N join
	 * 
	 */

	public boolean get1NJoinRight() {
		return in1NjoinRight;
	}

	/**
	 * method that sets the name of the left side table for the join
	 * 
	 */
	public void setLeftTableName(String name) {
		leftTableName = name;
	}

	/**
	 * method that sets the name of the right side table for the join
	 * 
	 */
	public void setRightTableName(String name) {
		rightTableName = name;
	}

	/**
	 * method that sets the name of the left side table creator for the join
	 * 
	 */
	public void setLeftTableSchema(String creator) {
		leftTableSchema = creator;
	}

	/**
	 * method that sets the name of the right side table creator for the join
	 * 
	 */
	public void setRightTableSchema(String creator) {
		rightTableSchema = creator;
	}

	/**
	 * equals checks if two joins are exactly the same. Simply checks table names and
	 * columnIds if matched with both orders.
	 * 
	 * @param obj
	 * @return
	 */
	@Override
	public boolean equals(Object obj) {

		// Column lists are compared as sets with containsAll in both directions, so order and
		// repeats are ignored ([1,2] equals [2,2,1]). A join also equals its mirror with the left
		// and right sides swapped.
		if (obj instanceof WAQTQueryJoin) {
			WAQTQueryJoin wqj = (WAQTQueryJoin) obj;
			// join order 1
			if (leftTableName.equals(wqj.leftTableName)
					&& leftTableSchema.equals(wqj.leftTableSchema)
					&& leftColumnIds.containsAll(wqj.leftColumnIds)
					&& wqj.leftColumnIds.containsAll(leftColumnIds)
					&& rightTableName.equals(wqj.rightTableName)
					&& rightTableSchema.equals(wqj.rightTableSchema)
					&& rightColumnIds.containsAll(wqj.rightColumnIds)
					&& wqj.rightColumnIds.containsAll(rightColumnIds)) {
				return true; // both sides match
								// join order 2
			} else if (leftTableName.equals(wqj.rightTableName)
					&& leftTableSchema.equals(wqj.rightTableSchema)
					&& leftColumnIds.containsAll(wqj.rightColumnIds)
					&& wqj.rightColumnIds.containsAll(leftColumnIds)
					&& rightTableName.equals(wqj.leftTableName)
					&& rightTableSchema.equals(wqj.leftTableSchema)
					&& rightColumnIds.containsAll(wqj.leftColumnIds)
					&& wqj.leftColumnIds.containsAll(rightColumnIds)) {
				return true; // both sides match
			}

		}
		return false;
	}

	/**
	 * tabsAndQBMatch checks if two joins match in tables and query blocks while the columns of
	 * the other join are not all contained in this join
	 * 
	 * Used in identifying duplicate joins between query blocks (note that we are only comparing
	 * tables and columns but not conditions
	 * 
	 * @param obj
	 * @return
	 */
	public int tabsAndQBMatch(Object obj, Integer[] qblockID) {

		if (obj instanceof WAQTQueryJoin) {
			WAQTQueryJoin wqj = (WAQTQueryJoin) obj;
			// join order 1
			if (leftTableName.equals(wqj.leftTableName)
					&& leftTableSchema.equals(wqj.leftTableSchema)
					&& rightTableName.equals(wqj.rightTableName)
					&& rightTableSchema.equals(wqj.rightTableSchema)) {

				// findQblock iterates blockIdList without a null check, and the list stays null
				// until the first addQueryBlockId; this guard prevents that failure. A match
				// requires the block to be in this join and at least one column of the other join
				// to be missing here.
				if (this.blockIdList != null) {
					if (findQblock(qblockID) && !(this.leftColumnIds
							.containsAll(wqj.leftColumnIds) && this.rightColumnIds
							.containsAll(wqj.rightColumnIds))) {
						return TABLEISLEFT;
					}
				}
			}
			// join order 2
			if (leftTableName.equals(wqj.rightTableName)
					&& leftTableSchema.equals(wqj.rightTableSchema)
					&& rightTableName.equals(wqj.leftTableName)
					&& rightTableSchema.equals(wqj.leftTableSchema)) {
				if (this.blockIdList != null) {
					if (findQblock(qblockID) && !(this.leftColumnIds
							.containsAll(wqj.rightColumnIds) && this.rightColumnIds
							.containsAll(wqj.leftColumnIds))) {
						return TABLEISRIGHT;
					}
				}
			}
		}
		return TABLEISNOTINJOIN;
	}

	/**
	 * joinMatchWithColumns checks if two joins match in tables and columns
	 * 
	 * @param obj
	 * @return
	 */
	public int joinMatchWithColumns(Object obj) {
		if (obj == null) {
			return JOINNOMATCH;
		}

		if (obj instanceof WAQTQueryJoin) {
			WAQTQueryJoin wqj = (WAQTQueryJoin) obj;
			// join order 1
			if (leftTableName.equals(wqj.leftTableName)
					&& leftTableSchema.equals(wqj.leftTableSchema)
					&& rightTableName.equals(wqj.rightTableName)
					&& rightTableSchema.equals(wqj.rightTableSchema)) {
				if (this.leftColumnIds.containsAll(wqj.leftColumnIds)
						&& this.rightColumnIds.containsAll(wqj.rightColumnIds)
						&& wqj.leftColumnIds.containsAll(this.leftColumnIds)
						&& wqj.rightColumnIds.containsAll(this.rightColumnIds)) {
					return JOINMATCHINORDER;
				}
			}
			// join order 2
			if (leftTableName.equals(wqj.rightTableName)
					&& leftTableSchema.equals(wqj.rightTableSchema)
					&& rightTableName.equals(wqj.leftTableName)
					&& rightTableSchema.equals(wqj.leftTableSchema)) {
				if (this.leftColumnIds.containsAll(wqj.rightColumnIds)
						&& this.rightColumnIds.containsAll(wqj.leftColumnIds)
						&& wqj.leftColumnIds.containsAll(this.rightColumnIds)
						&& wqj.rightColumnIds.containsAll(this.leftColumnIds)) {
					return JOINMATCHREVORDER;
				}
			}
		}
		return JOINNOMATCH;
	}

	/**
	 * joinOnSameTablesAsJoin member check if two joins are on the same table pair
	 * 
	 * @param join
	 * @return
	 */
	public int joinOnSameTablesAsJoin(WAQTQueryJoin join) {
		// join order 1
		if ((this.leftTableNum == join.getTableNum(TABLEISLEFT))
				&& (this.rightTableNum == join.getTableNum(TABLEISRIGHT))) {
			return TABLEISLEFT;
		}
		// join order 2
		else if ((this.leftTableNum == join.getTableNum(TABLEISRIGHT))
				&& (this.rightTableNum == join.getTableNum(TABLEISLEFT))) {
			return TABLEISRIGHT;
		}
		return TABLEISNOTINJOIN;
	}

	/**
	 * find table in join
	 * 
	 * @param tableSchema
	 * @param tableName
	 * @return
	 */
	public int findTableInJoin(String tableSchema, String tableName) {
		// The left side is checked first, so in a self-join the table is reported as TABLEISLEFT.
		if (tableSchema == null || tableName == null) {
			return TABLEISNOTINJOIN;
		} else {
			// check the left table in the join
			if (this.leftTableName.equals(tableName)
					&& this.leftTableSchema.equals(tableSchema)) {
				// this table is in the left side of the join
				return TABLEISLEFT;
			}

			// check the right table in the join
			else if (this.rightTableName.equals(tableName)
					&& rightTableSchema.equals(tableSchema)) {
				// this table is in the right side of the join
				return TABLEISRIGHT;
			}
		}
		return TABLEISNOTINJOIN;
	}

	/**
	 * Get the join columns for the table in side this join
	 * 
	 * @param joinSide
	 * @return
	 */
	public ArrayList<Integer> getJoinColumns(int joinSide) {
		// Returns the live column list; any other side value, including TABLEISNOTINJOIN, gives
		// null.
		if (joinSide == TABLEISLEFT) {
			return leftColumnIds;
		} else if (joinSide == TABLEISRIGHT) {
			return rightColumnIds;
		} else
			return null;
	}

	/**
	 * method that returns the right side table creator for this join
	 * 
	 * @return rightTableSchema
	 * 
	 */

	public String getRightTableSchema() {
		return this.rightTableSchema;
	}

	/**
	 * getLeftTableSchema
	 * 
	 * method that returns the left side table creator for this join
	 * 
	 * @return leftTableSchema:
	 * 
	 */

	public String getLeftTableSchema() {
		return this.leftTableSchema;
	}

	/**
	 * getLeftTableName
	 * 
	 * method that returns the name string for the left table of this join
	 * 
	 * @return leftTableName
	 * 
	 */
	public String getLeftTableName() {
		return this.leftTableName;
	}

	/**
	 * getRightTableName
	 * 
	 * method that returns the name string for the right table of this join
	 * 
	 * @return rightTableName
	 * 
	 */
	public String getRightTableName() {
		return this.rightTableName;
	}

	/**
	 * getQueryBlockList
	 * 
	 * method that returns the list of query blocks in which this join is found
	 * 
	 * @return ArrayList<Integer[]>
	 * 
	 */
	public ArrayList<Integer[]> getQueryBlockList() {
		return this.blockIdList;
	}

	/**
	 * method that adds a query block to the list of query blocks for the join. Duplicates will not
	 * be added.
	 * 
	 * @return boolean flag indicating whether the block was found
	 * 
	 */
	public boolean addQueryBlockId(int stmtID, int qblockNo) {
		// Created lazily; findQblock, removeQblockList and dump dereference blockIdList directly
		// and need at least one prior call here.
		if (blockIdList == null) {
			blockIdList = new ArrayList<Integer[]>();
		}

		Integer[] stmtBlockArr = new Integer[2]; // new integer array to hold stmt and qblock
													// info
		stmtBlockArr[0] = stmtID;
		stmtBlockArr[1] = qblockNo;
		// The result is true when the block was already present and false when it was just added.
		if (!findQblock(stmtBlockArr)) {
			blockIdList.add(stmtBlockArr);
			return false;
		}
		return true;
	}

	/**
	 * method to find a stmt/query block combination specified in the input parm
	 */
	public boolean findQblock(Integer[] qblockInfo) {
		// no need to check statement list
		// just search the query block list
		for (int i = 0; i < blockIdList.size(); i++) {
			if (blockIdList.get(i)[0].equals(qblockInfo[0])
					&& blockIdList.get(i)[1].equals(qblockInfo[1])) {
				// block is found
				return true;
			}
		}
		return false;
	}

	/**
	 * method to remove any query block IDs from this join that match the query block IDs specified
	 * in the input list
	 */
	public void removeQblockList(ArrayList<Integer[]> qblockInfo) {
		// iterate over query blocks
		for (Integer[] block : qblockInfo) {
			// query block in block
			// check the block Id list for this list
			int removeBlock = -1;
			// find the query block
			for (int i = 0; i < blockIdList.size(); i++) {
				// Only the first matching entry is removed for each input block; an unmatched
				// block is ignored.
				if (blockIdList.get(i)[0].equals(block[0]) && blockIdList.get(i)[1].equals(block[1])) {
					// block is found
					removeBlock = i;
					break;
				}
			}

			// if we found the block, remove it
			if (removeBlock >= 0) {
				blockIdList.remove(removeBlock);
			}
		}

	}

	/**
	 * method that adds a predicate id to the list of predicates for the join. Duplicates will not
	 * be added.
	 * 
	 */

	public void addPredicateId(int stmtID, int qblockNo, int predicateNo) {
		// Created lazily; findPred and dump need at least one prior call here.
		if (predicateIdList == null) {
			predicateIdList = new ArrayList<Integer[]>();
		}

		Integer[] stmtBlockPredArr = new Integer[3]; // new integer array to hold stmt, qblock
														// and predicate info
		stmtBlockPredArr[0] = stmtID;
		stmtBlockPredArr[1] = qblockNo;
		stmtBlockPredArr[2] = predicateNo;

		if (!findPred(stmtBlockPredArr)) {
			predicateIdList.add(stmtBlockPredArr);
		}

	}

	/**
	 * findPred method to find a stmt/query block/predicate combination specified in the input parm
	 */
	public boolean findPred(Integer[] predInfo) {

		// just search the predicate list
		for (int i = 0; i < predicateIdList.size(); i++) {
			if (predicateIdList.get(i)[0].equals(predInfo[0])
					&& predicateIdList.get(i)[1].equals(predInfo[1])
					&& predicateIdList.get(i)[2].equals(predInfo[2])) {
				// predicate is found
				return true;
			}
		}
		return false;
	}

	/**
	 * setCompound method
	 * 
	 * Sets compound flag
	 * 
	 */
	public void setCompound(boolean b) {
		isCompound = b;
	}

	/**
	 * getCompound
	 * 
	 * method that returns whether this join is a compound join
	 * 
	 * @return boolean
	 * 
	 */
	public boolean getCompound() {
		return isCompound;
	}

	/**
	 * setRightColumnId
	 * 
	 * sets the column Id(column #) for the right table in this join
	 * 
	 * 
	 */
	public void setRightColumnId(int colId) {
		// Appends without removing duplicates; equals and the match methods ignore repeats.
		rightColumnIds.add(Integer.valueOf(colId));
	}

	/**
	 * setLeftColumnId
	 * 
	 * sets the column Id(column #) for the left table in this join
	 * 
	 * 
	 */
	public void setLeftColumnId(int colId) {
		leftColumnIds.add(Integer.valueOf(colId));
	}

	/**
	 * setRightColumnIds
	 * 
	 * adds the columnIds list to the rightColumnIds member
	 * 
	 */
	public void setRightColumnIds(ArrayList<Integer> colIds) {
		// Adds to the existing ids rather than replacing them.
		rightColumnIds.addAll(colIds);
	}

	/**
	 * setLeftColumnIds
	 * 
	 * adds the columnIds list to the leftColumnIds member
	 * 
	 */
	public void setLeftColumnIds(ArrayList<Integer> colIds) {
		leftColumnIds.addAll(colIds);
	}

	/**
	 * getLeftColumnId
	 * 
	 * gets the list of column Id's (column numbers) from the left table for this join
	 * 
	 * 
	 */
	public ArrayList<Integer> getLeftColumnId() {
		return leftColumnIds;
	}

	/**
	 * getRightColumnId
	 * 
	 * gets the list of column Id's (column numbers) from the right table for this join
	 * 
	 * 
	 */
	public ArrayList<Integer> getRightColumnId() {
		return rightColumnIds;
	}

	/**
	 * getNumColumns
	 * 
	 * returns the number of columns in the join (should be the same for left and right)
	 * 
	 * 
	 */
	public int getNumColumns() {
		// Counts only the left side, including any repeated ids.
		return leftColumnIds.size();
	}

	/**
	 * dump method that dumps join info to a string
	 */
	public String dump() {
		// Both predicateIdList and blockIdList must already exist, since they are read without
		// null checks.
		String temp = toString();
		temp = temp + "\nCompound=" + isCompound;

		String temp2 = "{";
		temp = temp + "\nPredicates=";

		for (int i = 0; i < predicateIdList.size(); i++) {
			temp2 += i == 0 ? "" : " ; ";
			temp2 += predicateIdList.get(i)[0];
			temp2 += "," + predicateIdList.get(i)[1];
			temp2 += "," + predicateIdList.get(i)[2];
		}
		temp2 += "}";
		temp = temp + temp2;

		temp = temp + "\nQueryBlocks=";
		temp2 = "{";

		for (int i = 0; i < blockIdList.size(); i++) {
			temp2 += i == 0 ? "" : " ; ";
			temp2 += blockIdList.get(i)[0];
			temp2 += "," + blockIdList.get(i)[1];
		}
		temp2 += "}";
		temp = temp + temp2;

		return temp;
	}

	/**
	 * toString method that dumps join info to a string
	 */
	@Override
	public String toString() {
		return "[Join id: " + id + "] : left table: " + getLeftTableSchema() + "."
				+ getLeftTableName() + " left columns: " + getLeftColumnId() + " = "
				+ "right table: " + getRightTableSchema() + "." + getRightTableName()
				+ " right columns: " + getRightColumnId() + " , 1:N leftflag: "
				+ in1NjoinLeft + ", 1:N rightflag: " + in1NjoinRight + " compound flag: "
				+ isCompound;
	}

	/**
	 * method that returns the weight for a join.
	 * 
	 * @return
	 */
	public double getWeight() {
		return weight;
	}

	public void putWeight(double newweight) {
		this.weight = newweight;
	}

	/**
	 * method that returns whether a join should be ignored in a tie-breaker situation, as set
	 * using putIgnore
	 * 
	 * @return
	 */
	public boolean getIgnore() {
		return ignoreJoin;
	}

	/**
	 * method that sets whether a join should be ignored in a tie-breaker situation
	 * 
	 * @param joinIgnore
	 */
	public void putIgnore(boolean joinIgnore) {
		this.ignoreJoin = joinIgnore;
	}

	/**
	 * Gets the current join direction based on the reference left or right
	 * 
	 * @return 2 right 1 left 0 none
	 */

	public int getDirection() {
		return direction;
	}

	/**
	 * Set the join direction with respect to left and right <br>
	 * <br>
	 * 
	 * @param newDirection
	 *            values from JOINDIR*
	 */
	public void putDirection(int newDirection) {
		this.direction = newDirection;
	}

	public int getTableNum(int whichSide) {
		if (whichSide == TABLEISLEFT) {
			return leftTableNum;
		} else if (whichSide == TABLEISRIGHT) {
			return rightTableNum;
		} else {
			return -1;
		}
	}

	/**
	 * Side values other than TABLEISLEFT or TABLEISRIGHT leave both table numbers unchanged.
	 */
	public void putTableNum(int whichSide, int tableNum) {
		if (whichSide == TABLEISLEFT) {
			leftTableNum = tableNum;
		} else if (whichSide == TABLEISRIGHT) {
			rightTableNum = tableNum;
		}
	}

}
