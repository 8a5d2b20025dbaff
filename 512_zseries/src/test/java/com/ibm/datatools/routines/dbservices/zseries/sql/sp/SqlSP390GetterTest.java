/*
 * Tests that the z/OS SQL procedure getter delivers a procedure's CREATE statement from the
 * catalog. An in-memory H2 database gets a SYSIBM schema, an empty SYSCOLUMNS table, and a
 * SYSROUTINES_SRC table holding one row for APP.PING. A proxy ConnectionInfo reports the z/OS V8
 * definition and product version. The getter is attached to services whose listener collects every
 * completion result, runs on the calling thread, and the collected results must be exactly the
 * stored statement.
 */
package com.ibm.datatools.routines.dbservices.zseries.sql.sp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.zseries.ServicesForZSeriesSqlSP;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;

/**
 * Get Source of an SQL procedure on DB2 for z/OS through the z/OS getter: its CREATE statement read
 * from the catalog (SYSIBM.SYSROUTINES_SRC, stood in for by an in-memory H2 database) and handed to
 * the services' listeners as the result.
 */
class SqlSP390GetterTest {

	@Test
	void sourceComesFromTheCatalog() throws Exception {
		DefinitionRegistryStandIn.install();
		if (DbservicesPlugin.getTraceManager() == null) {
			DbservicesPlugin.initializeTraceForHeadlessMode(Files.createTempFile("dbservices", ".trace").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		String create = "CREATE PROCEDURE APP.PING () LANGUAGE SQL BEGIN END"; //$NON-NLS-1$
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:zosget")) { //$NON-NLS-1$
			Statement s = con.createStatement();
			s.execute("CREATE SCHEMA SYSIBM"); //$NON-NLS-1$
			s.execute("CREATE TABLE SYSIBM.SYSCOLUMNS (NAME VARCHAR(128), TBNAME VARCHAR(128), TBCREATOR VARCHAR(128), FOREIGNKEY CHAR(1))"); //$NON-NLS-1$
			s.execute("CREATE TABLE SYSIBM.SYSROUTINES_SRC (SCHEMA VARCHAR(128), ROUTINENAME VARCHAR(128), SEQNO INT, CREATESTMT VARCHAR(3000))"); //$NON-NLS-1$
			// The CREATE text is placed inside single quotes; it contains no quote of its own, so
			// the literal stays valid. It is stored as sequence number 1, the only row.
			s.execute("INSERT INTO SYSIBM.SYSROUTINES_SRC VALUES ('APP', 'PING', 1, '" + create + "')"); //$NON-NLS-1$ //$NON-NLS-2$
			ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { ConnectionInfo.class }, (p, m, args) -> {
						switch (m.getName()) {
						case "getSharedConnection": return con; //$NON-NLS-1$
						// The definition is looked up again on every call rather than captured
						// once.
						case "getDatabaseDefinition": return RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry() //$NON-NLS-1$
								.getDefinition("DB2 UDB zSeries", "V8 (New-Function Mode)"); //$NON-NLS-1$ //$NON-NLS-2$
						case "getDatabaseProductVersion": return "DSN08015"; //$NON-NLS-1$ //$NON-NLS-2$ (as a DB2 for z/OS V8 server reports it)
						case "getName": case "getDatabaseName": return "DSNZ"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						case "hashCode": return 1; //$NON-NLS-1$
						case "equals": return p == args[0]; //$NON-NLS-1$
						}
						Class<?> r = m.getReturnType();
						return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
					});
			Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
			db.setVendor("DB2 UDB zSeries"); //$NON-NLS-1$
			db.setVersion("V8 (New-Function Mode)"); //$NON-NLS-1$
			DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
			schema.setName("APP"); //$NON-NLS-1$
			db.getSchemas().add(schema);
			DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
			sp.setName("PING"); //$NON-NLS-1$
			sp.setLanguage("SQL"); //$NON-NLS-1$
			sp.setSchema(schema);

			ServicesForZSeriesSqlSP services = new ServicesForZSeriesSqlSP();
			services.setup(info, sp);
			List<Object> results = new ArrayList<Object>();
			// Only the object passed on completion is kept; status changes are ignored.
			services.addListener(new IActionListener() {
				public void actionStatusChanged(ActionEvent e) {
				}

				public void actionCompleted(Object o, ActionEvent e) {
					results.add(o);
				}
			});
			SqlSP390Getter getter = new SqlSP390Getter(info, sp);
			// The getter reports through these services, so its result reaches the listener.
			// Running it on the calling thread means getIt has finished before the assertion.
			getter.setServices(services);
			getter.setDoInThread(false);
			getter.getIt();
			// A one-element list must match, so there must have been exactly one completion,
			// carrying exactly the stored text.
			assertEquals(List.of(create), results);
		}
	}
}
