/*
 * Runs the commands parsed from a configuration file against an operator server, with a first page
 * for choosing a connection, an optional page for defining a new one and a page for viewing
 * commands. connect resolves the OperatorInfo and, if it is already connected, runs
 * executeCommands at once; otherwise it starts a connection and waits for a callback,
 * statusChanged for an existing entry (after registering with ModelRoot) or done for a new one.
 * executeCommands runs every command under a progress operation and, on success, saves the chosen
 * connection label, unregisters the listener and closes the dialog. performFinish itself never
 * lets the dialog close, so closing happens only after commands run.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.explorer.content.ConsoleExplorerConfiguration;
import com.ibm.datatools.cac.console.ui.explorer.content.ConsoleExplorerInitializer;
import com.ibm.datatools.cac.console.ui.services.IServicesManager;
import com.ibm.datatools.cac.console.ui.util.OperatorAction;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.messaging.IChangeListener;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.ModelChangeEvent;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.nature.ConfigFile;

import java.util.HashMap;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class RunProjectMTOcommandsWizard extends WizardWithHelp implements IWizard,IChangeListener, ICommandListener  {
    
    static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("runMTOcmnds_wiz.gif"); //$NON-NLS-1$ 
	private OperatorManager operatorManager = null;
	private RunProjectMTOcommandsPage1 runProjectMTOcommandsPage1 = null;
	private RunProjectMTOCommandNewConnectionPage operatorInfoPage = null;
	private ViewMTOcommandsPage viewMTOcommandsPage = null;
	private ConfigFile configFile = null;
	
    /**
     * Section that holds the page's remembered connection label.
     */
    private static final String DIALOG_SETTINGS_NAME =
        "RunProjectMTOWizard"; //$NON-NLS-1$
    
    private OperatorInfo operatorInfo;
    

	public RunProjectMTOcommandsWizard(ConfigFile config) {
		operatorManager = CACOperPlugin.getDefault().getOperatorManager();
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setWindowTitle(Messages.RunConsoleMTOcommandsWizard_1); 
		setNeedsProgressMonitor(true);
		this.configFile = config;
		
		// Set the dialog settings
        final IDialogSettings settings = ConsoleUIPlugin.getDefault().getDialogSettings();
        IDialogSettings section = settings.getSection(DIALOG_SETTINGS_NAME);
        if (section == null) {
            section = settings.addNewSection(DIALOG_SETTINGS_NAME);
        }
        setDialogSettings(section);


	}

	public void addPages() {

		runProjectMTOcommandsPage1 = new RunProjectMTOcommandsPage1(configFile);
		operatorInfoPage = new RunProjectMTOCommandNewConnectionPage(this);
		viewMTOcommandsPage = new ViewMTOcommandsPage();
		addPage(runProjectMTOcommandsPage1);
		addPage(operatorInfoPage);
		addPage(viewMTOcommandsPage);
	}
	
	/**
	 * An existing connection skips the new-connection page and goes straight to the view page.
	 */
	public IWizardPage getNextPage(IWizardPage page) {
		if (page instanceof RunProjectMTOcommandsPage1) {
			if (runProjectMTOcommandsPage1.getExistingConnectionButton().getSelection()) 
				return viewMTOcommandsPage;
			else
				return operatorInfoPage;
		}
		else if (page instanceof RunProjectMTOCommandNewConnectionPage) {
			return viewMTOcommandsPage;
		}
		return super.getNextPage(page);
	}

	/**
	 * The new-connection page only has to be complete when the new-connection radio is selected.
	 */
	public boolean canFinish() {
		boolean canFinish = false;
		
		if (runProjectMTOcommandsPage1.getExistingConnectionButton().getSelection()) {
			if (runProjectMTOcommandsPage1.isPageComplete()) 
				canFinish = true;
		}
		else if (runProjectMTOcommandsPage1.isPageComplete() && operatorInfoPage.isPageComplete()) 
				canFinish = true;
				
		return canFinish;
	}
	
	/**
	 * Returns false on every path so the wizard framework does not close the dialog;
	 * closeWizardDialog does that after the commands succeed.
	 */
	public boolean performFinish() {
		if (!wizardComplete())
			return false;
		
		connect();
		return false;
	}
	 /**
	  * On the first page, Finish only proceeds with the existing-connection radio selected and
	  * valid fields; on the new-connection page its input must validate; any other page passes.
	  */
	 private boolean wizardComplete() {
	 
		 IWizardPage current = getContainer().getCurrentPage();
		 if (current == runProjectMTOcommandsPage1) {
		    if((runProjectMTOcommandsPage1.getExistingConnectionButton().getSelection()) && 
			     (runProjectMTOcommandsPage1.getFieldHandler().validateInput()))
			   return true;
		    return false;
		 }
		 else if (current == operatorInfoPage) {
			 if (operatorInfoPage.getFieldHandler().validateInput() == false)
				 return false;
		 }

		 return true;
	 }
	 
	 public void createPageControls(Composite pageContainer) {
			super.createPageControls(pageContainer);
			// Attaches the same help id to every child control of the shell.
			ClassicConstants.setInfopopHelp(getShell().getChildren(), "run_mto_cmd_prjexp"); //$NON-NLS-1$
			
		}

	protected OperatorManager getOperatorManager() {
		return operatorManager;
	}


	public RunProjectMTOcommandsPage1 getRunProjectMTOcommandsPage1() {
		return runProjectMTOcommandsPage1;
	}

	public ViewMTOcommandsPage getViewMTOcommandsPage() {
		return viewMTOcommandsPage;
	}
	
	public void setViewMTOcommandsPage(ViewMTOcommandsPage viewMTOcommandsPage) {
		this.viewMTOcommandsPage = viewMTOcommandsPage;
	}


    public void connect() {
        boolean result = false;
 
		if (runProjectMTOcommandsPage1.getExistingConnectionButton().getSelection()) {
			operatorInfo = getRunProjectMTOcommandsPage1().getOperatorInfo();
			if (operatorInfo.isConnected()){
				executeCommands();
				result = true;
			} else {
				// connect to the server
				ModelRoot.INSTANCE.addSubChangeListener(this);
				result = new ConsoleExplorerConfiguration().connect(operatorInfo, null);				
			}
		} else {
			operatorInfo = operatorInfoPage.getOperatorInfo();
			// An unconnected entry whose properties were edited on the page is removed from the
			// manager before the connection is created.
			if (operatorInfo != null && !operatorInfo.isConnected() && operatorInfoPage.isPropertiesChanged()) {
				operatorManager.removeOperatorInfo(operatorInfo);
			}
			if (operatorInfo != null && operatorInfo.isConnected()){
				executeCommands();
				result = true;
			} else {
				// create the connection
				result = operatorInfoPage.createConnection(this);

			}
		}
		// A false result means the commands were not run and no connection attempt was started
		// successfully, so the error is shown at once.
		if (!result)
			reportConnectionProblem();

    }

    /**
     * Shows the failure on the current page and unregisters from ModelRoot so later notifications
     * don't rerun commands.
     */
    private void reportConnectionProblem() {
	    
		Object page = getContainer().getCurrentPage();
		if (page instanceof WizardPageWithHelp) {
			WizardPageWithHelp currentPage = (WizardPageWithHelp) page;
			// display error message here
			currentPage.setErrorMessage(Messages.RunProjectMTOcommandsPage1_10); 
			currentPage.setMessage(null);
		} else if (page instanceof RunProjectMTOCommandNewConnectionPage) {
				RunProjectMTOCommandNewConnectionPage currentPage = (RunProjectMTOCommandNewConnectionPage) page;
				// display error message here
				currentPage.updateError(Messages.RunProjectMTOcommandsPage1_10);
		}
		getContainer().updateMessage();
		ModelRoot.INSTANCE.removeSubChangeListener(this);

	}
    
	private void executeCommands() {

		// A one-element array lets the anonymous operation hand its exception back, since a
		// captured local must be final.
		final Exception[] failure = new Exception[1];
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
					OperatorAction operatorAction = null;
					Vector vMTOCommands = runProjectMTOcommandsPage1.getMTOCommands();
					// Unlike the page's combo label, this label omits the user.
					String sServerInfo = operatorInfo.getName() + " [" + operatorInfo.getAddress() + "/" //$NON-NLS-1$ //$NON-NLS-2$
						+ operatorInfo.getPort() + "]"; //$NON-NLS-1$
					
					// Each command is worth 150 units, so 4 commands give a total of 600.
					monitor.beginTask(Messages.RunConsoleMTOcommandsWizard_1, vMTOCommands.size() * 150); 

					for (int i=0; i < vMTOCommands.size(); i++){
						String sCommand = (String) vMTOCommands.get(i);
						operatorAction = new OperatorAction();
						operatorAction.setCmd(operatorInfo.getCommand());
						operatorAction.setOperCommand(sCommand.trim());
						operatorAction.setObjName(sServerInfo);
						operatorAction.setActionType(1);
						operatorAction.setMonitorSubTask(sCommand);
						operatorAction.setServerName(operatorInfo.getName());
						monitor.subTask(operatorAction.getMonitorSubTask());
						monitor.worked(150);
						// An exception here stops the remaining commands; it is kept in failure
						// and handled after run returns.
						operatorAction.executeAction();		
					}
				} catch (Exception ex) {
					failure[0] = ex;
					LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
				}

		};

		try {
			// Not forked and not cancelable, so execute runs on the calling UI thread and blocks
			// until all commands finish.
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}

		// On failure the dialog stays open, the error is shown and the connection label is not
		// saved.
		if (failure[0] != null) {
			ModelRoot.INSTANCE.removeSubChangeListener(this);
			String sError = failure[0].getLocalizedMessage() != null ? failure[0].getLocalizedMessage() : failure[0].toString();
			MessageDialog.openError(getShell(), Messages.RunConsoleMTOcommandsWizard_1, sError);
			return;
		}

	    // The label is saved only after every command has run without an exception.
	    runProjectMTOcommandsPage1.saveWidgetValues();
		ModelRoot.INSTANCE.removeSubChangeListener(this);
		closeWizardDialog();
	 }


	private void closeWizardDialog() {
		// Assumes the container is a WizardDialog.
		WizardDialog dialog = (WizardDialog) getContainer();
		if (dialog != null)
			dialog.close();
	}
	
	public RunProjectMTOCommandNewConnectionPage getOperatorInfoPage() {
		return operatorInfoPage;
	}

	public String getHelpId() {
		return "run_mto_cmd_prjexp"; //$NON-NLS-1$
	}

	/**
	 * Any notification other than "server_connected" is treated as a failed connection.
	 */
	public void statusChanged(ModelChangeEvent event) {
		if (event.getNotificationType().equals("server_connected")) //$NON-NLS-1$
			executeCommands();
		else 
			reportConnectionProblem();
	}
	
	public void modelChanged(ModelChangeEvent event) {
	
	}	
	
    public void done(boolean status, HashMap properties) {
    	
    	// Check the status of the operation.
    	operatorInfo = operatorInfoPage.getOperatorInfo();
      if (status && operatorInfo.isConnected()) {

        // save the connection information
    	if (status && !runProjectMTOcommandsPage1.getExistingConnectionButton().getSelection()){
    		operatorInfoPage.saveConnection();
    		operatorInfoPage.setOperatorInformation();
            try {
				operatorInfo.saveConnectionInfo();
	            IOperatorNode server = 
                    new ConsoleExplorerInitializer().getServerNode(operatorInfo);
	            IServicesManager.INSTANCE.getConsoleExplorerContentService()
	            	.updateSelection(new StructuredSelection(server));
			} catch (Exception ex) {
				LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
			}

    	}
      
   	   // status is always true at this point, so commands run whenever the connection succeeded.
   	   if (status ) {
		   executeCommands();
	   }
	   
   	   return;
     }
     else 
		 reportConnectionProblem();
     
   	return;

   }
   
  }
