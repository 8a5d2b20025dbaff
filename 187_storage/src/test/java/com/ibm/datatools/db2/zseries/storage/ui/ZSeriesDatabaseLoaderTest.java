/*
 * Checks ZSeriesDatabaseLoader against a connection proxy whose only non-null answer is the shared
 * database. A z/OS database yields its database instances, the same objects, while no connection
 * or a plain SQL database yields null.
 */
package com.ibm.datatools.db2.zseries.storage.ui;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import java.lang.reflect.Proxy;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.Test;

class ZSeriesDatabaseLoaderTest {

	/**
	 * getSharedDatabase answers db; every other connection method answers null.
	 */
	private static ConnectionInfo connectionTo(Database db) {
		return (ConnectionInfo) Proxy.newProxyInstance(ConnectionInfo.class.getClassLoader(),
				new Class<?>[] { ConnectionInfo.class },
				(proxy, method, args) -> "getSharedDatabase".equals(method.getName()) ? db : null);
	}

	/** The loader registered at core UI's databaseLoader point lists a z/OS database's instances. */
	@Test
	void listsDatabaseInstancesOfZSeriesDatabase() {
		ZSeriesDatabase db = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
		ZSeriesDatabaseInstance inst = ZSeriesFactory.eINSTANCE.createZSeriesDatabaseInstance();
		db.getDatabaseInstances().add(inst);

		// The loader reads the database from the connection's shared database.
		EList list = new ZSeriesDatabaseLoader().getDatabases(connectionTo(db));

		assertEquals(1, list.size());
		// The listed element is the instance itself, not a copy.
		assertSame(inst, list.get(0));
	}

	@Test
	void otherDatabasesAndNoConnectionGiveNull() {
		assertNull(new ZSeriesDatabaseLoader().getDatabases(null));
		// A database that is not a z/OS database gives null rather than an empty list.
		assertNull(new ZSeriesDatabaseLoader().getDatabases(connectionTo(SQLSchemaFactory.eINSTANCE.createDatabase())));
	}
}
