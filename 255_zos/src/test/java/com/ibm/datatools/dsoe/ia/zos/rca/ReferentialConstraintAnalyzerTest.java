/*
 * catalog() builds the SYSIBM tables the analysis reads in an H2 in-memory database. The APA
 * executor stores both tables with their ID columns in the session tables, and analyze runs on
 * that connection with a configuration naming the session. The test then looks the basic index up
 * again through the RCA executor by the table's session ID, key column numbers and ordering, tying
 * the ID in the result to ORDERS. tableId reads that table ID straight from IADB.
 */
package com.ibm.datatools.dsoe.ia.zos.rca;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.da.IADB;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAnalysisInfoImpl;

/**
 * The referential constraint analysis of the z/OS workload index advisor (its own executors over
 * the session's in-memory tables, the catalog on an H2 stand-in): a unique or foreign key of a
 * workload table that no existing index carries gets a basic index; a key an index already
 * carries gets none.
 */
public class ReferentialConstraintAnalyzerTest {

	private static final int SESSION = 8123;

	/**
	 * Calls IADB.disposeAll after each test, since the session's tables are read from IADB under
	 * SESSION.
	 */
	@AfterEach
	void forget() {
		IADB.disposeAll();
	}

	/**
	 * The caller owns and closes the connection, and the in-memory database rca1 lasts while it is
	 * open. SYSRELS and SYSFOREIGNKEYS stay empty, so only the primary keys are in play.
	 */
	private static Connection catalog() throws Exception {
		Connection con = DriverManager.getConnection("jdbc:h2:mem:rca1;MODE=DB2");
		try (Statement s = con.createStatement()) {
			s.execute("CREATE SCHEMA SYSIBM");
			s.execute("CREATE TABLE SYSIBM.SYSTABCONST (CONSTNAME VARCHAR(128), TBCREATOR VARCHAR(128), TBNAME VARCHAR(128),"
					+ " CREATOR VARCHAR(128), TYPE CHAR(1), IXOWNER VARCHAR(128))");
			s.execute("CREATE TABLE SYSIBM.SYSKEYCOLUSE (CONSTNAME VARCHAR(128), TBCREATOR VARCHAR(128), TBNAME VARCHAR(128),"
					+ " COLNAME VARCHAR(128), COLSEQ SMALLINT, COLNO SMALLINT)");
			s.execute("CREATE TABLE SYSIBM.SYSTABLES (CREATOR VARCHAR(128), NAME VARCHAR(128), CARDF DOUBLE)");
			s.execute("CREATE TABLE SYSIBM.SYSCOLUMNS (TBCREATOR VARCHAR(128), TBNAME VARCHAR(128), NAME VARCHAR(128),"
					+ " LENGTH SMALLINT, COLTYPE CHAR(8), NULLS CHAR(1))");
			s.execute("CREATE TABLE SYSIBM.SYSRELS (RELNAME VARCHAR(128), CREATOR VARCHAR(128), TBNAME VARCHAR(128),"
					+ " REFTBNAME VARCHAR(128), REFTBCREATOR VARCHAR(128), IXOWNER VARCHAR(128))");
			s.execute("CREATE TABLE SYSIBM.SYSFOREIGNKEYS (RELNAME VARCHAR(128), CREATOR VARCHAR(128), TBNAME VARCHAR(128),"
					+ " COLNAME VARCHAR(128), COLSEQ SMALLINT, COLNO SMALLINT)");
			s.execute("CREATE TABLE SYSIBM.SYSINDEXES (CREATOR VARCHAR(128), NAME VARCHAR(128), TBCREATOR VARCHAR(128),"
					+ " TBNAME VARCHAR(128), UNIQUERULE CHAR(1))");
			s.execute("CREATE TABLE SYSIBM.SYSKEYS (IXCREATOR VARCHAR(128), IXNAME VARCHAR(128), COLNAME VARCHAR(128),"
					+ " COLNO SMALLINT, COLSEQ SMALLINT, ORDERING CHAR(1))");
			s.execute("INSERT INTO SYSIBM.SYSTABLES VALUES ('APP', 'ORDERS', 1000), ('APP', 'ITEMS', 5000)");
			s.execute("INSERT INTO SYSIBM.SYSCOLUMNS VALUES ('APP', 'ORDERS', 'ID', 4, 'INTEGER', 'N'),"
					+ " ('APP', 'ITEMS', 'ID', 4, 'INTEGER', 'N'), ('APP', 'ITEMS', 'ORDER_ID', 4, 'INTEGER', 'N')");
			// primary keys of both tables; only ITEMS' has its index
			s.execute("INSERT INTO SYSIBM.SYSTABCONST VALUES ('PK_ORDERS', 'APP', 'ORDERS', 'APP', 'P', ''),"
					+ " ('PK_ITEMS', 'APP', 'ITEMS', 'APP', 'P', '')");
			s.execute("INSERT INTO SYSIBM.SYSKEYCOLUSE VALUES ('PK_ORDERS', 'APP', 'ORDERS', 'ID', 1, 1),"
					+ " ('PK_ITEMS', 'APP', 'ITEMS', 'ID', 1, 1)");
			// ITEMS_PK on ITEMS.ID carries PK_ITEMS; ORDERS has no index, so its key is the one
			// left without.
			s.execute("INSERT INTO SYSIBM.SYSINDEXES VALUES ('APP', 'ITEMS_PK', 'APP', 'ITEMS', 'P')");
			s.execute("INSERT INTO SYSIBM.SYSKEYS VALUES ('APP', 'ITEMS_PK', 'ID', 1, 1, 'A')");
		}
		return con;
	}

