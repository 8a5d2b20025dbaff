/*
 * Checks three cases of the table extractor. A schema is accepted and gives its tables in schema
 * order. A table given directly comes back alone. A column is not accepted.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

import com.ibm.xtools.transform.core.TransformContext;

/** The source walk's table step: a schema gives its tables, a table itself. */
class TableExtractorTest {

	@Test
	void schemaGivesItsTablesAndATableItself() throws Exception {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
		emp.setName("EMP");
		PersistentTable dept = SQLTablesFactory.eINSTANCE.createPersistentTable();
		dept.setName("DEPT");
		schema.getTables().add(emp);
		schema.getTables().add(dept);

		TableExtractor extractor = TableExtractor.getInstance();
		TransformContext onSchema = TransformContext.forSource(null, null, schema);
		assertTrue(extractor.canAccept(onSchema));
		Collection<?> tables = extractor.execute(onSchema);
		// Order matters here: EMP was added to the schema before DEPT.
		assertEquals(List.of(emp, dept), List.copyOf(tables));

		TransformContext onTable = TransformContext.forSource(null, null, emp);
		// A table as source gives a one-element result holding the table itself, not a copy of its
		// schema's tables.
		assertEquals(List.of(emp), List.copyOf(extractor.execute(onTable)));

		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		// A column is neither a schema nor a table, so canAccept is false; execute is not tried on
		// it.
		assertFalse(extractor.canAccept(TransformContext.forSource(null, null, column)));
	}
}
