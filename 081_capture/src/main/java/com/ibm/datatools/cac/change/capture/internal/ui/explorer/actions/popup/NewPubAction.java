/*
 * Context-menu action that opens NewPubWizard to create a publication on the database found from
 * the first selected element. Before the wizard opens it checks two preconditions in order: the
 * capture parameters must be present, and the database must have at least one publication queue.
 * Each failed check shows an information dialog and stops the action. After an OK return the
 * database's publication list is refreshed.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.actions.popup;

import com.ibm.datatools.cac.change.capture.ui.virtual.ICACPublicationNode;
import com.ibm.datatools.cac.change.capture.wizards.NewPubWizard;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPublication;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.actions.popup.AbstractAction;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class NewPubAction extends AbstractAction {
	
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
			
	        // A publication, a publication node (cast from its parent) or the database itself
	        // resolve to the database; any other element returns without a dialog.
	        if (sel instanceof CACCatalogPublication) {
	
	        	db = (CACCatalogDatabase)((CACCatalogPublication)sel).getDatabase();
	        }
	        else if (sel instanceof ICACPublicationNode) {
	
	        	db = (CACCatalogDatabase)((ICACPublicationNode)sel).getParent();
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
	        
	        // Does this database have PUB_QMAPs?
	        Iterator i = db.getPubQs().iterator();
	        // Because the capture-parameter check runs first, a database that lacks both
	        // parameters and queues shows only the target-not-configured message.
	        if (!i.hasNext()) {
		        MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(), Messages.NO_PUB_Q_MAP_TITLE, 
						null, Messages.NO_PUB_Q_MAP_MSG, MessageDialog.INFORMATION, 
						new String[] {IDialogConstants.OK_LABEL}, 0);
				md.open();					
		        return;
	        }
	        
		    NewPubWizard wizard = new NewPubWizard(db);
			
		    WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		    dialog.create();
		    dialog.open();
		    
		    // Only an OK return refreshes the publications; after a cancel no refresh is done.
		    if (dialog.getReturnCode() == Dialog.OK) {
		    	
	        	db.refreshPubs();
		    }
		}
		catch (Exception ex)
		{
		}
	}

}
