/*
 * Runs mart deployment from an editor action by creating a DeployMartAction, giving it the
 * workbench window's current selection when that is structured, and running it.
 */
package com.ibm.datatools.aqt.project.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class DeployActionDelegate implements IEditorActionDelegate{

	public void run(IAction action) {	
		DeployMartAction editAction = new DeployMartAction();
		
		// Each link is checked for null, so nothing happens without an active window. With a
		// non-structured selection the action still runs, keeping whatever selection it was built
		// with.
		if(PlatformUI.getWorkbench() != null 
				&& PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null 
				&& PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService() != null) {
			if(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection() instanceof IStructuredSelection) {
				editAction.
				selectionChanged((IStructuredSelection)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection());
			}
			
			editAction.run();
		}
	}

	/**
	 * The selection passed to the delegate is ignored, because run reads the window's selection
	 * itself.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}

	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
	}

}
