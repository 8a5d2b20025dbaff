/*
 * Overrides getColumns so that columns come from getForCIE2, keyed by the table reference's id.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.ArrayList;

public class ResultSetCIE16 extends ResultSetCIE15
{
	ResultSetCIE16() 
	{
	}
	
	ArrayList getColumns(IADBTabRef tabRef)
	{
		return db.getColumns().getForCIE2(tabRef.getId());
	}
}
