package com.ibm.datatools.dsoe.wcc.luw.sp.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The explain procedure's trace: off unless its configuration switches it on; then each line names
 * the component, the kind of line, the class and the method, in the trace file it names.
 */
class TracerTest {

	@AfterEach
	void closeFiles() {
		LogTraceConfiguration.getUniqueInstance().close();
	}

	@Test
	void anErrorIsTracedOnlyWhenTracingIsOn(@TempDir Path dir) throws Exception {
		Path trace = dir.resolve("trace.txt");
		Properties props = new Properties();
		props.setProperty(LogTraceConfiguration.LOG_FILE_NAME, dir.resolve("log.txt").toString());
		props.setProperty(LogTraceConfiguration.TRACE_FILE_NAME, trace.toString());
		LogTraceConfiguration conf = LogTraceConfiguration.getUniqueInstance();
		conf.initialize(props);

		Tracer.error(3, "ExplainSPImpl", "explain", "SQL0204N");
		assertEquals("", Files.readString(trace));

		props.setProperty(LogTraceConfiguration.TRACE_ENABLED, "TRUE");
		conf.close();
		conf.initialize(props);
		Tracer.error(3, "ExplainSPImpl", "explain", "SQL0204N");
		String traced = Files.readString(trace);
		assertTrue(traced.contains("[Explainer] [Error] [ExplainSPImpl] [explain] SQL0204N"), traced);
	}
}
