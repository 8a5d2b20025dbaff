/*
 * Drives the general tab of the generic RXA driver page through its Text fields and checks what
 * reaches the shared Properties. openPage builds a shell, a page with no controls, and an
 * information object whose properties are the stored field. It then builds the UI, loads the
 * properties, and collects the Text children of the first tab in order. The tests treat those
 * fields as host, user and password, in that order.
 */
package com.ibm.datatools.adm.explorer.ui.connection.rxa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Properties;

import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributorInformation;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GenericRXADriverUIContributorTest {
	private Shell shell;
	private DialogPage page;
	/**
	 * The contributor's setProperties call replaces this field rather than filling it, so tests
	 * must read stored after the contributor acts.
	 */
	private Properties stored;
	private Text[] fields;
	private GenericRXADriverUIContributor contributor;

	@BeforeEach
	void openPage() {
		shell = new Shell(Display.getDefault());
		// The page builds no controls; the tests use it only to read the error message the
		// contributor sets.
		page = new DialogPage() {
			public void createControl(Composite parent) {
			}
		};
		stored = new Properties();
		stored.setProperty("com.ibm.datatools.adm.explorer.ui.systemName", "dbhost");
		IDriverUIContributorInformation information = new IDriverUIContributorInformation() {
			public Properties getProperties() {
				return stored;
			}

			public void setProperties(Properties properties) {
				stored = properties;
			}
		};
		// The override has an empty body, so the UI holds only the controls the base class builds.
		GenericRXADriverUIContributor contributor = new GenericRXADriverUIContributor() {
			protected void getAdditionalContributedDriverUI(Composite parent, boolean readOnly) {
			}
		};
		contributor.setDialogPage(page);
		contributor.setDriverUIContributorInformation(information);
		Composite ui = contributor.getContributedDriverUI(shell, false);
		// loadProperties runs after the UI exists, so the stored host can show in the first field,
		// as the first test checks.
		contributor.loadProperties();
		// The UI's first child is cast to a TabFolder, and its first item is taken as the general
		// tab. A different layout makes this cast fail before any test runs.
		Composite general = (Composite) ((TabFolder) ((Composite) ui).getChildren()[0]).getItem(0).getControl();
		fields = Arrays.stream(general.getChildren()).filter(Text.class::isInstance).map(Text.class::cast)
				.toArray(Text[]::new);
		this.contributor = contributor;
	}

	@AfterEach
	void close() {
		shell.dispose();
	}

	/** The system's connection page: the stored host shows, and what is typed becomes the profile's host, user and password. */
	@Test
	void typedConnectionDetailsCompleteTheProfile() {
		assertEquals("dbhost", fields[0].getText());
		fields[1].setText("db2admin");
		fields[2].setText("secret");
		// With host, user and password all filled in, completion is true, no error message is set,
		// and all three values are written back into stored.
		assertTrue(contributor.determineContributorCompletion());
		assertNull(page.getErrorMessage());
		assertEquals("dbhost", stored.getProperty("com.ibm.datatools.adm.explorer.ui.systemName"));
		assertEquals("db2admin", stored.getProperty("com.ibm.datatools.adm.explorer.ui.userName"));
		assertEquals("secret", stored.getProperty("com.ibm.datatools.adm.explorer.ui.password"));
	}

	/** A stored profile's user and password stay when it is loaded again. */
	@Test
	void loadingAProfileKeepsItsUserAndPassword() {
		// The host is changed and the profile loaded again; the user and password set beside it
		// must survive that load.
		stored.setProperty("com.ibm.datatools.adm.explorer.ui.systemName", "otherhost");
		stored.setProperty("com.ibm.datatools.adm.explorer.ui.userName", "db2admin");
		stored.setProperty("com.ibm.datatools.adm.explorer.ui.password", "secret");
		contributor.loadProperties();
		assertEquals("db2admin", stored.getProperty("com.ibm.datatools.adm.explorer.ui.userName"));
		assertEquals("secret", stored.getProperty("com.ibm.datatools.adm.explorer.ui.password"));
	}

	/** A host that is blank once trimmed, then a missing password, keep the page incomplete with the reason shown. */
	@Test
	void missingDetailsAreNamed() {
		// Two spaces trim to empty, so the host check fails first even though a user is typed.
		// Once a host is given, the still-empty password becomes the reason shown.
		fields[0].setText("  ");
		fields[1].setText("db2admin");
		assertFalse(contributor.determineContributorCompletion());
		assertEquals("Specify the host name.", page.getErrorMessage());
		fields[0].setText("dbhost");
		assertFalse(contributor.determineContributorCompletion());
		assertEquals("Specify the password.", page.getErrorMessage());
	}
}
