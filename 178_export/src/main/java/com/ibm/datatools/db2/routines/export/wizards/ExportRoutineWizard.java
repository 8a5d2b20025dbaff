/*
 * Drives an Eclipse export wizard that writes selected database routines to deployment scripts, or
 * bundles them into a zip archive. The constructor stores the routines, a type string and whether
 * the wizard was opened from a folder node. addPages shows a selection page only in the folder
 * case, followed by the target and summary pages. performFinish reads the target page, makes sure
 * the folder exists, sorts the routines by language and asks once before overwriting existing
 * output. It then runs the script and file generators inside a busy indicator. When more than one
 * routine is exported, a group entry is registered in the SQL Results view, every generator
 * reports into it, and updateGroupStatus writes back the combined success flag.
 */
package com.ibm.datatools.db2.routines.export.wizards;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.export.ExportPlugin;
import com.ibm.datatools.db2.routines.export.ExportPluginMessages;
import com.ibm.datatools.db2.routines.export.scriptgen.AntScriptGen;
import com.ibm.datatools.db2.routines.export.scriptgen.DB2ScriptGen;
import com.ibm.datatools.db2.routines.export.scriptgen.FileGen;
import com.ibm.datatools.db2.routines.export.util.ExportUtility;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.icu.text.SimpleDateFormat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Export Routine Wizard.
 * <p>
 */
public class ExportRoutineWizard extends Wizard implements IExportWizard {
    protected ExportWizardTargetPage targetPage;
    protected ExportWizardSelectionPage selectionPage;
    protected ExportWizardSummaryPage summaryPage;
    /**
     * Routines handed in by the caller. When the wizard is not opened from a folder, every routine
     * here is exported; otherwise the selection page narrows the set.
     */
    protected ArrayList routines = new ArrayList();
    protected DB2Version db2Version;
    /**
     * Passed unchanged to the selection page; this class does not read it otherwise.
     */
    protected String type;
    /**
     * Folder the generators write into. In zip mode it is a timestamped subfolder that is deleted
     * after zipping; otherwise it is the target path plus a separator.
     */
    protected String tempFolder = "";
    /**
     * Set from the target page in performFinish: first trimmed, later reassigned the untrimmed
     * path before script generation.
     */
    protected String exportDir = "";

    protected Object selections;
    /**
     * Static, so one value is shared by every wizard instance. It is set through the static
     * setSQLJ and passed to the Java ant script generation.
     */
    protected static boolean isSQLJ;
    /**
     * Decides whether the selection page is shown and whether the checked items or the whole
     * routines list are exported.
     */
    protected boolean fromFolder;

    /**
     * Set in performFinish from a single routine. On the isDB390 path it picks between a plain
     * .sql script and an ant build for non-native SQL routines.
     */
    protected boolean isUDF;

    /**
     * Create a new wizard for exporting routines.
     * 
     * @param routines
     *            routines to export
     * @param type
     *            routine type
     * @param fromFolder
     *            whether this wizard is opened from folder node
     */
    public ExportRoutineWizard(ArrayList routines, String type,
            boolean fromFolder) {
        // Title and banner image are set here, before any page exists, so every page shares them.
        setWindowTitle(ExportPluginMessages.EXPORT_TITLE);
        setDefaultPageImageDescriptor(ExportPlugin.getPlugin()
                .getImageDescriptor("export_wiz")); //$NON-NLS-1$
        // Stores the caller's list reference itself, not a copy; getDefaultFilename, addPages and
        // performFinish all read it later.
        this.routines = routines;
        this.type = type;
        this.fromFolder = fromFolder;
    }

    /**
     * Get default filename.
     * 
     * @return filename
     */
    public String getDefaultFilename() {
        // Falls back to the empty string when no project or no routine name is found.
        String filename = "";
        // get filename
        Routine r = (Routine) routines.get(0);
        // With several routines, or when opened from a folder, the name comes from the project of
        // the first routine; a single routine supplies its own name. Example: two routines in
        // project P give "P", and one routine named R gives "R". routines.get(0) throws
        // IndexOutOfBoundsException when the list is empty.
        if ((fromFolder) || (routines.size() > 1)) {
            IProject project = ProjectHelper.getProject(r);
            if (project != null)
                filename = project.getName();
        } else {
            if (null != r)
                filename = r.getName();
        }
        return filename;
    }

