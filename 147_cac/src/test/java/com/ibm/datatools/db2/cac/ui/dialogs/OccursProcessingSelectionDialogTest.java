package com.ibm.datatools.db2.cac.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;

import java.lang.reflect.Field;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The OCCURS choice of an element mapped as an array, asked where array processing is not offered. */
class OccursProcessingSelectionDialogTest {

	@Test
	void anArrayMappingWithoutArrayProcessingOffersTheDefault() throws Exception {
		new com.ibm.datatools.cac.CDAPlugin(); // the image registry of the field decorations
		Shell shell = new Shell(Display.getDefault());
		try {
			CopybookElement element = new CopybookElement();
			element.setName("ITEMS"); //$NON-NLS-1$
			element.setMaxOccurs(5);
			element.setMapSpecified(true);
			element.setMapAsArray(true);
			OccursProcessingSelectionDialog dialog = new OccursProcessingSelectionDialog(shell, element, false, null) {
				// no workbench help here
				protected void initializeHelp() {
				}

				protected void initializeBounds() {
				}
			};
			dialog.create();
			dialog.okPressed();
			assertEquals(OccursProcessingSelectionDialog.RESTORE_DEFAULT, dialog.getResult());
		} finally {
			shell.dispose();
			// the other tests of this run parse copybooks with no classic plug-in (default mappings)
			Field plugin = com.ibm.datatools.cac.CDAPlugin.class.getDeclaredField("plugin");
			plugin.setAccessible(true);
			plugin.set(null, null);
		}
	}
}
