package com.ibm.datatools.javatool.ui.wizards;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.DataPreferenceInitializer;
import com.ibm.datatools.javatool.ui.UnstartedWorkbench;

import java.lang.reflect.Field;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The SQL statements page of code generation from a table as it first comes up (Xvfb). */
class GenTableCodeSQLPageTest {

	/** With nothing stored yet, the page offers every kind of statement, the data access core's default. */
	@Test
	void aFirstRunGeneratesEveryStatement() throws Exception {
		UnstartedWorkbench.install();
		// the data access core plug-in, its preferences in memory with the defaults it registers
		Field field = Plugin.class.getDeclaredField("preferences"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(new DataCorePlugin(), new Preferences());
		new DataPreferenceInitializer().initializeDefaultPreferences();
		Shell shell = new Shell(Display.getDefault());
		try {
			GenTableCodeSQLPage page = new GenTableCodeSQLPage("sql"); //$NON-NLS-1$
			page.createControl(shell);
			assertTrue(page.isAllSQL());
		} finally {
			shell.dispose();
		}
	}

	/** Without generation data, the merge statements follow their stored preferences as the others do. */
	@Test
	void theStoredMergeChoicesAreShown() throws Exception {
		UnstartedWorkbench.install();
		Field field = Plugin.class.getDeclaredField("preferences"); //$NON-NLS-1$
		field.setAccessible(true);
		Preferences preferences = new Preferences();
		preferences.setValue("mergeByParameters", true); //$NON-NLS-1$
		preferences.setValue("mergeByObject", true); //$NON-NLS-1$
		field.set(new DataCorePlugin(), preferences);
		Shell shell = new Shell(Display.getDefault());
		try {
			GenTableCodeSQLPage page = new GenTableCodeSQLPage("sql"); //$NON-NLS-1$
			page.createControl(shell);
			assertTrue(page.mergeByParameters.getSelection());
			assertTrue(page.mergeByObject.getSelection());
		} finally {
			shell.dispose();
		}
	}
}
