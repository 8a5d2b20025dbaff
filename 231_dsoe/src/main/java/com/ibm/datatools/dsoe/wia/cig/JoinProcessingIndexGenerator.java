/*
 * Generates candidate indexes that support joins for each table reference of a statement.
 * genJoinColumnSequences groups the table's join columns by the table they join to and sorts the
 * groups by total weight. The top group is recorded in the data pool. Every non-empty union of
 * groups then goes to buildJoinIndex with the local equality and IN columns and an optional range
 * column. buildJoinIndexKey assembles each key order and defers to the inherited needTrim and
 * buildIndex. When no equality join exists, range joins are used instead, and the rangeJoinOnly
 * flag, reset per table, switches the key layout.
 */
package com.ibm.datatools.dsoe.wia.cig;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.db.ColumnRefType;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateType;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

/**
 * This generator is to generate candidate indexes for joins.
 *
 */
public class JoinProcessingIndexGenerator extends AbstractIndexGenerator
{
	private final HashSet<WIAPredicateType> rangeTypes;
	/**
	 * Per-table state: set in generate and also passed as an argument to buildJoinIndex.
	 */
	private boolean rangeJoinOnly = false;

	public JoinProcessingIndexGenerator(RuntimeContext context, CIGDataPool dataPool)
	{
		super(context, dataPool);
		this.CLASS_NAME = JoinProcessingIndexGenerator.class.getName();
		
		// Both local and join range predicates can supply the trailing range column chosen by
		// getMinFfColRef.
		rangeTypes = new HashSet<WIAPredicateType>();
		rangeTypes.add(WIAPredicateType.LOCAL_RANGE);
		rangeTypes.add(WIAPredicateType.JOIN_RANGE);

	}

	@Override
	void generate(int statementID) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException, WIAInternalException
	{

		 final String METHOD_NAME = "generate(int)";
		 if(WIATraceLogger.isTraceEnabled())
			 WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to generate join processing indexes for statement ID "+statementID);	
		 
		for (WIATableRefData tabRef : dataPool.getTableRefs(statementID))
		{
			// Reset for every table, so a range-only table does not carry its mode over to the
			// next one.
			rangeJoinOnly = false;
			//Skip this table if it is a virtual table
			if(tabRef.getTableID()<=0)
				continue;
			
			// get join column sequences grouped by joined table
			List<CIGIndexKey>[] joinColSeqList = genJoinColumnSequences(tabRef, WIAPredicateType.JOIN);
			
			//If no (non-range) join column sequences found, search for range joins
			if (joinColSeqList.length == 0) {
				// Range join columns are grouped only when no equality join exists; buildJoinIndex
				// then uses them as the range column.
				joinColSeqList = genJoinColumnSequences(tabRef, WIAPredicateType.JOIN_RANGE);
				if (joinColSeqList.length == 0) {
					continue;
				}else {
					rangeJoinOnly = true;
				}
			}

			//Add the join column sequence with the highest weight
			dataPool.addJoinKeyColList(tabRef.getQBlockNo(), tabRef.getTabRefNo(), joinColSeqList[0], null);

			// The pool's equality columns are copied before sorting, so the pool's own list keeps
			// its order. The copy is ordered by compareCardTo, and the IN column, if any, is
			// appended last.
			List<CIGIndexKey> equalInKeyColList = new LinkedList<CIGIndexKey>(dataPool.getLocalEqualKeyColList(tabRef.getQBlockNo(), tabRef.getTabRefNo()));
			Collections.sort(equalInKeyColList , new Comparator<CIGIndexKey>(){
				@Override
				public int compare(CIGIndexKey o1, CIGIndexKey o2) {
					return o1.compareCardTo(o2);
				}
			});
			CIGIndexKey inCol = dataPool.getLocalInKeyColList(tabRef.getQBlockNo(), tabRef.getTabRefNo());
			if (inCol != null)
				equalInKeyColList.add(inCol);

			// to generate EL + J
			for (int len = 1; len <= joinColSeqList.length; len++)
			{
				// get all combinations of len join column sequences
				int[][] jcsNoComb = genCombinations(joinColSeqList.length, len);
				// for every join column sequence combination
				for (int[] jcsNoCombSet : jcsNoComb)
				{
					// for every index key sequence
					TreeSet<CIGIndexKey> joinColSeq = new TreeSet<CIGIndexKey>();
					// The chosen groups merge into a fresh TreeSet, so shared columns appear once.
					// buildJoinIndex may empty the set without affecting other combinations. Three
					// groups give 3+3+1 = 7 combinations; n groups give 2^n-1.
					for (int combNo : jcsNoCombSet)
					{
							for (CIGIndexKey key : joinColSeqList[combNo])
							{
								if (!joinColSeq.contains(key))
									joinColSeq.add(key);
							}
					}
					// get join keys and create index under every join columns sequence
					buildJoinIndex(equalInKeyColList, joinColSeq, tabRef, rangeJoinOnly);
				}
			}
		}
		 if(WIATraceLogger.isTraceEnabled())
			 WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish generating join processing indexes for statement ID "+statementID);	
	}

