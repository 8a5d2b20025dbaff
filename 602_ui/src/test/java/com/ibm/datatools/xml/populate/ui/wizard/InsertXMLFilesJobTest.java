/*
 * Runs the wizard's InsertXMLFilesBatchJob directly against a column model, then queries Derby to
 * see which rows were written. Both tests repeat the same setup: the definition registry,
 * RDBCorePlugin, a ResultsViewPlugin given a Proxy bundle, and the internal platform's context and
 * metadata area set by reflection. They then create a Derby table, build a matching SQL model with
 * vendor DB2 UDB V9.7, and register a Proxy ConnectionInfo for that database. The first test
 * expects both files inserted, and the second expects a failed status and no rows at all when one
 * file is missing.
 */
package com.ibm.datatools.xml.populate.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.xml.populate.ui.wizard.InsertXMLFilesWizardState.LaunchContext;
import com.ibm.datatools.xml.validate.ColumnData;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;

import org.eclipse.core.internal.runtime.DataArea;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.internal.runtime.MetaDataKeeper;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Insert XML Documents launched on a column of a DB2 LUW table (stood in for by an in-memory Derby table): the
 * documents read from their files are inserted into the column by one parameterized batch insert.
 */
class InsertXMLFilesJobTest {

	/**
	 * Gives a plug-in a Proxy Bundle by setting Plugin's private "bundle" field. The proxy answers
	 * getSymbolicName with the given name, returns false, 0 or 0L for boolean, int and long
	 * results, and returns null for everything else. Returning null for a primitive result would
	 * make the proxy throw NullPointerException. The same plug-in is returned, so the call can
	 * feed a field assignment.
	 */
	private static Plugin started(Plugin plugin, String symbolicName) throws Exception {
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? symbolicName //$NON-NLS-1$
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(plugin, bundle);
		return plugin;
	}

