/*
 * Static helpers that plan statistics for statistical views from the data held in a TAMInfo.
 * Diagnostic messages give the names of existing views and the statements that reference them, and
 * existing views get their catalog and runstats details loaded. analyzeCandidateStatsView builds a
 * candidate view from the statements' local and join predicates. Each matching column is copied
 * from the caller's list, renamed to schema_table_column and marked with the statistics type it
 * needs, which mergeColumnStatus widens as more predicates hit it. Columns compared by equality in
 * one statement can form a column group. factColumnSkewRatios and giniCoefficient measure skew
 * from a column's frequency list.
 */
package com.ibm.datatools.dsoe.wsa.luw.utility;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.tam.common.TAMDiagMessage;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateLocal;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMPredicateOperator;
import com.ibm.datatools.dsoe.tam.luw.TAMInfoLUW;
import com.ibm.datatools.dsoe.tam.luw.TAMStatementLUW;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.WSAFrequency;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsType;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColgroupImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColumnImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSADataObjectImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSARecommendationImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSATableImpl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Utility to help StatisticalView functions
 */
public class StatisticalViewUtility
{

	/**
	 * Passed as the class name when an exception is traced in giniCoefficient.
	 */
	private static final String className = StatisticalViewUtility.class
			.getName();

	/**
	 * Get exist StatisticsView names
	 * 
	 * @param tamInfo
	 * @param epDiagMsgCode
	 * @return StatView set
	 */
	public static HashSet<WSADataObjectImpl> getExistingStatsViewNames(
			TAMInfo tamInfo, int epDiagMsgCode)
	{
		HashSet<WSADataObjectImpl> existingViewNames = new HashSet<WSADataObjectImpl>();
		// The cast assumes an LUW TAMInfo; any other implementation throws ClassCastException
		// here.
		TAMDiagMessage tamMsgs[] = ((TAMInfoLUW) tamInfo)
				.getTAMDiagMessages(epDiagMsgCode);
		// A null or empty message array leaves the set empty, so callers get an empty set and
		// never null.
		if (tamMsgs != null && tamMsgs.length > 0)
		{
			for (int i = 0; i < tamMsgs.length; i++)
			{
				TAMDiagMessage msg = tamMsgs[i];
				// One entry per message, built from the object schema and name the message
				// reports.
				existingViewNames.add(new WSADataObjectImpl(msg.getObjSchema(),
						msg.getObjName()));
			}
			return existingViewNames;
		}
		return existingViewNames;
	}

	/**
	 * Get the ids of all sql statements whose diagnostic messages reference
	 * the given statistics view
	 * 
	 * @param tamInfo
	 * @param svSchema
	 * @param svName
	 * @return set of statement ids
	 */
	public static HashSet<Integer> getSQLReferenceCountforStatsView(
			TAMInfo tamInfo, String svSchema, String svName)
	{
		String schemaNameInMsg = null;
		String viewNameInMsg = null;

		int stmtID;
		TAMDiagMessage singleMsg;
		// Despite the method name, the result is the set of statement ids, so its size is the
		// reference count.
		HashSet<Integer> stmtHash = new HashSet<Integer>();

		for (TAMStatement singleStmt : tamInfo.getTAMStatements())
		{
			// Every diagnostic message of every statement is checked; the cast assumes each
			// statement is an LUW statement.
			for (TAMDiagMessage msg : ((TAMStatementLUW) singleStmt)
					.getTAMDiagnosticMsgs())
			{
				singleMsg = msg;
				schemaNameInMsg = singleMsg.getObjSchema();
				viewNameInMsg = singleMsg.getObjName();
				
				stmtID = singleMsg.getStmtID();
				// Exact, case-sensitive match on both schema and name; several matching messages
				// for one statement still add its id only once.
				if (schemaNameInMsg.equals(svSchema)
						&& viewNameInMsg.equals(svName))
				{
					stmtHash.add(stmtID);
				}
			}
		}
		return stmtHash;
	}

