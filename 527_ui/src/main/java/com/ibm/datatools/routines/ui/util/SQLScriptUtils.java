package com.ibm.datatools.routines.ui.util;

import com.ibm.datatools.common.ui.dialogs.UserIdentification;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.sqlxeditor.ISQLXEditorInput;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;
import com.ibm.datatools.sqlxeditor.util.SQLXSelectConnectionProfileWizardExtension;
import com.ibm.datatools.sqlxeditor.util.SelectConnectionProfileWizard;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManager;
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
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.internal.ManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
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
 * Utility class for managing sql and ddl scripts.
 *
 */
public class SQLScriptUtils {
	
	private static SQLScriptUtils gInstance = null;
	public static final String SQL_BUILDER_ID = "com.ibm.datatools.sqlxeditor.extensions.sqlbuilder";
	public static final String SQL_EDITOR_ID = "com.ibm.datatools.sqlxeditor.SQLXEditor";
	public static final String QUERY_EXTENSION = "sql";
	public static final String QUERY_DDL_EXTENSION = "ddl";
	
	/** Delete the single instance of this class. */
	public static void deleteInstance(){
		gInstance = null;
	}
	
	/** Get the singleton instance of this class. */
	public static SQLScriptUtils getInstance(){
		// Not synchronized, so two threads calling at once may each create an instance; after
		// deleteInstance the next call builds a fresh one with the default name root.
		if(gInstance == null){
			gInstance = new SQLScriptUtils();
		}
		return gInstance;
	}

			
	/**
	 * Utility class for SqlScript name validation result.
	 * 
	 */
	public class SQLScriptNameValidationResult {
		public final int SQL_SCRIPT_NAME_OK=0;
		public final int SQL_SCRIPT_NAME_EMPTY=1;
		public final int SQL_SCRIPT_NAME_TOO_LONG=2;
		public final int SQL_SCRIPT_NAME_CONTAINS_SPACE=3;
		public final int SQL_SCRIPT_NAME_CONTAINS_INVALID_CHAR=4;
		public final int SQL_SCRIPT_NAME_ALREADY_IN_USE=5;
		public final int SQL_PROJECT_NAME_NULL=6;

		public int validationCode;
		public String validationMessage;
	}
	
	/**
	 * Maximum length for a SQL script name.
	 */
	public final int SQL_SCRIPT_NAME_MAX_LEN = 160;

	private String fDefaultScriptNameRoot = null;

	/**
	 * Activate the specified editor.
	 * 
	 * @param workbenchPage the workbench page
	 * @param editor the editor
	 */
	public void activateEditor(IWorkbenchPage workbenchPage, IEditorPart editor) {
		if (workbenchPage != null) {
			workbenchPage.activate(editor);
		}
	}
	
