package com.ibm.datatools.dsoe.ui;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormText;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The texts that the screens give to a form text with its tags parsed (the next-steps dialog, the hints of the
 * Capture SQL sources for the Data Source Explorer and for the SQL and routine editors) are form markup: the form text
 * takes them without an error.
 */
class FormTextMessagesTest {

	private Shell shell;

	@BeforeEach
	void openShell() {
		shell = new Shell(Display.getDefault());
	}

	@AfterEach
	void closeShell() {
		shell.dispose();
	}

	@ParameterizedTest
	@ValueSource(strings = { "GUIDE_MESSAGE_DIALOG_TOP_MESSAGE", "GUIDE_MESSAGE_DIALOG_STEP1_LABEL",
			"GUIDE_MESSAGE_DIALOG_STEP1_MSG", "GUIDE_MESSAGE_DIALOG_STEP2_LABEL", "GUIDE_MESSAGE_DIALOG_STEP2_MSG",
			"GUIDE_MESSAGE_DIALOG_STEP3_LABEL", "GUIDE_MESSAGE_DIALOG_STEP3_MSG",
			"CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_HINT_MSG", "CAPTURE_SQL_DSE_VIEW_SOURCE_UDF_HINT_MSG",
			"CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_SQL_PROCEDURE_HINT_MSG", "CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_TRIGGER_HINT_MSG",
			"CAPTURE_SQL_DSE_VIEW_SOURCE_CAPTURE_SQL_DSE_VIEW_SOURCE_HINT_MSG",
			"CAPTURE_SQL_DS_SQL_OR_ROUTINE_EDITOR_INSTRUCTIONS" })
	void theFormTextTakesTheText(String key) throws Exception {
		String text = (String) OSCUIMessages.class.getField(key).get(null);
		FormText formText = new FormText(shell, SWT.NONE);
		assertDoesNotThrow(() -> formText.setText(text, true, false), key + "=" + text);
	}
}
