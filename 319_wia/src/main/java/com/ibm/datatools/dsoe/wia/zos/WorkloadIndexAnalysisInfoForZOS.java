package com.ibm.datatools.dsoe.wia.zos;

import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendPolicy;

/**
 * WIA Info about the zOS platform
 * 
 * Get zOS specific info for workload search
 * 
 * 
 * 
 */
public interface WorkloadIndexAnalysisInfoForZOS extends CommonWIAInfo, WorkloadInfo {

	/**
	 * Get the WIA phase
	 * 
	 * @return the WIA phase enum
	 */
	WIAPhase getPhase();

	/**
	 * Get the WIA session ID
	 * 
	 * @return the WIA session ID
	 */
	int getSessionID();

	/**
	 * get the index recommend policy
	 * 
	 * @return the index recommend policy
	 */
	WIAIndexRecommendPolicy getIndexRecommendPolicy();

	/**
	 * get the estimated disk space increased or saved
	 * 
	 * @return a double value for the disk space which is increased or saved. If
	 *         the returned value is negative, it means saved. If the return
	 *         value is positive, it means increased.
	 */
	double getEstimatedDASDSaved();

	/**
	 * get the degree of the performance affected in general by work with the
	 * advised index in this session
	 * 
	 * @return a double value for the degree in percentage. If the returned
	 *         value is negative, it means the performance will be improved If
	 *         the return value is positive, it means the performance will be
	 *         degraded in percentage. The Query cost does not including an
	 *         choosing to build a high value index.
	 */
	double getPerformanceCostIncreased();

	/**
	 * get the user scenario
	 * 
	 * @return the user scenario specified in the wia session
	 */
	WIAUserScenario getUserScenario();
}
