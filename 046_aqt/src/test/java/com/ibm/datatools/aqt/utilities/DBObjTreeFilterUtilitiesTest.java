package com.ibm.datatools.aqt.utilities;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

/**
 * The filter of a mart made from some of a schema's tables (New Accelerator Mart keeps them as SCHEMA.TABLE, as its
 * table tree shows them): the mart's Add Tables lists the schema and those tables.
 */
class DBObjTreeFilterUtilitiesTest {

	@Test
	void someTablesOfASchemaPassWithTheirSchema() {
		Schema shop = SQLSchemaFactory.eINSTANCE.createSchema();
		shop.setName("SHOP"); //$NON-NLS-1$
		PersistentTable customer = SQLTablesFactory.eINSTANCE.createPersistentTable();
		customer.setName("CUSTOMER"); //$NON-NLS-1$
		customer.setSchema(shop);
		PersistentTable product = SQLTablesFactory.eINSTANCE.createPersistentTable();
		product.setName("PRODUCT"); //$NON-NLS-1$
		product.setSchema(shop);

		Set<String> names = Collections.singleton("SHOP.CUSTOMER"); //$NON-NLS-1$
		assertTrue(DBObjTreeFilterUtilities.passes(shop, names));
		assertTrue(DBObjTreeFilterUtilities.passes(customer, names));
		assertFalse(DBObjTreeFilterUtilities.passes(product, names));
	}
}
