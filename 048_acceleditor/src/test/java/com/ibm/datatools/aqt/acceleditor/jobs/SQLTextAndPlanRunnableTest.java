/*
 * Runs SQLTextAndPlanRunnable for query 7 against an accelerator whose stored-procedure and
 * connection services come from this class. setUp must run first. It fills an in-memory H2 catalog
 * with a row mapping SALES.ORDERS to ORDERS_R on IDAA1, registers an identifier that recognizes
 * the profile named ACCELTEST, and registers a provider of QueryDetails and H2Connections. Each
 * test reads the runnable's results after run returns. With a PLAN request the plan is parsed into
 * graph XML; with SQL_TEXT it is not.
 */
package com.ibm.datatools.aqt.acceleditor.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.DatabaseServiceProvider;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.db2z.impl.DB2StoredProcUtilities;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MMessageControl;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DatabaseIdentifier;
import com.ibm.datatools.aqt.utilities.DatabaseIdentifierRegistry;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The query details of an accelerator's statement (its SQL, the accelerator's plan and the plan's text form) as the
 * query monitor's SQL, plan and explain details actions get them: the stored procedure's answer stood in for, the
 * accelerated tables' catalog by an in-memory H2 database.
 */
class SQLTextAndPlanRunnableTest {

	/**
	 * Plan text returned only for query 7. Its scan node refers to ORDERS_R, the REMOTENAME of the
	 * one catalog row, whose NAME and CREATOR are ORDERS and SALES.
	 */
	private static final String PLAN = String.join("\n",
			"Execution Plan [plan id 7, job id 7, sig 0x1a2b]:",
			"1[00]: spu ScanNode table \"ACCELDB.ADMIN.ORDERS_R\" 200256 memoryMode=no flags=0x0 index=0 cost=1 (o)",
			"  -- Cost=0.0..10.0 Rows=1.5K Width=20 Size=30KB Conf=80 {(O_ORDERKEY)}",
			"1[01]: spu ReturnNode",
			"2[00]: dbs ReturnNode outputVirtualTable=0 topSort=0",
			"End Execution Plan");

	/** Recognises the test's profile. */
	public static class TestIdentifier implements DatabaseIdentifier {
		/**
		 * Matches only by profile name, so the proxy's getName answer decides recognition; no
		 * database model is recognized.
		 */
		public boolean belongsTo(IConnectionProfile cP) {
			return "ACCELTEST".equals(cP.getName()); //$NON-NLS-1$
		}

		public boolean belongsTo(org.eclipse.datatools.modelbase.sql.schema.Database dBase) {
			return false;
		}
	}

	/** The details procedure's answer for query 7, with no messages. */
	static class QueryDetails extends DB2StoredProcUtilities {
		@Override
		public AccelGetQueryDetailsResult callAccelGetQueryDetails(StoredProcVersion spv, Connection connection,
				String connectionProfile, String acceleratorName, int queryId, MMessageControl msgIn) {
			// Gives the same SQL text, version string and plan text for every query id, with an
			// empty message output. Only query 7 gets a plan.
			return new AccelGetQueryDetailsResult("SELECT * FROM SALES.ORDERS", "7.5", //$NON-NLS-1$ //$NON-NLS-2$
					queryId == 7 ? PLAN : null, "plan text of 7", //$NON-NLS-1$
					new MessageResult(IsaoModelFactory.eINSTANCE.createMMessageOutput()));
		}

		@Override
		public GetTablesInfoResult callAccelGetTablesInfo(StoredProcVersion spv, Connection connection,
				String connectionProfile, String acceleratorName, TTableSet ts, MMessageControl msgIn) {
			// Answers every tables-info call with empty table informations and an empty message
			// output.
			return new GetTablesInfoResult(null, IsaoModelFactory.eINSTANCE.createTTableInformations(),
					new MessageResult(IsaoModelFactory.eINSTANCE.createMMessageOutput()));
		}
	}

