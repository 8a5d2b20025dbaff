package com.ibm.datatools.internal.core.util;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

/**
 * A model's objects found in the database they were read from (Compare With Original Source).
 */
class CloneUtilTest {

	private static PersistentTable table(Schema schema) {
		schema.setName("S1");
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("ITEM");
		schema.getTables().add(table);
		return table;
	}

	/** A Derby database read from the server holds its schemas in an unnamed catalog, its model's database holds them itself. */
	@Test
	void aModelsTableIsFoundInTheUnnamedCatalogOfItsDatabase() throws Exception {
		DatabaseREProviderTest.platform();
		Database model = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema modelSchema = SQLSchemaFactory.eINSTANCE.createSchema();
		model.getSchemas().add(modelSchema);
		PersistentTable modelTable = table(modelSchema);
		Database read = SQLSchemaFactory.eINSTANCE.createDatabase();
		Catalog catalog = SQLSchemaFactory.eINSTANCE.createCatalog();
		catalog.setName("");
		read.getCatalogs().add(catalog);
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		catalog.getSchemas().add(schema);
		PersistentTable table = table(schema);
		Map map = new HashMap();
		map.put(model, read);

		assertSame(table, CloneUtil.findMappedElement(modelTable, map));
		assertSame(read, CloneUtil.findMappedElement(model, map));
	}
}
