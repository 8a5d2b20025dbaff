package com.ibm.datatools.javatool.repmgmt.editor;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import com.ibm.datatools.javatool.repmgmt.ResourceLoader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormText;
import org.junit.jupiter.api.Test;

/** The update section's configuration and review links are form texts that parse their messages as markup. */
class LinkTextTest {

	@Test
	void theDescriptionsParseAsFormMarkup() {
		Shell shell = new Shell(Display.getDefault());
		try {
			FormText text = new FormText(shell, SWT.NONE);
			// set with tags parsed: a text that is no form fails the section and with it the whole editor
			for (String description : new String[] { ResourceLoader.UpdatePureQueryXMLSection_ConfigPropsLink, ResourceLoader.UpdatePureQueryXMLSection_ReviewLink }) {
				assertDoesNotThrow(() -> text.setText(description, true, true), description);
			}
		} finally {
			shell.dispose();
		}
	}
}
