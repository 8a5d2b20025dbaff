package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.repl.i2i.ui.ReplI2IPlugin;
import com.ibm.datatools.cac.repl.i2i.ui.dialogs.ErrorMessagesDialog;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;
import com.ibm.datatools.cac.repl.i2i.ui.util.ResourceLoader;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.SourceSub_I2I;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetSub_I2I;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_GeneratePSB;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Wizard that validates a subscription's replication mappings and, if the user asked for it,
 * generates a PSB on the target server.
 */
public class ValidateRMsWizard extends Wizard implements INewWizard {
    static final ImageDescriptor TABLEWIZARD_BANNER =
        ResourceLoader.INSTANCE.getImageDescriptor("ValidateRepMapping_Wiz.gif"); //$NON-NLS-1$

    protected CACCatalogDatabase curDatabase;
    protected IDatabaseProject project;

    protected ValidateRMsWizardValidateRMsPage validateRMsPage;
    protected ValidateRMsWizardSummaryPage summaryPage;
    protected Connection sourceConnection = null;

    private boolean finished = false;
    private boolean usePsbGenMessages = false;

    private OperServer sourceServer = null;
    private OperServer targetServer = null;
    
    private Subscription sub = null;

    public ValidateRMsWizard(IWorkbench workbench, Subscription subscription) {
        this.sub = subscription;
        
        // Needs a subscription whose source and target parts are SourceSub_I2I and TargetSub_I2I;
        // otherwise the casts in saveServers fail.
        saveServers();
        setupWizard();
        init(workbench, null);
    }

    public ValidateRMsWizard(IWorkbench workbench, Subscription subscription, boolean usePsbGenMessages) {

        this.usePsbGenMessages = usePsbGenMessages;
        this.sub = subscription;
        
        saveServers();
        setupWizard();
        init(workbench, null);
    }

    private void setupWizard() {
        if (!usePsbGenMessages) {
            setWindowTitle(Messages.VALIDATE_RMS_WINDOW_TITLE);
        } else {
            setWindowTitle(Messages.ValidateRMsWizard_0);
        }
        setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
        setNeedsProgressMonitor(true);
    }

    public void addPages() {
        validateRMsPage = new ValidateRMsWizardValidateRMsPage(sub, usePsbGenMessages);
        addPage(validateRMsPage);

        summaryPage = new ValidateRMsWizardSummaryPage(sub, usePsbGenMessages, true);
        addPage(summaryPage);
    }

    public void init(IWorkbench workbench, IStructuredSelection selection) {
        setupWizard();
    }

    @Override
    public IWizardPage getNextPage(IWizardPage page) {
        // Copies the typed PSB location into the summary page before it builds its labels.
        // setLabels reads psbLocation, so it must be set, even as "", first.
        if (page instanceof ValidateRMsWizardValidateRMsPage) {
            if(validateRMsPage.generatePSB) {
                validateRMsPage.psbLocation = validateRMsPage.PSB_Target_Location_textArea.getText();
                summaryPage.psbLocation = validateRMsPage.psbLocation;
            } else {
                summaryPage.psbLocation = "";
            }
            summaryPage.setLabels();
        }

        return super.getNextPage(page);
    }

    public IWizardPage getPreviousPage(IWizardPage page) {
        // The validation page is the first page, so Back is never offered from it.
        if (page == validateRMsPage) {
            return null;
        }
        return page.getPreviousPage();
    }

    /**
     * Runs in the UI thread without cancel. If genPSB throws, the error is logged and finished
     * stays false, which keeps the wizard open.
     */
    public boolean performFinish() {
        finished = false;

        WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
            protected void execute(IProgressMonitor monitor) {
                try {
                    finished = genPSB(monitor);
                } catch (Exception ex) {
                    ReplI2IPlugin.getDefault().writeLog(Status.ERROR, 0, ex.getMessage(), ex);
                } finally {
                    monitor.done();
                }
            }
        };

        try {
            getContainer().run(false, false, operation);
        } catch (Exception ex) {
            ReplI2IPlugin.getDefault().writeLog(Status.ERROR, 0, ex.getMessage(), ex);
        }

