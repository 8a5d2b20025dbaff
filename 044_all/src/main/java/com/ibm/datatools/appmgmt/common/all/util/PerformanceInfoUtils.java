package com.ibm.datatools.appmgmt.common.all.util;

import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helpers for performance information grouped by run id.
 */
public class PerformanceInfoUtils {

	/**
	 * Adds the entries of from to to: the lists of a run id present in both are joined, those of a
	 * new run id are copied. The lists of from are not changed.
	 */
	public static void addMaps(Map<Object, List<PerformanceInfo>> to, Map<Object, List<PerformanceInfo>> from) {
		if (from == null) {
			return;
		}
		for (Map.Entry<Object, List<PerformanceInfo>> entry : from.entrySet()) {
			List<PerformanceInfo> list = to.get(entry.getKey());
			if (list == null) {
				list = new ArrayList<PerformanceInfo>();
				to.put(entry.getKey(), list);
			}
			list.addAll(entry.getValue());
		}
	}
}
