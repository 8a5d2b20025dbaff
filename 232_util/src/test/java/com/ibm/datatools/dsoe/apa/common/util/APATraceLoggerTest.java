/*
 * Checks that access path analysis traces, written through the static tracer pointed at a
 * temporary directory, land in one file tagged with component, kind, class and method, and that a
 * trace made before enabling is absent.
 */
package com.ibm.datatools.dsoe.apa.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.dsoe.common.trace.Tracer;

class APATraceLoggerTest {

	/** Access path analysis traces go to the tuning trace file under its component's name; nothing is
	 *  written while tracing is off. */
	@Test
	void tracesGoToTheTraceFileWhileEnabled(@TempDir Path dir) throws Exception {
		Properties props = new Properties();
		props.setProperty(Tracer.TRACE_PATH, dir.toString());
		props.setProperty(Tracer.TRACE_ENABLED, "false");
		Tracer.init(props);
		try {
			// Traced while tracing is off; the last assertion checks that this line never reaches
			// the file.
			APATraceLogger.traceInfo("C", "m", "while off");
			Tracer.enable();
			APATraceLogger.traceEntry("C", "m", "in");
			APATraceLogger.traceException(new IllegalStateException("boom"), "C", "m", "failed");
			Tracer.close();
			File[] files = dir.toFile().listFiles();
			assertEquals(1, files.length);
			String trace = Files.readString(files[0].toPath());
			assertTrue(trace.contains("[Access Plan Analyzer] [Entry] [C] [m] in"));
			assertTrue(trace.contains("[Trace] [C] [m] failed"));
			assertTrue(trace.contains("IllegalStateException: boom"));
			assertTrue(!trace.contains("while off"));
		} finally {
			// Re-initialises the tracer with no properties so that this test's directory and
			// enabled state do not carry into other tests.
			Tracer.init(null);
		}
	}
}
