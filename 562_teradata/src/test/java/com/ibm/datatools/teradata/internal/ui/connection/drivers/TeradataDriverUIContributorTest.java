/*
 * Drives TeradataDriverUIContributor against a real TeradataProfileDetailsWizardPage, in a fresh
 * shell for each test. The load helper sets stored profile properties on the page, links the
 * contributor to it, builds its controls and loads the properties into them. The tests then read
 * the page's properties back, type into text fields found by walking the control tree, and check
 * completion and the page's error message.
 */
package com.ibm.datatools.teradata.internal.ui.connection.drivers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.teradata.ui.TeradataProfileDetailsWizardPage;

/**
 * The Teradata connection details of the new profile wizard: the fields give the profile's
 * properties and URL, a stored profile fills the fields, and an empty field leaves the page incomplete.
 */
class TeradataDriverUIContributorTest {
	private Shell shell;
	/**
	 * load sets this, so the tests can read the page's properties and error message after it
	 * returns.
	 */
	private TeradataProfileDetailsWizardPage page;

	@BeforeEach
	void shell() {
		// Each test gets a new shell, and dispose frees it along with every control built on it.
		shell = new Shell(Display.getDefault());
	}

	@AfterEach
	void dispose() {
		shell.dispose();
	}

	/** Loads a profile's properties into the wizard page's connection details, as the wizard does. */
	private TeradataDriverUIContributor load(Properties given) {
		page = new TeradataProfileDetailsWizardPage("details");
		page.setProperties(given);
		TeradataDriverUIContributor contributor = new TeradataDriverUIContributor();
		contributor.setDialogPage(page);
		contributor.setDriverUIContributorInformation(page);
		// The controls must exist before loadProperties can fill them.
		contributor.getContributedDriverUI(shell, false);
		contributor.loadProperties();
		return contributor;
	}

	/**
	 * Collects Text controls depth-first in child order, which gives the field order the test
	 * relies on.
	 */
	private static void texts(Control control, java.util.List<Text> into) {
		if (control instanceof Text)
			into.add((Text) control);
		else if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				texts(child, into);
	}

	@Test
	void theFieldsGiveTheProfile() {
		Properties stored = new Properties();
		stored.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:teradata://dbc.example.com");
		stored.setProperty("org.eclipse.datatools.connectivity.db.databaseName", "SALES");
		stored.setProperty("org.eclipse.datatools.connectivity.db.username", "analyst");
		stored.setProperty("org.eclipse.datatools.connectivity.db.savePWD", "true");
		TeradataDriverUIContributor contributor = load(stored);
		Properties profile = page.getProperties();
		// The stored URL, database name and save-password flag come back unchanged after loading.
		assertEquals("jdbc:teradata://dbc.example.com", profile.getProperty("org.eclipse.datatools.connectivity.db.URL"));
		assertEquals("SALES", profile.getProperty("org.eclipse.datatools.connectivity.db.databaseName"));
		assertEquals("true", profile.getProperty("org.eclipse.datatools.connectivity.db.savePWD"));

		// fields in order: database, host, user, password, URL
		java.util.List<Text> fields = new java.util.ArrayList<>();
		texts(contributor.getContributedDriverUI(shell, false), fields);
		// Changing the host and password fields updates the page's properties at once.
		fields.get(1).setText("tdprod");
		fields.get(3).setText("secret");
		assertEquals("jdbc:teradata://tdprod", page.getProperties().getProperty("org.eclipse.datatools.connectivity.db.URL"));
		assertEquals("secret", page.getProperties().getProperty("org.eclipse.datatools.connectivity.db.password"));
		assertTrue(contributor.determineContributorCompletion());
		assertNull(page.getErrorMessage());
	}

	@Test
	void anEmptyFieldLeavesThePageIncomplete() {
		Properties stored = new Properties();
		stored.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:teradata://dbc");
		TeradataDriverUIContributor contributor = load(stored);
		// With only a URL stored, the database name is empty, so completion fails with that
		// field's message.
		assertFalse(contributor.determineContributorCompletion());
		assertEquals("Enter a database name; for example, SAMPLE.", page.getErrorMessage());

		// a URL without a node gives an empty host
		stored = new Properties();
		stored.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:teradata");
		stored.setProperty("org.eclipse.datatools.connectivity.db.databaseName", "SALES");
		contributor = load(stored);
		// jdbc:teradata has no node after the prefix, so the host field is empty and its message
		// shows. The URL is then rebuilt with an empty host.
		assertFalse(contributor.determineContributorCompletion());
		assertEquals("Enter the host name for the database server.", page.getErrorMessage());
		assertEquals("jdbc:teradata://", page.getProperties().getProperty("org.eclipse.datatools.connectivity.db.URL"));
	}
}
