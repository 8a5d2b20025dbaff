package com.ibm.datatools.appmgmt.profiler.finder;

import com.ibm.datatools.appmgmt.metadata.finder.DatabaseInfo;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class populates the performance information in a MethodCall object by 
 * using a map of package names to SQL statements
 *
 */
public class SQLPackageNamePopulator {
    /**
     * Method calls to annotate, kept as given; the constructor walks every element once, so a null
     * collection fails at once.
     */
    private Collection<MethodCall> allMethodCalls = null;
    /**
     * Maps a "packageName:sectionNumber" key to every method call whose SQL produced that key;
     * lists keep insertion order and may hold the same call more than once.
     */
    private Map<String, List<MethodCall>> packageToMethodCallMap = null;
    /**
     * Per method call, the SQLInfo that produced each key, so addRecord can recover the exact
     * statement for a key without rescanning the call's SQL.
     */
    private HashMap<MethodCall, HashMap<String, SQLInfo>> methodCallToSQLInfos = new HashMap<MethodCall, HashMap<String, SQLInfo>>();
    private PrintWriter debugInfo = null;
    /**
     * Passed through unchanged to addPerformanceInfoFor on every attached record.
     */
    private Object runId = null;  // This is the unique identifier for Profile Data. 
    
    public SQLPackageNamePopulator(Collection<MethodCall> allMethodCalls, Object runId, PrintWriter debugInfo) {
        this.debugInfo = debugInfo;
        this.runId = runId; 
        this.allMethodCalls = allMethodCalls;
        if (this.debugInfo!=null) this.debugInfo.println("Building map of packageNames/sectionNumbers to queryText: ");
        packageToMethodCallMap = new HashMap<String, List<MethodCall>>();
        methodCallToSQLInfos = new HashMap<MethodCall, HashMap<String, SQLInfo>>();
        // Both maps are filled here, so every method call gets an entry in methodCallToSQLInfos
        // even when it yields no keys.
        for (MethodCall mc : this.allMethodCalls) {
            // keep track of the qualified sql info's for this method call only for performance reasons
            HashMap<String, SQLInfo> packageToSQLInfoMap = new HashMap<String, SQLInfo>();
            methodCallToSQLInfos.put(mc, packageToSQLInfoMap);
            if (mc.getSql()!=null) {
                for (SQLInfo sqlInfo : mc.getSql()) {
                    populateMapForSQLInfo(packageToSQLInfoMap, sqlInfo, mc);
                }
            }
               
            // If analysis found no relevant SQL Info entries, then try directly to use the analysis Expression expression in case it represents (qualified) sql.
            if (mc.getSql()==null || mc.getSql().size()==0) {
                SQLInfo analysisExpression = mc.getAnalysisExpression();
                if (analysisExpression!=null) {
                    populateMapForSQLInfo(packageToSQLInfoMap, analysisExpression, mc);         
                }                       
            }                       
        }
        
        if (this.debugInfo!=null) { 
            this.debugInfo.println("packageToMethodCallMap contains "+packageToMethodCallMap.size()+" entries: ");
            for (Map.Entry<String, List<MethodCall>> entry : packageToMethodCallMap.entrySet()) {
                this.debugInfo.print("  packageKey " + entry.getKey() + " -> ");
                for (MethodCall mc : entry.getValue())  {
                    // Assumes every mapped method call has a location; only reached when debug
                    // output is on.
                    this.debugInfo.print(mc.getLocation().generateKey() + "  ");
                }
                this.debugInfo.println();
            }
        }
                
    }

    /**
     * Private method to handle population of map for the methodCall & specified sqlInfo.
     * @param packageToSQLInfoMap
     * @param sqlInfo
     * @param mc
     */
    private void populateMapForSQLInfo(HashMap<String, SQLInfo> packageToSQLInfoMap, SQLInfo sqlInfo, MethodCall mc) {
        List<DatabaseInfo> dbInfoList = sqlInfo.getDatabaseInfo();
        if (dbInfoList!=null) {
            for (DatabaseInfo packageInfo : dbInfoList) {
                String packageNameRoot =  packageInfo.getPackageNameRoot();
                if (packageNameRoot!=null) {                                        
                    // Look for the package name root suffixed with each of the numbers 1 through 4.
                    for (int i=1; i<5; i++ ) {
                        String packageName = packageNameRoot + String.valueOf(i); 
                        // Using a combination of the packageName & section number create the unique key.
                        String packageKey = generateKey(packageName, sqlInfo.getSectionNumber());
                        // Lookup the method calls that match this package key,
                        // or if we notice that this is the first time we've seen the key, 
                        // stuff a new value into the map for the key.
                        List<MethodCall> methodCallsForThisPackageKey = packageToMethodCallMap.get(packageKey);
                        if (methodCallsForThisPackageKey==null) {
                            methodCallsForThisPackageKey = new ArrayList<MethodCall>();
                            packageToMethodCallMap.put(packageKey, methodCallsForThisPackageKey);
                            if (this.debugInfo!=null) this.debugInfo.println("  packageKey " + packageKey + " maps to sqlInfo with query text " + sqlInfo.getQueryText());
                        } 
                        // Make sure the methodCall is in the collection for this key
                        methodCallsForThisPackageKey.add(mc);
                        
                        // A later SQLInfo with the same key replaces the earlier one for this
                        // call, while the call list keeps both additions.
                        packageToSQLInfoMap.put(packageKey, sqlInfo);                           
                    }                                               
                }                                               
            }
        }
    }
    
