/*
 * Overrides getColumns so that columns come from getForCIE2, keyed by the table reference's id.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.ArrayList;

public class ResultSetCIE18 extends ResultSetCIE17
{	
	ResultSetCIE18() 
	{
	}

	ArrayList getColumns(IADBTabRef tabRef)
	{
		return db.getColumns().getForCIE2(tabRef.getId());
	}
}
