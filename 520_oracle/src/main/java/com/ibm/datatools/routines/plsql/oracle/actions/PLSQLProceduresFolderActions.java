/*
 * Adds a new-procedure action and a deploy action to the context menu, but only in the view whose
 * id is PROJECT_EXPLORER_ID. init builds the actions, registers this object as a selection
 * listener and takes the current selection. selectionChanged keeps the latest structured selection
 * and passes it to deploy. fillContextMenu passes it to the new-procedure action and appends both
 * actions. dispose removes the listener.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.routines.plsql.oracle.PLSQLOracleMessages;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.WizardActionGroup;

public class PLSQLProceduresFolderActions extends CommonActionProvider implements ISelectionChangedListener {

	protected NewPLSQLProcedureAction newPLSQLProcedureAction;
	protected DeployProcedureAction deployPLSQLProcedure;
	protected IStructuredSelection selection;
	protected ISelectionProvider selectionProvider;

	public static final String PROJECT_EXPLORER_ID = "com.ibm.datatools.project.ui.projectExplorer"; //$NON-NLS-1$

	private WizardActionGroup wizard = null;

	private void makeActions() {

		newPLSQLProcedureAction = new NewPLSQLProcedureAction(PLSQLOracleMessages.NewPLSQLProcedureAction);
		// The label is always the project key, because actions are built only inside the project
		// explorer.
		String label = "plsqlprocdeployactionPROJECT";
		deployPLSQLProcedure = new DeployProcedureAction(label,
				3, false); 

	}

	public void selectionChanged(SelectionChangedEvent event) {
		ISelection sel = event.getSelection();
		// A selection that is not structured leaves the earlier selection in place, and deploy is
		// then notified with that earlier selection.
		if (sel instanceof IStructuredSelection)
			this.selection = (IStructuredSelection)sel;
		deployPLSQLProcedure.selectionChanged(selection);
	}

	public void init(ICommonActionExtensionSite aSite) {
		ICommonViewerSite csite = aSite.getViewSite();
		// In any other view nothing is built and no listener is added, so selection stays null and
		// fillContextMenu adds nothing.
		if (csite.getId().equals(PROJECT_EXPLORER_ID)) {
			makeActions();
			selectionProvider = aSite.getViewSite()
			.getSelectionProvider();
			selectionProvider.addSelectionChangedListener(this);
			ISelection sel = selectionProvider.getSelection();
			if( sel != null && sel instanceof IStructuredSelection )
				this.selection = (IStructuredSelection)sel;
		}
	}

	public void dispose() {
		if (selectionProvider != null)
			selectionProvider.removeSelectionChangedListener(this);
		super.dispose();
	}

	public void fillContextMenu(IMenuManager aMenuManager) {

		// selection is null until a structured selection arrives. The check also keeps the menu
		// from using actions that were never built.
		if( this.selection != null) { 
			newPLSQLProcedureAction.selectionChanged(selection);
			aMenuManager.appendToGroup("group.new", newPLSQLProcedureAction);
			aMenuManager.appendToGroup("group.build", deployPLSQLProcedure);
		}	
	}

}
