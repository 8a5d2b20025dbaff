package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.constants.ExplainInfoStatus;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.exception.CatalogInfoException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExplainThread extends Thread
{

	private static final String className = ExplainThread.class.getName();

	boolean isAsychronous = false;

	private ExplainInfoImpl epInfo;

	private ExplainParameters epParas;

	private ResultSet rsCommon = null;

	/**
	 * Whether the explain data was loaded from a Collection file.
	 */
	boolean isLoadFromFile = false;

	/**
	 * EXPLAIN DATA which is extracted from the Database
	 */
	private EPResultSet epData = null;

	/**
	 * EXPLAIN TABLE DATA which is extracted from the Database for each table
	 */
	private EPResultSet epDataTable = null;

	/**
	 * Builds one table from the catalog in a fixed order: table, columns, indexes, optional
	 * virtual indexes, column groups, tablespace, constraints. Indexes come before the tablespace
	 * because the partition index is looked up in fullNameIndexMap. A -551 or -552 during columns
	 * or indexes returns the partly built table; in the later steps it only clears the full data
	 * flag and processing continues. Each cancel check returns whatever has been built so far,
	 * which is null if canceled before the first query.
	 */
	private TableImpl extractCatalogInfoFromDB(String tbCreator, String tbName)
			throws ConnectionFailException, OSCSQLException, CatalogInfoException, SQLException,
			ExtractExplainDataException, StaticSQLExecutorException
	{
		String methodName = "extractCatalogInfoFromDB(ExplainInfoImpl epInfo, String tbCreator, String tbName)";
		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to extract the catalog information for the table: " + tbCreator + "."
							+ tbName);
		}

		// Both name parts are required; a null one raises IllegalArgumentException before any
		// catalog query runs.
		if (tbName == null)
		{
			String[] tokens = { "tbName" };
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			}
			throw new IllegalArgumentException(msg.toString());
		}

		if (tbCreator == null)
		{
			String[] tokens = { "tbCreator" };
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			}
			throw new IllegalArgumentException(msg.toString());
		}

		TableImpl table = null;
		TablespaceImpl tablespace = null;
		QueryImpl query = (QueryImpl) epInfo.getQuery();

		HashMap fullNameColumMap = query.getFullNameColumnMap(); // key: tableCreator.tableName.columnName
		HashMap fullColNoColumnMap = query.getFullColNoColumnMap(); // key: tableCreator.tableName.1,2,3....
		HashMap fullNameIndexMap = query.getFullNameIndexMap();

		// Asychronuous func------------------------------------------
		if (isAsychronous && epInfo.isCanceling()) // asychronous and canceling
		{
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
			}
			return table; // terminate
		}
		// ------Asychronuous func------------------------------------------

		epDataTable = new EPResultSet();
		// build table
		try
		{
			rsCommon = executeSQLCatalogTable(2, tbCreator, tbName, null);

			if (!rsCommon.next())
			{
				String[] tokens = { new StringBuilder().append(tbCreator).append(".").append(tbName)
						.toString() };
				OSCMessage msg = new OSCMessage("03010302", tokens);
				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
				}
				// tables with the creator SESSION are declared global temporary
				// tables, which have no catalog info
				if ("SESSION".equals(tbCreator))
				{
					if (EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.traceOnly(className, methodName,
								"The table type is Declared Global Temporary Table, no catalog info in DB.");
					}
					table = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
					table.setCreator(tbCreator);
					table.setName(tbName);
					table.setType(TableType.DEC_GLOBAL_TEMP);
					return table;
				}

				// A missing catalog row is fatal unless the explain holds only plan table data; in
				// that case an empty table with just creator and name is returned.
				if (!epInfo.getInfoStatus().equals(ExplainInfoStatus.PLAN_TABLE_ONLY))
				{
					throw new CatalogInfoException(null, msg);
				}
				else
				{
					table = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
					table.setCreator(tbCreator);
					table.setName(tbName);
					return table;
				}
			}
			else
			{
				// Rows read from a collection file are not recorded again; live rows go both to
				// the whole-explain data and to this table's own data.
				if (!isLoadFromFile)
				{
					epData.addCurrentRecord(rsCommon);
					epDataTable.addCurrentRecord(rsCommon);
				}
				table = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
				table.loadData(rsCommon, epInfo);
				table.setCreator(tbCreator);
				table.setName(tbName);

				// The tablespace gets only its database and name from the table row;
				// buildTablespace fills in the rest later, so this object must reach that step.
				tablespace = (TablespaceImpl) EPElementFactory.generate(TablespaceImpl.class
						.getName());
				tablespace.setDbName(rsCommon.getString("BDBNAME"));
				tablespace.setName(rsCommon.getString("BTSNAME"));
				table.setTablespace(tablespace);

				// copy data to table level
				table.setEpData(epDataTable);

				rsCommon.close();
			}
		}
		catch (OSCSQLException e)
		{
			// SQLCODE -551 and -552 are authorization failures; the table is still returned with
			// only creator and name, marked as a declared global temporary table, and the explain
			// is flagged as lacking full data instead of failing.
			if (e.getSqlCode().equals("-551") || e.getSqlCode().equals("-552"))
			{
				// return the table, just without some data
				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.exitTraceOnly(className, methodName, "-551 happen");
				}

				table = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
				table.setCreator(tbCreator);
				table.setName(tbName);
				table.setType(TableType.DEC_GLOBAL_TEMP);

				epInfo.setIsWithFullData(false);
				String[] tokens = { ((SQLException) e.getCause()).getLocalizedMessage() };
				OSCMessage msg = new OSCMessage("03010606", tokens);
				List warnList = epInfo.getWarnings(); // add warning to
				// ExplainInfo
				boolean hasAdded = false;
				if (warnList != null)
				{
					// Only one authorization warning is kept per explain: if any existing 03010606
					// warning already carries -551 or -552 in its first token, the new one is not
					// added, so many tables failing the same way yield a single warning.
					for (int i = 0; i < warnList.size(); i++)
					{
						OSCMessage warn = (OSCMessage) warnList.get(i);
						if (warn.getResourceID() != null && warn.getResourceID().equals("03010606")
								&& warn.getToken() != null)
						{
							if (((String) warn.getToken()[0]).indexOf("-551") != -1
									|| ((String) warn.getToken()[0]).indexOf("-552") != -1)
							{
								hasAdded = true;
							}
						}
					}
				}
				if (!hasAdded)
				{
					epInfo.addWarnings(msg);
				}
				return table;
			}
			else
			{
				// Other SQL errors are tolerated only when the explain holds plan table data
				// alone; otherwise they propagate to the caller.
				if (epInfo.getInfoStatus().equals(ExplainInfoStatus.PLAN_TABLE_ONLY))
				{
					table = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
					table.setCreator(tbCreator);
					table.setName(tbName);
					epInfo.setIsWithFullData(false);
					return table;
				}
				else
				{
					throw e;
				}

			}
		}

		// build column
		// 1. Asynchronous
		if (isAsychronous && epInfo.isCanceling()) // asychronous and canceling
		{
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
			}
			return table; // terminate
		}

		// 2. build columns and catch -551 exception
		try
		{
			buildColumns(tbCreator, tbName, table, fullNameColumMap, fullColNoColumnMap);
		}
		catch (OSCSQLException e)
		{
			if (e.getSqlCode().equals("-551") || e.getSqlCode().equals("-552"))
			{
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName, "-551 happen");

				epInfo.setIsWithFullData(false);
				return table;
			}
			else
			{
				throw e;
			}
		}

		// 3. Asynchronous

		if (isAsychronous && epInfo.isCanceling()) // asychronous and canceling
		{
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
			}
			return table; // terminate
		}

		// build index
		try
		{
			buildIndexes(tbCreator, tbName, table, fullNameColumMap, fullColNoColumnMap,
					fullNameIndexMap);
		}
		catch (OSCSQLException e)
		{
			if (e.getSqlCode().equals("-551") || e.getSqlCode().equals("-552"))
			{
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName, "-551 happen");

				epInfo.setIsWithFullData(false);
				return table;
			}
			else
			{
				throw e;
			}
		}

		if (epParas.isRETURNVIRINDEXES())
		{
			buildVirtualIndexes(tbCreator, tbName, table, fullColNoColumnMap);
		}

		// 4. Asynchronous

		if (isAsychronous && epInfo.isCanceling()) // asychronous and canceling
		{
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
			}
			return table; // terminate
		}

		// build column group
		try
		{
			buildColumnGroups(tbCreator, tbName, table, query);
		}
		catch (OSCSQLException e)
		{
			if (e.getSqlCode().equals("-551") || e.getSqlCode().equals("-552"))
			{
				// don't stop processing
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName, "-551 happen");

				epInfo.setIsWithFullData(false);
			}
			else
			{
				throw e;
			}
		}

		// 5. build tablespace
		try
		{
			buildTablespace(table, tablespace, fullNameIndexMap);
		}
		catch (OSCSQLException e)
		{
			if (e.getSqlCode().equals("-551") || e.getSqlCode().equals("-552"))
			{
				// don't stop processing
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName, "-551 happen");

				epInfo.setIsWithFullData(false);
			}
			else
			{
				throw e;
			}
		}

		// 6. build constraint
		try
		{
			buildConstrants(tbCreator, tbName, table, fullNameColumMap, fullColNoColumnMap,
					fullNameIndexMap);
		}
		catch (OSCSQLException e)
		{
			if (e.getSqlCode().equals("-551") || e.getSqlCode().equals("-552"))
			{
				// don't stop processing
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName, "-551 happen");

				epInfo.setIsWithFullData(false);
			}
			else
			{
				throw e;
			}
		}

		table.setEpData(epDataTable);
		epDataTable = null;

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.exitTraceOnly(className, methodName,
					"succeeds to extract the catalog information for the table: " + tbCreator + "."
							+ tbName);
		}

		return table;
	}

	/**
	 * Loads tablespace detail and its partitions. A partition count of zero means a
	 * non-partitioned space, which gets a single part built from the tablespace row itself. A
	 * missing tablespace row raises CatalogInfoException.
	 */
	private void buildTablespace(TableImpl table, TablespaceImpl tablespace, HashMap fullNameIndexMap)
			throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException, SQLException,
			CatalogInfoException
	{
		String methodName = "buildTablespace";
		String dbName = tablespace.getDatabase().trim();
		String tsName = tablespace.getName().trim();
		String partIndexCreator = null;
		String partIndexName = null;
		rsCommon = executeSQLCatalogTable(14, dbName, tsName, null);

		if (rsCommon.next())
		{
			if (!isLoadFromFile)
			{
				epData.addCurrentRecord(rsCommon);
				epDataTable.addCurrentRecord(rsCommon);
			}
			tablespace.loadData(rsCommon, epInfo);
			if (tablespace.getPartitionCount() == 0)
			{ // non partition table space
				TablePartImpl tablePart = (TablePartImpl) EPElementFactory
						.generate(TablePartImpl.class.getName());
				tablePart.loadData(rsCommon, epInfo);
				tablespace.setTableParts(new TablePartImpl[] { tablePart });
			}

			rsCommon.close();

			if (tablespace.getPartitionCount() > 0)
			{ // for partitioned table
				// Partitioned spaces read one row per partition; the partition index creator and
				// name are taken from the last row read.
				rsCommon = executeSQLCatalogTable(22, dbName, tsName, null);
				ArrayList tableParts = new ArrayList();

				while (rsCommon.next())
				{
					if (!isLoadFromFile)
					{
						epData.addCurrentRecord(rsCommon);
						epDataTable.addCurrentRecord(rsCommon);
					}

					partIndexCreator = rsCommon.getString("PIXCREATOR");
					partIndexName = rsCommon.getString("PIXNAME");

					TablePartImpl tablePart = (TablePartImpl) EPElementFactory
							.generate(TablePartImpl.class.getName());
					tablePart.loadData(rsCommon, epInfo);
					tableParts.add(tablePart);
				}
				tablespace.setTableParts((TablePartImpl[]) tableParts
						.toArray(new TablePartImpl[tableParts.size()]));
				rsCommon.close();
				// When the data comes from a collection file and no partitions were found, the
				// tablespace query is run again to recover the partition-to-index link; the parts
				// found are appended to those already read.
				if (isLoadFromFile)
				{
					// populate the data from the Collection File about the
					// relationship between the partition and index
					if (tablespace.getPartitions().size() == 0)
					{
						rsCommon = executeSQLCatalogTable(14, dbName, tsName, null);
						while (rsCommon.next())
						{
							partIndexCreator = rsCommon.getString("PIXCREATOR");
							partIndexName = rsCommon.getString("PIXNAME");
							TablePartImpl tablePart = (TablePartImpl) EPElementFactory
									.generate(TablePartImpl.class.getName());
							tablePart.loadData(rsCommon, epInfo);
							tableParts.add(tablePart);
						}
						tablespace.setTableParts((TablePartImpl[]) tableParts
								.toArray(new TablePartImpl[tableParts.size()]));
						rsCommon.close();
					}
				}
			}
			// The index key is tableCreator.tableName.indexCreator.indexName, and it must match
			// the keys in fullNameIndexMap. If no entry is found, a null partition index is set on
			// the table.
			if (partIndexName != null)
			{
				IndexImpl index = (IndexImpl) fullNameIndexMap.get(new StringBuilder().append(

				table.getCreator()).append(".").append(table.getName()).append(".")
						.append(partIndexCreator).append(".").append(partIndexName).toString());

				if (index != null)
				{
					if (EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.traceOnly(className, methodName, "Partition index: "
								+ table.getCreator() + "." + table.getName() + "." + partIndexCreator
								+ "." + partIndexName + ".getType() = " + index.getType());
					}
				}
				else
				{
					if (EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.traceOnly(className, methodName, "Partition index: "
								+ table.getCreator() + "." + table.getName() + "." + partIndexCreator
								+ "." + partIndexName + " is null!");
					}
				}

				table.setPartitionIndex(index);
			}
		}
		else
		{
			String[] tokens = { "*", "SYSIBM.SYSTABLESPACE" }; // no table
																// space
																// found
			OSCMessage msg = new OSCMessage("03010302", tokens);
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			}
			rsCommon.close();
			throw new CatalogInfoException(null, msg);
		}
	}

	/**
	 * Builds multi-column groups. Rows for one group arrive together and share a COLGROUPCOLNO, so
	 * only the first row of each run creates a group. For example, three rows with the same value
	 * and NUMCOLUMNS 2 give one group.
	 */
	private void buildColumnGroups(String tbCreator, String tbName, TableImpl table, QueryImpl query)
			throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException, SQLException
	{
		// build column group
		rsCommon = executeSQLCatalogTable(5, tbCreator, tbName, null);
		HashMap fullColNosColGroup = query.getFullColNosColGroupMap();
		// key: tableCreator.tableName.COLGROUPCOLNO
		ColGroupImpl colGroup = null;
		String curColGroupColNo = null;
		ArrayList colGroups = new ArrayList();
		while (rsCommon.next())
		{
			if (!isLoadFromFile)
			{
				epData.addCurrentRecord(rsCommon);
				epDataTable.addCurrentRecord(rsCommon);
			}

			int numcolumns = rsCommon.getInt("NUMCOLUMNS");
			String colGroupColNo = rsCommon.getString("COLGROUPCOLNO");

			// do not add colgroup if it has only one column
			if (numcolumns > 1
					&& (curColGroupColNo == null || !colGroupColNo.equals(curColGroupColNo)))
			{
				colGroup = (ColGroupImpl) EPElementFactory.generate(ColGroupImpl.class.getName());
				colGroup.loadData(rsCommon, epInfo);
				colGroup.setCardf(rsCommon.getDouble("CARDF"));
				colGroup.setTable(table);
				colGroups.add(colGroup);
				// key: tableCreator.tableName.COLGROUPCOLNO
				fullColNosColGroup.put(
						new StringBuilder().append(tbCreator).append(".").append(tbName).append(".")
								.append(colGroupColNo).toString(), colGroup);
				curColGroupColNo = colGroupColNo;
			}
		}
		table.setColGroups((ColGroupImpl[]) colGroups.toArray(new ColGroupImpl[colGroups.size()]));
		rsCommon.close();
		/* end of build column group */
	}

}
