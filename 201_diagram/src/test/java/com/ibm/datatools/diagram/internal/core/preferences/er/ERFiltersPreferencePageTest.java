/*
 * Builds the ER filters preference page's physical-diagram tab into an SWT shell, finds the button
 * whose text is the show-key label, and checks that its parent composite's grid width hint is at
 * least the button's preferred width. The static setup must run before the page is created: it
 * reflectively replaces the configuration and instance location trackers of the platform's
 * preferences utility with trackers that hand back a proxy Location rooted in a new temporary
 * folder. This lets preference stores resolve without a running OSGi framework. The shell is
 * disposed in a finally block, so its widgets are released even when the assertion fails.
 */
package com.ibm.datatools.diagram.internal.core.preferences.er;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;

import org.eclipse.core.internal.preferences.PreferencesOSGiUtils;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

/** Window > Preferences > Data Diagram Filters: the left column of each section is shown. */
class ERFiltersPreferencePageTest {

	@BeforeAll
	static void preferences() throws Exception {
		// the platform's preferences, outside the workbench: its configuration and instance areas in a new folder
		URL area = Files.createTempDirectory("prefs").toUri().toURL(); //$NON-NLS-1$
		// getURL answers with the temporary folder. Methods returning boolean answer false,
		// because a proxy handler that returns null for a primitive return type throws
		// NullPointerException. Every other method answers null.
		Location location = (Location) Proxy.newProxyInstance(Location.class.getClassLoader(), new Class<?>[] { Location.class },
				(proxy, method, args) -> "getURL".equals(method.getName()) ? area //$NON-NLS-1$
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		// The context only lets the ServiceTracker be constructed; each of its methods answers
		// null.
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> null);
		// Both trackers are replaced, so configuration-scope and instance-scope preferences share
		// the same temporary area.
		for (String name : new String[] { "configurationLocationTracker", "instanceLocationTracker" }) { //$NON-NLS-1$ //$NON-NLS-2$
			Field field = PreferencesOSGiUtils.class.getDeclaredField(name);
			field.setAccessible(true);
			// getService is overridden, so the tracker never has to be opened against the context.
			// The filter only has to parse.
			field.set(PreferencesOSGiUtils.getDefault(), new ServiceTracker<Object, Object>(context, FrameworkUtil.createFilter("(type=area)"), null) { //$NON-NLS-1$
				public Object getService() {
					return location;
				}
			});
		}
	}

	/**
	 * Depth-first search in child order; returns the first Button whose text equals text, or null
	 * when no descendant matches.
	 */
	private static Button find(Composite composite, String text) {
		for (Control child : composite.getChildren()) {
			if (child instanceof Button && text.equals(((Button) child).getText())) return (Button) child;
			if (child instanceof Composite) {
				Button found = find((Composite) child, text);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	void theLeftColumnIsAsWideAsItsOptions() {
		Shell shell = new Shell(Display.getDefault());
		try {
			Composite tab = new Composite(shell, SWT.NONE);
			new ERFiltersPreferencePage().createTabContents(tab, DataDiagramKind.PHYSICAL_LITERAL);
			Button key = find(tab, ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_KEY);
			// An unset GridData widthHint is SWT.DEFAULT (-1), which fails the check below. Layout
			// data that is not a GridData fails with ClassCastException.
			int width = ((GridData) key.getParent().getLayoutData()).widthHint;
			assertTrue(width >= key.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, "left column width " + width);
		} finally {
			shell.dispose();
		}
	}
}