	/**
	 * Get runstats on existing Statistics View
	 * 
	 * @param monDBConn
	 * @param schema
	 * @param viewname
	 * @return WSATableImpl on existing Statistics View
	 * @throws SQLException
	 * @throws DSOEException
	 */
	public static WSATableImpl getRunstatsForExisitngSV(Connection monDBConn,
			String schema, String viewname, boolean releaseResource)
			throws SQLException, DSOEException
	{
		// If no catalog statistics come back, the method returns null without running anything
		// else.
		WSATableImpl table = CatalogStatsUtility.getTableStats(monDBConn,
				schema, viewname, releaseResource);
		if (table != null)
		{
			// The stored profile is read before the runstats lookup runs; when it holds text, it
			// is then also recorded on the recommendation as the non-consolidated run command.
			String existingCommand = table.getRecommendation()
					.getStoredProfileInServer();
			if (existingCommand == null || existingCommand.isEmpty()) {
				RunstatsUtility.getRunstatsForExisitngTable(monDBConn, table, false);
			} else {
				RunstatsUtility.getRunstatsForExisitngTable(monDBConn, table, false);
				WSARecommendationImpl rec = (WSARecommendationImpl)table.getRecommendation();
				rec.setNonConsolidatedRunRecommendation(existingCommand);
			}
		}

		return table;
	}

	/**
	 * Analyze candidate Statistics View
	 * 
	 * @param tamInfo
	 * @param colList
	 * @param stmtIds
	 *            statement ids mapped to their correlation names
	 * @return candidate Statistics View
	 */
	public static WSATableImpl analyzeCandidateStatsView(TAMInfo tamInfo,
			List<WSAColumnImpl> colList,
			HashMap<Integer, List<String>> stmtIds) {

		// Collects the interesting columns and, at the end, the column groups for the candidate
		// view.
		WSATableImpl statsViewTable = new WSATableImpl();
		
		ArrayList<HashMap<String, WSAColumn>> colGrpList = new ArrayList<HashMap<String, WSAColumn>>();

		// Keys are statement ids; each value lists the correlation names whose table accesses
		// belong to the view. HashMap key order is unspecified, so group ids below follow that
		// order.
		Set<Integer> ids = stmtIds.keySet();
		
		for (Integer id : ids) {

			//Every stmt need a local filtering col group map for top filtering col group
			HashMap<String, WSAColumn> localFilteringColGrp = new HashMap<String, WSAColumn>();

			List<String> correlationList = stmtIds.get(id);
			
			TAMStatement tamStmt = tamInfo.getTAMStatement(id);
			TAMTableAccess tacs[] = tamStmt.getTAMTableAccesses();
			
			for (TAMTableAccess tacsTmp: tacs) {

				TAMTableAccess tacTmp = tacsTmp;
				
				String cor = tacTmp.getCorrelateName();
				// Table accesses whose correlation name is not listed for this statement are
				// skipped, so only predicates on the view's tables are analysed.
				if (correlationList.contains(cor) == false) {
					continue;
				}
				
				TAMPredicate[] preds = tacTmp.getReferencedPredicates();

				
				// Predicates that are neither local nor join are ignored.
				for (TAMPredicate p : preds) {
					if (p instanceof TAMPredicateLocal){

						TAMPredicateLocal localPred = (TAMPredicateLocal)p;
						processLocalPredicate(localPred, colList, statsViewTable, localFilteringColGrp);
					} else if (p instanceof TAMPredicateJoin) { // join
						
						TAMPredicateJoin joinPred = (TAMPredicateJoin)p;
						processJoinPredicate(joinPred, colList, statsViewTable);

					}
				}
			}

			//Add local filtering col group
			if (localFilteringColGrp.size() > 1)
			{
				// A group needs at least two columns. For example, EQUAL on A and on B in one
				// statement gives {A,B}, while a statement with EQUAL only on A adds nothing.
				addColGrp(colGrpList, localFilteringColGrp);
			}
		}
		
		// Groups get ids 0, 1, 2… in the order they were first kept, and each group's columns are
		// added in HashMap value order.
		int colGrpId = 0;
		for (HashMap<String, WSAColumn> colGroup: colGrpList)
		{
			WSAColgroupImpl colGrp = new WSAColgroupImpl();
			colGrp.setId(colGrpId++);
			Iterator<WSAColumn> colItr = colGroup.values().iterator();
			while (colItr.hasNext())
			{
				colGrp.addColumn((WSAColumnImpl)colItr.next());
			}
			statsViewTable.addInterestingColgroup(colGrp);
		}


		return statsViewTable;
	}

	private static void addColGrp(ArrayList<HashMap<String, WSAColumn>> colGrpList, HashMap<String, WSAColumn> colGrp) {
		// A group whose key set matches one already kept is dropped, so the first one seen
		// survives.
		for (HashMap<String, WSAColumn> existColGrp: colGrpList)
		{
			if (compareColGrps(existColGrp, colGrp))
				return;  // We already have the colgrp with same content.
		}

		colGrpList.add(colGrp);
		
		return;		
	}
	
