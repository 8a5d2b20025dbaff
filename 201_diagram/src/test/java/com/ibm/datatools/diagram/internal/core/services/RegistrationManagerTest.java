/*
 * Opens a storage diagram through RegistrationManager.openEditor and checks that the diagram
 * reaches a registered explorer adapter's openEditor, wrapped in an IDiagram node. The static
 * setup builds an extension registry that holds only the containment plug-in's plugin.xml, makes
 * it the default registry and creates the DataToolsPlugin instance if none exists. The test marks
 * a notation diagram with the STORAGE annotation and places it in an in-memory .dbm resource. It
 * ties that resource to a proxy IFile through EMFUtilities.updateResourceURI and registers a proxy
 * explorer adapter for the dbm extension. openEditor is called last, after the resource, file and
 * adapter are all in place.
 */
package com.ibm.datatools.diagram.internal.core.services;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A storage diagram opened through the registration manager (Show in Diagram) is opened as the explorers open it. */
class RegistrationManagerTest {

	/** Outside the workbench: the data tools' containment and core plug-in. */
	@BeforeAll
	static void platform() throws Exception {
		// The same token is used as master and user token, so contributions can be added to the
		// registry with it.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The containment plug-in's code location; the URL built below reads its plugin.xml as a
		// jar entry, so that location has to be a jar.
		URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
		try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
			// The contributor name is the plug-in id, so its extension points are registered under
			// that namespace.
			registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), //$NON-NLS-1$
					false, null, null, token);
		}
		// Code that looks up the default registry from here on gets this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Constructed only when getDefault is null, so a later run in the same JVM reuses the
		// existing instance.
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
	}

	@Test
	void aStorageDiagramOpensThroughTheExplorers() {
		Diagram storage = NotationFactory.eINSTANCE.createDiagram();
		EAnnotation kind = EcoreFactory.eINSTANCE.createEAnnotation();
		kind.setSource(DiagramAnnotationUtil.STORAGE);
		storage.getEAnnotations().add(kind);
		Resource model = new XMIResourceImpl(URI.createURI("memory:/storage.dbm")); //$NON-NLS-1$
		model.getContents().add(storage);
		// the model's file, as the explorers know it
		IFile file = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class },
				(proxy, method, args) -> "getFileExtension".equals(method.getName()) ? "dbm" //$NON-NLS-1$ //$NON-NLS-2$
						: "getFullPath".equals(method.getName()) ? new org.eclipse.core.runtime.Path("/P/storage.dbm") //$NON-NLS-1$ //$NON-NLS-2$
						: "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : null); //$NON-NLS-1$
		// The proxy file answers getFileExtension with dbm, getFullPath with /P/storage.dbm and
		// hashCode with its identity hash; every other method answers null.
		EMFUtilities.updateResourceURI(model, file, file);
		// an explorer, whose open hands the diagram's node to its model listeners (the storage diagram editors')
		List<Object> opened = new ArrayList<Object>();
		// Each openEditor call records its first argument, which the assertion reads as the
		// diagram's node.
		IEMFExplorerAdapter explorer = (IEMFExplorerAdapter) Proxy.newProxyInstance(IEMFExplorerAdapter.class.getClassLoader(),
				new Class<?>[] { IEMFExplorerAdapter.class },
				(proxy, method, args) -> {
					if ("openEditor".equals(method.getName())) { //$NON-NLS-1$
						opened.add(args[0]);
					}
					return null;
				});
		// The adapter is registered for dbm, the extension the proxy file reports.
		ResourceAdapterManager.getManager().addExplorerAdapter(explorer, new String[] { "dbm" }); //$NON-NLS-1$

		new RegistrationManager().openEditor(storage);

		// An empty list means openEditor reached no adapter, and the test fails with
		// IndexOutOfBoundsException.
		assertSame(storage, ((IDiagram) opened.get(0)).getDiagram());
	}
}
