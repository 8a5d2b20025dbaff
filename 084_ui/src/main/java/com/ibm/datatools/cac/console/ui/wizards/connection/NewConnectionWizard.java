/*
 * Runs a single-page wizard that creates a new operator connection, with help tied to the
 * new-connection topic. Finish validates the page's fields and starts connection creation with
 * this wizard as the command listener. It returns false so the dialog stays open, and done closes
 * the dialog only when the reported status is true.
 */
package com.ibm.datatools.cac.console.ui.wizards.connection;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import java.util.HashMap;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class NewConnectionWizard extends WizardWithHelp 
implements INewWizard, ICommandListener  {	

	NewConnectionWizardPage  connectionPage;
	static final ImageDescriptor TABLEWIZARD_BANNER = 
		ResourceLoader.INSTANCE.getImageDescriptor("connection.gif"); //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public NewConnectionWizard() 
	{		
		
	}

	public String getHelpId() 
	{
	    return "new_oper_conn"; //$NON-NLS-1$
	}
	
	public boolean performFinish() {
	    	    
	    // Validate the input before creating the connection; the dialog is closed in done().
	    if (!connectionPage.getFieldHandler().validateInput()) return false;
	    
	    connectionPage.createConnection(this);
	    // Returning false keeps the dialog open; closing is left to done.
	    return false;
	}
	
	public boolean canFinish() {
		// Finish is always enabled; validation happens in performFinish instead.
		return true;
	}	
	public void addPages() 
	{		
		connectionPage = new NewConnectionWizardPage(this);
		addPage( connectionPage);
	}
	
	public boolean canFlipToNextPage(IWizardPage page) 
	{
	    // No page follows this one, so Next is never enabled.
	    return false;
	}
	
	/*
	 *  (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		setWindowTitle (Messages.NewConnectionWizard_1); 

		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);	
	}	

	public void createPageControls(Composite pageContainer){
		super.createPageControls(pageContainer);
		ClassicConstants.setInfopopHelp(getShell().getChildren(), "new_oper_conn");
	}
	
	public void done(boolean status, java.util.HashMap properties) 
	{
		// On a false status the dialog stays open so the user can correct the input; the
		// properties map is not read.
		if (status)
		{
		    	WizardDialog c = (WizardDialog) getContainer();				
			c.close();
		} 	
	}
}
