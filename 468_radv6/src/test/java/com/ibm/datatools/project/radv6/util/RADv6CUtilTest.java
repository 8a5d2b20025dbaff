/*
 * Checks that RADv6CUtil finds the one .dbxmi model file under an older project's folder and reads
 * its connection's name, JDBC URL and product name. It also checks that an unreadable folder, or
 * one without model files, gives null rather than an empty list.
 */
package com.ibm.datatools.project.radv6.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import com.ibm.etools.rlogic.RLDBConnection;

class RADv6CUtilTest {

	@Test
	void anOlderProjectsModelFileAndItsConnectionAreFound() {
		// The second argument is null here; the search gives a raw list of File.
		ArrayList found = RADv6CUtil.findDbxmi(new File("src/test/resources/oldproject"), null);
		assertEquals(1, found.size());
		File dbxmi = (File) found.get(0);
		assertEquals("SAMPLE.dbxmi", dbxmi.getName());

		RLDBConnection con = RADv6CUtil.getSourceConnection(dbxmi);
		assertEquals("SampleCon", con.getName());
		assertEquals("jdbc:db2://localhost:50000/SAMPLE", con.getJDBCUrl());
		assertEquals("DB2/NT", con.getDbProductName());
	}

	@Test
	void aFolderThatCannotBeReadGivesNone() {
		// listFiles is overridden to give null, as it does for a folder that cannot be read.
		File unreadable = new File("src/test/resources/oldproject") {
			public File[] listFiles() {
				return null;
			}
		};
		assertNull(RADv6CUtil.findDbxmi(unreadable, null));
	}

	@Test
	void aFolderWithoutModelFilesGivesNone() {
		// A readable folder that holds no model files also gives null.
		assertNull(RADv6CUtil.findDbxmi(new File("src/test/resources/oldproject/none"), null));
	}
}
