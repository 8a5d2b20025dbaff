/*
 * Copies a DB2 XML schema document into a workspace project chosen on a single project page, then
 * opens the copied files in editors. The constructor stores the document and connection info and
 * opens the wizard dialog at once, so the whole flow runs inside the constructor. On Finish,
 * performFinish reads the project name from the page and records the active part's site for
 * focusExplorer. It then selects and expands an existing project in the Project Explorer, hands
 * the document to DropXMLDocumentHandler and opens each file that the handler returns. site and
 * project are shared state set during Finish and read by later steps, so the order of those steps
 * matters.
 */
package com.ibm.datatools.xml.schema.ui.editor;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.internal.core.ProjectExplorer;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.DropXMLDocumentHandler;
import com.ibm.datatools.project.internal.dev.project.wizard.DDPNewOrExistingProjectsWizardPage;
import com.ibm.datatools.xml.schema.ui.XMLSchemaUIPlugin;
import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.ISetSelectionTarget;

/**
 * Wizard that lets the user choose a project, copies the XSD of the given
 * DB2XMLSchemaDocument into it and opens the copied files in an editor.
 * The wizard dialog is opened as soon as the wizard is constructed.
 */
public class OpenXSDFromServerWizard
    extends Wizard
{

    //-------------------------------------------------------
    //------------------------------------ instance members
    //-------------------------------------------------------

    protected DDPNewOrExistingProjectsWizardPage projectPage;

    /**
     * Site of the part that was active when Finish was pressed; performFinish sets it before
     * focusExplorer reaches its page through getSite, so it is null until then.
     */
    protected IWorkbenchPartSite site = null;

    //---------- local vars
    /**
     * The DB2XMLSchemaDocument root XSD model object instance
     */
    protected DB2XMLSchemaDocument xsd;

    /**
     * The name of the selected project
     */
    protected String projectName;

    /**
     * The IProject instance of the selected project
     */
    protected IProject project;

    /**
     * An IDatabaseDevelopmentProject instance
     */
    protected IDatabaseDevelopmentProject newDDProject;

    /**
     * Only stored here and returned by getConnectionInfo; no step of the copy reads it.
     */
    protected ConnectionInfo connectionInfo = null;

    //-------------------------------------------------------
    //----------------------------------------- constructors
    //-------------------------------------------------------

    public OpenXSDFromServerWizard(DB2XMLSchemaDocument xsd, ConnectionInfo conInfo)
    {
        super();

        this.xsd = xsd;
        this.connectionInfo = conInfo;
        // Opens the dialog from inside the constructor, so both fields above must already be set:
        // pages are created and performFinish can run before the constructor returns.
        showView();
    }

    public void addPages()
    {
        // This is the only page, so getStartingPage in performFinish returns this instance and its
        // cast to OpenXSDFromServerProjectPage holds.
        this.projectPage = new OpenXSDFromServerProjectPage();
        addPage(projectPage);
    }

    public ConnectionInfo getConnectionInfo()
    {
        return this.connectionInfo;
    }

    protected void setWindowTitleAndPageImage()
    {
        setWindowTitle(XMLSchemaUIMessages.EDITOR_COPY_XSD_TO_PROJECT_WIZARD_TITLE);
        setDefaultPageImageDescriptor(XMLSchemaUIPlugin.getDefault().getImageDescriptor("xmlschema_wiz")); //$NON-NLS-1$
    }

    public void showView()
    {

        WizardDialog dialog =
            new WizardDialog(
                XMLSchemaUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
                this);
        // JFace dialogs block on open by default, so this call returns only after the user
        // finishes or cancels.
        dialog.open();
    }

    public boolean performFinish()
    {
        // ret is never changed, so Finish always reports success and the dialog closes even if an
        // editor fails to open.
        boolean ret = true;

        // The page finishes its own work before its project name is read into this.projectName.
        this.projectPage.performFinish();
        setProjectName(((OpenXSDFromServerProjectPage) getStartingPage()).getProjectName());

        // Remember the site of the active part
        IWorkbench workbench = PlatformUI.getWorkbench();
        IWorkbenchWindow aw = workbench.getActiveWorkbenchWindow();

        // With no active window, no site is stored and the explorer is not focused;
        // selectAndReveal and expandProject below return at once for the null window.
        if (aw != null)
        {
            this.site = ((IWorkbenchPartSite) aw.getPartService().getActivePart().getSite());

            // Ensure Project Explorer is visible
            focusExplorer("com.ibm.datatools.project.ui.projectExplorer"); //$NON-NLS-1$
        }

        IPath targetPath = null;
        // Only an existing project is stored in this.project; for a blank or unknown name the
        // field keeps its earlier value, which is null on a fresh wizard, and that value is still
        // passed to the copy handler.
        if (projectExists(this.projectName))
        {
            IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(this.projectName);
            this.project = project;

            // Select and expand the project in the project views
            selectAndReveal(project, aw);
            expandProject(project, aw);
            targetPath = project.getFullPath();
            File f = new File(this.xsd.getFileName());
            targetPath.append(f.getName());
        }

        // Each file the handler returns is opened in an editor, in order; an empty collection
        // opens nothing.
        DropXMLDocumentHandler handler = new DropXMLDocumentHandler();
        Collection newFiles =
            handler.copyXSDsToProject(
                new StructuredSelection(this.xsd),
                this.project);
        Iterator it = newFiles.iterator();
        IFile file;

        while (it.hasNext())
        {
            file = (IFile) it.next();
            openEditor(file);
        }
        return ret;
    }

    /**
     * @param projectName
     */
    public void setProjectName(String projectName)
    {
        this.projectName = projectName;
    }

    /**
     * Returns whether the selected project name exists in the workspace.
     * 
     * @return True - if it exists, false - otherwise.
     */
    protected boolean projectExists(String projName)
    {
        // A null, empty or whitespace-only name such as "  " counts as missing without touching
        // the workspace.
        if ((projName == null) || (projName.trim().length() <= 0))
        {
            return false;
        }

        // getProject yields a handle even for names with no project behind them, so existence is
        // decided by exists().
        IProject proj = ResourcesPlugin.getWorkspace().getRoot().getProject(projName);

        if (proj == null || !proj.exists())
        {
            return false;
        }

        return true;
    }

    /**
     * A PartInitException is printed and not rethrown, so the loop in performFinish goes on to the
     * next file.
     */
    public void openEditor(IFile xsdFile)
    {
        IWorkbenchPage wbPage =
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        try
        {
            IDE.openEditor(wbPage, xsdFile, true);
        }
        catch (PartInitException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Needs site to be set first, because the view is looked up through getSite().getPage(); a
     * found view is activated on the active page, cast to ProjectExplorer, and its tree is given
     * focus. Returns false when there is no active page or no view with explorerID.
     */
    protected boolean focusExplorer(String explorerID)
    {
        if (EclipseUtilities.getActivePage() != null)
        {
            IViewPart explorer = this.getSite().getPage().findView(explorerID);

            if (explorer != null)
            {
                EclipseUtilities.getActivePage().activate(explorer);
                ((ProjectExplorer) explorer).getCommonViewer().getTree().setFocus();
                return true;
            }
        }

        return false;
    }

    public IWorkbenchPartSite getSite()
    {
        return site;
    }

    /**
     * Collects the already-created views, then the editors, of the window's active page and
     * resolves each one's ISetSelectionTarget directly or through getAdapter. Only for targets
     * that are a ProjectExplorer does it schedule a selectReveal of the resource; other targets
     * are found but left untouched.
     */
    protected static void selectAndReveal(IResource resource, IWorkbenchWindow window)
    {
        // validate the input
        if (window == null || resource == null)
        {
            return;
        }

        // get the active page
        IWorkbenchPage page = window.getActivePage();
        if (page == null)
        {
            return;
        }

        List parts = new ArrayList();

        // Collect a list of the views and editors that can be selected and
        // revealed
        //
        IViewReference[] viewReferences = page.getViewReferences();
        for (int refIdx = 0; refIdx < viewReferences.length; refIdx++)
        {
            // getPart(false) does not restore a part, so views not yet created are skipped instead
            // of being instantiated.
            IWorkbenchPart part = viewReferences[refIdx].getPart(false);
            if (part != null)
                parts.add(part);
        }

        IEditorReference[] editorReferences = page.getEditorReferences();
        for (int refIdx = 0; refIdx < editorReferences.length; refIdx++)
        {
            if (editorReferences[refIdx].getPart(false) != null)
            {
                parts.add(editorReferences[refIdx].getPart(false));
            }
        }

        final ISelection selection = new StructuredSelection(resource);
        final Iterator enumeration = parts.iterator();
        while (enumeration.hasNext())
        {
            IWorkbenchPart part = (IWorkbenchPart) enumeration.next();

            // get the part's ISetSelectionTarget implementation
            ISetSelectionTarget target = null;
            if (part instanceof ISetSelectionTarget)
            {
                target = (ISetSelectionTarget) part;
            }
            else
            {
                target = (ISetSelectionTarget) part.getAdapter(ISetSelectionTarget.class);
            }

            if (target != null)
            {
                // Copied to a final local so the anonymous Runnable can capture it.
                final ISetSelectionTarget finalTarget = target;
                if (finalTarget instanceof ProjectExplorer)
                {
                    // asyncExec queues the reveal on the display thread, so it runs after the
                    // current UI event finishes rather than at once.
                    window.getShell().getDisplay().asyncExec(new Runnable() {
                        public void run()
                        {
                            finalTarget.selectReveal(selection);
                        }
                    });
                }
            }
        }
    }

    /**
     * Scans only the top-level items of each created ProjectExplorer tree for a database
     * development project wrapping proj. It expands the first match one level to show its direct
     * children and stops scanning that tree there.
     */
    public void expandProject(IProject proj, IWorkbenchWindow window)
    {

        // validate the input
        if (window == null || proj == null)
        {
            return;
        }

        // get the active page
        IWorkbenchPage page = window.getActivePage();
        if (page == null)
        {
            return;
        }

        // Expand the project in each open project explorer
        IViewReference[] viewReferences = page.getViewReferences();
        for (int refIdx = 0; refIdx < viewReferences.length; refIdx++)
        {
            IWorkbenchPart part = viewReferences[refIdx].getPart(false);
            if (part != null)
            {
                if (part instanceof ProjectExplorer)
                {
                    ProjectExplorer prjExplorer = (ProjectExplorer) part;
                    Tree tree = prjExplorer.getCommonViewer().getTree();
                    TreeItem[] treeItems = tree.getItems();
                    for (int i = 0; i < treeItems.length; i++)
                    {
                        TreeItem item = treeItems[i];
                        Object itemData = item.getData();
                        if (itemData instanceof IDatabaseDevelopmentProject)
                        {
                            IDatabaseDevelopmentProject ddProject =
                                (IDatabaseDevelopmentProject) itemData;
                            if (ddProject.getProject().equals(proj))
                            {
                                prjExplorer.getCommonViewer().expandToLevel(ddProject, 1);
                                break;
                            }
                        }
                    }
                }
            }
        }

    }
}
