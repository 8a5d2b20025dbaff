/*
 * Turns the result rows of a session's index-analysis queries into the recommendation model held
 * by a WorkloadIndexAnalysisInfoImpl. That model holds recommended indexes with their keys,
 * reasons and DDL, the tables they belong to, the workload statements they help, and the overall
 * cost improvement. The public method first runs one of three policy-specific queries to build
 * tables, indexes and keys. A second query then builds statements and cost totals. Only after both
 * passes are the objects wired together, since the links need both maps filled, and the private
 * DDL builder runs last for each index, once its keys are set. A finally block releases the SQL
 * executor and disposes every built object when the run fails or the improvement stays below the
 * configured benefit threshold.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAITGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReason;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReasonIterator;
import com.ibm.datatools.dsoe.ia.zos.IAKey;
import com.ibm.datatools.dsoe.ia.zos.IAKeyIterator;
import com.ibm.datatools.dsoe.ia.zos.IAKeyOrder;
import com.ibm.datatools.dsoe.ia.zos.IAKeys;
import com.ibm.datatools.dsoe.ia.zos.IATable;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WIAIndexRecommendPolicy;
import com.ibm.datatools.dsoe.ia.zos.WIARunStatsCommands;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAIndexRecommendReasonsImpl;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAIndexRecommendationImpl;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAIndexRecommendationsImpl;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAKeyImpl;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAKeysImpl;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAObjectFactory;
import com.ibm.datatools.dsoe.ia.zos.impl.WIARunStatsCommandsImpl;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAStatementImpl;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAStatementsImpl;
import com.ibm.datatools.dsoe.ia.zos.impl.WIATableImpl;
import com.ibm.datatools.dsoe.ia.zos.impl.WIATablesImpl;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.ia.zos.util.V8cmUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Holds no instance state; all working maps are locals of generate, so each call starts from empty
 * collections.
 */
public 		class WIAIndexRecommendationManager 
{
	private static final String CLASS_NAME = WIAIndexRecommendationManager.class.getName(); 	
	
