/*
 * Creates the SYSCAT and SYSTOOLS tables through one Statement, then fills each table with insert,
 * and returns the still-open connection, which the caller must close. An H2 mem database lasts
 * while a connection to it stays open, so opening the same name twice at once would try to create
 * SYSCAT again.
 */
package com.ibm.datatools.metadata.ec;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Stands in for the federated server in the tests: an in-memory H2 database (DB2 mode) holding the
 * local catalog views the catalog reads (SYSCAT.SERVERS, SYSCAT.SCHEMATA, SYSCAT.TABLES) and, as
 * nicknames that already exist, the remote catalog tables of one DB2 server DB2SRV
 * (SYSTOOLS.DB2SRV_SCHEMATA, _TABLES, _COLUMNS), filled with a small remote database.
 */
final class FederatedCatalogStandIn {

	private FederatedCatalogStandIn() {
	}

	static Connection open(String name) throws SQLException {
		// MODE=DB2 turns on H2's DB2 compatibility, and NON_KEYWORDS=DEFAULT lets queries use
		// DEFAULT as a plain column name.
		Connection con = DriverManager.getConnection("jdbc:h2:mem:" + name + ";MODE=DB2;NON_KEYWORDS=DEFAULT");
		// Only the statement is closed here, and the connection stays open for the caller.
		try (Statement s = con.createStatement()) {
			s.execute("create schema SYSCAT");
			s.execute("create schema SYSTOOLS");
			s.execute("create table SYSCAT.SERVERS (SERVERNAME varchar(128), SERVERTYPE varchar(30), SERVERVERSION varchar(18))");
			s.execute("create table SYSCAT.SCHEMATA (SCHEMANAME varchar(128))");
			s.execute("create table SYSCAT.TABLES (TABSCHEMA varchar(128), TABNAME varchar(128))");
			s.execute("create table SYSTOOLS.DB2SRV_SCHEMATA (SCHEMANAME varchar(128))");
			s.execute("create table SYSTOOLS.DB2SRV_TABLES (TABSCHEMA varchar(128), TABNAME varchar(128), TYPE char(1), REMARKS varchar(254))");
			// DEFAULT is quoted because it is a keyword in a column definition.
			s.execute("create table SYSTOOLS.DB2SRV_COLUMNS (TABSCHEMA varchar(128), TABNAME varchar(128), COLNAME varchar(128),"
					+ " TYPENAME varchar(18), LENGTH int, SCALE smallint, NULLS char(1), \"DEFAULT\" varchar(254), COLNO smallint, REMARKS varchar(254))");
		}
		insert(con, "SYSCAT.SERVERS", new Object[][] {
				{"DB2SRV", "DB2/UDB", "8.2"}, {"ORASRV", "ORACLE", "10"}, {"NETSRV", "NET8", "1"}});
		insert(con, "SYSCAT.SCHEMATA", new Object[][] {{"SYSCAT"}, {"SYSTOOLS"}});
		insert(con, "SYSCAT.TABLES", new Object[][] {
				{"SYSTOOLS", "DB2SRV_SCHEMATA"}, {"SYSTOOLS", "DB2SRV_TABLES"}, {"SYSTOOLS", "DB2SRV_COLUMNS"}});
		// The trailing blanks in "SALES   " let the tests check that results are trimmed and that
		// '=' 'SALES' still matches.
		insert(con, "SYSTOOLS.DB2SRV_SCHEMATA", new Object[][] {{"SALES   "}, {"HR"}, {"SYSIBM"}});
		insert(con, "SYSTOOLS.DB2SRV_TABLES", new Object[][] {
				{"SALES   ", "ORDERS", "T", "orders taken"},
				{"SALES   ", "ORDER_ITEMS", "T", null},
				{"SALES   ", "OPEN_ORDERS", "V", null},
				{"SALES   ", "ORDERS_COPY", "S", null},
				{"HR", "EMPLOYEE", "T", null}});
		// COLNO starts at 0 here, while the tests expect COLUMN_NUMBER to start at 1.
		insert(con, "SYSTOOLS.DB2SRV_COLUMNS", new Object[][] {
				{"SALES   ", "ORDERS", "ID", "INTEGER", 4, 0, "N", null, 0, null},
				{"SALES   ", "ORDERS", "CUSTOMER", "VARCHAR", 40, 0, "Y", null, 1, null},
				{"SALES   ", "ORDERS", "TOTAL", "DECIMAL", 10, 2, "Y", "0", 2, "order total"},
				{"SALES   ", "ORDER_ITEMS", "ORDER_ID", "INTEGER", 4, 0, "N", null, 0, null},
				{"HR", "EMPLOYEE", "NAME", "VARCHAR", 30, 0, "N", null, 0, null}});
		return con;
	}

	private static void insert(Connection con, String table, Object[][] rows) throws SQLException {
		StringBuilder sql = new StringBuilder("insert into ").append(table).append(" values (?");
		// The placeholder count comes from the first row, so every row must have that many values,
		// and an empty array fails at rows[0].
		for (int i = 1; i < rows[0].length; i++) {
			sql.append(", ?");
		}
		try (PreparedStatement ps = con.prepareStatement(sql.append(")").toString())) {
			for (Object[] row : rows) {
				for (int i = 0; i < row.length; i++) {
					// JDBC parameters are numbered from 1, and null values are bound as SQL NULL.
					ps.setObject(i + 1, row[i]);
				}
				// A single prepared statement is run once for each row.
				ps.executeUpdate();
			}
		}
	}
}
