package com.ibm.datatools.dsoe.ia.zos.wia;

/**
 * The statement information which should be considered in the row and index cost calculation
 * process is specified in WIAInputUnit object. This is the input model of row cost calculator and
 * index cost calculator. It holds the needed information for row cost calculator and index cost
 * calculator.
 * 
 */
public class WIAInputUnit {
	/**
	 * Holds a plain int, so it is 0 until setStmtID is called.
	 */
	private int stmtID;
	/**
	 * Stays null until setIndexIDs is called; the array is stored by reference, not copied.
	 */
	private int[] indexIDs;

	/**
	 * Returns the indexIDs collection which cost calculation should happen on.
	 * 
	 * @return The indexIDs collection.
	 */
	int[] getIndexIDs() {
		return indexIDs;
	}

	/**
	 * Specifies the indexIDs collection which cost calculation should happen on.
	 * 
	 * @param indexIDs
	 *            The indexIDs collection.
	 */
	void setIndexIDs(int[] indexIDs) {
		this.indexIDs = indexIDs;
	}

	/**
	 * Returns the stmtID which cost calculation should happen on.
	 * 
	 * @return The stmtID.
	 */
	int getStmtID() {
		return stmtID;
	}

	/**
	 * Specifies the stmt which cost calculation should happen on.
	 * 
	 * @param stmtID
	 *            The stmtID
	 */
	void setStmtID(int stmtID) {
		this.stmtID = stmtID;
	}
}
