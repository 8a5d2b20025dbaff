/*
 * Collects workload statistics from explained statements and renders them as plain-text and HTML
 * reports. buildWCE walks each statement of a TAMInfo once. It feeds table access methods,
 * operation types, sort reasons, predicate category counts and a per-table, per-column predicate
 * index into the maps below. Most integer-keyed maps keep a count list under key -3 beside their
 * per-key statement ID lists, and are created on the first add, so readers must handle null.
 * Filter factor summaries are derived later: generatePredicateSummaryByFF buckets the column
 * index, mergePredicateFFSummaryByTable folds columns into tables, and the print methods format
 * either result.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMInfoSummary;
import com.ibm.datatools.dsoe.tam.common.TAMJoinRelation;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateLocal;
import com.ibm.datatools.dsoe.tam.common.TAMSort;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccessMethod;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnAccessType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMConstants;
import com.ibm.datatools.dsoe.tam.common.constants.TAMExplainOperationType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEJoinType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCESortReasonType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCETabAccessMethodType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * This abstract class provides the core implementation of the methods defined in
 * the {@link TAMInfoSummary} interface.
 */
public abstract class TAMInfoSummaryCommon extends TAMInfoSummaryBasicCommon implements TAMInfoSummary {

	/**
	 * Per index key (schema.index), ten lists built by addTAMIndexScan. Slots 0-7 hold distinct
	 * statement IDs per index scan method. Slot 8 holds eight per-method counts. Slot 9 holds a
	 * single total access count that only updateTAMIndexScanCount changes.
	 */
	protected HashMap<String, ArrayList<List<Integer>>> tamIndexScanHash; // key is the index name: schema.index
	/**
	 * Maps a table key to the distinct index keys used on that table, in first-seen order.
	 * addIndexAcceess fills it, and printTableIndexAccessSummaryByTable walks it to look each
	 * index up in tamIndexScanHash.
	 */
	protected HashMap<String, ArrayList<String>> tamIndexAccessedHash;
	/**
	 * Filled by buildTableAccessSummary for each tablespace scan. Statement IDs are appended
	 * without a duplicate check, so a statement that scans the same table twice is listed twice.
	 */
	protected HashMap<String, ArrayList<Integer>> tabScanStmtHash; // Table Full Name: schema.table, each table has a list of StatementID
	/**
	 * Per table key, three lists built by addTAMTableScan. Slots 0 and 1 hold distinct statement
	 * IDs for the two table scan methods, and slot 2 holds the two per-method counts.
	 */
	protected HashMap<String, ArrayList<List<Integer>>> tamTableScanHash;  // key is the full table name: schema.table	

	// in the statement hash maps below, key -3 holds the list of counts
	protected HashMap<Integer, ArrayList<Integer>> tamTableScanStmtHash;
	/**
	 * Keys 0-7 are index scan methods mapped to distinct statement IDs. The -3 entry holds eight
	 * counts, which grow by the counts passed to addIndexScanStmt rather than by list size.
	 */
	protected HashMap<Integer, ArrayList<Integer>> tamIndexScanStmtHash;
	/*
	 * each SORT reason key gets a list of stmtID; key -3 holds the occurrence count of each of the 6 sort reasons
	 */
	protected HashMap<Integer, ArrayList<Integer>> tamSortReasonStmtListHash;
	/**
	 * Filled by addStatementBySortReason and read by getSortCount and getStmtListBySortReason.
	 * Unlike the integer-keyed maps, it holds statement objects and has no count list.
	 */
	protected HashMap<WCESortReasonType, ArrayList<TAMStatement>> sortReasonStmtListHash = new HashMap<WCESortReasonType, ArrayList<TAMStatement>>();
	/**
	 * Read through getStmtListByJoinType, which turns a missing join type into an empty list.
	 */
	protected HashMap<WCEJoinType, ArrayList<TAMStatement>> joinTypeStmtListHash = new HashMap<WCEJoinType, ArrayList<TAMStatement>>();
	/**
	 * Distinct statements per access method type. buildTableAccessSummary adds them through
	 * addStmtIntoTabAccessMethodStmtList, which skips a statement that is already present.
	 */
	protected HashMap<WCETabAccessMethodType, ArrayList<TAMStatement>> tabAccessMethodStmtListHash = new HashMap<WCETabAccessMethodType, ArrayList<TAMStatement>>();
	/**
	 * Operation counts per access method type, raised by one on each addTabAccessMethodTypeCount
	 * call. A statement with three tablespace scans adds 3 here but appears only once in
	 * tabAccessMethodStmtListHash.
	 */
	protected HashMap<WCETabAccessMethodType, Integer> tabAccessMethodTypeCountHash = new HashMap<WCETabAccessMethodType, Integer>();

	//  String is the full table name: Schema.Tablename, value is <TAMColumnKey, <TAMPredicate>> 
	protected HashMap<String, HashMap<Integer, ArrayList<List<TAMPredicate>>>> tamPredicateByColumnHash = null;
	// the filterFactor of predicate in the same range will be put into the same bucket FFBucketRange, default value is 0.1
	double prdFFBucketRange = 0.1;
	/**
	 * Keys 0 local, 1 join, 2 compound and 3 other map to distinct statement IDs, and the -3 entry
	 * holds four predicate counts. The map is created on the first addPredicateCategory call, so
	 * it stays null for a workload with no statements.
	 */
	protected HashMap<Integer, ArrayList<Integer>> tamPredicateCategoryHash = null; // each prdCategory(Integer) has a list of stmtID (Integer)
	
	/**
	 * Returns the map itself rather than a copy, so holders of the result see later additions. It
	 * is null until addPredicateCategory first runs.
	 */
	public HashMap<Integer, ArrayList<Integer>> getTamPredicateCategoryHash()
	{
		return this.tamPredicateCategoryHash;
	}
	
	/**
	 * Registers stmtID once under its category and adds prdCount to that category's slot in the -3
	 * list. Example: calls (0, 7, 3) and then (0, 7, 2) leave the list [7] and slot 0 at 5. The
	 * key indexes the four-slot count list, so it must lie in 0..3. Otherwise the count update
	 * throws IndexOutOfBoundsException after the statement has already been stored.
	 */
	public void addPredicateCategory(Integer prdCategoryKey, int stmtID, int prdCount)
	{
		if (tamPredicateCategoryHash == null)
		{
			// The count list is seeded with four zeros so that set(key, get(key) + n) works for
			// every category the first time it is used.
			tamPredicateCategoryHash = new HashMap<Integer, ArrayList<Integer>>();	
			// the predicate count of each of the 4 categories is stored under key -3
			ArrayList<Integer> countArray = new ArrayList<Integer>();
			for(int i=0; i<4;i++)
			{
			  countArray.add(0);	
			}
			
			tamPredicateCategoryHash.put(-3, countArray);
		}
		HashMap<Integer, ArrayList<Integer>> prdCategoryMap = tamPredicateCategoryHash;
		
		ArrayList<Integer> stmtIDs = null;
		
		if (prdCategoryMap.containsKey(prdCategoryKey))
		{
		   stmtIDs = prdCategoryMap.get(prdCategoryKey);
		   // The duplicate check keeps each list a set of statements, so its size is the statement
		   // count that the print methods report.
		   if (!stmtIDs.contains(stmtID))
		   {
			   stmtIDs.add(stmtID);
		   }
		}else
		{
			stmtIDs = new ArrayList<Integer>();
			stmtIDs.add(stmtID);
			prdCategoryMap.put(prdCategoryKey, stmtIDs);
		}
		
		// The count list is guaranteed to exist because the first call seeded it. A call with
		// prdCount 0 still lists the statement but leaves the category count unchanged.
		ArrayList<Integer> countArray = prdCategoryMap.get(-3);
		
		// update count
		countArray.set(prdCategoryKey, countArray.get(prdCategoryKey) + prdCount);

	}
	
	/**
	 * Bucket width last set by generatePredicateSummaryByFF, 0.1 until then. The text and HTML
	 * printers subtract it from each bucket key to print the lower edge, so it must match the
	 * width the printed map was built with.
	 */
	public double getPrdFFBucketRange()
	{
		return this.prdFFBucketRange;
	}
	
	/**
	 * Overwrites the width used for bucket labels. Running generatePredicateSummaryByFF again with
	 * another width therefore changes the labels printed for maps that were built earlier.
	 */
	public void setFfBucketRange(double ffBucketRange)
	{
		this.prdFFBucketRange = ffBucketRange;
	}
	
	/**
	 *  get the predicate hash map which is grouped by columns
	 *  The key is table name, value is <TAMColumnKey, <TAMPredicate>> 
	 * @return
	 */
	public HashMap<String, HashMap<Integer, ArrayList<List<TAMPredicate>>>> getTAMPredicateByColumnHash()
	{
		// Returns the map itself, null until addTAMPredicateSummary first runs. Each column value
		// is a two-slot list: slot 0 holds local predicates and slot 1 holds join predicates.
		return this.tamPredicateByColumnHash;
	}
	
	
	/**
	 * add the predicate object into the hashMap, which is grouped by table column 
	 * @param keyTableName
	 * @param keyColumnID
	 * @param prdCategory
	 * @param prd
	 */
	public void addTAMPredicateSummary(String keyTableName, int keyColumnID, int prdCategory, TAMPredicate prd )
	{
		// Files prd under its table key and column number, in the slot named by prdCategory. The
		// table map and the two-slot column list are created on demand. prdCategory must be 0 or
		// 1, since column lists have exactly two slots. The outer map is created lazily, so
		// getTAMPredicateByColumnHash returns null until the first call.
		if (tamPredicateByColumnHash == null) this.tamPredicateByColumnHash = new HashMap<String, HashMap<Integer, ArrayList<List<TAMPredicate>>>>();
		
		HashMap<String, HashMap<Integer, ArrayList<List<TAMPredicate>>>> predicateMap = tamPredicateByColumnHash;
		
		HashMap<Integer, ArrayList<List<TAMPredicate>>> predicateListByTable = predicateMap.get(keyTableName);
		
		if (predicateListByTable == null)
		{
			predicateListByTable = new HashMap<Integer, ArrayList<List<TAMPredicate>>>();
			predicateMap.put(keyTableName, predicateListByTable);
			
		}
		
		ArrayList<List<TAMPredicate>> predicateListByColumn = predicateListByTable.get(keyColumnID);
		
		if (predicateListByColumn == null)
		{
			predicateListByColumn = new ArrayList<List<TAMPredicate>>();
			// Both slots are created together, so the printers' later get(0) and get(1) calls on
			// this column never meet a missing slot.
			for(int i=0;i<2;i++)
			{  
				List<TAMPredicate> e = new ArrayList<TAMPredicate>();				
				predicateListByColumn.add(e);
			}
			
			// A freshly created column list is empty, so this path adds without the duplicate
			// check used in the other branch.
			predicateListByColumn.get(prdCategory).add(prd);
			
			predicateListByTable.put(keyColumnID, predicateListByColumn);
		}else
		{
			List<TAMPredicate> tmpPrdList = predicateListByColumn.get(prdCategory);
			// contains relies on the predicate's equals, so adding the same predicate again is
			// ignored. A self-join predicate whose two sides name the same table and column is
			// therefore stored once rather than twice.
			if (!tmpPrdList.contains(prd)) tmpPrdList.add(prd);	
		}
		
		
	}	
	
	/**
	 * only grouped local predicates, join predicates by table column
	 * @param myTAMStatement
	 */
	public void buildPredicateSummary(TAMStatement myTAMStatement)
	{
		
		// Registers every local predicate of the statement under its own table and column in slot
		// 0. It then registers every join predicate in slot 1, under both its left and its right
		// table and column. The arrays from the statement are read without null checks, so they
		// must be non-null, though they may be empty.
		TAMPredicateLocal[] localPrds = myTAMStatement.getLocalPredicates();
		String tableSchema;
		String tableName;
		String keyTableName;
		int keyColumnID;
		String dot = ".";
		
		// add local predicate
		int prdCategory=0; // 0 means local predicate
		for(int idx=0; idx < localPrds.length; idx++)
		{
			TAMPredicateLocal prd = localPrds[idx];
			tableSchema = prd.getTableAccess().getTAMTable().getSchema();
			tableName = prd.getTableAccess().getTAMTable().getName();
			keyColumnID = prd.getColumnAccess().getTAMColumn().getNum();
			// Keys take the form schema.table. String.valueOf turns a null schema into the text
			// "null", giving a key such as null.T instead of throwing.
			keyTableName = new StringBuilder(String.valueOf(tableSchema)).append(dot).append(tableName).toString();
			addTAMPredicateSummary(keyTableName, keyColumnID, prdCategory, prd);
		}
		
		// add join predicate
		
		TAMPredicateJoin[] joinPrds = myTAMStatement.getJoinPredicates();
		// A join predicate is filed twice, once for each side. A join between tables A and B
		// therefore appears in both A's and B's column maps and is counted for each table in the
		// filter factor summaries.
		prdCategory=1; //1 means join predicate
		TAMPredicateJoin joinPrd = null;
		for(int idx=0; idx < joinPrds.length; idx++)
		{
			joinPrd = joinPrds[idx];
			// add LHS table table/column
			tableSchema = joinPrd.getLHSTableAccess().getTAMTable().getSchema();
			tableName = joinPrd.getLHSTableAccess().getTAMTable().getName();
			keyColumnID = joinPrd.getLHSColumnAccess().getTAMColumn().getNum();
			keyTableName = new StringBuilder(String.valueOf(tableSchema)).append(dot).append(tableName).toString();
			addTAMPredicateSummary(keyTableName, keyColumnID, prdCategory, joinPrd);
			
			// add RHS table table/column
			tableSchema = joinPrd.getRHSTableAccess().getTAMTable().getSchema();
			tableName = joinPrd.getRHSTableAccess().getTAMTable().getName();
			keyColumnID = joinPrd.getRHSColumnAccess().getTAMColumn().getNum();
			keyTableName = new StringBuilder(String.valueOf(tableSchema)).append(dot).append(tableName).toString();
			addTAMPredicateSummary(keyTableName, keyColumnID, prdCategory, joinPrd);
			
		}
		
		
	}
	
	/**
	 * generate the Predicate Hash Map which is grouped by FF, creating by reference table/column  
	 * @param prdCategory predicate category, values outside 0..1 fall back to 0 (local)
	 * @param ffRange width of a filter factor bucket, values outside 0.0..1.0 fall back to 0.1
	 * @return
	 */
	public HashMap<String,HashMap<Integer, HashMap<Double, List<TAMPredicate>>>> generatePredicateSummaryByFF(int prdCategory, double ffRange)
	{
		// Builds a map of table, then column, then filter factor bucket, then predicates from the
		// column index for one category, without changing the index. It returns null when the
		// index is missing or empty, or when no column has predicates of the chosen category.
		// Otherwise every nested map it returns is non-empty. It also stores the rounded bucket
		// width for the printers.
		HashMap<String,HashMap<Integer, HashMap<Double, List<TAMPredicate>>>> prdFFByTableColumnMap = null;
		// Category values outside 0..1 fall back to local, since only 0 and 1 exist in the column
		// lists built by addTAMPredicateSummary.
		if (prdCategory > 1  || prdCategory < 0 )
		{
			prdCategory = 0;
		}
		
		// An out-of-range width falls back to 0.1. The width is then rounded to two decimals, so
		// 0.125 becomes round(12.5) / 100 = 0.13 and the bucket keys stay on a two-decimal grid.
		if (ffRange > 1.0 || ffRange < 0.0) ffRange = 0.1;
		ffRange = Math.round(ffRange * 100)/100.0d;
		// Saved so that the printers can derive each bucket's lower edge from its key using the
		// same width.
		setFfBucketRange(ffRange);
		HashMap<String, HashMap<Integer, ArrayList<List<TAMPredicate>>>>  prdHashMap = this.getTAMPredicateByColumnHash();
		// Null rather than an empty map signals that nothing was indexed. The printers that take
		// this result check for null or empty before walking it.
		if (prdHashMap == null || prdHashMap.size() <= 0) return prdFFByTableColumnMap;		
		prdFFByTableColumnMap = new HashMap<String,HashMap<Integer, HashMap<Double, List<TAMPredicate>>>>();
		// String is the table Key: schema.tableName, value is HashMap<Integer, ArrayList<List<TAMPredicate>>>
		// the HashMap<Integer, ArrayList<List<TAMPredicate>>> is a map where the columnID is key and predicate List is value
		// the predicate list is a 2 element List, index 0 holds the local predicate list and index 1 holds the join predicate list
		for( Map.Entry<String, HashMap<Integer, ArrayList<List<TAMPredicate>>>> entry: prdHashMap.entrySet())
		{
			String tableNameKey = entry.getKey();
			HashMap<Integer, ArrayList<List<TAMPredicate>>> prdMapByColumn = entry.getValue();
			// The column map is attached to the table before it is filled, and is detached again
			// below if it ends up empty.
			HashMap<Integer, HashMap<Double, List<TAMPredicate>>> prdFFByColumnMap = new HashMap<Integer, HashMap<Double, List<TAMPredicate>>>();
			// put the map into the table key
			prdFFByTableColumnMap.put(tableNameKey, prdFFByColumnMap);
			
			for (Map.Entry<Integer, ArrayList<List<TAMPredicate>>> entry2 : prdMapByColumn.entrySet() )
			{
				int columnIDKey = entry2.getKey();
				ArrayList<List<TAMPredicate>> prdCategoryList = entry2.getValue();
				// prdCategory was clamped to 0 or 1 above, which matches the two slots of every
				// column list.
				List<TAMPredicate> originalPrdList = prdCategoryList.get(prdCategory);
				// Columns with no predicates of this category are skipped. For example, a column
				// used only in joins is absent from a local summary.
				if (originalPrdList == null || originalPrdList.size() <= 0) continue;
				HashMap<Double, List<TAMPredicate>> prdFFBucketMap = new HashMap<Double, List<TAMPredicate>>();
				// put non-empty FF Bucket map into column map
				prdFFByColumnMap.put(columnIDKey, prdFFBucketMap);
				
				for (int prdIndex = 0; prdIndex < originalPrdList.size(); prdIndex++)
				{
					TAMPredicate prd = originalPrdList.get(prdIndex);
					double prdFF = prd.getFilterFactor();
					// The filter factor is rounded to four decimals, divided by the width and
					// truncated, and the key is the bucket's upper edge. With width 0.1, FF 0.37
					// gives 3 whole buckets and key 0.4, FF 0.0 gives key 0.1, and FF 1.0 gives
					// 1.1, which is clamped to 1.0. Binary division can put an edge value one
					// bucket lower: 0.3 / 0.1 evaluates just under 3, so FF 0.3 gets key 0.3
					// rather than 0.4.
					prdFF = Math.round(prdFF * 10000)/10000.0d;
					int buckets = (int)(prdFF / ffRange);
					double ffBucketKey = (buckets+1) * ffRange;  //the first bucket range is from 0.0-ffRange
					// Rounding the key to two decimals removes drift such as 3 * 0.1 =
					// 0.30000000000000004, so predicates in the same bucket share one Double key.
					ffBucketKey = Math.round(ffBucketKey * 100)/100.0d;
					if (ffBucketKey > 1.00) ffBucketKey = 1.00;
					
					// Predicates are added without a duplicate check, but the column list they
					// come from already holds each predicate once.
					if (prdFFBucketMap.containsKey(ffBucketKey))
					{
						List<TAMPredicate> prdListInFFBucket = prdFFBucketMap.get(ffBucketKey);
						prdListInFFBucket.add(prd);
					}else
					{
						List<TAMPredicate> prdListInFFBucket = new ArrayList<TAMPredicate>();						
						prdListInFFBucket.add(prd);
						prdFFBucketMap.put(ffBucketKey, prdListInFFBucket);
					}					
					
				}//end of for 
				
				if (prdFFBucketMap != null && prdFFBucketMap.size() <= 0)
				{
					prdFFByColumnMap.remove(columnIDKey);
					prdFFBucketMap = null;
				}
					
			}
			
			// filter the empty map
			if (prdFFByColumnMap != null && prdFFByColumnMap.size() <= 0)
			{
				prdFFByTableColumnMap.remove(tableNameKey);
				prdFFByColumnMap = null;
			}
		}
		
		// filter the empty map
		if (prdFFByTableColumnMap != null && prdFFByTableColumnMap.size() <= 0)
		{			
			prdFFByTableColumnMap = null;
		}	
		
		return prdFFByTableColumnMap;
	}
	