	private static boolean compareColGrps (HashMap<String, WSAColumn> grp1, HashMap<String, WSAColumn> grp2) {
		// Two groups are equal when they have the same size and every key of the first is in the
		// second, i.e. the same column names; the column objects themselves are not compared.
		if (grp1.size() != grp2.size())
			return false;
		
		Set<String> grp1Keys = grp1.keySet();
		
		Iterator<String> iterator = grp1Keys.iterator();
		while (iterator.hasNext())
		{
			String key = iterator.next();
			if (grp2.containsKey(key) == false)
			{
				return false;
			}
		}
		
		return true;
	}
	
	private static void processJoinPredicate(TAMPredicateJoin joinPred, 
			List<WSAColumnImpl> colList, WSATableImpl statsViewTable) {

		// Empty strings mean "not found"; a side is used only when its column, table access and
		// table are all present and all three names are non-empty.
		String predLHSColName = "";
		String predLHSTabName = "";
		String predLHSTabSchema = "";
		String predRHSColName = "";
		String predRHSTabName = "";
		String predRHSTabSchema = "";
		
		/* LHS */
		if (joinPred.getLHSColumnAccess() != null &&
				joinPred.getLHSColumnAccess().getTAMColumn() != null && 
				joinPred.getLHSTableAccess() != null && 
				joinPred.getLHSTableAccess().getTAMTable() != null)
		{
			
			predLHSColName = joinPred.getLHSColumnAccess().getTAMColumn().getName();
			predLHSTabName = joinPred.getLHSTableAccess().getTAMTable().getName();
			predLHSTabSchema = joinPred.getLHSTableAccess().getTAMTable().getSchema();
		}

		if (predLHSColName.length() > 0 && predLHSTabName.length() > 0 && predLHSTabSchema.length() > 0)
		{
			WSAColumnImpl addedCol = addCandidateInterestingColumn(statsViewTable, colList, predLHSColName, predLHSTabName, predLHSTabSchema);
			
			if (addedCol != null)
			{
				// A join column on either side is flagged for point skew with reason code 8 and
				// asks for frequency and quantile statistics.
				addedCol.setPointSkew(true);
				addedCol.setPointSkewReason(8);
				mergeColumnStatus(addedCol, WSAColumnStatsType.FREQ_AND_QUANTILE);
			}
		}
		
		/* RHS */
		if (joinPred.getRHSColumnAccess() != null &&
				joinPred.getRHSColumnAccess().getTAMColumn() != null && 
				joinPred.getRHSTableAccess() != null && 
				joinPred.getRHSTableAccess().getTAMTable() != null)
		{
			
			predRHSColName = joinPred.getRHSColumnAccess().getTAMColumn().getName();
			predRHSTabName = joinPred.getRHSTableAccess().getTAMTable().getName();
			predRHSTabSchema = joinPred.getRHSTableAccess().getTAMTable().getSchema();
		}

		if (predRHSColName.length() > 0 && predRHSTabName.length() > 0 && predRHSTabSchema.length() > 0)
		{
			// The right-hand side is handled on its own, so one join can add up to two columns.
			WSAColumnImpl addedCol = addCandidateInterestingColumn(statsViewTable, colList, predRHSColName, predRHSTabName, predRHSTabSchema);
			
			if (addedCol != null)
			{
				addedCol.setPointSkew(true);
				addedCol.setPointSkewReason(8);
				mergeColumnStatus(addedCol, WSAColumnStatsType.FREQ_AND_QUANTILE);
			}
		}
		
	}

