package com.ibm.datatools.routines.ui.wizard.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/**
 * The icons the routine wizards load from the bundle's icons folder: the statement Move Up and Move Down buttons,
 * the statement import dialog's folder and XML query marks, and the page images of the parameter dialog, the
 * routine launcher wizards and the stored procedure and function create wizards.
 */
class RoutineWizardIconsTest {

	@Test
	void wizardIconsAreImages() throws Exception {
		String[] names = { "moveup", "movedown", "folder_open", "XQuery", "storprocedure_wiz", "udf_wiz", "sp_wizard", "udf_wizard" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
		int[] widths = { 16, 16, 16, 16, 75, 75, 75, 75 };
		for (int i = 0; i < names.length; i++) {
			try (InputStream in = SpCreatePageSQLStatements.class.getResourceAsStream("/icons/" + names[i] + ".gif")) { //$NON-NLS-1$ //$NON-NLS-2$
				assertEquals(widths[i], new ImageData(in).width, names[i]);
			}
		}
	}
}
