/*
 * Saves a what-if analysis result to a file in a temporary directory and loads it into a fresh
 * object. It checks that the status, the begin time with its fraction of a second, a workload name
 * holding &, < and >, and one parameter all come back unchanged.
 */
package com.ibm.datatools.dsoe.wia.common.imp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An index analysis result saved to its file and read back keeps its status, times, workload and
 * the parameters it ran with (names with XML characters too).
 */
public class AbstractWIAInfoTest {

	@Test
	void aSavedResultReadsBackItsAttributes(@TempDir Path dir) throws Exception {
		WhatIfAnalysisInfoImpl info = new WhatIfAnalysisInfoImpl();
		info.setStatus(WIAStatus.COMPLETED);
		info.setBeginTS(Timestamp.valueOf("2026-12-15 10:00:00.5"));
		info.setWorkloadName("ORDERS & <DAY>");
		Properties p = new Properties();
		p.setProperty("IXSPACE", "500");
		info.setParameters(p);
		String file = new File(dir.toFile(), "wia.xml").getPath();

		// save returns the path it wrote to.
		assertEquals(file, info.save(file));
		assertTrue(Files.size(Path.of(file)) > 0);

		WhatIfAnalysisInfoImpl read = new WhatIfAnalysisInfoImpl();
		// A blank value is set before loading, so the assertion below shows that load overwrites a
		// parameter already present.
		read.getParameters().setProperty("IXSPACE", "");
		// load reports true when it reads the file.
		assertTrue(read.load(file));
		assertEquals(WIAStatus.COMPLETED, read.getWIAStatus());
		assertEquals(Timestamp.valueOf("2026-12-15 10:00:00.5"), read.getBeginTime());
		assertEquals("ORDERS & <DAY>", read.getWorkloadName());
		assertEquals("500", read.getParameters().getProperty("IXSPACE"));
	}
}