	private static void processLocalPredicate(TAMPredicateLocal localPred, 
			List<WSAColumnImpl> colList, WSATableImpl statsViewTable, HashMap<String, WSAColumn> localFilteringColGrp) {
		// The names stay empty and the expression type stays -1 when any access object is missing,
		// so the block below is skipped.
		String predColName = "";
		String predTabName = "";
		String predTabSchema = "";
		int expressType = -1;
		
		if (localPred.getColumnAccess() != null &&
				localPred.getColumnAccess().getTAMColumn() != null && 
				localPred.getTableAccess() != null && 
				localPred.getTableAccess().getTAMTable() != null)
		{
			
			predColName = localPred.getColumnAccess().getTAMColumn().getName();
			predTabName = localPred.getTableAccess().getTAMTable().getName();
			predTabSchema = localPred.getTableAccess().getTAMTable().getSchema();
			expressType = localPred.getExpressionType().getExpressionType();
		}

		if (predColName.length() > 0 && predTabName.length() > 0 && predTabSchema.length() > 0)
		{
			// Only columns present in colList can be returned; a predicate on any other column
			// changes nothing.
			WSAColumnImpl addedCol = addCandidateInterestingColumn(statsViewTable, colList, predColName, predTabName, predTabSchema);
			
			if (addedCol != null)
			{
				TAMPredicateOperator op = localPred
						.getPredComparisonOP();
				// The expression type chooses the statistics. Type 1 asks for frequency and
				// quantile, types 2 to 5 for uniform, and type 6 depends on the operator. Any
				// other type only registers the column.
				switch (expressType)
				{
				case 1:
				{
					if (op == TAMPredicateOperator.EQUAL
							|| op == TAMPredicateOperator.NOT_EQUAL)
					{
						// EQUAL or NOT_EQUAL marks point skew with reason code 6; only EQUAL also
						// joins the statement's filtering group, and the first column stored under
						// a name is kept.
						addedCol.setPointSkew(true);
						addedCol.setPointSkewReason(6);
						mergeColumnStatus(addedCol, WSAColumnStatsType.FREQ_AND_QUANTILE);
						
						if (op == TAMPredicateOperator.EQUAL)
						{
							if (localFilteringColGrp.get(addedCol.getName()) == null)
							{
								localFilteringColGrp.put(addedCol.getName(), addedCol);
							}
						}
					}
					else if (op == TAMPredicateOperator.GREATER
						|| op == TAMPredicateOperator.GREATER_OR_EQUAL
						|| op == TAMPredicateOperator.LESS
						|| op == TAMPredicateOperator.LESS_OR_EQUAL)
					{
						// Range comparisons mark range skew with reason code 4 and need the same
						// frequency and quantile statistics as point comparisons.
						addedCol.setRangeSkew(true);
						addedCol.setRangeSkewReason(4);
						mergeColumnStatus(addedCol, WSAColumnStatsType.FREQ_AND_QUANTILE);
					}
					break;
				}
				case 2: 
				{
					if (op == TAMPredicateOperator.EQUAL
							|| op == TAMPredicateOperator.NOT_EQUAL)
					{
						// Here equality and range comparisons both ask only for uniform
						// statistics; EQUAL again joins the filtering group.
						addedCol.setUniform(true);
						mergeColumnStatus(addedCol, WSAColumnStatsType.UNIFORM);
						if (op == TAMPredicateOperator.EQUAL)
						{
							if (localFilteringColGrp.get(addedCol.getName()) == null)
							{
								localFilteringColGrp.put(addedCol.getName(), addedCol);
							}
						}
					}
					else if (op == TAMPredicateOperator.GREATER
						|| op == TAMPredicateOperator.GREATER_OR_EQUAL
						|| op == TAMPredicateOperator.LESS
						|| op == TAMPredicateOperator.LESS_OR_EQUAL)
					{
						addedCol.setUniform(true);
						mergeColumnStatus(addedCol, WSAColumnStatsType.UNIFORM);
					}
					break;
				}
				case 3:
				{
					// Only EQUAL counts for this type; any other operator just leaves the column
					// registered.
					if (op == TAMPredicateOperator.EQUAL)
					{
						addedCol.setUniform(true); 
						mergeColumnStatus(addedCol, WSAColumnStatsType.UNIFORM);
					}
					break;
				}
				case 4:
				{
					// No break: after joining the filtering group, this type continues into the
					// next case and is also marked uniform.
					if (localFilteringColGrp.get(addedCol.getName()) == null)
					{
						localFilteringColGrp.put(addedCol.getName(), addedCol);
					}
				}
				// falls through: this type also gets uniform statistics
				case 5:
				{
					addedCol.setUniform(true);
					mergeColumnStatus(addedCol, WSAColumnStatsType.UNIFORM);
					break;
				}
				case 6:
				{
					// LIKE adds LIKE statistics, while IC or IN_LIST add frequency and quantile;
					// mergeColumnStatus combines these with whatever the column already needs.
					if (op == TAMPredicateOperator.LIKE)
					{
						mergeColumnStatus(addedCol, WSAColumnStatsType.LIKE);
					}
					if (op == TAMPredicateOperator.IC
							|| op == TAMPredicateOperator.IN_LIST)
					{
						mergeColumnStatus(addedCol, WSAColumnStatsType.FREQ_AND_QUANTILE);
					}
					break;
				}
				default:
				{
					break;
				}
				}
			}
		}
	}	

	
	private static WSAColumnImpl addCandidateInterestingColumn(WSATableImpl statsViewTable , List<WSAColumnImpl> colList,
            String colName, String tabName, String tabSchema)
    {

        // A column matches when its table's creator equals the schema and its table name equals
        // the table name; columns with no table are skipped.
        for (WSAColumnImpl wsaColumn : colList)
        {
            if (wsaColumn.getTable() != null
                && tabSchema.equals(wsaColumn.getTable().getCreator()) 
                && tabName.equals(wsaColumn.getTable().getName())) 
            {
                if (colName.equals(wsaColumn.getName()))
                {
                	// The key is schema_table_column, e.g. schema S, table T, column C gives
                	// "S_T_C". The column object in colList itself is renamed, so later predicates
                	// on it match the branch below instead.
                	if (statsViewTable.getColumn(tabSchema+"_"+tabName+"_"+colName) == null)
                	{
                		wsaColumn.setName(tabSchema+"_"+tabName+"_"+colName);
                		// Only added when the view does not already hold that key; the column is
                		// returned either way.
                		statsViewTable.addInterestingCol(wsaColumn, false);
                	}
                    return wsaColumn;  // find it, just return
                }
                else if ((tabSchema+"_"+tabName+"_"+colName).equals(wsaColumn.getName()))
                {
                    // A column renamed by an earlier call is found by its composite name.
                    return wsaColumn;  // find it, just return
                }
            }
        }

        // No matching column in colList.
        return null;
        
    }    
	
