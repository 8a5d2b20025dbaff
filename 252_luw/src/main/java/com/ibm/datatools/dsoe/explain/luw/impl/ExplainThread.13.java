package com.ibm.datatools.dsoe.explain.luw.impl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.DataPartition;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Columns;
import com.ibm.datatools.dsoe.explain.luw.list.DataPartitionIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.luw.list.IndexPartIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Indexes;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Keys;
import com.ibm.datatools.dsoe.explain.luw.list.TableIterator;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.QualifiedNames;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

public class ExplainThread extends Thread {
	private static final String className = ExplainThread.class.getName();
	boolean isLoadFromFile = false;
	private ExplainParameters epParas;
	private ExplainInfoImpl epInfo;
	private StringBuffer xmldata = null;
	private ResultSet rsCommon = null;
	private ExplainStatementImpl expStatement;
	private HashMap<String, ExplainObjectImpl> expObjectsHash = new HashMap<String, ExplainObjectImpl>();
	private List<ExplainObjectImpl> oneRowTableFunctions = new ArrayList<ExplainObjectImpl>();
	private List<ExplainObjectImpl> moreRowsTableFunctionsList = new ArrayList<ExplainObjectImpl>();
	private HashMap<String, ExplainObjectImpl> moreRowsTableFunctionsHash = new HashMap<String, ExplainObjectImpl>();
	private HashMap<Integer, ExplainOperatorImpl> expOperatorsHash = new HashMap<Integer, ExplainOperatorImpl>();
	private HashMap<Integer, ExplainPredicateImpl> expPredicatesHash = new HashMap<Integer, ExplainPredicateImpl>();
	private HashMap<String, TableRefImpl> tabRefsHash = new HashMap<String, TableRefImpl>();
	HashMap<String, TableImpl> tablesHash = new HashMap<String, TableImpl>();
	HashMap<String, KeyImpl> dataPartKeysHash = new HashMap<String, KeyImpl>();
	HashMap<Integer, TablespaceImpl> tableSpacesHash = new HashMap<Integer, TablespaceImpl>();
	private HashMap<String, IndexImpl> indexesHash = new HashMap<String, IndexImpl>();
	// the key: schema.tbName.colName
	HashMap<String, ColumnImpl> columnsHash = new HashMap<String, ColumnImpl>();
	HashMap<String, KeyImpl> keysHash = new HashMap<String, KeyImpl>();
	HashMap<String, List<KeyImpl>> idxKeyshash = new HashMap<String, List<KeyImpl>>();
	HashMap<Integer, ColGroupImpl> colGroupsHash = new HashMap<Integer, ColGroupImpl>();
	// the key: schema.tbName.colName
	HashMap<String, List<FrequencyImpl>> fullColNameFrequenciesHash = new HashMap<String, List<FrequencyImpl>>();
	HashMap<String, List<HistogramImpl>> fullColNameHistogramsHash = new HashMap<String, List<HistogramImpl>>();
	HashMap<Integer, List<ColumnImpl>> colGroupIdColumnsHash = new HashMap<Integer, List<ColumnImpl>>();
	HashMap<Integer, String> sqlNoTabNameHash = null;
	CorrelationNameMaps nameMaps = null;
	private EPResultSet epData = null;
	private EPResultSet epDataTable = null;
	private HashMap<String, QualifiedSourceColumn> derivColumnsMap = null;

	// ///////////////////////////////
	// for internal using
	private Connection conn;

