/*
 * Checks the driver UI contributor against a real wizard page inside a shell. Each test gives the
 * page profile properties, joins the contributor to the page as both its dialog page and its
 * information source, builds the contributor's controls, and loads the properties into them. It
 * then checks the profile the fields write back, the completion state and the summary.
 */
package com.ibm.datatools.was.ui.connection.drivers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Properties;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.was.ui.connection.WASDBProfileDetailsWizardPage;

class SequelinkDriverUIContributorTest {

	/**
	 * The wizard page's connection details: a profile's URL is taken apart into the fields, and the
	 * fields give back the URL, database and user of the profile.
	 */
	@Test
	void connectionDetailsOfTheWizardPage() {
		// Display.getDefault makes a display on this thread when none exists, and the shell is the
		// parent of the contributed controls.
		Shell shell = new Shell(Display.getDefault());
		try {
			WASDBProfileDetailsWizardPage page = new WASDBProfileDetailsWizardPage("details");
			Properties given = new Properties();
			given.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:sequelink://db1.example:19996;databaseName=SAMPLE");
			given.setProperty("org.eclipse.datatools.connectivity.db.username", "app");
			given.setProperty("org.eclipse.datatools.connectivity.db.password", "pw");
			page.setProperties(given);

			SequelinkDriverUIContributor contributor = new SequelinkDriverUIContributor();
			contributor.setDialogPage(page);
			// Both links are set before the controls are built, and loadProperties comes after the
			// controls; both tests keep this order.
			contributor.setDriverUIContributorInformation(page);
			contributor.getContributedDriverUI(shell, false);
			contributor.loadProperties();

			Properties profile = page.getProperties();
			// The URL comes back through the fields unchanged, while the database name is taken
			// from its databaseName parameter, SAMPLE here.
			assertEquals("jdbc:sequelink://db1.example:19996;databaseName=SAMPLE", profile.getProperty("org.eclipse.datatools.connectivity.db.URL"));
			assertEquals("SAMPLE", profile.getProperty("org.eclipse.datatools.connectivity.db.databaseName"));
			assertEquals("app", profile.getProperty("org.eclipse.datatools.connectivity.db.username"));
			assertTrue(contributor.determineContributorCompletion());
			List summary = contributor.getSummaryData();
			// The summary's second row pairs the Host label with the host part of the URL.
			assertArrayEquals(new String[] { "Host", "db1.example" }, (String[]) summary.get(1));
		} finally {
			// Disposing the shell in finally frees its controls even when an assertion fails.
			shell.dispose();
		}
	}

	/** A profile without a password is not complete, and the page says what is missing. */
	@Test
	void missingPasswordKeepsThePageIncomplete() {
		Shell shell = new Shell(Display.getDefault());
		try {
			WASDBProfileDetailsWizardPage page = new WASDBProfileDetailsWizardPage("details");
			Properties given = new Properties();
			given.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:sequelink://db1.example:19996;databaseName=SAMPLE");
			given.setProperty("org.eclipse.datatools.connectivity.db.username", "app");
			// No password property is given, which is the only difference from the first test's
			// profile.
			page.setProperties(given);
			SequelinkDriverUIContributor contributor = new SequelinkDriverUIContributor();
			contributor.setDialogPage(page);
			contributor.setDriverUIContributorInformation(page);
			contributor.getContributedDriverUI(shell, false);
			contributor.loadProperties();

			assertFalse(contributor.determineContributorCompletion());
			// The page's error message names the missing field.
			assertEquals("Enter a password.", page.getErrorMessage());
		} finally {
			shell.dispose();
		}
	}
}
