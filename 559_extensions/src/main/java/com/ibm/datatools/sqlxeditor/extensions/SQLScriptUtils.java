package com.ibm.datatools.sqlxeditor.extensions;

import com.ibm.datatools.common.ui.dialogs.UserIdentification;
import com.ibm.datatools.sqlxeditor.ISQLXEditorInput;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;
import com.ibm.datatools.sqlxeditor.util.SQLXFilePersistentPropertySupportUtility;
import com.ibm.datatools.sqlxeditor.util.SQLXSelectConnectionProfileWizardExtension;
import com.ibm.datatools.sqlxeditor.util.SelectConnectionProfileWizard;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;
import com.ibm.db.parsers.util.StatementTypes;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IConnectionProfileProvider;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.internal.ManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import org.eclipse.datatools.sqltools.sqlbuilder.input.SQLBuilderFileEditorInput;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLBuilderConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;

/**
 * This class provides utility APIs for working with SQL scripts.
 */
public class SQLScriptUtils {

    /**
     * Private static reference to this SQLScriptUtils object.
     */
    private static SQLScriptUtils gInstance = null;
	/**
	 * Identifies the SQL Builder editor id.
	 */
	public static final String SQL_BUILDER_ID = "com.ibm.datatools.sqlxeditor.extensions.sqlbuilder"; //$NON-NLS-1$

	/**
	 * Identifies the SQL Editor id.
	 */
	public static final String SQL_EDITOR_ID = "com.ibm.datatools.sqlxeditor.SQLXEditor"; //$NON-NLS-1$
	/**
	 * The extension name to identify SQL scripts which
	 * contain query statements.
	 */
	public static final String QUERY_EXTENSION = "sql"; //$NON-NLS-1$
	
	/**
	 * The extension name to identify SQL scripts which
	 * contain DDL statements.
	 */
	public static final String QUERY_DDL_EXTENSION = "ddl"; //$NON-NLS-1$
	
    /**
     * The extension name used for project information files which are
     * stored in a project.
     */
    public static final String PROJINFO_EXTENSION = ".projInfo"; //$NON-NLS-1$
    
    /**
     * The property name used to identify the connection name in the
     * project information files.
     */
    public static final String CONNECTION_NAME_PROP = "ConnectionName"; //$NON-NLS-1$
	
    /**
     * Deletes the private static reference to the SQLScriptUtils object.
     */
    public static void deleteInstance() {
        gInstance = null;
    }

	/**
     * Returns the singleton SQLScriptUtils object.
     */
    public static SQLScriptUtils getInstance() {
        // This lazy creation is not synchronized, so concurrent first calls can create separate
        // instances.
        if (gInstance == null) {
            gInstance = new SQLScriptUtils();
        }
        return gInstance;
    }
    
    /**
     * Class which represents results of validating the name of an SQL file.
     *
     */
    public class SQLScriptNameValidationResult {
        /**
         * Indicates that the SQL file name is OK.
         */
        public final int SQL_SCRIPT_NAME_OK = 0;
        /**
         * Indicates that the SQL file name is empty.
         */
        public final int SQL_SCRIPT_NAME_EMPTY = 1;
        /**
         * Indicates that the SQL file name is too long.
         */
        public final int SQL_SCRIPT_NAME_TOO_LONG = 2;
        /**
         * Indicates that the SQL file name contains a space.
         */
        public final int SQL_SCRIPT_NAME_CONTAINS_SPACE = 3;
        /**
         * Indicates that the SQL file name contains an invalid character.
         */
        public final int SQL_SCRIPT_NAME_CONTAINS_INVALID_CHAR = 4;
        /**
         * Indicates that the SQL file name is already in use.
         */
        public final int SQL_SCRIPT_NAME_ALREADY_IN_USE = 5;
        /**
         * Indicates that the SQL project name is null. This case could occur when
         * trying to create a name for an SQL file before a project has been created/selected.
         */
        public final int SQL_PROJECT_NAME_NULL = 6;
        /**
         * The validation code for the result.
         */
        public int validationCode; /* SQL_SCRIPT_NAME... constant as defined above */
        /**
         * The message associated with a non-zero (error) validation code.
         */
        public String validationMessage;
    }
    /**
     * The maximum length of a SQL file name.
     */
    public final int SQL_SCRIPT_NAME_MAX_LEN = 160;
    /**
     * Caches the root of the default script name.
     */
    private String fDefaultScriptNameRoot = null;
    
    public void activateEditor(final IWorkbenchPage wbPage, final IEditorPart editor) {
        if (wbPage != null) {
            wbPage.activate(editor);
        }
    }
    
    public void closeEditor(final IEditorInput input){
        if(input!=null)
        {
        Display.getDefault().asyncExec(new Runnable()
        {
            @Override
            public void run() 
            {
                // This runs later on the UI thread and looks up the window active at that moment,
                // not when closeEditor was called.
                IWorkbenchPage wp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                IEditorPart editor = wp.findEditor(input);
                // Closing is done without a save prompt, so unsaved changes in that editor are
                // thrown away.
                wp.closeEditor(editor, false);
            }
        });
        }
    }

    /**
     * Closes an existing editor.
     * 
     * @param wbPage The current workbench page.
     * @param anEditor The editor which is to be closed.
     */
    public void closeEditor(IWorkbenchPage wbPage, final IEditorPart anEditor) {
        if (wbPage != null) {
            wbPage.closeEditor(anEditor, false);
        }
    }
    
    public void closeDuplicateOpenedEditor(final IEditorReference[] editors, final IEditorInput input, final IWorkbenchPage wbPage){
        // The work is queued on the UI thread and runs after this method returns, so the editors
        // array and page must stay valid until then.
        Display.getDefault().asyncExec(new Runnable()
        {
            public void run(){
                IFile file = null;
                boolean foundOnce = false;
                IPath editorPath = null;
                if(input instanceof IFileEditorInput) {
                	file = ((IFileEditorInput)input).getFile();
                } else if(input instanceof ISQLXEditorInput){
                	file = ((ISQLXEditorInput)input).getFile();
                }

                if(file!=null){
                    IPath pathToCheck = file.getFullPath();
                    for(int i=0;i<editors.length;i++){
                        try {
                            IEditorInput editorInput = editors[i].getEditorInput();
                            editorPath = null;
                            if(editorInput instanceof ISQLXEditorInput) {
                                // editorPath stays null when this editor's input is neither kind
                                // of file input, so such an editor is never matched.
                                editorPath = ((ISQLXEditorInput)editorInput).getFile().getFullPath();
                            } else if(editorInput instanceof IFileEditorInput) {
                                editorPath = ((IFileEditorInput)editorInput).getFile().getFullPath();
                            }
                            // Paths are compared exactly, so editors on "A.sql" and "a.sql" are
                            // not duplicates of each other.
                            if(editorPath!=null && pathToCheck.equals(editorPath)){
                                // The first matching editor in array order is kept and activated,
                                // and every later match is closed without saving.
                                if(foundOnce){
                                    IEditorPart openEditor = wbPage.findEditor(editorInput);
                                    closeEditor(wbPage, openEditor);
                                }else{
                                    foundOnce = true;
                                    IEditorPart activateEditor = wbPage.findEditor(editorInput);
                                    activateEditor(wbPage, activateEditor);
                                }
                            }
                        } catch (PartInitException e) {
                            
                        }
                    }                
                }
            }
        });
    
    }
    
