/*
 * Runs a one-page wizard that creates a tutorial project from a given SQL and database type, then
 * opens its first statement in the workflow editor. In monitor mode the project gets one new group
 * holding one statement with that SQL. Otherwise, copyDirectory copies a prepared project folder,
 * found through the SQL's DEMO_QUERY_PATH attribute, into the new project's directory. Either way,
 * ProjectManager then refreshes the tutorial project with the database type before the model's
 * children are scanned for the first statement. After that, the explorers are refreshed and the
 * tuning perspective is shown if it is not open.
 */
package com.ibm.datatools.dsoe.ui.project.wizard;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.ProjectHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;

public class OETutorialWizard extends BasicNewProjectResourceWizard
{

    /**
     * Public identifier of this wizard.
     */
    public static final String ID = "com.ibm.datatools.dsoe.tutorial.ui.wizard.OETutorialWizard";

    public static final String CLASS_NAME = OETutorialWizard.class.getName();

    protected ProjectPage projectPage;

    private SQL sql;

    /**
     * Passed to refreshTutorialProject at finish.
     */
    private DatabaseType dbType;

    /**
     * Chooses monitor mode in performFinish; only the three-argument constructor sets it to true.
     */
    private boolean isMonitor = false;

    public OETutorialWizard(SQL sql, DatabaseType type)
    {
        this.sql = sql;
        this.dbType = type;
    }

    public OETutorialWizard(SQL sql, DatabaseType type, boolean isMonitor)
    {
        this.sql = sql;
        this.dbType = type;
        this.isMonitor = isMonitor;
    }

    public void addPages()
    {

        // The project page is the only page, so it alone decides whether Finish is enabled.
        projectPage = new ProjectPage("ProjectPage");

        addPage(projectPage);

    }

    public void init(IWorkbench workbench, IStructuredSelection currentSelection)
    {

        setWindowTitle(OSCUIMessages.PROJECT_TUTORAL_TITLE);
    }

    public boolean performCancel()
    {
        return super.performCancel();
    }

