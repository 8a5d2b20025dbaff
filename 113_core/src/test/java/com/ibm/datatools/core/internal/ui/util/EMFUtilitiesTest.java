/*
 * Saves a database to a temporary XMI file, maps a platform resource folder onto that directory,
 * and marks an editor as waiting for a resource with the same platform URI. It then asks
 * EMFUtilities.getOrLoadEMFResource for that URI and checks that the database name was read back
 * from disk. platform() runs once before all tests and installs a new registry and a new plug-in
 * without checking for existing ones. A single proxy IFile is passed to both updateResourceURI and
 * registerEditor; it answers only its full path and identity.
 */
package com.ibm.datatools.core.internal.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Path;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.interaction.services.EditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

/** A model file asked for by its URI, as the web console's publishing reads a changed model. */
class EMFUtilitiesTest {

	/** Outside the workbench: the data tools' containment. */
	@BeforeAll
	static void platform() throws Exception {
		// The same token serves as master and user token and is given back as the key that
		// addContribution requires.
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

	@Test
	void aModelWhoseEditorWaitsForTheExplorerIsReadFromItsFile(@TempDir Path dir) throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SALES"); //$NON-NLS-1$
		// The file URI is built inside the JUnit temporary directory, and save(null) uses default
		// options to write the XMI there.
		Resource onDisk = new XMIResourceImpl(URI.createFileURI(dir.resolve("m.dbm").toString())); //$NON-NLS-1$
		onDisk.getContents().add(db);
		onDisk.save(null);

		ResourceSet set = DataToolsPlugin.getDefault().getResourceSet();
		// The URI map rewrites the prefix platform:/resource/P/ to the temporary directory, so
		// platform:/resource/P/m.dbm reads dir/m.dbm. Both sides end in a slash, which EMF
		// requires for a prefix mapping.
		set.getURIConverter().getURIMap().put(URI.createPlatformResourceURI("/P/", false), URI.createFileURI(dir + "/")); //$NON-NLS-1$ //$NON-NLS-2$
		// getFullPath gives /P/m.dbm, and hashCode and equals use the proxy's identity so it works
		// as a key in hash-based collections; every other method answers null.
		IFile file = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getFullPath": //$NON-NLS-1$
						return new org.eclipse.core.runtime.Path("/P/m.dbm"); //$NON-NLS-1$
					case "hashCode": //$NON-NLS-1$
						return System.identityHashCode(proxy);
					case "equals": //$NON-NLS-1$
						return proxy == args[0];
					default:
						return null;
					}
				});
		// the model's editor is open and waits for the Data Project Explorer to open its model
		Resource waiting = new XMIResourceImpl(URI.createPlatformResourceURI("/P/m.dbm", false)); //$NON-NLS-1$
		// This resource starts with no contents, so a Database at index 0 can only come from the
		// file saved above.
		set.getResources().add(waiting);
		// The same file proxy is passed as both arguments.
		EMFUtilities.updateResourceURI(waiting, file, file);
		((EditorService) IDataToolsUIServiceManager.INSTANCE.getEditorService()).registerEditor(null, file);

		// This is the same platform URI as the waiting resource and the URI map entry.
		Resource model = EMFUtilities.getOrLoadEMFResource(URI.createPlatformResourceURI("/P/m.dbm", false)); //$NON-NLS-1$
		assertEquals("SALES", ((Database) model.getContents().get(0)).getName()); //$NON-NLS-1$
	}
}
