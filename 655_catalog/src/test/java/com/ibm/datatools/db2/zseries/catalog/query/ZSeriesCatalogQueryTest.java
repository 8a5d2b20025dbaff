/*
 * Checks the SQL text that the catalog query classes generate, without a connection. On-demand
 * queries add the filtered object's key with quotes doubled. Up-front queries exclude schemas
 * already loaded. Whole-database queries add a condition for their object kind, and version
 * queries return SQL only from version 9.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.datatools.enablement.ibm.util.IQueryMap.QueryType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.Test;

/**
 * The text of the catalog queries that the client strategies run.
 */
class ZSeriesCatalogQueryTest {

	@Test
	void onDemandQueryFiltersOnTheKeyOfTheObjectAndUpFrontQueryLeavesOutWhatIsLoaded() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		// The quote in the schema name shows that filter values are escaped by doubling it.
		schema.setName("O'BRIEN");
		ZSeriesTable table = ZSeriesFactory.eINSTANCE.createZSeriesTable();
		table.setName("ORDERS");
		table.setSchema(schema);

		ZSeriesTableIndexes indexes = new ZSeriesTableIndexes();
		indexes.setFilterValues(table);
		assertArrayEquals(new String[] { "TBCREATOR", "TBNAME" }, indexes.getFilterColumns());
		assertEquals("SELECT TBCREATOR,TBNAME,CREATOR,NAME,UNIQUERULE,CLUSTERING,REMARKS FROM SYSIBM.SYSINDEXES"
				+ " WHERE TBCREATOR='O''BRIEN' AND TBNAME='ORDERS' ORDER BY TBCREATOR,TBNAME FOR READ ONLY", indexes.generateQuery(database));
		// An on-demand query is not marked processed after generateQuery, whereas the up-front
		// query below is.
		assertFalse(indexes.isQueryProcessed(database));

		ZSeriesSchemaTables tables = new ZSeriesSchemaTables();
		tables.setUseOnDemandQuery(false);
		assertEquals("SELECT CREATOR,NAME,TYPE,REMARKS,LABEL,DBNAME,TSNAME,CARDF,STATSTIME,PARTKEYCOLNUM FROM SYSIBM.SYSTABLES"
				+ " WHERE TYPE IN ('T','V','A','M','G','R','H') AND CREATOR NOT IN ('A','B''C') ORDER BY CREATOR,NAME FOR READ ONLY",
				tables.generateUpFrontQueryWithoutLoadedItems(database, new String[] { "A", "B'C" }));
		tables.generateQuery(database);
		assertTrue(tables.isQueryProcessed(database));
	}

	@Test
	void queriesOfTheWholeDatabaseTakeTheirKindAndVersionQueriesNeedVersion9() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		assertEquals("SELECT SCHEMA,NAME,ROUTINETYPE,SPECIFICNAME,LANGUAGE,PARAMETER_STYLE,EXTERNAL_NAME,REMARKS FROM SYSIBM.SYSROUTINES"
				+ " WHERE ROUTINETYPE='F' ORDER BY SCHEMA,NAME FOR READ ONLY", new ZSeriesDatabaseRoutines(QueryType.UDF__MAIN_QUERY).generateQuery(database));
		assertTrue(new ZSeriesDatabaseTables(QueryType.VIEW__MAIN_QUERY).generateQuery(database).contains(" WHERE TYPE='V' "));
		// The view main query covers the whole database, so it cannot run on demand.
		assertFalse(new ZSeriesDatabaseTables(QueryType.VIEW__MAIN_QUERY).canBeOnDemand());

		database.setVersion("V8 (New-Function Mode)");
		// Under version 9 the V9 properties query gives null rather than SQL.
		assertNull(new ZSeriesRoutinePropertiesV9().generateUpFrontQuery(database));
		database.setVersion("V9 (New-Function Mode)");
		assertEquals("SELECT SCHEMA,SPECIFICNAME,VERSION,ACTIVE FROM SYSIBM.SYSROUTINES WHERE ROUTINETYPE='P' ORDER BY SCHEMA,SPECIFICNAME FOR READ ONLY",
				new ZSeriesRoutinePropertiesV9().generateUpFrontQuery(database));
	}
}