	// This method will update the hashmap threads verhsions of table information
	@SuppressWarnings("unchecked")
	private void updateHashMap(Table newTable) {
		// Tables are keyed as schema.name; columns below extend this key with .colName.
		String fullTableName = newTable.getSchema() + "." + newTable.getName();
		tablesHash.put(fullTableName, (TableImpl) newTable);
		TablespaceImpl newTabSpace = null;
		if (newTable.isPartionedByRange()) {
			DataPartitionIterator dataPartIt = newTable.getDataPartitions()
					.iterator();
			while (dataPartIt.hasNext()) {
				DataPartition dataPart = dataPartIt.next();
				newTabSpace = (TablespaceImpl) dataPart.getTablespace();
				if (tableSpacesHash.containsKey(newTabSpace.getTablespaceID())) {
					TablespaceImpl tablespaceInHashMap = tableSpacesHash
							.get(newTabSpace.getTablespaceID());
					// Tablespaces are shared by ID across tables and indexes; when the incoming
					// table carries a different tablespace object for an ID already cached, the
					// cached one wins so every element points at one instance per ID.
					if (newTabSpace.hashCode() != tablespaceInHashMap
							.hashCode()) {
						((DataPartitionImpl) dataPart)
								.setTableSpace(tablespaceInHashMap);
						// Tables hanging off the duplicate tablespace must be moved before
						// dispose, or they keep a reference to a released tablespace.
						this.copyDataFromTo(newTabSpace, tablespaceInHashMap);
						newTabSpace.dispose();
						EPElementFactory.drop(newTabSpace);
						newTabSpace = null;
					}
				} else
					tableSpacesHash.put(newTabSpace.getTablespaceID(),
							newTabSpace);
			}
		} else {
			newTabSpace = (TablespaceImpl) newTable.getTablespace();
			if (tableSpacesHash.containsKey(newTabSpace.getTablespaceID())) {
				TablespaceImpl tablespaceInHashMap = tableSpacesHash
						.get(newTabSpace.getTablespaceID());
				// A matching hash code is taken as the same instance, so nothing is replaced when
				// the table already shares the cached tablespace.
				if (newTabSpace.hashCode() != tablespaceInHashMap.hashCode()) {
					((TableImpl) newTable).setTableSpace(tablespaceInHashMap);
					this.copyDataFromTo(newTabSpace, tablespaceInHashMap);
					newTabSpace.dispose();
					EPElementFactory.drop(newTabSpace);
					newTabSpace = null;
				}
			} else
				tableSpacesHash.put(newTabSpace.getTablespaceID(), newTabSpace);
		}
		Columns newColumns = newTable.getColumns();
		ColumnIterator newcolIt = newColumns.iterator();
		while (newcolIt.hasNext()) {
			Column newCol = newcolIt.next();
			String fullColName = fullTableName + "." + newCol.getName();
			columnsHash.put(fullColName, (ColumnImpl) newCol);
		}
		Indexes newIndexes = newTable.getIndexes();
		IndexIterator newIdxIt = newIndexes.iterator();
		while (newIdxIt.hasNext()) {
			Index newIdx = newIdxIt.next();
			String fullIdxName = newIdx.getSchema() + "." + newIdx.getName();
			indexesHash.put(fullIdxName, (IndexImpl) newIdx);
			if (newIdx.isPartitionedIndex()) {
				IndexPartIterator indexPartIt = newIdx.getIndexParts()
						.iterator();
				while (indexPartIt.hasNext()) {
					IndexPartImpl indexPart = (IndexPartImpl) indexPartIt
							.next();
					TablespaceImpl indexPartTabspace = (TablespaceImpl) indexPart
							.getTablespace();
					// Index partitions are looked up by the partition's own tablespace ID, not the
					// ID read from its tablespace object.
					if (tableSpacesHash.containsKey(indexPart
							.getTablespaceID())) {
						TablespaceImpl tablespaceInHashMap = tableSpacesHash
								.get(indexPart.getTablespaceID());
						if (indexPartTabspace.hashCode() != tablespaceInHashMap
								.hashCode()) {
							// Same merge as for tables: repoint the part, move tables, then
							// dispose and drop the duplicate.
							indexPart.setTablespace(tablespaceInHashMap);
							this.copyDataFromTo(indexPartTabspace,
									tablespaceInHashMap);
							indexPartTabspace.dispose();
							EPElementFactory.drop(indexPartTabspace);
							indexPartTabspace = null;
						}
					} else
						tableSpacesHash.put(indexPart.getTablespaceID(),
								indexPartTabspace);
				}
			} else {
				TablespaceImpl indexTabspace = (TablespaceImpl) newIdx
						.getTablespace();
				// A non-partitioned index has one tablespace, merged into the cache the same way
				// as a table's.
				if (tableSpacesHash.containsKey(indexTabspace.getTablespaceID())) {
					TablespaceImpl tablespaceInHashMap = tableSpacesHash
							.get(indexTabspace.getTablespaceID());
					if (indexTabspace.hashCode() != tablespaceInHashMap
							.hashCode()) {
						((IndexImpl) newIdx).setTablespace(tablespaceInHashMap);
						this.copyDataFromTo(indexTabspace, tablespaceInHashMap);
						indexTabspace.dispose();
						EPElementFactory.drop(indexTabspace);
						indexTabspace = null;
					}
				} else
					tableSpacesHash.put(indexTabspace.getTablespaceID(),
							indexTabspace);
			}

		}
		Keys newdataPartKeys = newTable.getPartKeys();
		KeyIterator newPartKeyIt = newdataPartKeys.iterator();
		while (newPartKeyIt.hasNext()) {
			Key newPartKey = newPartKeyIt.next();
			String fullPartKeyName = fullTableName + "."
					+ newPartKey.getColumn().getName();
			dataPartKeysHash.put(fullPartKeyName, (KeyImpl) newPartKey);
		}

	}

