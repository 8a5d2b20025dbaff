/*
 * Lets a user open the attributes explorer on a database table picked in a view. selectionChanged
 * keeps the latest structured selection and enables the action when its first element is a catalog
 * object. run later reads that stored selection and passes the table's live connection to the
 * plugin's openAttributesExplorer.
 */
package com.ibm.datatools.attributesexplorer.actions;

import com.ibm.datatools.attributesexplorer.AttributesExplorerPlugin;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class ShowVisualAttributesAction implements IViewActionDelegate {
	private IStructuredSelection selection;


	public void init(IViewPart view) {
	}

	public void run(IAction action) {
		if (selection.isEmpty()) {
			return;
		}
		Object sel = selection.getFirstElement();
		// Enabling only checks for ICatalogObject, so a catalog object that is not a Table can
		// reach run and is silently ignored here.
		if(sel instanceof ICatalogObject && sel instanceof Table) {
			Connection connection = ((ICatalogObject)sel).getConnection();
			AttributesExplorerPlugin.openAttributesExplorer(connection, (Table)sel);
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			this.selection = (IStructuredSelection) selection;
		} else {
			this.selection = null;
		}
		action.setEnabled(this.selection != null && this.selection.getFirstElement() instanceof ICatalogObject);
	}
}
