/*
 * Derives extra candidate indexes for partitioned tables whose statement applies local range
 * predicates to the partitioning key columns. For each table reference of a statement, generate
 * skips virtual, unpartitioned and key-less tables. It tests the range predicates with
 * hasRangePredicatesOnPartKey. It then hands each candidate key list already cached in the data
 * pool for that table to buildDPSIIndex2. That method builds the index through the inherited
 * buildIndex, once as given and once without a trailing first-partition-key column.
 */
package com.ibm.datatools.dsoe.wia.cig;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAKeyData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateType;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

class DPSICandidateGenerator extends AbstractIndexGenerator
{

	public DPSICandidateGenerator(RuntimeContext context, CIGDataPool dataPool)
	{
		super(context, dataPool);
		this.CLASS_NAME = DPSICandidateGenerator.class.getName();

		inTypes = new HashSet<WIAPredicateType>();
		inTypes.add(WIAPredicateType.LOCAL_IN);
		inTypes.add(WIAPredicateType.LOCAL_IN_NONCORR_SUBQ);

		// Only local range predicates count here; this set is passed to
		// hasRangePredicatesOnPartKey and, through buildDPSIKeys, to get2endMinFfColRef.
		rangeTypes = new HashSet<WIAPredicateType>();
		rangeTypes.add(WIAPredicateType.LOCAL_RANGE);
	}

	private final HashSet<WIAPredicateType> inTypes;

	private final HashSet<WIAPredicateType> rangeTypes;

	@Override
	void generate(int statementID) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException,
			WIAInternalException
	{
		for (WIATableRefData tabRef : dataPool.getTableRefs(statementID))
		{
			// only real partitioned tables

			if (tabRef.getTableID() <=0 )
				continue;

			if (!context.tableCache.isPartitingTable(tabRef.getTableID()))
				continue;

			WIAKeyData[] partkeys = context.tableCache.getTablePartKeys(tabRef
					.getTableID());
			// A null or empty key array leaves nothing to match, and buildDPSIIndex2 later reads
			// partkeys[0].
			if (partkeys == null || partkeys.length <= 0)
				continue;

			// has range predicates on the part key columns
			//
			List<CIGIndexKey> onpartKeys = hasRangePredicatesOnPartKey(tabRef,
					rangeTypes, partkeys);
			// The returned list serves only as a yes/no answer: null means the range predicates
			// cover neither every partition key column nor just the first one.
			if (onpartKeys == null)
				continue;

			// candidate indexes already cached for this table
			Map<String, LinkedList<CIGIndexKey>> checkingIndexes = this.dataPool
					.getCandidateIndexs4Table(tabRef.getTableID());

			if (checkingIndexes == null)
				continue;

			Iterator<String> kIter = checkingIndexes.keySet().iterator();
			while (kIter.hasNext())
			{
				String k = kIter.next();
				LinkedList<CIGIndexKey> candiateKeys = checkingIndexes.get(k);

				// The list object taken from the map is passed on as is, so a removal in
				// buildDPSIIndex2 shortens this map entry too.
				buildDPSIIndex2(candiateKeys, tabRef, partkeys);

			}
		}
	}

	private void buildDPSIIndex2(LinkedList<CIGIndexKey> candiateKeys,
			WIATableRefData tabRef, WIAKeyData[] partkeys)
			throws WIAInternalException
	{
		// Single-key lists are skipped, so the trailing-column removal below can never leave an
		// empty key.
		if (candiateKeys.size() == 1)
			return;

		buildIndex(candiateKeys, tabRef, WIAIndexRecommendReason.DPSI, false);

		// if last one is the partkey, also build the index without it
		if (candiateKeys.get(candiateKeys.size() - 1).getColumn().getColumnNo() == partkeys[0]
				.getColumnData().getColumnNo())
		{
			// Only the first partition key's column number is compared; e.g. keys (C1,C4,C2) with
			// partition key C2 build (C1,C4,C2), then (C1,C4).
			candiateKeys.remove(candiateKeys.size() - 1);
			buildIndex(candiateKeys, tabRef, WIAIndexRecommendReason.DPSI, false);
		}

	}

	/**
	 * Works like buildDPSIIndex2 but starts from a built index. Its keys are mapped to this
	 * table's column references by buildDPSIKeys. When the last key is the first partition column,
	 * a copy without it is rebuilt with an added range column.
	 */
	private void buildDPSIIndex(WIAIndexData candidate,
			WIATableRefData tabRef, WIAKeyData[] partkeys)
			throws WIAInternalException, StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{
		if (candidate.getNumberOfKeys() == 1)
			return;

		// get new key cols without an additional range column
		TreeSet<CIGIndexKey> newkeycols = buildDPSIKeys(candidate.getKeyDatas(),
				tabRef, false);
		buildIndex(newkeycols, tabRef, WIAIndexRecommendReason.DPSI, false);

		if (candidate.getKeyDatas()[candidate.getKeyDatas().length - 1]
				.getColumnData().getColumnNo() == partkeys[0].getColumnData()
				.getColumnNo())
		{
			// last column is part key: drop it
			WIAKeyData[] keys = candidate.getKeyDatas();
			// The shortened keys go into a new array, so the candidate's own key array is left
			// unchanged.
			WIAKeyData[] newKeys = new WIAKeyData[keys.length - 1];
			for (int i = 0; i < keys.length - 1; i++)
			{
				newKeys[i] = keys[i];
			}

			// get new key cols plus the second range column
			newkeycols = buildDPSIKeys(newKeys, tabRef, true);
			buildIndex(newkeycols, tabRef, WIAIndexRecommendReason.DPSI, false);
		}

	}

