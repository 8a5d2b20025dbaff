package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.common.exception.CatalogInfoException;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.common.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.luw.util.XMLUtil;
import com.ibm.datatools.dsoe.modelhelper.luw.QualifiedNames;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class ExplainThread extends Thread {

	private static final String className = ExplainThread.class.getName();

	private java.sql.Connection conn;

	boolean isAsychronous = false;

	boolean isLoadFromFile = false;

	private DynamicSQLExecutor dSQLExecutor;

	private ExplainInfoImpl epInfo;

	private SQL sql;

	private HashMap<String, ExplainObjectImpl> expObjectsHash = new HashMap<String, ExplainObjectImpl>();

	HashMap<String, TableImpl> tablesHash = new HashMap<String, TableImpl>();

	HashMap<Integer, String> sqlNoTabNameHash = null;

	private EPResultSet epData = null;

	private EPResultSet epDataTable = null;

	private HashMap<String, ArrayList<ExplainObjectImpl>> indexesInAPG = new HashMap<String, ArrayList<ExplainObjectImpl>>();

	/**
	 * Execute a SQL which uses catKeyPro info as its parameters and get
	 * ResultSet of the query. When loading from file, the stored data is
	 * returned instead.
	 * 
	 * @throws ConnectionFailException 
	 *             - Can not create JDBC connection
	 * @throws OSCSQLException 
	 *             - Exceptions which happens during database operations. It
	 *             matches to SQLException
	 */

	private ResultSet executeSQLCatalogTable(int sqlNo, Properties catKeyPro) throws ConnectionFailException,
			OSCSQLException, SQLException {

		String methodName = "executeSQLExplainTable(int sqlNo, Properties expKeyPro)";

		ResultSet rs;

		if (!isLoadFromFile) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.entryTraceOnly(className, methodName,
						"Starts to execute the SQL of ExplainThread as a dynamic SQL. SQL # " + sqlNo);
			}

			DynamicSQLExecutor executor = null;

			// The executor is created once per thread on first use and reused; each call only
			// swaps in a new statement text.
			if (this.dSQLExecutor == null)
				this.dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			executor = dSQLExecutor;


			String epSQL = null;

			epSQL = ExplainerSQLs.getSQL(sqlNo);


			executor.setSQLStatement(epSQL);

			if (sqlNo == 11) {
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
				String idxSchema = (String) catKeyPro.getProperty("IDXSCHEMA");
				String idxName = (String) catKeyPro.getProperty("IDXNAME");
				Object[] paras = new Object[] { idxSchema, idxName };
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);

				// The same ResultSet is handed to both epData and epDataTable, so each
				// newResultSet call sees the one cursor in turn.
				epData.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(idxSchema + "." + idxName),
						sqlNoTabNameHash.get(sqlNo));
				if (this.epDataTable != null)
				{
					epDataTable.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(idxSchema + "." + idxName),
							sqlNoTabNameHash.get(sqlNo));
				}
			} else if (sqlNo == 8 || sqlNo == 12) {
				ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
				Integer tablespaceId = (Integer) catKeyPro.get("TBSPACEID");
				Object[] paras = new Object[] { tablespaceId };
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
				epData.newResultSet(rs, sqlNo, String.valueOf(tablespaceId), sqlNoTabNameHash.get(sqlNo));
				if (this.epDataTable != null)
					epDataTable.newResultSet(rs, sqlNo, String.valueOf(tablespaceId), sqlNoTabNameHash.get(sqlNo));
			} else if (sqlNo == 13 || sqlNo == 14 || sqlNo == 15 || sqlNo == 20 || sqlNo == 7 || sqlNo == 9 || sqlNo == 10|| sqlNo == 19)
			{
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
				String tabSchema = catKeyPro.getProperty("TABSCHEMA");
				String tabName = catKeyPro.getProperty("TABNAME");
				Object[] paras = new Object[] { tabSchema, tabName };
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
				epData.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(tabSchema + "." + tabName),
						sqlNoTabNameHash.get(sqlNo));
				if (this.epDataTable != null)
					epDataTable.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(tabSchema + "." + tabName),
							sqlNoTabNameHash.get(sqlNo));
			} else if (sqlNo == 16 || sqlNo == 17) {
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
				// Values are trimmed before binding; a missing property here throws a
				// NullPointerException rather than querying with null.
				String tabSchema = catKeyPro.getProperty("TABSCHEMA").trim();
				String tabName = catKeyPro.getProperty("TABNAME").trim();
				String constName = catKeyPro.getProperty("CONSTNAME").trim();
				Object[] paras = new Object[] { tabSchema, tabName, constName };
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
				epData.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(tabSchema + "." + tabName + "." + constName),
						sqlNoTabNameHash.get(sqlNo));
				if (this.epDataTable != null)
					epDataTable.newResultSet(rs, sqlNo,
							XMLUtil.replaceIllegalChar(tabSchema + "." + tabName + "." + constName),
							sqlNoTabNameHash.get(sqlNo));
			} else if (sqlNo == 18) {
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
						ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
				String tabSchema = catKeyPro.getProperty("TABSCHEMA").trim();
				String tabName = catKeyPro.getProperty("TABNAME").trim();
				String constName = catKeyPro.getProperty("CONSTNAME").trim();
				// The statement binds the table and constraint names twice, so the six parameters
				// repeat the same three values in order.
				Object[] paras = new Object[] { tabSchema, tabName, constName, tabSchema, tabName, constName };
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
				epData.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(tabSchema + "." + tabName + "." + constName),
						sqlNoTabNameHash.get(sqlNo));
				if (this.epDataTable != null)
					epDataTable.newResultSet(rs, sqlNo,
							XMLUtil.replaceIllegalChar(tabSchema + "." + tabName + "." + constName),
							sqlNoTabNameHash.get(sqlNo));
			} else if (sqlNo == 21) {
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
						ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
						ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };

				// The single property value here is a list of column names that all share the
				// schema and table of the first entry; only the first value of catKeyPro is read.
				List<QualifiedNames> processOnceList = (List<QualifiedNames>) catKeyPro.values().iterator().next();
				QualifiedNames qualifiedColumn = processOnceList.get(0);
				String schemaName = qualifiedColumn.getSchemaName();
				String tableName = qualifiedColumn.getTableName();
				// The statement takes exactly ten column parameters, so at most ten columns can be
				// passed; an eleventh entry would overflow this array.
				String[] colNames = new String[10];
				for (int tempI = 0; tempI < processOnceList.size(); tempI++)
				{
					colNames[tempI] = processOnceList.get(tempI).getColumnName();
				}
				// unused column parameters are passed as empty strings
				for (int tempI = processOnceList.size(); tempI < colNames.length; tempI++)
				{
					colNames[tempI] = "";
				}
				Object[] paras = new Object[] { schemaName, tableName, colNames[0], colNames[1], colNames[2],
						colNames[3], colNames[4], colNames[5], colNames[6], colNames[7], colNames[8], colNames[9] };
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
				// With two columns C1 and C2 on S.T the id is "S.T.(C1,C2,,,,,,,,)", since the
				// eight unused slots stay empty but keep their commas.
				String id = schemaName + "." + tableName + ".(" + colNames[0] + "," + colNames[1] + "," + colNames[2]
						+ "," + colNames[3] + "," + colNames[4] + "," + colNames[5] + "," + colNames[6] + ","
						+ colNames[7] + "," + colNames[8] + "," + colNames[9] + ")";
				epData.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(id), sqlNoTabNameHash.get(sqlNo));
				// The table-level result set is keyed by schema and table only, without the column
				// list used for epData.
				if (this.epDataTable != null)
					epDataTable.newResultSet(rs, sqlNo,
							XMLUtil.replaceIllegalChar(schemaName + "." + tableName), sqlNoTabNameHash.get(sqlNo));
			} else if (sqlNo == 22) {
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
				String indSchema = (String) catKeyPro.getProperty("INDSCHEMA");
				String indName = (String) catKeyPro.getProperty("INDNAME");
				Object[] paras = new Object[] { indSchema, indName };
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
				epData.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(indSchema + "." + indName),
						sqlNoTabNameHash.get(sqlNo));
				if (this.epDataTable != null)
					epDataTable.newResultSet(rs, sqlNo,
							XMLUtil.replaceIllegalChar(indSchema + "." + indName), sqlNoTabNameHash.get(sqlNo));
			} else
				rs = null;
		} else {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.entryTraceOnly(className, methodName,
						"Starts to get data from file for SQL #" + sqlNo);
			}

			// In file mode no query runs; the stored result is looked up by the same kind of key
			// and epData itself is returned as the ResultSet.
			switch (sqlNo) {
			case 17:
				epData.getSQLResult(sqlNo, catKeyPro.get("TABSCHEMA").toString() + "."
						+ catKeyPro.get("TABNAME").toString() + "." + catKeyPro.get("CONSTNAME").toString());
				break;
			case 16:
				epData.getSQLResult(sqlNo, catKeyPro.get("TABSCHEMA").toString() + "."
						+ catKeyPro.get("TABNAME").toString() + "." + catKeyPro.get("CONSTNAME").toString());
				break;
			case 18:
				epData.getSQLResult(sqlNo, catKeyPro.get("TABSCHEMA").toString() + "."
						+ catKeyPro.get("TABNAME").toString() + "." + catKeyPro.get("CONSTNAME").toString());
				break;
			case 12:
				epData.getSQLResult(sqlNo, (catKeyPro.get("TBSPACEID").toString()));
				break; 
			case 11:
				epData.getSQLResult(sqlNo, catKeyPro.get("IDXSCHEMA").toString() + "."
						+ catKeyPro.get("IDXNAME").toString());
				break;
			// The key is rebuilt exactly as in the live branch so stored results for up to ten
			// columns can be found again.
			case 21: {
				List<QualifiedNames> processOnceList = (List<QualifiedNames>) catKeyPro.values().iterator().next();
				QualifiedNames qualifiedColumn = processOnceList.get(0);
				String schemaName = qualifiedColumn.getSchemaName();
				String tableName = qualifiedColumn.getTableName();
				String[] colNames = new String[10];
				for (int tempI = 0; tempI < processOnceList.size(); tempI++)
				{
					colNames[tempI] = processOnceList.get(tempI).getColumnName();
				}
				for (int tempI = processOnceList.size(); tempI < colNames.length; tempI++)
				{
					colNames[tempI] = "";
				}

				String id = schemaName + "." + tableName + ".(" + colNames[0] + "," + colNames[1] + "," + colNames[2]
						+ "," + colNames[3] + "," + colNames[4] + "," + colNames[5] + "," + colNames[6] + ","
						+ colNames[7] + "," + colNames[8] + "," + colNames[9] + ")";
				epData.getSQLResult(sqlNo, id);

				break;
			}
			// Every other sqlNo is looked up by schema and table name.
			default:
				epData.getSQLResult(sqlNo, catKeyPro.get("TABSCHEMA").toString() + "."
						+ catKeyPro.get("TABNAME").toString());
				break;
			}
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exitTraceOnly(className, methodName,
						"Succeeds to get data from file for SQL #" + sqlNo);
			}
			return epData;
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer
					.exitTraceOnly(className, methodName,
							"Succeeds to execute the SQL for accessing LUW Catalog Tables as a dynamic SQL. SQL # "
									+ sqlNo);
		}
		return rs;
	}

	private void extractCatalogInfo() throws ConnectionFailException, OSCSQLException,
			CatalogInfoException, SQLException, ExtractExplainDataException, ExplainException {

		String methodName = "extractCatalogInfo()";

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to extract the catalog information from catalog tables.");
		}

		ExplainStatementImpl explainStatement = (ExplainStatementImpl) (epInfo.getExplainStatement());
		if (sql != null) {
			ExplainInfoImpl info = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());

		}

		// Get the catalog information of each table

		Collection tabNoTabRefs = expObjectsHash.values();
		String schema = "", name = "";

		// a cached table has to be refreshed when an index used in the access plan is missing from it
		boolean isNeedUpdateTable = false;
		// With catalog refresh on, the cache is never read, so this check is skipped.
		if (!ExplainParameters.isREFRESHCATALOG()) {
			Iterator iter = tabNoTabRefs.iterator();
			while (iter.hasNext()) {
				ExplainObjectImpl expObject = (ExplainObjectImpl) iter.next();
				RefObjectType expType = expObject.getType();

				if (expType == null) {
					continue;
				}
				// only Table/View/Nick will be extracted.
				if (expType.equals(RefObjectType.TABLE) || expType.equals(RefObjectType.DP_TABLE)
						|| expType.equals(RefObjectType.CR_TABLE) || expType.equals(RefObjectType.CR_VIEW)
						|| expType.equals(RefObjectType.NICKNAME) || expType.equals(RefObjectType.CR_ALIAS)
						|| expType.equals(RefObjectType.CR_M)) {
					schema = expObject.getSchema();
					name = expObject.getName();
					String fullTableName = schema + "." + name;
					Table table;
					table = LUWCatalogInfoCache.getCachedTable(fullTableName, epInfo, this.conn);

					if (table != null) {
						ArrayList<ExplainObjectImpl> expIndexObjects = indexesInAPG.get(fullTableName);
						if (expIndexObjects != null) {
							for (int i = 0; i < expIndexObjects.size(); i++) {
								ExplainObjectImpl expIndex = expIndexObjects.get(i);

								// A cached table is stale if it lacks any index that the access
								// plan refers to, for example an index created after the table was
								// cached.
								if (this.getIndexFromTable(table, expIndex.getSchema() + "." + expIndex.getName()) == null) {
									isNeedUpdateTable = true;
									break;
								}
							}
						}
					}
					// One stale table is enough, so the scan stops at the first one.
					if (isNeedUpdateTable) {
						break;
					}
				} else {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.traceOnly(className, methodName,
								"WARNING: The other explain object type is " + expType + ".");
					}
				}
			}
		}

		// Second pass: fill tablesHash with one entry per referenced table, view, nickname or
		// alias.
		Iterator iter = tabNoTabRefs.iterator();
		while (iter.hasNext()) {
			ExplainObjectImpl expObject = (ExplainObjectImpl) iter.next();
			RefObjectType expType = expObject.getType();

			if (expType == null) {
				continue;
			}
			// only Table/View/Nick will be extracted.
			if (expType.equals(RefObjectType.TABLE) || expType.equals(RefObjectType.DP_TABLE)
					|| expType.equals(RefObjectType.CR_TABLE) || expType.equals(RefObjectType.CR_VIEW)
					|| expType.equals(RefObjectType.NICKNAME) || expType.equals(RefObjectType.CR_ALIAS)
					|| expType.equals(RefObjectType.CR_M)) {
				schema = expObject.getSchema();
				name = expObject.getName();
				String fullTableName = schema + "." + name;

				// When loading from file every table is rebuilt from the stored data, with no
				// cache lookup and no duplicate check.
				if (this.isLoadFromFile) {
					Table table = extractCatalogInfoFromDB(schema, name);
					this.tablesHash.put(fullTableName, (TableImpl) table);
					continue;
				}
				
				Table table;
				// A table referenced more than once in the query is extracted only once.
				if ((table = this.tablesHash.get(fullTableName)) != null) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.traceOnly(className, methodName, "Table already exists in the Query.");
					}
					continue;
				}

				if (ExplainParameters.isREFRESHCATALOG()) {
					// No table cache during anytime. Always get catalog info from DB
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.traceOnly(className, methodName,
								"Local catalog cache is disabled. Get catalog info from DB");
					}
					table = extractCatalogInfoFromDB(schema, name);
					// On cancel the method returns at once, leaving tablesHash with only the
					// tables finished so far.
					if (isAsychronous && epInfo.isCanceling()) {
						if (EPLogTracer.isTraceEnabled()) {
							EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
						}
						return;
					}

					this.tablesHash.put(fullTableName, (TableImpl) table);
					continue;
				} else {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.traceOnly(className, methodName, "Local catalog cache is enabled.");
					}
					// otherwise get table from our cache in db

					if (!isNeedUpdateTable && (table = LUWCatalogInfoCache.getTable(fullTableName, epInfo, this.conn)) != null) {
						this.updateHashMap(table);
						// Get data for report from the cache
						this.epData.add(((TableImpl) table).getEpData());

						if (EPLogTracer.isTraceEnabled()) {
							EPLogTracer.traceOnly(className, methodName,
									"The table is in the local cache. The table got: " + table.toString());
						}
					} else {
						if (EPLogTracer.isTraceEnabled()) {
							EPLogTracer.traceOnly(className, methodName,
									"The table is not in the local cache. Get catalog info from DB.");
						}

						table = extractCatalogInfoFromDB(schema, name);
						if (isAsychronous && epInfo.isCanceling()) {
							if (EPLogTracer.isTraceEnabled()) {
								EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
							}
							return;
						}
						// update cache
						if (!table.getType().equals(TableType.GLOBAL_TEMP_TABLE)) {
							((TableImpl) table).setRecentTimeUsedInCahce(new Timestamp(System
									.currentTimeMillis()));
							LUWCatalogInfoCache.updateTable((TableImpl) table, this.conn, true);
						}
					}
					this.tablesHash.put(fullTableName, (TableImpl) table);
				}
			} else {
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName,
							"WARNING: The other explain object type is " + expType + ".");
				}
			}
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to extract the catalog information from catalog tables.");
		}
	}

	/**
	 * Looks up an index by exact, case-sensitive "schema.name" match; returns null when the table
	 * has no such index.
	 */
	private Index getIndexFromTable(Table table, String fullIndexName) {
		// return index from table
		IndexIterator indexIter = table.getIndexes().iterator();
		while (indexIter.hasNext()) {
			Index index = indexIter.next();
			String indexName = index.getSchema() + "." + index.getName();
			if (indexName.equals(fullIndexName)) {
				return index;
			}
		}
		return null;
	}

}
