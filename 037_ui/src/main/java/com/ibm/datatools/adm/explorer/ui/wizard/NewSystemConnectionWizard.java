package com.ibm.datatools.adm.explorer.ui.wizard;

import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ISetSelectionTarget;

/**
 * This class defines the wizard for creating a system connection
 */
public final class NewSystemConnectionWizard extends Wizard {

    public static final String NEW_CONNECTION_WIZARD_PAGE_NAME = "com.ibm.datatools.adm.explorer.ui.systems.NewSystemConnnectionWizardPage";

    private NewSystemConnnectionWizardPage newSystemConnnectionWizardPage;
    
    /**
     * performFinish() creates and opens a connection instance using data specified on the wizard pages.
     * @return true if the connection was successfully made, else return false
     */
    public boolean performFinish() {
    	// Returning false keeps the wizard open, so the user can correct the input and retry.
    	boolean isFinishSuccessful = true;
    	
    	IConnectionProfile connection = null;
    	try {
            // Any exception here is swallowed. The null result then marks finish as failed, and
            // the user sees only the dialog shown inside createRXAConnection.
            connection =  createRXAConnection();
        } catch (Exception e) {
            
        }
    	
    	if(connection == null){
    		isFinishSuccessful = false;
    	}else{
    		revealConnection(connection);
    	}
    	return isFinishSuccessful;
    }
    
	/**
	 * createRXAConnection creates a connection using the specified connection and driver information.
	 * @return IConnectionProfile profile object containing connection information
	 */
	private IConnectionProfile createRXAConnection(){
		IConnectionProfile rxaConnection = null;
		// A failed createProfile is reported and nothing is opened or returned. Otherwise the
		// lookup by name below decides what is opened and returned.
		try{
			//create the connection profile
			ProfileManager.getInstance().createProfile(newSystemConnnectionWizardPage.getConnectionName(), 
										"",
										newSystemConnnectionWizardPage.getConnectionProfileID(), 
										newSystemConnnectionWizardPage.getProperties());

		} catch (ConnectionProfileException e) {
			DisplayMessage dm = new DisplayMessage(IAManager.NewSystemConnectionWizardPage_title, e.getLocalizedMessage());
			dm.run();
			return null;
		}
		
		//Get the connection
		IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(newSystemConnnectionWizardPage.getConnectionName());
		if(connectionProfile != null) {
			
			// Open the connection
			IStatus connectionStatus = connectionProfile.connectWithoutJob();

			// Any state other than connected counts as failure, and the profile just created is
			// deleted again. A failed finish therefore leaves no profile behind.
			if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {

				// Requires the failed status to carry at least one child. The first child's
				// exception chooses the message.
				Throwable t = connectionStatus.getChildren()[0].getException();
				if(t instanceof ClassNotFoundException){
					DisplayMessage dm = new DisplayMessage(IAManager.NewSystemConnectionWizardPage_title, IAManager.NewSystemConnectionWizardPage_ClassNotFoundMessage);
					dm.run();
				}else{
					DisplayMessage dm = new DisplayMessage(IAManager.NewSystemConnectionWizardPage_title, t.getLocalizedMessage());
					dm.run();
				}

				try {
					ProfileManager.getInstance().deleteProfile(connectionProfile);
				} catch (ConnectionProfileException e) {
				}
				rxaConnection = null;

			} else {
				rxaConnection = connectionProfile;
			} 
		}
		return rxaConnection;
	}

    /**
     * Adds the required wizard pages
     */
    public void addPages() {
        super.addPages();
        // Must run before canFinish or performFinish, since both dereference this page.
        newSystemConnnectionWizardPage = new NewSystemConnnectionWizardPage(NEW_CONNECTION_WIZARD_PAGE_NAME);
        this.addPage(newSystemConnnectionWizardPage);
    }

    public void createPageControls(Composite pageContainer) {
        super.createPageControls(pageContainer);
    }

    /**
     * canFinish indicates whether the wizard has sufficient information to complete
     * @return true if the wizard can complete, else return false
     */
	public boolean canFinish() {
		boolean canFinish = false;
		if(newSystemConnnectionWizardPage.isPageComplete()){
			canFinish = true;
		}
		return canFinish;
	}
	
	/**
	 * run method to popup information message
	 */
	private class DisplayMessage implements Runnable {
		protected String title;
		protected String message;

		public DisplayMessage(String title, String message) {
			this.title = title;
			this.message = message;
		}

		public void run() {
			MessageDialog.openInformation(getShell(), title, message);
		}
	}
	

	private void revealConnection(final IConnectionProfile connection)
	{
		IViewPart viewPart = null;
		if ( PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null ) 
		{
			// Only the Data Source Explorer view in the active page is searched. With no active
			// window nothing is revealed.
			viewPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
	                 .findView("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator");  
		}

		final ISelection targetSelection = new StructuredSelection(connection);

		ISetSelectionTarget targetView = null;
		if (viewPart != null) {
			if (viewPart instanceof ISetSelectionTarget) {
				targetView = (ISetSelectionTarget) viewPart;
			} else {
				// The adapter may be null, in which case the selection is silently skipped.
				targetView = (ISetSelectionTarget) ((IWorkbenchPart) viewPart).getAdapter(ISetSelectionTarget.class);
			}
		}
		if(targetView != null)
		{
			final ISetSelectionTarget target = targetView;
			final Shell shell = getShell();
		
			// Run asynchronously to allow viewPart to reset its viewer
			// instance before using it
			shell.getDisplay().asyncExec(new Runnable() 
			{
				public void run() 
				{
					target.selectReveal(targetSelection);
				}
			});
		}
	}

	/**
	 * Called by the page after every setProperties. Nothing reacts to it here.
	 */
	void notifyConnectionPropertiesChanged() {
		// nothing to do
	}
	
	public boolean isConnectionPropertiesChanged() {
		return this.newSystemConnnectionWizardPage.isConnectionPropertiesChanged;
	}
	
	Properties getConnectionProperties() {
		return this.newSystemConnnectionWizardPage.getProperties();
	}
}
