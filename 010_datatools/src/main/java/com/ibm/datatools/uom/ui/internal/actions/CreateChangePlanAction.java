/*
 * Opens the dialog for creating a change plan when the first selected element is a change plan
 * folder. The selection comes from the event that the provider sets before showing the menu.
 * Before the dialog opens, the DSE selection listener is told about the folder, which is passed
 * under a newly created explorer view. The dialog gets the folder's parent database and its root
 * database identifier.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.adm.explorer.ui.view.AdministrationExplorerView;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanFolder;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.changeplan.CreateChangePlanDialog;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Action to do the actual work of creating a ChangePlan.
 * 
 * When a ChangePlan folder is selected, opens the dialog to create a
 * ChangePlan for the folder's database.
 */
class CreateChangePlanAction extends com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction {

	/**
	 * Nothing to set up, because CreateChangePlanActionProvider sets the text, image, selection
	 * and viewer each time the menu is filled.
	 */
	protected void initialize() {
	}

	@Override
	public void run() {
		// The selection is assumed to be structured. An empty one means no dialog.
		if (event.getSelection().isEmpty())
			return;
		Object firstElement = ((IStructuredSelection) event.getSelection())
				.getFirstElement();
		if (firstElement instanceof ChangePlanFolder) {
			ISelection selection = new StructuredSelection(firstElement);
			AdministratorUIPlugin.getDefault().getDseSelectionListener()
					.selectionChanged(new AdministrationExplorerView(),
							selection);
			Display display = Display.getCurrent();
			// Display.getCurrent() returns null off the UI thread, so run must be called on the UI
			// thread.
			Shell shell = display.getActiveShell();
			ChangePlanFolder changePlanNode = (ChangePlanFolder) firstElement;
			// The folder's parent is cast straight to Database, so a folder under any other parent
			// would throw here.
			Database database = (Database) changePlanNode
					.getParent();
			CreateChangePlanDialog newCPDialog = new CreateChangePlanDialog(
					shell, database, ObjectConverterServices
							.getRootDatabaseIdentifier(database));
			newCPDialog.open();
		}

	}
}
