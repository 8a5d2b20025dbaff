package com.ibm.datatools.adm.ui.internal.editor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.adm.ui.internal.i18n.IAManager;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormText;
import org.junit.jupiter.api.Test;

/** The task assistant's command section description is form text with the links its section follows. */
class CommandSectionTextTest {

	@Test
	void descriptionParsesAsFormTextWithItsLinks() {
		Shell shell = new Shell(Display.getDefault());
		try {
			// the section sets it with tags parsed: a text that is no form failed the whole task assistant editor
			new FormText(shell, 0).setText(IAManager.DB_EDITOR_COMMAND_SECTION_DESCRIPTION, true, true);
			assertTrue(IAManager.DB_EDITOR_COMMAND_SECTION_DESCRIPTION.contains("href=\"preview\"")); //$NON-NLS-1$
			assertTrue(IAManager.DB_EDITOR_COMMAND_SECTION_DESCRIPTION.contains("href=\"open\"")); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}
}
