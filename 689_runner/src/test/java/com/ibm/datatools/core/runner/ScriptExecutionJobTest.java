/*
 * Runs scripts end to end on in-memory H2 databases reached through connection profiles.
 * registerProfile makes a descriptor's connection name resolve to a proxy profile, and job builds
 * a JDBC script execution job for it. The tests check the order of listener events, the output and
 * status of each statement, the stop-on-failure preference, and command line statements run as
 * system commands whose result an output processor can overrule.
 */
package com.ibm.datatools.core.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.connection.information.ConnectionDescriptor;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.datatools.core.runner.clp.script.execution.preferences.CLPScriptExecutionPreferences;
import com.ibm.datatools.core.runner.clp.script.execution.preferences.IRemoteCommandOutputProcessor;
import com.ibm.datatools.core.runner.clp.script.statement.AbstractCLPScriptStatement;
import com.ibm.datatools.core.runner.script.execution.job.AbstractScriptExecutionJob;
import com.ibm.datatools.core.runner.script.execution.job.factory.ScriptExecutionJobFactoryService;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.datatools.core.runner.script.execution.statement.job.AbstractScriptStatementExecutionJob;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;
import com.ibm.datatools.core.runner.script.statement.factory.ScriptStatementFactoryService;
import com.ibm.datatools.core.runner.script.statement.listener.IStatementExecutionListener;
import com.ibm.datatools.core.runner.statement.Statement;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.junit.jupiter.api.Test;

class ScriptExecutionJobTest {

	/** Records "started|running|executed:status text" for each statement. */
	private static class Recorder implements IStatementExecutionListener {
		/**
		 * Events in the order the listener calls arrive; executed entries carry the numeric
		 * status, such as 0 for OK or 4 for ERROR.
		 */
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

	/**
	 * Puts a connection profile of the given name, connecting to the H2 database of the URL, among
	 * the profile manager's profiles (the workbench reads them from its state location).
	 */
	static void registerProfile(String name, String url) throws Exception {
		// The proxy profile answers only getName, getBaseProperties and createConnection, and
		// returns null for every other call. getManagedConnection therefore yields null, so each
		// statement creates its own connection and closes it afterward.
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(ScriptExecutionJobTest.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> switch (m.getName()) {
				case "getName" -> name;
				case "getBaseProperties" -> new Properties();
				case "createConnection" -> {
					// Each createConnection opens a fresh H2 connection to the same URL, so
					// statements share one database but not a connection.
					Connection conn = DriverManager.getConnection(url);
					yield Proxy.newProxyInstance(ScriptExecutionJobTest.class.getClassLoader(), new Class<?>[] { IConnection.class },
							(c, cm, ca) -> switch (cm.getName()) {
							case "getRawConnection" -> conn;
							// Closing the IConnection closes the H2 connection that was opened for
							// it.
							case "close" -> {
								conn.close();
								yield null;
							}
							default -> null;
							});
				}
				default -> null;
				});
		InternalProfileManager manager = InternalProfileManager.getInstance();
		// The manager's profile array is private, so it is read and replaced by reflection; it may
		// be null when no profile has been loaded.
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles");
		profiles.setAccessible(true);
		IConnectionProfile[] known = (IConnectionProfile[]) profiles.get(manager);
		List<IConnectionProfile> all = new ArrayList<IConnectionProfile>(known == null ? List.of() : Arrays.asList(known));
		all.add(profile);
		// A new array holding the earlier profiles plus this one, so profiles registered by other
		// tests stay findable by name.
		profiles.set(manager, all.toArray(new IConnectionProfile[0]));
	}

	/**
	 * Null preferences are passed through as given; the second test shows the job then stops at
	 * the first failed statement.
	 */
	private static AbstractScriptExecutionJob job(String profileName, List<String> script, GenericScriptExecutionPreferences preferences) {
		ConnectionDescriptor descriptor = new ConnectionDescriptor();
		descriptor.setConnectionName(profileName);
		return ScriptExecutionJobFactoryService.getScriptExecutionJobFactory("JDBC").createScriptExecutionJob("run", descriptor,
				"script", script, preferences);
	}

