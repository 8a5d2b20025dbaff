/*
 * Top of the parsed model: DB2 version, platform, application version, timestamp and the documents
 * it holds.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface AccessPlanGraphModel {
	public String getDB2Version();
	public DB2Platform getDB2Platform();
	public String getAppVersion();
	public String getTimeStamp();
	
	
	public AccessPlanGraphDocuments getAccessPlanGraphDocuments();
}
