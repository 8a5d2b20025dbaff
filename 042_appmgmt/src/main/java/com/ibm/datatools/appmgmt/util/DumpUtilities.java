/*
 * Writes human-readable text dumps of SQL analysis metadata for debugging. One pair of methods
 * prints SQLInfo entries with their packages, column dependencies, source stacks and performance
 * start times. Another pair prints MethodCall entries with their analysis expression, SQL uses,
 * per-run performance times and alternate query text. The collection dumpers fall back to standard
 * output when no stream is given. dumpMetadata hands the repository dump to the inherited
 * base-class routine.
 */
package com.ibm.datatools.appmgmt.util;

import com.ibm.datatools.appmgmt.ConnectionException;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants.SourceOpType;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfoByOpType;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.common.all.util.DumpUtilitiesBase;
import com.ibm.datatools.appmgmt.metadata.finder.AlternateQueryText;
import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.appmgmt.metadata.finder.DatabaseInfo;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.metadata.finder.SourceLocations;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DumpUtilities extends DumpUtilitiesBase
{
    
    /**
     * Numbers entries from 1 in iteration order and prints a separator header before each one.
     */
    public static void dump(Collection<SQLInfo> sqlInfos, PrintStream os)
    	throws IOException
    {
    	int count = 0;
    	
    	boolean needFlush = false;
    	// A null stream means standard output; the method flushes only a stream it created itself
    	// and leaves a caller's stream untouched.
    	if (os == null) {
    		os = new PrintStream(System.out);
   			needFlush = true;
    	}
    	
    	for (SQLInfo si : sqlInfos) {
    		count++;
    		os.println("(SQLInfo # " + count + ")--------");
    		dump(si, os);
    	}
    	
    	if (needFlush) {
    		os.flush();
    	}
    }
    /**
       * Dump the specified SQLInfo object
       * @param si
       * @param os
       * @throws IOException
       */
      public static void dump(SQLInfo si, PrintStream os)
      	throws IOException
      {
        
        //  dump the executable sql for this SQLInfo
        
        os.println("SQL " + si.getQueryText());
        
        // Unlike the collection overload, this method expects a non-null stream.
        os.println("Expr " + si.getExpression() + "  " + "ExprType: " + si.getExpressionType());
        
        List<DatabaseInfo> dbInfoList = si.getDatabaseInfo();
      	os.println("DB Package Info :");
        if (dbInfoList != null) {
          for (DatabaseInfo dbInfo : dbInfoList) {
           	os.println("  Package " + dbInfo.getPackageNameRoot() + " collection " + dbInfo.getCollectionId());
          }
        }
        
        List<ColumnInfo> columnInfoList = si.getColumnDependencyInfo();
      	os.println("ColumnInfo :");
        if (columnInfoList != null) {
          for (ColumnInfo colInfo : columnInfoList) {
        	  String privacyInfo = "false";
        	  // A missing privacy flag prints as false.
        	  if (colInfo.getPrivacyInfo() != null) {
        		  privacyInfo = colInfo.getPrivacyInfo().toString();
        	  }
           	os.println(colInfo.getSchemaName() + "." + colInfo.getTableName() + 
        		  "." + colInfo.getColumnName() + " isPrivate " + privacyInfo);
          }
        }
        
      	os.println("Source Lists :");
        SourceLocations sl = si.getSourceLocations();
        if (sl != null) {
        	List<SourceLocation> listOfStacks = sl.getLocations();
        	
        	for (int i=0; i<listOfStacks.size(); i++) {	
        		SourceLocation stack = listOfStacks.get(i);
        		// Prints a blank line between stacks, but not before the first one.
        		if (i > 0) {
        			os.println();
        		}
        			
        		// Prints which operation types this stack performs on the statement before listing
        		// the stack's frames.
        		Set<SourceOpType> use = sl.getUseOf(stack);
        		os.println( ".."  + use);
        			
        		for (int j=0; j<stack.size(); j++) {
        			
        			SourceInfo srcInfo = (SourceInfo) stack.get(j);
        			os.print("....");
        			os.print(srcInfo.getPath() );
        			os.print(":" + srcInfo.getLineNumber());
        			os.print("  (classname): " + srcInfo.getClassName());
        			os.println("  (methodname): " + srcInfo.getMethodName());
        				
        		  // dump performance timestamps
        		  	
        		  Map<Object, List<PerformanceInfo>> piMap = srcInfo.getPerformanceInfoByRunId();
        		  
        		  for (Map.Entry<Object, List<PerformanceInfo>> entry : piMap.entrySet()) {
        			  Object runId = entry.getKey();
        			  List<PerformanceInfo> performanceInfoList = entry.getValue();
        			  if (performanceInfoList != null && performanceInfoList.size() > 0) {
        				  String runIdInfo = "";
        				  // The run id appears only when several runs are present. With two runs,
        				  // each line begins with its run id; with one run, runIdInfo stays empty
        				  // and only the leading spaces remain.
        				  if (piMap.size() > 1) {
        					  runIdInfo = runId.toString();
        				  }
        				  for (PerformanceInfo performanceInfo : performanceInfoList) {
        					  os.println("       " + runIdInfo + " Start Time " + performanceInfo.getEntry());
        				  }
        			  }
        		  }
        		}
        	}
        }
      }
      /**
       * Each call prints a numbered header with its location, the analysis expression and its
       * timings, then every SQL use with timings and alternate query text, and finally a separator
       * line.
       */
      public static void dumpMethodCalls(Collection<MethodCall> methodCalls, PrintStream os)
      {
    	
    	int count = 0;
  		
    	boolean needFlush = false;
    	if (os == null) {
    		os = new PrintStream(System.out);
    		needFlush = true;
    	}
    	
    	for (MethodCall methodCall : methodCalls) {
    		
    		
    		count++;
    		Set<Object> allRunIds = methodCall.getRunIds();
    		  
    		SourceLocation sl = methodCall.getLocation();		
    		String strLocation = "<source location is null>";
    	    if (sl != null) {
    	    	strLocation = sl.generateKey();
    	    	// A single frame with a negative line number marks a location without line
    	    	// information. If it has a method name, for example foo, the key gets "
    	    	// methodName: foo" appended.
    	    	if (sl.size()==1) {
    	    		SourceInfo si = (SourceInfo) sl.get(0);
    	    		String mtdName = si.getMethodName();
    	    		if (si.getLineNumber() < 0 && mtdName != null && mtdName.length()> 0) {
    	    			strLocation += " methodName: " + mtdName;
    	    		}
    	    	}
    	    }
    		os.println("#" + count + " at " +  strLocation);
    					
    		SQLInfo analysisExpr = methodCall.getAnalysisExpression();
    		String strAnalysisExpr = "<null>";
    	   	if (analysisExpr != null) {
    			strAnalysisExpr = analysisExpr.getExpression();
    		}
    	   	os.println("  expression " + strAnalysisExpr);
    	   	
   			// The opType, query details and timings are skipped when there is no analysis
   			// expression; only the "<null>" placeholder is printed above.
   			if (analysisExpr != null) {
   				
    			os.println("  analysis opType " + methodCall.getSqlUseFor(analysisExpr)
    					+ " query text type " + analysisExpr.getQueryTextType()
    					+ "  query text " + analysisExpr.getQueryText());
    			printPerformanceTimesFor(analysisExpr, methodCall, os, allRunIds);
			}
   		
    	Collection<SQLInfo> sqlInfoSet = (Collection<SQLInfo>) methodCall.getSql();
    	Iterator<SQLInfo> sqlInfoIterator =(Iterator<SQLInfo>) sqlInfoSet.iterator();
    		while (sqlInfoIterator.hasNext()) {
    			SQLInfo sqlInfo = sqlInfoIterator.next();
    			String sql = sqlInfo.getQueryText();
    			Set<SourceOpType> opTypes = methodCall.getSqlUseFor(sqlInfo);
    			os.println("   " + opTypes + "  " + sql);
    			printPerformanceTimesFor(sqlInfo, methodCall, os, allRunIds);
    			
    			// Alternate query text is grouped by run id, and each alternate's timings are
    			// grouped by operation type.
    			Map<Object, List<AlternateQueryText>> aqtMap = methodCall.getAlternateQueryTextFor(sqlInfo);
    			if (aqtMap != null && aqtMap.size() > 0) {
    				os.println("    Alternate Query Text: ");
    				for (Map.Entry<Object, List<AlternateQueryText>> mapEntry : aqtMap.entrySet()) {
    					os.println("      runId = " + mapEntry.getKey().toString());
    					for (AlternateQueryText aqt : mapEntry.getValue()) {
    						os.println("        " + aqt.getText());
    						PerformanceInfoByOpType piByOpType = aqt.getPerformanceInfoByOpType();
    						for (Map.Entry<SourceOpType, List<PerformanceInfo>> piMapEntry : piByOpType.entrySet()) {
    							os.println("          " + piMapEntry.getKey());
    							for (PerformanceInfo pi : piMapEntry.getValue()) {
    								os.println("            start time " + pi.getEntry());
    							}
    						}
    					}
    				}
    			}
    		}
    		os.println("--------");
    	}
    	if (needFlush) {
    		os.flush();
    	}
      }
      
      /**
       * Checks every run id against every SourceOpType value and prints a header only for pairs
       * that have timings. For example, two run ids and one populated pair give one header of the
       * form "(opType, runId)".
       */
      private static void printPerformanceTimesFor(SQLInfo sqlInfo, MethodCall methodCall, PrintStream os, Set<Object> allRunIds) {
    	for (Object runId : allRunIds) {
    		for (SourceOpType opType : SourceOpType.values()) {
           
    			List<PerformanceInfo> performanceInfoList = methodCall.getPerformanceInfoFor(sqlInfo, opType, runId);
    			if (performanceInfoList != null && performanceInfoList.size() > 0) {
    				String runIdInfo = "";
    				// Like dump, it names the run only when there is more than one.
    				if (allRunIds.size() > 1) {
    					runIdInfo = ", " + runId;
    				}
    				os.println("       Performance times for (" + opType + runIdInfo + ")  ");
    				Iterator<PerformanceInfo> perfInfoIterator = performanceInfoList.iterator();
    				while (perfInfoIterator.hasNext()) {
    					PerformanceInfo pi = perfInfoIterator.next();
    					os.println("         start time " + pi.getEntry());
    				}
    			}
    		}
    	}
     }
 
    /**
     * A null connection is replaced by the default connection for the "IBMPDQ" schema; either way
     * the inherited dumpMetadata is called with that schema and returns its file.
     */
    public static File dumpMetadata(Connection connection) 
    		throws MetadataException, SQLException, IOException, ConnectionException, RepositorySetupException 
    {
    	if( (connection == null) ){
    		connection = Utility.getDefaultConnection("IBMPDQ");
    	}
    	return dumpMetadata(connection, "IBMPDQ");
    }
}
