/*
 * Creates an in-memory Derby database holding an application table in schema MD and hands its
 * connection to a repository connection. A MetadataSchema of that repository then builds its
 * children with initChildren. It makes one Application for each distinct name, in name order, and
 * marks an application when any of its rows has a null version.
 */
package com.ibm.datatools.javatool.plus.ui.transferMetadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/** The transfer dialog's repository tree: a metadata schema lists its applications, each once, marked when it has unversioned data. */
class MetadataSchemaTest {

	@Test
	void applicationsAreListedByNameWithTheirUnversionedMark() throws Exception {
		// Derby's log is sent to a file under target; this is set before the driver loads.
		System.setProperty("derby.stream.error.file", "target/derby.log");
		Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
		Connection c = DriverManager.getConnection("jdbc:derby:memory:transfer;create=true");
		try (Statement s = c.createStatement()) {
			s.executeUpdate("CREATE TABLE MD.APP_T (NAME VARCHAR(128) NOT NULL, VERSION VARCHAR(128))");
			// Four rows but two names: payroll has one versioned row and one with a null version,
			// billing has two versioned rows.
			s.executeUpdate("INSERT INTO MD.APP_T VALUES ('payroll', '1'), ('payroll', NULL), ('billing', '2'), ('billing', '3')");
		}
		// the repository connection as the dialog made it, connected
		RepositoryConnection repository = new RepositoryConnection(null) {
			// Overridden so that the schema reads through this database, whatever the null
			// constructor argument would give.
			public Connection getConnection() {
				return c;
			}
		};
		MetadataSchema schema = new MetadataSchema("MD");
		// The schema is added before initChildren so that it has a repository to query.
		repository.addSchema(schema);

		schema.initChildren();

		assertEquals(2, schema.getNumChildren());
		// billing comes first though payroll was inserted first, so the children follow name
		// order, not row order.
		Application billing = (Application) schema.getChild(0);
		Application payroll = (Application) schema.getChild(1);
		assertEquals("billing", billing.getName());
		assertFalse(billing.containsUnversioned());
		assertEquals("payroll", payroll.getName());
		assertTrue(payroll.containsUnversioned());
		assertEquals(schema, payroll.getParent());
		// The in-memory database itself remains until the JVM ends; only the connection is closed.
		c.close();
	}
}