	/**
	 * Repoints every table of fromTablespace to toTablespace; fromTablespace's own table list is
	 * not changed here.
	 */
	@SuppressWarnings("unchecked")
	void copyDataFromTo(TablespaceImpl fromTablespace,
			TablespaceImpl toTablespace) {
		TableIterator tables = fromTablespace.getTables().iterator();
		while (tables.hasNext()) {
			TableImpl table = (TableImpl) tables.next();
			table.setTableSpace(toTablespace);
		}
	}

	/**
	 * Sets up a minimal explain context (fresh parameters, info and statement) just to read
	 * catalog data for one table.
	 */
	Table extractTableForCache(String tbSchema, String tbName, Connection conn)
			throws DSOEException, SQLException {
		String methodName = "extractTableForCache(String tbCreator, String tbName, Connection conn)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to extract the catalog infomation for table: "
							+ tbSchema + "." + tbName);
		Table table = null;
		// Kept in a field because the catalog SQL helpers run on this connection.
		this.conn = conn;
		try {
			this.epParas = ExplainParameters.initialize(null);
			this.epInfo = (ExplainInfoImpl) EPElementFactory
					.generate(ExplainInfoImpl.class.getName());
			this.epInfo.setEpParas(this.epParas);
			ExplainStatementImpl explainStatement = (ExplainStatementImpl) EPElementFactory
					.generate(ExplainStatementImpl.class.getName());
			this.epInfo.setExplainStatement(explainStatement);
			this.epData = this.epInfo.getEpData();
			// Maps catalog SQL numbers to the table names they read; the freq/histogram query
			// below uses number 21.
			this.sqlNoTabNameHash = new HashMap<Integer, String>();
			// update the generating information for the catalog sql list
			if (this.epParas.isREEXPLAIN()) {
				this.sqlNoTabNameHash.put(0, "EXPLAIN_STATEMENT");
			} else
				this.sqlNoTabNameHash.put(8, "EXPLAIN_STATEMENT(PKG)");

			this.sqlNoTabNameHash.put(1, "EXPLAIN_INSTANCE");
			this.sqlNoTabNameHash.put(2, "EXPLAIN_OBJECT");
			this.sqlNoTabNameHash.put(3, "EXPLAIN_OPERATOR");
			this.sqlNoTabNameHash.put(4, "EXPLAIN_PREDICATE");
			this.sqlNoTabNameHash
					.put(5,
							"EXPLAIN_STREAM LEFT OUTER JOIN SYSCAT.INDEXES");
			this.sqlNoTabNameHash.put(6, "EXPLAIN_ARGUMENT");
			this.sqlNoTabNameHash.put(7, "SYSCAT.TABLES");
			this.sqlNoTabNameHash.put(9, "SYSCAT.COLUMNS");
			this.sqlNoTabNameHash.put(10, "SYSCAT.INDEXES");
			this.sqlNoTabNameHash.put(11, "SYSCAT.INDEXCOLUSE");
			this.sqlNoTabNameHash
					.put(12, "SYSCAT.TABLESPACES JOIN SYSCAT.BUFFERPOOLS");
			this.sqlNoTabNameHash.put(13, "SYSCAT.DATAPARTITIONS");
			this.sqlNoTabNameHash.put(14, "SYSCAT.DATAPARTITIONEXPRESSION");
			this.sqlNoTabNameHash.put(15, "SYSCAT.TABCONST");
			this.sqlNoTabNameHash.put(16, "SYSCAT.KEYCOLUSE");
			this.sqlNoTabNameHash.put(17, "SYSCAT.REFERENCES");
			this.sqlNoTabNameHash.put(18,
					"SYSCAT.KEYCOLUSE JOIN CTE_VIEW("
							+ "SYSCAT.KEYCOLUSE JOIN SYSCAT.REFERENCES)");
			this.sqlNoTabNameHash.put(19,
					"SYSCAT.COLGROUPCOLS JOIN SYSCAT.COLGROUPS");

			this.sqlNoTabNameHash.put(20, "SYSCAT.INDEXES JOIN SYSCAT.INDEXCOLUSE");
			this.sqlNoTabNameHash.put(21, "SYSCAT.COLDIST");
			this.sqlNoTabNameHash.put(22, "SYSCAT.INDEXPARTITIONS");
			table = extractCatalogInfoFromDB(tbSchema, tbName);
		} catch (DSOEException e) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(
						e,
						className,
						methodName,
						"Fails to extract the catalog infomation for table: "
								+ tbSchema + "." + tbName);
			throw e;
		} catch (SQLException e) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(
						e,
						className,
						methodName,
						"Fails to extract the catalog infomation for table: "
								+ tbSchema + "." + tbName);
			throw e;
		} finally {
			releaseSQLExecutors();
		}

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to extract the catalog infomation for table: "
							+ tbSchema + "." + tbName);
		return table;

	}

	/**
	 * Rebuilds the model from explain info loaded from a file; isLoadFromFile stops result rows
	 * from being recorded again into epData.
	 */
	synchronized void loadEPInfo(ExplainInfo EPInfo)
			throws DSOEException {
		this.isLoadFromFile = true;
		this.epData = ((ExplainInfoImpl) EPInfo).getEpData();
		this.epInfo = (ExplainInfoImpl) EPInfo;
		this.epParas = new ExplainParameters();
		// A loaded plan is treated as a re-explain with catalog refresh, for the query number it
		// carries.
		this.epParas.setREEXPLAIN(true);
		this.epParas.setREFRESHCATALOG(true);
		this.epParas.setQUERYNO(EPInfo.getQueryNo());
		// The synchronized build must run before the unsynchronized one.
		this.buildLUWExplainModel();
		this.buildLUWExplainModelNoNeedSync();
	}

	// load freq and hist for columns that is present in the predicate text
	private void extractColumnFreqHistogram() throws ConnectionFailException,
			OSCSQLException, SQLException {
		String methodName = "extractColumnFreqHistogram()";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer
					.traceOnly(
							className,
							methodName,
							"Begins to load the frequency and histogram for the column which is exist in the predicate text");
		// Collects base table columns for every predicate that parsed and has a search condition;
		// predicates without either are skipped.
		List<QualifiedNames> nameList = new ArrayList<QualifiedNames>();
		ExplainPredicateIterator expPredicates = this.expStatement
				.getExplainPredicates().iterator();
		while (expPredicates.hasNext()) {
			ParsedPredicate parsedPred = expPredicates.next().getParsedPredicate();
			if (parsedPred != null) {
				QuerySearchCondition qsc = parsedPred.getSearchCondition();
				if (qsc != null) {
					List<ValueExpressionColumn> columnRefList = PredicateHelper
							.getAllColumns(qsc);
					PredicateHelper.getBaseTableReference(columnRefList,
							nameList);
				}
			}
		}

		// With no columns referenced, no catalog query is issued.
		if (nameList.size() > 0) {
			// Groups columns by schema.table because each query batch must hold columns of a
			// single table.
			HashMap<String, List> sortedNameListHash = new HashMap<String, List>();

			for (int i = 0; i < nameList.size(); i++) {
				QualifiedNames qualifiedColumn = nameList.get(i);
				String twoPartName = qualifiedColumn.getSchemaName() + "."
						+ qualifiedColumn.getTableName();
				List<QualifiedNames> sortedNameList;
				if (sortedNameListHash.containsKey(twoPartName))
					sortedNameList = sortedNameListHash.get(twoPartName);
				else {
					sortedNameList = new ArrayList<QualifiedNames>();
					sortedNameListHash.put(twoPartName, sortedNameList);
				}
				sortedNameList.add(qualifiedColumn);
			}

			Iterator it = sortedNameListHash.keySet().iterator();

			List<QualifiedNames> processOnceList = new ArrayList<QualifiedNames>();
			while (it.hasNext()) {
				List<QualifiedNames> sortedNameList = sortedNameListHash
						.get(it.next().toString());
				Iterator<QualifiedNames> tempIt = sortedNameList.iterator();
				while (tempIt.hasNext()) {
					QualifiedNames qualifiedColumn = tempIt.next();
					processOnceList.add(qualifiedColumn);
					// per 10_record will load frequency and histogram once for
					// 10 columns
					if (processOnceList.size() == 10) {
						extractColumnFreqHistogramOnce(processOnceList);
						processOnceList.clear();
					}
				}
				// The remainder is flushed per table, so a batch never mixes two tables.
				if (processOnceList.size() != 0) {
					extractColumnFreqHistogramOnce(processOnceList);
					processOnceList.clear();
				}
			}
		}

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer
					.exitTraceOnly(
							className,
							methodName,
							"Succeeds to load the frequency and histogram for the column which is exist in the predicate text");
	}

	// this method load frequency and histogram once for multiple columns, the
	// columns count max to 10
	private void extractColumnFreqHistogramOnce(
			List<QualifiedNames> processOnceList)
			throws ConnectionFailException, OSCSQLException, SQLException {
		String methodName = "extractColumnFreqHistogramOnce(List<QualifiedNames> processOnceList)";
		Properties tableColumns = new Properties();
		QualifiedNames qualifiedColumn = processOnceList.get(0);
		String schemaName = qualifiedColumn.getSchemaName();
		String tableName = qualifiedColumn.getTableName();
		tableColumns.put(schemaName + "." + tableName, processOnceList);

		this.rsCommon = this.executeSQLCatalogTable(21, tableColumns);

		String colStatsType = null;
		FrequencyImpl frequency = null;
		HistogramImpl histogram = null;
		ArrayList frequencies = null;
		ArrayList histograms = null;

		String fullColumnName = null;
		String newColumnName = null;
		String oldColumnName = null;
		// Rows are expected grouped by COLNAME; the statistics of a column are attached when the
		// next column name starts.
		while (this.rsCommon.next()) {
			// When loading from a file the rows are already recorded in epData.
			if (!this.isLoadFromFile)
				this.epData.addCurrentRecord(this.rsCommon);
			newColumnName = (this.rsCommon.getString("COLNAME")).trim();
			fullColumnName = schemaName + "." + tableName + "."
					+ newColumnName;
			// update frequencies and histograms on column level
			if (!newColumnName.equals(oldColumnName)
					&& oldColumnName != null) {
				String tempName = schemaName + "." + tableName + "."
						+ oldColumnName;
				ColumnImpl column = columnsHash.get(tempName);
				// A column missing from columnsHash is only traced, and its statistics stay in the
				// per-name maps.
				if (column != null) {
					if (frequencies != null)
						column.setFrequencies((FrequencyImpl[]) frequencies
								.toArray(new FrequencyImpl[frequencies.size()]));
					// Reset so the next column does not receive this column's lists.
					frequencies = null;
					if (histograms != null)
						column.setHistograms((HistogramImpl[]) histograms
								.toArray(new HistogramImpl[histograms.size()]));
					histograms = null;
				} else {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer
								.traceOnly(
										className,
										methodName,
										"WARNING: There is no column "
												+ tempName
												+ " in the columnsHash.");
				}
			}

			colStatsType = (this.rsCommon.getString("TYPE")).trim();
			// TYPE F rows are frequencies and Q rows are quantiles (histograms); other types are
			// ignored.
			if (colStatsType.equals("F")) {
				frequency = (FrequencyImpl) EPElementFactory
						.generate(FrequencyImpl.class.getName());
				frequency.loadData(this.rsCommon, this.epInfo);
				// Lists are shared with the per-name maps, so batches for the same column keep
				// adding to one list.
				if (this.fullColNameFrequenciesHash.get(fullColumnName) != null)
					frequencies = (ArrayList) this.fullColNameFrequenciesHash
							.get(fullColumnName);
				else {
					frequencies = new ArrayList();
					this.fullColNameFrequenciesHash.put(fullColumnName,
							frequencies);
				}
				frequencies.add(frequency);
			} else if (colStatsType.equals("Q")) {
				histogram = (HistogramImpl) EPElementFactory
						.generate(HistogramImpl.class.getName());
				histogram.loadData(this.rsCommon, this.epInfo);
				if (this.fullColNameHistogramsHash.get(fullColumnName) != null)
					histograms = (ArrayList) this.fullColNameHistogramsHash
							.get(fullColumnName);
				else {
					histograms = new ArrayList();
					this.fullColNameHistogramsHash.put(fullColumnName,
							histograms);
				}
				histograms.add(histogram);
			}
			oldColumnName = newColumnName;
		}
		// Closed before the last column is handled; that step uses only in-memory data.
		this.rsCommon.close();

		// for the last one column
		fullColumnName = schemaName + "." + tableName + "."
				+ newColumnName;
		ColumnImpl column = columnsHash.get(fullColumnName);
		if (column != null) {
			if (frequencies != null)
				column.setFrequencies((FrequencyImpl[]) frequencies
						.toArray(new FrequencyImpl[frequencies.size()]));
			if (histograms != null)
				column.setHistograms((HistogramImpl[]) histograms
						.toArray(new HistogramImpl[histograms.size()]));
		} else {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						"WARNING: There is no column " + fullColumnName
								+ " in the columnsHash.");
		}
	}

	/**
	 * Clears all per-explain caches and drops references to result data so the objects can be
	 * released; nullable maps are checked first.
	 */
	private void disposeUsedHashMaps() {
		expObjectsHash.clear();
		oneRowTableFunctions.clear();
		moreRowsTableFunctionsList.clear();
		moreRowsTableFunctionsHash.clear();
		expOperatorsHash.clear();
		expPredicatesHash.clear();
		tabRefsHash.clear();
		tablesHash.clear();
		dataPartKeysHash.clear();

		// Recycle tablespace info
		tableSpacesHash.clear();

		indexesHash.clear();

		// release column references in memory
		columnsHash.clear();

		// release referenced key objects in memory
		keysHash.clear();

		idxKeyshash.clear();

		// release referenced colgroup references in memory
		colGroupsHash.clear();

		// release referenced column frequency and histogram in memory
		fullColNameFrequenciesHash.clear();
		fullColNameHistogramsHash.clear();

		colGroupIdColumnsHash.clear();

		if (this.sqlNoTabNameHash != null)
			this.sqlNoTabNameHash.clear();

		this.nameMaps = null;
		this.epData = null;
		this.epDataTable = null;
		this.xmldata = null;

		if (this.derivColumnsMap != null) {
			this.derivColumnsMap.clear();
		}
	}

}
