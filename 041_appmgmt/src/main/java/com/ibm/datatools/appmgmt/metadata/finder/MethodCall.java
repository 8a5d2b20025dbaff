package com.ibm.datatools.appmgmt.metadata.finder;

import com.ibm.datatools.appmgmt.common.all.metadata.Constants.SourceOpType;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfoByOpType;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * Contains information about where the method call is and the SQL executed from within. 
 */
public class MethodCall {

	/**
	 * Treated as an indexed, iterable list of SourceInfo entries. The comparison methods
	 * dereference it, so it must be set before they are called.
	 */
	private SourceLocation location;

	/**
	 * The expression being used to analyze the performance of the bind parameters.
	 */
	private SQLInfo analysisExpression = null;
	
	/**
	 * Key is SQLInfo.getKey(). Map of SQL used within this method.
	 */
	private HashMap<Integer, SQLInfo> sqlInfoMap = new HashMap<Integer, SQLInfo>();

	/**
	 * Map of how SQL objects are used. 
	 * Key: SQLInfo.getKey().
	 * Value: Set of SourceOpType values. 
	 */
	private HashMap<Integer, Set<SourceOpType>> sqlUseMap = new HashMap<Integer, Set<SourceOpType>>();
	
	/**
	 * Map containing performance info related to the statements.
	 * Key: SQL statement info key.
	 */
	private HashMap<Integer, PerformanceInfoByRun> performanceInfoMap = new HashMap<Integer, PerformanceInfoByRun>();

	/**
	 * Key is SQL statement info key.
	 * Value is:
	 *   Key Run identifier.
	 *   Value List of AlternateQueryText.
	 */
	private HashMap<Integer, Map<Object, List<AlternateQueryText>>> alternateQueryTextMap =
		new HashMap<Integer, Map<Object, List<AlternateQueryText>>>();
		
	public MethodCall() {
		this.location  = null;
	}
	
	/**
	 * Copies the SQL map shallowly and rebuilds the use map through addSqlUse, so the copy gets
	 * its own EnumSets. Performance info and alternate query text are not copied, and start empty.
	 */
	public MethodCall(MethodCall methodCall) {
		// Do a shallow clone of the map.
		sqlInfoMap = (HashMap<Integer, SQLInfo>) methodCall.sqlInfoMap.clone();
		location = methodCall.getLocation();
		this.analysisExpression = methodCall.getAnalysisExpression();
		
		for (Iterator<Map.Entry<Integer, Set<SourceOpType>>> iter = methodCall.sqlUseMap.entrySet().iterator(); iter.hasNext();) {
			Map.Entry<Integer, Set<SourceOpType>> entry = iter.next();
			Integer sqlInfoKey = entry.getKey();
			// The analysis expression is recorded only in sqlUseMap, not in sqlInfoMap, so a key
			// missing from sqlInfoMap is checked against it.
			SQLInfo sqlInfo = sqlInfoMap.get(sqlInfoKey);
			if (sqlInfo == null) {
				if (this.analysisExpression != null && this.analysisExpression.getKey() == sqlInfoKey) {
					sqlInfo = methodCall.getAnalysisExpression();
				}
			}
			
			
			if (sqlInfo != null) {
				Set<SourceOpType> opTypes = entry.getValue();
				for (SourceOpType opType: opTypes) {
					this.addSqlUse(sqlInfo, opType);
				}
			}
			else {
				System.out.println("Should not happen, cannot find sqlInfo for key");
			}

		}
	}

	public SourceLocation getLocation() {
		return location;
	}

	public SQLInfo getAnalysisExpression() {
		return analysisExpression;
	}
	
	public Collection<SQLInfo> getSql() {
		return sqlInfoMap.values();
	}

	/**
	 * @return The SourceOpTypes for how all SQL objects are used in this method call instance.
	 * Empty if there are none.
	 */
	public Set<SourceOpType> getAllSqlUse() {
		// A fresh EnumSet, so the result is the union of all uses, and callers can modify it
		// without affecting this object.
		Set<SourceOpType> opTypes = EnumSet.noneOf(SourceOpType.class);
		for (Set<SourceOpType> opTypesForSQL: sqlUseMap.values()) {
			opTypes.addAll(opTypesForSQL);
		}
		return opTypes;
	}

