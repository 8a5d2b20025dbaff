/*
 * Runs the rebind that finishes Find Invalid Packages on one package of a catalog collection,
 * against a connection built from JDK proxies, and checks that exactly one REBIND PACKAGE command
 * reaches the callable statement and that the catalog database is refreshed once. The fake
 * connection is tied to the database through the connection registry's non-public registration
 * method. Before the run, the results view plug-in and the platform's metadata area are filled in
 * by reflection, because the rebind reports its messages through them.
 */
package com.ibm.datatools.db2.zseries.databasepackage.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.impl.DB2SchemaImpl;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.internal.runtime.DataArea;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.internal.runtime.MetaDataKeeper;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.impl.DatabaseImpl;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/** Finish of Find Invalid Packages... on a DB2 for z/OS database: the packages of a collection read from the catalog rebound. */
class ZSeriesRebindUtilitiesTest {

	/**
	 * A catalog database that counts its refresh calls, so the test can see the catalog read
	 * again; it is its own catalog database, so a lookup from any child ends here.
	 */
	static class CatalogDatabase extends DatabaseImpl implements ICatalogObject {
		int refreshed;

		public void refresh() {
			refreshed++;
		}

		public Connection getConnection() {
			return null;
		}

		public Database getCatalogDatabase() {
			return this;
		}
	}

	/**
	 * A catalog schema standing for the collection, whose catalog database is whatever database it
	 * was added to; refreshing it does nothing.
	 */
	static class CatalogCollection extends DB2SchemaImpl implements ICatalogObject {
		public void refresh() {
		}

		public Connection getConnection() {
			return null;
		}

		public Database getCatalogDatabase() {
			return getDatabase();
		}
	}

	@Test
	void packagesAreReboundAndTheCatalogReadAgain() throws Exception {
		CatalogDatabase database = new CatalogDatabase();
		CatalogCollection collection = new CatalogCollection();
		collection.setName("COLL1"); //$NON-NLS-1$
		collection.setDatabase(database);
		ZSeriesDatabasePackage pkg = ZSeriesFactory.eINSTANCE.createZSeriesDatabasePackage();
		pkg.setName("PKGA"); //$NON-NLS-1$
		collection.getPackages().add(pkg);

		List<Object> commands = new ArrayList<Object>();
		// Only setString calls are recorded, keeping a[1], the value rather than the parameter
		// index; the proxy drops the boolean from add because setString returns void.
		CallableStatement call = proxy(CallableStatement.class, (m, a) -> m.getName().equals("setString") ? commands.add(a[1]) : null); //$NON-NLS-1$
		// Every metadata method typed String answers this same string; proxy turns the answer into
		// null for other object types and defaults for primitives.
		DatabaseMetaData metaData = proxy(DatabaseMetaData.class, (m, a) -> "DSN10015"); //$NON-NLS-1$
		// prepareCall gets the recording statement; the metaData answer only survives for methods
		// whose return type accepts it, such as getMetaData.
		Connection connection = proxy(Connection.class, (m, a) -> m.getName().equals("prepareCall") ? call : metaData); //$NON-NLS-1$
		// getBaseProperties gets empty properties; any method typed String, such as the profile's
		// name, answers Z1.
		IConnectionProfile profile = proxy(IConnectionProfile.class, (m, a) -> m.getName().equals("getBaseProperties") ? new Properties() : "Z1"); //$NON-NLS-1$ //$NON-NLS-2$
		// getSharedConnection gets the fake connection; methods typed IConnectionProfile get the
		// profile, all else null or a primitive default.
		ConnectionInfo info = proxy(ConnectionInfo.class, (m, a) -> m.getName().equals("getSharedConnection") ? connection : profile); //$NON-NLS-1$
		// The registration method is not accessible, so it is called reflectively on the registry
		// singleton to pair info with database, where the rebind will look the connection up.
		Method registration = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class); //$NON-NLS-1$
		registration.setAccessible(true);
		registration.invoke(DatabaseConnectionRegistry.getInstance(), info, database);

		// the results view's plug-in, as the framework starts it, which SQL Results reports through
		ResultsViewPlugin results = new ResultsViewPlugin();
		// Plugin.bundle receives a Bundle proxy whose String methods answer the plug-in id, and
		// the static ResultsViewPlugin.plugin receives the instance itself; the field's type picks
		// which value each gets.
		for (Field field : new Field[] { Plugin.class.getDeclaredField("bundle"), ResultsViewPlugin.class.getDeclaredField("plugin") }) { //$NON-NLS-1$ //$NON-NLS-2$
			field.setAccessible(true);
			field.set(results, field.getType() == Bundle.class ? proxy(Bundle.class, (m, a) -> ResultsViewPlugin.PLUGIN_ID) : results);
		}
		// and the workspace's metadata area, where it keeps each operation's messages
		InternalPlatform platform = InternalPlatform.getDefault();
		set(InternalPlatform.class, platform, "context", proxy(BundleContext.class, (m, a) -> proxy(Bundle.class, (n, b) -> null))); //$NON-NLS-1$
		set(InternalPlatform.class, platform, "initialized", Boolean.TRUE); //$NON-NLS-1$
		set(DataArea.class, MetaDataKeeper.getMetaArea(), "location", new Path(Files.createTempDirectory("workspace").toString())); //$NON-NLS-1$ //$NON-NLS-2$
		set(DataArea.class, MetaDataKeeper.getMetaArea(), "initialized", Boolean.TRUE); //$NON-NLS-1$
		// runRebind hands back a runnable; run(null) executes it on this thread with no progress
		// monitor.
		ZSeriesRebindUtilities.runRebind(new DB2Package[] { pkg }, new Properties()).run(null);
		// One command for one package, with the collection and package names double-quoted and
		// joined by a dot: COLL1 and PKGA give "COLL1"."PKGA".
		assertEquals(List.of("REBIND PACKAGE(\"COLL1\".\"PKGA\")"), commands); //$NON-NLS-1$
		// After rebinding, the catalog database is refreshed exactly once.
		assertEquals(1, database.refreshed);
	}

	/**
	 * Writes a field declared on type even when it is private; for a static field the target is
	 * ignored by reflection.
	 */
	private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	/**
	 * Computes a proxy's raw reply from the invoked method and its arguments.
	 */
	interface Answer {
		Object answer(Method m, Object[] a);
	}

	/**
	 * One lambda can serve every method: boolean, int and long returns always get false or 0
	 * whatever the answer is, so no null is unboxed. Other returns get the answer only when it is
	 * an instance of the method's return type, otherwise null.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> of, Answer answer) {
		return (T) Proxy.newProxyInstance(of.getClassLoader(), new Class<?>[] { of }, (p, m, a) -> {
			Object value = answer.answer(m, a);
			Class<?> type = m.getReturnType();
			return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : type == long.class ? Long.valueOf(0)
					: type.isInstance(value) ? value : null;
		});
	}
}
