package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setuphadr.pages;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormText;
import org.junit.jupiter.api.Test;

/** The HADR set-up pages show their descriptions in form texts that parse them as markup (the standby page wraps its own in a form). */
class PageDescriptionTextTest {

	@Test
	void theDescriptionsParseAsFormMarkup() {
		Shell shell = new Shell(Display.getDefault());
		try {
			FormText text = new FormText(shell, SWT.NONE);
			// set with tags parsed: a text that is no form failed the section and with it the whole editor
			for (String description : new String[] { IAManager.SETUP_HADR_OPTIONS_DESCRIPTION, IAManager.SETUP_HADR_COPY_OBJ_DESCRIPTION,
					"<form><p>" + IAManager.SETUP_HADR_STANDBYDB_PAGEDETAIL + "</p></form> " }) {
				assertDoesNotThrow(() -> text.setText(description, true, true), description);
			}
		} finally {
			shell.dispose();
		}
	}
}
