/*
 * Shared helpers for candidate index generators. They build an ordered list of key columns ranked
 * by predicate weight and column cardinality, break weight ties using the key order of primary or
 * basic indexes, test whether a key list exceeds the key count or key length limits, and turn a
 * key list into an index record with one key record per column, or reuse a matching candidate
 * already in the data pool. All helpers share the connection, the configuration and the data pool.
 * The pool also caches each table's basic indexes after the first database read. addKeyColumn
 * keeps the key list and the weight list parallel and ordered the way reorderByBasicIndexes walks
 * them, and its return value flags the weight ties that reorderByBasicIndexes resolves.
 */
package com.ibm.datatools.dsoe.ia.zos.cig;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.explain.zos.util.DBEncoding;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.db.CandidateIndexType;
import com.ibm.datatools.dsoe.ia.zos.db.ColumnOrder;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColumnData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColumnDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAGBOBDistData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexType;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexUniqueRule;
import com.ibm.datatools.dsoe.ia.zos.db.WIAKeyData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAPredicateType;
import com.ibm.datatools.dsoe.ia.zos.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableRefData;
import com.ibm.datatools.dsoe.ia.zos.exception.WIAInconsistentDataException;
import com.ibm.datatools.dsoe.ia.zos.impl.WIADataPool;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAObjectFactory;
import com.ibm.datatools.dsoe.ia.zos.sc.ColumnStatistics;
import com.ibm.datatools.dsoe.ia.zos.sc.SCFactory;
import com.ibm.datatools.dsoe.ia.zos.sc.StatisticsChecker;
import com.ibm.datatools.dsoe.ia.zos.sc.TableStatistics;
import com.ibm.datatools.dsoe.ia.zos.util.MathUtil;
import com.ibm.datatools.dsoe.ia.zos.util.UniqueIndexUtil;
import com.ibm.datatools.dsoe.ia.zos.util.V8cmUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Package-private base class; subclasses provide generate() and call the protected helpers, which
 * all read the three shared references set by the constructor.
 */
abstract class AbstractIndexGenerator
{
	/**
	 * Supplies the current session ID stamped on every generated record, the index creator name
	 * and the maximum keys per index.
	 */
	protected WIAConfiguration config = null;

	/**
	 * Caches basic indexes per table and holds candidate indexes already generated, so equal key
	 * lists map to one index record.
	 */
	protected WIADataPool dataPool = null;

	/**
	 * Used for unique-key checks, statistics queries, catalog reads and cardinality updates.
	 */
	protected Connection conn;

	/**
	 * Label passed to every trace call. This class never assigns it, so traces show whatever a
	 * subclass stores there.
	 */
	protected String CLASS_NAME;

	protected AbstractIndexGenerator(Connection conn, WIAConfiguration config, WIADataPool dataPool)
	{
		String METHOD_NAME = "AbstractIndexGenerator(WIAConfiguraion,WIADataPool)";

		// Connection and data pool are required because nearly every helper dereferences them. The
		// configuration is stored without a check.
		if (conn == null || dataPool == null)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								"Internal Error: Cannot continue candidate index generation with null database connection or null data pool");