    /**
     * @see org.eclipse.ui.IExportWizard#init(IWorkbench,
     *      IStructuredSelection)
     */
    public void init(IWorkbench aWorkbench,
            IStructuredSelection currentSelection) {

    }

    /**
     * Page order is selection (folder case only), target, then summary.
     */
    public void addPages() {
        // Add selection, target and summary pages
        selectionPage = new ExportWizardSelectionPage(routines, type);
        // Outside the folder case the selection page is still built and handed the routines
        // through createNameList, but it is never added, so the user does not see it.
        if (fromFolder)
            addPage(selectionPage);
        else
            selectionPage.createNameList(routines);

        targetPage = new ExportWizardTargetPage();
        addPage(targetPage);
        summaryPage = new ExportWizardSummaryPage();
        addPage(summaryPage);
    }

    /**
     * @see IWizard#performFinish()
     */
    public boolean performFinish() {

        // Entry and exit tracing happen only when the "actions" category is traceable at FINER.
        if (ExportPlugin.getTraceManager().isTraceable(
                "actions", Level.FINER)) //$NON-NLS-1$
            ExportPlugin.getTraceManager()
                    .entering(this.getClass().getName(), "performFinish()"); //$NON-NLS-1$
        // The trimmed path is the base for every output name below, and each name is appended to
        // it with no separator. Output therefore lands inside the folder only when the path text
        // ends with a separator.
        exportDir = targetPage.getPath().trim();
        File folder = new File(exportDir);
        Object[] msgObjs = new Object[] { targetPage.getPath().trim() };
        // A missing folder is offered for creation; declining returns false, which keeps the
        // wizard open.
        if (!folder.isDirectory()) {
            boolean okay = MessageDialog.openQuestion(ExportPlugin.getPlugin()
                    .getWorkbench().getActiveWorkbenchWindow().getShell(),
                    ExportPluginMessages.EXPORT_MSG_QUESTION, NLS.bind(
                            ExportPluginMessages.EXPORT_MSG_WRONG_PATH, msgObjs));
            if (!okay) {
                return false;
            } else {
                boolean result = false;
                // mkdirs is tried only for absolute paths. A relative path leaves result false, so
                // the error dialog appears and the wizard stays open.
                if (folder.isAbsolute()) {
                    result = folder.mkdirs();
                }
                if (!result) {
                    MessageDialog.openError(getShell(),
                            ExportPluginMessages.MSG_ERROR, NLS.bind(
                                    ExportPluginMessages.EXPORT_MSG_PATH_ERROR,
                                    msgObjs));
                    return false;
                }
            }
        }
        // Folder mode exports only the checked items of the selection page; otherwise it exports
        // the whole constructor list.
        Object[] selectedRoutines = null;
        if (fromFolder)
            selectedRoutines = selectionPage.getCheckedItems().toArray();
        else
            selectedRoutines = routines.toArray();
        ArrayList sqlRoutines = new ArrayList();
        ArrayList plsqlRoutines = new ArrayList();
        ArrayList splRoutines = new ArrayList();
        ArrayList sqlRoutines_native = new ArrayList();
        ArrayList javaRoutines = new ArrayList();
        Routine routine = null;

        // The project and connection profile come from the first selected routine, and every
        // routine is classified against that one connection's DB2 version. An empty selection
        // would fail on index 0.
        IProject project = EMFUtilities2.getIFile(
                ((Routine) selectedRoutines[0]).eResource())
                .getProject();
        IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
        DB2Version version = DB2Version.getSharedInstance(profile);
        // Languages are compared ignoring case. On an isDB390 connection, SQL routines split into
        // native and non-native lists. PL/SQL and SPL get their own lists, and every other
        // language, Java included, lands in javaRoutines. sqlRoutines_native stays empty unless
        // isDB390 is true.
        for (int i = 0; i < selectedRoutines.length; i++) {
            routine = (Routine) selectedRoutines[i];
            if (routine.getLanguage().equalsIgnoreCase("SQL")) { //$NON-NLS-1$
                if (version.isDB390() && Utility.isNativeSQLSP(routine, profile)) {
                    sqlRoutines_native.add(routine);
                } else
                    sqlRoutines.add(routine);
            } else if (routine.getLanguage().equalsIgnoreCase(
                    "PL/SQL")) //$NON-NLS-1$
                plsqlRoutines.add(routine);
            else if (routine.getLanguage().equalsIgnoreCase("SPL")) //$NON-NLS-1$
                splRoutines.add(routine);
            else
                javaRoutines.add(routine);
        }

        // check existence of file
        File targetFile = null;
        File targetFile_sql = null;
        File targetFile_sql_native = null;
        File targetFile_java = null;
        // Zip mode checks a single archive name, path + filename + ".zip". isUDF is taken from
        // routine, which after the loop holds the last selected routine.
        if (targetPage.isZip()) {
            targetFile = new File(targetPage.getPath().trim()
                    + targetPage.getFilename().trim() + ".zip"); //$NON-NLS-1$
            isUDF = Utility.isUDF(routine, profile);
        } else {
             // Without isDB390, SQL routines map to filename.sql and all other routines in
             // javaRoutines map to filename.xml. A file is only named when its list is non-empty,
             // so empty lists never trigger an overwrite question.
             if (!version.isDB390()) {
                if (!sqlRoutines.isEmpty())
                    targetFile_sql = new File(targetPage.getPath().trim()
                            + targetPage.getFilename().trim() + "." + "sql"); //$NON-NLS-1$
                                                                                                    // //$NON-NLS-2$ //$NON-NLS-3$
                if (!javaRoutines.isEmpty())
                    targetFile_java = new File(targetPage.getPath().trim()
                            + targetPage.getFilename().trim() + ".xml"); //$NON-NLS-1$
                                                                                                    // //$NON-NLS-2$
            } else {
                // With isDB390, SQL routines become filename.sql when isUDF is true and
                // filename_sql.xml otherwise. Example: filename "exp" with non-UDF SQL and Java
                // routines checks exp_sql.xml and exp_java.xml.
                if (!sqlRoutines.isEmpty()){
                    isUDF = Utility.isUDF(routine, profile);
                    if (isUDF)
                        targetFile_sql = new File(targetPage.getPath().trim()
                                + targetPage.getFilename().trim() + "." + "sql"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
                    else 
                        targetFile_sql = new File(targetPage.getPath().trim()
                            + targetPage.getFilename().trim() + "_sql.xml"); //$NON-NLS-1$  //$NON-NLS-2$
                }
                // Native SQL routines on isDB390 also map to filename.sql, the same name as the
                // UDF case above.
                if (!sqlRoutines_native.isEmpty())
                    targetFile_sql_native = new File(targetPage.getPath().trim()
                            + targetPage.getFilename().trim() + "." + "sql"); //$NON-NLS-1$    //$NON-NLS-2$  //$NON-NLS-3$
                if (!javaRoutines.isEmpty())
                    targetFile_java = new File(targetPage.getPath().trim()
                            + targetPage.getFilename().trim() + "_java.xml"); //$NON-NLS-1$
                                                                                                    // //$NON-NLS-2$
            }
        }
        // overwrite stays true when nothing exists yet, so the export proceeds without a prompt.
        boolean overwrite = true;
        // Collects the absolute paths of every existing target, joined by ", ", so one dialog can
        // list them all.
        String files = "";
        if ((targetFile != null) && targetFile.exists()) {
            files += targetFile.getAbsoluteFile().toString();
        }
        if ((targetFile_sql != null) && targetFile_sql.exists()) {
            if (files.length() > 0) {
                files += (", " + targetFile_sql.getAbsoluteFile().toString());
            } else {
                files += targetFile_sql.getAbsoluteFile().toString();
            }
        }
        if ((targetFile_sql_native != null) && targetFile_sql_native.exists()) {
            if (files.length() > 0) {
                files += (", " + targetFile_sql_native.getAbsoluteFile().toString());
            } else {
                files += targetFile_sql_native.getAbsoluteFile().toString();
            }
        }
        if ((targetFile_java != null) && targetFile_java.exists()) {
            if (files.length() > 0) {
                files += (", " + targetFile_java.getAbsoluteFile().toString());
            } else {
                files += targetFile_java.getAbsoluteFile().toString();
            }
        }
        // Outside zip mode, each PL/SQL routine gets its own file named after the last segment of
        // its resource URI, placed in the target path with an explicit separator.
        if (!targetPage.isZip() && plsqlRoutines.size() > 0) {
            Object[] obj = (Object[]) plsqlRoutines.toArray();
            for (int i = 0; i < plsqlRoutines.size(); i++) {
                Routine plroutine = (Routine) obj[i];
                String targetFilename = targetPage.getPath() + File.separator
                        + plroutine.eResource().getURI().lastSegment();
                File targetPlsqlFile = new File(targetFilename);
                if (targetPlsqlFile.exists()) {
                    if (files.length() > 0) {
                        files += (", " + targetPlsqlFile.getAbsoluteFile()
                                .toString());
                    } else {
                        files += targetPlsqlFile.getAbsoluteFile().toString();
                    }
                }
            }
        }
        // SPL routines are checked the same way as PL/SQL, one file per routine named after its
        // resource's last URI segment.
        if (!targetPage.isZip() && splRoutines.size() > 0) {
            Object[] obj = (Object[]) splRoutines.toArray();
            for (int i = 0; i < splRoutines.size(); i++) {
                Routine plroutine = (Routine) obj[i];
                String targetFilename = targetPage.getPath() + File.separator
                        + plroutine.eResource().getURI().lastSegment();
                File targetPlsqlFile = new File(targetFilename);
                if (targetPlsqlFile.exists()) {
                    if (files.length() > 0) {
                        files += (", " + targetPlsqlFile.getAbsoluteFile()
                                .toString());
                    } else {
                        files += targetPlsqlFile.getAbsoluteFile().toString();
                    }
                }
            }
        }

        // One question covers all clashing files; answering no returns false before any file is
        // written.
        if (files.length() > 0) {
            msgObjs = new Object[] { files };
            overwrite = MessageDialog.openQuestion(ExportPlugin.getPlugin()
                    .getWorkbench().getActiveWorkbenchWindow().getShell(),
                    ExportPluginMessages.EXPORT_MSG_QUESTION, NLS.bind(
                            ExportPluginMessages.EXPORT_MSG_FILE_EXISTS, msgObjs));
        }
        if (!overwrite)
            return false;
        else {
            // Generators append the paths they write to generatedFiles, which later feed the zip.
            // The folders they create go into generatedFolders for deletion after zipping.
            final ArrayList generatedFiles = new ArrayList();
            final ArrayList generatedFolders = new ArrayList();
            final ArrayList sqlName = new ArrayList();
            final ArrayList Language = new ArrayList();
            // BusyIndicator.showWhile runs the Runnable synchronously on the calling thread, so
            // everything below finishes before saveSettings. The lists, profile and version are
            // captured from the enclosing method.
            BusyIndicator.showWhile(null, new Runnable() {
                public void run() {
                    // The timestamp keeps each zip run's staging folder distinct. Its first
                    // character, the leading year digit, is dropped before it is appended to
                    // "temp".
                    if (targetPage.isZip()) {
                        Date now = new Date();
                        SimpleDateFormat formatter = new SimpleDateFormat(
                                "yyMMddhhmmssSS"); //$NON-NLS-1$
                        String s = formatter.format(now);

                        tempFolder = targetPage.getPath() + "temp"
                                + s.substring(1, s.length()) + File.separator; //$NON-NLS-1$
                        File folder = new File(tempFolder);
                        if (folder != null && !folder.exists())
                            folder.mkdirs();
                    } else {
                        // Without zip, generators write straight into the target folder.
                        tempFolder = targetPage.getPath() + File.separator; //$NON-NLS-1$
                    }
                    // The group command is created only when more than one routine is exported in
                    // total. For a single routine, groupOperationCommand and outItemList keep
                    // their earlier values, normally null, and updateGroupStatus then does
                    // nothing.
                    if ((sqlRoutines.size() + sqlRoutines_native.size() + plsqlRoutines.size() + splRoutines.size() + javaRoutines.size()) > 1) {
    					// Initialize operationCommand for group operations
    					groupSucceed = true;
    					// The Results view entry is built from the first routine of the
    					// constructor list, not of the selection; the command is created once and
    					// then reused.
    					OperationCommand groupCmd = getGroupOperationCommand((Routine)routines.toArray()[0]);
    					// Register the group command so the Results view shows the group job
    					ResultsViewAPI resultsViewAPI = ResultsViewAPI.getInstance();
    					resultsViewAPI.createNewInstance(groupCmd, null);
    					resultsViewAPI.getResultInstance(groupCmd).setMayHaveSubResults(true);
    					outItemList = new ArrayList<OperationCommand>();
                    }

                    // Each generator is given the same group command and output list, so its
                    // per-routine results appear under one Results view entry.
                    if (sqlRoutines.size() > 0 || sqlRoutines_native.size() > 0 || plsqlRoutines.size() > 0 || splRoutines.size() > 0) {
                        DB2ScriptGen sg = new DB2ScriptGen();
                        sg.setGroupOperationCommand(groupOperationCommand);
                        sg.setOutItemList(outItemList);
						// Reassigned without trimming, unlike the value used for the existence
						// checks above.
						exportDir = targetPage.getPath();

                        // Without isDB390, SQL routines become a DB2 script, and PL/SQL and SPL
                        // routines go through FileGen with the connection's driver path.
                        if (!version.isDB390()) {
                            if (sqlRoutines.size() > 0) {
                                sg.genDB2ScriptForSQLRoutine(sqlRoutines,
                                        targetPage.getFilename(), exportDir,
                                        targetPage.isIncludeDrop(), false,
                                        targetPage.isZip(), generatedFiles,
                                        tempFolder);
                                // groupSucceed is ANDed with each generator's status, so any one
                                // failure marks the whole group failed.
                                groupSucceed = groupSucceed && sg.getStatus();
                            }

                            // PL/SQL and SPL both use FileGen with an empty name argument; their
                            // file names match the per-routine existence check above.
                            if (plsqlRoutines.size() > 0) {
                                String loadpath = ConnectionProfileUtility
                                        .getDriverPath(profile);
                                FileGen fileGen = new FileGen();
								fileGen.setGroupOperationCommand(groupOperationCommand);
								fileGen.setOutItemList(outItemList);
                                fileGen.genFile("", plsqlRoutines, exportDir, //$NON-NLS-1$
                                        loadpath, false, targetPage.isZip(), true, false, generatedFiles, generatedFolders, tempFolder);
                                groupSucceed = groupSucceed && fileGen.getStatus();

                            }

                            if (splRoutines.size() > 0) {
                                String loadpath = ConnectionProfileUtility
                                .getDriverPath(profile);
                                FileGen fileGen = new FileGen();
                                fileGen.setGroupOperationCommand(groupOperationCommand);
                                fileGen.setOutItemList(outItemList);
                                fileGen.genFile("", splRoutines, exportDir, //$NON-NLS-1$
                                        loadpath, false, targetPage.isZip(), true, false,
                                        generatedFiles, generatedFolders, tempFolder);
                                groupSucceed = groupSucceed && fileGen.getStatus();            
                            }
                        } else {
                            // On isDB390, native SQL routines always get a DB2 script; non-native
                            // SQL routines get a script only when isUDF is true, and otherwise an
                            // ant build named filename + "_sql".
                            if (!sqlRoutines_native.isEmpty()) {
                                sg.genDB2ScriptForSQLRoutine(sqlRoutines_native, 
                                        targetPage.getFilename(), exportDir, 
                                        targetPage.isIncludeDrop(), false, 
                                        targetPage.isZip(), generatedFiles, tempFolder);
                                groupSucceed = groupSucceed && sg.getStatus();
                            }
                            if (!sqlRoutines.isEmpty()) {
                                if (isUDF) {
                                    sg.genDB2ScriptForSQLRoutine(sqlRoutines,
                                            targetPage.getFilename(), exportDir,
                                            targetPage.isIncludeDrop(), false,
                                            targetPage.isZip(), generatedFiles,
                                            tempFolder);
                                    groupSucceed = groupSucceed && sg.getStatus();
                                } else {
                                    String loadpath = ConnectionProfileUtility
                                            .getDriverPath(profile);
                                    AntScriptGen antScriptGen = new AntScriptGen();
                                    antScriptGen.setGroupOperationCommand(groupOperationCommand);
                                    antScriptGen.setOutItemList(outItemList);
                                    // The "_sql" suffix matches the filename_sql.xml name checked
                                    // for overwrite earlier.
                                    antScriptGen.ScriptGen(targetPage.getFilename() + "_sql", sqlRoutines,
                                            exportDir, loadpath,
                                            targetPage.isIncludeDrop(), targetPage
                                                    .isZip(),
                                            true, false, generatedFiles, generatedFolders, tempFolder);
                                    groupSucceed = groupSucceed && antScriptGen.getStatus();
                                }
                            }                 
                        }
                    }

                    // Java and every other unlisted language go through AntScriptGen; isSQLJ is
                    // passed only on this path.
                    if (javaRoutines.size() > 0) {
                        // This local hides the exportDir field inside the block.
                        String exportDir = targetPage.getPath();
                        String filename;
						// The name gets "_java" on isDB390, matching filename_java.xml from the
						// overwrite check; without it the name matches filename.xml.
						if (!version.isDB390()) {
                            filename = targetPage.getFilename();
                        } else {
                            filename = targetPage.getFilename() + "_java"; //$NON-NLS-1$
                        }
                        String loadpath = ConnectionProfileUtility
                                .getDriverPath(profile);
                        AntScriptGen scriptGen = new AntScriptGen();
                        scriptGen.setGroupOperationCommand(groupOperationCommand);
                        scriptGen.setOutItemList(outItemList);
                        scriptGen.ScriptGen(filename, javaRoutines,
                                exportDir, loadpath, targetPage.isIncludeDrop(),
                                targetPage.isZip(), false, isSQLJ,
                                generatedFiles, generatedFolders, tempFolder);
                        groupSucceed = groupSucceed && scriptGen.getStatus();
                    }
                    // Update group operation status in Result View
                    updateGroupStatus(groupSucceed);
                    
                    /*if have sql/java files, create file instructions.txt*/
                    if(sqlRoutines.size() + sqlRoutines_native.size() + javaRoutines.size() >= 1){
                        // Written when any SQL, native SQL or Java routine is exported; PL/SQL- or
                        // SPL-only exports produce no instructions file.
                        File instructionsfile = new File(tempFolder + ExportPluginMessages.DEPLOY_INSTRUCTIONS_FILENAME + ".txt");
                        Object[] commands = null;
                        // The array fills the placeholders of DEPLOY_INSTRUCTIONS in order. Only
                        // the last two entries differ by platform: ant.bat on Windows, ant.pl run
                        // through perl elsewhere.
                        if (Utility.isWindows()) {
                            commands = new Object[]{"CONNECT TO", //$NON-NLS-1$
                                    "SET CURRENT SCHEMA", "CONNECT RESET", //$NON-NLS-1$ //$NON-NLS-2$
                                    "sql", "db2 -td@ -vf ", //$NON-NLS-1$ //$NON-NLS-2$
                                    "xml", "properties", "ant.bat", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                    "ant -buildfile "}; //$NON-NLS-1$
                        } else {
                            commands = new Object[]{"CONNECT TO", //$NON-NLS-1$
                                    "SET CURRENT SCHEMA", "CONNECT RESET", //$NON-NLS-1$ //$NON-NLS-2$
                                    "sql", "db2 -td@ -vf ", //$NON-NLS-1$ //$NON-NLS-2$
                                    "xml", "properties", "ant.pl", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                    "perl ant.pl -buildfile "}; //$NON-NLS-1$
                        }
                        // A write failure is only printed; the export continues.
                        try {
                            Utility.writeFile(NLS.bind(ExportPluginMessages.DEPLOY_INSTRUCTIONS, commands), instructionsfile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The path is added even when the write failed, so a later zip step may
                        // find no file for it.
                        generatedFiles.add(tempFolder + ExportPluginMessages.DEPLOY_INSTRUCTIONS_FILENAME + ".txt");
                    }

                    // Zipping must run before deletion, since the staging folder, tempFolder
                    // included, is removed right after.
                    if (targetPage.isZip()) {
                        zipFiles(generatedFiles);
                        generatedFolders.add(tempFolder);
                        ExportUtility.deleteFolders(generatedFolders);
                    }
                }
            });
        }

        // Runs only once export has gone ahead, after the busy block completes; every early return
        // skips it.
        targetPage.saveSettings();
        if (ExportPlugin.getTraceManager().isTraceable(
                "actions", Level.FINER)) //$NON-NLS-1$
            ExportPlugin.getTraceManager().exiting(this.getClass().getName(),
                    "performFinish()"); //$NON-NLS-1$
        return true;
    }

    /**
     * Create zip file.
     * 
     * @param fileList
     *            source files to be zipped
     */
    protected void zipFiles(ArrayList fileList) {
        // The archive name is path + filename + ".zip" with no separator, the same name checked
        // for overwrite in performFinish.
        String zipFileName = targetPage.getPath() + targetPage.getFilename()
                + ".zip"; // zip filename //$NON-NLS-1$
        ZipFiles.zipFiles(fileList, zipFileName, tempFolder);
    }

    /**
     * @return whether contains sql or java routines
     */
    public boolean containSQLandJavaObject() {
        // Uses the same source as performFinish: the checked items in folder mode, else every
        // routine. Entries that are not Routine are skipped, and the first SQL or Java match
        // returns true.
        Object[] selectedRoutines = null;
        if (fromFolder)
            selectedRoutines = selectionPage.getCheckedItems().toArray();
        else
            selectedRoutines = routines.toArray();
        for (int i = 0; i < selectedRoutines.length; i++) {
            if (selectedRoutines[i] instanceof Routine) {
                if (((Routine) selectedRoutines[i]).getLanguage()
                        .equalsIgnoreCase("SQL") //$NON-NLS-1$
                        || ((Routine) selectedRoutines[i]).getLanguage()
                                .equalsIgnoreCase("Java")) //$NON-NLS-1$
                    return true;
            }
        }
        return false;
    }

    /**
     * @return whether contains pl/sql routines
     */
    public boolean containPLSQLObject() {
        // Returns true at the first routine whose language equals "PL/SQL", ignoring case; false
        // when the selection is empty.
        Object[] selectedRoutines = null;
        if (fromFolder)
            selectedRoutines = selectionPage.getCheckedItems().toArray();
        else
            selectedRoutines = routines.toArray();
        for (int i = 0; i < selectedRoutines.length; i++) {
            if (selectedRoutines[i] instanceof Routine) {
                if (((Routine) selectedRoutines[i]).getLanguage()
                        .equalsIgnoreCase("PL/SQL")) //$NON-NLS-1$
                    return true;
            }
        }
        return false;
    }

    /**
     * @return whether contains spl routines
     */
    public boolean containSPLObject() {
        // Returns true at the first routine whose language equals "SPL", ignoring case; false when
        // the selection is empty.
        Object[] selectedRoutines = null;
        if (fromFolder)
            selectedRoutines = selectionPage.getCheckedItems().toArray();
        else
            selectedRoutines = routines.toArray();
        for (int i = 0; i < selectedRoutines.length; i++) {
            if (selectedRoutines[i] instanceof Routine) {
                if (((Routine) selectedRoutines[i]).getLanguage()
                        .equalsIgnoreCase("SPL")) //$NON-NLS-1$
                    return true;
            }
        }
        return false;
    }

    /**
     * @return isSQLJ returns the isSQLJ.
     */
    public boolean isSQLJ() {
        // Instance getter for the static flag, so any instance reports the last value set through
        // setSQLJ.
        return isSQLJ;
    }

    /**
     * @param isSQLJ
     *            The isSQLJ to set.
     */
    public static void setSQLJ(boolean isSQLJ) {
        // Affects every wizard instance, including ones already open.
        ExportRoutineWizard.isSQLJ = isSQLJ;
    }
    
    /* **************************************************
     * Add Operation Command to Result View               *
     ************************************************** */ 

	protected OperationCommand groupOperationCommand = null;
	/**
	 * Shared by all generators in one export; assigned a new empty list only in the multi-routine
	 * case.
	 */
	protected List<OperationCommand> outItemList; // Out operation command list

	/**
	 * Get Group OperationCommand to display "Export xxx" in Result Views tab
	 */
	public OperationCommand getGroupOperationCommand(Routine routine) {
		// Built once and cached, so later calls return the same command whatever routine is
		// passed.
		if (groupOperationCommand == null) {
			String folderName = null;
			IProject project = ProjectHelper.getProject(routine);
			String projectName = project != null ? project.getName() : null;
			if (projectName == null)
				projectName = "";
			IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
			// folderName is always null here; projectName falls back to the empty string when the
			// routine has no project.
			String grpName = NLS.bind(ExportPluginMessages.EXPORT_OPERATION, new Object[]{projectName, folderName});
			groupOperationCommand = new OperationCommand(7, grpName, null,
					profile.getName(), ConnectionProfileUtility.getDatabaseName(profile));
		}
		return groupOperationCommand;
	}

	/**
	 * Starts true for a group export and is ANDed with each generator's status during
	 * performFinish.
	 */
	protected boolean groupSucceed;

	/*
	 * Update group operation status when finish generating group sql script or java JAR files
	 */
	public void updateGroupStatus(boolean groupExported) {
		// Does nothing when no group command exists, that is, for single-routine exports;
		// otherwise it sends status 3 on success and 6 on failure to the Results view.
		if (groupOperationCommand != null) {
			if (groupExported)
				ResultsViewAPI.getInstance().updateStatus(groupOperationCommand, 3);
			else
				ResultsViewAPI.getInstance().updateStatus(groupOperationCommand, 6);
		}

	}
}
