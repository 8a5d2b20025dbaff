/*
 * Context-menu action that opens NewPubQWizard to create a publication queue for the database
 * found from the first selected element. It requires only that the capture parameters be present,
 * not that any queue already exists. An OK return refreshes the database's queue list, and a
 * cancel does nothing further.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.actions.popup;

import com.ibm.datatools.cac.change.capture.ui.virtual.ICACPublicationQNode;
import com.ibm.datatools.cac.change.capture.wizards.NewPubQWizard;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPubQueue;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.actions.popup.AbstractAction;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class NewPubQAction extends AbstractAction {

	/**
	 * Static, so every instance of this action shares the most recently set selection.
	 */
	private static ISelection selection;

	protected void setSelection(ISelection sel) {
	    selection = sel;
	}
	
	protected ISelection getSelection() {
	    return selection;
	}
	
	public void run(IAction action) {
		
		try
		{
			CACCatalogDatabase db = null;	
			Object sel = ((StructuredSelection)selection).getFirstElement();
			
	        // A publication queue, a publication-queue node (cast from its parent) or the database
	        // itself resolve to the database; any other element returns silently.
	        if (sel instanceof CACCatalogPubQueue) {
	
	        	db = (CACCatalogDatabase)((CACCatalogPubQueue)sel).getDatabase();
	        }
	        else if (sel instanceof ICACPublicationQNode) {
	
	        	db = (CACCatalogDatabase)((ICACPublicationQNode)sel).getParent();
	        }
	        else if (sel instanceof CACCatalogDatabase) {
	        	
	        	db = (CACCatalogDatabase)sel;
	        }
			else
				return;
			
			// The publication target has to be configured first
	        if (db.getCaptureParms() == null) {
	    		MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(), Messages.PUB_TARGET_NOT_CFG_TITLE, 
						null, Messages.PUB_TARGET_NOT_CFG_MSG, MessageDialog.INFORMATION, 
						new String[] {IDialogConstants.OK_LABEL}, 0);
				md.open();	
				return;
	        }
	        
		    NewPubQWizard wizard = new NewPubQWizard(db);
			
		    WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		    dialog.create();
		    dialog.open();
		    
		    // dialog.open blocks until the wizard closes, so the return code reflects the user's
		    // final choice.
		    if (dialog.getReturnCode() == Dialog.OK) {
		    	
	        	db.refreshPubQs();
		    }
		}
		catch (Exception ex)
		{
		}
	}

}
