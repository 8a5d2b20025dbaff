/*
 * Checks three parts of the SQL Server extended properties tab on model objects built in memory.
 * The filter shows the section only for objects of a SQL Server database, the content provider
 * lists the entries of the "SSEP" annotation as rows, and the validator caps a value's length. An
 * extension registry, built once before all tests, lets a model object find its database outside
 * the workbench.
 */
package com.ibm.datatools.sqlserver.ui.properties.extendedproperties;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The extended properties ("SSEP" annotation) of SQL Server model objects. */
class ExtendedPropertiesTest {

	@BeforeAll
	static void platform() throws Exception {
		// outside the workbench: an extension registry with the data tools' containment providers,
		// through which a model object finds its database
		Object token = new Object();
		// The same token serves as master and user key, so contributions can then be added with
		// it.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The plugin.xml is read from the jar holding the containment service, so the providers it
		// declares are the ones on the class path.
		URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
		try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
		}
		// Made the default so that code asking RegistryFactory for the registry gets this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	private PersistentTable tableIn(String vendor) {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor(vendor);
		db.setVersion("2008");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		// The table knows its database only through its schema.
		schema.setDatabase(db);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setSchema(schema);
		return table;
	}

	@Test
	void sectionShowsForSqlServerObjectsOnly() {
		ExtendedPropertyFilter filter = new ExtendedPropertyFilter();
		assertTrue(filter.select(tableIn("SQL Server")));
		assertFalse(filter.select(tableIn("DB2 UDB")));
		// A table in no schema has no database and so no vendor, and the section is not shown.
		assertFalse(filter.select(SQLTablesFactory.eINSTANCE.createPersistentTable()));
	}

	@Test
	void tableRowsAreTheAnnotationsEntries() {
		PersistentTable table = tableIn("SQL Server");
		ExtendedPropertyContentProvider rows = new ExtendedPropertyContentProvider();
		// With no "SSEP" annotation the provider gives an empty array, not null.
		assertEquals(0, rows.getElements(table).length);

		EAnnotation ssep = EcoreFactory.eINSTANCE.createEAnnotation();
		ssep.setSource("SSEP");
		ssep.getDetails().put("MS_Description", "orders of a day");
		ssep.getDetails().put("owner", "sales");
		table.getEAnnotations().add(ssep);
		Object[] elements = rows.getElements(table);
		assertEquals(2, elements.length);
		// The rows come out in the order the details were put in.
		assertArrayEquals(new String[] { "MS_Description", "owner" },
				new String[] { ((Map.Entry<?, ?>) elements[0]).getKey().toString(), ((Map.Entry<?, ?>) elements[1]).getKey().toString() });
	}

	@Test
	void valuesAreLimitedTo7500Bytes() {
		ExtendedPropertyValueValidator validator = new ExtendedPropertyValueValidator();
		// 7500 characters is the longest value accepted. One more gives an error message that
		// names the limit.
		assertNull(validator.isValid("x".repeat(7500)));
		String error = validator.isValid("x".repeat(7501));
		assertNotNull(error);
		assertTrue(error.contains("7500"));
	}
}
