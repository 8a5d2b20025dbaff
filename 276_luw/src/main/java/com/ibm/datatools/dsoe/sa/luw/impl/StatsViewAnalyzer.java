package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainDiagnosticMsg;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.explain.luw.list.TableIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Tables;
import com.ibm.datatools.dsoe.sa.luw.util.SAUtils;
import com.ibm.datatools.dsoe.sa.luw.util.StatisticalView;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * The Analyzer to find base tables contained in Statistical Views
 * 
 *
 */

public final class StatsViewAnalyzer
{

	/**
	 * the class name for tracing
	 */
	private static String className = StatsViewAnalyzer.class.getName();
	
	/**
	 * Only static methods are provided, so instances are not allowed.
	 */
	private StatsViewAnalyzer(){}
	
	

	/**
	 * <p>
	 * <code>analyze</code> drives the process of finding out the base tables used in the explainer
	 * which are referred to by Statistical Views
	 * </p>
	 * 
	 * 
	 * @param monDBConn the connection
	 * @param csExpStmt the CSExplainStatement holding the explain info
	 * @param parameters the SA parameters
	 * @param baseTableHashMap the base tables already encountered
	 * @param isObsoleteRuleUsingIUD whether IUD counters are collected for the base tables
	 * @return none
	 * @throws DSOEException
	 * @see ExplainStatement
	 */
	
