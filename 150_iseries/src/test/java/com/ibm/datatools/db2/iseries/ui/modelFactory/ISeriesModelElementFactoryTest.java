/*
 * Setup installs the database definitions and declares the dataModelElementFactory point if it is
 * missing. It then contributes this plug-in's fragment.xml, so the plug-in's element factory is
 * registered for the DB2 for i definitions. The test creates a table and an index through the V5R3
 * definition's factory and links them. ISeriesIndexFilter accepts the index only if the factory
 * produced a DB2Index on an ISeriesTable, so the test confirms the iSeries model types.
 */
package com.ibm.datatools.db2.iseries.ui.modelFactory;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.db2.iseries.ui.properties.index.ISeriesIndexFilter;
import com.ibm.db.models.db2.iSeries.ISeriesColumn;

/** The objects a DB2 for i V5R3 model gets from its definition's element factory: the iSeries sections take them. */
class ISeriesModelElementFactoryTest {

	@BeforeAll
	static void definitions() throws Exception {
		// the served DB2 for i definitions, and the element factories this part registers for them
		DefinitionRegistryStandIn.install();
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		// The point is declared only when absent, so setup repeated in one JVM does not declare it
		// twice. It is declared before the fragment that extends it is added.
		if (registry.getExtensionPoint("org.eclipse.datatools.connectivity.sqm.core", "dataModelElementFactory") == null) {
			String point = "<plugin><extension-point id=\"dataModelElementFactory\" name=\"f\"/></plugin>";
			registry.addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, DefinitionRegistryStandIn.TOKEN);
		}
		// fragment.xml sits beside the compiled classes. For a jar it is read as a jar entry; for
		// a directory such as ".../classes/" it resolves to ".../classes/fragment.xml".
		URL at = ISeriesModelElementFactory.class.getProtectionDomain().getCodeSource().getLocation();
		URL xml = at.getPath().endsWith(".jar") ? new URL("jar:" + at + "!/fragment.xml") : new URL(at, "fragment.xml");
		try (InputStream in = xml.openStream()) {
			// The contribution is credited to this plug-in's ID.
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.db2.iseries.ui"), false, null, null, DefinitionRegistryStandIn.TOKEN);
		}
	}

	@Test
	void aNewTableOfADB2ForIModelIsOfTheISeriesModel() {
		DataModelElementFactory factory = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition("DB2 UDB iSeries", "V5R3").getDataModelElementFactory();
		PersistentTable table = (PersistentTable) factory.create(SQLTablesPackage.eINSTANCE.getPersistentTable());
		Index index = (Index) factory.create(SQLConstraintsPackage.eINSTANCE.getIndex());
		index.setTable(table);

		assertTrue(new ISeriesIndexFilter().select(index));
		// A generic column request must also yield the iSeries column type.
		assertTrue(factory.create(SQLTablesPackage.eINSTANCE.getColumn()) instanceof ISeriesColumn);
	}
}
