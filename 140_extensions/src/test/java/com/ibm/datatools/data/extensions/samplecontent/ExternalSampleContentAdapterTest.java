/*
 * Sets up enough of the platform for ExternalSampleContentAdapter to run a query outside a
 * workbench, then checks that the rows of an H2 table reach the SQL Results view. The @BeforeAll
 * method installs the results plug-in, gives the internal platform a bundle context and a
 * temporary metadata area, and starts the data tools core plug-in with its preferences; started
 * and set do this through reflection on private fields. The test registers a connection profile
 * for the table's database, runs the query and waits for its job. It then finds the view entry by
 * its display string and reads back its rows.
 */
package com.ibm.datatools.data.extensions.samplecontent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.internal.runtime.DataArea;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.internal.runtime.MetaDataKeeper;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.IResultSetRow;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Sample Contents of a table, as the table data editor hands it to this plug-in: the query runs as a job and its
 * rows, under the connection profile of the table's database, go to a new entry of the SQL Results view.
 */
class ExternalSampleContentAdapterTest {

	/** A plug-in as the workbench starts it: its bundle answers its name. */
	private static <P extends Plugin> P started(P plugin, String symbolicName) throws Exception {
		// Every bundle method except getSymbolicName answers zero, false or null by its return
		// type, so no call on the plug-in's bundle fails by unboxing a null primitive.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName //$NON-NLS-1$
						: m.getReturnType() == int.class ? Integer.valueOf(0) : m.getReturnType() == long.class ? Long.valueOf(0)
								: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
		set(Plugin.class, plugin, "bundle", bundle); //$NON-NLS-1$
		return plugin;
	}

	/**
	 * The declaring class is passed because getDeclaredField does not search superclasses; target
	 * is null for a static field, and private fields are made accessible first.
	 */
	private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	@BeforeAll
	static void workbench() throws Exception {
		DefinitionRegistryStandIn.install();
		// Only installed when no results plug-in exists yet, so one set up earlier in the same run
		// is kept.
		if (ResultsViewPlugin.getDefault() == null) {
			set(ResultsViewPlugin.class, null, "plugin", started(new ResultsViewPlugin(), ResultsViewPlugin.PLUGIN_ID)); //$NON-NLS-1$
		}
		// the platform as the framework starts it: the workspace's metadata area, where the results view keeps each
		// operation's results; not running
		InternalPlatform platform = InternalPlatform.getDefault();
		// The platform is a singleton, so this runs only while it has no bundle context; once a
		// context is set, the platform counts as prepared.
		if (platform.getBundleContext() == null) {
			// The framework bundle answers int methods with 0, which avoids a failure on unboxing
			// a null, and every other method with null.
			Bundle framework = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(p, m, a) -> m.getReturnType() == int.class ? Integer.valueOf(0) : null);
			BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
					new Class<?>[] { BundleContext.class }, (p, m, a) -> "getBundle".equals(m.getName()) ? framework : null); //$NON-NLS-1$
			set(InternalPlatform.class, platform, "context", context); //$NON-NLS-1$
			set(InternalPlatform.class, platform, "initialized", Boolean.TRUE); //$NON-NLS-1$
			// The metadata area gets a new temporary directory as its location and is marked
			// initialized, so nothing is written into a real workspace.
			DataArea area = MetaDataKeeper.getMetaArea();
			set(DataArea.class, area, "location", new org.eclipse.core.runtime.Path(Files.createTempDirectory("workspace").toString())); //$NON-NLS-1$ //$NON-NLS-2$
			set(DataArea.class, area, "initialized", Boolean.TRUE); //$NON-NLS-1$
		}
		// the row limit preferences are the data tools core's
		RDBCorePlugin core = RDBCorePlugin.getDefault() != null ? RDBCorePlugin.getDefault() : new RDBCorePlugin();
		// A core plug-in with no bundle has not been started in this run; it gets a bundle with
		// the core's symbolic name and an empty Preferences object, so preference reads give their
		// defaults.
		if (core.getBundle() == null) {
			started(core, "org.eclipse.datatools.connectivity.sqm.core"); //$NON-NLS-1$
			set(Plugin.class, core, "preferences", new org.eclipse.core.runtime.Preferences()); //$NON-NLS-1$
		}
	}

	@Test
	void theTablesRowsGoToTheResultsView() throws Exception {
		// The in-memory database, named for this test, is dropped when the connection closes.
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:samplecontents", "db2inst1", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				Statement statement = connection.createStatement()) {
			statement.execute("CREATE TABLE ORDERS (ID INT, STATUS VARCHAR(10))"); //$NON-NLS-1$
			statement.execute("INSERT INTO ORDERS VALUES (1, 'OPEN'), (2, 'SHIPPED')"); //$NON-NLS-1$
			Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
			database.setName("SAMPLE"); //$NON-NLS-1$
			// The profile answers only getName; the view entry must carry this name as its profile
			// name.
			IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
					new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> "getName".equals(m.getName()) ? "Sample profile" : null); //$NON-NLS-1$ //$NON-NLS-2$
			ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(ConnectionInfo.class.getClassLoader(),
					new Class<?>[] { ConnectionInfo.class }, (p, m, a) -> "getConnectionProfile".equals(m.getName()) ? profile : null); //$NON-NLS-1$
			// The registry's register method is private, so it is called by reflection; it ties
			// the database model object to the connection info and, through it, to the profile.
			Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class); //$NON-NLS-1$
			register.setAccessible(true);
			register.invoke(DatabaseConnectionRegistry.getInstance(), info, database);

			ExternalSampleContentAdapter adapter = new ExternalSampleContentAdapter();
			// The adapter gets the query, the open connection, the database model object
			// registered above and the table name ORDERS, which the entry's display string is
			// later matched against.
			adapter.init("SELECT * FROM ORDERS ORDER BY ID", connection, "other", database, "ORDERS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// The query runs as a job, so joining every job (a null family) waits until it and any
			// jobs it started have finished before the view is read.
			assertTrue(adapter.runQuery());
			Job.getJobManager().join(null, null);

			IResultInstance shown = null;
			// The view may hold entries from other tests; the last one whose display string is
			// ORDERS is taken.
			for (IResultInstance instance : ResultsViewAPI.getInstance().getResultManager().getAllResults()) {
				if ("ORDERS".equals(instance.getOperationCommand().getDisplayString())) { //$NON-NLS-1$
					shown = instance;
				}
			}
			assertEquals("Sample profile", shown.getOperationCommand().getProfileName()); //$NON-NLS-1$
			List<String> rows = new ArrayList<String>();
			// An entry can hold items of several kinds; only result set items add rows, each row
			// as its first two values joined by a space.
			for (int i = 0; i < shown.getItemCount(); i++) {
				if (shown.getItem(i).getResultObject() instanceof IResultSetObject) {
					((IResultSetObject) shown.getItem(i).getResultObject()).getAllRecords()
							.forEachRemaining(r -> rows.add(((IResultSetRow) r).getData(0) + " " + ((IResultSetRow) r).getData(1))); //$NON-NLS-1$
				}
			}
			// ORDER BY ID fixes the row order, so the list can be compared exactly.
			assertEquals(List.of("1 OPEN", "2 SHIPPED"), rows); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
