package com.ibm.datatools.appmgmt.common.all.metadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Map that stores SourceOpType to a list of PerformanceInfo objects
 */
public class PerformanceInfoByOpType extends HashMap<Constants.SourceOpType, List<PerformanceInfo>>
{
	private static final long serialVersionUID = 4520560279757412919L;

	/**
	 * Adds the PerformanceInfo to the PerformanceInfoByOpType based on its OpType
	 * @param pi Performance Info
	 * @param opType SQL operation
	 */
	public void addPerformanceInfo(PerformanceInfo pi, Constants.SourceOpType opType)
	{
		// A null opType is a valid HashMap key, so infos with an unrecognized operation are
		// grouped under null.
		List<PerformanceInfo> existingPI =  get(opType);
		if ( existingPI == null)
		{
			existingPI = new ArrayList<PerformanceInfo>();
			put(opType, existingPI);
		}
		existingPI.add(pi);
	}
	
	/**
	 * @return a List of all PerformanceInfo objects
	 */
	public List<PerformanceInfo> getAllPerformanceInfo()
	{
		// A new list on every call. Order within one op type follows insertion, but the order of
		// the op-type groups follows HashMap iteration.
		List<PerformanceInfo> piList = new ArrayList<PerformanceInfo>();
		for (List<PerformanceInfo> piListForOpType: values())
		{
			piList.addAll(piListForOpType);
		}
		return piList;
	}
}
