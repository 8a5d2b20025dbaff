/*
 * A three-page wizard that records a runtime group version in a repository. Its pages pick the
 * repository profile, the runtime group and the version. getNextPage loads each following page's
 * data from the repository as the user advances, and it stops on the first page when no connection
 * is available. performFinish builds a RuntimeGroupVersion from the pages, uploads it through
 * Helper, refreshes the affected caches and the Repository Explorer view, and shows any failure in
 * an error dialog. The getters and isNew methods delegate to the pages, so they read the current
 * widget state.
 */
package com.ibm.datatools.javatool.repmgmt.wizards;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersion;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.repmgmt.explorer.RepositoryExplorerView;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;
import com.ibm.pdq.runtime.internal.repository.api.exception.GroupIsActiveException;

import java.sql.Connection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class UpdatePureQueryRepositoryWizard extends Wizard implements INewWizard {
    
    protected PureQueryRepositoryWizardPage1 commonRepPage;
    protected RuntimeGroupWizardPage runtimeGroupPage;
    protected RuntimeGroupVersionWizardPage versionIDPage;
    protected IStructuredSelection mySelection;
    // Capture file to be imported
    protected IFile captureFile;

    public UpdatePureQueryRepositoryWizard(IFile captureFile) {
        super();
        setWindowTitle(ResourceLoader.UpdatePureQueryRepositoryWizard_Title);
        this.captureFile = captureFile;
    }
    
    @Override
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        mySelection = selection;
    }
    
    @Override
    public void addPages() {
        commonRepPage = new PureQueryRepositoryWizardPage1(); 
        addPage(commonRepPage);
        runtimeGroupPage = new RuntimeGroupWizardPage();
        addPage(runtimeGroupPage);
        versionIDPage = new RuntimeGroupVersionWizardPage();
        addPage(versionIDPage);
        // Sizing the shell uses getContainer, so this works only once the wizard is attached to
        // its dialog.
        getContainer().getShell().setSize(500, 620);
    }

    public IFile getCaptureFile() {
        return this.captureFile;
    }

    /**
     * Returns false, which keeps the dialog open, when no repository connection is obtained or the
     * upload throws.
     */
    @Override
    public boolean performFinish() {
        boolean succeeded = false;
        RuntimeGroupVersion version = new RuntimeGroupVersion(getRuntimeGroupName(), getRuntimeGroupVersionName());

        RepositoryConnectionProfile profile = getRepositoryConnectionProfile();
        SQLManagementNode sqlMgmt = RepMgmtPlugin.getDefault().getSQLManagementNodeForRepository(profile);

        Connection con = Helper.getConnectionToRepository(sqlMgmt, true);
        if (con == null) {
            return false; 
        }
        version.setBasePDQXML(versionIDPage.getPureQueryXML());


        // Bind, generation and pdq properties are copied only for repositories that are not OPM,
        // and only when non-blank.
        if (!sqlMgmt.isOPMRepository()) {
            if (versionIDPage.getBindProps() !=null && !versionIDPage.getBindProps().trim().isEmpty()) {
                version.setBindProps(versionIDPage.getBindProps());
            } 
            if (versionIDPage.getGenProps() !=null && !versionIDPage.getGenProps().trim().isEmpty()) {
                version.setGenProps(versionIDPage.getGenProps());
            }
            if (versionIDPage.getPdqProps() !=null && !versionIDPage.getPdqProps().trim().isEmpty()) {
                version.setPdqProperties(versionIDPage.getPdqProps());
            }
        }
        if (isNewRuntimeGroupVersion() && !sqlMgmt.isOPMRepository()) {
            version.setContact(versionIDPage.getContactInfo());
        }
        IProgressMonitor monitor = new NullProgressMonitor();
        version.setSqlManagement(sqlMgmt);
        // A new group implies a new version. New group "G" with version "V1" sets both flags; an
        // existing group with a new version sets only the version flag; an existing group with an
        // existing version sets neither.
        if (isNewRuntimeGroup()) {
            version.setNewRuntimeGroup(true);
            version.setNewRuntimeGroupVersion(true);
        } else if (isNewRuntimeGroupVersion()){
            version.setNewRuntimeGroupVersion(true);
        }
        try {
            Helper.uploadRuntimeGroupInfoToRepository(con, version, monitor);
            succeeded = true;
            // Stays null in new-group mode, so the view refresh below uses the repository node
            // instead of a group node.
            RuntimeGroupNode rtGroup = null;
            // Get the runtime group node and refresh the runtime group version cache
            if (isNewRuntimeGroup()) {
                // A new group refreshes the repository's group cache for that name; a new version
                // refreshes only its group's version cache.
                sqlMgmt.refreshRuntimeGroupCache(getRuntimeGroupName());
            } else if (isNewRuntimeGroupVersion()) {
                rtGroup = sqlMgmt.findRuntimeGroup(getRuntimeGroupName(), sqlMgmt.getRuntimeGroups());
                if (rtGroup!=null) {
                    rtGroup.refreshRuntimeGroupVersionCache();
                }
            }
            RepositoryExplorerView view = RepositoryExplorerView.getRepositoryExplorerView();
            if (view !=null) {
                // If a new group was created, also refresh the left pane
                if (isNewRuntimeGroup()) {
                    view.getCommonViewer().refresh(sqlMgmt);
                } else if (isNewRuntimeGroupVersion() && rtGroup !=null) {
                    view.getCommonViewer().refresh(rtGroup);
                }

            }
        } catch (Exception e) {
            // An error has occurred
            RepMgmtPlugin.writeLog(IStatus.ERROR, 0, "###Error..UpdatePureQueryRepositoryWizard():performFinish()  Error uploading files to repository.", e);
            String msg;
            // A GroupIsActiveException message is shown as it is; any other exception is wrapped
            // in the generic internal-error text.
            if (e instanceof GroupIsActiveException) {
              msg = e.getMessage();
            } else {
              msg = NLS.bind(ResourceLoader.InternalError, new String[] { e.toString() });
            }

            Utils.displayErrorMsg(Display.getCurrent().getActiveShell(), msg);
            succeeded = false;
        }
        return succeeded;
    }
    
    /**
     * Runs whenever JFace asks for the page after wizPage. Leaving the first page reloads the
     * group list, discarding earlier choices, and returns null if no connection is obtained.
     * Leaving the group page loads the version page's data for the chosen group.
     */
    @Override
    public IWizardPage getNextPage(IWizardPage wizPage) {        
        if (wizPage == this.commonRepPage) {
            if (!runtimeGroupPage.populateExistingRuntimeGroups()) {
                return null;
            }
        } else if (wizPage == runtimeGroupPage) {
            versionIDPage.populateExistingRuntimeVersions();
            versionIDPage.initializeBasedOnRepositoryType();
        }
        return super.getNextPage(wizPage);
    }
    
    public RepositoryConnectionProfile getRepositoryConnectionProfile() {
        return commonRepPage.getRepositoryConnectionProfile();
    }
    
    public String getRuntimeGroupName() {
        // Trimmed to match the trimmed comparison in isPageValid, so surrounding spaces never
        // reach the repository.
        return runtimeGroupPage.getRuntimeGroup().trim();
    }

    public RuntimeGroupNode getRuntimeGroupNode() {
        return runtimeGroupPage.getRuntimeGroupNode();
    }

    public String getRuntimeGroupVersionName() {
        return versionIDPage.getRuntimeGroupVersion().trim();
    }

    public boolean isNewRuntimeGroup() {
        return runtimeGroupPage.isNewRuntimeGroup();
    }

    public boolean isNewRuntimeGroupVersion() {
        return versionIDPage.isNewRuntimeGroupVersion();
    }

    /**
     * Finish is enabled only when all three pages report themselves complete.
     */
    public boolean canFinish() {
        boolean canFinish = false;
        if (commonRepPage.isPageComplete() && runtimeGroupPage.isPageComplete()
                && versionIDPage.isPageComplete()) {
            canFinish = true;
        }
        return canFinish;
    }
}
