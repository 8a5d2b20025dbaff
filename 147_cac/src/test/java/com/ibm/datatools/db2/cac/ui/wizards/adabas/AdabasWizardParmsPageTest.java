/*
 * Checks that the Adabas parameters page's Predict dictionary rule accepts file number 0 while the
 * view name field is empty.
 */
package com.ibm.datatools.db2.cac.ui.wizards.adabas;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/** The file page takes the preferences' dictionary file number 0 while no Predict view is named. */
class AdabasWizardParmsPageTest {

	@Test
	void dictionaryFileZeroPassesWithoutAView() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			AdabasWizardParmsPage page = new AdabasWizardParmsPage("parms"); //$NON-NLS-1$
			set(page, "viewNameText", new Text(shell, SWT.SINGLE)); //$NON-NLS-1$
			set(page, "systemFileText", new Text(shell, SWT.SINGLE)).setText("0"); //$NON-NLS-1$ //$NON-NLS-2$
			// The rule is an inner class, so it is created on this page instance and can read the
			// fields set above.
			assertNull(page.new PredictDictionaryValidationRule().validateText("0")); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Puts a text field into the page by reflection in place of createControl, and returns the
	 * text so a call can be chained on it.
	 */
	private static Text set(AdabasWizardParmsPage page, String name, Text text) throws Exception {
		Field field = AdabasWizardParmsPage.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(page, text);
		return text;
	}
}
