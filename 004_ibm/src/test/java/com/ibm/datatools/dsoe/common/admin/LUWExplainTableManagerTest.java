package com.ibm.datatools.dsoe.common.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.sql.Connection;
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
}
