package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.DDLGenException;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;
import com.ibm.datatools.dsoe.ss.zos.exception.TableStatGenException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ServiceSQL implements Processor
{

	private Connection connection; // connection to DB2 z/OS server
	private DynamicSQLExecutor sqlExecutor; // SQL executor

	// a list of various Opject list
	private ServiceSQLDataList dataLists;

	/**
	 * Expected to hold "YES" or "NO", and compared with equals on each use.
	 */
	private String edited; // edited ddl flag
	private String parallelism; // parallelism parameter
	private int convertToVersion; // convert TO FUNCTION LEVEL parameter
	private String importMqt; // import mqt parameter
	private int currentVersion; // current function level of the DB server

	private boolean currentNewFunctionMode = false;
	private boolean convertToNFMode = false;

	private String sqlProdDdl = "";

	private String className = getClass().getName();

	private static String escapeLiteral(String value)
	{
		// Doubles each single quote so the value can sit inside a '...' SQL literal, for example
		// O'NEIL becomes O''NEIL. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	private void processCloneTable() throws ConnectionFailException, OSCSQLException, SQLException
	{
		final String methodName = "processCloneTable";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}

		// For each clone table, the base table rows returned by the query are passed to
		// addToTBList. Only the name goes through CAndRTablename here; the creator is passed as it
		// stands.
		Iterator iter = dataLists.getListOfCloneTables().iterator();
		while (iter.hasNext())
		{
			CloneTable ct = (CloneTable) iter.next();
			String name = SpecialCharUtil.CAndRTablename(ct.getName(),
					SpecialCharUtil.PredicateUsed);

			String query = SSQueryStr.getCloneTableV9Str(ct.getCreator(), name);
			
			ResultSet rs = SSRoutine.executeQuery(connection, query);
			while (rs.next())
			{
				String btCreator = rs.getString("CREATOR");
				String btName = rs.getString("NAME");
				addToTBList(btCreator, btName);
			}
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Returns one Synonym per catalog row that refers to any listed table, MQT or view, each
	 * carrying its drop and create DDL. The set is empty when all lists are empty.
	 */
	private Set processSynonyms(List listOfBaseTable, List listOfMQT, List listOfView)
			throws ConnectionFailException, OSCSQLException, SQLException
	{
		final String methodName = "processSynonyms(List, List, List)";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}

		Set synonymSet = new HashSet();

		int btSize = listOfBaseTable.size();

		String where_clause = "";
		for (int i = 0; i < btSize; i++)
		{
			Table basetable = (Table) listOfBaseTable.get(i);
			String creator = escapeLiteral(basetable.getTableCreator());
			String name = SpecialCharUtil.CAndRTablename(basetable.getTableName(),
					SpecialCharUtil.PredicateUsed);
			// The predicate is built as ORed pairs, with no OR after the last pair of each list.
			// Two tables and one view give "(t1) OR (t2) OR (v1)".
			where_clause = where_clause + " (TBCREATOR = '" + creator + "' AND TBNAME = '" + name
					+ "') ";
			if (i < btSize - 1)
			{
				where_clause += " OR ";
			}
		}

		int mqtSize = listOfMQT.size();

		if (btSize > 0 && mqtSize > 0)
		{
			where_clause += " OR ";
		}

		for (int i = 0; i < mqtSize; i++)
		{
			MQT mqt = (MQT) listOfMQT.get(i);
			String creator = escapeLiteral(mqt.getTableCreator());
			String name = SpecialCharUtil.CAndRTablename(mqt.getTableName(),
					SpecialCharUtil.PredicateUsed);
			where_clause = where_clause + " (TBCREATOR = '" + creator + "' AND TBNAME = '" + name
					+ "') ";
			if (i < mqtSize - 1)
			{
				where_clause += " OR ";
			}

		}

		int viewSize = listOfView.size();

		// This also covers an empty MQT list when there are base tables, so the view pairs never
		// start without a separating OR.
		if ((btSize > 0 || mqtSize > 0) && viewSize > 0)
		{
			where_clause += " OR ";
		}

		for (int i = 0; i < viewSize; i++)
		{
			View view = (View) listOfView.get(i);
			String creator = escapeLiteral(view.getViewCreator());
			String name = SpecialCharUtil.CAndRTablename(view.getViewName(),
					SpecialCharUtil.PredicateUsed);
			where_clause = where_clause + " (TBCREATOR = '" + creator + "' AND TBNAME = '" + name
					+ "') ";
			if (i < viewSize - 1)
			{
				where_clause += " OR ";
			}
		}

		// This is empty only when all three lists are empty. No query is run in that case, because
		// an empty predicate would not be valid SQL.
		if (where_clause.length() == 0)
		{
			return synonymSet;
		}

		String query = SSQueryStr.getSynonymStr(where_clause);

		sqlExecutor.setSQLStatement(query);
		ResultSet rs = sqlExecutor.executeQuery();

		while (rs.next())
		{
			// Values are trimmed before they are placed into the generated DDL text.
			String sCreator = rs.getString("CREATOR").trim();
			String sName = rs.getString("NAME").trim();
			String bCreator = rs.getString("TBCREATOR").trim();
			String bName = rs.getString("TBNAME").trim();

			Synonym synonym = new Synonym(sCreator, sName, bCreator, bName);

			// CREATE SYNONYM is unqualified, so the current SQLID is switched to the synonym's
			// creator first, making the synonym land under that owner.
			String synonymDDL = SSRoutine
					.formatCharStr(" SET CURRENT SQLID = '" + sCreator + "'; ");

			synonymDDL += SSRoutine.formatCharStr("**DROP SYNONYM " + sName + ";");

			// This accepts SQLCODE -204 (object not defined) as success, so the DROP does not stop
			// a run where the synonym does not exist yet.
			synonymDDL += "**RETCODE=SQLCHECK(0, -204);\r\n";
			synonymDDL += "**COMMIT;\r\n";
			synonymDDL += SSRoutine.formatCharStr(" CREATE SYNONYM " + sName + " FOR " + bCreator
					+ "." + bName + ";\r\n");

			synonym.setSynonymDDLStr(synonymDDL);
			synonymSet.add(synonym);
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}

		return synonymSet;
	}

	/**
	 * Same predicate building as processSynonyms, but it returns Alias objects with drop and
	 * create DDL.
	 */
	private Set processAliases(List listOfBaseTable, List listOfMQT, List listOfView)
			throws ConnectionFailException, OSCSQLException, SQLException
	{
		Set aliasSet = new HashSet();

		int btSize = listOfBaseTable.size();

		String where_clause = "";
		for (int i = 0; i < btSize; i++)
		{
			Table basetable = (Table) listOfBaseTable.get(i);
			String creator = escapeLiteral(basetable.getTableCreator());
			String name = SpecialCharUtil.CAndRTablename(basetable.getTableName(),
					SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '" + name + "') ";
			if (i < btSize - 1)
			{
				where_clause += " OR ";
			}
		}

		int mqtSize = listOfMQT.size();

		if (btSize > 0 && mqtSize > 0)
		{
			where_clause += " OR ";
		}

		for (int i = 0; i < mqtSize; i++)
		{
			MQT mqt = (MQT) listOfMQT.get(i);
			String creator = escapeLiteral(mqt.getTableCreator());
			String name = SpecialCharUtil.CAndRTablename(mqt.getTableName(),
					SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '" + name + "') ";
			if (i < mqtSize - 1)
			{
				where_clause += " OR ";
			}
		}

		int viewSize = listOfView.size();

		if ((btSize > 0 || mqtSize > 0) && viewSize > 0)
		{
			where_clause += " OR ";
		}

		for (int i = 0; i < viewSize; i++)
		{
			View view = (View) listOfView.get(i);
			String creator = escapeLiteral(view.getViewCreator());
			String name = SpecialCharUtil.CAndRTablename(view.getViewName(),
					SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '" + name + "') ";
			if (i < viewSize - 1)
			{
				where_clause += " OR ";
			}
		}

		if (where_clause.length() == 0)
		{
			return aliasSet;
		}

		String query = SSQueryStr.getAliasStr(where_clause);
		sqlExecutor.setSQLStatement(query);
		ResultSet rs = sqlExecutor.executeQuery();
		while (rs.next())
		{
			String aCreator = rs.getString("CREATOR");
			String aName = rs.getString("NAME");
			String bCreator = rs.getString("TBCREATOR");
			String bName = rs.getString("TBNAME");

			Alias alias = new Alias(aCreator, aName, bCreator, bName);

			// Aliases are qualified with their creator, so unlike synonyms no SET CURRENT SQLID is
			// emitted. These catalog values are not trimmed before use.
			String aliasDDL = SSRoutine.formatCharStr("**DROP ALIAS " + aCreator + "." + aName + ";");

			aliasDDL += "**RETCODE=SQLCHECK(0, -204);\r\n";
			aliasDDL += "**COMMIT;\r\n";
			aliasDDL += SSRoutine.formatCharStr(" CREATE ALIAS " + aCreator + "." + aName + " FOR "
					+ bCreator + "." + bName + ";\r\n");

			alias.setAliseDDLStr(aliasDDL);
			aliasSet.add(alias);
		}

		return aliasSet;
	}

	/**
	 * Only base tables and views are scanned directly. MQTs that depend on other MQTs are reached
	 * through the recursion in findMqt.
	 */
	private void importMqt() throws ServiceSQLException
	{
		final String methodName = "addImportMqt";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}

		// scan base table list
		int size = dataLists.getListOfBaseTable().size();
		for (int i = 0; i < size; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			findMqt(table.getTableCreator(), table.getTableName());
		}

		// scan view list
		size = dataLists.getListOfView().size();
		for (int i = 0; i < size; i++)
		{
			View view = (View) dataLists.getListOfView().get(i);
			findMqt(view.getViewCreator(), view.getViewName());
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}
	}

	private void findMqt(String tableCreator, String tableName) throws ServiceSQLException
	{
		final String methodName = "findMqt";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}

		try
		{
			String TableName = SpecialCharUtil.CAndRTablename(tableName,
					SpecialCharUtil.PredicateUsed);
			String query = SSQueryStr.importMqtStr(tableCreator, TableName);
			// A new executor is created on every call because the recursive findMqt call below
			// runs while this result set is still being read. Reusing the shared sqlExecutor would
			// replace its statement under the open cursor.
			DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
			executor.setSQLStatement(query);
			ResultSet rs = executor.executeQuery();

			while (rs.next())
			{
				String dCreator = rs.getString("DCREATOR");
				String dName = rs.getString("DNAME");
				String dType = rs.getString("DTYPE");

				// Only dependents of type "M" are kept. Each one is searched again, so MQTs built
				// on MQTs are also collected, at any depth.
				if (dType.compareTo("M") == 0)
				{
					addToMQTList(dCreator, dName, null);
					// search for mqts depending on a mqt
					findMqt(dCreator, dName);
				}

			}// while(rs.next())
		}
		catch (Throwable e)
		{
			String[] tokens =
			{ tableCreator, tableName };
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
			{
				SSRoutine.exceptionLogTrace(e, className, methodName,
						"Failed to import the MQT for the table:" + tokens[0] + "." + tokens[1]
								+ " because " + e.getMessage());
			}

			throw new ServiceSQLException(e, new OSCMessage("06000020", tokens));
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}
	}

	private void generateStatOfBaseTables() throws TableStatGenException
	{
		final String methodName = "generateStatOfBaseTables";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}
		Table table = null;
		boolean para = false;
		// Parallel generation is enabled only by the exact string "YES".
		if (parallelism.equals("YES"))
			para = true;

		if (edited.equals("YES"))
		{
		}

		// One generator is shared across all base tables.
		TableGenerator generator = new TableGenerator(convertToVersion, currentVersion, connection,
				para, this.convertToNFMode);

		int btCount = dataLists.getListOfBaseTable().size();

		for (int i = 0; i < btCount; i++)
		{
			table = (Table) dataLists.getListOfBaseTable().get(i);
			generator.generateStatStr(table);
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}
	}

	private void generateStatOfMQTs() throws TableStatGenException
	{
		final String methodName = "generateStatOfBaseTables";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}
		MQT mqt = null;
		boolean para = false;
		if (parallelism.equals("YES"))
			para = true;

		TableGenerator generator = new TableGenerator(convertToVersion, currentVersion, connection,
				para, this.convertToNFMode);

		int btCount = dataLists.getListOfMQT().size();

		for (int i = 0; i < btCount; i++)
		{
			mqt = (MQT) dataLists.getListOfMQT().get(i);
			generator.generateStatStr(mqt);
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Generates DDL in a fixed order: databases, tablespaces, base tables with their foreign keys,
	 * aux tables, indexes, views, MQTs, stogroups, clone tables, then the SQL procedure. It
	 * returns the UDTs gathered while generating base tables.
	 */
	private ArrayList generateDDL(SQL sql, List warningMessages, boolean alterPartition)
			throws DDLGenException
	{
		final String methodName = "generateDDL";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}
		ArrayList udts = new ArrayList();
		boolean editedBoolean = false, para = false;
		if (edited.equals("YES"))
			editedBoolean = true;
		if (parallelism.equals("YES"))
			para = true;

		DatabaseGenerator dbGenerator = new DatabaseGenerator(currentVersion, connection,
				editedBoolean, dataLists.getListOfStogroup(), dataLists.getListOfBufferpool());
		int dbCount = dataLists.getListOfDatabase().size();
		for (int i = 0; i < dbCount; i++)
		{
			Database database = (Database) dataLists.getListOfDatabase().get(i);
			dbGenerator.generateDDLString(database);
		}

		TablespaceGenerator tsGenerator = new TablespaceGenerator(currentVersion, connection,
				editedBoolean, dataLists.getListOfStogroup(), dataLists.getListOfBufferpool(),
				this.convertToVersion, this.convertToNFMode);
		int tsCount = dataLists.getListOfTablespace().size();
		// collect the tablespaces for which the generator reports a warning
		String tsName = "";
		for (int i = 0; i < tsCount; i++)
		{
			Tablespace tablespace = (Tablespace) dataLists.getListOfTablespace().get(i);
			if (tsGenerator.generateDDLString(tablespace))
			{
				tsName += " " + tablespace.getDatabaseName().trim() + "."
						+ tablespace.getTablespaceName().trim();
			}
		}

		if (tsName.length() > 0)
		{
			OSCMessage mess = new OSCMessage("06000026", new String[]
			{ tsName });
			warningMessages.add(mess);
		}

		TableGenerator tGenerator = new TableGenerator(convertToVersion, currentVersion, connection,
				para, this.convertToNFMode);
		int btCount = dataLists.getListOfBaseTable().size();

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			udts.addAll(tGenerator.generateDDLString(table, alterPartition));
			tGenerator.genForeignKeyConstraintStmt(table);
		}

		AuxTableGenerator atGenerator = new AuxTableGenerator(connection);
		int atCount = dataLists.getListOfAuxTable().size();

		for (int i = 0; i < atCount; i++)
		{
			AuxTable auxTable = (AuxTable) dataLists.getListOfAuxTable().get(i);
			atGenerator.generateDDLString(auxTable);
		}

		IndexDDLGenerator idGenerator = new IndexDDLGenerator(convertToVersion, currentVersion,
				connection, editedBoolean, dataLists.getListOfStogroup(), this.convertToNFMode,
				dataLists.getListOfBufferpool(), this.currentNewFunctionMode);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			idGenerator.generateIndexDDL(table, false);
		}

		int mqtCount = dataLists.getListOfMQT().size();

		for (int i = 0; i < mqtCount; i++)
		{
			MQT mt = (MQT) dataLists.getListOfMQT().get(i);
			idGenerator.generateIndexDDL(mt, false);
		}

		// Aux table indexes are the only ones generated with the flag set to true.
		for (int i = 0; i < atCount; i++)
		{
			AuxTable auxTable = (AuxTable) dataLists.getListOfAuxTable().get(i);
			idGenerator.generateIndexDDL(auxTable, true);
		}

		ViewGenerator vGenerator = new ViewGenerator(currentVersion, this.currentNewFunctionMode,
				connection);
		int viewCount = dataLists.getListOfView().size();

		for (int i = 0; i < viewCount; i++)
		{
			View view = (View) dataLists.getListOfView().get(i);
			vGenerator.generateDDLString(view);
		}

		MQTGenerator mGenarator = new MQTGenerator(connection);

		for (int i = 0; i < mqtCount; i++)
		{
			MQT mqt = (MQT) dataLists.getListOfMQT().get(i);
			mGenarator.generateDDLString(mqt);
		}

		// Stogroup DDL is produced only when edited is exactly "NO". Any other value that is not
		// "YES" gives neither edited DDL nor stogroups.
		if (edited.equals("NO"))
		{
			StogroupGenerator sgGenerator = new StogroupGenerator(connection);
			int sgCount = dataLists.getListOfStogroup().size();

			for (int i = 0; i < sgCount; i++)
			{
				Stogroup stogroup = (Stogroup) dataLists.getListOfStogroup().get(i);
				sgGenerator.generateDDLString(stogroup);
			}
		}

		CloneTableGenerator ctGenerator = new CloneTableGenerator(connection, currentVersion,
				convertToVersion, this.convertToNFMode);
		Iterator iter = dataLists.getListOfCloneTables().iterator();

		while (iter.hasNext())
		{
			CloneTable ct = (CloneTable) iter.next();
			ctGenerator.generateDDLString(ct);
		}

		if (sql.getAttr("ROUTINEID") != null)
		{
			// ROUTINEID must be a String holding a decimal integer. Otherwise the cast or parseInt
			// throws. The result replaces any earlier sqlProdDdl.
			int routineId = Integer.parseInt((String) sql.getAttr("ROUTINEID"));

			SqlProcedureGenerator spWorker = new SqlProcedureGenerator(connection, currentVersion,
					convertToVersion, this.convertToNFMode);
			sqlProdDdl = spWorker.generateDdlStmt(routineId);
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}

		return udts;
	}

}