			throw new NullPointerException();
		}

		this.conn = conn;
		this.config = config;
		this.dataPool = dataPool;
	}

	/**
	 * Subclasses implement the actual generation pass. The checked exceptions are those the
	 * helpers below can raise through database access and the consistency check in
	 * generateIndexAndKeyData.
	 */
	abstract void generate(int imodelDB) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException,
			WIAInconsistentDataException;

	/**
	 * Appends newKeyCol unless a column with the same number is already present, and returns its
	 * 1-based position either way. With columns numbered [3,7,9], adding 7 returns 2 and leaves
	 * the list alone, while adding 5 appends it and returns 4.
	 */
	protected int concatKeyColumn(LinkedList existingKeyColList, WIAColumnData newKeyCol)
	{
		String METHOD_NAME = "concatKeyColumn(LinkedList,WIAColumnData)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to concat new key column no." + newKeyCol.getColumnNo());

		ListIterator keyColItr = existingKeyColList.listIterator();
		boolean overlap = false;
		int seq = 0;
		// The loop stops right after a match, so seq ends as the 1-based index of the duplicate.
		while (keyColItr.hasNext() && overlap == false)
		{
			WIAColumnData keyCol = (WIAColumnData) keyColItr.next();
			if (keyCol.getColumnNo() == newKeyCol.getColumnNo())
			{
				overlap = true;

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "key column no."
							+ keyCol.getColumnNo() + " already exists");
			}
			// seq counts each element looked at, including the matching one.
			seq++;
		}

		if (overlap == false)
		{
			// After a full scan seq equals the list size, so one more gives the appended element's
			// position.
			seq++;
			existingKeyColList.add(newKeyCol);

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add key column no."
						+ newKeyCol.getColumnNo() + " into key column list");
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns position " + seq + " of new key column no."
							+ newKeyCol.getColumnNo());

		return seq;
	}

	/**
	 * Builds a link between a table reference and an index. Both the object references and their
	 * IDs are set, so the record can be used in memory or written by ID.
	 */
	protected WIATabRefIndexData generateTabRefIdxData(WIATableRefData tabRefData,
			WIAIndexData indexData, WIAGBOBDistData gbObDistData)
	{
		String METHOD_NAME = "generateTabRefIdxData(WIATableRefData,WIAIndexData,WIAGBOBDistData)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(
					CLASS_NAME,
					METHOD_NAME,
					"Starts to generate TABREF_IDX for table reference no."
							+ tabRefData.getTabRefNo() + " in query block no."
							+ tabRefData.getQBlockNo()
							+ " and index with key column no.: "
							+ indexData.getKeyColumnNos());

		WIATabRefIndexData tabRefIdxData = (WIATabRefIndexData) WIAObjectFactory
				.generate(WIATabRefIndexData.class.getName());

		// -1 marks a record that has no database ID yet.
		tabRefIdxData.setID(-1);
		tabRefIdxData.setSessionID(config.getCurrentSessionID());

		tabRefIdxData.setTableRefData(tabRefData);
		tabRefIdxData.setTableRefID(tabRefData.getID());

		tabRefIdxData.setIndexData(indexData);
		tabRefIdxData.setIndexID(indexData.getID());

		// The group-by/order-by distribution is optional. When it is null, those fields keep the
		// factory's defaults.
		if (gbObDistData != null)
		{
			tabRefIdxData.setGBOBDistData(gbObDistData);
			tabRefIdxData.setGBOBDistID(gbObDistData.getID());
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish generating TABREF_IDX for table reference no."
							+ tabRefData.getTabRefNo() + " in query block no."
							+ tabRefData.getQBlockNo()
							+ " and index with key column no.: "
							+ indexData.getKeyColumnNos());

		return tabRefIdxData;
	}

	/**
	 * Builds one key record. sequence is the 1-based position of the column in the index, and the
	 * record points back to its index both by object and by ID.
	 */
	private WIAKeyData generateKeyData(int sequence, ColumnOrder keyOrder,
			WIAColumnData columnData, WIAIndexData indexData)
	{
		String METHOD_NAME = "generateKeyData(int,ColumnOrder,WIAColumnData,WIAIndexData)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");

		WIAKeyData keyData = (WIAKeyData) WIAObjectFactory.generate(WIAKeyData.class
				.getName());

		keyData.setSessionID(config.getCurrentSessionID());
		keyData.setIndexData(indexData);
		keyData.setIndexID(indexData.getID());
		keyData.setColumnData(columnData);
		keyData.setColumnID(columnData.getID());
		keyData.setSequence(sequence);
		keyData.setOrder(keyOrder);

		return keyData;
	}

	/**
	 * Returns null when the key list covers a unique key of the table. Returns the pooled
	 * candidate when one with the same table, key numbers and order exists. Otherwise it builds a
	 * fresh candidate with unknown statistics. keyColOrder must hold at least one order character
	 * per key column. It is read one character per key, so a shorter string throws
	 * StringIndexOutOfBoundsException.
	 */
	protected WIAIndexData generateIndexAndKeyData(LinkedList keyColList,
			WIATableRefData tabRefData, boolean trim, String keyColOrder)
			throws WIAInconsistentDataException
	{
		String METHOD_NAME = "generateIndexAndKeyData(LinkedList,WIATableData,boolean,String)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate a candidate index with " + keyColList.size()
							+ " keys of table reference no." + tabRefData.getTabRefNo()
							+ " in query block no." + tabRefData.getQBlockNo()
							+ " with trim " + trim + " and key columns order: "
							+ keyColOrder);

		WIATableData tableData = tabRefData.getTableData();
		if (tableData == null)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Internal Error: Cannot get table of table reference no."
								+ tabRefData.getTabRefNo() + " in query block no."
								+ tabRefData.getQBlockNo() + " of statement ID "
								+ tabRefData.getStmtID());
			throw new WIAInconsistentDataException(null);
		}

		// The key signature is the concatenation of each column number in fixed-width hex, in list
		// order. The same columns in a different order therefore give a different signature.
		String keyColNos = "";
		ListIterator keyItr = keyColList.listIterator();

		while (keyItr.hasNext())
		{
			WIAColumnData keyCol = (WIAColumnData) keyItr.next();
			keyColNos = keyColNos
					+ MathUtil.toHexStringWithLeadingZeros(keyCol.getColumnNo());
		}

		// A candidate covering the columns of a unique index is not generated at all.
		if (UniqueIndexUtil.containUniqueKeys(conn, config.getCurrentSessionID(),
				tableData.getCreator(), tableData.getName(), keyColNos))
		{

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Returns null since it is superset of an unique index");

			return null;
		}

		// Lookup by creator, table name, key signature and order. A hit means the same index was
		// already built for another reference, and it is returned as is.
		WIAIndexData indexData = dataPool.getCandidateIndex(tableData.getCreator(),
				tableData.getName(), keyColNos, keyColOrder);
		if (indexData != null)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns existing candidate index in data pool");

			return indexData;
		}

		indexData = (WIAIndexData) WIAObjectFactory.generate(WIAIndexData.class.getName());

		indexData.setID(-1);
		indexData.setSessionID(config.getCurrentSessionID());
		indexData.setTableData(tableData);
		indexData.setTableID(tableData.getID());
		indexData.setWeight(0.0);
		indexData.setCandidateIndexType(CandidateIndexType.NORMAL_CANDIDATE_INDEX);
		indexData.setCreator(config.getIndexCreator());

		// The clock value is offset by the number of candidates in the pool, so the name suffix
		// differs from earlier calls in the same millisecond whenever the pool has grown in
		// between.
		long timestamp = System.currentTimeMillis() + dataPool.getCandidateIndexes().length;
		String indexName = tableData.getName() + "_VIRT_IDX_" + String.valueOf(timestamp);
		// Keeps the last 128 characters. The numeric suffix survives, and the front of the table
		// name is what gets cut.
		if (indexName.length() > 128)
		{
			indexName = indexName.substring(indexName.length() - 128);
		}
		indexData.setName(indexName);
		indexData.setNumberOfKeys(keyColList.size());

		int sequence = 0;
		keyItr = keyColList.listIterator();

		while (keyItr.hasNext())
		{
			WIAColumnData keyCol = (WIAColumnData) keyItr.next();

			// Key sequences are 1-based. The key's order comes from the character at the same
			// 0-based position in keyColOrder, parsed by ColumnOrder.valueOf.
			WIAKeyData keyData = generateKeyData(sequence + 1, ColumnOrder
					.valueOf(keyColOrder.substring(sequence, sequence + 1)), keyCol,
					indexData);

			indexData.addKeyData(keyData);
			sequence++;
		}

		indexData.setKeyColumnNos(keyColNos);
		indexData.setKeyColumnOrder(keyColOrder);
		indexData.setRefCount(0);
		indexData.setUniqueRule(WIAIndexUniqueRule.DUPLICATE);
		indexData.setCluster(false);
		// The -1 values mark leaf, level, page, cardinality and size statistics as unknown for
		// this virtual index. It starts as non-unique (DUPLICATE), non-clustered, type 2, with no
		// references and no recommendation flags.
		indexData.setNumberOfLeafs(-1);
		indexData.setNumberOfLevels(-1);
		indexData.setIndexType(WIAIndexType.TYPE_2);
		indexData.setPageSize(-1);
		indexData.setFirstKeyCard(-1);
		indexData.setFullKeyCard(-1);
		indexData.setIndexSize(-1);
		indexData.setTrimmed(trim);
		indexData.setRecommendByIndexGain(false);
		indexData.setRecommendByQueryGain(false);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish generating a candidate index " + indexData.getName()
							+ " with " + keyColList.size() + " keys of table reference no."
							+ tabRefData.getTabRefNo() + " in query block no."
							+ tabRefData.getQBlockNo() + " with trim " + trim
							+ " and key columns order: " + keyColOrder);

		return indexData;
	}

	/**
	 * Returns true when the key list breaks the configured key count or a key length limit. A
	 * configured maximum of zero or less disables the count test.
	 */
	protected boolean needTrim(LinkedList keyColList)
	{		
		String METHOD_NAME = "needTrim(LinkedList)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to check whether the index containing " + keyColList.size()
							+ " keys need to be trimmed");

		// The count test runs first and returns early, so the length loop only runs for lists
		// within the count limit.
		if (config.getMaxKeyPerIndex() > 0 && keyColList.size() > config.getMaxKeyPerIndex())
		{

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								"Returns true to indicate the index need to be trimmed since number of keys "
										+ keyColList.size()
										+ " is greater than configured maximum number of keys per index: "
										+ config.getMaxKeyPerIndex());

			return true;
		}

		// Sums declared column lengths and counts nullable and varying-length columns. The allowed
		// total shrinks by one for each nullable column and by two for each varying-length column.
		ListIterator colItr = keyColList.listIterator();

		int keyLen = 0;
		int nNullable = 0;
		int nVaryLength = 0;

		while (colItr.hasNext())
		{
			WIAColumnData keyCol = (WIAColumnData) colItr.next();

			keyLen += keyCol.getLength();

			if (keyCol.isNullable())
				nNullable++;

			if (keyCol.isVaryLength())
				nVaryLength++;
		}
		
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"the total length of key columns is " + keyLen
							+ ", total number of nullable columns: " + nNullable
							+ ", total number of vary length columns: " + nVaryLength);

		// Example: lengths 100, 50 and 1000 with one nullable and one varying column give keyLen
		// 1150. The general limit is 2000-1-2=1997, so that test passes. When V8cmUtil.isV8cm
		// reports true, the limit is 255-1=254, and the list must be trimmed.
		if ((V8cmUtil.isV8cm(conn) && keyLen > 255 - nNullable)
				|| (keyLen > 2000 - nNullable - 2 * nVaryLength))
		{

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								"Returns true to indicate the index need to be trimmed since key length "
										+ keyLen
										+ " is greater than key length limitation");

			return true;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns false to indicate no need to trim");

		return false;
	}

	/**
	 * Reorders keyColList in place and also returns the result. Runs of equal weight are
	 * rearranged to follow a primary or basic index, while groups of different weight keep their
	 * order. colWeightList must be non-empty, parallel to keyColList and in the non-increasing
	 * order addKeyColumn produces. getFirst throws NoSuchElementException on an empty list.
	 */
	protected LinkedList reorderByBasicIndexes(WIATableData table, LinkedList keyColList,
			LinkedList colWeightList) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "reorderByBasicIndexes(WIATableData,LinkedList,LinkedList)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to reorder key column list as per basic indexes in table "
							+ table.getCreator() + "." + table.getName() + " for "
							+ keyColList.size() + " keys");

		// Basic indexes come from the pool when cached. Otherwise they are read for the table's ID
		// and session and cached, so later calls for the same table skip the query.
		WIAIndexData[] indexes = dataPool.getBasicIndexes(table.getCreator(),
				table.getName());
		if (indexes == null)
		{
			WIAIndexDataManager idxManager = new WIAIndexDataManager();

			indexes = idxManager.selectBasicIndexesByTableID(conn, table.getID(), table
					.getSessionID());

			dataPool.addBasicIndex(table.getCreator(), table.getName(), indexes);

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"retrieved and stored basic indexes in table " + table.getCreator()
								+ "." + table.getName());
		}

		LinkedList reorgKeyColList = new LinkedList();
		LinkedList tieColList = new LinkedList();
		// Starting from the first weight makes the first column join the first tie group.
		double prevColWeight = ((Double) colWeightList.getFirst()).doubleValue();
		ListIterator keyColItr = keyColList.listIterator();
		ListIterator weightItr = colWeightList.listIterator();
		// Example: columns A,B,C,D with weights 5,5,3,2. A and B form a tie group. At C the weight
		// drops, so [A,B] is reordered and flushed and C starts a new group. At D, the last
		// column, [C] is flushed and D is appended, giving [A',B',C,D].
		while (keyColItr.hasNext())
		{
			WIAColumnData keyCol = (WIAColumnData) keyColItr.next();
			double colWeight = ((Double) weightItr.next()).doubleValue();
			// Equal weight extends the current tie group. It is not emitted until the weight drops
			// or the list ends.
			if (colWeight == prevColWeight)
			{
				tieColList.add(keyCol);

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"find a key column no." + keyCol.getColumnNo()
									+ " with same weight " + colWeight);
			}

			// A flush happens when the weight drops or when the last column is reached, so the
			// final group is never left behind.
			if (colWeight < prevColWeight || keyColItr.hasNext() == false)
			{
				if (tieColList.isEmpty() == false)
				{

					// Only a group of two or more columns needs index-based ordering. The weights
					// inside a group are equal, so colWeightList stays correct without reordering.
					if (tieColList.size() > 1)
					{
						tieColList = reorderAsIndex(tieColList, indexes);
					}

					ListIterator tieColItr = tieColList.listIterator();
					while (tieColItr.hasNext())
					{
						WIAColumnData tieCol = (WIAColumnData) tieColItr.next();

						reorgKeyColList.add(tieCol);

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"add reordered key column no." + tieCol.getColumnNo()
											+ " with weight " + colWeight);
					}
					tieColList.clear();
				}

				if (colWeight < prevColWeight)
				{
					// The column opens the next tie group, unless it is the last one.
					if (keyColItr.hasNext())
						tieColList.add(keyCol);
					else
						reorgKeyColList.add(keyCol);

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add key column no."
								+ keyCol.getColumnNo() + " with weight " + colWeight);
				}
			}

			prevColWeight = colWeight;
		}

		// The caller's list object is overwritten in place, so references to it see the new order.
		keyColList.clear();
		keyColList.addAll(reorgKeyColList);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns reordered key column list in table " + table.getCreator()
							+ "." + table.getName() + " for " + reorgKeyColList.size()
							+ " keys");

		return reorgKeyColList;
	}

	/**
	 * Orders a group of tied columns the way they appear in a covering index. A covering index is
	 * an existing primary index or a basic index that contains every column in the group. The
	 * first covering primary index returns at once. Otherwise the first covering basic index is
	 * used. If none covers the group, the input list itself is returned unchanged.
	 */
	private LinkedList reorderAsIndex(LinkedList keyColList, WIAIndexData[] basicIndexes)

	{
		String METHOD_NAME = "reorderAsIndex(LinkedList,WIAIndexData[])";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to reorder " + keyColList.size() + " key columns as "
							+ basicIndexes.length + " basic indexes");

		LinkedList keySeqList = new LinkedList();
		LinkedList reorgKeyColList = new LinkedList();
		LinkedList nonPrimaryKeyColList = new LinkedList();

		for (int i = 0; i < basicIndexes.length; i++)
		{

			// Primary existing indexes are always tried. Basic indexes are tried only until one
			// covers the group, because a kept match has the full group size and fails the size
			// test afterwards.
			if ((basicIndexes[i].getCandidateIndexType() == CandidateIndexType.EXISTING_INDEX
					&& basicIndexes[i].getUniqueRule() == WIAIndexUniqueRule.PRIMARY || (basicIndexes[i]
					.getCandidateIndexType() == CandidateIndexType.BASIC_INDEX && nonPrimaryKeyColList
					.size() < keyColList.size())))
			{
				// Decodes the index's key signature into column numbers in key order.
				int[] keyColNos = DBEncoding.convertColGroupColNo(basicIndexes[i]
						.getKeyColumnNos());

				boolean keyNotFound = false;
				ListIterator colItr = keyColList.listIterator();
				while (colItr.hasNext() && keyNotFound == false)
				{
					WIAColumnData keyCol = (WIAColumnData) colItr.next();

					// keySeq is the column's 0-based position among the index keys, or -1 if the
					// index lacks it. A missing column rejects the whole index.
					int keySeq = -1;
					for (int j = 0; j < keyColNos.length && keySeq < 0; j++)
					{
						if (keyColNos[j] == keyCol.getColumnNo())
							keySeq = j;
					}

					if (keySeq >= 0)
					{
						int pos = -1;

						// Insertion sort on keySeq: keySeqList stays ascending, and
						// reorgKeyColList receives the column at the same position. For index keys
						// (4,2,9) and a group [9,4], column 9 goes to position 0, then column 4
						// (seq 0) goes before seq 2 at position 0, giving [4,9].
						ListIterator seqItr = keySeqList.listIterator();
						while (seqItr.hasNext() && pos < 0)
						{
							int seq = ((Integer) seqItr.next()).intValue();
							if (keySeq < seq)
							{
								// nextIndex()-1 is the index of the element just returned, the
								// first one with a larger sequence.
								pos = seqItr.nextIndex() - 1;
							}
						}

						// no later key sequence found: append at the end
						if (pos < 0)
							pos = keySeqList.size();

						// Inserting at pos in both lists keeps them parallel.
						keySeqList.add(pos, new Integer(keySeq));

						reorgKeyColList.add(pos, keyCol);

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"add key column no." + keyCol.getColumnNo()
											+ " at position " + pos);
					} else
					{
						keyNotFound = true;

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"key column no." + keyCol.getColumnNo()
											+ " is not found in index ID "
											+ basicIndexes[i].getID());
					}
				}

				// A partial match is discarded so the next index starts from empty lists.
				if (keyNotFound)
				{
					reorgKeyColList.clear();
					keySeqList.clear();
				} else
				{

					// A covering primary index wins outright, even over a basic index accepted
					// earlier.
					if (basicIndexes[i].getCandidateIndexType() == CandidateIndexType.EXISTING_INDEX
							&& basicIndexes[i].getUniqueRule() == WIAIndexUniqueRule.PRIMARY)
					{

						if (WIATraceLogger.isTraceEnabled())
						{
							WIATraceLogger
									.traceExit(
											CLASS_NAME,
											METHOD_NAME,
											"Returns reordered key column list as per primary index ID "
													+ basicIndexes[i].getID());
						}

						return reorgKeyColList;
					} else
					{
						// The basic-index match is kept while the loop goes on, in case a later
						// primary index also covers the group.
						nonPrimaryKeyColList = reorgKeyColList;
						reorgKeyColList = new LinkedList();
						keySeqList.clear();

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											"keep a foreign key index ID "
													+ basicIndexes[i].getID()
													+ " containing all reordered key columns but continue to find primary index ...");
					}

				}
			}
		}

		// A kept basic match always has the full group size, so this test is true exactly when
		// some basic index covered the group.
		if (nonPrimaryKeyColList.size() == keyColList.size())
		{

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns reordered key column list for "
								+ nonPrimaryKeyColList.size() + " key columns");

			return nonPrimaryKeyColList;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns original key column list without reordering for "
							+ keyColList.size() + " key columns");

		// No covering index: the group stays in its incoming order.
		return keyColList;
	}

	/**
	 * Inserts col into the weight-ordered key list and inserts its weight into colWeightList at
	 * the same position. It returns true if col tied in weight with a key it was compared against,
	 * which tells the caller the list may need reorderByBasicIndexes. A column already present is
	 * not inserted, but the flag still reports ties met before the duplicate.
	 */
	protected boolean addKeyColumn(WIAColumnData col, LinkedList keyColList,
			LinkedList colWeightList, WIAPredicateType predType)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		String METHOD_NAME = "addKeyColumn(WIAColumnData,LinkedList,LinkedList)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to check whether column no." + col.getColumnNo()
							+ " in predicate type " + predType.toString()
							+ " can be added into key column list");

		int pos = 0;
		boolean needReorg = false;
		boolean stop = false;
		boolean overlap = false;

		ListIterator itr = keyColList.listIterator();

		double colWeight;
		// Join predicates rank by join weight. Every other predicate type ranks by the sum of
		// equal and IN predicate weights. Existing keys are weighed the same way below.
		if (predType == WIAPredicateType.JOIN)
			colWeight = col.getJoinPredWeight();
		else
			colWeight = col.getEqualPredWeight() + col.getInPredWeight();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get adding column weight "
					+ colWeight + " based on user specified query weight policy");

		// Ordering kept: higher weight first, then higher cardinality, then lower column number.
		// The scan stops at the first key that col must precede.
		while (itr.hasNext() && stop == false && overlap == false)
		{
			WIAColumnData keyCol = (WIAColumnData) itr.next();
			
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get key column no."
								+ keyCol.getColumnNo());

			// A duplicate ends the scan, and nothing is inserted.
			if (col.getColumnNo() == keyCol.getColumnNo())
			{
				overlap = true;

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column no."
							+ col.getColumnNo() + " is already a key");
			} else
			{

				double keyColWeight;
				if (predType == WIAPredicateType.JOIN)
					keyColWeight = keyCol.getJoinPredWeight();
				else
					keyColWeight = keyCol.getEqualPredWeight() + keyCol.getInPredWeight();

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get key column weight " + keyColWeight
									+ " based on user specified query weight policy");

				// A lighter key is reached, so col goes right before it.
				if (colWeight > keyColWeight)
				{
					stop = true;

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"stop at position " + pos + " since adding column weight "
										+ colWeight
										+ " is greater than key column weight "
										+ keyColWeight);
				} else if (colWeight == keyColWeight)
				{

					needReorg = true;

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										"set reorganization flag to true since adding column weight "
												+ colWeight
												+ " is equal to key column weight "
												+ keyColWeight);

					// A negative cardinality is treated as not yet known. Only the unknown side or
					// sides are fetched, in one statistics call.
					WIAColumnData[] cols = null;
					if (col.getCardinality() < 0 && keyCol.getCardinality() < 0)
					{
						cols = new WIAColumnData[2];
						cols[0] = col;
						cols[1] = keyCol;
					} else if (col.getCardinality() < 0)
					{
						cols = new WIAColumnData[1];
						cols[0] = col;
					} else if (keyCol.getCardinality() < 0)
					{
						cols = new WIAColumnData[1];
						cols[0] = keyCol;
					}

					if (cols != null)
						getColumnCardinality(cols);

					// Example: equal weights, col cardinality 100 against key cardinality 40, so
					// col goes before that key. If both have 40, the lower column number goes
					// first.
					if (col.getCardinality() > keyCol.getCardinality())
					{
						stop = true;

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											"stop at position "
													+ pos
													+ " since adding column cardinality "
													+ col.getCardinality()
													+ " is greater than key column cardinality "
													+ keyCol.getCardinality());
					} else if (col.getCardinality() == keyCol.getCardinality()
							&& col.getColumnNo() < keyCol.getColumnNo())
					{

						stop = true;

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											"stop at position "
													+ pos
													+ " since column cardinality "
													+ col.getCardinality()
													+ " is same but adding column no. "
													+ col.getColumnNo()
													+ " is less than key column no. "
													+ keyCol.getColumnNo());
					}
				}

			}

			// pos only advances past keys that col follows, so when the scan stops it is the
			// insertion index.
			if (!stop)
				pos++;
		}

		// If the scan ran to the end, pos equals the list size and col is appended.
		if (overlap == false)
		{
			keyColList.add(pos, col);
			colWeightList.add(pos, new Double(colWeight));

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column no."
						+ col.getColumnNo() + " with weight " + colWeight
						+ " is added into key column list at position " + pos);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish adding column no." + col.getColumnNo()
							+ " in predicate type " + predType.toString()
							+ " into key column list with reorganization need: "
							+ needReorg);

		// Reports whether a weight tie was seen during the scan, whether or not col was inserted.
		return needReorg;
	}

	/**
	 * Fills in cardinality for the given columns, which must all belong to the table of the first
	 * column. A positive value from the statistics is stored on the column and written to the
	 * database. Otherwise the column gets a default of 25.0 in memory only. Either way the
	 * cardinality ends up non-negative, so addKeyColumn will not fetch it again.
	 */
	private void getColumnCardinality(WIAColumnData[] columns)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		String METHOD_NAME = "getColumnCardinality(WIAColumnData[])";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get column cardinality");

		if (columns == null || columns.length == 0)
		{

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Do nothing since no column found");

			return;
		}

		// Statistics are requested by column name, one entry per column, in the order of columns.
		ColumnStatistics[] colStats = new ColumnStatistics[columns.length];
		for (int i = 0; i < columns.length; i++)
		{
			colStats[i] = (ColumnStatistics) SCFactory.generate(ColumnStatistics.class
					.getName());
			colStats[i].setName(columns[i].getName());
		}

		TableStatistics tableStat = (TableStatistics) SCFactory
				.generate(TableStatistics.class.getName());

		// The table is taken from the first column only.
		tableStat.setCreator(columns[0].getTableData().getCreator());
		tableStat.setName(columns[0].getTableData().getName());
		tableStat.setColumns(colStats);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "going to get cardinality for "
					+ colStats.length + " columns in table " + tableStat.getCreator()
					+ "." + tableStat.getName());

		try
		{

			TableStatistics[] tableStats = new TableStatistics[1];
			tableStats[0] = tableStat;

			// Fills the statistics objects from the database and may throw. In that case no column
			// is changed and the exception reaches the caller.
			StatisticsChecker.getColumnStatistics(conn, tableStats);

			// Results are read back by index, which assumes they keep the order and length of the
			// request.
			colStats = tableStats[0].getColumns();

			WIAColumnDataManager colManager = new WIAColumnDataManager();
			for (int i = 0; i < colStats.length; i++)
			{
				// Only a positive cardinality counts as real, and only that case is written back.
				if (colStats[i].getCardinality() > 0)
				{
					columns[i].setCardinality(colStats[i].getCardinality());

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"get cardinality " + columns[i].getCardinality()
										+ " for column no." + columns[i].getColumnNo());

					colManager.updateCardinality(conn, columns[i].getID(), columns[i]
							.getCardinality(), columns[i].getSessionID());
				} else
				{
					// The default is not written back, so it exists only on this in-memory column.
					columns[i].setCardinality(25.0);

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"set cardinality to default value "
										+ columns[i].getCardinality() + " for column no."
										+ columns[i].getColumnNo());
				}
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Finish to get column cardinality for " + columns.length
								+ " columns in table " + tableStat.getCreator() + "."
								+ tableStat.getName());
		} finally
		{
			// Released even when the statistics query throws.
			tableStat.dispose();
		}
	}

	/**
	 * Returns the table's index array, served from the pool cache or loaded and cached on first
	 * use. It is the same source reorderByBasicIndexes uses, and reorderAsIndex treats the entries
	 * as either existing or basic indexes.
	 */
	protected WIAIndexData[] getExistingAndBasicIndexes(WIATableData table)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		String METHOD_NAME = "getExistingAndBasicIndexes(WIATableData table)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get basic and existing indexes in table "
							+ table.getCreator() + "." + table.getName());

		// The array comes from the pool, so later changes to it affect every caller using that
		// table's entry.
		WIAIndexData[] indexes = dataPool.getBasicIndexes(table.getCreator(), table
				.getName());
		if (indexes == null)
		{
			WIAIndexDataManager idxManager = new WIAIndexDataManager();

			indexes = idxManager.selectBasicIndexesByTableID(conn, table.getID(), table
					.getSessionID());

			dataPool.addBasicIndex(table.getCreator(), table.getName(), indexes);

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"retrieved and stored basic indexes in table " + table.getCreator()
								+ "." + table.getName());
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Got indexes count: "
					+ indexes.length);

		return indexes;
	}
}
