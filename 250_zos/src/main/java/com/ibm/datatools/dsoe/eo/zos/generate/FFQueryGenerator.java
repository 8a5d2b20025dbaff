/*
 * Takes the predicate groups that the EOPredicateAdapter holds for one SQL statement and removes
 * each predicate whose FF was entered by the user. The remaining predicates go to CASECntFFQuery,
 * DirectCntFFQuery or ExplainFFQuery, which build queries over the stored connection.
 * generateCountingQuery fills the case-count and direct-count maps, and generateExplainQuery fills
 * the explain map. The getters return those maps, which stay null until the matching generate call
 * has run and kept at least one predicate. Three excludePred overloads apply one filter rule to a
 * flat list, a per-table map and a per-table, per-column map.
 */
package com.ibm.datatools.dsoe.eo.zos.generate;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.eo.zos.db.DB2SepcialRegister;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.literal.LiteralValue;
import com.ibm.datatools.dsoe.eo.zos.preanalyze.EOPredicateAdapter;
import com.ibm.datatools.dsoe.eo.zos.util.EOTraceLogger;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FFQueryGenerator {

	/**
	 * Looked up from the SQL statement in the constructor; every predicate set this class filters
	 * is read from it.
	 */
	public EOPredicateAdapter predicateAdapter;
	private static final String CLASS_NAME = FFQueryGenerator.class.getName();
	  
	/**
	 * Results of CASECntFFQuery.generate; null until generateCountingQuery finds at least one
	 * table with a kept predicate.
	 */
	Map<String,List<EOPredicateData>> caseCntQueryMap;
	Map<String,List<EOPredicateData>> directCntQueryMap;
	Map<String, List<EOPredicateData>> explainSQLMap;
	private Connection conn;
	
	public Connection getConnection() {
		return conn;
	}
	
	public FFQueryGenerator(Connection conn,SQL sql)
	{
		this.predicateAdapter = EOPredicateAdapter.getInstance(sql);
		this.conn = conn;
	}
	
	public void generateCountingQuery(List<LiteralValue> literalList, Map<DB2SepcialRegister,String> specRegMap)
	{
		String methodName = "generate(SQLExecutor sqlExecutor)";
		if (EOTraceLogger.isTraceEnabled()) {
			EOTraceLogger.traceOnly(CLASS_NAME, methodName, "Start FFQueryGenerator generate");
		}
		
		//for case count query;
		HashMap<String, ArrayList<EOPredicateData>>  caseCandiates = excludePredWithUserInputFF(predicateAdapter.getCaseCntWLPredsMap());
		// Null means no table kept any predicate, so the generator is skipped and caseCntQueryMap
		// keeps whatever value it held before.
		if(caseCandiates!=null){
			CASECntFFQuery caseCntFFQuery = new CASECntFFQuery();
			this.caseCntQueryMap = caseCntFFQuery.generate(this.conn, caseCandiates, literalList,specRegMap);
		}
		
		// The direct-count list goes through the same filter. A null result skips DirectCntFFQuery
		// and leaves directCntQueryMap unchanged.
		ArrayList<EOPredicateData> directCntCandidates = excludePredWithUserInputFF(predicateAdapter.getDirectCntWLPredsList());
		if(directCntCandidates!=null){
			//for directcount;
			DirectCntFFQuery direcetFFQuery = new DirectCntFFQuery();
			this.directCntQueryMap = direcetFFQuery.generate(this.conn, directCntCandidates, literalList,specRegMap);
		}
		
		if(EOTraceLogger.isTraceEnabled()){
			EOTraceLogger.exitTraceOnly(CLASS_NAME, methodName,"Finish FFQueryGenerator generate");
		}
	}
	
	/**
	 * Keeps a predicate unless its FF is above 0.0 and it is flagged as user input. For example, A
	 * (FF 0.3, user input) is dropped, while B (FF 0.3, not user input) and C (FF 0.0, any flag)
	 * are kept, in input order.
	 */
	private ArrayList<EOPredicateData> excludePredWithUserInputFF(ArrayList<EOPredicateData> directCntWLPredsList) 
	{
		ArrayList<EOPredicateData> resultList=null;
		for(EOPredicateData pred: directCntWLPredsList)
		{
			// An FF of 0.0 or below skips this block and is kept further down, whatever the
			// user-input flag says.
			if(pred.getFF()>0.0)//input by user
			{
				if(pred.isFFInputByUser())//exclude it
				{
					
					continue;
				}
				else
				{
					if(resultList==null)
						resultList = new ArrayList<EOPredicateData>();
					resultList.add(pred);
					continue;
				}
			}
			
			if(resultList==null)
				resultList = new ArrayList<EOPredicateData>();
			resultList.add(pred);
		}
		// Null rather than an empty list when the input is empty or every predicate was excluded;
		// callers test for null.
		return resultList;
	}
	
	
	/**
	 * Applies the list rule to each table's predicates. A table whose predicates are all excluded
	 * is left out of the result, and the result is null when no table is left.
	 */
	private HashMap<String, ArrayList<EOPredicateData>> excludePredWithUserInputFF(HashMap<String, ArrayList<EOPredicateData>> caseCntWLPredsMap) 
	{
		HashMap<String, ArrayList<EOPredicateData>> resultMap=null; 
		Set<String> tableNames = caseCntWLPredsMap.keySet();
		Iterator<String> it = tableNames.iterator();
		while(it.hasNext())
		{
			ArrayList<EOPredicateData> resultList=null;
			String tableName = it.next();
			ArrayList<EOPredicateData> predList = caseCntWLPredsMap.get(tableName);
			for(EOPredicateData pred: predList)
			{
				if(pred.getFF()>0.0)//input by user
				{
					if(pred.isFFInputByUser())//exclude it
					{
						
						continue;
					}
					else
					{
						if(resultList==null)
							resultList = new ArrayList<EOPredicateData>();
						resultList.add(pred);
						continue;
					}
				}
				
				if(resultList==null)
					resultList = new ArrayList<EOPredicateData>();
				resultList.add(pred);
			}
			
			//put it to resultMap
			if(resultList!=null)
			{
				// The map is created only when the first table keeps a predicate, which keeps the
				// null-means-nothing convention the caller relies on.
				if(resultMap==null)
					resultMap = new HashMap<String, ArrayList<EOPredicateData>>();
				resultMap.put(tableName, resultList);
			}
		}
		
		return resultMap;
	}
	
	
	/**
	 * Filters the adapter's explain predicates, grouped by table and then by column. It runs
	 * ExplainFFQuery only when something remains and stores its result for getExplainSQLMap.
	 */
	public void generateExplainQuery(List<LiteralValue> literalList, Map<DB2SepcialRegister,String> specRegMap)
	{
		String methodName = "generate(SQLExecutor sqlExecutor)";
		if (EOTraceLogger.isTraceEnabled()) {
			EOTraceLogger.traceOnly(CLASS_NAME, methodName, "Start FFQueryGenerator generate");
		}
		
		//for explain operatoed query;
	  	 HashMap<String, HashMap<String, ArrayList<EOPredicateData>>> explainCandidates = excludePredwithUserInputFF(predicateAdapter.getExpWLPredsMap());
		 // Null means no column of any table kept a predicate, so explainSQLMap keeps its earlier
		 // value.
		 if(explainCandidates!=null){
			 ExplainFFQuery explainFFQuery = new ExplainFFQuery();
			 this.explainSQLMap = explainFFQuery.generate(this.conn, explainCandidates, literalList,specRegMap);
		 }
		if(EOTraceLogger.isTraceEnabled()){
			EOTraceLogger.exitTraceOnly(CLASS_NAME, methodName,"Finish FFQueryGenerator generate");
		}
	}
	
	/**
	 * Same filter rule, two levels deep. Columns with no kept predicate are omitted, tables with
	 * no remaining column are omitted, and null is returned when nothing remains at all.
	 */
	private HashMap<String, HashMap<String, ArrayList<EOPredicateData>>>  excludePredwithUserInputFF(
			HashMap<String, HashMap<String, ArrayList<EOPredicateData>>> expWLPredsMap) 
	{
		HashMap<String, HashMap<String, ArrayList<EOPredicateData>>> result=null;
		Set<String> tableNames = expWLPredsMap.keySet();
		Iterator<String> it = tableNames.iterator();
		while(it.hasNext())
		{
			HashMap<String, ArrayList<EOPredicateData>> resultColPredMap = null;
			String tableName=it.next();
			HashMap<String, ArrayList<EOPredicateData>> columnPredicateMap = expWLPredsMap.get(tableName);
			//columnPredicate
			Set<String> colNames = columnPredicateMap.keySet();
			Iterator<String> colNameIt = colNames.iterator();
			while(colNameIt.hasNext())
			{	
				ArrayList<EOPredicateData> resultList=null;
				String colName = colNameIt.next();
				ArrayList<EOPredicateData> predicateList = columnPredicateMap.get(colName);
				//each pred
				for(EOPredicateData pred: predicateList)
				{
					if(pred.getFF()>0.0)//input by user
					{
						if(pred.isFFInputByUser())//exclude it
						{
							
							continue;
						}
						else
						{
							if(resultList==null)
								resultList = new ArrayList<EOPredicateData>();
							resultList.add(pred);
							continue;
						}
					}
					
					if(resultList==null)
						resultList = new ArrayList<EOPredicateData>();
					resultList.add(pred);
				}
				//fill colName -> ArrayList<EOPredicateData>
				if(resultList!=null)
				{
					// Built lazily so that a table whose columns were all emptied yields null here
					// and is skipped below.
					if(resultColPredMap==null)
						resultColPredMap = new HashMap<String, ArrayList<EOPredicateData>>();
					resultColPredMap.put(colName, resultList);
				}
				
			}
			//fill tableName,resultColPredMap
			if(resultColPredMap!=null)
			{
				if(result==null)
					result= new HashMap<String, HashMap<String, ArrayList<EOPredicateData>>>();
				result.put(tableName, resultColPredMap);
			}
		}
		// Either null or a map in which every table has at least one column and every column has
		// at least one predicate.
		return result;
	}

	/**
	 * Null until generateExplainQuery has produced a result.
	 */
	public Map<String, List<EOPredicateData>> getExplainSQLMap() {
		return this.explainSQLMap;
	}

	public Map<String, List<EOPredicateData>> getCaseCntQueryMap() {
		return this.caseCntQueryMap;
	}

	public Map<String, List<EOPredicateData>> getDirectCntQueryMap() {
		return this.directCntQueryMap;
	}

}
