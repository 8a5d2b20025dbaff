/*
 * Popup action that opens the update wizard for the publication queue selected in the explorer.
 * The selection is stored through setSelection and read by run. When the wizard closes with OK,
 * the queue is refreshed and passed back to the server explorer as its new selection.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.actions.popup;

import com.ibm.datatools.cac.change.capture.wizards.UpdatePubQWizard;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPubQueue;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.actions.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class UpdatePubQAction extends AbstractAction{

	protected void setSelection(ISelection sel) {
		
		selection = sel;	    
	}
	
	protected ISelection getSelection() {
		return selection;
	}
	
	/**
	 * Static, so every instance of this action shares it: run uses whatever selection was last set
	 * through any instance.
	 */
	private static ISelection selection;
	
	public void run(IAction action) {
		
		try {
			
			CACCatalogPubQueue pubQueue = null;
            ISelection sel=selection;
			// The cast assumes the selection is a StructuredSelection; any other kind throws and
			// is reported by the catch below.
			Object o = ((StructuredSelection) sel).getFirstElement();	
			// An empty selection gives a null first element, which fails this test, so the action
			// quietly does nothing.
			if(!(o instanceof CACCatalogPubQueue)){
				return;
			}
			pubQueue = (CACCatalogPubQueue)o;
			
            UpdatePubQWizard wizard = new UpdatePubQWizard(pubQueue);
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			dialog.create();
			dialog.open();			
			// update the server explorer/project explorer if changes are detected
			if(dialog.getReturnCode()==WizardDialog.OK) {
				// The queue object is refreshed before it is handed to the explorer, so the
				// reselected node reflects what the wizard changed.
				pubQueue.refresh();
				IServicesManager.INSTANCE.
				getServerExplorerContentService().
				updateSelection(new StructuredSelection(pubQueue));	
			}
			
		}catch(Exception e) {
			// Every exception, including a failed selection cast, is only traced; nothing is shown
			// to the user and nothing is rethrown.
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
	}
}
