package com.ibm.datatools.dsoe.wia.rca;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.wia.db.CandidateIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexUniqueRule;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.CommonAnalyzer;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.ArrayUtil;
import com.ibm.datatools.dsoe.wia.util.BatchTemplate;
import com.ibm.datatools.dsoe.wia.util.IndexDDLUtil;
import com.ibm.datatools.dsoe.wia.util.MathUtil;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.wia.WhatIfAnalyzerBatch;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class ReferentialConstraintAnalyzer extends CommonAnalyzer {
	private static final String className = ReferentialConstraintAnalyzer.class.getName();

	/**
	 * Constructs a ReferentialConstraintAnalyzer with given context.
	 * 
	 * @param context
	 */
	public ReferentialConstraintAnalyzer(RuntimeContext context) {
		super(context);
	}

	/**
	 * Finds and stores missing basic indexes for session.
	 * 
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws ExplainStoredProcedureException
	 * @throws WIAInternalException
	 */
	public void analyze() throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException, ExplainStoredProcedureException, WIAInternalException {

		int sessionID = context.tableCache.getCurrentSessionID();
		String methodName = "analyze";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Start to do the RCA anaylysis for sessionID: " + sessionID);

		// Stores all the workload tables
		HashMap<String, RCATable> allTablesMap = new HashMap<String, RCATable>();

		// Stores all the workload columns
		HashMap<String, RCAColumn> columnsMap = new HashMap<String, RCAColumn>();

		// Stores basic missing indexes
		ArrayList<RCAIndex> missingIndexesAry = new ArrayList<RCAIndex>();

		getBaseInfo(allTablesMap, columnsMap);
		HashMap<String, RCATable> otherTablesAry = findMissingBasicIndexes(allTablesMap,
				missingIndexesAry);
		// storeNewTables must run first. It assigns the table ID that getNewTableIndexFromCatalog
		// and storeBasicIndexes read.
		Iterator<String> ts = otherTablesAry.keySet().iterator();
		while (ts.hasNext()) {
			String tabCreatorName = ts.next();
			RCATable table = otherTablesAry.get(tabCreatorName);
			storeNewTables(table);
			getNewTableIndexFromCatalog(table);
			// Referenced tables join the map only after the constraint search, so their own keys
			// are not analyzed. They are still needed for the table lookups in storeData.
			allTablesMap.put(tabCreatorName, table);
		}

		// A stop request returns before anything is stored or generated.
		if (isToStop())
			return;
		storeData(missingIndexesAry, allTablesMap, columnsMap, true);

		if (isToStop())
			return;
		// IDs are copied only for the trace below.
		int[] indexIDs = new int[missingIndexesAry.size()];
		for (int i = 0; i < indexIDs.length; i++) {
			indexIDs[i] = missingIndexesAry.get(i).getId();
		}

		// generate the missing indexes
		WhatIfAnalyzerBatch.batchForRCA(context);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(className, methodName, "Generated basic index IDs: "
					+ ArrayUtil.toString(indexIDs));
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName,
					"End to do the RCA anaylysis for sessionID: " + sessionID);
		}
	}

	/**
	 * Gets the related tables and table columns from Advise Workload.
	 * 
	 * @param tablesMap
	 * @param columnsMap
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void getBaseInfo(HashMap<String, RCATable> tablesMap,
			HashMap<String, RCAColumn> columnsMap) throws ConnectionFailException, OSCSQLException,
			SQLException {
		String methodName = "getWorkloadTables";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName,
					"Start to gets the related workload tables.");
		}

		StaticSQLExecutor sExecutor = context.getExecutor("rca");
		ResultSet rs = sExecutor.executeQuery(0,
				new ParaType[] { ParaType.INTEGER },
				new Object[] { Integer.valueOf(sessionID) });
		String tabCreatorName = null;
		while (rs.next()) {
			String tempStr = rs.getString("TCREATOR").trim() + "."
					+ rs.getString("TNAME").trim();
			// Rows of one table must arrive consecutively. If a table reappeared later, a new
			// RCATable would replace the one already in the map.
			if (tabCreatorName == null || !tempStr.equals(tabCreatorName)) {
				tabCreatorName = tempStr;

				RCATable table = (RCATable) WIAObjectFactory.generate(RCATable.class.getName());
				table.setCreator(rs.getString("TCREATOR").trim());
				table.setName(rs.getString("TNAME").trim());
				table.setID(rs.getInt("TID"));
				table.setCurrentIDXNO(rs.getInt("TCURRENT_IDX_NO"));
				tablesMap.put(tabCreatorName, table);
			}
			// A table with no column rows still gets its map entry; only non-null column names are
			// recorded.
			if (rs.getString("CCOL_NAME") != null) {
				RCAColumn column = (RCAColumn) WIAObjectFactory.generate(RCAColumn.class.getName());
				column.setID(rs.getInt("CID"));
				column.setName(rs.getString("CCOL_NAME").trim());
				column.setColNo(rs.getInt("CCOL_NO"));
				column.setColLength(rs.getInt("CLENGTH"));
				columnsMap.put(tabCreatorName + "." + rs.getString("CCOL_NAME").trim(), column);
			}
		}
		rs.close();

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName,
					"End to gets the related workload tables.");
		}
	}

	/**
	 * Finds the missing basic indexes on unique key and foreign key columns defined in the table.
	 * Collects the referenced tables of the foreign keys that are not in the workload.
	 * 
	 * @param allTablesMap
	 * @param missingIndexes
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private HashMap<String, RCATable> findMissingBasicIndexes(
			final HashMap<String, RCATable> allTablesMap,
			final ArrayList<RCAIndex> missingIndexes) throws ConnectionFailException,
			OSCSQLException, SQLException {

		String methodName = "findMissingBasicIndexes";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName,
					"Start to find the missing basic indexes.");
		}

		final HashMap<String, RCATable> otherTables = new HashMap<String, RCATable>();
		// Queries the catalog in batches of table names
		BatchTemplate batch = new BatchTemplate(30) {
			protected void execute(Collection<Object> batchParas) throws ConnectionFailException,
					OSCSQLException, SQLException {
				// The whole batch of names is passed as one STRING_ARRAY parameter.
				Object[] tbNameArray = new Object[] { batchParas.toArray(new String[0]) };
				buildUniqueKeyIndex(tbNameArray);
				buildForeighKeyIndex(tbNameArray);
			}

			// Builds the unique rule key indexes
			private void buildUniqueKeyIndex(Object[] tbNameArray)
					throws ConnectionFailException, OSCSQLException, SQLException {

				String fullName = null;
				StaticSQLExecutor sExecutor = ReferentialConstraintAnalyzer.this.context.getExecutor("rca_db2");

				// keys to build an index
				ArrayList<RCAKey> keys = new ArrayList<RCAKey>();
				ResultSet rs = sExecutor.executeQuery(
						1, new ParaType[] {
								ParaType.STRING_ARRAY, }, tbNameArray);
				while (rs.next()) {

					// Only analyzes the table in the sessions
					String fullTabName = rs.getString("CTBCREATOR").trim() + "."
							+ rs.getString("CTBNAME").trim();
					// Skipped rows leave fullName unchanged, so they never split or start an
					// index.
					if (!allTablesMap.containsKey(fullTabName)) {
						continue;
					}

					// A new index starts whenever table plus constraint name changes, so the rows
					// of one constraint must be consecutive and ordered by key sequence.
					String tempStr = fullTabName + "." + rs.getString("CCONSTNAME").trim();
					if (fullName == null || !tempStr.equals(fullName)) {
						fullName = tempStr;

						// one index, the key must have at least one key column
						RCAIndex index = (RCAIndex) WIAObjectFactory.generate(RCAIndex.class
								.getName());
						index.setTabCreator(rs.getString("CTBCREATOR").trim());
						index.setTabName(rs.getString("CTBNAME").trim());
						// Provisional rule and type for a unique key; storeBasicIndexes later
						// replaces the unique rule using the table cache.
						index.setUniqueRule("U");
						index.setType("P");
						// keys is shared with the index just added, so every following key row is
						// appended to that index.
						keys = new ArrayList<RCAKey>(5);
						index.setKeys(keys);
						missingIndexes.add(index);
					}

					// Sets the index key columns
					RCAKey key = (RCAKey) WIAObjectFactory.generate(RCAKey.class.getName());
					key.setColName(rs.getString("KCOLNAME").trim());
					key.setSequence(rs.getInt("KCOLSEQ"));
					key.setColNo(rs.getInt("KCOLNO"));
					key.setColLength(rs.getInt("OLENGTH"));
					key.setColtype(rs.getString("OCOLTYPE").trim());
					key.setNullable(rs.getString("ONULLS"));
					keys.add(key);
				}
				rs.close();
			}

			// Builds the duplicate rule key indexes
			private void buildForeighKeyIndex(Object[] tbNameArray)
					throws ConnectionFailException, OSCSQLException, SQLException {

				String fullName = null;
				StaticSQLExecutor sExecutor = ReferentialConstraintAnalyzer.this.context.getExecutor("rca_db2");
				ResultSet rs = sExecutor.executeQuery(
						2, new ParaType[] {
								ParaType.STRING_ARRAY, }, tbNameArray);

				// keys to build an index
				ArrayList<RCAKey> keys = new ArrayList<RCAKey>();

				while (rs.next()) {
					// Only analyzes the table in the sessions
					String fullTabName = rs.getString("RCREATOR").trim() + "."
							+ rs.getString("RTBNAME").trim();
					if (!allTablesMap.containsKey(fullTabName)) {
						continue;
					}

					String tempStr = fullTabName + "." + rs.getString("RRELNAME").trim();
					if (fullName == null || !tempStr.equals(fullName)) {
						fullName = tempStr;

						// Starts to build a new index
						RCAIndex index = (RCAIndex) WIAObjectFactory.generate(RCAIndex.class
								.getName());
						index.setTabCreator(rs.getString("RCREATOR").trim());
						index.setTabName(rs.getString("RTBNAME").trim());
						// Foreign key indexes start as duplicate ("D") with type "F".
						index.setUniqueRule("D");
						index.setType("F");
						keys = new ArrayList<RCAKey>(5);
						index.setKeys(keys);
						missingIndexes.add(index);

						// Saves the referenced tables, for later insert to DB
						String refTbCreator = rs.getString("RREFTBCREATOR").trim();
						String refTbName = rs.getString("RREFTBNAME").trim();
						String refTbfullName = refTbCreator + "." + refTbName;
						// Referenced tables outside the workload are collected once per name. A
						// later foreign key to the same table replaces the entry with the same
						// values.
						if (!allTablesMap.containsKey(refTbfullName)) {
							RCATable table = (RCATable) WIAObjectFactory
									.generate(RCATable.class.getName());
							table.setCreator(refTbCreator);
							table.setName(refTbName);
							table.setCard(rs.getDouble("TCARDF"));
							// Cardinality from the catalog; storeNewTables writes it with the new
							// table.
							otherTables.put(refTbfullName, table);
						}
					}

					// Sets the index key columns
					RCAKey key = (RCAKey) WIAObjectFactory.generate(RCAKey.class.getName());
					key.setColName(rs.getString("KCOLNAME").trim());
					key.setSequence(rs.getInt("KCOLSEQ"));
					key.setColNo(rs.getInt("KCOLNO"));
					key.setColLength(rs.getInt("OLENGTH"));
					key.setColtype(rs.getString("OCOLTYPE").trim());
					key.setNullable(rs.getString("ONULLS"));
					keys.add(key);
				}
				rs.close();
			}
		};

		Iterator<RCATable> ts = allTablesMap.values().iterator();
		while (ts.hasNext()) {
			RCATable table = ts.next();
			// Only the table name is passed. Rows for same-named tables of other creators are
			// dropped by the full-name check in the callbacks.
			batch.addJob(new Object[] { table.getName() });
		}
		batch.finishBatch();

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName,
					"End to find the missing basic indexes.");
		}

		return otherTables;
	}

	/**
	 * Stores the missing indexes to APA tables.
	 * 
	 * @param missingIndexesAry
	 * @param tablesMap
	 * @param columnsMap
	 * @param checkExisting
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void storeData(ArrayList<RCAIndex> missingIndexesAry,
			HashMap<String, RCATable> tablesMap, HashMap<String, RCAColumn> columnsMap,
			boolean checkExisting) throws ConnectionFailException, OSCSQLException, SQLException {

		String methodName = "storeData";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}

		if (isToStop())
			return;
		buildColNos(missingIndexesAry, tablesMap);

		if (isToStop())
			return;
		storeBasicIndexes(missingIndexesAry, tablesMap, columnsMap, checkExisting);

		if (isToStop())
			return;
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * Stores new tables to APA workload table and set the ID.
	 * 
	 * @param table
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void storeNewTables(RCATable table) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		WIATableDataManager tabManager = new WIATableDataManager(context.getExecutor("apa"));
		WIATableData tableData = new WIATableData();
		tableData.setSessionID(sessionID);
		tableData.setCreator(table.getCreator());
		tableData.setName(table.getName());
		tableData.setCardinality(table.getCard());
		// The insert returns the generated table ID, which later inserts refer to.
		int id = tabManager.insert(tableData);
		table.setID(id);
	}

	/**
	 * Stores index to the APA workload index table.
	 * 
	 * @param index
	 * @return the ID of the stored index
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private int storeIndex(RCAIndex index) throws ConnectionFailException, OSCSQLException,
			SQLException {
		WIAIndexDataManager ixManager = new WIAIndexDataManager(context.getExecutor("apa"));
		WIAIndexData ixData = new WIAIndexData();
		ixData.setSessionID(sessionID);
		ixData.setCreator(context.config.getIndexCreator());
		ixData.setName(index.getName());
		ixData.setTableID(index.getTableID());
		ixData.setKeyColumnNos(index.getKeyColNos());
		ixData.setKeyColumnOrder(index.getDefaultKeyColOrder());
		ixData.setTrimmed("Y".equals(index.getTrimmed()));
		ixData.setNumberOfKeys(index.getKeys().size());
		ixData.setExistingIxType(index.getType());
		ixData.setRefCount(0);
		// The unique rule on the object is kept only for the cache.
		ixData.setUniqueRule(WIAIndexUniqueRule.DUPLICATE);// for unique key index too
		ixData.setCluster(false);
		ixData.setNumberOfLeafs(-1);
		ixData.setNumberOfLevels(-1);
		ixData.setIndexType(WIAIndexType.TYPE_2);
		ixData.setPageSize(-1);
		ixData.setFirstKeyCard(-1.0);
		ixData.setFullKeyCard(-1.0);
		ixData.setIndexSize(-1);
		ixData.setCandidateIndexType(CandidateIndexType.BASIC_INDEX);
		ixData.setDefaultPreoperties(context.config);

		return ixManager.insert(ixData);
	}

	/**
	 * Stores the basic indexes to APA table and update the ID to index parameter.
	 * 
	 * @param missingIndexesAry
	 * @param tablesMap
	 * @param columnsMap
	 * @param checkExisting
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void storeBasicIndexes(ArrayList<RCAIndex> missingIndexesAry,
			HashMap<String, RCATable> tablesMap, HashMap<String, RCAColumn> columnsMap,
			boolean checkExisting) throws ConnectionFailException, OSCSQLException, SQLException {

		String methodName = "storeBasicIndexes";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}

		for (int i = 0; i < missingIndexesAry.size(); i++) {

			RCAIndex index = missingIndexesAry.get(i);

			String tbName = index.getTabCreator() + "." + index.getTabName();
			RCATable table = (RCATable) tablesMap.get(tbName);
			// Never null here, because buildColNos removed indexes whose table is unknown.
			int tableID = table.getID();
			index.setTableID(tableID);

			int indexID = context.tableCache.getIndexId(Integer.valueOf(tableID),
					index.getKeyColNos(), index.getIndexType());
			// A non-negative ID means the cache already holds an index with these key columns.
			boolean existIx = (indexID >= 0);

			StaticSQLExecutor sExecutor = context.getExecutor("rca");
			// An existing index gets its type updated even when it is then skipped below.
			if (existIx) {
				sExecutor
						.executeUpdate(
								10,
								new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER },
								new Object[] { index.getType(), new Integer(indexID) });
			}

			boolean containUniqueKeys = context.tableCache.checkUniqueConstrain(
					index.getTabCreator(), index.getTabName(), index.getKeyColNos());

			// With checkExisting, an index already present is skipped. An index covering existing
			// unique keys is always skipped.
			if (checkExisting && existIx || containUniqueKeys) {
				// At least one basic and new index exists on the same key columns
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger
							.traceInfo(
									className,
									methodName,
									"Romoved, the basic index exist or it contains a existing unique index keys, KEY_COL_NOS:  "
											+ index.getKeyColNos());
				}
				continue;
			}

			boolean isUnique = context.tableCache.isUniqueIndex(index.getTabCreator(),
					index.getTabName(), index.getKeyColNos());
			// Overrides the rule set from the catalog query, so the "U" check below reflects the
			// cache.
			index.setUniqueRule(isUnique ? WIAIndexUniqueRule.UNIQUE.toString()
					: WIAIndexUniqueRule.DUPLICATE.toString());

			// stores this missing index 
			String indexName = IndexDDLUtil.generateIndexName(table.getName());
			index.setName(indexName);
			// storeIndex returns the ID of the inserted row, which replaces the existing ID (if
			// any) for the key rows below.
			indexID = storeIndex(index);
			index.setId(indexID);

			// Only newly added indexes update the maximum RCA index ID and register in the cache.
			if (!existIx) {
				context.tableCache.setMaxRCAIndexId(indexID);
				context.tableCache.addIndex(tableID, index.getKeyColNos(), index.getIndexType(),
						indexID);
			}

			if ("U".equals(index.getUniqueRule())) {
				context.tableCache.addUniqueKeys(index.getTabCreator(), index.getTabName(),
						index.getKeyColNos(), indexID);
			}

			// Stores the basic index key columns
			ArrayList<RCAKey> keys = index.getKeys();
			for (int j = 0; j < keys.size(); j++) {
				RCAKey key = (RCAKey) keys.get(j);
				RCAColumn column = (RCAColumn) columnsMap.get(tbName + "." + key.getColName());

				int columnID;
				// A key column that is not yet a workload column is inserted first. It is then
				// cached so later keys on the same column reuse its ID.
				if (column == null) {
					ResultSet rs = sExecutor.executeQuery(
							5, new ParaType[] {
									ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
									ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
									ParaType.VARCHAR, ParaType.VARCHAR }, new Object[] {
									Integer.valueOf(sessionID), new Integer(tableID),
									key.getColName(), new Integer(key.getColNo()),
									new Integer(key.getColLength()), key.getColtype(),
									key.getNullable(), key.getIsVaryLength() });

					rs.next();
					columnID = rs.getInt("ID");
					rs.close();

					column = (RCAColumn) WIAObjectFactory
							.generate(RCAColumn.class.getName());
					column.setID(columnID);
					column.setName(key.getColName());
					column.setColNo(key.getColNo());
					columnsMap.put(tbName + "." + key.getColName(), column);
				} else
					columnID = column.getID();

				// Saves the index key
				sExecutor.executeUpdate(6,
						new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
								ParaType.INTEGER, ParaType.VARCHAR }, new Object[] {
								Integer.valueOf(sessionID), Integer.valueOf(indexID),
								Integer.valueOf(columnID), new Integer(key.getSequence()), "A" });

				context.tableCache.addIndex(index.getTableID(), index.getKeyColNos(),
						index.getIndexType(), indexID);
				context.tableCache.addIndexRelatedStmt(-1, tableID, indexID);
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}

	/**
	 * Retrieves new table associated index from Catalog, stores into the table cache.
	 * 
	 * @param table
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void getNewTableIndexFromCatalog(RCATable table) throws ConnectionFailException,
			OSCSQLException, SQLException {
		StaticSQLExecutor sExecutor = context.getExecutor("rca_db2");
		ResultSet rs = sExecutor.executeQuery(
				8, new ParaType[] {
						ParaType.VARCHAR, ParaType.VARCHAR, }, new Object[] {
						table.getCreator(), table.getName() });

		HashMap<String, String> ixMap = new HashMap<String, String>();
		String ixtype = "2";
		while (rs.next()) {
			// Index identity is creator and name joined without a separator. Column numbers of one
			// index are appended in row order.
			String ixName = rs.getString("CREATOR").trim() + rs.getString("NAME").trim();
			String prvNos = (String) ixMap.get(ixName);
			String colno = rs.getString("COLNO");
			// Every index read here is registered as type "2".
			ixtype = "2";// missing basic index is always type 2

			if (prvNos == null)
				ixMap.put(ixName, colno);
			else
				ixMap.put(ixName, prvNos + colno);
		}
		rs.close();

		// Adds list of indexes to the table cache
		Iterator<String> ts = ixMap.values().iterator();
		while (ts.hasNext()) {
			String ixNos = ts.next();
			context.tableCache.addIndex(table.getID(), ixNos, ixtype);
		}
	}

	/**
	 * Trims the index keys to the configured limits and builds the key column numbers of each
	 * index. Indexes whose table is unknown are removed.
	 * 
	 * @param indexesAry
	 * @param tablesMap
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void buildColNos(ArrayList<RCAIndex> indexesAry, HashMap<String, RCATable> tablesMap)
			throws ConnectionFailException, OSCSQLException, SQLException {

		String methodName = "removeDuplicateIndexes";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		// Gets the max available bytes for index keys
		int maxUsablePgSize = context.config.isEnableLargeIndexPage() ? 32704 : 4032;

		for (Iterator<RCAIndex> it = indexesAry.iterator(); it.hasNext();) {
			RCAIndex index = it.next();

			// Indexes whose table is not in the map are dropped here, so storeBasicIndexes can
			// rely on finding a table for every index.
			RCATable table = tablesMap.get(index.getTabCreator() + "." + index.getTabName());
			if (table == null) {
				it.remove();
				continue;
			}

			ArrayList<RCAKey> keysAry = index.getKeys();
			int keyLength = 0;
			for (int j = 0; j < keysAry.size(); j++) {
				RCAKey key = (RCAKey) keysAry.get(j);

				keyLength += key.getColLength();
			}

			// Trimming index keys, first trims the index keys number, then the key length
			index.setTrimmed("N");

			// Counts the nullable and variable-length key columns
			int m = 0; // variable-length columns
			int n = 0; // nullable columns
			for (int j = 0; j < keysAry.size(); j++) {
				RCAKey key = (RCAKey) keysAry.get(j);
				if (key.getNullable().equals("Y"))
					n++;
				if (key.getIsVaryLength().equals("Y"))
					m++;
			}

			// Trims the keys beyond the max keys per index
			while (context.config.getMaxKeyPerIndex() >= 0
					&& keysAry.size() > context.config.getMaxKeyPerIndex()) {
				RCAKey key = (RCAKey) keysAry.get(keysAry.size() - 1);

				keyLength -= key.getColLength();
				keysAry.remove(keysAry.size() - 1);
				if (key.getNullable().equals("Y"))
					n--;
				if (key.getIsVaryLength().equals("Y"))
					m--;

				index.setTrimmed("Y");
			}

			// Decides whether the key length is over maxUsablePgSize
			// the leaf pages, the maximum usable space is 50% of the page size
			while (keyLength * 2 > maxUsablePgSize) {
				RCAKey key = (RCAKey) keysAry.get(keysAry.size() - 1);

				keyLength -= key.getColLength();
				keysAry.remove(keysAry.size() - 1);
				if (key.getNullable().equals("Y"))
					n--;
				if (key.getIsVaryLength().equals("Y"))
					m--;

				index.setTrimmed("Y");
			}

			// the non-leaf pages, the maximum usable space is 2000 bytes
			while (keyLength > 2000 - n - 2 * m) {
				RCAKey key = (RCAKey) keysAry.get(keysAry.size() - 1);

				keyLength -= key.getColLength();
				keysAry.remove(keysAry.size() - 1);
				if (key.getNullable().equals("Y"))
					n--;
				if (key.getIsVaryLength().equals("Y"))
					m--;

				index.setTrimmed("Y");
			}

			// Builds key col nos
			String keyColNos = "";
			for (int j = 0; j < keysAry.size(); j++) {
				RCAKey key = (RCAKey) keysAry.get(j);
				// The concatenated string is the key compared by getIndexId, checkUniqueConstrain
				// and addIndex, so the columns must stay in key sequence.
				keyColNos = keyColNos + MathUtil.toHexStringWithLeadingZeros(key.getColNo());
			}
			index.setKeyColNos(keyColNos);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}
}
