/*
 * Writes a one-statement workload file whose STAT_EXEC is the decimal "2.5" and runs the capture
 * on the test thread. The capture must finish and return that one statement.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Statements are captured from a saved workload file, with their runtime statistics.
 */
class XMLFileSQLCaptureTest {

	@Test
	void aDecimalExecutionCountStillFinishesTheCapture(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("wl.xml");
		// STAT_EXEC is "2.5", not a whole number; the capture must get through it rather than
		// stop.
		String xml = "<workload><source type=\"1\"><statement><statement_text>SELECT 1 FROM T</statement_text>"
				+ "<statement_runtime STAT_EXEC=\"2.5\" STAT_CPU=\"5.0\"/></statement></source></workload>";
		Files.write(file, xml.getBytes("UTF-8"));

		XMLFileSQLCapture capture = new XMLFileSQLCapture(file.toString());
		capture.run();
		assertTrue(capture.isDone());
		assertEquals(1, capture.getResult().size());
	}
}
