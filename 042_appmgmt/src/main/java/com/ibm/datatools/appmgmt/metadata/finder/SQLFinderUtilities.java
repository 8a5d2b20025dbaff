package com.ibm.datatools.appmgmt.metadata.finder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Regroupings of the finders' method calls: by the projects of their source, and by their SQL.
 */
public class SQLFinderUtilities {

	/**
	 * The calls of each project named by a call's source location; a call whose location spans
	 * several projects is listed under each.
	 */
	public static HashMap<String, Collection<MethodCall>> groupByProject(Collection<MethodCall> methodCalls) {
		HashMap<String, Collection<MethodCall>> byProject = new HashMap<String, Collection<MethodCall>>();
		if (methodCalls == null) {
			return byProject;
		}
		for (MethodCall methodCall : methodCalls) {
			if (methodCall.getLocation() == null) {
				continue;
			}
			for (String projectName : MethodCall.getProjectNames(methodCall)) {
				Collection<MethodCall> calls = byProject.get(projectName);
				if (calls == null) {
					calls = new ArrayList<MethodCall>();
					byProject.put(projectName, calls);
				}
				calls.add(methodCall);
			}
		}
		return byProject;
	}

	/**
	 * The SQL issued by the calls, each statement once (by its key), in the order first met.
	 */
	public static Collection<SQLInfo> organizeBySQL(Collection<MethodCall> methodCalls) {
		Map<Integer, SQLInfo> bySQL = new LinkedHashMap<Integer, SQLInfo>();
		if (methodCalls == null) {
			return bySQL.values();
		}
		for (MethodCall methodCall : methodCalls) {
			for (SQLInfo sqlInfo : methodCall.getSql()) {
				if (!bySQL.containsKey(sqlInfo.getKey())) {
					bySQL.put(sqlInfo.getKey(), sqlInfo);
				}
			}
		}
		return bySQL.values();
	}
}
