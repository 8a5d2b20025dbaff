package com.ibm.datatools.cloudscape.internal.ui.connection.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;

import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CloudscapeDriverUIContributorTest {
	private Shell shell;
	private CloudscapeDBProfileDetailsWizardPage page;

	@BeforeEach
	void shell() {
		shell = new Shell(Display.getDefault());
	}

	@AfterEach
	void dispose() {
		shell.dispose();
	}

	/** Loads a profile's URL into the wizard page's connection details, as the wizard does. */
	private CloudscapeDriverUIContributor load(String url) {
		page = new CloudscapeDBProfileDetailsWizardPage("details");
		Properties given = new Properties();
		given.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		page.setProperties(given);
		CloudscapeDriverUIContributor contributor = new CloudscapeDriverUIContributor();
		contributor.setDialogPage(page);
		contributor.setDriverUIContributorInformation(page);
		contributor.getContributedDriverUI(shell, false);
		contributor.loadProperties();
		return contributor;
	}

	/** The new profile's connection: the database's folder gives the URL and the database name. */
	@Test
	void connectionDetailsOfTheWizardPage() {
		load("jdbc:db2j:C:\\dbs\\Seattle;create=true");
		Properties profile = page.getProperties();

		assertEquals("jdbc:db2j:C:\\dbs\\Seattle;create=true", profile.getProperty("org.eclipse.datatools.connectivity.db.URL"));
		assertEquals("Seattle", profile.getProperty("org.eclipse.datatools.connectivity.db.databaseName"));
	}

	/** A location typed over the loaded one gives the URL and the database name. */
	@Test
	void typedLocationGivesTheDatabaseName() {
		CloudscapeDriverUIContributor contributor = load("jdbc:db2j:C:\\dbs\\Seattle;create=true");
		Composite base = (Composite) ((ScrolledComposite) contributor.getContributedDriverUI(shell, false)).getContent();
		((Text) base.getChildren()[1]).setText("C:\\dbs\\Tacoma");
		Properties profile = page.getProperties();

		assertEquals("jdbc:db2j:C:\\dbs\\Tacoma;create=true", profile.getProperty("org.eclipse.datatools.connectivity.db.URL"));
		assertEquals("Tacoma", profile.getProperty("org.eclipse.datatools.connectivity.db.databaseName"));
	}

	/** A stored URL without create=true clears the create choice, so the URL stays without it. */
	@Test
	void urlWithoutCreateStaysWithoutIt() {
		load("jdbc:db2j:Seattle");
		Properties profile = page.getProperties();

		assertEquals("jdbc:db2j:Seattle", profile.getProperty("org.eclipse.datatools.connectivity.db.URL"));
	}

	/** An empty location leaves the page incomplete with the contributor's message. */
	@Test
	void emptyLocationIsIncomplete() {
		CloudscapeDriverUIContributor contributor = load("jdbc:db2j:");

		assertFalse(contributor.determineContributorCompletion());
		assertEquals("Enter a database location.", page.getErrorMessage());
		assertTrue(page.getProperties().getProperty("org.eclipse.datatools.connectivity.db.URL").startsWith("jdbc:db2j:"));
	}
}