	/**
	 * Merge Predicate FF Summary by reference column to Table level 	
	 * @param prdCategory predicate category, values outside 0..2 fall back to 0 (local)
	 * @param myFFBucketRange
	 * @param myPrdFFByTableColumnMap
	 * @return
	 */
	public HashMap<String,HashMap<Double, List<TAMPredicate>>> mergePredicateFFSummaryByTable(int prdCategory, double myFFBucketRange, HashMap<String,HashMap<Integer, HashMap<Double, List<TAMPredicate>>>> myPrdFFByTableColumnMap)
	{
		// Merges each table's per-column bucket maps into one bucket map per table, concatenating
		// the lists that share a bucket key. Predicates are not deduplicated, so a join such as
		// T.A = T.B, filed under two columns of the same table, appears twice in that table's
		// bucket. It returns null for null or empty input, and when every table merges to nothing.
		// The input maps are read but not changed.
		HashMap<String,HashMap<Double, List<TAMPredicate>>> prdFFByTableMap = null;
		
		if (prdCategory > 2  || prdCategory < 0 )
		{
			prdCategory = 0;
		}	
		
		if (myPrdFFByTableColumnMap == null || myPrdFFByTableColumnMap.size() <= 0) return prdFFByTableMap;
			prdFFByTableMap = new HashMap<String,HashMap<Double, List<TAMPredicate>>>();
			prdFFByTableMap = new HashMap<String,HashMap<Double, List<TAMPredicate>>>();
			// String: tableName, HashMap<Integer,HashMap<Double, List<TAMPredicate>>> is a map of FF by ColumID
			for (Map.Entry<String,HashMap<Integer,HashMap<Double, List<TAMPredicate>>>> entry : myPrdFFByTableColumnMap.entrySet())
			{
				String tableNameKey = entry.getKey();
				// HashMap<Integer,HashMap<Double, List<TAMPredicate>>> is a map of FF by ColumID for specific table
				HashMap<Integer,HashMap<Double, List<TAMPredicate>>>  prdMapByColumn = entry.getValue();
				// Maps produced by generatePredicateSummaryByFF have no empty levels; these checks
				// cover input that was built by other means.
				if (prdMapByColumn == null || prdMapByColumn.size() <= 0) continue;
				
				// The new bucket map is attached to the table first, and is removed below if no
				// column contributed any predicates.
				HashMap<Double, List<TAMPredicate>> newPrdFFBucketMap = new HashMap<Double, List<TAMPredicate>>();
				// put non-empty FF Bucket map into table map
				prdFFByTableMap.put(tableNameKey, newPrdFFBucketMap);
				
				for (Map.Entry<Integer, HashMap<Double, List<TAMPredicate>>> entry2 : prdMapByColumn.entrySet() )
				{
					int columnIDKey = entry2.getKey();				
					HashMap<Double, List<TAMPredicate>> origPrdFFBucketMap = entry2.getValue();
					
					if (origPrdFFBucketMap == null || origPrdFFBucketMap.size() <= 0) continue;
					
					for (Map.Entry<Double, List<TAMPredicate>> entry3 : origPrdFFBucketMap.entrySet())
					{
						double ffBucketKey = entry3.getKey();
						List<TAMPredicate> originalPrdList = entry3.getValue();
						if (originalPrdList == null || originalPrdList.size() <= 0) continue;
						
						// Bucket keys were rounded to two decimals when they were built, so equal
						// ranges from different columns arrive as equal Double keys and merge into
						// one list.
						if (newPrdFFBucketMap.containsKey(ffBucketKey))
						{
							List<TAMPredicate> newPrdList = newPrdFFBucketMap.get(ffBucketKey);
							// addAll copies the references into a new list, so later changes to
							// the per-column lists do not alter the merged lists.
							newPrdList.addAll(originalPrdList);
						}else
						{
							List<TAMPredicate> newPrdList = new ArrayList<TAMPredicate>();						
							newPrdList.addAll(originalPrdList);
							newPrdFFBucketMap.put(ffBucketKey, newPrdList);
						}						
												
					}//end of for (Map.Entry<Double, List<TAMPredicate>> entry3 : origPrdFFBucketMap.entrySet())
					
				}
				
				if (newPrdFFBucketMap != null && newPrdFFBucketMap.size() <= 0)
				{
					prdFFByTableMap.remove(tableNameKey);
					newPrdFFBucketMap = null;
				}
					
			}
			
			// filter the empty map
			if (prdFFByTableMap != null && prdFFByTableMap.size() <= 0)
			{
				// As in generatePredicateSummaryByFF, a result with no tables is reported as null.
				prdFFByTableMap = null;
			}
		
		
		return prdFFByTableMap;
	}

	
	/**
	 * All scan and sort maps start as null and are created by the first matching add call, so
	 * their getters return null on a fresh summary.
	 */
	public TAMInfoSummaryCommon()
	{
		super();
		
		this.tamIndexAccessedHash = null;
		this.tamIndexScanHash = null;
		this.tamIndexScanStmtHash = null;
		this.tamSortReasonStmtListHash = null;
		this.tamTableScanHash = null;
		this.tamTableScanStmtHash = null;
		
	}
	
	
	/**
	 * Returns the map itself, null until addSortReasonStatmeList first runs. Its -3 entry holds
	 * the six sort reason counts.
	 */
	public HashMap<Integer,ArrayList<Integer>> getTAMSortReasonStmtListHash()
	{
		return tamSortReasonStmtListHash;
	}
	
	public HashMap<String, ArrayList<List<Integer>>> getTAMIndexScanHash()
	{
		return this.tamIndexScanHash;
	}
	
	/**
	 * Returns the map itself, null until addIndexAcceess first runs.
	 */
	public HashMap<String, ArrayList<String>> geTAMIndexAccessedHash()
	{
		return this.tamIndexAccessedHash;
	}
	
	
	/**
	 * Returns the map itself, null until addTAMTableScan first runs.
	 */
	public HashMap<String, ArrayList<List<Integer>>> getTAMTableScanHash()
	{
		return this.tamTableScanHash;
	}
	
	
	/**
	 * Returns the map itself, null until addTableScanStmt first runs. Its -3 entry holds the two
	 * method counts.
	 */
	public HashMap<Integer, ArrayList<Integer>> getTAMTableScanStmtHash()
	{
		return this.tamTableScanStmtHash;
	}
	
	/**
	 * Returns the map itself, null until addIndexScanStmt first runs. Its -3 entry holds the eight
	 * method counts.
	 */
	public HashMap<Integer, ArrayList<Integer>> getTAMIndexScanStmtHash()
	{
		return this.tamIndexScanStmtHash;
	}

	
	/**
	 * Reads the TABLESPACE_SCAN operation count filled by buildTableAccessSummary, and returns 0
	 * when no tablespace scan was seen. It counts table accesses, not statements.
	 */
	@Override
	public int getTotalTableScanCount()
	{
		
		Integer count = tabAccessMethodTypeCountHash.get(WCETabAccessMethodType.TABLESPACE_SCAN);
		if (count == null)
			count = 0;
		return count;
	}
	
	/**
	 * Gives the same number as getTotalTableScanCount, read through
	 * getOpCountByTabAccessMethodType.
	 */
	public int getTotalTableScanMethodCount()
	{
		return this.getOpCountByTabAccessMethodType(WCETabAccessMethodType.TABLESPACE_SCAN);
	}
	

	/**
	 * Derived rather than counted: table references minus tablespace scans minus IUD target
	 * tables. For example, 10 references, 3 scans and 2 IUD tables give 5. It returns 0 whenever
	 * tamIndexScanHash is null or empty, and in this class that map is filled only by
	 * addTAMIndexScan and addIndexScanEntry.
	 */
	@Override
	public int getTotalIndexScanCount()
	{
		int indexScanCount = 0;
		if (this.tamIndexScanHash == null || tamIndexScanHash.size() == 0) return indexScanCount;
		// indexScanCount = table reference count - tableScanCount - iud table count
		indexScanCount =  tableReferenceCount - getTotalTableScanCount() - getTotalIUDTableCount();
		
		return indexScanCount;
	}

	
	/**
	 * Reads the method's count slot from the -3 list, which has slots 0 and 1. A method outside
	 * that range, or having no recorded table scans, gives 0.
	 */
	@Override
	public int getTableScanMethodCount(int tabScanMethod)
	{
		
		int tabScanCount = 0;
		if (tamTableScanStmtHash == null || tamTableScanStmtHash.size() == 0) return tabScanCount;
		// It stores the count of each table scan method
		ArrayList<Integer> countList = tamTableScanStmtHash.get(-3);
		if (tabScanMethod >= 0 && tabScanMethod < countList.size()) tabScanCount = countList.get(tabScanMethod);
		return tabScanCount;
	}
	
	@Override
	public ArrayList<Integer> getStatementListForTableScanMethod(int tabScanMethod)
	{
		return null;
	}
	
	/**
	 * get the table scan count by a specific table and table scan type
	 * @param tabNameKey = schema.tablename
	 * @param tabScanMethod
	 * @return
	 */
	@Override
	public int getTableScanMethodCountByTable(String tabNameKey, int tabScanMethod)
	{
        // Looks up the table's three-slot list and reads the method's count from the count list in
        // slot 2. An unknown table key, or a method above 2, gives 0.
        int tabScanMethodCount = 0;
		
		if (tamTableScanHash == null || tamTableScanHash.size() <= 0) return tabScanMethodCount;
		if (tabScanMethod > 2 ) return 0; // tabScanMethod value is not in the scope, we return 0
		// String is the full table name: schema.table
		
		ArrayList<List<Integer>> countList = tamTableScanHash.get(tabNameKey);
		if (countList == null || countList.size() <= 0) return 0;
		tabScanMethodCount = countList.get(2).get(tabScanMethod);
		
		return tabScanMethodCount;
	}

	/**
	 * Reads the index's total access count from slot 9. addTAMIndexScan creates that slot as 0 and
	 * updateTAMIndexScanCount raises it, so it can differ from the per-method counts in slot 8.
	 * Having no index data, or an unknown index key, gives 0.
	 */
	public int getTAMIndexScanCountByIndex(String tabNameKey, String idxNameKey)
	{
		int refCount = -1;
		HashMap<String, ArrayList<List<Integer>>> idxScanMap = this.tamIndexScanHash;
		if (idxScanMap == null || idxScanMap.size() <= 0) return 0;
		
		// each index has a statementID list for each of the 8 access method types (index 0-7),
		// the item at index 8 holds the count per access method type and the item at index 9 holds the total access count
		
		ArrayList<List<Integer>> idxAccessMethodList = idxScanMap.get(idxNameKey);
		if (idxAccessMethodList == null || idxAccessMethodList.size() <= 0) return 0;
		List<Integer> idxAccessCount = idxAccessMethodList.get(9);
		
		if (idxAccessCount == null || idxAccessCount.size() <= 0) return 0;
		refCount = idxAccessCount.get(0);
				
		return refCount;
	}
	
	@Override
	public ArrayList<Integer> getStatementListByTableScanMethodForTable(String tabNameKey, int tabScanMethod)
	{
		return null;
	}
	
	@Override
	public int getIndexScanCountByIndex(String tabNameKey, String idxNameKey)
	{
		// Same lookup as getTAMIndexScanCountByIndex: the slot 9 total for the index key, or 0
		// when there is no index data or the key is unknown.
		int refCount = -1;
		HashMap<String, ArrayList<List<Integer>>> idxScanMap = this.tamIndexScanHash;
		if (idxScanMap == null || idxScanMap.size() <= 0) return 0;
		
		// each index has a statementID list for each of the 8 access method types (index 0-7),
		// the item at index 8 holds the count per access method type and the item at index 9 holds the total access count
		
		ArrayList<List<Integer>> idxAccessMethodList = idxScanMap.get(idxNameKey);
		if (idxAccessMethodList == null || idxAccessMethodList.size() <= 0) return 0;
		List<Integer> idxAccessCount = idxAccessMethodList.get(9);
		
		if (idxAccessCount == null || idxAccessCount.size() <= 0) return 0;
		refCount = idxAccessCount.get(0);
				
		return refCount;
	}
	
	@Override
	public int getIndexScanMethodCount(int indexScanMethodType)
	{
		
		// Reads the workload count for one index scan method from the -3 list of
		// tamIndexScanStmtHash. That list has slots 0-7, so type 8 passes the range check but then
		// gets 0 from the size check below.
		HashMap<Integer, ArrayList<Integer>> scanMethodMap = tamIndexScanStmtHash;
		if (scanMethodMap == null || scanMethodMap.size() <= 0) return 0;
		if (indexScanMethodType > 8 || indexScanMethodType < 0) return 0; 
		
		// the total count is not the size of a statementID list,
		// it is taken from the count list
		ArrayList<Integer> countList = this.tamIndexScanStmtHash.get(-3);
		if (indexScanMethodType >= countList.size()) return 0;
		return countList.get(indexScanMethodType);
	}
	
	@Override
	public ArrayList<Integer> getStatementListByIndex(String tabNameKey, String idxNameKey)
	{
		return null;
	}
	
	
	@Override
	public int getIndexScanMethodCountByIndex(String idxNameKey, int indexScanMethodType)
	{
		// Reads the requested method position from slot 8 of the index's list, which holds the
		// per-method counts added by addTAMIndexScan. Having no index data, or an unknown index
		// key, gives 0.
		int refCount = -1;
		HashMap<String, ArrayList<List<Integer>>> idxScanMap = this.tamIndexScanHash;
		if (idxScanMap == null || idxScanMap.size() <= 0) return 0;		
		if (indexScanMethodType < 0 || indexScanMethodType > 8)  return 0;
		
		// idxNameKey = schema.idxName
		
		// the item at index 8 holds the count per access method type
		ArrayList<List<Integer>> idxAccessMethodList = idxScanMap.get(idxNameKey);
		if (idxAccessMethodList == null || idxAccessMethodList.size() <= 0) return 0;
		List<Integer> idxAccessCount = idxAccessMethodList.get(8);
		
		if (idxAccessCount == null || idxAccessCount.size() <= 0) return 0;
		refCount = idxAccessCount.get(indexScanMethodType);
				
		return refCount;
	}
	
	@Override
	public ArrayList<Integer> getStatementListByIndexScanMethodForIndex(String idxNameKey, int indexScanMethodType)
	{
		return null;
	}
	
