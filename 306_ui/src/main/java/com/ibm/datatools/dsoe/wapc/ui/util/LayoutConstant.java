package com.ibm.datatools.dsoe.wapc.ui.util;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;

/**
 * Widths of the comparison views' columns, measured from their header texts in the control's font.
 */
public class LayoutConstant {

	/** room for the margins and sort arrow of a column header */
	private static final int HEADER_PADDING = 20;

	/** the spacing between the widgets of a filter wizard page, across and down */
	public static final int TOKEN_SPACING_HV = 5;

	private LayoutConstant() {
	}

	/** a one-column grid layout with the given spacing across and down */
	public static GridLayout getDefaultGridLayout(int spacing) {
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = spacing;
		layout.verticalSpacing = spacing;
		return layout;
	}

	/** the width of the text in the control's font, plus the header's padding */
	public static int getStringWidth(String text, Control control) {
		GC gc = new GC(control);
		try {
			gc.setFont(control.getFont());
			return gc.textExtent(text == null ? "" : text).x + HEADER_PADDING; //$NON-NLS-1$
		} finally {
			gc.dispose();
		}
	}

	/**
	 * The width of a column given in units of the control's average character width, but never
	 * narrower than its header text; a ratio of 0 hides the column (the views' hidden columns).
	 */
	public static int getStringWidthWithCorrectionRatio(String text, Control control, double ratio) {
		if (ratio <= 0) {
			return 0;
		}
		GC gc = new GC(control);
		int charWidth;
		try {
			gc.setFont(control.getFont());
			charWidth = (int) Math.ceil(gc.getFontMetrics().getAverageCharacterWidth());
		} finally {
			gc.dispose();
		}
		return Math.max(getStringWidth(text, control), (int) Math.round(ratio * 10 * charWidth));
	}
}
