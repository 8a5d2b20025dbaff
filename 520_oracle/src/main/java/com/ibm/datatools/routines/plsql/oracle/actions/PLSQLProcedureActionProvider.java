/*
 * Supplies the context menu entries and keyboard handlers for PL/SQL procedure nodes in a common
 * navigator view. The base class init calls makeActions before setSelectionOnActions, so the
 * action fields exist before any selection reaches them. setSelectionOnActions keeps the selection
 * and passes it to the delete, deploy and run actions. fillContextMenu adds entries only when
 * isEnabled accepts the selection. fillActionBars binds the copy action to COPY and CUT, and the
 * delete action to DELETE.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.project.dev.plsql.oracle.inodes.IPLSQLProcedureNode;
import com.ibm.datatools.project.dev.plsql.oracle.nodes.PLSQLProcedureNode;
import com.ibm.datatools.project.dev.routines.folders.RoutineFolder;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.plsql.oracle.PLSQLOracleMessages;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.ICommonMenuConstants;

public class PLSQLProcedureActionProvider extends PLSQLRoutineActionProvider{
	protected OpenProcedureAction openProcedureAction;
	protected CopyProcedureAction copyProcedureAction;
	protected DeleteProcedureAction deleteProcedureAction;
	protected RunProcedureAction runProcedureAction;
	protected DeployProcedureAction deployAction;

	public void fillContextMenu(IMenuManager menu) {
		if (selection != null && isEnabled(selection, fromProjectExplorer)) {
			setSelectionOnActions(selection);

			// Only the first element decides whether the selection counts as a routine folder.
			boolean isSelectionRoutineFolder = (selection.getFirstElement() instanceof RoutineFolder);

			// routine folders only get the deploy action
			if (!isSelectionRoutineFolder) {
				menu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, deleteProcedureAction);
				menu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, copyProcedureAction);
				// Run is put at the front of the build group. Deploy is prepended after it, so the
				// build group reads deploy, run, then the group's older entries.
				menu.prependToGroup(ICommonMenuConstants.GROUP_BUILD, runProcedureAction);
			} // if

			// Folders and procedure nodes both get deploy. Because it is prepended last, it ends
			// up first in the build group.
			menu.prependToGroup(ICommonMenuConstants.GROUP_BUILD, deployAction);
		} 
	}  

	/**
	 * Accepts an object only if it is a PLSQLProcedureNode or an IPLSQLProcedureNode; any other
	 * object, null included, gives false.
	 */
	protected boolean isValidSelectionType(Object object) {
		if (! ( (object instanceof PLSQLProcedureNode)
				|| (object instanceof IPLSQLProcedureNode)) 
				)
		{
			return false;
		}
		return true;
	} // isValidSelectionType

	/**
	 * Create the actions to link to the appropriate object.
	 */
	protected void makeActions() {
		ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();

		// deploy
		String label = fromProjectExplorer ? "plsqlprocdeployactionPROJECT"
				: "plsqlprocdeployactionSERVER";
		// The label key depends on fromProjectExplorer. The third argument is false here in both
		// kinds of view.
		deployAction = new DeployProcedureAction(label,
				3, false); 

		// open
		openProcedureAction = new OpenProcedureAction(PLSQLOracleMessages.OPEN_MENU);
		openProcedureAction.setImageDescriptor(RoutinesPlugin.getDefault()
				.getImageDescriptor("open"));  //$NON-NLS-1$

		// copy
		copyProcedureAction = new CopyProcedureAction(shell, clipboard, PLSQLOracleMessages.COPY_MENU, selectionProvider);
		copyProcedureAction.setImageDescriptor(sharedImages
				.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));

		// delete
		deleteProcedureAction = new DeleteProcedureAction(PLSQLOracleMessages.DELETE_MENU, selectionProvider);
		deleteProcedureAction.setImageDescriptor(RoutinesPlugin.getDefault()
				.getImageDescriptor("delete")); //$NON-NLS-1$

		// run
		runProcedureAction = new RunProcedureAction(RoutinesMessages.RUN_MENU);
		// The run action is built with a label only, without the selection provider.
		runProcedureAction.setImageDescriptor(RoutinesPlugin.getDefault()
				.getImageDescriptor("run")); //$NON-NLS-1$
	} // makeActions

	/* Registers the global copy, delete and cut handlers.
	 * @see org.eclipse.ui.navigator.CommonActionProvider#fillActionBars(org.eclipse.ui.IActionBars)
	 */
	public void fillActionBars(IActionBars actionBars) {

		// register copy, delete and cut actions to the global action handler, so
		// that keyboard bindings for these actions will work.
		actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), copyProcedureAction);
		actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deleteProcedureAction);
		// CUT is bound to the same copy action as COPY.
		actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(), copyProcedureAction);

		actionBars.updateActionBars();
		actionBars.getMenuManager().update();

	}

	protected void setSelectionOnActions(ISelection aSelection) {
		// A selection that is not structured becomes StructuredSelection.EMPTY, so selection is
		// never null afterwards.
		selection = (aSelection instanceof IStructuredSelection ? (IStructuredSelection) aSelection
				: StructuredSelection.EMPTY);
		deleteProcedureAction.selectionChanged(selection);
		deployAction.selectionChanged(selection);
		// Run gets no selection provider when it is built, so it receives the selection here.
		runProcedureAction.selectionChanged(selection);
	}
}
