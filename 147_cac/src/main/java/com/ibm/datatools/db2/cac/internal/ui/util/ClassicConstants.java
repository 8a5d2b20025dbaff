package com.ibm.datatools.db2.cac.internal.ui.util;

import java.sql.SQLException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ISetSelectionTarget;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.cac.common.Constants;
import com.ibm.datatools.cac.models.cobol.classicCobol.SqlDataType;
import com.ibm.datatools.db2.cac.ui.nature.AddClassicNature;
import com.ibm.db.models.db2.cac.CACColumn;

/**
 * Shared texts, images and helpers of the classic data source UI: the classic data types by their
 * display names, the SQL type of a copybook element, offsets of array occurrences, help IDs,
 * question dialogs and field filters.
 */
public class ClassicConstants {

	public static final String INFOPOP_HELP_ID = "com.ibm.datatools.db2.cac.ui.infopop."; //$NON-NLS-1$

	/** Classic data types by display name (codes C, UC, P, UP, D, H, UH, F, UF, V, C, UC, G, VG, B, VB). */
	public static final String CHARACTER = "Character"; //$NON-NLS-1$
	public static final String UNSIGNED_CHAR = "Unsigned character"; //$NON-NLS-1$
	public static final String PACKED_DECIMAL = "Packed decimal"; //$NON-NLS-1$
	public static final String UNSIGNED_PACKED_DECIMAL = "Unsigned packed decimal"; //$NON-NLS-1$
	public static final String DOUBLE_WORD = "Double word"; //$NON-NLS-1$
	public static final String HALF_WORD = "Half word"; //$NON-NLS-1$
	public static final String UNSIGNED_HALF_WORD = "Unsigned half word"; //$NON-NLS-1$
	public static final String FULL_WORD = "Full word"; //$NON-NLS-1$
	public static final String UNSIGNED_FULL_WORD = "Unsigned full word"; //$NON-NLS-1$
	public static final String VAR_LENGTH_CHAR = "Variable length character"; //$NON-NLS-1$
	public static final String ZONED_DECIMAL = "Zoned decimal"; //$NON-NLS-1$
	public static final String UNSIGNED_ZONED_DECIMAL = "Unsigned zoned decimal"; //$NON-NLS-1$
	public static final String GRAPHIC = "Graphic"; //$NON-NLS-1$
	public static final String VAR_LENGTH_GRAPHIC = "Variable length graphic"; //$NON-NLS-1$
	public static final String BINARY = "Binary"; //$NON-NLS-1$
	public static final String VAR_LENGTH_BINARY = "Variable length binary"; //$NON-NLS-1$