	/**
	 * Each call opens a new connection to the same named in-memory database, ignoring the profile.
	 */
	static class H2Connections extends ConnectionManager {
		@Override
		public Connection createSQLConnection(IConnectionProfile profile) {
			try {
				// DB_CLOSE_DELAY=-1 keeps the database alive after setUp closes its connection, so
				// later connections still see the catalog row.
				return DriverManager.getConnection("jdbc:h2:mem:acceldetails;DB_CLOSE_DELAY=-1"); //$NON-NLS-1$
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static IConnectionProfile profile;
	private static Accelerator accelerator;

	@BeforeAll
	static void setUp() throws Exception {
		// Creates the catalog schema, table and row once for all tests; try-with-resources closes
		// the statement and connection.
		try (Connection con = new H2Connections().createSQLConnection(null); Statement stmt = con.createStatement()) {
			stmt.execute("CREATE SCHEMA SYSACCEL"); //$NON-NLS-1$
			stmt.execute("CREATE TABLE SYSACCEL.SYSACCELERATEDTABLES (NAME VARCHAR(128), CREATOR VARCHAR(128), " //$NON-NLS-1$
					+ "REMOTENAME VARCHAR(128), ACCELERATORNAME VARCHAR(128))"); //$NON-NLS-1$
			stmt.execute("INSERT INTO SYSACCEL.SYSACCELERATEDTABLES VALUES ('ORDERS', 'SALES', 'ORDERS_R', 'IDAA1')"); //$NON-NLS-1$
		}
		// A dynamic proxy answers getName with ACCELTEST and every other method with null, which
		// is enough for TestIdentifier.
		profile = (IConnectionProfile) Proxy.newProxyInstance(SQLTextAndPlanRunnableTest.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class },
				(proxy, method, args) -> "getName".equals(method.getName()) ? "ACCELTEST" : null); //$NON-NLS-1$ //$NON-NLS-2$
		final DatabaseIdentifier identifier = new TestIdentifier();
		DatabaseIdentifierRegistry.register(identifier);
		DatabaseLookupService.register(new DatabaseServiceProvider() {
			public DatabaseIdentifier getDatabaseIdentifier() {
				return identifier;
			}

			// Hands out a new QueryDetails or H2Connections per request, and null for any other
			// service class.
			public <T> T getInstance(Class<T> serviceClass, Object[] args) {
				if (serviceClass == StoredProcUtilities.class) {
					return serviceClass.cast(new QueryDetails());
				}
				return serviceClass == ConnectionManager.class ? serviceClass.cast(new H2Connections()) : null;
			}
		});
		// Ties the profile to an empty database model at interface version V5. The accelerator
		// name IDAA1 matches the catalog row's ACCELERATORNAME.
		AcceleratorCategory category = new AcceleratorCategory(profile, SQLSchemaFactory.eINSTANCE.createDatabase(),
				StoredProcVersion.V5, false);
		accelerator = new Accelerator("IDAA1", category); //$NON-NLS-1$
		accelerator.setStoredProcInterfaceVersion(StoredProcVersion.V5);
	}

	@Test
	void planOfAQueryBecomesTheGraphsDocumentWithItsTablesNamed() throws Exception {
		SQLTextAndPlanRunnable runnable = new SQLTextAndPlanRunnable(accelerator, profile, 7, SQLTextAndPlanEnum.PLAN);
		runnable.run(new NullProgressMonitor());

		assertEquals("SELECT * FROM SALES.ORDERS", runnable.getSQLText()); //$NON-NLS-1$
		// The fourth value of the details result comes back as the plan's text form.
		assertEquals("plan text of 7", runnable.getV6PlanDb2exfmt()); //$NON-NLS-1$
		assertNull(runnable.getExplainZipAsByteArray());
		assertFalse(runnable.isFixTableInformationsProblem());
		// The graph XML must name both the table and its schema, and the XML itself is the failure
		// message.
		String apgXml = runnable.getPlanParsedApgXml();
		assertTrue(apgXml.contains("ORDERS"), apgXml); //$NON-NLS-1$
		assertTrue(apgXml.contains("SALES"), apgXml); //$NON-NLS-1$
	}

	@Test
	void sqlTextRequestParsesNoPlan() throws Exception {
		SQLTextAndPlanRunnable runnable = new SQLTextAndPlanRunnable(accelerator, profile, 7, SQLTextAndPlanEnum.SQL_TEXT);
		runnable.run(new NullProgressMonitor());

		assertEquals("SELECT * FROM SALES.ORDERS", runnable.getSQLText()); //$NON-NLS-1$
		// A SQL_TEXT request leaves the parsed plan null even though the details carry one.
		assertNull(runnable.getPlanParsedApgXml());
	}
}
