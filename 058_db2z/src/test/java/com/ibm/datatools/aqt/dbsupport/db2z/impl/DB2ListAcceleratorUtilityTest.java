package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.aqt.utilities.AbstractListAcceleratorUtility.ListAcceleratorItem;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * DB2 for z/OS stood in for by H2, holding the accelerator tools' list of accelerator names
 * (DSNAQT.ACCEL_NAMES) and the catalog of accelerators.
 */
class DB2ListAcceleratorUtilityTest {

	@Test
	void listsTheAcceleratorsOfADatabase() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:accel;MODE=DB2")) { //$NON-NLS-1$
			try (Statement stmt = con.createStatement()) {
				stmt.execute("CREATE SCHEMA DSNAQT"); //$NON-NLS-1$
				stmt.execute("CREATE TABLE DSNAQT.ACCEL_NAMES (ACCELERATORNAME VARCHAR(128), ISVIRTUAL BOOLEAN)"); //$NON-NLS-1$
				stmt.execute("INSERT INTO DSNAQT.ACCEL_NAMES VALUES ('IDAA2', FALSE), ('VIRT1', TRUE), ('IDAA1', FALSE), (NULL, FALSE)"); //$NON-NLS-1$
			}
			DB2ListAcceleratorUtility utility = new DB2ListAcceleratorUtility();
			List<ListAcceleratorItem> accelerators = utility.getAccelerators(con, "ADMIN"); //$NON-NLS-1$
			assertEquals(3, accelerators.size());
			assertEquals("IDAA1", accelerators.get(0).getName()); //$NON-NLS-1$
			assertFalse(accelerators.get(0).isVirtual());
			assertTrue(accelerators.get(2).isVirtual());
			assertTrue(utility.isAcceleratorExisting("IDAA2", con)); //$NON-NLS-1$
			assertFalse(utility.isAcceleratorExisting("IDAA9", con)); //$NON-NLS-1$
		}
	}
}
