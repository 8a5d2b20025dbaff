package com.ibm.datatools.routines.editors.forms;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormText;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.routines.RoutinesMessages;

/**
 * The routine editor's parameters, options, return type and (Java routines) files sections show their descriptions in a form
 * text that parses its text as markup: each description is a form the form text reads.
 */
class SectionDescriptionTextTest {

	@Test
	void theSectionDescriptionsParseAsFormMarkup() {
		Shell shell = new Shell(Display.getDefault());
		try {
			FormText text = new FormText(shell, SWT.NONE);
			for (String description : new String[] { RoutinesMessages.EDITOR_PARAMETERS_DESCRIPTION_UI_,
					RoutinesMessages.EDITOR_OPTIONS_DESCRIPTION_UI_,
					RoutinesMessages.EDITOR_OVERVIEW_RETURN_TYPE_DESCRIPTION_UI_,
					RoutinesMessages.EDITOR_OVERVIEW_RETURN_TYPE_DESCRIPTION_UI_NO_DEBUG_,
					RoutinesMessages.EDITOR_FILES_DESCRIPTION_UI_ }) {
				assertDoesNotThrow(() -> text.setText(description, true, true), description);
			}
		} finally {
			shell.dispose();
		}
	}
}