    public boolean performFinish()
    {

        if (Tracer.isEnabled())
        {
            Tracer.entry(28, CLASS_NAME, "performFinish",
                    "Begin to create a project as a result of finish operation");
        }

        // Without SQL there is neither a statement to seed nor a path to copy from, so an error
        // dialog appears and the wizard stays open.
        if (sql == null)
        {

            MessageDialog.openError(GUIUtil.getShell(),
                    OSCUIMessages.CREATE_TUTORIAL_PROJECT_ERROR_DIALOG_TITLE,
                    OSCUIMessages.CREATE_TUTORIAL_PROJECT_ERROR_DIALOG_MESSAGE);
            return false;
        }
        IProjectModel projModel = ProjectManager.createTutorialProject(projectPage
                .getProjectName());
        if (projModel != null)
        {

            if (isMonitor)
            {
                // Names are a prefix plus the number 1, so the new project starts with a single
                // group holding a single statement.
                IStatementGroup group = (IStatementGroup) projModel.addGroup(
                        ProjectMessages.STATEMENT_GROUP_PREFIX + 1,
                        0);
                IStatement statement = group.addStatement(ProjectMessages.STATEMENT_PREFIX
                        + 1);
                statement.setSQL(sql);
                statement.save();
            }
            else
            {
                // The attribute value is used as a raw prefix: "Tutorial Project" is appended with
                // no separator added, so the value must already end with one.
                String path = (String) sql
                        .getAttr("DEMO_QUERY_PATH");
                String fromPath = path + "Tutorial Project";
                String toPath = projModel.getAbsolutePath();
                try
                {
                    // A copy failure is only printed. The refresh and the editor opening below
                    // still run on whatever was copied.
                    copyDirectory(fromPath, toPath);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            // This runs after copyDirectory has returned, and that method waits for its copy
            // thread, so the refresh sees the copied files.
            ProjectManager.refreshTutorialProject(projectPage.getProjectName(), dbType);
            // The same first-group, first-statement scan as the creation wizard, except that the
            // editor opens synchronously here.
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
                                    WorkflowEditorEntryPoint.openEditor((IStatement) stmts[j]);
                                    break;
                                }
                            }
                        }
                        // Stops after the first statement group, whether or not it held a
                        // statement.
                        break;
                    }
                }
            }
        }

        if (projModel != null)
        {
            ProjectHelper.refreshProjectExplorer("org.eclipse.ui.navigator.ProjectExplorer", projModel
                    .getResource());

            // refresh the parent in the data project explorer
            ProjectHelper.refreshProjectExplorer("com.ibm.datatools.project.ui.projectExplorer", projModel
                    .getResource().getParent());
        }

        if (Tracer.isEnabled())
        {
            Tracer.exit(28, CLASS_NAME, "performFinish",
                    "Begin to create a project as a result of finish operation");
        }

        checkOpenPerspective();
        return true;
    }

    /**
     * Copies on a new thread but joins it at once, so the call blocks until the copy ends.
     * IOExceptions are handled inside the thread and do not reach the caller. An interrupt while
     * waiting ends the wait early and is only traced.
     */
    public static void copyDirectory(final String fromPath, final String toPath)
            throws IOException
    {
        if (Tracer.isEnabled())
        {
            Tracer.entry(28, CLASS_NAME, "copyDirectory",
                    "Begin to copy the project to the workspace");
        }
        Thread t = new Thread()
        {

            public void run()
            {
                try
                {
                    // copyDir takes the destination first and the source second.
                    copyDir(toPath, fromPath);
                }
                catch (IOException e)
                {
                    if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                    {
                        GUIUtil.exceptionLogTrace(e, CLASS_NAME, "COPY DIRECTORY",
                                "Error copying the project from " + fromPath + " to " + toPath);
                    }
                    if (Tracer.isEnabled())
                    {
                        Tracer.exception(28, CLASS_NAME, "copyDirectory", e);
                    }
                }

            }

            // Creates the destination and its parents, copies each regular file except the three
            // metadata names, and recurses into each subdirectory. When listFiles returns null,
            // for a missing or unreadable source, only the empty destination is left. A file with
            // the same name at the destination is overwritten.
            public void copyDir(String to, String from) throws IOException
            {
                File srcFile = new File(from);
                File destFile = new File(to);
                destFile.mkdirs();
                File[] file = srcFile.listFiles();
                if (file == null)
                {

                    return;
                }
                for (int i = 0; i < file.length; i++)
                {
                    // project metadata files are not copied
                    if (file[i].isFile()
                            && !file[i].getName().equals(".project")
                            && !file[i].getName().equals(".conInfo")
                            && !file[i].getName().equals(".projInfo"))
                    {
                        // The streams are nested so that each one is closed in its own finally,
                        // even when reading or writing throws.
                        FileInputStream input = new FileInputStream(file[i]);
                        try
                        {
                            FileOutputStream output = new FileOutputStream(to + File.separator
                                    + file[i].getName());
                            try
                            {
                                // Reads in 5 KB chunks and writes only the len bytes read. A
                                // 6320-byte file, for example, copies as 5120 bytes and then 1200
                                // bytes, until read returns -1.
                                byte[] b = new byte[5 * 1024];
                                int len;
                                while ((len = input.read(b)) != -1)
                                {
                                    output.write(b, 0, len);
                                }
                                output.flush();
                            }
                            finally
                            {
                                output.close();
                            }
                        }
                        finally
                        {
                            input.close();
                        }
                    }
                    // Checked separately from files, so the metadata-name filter covers only
                    // files; subdirectories are copied whatever their name.
                    if (file[i].isDirectory())
                    {
                        copyDir(to + File.separator + file[i].getName(), from + File.separator
                                + file[i].getName());
                    }
                }
            }
        };
        t.start();
        try
        {
            t.join();
        }
        catch (InterruptedException e)
        {
            if (Tracer.isEnabled())
            {
                Tracer.exception(28, CLASS_NAME, "copyDirectory", e);
            }
        }

        if (Tracer.isEnabled())
        {
            Tracer.exit(28, CLASS_NAME, "copyDirectory",
                    "Begin to copy the project to the workspace");
        }
    }

    /**
     * Same check as in the creation wizard: the tuning perspective is shown only when no open
     * perspective has its ID, and failures are traced only.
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
                    GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "checkOpenPerspective", e
                            .getMessage());
            }
        }
    }

    /**
     * Falls back to the base Wizard rule, under which Finish is allowed once every page, here only
     * the project page, reports complete.
     */
    public boolean canFinish()
    {

        return super.canFinish();
    }

}
