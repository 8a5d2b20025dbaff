/*
 * Installs SCALogger behind SPLogger and drives each log level through it. It then runs an
 * anonymous AbstractRunSCAThread to show that a job passes its tables and message to its listener.
 */
package com.ibm.datatools.dsoe.sca.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.sca.sp.logging.SPLogger;
import com.ibm.datatools.dsoe.sca.sp.model.SCATable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.junit.jupiter.api.Test;

/**
 * The stored procedure helpers' log calls going to the client tracer, and a statistics advisor
 * job telling its listener.
 */
public class SCALoggerTest
{
	@Test
	void procedureLogGoesToTheTracer()
	{
		SCALogger logger = new SCALogger();
		SPLogger.setLogger(logger);
		try
		{
			// The null in the argument array checks that entry logging accepts null arguments.
			SPLogger.entryLog("C", "m", new Object[] { "a", null });
			SPLogger.infoLog("C", "m", "info");
			SPLogger.warningLog("C", "m", "warning");
			SPLogger.exceptionLog("C", "m", new RuntimeException("failed"));
			SPLogger.exitLog("C", "m", null);
			assertSame(logger, SPLogger.staticlogger);
		}
		finally
		{
			// SPLogger keeps the logger in a static field, so it is cleared to keep it from
			// reaching other tests.
			SPLogger.setLogger(null);
		}
	}

	@Test
	void jobTellsItsListener() throws Exception
	{
		final List<Object> finished = new ArrayList<Object>();
		IRunSCAListener listener = new IRunSCAListener()
		{
			public void handleFinish(List<SCATable> tables, String message)
			{
				finished.add(tables);
				finished.add(message);
			}
		};
		AbstractRunSCAThread job = new AbstractRunSCAThread(listener, null)
		{
			public void run(IProgressMonitor monitor)
			{
				List<SCATable> tables = new ArrayList<SCATable>();
				tables.add(new SCATable());
				this.listener.handleFinish(tables, "");
			}
		};
		assertSame(listener, job.getListener());
		assertNull(job.getConnection());
		// The monitor is passed as null, since this run never touches it.
		job.run(null);
		// The listener stored the tables, then the message, which gives two entries.
		assertEquals(2, finished.size());
		assertEquals(1, ((List<?>) finished.get(0)).size());
		assertEquals("", finished.get(1));
	}
}
