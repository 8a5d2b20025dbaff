/*
 * Builds Teradata model objects through the shared factory and checks that containment and
 * opposite links are kept from both ends.
 */
package com.ibm.db.models.teradata;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TeradataModelTest {

	@Test
	void indexHoldsItsPartitionExpression() {
		TeradataIndex index = TeradataModelFactory.eINSTANCE.createTeradataIndex();
		// Creating by EClass goes through the factory's classifier-ID switch, so the package's IDs
		// and the factory must agree.
		TeradataIndexPartitionExpression expression = (TeradataIndexPartitionExpression) TeradataModelFactory.eINSTANCE
				.create(TeradataModelPackage.eINSTANCE.getTeradataIndexPartitionExpression());
		expression.setValue("RANGE_N(SALE_DATE BETWEEN DATE '2020-01-01' AND DATE '2020-12-31' EACH INTERVAL '1' MONTH)");
		// The reference is composite, so setting it makes the index the expression's container.
		index.setPartitionExpression(expression);
		assertSame(index, expression.eContainer());
		assertEquals(expression.getValue(), expression.getSQL());
	}

	@Test
	void tablesAndSchemasOfATeradataDatabaseKeepTheirOpposites() {
		TeradataDatabase db = TeradataModelFactory.eINSTANCE.createTeradataDatabase();
		TeradataSchema schema = TeradataModelFactory.eINSTANCE.createTeradataSchema();
		TeradataTable table = TeradataModelFactory.eINSTANCE.createTeradataTable();
		schema.setDatabase(db);
		// Only the child side is set here; the asserts below check that the parent lists were
		// filled in.
		table.setSchema(schema);
		assertTrue(db.getSchemas().contains(schema));
		assertTrue(schema.getTables().contains(table));
		assertTrue(table instanceof org.eclipse.datatools.modelbase.sql.tables.PersistentTable);
	}
}
