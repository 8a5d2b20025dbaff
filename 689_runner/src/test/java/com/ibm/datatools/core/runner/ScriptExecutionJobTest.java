package com.ibm.datatools.core.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.connection.information.ConnectionDescriptor;
import com.ibm.datatools.core.runner.script.execution.job.AbstractScriptExecutionJob;
import com.ibm.datatools.core.runner.script.execution.job.ScriptExecutionJob;
import com.ibm.datatools.core.runner.script.execution.job.factory.ScriptExecutionJobFactoryService;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.datatools.core.runner.script.execution.statement.job.AbstractScriptStatementExecutionJob;
import com.ibm.datatools.core.runner.script.statement.listener.IStatementExecutionListener;
import com.ibm.datatools.core.runner.statement.Statement;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.junit.jupiter.api.Test;

class ScriptExecutionJobTest {

	/** Records "started|running|executed:status text" for each statement. */
	private static class Recorder implements IStatementExecutionListener {
		final List<String> events = new ArrayList<String>();

		public void statementStarted(Statement statement) {
			events.add("started " + statement);
		}

		public void statementRunning(Statement statement) {
			events.add("running " + statement);
		}

		public void statementExecuted(Statement statement) {
			events.add("executed:" + statement.getExecutionStatus() + " " + statement);
		}
	}

	private static AbstractScriptExecutionJob job(Connection conn, List<String> script, GenericScriptExecutionPreferences preferences) {
		ConnectionDescriptor descriptor = new ConnectionDescriptor();
		descriptor.setConnectionName("h2");
		AbstractScriptExecutionJob job = ScriptExecutionJobFactoryService.getScriptExecutionJobFactory("JDBC")
				.createScriptExecutionJob("run", descriptor, "script", script, preferences);
		((ScriptExecutionJob) job).setConnection(conn);
		return job;
	}

	@Test
	void runsTheScriptTellingListenersAndStatementJobWatchers() throws Exception {
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:run1")) {
			AbstractScriptExecutionJob job = job(conn,
					Arrays.asList("CREATE TABLE T (ID INT)", "INSERT INTO T VALUES (7)", "SELECT ID FROM T"), null);
			Recorder recorder = new Recorder();
			job.setExecutionListeners(new ArrayList<IStatementExecutionListener>(Arrays.asList(recorder)));
			job.setProperty("cmd-1");
			List<String> watched = new ArrayList<String>();
			JobChangeAdapter watcher = new JobChangeAdapter() {
				public void done(IJobChangeEvent event) {
					if (event.getJob() instanceof AbstractScriptStatementExecutionJob) {
						AbstractScriptStatementExecutionJob statementJob = (AbstractScriptStatementExecutionJob) event.getJob();
						synchronized (watched) {
							watched.add(statementJob.getProperty() + " " + statementJob.getName() + " "
									+ statementJob.getScriptStatement().getExecutionStatus());
						}
					}
				}
			};
			Job.getJobManager().addJobChangeListener(watcher);
			try {
				Thread thread = new Thread(job);
				thread.start();
				thread.join();
			} finally {
				Job.getJobManager().removeJobChangeListener(watcher);
			}
			assertEquals(Arrays.asList("started CREATE TABLE T (ID INT)", "running CREATE TABLE T (ID INT)",
					"executed:0 CREATE TABLE T (ID INT)", "started INSERT INTO T VALUES (7)", "running INSERT INTO T VALUES (7)",
					"executed:0 INSERT INTO T VALUES (7)", "started SELECT ID FROM T", "running SELECT ID FROM T",
					"executed:0 SELECT ID FROM T"), recorder.events);
			assertEquals("ID\n7", job.getScriptStatements().get(2).getStatementExecutionOutput());
			assertEquals("1 row(s) affected.", job.getScriptStatements().get(1).getStatementExecutionOutput());
			assertTrue(watched.contains("cmd-1 INSERT INTO T VALUES (7) 0"), watched.toString());
		}
	}

	@Test
	void aFailedStatementEndsTheScriptOnlyWhenThePreferencesSaySo() throws Exception {
		List<String> script = Arrays.asList("CREATE TABLE T (ID INT)", "INSERT INTO MISSING VALUES (1)", "INSERT INTO T VALUES (2)");
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:run2")) {
			AbstractScriptExecutionJob job = job(conn, script, null);
			Recorder recorder = new Recorder();
			job.addExecutionListener(recorder);
			job.run();
			assertEquals("executed:4 INSERT INTO MISSING VALUES (1)", recorder.events.get(recorder.events.size() - 1));
			assertTrue(job.getScriptStatements().get(1).getStatementExecutionOutput().contains("MISSING"));
			assertEquals(Statement.NOT_RUN, job.getScriptStatements().get(2).getExecutionStatus());
		}
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:run3")) {
			GenericScriptExecutionPreferences goOn = new GenericScriptExecutionPreferences();
			goOn.setStopScriptExecutionOnFailure(false);
			AbstractScriptExecutionJob job = job(conn, script, goOn);
			job.run();
			assertEquals(IStatus.OK, job.getScriptStatements().get(2).getExecutionStatus());
		}
	}
}
