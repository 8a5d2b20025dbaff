// Stands in for the data tools bidi VisualField (sqltools.data.ui): a text field shown in visual
// order; its direction switched between left-to-right and right-to-left, and text reversed between
// visual and logical order.
package org.eclipse.datatools.sqltools.data.internal.ui.bidi;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Text;

public class VisualField {
	private final Text text;

	public VisualField(Text text) {
		this.text = text;
	}

	/** shows the field left-to-right (true) or right-to-left (false) */
	public void switchWidgetDir(boolean leftToRight) {
		text.setOrientation(leftToRight ? SWT.LEFT_TO_RIGHT : SWT.RIGHT_TO_LEFT);
	}

	/** whether the field shows right-to-left */
	public boolean isWidgetReversed() {
		return (text.getOrientation() & SWT.RIGHT_TO_LEFT) != 0;
	}

	/** whether typing inserts in push mode (the field never switches into it) */
	public boolean isPushMode() {
		return false;
	}

	/** the text in reverse order (visual to logical and back) */
	public static String reverseStr(String s) {
		return s == null ? null : new StringBuilder(s).reverse().toString();
	}
}
