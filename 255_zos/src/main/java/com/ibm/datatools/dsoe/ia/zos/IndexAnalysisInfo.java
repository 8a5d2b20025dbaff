/*
 * Per-statement analysis result that extends SQLInfo with warning messages, index recommendations,
 * estimated disk usage, estimated performance and CPU cost improvements, and the tables involved.
 */
package com.ibm.datatools.dsoe.ia.zos;

import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public interface IndexAnalysisInfo extends SQLInfo {
	public OSCMessage[] getProcessWarningMessages();
	
	public IAIndexRecommendations getIndexRecommendations();
	
	public double getEstimatedDASDUsage();

	public double getPerformanceImprovement();
	
	public double getCPUCostImprovement();
	
	public IATables getTables();
}
