package com.ibm.datatools.dsoe.capturesql.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.dsoe.capturesql.ui.CaptureSqlUIPlugin;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * Capture SQL for Tuning on the Data Source Explorer: offered on a DB2 for LUW or z/OS database, not on
 * a database of another vendor, with its text from the plug-in's messages.
 */
public class CaptureSQLActionTest {

	@Test
	public void offeredOnDB2DatabasesOnly() throws Exception {
		plugins();
		ISelectionProvider provider = (ISelectionProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ISelectionProvider.class }, (p, m, a) -> null);
		CaptureSQLAction action = new CaptureSQLAction();
		assertEquals("Capture SQL for Tuning...", action.getText());

		Database zos = SQLSchemaFactory.eINSTANCE.createDatabase();
		zos.setVendor("DB2 UDB zSeries");
		action.selectionChanged(new SelectionChangedEvent(provider, new StructuredSelection(zos)));
		assertTrue(action.isEnabled());

		Database derby = SQLSchemaFactory.eINSTANCE.createDatabase();
		derby.setVendor("Derby");
		action.selectionChanged(new SelectionChangedEvent(provider, new StructuredSelection(derby)));
		assertFalse(action.isEnabled());

		action.selectionChanged(new SelectionChangedEvent(provider, new StructuredSelection(new Object[] { zos, derby })));
		assertFalse(action.isEnabled());
	}

	/** the extension points and plug-ins the action reads, outside the workbench */
	static void plugins() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			// the served containment service reads its extension point when the action class loads
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			String xml = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>";
			registry.addContribution(new ByteArrayInputStream(xml.getBytes("UTF-8")),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null,
					token);
			// a kind of connection profile, for the profiles of the Data Source Explorer's menu
			xml = "<plugin><extension-point id=\"connectionProfile\" name=\"p\"/><extension point=\"org.eclipse.datatools.connectivity.connectionProfile\">"
					+ "<connectionProfile id=\"org.eclipse.datatools.connectivity.db.generic.connectionProfile\" name=\"Generic JDBC\"/></extension></plugin>";
			registry.addContribution(new ByteArrayInputStream(xml.getBytes("UTF-8")),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity"), false, null, null, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (DMPlugin.getDefault() == null) {
			// the data tools UI plug-in, whose bundle the popup actions' resource loader reads
			setBundle(new DMPlugin(), DMPlugin.class, "com.ibm.datatools.core.ui");
		}
		if (CaptureSqlUIPlugin.getDefault() == null || CaptureSqlUIPlugin.getDefault().getBundle() == null) {
			setBundle(new CaptureSqlUIPlugin(), CaptureSQLActionTest.class, CaptureSqlUIPlugin.PLUGIN_ID);
		}
	}

	/** a plug-in made outside the framework, its bundle's entries read from where the class was loaded */
	private static void setBundle(Plugin plugin, Class<?> from, String name) throws Exception {
		URL root = from.getProtectionDomain().getCodeSource().getLocation();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getEntry".equals(m.getName()) ? root : "getSymbolicName".equals(m.getName()) ? name
						: m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? Integer.valueOf(0)
						: m.getReturnType() == long.class ? Long.valueOf(0) : null);
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(plugin, bundle);
	}
}
