/*
 * Checks, against an in-memory H2 database, when CatalogSimulation agrees to start and which
 * ADMIN_CMD commands it sends. Before each test the database gets a SYSCAT.TABLESPACES table
 * holding the single table space USERSPACE1, and the SQL name ADMIN_CMD is bound to adminCmd, so
 * each command lands in COMMANDS. After each test all objects are dropped and the connection is
 * closed.
 */
package com.ibm.datatools.dsoe.wtsa.simulation.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class CatalogSimulationTest {

	/**
	 * Static because H2 calls adminCmd as a static method; cleared before each test so one test's
	 * commands never appear in another's assertions.
	 */
	static final List<String> COMMANDS = new ArrayList<String>();

	/** ADMIN_CMD of the database stand-in: records the command */
	public static void adminCmd(String command) {
		COMMANDS.add(command);
	}

	private Connection con;

	@BeforeEach
	void database() throws Exception {
		COMMANDS.clear();
		con = DriverManager.getConnection("jdbc:h2:mem:catsim");
		Statement s = con.createStatement();
		s.execute("CREATE SCHEMA SYSCAT");
		s.execute("CREATE TABLE SYSCAT.TABLESPACES (TBSPACE VARCHAR(128))");
		s.execute("INSERT INTO SYSCAT.TABLESPACES VALUES ('USERSPACE1')");
		// H2 binds the SQL function ADMIN_CMD to the public static method adminCmd of this class,
		// named by its full class name.
		s.execute("CREATE ALIAS ADMIN_CMD FOR \"" + CatalogSimulationTest.class.getName() + ".adminCmd\"");
	}

	@AfterEach
	void close() throws Exception {
		// Dropping everything means the next test's CREATE SCHEMA SYSCAT meets no schema left
		// behind in the named in-memory database.
		con.createStatement().execute("DROP ALL OBJECTS");
		con.close();
	}

	@Test
	void theSimulationRunsOnlyWithItsTableSpaceAndALocalCatalog() {
		// NOSPACE has no row in SYSCAT.TABLESPACES, so startup is expected to fail and the table
		// space to be reported missing.
		CatalogSimulation noSpace = new CatalogSimulation(con, "EXPL", "SIMCAT", "NOSPACE", false);
		assertFalse(noSpace.simulationStartup());
		assertFalse(noSpace.getSimTbspaceExists());

		// A null catalog schema and SYSIBM are both expected to refuse startup even though
		// USERSPACE1 exists.
		CatalogSimulation noCatalog = new CatalogSimulation(con, "EXPL", null, "USERSPACE1", false);
		assertFalse(noCatalog.simulationStartup());
		assertTrue(noCatalog.getSimTbspaceExists());
		assertFalse(new CatalogSimulation(con, "EXPL", "SYSIBM", "USERSPACE1", false).simulationStartup());

		CatalogSimulation sim = new CatalogSimulation(con, "EXPL", "SIMCAT", "USERSPACE1", false);
		assertTrue(sim.simulationStartup());
		assertTrue(sim.catalog_simulation_on("SIMCAT"));
		assertFalse(sim.catalog_simulation_on("SYSIBM"));
		assertTrue(sim.catalog_simulation_suspend());
		sim.simulationComplete();
		// Across startup, the on, refused on and suspend calls and completion, exactly these two
		// commands are expected, in this order.
		assertEquals(List.of("catalog_simulation on SIMCAT", "catalog_simulation off"), COMMANDS);
	}

	@Test
	void nothingReachesTheDatabaseBeforeStartup() {
		// With no simulationStartup call, neither the on call nor completion may send any command.
		CatalogSimulation sim = new CatalogSimulation(con, "EXPL", "SIMCAT", "USERSPACE1", false);
		assertFalse(sim.catalog_simulation_on("SIMCAT"));
		sim.simulationComplete();
		assertTrue(COMMANDS.isEmpty());
	}
}
