package com.ibm.datatools.data.extensions.load;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.data.extensions.Activator;
import com.ibm.datatools.data.extensions.preference.PreferenceConstants;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.impl.PersistentTableImpl;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.h2.tools.SimpleResultSet;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Load... of a DB2 table when the DB2 preferences ask for the DB2 LOAD command: the file is loaded by a LOAD command
 * (its file, delimiters, REPLACE or INSERT and target table) run through SYSPROC.DB2LOAD, whose loaded row count is
 * reported; a failing call reports the failure.
 */
public class ExternalTableDataLoadTest {

	private static final List<String> COMMANDS = new ArrayList<>();

	private static final PreferenceStore PREFERENCES = new PreferenceStore();

	/**
	 * SYSPROC.DB2LOAD of the DB2 server, as H2 calls it (its OUT parameters are the columns of the row it answers): it
	 * takes the LOAD command and answers in the sixth parameter the rows of the file the command names.
	 */
	public static ResultSet db2load(int version, String user, String command, Integer sqlCode, String sqlMessage,
			Long rowsRead, Long rowsSkipped, Long rowsLoaded, Long rowsRejected, Long rowsDeleted, Long rowsCommitted,
			Long partitionsRead, Long partitionsRejected, Long partitionsPartitioned, String message) throws Exception {
		SimpleResultSet result = new SimpleResultSet();
		for (int i = 1; i <= 15; i++) {
			result.addColumn("P" + i, i == 2 || i == 3 || i == 5 || i == 15 ? Types.VARCHAR : Types.BIGINT, 20, 0); //$NON-NLS-1$
		}
		if (command == null) {
			return result; // H2 asks for the columns first
		}
		COMMANDS.add(command);
		String file = command.substring(command.indexOf('"') + 1, command.indexOf('"', command.indexOf('"') + 1));
		long rows = Files.readAllLines(Path.of(file)).size();
		result.addRow(version, user, command, 0, "", rows, 0L, rows, 0L, 0L, rows, 0L, 0L, 0L, ""); //$NON-NLS-1$ //$NON-NLS-2$
		return result;
	}

	@BeforeAll
	static void workbench() throws Exception {
		DefinitionRegistryStandIn.install();
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
		Field plugin = Activator.class.getDeclaredField("plugin"); //$NON-NLS-1$
		plugin.setAccessible(true);
		plugin.set(null, new Activator() {
			public IPreferenceStore getPreferenceStore() {
				return PREFERENCES;
			}

			public void writeLog(int severity, int code, String message, Throwable e) {
			}
		});
		PREFERENCES.setValue(PreferenceConstants.LOAD_AND_EXTRACT_OPTION, true);
	}

	private static class CatalogTable extends PersistentTableImpl implements ICatalogObject {
		private final Connection connection;

		CatalogTable(Connection connection, String schemaName, String name) {
			this.connection = connection;
			Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
			database.setVendor("DB2 UDB"); //$NON-NLS-1$
			database.setVersion("V9.7"); //$NON-NLS-1$
			Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
			schema.setName(schemaName);
			schema.setDatabase(database);
			setName(name);
			setSchema(schema);
		}

		public Connection getConnection() {
			return connection;
		}

		public Database getCatalogDatabase() {
			return getSchema().getDatabase();
		}

		public void refresh() {
		}
	}

	@Test
	void theFileIsLoadedByTheDB2LoadCommand(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("orders.del"); //$NON-NLS-1$
		Files.writeString(file, "1,'open'\n2,'shipped'\n3,'closed'\n"); //$NON-NLS-1$
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:db2load", "db2inst1", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				Statement statement = connection.createStatement()) {
			statement.execute("CREATE SCHEMA SYSPROC"); //$NON-NLS-1$
			statement.execute("CREATE ALIAS SYSPROC.DB2LOAD FOR '" + ExternalTableDataLoadTest.class.getName() + ".db2load'"); //$NON-NLS-1$ //$NON-NLS-2$
			ExternalTableDataLoad load = new ExternalTableDataLoad();
			load.setTable(new CatalogTable(connection, "SALES", "ORDERS")); //$NON-NLS-1$ //$NON-NLS-2$
			load.setFilePath(file.toString());
			load.setDelimiters(",", "'"); //$NON-NLS-1$ //$NON-NLS-2$
			load.setReplace(true);
			StringBuilder output = new StringBuilder();

			assertTrue(load.isUseExternalLoad());
			assertEquals(3, load.doLoad(text -> output.append(text).append('\n')), () -> output.toString());
			assertEquals("LOAD FROM \"" + file + "\" OF DEL MODIFIED BY chardel'''' coldel, REPLACE INTO SALES.ORDERS", //$NON-NLS-1$ //$NON-NLS-2$
					COMMANDS.get(COMMANDS.size() - 1));
			assertTrue(output.toString().contains("3 "), output.toString()); //$NON-NLS-1$
		}
	}

	@Test
	void aFailingLoadIsReportedAsAnError(@TempDir Path dir) throws Exception {
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:nodb2load", "db2inst1", "")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			ExternalTableDataLoad load = new ExternalTableDataLoad();
			load.setTable(new CatalogTable(connection, "SALES", "ORDERS")); //$NON-NLS-1$ //$NON-NLS-2$
			load.setFilePath(dir.resolve("orders.del").toString()); //$NON-NLS-1$
			load.setDelimiters(",", "\""); //$NON-NLS-1$ //$NON-NLS-2$
			load.setReplace(false);
			List<String> output = new ArrayList<>();

			assertEquals(6, load.doLoad(output::add));
			assertTrue(output.get(output.size() - 2).contains("SYSPROC"), output.toString()); //$NON-NLS-1$
		}
	}
}
