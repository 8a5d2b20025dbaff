/*
 * Tests the revalidate property tester on views built in memory under a schema and a database. A
 * standalone extension registry registers the connectivity containment providers for schemas and
 * views, which is how the tester finds a catalog object's database starting from the view. Each
 * view can carry a VALID annotation, and only a DB2 UDB view marked N is expected to pass the
 * invalid test.
 */
package com.ibm.datatools.adm.common.ui.propertytester;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EAnnotation;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RevalidateObjectsPropertyTesterTest {

	private final RevalidateObjectsPropertyTester tester = new RevalidateObjectsPropertyTester();

	/** the platform's extension registry, with the served containment of schemas and views, by which a catalog object's database is found */
	@BeforeAll
	static void registry() throws Exception {
		Object token = new Object();
		// The same token serves as both master and user token, so this test may add contributions
		// to the registry it owns.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		String served = "org.eclipse.datatools.connectivity.sqm.internal.core.containment.";
		// The XML declares the logicalContainment extension point itself and then one extension
		// using it, mapping the Schema and ViewTable classes by package URI to their served
		// containment providers.
		String plugin = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/>"
				+ "<extension point=\"org.eclipse.datatools.connectivity.sqm.core.logicalContainment\">"
				+ "<containment package=\"http:///org/eclipse/datatools/modelbase/sql/schema.ecore\" class=\"Schema\" provider=\"" + served + "SchemaContainmentProvider\"/>"
				+ "<containment package=\"http:///org/eclipse/datatools/modelbase/sql/tables.ecore\" class=\"ViewTable\" provider=\"" + served + "ViewContainmentProvider\"/>"
				+ "</extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(plugin.getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
		// Making this registry the default is what lets platform code that looks up extensions
		// find these contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	private static ViewTable view(String vendor, String valid) {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor(vendor);
		db.setVersion("V10.5");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setDatabase(db);
		ViewTable view = SQLTablesFactory.eINSTANCE.createViewTable();
		view.setSchema(schema);
		// A null valid leaves the view without any annotation, the case that must not count as
		// invalid.
		if (valid != null) {
			EAnnotation an = view.addEAnnotation("VALID");
			view.addEAnnotationDetail(an, "VALID", valid);
		}
		return view;
	}

	/** The "invalid" test the explorer's revalidate menus state on a catalog object. */
	@Test
	void aViewMarkedNotValidIsInvalid() {
		assertTrue(tester.test(view("DB2 UDB", "N"), "invalid", null, null));
		assertFalse(tester.test(view("DB2 UDB", "Y"), "invalid", null, null));
		assertFalse(tester.test(view("DB2 UDB", null), "invalid", null, null));
	}

	@Test
	void otherDatabasesPropertiesAndReceiversFail() {
		assertFalse(tester.test(view("Oracle", "N"), "invalid", null, null));
		assertFalse(tester.test(view("DB2 UDB", "N"), "valid", null, null));
		assertFalse(tester.test("V1", "invalid", null, null));
	}
}