	public static double [] factColumnSkewRatios(WSAColumn factColumn, WSAColumn dimColumn, double totalRows)
	{
		// Defaults: no skew (0.0) and a ratio of 1.0, returned unchanged when rows or either
		// cardinality is not positive.
		double [] ratios = {0.0, 1.0};
		double factColCard = factColumn.getCardinality();
		double dimColCard = dimColumn.getCardinality();

		if (totalRows > 0.0 && factColCard > 0.0 &&  dimColCard > 0.0)
		{
			// E.g. 1000 rows over 100 distinct fact values gives an average of 10 rows per value.
			double averageFactFrequency = totalRows / factColCard;
			double factToDimRatio = factColCard / dimColCard;
			double maxFactFrequency = 0;
			double maxFreqToAverageRatio = 0;
			
			// Fact cardinality over dimension cardinality; 100 over 50 gives 2.0.
			ratios[1] = factToDimRatio;
			
			Iterator <WSAFrequency> wsaFrequencyItr = factColumn.getFrequencies();
	        while (wsaFrequencyItr.hasNext()) 
	        {
	        	WSAFrequency frequency = wsaFrequencyItr.next();
	        	double valCount = frequency.getValCount();
	        	if (maxFactFrequency < valCount)
	        	{
	        		maxFactFrequency = valCount;
	        	}
	        }
	        
	        // With no frequency entries the max stays 0 and ratios[0] stays 0.0. Otherwise, a top
	        // value count of 50 against the average of 10 gives 5.0.
	        if (maxFactFrequency != 0.0)
	        {
	        	maxFreqToAverageRatio =  maxFactFrequency/averageFactFrequency;
	        	ratios[0] = maxFreqToAverageRatio;
	        }
		}
		return ratios;
		
	}

