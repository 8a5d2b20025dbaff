package com.ibm.pdq.tools.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A tool run with a trace file and level traces to that file, the driver manager's log with it, until it cleans up. */
class ToolsLoggerTest {

	@TempDir
	Path dir;

	@Test
	void aToolTracesToItsFileAtItsLevelUntilCleanedUp() throws Exception {
		Path trace = dir.resolve("logs").resolve("bind.log"); //$NON-NLS-1$ //$NON-NLS-2$
		Logger shared = ToolsLogger.getLogger();
		ToolsLogger.configureLogger(trace.toString(), "fine", true); //$NON-NLS-1$
		try {
			Logger logger = ToolsLogger.getLogger();
			assertTrue(logger != shared);
			assertEquals(Level.FINE, logger.getLevel());
			logger.fine("binding PKGA"); //$NON-NLS-1$
			logger.finer("not traced"); //$NON-NLS-1$
			DriverManager.println("driver manager line"); //$NON-NLS-1$
		} finally {
			ToolsLogger.cleanupLoggerAndDetachDriverManagerLogAndConnectionLog(null);
		}
		assertNull(DriverManager.getLogWriter());
		assertSame(shared, ToolsLogger.getLogger());
		String text = Files.readString(trace);
		assertTrue(text.contains("FINE: binding PKGA"), text); //$NON-NLS-1$
		assertTrue(text.contains("driver manager line"), text); //$NON-NLS-1$
		assertFalse(text.contains("not traced"), text); //$NON-NLS-1$
	}

	/** Two tools trace at once: the first to end leaves the driver manager's log on the other's file, the last puts it back. */
	@Test
	void theDriverManagerLogIsPutBackWhenTheFirstToolEndsFirst() throws Exception {
		ExecutorService first = Executors.newSingleThreadExecutor();
		ExecutorService second = Executors.newSingleThreadExecutor();
		try {
			first.submit(() -> ToolsLogger.configureLogger(dir.resolve("first.log").toString(), "fine", true)).get(); //$NON-NLS-1$ //$NON-NLS-2$
			second.submit(() -> ToolsLogger.configureLogger(dir.resolve("second.log").toString(), "fine", true)).get(); //$NON-NLS-1$ //$NON-NLS-2$
			PrintWriter secondWriter = DriverManager.getLogWriter();
			first.submit(() -> ToolsLogger.cleanupLoggerAndDetachDriverManagerLogAndConnectionLog(null)).get();
			assertSame(secondWriter, DriverManager.getLogWriter());
			second.submit(() -> ToolsLogger.cleanupLoggerAndDetachDriverManagerLogAndConnectionLog(null)).get();
			assertNull(DriverManager.getLogWriter());
		} finally {
			first.shutdown();
			second.shutdown();
		}
	}
}
