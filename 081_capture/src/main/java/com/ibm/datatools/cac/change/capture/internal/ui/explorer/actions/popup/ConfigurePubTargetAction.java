/*
 * Context-menu action that opens ConfigurePubTargetWizard for the database that owns the first
 * selected element. When the wizard ends with OK, it reloads the database's capture parameters and
 * updates the Server Explorer. run reads the selection stored by setSelection, so setSelection
 * must be called first. Any exception in run is written to the trace log.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.actions.popup;

import com.ibm.datatools.cac.change.capture.ui.virtual.ICACPublicationNode;
import com.ibm.datatools.cac.change.capture.ui.virtual.ICACPublicationQNode;
import com.ibm.datatools.cac.change.capture.ui.virtual.ICACSubscriptionNode;
import com.ibm.datatools.cac.change.capture.wizards.ConfigurePubTargetWizard;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPubQueue;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.actions.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class ConfigurePubTargetAction extends AbstractAction {
	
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
			// Only the first element counts. A selection that is not a StructuredSelection throws
			// here, and the exception ends up in the trace log.
			Object sel = ((StructuredSelection)selection).getFirstElement();
			
	        // A queue, a publication-queue node, a subscription node, a publication node or the
	        // database itself each resolve to one CACCatalogDatabase; the three node types are
	        // cast from their parent. Anything else returns without opening the wizard.
	        if (sel instanceof CACCatalogPubQueue) {
	
	        	db = (CACCatalogDatabase)((CACCatalogPubQueue)sel).getDatabase();
	        }
	        else if (sel instanceof ICACPublicationQNode) {
	
	        	db = (CACCatalogDatabase)((ICACPublicationQNode)sel).getParent();
	        }
	        else if (sel instanceof ICACSubscriptionNode) {
	
	        	db = (CACCatalogDatabase)((ICACSubscriptionNode)sel).getParent();
	        }
	        else if (sel instanceof ICACPublicationNode) {
	
	        	db = (CACCatalogDatabase)((ICACPublicationNode)sel).getParent();
	        }
	        else if (sel instanceof CACCatalogDatabase) {
	        	
	        	db = (CACCatalogDatabase)sel;
	        }
			else
				return;
			
		    ConfigurePubTargetWizard wizard = new ConfigurePubTargetWizard(db);
			
		    WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		    dialog.create();
		    dialog.open();
		    
		    // open blocks until the dialog closes, so the return code is the user's final choice;
		    // a cancelled wizard triggers no reload. The explorer update is issued first for the
		    // connection and then for the database.
		    if (dialog.getReturnCode() == Dialog.OK) {
		    	
		    	db.reloadCaptureParms();
	        	
			    IServicesManager.INSTANCE.getServerExplorerContentService().updateSelection(new StructuredSelection(db.getConnection()));
			    IServicesManager.INSTANCE.getServerExplorerContentService().updateSelection(new StructuredSelection(db));
		    }
		}
		catch (Exception ex)
		{
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
	}
	
}