	public static double giniCoefficient (WSAColumn wsaColumn, double totalRows)
	{		
		double giniCoefficient=0.0;
		
		double [] y, cumulativeX, cumulativeY;
		
		double totalDistinct=0;
		int histsize=0, histBucketCount = 0, totalFrequentEntries = 0;
		double sumOfMostFrequentRows = 0, difference = 0;
		double lorentzArea=0, totalcumulative=0;

		
		// -1 signals "cannot compute" throughout this method, distinct from a real coefficient of
		// 0.
		if (wsaColumn == null || totalRows == 0)
		{
			System.out.println("wsaColumn is null or totalRows = 0");
			return -1;
		}
		
		// Cardinality is cut to a whole number before use.
		totalDistinct = (long)wsaColumn.getCardinality();
		
		// When every row is distinct, every value has the same share and the coefficient is 0.
		if (totalDistinct > 0 && totalDistinct == totalRows)
		{
			return 0;   /* GINI Coeffient is zero */
		}
		
		if (totalDistinct <= 0.0)
		{
			System.out.println("totalDistinct <= 0");
			return -1;
		}
		
    	try
        {   

	    	// The first pass only counts the frequency entries to size the arrays.
	    	Iterator <WSAFrequency> wsaFrequencyItr = wsaColumn.getFrequencies();
	        while (wsaFrequencyItr.hasNext()) 
	        {
	            wsaFrequencyItr.next();
	            totalFrequentEntries++;
	        }
    	
	        if (totalFrequentEntries > 0)
	        { 
	        	// Two more slots than frequent values hold the spread-out share of the remaining
	        	// rows, but never more slots than distinct values.
	        	histsize = totalFrequentEntries + 2;

	        	if (histsize >= totalDistinct)					// the histogram cannot have more buckets than distinct values
	        		histsize = (int)totalDistinct;
	        	
	        	y = new double[histsize];
	        	cumulativeX = new double[histsize];
	        	cumulativeY = new double[histsize];

		        wsaFrequencyItr = wsaColumn.getFrequencies();       
				while (wsaFrequencyItr.hasNext()) 
				{
					WSAFrequency frequency = wsaFrequencyItr.next();
					
					frequency.getColValue();
					long valCount = frequency.getValCount();
					frequency.getSEQNO();
					
					// Frequencies must come in non-increasing order; any rise returns -1.
					y[histBucketCount] = (double)(valCount);
					
					if (histBucketCount > 0)
					{
						if (y[histBucketCount] > y[histBucketCount-1])
						{
							System.out.println("frequency value is not in desc order.");
							return -1;
						}
					}
					
					sumOfMostFrequentRows+= y[histBucketCount];
					histBucketCount++;
					// Stops once every slot is filled; if the size was capped by the distinct
					// count, later frequencies are left out of the sum.
					if (histBucketCount > y.length - 1)
					{
						break;  // the histogram is full
					}
					
				}
	            totalcumulative = sumOfMostFrequentRows*1.0;

				// Rows not covered by frequent values are spread evenly over the remaining
				// distinct values and put in the spare slots. E.g. 100 rows, 4 distinct,
				// frequencies 50 and 30 give (100-80)/(4-2)=10 for each of the two spare slots.
				if ((totalcumulative < totalRows) && (histBucketCount != totalDistinct))
				{
					for (int i = histBucketCount;i < histsize;i++)		// the remaining values are assumed to have the same frequency
					{
						// The spread value may not exceed the smallest frequent count, or the
						// order would break; that case returns -1.
						y[i] = (double)((totalRows-sumOfMostFrequentRows)/(totalDistinct-histBucketCount));
											
						if (y[i] > y[histBucketCount-1])
						{
							System.out.println("The non-frequent value frequency is bigger than the last frequent value's frequency");
							return -1;		//frequency is more than the smallest most frequent column
						}
					}
					totalcumulative = totalRows;
				}                  

				else if ((totalcumulative == totalRows)  && (histBucketCount != totalDistinct))
	            {
					// All rows are used up by frequent values while distinct values remain
					// unaccounted for, which these inputs cannot describe.
					System.out.println("We have run out of total number of rows, but the histogram bucket is not equal to the total distinct values");
	                return -1;
	            }
	            
	            
				else
				{
					// Reached when the frequent values cover every distinct value or their sum
					// exceeds totalRows; spare slots get 0 and totals stay the frequent sum.
					for (int i = histBucketCount; i < histsize;i++)
					{
						y[i] = (double)0.0;
					}
				}
	            					    
				// Cumulative share of rows, most frequent first, against cumulative share of
				// distinct values in steps of 1/totalDistinct. In the example this gives Y = .5,
				// .8, .9, 1.0 and X = .25, .5, .75, 1.0.
				cumulativeY[0] = y[0] / (totalcumulative);
				cumulativeX[0] = (1.0f / (double)(totalDistinct));   
				for (int i=1; i<histsize;i++)
				{ 
					cumulativeY[i] = (y[i] * 1.0 / (totalcumulative)) + cumulativeY[i-1];
					cumulativeX[i] = (1.0f / (double)(totalDistinct)) + cumulativeX[i-1];
				}
				
				// area under the Lorentz curve
				lorentzArea = cumulativeX[0] * cumulativeY[0];
							
				// Each term is width times the sum of both heights, twice a trapezoid's area, and
				// the first term is twice its triangle, so lorentzArea holds 2B. Example:
				// .125+.325+.425+.475 = 1.35.
				for (int i=1;i<histsize ; i++)
				{	
					lorentzArea += ((cumulativeX[i] - cumulativeX[i-1]) * (cumulativeY[i] + cumulativeY[i-1]));
				}
				
				if (totalDistinct != histBucketCount)
				{
					// Each value beyond the histogram adds its even share of the remaining rows as
					// a fraction of the total; here (20/2)/100 = 0.1.
					difference = (totalRows-sumOfMostFrequentRows)/(totalDistinct-histBucketCount);
					difference = difference / totalcumulative;
	
					// Extends the area over any distinct values that did not fit in histsize; in
					// the example histsize equals totalDistinct, so nothing is added.
					for (int i=1;i <= totalDistinct - histsize; i++)
					{
						lorentzArea += ((1.0f/(double)(totalDistinct)) * (cumulativeY[histsize-1] + cumulativeY[histsize-2] + (2 * i * difference)));
					}
				}
	
				// This is 1 - 2B; in the example 1 - 1.35 = -0.35.
				giniCoefficient = 1.0f - lorentzArea;
		
				// Values are taken most frequent first, so the curve lies above the diagonal and
				// the raw result is negative. The absolute value, 0.35, is the usual coefficient.
				if (giniCoefficient < 0)
					giniCoefficient *= -1.0f;
	           }
	            else {
	            	return -1;	
	            }
        }
        catch (Exception e)
        {
            // Any exception while computing returns -1 and is traced only when tracing is on.
            if (WSATraceLogger.isTraceEnabled())
            {
                WSATraceLogger.traceException(
                    e,
                    className,
                    "giniCoefficient()",
                    e.getMessage());
            }
            return -1;
        }
		return giniCoefficient;
	}
	
