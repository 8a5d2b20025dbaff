/*
 * Runs a three-page Eclipse wizard that creates a tuning project bound to a chosen database
 * connection profile and opens its first statement in the workflow editor. canFinish runs again as
 * the pages change. It hands the selected profile to the connection page and caches the derived
 * ConnectionInfo in a field. performFinish later connects with that cached info, so Finish depends
 * on canFinish having returned true first. performFinish then creates the project, records the
 * database type, profile ID and version on the model, and optionally stores preset SQL in the
 * first statement. It also refreshes the workspace and explorers and makes sure the tuning
 * perspective is open.
 */
package com.ibm.datatools.dsoe.ui.project.wizard;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.ProjectHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.ProjectSelectDialog;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;

public class OECreationWizard extends BasicNewProjectResourceWizard
{
    /**
     * Used as the trace source when the workspace refresh in performFinish fails.
     */
    static final String className = OECreationWizard.class.getName();

    /**
     * Its selection drives both canFinish and the profile ID stored on the new project.
     */
    protected ExistingJDBCConnectionsOEWizardPage existingConnectionsPage;

    protected ProjectPage projectPage;

    protected ConnectionPage connectionPage;

    /**
     * Optional SQL given through setSql; when non-null at finish it is written into the first
     * statement before the editor opens.
     */
    private SQL sql;

    /**
     * Read only when addPages builds the existing-connections page; the user's later choice on
     * that page is not written back here.
     */
    private IConnectionProfile connectionProfile;

    /**
     * Cached by canFinish and consumed by performFinish. It is only overwritten when the profile
     * is connected or offline, so an earlier value can remain while canFinish returns false.
     */
    private ConnectionInfo info;

    public void addPages()
    {
        // The order of the addPage calls fixes the page order: project, existing connection, then
        // connection.
        projectPage = new ProjectPage("ProjectPage", this);

        // The profile is passed at construction, so setConnectionProfile has to be called before
        // addPages to reach this page.
        existingConnectionsPage = new ExistingJDBCConnectionsOEWizardPage(
                "ProjDevExistingConnectionsWizardPage", this.connectionProfile);

        connectionPage = new ConnectionPage("ConnectionPage");

        addPage(projectPage);

        addPage(existingConnectionsPage);

        addPage(connectionPage);
    }

    public void init(IWorkbench workbench, IStructuredSelection currentSelection)
    {
        setNeedsProgressMonitor(true);
        setWindowTitle(OSCUIMessages.WIZARD_NEWOEPROJECT_TITLE);
    }

    public boolean performCancel()
    {
        return super.performCancel();
    }

