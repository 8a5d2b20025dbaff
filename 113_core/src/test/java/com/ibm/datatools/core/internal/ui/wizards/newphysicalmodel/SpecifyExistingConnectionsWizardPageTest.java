/*
 * Fills the profile manager's private profile array with two proxy profiles whose vendors and
 * versions differ, builds the existing connections page in an SWT shell, and restricts it to one
 * product and version. It then checks that the page's table lists only the matching profile. Each
 * profile is a proxy that answers its name, base properties, provider, category, equals and
 * hashCode, with vendor and version stored in the base properties under the connectivity keys.
 */
package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IConnectionProfileProvider;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/** Reverse engineering's existing connections page offers the database connections of the database and version chosen (Xvfb). */
class SpecifyExistingConnectionsWizardPageTest {

	/**
	 * The proxy answers only the named method with the given value and every other method with
	 * null.
	 */
	private static Object proxy(Class<?> type, String method, Object answer) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> method.equals(m.getName()) ? answer : null);
	}

	/**
	 * Builds a profile that reports the given vendor and version in its base properties and
	 * belongs to the database category through both getCategory and its provider.
	 */
	private static IConnectionProfile profile(String name, String vendor, String version) {
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", vendor); //$NON-NLS-1$
		properties.setProperty("org.eclipse.datatools.connectivity.db.version", version); //$NON-NLS-1$
		ICategory category = (ICategory) proxy(ICategory.class, "getId", "org.eclipse.datatools.connectivity.db.category"); //$NON-NLS-1$ //$NON-NLS-2$
		IConnectionProfileProvider provider = (IConnectionProfileProvider) proxy(IConnectionProfileProvider.class, "getCategory", category); //$NON-NLS-1$
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> switch (m.getName()) {
				case "getName" -> name; //$NON-NLS-1$
				case "getBaseProperties" -> properties; //$NON-NLS-1$
				case "getProvider" -> provider; //$NON-NLS-1$
				case "getCategory" -> category; //$NON-NLS-1$
				// equals uses identity and hashCode uses the name; the two agree here because each
				// name appears once.
				case "equals" -> p == a[0]; //$NON-NLS-1$
				case "hashCode" -> name.hashCode(); //$NON-NLS-1$
				default -> null;
				});
	}

	@Test
	void theDatabaseConnectionsOfTheChosenDatabaseAreOffered() throws Exception {
		// the plug-in whose bundle the page's texts and icons are read from: this build's classes
		File classes = new File(DMPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Field bundle = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		bundle.setAccessible(true);
		bundle.set(new DMPlugin(), Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getEntry".equals(m.getName()) ? new File(classes, (String) a[0]).toURI().toURL() : null)); //$NON-NLS-1$
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles"); //$NON-NLS-1$
		profiles.setAccessible(true);
		// The manager's profile array is replaced directly, so the page sees exactly these two
		// profiles, MyDerby and hr.
		profiles.set(InternalProfileManager.getInstance(),
				new IConnectionProfile[] { profile("MyDerby", "Derby", "10.1"), profile("hr", "DB2 UDB", "V9.7") }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		Shell shell = new Shell(Display.getDefault());
		try {
			SpecifyExistingConnectionsWizardPage page = new SpecifyExistingConnectionsWizardPage("connections"); //$NON-NLS-1$
			page.createControl(shell);
			// The product and version filters are set after createControl, so the table has to
			// reflect them once they are set. Derby with 10.1 matches MyDerby; hr has a different
			// vendor and version and is left out.
			page.setAllowedProduct("Derby"); //$NON-NLS-1$
			page.setAllowedVersion("10.1"); //$NON-NLS-1$
			// The profile table is taken to be the first child of the page's top composite.
			Table table = (Table) ((Composite) page.getControl()).getChildren()[0];
			assertEquals(1, table.getItemCount());
			assertEquals("MyDerby", table.getItem(0).getText()); //$NON-NLS-1$
		} finally {
			// The shell is disposed even when an assertion fails, so its widgets do not stay on
			// the display.
			shell.dispose();
		}
	}
}
