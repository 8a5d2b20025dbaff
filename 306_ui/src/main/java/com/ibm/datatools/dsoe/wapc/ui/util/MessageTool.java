package com.ibm.datatools.dsoe.wapc.ui.util;

import com.ibm.datatools.dsoe.wapc.common.api.ExplainVersionType;
import com.ibm.datatools.dsoe.wapc.ui.Messages;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * How the comparison views show their values: yes/no as Y or N, a missing value as N/A, numbers with
 * the preference's number of decimals, times, explain version types and expansion reasons, and the
 * bold font of changed cells.
 */
public class MessageTool {

	private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"; //$NON-NLS-1$

	private MessageTool() {
	}

	public static String getBooleanShortcut(boolean value) {
		return value ? Messages.MESSAGE_FORMAT_Y : Messages.MESSAGE_FORMAT_N;
	}

	public static String getNA() {
		return Messages.MESSAGE_FORMAT_NA;
	}

	/** a compared value as shown; N/A where there is none */
	public static String getValueString(String value) {
		return value == null || value.trim().length() == 0 ? getNA() : value;
	}

	/** the value rounded half up to the given number of decimals (none below 0) */
	public static String getDoubleString(double value, int scale) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			return getNA();
		}
		return BigDecimal.valueOf(value).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).toPlainString();
	}

	/** the value rounded half up to two decimals */
	public static String getDoubleString(double value) {
		return getDoubleString(value, 2);
	}

	/**
	 * Right-aligns each column of the tree whose shown values (of the top rows and their children,
	 * N/A and empty ones aside) are all numbers; the others are left-aligned.
	 */
	public static void updateAlignment(Tree tree) {
		for (int i = 0; i < tree.getColumnCount(); i++) {
			boolean numeric = true;
			boolean any = false;
			for (TreeItem item : tree.getItems()) {
				numeric = isNumericColumn(item, i) && numeric;
				any = any || hasValue(item, i);
				for (TreeItem child : item.getItems()) {
					numeric = isNumericColumn(child, i) && numeric;
					any = any || hasValue(child, i);
				}
			}
			tree.getColumn(i).setAlignment(numeric && any ? SWT.RIGHT : SWT.LEFT);
		}
	}

	private static boolean hasValue(TreeItem item, int column) {
		String text = item.getText(column);
		return text != null && text.trim().length() > 0 && !text.equals(getNA());
	}

	private static boolean isNumericColumn(TreeItem item, int column) {
		if (!hasValue(item, column)) {
			return true;
		}
		try {
			new BigDecimal(item.getText(column).trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** the time to the second; N/A where there is none */
	public static String getDateString(Timestamp time) {
		if (time == null) {
			return getNA();
		}
		return new SimpleDateFormat(DATE_PATTERN).format(time);
	}

	/** the reason a plan's access was expanded as the plan table gives it; N/A where none is given */
	public static String getExpansionReasonString(String reason) {
		if (reason == null || reason.trim().length() == 0) {
			return getNA();
		}
		return reason.trim();
	}

	/** how an explain version came about */
	public static String getExplainVersionType(ExplainVersionType type) {
		if (type == null) {
			return getNA();
		}
		switch (type) {
		case CAPTURE:
			return Messages.VIEW_EXPLAIN_VERSION_TYPE_CAPTURE;
		case REEXPLAIN:
			return Messages.VIEW_EXPLAIN_VERSION_TYPE_REEXPLAIN;
		case WIA:
			return Messages.VIEW_EXPLAIN_VERSION_TYPE_WIA;
		case TEST_CANDIDATE_INDEX:
			return Messages.VIEW_EXPLAIN_VERSION_TYPE_TEST_CANDIDATE_INDEX;
		default:
			return type.toString();
		}
	}

	/** a bold form of the control's font, disposed with the control */
	public static Font getBoldFont(Control control) {
		FontData[] data = control.getFont().getFontData();
		for (FontData fd : data) {
			fd.setStyle(fd.getStyle() | SWT.BOLD);
		}
		final Font bold = new Font(control.getDisplay(), data);
		control.addDisposeListener(e -> bold.dispose());
		return bold;
	}
}
