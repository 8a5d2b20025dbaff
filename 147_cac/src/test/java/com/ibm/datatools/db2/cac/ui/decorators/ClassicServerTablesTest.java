/*
 * Starts a ClassicDataServerStub once for the class, backed by an in-memory H2 catalog, then reads
 * that server through the classic JDBC driver into a catalog database model and checks the suffix
 * the DBMS decorator adds to each table. start builds the catalog tables, the server and the
 * driver before any test runs, register hands the model to the connection registry, and stop
 * closes the server before the H2 connection.
 */
package com.ibm.datatools.db2.cac.ui.decorators;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.IDecoration;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.db2.cac.ui.nature.ClassicRegistry;
import com.ibm.db.models.db2.cac.CACTable;

import stub.cac.server.ClassicDataServerStub;

/**
 * The Data Source Explorer's classic tables of a classic data server (the server stood in for, its
 * catalog in H2, read through the classic JDBC driver): each table of a schema with its DBMS, which
 * the DBMS decorator shows after its name.
 */
class ClassicServerTablesTest {

	/**
	 * Held open for the whole class because an H2 in-memory database is dropped when its last
	 * connection closes, which would lose the catalog tables created in start.
	 */
	static Connection h2;
	static ClassicDataServerStub server;

	@BeforeAll
	static void start() throws Exception {
		// Sets up the plug-in and extension registry before any model or connection is built; its
		// own checks skip parts that are already present.
		ClassicRegistry.install();
		h2 = DriverManager.getConnection("jdbc:h2:mem:CACSRV", "CACUSER", "CACPWD");
		try (Statement s = h2.createStatement()) {
			s.execute("CREATE SCHEMA SYSIBM");
			s.execute("CREATE TABLE SYSIBM.SYSTABLES (CREATOR VARCHAR(8), NAME VARCHAR(18), TYPE CHAR(1), REMARKS VARCHAR(254), "
					+ "LABEL VARCHAR(30), EDPROC VARCHAR(8), VALPROC VARCHAR(8), DBNAME VARCHAR(8), DATACAPTURE CHAR(1))");
			// These two catalog tables get a single column and no rows, so only SYSTABLES holds
			// data.
			s.execute("CREATE TABLE SYSIBM.SYSROUTINES (OWNER VARCHAR(8))");
			s.execute("CREATE TABLE SYSIBM.SYSINDEXES (CREATOR VARCHAR(8))");
			// Three tables under the one creator CAC, each with a different DBNAME; the test
			// expects one schema holding all three, each with its own DBMS suffix.
			s.execute("INSERT INTO SYSIBM.SYSTABLES VALUES ('CAC', 'EMPLOYEE', 'T', NULL, NULL, NULL, NULL, '$ADABAS', 'N'), "
					+ "('CAC', 'ORDERS', 'T', NULL, NULL, NULL, NULL, '$DATACOM', 'N'), "
					+ "('CAC', 'STAFF', 'T', NULL, NULL, NULL, NULL, '$SEQUENT', 'N')");
		}
		// Built with port 0; the port actually in use is read back through getPort when the test
		// connects.
		server = new ClassicDataServerStub(0);
		// Loads the classic driver class so DriverManager can match it to the jdbc:cac URL below.
		Class.forName("com.ibm.cac.jdbc.Driver");
	}

	@AfterAll
	static void stop() throws Exception {
		// The server is closed first, while the H2 catalog it was built over is still open.
		server.close();
		h2.close();
	}

	/** The data tools' connection of the database: no filters. */
	static void register(Database database) throws Exception {
		// Dynamic proxy: every boolean method answers false and every other method returns null,
		// so each flag the registry asks for reads false.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(ConnectionInfo.class.getClassLoader(),
				new Class[] { ConnectionInfo.class }, (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : null);
		// The registering method is not public, so it is looked up by reflection and made
		// accessible before it is invoked on the registry's singleton.
		Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class);
		register.setAccessible(true);
		register.invoke(DatabaseConnectionRegistry.getInstance(), info, database);
	}

	@Test
	void aSchemaShowsItsTablesWithTheirDbms() throws Exception {
		Properties p = new Properties();
		p.setProperty("user", "CACUSER");
		p.setProperty("password", "CACPWD");
		try (Connection c = DriverManager.getConnection("jdbc:cac:CACSRV:tcp/127.0.0.1/" + server.getPort(), p)) {
			CACCatalogDatabase database = new CACCatalogDatabase(c);
			database.setName("CACSRV");
			register(database);
			// The first schema read from the server is expected to be CAC.
			Schema cac = (Schema) database.getSchemas().get(0);
			assertEquals("CAC", cac.getName());

			DBMSDecoration decoration = new DBMSDecoration();
			List<String> shown = new ArrayList<String>();
			for (Object table : cac.getTables()) {
				StringBuilder suffix = new StringBuilder();
				// A fresh proxy per table records only addSuffix arguments; every other decoration
				// call is ignored and returns null.
				IDecoration d = (IDecoration) Proxy.newProxyInstance(IDecoration.class.getClassLoader(),
						new Class[] { IDecoration.class }, (pr, m, a) -> {
							if (m.getName().equals("addSuffix"))
								suffix.append(a[0]);
							return null;
						});
				decoration.decorate(table, d);
				// Name and suffix are joined with no separator, so the expected strings show that
				// the suffix carries its own leading space.
				shown.add(((CACTable) table).getName() + suffix);
			}
			// Order and suffixes must match exactly; a table left undecorated would show its bare
			// name and fail here.
			assertEquals(List.of("EMPLOYEE [Adabas]", "ORDERS [Datacom]", "STAFF [Sequential]"), shown);
		}
	}
}
