/*
 * Checks the label AuthPrivilegeTabFolder gives the view table model class by calling its private
 * getClassLabel reflectively on a folder built in a new shell. Before the folder is built, the
 * test points the platform preference utilities' configuration and instance location trackers at a
 * new temporary folder, so preferences can be read without a running workbench.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;

import org.eclipse.core.internal.preferences.PreferencesOSGiUtils;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

/** The sub-tabs of a user's Privileges tab are labelled by the kind of object whose privileges each lists. */
class AuthPrivilegeTabFolderTest {

	@Test
	void tabsAreLabelledByObjectKind() throws Exception {
		// the platform's preferences, outside the workbench: its configuration and instance areas in a new folder
		URL area = Files.createTempDirectory("prefs").toUri().toURL(); //$NON-NLS-1$
		// The proxy answers getURL with the temporary folder, every boolean method with false and
		// every other method with null.
		Location location = (Location) Proxy.newProxyInstance(Location.class.getClassLoader(), new Class<?>[] { Location.class },
				(proxy, method, args) -> "getURL".equals(method.getName()) ? area //$NON-NLS-1$
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		// The context only has to satisfy the ServiceTracker constructor; every one of its methods
		// returns null.
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> null);
		// Both private tracker fields of the shared default instance are replaced through
		// reflection.
		for (String name : new String[] { "configurationLocationTracker", "instanceLocationTracker" }) { //$NON-NLS-1$ //$NON-NLS-2$
			Field field = PreferencesOSGiUtils.class.getDeclaredField(name);
			field.setAccessible(true);
			// The filter only has to parse, because the overridden getService ignores it and hands
			// back the location directly.
			field.set(PreferencesOSGiUtils.getDefault(), new ServiceTracker<Object, Object>(context, FrameworkUtil.createFilter("(type=area)"), null) { //$NON-NLS-1$
				public Object getService() {
					return location;
				}
			});
		}
		// The folder is an SWT control and needs a parent shell on the default display.
		Shell shell = new Shell(Display.getDefault());
		try {
			AuthPrivilegeTabFolder folder = new AuthPrivilegeTabFolder(shell, new TabbedPropertySheetWidgetFactory(), null);
			Method label = AuthPrivilegeTabFolder.class.getDeclaredMethod("getClassLabel", EClass.class); //$NON-NLS-1$
			label.setAccessible(true);
			// The expected label shows the class name ViewTable as two words.
			assertEquals("View Table", label.invoke(folder, SQLTablesPackage.eINSTANCE.getViewTable())); //$NON-NLS-1$
		} finally {
			// Disposing in finally releases the shell and the folder's widgets even when the
			// assertion fails.
			shell.dispose();
		}
	}
}
