package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.util.OperatorAction;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Wizard that sends each command from the selected .mto file to the server given to the
 * constructor.
 */
public class RunConsoleMTOcommandsWizard extends Wizard {
    static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("runMTOcmnds_wiz.gif");
    
    // operator manager  
    private static final OperatorManager operatorManager = 
	    CACOperPlugin.getDefault().getOperatorManager();
	
    private RunConsoleMTOcommandsPage1 runConsoleMTOcommandsPage1 = null;

    private ViewMTOcommandsPage viewMTOcommandsPage = null;
    
	private OperServer operServer = null;

    // boolean var to hold the return value from the PerformFinish operation
    private boolean finished = false;

    // holding var for operator info
    private OperatorInfo operatorInfo = null;

    /**
     * Constructor.
     * 
     * @param operServer
     *            the server the MTO commands are sent to
     */
    public RunConsoleMTOcommandsWizard(OperServer operServer) {
        super();
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setWindowTitle(Messages.RunConsoleMTOcommandsWizard_1);
		setNeedsProgressMonitor(true);
		this.operServer = operServer;
    }

    /**
     * Add wizard pages for file selection and command viewing
     * 
     * @see org.eclipse.jface.wizard.IWizard#addPages()
     */
    public void addPages() {
        runConsoleMTOcommandsPage1 = new RunConsoleMTOcommandsPage1();
        viewMTOcommandsPage = new ViewMTOcommandsPage();
        addPage(runConsoleMTOcommandsPage1);
        addPage(viewMTOcommandsPage);
    }

    /**
     * @see org.eclipse.jface.wizard.IWizard#canFinish()
     */
    public boolean canFinish() {
        boolean canFinish = false;
        // Finish depends only on the first page, so the view page need not be visited.
        if (runConsoleMTOcommandsPage1.isPageComplete())  canFinish = true;

        return canFinish;
    }

    /**
     * @see org.eclipse.jface.wizard.IWizard#performFinish()
     */
    public boolean performFinish() {
        // reset the return value of the PerformFinish operation
        finished = false;

        // the operation that runs the PerformFinish worker method
        WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
            protected void execute(
                    IProgressMonitor monitor) {
                try {
                    // call the PerformFinish worker method
                    finished = performFinish(monitor);
                } catch (Exception ex) {
                	// Log error
                        ConsoleUIPlugin.getDefault().writeLog(
                            IStatus.ERROR, 0, ex.getMessage(), ex);
                } finally {
                    monitor.done();
                }
            }
        };

