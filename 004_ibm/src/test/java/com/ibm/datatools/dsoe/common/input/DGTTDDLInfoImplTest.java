/*
 * Checks that DDLs saved by one DGTTDDLInfoImpl to a folder are read back, equal and in order, by
 * a new one.
 */
package com.ibm.datatools.dsoe.common.input;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The DGTT DDLs of a statement saved to a folder and loaded back. */
class DGTTDDLInfoImplTest {

	@Test
	void savedDDLsLoadBackAsTheyWere(@TempDir Path dir) throws Exception {
		DGTTDDLInfoImpl saved = new DGTTDDLInfoImpl();
		saved.setDDLs(Arrays.asList("DECLARE GLOBAL TEMPORARY TABLE T1 (C1 INT)",
				"DECLARE GLOBAL TEMPORARY TABLE T2 (C2 INT)"));
		// save returns the path of the file it wrote, which load then takes.
		String file = saved.save(dir.toString());

		DGTTDDLInfoImpl loaded = new DGTTDDLInfoImpl();
		loaded.load(file);
		assertEquals(saved.getDDLs(), loaded.getDDLs());
	}
}
