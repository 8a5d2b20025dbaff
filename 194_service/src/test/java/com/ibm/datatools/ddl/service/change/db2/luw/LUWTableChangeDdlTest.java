/*
 * Checks that LUWChangeFactory turns differences between two in-memory DB2 LUW models into the
 * expected DDL text, and that export commands are wrapped correctly. The setup in setUp runs once
 * and prepares the extension registry and plug-in singletons that the change code reads. Each test
 * builds a fresh source and target model with database(), edits one side, asks the factory for a
 * Change, analyzes it and flattens the resulting commands into SQL strings. Every test that
 * creates a factory calls unregister on it after collecting the commands.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.CommandList;
import com.ibm.datatools.ddl.service.command.maintenance.db2.luw.internal.provider.LuwReorgProvider;
import com.ibm.datatools.ddl.service.command.SQLChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWExportChangeCommand;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.db2.luw.PLSQLPackageBody;
import com.ibm.db.models.db2.luw.commands.CommandsFactory;
import com.ibm.db.models.db2.luw.commands.LuwExportCommand;

class LUWTableChangeDdlTest {

	@BeforeAll
	static void setUp() throws Exception {
		// The registry must be installed before contribute runs, because contribute passes
		// DefinitionRegistryStandIn.TOKEN to addContribution.
		DefinitionRegistryStandIn.install();
		// the data tools' containment (which finds a model object's database), as its plug-in declares it
		contribute(ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core");
		// A plug-in object is constructed only when getDefault returns null, so an instance that
		// already exists in the JVM is kept.
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (com.ibm.dbtools.pkey.Activator.getDefault() == null) {
			new com.ibm.dbtools.pkey.Activator();
		}
	}

	/**
	 * Reads plugin.xml from the jar that holds the given class and adds it to the registry under
	 * the given bundle name. The "jar:" URL form assumes the code source location is a jar file.
	 */
	private static void contribute(Class<?> of, String bundle) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		String xml;
		// The stream is closed by try-with-resources before the text is edited.
		try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) {
			xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// the stand-in declared the definition point already
		xml = xml.replaceAll("<extension-point id=\"databaseDefinition\"[^>]*/>", "");
		// The false argument asks for a contribution that is not persisted, so it lasts only for
		// this registry session.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(bundle), false, null, null, DefinitionRegistryStandIn.TOKEN);
	}

	/**
	 * Each call returns a new, separate model graph (SAMPLE, schema APP, table ORDERS with ID NOT
	 * NULL and nullable NOTE), so source and target never share objects.
	 */
	private static LUWDatabase database() {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setName("SAMPLE");
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("APP");
		db.getSchemas().add(schema);
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		table.setName("ORDERS");
		schema.getTables().add(table);
		table.getColumns().add(column("ID", PrimitiveType.INTEGER_LITERAL, false));
		table.getColumns().add(column("NOTE", PrimitiveType.INTEGER_LITERAL, true));
		return db;
	}

	/**
	 * An integer data type object is created in every call, and its primitive type and name are
	 * taken from type. For example, INTEGER_LITERAL gives the name INTEGER, which appears as "ID
	 * INTEGER NOT NULL" in the CREATE TABLE test.
	 */
	private static LUWColumn column(String name, PrimitiveType type, boolean nullable) {
		LUWColumn column = LUWFactory.eINSTANCE.createLUWColumn();
		column.setName(name);
		column.setNullable(nullable);
		PredefinedDataType dataType = SQLDataTypesFactory.eINSTANCE.createIntegerDataType();
		dataType.setPrimitiveType(type);
		dataType.setName(type.getName());
		column.setContainedType(dataType);
		return column;
	}

	/**
	 * Returns the first table of the first schema. Tests that append a nickname at index 1 still
	 * get ORDERS here.
	 */
	private static LUWTable table(LUWDatabase db) {
		return (LUWTable) ((DB2Schema) db.getSchemas().get(0)).getTables().get(0);
	}

	/**
	 * Column changes are analyzed into the table change before change.analyze(null) runs. This way
	 * the table change already holds its column changes when it builds commands.
	 */
	private static List<String> ddl(LUWDatabase source, LUWDatabase target) {
		LUWChangeFactory factory = new LUWChangeFactory(source, target);
		Change change = factory.newChange(table(source), table(target), Change.getDefaultOptions());
		// Columns are paired by position: the source column at index i is matched with the target
		// column at index i. The target must therefore have at least as many columns as the
		// source.
		for (Object o : table(source).getColumns()) {
			LUWColumn before = (LUWColumn) o;
			LUWColumn after = (LUWColumn) table(target).getColumns().get(table(source).getColumns().indexOf(before));
			factory.newChange(before, after, Change.getDefaultOptions()).analyze(change);
		}
		change.analyze(null);
		List<String> statements = new ArrayList<String>();
		for (ChangeCommand command : change.getChangeCommands(factory.getChangeMap())) {
			statements.addAll(((SQLChangeCommand) command).getAllDDL());
		}
		// The factory is unregistered after its change map has been used to build the commands.
		factory.unregister();
		return statements;
	}

	@Test
	void changedTableTurnsIntoAlterStatements() {
		LUWDatabase source = database();
		LUWDatabase target = database();
		// Two independent edits are made on the target, one at table level and one at column
		// level. The expected list puts the table ALTER first.
		table(target).setVolatile(true);
		((LUWColumn) table(target).getColumns().get(1)).setNullable(false);
		assertEquals(List.of("ALTER TABLE APP.ORDERS VOLATILE CARDINALITY",
				"ALTER TABLE APP.ORDERS ALTER COLUMN NOTE SET NOT NULL"), ddl(source, target));
	}

	@Test
	void newTableTurnsIntoCreateTable() {
		LUWDatabase source = database();
		LUWDatabase target = database();
		((DB2Schema) source.getSchemas().get(0)).getTables().clear();
		LUWChangeFactory factory = new LUWChangeFactory(source, target);
		Change change = factory.newChange(null, table(target), Change.getDefaultOptions());
		change.analyze(null);
		List<String> statements = new ArrayList<String>();
		for (ChangeCommand command : change.getChangeCommands(factory.getChangeMap())) {
			statements.addAll(((SQLChangeCommand) command).getAllDDL());
		}
		factory.unregister();
		assertEquals(List.of("CREATE TABLE APP.ORDERS ( ID INTEGER NOT NULL, NOTE INTEGER )"), statements);
	}

	@Test
	void droppedColumnIsFollowedByReorg() {
		LUWDatabase source = database();
		LUWDatabase target = database();
		// The target keeps only ID. ddl() cannot be used here: indexOf(NOTE) is 1, and get(1) on
		// the one-element target list would throw, so the column pairs are built by hand.
		table(target).getColumns().remove(1);
		LUWChangeFactory factory = new LUWChangeFactory(source, target);
		Change change = factory.newChange(table(source), table(target), Change.getDefaultOptions());
		factory.newChange((LUWColumn) table(source).getColumns().get(0), (LUWColumn) table(target).getColumns().get(0), Change.getDefaultOptions()).analyze(change);
		// A null new object marks NOTE as dropped.
		factory.newChange((LUWColumn) table(source).getColumns().get(1), null, Change.getDefaultOptions()).analyze(change);
		change.analyze(null);
		CommandList commands = new CommandList(change.getChangeCommands(factory.getChangeMap()));
		List<String> statements = new ArrayList<String>();
		// The reorg provider receives the change commands and the target model, and the expected
		// list shows the DROP followed by a REORG run through SYSPROC.ADMIN_CMD.
		for (ChangeCommand command : new LuwReorgProvider(commands, false, target).generateReorgCommands().getCommands()) {
			statements.addAll(((SQLChangeCommand) command).getAllDDL());
		}
		factory.unregister();
		assertEquals(List.of("ALTER TABLE APP.ORDERS DROP COLUMN NOTE", "CALL SYSPROC.ADMIN_CMD( 'REORG TABLE APP.ORDERS' )"), statements);
	}

	@Test
	void newTriggerNamesItsEventAndThenItsTable() {
		LUWDatabase source = database();
		LUWDatabase target = database();
		DB2Trigger trigger = DB2ModelFactory.eINSTANCE.createDB2Trigger();
		trigger.setName("ORDERS_INSERT");
		trigger.setInsertType(true);
		// Schema and subject table both point into the target model. The expected text qualifies
		// both names with APP.
		trigger.setSchema((DB2Schema) target.getSchemas().get(0));
		trigger.setSubjectTable(table(target));
		LUWChangeFactory factory = new LUWChangeFactory(source, target);
		Change change = factory.newChange(null, trigger, Change.getDefaultOptions());
		change.analyze(null);
		List<String> statements = new ArrayList<String>();
		for (ChangeCommand command : change.getChangeCommands(factory.getChangeMap())) {
			statements.addAll(((SQLChangeCommand) command).getAllDDL());
		}
		factory.unregister();
		// Only the head of the statement is checked: the name, the event and then the table.
		// Whatever follows ON APP.ORDERS is not compared.
		assertTrue(statements.get(0).startsWith("CREATE TRIGGER APP.ORDERS_INSERT AFTER INSERT ON APP.ORDERS "), statements.toString());
	}

	@Test
	void newPlsqlPackageWithOnlyABodyTurnsIntoItsText() {
		LUWDatabase target = database();
		PLSQLPackage pkg = LUWFactory.eINSTANCE.createPLSQLPackage();
		pkg.setName("PKG1");
		PLSQLPackageBody body = LUWFactory.eINSTANCE.createPLSQLPackageBody();
		body.setBody("CREATE PACKAGE BODY PKG1 AS END");
		pkg.setPackageBody(body);
		((DB2Schema) target.getSchemas().get(0)).getModules().add(pkg);
		// A fresh database() serves as the source, so the package exists only in the target.
		LUWChangeFactory factory = new LUWChangeFactory(database(), target);
		Change change = factory.newChange(null, pkg, Change.getDefaultOptions());
		change.analyze(null);
		List<String> statements = new ArrayList<String>();
		for (ChangeCommand command : change.getChangeCommands(factory.getChangeMap())) {
			statements.addAll(((SQLChangeCommand) command).getAllDDL());
		}
		factory.unregister();
		// The DDL is expected to be the body text exactly, with no separate package specification
		// statement.
		assertEquals(List.of("CREATE PACKAGE BODY PKG1 AS END"), statements);
	}

	@Test
	void droppedPlsqlPackageTurnsIntoDropPackage() {
		LUWDatabase source = database();
		PLSQLPackage pkg = LUWFactory.eINSTANCE.createPLSQLPackage();
		pkg.setName("PKG1");
		((DB2Schema) source.getSchemas().get(0)).getModules().add(pkg);
		LUWChangeFactory factory = new LUWChangeFactory(source, database());
		Change change = factory.newChange(pkg, null, Change.getDefaultOptions());
		change.analyze(null);
		List<String> statements = new ArrayList<String>();
		for (ChangeCommand command : change.getChangeCommands(factory.getChangeMap())) {
			statements.addAll(((SQLChangeCommand) command).getAllDDL());
		}
		factory.unregister();
		// The package name is just PKG1, yet the statement is expected to carry the APP qualifier
		// of the schema that holds the package.
		assertEquals(List.of("DROP PACKAGE APP.PKG1"), statements);
	}

	@Test
	void newTableWithRowAccessControlIsCreatedBeforeItIsActivated() {
		LUWDatabase source = database();
		LUWDatabase target = database();
		((DB2Schema) source.getSchemas().get(0)).getTables().clear();
		table(target).setActivateRowAccessControl(true);
		LUWChangeFactory factory = new LUWChangeFactory(source, target);
		Change change = factory.newChange(null, table(target), Change.getDefaultOptions());
		change.analyze(null);
		List<String> statements = new ArrayList<String>();
		for (ChangeCommand command : change.getChangeCommands(factory.getChangeMap())) {
			statements.addAll(((SQLChangeCommand) command).getAllDDL());
		}
		factory.unregister();
		// Exactly two statements are expected, and only the first is checked, as the CREATE. The
		// order matters: the table is created before any further statement.
		assertEquals(2, statements.size(), statements.toString());
		assertTrue(statements.get(0).startsWith("CREATE TABLE APP.ORDERS "), statements.toString());
	}

	@Test
	void nicknameThatLosesAColumnIsAnalyzed() {
		LUWDatabase source = database();
		LUWDatabase target = database();
		for (LUWDatabase db : List.of(source, target)) {
			LUWNickname nickname = LUWFactory.eINSTANCE.createLUWNickname();
			nickname.setName("REMOTE_ORDERS");
			((DB2Schema) db.getSchemas().get(0)).getTables().add(nickname);
			nickname.getColumns().add(column("ID", PrimitiveType.INTEGER_LITERAL, false));
			// Only the source nickname gets NOTE, so the target nickname has lost a column.
			if (db == source) {
				nickname.getColumns().add(column("NOTE", PrimitiveType.INTEGER_LITERAL, true));
			}
		}
		LUWChangeFactory factory = new LUWChangeFactory(source, target);
		Change change = factory.newChange((LUWNickname) ((DB2Schema) source.getSchemas().get(0)).getTables().get(1),
				(LUWNickname) ((DB2Schema) target.getSchemas().get(0)).getTables().get(1), Change.getDefaultOptions());
		change.analyze(null);
		factory.unregister();
		// Even with the lost column, the change is expected to be unchanged after analysis. The
		// failure message shows the actual state.
		assertTrue(change.isUnchanged(), String.valueOf(change.getState()));
	}

	@Test
	void globalVariableWhoseDistinctTypeBecomesBuiltInIsRecreated() {
		LUWDatabase source = database();
		LUWDatabase target = database();
		List<LUWGlobalVariable> variables = new ArrayList<LUWGlobalVariable>();
		for (LUWDatabase db : List.of(source, target)) {
			LUWGlobalVariable variable = LUWFactory.eINSTANCE.createLUWGlobalVariable();
			variable.setName("RATE");
			((DB2Schema) db.getSchemas().get(0)).getGlobalVariables().add(variable);
			variables.add(variable);
		}
		DistinctUserDefinedType money = SQLDataTypesFactory.eINSTANCE.createDistinctUserDefinedType();
		money.setName("MONEY");
		((DB2Schema) source.getSchemas().get(0)).getUserDefinedTypes().add(money);
		// The source variable refers to the distinct type MONEY in the source schema, while the
		// target variable contains a built-in INTEGER.
		variables.get(0).setReferencedType(money);
		PredefinedDataType integer = SQLDataTypesFactory.eINSTANCE.createIntegerDataType();
		integer.setPrimitiveType(PrimitiveType.INTEGER_LITERAL);
		integer.setName(PrimitiveType.INTEGER_LITERAL.getName());
		variables.get(1).setContainedType(integer);
		LUWChangeFactory factory = new LUWChangeFactory(source, target);
		Change change = factory.newChange(variables.get(0), variables.get(1), Change.getDefaultOptions());
		change.analyze(null);
		List<String> statements = new ArrayList<String>();
		for (ChangeCommand command : change.getChangeCommands(factory.getChangeMap())) {
			statements.addAll(((SQLChangeCommand) command).getAllDDL());
		}
		factory.unregister();
		// contains is used rather than equals, so other statements, such as a drop of the old
		// variable, may come before or after the CREATE.
		assertTrue(statements.contains("CREATE VARIABLE APP.RATE INTEGER"), statements.toString());
	}

	@Test
	void exportQueryWithAStringLiteralStaysOneArgument() {
		LuwExportCommand export = CommandsFactory.eINSTANCE.createLuwExportCommand();
		export.setSQL("EXPORT TO /tmp/orders.ixf OF IXF MESSAGES ON SERVER SELECT * FROM APP.ORDERS WHERE NOTE = 'A'");
		// Inside the ADMIN_CMD string literal each single quote is doubled. For example, NOTE =
		// 'A' becomes NOTE = ''A'', and the closing quote of the literal follows, giving ''A'''.
		// The quoted query therefore stays one argument.
		assertEquals("CALL SYSPROC.ADMIN_CMD( 'EXPORT TO /tmp/orders.ixf OF IXF MESSAGES ON SERVER SELECT * FROM APP.ORDERS WHERE NOTE = ''A''' )",
				new LUWExportChangeCommand(export, false).getSingleDDL());
	}
}