    /**
     * Connects to the database (if needed).
     * 
     * @param aConnInfo The connection information for a database connection.
     * @return true if the connection was made or was already established. False is returned
     * if null connection information was passed in or if the connection could not be made.
     */
    public boolean connect(ConnectionInfo aConnInfo) {
        boolean isConnected = false;
        if (aConnInfo != null) {
            isConnected = reestablishConnection(aConnInfo);
        }
        return isConnected;
    }
    
    /**
     * Determines the current, active editor.
     * 
     * @return The current, active editor.
     */
    public IEditorPart getActiveEditor() {
        IWorkbench workbench = Activator.getDefault().getWorkbench();
        IWorkbenchWindow wbWindow = workbench.getActiveWorkbenchWindow();
        IWorkbenchPage wbPage = wbWindow.getActivePage();
        IEditorPart editorPart = wbPage.getActiveEditor();
        return editorPart;
    }
    
    /**
     * Gets the connection information for a connection profile associated with
     * an SQL file.
     * 
     * @param fileResource The SQL file resource.
     * @return The connection information representing a connection associated
     *         with the SQL file.
     *         <p>
     * <b>NOTE: null will be returned if no connection information is associated with
     * the file.</b>
     *         <p>
     * A connection (or reconnection) will be made, if needed. The connection may
     *         be null, if a connection cannot be established.
     */
    public ConnectionInfo getConnectionInfo(IFile fileResource) {
        ConnectionInfo connInfo = null;
        if (fileResource != null) {
            IConnectionProfile connProfile = getConnectionProfile(fileResource);
            connInfo = getConnectionInfo(connProfile);
        }
        return connInfo;
    }
    
    /**
     * Gets the connection information for a connection profile.
     * 
     * @param aConnProfile The connection profile.
     * @return The connection information for the connection profile.
     *         <p>
     * <b>NOTE: null will be returned if the connection profile does not support
     * JDBC connections.</b>
     *         <p>
     * A connection (or reconnection) will be made, if needed. The connection may
     *         be null, if a connection cannot be established.
     */
    public ConnectionInfo getConnectionInfo(IConnectionProfile aConnProfile) {
    	return getConnectionInfo(aConnProfile, true);
    }
    
    /**
     * Gets the connection information for a connection profile.
     * 
     * @param aConnProfile The connection profile.
     * @param okToConnect If true a connection (or reconnection) will be made, if needed.
     * @return The connection information for the connection profile.
     *         <p>
     * <b>NOTE: null will be returned if the connection profile does not support
     * JDBC connections.</b>
     *         <p>
     * The connection may be null, if a connection cannot be established.
     */
    public ConnectionInfo getConnectionInfo(IConnectionProfile aConnProfile, boolean okToConnect) {
        ConnectionInfo connInfo = null;
        if (aConnProfile != null) {
            // Connecting happens before the provider is checked, so a profile without JDBC support
            // is still connected even though this method then returns null.
            if (okToConnect && aConnProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
                // connectWithoutJob runs on the calling thread, so the caller waits until the
                // attempt finishes.
                aConnProfile.connectWithoutJob();
            }
            IConnectionProfileProvider profileProvider = aConnProfile.getProvider();
            if (profileProvider != null) {
                Map<?, ?> connFactoriesMap = profileProvider.getConnectionFactories();
                // Only providers that register a factory keyed by the java.sql.Connection class
                // name can yield ConnectionInfo; every other provider gives null.
                if (connFactoriesMap != null && connFactoriesMap.containsKey(java.sql.Connection.class.getName())) {
                    Object managedConnection = aConnProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
                    if (managedConnection == null) {
                        String conName = aConnProfile.getName();
                        // When the profile has no managed connection of the requested kind, a new
                        // one is built from the profile and its name, so the value checked on the
                        // next line is never null.
                        managedConnection = new ManagedConnection(aConnProfile, conName);
                    }
                    if (managedConnection != null) {
                        IConnection conn = ((IManagedConnection) managedConnection).getConnection();
                        if (conn != null) {
                            Object rawCon = conn.getRawConnection();
                            // Raw connections of any other type are ignored and the result stays
                            // null. Likewise, a connection that could not be made leaves conn
                            // null.
                            if (rawCon instanceof ConnectionInfo) {

                                    // Copy the driver settings of the profile into the connection information.
                                    ((ConnectionInfo)rawCon).setLoadingPath(getDriverPath(aConnProfile));
                                    ((ConnectionInfo)rawCon).setDriverClassName(getDriverClass(aConnProfile));
                                    ((ConnectionInfo)rawCon).setURL(getDriverURL(aConnProfile));
                                    connInfo = ((ConnectionInfo)rawCon);
                            }
                        }
                    }
                }
            }
        }
        return connInfo;
    }
    
    /**
     * Gets the connection profile associated with an SQL file.
     * 
     * @param fileResource The SQL file resource.
     * @return The profile associated with the SQL file. It may be null.
     */
    public IConnectionProfile getConnectionProfile(IFile fileResource) {
        IConnectionProfile connProfile = null;
        try {
            // the profile the script was last set on, kept as a property of the file
            String profileName = SQLXFilePersistentPropertySupportUtility.getConnectionProfileProperty(fileResource);
            if (profileName != null) {
                connProfile = ProfileManager.getInstance().getProfileByName(profileName);
            }
        } catch (CoreException e) {
            // a file whose properties cannot be read has no profile
        }
        return connProfile;
    }
    
    /**
     * Gets the connection profile associated with a project.
     * 
     * @param proj The project.
     * @return The profile associated with the project. It may be null.
     */
    public IConnectionProfile getConnectionProfile(IProject proj) {
    	IConnectionProfile connProfile = null;
        return connProfile;
    }
    /**
     * Gets the database object associated with an SQL file.
     * @return The database object associated with an SQL file. It may be <code>null</code>.
     */
    public Database getDatabase(IFile fileResource) {
        Database db = null;
        return db;
    }

