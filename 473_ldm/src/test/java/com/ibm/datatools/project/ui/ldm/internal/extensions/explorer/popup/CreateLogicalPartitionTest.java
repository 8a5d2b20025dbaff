package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/** Create Logical Partition is offered on packages that sit in another package, and on nothing else. */
class CreateLogicalPartitionTest {

	/**
	 * This setup runs only where no registry exists yet, so it does no harm when other test
	 * classes have already built one.
	 */
	@BeforeAll
	static void platform() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			contribute(registry, LogicalModelContainment.class, "com.ibm.datatools.logical", token); //$NON-NLS-1$
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// The relational core plug-in is created here too, and only when getDefault returns null.
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (DMPlugin.getDefault() == null) {
			// the user interface plug-in (the actions' texts and images), its bundle at this build's classes
			DMPlugin ui = new DMPlugin();
			// The proxy answers getEntry with the classes' code location for any path and gives a
			// fixed symbolic name. Primitive return types get false or 0, so the proxy never
			// returns null for them.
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
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// A jar location is read through a "jar:...!/plugin.xml" URL. A class folder has
		// plugin.xml resolved against it.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/**
	 * The selection reaches the action only through the event. The stub provider answers
	 * getSelection with null and ignores every other call. Each call recomputes the enabled state,
	 * so one action can be reused across checks.
	 */
	private static boolean enabledOn(CreateLogicalPartition action, Object... selected) {
		action.selectionChanged(new SelectionChangedEvent(new ISelectionProvider() {
			public void addSelectionChangedListener(ISelectionChangedListener listener) {
			}

			public ISelection getSelection() {
				return null;
			}

			public void removeSelectionChangedListener(ISelectionChangedListener listener) {
			}

			public void setSelection(ISelection selection) {
			}
		}, new StructuredSelection(selected)));
		return action.isEnabled();
	}

	@Test
	void offeredOnNestedPackagesOnly() {
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		Package root = factory.createPackage();
		Package sales = factory.createPackage();
		Package hr = factory.createPackage();
		root.getChildren().add(sales);
		root.getChildren().add(hr);
		Entity customer = factory.createEntity();
		sales.getContents().add(customer);
		// Putting root in a resource makes it a top-level content of the model, with no package
		// above it.
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/model.ldm")); //$NON-NLS-1$
		resource.getContents().add(root);

		CreateLogicalPartition action = new CreateLogicalPartition();
		// Both packages sit in root, so the action is enabled for a selection of two nested
		// packages.
		assertTrue(enabledOn(action, sales, hr));
		assertFalse(enabledOn(action, root), "the model's root package has no package to be a partition of"); //$NON-NLS-1$
		// Adding an entity to the selection disables the action, even though sales on its own
		// qualifies.
		assertFalse(enabledOn(action, sales, customer));
	}
}
