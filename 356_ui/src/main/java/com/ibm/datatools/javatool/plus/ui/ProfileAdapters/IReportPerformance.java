/*
 * Declares one accessor returning PerformanceInfo lists in a map with Object keys.
 */
package com.ibm.datatools.javatool.plus.ui.ProfileAdapters;

import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;

import java.util.List;
import java.util.Map;

public interface IReportPerformance {
	
	public Map<Object,List<PerformanceInfo>> getPerformanceInfoByRunId();
}
