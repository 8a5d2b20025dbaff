/*
 * The first test seeds one relationship whose two foreign key columns are inserted out of COLSEQ
 * order, then checks the exact commented ALTER TABLE the generator stores on the Table. The second
 * test seeds a single DECFLOAT column of length 16 and expects generateDDLString to throw a
 * ServiceWorkoadException whose cause carries a specific message ID. Each test clears SWRoutine's
 * SQL executor first, so catalog reads go through its own connection.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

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
				// REGION is inserted before CUSTNO but carries COLSEQ 2. The expected FOREIGN KEY
				// (CUSTNO, REGION) therefore shows the columns follow COLSEQ, not the order in
				// which rows come back.
				st.execute("INSERT INTO SYSIBM.SYSFOREIGNKEYS VALUES ('U1', 'ORDERS', 'FK1', 'REGION', 2),"
						+ " ('U1', 'ORDERS', 'FK1', 'CUSTNO', 1)");
			}
			SWRoutine.clearSqlExecutor(); // the catalog reads of a run are on its connection
			Table table = new Table("U1", "ORDERS");
			// The generated text is not returned; it is stored on the table and read back below
			// with getForeignKeyConstraintStr.
			new TableGenerator(10, 10, con, false, true).genForeignKeyConstraintStmt(table);
			// DELETERULE 'C' appears as ON DELETE CASCADE and ENFORCED 'N' as NOT ENFORCED. Every
			// line starts with '*', each foreign key column sits on its own line, and the
			// statement ends with a SQLCHECK(0, -204) line.
			assertEquals("*ALTER TABLE \"U1\".\"ORDERS\"\r\n*ADD CONSTRAINT FK1\r\n*FOREIGN KEY (CUSTNO\r\n*, REGION\r\n*)\r\n"
					+ "*REFERENCES U1.CUST ON DELETE CASCADE\r\n*NOT ENFORCED;\r\n*RETCODE=SQLCHECK(0, -204);\r\n",
					table.getForeignKeyConstraintStr());
		}
	}

	@Test
	void aSixteenByteDecfloatColumnForAVersion8TargetStopsWithTheConversionMessage() throws Exception {
		// NON_KEYWORDS lets H2 accept DEFAULT, ORDER, START, CYCLE, MINVALUE and MAXVALUE as plain
		// column names, which the SYSCOLUMNS and SYSSEQUENCES tables below use.
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:swdecfloat;DB_CLOSE_DELAY=-1;NON_KEYWORDS=DEFAULT,ORDER,START,CYCLE,MINVALUE,MAXVALUE")) {
			try (Statement st = con.createStatement()) {
				st.execute("CREATE SCHEMA SYSIBM");
				st.execute("CREATE TABLE SYSIBM.SYSCOLUMNS (TBCREATOR VARCHAR(128), TBNAME VARCHAR(128), NAME VARCHAR(128), COLNO INT,"
						+ " COLTYPE CHAR(8), LENGTH INT, SCALE INT, NULLS CHAR(1), DEFAULT CHAR(1), FOREIGNKEY CHAR(1), FLDPROC CHAR(1),"
						+ " DEFAULTVALUE VARCHAR(1536), TYPESCHEMA VARCHAR(128), TYPENAME VARCHAR(128), HIDDEN CHAR(1), LENGTH2 INT)");
				st.execute("CREATE TABLE SYSIBM.SYSSEQUENCES (SEQUENCEID INT, SEQTYPE CHAR(1), MINVALUE DECIMAL(31), START DECIMAL(31),"
						+ " INCREMENT DECIMAL(31), MAXVALUE DECIMAL(31), CYCLE CHAR(1), CACHE INT, ORDER CHAR(1))");
				st.execute("CREATE TABLE SYSIBM.SYSSEQUENCESDEP (BSEQUENCEID INT, DCREATOR VARCHAR(128), DNAME VARCHAR(128), DCOLNAME VARCHAR(128))");
				st.execute("INSERT INTO SYSIBM.SYSCOLUMNS VALUES ('U1', 'PRICES', 'PRICE', 1, 'DECFLOAT', 16, 0, 'N', 'N', 'N', 'N', '',"
						+ " 'SYSIBM', 'DECFLOAT', 'N', 0)");
			}
			SWRoutine.clearSqlExecutor(); // the catalog reads of a run are on its connection
			// The exception thrown by generateDDLString wraps a second ServiceWorkoadException,
			// and the message ID is checked on that cause. The test therefore fails if the
			// wrapping depth changes.
			ServiceWorkoadException ex = assertThrows(ServiceWorkoadException.class,
					() -> new TableGenerator(8, 9, con, false, false).generateDDLString(new Table("U1", "PRICES")));
			assertEquals("06000034", assertInstanceOf(ServiceWorkoadException.class, ex.getCause()).getOSCMessage().getResourceID());
		}
	}
}
