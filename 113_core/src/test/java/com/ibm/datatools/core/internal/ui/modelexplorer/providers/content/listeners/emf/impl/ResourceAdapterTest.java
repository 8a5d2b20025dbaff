/*
 * Checks that ResourceAdapter tells each explorer adapter to close exactly the database removed
 * from a resource, not one still in it. The registry gets the connectivity core's contributions
 * plus a small in-memory plugin.xml for the core UI plug-in, and the explorer is a proxy that
 * records what closeModel is given.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/** A model file's databases in the explorers, as they are taken out of the file (Xvfb). */
class ResourceAdapterTest {

	@Test
	void theSecondDatabaseTakenOutIsClosed() throws Exception {
		// outside the workbench: the data tools' containment and the model files' root class
		Object token = new Object();
		// The shared token is master and user key, so both contributions below are accepted.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
		try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
			registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), //$NON-NLS-1$
					false, null, null, token);
		}
		// Declares the three extension points under the core UI plug-in's name and maps the dbm
		// file extension to Database as its root class.
		String points = "<plugin><extension-point id=\"EMFResouceToDisplay\"/><extension-point id=\"scriptsResourceToDisplay\"/>" //$NON-NLS-1$
				+ "<extension-point id=\"miscDisplayException\"/><extension point=\"com.ibm.datatools.core.ui.EMFResouceToDisplay\">" //$NON-NLS-1$
				+ "<properties fileExtension=\"dbm\" emfRoot=\"org.eclipse.datatools.modelbase.sql.schema.Database\"/></extension></plugin>"; //$NON-NLS-1$
		// Registered under com.ibm.datatools.core.ui, so the points' full ids begin with that
		// name, as the extension's point attribute expects.
		registry.addContribution(new ByteArrayInputStream(points.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.ibm.datatools.core.ui"), false, null, null, token); //$NON-NLS-1$
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		new DataToolsPlugin();
		// the plug-in whose bundle the texts are read from: this build's classes
		File classes = new File(DMPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Field bundle = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		bundle.setAccessible(true);
		// The bundle answers only getEntry, resolving each path against the build's classes
		// directory; every other call returns null.
		bundle.set(new DMPlugin(), Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getEntry".equals(m.getName()) ? new File(classes, (String) a[0]).toURI().toURL() : null)); //$NON-NLS-1$

		List<Object> closed = new ArrayList<Object>();
		// Keeps the second argument of each closeModel call, the model being closed; every call
		// returns null.
		IEMFExplorerAdapter explorer = (IEMFExplorerAdapter) Proxy.newProxyInstance(IEMFExplorerAdapter.class.getClassLoader(),
				new Class<?>[] { IEMFExplorerAdapter.class }, (p, m, a) -> {
					if ("closeModel".equals(m.getName())) //$NON-NLS-1$
						closed.add(a[1]);
					return null;
				});
		// A fresh resource with no URI; only the notifications below feed the adapter.
		ResourceAdapter adapter = ResourceAdapter.getAdapter(new XMIResourceImpl(), List.of(explorer));
		Database first = SQLSchemaFactory.eINSTANCE.createDatabase();
		Database second = SQLSchemaFactory.eINSTANCE.createDatabase();
		// NotificationImpl takes event type, old value and new value: the two ADDs bring the
		// databases in as new values.
		adapter.notifyChanged(new NotificationImpl(Notification.ADD, null, first));
		adapter.notifyChanged(new NotificationImpl(Notification.ADD, null, second));
		// The REMOVE names second as its old value; closed must end as [second], so the first
		// database, still present, is not closed and second is closed once.
		adapter.notifyChanged(new NotificationImpl(Notification.REMOVE, second, null));
		assertEquals(List.of(second), closed);
	}
}
