/*
 * Capture options shared by capture kinds: access-plan consolidation (REPLACE by default) and two
 * flags, of which toString prints keepOldStmt.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;

public class Capture
{
	/*Capture options*/
	public ConsolidateAccessPlan cap = ConsolidateAccessPlan.REPLACE;
	public boolean keepOldStmt = false;
	public boolean notify = false;
	
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("Consolidate access plan: " + (cap==null ? "null" : cap.toString())
				+ "\r\n");
		
		buffer.append("Keep old statement: " + keepOldStmt);
		return buffer.toString();
	}
}
