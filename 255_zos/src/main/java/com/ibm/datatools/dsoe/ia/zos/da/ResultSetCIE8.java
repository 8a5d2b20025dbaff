/*
 * ResultSetCIE7 subclass whose getColumns fetches columns through getForCIE2 using the table
 * reference's ID.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.ArrayList;

public class ResultSetCIE8 extends ResultSetCIE7
{
	ResultSetCIE8()
	{
	}

	ArrayList getColumns(IADBTabRef tabRef)
	{
		return this.db.getColumns().getForCIE2(tabRef.getId());
	}
}
