/*
 * Turns a map from op type to lists of source stacks, each a list of SourceInfo, into a map from
 * op type to lists of SourceLocation, adding every frame of each stack in order to a new
 * SourceLocation.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader;

import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MetadataLoaderUtils
{
	// convert each list of SourceInfo stacks into a list of SourceLocation, keyed by op type
	public static HashMap<Constants.SourceOpType, List<SourceLocation>> convertSourceInfoMap(
			HashMap<Constants.SourceOpType, List<List<SourceInfo>>> basicSourceInfoMap)
	{
		// A null input map gives null rather than an empty map; otherwise each key gets a fresh
		// list.
		HashMap<Constants.SourceOpType, List<SourceLocation>> sourceInfoMap = null;
		Iterator<Map.Entry<Constants.SourceOpType, List<List<SourceInfo>>>> setIter;
		Set<Map.Entry<Constants.SourceOpType, List<List<SourceInfo>>>> basicSourceInfoMapSet;
		Map.Entry<Constants.SourceOpType, List<List<SourceInfo>>> entry;
		List<SourceLocation> newStackList;

	    if (basicSourceInfoMap != null)
	    {
			sourceInfoMap = new HashMap<Constants.SourceOpType, List<SourceLocation>>();
			basicSourceInfoMapSet = basicSourceInfoMap.entrySet();
			setIter = basicSourceInfoMapSet.iterator();
			while (setIter.hasNext())
			{
				entry = setIter.next();
				newStackList = new ArrayList<SourceLocation>();
				copyStackList(entry.getValue(), newStackList);
				sourceInfoMap.put(entry.getKey(), newStackList);
			}
	    }
		return sourceInfoMap;
	}
	
	/**
	 * Each inner list becomes one new SourceLocation appended to toStackList, keeping the order of
	 * both the stacks and their frames.
	 */
	private static void copyStackList(List<List<SourceInfo>> fromStackList, List<SourceLocation> toStackList)
	{
		SourceLocation toStack;
		for (List<SourceInfo> fromStack : fromStackList)
		{
			toStack = new SourceLocation();
			for (SourceInfo si : fromStack)
				toStack.add(si);
			toStackList.add(toStack);
		}
	}
}