	/**
	 * Stores the table through statement 4 of the APA executor and reads its new ID, then stores
	 * its ID column as column 1, the column both primary keys use, through statement 5.
	 */
	private static void table(StaticSQLExecutor apa, String name) throws Exception {
		ResultSet rs = apa.executeQuery(4, null, new Object[] { SESSION, "APP", name, "N", 1000.0, 0, 0, 0, 0.0, 0.0, 1 });
		rs.next();
		int id = rs.getInt("ID");
		rs.close();
		Double d = 0.0;
		apa.executeQuery(5, null, new Object[] { SESSION, id, "ID", 1, d, d, d, d, d, d, d, d, d, d, d, d, 4, "INTEGER", "N",
				"N", d, d }).close();
	}

	@Test
	void aPrimaryKeyWithoutItsIndexGetsABasicIndex() throws Exception {
		try (Connection con = catalog()) {
			// Built through SQLExecutorFactory with no connection, as it only writes the session
			// tables.
			StaticSQLExecutor apa = SQLExecutorFactory.newStaticSQLExecutor(null, WIAAPAStaticSQLExecutorImpl.class.getName(), SESSION);
			table(apa, "ORDERS");
			table(apa, "ITEMS");
			WIAConfiguration config = new WIAConfiguration();
			config.setCurrentSessionID(SESSION);

			// A fresh WorkloadIndexAnalysisInfoImpl is passed, and the test reads only the
			// returned RCAResult.
			RCAResult result = new ReferentialConstraintAnalyzer().analyze(con, config, false, new WorkloadIndexAnalysisInfoImpl());

			// One index, not two: PK_ITEMS already has ITEMS_PK.
			assertEquals(1, result.getBasicIndexIDs().length);
			// The RCA executor gets the catalog connection; statement 8 takes the session, the
			// table's session ID, the key column numbers "0001" and the ordering "A".
			StaticSQLExecutor rca = SQLExecutorFactory.newStaticSQLExecutor(con,
					com.ibm.datatools.dsoe.common.da.WIARCAStaticSQLExecutorImpl.class.getName(), SESSION);
			// the basic index is on ORDERS' key column 1
			ResultSet rs = rca.executeQuery(8, new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR },
					new Object[] { SESSION, tableId("ORDERS"), "0001", "A" });
			rs.next();
			assertEquals(result.getBasicIndexIDs()[0], rs.getInt("ID"));
		}
	}

	/**
	 * Scans the session's tables by position for the name and returns its ID; the loop stops only
	 * on a match, so the name must be among the stored tables.
	 */
	private static int tableId(String name) {
		for (int i = 0;; i++)
			if (name.equals(IADB.getDB(SESSION).getTables().getRealElement(i).getName()))
				return IADB.getDB(SESSION).getTables().getRealElement(i).getId();
	}
}
