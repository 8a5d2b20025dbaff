/*
 * Drives the setup manager on an empty Derby database whose scripts and messages are configured in
 * open; no repository exists until a test creates one. The tests check the tables and version a
 * creation leaves, that a repository of the current version keeps its data unless forced, and what
 * removal returns.
 */
package com.ibm.datatools.appmgmt.common.all;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.appmgmt.common.all.api.ManagerFactory;
import com.ibm.datatools.appmgmt.common.all.api.RepositorySetupManager;
import com.ibm.datatools.appmgmt.common.all.metadata.RepositoryUtility;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RepositorySetupTest {
	@TempDir Path dir;
	Connection c;
	RepositorySetupManager rsm;

	@BeforeEach
	void open() throws Exception {
		Repository.configure();
		c = Repository.open(dir);
		rsm = ManagerFactory.getRepositorySetupManager(c);
	}

	@AfterEach
	void close() {
		Repository.shutdown(c, dir);
	}

	private boolean hasTable(String schema, String table) throws Exception {
		// Derby stores unquoted names in upper case, so the schema and table are given in upper
		// case.
		try (ResultSet rs = c.getMetaData().getTables(null, schema, table, null)) {
			return rs.next();
		}
	}

	@Test
	void repositoryIsCreatedAtTheScriptsVersionAndRemoved() throws Exception {
		rsm.createRepository("MD", false);
		assertTrue(hasTable("MD", "STMT_T"));
		assertTrue(hasTable("MD", "SRC_STMT"));
		assertArrayEquals(RepositoryUtility.getSetupVersion(), RepositoryUtility.getPQRepositoryVersion(c, "MD"));
		assertArrayEquals(new int[] {3, 1, 0}, RepositoryUtility.getSetupVersion());

		List<Exception> errors = rsm.removeRepository("MD");
		c.commit();
		assertEquals(List.of(), errors);
		assertFalse(hasTable("MD", "STMT_T"));
		assertFalse(hasTable("MD", "APP"));
	}

	@Test
	void aRepositoryOfTheRightVersionIsKeptUnlessForced() throws Exception {
		rsm.createRepository("MD", false);
		ManagerFactory.getAppManager(c, "MD").createApp("Billing", "1.0");
		c.commit();

		// MD already has the scripts' version and force is false, so Billing survives; with force
		// true the repository is built again, empty.
		rsm.createRepository("MD", false);
		assertEquals(1, ManagerFactory.getAppManager(c, "MD").getApps().size());

		rsm.createRepository("MD", true);
		assertEquals(0, ManagerFactory.getAppManager(c, "MD").getApps().size());
	}

	@Test
	void removingAMissingRepositoryReportsEachFailedDrop() throws Exception {
		// Schema EMPTY was never created, so each statement of the drop script fails and is
		// returned in the list rather than thrown.
		List<Exception> errors = rsm.removeRepository("EMPTY");
		assertEquals(rsm.getDropScript().size(), errors.size());
	}
}
