/*
 * Checks that DCPLoader reads a sample .dcp project file and gives its project name, its
 * connections as name and JDBC URL pairs, and a connection by name. Two tests call loadProject and
 * getConnectionInfo again to show that earlier calls neither double nor empty the list.
 */
package com.ibm.datatools.project.migration.dc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class DCPLoaderTest {

	@Test
	void anOlderDevelopmentProjectGivesItsConnections() throws Exception {
		DCPLoader loader = new DCPLoader();
		loader.loadProject("src/test/resources/older/dc/Sample.dcp");
		assertEquals("Payroll", loader.getProject().getName());
		// Each entry of the raw list is a String array. The first entry holds the connection name
		// and then its URL.
		ArrayList cons = loader.getConnectionInfo();
		assertEquals(2, cons.size());
		assertArrayEquals(new String[] { "PAYDB", "jdbc:db2://localhost:50000/PAYDB" }, (String[]) cons.get(0));
		assertEquals("V8.1", loader.getConnection("TESTDB").getDbProductVersion());
	}

	@Test
	void aProjectLoadedAgainGivesItsConnectionsAgain() throws Exception {
		DCPLoader loader = new DCPLoader();
		loader.loadProject("src/test/resources/older/dc/Sample.dcp");
		loader.getConnectionInfo();
		// Loading the same file again after reading the info must still give exactly 2
		// connections, not 4 and not 0.
		loader.loadProject("src/test/resources/older/dc/Sample.dcp");
		assertEquals(2, loader.getConnectionInfo().size());
	}

	@Test
	void aSecondCallGivesTheConnectionsAgain() throws Exception {
		DCPLoader loader = new DCPLoader();
		loader.loadProject("src/test/resources/older/dc/Sample.dcp");
		loader.getConnectionInfo();
		assertEquals(2, loader.getConnectionInfo().size());
	}
}