	@Override
	public int getTotalSortCount()
	{
		// Adds the six slots of the -3 count list, which grow by one per addSortReasonStatmeList
		// call. A single sort flagged for both GROUP BY and ORDER BY adds 2, so this counts sort
		// reasons rather than sorts.
		int totalSortCount = 0;
		HashMap<Integer, ArrayList<Integer>> sortReasonStmtList = this.tamSortReasonStmtListHash;
		
		if (sortReasonStmtList == null || sortReasonStmtList.size() <= 0) return totalSortCount;
		
		ArrayList<Integer> countArray = sortReasonStmtList.get(-3);
		if (countArray == null || countArray.size() <= 0) return totalSortCount;
		for (int i = 0; i < 6; i++)
		{  			
		  totalSortCount += countArray.get(i);
		}
		
		return totalSortCount;
	}
	
	
	public int getSortReasonCount(int sortReasonTypeKey)
	{
		// Returns the count slot for reason 0..5, but only once that reason has a statement list.
		// The count can exceed the list size: one statement with two GROUP BY sorts gives count 2
		// and one listed ID.
		int totalSortReasonCount = 0;
		HashMap<Integer, ArrayList<Integer>> sortReasonStmtList = this.tamSortReasonStmtListHash;
		
		if (sortReasonStmtList == null || sortReasonStmtList.size() <= 0) return totalSortReasonCount;
		if (sortReasonTypeKey < 0 || sortReasonTypeKey >= 6) return totalSortReasonCount;
		ArrayList<Integer> stmtList = sortReasonStmtList.get(sortReasonTypeKey);
		if (stmtList == null || stmtList.size() <= 0) return totalSortReasonCount;
		if (sortReasonStmtList.get(-3) == null ||
				sortReasonStmtList.get(-3).get(sortReasonTypeKey) == null )
		   return totalSortReasonCount;
		
		totalSortReasonCount = sortReasonStmtList.get(-3).get(sortReasonTypeKey);


		return totalSortReasonCount;
	}
	
	
	/**
	 * Adds refCount to the slot 9 total of an existing index entry. For an index not yet added
	 * through addTAMIndexScan it silently does nothing, so it must run after that call.
	 */
	public void updateTAMIndexScanCount(String idxNameKey, int refCount)
	{
		
		HashMap<String, ArrayList<List<Integer>>> tableScanMap = this.tamIndexScanHash;
		if (tableScanMap == null) return;
		
		ArrayList<List<Integer>> idxAccessMethodList = tableScanMap.get(idxNameKey);
		if (idxAccessMethodList == null) return;
		
		List<Integer> idxAccessCount = idxAccessMethodList.get(9);
		if (idxAccessCount == null) return;
		
		idxAccessCount.set(0, idxAccessCount.get(0)+refCount);
		
		
	}
	
	
	/**
	 * Lists stmtID once under the sort reason, and raises that reason's count by exactly one on
	 * every call, even for a statement already listed. key indexes the six-slot count list, so it
	 * must be 0..5.
	 */
	public void addSortReasonStatmeList(Integer key, int stmtID) {
		
		if (tamSortReasonStmtListHash == null)
		{
			tamSortReasonStmtListHash  = new HashMap<Integer, ArrayList<Integer>>();			
			// the count of each sort reason is stored under key -3
			ArrayList<Integer> countArray = new ArrayList<Integer>();
			for(int i=0; i<6;i++)
			{
			  countArray.add(0);	
			}
			
			tamSortReasonStmtListHash.put(-3, countArray);			
		}
		
		if (tamSortReasonStmtListHash.containsKey(key))
		{
			ArrayList<Integer> stmtIDs = tamSortReasonStmtListHash.get(key);
			if (!stmtIDs.contains(stmtID)) stmtIDs.add(stmtID);
		}else
		{
			ArrayList<Integer> stmtIDs = new ArrayList<Integer>();
			stmtIDs.add(stmtID);
			tamSortReasonStmtListHash.put(key, stmtIDs);
		}
		
		// count array has one more count for each sort reason
		ArrayList<Integer> count = tamSortReasonStmtListHash.get(-3);
		count.set(key, count.get(key)+1);
		
	}
	
	
	/**
	 * Same shape as addSortReasonStatmeList, for operation types 0..2, but adds the given counts;
	 * a statement with two temps adds 2 to slot 0. A key outside 0..2 is still listed but matches
	 * no case, so no count changes.
	 */
	@Override
	public void  addOperationTypeStatmeList(int key, int stmtID, int counts) {
		if (tamOperationStmtListHash == null)
		{
			tamOperationStmtListHash  = new HashMap<Integer, ArrayList<Integer>>();			
			// the count of each operation type is stored under key -3
			ArrayList<Integer> countArray = new ArrayList<Integer>();
			for(int i=0; i<3;i++)
			{
			  countArray.add(0);	
			}
			
			tamOperationStmtListHash.put(-3, countArray);			
		}
		
		if (tamOperationStmtListHash.containsKey(key))
		{
			ArrayList<Integer> stmtIDs = tamOperationStmtListHash.get(key);
			if (!stmtIDs.contains(stmtID)) stmtIDs.add(stmtID);
		}else
		{
			ArrayList<Integer> stmtIDs = new ArrayList<Integer>();
			stmtIDs.add(stmtID);
			tamOperationStmtListHash.put(key, stmtIDs);
		}
		
		// add the counts to the operation type
		ArrayList<Integer> count = tamOperationStmtListHash.get(-3);
		switch(key)
		{
		   case 0:
		   {
			   count.set(0, count.get(0)+counts);
			   break;
		   }
		   case 1:
		   {
			   count.set(1, count.get(1)+counts);
			   break;
		   }			
		   case 2:
		   {
			   count.set(2, count.get(2)+counts);
			   break;
		   }
					
		}
		
	}	
	
	
	/**
	 * Lists stmtID under the table scan method key and adds count to that key's slot in the
	 * two-slot -3 list. Keys other than 0 and 1 are listed without any count.
	 */
	public void addTableScanStmt(Integer key, int stmtID, int count) {
		
		if (tamTableScanStmtHash == null)
		{
			tamTableScanStmtHash  = new HashMap<Integer, ArrayList<Integer>>();	
			
			// the count of each table scan method is stored under key -3
			ArrayList<Integer> countArray = new ArrayList<Integer>();
			for(int i=0; i<2;i++)
			{
			  countArray.add(0);	
			}
			
			tamTableScanStmtHash.put(-3, countArray);
			
		}
		
		if (tamTableScanStmtHash.containsKey(key))
		{
			ArrayList<Integer> stmtIDs = tamTableScanStmtHash.get(key);
			if (!stmtIDs.contains(stmtID)) stmtIDs.add(stmtID);
		}else
		{
			ArrayList<Integer> stmtIDs = new ArrayList<Integer>();
			stmtIDs.add(stmtID);
			tamTableScanStmtHash.put(key, stmtIDs);
		}
		
		ArrayList<Integer> countArray = tamTableScanStmtHash.get(-3);
		switch(key)
		{
		   case 0:
		   {
			   countArray.set(0, countArray.get(0)+count);
			   break;
		   }
		   case 1:
		   {
			   countArray.set(1, countArray.get(1)+count);
			   break;
		   }			
					
		}
		
	}
	
	
	/**
	 * Like addTableScanStmt, but for eight index scan methods. A counts value of 0 lists the
	 * statement without raising the method count. The index access code uses this so that each
	 * table access is counted once even when several indexes serve it.
	 */
	public void addIndexScanStmt(Integer key, int stmtID, int counts) {
		
		if (tamIndexScanStmtHash == null)
		{
			tamIndexScanStmtHash  = new HashMap<Integer, ArrayList<Integer>>();			
			// the count of each index scan method is stored under key -3
			ArrayList<Integer> countArray = new ArrayList<Integer>();
			for(int i=0; i<8;i++)
			{
			  countArray.add(0);	
			}
			
			tamIndexScanStmtHash.put(-3, countArray);			
		}
		
		if (tamIndexScanStmtHash.containsKey(key))
		{
			ArrayList<Integer> stmtIDs = tamIndexScanStmtHash.get(key);
			if (!stmtIDs.contains(stmtID)) stmtIDs.add(stmtID);
		}else
		{
			ArrayList<Integer> stmtIDs = new ArrayList<Integer>();
			stmtIDs.add(stmtID);
			tamIndexScanStmtHash.put(key, stmtIDs);
		}
		
		// add the counts to the index scan method
		ArrayList<Integer> countArray = tamIndexScanStmtHash.get(-3);
		switch(key)
		{
		   case 0:
		   {
			   countArray.set(0, countArray.get(0)+counts);
			   break;
		   }
		   case 1:
		   {
			   countArray.set(1, countArray.get(1)+counts);
			   break;
		   }			
		   case 2:
		   {
			   countArray.set(2, countArray.get(2)+counts);
			   break;
		   }
		   case 3:
		   {
			   countArray.set(3, countArray.get(3)+counts);
			   break;
		   }
		   case 4:
		   {
			   countArray.set(4, countArray.get(4)+counts);
			   break;
		   }
		   case 5:
		   {
			   countArray.set(5, countArray.get(5)+counts);
			   break;
		   }
		   case 6:
		   {
			   countArray.set(6, countArray.get(6)+counts);
			   break;
		   }
		   case 7:
		   {
			   countArray.set(7, countArray.get(7)+counts);
			   break;
		   } 			
					
		}
		
	}
	
	
	/**
	 * Creates the table's three-slot entry on first use, lists stmtID once under scanMethod, and
	 * adds refCount to that method's count in slot 2. scanMethod must be 0 or 1 to reach a
	 * statement list.
	 */
	public void addTAMTableScan(String key, int stmtID, int scanMethod, int refCount)
	{
		
		if (tamTableScanHash == null) tamTableScanHash = new HashMap<String, ArrayList<List<Integer>>>();
		HashMap<String, ArrayList<List<Integer>>> tableScanMap = tamTableScanHash;
		
		ArrayList<List<Integer>> scanList = tableScanMap.get(key);
		
		if (scanList == null)
		{
			scanList = new ArrayList<List<Integer>>();
			for(int i=0;i<2;i++)
			{  
				List<Integer> stmtList = new ArrayList<Integer>();				
				scanList.add(stmtList);
			}
			
			List<Integer> countList = new ArrayList<Integer>();
			
			for(int i=0;i<2;i++)
			{
				countList.add(0);			
			}
			scanList.add(countList);			
			tamTableScanHash.put(key, scanList);
			scanList = tableScanMap.get(key);
		}
		
		// update the refCount
		
		List<Integer> stmtList = scanList.get(scanMethod);
		if (!stmtList.contains(stmtID)) stmtList.add(stmtID);
		
		List<Integer> countList = scanList.get(2);
		countList.set(scanMethod, countList.get(scanMethod)+refCount); //increase the access count
		
	}
	
	
	/**
	 * Records which index keys were used on each table, with each index listed once per table in
	 * insertion order. HashMap accepts a null table key, which is what a table access without a
	 * table yields in buildTableAccessSummary_tobeRemove.
	 */
	public void addIndexAcceess(String tableName, String indexName)
	{
		if (tamIndexAccessedHash == null) tamIndexAccessedHash = new HashMap<String, ArrayList<String>>();
		
		HashMap<String, ArrayList<String>> indexAccessMap = tamIndexAccessedHash;
		ArrayList<String> indexNameList = indexAccessMap.get(tableName);
		
		if (indexNameList == null)
		{
			indexNameList = new ArrayList<String>();
			indexNameList.add(indexName);
			indexAccessMap.put(tableName, indexNameList);			
		}else
		{
			if(!indexNameList.contains(indexName)) indexNameList.add(indexName);
		
		}	
	}
	
	/**
	 * Creates the index's ten-slot entry on first use, lists stmtID once under scanMethod (0..7),
	 * and adds refCount to that method's count in slot 8. The slot 9 total starts at 0 and is left
	 * to updateTAMIndexScanCount.
	 */
	public void addTAMIndexScan(String key, int stmtID, int scanMethod, int refCount)
	{
		
		if (tamIndexScanHash == null) tamIndexScanHash = new HashMap<String, ArrayList<List<Integer>>>();
		HashMap<String, ArrayList<List<Integer>>> tableScanMap = tamIndexScanHash;
		
		ArrayList<List<Integer>> scanList = tableScanMap.get(key);
		
		if (scanList == null)
		{
			scanList = new ArrayList<List<Integer>>();
			for(int i=0;i<8;i++)
			{  
				List<Integer> stmtList = new ArrayList<Integer>();				
				scanList.add(stmtList);
			}
			
			List<Integer> idxAccessMethodCountList = new ArrayList<Integer>();
			for(int i=0;i<8;i++)
			{
				idxAccessMethodCountList.add(0);			
			}
			scanList.add(idxAccessMethodCountList);
			
			List<Integer> countList = new ArrayList<Integer>();
			countList.add(0);
			scanList.add(countList);
						
			tamIndexScanHash.put(key, scanList);
			scanList = tableScanMap.get(key);
		}
		
		// update 
		
		List<Integer> stmtList = scanList.get(scanMethod);
		if (!stmtList.contains(stmtID)) stmtList.add(stmtID);
		
		List<Integer> countList = scanList.get(8);
		countList.set(scanMethod, countList.get(scanMethod)+refCount); //increase/update the access count
		
	}
	
	/**
	 * Stores a prepared entry under key, replacing any previous one. The map must already exist,
	 * since this method does not create it. The value should follow the ten-slot layout that the
	 * readers index into.
	 */
	public void addIndexScanEntry(String key, ArrayList<List<Integer>> value)
	{
		tamIndexScanHash.put(key, value);
	}
	
	@Override
	public void dispose()
	{
		// The superclass state is released first. Each map's inner lists are then cleared before
		// the map itself is cleared and set to null. Lists already handed out by the getters are
		// the same objects, so callers holding them see them emptied. This method leaves the
		// predicate maps and the maps keyed by sort reason, join type and access method type as
		// they are.
		super.dispose();
		if (this.tamIndexScanHash != null)
		{
			// index scan summary by index
			Collection<ArrayList<List<Integer>>> value = this.tamIndexScanHash.values();
			Iterator<ArrayList<List<Integer>>> iterator = value.iterator();
			while( iterator.hasNext() )
			{
			  ArrayList<List<Integer>> arrayList = iterator.next();
			  Iterator<List<Integer>> iterator2 = arrayList.iterator();
			  
			  while(iterator2.hasNext())
			  {
				  List<Integer> arrayList2 = iterator2.next();
				  arrayList2.clear();
				  arrayList2 = null;  
			  }			  
			  arrayList.clear(); arrayList = null;
			}  
		
			this.tamIndexScanHash.clear(); this.tamIndexScanHash = null;
		}
		
		// for index which is accessed by query
		if (this.tamIndexAccessedHash != null)
		{
			Collection<ArrayList<String>> value = this.tamIndexAccessedHash.values();
			Iterator<ArrayList<String>> iterator = value.iterator();
			while( iterator.hasNext() )
			{
			  ArrayList<String> arrayList = iterator.next();			  
			  arrayList.clear(); arrayList = null;
			}  
		
			this.tamIndexAccessedHash.clear(); this.tamIndexAccessedHash = null;
		}
		
		if (this.tamTableScanHash != null)
		{
			// table scan by table
			
			Collection<ArrayList<List<Integer>>> value = this.tamTableScanHash.values();
			Iterator<ArrayList<List<Integer>>> iterator = value.iterator();
			while( iterator.hasNext() )
			{
			  ArrayList<List<Integer>> arrayList = iterator.next();
			  Iterator<List<Integer>> iterator2 = arrayList.iterator();
			  
			  while(iterator2.hasNext())
			  {
				  List<Integer> arrayList2 = iterator2.next();
				  arrayList2.clear();
				  arrayList2 = null;  
			  }			  
			  arrayList.clear(); arrayList = null;
			}  
			
			this.tamTableScanHash.clear(); this.tamTableScanHash = null;
		}
		
		if (this.tamTableScanStmtHash != null)
		{
			Collection<ArrayList<Integer>> value = this.tamTableScanStmtHash.values();
			Iterator<ArrayList<Integer>> iterator = value.iterator();
			while( iterator.hasNext() )
			{
			  ArrayList<Integer> arrayList = iterator.next();			  			  
			  arrayList.clear(); arrayList = null;
			}  
		
			this.tamTableScanStmtHash.clear(); this.tamTableScanStmtHash = null;
		}
		
		if (this.tamIndexScanStmtHash != null)
		{
			Collection<ArrayList<Integer>> value = this.tamIndexScanStmtHash.values();
			Iterator<ArrayList<Integer>> iterator = value.iterator();
			while( iterator.hasNext() )
			{
			  ArrayList<Integer> arrayList = iterator.next();			  			  
			  arrayList.clear(); arrayList = null;
			}  
		
			this.tamIndexScanStmtHash.clear(); this.tamIndexScanStmtHash = null;
		}
		
		if (this.tamSortReasonStmtListHash != null)
		{
			Collection<ArrayList<Integer>> value = this.tamSortReasonStmtListHash.values();
			Iterator<ArrayList<Integer>> iterator = value.iterator();
			while( iterator.hasNext() )
			{
			  ArrayList<Integer> arrayList = iterator.next();			  			  
			  arrayList.clear(); arrayList = null;
			}  
		
			this.tamSortReasonStmtListHash.clear(); this.tamSortReasonStmtListHash = null;
		}
		
	}
	
	
	/**
	 * Feeds each statement of myTAM through the summary builders in a fixed order: statement type,
	 * operation types, table references and access methods, sort reasons, predicate category
	 * counts, and finally the column predicate index. Counts accumulate, so calling this twice on
	 * the same TAMInfo counts every statement twice. It returns true once all statements are
	 * processed; an exception thrown by a builder propagates instead.
	 */
	public boolean buildWCE(TAMInfo myTAM) {
		boolean WCEBuilt = false;
		// iterate the TAMStatements and build the summaries of each statement
		TAMStatement[] tamStmts = myTAM.getTAMStatements();
		
		for (int stmtIdx=0; stmtIdx < tamStmts.length; stmtIdx++)
		{	
			TAMStatement tamStmt = tamStmts[stmtIdx];
			addStatementByStmtType(tamStmt);
			
			// add operation type summary at statement level
			buildOperationSummary(tamStmt);
			
			// table access information
			TAMTableAccess[] tamTableAccesses =  tamStmt.getTAMTableAccesses();
			// Every table access counts as one reference, including IUD targets.
			// getTotalIndexScanCount later subtracts tablespace scans and IUD tables from this
			// total.
			this.addTableReferenceCount(tamTableAccesses.length);
			
			for (int i=0; i < tamTableAccesses.length; i++)
			{
				TAMTableAccess tableAccess = tamTableAccesses[i];
				buildTableAccessSummary(tamStmt, tableAccess);
			
			}
			
			// now let's add sort reason statement list
			TAMSort[] tamSorts = tamStmt.getTAMSorts();
			int stmtID = tamStmt.getStmtID();
			for (int sortCount=0; sortCount < tamSorts.length; sortCount++)
			{
				TAMSort tamSort = tamSorts[sortCount];
				
				// Each reason flag on a sort is recorded separately. One sort flagged for GROUP BY
				// and ORDER BY adds to keys 0 and 1 and raises the total sort count by 2. Key 5 of
				// the six-slot count list is not fed by this loop.
				TAMColumnAccessType SORTReason = tamSort.getSortReasons();
				
				// sort reason keys: 0 group by, 1 order by, 2 distinct, 3 join, 4 aggregate distinct
				if (SORTReason.isSortGroupBy()) addSortReasonStatmeList(0, stmtID);
				if (SORTReason.isSortOrderBy()) addSortReasonStatmeList(1, stmtID);
				if (SORTReason.isSortDistinct()) addSortReasonStatmeList(2, stmtID);
				if (SORTReason.isSortAggregateDistinct()) addSortReasonStatmeList(4, stmtID);				
				if (SORTReason.isSortJoin()) addSortReasonStatmeList(3, stmtID);								
				
			} 			
			
			// predicate count summary: 0 local, 1 join, 3 other
			int prdCounter = tamStmt.getLocalPredicates().length;
			this.addPredicateCategory(0, stmtID, prdCounter);
			prdCounter = tamStmt.getJoinPredicates().length; // here to get prd count
			this.addPredicateCategory(1, stmtID, prdCounter);
			prdCounter = tamStmt.getOtherPredicates().length;
			this.addPredicateCategory(3, stmtID, prdCounter);
			
			// Runs after the category counts and indexes only the local and join predicates by
			// column. Other predicates are counted above but not indexed.
			this.buildPredicateSummary(tamStmt); // only build local/join predicate summary by specific column
			
		} // end of statement iteration
		
			
				
		WCEBuilt = true;
		return WCEBuilt;
	}

