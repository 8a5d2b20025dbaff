/*
 * Opens the custom query dialog for the SQL objects in the active window's current selection.
 * run() clears the stored list, lets validateSelection keep only the SQLObject elements and store
 * them, then reads the vendor of the first object's root database and passes the list and the
 * vendor to the dialog. A selection that is not structured, or that holds no SQLObject, opens
 * nothing.
 */
package com.ibm.datatools.dse.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.ui.internal.dialog.query.CustomQueryDialog;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Opens the custom query dialog for the selected SQL objects.
 */
public class ShowCustomQueryAction extends Action {

	/**
	 * Set only by a successful validateSelection, and null from the start of run() until
	 * validation succeeds.
	 */
	private List<SQLObject> selectedObjects;

	public ShowCustomQueryAction() {
		super(IAManager.ShowCustomQueryAction_MoreQueriesActionName);
	}


	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		
		// Clearing first means a failed validation leaves null here instead of a list from an
		// earlier run.
		selectedObjects  = null;
		
		IWorkbenchWindow wrkw = ObjectListUtility.getActiveWorkbenchWindow();
		
		if (!validateSelection(wrkw.getSelectionService().getSelection())) return;
		
		Shell shell= wrkw.getShell();
		String dbVendor = null;
		// validateSelection returned true, so the list has at least one element and this branch
		// always runs.
		if (selectedObjects.size() > 0) {
			ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
			SQLObject obj = selectedObjects.get(0);				
			// The root element of the first object is cast to Database, and its vendor is passed
			// to the dialog.
			Database db = (Database)containmentService.getRootElement(obj);
			dbVendor = db.getVendor();
		}
		
		CustomQueryDialog dialog = new CustomQueryDialog(shell, selectedObjects, dbVendor);
		dialog.open();
		
	}
	
	public boolean validateSelection(ISelection selection) {
		
		if (!(selection instanceof IStructuredSelection)) 
			return false;
		
		List<SQLObject> selected = new ArrayList<SQLObject>();
		
		List selobjs = ((IStructuredSelection)selection).toList();
		
		// Example: a selection of a table, a string and a column yields the list [table, column];
		// a selection of strings only leaves the list empty and returns false.
		for (Iterator it = selobjs.iterator(); it
		.hasNext();) {
			Object object = it.next();
			if (object instanceof SQLObject)
				selected.add((SQLObject)object);
		}
		
		if (selected.isEmpty())
			return false;
		
		// The field changes only on success, so after true it always holds a non-empty list.
		selectedObjects = selected;
		
		return true;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + //$NON-NLS-1$
		"© Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, " + //$NON-NLS-1$
		"duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
