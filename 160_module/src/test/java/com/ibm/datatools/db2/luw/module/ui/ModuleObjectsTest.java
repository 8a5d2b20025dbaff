/*
 * Runs outside the workbench: loadModule registers the data tools' extension points, creates the
 * plug-in singletons, fills SYSCAT tables in H2 and attaches a catalog module BILLING to schema
 * APP. The tests then read that one shared module through explorer folders, property content
 * providers, label providers, the command factories and the PL/SQL package body editor. Every test
 * that adds to the module or its schema undoes or removes what it added, because the others count
 * objects and JUnit fixes no test order.
 */
package com.ibm.datatools.db2.luw.module.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.db2.luw.module.catalog.LUWCatalogModule;
import com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.content.ModuleContentProvider;
import com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.label.LUWInvalidModuleObjectLabelProvider;
import com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.label.LUWValidModuleObjectLabelProvider;
import com.ibm.datatools.db2.luw.module.ui.command.LUWModuleCommandFactory;
import com.ibm.datatools.db2.luw.module.ui.command.LUWModuleCommandFactoryProvider;
import com.ibm.datatools.db2.luw.module.ui.explorer.services.IServiceManager;
import com.ibm.datatools.db2.luw.module.ui.properties.conditions.ConditionContentProvider;
import com.ibm.datatools.db2.luw.module.ui.properties.functions.FunctionContentProvider;
import com.ibm.datatools.db2.luw.module.ui.properties.plsqlpackage.PlsqlPackageBody;
import com.ibm.datatools.db2.luw.module.ui.properties.procedures.ProcedureContentProvider;
import com.ibm.datatools.db2.luw.module.ui.properties.types.TypeContentProvider;
import com.ibm.datatools.db2.luw.module.ui.properties.variables.BaseVariableProperties;
import com.ibm.datatools.db2.luw.module.ui.virtual.INodeServiceFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.PLSQLPackage;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * A module read from the LUW catalog stand-in (SYSCAT views in an in-memory H2 database, shaped as
 * in 162_module's tests): its explorer folders and property tables list its objects, and a
 * procedure added through the module command factory joins its procedures.
 */
class ModuleObjectsTest {

	/**
	 * Shared by all tests; any object a test adds must be removed before it ends, or the counts
	 * asserted elsewhere change.
	 */
	private static LUWModule module;

	@BeforeAll
	static void loadModule() throws Exception {
		// Installs the definition registry; its TOKEN is the registry token passed to each
		// addContribution call here.
		DefinitionRegistryStandIn.install();
		// the data tools' containment and element factory points, with no contributions: outside the workbench
		String points = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/>"
				+ "<extension-point id=\"dataModelElementFactory\" name=\"dataModelElementFactory\"/>"
				// where schemas, modules and their objects stand (the served schema provider, 162's module providers)
				+ "<extension point=\"org.eclipse.datatools.connectivity.sqm.core.logicalContainment\">"
				+ "<containment package=\"http:///org/eclipse/datatools/modelbase/sql/schema.ecore\" class=\"Schema\""
				+ " provider=\"org.eclipse.datatools.connectivity.sqm.internal.core.containment.SchemaContainmentProvider\"/>"
				+ "<containment package=\"http:///com/ibm/db/models/db2/luw.ecore\" class=\"LUWModule\""
				+ " provider=\"com.ibm.datatools.db2.luw.module.contaiment.LUWModuleContainmentProvider\"/>"
				+ "<containment package=\"http:///com/ibm/db/models/db2/luw.ecore\" class=\"LUWModuleObject\""
				+ " provider=\"com.ibm.datatools.db2.luw.module.contaiment.LUWModuleObjectContainmentProvider\"/>"
				+ "</extension></plugin>";
		// Contributed under the core connectivity bundle's contributor and not persisted (the
		// false argument).
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(points.getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, DefinitionRegistryStandIn.TOKEN);
		// Each singleton is created only when getDefault has none, so a second run in the same JVM
		// reuses the existing one.
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		// DMPlugin is given a bundle by started, since nothing starts it here.
		if (DMPlugin.getDefault() == null)
			started(new DMPlugin(), "com.ibm.datatools.core.ui");
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open, and
		// NON_KEYWORDS lets DEFAULT and VALUE serve as column names, as SYSCAT.VARIABLES uses
		// DEFAULT.
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:moduleui;DB_CLOSE_DELAY=-1;NON_KEYWORDS=DEFAULT,VALUE", "db2inst1", "");
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE SCHEMA SYSCAT");
			s.execute("CREATE TABLE SYSCAT.SCHEMATA (SCHEMANAME VARCHAR(128), REMARKS VARCHAR(254))");
			s.execute("INSERT INTO SYSCAT.SCHEMATA VALUES ('APP', NULL)");
			s.execute("CREATE TABLE SYSCAT.MODULEOBJECTS (OBJECTSCHEMA VARCHAR(128), OBJECTMODULENAME VARCHAR(128), OBJECTNAME VARCHAR(128), OBJECTTYPE VARCHAR(9), SPECIFICNAME VARCHAR(128), PUBLISHED CHAR(1))");
			// BILLING gets exactly two objects, the condition OVERDUE (published Y) and the
			// variable CURRENCY (published N); the tests expect exactly these.
			s.execute("INSERT INTO SYSCAT.MODULEOBJECTS VALUES ('APP', 'BILLING', 'OVERDUE', 'CONDITION', NULL, 'Y'), ('APP', 'BILLING', 'CURRENCY', 'VARIABLE', NULL, 'N')");
			s.execute("CREATE TABLE SYSCAT.CONDITIONS (CONDSCHEMA VARCHAR(128), CONDMODULENAME VARCHAR(128), CONDNAME VARCHAR(128), SQLSTATE CHAR(5), REMARKS VARCHAR(254))");
			s.execute("INSERT INTO SYSCAT.CONDITIONS VALUES ('APP', 'BILLING', 'OVERDUE', '75001', NULL)");
			// DATATYPES, ROUTINES and MODULEAUTH stay empty, so the module starts with no types,
			// functions or procedures, which is why those lists assert zero.
			s.execute("CREATE TABLE SYSCAT.DATATYPES (TYPESCHEMA VARCHAR(128), TYPEMODULENAME VARCHAR(128), TYPENAME VARCHAR(128), METATYPE CHAR(1), REMARKS VARCHAR(254), SOURCESCHEMA VARCHAR(128),"
					+ " SOURCEMODULENAME VARCHAR(128), SOURCENAME VARCHAR(128), LENGTH INT, SCALE SMALLINT, CODEPAGE SMALLINT, INSTANTIABLE CHAR(1), FINAL CHAR(1), ARRAY_LENGTH INT)");
			s.execute("CREATE TABLE SYSCAT.VARIABLES (VARSCHEMA VARCHAR(128), VARMODULENAME VARCHAR(128), VARNAME VARCHAR(128), TYPESCHEMA VARCHAR(128), TYPEMODULENAME VARCHAR(128), TYPENAME VARCHAR(128),"
					+ " LENGTH INT, SCALE SMALLINT, CODEPAGE SMALLINT, READONLY CHAR(1), REMARKS VARCHAR(254), DEFAULT VARCHAR(254))");
			// CURRENCY is VARCHAR of length 3 with scale 0; its default is stored with its SQL
			// quotes.
			s.execute("INSERT INTO SYSCAT.VARIABLES VALUES ('APP', 'BILLING', 'CURRENCY', 'SYSIBM', NULL, 'VARCHAR', 3, 0, 1208, 'N', NULL, '''EUR''')");
			s.execute("CREATE TABLE SYSCAT.ROUTINES (ROUTINESCHEMA VARCHAR(128), ROUTINEMODULENAME VARCHAR(128), ROUTINENAME VARCHAR(128), ROUTINETYPE CHAR(1), FUNCTIONTYPE CHAR(1),"
					+ " SPECIFICNAME VARCHAR(128), LANGUAGE CHAR(8), PARAMETER_STYLE CHAR(8), CREATE_TIME TIMESTAMP, ALTER_TIME TIMESTAMP, REMARKS VARCHAR(254), ORIGIN CHAR(1), DIALECT VARCHAR(10))");
			s.execute("CREATE TABLE SYSCAT.MODULEAUTH (GRANTOR VARCHAR(128), GRANTORTYPE CHAR(1), GRANTEE VARCHAR(128), GRANTEETYPE CHAR(1), MODULESCHEMA VARCHAR(128), MODULENAME VARCHAR(128), EXECUTEAUTH CHAR(1))");
		}
		LUWCatalogDatabase database = new LUWCatalogDatabase(connection);
		database.setName("SAMPLE");
		database.setVendor("DB2 UDB");
		database.setVersion("V9.7");
		// Named BILLING and placed in schema APP to match the rows inserted above.
		module = new LUWCatalogModule();
		module.setName("BILLING");
		((DB2Schema) database.getSchema("APP")).getModules().add(module);
	}

	/** The data tools UI core plug-in, as started in the workbench: its bundle answers its name and its files' location. */
	private static void started(Plugin plugin, String symbolicName) throws Exception {
		// The bundle is a dynamic proxy: getEntry returns the plugin's code location whatever path
		// is asked, getSymbolicName the given name.
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry":
						return location;
					case "getSymbolicName":
						return symbolicName;
					default:
						// Other methods return false or zero for boolean, int and long results,
						// because a proxy that returned null for a primitive return type would
						// throw on unboxing; all other results are null.
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		// Plugin keeps its bundle in a private field, so it is set by reflection instead of
		// through start.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	/**
	 * Each element must be a LUWModuleObject, or the cast throws ClassCastException.
	 */
	private static String[] names(Object[] objects) {
		String[] names = new String[objects.length];
		for (int i = 0; i < objects.length; i++)
			names[i] = ((LUWModuleObject) objects[i]).getName();
		return names;
	}

	@Test
	void explorerFoldersListTheModulesObjectsByKind() {
		INodeServiceFactory nodes = IServiceManager.INSTANCE.getNodeServiceFactory();
		ModuleContentProvider content = new ModuleContentProvider();
		// Each folder node is built for the module with a name and an id; the content provider's
		// children are only that kind. The procedures folder is empty because ROUTINES has no
		// rows.
		assertArrayEquals(new String[] { "OVERDUE" }, names(content.getChildren(nodes.makeLUWModuleConditionNode(module, "Conditions", "Conditions"))));
		assertArrayEquals(new String[] { "CURRENCY" }, names(content.getChildren(nodes.makeLUWModuleVariableNode(module, "Variables", "Variables"))));
		assertEquals(0, content.getChildren(nodes.makeLUWModuleProcedureNode(module, "Procedures", "Procedures")).length);
	}

	@Test
	void propertyTablesListTheirKindOnly() {
		// Conditions and variables each see only their own row; functions and types see none.
		assertArrayEquals(new String[] { "OVERDUE" }, names(new ConditionContentProvider().getElements(module)));
		assertArrayEquals(new String[] { "CURRENCY" }, names(BaseVariableProperties.getVariables(module)));
		assertEquals(0, new FunctionContentProvider().getElements(module).length);
		assertEquals(0, new TypeContentProvider().getElements(module).length);
	}

	@Test
	void anAddedProcedureJoinsTheProceduresAndIsUndone() throws Exception {
		// The command runs directly, not through the command manager, and is undone at the end so
		// other tests still see zero procedures.
		IDataToolsCommand add = LUWModuleCommandFactory.INSTANCE.createAddLUWModuleProcedureCommand("Add", module);
		add.execute(new NullProgressMonitor(), null);
		Object[] procedures = new ProcedureContentProvider().getElements(module);
		assertEquals(1, procedures.length);
		LUWModuleProcedure procedure = (LUWModuleProcedure) procedures[0];
		// The new procedure's body starts with PROCEDURE and its generated name between spaces;
		// adding it leaves the function list empty.
		assertTrue(procedure.getSource().getBody().startsWith(" PROCEDURE " + procedure.getName() + " "));
		assertEquals(0, new FunctionContentProvider().getElements(module).length);
		add.undo(new NullProgressMonitor(), null);
		assertEquals(0, new ProcedureContentProvider().getElements(module).length);
	}

	@Test
	void aPlsqlPackageCreatedOnTheSchemasFolderJoinsItsModules() throws Exception {
		DB2Schema schema = (DB2Schema) module.getOwningSchema();
		// The command is requested for the PLSQLPackage type with the schema as the only selected
		// object, as on the schema's folder.
		IDataToolsCommand create = new LUWModuleCommandFactoryProvider().getCommand(LUWPackage.eINSTANCE.getPLSQLPackage(),
				"Create DatabaseObject", new ArrayList<Object>(List.of(schema)));
		assertNotNull(create);
		create.execute(new NullProgressMonitor(), null);
		List<?> modules = schema.getModules();
		// The new package is appended last; undo must leave only BILLING, so any module a test
		// leaves behind fails this count.
		assertTrue(modules.get(modules.size() - 1) instanceof PLSQLPackage);
		create.undo(new NullProgressMonitor(), null);
		assertEquals(1, modules.size());
	}

	@Test
	void invalidModuleObjectsTakeTheInvalidLabel() {
		LUWModuleObject condition = (LUWModuleObject) new ConditionContentProvider().getElements(module)[0];
		LUWModuleObject variable = (LUWModuleObject) BaseVariableProperties.getVariables(module)[0];
		// The VALID annotation's detail decides the label: Y picks the valid provider and N the
		// invalid one. The annotations stay on the shared objects, and no other test reads them.
		condition.addEAnnotationDetail(condition.addEAnnotation("VALID"), "VALID", "Y");
		variable.addEAnnotationDetail(variable.addEAnnotation("VALID"), "VALID", "N");
		assertFalse(new LUWInvalidModuleObjectLabelProvider().select(condition));
		assertTrue(new LUWValidModuleObjectLabelProvider().select(condition));
		assertTrue(new LUWInvalidModuleObjectLabelProvider().select(variable));
		assertFalse(new LUWValidModuleObjectLabelProvider().select(variable));
	}

	@Test
	void aBodyTypedForANewPlsqlPackageIsKept() throws Exception {
		// the set commands' point, with no contributions
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream("<plugin><extension-point id=\"set\" name=\"set\"/></plugin>".getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("com.ibm.datatools.core.ui"), false, null, null, DefinitionRegistryStandIn.TOKEN);
		DB2Schema schema = (DB2Schema) module.getOwningSchema();
		PLSQLPackage pkg = LUWFactory.eINSTANCE.createPLSQLPackage();
		schema.getModules().add(pkg);
		Shell shell = new Shell();
		try {
			PlsqlPackageBody body = new PlsqlPackageBody(new Composite(shell, SWT.NONE), new TabbedPropertySheetWidgetFactory(), null);
			// Read-only false makes the body editable; the typed text is saved to the package body
			// on focus-out.
			body.update(pkg, false);
			StyledText text = (StyledText) body.getAttachedControl();
			text.setText("BEGIN NULL; END");
			text.notifyListeners(SWT.FocusOut, new Event());
			assertEquals("BEGIN NULL; END", pkg.getPackageBody().getBody());
		} finally {
			// The shell is disposed and the package removed from the schema, so the schema's
			// module count stays at one for the other tests.
			shell.dispose();
			schema.getModules().remove(pkg);
		}
	}
}