	/**
	 * @return The SourceOpTypes for how a SQL object is used in this method call instance.
	 * Or null if nothing is found for the key.
	 */
	public Set<SourceOpType> getSqlUseFor(SQLInfo sqlInfo) {
		// Returns the stored set itself, so changing it changes this call's record.
		return sqlUseMap.get(sqlInfo.getKey());
	}

	
	/**
	 * Returns null, not an empty list, when no run holds info for the op type. This differs from
	 * the run-id map methods, which return empty maps.
	 */
	public List<PerformanceInfo> getPerformanceInfoFor(SQLInfo sqlInfo, SourceOpType opType) {
		List<PerformanceInfo> performanceInfo = new ArrayList<PerformanceInfo>();
	
		PerformanceInfoByRun performanceInfoForSqlStatement = performanceInfoMap.get(sqlInfo.getKey());
		if (performanceInfoForSqlStatement != null) {
			performanceInfoForSqlStatement.getAllPerformanceInfo(opType, performanceInfo);
		}
		
		if (performanceInfo.size() == 0) {
			performanceInfo = null;
		}
		return performanceInfo;
	}	

	/**
	 * Returns null if the SQL, the run or the op type has no entry.
	 */
	public List<PerformanceInfo> getPerformanceInfoFor(SQLInfo sqlInfo, SourceOpType opType, Object runId) {
		List<PerformanceInfo> performanceInfo = null;
	
		PerformanceInfoByRun performanceInfoForSqlStatement = performanceInfoMap.get(sqlInfo.getKey());
		if (performanceInfoForSqlStatement != null) {
			PerformanceInfoByOpType perfInfoByOpType = performanceInfoForSqlStatement.get(runId);
			if (perfInfoByOpType != null) {
				performanceInfo = perfInfoByOpType.get(opType);
			}
		}
	
		return performanceInfo;
	}
	

	/**
	 * Get all the performance info for this MethodCall
	 * @return A Map keyed by runId; empty if there is no performance info.
	 */
	public Map<Object, List<PerformanceInfo>> getPerformanceInfoByRunId() {
		Map<Object, List<PerformanceInfo>> perfInfo = new HashMap<Object, List<PerformanceInfo>>();
		
		// Lists for the same run from different SQL statements are appended into one list, so one
		// run's list mixes entries from every statement.
		for (Integer key: performanceInfoMap.keySet()) {
			Map<Object, List<PerformanceInfo>> perfInfoForSQLInfo = this.getPerformanceInfoByRunId(key);
			// Combine the results.
			for (Map.Entry<Object, List<PerformanceInfo>> entry: perfInfoForSQLInfo.entrySet()) {
				Object runId = entry.getKey();
				List<PerformanceInfo> perfList = entry.getValue();
				List<PerformanceInfo> combinedPerfList = perfInfo.get(runId);
				if (combinedPerfList == null) {
					combinedPerfList = new ArrayList<PerformanceInfo>();
					perfInfo.put(runId, combinedPerfList);
				}
				combinedPerfList.addAll(perfList);
			}			
		}
		return perfInfo;
	}	

	/**
	 * Get the performance info of the given SQL for this MethodCall
	 * @return A Map keyed by runId; empty if there is no performance info.
	 */
	public Map<Object, List<PerformanceInfo>> getPerformanceInfoByRunId(SQLInfo sqlInfo) {

		return getPerformanceInfoByRunId(sqlInfo.getKey());
	}	


	private Map<Object, List<PerformanceInfo>> getPerformanceInfoByRunId(Integer sqlInfoKey) {

		Map<Object, List<PerformanceInfo>> perfInfo = new HashMap<Object, List<PerformanceInfo>>();
		
		PerformanceInfoByRun piByRun = performanceInfoMap.get(sqlInfoKey);
		if (piByRun != null) {
			for (Map.Entry<Object, PerformanceInfoByOpType> entry: piByRun.entrySet()) {
				Object runId = entry.getKey();
				PerformanceInfoByOpType piByOpType = entry.getValue();
				// All op types for a run are flattened into a single list.
				for (List<PerformanceInfo> piListForOpType: piByOpType.values()) {
					List<PerformanceInfo> piList = perfInfo.get(runId);
					if (piList == null) {
						piList = new ArrayList<PerformanceInfo>();
						perfInfo.put(runId, piList);
					}
					piList.addAll(piListForOpType);
				}			
			}
		}
		return perfInfo;

	}	

