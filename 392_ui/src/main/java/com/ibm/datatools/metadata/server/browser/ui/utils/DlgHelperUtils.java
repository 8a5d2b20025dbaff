package com.ibm.datatools.metadata.server.browser.ui.utils;

import java.util.StringTokenizer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

/**
 * Helpers of the server browser's preference pages: labels, buttons, check boxes and list boxes
 * with their texts, blank and border lines across the columns of a grid, and grid data.
 */
public class DlgHelperUtils {

	private DlgHelperUtils() {
	}

	public static Label createLabelResStr(Composite parent, String text) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(text == null ? "" : text); //$NON-NLS-1$
		return label;
	}

	public static Button createButtonResStr(Composite parent, int style, String text, String toolTip, boolean selected) {
		Button button = new Button(parent, style);
		button.setText(text == null ? "" : text); //$NON-NLS-1$
		if (toolTip != null && toolTip.length() > 0) {
			button.setToolTipText(toolTip);
		}
		button.setSelection(selected);
		return button;
	}

	/** A radio button or check box (by the style), checked as given. */
	public static Button createRadioCheckBoxResStr(Composite parent, int style, String text, String toolTip, boolean checked) {
		return createButtonResStr(parent, style, text, toolTip, checked);
	}

	/** A list box holding the items of a delimited string. */
	public static List createListBox(Composite parent, int style, String items, String delimiters) {
		List list = new List(parent, style);
		if (items != null) {
			for (StringTokenizer t = new StringTokenizer(items, delimiters); t.hasMoreTokens();) {
				String item = t.nextToken().trim();
				if (item.length() > 0) {
					list.add(item);
				}
			}
		}
		return list;
	}

	/** An empty row across the columns. */
	public static void insertBlankLine(Composite parent, int columns) {
		new Label(parent, SWT.NONE).setLayoutData(setGridData(GridData.HORIZONTAL_ALIGN_FILL, columns, -1, -1, -1, -1, -1, -1, false, false));
	}

	/** A horizontal separator across the columns. */
	public static void insertBorderLine(Composite parent, int columns) {
		new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL).setLayoutData(setGridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER,
				columns, -1, -1, -1, -1, -1, -1, true, false));
	}

	/**
	 * Grid data of the style: its horizontal span, width hint, minimum width, horizontal indent,
	 * vertical span, height hint and vertical indent (each left as it is when -1) and whether it grabs the
	 * excess space.
	 */
	public static GridData setGridData(int style, int horizontalSpan, int widthHint, int minimumWidth, int horizontalIndent,
			int verticalSpan, int heightHint, int verticalIndent, boolean grabHorizontal, boolean grabVertical) {
		GridData data = new GridData(style);
		if (horizontalSpan != -1) {
			data.horizontalSpan = horizontalSpan;
		}
		if (widthHint != -1) {
			data.widthHint = widthHint;
		}
		if (minimumWidth != -1) {
			data.minimumWidth = minimumWidth;
		}
		if (horizontalIndent != -1) {
			data.horizontalIndent = horizontalIndent;
		}
		if (verticalSpan != -1) {
			data.verticalSpan = verticalSpan;
		}
		if (heightHint != -1) {
			data.heightHint = heightHint;
		}
		if (verticalIndent != -1) {
			data.verticalIndent = verticalIndent;
		}
		data.grabExcessHorizontalSpace = grabHorizontal;
		data.grabExcessVerticalSpace = grabVertical;
		return data;
	}
}
