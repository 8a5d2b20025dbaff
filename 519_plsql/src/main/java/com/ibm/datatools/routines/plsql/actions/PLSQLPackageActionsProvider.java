/*
 * Contributes the add-procedure action to a Common Navigator context menu for PL/SQL packages.
 * init creates the action and registers this provider as a selection listener. selectionChanged
 * records the selection and enables the action only when a single object is selected.
 * fillContextMenu passes that selection and flag to the action, and adds the action when the
 * selection is not empty. dispose unregisters the listener.
 */
package com.ibm.datatools.routines.plsql.actions;

import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.plsql.PLSQLMessages;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class PLSQLPackageActionsProvider extends CommonActionProvider implements ISelectionChangedListener{

	private AddNewPackageProcedureAction addNewPackageProcedureAction;
	private ISelectionProvider selectionProvider;
	private IStructuredSelection selection;
	/**
	 * True while at most one object is selected; init also checks it before creating the action,
	 * so it starts out true.
	 */
	private boolean  isEnabled = true;
	
	public void init(ICommonActionExtensionSite aConfig) {
		if( aConfig.getStructuredViewer() instanceof StructuredViewer && isEnabled) {
			makeActions();
			selectionProvider= aConfig.getViewSite().getSelectionProvider();
			selectionProvider.addSelectionChangedListener( this);
		}
	}
	
	public void dispose() {
		if (selectionProvider != null) {
			selectionProvider.removeSelectionChangedListener(this);
			selectionProvider= null;
		}
	}

	public void fillContextMenu(IMenuManager aMenu) {
		
		// Enables the action from the flag set in selectionChanged; the action is added to the
		// menu when the selection is not empty.
		fillContextMenu(aMenu, selection);
		
		if(selection != null && !selection.isEmpty()){
			aMenu.add(addNewPackageProcedureAction);
		}
		
	}
	
	public void fillContextMenu( IMenuManager menuManager, IStructuredSelection aSelection ){
		// The action receives the selection before it is enabled, so its run() works on the same
		// selection the menu was built for.
		addNewPackageProcedureAction.selectionChanged(aSelection);
		addNewPackageProcedureAction.setEnabled(isEnabled);
	}
	
	private void makeActions() {
		PlatformUI.getWorkbench().getSharedImages();
		addNewPackageProcedureAction = new AddNewPackageProcedureAction(PLSQLMessages.NewPLSQLPProcedureAction);
		addNewPackageProcedureAction.setImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor ("deploy"));
	}
	
	public void selectionChanged(SelectionChangedEvent event) {
		boolean isSingleObjectSelected = true;
		
		if( event.getSelection() instanceof IStructuredSelection ){
			setSelection( (IStructuredSelection)event.getSelection() );
			
			// For example, selecting two packages gives a size of 2, so the flag becomes false and
			// the menu item is shown disabled.
			if(isSingleObjectSelected && selection.size() > 1)
				isSingleObjectSelected = false;
			
			isEnabled = isSingleObjectSelected;
		}
	}

	
	private void setSelection(ISelection aSelection) {
		// A selection that is not structured, including null, becomes the empty selection, so the
		// field is never null after this call.
		selection= aSelection instanceof IStructuredSelection ? (IStructuredSelection)aSelection : (IStructuredSelection)StructuredSelection.EMPTY;
	}
	
	public void setContext(ActionContext context) {
		super.setContext(context);
		// Taking the selection from the context lets fillContextMenu work before any selection
		// event has arrived.
		setSelection(context.getSelection());
	}
	

}
