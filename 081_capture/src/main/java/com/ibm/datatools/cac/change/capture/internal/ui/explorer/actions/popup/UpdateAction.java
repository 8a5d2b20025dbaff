/*
 * Context-menu action that opens UpdatePubWizard for the first selected element when it is a
 * publication, and refreshes that publication once the dialog closes. Any other first element
 * returns without a dialog. An exception is shown to the user in an error dialog instead of being
 * logged.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.actions.popup;

import com.ibm.datatools.cac.change.capture.internal.ui.util.Messages;
import com.ibm.datatools.cac.change.capture.wizards.UpdatePubWizard;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPublication;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.actions.popup.AbstractAction;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class UpdateAction extends AbstractAction 
{	
	/**
	 * Static, so every instance of this action shares the most recently set selection.
	 */
	private static ISelection selection;

	protected void setSelection(ISelection sel) 
	{
	    selection = sel;
	}
	
	protected ISelection getSelection() 
	{
	    return selection;
	}
	
	public void run(IAction action) 
	{
		try
		{
			CACCatalogPublication pub = null;	
			Object sel = ((StructuredSelection)selection).getFirstElement();
			CACCatalogDatabase database = null;
			
	        if (sel instanceof CACCatalogPublication) 
	        {	
	        	pub = (CACCatalogPublication)sel;
	        	database = (CACCatalogDatabase)pub.getDatabase();
	        }
			else
			{
				return;
			}
			
			UpdatePubWizard wizard = new UpdatePubWizard(database, pub);
			
		    WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		    dialog.create();
		    dialog.open();
		    
		    // The refresh runs after either outcome, OK or cancel, because the return code is not
		    // read. database is null here only if the publication reports no database.
		    if (database != null)
		    {
	        	pub.refresh();
		    }
		}
		catch (Exception ex)
		{
			// A null parent shell is passed, and the message text is the exception's class name
			// followed by its message.
			MessageDialog.openError(null, Messages.UPDATE_PUB_WIZARD, ex.toString());
		}
	}
	
}
