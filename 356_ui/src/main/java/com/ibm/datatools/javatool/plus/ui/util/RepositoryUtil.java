/*
 * Keeps a project's pureQuery metadata in the repository in step with its files, and reads SQL,
 * table, package, schema and performance data back out for the UI. SyncRepository opens a full or
 * incremental load, runs project analysis into an analysis folder, configures and loads the xml
 * and pdqxml files of pureQueryFolder and META-INF, then calls finishLoad and reports loader and
 * parse errors. The readers wrap finders and share the static preventMetadataAccess switch, which
 * makes them return empty or fixed results without querying. LoadFromRepository filters statements
 * by object constraints, then adds performance data, optionally writing a trace file remembered in
 * lastTraceFile.
 */
package com.ibm.datatools.javatool.plus.ui.util;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.analysis.project.InvocationWriter;
import com.ibm.datatools.appmgmt.analysis.project.InvocationWriterException;
import com.ibm.datatools.appmgmt.analysis.project.ProjectAnalyzer;
import com.ibm.datatools.appmgmt.analysis.sourcepattern.ApplicationSourcePattern;
import com.ibm.datatools.appmgmt.analysis.sourcepattern.ConfigFileSourcePattern;
import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.PackageFinder;
import com.ibm.datatools.appmgmt.metadata.finder.ProjectFinder;
import com.ibm.datatools.appmgmt.metadata.finder.SQLFinder2;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.metadata.finder.SchemaFinder;
import com.ibm.datatools.appmgmt.metadata.finder.StoredProcedureInfo;
import com.ibm.datatools.appmgmt.metadata.finder.TableFinder;
import com.ibm.datatools.appmgmt.profiler.finder.PerformanceInfoFinder;
import com.ibm.datatools.appmgmt.repository.MetadataLoaderImpl;
import com.ibm.datatools.appmgmt.repository.RepositoryManagerImpl;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.ProjectPropertiesHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.ProcedureInfo;
import com.ibm.datatools.javatool.plus.ui.privacyDBM.PrivacyModelHelper;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeViewer;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.LoaderError;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;

/**
 * Static-only helper: all state lives in the static fields below and is shared by every caller.
 */
public class RepositoryUtil {

    /**
     * System property read by SyncRepository; when its value parses as true, ProjectAnalyzer is
     * not run and no analysis files are loaded.
     */
    private static final String DISABLE_PROJECT_ANALYSIS = "DISABLE_PROJECT_ANALYSIS";

    /**
     * Upper bound on the characters of each SQL text put in the parse-error log; longer text is
     * cut to this length and "..." is added.
     */
    private static final int MAX_SQL_IN_LOGMSG = 500;

    /**
     * Upper bound on the characters of each parse message in the log, cut the same way as the SQL
     * text.
     */
    private static final int MAX_MSGTEXT_IN_LOGMSG = 500;

    /**
     * When true, SyncRepository, the table, package and schema readers and the private
     * LoadFromRepository return empty results, and isProjectInRepository returns true, without
     * touching the repository. The performance-info methods do not check it.
     */
    private static boolean preventMetadataAccess = false;

    // If set to true, then trace the calls on the analysis layer.
    private static boolean traceProfileData = false;

    /**
     * Trace file of the last profile-data load, or null if tracing was off or the file could not
     * be created; each such load overwrites it.
     */
    private static File lastTraceFile = null;

