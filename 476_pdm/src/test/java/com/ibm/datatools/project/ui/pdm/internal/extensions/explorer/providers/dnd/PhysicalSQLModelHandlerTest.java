/*
 * Checks that PhysicalSQLModelHandler's drop validation accepts an ordinary DB2 column but refuses
 * one marked as a transaction start ID. The one-time setup registers only the sqm core's
 * plugin.xml, read from inside its jar, and creates both core plug-ins if they are absent. Both
 * columns sit in the same table of one schema, so the transaction start flag is their only
 * difference.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.dnd;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Table;

/** What may be dropped into a physical model: not the columns that keep a table's system time. */
class PhysicalSQLModelHandlerTest {

	@BeforeAll
	static void platform() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			// The location is always treated as a jar, read as jar:<location>!/plugin.xml, with no
			// class-directory branch.
			try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
				registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), //$NON-NLS-1$
						false, null, null, token);
			}
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
	}

	@Test
	void aTransactionStartIdColumnIsNotDropped() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		DB2Table table = DB2ModelFactory.eINSTANCE.createDB2Table();
		schema.getTables().add(table);
		DB2Column plain = DB2ModelFactory.eINSTANCE.createDB2Column();
		DB2Column transStart = DB2ModelFactory.eINSTANCE.createDB2Column();
		transStart.setTransStartID(true);
		table.getColumns().add(plain);
		table.getColumns().add(transStart);

		// An anonymous subclass gives the test a direct call into validateSelection, with a
		// one-element selection and the copy operation.
		var handler = new PhysicalSQLModelHandler() {
			boolean accepts(Object dropped) {
				return validateSelection(new StructuredSelection(dropped), DND.DROP_COPY);
			}
		};
		// The only difference between the two columns is the transStartID flag set on the second
		// one.
		assertTrue(handler.accepts(plain));
		assertFalse(handler.accepts(transStart));
	}
}