    /**
     * Adds the requested profile data (and meta-data for database parameters) to the specified method call.
     * @param info - A performance data object.
     * @param targetMethodParameters - Constant values passed into the target method that represent parameters for the SQL/query.
     * @param opType - Dictates whether the performance data applies to overall query compilation or execution.
     * @param recordNum - purely for diagnostic purposes when we print out errors/information about each record
     * @return boolean - Boolean that indicates whether the record was added.
     */
    public boolean addRecord(PerformanceInfo info, Object[] targetMethodParameters, Constants.SourceOpType opType, int recordNum) {
        boolean addedRecord = false;
        
        // A length check alone; a null array would throw here.
        if (targetMethodParameters.length < 2) {
            if (debugInfo!=null) debugInfo.println("Record " + recordNum + " skipped since the target method only had " + targetMethodParameters.length + "  parms, and it must have at least two (packageName & sectionNumber).");
            return addedRecord;
        }
        if ((targetMethodParameters[0]==null) || (targetMethodParameters[1]==null) ) {
            if (debugInfo!=null) debugInfo.println("Record " + recordNum + " skipped since the target method params are null.");
            
            return addedRecord;
        }
        
        // Enough info to now construct the key to find this in our set of package to query map entries.
        // The first two elements are package name and section number.
        String packageName = targetMethodParameters[0].toString();
        int sectionNumber = 0;
        try {
           // The section number arrives as any object and is parsed from its string form, so "7"
           // and Integer 7 give the same key.
           sectionNumber = Integer.parseInt(targetMethodParameters[1].toString());
        }
        catch (NumberFormatException e) {
            if (debugInfo!=null) debugInfo.println("Record " + recordNum + " skipped since could not convert section number to an int: " + targetMethodParameters[1]);        
            return addedRecord;
        }
        
        // Runs before the key lookup, so info is filled even when no method call matches and false
        // is returned.
        SQLHashPopulator.populatePerformanceInfo(info, targetMethodParameters, 2, debugInfo, recordNum); 
        
        String packageKey = generateKey(packageName, sectionNumber);

        if (debugInfo!=null) debugInfo.println("Record " + recordNum + " has a packageKey of " + packageKey + " for opType " + opType);        
        // Now lookup the method calls that we associated to this key via the query analysis, and use addPerformanceInfoFor method call
        List<MethodCall> mcList = packageToMethodCallMap.get(packageKey);
        if (mcList!=null) {
            // Only the first call registered for the key receives the data; later ones with the
            // same key get nothing.
            MethodCall mc = mcList.get(0);  // We really only expect one entry in the list, but just in case, we'll simply pick the first one and add the data to the method call. 
            HashMap<String, SQLInfo> sqlInfoMapForThisMC = methodCallToSQLInfos.get(mc);
            // Should be non-null, because every call in a key's list stored its SQLInfo under that
            // same key.
            SQLInfo sqlInfo = sqlInfoMapForThisMC.get(packageKey);
            if (sqlInfo!=null) {
                mc.addPerformanceInfoFor(sqlInfo, opType, info, runId);
                addedRecord = true;
                if (debugInfo!=null) debugInfo.println("Record " + recordNum + " added performance data to methodCall " + mc.getLocation().generateKey() + " under opType " + opType + " for packageKey " + packageKey);
            }
            else {
                if (debugInfo!=null) debugInfo.println("Record " + recordNum + " skipped since could not find sqlInfo.  This should never happen."); 
            }
        }
        else {
            if (debugInfo!=null) debugInfo.println("Record " + recordNum + " skipped since packageKey " + packageKey + " not found in map.");            
        }
                
        return addedRecord;
    }
    
    /**
     * Utility method for generating a key that is based on the unique package name + the section number for a given query in that package.
     * @param packageName
     * @param sectionNumber
     * @return
     */
    private String generateKey(String packageName, int sectionNumber) {
        StringBuilder sb = new StringBuilder(packageName);
        sb.append(':');
        sb.append(String.valueOf(sectionNumber));
        return sb.toString();
    }
        
    
    
}
