/*
 * Tests that ExpertAssistantScript runs its pre-execution operations, then its statements over
 * JDBC, then its post-execution operations, against in-memory H2 databases reached through
 * connection profiles added to the profile manager. registerProfile and jdbcCommand build the
 * smallest profile and admin command the script needs. Step records each operation that runs and
 * ends with a chosen status. script attaches a listener that logs "status text" for each executed
 * statement or operation. Each test keeps its own H2 connection open, so the in-memory database
 * outlives the connections the script opens and closes.
 */
package com.ibm.datatools.adm.expertassistant.script;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandImpl;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.script.operation.ExpertAssistantScriptOperation;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.connection.information.ConnectionDescriptor;
import com.ibm.datatools.core.runner.script.statement.listener.IStatementExecutionListener;
import com.ibm.datatools.core.runner.statement.Statement;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.junit.jupiter.api.Test;

class ExpertAssistantScriptTest {

	/**
	 * Puts a connection profile of the given name, connecting to the H2 database of the URL, among
	 * the profile manager's profiles (the workbench reads them from its state location).
	 */
	private static void registerProfile(String name, String url) throws Exception {
		ClassLoader loader = ExpertAssistantScriptTest.class.getClassLoader();
		// The profile is a dynamic proxy that answers only getName and createConnection; any other
		// call gets null. Each createConnection opens a new JDBC connection to the URL and wraps
		// it in an IConnection proxy: getRawConnection returns that connection and close closes
		// it.
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(loader, new Class<?>[] { IConnectionProfile.class },
				(p, m, a) -> switch (m.getName()) {
				case "getName" -> name;
				case "createConnection" -> {
					Connection conn = DriverManager.getConnection(url);
					yield Proxy.newProxyInstance(loader, new Class<?>[] { IConnection.class }, (c, cm, ca) -> switch (cm.getName()) {
					case "getRawConnection" -> conn;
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
		// mProfiles is a private field of the profile manager, so it is read and replaced through
		// reflection. This lets the script find the proxy profile by name without a workbench
		// state location.
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles");
		profiles.setAccessible(true);
		IConnectionProfile[] known = (IConnectionProfile[]) profiles.get(manager);
		// A null array counts as empty. The new array keeps every profile already known and
		// appends this one, so profiles added by earlier tests stay registered.
		List<IConnectionProfile> all = new ArrayList<IConnectionProfile>(known == null ? List.of() : Arrays.asList(known));
		all.add(profile);
		profiles.set(manager, all.toArray(new IConnectionProfile[0]));
	}

	/** A command model helper of an admin command run over JDBC, on the command as its annotation. */
	private static AdminCommand jdbcCommand() {
		AdminCommand command = new AdminCommandImpl() {
		};
		// The JDBC runner makes the script send its statements over the profile's JDBC connection,
		// which the second test relies on to reach the H2 table.
		command.setExecutionRunner(AdminCommandExecutionRunner.JDBC);
		// The helper's instance initializer sets the protected adminCommand and
		// connectionProfileUtilities fields. Its abstract methods return fixed or empty values,
		// because the tests only need a helper that can be found on the command.
		AbstractCommandModelHelper helper = new AbstractCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = new ConnectionProfileUtilities(command);
			}

			public void initializeModel() {
			}

			protected AdminCommand getAdminCommand() {
				return command;
			}

			protected AdminCommandAttributes getAdminCommandAttributes() {
				return null;
			}

			protected void addSelectedObjectsToAdminCommand() {
			}

			protected String getAdminCommandName() {
				return "test";
			}

			protected String getAdminCommandTitle() {
				return "test";
			}

			protected String getAdminCommandDescription() {
				return "test";
			}
		};
		// The helper is attached as an annotation under
		// ExpertAssistantUtilities.adminCommandModelHelperID, the key by which a command's helper
		// is looked up.
		AdminCommandAnnotation annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		annotation.setKey(ExpertAssistantUtilities.adminCommandModelHelperID);
		annotation.setValue(helper);
		command.getAnnotations().add(annotation);
		return command;
	}

	/** An operation that records that it ran and ends with the given status. */
	private static class Step extends ExpertAssistantScriptOperation {
		private final int status;
		final List<String> ran;

		Step(String name, int status, List<String> ran) {
			super(name);
			this.status = status;
			this.ran = ran;
		}

		/**
		 * Records the operation's text, which is the name passed to super, in the shared list. It
		 * then sets the status that the listener and the script read.
		 */
		protected void executeOperation(AdminCommand adminCommand) {
			ran.add(getStatementText());
			executionStatus = status;
		}
	}

	private static ExpertAssistantScript script(String profile, List<String> statements, List<String> events) {
		ConnectionDescriptor descriptor = new ConnectionDescriptor();
		descriptor.setConnectionName(profile);
		ExpertAssistantScript script = new ExpertAssistantScript();
		script.setConnectionDescriptor(descriptor);
		script.setScriptStatements(new ArrayList<String>(statements));
		script.addExecutionListener(new IStatementExecutionListener() {
			public void statementStarted(Statement statement) {
			}

			public void statementRunning(Statement statement) {
			}

			public void statementExecuted(Statement statement) {
				// Logs the status as a number, so IStatus.OK shows as 0 and IStatus.ERROR as 4,
				// followed by the statement text or operation name.
				events.add(statement.getExecutionStatus() + " " + statement.getStatementText());
			}
		});
		return script;
	}

	@Test
	void runsTheOperationsAroundTheStatementsOnTheProfilesDatabase() throws Exception {
		registerProfile("ea1", "jdbc:h2:mem:ea1");
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:ea1")) {
			List<String> events = new ArrayList<String>();
			List<String> ran = new ArrayList<String>();
			ExpertAssistantScript script = script("ea1", Arrays.asList("CREATE TABLE T (ID INT)", "INSERT INTO T VALUES (1)"), events);
			script.addPreExecutionOperation(new Step("connect", IStatus.OK, ran));
			script.addPostExecutionOperation(new Step("refresh", IStatus.OK, ran));

			script.execute(jdbcCommand());

			assertTrue(script.isScriptExecutionSuccessful());
			assertEquals(Arrays.asList("connect", "refresh"), ran);
			// Four events in order, all with status 0: the pre-execution operation, both
			// statements in list order, then the post-execution operation.
			assertEquals(Arrays.asList("0 connect", "0 CREATE TABLE T (ID INT)", "0 INSERT INTO T VALUES (1)", "0 refresh"), events);
			// A count of 1 shows that both statements ran on the same H2 database the test's own
			// connection sees.
			try (ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM T")) {
				rs.next();
				assertEquals(1, rs.getInt(1));
			}
		}
	}

	@Test
	void aFailedStepStopsTheSteps() throws Exception {
		registerProfile("ea2", "jdbc:h2:mem:ea2");
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:ea2")) {
			List<String> ran = new ArrayList<String>();
			// no listener is told: the script still sees the failure
			ConnectionDescriptor descriptor = new ConnectionDescriptor();
			descriptor.setConnectionName("ea2");
			ExpertAssistantScript failingStatement = new ExpertAssistantScript();
			failingStatement.setConnectionDescriptor(descriptor);
			failingStatement.setScriptStatements(new ArrayList<String>(Arrays.asList("INSERT INTO MISSING VALUES (1)")));
			failingStatement.addPostExecutionOperation(new Step("refresh", IStatus.OK, ran));
			// The INSERT fails because table MISSING does not exist. ran stays empty, so a failed
			// statement keeps the post-execution operation from running.
			failingStatement.execute(jdbcCommand());
			assertFalse(failingStatement.isScriptExecutionSuccessful());
			assertEquals(List.of(), ran);

			List<String> events = new ArrayList<String>();
			ExpertAssistantScript failingOperation = script("ea2", Arrays.asList("CREATE TABLE T (ID INT)"), events);
			// This pre-execution operation ends with IStatus.ERROR. The events show only "4
			// connect": the CREATE TABLE never runs and nothing after it is reported.
			failingOperation.addPreExecutionOperation(new Step("connect", IStatus.ERROR, ran));
			failingOperation.execute(jdbcCommand());
			assertFalse(failingOperation.isScriptExecutionSuccessful());
			// ran holds only "connect" because the first script added nothing to the shared list.
			assertEquals(Arrays.asList("connect"), ran);
			assertEquals(Arrays.asList("4 connect"), events);
		}
	}
}
