/*
 * Sets up a headless workbench once per class: a definition registry, a trace file, registry
 * contributions for the Derby Java procedure services, the results view plug-in, and the
 * platform's OS and metadata area. Before each test, an in-memory Derby database gets table NUMS
 * and procedure TWICE, backed by the static method twice, and proxies give the connection info and
 * profile over it. Each test builds a DB2 model of the procedure and runs it with RunRoutine.run
 * in the calling thread, then reads what the SQL Results view keeps for the run's operation. With
 * N = 3, a good run shows 6 out and the rows 1, 2, 3; a missing procedure ends in ERROR.
 */
package com.ibm.datatools.routines.core.ui.dialogs.run;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.internal.runtime.DataArea;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.internal.runtime.MetaDataKeeper;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IStatus;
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
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.model.ResultItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.core.model.ModelTracker;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineExtensionsFactory;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;

/**
 * A Java procedure of an embedded Derby database run as the Run action runs it: through the
 * routine services registered for Derby, its parameters and its result set shown in the SQL
 * Results view under the run.
 */
public class RunRoutineTest {

	/**
	 * create=true creates the memory database on first connect; dropDatabase removes it by the
	 * same name, so each test gets a fresh NUMS.
	 */
	private static final String URL = "jdbc:derby:memory:runroutine;create=true"; //$NON-NLS-1$

	/**
	 * Set anew for each test; the proxy answers read these fields when called, not when built.
	 */
	private Connection con;
	private ConnectionInfo info;
	private IConnectionProfile profile;

