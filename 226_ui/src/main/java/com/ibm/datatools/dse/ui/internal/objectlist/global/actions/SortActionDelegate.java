/*
 * Opens a sorting dialog for the objects listed in the Object List editor and applies the chosen
 * sort order. run gets the editor's properties provider and passes it, together with its current
 * sort info, to SortingDialog. On OK the dialog's sort info is handed back to the editor; on
 * cancel the editor's sorting stays as it was. Only setActiveEditor stores state, and
 * selectionChanged ignores the selection.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.global.actions;

import com.ibm.datatools.dse.ui.internal.dialog.sort.SortingDialog;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.IPropertiesProvider;
import com.ibm.datatools.uom.internal.objectlist.prop.SortInfo;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * This action allows its user to sort the Object List based on particular properties of the listed
 * objects.
 */
public class SortActionDelegate implements IEditorActionDelegate {

	/**
	 * Method copyright.
	 * 
	 * @return String
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * Set by setActiveEditor; run requires that method to have been called with an
	 * ObjectListEditor first.
	 */
	private ObjectListEditor editor;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorActionDelegate#setActiveEditor(org.eclipse .jface.action.IAction,
	 * org.eclipse.ui.IEditorPart)
	 */
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		// Editor types other than ObjectListEditor leave the stored editor unchanged.
		if (targetEditor instanceof ObjectListEditor) {
			editor = (ObjectListEditor) targetEditor;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		IPropertiesProvider pp = editor.getPropertiesProvider();
		// With no properties there is nothing to sort by, so the dialog is not shown.
		if (pp.getNumProperties() < 1) {
			return; // invalid configuration, just get out of here
		}
		Shell shell = editor.getSite().getShell();
		// The provider's current sort info seeds the dialog, so it opens showing the existing
		// order.
		SortInfo[] sis = pp.getSortInfo();
		SortingDialog sd = new SortingDialog(shell, pp, sis);
		if (sd.open() == Window.OK) {
			// Sort info is pushed to the editor only when the dialog is confirmed.
			editor.setSortInfo(sd.getSortInfo());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 * org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}

}
