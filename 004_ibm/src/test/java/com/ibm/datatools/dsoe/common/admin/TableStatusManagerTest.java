package com.ibm.datatools.dsoe.common.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.dsoe.common.DSOEConstants;

/**
 * The status of the tool's tables on a database, kept per subsystem in the workspace's input
 * folder and read back while the database is at the version it was taken on. An in-memory H2
 * database stands in for DB2.
 */
class TableStatusManagerTest {

	@Test
	void aSavedStatusIsReadBackFromTheSubsystemsFile(@TempDir Path workspace) throws Exception {
		Properties props = new Properties();
		props.setProperty("WORKSPACE_PATH", workspace.toString() + File.separator);
		props.setProperty("CONFIG_PATH_READONLY", workspace.toString() + File.separator);
		DSOEConstants.initialize(props);

		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:tablestatus")) {
			TableStatus status = new TableStatus(TableType.EXPLAIN, "DB2OSC");
			status.setStatusType(TableStatusType.MISSING);
			status.getMissingTables().add("DSN_STATEMNT_TABLE");
			TableStatusManager.updateTableStatusCache(conn, status);
			assertTrue(TableStatusManager.saveTableStatus(conn, status));
			assertTrue(new File(TableStatusManager.BASEPATH, TableManager.getSubsystemID(conn) + ".xml").isFile());

			TableStatus loaded = TableStatusManager.loadTableStatus(conn, TableType.EXPLAIN, "DB2OSC");
			assertNotNull(loaded);
			assertEquals("DSN_STATEMNT_TABLE", loaded.getMissingTables().get(0));
			assertEquals(TableStatusType.MISSING.toString(), loaded.getStatusType().toString());
			// no status of another qualifier was taken
			assertNull(TableStatusManager.loadTableStatus(conn, TableType.EXPLAIN, "OTHER"));
		}
	}
}
