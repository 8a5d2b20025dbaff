package com.ibm.datatools.dse.ui.internal.objectlist.global.actions;

import com.ibm.datatools.uom.internal.dialog.filter.OLFilterDialog;
import com.ibm.datatools.uom.internal.dialog.filter.OLFilterExpression;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.IPropertiesProvider;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * This action allows its user to selectively filter the contents of the Object List based on
 * particular properties of the listed objects.
 */
public class FilterActionDelegate implements IEditorActionDelegate {

	/**
	 * Method copyright.
	 * 
	 * @return String
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	private ObjectListEditor editor;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorActionDelegate#setActiveEditor(org.eclipse .jface.action.IAction,
	 * org.eclipse.ui.IEditorPart)
	 */
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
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
		// With no properties there is nothing to filter on, so no dialog is shown.
		if (pp.getNumProperties() < 1) {
			return; // invalid configuration, just get out of here
		}
		Shell shell = editor.getSite().getShell();
		Object container = editor.getInputContainer();
		Object parentClass = container.getClass();
		// The filter is looked up by the class of the editor's input container, so each container
		// type keeps its own filter.
		OLFilterExpression oldexpr = editor.getFilter(parentClass); //Gets the latest filter
		// The dialog edits a copy. The editor's filter object changes only on OK, through
		// updateFrom, so Cancel discards every edit and the stored filter keeps its identity.
		OLFilterExpression newexpr = new OLFilterExpression(oldexpr);
		OLFilterDialog dlg = new OLFilterDialog(shell, newexpr, pp);
		if (dlg.open() == Window.OK) {
			oldexpr.updateFrom(newexpr);
			editor.filteringChanged();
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
