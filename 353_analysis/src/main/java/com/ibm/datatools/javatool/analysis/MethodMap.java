/*
 * Keeps two independent lookups keyed by type name: one to a start string and one to a match
 * string. addMapping fills both together, a later mapping for the same type replaces the earlier
 * one, and unknown types give null.
 */
package com.ibm.datatools.javatool.analysis;

import java.util.HashMap;

public class MethodMap {
	private HashMap<String, String> typesToStart;
	private HashMap<String, String> typesToMethods;
	
	public MethodMap()
	{
		typesToStart = new HashMap<String, String>();
		typesToMethods = new HashMap<String, String>();
	}
	
	public void addMapping(String startType, String start, String endType, String match) {
		typesToStart.put(startType, start);
		typesToMethods.put(endType, match);
	}
	
	public String getStart(String type) {
		return typesToStart.get(type);
	}
	
	public String getMatch(String type) {
		return typesToMethods.get(type);
	}

}
