/*
 * Installs a minimal registry and plug-ins, then calls DatabaseResourceAPI's createSchemaMap by
 * reflection with one PL/SQL package held in a schema's modules, and checks that the schema is the
 * map's only key. Registry creation and plug-in construction are each skipped when an earlier test
 * in the same JVM has already done them.
 */
package com.ibm.datatools.core.internal.ui.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.PLSQLPackage;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/** Objects saved into a model file (a change plan's) are grouped by the schema that holds them. */
class DatabaseResourceAPITest {

	@Test
	void aPlsqlPackageGoesWithTheSchemaHoldingIt() throws Exception {
		// outside the workbench: the data tools' points (the database definitions' among them)
		if (RegistryFactory.getRegistry() == null) {
			// The same token is passed as master and user token and then given back as the key to
			// addContribution.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
				registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), //$NON-NLS-1$
						false, null, null, token);
			}
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		// the plug-in whose bundle the texts are read from: this build's classes
		File classes = new File(DMPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		if (DMPlugin.getDefault() == null) {
			Field bundle = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			bundle.setAccessible(true);
			// The proxy resolves getEntry(path) against the classes directory, for example
			// getEntry("a/b") gives classes/a/b; every other method answers null.
			bundle.set(new DMPlugin(), Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(p, m, a) -> "getEntry".equals(m.getName()) ? new File(classes, (String) a[0]).toURI().toURL() : null)); //$NON-NLS-1$
		}
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		PLSQLPackage pkg = LUWFactory.eINSTANCE.createPLSQLPackage();
		// The package belongs to its schema through the schema's modules list, which is the link
		// the grouping has to follow.
		schema.getModules().add(pkg);
		// The method is looked up by its exact parameter type SQLObject[] and made accessible,
		// because it is not public.
		Method group = DatabaseResourceAPI.class.getDeclaredMethod("createSchemaMap", SQLObject[].class);
		group.setAccessible(true);
		// The array is cast to Object so that invoke receives it as a single argument instead of
		// spreading it as the varargs array.
		Map<?, ?> groups = (Map<?, ?>) group.invoke(new DatabaseResourceAPI(), (Object) new SQLObject[] { pkg });
		// Comparing with Set.of(schema) requires exactly one key, and that key must be this
		// schema.
		assertEquals(Set.of(schema), groups.keySet());
	}
}
