package com.ibm.datatools.adm.expertassistant.ui.sections;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IAManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormText;
import org.junit.jupiter.api.Test;

/** The task assistant editor's advisor, command and DBA watch sections show their descriptions in form texts that parse them as markup. */
class SectionDescriptionTextTest {

	@Test
	void theDescriptionsParseAsFormMarkup() {
		Shell shell = new Shell(Display.getDefault());
		try {
			FormText text = new FormText(shell, SWT.NONE);
			// set with tags parsed: a text that is no form failed the section and with it the whole editor
			for (String description : new String[] { IAManager.EA_ADVISOR_SECTION_DESCRIPTION, IAManager.EA_COMMAND_SECTION_DESCRIPTION,
					IAManager.EA_DBAWATCH_SECTION_FORM_TEXT }) {
				assertDoesNotThrow(() -> text.setText(description, true, true), description);
			}
		} finally {
			shell.dispose();
		}
	}
}
