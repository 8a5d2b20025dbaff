/*
 * Subclass of ResultSetCIE0 whose getTabRefs reads table references through getForCIEKey(weight,
 * true, false).
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.ArrayList;

public class ResultSetCIE7 extends ResultSetCIE0
{

	ResultSetCIE7()
	{
	}

	ArrayList getTabRefs(double weight)
	{
		return this.db.getTabRefs().getForCIEKey(weight, true, false);
	}
}
