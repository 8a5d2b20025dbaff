package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.sql.Connection;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.db2.jcc.DB2Driver;

/** The DB2 for z/OS stand-in (stubs/jcc) as the accelerator procedure calls reach it. */
class DB2StoredProcClientInfoTest {

	@TempDir
	Path dir;

	/** Before an accelerator procedure call the connection's application name, still the driver's default, names the accelerator. */
	@Test
	void procedureCallsNameTheirAcceleratorInTheClientInfo() throws Exception {
		System.setProperty("db2standin.dir", dir.toString()); //$NON-NLS-1$
		Properties info = new Properties();
		info.setProperty("user", "ADMIN"); //$NON-NLS-1$ //$NON-NLS-2$
		try (Connection con = new DB2Driver().connect("jdbc:db2://localhost:446/ZOSLOC:emulateParameterMetaDataForZCalls=1;", info)) { //$NON-NLS-1$
			new DB2StoredProcUtilities().setAcceleratorInClientInfo(con, "IDAA1"); //$NON-NLS-1$
			assertEquals("ACCELERATOR: IDAA1", con.getClientInfo("ApplicationName")); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
