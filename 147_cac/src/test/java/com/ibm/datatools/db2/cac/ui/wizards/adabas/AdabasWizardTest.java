/*
 * Drives the Adabas table wizard against an in-memory H2 database in which the classic server's
 * Adabas field-definition procedure is an alias for the static fdt method. Plug-ins are registered
 * with in-memory preferences and dialog settings, and the wizard is subclassed to use that
 * connection and a classic database. The test checks that the options page reads max occurs from
 * the preferences and runs the parameters page's procedure call once failing and once succeeding.
 * The column selection page then builds columns from the two returned rows.
 */
package com.ibm.datatools.db2.cac.ui.wizards.adabas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.datatools.db2.cac.ui.properties.PropertiesPlatform;
import com.ibm.db.models.db2.cac.CACAdabasColumn;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelFactory;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.h2.tools.SimpleResultSet;
import org.junit.jupiter.api.Test;

/**
 * New > Classic Adabas Table: the field definition table of the file, read through the classic
 * server's Adabas stored procedure (stood in for by H2), becomes the table's columns with their
 * SQL types.
 */
public class AdabasWizardTest {

	/** The next call fails, as for a file the server does not reach. */
	static boolean unknownFile;

	/** The stored procedure's rows: DBID, file, sequence, column, field, SQL type, Adabas type ... */
	public static ResultSet fdt(String view, Integer synonyms, Integer file, Integer dbid, Integer system, String password,
			String predictPassword) throws java.sql.SQLException {
		// One-shot failure: the flag is cleared before throwing, so the next call returns rows.
		if (unknownFile) {
			unknownFile = false;
			throw new java.sql.SQLException("The Adabas file is not known", "42704", -204); //$NON-NLS-1$ //$NON-NLS-2$
		}
		SimpleResultSet rs = new SimpleResultSet();
		// names and types are parallel arrays, one entry per result column, 17 in all.
		String[] names = { "DBID", "FILE", "SEQUENCE", "COLNAME", "FIELDNAME", "SQLTYPE", "ADABASTYPE", "PREDICTTYPE", "FDTTYPE",
				"OPTION1", "OPTION2", "LEVEL", "OCCURS", "LENGTH", "OFFSET", "PRECISION", "SCALE" };
		int[] types = { Types.INTEGER, Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.INTEGER, Types.INTEGER, Types.INTEGER, Types.INTEGER,
				Types.INTEGER, Types.INTEGER };
		for (int i = 0; i < names.length; i++)
			rs.addColumn(names[i], types[i], 10, 0);
		// Values follow the column order above: PERSONNEL_ID is CHAR of length 8; SALARY is
		// DECIMAL of length 4 at offset 8 with precision 7 and scale 2, the figures the column
		// assertions check.
		rs.addRow(1, 12, "1", "PERSONNEL_ID", "AA", "CHAR", "A", null, "F", "0", "0", 1, null, 8, 0, null, null);
		rs.addRow(1, 12, "2", "SALARY", "AB", "DECIMAL", "P", null, "F", "0", "0", 1, null, 4, 8, 7, 2);
		return rs;
	}

	@Test
	void theFilesFieldsBecomeColumnsWithTheirSqlTypes() throws Exception {
		PropertiesPlatform.install();
		final PreferenceStore prefs = new PreferenceStore();
		// Stored as strings; getMaxOccurs later returns 191 as a number.
		prefs.setValue("Adabas.MaxOccurs", "191");
		prefs.setValue("Adabas.VarChar", "253");
		prefs.setValue("Adabas.LvarChar", "16831");
		// the image registry of the pages' field decorations; the Adabas preferences (the Adabas page of Classic Data
		// Integration) kept in memory (no workbench state location here)
		new com.ibm.datatools.cac.CDAPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return prefs;
			}
		};
		new DB2CACUIPlugin() { // its settings kept in memory
			private final IDialogSettings settings = new DialogSettings("Workbench"); //$NON-NLS-1$

			public IDialogSettings getDialogSettings() {
				return settings;
			}
		};
		// H2 keeps a named in-memory database while a connection to it is open; this one is closed
		// in finally.
		Connection server = DriverManager.getConnection("jdbc:h2:mem:adabas");
		try (Statement s = server.createStatement()) {
			s.execute("CREATE SCHEMA SYSCAC");
			// The alias makes a call to SYSCAC.DCUD_ADABAS_FDT run fdt with the call's seven
			// arguments.
			s.execute("CREATE ALIAS SYSCAC.DCUD_ADABAS_FDT FOR \"" + AdabasWizardTest.class.getName() + ".fdt\"");
		}
		CACDatabase database = CACModelFactory.eINSTANCE.createCACDatabase();
		database.setVendor("Classic Integration");
		database.setVersion("V9");
		Shell shell = new Shell(Display.getDefault());
		try {
			AdabasWizard wizard = new AdabasWizard() {
				protected Connection getConnection() {
					return server; // the connection chosen on the existing connections page
				}

				public CACDatabase getCurDatabase() {
					return database;
				}

				public org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition getDatabaseDefinition() {
					return com.ibm.datatools.core.DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
				}
			};
			wizard.init(null, StructuredSelection.EMPTY);
			wizard.addPages();
			wizard.getAdabasWizardOptionsPage().createControl(shell);
			assertEquals(191, wizard.getAdabasWizardOptionsPage().getMaxOccurs()); // as the Adabas preference page set it
			AdabasWizardParmsPage parms = wizard.getAdabasWizardParmsPage();
			parms.createControl(shell);
			// Setting the flag makes the next procedure call throw, so the first processSP returns
			// false and the second, with the flag cleared by fdt, returns true.
			unknownFile = true;
			assertFalse(parms.processSP(new NullProgressMonitor())); // a read that fails, then a good one
			// On failure the assertion message shows both the page's error and its local error
			// message.
			assertTrue(parms.processSP(new NullProgressMonitor()), parms.getErrorMessage() + " / " + parms.getLocalErrorMessage());
			assertTrue(parms.isPageComplete(), parms.getErrorMessage());

			AdabasWizardColumnSelectionPage columns = wizard.getAdabasWizardColumnSelectionPage();
			// Order: create the controls, show the page, then initColumnsInfo turns the
			// procedure's rows into columns.
			columns.createControl(shell);
			columns.setVisible(true);
			columns.initColumnsInfo();

			Vector mapped = columns.getColumns();
			// One column per returned row, in the rows' order.
			assertEquals(2, mapped.size());
			CACAdabasColumn id = (CACAdabasColumn) mapped.get(0);
			assertEquals("PERSONNEL_ID", id.getName());
			assertEquals("AA", id.getFieldName());
			// The CHAR row's LENGTH of 8 becomes the character length.
			assertEquals(8, ((CharacterStringDataType) id.getContainedType()).getLength());
			CACAdabasColumn salary = (CACAdabasColumn) mapped.get(1);
			assertEquals("AB", salary.getFieldName());
			assertEquals("DECIMAL", salary.getContainedType().getName());
			// The DECIMAL row's PRECISION and SCALE give the fixed precision type its 7 and 2.
			assertEquals(7, ((FixedPrecisionDataType) salary.getContainedType()).getPrecision());
			assertEquals(2, ((FixedPrecisionDataType) salary.getContainedType()).getScale());
		} finally {
			shell.dispose();
			// Closing the only connection lets H2 drop the in-memory database.
			server.close();
			// Clears the plug-in's static instance so later tests run with no classic plug-in.
			Field plugin = com.ibm.datatools.cac.CDAPlugin.class.getDeclaredField("plugin");
			plugin.setAccessible(true);
			plugin.set(null, null);
		}
	}
}
