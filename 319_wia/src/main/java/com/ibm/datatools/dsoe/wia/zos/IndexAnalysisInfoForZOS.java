package com.ibm.datatools.dsoe.wia.zos;

import com.ibm.datatools.dsoe.wia.common.CommonIAInfo;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendPolicy;

/**
 * WIA Info about the zOS platform
 * 
 * Get zOS specific info for regular search
 * 
 *
 */
public interface IndexAnalysisInfoForZOS extends CommonIAInfo{
	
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
	 * @return the index recommend policy
	 */
	WIAIndexRecommendPolicy getIndexRecommendPolicy();

}