	/** The procedure: RESULT is twice N; its result set, the numbers up to N. */
	public static void twice(int n, int[] result, ResultSet[] rs) throws SQLException {
		// Derby passes an OUT parameter as a one-element array: N = 3 gives 6.
		result[0] = 2 * n;
		// Inside a Derby procedure, this URL is the caller's own connection; the query over 1..4
		// with N = 3 returns 1, 2, 3, passed back through rs[0] as the one dynamic result set.
		Connection c = DriverManager.getConnection("jdbc:default:connection"); //$NON-NLS-1$
		rs[0] = c.createStatement().executeQuery("SELECT N FROM APP.NUMS WHERE N <= " + n + " ORDER BY N"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@BeforeAll
	static void workbenchStandIns() throws Exception {
		DefinitionRegistryStandIn.install();
		DbservicesPlugin.initializeTraceForHeadlessMode(Files.createTempFile("dbservices", ".trace").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		// An empty logicalContainment extension point, contributed under the sqm core
		// contributor's name.
		String point = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>"; //$NON-NLS-1$
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
		// the Derby Java procedure services, as the dbservices plug-in registers them
		String services = "<plugin><extension-point id=\"routineBuildService\" name=\"routineBuildService\"/>" //$NON-NLS-1$
				+ "<extension point=\"com.ibm.datatools.routines.dbservices.routineBuildService\">" //$NON-NLS-1$
				+ "<provider product=\"Derby\" routinetype=\"SP\" language=\"Java\"" //$NON-NLS-1$
				+ " class=\"com.ibm.datatools.routines.dbservices.makers.ServicesForIBMCloudscapeJavaSP\"/></extension></plugin>"; //$NON-NLS-1$
		// The provider's product, routine type and language match the Derby database and the Java
		// SP built in procedure().
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(services.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.ibm.datatools.routines.dbservices"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
		// the results view's plug-in, which the workbench otherwise starts (the run reports there)
		if (ResultsViewPlugin.getDefault() == null) {
			ResultsViewPlugin resultsView = new ResultsViewPlugin();
			// Primitive results must be non-null, or the proxy's unboxing throws; the symbolic
			// name is the one identity the bundle reports.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(p, m, a) -> "getSymbolicName".equals(m.getName()) ? ResultsViewPlugin.PLUGIN_ID //$NON-NLS-1$
							: m.getReturnType() == int.class ? Integer.valueOf(0) : m.getReturnType() == long.class ? Long.valueOf(0)
									: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
			set(Plugin.class, resultsView, "bundle", bundle); //$NON-NLS-1$
			set(ResultsViewPlugin.class, null, "plugin", resultsView); //$NON-NLS-1$
		}
		// the platform as the framework starts it: its OS (the routine project helper reads it) and the
		// workspace's metadata area (the results view keeps each operation's results there); not running
		InternalPlatform platform = InternalPlatform.getDefault();
		// Patched once; a context already set is kept.
		if (platform.getBundleContext() == null) {
			Bundle framework = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(p, m, a) -> m.getReturnType() == int.class ? Integer.valueOf(0) : null);
			// The context answers getBundle with the framework proxy and the osgi.os property with
			// Linux; every other call gets null.
			BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
					new Class<?>[] { BundleContext.class }, (p, m, a) -> "getBundle".equals(m.getName()) ? framework //$NON-NLS-1$
							: "getProperty".equals(m.getName()) && "osgi.os".equals(a[0]) ? Platform.OS_LINUX : null); //$NON-NLS-1$ //$NON-NLS-2$
			set(InternalPlatform.class, platform, "context", context); //$NON-NLS-1$
			set(InternalPlatform.class, platform, "initialized", Boolean.TRUE); //$NON-NLS-1$
			// The metadata area goes to a fresh temporary directory and is marked initialized so
			// it is not looked up again.
			DataArea area = MetaDataKeeper.getMetaArea();
			set(DataArea.class, area, "location", new org.eclipse.core.runtime.Path(Files.createTempDirectory("workspace").toString())); //$NON-NLS-1$ //$NON-NLS-2$
			set(DataArea.class, area, "initialized", Boolean.TRUE); //$NON-NLS-1$
		}
	}

	private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
		// getDeclaredField sees only the given type's own fields, so the declaring class is passed
		// apart from the target.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	@BeforeEach
	void database() throws Exception {
		con = DriverManager.getConnection(URL);
		try (Statement s = con.createStatement()) {
			// 4 lies beyond N = 3, which shows that the result set is limited by N.
			s.execute("CREATE TABLE APP.NUMS (N INTEGER)"); //$NON-NLS-1$
			s.execute("INSERT INTO APP.NUMS VALUES 1, 2, 3, 4"); //$NON-NLS-1$
			// The external name points Derby at twice; its Java signature (int, int[],
			// ResultSet[]) fits one IN, one OUT and one dynamic result set.
			s.execute("CREATE PROCEDURE APP.TWICE(IN N INTEGER, OUT RESULT INTEGER) LANGUAGE JAVA PARAMETER STYLE JAVA" //$NON-NLS-1$
					+ " READS SQL DATA DYNAMIC RESULT SETS 1 EXTERNAL NAME '" + RunRoutineTest.class.getName() + ".twice'"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Profile properties and the model database name the same vendor and version.
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("Derby", "10.1"); //$NON-NLS-1$ //$NON-NLS-2$
		// Both proxies share one handler; each answers only the methods of its own interface that
		// are listed.
		profile = (IConnectionProfile) proxy(IConnectionProfile.class, def);
		info = (ConnectionInfo) proxy(ConnectionInfo.class, def);
	}

	@AfterEach
	void dropDatabase() {
		try {
			// Drops the memory database, so the next test's create starts empty.
			DriverManager.getConnection("jdbc:derby:memory:runroutine;drop=true"); //$NON-NLS-1$
		} catch (SQLException expected) {
			// Derby reports a dropped database by an exception
		}
	}

	/** The connection info and profile as the data tools give them for a Derby profile. */
	private Object proxy(Class<?> type, DatabaseDefinition def) {
		// getConnectionProfile returns the profile field, so the info proxy leads to the profile
		// proxy.
		return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type }, (p, m, args) -> {
			switch (m.getName()) {
			case "getSharedConnection": return con; //$NON-NLS-1$
			case "getDatabaseDefinition": return def; //$NON-NLS-1$
			case "getConnectionProfile": return profile; //$NON-NLS-1$
			case "getName": case "getDatabaseName": return "runroutine"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			case "getURL": return URL; //$NON-NLS-1$
			case "getUserName": return "APP"; //$NON-NLS-1$ //$NON-NLS-2$
			case "getPassword": return ""; //$NON-NLS-1$ //$NON-NLS-2$
			case "getDriverClassName": return "org.apache.derby.jdbc.EmbeddedDriver"; //$NON-NLS-1$ //$NON-NLS-2$
			case "getBaseProperties": case "getProperties": return profileProperties(); //$NON-NLS-1$ //$NON-NLS-2$
			// Identity hashCode and equals let the proxies serve as map keys, as the connection
			// registry uses them.
			case "hashCode": return System.identityHashCode(p); //$NON-NLS-1$
			case "equals": return p == args[0]; //$NON-NLS-1$
			case "toString": return "runroutine"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			Class<?> r = m.getReturnType();
			// Any other method returns false, 0 or null for its return type.
			return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
		});
	}

	private static Properties profileProperties() {
		Properties p = new Properties();
		// The vendor and version the profile reports, matching the definition picked in
		// database().
		p.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID, "Derby"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID, "10.1"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.DATABASE_NAME_PROP_ID, "runroutine"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.URL_PROP_ID, URL);
		p.setProperty(IJDBCDriverDefinitionConstants.USERNAME_PROP_ID, "APP"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.DRIVER_CLASS_PROP_ID, "org.apache.derby.jdbc.EmbeddedDriver"); //$NON-NLS-1$
		return p;
	}

	/** The procedure as the Data Source Explorer reads it from the catalog of the connected database. */
	private DB2Procedure procedure() throws Exception {
		DB2ModelFactory f = DB2ModelFactory.eINSTANCE;
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("runroutine"); //$NON-NLS-1$
		db.setVendor("Derby"); //$NON-NLS-1$
		db.setVersion("10.1"); //$NON-NLS-1$
		// The private registry method binds the model database to info, so lookups from the model
		// to its connection find the proxy.
		Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", //$NON-NLS-1$
				ConnectionInfo.class, Database.class);
		register.setAccessible(true);
		register.invoke(DatabaseConnectionRegistry.getInstance(), info, db);
		DB2Schema schema = f.createDB2Schema();
		schema.setName("APP"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		DB2Procedure sp = f.createDB2Procedure();
		sp.setName("TWICE"); //$NON-NLS-1$
		sp.setLanguage("JAVA"); //$NON-NLS-1$
		sp.setParameterStyle("JAVA"); //$NON-NLS-1$
		sp.setSchema(schema);
		DatabaseDefinition def = info.getDatabaseDefinition();
		// Same order and modes as the Derby procedure: N IN, RESULT OUT, both INTEGER.
		sp.getParameters().add(parameter("N", ParameterMode.IN_LITERAL, def)); //$NON-NLS-1$
		sp.getParameters().add(parameter("RESULT", ParameterMode.OUT_LITERAL, def)); //$NON-NLS-1$
		DB2ExtendedOptions ext = f.createDB2ExtendedOptions();
		// Marked as built, as a deployed procedure read from the catalog would be.
		ext.setBuilt(true);
		sp.getExtendedOptions().add(ext);
		DB2RoutineRun settings = DB2RoutineExtensionsFactory.eINSTANCE.createDB2RoutineRun();
		// Run settings with autocommit on, stored among the routine extensions.
		settings.setAutoCommit(true);
		sp.getRoutineExtensions().add(settings);
		return sp;
	}

	private static Parameter parameter(String name, ParameterMode mode, DatabaseDefinition def) {
		Parameter p = SQLRoutinesFactory.eINSTANCE.createParameter();
		p.setName(name);
		p.setMode(mode);
		p.setDataType(def.getPredefinedDataType("INTEGER")); //$NON-NLS-1$
		return p;
	}

	@Test
	void runShowsParametersAndResultSetInResultsView() throws Exception {
		DB2Procedure sp = procedure();
		// The value for N is kept with the model, where an empty RunOptions leaves the run to take
		// the routine's own values.
		ModelTracker.addParmValue((Parameter) sp.getParameters().get(0), new ParameterValue("3")); //$NON-NLS-1$
		List<IStatus> told = new ArrayList<IStatus>();
		RunRoutine run = new RunRoutine(sp, info, con);
		// Collects each completion status; the run must report exactly once.
		run.addCompletionListener(told::add);

		// run executes in this thread, so the status is set when it returns.
		IStatus status = run.run(new RunOptions());

		assertTrue(status.isOK(), String.valueOf(status));
		assertEquals(List.of(status), told);
		// outItem is protected, readable here from the same package; it keys the run's results.
		IResultInstance shown = ResultsViewAPI.getInstance().getResultManager().getInstance(run.outItem);
		List<?> parms = shown.getParameters();
		// The IN value as given, and the OUT value 2 × 3 returned by twice.
		assertEquals("3", ((org.eclipse.datatools.sqltools.result.Parameter) parms.get(0)).getParamValue()); //$NON-NLS-1$
		assertEquals("6", ((org.eclipse.datatools.sqltools.result.Parameter) parms.get(1)).getParamOutValue()); //$NON-NLS-1$
		List<Integer> rows = new ArrayList<Integer>();
		// Only result set items are read; their first column N must hold 1, 2, 3.
		for (int i = 0; i < shown.getItemCount(); i++) {
			ResultItem item = shown.getItem(i);
			if (item.getResultObject() instanceof org.eclipse.datatools.sqltools.result.IResultSetObject) {
				org.eclipse.datatools.sqltools.result.IResultSetObject rs = (org.eclipse.datatools.sqltools.result.IResultSetObject) item.getResultObject();
				assertEquals("N", rs.getColumnNames()[0]); //$NON-NLS-1$
				rs.getAllRecords().forEachRemaining(r -> rows.add(Integer.valueOf(String.valueOf(((org.eclipse.datatools.sqltools.result.IResultSetRow) r).getData(0)))));
			}
		}
		assertEquals(List.of(1, 2, 3), rows);
	}

	@Test
	void failedRunIsReportedAsError() throws Exception {
		DB2Procedure sp = procedure();
		// No such procedure exists in Derby, so the call fails on the server.
		sp.setName("NOSUCHPROC"); //$NON-NLS-1$
		ModelTracker.addParmValue((Parameter) sp.getParameters().get(0), new ParameterValue("3")); //$NON-NLS-1$
		RunRoutine run = new RunRoutine(sp, info, con);

		IStatus status = run.run(new RunOptions());

		// ERROR comes either from the services' failed event or from an exception in execute; both
		// mark the operation failed.
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals(org.eclipse.datatools.sqltools.result.OperationCommand.STATUS_FAILED,
				ResultsViewAPI.getInstance().getResultManager().getInstance(run.outItem).getStatus());
	}
}
