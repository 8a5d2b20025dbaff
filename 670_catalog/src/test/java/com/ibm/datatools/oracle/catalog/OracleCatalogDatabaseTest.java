/*
 * Tests OracleCatalogDatabase and its schemas, tables, views, routines and sequences against ALL_
 * dictionary tables built in a named in-memory H2 database. Each test gets a fresh dictionary with
 * two owners, SALES and HR. Their ORDERS rows share a table name, so owner filtering shows, and
 * column rows are inserted out of COLUMN_ID order, so ordering shows. Tests build the database
 * through database(), then check lazy reading, refresh, a failed read and the NUMBER-to-INTEGER
 * preference, which close resets.
 */
package com.ibm.datatools.oracle.catalog;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.core.preferences.DatabaseREPreferences;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The data dictionary's ALL_ views the database reads, in an in-memory H2 database.
 */
class OracleCatalogDatabaseTest {

	private Connection connection;

	@BeforeEach
	void dictionary() throws Exception {
		DefinitionRegistryStandIn.install();
		connection = DriverManager.getConnection("jdbc:h2:mem:oracle", "scott", "");
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE TABLE ALL_USERS (USERNAME VARCHAR(30))");
			s.execute("INSERT INTO ALL_USERS VALUES ('SALES'), ('HR')");
			s.execute("CREATE TABLE ALL_TABLES (OWNER VARCHAR(30), TABLE_NAME VARCHAR(30))");
			s.execute("INSERT INTO ALL_TABLES VALUES ('SALES', 'ORDERS'), ('HR', 'STAFF')");
			s.execute("CREATE TABLE ALL_VIEWS (OWNER VARCHAR(30), VIEW_NAME VARCHAR(30), TEXT VARCHAR(200))");
			s.execute("INSERT INTO ALL_VIEWS VALUES ('SALES', 'BIG_ORDERS', 'SELECT * FROM ORDERS WHERE AMOUNT > 100 ')");
			s.execute("CREATE TABLE ALL_OBJECTS (OWNER VARCHAR(30), OBJECT_NAME VARCHAR(30), OBJECT_TYPE VARCHAR(20), STATUS VARCHAR(10))");
			s.execute("INSERT INTO ALL_OBJECTS VALUES ('SALES', 'ORDERS', 'TABLE', 'VALID'), ('SALES', 'SHIP', 'PROCEDURE', 'VALID'),"
					+ " ('SALES', 'TOTAL', 'FUNCTION', 'VALID'), ('HR', 'HIRE', 'PROCEDURE', 'VALID')");
			s.execute("CREATE TABLE ALL_SEQUENCES (SEQUENCE_OWNER VARCHAR(30), SEQUENCE_NAME VARCHAR(30))");
			s.execute("INSERT INTO ALL_SEQUENCES VALUES ('SALES', 'ORDER_SEQ')");
			s.execute("CREATE TABLE ALL_TAB_COLUMNS (OWNER VARCHAR(30), TABLE_NAME VARCHAR(30), COLUMN_NAME VARCHAR(30), DATA_TYPE VARCHAR(40),"
					+ " DATA_LENGTH INT, DATA_PRECISION INT, DATA_SCALE INT, NULLABLE CHAR(1), DATA_DEFAULT VARCHAR(100), COLUMN_ID INT)");
			// NOTE is inserted first but has COLUMN_ID 3. HR's ORDERS.OTHER shares the table name
			// and must not appear among the SALES columns.
			s.execute("INSERT INTO ALL_TAB_COLUMNS VALUES ('SALES', 'ORDERS', 'NOTE', 'VARCHAR2', 80, NULL, NULL, 'Y', NULL, 3),"
					+ " ('SALES', 'ORDERS', 'ID', 'NUMBER', 22, NULL, 0, 'N', NULL, 1),"
					+ " ('SALES', 'ORDERS', 'AMOUNT', 'NUMBER', 22, 10, 2, 'Y', '0 ', 2),"
					+ " ('SALES', 'ORDERS', 'PLACED', 'TIMESTAMP(6) WITH TIME ZONE', 13, NULL, 6, 'Y', NULL, 4),"
					+ " ('HR', 'ORDERS', 'OTHER', 'DATE', 7, NULL, NULL, 'Y', NULL, 1)");
		}
	}

	@AfterEach
	void close() throws Exception {
		// DROP ALL OBJECTS empties the in-memory database, so the next test's CREATE TABLE
		// statements do not clash.
		try (Statement s = connection.createStatement()) {
			s.execute("DROP ALL OBJECTS");
		}
		connection.close();
		// The preference is global, so it is set back to false for the tests that expect a plain
		// NUMBER.
		DatabaseREPreferences.setXlateOracleNum38ToIntPreference(false);
	}

	private OracleCatalogDatabase database() {
		OracleCatalogDatabase database = new OracleCatalogDatabase(connection);
		database.setVendor("Oracle");
		database.setVersion("11");
		return database;
	}

	@Test
	void schemasHoldTheirTablesViewsRoutinesAndSequencesAndTablesTheirTypedColumns() {
		OracleCatalogDatabase database = database();
		// Catalog type 1 is one of the two types that add the OWNER filter to the column and
		// dependency queries.
		assertEquals(1, database.getCatalogType());
		List<String> schemas = new ArrayList<String>();
		for (Object schema : database.getSchemas())
			schemas.add(((Schema) schema).getName());
		assertEquals(List.of("SALES", "HR"), schemas);

		OracleCatalogSchema sales = (OracleCatalogSchema) database.getSchema("SALES");
		assertSame(database, sales.getCatalogDatabase());
		// These are the ORDERS table and the BIG_ORDERS view; STAFF belongs to HR.
		assertEquals(2, sales.getTables().size());
		assertNull(sales.getTable("STAFF"));
		ViewTable view = (ViewTable) sales.getTable("BIG_ORDERS");
		// The stored text ends in a blank, which setViewText trims.
		assertEquals("SELECT * FROM ORDERS WHERE AMOUNT > 100", view.getQueryExpression().getSQL());

		List<String> routines = new ArrayList<String>();
		for (Object routine : sales.getRoutines())
			routines.add(((Routine) routine).getName() + ":" + routine.getClass().getSimpleName());
		// HR's HIRE is left out, and each routine's dictionary type decides whether it becomes a
		// procedure or a function class.
		assertEquals(List.of("SHIP:OracleCatalogProcedure", "TOTAL:OracleCatalogFunction"), routines);
		assertEquals("ORDER_SEQ", ((Sequence) sales.getSequences().get(0)).getName());

		Table orders = sales.getTable("ORDERS");
		assertInstanceOf(OracleCatalogTable.class, orders);
		List<String> columns = new ArrayList<String>();
		for (Object o : orders.getColumns()) {
			Column column = (Column) o;
			columns.add(column.getName() + " " + ((PredefinedDataType) column.getContainedType()).getName() + " " + column.isNullable());
		}
		// Columns follow COLUMN_ID order, and ID is not nullable because of its 'N'. 'TIMESTAMP(6)
		// WITH TIME ZONE' loses its '(6)', and ID stays NUMBER because the preference is off.
		assertEquals(List.of("ID NUMBER false", "AMOUNT NUMBER true", "NOTE VARCHAR2 true", "PLACED TIMESTAMP WITH TIME ZONE true"), columns);
		Column amount = (Column) orders.getColumns().get(1);
		// The stored default '0 ' comes back trimmed.
		assertEquals("0", amount.getDefaultValue());
		PredefinedDataType amountType = (PredefinedDataType) amount.getContainedType();
		// Precision 10 and scale 2 come from DATA_PRECISION and DATA_SCALE, which shows that
		// NUMBER takes the precision branch rather than the length branch.
		assertEquals(10, amountType.eGet(amountType.eClass().getEStructuralFeature("precision")));
		assertEquals(2, amountType.eGet(amountType.eClass().getEStructuralFeature("scale")));
	}

	@Test
	void number38WithoutScaleIsAnIntegerOnlyWhenThePreferenceAsksForIt() {
		DatabaseREPreferences.setXlateOracleNum38ToIntPreference(true);
		Table orders = ((OracleCatalogSchema) database().getSchema("SALES")).getTable("ORDERS");
		Column id = (Column) orders.getColumns().get(0);
		// ID has no precision and scale 0, so with the preference on it becomes INTEGER, whose
		// predefined type the definition names INT.
		assertEquals("INT", ((PredefinedDataType) id.getContainedType()).getName());
		Column amount = (Column) orders.getColumns().get(1);
		// AMOUNT has scale 2, so it stays NUMBER.
		assertEquals("NUMBER", ((PredefinedDataType) amount.getContainedType()).getName());
	}

	@Test
	void refreshReadsTheDictionaryAgain() throws Exception {
		OracleCatalogSchema sales = (OracleCatalogSchema) database().getSchema("SALES");
		assertEquals(2, sales.getTables().size());
		try (Statement s = connection.createStatement()) {
			s.execute("INSERT INTO ALL_TABLES VALUES ('SALES', 'ITEMS')");
		}
		// The tables were already read, so the new ITEMS row stays unseen until refresh.
		assertEquals(2, sales.getTables().size());
		sales.refresh();
		assertEquals(3, sales.getTables().size());
		assertInstanceOf(OracleCatalogTable.class, sales.getTable("ITEMS"));
	}

	@Test
	void aDictionaryReadThatFailedIsReadAgainOnTheNextAccess() throws Exception {
		try (Statement s = connection.createStatement()) {
			s.execute("DROP TABLE ALL_VIEWS");
		}
		OracleCatalogSchema sales = (OracleCatalogSchema) database().getSchema("SALES");
		// With ALL_VIEWS gone this read fails, and the test expects the failure not to be kept.
		sales.getTables();
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE TABLE ALL_VIEWS (OWNER VARCHAR(30), VIEW_NAME VARCHAR(30), TEXT VARCHAR(200))");
			s.execute("INSERT INTO ALL_VIEWS VALUES ('SALES', 'BIG_ORDERS', 'SELECT * FROM ORDERS')");
		}
		// Both ORDERS and the recreated BIG_ORDERS view appear, so the tables were read again.
		assertEquals(2, sales.getTables().size());
		assertInstanceOf(OracleCatalogView.class, sales.getTable("BIG_ORDERS"));
	}
}