	/**
	 * Registers the SQL and records its use. addSqlUse alone only records the use, which is how
	 * the analysis expression is tracked.
	 */
	public void addSql(SQLInfo sqlInfo, SourceOpType opType) {
		sqlInfoMap.put(sqlInfo.getKey(), sqlInfo);
		this.addSqlUse(sqlInfo, opType);
	}
	
	public void addSqlUse(SQLInfo sqlInfo, SourceOpType opType) {
		Set<SourceOpType> opTypes = sqlUseMap.get(sqlInfo.getKey());
		if (opTypes == null) {
			opTypes = EnumSet.noneOf(SourceOpType.class);
			sqlUseMap.put(sqlInfo.getKey(), opTypes);
		}
		// Being a set, this ignores an op type that is already recorded for this SQL.
		opTypes .add(opType);
	}

	public void addPerformanceInfoFor(SQLInfo sqlInfo, SourceOpType opType, PerformanceInfo info, Object runId) {

		PerformanceInfoByRun performanceInfoForSqlStatement = performanceInfoMap.get(sqlInfo.getKey());
		if (performanceInfoForSqlStatement == null) {
			performanceInfoForSqlStatement = new PerformanceInfoByRun();
			// Creates the per-run container the first time performance info arrives for a
			// statement.
			performanceInfoMap.put(sqlInfo.getKey(), performanceInfoForSqlStatement);

		}
		performanceInfoForSqlStatement.addPerformanceInfo(info, opType, runId);

	}
	
	/**
	 * Sets the analysis expression and records how it is used.
	 */
	public void setAnalysisExpression(SQLInfo analysisExpression, SourceOpType opType ) {
		this.analysisExpression = analysisExpression;
		this.addSqlUse(analysisExpression, opType);
	}	
	
	public void setLocation(SourceLocation location) {
		this.location = location;
	}
	
	public Set<Object> getRunIds() {
		Set<Object> runIds = new HashSet<Object>();
		
		for (PerformanceInfoByRun perfInfoByRun: performanceInfoMap.values()) {
			runIds.addAll(perfInfoByRun.keySet());
		}
		
		return runIds;
	}
	
	public void removePerformanceInfoFor(Object runId) {
		for (PerformanceInfoByRun perfInfoByRun: performanceInfoMap.values()) {
			perfInfoByRun.remove(runId);
		}
		
		// Per-SQL maps left empty are dropped here. Per-SQL entries in performanceInfoMap are kept
		// even when they no longer hold any runs.
		for (Iterator<Map.Entry<Integer, Map<Object, List<AlternateQueryText>>>> iter = alternateQueryTextMap.entrySet().iterator();
			iter.hasNext();) {
			Map.Entry<Integer, Map<Object, List<AlternateQueryText>>> entry = iter.next();
			Map<Object, List<AlternateQueryText>> alternateQueryTextForSQLInfo = entry.getValue();
			
			alternateQueryTextForSQLInfo.remove(runId);
			
			if (alternateQueryTextForSQLInfo.size() == 0) {
				iter.remove();
			}
		}
	}
	
	/**
	 * True if the run appears in either the performance info or the alternate query text.
	 */
	public boolean hasPerformanceInfoFor(Object runId) {
		boolean foundPerfInfo = false;
		
		for (PerformanceInfoByRun perfInfoByRun: performanceInfoMap.values()) {
			if (perfInfoByRun.containsKey(runId)) {
				foundPerfInfo = true;
				break;
			}
		}
		
		if (foundPerfInfo == false) {
			for (Map<Object, List<AlternateQueryText>> altQueryTextForSQLInfo: alternateQueryTextMap.values()) {
				if (altQueryTextForSQLInfo.containsKey(runId)) {
					foundPerfInfo = true;
					break;
				}
			}
		}
		
		return foundPerfInfo;
	}
	
	public Map<Object, List<AlternateQueryText>>getAlternateQueryTextFor(SQLInfo sqlInfo) {
		return alternateQueryTextMap.get(sqlInfo.getKey());
	}
	
