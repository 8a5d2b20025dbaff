package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.common.trace.ComponentIdentifiers;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.math.BigInteger;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.ColumnViewerEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.FocusCellOwnerDrawHighlighter;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerEditor;
import org.eclipse.jface.viewers.TableViewerFocusCellManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.accessibility.AccessibleListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

/**
 * The tuning UI's common helpers: tracing of the GUI component, the shell to parent dialogs on,
 * layout data, buttons, labels and spacers, message texts by identifier and the checks of numbers
 * typed for DB2 columns.
 */
public class GUIUtil {

	private static final int GUI_ID = ComponentIdentifiers.GUI;

	private static IPreferenceStore prefStore;

	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	/**
	 * The UI writes no separate log: its messages go to the trace, so the callers'
	 * "isLogEnabled() || isTraceEnabled()" guards depend on the trace alone.
	 */
	public static boolean isLogEnabled() {
		return false;
	}

	public static void traceOnly(String className, String methodName, String msg) {
		Tracer.trace(GUI_ID, className, methodName, msg);
	}

	public static void infoLogTrace(String className, String methodName, String msg) {
		Tracer.trace(GUI_ID, className, methodName, msg);
	}

	public static void errorLogTrace(String className, String methodName, String msg) {
		Tracer.trace(GUI_ID, className, methodName, msg);
	}

	public static void entryLogTrace(String className, String methodName, String msg) {
		Tracer.entry(GUI_ID, className, methodName, msg);
	}

	public static void exitLogTrace(String className, String methodName, String msg) {
		Tracer.exit(GUI_ID, className, methodName, msg);
	}

	public static void entryTraceOnly(String className, String methodName, String msg) {
		Tracer.entry(GUI_ID, className, methodName, msg);
	}

	public static void exitTraceOnly(String className, String methodName, String msg) {
		Tracer.exit(GUI_ID, className, methodName, msg);
	}

	public static void exceptionLogTrace(Throwable ex, String className, String methodName, String msg) {
		Tracer.exception(GUI_ID, className, methodName, ex);
		Tracer.trace(GUI_ID, className, methodName, msg);
	}

	public static void exceptionTraceOnly(Throwable ex, String className, String methodName, String msg) {
		Tracer.exception(GUI_ID, className, methodName, ex);
		Tracer.trace(GUI_ID, className, methodName, msg);
	}

	/**
	 * The text of a message of the tuning's message bundle, its tokens (any objects) filled in.
	 */
	public static String getOSCMessage(String id, Object[] tokens) {
		return OSCMessage.getMessage(id, tokens);
	}

