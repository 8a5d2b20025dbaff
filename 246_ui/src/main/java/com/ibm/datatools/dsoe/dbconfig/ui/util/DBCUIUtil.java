package com.ibm.datatools.dsoe.dbconfig.ui.util;

import com.ibm.datatools.dsoe.common.trace.ComponentIdentifiers;
import com.ibm.datatools.dsoe.common.trace.Tracer;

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

/**
 * The helpers of the database configuration UI of the tuning: tracing of its component, the shell
 * to parent dialogs on, error dialogs, layout data, buttons, labels, texts and spacers.
 */
public class DBCUIUtil {

	private static final int GUI_ID = ComponentIdentifiers.DBCONFIG;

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
		// a button in a grid gets its grid data, its width hint its default width (the subsystem
		// wizard's pages widen their buttons from it)
		if (parent.getLayout() instanceof org.eclipse.swt.layout.GridLayout) {
			GridData data = new GridData();
			data.widthHint = button.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
			button.setLayoutData(data);
		}
		return button;
	}

	/** A button spanning the given number of columns of its parent's grid. */
	public static Button createButton(Composite parent, String text, String tooltip, int style, int span) {
		Button button = createButton(parent, text, tooltip, style);
		GridData data = new GridData();
		data.horizontalSpan = span;
		button.setLayoutData(data);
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

	/** Traces the entry of a method. */
	public static void simpleEntry(String className, String methodName) {
		Tracer.entry(GUI_ID, className, methodName, ""); //$NON-NLS-1$
	}

	/** Traces the exit of a method. */
	public static void simpleExit(String className, String methodName) {
		Tracer.exit(GUI_ID, className, methodName, ""); //$NON-NLS-1$
	}

	/** Shows the exception's message in an error dialog titled "Error". */
	public static void showErrorDialog(Throwable e) {
		showErrorDialog(e, "Error"); //$NON-NLS-1$
	}

	/** Shows the exception's message (the tuning message of a tuning exception) in an error dialog. */
	public static void showErrorDialog(Throwable e, String title) {
		String message = e.getMessage();
		if (e instanceof com.ibm.datatools.dsoe.common.exception.DSOEException
				&& ((com.ibm.datatools.dsoe.common.exception.DSOEException) e).getOSCMessage() != null)
			message = ((com.ibm.datatools.dsoe.common.exception.DSOEException) e).getMessages();
		org.eclipse.jface.dialogs.MessageDialog.openError(getShell(), title, message == null ? e.toString() : message);
	}

	/** An empty label in one column of the parent's grid. */
	public static Label createSpacer(Composite parent) {
		return createSpacer(parent, 1);
	}

	public static Label createSpacer(int span, Composite parent) {
		return createSpacer(parent, span);
	}

	/** A bordered single-line text filling its row. */
	public static org.eclipse.swt.widgets.Text createText(Composite parent) {
		org.eclipse.swt.widgets.Text text = new org.eclipse.swt.widgets.Text(parent, SWT.BORDER | SWT.SINGLE);
		text.setLayoutData(createGrabHorizon());
		return text;
	}

	/** A composite filling its row, laid out in the given number of columns. */
	public static Composite createLineComposite(Composite parent, int columns) {
		Composite line = new Composite(parent, SWT.NONE);
		org.eclipse.swt.layout.GridLayout layout = new org.eclipse.swt.layout.GridLayout(columns, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		line.setLayout(layout);
		line.setLayoutData(createGrabHorizon());
		return line;
	}

	/** Centres the shell over the other. */
	public static void centerShell(Shell shell, Control parent) {
		positionShell(shell, parent);
	}

	/** When the file exists, asks whether to overwrite it; true to go on writing it. */
	public static boolean overwriteExistConfirm(java.io.File file) {
		if (!file.exists())
			return true;
		return org.eclipse.jface.dialogs.MessageDialog.openQuestion(getShell(), "Confirm", //$NON-NLS-1$
				file.getAbsolutePath() + " already exists. Do you want to replace it?"); //$NON-NLS-1$
	}
}
