/*
 * Runs a DB2 LUW change plan against offline models built in memory, with no running framework.
 * setUp adds plug-in XML to the default extension registry, creates plug-in singletons and empties
 * the profile list, all once for the class. Each test builds a source model with database() and a
 * plan whose target is a separate copy of it. It then records an alter, drop, nickname or new
 * table space and checks the plan's user changes, its DDL or its risks. Two tests also save the
 * plan as JSON and load it into a new plan, checking that the same DDL comes back.
 */
package com.ibm.datatools.changeplan.model.db2.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.util.DDLPersistentUtil;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.model.LUWTableChangeTracker;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;

/**
 * The static setup changes process-wide state (the default extension registry, plug-in singletons
 * and the profile manager's list), so later test classes in the same JVM see it too.
 */
class LUWChangePlanTest {

	@BeforeAll
	static void setUp() throws Exception {
		DefinitionRegistryStandIn.install();
		// Each class serves only to find the jar whose plugin.xml is contributed; the string is
		// the contributor name its extensions are registered under.
		contribute(ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core");
		contribute(com.ibm.datatools.core.ui.command.CommandFactoryService.class, "com.ibm.datatools.core.ui");
		contribute(com.ibm.datatools.db2.luw.ui.command.LUWCommandFactoryProvider.class, "com.ibm.datatools.db2.luw.ui");
		// Each plug-in object is created only when getDefault() gives null, so an instance already
		// present in this JVM is kept.
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		if (com.ibm.dbtools.pkey.Activator.getDefault() == null)
			new com.ibm.dbtools.pkey.Activator();
		if (DDLServicePlugin.getPlugin() == null)
			new DDLServicePlugin();
		if (DDLServicePlugin.getPlugin().TRACE == null) // set when the framework starts the bundle
			DDLServicePlugin.getPlugin().TRACE = (org.eclipse.osgi.service.debug.DebugTrace) java.lang.reflect.Proxy.newProxyInstance(
					LUWChangePlanTest.class.getClassLoader(), new Class<?>[] { org.eclipse.osgi.service.debug.DebugTrace.class },
					(proxy, method, args) -> null);
		if (com.ibm.datatools.core.ui.plugin.DMPlugin.getDefault() == null) { // the core UI's texts, read from its bundle's entries
			org.eclipse.core.runtime.Plugin ui = new com.ibm.datatools.core.ui.plugin.DMPlugin();
			// The jar or classes directory that DMPlugin was loaded from; getEntry paths are
			// resolved against it.
			URL classes = ui.getClass().getProtectionDomain().getCodeSource().getLocation();
			// Plugin keeps its Bundle in a private field, so it is set by reflection because no
			// framework supplies one here.
			java.lang.reflect.Field bundle = org.eclipse.core.runtime.Plugin.class.getDeclaredField("bundle");
			bundle.setAccessible(true);
			// Only getEntry is answered: its leading slash is stripped and the rest resolved
			// against the code location, so getEntry("/plugin.properties") gives that location
			// plus "plugin.properties". Every other Bundle method returns null, and one with a
			// primitive return type would throw, because null cannot be unboxed.
			bundle.set(ui, java.lang.reflect.Proxy.newProxyInstance(LUWChangePlanTest.class.getClassLoader(),
					new Class<?>[] { org.osgi.framework.Bundle.class }, (proxy, method, args) -> "getEntry".equals(method.getName())
							? new URL(classes, ((String) args[0]).replaceFirst("^/", "")) : null));
		}
		// no connection profiles here: the offline plan's database has none
		java.lang.reflect.Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles");
		profiles.setAccessible(true);
		// The empty array is set only when the manager holds no list yet, so a list already loaded
		// in this JVM is left as it is.
		if (profiles.get(InternalProfileManager.getInstance()) == null)
			profiles.set(InternalProfileManager.getInstance(), new IConnectionProfile[0]);
	}

	/**
	 * Precondition: the class must be loaded from a jar, since plugin.xml is read through a jar:
	 * URL that a classes directory cannot open.
	 */
	private static void contribute(Class<?> of, String bundle) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		String xml;
		try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) {
			xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Removes the self-closing databaseDefinition extension-point declaration, with any
		// attributes, before contributing; a declaration written with a separate closing tag would
		// not match and would stay.
		xml = xml.replaceAll("<extension-point id=\"databaseDefinition\"[^>]*/>", "");
		// Contributed as non-persistent, with no translation bundle, under the named contributor;
		// the last argument is the key that addContribution checks against the registry's tokens.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(bundle), false, null, null, DefinitionRegistryStandIn.TOKEN);
	}

