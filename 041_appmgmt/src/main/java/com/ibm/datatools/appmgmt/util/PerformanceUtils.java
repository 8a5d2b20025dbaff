/*
 * Merges one map of per-key performance record lists into an accumulating total map, appending
 * each part list to the total's list for the same key and creating an empty list for new keys.
 */
package com.ibm.datatools.appmgmt.util;

import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PerformanceUtils {
	public static void mergePerformanceInfo( Map <Object, List <PerformanceInfo>> total, Map <Object, List <PerformanceInfo>> part ){
		for ( Object dataInfo : part.keySet() ){
			List <PerformanceInfo> performanceInfo = part.get(dataInfo);
			List <PerformanceInfo> savedPerformanceInfo = total.get(dataInfo);
			if ( savedPerformanceInfo == null ){
				savedPerformanceInfo = new ArrayList<PerformanceInfo>();
				total.put(dataInfo, savedPerformanceInfo);
			}
			// Records are appended, not deduplicated, and new keys get a fresh list, so this
			// method never stores the part's own list object in total.
			savedPerformanceInfo.addAll(performanceInfo);
		}
	}
}
