package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.ArrayList;

/**
 * The candidate columns of the first expansion under the mild and aggressive policies, statements
 * by weight: as ResultSetCIE0, but every table reference of a statement above the weight counts,
 * however it is accessed.
 */
public class ResultSetCIE15 extends ResultSetCIE0
{
	ResultSetCIE15()
	{
	}

	ArrayList getTabRefs(double weight)
	{
		return db.getTabRefs().getForCIEKey(weight, false, true);
	}
}
