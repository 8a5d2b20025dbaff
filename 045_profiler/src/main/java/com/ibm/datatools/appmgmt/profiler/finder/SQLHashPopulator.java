package com.ibm.datatools.appmgmt.profiler.finder;

import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.profiler.opm.ExtendedPerformanceInfo;
import com.ibm.datatools.appmgmt.profiler.opm.OPMHashUtilities;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.util.SQLUtilities;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps hash codes of the query text of an application's SQL to its MethodCalls, and uses
 * that map to attach performance records to the matching MethodCall.
 *
 */
public class SQLHashPopulator {
	
	private Collection<MethodCall> allMethodCalls = null;
	private Map<Long,List<MethodCall>> sqlHashToMethodCallMap = null;
	/**
	 * This initial map is discarded; the constructor always replaces it with a fresh one.
	 */
	private HashMap<MethodCall,HashMap<Long,SQLInfo>> methodCallToSQLInfos = new HashMap<MethodCall, HashMap<Long,SQLInfo>>();
	private PrintWriter debugInfo = null;
	private Object runId = null;
	private OPMHashUtilities opmHashUtilities = null;
	
	
	
	/**
	 * Constructor for the SQLHashPopulator class.
	 * @param allMethodCalls  All the MethodCalls in a specific application.
	 * @param runId  Id to assign to this run of the profiler tool.
	 * @param debugInfo  PrintWriter for tracing information.
	 */
	public SQLHashPopulator(Collection<MethodCall> allMethodCalls, Object runId, PrintWriter debugInfo) {
		
		this.debugInfo = debugInfo;
		this.runId = runId;
		this.allMethodCalls = allMethodCalls;
		
		opmHashUtilities = new OPMHashUtilities();
		
		if (this.debugInfo != null) {
			this.debugInfo.println ("Building map of hashCode on queryText: ");
		}
		sqlHashToMethodCallMap = new HashMap<Long,List<MethodCall>>();
		methodCallToSQLInfos = new HashMap<MethodCall,HashMap<Long,SQLInfo>>();
		
		
		// Every MethodCall gets an entry in methodCallToSQLInfos, even one with no hashable SQL,
		// so addRecord can look up any MethodCall returned from sqlHashToMethodCallMap without a
		// null map.
		for (MethodCall mc : this.allMethodCalls) {

			HashMap<Long,SQLInfo> hashToSQLInfoMap = new HashMap<Long,SQLInfo>();
			methodCallToSQLInfos.put(mc, hashToSQLInfoMap);
			
			// We only want to worry about the hash code of actual SQL statements.
			if (mc.getSql() != null) {
				for (SQLInfo sqlInfo : mc.getSql()) {
					populateMapForSQLInfo(hashToSQLInfoMap, mc, sqlInfo);
				}
			}
			
			// We do not want to worry about SQL in parameter lists unless we're missing info in the sql() flow.
			if ((mc.getSql() == null) || (mc.getSql().size() == 0)) {
				SQLInfo analysisExpression = mc.getAnalysisExpression();
				if (analysisExpression!= null) {
					populateMapForSQLInfo(hashToSQLInfoMap, mc, analysisExpression);
				}
			}
		}
		if (this.debugInfo != null) {
			this.debugInfo.println ("sqlHashToMethodCallMap contains " + sqlHashToMethodCallMap.size() + " entries: ");
			for (java.util.Map.Entry<Long,List<MethodCall>> entry : sqlHashToMethodCallMap.entrySet()) {
				this.debugInfo.print("  hash " + entry.getKey() + " -> ");
				for (MethodCall mc : entry.getValue()) {
					this.debugInfo.print(mc.getLocation().generateKey() + "  ");
				}
				this.debugInfo.println();
			}
		}
	}
	
	
	/**
	 * Registers only SQL whose use includes SQLExecution and whose query text is non-empty;
	 * everything else is left out of both maps and can never receive performance data.
	 */
	private void populateMapForSQLInfo(HashMap<Long,SQLInfo> hashToSQLInfoMap, MethodCall mc, SQLInfo sqlInfo) {
		
		String queryText = sqlInfo.getQueryText();
		if ((queryText != null) && (queryText.length() > 0)) {
			Set<Constants.SourceOpType> sqlUse = mc.getSqlUseFor(sqlInfo);
			if (sqlUse.contains(Constants.SourceOpType.SQLExecution)) {
				populateMapForSQLText(hashToSQLInfoMap, mc, sqlInfo,queryText);
				
				// Build query text with no Param markers.
				String sqlTextWithNoPQParamMarkers = SQLUtilities.generateSqlWithNoPQParamMarkers(queryText);
				// The marker-free form is registered under its own hash only when it differs, so a
				// record hashed from either spelling of the statement finds the same SQLInfo
				// without adding the MethodCall twice for identical text.
				if (!queryText.equals(sqlTextWithNoPQParamMarkers) ){
					populateMapForSQLText(hashToSQLInfoMap, mc, sqlInfo,sqlTextWithNoPQParamMarkers);	
				}	
			}
			else {
				if (debugInfo != null) {
					debugInfo.println("  skipped adding queryText for methodCall " + mc.getLocation().generateKey() + 
							" since use " + sqlUse + " does not contain SQLExecution.  QueryText: " + queryText);
				}
			}	
		}
	}
	
