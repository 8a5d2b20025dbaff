package com.ibm.datatools.optim.soulutions.preferences;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.common.ui.DatatoolsCommonUIPlugin;
import com.ibm.datatools.common.ui.util.AdministrativePreferences;
import com.ibm.datatools.optim.solutions.UpsellPluginActivator;

/**
 * The appearance option of the administration page: saved (the offers' activity follows it), read back
 * and reset to its default. The page's other groups need the running workbench (its help system).
 */
public class PreferencesPageTest {

	/** Opens the page's own protected steps to the test. */
	static class Page extends PreferencesPage {
		Button check() {
			return showDataManagementOnlyBtn;
		}

		void create(Shell shell) {
			createAppearanceOptionGroup(shell);
		}
	}

	@Test
	public void showOnlyDataManagementIsSavedReadBackAndReset() {
		IPreferenceStore store = new PreferenceStore();
		new DatatoolsCommonUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		AdministrativePreferences.initializeDefaultPreferences(store);
		store.setValue(AdministrativePreferences.OPTION_SHOWONLY_DATAMANAGEMENT, false);
		Shell shell = new Shell(Display.getDefault());
		try {
			Page page = new Page();
			page.create(shell);
			page.getActivityPerences();
			assertFalse(page.check().getSelection());

			page.check().setSelection(true);
			page.storeActivityPreferences();
			assertTrue(store.getBoolean(AdministrativePreferences.OPTION_SHOWONLY_DATAMANAGEMENT));
			assertTrue(UpsellPluginActivator.showOnlyDataManagement);

			page.check().setSelection(false);
			page.getDefaultActivityPerences();
			assertTrue(page.check().getSelection());
		} finally {
			shell.dispose();
		}
	}
}