	@Test
	void runsTheScriptTellingListenersAndStatementJobWatchers() throws Exception {
		// Holding this connection keeps the in-memory database alive between statements, because
		// each statement closes its own connection and H2 drops an in-memory database when its
		// last connection closes.
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:run1")) {
			registerProfile("run1", "jdbc:h2:mem:run1");
			AbstractScriptExecutionJob job = job("run1",
					Arrays.asList("CREATE TABLE T (ID INT)", "INSERT INTO T VALUES (7)", "SELECT ID FROM T"), null);
			Recorder recorder = new Recorder();
			job.setExecutionListeners(new ArrayList<IStatementExecutionListener>(Arrays.asList(recorder)));
			// The property is expected to reach every statement job, which the watcher reads back
			// as the "cmd-1" prefix.
			job.setProperty("cmd-1");
			List<String> watched = new ArrayList<String>();
			// Listens on the global job manager for statement jobs ending; done may come on other
			// threads, hence the synchronized list.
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
				// Runs the job on its own thread and joins it, so all events are recorded before
				// the assertions.
				Thread thread = new Thread(job);
				thread.start();
				thread.join();
			} finally {
				Job.getJobManager().removeJobChangeListener(watcher);
			}
			// Each statement goes started, running, executed before the next one starts, and all
			// three end with status 0 (OK).
			assertEquals(Arrays.asList("started CREATE TABLE T (ID INT)", "running CREATE TABLE T (ID INT)",
					"executed:0 CREATE TABLE T (ID INT)", "started INSERT INTO T VALUES (7)", "running INSERT INTO T VALUES (7)",
					"executed:0 INSERT INTO T VALUES (7)", "started SELECT ID FROM T", "running SELECT ID FROM T",
					"executed:0 SELECT ID FROM T"), recorder.events);
			// The SELECT's output is the format table: the header "ID" and one row holding 7.
			assertEquals("ID\n7", job.getScriptStatements().get(2).getStatementExecutionOutput());
			assertEquals("1 row(s) affected.", job.getScriptStatements().get(1).getStatementExecutionOutput());
			// A statement job's name is its statement text, and its status is read once it has
			// ended, so a successful INSERT shows 0.
			assertTrue(watched.contains("cmd-1 INSERT INTO T VALUES (7) 0"), watched.toString());
		}
	}

	@Test
	void aFailedStatementEndsTheScriptOnlyWhenThePreferencesSaySo() throws Exception {
		// The second statement fails because table MISSING was never created.
		List<String> script = Arrays.asList("CREATE TABLE T (ID INT)", "INSERT INTO MISSING VALUES (1)", "INSERT INTO T VALUES (2)");
		registerProfile("run2", "jdbc:h2:mem:run2");
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:run2")) {
			AbstractScriptExecutionJob job = job("run2", script, null);
			Recorder recorder = new Recorder();
			job.addExecutionListener(recorder);
			// run is called directly on the test thread this time.
			job.run();
			// The failed statement is the last event, with status 4 (ERROR); nothing of the third
			// statement was reported.
			assertEquals("executed:4 INSERT INTO MISSING VALUES (1)", recorder.events.get(recorder.events.size() - 1));
			// The driver's error message, which names the table, is written to the statement's
			// output.
			assertTrue(job.getScriptStatements().get(1).getStatementExecutionOutput().contains("MISSING"));
			assertEquals(Statement.NOT_RUN, job.getScriptStatements().get(2).getExecutionStatus());
		}
		// A fresh profile and database, so CREATE TABLE T starts from an empty schema again.
		registerProfile("run3", "jdbc:h2:mem:run3");
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:run3")) {
			GenericScriptExecutionPreferences goOn = new GenericScriptExecutionPreferences();
			goOn.setStopScriptExecutionOnFailure(false);
			AbstractScriptExecutionJob job = job("run3", script, goOn);
			job.run();
			// With stopping turned off, the third statement still runs and succeeds after the
			// second one fails.
			assertEquals(IStatus.OK, job.getScriptStatements().get(2).getExecutionStatus());
		}
	}

	@Test
	void commandLineStatementsRunAsSystemCommandsJudgedByTheOutputProcessor() throws Exception {
		// the local command line processor needs a db2 command on the PATH: a stand-in that quits
		Path db2 = Paths.get(System.getProperty("standin.bin"), "db2");
		// The directory comes from the "standin.bin" system property and must be on the PATH that
		// the local command line processor searches.
		Files.createDirectories(db2.getParent());
		// The script ignores its arguments and only prints a completion message.
		Files.writeString(db2, "#!/bin/sh\necho \"DB20000I  The QUIT command completed successfully.\"\n");
		Files.setPosixFilePermissions(db2, PosixFilePermissions.fromString("rwxr-xr-x"));
		registerProfile("clp1", "jdbc:h2:mem:clp1");
		ConnectionDescriptor descriptor = new ConnectionDescriptor();
		descriptor.setConnectionName("clp1");
		descriptor.setHostName("localhost");
		ArrayList<AbstractScriptStatement> statements = ScriptStatementFactoryService
				.getScriptStatementFactory(descriptor, "Command Line Processor").getScriptStatementList(Arrays.asList("!echo hello"));
		AbstractCLPScriptStatement statement = (AbstractCLPScriptStatement) statements.get(0);
		CLPScriptExecutionPreferences preferences = new CLPScriptExecutionPreferences();
		statement.setExecutionPreferences(preferences);
		try {
			statement.execute(descriptor);
			assertEquals(IStatus.OK, statement.getExecutionStatus());
			assertTrue(statement.getStatementExecutionOutput().contains("hello"), statement.getStatementExecutionOutput());

			List<Integer> seen = new ArrayList<Integer>();
			// Replaces the default judgement: the processor records each command's return code,
			// and because isSuccessful returns false the statement ends as ERROR even when the
			// return code is 0.
			preferences.setRemoteCommandOutputProcessor(new IRemoteCommandOutputProcessor() {
				public void processRemoteCommandOutput(RemoteCommandOutput output) {
					seen.add(output.getReturnCode());
				}

				public boolean isSuccessful() {
					return false;
				}
			});
			statement.execute(descriptor);
			// The processor was called exactly once, with return code 0.
			assertEquals(List.of(0), seen);
			assertEquals(IStatus.ERROR, statement.getExecutionStatus());
		} finally {
			// Ends the remote execution session even when an assertion fails.
			statement.getRemoteExecutionManager().endSession();
		}
	}
}
