/*
 * Supplies the context menu entries and keyboard handlers for PL/SQL function nodes in a common
 * navigator view. The base class init calls makeActions before setSelectionOnActions, so the four
 * action fields are built before any selection reaches them. setSelectionOnActions keeps the
 * selection and passes it to the deploy, delete and run actions. fillContextMenu adds the actions
 * only when isEnabled accepts the selection. fillActionBars binds the copy action to COPY and CUT,
 * and the delete action to DELETE.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.project.dev.plsql.oracle.inodes.IPLSQLFunctionNode;
import com.ibm.datatools.project.dev.plsql.oracle.nodes.PLSQLFunctionNode;
import com.ibm.datatools.project.dev.routines.folders.RoutineFolder;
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

public class PLSQLFunctionActionProvider extends PLSQLRoutineActionProvider{
	protected DeletePLSQLFunctionAction deletePLSQLFunctionAction;
	protected CopyFunctionAction copyPLSQLFunctionAction;
	protected DeployPLSQLFunctionAction deployPLSQLFunctionAction;
	protected RunPLSQLFunctionAction runPLSQLFunctionAction;
		
	public void fillContextMenu(IMenuManager aMenu) {
		if (selection != null && isEnabled(selection, fromProjectExplorer)) {
			// Brings deploy, delete and run up to date with the selection just before the menu
			// shows them. The copy action gets the selection provider when it is built instead.
			setSelectionOnActions(selection);
			
			// Only the first element is checked. A mixed selection that begins with a routine
			// folder therefore gets only the deploy entry.
			boolean isSelectionRoutineFolder = (selection.getFirstElement() instanceof RoutineFolder);
			
			// routine folders only get the deploy action
			if (!isSelectionRoutineFolder) {
				aMenu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, deletePLSQLFunctionAction);
			} // if

			// Deploy is the one entry added both for routine folders and for function nodes.
			aMenu.appendToGroup(ICommonMenuConstants.GROUP_BUILD, deployPLSQLFunctionAction);

			if (!isSelectionRoutineFolder) {
				aMenu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, copyPLSQLFunctionAction);
				aMenu.appendToGroup(ICommonMenuConstants.GROUP_BUILD, runPLSQLFunctionAction);
			} // if
		}
	}
	
	protected boolean isValidSelectionType(Object object) {
		// Accepts an object only if it is a PLSQLFunctionNode or an IPLSQLFunctionNode; any other
		// object, null included, gives false.
		if (! ( (object instanceof PLSQLFunctionNode)
				|| (object instanceof IPLSQLFunctionNode)
		)) {
			return false;
		}
		return true;
	} // isValidSelectionType

	/**
	 * Create the actions to link to the appropriate object.
	 */
	protected void makeActions() {
		ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
		
		// copy
		copyPLSQLFunctionAction = new CopyFunctionAction(shell, clipboard, PLSQLOracleMessages.COPY_MENU, selectionProvider);
		copyPLSQLFunctionAction.setImageDescriptor(sharedImages
				.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		
		// delete
		deletePLSQLFunctionAction = new DeletePLSQLFunctionAction(PLSQLOracleMessages.DELETE_MENU, selectionProvider);
		deletePLSQLFunctionAction.setImageDescriptor(RoutinesPlugin.getDefault()
				.getImageDescriptor("delete"));

		// deploy
		String label = fromProjectExplorer ? "plsqlprocdeployactionPROJECT"
				: "plsqlprocdeployactionSERVER";
		// The label is a plain key, picked by fromProjectExplorer, which init sets before calling
		// makeActions. The 3 and the flag go to the deploy action unchanged.
		deployPLSQLFunctionAction = new DeployPLSQLFunctionAction(label,
				3, fromProjectExplorer); 
		deployPLSQLFunctionAction.setImageDescriptor(RoutinesPlugin.getDefault()
				.getImageDescriptor("deploy"));

		// run
		runPLSQLFunctionAction = new RunPLSQLFunctionAction(PLSQLOracleMessages.RUN_MENU, selectionProvider);
		runPLSQLFunctionAction.setImageDescriptor(RoutinesPlugin.getDefault()
			.getImageDescriptor("run"));
	} // makeActions

	/* Registers the global copy, delete and cut handlers.
	 * @see org.eclipse.ui.navigator.CommonActionProvider#fillActionBars(org.eclipse.ui.IActionBars)
	 */
	public void fillActionBars(IActionBars actionBars) {
		
		// register copy, delete and cut actions to the global action handler, so
		// that keyboard bindings for these actions will work.
		actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), copyPLSQLFunctionAction);
		actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deletePLSQLFunctionAction);
		// CUT is bound to the same copy action as COPY, so both key bindings run that one action.
		actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(), copyPLSQLFunctionAction);
		
		// The bars are refreshed so the new handlers take effect at once.
		actionBars.updateActionBars();
		actionBars.getMenuManager().update();
		
	}



	@Override
	protected void setSelectionOnActions(ISelection aSelection) {
		
		// A selection that is not structured becomes StructuredSelection.EMPTY, so selection is
		// never null after this line.
		selection = (aSelection instanceof IStructuredSelection ? (IStructuredSelection) aSelection
				: StructuredSelection.EMPTY);
		deployPLSQLFunctionAction.selectionChanged(selection);
		deletePLSQLFunctionAction.selectionChanged(selection);
		runPLSQLFunctionAction.selectionChanged(selection);
	}
}
