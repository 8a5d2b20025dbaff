/*
 * Drives ChangecmdSqlExecuteScriptJob against H2 in-memory databases and checks two things: what
 * the script leaves in table T, and what an IExecuteCommandsListener hears. Set-up puts a results
 * view plug-in in place once for the whole class. Each test builds a job from a statement list, a
 * profile named h2 and an open connection, runs it with a NullProgressMonitor, and reads the row
 * count of T through count. Each test opens its own database name, so a table made in one test is
 * never seen by another.
 */
package com.ibm.datatools.changecmd.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.SQLChangeCommand;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

class ChangecmdSqlExecuteScriptJobTest {

	/** The script job reaches the results view's plug-in, which the workbench otherwise starts. */
	@BeforeAll
	static void resultsView() throws Exception {
		if (ResultsViewPlugin.getDefault() == null) {
			ResultsViewPlugin resultsView = new ResultsViewPlugin();
			// The bundle answers getSymbolicName with the plug-in's id and every other call with
			// zero, false or null. A null returned for an int, long or boolean method would fail
			// when the proxy unboxes it.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(p, m, a) -> "getSymbolicName".equals(m.getName()) ? ResultsViewPlugin.PLUGIN_ID
							: m.getReturnType() == int.class ? Integer.valueOf(0) : m.getReturnType() == long.class ? Long.valueOf(0)
									: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
			// Plugin keeps its bundle in a private field, so the field is set by reflection. The
			// static plugin field is set next, so that getDefault returns this instance.
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(resultsView, bundle);
			field = ResultsViewPlugin.class.getDeclaredField("plugin");
			field.setAccessible(true);
			field.set(null, resultsView);
		}
	}

	private static IConnectionProfile profile() {
		// Only getName answers, with h2; every other method of the profile returns null.
		return (IConnectionProfile) Proxy.newProxyInstance(ChangecmdSqlExecuteScriptJobTest.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> "getName".equals(m.getName()) ? "h2" : null);
	}

	/** Records each event as "started|running|executed:rc statement". */
	private static class Recorder implements IExecuteCommandsListener {
		/**
		 * Events are filled in call order, so a test can compare the whole sequence at once.
		 */
		final List<String> events = new ArrayList<String>();

		public void commandsStarted(ChangeCommand command) {
			events.add("started " + command);
		}

		public void commandsRunning(ChangeCommand command) {
			events.add("running " + command);
		}

		public void commandsExecuted(ChangeCommand command, ChangeCommandResult result) {
			events.add("executed:" + result.getReturnCode() + " " + command);
		}
	}

	private static int count(Connection conn) throws Exception {
		// Precondition: table T exists on the connection. COUNT(*) gives exactly one row, read
		// with a single next.
		try (ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM T")) {
			rs.next();
			return rs.getInt(1);
		}
	}

	@Test
	void runsTheScriptAsChangeCommandsAndTellsTheListeners() throws Exception {
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:cc1")) {
			ChangecmdSqlExecuteScriptJob job = new ChangecmdSqlExecuteScriptJob("run", profile(), null, "script",
					Arrays.asList("CREATE TABLE T (ID INT)", "INSERT INTO T VALUES (1)"), null, conn, true);
			// The job adapts to ExecuteChangeListJob by returning itself, so a listener added
			// through the adapter hears this job's run.
			ExecuteChangeListJob asList = job.getAdapter(ExecuteChangeListJob.class);
			assertSame(job, asList);
			Recorder recorder = new Recorder();
			asList.addExecuteListener(recorder);

			assertEquals(IStatus.OK, job.run(new NullProgressMonitor()).getSeverity());
			assertEquals(1, count(conn));
			// Each statement gives three events in order, started, running and executed, and a
			// statement that succeeds reports return code 0.
			assertEquals(Arrays.asList("started CREATE TABLE T (ID INT)", "running CREATE TABLE T (ID INT)",
					"executed:0 CREATE TABLE T (ID INT)", "started INSERT INTO T VALUES (1)",
					"running INSERT INTO T VALUES (1)", "executed:0 INSERT INTO T VALUES (1)"), recorder.events);
		}
	}

	@Test
	void aFailedCommandEndsTheRunOnlyWithStopOnError() throws Exception {
		// The middle statement names a table that does not exist, so it fails between a statement
		// that works and one that would add a row.
		List<String> script = Arrays.asList("CREATE TABLE T (ID INT)", "INSERT INTO MISSING VALUES (1)", "INSERT INTO T VALUES (2)");
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:cc2")) {
			ChangecmdSqlExecuteScriptJob job = new ChangecmdSqlExecuteScriptJob("run", profile(), null, "script", script, null, conn, true);
			Recorder recorder = new Recorder();
			job.addExecuteListener(recorder);
			assertEquals(IStatus.ERROR, job.run(new NullProgressMonitor()).getSeverity());
			// With the last argument true, the failing insert is the last command heard, with
			// return code 2. The insert of 2 never runs, so T stays empty.
			assertEquals("executed:2 INSERT INTO MISSING VALUES (1)", recorder.events.get(recorder.events.size() - 1));
			assertEquals(0, count(conn));
		}
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:cc3")) {
			// With false, the run goes on past the failure: the insert of 2 adds a row, yet the
			// job's status is still ERROR.
			ChangecmdSqlExecuteScriptJob job = new ChangecmdSqlExecuteScriptJob("run", profile(), null, "script", script, null, conn, false);
			assertEquals(IStatus.ERROR, job.run(new NullProgressMonitor()).getSeverity());
			assertEquals(1, count(conn));
		}
	}

	@Test
	void aChangeListSetOnTheJobRunsInPlaceOfItsStatements() throws Exception {
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:cc4")) {
			// T is made outside the job so that the change list's insert has a table to fill.
			conn.createStatement().execute("CREATE TABLE T (ID INT)");
			ChangecmdSqlExecuteScriptJob job = new ChangecmdSqlExecuteScriptJob("run", profile(), null, "script",
					Arrays.asList("DROP TABLE T"), null, conn, true);
			// The change list takes the place of the job's DROP TABLE T. One row afterwards shows
			// that the insert ran and the drop did not.
			job.setChangeList(Arrays.<ChangeCommand>asList(new SQLChangeCommand("INSERT INTO T VALUES (3)")));
			assertEquals(IStatus.OK, job.run(new NullProgressMonitor()).getSeverity());
			assertEquals(1, count(conn));
		}
	}
}
