/*
 * Builds the SYSIBM catalog tables of DB2 for z/OS in an in-memory H2 database and reads them
 * through the z/OS catalog provider. It then checks that the created-by, bind-time and package-id
 * controls of a function's Package tab show the package of that function version. Two versions of
 * one SQL function share the specific name TAX1 and differ by version and active flag. SYSPACKAGE
 * holds one package per version, so each control must pick the row whose version matches.
 */
package com.ibm.datatools.core.db2.zseries.ui.properties.UDFPackage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.services.IRoutineService;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProvider;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

/**
 * The Package tab of a version of a native SQL scalar function of DB2 for z/OS, read from a z/OS
 * catalog stand-in (SYSIBM tables in an in-memory H2 database, shaped as in 655_catalog's tests):
 * each version shows the package bound for it.
 */
class PackageControlTest {

	@Test
	void showsThePackageOfTheFunctionsVersion() throws Exception {
		// A named in-memory H2 database lasts while a connection to it is open, so closing the
		// connection in the finally block drops it. NON_KEYWORDS=VALUE makes H2 accept VALUE as a
		// plain identifier.
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:zosudf;NON_KEYWORDS=VALUE", "sa", "");
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE SCHEMA SYSIBM");
			// SYSTABLES and SYSINDEXES stay empty; only routines and packages carry rows.
			s.execute("CREATE TABLE SYSIBM.SYSTABLES (CREATOR VARCHAR(128), NAME VARCHAR(128), TYPE CHAR(1))");
			s.execute("CREATE TABLE SYSIBM.SYSINDEXES (CREATOR VARCHAR(128), NAME VARCHAR(128))");
			// OWNER is left out of the inserts below, so both routine rows get its default.
			s.execute("CREATE TABLE SYSIBM.SYSROUTINES (SCHEMA VARCHAR(128), NAME VARCHAR(128), ROUTINETYPE CHAR(1), SPECIFICNAME VARCHAR(128),"
					+ " LANGUAGE CHAR(8), PARAMETER_STYLE CHAR(1), EXTERNAL_NAME VARCHAR(762), REMARKS VARCHAR(762), FUNCTION_TYPE CHAR(1),"
					+ " PARALLEL CHAR(1), COLLID VARCHAR(128), RESULT_SETS INT, VERSION VARCHAR(64), ACTIVE CHAR(1), WLM_ENVIRONMENT VARCHAR(18),"
					+ " ASUTIME INT, OWNER VARCHAR(128) DEFAULT 'ANN')");
			// Both rows are one function with specific name TAX1, where version V1 is active and
			// V2 is not.
			s.execute("INSERT INTO SYSIBM.SYSROUTINES (SCHEMA, NAME, ROUTINETYPE, SPECIFICNAME, LANGUAGE, FUNCTION_TYPE, PARALLEL, COLLID,"
					+ " RESULT_SETS, VERSION, ACTIVE, WLM_ENVIRONMENT, ASUTIME) VALUES"
					+ " ('SALES', 'TAX', 'F', 'TAX1', 'SQL', 'S', 'N', '', 0, 'V1', 'Y', 'WLM1', 0),"
					+ " ('SALES', 'TAX', 'F', 'TAX1', 'SQL', 'S', 'N', '', 0, 'V2', 'N', 'WLM1', 0)");
			s.execute("CREATE TABLE SYSIBM.SYSPACKAGE (COLLID VARCHAR(128), NAME VARCHAR(128), VERSION VARCHAR(122), CREATOR VARCHAR(128), BINDTIME TIMESTAMP)");
			// Each package's name equals the routines' specific name and its collection equals
			// their schema. Each row's version matches one routine version and carries its own
			// creator and bind time.
			s.execute("INSERT INTO SYSIBM.SYSPACKAGE VALUES ('SALES', 'TAX1', 'V1', 'ANN', TIMESTAMP '2026-03-04 05:06:07'),"
					+ " ('SALES', 'TAX1', 'V2', 'BOB', TIMESTAMP '2026-05-06 07:08:09')");
		}
		ZSeriesCatalogDatabase database = (ZSeriesCatalogDatabase) new ZSeriesCatalogProvider().getCatalogDatabase(connection);
		// as the connection names it
		database.setVendor("DB2 UDB zSeries");
		database.setVersion("V9 (New-Function Mode)");
		UserDefinedFunction v1 = null, v2 = null;
		// The active routine is taken as V1 and the inactive one as V2; if the schema held more
		// routines, the last of each kind would win.
		for (Object routine : database.getSchema("SALES").getRoutines()) {
			UserDefinedFunction f = (UserDefinedFunction) routine;
			if (((IRoutineService) f).isActive())
				v1 = f;
			else
				v2 = f;
		}
		assertTrue(v1 != null && v2 != null);

		Shell shell = new Shell(Display.getDefault());
		try {
			Composite composite = new Composite(shell, 0);
			composite.setLayout(new FormLayout());
			TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
			PackageCreatedBy createdBy = new PackageCreatedBy(composite, factory, null);
			PackageBindTime bindTime = new PackageBindTime(composite, factory, null);
			PackageId id = new PackageId(composite, factory, null);

			createdBy.update(v2, false);
			bindTime.update(v2, false);
			id.update(v2, false);
			assertEquals("BOB", ((Text) createdBy.getAttachedControl()).getText());
			// Only the start of the text is compared, so whatever the control shows after the
			// seconds is not checked.
			assertTrue(((Text) bindTime.getAttachedControl()).getText().startsWith("2026-05-06 07:08:09"));
			assertEquals("TAX1", ((Text) id.getAttachedControl()).getText());

			// Updating the same control with the other version replaces its text, so the value
			// follows the version given and is not kept from the first update.
			createdBy.update(v1, false);
			assertEquals("ANN", ((Text) createdBy.getAttachedControl()).getText());
			// The created-by text is read-only: the package data is shown, not edited.
			assertFalse(((Text) createdBy.getAttachedControl()).getEditable());
		} finally {
			shell.dispose();
			connection.close();
		}
	}
}
