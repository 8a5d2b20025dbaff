/*
 * Tests the New Sequence action on schemas: it stays disabled for a database whose vendor and
 * version have no definition, and its unique-name search skips a number already used in any
 * spelling. The shared setup registers the connectivity core's contributions, builds both plug-ins
 * and gives the UI plug-in a proxy bundle; FilterDBActionTest reuses it.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

/** New Sequence on a schema of a database version that has no definition (Derby 10.5). */
class AddSequenceActionTest {

	/** Outside the workbench: the data tools' containment, and no database definition. */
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
		DMPlugin ui = new DMPlugin();
		// getEntry returns the classes location whatever path is asked, and the symbolic name is
		// the core UI plug-in's. A proxy handler returning null for a boolean, int or long result
		// makes the call throw NullPointerException, so those types get false or 0 and all other
		// calls get null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getEntry".equals(m.getName()) ? DMPlugin.class.getProtectionDomain().getCodeSource().getLocation() //$NON-NLS-1$
						: "getSymbolicName".equals(m.getName()) ? "com.ibm.datatools.core.ui" //$NON-NLS-1$ //$NON-NLS-2$
						: m.getReturnType() == boolean.class ? Boolean.FALSE
						: m.getReturnType() == int.class ? Integer.valueOf(0)
						: m.getReturnType() == long.class ? Long.valueOf(0) : null);
		// Plugin offers no setter for its bundle field, so reflection writes it.
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(ui, bundle);
	}

	@Test
	void aSchemaOfADatabaseWithoutDefinitionOffersNoSequence() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor("Derby"); //$NON-NLS-1$
		db.setVersion("10.5"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(schema);
		// Every selection provider method returns null; none of them returns a primitive.
		ISelectionProvider provider = (ISelectionProvider) Proxy.newProxyInstance(ISelectionProvider.class.getClassLoader(),
				new Class<?>[] { ISelectionProvider.class }, (p, m, a) -> null);

		AddSequenceAction action = new AddSequenceAction();
		// The schema's database carries a vendor and version with no definition available here, so
		// the action must come out disabled.
		action.selectionChanged(new SelectionChangedEvent(provider, new StructuredSelection(schema)));

		assertFalse(action.isEnabled());
	}

	/** Two names whose numbers read alike (SEQ1 and SEQ01) leave number 1 taken: the new name is SEQ2. */
	@Test
	void aNumberTwoNamesShareIsNotGivenAgain() {
		// Schemas serve only as elements with names.
		EList names = new BasicEList();
		for (String name : new String[] { "SEQ1", "SEQ01" }) { //$NON-NLS-1$ //$NON-NLS-2$
			Schema named = SQLSchemaFactory.eINSTANCE.createSchema();
			named.setName(name);
			names.add(named);
		}

		// SEQ1 and SEQ01 both read as number 1, so 1 is taken and the next number, 2, gives SEQ2.
		assertEquals("SEQ2", new AddSequenceAction().getUniqueName(names, "SEQ")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
