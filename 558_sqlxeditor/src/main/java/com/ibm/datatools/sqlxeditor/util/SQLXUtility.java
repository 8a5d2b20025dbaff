package com.ibm.datatools.sqlxeditor.util;

import com.ibm.datatools.sqlxeditor.ISQLXEditorInput;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileStoreEditorInput;
import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.templates.TemplateProposal;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateBuffer;
import org.eclipse.jface.text.templates.TemplateContext;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.jface.text.templates.TemplateException;
import org.eclipse.jface.text.templates.TemplateTranslator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * This is a utilities class.
 */

public class SQLXUtility {

	public static String TEMP_PROJECT_NAME = ".sqlxeditor_project"; //$NON-NLS-1$
	public static String DEFAULT_EDITOR_ID = "com.ibm.datatools.sqlxeditor.SQLXEditor"; //$NON-NLS-1$
	
	// Editor context that can be set by other plugins
	public static String SQLXEditorContext = null;
	public static final String SQLXEDITOR_RUN_ACTION = "SQLEditor.runAction"; //$NON-NLS-1$
	public static final String LINE_SEPERATOR = System.getProperty("line.separator"); //$NON-NLS-1$

	public static ConnectionInfo requestConnectionFromUser() {
		// not implemented, always returns null
		return null;
	}

	/*
	 * Read the whole stream as text, line by line, with the given encoding
	 * (or the platform default if none is given).
	 */
	public static String getFileContent(InputStream input, String encoding)
			throws UnsupportedEncodingException, IOException {
		StringBuffer sb = new StringBuffer(256);
		if (input != null) {
			InputStreamReader reader = null;
			if (encoding == null || encoding.length() == 0)
				reader = new InputStreamReader(input);
			else
				reader = new InputStreamReader(input, encoding);
			BufferedReader bReader = new BufferedReader(reader);

			String text = null;
			do {
				text = bReader.readLine();
				if (text != null) {
					// Each line is rewritten with the platform line separator, so CRLF and LF
					// input come out the same. A final line without a terminator gains one.
					sb.append(text);
					sb.append(System.getProperty("line.separator")); //$NON-NLS-1$
				}
			} while (text != null);
			// The caller's stream is closed here as well.
			bReader.close();
			reader.close();
		}
		return sb.toString();
	}

	/* Create a temporary file resource to support the SQL Editor and 
	 * return the editor input. 
	 * @param initialContent Content of the file.
	 * @ return editor input that is created.
	 */

	public static IEditorInput getEditorInput(String initialContent, String title) {

		IFile iFile = createTempFileResourceInWorkspace(initialContent, title);
		SQLXEditorFileEditorInput input = new SQLXEditorFileEditorInput(iFile);

		return input;

	}

	/* Create a input file with database information */
	public static IEditorInput getEditorInput(String initialContent,
			String title, ConnectionInfo connInfo) {

		// Passing a null execution type keeps this overload the same as the four-argument one.
		SQLXEditorFileEditorInput input = (SQLXEditorFileEditorInput) getEditorInput(
				initialContent, title, connInfo, null);

		return input;
	}

	/*
	 * Create a input file with database information and initial execution type.
	 */
	public static IEditorInput getEditorInput(String initialContent,
			String title, ConnectionInfo connInfo, String executionType) {
			
		// The cast holds because the two-argument overload always builds a
		// SQLXEditorFileEditorInput. It can wrap a null IFile if creating the temp file failed.
		SQLXEditorFileEditorInput input = (SQLXEditorFileEditorInput) getEditorInput(
				initialContent, title);
		input.setConnectionInfo(connInfo);
		input.setExecutionType(executionType);

		return input;
	}

	/*
	 * Create a input file with database information, initial execution type and
	 * editor context.
	 */
	public static IEditorInput getEditorInput(String initialContent,
			String title, ConnectionInfo connInfo, String executionType,
			String editorContext) {

		SQLXEditorFileEditorInput input = (SQLXEditorFileEditorInput) getEditorInput(
				initialContent, title, connInfo, executionType);
		input.setEditorContext(editorContext);

		return input;
	}

	/*
	 * Create a input from a file.
	 */
	public static IEditorInput getEditorInput(IFile file) {
		return new SQLXEditorFileEditorInput(file);
	}

