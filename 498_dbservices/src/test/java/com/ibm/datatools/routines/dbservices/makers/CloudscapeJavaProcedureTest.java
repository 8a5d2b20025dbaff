package com.ibm.datatools.routines.dbservices.makers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.core.cg.SPCodeMgrExtensionManager;
import com.ibm.datatools.routines.core.cg.SPCodeMgrJDBC;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.RunActionEvent;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.dbservices.jar.JarOptions;
import com.ibm.datatools.routines.dbservices.jar.JarServices;
import com.ibm.datatools.routines.dbservices.jar.makers.GenericJarRemover;
import com.ibm.datatools.routines.core.model.ModelTracker;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineExtensionsFactory;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;

/**
 * A Java procedure built on an embedded Derby database by its services, as the routine editor's
 * Deploy runs them: its Java source compiled and put in a jar, the jar installed in the database and
 * put on its class path, the procedure created; then called, and dropped with its jar.
 */
class CloudscapeJavaProcedureTest {

	private static final String URL = "jdbc:derby:memory:routines;create=true"; //$NON-NLS-1$

	@TempDir
	Path dir;

	private Connection con;
	private ConnectionInfo info;
	private final List<String> messages = new ArrayList<String>();

	@BeforeAll
	static void workbenchStandIns() throws Exception {
		DefinitionRegistryStandIn.install();
		DbservicesPlugin.initializeTraceForHeadlessMode(Files.createTempFile("dbservices", ".trace").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		// the code managers come from the routines core's extensions in the workbench
		SPCodeMgrExtensionManager.getInstance().registerSPCodeMgr(1, new SPCodeMgrJDBC());
		// the data tools' logical containment point (the walk from a routine to its database)
		String point = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>"; //$NON-NLS-1$
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
	}

	@BeforeEach
	void database() throws Exception {
		con = DriverManager.getConnection(URL);
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("Derby", "10.1"); //$NON-NLS-1$ //$NON-NLS-2$
		IConnectionProfile profile = (IConnectionProfile) proxy(IConnectionProfile.class, "routines", def); //$NON-NLS-1$
		info = (ConnectionInfo) proxy(ConnectionInfo.class, "routines", def); //$NON-NLS-1$
		profileOf = profile;
	}

	private IConnectionProfile profileOf;

	/** The connection info and profile as the data tools give them for the Derby profile. */
	private Object proxy(Class<?> type, String name, DatabaseDefinition def) {
		return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type }, (p, m, args) -> {
			switch (m.getName()) {
			case "getSharedConnection": return con; //$NON-NLS-1$
			case "getDatabaseDefinition": return def; //$NON-NLS-1$
			case "getConnectionProfile": return profileOf; //$NON-NLS-1$
			case "getName": case "getDatabaseName": return name; //$NON-NLS-1$ //$NON-NLS-2$
			case "getURL": return URL; //$NON-NLS-1$
			case "getUserName": return "APP"; //$NON-NLS-1$ //$NON-NLS-2$
			case "getPassword": return ""; //$NON-NLS-1$ //$NON-NLS-2$
			case "getDriverClassName": return "org.apache.derby.jdbc.EmbeddedDriver"; //$NON-NLS-1$ //$NON-NLS-2$
			case "getBaseProperties": case "getProperties": return profileProperties(); //$NON-NLS-1$ //$NON-NLS-2$
			case "hashCode": return System.identityHashCode(p); //$NON-NLS-1$
			case "equals": return p == args[0]; //$NON-NLS-1$
			case "toString": return name; //$NON-NLS-1$
			}
			Class<?> r = m.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
		});
	}

	/** The Derby profile's settings, as the New Connection Profile wizard saves them. */
	private static Properties profileProperties() {
		Properties p = new Properties();
		p.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID, "Derby"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID, "10.1"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.DATABASE_NAME_PROP_ID, "routines"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.URL_PROP_ID, URL);
		p.setProperty(IJDBCDriverDefinitionConstants.USERNAME_PROP_ID, "APP"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.DRIVER_CLASS_PROP_ID, "org.apache.derby.jdbc.EmbeddedDriver"); //$NON-NLS-1$
		return p;
	}

	@AfterEach
	void dropDatabase() {
		try {
			DriverManager.getConnection("jdbc:derby:memory:routines;drop=true"); //$NON-NLS-1$
		} catch (SQLException expected) {
			// Derby reports a dropped database by an exception
		}
	}

	private DB2Procedure procedure(Path source) {
		DB2ModelFactory f = DB2ModelFactory.eINSTANCE;
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		connected(db);
		db.setName("routines"); //$NON-NLS-1$
		db.setVendor("Derby"); //$NON-NLS-1$
		db.setVersion("10.1"); //$NON-NLS-1$
		DB2Schema schema = f.createDB2Schema();
		schema.setName("APP"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		DB2Procedure sp = f.createDB2Procedure();
		sp.setName("TWICE"); //$NON-NLS-1$
		sp.setLanguage("JAVA"); //$NON-NLS-1$
		sp.setParameterStyle("JAVA"); //$NON-NLS-1$
		sp.setExternalName("Twice.twice"); //$NON-NLS-1$
		sp.setSchema(schema);
		sp.getParameters().add(parameter("N", ParameterMode.IN_LITERAL, def().getPredefinedDataType("INTEGER"))); //$NON-NLS-1$ //$NON-NLS-2$
		sp.getParameters().add(parameter("RESULT", ParameterMode.OUT_LITERAL, def().getPredefinedDataType("INTEGER"))); //$NON-NLS-1$ //$NON-NLS-2$
		DB2Source src = f.createDB2Source();
		src.setFileName(source.toString());
		src.setBody(readQuietly(source));
		sp.setSource(src);
		DB2JavaOptions java = f.createDB2JavaOptions();
		java.setClassName("Twice"); //$NON-NLS-1$
		java.setMethodName("twice"); //$NON-NLS-1$
		com.ibm.db.models.db2.DB2Jar jar = f.createDB2Jar();
		jar.setName("TWICEJAR"); //$NON-NLS-1$
		jar.setSchema(schema);
		java.setJar(jar);
		sp.setJavaOptions(java);
		DB2ExtendedOptions ext = f.createDB2ExtendedOptions();
		sp.getExtendedOptions().add(ext);
		return sp;
	}

	/** The routine's database is the one the profile connected to, as the Data Source Explorer registers it. */
	private void connected(Database db) {
		try {
			Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", //$NON-NLS-1$
					ConnectionInfo.class, Database.class);
			register.setAccessible(true);
			register.invoke(DatabaseConnectionRegistry.getInstance(), info, db);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private DatabaseDefinition def() {
		return info.getDatabaseDefinition();
	}

	private static Parameter parameter(String name, ParameterMode mode, org.eclipse.datatools.modelbase.sql.datatypes.DataType type) {
		Parameter p = org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory.eINSTANCE.createParameter();
		p.setName(name);
		p.setMode(mode);
		p.setDataType(type);
		return p;
	}

	private static String readQuietly(Path p) {
		try {
			return Files.readString(p);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private ServicesForIBMCloudscapeJavaSP services(DB2Procedure sp) {
		ServicesForIBMCloudscapeJavaSP services = new ServicesForIBMCloudscapeJavaSP();
		services.setRoutine(info, sp);
		services.addListener(new IActionListener() {
			public void actionStatusChanged(ActionEvent e) {
				messages.add(e.getMessage());
			}

			public void actionCompleted(Object o, ActionEvent e) {
				messages.add(e.getActionEventCode() + ":" + e.getMessage()); //$NON-NLS-1$
			}
		});
		return services;
	}

	@Test
	void javaProcedureIsBuiltCalledAndDropped() throws Exception {
		Path source = dir.resolve("Twice.java"); //$NON-NLS-1$
		Files.writeString(source, "public class Twice {\n" //$NON-NLS-1$
				+ "  public static void twice(int n, int[] result) { result[0] = 2 * n; }\n}\n"); //$NON-NLS-1$
		DB2Procedure sp = procedure(source);
		BuildOptions build = new BuildOptions();
		build.setJdkHome(System.getProperty("java.home")); //$NON-NLS-1$
		build.setWorkDirectory(dir.toString() + File.separator);
		build.setRemoveWorkDirectoryFlag(true);
		build.setDropFlag(true);
		build.setDoInSeparateThread(false);
		build.setCurrentSchema("APP"); //$NON-NLS-1$
		services(sp).build(build);
		assertTrue(messages.stream().anyMatch(m -> m != null && m.contains("CREATE PROCEDURE APP.TWICE")), messages.toString()); //$NON-NLS-1$

		// Run: the value given to N, RESULT as the procedure returns it, as the SQL Results view shows them
		ModelTracker.addParmValue((Parameter) sp.getParameters().get(0), new ParameterValue("21")); //$NON-NLS-1$
		DB2RoutineRun settings = DB2RoutineExtensionsFactory.eINSTANCE.createDB2RoutineRun(); // as the Run dialog keeps them
		settings.setAutoCommit(true);
		sp.getRoutineExtensions().add(settings);
		RunOptions run = new RunOptions();
		run.setDoInSeparateThread(false);
		ServicesForIBMCloudscapeJavaSP runServices = services(sp);
		List<RunActionEvent> runs = new ArrayList<RunActionEvent>();
		runServices.addListener(new IActionListener() {
			public void actionStatusChanged(ActionEvent e) {
			}

			public void actionCompleted(Object o, ActionEvent e) {
				if (e instanceof RunActionEvent) {
					runs.add((RunActionEvent) e);
				}
			}
		});
		runServices.run(run);
		assertEquals(1, runs.size(), messages.toString());
		List<org.eclipse.datatools.sqltools.result.Parameter> shown = runs.get(0).getResultViewParameters();
		assertEquals("21", shown.get(0).getParamValue()); //$NON-NLS-1$
		assertEquals("42", shown.get(1).getParamOutValue(), messages.toString()); //$NON-NLS-1$

		DropOptions drop = new DropOptions();
		drop.setDoInSeparateThread(false);
		services(sp).drop(drop);
		try (ResultSet rs = con.getMetaData().getProcedures(null, "APP", "TWICE")) { //$NON-NLS-1$ //$NON-NLS-2$
			assertFalse(rs.next(), messages.toString());
		}
	}
	/** Deploy from a project: the deployed copy of the procedure, outside the project, names its source relative to the build's project. */
	@Test
	void aSourceNamedInTheProjectIsBuilt() throws Exception {
		Files.createDirectories(dir.resolve("JavaSource")); //$NON-NLS-1$
		Files.writeString(dir.resolve("JavaSource/Twice.java"), "public class Twice {\n" //$NON-NLS-1$ //$NON-NLS-2$
				+ "  public static void twice(int n, int[] result) { result[0] = 2 * n; }\n}\n"); //$NON-NLS-1$
		DB2Procedure sp = procedure(dir.resolve("JavaSource/Twice.java")); //$NON-NLS-1$
		((DB2Source) sp.getSource()).setFileName("JavaSource/Twice.java"); //$NON-NLS-1$
		BuildOptions build = new BuildOptions();
		build.setJdkHome(System.getProperty("java.home")); //$NON-NLS-1$
		build.setWorkDirectory(dir.toString() + File.separator);
		build.setDoInSeparateThread(false);
		build.setCurrentSchema("APP"); //$NON-NLS-1$
		build.setProject((org.eclipse.core.resources.IProject) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { org.eclipse.core.resources.IProject.class },
				(p, m, a) -> m.getName().equals("getLocation") ? new org.eclipse.core.runtime.Path(dir.toString()) : null)); //$NON-NLS-1$
		services(sp).build(build);
		assertTrue(messages.stream().anyMatch(m -> m != null && m.contains("CREATE PROCEDURE APP.TWICE")), messages.toString()); //$NON-NLS-1$
	}
	/** Drop from the Data Source Explorer: the procedure as the Derby catalog reads it (no DB2 model), with the jar the drop dialog names. */
	@Test
	void catalogProcedureIsDroppedWithTheJarNamed() throws Exception {
		Path source = dir.resolve("Twice.java"); //$NON-NLS-1$
		Files.writeString(source, "public class Twice {\n" //$NON-NLS-1$
				+ "  public static void twice(int n, int[] result) { result[0] = 2 * n; }\n}\n"); //$NON-NLS-1$
		DB2Procedure sp = procedure(source);
		BuildOptions build = new BuildOptions();
		build.setJdkHome(System.getProperty("java.home")); //$NON-NLS-1$
		build.setWorkDirectory(dir.toString() + File.separator);
		build.setRemoveWorkDirectoryFlag(true);
		build.setDropFlag(true);
		build.setDoInSeparateThread(false);
		build.setCurrentSchema("APP"); //$NON-NLS-1$
		services(sp).build(build);
		org.eclipse.datatools.modelbase.sql.routines.Procedure catalogProc = org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory.eINSTANCE.createProcedure();
		catalogProc.setName("TWICE"); //$NON-NLS-1$
		catalogProc.setLanguage("JAVA"); //$NON-NLS-1$
		catalogProc.setSchema(sp.getSchema());

		DropOptions drop = new DropOptions();
		drop.setDoInSeparateThread(false);
		drop.setProcJar(sp.getJavaOptions().getJar());
		ServicesForIBMCloudscapeJavaSP services = new ServicesForIBMCloudscapeJavaSP();
		services.setRoutine(info, catalogProc);
		services.drop(drop);

		try (ResultSet rs = con.getMetaData().getProcedures(null, "APP", "TWICE"); //$NON-NLS-1$ //$NON-NLS-2$
				ResultSet jars = con.createStatement().executeQuery("SELECT FILENAME FROM SYS.SYSFILES")) { //$NON-NLS-1$
			assertFalse(rs.next());
			assertFalse(jars.next());
		}
	}
	/** Drop of a Java function from the Data Source Explorer (its services as registered): the function leaves the database. */
	@Test
	void catalogFunctionIsDropped() throws Exception {
		con.createStatement().execute("CREATE FUNCTION APP.ABSOF(N INT) RETURNS INT LANGUAGE JAVA PARAMETER STYLE JAVA" //$NON-NLS-1$
				+ " NO SQL EXTERNAL NAME 'java.lang.Math.abs'"); //$NON-NLS-1$
		org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction f = org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory.eINSTANCE.createUserDefinedFunction();
		f.setName("ABSOF"); //$NON-NLS-1$
		f.setLanguage("JAVA"); //$NON-NLS-1$
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		connected(db);
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("APP"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		f.setSchema(schema);
		DropOptions drop = new DropOptions();
		drop.setDoInSeparateThread(false);
		RegistryFactory.getRegistry().addContribution(Files.newInputStream(Path.of("src/main/resources/plugin.xml")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("com.ibm.datatools.routines.dbservices"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
		ServicesAPI.getServices(info, f).drop(drop);
		try (ResultSet rs = con.getMetaData().getFunctions(null, "APP", "ABSOF")) { //$NON-NLS-1$ //$NON-NLS-2$
			assertFalse(rs.next());
		}
	}
	/** Remove of a jar in a schema other than the user's: the jar of that schema leaves the database. */
	@Test
	void jarOfAnotherSchemaIsRemoved() throws Exception {
		Path file = dir.resolve("tools.jar"); //$NON-NLS-1$
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(file))) {
			out.putNextEntry(new ZipEntry("tools.txt")); //$NON-NLS-1$
		}
		con.createStatement().execute("CREATE SCHEMA TOOLS"); //$NON-NLS-1$
		con.createStatement().execute("CALL SQLJ.INSTALL_JAR('" + file + "', 'TOOLS.TOOLSJAR', 0)"); //$NON-NLS-1$ //$NON-NLS-2$
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("TOOLS"); //$NON-NLS-1$
		com.ibm.db.models.db2.DB2Jar jar = DB2ModelFactory.eINSTANCE.createDB2Jar();
		jar.setName("TOOLSJAR"); //$NON-NLS-1$
		jar.setSchema(schema);
		GenericJarRemover remover = new GenericJarRemover(info, jar);
		remover.setJarServices(new JarServices() {
			public void install(JarOptions options) { }
			public void remove(JarOptions options) { }
			public void replace(JarOptions options) { }
			public void alterPath(JarOptions options) { }
			public void getContents(JarOptions options) { }
		});
		remover.setJarOptions(new JarOptions());
		remover.setDoInThread(false);
		remover.setJDBCConnection(con); // the shared connection, as the jar services give it
		remover.removeIt();
		try (ResultSet jars = con.createStatement().executeQuery("SELECT FILENAME FROM SYS.SYSFILES")) { //$NON-NLS-1$
			assertFalse(jars.next());
		}
	}
	/** Build of a Java procedure whose jar names no schema: the jar goes to the default schema. */
	@Test
	void procedureWhoseJarNamesNoSchemaIsBuilt() throws Exception {
		Path source = dir.resolve("Twice.java"); //$NON-NLS-1$
		Files.writeString(source, "public class Twice {\n" //$NON-NLS-1$
				+ "  public static void twice(int n, int[] result) { result[0] = 2 * n; }\n}\n"); //$NON-NLS-1$
		DB2Procedure sp = procedure(source);
		sp.getJavaOptions().getJar().setSchema(null);
		BuildOptions build = new BuildOptions();
		build.setJdkHome(System.getProperty("java.home")); //$NON-NLS-1$
		build.setWorkDirectory(dir.toString() + File.separator);
		build.setDoInSeparateThread(false);
		build.setCurrentSchema("APP"); //$NON-NLS-1$
		services(sp).build(build);
		try (ResultSet rs = con.getMetaData().getProcedures(null, "APP", "TWICE")) { //$NON-NLS-1$ //$NON-NLS-2$
			assertTrue(rs.next(), messages.toString());
		}
	}
	/** Build of a procedure whose name has an underscore, beside another procedure the underscore would match: it is created. */
	@Test
	void procedureBesideOneItsNameMatchesAsPatternIsBuilt() throws Exception {
		con.createStatement().execute("CREATE PROCEDURE APP.TWICE(IN N INT, OUT R INT) LANGUAGE JAVA PARAMETER STYLE JAVA" //$NON-NLS-1$
				+ " EXTERNAL NAME 'Other.twice'"); //$NON-NLS-1$
		Path source = dir.resolve("Twice.java"); //$NON-NLS-1$
		Files.writeString(source, "public class Twice {\n" //$NON-NLS-1$
				+ "  public static void twice(int n, int[] result) { result[0] = 2 * n; }\n}\n"); //$NON-NLS-1$
		DB2Procedure sp = procedure(source);
		sp.setName("TW_CE"); //$NON-NLS-1$
		BuildOptions build = new BuildOptions();
		build.setJdkHome(System.getProperty("java.home")); //$NON-NLS-1$
		build.setWorkDirectory(dir.toString() + File.separator);
		build.setDoInSeparateThread(false);
		build.setCurrentSchema("APP"); //$NON-NLS-1$
		services(sp).build(build);
		try (ResultSet rs = con.createStatement().executeQuery("SELECT ALIAS FROM SYS.SYSALIASES WHERE ALIAS = 'TW_CE'")) { //$NON-NLS-1$
			assertTrue(rs.next(), messages.toString());
		}
	}
	/** Run of a changed procedure with build before run, when the build fails: the connection keeps its auto commit. */
	@Test
	void failedBuildBeforeRunKeepsAutoCommit() throws Exception {
		Path source = dir.resolve("Twice.java"); //$NON-NLS-1$
		Files.writeString(source, "public class Twice {\n"); //$NON-NLS-1$
		DB2Procedure sp = procedure(source);
		sp.setChangeState(1);
		sp.getRoutineExtensions().add(DB2RoutineExtensionsFactory.eINSTANCE.createDB2RoutineRun());
		RunOptions run = new RunOptions();
		run.setDoInSeparateThread(false);
		run.setBuildBeforeRun(true);
		services(sp).run(run);
		assertTrue(con.getAutoCommit(), messages.toString());
	}
}