	/**
	 * Classifies one table access. A tablespace scan records one TABLESPACE_SCAN operation and
	 * appends the statement to the table's list. An index scan records either one operation per
	 * matching-index entry (for multiple-index access), or one matching or non-matching operation
	 * plus one index-only or non-index-only operation. An access that is neither kind of scan
	 * records nothing.
	 */
	private void buildTableAccessSummary(TAMStatement stmt, TAMTableAccess tableAccess){
		TAMTableAccessMethod tabAccessMethod = tableAccess.getTableAccessMethod();
		if(tabAccessMethod.isTableScan()){
			addStmtIntoTabAccessMethodStmtList(stmt, WCETabAccessMethodType.TABLESPACE_SCAN);
			addTabAccessMethodTypeCount(WCETabAccessMethodType.TABLESPACE_SCAN);
			String fullTabName = new StringBuilder(String.valueOf(tableAccess.getTAMTable().getSchema())).append(".").append(tableAccess.getTAMTable().getName()).toString();
			// The per-table statement list is created on the first scan of that table. Its key
			// uses the same schema.table form as the predicate index.
			if(tabScanStmtHash == null)
				tabScanStmtHash = new HashMap<String, ArrayList<Integer>>();
			ArrayList<Integer> stmtIDList = tabScanStmtHash.get(fullTabName);
			if(stmtIDList == null){
				stmtIDList = new ArrayList<Integer>();
				tabScanStmtHash.put(fullTabName, stmtIDList);
			}
			stmtIDList.add(stmt.getStmtID());
		}else if(tabAccessMethod.isIndexScan()){
			if(tabAccessMethod.isMultipleIndex()){
				// For multiple-index access, each entry is classified by its matching value: above
				// 0 counts as matching, and 0 or less counts as non-matching. For example, entries
				// 2 and 0 add one of each. The method then returns, which skips the index-only
				// classification below.
				Integer[] mathingIndexNums = tableAccess.getMatchingIndexNum();
				for(int i=0;i<mathingIndexNums.length;i++){
					if(mathingIndexNums[i]>0){
						addStmtIntoTabAccessMethodStmtList(stmt, WCETabAccessMethodType.MATCH_INDEX_SCAN);
						addTabAccessMethodTypeCount(WCETabAccessMethodType.MATCH_INDEX_SCAN);
					}else{
						addStmtIntoTabAccessMethodStmtList(stmt, WCETabAccessMethodType.NON_MATCH_INDEX_SCAN);
						addTabAccessMethodTypeCount(WCETabAccessMethodType.NON_MATCH_INDEX_SCAN);
					}
				}
				return;
			}else if(tabAccessMethod.isNonMatchingIndex()){
				addStmtIntoTabAccessMethodStmtList(stmt, WCETabAccessMethodType.NON_MATCH_INDEX_SCAN);
				addTabAccessMethodTypeCount(WCETabAccessMethodType.NON_MATCH_INDEX_SCAN);
			}else{
				addStmtIntoTabAccessMethodStmtList(stmt, WCETabAccessMethodType.MATCH_INDEX_SCAN);
				addTabAccessMethodTypeCount(WCETabAccessMethodType.MATCH_INDEX_SCAN);
			}
			// A single-index access is counted twice: once in the matching family and once in the
			// index-only family. These counts therefore do not add up to the number of index
			// accesses.
			if(tabAccessMethod.isIndexOnly()){
				addStmtIntoTabAccessMethodStmtList(stmt, WCETabAccessMethodType.INDEX_ONLY_SCAN);
				addTabAccessMethodTypeCount(WCETabAccessMethodType.INDEX_ONLY_SCAN);
			}else{
				addStmtIntoTabAccessMethodStmtList(stmt, WCETabAccessMethodType.NON_INDEX_ONLY_SCAN);
				addTabAccessMethodTypeCount(WCETabAccessMethodType.NON_INDEX_ONLY_SCAN);
			}
		}
		
		
	}
	
	public void addStmtIntoTabAccessMethodStmtList(TAMStatement stmt, WCETabAccessMethodType type){
		
		// Creates the type's list on first use. contains uses the statement's equals, so a
		// statement with several accesses of one type is listed once.
		ArrayList<TAMStatement> stmtList = tabAccessMethodStmtListHash.get(type);
		if(stmtList==null){
			stmtList = new ArrayList<TAMStatement>();
			tabAccessMethodStmtListHash.put(type, stmtList);
		}
		if(!stmtList.contains(stmt))
			stmtList.add(stmt);
	}
	
	public void addTabAccessMethodTypeCount(WCETabAccessMethodType type){
		// A missing type starts from 0, and each call adds exactly one.
		Integer totalOpCount = tabAccessMethodTypeCountHash.get(type);
		if(totalOpCount==null)
			totalOpCount = 0;
		totalOpCount ++;
		tabAccessMethodTypeCountHash.put(type, totalOpCount);
	}
	
	/**
	 * Classifies one table access into the integer-keyed scan maps. A table access with no indexes
	 * is recorded either as an IUD target or as a table scan with or without predicates. Each
	 * accessed index is recorded under every scan method flag it has, raises its own slot 9 total
	 * by one, and is linked to its table.
	 */
	private void buildTableAccessSummary_tobeRemove(int stmtID, TAMTableAccess tamTableAccess)
	{
			TAMIndex[] tamIndexes = tamTableAccess.getAccessedIndexes();
			
			TAMTableAccessMethod accessMethod = tamTableAccess.getTableAccessMethod();
			String tabName = null;
			if (tamTableAccess.getTAMTable() != null)
			{ 
				tabName = new StringBuilder(String.valueOf(tamTableAccess.getTAMTable().getSchema())).append(".").append(tamTableAccess.getTAMTable().getName()).toString();			
			}
			// No accessed indexes means a table-level access; a null array and an empty array are
			// treated alike.
			if (tamIndexes == null || tamIndexes.length <= 0)
			{	// no index access, table access
				
				if (accessMethod.isIUDTarget() )
				{ // it has IUD operation only
					
					String key = new StringBuilder(String.valueOf(tamTableAccess.getTAMTable().getSchema())).append(".").append(tamTableAccess.getTAMTable().getName()).toString();
					int IUDOp;
					// 0 update, 1 insert, 2 delete
					if (accessMethod.isUpdateTarget()) IUDOp = 0;
					else if (accessMethod.isInsertTarget()) IUDOp = 1;
					else IUDOp = 2;
					addIUDTable(key, stmtID, IUDOp, 1);
				}else
				{
					// <schemaName>.<tableName>
					String key = new StringBuilder(String.valueOf(tamTableAccess.getTAMTable().getSchema())).append(".").append(tamTableAccess.getTAMTable().getName()).toString();
					// Table scan method 1 is used when the access has referenced predicates, and
					// method 0 when it has none, in both the per-table and the workload maps.
					if (tamTableAccess.getReferencedPredicates() != null && tamTableAccess.getReferencedPredicates().length > 0)
					{  // table scan with predicates
						addTAMTableScan(key, stmtID, 1, 1);
						addTableScanStmt(1, stmtID, 1);
					}else
					{ // no predicate table scan
						addTAMTableScan(key, stmtID, 0, 1);
						addTableScanStmt(0, stmtID, 1);
					}
				}
				
			}else
			{
				// index scan methods: 0 matching, 1 non-matching, 2 index only, 3 list prefetch,
				// 4 sequential prefetch, 5 index anding, 6 index oring
				for (int count=0; count < tamIndexes.length; count++)
				{
					TAMIndex index = tamIndexes[count];
					String key = new StringBuilder(String.valueOf(index.getSchema())).append(".").append(index.getName()).toString();
					int refCount;
					// Only the first index passes refCount 1 to addIndexScanStmt, so an access
					// served by several indexes adds one to each workload method count once. The
					// per-index entries still get 1 each through addTAMIndexScan.
					if (count == 0) refCount = 1; else refCount=0; // count the table access only once
					if (accessMethod.isNonMatchingIndex()) 
					{
						addTAMIndexScan(key, stmtID, 1, 1);
						addIndexScanStmt(1, stmtID, refCount);
					}else
					{
						addTAMIndexScan(key, stmtID, 0, 1); 
						addIndexScanStmt(0, stmtID, refCount);
					}
					
					if (accessMethod.isIndexOnly())
					{
						addTAMIndexScan(key, stmtID, 2, 1);
						addIndexScanStmt(2, stmtID, refCount);
					}
					
					// List prefetch and sequential prefetch are exclusive here: if both flags were
					// set, only list prefetch would be recorded.
					if (accessMethod.isListPrefetch())
					{
						addTAMIndexScan(key, stmtID, 3, 1);
						addIndexScanStmt(3, stmtID, refCount);
					}else if(accessMethod.isSequentialFetch())
					{
						addTAMIndexScan(key, stmtID, 4, 1);
						addIndexScanStmt(4, stmtID, refCount);
					}
					
					if (accessMethod.isIndexAnding())
					{
						addTAMIndexScan(key, stmtID, 5, 1);
						addIndexScanStmt(5, stmtID, refCount);
					}					
					if (accessMethod.isIndexORing())
					{
						addTAMIndexScan(key, stmtID, 6, 1);
						addIndexScanStmt(6, stmtID, refCount);
					}					
					
					// Each index adds one to its own total access count, however many method flags
					// matched.
					updateTAMIndexScanCount(key, 1);
					
					addIndexAcceess(tabName, key);
				}				
				
			}
	}	
	
	
	// build summary for Operation type, tamOperationStmtListHash
	
	private void buildOperationSummary(TAMStatement tamStatement)
	{
		// Maps explain operation types to operation keys: TEMP to 0, CSETEMP to 1 and SUBQUERY to
		// 2. A type is recorded only when the statement has at least one such operation, and then
		// its full count is added.
		int stmtID = tamStatement.getStmtID();
		int counts =0;
		counts = tamStatement.getOperationTypeCount(TAMExplainOperationType.SUBQUERY);
		if (counts > 0) 
		{
			int key = 2;
			addOperationTypeStatmeList(key, stmtID, counts);
		}
		
		counts = tamStatement.getOperationTypeCount(TAMExplainOperationType.TEMP);
		if (counts > 0) 
		{
			int key = 0; 
			addOperationTypeStatmeList(key, stmtID, counts);
		}
		
		
		counts = tamStatement.getOperationTypeCount(TAMExplainOperationType.CSETEMP);
		if (counts > 0) 
		{
			int key = 1;
			addOperationTypeStatmeList(key, stmtID, counts);
		}
	}
	
	
	
	
	/**
	 * print SORT Type (GroupBy, Distinct, OrderBy, etc) Count
	 * @param indent
	 * @param totalStatementCount
	 * @return
	 */
	public String printSortReasonList(String indent, int totalStatementCount)
	{

		// Prints the total reason count, then, for each listed reason, its occurrence count and
		// its statement count. Each comes with a whole-number percentage computed as Math.round of
		// the ratio times 100, so 1 of 3 prints 33.0. Reasons appear in HashMap iteration order.
		String indent2 = new StringBuilder("    ").append(indent).toString();
		String indent3 = new StringBuilder("    ").append(indent2).toString();
		
		String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		int totalStatementCount1 = totalStatementCount;
		
		int totalSortCount = getTotalSortCount();
		
		sb.append(new StringBuilder(String.valueOf(indent)).append("SORT Types Count Summary: ").append(totalSortCount).toString() );
		sb.append(lineSeparator);		
		
		// When no sort was ever recorded tamSortReasonStmtListHash is null and only the summary
		// line is printed.
		if (tamSortReasonStmtListHash == null) return sb.toString();
		ArrayList<Integer> list = tamSortReasonStmtListHash.get(-3);
		
		for ( Map.Entry<Integer, ArrayList<Integer>> entry : tamSortReasonStmtListHash.entrySet() )
		{
			Integer key = entry.getKey();
			ArrayList<Integer> stmtList = entry.getValue();
			if (key == -3) continue; // total is not the SORT TYPE
			if (stmtList == null || stmtList.size() <= 0 ) continue;
			
			// TAMConstants maps the numeric key to the printed reason name.
			String sortReasonName = TAMConstants.getSortReasonType(key);
			int sortReasonCount = this.getSortReasonCount(key);			
									
			double compValue = Math.round((sortReasonCount/(double)totalSortCount)*100);
			sb.append(new StringBuilder(String.valueOf(indent2)).append("Total number of occurances for ").append(sortReasonName)
					.append(": ").append(sortReasonCount).toString());
			sb.append(new StringBuilder(" (").append(compValue)
					 .append(" % of total ").append(totalSortCount).append(" SORT reasons)").toString() );			
			sb.append(lineSeparator);
			
			int stmtCount = stmtList.size();
			compValue = Math.round((stmtCount/(double)totalStatementCount1)*100);
		  sb.append(new StringBuilder(String.valueOf(indent2)).append("Total number of statements with ").append(sortReasonName)
		    .append(": ").append(stmtCount).toString());
	      sb.append(new StringBuilder(" (").append(compValue)
	      .append(" % of total ").append(totalStatementCount1).append(" EXPLAINed statements)").toString());
	       sb.append(lineSeparator);
	       sb.append(lineSeparator);
		}
		
		
		
		return sb.toString();
	}
	
	
	/**
	 * print table scan statement count
	 * @param indent
	 * @param totalStatementCount
	 * @return
	 */
	public String printTableScanStatementCount(String indent, int totalStatementCount)
	{

		// Prints the tablespace scan share of all table references. Then, for each scan method, it
		// prints the method count against table references and the statement count against
		// totalStatementCount. tamTableScanStmtHash is read without a null check, so
		// addTableScanStmt must have run first.
		String indent2 = new StringBuilder("    ").append(indent).toString();
		String indent3 = new StringBuilder("    ").append(indent2).toString();
		
		String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		
		ArrayList<Integer> list = tamTableScanStmtHash.get(-3);
		int totalTableRefCount = tableReferenceCount;
		int totalTableScan = this.getTotalTableScanMethodCount();
		// Shares are whole percentages: 3 scans out of 8 references gives round(37.5) = 38,
		// printed as 38.0.
		double s1 = Math.round((totalTableScan/(double)totalTableRefCount)*100d);		
		sb.append(new StringBuilder(String.valueOf(indent)).append("Table Access Method Statement Count Summary : ").append(totalTableScan).append("  (").append(s1)
				.append("% of total ").append(totalTableRefCount).append(" table references)").toString());		
		sb.append(lineSeparator);
		int totalStatementCount1 = totalStatementCount;
		for ( Map.Entry<Integer , ArrayList<Integer>> entry : tamTableScanStmtHash.entrySet() )
		{
			Integer key = entry.getKey();
			if (key == -3) continue; //skip this TOTAL SCAN Count list
			ArrayList<Integer> stmtList = entry.getValue();
			if (stmtList == null || stmtList.size() == 0) continue;
			int methodStmtCount = stmtList.size();
			// The occurrence count comes from the -3 count list, while the statement count is the
			// list size, so the two lines can differ.
			int methodCount = this.getTableScanMethodCount(key);			
			String method = TAMConstants.getTableScanType(key);
			double n = Math.round((methodCount/(double)totalTableRefCount)*100d);			
			sb.append(new StringBuilder(String.valueOf(indent2)).append("Number of occurances for ").append(method).append(": ").append(methodCount).toString());
			sb.append(new StringBuilder(" (").append(n).append("% of total ").append(totalTableRefCount)
					.append(" table references)").toString());			
			sb.append(lineSeparator);
			
			n = Math.round((methodStmtCount/(double)totalStatementCount1)*100d);		
			sb.append(new StringBuilder(String.valueOf(indent2)).append("Number of statements accessed by ").append(method).append(": ").append(methodStmtCount).toString());
			sb.append(new StringBuilder(" (").append(n).append("% of total ").append(totalStatementCount1)
					.append(" EXPLAINed statement)").append(lineSeparator).toString());			
			sb.append(lineSeparator);
		}
		
		return sb.toString();
	}
	
	