	/*
	 * Create a input from a file with database information and initial
	 * execution type.
	 */
	public static IEditorInput getEditorInput(IFile file, ConnectionInfo connInfo,
			String executionType) {

		SQLXEditorFileEditorInput input = new SQLXEditorFileEditorInput(file);
		input.setConnectionInfo(connInfo);
		input.setExecutionType(executionType);

		return input;
	}

	
	/* Create a temporary file resource to support the SQL Editor and 
	 * return a SQLXEditorFileStoreEditorInput for it. 
	 * @param initialContent Content of the file.
	 * @ return editor input that is created.
	 */
	public static IEditorInput getFileStoreEditorInput(String initialContent,
			String title, ConnectionInfo connInfo, String executionType,boolean newTempScript) {
		
		// The file is created in the .sqlxeditor_project temporary project
		IFile iFile = createTempFileResourceInWorkspace(initialContent, title);

		return getFileStoreEditorInput(iFile, connInfo, executionType,newTempScript);


	}

	
	/*
	 * Create a Untitled FileStore input with database information, initial execution type and
	 * new temporary script flag. The file store is located in the untitled directory
	 * and has the name of the given file.
	 */
	public static IEditorInput getFileStoreEditorInput(IFile iFile, ConnectionInfo connInfo,
			String executionType,boolean newTempScript) {
		
		// The store path is a directory from resources plus the workspace file's name. The file
		// store and the workspace IFile share a name but not a location.
		String directory = SQLXEditorResources.getString("Untitled_Directory_Path");
		IFileStore fileStore = EFS.getLocalFileSystem().getStore(new Path(directory));
		// iFile must not be null, which happens when creating the temp file fails.
		String iFileName = iFile.getName();
		fileStore = fileStore.getChild(iFileName);

		SQLXEditorFileStoreEditorInput editorInput = new SQLXEditorFileStoreEditorInput(fileStore,iFile);

		editorInput.setConnectionInfo(connInfo);
		editorInput.setExecutionType(executionType);
		editorInput.setNewTempScript(newTempScript);
		
		return editorInput;
	}

		
	/* Create a temporary file in the workspace, temp folder with specified content.
	 * The file name prefix and extension are derived from the title.
	 */

	public static IFile createTempFileResourceInWorkspace(String initialFileContent, String title) {

		// Preparing filenames, extension.
		String newTitle, newExtension;
		if (title == null || title.length() == 0) {
			newTitle = "Statement_";
			newExtension = ".sql"; 
		} else {
			// The extension is split at the last dot, so "a.b.sql" gives the prefix "a.b" and the
			// extension ".sql". A title that starts with a dot gives an empty prefix, which is
			// later padded only for the disk temp file.
			int i = title.lastIndexOf('.');

			if (i == -1) {
				newTitle = title;
				newExtension = ".sql";
			} else {
				newTitle = title.substring(0, i);
				newExtension = title.substring(i);
			}
		}

		return createTempFileResourceInWorkspace(initialFileContent, newTitle, newExtension);
	
	}




	
	/*
	 * Create a temporary file in the workspace, temp folder with specified
	 * content, using the default editor id.
	 */
	public static IFile createTempFileResourceInWorkspace(
			String initialFileContent, String fileNamePrefix,
			String fileExtension) {

		String fileEditorID;
		fileEditorID = DEFAULT_EDITOR_ID;

		return createTempFileResourceInWorkspace(initialFileContent,
				fileNamePrefix, fileExtension, fileEditorID, "default");
	}

	/*
	 * Create a temporary file in the workspace, temp folder with specified
	 * content, using the default encoding.
	 */
	public static IFile createTempFileResourceInWorkspace(
			String initialFileContent, String fileNamePrefix,
			String fileExtension, String editorId) {
		return createTempFileResourceInWorkspace(initialFileContent, fileNamePrefix,
				fileExtension, editorId, "default");
	}
	
	
	/*
	 * Create a temporary file in the workspace, temp folder with specified
	 * content.
	 * 
	 * The file is created in a project that is hidden from users. This project
	 * has a workbench listener registered for the given editor id.
	 */

