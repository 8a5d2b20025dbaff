/*
 * Pairs one statement ID with an array of index IDs through package-private accessors.
 */
package com.ibm.datatools.dsoe.wia.wia;

public class WIAInputUnit
{

	private int stmtID;

	private int[] indexIDs;

	int[] getIndexIDs()
	{
		return indexIDs;
	}

	void setIndexIDs(int[] indexIDs)
	{
		this.indexIDs = indexIDs;
	}

	int getStmtID()
	{
		return stmtID;
	}

	void setStmtID(int stmtID)
	{
		this.stmtID = stmtID;
	}

}
