/*
 * Builds DB2 LUW model objects in memory and checks the exact DDL text of create, alter, comment
 * and drop commands, both before V9 and from V9 on. Set-up prepares the platform once: the
 * definition registry, the containment service's plugin.xml contributions and the plug-ins the
 * commands ask for. The table and column helpers then build objects for each test. Every table
 * sits in its own DB2 UDB V9.7 database, so a before table and an after table are separate objects
 * with equal names, and a compare match pairs them for the alter commands.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;

import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwAlterColumnCommandV9;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwAlterTableCommandV9;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwCreateTableCommandV9;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.dbtools.cme.sql.CMESqlPlugin;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWPartitionElement;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;

class LuwChangeCommandTest {

	@BeforeAll
	static void setUp() throws Exception {
		DefinitionRegistryStandIn.install();
		// The containment service's extensions are read from the plugin.xml inside the jar that
		// holds ContainmentServiceImpl. They are added to the registry under that bundle's name.
		contribute(ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core");
		// Each plug-in is constructed only while its getDefault is null, so running set-up again
		// in the same JVM creates no second instance.
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		if (CMESqlPlugin.getDefault() == null)
			new CMESqlPlugin();
		if (com.ibm.dbtools.pkey.Activator.getDefault() == null)
			new com.ibm.dbtools.pkey.Activator();
		// The Activator's static plugin field is read and set by reflection. A new Activator gets
		// a Preferences object of its own before it is installed.
		Field plugin = Activator.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		if (plugin.get(null) == null) {
			Activator activator = new Activator();
			// no framework here: the plug-in's preferences are empty, so the defaults (DB2 UDB V9.1) hold
			Field preferences = org.eclipse.core.runtime.Plugin.class.getDeclaredField("preferences");
			preferences.setAccessible(true);
			preferences.set(activator, new org.eclipse.core.runtime.Preferences());
			plugin.set(null, activator);
		}
	}

	private static void contribute(Class<?> of, String bundle) throws Exception {
		// The code source location is the jar's URL, and jar:...!/plugin.xml addresses the entry
		// inside that jar. This works only when the class was loaded from a jar.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		String xml;
		try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) {
			xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// The regular expression removes the empty-element declaration of the databaseDefinition
		// extension point, whatever its other attributes, so that declaration is not added with
		// the rest.
		xml = xml.replaceAll("<extension-point id=\"databaseDefinition\"[^>]*/>", "");
		// The contribution is not persisted. DefinitionRegistryStandIn.TOKEN is passed as the
		// registry's key, and addContribution refuses a key that does not match.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(bundle), false, null, null, DefinitionRegistryStandIn.TOKEN);
	}

	private static LUWTable table(String schemaName, String name) {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setName("SAMPLE");
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName(schemaName);
		db.getSchemas().add(schema);
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		table.setName(name);
		table.setSchema(schema);
		return table;
	}

	/**
	 * VARCHAR gets a character string type with the given length. Any other primitive gets an
	 * integer data type named INTEGER, and the length is ignored. A null table leaves the column
	 * detached.
	 */
	private static LUWColumn column(LUWTable table, String name, PrimitiveType type, int length, boolean nullable) {
		LUWColumn column = LUWFactory.eINSTANCE.createLUWColumn();
		column.setName(name);
		CharacterStringDataType dataType = null;
		if (type == PrimitiveType.CHARACTER_VARYING_LITERAL) {
			dataType = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
			dataType.setPrimitiveType(type);
			dataType.setLength(length);
			dataType.setName("VARCHAR");
			column.setContainedType(dataType);
		} else {
			PredefinedDataType t = SQLDataTypesFactory.eINSTANCE.createIntegerDataType();
			t.setPrimitiveType(type);
			t.setName("INTEGER");
			column.setContainedType(t);
		}
		column.setNullable(nullable);
		if (table != null)
			table.getColumns().add(column);
		return column;
	}

	@Test
	void createTable() {
		LUWTable t = table("APP", "ORDERS");
		column(t, "ID", PrimitiveType.INTEGER_LITERAL, 0, false);
		column(t, "NOTE", PrimitiveType.CHARACTER_VARYING_LITERAL, 20, true);
		// The expected spacing, a space before each comma and after each closing parenthesis, is
		// exactly what the template writes.
		assertEquals("CREATE TABLE APP.ORDERS (ID INTEGER NOT NULL , NOTE VARCHAR (20) ) ", new LuwCreateTableCommand(t).toString());
	}

	/** A range partition whose starting bound is left open starts from MINVALUE. */
	@Test
	void createTableV9WithAnOpenStartingBound() {
		LUWTable t = table("APP", "ORDERS");
		LUWPartitionExpression expression = LUWFactory.eINSTANCE.createLUWPartitionExpression();
		expression.setColumn(column(t, "ID", PrimitiveType.INTEGER_LITERAL, 0, false));
		t.setDataPartitionKey(LUWFactory.eINSTANCE.createLUWDataPartitionKey());
		t.getDataPartitionKey().getPartitionExpressions().add(expression);
		LUWDataPartition partition = LUWFactory.eINSTANCE.createLUWDataPartition();
		LUWPartitionElement element = LUWFactory.eINSTANCE.createLUWPartitionElement();
		// Only the ending bound is set; with no starting bound, the V9 command must write
		// MINVALUE.
		element.setEnding("100");
		partition.getPartitionElements().add(element);
		t.getDataPartitions().add(partition);
		String ddl = new LuwCreateTableCommandV9(t).toString();
		assertTrue(ddl.contains("STARTING FROM (MINVALUE) "), ddl);
	}

	/** An added column, data capture of changes, row compression: the V9 template writes all three. */
	@Test
	void alterTableV9() {
		LUWTable before = table("APP", "ORDERS");
		column(before, "ID", PrimitiveType.INTEGER_LITERAL, 0, false);
		LUWTable after = table("APP", "ORDERS");
		column(after, "ID", PrimitiveType.INTEGER_LITERAL, 0, false);
		LUWColumn note = column(after, "NOTE", PrimitiveType.CHARACTER_VARYING_LITERAL, 20, true);
		after.setDataCapture(DataCaptureType.CHANGES_LITERAL);
		after.setRowCompression(true);
		PKeyMap map = new PKeyMap();
		// Only NOTE is in the map, as a create with no left side. ID, present on both sides but
		// missing from the map, is not added again.
		map.put(CMESqlPlugin.getDefault().getPKeyProvider().identify(note), new CompareItemWrapper(null, note));
		// Trace for the V9 command: the head APP.ORDERS comes first, then ADD COLUMN with column
		// text ending in a space. DATA CAPTURE CHANGES follows because the sides differ in data
		// capture, then COMPRESS YES for the new row compression. Each double space is one
		// template's trailing space meeting the next one's leading space.
		assertEquals("ALTER TABLE APP.ORDERS ADD COLUMN NOTE VARCHAR (20)  DATA CAPTURE CHANGES  COMPRESS YES",
				new LuwAlterTableCommandV9(map, new CompareItemWrapper(before, after)).toString());
		// before V9 there is no row compression to alter
		assertEquals("ALTER TABLE APP.ORDERS ADD COLUMN NOTE VARCHAR (20)  DATA CAPTURE CHANGES ",
				new LuwAlterTableCommand(map, new CompareItemWrapper(before, after)).toString());
	}

	/** A table that loses RESTRICT ON DROP is named from its old side, then the clause is dropped. */
	@Test
	void alterTableDropsRestrictOnDrop() {
		LUWTable before = table("APP", "ORDERS");
		before.setRestrictOnDrop(true);
		LUWTable after = table("APP", "ORDERS");
		// Data capture and value compression stay equal on both sides, so nothing follows the
		// dropped clause but its trailing space.
		assertEquals("ALTER TABLE APP.ORDERS DROP RESTRICT ON DROP ",
				new LuwAlterTableCommandV9(new PKeyMap(), new CompareItemWrapper(before, after)).toString());
	}

	/** A varchar widened under the same type name is altered to its new length. */
	@Test
	void alterColumnV9WidensAVarchar() {
		LUWColumn before = column(table("APP", "ORDERS"), "NOTE", PrimitiveType.CHARACTER_VARYING_LITERAL, 20, true);
		LUWColumn after = column(table("APP", "ORDERS"), "NOTE", PrimitiveType.CHARACTER_VARYING_LITERAL, 40, true);
		// Both columns are VARCHAR, so only the length changes, from 20 to 40, and the type is set
		// again with the new length.
		assertEquals("ALTER TABLE APP.ORDERS ALTER COLUMN NOTE SET DATA TYPE VARCHAR (40)  ",
				new LuwAlterColumnCommandV9(new PKeyMap(), new CompareItemWrapper(before, after)).toString());
	}

	/** A column that turns from INTEGER into VARCHAR: the old type has no length to compare, and nothing fails. */
	@Test
	void alterColumnFromIntegerToVarchar() {
		LUWColumn before = column(table("APP", "ORDERS"), "ID", PrimitiveType.INTEGER_LITERAL, 0, false);
		LUWColumn after = column(table("APP", "ORDERS"), "ID", PrimitiveType.CHARACTER_VARYING_LITERAL, 10, false);
		// For this change the pre-V9 command writes only the table's head, and the call returns
		// without an exception.
		assertEquals("ALTER TABLE APP.ORDERS ", new LuwAlterColumnCommand(new PKeyMap(), new CompareItemWrapper(before, after)).toString());
	}

	/** A package's description keeps every quote, each doubled, within the quotes of COMMENT ON. */
	@Test
	void commentOnPackageDoublesEachQuote() {
		DB2Package pkg = DB2ModelFactory.eINSTANCE.createDB2Package();
		pkg.setName("PKG");
		pkg.setSchema((DB2Schema) table("APP", "ORDERS").getSchema());
		pkg.setDescription("'a''b'");
		// Trace: the description holds four quotes, which become eight when doubled, and the outer
		// pair around them gives '''a''''b'''.
		assertEquals("COMMENT ON PACKAGE APP.PKG IS '''a''''b'''", new LuwCommentOnPackageCommand(new PKeyMap(), new CompareItemWrapper(null, pkg)).toString());
	}

	/** A deterministic federated procedure is created DETERMINISTIC again. */
	@Test
	void createDeterministicFederatedProcedure() {
		FederatedProcedure proc = LUWFactory.eINSTANCE.createFederatedProcedure();
		proc.setName("FP");
		proc.setSchema(table("APP", "ORDERS").getSchema());
		proc.setRemoteSchema("RS");
		proc.setRemoteProcedureName("RP");
		proc.setRemoteServer("SRV");
		proc.setDeterministic(true);
		// After SOURCE, the remote schema and procedure name are joined with a dot, and the server
		// follows FOR SERVER.
		assertEquals("CREATE PROCEDURE APP.FP SOURCE RS.RP FOR SERVER SRV DETERMINISTIC ",
				new LuwCreateFederatedProcedureCommand(new CompareItemWrapper(null, proc)).toString());
	}

	@Test
	void dropTable() {
		// Unlike the create text, the drop text ends with no trailing space.
		assertEquals("DROP TABLE APP.ORDERS", new LuwDropTableCommand(table("APP", "ORDERS")).toString());
	}
}
