package com.ibm.datatools.project.ui.ldm.internal.extensions.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * A diagram of a logical model dropped with copy on another package of the Data Project Explorer: the copy joins
 * the package's diagrams under a name none of them has.
 */
class DropCopyDiagramCommandTest {

	/**
	 * This annotation source marks where a package keeps its diagrams. The command is given the
	 * same key so that it writes its copy under it.
	 */
	private static final String DIAGRAMS = "com.ibm.datatools.diagram"; //$NON-NLS-1$

	/** Outside the workbench: the containment of the data tools and of logical models, and the core. */
	@BeforeAll
	static void platform() throws Exception {
		// The registry is built only if none exists yet, so test classes sharing one JVM reuse the
		// first one made. The same token is the master and the user token, so this code may add
		// contributions.
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			contribute(registry, LogicalModelContainment.class, "com.ibm.datatools.logical", token); //$NON-NLS-1$
			contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token); //$NON-NLS-1$
			// Later registry lookups get this registry through the default provider.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// Each plug-in is created only when getDefault returns null, so an instance that already
		// exists is kept.
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (DMPlugin.getDefault() == null) {
			// the user interface plug-in (undo deletes the copy through its command factory), its bundle at this
			// build's classes
			DMPlugin ui = new DMPlugin();
			// The proxy answers getEntry with the classes' code location for any path, and gives a
			// fixed symbolic name. Methods returning boolean, int or long get false or 0, because
			// a proxy that returns null for a primitive return type throws a NullPointerException.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) ? DMPlugin.class.getProtectionDomain().getCodeSource().getLocation() //$NON-NLS-1$
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui" //$NON-NLS-1$ //$NON-NLS-2$
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// The private bundle field of Plugin is set by reflection, since the plug-in is never
			// started by a framework here.
			Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(ui, bundle);
		}
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// A jar location becomes a "jar:...!/plugin.xml" URL. A class folder has plugin.xml
		// resolved against it.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/**
	 * Each call adds a new annotation of its own to the package, holding the one diagram.
	 */
	private static DataDiagram diagram(Package container, String name) {
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setName(name);
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource(DIAGRAMS);
		annotation.getContents().add(diagram);
		container.getEAnnotations().add(annotation);
		return diagram;
	}

	/**
	 * Names from every annotation with the diagram key are gathered in annotation order, then
	 * content order.
	 */
	private static List<String> diagramNames(Package container) {
		List<String> names = new ArrayList<String>();
		for (Object annotation : container.getEAnnotations()) {
			if (DIAGRAMS.equals(((EAnnotation) annotation).getSource())) {
				for (Object diagram : ((EAnnotation) annotation).getContents()) {
					names.add(((DataDiagram) diagram).getName());
				}
			}
		}
		return names;
	}

	@Test
	void theCopyTakesAFreeName() throws Exception {
		Package sales = LogicalDataModelFactory.eINSTANCE.createPackage();
		Package archive = LogicalDataModelFactory.eINSTANCE.createPackage();
		DataDiagram orders = diagram(sales, "Orders"); //$NON-NLS-1$
		// This name differs from "Orders" only in case and a trailing blank. Yet the first copy
		// below is named "Copy of Orders", while the undo test, whose target is empty, keeps
		// "Orders". So a name like this counts as taken.
		diagram(archive, "ORDERS "); //$NON-NLS-1$

		new DropCopyDiagramCommand("copy", orders, archive, DIAGRAMS).execute(null, null); //$NON-NLS-1$
		new DropCopyDiagramCommand("copy", orders, archive, DIAGRAMS).execute(null, null); //$NON-NLS-1$

		// With "Copy of Orders" now taken, the second copy falls to "Copy (1) of Orders".
		assertEquals(List.of("ORDERS ", "Copy of Orders", "Copy (1) of Orders"), diagramNames(archive)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The source package keeps its diagram, so the drop is a copy, not a move.
		assertEquals(List.of("Orders"), diagramNames(sales)); //$NON-NLS-1$
	}

	@Test
	void undoLeavesTheTargetAsItWas() throws Exception {
		Package sales = LogicalDataModelFactory.eINSTANCE.createPackage();
		Package archive = LogicalDataModelFactory.eINSTANCE.createPackage();
		DataDiagram orders = diagram(sales, "Orders"); //$NON-NLS-1$

		DropCopyDiagramCommand copy = new DropCopyDiagramCommand("copy", orders, archive, DIAGRAMS); //$NON-NLS-1$
		copy.execute(null, null);
		copy.undo(null, null);
		copy.redo(null, null);
		// After execute, undo and redo, the target holds just the one copy, still called "Orders"
		// since nothing there clashed.
		assertEquals(List.of("Orders"), diagramNames(archive)); //$NON-NLS-1$
		copy.undo(null, null);

		// Undo takes away the annotation the command added, not only the diagram inside it.
		assertEquals(0, archive.getEAnnotations().size(), "annotations left on the target"); //$NON-NLS-1$
	}
}
