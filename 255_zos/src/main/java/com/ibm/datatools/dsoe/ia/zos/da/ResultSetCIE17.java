package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.ArrayList;

/**
 * The candidate columns of the first expansion under the mild and aggressive policies, statements
 * by frequency: every table reference of a statement run more often than the threshold counts,
 * however it is accessed.
 */
public class ResultSetCIE17 extends ResultSetCIE0
{
	ResultSetCIE17()
	{
	}

	ArrayList getTabRefs(double weight)
	{
		return db.getTabRefs().getForCIEKey(weight, true, true);
	}
}