	/**
	 * print index scan statement count
	 * @param indent
	 * @param totalStatementCount
	 * @return
	 */
	public String printIndexScanStatementCount(String indent, int totalStatementCount)
	{

		// Index counterpart of printTableScanStatementCount. The headline uses the derived
		// getTotalIndexScanCount, and each method line reads the -3 count list of
		// tamIndexScanStmtHash, which must be non-null.
		String indent2 = new StringBuilder("    ").append(indent).toString();
		String indent3 = new StringBuilder("    ").append(indent2).toString();
		
		String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		
		int idxScanTotalCount = this.getTotalIndexScanCount();
		int totalTableRefCount = this.getTableReferenceCount();
		int totalStatementCount1 = totalStatementCount;
		
		
		double n = Math.round((idxScanTotalCount/(double)totalTableRefCount)*100d);		
		
		sb.append(new StringBuilder(String.valueOf(indent)).append("Index Access Method Count Summary : ").append(idxScanTotalCount).append(" (").append(n)
				.append("% of total ").append(totalTableRefCount).append(" table references)").toString());		
		sb.append(lineSeparator);
		
		for ( Map.Entry<Integer , ArrayList<Integer>> entry : tamIndexScanStmtHash.entrySet() )
		{
			Integer key = entry.getKey();
			if (key == -3) continue; //skip this TOTAL SCAN Count list
			ArrayList<Integer> stmtList = entry.getValue();
			if (stmtList == null || stmtList.size() <= 0) continue;
			
			int methodStmtCount = stmtList.size();
			int methodCount = this.getIndexScanMethodCount(key);			
			String method = TAMConstants.getIndexScanType(key);
			n = Math.round((methodCount/(double)totalTableRefCount)*100d);			
			sb.append(new StringBuilder(String.valueOf(indent2)).append("Number of occurances for ").append(method).append(" : ").append(methodCount).toString());
			sb.append(new StringBuilder("  (").append(n).append("% of total ").append(totalTableRefCount)
					.append(" table references)").toString());			
			sb.append(lineSeparator);
			
			n = Math.round((methodStmtCount/(double)totalStatementCount1)*100d);		
			sb.append(new StringBuilder(String.valueOf(indent2)).append("Number of statements with ").append(method).append(": ").append(methodStmtCount).toString());
			sb.append(new StringBuilder("  (").append(n).append("% of total ").append(totalStatementCount1)
					.append(" EXMPLAINed statements)").toString());			
			sb.append(lineSeparator);
			sb.append(lineSeparator);
		}
		
		return sb.toString();
	}
	

	
	/**
	 * print table access summary report which is grouped by table 
	 * @param indent
	 * @param totalStatementCount
	 * @return
	 */
	public String printTableAccessSummaryByTable(String indent, int totalStatementCount)
	{
		// For every table in tamTableScanHash (which must be non-null), prints a numbered heading.
		// Then, for each of the two scan methods that has listed statements, it prints the
		// per-table count and the statement count as whole percentages of table references and of
		// totalStatementCount.
		String indent1 = new StringBuilder("    ").append(indent).toString();
		String indent2 = new StringBuilder("    ").append(indent1).toString();
		
		String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		
		int tabScanTotalCount = 0, tabScanMethodCount;
		
		int totalTableRefCount = tableReferenceCount;
		tabScanTotalCount = this.getTotalTableScanCount();
		int methodStmtCount, totalStatementCount1;
		totalStatementCount1 = totalStatementCount;
		sb.append(new StringBuilder(String.valueOf(indent)).append("Table Access Method Count by TABLE: ").append(tabScanTotalCount).append(lineSeparator).toString());
		sb.append(lineSeparator);
		
		// Only tables with a non-empty entry are numbered, so the printed numbers stay
		// consecutive.
		int count = 0;
		for  (Map.Entry<String, ArrayList<List<Integer>>> entry : tamTableScanHash.entrySet() )
		{
			String tabNameKey = entry.getKey();
			ArrayList<List<Integer>> methodStmtListValue = entry.getValue();
			
			if (methodStmtListValue == null || methodStmtListValue.size() <= 0) continue;
			
			count++;			
			sb.append(new StringBuilder(String.valueOf(indent1)).append(count).append(". Table - ").append(tabNameKey).append(lineSeparator).toString());
			
			for (int methodIndex = 0; methodIndex < 2; methodIndex++)
			{
				List<Integer> stmtList = methodStmtListValue.get(methodIndex);				
				String methodName = TAMConstants.getTableScanType(methodIndex);
				
				// A method with no statements for this table prints nothing, so a table scanned
				// only one way shows a single block.
				if (stmtList == null || stmtList.size() <= 0) continue;
				tabScanMethodCount = this.getTableScanMethodCountByTable(tabNameKey, methodIndex);
				methodStmtCount = stmtList.size();
				
				sb.append(new StringBuilder(String.valueOf(indent2)).append("Number of occurances for ").append(methodName).append(" : ").append(tabScanMethodCount).toString());
				double compValue = Math.round((tabScanMethodCount/(double)totalTableRefCount)*100d);
				sb.append(new StringBuilder("  (").append(compValue).append(" % of total ").append(totalTableRefCount).append(" table referecnes)").toString());
				
				compValue = Math.round((methodStmtCount/(double)totalStatementCount1)*100d);
				sb.append(lineSeparator);
				sb.append(new StringBuilder(String.valueOf(indent2)).append("Number of Statements use ").append(methodName).append(" : ").append(stmtList.size()).toString());
				sb.append(new StringBuilder("  (").append(compValue).append(" % of total ").append(totalStatementCount1).append(" EXPLAINed statements)").append(lineSeparator).toString());
				sb.append(lineSeparator);				
			}   // end of Method
			
			
		} //end of Table
		
		return sb.toString();
	}
	
	
	/**
	 * print index access summary report which is grouped by index 
	 * @param indent
	 * @param totalStatementCount
	 * @return
	 */
	public String printTableIndexAccessSummaryByTable(String indent, int totalStatementCount)
	{
		// Walks the tables in tamIndexAccessedHash and their indexes, looking each index up in
		// tamIndexScanHash; both maps must be non-null. For each index it prints the slot 9 total.
		// Then, for each of the eight methods that has statements, it prints the per-method count
		// and the statement count as whole percentages.
		String indent1 = new StringBuilder("    ").append(indent).toString();
		String indent2 = new StringBuilder("    ").append(indent1).toString();
		String indent3 = new StringBuilder("    ").append(indent2).toString();
		
		String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		
		
		int idxAccessTotalCount = 0, tabCount=0;
				
		idxAccessTotalCount = this.getTotalIndexScanCount();
		sb.append(new StringBuilder(String.valueOf(indent)).append("Index Access Method Count by INDEX: ").append(idxAccessTotalCount).toString());
		sb.append(lineSeparator);
		
		int count = 0;
		int totalTabRefCount = this.getTableReferenceCount();
		int totalStatementCount1 = totalStatementCount;
		
		for  (Map.Entry<String, ArrayList<String>> tabEntry : tamIndexAccessedHash.entrySet() )
		{
			String tabName = tabEntry.getKey();	
			ArrayList<String> idxNameList = tabEntry.getValue();
			tabCount++;
			sb.append(new StringBuilder(String.valueOf(indent1)).append("Table ").append(tabCount).append(". ").append(tabName).append(lineSeparator).toString());
			for(int idxCount=0; idxCount < idxNameList.size(); idxCount++)
			{
				// The index counter rises before the skip checks and keeps running across tables.
				// Numbering therefore continues through the whole report and skips numbers for
				// indexes that have no scan data.
				count++;
				String idxNameKey = idxNameList.get(idxCount);
				if (idxNameKey == null) continue;
				ArrayList<List<Integer>> idxAccessInfoValue = tamIndexScanHash.get(idxNameKey);
				if (idxAccessInfoValue == null) continue;			
			
			sb.append(new StringBuilder(String.valueOf(indent2)).append("Index ").append(count).append(". ").append(idxNameKey).append(lineSeparator).toString());
			sb.append(new StringBuilder(String.valueOf(indent3)).append("Access Count: ").append(getTAMIndexScanCountByIndex(tabName, idxNameKey)).append(lineSeparator).toString());
			
			for (int methodIndex = 0; methodIndex < 8; methodIndex++)
			{   // the index may be scanned by 8 different methods
				List<Integer> stmtList = idxAccessInfoValue.get(methodIndex);				
				String methodName = TAMConstants.getIndexScanType(methodIndex);				
				int occuranceCount = this.getIndexScanMethodCountByIndex(idxNameKey, methodIndex);
				
				if (stmtList == null || stmtList.size() <= 0) continue;
				
				sb.append(new StringBuilder(String.valueOf(indent3)).append("Number of occurances accessed by this index with ").append(methodName).append(" : ").append(occuranceCount).toString());
				double compValue = Math.round((occuranceCount/(double)totalTabRefCount)*100d);
				sb.append(new StringBuilder(" (").append(compValue).append("% of total ").append(totalTabRefCount).append(" table references)").toString());
				sb.append(lineSeparator);
				
				int stmtCount = stmtList.size();
				sb.append(new StringBuilder(String.valueOf(indent3)).append("Number of statments accessed by this index with ").append(methodName).append(" : ").append(stmtCount).toString());
				compValue = Math.round((stmtCount/(double)totalStatementCount1)*100d);				
				sb.append(new StringBuilder(" (").append(compValue).append("% of total ").append(totalStatementCount1).append(" EXPLAINed statement)").toString());
				sb.append(lineSeparator);
				sb.append(lineSeparator);				
			}//end of for							
			
		  } 
		}//End of Index
		
		sb.append(lineSeparator);
		return sb.toString();
	}
	