    /**
     * Gets the default schema name for a SQL file.
     * 
     * @param fileResource The SQL file resource.
     * @return The default schema name for the SQL file.
     */
    public String getDefaultSchemaName(IFile fileResource) {
        String schemaName = null;
        return schemaName;
    }
    
    /**
     * Determines if to omit the default schema in DDL for a SQL file.
     * 
     * @param fileResource The SQL file resource.
     * @return True to omit the default schema in DDL. False otherwise.
     */
    public boolean getOmitDefaultSchemaName(IFile fileResource) {
        return false;
    }

    /**
     * Gets a default name for a SQL file.
     * 
     * @param project The project in which the SQL file will be located.
     * @return Name for the SQL file.
     */
    public String getDefaultScriptName(IProject project) {
        // generate a unique query name
        String rootName = getDefaultScriptNameRoot();
        int counter = 1;
        String defaultScriptName = rootName + counter;
        // The script list is gathered once before the loop, so files created while the loop runs
        // are not taken into account.
        List<IFile> scriptList = getSQLScripts(project);
        boolean nameIsOK = true;
        // The counter grows until no script in the project matches the candidate name, either with
        // or without its .sql/.ddl extension, ignoring case. Example: with Script1.sql and
        // script2.ddl present and the root "Script", the result is "Script3".
        do {
            nameIsOK = true;
            for (Iterator<IFile> scriptListIter = scriptList.iterator(); scriptListIter.hasNext()
                    && nameIsOK;) {
                IFile script = scriptListIter.next();
                String scriptName = script.getName();
                String scriptName2 = getScriptNameWithoutExtension(scriptName);
                if (defaultScriptName.equalsIgnoreCase(scriptName)
                        || defaultScriptName.equalsIgnoreCase(scriptName2)) {
                    nameIsOK = false;
                }
            }
            if (!nameIsOK) {
                counter++;
                defaultScriptName = rootName + counter;
            }
        } while (!nameIsOK);
        return defaultScriptName;
    }
    
    /**
     * Returns the database driver class for the specified connection profile.
     * 
     * @param profile The connection profile.
     * @return The database driver class for the connection profile.
     */
    public String getDriverClass(IConnectionProfile profile) {
        String className = null;
        Properties properties = profile.getBaseProperties();
        className = properties.getProperty("org.eclipse.datatools.connectivity.db.driverClass"); //$NON-NLS-1$
        return className;
    }

    /**
     * Returns the database driver definition instance for the specified connection
     * profile.
     * 
     * @param profile The connection profile.
     * @return The database driver definition for the connection profile.
     */
    public DriverInstance getDriverInstance(IConnectionProfile profile) {
        DriverInstance driverInstance = null;
        String driverID = profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.driverDefinitionID"); //$NON-NLS-1$
        if (driverID != null) {
            driverInstance = DriverManager.getInstance().getDriverInstanceByID(driverID);
        }
        return driverInstance;
    }
    
    /**
     * Returns the path to the jar file containing the database driver definition.
     * 
     * @param profile The connection profile.
     * @return The path to the jar file containing the database driver definition.
     */
    public String getDriverPath(IConnectionProfile profile) {
        String driverPath = null;
        DriverInstance driverInstance = getDriverInstance(profile);
        if (driverInstance != null) {
            driverPath = driverInstance.getJarList();
        }
        return driverPath;
    }
    
    /**
     * Returns the database URL.
     * 
     * @param profile The connection profile.
     * @return The database URL for the connection profile.
     */
    public String getDriverURL(IConnectionProfile profile) {
        String url = null;
        try {
            Properties properties = profile.getBaseProperties();
            url = properties.getProperty("org.eclipse.datatools.connectivity.db.URL"); //$NON-NLS-1$
        } catch (Exception exc) {
            url = ""; //$NON-NLS-1$
        }
        return url;
    }

    /**
     * Gets the editor input for a specified editor and SQL file.
     * 
     * @param editorID The id for the editor.
     * @param fileResource The SQL file to open.
     * @return The editor input for a specified editor and SQL file.
     */
    public IEditorInput getEditorInput(String editorID, IFile fileResource) {
        IEditorInput editorInput = null;
        if (editorID != null && fileResource != null) {
            if (editorID.equals(getSQLEditorID())) {
                editorInput = getEditorInputForSQLXEditor(editorID, fileResource);
            } else if (editorID.equals(getSQLBuilderID())) {
                editorInput = getEditorInputForSQLBuilder(editorID, fileResource);
            }
        }
        return editorInput;
    }
    
    /**
     * Reads the contents of an SQL file into a string.
     * 
     * @param iFile The SQL file.
     * @return The contents of the SQL file as a string. It may be empty.
     */
    public String getFileContent(IFile iFile) {
        String result = null;

        result = readFileContentsToString(iFile, true);

        return result;
    }

    /**
     * Gets the IFile resource for an object.
     * 
     * @param obj The object.
     * @return The SQL file associated with the object.
     * @see getResource
     */
    public IFile getFileResource(Object obj) {
        IFile fileResource = null;
        if (obj instanceof IFile) {
            fileResource = (IFile) obj;
        }
        return fileResource;
    }
    
    /**
     * Gets the project object with a specified name.
     * 
     * @param projName The name of the project.
     * @return The project object.
     */
    public IProject getProjectByName(String projName) {
        IProject proj = null;
        if (projName != null) {
            proj = ResourcesPlugin.getWorkspace().getRoot().getProject(projName);
        }
        return proj;
    }
    
    /**
     * Gets a list containing the projects in the workspace.
     * 
     * @return The list of projects.
     */
    public List<IProject> getProjectList() {
        List<IProject> projectList = new ArrayList<IProject>();
        IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
        // a list of its own: the new script page adds the project it creates to it
        projectList.addAll(Arrays.asList(projects));
        return projectList;
    }

    /**
     * Gets the IResource resource for an object.
     * 
     * @param obj The object.
     * @return The resource associated with the object.
     * @see getResource
     */
    public IResource getResource(Object obj) {
        IResource resource = null;
        if (obj instanceof IResource) {
            resource = (IResource) obj;
        } else if (obj instanceof IAdaptable) {
            // Adapting to IContainer is tried only when the IResource adapter gives null.
            resource = (IResource) ((IAdaptable) obj).getAdapter(IResource.class);
            if (resource == null) {
                resource = (IResource) ((IAdaptable) obj).getAdapter(IContainer.class);
            }
        }
        return resource;
    }
    
    /**
     * Gets the SQL Builder editor id.
     * 
     * @return The SQL Builder editor id.
     */
    public String getSQLBuilderID() {
        return SQL_BUILDER_ID;
    }
    