	/**
	 * getDeclaredField looks only at the class itself, so the declaring type is passed apart from
	 * the target object.
	 */
	private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	@Test
	void documentsAreInsertedIntoTheColumn() throws Exception {
		DefinitionRegistryStandIn.install();
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		if (ResultsViewPlugin.getDefault() == null) {
			// The static field named plugin is given an instance that has a bundle, without start
			// ever being called.
			Field field = ResultsViewPlugin.class.getDeclaredField("plugin"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(null, started(new ResultsViewPlugin(), ResultsViewPlugin.PLUGIN_ID));
		}
		// the platform as the framework starts it: the workspace's metadata area, where the results view keeps each
		// operation's results; not running
		InternalPlatform platform = InternalPlatform.getDefault();
		// Skipped once a context is set, for example by the other test when both run in the same
		// JVM.
		if (platform.getBundleContext() == null) {
			// The framework bundle answers 0 for int-returning methods and null for all others.
			Bundle framework = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(p, m, a) -> m.getReturnType() == int.class ? Integer.valueOf(0) : null);
			// getBundle returns the framework bundle whatever its arguments; every other method
			// returns null.
			BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
					new Class<?>[] { BundleContext.class }, (p, m, a) -> "getBundle".equals(m.getName()) ? framework : null); //$NON-NLS-1$
			set(InternalPlatform.class, platform, "context", context); //$NON-NLS-1$
			set(InternalPlatform.class, platform, "initialized", Boolean.TRUE); //$NON-NLS-1$
			// The meta area's location is set to a fresh temporary folder and marked initialized.
			DataArea area = MetaDataKeeper.getMetaArea();
			set(DataArea.class, area, "location", new org.eclipse.core.runtime.Path(Files.createTempDirectory("workspace").toString())); //$NON-NLS-1$ //$NON-NLS-2$
			set(DataArea.class, area, "initialized", Boolean.TRUE); //$NON-NLS-1$
		}
		// Derby reads this property when it boots, so it is set before the first connection; the
		// log then goes under target.
		System.setProperty("derby.stream.error.file", "target/derby.log"); //$NON-NLS-1$ //$NON-NLS-2$
		// The in-memory database is created on first connect, and its name differs from the other
		// test's database. Because of this, CREATE TABLE does not fail on a table left behind by
		// that test.
		Connection c = DriverManager.getConnection("jdbc:derby:memory:xmlinsert;create=true"); //$NON-NLS-1$
		try (Statement s = c.createStatement()) {
			// APP.DOCS.BODY is the same schema, table and column that the model below names.
			s.execute("CREATE TABLE APP.DOCS (BODY VARCHAR(200))"); //$NON-NLS-1$
		}
		// The model's names match the Derby objects, so an insert that the job builds from this
		// column reaches APP.DOCS.
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SAMPLE"); //$NON-NLS-1$
		// This vendor and version must equal the pair looked up in the definition registry below.
		db.setVendor("DB2 UDB"); //$NON-NLS-1$
		db.setVersion("V9.7"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("APP"); //$NON-NLS-1$
		schema.setDatabase(db);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("DOCS"); //$NON-NLS-1$
		table.setSchema(schema);
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName("BODY"); //$NON-NLS-1$
		column.setTable(table);

		DatabaseDefinition luw = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		// Answers the four named methods with the Derby connection, the definition, the model
		// database and its name. Every other method returns false, 0 or null, so primitive results
		// are never null.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(ConnectionInfo.class.getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getSharedConnection": return c; //$NON-NLS-1$
					case "getDatabaseDefinition": return luw; //$NON-NLS-1$
					case "getSharedDatabase": return db; //$NON-NLS-1$
					case "getName": return "SAMPLE"; //$NON-NLS-1$ //$NON-NLS-2$
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
					}
				});
		// The method is not public, so it is called by reflection on the registry's singleton to
		// tie the model database to this connection info.
		Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class); //$NON-NLS-1$
		register.setAccessible(true);
		register.invoke(DatabaseConnectionRegistry.getInstance(), info, db);

		Path dir = Files.createDirectories(Paths.get("target", "xmldocs")); //$NON-NLS-1$ //$NON-NLS-2$
		// The two files have different contents, so each row can be told apart in the check below.
		Path order = Files.write(dir.resolve("order.xml"), "<order id='1'/>".getBytes("UTF-8")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Path invoice = Files.write(dir.resolve("invoice.xml"), "<invoice id='2'/>".getBytes("UTF-8")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// Creates the SWT display on this thread if there is none, before the wizard is made.
		Display.getDefault();
		InsertXMLFilesWizard wizard = new InsertXMLFilesWizard(new StructuredSelection(column), LaunchContext.xmlColumn);
		InsertXMLFilesWizardState state = wizard.getWizardState();
		// Absolute paths, so the files are found whatever the working directory is.
		state.setCurrentSelectedFiles(Arrays.asList(order.toAbsolutePath().toString(), invoice.toAbsolutePath().toString()));
		state.setXmlValidateOptions(new ColumnData());
		// run is called directly on the test thread instead of scheduling the job, so the returned
		// status can be checked at once.
		IStatus status = wizard.new InsertXMLFilesBatchJob("Insert", state).run(new NullProgressMonitor()); //$NON-NLS-1$
		// The status text becomes the assertion message, showing why a failed insert failed.
		assertTrue(status.isOK(), status.toString());

		// Sorting BODY descending puts "<order" before "<invoice" because 'o' sorts after 'i', so
		// order.xml is expected first.
		try (Statement s = c.createStatement(); ResultSet rs = s.executeQuery("SELECT BODY FROM APP.DOCS ORDER BY 1 DESC")) { //$NON-NLS-1$
			assertTrue(rs.next());
			assertEquals("<order id='1'/>", rs.getString(1)); //$NON-NLS-1$
			assertTrue(rs.next());
			assertEquals("<invoice id='2'/>", rs.getString(1)); //$NON-NLS-1$
		}
	}

	@Test
	void aFileThatCannotBeReadFailsTheInsert() throws Exception {
		DefinitionRegistryStandIn.install();
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		if (ResultsViewPlugin.getDefault() == null) {
			Field field = ResultsViewPlugin.class.getDeclaredField("plugin"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(null, started(new ResultsViewPlugin(), ResultsViewPlugin.PLUGIN_ID));
		}
		InternalPlatform platform = InternalPlatform.getDefault();
		if (platform.getBundleContext() == null) {
			Bundle framework = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(p, m, a) -> m.getReturnType() == int.class ? Integer.valueOf(0) : null);
			BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
					new Class<?>[] { BundleContext.class }, (p, m, a) -> "getBundle".equals(m.getName()) ? framework : null); //$NON-NLS-1$
			set(InternalPlatform.class, platform, "context", context); //$NON-NLS-1$
			set(InternalPlatform.class, platform, "initialized", Boolean.TRUE); //$NON-NLS-1$
			DataArea area = MetaDataKeeper.getMetaArea();
			set(DataArea.class, area, "location", new org.eclipse.core.runtime.Path(Files.createTempDirectory("workspace").toString())); //$NON-NLS-1$ //$NON-NLS-2$
			set(DataArea.class, area, "initialized", Boolean.TRUE); //$NON-NLS-1$
		}
		System.setProperty("derby.stream.error.file", "target/derby.log"); //$NON-NLS-1$ //$NON-NLS-2$
		// A database name of its own, so the rows of the first test are not counted here.
		Connection c = DriverManager.getConnection("jdbc:derby:memory:xmlinsertunread;create=true"); //$NON-NLS-1$
		try (Statement s = c.createStatement()) {
			s.execute("CREATE TABLE APP.DOCS (BODY VARCHAR(200))"); //$NON-NLS-1$
		}
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SAMPLE"); //$NON-NLS-1$
		db.setVendor("DB2 UDB"); //$NON-NLS-1$
		db.setVersion("V9.7"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("APP"); //$NON-NLS-1$
		schema.setDatabase(db);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("DOCS"); //$NON-NLS-1$
		table.setSchema(schema);
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName("BODY"); //$NON-NLS-1$
		column.setTable(table);

		DatabaseDefinition luw = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(ConnectionInfo.class.getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getSharedConnection": return c; //$NON-NLS-1$
					case "getDatabaseDefinition": return luw; //$NON-NLS-1$
					case "getSharedDatabase": return db; //$NON-NLS-1$
					case "getName": return "SAMPLE"; //$NON-NLS-1$ //$NON-NLS-2$
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
					}
				});
		Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class); //$NON-NLS-1$
		register.setAccessible(true);
		register.invoke(DatabaseConnectionRegistry.getInstance(), info, db);

		// one document is read, the other has gone from its folder since it was chosen
		Path dir = Files.createDirectories(Paths.get("target", "xmldocs-unread")); //$NON-NLS-1$ //$NON-NLS-2$
		Path order = Files.write(dir.resolve("order.xml"), "<order id='1'/>".getBytes("UTF-8")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Path gone = dir.resolve("gone.xml"); //$NON-NLS-1$
		// Removes a gone.xml left over from any earlier run, so the path is always missing.
		Files.deleteIfExists(gone);

		Display.getDefault();
		InsertXMLFilesWizard wizard = new InsertXMLFilesWizard(new StructuredSelection(column), LaunchContext.xmlColumn);
		InsertXMLFilesWizardState state = wizard.getWizardState();
		// The readable file comes first and the missing one second.
		state.setCurrentSelectedFiles(Arrays.asList(order.toAbsolutePath().toString(), gone.toAbsolutePath().toString()));
		state.setXmlValidateOptions(new ColumnData());
		IStatus status = wizard.new InsertXMLFilesBatchJob("Insert", state).run(new NullProgressMonitor()); //$NON-NLS-1$
		assertFalse(status.isOK(), status.toString());

		// A count of 0 means the readable order.xml was not inserted either; one unreadable file
		// leaves the whole batch unwritten.
		try (Statement s = c.createStatement(); ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM APP.DOCS")) { //$NON-NLS-1$
			assertTrue(rs.next());
			assertEquals(0, rs.getInt(1), "no empty document stands in for the file that could not be read"); //$NON-NLS-1$
		}
	}
}
