/*
 * Tests drive a DataMovement over an in-memory H2 source, reached through proxied ConnectionInfo
 * objects. The first test reads rows limited by the source factory's clause and checks the
 * temporary table, insert and count statements. The other two feed one H2 row to
 * populateTempTableData through a recording PreparedStatement and check how the value was bound.
 * The factories' cached statement objects are dropped after each test.
 */
package com.ibm.datatools.om.datamovement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

/**
 * A data movement from a DB2 database (an in-memory H2 database stands in for it) to a DB2 LUW target: the rows read
 * from the source, limited as asked, and the statements that put them in the target through a declared temporary table.
 */
class DataMovementTest {

	private static DatabaseDefinition db2;

	@BeforeAll
	static void definitions() throws Exception {
		// Installed before the registry is asked for the definition that the connections and
		// factories below receive.
		DefinitionRegistryStandIn.install();
		db2 = DatabaseDefinitionRegistryImpl.getInstance().getDefinition("DB2 UDB", "V10.5");
	}

	@AfterEach
	void forgetStatements() {
		// Both factories keep the instance chosen on their first call in a static field, so
		// without this a later test would reuse the statements picked for an earlier one.
		TargetFactory.cleanup();
		SourceTargetFactory.cleanup();
	}

	private static ConnectionInfo connection(Connection jdbc, String name) {
		// Only three ConnectionInfo methods are answered: the JDBC connection given, the DB2
		// definition and the database name; every other call returns null.
		return (ConnectionInfo) Proxy.newProxyInstance(ConnectionInfo.class.getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getSharedConnection": return jdbc;
					case "getDatabaseDefinition": return db2;
					case "getDatabaseName": return name;
					default: return null;
					}
				});
	}

	@Test
	void readsTheLimitedSourceRowsAndInsertsThemThroughASessionTable() throws Exception {
		Connection source = DriverManager.getConnection("jdbc:h2:mem:sales");
		try (Statement statement = source.createStatement()) {
			statement.execute("CREATE SCHEMA SALES");
			statement.execute("CREATE TABLE SALES.EMP (ID INT, NAME VARCHAR(20))");
			statement.execute("INSERT INTO SALES.EMP VALUES (1, 'Ann'), (2, 'Bob'), (3, 'Cy')");
		}
		SchemaImpl sales = (SchemaImpl) SQLSchemaFactory.eINSTANCE.createSchema();
		sales.setName("SALES");
		PersistentTable emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
		emp.setName("EMP");
		for (String name : new String[] { "ID", "NAME" }) {
			Column column = SQLTablesFactory.eINSTANCE.createColumn();
			column.setName(name);
			emp.getColumns().add(column);
		}
		// The model table names the columns ID and NAME, in that order, which fixes the order of
		// the columns and markers in the insert statement checked below.
		DataMovement movement = new DataMovement(connection(source, "SALES"), sales, new SQLObject[] { emp });
		// The target has no JDBC connection; only its name and the DB2 definition are answered.
		movement.setTargetConnection(connection(null, "TARGET"));

		// The product "DB2 UDB" is neither Oracle nor zSeries, so this uses the LUW source
		// statements; false says the query has no WHERE clause yet.
		movement.setSourceSQL("SELECT * FROM SALES.EMP " + SourceTargetFactory.getInstance(db2).fetchLimitedRowsClause(2, false));
		int rows = 0;
		try (ResultSet rs = movement.copyData()) {
			while (rs.next()) {
				rows++;
			}
		}
		// Three rows were inserted, so a count of 2 shows the limit clause took effect.
		assertEquals(2, rows);

		String temp = movement.getTempTableSQLStmt("EMP");
		// The temporary table's name is T followed by digits, and it is declared LIKE the target
		// table name passed in.
		assertTrue(temp.matches("DECLARE GLOBAL TEMPORARY TABLE T\\d+ LIKE EMP INCLUDING IDENTITY COLUMN ATTRIBUTES ON COMMIT PRESERVE ROWS NOT LOGGED"), temp);
		String insert = movement.generateInsertStmt(emp);
		// Rows go into the SESSION-qualified temporary table, with one marker for each model
		// column.
		assertTrue(insert.matches("INSERT INTO SESSION\\.T\\d+\\(ID, NAME\\) VALUES\\(\\?, \\?\\)"), insert);
		// The target side's count text differs in letter case from the source factory's "SELECT
		// COUNT(*) FROM ", and assertEquals compares case-sensitively.
		assertEquals("Select count(*) from SALES.EMP", TargetFactory.getInstance(db2).selectCountQuery("SALES.EMP", "EMP"));
	}

	@Test
	void aNullIntegerIsInsertedAsNull() throws Exception {
		Connection source = DriverManager.getConnection("jdbc:h2:mem:nulls");
		try (Statement statement = source.createStatement()) {
			statement.execute("CREATE TABLE QTY (N INTEGER)");
			statement.execute("INSERT INTO QTY VALUES (NULL)");
		}
		PersistentTable qty = SQLTablesFactory.eINSTANCE.createPersistentTable();
		qty.setName("QTY");
		Column n = SQLTablesFactory.eINSTANCE.createColumn();
		n.setName("N");
		IntegerDataType integer = SQLDataTypesFactory.eINSTANCE.createIntegerDataType();
		integer.setName("INTEGER");
		n.setContainedType(integer);
		qty.getColumns().add(n);
		List<String> bound = new ArrayList<>();
		Object statement = Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] { PreparedStatement.class },
				(p, m, a) -> m.getName().startsWith("set") ? (Object) bound.add(m.getName()) : m.getReturnType() == boolean.class ? (Object) false : null);
		Connection recording = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
				(proxy, method, args) -> method.getName().endsWith("Statement") ? statement : null);
		DataMovement movement = new DataMovement(connection(source, "S"), null, new SQLObject[] { qty });
		movement.setTargetConnection(connection(recording, "T"));
		// Set directly, from the same package, to the model table whose column N is typed INTEGER.
		movement.targetTable = qty;
		try (ResultSet rs = source.createStatement().executeQuery("SELECT N FROM QTY")) {
			assertTrue(movement.populateTempTableData(rs));
		}
		// The SQL NULL read from H2 must be bound with setNull, not as the 0 that getInt would
		// give.
		assertEquals("setNull", bound.get(bound.size() - 1));
	}

	@Test
	void aDoubleIsInsertedWithDoublePrecision() throws Exception {
		Connection source = DriverManager.getConnection("jdbc:h2:mem:doubles");
		try (Statement statement = source.createStatement()) {
			statement.execute("CREATE TABLE RATE (R DOUBLE)");
			statement.execute("INSERT INTO RATE VALUES (0.1)");
		}
		PersistentTable rate = SQLTablesFactory.eINSTANCE.createPersistentTable();
		rate.setName("RATE");
		Column r = SQLTablesFactory.eINSTANCE.createColumn();
		r.setName("R");
		ApproximateNumericDataType type = SQLDataTypesFactory.eINSTANCE.createApproximateNumericDataType();
		type.setName("DOUBLE");
		r.setContainedType(type);
		rate.getColumns().add(r);
		List<Object> bound = new ArrayList<>();
		Object statement = Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] { PreparedStatement.class },
				(p, m, a) -> m.getName().startsWith("set") ? (Object) bound.add(a[1]) : m.getReturnType() == boolean.class ? (Object) false : null);
		Connection recording = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
				(proxy, method, args) -> method.getName().endsWith("Statement") ? statement : null);
		DataMovement movement = new DataMovement(connection(source, "S"), null, new SQLObject[] { rate });
		movement.setTargetConnection(connection(recording, "T"));
		movement.targetTable = rate;
		try (ResultSet rs = source.createStatement().executeQuery("SELECT R FROM RATE")) {
			assertTrue(movement.populateTempTableData(rs));
		}
		// 0.1 must come back exactly; widening the float 0.1f would give 0.10000000149011612
		// instead.
		assertEquals(0.1, ((Number) bound.get(0)).doubleValue());
	}
}