	/**
	 * When need set StatisticsView column status or consolidate POS-Stats 
	 * @param col : WSAColumnImpl 
	 * @param newType
	 * @return whether the required stats of the column changed
	 */
	public static boolean mergeColumnStatus(WSAColumnImpl col,WSAColumnStatsType newType)
	{
		// A null column or type changes nothing and reports false.
		if (col == null || newType == null)
			return false;
		boolean requiredStatsChanged = false;

		// A column with no requirement takes the new type as is and reports true, even if the new
		// type is NONE.
		if (col.getRequiredStats().equals(WSAColumnStatsType.NONE))
		{
			col.setRequiredStats(newType);
			requiredStatsChanged = true;
		} else {
			// consolidate POS-type stats
			if (col.getRequiredStats().equals(WSAColumnStatsType.UNIFORM)) {
				// UNIFORM gives way to any type that needs frequency, quantile or LIKE statistics;
				// UNIFORM or NONE leave it unchanged.
				if (newType.equals(WSAColumnStatsType.LIKE) ||
						newType.equals(WSAColumnStatsType.FREQUENCY) ||
						newType.equals(WSAColumnStatsType.QUANTILE) ||
						newType.equals(WSAColumnStatsType.FREQUENCY_AND_LIKE) ||
						newType.equals(WSAColumnStatsType.QUANTILE_AND_LIKE) ||
						newType.equals(WSAColumnStatsType.FREQ_AND_QUANTILE) ||
						newType.equals(WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE))
				{
					col.setRequiredStats(newType);
					requiredStatsChanged = true;
				}
			} 
			else if (col.getRequiredStats().equals(WSAColumnStatsType.LIKE)) {
				// The result is the union of both needs, e.g. current LIKE plus new FREQUENCY
				// gives FREQUENCY_AND_LIKE.
				if (newType.equals(WSAColumnStatsType.FREQUENCY_AND_LIKE)
						|| newType.equals(WSAColumnStatsType.QUANTILE_AND_LIKE)
						|| newType.equals(WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE))
				{
					col.setRequiredStats(newType);
					requiredStatsChanged = true;
				} else if (newType.equals(WSAColumnStatsType.FREQUENCY))
				{
					col.setRequiredStats(WSAColumnStatsType.FREQUENCY_AND_LIKE);
					requiredStatsChanged = true;
				} else if (newType.equals(WSAColumnStatsType.QUANTILE))
				{
					col.setRequiredStats(WSAColumnStatsType.QUANTILE_AND_LIKE);
					requiredStatsChanged = true;
				} else if (newType.equals(WSAColumnStatsType.FREQ_AND_QUANTILE))
				{
					col.setRequiredStats(WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE);
					requiredStatsChanged = true;
				}
			} else if (col.getRequiredStats().equals(WSAColumnStatsType.FREQUENCY)) {
				// Only one of these tests can match; a new type already covered by FREQUENCY, such
				// as UNIFORM or FREQUENCY, leaves it as is.
				if (newType.equals(WSAColumnStatsType.LIKE))
				{
					col.setRequiredStats(WSAColumnStatsType.FREQUENCY_AND_LIKE);
					requiredStatsChanged = true;
				}
				if (newType.equals(WSAColumnStatsType.QUANTILE))
				{
					col.setRequiredStats(WSAColumnStatsType.FREQ_AND_QUANTILE);
					requiredStatsChanged = true;
				}
				if (newType.equals(WSAColumnStatsType.QUANTILE_AND_LIKE))
				{
					col.setRequiredStats(WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE);
					requiredStatsChanged = true;
				}
				if ((newType.equals(WSAColumnStatsType.FREQUENCY_AND_LIKE))
						|| newType.equals(WSAColumnStatsType.FREQ_AND_QUANTILE)
						|| newType.equals(WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE))
				{
					col.setRequiredStats(newType);
					requiredStatsChanged = true;
				}
			} else if (col.getRequiredStats().equals(WSAColumnStatsType.QUANTILE)) {
				if (newType.equals(WSAColumnStatsType.LIKE))
				{
					col.setRequiredStats(WSAColumnStatsType.QUANTILE_AND_LIKE);
					requiredStatsChanged = true;
				}
				if (newType.equals(WSAColumnStatsType.FREQUENCY))
				{
					col.setRequiredStats(WSAColumnStatsType.FREQ_AND_QUANTILE);
					requiredStatsChanged = true;
				}
				if (newType.equals(WSAColumnStatsType.FREQUENCY_AND_LIKE))
				{
					col.setRequiredStats(WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE);
					requiredStatsChanged = true;
				}
				if (newType.equals(WSAColumnStatsType.QUANTILE_AND_LIKE)
						|| newType.equals(WSAColumnStatsType.FREQ_AND_QUANTILE)
						|| newType.equals(WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE))
				{
					col.setRequiredStats(newType);
					requiredStatsChanged = true;
				}
			} else if (col.getRequiredStats().equals(WSAColumnStatsType.FREQ_AND_QUANTILE)) {
				// FREQ_AND_QUANTILE only grows into the full combination when LIKE is part of the
				// new type.
				if (newType.equals(WSAColumnStatsType.LIKE)
						|| newType.equals(WSAColumnStatsType.FREQUENCY_AND_LIKE)
						|| newType.equals(WSAColumnStatsType.QUANTILE_AND_LIKE)) 
				{
					col.setRequiredStats(WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE);
					requiredStatsChanged = true;
				}
				if (newType.equals(WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE)) 
				{
					col.setRequiredStats(newType);
					requiredStatsChanged = true;
				}
			} else if (col.getRequiredStats().equals(WSAColumnStatsType.FREQUENCY_AND_LIKE)) {
				// Any new type with a quantile part turns FREQUENCY_AND_LIKE into the full
				// combination.
				if (newType.equals(WSAColumnStatsType.QUANTILE)
						|| newType.equals(WSAColumnStatsType.QUANTILE_AND_LIKE)
						|| newType.equals(WSAColumnStatsType.FREQ_AND_QUANTILE)
						|| newType.equals(WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE)) 
				{
					col.setRequiredStats(WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE);
					requiredStatsChanged = true;
				}

			} else if (col.getRequiredStats().equals(WSAColumnStatsType.QUANTILE_AND_LIKE)) {
				if (newType.equals(WSAColumnStatsType.FREQUENCY)
						|| newType.equals(WSAColumnStatsType.FREQUENCY_AND_LIKE)
						|| newType.equals(WSAColumnStatsType.FREQ_AND_QUANTILE)
						|| newType.equals(WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE)) 
				{
					col.setRequiredStats(WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE);
					requiredStatsChanged = true;
				} 

			} 
		}
		// True only when the required type was set in this call. A type never widens toward less,
		// and the full combination of frequency, quantile and LIKE is never changed.
		return requiredStatsChanged;
	}

}
