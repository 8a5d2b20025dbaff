/*
 * Checks that WDAConfigSection, after loading the store's defaults into its fields, applies the
 * default LUW schema back to the store.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The design advisor's settings: restoring the defaults shows and keeps the default schema. */
class WDAConfigSectionTest {

	@Test
	void restoredDefaultsKeepTheDefaultSchema() {
		PreferenceStore store = new PreferenceStore();
		// Only a default is set, so getString returns ADVISOR unless apply stores some other value
		// over it.
		store.setDefault(PrefConstants.WDA_SCHEMA_LUW, "ADVISOR");
		Shell shell = new Shell(Display.getDefault());
		try {
			WDAConfigSection section = new WDAConfigSection();
			// The contents are created first so that loadDefault and apply have fields to fill and
			// read.
			section.createContents(shell, new ValidationManager());
			section.loadDefault(store);
			section.apply(store);
			assertEquals("ADVISOR", store.getString(PrefConstants.WDA_SCHEMA_LUW));
		} finally {
			shell.dispose();
		}
	}
}
