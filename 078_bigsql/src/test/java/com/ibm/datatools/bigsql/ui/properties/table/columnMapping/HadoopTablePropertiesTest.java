/*
 * Reads a Hadoop table through BigSQLCatalogDatabase from catalog tables created in an in-memory
 * H2 database, and checks the property list provider on it. It then checks the HBase mapping
 * providers and the partition column list's Delete key on models built in code. loadTable runs
 * first and fills the static table that the first test reads. The last test gives two UI plug-ins
 * proxy bundles and opens an SWT shell, which it disposes at the end.
 */
package com.ibm.datatools.bigsql.ui.properties.table.columnMapping;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.bigsql.catalog.BigSQLCatalogDatabase;
import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.bigsql.ui.properties.column.partition.PartitionColumnList;
import com.ibm.datatools.bigsql.ui.properties.common.ModelElementPropertyList;
import com.ibm.datatools.bigsql.ui.properties.common.PropertyListContentProvider;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWHBaseColumn;
import com.ibm.db.models.db2.luw.LUWHBaseColumnMapping;
import com.ibm.db.models.db2.luw.LUWHBaseTable;
import com.ibm.db.models.db2.luw.LUWHadoopColumn;
import com.ibm.db.models.db2.luw.LUWHadoopTable;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * The property lists of a Hadoop table read from the Big SQL catalog stand-in (SYSCAT and
 * SYSHADOOP views in an in-memory H2 database, shaped as in 077_bigsql's tests), and the row key
 * and column family rows of an HBase table's column mappings, and the Delete key on a Hadoop
 * table's partition columns.
 */
class HadoopTablePropertiesTest {

	/**
	 * Set once by loadTable and read only by theTablesPropertiesAndHintsAreListed. The other tests
	 * build their own models.
	 */
	private static LUWHadoopTable clicks;

	@BeforeAll
	static void loadTable() throws Exception {
		// One token serves as both registry keys, and addContribution must present it. The
		// contribution declares only the databaseDefinition extension point, with no extensions on
		// it.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		registry.addContribution(new ByteArrayInputStream("<plugin><extension-point id=\"databaseDefinition\" name=\"databaseDefinition\"/></plugin>".getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		new DataToolsPlugin();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive until the JVM exits.
		// NON_KEYWORDS=TYPE lets TYPE, an H2 keyword, name a column of SYSCAT.TABLES.
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:bigsqlui;DB_CLOSE_DELAY=-1;NON_KEYWORDS=TYPE", "bigsql", "");
		// The try-with-resources closes only the statement, so the connection stays open for the
		// catalog database to read.
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE SCHEMA SYSCAT");
			s.execute("CREATE TABLE SYSCAT.SCHEMATA (SCHEMANAME VARCHAR(128), REMARKS VARCHAR(254))");
			s.execute("INSERT INTO SYSCAT.SCHEMATA VALUES ('WEB', NULL)");
			s.execute("CREATE TABLE SYSCAT.TABLES (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), TYPE CHAR(1), REMARKS VARCHAR(254),"
					+ " PARENTS SMALLINT, CHILDREN SMALLINT, PROPERTY VARCHAR(32))");
			// One table row: WEB.CLICKS of type T, with no parents or children. Its PROPERTY value
			// is a fixed-width string given as is.
			s.execute("INSERT INTO SYSCAT.TABLES VALUES ('WEB', 'CLICKS', 'T', NULL, 0, 0, '                     Y N')");
			s.execute("CREATE SCHEMA SYSHADOOP");
			s.execute("CREATE TABLE SYSHADOOP.HCAT_TABLES (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), LOCATION VARCHAR(1024),"
					+ " INPUTFORMAT VARCHAR(256), OUTPUTFORMAT VARCHAR(256), SERDE_LIB VARCHAR(256))");
			// The Hive details of CLICKS: an HDFS location, text input and output formats, and a
			// null SerDe library.
			s.execute("INSERT INTO SYSHADOOP.HCAT_TABLES VALUES ('WEB', 'CLICKS', 'hdfs://nn/warehouse/web.db/clicks',"
					+ " 'org.apache.hadoop.mapred.TextInputFormat', 'org.apache.hadoop.hive.ql.io.HiveIgnoreKeyTextOutputFormat', NULL)");
			s.execute("CREATE TABLE SYSHADOOP.HCAT_TABLEPROPS (TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), PROP_NAME VARCHAR(256), PROP_VALUE VARCHAR(1024))");
			// The single table property that the first test expects back.
			s.execute("INSERT INTO SYSHADOOP.HCAT_TABLEPROPS VALUES ('WEB', 'CLICKS', 'serialization.null.format', 'NULL')");
		}
		BigSQLCatalogDatabase database = new BigSQLCatalogDatabase(connection);
		database.setName("BIGSQL");
		database.setVendor("Big SQL");
		database.setVersion("3.0");
		// The cast fails unless the first table of the first schema loads as a Hadoop table.
		clicks = (LUWHadoopTable) ((Schema) database.getSchemas().get(0)).getTables().get(0);
	}

	@Test
	void theTablesPropertiesAndHintsAreListed() {
		PropertyListContentProvider content = new PropertyListContentProvider();
		// A property list pairs an owner with one of its features. Here the provider turns the
		// table-properties map into Map.Entry elements, giving the one HCAT_TABLEPROPS row as key
		// serialization.null.format and value NULL.
		Object[] properties = content.getElements(new ModelElementPropertyList(clicks, LUWPackage.eINSTANCE.getLUWBaseHadoopTable_TableProperties()));
		assertEquals(1, properties.length);
		assertEquals("serialization.null.format", ((Map.Entry<?, ?>) properties[0]).getKey());
		assertEquals("NULL", ((Map.Entry<?, ?>) properties[0]).getValue());
		// The catalog holds no hint rows, so the hints list is empty.
		assertEquals(0, content.getElements(new ModelElementPropertyList(clicks, LUWPackage.eINSTANCE.getLUWBaseHadoopTable_Hints())).length);
		// a list with no owner (no SerDe format, no storage handler yet) is empty
		assertEquals(0, content.getElements(new ModelElementPropertyList(null, LUWPackage.eINSTANCE.getLUWHadoopSerdeFormat_Properties())).length);
	}

	@Test
	void anHBaseTablesKeyAndFamilyColumnsFollowItsMappings() {
		LUWHBaseTable cells = LUWFactory.eINSTANCE.createLUWHBaseTable();
		// One key mapping and one family mapping, cf:info. The key flag decides which provider
		// shows each of them.
		LUWHBaseColumnMapping key = mapping(cells, "key", "key", true);
		LUWHBaseColumnMapping info = mapping(cells, "cf", "info", false);
		LUWHBaseColumn id = column(cells, "ID", key);
		LUWHBaseColumn name = column(cells, "NAME", info);
		LUWHBaseColumn city = column(cells, "CITY", info);
		// LOOSE has no mapping, so neither provider nor the family's column list includes it.
		column(cells, "LOOSE", null);

		// Only the key mapping's column counts as a key column, and only the non-key mapping is a
		// column family row.
		assertArrayEquals(new Object[] { id }, new KeyColumnContentProvider().getElements(cells));
		assertArrayEquals(new Object[] { info }, new ColumnFamilyContentProvider().getElements(cells));
		ColumnFamilyCellModifier cells2 = new ColumnFamilyCellModifier(null);
		// The CF_COLUMNS value is the columns mapped to info in table order, NAME then CITY. The
		// HBASE_COLUMN_FAMILY value is the family name, cf.
		assertEquals(List.of(name, city), cells2.getValue(info, ResourceLoader.CF_COLUMNS));
		assertEquals("cf", cells2.getValue(info, ResourceLoader.HBASE_COLUMN_FAMILY));
		// names joins the column names with a comma and a space.
		assertEquals("NAME, CITY", ColumnFamilyLabelProvider.names(ColumnFamilyCellModifier.getMappedColumns(info)));
	}

	@Test
	void theDeleteKeyRemovesTheSelectedPartitionColumn() throws Exception {
		// Both plug-ins get proxy bundles, so the list's texts and icons load from their jars.
		started(DMPlugin.getDefault() != null ? DMPlugin.getDefault() : new DMPlugin(), "com.ibm.datatools.core.ui");
		started(PropertiesUIPlugin.getDefault() != null ? PropertiesUIPlugin.getDefault() : new PropertiesUIPlugin(), "com.ibm.datatools.modeler.properties");
		LUWHadoopTable table = LUWFactory.eINSTANCE.createLUWHadoopTable();
		LUWHadoopColumn day = LUWFactory.eINSTANCE.createLUWHadoopColumn();
		day.setName("DAY");
		LUWHadoopColumn hour = LUWFactory.eINSTANCE.createLUWHadoopColumn();
		hour.setName("HOUR");
		// DAY becomes row 0 and HOUR row 1.
		table.getPartitionColumns().addAll(List.of(day, hour));

		// Display.getDefault creates a display on this thread if none exists. The shell parents
		// the list's composite.
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			PartitionColumnList list = new PartitionColumnList(new Composite(shell, SWT.NONE), factory, null);
			// update fills the list's SWT table with the table's partition columns, one row each.
			list.update(table, false);
			Table rows = (Table) list.getAttachedControl();
			// Selecting row 0 and sending a KeyUp event with keyCode DEL runs the list's listener
			// without real keyboard input. It must remove DAY and leave HOUR.
			rows.setSelection(0);
			Event delete = new Event();
			delete.keyCode = SWT.DEL;
			rows.notifyListeners(SWT.KeyUp, delete);
			assertEquals(List.of(hour), table.getPartitionColumns());
		} finally {
			// The shell and the widget factory are disposed in finally, so their SWT resources are
			// freed even when the assertion fails.
			shell.dispose();
			factory.dispose();
		}
	}

	/** A plug-in on a bundle that answers its entries (texts and icons) from its jar. */
	private static void started(Plugin plugin, String symbolicName) throws Exception {
		// The jar or directory the plug-in class was loaded from. The proxy returns it for every
		// getEntry call, whatever path is asked for.
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		// Primitive-returning methods answer false or 0, because a proxy that returns null for
		// them throws NullPointerException. Every other method apart from getEntry and
		// getSymbolicName answers null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location //$NON-NLS-1$
						: "getSymbolicName".equals(method.getName()) ? symbolicName //$NON-NLS-1$
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		// Setting Plugin's private bundle field makes the plug-in's getBundle() return the proxy
		// without an OSGi framework.
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	/**
	 * Adds a mapping of the given family and column to the table and returns it. isKey marks the
	 * row key mapping.
	 */
	private static LUWHBaseColumnMapping mapping(LUWHBaseTable table, String family, String column, boolean isKey) {
		LUWHBaseColumnMapping mapping = LUWFactory.eINSTANCE.createLUWHBaseColumnMapping();
		mapping.setColumnFamily(family);
		mapping.setColumnName(column);
		mapping.setKey(isKey);
		table.getColumnMappings().add(mapping);
		return mapping;
	}

	/**
	 * Adds a named column to the table, tied to the given mapping, or to none when mapping is
	 * null.
	 */
	private static LUWHBaseColumn column(LUWHBaseTable table, String name, LUWHBaseColumnMapping mapping) {
		LUWHBaseColumn column = LUWFactory.eINSTANCE.createLUWHBaseColumn();
		column.setName(name);
		column.setLUWHBaseColumnMapping(mapping);
		table.getColumns().add(column);
		return column;
	}
}