	/**
	 * 
	 * @param equalInKeyColList
	 * @param joinColSeq
	 * @param tabRef
	 * @param rangeJoinOnly True if only range joins exist without any (equality) joins. 
	 * @throws WIAInternalException
	 */
	private void buildJoinIndex(Collection<CIGIndexKey> equalInKeyColList, Collection<CIGIndexKey> joinColSeq,
			WIATableRefData tabRef, boolean rangeJoinOnly) throws WIAInternalException
	{
		
		final String METHOD_NAME = "buildJoinIndex";
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "equal join columns : "+equalInKeyColList.toString()+"\njoin columns :"+joinColSeq.toString());

		CIGIndexKey rangeCol = null;
		
		//If only range joins without equality joins exist, the range join column becomes the range column.
		if (rangeJoinOnly){
			//Just add the first range join column if there are multiple range joins.  
			if (joinColSeq != null && joinColSeq.size() > 0){
				// The first range join column in CIGIndexKey order becomes the range column, and
				// the join set is emptied, so the key becomes EL plus that column.
				rangeCol = joinColSeq.iterator().next();
				joinColSeq.removeAll(joinColSeq);
			}
		}else {
			// Otherwise getMinFfColRef picks the range column from local and join range
			// predicates; it may be null.
			rangeCol = getMinFfColRef(tabRef, this.rangeTypes);
		}
		
		//Case 1: equal local columns, then join columns
 		LinkedList<CIGIndexKey> indexKeyList = buildJoinIndexKey(equalInKeyColList, joinColSeq, rangeCol);
		// A null list means needTrim rejected the combined columns, so no index is built for this
		// order.
		if (indexKeyList != null)
		{
			WIAIndexData candiateIndex = buildIndex(indexKeyList, tabRef,
					WIAIndexRecommendReason.JOIN_PROCESSING, false);
			
			if(WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "generating candidate index EL+J+ER ...");
			// if the table is a DPSI candidate, cache the index in data pool
			if (candiateIndex != null 
					&& rangeCol != null && context.tableCache.isCandidateDPSITable(tabRef.getTableID()))
			{
				// Only indexes that have a range column, on a table the cache marks as a DPSI
				// candidate, are cached, together with the key list used to build them.
				dataPool.addCandidateDPSIIndex4Table(tabRef.getTableID(), candiateIndex, indexKeyList);
			}
		}

		//Case 2: join columns, then equal local columns
		if (!rangeJoinOnly) {
			// Skipped in range-only mode: the join set was emptied, so J+EL would repeat case 1's
			// key.
			indexKeyList = buildJoinIndexKey(joinColSeq, equalInKeyColList, rangeCol);
			if (indexKeyList != null)
			{
				WIAIndexData candiateIndex = buildIndex(indexKeyList, tabRef,
						WIAIndexRecommendReason.JOIN_PROCESSING, false);
				if(WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "generating candidate index J+EL+ER ...");
				// if the table is a DPSI candidate, cache the index in data pool
				if (candiateIndex != null
						&& rangeCol != null && context.tableCache.isCandidateDPSITable(tabRef.getTableID()))
					dataPool.addCandidateDPSIIndex4Table(tabRef.getTableID(), candiateIndex, indexKeyList);
			}
		}
		