	/** Column headings (and cell properties) of the Adabas column table. */
	public static final String[] ADABAS_HEADINGS = { "Column Name", "SQL Data Type", "Field Name", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"Format", "Null Value", "Occurs", "Descriptor" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/** Adabas date and time formats (the classic plug-in's preference choices). */
	public static final String[] DATE_FORMATS = Constants.DATE_FORMATS;
	public static final String[] TIME_FORMATS = Constants.TIME_FORMATS;

	/** Check box and new-row images of the wizards' tables (null without a display). */
	public static final Image CHECKED_ICON = drawIcon(1);
	public static final Image UNCHECKED_ICON = drawIcon(0);
	public static final Image NEW_ICON = drawIcon(2);

	private static Image drawIcon(int kind) {
		Display display = Display.getCurrent();
		if (display == null)
			return null;
		Image image = new Image(display, 13, 13);
		GC gc = new GC(image);
		gc.setBackground(display.getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		gc.fillRectangle(0, 0, 13, 13);
		gc.setForeground(display.getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
		if (kind == 2) {
			gc.drawLine(6, 1, 6, 11);
			gc.drawLine(1, 6, 11, 6);
		} else {
			gc.drawRectangle(0, 0, 12, 12);
			if (kind == 1) {
				gc.setLineWidth(2);
				gc.drawPolyline(new int[] { 3, 6, 5, 9, 10, 3 });
			}
		}
		gc.dispose();
		return image;
	}

	/**
	 * The display name of a column's classic data type: its code, and for C and UC whether the
	 * SQL type is DECIMAL (zoned decimal) or not (character).
	 */
	public static String getClassicDatatype(CACColumn column) {
		String code = column.getClassicDatatype();
		if (code == null)
			return null;
		code = code.trim();
		boolean decimal = column.getDataType() instanceof FixedPrecisionDataType;
		if (code.equals("C")) //$NON-NLS-1$
			return decimal ? ZONED_DECIMAL : CHARACTER;
		if (code.equals("UC")) //$NON-NLS-1$
			return decimal ? UNSIGNED_ZONED_DECIMAL : UNSIGNED_CHAR;
		if (code.equals("P")) return PACKED_DECIMAL; //$NON-NLS-1$
		if (code.equals("UP")) return UNSIGNED_PACKED_DECIMAL; //$NON-NLS-1$
		if (code.equals("D")) return DOUBLE_WORD; //$NON-NLS-1$
		if (code.equals("H")) return HALF_WORD; //$NON-NLS-1$
		if (code.equals("UH")) return UNSIGNED_HALF_WORD; //$NON-NLS-1$
		if (code.equals("F")) return FULL_WORD; //$NON-NLS-1$
		if (code.equals("UF")) return UNSIGNED_FULL_WORD; //$NON-NLS-1$
		if (code.equals("V")) return VAR_LENGTH_CHAR; //$NON-NLS-1$
		if (code.equals("G")) return GRAPHIC; //$NON-NLS-1$
		if (code.equals("VG")) return VAR_LENGTH_GRAPHIC; //$NON-NLS-1$
		if (code.equals("B")) return BINARY; //$NON-NLS-1$
		if (code.equals("VB")) return VAR_LENGTH_BINARY; //$NON-NLS-1$
		return code;
	}

	/**
	 * Gives the column the SQL type of the copybook element (the parser's SQL type with the
	 * element's length, precision and scale), taken from the database definition.
	 */
	public static void setColumnSqlDataType(DatabaseDefinition definition, CACColumn column, CopybookElement element) {
		SqlDataType sqlType = element.getSqlDataType();
		if (definition == null || sqlType == null)
			return;
		int length = element.getLength();
		PredefinedDataType type = null;
		switch (sqlType.getValue()) {
		case SqlDataType.SQL_CHAR:
			type = definition.getPredefinedDataType("CHAR"); //$NON-NLS-1$
			((CharacterStringDataType) type).setLength(length);
			break;
		case SqlDataType.SQL_VARCHAR:
		case SqlDataType.SQL_LVARCHAR:
			// the 2 byte length prefix is not data
			type = definition.getPredefinedDataType(length - 2 > 254 ? "LONG VARCHAR" : "VARCHAR"); //$NON-NLS-1$ //$NON-NLS-2$
			((CharacterStringDataType) type).setLength(length - 2);
			break;
		case SqlDataType.SQL_GRAPHIC:
			type = definition.getPredefinedDataType("GRAPHIC"); //$NON-NLS-1$
			((CharacterStringDataType) type).setLength(length);
			break;
		case SqlDataType.SQL_VARGRAPHIC:
		case SqlDataType.SQL_LVARGRAPHIC:
			type = definition.getPredefinedDataType(length - 1 > 127 ? "LONG VARGRAPHIC" : "VARGRAPHIC"); //$NON-NLS-1$ //$NON-NLS-2$
			((CharacterStringDataType) type).setLength(length - 1);
			break;
		case SqlDataType.SQL_DECIMAL:
			type = definition.getPredefinedDataType("DECIMAL"); //$NON-NLS-1$
			((FixedPrecisionDataType) type).setPrecision(element.getPrecision());
			((FixedPrecisionDataType) type).setScale(element.getScale());
			break;
		case SqlDataType.SQL_REAL:
			type = definition.getPredefinedDataType("REAL"); //$NON-NLS-1$
			break;
		case SqlDataType.SQL_DOUBLE:
			type = definition.getPredefinedDataType("FLOAT"); //$NON-NLS-1$
			if (type instanceof ApproximateNumericDataType)
				((ApproximateNumericDataType) type).setPrecision(53);
			break;
		case SqlDataType.SQL_INTEGER:
			type = definition.getPredefinedDataType("INTEGER"); //$NON-NLS-1$
			break;
		case SqlDataType.SQL_SMALLINT:
			type = definition.getPredefinedDataType("SMALLINT"); //$NON-NLS-1$
			break;
		case SqlDataType.SQL_BINARY:
			type = definition.getPredefinedDataType("BINARY"); //$NON-NLS-1$
			if (type instanceof CharacterStringDataType)
				((CharacterStringDataType) type).setLength(length);
			break;
		}
		if (type != null)
			column.setContainedType(type);
	}

	/**
	 * The offset of the element's occurrence being processed: its own offset moved by one entry
	 * length for each occurrence of the element and of each enclosing array before it.
	 */
	public static int getOffset(CopybookElement element) {
		int offset = element.getOffset();
		for (CopybookElement e = element; e != null; e = e.getParent()) {
			if (e.isArray() && e.getMaxOccurs() > 0)
				offset += e.getProcessingOccur() * (e.getLength() / e.getMaxOccurs());
		}
		return offset;
	}

	/** The complete text of an SQL exception and its chained exceptions. */
	public static String getFullSQLMessage(Exception ex) {
		StringBuffer sb = new StringBuffer(String.valueOf(ex.getMessage()));
		if (ex instanceof SQLException) {
			SQLException next = ((SQLException) ex).getNextException();
			while (next != null && next != ex) {
				sb.append(' ').append(next.getMessage());
				ex = next;
				next = next.getNextException();
			}
		}
		return sb.toString();
	}

	/** Puts the value first in the history, once, keeping at most 10 entries. */
	public static String[] addToHistory(String[] history, String newEntry) {
		java.util.List list = new java.util.ArrayList(java.util.Arrays.asList(history));
		list.remove(newEntry);
		list.add(0, newEntry);
		if (list.size() > 10)
			list = list.subList(0, 10);
		return (String[]) list.toArray(new String[list.size()]);
	}

	/** Gives the project the classic nature. */
	public static void convertProject(IProject project) throws CoreException {
		AddClassicNature.convertProject(project);
	}

	public static boolean isWindowsPlatform() {
		return System.getProperty("os.name", "").toLowerCase().startsWith("windows"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** Keeps only the digits typed in the field. */
	public static void validateDigitNumbers(Text text) {
		String s = text.getText();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			if (Character.isDigit(s.charAt(i)))
				sb.append(s.charAt(i));
		}
		// replacing only on a change keeps the modify event from looping
		if (!s.equals(sb.toString())) {
			text.setText(sb.toString());
			text.setSelection(sb.length());
		}
	}

	/** Table names are upper case without blanks. */
	public static void validateTableName(Text text) {
		String s = text.getText();
		String name = s.replaceAll("\\s", "").toUpperCase(); //$NON-NLS-1$ //$NON-NLS-2$
		if (!s.equals(name)) {
			text.setText(name);
			text.setSelection(name.length());
		}
	}

	public static void setInfopopHelp(Control[] items, String infopopID) {
		for (int i = 0; i < items.length; i++) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(items[i], INFOPOP_HELP_ID + infopopID);
		}
	}

	/** Selects the resource in the window's views that can show it. */
	public static void selectAndReveal(IResource resource, IWorkbenchWindow window, Shell shell) {
		if (window == null || window.getActivePage() == null)
			return;
		StructuredSelection selection = new StructuredSelection(resource);
		org.eclipse.ui.IViewReference[] views = window.getActivePage().getViewReferences();
		for (int i = 0; i < views.length; i++) {
			org.eclipse.ui.IViewPart view = views[i].getView(false);
			if (view instanceof ISetSelectionTarget)
				((ISetSelectionTarget) view).selectReveal(selection);
		}
	}

	public static void showInformationMessage(String title, String message, Shell shell) {
		MessageDialog.openInformation(shell, title, message);
	}

	/** Shows the error with OK and Cancel; answers SWT.OK or SWT.CANCEL. */
	public static Integer getMessageNumber(String title, String message, Shell shell) {
		MessageBox box = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK | SWT.CANCEL);
		box.setText(title);
		box.setMessage(message);
		return Integer.valueOf(box.open());
	}

	/** Returns "YES", "ALL", "NO" or "NOALL" by button, or "CANCEL" when closed without one. */
	public static String queryOverwrite(String title, String context) {
		String[] buttonLabels = { IDialogConstants.YES_LABEL, IDialogConstants.YES_TO_ALL_LABEL,
				IDialogConstants.NO_LABEL, IDialogConstants.NO_TO_ALL_LABEL };
		Shell shell = new Shell();
		MessageDialog dialog = new MessageDialog(shell, title, null, context, MessageDialog.QUESTION, buttonLabels, 3);
		try {
			dialog.open();
		} finally {
			shell.dispose();
		}
		String[] buttonReturn = { "YES", "ALL", "NO", "NOALL" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		return (dialog.getReturnCode() < 0 ? "CANCEL" : buttonReturn[dialog.getReturnCode()]); //$NON-NLS-1$
	}

	/** Returns "YES" or "NO" by button, or "CANCEL" when closed without one. */
	public static String queryOne(String title, String context) {
		String[] buttonLabels = { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL };
		Shell shell = new Shell();
		MessageDialog dialog = new MessageDialog(shell, title, null, context, MessageDialog.QUESTION, buttonLabels, 1);
		try {
			dialog.open();
		} finally {
			shell.dispose();
		}
		String[] buttonReturn = { "YES", "NO" }; //$NON-NLS-1$ //$NON-NLS-2$
		return (dialog.getReturnCode() < 0 ? "CANCEL" : buttonReturn[dialog.getReturnCode()]); //$NON-NLS-1$
	}
	// ---- XM URL and log stream suffix formats -------------------------------------------------
	// The XM URL rule is the one ClassicDdlBuilder (148) checks before it writes the XM URL clause:
	// XM1/dddd/qqqq, dddd a data space name and qqqq a queue name of at most 4 upper-case letters or
	// digits. The suffix rule is the one LogStreamSuffix applies while the suffix is typed and when
	// the field is left: upper case; letters, digits, '@', '#', '$' and '.'; no leading dot or
	// digit, no trailing dot; at most 8 characters (the field's limit).

	/** The fixed start of every XM URL. */
	public static final String XM_URL_PREFIX = "XM1/"; //$NON-NLS-1$
	/** Longest data space and queue name of an XM URL. */
	public static final int XM_URL_NAME_LENGTH = 4;
	/** Longest log stream suffix. */
	public static final int LOG_SUFFIX_LENGTH = 8;

	/** Whether the URL has the form XM1/dddd/qqqq (see ClassicDdlBuilder.isValidXmURL). */
	public static boolean isValidXmURL(String xmURL) {
		return xmURL != null && com.ibm.datatools.db2.cac.ddl.ClassicDdlBuilder.isValidXmURL(xmURL);
	}

	/**
	 * Formats typed XM URL text: upper case, only letters, digits and slashes, the XM1/ prefix
	 * put in front, a slash put after a full 4-character data space name and the rest moved into
	 * the queue name. Text that is still the start of "XM1/" is left as it is. With backSpace the
	 * slash the user has just deleted is not put back.
	 */
	public static String formatXmURLString(String text, boolean backSpace) {
		if (text == null) {
			return ""; //$NON-NLS-1$
		}
		StringBuffer clean = new StringBuffer();
		String upper = text.trim().toUpperCase();
		for (int i = 0; i < upper.length(); i++) {
			char c = upper.charAt(i);
			if ((c >= 'A' && c <= 'Z') || Character.isDigit(c) || c == '/') {
				clean.append(c);
			}
		}
		String val = clean.toString();
		if (val.length() == 0) {
			return val;
		}
		if (XM_URL_PREFIX.startsWith(val)) {
			// "X", "XM", "XM1" or "XM1/" being typed
			return (!backSpace && val.equals("XM1")) ? XM_URL_PREFIX : val; //$NON-NLS-1$
		}
		String rest = val.startsWith(XM_URL_PREFIX) ? val.substring(XM_URL_PREFIX.length()) : val;
		while (rest.startsWith("/")) { //$NON-NLS-1$
			rest = rest.substring(1);
		}
		String space;
		String queue = null;
		int slash = rest.indexOf('/');
		if (slash >= 0) {
			space = rest.substring(0, slash);
			queue = rest.substring(slash + 1).replaceAll("/", ""); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			space = rest;
		}
		if (space.length() > XM_URL_NAME_LENGTH) {
			// the overflow of the data space name starts the queue name
			queue = space.substring(XM_URL_NAME_LENGTH) + (queue == null ? "" : queue); //$NON-NLS-1$
			space = space.substring(0, XM_URL_NAME_LENGTH);
		}
		StringBuffer result = new StringBuffer(XM_URL_PREFIX).append(space);
		if (queue != null) {
			result.append('/').append(queue.length() > XM_URL_NAME_LENGTH ? queue.substring(0, XM_URL_NAME_LENGTH) : queue);
		} else if (space.length() == XM_URL_NAME_LENGTH && !backSpace) {
			result.append('/');
		}
		return result.toString();
	}

	/** {@link #formatXmURL(Control, ModifyListener, boolean)} for a text field. */
	public static boolean formatXmURL(Text text, org.eclipse.swt.events.ModifyListener listener, boolean backSpace) {
		return formatXmURL((Control) text, listener, backSpace);
	}

	/**
	 * Formats the XM URL in a text field or combo (Text, Combo or CCombo) as it is typed and tells
	 * whether it is now a complete, valid XM URL. The listener is taken off while the text is
	 * rewritten, so it is not called again; the caret goes to the end.
	 */
	public static boolean formatXmURL(Control control, org.eclipse.swt.events.ModifyListener listener, boolean backSpace) {
		String text = getText(control);
		String formatted = formatXmURLString(text, backSpace);
		if (!formatted.equals(text)) {
			setText(control, formatted, listener);
		}
		return isValidXmURL(formatted);
	}

	/**
	 * Whether the suffix is a log stream suffix: 1 to 8 characters, upper-case letters, digits,
	 * '@', '#', '$' or '.', starting with a letter or '@', '#', '$', not ending with a dot and
	 * without two dots together. A blank suffix is not valid.
	 */
	public static boolean isValidLogSuffix(String suffix) {
		if (suffix == null) {
			return false;
		}
		String val = suffix.trim();
		if (val.length() == 0 || val.length() > LOG_SUFFIX_LENGTH) {
			return false;
		}
		for (int i = 0; i < val.length(); i++) {
			if (!isLogSuffixChar(val.charAt(i))) {
				return false;
			}
		}
		char first = val.charAt(0);
		return first != '.' && !Character.isDigit(first) && !val.endsWith(".") && val.indexOf("..") < 0; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static boolean isLogSuffixChar(char c) {
		return (c >= 'A' && c <= 'Z') || Character.isDigit(c) || c == '@' || c == '#' || c == '$' || c == '.';
	}

	/** Upper case, other characters dropped, leading dots and digits dropped. */
	private static String cleanLogSuffix(String suffix) {
		String upper = suffix == null ? "" : suffix.trim().toUpperCase(); //$NON-NLS-1$
		StringBuffer clean = new StringBuffer();
		for (int i = 0; i < upper.length(); i++) {
			char c = upper.charAt(i);
			if (isLogSuffixChar(c) && !(clean.length() == 0 && (c == '.' || Character.isDigit(c)))) {
				clean.append(c);
			}
		}
		return clean.toString();
	}

	/**
	 * The suffix as LogStreamSuffix stores it when its field is left: upper case, other characters
	 * dropped, no leading dots or digits and no trailing dots, at most 8 characters.
	 */
	public static String formatLogStreamSuffix(String suffix) {
		String val = cleanLogSuffix(suffix);
		if (val.length() > LOG_SUFFIX_LENGTH) {
			val = val.substring(0, LOG_SUFFIX_LENGTH);
		}
		while (val.endsWith(".")) { //$NON-NLS-1$
			val = val.substring(0, val.length() - 1);
		}
		return val;
	}

	/**
	 * Formats the suffix in a text field or combo as it is typed (upper case, other characters,
	 * leading dots and digits dropped; the listener is taken off meanwhile) and returns a message
	 * when the non-blank result is not yet a valid suffix, or null.
	 */
	public static String formatLogStreamSuffix(Control control, org.eclipse.swt.events.ModifyListener listener) {
		String text = getText(control);
		String formatted = cleanLogSuffix(text);
		if (!formatted.equals(text)) {
			setText(control, formatted, listener);
		}
		if (formatted.length() > 0 && !isValidLogSuffix(formatted)) {
			return Messages.ClassicConstants_LogSuffixFormat;
		}
		return null;
	}

	private static String getText(Control control) {
		if (control instanceof Text) {
			return ((Text) control).getText();
		} else if (control instanceof org.eclipse.swt.widgets.Combo) {
			return ((org.eclipse.swt.widgets.Combo) control).getText();
		} else if (control instanceof org.eclipse.swt.custom.CCombo) {
			return ((org.eclipse.swt.custom.CCombo) control).getText();
		}
		return ""; //$NON-NLS-1$
	}

	private static void setText(Control control, String value, org.eclipse.swt.events.ModifyListener listener) {
		if (control instanceof Text) {
			Text text = (Text) control;
			if (listener != null) text.removeModifyListener(listener);
			text.setText(value);
			text.setSelection(value.length());
			if (listener != null) text.addModifyListener(listener);
		} else if (control instanceof org.eclipse.swt.widgets.Combo) {
			org.eclipse.swt.widgets.Combo combo = (org.eclipse.swt.widgets.Combo) control;
			if (listener != null) combo.removeModifyListener(listener);
			combo.setText(value);
			combo.setSelection(new org.eclipse.swt.graphics.Point(value.length(), value.length()));
			if (listener != null) combo.addModifyListener(listener);
		} else if (control instanceof org.eclipse.swt.custom.CCombo) {
			org.eclipse.swt.custom.CCombo combo = (org.eclipse.swt.custom.CCombo) control;
			if (listener != null) combo.removeModifyListener(listener);
			combo.setText(value);
			combo.setSelection(new org.eclipse.swt.graphics.Point(value.length(), value.length()));
			if (listener != null) combo.addModifyListener(listener);
		}
	}
}
