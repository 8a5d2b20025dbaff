/*
 * Editor action that, on each invocation, refreshes against the workbench window's current
 * selection rather than the selection or editor it is notified about. Every link from workbench to
 * window to selection service is null-checked, and if any link is missing nothing runs. If the
 * selection is not structured, the action still runs without a selectionChanged call.
 */
package com.ibm.datatools.aqt.project.actions;

import com.ibm.datatools.aqt.martmodel.diagram.utilities.RefreshCacheAction;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class RefreshCacheActionDelegate implements IEditorActionDelegate {

	@Override
	public void run(IAction action) {
		// A new action is made on every run, so no selection state carries over between
		// invocations.
		RefreshCacheAction refreshCacheAction = new RefreshCacheAction();
	    
		 if (PlatformUI.getWorkbench()!=null && PlatformUI.getWorkbench().getActiveWorkbenchWindow()!=null && PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService()!=null) {
		      
		      if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection() instanceof IStructuredSelection ) {
		    	  refreshCacheAction.selectionChanged((IStructuredSelection)PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				      .getSelectionService().getSelection());
		      }
		      
		    refreshCacheAction.run();
		  }
		
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

	@Override
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
	}

}
