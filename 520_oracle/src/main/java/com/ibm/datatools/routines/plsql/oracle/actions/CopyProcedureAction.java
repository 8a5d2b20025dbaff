package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.project.dev.plsql.oracle.nodes.PLSQLProcedureNode;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Assert;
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
 * Copies the resources behind selected PL/SQL procedure nodes to the clipboard as a resource
 * transfer; other selected objects are ignored.
 */
public class CopyProcedureAction extends SelectionListenerAction {

	/**
	 * The shell in which to show error dialogs; never <code>null</code>.
	 */
	protected Shell shell;

	/**
	 * The clipboard to use to transfer the data when running this action; never
	 * <code>null</code>.
	 */
	protected Clipboard clipboard;

	/**
	 * Stores the selection provider, if any was set in the constructor, <code>null</code>
	 * otherwise.
	 */
	protected ISelectionProvider provider = null;

	/**
	 * The selected resources; copied to the clipboard when the action is run.
	 */
	protected IStructuredSelection selection;

	/**
	 * Creates a new <code>CopyProcedureAction</code> that uses the given shell and clipboard.
	 * 
	 * @param s
	 *            the shell in which to show error dialogs; cannot be <code>null</code>.
	 * @param c
	 *            the clipboard to use to transfer the data when running this action; cannot be
	 *            <code>null</code>.
	 * @param text
	 *            the text of the action button that will be shown
	 */
	public CopyProcedureAction(Shell s, Clipboard c, String text) {
		super(text);

		Assert.isNotNull(s);
		Assert.isNotNull(c);

		shell = s;
		clipboard = c;
	}

	/**
	 * Creates a new <code>CopyProcedureAction</code> that uses the given shell and clipboard, and
	 * obtains its selection from the specified selection provider.
	 * 
	 * @param s
	 *            the shell in which to show error dialogs; cannot be <code>null</code>.
	 * @param c
	 *            the clipboard to use to transfer the data when running this action; cannot be
	 *            <code>null</code>.
	 * @param text
	 *            the text of the action button that will be shown
	 * @param selProvider
	 *            the selection provider
	 */
	public CopyProcedureAction(Shell s, Clipboard c, String text, ISelectionProvider selProvider) {
		this(s, c, text);
		provider = selProvider;
	}

	/**
	 * The <code>CopyProcedureAction</code> implementation of this <code>IAction</code> method
	 * copies the selected procedure resources to the clipboard.
	 */
	public void run() {
		ArrayList resourcesToCopy = new ArrayList();

		ArrayList<IResource> copyList = new ArrayList<IResource>();
		boolean isPLSQLProcedure = false;
		PLSQLProcedureNode pNode = null;

		// When a provider was given, its current selection overrides whatever was stored earlier;
		// otherwise the field must already have been set.
		if (provider != null)
			selection = (IStructuredSelection) provider.getSelection();

		// Without a provider and with no stored selection there is nothing to copy, so the action
		// does nothing.
		if (selection == null) {
			// should not happen
			return;
		}
		Iterator resources = selection.iterator();

		while (resources.hasNext()) {
			Object obj = resources.next();
			if (obj instanceof PLSQLProcedureNode) {
				pNode = (PLSQLProcedureNode) obj;
				isPLSQLProcedure = true;
				// Only the node's workspace resource goes on the clipboard, not the node itself.
				copyList.add(pNode.getResource());

			}
		}
		// Nothing is copied when no procedure node was selected, so an unrelated selection leaves
		// the clipboard unchanged.
		if (!copyList.isEmpty() && isPLSQLProcedure) {
			setClipboard(copyList.toArray(new IResource[copyList.size()]));
		}
	}

	/**
	 * Attempts to set the contents of the clipboard.
	 * 
	 * @param copyList
	 *            the resources to put on the clipboard
	 */
	private void setClipboard(IResource[] copyList) {
		try {
			if (copyList != null) {
				Object[] sourceData = new Object[] { copyList };
				// The data and transfer arrays are parallel: element 0 of each describes the same
				// content.
				Transfer[] dataTypes = new Transfer[] { ResourceTransfer.getInstance() };
				clipboard.setContents(sourceData, dataTypes);
			}
		} catch (SWTError e) {
			// Copy to clipboard failed. Give user the chance to try again.
			if (e.code != DND.ERROR_CANNOT_SET_CLIPBOARD) {
				// Only the "cannot set clipboard" error is retried; any other SWT error propagates
				// to the caller.
				throw e;
			}
			if (MessageDialog.openQuestion(shell, RoutineResourceLoader.CopyToClipboardProblemDialog_title,
					RoutineResourceLoader.CopyToClipboardProblemDialog_message)) {
				// Retries recursively for as long as the user answers yes; answering no drops the
				// copy silently.
				setClipboard(copyList);
			}
		}
	}

}
