package com.ibm.datatools.sqlj.wizard.parts;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Button;

/**
 * Sizes of the SQLJ wizards' widgets.
 */
public class SWTUtil {

	/** The width a push button is given: the dialogs' standard button width, or more if its text needs it. */
	public static int getButtonWidthHint(Button button) {
		GC gc = new GC(button);
		gc.setFont(JFaceResources.getDialogFont());
		int charWidth = (int) gc.getFontMetrics().getAverageCharacterWidth();
		gc.dispose();
		int widthHint = (IDialogConstants.BUTTON_WIDTH * charWidth + 2) / 4;
		return Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
	}
}
