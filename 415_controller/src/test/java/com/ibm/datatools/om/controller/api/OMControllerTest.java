/*
 * Builds DB2 LUW model objects by hand and runs the controller's components in the order a paste
 * does. luw() loads the definition into the registry, and schema() registers each model database
 * with a proxy ConnectionInfo. The first test goes from dependent extraction through type mapping,
 * transformation and DDL generation to the source row count. The second writes a subset extract to
 * a temporary file, and the third checks the rewrite of a routine's schema in its body.
 */
package com.ibm.datatools.om.controller.api;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.om.common.OMOptions;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.SQLObjectTree;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.controller.components.DataCountController;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;

/**
 * A table pasted from one DB2 LUW connection's schema into another's through the controller, as the
 * explorer's paste runs it: the table the copied one refers to goes with it and ahead of it, both are
 * created in the target schema, and the rows to copy are counted at the source (an in-memory H2
 * database stands in for it) with the table's filter and row limit; a test data subset pasted writes
 * its extract (tables, filters, relationships, target schema) to its export file.
 */
public class OMControllerTest {

	/**
	 * Pastes EMP alone with dependents on: DEPT must follow, be created first in T1, and both
	 * tables' rows must be counted at the H2 source.
	 */
	@Test
	void pastesATableWithItsParentTableAndCountsTheRowsToCopy() throws Exception {
		DatabaseDefinition luw = luw();
		// Adds the extensions in the plugin.xml of the jar holding CloneUtil, under the bundle id
		// com.ibm.datatools.core.
		contribute(com.ibm.datatools.internal.core.util.CloneUtil.class, "com.ibm.datatools.core"); //$NON-NLS-1$

		// This connection is not closed in the test, and an in-memory H2 database lives only while
		// a connection to it is open, so the rows stay for the count at the end.
		Connection jdbc = DriverManager.getConnection("jdbc:h2:mem:omsource"); //$NON-NLS-1$
		try (Statement statement = jdbc.createStatement()) {
			statement.execute("CREATE SCHEMA S1"); //$NON-NLS-1$
			// The H2 tables mirror the model built by deptAndEmp: DEPT has 2 rows, and EMP has 4
			// rows, 2 of them with DEPT = 2.
			statement.execute("CREATE TABLE S1.DEPT (ID INT PRIMARY KEY)"); //$NON-NLS-1$
			statement.execute("CREATE TABLE S1.EMP (ID INT, DEPT INT REFERENCES S1.DEPT)"); //$NON-NLS-1$
			statement.execute("INSERT INTO S1.DEPT VALUES (1), (2)"); //$NON-NLS-1$
			statement.execute("INSERT INTO S1.EMP VALUES (1, 1), (2, 1), (3, 2), (4, 2)"); //$NON-NLS-1$
		}
		// The H2 connection becomes the source's shared connection, which DataCountController
		// counts on; the target gets none.
		Schema source = schema(luw, "SRCDB", "S1", jdbc); //$NON-NLS-1$ //$NON-NLS-2$
		ForeignKey fk = deptAndEmp(source);
		LUWTable dept = (LUWTable) fk.getReferencedTable();
		LUWTable emp = (LUWTable) fk.getBaseTable();
		Schema target = schema(luw, "TRGDB", "T1", null); //$NON-NLS-1$ //$NON-NLS-2$

		OMOptionsInfo info = new OMOptionsInfo(source, target);
		OMOptions options = info.getOmOptions();
		// With dependents on, EMP's foreign key brings DEPT into the tree although only EMP is
		// selected.
		options.setCopyDependentDatabaseObj(Boolean.TRUE);
		options.setUsrSelObjects(new SQLObject[] { emp });
		OMController controller = OMController.getInstance();
		NullProgressMonitor monitor = new NullProgressMonitor();

		// checkLimit false skips the object hard limit check.
		SQLObjectTree tree = controller.getExtractDependentObjInstance().extractDependentObjects(info, info.getUsrSelObjects(), monitor, false);
		// DEPT, which EMP depends on, is ordered ahead of EMP.
		assertArrayEquals(new SQLObject[] { dept, emp }, tree.getSQLObjects());
		// The tree must be set on the options before the count, which returns 0 without one.
		info.setSrcSQLObjectTree(tree);

		controller.getDataTypeMappingInstance().updateDataTypeMapping(info);
		// One copy per source object is expected; the assertion message lists the copies when the
		// count differs.
		SQLObject[] copies = controller.getTransformationInstance().transformSQLObjects(info, tree.getSQLObjects(), monitor);
		assertEquals(2, copies.length, Arrays.toString(copies));
		List<String> creates = new ArrayList<String>();
		// The DDL groups are flattened in order into one list of trimmed statements.
		for (String[] group : controller.getGenerateDDLInstance().generateDDLStmts(info, copies, monitor))
			for (String statement : group)
				creates.add(statement.trim());
		assertTrue(creates.get(0).startsWith("CREATE TABLE T1.DEPT"), creates.toString()); //$NON-NLS-1$
		assertTrue(creates.get(1).startsWith("CREATE TABLE T1.EMP"), creates.toString()); //$NON-NLS-1$
		// The copied foreign key must point at T1.DEPT, not at the source schema.
		assertTrue(creates.stream().anyMatch(s -> s.contains("FOREIGN KEY") && s.contains("REFERENCES T1.DEPT")), creates.toString()); //$NON-NLS-1$ //$NON-NLS-2$

		// Turning select-all-rows off and giving the parallel lists switches the count into subset
		// mode.
		options.setSelectAllRows(Boolean.FALSE);
		options.setAllTables(new ArrayList<PersistentTable>(Arrays.asList(emp)));
		options.setFilters(new ArrayList<String>(Arrays.asList("DEPT = 2"))); //$NON-NLS-1$
		options.setRowLimits(new ArrayList<Integer>(Arrays.asList(1)));
		// DEPT is not in the table list, so all 2 rows count; EMP's 2 rows under "DEPT = 2" are
		// capped by limit 1; 2 + 1 = 3.
		assertEquals(3, DataCountController.getInstance().execute(info, monitor).intValue());
		// Counts are kept per table name as one-element string arrays.
		assertEquals("2", info.getTableRowcountMap().get("DEPT")[0]); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("1", info.getTableRowcountMap().get("EMP")[0]); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Builds a subset of DEPT and EMP with one chosen relationship and writes its extract into a
	 * JUnit temporary directory.
	 */
	@Test
	void writesTheExtractOfAPastedTestDataSubset(@TempDir Path dir) throws Exception {
		DatabaseDefinition luw = luw();
		// No JDBC connection here: building the extract reads only the options.
		Schema source = schema(luw, "SUBSRC", "SALES", null); //$NON-NLS-1$ //$NON-NLS-2$
		ForeignKey fk = deptAndEmp(source);
		LUWTable dept = (LUWTable) fk.getReferencedTable();
		LUWTable emp = (LUWTable) fk.getBaseTable();
		Schema target = schema(luw, "SUBTRG", "TEST", null); //$NON-NLS-1$ //$NON-NLS-2$

		OMOptionsInfo info = new OMOptionsInfo(source, target);
		OMOptions options = info.getOmOptions();
		// The table, reference-flag, filter and limit lists are parallel: index 0 is DEPT and
		// index 1 is EMP.
		options.setDataSubPrvcyStartTables(dept);
		options.setDataSubPrvcyTables(new ArrayList<Table>(Arrays.asList(dept, emp)));
		options.setDataSubPrvcyRefTables(new ArrayList<Boolean>(Arrays.asList(false, false)));
		Hashtable<ForeignKey, Boolean> keys = new Hashtable<ForeignKey, Boolean>();
		// Only keys mapped to TRUE are passed on as relationships of the extract.
		keys.put(fk, Boolean.TRUE);
		options.setDataSubPrvcyFKeys(keys);
		// DEPT gets an empty filter and limit 0, and EMP gets "DEPT = 2" and limit 100.
		options.setFilters(new ArrayList<String>(Arrays.asList("", "DEPT = 2"))); //$NON-NLS-1$ //$NON-NLS-2$
		options.setRowLimits(new ArrayList<Integer>(Arrays.asList(0, 100)));
		Path export = dir.resolve("subset.xf"); //$NON-NLS-1$
		options.setDataSubPrvcyExportFile(export.toString());

		// The extract file is written as a side effect; the returned generator is not used.
		OMController.getInstance().getOptimInfoGenInstance().optimInfoGenerator(info);

		String extract = new String(Files.readAllBytes(export), StandardCharsets.UTF_8);
		assertTrue(extract.contains("SALES.AD"), extract); //$NON-NLS-1$
		// The filter text and the target schema name must both reach the written extract.
		assertTrue(extract.contains("DEPT = 2"), extract); //$NON-NLS-1$
		assertTrue(extract.contains("TEST"), extract); //$NON-NLS-1$
	}

	/**
	 * The procedure's name PROC is a prefix of the keyword PROCEDURE; only the S1 qualifier may
	 * change to T1, leaving the keyword whole.
	 */
	@Test
	void aCopiedProcedureNamedAfterAPrefixOfItsHeadersKeywordIsCreatedInTheTargetSchema() throws Exception {
		DatabaseDefinition luw = luw();
		Schema source = schema(luw, "PROCSRC", "S1", null); //$NON-NLS-1$ //$NON-NLS-2$
		Procedure procedure = SQLRoutinesFactory.eINSTANCE.createProcedure();
		procedure.setName("PROC"); //$NON-NLS-1$
		Source body = SQLRoutinesFactory.eINSTANCE.createSource();
		body.setBody("CREATE PROCEDURE S1.PROC () BEGIN END"); //$NON-NLS-1$
		procedure.setSource(body);
		// Adding the procedure to the source schema gives it schema S1.
		source.getRoutines().add(procedure);
		OMOptionsInfo info = new OMOptionsInfo(source, schema(luw, "PROCTRG", "T1", null)); //$NON-NLS-1$ //$NON-NLS-2$
		// A tree holding only the procedure, categorized, is set on the options as a dependent
		// extraction would leave it.
		SQLObjectTree tree = new SQLObjectTree();
		tree.addParent(procedure);
		tree.categorize();
		info.setSrcSQLObjectTree(tree);

		OMUtil.setSchemaForRoutines(procedure, source, info, true, false);
		assertEquals("CREATE PROCEDURE T1.PROC () BEGIN END", body.getBody()); //$NON-NLS-1$
	}

	/** The tables DEPT (ID, its primary key PK_DEPT) and EMP (ID, DEPT) of the schema, EMP's foreign key FK_DEPT referring to DEPT. */
	private static ForeignKey deptAndEmp(Schema source) {
		// DEPT has the single column ID, which becomes its primary key's only member.
		LUWTable dept = table("DEPT", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.setName("PK_DEPT"); //$NON-NLS-1$
		pk.getMembers().add(dept.getColumns().get(0));
		dept.getConstraints().add(pk);
		LUWTable emp = table("EMP", "ID", "DEPT"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setName("FK_DEPT"); //$NON-NLS-1$
		// EMP's second column, DEPT, is the foreign key's member.
		fk.getMembers().add(emp.getColumns().get(1));
		// Both the unique constraint and the referenced table are set, so the parent is found
		// either way.
		fk.setUniqueConstraint(pk);
		fk.setReferencedTable(dept);
		emp.getConstraints().add(fk);
		// The tables are added to the schema so that each has a schema and a database.
		source.getTables().add(dept);
		source.getTables().add(emp);
		return fk;
	}

	/** The DB2 LUW V9.7 definition, with the containment providers, in the stand-in registry; GenerateDDLControllerTest's too. */
	public static DatabaseDefinition luw() throws Exception {
		// The registry is installed before any contribution is added to it.
		DefinitionRegistryStandIn.install();
		// Adds the containment providers declared in the plugin.xml of the jar holding
		// ContainmentServiceImpl.
		contribute(ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core"); //$NON-NLS-1$
		// The plug-in is made only when getDefault returns none, so later calls reuse the same
		// one.
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		return RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The bundle's extensions (the containment providers) in the stand-in registry. */
	private static void contribute(Class<?> of, String bundle) throws Exception {
		// Location of the jar that holds the class.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		String xml;
		// A jar: URL reads the plugin.xml inside that jar, so the class must be loaded from a jar
		// rather than a folder.
		try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
			xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// The self-closing databaseDefinition extension-point declaration is removed before the
		// rest is contributed.
		xml = xml.replaceAll("<extension-point id=\"databaseDefinition\"[^>]*/>", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// Contributed non-persistently under the given bundle id, with
		// DefinitionRegistryStandIn.TOKEN as the registry's key.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(bundle), false, null, null, DefinitionRegistryStandIn.TOKEN);
	}

	private static LUWTable table(String name, String... columns) {
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		table.setName(name);
		for (String column : columns) {
			LUWColumn c = LUWFactory.eINSTANCE.createLUWColumn();
			c.setName(column);
			// Each column gets the data type a newly created LUWColumn has.
			c.setDataType(LUWFactory.eINSTANCE.createLUWColumn().getDataType());
			table.getColumns().add(c);
		}
		return table;
	}

	/** A schema of a database of the given definition, connected as the workbench registers a connection; GenerateDDLControllerTest's too. */
	public static Schema schema(DatabaseDefinition definition, String database, String name, Connection jdbc) throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName(database);
		// Vendor and version come from the definition, so every schema made here has DB2 UDB V9.7.
		db.setVendor(definition.getProduct());
		db.setVersion(definition.getVersion());
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName(name);
		db.getSchemas().add(schema);
		// The proxy answers four methods with the given values; any other method gets false, 0 or
		// null by its return type.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(ConnectionInfo.class.getClassLoader(),
				new Class<?>[] { ConnectionInfo.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getDatabaseDefinition": //$NON-NLS-1$
						return definition;
					case "getName": //$NON-NLS-1$
						return database;
					case "getSharedDatabase": //$NON-NLS-1$
						return db;
					case "getSharedConnection": //$NON-NLS-1$
						return jdbc;
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
					}
				});
		// registerConnectionForDatabase is called through reflection, so the registry links the
		// model database to the proxy connection.
		Method registration = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class); //$NON-NLS-1$
		registration.setAccessible(true);
		registration.invoke(DatabaseConnectionRegistry.getInstance(), info, db);
		return schema;
	}
}