    public boolean performFinish()
    {
        try
        {
            // Uses the info cached by canFinish. Any failure returns false, which keeps the wizard
            // open and creates no project.
            ConnectionFactory.buildConnection(this.info);
        }
        catch (ConnectionFailException e)
        {
            if (GUIUtil.isTraceEnabled())
            {
                GUIUtil.exceptionLogTrace(e, OECreationWizard.class.getName(), "performFinish",
                        "Build connection failed");
            }
            // only this message id is reported to the user
            if ("04020101".equals(e.getOSCMessage().getResourceID()))
            {
                OSCMessageDialog.showErrorDialog(e);
            }
            // Failures with other resource IDs are only traced, so the user sees no dialog and the
            // wizard simply stays open.
            return false;
        }

        // The name comes from the project page. The model's resource is cast to IProject for the
        // full refresh further down.
        IProjectModel projModel = ProjectManager.createProject(projectPage.getProjectName());
        IProject proj = (IProject) projModel.getResource();

        // The model records the instance ID of the profile currently selected on the
        // existing-connections page.
        String connID = existingConnectionsPage.getSelectedConnectionProfile().getInstanceID();
        // set properties to project model.
        if (projModel != null)
        {
            projModel.setDBType(DatabaseUtil.genDatabaseType(this.info));
            projModel.setConnProfileID(connID);
            projModel.setOEVersion("2.2");
            // Only the first statement group found is handled: the outer break stops the scan even
            // when that group holds no statement.
            Object[] objs = projModel.getChildren();
            if (objs != null && objs.length > 0)
            {
                for (int i = 0; i < objs.length; i++)
                {
                    Object obj = objs[i];
                    if (obj instanceof IStatementGroup)
                    {
                        IStatementGroup group = (IStatementGroup) obj;
                        Object[] stmts = group.getChildren();
                        if (stmts != null && stmts.length > 0)
                        {
                            // get the first statement
                            for (int j = 0; j < stmts.length; j++)
                            {
                                if (stmts[j] instanceof IStatement)
                                {
                                    // Preset SQL replaces the statement text, then its context is
                                    // initialised and the statement saved, all before the editor
                                    // is scheduled.
                                    if (sql != null)
                                    {
                                        ((IStatement) stmts[j]).setSQL(sql);
                                        ProjectSelectDialog.initContext((IStatement) stmts[j], sql);
                                        ((IStatement) stmts[j]).save();
                                    }

                                    final IStatement stmt = (IStatement) stmts[j];
                                    // The editor opens later on the UI thread through asyncExec,
                                    // after performFinish has returned.
                                    PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
                                    {
                                        public void run()
                                        {
                                            WorkflowEditorEntryPoint.openEditor((IStatement) stmt);
                                        }
                                    });
                                    // Only the first IStatement of the group is opened.
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }

        if (proj != null)
        {
            try
            {
                // A full-depth refresh makes files the model wrote visible to the workspace. A
                // CoreException is only traced, and Finish still succeeds.
                proj.refreshLocal(IResource.DEPTH_INFINITE, null);
            }
            catch (CoreException e)
            {
                if (Tracer.isEnabled())
                {
                    Tracer.exception(0, className, "performFinish()", e);
                }
            }
        }

        if (projModel != null)
        {
            // Both the generic project explorer and the data project explorer are refreshed so the
            // new project shows in each.
            ProjectHelper.refreshProjectExplorer("org.eclipse.ui.navigator.ProjectExplorer", projModel
                    .getResource());

            // refresh the parent in the data project explorer
            ProjectHelper.refreshProjectExplorer("com.ibm.datatools.project.ui.projectExplorer", projModel
                    .getResource().getParent());
        }

        // Runs after the project exists, so the perspective switch happens with the new project
        // already listed.
        checkOpenPerspective();
        return true;
    }

    /**
     * This caches the connection info that performFinish uses and hands the selected profile to
     * the connection page, so it runs again each time buttons are re-evaluated. Finish is allowed
     * only if the project page takes its name, a profile is selected, it is connected or working offline, and connection info can
     * be derived from it.
     */
    public boolean canFinish()
    {
        boolean canFinish = false;

        if (existingConnectionsPage != null && projectPage.isPageComplete()
                && existingConnectionsPage.getSelectedConnectionProfile() != null)
        {
            IConnectionProfile profile = existingConnectionsPage.getSelectedConnectionProfile();

            // This runs on every evaluation, even when Finish stays disabled, so the connection
            // page always holds the current selection.
            this.connectionPage.setProfile(profile);

            int connState = profile.getConnectionState();
            if (connState == IConnectionProfile.CONNECTED_STATE
                    || connState == IConnectionProfile.WORKING_OFFLINE_STATE)
            {
                this.info = DatabaseUtil.getConnectionInfo(profile);
                if (info != null)
                    canFinish = true;
            }
        }
        else
        {
            canFinish = false;
        }

        return canFinish;
    }

    public ConnectionPage getConnectionPage()
    {
        return this.connectionPage;
    }

    public IConnectionProfile getConnectionProfile()
    {
        return connectionProfile;
    }

    public void setSql(SQL sql)
    {
        this.sql = sql;
    }

    public void setConnectionProfile(IConnectionProfile connectionProfile)
    {
        this.connectionProfile = connectionProfile;
    }

    /**
     * Scans the active page's open perspectives for the tuning perspective ID and shows it only
     * when none matches. A WorkbenchException is traced and ignored.
     */
    public void checkOpenPerspective()
    {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IPerspectiveDescriptor[] ipds = window.getActivePage().getOpenPerspectives();

        boolean opened = false;
        for (IPerspectiveDescriptor ipd : ipds)
        {
            if (null != ipd.getId()
                    && ipd.getId().equals("com.ibm.datatools.querytuner.perspective.id"))
            {
                opened = true;
            }
        }
        if (!opened)
        {
            try
            {
                PlatformUI.getWorkbench().showPerspective("com.ibm.datatools.querytuner.perspective.id",
                        window);
            }
            catch (WorkbenchException e)
            {
                if (GUIUtil.isTraceEnabled())
                    GUIUtil.exceptionTraceOnly(e, OECreationWizard.class.getName(),
                            "checkOpenPerspective", e.getMessage());
            }
        }
    }

    public SQL getSQL()
    {
        return sql;
    }
}