    /**
     * Returns the absolute paths of files whose configure failed, or that configured but whose
     * genProps ask for cleanConfigure true. Returns an empty list when access is prevented or
     * pureQueryFolder is missing. Most failures are logged, not thrown.
     */
    public static synchronized List<String> SyncRepository(IProject selectedProject, ConnectionInfo conInfo,
            boolean doIncrementalLoad) {
        // No loading happens, so no file can have failed configure.
        if (preventMetadataAccess){
            return new ArrayList<String>();
        }
        List<String> configFailedFiles= new ArrayList<String>();
        
        //Retrieve GenProps for configure() so we can decide if any file needs to overwrite the genProp with cleanConfigure=true
        List<String[]> genPropsList = new ArrayList<String[]>();
        // Checked once; it gates reading genProps and every configure call, and a false value
        // causes the incompatible-level console message at the end.
        boolean isProjectCorrectDSDLevel = ProjectHelper.isProjectCorrectDSDLevel(selectedProject);
        if (isProjectCorrectDSDLevel) {
            try{
                // If reading genProps throws, the list stays empty and hasCleanConfigureTrue
                // returns false for every file.
                genPropsList = BindHelper.getGenProps(selectedProject);
            }catch(Exception e){
                //when genprops have an error we will get an exception here 
            }
        }

        MetadataLoaderImpl loader = null;
        // Set just before finishLoad so the final catch knows whether an incremental load still
        // has to be closed.
        boolean loadFinished = false;
        // First get the schema name. Set the schema name for the sql statements.
        String schema = ProjectHelper.getCurrentSchema(selectedProject);
        // The project's schema and path are the defaults passed to loader.load for every file
        // except _pdq.xml files in pureQueryFolder, which use their compilation unit's settings.
        String callPath = ProjectHelper.getCurrentPath(selectedProject);
        try { 
            // An incremental load is opened on the shared default RepositoryManagerImpl under
            // "IBMPDQ" and the project name; a full load builds its own MetadataLoaderImpl. Both
            // paths reach finishLoad later.
            if (doIncrementalLoad) {
                // Initialized the RepositoryManagerImpl
                loader = RepositoryManagerImpl.getDefaultInstance().startIncrementalLoad(null, "IBMPDQ",
                        selectedProject.getName(), conInfo, schema);
            } else {
                loader = new MetadataLoaderImpl(null, conInfo, selectedProject.getName());
            }

            // Explain data is saved only for a full load.
            if (!doIncrementalLoad){
                //Save explain data only for a full load
                loader.saveExplainData();
            }

        } catch (MetadataException e) {
            // Initialization failure is logged and the method goes on; loader stays null in that
            // case.
            PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..RepositoryUtil():Initialization()..Exception.." + selectedProject.getName(), e);
        }

        // Get the current directory
        File dir = null;
        // Locate META-INF and remove the project from the repository for a full load
        try {
            // When a META-INF folder is found, a full load first removes the project's existing
            // data from the repository. The dir set here is replaced just below.
            IPath metaInfPath = PureQueryOutlineHelper.getMetaInfFolderPath(selectedProject);
            if (metaInfPath != null) {
                IPath fullPath = selectedProject.getLocation().append(metaInfPath);
                String dirPath = fullPath.toOSString();
                dir = new File(dirPath);
                if (!doIncrementalLoad)
                    RepositoryManagerImpl.getDefaultInstance().removeProject(selectedProject.getName());
            }           
        } catch (Exception exp) {
            PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..RepositoryUtil():UploadInitialization()..Exception..Project:" + selectedProject.getName(), exp);
        }
        // Use the pureQuery folder of the project
        try {
            // From here on dir is pureQueryFolder under the project location. If it is missing,
            // nothing is loaded and an empty list is returned.
            String dirPath = selectedProject.getLocation() + File.separator
                    + "pureQueryFolder";
            dir = new File(dirPath);
            if (!dir.exists()) {
                // Closes the incremental load opened above so the manager is not left mid-load on
                // the early return.
                if (doIncrementalLoad && loader != null)
                    RepositoryManagerImpl.getDefaultInstance().finishLoad();
                return new ArrayList<String>();
            }

            // Clean all the caches before loading new files
            if (!doIncrementalLoad)
                RepositoryManagerImpl.getDefaultInstance().removeProject(selectedProject.getName());
        } catch (Exception exp) {
            // A failure here is logged, and the loading steps below still run.
            PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..RepositoryUtil():UploadInitialization()..Exception.." + selectedProject.getName(), exp);
        }   
        try {
            // Begin system property to disable project analysis
            String disableProjectAnalysis = System.getProperty(DISABLE_PROJECT_ANALYSIS,
                    "false"); //$NON-NLS-1$
            // Boolean.parseBoolean accepts "true" in any case; the default "false" keeps analysis
            // on.
            if (!Boolean.parseBoolean(disableProjectAnalysis)) {
                ProjectAnalyzer analyzer = new ProjectAnalyzer();

                IJavaProject javaProject = JavaCore.create(selectedProject);
                // Analysis output goes to pureQueryFolder/analysis, created when absent.
                File analysisDirectory = new File(dir.toString() + "/analysis");
                if (!analysisDirectory.exists()) {
                    analysisDirectory.mkdir();
                }
                
                // Old outputs are deleted first so the load sees the files from this run. A file
                // that cannot be deleted is logged and stays, so it is loaded again below.
                File[] oldAnalysisFiles = analysisDirectory.listFiles();
                if (oldAnalysisFiles != null) {
                    for (File file : oldAnalysisFiles) {
                        boolean deleted = file.delete();
                        if (!deleted) {
                            Exception e = new MetadataException(NLS.bind(ResourceLoader.CANNOT_DELETE_FILE,
                                    file.getAbsolutePath()), null);
                            PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..RepositoryUtil():ProjectAnalyzer()..Exception..File:"+file.getName(), e);
                        }
                    }
                }

                // The same ConfigFileSourcePattern is given to the writer and to the analyzer; the
                // writer puts its files into analysisDirectory.
                ApplicationSourcePattern allPattern = new ConfigFileSourcePattern();
                InvocationWriter writer = new InvocationWriter(javaProject, allPattern, analysisDirectory);
                try {
                    // After analysis, each file in the folder is streamed to the loader with the
                    // project's default schema and path.
                    analyzer.analyze(javaProject, allPattern, writer);
                    // Load all the generated analysis files.
                    File[] analysisFiles = analysisDirectory.listFiles();
                    if (analysisFiles != null) {
                        for (int i = 0; i < analysisFiles.length; i++) {
                            FileInputStream fs = null;
                            try {
                                fs = new FileInputStream(analysisFiles[i]);
                                loader.load(fs, analysisFiles[i].getName(), schema, callPath);
                            } catch (FileNotFoundException e) {
                                // A missing file becomes a MetadataException, which ends the whole
                                // sync in the outer catch.
                                throw new MetadataException(NLS.bind(ResourceLoader.CANNOT_FIND_FILE,
                                        analysisFiles[i].getAbsolutePath()), null);
                            } finally {
                                if (fs != null) {
                                    fs.close();
                                }
                            }
                        }
                    }
                } catch (InvocationWriterException e) {
                    // A writer failure is only logged; the folder scan below still runs.
                    PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..RepositoryUtil():ProjectAnalyzer()..Exception..Project:"+javaProject.getProject().getName(), e);
                }
            } // End system property
            
            // Only names ending in ".xml" or ".pdqxml" are handled in pureQueryFolder; any other
            // file is ignored.
            File[] files = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    //pdqxml files are part of trusted CU 
                    if (!files[i].getName().equals("..") && !files[i].getName().equals(".") && //$NON-NLS-1$ //$NON-NLS-2$
                            (files[i].getName().endsWith(".xml") || files[i].getName().endsWith(".pdqxml"))) { //$NON-NLS-1$ //$NON-NLS-2$
                        //Don't configure files which are part of a trusted compilation unit (*._pdq.xml)
                        int configureStatus = -1;
                        // configureStatus stays -1 for _pdq.xml files and for projects at the
                        // wrong level. Those files are never configured but are always loaded. For
                        // example, "app_pdq.xml" skips configure, -1 is not
                        // CONFIG_ABORTED_INCREMENT_FILE, and the file is loaded with its CU's
                        // schema and path.
                        if(!files[i].getName().endsWith("_pdq.xml")) {
                            if(isProjectCorrectDSDLevel) {
                                configureStatus = BindHelper.configure(selectedProject.getProject(),
                                        files[i].getAbsolutePath(), conInfo);
                                // CONFIG_OK adds the path only when genProps ask for
                                // cleanConfigure true for this file or for defaultOptions.
                                // CONFIG_FAILED always adds it and writes to the console. Any
                                // other status adds nothing.
                                if/*configure was successful*/ (configureStatus == BindHelper.CONFIG_OK) {
                                    if/*cleanconfigure = true*/ (hasCleanConfigureTrue(genPropsList, files[i].getAbsolutePath())){
                                        configFailedFiles.add(files[i].getAbsolutePath());
                                    }
                                }else /*configure failed*/ if (configureStatus == BindHelper.CONFIG_FAILED){
                                    configFailedFiles.add(files[i].getAbsolutePath());
                                    printMessageToConsole(NLS.bind(PlusResourceLoader.RefreshOutline_Error_ConfigureFailed, new String[]{files[i].getName(), selectedProject.getName()}));
                                }
                            }
                        }

                        // Aborted means that a DSD file should not be synchronized !
                        if (configureStatus != BindHelper.CONFIG_ABORTED_INCREMENT_FILE) {
                            // Load the file as a String
                            FileInputStream fs = null;
                            byte[] fileContent = null;
                            try {
                                // A file whose configure returned CONFIG_ABORTED_INCREMENT_FILE
                                // never gets here. The file is read into a byte array sized by
                                // File.length and the stream is closed before the loader parses
                                // the bytes.
                                fileContent = new byte[(int) files[i].length()];
                                fs = new FileInputStream(files[i]);
                                fs.read(fileContent);

                            } catch (FileNotFoundException e) {
                                throw new MetadataException(NLS.bind(ResourceLoader.CANNOT_FIND_FILE,
                                        files[i].getAbsolutePath()), null);
                            } finally {
                                if (fs != null) {
                                    fs.close();
                                }
                            }

                            ByteArrayInputStream is = new ByteArrayInputStream(fileContent);
                            // Load the _pdq.xml file
                            if (files[i].getName().endsWith("_pdq.xml")) {
                                // Trusted compilation unit !!!
                                String cuName = ProjectPropertiesHelper.getCUPropertyNameFrom_PDQXMLFile(files[i]);
                                // The compilation-unit name is taken from the _pdq.xml file, and
                                // that unit's schema and path replace the project defaults.
                                ConnectionSettings conSettings = ProjectPropertiesHelper.getConnectionSettingsForCU(selectedProject,
                                        cuName);
                                loader.load(is, files[i].getName(), conSettings.getSchema(),  conSettings.getPath());
                            } else
                                loader.load(is, files[i].getName(), schema, callPath);
                        }
                    }
                }
            }

