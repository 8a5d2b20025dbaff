/*
 * Builds a small model of a database in memory, with one schema holding one table of three
 * columns, copies it, changes the copy, and checks what CompareItemWrapper reports for the table
 * and its columns. The static setup runs before any test. It builds a standalone extension
 * registry from the plugin.xml of the data tools' containment and of the compare plug-in, and
 * makes it the default, so that extension lookups work outside the workbench. copy clones a
 * database together with every uncontained object the containment service reaches. names turns
 * wrapped nodes into their key names, in iteration order.
 */
package com.ibm.dbtools.common.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.DataModelComparator;

/**
 * A table compared before and after a change, as the change commands see it.
 */
class CompareItemWrapperTest {

	/** Outside the workbench: a registry of the data tools' containment and the compare plug-in. */
	@BeforeAll
	static void registry() throws Exception {
		// One object serves as both master and user token, and the addContribution calls below
		// pass it as their key.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// Reads plugin.xml from inside the jar that holds the containment classes.
		URL sqmXml = new URL("jar:" + ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation() + "!/plugin.xml");
		try (InputStream in = sqmXml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
		}
		URL compare = DataModelComparator.class.getProtectionDomain().getCodeSource().getLocation();
		// The compare classes may be loaded from a jar or from a directory; for a directory the
		// descriptor is resolved relative to it.
		URL compareXml = compare.toString().endsWith(".jar") ? new URL("jar:" + compare + "!/plugin.xml") : new URL(compare, "plugin.xml");
		try (InputStream in = compareXml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(ComparePlugin.PLUGIN_ID), false, null, null, token);
		}
		// From here on RegistryFactory.getRegistry() returns this registry, so code that looks up
		// extensions finds both contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/** A changed table: a column added, one dropped, one changed, and the table's own description. */
	@Test
	void showsWhatChangedInATable() {
		Database before = SQLSchemaFactory.eINSTANCE.createDatabase();
		before.setName("SAMPLE");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("HR");
		before.getSchemas().add(schema);
		PersistentTable emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
		emp.setName("EMP");
		schema.getTables().add(emp);
		for (String name : new String[] { "ID", "NAME", "CITY" }) {
			Column column = SQLTablesFactory.eINSTANCE.createColumn();
			column.setName(name);
			emp.getColumns().add(column);
		}
		// The copy keeps every name, so its objects get the same keys as the original's and are
		// matched with them.
		Database after = copy(before);
		PersistentTable newEmp = (PersistentTable) ((Schema) after.getSchemas().get(0)).getTables().get(0);
		newEmp.setDescription("employees");
		// Index 2 is CITY, so the columns left are ID and NAME.
		newEmp.getColumns().remove(2);
		((Column) newEmp.getColumns().get(1)).setDescription("full name");
		Column zip = SQLTablesFactory.eINSTANCE.createColumn();
		zip.setName("ZIP");
		newEmp.getColumns().add(zip);

		CompareItemWrapper table = new CompareItemWrapper(emp, newEmp);

		assertSame(emp, table.getLeft());
		assertSame(newEmp, table.getRight());
		assertEquals("EMP", table.pkey().getName());
		assertFalse(table.isExactMatch());
		assertFalse(table.isCreate() || table.isDrop());
		// Only the table's description differs; the column changes are reported as dependents.
		assertEquals(1, table.getNumberOfProperties());
		assertFalse(table.isPropertyMatched(SQLSchemaPackage.eINSTANCE.getSQLObject_Description()));
		assertTrue(table.isPropertyMatched(SQLTablesPackage.eINSTANCE.getTable_Schema()));
		assertFalse(table.isDependentsMatched());

		// CITY is the only column of the original alone, and it is wrapped as a drop.
		assertEquals(List.of("CITY"), names(table.getSourceOnlySchemaNodes()));
		assertTrue(table.getSourceOnlySchemaNodes().iterator().next().isDrop());
		// ID is unchanged and is not listed; NAME is listed with its one changed property, the
		// description.
		assertEquals(List.of("NAME"), names(table.getMatchedSchemaNodes()));
		assertEquals(1, table.getMatchedSchemaNodes().iterator().next().getNumberOfProperties());
		assertTrue(table.getChildren().contains(zip));
		// With no left side the wrapper stands for an object that is made, so it is a create.
		CompareItemWrapper added = new CompareItemWrapper(null, zip);
		assertTrue(added.isCreate());
		assertEquals("ZIP", added.pkey().getName());

		// the table of a schema's copy that nothing changed
		Database same = copy(before);
		// A second copy left untouched must compare as an exact match.
		assertTrue(new CompareItemWrapper(emp, (PersistentTable) ((Schema) same.getSchemas().get(0)).getTables().get(0)).isExactMatch());
	}

	/** A copy of the model: the database and all it holds. */
	private static Database copy(Database db) {
		List<EObject> roots = new ArrayList<EObject>();
		roots.add(db);
		for (Object o : ContainmentServiceImpl.INSTANCE.getAllContainedElements(db)) {
			// An object with no container lies outside the database's containment tree, so copying
			// the database alone would leave it out.
			if (((EObject) o).eContainer() == null) {
				roots.add((EObject) o);
			}
		}
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		copier.copyAll(roots);
		// Run after copyAll, so that references between copied objects point at their copies and
		// not at the source model.
		copier.copyReferences();
		return (Database) copier.get(db);
	}

	private static List<String> names(Collection<CompareItemWrapper> nodes) {
		List<String> names = new ArrayList<String>();
		for (CompareItemWrapper node : nodes) {
			names.add(node.pkey().getName());
		}
		return names;
	}

}
