package com.ibm.datatools.routines.dbservices.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.common.util.DB2Version;

class BuildUtilitiesTest {

	/** Derby has no jars, so no routine uses one. */
	@Test
	void noRoutineUsesAJarOnDerby() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:derby:memory:jarcount;create=true")) { //$NON-NLS-1$
			assertEquals(0, BuildUtilities.getContainingJarRoutineCount(
					DB2Version.getSharedInstance("Derby", "10.1"), con, "APP", "J1")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}
}
