/*
 * Sets up enough of the Eclipse platform, the extension registry, the results view plug-in and the
 * data tools connection objects, outside a running workbench, for workspace deploys to run against
 * an embedded in-memory Derby database and a jar deploy against H2. The class-wide setup runs
 * once, while each test opens a fresh Derby connection and builds proxies for the connection info
 * and profile that answer from the test's fields, then drops the database afterwards. Helpers
 * build the DB2 model of a Java procedure, configure each DeployStatesWorkspace the same way, and
 * query Derby's JDBC metadata to see whether the procedure is in the catalog.
 */
package com.ibm.datatools.db2.routines.deploy.workspace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.internal.runtime.DataArea;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.internal.runtime.MetaDataKeeper;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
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
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.core.cg.SPCodeMgrExtensionManager;
import com.ibm.datatools.routines.core.cg.SPCodeMgrJDBC;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.datatools.db2.routines.deploy.DeployJarStates;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;

/**
 * A Java procedure of a workspace connection deployed to an embedded Derby database as the deploy
 * wizard runs it: built from its source through the routine services the workbench registers for
 * Derby, the procedure then in the database's catalog; deployed again to register the existing one, it
 * is found there and not built.
 */
class DeployStatesWorkspaceTest {

	/**
	 * The same URL is used for the connection, the proxies' getURL and the profile properties;
	 * create=true makes the first connection create the in-memory database.
	 */
	private static final String URL = "jdbc:derby:memory:deploy;create=true"; //$NON-NLS-1$

	/**
	 * Holds each test's Java source file and serves as the deploy's working directory.
	 */
	@TempDir
	Path dir;

	private Connection con;
	private ConnectionInfo info;
	private IConnectionProfile profile;

	/**
	 * Runs once for the class; the registry contributions below are made with the TOKEN from the
	 * definition registry helper, so install runs first.
	 */
	@BeforeAll
	static void workbenchStandIns() throws Exception {
		DefinitionRegistryStandIn.install();
		// Gives the dbservices tracing a file to write to when no workbench is running.
		DbservicesPlugin.initializeTraceForHeadlessMode(Files.createTempFile("deploy", ".trace").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		// Registers the JDBC code manager under key 1.
		SPCodeMgrExtensionManager.getInstance().registerSPCodeMgr(1, new SPCodeMgrJDBC());
		// Declares the logicalContainment extension point under the sqm.core contributor, so that
		// point exists in the registry.
		String point = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>"; //$NON-NLS-1$
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
		// the Derby Java procedure services, as the dbservices plug-in registers them
		String services = "<plugin><extension-point id=\"routineBuildService\" name=\"routineBuildService\"/>" //$NON-NLS-1$
				+ "<extension point=\"com.ibm.datatools.routines.dbservices.routineBuildService\">" //$NON-NLS-1$
				+ "<provider product=\"Derby\" routinetype=\"SP\" language=\"Java\"" //$NON-NLS-1$
				+ " class=\"com.ibm.datatools.routines.dbservices.makers.ServicesForIBMCloudscapeJavaSP\"/></extension></plugin>"; //$NON-NLS-1$
		// Contributed as the dbservices bundle, so the point's full id is that bundle's id plus
		// routineBuildService, which matches the extension's point attribute in the same document.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(services.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.ibm.datatools.routines.dbservices"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
		// the results view's plug-in, which the workbench otherwise starts (the deploy reports there)
		if (ResultsViewPlugin.getDefault() == null) {
			ResultsViewPlugin resultsView = new ResultsViewPlugin();
			// The bundle proxy answers getSymbolicName with the results view's id and returns
			// zero, false or null for everything else, so plug-in code that reads its bundle gets
			// plain defaults.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(p, m, a) -> "getSymbolicName".equals(m.getName()) ? ResultsViewPlugin.PLUGIN_ID //$NON-NLS-1$
							: m.getReturnType() == int.class ? Integer.valueOf(0) : m.getReturnType() == long.class ? Long.valueOf(0)
									: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
			// The plug-in is not started by a framework, so its private bundle field and the
			// class's static plugin field are set by reflection, which makes getDefault return
			// this instance.
			Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(resultsView, bundle);
			field = ResultsViewPlugin.class.getDeclaredField("plugin"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(null, resultsView);
		}
		// the platform as the framework starts it: its OS (the routine project helper reads it) and the
		// workspace's metadata area (the results view keeps each operation's results there); not running
		InternalPlatform platform = InternalPlatform.getDefault();
		// Only when the platform has no bundle context, that is, when no OSGi framework has
		// started it.
		if (platform.getBundleContext() == null) {
			// The framework bundle answers every int-returning method with zero and everything
			// else with null.
			Bundle framework = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(p, m, a) -> m.getReturnType() == int.class ? Integer.valueOf(0) : null);
			// The context returns the framework bundle from getBundle, Linux for the osgi.os
			// property, and null for any other call.
			BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
					new Class<?>[] { BundleContext.class }, (p, m, a) -> "getBundle".equals(m.getName()) ? framework //$NON-NLS-1$
							: "getProperty".equals(m.getName()) && "osgi.os".equals(a[0]) ? Platform.OS_LINUX : null); //$NON-NLS-1$ //$NON-NLS-2$
			set(InternalPlatform.class, platform, "context", context); //$NON-NLS-1$
			set(InternalPlatform.class, platform, "initialized", Boolean.TRUE); //$NON-NLS-1$
			// The metadata area points at its own temporary directory, created once here, so it
			// outlives the per-test @TempDir.
			DataArea area = MetaDataKeeper.getMetaArea();
			set(DataArea.class, area, "location", new org.eclipse.core.runtime.Path(Files.createTempDirectory("workspace").toString())); //$NON-NLS-1$ //$NON-NLS-2$
			set(DataArea.class, area, "initialized", Boolean.TRUE); //$NON-NLS-1$
		}
	}