	public static IFile createTempFileResourceInWorkspace( String initialFileContent, String fileNamePrefix, String fileExtension, 
			                                               String editorId, String encodingType) 
	{
		IFile fileResource = null;

		String prefix = fileNamePrefix;

		if (initialFileContent == null) {
			initialFileContent = "";
		}

		if (prefix == null) {
			fileNamePrefix = "Statement_";
			prefix = fileNamePrefix;
		} else {
			// the min required by java for prefix is 3 chars.
			if (prefix.length() < 3) {
				// File.createTempFile throws IllegalArgumentException for a prefix under 3 chars;
				// padding makes "ab" into "abxyz". Only the disk temp file uses the padded prefix,
				// while the workspace name below keeps the caller's prefix.
				prefix = prefix + "xyz"; 
			}
		}

		if (fileExtension == null) {
			fileExtension = ".sql"; 
		} else {
			if (!fileExtension.startsWith(".")) {
				fileExtension = "."+fileExtension; 
			}
		}

		// create a temporary file and delete it upon exit. 

		try {
			File tempFile = File.createTempFile(prefix, fileExtension);
			// The disk copy only stages the bytes; once create has read it into the workspace, it
			// is left for removal at JVM exit.
			tempFile.deleteOnExit();
			
			String  encoding = encodingType;
			
			// encodingType must not be null here; equals would throw, and that
			// NullPointerException is caught and logged below so the method returns null. The literal
			// "default" means the workspace encoding.
			if(encoding.equals("default")){
				encoding = ResourcesPlugin.getEncoding();
			}

			// An empty or blank workspace encoding falls back to UTF-8, so getBytes always gets a
			// name to use.
			if(encoding == null || encoding.trim().length() == 0 ){
				encoding = "UTF-8";
			}

			byte[] contentBytes = initialFileContent.getBytes(encoding);

			FileOutputStream outStream = new FileOutputStream(tempFile);
			try {
				BufferedOutputStream bStream = new BufferedOutputStream(outStream);
				bStream.write(contentBytes);
				bStream.flush();
				bStream.close();
			} finally {
				outStream.close();
			}

			// get a project for this file, register listener.
			getProject(TEMP_PROJECT_NAME, editorId);

			// The workspace file is named from the unpadded prefix, e.g. "Q" + ".sql" gives
			// "Q.sql". On a clash the loop tries "Q0.sql", "Q1.sql" and so on until a name is free
			// both in the workspace and on disk.
			fileResource = getResource(TEMP_PROJECT_NAME, fileNamePrefix + fileExtension);

			int increment = 0;
			boolean checkName = isResourceExist(fileResource);

			while (checkName == true) {
				StringBuffer fileName = new StringBuffer(fileNamePrefix);
				fileName.append(increment++).append(fileExtension);
				fileResource = getResource(TEMP_PROJECT_NAME,fileName.toString());
				checkName = isResourceExist(fileResource);
			}
			// create(…, false, …) does not force, so it fails if the name is taken after the
			// check. That failure lands in the catch above.
			FileInputStream inStream = new FileInputStream(tempFile);
			try {
				fileResource.create(inStream, false, null);
			} finally {
				inStream.close();
			}
		} 
          catch (Exception e) {
			SQLXEditorPluginActivator.getDefault().writeLog(Status.ERROR,
					Status.OK, "SQLXUtility:createTempFileResourceInWorkspace", e);
			fileResource = null;
		}

		return fileResource;

	}

	/*
	 * get the temporary project object. 
	 * 1. If the project is not open, delete it, create it again, open it and
	 * register a workbench listener for it. 
	 * 2. If the project is open, add the editor id to its listener and return it.
	 */

	public static IProject getProject(String projectName, String editorId) {

		IProject project = null;
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		// The projectName argument is ignored; the lookup always uses TEMP_PROJECT_NAME.
		project = root.getProject(TEMP_PROJECT_NAME);
		if (!project.isOpen()) {
			try {
				// A project that exists but is closed is deleted with its content and then
				// recreated empty. Temp files from earlier sessions are dropped.
				project.delete(true, null);
				project.create(null);
				project.open(null);

			} catch (CoreException e2) {
			}
			// The workbench listener is added only on the recreate path. An open project just gets
			// the editor id added to its existing listener record.
			PlatformUI
					.getWorkbench()
					.addWorkbenchListener(
							InternalProjectWorkbenchListener
									.addListenerForProject(project, editorId));
		} else {
			InternalProjectWorkbenchListener.addListenerForProject(project,
					editorId);
		}
		return project;
	}

	/*
	 * Check if a project has a file with name=fileName.
	 */

