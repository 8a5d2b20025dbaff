/*
 * Checks that undoing a delete puts a root object of a resource back at its former index, not at
 * the end. The registry setup matches the copy test; after constructing DataToolsPlugin the test
 * reaches the plug-in's resource set and command manager through DataToolsPlugin.getDefault().
 */
package com.ibm.datatools.core.internal.ui.command;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;

/** Deleting an object, undone: the object comes back where it was. */
class DeleteCommandTest {

	/** Outside the workbench: the data tools' containment. */
	@BeforeAll
	static void platform() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
		try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
			registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), //$NON-NLS-1$
					false, null, null, token);
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		new DataToolsPlugin();
	}

	/** The first of two root objects of a model file is the first again after the undo. */
	@Test
	void anUndoneDeletionPutsTheObjectBackInItsPlace() throws Exception {
		// The resource is never loaded or saved here, so its URI only names it.
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/model.xmi")); //$NON-NLS-1$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
		Schema first = SQLSchemaFactory.eINSTANCE.createSchema();
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, first);
		// Contents are now [first, second]; after execute they are [second], and an undo that
		// appended would give [second, first] and fail the index 0 check.
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, SQLSchemaFactory.eINSTANCE.createSchema());
		DeleteCommand delete = new DeleteCommand("", first); //$NON-NLS-1$

		// Both calls get a fresh monitor and no adaptable info.
		delete.execute(new NullProgressMonitor(), null);
		delete.undo(new NullProgressMonitor(), null);

		assertSame(first, resource.getContents().get(0));
	}
}
