/*
 * Checks how SpCreatePageOptions writes debug options into its advOptions map for a wizard already
 * set up on a connection. For a DB2 LUW SQL procedure with the assist's bDebug detail on,
 * buildTestOpts appends a TEST item after an existing POSIX(ON) run-time option and fills an empty
 * compile TEST option with a default. For a z/OS Java procedure with the debug checkbox selected,
 * buildCompileOpts appends -g to the Java compile options and leaves the compile TEST option
 * empty. Each wizard is an anonymous subclass whose initializer sets the connection fields before
 * setInitializationData runs.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardJava;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardSQL;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardSQLTest;

/** The stored procedure wizard's options page turning debug on for options with no TEST item or no -g flag. */
public class SpCreatePageOptionsTest {

	@BeforeAll
	static void workbenchStandIns() throws Exception {
		DefinitionRegistryStandIn.install();
		Display.getDefault();
	}

	@Test
	void debugOnAddsTheDefaultTestOptionsWhenNoneIsGiven() {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		Object[] profile = new Object[1];
		profile[0] = SpCreateWizardSQLTest.proxy(IConnectionProfile.class, def, profile);
		// The instance initializer runs as soon as the wizard is constructed, so connectionInfo
		// and connectionProfile are already set when setInitializationData reads the profile and
		// routine name at 348.
		SpCreateWizardSQL wizard = new SpCreateWizardSQL() {
			{
				connectionInfo = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def, profile);
				connectionProfile = (IConnectionProfile) profile[0];
			}
		};
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(SpCreatePageStart.CONNECTION_PROFILE, profile[0]);
		data.put(SpCreatePageStart.ROUTINE_NAME, "ADD_ORDER"); //$NON-NLS-1$
		wizard.setInitializationData(null, "class", data); //$NON-NLS-1$
		// Debug is turned on through the assist's bDebug detail. This test creates no checkbox.
		wizard.getAssist().putDetail("bDebug", Boolean.TRUE); //$NON-NLS-1$

		SpCreatePageOptions page = new SpCreatePageOptions("options"); //$NON-NLS-1$
		page.setWizard(wizard);
		// The run-time options have POSIX(ON) but no TEST item, and the compile TEST option is
		// empty. Both are the cases buildTestOpts fills in.
		page.advOptions.put("ADVOPTS_RUNTIMETEST", "POSIX(ON)"); //$NON-NLS-1$ //$NON-NLS-2$
		page.advOptions.put("ADVOPTS_COMPILETEST", ""); //$NON-NLS-1$ //$NON-NLS-2$
		page.buildTestOpts();

		String run = (String) page.advOptions.get("ADVOPTS_RUNTIMETEST"); //$NON-NLS-1$
		// Only the prefix is checked: POSIX(ON) is kept, then a comma, then the TEST item. Nothing
		// after VADTCPIP& is fixed by this test.
		assertTrue(run.startsWith("POSIX(ON),TEST(ALL,*,,VADTCPIP&"), run); //$NON-NLS-1$
		assertEquals("TEST(block,noline,nopath)", page.advOptions.get("ADVOPTS_COMPILETEST")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** On a z/OS Java procedure -g follows the Java compile options after a blank, under their own key. */
	@Test
	void debugOnAddsGToTheJavaCompileOptions() {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB zSeries", "V9 (New-Function Mode)"); //$NON-NLS-1$ //$NON-NLS-2$
		Object[] profile = new Object[1];
		profile[0] = SpCreateWizardSQLTest.proxy(IConnectionProfile.class, def, profile);
		SpCreateWizardJava wizard = new SpCreateWizardJava() {
			{
				connectionInfo = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def, profile);
				connectionProfile = (IConnectionProfile) profile[0];
			}
		};
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(SpCreatePageStart.CONNECTION_PROFILE, profile[0]);
		data.put(SpCreatePageStart.ROUTINE_NAME, "ADD_ORDER"); //$NON-NLS-1$
		wizard.setInitializationData(null, "class", data); //$NON-NLS-1$
		// The shell only owns the checkbox below. The finally block disposes it even when an
		// assertion fails.
		Shell shell = new Shell(Display.getDefault());
		try {
			SpCreatePageOptions page = new SpCreatePageOptions("options"); //$NON-NLS-1$
			page.setWizard(wizard);
			// The page's controls are never created, so the test sets the checkbox field itself
			// and selects it.
			page.btnEnableDebug = new Button(shell, SWT.CHECK);
			page.btnEnableDebug.setSelection(true);
			page.advOptions.put("ADVOPTS_COMPENVJU", "-O"); //$NON-NLS-1$ //$NON-NLS-2$
			page.advOptions.put("ADVOPTS_COMPILETEST", ""); //$NON-NLS-1$ //$NON-NLS-2$
			page.buildCompileOpts();

			// Worked case: "-O" with debug on becomes "-O" + " " + "-g" = "-O -g".
			assertEquals("-O -g", page.advOptions.get("ADVOPTS_COMPENVJU")); //$NON-NLS-1$ //$NON-NLS-2$
			assertEquals("", page.advOptions.get("ADVOPTS_COMPILETEST")); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			shell.dispose();
		}
	}
}