	/**
	 * print the predicate summary which is grouped by table column
	 * @param indent
	 * @param myTAM
	 * @return
	 */
	public String printPrdSummary(String indent, TAMInfo myTAM)
	{
		String indent2 = new StringBuilder(String.valueOf(indent)).append("    ").toString();
		String indent3 = new StringBuilder(String.valueOf(indent2)).append("    ").toString();
		String indent4 = new StringBuilder(String.valueOf(indent3)).append("    ").toString();
		
		String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		
		sb.append(new StringBuilder(String.valueOf(indent)).append("Predicate Summary in Workload ").append(lineSeparator).toString());
		if (this.getTAMPredicateByColumnHash() == null || this.getTAMPredicateByColumnHash().size() <= 0)
		{
			sb.append(new StringBuilder("No local/join predicate summary found!").append(lineSeparator).toString());
			return sb.toString();			
		}
		
		// get Total Predicate Count, which is based on Statement, it will count Predicates duplications
		int localPrdCount=0, joinPrdCount=0;
		// These totals are summed over statements, so a predicate is counted once per statement
		// that holds it. The per-column lines below instead count entries in the column index,
		// where a join predicate sits under both of its sides.
		TAMStatement[] tamStmts = myTAM.getTAMStatements();
		for (int stmtIdx = 0; stmtIdx < tamStmts.length; stmtIdx++)
		{
			TAMStatement tamStmt = tamStmts[stmtIdx];
			if (tamStmt.getLocalPredicates() != null) localPrdCount += tamStmt.getLocalPredicates().length;
			if (tamStmt.getJoinPredicates() != null) joinPrdCount += tamStmt.getJoinPredicates().length;
		}
		
		// line1
		sb.append(new StringBuilder("Total local predicates in the workload: ").append(localPrdCount).append("; Total join predicates in the workload: ").append(joinPrdCount).append(lineSeparator).toString());
		
		HashMap<String, HashMap<Integer, ArrayList<List<TAMPredicate>>>> prdHashMap = this.getTAMPredicateByColumnHash();
		
		String local = "LOCAL";
		String join = "JOIN";
		
		for( Map.Entry<String, HashMap<Integer, ArrayList<List<TAMPredicate>>>> entry: prdHashMap.entrySet())
		{			
			String tableName = entry.getKey();
			// hashMap with key of columnID, with list of 2 predicate list, first one is local and second is join predicate list
			HashMap<Integer, ArrayList<List<TAMPredicate>>> columnMap = entry.getValue();
			
			if (columnMap == null) continue;
			
			sb.append(new StringBuilder(String.valueOf(indent)).append("Table Name : ").append(tableName).append("; # of Columns referenced by predicates:  ").append(columnMap.size()).append(lineSeparator).toString());
			
			for (Map.Entry<Integer, ArrayList<List<TAMPredicate>>> entry2 : columnMap.entrySet() )
			{
				int columnID = entry2.getKey();
				// Slot 0 holds local predicates and slot 1 holds join predicates, as built by
				// addTAMPredicateSummary. Both slots exist for every column, so the size reads
				// cannot fail.
				ArrayList<List<TAMPredicate>> prdList = entry2.getValue();
				// The first one is local predicates, and second one is join predicates
				
				sb.append(new StringBuilder(String.valueOf(indent2)).append("Referenced Column ID : ").append(columnID).append("; # of local predicates reference this column: ").append(prdList.get(0).size()).append("; # of join predicates reference this column: ").append(prdList.get(1).size()).append(lineSeparator).toString());
				
				// enumerate local predicates, then enumerate join predicates
				for(int j=0; j<2; j++)
				{
					List<TAMPredicate> myPrdList = prdList.get(j);
					if (myPrdList == null || myPrdList.size() <= 0) continue;
					
					for(int k=0;k<myPrdList.size();k++)
					{
						TAMPredicate myPrd = myPrdList.get(k);
						String prdText = myPrd.getText();
						int prdID = myPrd.getID();
						double ff = myPrd.getFilterFactor();
						if (j==0) sb.append(new StringBuilder(String.valueOf(indent3)).append(local).toString());
						else if(j==1) sb.append(new StringBuilder(String.valueOf(indent3)).append(join).toString());
						else sb.append(indent3);
						sb.append(new StringBuilder(" Predicate ID : ").append(prdID).append("; Filter Factor: ").append(ff).append("; Statement ID: ").append(myPrd.getStmtID()).append(lineSeparator).toString());
						sb.append(new StringBuilder(String.valueOf(indent4)).append(" Predicate Text: ").append(prdText).append(lineSeparator).toString());
					}
					
				}
			}
			
		}
			
		return sb.toString();
	}
	
	
	/**
	 * print predicate summary which is grouped by predicate category
	 * @param indent
	 * @param totalStatementCount
	 * @return
	 */
	public String printPredicateCategoryCount(String indent, int totalStatementCount)
	{

		// Prints one block per predicate category key, in HashMap order: the category's count from
		// the -3 list, its statement count, and its comma-separated statement IDs.
		// tamPredicateCategoryHash must be non-null, so buildWCE or addPredicateCategory must have
		// run first.
		String indent2 = new StringBuilder("    ").append(indent).toString();
		
		String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		
		ArrayList<Integer> countArray = tamPredicateCategoryHash.get(-3); // predicate count of each category
		int totalExplainedCount = totalStatementCount;
		
    	sb.append(new StringBuilder(String.valueOf(indent)).append("This Workload has ").append(totalExplainedCount).append(" explained statements").append(lineSeparator).toString());
		for ( Map.Entry< Integer, ArrayList<Integer> > entry : tamPredicateCategoryHash.entrySet() )
		{
			Integer key = entry.getKey();
			if (key == -3) continue;
			ArrayList<Integer> stmtList = entry.getValue();	
			int prdCategoryCount = countArray.get(key);
			String prdCategoryString;
			
			// Keys 0..3 have fixed labels; any other key prints as OTHERS.
			if (key == 0 ) prdCategoryString = "LOCAL";
			else if (key == 1) prdCategoryString = "JOIN";
			else if (key == 2) prdCategoryString = "COMPOUND";
			else prdCategoryString = "OTHERS";
			
			sb.append(new StringBuilder(String.valueOf(indent)).append(prdCategoryString).append(" Predicate count: ").append(prdCategoryCount).toString() );
			sb.append(new StringBuilder("; Statement count: ").append(stmtList.size()).append(lineSeparator).toString() );
			sb.append(new StringBuilder(String.valueOf(indent2)).append("Statement ID List : ").toString() );
			for(int i=0; i < stmtList.size(); i++)
			{
				if (i > 0) sb.append(", ");
				sb.append(stmtList.get(i));				
			}
			sb.append(lineSeparator);
		}
						
		
		return sb.toString();
	}
	
	
	/**
	 * print the predicate FF summary which is grouped by table column
	 * @param indent
	 * @param prdCategory 0 for local, 1 for join predicates
	 * @param myPrdByFFMap
	 * @return
	 */
	public String printPrdFFSummary(String indent, int prdCategory, HashMap<String, HashMap<Integer, HashMap<Double, List<TAMPredicate>>>>  myPrdByFFMap)
	{
		// Text rendering of a table, column, bucket map from generatePredicateSummaryByFF. It
		// prints headline counts from the category count list, then tables, columns and buckets in
		// ascending key order. Each bucket lists its predicates by statement and predicate ID and
		// ends with its distinct statement count.
		String indent2 = new StringBuilder(String.valueOf(indent)).append("    ").toString();
		String indent3 = new StringBuilder(String.valueOf(indent2)).append("    ").toString();
		String indent4 = new StringBuilder(String.valueOf(indent3)).append("    ").toString();
		String indent5 = new StringBuilder(String.valueOf(indent4)).append("    ").toString();
		
		String lineSeparator = System.getProperty("line.separator");
		String categoryName="";
		StringBuffer sb = new StringBuffer();
		
		if (prdCategory == 0) categoryName = "LOCAL";
		else if (prdCategory == 1) categoryName = "JOIN";
		
		sb.append(new StringBuilder(String.valueOf(indent)).append(categoryName).append(" Predicate Filter Factor Summary in Workload ").append(lineSeparator).toString());
		if (myPrdByFFMap == null || myPrdByFFMap.size() <= 0)
		{
			sb.append(new StringBuilder(String.valueOf(indent)).append("No predicate filter factor summary found!").append(lineSeparator).toString());
			return sb.toString();			
		}
		
		// Compound predicates are not read from the count list; this variable stays 0, so the
		// printed total is local plus join plus other.
		int localPrdCounter=0, joinPrdCounter=0, compoundPrdCounter=0, otherPrdCounter=0;
		
		if (this.getTAMPredicateByColumnHash() != null && this.getTamPredicateCategoryHash().size() > 0)
		{
			List<Integer> prdCounter = this.getTamPredicateCategoryHash().get(-3);
			localPrdCounter = prdCounter.get(0);
			joinPrdCounter = prdCounter.get(1);
			otherPrdCounter = prdCounter.get(3);
			
		}
		
		sb.append(new StringBuilder(String.valueOf(indent)).append("Total predicate count: ").append(localPrdCounter+joinPrdCounter+compoundPrdCounter+otherPrdCounter).append(lineSeparator).toString());
		
		sb.append(new StringBuilder(String.valueOf(indent2)).append("LOCAL predicate count: ").append(localPrdCounter).append(lineSeparator).toString());
		sb.append(new StringBuilder(String.valueOf(indent2)).append("JOIN  predicate count: ").append(joinPrdCounter).append(lineSeparator).toString());
		sb.append(new StringBuilder(String.valueOf(indent2)).append("OTHER predicate count: ").append(otherPrdCounter).append(lineSeparator).toString());
		
		double prdFFBucketRange = this.getPrdFFBucketRange(); 
		
		sb.append(new StringBuilder(String.valueOf(indent)).append(categoryName).append(" predicate is summarized by reference column and predicate filter factor ranges by ").append(this.getPrdFFBucketRange()).append(lineSeparator).toString());
		
		// myPrdByFFMap is a map of Table+Column+FF, then these predicates within FF range will be grouped by STMTID, PrdID
		
		SortedSet<String> keysForPrdByFFMap = new TreeSet<String>( myPrdByFFMap.keySet());
		 // TreeSet copies of the keys give a stable ascending order, which HashMap iteration does
		 // not. The same is done for column IDs and bucket keys.
		 for(String tableNameKey : keysForPrdByFFMap) 
		 {
			HashMap<Integer, HashMap<Double, List<TAMPredicate>>> columnMap = myPrdByFFMap.get(tableNameKey);		
			if (columnMap == null) continue;
			sb.append(new StringBuilder(String.valueOf(indent2)).append("Referenced Table Name: ").append(tableNameKey).append("; # of Columns referenced by predicates:  ").append(columnMap.size()).append(lineSeparator).toString());
			SortedSet<Integer> keysForColumnMap = new TreeSet<Integer>( columnMap.keySet());
			 
			for(Integer columnID : keysForColumnMap)
			{
				HashMap<Double, List<TAMPredicate>> prdListByFF = columnMap.get(columnID);
				
				sb.append(new StringBuilder(String.valueOf(indent3)).append("Referenced Column ID : ").append(columnID).append("; # of FF buckets for this column reference: ").append(prdListByFF.size()).append(lineSeparator).toString());
				
				SortedSet<Double> keysForPrdListByFFMap = new TreeSet<Double>( prdListByFF.keySet());
				for(Double  ffRangeKey : keysForPrdListByFFMap)
				{
					List<TAMPredicate> prdList = prdListByFF.get(ffRangeKey);
					
					// The lower edge is the key minus the current bucket width, rounded to two
					// decimals. Key 0.4 with width 0.1 prints 0.3 - 0.4, and the first bucket
					// prints 0.0 - 0.1.
					double printFFRangeLowKey = ffRangeKey - prdFFBucketRange; 
					printFFRangeLowKey = Math.round(printFFRangeLowKey * 100)/100.0d;
					sb.append(new StringBuilder(String.valueOf(indent4)).append("FF ").append(printFFRangeLowKey).append(" - ").append(ffRangeKey).append(" : ").append(prdList.size()).append(" Predicates").append(lineSeparator).toString());
					
					List<Integer> statementListForPrd = new ArrayList<Integer>();
					
					 // Sorting a copy leaves the bucket list in the map unchanged.
					 List<TAMPredicate> prdByIDList = new ArrayList<TAMPredicate>(prdList);
					 // sort by statement ID, then by predicate ID
					 Collections.sort(prdByIDList, new Comparator<TAMPredicate>(){
						 
						 @Override
					     public int compare(TAMPredicate o1, TAMPredicate o2) {    
					      // Orders by statement ID and then by predicate ID, giving for example
					      // <2,5>, <2,9>, <4,1>.
					      int stmtID1 = (o1.getStmtID());    
					      int stmtID2 = (o2.getStmtID());    
					      int prdID1 = (o1.getID());    
					      int prdID2 = (o2.getID());    
					           
					      if(stmtID1-stmtID2 != 0){    
					          return stmtID1-stmtID2;    
					      }else{    
					          return prdID1-prdID2;    
					      }    
					} 
					 });
									 
					 for (int k=0; k < prdByIDList.size(); k++)
					{
						TAMPredicate myPrd = prdByIDList.get(k);
						int stmtID = myPrd.getStmtID();	
						// Each statement ID is kept once, which gives the distinct statement count
						// printed after the bucket.
						if (!statementListForPrd.contains(stmtID)) statementListForPrd.add(stmtID);
						
						String prdText = myPrd.getText();
						int prdID = myPrd.getID();
						double prdFF = myPrd.getFilterFactor();
						prdFF = Math.round(prdFF * 10000)/10000.0d;
						
						sb.append(new StringBuilder(String.valueOf(indent5)).append("<StatmentID, Predicate ID> : <").append(stmtID).append(",").append(prdID).append(">; Filter Factor: ").append(prdFF).toString());
						sb.append(new StringBuilder(" Predicate Text: ").append(prdText).append(lineSeparator).toString());
						
					}
					 sb.append(new StringBuilder(String.valueOf(indent5)).append("Total Statement Count: ").append(statementListForPrd.size()).append(lineSeparator).toString());
				}
				
			}		
			
		}
		return sb.toString();
	}
	
	
	/**
	 * print the predicate FF summary which is grouped by table 
	 * @param indent
	 * @param prdCategory 0 for local, 1 for join predicates
	 * @param myPrdFFByTableMap
	 * @return
	 */
	public String printPrdFFByTableSummary(String indent, int prdCategory, HashMap<String, HashMap<Double, List<TAMPredicate>>>  myPrdFFByTableMap)
	{
		// Table-level counterpart of printPrdFFSummary, for maps from
		// mergePredicateFFSummaryByTable. It prints the same headline counts, then tables and
		// buckets in ascending order with the same predicate listing.
		String indent2 = new StringBuilder(String.valueOf(indent)).append("    ").toString();
		String indent3 = new StringBuilder(String.valueOf(indent2)).append("    ").toString();
		String indent4 = new StringBuilder(String.valueOf(indent3)).append("    ").toString();
		
		String lineSeparator = System.getProperty("line.separator");
		String categoryName="";
		StringBuffer sb = new StringBuffer();
		
		if (prdCategory == 0) categoryName = "LOCAL";
		else if (prdCategory == 1) categoryName = "JOIN";
		
		sb.append(new StringBuilder(String.valueOf(indent)).append(categoryName).append(" Predicate Filter Factor Summary in Workload ").append(lineSeparator).toString());
		if (myPrdFFByTableMap == null || myPrdFFByTableMap.size() <= 0)
		{
			sb.append(new StringBuilder(String.valueOf(indent)).append("No predicate filter factor summary found!").append(lineSeparator).toString());
			return sb.toString();			
		}
		
		int localPrdCounter=0, joinPrdCounter=0, compoundPrdCounter=0, otherPrdCounter=0;
		
		if (this.getTAMPredicateByColumnHash() != null && this.getTamPredicateCategoryHash().size() > 0)
		{
			List<Integer> prdCounter = this.getTamPredicateCategoryHash().get(-3);
			localPrdCounter = prdCounter.get(0);
			joinPrdCounter = prdCounter.get(1);		
			otherPrdCounter = prdCounter.get(3);
		}
		
		sb.append(new StringBuilder(String.valueOf(indent)).append("Total predicate count: ").append(localPrdCounter+joinPrdCounter+compoundPrdCounter+otherPrdCounter).append(lineSeparator).toString());
		
		sb.append(new StringBuilder(String.valueOf(indent2)).append("LOCAL predicate count: ").append(localPrdCounter).append(lineSeparator).toString());
		sb.append(new StringBuilder(String.valueOf(indent2)).append("JOIN  predicate count: ").append(joinPrdCounter).append(lineSeparator).toString());
		sb.append(new StringBuilder(String.valueOf(indent2)).append("OTHER predicate count: ").append(otherPrdCounter).append(lineSeparator).toString());
		
		double prdFFBucketRange = this.getPrdFFBucketRange(); 
		
		sb.append(new StringBuilder(String.valueOf(indent)).append(categoryName).append(" predicate is summarized by reference table and predicate filter factor ranges by ").append(this.getPrdFFBucketRange()).append(lineSeparator).toString());
		
		// myPrdFFByTableMap is a map of Table+FF, then these predicates within FF range will be grouped by STMTID, PrdID
		
		SortedSet<String> keysForPrdByFFMap = new TreeSet<String>( myPrdFFByTableMap.keySet());
		 for(String tableNameKey : keysForPrdByFFMap) 
		 {
			HashMap<Double, List<TAMPredicate>> prdListByFFMap = myPrdFFByTableMap.get(tableNameKey);				
			sb.append(new StringBuilder(String.valueOf(indent2)).append("Reference Table Name: ").append(tableNameKey).append(" # of FF Buckets: ").append(prdListByFFMap.size()).append(lineSeparator).toString());
			
			SortedSet<Double> keysForFFMap = new TreeSet<Double>( prdListByFFMap.keySet());		 
			for(Double  ffRangeKey : keysForFFMap)
			{
				List<TAMPredicate> prdList = prdListByFFMap.get(ffRangeKey);
				
				double printFFRangeLowKey = ffRangeKey - prdFFBucketRange; 
				printFFRangeLowKey = Math.round(printFFRangeLowKey * 100)/100.0d;
				sb.append(new StringBuilder(String.valueOf(indent3)).append("FF ").append(printFFRangeLowKey).append(" - ").append(ffRangeKey).append(" : ").append(prdList.size()).append(" Predicates").append(lineSeparator).toString());
				
				List<Integer> statementListForPrd = new ArrayList<Integer>();
				
				 List<TAMPredicate> prdByIDList = new ArrayList<TAMPredicate>(prdList);
				 // sort by statement ID, then by predicate ID
				 Collections.sort(prdByIDList, new Comparator<TAMPredicate>(){
					 
					 @Override
				     public int compare(TAMPredicate o1, TAMPredicate o2) {    
				      // Orders by statement ID and then by predicate ID, using Integer.compareTo.
				      Integer stmtID1 = (o1.getStmtID());    
				      Integer stmtID2 = (o2.getStmtID());    
				      Integer prdID1 = (o1.getID());    
				      Integer prdID2 = (o2.getID());    
				           
				      int c = stmtID1.compareTo(stmtID2); 
				      if (c != 0) return c;
				      return prdID1.compareTo(prdID2);    
				      
				     
				} 
				 });
								 
				 for (int k=0; k < prdByIDList.size(); k++)
				{
					TAMPredicate myPrd = prdByIDList.get(k);
					int stmtID = myPrd.getStmtID();	
					if (!statementListForPrd.contains(stmtID)) statementListForPrd.add(stmtID);
					
					String prdText = myPrd.getText();
					int prdID = myPrd.getID();
					double prdFF = myPrd.getFilterFactor();
					prdFF = Math.round(prdFF * 10000)/10000.0d;
					
					sb.append(new StringBuilder(String.valueOf(indent4)).append("<StatmentID, Predicate ID> : <").append(stmtID).append(",").append(prdID).append(">; Filter Factor: ").append(prdFF).toString());
					sb.append(new StringBuilder(" Predicate Text: ").append(prdText).append(lineSeparator).toString());
					
				}
				 sb.append(new StringBuilder(String.valueOf(indent3)).append("Total Statement Count: ").append(statementListForPrd.size()).append(lineSeparator).toString());			
			}			
			
		}
		return sb.toString();
	}		
	
	/**************************** Code for HTML file***********/
	