    /**
     * Gets the SQL Editor id.
     * 
     * @return The SQL Editor id.
     */
    public String getSQLEditorID() {
        // A registered override editor named "SQLXEditor2" takes the place of the default SQL
        // editor id. As a result, getEditorInput treats the override id as the SQL editor.
        String overrideSQLXEditor = OverrideEditor.checkOverrideEditorExist("SQLXEditor2"); //$NON-NLS-1$
        if (overrideSQLXEditor != null){
            return overrideSQLXEditor;
        }
        return SQL_EDITOR_ID;
    }
    
    /**
     * Gets the SQL resource of a specified name located in a specified project.
     * 
     * @param projectName The name of the project in which the SQL resource is located at.
     * @param resourceName The name of the resource (SQL file).
     * @return The SQL resource of a specified name located in a specified project.
     */
    public IFile getSQLFileResource(String projectName, String resourceName) {
        IFile stmtFile = null;
        Path stmtPath = getSQLResourcePath(projectName, resourceName);
        stmtFile = ResourcesPlugin.getWorkspace().getRoot().getFile(stmtPath);
        return stmtFile;
    }
    
    /**
     * Gets a path to a SQL resource.
     * <p>
     * The path will be to an SQL script located in a specified project. If a file extension 
     * is not specified, the default of ".sql" will be appended to the resource name.
     * 
     * @param projectName The project in which the SQL file will be located.
     * @param resourceName The resource name for the SQL file. If the resource name does not have an extension
     * the default of ".sql" will be appended to the resource name.
     * @return A path to a SQL resource (SQL file).
     */
    public Path getSQLResourcePath(String projectName, String resourceName) {
        // File.separatorChar is used to build a workspace path; on Windows this is a backslash,
        // which Path is expected to accept as a separator there.
        String stmtPathStr = File.separatorChar + projectName + File.separatorChar + resourceName;
        String stmtPathExt = ""; //$NON-NLS-1$
        int dotIndex = stmtPathStr.lastIndexOf('.');
        // An extension counts only when a dot follows the first character of the whole path and is
        // not the last character. Because the path starts with a separator, a dot found in the
        // project name can be read as the extension.
        if (dotIndex > 0 && dotIndex < (stmtPathStr.length() - 1)) {
            stmtPathExt = stmtPathStr.substring(dotIndex + 1);
        }
        // Any extension other than sql or ddl, or none, gets ".sql" appended instead of replaced.
        // Example: "report.txt" becomes "report.txt.sql", while "q.DDL" keeps its extension.
        if (!(stmtPathExt.equalsIgnoreCase(SQLScriptUtils.QUERY_EXTENSION) || stmtPathExt.equalsIgnoreCase(SQLScriptUtils.QUERY_DDL_EXTENSION))) {
            stmtPathStr += "."  + SQLScriptUtils.QUERY_EXTENSION; //$NON-NLS-1$
        }
        
        Path stmtPath = new Path(stmtPathStr);
        
        return stmtPath;
    }

    /**
     * Gets list of SQL scripts located in an SQL project.
     * 
     * @param project The project whose SQL scripts are collected.
     * @return List of SQL scripts located in an SQL project.
     */
    public List<IFile> getSQLScripts(IProject project) {
        final List<IFile> scriptList = new ArrayList<IFile>();
        if (project != null) {
            try {
                project.accept(new IResourceVisitor() {

                    public boolean visit(IResource resource) throws CoreException {
                        if (resource instanceof IFile) {
                            IFile fileResource = (IFile) resource;
                            String fileExtension = fileResource.getFileExtension();
                            // Only files ending in .sql or .ddl, in any case, are collected. Files
                            // in nested folders are included because the visitor returns true for
                            // every resource.
                            if (fileExtension != null && (fileExtension.equalsIgnoreCase(QUERY_EXTENSION) || fileExtension.equalsIgnoreCase(QUERY_DDL_EXTENSION))) {
                                scriptList.add(fileResource);
                            }
                        }
                        return true;
                    }
                });
            } catch (CoreException exc) {
                // Ignore
            }
        }
        return scriptList;
    }

