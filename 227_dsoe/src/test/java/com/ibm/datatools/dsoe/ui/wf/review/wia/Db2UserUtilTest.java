/*
 * Opens the server user prompt without blocking and sorts its buttons into the check box and the
 * OK and Cancel push buttons, then checks which of them are visible. It then types into the first
 * two text fields and fires OK by a selection event. OK must be enabled only once both fields are
 * filled, and the dialog must return OK with the user name trimmed.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The LUW index advisor's prompt for the server user of a client-authenticated profile: OK only, no save box
 * (debug off), OK once both user and password are given, the trimmed values handed back.
 */
class Db2UserUtilTest {

	@Test
	void promptShowsOnlyOkAndGivesTheTrimmedServerUser() throws Exception {
		UnstartedWorkbench.install();
		Shell shell = new Shell(Display.getDefault());
		try {
			Db2UserUtil.InputUserDiaglog dialog = new Db2UserUtil.InputUserDiaglog(shell, "SAMPLE", true);
			dialog.setBlockOnOpen(false);
			dialog.open();
			List<Button> buttons = new ArrayList<Button>();
			TestControls.find(dialog.getShell(), Button.class, buttons);
			Button ok = null, cancel = null, save = null;
			for (Button b : buttons) {
				// The check box is told apart by its SWT.CHECK style bit, and the push buttons by
				// the standard JFace labels. If one is not found, its variable stays null and the
				// assertions below fail with a NullPointerException.
				if ((b.getStyle() & SWT.CHECK) != 0)
					save = b;
				else if (IDialogConstants.OK_LABEL.equals(b.getText()))
					ok = b;
				else if (IDialogConstants.CANCEL_LABEL.equals(b.getText()))
					cancel = b;
			}
			assertFalse(cancel.getVisible());
			assertFalse(save.getVisible());
			assertTrue(ok.getVisible());
			assertFalse(ok.isEnabled());

			List<Text> texts = new ArrayList<Text>();
			TestControls.find(dialog.getShell(), Text.class, texts);
			texts.get(0).setText(" db2inst1 ");
			// A user name alone, even with spaces around it, must not enable OK.
			assertFalse(ok.isEnabled());
			texts.get(1).setText("secret");
			assertTrue(ok.isEnabled());
			// notifyListeners runs the selection handlers directly, as a click would.
			ok.notifyListeners(SWT.Selection, null);

			assertEquals(Window.OK, dialog.getReturnCode());
			// The spaces typed around the name are gone from the value handed back.
			assertEquals("db2inst1", dialog.getUsername());
			assertEquals("secret", dialog.getPassword());
		} finally {
			shell.dispose();
		}
	}
}
