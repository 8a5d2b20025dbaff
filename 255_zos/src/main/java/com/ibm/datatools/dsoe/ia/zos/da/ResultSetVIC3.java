package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.ArrayList;

/**
 * The virtual indexes whose statistics are to be collected again: as ResultSetVIC0 (index, key
 * column and catalog figures of each table), but only indexes that already have their leaf pages
 * estimated (vi_nleaf of 0 or more) and whose first-key or full-key cardinality was derived.
 */
public class ResultSetVIC3 extends ResultSetVIC0
{
	ResultSetVIC3()
	{
	}

	ArrayList getIndexes(int tableID)
	{
		return db.getIndexes().getVICIndexes(tableID, "BSNXCO", true);
	}
}