	/**
	 * Fills wiaInfoImpl for the given session and policy. On an unknown policy it returns with
	 * nothing set. On any exception the finally block still releases the executor and drops
	 * partial objects before the exception propagates.
	 */
	public void generate(Connection conn, int sessionID, WIAIndexRecommendPolicy policy, 
			WorkloadIndexAnalysisInfoImpl wiaInfoImpl, WIAConfiguration config) 
	throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
    	final String METHOD_NAME = "generate(Connection,int,WIAIndexRecommendPolicy,WorkloadIndexAnalysisInfoImpl,WIAConfiguration)";
    	if( WIATraceLogger.isTraceEnabled() )
    		WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
    			"Starts to generate index recommedations in session ID " + sessionID + " based on policy " + policy.toString());
    	// A map of tables, key-ed by table ID
    	HashMap tableMap = new HashMap();
    	// A map of recommend indexes, key-ed by index ID
    	HashMap indexMap = new HashMap();
    	// A linked list of recommend indexes in ordering by benefit
    	LinkedList orderedIndexList = new LinkedList();
    	// A map of statements, key-ed by statement ID
    	HashMap stmtMap = new HashMap();
    	// A map of recommend index keys, key-ed by index creator.name, 
    	// object is LinkedList of recommend index keys
    	HashMap keysMap = new HashMap();
    	// A temporary map of recommended index IDs used for statements, key-ed by statement ID -> list of index ID
    	HashMap idxIDInStmtMap = new HashMap();
    	// Set only after every step has finished; the finally block treats false as a failed run
    	// and discards all built objects.
    	boolean success = false;
    	// Every query here takes the session ID as its single integer parameter.
    	ParaType[] paraTypes = new ParaType[]{ParaType.INTEGER}; 
    	Object[] paras = new Object[]{new Integer(sessionID)};
        StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAITGStaticSQLExecutorImpl.class.getName()
    		, sessionID);
        // Decides both how recommended index names are stored and whether the DDL gets NOT PADDED.
        boolean isV8cm = V8cmUtil.isV8cm(conn);
        try {
        	ResultSet rs = null;
        	// The policy picks which query (39, 38 or 57) ranks the recommended indexes; the loop
        	// below reads the same columns whatever the policy.
        	if( policy == WIAIndexRecommendPolicy.INDEX_GAIN ) {
            	// Get the best selected recommend indexes based on an index gain model
            	rs = sqlExec.executeQuery(39, paraTypes, paras);
        	}
        	else if( policy == WIAIndexRecommendPolicy.QUERY_GAIN ) {
            	// Get the best selected recommend indexes based on a query gain model
            	rs = sqlExec.executeQuery(38, paraTypes, paras);
        	}
        	else if( policy == WIAIndexRecommendPolicy.INDEX_GAIN_RATE ){
            	// Get the best selected recommend indexes based on an index gain rate model
            	rs = sqlExec.executeQuery(57, paraTypes, paras);
        	}
        	else {
        		// Released here and nulled so the finally block, which also runs on this return,
        		// does not release it a second time; with success still false the cleanup finds
        		// only empty maps and drops nothing.
        		SQLExecutorFactory.releaseSQLExecutor(sqlExec);
        		sqlExec = null;
        		if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled() )
        			WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, 
        				"Invalid index recommend policy: " + policy.toInteger());
        		if( WIATraceLogger.isTraceEnabled() )
        			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
        				"No index recommendation is generated for invalid index recommend policy: " + policy.toInteger());
        		return;
        	}
        	// Sum of the clamped INDEX_SIZE of each distinct index, later divided by 1024 for the
        	// DASD estimate.
        	double totalIndexSpace = 0;
    		// Get recommended index information from result set
        	while( rs.next() ) {
        		// Get corresponding contents from database
            	String tbCreator = rs.getString("TBCREATOR");
            	String tbName = rs.getString("TBNAME");
            	String idxCreator = rs.getString("CREATOR");
            	String idxName = rs.getString("NAME");
        		int tableID = rs.getInt("TABLE_ID");
        		String indexType = rs.getString("TYPE");
        		double weight = rs.getDouble("WEIGHT");
        		int nLeafs = rs.getInt("VI_NLEAF");
        		int nLevels = rs.getInt("VI_NLEVELS");
        		int pageSize = rs.getInt("VI_PGSIZE");
        		int indexSize = rs.getInt("INDEX_SIZE");
        		double firstKeyCard = rs.getDouble("VI_FIRSTKEYCARDF");
        		double fullKeyCard = rs.getDouble("VI_FULLKEYCARDF");
        		String isFirstKeyCardDerived = rs.getString("FSTKEYCARD_DERIVED");
        		String isFullKeyCardDerived = rs.getString("FULKEYCARD_DERIVED");
        		String keyName = rs.getString("COL_NAME");
        		int indexID = rs.getInt("INDEX_ID");
        		int keySeq = rs.getInt("SEQUENCE");
        		String keyOrder = rs.getString("ORDER");
        		if( WIATraceLogger.isTraceEnabled() )
        			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
        				"get result set with TBCREATOR: " + tbCreator + ", TBNAME: " + tbName
        				+ ", CREATOR: " + idxCreator + ", NAME: " + idxName
        				+ ", TABLE_ID: " + tableID + ", TYPE: " + indexType + ", WEIGHT: " + weight
        				+ ", VI_NLEAF: " + nLeafs + ", VI_NLEVELS: " + nLevels + ", VI_PGSIZE: " + pageSize
        				+ ", INDEX_SIZE: " + indexSize + ", VI_FIRSTKEYCARDF: " + firstKeyCard
        				+ ", VI_FULLKEYCARDF: " + fullKeyCard + ", FSTKEYCARD_DERIVED: " + isFirstKeyCardDerived
        				+ ", FULKEYCARD_DERIVED: " + isFullKeyCardDerived + ", COL_NAME: " + keyName
        				+ ", INDEX_ID: " + indexID + ", SEQUENCE: " + keySeq + ", ORDER: " + keyOrder);

        		// Each row describes one key column of one recommended index, so tables and
        		// indexes repeat across rows; the maps make sure each table and each index is
        		// built only on its first row.
        		WIATableImpl table = (WIATableImpl) tableMap.get(new Integer(tableID));
        		if( table == null ) {
        			table = (WIATableImpl) WIAObjectFactory.generate(WIATableImpl.class.getName());
        			table.setCreator(tbCreator);
        			table.setName(tbName);
        			// Each table gets its own recommendation collection, which is filled only at
        			// the end, in benefit order.
        			table.setIndexRecommendations((WIAIndexRecommendationsImpl) WIAObjectFactory.generate(WIAIndexRecommendationsImpl.class.getName()));
        			tableMap.put(new Integer(tableID), table);
        			if( WIATraceLogger.isTraceEnabled() )
        				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
        					"generate a table with ID " + tableID + " and name " + table.getName());
        		}
        		// Make sure there is a defined ID
        		if( indexID > 0 ) {
	        		// Rows whose INDEX_ID is zero or below only register their table; no index or
	        		// key comes from them. The index fields below come from the first row seen for
	        		// each INDEX_ID, and later rows for that ID only add a key.
	        		WIAIndexRecommendationImpl recommendIdx = (WIAIndexRecommendationImpl) indexMap.get(new Integer(indexID));
	        		if( recommendIdx == null ) {
	        			recommendIdx = (WIAIndexRecommendationImpl) WIAObjectFactory.generate(WIAIndexRecommendationImpl.class.getName());
	        			recommendIdx.setCreator(idxCreator);
	        			// In V8 compatibility mode the name is converted by V8cmUtil, and that
	        			// converted name is also what the key map and the DDL use.
	        			recommendIdx.setName(isV8cm?V8cmUtil.getIndexName4V8cm(idxName):idxName);
	        			recommendIdx.setBenefit(weight);
	        			recommendIdx.setTable(table);
	        			recommendIdx.setLeafPages(nLeafs);
	        			recommendIdx.setLevels(nLevels);
	        			recommendIdx.setPageSize(pageSize);
	        			recommendIdx.setFirstKeyCard(firstKeyCard);
	        			recommendIdx.setFullKeyCard(fullKeyCard);
	        			
	        			// Negative sizes are clamped to 0 before both the per-index size and the
	        			// running total, so they never lower the total.
	        			if( indexSize < 0 )
	        				indexSize = 0;
	        			// Example: INDEX_SIZE 2048 gives a size of 2.0; with a second index of
	        			// 1024, the total of 3072 later becomes a DASD usage of 3.0.
	        			recommendIdx.setSize((double)(indexSize)/1024); 
	        			
	        			totalIndexSpace += indexSize;	        			
	        			recommendIdx.setReasons((WIAIndexRecommendReasonsImpl) WIAObjectFactory.generate(WIAIndexRecommendReasonsImpl.class.getName()));
	        	        // Only a BASIC_INDEX candidate gets a reason at creation; the other
	        	        // reasons come from the statement query further down.
	        	        CandidateIndexType idxType = CandidateIndexType.valueOf(indexType);
	        	        if( idxType == CandidateIndexType.BASIC_INDEX ) {
	        	        	IAIndexRecommendReason reason = IAIndexRecommendReason.BASIC_INDEX;
	        	        	((WIAIndexRecommendReasonsImpl)(recommendIdx.getReasons())).add(reason);
	        	        	if( WIATraceLogger.isTraceEnabled() )
	        					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
	        						"add index recommend reason " + reason.toString() +
	        						" for recommended index ID " + indexID);
	        	        }
	        			recommendIdx.setRelevantSQLStatements((WIAStatementsImpl)WIAObjectFactory.generate(WIAStatementsImpl.class.getName()));
	        			// Only the exact text "Y" marks a key cardinality as derived; any other
	        			// value means it is not.
	        			if( isFirstKeyCardDerived.equals("Y") ) 
        					recommendIdx.setFirstKeyCardDerived(true);
	        			else
	        				recommendIdx.setFirstKeyCardDerived(false);
	        			if( isFullKeyCardDerived.equals("Y") )
	        				recommendIdx.setFullKeyCardDerived(true);
	        			else
	        				recommendIdx.setFullKeyCardDerived(false);
	
	        			// Keeps orderedIndexList sorted by descending benefit. The loop stops at
	        			// the first entry whose benefit is not greater than the new one, but pos++
	        			// still runs once after stop is set, hence the pos-- below. Example:
	        			// benefits [9, 5, 3] and a new 5 stop at pos 1, leave pos at 2, move back
	        			// to 1 and give [9, 5(new), 5, 3]. A benefit below every entry leaves pos
	        			// at nIndex and appends.
	        			int nIndex = orderedIndexList.size();
	        			int pos;
	        			boolean stop = false;
	        			for( pos = 0; pos < nIndex && stop == false; pos ++ ) {
	        				if( recommendIdx.getBenefit() >= ((WIAIndexRecommendationImpl)orderedIndexList.get(pos)).getBenefit() ) 
	        					stop = true;
	        			}
	        			if( stop )
	        				pos --;
	        			orderedIndexList.add(pos, recommendIdx);
	        			indexMap.put(new Integer(indexID), recommendIdx);
	        			if( WIATraceLogger.isTraceEnabled() )
	        				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
	        					"insert an index at position " + pos + " with ID " + indexID + " and benefit " + recommendIdx.getBenefit()
	        					+ " and DDL: " + recommendIdx.getDDL()
	        					+ " by which total index space is add up to " + totalIndexSpace);
	        		}
	        		// Every row with a valid INDEX_ID adds one key, including the row that created
	        		// the index.
	        		WIAKeyImpl key = (WIAKeyImpl) WIAObjectFactory.generate(WIAKeyImpl.class.getName());
	        		key.setName(keyName);
	        		key.setSequence(keySeq);
	        		// Any order other than ColumnOrder.ASC is stored as descending.
	        		ColumnOrder order = ColumnOrder.valueOf(keyOrder);
	        		if( order == ColumnOrder.ASC )
	        			key.setOrdering(IAKeyOrder.ASC);  
	        		else
	        			key.setOrdering(IAKeyOrder.DESC);
	        		// Sort keys by sequence
	        		LinkedList keyList = (LinkedList) keysMap.get(recommendIdx.getCreator() + "." + recommendIdx.getName());
	        		// Keys are grouped by the index's creator.name (the possibly converted name),
	        		// not by INDEX_ID; a new list is made on the first key of each index.
	        		if( keyList == null ) 
	        			keyList = new LinkedList();
	        		// Keeps keys in ascending SEQUENCE order: a new key goes before the first key
	        		// with a larger sequence and after any with an equal one. Example: sequences
	        		// [1, 3] and a new 2 stop at pos 1, pos becomes 2, pos-- gives 1, result [1,
	        		// 2, 3].
	        		int keyCount = keyList.size();
	        		int pos;
	        		boolean stop = false;
	        		for( pos = 0; pos < keyCount && stop == false; pos ++ ) {
	        			if( key.getSequence() < ((WIAKeyImpl)keyList.get(pos)).getSequence() )
	        				stop = true;
	        		}
	        		if( stop )
	        			pos --;
	        		keyList.add(pos, key);
	        		// The put is needed for a freshly created list; for an existing list it stores
	        		// the same object again.
	        		keysMap.put(recommendIdx.getCreator() + "." + recommendIdx.getName(), keyList);
	        		if( WIATraceLogger.isTraceEnabled() )
	        			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
	        				"add an index key with name " + key.getName() + " and sequence " + key.getSequence()
	        				+ " at position " + pos);
        		}
        	}
        	// Closed before rs is reused for the statement query.
        	rs.close();
        	// Execute some SQL to get what relevant statements are included in the workload
        	rs = sqlExec.executeQuery(40, paraTypes, paras);
        	// Frequency-weighted cost sums over distinct statements, used for the two improvement
        	// percentages.
        	double originalTotalCost = 0;
        	double finalTotalCost = 0;
        	double originalTotalCPUCost = 0;
        	double finalTotalCPUCost = 0;
        	LinkedList relevantStmtList = new LinkedList();
        	while( rs.next() ) {
        		int stmtID = rs.getInt("STMT_ID");
        		int frequency = rs.getInt("FREQUENCY");
        		double accumulatedCPUCost = rs.getDouble("ACT_COST");
        		double accumulatedElapsedTime = rs.getDouble("ELAPSED_TIME");
        		double originalCost = rs.getDouble("ORIGINAL_COST");
        		double finalEstimatedCost = rs.getDouble("EST_COST_1");
        		double originalCPUCost = rs.getDouble("ORIGINAL_CPU_COST");
        		double finalEstimatedCPUCost = rs.getDouble("EST_CPU_COST_1");
        		String sqlText = rs.getString("SQL_TEXT");
        		int tableID = rs.getInt("TABLE_ID");
        		int winnerIndexID = rs.getInt("WINNER_INDEX_ID");
        		String recommendType = rs.getString("TYPE");
        		if( WIATraceLogger.isTraceEnabled() )
        			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
        				"get result set with STMT_ID: " + stmtID + ", FREQUENCY: " + frequency
        				+ ", ACT_COST: " + accumulatedCPUCost + ", ELAPSED_TIME: " + accumulatedElapsedTime
        				+ ", ORIGINAL_COST: " + originalCost + ", EST_COST_1: " + finalEstimatedCost 
        				+ ", ORIGINAL_CPU_COST: " + originalCPUCost 
        				+ ", EST_CPU_COST_1: " + finalEstimatedCPUCost + ", SQL_TEXT: " + sqlText
        				+ ", TABLE_ID: " + tableID + ", WINNER_INDEX_ID: " + winnerIndexID
        				+ ", TYPE: " + recommendType);
        		
        		WIAStatementImpl stmt = (WIAStatementImpl) stmtMap.get(new Integer(stmtID));
        		if( stmt == null ) {
        			stmt = (WIAStatementImpl) WIAObjectFactory.generate(WIAStatementImpl.class.getName());
        			stmt.setFrequency(frequency);
        			
        			// A non-positive accumulated CPU cost stores -1 for both accumulated and
        			// average CPU time. Otherwise the average is the accumulated cost over
        			// FREQUENCY; for example, 120 at frequency 4 gives 30.
        			if(accumulatedCPUCost > 0) {
        				stmt.setAccumulatedCPUTime(accumulatedCPUCost);
        				stmt.setAverageCPUTime(accumulatedCPUCost/frequency);
        			}
        			else {
        				stmt.setAccumulatedCPUTime(-1);
        				stmt.setAverageCPUTime(-1);
        			}
        			
        			// Same rule for elapsed time: -1 for both values when ELAPSED_TIME is not
        			// positive.
        			if(accumulatedElapsedTime > 0) {
        				stmt.setAccumulatedElapsedTime(accumulatedElapsedTime);
        				stmt.setAverageElapsedTime(accumulatedElapsedTime/frequency);
        			}
        			else {
        				stmt.setAccumulatedElapsedTime(-1);
        				stmt.setAverageElapsedTime(-1);
        			}
        			
        			stmt.setFinalEstimatedCost(finalEstimatedCost);
        			stmt.setOriginalEstimatedCost(originalCost);
        			stmt.setOriginalCPUCost(originalCPUCost);
        			stmt.setFinalCPUCost(finalEstimatedCPUCost);
        			stmt.setText(sqlText);
        			stmt.setIndexRecommendations((WIAIndexRecommendationsImpl) WIAObjectFactory.generate(WIAIndexRecommendationsImpl.class.getName()));
            		// Each cost counts once per execution; an original cost of 10 at frequency 3
            		// adds 30 to originalTotalCost.
            		originalTotalCost += (originalCost*frequency);
            		finalTotalCost += (finalEstimatedCost*frequency);
            		originalTotalCPUCost += (originalCPUCost*frequency);
            		finalTotalCPUCost += (finalEstimatedCPUCost*frequency);
        			stmtMap.put(new Integer(stmtID), stmt);
        			if( WIATraceLogger.isTraceEnabled() )
        				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
        					"generate a statment with ID " + stmtID
        					+ " and average CPU time: " + stmt.getAverageCPUTime()
        					+ ", by which total original cost is add up to " + originalTotalCost
        					+ " and total final cost is add up to " + finalTotalCost);
        		}
        		// Only winner indexes that the first query returned are linked; an ID not in
        		// indexMap is ignored for this row, though the statement itself is kept.
        		if( winnerIndexID > 0 ) {
	        		WIAIndexRecommendationImpl recommendIdx = (WIAIndexRecommendationImpl) indexMap.get(new Integer(winnerIndexID));
	        		if( recommendIdx != null ) {
	
	        			if( WIATraceLogger.isTraceEnabled() )
	        				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
	        					"winner index ID " + winnerIndexID + " is recommended");
	        			IAIndexRecommendReason recommendReason;
	        			// A null or empty TYPE gives UNKNOWN without calling valueOf. A TYPE
	        			// matching none of the three known types also gives UNKNOWN, but is logged
	        			// as an error.
	        			if( recommendType == null || recommendType.length() == 0 ) {
	            			recommendReason = IAIndexRecommendReason.UNKNOWN;
	            			if( WIATraceLogger.isTraceEnabled() )
	        					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
	        						"set recommend reason to unknown for null index recommend type");
	        			}
	        			else {
		        			RecommendIndexType idxRecommendType = RecommendIndexType.valueOf(recommendType);
		        			if( idxRecommendType == RecommendIndexType.LOCAL_FILTERING )
		        				recommendReason = IAIndexRecommendReason.LOCAL_FILTERING;
		        			else if( idxRecommendType == RecommendIndexType.JOIN_PROCESSING )
		        				recommendReason = IAIndexRecommendReason.JOIN_PROCESSING;
		        			else if( idxRecommendType == RecommendIndexType.SORT_AVOIDANCE )
		        				recommendReason = IAIndexRecommendReason.SORT_AVOIDANCE;
		        			else {
		        				recommendReason = IAIndexRecommendReason.UNKNOWN;
		        				if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled() )
		        					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
		        						"set recommend reason to unknown since invalid index recommend type found: " + recommendType);
		        			}
	        			}
	        			// Each reason is stored at most once per index, so several statements
	        			// naming the same reason for one index add it once.
	        			WIAIndexRecommendReasonsImpl reasons = (WIAIndexRecommendReasonsImpl)recommendIdx.getReasons();
	        			IAIndexRecommendReasonIterator reasonItr = reasons.iterator();
	        			boolean found = false;
	        			while( reasonItr.hasNext() && found == false ) {
	        				if( reasonItr.next() == recommendReason )
	        					found = true;
	        			}
	        			if( found == false )
	        				reasons.add(recommendReason);
	        			if( WIATraceLogger.isTraceEnabled() )
	        				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
	        					"add recommend reason " + recommendReason.toString() 
	        					+ " for recommended index ID " + winnerIndexID);
	        			// Winner index IDs are only remembered per statement here, each ID once
	        			// per statement; linking waits until every row has been read.
	        			LinkedList idxIDInStmtList = (LinkedList) idxIDInStmtMap.get(new Integer(stmtID));
	        			if( idxIDInStmtList == null ) {
	            			idxIDInStmtList = new LinkedList();
	            			idxIDInStmtMap.put(new Integer(stmtID), idxIDInStmtList); 
	        			}
	        			if( idxIDInStmtList.contains(new Integer(winnerIndexID)) == false ) {
        					idxIDInStmtList.add(new Integer(winnerIndexID));
	        				if( WIATraceLogger.isTraceEnabled() )
	        					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
	        						"save winner index ID " + winnerIndexID + " for relevant statement ID " + stmtID + " temporarily");
	        			}
	        		}
        		}
        	}
        	rs.close();
        	// Performance improvement in percent of the original total cost
        	if( originalTotalCost > 0 ) {
        		// Example: original 200 and final 150 give (200 - 150) / 200 * 100 = 25 percent.
        		wiaInfoImpl.setPerformanceImprovement((originalTotalCost - finalTotalCost)/originalTotalCost*100);
        		if( WIATraceLogger.isTraceEnabled() )
        			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
        				"set performance improvement to " + wiaInfoImpl.getPerformanceImprovement()
        				+ " by original total cost " + originalTotalCost
        				+ " and final total cost " + finalTotalCost);
        	}
        	else {
        		// A zero or negative original total, which includes a workload with no statements,
        		// stores 0 and logs a warning; with a threshold above 0 the finally block then
        		// discards everything.
        		wiaInfoImpl.setPerformanceImprovement(0);
        		if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled() )
        			WIATraceLogger.logWarning(CLASS_NAME, METHOD_NAME,
        				"Warning: Cannot get performance improvement for invalid original total cost " + originalTotalCost);
        	}
        	// A final cost above the original would give a negative percentage; it is stored as 0
        	// instead.
        	if( wiaInfoImpl.getPerformanceImprovement() < 0 ) {
        		wiaInfoImpl.setPerformanceImprovement(0);
        		if( WIATraceLogger.isTraceEnabled() )
        			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
        				"set performance improvement to 0");
        	}
        	if( originalTotalCPUCost > 0 ) {
        		// Same formula on CPU cost; for example, 80 original and 60 final give 25 percent.
        		wiaInfoImpl.setCPUCostImprovement((originalTotalCPUCost - finalTotalCPUCost)/originalTotalCPUCost*100);
        		if( WIATraceLogger.isTraceEnabled() )
        			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
        				"set cpu cost improvement to " + wiaInfoImpl.getCPUCostImprovement()
        				+ " by original total cpu cost " + originalTotalCPUCost
        				+ " and final total cpu cost " + finalTotalCPUCost);
        	}
        	else {
        		wiaInfoImpl.setCPUCostImprovement(0);
        		if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled() )
        			WIATraceLogger.logWarning(CLASS_NAME, METHOD_NAME,
        				"Warning: Cannot set CPU cost improvement for invalid original total CPU cost " + originalTotalCPUCost);
        	}
        	// Divides the summed raw index sizes by 1024, the same scale as each index's own size.
        	wiaInfoImpl.setEstimatedDASDUsage(totalIndexSpace/1024);
        	if( WIATraceLogger.isTraceEnabled() )
        		WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
        			"set total DASD usage to " + wiaInfoImpl.getEstimatedDASDUsage());
        	// For statments that its winner index IDs are saved temporarily to list, 
        	// add those indexes to them as recommend indexes
        	Iterator itr = stmtMap.keySet().iterator();
        	// Links each statement with its winner indexes both ways: the index joins the
        	// statement's recommendations and the statement joins the index's relevant statements.
        	// Every saved ID was found in indexMap, so this lookup returns an index.
        	while( itr.hasNext() ) {
        		int stmtID = (Integer) itr.next();
        		WIAStatementImpl stmt = (WIAStatementImpl)stmtMap.get(new Integer(stmtID));
        		LinkedList idxIDInStmtList = (LinkedList) idxIDInStmtMap.get(new Integer(stmtID));
        		if( idxIDInStmtList != null ) {
            		ListIterator idItr = idxIDInStmtList.listIterator();
            		while( idItr.hasNext() ) {
            			int indexID = (Integer) idItr.next();
            			WIAIndexRecommendationImpl idx = (WIAIndexRecommendationImpl) indexMap.get(new Integer(indexID));
            			((WIAIndexRecommendationsImpl) stmt.getIndexRecommendations()).add(idx);
            			if( WIATraceLogger.isTraceEnabled() )
            				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
            					"add recommend index " + idx.getCreator() + "." + idx.getName()
            					+ " with ID " + indexID + " into statement ID " + stmtID);
            			((WIAStatementsImpl)idx.getRelevantSQLStatements()).add(stmt);
            			if( WIATraceLogger.isTraceEnabled() )
            				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
            					"add relevant statment with ID " + stmtID + " into recommend index "
            					+ idx.getCreator() + "." + idx.getName() + " with ID " + indexID);
            		}
        		}        		
        	}

        	// Statements and tables are published in HashMap iteration order, which carries no
        	// meaning; only the index recommendations keep benefit order.
        	WIAStatementsImpl stmts = (WIAStatementsImpl) WIAObjectFactory.generate(WIAStatementsImpl.class.getName());
        	itr = stmtMap.keySet().iterator();
        	while( itr.hasNext() ) {
        		int stmtID = (Integer) itr.next();
        		WIAStatementImpl stmt = (WIAStatementImpl) stmtMap.get(new Integer(stmtID));
        		stmts.add(stmt);
        	}
        	wiaInfoImpl.setStatements(stmts);
			if( WIATraceLogger.isTraceEnabled() )
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"set " + stmts.size() + " statements in workload-based index analysis info");
			
        	WIATablesImpl tables = (WIATablesImpl) WIAObjectFactory.generate(WIATablesImpl.class.getName());
        	itr = tableMap.values().iterator();
        	while( itr.hasNext() ) {
        		IATable table = (IATable) itr.next();
        		tables.add(table);
        	}
        	wiaInfoImpl.setTables(tables);
			if( WIATraceLogger.isTraceEnabled() )
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"set " + tables.size() + " tables in workload-based index analysis info");
			
        	WIAIndexRecommendationsImpl recommendIdxs = (WIAIndexRecommendationsImpl) WIAObjectFactory.generate(WIAIndexRecommendationsImpl.class.getName());
        	// Walks the indexes by descending benefit, so each table's list and the overall list
        	// keep that order.
        	int nIndex = orderedIndexList.size();
        	for( int i = 0; i < nIndex; i ++ ) {
        		WIAIndexRecommendationImpl idx = (WIAIndexRecommendationImpl) orderedIndexList.get(i);
        		WIAKeysImpl keys = (WIAKeysImpl) WIAObjectFactory.generate(WIAKeysImpl.class.getName());
        		// Every index in orderedIndexList was created on a row that also added a key, so
        		// its key list exists.
        		LinkedList keyList = (LinkedList) keysMap.get(idx.getCreator() + "." + idx.getName());
        		int keyCount = keyList.size();
        		for( int j = 0; j < keyCount; j ++ ) {
        			WIAKeyImpl key = (WIAKeyImpl) keyList.get(j);
        			keys.add(key);
        		}
        		idx.setKeys(keys);
    			if( WIATraceLogger.isTraceEnabled() )
    				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
    					"add " + keys.size() + " keys into index " + idx.getCreator() 
    					+ "." + idx.getName());
        		WIATableImpl table = (WIATableImpl) idx.getTable();
        		WIAIndexRecommendationsImpl recommendIdxes = (WIAIndexRecommendationsImpl) table.getIndexRecommendations();
        		recommendIdxes.add(idx);
        		if( WIATraceLogger.isTraceEnabled() )
        			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
        				"add index recommendation " + idx.getCreator() + "." + idx.getName()
        				+ " with benefit " + idx.getBenefit()
        				+ " into table " + table.getCreator() + "." + table.getName());
        		// Must follow setKeys because the DDL reads the keys; the returned string is
        		// unused here since generateDDL also stores it on the index.
        		generateDDL(idx, config, isV8cm);
        		recommendIdxs.add(idx);
        	}
        	wiaInfoImpl.setIndexRecommendations(recommendIdxs);
			if( WIATraceLogger.isTraceEnabled() )
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"set " + recommendIdxs.size() + " index recommendations in workload-based index analysis info");
        	wiaInfoImpl.setRunStatsCommands((WIARunStatsCommands) WIAObjectFactory.generate(WIARunStatsCommandsImpl.class.getName()));
        	// Reached only when no step above threw; from here the finally block decides on the
        	// benefit threshold alone.
        	success = true;
        	
        	if( WIATraceLogger.isTraceEnabled() )
        		WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
            			"Finish generating index recommendations in session ID " + sessionID +
            			" based on recommend policy " + policy.toString());
        } finally {
        	// Released on every exit except the invalid-policy return, which has already released
        	// it and set it to null.
        	if( sqlExec != null ) 
        		SQLExecutorFactory.releaseSQLExecutor(sqlExec);
        	// If no index recommendation is generated or it cannot bring any performance improvement,
        	// remove all of them
        	if( success == false || wiaInfoImpl.getPerformanceImprovement() < config.getBenefitThreshold() ) {
        		// The result is discarded when the run did not finish or when the performance
        		// improvement is below config.getBenefitThreshold(). On failure the value compared
        		// is whatever wiaInfoImpl held when the exception was thrown, and the trace
        		// message below is written only in the threshold case.
        		if( wiaInfoImpl.getPerformanceImprovement() < config.getBenefitThreshold()
        			&& WIATraceLogger.isTraceEnabled() )
        			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
        				"Remove all recommendation in session ID " + sessionID
        				+ " for its performance improvement " + wiaInfoImpl.getPerformanceImprovement()
        				+ " less than the benefit threshold " + config.getBenefitThreshold());	

        		// Each statement is disposed and handed back to WIAObjectFactory, and the
        		// collection set on wiaInfoImpl is dropped too, but only when at least one
        		// statement was built.
        		if( !stmtMap.isEmpty() ) {
	        		Iterator itr = stmtMap.values().iterator();
	        		while( itr.hasNext() ) {
	        			WIAStatementImpl stmt = (WIAStatementImpl) itr.next();
	        			stmt.dispose();
	        			WIAObjectFactory.drop(stmt);
	        		}
	        		if( wiaInfoImpl.getStatements() != null ) 
	        			WIAObjectFactory.drop(wiaInfoImpl.getStatements());
	        		stmtMap.clear();
	        		stmtMap = null;
	    			if( WIATraceLogger.isTraceEnabled() )
	    				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
	    	    			"statements dropped");
        		}
        		
        		// Same disposal for the indexes, followed by the index collection set on
        		// wiaInfoImpl.
        		if( !indexMap.isEmpty() ) {
	        		Iterator itr = indexMap.values().iterator();
	        		while( itr.hasNext() ) {
	        			WIAIndexRecommendationImpl idx = (WIAIndexRecommendationImpl) itr.next();
	        			idx.dispose();
	        			WIAObjectFactory.drop(idx);
	        		}
	        		if( wiaInfoImpl.getIndexRecommendations() != null )
	        			WIAObjectFactory.drop(wiaInfoImpl.getIndexRecommendations());
	        		indexMap.clear();
	        		indexMap = null;
	    			if( WIATraceLogger.isTraceEnabled() )
	    				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
	    	    			"index recommendations dropped");
        		}
        		
        		// Holds the same index objects already dropped above, so it is only cleared.
        		if( !orderedIndexList.isEmpty() ) {
        			orderedIndexList.clear();
        			orderedIndexList = null;
        		}
        		
        		// Tables are disposed last, along with the table collection set on wiaInfoImpl.
        		if( !tableMap.isEmpty() ) {
	        		Iterator itr = tableMap.values().iterator();
	        		while( itr.hasNext() ) {
	        			WIATableImpl table = (WIATableImpl) itr.next();
	        			table.dispose();
	        			WIAObjectFactory.drop(table);
	        		}
	        		if( wiaInfoImpl.getTables() != null )
	        			WIAObjectFactory.drop(wiaInfoImpl.getTables());
	        		tableMap.clear();
	        		tableMap = null;
	    			if( WIATraceLogger.isTraceEnabled() )
	    				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
	    	    			"tables dropped");
        		}
        		
        	}
        }
    }
	
	/**
	 * Builds, stores on the index and returns a CREATE INDEX statement, with each identifier in
	 * double quotes and the keys in their stored order. NOT PADDED follows unless isV8cm, then
	 * FREEPAGE and PCTFREE from config. Example: index IX1 of creator U on table U.T with keys C1
	 * and C2 gives CREATE INDEX "U"."IX1" ON "U"."T" ( "C1" o1, "C2" o2) NOT PADDED  FREEPAGE f
	 * PCTFREE p, where o1 and o2 are the orderings' string forms. The keys must be set first.
	 */
	private String generateDDL(WIAIndexRecommendationImpl indexRecommendation, 
			WIAConfiguration config, boolean isV8cm) {
		final String METHOD_NAME = "generateDDL(WIAIndexRecommendationImpl,WIAConfiguration, boolean isV8cm)";
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
				"Starts to generate DDL for recommended index " 
				+ indexRecommendation.getCreator() + "." + indexRecommendation.getName());
		
		StringBuffer ddl = new StringBuffer();
		ddl.append("CREATE INDEX ");
		ddl.append("\"" + indexRecommendation.getCreator() + "\"");
		ddl.append(".");
		ddl.append("\"" + indexRecommendation.getName() + "\"");
		ddl.append(" ON ");
		ddl.append("\"" + indexRecommendation.getTable().getCreator() + "\"");
		ddl.append(".");
		ddl.append("\"" + indexRecommendation.getTable().getName() + "\"");
		ddl.append(" ( ");
		IAKeys keys = indexRecommendation.getKeys();
		IAKeyIterator keyItr = keys.iterator();
		while( keyItr.hasNext() ) {
			IAKey key = keyItr.next();
			ddl.append("\"" + key.getName() + "\"");
			ddl.append(" ");
			ddl.append(key.getOrdering().toString());
			// The separator is added only when another key follows, so the list has no trailing
			// comma.
			if( keyItr.hasNext() )
				ddl.append(", ");
		}
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
				"add " + keys.size() + " keys");		
		ddl.append(")");
		// NOT PADDED is left out in V8 compatibility mode; its text ends in a space, so two spaces
		// then precede FREEPAGE.
		if( !isV8cm ) {  
			ddl.append(" NOT PADDED ");}
		ddl.append(" FREEPAGE ");
		ddl.append(config.getFreePage());
		ddl.append(" PCTFREE ");
		ddl.append(config.getPCTFree());
		indexRecommendation.setDDL(ddl.toString());
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
				"Returns DDL " + ddl.toString() + " for recommended index "
				+ indexRecommendation.getCreator() + "." + indexRecommendation.getName());
		return ddl.toString();
	}
	
}
