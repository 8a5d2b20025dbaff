/*
 * Puts a table U1.T1 with one column and a column group over it into ZOSCatalogInfoCache for one
 * connection. It reads the table back by its qualified name and checks that the cached group
 * points to the cached table's own column object, then calls cleanCache for the connection.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.Column;

import java.lang.reflect.Proxy;
import java.sql.Connection;

import org.junit.jupiter.api.Test;

/**
 * The local catalog cache keeps its own copy of each table's catalog information per connection.
 */
class ZOSCatalogInfoCacheTest {

	@Test
	void aTableWithAColumnGroupIsCachedAndServedBack() throws Exception {
		// A proxy Connection that answers hashCode and equals by identity, so it acts as a
		// distinct key in hash maps; every other call returns null.
		Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { Connection.class }, (proxy, method, args) -> method.getName().equals("hashCode")
						? System.identityHashCode(proxy) : method.getName().equals("equals") ? proxy == args[0] : null);
		TableImpl table = new TableImpl();
		table.setCreator("U1");
		table.setName("T1");
		ColumnImpl c1 = new ColumnImpl();
		c1.setName("C1");
		table.setColumns(new ColumnImpl[] { c1 });
		ColGroupImpl group = new ColGroupImpl();
		group.setColumns(new ColumnImpl[] { c1 });
		table.setColGroups(new ColGroupImpl[] { group });

		ZOSCatalogInfoCache.updateTable(table, conn, false);
		TableImpl cached = (TableImpl) ZOSCatalogInfoCache.getTable("U1.T1", null, conn);

		assertNotNull(cached);
		Column cachedC1 = cached.getColumns().iterator().next();
		assertEquals("C1", cachedC1.getName());
		ColGroup cachedGroup = cached.getColGroups().iterator().next();
		// assertSame, not assertEquals: the group's column must be the very column object the
		// cached table holds.
		assertSame(cachedC1, cachedGroup.getColumns().iterator().next());
		ZOSCatalogInfoCache.cleanCache(conn);
	}
}