	public static void analyze(Connection monDBConn, CSExplainStatement csExpStmt, SAParameters parameters, HashMap<String, Timestamp> baseTableHashMap, boolean isObsoleteRuleUsingIUD) throws DSOEException
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(7, className, "analyze", "Begin to analyze the query for Statistical Views");
		}
		if (parameters.isCheckStatsView()){
			ExplainStatement expStmt = csExpStmt.getExplainInfo().getExplainStatement();
			
			ExplainDiagnosticMsg[] diagMsgList = expStmt.getExpDiagnosticMsgs();
						
			for (int i = 0; i < diagMsgList.length; i++)
			{
				int msgCode = diagMsgList[i].getCode();     //get msg code
				 // Only diagnostic code 147 with an attached explain object is handled here. That
				 // object names the statistical view the optimizer used.
				 if (msgCode == 147 && !(diagMsgList[i].getExplainObject() == null)) 
				{
					Table statView = diagMsgList[i].getExplainObject().getReferencedTable();   //get the qualified statistical view name			
				    
					// Index-on-expression statistical views are skipped, so only ordinary
					// statistical views are examined.
					if(((Object)TableType.VIEW).equals(statView.getType()) && !statView.isIndexOnExpressionStatsView())
				   
				   {					  
						if (Tracer.isEnabled())
						{
							String message = "Statistical View referred in the explainer:" + statView.getSchema() + "." + statView.getName();
							Tracer.trace(7, className, "process", message);
						}
						CSTable cstable = csExpStmt.addTable(statView);
						cstable.setType(statView.getType());
					
										
					// Names are trimmed because the explain data may contain padded schema and
					// table names. The base table keys built from this list have the form
					// "SCHEMA.NAME".
					Vector<String> list = StatisticalView.getBaseTables(monDBConn, statView.getSchema().trim(), statView.getName().trim());
					if(list != null){
						process(csExpStmt, statView, list, baseTableHashMap, monDBConn, isObsoleteRuleUsingIUD);
					 }
				   }
							
				}
			}
		}
		if (Tracer.isEnabled())
		{
			Tracer.exit(7, className, "analyze", "Exit after analyzing the query for Statistical Views");
		}
	}

	/**
	 * <p>
	 * <code>process</code> drives the process of finding the out the base tables corresponding
	 * to a given Statistical View
	 * </p>
	 * 
	 * @param csExpStmt the CSExplainStatement to get info from the explainer and to pass information to the next phases. 
	 * @param viewTable the Statistical View table
	 * @param list of base tables corresponding to the Statistical View
	 * @param baseTableHashMap the repository containing any base tables already encountered till now. 
	 * @param monDBConn the connection
	 * @param isObsoleteRuleUsingIUD whether IUD counters are collected for the base tables
	 * @return none
	 * @throws DSOEException
	 * @see CSExplainStatement
	 */
	
	public static void process(CSExplainStatement csExpStmt, Table viewTable, Vector<String> list, HashMap<String, Timestamp> baseTableHashMap, Connection monDBConn, boolean isObsoleteRuleUsingIUD) throws DSOEException
		{
		if (Tracer.isEnabled()) {
			Tracer.entry(7, className, "process(CSExplainStatement csExpStmt, Table viewTable, Vector<String> list, HashMap<String, Timestamp> baseTableHashMap, Connection , monDBConn)",
				        "Begin to process the statistical view:" + viewTable.getSchema()+ "." + viewTable.getName());
		}

		Timestamp view_statstime =  viewTable.getStatsTime();

		if (Tracer.isEnabled()) {
			String message = "Statistics timestamp for the statistical view:" + view_statstime;
			Tracer.trace(7, className, "process", message);
		}

		// Stops at the first base table that is missing from the explained statement. Later base
		// tables of the same view are then left unchecked.
		for (Iterator<String> viter = list.iterator(); viter.hasNext();){
			String fullTabName = viter.next();
			Table t = getTableFromExplainer(csExpStmt,fullTabName);
			// The map is shared across every view of one analysis. A base table is added, and its
			// IUD counter gathered, only the first time it is seen. The staleness check below
			// still runs each time.
			boolean alreadyAnalyzed = baseTableHashMap.containsKey(fullTabName);
			if(t != null && !alreadyAnalyzed){
				csExpStmt.addTable(t);	
				baseTableHashMap.put(fullTabName, t.getStatsTime());
			
				if(isObsoleteRuleUsingIUD){
					CSTable cstable = csExpStmt.getCSTable(fullTabName);
					String tbSchema = cstable.getSchema();
					String tbName = cstable.getName();

					//get IUDCount for this table
					long IUDCounter = SAUtils.extractIUDCounterForSingleTable(monDBConn, tbSchema, tbName);
					
					if (cstable.isDPF()){
						int numOfParts = SAUtils.extractNumOfPartitionsForSingleTable(monDBConn, tbSchema, tbName);
						cstable.setNumOfPartitions(numOfParts);
					
						// The counter is scaled by the number of partitions. For example, a
						// counter of 500 on a table with 4 partitions gives 2000.
						cstable.setIUDCounter(IUDCounter * numOfParts);									
					}
					else{
						cstable.setIUDCounter(IUDCounter);	
					}
				}
			}
			if(t != null){
				Timestamp basetab_statstime =  t.getStatsTime();

	    		if (Tracer.isEnabled())
	    		{
	    			String message = "Statistics timestamp for the base table " + fullTabName + ":" + basetab_statstime;
	    			Tracer.trace(7, className, "process", message);
	    		}
				
					// the view is marked when the base table has statistics and the view has none or older ones
					if ((basetab_statstime != null && view_statstime == null) ||
						(basetab_statstime != null && view_statstime != null && view_statstime.before(basetab_statstime))){		

	    			   	String fullViewName = (viewTable.getSchema().trim() + "." + viewTable.getName().trim());
				   		// Looks up the entry added in analyze under the same trimmed "SCHEMA.NAME"
				   		// key.
				   		CSTable csView = csExpStmt.getCSTable(fullViewName);
				   		csView.setSVStatsOlderThanBaseTableStats(true);
				 	}		
				   
				 	// A base table with no statistics is added again even when it was already
				 	// analyzed. The effect of a repeated add depends on addTable.
				 	if(basetab_statstime == null){
				    	csExpStmt.addTable(t);
				 	}
			}
				  
			else{
				if (Tracer.isEnabled())
				{
				    String message = "Base table " + fullTabName + " could not be found in the explainer" ;
				    Tracer.trace(7, className, "process", message);
				 }
				 break;
			}
		}   //for iter

		if (Tracer.isEnabled())
		{
			Tracer.exit(7, className, "process", "Exit after processing the statistical view:" + viewTable.getSchema() + "." + viewTable.getName());
		}

	}

		/**
		 * <p>
		 * <code>getTableFromExplainer</code> searches for table associated with the fully qualified name in the explainer.
		 * </p>
		 * 
		 * @param csExpStmt the CSExplainStatement holding the explain info
		 * @param fullTabname the fully qualified table name
		 * @return Table the base table, or null if not found
		 */
	
	public static Table getTableFromExplainer(CSExplainStatement csExpStmt, String fullTabname)
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(7, className,"getTableFromExplainer", "Begin to check explainer for table:" + fullTabname);
		}

		Table table = null;
		Tables tables = csExpStmt.getExplainInfo().getExplainStatement().getExplainRefTables();
	    TableIterator tab_it = tables.iterator();

	    while (tab_it.hasNext()) {
		   table = tab_it.next();
		   String schema = table.getSchema().trim();
		   String tabname = table.getName().trim();
		   // Matching is exact and case-sensitive on the trimmed "SCHEMA.NAME". When no entry
		   // matches, the table is reset to null so the method returns null.
		   if (fullTabname.equals(schema + "." + tabname))
		   { 
			   break;
		   }
		   table = null;
        }

		if (Tracer.isEnabled())
		{
			String message = "Table found in explainer=" + (table != null) ;
			Tracer.trace(7, className, "getTableFromExplainer", message);
			Tracer.exit(7, className, "getTableFromExplainer", "Exit after checking explainer for table:" + fullTabname);
		}

		return table;
	}
}