		if(WIATraceLogger.isTraceEnabled())
			 WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");
	}

	/**
	 * Concatenates colList1 and then the colList2 columns not already present, keeping their
	 * order; EL (A,B) and J (B,C) give (A,B,C). If needTrim rejects that base key, null is
	 * returned. rangeCol is appended on a copy that is kept only if needTrim accepts it, so the
	 * range column never costs the base key.
	 */
	private LinkedList<CIGIndexKey> buildJoinIndexKey(Collection<CIGIndexKey> colList1, 
			Collection<CIGIndexKey> colList2, CIGIndexKey rangeCol)
	{
		LinkedList<CIGIndexKey> ret= new LinkedList<CIGIndexKey> (colList1);
		
		// build index keys
		for (CIGIndexKey keyCol : colList2)
		{
			if (!ret.contains(keyCol))
			{
				ret.add(keyCol);
			}
		}
		
		// check whether needs Trim;
		if (needTrim(ret))
			return null;

		if (rangeCol != null)
		{
			LinkedList<CIGIndexKey> tmpList = new LinkedList<CIGIndexKey>(ret);
			if (!tmpList.contains(rangeCol))
			{
				tmpList.add(rangeCol);
				// The empty branch keeps ret unchanged when adding the range column would make the
				// key need trimming.
				if (needTrim(tmpList))
					;
				else
					ret = tmpList;
			}
		}
		return ret;
	}

	/**
	 * Builds one column set per joined table reference. For each predicate column reference whose
	 * predicate type equals joinType, both sides of the predicate are inspected. Each side
	 * belonging to another table reference files this table's column under that side's
	 * "qblock.tabref" key, e.g. "1.3".
	 */
	private List<CIGIndexKey>[] genJoinColumnSequences(
			WIATableRefData tableRef, WIAPredicateType joinType) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException, WIAInternalException
	{
		 final String METHOD_NAME = "genJoinColumnSequences";
		 if(WIATraceLogger.isTraceEnabled())
			 WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to generate join column sequence for table reference no."+tableRef.getTabRefNo()+" in query block no."+tableRef.getQBlockNo());		 
		 
		HashMap<String, TreeSet<CIGIndexKey>> joinColSetMap = new HashMap<String, TreeSet<CIGIndexKey>>();
		// Create the join column sequences (JCS) for the given join type.
		for (WIAColumnRefData colRef : tableRef.getColRefDatas())
		{
			// Only predicate column references, including local IN non-correlated subquery ones,
			// can hold join predicates.
			if (colRef.getType() != ColumnRefType.PREDICATE && colRef.getType() != ColumnRefType.PREDICATE_LOCAL_IN_NONCORR_SUBQ)
				continue;
			WIAPredicateData pred = colRef.getPredicateData();
			if (pred == null || pred.getType() != joinType)
				continue;
			CIGIndexKey col = new CIGIndexKey(colRef);
			WIAColumnRefData[] joinColRefs = pred.getColumnRefDatas();
			if (joinColRefs == null)
				continue;
			
			// get join column's table ref
			for (int j = 0; j < 2; j++)
			{
				// Null sides are skipped one at a time, so the predicate's other side can still be
				// used.
				if(joinColRefs[j] == null)
				{
					if(WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Inconsistent col ref data, may be a work file col");
					continue;
				}
				WIATableRefData joinTabRef = joinColRefs[j].getTableRefData();
				
				if(joinTabRef == null)
					continue;
				
				// The side pointing back to this same table reference is not a join partner.
				if (joinTabRef.getQBlockNo() == tableRef.getQBlockNo()
						&& joinTabRef.getTabRefNo() == tableRef.getTabRefNo())
					continue;
				String key = new StringBuilder().append(joinTabRef.getQBlockNo()).append(
						".").append(joinTabRef.getTabRefNo()).toString();
				TreeSet<CIGIndexKey> joinColList = joinColSetMap.get(key);
				if (joinColList == null)
				{
					joinColList = new TreeSet<CIGIndexKey>();
					if(WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("form a new JCS joined to table reference no.").append(joinTabRef.getTabRefNo()).append(
						" in query block no.").append(joinTabRef.getQBlockNo()).toString());
					joinColSetMap.put(key, joinColList);
				}
				
				joinColList.add(col);
				if(WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("add join column no.").append(col.getColNoStr()).append(" into JCS joined to table reference no.").append(joinTabRef.getTabRefNo()).append(" in query block no.").append(joinTabRef.getQBlockNo()).toString());
			}
		}
		
		// higher total weight first, then by column numbers
		Comparator<List<CIGIndexKey>> comparator = new Comparator<List<CIGIndexKey>>()
		{

			@Override
			public int compare(List<CIGIndexKey> list1,
					List<CIGIndexKey> list2)
			{
				double w0 = 0;
				double w1 = 0;
				StringBuffer nos1 = new StringBuffer();
				StringBuffer nos2 = new StringBuffer();
				for (CIGIndexKey key : list1)
				{
					w0 += key.getWeight();
					nos1.append(key.getColNoStr());
				}
				for (CIGIndexKey key : list2)
				{
					w1 += key.getWeight();
					nos2.append(key.getColNoStr());
				}
				// The arguments are swapped so the larger total weight sorts first; ties fall back
				// to comparing the concatenated column number strings.
				int ret = Double.compare(w1, w0);
				if(ret !=0)
					return ret;
				return nos1.toString().compareTo(nos2.toString());
			}
		};
		
		// Because the TreeSet uses this comparator, two sequences with equal total weight and
		// equal column number strings count as one, and only the first is kept. Index 0 holds the
		// heaviest sequence.
		TreeSet<List<CIGIndexKey>> sorttedJcs = new TreeSet<List<CIGIndexKey>>(comparator);
		//reorder each join sequence by the basic indexes and sort the sequences
		for(TreeSet<CIGIndexKey> jcs : joinColSetMap.values())
			sorttedJcs.add(reorderByBasicIndexes(tableRef.getTableData(), jcs));
		
		 if(WIATraceLogger.isTraceEnabled())
			 WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns ").append(sorttedJcs.size()).append(" join column sequences for table reference " +
			 		"no.").append(tableRef.getTabRefNo()).append(" in query block no.").append(tableRef.getQBlockNo()).toString());
		 
		// An empty map yields an empty array, which generate treats as no joins of this type.
		return sorttedJcs.toArray(new List [0]);
	}

	/**
	 * Returns every ascending combination of combSize indexes from 0..totalSize-1, one per row.
	 * For 3 taken 2: start [0,1]. The pass on position 1 adds [0,2]. The pass on position 0 skips
	 * [0,1], since 0 is not below 1-1, and adds [1,2] from [0,2].
	 */
	private int[][] genCombinations(int totalSize, int combSize) {
		// n!/(k!(n-k)!), e.g. 4 sequences taken 2 give 24/2/2 = 6 rows.
		int nComb = (permutation(totalSize) / permutation(combSize) / permutation(totalSize - combSize));
		int[][] combs = new int[nComb][combSize];
		//fill the first combination 01 ... combSize-1;
		int currentPos = 0;
		int currentValue;
		for (int j = 0; j < combSize; j++)
			combs[currentPos][j] = j;
		currentPos++;
		
		//copy the current combination to next row and increase one element.
		for (int increase = combSize-1; increase >= 0; increase--) {
			int nCopy = currentPos, copyComb;
			for (copyComb = 0; copyComb < nCopy; copyComb++) {
				currentValue = combs[copyComb][increase];
				while (((increase == (combSize -1)) && (currentValue < (totalSize -1))) 
						|| ((increase < (combSize -1)) 
								&& (currentValue < (combs[copyComb][increase+1] - 1)))) {
					for (int j = 0; j < combSize; j++)
						combs[currentPos][j] = combs[copyComb][j];
					combs[currentPos][increase] = ++currentValue;
					currentPos++;
					
				}
			}
		}

		return combs;
	}

	/**
	 * Returns n factorial, and 1 for zero or negative n, so genCombinations also works when
	 * combSize equals totalSize; an int holds the exact value only up to 12!.
	 */
	private int permutation(int n) {
		if (n > 0) {
			int p = 1;
			for (int i = 1; i <= n; i++)
				p *= i;
			return p;
		} else
			return 1;
	}
}