        return finished;
    }

    /**
     * With an empty location nothing is requested and true is returned. The monitor has 150 units,
     * of which 50 are counted before the request starts.
     */
    protected boolean genPSB(IProgressMonitor monitor) {
        List<String> replyMessages = new ArrayList<String>();
        String psbLocation = getPSBLocation();
        if ( psbLocation != null && psbLocation.length() > 0) {

            monitor.beginTask(Messages.ValidateRMsWizard_1, 150);
            monitor.worked(50);

            // Generate PSB
            PAARequest_GeneratePSB genPSB = new PAARequest_GeneratePSB(monitor);
            replyMessages = genPSB.executeRequest(sub, psbLocation, targetServer, getPSBOverwriteBool());
            // Only a single-message reply is examined for the existing-PSB code; other replies go
            // straight to the message dialog.
            if(replyMessages.size()==1){
                // extract the replymsg from return
                String fullReplyMsg = replyMessages.get(0);
                String replyMsg = fullReplyMsg.split(" ")[0];

                // if PSB already exists
                if(replyMsg.equals("CECD0784E")) {
                    // The first reply is dropped once the case is handled through dialogs;
                    // messages from any retries are collected in its place.
                    replyMessages.clear();
                    // check why the psb already exists
                    boolean isPSBInUse = psbIsInUse(fullReplyMsg);
                    // if its not already in use, ask the user if they want to overwrite
                    if(!isPSBInUse) {
                        int overwrite = overwritePSBYesNoDialog();
                        // if user wants to overwrite
                        if(overwrite == 0) {
                            // The retry forces overwrite to true, whatever the page's overwrite
                            // option was.
                            genPSB = new PAARequest_GeneratePSB();
                            replyMessages.addAll(genPSB.executeRequest(
                                    sub, psbLocation, targetServer, true));

                            if(replyMessages.size()==1){
                                // extract the replymsg from return
                                fullReplyMsg = replyMessages.get(0);
                                replyMsg = fullReplyMsg.split(" ")[0];
                                if(replyMsg.equals("CECD0784E")) {
                                    if(psbIsInUse(fullReplyMsg)) {
                                        replyMessages.clear();
                                        isPSBInUse = true;
                                    }
                                }
                            }
                        }
                    }

                    // ask the user repeatedly while the PSB stays in use and the user chooses to retry
                    while(isPSBInUse) {
                        int overwrite = psbInUseDialog();
                        if(overwrite != 0) {
                            break;
                        }

                        genPSB = new PAARequest_GeneratePSB();
                        replyMessages.addAll(genPSB.executeRequest(
                                sub, psbLocation, targetServer, true));
                        isPSBInUse = false;
                        if(replyMessages.size()==1){
                            // extract the replymsg from return
                            fullReplyMsg = replyMessages.get(0);
                            replyMsg = fullReplyMsg.split(" ")[0];
                            if(replyMsg.equals("CECD0784E")) {
                                if(psbIsInUse(fullReplyMsg)) {
                                    replyMessages.clear();
                                    isPSBInUse = true;
                                }
                            }
                        }
                    }
                }
            }
            // if any messages, display them
            if (replyMessages.size() != 0) {
                ErrorMessagesDialog dialog = new ErrorMessagesDialog(
                        getShell(), replyMessages);
                dialog.open();
            }
        }

        // Always true when no exception is thrown; server errors are only shown to the user.
        return true;
    }
    
    /**
     * Opens a warning dialog asking the user if they wish to overwrite the PSB
     * if yes - 0 is returned
     * if no - 1 is returned
     * @return - see return value comment
     */
    public static int overwritePSBYesNoDialog() {
        Shell shell = new Shell();
        MessageDialog dialog =  new MessageDialog(
                shell,
                Messages.ValidateRMsWizard_4,
                null,
                "PSB Source already exists at the specified location.\n" +
                "\n"+
                Messages.ValidateRMsWizard_6,
                MessageDialog.WARNING,
                new String[]{IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL},
                1
        );
        dialog.open();
        shell.dispose();
        // The return code is the index of the chosen button: 0 for Yes, 1 for No. No is the
        // default button.
        return dialog.getReturnCode();
    }

    /**
     * Opens a warning dialog informing the user that PSB specified is in use.
     * User is asked if they want to retry
     * 0 is returned if Yes is chosen
     * 1 is returned if No is chosen
     * @return - see return value comment
     */
    public static int psbInUseDialog() {
        Shell shell = new Shell();
        MessageDialog dialog =  new MessageDialog(
                shell,
                Messages.ModifySubWizard_3,
                null,
                Messages.ModifySubWizard_2 + "\n" +
                "\n" +
                Messages.ModifySubWizard_5,
                MessageDialog.WARNING,
                new String[]{IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL},
                1
        );
        dialog.open();
        shell.dispose();

        return dialog.getReturnCode();
    }

    /**
     * Used to see if the PSB already exists/is in use
     * This info is hidden in the return message
     * @param reply - the reply message returned by the server
     * @return true - if the PSB is in use
     * @return false - if the PSB isn't in use/doesn't exist
     */
    public boolean psbIsInUse(String reply) {
        String returnCodeIdentifer = "00020007"; // is the identifier for the return code
        String dataFieldIdentifer = "0000003d,0000003d"; // the identifer for the data fields

        // if the "00020007" return code is returned... then the PSB does already exist
        int rcIndex = reply.indexOf(returnCodeIdentifer);

        if(rcIndex >= 0){
            // if the second data field is 'psb specified is in use'
            // then the PSB is currently in use - show retry dialog
            rcIndex = reply.indexOf(dataFieldIdentifer);
            if(rcIndex >= 0){
                return true;
            }
        }
        return false;
    }
    

    @Override
    public void createPageControls(Composite pageContainer) {
        super.createPageControls(pageContainer);
    }

    public boolean usePsbGenMessages() {
        return usePsbGenMessages;
    }

    /**
     * The location is copied from the text field only in getNextPage, so it stays empty or stale
     * until the user has moved past the first page.
     */
    public String getPSBLocation() {
        if(validateRMsPage.generatePSB) {
            return validateRMsPage.psbLocation;
        } else {
            return "";
        }
    }
    
    public Subscription getSubscription() {
        return sub;
    }

    private void saveServers() {
        sourceServer = (OperServer)(((SourceSub_I2I)sub.getSourceSub()).getServer());
        targetServer = (OperServer)(((TargetSub_I2I)sub.getTargetSub()).getServer());
    }

    public OperServer getSourceServer() {
        return sourceServer;
    }

    public OperServer getTargetServer() {
        return targetServer;
    }

    /**
     * Value of the overwrite option on the validation page; it is used only for the first generate
     * request.
     */
    public boolean getPSBOverwriteBool(){
        return validateRMsPage.doOverwritePSB();
    }
}
