/*
 * Checks the New SQL Script composite: its default name and editor, the switch to the SQL builder
 * that enables the statement type combo, the switch back that disables it, and trimming of the
 * typed name.
 */
package com.ibm.datatools.querytools.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The script page of the New SQL Script wizard: its name and the editor it opens the script with. */
class ScriptInfoCompositeTest {

	/**
	 * setSelection sends no event in SWT, so the Selection event is sent by hand to run the
	 * composite's listeners as a click would.
	 */
	private static void choose(Button button) {
		button.setSelection(true);
		button.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void theScriptOpensInTheEditorChosenAndTheBuilderTakesAStatementType() {
		Shell shell = new Shell(Display.getDefault());
		try {
			// Starts with the SQL editor chosen and the statement type combo disabled.
			ScriptInfoComposite info = new ScriptInfoComposite("Script1", shell, SWT.NONE);
			assertEquals("Script1", info.getScriptName());
			assertEquals(SQLScriptUtils.SQL_EDITOR_ID, info.getEditorID());
			assertFalse(info.getStatementTypeComboWidget().isEnabled());

			// Choosing the builder enables the combo.
			choose(info.getQueryBuilderButtonWidget());
			assertEquals(SQLScriptUtils.SQL_BUILDER_ID, info.getEditorID());
			assertTrue(info.getStatementTypeComboWidget().isEnabled());
			// select alone sends no event either, so Selection is sent before the type is read;
			// index 2 reads back as 2.
			info.getStatementTypeComboWidget().select(2);
			info.getStatementTypeComboWidget().notifyListeners(SWT.Selection, new Event());
			assertEquals(2, info.getStatementType());

			// Going back to the SQL editor disables the combo again.
			choose(info.getSQLEditorButtonWidget());
			assertEquals(SQLScriptUtils.SQL_EDITOR_ID, info.getEditorID());
			assertFalse(info.getStatementTypeComboWidget().isEnabled());

			// The name is trimmed: "  Report  " reads as "Report".
			info.getScriptNameTextWidget().setText("  Report  ");
			assertEquals("Report", info.getScriptName());
		} finally {
			shell.dispose();
		}
	}
}
