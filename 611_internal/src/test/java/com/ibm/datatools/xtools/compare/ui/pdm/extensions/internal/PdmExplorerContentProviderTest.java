/*
 * Checks, outside the workbench, the order in which the physical model content provider lists a
 * schema's children. The once-per-class setup registers the data tools core plugin.xml in a new
 * extension registry when none exists yet, and creates the core plug-in when it has no default
 * instance. The test builds a schema with one table and one diagram held in an annotation, then
 * expects the diagram before the table.
 */
package com.ibm.datatools.xtools.compare.ui.pdm.extensions.internal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;

class PdmExplorerContentProviderTest {

	/** Outside the workbench: the containment of the SQL models (the data tools core plugin.xml) and its plug-in. */
	@BeforeAll
	static void platform() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			// When the classes come from a jar, plugin.xml is read from inside it through a jar:
			// URL; otherwise it is read from the class folder.
			URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			try (InputStream in = xml.openStream()) {
				registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), //$NON-NLS-1$
						false, null, null, token);
			}
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// Constructed only when getDefault is null, so a plug-in made by another test in the run
		// is reused.
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
	}

	/** In the merge tree of a physical model, a schema shows the diagrams kept in its annotations before its
	 * tables. */
	@Test
	void schemaShowsItsDiagramsFirst() {
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("SALES"); //$NON-NLS-1$
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("CUSTOMER"); //$NON-NLS-1$
		schema.getTables().add(table);
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setName("Overview"); //$NON-NLS-1$
		annotation.getContents().add(diagram);
		schema.getEAnnotations().add(annotation);

		// The exact array fixes both content and order: the annotation itself is not listed, only
		// the diagram it holds, ahead of the table.
		assertArrayEquals(new Object[] { diagram, table }, new PdmExplorerContentProvider().getChildren(schema));
	}
}
