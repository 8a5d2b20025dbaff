package com.ibm.datatools.dse.ui.internal.objectlist.global.actions;

import com.ibm.datatools.uom.ui.internal.dialog.listcontents.ListContentsDialog;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.IPropertiesProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyDisplayInfo;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * This action allows its user to customize the contents of the Object List, specifically, the
 * particular properties that are displayed in the various columns.
 */
public class CustomizeContentsActionDelegate implements IEditorActionDelegate {
	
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
		// Only an ObjectListEditor is kept. Any other editor leaves the previous one in place.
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
		// The dialog chooses among the provider's properties. With none there is nothing to
		// choose, so the action does nothing.
		IPropertiesProvider pp = editor.getPropertiesProvider();
		if (pp.getNumProperties() < 1) {
			return; // invalid configuration, just get out of here
		}
		Shell shell = editor.getSite().getShell();
		PropertyDisplayInfo[] pdis = pp.getPropertyDisplayInfo();
		ListContentsDialog dlg = new ListContentsDialog(shell, pp, pdis);
		// New display info reaches the editor only on OK. The sort indicators are refreshed after
		// the columns are replaced, so they follow the new column layout.
		if (dlg.open() == Window.OK) {
			editor.setPropertyDisplayInfo(dlg.getPropertyDisplayInfo());
			editor.updateSortIndicators();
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
