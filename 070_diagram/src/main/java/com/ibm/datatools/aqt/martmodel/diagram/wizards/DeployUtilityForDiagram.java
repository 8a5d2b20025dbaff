/*
 * Drives the deployment of a mart folder to an accelerator: runJobFromFolder finds the connection
 * profile stored on the folder, connects it and then opens the deploy wizard modally through
 * openDeployWizard. After the dialog closes it reads the accelerator, load flag and lock mode
 * chosen on the wizard's first page and passes them to runDeployJobFromFolder, which schedules a
 * DeployMartJob. Each early return stops the flow before any job exists. findMartFile separately
 * maps an open diagram editor to the workspace folder that contains its file.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.composites.LoadMartLockModeComposite;
import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.utilities.sp.DeployMartJob;
import com.ibm.datatools.aqt.utilities.AbstractListAcceleratorUtility;
import com.ibm.datatools.aqt.utilities.AcceleratorConstants;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The Class DeployUtilityForDiagram.
 * 
 */
public class DeployUtilityForDiagram {
    /**
     * Run job from folder.
     * 
     * @param martFolder
     *            the mart folder
     */
    public static void runJobFromFolder(IFolder martFolder) {
        IConnectionProfile profile = null;
        try {
            // The folder's persistent property holds the key of its stored connection; a
            // CoreException while reading it is logged and leaves profile null, so the null check
            // below also stops that case.
            profile = DatabaseCache
                    .findDatabaseInPlatform(martFolder
                            .getPersistentProperty(AcceleratorConstants.PERSISTENT_CONNECTION_INFO_KEY));
        } catch (CoreException e) {
            ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00003E, e);
        }
        // Deployment cannot proceed without a profile, so the error is logged and nothing else
        // happens.
        if (profile == null) {
            ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00003E);
            return;
        }

        // connect before opening the deploy wizard
        if (((DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY
                .getInstance(profile)).getConnectionManager()
                .connect(profile).getSeverity() != IStatus.OK) {
            // Any status other than OK, including INFO or WARNING severities, aborts here before
            // the wizard is ever shown.
            return;
        }

        // No domain name is passed; the dialog opened inside blocks until closed, so the wizard's
        // state can be read right after this call.
        DeployMartWizard deployWizard = openDeployWizard(profile, null,
                martFolder);

        // check if we ok'd the wizard
        if (deployWizard.isFinished() == false) {
            // isFinished turns true only when performFinish accepted the finish; Cancel or closing
            // the window leaves it false and ends the flow.
            return;
        }

        // The instanceof test guards the cast; DeployMartWizard adds just this one page, so it is
        // the starting page.
        if (deployWizard.getStartingPage() instanceof DeployMartWizardFirstPage) {
            // get which DWA the user selected
            DeployMartWizardFirstPage page = (DeployMartWizardFirstPage) deployWizard
                    .getStartingPage();
            AbstractListAcceleratorUtility.ListAcceleratorItem selectedDWA = page.getSelectedDWA();
            // Without a selected accelerator there is no deployment target, so no job is
            // scheduled.
            if (selectedDWA == null) {
                return;
            }
            String jobName = NLS.bind(
                    AqtWizardMessages.DeployUtilityForDiagram_Deploying,
                    martFolder.getName());
            // pass the job to a real deploy operation
            runDeployJobFromFolder(jobName, selectedDWA, martFolder,
                    page.isLoadDataMart(), page.getLockMode());
        }
    }

    /**
     * Drops the last segment of the editor file's path and asks the workspace root for that
     * member, e.g. a file /P/M/d.x resolves to /P/M. Returns null for a null editor, for input
     * that is not file-based, or when the parent is a project rather than a folder.
     */
    public static IFolder findMartFile(MartDiagramEditor editor) {
        if (editor == null) {
            return null;
        }
        if (editor.getEditorInput() instanceof IFileEditorInput) {
            IFile file = ((IFileEditorInput) editor.getEditorInput()).getFile();
            if (file.getWorkspace().getRoot()
                    .findMember(file.getFullPath().removeLastSegments(1)) instanceof IFolder) {
                return (IFolder) file
                        .getWorkspace()
                        .getRoot()
                        .findMember(
                                file.getFullPath().removeLastSegments(1));
            }
        }
        return null;
    }

    /**
     * Builds the wizard and shows it in a modal dialog parented on the active workbench window's
     * shell, then returns the wizard so callers can query isFinished and its page; the workbench
     * reports an active window only on the UI thread, so this must run there.
     */
    public static DeployMartWizard openDeployWizard(
            IConnectionProfile profile, String domainName, IFolder martFolder) {
        IWorkbenchWindow page = PlatformUI.getWorkbench()
                .getActiveWorkbenchWindow();

        DeployMartWizard deployMartWizard = new DeployMartWizard(profile,
                domainName, martFolder);

        WizardDialog deployMartWizardDialog = new WizardDialog(page.getShell(),
                deployMartWizard) {

            protected void createButtonsForButtonBar(
                    Composite parent) {
                super.createButtonsForButtonBar(parent);
                // Relabels Finish as OK once the standard buttons exist; the button keeps
                // FINISH_ID, so pressing it still runs performFinish.
                this.getButton(IDialogConstants.FINISH_ID).setText(
                        IDialogConstants.OK_LABEL);
            }
        };

        // create builds the shell and buttons first, so the relabel above takes effect before open
        // shows the dialog and blocks.
        deployMartWizardDialog.create();
        deployMartWizardDialog.open();

        return deployMartWizard;
    }

    /**
     * Run deploy job from folder.
     * 
     * @param taskName
     *            the job name
     * @param selectedDWA
     *            the selected accelerator
     * @param folder
     *            the mart folder
     * @param loadMart
     *            whether to load the mart after deployment
     * @param lockMode
     *            the lock mode for loading
     */
    private static void runDeployJobFromFolder(String taskName,
            AbstractListAcceleratorUtility.ListAcceleratorItem selectedDWA, IFolder folder, boolean loadMart,
            LoadMartLockModeComposite.LockModes lockMode) {
        // A null folder schedules nothing; selectedDWA is dereferenced unchecked, so the caller
        // must already have rejected null, as runJobFromFolder does.
        if (folder != null) {
            DeployMartJob job = new DeployMartJob(taskName,
                    selectedDWA.getName(), selectedDWA.isVirtual(), folder,
                    loadMart, lockMode);
            // Marks the job as user-initiated so the platform shows its progress; schedule returns
            // at once and the deployment runs in the background.
            job.setUser(true);
            job.schedule();
        }
    }

}