	/**
	 * Writes a private field by reflection; a null target writes a static field.
	 */
	private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	/**
	 * Each test gets a new connection and new proxies; the Derby 10.1 definition comes from the
	 * registry installed in the class setup.
	 */
	@BeforeEach
	void database() throws Exception {
		con = DriverManager.getConnection(URL);
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("Derby", "10.1"); //$NON-NLS-1$ //$NON-NLS-2$
		// The proxies read con and profile from the test's fields at call time, so creating the
		// profile before the info is safe.
		profile = (IConnectionProfile) proxy(IConnectionProfile.class, def);
		info = (ConnectionInfo) proxy(ConnectionInfo.class, def);
	}

	/**
	 * Dropping the in-memory database lets the next test's create=true start from an empty
	 * catalog.
	 */
	@AfterEach
	void dropDatabase() {
		try {
			DriverManager.getConnection("jdbc:derby:memory:deploy;drop=true"); //$NON-NLS-1$
		} catch (SQLException expected) {
			// Derby reports a dropped database by an exception
		}
	}

	/** The connection info and profile as the data tools give them for a Derby profile. */
	private Object proxy(Class<?> type, DatabaseDefinition def) {
		// One handler serves both interfaces, matching on method names alone.
		return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type }, (p, m, args) -> {
			switch (m.getName()) {
			case "getSharedConnection": return con; //$NON-NLS-1$
			case "getDatabaseDefinition": return def; //$NON-NLS-1$
			case "getConnectionProfile": return profile; //$NON-NLS-1$
			case "getName": case "getDatabaseName": return "deploy"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			case "getURL": return URL; //$NON-NLS-1$
			case "getUserName": return "APP"; //$NON-NLS-1$ //$NON-NLS-2$
			case "getPassword": return ""; //$NON-NLS-1$ //$NON-NLS-2$
			case "getDriverClassName": return "org.apache.derby.jdbc.EmbeddedDriver"; //$NON-NLS-1$ //$NON-NLS-2$
			// Returns a fresh Properties object on each call, so a caller that changes it affects
			// no later call.
			case "getBaseProperties": case "getProperties": return profileProperties(); //$NON-NLS-1$ //$NON-NLS-2$
			// hashCode and equals go by identity, so a proxy equals itself and can serve as a map
			// key; the default branch would answer false for equals.
			case "hashCode": return System.identityHashCode(p); //$NON-NLS-1$
			case "equals": return p == args[0]; //$NON-NLS-1$
			case "toString": return "deploy"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Any other method returns false, zero or null, depending on its return type.
			Class<?> r = m.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
		});
	}

	/**
	 * Mirrors the proxies' answers for vendor, version, database name, URL, user and driver class.
	 */
	private static Properties profileProperties() {
		Properties p = new Properties();
		p.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID, "Derby"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID, "10.1"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.DATABASE_NAME_PROP_ID, "deploy"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.URL_PROP_ID, URL);
		p.setProperty(IJDBCDriverDefinitionConstants.USERNAME_PROP_ID, "APP"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.DRIVER_CLASS_PROP_ID, "org.apache.derby.jdbc.EmbeddedDriver"); //$NON-NLS-1$
		return p;
	}

	/** The procedure TWICE of schema APP in a database connected through the profile. */
	private DB2Procedure procedure(Path source) throws Exception {
		DB2ModelFactory f = DB2ModelFactory.eINSTANCE;
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		// The registry method is private, so it is invoked by reflection to bind this model
		// database to the proxy connection info before the schema and procedure are built on it.
		Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", //$NON-NLS-1$
				ConnectionInfo.class, Database.class);
		register.setAccessible(true);
		register.invoke(DatabaseConnectionRegistry.getInstance(), info, db);
		db.setName("deploy"); //$NON-NLS-1$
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
		// The INTEGER types come from the registered Derby definition, the same one the proxies
		// return.
		DatabaseDefinition def = info.getDatabaseDefinition();
		sp.getParameters().add(parameter("N", ParameterMode.IN_LITERAL, def)); //$NON-NLS-1$
		sp.getParameters().add(parameter("RESULT", ParameterMode.OUT_LITERAL, def)); //$NON-NLS-1$
		// The source keeps both the file's path and its text.
		DB2Source src = f.createDB2Source();
		src.setFileName(source.toString());
		src.setBody(Files.readString(source));
		sp.setSource(src);
		// Class Twice and method twice match the external name Twice.twice and the class written
		// by the test.
		DB2JavaOptions java = f.createDB2JavaOptions();
		java.setClassName("Twice"); //$NON-NLS-1$
		java.setMethodName("twice"); //$NON-NLS-1$
		// The jar TWICEJAR sits in the same APP schema as the procedure.
		com.ibm.db.models.db2.DB2Jar jar = f.createDB2Jar();
		jar.setName("TWICEJAR"); //$NON-NLS-1$
		jar.setSchema(schema);
		java.setJar(jar);
		sp.setJavaOptions(java);
		// A single extended options entry with nothing set.
		DB2ExtendedOptions ext = f.createDB2ExtendedOptions();
		sp.getExtendedOptions().add(ext);
		return sp;
	}

	private static Parameter parameter(String name, ParameterMode mode, DatabaseDefinition def) {
		Parameter p = org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory.eINSTANCE.createParameter();
		p.setName(name);
		p.setMode(mode);
		p.setDataType(def.getPredefinedDataType("INTEGER")); //$NON-NLS-1$
		return p;
	}

	/**
	 * Each deploy gets a new DeployStatesWorkspace built on the proxy info, targeting the model
	 * database of the procedure's schema.
	 */
	private DeployStatesWorkspace deploy(DB2Procedure sp) {
		DeployStatesWorkspace deploy = new DeployStatesWorkspace(info, false);
		deploy.setTargetDatabase(sp.getSchema().getDatabase());
		// The running JVM's home is given as the JDK location.
		deploy.setJdkLocation(System.getProperty("java.home")); //$NON-NLS-1$
		// The working directory is given with a trailing separator.
		deploy.setWorkingDir(dir.toString() + File.separator);
		deploy.setCurrentSchema("APP"); //$NON-NLS-1$
		// Always build, so the first deploy compiles the source.
		deploy.setAlwaysBuild(true);
		return deploy;
	}

	/**
	 * True when Derby's metadata lists at least one procedure APP.TWICE.
	 */
	private boolean inCatalog() throws SQLException {
		try (ResultSet rs = con.getMetaData().getProcedures(null, "APP", "TWICE")) { //$NON-NLS-1$ //$NON-NLS-2$
			return rs.next();
		}
	}

	@Test
	void javaProcedureIsDeployedThenFoundAsDuplicate() throws Exception {
		// twice writes 2 * n into result[0], matching the IN parameter N and the OUT parameter
		// RESULT; for n = 3, result[0] becomes 6.
		Path source = dir.resolve("Twice.java"); //$NON-NLS-1$
		Files.writeString(source, "public class Twice {\n" //$NON-NLS-1$
				+ "  public static void twice(int n, int[] result) { result[0] = 2 * n; }\n}\n"); //$NON-NLS-1$
		DB2Procedure sp = procedure(source);

		DeployStatesWorkspace first = deploy(sp);
		ArrayList<DB2Procedure> list = new ArrayList<DB2Procedure>();
		list.add(sp);
		first.deployRoutineList(list, true);
		// On failure, the assertion shows the deploy's exception message.
		assertFalse(first.isErrorOccurred(), first.getExceptionMessage());
		assertTrue(inCatalog());

		// The same model is deployed again with code 20; the procedure must be reported as an
		// existing duplicate, and it must still be in the catalog.
		DeployStatesWorkspace again = deploy(sp);
		again.setDuplicateHandlingCode(20);
		again.deployRoutineList(list, true);
		assertTrue(again.isDuplicateExists());
		assertTrue(inCatalog());
	}

	/** A JAR deploy whose first statement (the current SQLID) fails ends its SQL Results entry as failed. */
	@Test
	void jarDeployWhoseFirstStatementFailsEndsFailed() throws Exception {
		// The group entry that the jar deploy's results are reported under.
		OperationCommand group = new OperationCommand(4, "Deploy", "JARs", "SHOP", "SHOP"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// The initializer sets groupOperationCommand before any deploy runs.
		DeployJarStates states = new DeployJarStates() { { groupOperationCommand = group; } };
		// Running against H2 makes the deploy's first statement, setting the current SQLID, fail.
		try (Connection h2 = DriverManager.getConnection("jdbc:h2:mem:nosqlid")) { //$NON-NLS-1$
			states.setJdbcConnection(h2);
			// Two jars with no name or schema; the set's iteration order follows insertion.
			LinkedHashSet jars = new LinkedHashSet(List.of(DB2ModelFactory.eINSTANCE.createDB2Jar(), DB2ModelFactory.eINSTANCE.createDB2Jar()));
			// The SQLException reaches the caller instead of being swallowed.
			assertThrows(SQLException.class, () -> states.deployJarSet(jars, true));
		}
		// After the failure, the results manager's entry for the group reports the failed status.
		assertEquals(OperationCommand.STATUS_FAILED, ResultsViewAPI.getInstance().getResultManager().getInstance(group).getStatus());
	}
}
