/*
 * Builds the Error Handling tab in a throwaway shell, checks the defaults createTab writes into
 * the OMOptions map, then switches the report radio to errors only and checks that the map
 * follows.
 */
package com.ibm.datatools.om.ui.tabs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.om.common.OMOptions;
import com.ibm.datatools.om.common.OMOptionsKeys;
import com.ibm.datatools.om.ui.IAManager;

/** The Error Handling tab of the paste options: errors and warnings reported by default, the choice kept in the options. */
class ErrorHandlingTabTest {

	/**
	 * Depth-first search of the control tree for the first Button whose text matches; null when
	 * none does, so a missing button shows up as a NullPointerException in the test.
	 */
	private static Button button(Control control, String text) {
		if (control instanceof Button && text.equals(((Button) control).getText())) {
			return (Button) control;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				Button found = button(child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	void reportingLevelGoesIntoTheOptions() {
		Shell shell = new Shell(Display.getDefault());
		try {
			TabFolder folder = new TabFolder(shell, SWT.NONE);
			OMOptions options = new OMOptions();
			new ErrorHandlingTab(folder, options, null).createTab();

			assertEquals(Boolean.TRUE, options.getOmOptions().get(OMOptionsKeys.ErrorsandWarning));
			assertEquals(Boolean.FALSE, options.getOmOptions().get(OMOptionsKeys.ErrorsOnly));
			assertEquals(Boolean.FALSE, options.getOmOptions().get(OMOptionsKeys.StoponFirstError));
			assertEquals(Boolean.FALSE, button(folder, IAManager.Rollback_On_Error).getEnabled());

			Button errorsOnly = button(folder, IAManager.Report_Errors_Only);
			// setSelection on a radio fires no event, so the other radio is deselected by hand and
			// the Selection event is sent explicitly to run the tab's listener.
			button(folder, IAManager.Report_Errors_Warnings).setSelection(false);
			errorsOnly.setSelection(true);
			errorsOnly.notifyListeners(SWT.Selection, null);
			assertEquals(Boolean.TRUE, options.getOmOptions().get(OMOptionsKeys.ErrorsOnly));
			assertEquals(Boolean.FALSE, options.getOmOptions().get(OMOptionsKeys.ErrorsandWarning));
		} finally {
			shell.dispose();
		}
	}
}