        try {
            // now run the operation in the wizard container
            getContainer().run(false/* fork */, false/* cancelable */, operation);
        } catch (Exception ex) {
            // Log the error
            ConsoleUIPlugin.getDefault().writeLog(
                    IStatus.ERROR, 0, ex.getMessage(), ex);
        }
        // This is false if the worker threw or the container run failed.
        return finished;
    }

    /**
     * performCancel implementation. Removes the operator info, if any, and returns true.
     */
    public boolean performCancel() {
        boolean isPerformCancelSuccessful = true;
        if (operatorInfo != null)
            operatorManager.removeOperatorInfo(operatorInfo);

        return isPerformCancelSuccessful;
    }

    private void displayError(String message) {
    	MessageDialog.openError(Display.getCurrent()
    			.getActiveShell(), Messages.Connection_Failed, NLS.bind(Messages.Exception, message));
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.Wizard#createPageControls(org.eclipse.swt.widgets.Composite)
     */
    public void createPageControls(Composite pageContainer) {
        super.createPageControls(pageContainer);
        ClassicConstants.setInfopopHelp(getShell().getChildren(), "run_mto_cmd_cnsexp");
    }

    /**
     * 
     *Get operator manager singleton
     *
     * @return the operator manager singleton
     */
    protected static OperatorManager getOperatorManager() {
        return operatorManager;
    }
    
	public RunConsoleMTOcommandsPage1 getRunConsoleMTOcommandsPage1() {
		return runConsoleMTOcommandsPage1;
	}
	
	public void setRunConsoleMTOcommandsPage1(RunConsoleMTOcommandsPage1 runConsoleMTOcommandsPage1) {
		this.runConsoleMTOcommandsPage1 = runConsoleMTOcommandsPage1;
	}
	
	public ViewMTOcommandsPage getViewMTOcommandsPage() {
		return viewMTOcommandsPage;
	}
	
	public void setViewMTOcommandsPage(ViewMTOcommandsPage viewMTOcommandsPage) {
		this.viewMTOcommandsPage = viewMTOcommandsPage;
	}
	
    /**
     * Worker method that gets invoked from the WorkspaceModifyOperation
     * executed in the performFinish() call. Sends each MTO command read
     * from the selected file to the server.
     */
    public boolean performFinish(IProgressMonitor monitor) {
    	OperatorAction operatorAction = null;
    	// The commands are read from the file again at Finish. A null result fails at size()
    	// below, which execute logs, and finished stays false.
    	Vector vMTOCommands = runConsoleMTOcommandsPage1.getMTOCommands();
    	String sServerInfo =  new StringBuffer().append(operServer.getName()).append(" [")
    		.append(operServer.getIpAddress())
    		.append("/")
    		.append(operServer.getPort())
    		.append("]")
    		.toString();
        // Each command gets 150 work units, matching worked(150) in the loop. For example, 4
        // commands give a total of 600.
        monitor.beginTask(Messages.RunConsoleMTOcommandsWizard_1, vMTOCommands.size() * 150);
        
    	// The first failing command stops the rest. Commands already sent are not undone; the error
    	// is shown and false is returned.
    	try {
    	    for (int i = 0; i < vMTOCommands.size(); i++) {
    	    	String sCommand = (String) vMTOCommands.get(i);
        		operatorAction = new OperatorAction();
        		operatorAction.setCmd(operServer.getCommand());
        		operatorAction.setOperCommand(new StringBuffer().append(sCommand.trim()).toString());
        		operatorAction.setObjectFullName(sServerInfo);
    	    	operatorAction.setActionType(23);
    	    	operatorAction.setMonitorSubTask(sCommand);
    	    	operatorAction.setCommandType(getCommandType(sCommand));
				monitor.subTask(operatorAction.getMonitorSubTask());
			    // Progress advances before the command is sent, so the bar can show completion for
			    // a command that then fails.
			    monitor.worked(150);

        		operatorAction.executeAction();//Send the operation to the server
    	    }
    	}
    	catch (Exception ex) {
    		// Log the error
            ConsoleUIPlugin.getDefault().writeLog(
                IStatus.ERROR, 0, ex.getMessage(), ex);
            displayError(ex.getMessage());
            monitor.done();
            return false;
    	}
		monitor.done();
	    return true;
   }
    
	// Maps the command keyword before the first comma to its command type
	private int getCommandType(String command) {
		// The keyword is the text before the first comma and is matched case-sensitively. A
		// command without a comma is taken whole as the keyword. Unknown
		// keywords map to 0, the same as ADD.
		int i = command.indexOf(",");
		String sToken = i < 0 ? command.trim() : command.substring(0, i);
		if (sToken.equals("ADD")) {
			return 0;
		}
		else if (sToken.equals("SET")) {
			return 1;
		}
		else if (sToken.equals("START")) {
			return 2;
		}
		else if (sToken.equals("DELETE")) {
			return 3;
		}
		else if (sToken.equals("STOP")) {
			return 4;
		}
		else if (sToken.equals("EXPORT")) {
			return 5;
		}
		else if (sToken.equals("IMPORT")) {
			return 6;
		}
		
		return 0;
	}
	
	public OperServer getOperServer() {
		return operServer;
	}

	/** The help of its dialog: the one its pages show. */
	public String getHelpId() {
		return "run_mto_cmd_cnsexp"; //$NON-NLS-1$
	}
}
