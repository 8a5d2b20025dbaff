/*
 * Puts three proxy connection profiles into the profile manager singleton by reflection once,
 * before all tests. It then builds DataExistingConnectionsWizardPage on a shell and drives its
 * connection table with SWT selection events. The tests check which profiles are listed, and that
 * the page completes only once a profile is chosen. They also check that the choice survives
 * hiding and showing the page, or is made on the first show.
 */
package com.ibm.datatools.javatool.ui.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

/** The connection page of adding data access support to a project (Xvfb). */
class DataExistingConnectionsWizardPageTest {

	/** A DB2 and a Derby database connection and a connection of another kind among the profile manager's profiles. */
	@BeforeAll
	static void profiles() throws Exception {
		DefinitionRegistryStandIn.install();
		// The private field is set on the singleton, so every test in the class sees these three
		// profiles.
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles"); //$NON-NLS-1$
		profiles.setAccessible(true);
		profiles.set(InternalProfileManager.getInstance(), new IConnectionProfile[] {
				profile("files", "org.eclipse.datatools.connectivity.oda.flatfile.category", null, null), //$NON-NLS-1$ //$NON-NLS-2$
				profile("local", "org.eclipse.datatools.connectivity.db.category", "Derby", "10.1"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				profile("hr", "org.eclipse.datatools.connectivity.db.category", "DB2 UDB", "V9.7") }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	private static IConnectionProfile profile(String name, String category, String vendor, String version) {
		Properties properties = new Properties();
		// The flat file profile gets no vendor or version; the two database profiles carry theirs
		// under the db vendor and version keys.
		if (vendor != null) {
			properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", vendor); //$NON-NLS-1$
			properties.setProperty("org.eclipse.datatools.connectivity.db.version", version); //$NON-NLS-1$
		}
		// The category proxy answers only getId; every other method returns null.
		ICategory cat = (ICategory) Proxy.newProxyInstance(ICategory.class.getClassLoader(), new Class<?>[] { ICategory.class },
				(p, m, a) -> "getId".equals(m.getName()) ? category : null); //$NON-NLS-1$
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> switch (m.getName()) {
				case "getName" -> name; //$NON-NLS-1$
				// Both property getters return the same Properties object.
				case "getBaseProperties", "getProperties" -> properties; //$NON-NLS-1$ //$NON-NLS-2$
				case "getCategory" -> cat; //$NON-NLS-1$
				default -> null;
				});
	}

	@Test
	void onlySupportedDatabasesAreOfferedAndChoosingOneCompletesThePage() {
		Shell shell = new Shell(Display.getDefault());
		try {
			DataExistingConnectionsWizardPage page = new DataExistingConnectionsWizardPage(AddDataSupportWizard.AddDataExistingConnectionsWizardPage);
			page.createControl(shell);
			Table table = findTable(shell);
			// the flat file connection is no database; Derby is no database the generated code runs on
			assertEquals(1, table.getItemCount());
			// The item text is passed as the failure message; the check only needs it to start
			// with the profile name.
			assertTrue(table.getItem(0).getText().startsWith("hr"), table.getItem(0).getText()); //$NON-NLS-1$
			assertFalse(page.isPageComplete());
			assertNull(page.getSelectedConnectionProfile());

			// select alone sends no event, so the Selection notification is sent by hand, and the
			// page's listener records the choice.
			table.select(0);
			table.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
			assertTrue(page.isPageComplete());
			assertEquals("hr", page.getSelectedConnectionProfile().getName()); //$NON-NLS-1$

			// left with a connection chosen, it is the one chosen when the page is shown again
			page.setVisible(false);
			page.setVisible(true);
			// Index 0 is the hr row, the only one, selected again when the page is shown.
			assertEquals(0, table.getSelectionIndex());
			assertEquals("hr", page.getSelectedConnectionProfile().getName()); //$NON-NLS-1$
		} finally {
			// Disposed in finally, so a failed assertion does not leave the shell open for the
			// next test.
			shell.dispose();
		}
	}

	@Test
	void shownTheFirstTimeTheFirstConnectionIsChosen() {
		Shell shell = new Shell(Display.getDefault());
		try {
			DataExistingConnectionsWizardPage page = new DataExistingConnectionsWizardPage(AddDataSupportWizard.AddDataExistingConnectionsWizardPage);
			page.createControl(shell);
			// No table event is sent here; showing the page is what chooses hr, the only row.
			page.setVisible(true);
			assertEquals("hr", page.getSelectedConnectionProfile().getName()); //$NON-NLS-1$
			assertTrue(page.isPageComplete());
		} finally {
			shell.dispose();
		}
	}

	/**
	 * A depth-first search over the children in order, descending into composites; it returns the
	 * first Table found, or null if there is none.
	 */
	private static Table findTable(org.eclipse.swt.widgets.Composite parent) {
		for (org.eclipse.swt.widgets.Control c : parent.getChildren()) {
			if (c instanceof Table) {
				return (Table) c;
			}
			if (c instanceof org.eclipse.swt.widgets.Composite) {
				Table t = findTable((org.eclipse.swt.widgets.Composite) c);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}
}
