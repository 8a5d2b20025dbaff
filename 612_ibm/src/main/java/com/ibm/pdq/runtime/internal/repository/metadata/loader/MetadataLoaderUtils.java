/*
 * Converts a map from operation type to lists of SourceInfo stacks into a map from the same
 * operation types to lists of SourceLocation objects, where each SourceLocation is filled by
 * adding that stack's SourceInfo entries in order.
 */
package com.ibm.pdq.runtime.internal.repository.metadata.loader;

import com.ibm.pdq.runtime.internal.repository.metadata.Constants;
import com.ibm.pdq.runtime.internal.repository.metadata.SourceInfo;
import com.ibm.pdq.runtime.internal.repository.metadata.SourceLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MetadataLoaderUtils {

	/**
	 * Returns null when the input map is null; otherwise it returns a new map with one entry per
	 * input key, and an empty input gives an empty map.
	 */
	public static HashMap<Constants.SourceOpType,List<SourceLocation>> convertSourceInfoMap(HashMap<Constants.SourceOpType,List<List<SourceInfo>>> basicSourceInfoMap) {
		HashMap<Constants.SourceOpType, List<SourceLocation>> sourceInfoMap = null;
		// convert table from list<list<sourceInfo>> to list<SourceLocation>
		if (basicSourceInfoMap != null) {
			sourceInfoMap = new HashMap<Constants.SourceOpType, List<SourceLocation>>();
			Set<Map.Entry<Constants.SourceOpType, List<List<SourceInfo>>>> basicSourceInfoMapSet = basicSourceInfoMap
					.entrySet();
			Iterator<Map.Entry<Constants.SourceOpType, List<List<SourceInfo>>>> setIter = basicSourceInfoMapSet
					.iterator();
			while (setIter.hasNext()) {
				Map.Entry<Constants.SourceOpType, List<List<SourceInfo>>> entry = setIter
						.next();
				List<SourceLocation> newStackList = new ArrayList<SourceLocation>();
				copyStackList(entry.getValue(), newStackList);
				sourceInfoMap.put(entry.getKey(), newStackList);
			}
		}
		return sourceInfoMap;
	}

	/**
	 * Appends one SourceLocation per inner list to toStackList, keeping list order. A null outer
	 * or inner list throws NullPointerException in the for-each loop.
	 */
	private static void copyStackList(List<List<SourceInfo>> fromStackList,
			List<SourceLocation> toStackList) {
		for (List<SourceInfo> fromStack : fromStackList) {
			SourceLocation toStack = new SourceLocation();
			for (SourceInfo si : fromStack) {
				toStack.add(si);
			}
			toStackList.add(toStack);
		}
	}

}
