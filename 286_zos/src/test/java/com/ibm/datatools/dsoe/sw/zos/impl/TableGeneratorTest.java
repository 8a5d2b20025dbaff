package com.ibm.datatools.dsoe.sw.zos.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The service workload's foreign keys of a table: one commented-out ALTER TABLE a relationship of the
 * catalog (an in-memory H2 database stands in for DB2's SYSRELS and SYSFOREIGNKEYS), its columns in
 * sequence, closed at the last column with the delete rule and, from version 8, its enforcement.
 */
class TableGeneratorTest {

	@Test
	void aTablesForeignKeysComeFromTheCatalogRelationships() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:swfk;DB_CLOSE_DELAY=-1")) {
			try (Statement st = con.createStatement()) {
				st.execute("CREATE SCHEMA SYSIBM");
				st.execute("CREATE TABLE SYSIBM.SYSRELS (CREATOR VARCHAR(128), TBNAME VARCHAR(128), RELNAME VARCHAR(128),"
						+ " DELETERULE CHAR(1), COLCOUNT INT, REFTBCREATOR VARCHAR(128), REFTBNAME VARCHAR(128), ENFORCED CHAR(1))");
				st.execute("CREATE TABLE SYSIBM.SYSFOREIGNKEYS (CREATOR VARCHAR(128), TBNAME VARCHAR(128), RELNAME VARCHAR(128),"
						+ " COLNAME VARCHAR(128), COLSEQ INT)");
				st.execute("INSERT INTO SYSIBM.SYSRELS VALUES ('U1', 'ORDERS', 'FK1', 'C', 2, 'U1', 'CUST', 'N')");
				st.execute("INSERT INTO SYSIBM.SYSFOREIGNKEYS VALUES ('U1', 'ORDERS', 'FK1', 'REGION', 2),"
						+ " ('U1', 'ORDERS', 'FK1', 'CUSTNO', 1)");
			}
			SWRoutine.clearSqlExecutor(); // the catalog reads of a run are on its connection
			Table table = new Table("U1", "ORDERS");
			new TableGenerator(10, 10, con, false, true).genForeignKeyConstraintStmt(table);
			assertEquals("*ALTER TABLE \"U1\".\"ORDERS\"\r\n*ADD CONSTRAINT FK1\r\n*FOREIGN KEY (CUSTNO\r\n*, REGION\r\n*)\r\n"
					+ "*REFERENCES U1.CUST ON DELETE CASCADE\r\n*NOT ENFORCED;\r\n*RETCODE=SQLCHECK(0, -204);\r\n",
					table.getForeignKeyConstraintStr());
		}
	}
}