	/**
	 * A MethodCall is appended to a hash's list at most once, so the list size counts distinct
	 * MethodCalls.
	 */
	private void populateMapForSQLText(HashMap<Long,SQLInfo> hashToSQLInfoMap, MethodCall mc, SQLInfo sqlInfo, String queryText) {
			// build a hashcode for the queryText
			Long hashValue = opmHashUtilities.hashCodeFowler(queryText, Integer.MAX_VALUE);
			
			// Add this hashCode to the map.
			List<MethodCall> methodCallsForThisHash = sqlHashToMethodCallMap.get(hashValue);
			if (methodCallsForThisHash == null) {
				methodCallsForThisHash = new ArrayList<MethodCall>();
				sqlHashToMethodCallMap.put(hashValue, methodCallsForThisHash);
				if (debugInfo != null) {
					debugInfo.println("  hashCode " + hashValue + " maps to query text " + queryText);
				}
			}
			if (!methodCallsForThisHash.contains(mc)) {
				methodCallsForThisHash.add(mc);
			}
			// If two SQLInfos in one MethodCall hash to the same value, the later one replaces the
			// earlier here, so only the last is ever matched.
			hashToSQLInfoMap.put(hashValue, sqlInfo);
	}
	
	/**
	 * Return true if and only if the record was successfully parsed and matched to a MethodCall.
	 * @param info  Performance info to fill in and attach.
	 * @param targetMethodParameters  Record parameters; the first is the query text hash.
	 * @param opType  Operation type to record the performance info under.
	 * @param recordNum  Record number used for tracing.
	 * @return  true if the record was added to a MethodCall.
	 */
	public boolean addRecord(PerformanceInfo info, Object[] targetMethodParameters, Constants.SourceOpType opType, int recordNum) {
		
		boolean addedRecord = false;
		
		if (targetMethodParameters == null) {
			if (debugInfo != null) {
				debugInfo.println ("Record " + recordNum + " skipped since the target method params are null.");
			}
			return false;
		}
		
		// The query text hash must be the first parameter; the counters that follow start at index
		// 1.
		if ((targetMethodParameters.length >= 1) && (targetMethodParameters[0] != null)) {
			
			String strQueryTextHash = targetMethodParameters[0].toString();
			if (debugInfo != null) {
				debugInfo.println ("Record " + recordNum + " has query text hash of " + strQueryTextHash + " for opType " + opType);
			}
			Long queryTextHash = null;
			try {
				// Long.valueOf accepts only a plain decimal integer such as "-12345"; any other
				// text skips the record.
				queryTextHash = Long.valueOf(strQueryTextHash);
			}
			catch(NumberFormatException e) {
				if (debugInfo != null) {
					debugInfo.println ("Record " + recordNum + " skipped since could not convert hash code " + strQueryTextHash + " to a Long.");
				}
				return addedRecord;
			}
			
			// Performance fields are filled in before the map lookup, so info is changed even when
			// the record is then not attached.
			populatePerformanceInfo(info, targetMethodParameters, 1, debugInfo, recordNum);
			
			List<MethodCall> mcList = sqlHashToMethodCallMap.get(queryTextHash);
			if (mcList != null) {
				// When several MethodCalls share a hash, the data always goes to the first one
				// registered, and the flag below marks the location as an estimate.
				MethodCall mc = mcList.get(0);
				HashMap<Long,SQLInfo> sqlInfoMapForThisMC = methodCallToSQLInfos.get(mc);
				SQLInfo sqlInfo = sqlInfoMapForThisMC.get(queryTextHash);
				if (sqlInfo != null) {
					mc.addPerformanceInfoFor(sqlInfo, opType, info, this.runId);
					info.setSourceLocationEstimated(mcList.size() > 1);
					addedRecord = true;
					if (debugInfo != null) {
						debugInfo.println ("Record " + recordNum + " added performance data to methodCall " + mc.getLocation().generateKey() + " under opType " + opType +
								" for query hash " + strQueryTextHash);
					}
				}
				else {
					if (debugInfo != null) {
						debugInfo.println ("Record " + recordNum + " skipped since could not find sqlInfo.  This should never happen.");
					}
				}
			}
			else {
				if (debugInfo != null) {
					debugInfo.println ("Record " + recordNum + " skipped since hash " + strQueryTextHash + " not found in map.");
				}
			}
		}
		else {
			if (debugInfo != null) {
				if (targetMethodParameters.length < 1) {
					debugInfo.println ("Record " + recordNum + " skipped since the target method only had " + targetMethodParameters.length + " " +
							" parms, and it must have at least one (sqlTextHash).");
				}
				else {
					debugInfo.println ("Record " + recordNum + " skipped since the first param (sqlTextHash) is null.");
				}
			}
			return false;
		}
		
		return addedRecord;
	}
	