            // Load all the generated binding xml files from META-INF
            try {
                // Second pass over META-INF. Every xml or pdqxml file there is loaded with the
                // project's default schema and path, including _pdq.xml files, and a configure
                // status never stops the load. Any exception in this pass, including a missing
                // file, is swallowed, so finishLoad below still runs.
                IPath metaInfPath = PureQueryOutlineHelper.getMetaInfFolderPath(selectedProject);
                if (metaInfPath != null) 
                {
                    IPath fullPath = selectedProject.getLocation().append(metaInfPath);
                    String dirPath = fullPath.toOSString();
                    dir = new File(dirPath);
                    files = dir.listFiles();
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            // Errors in the filter and configure block are swallowed, and the file
                            // is still read and loaded after it; the continue inside the try skips
                            // non-xml names.
                            try
                            {
                                // Skip everything that is not an xml or pdqxml file
                                if (files[i].getName().equals("..") || files[i].getName().equals(".") || //$NON-NLS-1$ //$NON-NLS-2$
                                        (!files[i].getName().endsWith(".xml") && !files[i].getName().endsWith(".pdqxml"))) { //$NON-NLS-1$ //$NON-NLS-2$
                                    continue;
                                }
                                //Never configure _pdq.xml files in META-INF.
                                if(!files[i].getName().endsWith("_pdq.xml")) {
                                    //Configure only when the project has the correct level
                                    if(isProjectCorrectDSDLevel) {
                                        // A configure failure here is logged and shown on the
                                        // console, and the file is still loaded.
                                        try {
                                            int configureStatus = BindHelper.configure(selectedProject.getProject(),
                                                    files[i].getAbsolutePath(), conInfo);
                                            if (configureStatus == BindHelper.CONFIG_OK) {
                                                if (hasCleanConfigureTrue(genPropsList, files[i].getAbsolutePath())) {
                                                    configFailedFiles.add(files[i].getAbsolutePath());
                                                }
                                            } else if/*configure failed*/(configureStatus == BindHelper.CONFIG_FAILED) {
                                                configFailedFiles.add(files[i].getAbsolutePath());
                                                printMessageToConsole(NLS.bind(
                                                        PlusResourceLoader.RefreshOutline_Error_ConfigureFailed,
                                                        new String[] { files[i].getName(), selectedProject.getName() }));
                                            }
                                        } catch (Exception ex) {
                                            PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..RepositoryUtil():SyncRepository()..Meta-InfConfigure..Exception..File:"+files[i].getName(), ex);
                                            
                                            //print the underlying reason for the failure
                                            Throwable throwEx= ex.getCause() != null ? ex.getCause() : ex;
                                            printMessageToConsole(throwEx.getMessage());
                                        }
                                    }
                                }
                            }catch(Exception e){
                                //nothing needs to be logged
                            }

                            // Load the file as a String
                            FileInputStream fs = null;
                            byte[] fileContent = null;
                            try {
                                fileContent = new byte[(int) files[i].length()];
                                fs = new FileInputStream(files[i]);
                                fs.read(fileContent);

                            } catch (FileNotFoundException e) {
                                throw new MetadataException(NLS.bind(ResourceLoader.CANNOT_FIND_FILE,
                                        files[i].getAbsolutePath()), null);
                            } finally {
                                if (fs != null) {
                                    fs.close();
                                }
                            }
                            ByteArrayInputStream is = new ByteArrayInputStream(fileContent);
                            loader.load(is, files[i].getName(), schema, callPath);
                        }
                    }
                }
            }catch(Exception exp){
                //nothing needs to be logged
            }
           
            // Finalized the repository manager, the loading of binding is done at this
            // time.
            loadFinished = true;
            // loadFinished is set first, so if finishLoad throws, the catch below does not call it
            // again.
            RepositoryManagerImpl.getDefaultInstance().finishLoad();

            // Loader errors bring up the console once with a general message, then each one is
            // logged with its source file, statement id, section and query text.
            List<LoaderError> errors = loader.getLoaderInfo().getErrors();
            // If errors has been occurred, write to log.
            if (errors != null && errors.size() > 0) {
                // The following method brings up the console
                printMessageToConsole(PlusResourceLoader.Profiler_SyncResources_ErrorOccured);

                // Write to log
                for (LoaderError error : errors) {
                    String errMsg = NLS.bind(PlusResourceLoader.Profiler_SyncResources_Error, new String[] {
                            error.getSourceFile(), error.getStatementId(), String.valueOf(error.getSection()),
                            error.getQueryText() });

                    PlusUIPlugin.writeLog(IStatus.ERROR, 0, errMsg, error.getError());
                }                
            }

            // Now write any parse errors to the error log
            HashMap<String, List<String>> parseErrors = loader.getParseErrors();

            // The map is keyed by SQL text, with that statement's parse messages as the value;
            // only a non-empty map is written.
            if (parseErrors != null && parseErrors.size() > 0) {
                writeToLog(parseErrors);
            }

        } catch (Exception exp) {
            exp.printStackTrace();
            PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..RepositoryUtil():UploadPureQuery()..Exception..", exp);
            // On failure, an incremental load that never reached finishLoad is closed here; a
            // failure of this finishLoad is only logged.
            if (doIncrementalLoad && loader != null && !loadFinished) {
                try {
                    RepositoryManagerImpl.getDefaultInstance().finishLoad();
                } catch (Exception e) {
                    PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..RepositoryUtil():finishLoad()..Exception..", e);
                }
            }
        }
        
        //If the project is not at the correct level, we send an error message to the console.
        if(!isProjectCorrectDSDLevel) {
            // Printed even when the sync otherwise succeeded, since for such projects no file was
            // configured.
            printMessageToConsole(NLS.bind(PlusResourceLoader.IncompatibleProjectLevelErrMsg, selectedProject.getName()));
        }
        
        return configFailedFiles;
    }

    /**
     * @param genPropsList
     * @param propKey key of genProp 
     * @return true if this propKey in genPropsList has a "cleanConfigure = true" genProp.
     */
    private synchronized static boolean hasCleanConfigureTrue(List<String[]> genPropsList,String propKey) {
        // Looks at entries whose key is the file path or "defaultOptions", and returns true at the
        // first value that fully matches the pattern: "cleanConfigure", whitespace, then "true",
        // ignoring case. For example, ["defaultOptions", "-cleanConfigure TRUE"] gives true for
        // every file. "cleanConfigure=true" gives false, because "=" is not whitespace. Each entry
        // needs at least two elements.
        boolean hasCleanConfigure=false;
        if(genPropsList!=null){
            for(String[] entry:genPropsList){
                String key = entry[0];
                String value = entry[1];
                if(key!=null && (key.equals(propKey) || key.equals("defaultOptions"))){
                    if (value != null ) {
                        try {
                            // matches needs the whole string to match, hence the leading and
                            // trailing ".*"; a regex error is swallowed and the entry is skipped.
                            if (value.matches("(.*(?i)cleanConfigure\\s+(?i)true.*)")){//$NON-NLS-1$
                                //if any entry has cleanConfigure=true then return true
                                hasCleanConfigure=true;
                                break;
                            }
                        }catch (Exception e){
                        }
                    }
                }
            }
        }
        return hasCleanConfigure;
    }

    /**
     * Returns what TableFinder.getTables gives, an empty table when access is prevented, or null
     * after a MetadataException, which is written to the console, shown and logged.
     */
    public synchronized static Hashtable<String,List<String>> getSchemaTableList() {
        if (preventMetadataAccess){
            return new Hashtable<String, List<String>>();
        }
        // Left null on failure, so callers can tell a failed lookup (null) from prevented access
        // (empty).
        Hashtable<String,List<String>> list = null;
        try {
            TableFinder finder = new TableFinder();
            list = finder.getTables();
        } catch (MetadataException ex) {
            PluginUtil.writeMessageLn(PlusResourceLoader.Err_CantLoadMetadata);
            MessageConsole console = PluginUtil.findConsole(com.ibm.datatools.javatool.ui.ResourceLoader.PluginUtil_DataZeroConsole);
            ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
            PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..RepositoryUtil():getSchemaTableList(...)..MetadataException..", ex);
        }
        return list;
    }

    /**
     * Same pattern as getSchemaTableList, using PackageFinder: empty when prevented, null after a
     * MetadataException.
     */
    public synchronized static Hashtable<String, List<String>> getPackagesWithProjects() {
        if (preventMetadataAccess){
            return new Hashtable<String,List<String>>();
        }
        Hashtable<String, List<String>> list = null;
        try {
            PackageFinder finder = new PackageFinder();
            list = finder.getPackagesWithProjects();
        } catch (MetadataException ex) {
            PluginUtil.writeMessageLn(PlusResourceLoader.Err_CantLoadMetadata);
            MessageConsole console = PluginUtil.findConsole(com.ibm.datatools.javatool.ui.ResourceLoader.PluginUtil_DataZeroConsole);
            ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
            PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..RepositoryUtil():getSchemaTableList(...)..MetadataException..", ex);
        }
        return list;
    }

    /**
     * Same pattern using SchemaFinder: empty when prevented, null after a MetadataException.
     */
    public synchronized static Hashtable<String, List<String>> getSchemasWithProjects() {
        if (preventMetadataAccess){
            return new Hashtable<String, List<String>>();
        }
        Hashtable<String, List<String>> list = null;
        try {
            SchemaFinder finder = new SchemaFinder();
            list = finder.getSchemasWithProjects();
        } catch (MetadataException ex) {
            PluginUtil.writeMessageLn(PlusResourceLoader.Err_CantLoadMetadata);
            MessageConsole console = PluginUtil.findConsole(com.ibm.datatools.javatool.ui.ResourceLoader.PluginUtil_DataZeroConsole);
            ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
            PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..RepositoryUtil():getSchemasWithProjects(...)..MetadataException..", ex);
        }
        return list;
    }

    /**
     * Not synchronized, unlike the other readers. Returns true when access is prevented, and false
     * when the finder throws, after the error is shown and logged.
     */
    public static boolean isProjectInRepository(String projectName) {
        if (preventMetadataAccess){
            return true;
        }
        boolean exists = false;
        try {
            ProjectFinder finder = new ProjectFinder();
            List<String> projectNames = finder.getProjectNames();
            // Exact, case-sensitive match on the name list from ProjectFinder.
            if (projectNames.contains(projectName)) {
                exists = true;
            }
        } catch (MetadataException ex) {
            PluginUtil.writeMessageLn(PlusResourceLoader.Err_CantLoadMetadata);
            MessageConsole console = PluginUtil.findConsole(com.ibm.datatools.javatool.ui.ResourceLoader.PluginUtil_DataZeroConsole);
            ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
            PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..RepositoryUtil():isProjectInRepository(...)..MetadataException..", ex);
        }
        return exists;
    }

    
    public synchronized static void removePerformanceInfo(
            DataInfo dataInfo, Collection<MethodCall> methodCalls) {
        // Plain delegation; preventMetadataAccess is not checked here.
        PerformanceInfoFinder.removePerformanceInfo(methodCalls, dataInfo);
    }  

    public synchronized static void addPerformanceInfo(List<String> projectNames,  
            DataInfo[] dataInfoList, Collection<MethodCall> sqlInfoCollection, boolean isFiltered, PrintWriter debugInfo)
            throws MetadataException {
        // Null entries are skipped. For each DataInfo, its performance data is first removed from
        // the collection and then added again under "IBMPDQ", with the same DataInfo passed for
        // two of the arguments.
        for (DataInfo dataInfo : dataInfoList ) {
            if (dataInfo != null) {
                PerformanceInfoFinder.removePerformanceInfo(sqlInfoCollection, dataInfo);
                PerformanceInfoFinder.addPerformanceInfo("IBMPDQ", projectNames,
                        dataInfo, sqlInfoCollection, null, dataInfo, isFiltered, debugInfo);
            }
        }
    }
    /**
     * Adds column based privacy information to the MethodCalls
     * if any exists in the view's project.
     * @param view
     * @param sqlInfoCollection
     * @return the method calls with column level privacy info
     */
    public synchronized static Collection<MethodCall> addColumnPrivacyInfo(ProfileView view,
            Collection<MethodCall> sqlInfoCollection) {
        // A new PrivacyModelHelper is made on each call, and the view's opened pureQuery project
        // supplies the privacy model.
        PrivacyModelHelper privacyHelper = new PrivacyModelHelper();
        return privacyHelper.addPrivacyInfoToMethodCalls(view.getOpenedPQProjectFromWorkspace(), sqlInfoCollection);
    }
    /*
     * Filters the collection using the view's active filters, adds profiling
     * data and privacy column data to the statements in the collection.
     */
    public synchronized static Collection<MethodCall> LoadFromRepository(DataInfo[] dataInfoList,
            List<String> projectNames, ProfileView view) throws MetadataException {
        // Order of steps: fetch and filter statements with no package filter, add profile data if
        // the view shows it, add column privacy info, optionally drop statements without privacy,
        // then re-initialize the metrics views if the performance display type has changed.
        Collection<MethodCall> sqlInfoCollection = LoadFromRepository(dataInfoList, projectNames,
                view.getColumnInfoFilterValues(), null/*package*/, view.showProfileData(), view.getStatementTypeFilterValues(),
                view.isFiltered());
        
        //load privacy data if required
        sqlInfoCollection = addColumnPrivacyInfo(view, sqlInfoCollection);
        
        if(view.getIsPrivacyIconFilter()){
            sqlInfoCollection=PrivacyModelHelper.removeStatementsWithoutPrivacy(sqlInfoCollection);
        }
        
        if (view.getCurrentDisplayType() == ProfileTreeViewer.ProfileDataType.MetricsColumns){
            if (view.getPerformanceDisplayType() != view.determinePerformanceDisplayType()){
                //one of the views has changed.
                //run initialize..
                view.initializeViews(ProfileTreeViewer.ProfileDataType.MetricsColumns);
            }
        }
        
        return sqlInfoCollection;
    }
    
    /**
     * Private overload that does the fetch, the constraint filter and the optional performance
     * data.
     */
    private synchronized static Collection<MethodCall> LoadFromRepository(DataInfo[] dataInfoList, List<String> projectNames,
            List<ColumnInfo> dbObjectConstraints, List<String> packageName, boolean retrieveProfileData,
            List<String> statementTypes, boolean isFiltered) throws MetadataException {
        
        if (preventMetadataAccess){
            return new ArrayList<MethodCall>();
        }
        // The finder gets the project, constraint, package and statement-type filters; the loop
        // below then checks each statement against the kinds of constraint.
        SQLFinder2 finder = new SQLFinder2();
        Collection<MethodCall> sqlInfoCollection = finder.getSQL(projectNames, dbObjectConstraints, packageName,
                statementTypes);
        // Now need to go through and filter out the statements that do not
        // match the stored procedure or table constraints.
        if (!dbObjectConstraints.isEmpty()){
            ArrayList<MethodCall> sqlInfoCollectionClone = new ArrayList<MethodCall>(sqlInfoCollection);
            for (MethodCall methodCall: sqlInfoCollectionClone){
                Collection<SQLInfo> sqlInfoList;
                // A call's statements come from getSql, or, when that is empty, from its analysis
                // expression in a temporary list; removing from that list only affects this check.
                if (!methodCall.getSql().isEmpty()){
                    sqlInfoList = methodCall.getSql();
                }
                else {
                    sqlInfoList = new ArrayList<SQLInfo>();
                    if (methodCall.getAnalysisExpression()!=null)
                        sqlInfoList.add(methodCall.getAnalysisExpression());
                }
                if (sqlInfoList != null && !sqlInfoList.isEmpty()){
                    ArrayList<SQLInfo> sqlInfoListClone = new ArrayList<SQLInfo>(sqlInfoList);
                    // Only the kind of constraint and the parameter count are compared here. A
                    // statement with a stored procedure matches a ProcedureInfo constraint with
                    // the same parameter count. A statement without one matches any constraint
                    // that is not a ProcedureInfo. For example, with constraints [table T,
                    // procedure P with 2 parameters], a call with 3 parameters skips T, fails the
                    // count on P, and is removed.
                    for (SQLInfo sqlInfo:sqlInfoListClone){
                        boolean matchFound = false;
                        for (ColumnInfo colInfo:dbObjectConstraints){
                            StoredProcedureInfo spInfo = sqlInfo.getStoredProcedureInfo();
                            if (spInfo!=null){
                                // Filtering on a stored procedure.
                                if (colInfo instanceof ProcedureInfo){
                                    // Make sure the parameter count is right.
                                    ProcedureInfo procInfo = (ProcedureInfo)colInfo;
                                    if ((spInfo != null) && (spInfo.getNumParameters() != procInfo.getNumParameters())){
                                        continue;
                                    }
                                    matchFound = true;
                                    break;
                                }
                            }
                            else {
                                // Filtering on a table or column.
                                if (!(colInfo instanceof ProcedureInfo)){
                                    matchFound = true;
                                    break;
                                }
                            }
                        }
                        if (!matchFound){
                            sqlInfoList.remove(sqlInfo);
                        }
                    }
                    // If the Sql Info List is empty, remove method call.
                    if (sqlInfoList.isEmpty()){
                        // A method call is dropped once none of its statements matched.
                        sqlInfoCollection.remove(methodCall);
                    }
                }
            }
        }
        // The trace file and timing are produced only when traceProfileData is on. If the temp
        // file cannot be opened, this is logged and the load goes on without a trace.
        if (retrieveProfileData) {
            long startTime = System.currentTimeMillis();
            File traceData = null;
            PrintWriter debugInfo = null;
            try {
                //Debugging Code
                if (traceProfileData){
                    try {
                        traceData = File.createTempFile("dsdTrace", ".txt");
                        FileOutputStream os = new FileOutputStream(traceData);
                        debugInfo = new PrintWriter(os);
                    }
                    catch (Exception e){
                        PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..RepositoryUtil():LoadFromRepository()..Cannot open trace file...Exception..", e);
                    }
                }
                //End Debugging code
                addPerformanceInfo(projectNames, dataInfoList, sqlInfoCollection, isFiltered, debugInfo);
                //Debugging Code
                if (debugInfo!=null){
                    long endTime = System.currentTimeMillis();
                    debugInfo.println("Loading performance data took "+(endTime-startTime)+ " millis");
                }
            }
            finally{
                // The finally block closes the writer and records the trace file even when
                // addPerformanceInfo throws; lastTraceFile becomes null when tracing is off.
                if (debugInfo != null){
                    debugInfo.close();
                }
                if (traceData != null){
                    System.out.println("Entire trace at "+traceData.getAbsolutePath());
                }
                lastTraceFile = traceData;
            }
        }
        return sqlInfoCollection;
    }
    
    /**
     * Returns the file from the most recent profile-data load, possibly null.
     */
    public static File getLatestTraceFile(){
        return lastTraceFile;
    }
    
    public static boolean isTraceProfileData(){
        return traceProfileData;
    }
    
    /**
     * Affects only loads that start after the call.
     */
    public static void setTraceProfileData(boolean traceprofiledata){
        RepositoryUtil.traceProfileData = traceprofiledata;
    }
    
    /**
     * Prints a trace file to the console.
     * @param f
     */
    public static void printTraceFile(File f){
        // A single read into a 4096-char buffer, so at most the first 4096 characters go to
        // standard output, followed by the full path. Any exception is printed as a stack trace.
        InputStreamReader sr = null;
        try {
            try {
                FileInputStream is = new FileInputStream(f);
                sr = new InputStreamReader(is);
                char[] buffer = new char[4096];
                int charsRead = sr.read(buffer);
                String data = new String(buffer, 0, charsRead);
                System.out.println(data);
                System.out.println("Entire trace at "+f.getAbsolutePath());
            }
            finally {
                if (sr != null){
                    sr.close();
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    

    /**
     * Prints specified message in console with show console functionality   
     * @param msg
     */
    private static void printMessageToConsole(String msg){
        // The console view is shown before the message is written.
        MessageConsole console = PluginUtil.findConsole(com.ibm.datatools.javatool.ui.ResourceLoader.PluginUtil_DataZeroConsole);
        ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
        PluginUtil.writeMessageLn(msg);
    }

    /**
     * Writes parse errors out to the log file.
     * @param parseErrors
     */
    private static void writeToLog(HashMap<String, List<String>> parseErrors) {
        // The header counts distinct statements, i.e. map keys. Each SQL text is followed by its
        // messages, each prefixed "  Msg #i " starting at 0. For example, a 620-character
        // statement is logged as its first 500 characters plus "...". The whole text is logged
        // once as a WARNING with a new Exception carrying the stack trace.
        StringBuilder sb = new StringBuilder(parseErrors.size() + " sql statements could not be parsed.\n");
                
        for (Map.Entry<String,List<String>> mapEntry: parseErrors.entrySet()) {
            
            String queryText = mapEntry.getKey();
            // query text can be huge. If too big, limit the size of the SQL string included in the log message.
            if (queryText.length() > MAX_SQL_IN_LOGMSG) {
                sb.append(queryText.substring(0, MAX_SQL_IN_LOGMSG));
                sb.append("..."); 
            }
            else {
                sb.append(queryText);
            }
            
            List<String> msgs = mapEntry.getValue();
            for (int i = 0; i < msgs.size(); i++) {
                sb.append("  Msg #" + i + " " );
                
                String msg = msgs.get(i);
                if (msg.length() > MAX_MSGTEXT_IN_LOGMSG) {
                    sb.append(msg.substring(0, MAX_MSGTEXT_IN_LOGMSG));
                    sb.append("...");
                }
                else {
                    sb.append(msg);
                }
                sb.append("\n");
            }
            sb.append("\n");
        }
        PlusUIPlugin.writeLog(IStatus.WARNING, 0, sb.toString(), new Exception());
    }

    
    /**
     * Applies to every later call of the checking methods, from any caller, since the flag is
     * static.
     */
    public static void setPreventMetadataAccess(boolean preventMetadataAccess) {
        RepositoryUtil.preventMetadataAccess = preventMetadataAccess;
    }
}
