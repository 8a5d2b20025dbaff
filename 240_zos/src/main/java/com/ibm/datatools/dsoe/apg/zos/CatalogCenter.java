/*
 * Reads the SYSIBM catalog over the context's connection and turns the rows into nested Descriptor
 * and DescGroup trees for the tables, columns, indexes, keys, table spaces, partitions,
 * distribution statistics and table functions that an access plan uses. putTableDesc drives the
 * table path: getRelatedTable collects table keys from the plan table, then setTableDesc builds
 * each table's tree through the set*Group helpers. All of those helpers end in createQuery plus
 * setDesc or setDescGroup, which fill attributes through setDescAttr. Results are cached in hashes
 * on AccessPlanGraphGenerationContext, which also carries a row flag shared by the two
 * multi-column statistics readers. The is*, find* and get* methods then read the finished trees,
 * and clean empties the table caches.
 */
package com.ibm.datatools.dsoe.apg.zos;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

class CatalogCenter {

	/**
	 * Class name passed to every InputConst logging and tracing call in this class.
	 */
	private static String className = CatalogCenter.class.getName();

	/**
	 * Looks up a descriptor that putTableDesc cached. The key is the table name directly followed
	 * by the creator, with no separator, so callers must pass the same two trimmed strings that
	 * getRelatedTable read from the plan table.
	 */
	static Descriptor getTableDesc(String tableName, String tableCreator,
			AccessPlanGraphGenerationContext context) {
		return (Descriptor) context.tableDescHashForCatalogCenter.get(tableName + tableCreator);
	}

