/*
 * Builds a CSExplainStatement from explain info in a fixed order: it registers each referenced
 * table, plus MQTs reported by diagnostic message 148, as CSTable objects, optionally loads
 * per-table IUD counters through a monitoring connection, and then runs predicate analysis.
 * buildTabReference fills the caller's baseTableHashMap with "SCHEMA.NAME" keys mapped to each
 * table's stats time. extractIUDCounterForAllTables walks those keys to find the tables again, so
 * it must run after buildTabReference, using the same map.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.luw.ExplainDiagnosticMsg;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefIterator;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;
import com.ibm.datatools.dsoe.sa.luw.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.sa.luw.util.SAUtils;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;

public class CriticalStatisticsBuilder
{
	private static String className = CriticalStatisticsBuilder.class.getName();

	public CSExplainStatement build(ExplainInfo epInfo, SAParameters parameters, boolean isObsoleteRuleUsingIUD, Connection monDBConn, HashMap<String, Timestamp> baseTableHashMap)
	throws InvalidExplainInfoException,
	ConnectionFailException, OSCSQLException, ExplainException, UnknownObjectException
	{
		
		if( Tracer.isEnabled() )
			Tracer.entry(7, className, "build", "Begin to build the CSExplainStatement object");

		CSExplainStatement csExpStmt = new CSExplainStatement(epInfo);		
		
		//Build the table metadata object.
		buildTabReference(csExpStmt, parameters, baseTableHashMap);		
		
		// Get the IUD counters of all referenced tables for the obsolete rule
		if(isObsoleteRuleUsingIUD){
			// Runs only after buildTabReference has added the tables, because it looks each map
			// key up with getCSTable.
			extractIUDCounterForAllTables(monDBConn, csExpStmt, baseTableHashMap);
		}

		// Build the predicates object.
		PredicateAnalyzer predicateAnalyzer = new PredicateAnalyzer();
		predicateAnalyzer.analyze(csExpStmt, parameters);
		
		if( Tracer.isEnabled() )
			Tracer.exit(7, className, "build", "Exit after building the CSExplainStatement object");
		return csExpStmt;				
	}
	
	public void buildTabReference(CSExplainStatement csExpStmt, SAParameters parameters, HashMap<String, Timestamp> baseTableHashMap) {
		
		ExplainStatement expStmt = csExpStmt.getExplainInfo().getExplainStatement();
		// With no explain statement, the loop is skipped and the later return skips the diagnostic
		// messages, so nothing is added to the map.
		TableRefIterator myTabItr = (expStmt != null) ? expStmt.getTableRefs().iterator() : null;		
		while (myTabItr != null && myTabItr.hasNext())
		{
			Table myTable = myTabItr.next().getExplainObject().getReferencedTable();
			if (myTable != null)
			{
				// Volatile tables are left out unless the parameters enable them.
				if (parameters.isVolatileTableEnabled() || !myTable.getVolatile()) {
		
					CSTable cstable = csExpStmt.addTable(myTable);	
					cstable.setType(myTable.getType());
					
					// The key is the trimmed schema and name joined by a dot, e.g. "A " and "T1"
					// give "A.T1". A second table with the same key overwrites the stored
					// timestamp.
					String key=new StringBuilder(String.valueOf(cstable.getSchema().trim())).append(".").append(cstable.getName().trim()).toString(); 
					baseTableHashMap.put(key, cstable.getStatsTime());
										
				}
			}
		}
		
		if (expStmt == null)
			return;
		
		// Add the MQTs reported by diagnostic message 148
		ExplainDiagnosticMsg[] diagMsgList = expStmt.getExpDiagnosticMsgs();
		for ( int i = 0; i < diagMsgList.length; i++)
		{
			int msgCode = diagMsgList[i].getCode();
			// Only code 148 messages whose referenced table is of type MQT are added. They use the
			// same key format as the tables above.
			if ( msgCode == 148)
			{
				if ( diagMsgList[i].getExplainObject() != null )
				{
					Table mqtTable = diagMsgList[i].getExplainObject().getReferencedTable();
				
					if (mqtTable != null && TableType.MQT.equals(mqtTable.getType()))
					{
					
						CSTable cstable = csExpStmt.addTable(mqtTable);	
						cstable.setType(mqtTable.getType());
						
						String key=new StringBuilder(String.valueOf(cstable.getSchema().trim())).append(".").append(cstable.getName().trim()).toString(); 
						baseTableHashMap.put(key, cstable.getStatsTime());
					
					}
				}
			}
			
		}		
	}
	
	public void extractIUDCounterForAllTables(Connection monDBConn, CSExplainStatement csExpStmt, HashMap<String, Timestamp> baseTableHashMap)
	{		
		if( Tracer.isEnabled() )
			Tracer.entry(7, className, "void extractIUDCounterForAllTables(Connection monDBConn, CSExplainStatement csExpStmt, SAParameters parameters, HashMap<String, Timestamp> baseTableHashMap)", "Begin: extract IUD Counter base on last RUNSTATS timestamp");
		
		HashMap<String, Long> tableIUDHashMap = new HashMap<String, Long>();
		// Partition counts are read here for DPF tables, before the second loop multiplies by
		// them.
		for (String key : baseTableHashMap.keySet()) {
		
			String fullTabName = key;
			CSTable cstable = csExpStmt.getCSTable(fullTabName);
			String tbSchema = cstable.getSchema();
			String tbName = cstable.getName();
			
			if (cstable.isDPF()){
				int numOfParts = SAUtils.extractNumOfPartitionsForSingleTable(monDBConn, tbSchema, tbName);
				cstable.setNumOfPartitions(numOfParts);
			}
			
			long statRowModified = SAUtils.extractIUDCounterForSingleTable(monDBConn, tbSchema, tbName);

			//store the latest IUD counter regarding last runstats timestamp to take as IUD counter for each table.
			if(tbSchema != null && tbName != null ){
				String key1=new StringBuilder(String.valueOf(tbSchema.trim())).append(".").append(tbName.trim()).toString();
				tableIUDHashMap.put(key1, statRowModified);
			}					
		}
		
		// Keys here are rebuilt in the same trimmed "SCHEMA.NAME" form, so getCSTable finds the
		// same tables as in the first loop.
		for (String key : tableIUDHashMap.keySet()) {
			String fullTabName = key; //cstable fullname
			CSTable cstable = csExpStmt.getCSTable(fullTabName);
			long IUDCounter = tableIUDHashMap.get(key);
			// For DPF tables the counter is scaled by the partition count, e.g. 500 modified rows
			// on 4 partitions gives 2000.
			if (cstable.isDPF()){
				int numOfParts = cstable.getNumOfPartitions();
				cstable.setIUDCounter(IUDCounter * numOfParts);
			}
			else
				cstable.setIUDCounter(IUDCounter);
		}
		
		if( Tracer.isEnabled() )
			Tracer.exit(7, className, "void extractIUDCounterForAllTables(Connection monDBConn, CSExplainStatement csExpStmt, SAParameters parameters, HashMap<String, Timestamp> baseTableHashMap)", "Exit: extract IUD Counter base on last RUNSTATS timestamp");
		
	}

}
