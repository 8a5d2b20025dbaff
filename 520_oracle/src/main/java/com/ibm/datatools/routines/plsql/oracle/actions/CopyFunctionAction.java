/*
 * Copies the files of the PL/SQL function nodes in a selection to the clipboard as resources: run
 * gathers the files and setClipboard places them, asking the user whether to retry when the
 * clipboard can't be set.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.project.dev.plsql.oracle.nodes.PLSQLFunctionNode;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.part.ResourceTransfer;

/**
 * Copy on PL/SQL functions of development projects: the files of the selected function nodes put
 * on the clipboard, for a paste into a project (as CopyProcedureAction does for procedures).
 */
public class CopyFunctionAction extends SelectionListenerAction {

	protected Shell shell;
	protected Clipboard clipboard;
	protected ISelectionProvider provider;

	public CopyFunctionAction(Shell s, Clipboard c, String text, ISelectionProvider selProvider) {
		super(text);
		shell = s;
		clipboard = c;
		provider = selProvider;
	}

	public void run() {
		// The provider's selection takes precedence over the one the action tracks; with neither,
		// nothing is copied.
		IStructuredSelection selection = provider != null ? (IStructuredSelection) provider.getSelection()
				: getStructuredSelection();
		if (selection == null) {
			return;
		}
		List<IResource> copyList = new ArrayList<IResource>();
		for (Iterator<?> it = selection.iterator(); it.hasNext();) {
			Object obj = it.next();
			// Other elements in a mixed selection are skipped, so selecting two functions and a
			// folder copies two files.
			if (obj instanceof PLSQLFunctionNode) {
				copyList.add(((PLSQLFunctionNode) obj).getResource());
			}
		}
		// An empty list leaves the clipboard as it was.
		if (!copyList.isEmpty()) {
			setClipboard(copyList.toArray(new IResource[copyList.size()]));
		}
	}

	private void setClipboard(IResource[] copyList) {
		try {
			clipboard.setContents(new Object[] { copyList }, new Transfer[] { ResourceTransfer.getInstance() });
		} catch (SWTError e) {
			// Only the cannot-set-clipboard error is handled here; any other SWT error propagates
			// to the caller.
			if (e.code != DND.ERROR_CANNOT_SET_CLIPBOARD) {
				throw e;
			}
			if (MessageDialog.openQuestion(shell, RoutineResourceLoader.CopyToClipboardProblemDialog_title,
					RoutineResourceLoader.CopyToClipboardProblemDialog_message)) {
				// Each yes retries through the same path, so the user may retry until the copy
				// succeeds or they decline.
				setClipboard(copyList);
			}
		}
	}
}
