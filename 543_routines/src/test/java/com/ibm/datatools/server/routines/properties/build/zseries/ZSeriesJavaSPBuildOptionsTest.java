/*
 * Checks how z/OS Java stored procedures are handled on the Build Options tab. One test covers
 * which procedures the Java build section filter selects. The other covers how the DSNTJSPP check
 * box reads the build name in a procedure's extended options. Both tests build their procedures
 * with the same helper, varying only the vendor, the language and the SQLJ flag.
 */
package com.ibm.datatools.server.routines.properties.build.zseries;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

/**
 * The Build Options tab of a z/OS Java stored procedure in the Data Source Explorer: its Java build options section
 * (a JDBC procedure, not an SQLJ or SQL one), and whether it is built with DSNTJSPP (a
 * build utility named in its options).
 */
class ZSeriesJavaSPBuildOptionsTest {

	/**
	 * The helper links database, schema and procedure so that the filter can reach the vendor
	 * through the procedure's schema.
	 */
	private static DB2Procedure procedure(String vendor, String language, boolean sqlj) {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor(vendor);
		db.setVersion("V8 (New-Function Mode)"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S1"); //$NON-NLS-1$
		schema.setDatabase(db);
		DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		proc.setName("P1"); //$NON-NLS-1$
		proc.setLanguage(language);
		proc.setSchema(schema);
		// Java options are created only for SQLJ. For JDBC they stay null, which the filter treats
		// as not SQLJ.
		if (sqlj) {
			DB2JavaOptions java = DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
			java.setSqlj(true);
			proc.setJavaOptions(java);
		}
		return proc;
	}

	@Test
	void aJDBCProcedureOfZOSGetsTheJavaBuildOptions() {
		ZSeriesJavaSPBuildOptionsSectionFilter javaBuild = new ZSeriesJavaSPBuildOptionsSectionFilter();

		DB2Procedure jdbc = procedure("DB2 UDB zSeries", "JAVA", false); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(javaBuild.select(jdbc));

		DB2Procedure sqlj = procedure("DB2 UDB zSeries", "JAVA", true); //$NON-NLS-1$ //$NON-NLS-2$
		// The same vendor and language with the SQLJ flag set must be rejected.
		assertFalse(javaBuild.select(sqlj));

		assertFalse(javaBuild.select(procedure("DB2 UDB zSeries", "SQL", false))); //$NON-NLS-1$ //$NON-NLS-2$
		// A JAVA procedure whose database has the LUW vendor string is left out, because only the
		// z/OS vendor matches.
		assertFalse(javaBuild.select(procedure("DB2 UDB", "JAVA", false))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void builtWithDSNTJSPPWhenABuildUtilityIsNamed() {
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			// No attached control is passed; the check box the element creates is reached through
			// getAttachedControl.
			BuildUsingDSNTJSPP element = new BuildUsingDSNTJSPP(shell, factory, null);
			DB2Procedure proc = procedure("DB2 UDB zSeries", "JAVA", false); //$NON-NLS-1$ //$NON-NLS-2$
			ZSeriesRoutineExtOptions options = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
			// The z/OS options are the first extended option, which is the only index the element
			// reads.
			proc.getExtendedOptions().add(options);

			element.update(proc, false);
			assertFalse(((Button) element.getAttachedControl()).getSelection());
			// With no build name the box starts cleared, and it is enabled because the page is
			// editable and the options exist.
			assertTrue(((Button) element.getAttachedControl()).getEnabled());

			options.setBuildSchema("SYSPROC"); //$NON-NLS-1$
			options.setBuildName("DSNTJSPP"); //$NON-NLS-1$
			// A build name is now set and the page is read-only, so the box is ticked yet
			// disabled.
			element.update(proc, true);
			assertTrue(((Button) element.getAttachedControl()).getSelection());
			assertFalse(((Button) element.getAttachedControl()).getEnabled());
		} finally {
			// The factory and the shell are disposed in the finally block, so a failed assertion
			// still releases them.
			factory.dispose();
			shell.dispose();
		}
	}
}
