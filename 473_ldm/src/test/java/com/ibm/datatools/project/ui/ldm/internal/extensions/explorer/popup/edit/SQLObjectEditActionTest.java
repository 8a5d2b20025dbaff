/*
 * Tests the logical model's copy, paste and cut actions outside a running workbench. The one-time
 * setup builds an extension registry from the plugin.xml of three bundles and creates the core and
 * user interface plug-ins, the latter with a proxy bundle, but only where none exists yet. Each
 * test builds a small logical model in an in-memory XMI resource and wraps its diagram in explorer
 * nodes from VirtualNodeFactory. It then asks an action what it accepts, or runs it. The cut test
 * reads its outcome from two pieces of shared state: the local selection transfer and
 * EditActionsUtil's current operation.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.datatools.project.internal.ui.util.EditActionsUtil;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.VirtualNodeFactory;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/** Copy and paste of logical model objects: entities of a model are copied and pasted into packages, not into diagrams. */
class SQLObjectEditActionTest {

	/**
	 * Runs once for the class. Each step sits behind a null check, so a registry or plug-in
	 * already made earlier in the same run is reused rather than made again.
	 */
	@BeforeAll
	static void platform() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			// One token object serves as both the master and the user key of the registry. The
			// contributions below must pass the same object to be accepted.
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// Each call registers one bundle's plugin.xml under that bundle's symbolic name, so
			// the registry can resolve the extensions the code under test looks up.
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			contribute(registry, LogicalModelContainment.class, "com.ibm.datatools.logical", token); //$NON-NLS-1$
			// After this, RegistryFactory.getRegistry returns this registry, so code that reads
			// the default registry finds the three contributions.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (DMPlugin.getDefault() == null) {
			// the user interface plug-in (the actions' texts and images), its bundle at this build's classes
			DMPlugin ui = new DMPlugin();
			// The proxy takes the place of the OSGi bundle. getEntry answers with the location of
			// DMPlugin's classes for any path, and getSymbolicName with the plug-in id. Every
			// other method returns false, zero or null according to its return type, because
			// returning null for a primitive return type would fail with a NullPointerException on
			// unboxing.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) ? DMPlugin.class.getProtectionDomain().getCodeSource().getLocation() //$NON-NLS-1$
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui" //$NON-NLS-1$ //$NON-NLS-2$
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// Plugin keeps its bundle in a private field named bundle. Setting it by reflection
			// lets the plug-in read its texts and images through the proxy without being started
			// by OSGi.
			Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(ui, bundle);
		}
	}

	/**
	 * Reads the plugin.xml stored next to the given class and adds it to the registry under the
	 * given bundle name. A jar location is read through a jar: URL, and a classes directory is
	 * resolved relative to it. For example, file:/x/core.jar gives
	 * jar:file:/x/core.jar!/plugin.xml, and file:/x/classes/ gives file:/x/classes/plugin.xml.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (InputStream in = xml.openStream()) {
			// The persist flag is false, so the contribution lives only in this in-memory
			// registry.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/**
	 * The model is root > sales, where sales holds one entity and one diagram inside an
	 * EAnnotation. The diagram is offered to the action as the explorer shows it: a virtual
	 * diagram node under a diagram folder of sales.
	 */
	@Test
	void entitiesAndDiagramsAreCopiedIntoPackagesNotDiagrams() {
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		Package root = factory.createPackage();
		Package sales = factory.createPackage();
		root.getChildren().add(sales);
		Entity customer = factory.createEntity();
		sales.getContents().add(customer);
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource("diagram"); //$NON-NLS-1$
		annotation.getContents().add(diagram);
		sales.getEAnnotations().add(annotation);
		// The memory: URI only names the resource; nothing is loaded or saved. Adding root gives
		// every object in the model an eResource.
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/copy.ldm")); //$NON-NLS-1$
		resource.getContents().add(root);
		VirtualNodeFactory nodes = new VirtualNodeFactory();
		IDiagramFolder folder = nodes.makePackageDiagramFolder("Diagrams", "Diagrams", sales); //$NON-NLS-1$ //$NON-NLS-2$
		// The diagram node's parent is the folder, and the folder belongs to sales.
		Object diagramNode = nodes.makePackageDiagram("D", "D", folder, diagram); //$NON-NLS-1$ //$NON-NLS-2$

		SQLObjectEditAction edit = new SQLObjectEditAction();
		assertTrue(edit.validateSelection(customer));
		assertTrue(edit.validateSelection(diagramNode));
		assertTrue(edit.validateTarget(sales));
		assertTrue(edit.validateTarget(folder));
		// A diagram node is accepted as something to copy, but not as a place to paste into.
		assertFalse(edit.validateTarget(diagramNode), "nothing is pasted into a diagram"); //$NON-NLS-1$
	}

	/** A diagram copied with an entity, diagram first, pasted onto a package of the same model. */
	@Test
	void aDiagramCopiedWithAnEntityIsPastedOntoAPackage() {
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		Package sales = factory.createPackage();
		Entity customer = factory.createEntity();
		sales.getContents().add(customer);
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.getContents().add(diagram);
		sales.getEAnnotations().add(annotation);
		new XMIResourceImpl(URI.createURI("memory:/paste.ldm")).getContents().add(sales); //$NON-NLS-1$
		VirtualNodeFactory nodes = new VirtualNodeFactory();
		IDiagramFolder folder = nodes.makePackageDiagramFolder("Diagrams", "Diagrams", sales); //$NON-NLS-1$ //$NON-NLS-2$
		Object diagramNode = nodes.makePackageDiagram("D", "D", folder, diagram); //$NON-NLS-1$ //$NON-NLS-2$

		SQLObjectPasteAction paste = new SQLObjectPasteAction();
		// The diagram node comes first in the selection, as the test name says. Both items and the
		// target sales belong to the one resource paste.ldm, so a copy is not expected to count as
		// a cross-model reference.
		assertFalse(paste.isDiagramCrossModelReference(new StructuredSelection(new Object[] { diagramNode, customer }), sales, DND.DROP_COPY));
	}

	/** Two entities cut together are both put on the clipboard, as a cut of one is. */
	@Test
	void twoEntitiesAreCutTogether() {
		// Creates the SWT display for this thread if none exists, before the cut action runs.
		Display.getDefault();
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		Package sales = factory.createPackage();
		Entity customer = factory.createEntity();
		Entity order = factory.createEntity();
		sales.getContents().add(customer);
		sales.getContents().add(order);
		new XMIResourceImpl(URI.createURI("memory:/cut.ldm")).getContents().add(sales); //$NON-NLS-1$

		// The cut action is built with a paste action, which its constructor takes.
		SQLObjectCutAction cut = new SQLObjectCutAction(new SQLObjectPasteAction());
		// Sets the two-entity selection directly, as the explorer would pass it.
		cut.selectionChanged(new StructuredSelection(new Object[] { customer, order }));
		cut.run();
		// A size of 2 shows that both entities reached the clipboard selection. DROP_MOVE marks
		// the operation as a cut rather than a copy.
		assertEquals(2, ((StructuredSelection) LocalSelectionTransfer.getTransfer().getSelection()).size());
		assertEquals(DND.DROP_MOVE, EditActionsUtil.getCurrentOperation());
	}
}
