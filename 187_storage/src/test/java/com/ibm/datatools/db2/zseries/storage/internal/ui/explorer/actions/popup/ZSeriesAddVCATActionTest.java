/*
 * Runs the add VCAT action twice on one z/OS database outside a workbench, and checks that it then
 * holds two VCATs with different names. The set-up creates the plug-in singletons the action needs
 * when they are absent, and declares two extension points in a private registry. It gives DMPlugin
 * a proxy bundle that resolves entries against its own code location. It also replaces the static
 * database definition registry with a proxy whose every definition is z/OS, with a factory that
 * makes plain EMF objects.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.actions.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;

/** Add VCAT on a z/OS database of the explorer adds a VCAT under a name no other VCAT of it has. */
class ZSeriesAddVCATActionTest {

	@Test
	void addsAVCATUnderAFreeNameToTheSelectedDatabase() throws Exception {
		// Must come before the action is created, since its static fields read resources through
		// the plug-ins set up here.
		setUpOutsideTheWorkbench();
		ZSeriesDatabase db = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
		ZSeriesAddVCATAction action = new ZSeriesAddVCATAction();
		// The action learns its selection from the event; the provider is only a stub the event
		// requires.
		action.selectionChanged(new SelectionChangedEvent(new Provider(), new StructuredSelection(db)));

		action.run();
		// The second run has to pick a name other than the one the first VCAT took.
		action.run();

		assertEquals(2, db.getVcats().size());
		ZSeriesVCAT first = (ZSeriesVCAT) db.getVcats().get(0);
		assertNotEquals(first.getName(), ((ZSeriesVCAT) db.getVcats().get(1)).getName());
	}

	/** The definition registry hands out a z/OS definition whose element factory makes plain model objects. */
	private static void setUpOutsideTheWorkbench() throws Exception {
		// Each step is skipped when already done, so the set-up can run again in the same JVM
		// without replacing singletons.
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// Only declarations, with no extensions, so lookups of these points succeed and find
			// nothing contributed.
			String point = "<plugin><extension-point id=\"databaseDefinition\" name=\"databaseDefinition\"/>" //$NON-NLS-1$
					+ "<extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>"; //$NON-NLS-1$
			registry.addContribution(new java.io.ByteArrayInputStream(point.getBytes("UTF-8")), //$NON-NLS-1$
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token); //$NON-NLS-1$
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// DMPlugin's bundle is a proxy: getEntry answers DMPlugin's code location for any path,
		// getSymbolicName answers the core UI id, primitives get false or 0, and all else is null.
		if (DMPlugin.getDefault() == null) {
			DMPlugin ui = new DMPlugin();
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) ? DMPlugin.class.getProtectionDomain().getCodeSource().getLocation() //$NON-NLS-1$
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui" //$NON-NLS-1$ //$NON-NLS-2$
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(ui, bundle);
		}
		// Makes an instance of any metaclass through EcoreUtil, with no database-specific
		// subclass.
		DataModelElementFactory elements = new DataModelElementFactory() {
			public EObject create(EClass metaclass) {
				return EcoreUtil.create(metaclass);
			}
		};
		// The z/OS definition answers the element factory, product and version; every other method
		// answers null.
		DatabaseDefinition zos = (DatabaseDefinition) Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(),
				new Class<?>[] { DatabaseDefinition.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getDataModelElementFactory": return elements; //$NON-NLS-1$
					case "getProduct": return "DB2 UDB zSeries"; //$NON-NLS-1$ //$NON-NLS-2$
					case "getVersion": return "V10 (New-Function Mode)"; //$NON-NLS-1$ //$NON-NLS-2$
					default: return null;
					}
				});
		// The static registry instance is replaced, so every getDefinition call returns the z/OS
		// definition whatever its arguments; other methods answer null.
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] { DatabaseDefinitionRegistry.class },
				(proxy, method, args) -> method.getName().equals("getDefinition") ? zos : null); //$NON-NLS-1$
	}

	/**
	 * A selection provider stub: listeners are ignored and the selection is always empty.
	 */
	private static class Provider implements ISelectionProvider {
		public void addSelectionChangedListener(ISelectionChangedListener listener) {
		}

		public ISelection getSelection() {
			return StructuredSelection.EMPTY;
		}

		public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		}

		public void setSelection(ISelection selection) {
		}
	}
}
