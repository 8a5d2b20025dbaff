package com.ibm.datatools.schema.manager.server.extensions.admin.ui;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormText;
import org.junit.jupiter.api.Test;

/** The database object editor's property and DDL sections show their descriptions in form texts that parse them as markup. */
class SectionDescriptionTextTest {

	@Test
	void theDescriptionsParseAsFormMarkup() {
		// the messages the sections read (their class reads them through the started plug-in)
		ResourceBundle messages = ResourceBundle.getBundle("com.ibm.datatools.schema.manager.server.extensions.l10n.messages"); //$NON-NLS-1$
		Shell shell = new Shell(Display.getDefault());
		try {
			FormText text = new FormText(shell, SWT.NONE);
			// set with tags parsed: a text that is no form fails the section and with it the whole editor
			for (String description : new String[] { messages.getString("DB_EDITOR_DDL_SECTION_DESCRIPTION"),
					messages.getString("DB_EDITOR_PROPERTY_SECTION_CREATE_DESCRIPTION"),
					messages.getString("DB_EDITOR_PROPERTY_SECTION_CREATE__WITHOUT_INIT_DESCRIPTION"),
					messages.getString("DB_EDITOR_PROPERTY_SECTION_ALTER_DESCRIPTION"),
					messages.getString("DB_EDITOR_PROPERTY_SECTION_PRIVILEGES_DESCRIPTION") }) {
				assertDoesNotThrow(() -> text.setText(description, true, true), description);
			}
		} finally {
			shell.dispose();
		}
	}
}
