package com.ibm.datatools.dsoe.ia.luw.sp.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The index advisor procedure's log and trace: lines go to the files its configuration names,
 * tagged with the component and the kind of line; the trace stays off unless switched on.
 */
class LoggerTest {

	@AfterEach
	void closeFiles() {
		LogTraceConfiguration.getUniqueInstance().close();
	}

	@Test
	void aMessageIsLoggedAndTracedOnlyWhenTracingIsOn(@TempDir Path dir) throws Exception {
		Path log = dir.resolve("log.txt");
		Path trace = dir.resolve("trace.txt");
		Properties props = new Properties();
		props.setProperty(LogTraceConfiguration.LOG_FILE_NAME, log.toString());
		props.setProperty(LogTraceConfiguration.TRACE_FILE_NAME, trace.toString());
		LogTraceConfiguration conf = LogTraceConfiguration.getUniqueInstance();
		conf.initialize(props);

		Logger.error(8, "no candidate index");
		Tracer.entry(8, "Advisor", "run", "begin");
		String logged = Files.readString(log);
		assertTrue(logged.contains("[Index Advisor SP] [Error] no candidate index"), logged);
		assertEquals("", Files.readString(trace));

		conf.enableTracing();
		Tracer.entry(ComponentIdentifiers.GUI, "Advisor", "run", "begin");
		assertTrue(Files.readString(trace).contains("[GUI] [Entry] [Advisor] [run] begin"));
	}
}
