/*
 * ResultSetCIE2 variant that passes true to getForCIEIndex, so initialize iterates that list
 * instead.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.ArrayList;

public class ResultSetCIE9 extends ResultSetCIE2
{
	ResultSetCIE9()
	{
	}

	ArrayList getTabRefs(double weight)
	{
		return this.db.getTabrefIdxes().getForCIEIndex(weight, true);
	}
}
