/*
 * Pairs one statement ID with its array of index IDs, which is kept as given, not copied.
 */
package com.ibm.datatools.dsoe.wia.wia;

public class WIAInputUnit {

	private int stmtID;

	private int[] indexIDs;

	int[] getIndexIDs() {
		return indexIDs;
	}

	void setIndexIDs(int[] indexIDs) {
		this.indexIDs = indexIDs;
	}

	int getStmtID() {
		return stmtID;
	}

	void setStmtID(int stmtID) {
		this.stmtID = stmtID;
	}

}