	/**
	 * Reads counters from parms starting at indexOfNumExecutions, in a fixed order. A plain
	 * PerformanceInfo takes two values (executions, rows fetched); an ExtendedPerformanceInfo
	 * takes twelve. With index 1 the extended layout ends at parms[12], so the order here must
	 * match the record producer exactly.
	 */
	protected static void populatePerformanceInfo(PerformanceInfo pi, Object[] parms, int indexOfNumExecutions,  PrintWriter debugInfo, int recordNum) {
		int index;
		
		Long numRowsFetched;
		
		if (!(pi instanceof ExtendedPerformanceInfo)) {
			// Pick up res of datapoints
			index = indexOfNumExecutions;
			
			// Pick up number of executions.
			try {
				// A missing or null count leaves numExecutions as whatever info already holds; the
				// trace message below reports this as one execution.
				if ((parms.length > index) && (parms[index] != null)) {
					Integer numExecutions = Integer.parseInt(parms[index].toString());
					pi.setNumExecutions(numExecutions);
				}
			}
			catch(NumberFormatException e) {
				if (debugInfo != null) {
					debugInfo.println ("Record " + recordNum + " counting for just one execution since numExecutions could not be formatted as an int: " + parms[index].toString());
				}
			}
			
			index++;
			
			// Pick up number of rows fetched
			numRowsFetched = GetLong(index,parms,debugInfo,recordNum,"number of rows fetched");
			// Missing, unparseable or negative values are all ignored, leaving the existing field
			// value unchanged; the same rule holds for every field below.
			if (numRowsFetched != null) {
				if (numRowsFetched >= 0) {
					pi.setTotalRowsReturned(numRowsFetched);
				}
			}
		}
		else {
			ExtendedPerformanceInfo epi = (ExtendedPerformanceInfo) pi;
			
			// Pick up res of datapoints
			index = indexOfNumExecutions;
			try {
				if ((parms.length > index) && (parms[index] != null)) {
					Integer numExecutions = Integer.parseInt(parms[index].toString());
					epi.setNumExecutions(numExecutions);
				}
			}
			catch(NumberFormatException e) {
				if (debugInfo != null) {
					debugInfo.println ("Record " + recordNum + " counting for just one execution since numExecutions could not be formatted as an int: " + parms[index].toString());
				}
			}
			
			// Pick up total execution time
			index++;
			// The 0 initialisers in this branch are overwritten at once by the helper's result and
			// never reach a setter.
			Long totalExecutionTime = 0l;
			totalExecutionTime = GetLong(index,parms,debugInfo,recordNum,"total execution time");
			if (totalExecutionTime != null) {
				if (totalExecutionTime >= 0) {
					epi.setTotalTime(totalExecutionTime);
				}
			}

			// Pick up avg server time
			index++;
			Long avgServerTime = 0l;
			avgServerTime = GetLong(index,parms,debugInfo,recordNum,"avg server time");
			if (avgServerTime != null) {
				if (avgServerTime >= 0) {
					epi.setAvgServerTime(avgServerTime);
				}
			}
			
			// Pick up cpu  time
			index++;
			Double cpuTime = 0d;
			cpuTime = GetDouble(index,parms,debugInfo,recordNum,"cpu time");
			if (cpuTime != null) {
				if (cpuTime >= 0) {
					epi.setCpuTime(cpuTime);
				}
			}
			
			// Pick up the total sorts.
			index++;
			Long totalSorts = 0L;
			totalSorts = GetLong(index,parms,debugInfo,recordNum,"numSorts");
			if (totalSorts != null) {
				if (totalSorts >= 0) {
					epi.setNumSorts(totalSorts);
				}
			}
			
			// Pick up number of rows fetched
			index++;
			numRowsFetched = 0L;
			numRowsFetched = GetLong(index,parms,debugInfo,recordNum,"number of rows fetched");
			if (numRowsFetched != null) {
				if (numRowsFetched >= 0) {
					epi.setTotalRowsReturned(numRowsFetched);
				}
			}
			
			// Pick up the avg network time  
			index++;
			Long avgNetworkTime = 0L;
			avgNetworkTime = GetLong(index,parms,debugInfo,recordNum,"average newtwork time ");
			if (avgNetworkTime != null) {
				if (avgNetworkTime >= 0) {
					epi.setAvgNetworkTime(avgNetworkTime);
				}
			}
			
			// Pick up the average rows returned.  
			index++;
			Double avgRowsRtnd = 0d;
			avgRowsRtnd = GetDouble(index,parms,debugInfo,recordNum,"average rows returned ");
			if (avgRowsRtnd != null) {
				if (avgRowsRtnd >= 0) {
					epi.setAvgRowsReturned(avgRowsRtnd);
				}
			}
			
			// Pick up the average rows selected.  
			index++;
			Double avgRowsSelected = 0d;
			avgRowsSelected = GetDouble(index,parms,debugInfo,recordNum,"average rows examined ");
			if (avgRowsSelected != null) {
				if (avgRowsSelected >= 0) {
					epi.setAvgRowsExamined(avgRowsSelected);
				}
			}
			
			// Pick up the numISCANS  
			index++;
			Long numISCANs = 0L;
			numISCANs = GetLong(index,parms,debugInfo,recordNum,"average number of ISCANs ");
			if (numISCANs != null) {
				if (numISCANs >= 0) {
					epi.setNumISCANs(numISCANs);
				}
			}
			
			// Pick up the numRSCANs  
			index++;
			Long numRSCANs = 0L;
			numRSCANs = GetLong(index,parms,debugInfo,recordNum,"average number of RSCANs ");
			if (numRSCANs != null) {
				if (numRSCANs >= 0) {
					epi.setNumRSCANs(numRSCANs);
				}
			}
			
			
			// Pick up the number of Logical Page IO  
			index++;
			Double logicalPageIO = 0d;
			logicalPageIO = GetDouble(index,parms,debugInfo,recordNum,"number of logical page IO ");
			if (logicalPageIO != null) {
				if (logicalPageIO >= 0) {
					epi.setNumLogicalIO(logicalPageIO);
				}
			}
			
			// Pick up the number of Physical Page IO
			index++;
			Double physicalPageIO= 0d;
			physicalPageIO = GetDouble(index,parms,debugInfo,recordNum,"number of physical page IO ");
			if (physicalPageIO != null) {
				if (physicalPageIO >= 0) {
					epi.setNumPhysicalIO(physicalPageIO);
				}
			}
	

		}
		
	}
	
