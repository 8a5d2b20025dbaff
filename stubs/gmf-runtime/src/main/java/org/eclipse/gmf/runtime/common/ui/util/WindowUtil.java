// Stand-in for org.eclipse.gmf.runtime.common.ui.util.WindowUtil of the graphical modelling runtime
// (not served): centres a dialog on its parent; the layout data of a dialog button.
package org.eclipse.gmf.runtime.common.ui.util;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;

public final class WindowUtil {

	private WindowUtil() {
	}

	public static void centerDialog(Shell dialogShell, Shell parentShell) {
		Point size = dialogShell.getSize();
		Rectangle parent = parentShell.getBounds();
		dialogShell.setLocation(parent.x + (parent.width - size.x) / 2, parent.y + (parent.height - size.y) / 2);
	}

	/** Grid data giving the button at least the standard button width. */
	public static GridData makeButtonData(Button button) {
		GC gc = new GC(button);
		int charWidth;
		try {
			charWidth = gc.getFontMetrics().getAverageCharWidth();
		} finally {
			gc.dispose();
		}
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		int standard = (IDialogConstants.BUTTON_WIDTH * charWidth + 2) / 4;
		data.widthHint = Math.max(standard, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
		return data;
	}
}