	/**
	 * Each call builds a new, unconnected tree: database SAMPLE (DB2 UDB V9.7), schema APP, table
	 * ORDERS with one INTEGER column ID. The schema and table names are why the expected DDL names
	 * APP.ORDERS.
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
		LUWColumn column = LUWFactory.eINSTANCE.createLUWColumn();
		column.setName("ID");
		PredefinedDataType type = SQLDataTypesFactory.eINSTANCE.createIntegerDataType();
		type.setPrimitiveType(PrimitiveType.INTEGER_LITERAL);
		type.setName("INTEGER");
		column.setContainedType(type);
		table.getColumns().add(column);
		return db;
	}

	/**
	 * Precondition: the model has the shape database() builds; this gives its first schema's first
	 * table.
	 */
	private static LUWTable table(LUWDatabase db) {
		return (LUWTable) ((DB2Schema) db.getSchemas().get(0)).getTables().get(0);
	}

	/** A plan on an offline model whose target is a copy of the source. */
	private static LUWChangePlan plan(LUWDatabase source) {
		LUWChangePlan plan = new LUWChangePlan("plan", source, "profile-id");
		// The target is a second database() tree, equal in content to the source but made of
		// distinct objects.
		LUWDatabase target = database();
		plan.setTargetDatabase(target);
		plan.setTableChangeTracker(new LUWTableChangeTracker(source, target));
		plan.setDataPreservationEnabled(false);
		return plan;
	}

	/**
	 * Keeps only the statements that alter APP.ORDERS, so the assertions ignore anything else the
	 * plan's DDL holds; the result cannot be modified.
	 */
	private static List<String> statements(List<String> ddl) {
		return ddl.stream().filter(s -> s.startsWith("ALTER TABLE APP.ORDERS")).toList();
	}

	@Test
	void alteredTableGivesItsDDLAndSurvivesSaveAndLoad() throws Exception {
		LUWDatabase source = database();
		LUWChangePlan plan = plan(source);
		plan.alterObject(table(source));
		// alterObject records one user change; its after object is the copy that edits are made
		// on.
		LUWTable edited = (LUWTable) plan.getUserChanges().get(0).getAfterObject();
		edited.setVolatile(true);
		List<String> ddl = plan.getDDL();
		// Setting only volatile gives exactly one ALTER statement for the table.
		assertEquals(List.of("ALTER TABLE APP.ORDERS VOLATILE CARDINALITY"), statements(ddl));

		// save: the plan's JSON and its model of changed objects (the target); load into a new plan
		JSONObject json = new JSONObject(plan.toJSON().toString());
		// A new plan on the same source with its own fresh target, as a reopened plan would be.
		LUWChangePlan loaded = plan(source);
		loaded.fromJSON(json);
		assertEquals(plan.getPlanId(), loaded.getPlanId());
		// the saved model holds the objects as the plan changed them: here the first plan's target
		loaded.getPersistentHelper().loadChanges(loaded, plan.getTargetDatabase());
		// loadChanges rebuilds the single user change from the JSON and the first plan's target.
		assertEquals(1, loaded.getUserChanges().size());
		assertEquals(statements(ddl), statements(loaded.getDDL()));

		// the script file form of the DDL reads back as the same statements
		assertEquals(ddl, DDLPersistentUtil.parseDDL(DDLPersistentUtil.formatDDL(ddl)));
	}

	@Test
	void droppingTwiceIsRefused() throws Exception {
		LUWDatabase source = database();
		LUWChangePlan plan = plan(source);
		// The first drop records a change marked as a drop; dropping the same table again throws
		// ChangePlanException.
		plan.dropObject(table(source));
		assertTrue(plan.getUserChanges().get(0).isDrop());
		assertThrows(ChangePlanException.class, () -> plan.dropObject(table(source)));
	}