	/**
	 * Looks for a column of this table reference, other than the pool's local range key, with a
	 * predicate type in types and a filter factor below that key's. The lowest factor wins: pool
	 * key 0.1 with other columns at 0.05 and 0.02 returns the 0.02 column. On equal factors, the
	 * key that compares greater is kept. Returns null if every qualifying column has a higher
	 * factor.
	 */
	private CIGIndexKey get2endMinFfColRef(WIATableRefData tableRef,
			HashSet<WIAPredicateType> types) throws WIAInternalException
	{

		CIGIndexKey minRangeCol = dataPool.getLocalRangeKeyColList(
				tableRef.getQBlockNo(), tableRef.getTabRefNo());
		CIGIndexKey retColRef = null;

		double minFF = minRangeCol.getColumnRef().getPredicateData()
				.getFilterFactor();

		for (WIAColumnRefData colRef : tableRef.getColRefDatas())
		{
			// Three checks exclude the pool's own range column: by its stored column number, by
			// the same column reference object, and by its column's number.
			if (minRangeCol.getColNo() == colRef.getColumnData()
					.getColumnNo()
					|| minRangeCol.getColumnRef() == colRef
					|| minRangeCol.getColumn().getColumnNo() == colRef
							.getColumnData().getColumnNo())
				continue;

			WIAPredicateData predicate = colRef.getPredicateData();
			if (predicate == null || !types.contains(predicate.getType()))
				continue;

			if (predicate.getFilterFactor() < minFF)
			{
				retColRef = new CIGIndexKey(colRef);
				minFF = predicate.getFilterFactor();
			}
			else if (predicate.getFilterFactor() == minFF)
			{
				CIGIndexKey tempKey = new CIGIndexKey(colRef);
				if (tempKey.compareTo(retColRef) > 0)
					retColRef = tempKey;
			}

		}
		return retColRef;
	}

	private TreeSet<CIGIndexKey> buildDPSIKeys(WIAKeyData[] keys,
			WIATableRefData tableRef, boolean addRange)
			throws WIAInternalException
	{
		// The TreeSet orders keys by CIGIndexKey ordering, not by the index's key order, and drops
		// keys that compare equal. Every column reference matching a key's column number is added,
		// so one key can contribute several.
		TreeSet<CIGIndexKey> keyCols = new TreeSet<CIGIndexKey>();

		for (WIAKeyData ixKey : keys)
		{
			for (WIAColumnRefData colRef : tableRef.getColRefDatas())
			{
				if (colRef.getColumnData().getColumnNo() != ixKey
						.getColumnData().getColumnNo())
					continue;

				CIGIndexKey key = new CIGIndexKey(colRef);
				keyCols.add(key);
			}

		}
		CIGIndexKey rangeColRef = null;
		// With addRange, a further range column is added when get2endMinFfColRef finds one; a null
		// result leaves the set as it is.
		if (addRange)
			rangeColRef = get2endMinFfColRef(tableRef, rangeTypes);

		if (rangeColRef != null)
			keyCols.add(rangeColRef);

		return keyCols;
	}

	/**
	 * Collects this table's range-predicate columns that match a partition key column by number.
	 * The list is returned only if all partition keys are hit, or exactly one column is hit and it
	 * matched position 0. With partition key (A,B): a range on A alone returns the list, a range
	 * on B alone returns null, and ranges on both return it.
	 */
	private List<CIGIndexKey> hasRangePredicatesOnPartKey(
			WIATableRefData tableRef, HashSet<WIAPredicateType> types,
			WIAKeyData[] partkeys) throws WIAInternalException
	{
		List<CIGIndexKey> candiateCols = new ArrayList<CIGIndexKey>();
		// Maps each matched column ID to the first partition key position it matched; the map's
		// size counts distinct matched columns.
		HashMap<Integer, Integer> hitmap = new HashMap<Integer, Integer>();

		for (WIAColumnRefData colRef : tableRef.getColRefDatas())
		{

			WIAPredicateData pred = colRef.getPredicateData();
			if (pred == null)
				continue;

			if (!types.contains(pred.getType()))
				continue;

			for (int p = 0; p < partkeys.length; p++)
			{

				if (colRef.getColumnData().getColumnNo() == partkeys[p]
						.getColumnNo())
				{
					// predicate not recorded
					if (!hitmap.containsKey(colRef.getColumnID()))
					{
						hitmap.put(colRef.getColumnID(), p);
						CIGIndexKey key = new CIGIndexKey(colRef);
						candiateCols.add(key);
					}

				}

			}

		}

		// all part keys hit, or only the first part key hit
		return (hitmap.size() == partkeys.length || (hitmap.size() == 1 && (((Map.Entry) (hitmap
				.entrySet().iterator().next())).getValue()).equals(0))) ? candiateCols
				: null;
	}

}