	/**
	 * Returns null when the index is past the end, the element is null, or its text is not a
	 * decimal long, so callers must null-check before unboxing.
	 */
	private static Long GetLong(int index, Object[] parms, PrintWriter debugInfo, int recordNum, String parmName) {
		
		Long value = null;
		
		try {
			if ((parms.length > index) && (parms[index] != null)) {
				value = Long.parseLong(parms[index].toString());
			}
		}
		catch(NumberFormatException e) {
			if (debugInfo != null) {
				debugInfo.println ("Record " + recordNum + " could not format " + parmName + 
						" at index " + index + " as a long: " + parms[index].toString());
			}
		}
		
		return value;
	}
	
	/**
	 * Same null-on-missing rule as GetLong; Double.parseDouble also accepts text such as "NaN",
	 * which fails the callers' >= 0 test and is dropped.
	 */
	private static Double GetDouble(int index, Object[] parms, PrintWriter debugInfo, int recordNum, String parmName) {
		
		Double value = null;
		
		try {
			if ((parms.length > index) && (parms[index] != null)) {
				value = Double.parseDouble(parms[index].toString());
			}
		}
		catch(NumberFormatException e) {
			if (debugInfo != null) {
				debugInfo.println ("Record " + recordNum + " could not format " + parmName + 
						" at index " + index + " as a double: " + parms[index].toString());
			}
		}
		
		return value;
	}

}