	@Test
	void droppingSeveralObjectsGivesTheirChanges() throws Exception {
		LUWDatabase source = database();
		LUWChangePlan plan = plan(source);
		List<com.ibm.datatools.ddl.service.changeplan.UserChange> changes = plan.dropObjects(List.of(table(source)));
		// With one table given, the returned changes equal the plan's whole change list.
		assertEquals(plan.getUserChanges(), changes);
		assertTrue(changes.get(0).isDrop());
	}

	@Test
	void droppedProcedureGivesItsDrop() throws Exception {
		LUWDatabase source = database();
		LUWChangePlan plan = plan(source);
		DB2Procedure procedure = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		procedure.setName("ADDORDER");
		((DB2Schema) source.getSchemas().get(0)).getRoutines().add(procedure);
		DB2Procedure copy = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		copy.setName("ADDORDER");
		((DB2Schema) plan.getTargetDatabase().getSchemas().get(0)).getRoutines().add(copy);
		plan.dropObject(procedure);
		// The assertion message is the DDL list, shown only when no statement starts with the
		// drop.
		assertTrue(plan.getDDL().stream().anyMatch(s -> s.startsWith("DROP PROCEDURE APP.ADDORDER")), plan.getDDL().toString());

		// saved and opened again, the plan still drops it
		LUWChangePlan loaded = plan(source);
		// The loaded plan's fresh target needs its own procedure copy for the same reason.
		DB2Procedure targetCopy = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		targetCopy.setName("ADDORDER");
		((DB2Schema) loaded.getTargetDatabase().getSchemas().get(0)).getRoutines().add(targetCopy);
		loaded.fromJSON(new JSONObject(plan.toJSON().toString()));
		loaded.getPersistentHelper().loadChanges(loaded, plan.getTargetDatabase());
		assertTrue(loaded.getDDL().stream().anyMatch(s -> s.startsWith("DROP PROCEDURE APP.ADDORDER")), loaded.getDDL().toString());
	}

	@Test
	void discoveredNicknameGivesItsCreate() throws Exception {
		LUWDatabase source = database();
		LUWChangePlan plan = plan(source);
		com.ibm.db.models.db2.luw.LUWServer server = LUWFactory.eINSTANCE.createLUWServer();
		server.setName("REMOTESALES");
		// A mutable list holding the schema that the nickname is created in.
		List<Object> parent = new java.util.ArrayList<Object>(List.of(source.getSchemas().get(0)));
		// the Discover Nickname action asks for a relational nickname; the command factory makes a generic one
		plan.createNewNicknameObject(parent, com.ibm.db.models.db2.luw.LUWPackage.eINSTANCE.getLUWRelationalNickname(),
				List.of("ORDERS_NN", "SALES", "ORDERS"), server);
		assertEquals(1, plan.getUserChanges().size());
		// The three names map to nickname, remote schema and remote table: ORDERS_NN on APP, for
		// REMOTESALES.SALES.ORDERS.
		assertTrue(plan.getDDL().contains("CREATE NICKNAME APP.ORDERS_NN FOR REMOTESALES.SALES.ORDERS"), plan.getDDL().toString());
	}

	@Test
	void reviewedRiskOfNewTableSpaceStaysReviewedForDeploy() throws Exception {
		LUWDatabase source = database();
		LUWChangePlan plan = plan(source);
		// Arrays.asList is used because the parent list holds a null, which List.of would reject
		// with a NullPointerException.
		plan.createNewObject(new java.util.ArrayList<Object>(java.util.Arrays.asList(source, null)), com.ibm.db.models.db2.luw.LUWPackage.eINSTANCE.getLUWTableSpace());
		// no container yet: the plan's details show the table space's risk, and the user ticks it
		plan.getAllChangeRisks().get(0).getOwnRisk().setReviewed(true);
		// Passes only if the first risk is the only one left unreviewed.
		assertTrue(plan.getUnReviewedChangeRisks().isEmpty());
	}
}
