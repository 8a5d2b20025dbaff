/*
 * Copies the PL/SQL package resources in the current selection to the clipboard as a resource
 * transfer. run reads the selection, gathers the resource of every PLSQLPackageNode and passes the
 * array to setClipboard, which writes it and handles a failure to set the clipboard.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.actions;

import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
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
 * Create an action that will copy the selection. Put the resources into the clipboard.
 */
public class CopyPLSQLPackageAction extends SelectionListenerAction {
	private Shell shell;
	private Clipboard clipboard;
	protected ISelectionProvider provider;
	protected IStructuredSelection selection;
	

	/**
	 * Shell and clipboard must be non-null: the shell parents the retry question and the clipboard
	 * receives each copy.
	 */
	public CopyPLSQLPackageAction(Shell s, Clipboard c, String text) {
		super(text);
		Assert.isNotNull(s);
		Assert.isNotNull(c);
		shell = s;
		clipboard = c;
	}
	
	
	/**
	 * Create the action with the given text.
	 * 
	 * @param text copy label
	 * @param sp The selection provider that the action must set when the menu is being shown
	 */
	public CopyPLSQLPackageAction(Shell s, Clipboard c, String text, ISelectionProvider sp) {
		this(s, c, text);
		provider = sp;
	}


	public void run() {
		ArrayList copyList = new ArrayList();
		ArrayList newCopyList = new ArrayList();
		boolean isPLSQLPackage = false;
		PLSQLPackageNode pNode = null;
		
		// With a provider the selection is read fresh on each run; without one the selection field
		// is used as it is, and if it was never set run returns.
		if(provider != null)
		{
			selection = (IStructuredSelection) provider.getSelection();
		}
		// guard -- should not happen
		if(selection == null)
		{
			return;
		}
		 
		Iterator resources = selection.iterator();
		while(resources.hasNext())
		{
			Object obj = resources.next();
			
			// Elements of other types are skipped, so a mixed selection copies only its packages,
			// and a selection with no package leaves the clipboard unchanged.
			if(obj instanceof PLSQLPackageNode)
			{
				pNode = (PLSQLPackageNode)obj;
				isPLSQLPackage = true;
				copyList.add(pNode.getResource());
			}
		}
		if(!copyList.isEmpty()&&isPLSQLPackage)
		{
			setClipboard((IResource[]) copyList.toArray(new IResource[copyList.size()]));
		}
	}

	
	private void setClipboard(IResource[] copyList) {
		try {
			if (copyList != null) {
				
				clipboard.setContents(
						new Object[] {copyList},
						new Transfer[] {ResourceTransfer.getInstance()});
			}
		} catch (SWTError e) {
			// Only a failure to set the clipboard is handled; any other SWT error propagates. If
			// the user agrees to retry, setClipboard calls itself, so retries repeat as long as
			// the user keeps agreeing.
			if (e.code != DND.ERROR_CANNOT_SET_CLIPBOARD)
				throw e;
			if (MessageDialog.openQuestion(shell, RoutineResourceLoader.CopyToClipboardProblemDialog_title, RoutineResourceLoader.CopyToClipboardProblemDialog_message))
				setClipboard(copyList);
		}
	}
}