	/**
	 * print predicate summary which is grouped by predicate category, output in HTML file
	 * @param indent
	 * @param totalStmts
	 * @return
	 */
	public String printPrdCategorySummaryHTML(String indent, int totalStmts)
	{

		// Builds an HTML table of predicate counts and statement counts for local, join and other
		// predicates, plus a total row. Predicate shares divide by the sum of all four category
		// counts, and statement shares divide by totalStmts. When no predicates were counted, only
		// the heading and the table opening are emitted.
		String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		int localPrdCounter=0, localPrdStmtCounter = 0; int joinPrdCounter=0, joinPrdStmtCounter=0, compoundPrdCounter=0, compoundPrdStmtCounter=0, otherPrdCounter=0, otherPrdStmtCounter=0;
		int totalPrdCount=0, totalPrdStmtCount=0;
		double localPrdRate=0.00d, joinPrdRate = 0.00d, otherPrdRate=0.00d, compoundPrdRate=0.00d;
		double localPrdStmtRate = 0.00d, joinPrdStmtRate = 0.00d, otherPrdStmtRate=0.00d, compoundPrdStmtRate=0.00d;
		
		// predicate categories: 0 local, 1 join, 2 compound, 3 other
		if (this.getTamPredicateCategoryHash() != null && this.getTamPredicateCategoryHash().size() > 0)
		{
			List<Integer> prdCounter = this.getTamPredicateCategoryHash().get(-3);
			localPrdCounter = prdCounter.get(0);
			if (this.getTamPredicateCategoryHash().get(0) != null)
				localPrdStmtCounter = this.getTamPredicateCategoryHash().get(0).size();
			joinPrdCounter = prdCounter.get(1);
			if (this.getTamPredicateCategoryHash().get(1) != null)
				joinPrdStmtCounter = this.getTamPredicateCategoryHash().get(1).size();
			
			otherPrdCounter = prdCounter.get(3);
			if (this.getTamPredicateCategoryHash().get(3) != null)
				otherPrdStmtCounter = this.getTamPredicateCategoryHash().get(3).size();
			
			compoundPrdCounter =  prdCounter.get(2);
			if (this.getTamPredicateCategoryHash().get(2) != null)
				compoundPrdStmtCounter = this.getTamPredicateCategoryHash().get(2).size();
			
			totalPrdCount = localPrdCounter + joinPrdCounter + otherPrdCounter + compoundPrdCounter;
			totalPrdStmtCount = totalStmts;
			
			if (totalPrdCount > 0)
			{
				// Rates are first rounded to four decimals of the fraction and then scaled to a
				// percent: 3 of 8 gives 0.375, printed as 37.5.
				localPrdRate = Math.round((localPrdCounter/(double)totalPrdCount)*10000)/10000.0d;
				localPrdRate = localPrdRate * 100;
				joinPrdRate = Math.round((joinPrdCounter/(double)totalPrdCount)*10000)/10000.0d;
				joinPrdRate = Math.round((joinPrdRate*100) * 100)/100.0d;
				otherPrdRate = Math.round((otherPrdCounter/(double)totalPrdCount)*10000)/10000.0d;
				otherPrdRate = otherPrdRate * 100;				
				compoundPrdRate = Math.round((compoundPrdCounter/(double)totalPrdCount)*10000)/10000.0d;
				compoundPrdRate =  compoundPrdRate * 100;
				
				localPrdStmtRate = Math.round((localPrdStmtCounter/(double)totalPrdStmtCount)*10000)/10000.0d;
				localPrdStmtRate = localPrdStmtRate * 100;
				joinPrdStmtRate = Math.round((joinPrdStmtCounter/(double)totalPrdStmtCount)*10000)/10000.0d;
				joinPrdStmtRate = joinPrdStmtRate * 100;
				otherPrdStmtRate = Math.round((otherPrdStmtCounter/(double)totalPrdStmtCount)*10000)/10000.0d;
				otherPrdStmtRate = otherPrdStmtRate * 100;
				compoundPrdStmtRate = Math.round((compoundPrdStmtCounter/(double)totalPrdStmtCount*10000)/10000.0d) * 100;
				compoundPrdStmtRate = compoundPrdStmtRate * 100;			
			}
				
		}
		
		sb.append(new StringBuilder("<h1><font size=\"10\" color=\"#00008B\">PREDICATE COUNT SUMMARY BY CATEGORY</h1></font>").append(lineSeparator).toString());		
		
		sb.append(new StringBuilder("<table border=\"1\" bgcolor=\"#F0F0F0\" >").append("<tr bgcolor=\"#C0C0C0\">").append("<th>Predicate Category</th>").append("<th>Predicate Count(%)</th>").append("<th>Statement Count(%)</th>").append("</tr>").append(lineSeparator).toString());
		if (totalPrdCount > 0) {
			sb.append("<tr>");
			sb.append("<td>Simple LOCAL Predicate </td>");
			sb.append(new StringBuilder("<td ALIGN=\"right\">").append(localPrdCounter).append("(").append(localPrdRate).append("%)").append("</td>").toString());
			sb.append(new StringBuilder("<td ALIGN=\"right\">").append(localPrdStmtCounter).append("(").append(localPrdStmtRate).append("%)").append("</td>").toString());
			sb.append(new StringBuilder("</tr>").append(lineSeparator).toString());

			sb.append("<tr>");
			sb.append("<td>Simple JOIN Predicate </td>");
			sb.append(new StringBuilder("<td ALIGN=\"right\">").append(joinPrdCounter).append("(").append(joinPrdRate).append("%)").append("</td>").toString());
			sb.append(new StringBuilder("<td ALIGN=\"right\">").append(joinPrdStmtCounter).append("(").append(joinPrdStmtRate).append("%)").append("</td>").toString());
			sb.append(new StringBuilder("</tr>").append(lineSeparator).toString());

			sb.append("<tr>");
			sb.append("<td>Other Predicate </td>");
			sb.append(new StringBuilder("<td ALIGN=\"right\">").append(otherPrdCounter).append("(").append(otherPrdRate).append("%)").append("</td>").toString());
			sb.append(new StringBuilder("<td ALIGN=\"right\">").append(otherPrdStmtCounter).append("(").append(otherPrdStmtRate).append("%)").append("</td>").toString());
			sb.append(new StringBuilder("</tr>").append(lineSeparator).toString());
			
			sb.append("<tr>");
			sb.append("<td>Total</td>");
			sb.append(new StringBuilder("<td ALIGN=\"right\">").append(totalPrdCount).append("</td>").toString());
			sb.append(new StringBuilder("<td ALIGN=\"right\">").append(totalPrdStmtCount).append("</td>").toString());
			sb.append(new StringBuilder("</tr>").append(lineSeparator).toString());
			sb.append(new StringBuilder("</table>").append(lineSeparator).toString());
		}
						
		return sb.toString();
	}

	
	/**
	 * print the predicate FF summary which is grouped by table, output HTML report
	 * @param indent
	 * @param prdCategory 0 for local, 1 for join predicates
	 * @param totalStmts
	 * @param printPrdCategorySummary
	 * @param myPrdFFByTableMap
	 * @return
	 */
	public String printPrdFFByTableSummaryHTML(String indent, int prdCategory, int totalStmts, boolean printPrdCategorySummary, HashMap<String, HashMap<Double, List<TAMPredicate>>>  myPrdFFByTableMap)
	{
	
		// Optionally prepends the category summary, then emits one HTML table. For each table and
		// bucket, in ascending order, it writes a summary row with the range, predicate count and
		// statement count. One detail row per predicate follows, sorted by statement ID and
		// predicate ID.
		String lineSeparator = System.getProperty("line.separator");
		String categoryName="";
		StringBuffer sb = new StringBuffer();
		
		if (prdCategory == 0) categoryName = "LOCAL";
		else if (prdCategory == 1) categoryName = "JOIN";
		
		if (printPrdCategorySummary) sb.append(printPrdCategorySummaryHTML(indent, totalStmts));
		sb.append(new StringBuilder("<br/><br/><br/><font size=\"10\" color=\"#A52A2A\"><h1>PREDICATE FILTER FACTORY SUMMARY</h1></font>").append(lineSeparator).toString());
			
		if (myPrdFFByTableMap == null || myPrdFFByTableMap.size() <= 0)
		{
			sb.append(new StringBuilder("<p>No predicate filter factor summary found!</p>").append(lineSeparator).toString());
			return sb.toString();			
		}
		
		int totalPrd = 0; 
		
		if (this.getTamPredicateCategoryHash() != null && this.getTamPredicateCategoryHash().size() > 0)
		{
			List<Integer> prdCounter = this.getTamPredicateCategoryHash().get(-3);
			// The denominator for predicate shares is the sum of all four category counts, not
			// just the chosen category's count.
			for (int c: prdCounter) totalPrd += c;
		}		
					
		double prdFFBucketRange = this.getPrdFFBucketRange();

		sb.append(new StringBuilder("<h2><font size=\"10\" color=\"#008B8B\">").append(categoryName).append(" PREDICATE FILTER FACTOR SUMMARY By REFERENCED TABLE").append("</font> </h2>").append(lineSeparator).toString());
		sb.append(new StringBuilder("<font size=\"5\" color=\"#0000FF\"><p>Predicate Count % is calculated by (Predicate Count/Total predicate count in the workload) *100.0</p><p>Statement Count % is calculated by (Statement Count/Total Statement Count in the workload) *100.0</p></font>").append(lineSeparator).toString());
		
		SortedSet<String> keysForPrdByFFMap = new TreeSet<String>( myPrdFFByTableMap.keySet());
		
		StringBuffer sbForFFTable = new StringBuffer();
		sbForFFTable.append(new StringBuilder("<table border=\"1\" bgcolor=\"#FFF5EE\">").append("<tr bgcolor=\"C0C0C0\">").append(lineSeparator)
							.append("<th>Table Name </th>").append(lineSeparator)
							.append("<th>Filter Factor Range </th>").append(lineSeparator)
							.append("<th>Predicate Count(%)</th>").append(lineSeparator)
							.append("<th>Statement Count(%)</th>").append(lineSeparator)
							.append("<th>stmtID, prdID</th>").append(lineSeparator)
							.append("<th>Filter Factor</th>").append(lineSeparator)
							.append("<th>Predicate Text</th>").append(lineSeparator)
							.append("</tr>").append(lineSeparator).toString());

		for(String tableNameKey : keysForPrdByFFMap) 
		 {
			
			HashMap<Double, List<TAMPredicate>> prdListByFFMap = myPrdFFByTableMap.get(tableNameKey);
			
			SortedSet<Double> keysForFFMap = new TreeSet<Double>( prdListByFFMap.keySet());
			
			int ffBucketCounter = 0;
			for(Double  ffRangeKey : keysForFFMap)
			{
				List<TAMPredicate> prdList = prdListByFFMap.get(ffRangeKey);
				ffBucketCounter++;
				double printFFRangeLowKey = ffRangeKey - prdFFBucketRange; 
				printFFRangeLowKey = Math.round(printFFRangeLowKey * 100)/100.0d;
				double printffRangeKey = ffRangeKey;
				sbForFFTable.append(new StringBuilder("<tr>"));
				
				// Only a table's first bucket row carries the table name; later bucket rows leave
				// that cell blank.
				if (ffBucketCounter==1)sbForFFTable.append(new StringBuilder("<td>").append(tableNameKey).append("</td>").toString());
				else sbForFFTable.append(new StringBuilder("<td> </td>"));
				List<Integer> statementListForPrd = new ArrayList<Integer>();
				
			    List<TAMPredicate> prdByIDList = new ArrayList<TAMPredicate>(prdList);
			    // sort by statement ID, then by predicate ID
				Collections.sort(prdByIDList, new Comparator<TAMPredicate>(){

					@Override
				    public int compare(TAMPredicate o1, TAMPredicate o2) {    
			            int stmtID1 = (o1.getStmtID());    
			            int stmtID2 = (o2.getStmtID());    
			            int prdID1 = (o1.getID());    
			            int prdID2 = (o2.getID());    
			           
			            if(stmtID1-stmtID2 != 0){    
			                return stmtID1-stmtID2;    
			            }else{    
			                return prdID1-prdID2;    
			            }    
					 }   
				 });
				StringBuffer sbForPrdDetailTable = new StringBuffer();
				for (int k=0; k < prdByIDList.size(); k++)
			    {
				    TAMPredicate myPrd = prdByIDList.get(k);
				    int stmtID = myPrd.getStmtID();	
				    if (!statementListForPrd.contains(stmtID)) statementListForPrd.add(stmtID);
				
				    String prdText = myPrd.getText();
				    int prdID = myPrd.getID();
				    double prdFF = myPrd.getFilterFactor();
				    prdFF = Math.round(prdFF * 10000)/10000.0d;
				
				    // Detail rows leave the first four columns blank so that the statement and
				    // predicate pair, the filter factor and the escaped text fall under the last
				    // three headers. They are buffered and appended after the bucket row.
				    sbForPrdDetailTable.append(new StringBuilder("<tr>"));
				    sbForPrdDetailTable.append(new StringBuilder("<td> </td>"));
				    sbForPrdDetailTable.append(new StringBuilder("<td> </td>"));
				    sbForPrdDetailTable.append(new StringBuilder("<td> </td>"));
				    sbForPrdDetailTable.append(new StringBuilder("<td> </td>"));
					sbForPrdDetailTable.append(new StringBuilder("<td bgcolor=\"F0F0F0\"> <").append(stmtID).append(",").append(prdID).append("></td>").toString());
					sbForPrdDetailTable.append(new StringBuilder("<td bgcolor=\"F0F0F0\" ALIGN=\"right\">").append(prdFF).append("</td>").toString());
					sbForPrdDetailTable.append(new StringBuilder("<td bgcolor=\"F0F0F0\">").append(escapeHTML(prdText)).append("</td>").toString());	
					sbForPrdDetailTable.append("</tr>");
					sbForPrdDetailTable.append(lineSeparator);
				}
				// The share of all predicates, rounded the same way: 3 of 40 gives 0.075, shown as
				// 7.5%.
				double prdRate = Math.round((prdList.size()/(double)totalPrd)*10000)/10000.0d;
				prdRate = Math.round((prdRate*100) * 100)/100.0d;
				// The statement share is rounded to four decimals, then scaled to a percent with
				// two decimals; 3 of 20 prints 15.0.
				double prdStmtRate = Math.round((statementListForPrd.size()/(double)totalStmts)*10000)/10000.0d;
				prdStmtRate = Math.round((prdStmtRate*100) * 100)/100.0d;
				
				sbForFFTable.append(new StringBuilder("<td ALIGN=\"right\">").append(printFFRangeLowKey).append(" - ").append(printffRangeKey).append("</td>").toString());
				sbForFFTable.append(new StringBuilder("<td ALIGN=\"right\">").append(prdList.size()).append("(").append(prdRate).append("%)").append("</td>").toString());
				sbForFFTable.append(new StringBuilder("<td ALIGN=\"right\">").append(statementListForPrd.size()).append("(").append(prdStmtRate).append("%)").append("</td>").toString());				    	
		    	sbForFFTable.append(new StringBuilder("<td> </td>"));
		    	sbForFFTable.append(new StringBuilder("<td> </td>"));
		    	sbForFFTable.append(new StringBuilder("<td> </td>"));
		    	sbForFFTable.append(new StringBuilder("</tr>").append(lineSeparator).toString());
		    	
		    	sbForFFTable.append(sbForPrdDetailTable.toString());
		    	
			}// End of FF Bucket for Table Name			
		}//for(String tableNameKey 
		sb.append(sbForFFTable.toString());
		sb.append(new StringBuilder("</table>").append(lineSeparator).toString());
		
		return sb.toString();
	}		
	
	
	/**
	 * get Column Name From AnyCLass of Predicate
	 * @param columnID
	 * @param tableNameKey
	 * @param prd
	 * @return
	 */
	public String getColumnNameFromPrd(int columnID, String tableNameKey, TAMPredicate prd)
	{      
		// Picks the column name for a predicate within a table. A local predicate gives its own
		// column. A join predicate gives the left column when its left table key equals
		// tableNameKey, and the right column otherwise, so a self-join resolves to the left side.
		// Any other predicate type yields an empty string.
		String columnName = "";
		
		if (prd instanceof TAMPredicateLocal)
		{   
			columnName = ((TAMPredicateLocal)prd).getColumnAccess().getTAMColumn().getName();			
		}else if (prd instanceof TAMPredicateJoin)
		{
			TAMPredicateJoin joinPrd = (TAMPredicateJoin)prd;

			String tableName = joinPrd.getLHSTableAccess().getTAMTable().getName();
			String schemaName = joinPrd.getLHSTableAccess().getTAMTable().getSchema();
			tableName = new StringBuilder(String.valueOf(schemaName)).append(".").append(tableName).toString();
			if (tableName.equals(tableNameKey))
			{
				columnName = ((TAMPredicateJoin) prd).getLHSColumnAccess().getTAMColumn().getName();
			}else
			{
				columnName = ((TAMPredicateJoin) prd).getRHSColumnAccess().getTAMColumn().getName();
			}		
					
		}
		
		return columnName;
		
	}		
	
	
	/**
	 * print the predicate FF summary which is grouped by table column, output HTML report 
	 * @param indent
	 * @param prdCategory 0 for local, 1 for join predicates
	 * @param totalStmts
	 * @param printPrdCategorySummary
	 * @param myPrdByFFMap
	 * @return
	 */
	public String printPrdFFByColumnSummaryHTML(String indent, int prdCategory, int totalStmts, boolean printPrdCategorySummary, HashMap<String, HashMap<Integer, HashMap<Double, List<TAMPredicate>>>>  myPrdByFFMap)
	{
		
		// Column-level HTML counterpart of printPrdFFByTableSummaryHTML. Unlike that method, it
		// inserts the category summary after the main heading, and only when the map is non-empty.
		// The table cell is filled for a table's first column only, the column name follows, and
		// buckets after the first are padded with two blank cells before their range.
		String lineSeparator = System.getProperty("line.separator");
		String categoryName="";
		StringBuffer sb = new StringBuffer();
		
		if (prdCategory == 0) categoryName = "LOCAL";
		else if (prdCategory == 1) categoryName = "JOIN";
		
		sb.append(new StringBuilder("<br/><br/><br/><font size=\"10\" color=\"#A52A2A\"><h1>PREDICATE FILTER FACTOR SUMMARY</h1></font>").append(lineSeparator).toString());
		
		if (myPrdByFFMap == null || myPrdByFFMap.size() <= 0)
		{
			sb.append(new StringBuilder("<h1>No predicate filter factor summary found!</h1>").append(lineSeparator).toString());
			return sb.toString();			
		}
		
		if (printPrdCategorySummary) sb.append(printPrdCategorySummaryHTML(indent, totalStmts));
				
		double prdFFBucketRange = this.getPrdFFBucketRange(); 
		

		int totalPrd = 0; 
		
		if (this.getTamPredicateCategoryHash() != null && this.getTamPredicateCategoryHash().size() > 0)
		{
			List<Integer> prdCounter = this.getTamPredicateCategoryHash().get(-3);
			for (int c: prdCounter) totalPrd += c;
		}
		
		sb.append(new StringBuilder("<h2><font size=\"10\" color=\"#008B8B\">").append(categoryName).append(" PREDICATE FILTER FACTORY SUMMARY By REFERENCED TABLE/COLUMN").append("</font> </h2>").append(lineSeparator).toString());
		sb.append(new StringBuilder("<font size=\"5\" color=\"#0000FF\"><p>Predicate Count % is calculated by (Predicate Count/Total predicate count in the workload) *100.0</p><p>Statement Count % is calculated by (Statement Count/Total Statement Count in the workload) *100.0</p></font>").append(lineSeparator).toString());
		
		
		
		StringBuffer sbForFFTable = new StringBuffer();
		sbForFFTable.append(new StringBuilder("<table border=\"1\" bgcolor=\"#E0E0E0\">").append("<tr>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">Table</th>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">Column Name</th>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">Filter Factor Range </th>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\" >Predicate Count(%)</th>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">Statement Count(%)</th>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">stmtID, prdID</th>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">Filter Factor</th>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">Predicaate Text</th>").append(lineSeparator)
				.append("</tr>").append(lineSeparator).toString());
		
		SortedSet<String> keysForPrdByFFMap = new TreeSet<String>( myPrdByFFMap.keySet());
		
		for(String tableNameKey : keysForPrdByFFMap) 
		 {
			HashMap<Integer, HashMap<Double, List<TAMPredicate>>> columnMap = myPrdByFFMap.get(tableNameKey);
						
			if (columnMap == null) continue;
			
			SortedSet<Integer> keysForColumnMap = new TreeSet<Integer>( columnMap.keySet());
			
			int columnInstanceCount = 0;
			for(Integer columnID : keysForColumnMap)
			{
				HashMap<Double, List<TAMPredicate>> prdListByFF = columnMap.get(columnID);				
				
				columnInstanceCount++;
				sbForFFTable.append(new StringBuilder("<tr>"));
				if (columnInstanceCount==1)sbForFFTable.append(new StringBuilder("<td>").append(tableNameKey).append("</td>").toString());
				else sbForFFTable.append(new StringBuilder("<td> </td>"));
				
				// The column name is resolved from the first predicate of whichever bucket the
				// HashMap yields first. Buckets built by generatePredicateSummaryByFF always hold
				// at least one predicate, so get(0) finds one.
				TAMPredicate tmpPrd = prdListByFF.values().iterator().next().get(0);
				String columnName = getColumnNameFromPrd(columnID, tableNameKey, tmpPrd);
				sbForFFTable.append(new StringBuilder("<td>").append(columnName).append("</td>").toString());
				
				int ffInstance = 0;
				SortedSet<Double> keysForPrdListByFFMap = new TreeSet<Double>( prdListByFF.keySet());
				for(Double  ffRangeKey : keysForPrdListByFFMap)
				{
					List<TAMPredicate> prdList = prdListByFF.get(ffRangeKey);
					
					ffInstance++;
					
					double printFFRangeLowKey = ffRangeKey - prdFFBucketRange; 
					printFFRangeLowKey = Math.round(printFFRangeLowKey * 100)/100.0d;
					
					List<Integer> statementListForPrd = new ArrayList<Integer>();
					
				    List<TAMPredicate> prdByIDList = new ArrayList<TAMPredicate>(prdList);
				    // sort by statement ID, then by predicate ID
					Collections.sort(prdByIDList, new Comparator<TAMPredicate>(){

						@Override
					    public int compare(TAMPredicate o1, TAMPredicate o2) {    
				            int stmtID1 = (o1.getStmtID());    
				            int stmtID2 = (o2.getStmtID());    
				            int prdID1 = (o1.getID());    
				            int prdID2 = (o2.getID());    
				           
				            if(stmtID1-stmtID2 != 0){    
				                return stmtID1-stmtID2;    
				            }else{    
				                return prdID1-prdID2;    
				            }    
						} 
					 });
					
					StringBuffer sbForPrdDetailTable = new StringBuffer();
					for (int k=0; k < prdByIDList.size(); k++)
				    {
					    TAMPredicate myPrd = prdByIDList.get(k);
					    int stmtID = myPrd.getStmtID();	
					    if (!statementListForPrd.contains(stmtID)) statementListForPrd.add(stmtID);
					
					    String prdText = myPrd.getText();
					    int prdID = myPrd.getID();
					    double prdFF = myPrd.getFilterFactor();
					    prdFF = Math.round(prdFF * 10000)/10000.0d;
					    
					    sbForPrdDetailTable.append(new StringBuilder("<tr>"));
					    sbForPrdDetailTable.append(new StringBuilder("<td> </td>"));
					    sbForPrdDetailTable.append(new StringBuilder("<td> </td>"));
					    sbForPrdDetailTable.append(new StringBuilder("<td> </td>"));
					    sbForPrdDetailTable.append(new StringBuilder("<td> </td>"));
					    sbForPrdDetailTable.append(new StringBuilder("<td> </td>"));
						sbForPrdDetailTable.append(new StringBuilder("<td bgcolor=\"F0F0F0\"> <").append(stmtID).append(",").append(prdID).append("></td>").toString());
						sbForPrdDetailTable.append(new StringBuilder("<td bgcolor=\"F0F0F0\" ALIGN=\"right\">").append(prdFF).append("</td>").toString());
						sbForPrdDetailTable.append(new StringBuilder("<td bgcolor=\"F0F0F0\">").append(escapeHTML(prdText)).append("</td>").toString());
						sbForPrdDetailTable.append(new StringBuilder("</tr>").append(lineSeparator).toString());
					}				
					
					if (ffInstance!=1){
						sbForFFTable.append(new StringBuilder("<td> </td>"));
						sbForFFTable.append(new StringBuilder("<td> </td>"));
					}
				   					
				    double prdRate = Math.round((prdList.size()/(double)totalPrd)*10000)/10000.0d;
				    prdRate = Math.round((prdRate*100) * 100)/100.0d;
				    double prdStmtRate = Math.round((statementListForPrd.size()/(double)totalStmts)*10000)/10000.0d;
				    prdStmtRate = Math.round((prdStmtRate*100) * 100)/100.0d;
					
					sbForFFTable.append(new StringBuilder("<td ALIGN=\"right\">").append(printFFRangeLowKey).append(" - ").append(ffRangeKey).append("</td>").toString());
					sbForFFTable.append(new StringBuilder("<td ALIGN=\"right\">").append(prdList.size()).append("(").append(prdRate).append("%)").append("</td>").toString());
					sbForFFTable.append(new StringBuilder("<td ALIGN=\"right\">").append(statementListForPrd.size()).append("(").append(prdStmtRate).append("%)").append("</td>").toString());
				    	
				    sbForFFTable.append(new StringBuilder("<td> </td>"));
				    sbForFFTable.append(new StringBuilder("<td> </td>"));
				    sbForFFTable.append(new StringBuilder("<td> </td>"));
				    sbForFFTable.append(new StringBuilder("</tr>").append(lineSeparator).toString());
				    
				    sbForFFTable.append(sbForPrdDetailTable.toString());
					
				}	//end of for(Double  ffRangeKey 		

			}// End of Column  for(Integer columnID 			
			
						
		}//for(String tableNameKey 
		
		sb.append(sbForFFTable.toString());
		sb.append(new StringBuilder("</table>").append(lineSeparator).toString());
		
		return sb.toString();
	}			
	