	public static boolean isProjectHasDuplicateFile(IProject project,
			String fileName) {
		boolean dupFileFound = false;
		IResource[] resources;
		try {
			resources = project.members();
			for (int i = 0; i < resources.length; i++) {
				IResource r = resources[i];
				if (r instanceof IFile) {
					if (r.getName().equals(fileName)) {
						return true;
					}
				}
			}
		} catch (CoreException e) {
		}

		return dupFileFound;
	}

	/*
	 * Check if a folder has a file with name=fileName
	 */

	public static boolean isFolderHasDuplicateFile(IFolder folder,
			String fileName) {
		boolean dupFileFound = false;
		IResource[] resources;
		try {
			resources = folder.members();
			for (int i = 0; i < resources.length; i++) {
				IResource r = resources[i];
				if (r instanceof IFile) {
					if (r.getName().equals(fileName)) {
						return true;
					}
				}
			}
		} catch (CoreException e) {
		}

		return dupFileFound;
	}

	/*
	 * Create a folder for the name in the project.
	 */

	public static IFolder createProjectFolder(IProject project,
			String folderName) {

		IFolder folder = project.getFolder(folderName);

		if (!folder.exists()) {
			try {
				folder.create(true, true, null);
			} catch (CoreException e1) {
				SQLXEditorPluginActivator.getDefault().writeLog(
						Status.ERROR,
						Status.OK,
						"SQLXUtility:createProjectFolder",
						e1);
			}
		}
		return folder;

	}

	/*
	 * Get a file link for project, uri and title. The link will have same as
	 * file name. 1. Create a folder in the project. 2. Check if there is any
	 * duplicate file and create appropriate folder before creating a link.
	 */
	public static IFile getFileLink(IProject project, URI uri, String title) {

		String linkFolderRoot = "LocalFileLink";

		IFolder folder = createProjectFolder(project, linkFolderRoot);
		int count = 0;

		// Each clash moves to a new folder: "LocalFileLink", then "LocalFileLink_1",
		// "LocalFileLink_2" and so on. It stops at the first folder whose direct members hold no
		// file named title. Each folder is created as it is tried.
		while (isFolderHasDuplicateFile(folder, title) == true) {
			count = count + 1;
			String folderName = linkFolderRoot + "_" + count;
			folder = createProjectFolder(project, folderName);
		}

		IFile iFileLink = folder.getFile(title);

		try {
			// The flag 8192 is IResource.ALLOW_MISSING_LOCAL, so the link is made even if the
			// target does not exist. On failure the unlinked handle is still returned.
			iFileLink.createLink(uri, 8192, null);
		} catch (CoreException e) {
			SQLXEditorPluginActivator.getDefault().writeLog(Status.ERROR,
					Status.OK, "SQLXUtility:getFileLink", e);
		}

		return iFileLink;
	}

	
	/*
	 * get an IFile object for project and file name.
	 */
	private static IFile getResource(String project, String file) {
		if (project != null && file != null) {
			// The workspace root's full path is "/", so this builds "/project/file" as a
			// workspace-relative path. The file need not exist.
			IPath path = ResourcesPlugin.getWorkspace().getRoot()
					.getFullPath();
			path = path.append(project);
			path = path.append(file);
			return ResourcesPlugin.getWorkspace().getRoot().getFile(path);
		}

		return null;
	}

	
	/*
	 * Get Database object for a schema object.
	 */
	public static Database getDatabase(Schema schema) {
		// schema could belong to a Catalog or directly to a Database.
		if (schema != null) {
			if (schema.getCatalog() != null)
				return schema.getCatalog().getDatabase();
			else if (schema.getDatabase() != null)
				return schema.getDatabase();
		}
		return null;
	}

	
	/* 
	 *  Get the IFile object of an editor input, using a "getFile" method
	 *  found by reflection for inputs that are not ISQLXEditorInput.
	 */
	public static IFile getFileFromEditorInput(IEditorInput editorInput) {
		
		IFile inputFile = null;
		
		if (!(editorInput instanceof ISQLXEditorInput)) {
			// editorInput must not be null; getClass would throw.
			Class <? extends IEditorInput> implClass = editorInput.getClass();

			Method[] methods = implClass.getMethods();
			String methodName = "getFile";
			for (int i = 0; i < methods.length; i++) {
				// The first public method named "getFile" in any letter case is called with no
				// arguments. A method with parameters, or one returning a non-IFile, fails with an
				// exception that is not caught here.
				if (methodName.equalsIgnoreCase(methods[i].getName())) {
					try {
						inputFile = (IFile) methods[i].invoke(editorInput,
								new Object[0]);
						return inputFile;
					} catch (InvocationTargetException ex) {
						SQLXEditorPluginActivator.getDefault().writeLog(
								Status.ERROR,
								Status.OK,
								"SQLXUtility:getIFileUsingReflect",
								ex);
						return inputFile;
					} catch (IllegalAccessException ex) {
						SQLXEditorPluginActivator.getDefault().writeLog(
								Status.ERROR,
								Status.OK,
								"SQLXUtility:getIFileUsingReflect",
								ex);
						return inputFile;
					}
				}
			}

		} else {
			inputFile = ((ISQLXEditorInput) editorInput).getFile();
		}

		return inputFile;

	}

