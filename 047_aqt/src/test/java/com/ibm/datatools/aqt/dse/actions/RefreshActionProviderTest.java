/*
 * Checks that the refresh action provider, given a selection of the Accelerators folder, registers
 * a `RefreshDBCacheAction` as the global handler of the workbench refresh command. The provider
 * needs an extension site with a viewer. The test creates that site without a constructor and sets
 * its private viewer field by reflection before calling `init`. The action bars are a proxy that
 * records each `setGlobalActionHandler` call in a map.
 */
package com.ibm.datatools.aqt.dse.actions;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.internal.navigator.extensions.CommonActionExtensionSite;
import org.junit.jupiter.api.Test;

/**
 * The Data Source Explorer's Accelerators folder: its refresh is the handler of the workbench's Refresh (F5).
 */
class RefreshActionProviderTest {

	/**
	 * Only the named method returns the answer. Methods returning `boolean` return false, and
	 * every other method returns null.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, String name, Object answer) {
		return (T) Proxy.newProxyInstance(RefreshActionProviderTest.class.getClassLoader(), new Class<?>[] { type },
				(p, m, args) -> m.getName().equals(name) ? answer : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
	}

	/** The navigator's site of an action extension, not built by its constructor (only its viewer is read by this provider). */
	private static <T> T allocate(Class<T> type) throws Exception {
		// The JDK's `sun.misc.Unsafe` singleton is read reflectively. Its `allocateInstance`
		// creates an object without running any constructor, so every field keeps its default
		// value.
		Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		unsafe.setAccessible(true);
		Object u = unsafe.get(null);
		return type.cast(u.getClass().getMethod("allocateInstance", Class.class).invoke(u, type)); //$NON-NLS-1$
	}

	@Test
	void refreshOfTheAcceleratorsFolderHandlesTheWorkbenchRefresh() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			RefreshActionProvider provider = new RefreshActionProvider();
			CommonActionExtensionSite site = allocate(CommonActionExtensionSite.class);
			// The private field is set by reflection because the allocated site never ran the code
			// that would fill it.
			Field viewer = CommonActionExtensionSite.class.getDeclaredField("structuredViewer"); //$NON-NLS-1$
			viewer.setAccessible(true);
			viewer.set(site, new TreeViewer(shell));
			// `init` must come after the viewer is set, since the provider reads the viewer from
			// the site.
			provider.init(site);
			AcceleratorCategory folder = new AcceleratorCategory(proxy(IConnectionProfile.class, "getName", "DB1"), //$NON-NLS-1$ //$NON-NLS-2$
					SQLSchemaFactory.eINSTANCE.createDatabase(), StoredProcVersion.V5, false);
			provider.setContext(new ActionContext(new StructuredSelection(folder)));
			Map<String, IAction> handlers = new HashMap<String, IAction>();
			// Only `setGlobalActionHandler` calls are recorded, keyed by action ID. Every other
			// call returns null.
			provider.fillActionBars((IActionBars) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IActionBars.class }, (p, m, args) -> {
				if (m.getName().equals("setGlobalActionHandler")) { //$NON-NLS-1$
					handlers.put((String) args[0], (IAction) args[1]);
				}
				return null;
			}));
			// The key is the workbench's refresh command ID, the one bound to F5.
			assertInstanceOf(RefreshDBCacheAction.class, handlers.get("org.eclipse.ui.file.refresh")); //$NON-NLS-1$
		} finally {
			// Disposing the shell also disposes the tree viewer's control created on it.
			shell.dispose();
		}
	}
}
