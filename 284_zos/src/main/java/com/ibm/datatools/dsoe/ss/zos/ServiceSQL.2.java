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

public class ServiceSQL implements Processor {
	private Connection connection;

	private DynamicSQLExecutor sqlExecutor;

	private ServiceSQLDataList dataLists;

	private String edited;

	private String parallelism;

	private int convertToVersion;

	private String importMqt;

	private int currentVersion;

	private boolean currentNewFunctionMode = false;

	private boolean convertToNFMode = false;

	private String sqlProdDdl = "";

	private String className = getClass().getName();

	/**
	 * connect to catalog to create cloned table data structures and store
	 * related cloned table information.
	 * 
	 * @throws ConnectionFailException
	 * @throws SQLException
	 * @throws OSCSQLException
	 */
	private void processCloneTable() throws ConnectionFailException,
			OSCSQLException, SQLException {
		String methodName = "processCloneTable";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		// Each clone's base table is found through the catalog and added to the base-table list,
		// so its DDL and statistics are produced with the other base tables.
		Iterator iter = dataLists.getListOfCloneTables().iterator();
		while (iter.hasNext()) {
			CloneTable ct = (CloneTable) iter.next();

			String name = SpecialCharUtil.CAndRTablename(ct.getName(),
					SpecialCharUtil.PredicateUsed);
			String query = SSQueryStr.getCloneTableV9Str(ct.getCreator(), name);
			ResultSet rs = SSRoutine.executeQuery(connection, query);
			while (rs.next()) {
				String btCreator = rs.getString("CREATOR");
				String btName = rs.getString("NAME");
				this.addToTBList(btCreator, btName);
			}
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Collects the synonyms defined on the given base tables, MQTs and views,
	 * together with their DDL.
	 * 
	 * @param listOfBaseTable
	 * @param listOfMQT
	 * @param listOfView
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private Set processSynonyms(List listOfBaseTable, List listOfMQT,
			List listOfView) throws ConnectionFailException, OSCSQLException,
			SQLException {
		String methodName = "processSynonyms(List, List, List)";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		Set synonymSet = new HashSet();
		int btSize = listOfBaseTable.size();
		String where_clause = "";
		for (int i = 0; i < btSize; i++) {
			Table basetable = (Table) listOfBaseTable.get(i);
			String creator = SpecialCharUtil.CAndRTablename(
					basetable.getTableCreator(), SpecialCharUtil.PredicateUsed);
			String name = SpecialCharUtil.CAndRTablename(
					basetable.getTableName(), SpecialCharUtil.PredicateUsed);
			// Names pass through CAndRTablename with PredicateUsed before being placed inside the
			// quoted literal, so every name in the predicate is prepared the same way.
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";

			if (i < btSize - 1)
				where_clause += " OR ";
		}

		int mqtSize = listOfMQT.size();
		// Joins the base-table terms to the MQT terms only when both groups are non-empty, so the
		// clause never starts or ends with a dangling OR.
		if (btSize > 0 && mqtSize > 0)
			where_clause += " OR ";
		for (int i = 0; i < mqtSize; i++) {
			MQT mqt = (MQT) listOfMQT.get(i);
			String creator = SpecialCharUtil.CAndRTablename(
					mqt.getTableCreator(), SpecialCharUtil.PredicateUsed);
			String name = SpecialCharUtil.CAndRTablename(mqt.getTableName(),
					SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";

			if (i < mqtSize - 1)
				where_clause += " OR ";
		}

		int viewSize = listOfView.size();
		// Each group ends without a trailing OR, so a joining OR is needed when any earlier group
		// produced terms and views follow.
		if ((btSize > 0 || mqtSize > 0) && viewSize > 0)
			where_clause += " OR ";
		for (int i = 0; i < viewSize; i++) {
			View view = (View) listOfView.get(i);
			String creator = SpecialCharUtil.CAndRTablename(
					view.getViewCreator(), SpecialCharUtil.PredicateUsed);
			String name = SpecialCharUtil.CAndRTablename(view.getViewName(),
					SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";

			if (i < viewSize - 1)
				where_clause += " OR ";
		}

		// All three lists empty leaves no predicate; returning here avoids running the query with
		// an empty WHERE clause.
		if (where_clause.length() == 0)
			return synonymSet;

		String query = SSQueryStr.getSynonymStr(where_clause);
		sqlExecutor.setSQLStatement(query);

		ResultSet rs = sqlExecutor.executeQuery();

		while (rs.next()) {
			// Catalog CHAR columns come back blank-padded, so trimming keeps names compact in the
			// DDL; the alias query below does not trim.
			String sCreator = rs.getString("CREATOR").trim();
			String sName = rs.getString("NAME").trim();
			String bCreator = rs.getString("TBCREATOR").trim();
			String bName = rs.getString("TBNAME").trim();
			Synonym synonym = new Synonym(sCreator, sName, bCreator, bName);

			// A synonym belongs to the current SQLID and is created unqualified, so the script
			// first switches SQLID to the synonym's owner.
			String synonymDDL = SSRoutine
					.formatCharStr(" SET CURRENT SQLID = '" + sCreator + "'; ");
			synonymDDL += SSRoutine.formatCharStr("**DROP SYNONYM " + sName
					+ ";");
			// A DROP that finds no object fails with SQLCODE -204; accepting 0 or -204 lets the
			// script run even when the synonym does not exist yet.
			synonymDDL += "**RETCODE=SQLCHECK(0, -204);\r\n";
			synonymDDL += "**COMMIT;\r\n";
			synonymDDL += SSRoutine.formatCharStr(" CREATE SYNONYM " + sName
					+ " FOR " + bCreator + "." + bName + ";\r\n");
			synonym.setSynonymDDLStr(synonymDDL);
			synonymSet.add(synonym);
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
		return synonymSet;
	}

	/**
	 * Collects the aliases defined on the given base tables, MQTs and views,
	 * together with their DDL.
	 * 
	 * @param listOfBaseTable
	 * @param listOfMQT
	 * @param listOfView
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private Set processAliases(List listOfBaseTable, List listOfMQT,
			List listOfView) throws ConnectionFailException, OSCSQLException,
			SQLException {
		Set aliasSet = new HashSet();
		int btSize = listOfBaseTable.size();
		String where_clause = "";
		for (int i = 0; i < btSize; i++) {
			Table basetable = (Table) listOfBaseTable.get(i);
			String creator = SpecialCharUtil.CAndRTablename(
					basetable.getTableCreator(), SpecialCharUtil.PredicateUsed);
			String name = SpecialCharUtil.CAndRTablename(
					basetable.getTableName(), SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";

			if (i < btSize - 1)
				where_clause += " OR ";
		}

		int mqtSize = listOfMQT.size();
		if (btSize > 0 && mqtSize > 0)
			where_clause += " OR ";
		for (int i = 0; i < mqtSize; i++) {
			MQT mqt = (MQT) listOfMQT.get(i);
			String creator = SpecialCharUtil.CAndRTablename(
					mqt.getTableCreator(), SpecialCharUtil.PredicateUsed);
			String name = SpecialCharUtil.CAndRTablename(mqt.getTableName(),
					SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";

			if (i < mqtSize - 1)
				where_clause += " OR ";
		}

		int viewSize = listOfView.size();
		if ((btSize > 0 || mqtSize > 0) && viewSize > 0)
			where_clause += " OR ";
		for (int i = 0; i < viewSize; i++) {
			View view = (View) listOfView.get(i);
			String creator = SpecialCharUtil.CAndRTablename(
					view.getViewCreator(), SpecialCharUtil.PredicateUsed);
			String name = SpecialCharUtil.CAndRTablename(view.getViewName(),
					SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";

			if (i < viewSize - 1)
				where_clause += " OR ";
		}

		// All three lists empty leaves no predicate, so the catalog is not queried.
		if (where_clause.length() == 0)
			return aliasSet;

		String query = SSQueryStr.getAliasStr(where_clause);
		sqlExecutor.setSQLStatement(query);

		ResultSet rs = sqlExecutor.executeQuery();

		while (rs.next()) {
			String aCreator = rs.getString("CREATOR");
			String aName = rs.getString("NAME");
			String bCreator = rs.getString("TBCREATOR");
			String bName = rs.getString("TBNAME");
			Alias alias = new Alias(aCreator, aName, bCreator, bName);

			String aliasDDL = SSRoutine.formatCharStr("**DROP ALIAS "
					+ aCreator + "." + aName + ";");
			// Accepting -204 as well as 0 lets the DROP pass when the alias is absent on the
			// target.
			aliasDDL += "**RETCODE=SQLCHECK(0, -204);\r\n";
			aliasDDL += "**COMMIT;\r\n";
			aliasDDL += SSRoutine.formatCharStr(" CREATE ALIAS " + aCreator
					+ "." + aName + " FOR " + bCreator + "." + bName + ";\r\n");
			alias.setAliseDDLStr(aliasDDL);
			aliasSet.add(alias);
		}

		return aliasSet;
	}

	/**
	 * Adds MQTs that depend on the collected base tables and views to the MQT list, following
	 * nested MQTs through findMqt.
	 */
	private void importMqt() throws ServiceSQLException {
		String methodName = "addImportMqt";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		int size = this.dataLists.getListOfBaseTable().size();

		for (int i = 0; i < size; i++) {
			Table table = (Table) this.dataLists.getListOfBaseTable().get(i);
			findMqt(table.getTableCreator(), table.getTableName());
		}

		size = this.dataLists.getListOfView().size();
		for (int i = 0; i < size; i++) {
			View view = (View) this.dataLists.getListOfView().get(i);
			findMqt(view.getViewCreator(), view.getViewName());
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	private void findMqt(String tableCreator, String tableName)
			throws ServiceSQLException {
		String methodName = "findMqt";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		try {
			String TableName = SpecialCharUtil.CAndRTablename(tableName,
					SpecialCharUtil.PredicateUsed);
			String query = SSQueryStr.importMqtStr(tableCreator, TableName);

			// Uses a new executor per call instead of the shared sqlExecutor, so a nested findMqt
			// does not replace the statement whose result set the caller is still reading.
			DynamicSQLExecutor executor = SQLExecutorFactory
					.newDynamicSQLExecutor(this.connection);
			executor.setSQLStatement(query);
			ResultSet rs = executor.executeQuery();

			while (rs.next()) {
				String dCreator = rs.getString("DCREATOR");
				String dName = rs.getString("DNAME");
				String dType = rs.getString("DTYPE");

				// Only dependents of type "M" are kept; other dependent types are skipped and not
				// followed.
				if (dType.compareTo("M") == 0) {
					this.addToMQTList(dCreator, dName, null);

					// find more nested MQT;
					this.findMqt(dCreator, dName);
				}

			}
		} catch (Throwable e) {
			String[] tokens = { tableCreator, tableName };

			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {

				SSRoutine.exceptionLogTrace(
						e,
						className,
						methodName,
						"Failed to import the MQT for the table:"
								+ tokens[0] + "." + tokens[1] + " because " + e.getMessage());
			}
			throw new ServiceSQLException(e, new OSCMessage("06000020", tokens));

		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Generate the stat string for base tables.
	 * 
	 * @throws TableStatGenException
	 */
	private void generateStatOfBaseTables() throws TableStatGenException {
		String methodName = "generateStatOfBaseTables";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		Table table = null;
		boolean para = false;
		// Only the exact string "YES" turns parallelism on; any other value leaves it off, and a
		// null value throws here.
		if (parallelism.equals("YES")) {
			para = true;
		}
		if (edited.equals("YES")) {
		}
		TableGenerator generator = new TableGenerator(this.convertToVersion,
				this.currentVersion, connection, para, convertToNFMode);
		int btCount = dataLists.getListOfBaseTable().size();
		for (int i = 0; i < btCount; i++) {
			table = (Table) dataLists.getListOfBaseTable().get(i);
			generator.generateStatStr(table);
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	private void generateStatOfMQTs() throws TableStatGenException {
		String methodName = "generateStatOfBaseTables";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		MQT mqt = null;
		boolean para = false;
		if (parallelism.equals("YES")) {
			para = true;
		}
		TableGenerator generator = new TableGenerator(this.convertToVersion,
				this.currentVersion, connection, para, convertToNFMode);
		int btCount = dataLists.getListOfMQT().size();
		for (int i = 0; i < btCount; i++) {
			mqt = (MQT) dataLists.getListOfMQT().get(i);
			generator.generateStatStr(mqt);
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Generate DDL from data structures. Storage groups are only generated
	 * when edited is "NO".
	 * 
	 * @param sql
	 * @param warningMessages
	 * @param alterPartition
	 * @return
	 * @throws DDLGenException
	 */
	private ArrayList generateDDL(SQL sql, List warningMessages,
			boolean alterPartition) throws DDLGenException {
		String methodName = "generateDDL";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		ArrayList udts = new ArrayList();
		boolean editedBoolean = false;
		if (edited.equals("YES")) {
			editedBoolean = true;
		}
		boolean para = false;
		if (parallelism.equals("YES")) {
			para = true;
		}

		// Generator for Database
		DatabaseGenerator dbGenerator = new DatabaseGenerator(
				this.currentVersion, connection, editedBoolean,
				dataLists.getListOfStogroup(), dataLists.getListOfBufferpool());
		int dbCount = dataLists.getListOfDatabase().size();
		for (int i = 0; i < dbCount; i++) {
			Database database = (Database) dataLists.getListOfDatabase().get(i);
			dbGenerator.generateDDLString(database);
		}

		// Generator for Tablespace
		TablespaceGenerator tsGenerator = new TablespaceGenerator(
				this.currentVersion, connection, editedBoolean,
				dataLists.getListOfStogroup(), dataLists.getListOfBufferpool(),
				this.convertToVersion, convertToNFMode);
		int tsCount = dataLists.getListOfTablespace().size();
		String tsName = "";
		for (int i = 0; i < tsCount; i++) {
			Tablespace tablespace = (Tablespace) dataLists.getListOfTablespace()
					.get(i);
			if (tsGenerator.generateDDLString(tablespace)) {
				tsName += " " + tablespace.getDatabaseName().trim() + "."
						+ tablespace.getTablespaceName().trim();
			}
		}

		// Tablespaces whose generator returned true are gathered into one space-separated "db.ts"
		// list, such as " DB1.TS1 DB2.TS2", and reported as a single warning.
		if (tsName.length() > 0) {
			OSCMessage mess = new OSCMessage("06000026",
					new String[] { tsName });
			warningMessages.add(mess);
		}

		// Generator for Table

		TableGenerator tGenerator = new TableGenerator(this.convertToVersion,
				this.currentVersion, connection, para, convertToNFMode);
		// Table DDL comes first, with any UDTs those tables use gathered for the caller. Index DDL
		// below reuses btCount, so it covers the same base tables.
		int btCount = dataLists.getListOfBaseTable().size();
		for (int i = 0; i < btCount; i++) {
			Table table = (Table) dataLists.getListOfBaseTable().get(i);

			udts.addAll(tGenerator.generateDDLString(table, alterPartition));
			tGenerator.genForeignKeyConstraintStmt(table);
		}

		// Generator for AuxTable
		AuxTableGenerator atGenerator = new AuxTableGenerator(connection);
		int atCount = dataLists.getListOfAuxTable().size();
		for (int i = 0; i < atCount; i++) {
			AuxTable auxTable = (AuxTable) dataLists.getListOfAuxTable().get(i);
			atGenerator.generateDDLString(auxTable);
		}

		// Generator for index
		IndexDDLGenerator idGenerator = new IndexDDLGenerator(
				this.convertToVersion, this.currentVersion, connection, editedBoolean,
				dataLists.getListOfStogroup(), this.convertToNFMode,
				dataLists.getListOfBufferpool(), this.currentNewFunctionMode);
		// Indexes are produced for base tables, MQTs and auxiliary tables; only auxiliary tables
		// pass true.
		for (int i = 0; i < btCount; i++) {
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			idGenerator.generateIndexDDL(table, false);
		}

		int mqtCount = dataLists.getListOfMQT().size();
		for (int i = 0; i < mqtCount; i++) {
			MQT mt = (MQT) dataLists.getListOfMQT().get(i);
			idGenerator.generateIndexDDL(mt, false);
		}

		for (int i = 0; i < atCount; i++) {
			AuxTable auxTable = (AuxTable) dataLists.getListOfAuxTable().get(i);
			idGenerator.generateIndexDDL(auxTable, true);
		}

		// Generator for view
		ViewGenerator vGenerator = new ViewGenerator(this.currentVersion,
				this.currentNewFunctionMode, connection);
		int viewCount = dataLists.getListOfView().size();
		for (int i = 0; i < viewCount; i++) {
			View view = (View) dataLists.getListOfView().get(i);
			vGenerator.generateDDLString(view);
		}

		// Generator for MQT
		MQTGenerator mGenarator = new MQTGenerator(connection);
		for (int i = 0; i < mqtCount; i++) {
			MQT mqt = (MQT) dataLists.getListOfMQT().get(i);
			mGenarator.generateDDLString(mqt);
		}

		// Generator for storage group
		if (edited.equals("NO")) {
			StogroupGenerator sgGenerator = new StogroupGenerator(connection);
			int sgCount = dataLists.getListOfStogroup().size();
			for (int i = 0; i < sgCount; i++) {
				Stogroup stogroup = (Stogroup) dataLists.getListOfStogroup()
						.get(i);
				sgGenerator.generateDDLString(stogroup);
			}
		}

		// Generator for clone tables
		CloneTableGenerator ctGenerator = new CloneTableGenerator(connection,
				this.currentVersion, this.convertToVersion, this.convertToNFMode);
		Iterator iter = this.dataLists.getListOfCloneTables().iterator();
		while (iter.hasNext()) {
			CloneTable ct = (CloneTable) iter.next();
			ctGenerator.generateDDLString(ct);
		}

		// sql procedure ddl of the routine
		if (sql.getAttr("ROUTINEID") != null) {
			int routineId = Integer.parseInt((String) sql
					.getAttr("ROUTINEID"));
			SqlProcedureGenerator spWorker = new SqlProcedureGenerator(connection,
					currentVersion, convertToVersion, convertToNFMode);
			// Only the latest routine's DDL is kept; each call replaces the earlier value.
			this.sqlProdDdl = spWorker.generateDdlStmt(routineId);
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
		return udts;
	}

}
