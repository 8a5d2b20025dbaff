/*
 * Runs an Eclipse wizard that imports a PL/SQL package into a database development project and
 * opens it in the package editor. The shared ImportPackageWizardAssist holds every choice the
 * pages make, and done() reads them when the user finishes. When the package is imported from the
 * project, hasSource first fetches its text from the database by a synchronous service call;
 * actionCompleted, registered as the listener, saves the fetched source and sets the flag that
 * hasSource reads next. done() then settles any existing package of the same name, saves the new
 * one, refreshes its resource, expands the project in Project Explorer and opens the editor
 * asynchronously. The outItem entry in the results view collects status messages from each stage.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.ui.wizard;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.folders.PLSQLPackagesFolder;
import com.ibm.datatools.project.dev.plsql.inodes.IPLSQLRoutineNode;
import com.ibm.datatools.project.dev.plsql.util.PLSQLProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.core.ProjectExplorer;
import com.ibm.datatools.routines.core.parser.RoutineParserOptions;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.GetsourceActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.OpenOptions;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.plsql.plsqlpackage.imports.ImportPackageWizardAssist;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.icu.text.SimpleDateFormat;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

public class ImportPLSQLPackageWizard extends Wizard implements IActionListener
{

    /**
     * sourcePage is built only by createSourcePage and summaryPage only by addAdditionalPages, so
     * either may be null depending on which constructor ran.
     */
    protected IRWSourcePage sourcePage;
    protected IRWSummaryPage summaryPage;
    /**
     * Shared import state, handed to each page through initialize and read back by done(),
     * hasSource and the listener callbacks.
     */
    private ImportPackageWizardAssist iwa;
    protected int finalCount = 0;
    protected int totalImport = 0;
    /**
     * Results-view entry created in hasSource; the listener callbacks append messages to it and
     * set its status codes.
     */
    protected OperationCommand outItem = null;
    protected BuildOptions bOptions = null;
    /**
     * Routine services obtained in hasSource, with this wizard registered as their listener.
     */
    protected IRoutineServices services = null;
    protected String[] importFileTypes = new String[] { "*.pkgxmi;*pkgsql" };

    protected RoutineParserOptions routineParserOptions;

    /**
     * Set by actionCompleted while services.getSource runs synchronously, and read by hasSource
     * right after that call returns.
     */
    private boolean getSourceSuccessful;
    private IProject iProject;
    /**
     * Timestamp string built in initializeWizard; nothing in this class reads it after it is set.
     */
    private String currentTime;

    /**
     * Non-checkout entry: gives the project itself to iwa and shows only the source page.
     */
    public ImportPLSQLPackageWizard(final int folderType, final IProject iProject)
    {
        super();
        iwa = new ImportPackageWizardAssist();
        iwa.setFromCheckout(false);
        iwa.setIProject(iProject);
        initializeWizard(folderType, iProject, "");
    }

    /**
     * Checkout entry: marks iwa as coming from checkout and passes fileName on; unlike the other
     * constructor, it does not give the project object itself to iwa.
     */
    public ImportPLSQLPackageWizard(final int folderType, final IProject iProject, final String fileName)
    {
        super();
        iwa = new ImportPackageWizardAssist();
        iwa.setFromCheckout(true);
        initializeWizard(folderType, iProject, fileName);
    }

    /**
     * iwa's folder type, project name and connection profile are set before any page is
     * initialized, so the pages see them when initialize runs.
     */
    private void initializeWizard(final int folderType, final IProject iProject, final String fileName)
    {
        setWindowTitle(RoutinesMessages.IMPORTWIZ_NAME);
        setDefaultPageImageDescriptor(RoutinesUIPlugin.getDefault().getImageDescriptor("import_wiz"));
        final Date d = new Date();
        // The pattern uses hh, a 12-hour clock, so morning and afternoon times format the same.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyMMddhhmmssSS");
        final String fmtDate = formatter.format(d);
        fmtDate.substring(1, fmtDate.length());
        // Drops the first character of the formatted string, the first digit of the two-digit
        // year.
        currentTime = fmtDate.substring(1, fmtDate.length());
        iwa.setFolderType(folderType);
        this.iProject = iProject;
        iwa.setProjectName(iProject.getName());
        iwa.setConnectionProfile(ProjectHelper.getConnectionProfile(iProject));

        // In the checkout path the source file name is set before initPages, so the summary page
        // reads it during initialize; import-from-project is turned off because the file is
        // already given.
        if (iwa.isFromCheckout())
        {
            addAdditionalPages();
            iwa.setSourceFileName(fileName);
            iwa.setImportFromProject(false);
            initPages();
        }
        else
            createSourcePage();
        setForcePreviousAndNextButtons(true);
    }

    /**
     * Null checks are needed because each constructor path creates only one of the two pages.
     */
    public void initPages()
    {
        if (sourcePage != null)
            sourcePage.initialize(iwa);
        if (summaryPage != null)
            summaryPage.initialize(iwa);
    }

    @Override
    public boolean performFinish()
    {
        return done();
    }

    @Override
    public boolean performCancel()
    {
        // Cancelling is always allowed and undoes nothing, since nothing is saved before finish.
        return true;
    }

    public void createSourcePage()
    {
        // A new page is created and added on each call, and actionCompleted also calls this after
        // a successful fetch.
        sourcePage = new IRWSourcePage("sourcePage");
        addPage(sourcePage);
        sourcePage.initialize(iwa);
    }

    public void addAdditionalPages()
    {
        summaryPage = new IRWSummaryPage("summaryPage");
        addPage(summaryPage);
    }

    /**
     * Returns false to keep the wizard open when the source fetch fails, the overwrite is refused
     * or saving throws; a failed refresh still counts as success.
     */
    protected boolean done()
    {
        boolean isImport = true;
        if (iwa.isImportFromProject())
        {
            // Only the import-from-project path may need the source fetched from the database
            // first.
            isImport = hasSource(iwa.getProjectSourceRoutine());
            if (!isImport)
                return false;
            // Before saving, the change state is set to code 2, and the first extended option,
            // which must be an OracleExtendedOption, has its built flag cleared.
            iwa.getRoutine().setChangeState(2);
            if (!iwa.getRoutine().getExtendedOptions().isEmpty())
            {
                final OracleExtendedOption extOpts = (OracleExtendedOption) iwa.getRoutine().getExtendedOptions().get(0);
                extOpts.setBuilt(false);
                // An implicit schema is cleared to null rather than stored with the package.
                if (iwa.getRoutine().isImplicitSchema())
                    iwa.getRoutine().setSchema(null);

            }

        }
        // check (prompt for) overwrite if needed ... if user presses cancel/no,
        // then they mean "don't overwrite", but if answers yes then delete existing one
        // and fall thru to add new one
        // if you're here and can't overwrite, then FIN.
        if (handleOverwriteRoutine(iwa.getRoutine()) == false)
            return false;

        // Summary tracing is skipped for XMI-file imports.
        if (!iwa.isImportFromXMIFile())
            summaryPage.traceSummaryInfo();
        try
        {
            // On failure the error is logged and isImport turns false, so the refresh and the tree
            // selection below are skipped.
            RoutinePersistenceHelper.saveRoutineToProj(iwa.getRoutine(), iwa.getIProject());
        }
        catch (final Exception e)
        {
            isImport = false;
            RoutinesUILog.error("com.ibm.datatools.routines.plsql.plsqlpackage", e);
        }
        if (isImport)
            try
            {
                // getIResource returns null when no package node matches, so the refresh is
                // skipped; a CoreException from refresh or selection is ignored and done() still
                // returns true.
                final IResource resource = getIResource(iwa.getRoutine());
                if (resource != null)
                    resource.refreshLocal(IResource.DEPTH_INFINITE, null);
                selectRoutineInTree();
            }
            catch (final CoreException e)
            {
                // do nothing
            }

        return isImport;
    }

    // Run with get from the Database option
    private boolean hasSource(final Routine routine)
    {
        // Returns true without any database work when the source need not be fetched or no
        // connection info is available; otherwise the result is whatever actionCompleted recorded.
        boolean result = false;
        if (Utility.needToGetSource((DB2Routine) routine) && iwa.getConnectionInfo(true) != null)
        {
            final String dbname = ConnectionProfileUtility.getDatabaseName(iwa.getConnectionProfile());
            // The results-view entry is labelled with the routine's unique id, its name, the
            // profile name and the database name, and gets two status lines before the fetch
            // starts.
            outItem = new OperationCommand(9, NLS.bind(
                RoutinesMessages.IMPORT_OPERATION,
                new Object[] { OutputViewUtil.getUniqueId(routine, iwa.getConnectionProfile()) }), routine.getName(),
                iwa.getConnectionProfile().getName(), dbname);
            ResultsViewAPI.getInstance().createNewInstance(outItem, null);
            ResultsViewAPI.getInstance()
                    .appendStatusMessage(outItem, RoutinesMessages.WARNING_SOURCE_NOT_FOUND_LOCALLY);
            ResultsViewAPI.getInstance().appendStatusMessage(outItem, RoutinesMessages.D_GET_SOURCE);
            services = ServicesAPI.getServices(iwa.getConnectionInfo(), routine);
            // Registering this wizard routes the service's completion and status events to
            // actionCompleted and actionStatusChanged.
            services.addListener(this);
            final OpenOptions openOptions = new OpenOptions();
            // Running in the calling thread means actionCompleted has already set
            // getSourceSuccessful by the time getSource returns and the flag is read.
            openOptions.setDoInSeparateThread(false);

            try
            {
                services.getSource(openOptions);
                if (getSourceSuccessful)
                {
                    // The path joins the import routine's project location with the source file
                    // name of the project-source routine; for a location "/w/p" and file name
                    // "A.pkgsql" on a "/" separator it gives "/w/p/A.pkgsql".
                    final String fileName = new StringBuilder(String.valueOf(Utility.getRoutineProjectLocation(iwa
                            .getRoutine()))).append(File.separator)
                            .append(((DB2Source) ((DB2Routine) iwa.getProjectSourceRoutine()).getSource()).getFileName())
                            .toString();
                    iwa.setSourceFileName(fileName);
                }
                result = getSourceSuccessful;
            }
            catch (final Exception e)
            {
                result = false;
                // Status 6 is the same code actionCompleted sets when a fetch fails.
                ResultsViewAPI.getInstance().updateStatus(outItem, 6);
                ResultsViewAPI.getInstance().appendStatusMessage(outItem, RoutinesMessages.D_GET_SOURCE);
                RoutinesUILog.error("com.ibm.datatools.routines.plsql.plsqlpackage", e);
            }
        }
        else
            result = true;
        return result;
    }

    /**
     * This writes the routine body to its source file under the project, or, when importing from
     * the project, copies the chosen source file there. It expects the routine's source to be a
     * DB2Source, and does nothing when the source is null.
     */
    public void storeRoutineSourceInModel()
    {
        DB2Source source = null;
        if (iwa.getRoutine().getSource() != null)
            source = (DB2Source) iwa.getRoutine().getSource();
        if (source != null && source.getFileName() != null)
        {
            final IProject project = iwa.getIProject();
            // The target path is the project's file-system location followed by the source's own
            // file name, and missing parent folders are created first.
            final String projloc = project.getLocation().toOSString();
            final String fileName = new StringBuilder(String.valueOf(projloc)).append(File.separator)
                    .append(((DB2Source) iwa.getRoutine().getSource()).getFileName()).toString();
            final File sfile = new File(fileName);
            final File sparent = new File(sfile.getAbsolutePath()).getParentFile();
            if (sparent != null)
                if (sparent.exists() == false)
                    sparent.mkdirs();

            try
            {
                if (iwa.isImportFromProject())
                    BuildUtilities.copyFile(fileName, iwa.getSourceFileName());
                else
                {

                    // The body is written to the file and the file is refreshed so the workspace
                    // sees it; getFileForLocation yields null for a path outside the workspace, in
                    // which case the refresh is skipped.
                    Utility.writeFile(source.getBody(), sfile);

                    final IPath javaPath = new Path(sfile.getAbsolutePath());

                    final IResource javaRes = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(javaPath);
                    if (javaRes != null)
                        try
                        {
                            javaRes.refreshLocal(IResource.DEPTH_ZERO, null);
                        }
                        catch (final CoreException ex)
                        {
                            RoutinesUILog.error("com.ibm.datatools.routines.plsql.plsqlpackage", ex);
                        }
                    // Clearing the body after writing leaves the text only in the file, not in the
                    // model.
                    source.setBody(null);
                }
            }
            catch (final IOException e)
            {
                // Write or copy failures are logged only; the caller is not told.
                RoutinesUILog.error("com.ibm.datatools.routines.plsql.plsqlpackage", e);
            }
        }
    }

    // project is set when wizard starts
    private void selectRoutineInTree()
    {
        // Both steps need an active workbench window, and they do nothing when none is open.
        final IWorkbench workbench = PlatformUI.getWorkbench();
        if (workbench != null)
        {
            final IWorkbenchWindow aw = workbench.getActiveWorkbenchWindow();
            if (aw != null)
            {
                expandProject(iProject, aw);
                openEditor();
            }
        }
    }

    /**
     * Returns true if the import may go on: there is no existing package, or the existing one was replaced
     */
    public boolean handleOverwriteRoutine(final Routine newRoutine)
    {
        boolean overwrite = true;
        // An existing package is looked up by the new routine, the project name and the connection
        // profile; with none found the import goes ahead unchanged.
        final Routine origRoutine = PLSQLProjectHelper.findPackageInProject(newRoutine, iProject.getName(),
            iwa.getConnectionProfile());
        if (origRoutine == null)
            return overwrite;

        // The user is asked only when replacement was not already chosen, and the answer is kept
        // in iwa.
        if (!iwa.isReplaceExisting())
        {
            final boolean okay = MessageDialog.openQuestion(RoutinesUIPlugin.getDefault().getWorkbench()
                    .getActiveWorkbenchWindow().getShell(), RoutinesMessages.IMPORT_MSG_QUESTION,
                RoutinesMessages.IMPORT_OVERWRITE_EXISTING);
            iwa.setReplaceExisting(okay);
        }

        if (iwa.isReplaceExisting())
            try
            {
                // The workspace build rule is held across the delete and the refresh, and endRule
                // in finally releases it even when the delete throws.
                final ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
                Job.getJobManager().beginRule(rule, null);
                try
                {
                    final IResource resource = getIResource(origRoutine);
                    // If no resource matches the existing package, the null resource throws here,
                    // the catch below turns overwrite false, and the import stops.
                    resource.delete(true, null);
                    resource.refreshLocal(IResource.DEPTH_ONE, null);
                }
                finally
                {
                    Job.getJobManager().endRule(rule);
                }
                overwrite = true;
            }
            catch (final Exception e)
            {
                overwrite = false;
            }
        else
            overwrite = false;
        return overwrite;
    }

    /**
     * An event code of 2 on a get-source event takes the branch that stores the fetched text; any
     * other code marks the fetch failed, which hasSource then reports.
     */
    public void actionCompleted(final Object object, final ActionEvent eventInfo)
    {

        if (eventInfo instanceof GetsourceActionEvent)
        {
            final GetsourceActionEvent gae = (GetsourceActionEvent) eventInfo;

            if (gae.getActionEventCode() == 2)
            {
                getSourceSuccessful = true;
                if ((gae.getMessage() != null) && (gae.getMessage().length() > 0))
                    ResultsViewAPI.getInstance().appendStatusMessage(outItem, gae.getMessage());

                // For get-source events the result object is the source text, so it is cast to
                // String.
                final String source = (String) object;
                final boolean isSQLJ = gae.isSQLJ();
                final String db2Package = gae.getDB2PackageName();
                try
                {
                    // The project-source routine is updated with the text, the SQLJ flag and the
                    // package name, then saved under the workspace build rule.
                    Utility.updateObject((DB2Routine) iwa.getProjectSourceRoutine(), source, isSQLJ, db2Package);

                    final ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
                    try
                    {
                        Job.getJobManager().beginRule(rule, null);
                        RoutinePersistence.save(iwa.getProjectSourceRoutine(), iwa.getIProject());
                    }
                    catch (final Exception e)
                    {
                        // A failed save is logged only; the source page is still added and the
                        // entry still gets status 3.
                        RoutinesUILog.error("com.ibm.datatools.routines.plsql.plsqlpackage", e);
                    }
                    finally
                    {
                        Job.getJobManager().endRule(rule);
                    }
                    createSourcePage();

                    ResultsViewAPI.getInstance().updateStatus(outItem, 3);

                }
                catch (final Exception e)
                {
                    RoutinesUILog.error("com.ibm.datatools.routines.plsql.plsqlpackage", e);
                    ResultsViewAPI.getInstance().updateStatus(outItem, 6);
                }

            }
            else
            {
                // The status is set to 6 only when the event carries a message, so a failure
                // without a message leaves the entry's status as it was.
                getSourceSuccessful = false;

                if ((gae.getMessage() != null) && (gae.getMessage().length() > 0))
                {
                    ResultsViewAPI.getInstance().updateStatus(outItem, 6);
                    ResultsViewAPI.getInstance().appendStatusMessage(outItem, gae.getMessage());
                }

            }
        }
        else
        // not a GetsourceActionEvent..
        {

            if ((eventInfo.getMessage() != null) && (eventInfo.getMessage().length() > 0))
                ResultsViewAPI.getInstance().appendStatusMessage(outItem, eventInfo.getMessage());

            // For other events, code 2 sets status 3 and code 4 sets status 6; any other code
            // changes only the messages.
            if (eventInfo.getActionEventCode() == 2)
                ResultsViewAPI.getInstance().updateStatus(outItem, 3);
            else if (eventInfo.getActionEventCode() == 4)
                ResultsViewAPI.getInstance().updateStatus(outItem, 6);

        }

    }

    // Implementation of IActionListener
    public void actionStatusChanged(final ActionEvent ae)
    {
        // Progress events add their non-empty message to the results-view entry and leave its
        // status unchanged.
        if ((ae.getMessage() != null) && (ae.getMessage().length() > 0))
            ResultsViewAPI.getInstance().appendStatusMessage(outItem, ae.getMessage());

    }

    public RoutineParserOptions getRoutineParserOptions()
    {
        return routineParserOptions;
    }

    public void openEditor()
    {
        // The runnable is posted with asyncExec, so the editor opens after the current UI work,
        // using the package form editor's id.
        final IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        final Display display = wbPage.getWorkbenchWindow().getShell().getDisplay();
        if (display != null)
        {
            final Runnable openEditor = new Runnable()
                {

                    public void run()
                    {
                        try
                        {
                            // A routine not yet held in an EMF resource has no file to open, so
                            // nothing happens.
                            final Resource routineRes = iwa.getRoutine().eResource();
                            if (routineRes != null)
                            {
                                final IResource r = EMFUtilities2.getIFile(routineRes);
                                final IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                                wbPage.openEditor(new FileEditorInput((IFile) r),
                                    "com.ibm.datatools.routine.editors.PLSQLPackageFormEditor");
                            }
                        }
                        catch (final Exception e)
                        {
                            RoutinesUILog.error("com.ibm.datatools.routines.plsql.plsqlpackage", e);
                        }
                    }
                };
            display.asyncExec(openEditor);
        }
    }

    /**
     * Scans the children of the project's PL/SQL packages folder and returns the resource of the
     * first node whose routine equals the given one, or null when none matches.
     */
    protected IResource getIResource(final Routine routine)
    {
        IResource result = null;

        final IVirtual folder = ProjectHelper.getFolder(iProject, PLSQLPackagesFolder.class);
        PLSQLProjectHelper.getPLSQLPackages(iProject, OraclePackage.class);

        // Children that are not PL/SQL routine nodes are passed over.
        if (folder.getChildren().size() != 0)
        {
            final Iterator itFolder = folder.getChildren().iterator();

            while (itFolder.hasNext())
            {
                final Object oRoutine = itFolder.next();
                IPLSQLRoutineNode node;
                if (oRoutine instanceof IPLSQLRoutineNode)
                {
                    node = (IPLSQLRoutineNode) oRoutine;
                    if (node.getRoutine().equals(routine))
                    {
                        result = node.getResource();
                        break;
                    }
                }

            }
        }
        return result;
    }

    /**
     * Only top-level tree items of each Project Explorer view are checked, and the matching
     * project is expanded by one level.
     */
    public void expandProject(final IProject project, final IWorkbenchWindow window)
    {
        if ((window == null) || (project == null))
            return;

        final IWorkbenchPage page = window.getActivePage();
        if (page == null)
            return;

        final IViewReference[] viewReferences = page.getViewReferences();

        for (int refIdx = 0; refIdx < viewReferences.length; refIdx++)
        {

            final IViewReference ref = viewReferences[refIdx];

            // getPart(false) does not restore a view that has not been created yet, so such views
            // are skipped.
            final IWorkbenchPart part = ((IWorkbenchPartReference) ref).getPart(false);
            if (part != null)
                if (part instanceof ProjectExplorer)
                {
                    final ProjectExplorer prjExplorer = (ProjectExplorer) part;
                    final Tree tree = prjExplorer.getCommonViewer().getTree();

                    final TreeItem[] treeItems = tree.getItems();

                    for (int i = 0; i < treeItems.length; i++)
                    {
                        final TreeItem item = treeItems[i];
                        final Object itemData = item.getData();
                        if (itemData instanceof IDatabaseDevelopmentProject)
                        {
                            final IDatabaseDevelopmentProject ddProject = (IDatabaseDevelopmentProject) itemData;
                            if (ddProject.getProject().equals(project))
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
