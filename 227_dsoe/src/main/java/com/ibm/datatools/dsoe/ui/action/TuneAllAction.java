package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.ui.tunesql.TabHandler4Query;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Tune All of the workbench: runs every tuning the connection is authorized for on the statement
 * of the statement editor last focused (each editor makes its query tab the one tuned when it gets
 * the focus, and lets it go when it closes); nothing runs when no statement editor is open.
 */
public class TuneAllAction implements IWorkbenchWindowActionDelegate {

	/** The query tab of the statement editor last focused; null when none is open. */
	public static TabHandler4Query tabHandler4Query;

	public void run(IAction action) {
		if (tabHandler4Query != null)
			tabHandler4Query.tuneAll();
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

	public void init(IWorkbenchWindow window) {
	}

	public void dispose() {
	}
}