	/**
	 * Join Relation Summary by HTML report 
	 * @param indent
	 * @param myTAM
	 * @param totalStmts
	 * @return
	 */	
	
	public String printJoinRelationSummaryHTML(String indent, TAMInfo myTAM, int totalStmts) {

		// Renders the join relation map of myTAM as one HTML table. LHS tables and their RHS
		// tables are listed in ascending order. Each relation gets a summary row with predicate
		// and statement totals, followed by one row per column pair and its predicates. myTAM must
		// be a TAMInfoCommon, since the map is read through that class.
		String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		
		// key is the LHS table name schema.tableName, value maps the RHS table name to its join relations
		HashMap<String, HashMap<String, ArrayList<TAMJoinRelation>>> myJoinRelMap = ((TAMInfoCommon)myTAM).getTamJoinRelationHash();
		
		
		sb.append(new StringBuilder("<br/><br/><br/><font size=\"10\" color=\"#A52A2A\"><h1>JOIN RELATION SUMMARY </h1></font>").append(lineSeparator).toString());
		sb.append(new StringBuilder("<p><font size=\"5\">JOIN RELATIONS only are built by SIMPLE JOIN predicates. 2 JOIN relatons are built for each SIMPLE JOIN predicate if join tables are from different tables. 1 JOIN relation is built for self-join predicate.</font></p>").append(lineSeparator).toString());
				
		if (myJoinRelMap == null || myJoinRelMap.size() <= 0)
		{
			sb.append(new StringBuilder("<h1>No JOIN relation for this wordload!</h1>").append(lineSeparator).toString());
			return sb.toString();			
		}
		
		// Predicate shares divide by the sum of all four category counts. The join count is shown
		// only in the header list.
		int totalPrdCount = 0;  int totalJoinPrdCount=0;
		
		if (this.getTamPredicateCategoryHash() != null && this.getTamPredicateCategoryHash().size() > 0)
		{
			List<Integer> prdCounter = this.getTamPredicateCategoryHash().get(-3);
			for (int c: prdCounter) totalPrdCount += c;
			totalJoinPrdCount = prdCounter.get(1);
		}		
		
		int tableHasJoinRelationCount = myJoinRelMap.size();		
		sb.append(new StringBuilder("<p><ul><font size=\"5\" color=\"#0000FF\"><li>Total ").append(totalStmts).append(" EXPLAINed statements in the workload </li>")
		    .append("<li>Total ").append(tableHasJoinRelationCount).append(" tables have Join relation with other tables </li>")
			.append("<li>Total ").append(totalPrdCount).append(" Predicates in this workload </li>")
			.append("<li>Total JOIN predicate count is ").append(totalJoinPrdCount).append("</li>").append("</font> </ul></p>").toString());
		
		sb.append(new StringBuilder("<font size=\"5\" color=\"#0000FF\"><p>Predicate Count % is calculated by (Predicate Count/Total predicate count in the workload) *100.0</p><p>Statement Count % is calculated by (Statement Count/Total Statement Count in the workload) *100.0</p></font>").append(lineSeparator).toString());
		
		sb.append(new StringBuilder("<table border=\"1\" bgcolor=\"#E0E0E0\">").append("<tr>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">#</th>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">LHS Table</th>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">RHS Table</th>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">LHS Join Column</th>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">RHS Join Column</th>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">Predicate Count(%)</th>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">Statement Count(%)</th>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">(stmtID, prdID)</th>").append(lineSeparator)
				.append("<th bgcolor=\"#C0C0C0\">Predicate Text</th>").append(lineSeparator)
				.append("</tr>").append(lineSeparator).toString());		
		
		SortedSet<String> keysForLHSJoinTable = new TreeSet<String>( myJoinRelMap.keySet());
		
		int joinTableIndex =0;
		
		for(String lhsTableNameKey : keysForLHSJoinTable )
		{
			HashMap<String, ArrayList<TAMJoinRelation>>  rhsJoinTableMap = myJoinRelMap.get(lhsTableNameKey);
			joinTableIndex++;
			
			SortedSet<String> keysForRHSJoinTable = new TreeSet<String>( rhsJoinTableMap.keySet());
			
			int rTableCount = 0;
			for(String rhsTableNameKey : keysForRHSJoinTable)
			{
				ArrayList<TAMJoinRelation> joinRelationList = rhsJoinTableMap.get(rhsTableNameKey);
				rTableCount++;
				// The LHS number and name appear only on the row of the first RHS table; the rows
				// of later RHS tables leave those cells blank.
				if (rTableCount == 1)
				{
					sb.append(new StringBuilder("<tr>").append(lineSeparator).toString());
					sb.append(new StringBuilder("<td>").append(joinTableIndex).append("</td>").append(lineSeparator).toString());
					sb.append(new StringBuilder("<td>").append(lhsTableNameKey).append("</td>").append(lineSeparator).toString());
					sb.append(new StringBuilder("<td>").append(rhsTableNameKey).append("</td>").append(lineSeparator).toString());
				}else //rTableCount > 1
				{
					sb.append(new StringBuilder("<tr>").append(lineSeparator).toString());
					sb.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
					sb.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());					
					sb.append(new StringBuilder("<td>").append(rhsTableNameKey).append("</td>").append(lineSeparator).toString());
				}
				
				int joinRelationCount = 0;
				for (TAMJoinRelation joinRel : joinRelationList)
				{
					ArrayList<TAMColumn> lhsColumnList = joinRel.getLHSColumns();
					ArrayList<TAMColumn> rhsColumnList = joinRel.getRHSColumns();
					ArrayList<ArrayList<TAMPredicateJoin>> joinPrdListList = joinRel.getTAMPredicateJoins();
					joinRelationCount++;
					if (joinRelationCount>1) 
					{
						sb.append(new StringBuilder("<tr>").append(lineSeparator).toString());
						sb.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
						sb.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
						sb.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
					}
					
					int joinColumnIdx = 0;
					int totalPrdCountForJoin = 0;
					// Statement IDs are deduplicated per column pair for that pair's row, and
					// across all pairs for the relation's summary row. A statement joining on two
					// columns therefore counts once in the summary.
					List<Integer> stmtIDListForJoin = new ArrayList<Integer>();
					
					StringBuffer sbForJoinColumns = new StringBuffer();
					for(TAMColumn lhsColumn: lhsColumnList )
					{   
						TAMColumn rhsColumn = rhsColumnList.get(joinColumnIdx);
						// Column lists and predicate lists are read in parallel by position, so a
						// relation must hold as many RHS columns and predicate lists as LHS
						// columns.
						List<TAMPredicateJoin> prdList = joinPrdListList.get(joinColumnIdx);						
						totalPrdCountForJoin += prdList.size();						
						joinColumnIdx++;
						sbForJoinColumns.append(new StringBuilder("<tr>").append(lineSeparator).toString());
						sbForJoinColumns.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
						sbForJoinColumns.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
						sbForJoinColumns.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
						sbForJoinColumns.append(new StringBuilder("<td>").append(lhsColumn.getName()).append("</td>").append(lineSeparator).toString());
						sbForJoinColumns.append(new StringBuilder("<td>").append(rhsColumn.getName()).append("</td>").append(lineSeparator).toString());
						
						int prdIdx = 0;
						List<Integer> stmtIDList = new ArrayList<Integer>();
						StringBuffer sbForPrds = new StringBuffer();
						for( TAMPredicateJoin joinPrd : prdList)
						{
							if (!stmtIDList.contains(joinPrd.getStmtID())) stmtIDList.add(joinPrd.getStmtID());
							
							if (!stmtIDListForJoin.contains(joinPrd.getStmtID())) stmtIDListForJoin.add(joinPrd.getStmtID());
							
							prdIdx++;
							// The first predicate's cells complete the column pair's row. Each
							// further predicate opens its own row with seven blank cells, so it
							// lines up under the last two headers.
							if (prdIdx>1)
							{
							    sbForPrds.append(new StringBuilder("<tr>").append(lineSeparator).toString());
							    sbForPrds.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
							    sbForPrds.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
							    sbForPrds.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
							    sbForPrds.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
							    sbForPrds.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
							    sbForPrds.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
							    sbForPrds.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
							    
							    sbForPrds.append(new StringBuilder("<td bgcolor=\"F0F0F0\">(").append(joinPrd.getStmtID()).append(",").append(joinPrd.getID()).append(")").append("</td>").append(lineSeparator).toString());
							    sbForPrds.append(new StringBuilder("<td bgcolor=\"F0F0F0\">").append(escapeHTML(joinPrd.getText())).append("</td>").append(lineSeparator).toString());
							    sbForPrds.append(new StringBuilder("</tr>").append(lineSeparator).toString());
								
							}else
							{
							    sbForPrds.append(new StringBuilder("<td bgcolor=\"F0F0F0\">(").append(joinPrd.getStmtID()).append(",").append(joinPrd.getID()).append(")").append("</td>").append(lineSeparator).toString());
							    sbForPrds.append(new StringBuilder("<td bgcolor=\"F0F0F0\">").append(escapeHTML(joinPrd.getText())).append("</td>").append(lineSeparator).toString());
							    sbForPrds.append(new StringBuilder("</tr>").append(lineSeparator).toString());
							}							
						}
						
						String countTag = new StringBuilder("<td ALIGN=\"right\">").append(prdList.size()).append("</td>")
								.append("<td ALIGN=\"right\">").append(stmtIDList.size()).append("</td>").append(lineSeparator).toString();
						sbForJoinColumns.append(countTag);
						sbForJoinColumns.append(sbForPrds.toString());						
					}
					
					// Two blank cells sit under the column headers, then come the totals, then two
					// blank cells under the predicate headers.
					sb.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
					sb.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
					
					double prdRate = Math.round((totalPrdCountForJoin/(double)totalPrdCount)*10000)/10000.0d;
				    prdRate = Math.round((prdRate*100) * 100)/100.0d;
				    double prdStmtRate = Math.round((stmtIDListForJoin.size()/(double)totalStmts)*10000)/10000.0d;
				    prdStmtRate = Math.round((prdStmtRate*100) * 100)/100.0d;
				    
				    sb.append(new StringBuilder("<td ALIGN=\"right\">").append(totalPrdCountForJoin).append(" (").append(prdRate).append("%)</td>").append(lineSeparator).toString());
				    sb.append(new StringBuilder("<td ALIGN=\"right\">").append(stmtIDListForJoin.size()).append(" (").append(prdStmtRate).append("%)</td>").append(lineSeparator).toString());
					sb.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
					sb.append(new StringBuilder("<td> </td>").append(lineSeparator).toString());
					sb.append(new StringBuilder("</tr>").append(lineSeparator).toString());
					sb.append(sbForJoinColumns.toString());	
				}//end for join relation ... 
					
					
			}
		}
		
		sb.append(new StringBuilder("</table>").append(lineSeparator).toString());
	
		return sb.toString();
	}
	
	/**
	 * Replaces the five HTML-special characters with entities, so a<b & "c" becomes a&lt;b &amp;
	 * &quot;c&quot;. Null is returned as null, which StringBuilder.append prints as the text null.
	 */
	private static String escapeHTML(String text)
	{
		if (text == null) return null;
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&#39;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
	@Override
	public int getSortCount(WCESortReasonType sortReason)
	{
		// Sums each listed statement's own count for the reason. A statement added twice by
		// addStatementBySortReason is counted twice.
		ArrayList<TAMStatement> stmtList = sortReasonStmtListHash.get(sortReason);
		if (stmtList == null) return 0;
		int count = 0;
		for (TAMStatement stmt : stmtList)
		{
			count += stmt.getSortCount(sortReason);
		}
		return count;
	}
	
	@Override
	public ArrayList<TAMStatement> getStmtListBySortReason(WCESortReasonType type)
	{
		// Returns the stored list itself, or a fresh empty list that is not kept in the map, so
		// adding to an empty result registers nothing.
		ArrayList<TAMStatement> stmtList = sortReasonStmtListHash.get(type);
		if (stmtList == null) return new ArrayList<TAMStatement>();
		return stmtList;
	}
	
	public void addStatementBySortReason(TAMStatement stmt, WCESortReasonType sortReason)
	{
		// Only statements that report the reason are listed. Unlike
		// addStmtIntoTabAccessMethodStmtList, there is no duplicate check.
		if (stmt.isSortBy(sortReason))
		{
			ArrayList<TAMStatement> stmtList = sortReasonStmtListHash.get(sortReason);
			if (stmtList == null)
			{
				stmtList = new ArrayList<TAMStatement>();
				sortReasonStmtListHash.put(sortReason, stmtList);
			}
			stmtList.add(stmt);
		}
	}
	
	@Override
	public ArrayList<TAMStatement> getStmtListByJoinType(WCEJoinType joinType)
	{
		// Returns the stored list itself, or a fresh empty list that is not kept in the map.
		ArrayList<TAMStatement> stmtList = joinTypeStmtListHash.get(joinType);
		if (stmtList == null) return new ArrayList<TAMStatement>();
		return stmtList;
	}
	
	@Override
	public ArrayList<TAMStatement> getStmtListByTabAccessMethodType(WCETabAccessMethodType type)
	{
		// Returns the stored list of distinct statements, or a new empty list that is not stored
		// when the type was never recorded.
		ArrayList<TAMStatement> stmtList = tabAccessMethodStmtListHash.get(type);
		if (stmtList == null)
			stmtList = new ArrayList<TAMStatement>();
		return stmtList;
	}
	
	@Override
	public int getOpCountByTabAccessMethodType(WCETabAccessMethodType type)
	{
		// Missing types report 0; the value is the number of table access operations of that type,
		// not the number of statements.
		Integer count = tabAccessMethodTypeCountHash.get(type);
		if (count == null)
			count = 0;
		return count;
	}

}