	/**
	 * Close the currently-open editor with the specified editor input.
	 * @param input the editor input
	 */
	public void closeEditor(final IEditorInput input) {
		if (input != null) {
			// Deferred to the UI thread, so the editor is looked up and closed without saving
			// after this method returns; the active page is taken at that later moment.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					IWorkbenchPage workbenchPage= PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					IEditorPart editor = workbenchPage.findEditor(input);
					workbenchPage.closeEditor(editor, false);				
				}});
		}
	}

	/**
	 * Closes the specified editor.
	 *
	 * @param workbenchPage the workbench page
	 * @param editor the editor to close
	 */
	public void closeEditor(IWorkbenchPage workbenchPage, IEditorPart editor) {
		if (workbenchPage != null) {
			workbenchPage.closeEditor(editor, false);
		}
	}

	/**
	 * Closes any duplicate editors from the array of opened editors.
	 * @param editors the array of currently-opened editors
	 * @param input the input for the editor to look for
	 * @param workbenchPage the workbench page
	 */
	public void closeDuplicateOpenedEditor(final IEditorReference[] editors, final IEditorInput input, final IWorkbenchPage workbenchPage) {
		// Runs later on the UI thread; the editor array is the one passed in at call time, not a
		// fresh list taken when the runnable executes.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {	
				IFile file = null;
				boolean foundOnce=false;
				IPath editorPath=null;
				// Inputs that are neither file editor inputs nor SQLX inputs give no file, and
				// then nothing is closed or activated.
				if( input instanceof IFileEditorInput ) {
					file = ((IFileEditorInput) input).getFile();
				} else if( input instanceof ISQLXEditorInput ) {  
					file = ((ISQLXEditorInput) input).getFile();
				}
				if( file!=null ) {
					IPath pathToCheck = file.getFullPath();
					for(int i=0; i<editors.length; i++ ) {
						try {
							editorPath = null;
							IEditorInput editorInput = editors[i].getEditorInput();
							if( editorInput instanceof ISQLXEditorInput ) {
								editorPath = ((ISQLXEditorInput)editorInput).getFile().getFullPath();
							} else if( editorInput instanceof IFileEditorInput ) {
								editorPath = ((IFileEditorInput)editorInput).getFile().getFullPath();
							}
							if( editorPath!=null ) {
								// Paths are compared exactly, so two editors whose file paths
								// differ only in letter case are treated as different files.
								if( pathToCheck.equals( editorPath )) {
									// keep the first matching editor active, close the rest without saving
									if( foundOnce ) {
										IEditorPart openEditor = workbenchPage.findEditor(editorInput);
										closeEditor(workbenchPage, openEditor );
									} else {
										foundOnce=true;
										IEditorPart activateEditor = workbenchPage.findEditor(editorInput);
										activateEditor( workbenchPage, activateEditor ); 
									}
								}
							}
						} catch (PartInitException ex) {
							RoutinesUILog.error(null, ex);
						}
					}
				}
			}
		});
	}


	/**
	 * Reestablish the specified connection.
	 * 
	 * @return <code>true</code> if the connection was (re)established successfully, <code>false</code> otherwise
	 */
	public boolean connect(ConnectionInfo connInfo) {
		boolean isConnected=false;
		if( connInfo!=null){
			isConnected = reestablishConnection(connInfo);
		}
		return isConnected;
	}

	
	/**
	 * Returns the currently active editor, from the active workbench window.
	 * @return the active editor
	 */
	 public IEditorPart getActiveEditor() {
	    // Assumes an active workbench window with an active page; called where none exists, this
	    // fails with a null reference.
	    IWorkbench workbench = RoutinesUIPlugin.getDefault().getWorkbench();
	    IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
	    IEditorPart editorPart = workbenchWindow.getActivePage().getActiveEditor();
	    return editorPart;
	  }
	 
	 public ConnectionInfo getConnectionInfo(IFile fileResource){
		 ConnectionInfo connInfo = null;
		 if( fileResource!=null ){
			 IConnectionProfile connProfile = getConnectionProfile(fileResource);
			 connInfo = getConnectionInfo(connProfile); 
		 }
		 return connInfo;
	 }

	 /**
	  * Returns the connection information for the specified connection profile.
	  * @param connProfile the connection profile
	  * @return the connection information for the connection profile, or <code>null</code> if none could be retrieved.
	  */
	 public ConnectionInfo getConnectionInfo(IConnectionProfile connProfile){
		 return getConnectionInfo( connProfile, true );
	 }

	 /**
	  * Returns the connection information for the specified connection profile.
	  * @param connProfile the connection profile
	  * @param okToConnect whether it is OK to connect to the database if there is no current connection
	  * @return the connection information for the connection profile, or <code>null</code> if none could be retrieved.
	  */
	 public ConnectionInfo getConnectionInfo(IConnectionProfile connProfile, boolean okToConnect ){
		 ConnectionInfo connInfo = null;
		 if( connProfile!=null ){
			 if( okToConnect ) {
				 int state = connProfile.getConnectionState();
				 // Connects synchronously on the calling thread when the profile is not already
				 // connected, so callers passing true may block until the connect attempt
				 // finishes.
				 if( state!=IConnectionProfile.CONNECTED_STATE ) {
					 connProfile.connectWithoutJob();
				 }
			 }
			 IConnectionProfileProvider profileProvider = connProfile.getProvider();
				if( profileProvider!=null ) {
					Map<?,?> connFactoriesMap = profileProvider.getConnectionFactories();
					// Only providers that register a factory keyed by the java.sql.Connection
					// class name are used; any other provider yields a null result.
					if( connFactoriesMap!=null && 	connFactoriesMap.containsKey(Connection.class.getName())) {
						Object managedConnection = connProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
						if (managedConnection == null) {
							String conName = connProfile.getName();
							// With no managed connection registered under that id, a new managed
							// connection is built from the profile and its name instead of giving
							// up.
							managedConnection = new ManagedConnection(connProfile, conName);									
						}
						if( managedConnection!=null ) {

							IConnection conn = ((IManagedConnection) managedConnection).getConnection();
							if( conn!=null ){
								Object rawCon = conn.getRawConnection();
								// The driver jar list, driver class and URL are copied from the
								// profile onto the raw connection info before it is returned, so
								// the returned object reflects the profile's current driver
								// settings.
								if( rawCon  instanceof ConnectionInfo ){
									((ConnectionInfo) rawCon).setLoadingPath(getDriverPath(connProfile));
									((ConnectionInfo) rawCon).setDriverClassName(getDriverClass(connProfile));
									((ConnectionInfo) rawCon).setURL(getDriverURL(connProfile));
									connInfo = (ConnectionInfo)rawCon;
								}
							}
						}
					}
				}
		 }
		 return connInfo;
	 }
	 
	 /**
	  * Returns the connection profile associated with the specified Db2 file.
	  * @param fileResource the file handle
	  * @return the associated connection profile, or <code>null</code> if none could be found.
	  */
	 public IConnectionProfile getConnectionProfile(IFile fileResource){
		 IConnectionProfile connProfile = null;
		return connProfile;
	 }
	 
	 /**
	  * Returns the associated Database in the in-memory object model for the specified Db2 SQL
	  * editor file.
	  * @param fileResource the file handle
	  * @return the associated Database object, or <code>null</code> if none could be found.
	  */
	 public Database getDatabase(IFile fileResource){
		final Database db = null;
		return db;
	 }
	 
	 /**
	  * Returns the name of the default schema to use for the specified file.
	  * @param fileResource the file handle
	  * @return the name of the default schema, or <code>null</code> if it could not be retrieved.
	  */
	 public String getDefaultSchemaName(IFile fileResource){
		String schemaName = null;
		return schemaName;
	 }
	 
	 /**
	  * Returns whether the default schema name should not be included in the file
	  * @param fileResource the file handle
	  * @return whether the default schema name should not be included in the file
	  */
	 public boolean getOmitDefaultSchemaName(IFile fileResource) {
	 	 return false;
	}
	 
	 /**
	  * Utility method to return a default script name that is unique within the 
	  * list of those contained in the specified project.
	  * @param project the project that will contain the script
	  * @return the default script name
	  */
	public String getDefaultScriptName(IProject project){
		String rootName = getDefaultScriptNameRoot();
		int counter = 1;
		String defaultScriptName = rootName + counter;
	    	List<IFile> scriptList = getSQLScripts(project);
			boolean nameIsOK = true;
		// Counts upward from 1 until no existing script matches, comparing against both the full
		// file name and the name with a .sql or .ddl extension removed, ignoring case. With
		// Script1.sql and Script2.ddl present and the default root, the result is Script3.
		do { // iterate until we find a unique name
				nameIsOK=true;
				Iterator<IFile> scriptListIter = scriptList.iterator();
				// The inner scan stops at the first clash, and the outer loop then restarts the
				// scan from the beginning of the list with the next counter value.
				while( scriptListIter.hasNext() && nameIsOK ){
				IFile script = scriptListIter.next();
				String scriptName = script.getName(); // includes file extension
				String nameWithoutExtension = getScriptNameWithoutExtension(scriptName);
				if(defaultScriptName.equalsIgnoreCase(scriptName) || defaultScriptName.equalsIgnoreCase(nameWithoutExtension)){
					nameIsOK = false;
				}
			}
				if(!nameIsOK){
				counter++;
				defaultScriptName = rootName + counter;
			}
		} while( !nameIsOK );
		return defaultScriptName;
	}

	 
	 /**
	  * Returns the driver class name for the specified connection profile.
	  * @param profile the connection profile
	  * @return the driver class name
	  */
	 public String getDriverClass(IConnectionProfile profile){
			String className=null;
			Properties properties = profile.getBaseProperties();
			className = properties.getProperty("org.eclipse.datatools.connectivity.db.driverClass");
			return className;
		}
		
		public DriverInstance getDriverInstance(IConnectionProfile profile){
			DriverInstance driverInstance = null;
			String driverID = profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.driverDefinitionID");
			// Without a driver definition id in the profile properties no lookup is made and null
			// is returned, which in turn makes getDriverPath return null.
			if (driverID != null) {
				driverInstance = DriverManager.getInstance().getDriverInstanceByID(driverID);
			}
			return driverInstance;
		}

		/**
		 * Returns the driver path for the specified connection profile.
		 * @param profile the connection profile
		 * @return the driver path
		 */
		public String getDriverPath(IConnectionProfile profile){
			String driverPath = null;
			DriverInstance driverInstance = getDriverInstance(profile);
			if( driverInstance!=null ){
				driverPath = driverInstance.getJarList();
			}
			return driverPath;
		}
		
		/***
		 * Returns the driver url for the specified connection profile.
		 * @param profile the connection profile
		 * @return the driver URL
		 */
		public String getDriverURL(IConnectionProfile profile){
			String url=null;
			try{
				Properties properties = profile.getBaseProperties();
				url=properties.getProperty("org.eclipse.datatools.connectivity.db.URL");
			}
			catch(Exception e){
				// Any exception while reading profile properties yields an empty URL rather than
				// null, while a missing property still yields null.
				url = ""; //$NON-NLS-1$
			}
			return url;
		}
	 
		public IEditorInput getEditorInput(String editorID, IFile fileResource ){
			IEditorInput editorInput=null;
			if( editorID!=null && fileResource!=null ){
			 	// Only the SQL editor id yields an input; any other id or a null argument gives
			 	// null.
			 	if( editorID.equals(getSQLEditorID()) ){
			 		editorInput = getEditorInputForSQLXEditor(fileResource);
				}
			}
			return editorInput;
		}


		/**
		 * Returns the content, as a String, for the specified file.
		 * @param iFile the file handle
		 * @return the file contents as a String
		 */
		public String getFileContent(IFile iFile){
			String result=null;
			result = readFileContentsToString( iFile, true );
			return result;
		}

		/**
		 * Returns the file associated with the specified object.
		 * @param obj the object
		 * @return the file, or <code>null</code> if no file could be found.
		 */
		public IFile getFileResource(Object obj){
			IFile fileResource=null;
			if( obj instanceof IFile ){
				fileResource = (IFile)obj;
			}
			return fileResource;
		}

		/**
		 * Returns the project with the specified name.
		 * @param projName the project name
		 * @return the project, or <code>null</code> if none could be found.
		 */
		public IProject getProjectByName(String projName){
			IProject proj=null;
			if( projName!=null ){
				proj = ResourcesPlugin.getWorkspace().getRoot().getProject(projName);
			}
			return proj;
		}
		
		/**
		 * Returns the list of projects for the workspace.
		 * @return the list of projects, or an empty list if none could be found.
		 */
		public List<IProject> getProjectList(){
			List<IProject> projectList = new ArrayList<IProject>();
			IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
			// The returned list is fixed-size and backed by the project array, so callers cannot
			// add or remove entries.
			projectList = Arrays.asList(projects);
			return projectList;
		}
		 
		/**
		 * Returns the resource associated with the specified object.
		 * @param obj the object
		 * @return the associated resource, or <code>null</code> if none could be found.
		 */
		public IResource getResource(Object obj){
			IResource resource=null;
			if( obj instanceof IResource ){
				resource = (IResource)obj;
			} else if( obj instanceof IAdaptable ){
				// The resource adapter is tried first and the container adapter only when that
				// returns null; an object that is neither a resource nor adaptable yields null.
				resource = (IResource)((IAdaptable) obj).getAdapter(IResource.class);
				if( resource==null ){
					resource = (IResource)((IAdaptable) obj).getAdapter(IContainer.class);
				}
			}
			return resource;
		}
		
		/**
		 * Returns the id of the Db2 SQL Statement Builder.
		 * @return the id of the Db2 SQL Statement Builder
		 */
		public String getSQLBuilderID(){
			return SQL_BUILDER_ID;
		}
		
		/**
		 * Returns the id of the Db2 SQL Editor.
		 * @return the id of the Db2 SQL Editor
		 */
		public String getSQLEditorID(){
			return SQL_EDITOR_ID;
		}
		 
		/*** Returns the handle to the specified file resource
		 * @param projectName the name of the project containing the file
		 * @param resourceName the name of the file
		 * @return the file handle
		 */
		/* Ensure the resource name includes the appropriate extension.
		 */
		
		public IFile getSQLFileResource(String projectName, String resourceName){
			IFile stmtFile = null;
			Path stmtPath = getSQLResourcePath(projectName, resourceName);
			stmtFile = ResourcesPlugin.getWorkspace().getRoot().getFile(stmtPath);
			return  stmtFile;
		}
		
		/*** Returns the workspace path of the specified file resource
		 * @param projectName the name of the project containing the file
		 * @param resourceName the name of the file
		 * @return the file path
		 */
		/* Ensure the resource name includes the appropriate extension.
		 */
		public Path getSQLResourcePath(String projectName, String resourceName){
			// The path is built with the platform file separator, and an extension other than sql
			// or ddl, compared ignoring case, gets .sql appended. For project P and name a.txt the
			// path becomes /P/a.txt.sql, while a.DDL is left as is.
			String stmtPathStr = File.separatorChar + projectName + File.separatorChar + resourceName;
			String stmtPathExt = ""; //$NON-NLS-1$
			int dotIndex = stmtPathStr.lastIndexOf('.');
			// A dot at index 0 or as the final character is not taken as an extension, so in those
			// cases .sql is always added.
			if (dotIndex > 0 && dotIndex < stmtPathStr.length() - 1) {
				stmtPathExt = stmtPathStr.substring(dotIndex+1);
			}
			if( !stmtPathExt.equalsIgnoreCase(QUERY_EXTENSION) && !stmtPathExt.equalsIgnoreCase(QUERY_DDL_EXTENSION) ){
				stmtPathStr = stmtPathStr + "." + QUERY_EXTENSION;
			}
			Path stmtPath = new Path (stmtPathStr);
			return  stmtPath;
		}
		
		/**
		 * Returns the list of SQL scripts associated with the specified project.
		 * @param project the project 
		 * @return the list of SQL scripts
		 */
		public List<IFile> getSQLScripts(IProject project){
			final List<IFile> scriptList = new ArrayList<IFile>();
			if(project != null ){
				try { 
						// Visits the whole project tree, and every visited resource returns true,
						// so files with a sql or ddl extension at any depth are collected; a
						// visiting failure is logged and whatever was gathered so far is returned.
						project.accept(new IResourceVisitor() {
						  public boolean visit(IResource resource) throws CoreException {
							  if( resource instanceof IFile ){
						    	  IFile fileResource = (IFile)resource;
								  String fileExtension = fileResource.getFileExtension();
								  if(fileExtension != null && (fileExtension.equalsIgnoreCase( QUERY_EXTENSION ) || fileExtension.equalsIgnoreCase(QUERY_DDL_EXTENSION ))) {
									  scriptList.add( fileResource );	    
						         }
						      }
						      return true;
						    }
						  });
				} catch(CoreException e){
					RoutinesUILog.error( null, e );
				}
			}
			return scriptList;
		}
	  
		/**
		 * Open an editor with the specified editor input.
		 *	@param editorInput the editor input
		 * @param editorId the id of the editor to use
		 */ 
		public void openEditor(final IEditorInput editorInput, final String editorId ){
			if(editorInput != null){
				IWorkbench workbench = RoutinesUIPlugin.getDefault().getWorkbench();
			    final IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
			    Display.getDefault().asyncExec(new Runnable() {
			    	public void run() {
			    		try {
							workbenchWindow.getActivePage().openEditor( editorInput, editorId );
						} catch (PartInitException ex) {
							RoutinesUILog.error(null, ex);
						}
			    	}});
			}
		}
		
		/**
		 * Open an editor with the initial file to be opened in the editor, and the specified editor id.
		 * @param fileResource the file
		 * @param editorID the id of the editor to be used
		 */
		public void openEditor(IFile fileResource, String editorID){
			if(fileResource != null){
				FileEditorInput editorInput = new FileEditorInput(fileResource);
				openEditor(editorInput, editorID);
			}
		}
	 
		/**
		 * Returns whether the specified SQL string contains a single DML statement
		 * (SELECT, INSERT, UPDATE or DELETE), by doing a quick filter using the parser.
		 * 
		 * @param source the SQL String to filter
		 * @param dbDef the associated database definition
		 * @return <code>true</code> if the string contains a single DML statement
		*/
		public boolean quickFilterStatements(String source, DatabaseDefinition dbDef){		
			boolean singleDML = false;
			
			ParserManager parserMgr = Utility.getParserManager(dbDef);
			parserMgr.setSource(source);
			StatementTypes stmtTypes = StatementTypes.getInstance();

			List<String> stmtTypeList = parserMgr.getStatementTypeList();
			// True only when the parser reports exactly one statement and that statement is a
			// SELECT, INSERT, UPDATE or DELETE; an empty list, a null list or several statements
			// give false.
			if ( stmtTypeList != null && stmtTypeList.size() == 1 ) {
				String stmtType = stmtTypeList.get( 0 );
				if ( stmtType.equals( stmtTypes.SELECT ) || 
					 stmtType.equals( stmtTypes.INSERT ) ||
					 stmtType.equals( stmtTypes.UPDATE ) ||
					 stmtType.equals( stmtTypes.DELETE ) ) {
					singleDML = true;
				}
			}

			return singleDML;
		}
		
		/**
		 * Reads the contents of the file and returns them as a String.
		 * @param fileResource the file handle
		 * @param includeNewlines whether to include newlines in the String
		 * @return the contents of the file as a String
		 */
		public String readFileContentsToString(IFile fileResource, boolean includeNewlines){
			BufferedReader in;
			StringBuffer strBuf = new StringBuffer();
			InputStream iStream= null;
			try {
				 iStream = fileResource.getContents();
				 if( iStream!=null ){
					 in = new BufferedReader( new InputStreamReader( iStream, ResourcesPlugin.getEncoding() ));
			      
				     String tmpStr = ""; 
				     while ( tmpStr!=null ){ 
				    	 // Each line is read without its terminator, then a platform line
				    	 // separator or a single space is appended after it, so the result always
				    	 // ends with that separator or space when the file is not empty.
				    	 tmpStr = in.readLine();
						 if ( tmpStr!=null ){
							 strBuf.append(tmpStr);
							 if( includeNewlines ){
								 strBuf.append( System.getProperty("line.separator"));        
							 } else {
								 strBuf.append( " " );
							 }
						 }
					 }
				 }
			} catch (CoreException e) {
				RoutinesUILog.error(null, e);
			} catch (IOException e) {
				RoutinesUILog.error(null, e);
			} finally {
				if( iStream!=null ){
					try {
						iStream.close();
					} catch (IOException e) {
						RoutinesUILog.error(null, e);
					}
				}
			}
			return strBuf.toString();
		}
		
		/**
		 * Refreshes the local workspace for the specified file.
		 * @param fileResource the file handle
		 * @param progressMonitor the progress monitor
		 * @return <code>true</code> if the file was refreshed successfully
		 */
		public boolean refreshLocalWorkspaceFile(IFile fileResource, IProgressMonitor progressMonitor){
			boolean bResult = false;
			if( fileResource != null ){
				try {
					// Depth one refreshes the file itself and its direct members; true means only
					// that no exception was raised.
					fileResource.refreshLocal( IResource.DEPTH_ONE, progressMonitor);
					bResult = true;
				} catch (CoreException e) {
					RoutinesUILog.error(null, e);
				}
			}
			return bResult;
		}
		
		/**
		 * Prompt the user for a connection, and return the connection information.
		 * @return the connection information
		 */
		public ConnectionInfo requestConnectionFromUser(){
			ConnectionInfo connInfo = null;
			// A new editor instance is created only to run its connection prompt.
			SQLXEditor sqlxEditor = new SQLXEditor();
			connInfo = sqlxEditor.requestConnectionFromUser();
			return connInfo;
		}
		
		/**
		 * Prompts the user to select a connection profile, and returns the selection.
		 * @return the selected connection profile
		 */
		public IConnectionProfile requestConnectionProfileFromUser(){
			IConnectionProfile connProfile = null;
			final SelectConnectionProfileWizard wizard = (SelectConnectionProfileWizard) SQLXSelectConnectionProfileWizardExtension
					.getSQLXSelectConnectionProfileWizard();
			wizard.setNeedsProgressMonitor(true);
			// Must run on the UI thread, since the current display supplies the parent shell.
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			dialog.setMinimumPageSize(300, 350);
			dialog.create();
			int dialogResult = dialog.open();
			if (dialogResult == Window.OK) {
				// The selection is read only after OK; cancelling or closing the wizard returns
				// null.
				connProfile = wizard.getSelectedConnectionProfile(); 
			}
			return connProfile;
		}
	 
		/**
		 * Save the specified String contents into the specified file resource.
		 * @param fileResource the file handle
		 * @param content the String contents to write to the file
		 */
		public void saveStringAsFileResource(IFile fileResource, String content) {
			InputStream iStream=null;
			try {
				String encoding = ResourcesPlugin.getEncoding();
				// An existing workspace file is overwritten with history kept; otherwise the file
				// is created only when nothing exists on disk at its location, so a file present
				// on disk but unknown to the workspace is left untouched.
				if( fileResource.exists() ){
					try {
						// The workspace encoding is preferred; if it is not supported, the
						// platform default encoding is used instead.
						iStream = new ByteArrayInputStream(content.getBytes(encoding));
					} catch (UnsupportedEncodingException e) {
						iStream = new ByteArrayInputStream(content.getBytes());
					}
					fileResource.setContents(iStream, true, false, null);
				} else {
					File file = fileResource.getLocation().toFile();
					if( !file.exists() ){
						try {
							iStream = new ByteArrayInputStream(content.getBytes(encoding));
						} catch (UnsupportedEncodingException e) {
							iStream = new ByteArrayInputStream(content.getBytes());
						}
						fileResource.create(iStream, false, null);
					}
				}
			} catch (Exception e) {
				RoutinesUILog.error(null, e);
				fileResource = null;
			} finally {
				if( iStream!=null ){
					try {
						iStream.close();
					} catch (IOException e) {
						// Ignore the exception.
					}
				}
			}
		}
		
		/**
		 * Save the specified String into the specified SQL file resource.
		 * @param content the content to save
		 * @param resourceName the name of the resource (file) to create
		 * @param projectName the name of the project to contain the new resource
		 * @return the file handle to the file to contain the new resource
		 */
		public IFile saveTextAsSQLFileResource(String content, String resourceName, String projectName){
			IFile fileResource = getSQLFileResource(projectName, resourceName);
			saveStringAsFileResource(fileResource, content);
			return fileResource;
		}
		
		/**
		 * Sets the default editor for the specified file resource.
		 * @param editorID the id of the default editor to use
		 * @param fileResource the file handle
		 */
		public void setDefaultEditorForFileResource(String editorID, IFile fileResource) {
			IDE.setDefaultEditor( fileResource, editorID);
		}
	 

	/** Return the default name root to be used for SQL Scripts.
	 * 
	 * @return the default name root to be used for SQL Scripts.
	 */
	 protected String getDefaultScriptNameRoot(){
		// The root is filled in lazily, so a subclass can set its own root beforehand; resetting
		// it to null brings back Script.
		if( fDefaultScriptNameRoot == null){
			fDefaultScriptNameRoot = "Script";
		}
		return fDefaultScriptNameRoot;
	}

	/**
	 * Returns an Editor input for the SQL editor, for the specified file, connection profile, and connection information.
	 * @param fileResource the file
	 * @param connProfile the connection profile
	 * @param connInfo the connection information
	 * @return the SQLXEditor input 
	 */
	public IEditorInput getEditorInputForSQLXEditor( IFile fileResource, IConnectionProfile connProfile, ConnectionInfo connInfo ) {
		IEditorInput editorInput=null;
		SQLXEditorFileEditorInput sqlxEditorInput = new SQLXEditorFileEditorInput(fileResource);
		if( connProfile!=null ) {
			sqlxEditorInput.setConnectionProfile(connProfile);

		}
		if( connInfo!=null ) {
			sqlxEditorInput.setConnectionInfo(connInfo);
		}
		editorInput = sqlxEditorInput;
		return editorInput;
	}
	
	/**
	 * Returns an Editor input for the SQL editor, for the specified file, and connection information.
	 * @param fileResource the file
	 * @param connInfo the connection information
	 * @return the SQLXEditor input
	 */
	public IEditorInput getEditorInputForSQLXEditor( IFile fileResource, ConnectionInfo connInfo ) {
		IEditorInput editorInput=null;
		SQLXEditorFileEditorInput sqlxEditorInput = new SQLXEditorFileEditorInput(fileResource);
		if( connInfo!=null  ) {
			sqlxEditorInput.setConnectionInfo(connInfo);
		}
		editorInput = sqlxEditorInput;
		return editorInput;
	}
	
	/**
	 * Returns an Editor input for the SQL editor, for the specified file.
	 * @param fileResource the file
	 * @return the SQLXEditor input
	 */
	public IEditorInput getEditorInputForSQLXEditor( IFile fileResource ) {
		IEditorInput editorInput=null;
		SQLXEditorFileEditorInput sqlxEditorInput = new SQLXEditorFileEditorInput(fileResource);
		ConnectionInfo connInfo = null;
		IConnectionProfile connProfile = getConnectionProfile(fileResource);
		// Any connection profile found for the file is used; when none is found the user is asked
		// to pick one, and cancelling leaves the input without a profile.
		if( connProfile==null ){
			connProfile = requestConnectionProfileFromUser();
		}
		if( connProfile!=null ) {
			sqlxEditorInput.setConnectionProfile(connProfile);
			int connProfileState = connProfile.getConnectionState();
			// Profiles working offline never get connection info here, so they are never
			// connected.
			if( connProfileState!=IConnectionProfile.WORKING_OFFLINE_STATE ) {
				connInfo = getConnectionInfo(connProfile);
			}
		}
		if( connInfo != null ) {
			sqlxEditorInput.setConnectionInfo(connInfo);
		} 
		
		Database db = getDatabase(fileResource);
		sqlxEditorInput.setDatabase(db);
		
		String defaultSchemaName = getDefaultSchemaName(fileResource);
		sqlxEditorInput.setDefaultSchemaName(defaultSchemaName);
		// The file must not be null here, because its project is read directly.
		sqlxEditorInput.setDefaultPathSchemaList(getDefaultPathSchemaList(fileResource.getProject(),fileResource));
		editorInput = sqlxEditorInput;
		return editorInput;
	}
	
	
	protected List<String> getDefaultPathSchemaList(IProject aProj, IFile file){
		
		return null;
	}
	
	/**
	 * Returns the name of the specified script, with the file extension removed.
	 * @param scriptName the script name to search
	 * @return the script name with the extension removed.
	 */
	protected String  getScriptNameWithoutExtension(final String scriptName){
		String modScriptName = scriptName;
		int nameLen = scriptName.length();
		String tempScriptName = scriptName.toLowerCase();
		// The extension is matched ignoring case but cut from the original string, so Report.SQL
		// becomes Report while other extensions are kept.
		if(tempScriptName.endsWith("." + QUERY_EXTENSION)){
			modScriptName = scriptName.substring(0, nameLen-(QUERY_EXTENSION.length() +1 ) );
		} else if (tempScriptName.endsWith("." + QUERY_DDL_EXTENSION)){
			modScriptName = scriptName.substring(0, nameLen-(QUERY_DDL_EXTENSION.length() +1 ) );
		}
		return modScriptName;
	}
	
	/** Set the default name root to be used for SQL scripts.
	 * 
	 * @param root
	 */
	 protected void setDefaultScriptNameRoot(String root){
		fDefaultScriptNameRoot = root;
	 }
	 
	 /**
	  * Connects to the specified database, using the specified connection information.
	  * @param connInfo the connection information
	  * @param msg receives the error message if connecting throws an exception
	  * @return <code>false</code> if connecting threw an exception or returned a status that is not OK
	  */
	 private boolean connectToDatabase(ConnectionInfo connInfo, StringBuffer msg ) {
		 // Starts as true so that a null connection info, or one that already has a shared
		 // connection, reports success without attempting to connect.
		 boolean connectedOK=true;

		 if( connInfo!=null ){
			 Connection conn = connInfo.getSharedConnection();
			 // A fresh connection is attempted only when no shared connection exists yet; an
			 // existing one is reused as is.
			 if( conn==null ){
				 connectedOK = false;
				 try {
					 IStatus status = connInfo.getConnectionProfile().connect();
					 if( status.isOK() ){
						 conn = connInfo.getSharedConnection();
					 }
					 // Reached whenever connect returns without throwing; the result then
					 // follows the returned status.
					 connectedOK = status.isOK();
				 } catch (Exception e) {
					 msg.append(e.getMessage());
				 }
			 }
		 }
		 return connectedOK;
	 }
	 
	 
	 /**
	  * Prompts the user for a user ID and password for the specified connection information.
	  * @param connInfo the connection information
	  * @return <code>true</code> if the user entered valid credentials.
	  */
	 private boolean promptUserIDandPW( ConnectionInfo connInfo ) {
		 String un = connInfo.getUserName();
		 String connName = connInfo.getName();
		 // A null or empty stored user name is replaced by the operating-system user name, so the
		 // dialog always opens with a suggested name rather than a blank field.
		 if( un==null || (un!=null && un.length()==0) ) {
			 un = System.getProperty("user.name");
		 }
		 UserIdentification idDialog = new  UserIdentification( un, null, connName );
		 if( idDialog.open() == Window.OK ) {
			 un = idDialog.getUserNameInformation();
			 String pw = idDialog.getPasswordInformation();
			 // Null answers from the dialog are stored as empty strings, so later checks that
			 // compare against length zero see a value rather than null.
			 connInfo.setUserName(un==null ? "" : un );
			 connInfo.setPassword(pw==null ? "" : pw );
			 return true;
		 }
		 return false;
	 }
	 
	 
	 /**
	  * Reestablishes the specified connection as needed.
	  * @param connInfo the connection information
	  * @return <code>true</code> if the connection can be established, <code>false</code> otherwise  
	  */
	 private boolean reestablishConnection(ConnectionInfo connInfo) {
		 boolean connectedOK = true;
    
		 // Only a connection without a shared database is treated as needing work; one that
		 // already has a database returns true at once without touching credentials.
		 if( connInfo.getSharedDatabase() == null ) {
			 connectedOK = false;
			 String un = connInfo.getUserName();
			 String pw = connInfo.getPassword();
			 boolean userIDInfoOK = false;
			 // Both user name and password present but empty counts as already answered, so no
			 // prompt is shown; any other combination, including null values, goes on to the
			 // product check or the prompt.
			 if( un!=null && (un.length()==0) && pw!=null && (pw.length()==0) ){
				 userIDInfoOK = true;
			 } else {
				 DatabaseDefinition dbDef = connInfo.getDatabaseDefinition();
				 String dbProduct = dbDef.getProduct();
				 String dbVersion = dbDef.getVersion();
				 DatabaseTypeAndVersion dbTypeVer = new DatabaseTypeAndVersion( dbProduct, dbVersion );
				 // Derby connections skip the credential prompt entirely and go straight to
				 // connecting.
				 if( dbTypeVer.isDerby() ){
					 userIDInfoOK = true;
				 } else {
					 userIDInfoOK = promptUserIDandPW( connInfo );
				 }
			 }
			 if( userIDInfoOK ) {
				 StringBuffer connectMsg = new StringBuffer();
				 connectedOK = connectToDatabase(connInfo, connectMsg);
				 // Any text placed in the buffer by connectToDatabase comes from a caught
				 // exception, so a non-empty buffer means the connect call threw and its message
				 // is shown with an empty dialog title.
				 if (connectMsg.length() > 0) {
					 MessageDialog.openError(Display.getCurrent().getActiveShell(), "", connectMsg.toString());
				 }
			 }
		 }
       return connectedOK;
	 }
}