	public void addAlternateQueryTextFor(SQLInfo sqlInfo, Object runId, String queryText, SourceOpType opType, PerformanceInfo piInfo) {
		Map<Object, List<AlternateQueryText>> map = alternateQueryTextMap.get(sqlInfo.getKey());
		if (map == null) {
			map = new HashMap<Object, List<AlternateQueryText>>();
			alternateQueryTextMap.put(sqlInfo.getKey(), map);
		}
		
		List<AlternateQueryText> queryTextList = map.get(runId);
		if (queryTextList == null) {
			queryTextList = new ArrayList<AlternateQueryText>();
			map.put(runId, queryTextList);
		}
		// See if queryText has already been added
		AlternateQueryText foundAqt = null;
		// Entries are matched by exact text, so each distinct text is stored once per SQL and run.
		for (int i=0; (i<queryTextList.size()) && (foundAqt == null); i++) {
			AlternateQueryText aqt = queryTextList.get(i);
			if (queryText.equals(aqt.getText())) {
				foundAqt = aqt;
			}	
		}
		if (foundAqt == null) {
			foundAqt = new AlternateQueryText(queryText);
			queryTextList.add(foundAqt);
		}
		
		// The text is recorded even when no performance info comes with it.
		if (opType != null && piInfo != null) {
		    foundAqt.getPerformanceInfoByOpType().addPerformanceInfo(piInfo, opType);
		}
	}
	
	/**
	 * Rules:
	 * if has no path, path is null
	 * if has path, same path
	 * 
	 * @return true if the paths match.
	 */
	public static boolean comparePaths(MethodCall methodCall1, MethodCall methodCall2) {
		// Locations of different sizes never match. Paths are compared position by position, and
		// two null paths count as equal.
		boolean rc = true;
		
		if (methodCall1.location.size() != methodCall2.location.size()) {
			rc = false;
		}
		else {
		
			for (int i=0; i<methodCall1.location.size(); i++) {
				String path = methodCall1.location.get(i).getPath();
				if (path != null) {
					if (!(path.equals(methodCall2.location.get(i).getPath()))) {
						rc = false;
						break;
					}
				}
				else if (methodCall2.location.get(i).getPath() != null) {
					rc = false;
					break;
				}
			}
		}
	
		return rc;
	}
	
	/**
	 * Return the names of the projects for the MethodCall.
	 */
	public static String[] getProjectNames(MethodCall methodCall) {
		
		// A set, so project names are deduplicated and their order in the array is unspecified.
		// Entries with no project name are left out.
		Set<String> projectNames = new HashSet<String>();
	
		for (SourceInfo sourceInfo: methodCall.getLocation()) {
			String projectName = sourceInfo.getProjectName();
			if (projectName != null) {
				projectNames.add(projectName);
			}
		}

		return projectNames.toArray(new String[0]);
	}
	
	/**
	 * Rules:
	 * same line number at each position of the location
	 * 
	 * @return true if the lineNumbers match.
	 */
	public static boolean compareLineNumbers(MethodCall methodCall1, MethodCall methodCall2) {
		// Compares only line numbers; paths are not considered.
		boolean rc = true;
		
		if (methodCall1.location.size() != methodCall2.location.size()) {
			rc = false;
		}
		else {
		
			for (int i=0; i<methodCall1.location.size(); i++) {
				int lineNumber = methodCall1.location.get(i).getLineNumber();
				if (lineNumber != methodCall2.location.get(i).getLineNumber()) {
					rc = false;
					break;
				}
			}
		}

		return rc;
	}
	
	/**
	 * Class that holds performance info. 
	 * Key is the run ID.
	 */
	private static class PerformanceInfoByRun extends HashMap<Object, PerformanceInfoByOpType> {
		private static final long serialVersionUID = 2391098576602854837L;
		
		public void addPerformanceInfo(PerformanceInfo pi, SourceOpType opType, Object runId) {
			PerformanceInfoByOpType piByOpType = get(runId);
			if (piByOpType == null) {
				piByOpType = new PerformanceInfoByOpType();
				put(runId, piByOpType);
			}
			piByOpType.addPerformanceInfo(pi, opType);
		}
		
		public void getAllPerformanceInfo(SourceOpType opType, List<PerformanceInfo> piList) {
			for (PerformanceInfoByOpType piByOpType: values()) {
				List<PerformanceInfo> piListForOpType = piByOpType.get(opType);
				if (piListForOpType != null) {
					piList.addAll(piListForOpType);
				}
			}
		}
		
		public List<PerformanceInfo> getAllPerformanceInfo() {
			List<PerformanceInfo> piList = new ArrayList<PerformanceInfo>();
			for (PerformanceInfoByOpType piByOpType: values()) {
				piList.addAll(piByOpType.getAllPerformanceInfo());
			}
			return piList;
		}
	}
	
    public List<PerformanceInfo> getPerformanceInfo() {
	    return null;
    }
}
