/*
 * Builds a catalog table inside a catalog schema inside an LUW database. It then asks the
 * on-demand and up-front client strategies for the catalog queries of a model feature or a query
 * type. The tests check how many queries come back, each query's on-demand flag, and the SQL it
 * generates for the database.
 */
package com.ibm.datatools.core.db2.luw.strategy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.enablement.ibm.util.IQueryMap.QueryType;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogSchema;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogTable;
import com.ibm.datatools.core.strategy.ICatalogQuery;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;

/**
 * The catalog queries the strategies give for a model feature or a kind of query.
 */
class LUWClientStrategyTest {

	/**
	 * The database is reached back from the table through its schema, which generateQuery needs as
	 * its argument.
	 */
	private static LUWCatalogTable table(String schemaName, String tableName) {
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		LUWCatalogSchema schema = new LUWCatalogSchema();
		schema.setName(schemaName);
		database.getSchemas().add(schema);
		LUWCatalogTable table = new LUWCatalogTable();
		table.setName(tableName);
		schema.getTables().add(table);
		return table;
	}

	@Test
	void onDemandTheTablesPrivilegesAreReadForThatTableOnly() {
		// The apostrophe in the schema name must appear doubled in the SQL literal, as 'O''NEIL'
		// in the expected text shows.
		LUWCatalogTable table = table("O'NEIL", "ORDERS");
		ICatalogQuery[] queries = new LUWOnDemandClientStrategy().getCatalogQueries(table, SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges());
		assertEquals(1, queries.length);
		assertTrue(queries[0].useOnDemandQuery());
		// Filters on this one table's schema and name, unlike the up-front query, which has no
		// WHERE on schema.
		assertEquals("SELECT * FROM SYSCAT.TABAUTH WHERE TABSCHEMA = 'O''NEIL' AND TABNAME = 'ORDERS' ORDER BY TABSCHEMA, TABNAME",
				queries[0].generateQuery(table.getSchema().getDatabase()));
	}

	@Test
	void upFrontTheSchemasTablesAreReadForAllSchemasAndTheSharedQueryForgetsOnDemand() {
		LUWCatalogTable table = table("SALES", "ORDERS");
		// The on-demand strategy is asked first for the same schema and query type. The up-front
		// result must still report no on-demand use and no schema filter, so the earlier call
		// leaves no state behind on the query they share.
		new LUWOnDemandClientStrategy().getCatalogQueries(table.getSchema(), QueryType.VIEW__MAIN_QUERY);
		ICatalogQuery[] queries = new LUWUpfrontClientStrategy().getCatalogQueries(table.getSchema(), QueryType.VIEW__MAIN_QUERY);
		assertFalse(queries[0].useOnDemandQuery());
		assertEquals("SELECT TABSCHEMA, TABNAME, TYPE, REMARKS, PARENTS, CHILDREN, BASE_TABSCHEMA, BASE_TABNAME FROM SYSCAT.TABLES WHERE TYPE IN ('V') ORDER BY TABSCHEMA, TABNAME",
				queries[0].generateQuery(table.getSchema().getDatabase()));
	}

	@Test
	void aFeatureWithoutQueriesOrAnObjectNoQueryFitsGivesNone() {
		LUWCatalogTable table = table("SALES", "ORDERS");
		// A feature the strategy has no queries for gives null, not an empty array.
		assertNull(new LUWUpfrontClientStrategy().getCatalogQueries(table, SQLSchemaPackage.eINSTANCE.getSchema_Tables()));
		// Privileges asked of a database rather than a table also give null.
		assertNull(new LUWUpfrontClientStrategy().getCatalogQueries(table.getSchema().getDatabase(), SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges()));
	}
}
