/*
 * Builds an LUW database with two schemas holding three packages. It checks that the utilities
 * pick out the invalid or inoperative ones, and that the list is the same whether reached through
 * a schemas folder node or through the database itself.
 */
package com.ibm.datatools.db2.luw.databasepackage.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.db.models.db2.luw.LUWFactory;

import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.junit.jupiter.api.Test;

class LUWDatabasePackageUtilitiesTest {

	/**
	 * Creates a package with the given name, valid flag and operative flag and appends it to the
	 * schema's package list, so the order of calls sets the order within the schema.
	 */
	private static LUWDatabasePackage addPackage(DB2Schema schema, String name, String valid, boolean operative) {
		LUWDatabasePackage pkg = LUWFactory.eINSTANCE.createLUWDatabasePackage();
		pkg.setName(name);
		pkg.setValid(valid);
		pkg.setOperative(operative);
		schema.getPackages().add(pkg);
		return pkg;
	}

	/** The find-invalid-packages wizard on a schemas folder: the invalid or inoperative packages of every schema. */
	@Test
	void schemasFolderListsInvalidOrInoperativePackages() {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		DB2Schema app = DB2ModelFactory.eINSTANCE.createDB2Schema();
		DB2Schema sales = DB2ModelFactory.eINSTANCE.createDB2Schema();
		db.getSchemas().add(app);
		db.getSchemas().add(sales);
		addPackage(app, "OK", "Y", true);
		LUWDatabasePackage invalid = addPackage(app, "STALE", "N", true);
		LUWDatabasePackage inoperative = addPackage(sales, "DROPPED", "Y", false);

		List<DB2Package> found = LUWDatabasePackageUtilities.INSTANCE.getSchemasPackages(new SchemaNode("schemas", "Schemas", db));

		// STALE is picked for its valid flag N and DROPPED for being inoperative, while OK (Y and
		// operative) is left out; the expected order is schema order, then package order.
		assertEquals(Arrays.asList(invalid, inoperative), found);
		assertEquals(found, LUWDatabasePackageUtilities.INSTANCE.getDatabasePackages(db));
	}
}
