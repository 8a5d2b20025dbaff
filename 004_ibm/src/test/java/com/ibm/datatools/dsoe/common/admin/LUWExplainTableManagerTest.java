package com.ibm.datatools.dsoe.common.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.db2.jcc.DB2Driver;

/** The LUW explain table status on the DB2 LUW stand-in (stubs/jcc). */
class LUWExplainTableManagerTest {

	/** A database without explain and advise tables reads as EMPTY, the explain functions being none. */
	@Test
	void aDatabaseWithoutExplainTablesIsEmpty(@TempDir Path dir) throws Exception {
		System.setProperty("db2standin.dir", dir.toString()); //$NON-NLS-1$
		Properties info = new Properties();
		info.setProperty("user", "DB2INST1"); //$NON-NLS-1$ //$NON-NLS-2$
		info.setProperty("password", "pw"); //$NON-NLS-1$ //$NON-NLS-2$
		try (Connection con = new DB2Driver().connect("jdbc:db2://localhost:50000/EXPL", info)) { //$NON-NLS-1$
			assertEquals(LUWExplainTableManager.packageStatus.EMPTY,
					LUWExplainTableManager.checkPackageStatus(con, "DB2INST1")); //$NON-NLS-1$
		}
	}
	/** A partial set of explain tables, once dropped, no longer reads as partial. */
	@Test
	void theExplainTablesReadAsPartialOnlyWhileSomeExist(@TempDir Path dir) throws Exception {
		System.setProperty("db2standin.dir", dir.toString()); //$NON-NLS-1$
		Properties info = new Properties();
		info.setProperty("user", "DB2INST1"); //$NON-NLS-1$ //$NON-NLS-2$
		info.setProperty("password", "pw"); //$NON-NLS-1$ //$NON-NLS-2$
		try (Connection con = new DB2Driver().connect("jdbc:db2://localhost:50000/PART", info); //$NON-NLS-1$
				Statement st = con.createStatement()) {
			st.execute("CREATE SCHEMA DB2INST1"); //$NON-NLS-1$
			st.execute("CREATE TABLE DB2INST1.EXPLAIN_INSTANCE (EXPLAIN_REQUESTER VARCHAR(128))"); //$NON-NLS-1$
			assertEquals(LUWExplainTableManager.packageStatus.PARTIAL,
					LUWExplainTableManager.checkPackageStatus(con, "DB2INST1")); //$NON-NLS-1$
			assertTrue(LUWExplainTableManager.getIsExplainPartial().booleanValue());

			st.execute("DROP TABLE DB2INST1.EXPLAIN_INSTANCE"); //$NON-NLS-1$
			assertEquals(LUWExplainTableManager.packageStatus.EMPTY,
					LUWExplainTableManager.checkPackageStatus(con, "DB2INST1")); //$NON-NLS-1$
			assertFalse(LUWExplainTableManager.getIsExplainPartial().booleanValue());
		}
	}
}
