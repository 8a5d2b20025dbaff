package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The correlation name renamings of an access plan, looked up by the new name, and the operators
 * already walked for each table reference while the renamings were gathered.
 */
public class CorrelationNameMaps {

	private final HashMap<String, List<CorrelationNameMap>> mapsByNewName = new HashMap<String, List<CorrelationNameMap>>();
	private final HashSet<String> visitedPaths = new HashSet<String>();

	public void addNameMap(CorrelationNameMap nameMap) {
		List<CorrelationNameMap> maps = mapsByNewName.get(nameMap.getNewCorrelationName());
		if (maps == null) {
			maps = new ArrayList<CorrelationNameMap>();
			mapsByNewName.put(nameMap.getNewCorrelationName(), maps);
		}
		maps.add(nameMap);
	}

	/**
	 * The renamings that give the name, in the order they were added; null when none does.
	 */
	public List<CorrelationNameMap> getNameSources(String newCorrelationName) {
		return mapsByNewName.get(newCorrelationName);
	}

	/**
	 * Whether the walk from the table reference named sourceCorrName already reached the
	 * operator; the first call for a pair marks it and answers false.
	 */
	public boolean isVisitedPath(ExplainOperator operator, String sourceCorrName) {
		return !visitedPaths.add(operator.getID() + ":" + sourceCorrName);
	}
}
