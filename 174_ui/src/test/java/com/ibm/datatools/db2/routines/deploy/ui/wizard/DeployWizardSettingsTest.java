/*
 * Restores a z/OS procedure's extended options from a dialog settings section named after the
 * procedure, then checks which saved values reach the options. Each test goes through restore. It
 * calls the wizard's private initializer by reflection and asserts that the call reports success.
 * The test then reads fields of the options object that restore returns.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mock;

import java.lang.reflect.Method;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

/** A z/OS routine's options restored from the saved routine settings of an earlier deploy. */
class DeployWizardSettingsTest {

	/**
	 * keysAndValues alternate key and value, read in pairs at i and i + 1. The returned options
	 * object is the one attached to the procedure, so the initializer's writes show on it.
	 */
	private static ZSeriesRoutineExtOptions restore(String language, String... keysAndValues) throws Exception {
		DeployWizard wizard = mock(DeployWizard.class, CALLS_REAL_METHODS);
		// The version is set straight on the field because the mock ran no constructor; its
		// product string is the same one passed to the initializer below.
		wizard.db2Version = new DB2Version("DB2 UDB zSeries", 8, 1, 5);
		DB2Procedure procedure = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		procedure.setName("P1");
		procedure.setLanguage(language);
		ZSeriesRoutineExtOptions options = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
		procedure.getExtendedOptions().add(options);
		DialogSettings settings = new DialogSettings("routineOptions");
		// The section is keyed by the procedure's name P1, and every saved value goes into that
		// one section.
		IDialogSettings section = settings.addNewSection("P1");
		for (int i = 0; i < keysAndValues.length; i += 2) section.put(keysAndValues[i], keysAndValues[i + 1]);
		Method init = DeployWizard.class.getDeclaredMethod("initExtendedOptionsWithXMLSectionValues", DB2Routine.class, String.class, DialogSettings.class);
		init.setAccessible(true);
		// The Boolean result is unboxed by the cast; a false return fails the test before any
		// options are read.
		assertTrue((Boolean) init.invoke(wizard, procedure, "DB2 UDB zSeries", settings));
		return options;
	}

	@Test
	void anSqlProcedureKeepsItsSavedStayResidentChoice() throws Exception {
		ZSeriesRoutineExtOptions options = restore("SQL", "ADVOPTS_COLLECTIONID", "COLL1", "ADVOPTS_STAYRESIDENT", "true");
		assertEquals("COLL1", options.getColid());
		assertTrue(options.isStayResident());
	}

	@Test
	void aJavaProcedureBuiltByDsntjsppKeepsItsSavedBuildOptions() throws Exception {
		ZSeriesRoutineExtOptions options = restore("Java", "ADVOPTS_COLLECTIONID", "COLL1", "ADVOPTS_DSNTJSPP", "true",
				"ADVOPTS_WLMENVJ", "WLMJ", "ADVOPTS_BUILDER", "DSNTJSPP", "ADVOPTS_STAYRESIDENT", "true");
		assertEquals("WLMJ", options.getWlm());
		assertEquals("DSNTJSPP", options.getBuildName());
		assertTrue(options.isStayResident());
	}
}
