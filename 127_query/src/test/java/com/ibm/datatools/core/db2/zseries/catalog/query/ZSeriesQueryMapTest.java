/*
 * Checks the z/OS query map: one shared instance whose get returns, as an array, the catalog
 * queries for a model feature or a kind of query, or null where none is registered.
 */
package com.ibm.datatools.core.db2.zseries.catalog.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesSchemaSynonyms;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesSchemaTables;
import com.ibm.datatools.db2.zseries.storage.catalog.query.ZSeriesTablespacePartitions;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.datatools.enablement.ibm.catalog.util.ICatalogQuery;
import org.eclipse.datatools.enablement.ibm.util.IQueryMap.QueryType;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.junit.jupiter.api.Test;

/**
 * The catalog queries that the z/OS client strategies look up by model feature or kind of query.
 */
class ZSeriesQueryMapTest {

	@Test
	void queriesAreFoundByFeatureAndByKindOfQuery() {
		ZSeriesQueryMap map = ZSeriesQueryMap.getInstance();
		assertSame(map, ZSeriesQueryMap.getInstance());

		// A schema's tables come from two queries in order, the tables query first and the
		// synonyms query second.
		ICatalogQuery[] schemaTables = map.get(SQLSchemaPackage.eINSTANCE.getSchema_Tables());
		assertEquals(2, schemaTables.length);
		assertInstanceOf(ZSeriesSchemaTables.class, schemaTables[0]);
		assertInstanceOf(ZSeriesSchemaSynonyms.class, schemaTables[1]);
		assertInstanceOf(ZSeriesTablespacePartitions.class, map.get(ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_Partitions())[0]);
		// view properties share one query
		assertSame(map.get(SQLTablesPackage.eINSTANCE.getTable_Insertable()), map.get(SQLTablesPackage.eINSTANCE.getTable_Updatable()));
		assertNull(map.get(SQLSchemaPackage.eINSTANCE.getSQLObject_Label()));

		// An empty Database is enough for the MQT main query to produce its SQL, which must select
		// catalog rows of type M.
		String mqts = map.get(QueryType.MQT__MAIN_QUERY)[0].generateQuery(SQLSchemaFactory.eINSTANCE.createDatabase());
		assertTrue(mqts.contains(" WHERE TYPE='M' "), mqts);
		// A kind of query with no z/OS query gives null, not an empty array.
		assertNull(map.get(QueryType.XMLSCHEMA__MAIN_QUERY));
	}
}
