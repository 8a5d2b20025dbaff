/*
 * Builds a repository on an in-memory Derby database, in which runtime group Billing has versions
 * 1 and 2 with 2 active. It then drives RunManageRepositoryCommandDialog on a SQL management node
 * whose connection profile carries that database's URL. The test checks that an activate command
 * typed over two lines makes version 1 active, and that a list command then prints the result. The
 * setup connection and the dialog meet only through the shared database name, so the setup is
 * committed before the dialog runs.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.repository.RepositoryConfiguration;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Run manage repository on a repository's SQL management node: the command typed runs on the repository its
 * connection profile names (on in-memory Derby): its runtime group versions listed, one made active.
 */
class RunManageRepositoryCommandDialogTest {

	@Test
	void theCommandRunsOnTheRepositoryOfTheNode(@TempDir Path dir) throws Exception {
		// Sends Derby's log into the per-test temporary directory instead of the working
		// directory.
		System.setProperty("derby.stream.error.file", dir.resolve("derby.log").toString());
		com.ibm.datatools.appmgmt.common.all.ResourceLoader.InitilaizeMessages(ResourceLoader.GetAllMsgs());
		RepositoryConfiguration configuration = RepositoryConfiguration.getInstance();
		configuration.setSetupScriptURL(RepositoryConfiguration.class.getResource("repositorySetup.sql"));
		configuration.setDropScriptURL(RepositoryConfiguration.class.getResource("repositoryDrop.sql"));
		Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
		// create=true makes Derby create the in-memory database on first connect; the profile
		// below reuses this exact URL, which is how the dialog reaches the same data.
		String url = "jdbc:derby:memory:managerepository;create=true";
		Connection con = DriverManager.getConnection(url);
		// The repository name IBMPDQ given here is the same one the runtime group manager is
		// opened with below.
		com.ibm.datatools.appmgmt.common.all.api.ManagerFactory.getRepositorySetupManager(con).createRepository("IBMPDQ", false);
		ManagerFactory.prepareConnection(con);
		RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(con, "IBMPDQ");
		rgm.create("Billing", "1", null);
		rgm.create("Billing", "2", null);
		// Version 2 starts active, so making version 1 active through the dialog is a visible
		// change.
		rgm.setActiveVersion("Billing", "2");
		// Without this commit, the versions created on this connection would not be visible to a
		// connection the dialog opens.
		con.commit();

		Properties props = new Properties();
		props.setProperty(IJDBCDriverDefinitionConstants.DRIVER_CLASS_PROP_ID, "org.apache.derby.jdbc.EmbeddedDriver");
		props.setProperty(IJDBCDriverDefinitionConstants.URL_PROP_ID, url);
		props.setProperty(IJDBCDriverDefinitionConstants.USERNAME_PROP_ID, "app");
		props.setProperty(IJDBCDriverDefinitionConstants.PASSWORD_PROP_ID, "app");
		// The proxy answers getBaseProperties with the Derby driver, URL and user settings, and
		// returns null from every other method; a method with a primitive return type would throw
		// NullPointerException on that null.
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> m.getName().equals("getBaseProperties") ? props : null);
		SQLManagementNode node = new SQLManagementNode(new RepositoryConnectionProfile("R", "conn")) {
			public IConnectionProfile getConProfile() {
				return profile;
			}
		};

		Shell shell = new Shell(Display.getDefault());
		try {
			RunManageRepositoryCommandDialog dialog = new RunManageRepositoryCommandDialog(shell, node);
			// Builds the widgets on the shell directly, without opening the dialog, so no modal
			// loop blocks the test.
			dialog.createDialogArea(shell);
			// The command spans a line break and quotes the version, so the dialog must accept
			// both.
			dialog.cmdText.setText("-activate runtimeGroup -runtimeGroupId Billing\n-runtimeGroupVersion \"1\"");
			dialog.runCmd();
			dialog.cmdText.setText("-list runtimeGroupVersions");
			dialog.runCmd();
			// endsWith checks only the output of the last command, the list run after the
			// activation.
			assertTrue(dialog.resultText.getText().endsWith("Billing 1 (active)\nBilling 2\n"), dialog.resultText.getText());
			// Read on the setup connection, so this proves the change reached the database and not
			// just the dialog's text.
			assertEquals(List.of(true, false), List.of(rgm.list("Billing").get(0).isActive(), rgm.list("Billing").get(1).isActive()));
		} finally {
			shell.dispose();
			// The rollback ends the transaction the list calls opened; Derby refuses to close a
			// connection while a transaction is active.
			con.rollback();
			con.close();
		}
	}
}