	/**
	 * A timestamp as the statement tables show it: to the second, e.g. "2026-12-15 12:30:45".
	 */
	public static String getFormattedDate(java.sql.Timestamp ts) {
		if (ts == null)
			return "-";
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ts);
	}

	/**
	 * The message about a task still running on a workload, shown before another action of the
	 * workload (the action given: explaining it, running advisors): the workload and its owner, who created the task and
	 * when it started; with the privilege to end the task the user may wait or cancel it, without it
	 * only wait.
	 */
	public static String getExternalString4Task(com.ibm.datatools.dsoe.wcc.WorkloadActionType action,
			String workloadName, String creator, java.sql.Timestamp startTS, boolean canCancel, String owner) {
		return java.text.MessageFormat.format(canCancel ? OSCUIMessages.CONFIRM_RUNNING_TASK_WAIT_OR_CANCEL
				: OSCUIMessages.CONFIRM_RUNNING_TASK_NO_PRIVILEGE, new Object[] { workloadName, owner, creator,
				getFormattedDate(startTS) });
	}

	/**
	 * A timestamp read as text (JDBC escape form, as the capture lists hold it), shown like
	 * getFormattedDate(Timestamp); a missing value shows "-" and other text is shown as it is.
	 */
	public static String getFormattedDate(String value) {
		if (value == null || value.trim().length() == 0 || "null".equals(value))
			return "-";
		try {
			return getFormattedDate(java.sql.Timestamp.valueOf(value.trim()));
		} catch (IllegalArgumentException e) {
			return value;
		}
	}

	/**
	 * A number shown in a table cell, read back: in the given (locale's) format, as SQLUtil writes
	 * it, or else in Java's own form (e.g. "1.5E10").
	 */
	public static double parseStringToDouble(String value, java.text.NumberFormat nf) {
		String text = value.trim();
		java.text.ParsePosition pos = new java.text.ParsePosition(0);
		Number number = nf.parse(text, pos);
		if (number != null && pos.getIndex() == text.length())
			return number.doubleValue();
		return Double.parseDouble(text);
	}

	/**
	 * Before a save to the given file: true when the file does not exist yet, or when the user
	 * answers yes to overwriting it.
	 */
	public static boolean overwriteExistConfirm(java.io.File file) {
		if (file == null || !file.exists())
			return true;
		return org.eclipse.jface.dialogs.MessageDialog.openQuestion(getShell(),
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WIZARD_EXPORT_OECATEGORY_OVERWRITE_QUESTION,
				com.ibm.datatools.dsoe.ui.OSCUIMessages.WIZARD_EXPORT_OECATEGORY_OVERWRITEDIALOG_LABEL
						+ file.getPath() + " ?");
	}

	/**
	 * The active workbench window's shell; outside the workbench, the display's active shell.
	 */
	public static Shell getShell() {
		if (PlatformUI.isWorkbenchRunning()) {
			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
			if (window == null && workbench.getWorkbenchWindowCount() > 0)
				window = workbench.getWorkbenchWindows()[0];
			if (window != null)
				return window.getShell();
		}
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		return display.getActiveShell();
	}

	/**
	 * The preferences of the tuning UI: the workbench's store of the tuning plug-in while the
	 * platform runs, else one kept in memory.
	 */
	public static synchronized IPreferenceStore getPrefStore() {
		if (prefStore == null) {
			if (PlatformUI.isWorkbenchRunning())
				prefStore = new org.eclipse.ui.preferences.ScopedPreferenceStore(
						org.eclipse.core.runtime.preferences.InstanceScope.INSTANCE, "com.ibm.datatools.dsoe.ui"); //$NON-NLS-1$
			else
				prefStore = new PreferenceStore();
		}
		return prefStore;
	}

	/**
	 * Width and height of the primary monitor, in pixels.
	 */
	public static int[] getSystemResolution() {
		Rectangle bounds = Display.getDefault().getPrimaryMonitor().getBounds();
		return new int[] { bounds.width, bounds.height };
	}

	/**
	 * Centres the shell over the given control (or over the display when there is none), kept
	 * inside the display.
	 */
	public static void positionShell(Shell shell, Control parent) {
		Rectangle area = parent != null && !parent.isDisposed()
				? parent.getDisplay().map(parent.getParent() == null ? null : parent.getParent(), null, parent.getBounds())
				: shell.getDisplay().getClientArea();
		Point size = shell.getSize();
		Rectangle display = shell.getDisplay().getClientArea();
		int x = Math.max(display.x, Math.min(area.x + (area.width - size.x) / 2, display.x + display.width - size.x));
		int y = Math.max(display.y, Math.min(area.y + (area.height - size.y) / 2, display.y + display.height - size.y));
		shell.setLocation(x, y);
	}

	public static GridData createGrabHorizon() {
		return new GridData(SWT.FILL, SWT.CENTER, true, false);
	}

	public static GridData createGrabBoth() {
		return new GridData(SWT.FILL, SWT.FILL, true, true);
	}

	/**
	 * An empty label taking the given number of columns of the parent's grid.
	 */
	public static Label createSpacer(Composite parent, int span) {
		Label label = new Label(parent, SWT.NONE);
		GridData data = new GridData();
		data.horizontalSpan = span;
		label.setLayoutData(data);
		return label;
	}

	/**
	 * One choice of a three-column choice list: an empty leading cell, then the button of the given style with its
	 * text (the third cell is the caller's, e.g. an upgrade link).
	 */
	public static Button createCustomizeItems(Composite parent, String text, int style) {
		new Label(parent, SWT.NONE);
		Button button = new Button(parent, style);
		button.setText(text);
		return button;
	}

	public static Label createLabel(Composite parent, String text) {
		return createLabel(parent, text, SWT.LEFT);
	}

	public static Label createLabel(Composite parent, String text, int style) {
		Label label = new Label(parent, style);
		label.setText(text == null ? "" : text); //$NON-NLS-1$
		return label;
	}

	public static Button createButton(Composite parent, String text) {
		return createButton(parent, text, null, SWT.PUSH);
	}

	public static Button createButton(Composite parent, String text, int style) {
		return createButton(parent, text, null, style);
	}

	public static Button createButton(Composite parent, String text, String tooltip) {
		return createButton(parent, text, tooltip, SWT.PUSH);
	}

	public static Button createButton(Composite parent, String text, String tooltip, int style) {
		Button button = new Button(parent, style);
		button.setText(text == null ? "" : text); //$NON-NLS-1$
		if (tooltip != null)
			button.setToolTipText(tooltip);
		// in a grid the button has its grid data at once (the default one the grid would give it), which callers size
		if (parent.getLayout() instanceof GridLayout)
			button.setLayoutData(new GridData());
		return button;
	}

	/**
	 * Names a tool bar's items for screen readers by their tool tips.
	 */
	public static AccessibleListener getAccessibleListener(final ToolBar toolBar) {
		return new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				if (e.childID >= 0 && e.childID < toolBar.getItemCount()) {
					ToolItem item = toolBar.getItem(e.childID);
					if (item != null && item.getToolTipText() != null)
						e.result = item.getToolTipText();
				}
			}
		};
	}

	/**
	 * Lets the cells of a table viewer be edited from the keyboard: traversal with the tab key,
	 * editing started by a mouse click, the return key or F2.
	 */
	public static void enableKeyboardEdit(TableViewer viewer) {
		TableViewerFocusCellManager focus = new TableViewerFocusCellManager(viewer,
				new FocusCellOwnerDrawHighlighter(viewer));
		ColumnViewerEditorActivationStrategy activation = new ColumnViewerEditorActivationStrategy(viewer) {
			protected boolean isEditorActivationEvent(ColumnViewerEditorActivationEvent event) {
				return event.eventType == ColumnViewerEditorActivationEvent.TRAVERSAL
						|| event.eventType == ColumnViewerEditorActivationEvent.MOUSE_CLICK_SELECTION
						|| event.eventType == ColumnViewerEditorActivationEvent.PROGRAMMATIC
						|| (event.eventType == ColumnViewerEditorActivationEvent.KEY_PRESSED
								&& (event.keyCode == SWT.CR || event.keyCode == SWT.F2));
			}
		};
		TableViewerEditor.create(viewer, focus, activation, ColumnViewerEditor.TABBING_HORIZONTAL
				| ColumnViewerEditor.TABBING_MOVE_TO_ROW_NEIGHBOR | ColumnViewerEditor.TABBING_VERTICAL
				| ColumnViewerEditor.KEYBOARD_ACTIVATION);
	}

	/** A DB2 INTEGER: a whole number from -2147483648 to 2147483647. */
	public static boolean isValidDBInteger(String text) {
		try {
			Integer.parseInt(text.trim());
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** A DB2 BIGINT: a whole number of 64 bits. */
	public static boolean isValidDBBigInt(String text) {
		try {
			BigInteger value = new BigInteger(text.trim());
			return value.bitLength() < 64;
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** A DB2 INTEGER that is not negative. */
	public static boolean isValidNonNegativeDBInteger(String text) {
		return isValidDBInteger(text) && Integer.parseInt(text.trim()) >= 0;
	}

	/** A DB2 BIGINT that is not negative. */
	public static boolean isValidNonNegativeDBBigInt(String text) {
		return isValidDBBigInt(text) && new BigInteger(text.trim()).signum() >= 0;
	}

	/** A DB2 REAL: a finite number a float holds. */
	public static boolean isValidDBFloat(String text) {
		try {
			float value = Float.parseFloat(text.trim());
			return !Float.isInfinite(value) && !Float.isNaN(value);
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** A DB2 DOUBLE: a finite number a double holds. */
	public static boolean isValidDBDouble(String text) {
		try {
			double value = Double.parseDouble(text.trim());
			return !Double.isInfinite(value) && !Double.isNaN(value);
		} catch (RuntimeException e) {
			return false;
		}
	}
	public static void simpleEntry(String className, String methodName) {
		if (isTraceEnabled())
			entryTraceOnly(className, methodName, ""); //$NON-NLS-1$
	}

	public static void simpleExit(String className, String methodName) {
		if (isTraceEnabled())
			exitTraceOnly(className, methodName, ""); //$NON-NLS-1$
	}

	/**
	 * The number of decimals shown for costs and numbers, as set on the tuning preference
	 * page (the preferences plug-in's store; the tuning UI's own store outside the workbench).
	 */
	public static int getGeneralDecimalScale() {
		IPreferenceStore store = PrefUIPlugin.getDefault() != null ? PrefUIPlugin.getDefault().getPreferenceStore()
				: getPrefStore();
		return store.getInt(PrefConstants.GENERAL_DECIMAL_SCALE);
	}

	public static GridData createGrabHorizon(int widthHint) {
		GridData data = createGrabHorizon();
		data.widthHint = widthHint;
		return data;
	}

	public static Label createSpacer(Composite parent) {
		return createSpacer(parent, 1);
	}

	public static Text createText(Composite parent) {
		return createText(parent, SWT.BORDER | SWT.SINGLE);
	}

	public static Text createText(Composite parent, int style) {
		Text text = new Text(parent, style);
		text.setLayoutData(createGrabHorizon());
		return text;
	}

	/**
	 * A composite of one line of the parent's grid, laying out its children in the given number of
	 * columns.
	 */
	public static Composite createLineComposite(Composite parent, int numColumns) {
		Composite line = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(numColumns, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		line.setLayout(layout);
		line.setLayoutData(createGrabHorizon());
		return line;
	}

	public static TableWrapLayout getTableWrapLayout(boolean makeColumnsEqualWidth, int numColumns) {
		TableWrapLayout layout = new TableWrapLayout();
		layout.makeColumnsEqualWidth = makeColumnsEqualWidth;
		layout.numColumns = numColumns;
		return layout;
	}

	/**
	 * Gives an expandable section its title and its client, shown expanded.
	 */
	public static void createSection(Section section, String title, Composite client) {
		section.setText(title == null ? "" : title); //$NON-NLS-1$
		section.setClient(client);
		section.setExpanded(true);
	}

	public static ImageHyperlink createImageHyperlink(FormToolkit toolkit, Composite parent, String text, Image image) {
		return createImageHyperlink(toolkit, parent, text, null, image);
	}

	public static ImageHyperlink createImageHyperlink(FormToolkit toolkit, Composite parent, String text,
			String tooltip, Image image) {
		ImageHyperlink link = toolkit.createImageHyperlink(parent, SWT.NONE);
		link.setText(text == null ? "" : text); //$NON-NLS-1$
		if (tooltip != null)
			link.setToolTipText(tooltip);
		link.setImage(image);
		return link;
	}

	/**
	 * Gives assistive technologies the control's name, e.g. the label text of a field.
	 */
	public static void addAccessibleListener(Control control, final String name) {
		control.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				e.result = name;
			}
		});
	}

	private static FontMetrics getFontMetrics(Control control) {
		GC gc = new GC(control);
		try {
			gc.setFont(control.getFont());
			return gc.getFontMetrics();
		} finally {
			gc.dispose();
		}
	}

	public static int convertWidthInCharsToPixels(int chars, Control control) {
		return Dialog.convertWidthInCharsToPixels(getFontMetrics(control), chars);
	}

	public static int convertHorizontalDLUsToPixels(int dlus, Control control) {
		return Dialog.convertHorizontalDLUsToPixels(getFontMetrics(control), dlus);
	}

	/**
	 * The width of a dialog button: the standard button width or the width its text needs.
	 */
	public static int getButtonWidthHint(Button button) {
		int widthHint = convertHorizontalDLUsToPixels(IDialogConstants.BUTTON_WIDTH, button);
		return Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
	}

	public static void centerShell(Shell shell, Control parent) {
		positionShell(shell, parent);
	}

	/**
	 * A clipboard of the current display (the caller disposes it).
	 */
	public static org.eclipse.swt.dnd.Clipboard getClipboard() {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		return new org.eclipse.swt.dnd.Clipboard(display);
	}

	/**
	 * Grabs the horizontal space, its width hint the given part of the screen width.
	 */
	public static GridData createGrabHorizonScreenRatio(double widthRatio) {
		return createGrabHorizon((int) (getSystemResolution()[0] * widthRatio));
	}

	/**
	 * Grabs both directions, its width and height hints the given parts of the screen size.
	 */
	public static GridData createGrabHorizonScreenRatio(double widthRatio, double heightRatio) {
		GridData data = createGrabBoth();
		int[] resolution = getSystemResolution();
		data.widthHint = (int) (resolution[0] * widthRatio);
		data.heightHint = (int) (resolution[1] * heightRatio);
		return data;
	}

	/**
	 * Opens an HTML file (a report) in the workbench's internal browser, as an editor.
	 */
	public static void viewHTMLWithInternalBrowser(java.io.File file) {
		try {
			org.eclipse.ui.browser.IWorkbenchBrowserSupport support = PlatformUI.getWorkbench().getBrowserSupport();
			support.createBrowser(org.eclipse.ui.browser.IWorkbenchBrowserSupport.AS_EDITOR
					| org.eclipse.ui.browser.IWorkbenchBrowserSupport.LOCATION_BAR
					| org.eclipse.ui.browser.IWorkbenchBrowserSupport.NAVIGATION_BAR, file.getAbsolutePath(), null, null)
					.openURL(file.toURI().toURL());
		} catch (Exception e) {
			if (isTraceEnabled())
				exceptionTraceOnly(e, GUIUtil.class.getName(), "viewHTMLWithInternalBrowser",
						"Failed to open " + file);
		}
	}

	/**
	 * Whether a name can name a project node (a customized query or result): not blank, with none
	 * of the characters a node name may not hold.
	 */
	public static boolean isNodeNameValid(String name) {
		return name != null && name.trim().length() > 0
				&& com.ibm.datatools.dsoe.ui.action.NodeNameValidator.checkIllegalChar(name);
	}

	/**
	 * The names of project nodes for a message, separated by commas (as the delete actions list the
	 * editors they close).
	 */
	public static String getNodeNames(java.util.Collection<? extends com.ibm.datatools.dsoe.ui.project.model.INode> nodes) {
		StringBuilder names = new StringBuilder();
		for (com.ibm.datatools.dsoe.ui.project.model.INode node : nodes) {
			if (names.length() > 0)
				names.append(", ");
			names.append(node.getName());
		}
		return names.toString();
	}

	/**
	 * The default SQL ID saved for the connection (by the subsystem configuration, under the
	 * connection's name with the SQL ID suffix); null when none is saved.
	 */
	public static String loadDefaultSQLID(String connectionName) {
		try {
			java.util.Properties values = com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager.readPropertiesFile();
			return values == null ? null : values.getProperty(connectionName
					+ com.ibm.datatools.dsoe.dbconfig.ui.DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"));
		} catch (java.io.IOException e) {
			exceptionTraceOnly(e, GUIUtil.class.getName(), "loadDefaultSQLID", e.getMessage());
			return null;
		}
	}

	/**
	 * The warning of the cost estimate of capturing from the catalog with the filter (the plan
	 * table without an index, its statistics unknown or sparse, too many rows to read); null when
	 * none applies or the estimate cannot be made (traced).
	 */
	public static com.ibm.datatools.dsoe.common.resource.OSCMessage doEstimate(java.sql.Connection conn,
			com.ibm.datatools.dsoe.common.input.Filter filter) {
		try {
			return new com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator().estimator(conn, filter);
		} catch (Exception e) {
			exceptionTraceOnly(e, GUIUtil.class.getName(), "doEstimate", e.getMessage());
			return null;
		}
	}

	/**
	 * Whether the path can name a file: its last part is not empty, has none of the characters
	 * file systems refuse (\\ / : * ? " < > |) and the path is one the platform takes.
	 */
	public static boolean isFileNameValid(String fileName) {
		if (fileName == null)
			return false;
		String name = new java.io.File(fileName).getName();
		if (name.trim().length() == 0 || name.matches(".*[\\\\/:*?\"<>|].*"))
			return false;
		try {
			java.nio.file.Paths.get(fileName);
			return true;
		} catch (java.nio.file.InvalidPathException e) {
			return false;
		}
	}

	/**
	 * Activates the view of the id in the active page when it is open there.
	 */
	public static void activeView(String viewId) {
		if (!PlatformUI.isWorkbenchRunning())
			return;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		org.eclipse.ui.IWorkbenchPage page = window == null ? null : window.getActivePage();
		org.eclipse.ui.IViewPart view = page == null ? null : page.findView(viewId);
		if (view != null)
			page.activate(view);
	}

	/**
	 * The columns of a workload's statement list tab (the all statements tab) on the database
	 * type: the LUW workload statement columns, or the z/OS ones.
	 */
	public static String[] getColumns(String tabName, com.ibm.datatools.dsoe.common.da.DatabaseType dbType) {
		String[] columns = com.ibm.datatools.dsoe.common.da.DatabaseType.DB2LUW.equals(dbType)
				? com.ibm.datatools.dsoe.ui.wf.capture.Columns.DEFAULT_WORKLOAD_STMT_COLUMNS_LUW_ORDERED
				: com.ibm.datatools.dsoe.ui.wf.capture.Columns.WORKLOAD_STMT_COLUMNS;
		return columns.clone();
	}

	/**
	 * Whether a dialog shows the contextual help: its tray (where a dialog's help opens) is open.
	 */
	public static boolean isContextualHelpDisplayed4Dialog(org.eclipse.jface.dialogs.TrayDialog dialog) {
		return dialog != null && dialog.getTray() != null;
	}

	/**
	 * A RUNSTATS command with the given profile clause (e.g. "SET PROFILE ONLY": the options are
	 * kept as the table's statistics profile): the clause follows the command, a trailing ";" taken
	 * off; a command that names a profile already is returned as it is.
	 */
	public static String generateRunstatsToSupportProfile(String runstats, String profileClause) {
		String cmd = runstats.trim();
		while (cmd.endsWith(";"))
			cmd = cmd.substring(0, cmd.length() - 1).trim();
		if (cmd.toUpperCase().contains(" PROFILE"))
			return cmd;
		return cmd + " " + profileClause;
	}

	/**
	 * A number in the user's locale with the given count of fraction digits (e.g. 1234 with 0
	 * digits: "1,234" in English), as the tuning components format their numbers.
	 */
	public static String toLocalDataString(double value, int fractionDigits) {
		return new com.ibm.datatools.dsoe.common.DSOECommonUtil().toLocalDataString(value, fractionDigits);
	}

	/**
	 * Whether the tuning context is of a tutorial (demo) project.
	 */
	public static boolean isDemo(com.ibm.datatools.dsoe.ui.project.IContext context) {
		return context != null && context.getProjectModel() != null && context.getProjectModel().isDemo();
	}

	/**
	 * Prepares a single statement's context before a run, as the invoke views do: QUERYNO 111 when the statement
	 * has none, a partial statement's explain options (no re-explain, EXPLAIN_MODE 1), the options and the given
	 * connection taken into the context, and a new version name when there is none or the current version is saved.
	 */
	public static void updateSingleQueryContext(com.ibm.datatools.dsoe.ui.project.IContext context, boolean partialTune,
			ConnectionWrapper connWrapper) {
		java.util.Properties contextProps = context.getStatement().getContextOptions();
		if (contextProps.get("QUERYNO") == null)
			contextProps.put("QUERYNO", "111");
		if (partialTune) {
			contextProps.put("REEXPLAIN", "NO");
			contextProps.setProperty("EXPLAIN_MODE", String.valueOf(1));
		}
		context.updateContext(context.getWorkflowContext(), contextProps);
		context.setConnectionWrapper(connWrapper);
		com.ibm.datatools.dsoe.workflow.ui.api.IContext workflow = context.getWorkflowContext();
		if (workflow.getVersionName() == null || (workflow.getVersion() != null && workflow.getVersion().isSaved())) {
			workflow.setVersionName(com.ibm.datatools.dsoe.ui.project.util.ProjectUtil.getNextName(workflow.getStatement(),
					OSCUIMessages.VERSION_PREFIX));
			context.setVersionName(workflow.getVersionName());
		}
	}

	/**
	 * An action of a review view's tool bar or menu: its command ID names the controller's command
	 * the view's action manager runs, its image is one of the plug-in's icons.
	 */
	public static com.ibm.datatools.dsoe.common.ui.impl.BaseAction createAction(String id, String text, String tooltip,
			String commandID, String imageName, int[] status) {
		return new com.ibm.datatools.dsoe.common.ui.impl.BaseAction(id, text, tooltip, commandID,
				imageName == null ? null : ImageEntry.createImageDescriptor(imageName), status);
	}

	/** The names of the workloads, in their order (a new workload's name must be none of them). */
	public static java.util.List<String> getWorkloadNames(java.util.List<com.ibm.datatools.dsoe.wcc.Workload> workloads) {
		java.util.List<String> names = new java.util.ArrayList<String>();
		if (workloads != null)
			for (com.ibm.datatools.dsoe.wcc.Workload workload : workloads)
				names.add(workload.getName());
		return names;
	}

	/**
	 * The workloads of the tutorial (each folder of its z/OS workload folder but CVS, named by the folder, with the
	 * owner and description of its workload.properties, as the workload list reads them); the subsystem's SQLID owns
	 * those that name no owner.
	 */
	public static java.util.List<com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload> getTutorialWorkloadList(
			com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem subsystem) throws com.ibm.datatools.dsoe.wcc.exception.DataAccessException {
		java.util.List<com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload> list = new java.util.ArrayList<com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload>();
		java.io.File[] folders = new java.io.File(com.ibm.datatools.dsoe.common.TutorialConstants.DEMO_PATH
				+ com.ibm.datatools.dsoe.common.da.DatabaseType.TUTORIAL_ZOS.toString() + java.io.File.separator + "workload") //$NON-NLS-1$
				.listFiles();
		for (int i = 0; folders != null && i < folders.length; i++) {
			if (!folders[i].isDirectory() || folders[i].getName().equalsIgnoreCase("CVS")) //$NON-NLS-1$
				continue;
			java.util.Properties properties = new java.util.Properties();
			try (java.io.FileInputStream in = new java.io.FileInputStream(new java.io.File(folders[i], "workload.properties"))) { //$NON-NLS-1$
				properties.load(in);
			} catch (java.io.IOException e) {
				// a workload without its properties keeps the defaults
			}
			com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload workload = new com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload();
			workload.setPath(folders[i].getAbsolutePath());
			try {
				workload.setName(folders[i].getName());
				workload.setOwner(new com.ibm.datatools.dsoe.wcc.security.UserImpl(properties.getProperty("OWNER", subsystem.getSQLID()), null)); //$NON-NLS-1$
				workload.setDescription(properties.getProperty("DESCRIPTION", "")); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (com.ibm.datatools.dsoe.wcc.exception.DataAccessException e) {
				throw e;
			} catch (Exception e) {
				// the tutorial workload's setters only keep their values
			}
			list.add(workload);
		}
		return list;
	}

	/**
	 * A listener letting a field take only the characters of its kind: 1, the parts of a problem
	 * record number and its version (letters and digits, as the captured environment view's fields
	 * take); 2, a schema or collection name (the characters of an ordinary DB2 identifier: letters,
	 * digits, _, @, # and $). Deleting is always let through.
	 */
	public static org.eclipse.swt.events.VerifyListener createValidationListner(final int kind) {
		return new org.eclipse.swt.events.VerifyListener() {
			public void verifyText(org.eclipse.swt.events.VerifyEvent e) {
				String text = e.text == null ? "" : e.text;
				for (int i = 0; i < text.length(); i++) {
					char c = text.charAt(i);
					boolean ok = Character.isLetterOrDigit(c) || (kind == 2 && "_@#$".indexOf(c) >= 0);
					if (!ok) {
						e.doit = false;
						return;
					}
				}
			}
		};
	}

	/** The selected tab's background of the review and report tab folders (light blue, as the panels with their own copy). */
	public static final org.eclipse.swt.graphics.Color tabColor = new org.eclipse.swt.graphics.Color(null, 207, 227, 250);

	/**
	 * The color of the upgrade texts of the licence dialogs (blue); the caller disposes it.
	 */
	public static org.eclipse.swt.graphics.Color getUpgradeTextColor() {
		return new org.eclipse.swt.graphics.Color(Display.getDefault(), 0, 0, 255);
	}

	/**
	 * The explanation of an advisor warning's explanation key, read from its resource (empty when
	 * there is none).
	 */
	public static String getExplanation(String explanationKey) {
		return getExplanationDetail(explanationKey).getProperty("explanation"); //$NON-NLS-1$
	}

	/**
	 * Whether the value is one of the list's (compared by equals).
	 */
	public static boolean valueInList(String value, String[] list) {
		if (value == null || list == null)
			return false;
		for (String item : list) {
			if (value.equals(item))
				return true;
		}
		return false;
	}

	/**
	 * Has the workload read and write through the context's current connection (the workflow
	 * editor's connection may have been made again since the workload was read).
	 */
	public static void refreshConnection(com.ibm.datatools.dsoe.wcc.Workload workload,
			com.ibm.datatools.dsoe.workflow.ui.api.IContext context) {
		if (workload == null || context == null || context.getConnection() == null)
			return;
		if (workload.getConnection() != context.getConnection())
			workload.setConnection(context.getConnection());
	}

	/**
	 * The major DB2 version (8, 9, 10, 11 ...) of the context's connection; -1 without a
	 * connection or when it cannot be read.
	 */
	public static int getDB2Version(com.ibm.datatools.dsoe.workflow.ui.api.IContext context) {
		java.sql.Connection conn = context == null ? null : context.getConnection();
		return conn == null ? -1 : com.ibm.datatools.dsoe.common.da.ConnectionFactory.getDBVersion(conn);
	}

	/**
	 * Whether the licence the context's database reports is the workload tuning one (ProductType.QWT or its trial); the
	 * capture screens show their workload texts then. Reads the licence status only.
	 */
	public static boolean isLicenseTypeOQWT(com.ibm.datatools.dsoe.workflow.ui.api.IContext context) {
		if (context == null || context.isDemo() || context.getDBConfigCacheManager() == null
				|| context.getDBConfigCacheManager().getDbstatus() == null)
			return false;
		String licence = context.getDBConfigCacheManager().getDbstatus().getDB_LICENSE();
		return com.ibm.datatools.dsoe.common.da.ProductType.QWT.name().equals(licence)
				|| com.ibm.datatools.dsoe.common.da.ProductType.TRIAL.name().equals(licence);
	}

	/**
	 * Whether the context's database is DB2 for z/OS (or its tutorial database).
	 */
	public static boolean isDB2z(com.ibm.datatools.dsoe.workflow.ui.api.IContext context) {
		if (context == null)
			return false;
		com.ibm.datatools.dsoe.common.da.DatabaseType type = context.getDatabaseType();
		return type == com.ibm.datatools.dsoe.common.da.DatabaseType.DB2ZOS
				|| type == com.ibm.datatools.dsoe.common.da.DatabaseType.TUTORIAL_ZOS;
	}

	/**
	 * The workspace tuning projects of the given database type.
	 */
	public static com.ibm.datatools.dsoe.ui.project.model.IProjectModel[] filterProjectByConnection(
			com.ibm.datatools.dsoe.common.da.DatabaseType type) {
		java.util.List<com.ibm.datatools.dsoe.ui.project.model.IProjectModel> list = new java.util.ArrayList<com.ibm.datatools.dsoe.ui.project.model.IProjectModel>();
		for (com.ibm.datatools.dsoe.ui.project.model.IProjectModel project : com.ibm.datatools.dsoe.ui.project.ProjectManager
				.listWorkspaceProject(true)) {
			if (type != null && type == project.getDBType())
				list.add(project);
		}
		return list.toArray(new com.ibm.datatools.dsoe.ui.project.model.IProjectModel[list.size()]);
	}

	/**
	 * The workspace tuning projects of the database type of the connected profile (none when the
	 * profile is not connected).
	 */
	public static com.ibm.datatools.dsoe.ui.project.model.IProjectModel[] filterProjectByConnection(
			org.eclipse.datatools.connectivity.IConnectionProfile profile) {
		org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo info = DatabaseUtil
				.getConnectionInfo(profile);
		if (info == null)
			return new com.ibm.datatools.dsoe.ui.project.model.IProjectModel[0];
		return filterProjectByConnection(DatabaseUtil.genDatabaseType(info));
	}

	/**
	 * After the project's connection changed: the open statement editors of the project's
	 * statements take a connection wrapper of the project's new connection.
	 */
	public static void refreshEditorConnection(com.ibm.datatools.dsoe.ui.project.model.IProjectModel project) {
		if (project == null || !PlatformUI.isWorkbenchRunning())
			return;
		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			for (org.eclipse.ui.IWorkbenchPage page : window.getPages()) {
				for (org.eclipse.ui.IEditorReference ref : page.getEditorReferences()) {
					org.eclipse.ui.IEditorPart part = ref.getEditor(false);
					if (!(part instanceof com.ibm.datatools.dsoe.ui.tunesql.DSOEEditor))
						continue;
					com.ibm.datatools.dsoe.ui.tunesql.DSOEEditor editor = (com.ibm.datatools.dsoe.ui.tunesql.DSOEEditor) part;
					if (editor.context != null && editor.context.getProjectModel() == project)
						editor.context.setConnectionWrapper(new ConnectionWrapper(project));
				}
			}
		}
	}

	/**
	 * Whether the tuning asks for the name of a new version before it runs (the preference the ask
	 * dialog's "do not show again" box keeps).
	 */
	public static boolean getShowAskVersionDialog() {
		return PrefUIPlugin.getDefault().getPreferenceStore().getBoolean(PrefConstants.TUNE_QUERY_SHOW_VERSION_DIALOG);
	}

	/**
	 * Whether the connection reaches DB2 for z/OS Version 10 in new-function mode or later; false
	 * for another database, no connection or when its level cannot be read.
	 */
	public static boolean isDB2zVXNFM(org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo info) {
		if (info == null || info.getSharedConnection() == null
				|| !com.ibm.datatools.common.util.DB2Version.isDB2OS390(info.getDatabaseDefinition()))
			return false;
		try {
			return com.ibm.datatools.dsoe.common.da.ConnectionFactory.isV10NFMAbove(info.getSharedConnection());
		} catch (Exception e) {
			exceptionTraceOnly(e, GUIUtil.class.getName(), "isDB2zVXNFM", e.getMessage()); //$NON-NLS-1$
			return false;
		}
	}

	/**
	 * An empty label taking the given number of columns and rows of the parent's grid.
	 */
	public static Label createSpacer(Composite parent, int colspan, int rowspan) {
		Label label = createSpacer(parent, colspan);
		((GridData) label.getLayoutData()).verticalSpan = rowspan;
		return label;
	}

	/**
	 * The size in pixels of the given number of average characters of the control's font, one
	 * line high.
	 */
	public static Point getCharsSize(int chars, Control control) {
		GC gc = new GC(control);
		try {
			gc.setFont(control.getFont());
			FontMetrics fm = gc.getFontMetrics();
			return new Point(chars * fm.getAverageCharWidth(), fm.getHeight());
		} finally {
			gc.dispose();
		}
	}

	/**
	 * Whether a workload name holds a character a name may not hold (those refused for project
	 * nodes).
	 */
	public static boolean checkInvalidateCharacter(String name) {
		return name != null && !com.ibm.datatools.dsoe.ui.action.NodeNameValidator.checkIllegalChar(name);
	}

	/**
	 * The first free default workload name: Workload_ with the lowest number not yet taken.
	 */
	public static String getNextWorkloadName(java.util.List<?> workloadNames) {
		int i = 0;
		while (workloadNames != null && workloadNames.contains(DEFAULT_WORKLOAD_PREFIX + i))
			i++;
		return DEFAULT_WORKLOAD_PREFIX + i;
	}

	private static final String DEFAULT_WORKLOAD_PREFIX = "Workload_"; //$NON-NLS-1$

	/**
	 * The first free name of a workload made from another (of a comparison result's statements):
	 * the workload's name, _ and the lowest number from 1 not yet taken.
	 */
	public static String getNextGeneratedWorkloadName(String workloadName, java.util.List<String> workloadNames) {
		int i = 1;
		while (workloadNames != null && workloadNames.contains(workloadName + "_" + i)) //$NON-NLS-1$
			i++;
		return workloadName + "_" + i; //$NON-NLS-1$
	}

	/**
	 * The explanation of an advisor warning and its examples ("explanation", "examples"), read from
	 * the explanation resource named by its key; a text the resources do not hold reads empty.
	 */
	public static java.util.Properties getExplanationDetail(String explanationKey) {
		java.util.Properties props = new java.util.Properties();
		if (explanationKey != null) {
			java.io.InputStream in = GUIUtil.class.getResourceAsStream("/com/ibm/datatools/dsoe/ui/explanation/" //$NON-NLS-1$
					+ explanationKey + ".properties"); //$NON-NLS-1$
			if (in != null) {
				try {
					props.load(in);
				} catch (java.io.IOException e) {
					exceptionTraceOnly(e, GUIUtil.class.getName(), "getExplanationDetail", explanationKey); //$NON-NLS-1$
				} finally {
					try {
						in.close();
					} catch (java.io.IOException e) {
						// closed already
					}
				}
			}
		}
		if (props.getProperty("explanation") == null) //$NON-NLS-1$
			props.setProperty("explanation", ""); //$NON-NLS-1$ //$NON-NLS-2$
		if (props.getProperty("examples") == null) //$NON-NLS-1$
			props.setProperty("examples", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return props;
	}

	/**
	 * The tooltip of an index of the what-if tables: its name, key columns and include columns,
	 * each label on its line with the value indented below.
	 */
	public static String buildTooltip(com.ibm.datatools.dsoe.ui.model.UIIndex index) {
		StringBuilder sb = new StringBuilder();
		sb.append(OSCUIMessages.IA_TOOLTIPS_INDEX_NAME).append(":\n\t").append(index.getName()).append('\n'); //$NON-NLS-1$
		if (!index.getCols().isEmpty())
			sb.append(OSCUIMessages.IA_TOOLTIPS_KEY_COLS).append(":\n\t").append(index.getColsDesp()).append('\n'); //$NON-NLS-1$
		if (index.getIncludeCols() != null && !index.getIncludeCols().isEmpty())
			sb.append(OSCUIMessages.IA_TOOLTIPS_INCLUDE_COLS).append(":\n\t").append(index.getIncludeColsDesp()) //$NON-NLS-1$
					.append('\n');
		return sb.toString();
	}

	/**
	 * Checks a search text as a regular expression.
	 * 
	 * @throws java.util.regex.PatternSyntaxException
	 *             with the description of what is wrong when it is not one
	 */
	public static void validateRegex(String regex) {
		java.util.regex.Pattern.compile(regex);
	}

	/**
	 * The description line at the top of a workload editor tab's section, wrapped to the width.
	 */
	public static Label createCommonContent(Composite parent, String text) {
		Label label = new Label(parent, SWT.WRAP);
		label.setText(text == null ? "" : text);
		label.setLayoutData(createGrabHorizon());
		return label;
	}

	/**
	 * Asks for the character set a file is read in: one of the character sets this Java runtime
	 * has, the current one chosen first.
	 */
	public static class CharsetDialog extends Dialog {

		private String charsetName;

		private org.eclipse.swt.widgets.Combo combo;

		public CharsetDialog(Shell parentShell) {
			super(parentShell);
		}

		public void setCharsetName(String charsetName) {
			this.charsetName = charsetName;
		}

		public String getCharsetName() {
			return charsetName;
		}

		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(com.ibm.datatools.dsoe.ui.OSCUIMessages.SQLTAB_SOURCE_FILE_CHARSET);
		}

		protected Control createDialogArea(Composite parent) {
			Composite area = (Composite) super.createDialogArea(parent);
			combo = new org.eclipse.swt.widgets.Combo(area, SWT.DROP_DOWN | SWT.READ_ONLY);
			combo.setLayoutData(createGrabHorizon());
			for (String name : java.nio.charset.Charset.availableCharsets().keySet())
				combo.add(name);
			int index = charsetName == null ? -1 : combo.indexOf(charsetName);
			combo.select(index >= 0 ? index : combo.indexOf(java.nio.charset.Charset.defaultCharset().name()));
			return area;
		}

		protected void okPressed() {
			if (combo.getSelectionIndex() >= 0)
				charsetName = combo.getItem(combo.getSelectionIndex());
			super.okPressed();
		}
	}

	/**
	 * Splits a text at each occurrence of the separator; the text after the last one is kept,
	 * so there is always at least one piece ("A;" gives "A" and "").
	 */
	public static String[] splitText(String text, String separator) {
		java.util.List<String> pieces = new java.util.ArrayList<String>();
		String left = text;
		int index;
		while ((index = left.indexOf(separator)) != -1) {
			pieces.add(left.substring(0, index));
			left = left.substring(index + separator.length());
		}
		pieces.add(left);
		return pieces.toArray(new String[pieces.size()]);
	}

	/**
	 * Whether two statement texts are the same statement: equal once leading and trailing
	 * blanks are dropped and each run of white space is one blank.
	 */
	public static boolean compareSQLs(String sql1, String sql2) {
		if (sql1 == null || sql2 == null)
			return sql1 == sql2;
		return sql1.trim().replaceAll("\\s+", " ").equals(sql2.trim().replaceAll("\\s+", " "));
	}

	/**
	 * The columns of a workload's statement list tab of one source type (a view type's name, as
	 * SQLUtil.convertSource gives it) on the platform; a type of no known source lists the columns of
	 * all statements (of the z/OS subsystem's version).
	 */
	public static String[] getStmtListTableColumns(String type, com.ibm.datatools.dsoe.common.da.DatabaseType dbType,
			com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem subsystem) {
		boolean luw = com.ibm.datatools.dsoe.common.da.DatabaseType.DB2LUW.equals(dbType)
				|| com.ibm.datatools.dsoe.common.da.DatabaseType.TUTORIAL_LUW.equals(dbType);
		com.ibm.datatools.dsoe.ui.wf.capture.ViewType viewType = null;
		for (com.ibm.datatools.dsoe.ui.wf.capture.ViewType t : com.ibm.datatools.dsoe.ui.wf.capture.ViewType.values())
			if (t.name().equals(type))
				viewType = t;
		if (viewType != null) {
			switch (viewType) {
			case CACHE: return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_CACHE_ZOS;
			case CATALOG: return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_CATALOG_ZOS;
			case QMF: return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_QMF_ZOS;
			case QMFHPO: return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_QMFHPO_ZOS;
			case MONITOR: return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_MONITOR_ZOS;
			case QM: return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_QM;
			case APPLSRC: return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_APPLSRC;
			case STAGINGTABLE: return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_STAGINGTABLE_LUW;
			case STAGINGTABLE_ZOS: return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_STAGINGTABLE_ZOS;
			case LUWPACKAGE: return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_PACKAGE_LUW;
			case LUWEXPLAINTABLE: return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_EXPLAINTABLE_LUW;
			case EVENTMONITORTABLE: return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_EVENTMONITOR_LUW;
			case LUWPACKAGECACHE:
			case LUWPACKAGECACHE4v95: return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_PACKAGECACHE_LUW;
			case LUWSQLPROC: return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_SQLPROC_LUW;
			case FILE:
			case CATEGORY:
				return luw ? com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_FILE_CATEGORY_LUW
						: com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_FILE_CATEGORY_ZOS;
			case TEXT:
				return luw ? com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_TEXT_LUW : com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.COLUMNS_TEXT_ZOS;
			default:
				break;
			}
		}
		if (luw)
			return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.ALL_COLUMNS_LUW;
		int version = subsystem == null ? 0 : subsystem.getVersion();
		return version >= 11 ? com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.ALL_COLUMNS_ZOS_V11
				: version == 10 ? com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.ALL_COLUMNS_ZOS_V10 : com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.ALL_COLUMNS_ZOS;
	}

	/** Whether a statement list column holds numbers (shown aligned right) on the platform. */
	public static boolean isAlignRight(String column, com.ibm.datatools.dsoe.common.da.DatabaseType dbType) {
		if (com.ibm.datatools.dsoe.common.da.DatabaseType.DB2LUW.equals(dbType)
				|| com.ibm.datatools.dsoe.common.da.DatabaseType.TUTORIAL_LUW.equals(dbType))
			return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.integerList_LUW_List.contains(column)
					|| com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.decimalList_LUW_List.contains(column);
		return com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.integerList_ZOS_List.contains(column)
				|| com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.decimalList_ZOS_List.contains(column)
				|| com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst.decimalList_2digits_ZOS_List.contains(column);
	}

	/**
	 * Whether the database of the workloads can be reached (a tutorial's always can); the user is
	 * told when it cannot.
	 */
	public static boolean isWorkloadConnectionReady(com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem subsystem) {
		if (subsystem == null)
			return false;
		if (subsystem.isTutorial() || subsystem.testConnection())
			return true;
		org.eclipse.jface.dialogs.MessageDialog.openError(getShell(), OSCUIMessages.DIALOG_ERROR,
				OSCUIMessages.WORKLOADVIEW_CONNECTION_NOT_READY);
		return false;
	}

	/**
	 * Asks whether to cancel the running task a z/OS workload in a working status waits on, and
	 * cancels it when told; whether it was cancelled.
	 */
	public static boolean cancelLastRunningTask4z(com.ibm.datatools.dsoe.wcc.TaskType taskType,
			com.ibm.datatools.dsoe.wcc.Task task, com.ibm.datatools.dsoe.wcc.Workload workload,
			com.ibm.datatools.dsoe.wcc.WorkloadActionType action) {
		String message = java.text.MessageFormat.format(OSCUIMessages.WORKLOADVIEW_ING_CANCEL_RUNNING_TASK,
				new Object[] { workload.getName(), taskType.toString() });
		if (!org.eclipse.jface.dialogs.MessageDialog.openQuestion(getShell(), OSCUIMessages.CANCEL_TASK_CONFIRMATION, message))
			return false;
		try {
			task.cancel();
			return true;
		} catch (com.ibm.datatools.dsoe.common.exception.DSOEException e) {
			OSCMessageDialog.showErrorDialog(e);
			return false;
		}
	}

	/**
	 * Tells the user that a workload no task runs for any more is set back from its working status
	 * to a stable one.
	 */
	public static void showResetWorkloadStatusMessage(com.ibm.datatools.dsoe.wcc.WorkloadStatusType oldState,
			com.ibm.datatools.dsoe.wcc.WorkloadStatusType stableState, com.ibm.datatools.dsoe.wcc.WorkloadActionType action,
			com.ibm.datatools.dsoe.wcc.Workload workload) {
		String message = getWorkloadUnableProceedMsg(workload.getName(), oldState.toString(), action,
				String.valueOf(stableState));
		org.eclipse.jface.dialogs.MessageDialog.openInformation(getShell(), OSCUIMessages.DIALOG_INFORMATION, message);
	}

	/**
	 * The message that a workload left in a working status cannot go on with the action and is set
	 * back to its stable status.
	 */
	public static String getWorkloadUnableProceedMsg(String workloadName, String status,
			com.ibm.datatools.dsoe.wcc.WorkloadActionType action, String stableState) {
		return java.text.MessageFormat.format(OSCUIMessages.WORKLOADVIEW_ING_RESET_STATUS,
				new Object[] { workloadName, status, stableState });
	}

	/**
	 * Settles a z/OS workload in a working status before an action: its running task is cancelled
	 * if the user agrees, or, with none running, the workload is set back to its stable status.
	 * Whether the action can go on.
	 */
	public static boolean handleINGState4ZOS(java.sql.Connection con, com.ibm.datatools.dsoe.wcc.Workload workload,
			com.ibm.datatools.dsoe.wcc.WorkloadActionType action) {
		try {
			com.ibm.datatools.dsoe.wcc.TaskType taskType = com.ibm.datatools.dsoe.wcc.util.WCCUtil
					.getLastTaskTypeOnINGWorkload(con, workload);
			com.ibm.datatools.dsoe.wcc.Task task = taskType == null ? null : com.ibm.datatools.dsoe.wcc.util.WCCUtil
					.restoreLastTask(con, workload, com.ibm.datatools.dsoe.wcc.EventStatusType.RUNNING, taskType);
			if (task != null)
				return cancelLastRunningTask4z(taskType, task, workload, action);
			com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl impl = (com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl) workload;
			com.ibm.datatools.dsoe.wcc.WorkloadStatusType oldState = impl.getStatus();
			com.ibm.datatools.dsoe.wcc.WorkloadStatusType stableState = impl.getResetStatus(false);
			if (stableState != null) {
				showResetWorkloadStatusMessage(oldState, stableState, action, workload);
				impl.setStatus(stableState, false);
			}
			return true;
		} catch (com.ibm.datatools.dsoe.wcc.exception.DataAccessException e) {
			OSCMessageDialog.showErrorDialog(e);
			return false;
		}
	}

	/**
	 * Settles an LUW workload in a working status before an action: its running task is cancelled
	 * (and its run ended) if the user agrees, or, with none running, the workload is moved to its
	 * stable status. Whether the action can go on.
	 */
	public static boolean handleINGState4LUW(java.sql.Connection con, com.ibm.datatools.dsoe.wcc.Workload workload,
			com.ibm.datatools.dsoe.wcc.WorkloadActionType action) {
		try {
			com.ibm.datatools.dsoe.wcc.TaskType taskType = com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil
					.getLastTaskTypeOnINGWorkload(con, workload);
			com.ibm.datatools.dsoe.wcc.Task task = taskType == null ? null : com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil
					.restoreLastTask(con, workload, com.ibm.datatools.dsoe.wcc.EventStatusType.RUNNING, taskType);
			if (task != null) {
				if (!cancelLastRunningTask4z(taskType, task, workload, action))
					return false;
				com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil.finishRunningTask(task);
				return true;
			}
			com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl impl = (com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl) workload;
			com.ibm.datatools.dsoe.wcc.WorkloadStatusType oldState = impl.getStatus();
			com.ibm.datatools.dsoe.wcc.WorkloadStatusType stableState = impl.getResetStatus(false);
			if (stableState != null)
				showResetWorkloadStatusMessage(oldState, stableState, action, workload);
			com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil.moveINGWorkloadIntoStableState(con, impl);
			return true;
		} catch (com.ibm.datatools.dsoe.wcc.exception.DataAccessException e) {
			OSCMessageDialog.showErrorDialog(e);
			return false;
		}
	}
}
