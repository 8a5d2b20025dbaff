package com.ibm.datatools.project.internal.ui.util;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Display;

/**
 * The clipboard that the explorer's copy, cut and paste actions share, and whether what was last
 * put on it was copied or cut.
 */
public final class EditActionsUtil {

	private static Clipboard clipboard;
	private static int currentOperation;

	private EditActionsUtil() {
	}

	public static synchronized Clipboard getClipboard() {
		if (clipboard == null || clipboard.isDisposed()) {
			clipboard = new Clipboard(Display.getDefault());
		}
		return clipboard;
	}

	public static synchronized void disposeClipboard() {
		if (clipboard != null && !clipboard.isDisposed()) {
			clipboard.dispose();
		}
		clipboard = null;
	}

	/**
	 * The drop operation (DND.DROP_COPY or DND.DROP_MOVE) of what was last put on the clipboard.
	 */
	public static int getCurrentOperation() {
		return currentOperation;
	}

	public static void setCurrentOperation(int operation) {
		currentOperation = operation;
	}
}