	/*
	 * Derive Hour, Minutes, Seconds and MilliSeconds from long Value.
	 */
	public static String getTimeStringFromMilliSec(long milliSec) {
		// compute hours and minutes if possible
		StringBuffer sb = new StringBuffer();

		if (milliSec > 999) {
			long sec = milliSec / 1000;
			milliSec = milliSec % 1000;

			// Each unit is shown only when the total reaches it. 3723004 ms gives "1 h: 2 min: 3
			// s: 4 ms", and 999 gives "999 ms".
			if (sec > 59) {
				long minute = sec / 60;
				sec = sec % 60;

				if (minute > 59) {
					long hour = minute / 60;
					minute = minute % 60;
					sb.append(hour + " h: ");
				}
				sb.append(minute + " min: ");
			}
			sb.append(sec + " s: ");
		}
		sb.append(milliSec + " ms");
		// Every appended part is either followed by text or ends in "ms", so trim only guards the
		// edges.
		return sb.toString().trim();
	}

	
	/*
	 * check whether the resource exists in the workspace or in the local disk.
	 */
	private static boolean isResourceExist(IFile file) {
		boolean result = false;
		// The file counts as taken if the workspace knows it, or if a file sits at its location on
		// disk without being in the workspace. That keeps create from clashing with stray disk
		// files.
		if (file.exists()) {
			return true;
		} else {
			IPath path = file.getLocation();

			if (path != null) {
				String osPath = path.toOSString();
				File osFile = new File(osPath);
				result = osFile.exists();
			}
		}
		return result;
	}
	
	
	public static IEditorDescriptor getEditorDescriptor(IEditorInput input) {
		
		// If the input's name has no registered editor, the default editor for "*.sql" is used.
		IEditorDescriptor editorDescriptor = getEditorDescriptor(input.getName());
		
		if(editorDescriptor == null ){
			editorDescriptor = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor("*.sql");
		}
		return editorDescriptor;
	}		
	
	
	public static IEditorDescriptor getEditorDescriptor(String filename) {
		
		IEditorDescriptor editorDescriptor = 	PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor(filename);
		
		if(editorDescriptor == null ){
			editorDescriptor = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor("*.sql");
		}
		
	    return editorDescriptor;
		
	}	
	
	
	  /** 
	   * Sets the Editor Context.
	   */
	  public static void setSQLXEditorContext(String SQLXEditorCntxt)
	  {
		  SQLXEditorContext = SQLXEditorCntxt;
	  }
	  
	  /** 
	   * Returns the Editor Context.
	   */
	  public static String getSQLXEditorContext() {
		  return SQLXEditorContext;
	  }
	  
  /** 
	 * This will create and return the templateProposal object 
	 * 
	 * @param template
	 * @param docOffset
	 * @param stringLength
	 * @return the template proposal
	 */
	  public static TemplateProposal getTemplateProposal(Template template, int docOffset, int stringLength ){
         
		  // The context type is a bare TemplateContextType, so resolve fills in only variables
		  // known to an empty type. canEvaluate accepts every template.
		  TemplateContext templeteContext = new TemplateContext(new TemplateContextType() ) {
			public TemplateBuffer evaluate(Template template) throws BadLocationException, TemplateException {
				  TemplateTranslator translator =  new TemplateTranslator();
					TemplateBuffer buffer= translator.translate(template);
				    getContextType().resolve(buffer, this);
					return buffer;
			  }
			  public  boolean canEvaluate(Template template){
				  return true;
			  }
		  };
		  IRegion templateRegion = new Region(docOffset, stringLength);
		  // get the image type
		  Image templateImage = SQLXEditorResources.getImage("template_obj");
		  TemplateProposal proposal = new TemplateProposal(template, docOffset, template.getName(), templeteContext, templateRegion, templateImage);
		  return proposal;
	  }
	  
