package com.ibm.datatools.appmgmt.repository.derby;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.appmgmt.repository.RepositoryConfiguration;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Derby repository set up in the data directory: made with the setup script when it is missing, kept when it is
 * at the required version, made anew (its old data gone) when it is at another.
 */
class RepositorySetupImplTest {

	@TempDir
	static Path dir;

	@Test
	void repositoryKeptAtItsVersionAndMadeAnewAtAnother() throws Exception {
		System.setProperty("derby.stream.error.file", dir.resolve("derby.log").toString());
		RepositoryConfiguration configuration = RepositoryConfiguration.getInstance();
		configuration.setSetupScriptURL(com.ibm.datatools.appmgmt.common.all.repository.RepositoryConfiguration.class.getResource("repositorySetup.sql"));
		configuration.setDataDirectory(dir.toString());
		RepositorySetupImpl setup = new RepositorySetupImpl();

		setup.setupRepository(null, 3, 1, 0, "IBMPDQ");
		try (Connection c = setup.getConnection(null); Statement s = c.createStatement()) {
			s.executeUpdate("insert into IBMPDQ.SCHEMA_VERSION_T values ('marker', 1, 0, 0)");
			c.commit();
		}
		setup.setupRepository(null, 3, 1, 0, "IBMPDQ");
		assertEquals(2, rows(setup), "a repository at the required version is kept");

		setup.setupRepository(null, 3, 2, 0, "IBMPDQ");
		assertEquals(1, rows(setup), "a repository at another version is made anew");
		setup.shutdown();
	}

	private static int rows(RepositorySetupImpl setup) throws Exception {
		try (Connection c = setup.getConnection(null); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("select count(*) from IBMPDQ.SCHEMA_VERSION_T")) {
			rs.next();
			int count = rs.getInt(1);
			c.rollback();
			return count;
		}
	}

	/** the engine shut down by the set up is started again for the other tests */
	@AfterAll
	static void restartDerby() throws Exception {
		Class.forName("org.apache.derby.jdbc.EmbeddedDriver").getDeclaredConstructor().newInstance();
	}
}
