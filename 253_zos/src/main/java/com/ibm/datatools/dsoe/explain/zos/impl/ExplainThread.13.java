package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.exception.CatalogInfoException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ExplainThread extends Thread
{

	private static final String className = com.ibm.datatools.dsoe.explain.zos.impl.ExplainThread.class
			.getName();

	// if it is asynchronous call, it is true
	boolean isAsychronous = false;

	private ExplainInfoImpl epInfo; // ExplainInfo
	private ExplainParameters epParas; // Parameters set when calling explain

	private Connection conn;
	private SQL sql; // SQL to be explained

	private DynamicSQLExecutor dSQLExecutor; // Dynamic SQL Executor

	// Dynamic SQL Executor, execute other executions except the executions of getting data
	private DynamicSQLExecutor dSQLExecutor02;

	// the current result set,used to query or update no matter loaded from DB
	// or from file
	private ResultSet rsCommon = null;
	// the extra result set for V9,such as get XML table names
	private ResultSet rsV9 = null;
	// used to determine if the data is loaded from file or not.
	boolean isLoadFromFile = false;

	// the epData collects all the information about the explain
	private EPResultSet epData = null;
	// save the results for all tables.
	private EPResultSet epDataTable = null;
	// save the the results for all cgs.
	private EPResultSet epDataColGroup = null;

	// Version and mode of the current database
	private int dbVersion;

	private int dbMode;

	/**
	 * build virtual index
	 * 
	 * Post condition: no
	 * 
	 * @param tableRef
	 * @param ixCreator
	 * @param ixName
	 * @param fullColNoColumnMap
	 * @return the virtual index, or null if none is found
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private IndexImpl buildVirtualIndex(TableRefImpl tableRef, String ixCreator, String ixName,
			Map fullColNoColumnMap) throws ConnectionFailException, OSCSQLException, SQLException
	{
		String methodName = "buildVirtualIndex(Table table,String ixCreator,String ixName)";
		boolean schemaSet = false;
		// Stays false when loading from file, so the non-static form of SQL #20 is chosen.
		Boolean isStaticSQL = false;
		if (!isLoadFromFile)
			isStaticSQL = (Boolean) sql.getAttr("IS_STATIC_SQL");

		// The schema switch needs both a live connection and a requested schema. Otherwise the
		// query runs under the session's current schema.
		if (conn != null && epParas.getSCHEMA() != null)
		{
			if (dSQLExecutor02 == null)
			{
				dSQLExecutor02 = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			}
			if (epParas.isREEXPLAIN())
			{

				// Under REEXPLAIN the virtual index lookup runs with CURRENT SCHEMA set to the
				// SQLID. The switch is skipped when the two already match, ignoring case, because
				// the statement would change nothing.
				if (!epParas.getSQLID().equalsIgnoreCase(epParas.getSCHEMA()))
				{
					// the schema is not set on V8 with mode below 5
					if (this.dbVersion != 8 || this.dbMode >= 5)
					{
						// Doubling embedded double quotes keeps the SQLID inside one delimited
						// identifier, so a value such as a"b is sent as "a""b".
						dSQLExecutor02.setSQLStatement("SET CURRENT SCHEMA = \""
								+ epParas.getSQLID().replace("\"", "\"\"") + "\"");
						dSQLExecutor02.executeUpdate();
						schemaSet = true;
						if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
							EPLogTracer.infoLogTrace(className, methodName,
									"REEXPLAIN=YES, Set current Schema to SQLID "
											+ epParas.getSQLID());
					}
				}
				else
				{
					if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
						EPLogTracer
								.infoLogTrace(className, methodName,
										"REEXPLAIN=YES, current schema equals current SQLID,schema not set.");
				}
			}

		}

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName,
					"Begin to build the virtual index " + ixCreator + "." + ixName);
		}
		ResultSet rs = null;
		ResultSet rsVidx = null;

		String tbCreator = tableRef.getTableCreator();
		String tbName = tableRef.getTableName();

		if (!isLoadFromFile)
		{
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						"execute the SQL of ExplainThread as a dynamic SQL. SQL # 20");
			try
			{
				DynamicSQLExecutor executor = null;
				if (dSQLExecutor == null)
				{
					dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
				}
				executor = dSQLExecutor;

				String planTbSchema = null;
				planTbSchema = getPlanTbSchema();

				String epSQL = "";
				if ((isStaticSQL != null) && isStaticSQL)
					epSQL = ExplainerSQLs.getSQL(20, conn, planTbSchema, true, false, -1);
				else
					epSQL = ExplainerSQLs.getSQL(20, conn, planTbSchema, false, false, -1);

				// On V8 below mode 5 the virtual index table has the shorter name, so the
				// statement is rewritten before it is ever run instead of waiting for a -204
				// failure.
				if (this.dbVersion == 8 && this.dbMode < 5)
				{
					epSQL = epSQL.replaceFirst("DSN_VIRTUAL_INDEXES", "DSN_VIRTUAL_INDEX");
				}
				executor.setSQLStatement(epSQL);
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR,
						ParaType.VARCHAR, ParaType.VARCHAR };
				Object[] paras = new Object[] { tbCreator, tbName, ixCreator, ixName };
				try
				{
					rs = executor.executeQueryPreparedStmt(paraTypes, paras);
				}
				catch (OSCSQLException e)
				{
					// SQLCODE -204 means the object is not defined. On V8 in mode 5 or above, the
					// query first names DSN_VIRTUAL_INDEXES, and if that table is missing it is
					// tried once more under the V8 name DSN_VIRTUAL_INDEX. Any other failure, or a
					// failure of the retry, makes the method return null rather than throw.
					if (e.getSqlCode().equalsIgnoreCase("-204") && this.dbVersion == 8
							&& this.dbMode >= 5)
					{
						// retry with the V8 table name
						epSQL = epSQL.replaceFirst("DSN_VIRTUAL_INDEXES", "DSN_VIRTUAL_INDEX");
						try
						{
							executor.setSQLStatement(epSQL);
							rs = executor.executeQueryPreparedStmt(paraTypes, paras);
						}
						catch (OSCSQLException e1)
						{
							if (EPLogTracer.isTraceEnabled())
								EPLogTracer.exceptionTraceOnly(e, className, methodName,
										"Failed to get the data from DSN_VIRTUAL_INDEX");
							return null;
						}
					}
					else
					{
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.exceptionTraceOnly(e, className, methodName,
									"Failed to get the data from DSN_VIRTUAL_INDEX");
						return null;
					}
				}

			}
			finally
			{
				// Runs even when the query fails or returns early, so the session's CURRENT SCHEMA
				// is switched back to the requested schema after it was temporarily set to the
				// SQLID. The V8 test mirrors the one that guarded the set, so nothing is restored
				// on V8 below mode 5.
				if (schemaSet && !(this.dbVersion == 8 && this.dbMode < 5))
				{
					dSQLExecutor02.setSQLStatement("SET CURRENT SCHEMA = \""
							+ epParas.getSCHEMA().replace("\"", "\"\"") + "\"");
					dSQLExecutor02.executeUpdate();
				}
			}

			// preserve ResultSet
			epData.newResultSet(rs, 20, ixCreator + "." + ixName);
			if (epDataTable != null)
				epDataTable.newResultSet(rs, 20, ixCreator + "." + ixName);

			if (epDataColGroup != null)
				epDataColGroup.newResultSet(rs, 20, ixCreator + "." + ixName);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exitTraceOnly(className, methodName,
						"Succeeds to execute the SQL for ExplainThread as a dynamic SQL. SQL # 20");
			rsVidx = rs;
		}
		else
		{
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						"Starts to get data from file for SQL #20");

			epData.getSQLResult(20, ixCreator + "." + ixName);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						"Succeeds to get data from file for SQL #20");
			rsVidx = epData;
		}

		// Should test whether catalog contain virtual index
		if (rsVidx != null && rsVidx.next())
		{
			// add the current rs record to array
			if (!isLoadFromFile)
			{
				// The row is copied into epData only when it comes from the database. When loading
				// from file, rsVidx already is epData.
				epData.addCurrentRecord(rsVidx);
			}
			IndexImpl vIdx = (IndexImpl) EPElementFactory.generate(IndexImpl.class.getName());
			vIdx.loadData(rsVidx, epInfo, true);
			// should set the virtual index's table
			TableImpl tmpTbEntry = (TableImpl) tableRef.getTable();
			vIdx.setTable(tmpTbEntry);

			// Mode "D" copies its keys from the real index with the same creator and name on the
			// table. If no such index exists, the keys are never set.
			if ((vIdx.getMode() != null) && (vIdx.getMode().equals("D")))
			{
				// copy the keys of the existing index with the same creator and name
				IndexIterator tmpIdxIt = tableRef.getTable().getIndexes().iterator();

				while (tmpIdxIt.hasNext())
				{
					IndexImpl tmpIdx = (IndexImpl) tmpIdxIt.next();
					if (tmpIdx.getCreator().equals(vIdx.getCreator())
							&& tmpIdx.getName().equals(vIdx.getName()))
					{
						ArrayList vIdxkeys = new ArrayList(vIdx.getColCount());

						KeyIterator tmpKeyIt = tmpIdx.getKeys().iterator();
						while (tmpKeyIt.hasNext())
						{
							KeyImpl tmpKey = (KeyImpl) tmpKeyIt.next();
							vIdxkeys.add(tmpKey);
						}
						// toArray into an array of getColCount() slots means that if fewer keys
						// were copied, the tail stays null. For example, 2 keys with a count of 4
						// gives [k1, k2, null, null].
						vIdx.setKeys((KeyImpl[]) vIdxkeys.toArray(new KeyImpl[vIdx.getColCount()]));
						break;
					}
				}
			}
			else
			{
				ArrayList keys = new ArrayList(vIdx.getColCount());
				// build the keys from the ICOLNOx and IORDERINGx columns

				String ICOLNOx = null;
				String IORDERINGx = null;
				String ordi = null;
				int colCount = vIdx.getColCount();
				for (int i = 1; i <= colCount; i++)
				{
					ICOLNOx = new String("ICOLNO" + i);
					IORDERINGx = new String("IORDERING" + i);
					int coli = rsVidx.getInt(ICOLNOx);
					if (rsVidx.getString(IORDERINGx) != null)
					{
						ordi = rsVidx.getString(IORDERINGx).trim();
					}
					// A column number of 0 or less, or an empty ordering, ends the key list at the
					// first gap, so keys after the gap are not read. ordi keeps its value from the
					// previous iteration when IORDERINGx is null.
					if (coli <= 0 || ordi == null || ordi.length() == 0)
					{
						break;
					}
					KeyImpl key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
					key.setColseq(coli);
					key.setOrder(ordi);
					// The lookup key has the form creator.table.colno and must match the map
					// filled by buildColumns. A missing entry leaves the key's column null.
					ColumnImpl column = (ColumnImpl) fullColNoColumnMap.get(tbCreator + "." + tbName
							+ "." + coli);
					key.setColumn(column);
					keys.add(key);
				}
				// As above, unused slots up to getColCount() remain null. For example, a count of
				// 3 with keys found for only ICOLNO1 and ICOLNO2 gives [k1, k2, null].
				vIdx.setKeys((KeyImpl[]) keys.toArray(new KeyImpl[vIdx.getColCount()]));
			}
			if (rsVidx != null)
				rsVidx.close();
			return vIdx;
		}
		return null;
	}

	/**
	 * Build the information for table's columns
	 * 
	 * Precondition: table should be a TableImpl object, with creator, name set on it.
	 * 
	 * Post condition: no
	 * 
	 * @param table
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws CatalogInfoException
	 * @throws ExtractExplainDataException
	 * @throws StaticSQLExecutorException
	 */
	private void buildColumns(String tbCreator, String tbName, TableImpl table,
			HashMap fullNameColumMap, HashMap fullColNoColumnMap)
			throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException,
			SQLException, CatalogInfoException, ExtractExplainDataException
	{
		rsCommon = executeSQLCatalogTable(3, tbCreator, tbName, null);

		ArrayList columns = new ArrayList(); // used to sort columns
		// sort partition keys also,
		ArrayList keys = new ArrayList(table.getPartKeyColNum());
		KeyImpl key = null;

		int addPositon;
		while (rsCommon.next())
		{
			// add the current rs record to array,set in the two special
			// ResultSets
			if (!isLoadFromFile)
			{
				epData.addCurrentRecord(rsCommon);
				epDataTable.addCurrentRecord(rsCommon);
			}
			ColumnImpl column = (ColumnImpl) EPElementFactory.generate(ColumnImpl.class.getName());
			column.loadData(rsCommon, epInfo);
			column.setTable(table);

			// insert the column sorted by its number
			for (addPositon = 0; addPositon < columns.size(); addPositon++)
			{
				if (columns.get(addPositon) == null)
					continue; // skip null elements

				// Insertion sort by column number. It breaks only on a strictly greater number, so
				// columns with equal numbers keep their arrival order.
				if (((ColumnImpl) columns.get(addPositon)).getNo() > column.getNo())
					break;
			}
			columns.add(addPositon, column);
			// need the fullColumnName -> column map
			String fullColumnName = tbCreator + "." + tbName + "." + column.getName();
			fullNameColumMap.put(fullColumnName, column);
			String fullColNoName = tbCreator + "." + tbName + "." + column.getColno();
			fullColNoColumnMap.put(fullColNoName, column);

			// if PartKeys set
			if (rsCommon.getInt("PARTKEY_COLSEQ") > 0)
			{
				key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
				key.loadData(rsCommon, epInfo);

				key.setColumn(column);
			}
			// key is non-null only for a row whose PARTKEY_COLSEQ is above 0. It is reset after
			// insertion so the next row is not treated as a partition key.
			if (key != null)
			{
				for (addPositon = 0; addPositon < keys.size(); addPositon++)
				{
					if (keys.get(addPositon) == null)
						continue; // skip null elements

					// Partition keys are ordered by sequence in the same insertion manner as the
					// columns.
					if (((KeyImpl) keys.get(addPositon)).getSequence() > key.getSequence())
						break;
				}
				keys.add(addPositon, key);
				key = null;
			}
		}

		// set the sorted columns
		table.setColumns((ColumnImpl[]) columns.toArray(new ColumnImpl[columns.size()]));

		// set the sorted keys
		table.setPartKeys((KeyImpl[]) keys.toArray(new KeyImpl[keys.size()]));
		rsCommon.close();

		// get xml table names, at most 30 at a time
		if (dbVersion >= 9) // only for DB2 9 or above
		{
			Iterator itr = columns.iterator();
			// At most 30 XML columns are gathered, and further ones are ignored. Unused slots stay
			// null in the names array and 0 in the numbers array.
			String[] xmlColNames = new String[30];
			int[] xmlColNo = new int[30];
			int i = 0;
			while (itr.hasNext() && i < 30)
			{
				ColumnImpl curCol = (ColumnImpl) itr.next();
				if (curCol.getType() == ColumnType.XML)
				{
					xmlColNames[i] = curCol.getName();
					xmlColNo[i] = curCol.getNo();
					i++;
				}
			}
			if (i > 0)
			{
				rsV9 = executeSQLCatalogTable(16, tbCreator, tbName, xmlColNames);
				i = 0;
				// The i-th returned row is paired with the i-th XML column number, so the query is
				// relied on to return one row per column in the order the names were passed.
				while (rsV9.next())
				{
					// add the current rs record to array, set in the two special ResultSets
					if (!isLoadFromFile)
					{
						epData.addCurrentRecord(rsV9);
						epDataTable.addCurrentRecord(rsV9);
					}
					String xmlTableCreator = rsV9.getString("CREATOR");
					String xmlTableName = rsV9.getString("NAME");
					String[] xmlTbNames = new String[3];
					xmlTbNames[0] = xmlTableCreator;
					xmlTbNames[1] = xmlTableName;
					// Each entry is {creator, name, column number as text}, which extractXmlTable
					// reads back in that layout.
					xmlTbNames[2] = (new Integer(xmlColNo[i])).toString();
					table.getXmlTableNames().add(xmlTbNames);
					i++;
				}
				rsV9.close();
			}
		}
	}

	/**
	 * Extract the XML tables' information including the information of table and its columns
	 * 
	 * @param baseTable
	 * @throws SQLException
	 * @throws StaticSQLExecutorException
	 * @throws CatalogInfoException
	 * @throws ExtractExplainDataException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	private void extractXmlTable(TableImpl baseTable) throws SQLException,
			StaticSQLExecutorException, CatalogInfoException, ExtractExplainDataException,
			ConnectionFailException, OSCSQLException
	{

		ArrayList xmlTbs = baseTable.getXmlTableNames();
		if (xmlTbs != null)
		{
			Iterator xmlTbNamesItr = xmlTbs.iterator();
			String tbCreator = null, tbName = null, colNoStr = null;
			TableImpl xmlTable = null;
			while (xmlTbNamesItr.hasNext())
			{
				String[] xmlTbName = (String[]) xmlTbNamesItr.next();
				tbCreator = xmlTbName[0];
				tbName = xmlTbName[1];
				colNoStr = xmlTbName[2];
				int colNo = Integer.parseInt(colNoStr);
				xmlTable = extractCatalogInfoFromDB(tbCreator, tbName);
				// Index colNo - 1 assumes the columns array is sorted by number and that numbers
				// start at 1, so column 3 sits at index 2.
				baseTable.getColumnsArray()[colNo - 1].setXMLTable(xmlTable);
				if (!isLoadFromFile)
				{
					// Catalog data of the XML table is attached to its base table only when read
					// from the database.
					baseTable.getEpData().add(xmlTable.getEpData());
				}

			}
		}
	}

	/**
	 * extract the given columns' group freqs and histogram info from catalog, at most 30 column
	 * names per query
	 * 
	 * @param table
	 * @param colNames
	 * @return always null
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws CatalogInfoException
	 * @throws SQLException
	 * @throws ExtractExplainDataException
	 * @throws StaticSQLExecutorException
	 */
	private ArrayList extractColGroupFreqHistFromDB(TableImpl table, String[] colNames)
			throws ConnectionFailException, OSCSQLException, CatalogInfoException, SQLException,
			ExtractExplainDataException, StaticSQLExecutorException
	{
		String methodName = "extractColGroupFreqHistFromDB(ExplainInfoImpl epInfo, TableImpl table, String[] colNames)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(
					className,
					methodName,
					"Starts to extract the catalog info of column group's frequencies and histograms: "
							+ table.getCreator() + "." + table.getName());

		// A cancel request on an asynchronous explain stops the extraction before any query is
		// issued, and the method returns null.
		if (isAsychronous && epInfo.isCanceling())
		{
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
			return null;
		}

		QueryImpl query = (QueryImpl) epInfo.getQuery();
		query.getFullColNameColGroupsMap();
		query.getFullColNosColGroupMap();
		query.getFullNameColumnMap();
		ArrayList colGroupsSameLeadColumn = null;
		ArrayList colGroups = new ArrayList();
		String tbCreator = table.getCreator();
		String tbName = table.getName();
		// The same 30-slot buffer is reused in every round.
		String[] partColNames = new String[30];
		int round = colNames.length / 31 + 1;
		for (int i = 0; i < round; i++)
		{
			// Each round takes up to 30 names. For example, with 45 names, round 0 copies names 0
			// to 29, and round 1 copies names 30 to 44 and blanks slots 15 to 29.
			int partLength = 30 < colNames.length - i * 30 ? 30 : colNames.length - i * 30;
			System.arraycopy(colNames, i * 30, partColNames, 0, partLength);
			// blank out the unused names
			if (partLength < partColNames.length)
			{
				for (int j = partLength; j < partColNames.length; j++)
				{
					partColNames[j] = "";
				}
			}
			try
			{
				rsCommon = executeSQLCatalogTable(11, tbCreator, tbName, partColNames);
			}
			catch (OSCSQLException e)
			{
				// Only authorization errors -551 and -552 are tolerated. They end the rounds early
				// and keep the groups collected so far, while every other SQL error propagates.
				if (!e.getSqlCode().equals("-551") && !e.getSqlCode().equals("-552"))
				{
					throw e;
				}
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName, "-551 happen");
				break;
			}
			extractColGroupFreqHistCommonPart1(table, colGroups);
		}
		// Part 2 runs once over all groups accumulated by every round of part 1.
		extractColGroupFreqHistCommonPart2(table, colGroups);
		if (rsCommon != null)
			rsCommon.close();
		// The column group collector is cleared after use, so later calls to buildVirtualIndex
		// skip it.
		epDataColGroup = null;
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer
					.exitTraceOnly(
							className,
							methodName,
							"succeeds to extract the catalog info of column group's frequencies and histograms: "
									+ table.getCreator() + "." + table.getName());
		// colGroupsSameLeadColumn is never assigned, so the result is always null.
		return colGroupsSameLeadColumn;
	}

	/**
	 * extract columns group cards,freqs and histogram info from catalog
	 * 
	 * Precondition: no
	 * 
	 * Post condition: no
	 * 
	 * @param table
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws CatalogInfoException
	 * @throws SQLException
	 * @throws ExtractExplainDataException
	 * @throws StaticSQLExecutorException
	 */
	private void extractColGroupFreqHistFromDB(TableImpl table) throws ConnectionFailException,
			OSCSQLException, CatalogInfoException, SQLException, ExtractExplainDataException,
			StaticSQLExecutorException
	{
		String methodName = "extractColGroupFreqHistFromDB(TableImpl table)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(
					className,
					methodName,
					"Starts to extract the catalog info for all the column group's frequencies and histograms: "
							+ table.getCreator() + "." + table.getName());

		if (isAsychronous && epInfo.isCanceling())
		{
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
			return;
		}

		String tbCreator = table.getCreator();
		String tbName = table.getName();
		// Saved data is replayed under statement 11, while a live database read uses statement 27
		// for all column groups of the table.
		if (isLoadFromFile)
			rsCommon = executeSQLCatalogTable(11, tbCreator, tbName, null);
		else
			rsCommon = executeSQLCatalogTable(27, tbCreator, tbName, null);

		ArrayList colGroups = new ArrayList();

		extractColGroupFreqHistCommonPart1(table, colGroups);

		extractColGroupFreqHistCommonPart2(table, colGroups);
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer
					.exitTraceOnly(
							className,
							methodName,
							"succeeds to extract the catalog info for all the columns group's frequencies and histograms: "
									+ table.getCreator() + "." + table.getName());
	}

}
