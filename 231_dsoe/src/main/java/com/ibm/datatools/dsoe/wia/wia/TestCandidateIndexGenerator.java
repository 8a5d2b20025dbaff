/*
 * Writes the test candidate indexes held in the runtime context into the analysis tables, one SQL
 * statement at a time. analyze groups the virtual indexes by "creator.name" and reads each cached
 * statement's table references. It maps each virtual index on a referenced table to that reference
 * and table ID, then calls populateStatement. populateStatement inserts each virtual index once,
 * with its key rows, and records it in the table cache. It also links it to the statement through
 * table-reference rows. The column number/ID caches and the set of inserted indexes persist across
 * statements for the life of the generator.
 */
package com.ibm.datatools.dsoe.wia.wia;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.db.CandidateIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexUniqueRule;
import com.ibm.datatools.dsoe.wia.db.WIAKeyData;
import com.ibm.datatools.dsoe.wia.db.WIAKeyDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIADatabaseException;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.CommonAnalyzer;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.HashHashMap;
import com.ibm.datatools.dsoe.wia.util.IndexDDLUtil;
import com.ibm.datatools.dsoe.wia.util.MathUtil;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexKey;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

public class TestCandidateIndexGenerator extends CommonAnalyzer
{
	public TestCandidateIndexGenerator(RuntimeContext context)
	{
		super(context);
	}

	private static final String CLASS_NAME = TestCandidateIndexGenerator.class.getName();

	// table name -> column name -> column no
	private HashHashMap<String, String, Integer> colNoMap = new HashHashMap<String, String, Integer>();

	// table name -> column name -> column ID
	private HashHashMap<String, String, Integer> colIdMap = new HashHashMap<String, String, Integer>();

	/**
	 * Positions in context.getVirtualIndexes() already inserted; checked and filled by
	 * populateStatement so that an index shared by several statements is inserted only for the
	 * first statement that reaches it.
	 */
	private HashSet<Integer> insertedVI = new HashSet<Integer>();

	/***************************************************************************
	 * Classify virtual indexes according to their table name.
	 * 
	 * @return table name -> list of virtual index IDs.
	 */
	private HashMap<String, ArrayList<Integer>> processVirtualIndexes()
	{
		HashMap<String, ArrayList<Integer>> map = new HashMap<String, ArrayList<Integer>>();
		for (int i = 0; i < context.getVirtualIndexes().length; i++)
		{
			VirtualIndex vIdx = context.getVirtualIndexes()[i];
			String key = new StringBuilder(String.valueOf(vIdx.getTableCreator())).append(".").append(vIdx.getTableName()).toString();
			if (map.get(key) == null)
			{
				ArrayList<Integer> list = new ArrayList<Integer>();
				list.add(new Integer(i));
				map.put(key, list);
			}
			else
			{
				ArrayList<Integer> list = map.get(key);
				list.add(i);
			}
		}
		return map;
	}

	private WIAKeyData generateWIAKeyData(VirtualIndexKey key, int sequence, int colNo, int colID)
	{
		WIAKeyData keyData = (WIAKeyData) WIAObjectFactory.generate(WIAKeyData.class.getName());
		keyData.setSessionID(sessionID);
		keyData.setColumnID(colID);
		keyData.setColumnNo(colNo);
		keyData.setSequence(sequence);
		keyData.setOrder(key.getOrdering());
		return keyData;
	}

	/**
	 * The ID is -1 until the batch insert in populateStatement. The recommend reason is the first
	 * element the index's reason collection iterates to, or LOCAL_ONLY when it has none.
	 */
	private WIATabRefIndexData generateTabRefIdxData(WIAIndexData indexData, int tabRefID, VirtualIndex vIdx)
	{
		WIATabRefIndexData tabRefIdxData = (WIATabRefIndexData) WIAObjectFactory.generate(WIATabRefIndexData.class
																																											.getName());
		tabRefIdxData.setID(-1);
		tabRefIdxData.setSessionID(sessionID);
		tabRefIdxData.setTableRefID(tabRefID);
		tabRefIdxData.setIndexData(indexData);
		tabRefIdxData.setIndexID(indexData.getID());
		if (vIdx.getReasons() == null || vIdx.getReasons().isEmpty())
		{
			tabRefIdxData.setRecommendIndexType(WIAIndexRecommendReason.LOCAL_ONLY);
		}
		else
		{
			tabRefIdxData.setRecommendIndexType((WIAIndexRecommendReason) vIdx.getReasons().iterator().next());
		}
		return tabRefIdxData;
	}