	  public static void openSQLEditor(ConnectionInfo connectionProfile, String title, String ddl) throws PartInitException {
		   openSQLEditor(connectionProfile, title, ddl, false);
	  }
	  	  
	  public static void openSQLEditor(ConnectionInfo connectionProfile, String title, String ddl, boolean isFileStore) throws PartInitException {
		  IEditorInput editorInput;
		  
		  if (isFileStore) 
			   editorInput = SQLXUtility.getFileStoreEditorInput(ddl,title,connectionProfile,null,true);
		  else 
			   editorInput = SQLXUtility.getEditorInput(ddl, title, connectionProfile);	
		  
		  IEditorDescriptor editorDescriptor = SQLXUtility.getEditorDescriptor(editorInput.getName());
		  IWorkbench workbench = PlatformUI.getWorkbench();
		  IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
		  // This needs an active workbench window and page; outside the UI thread
		  // getActiveWorkbenchWindow gives null and this throws.
		  workbenchWindow.getActivePage().openEditor(editorInput, editorDescriptor.getId());
	  }

	  public static IConnectionProfile getConnectionProfileByName( String connProfileName ) {
		  IConnectionProfile connProfile = null;
		  if( connProfileName != null ){
	          ProfileManager connMgr = ProfileManager.getInstance();
	          connProfile =  connMgr.getProfileByName(connProfileName);
		  }
	      return connProfile;
	  }

	  /**
	   * Writes out a file. 
	   * Only supports local files
	   * @param uri - the file uri
	   * @param fileContent - the file contents
	   */
	  public static void writeFileContent(URI uri, String fileContent) {
		  try {
			 // Only the URI path is used, so scheme and authority are ignored and only local files
			 // work. The write always uses the workspace encoding.
			 FileOutputStream outStream = new FileOutputStream(new File(uri.getPath()));
			 BufferedOutputStream bStream = new BufferedOutputStream(outStream);
			 bStream.write(fileContent.getBytes(ResourcesPlugin.getEncoding()));
			 bStream.flush();
			 bStream.close();
			 outStream.close();
		  } catch (IOException e) {
			  SQLXEditorPluginActivator.getDefault().writeLog(Status.ERROR, Status.OK, "SQLXUtility:writeFileContentWithUTF8", e);
		  }	  
	  }
	  
	  public static String getFileContent(URI uri) {
		  String content = "";
		  try {
			  // An IOException is logged and an empty string is returned, so a read failure looks
			  // like an empty file.
			  FileInputStream fileInputStream = new FileInputStream(uri.getPath());
			  content = getFileContent(fileInputStream, ResourcesPlugin.getEncoding());
			  fileInputStream.close();
		  } catch (IOException e) {
			  SQLXEditorPluginActivator.getDefault().writeLog(Status.ERROR, Status.OK, "SQLXUtility:getFileContentWithUTF8", e);
		  }
		  return content;
	  }

	  public static String schemasListToString(List<String> schemas) {
		  if (schemas == null)
			  return null;
		  
		  StringBuffer buf = new StringBuffer();
		  Iterator<String> iter = schemas.iterator();
		  while (iter.hasNext()) {
			  String schema = iter.next();
			  // The separator goes before every item after the first, so ["A","B"] gives "A,B". An
			  // empty list gives "", and a null item is written as "null".
			  if (buf.length() > 0)
				  buf.append(",");
			  buf.append(schema);
		  }
		  return buf.toString();	
	  }
	  
	  public static List<String> schemasStringToList(String str) {
		  if (str != null && str.length() > 0) {
			  List<String> schemas = new LinkedList<String>();
			  // StringTokenizer skips empty tokens, so "A,,B " gives [A, B]. A string of commas
			  // only gives an empty list, while null or "" gives null.
			  StringTokenizer tok = new StringTokenizer(str, ",");
			  while (tok.hasMoreTokens()) {
				  schemas.add(tok.nextToken().trim());
			  }
			  return schemas;
		  }
		  return null;
	  }

}