	/**
	 * Finds one index descriptor inside a table descriptor built by setTableDesc, using that
	 * table's Indexes group rather than querying the catalog again.
	 */
	static Descriptor getIndexDesc(Descriptor tableDesc, String indexName, String indexCreator) {
		String methodName = "static Descriptor getIndexDesc(Descriptor tableDesc, String indexName,String indexCreator)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName,
					"Begin to retriever index descriptor from the corresponding table descriptor");
		}
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.infoLogTrace(className, methodName, "The given index name :" + indexName
					+ " and index creator name:" + indexCreator);
		}

		Descriptor indexDesc = null;
		// setTableDesc adds no groups to a table that had no SYSIBM.SYSTABLES row, so this lookup
		// can come back null; the method then returns null.
		DescGroup group = tableDesc.getDescGroupByName("Indexes");
		if (group == null) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exitLogTrace(className, methodName, "The group is null and method returns null.");
			}
			return null;
		}
		Vector descList = group.getDescList();

		// Linear scan in catalog order. The first descriptor whose NAME and CREATOR attributes
		// both equal the arguments exactly (case-sensitive, already trimmed by setDescAttr) is
		// returned; with no match the method returns null.
		for (int i = 0; i < descList.size(); i++) {
			indexDesc = (Descriptor) descList.elementAt(i);
			if (indexDesc.findAttrValueBySource("NAME").equals(indexName)
					&& indexDesc.findAttrValueBySource("CREATOR").equals(indexCreator)) {
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
					InputConst.exitLogTrace(className, methodName,
							"The method returns the index descriptor successfully.");
				}
				return indexDesc;
			}
		}
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.exitLogTrace(className, methodName, "The method returns null.");
		}
		return null;
	}


	/**
	 * Fills the table cache for the current query, so it must run before getTableDesc or
	 * getIndexDesc can find anything. Each table key gathered by getRelatedTable gets a fresh
	 * "table" descriptor labelled, for example, table(T1). setTableDesc builds it, and it is
	 * stored under name plus creator.
	 */
	static void putTableDesc(AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "static void putTableDesc()";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName, "Begin to create a table descriptor object");
		}
		// This call runs outside the try, so a DAException from the plan-table query propagates
		// without being logged here. It appends to tableKeyVecForCatalogCenter, so a second
		// putTableDesc without clean sees the earlier keys again and rebuilds and re-stores them.
		CatalogCenter.getRelatedTable(context);

		try {
			for (int i = 0; i < context.tableKeyVecForCatalogCenter.size(); i++) {
				String[] tableKey = (String[]) context.tableKeyVecForCatalogCenter.get(i);
				String tableName = tableKey[0];
				String tableCreator = tableKey[1];
				if (InputConst.isTraceEnabled()) {
					InputConst.traceOnly(className, methodName, "Table Name:" + tableName + " table creator:"
							+ tableCreator);
				}
				Descriptor desc = new Descriptor("table");
				desc.setNameLabel("table" + "(" + tableName + ")");
				CatalogCenter.setTableDesc(desc, tableName, tableCreator, context);
				if (desc != null) {
					// The descriptor is stored even when setTableDesc found no catalog row and
					// left it empty. A later put under the same key replaces the earlier
					// descriptor.
					context.tableDescHashForCatalogCenter.put(tableName + tableCreator, desc);
				}
			}
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exitLogTrace(className, methodName, "Creates a table descriptor object successfully!");
			}
		} catch (DAException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName, "" + ex.getMessage());
			}
			throw ex;
		} catch (Exception ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName, "" + ex.getMessage());
			}
			String[] errorToken = new String[] { "DVNDACatalogCenter::putTableDesc", ex.getMessage() };
			throw new DAException(101999, errorToken);
		}
	}

	/*
	 * Retrieves one user-defined table function descriptor based on routineID or creates one from SYSIBM.SYSROUTINES.
	 */
	static Descriptor getTableFuncDesc(String routineID, AccessPlanGraphGenerationContext context)
			throws DAException {
		String methodName = "static Descriptor getTableFuncDesc(String routineID)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to get table function descriptor from tableFuncDescHash.");
		}
		// Cache first: a routine is read from SYSIBM.SYSROUTINES at most once per context, because
		// putTableFuncDesc stores what it builds under the same routineID key.
		Descriptor tfDesc = (Descriptor) context.tableFuncDescHashForCatalogCenter.get(routineID);
		if (tfDesc != null) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName, "Found table function descriptor.");
			}
			return tfDesc;
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"No table function descriptor was found and created it.");
		}
		// After the put, the second lookup returns the newly stored descriptor. That descriptor
		// may be empty if the catalog had no matching row.
		putTableFuncDesc(routineID, context);

		return (Descriptor) context.tableFuncDescHashForCatalogCenter.get(routineID);
	}

	/*
	 * Creates one user-defined table function descriptor from SYSIBM.SYSROUTINES based on routineID and put it into
	 * tableFuncDescHash.
	 */
	static void putTableFuncDesc(String routineID, AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "static void putTableFuncDesc(String routineID)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to create table function descriptor from SYSIBM.SYSROUTINES");
		}
		Descriptor desc = new Descriptor("table_function");
		// The "table_function" content decides, through its SYSIBM.SYSROUTINES section, which
		// columns the query selects and which attributes the descriptor receives.
		DescContent content = DescContentMap.getDescContent("table_function", context);
		DescSection section = content.getSectionBySource("SYSIBM.SYSROUTINES");
		// routineID must be decimal text, because Integer.parseInt throws NumberFormatException
		// otherwise and that exception is not caught here. Parsing also normalises the literal, so
		// "0042" becomes ROUTINEID=42.
		String[] filter = new String[] { "ROUTINEID=" + Integer.parseInt(routineID) };
		String[] orderby = new String[] { "ROUTINEID" };

		// setDesc keeps only the first row. With no row it marks desc empty and adds warning
		// 101507, and the empty descriptor is still cached below.
		setDesc(desc, filter, orderby, section, context);

		if (desc != null) {
			context.tableFuncDescHashForCatalogCenter.put(routineID, desc);
			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(className, methodName,
						" Created the table function descriptor successfully and put it into tableFuncDescHash.");
			}
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"Create table function descriptor from SYSIBM.SYSROUTINES successfuly.");
		}
	}

	/*
	 * Retrieves the names and creator names of all tables involved in the query from plan table of current
	 * environment.
	 */
	static void getRelatedTable(AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "static void getRelatedTable()";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to get the names and creator names of all tables involved in the query.");
		}
		// BIND_TIME is compared as a quoted string, so getTimestamp must already be in the plan
		// table's text form. TABLE_TYPE limits rows to types 'T' and 'M', and DISTINCT removes
		// repeats when one table appears in several plan rows.
		String query = "SELECT DISTINCT TNAME, CREATOR" + " FROM " + context.CUR_PLANTABLE + " WHERE QUERYNO = "
				+ context.getQueryno()
				+ " AND BIND_TIME = '"
				+ context.getTimestamp()
				+ "'"
				+ " AND TABLE_TYPE IN ('T', 'M')";

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, "Query :" + query);
		}

		// Each catalog query in this class takes its own executor from the factory on the
		// context's connection and hands it back in a finally block.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(context.getDbConnection());
		sqlExecutor.setSQLStatement(query);
		try {
			ResultSet rs = sqlExecutor.executeQuery();

			while (rs.next()) {
				// The trimmed TNAME and CREATOR become the cache keys later used by putTableDesc
				// and getTableDesc.
				String tname = rs.getString(1).trim();
				String creator = rs.getString(2).trim();
				String[] rec = new String[] { tname, creator };
				if (InputConst.isTraceEnabled()) {
					InputConst.infoTraceOnly(className, methodName, "TNAME:" + tname + " CREATOR:" + creator);
				}
				context.tableKeyVecForCatalogCenter.add(rec);
			}
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName,
						"Got the names and creator names of all tables involved in the query successfully.");
			}
		} catch (ConnectionFailException connFailEx) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(connFailEx, className, methodName, connFailEx.getMessage());
			}
			throw new DAException(10104);
		} catch (SQLException sqlEx) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(sqlEx, className, methodName, sqlEx.getMessage());
			}
			String[] errorToken = new String[] { ("SQLCODE=" + sqlEx.getErrorCode() + " " + sqlEx.getMessage()) };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException ex) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ex, className, methodName, ex.getMessage());
			}
			throw new DAException(101005);
		} finally {
			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(className, methodName, "Releases the SQL executor. ");
			}
			// Released in finally, so the executor goes back to the factory whether the query
			// succeeded or threw.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/*
	 * Retrieves the names and creator names of all indexes created on one table from SYSIBM.SYSINDEXES.
	 */
	static void getRelatedIndex(String tableName, String tableCreator, Vector relatedIndex,
			AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "static void getRelatedIndex(String tableName, String tableCreator,Vector relatedIndex)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(
					className,
					methodName,
					"Began to get the names and creator names of all indexes created on the specified table.");
		}
		// Names are embedded as SQL literals, so escapeQuotes doubles any single quote; for
		// example, table A'B yields TBNAME = 'A''B'.
		String query = "SELECT DISTINCT NAME, CREATOR" + " FROM SYSIBM.SYSINDEXES" + " WHERE TBNAME" + " = '"
				+ escapeQuotes(tableName) + "'" + " AND TBCREATOR" + " = '" + escapeQuotes(tableCreator) + "'";

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, "Query :" + query);
		}

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(context.getDbConnection());
		sqlExecutor.setSQLStatement(query);
		try {
			ResultSet rs = sqlExecutor.executeQuery();
			while (rs.next()) {
				String tname = rs.getString(1).trim();
				String creator = rs.getString(2).trim();
				String[] rec = new String[] { tname, creator };
				if (InputConst.isTraceEnabled()) {
					InputConst.infoTraceOnly(className, methodName, "TNAME:" + tname + " CREATOR:" + creator);
				}
				// Results are appended without removing existing entries, so the caller owns
				// relatedIndex and must clear it between calls. Each entry is a two-element String
				// array holding name and creator.
				relatedIndex.add(rec);
			}

			if (InputConst.isTraceEnabled()) {
				InputConst
						.exitTraceOnly(className, methodName,
								"Got the names and creator names of all indexes created on the specified table successfully.");
			}
		} catch (ConnectionFailException connFailEx) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(connFailEx, className, methodName, connFailEx.getMessage());
			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ex, className, methodName, ex.getMessage());
			}
			String[] errorToken = new String[] { ("SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()) };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException ex) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ex, className, methodName, ex.getMessage());
			}
			throw new DAException(101005);
		} finally {
			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(className, methodName, "Releases the SQL executor. ");
			}
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/*
	 * Retrieves the names of all keys for one index from SYSIBM.SYSKEYS.
	 */
	static void getRelatedKey(String indexName, String indexCreator, Vector relatedKey,
			AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "static void getRelatedIndex(String tableName, String tableCreator,Vector relatedIndex)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to get the names of all keys for the specified index.");
		}
		String query = "SELECT DISTINCT NAME" + " FROM SYSIBM.SYSKEYS" + " WHERE IXNAME" + " = '"
				+ escapeQuotes(indexName) + "'" + " AND IXCREATOR" + " = '" + escapeQuotes(indexCreator) + "'";

		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, "Query :" + query);
		}

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(context.getDbConnection());
		sqlExecutor.setSQLStatement(query);
		try {
			ResultSet rs = sqlExecutor.executeQuery();

			while (rs.next()) {
				String rec = rs.getString(1).trim();
				if (InputConst.isTraceEnabled()) {
					InputConst.infoTraceOnly(className, methodName, "NAME:" + rec);
				}
				// Each key is stored as a plain trimmed String, unlike getRelatedIndex, which
				// stores name and creator pairs.
				relatedKey.add(rec);
			}

			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName,
						"Got the names of all keys for the specified index successfully.");
			}
		} catch (ConnectionFailException conFailException) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(conFailException, className, methodName,
						conFailException.getMessage());
			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ex, className, methodName, ex.getMessage());
			}
			String[] errorToken = new String[] { ("SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()) };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(oscsqlEx, className, methodName, oscsqlEx.getMessage());
			}
			throw new DAException(101005);
		} finally {
			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(className, methodName, "Releases the SQL executor. ");
			}
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/*
	 * Checks whether the given table space is partitioned.
	 */
	static boolean isPartitionedSpace(Descriptor tableDesc) {
		String methodName = "static boolean isPartitionedSpace(Descriptor tableDesc)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to check whether is partitioned table space.");
		}
		// Precondition: setTableDesc has added a non-empty Tablespace group, and its PARTITIONS
		// value is integer text; otherwise the lookup or parseInt throws. Any value above zero
		// counts as partitioned, so PARTITIONS=4 gives true and 0 gives false.
		boolean partitioned = false;
		Descriptor ts = (Descriptor) tableDesc.getDescGroupByName("Tablespace").getDescList().firstElement();
		if (Integer.parseInt(ts.findAttrValueBySource("PARTITIONS")) > 0) {
			partitioned = true;
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "The check result:" + partitioned);
		}
		return partitioned;
	}

	/*
	 * Checks whether the given table space is segmented.
	 */
	static boolean isSegmentedSpace(Descriptor tableDesc) {
		String methodName = "static boolean isSegmentedSpace(Descriptor tableDesc)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to check whether is segmented table space.");
		}
		// As well as answering, this method sets SPACETYPE to "Segmented Tablespace" when SEGSIZE
		// is above zero, so calling it changes the descriptor. setTableDesc relies on that side
		// effect when it labels table spaces.
		boolean segmented = false;
		Descriptor ts = (Descriptor) tableDesc.getDescGroupByName("Tablespace").getDescList().firstElement();
		if (Integer.parseInt(ts.findAttrValueBySource("SEGSIZE")) > 0) {
			DescAttr tsTypeAttr = ts.findAttrByName("SPACETYPE");
			if (tsTypeAttr != null) {
				tsTypeAttr.setAttrValue("Segmented Tablespace");
			}
			segmented = true;
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "The check result:" + segmented);
		}
		return segmented;
	}


	/**
	 * Decides whether a partitioned table space is partitioned by the table rather than by an
	 * index, and writes the answer into the table space's SPACETYPE. Non-partitioned spaces return
	 * false without touching SPACETYPE or tracing the exit. When context.isV7() is true, the
	 * answer is always false and the label is index-based. Otherwise a non-zero PARTKEYCOLNUM
	 * means table-based: PARTKEYCOLNUM=2 gives true, and 0 gives false.
	 */
	static boolean isTableBasedPartition(Descriptor tableDesc, AccessPlanGraphGenerationContext context) {
		String methodName = "static boolean isTableBasedPartition(Descriptor tableDesc)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to check whether is table based partitioned table space.");
		}
		boolean tableBased = false;
		if (!isPartitionedSpace(tableDesc)) {
			return tableBased;
		}
		Descriptor ts = (Descriptor) tableDesc.getDescGroupByName("Tablespace").getDescList().firstElement();
		DescAttr tsTypeAttr = ts.findAttrByName("SPACETYPE");
		if (context.isV7()) {
			if (tsTypeAttr != null) {
				tsTypeAttr.setAttrValue("Index-based Partitioned Tablespace");
			}
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName, "The check result:" + tableBased);
			}
			return tableBased;
		}
		// PARTKEYCOLNUM is read from the table descriptor itself, not from the table space
		// descriptor. It must be present as integer text, or parseInt throws.
		if (Integer.parseInt(tableDesc.findAttrValueBySource("PARTKEYCOLNUM")) != 0) {
			if (tsTypeAttr != null) {
				tsTypeAttr.setAttrValue("Table-based Partitioned Tablespace");
			}
			tableBased = true;
		} else if (tsTypeAttr != null) {
			tsTypeAttr.setAttrValue("Index-based Partitioned Tablespace");
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "The check result:" + tableBased);
		}
		return tableBased;
	}

	/*
	 * Checks whether the given index is partitioning index for table in partitioned table space.
	 */
	static boolean isPI(String indexName, String indexCreator, Descriptor tableDesc) throws DAException {
		String methodName = "static boolean isPI(String indexName, String indexCreator,Descriptor tableDesc)";
		if (InputConst.isTraceEnabled()) {
			InputConst
					.entryTraceOnly(
							className,
							methodName,
							"Began to check whether the given index is partitioning index for table in partitioned table space.");
		}
		boolean PI = false;
		// Only the first partition descriptor is checked, because the identifying IXNAME and
		// IXCREATOR are taken from it. A non-partitioned table has an empty Table_Partitions group
		// (see setTbPartGroup), so it yields false.
		DescGroup tpGroup = tableDesc.getDescGroupByName("Table_Partitions");
		if (tpGroup.getDescList() != null && tpGroup.getDescList().size() > 0) {
			Descriptor tpDesc = (Descriptor) tpGroup.getDescList().firstElement();
			if (indexName.equals(tpDesc.findAttrValueBySource("IXNAME"))
					&& indexCreator.equals(tpDesc.findAttrValueBySource("IXCREATOR"))) {
				PI = true;
			}
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "The check result:" + PI);
		}
		return PI;
	}

	/*
	 * Finds column cardinality.
	 */
	static String findColCardByColName(Descriptor tableDesc, String colName) throws DAException {
		String methodName = "static String findColCardByColName(Descriptor tableDesc, String colName)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to Finds column cardinality.");
		}
		// Returns "" when the table has no Columns group or no column with exactly this name. On a
		// match it returns COLCARDF as setDescAttr left it, which can be formatted float text or
		// "25(default)". Both early returns skip the exit trace.
		String colcard = new String("");
		DescGroup cols = tableDesc.getDescGroupByName("Columns");
		if (cols == null) {
			return colcard;
		}
		for (int i = 0; i < cols.getDescList().size(); i++) {
			Descriptor colDesc = (Descriptor) cols.getDescList().elementAt(i);
			String name = colDesc.findAttrValueBySource("NAME");
			if (name != null && name.equals(colName)) {
				colcard = colDesc.findAttrValueBySource("COLCARDF");
				return colcard;
			}
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "The column cardinality:" + colcard);
		}
		return colcard;
	}

	/**
	 * Builds one table's whole tree: the SYSIBM.SYSTABLES row, then the Columns, Indexes,
	 * Tablespace, Table_Partitions and Multicolumn_Dist groups, then the default and space-type
	 * marks. The order matters. setTbPartGroup calls isPartitionedSpace on desc, which reads the
	 * Tablespace group, so that group must be added first. setMcoldistGroup resolves column
	 * numbers through the finished Columns group.
	 */
	private static void setTableDesc(Descriptor desc, String tbName, String tbCreator,
			AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "private static void setTableDesc(Descriptor desc, String tbName,String tbCreator)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName, "Start to set descriptor for the following table: ");
		}
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.errorLogTrace(className, methodName, "\tTable Name = " + tbName + "\tTable Creator = "
					+ tbCreator);
		}
		DescContent content = DescContentMap.getDescContent("table", context);
		DescSection section = content.getSectionBySource("SYSIBM.SYSTABLES");
		// ORDER BY 1 sorts by the first selected column; setDesc uses only the first row anyway.
		String[] filter = new String[] { "NAME=" + "\'" + escapeQuotes(tbName) + "\'",
				"CREATOR=" + "\'" + escapeQuotes(tbCreator) + "\'" };
		String[] orderby = new String[] { "1" };

		setDesc(desc, filter, orderby, section, context);
		// With no catalog row the descriptor stays empty and gets no groups, so readers such as
		// isPartitionedSpace would find no Tablespace group on it.
		if (desc.isEmpty()) {
			return;
		}

		String dbName = desc.findAttrValueBySource("DBNAME");
		String tbspaceName = desc.findAttrValueBySource("TSNAME");

		DescGroup cols = CatalogCenter.setColGroup(tbName, tbCreator, context);
		desc.addDescGroup(cols);

		DescGroup indexes = CatalogCenter.setIndexGroup(tbName, tbCreator, context);
		desc.addDescGroup(indexes);

		// Every index gets an empty group named "Table" whose views come from the "table" content;
		// no descriptors are added to it here.
		for (int i = 0; i < indexes.getDescList().size(); i++) {
			Descriptor index = (Descriptor) indexes.getDescList().elementAt(i);
			DescGroup tableDescGroup = new DescGroup("Table", "table");
			tableDescGroup.setDescViews(DescContentMap.getDescContent("table", context));
			index.addDescGroup(tableDescGroup);
		}

		desc.addDescGroup(CatalogCenter.setTbspaceGroup(dbName, tbspaceName, context));
		desc.addDescGroup(CatalogCenter.setTbPartGroup(dbName, tbspaceName, desc, context));

		desc.addDescGroup(CatalogCenter.setMcoldistGroup(tbName, tbCreator, cols, context));

		// A table without valid cardinality but with indexes is marked as default
		String tablecard = desc.findAttrValueBySource("CARDF");
		// CARDF has already gone through setDescAttr, so a catalog -1 has become "10000(default)"
		// and fails Integer.parseInt. Any text that does not parse as an int leaves tcard at -1.
		int tcard = -1;
		try {
			tcard = Integer.parseInt(tablecard);
		} catch (Exception e) {
			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName,
						"Invalid CARDF for " + tbName + ", " + tablecard);
			tcard = -1;
		}
		// The table is marked default only when both conditions hold: there is no usable integer
		// cardinality, and the Indexes group reports a default descriptor through hasDefaultDesc.
		if ((tcard < 0) && (indexes.hasDefaultDesc())) {
			desc.setDefaultDesc();
		}

		// Neither segmented nor partitioned table spaces are shown as simple
		Descriptor ts = (Descriptor) desc.getDescGroupByName("Tablespace").getDescList()
				.firstElement();
		DescAttr tsTypeAttr = ts.findAttrByName("SPACETYPE");
		if (tsTypeAttr != null) {
			// isSegmentedSpace runs first and itself writes "Segmented Tablespace" when SEGSIZE is
			// above zero. The label is overwritten with "Simple Tablespace" only when the space is
			// neither segmented nor partitioned; partitioned spaces keep whatever SPACETYPE they
			// had at this point.
			if (!CatalogCenter.isSegmentedSpace(desc) && !CatalogCenter.isPartitionedSpace(desc)) {
				tsTypeAttr.setAttrValue("Simple Tablespace");
			}
		}

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.exitLogTrace(className, methodName, "Set table descriptor successfully.");
		}
	}

	/**
	 * Builds the Columns group from SYSIBM.SYSCOLUMNS ordered by COLNO, then post-processes each
	 * column: it decodes HIGH2KEY and LOW2KEY, attaches a Coldist group and sets a label such as
	 * column(T1.C1). getColDescByColno later matches column numbers against the COLNO values kept
	 * here.
	 */
	private static DescGroup setColGroup(String tbName, String tbCreator,
			AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "private static DescGroup setColGroup(String tbName, String tbCreator)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName, "Began to construct column descriptor group.");
		}
		DescGroup cols = new DescGroup("Columns", "column");

		DescContent content = DescContentMap.getDescContent("column", context);
		DescSection section = content.getSectionBySource("SYSIBM.SYSCOLUMNS");
		String[] filter = new String[] { "TBNAME=" + "\'" + escapeQuotes(tbName) + "\'",
				"TBCREATOR=" + "\'" + escapeQuotes(tbCreator) + "\'" };
		String[] orderby = new String[] { "COLNO" };

		setDescGroup(cols, filter, orderby, section, context);
		Vector colVec = cols.getDescList();
		for (int i = 0; i < colVec.size(); i++) {
			Descriptor col = (Descriptor) colVec.elementAt(i);
			String colName = col.findAttrValueBySource("NAME");
			String colType = col.findAttrValueBySource("COLTYPE");
			// A FOREIGNKEY value of "B" marks bit data. convertHexValue then shows character
			// values of such columns as hex instead of decoding them.
			boolean bitData = isBitData(col.findAttrValueBySource("FOREIGNKEY"));
			String fldProc = col.findAttrValueBySource("FLDPROC");
			boolean fieldproc = false;
			if (fldProc != null) {
				if (fldProc.compareTo("Y") == 0) {
					fieldproc = true;
				}
			}

			String len = col.findAttrValueBySource("LENGTH");
			String scale = col.findAttrValueBySource("SCALE");
			int colLen = 0;
			int colScale = 0;
			// Blank or missing LENGTH and SCALE default to 0. Here colLen is the catalog LENGTH
			// unchanged, whereas getColName converts lengths to hex-character counts for
			// multi-column values.
			if (len != null && !len.trim().equals("")) {
				colLen = Integer.parseInt(len);
			}
			if (scale != null && !scale.trim().equals("")) {
				colScale = Integer.parseInt(scale);
			}
			// Scans all attributes by source name. getSelectFormat selected HIGH2KEY and LOW2KEY
			// as HEX(...), so attrValue holds hex text at this point.
			for (int j = 0; j < col.getAttrVec().size(); j++) {
				DescAttr attr = (DescAttr) col.getAttrVec().elementAt(j);
				String column = attr.getAttrSource();
				String attrValue = attr.getAttrValue();

				// HIGH2KEY and LOW2KEY are converted from internal hex to external values,
				// except for columns with a field procedure
				if (column.equals("HIGH2KEY") || column.equals("LOW2KEY")) {
					if (fieldproc) {
						attr.setAttrValue(attrValue.trim());
					} else {
						attr.setAttrValue(convertHexValue(attrValue, colType, colLen, colScale, bitData).trim());
					}
				}
			}

			// Each column's single-column frequency statistics are read with the same type,
			// length, scale, bit-data and field-procedure flags worked out above.
			col.addDescGroup(CatalogCenter.setColdistGroup(tbName, tbCreator, colName, colType, colLen, colScale,
					bitData, fieldproc, context));
			col.setNameLabel("column" + "(" + tbName + "." + colName + ")");
		}
		cols.setDescViews(content);
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Constructs column descriptor group successfully.");
		}
		return cols;
	}

	/**
	 * Builds the Indexes group from SYSIBM.SYSINDEXES for one table. For each index it adjusts the
	 * cluster ratio display, sets a label such as index(IX1) and nests an Indexkeys group read
	 * with that index's own CREATOR.
	 */
	private static DescGroup setIndexGroup(String tbName, String tbCreator,
			AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "private static DescGroup setIndexGroup(String tbName, String tbCreator)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to construct index descriptor group.");
		}
		DescGroup indexes = new DescGroup("Indexes", "index");

		DescContent content = DescContentMap.getDescContent("index", context);
		DescSection section = content.getSectionBySource("SYSIBM.SYSINDEXES");
		String[] filter = new String[] { "TBNAME=" + "\'" + escapeQuotes(tbName) + "\'",
				"TBCREATOR=" + "\'" + escapeQuotes(tbCreator) + "\'" };
		String[] orderby = new String[] { "1" };
		setDescGroup(indexes, filter, orderby, section, context);
		Vector indexVec = indexes.getDescList();

		for (int i = 0; i < indexVec.size(); i++) {
			Descriptor index = (Descriptor) indexVec.elementAt(i);

			// A zero cluster ratio is shown as the default value '0(default)'
			DescAttr clusterratioAttr = index.findAttrBySource("CLUSTERRATIOF");
			// CLUSTERRATIOF has already been formatted by setDescAttr, because its source ends in
			// F, so the exact text "0" is compared here. Type "2" is the same type that
			// getDefaultValue gives to defaulted values.
			if (clusterratioAttr != null && clusterratioAttr.getAttrValue().equals("0")) {
				clusterratioAttr.setAttrValue("0(default)");
				clusterratioAttr.setAttrType("2");
			}

			String indexName = index.findAttrValueBySource("NAME");
			index.setNameLabel("index" + "(" + indexName + ")");
			index.addDescGroup(CatalogCenter.setKeyGroup(indexName, index.findAttrValueBySource("CREATOR"), context));
		}
		indexes.setDescViews(content);
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Construct index descriptor group successfully.");
		}
		return indexes;
	}

	/**
	 * Reads the SYSIBM.SYSKEYS rows for one index ordered by COLSEQ, so the position i+1 in each
	 * label follows key order. For example, the second key of IX1, on column C2, is labelled
	 * indexkey(IX1 key2:C2).
	 */
	private static DescGroup setKeyGroup(String indexName, String indexCreator,
			AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "private static DescGroup setKeyGroup(String indexName, String indexCreator)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to constructs key descriptor group.");
		}
		DescGroup keys = new DescGroup("Indexkeys", "indexkey");

		DescContent content = DescContentMap.getDescContent("indexkey", context);
		DescSection section = content.getSectionBySource("SYSIBM.SYSKEYS");
		String[] filter = new String[] { "IXNAME=" + "\'" + escapeQuotes(indexName) + "\'",
				"IXCREATOR=" + "\'" + escapeQuotes(indexCreator) + "\'" };
		String[] orderby = new String[] { "COLSEQ" };
		setDescGroup(keys, filter, orderby, section, context);
		Vector keyVec = keys.getDescList();

		for (int i = 0; i < keyVec.size(); i++) {
			Descriptor key = (Descriptor) keyVec.elementAt(i);
			String colName = key.findAttrValueBySource("COLNAME");
			key.setNameLabel("indexkey" + "(" + indexName + " key" + (i + 1) + ":" + colName + ")");
		}
		keys.setDescViews(content);
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Constructed key descriptor group successfully.");
		}
		return keys;
	}

	/**
	 * Reads the table space row identified by database name and space name. Vector.firstElement
	 * throws NoSuchElementException when no row matched; putTableDesc wraps that as DAException
	 * 101999.
	 */
	private static DescGroup setTbspaceGroup(String dbName, String tbspaceName,
			AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "private static DescGroup setTbspaceGroup(String dbName, String tbspaceName)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to constructs tablerspace descriptor group.");
		}
		DescGroup space = new DescGroup("Tablespace", "tablespace");

		DescContent content = DescContentMap.getDescContent("tablespace", context);
		DescSection section = content.getSectionBySource("SYSIBM.SYSTABLESPACE");
		String[] filter = new String[] { "DBNAME=" + "\'" + escapeQuotes(dbName) + "\'",
				"NAME=" + "\'" + escapeQuotes(tbspaceName) + "\'" };
		String[] orderby = new String[] { "1" };

		setDescGroup(space, filter, orderby, section, context);
		// Only the first matching row is labelled, because a database and space name pair is
		// expected to pick out a single table space.
		Descriptor ts = (Descriptor) space.getDescList().firstElement();
		ts.setNameLabel("tablespace" + "(" + tbspaceName + ")");

		space.setDescViews(content);
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Constructed tablerspace descriptor group.");
		}
		return space;
	}

	/**
	 * Builds the Table_Partitions group only for partitioned spaces; otherwise it returns the
	 * empty group without views. tableDesc must already hold its Tablespace group, because
	 * isPartitionedSpace reads it.
	 */
	private static DescGroup setTbPartGroup(String dbName, String tbspaceName, Descriptor tableDesc,
			AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "private static DescGroup setTbPartGroup(String dbName, String tbspaceName,\tDescriptor tableDesc)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to construct tablepartition descriptor group.");
		}
		DescGroup parts = new DescGroup("Table_Partitions", "tablepart");

		if (!isPartitionedSpace(tableDesc)) {
			return parts;
		}

		DescContent content = DescContentMap.getDescContent("tablepart", context);
		DescSection section = content.getSectionBySource("SYSIBM.SYSTABLEPART");
		String[] filter = new String[] { "DBNAME=" + "\'" + escapeQuotes(dbName) + "\'",
				"TSNAME=" + "\'" + escapeQuotes(tbspaceName) + "\'" };
		String[] orderby = new String[] { "PARTITION" };

		// Both queries use the same filter and the same PARTITION ordering. setDescGroup's
		// index-based merge therefore puts row i of SYSIBM.SYSTABSTATS into the same descriptor as
		// row i of SYSIBM.SYSTABLEPART, adding its attributes to that partition. If the second
		// query returns more rows, new descriptors are created for the extra rows.
		setDescGroup(parts, filter, orderby, section, context);
		section = content.getSectionBySource("SYSIBM.SYSTABSTATS");
		setDescGroup(parts, filter, orderby, section, context);
		Vector partVec = parts.getDescList();

		for (int i = 0; i < partVec.size(); i++) {
			Descriptor part = (Descriptor) partVec.elementAt(i);
			// Labels use the 1-based position in the merged list, not the PARTITION column value;
			// the third row is labelled tablepart(TS1 partition3).
			part.setNameLabel("tablepart" + "(" + tbspaceName + " partition" + (i + 1) + ")");
		}
		parts.setDescViews(content);
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Constructed tablepartition descriptor group successfully.");
		}
		return parts;
	}

	/**
	 * Collects the single-column frequency statistics of one column: SYSIBM.SYSCOLDIST rows of
	 * TYPE 'F' or 'N' with NUMCOLUMNS=1. The group stays empty when there are no such rows.
	 */
	private static DescGroup setColdistGroup(String tbName, String tbCreator, String colName, String colType,
			int colLen, int colScale, boolean bitData, boolean fieldproc,
			AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "private static DescGroup setColdistGroup(..)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to construct column dist descriptor group.");
		}
		DescGroup coldist = new DescGroup("Coldist", "coldist");

		DescContent content = DescContentMap.getDescContent("coldist", context);
		DescSection section = content.getSectionBySource("SYSIBM.SYSCOLDIST");

		String[] filterWithTime = new String[] { "TBNAME=" + "\'" + escapeQuotes(tbName) + "\'",
				"TBOWNER=" + "\'" + escapeQuotes(tbCreator) + "\'", "NAME=" + "\'" + escapeQuotes(colName) + "\'",
				"TYPE IN (\'F\', \'N\')", "NUMCOLUMNS=1" };
		// Most frequent values come first, so attribute positions rank values by frequency.
		String[] orderby = new String[] { "FREQUENCYF DESC" };

		// The query is run directly rather than through setDescGroup, because each row becomes one
		// value and frequency attribute of a single descriptor, not a descriptor of its own.
		String query = createQuery(section, filterWithTime, orderby);
		Descriptor coldistDesc = setColDistDesc(query, colType, colLen, colScale, bitData, fieldproc, context);
		if (coldistDesc != null) {
			coldist.addDesc(coldistDesc);
			coldistDesc.setNameLabel("Single column frequency distribution" + "(" + tbName + "." + colName + ")");
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Constructed column dist descriptor group successfully.");
		}
		return coldist;
	}

	/**
	 * Turns each result row into a positioned attribute named by the decoded COLVALUE, with
	 * FREQUENCYF as its value, then appends a TIMESTAMP attribute taken from the first row's
	 * STATSTIME. Three rows give attributes 1 to 3 plus TIMESTAMP at position 4; no rows give
	 * null.
	 */
	private static Descriptor setColDistDesc(String query, String colType, int colLen, int colScale,
			boolean bitData, boolean fieldproc, AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "private static Descriptor setColDistDesc(String query, String colType,int colLen, int colScale, boolean bitData, boolean fieldproc)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to set column distribution descriptor.");
		}
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(context.getDbConnection());
		sqlExecutor.setSQLStatement(query);
		try {
			ResultSet rs = sqlExecutor.executeQuery();

			Descriptor desc = new Descriptor("coldist");
			desc.setTitle("VALUE", "FREQUENCY");
			int i = 0;
			String timestamp = new String();
			while (rs.next()) {
				i++;
				if (i == 1) {
					// Rows are ordered by FREQUENCYF DESC, so the timestamp comes from the row of
					// the most frequent value.
					timestamp = rs.getTimestamp("STATSTIME").toString();
				}
				String value = rs.getString("COLVALUE").trim();
				// For TYPE 'N' rows of a VARCHAR column, the leading offset bytes are trimmed.
				if (colType.equals("VARCHAR") && rs.getString("TYPE").trim().equals("N")) {
					// One offset occupies 4 hex characters, so a 12-character value keeps only its
					// last 8 characters before decoding.
					value = trimColvalue(value, 1);
				}

				// The frequency is stored as Float.toString text, for example 0.25, without the
				// float formatting that setDescAttr applies.
				float freq = rs.getFloat("FREQUENCYF");
				// positions start from 1
				DescAttr attr = new DescAttr(i);
				// Field-procedure columns keep the raw hex text; other columns are decoded by
				// column type.
				if (fieldproc) {
					attr.setAttrName(value.trim());
				} else {
					attr.setAttrName(convertHexValue(value, colType, colLen, colScale, bitData).trim());
				}
				attr.setAttrValue(Float.toString(freq));
				desc.addDescAttr(attr);
			}
			if (i > 0) {
				DescAttr timestampAttr = new DescAttr(i + 1);
				timestampAttr.setAttrName("TIMESTAMP");
				timestampAttr.setAttrValue(timestamp);
				timestampAttr.setAttrType("1");
				desc.addDescAttr(timestampAttr);
			} else {
				desc = null;
			}
			if (InputConst.isTraceEnabled()) {
				InputConst.entryTraceOnly(className, methodName, "Setted column distribution descriptor. successfully.");
			}
			return desc;
		} catch (ConnectionFailException conFailException) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(conFailException, className, methodName, conFailException.getMessage());
			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ex, className, methodName, ex.getMessage());
			}
			String[] errorToken = new String[] { ("SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()) };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(oscsqlEx, className, methodName, oscsqlEx.getMessage());
			}
			throw new DAException(101005);
		} finally {
			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(className, methodName, "Closed the sqlExecutor");
			}
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/*
	 * Drops the leading offset bytes (4 hex characters each) from a hex column value. 'numOfOffset' is the number of
	 * offset bytes.
	 */
	private static String trimColvalue(String originalValue, int numOfOffset) {
		// With numOfOffset 2 the first 8 characters are removed. substring throws
		// StringIndexOutOfBoundsException when the value is shorter than numOfOffset*4 characters.
		return originalValue.substring(numOfOffset * 4);
	}

	/**
	 * Builds the Multicolumn_Dist group from SYSIBM.SYSCOLDIST rows with NUMCOLUMNS>1 and TYPE
	 * 'C', 'F' or 'N'. setMcoldistDesc consumes one column group's run of rows and leaves the
	 * cursor on the next group's first row. The two methods coordinate through rowPending and
	 * context.isLastRowForCatalogCenter, which setMcoldistDesc sets when it reads past the last
	 * row.
	 */
	private static DescGroup setMcoldistGroup(String tbName, String tbCreator, DescGroup cols,
			AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "private static DescGroup setMcoldistGroup(String tbName, String tbCreator,\tDescGroup cols)";
		if (InputConst.isTraceEnabled()) {
			InputConst
					.entryTraceOnly(className, methodName, "Began to construct multiple columns dist descriptor group.");
		}
		ResultSet rs = null;
		DynamicSQLExecutor sqlExecutor = null;
		try {
			DescGroup mcoldist = new DescGroup("Multicolumn_Dist", "mcoldist");

			DescContent content = DescContentMap.getDescContent("mcoldist", context);
			DescSection section = content.getSectionBySource("SYSIBM.SYSCOLDIST");

			String[] filterWithTime = new String[] { "TBNAME=" + "\'" + escapeQuotes(tbName) + "\'",
					"TBOWNER=" + "\'" + escapeQuotes(tbCreator) + "\'", "TYPE IN (\'C\', \'F\', \'N\')",
					"NUMCOLUMNS>1" };
			// Ordering by COLGROUPCOLNO keeps each group's rows together. Within a group, TYPE
			// DESC puts 'N' rows first, then 'F', then the 'C' cardinality row, each type by
			// falling frequency.
			String[] orderby = new String[] { "NUMCOLUMNS, COLGROUPCOLNO, TYPE DESC, FREQUENCYF DESC" };

			String query = createQuery(section, filterWithTime, orderby);
			if (InputConst.isTraceEnabled()) {
				InputConst.infoTraceOnly(className, methodName, "Query: " + query);
			}

			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(context.getDbConnection());
			sqlExecutor.setSQLStatement(query);
			rs = sqlExecutor.executeQuery();

			String prevColGroup = new String();
			String curColGroup = new String();
			// Set when setMcoldistDesc has already advanced rs onto the next group's first row.
			boolean rowPending = false;
			// The loop stops when setMcoldistDesc has reported the end of the rows or when
			// rs.next() finds none. rowPending skips rs.next() once, so the row already fetched by
			// setMcoldistDesc is examined instead of being skipped.
			while (!context.isLastRowForCatalogCenter && (rowPending || rs.next())) {
				rowPending = false;
				curColGroup = rs.getString("COLGROUPCOLNOHEX").trim();
				int numcolumns = rs.getInt("NUMCOLUMNS");

				// A row whose group equals the previous one is passed over. This happens after
				// setMcoldistDesc returned null and left the cursor inside a group; the rest of
				// that group's rows are then skipped one by one.
				if (!curColGroup.equals(prevColGroup)) { // encounter a new multi-column group
					Descriptor mcoldistDesc = setMcoldistDesc(rs, numcolumns, curColGroup, cols, tbName, tbCreator,
							context);
					// On null no row is pending: the cursor is still on a row of the rejected
					// group, and the next iteration advances with rs.next().
					if (mcoldistDesc != null) {
						mcoldist.addDesc(mcoldistDesc);
						rowPending = true;
					}
				}
				prevColGroup = curColGroup;
			}
			// The flag lives in the shared context, so it is reset here for the next table's call.
			context.isLastRowForCatalogCenter = false;
			if (InputConst.isTraceEnabled()) {
				InputConst.entryTraceOnly(className, methodName,
						"Constructed multiple columns dist descriptor group successfully.");
			}
			return mcoldist;
		} catch (DAException ex) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ex, className, methodName, ex.getMessage());
			}
			throw ex;
		} catch (ConnectionFailException conFailException) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(conFailException, className, methodName, conFailException.getMessage());
			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ex, className, methodName, ex.getMessage());
			}
			String[] errorToken = new String[] { ("SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()) };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(oscsqlEx, className, methodName, oscsqlEx.getMessage());
			}
			throw new DAException(101005);
		} finally {
			// The executor is created inside the try, so it may still be null when an earlier step
			// threw.
			if (sqlExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
	}

	/*
	 * rs points to the first row with the same colgroupcolno in one multiple column group.
	 */
	private static Descriptor setMcoldistDesc(ResultSet rs, int numcolumns, String groupcolno, DescGroup cols,
			String tbName, String tbCreator, AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "private static Descriptor setMcoldistDesc(...)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Began to sets multiple column dist descriptor for one multiple columns group.");
		}
		try {
			// Precondition: rs is on the first row of group groupcolno (the hex text of
			// COLGROUPCOLNO), which has numcolumns columns. The method reads rows while
			// COLGROUPCOLNOHEX stays the same, adding one positioned attribute per row and a final
			// TIMESTAMP. It returns with rs on the next group's first row, or with the context
			// flag set after the last row. It returns null, after adding a warning, when column
			// numbers, column descriptors or a value cannot be resolved.
			Descriptor desc = new Descriptor("mcoldist");
			desc.setTitle("VALUE", "FREQUENCY");

			int colno[] = new int[numcolumns];
			Descriptor colDesc[] = new Descriptor[numcolumns];
			String colName[] = new String[numcolumns];
			String colType[] = new String[numcolumns];
			int colLen[] = new int[numcolumns];
			int colScale[] = new int[numcolumns];
			boolean colBitData[] = new boolean[numcolumns];
			boolean colFldProc[] = new boolean[numcolumns];

			// extractColno takes 4 hex characters per column. A count mismatch or bad hex text
			// rejects the whole group with warning 101504, and the cursor stays on the group's
			// first row.
			if (!extractColno(groupcolno, colno)) {
				String[] warning_token = { Integer.toString(numcolumns), groupcolno };
				context.addWarning(101504, warning_token);
				return null;
			}

			for (int i = 0; i < numcolumns; i++) {
				// Each number must match a COLNO in the Columns group built by setColGroup; a
				// single unknown column rejects the group with warning 101505.
				colDesc[i] = getColDescByColno(colno[i], cols);
				if (colDesc[i] == null) {
					String[] warning_token = { groupcolno };
					context.addWarning(101505, warning_token);
					return null;
				}
			}

			// Fills the parallel arrays by index: names for the label, and types, hex lengths,
			// scales and flags for decoding values.
			getColName(colDesc, colName, colType, colLen, colScale, colBitData, colFldProc, tbName, tbCreator,
					context);

			// With columns C1 and C2, the label becomes Multiple columns frequency
			// distribution(C1, C2).
			desc.setNameLabel("Multiple columns frequency distribution" + getGroupString(colName));

			String timestamp = rs.getTimestamp("STATSTIME").toString();

			String curGroupcolno = groupcolno;
			// Each VARCHAR column contributes one 4-character offset at the front of TYPE 'N'
			// values.
			int numOfOffset = getNumOfOffset(colType);
			int i = 1;
			// the current row of rs already belongs to this group, so it is read before advancing
			while (curGroupcolno.equals(groupcolno)) {
				String groupcolvalue = rs.getString("COLVALUE");
				String colValue[] = new String[numcolumns];

				String type = rs.getString("TYPE").trim(); // F or N or C
				// A 'C' row carries the group's cardinality in CARDF rather than a value. It is
				// stored as attribute CARDINALITY with type "4".
				if (type.equals("C")) {
					float cardi = rs.getFloat("CARDF");
					DescAttr attr = new DescAttr(i);
					attr.setAttrName("CARDINALITY");
					attr.setAttrValue(Float.toString(cardi));
					attr.setAttrType("4");
					desc.addDescAttr(attr);
				} else {
					if (type.equals("F")) {
						// 'F' values are split using the full hex lengths from getColName.
						if (!extractColValue(groupcolvalue, colType, colLen, colScale, colValue, colBitData, colFldProc)) {
							String[] warning_token = { Integer.toString(numcolumns), groupcolvalue };
							context.addWarning(101506, warning_token);
							return null;
						}
					} else if (type.equals("N")) {
						// 'N' values start with the VARCHAR offsets. getActualColLen turns them
						// into per-column lengths, and the offsets are trimmed off before
						// splitting.
						int[] actualColLen = getActualColLen(groupcolvalue, numOfOffset, colType, colLen);
						if (!extractColValue(trimColvalue(groupcolvalue, numOfOffset), colType, actualColLen,
								colScale, colValue, colBitData, colFldProc)) {
							String[] warning_token = { Integer.toString(numcolumns), groupcolvalue };
							context.addWarning(101506, warning_token);
							return null;
						}
					}
					// Attribute positions run on across 'N', 'F' and 'C' rows, so one counter i
					// numbers every row of the group.
					float freq = rs.getFloat("FREQUENCYF");
					DescAttr attr = new DescAttr(i); // positions start from 1
					// The attribute name joins the decoded column values, so values 5 and ABC give
					// (5, ABC).
					attr.setAttrName(getGroupString(colValue));
					attr.setAttrValue(Float.toString(freq));
					desc.addDescAttr(attr);
				}
				// Advancing here is what leaves the caller's cursor on the next group's first row.
				// When no row is left, the sentinel "finish" ends the loop and the context flag
				// tells setMcoldistGroup to stop.
				if (rs.next()) {
					curGroupcolno = rs.getString("COLGROUPCOLNOHEX");
				} else {
					curGroupcolno = "finish";
					context.isLastRowForCatalogCenter = true; // no row is left
				}
				i++;
			}
			// i has already moved past the last row, so TIMESTAMP takes the next position, for
			// example 4 after three rows. STATSTIME came from the group's first row.
			DescAttr timestampAttr = new DescAttr(i);
			timestampAttr.setAttrName("TIMESTAMP");
			timestampAttr.setAttrValue(timestamp);
			timestampAttr.setAttrType("1");
			desc.addDescAttr(timestampAttr);
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName,
						"Setted multiple column dist descriptor for one multiple columns group successfully.");
			}
			return desc;
		} catch (DAException ex) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ex, className, methodName, ex.getMessage());
			}
			throw ex;
		} catch (SQLException ex) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ex, className, methodName, ex.getMessage());
			}
			String[] errorToken = new String[] { ("SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()) };
			throw new DAException(101005, errorToken);
		}
	}

	/*
	 * Counts the VARCHAR columns in a multiple column group.
	 */
	private static int getNumOfOffset(String[] colType) {
		// Types {INTEGER, VARCHAR, VARCHAR} give 2.
		int numOfOffset = 0;
		for (int i = 0; i < colType.length; i++) {
			if (colType[i].equals("VARCHAR")) {
				numOfOffset++;
			}
		}
		return numOfOffset;
	}

	/*
	 * Return actual column length for the given groupcolvalue.
	 */
	private static int[] getActualColLen(String colvalue, int numOfOffset, String[] colType, int[] colLen)
			throws DAException {
		String methodName = "private static int[] getActualColLen(...)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName, "Began to get actual column length.");
		}
		// Works in hex characters. The first numOfOffset chunks of 4 characters are offsets,
		// stored in reverse order, so the last chunk becomes offset[0] and is used by the first
		// VARCHAR column. Fixed-length columns keep colLen. A VARCHAR column's length is its
		// offset minus the characters already counted, and counting starts after the offset
		// chunks.
		int[] actualColLen = new int[colLen.length];

		final int hexByteUnit = 2;

		// retrieve offset bytes
		int[] offset = new int[numOfOffset];
		for (int i = 0; i < numOfOffset; i++) {
			// Each chunk is 2 bytes (4 hex characters); it is decoded with SQLTypes.getKeyInt at
			// length 2 and then parsed as an int.
			offset[numOfOffset - 1 - i] = Integer
					.parseInt(SQLTypes.getKeyInt(colvalue.substring(i * 2 * hexByteUnit, (i + 1) * 2 * hexByteUnit), 2));
		}

		// calculate actual length
		int offsetIdx = 0;
		int curTotLen = numOfOffset * 2 * hexByteUnit;
		for (int i = 0; i < actualColLen.length; i++) {
			if (colType[i].equals("VARCHAR")) {
				// Take {NOT NULL INTEGER of 8 characters, VARCHAR} with one offset that decodes to
				// 20. curTotLen starts at 4 and the INTEGER brings it to 12. The VARCHAR then gets
				// 20 - 12 = 8, and the total of 20 must equal the value length.
				actualColLen[i] = offset[offsetIdx] - curTotLen;
				offsetIdx++;
			} else {
				actualColLen[i] = colLen[i];
			}
			curTotLen += actualColLen[i];
		}

		// safety check
		if (curTotLen != colvalue.length()) {
			String[] errorToken = new String[] { "DVNDACatalogCenter::getActualColLen", "wrong length caculation" };
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.errorLogTrace(className, methodName, "wrong length caculation");
			}
			throw new DAException(101999, errorToken);
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Gets actual column length successfully.");
		}
		return actualColLen;
	}

	/*
	 * Joins the given values as "(a, b, c)".
	 */
	private static String getGroupString(String[] s) {
		// Callers pass arrays from groups with NUMCOLUMNS>1, so s has at least two entries. s[0]
		// and the last entry are written outside the loop, and the loop adds the entries between
		// them: {A, B, C} gives (A, B, C).
		String group = new String();
		group += "(" + s[0];
		for (int i = 1; i < s.length - 1; i++) {
			group += ", " + s[i];
		}
		group += ", " + s[s.length - 1] + ")";
		return group;
	}

	/*
	 * Each column number (using exactly 2 bytes) starts from leftmost byte, and corresponds to one column in colgroup.
	 */
	private static boolean extractColno(String groupcolno, int[] colno) {
		String methodName = "private static boolean extractColno(String groupcolno, int[] colno)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName,
					"Begin to extract all column numbers in one multiple column group.");
		}
		try {
			int pos = 0;
			int idx = 0;
			// groupcolno 00020005 with colno of length 2 gives {2, 5}. The catch turns each of
			// these into false: text longer than expected overflows colno, a length that is not a
			// multiple of 4 makes substring fail, and non-hex text fails parseInt.
			while (pos < groupcolno.length()) {
				colno[idx] = Integer.parseInt(groupcolno.substring(pos, pos + 4), 16);
				pos += 4;
				idx++;
			}
			// Too few numbers would leave trailing zeros in colno, so the method returns false
			// instead.
			if (idx < colno.length) { // fewer column numbers than expected
				return false;
			}
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exitLogTrace(className, methodName,
						"Begin to extract all column numbers in one multiple column group.");
			}
			return true;
		} catch (Exception ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exitLogTrace(className, methodName, "Fail to extract groupcolno " + groupcolno + "(numcols="
						+ colno.length);
			}
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());
			}
			return false;
		}
	}

	/*
	 * Retrieve column descritpor by column number.
	 */
	private static Descriptor getColDescByColno(int colno, DescGroup cols) {
		String methodName = "private static Descriptor getColDescByColno(int colno, DescGroup cols)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName, "Begin to get the cooresponding column descritpor");
		}
		// Linear search that parses the COLNO text of each column and skips descriptors without a
		// COLNO value. Returns null when no column matches.
		for (int i = 0; i < cols.getDescList().size(); i++) {
			Descriptor col = (Descriptor) cols.getDescList().elementAt(i);
			String sequence = col.findAttrValueBySource("COLNO");
			if (sequence != null && Integer.parseInt(sequence) == colno) {
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
					InputConst.exitLogTrace(className, methodName, "Success to the cooresponding column descritpor");
				}
				return col;
			}
		}
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.exitLogTrace(className, methodName,
					"fail to getColDescByColno: can not find column desc with colno=" + colno);
		}
		return null;
	}

	/*
	 * Copy column names into colName, column types into colType, column length into colLen, column scale into
	 * colScale, if the column is bit data or not into colBitData, and if it has a field procedure into colFldProc.
	 * 
	 * Assume: context!=null cols!=null colName!=null colDesc!=null
	 */
	private static void getColName(Descriptor[] colDesc, String[] colName, String[] colType,
			int[] colLen, int[] colScale, boolean[] colBitData, boolean colFldProc[], String tbName, String tbCreator,
			AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "private static void getColName(...)";
		if (InputConst.isTraceEnabled()) {
			InputConst
					.entryTraceOnly(className, methodName,
							"Began to extract correponding column name, type, length from the column descriptor.");
		}
		// Every output array must have colDesc.length entries, because each is written at the same
		// index.
		for (int idx = 0; idx < colDesc.length; idx++) { // for 0..numcolumns-1
			colName[idx] = colDesc[idx].findAttrValueBySource("NAME");
			colType[idx] = colDesc[idx].findAttrValueBySource("COLTYPE");
			// LENGTH is the catalog byte length. For a field-procedure column it is replaced below
			// by SYSIBM.SYSFIELDS.LENGTH from the first row returned.
			int len = Integer.parseInt(colDesc[idx].findAttrValueBySource("LENGTH"));
			colScale[idx] = Integer.parseInt(colDesc[idx].findAttrValueBySource("SCALE"));
			String fieldproc = colDesc[idx].findAttrValueBySource("FLDPROC");
			if (fieldproc != null && fieldproc.compareTo("Y") == 0) { // the column has a field procedure
				String query = "SELECT LENGTH FROM SYSIBM.SYSFIELDS" + " WHERE TBCREATOR='" + escapeQuotes(tbCreator)
						+ "' AND TBNAME='" + escapeQuotes(tbName) + "' AND NAME='" + escapeQuotes(colName[idx]) + "'";
				if (InputConst.isTraceEnabled()) {
					InputConst.infoTraceOnly(className, methodName, "Query: " + query);
				}
				DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
						.newDynamicSQLExecutor(context.getDbConnection());
				sqlExecutor.setSQLStatement(query);
				try {
					ResultSet rs = sqlExecutor.executeQuery();
					// Only the first row is read; the SYSIBM.SYSFIELDS filter names one column of
					// one table.
					rs.next();
					len = rs.getInt(1);
				} catch (ConnectionFailException conFailException) {
					if (InputConst.isTraceEnabled()) {
						InputConst.exceptionTraceOnly(conFailException, className, methodName, conFailException
								.getMessage());
					}
					throw new DAException(10104);
				} catch (SQLException ex) {
					if (InputConst.isTraceEnabled()) {
						InputConst.exceptionTraceOnly(ex, className, methodName, ex.getMessage());
					}
					String[] errorToken = new String[] { ("SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()) };
					throw new DAException(101005, errorToken);
				} catch (OSCSQLException oscsqlEx) {
					if (InputConst.isTraceEnabled()) {
						InputConst.exceptionTraceOnly(oscsqlEx, className, methodName, oscsqlEx.getMessage());
					}
					throw new DAException(101005);
				} finally {
					SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
				}
				colFldProc[idx] = true;
			} else {
				colFldProc[idx] = false;
			}

			// Converts the byte length into hex characters, 2 per byte, with one extra byte for a
			// nullable column. A nullable CHAR(10) gives 22, and a NOT NULL INTEGER of length 4
			// gives 8.
			boolean nullable = colDesc[idx].findAttrValueBySource("NULLS").equals("Y");
			if (nullable) {
				colLen[idx] = (len + 1) * 2;
			} else {
				colLen[idx] = (len) * 2;
			}

			colBitData[idx] = isBitData(colDesc[idx].findAttrValueBySource("FOREIGNKEY"));
		}
	}

	/*
	 * Splits the hex value of a multiple column group into the values of its columns.
	 */
	private static boolean extractColValue(String groupcolvalue, String[] colType, int[] colLen, int[] colScale,
			String[] colValue, boolean[] colBitData, boolean[] colFldProc) {
		String methodName = "private static boolean extractColValue(...)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName,
					"Begin to extract all column values in a multiple column group.");
		}
		try {
			// Walks the hex text from left to right, giving column idx the next colLen[idx]
			// characters. If the text ends before every column is filled, the loop stops, the
			// remaining colValue entries stay null, and true is returned.
			int idx = 0;
			int pos = 0;
			while (idx < colType.length && pos < groupcolvalue.length()) {
				try {
					// Field-procedure columns keep their raw slice. For them a slice past the end
					// is only logged: the entry stays null and pos still advances.
					if (!colFldProc[idx]) { // colfldproc!= "Y"
						colValue[idx] = convertHexValue(groupcolvalue.substring(pos, pos + colLen[idx]), colType[idx],
								colLen[idx], colScale[idx], colBitData[idx]).trim();
					} else {
						try {
							colValue[idx] = groupcolvalue.substring(pos, pos + colLen[idx]);
						} catch (StringIndexOutOfBoundsException obex) {
							if (InputConst.isTraceEnabled()) {
								InputConst.infoTraceOnly(className, methodName, "groupcolvalue " + groupcolvalue);
							}
							if (InputConst.isTraceEnabled()) {
								InputConst.infoTraceOnly(className, methodName, "pos " + pos);
							}
							if (InputConst.isTraceEnabled()) {
								InputConst.infoTraceOnly(className, methodName, "colLen[idx] " + colLen[idx]);
							}
							if (InputConst.isTraceEnabled()) {
								InputConst.infoTraceOnly(className, methodName, "idx " + idx);
							}
							if (InputConst.isTraceEnabled()) {
								InputConst.infoTraceOnly(className, methodName, "colType[idx] " + colType[idx]);
							}
							if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
								InputConst.exceptionLogTrace(obex, className, methodName, obex.getMessage());
							}
						}
					}
					pos += colLen[idx];
					idx++;
				} catch (StringIndexOutOfBoundsException obex) {
					if (InputConst.isTraceEnabled()) {
						InputConst.infoTraceOnly(className, methodName, "groupcolvalue " + groupcolvalue);
					}
					if (InputConst.isTraceEnabled()) {
						InputConst.infoTraceOnly(className, methodName, "pos " + pos);
					}
					if (InputConst.isTraceEnabled()) {
						InputConst.infoTraceOnly(className, methodName, "colLen[idx] " + colLen[idx]);
					}
					if (InputConst.isTraceEnabled()) {
						InputConst.infoTraceOnly(className, methodName, "idx " + idx);
					}
					if (InputConst.isTraceEnabled()) {
						InputConst.infoTraceOnly(className, methodName, "colType[idx] " + colType[idx]);
					}
					if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
						InputConst.exceptionLogTrace(obex, className, methodName, obex.getMessage());
					}
					return false;
				}
			}
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exitLogTrace(className, methodName,
						"Success to extract all column values in a multiple column group.");
			}
			return true;
		} catch (Exception ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exitLogTrace(className, methodName, "fail to extractColValue " + groupcolvalue);
			}
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());
			}
			return false;
		}
	}

	/**
	 * Runs the section query and fills the group by position: row i updates the descriptor already
	 * at index i, or creates one named after the group's descriptor name. That reuse is what lets
	 * setTbPartGroup merge two catalog tables into one list of partitions. Unexpected failures are
	 * wrapped as 101999 after the group name is logged.
	 */
	private static void setDescGroup(DescGroup group, String[] filter, String[] order, DescSection section,
			AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "private static void setDescGroup(...)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName, "Begin to construct a descriptor group.");
		}
		String query = createQuery(section, filter, order);
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(context.getDbConnection());
		sqlExecutor.setSQLStatement(query);

		try {
			ResultSet rs = sqlExecutor.executeQuery();
			int i = 0;
			while (rs.next()) {
				// On the first pass over a new group no descriptor exists yet, so every row
				// creates one.
				Descriptor desc = group.getDescByIdx(i);
				if (desc == null) {
					desc = new Descriptor(group.getDescName());
					group.addDescByIdx(desc, i);
				}
				setDescAttr(desc, rs, section, context);
				i++;
			}
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName, "Success to construct a descriptor group.");
			}
		} catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(conFailException, className, methodName, conFailException.getMessage());
			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());
			}
			String[] errorToken = new String[] { ("SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()) };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName, oscsqlEx.getMessage());
			}
			throw new DAException(101005);
		} catch (Exception ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exitLogTrace(className, methodName, "Fail to setDescGroup " + group.getGroupName());
			}
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());
			}
			String[] errorToken = new String[] { "DVNDACatalogCenter::setDescGroup", ex.getMessage() };
			throw new DAException(101999, errorToken);
		} finally {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.entryLogTrace(className, methodName, "Colse SQL statement and RecordSet");
			}
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Fills desc from the first row only; any further rows are ignored. With no row, desc is
	 * marked empty and warning 101507 carries the filters joined with spaces, for example
	 * "NAME='T1' CREATOR='U1' ".
	 */
	private static void setDesc(Descriptor desc, String[] filter, String[] order, DescSection section,
			AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "private static void setDesc(...)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst
					.entryLogTrace(
							className,
							methodName,
							"Success to create qeury to access one catalog table, and constructs table descriptor with the information retrieved.");
		}
		String query = createQuery(section, filter, order);
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(context.getDbConnection());
		sqlExecutor.setSQLStatement(query);

		try {
			ResultSet rs = sqlExecutor.executeQuery();
			if (!rs.next()) {
				desc.setEmpty();
				String table = new String();
				for (int i = 0; i < filter.length; i++) {
					table += filter[i] + " ";
				}
				String[] warning_token = { table };
				context.addWarning(101507, warning_token);
				return;
			}
			CatalogCenter.setDescAttr(desc, rs, section, context);
		} catch (ConnectionFailException conFailException) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(conFailException, className, methodName, conFailException.getMessage());
			}
			throw new DAException(10104);
		} catch (SQLException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());
			}
			String[] errorToken = new String[] { ("SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()) };
			throw new DAException(101005, errorToken);
		} catch (OSCSQLException oscsqlEx) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(oscsqlEx, className, methodName, oscsqlEx.getMessage());
			}
			throw new DAException(101005);
		} catch (DAException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());
			}
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exitLogTrace(className, methodName, "fail to setDesc " + desc.getName());
			}
			throw ex;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Copies each attribute template of the section into desc, in section order. Derived
	 * attributes are not read from rs; among them, EXPLAINTIME takes the context's timestamp with
	 * type "1". Other values are read by source column and trimmed. They are then checked for the
	 * default timestamp, replaced by a default when they start with -1, and float-formatted when
	 * the source ends in F. A NULL column makes trim throw, which the generic catch reports as
	 * 101999.
	 */
	private static void setDescAttr(Descriptor desc, ResultSet rs, DescSection section,
			AccessPlanGraphGenerationContext context) throws DAException {
		String methodName = "private static void setDescAttr(...)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst
					.entryLogTrace(
							className,
							methodName,
							"Begin to take the reseultSet object which includes the data from one catalog table, and sets some attributes of one descriptor.");
		}
		try {
			Vector attrVec = section.getAttrVec();
			for (int i = 0; i < attrVec.size(); i++) {
				DescAttr attr = (DescAttr) attrVec.elementAt(i);
				DescAttr descAttr = new DescAttr(attr);
				if (descAttr.isDerived()) {
					if (descAttr.getAttrName().equals("EXPLAINTIME")) {
						descAttr.setAttrValue(context.getJavaTimestamp());
						descAttr.setAttrType("1");
					}
					desc.addDescAttr(descAttr);
				} else {
					// getSelectFormat aliases hex columns under their source names, so reading by
					// attribute source works for them too.
					String attrValue = rs.getString(descAttr.getAttrSource()).trim();

					// the default timestamp 1-01-01 marks the descriptor as default
					if (descAttr.getAttrName().equals("TIMESTAMP")) {
						descAttr.setAttrType("1");
						// delPreZero lets a stored 0001-01-01 value match the prefix 1-01-01. Such
						// a timestamp marks the whole descriptor as default.
						if (delPreZero(attrValue).startsWith("1-01-01")) {
							desc.setDefaultDesc();
						}
					}

					// append default value
					if (attrValue.startsWith("-1")) {
						// Any text starting with -1, such as -1 or -1.0E0, is replaced. If
						// getDefaultValue has no entry for this descriptor and source, the value
						// becomes empty text.
						attrValue = getDefaultValue(desc.getName(), descAttr);
					}

					String attrSource = attr.getAttrSource();
					if (attrSource.endsWith("F")) {
						// This runs after the default replacement, so a defaulted CARDF reaches
						// the formatter as 10000(default).
						attrValue = DescAttr.getFormattedFloatValue(attrValue, context);
					}
					descAttr.setAttrValue(attrValue);
					desc.addDescAttr(descAttr);
				}
			}
		} catch (SQLException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());
			}
			String[] errorToken = new String[] { ("SQLCODE=" + ex.getErrorCode() + " " + ex.getMessage()) };
			throw new DAException(101005, errorToken);
		} catch (Exception ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exitLogTrace(className, methodName, "fail to setDescAttr " + desc.getName());
			}
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());
			}
			String[] errorToken = new String[] { "DVNDACatalogCenter::setDescAttr", ex.getMessage() };
			throw new DAException(101999, errorToken);
		}
	}

	/**
	 * Maps a descriptor name and source column to a fixed display default, such as 10000(default)
	 * for a table's CARDF. Unlisted pairs return "" and keep their type; listed pairs set type
	 * "2".
	 */
	private static String getDefaultValue(String descName, DescAttr attr) {
		String attrSource = attr.getAttrSource();
		String defaultValue = new String("");
		if (descName.equals("table")) {
			if (attrSource.equals("CARDF")) {
				defaultValue = "10000(default)";
			} else if (attrSource.equals("NPAGES")) {
				defaultValue = "501(default)";
			}
		} else if (descName.equals("column")) {
			if (attrSource.equals("COLCARDF")) {
				defaultValue = "25(default)";
			}
		} else if (descName.equals("index")) {
			if (attrSource.equals("FIRSTKEYCARDF")) {
				defaultValue = "25(default)";
			} else if (attrSource.equals("FULLKEYCARDF")) {
				defaultValue = "25(default)";
			} else if (attrSource.equals("NLEAF")) {
				defaultValue = "34(default)";
			} else if (attrSource.equals("NLEVELS")) {
				defaultValue = "2(default)";
			}
		} else if (descName.equals("table_function")) {
			if (attrSource.equals("CARDINALITY")) {
				defaultValue = "10000(default)";
			} else if (attrSource.equals("INITIAL_INSTS")) {
				defaultValue = "40000(default)";
			} else if (attrSource.equals("INITIAL_IOS")) {
				defaultValue = "0(default)";
			} else if (attrSource.equals("INSTS_PER_INVOC")) {
				defaultValue = "4000(default)";
			} else if (attrSource.equals("IOS_PER_INVOC")) {
				defaultValue = "0(default)";
			}
		} else if (descName.equals("tablespace")) {
			if (attrSource.equals("NACTIVEF")) {
				defaultValue = "501(default)";
			}
		} else if (descName.equals("tablepart")) {
			if (attrSource.equals("CARDF")) {
				defaultValue = "10000(default)";
			} else if (attrSource.equals("NPAGES")) {
				defaultValue = "501(default)";
			}
		}
		if (defaultValue.length() > 0) {
			attr.setAttrType("2");
		}
		return defaultValue;
	}

	/*
	 * Converts internal hex value to the external value according to the different column type.
	 */
	private static String convertHexValue(String hex, String colType, int colLen, int colScale, boolean bitData) {
		String methodName = "private static String convertHexValue(...)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(className, methodName,
					"Converts internal hex value to the external value according to the different column type.");
		}
		try {
			// Null input returns "", and blank input returns the trimmed empty text.
			if (hex == null) {
				return "";
			}
			hex = hex.trim();
			if (hex.equals("")) {
				return hex;
			}

			// The text is normalised through SQLTypes.getHex before decoding. An empty or "null"
			// result is returned as it stands.
			hex = SQLTypes.getHex(hex);
			hex = hex.trim();
			if (hex.equals("") || hex.equals("null")) {
				return hex;
			}

			String s = new String();
			// Decoding is chosen by COLTYPE; a type not listed here yields "". INTEGER and
			// SMALLINT use colLen, and DECIMAL uses colLen and colScale.
			if (colType.equals("INTEGER") || colType.equals("SMALLINT")) {
				s = SQLTypes.getKeyInt(hex, colLen);
			} else if (colType.equals("FLOAT")) {
				s = SQLTypes.getFloat(hex);
			} else if (colType.equals("CHAR") || colType.equals("VARCHAR") || colType.equals("LONGVAR")) {
				// Bit-data character columns return the hex as it is. Other character values are
				// decoded and then escaped for XML.
				if (bitData) {
					s = hex;
				} else {
					s = SQLTypes.getChar(hex);
					s = replaceIllegalChar(s);
				}
			} else if (colType.equals("DECIMAL")) {
				s = SQLTypes.getKeyDecimal(hex, colLen, colScale);
			} else if (colType.equals("DATE")) {
				s = SQLTypes.getDate(hex);
			} else if (colType.equals("TIME")) {
				s = SQLTypes.getTime(hex);
			} else if (colType.equals("TIMESTMP")) {
				s = SQLTypes.getTimestamp(hex);
			}
			return s;
		} catch (Exception ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exitLogTrace(className, methodName, "convert HEX error:");
			}
			if (hex != null && colType != null) {
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
					InputConst.infoLogTrace(className, methodName, "HEX: " + hex + "\tTYPE: " + colType);
				}
			}
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());
			}
			// On any exception the method returns the hex text reached so far, which may already
			// be the getHex result.
			return hex;
		}
	}

	/*
	 * Replaces the characters that are special in xml with their predefined escapes.
	 */
	static String replaceIllegalChar(String str) {
		String newstr = new String();
		char[] chs = str.toCharArray();
		// Example: a<b & c gives a&lt;b &amp; c. An existing &lt; is left as it is, because its &
		// starts a predefined entity.
		for (int i = 0; i < chs.length; i++) {
			Character ch = new Character(chs[i]);
			String s = ch.toString();
			if (s.equals(">")) {
				s = "&gt;";
			} else if (s.equals("<")) {
				s = "&lt;";
			} else if (s.equals("\'")) {
				s = "&apos;";
			} else if (s.equals("\"")) {
				s = "&quot;";
			} else if (s.equals("&") && !str.substring(i).startsWith("&gt;") && !str.substring(i).startsWith("&lt;")
					&& !str.substring(i).startsWith("&apos;") && !str.substring(i).startsWith("&quot;")
					&& !str.substring(i).startsWith("&amp;")) {
				s = "&amp;";
			}
			newstr += s;
		}
		return newstr;
	}

	/**
	 * Builds the SELECT list from the section's non-derived attribute sources through
	 * getSelectFormat, joins the filters with AND and joins the order items with commas. For
	 * sources NAME and CREATOR, a derived EXPLAINTIME, filters NAME='T1' and CREATOR='U1', and
	 * order 1, it gives SELECT NAME, CREATOR  FROM SYSIBM.SYSTABLES WHERE NAME='T1' AND
	 * CREATOR='U1' ORDER BY 1. filter and order need at least one entry each.
	 */
	private static String createQuery(DescSection section, String[] filter, String[] order) {
		Vector attrVec = section.getAttrVec();
		String select = "";
		DescAttr attr = null;
		for (int i = 0; i < attrVec.size() - 1; i++) {
			attr = (DescAttr) attrVec.elementAt(i);
			if (!(attr.isDerived())) {
				select += getSelectFormat(attr.getAttrSource()) + ", ";
			}
		}
		// The last attribute is handled separately so that no trailing comma is emitted. When it
		// is derived, the ", " after the previous column is cut instead, which needs at least one
		// non-derived attribute before it.
		attr = (DescAttr) attrVec.elementAt(attrVec.size() - 1);
		if (attr.isDerived()) {
			select = select.substring(0, select.length() - 2) + " ";
		} else {
			select += getSelectFormat(attr.getAttrSource());
		}

		String where = "";
		for (int i = 0; i < filter.length - 1; i++) {
			where += filter[i] + " AND ";
		}
		where += filter[filter.length - 1];

		String orderby = "";
		for (int i = 0; i < order.length - 1; i++) {
			orderby += (order[i] + ", ");
		}
		orderby += order[order.length - 1];

		String query = "SELECT " + select + " FROM " + section.getSourceName() + " WHERE " + where + " ORDER BY "
				+ orderby;
		return query;
	}

	/*
	 * Doubles single quotes so that a value can be placed inside an SQL string literal.
	 */
	private static String escapeQuotes(String value) {
		// Null stays null, so string concatenation at the call site places the text null inside
		// the quotes.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Hex-valued columns are selected as HEX(...) under their own names, so
	 * rs.getString("COLVALUE") returns hex text. COLGROUPCOLNO gets the alias COLGROUPCOLNOHEX,
	 * which is the name setMcoldistGroup and setMcoldistDesc read.
	 */
	private static String getSelectFormat(String column) {
		if (column.equals("COLVALUE") || column.equals("HIGH2KEY") || column.equals("LOW2KEY")) {
			column = "HEX(" + column + ") " + column;
		}
		if (column.equals("COLGROUPCOLNO")) {
			column = "HEX(" + column + ") " + column + "HEX";
		}
		return column;
	}

	/**
	 * Strips leading '0' characters, so 0001-01-01 gives 1-01-01. An all-zero or empty string
	 * gives 0.
	 */
	private static String delPreZero(String s) {
		int i = 0;
		for (; i < s.length(); i++) {
			if (s.charAt(i) != '0') {
				break;
			}
		}
		if (i == s.length()) {
			return "0";
		}
		return s.substring(i);
	}

	/**
	 * True only when the FOREIGNKEY text is B after trimming; null gives false.
	 */
	private static boolean isBitData(String s) {
		boolean b = false;
		if (s != null) {
			s = s.trim();
		}
		if ((s != null) && s.equals("B")) {
			b = true;
		}
		return b;
	}

	/*
	 * Clears the table descriptors and table keys held in the context.
	 */
	static void clean(AccessPlanGraphGenerationContext context) {

		// Empties the table cache and the table key list so that the next putTableDesc starts
		// afresh. tableFuncDescHashForCatalogCenter is not cleared here.
		context.tableDescHashForCatalogCenter.clear();
		context.tableKeyVecForCatalogCenter.clear();
	}
}