	/***************************************************************************
	 * Populate all virtual indexes into database
	 * 
	 * @param stmtID
	 * @param vIdxTabIDMap
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws WIADatabaseException
	 */
	private void populateStatement(int stmtID, HashMap<Integer, int[]> vIdxTabIDMap)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException,
			WIADatabaseException
	{
		final String METHOD_NAME = "populateStatement(int)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to populate candidate indexes into database for statement ID ").append(stmtID).toString());

		BatchStaticSQLExecutor apaExec = context.getExecutor("apa");
		WIAIndexDataManager indexManager = new WIAIndexDataManager(apaExec);
		WIAKeyDataManager keyManager = new WIAKeyDataManager(apaExec);

		LinkedList<WIATabRefIndexData> tabRefIdxList = new LinkedList<WIATabRefIndexData>();

		// list of all virtual indexes for current SQL
		Iterator<Integer> itr = vIdxTabIDMap.keySet().iterator();
		while (itr.hasNext())
		{
			Integer vIdxID = itr.next();

			// Marked before insertion, so an index whose insert throws is still treated as done
			// and is not retried for later statements.
			if (insertedVI.contains(vIdxID))
			{
				// the index data has already been inserted
				continue;
			}
			else
			{
				insertedVI.add(vIdxID);
			}

			VirtualIndex vIdx = context.getVirtualIndexes()[vIdxID];

			int[] ids = vIdxTabIDMap.get(vIdxID);
			WIAIndexData indexData = new WIAIndexData();
			indexData.setSessionID(sessionID);
			indexData.setTableID(ids[1]);
			indexData.setWeight(0.0);
			indexData.setCandidateIndexType(CandidateIndexType.NORMAL_CANDIDATE_INDEX);
			indexData.setCreator(vIdx.getCreator());
			// A modifying index gets a freshly generated name from its table, since it is recorded
			// as a new index that replaces the existing one further down.
			if (vIdx.isModify())
			{
				indexData.setName(IndexDDLUtil.generateIndexName(vIdx.getTableName()));
			}
			else
			{
				indexData.setName(vIdx.getName());
			}
			indexData.setRefCount(0);
			indexData.setTrimmed(false);
			indexData.setNumberOfKeys(vIdx.getKeys().length);
			indexData.setUniqueRule(vIdx.isUnique() ? WIAIndexUniqueRule.UNIQUE : WIAIndexUniqueRule.DUPLICATE);
			indexData.setCluster(vIdx.isClustering());
			indexData.setNumberOfLeafs(vIdx.getLeafPages());
			indexData.setNumberOfLevels(vIdx.getLevels());
			indexData.setIndexType(WIAIndexType.valueOf(vIdx.getIndexType()));
			indexData.setPageSize(vIdx.getPageSize());
			indexData.setFirstKeyCard(vIdx.getFirstKeyCard());
			indexData.setFullKeyCard(vIdx.getFullKeyCard());
			indexData.setIndexSize((int) vIdx.getSize());

			indexData.setClustorRatio(vIdx.getClusterRatio());
			indexData.setDRF(vIdx.getDRF());
			indexData.setPCTFREE(vIdx.getPctfree());
			indexData.setFREEPAGE(vIdx.getFreepage());

			// add key columns, then include columns
			int seq = 1;
			for (VirtualIndexKey key : vIdx.getKeys())
			{
				addKey(vIdx, indexData, seq, key);
				seq++;
			}
			for (VirtualIndexKey key : vIdx.getIncludeKeys())
			{
				addKey(vIdx, indexData, seq, key);
				seq++;
			}

			// Both strings follow getKeyDatas order: one fixed-width hex column number and one
			// short ordering code per key, concatenated. These form the key stored in the table
			// cache below.
			String keyColNos = "";
			String keyColOrder = "";
			for (WIAKeyData keyData : indexData.getKeyDatas())
			{
				keyColNos += MathUtil.toHexStringWithLeadingZeros(keyData.getColumnNo());
				keyColOrder += keyData.getOrder().toShortString();
			}
			indexData.setKeyColumnNos(keyColNos);
			indexData.setKeyColumnOrder(keyColOrder);

			// The generated ID is needed first for the key rows and the cache entry. It is then
			// set on indexData before generateTabRefIdxData, which copies indexData.getID().
			int idxID = indexManager.insert(indexData);
			keyManager.insert(idxID, indexData.getKeyDatas());
			context.tableCache.addIndex(indexData.getTableID(), indexData.getKeyColumnNos(), indexData.getIndexType()
					.toString(), idxID);
			
			if(vIdx.isModify())
			{
				// the new index replaces the existing one it modifies
				WIAIndexDataManager indexManager2 = new WIAIndexDataManager(context.getExecutor("cic"));
				String ixName = new StringBuilder(String.valueOf(vIdx.getCreator())).append(".").append(vIdx.getName()).toString();
				// The existing index is looked up under "creator.name" of the virtual index's own
				// creator and name, not the table's.
				int exid = context.tableCache.getExisitingIndexId(ixName);
				indexManager2.replaceExistingIndexeWith(exid, idxID);
			}
			
			indexData.setID(idxID);

			tabRefIdxList.add(generateTabRefIdxData(indexData, ids[0], vIdx));

			// update cached virutal index relationship
			context.tableCache.addIndexRelatedStmt(stmtID, indexData.getTableID(), idxID);
			context.tableCache.addTabRefRelatedStmt(stmtID, ids[0], idxID);
		}

		WIATabRefIndexDataManager tabRefIdxManager = new WIATabRefIndexDataManager(context
																																												.getExecutor("cig"));
		if (tabRefIdxList.size() > 0)
		{
			tabRefIdxManager.insert(tabRefIdxList);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Finish populating candidate indexes into database for statement ID ").append(stmtID).toString());

	}

	/**
	 * Appends one key row for the column at the given sequence. A cache miss runs query 72 on the
	 * "itg" executor; if it returns several rows the last one wins, and if it returns none, colNo
	 * and colID stay 0 and are cached that way.
	 */
	private void addKey(VirtualIndex vIdx, WIAIndexData indexData, int sequence, VirtualIndexKey key)
			throws ConnectionFailException, OSCSQLException, SQLException
	{
		int colNo = 0;
		int colID = 0;
		ResultSet rs;
		String tbName = new StringBuilder(String.valueOf(vIdx.getTableName())).append(vIdx.getTableCreator()).toString();
		if (colNoMap.get(tbName).get(key.getColumnName()) == null)
		{
			BatchStaticSQLExecutor sqlExec = context.getExecutor("itg");
			rs = sqlExec.executeQuery(72, new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR }, new Object[] { sessionID, vIdx.getTableName(), vIdx.getTableCreator(),
					key.getColumnName() });

			while (rs.next())
			{
				colNo = rs.getInt("COL_NO");
				colID = rs.getInt("ID");
			}
			rs.close();
			colNoMap.put(tbName, key.getColumnName(), colNo);
			colIdMap.put(tbName, key.getColumnName(), colID);
		}
		else
		{
			colNo = colNoMap.get(tbName).get(key.getColumnName());
			colID = colIdMap.get(tbName).get(key.getColumnName());
		}
		indexData.addKeyData(generateWIAKeyData(key, sequence, colNo, colID));
	}

	/**
	 * Runs query 71 for every statement ID in the table cache and populates that statement's
	 * matching virtual indexes. A failure while populating one statement is only traced and the
	 * loop moves on, unless the context is in debug mode, in which case it is wrapped in
	 * WIAInternalException and ends the run.
	 */
	public void analyze() throws StaticSQLExecutorException, OSCSQLException, ConnectionFailException, SQLException,
			WIADatabaseException, WIAInternalException
	{
		final String METHOD_NAME = "generate";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts test candidate index generation");
		BatchStaticSQLExecutor sqlExec = context.getExecutor("itg");
		HashMap<String, ArrayList<Integer>> vIdxTabNameIDMap = processVirtualIndexes();
		ArrayList<Integer> vIdxIDsForStmt = new ArrayList<Integer>();
		HashMap<Integer, int[]> vIdxTabIDMap = new HashMap<Integer, int[]>();
		for (Integer id : context.tableCache.getStmtIdSet())
		{
			ParaType[] types = { ParaType.INTEGER, ParaType.INTEGER };
			Object[] paras = { sessionID, id };

			ResultSet rs = sqlExec.executeQuery(71, types, paras);
			while (rs.next())
			{
				int tabRefID = rs.getInt("ID");
				int tableID = rs.getInt("TABLE_ID");
				String tabCreator = rs.getString("CREATOR");
				String tabName = rs.getString("NAME");
				String key = new StringBuilder(String.valueOf(tabCreator)).append(".").append(tabName).toString();
				// Tables with no virtual index are skipped. If a statement references the same
				// table more than once, later rows overwrite the table reference ID stored for its
				// indexes.
				if (vIdxTabNameIDMap.get(key) != null)
				{
					ArrayList<Integer> vIdxIDs = vIdxTabNameIDMap.get(key);
					vIdxIDsForStmt.addAll(vIdxIDs);
					int[] ids = { tabRefID, tableID };
					for (int i = 0; i < vIdxIDs.size(); i++)
					{
						vIdxTabIDMap.put(vIdxIDs.get(i), ids);
					}
				}
			}
			rs.close();

			try
			{
				// populate the virtual indexes of this statement
				populateStatement(id, vIdxTabIDMap);
			}
			catch (Throwable e)
			{
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, "");
				}

				if (context.isDebug())
				{
					throw new WIAInternalException(e);
				}
			}
			// Cleared per statement so that populateStatement only sees indexes on tables of the
			// current statement.
			vIdxTabIDMap.clear();
			vIdxIDsForStmt.clear();
		}

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME);
	}
}