    /**
     * Opens an editor on an input.
     * 
     * @param editorInput The input for the editor.
     * @param editorId The id for the type of editor to open.
     */
    public void openEditor(final IEditorInput editorInput, final String editorId) {
        if (editorInput != null) {
            // The workbench window is captured now, while the editor opens later on the UI thread.
            // If no window is active at this point, the later call fails with an exception that is
            // not caught.
            IWorkbench workbench = SQLBuilderPlugin.getPlugin().getWorkbench();
            final IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
            Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run() {
                    try {
                        workbenchWindow.getActivePage().openEditor(editorInput, editorId);
                    } catch (PartInitException exc) {
                        SQLBuilderPlugin.getPlugin().getLogger().writeLog(
                                "Exception encountered when attempting to open editor: " + editorInput //$NON-NLS-1$
                                        + "\n\n" + exc); //$NON-NLS-1$
                    }

                }
            });
        }
    }

    /**
     * Opens an editor for an SQL file.
     * 
     * @param fileResource The SQL file to open.
     * @param editorID The id for the type of editor to open.
     */
    public void openEditor(IFile fileResource, String editorID) {
        if (fileResource != null) {
            FileEditorInput editorInput = new FileEditorInput(fileResource);
            openEditor(editorInput, editorID);
        }
    }

    /**
     * Does a quick filtering of the statements in the text to see if there
     * is only one DML statement (SELECT, INSERT, UPDATE, DELETE).
     * 
     * @param stmtText The statement text.
     * @param dbDef Defines the database type and version.
     * @return true for one DML statement, false for anything else.
     */
    public boolean quickFilterStatements(String stmtText, DatabaseDefinition dbDef) {
        boolean singleDML = false;
        String dbVersion = null;
        String dbProduct = null;
        if (dbDef != null) {
            dbProduct = dbDef.getProduct();
            dbVersion = dbDef.getVersion();
        }
        DatabaseTypeAndVersion dbVer = new DatabaseTypeAndVersion(dbProduct, dbVersion);
        ParserManager parserMgr = ParserManagerFactory.getInstance().getParserManager(dbVer);
        if (parserMgr == null) {
        	// A database type with no parser of its own, or a null definition, falls back to the
        	// default parser rather than failing.
        	parserMgr = ParserManagerFactory.getInstance().getDefaultParserManager();
        }
        parserMgr.setSource(stmtText);
        StatementTypes stmtTypes = StatementTypes.getInstance();
        List<String> stmtTypeList = parserMgr.getStatementTypeList();
        // Only text that parses to exactly one statement can pass; an empty script, or two
        // SELECTs, returns false.
        if (stmtTypeList != null && stmtTypeList.size() == 1) {
            String stmtType = stmtTypeList.get(0);
            if (stmtType.equals(stmtTypes.SELECT) || stmtType.equals(stmtTypes.INSERT)
                || stmtType.equals(stmtTypes.UPDATE) || stmtType.equals(stmtTypes.DELETE)) {
                singleDML = true;
            }
        }
        return singleDML;
    }

    /**
     * Reads the contents of an SQL file into a string.
     * 
     * @param fileResource The file to read.
     * @param readCRLFs Determines if Carriage Returns/Line Feeds will be saved.
     * @return The result of reading the file. If the file doesn't exist or isn't
     * readable, then the result will be an empty string.
     */
    public String readFileContentsToString(IFile fileResource, boolean readCRLFs) {
        StringBuffer strBuf = new StringBuffer();
        InputStream iStream = null;
        try {
            iStream = fileResource.getContents();
            if (iStream != null) {
                // The workspace encoding is used, the same one saveStringAsFileResource writes
                // with.
                BufferedReader in = new BufferedReader(new InputStreamReader(iStream, ResourcesPlugin.getEncoding()));
                String tmpStr = ""; //$NON-NLS-1$
                // readLine drops line endings, and one separator is added after every line, so the
                // result always ends with a separator or a space even when the file did not.
                while (tmpStr != null) {
                    tmpStr = in.readLine();
                    if (tmpStr != null) {
                        strBuf.append(tmpStr);
                        if (readCRLFs) {
                            // With readCRLFs false, each line break becomes a single space, which
                            // joins the script into one line.
                            strBuf.append(System.getProperty("line.separator"));  //$NON-NLS-1$
                        } else {
                            strBuf.append(" ");   //$NON-NLS-1$
                        }
                    }
                }

            }
        } catch (CoreException coreExc) {
            SQLBuilderPlugin.getPlugin().getLogger().writeLog(coreExc.getMessage());
        } catch (IOException ioExc) {
            SQLBuilderPlugin.getPlugin().getLogger().writeLog(ioExc.getMessage());
        } finally {
            if (iStream != null) {
                try {
                    iStream.close();
                } catch (IOException ioe) {
                    // ignore
                }
            }
        }
        return strBuf.toString();
    }
    
    /**
     * Refreshes a local workspace file from the OS file system.
     * 
     * @param fileResource The local workspace file to refresh.
     * @param progessMonitor The progress monitor which provides feedback to the user.
     * @return true if successful; false otherwise.
     */
    public boolean refreshLocalWorkspaceFile(IFile fileResource, IProgressMonitor progessMonitor) {
        boolean result = false;
        if (fileResource != null) {
            try {
                // DEPTH_ONE on a file refreshes only that file, since a file has no children.
                fileResource.refreshLocal(IResource.DEPTH_ONE, progessMonitor);
                result = true;
            } catch (CoreException exc) {
                SQLBuilderPlugin.getPlugin().getLogger().writeLog(exc.getMessage());
            }
        }
        return result;
    }
    
    /**
     * Requests a connection from a user.
     * 
     * @return A connection selected by the user. It may be null.
     */
    public ConnectionInfo requestConnectionFromUser() {
        // A new editor object is created only to run its connection prompt; it is never opened in
        // the workbench.
        SQLXEditor sqlxEditor = new SQLXEditor();
        return sqlxEditor.requestConnectionFromUser();
    }
    
    /**
     * Requests a connection profile from a user.
     * 
     * @param connName The name of the connection profile to associate with the file resource. May be <code>null</code>.
     * @return A connection profile selected by the user. It may be null.
     */
    public IConnectionProfile requestConnectionProfileFromUser(String connName) {
        IConnectionProfile connProfile = null;

        SelectConnectionProfileWizard wizard = (SelectConnectionProfileWizard)SQLXSelectConnectionProfileWizardExtension.getSQLXSelectConnectionProfileWizard();
        wizard.setNeedsProgressMonitor(true);
        wizard.setAssociatedConnName(connName);

        // Display.getCurrent() is null off the UI thread, so this wizard can only be opened from
        // the UI thread.
        WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
        dialog.setMinimumPageSize(300, 350);
        dialog.create();
        int dialogResult = dialog.open();
        // The result stays null when the dialog is cancelled or closed.
        if (dialogResult == Window.OK) {
            connProfile = wizard.getSelectedConnectionProfile();
        }
        return connProfile;
    }
    
    /**
     * Requests a connection profile from a user.
     * @return A connection profile selected by the user. It may be null.
     */
    public IConnectionProfile requestConnectionProfileFromUser() {
        return  requestConnectionProfileFromUser(null);
    }
    
    /**
     * Saves an SQL statement as an SQL file resource.
     * 
     * @param statement The SQL statement to be saved.
     * @param projectName The name of the project in which the SQL statement is to be saved.
     */
    public IFile saveStatementAsSQLFileResource(QueryStatement statement, String projectName) {
        // The statement's name becomes the file name, and ".sql" is added unless it already ends
        // in .sql or .ddl.
        String statementName = statement.getName();
        String statementContent = statement.getSQL();
        return saveTextAsSQLFileResource(statementContent, statementName, projectName);
    }

    /**
     * Saves a string to be an IFile resource.
     * 
     * @param fileResource The file resource.
     * @param content The content for the resource file.
     */
    public void saveStringAsFileResource(IFile fileResource, String content) {

        InputStream iStream = null;
        try {

            // The workspace default encoding is used for writing. If the JVM does not support it,
            // the content falls back to the platform default charset.
            String encoding = ResourcesPlugin.getEncoding();
            // An existing resource is overwritten and its history kept. A new resource is created
            // only when no file already exists at that location on disk; otherwise nothing is
            // written and no error is reported.
            if (fileResource.exists()) {
                try {
                    iStream = new ByteArrayInputStream(content.getBytes(encoding));
                } catch (UnsupportedEncodingException exc) {
                    iStream = new ByteArrayInputStream(content.getBytes());
                }
                fileResource.setContents(iStream, true, false, null);
            } else {
                // verify that the file does not exist in the OS file system.
                // If it does not exist, then create it.
                File file = fileResource.getLocation().toFile();
                if (!file.exists()) {
                    // convert the statement to a byte array.
                    try {
                        iStream = new ByteArrayInputStream(content.getBytes(encoding));
                    } catch (UnsupportedEncodingException exc) {
                        iStream = new ByteArrayInputStream(content.getBytes());
                    }
                    fileResource.create(iStream, false, null);
                }
            }
        } catch (Exception exc) {
            SQLBuilderPlugin.getPlugin().getLogger().writeLog(exc.getMessage());
            fileResource = null;
        } finally {

            if (iStream != null) {
                try {
                    iStream.close();
                } catch (IOException ioe) {
                    // ignore
                }
            }
        }
    }

    /**
     * Saves text to be an SQL file resource.
     * 
     * @param content The content for the file resource.
     * @param resourceName The resource name for the SQL file.
     * @param projectName The name of the project in which the SQL file is to be saved.
     * @return The resulting resource file name.
     */
    public IFile saveTextAsSQLFileResource(String content, String resourceName, String projectName) {
        IFile fileResource = getSQLFileResource(projectName, resourceName);
        saveStringAsFileResource(fileResource, content);

        return fileResource;
    }

    /**
     * Associates a specified file resource with an editor.
     * 
     * @param editorID The unique id to identify the editor with which the file resource will be associated.
     * @param fileResource The file for which an editor is to be associated.
     */
    public void setDefaultEditorForFileResource(String editorID, IFile fileResource) {
        IDE.setDefaultEditor(fileResource, editorID);
    }

    /**
     * Validates the name of a SQL script. 
     * 
     * @param scriptName The name of the script that is to be validated.
     * @param proj The project in which the script is (or is to be) located.
     * @return Result of the validation.
     */
    public SQLScriptNameValidationResult validateSQLScriptName(String scriptName, IProject proj) {
        
        SQLScriptNameValidationResult result = new SQLScriptNameValidationResult();
        result.validationCode = result.SQL_SCRIPT_NAME_OK;
        result.validationMessage = null;
    
        // The checks run in a fixed order and only the first failure is reported: empty, then too
        // long, then space, then missing project, then invalid character, then name in use.
        if (scriptName == null || scriptName.length() == 0) {
            result.validationCode = result.SQL_SCRIPT_NAME_EMPTY;
            result.validationMessage = com.ibm.datatools.sqlxeditor.extensions.Messages.script_name_empty;
            
        } else {
        
            // Length is counted in UTF-16 characters, with 160 allowed at most. For example, a
            // 161-character name fails, while 160 passes.
            if (scriptName.length() > SQL_SCRIPT_NAME_MAX_LEN) {
                 result.validationCode = result.SQL_SCRIPT_NAME_TOO_LONG;
                 result.validationMessage = NLS.bind(com.ibm.datatools.sqlxeditor.extensions.Messages.script_name_too_long, new Object[]{SQL_SCRIPT_NAME_MAX_LEN});
                        
            } else if (scriptName.indexOf(" ") != -1) {
                 result.validationCode = result.SQL_SCRIPT_NAME_CONTAINS_SPACE;
                 result.validationMessage = com.ibm.datatools.sqlxeditor.extensions.Messages.script_name_contains_space;

            } else if (proj == null) { 
            	result.validationCode = result.SQL_PROJECT_NAME_NULL;
                result.validationMessage = com.ibm.datatools.sqlxeditor.extensions.Messages.scriptInfoPage_noproject_warning;
            	
            } else {
                // Only the first forbidden character found, in the order of this array, is named
                // in the message; for example, "a/b?c" reports "?".
                String[] invalidChars = {"?", "\"", "<", ">", "\\", "|", ":", "*", "/" };     //$NON-NLS-4 $NON-NLS-3$ $NON-NLS-7 $NON-NLS-6$ $NON-NLS-5$ $NON-NLS-9 $NON-NLS-8 $NON-NLS-2$ $NON-NLS-1$
                String invalidChar = null;
                for (int i = 0; i < invalidChars.length && invalidChar == null; i++) {
                    if(scriptName.indexOf(invalidChars[i]) != -1) {
                        invalidChar = invalidChars[i];
                    }
                }
                if (invalidChar != null) {
                    result.validationCode = result.SQL_SCRIPT_NAME_CONTAINS_INVALID_CHAR;
                    result.validationMessage = NLS.bind(com.ibm.datatools.sqlxeditor.extensions.Messages.script_name_contains_invalid_char, new Object[]{invalidChar});
                    
                } else {
                    List<IFile> scriptList = getSQLScripts(proj);
                    // The loop stops at the first match because the code is no longer OK, so the
                    // message names one existing script.
                    for (Iterator<IFile> scriptListIter = scriptList.iterator(); 
                        result.validationCode == result.SQL_SCRIPT_NAME_OK &&
                        scriptListIter.hasNext();) {
                        IFile existingScript = scriptListIter.next();
                        String existingScriptName = existingScript.getName();
                        String existingScriptNameNoExtension = getScriptNameWithoutExtension(existingScriptName);

                        // A name matches an existing script either as a full file name or without
                        // its .sql/.ddl extension, ignoring case; for example, "query1" is refused
                        // when "Query1.sql" exists.
                        if (scriptName.equalsIgnoreCase(existingScriptName)) {
                        	result.validationCode = result.SQL_SCRIPT_NAME_ALREADY_IN_USE;
                            result.validationMessage = 
                                NLS.bind(com.ibm.datatools.sqlxeditor.extensions.Messages.script_name_already_in_use, new Object[]{existingScriptName});
                        } else if (scriptName.equalsIgnoreCase(existingScriptNameNoExtension)) {
                        	result.validationCode = result.SQL_SCRIPT_NAME_ALREADY_IN_USE;
                            result.validationMessage = 
                                NLS.bind(com.ibm.datatools.sqlxeditor.extensions.Messages.script_name_already_in_use, new Object[]{existingScriptNameNoExtension});                        
                        }
                    }
                    
                    
                }
               
            }
        }
        return result;
    }
    
    /**
     * Gets root of the default script name.
     * @return Root of the default script name.
     */
    protected String getDefaultScriptNameRoot() {
        // The root is read from the message bundle on first use only; setDefaultScriptNameRoot can
        // replace it later.
        if (fDefaultScriptNameRoot == null) {
            fDefaultScriptNameRoot = com.ibm.datatools.sqlxeditor.extensions.Messages.script_default_name;
        }
        return fDefaultScriptNameRoot;
    }

	/**
     * Creates the SQL Builder editor input for an SQL file, asking the user for a
     * connection profile if none is associated with the file.
     * 
     * @param editorID The id for the editor.
     * @param fileResource The SQL file to open.
     * @return The SQL Builder editor input.
     */
    protected IEditorInput getEditorInputForSQLBuilder(String editorID, IFile fileResource) {
        IEditorInput editorInput = null;
        
        SQLBuilderFileEditorInput sqlBuilderEditorInput = new SQLBuilderFileEditorInput(fileResource);  
        ISQLEditorConnectionInfo sqlEditorConnInfo = sqlBuilderEditorInput.getConnectionInfo();
        IConnectionProfile tmpConnProfile = sqlEditorConnInfo.getConnectionProfile();
        // A connection profile is looked up or requested from the user only when the builder input
        // does not already carry one. Cancelling the wizard leaves the input without connection
        // information.
        if (tmpConnProfile == null) {
            IConnectionProfile connProfile = getConnectionProfile(fileResource);
            if (connProfile == null) {
                String connName = getAssociatedConnName(fileResource);
                connProfile = requestConnectionProfileFromUser(connName);
            }
            if (connProfile != null) {
                SQLBuilderConnectionInfo sqlBuilderConnInfo = new SQLBuilderConnectionInfo(connProfile);
                sqlBuilderEditorInput.setConnectionInfo(sqlBuilderConnInfo);
            }
        }
        // The connection information is fetched again because setConnectionInfo may have replaced
        // the object obtained before.
        sqlEditorConnInfo = sqlBuilderEditorInput.getConnectionInfo();
        String tmpDefaultSchemaName = sqlEditorConnInfo.getDefaultSchemaName();
        if (tmpDefaultSchemaName == null || tmpDefaultSchemaName.length() == 0) {
            String defaultSchemaName = getDefaultSchemaName(fileResource);
            if (defaultSchemaName != null) {
                sqlEditorConnInfo.setDefaultSchemaName(defaultSchemaName);
            }
        }

        // When the user id is the current schema, no explicit current schema is set; otherwise the
        // file's default schema name is set.
        sqlBuilderEditorInput.getOmitSchemaInfo().setUseAUIDAsCurrentSchema(isDefaultSchemaUserID(fileResource));
        if(!isDefaultSchemaUserID(fileResource)) {
            sqlBuilderEditorInput.getOmitSchemaInfo().setCurrentSchema(getDefaultSchemaName(fileResource));
        }
        sqlBuilderEditorInput.getOmitSchemaInfo().setOmitCurrentSchema(getOmitDefaultSchemaName(fileResource));
        
        editorInput = sqlBuilderEditorInput;
        return editorInput;
    }

	/**
	 * This method returns the name of a connection profile associated with an SQL script. Note that the 
	 * connections may have been deleted and the name returned may not necessarily exist.
	 * 
	 * @param fileResource The file resource representing the SQL script.
	 * @return The name of the connection profile associated with the SQL script. It may be null.
	 */
	public String getAssociatedConnName(IFile fileResource)
	{
	    String conName = null;
	    if (fileResource != null) {
	        IProject proj = fileResource.getProject();
	        Properties properties = new Properties();
	        InputStream input = null;
            try {
                // The project information file is a file named ".projInfo" at the project root,
                // read as Java properties.
                IFile projInfoFile = proj.getFile(PROJINFO_EXTENSION);
                if (projInfoFile.exists()) {
                	input = projInfoFile.getContents();
                    properties.load(input);
                }
            } catch (Exception ex) {
                SQLBuilderPlugin.getPlugin().getLogger().writeLog(ex.getMessage());
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch(IOException ioe) {
                        SQLBuilderPlugin.getPlugin().getLogger().writeLog(ioe.getMessage());
                    }
                }
            }
            conName = properties.getProperty(CONNECTION_NAME_PROP);
	    } 
	    return conName;
	}
	
    /**
     * The SQL editor's input for an SQL file on a given connection profile; without one, the user is asked for a
     * profile when askForProfile is set.
     *
     * @param editorID The editor's ID.
     * @param fileResource The SQL file.
     * @param connProfile The connection profile, or null.
     * @param askForProfile Whether to ask the user for a profile when none is given.
     * @return The filled editor input.
     */
    public IEditorInput getEditorInputForSQLXEditor(String editorID, IFile fileResource, IConnectionProfile connProfile,
            boolean askForProfile) {
        if (connProfile == null && askForProfile) {
            connProfile = requestConnectionProfileFromUser();
        }
        return getEditorInputForSQLXEditor2(fileResource, new SQLXEditorFileEditorInput(fileResource), null, connProfile);
    }

    /**
     * Creates the SQL editor input for an SQL file, asking the user for a
     * connection profile if none is associated with the file.
     * 
     * @param editorID The id for the editor.
     * @param fileResource The SQL file to open.
     * @return The SQL editor input.
     */
    protected IEditorInput getEditorInputForSQLXEditor(String editorID, IFile fileResource) {
        IEditorInput editorInput = null;
        
        SQLXEditorFileEditorInput sqlxEditorInput = new SQLXEditorFileEditorInput(fileResource); 
        ConnectionInfo connInfo = null;
        IConnectionProfile connProfile = getConnectionProfile(fileResource);
        // Unlike the SQL Builder path, the user is asked for a profile with no suggested
        // connection name.
        if (connProfile == null) {
            connProfile = requestConnectionProfileFromUser();
        }
        
        editorInput = getEditorInputForSQLXEditor2(fileResource, sqlxEditorInput, connInfo, 
                            connProfile);
        return editorInput;
    }
    
    /**
     * Fills the SQL editor input with the connection, database and schema settings
     * for an SQL file.
     *
     * @param fileResource The SQL file.
     * @param sqlxEditorInput The editor input to fill.
     * @param connInfo The connection information, or null to get it from the profile.
     * @param connProfile The connection profile. May be null.
     * @return The filled editor input.
     */
    private IEditorInput getEditorInputForSQLXEditor2(IFile fileResource, 
                         SQLXEditorFileEditorInput sqlxEditorInput, ConnectionInfo connInfo, IConnectionProfile connProfile) {
        IEditorInput editorInput;
        if (connProfile != null) {
            sqlxEditorInput.setConnectionProfile(connProfile);
            // state 2: the profile is working offline
            if (connProfile.getConnectionState() != 2) {
                connInfo = getConnectionInfo(connProfile);
            }
        }
        if (connInfo != null) {
            sqlxEditorInput.setConnectionInfo(connInfo);
        }
        
        Database db = getDatabase(fileResource);
        sqlxEditorInput.setDatabase(db);
        String defaultSchemaName = getDefaultSchemaName(fileResource);
        sqlxEditorInput.setDefaultSchemaName(defaultSchemaName);
        sqlxEditorInput.setOmitDefaultSchemaName(getOmitDefaultSchemaName(fileResource));
        sqlxEditorInput.setDefaultPathSchemaList(getDefaultPathSchemaList(fileResource.getProject(),fileResource));
        sqlxEditorInput.setFullDefaultPathSchemaList(getFullDefaultPathSchemaList(fileResource.getProject(),fileResource));

        editorInput = sqlxEditorInput;
        return editorInput;
    }
    
    /**
     * Gets the default path schema list for an SQL file.
     * 
     * @param project The project of the SQL file.
     * @param fileResource The SQL file.
     * @return The default path schema list. It may be null.
     */
    protected List<String> getDefaultPathSchemaList(IProject project, IFile fileResource) {
        return null;
    }

    /**
     * Gets the full default path schema list for an SQL file.
     * 
     * @param project The project of the SQL file.
     * @param fileResource The SQL file.
     * @return The full default path schema list. It may be null.
     */
    protected List<String> getFullDefaultPathSchemaList(IProject project, IFile fileResource) {
        return null;
    }
    
    /**
     * Determines if the default schema name for an SQL file is a user id.
     * 
     * @param fileResource The SQL file resource.
     * @return True if the default schema name is a user id. False otherwise.
     */
    public boolean isDefaultSchemaUserID(IFile fileResource) {
        return true;
    }

    /**
     * Gets SQL script name without the file extension.
     * 
     * @param scriptName The SQL script name, which may include the extension.
     * @return The SQL script name without the extension.
     */
	protected String getScriptNameWithoutExtension(String scriptName) {
		String modScriptName = scriptName;
		// A null script name throws a NullPointerException here; the callers in this class pass
		// IFile names.
		int nameLen = scriptName.length();
		String tempScriptName = scriptName.toLowerCase();
		// Extensions are matched without regard to case on a lowercase copy, but the substring is
		// taken from the original so the name keeps its case. Example: "Q1.SQL" becomes "Q1".
		if (tempScriptName.endsWith("." + QUERY_EXTENSION)) { //$NON-NLS-1$
		    modScriptName = scriptName.substring(0, nameLen - (QUERY_EXTENSION.length() + 1));
		} else if (tempScriptName.endsWith("." + QUERY_DDL_EXTENSION)) { //$NON-NLS-1$
			modScriptName = scriptName.substring(0, nameLen - (QUERY_DDL_EXTENSION.length() + 1));        	
		}
		return modScriptName;
	}

    /**
     * Sets root of the default script name.
     * @param root Root of the default script name.
     */
    protected void setDefaultScriptNameRoot(String root) {
        fDefaultScriptNameRoot = root;
    }

	/**
	 * Connects to a database using the connection information.
	 * 
	 * @param ci The connection information identifying a database to connect to.
	 * @param msgBuf A StringBuffer in which messages are added if a database 
	 * connection could not be established.
	 * @return false if connecting to the database threw an exception or returned a status
	 * that is not OK; true, otherwise.
	 */
	private boolean connectToDatabase(ConnectionInfo ci, StringBuffer msgBuf) {
	    boolean connectedOK = true;
	    if (ci != null) {
	        Connection conn = ci.getSharedConnection();
	        // A non-null shared connection means the database is already connected, and the method
	        // reports success without touching the profile.
	        if (conn == null) {
	            // DB not connected; connect now.
	            connectedOK = false;
	            try {
	                IConnectionProfile iConnProfile = 
	                        ci.getConnectionProfile();

	                // The result follows the returned status; a thrown exception also makes
	                // this method return false.
	                IStatus stat = iConnProfile.connect();
	                if (stat.isOK()) {
	                    // The refreshed connection is read but never returned or checked.
	                    conn = ci.getSharedConnection();
	                } else {
	                    msgBuf.append(stat.getMessage());
	                }
	                connectedOK = stat.isOK();
				} catch (Exception exc) {
				    // Any exception, including one from a null profile, goes into the message
				    // buffer, and the caller shows the buffer as an error dialog.
				    msgBuf.append(exc.getMessage());
				}
	        }
	    }
	    return connectedOK;
	}

	/**
	 * Prompts for the user id and password of the database.
	 * @param ci The connection information for the database.
	 * @return True if the user id and password were set; false if the user cancelled the user id/password dialog.
	 */
	private boolean promptUserIDandPW(ConnectionInfo ci) {
		String userName = ci.getUserName();
		String connName = ci.getName();
		// An empty stored user name is treated like a missing one, and the operating system login
		// name is offered as the default in the dialog.
		if (userName == null || userName.length() == 0) {
			userName = System.getProperty("user.name"); //$NON-NLS-1$
		}
        UserIdentification idDialog = 
            new UserIdentification(userName, null, connName);
        if (idDialog.open() == Window.OK) {
            userName = idDialog.getUserNameInformation();
            String password = idDialog.getPasswordInformation();
            // Null answers from the dialog are stored as empty strings. On a later reconnect, an
            // empty user name and password pair counts as complete and skips the prompt.
            ci.setUserName(userName==null?"":userName); //$NON-NLS-1$
            ci.setPassword(password==null?"":password); //$NON-NLS-1$
            return true;
        } else {
            return false;
        }
			
	}
	/**
	 * Reestablishes the connection to the database if no shared database
	 * is available, prompting for the user id and password when needed.
	 * @param ci The connection information for the database connection.
	 * @return true if the connection is available; false, otherwise.
	 */
	private boolean reestablishConnection(ConnectionInfo ci) {
		boolean connectedOK = true;
		// Only a missing shared database starts a reconnect; when one is present the method
		// returns true without checking the connection itself.
		if (ci.getSharedDatabase() == null) {
			connectedOK = false;
			String userName = ci.getUserName();
			String password = ci.getPassword();
			boolean userIDInfoOK = false;
			// Credentials count as already supplied only when both user name and password are
			// non-null empty strings; any other combination, including null, leads to the Derby
			// check or a prompt.
			if (userName != null
					&& userName.length() == 0 
					&& password != null
					&& password.length() == 0) {
				userIDInfoOK = true;
			} else {
				DatabaseDefinition dbDef = ci.getDatabaseDefinition();
		        // The database definition is used without a null check, so connection information
		        // with no definition fails here with a NullPointerException.
		        String dbProduct = dbDef.getProduct();
		        String dbVersion = dbDef.getVersion();
		        DatabaseTypeAndVersion dbTypeVer = new DatabaseTypeAndVersion(dbProduct, 
		                dbVersion);
				if (dbTypeVer.isDerby()) {
					// Derby connections only use a driver name and a URL so there
					// no user id and password information to be obtained.
					userIDInfoOK = true;
				} else {
					// A cancelled prompt leaves userIDInfoOK false, so no connection is tried and
					// the method returns false with no message shown.
					userIDInfoOK = promptUserIDandPW(ci);
				}
			}
        	if (userIDInfoOK) {
            	// Now connect to the DB:
            	StringBuffer connectMsg = new StringBuffer();
            	connectedOK = connectToDatabase(ci, connectMsg);
            	// An error dialog appears only when connecting failed with a non-empty message.
            	if (connectMsg.length() > 0) {
                	// Display.getCurrent() is null off the UI thread, so this call is valid only
                	// when the connect runs on the UI thread.
                	MessageDialog.openError(Display.getCurrent()
                        	.getActiveShell(), "", connectMsg.toString());
            	}
        	}
		}
		return connectedOK;
	}

}
