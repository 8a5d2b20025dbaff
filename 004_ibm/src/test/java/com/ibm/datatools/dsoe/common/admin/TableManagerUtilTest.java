package com.ibm.datatools.dsoe.common.admin;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

/** The status of the tool's tables read from a database. An in-memory H2 database stands in for DB2. */
class TableManagerUtilTest {

	/** Reading the status past the cache turns the cache back on, also when the read fails. */
	@Test
	void aFailedReadFromTheDatabaseLeavesTheCacheOn(@TempDir Path workspace) throws Exception {
		Properties props = new Properties();
		props.setProperty("WORKSPACE_PATH", workspace.toString() + File.separator);
		props.setProperty("CONFIG_PATH_READONLY", workspace.toString() + File.separator);
		DSOEConstants.initialize(props);

		Connection conn = DriverManager.getConnection("jdbc:h2:mem:tablemanagerutil");
		// the connection is lost before the status is read
		conn.close();
		TableManager.setCacheEnabled(true);
		assertThrows(OSCSQLException.class,
				() -> TableManagerUtil.getTableStatusFromDB(conn, TableType.CACHE, "DB2OSC"));
		assertTrue(TableManager.isCacheEnabled());
	}
}
