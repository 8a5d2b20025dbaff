package com.ibm.datatools.project.dev.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.IGenericNode;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IQueryFolder;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.impl.ProjectExplorerContentProvider;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.DBRequirement;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.internal.resources.ResourceException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.URIConverterImpl.WorkbenchHelper;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;

/**
 * All IProject related logic is encapsulated in this class.
 * 
 */
public class ProjectHelper {

	private static final String PASSWORD = "password"; //$NON-NLS-1$
	private static final String USERID = "userid"; //$NON-NLS-1$
	private static final String DRIVER_NAME = "driverName"; //$NON-NLS-1$
	private static final String LOAD_PATH = "loadPath"; //$NON-NLS-1$
	private static final String VERSION = "version"; //$NON-NLS-1$
	private static final String PRODUCT = "product"; //$NON-NLS-1$
	private static final String DATABASE_NAME = "databaseName"; //$NON-NLS-1$
	private static final String DATABASE_PRODUCT_VERSION = "databaseProductVersion"; //$NON-NLS-1$
	private static final String IDENTIFIER_QUOTE_STRING = "IdentiferQuoteString"; //$NON-NLS-1$
	private static final String URL = "url"; //$NON-NLS-1$
	private static final String CONNECTION_NAME = "conName"; //$NON-NLS-1$


	public static final String CONNECTION_KEY = "ConnectionKey"; //$NON-NLS-1$
	public static final String CONNECTION_NAME2 = "ConnectionName"; //$NON-NLS-1$
	public static final String CONNECTION_INFO = ".conInfo"; //$NON-NLS-1$

	/** 
     * Annotation key used to associate an SQL object with a project. 
	 */
	public static final String PROJECT = "Project"; //$NON-NLS-1$

	/**
	 * Annotation detail key to retrieve the project name from the name detail. This is used in an
	 * annotation detail bound to an annotation with the PROJECT key.
	 * @see #PROJECT
	 */
	public static final String PROJECT_NAME = "Name"; //$NON-NLS-1$

	/**
	 * The name of the project info file. This is used for persisting project information for a database development project
	 * in terms of a key value pair. 
	 */
	public static final String PROJECT_INFO = ".projInfo"; //$NON-NLS-1$
   
	/** 
     * Project property key for the project annotation. 
	 */
	public static final String PROJECT_ANNOTATION="ProjectAnnotation"; //$NON-NLS-1$

	public static final String CURRENT_SCHEMA = "currentSchema"; //$NON-NLS-1$

	public static final String CURRENT_SCHEMA_TO_USERID = "useridCurrentSchema"; //$NON-NLS-1$
	public static final String GENERATE_SCHEMA = "generateSchema"; //$NON-NLS-1$
	

	/**
	 * The cache is keyed by project name, not by IProject. A later project with the same name
	 * reuses the entry unless removeProjProperty was called.
	 */
	private static HashMap myProjProperties;

	/**
	 * Get the project property HashMap. The HashMap will be created the first time this function is invoked. 
	 * @return The project property HashMap. The key is the project name and the value is the project properties
	 */
	private static HashMap getProjPropertyHashMap(){
		if(myProjProperties == null){
			myProjProperties = new HashMap();
		}
		return myProjProperties;
	}

	/**
	 * Sets the specified project property HashMap into HashMap. 
	 * @param aProj The project to associated associated with the property
	 * @param aProperty Property to be set into project HashMap. The property will replace the property currently associated with the project in the HashMap.
	 */
	private static void setProjProperty(IProject aProj, Properties aProperty){
		if(aProj == null || aProperty == null) return;
		String name = aProj.getName();
		// The given Properties replaces any entry cached under the project name.
		getProjPropertyHashMap().put(name, aProperty);
	}

	/**
	 * Removes the specified project property HashMap from the HashMap. 
	 * @param aProj The project to be removed
	 */
	public static void removeProjProperty(IProject aProj){
		if(aProj != null && getProjPropertyHashMap().containsKey(aProj.getName())){
			getProjPropertyHashMap().remove(aProj.getName());
		}	
	}

	/**
	 * Retrieves the project property HashMap for the specified project. If the project properties are not already
	 * loaded, they will be loaded into the project HashMap and returned.
	 * @param aProj Project for which thr project property file needs to be retrieved
	 * @return Project properties. <code> null </code> if <code>aProj</code> is <code>null</code>
	 */
	private static Properties getProjProperty(IProject aProj){
		Properties p = null;
		if(aProj != null){
			p = (Properties)getProjPropertyHashMap().get(aProj.getName());
			if(p == null){
				p = loadProjProperty(aProj);
				// loadProjProperty returns a non-null Properties for any non-null project, even
				// when the .projInfo file is missing. That empty instance is cached too, so a
				// .projInfo created later is not read until removeProjProperty drops the entry.
				if (p != null)
					setProjProperty(aProj, p);
			}	
		}
		return p;
	}	

	/**
	 * Loads the project property from filesystem and returns the same. If the project property file exists, 
	 * the loaded properties will be put into the project HashMap.
	 * @param aProj Project for which the project property file needs to be loaded
	 * @return Loaded project propery or <code>null</code> if the <code>aProj</code> is <code>null</code>. The 
	 * properties are empty if the properties file is not found
	 */
	private static Properties loadProjProperty(IProject aProj){
		if (aProj == null)
			return null;

		// The whole project tree is refreshed only when the name is not cached yet. Without the
		// refresh, a .projInfo written outside the workspace would not be seen as existing.
		if(!getProjPropertyHashMap().containsKey(aProj.getName())){
			try {
				aProj.refreshLocal(IProject.DEPTH_INFINITE, null);
			}
			catch(CoreException e){
				DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);  
			}
		}

		Properties properties = new Properties();
		InputStream input = null;
		try {
			IFile f = getProjInfoFile(aProj);
			if (f.exists()) {
				input = f.getContents();
				properties.load(input);
				// The cache entry is made here only when the file exists. Otherwise
				// getProjProperty caches the empty result itself.
				getProjPropertyHashMap().put(aProj.getName(), properties);
			}
		} catch (Exception e) {
			DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);  
		} finally {
			if (input != null)
				try {
					input.close();
				} catch (IOException e) {
					//do nothing
				}
		}
		return properties;
	}	

	/**
	 * Sets the specified key-value pair into the project properties and saves the project properties to file system
	 * if the value changed
	 * @param aProj Project for which the properties are to be saved
	 * @param aKey Key of the key value pair to be set
	 * @param aValue Value of the key value pair to be set
	 */
	public static void setProjProperty(IProject aProj, String aKey, String aValue){
		Properties p = getProjProperty(aProj);
		if(p != null){
			// setPropertyValue returns true only when the key already held the same value, so the
			// file is written only on a real change. A null key or value leaves the properties
			// untouched but returns false, so the unchanged file is still written.
			boolean saveProperties = !setPropertyValue(p, aKey, aValue);
	 
			if( saveProperties )
				saveProjProperties( aProj );	
		}
	}	

	/**
	 * Saves the project properties if they exist to filesystem. 
	 * @param aProj Project for which the properties need to be saved.
	 */
	private static void saveProjProperties(IProject aProj){
		if (aProj != null) {
			// This is the cached instance that setProjProperty(IProject, String, String) just
			// changed through getProjProperty. When nothing is cached for the project, nothing is
			// written.
			Properties p = (Properties) getProjPropertyHashMap().get(aProj.getName());
			if (p != null) {
				OutputStream os = null;
				try {
					// The name is "<project>" + File.separator + ".projInfo", read as a platform
					// resource path under the workspace root.
					os = WorkbenchHelper.createPlatformResourceOutputStream(getProjInfoFileName(aProj));
					p.store(os, null);
				} catch (IOException e) {
					DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);  
				} finally {
					if (os != null) {
						try {
							os.close();
						} catch (IOException e) {
							DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
							removeProjProperty(aProj);
						}
					}
				}
			}
		}
	}	

	public static void setCurrentSchema(IProject aProj, String aCurrentSchema){
		// The schema is stored in catalog format. getCurrentSchema converts it back to SQL format
		// on read.
		String currentSchema = SQLIdentifier.toCatalogFormat(aCurrentSchema,getConnectionInfo(aProj));
		setProjProperty(aProj, CURRENT_SCHEMA, currentSchema);
	}

	public static String getCurrentSchema(IProject aProj){
		String currentSchema = null;
		ConnectionInfo conInfo = getConnectionInfo(aProj);
		// When this flag is set, the stored currentSchema is ignored. The schema comes from the
		// connection's user name, or from the JVM "user.name" property when that name is null or
		// blank. Without a connection it stays null.
		if(isCurrentSchemaToUserID(aProj)){
			if(conInfo != null){
				String userName = conInfo.getUserName();
				if( userName != null && userName.trim().length() > 0 ){
					currentSchema = SQLIdentifier.convertAuthID(userName.trim(), conInfo);
				}else{
					currentSchema = SQLIdentifier.convertAuthID(System.getProperty("user.name"), conInfo); //$NON-NLS-1$
				}
			}
		}
		else
			currentSchema = getPropertyValue(aProj,CURRENT_SCHEMA);
		// This returns "" rather than null when there is no schema or no connection.
		// getCurrentSchemaInCatalogFormat then converts "".
		return (currentSchema!=null && conInfo!=null) ? SQLIdentifier.toSQLFormat(currentSchema,conInfo) : ""; //$NON-NLS-1$
	}

	public static String getCurrentSchemaInCatalogFormat(IProject aProj) {
        String currentSchema = getCurrentSchema(aProj);
        return SQLIdentifier.toCatalogFormat(currentSchema,getConnectionInfo(aProj));
	}

	public static void setCurrentSchemaToUserID(IProject aProj, boolean aUserIDCurrentSchema){
		setProjProperty(aProj,CURRENT_SCHEMA_TO_USERID,Boolean.toString(aUserIDCurrentSchema));
	}

	public static boolean isCurrentSchemaToUserID(IProject aProj){
		String bValue = getPropertyValue(aProj,CURRENT_SCHEMA_TO_USERID);
		// A missing key gives Boolean.valueOf(null), which is false. Only "true", in any case,
		// yields true.
		return Boolean.valueOf(bValue).booleanValue();
	}

	public static void setProjectAnnotation(IProject aProj, String aProjectAnnotation){
		setProjProperty(aProj,PROJECT_ANNOTATION,aProjectAnnotation);
	}

	public static String getProjectAnnotation(IProject aProj){
		return getPropertyValue(aProj,PROJECT_ANNOTATION);
	}	


	/**
	 * Sets the specified connection name into the database development project key-value pair and stores it in file system
	 * @param aProj Project for which the connection key is to be set
	 * @param aConName Connection Name to be set
	 */
	public static void setConnectionKey(IProject aProj, String aConName)  {
		ProjectHelper.setProjProperty(aProj,CONNECTION_NAME2,aConName);
		// The name is stored first. saveConnectionInfo then writes .conInfo only if the connection
		// manager currently knows that name.
		saveConnectionInfo(aProj,aConName);
	}	

	/**
	 * Gets connection key associated with the database development project
	 * @param aProj Project for which the connection key is to be retrieved
	 * @return Connection key associated with the project. The key will be <code>null</code> if <code>aProj</code> is <code>null</code> or if 
	 * there is no key associated with the specified project
	 */
	public static String getConnectionKey( IProject aProj )  {
		return getPropertyValue(aProj,CONNECTION_NAME2);
	}	

	public static ConnectionInfo getConnectionInfo(IProject aProj) {
		String conKey =getConnectionKey(aProj );
		if (conKey != null) {
			ConnectionManager conMgr = DataToolsPlugin.getDefault().getConnectionManager();
			ConnectionInfo conInfo = conMgr.getConnectionInfo(conKey);
			// This falls back to the project's .conInfo file when the connection manager has no
			// connection by that name.
			if (conInfo == null)
				conInfo= restoreConInfo(aProj);
			return conInfo;
		}
		return null;
	}

	public static ConnectionInfo getConnectionInfo(String aProjName) {
		ConnectionInfo conInfo = null;
		IProject proj =  findProject(aProjName);
		if (proj != null) {
			conInfo = getConnectionInfo(proj);
		}
		return conInfo;
	}	


	public static Database getDatabase(IProject aProj) {
		ConnectionInfo conInfo = getConnectionInfo(aProj);
		Database db =  conInfo==null ? null : conInfo.getSharedDatabase();
		return db;
	}

	public static Database getDatabase(SQLObject anSQLObj) {
		String projName = getProjectName(anSQLObj);
		IProject proj = findProject(projName);
		Database db = getDatabase(proj);
		return db;
	}

	public static DatabaseDefinition getDatabaseDefintion(IProject aProj) {
		ConnectionInfo conInfo = getConnectionInfo(aProj);
		DatabaseDefinition dbInfo =  conInfo==null ? null : conInfo.getDatabaseDefinition();
		return dbInfo;
	}


	/**
	 * Given an IVirtual folder, returns the parent IProject
	 * @param aFolder
	 * @return the parent IProject of the IVirtual folder
	 */
	public static IProject getProject(IVirtual aFolder) {
		IProject proj = null;
		INode parent =aFolder.getParent();
		if ( parent instanceof IDatabaseDevelopmentProject) {
			proj = ((IDatabaseDevelopmentProject)parent).getProject();
		}
		return proj;
	}

	public static IProject getProject(IGenericNode aNode) {
		IProject proj = null;
		// The project sits two levels up: node, then folder, then project node. Any other nesting
		// returns null.
		INode parent =aNode.getParent().getParent();
		if ( parent instanceof IDatabaseDevelopmentProject) {
			proj = ((IDatabaseDevelopmentProject)parent).getProject();
		}
		return proj;		
	}

	/**
	 * Annotates the SQLObject with the project information.
	 * @param aProjName
	 * @param anSQLObj
	 */
	public static void annotateWithProjectName(String aProjName, SQLObject anSQLObj) {
		if (aProjName != null && anSQLObj != null) {
			EAnnotation annotation = anSQLObj.getEAnnotation(PROJECT);
			if (annotation == null) {
				annotation = anSQLObj.addEAnnotation(PROJECT);
			}
			else if (anSQLObj.getEAnnotationDetail(annotation,PROJECT_NAME) != null) {
				anSQLObj.removeEAnnotationDetail(annotation, PROJECT_NAME);
			}
			anSQLObj.addEAnnotationDetail(annotation, PROJECT_NAME,aProjName);
		}
	}

	/**
	 * Returns the name of the project given an SQL object
	 * @param anSQLObj
	 * @return The name of the project
	 */
	public static String getProjectName(SQLObject anSQLObj) {
		String projName = null;
		// anSQLObj must not be null. There is no check, unlike annotateWithProjectName.
		EAnnotation annotation = anSQLObj.getEAnnotation(PROJECT);
		if (annotation != null) {
			projName = anSQLObj.getEAnnotationDetail(annotation,PROJECT_NAME);
		}
		return projName;
	}
    
    
	/**
	 * Returns the IProject object given an SQLObject.
	 * @param anSQLObj
	 * @return The project object
	 */
	public static IProject getProject(SQLObject anSQLObj) {
		IProject proj = null;
		String projName = ProjectHelper.getProjectName(anSQLObj);
		if (projName != null) {
			proj = findProject(projName);
            // When the annotated name matches no open development project, the project is taken
            // from the EMF resource's location. The project found this way is not checked for the
            // development nature.
            if(proj==null){
              Resource res= anSQLObj.eResource();
              if (res!=null){
               IPath path = new Path(getResourcePath(res)); 
               if (path!=null){
                 IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
                 proj= getProject(file);                
               }
              }
            }
		}
		return proj;
	} 
    
    /**
     * Returns the resource path as a String.
     * @param resource
     * @return String representing the resource path.
     */
    public static String getResourcePath(Resource resource){
       StringBuffer sb = new StringBuffer(); 
       String[] segments = resource.getURI().segments();
       int n = segments.length;
       // The loop starts at 1 to drop the first URI segment. For platform:/resource/P/a/b.xmi the
       // segments are resource, P, a, b.xmi, giving "/P/a/b.xmi" with a '/' separator. A segment
       // that already contains a separator is appended without one.
       for (int j=1;j<n;j++){
         sb.append((segments[j].indexOf(File.separator)!=-1) ? segments[j] : File.separator+segments[j]);
       }
       return sb.toString();
    }
    

	/**
	 * Gets the project with the specified name if such a project exits
	 * @param aProjName Name of project to be retrieved
	 * @return Project with the specified name. <code>null</code> if <code>aProjName</code> is <code>null</code>
	 * or if there is no project with the specified name
	 */
	public static IProject findProject(String aProjName) {
		IProject proj = null;
		if (aProjName != null) {
			Iterator iter = getDataProjects().iterator();
			while (iter.hasNext()) {
				IProject p = (IProject)iter.next();
				// The match is exact and case-sensitive, and the first match wins. Closed projects
				// and projects without the development nature are never returned.
				if (aProjName.equals(p.getName())) {
					proj = p;
					break;
				}
			}
		}
		return proj;
	}	

	/**
	 * Get the list of database development projects in the workspace
	 * @return List of open projects in the workspace. The list will be empty if there are no database development projects in the workspace
	 */
	public static List getDataProjects() {
		List list = new ArrayList();
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (int i = 0; i < projects.length; i++) {
			// hasNature is called only on existing, open projects. A CoreException counts as not
			// having the nature.
			if(projects[i].exists() && projects[i].isOpen()) {
  			   boolean isDevNature = false;
			   try {
				 isDevNature = projects[i].hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature"); //$NON-NLS-1$
			   }catch (CoreException e) {
				 //do nothing
			   }
			   if (isDevNature) {
				list.add(projects[i]);
			   }
			}
		}
		return list;
	}	

	/**
	 * Gets the project to which the specified file belongs
	 * @param aFile File for which the project needs to be retrieved
	 * @return The project to which the file belongs. Returns <code>null</code> if the specified <code>aFile</code> is <code>null</code>
	 */
	public static IProject getProject(IFile aFile) {
		if( aFile != null) {
			return aFile.getProject();
		}  
		return null;
	}

	/**
	 * Gets all the SQL statements of the project that contains the specified folder.
	 * @param aFolder Folder for which the list of SQL statements need to be retrieved
	 * @return List of SQL statements associated with the folder's project. The length of array will be zero
	 * if the parent of the folder is not a project or if there are no SQL statements associated with  
	 * the project
	 */
	public static IResource[]  getSQLStatements(IVirtual aFolder){
		INode projNode = aFolder.getParent();
		if ( projNode instanceof IDatabaseDevelopmentProject) {
			IProject proj = ((IDatabaseDevelopmentProject)projNode).getProject();
			return getSQLStatements(proj);
		}
		return new IResource[] {};
	}


	/**
	 * Get all the SQL statements associated with the specified project
	 * @param aProj Project for which a list of SQL statemeents need to be retrieved.
	 * @return List of SQL statements associated with the project. The length of array will be zero
	 * if there are no SQL statements associated with the project 
	 */
	public static IResource[]  getSQLStatements(IProject aProj){
		List sqlStmts = new ArrayList();
		try {
			// members() lists only direct children, so .sql or .ddl files in subfolders are not
			// returned. Folders have a null extension and never match.
			IResource[] all = aProj.members();
			for (int i=0; i< all.length; i++) {
				String ext = all[i].getFileExtension();
				if ("sql".equalsIgnoreCase(ext) || "ddl".equalsIgnoreCase(ext)) {	 //$NON-NLS-1$ //$NON-NLS-2$
					sqlStmts.add(all[i]);
				}
			}
		}
		catch(CoreException e) {
			//do nothing
		}
		IResource resources[] = new IResource[sqlStmts.size()];
		for (int i=0; i< resources.length; i++) {
			resources[i] = (IResource)sqlStmts.get(i);
		}
		return resources;
	}

	/**
	 * Gets the children of the first project child whose class is exactly the specified class
	 * @param aProj Project node whose children are searched
	 * @param aClass Class of the virtual folder to look for
	 * @return Children of the matching folder, or an empty list if no child has the specified class
	 */
	public static List  getChildren(IDatabaseDevelopmentProject aProj, Class aClass){
		List elements = aProj.getChildren();
		for (int i=0;i<elements.size();i++) {
			// The class must match exactly, so subclasses do not count. getFolder, by contrast,
			// accepts subtypes through isAssignableFrom.
			if (elements.get(i).getClass().equals(aClass)) {  
				return (( IVirtual) elements.get(i)).getChildren();
			}
		}
		return new ArrayList();
	}

	/**
	 * Set a flag which determines whether the schema is generated or not.
	 * @param aProj Project for which the flag is to be set
	 * @param selected True if the schema should be generated, false if it should be omitted. 
	 */
	public static void setGenerateSchema(IProject aProj, boolean selected){
		setProjProperty(aProj,GENERATE_SCHEMA,Boolean.toString(selected));
	}
    
	public static boolean isGenerateSchema(IProject aProj){
		boolean selected = false;
		try {
			String StringValue = getPropertyValue(aProj,GENERATE_SCHEMA);
			// A missing key or any failure gives false, so isOmitSchema is true by default.
			selected = Boolean.valueOf(StringValue).booleanValue();
		}
		catch (Exception e) {
			// do Nothing
		}
		return selected;
	}
    
	public static boolean isOmitSchema(IProject aProj){
		return !isGenerateSchema(aProj);
	}

	/**
	 * Saves the connection information to file system so that it can be used later by project
	 * @param aProj Project for which the connection should be saved
	 * @param aConName Name of the connection
	 */
	private static void saveConnectionInfo(IProject aProj,String aConName){
		if (aProj == null || aConName == null)
			return;

		ConnectionManager conMgr = DataToolsPlugin.getDefault()
		.getConnectionManager();
		ConnectionInfo conInfo = conMgr.getConnectionInfo(aConName);
		if (conInfo != null) {
			// A fresh Properties is used, so .conInfo is fully rewritten each time.
			// setPropertyValue skips null values, so those keys are absent and read back as null
			// by restoreConInfo.
			Properties p = new Properties();
			ProjectHelper.setPropertyValue(p, CONNECTION_NAME, conInfo
					.getName());
			ProjectHelper.setPropertyValue(p, USERID, conInfo
					.getUserName());
			ProjectHelper.setPropertyValue(p, URL, conInfo.getURL());
			ProjectHelper.setPropertyValue(p, DATABASE_NAME, conInfo
					.getDatabaseName());
			// getDatabaseDefinition() is dereferenced without a check, so the connection must have
			// a definition.
			ProjectHelper.setPropertyValue(p, PRODUCT, conInfo
					.getDatabaseDefinition().getProduct());
			ProjectHelper.setPropertyValue(p, VERSION, conInfo
					.getDatabaseDefinition().getVersion());
			ProjectHelper.setPropertyValue(p, LOAD_PATH, conInfo
					.getLoadingPath());
			ProjectHelper.setPropertyValue(p, DRIVER_NAME, conInfo
					.getDriverClassName());
			ProjectHelper.setPropertyValue(p, DATABASE_PRODUCT_VERSION,
					conInfo.getDatabaseProductVersion());
			ProjectHelper.setPropertyValue(p, IDENTIFIER_QUOTE_STRING,
					conInfo.getIdentifierQuoteString());

			OutputStream output = null;
			try {
				output = WorkbenchHelper.createPlatformResourceOutputStream(getConInfoFileName(aProj));
				p.store(output, null);
				// save the password into the project's session properties
				try {
					// The password is not written to .conInfo. It is kept only as a session
					// property, qualified by the project name, and Eclipse does not persist
					// session properties across sessions.
					QualifiedName qualifiedName = new QualifiedName(aProj.getName(), PASSWORD);
					aProj.setSessionProperty(qualifiedName, conInfo.getProperties().getProperty(PASSWORD));
				} catch (CoreException e) {
					//ignore
				}
			} catch (IOException e) {
				DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);  
			} finally {
				if( output != null ){
					try { 
						output.close(); 
					} catch (IOException e) {
						//do nothing 
					} 
				} 
			}
		}
	}	

	/**
	 * Stores the specified key-value in the specified property file
	 * @param aProperty The property where the key value pair needs to be set.
	 * @param aKey Key to be set in the property
	 * @param aValue Value for the specified key
	 * @return <code>true</code> if the key already had the same value
	 */
	private static  boolean setPropertyValue(Properties aProperty, String aKey, String aValue) {
	   if (aProperty != null && aKey != null && aValue != null) {
		  // Properties.setProperty returns the previous value. A null previous value makes this
		  // false.
		  String previousValue = (String) aProperty.setProperty(aKey, aValue);
		  return aValue.equals(previousValue); 
	   }
	   return false;
	}

	/**
	 * Gets the value associated with a key in a property string.  
	 * @param aProperty Property string from which the key-value pair has to be retrieved
	 * @param aKey Key for which the value has to be retrieved
	 * @return Value for the specified key. <code>null</code> if <code>aProperty</code> or <code>aKey</code> 
	 * is <code>null</code> or if a key cannot be found in the property string
	 */
	private static  String getPropertyValue(Properties aProperty, String aKey){
		if (aProperty != null && aKey != null)
			return (String)aProperty.get(aKey);
		return null;
	}

	/**
	 * Gets the key-value pair for the specified key in the specified project
	 * @param aProj Specified project in which the key-value pair has to be retieved
	 * @param aKey Key for which the value has to be retrieved
	 * @return Value associated with the key in the specified project. Returns <code> null</code> if <code>aProj</code> 
	 * is <code>null</code> or if <code>aKey</code> is <code>null</code> or if a key cannot be found in the property string
	 */
	public static String getPropertyValue(IProject aProj, String aKey) {
	   if (aProj == null || aKey == null)
		  return null;
	   return getPropertyValue(getProjProperty(aProj), aKey);
	}

	public static ConnectionInfo restoreConInfo(IProject aProj) {
		IFile file = getConInfoFile( aProj );
		return restoreConInfo( file );
	}
	
	/*
	 * Restores the connectionInfo from the given file.
	 */
	public static ConnectionInfo restoreConInfo(IFile file) {
		ConnectionInfo conInfo = null;
		if( file != null) { 
			InputStream input = null;
			try {  			
				// A missing .conInfo makes getContents throw a ResourceException. That case
				// returns null without logging.
				input = file.getContents();
				Properties properties = new Properties();
				properties.load(input);  
				String dbProduct = properties.getProperty(PRODUCT);
				String dbVersion = properties.getProperty(VERSION);
				DatabaseDefinition dbDef = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(dbProduct, dbVersion);
				ConnectionManager conMgr = DataToolsPlugin.getDefault().getConnectionManager();
				String conName = properties.getProperty(CONNECTION_NAME);
				// conInfo is assigned before the remaining setters run. A later exception is
				// logged, and the partly filled object is still returned.
				conInfo = conMgr.createConnectionInfo(dbDef,conName);
				conInfo.setDriverClassName(properties.getProperty(DRIVER_NAME));
				conInfo.setLoadingPath(properties.getProperty(LOAD_PATH));
				conInfo.setDatabaseName(properties.getProperty(DATABASE_NAME));
				conInfo.setURL(properties.getProperty(URL));					
				// The user name is set only when one was stored, so the value from
				// createConnectionInfo is kept otherwise.
				if (properties.getProperty(USERID)!=null) {
					conInfo.setUserName(properties.getProperty(USERID));
				}	
				((ConnectionInfoImpl)conInfo).setIdentifierQuoteString(properties.getProperty(IDENTIFIER_QUOTE_STRING));	
				((ConnectionInfoImpl)conInfo).setDatabaseProductVersion(properties.getProperty(DATABASE_PRODUCT_VERSION));					
				
            } catch (ResourceException e1) {
            	// ignored: no connection info is restored
            }catch (Exception e) {
				DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);  
			} finally {
				if( input != null ){
					try { 
						input.close(); 
					} catch (IOException e) {
						//do nothing 
					} 
				} 
			}
		} 
		return conInfo;
	   	
	}
	/**
	 * Gets the connection information file for the specified project
	 * @param aProj Project for which the connection information file has to retieved
	 */
	private static IFile getConInfoFile(IProject aProj) {
	   return aProj.getFile(CONNECTION_INFO);  //$NON-NLS-1$
	}


	private static String  getProjInfoFileName(IProject aProj) {
	   // File.separator builds a workspace-relative path for createPlatformResourceOutputStream,
	   // paired with getProjInfoFile for reads.
	   return aProj.getName()+ File.separator + PROJECT_INFO;	// $NON-NLS-1$ 
	}

	private static String  getConInfoFileName(IProject aProj) {
		   return aProj.getName()+ File.separator + CONNECTION_INFO;	  //$NON-NLS-1$ 
	}
	
	/**
	 * Gets the project property file for the specified project.
	 * @param aProj Project for which the file need to be retrieved
	 * @return Project property file associated with the project.
	 */
	private static IFile  getProjInfoFile(IProject aProj) {
	   return aProj.getFile(PROJECT_INFO); // $NON-NLS-1$ 
	}


	
	public static IDatabaseDevelopmentProject getProjectNode(String aProjName) {
		return getProjectNode(findProject(aProjName));
	}

	
	public static IDatabaseDevelopmentProject getProjectNode(IProject aProj) {
		return ProjectExplorerContentProvider.getInstance().getRootProject(aProj);
	}
	
	public static IVirtual getFolder(String aProjName, Class aFolderType) {
		return getFolder(findProject(aProjName),aFolderType);
	}
	

	public static IVirtual getFolder(IProject aProj, Class aFolderType) {
		IVirtual folder = null;
		// This returns null when the explorer has no root node for the project, including when
		// aProj is null after findProject finds nothing.
		if (getProjectNode(aProj) == null) return null;
		List folders = getProjectNode(aProj).getChildren();
		for (int i=0;i < folders.size();i++) {
			IVirtual f = (IVirtual)folders.get(i);
			// The first folder, in child order, whose class is aFolderType or a subtype wins.
			if (aFolderType.isAssignableFrom(f.getClass())) {
				folder = f;
				break;
			}
		}
		return folder;
	}
	
	public static boolean areEqual(DB2XMLSchemaDocument one, DB2XMLSchemaDocument two, IProject aProj) {
		if (one == null || two == null) {
			return false;
		}
		ConnectionInfo conInfo = getConnectionInfo(aProj); 
		String delimiter = conInfo == null ? null : conInfo.getIdentifierQuoteString();
		// The default delimiter is a double quote when the connection reports none or an empty
		// one. Only the first character of the quote string is used.
		char delim = '"';
		if (delimiter != null && delimiter.length() > 0) {
			delim = conInfo.getIdentifierQuoteString().charAt(0);
		}
		if (SQLIdentifier.equals(one.getName(), two.getName(),delim)) {
			String oneSchemaLocation = one.getSchemaLocation();
			String oneTargetNamespace = one.getTargetNamespace();
			String twoSchemaLocation = two.getSchemaLocation();
			String twoTargetNamespace = two.getTargetNamespace();
			// Two nulls count as equal. Non-null values are compared case-sensitively with equals.
			boolean sameTargetNamespace =   (oneTargetNamespace == null && twoTargetNamespace== null ) ||  // both null
			(oneTargetNamespace != null &&  oneTargetNamespace.equals(twoTargetNamespace));  // both non null and the same value
			boolean sameLocation =  (oneSchemaLocation== null && twoSchemaLocation== null ) || // both null
			(oneSchemaLocation != null && oneSchemaLocation.equals(twoSchemaLocation));  // both non null and same values
			if ( sameLocation && sameTargetNamespace) {
				return true;
			}
		}
		return false;
	}

	
	public static boolean is390(IProject aProj) {	
		boolean is390 = false;
		ConnectionInfo conInfo = getConnectionInfo(aProj);
		if ( conInfo != null ) {
			DB2Version ver = new DB2Version(conInfo);
			is390 = ver.isDB390();
		}
		return is390; 
	}
	
	public static boolean isZSeriesNature(IProject aProj) {
	   boolean isZSeriesNature = false;
	   try {
		   isZSeriesNature =  aProj.hasNature("com.ibm.datatools.project.dev.ZSeriesNature"); //$NON-NLS-1$
	   } catch(CoreException e){
	   	   DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
	   }
	   return isZSeriesNature;
	}
	
    // lazily loaded DB2XMLSchema class
    static Class xmlSchemaClass;
	public static boolean isSupported(DB2Version aVer, Class aClass, String aLang, boolean isXMLSupported) {
		boolean isSupported = false;
		// Only UNO versions can be supported. Every other version returns false.
		if (aVer != null && aClass != null && aVer.isUNO()) {  
		    // The class is looked up by name once and cached in xmlSchemaClass. If it is missing,
		    // that surfaces as NoClassDefFoundError rather than a checked exception.
		    Class c = xmlSchemaClass;
			if (c==null) {
			   try {
			     c =  Class.forName("com.ibm.db.models.db2.DB2XMLSchema"); //$NON-NLS-1$
			   } catch (ClassNotFoundException e) {
			   	throw new NoClassDefFoundError(e.getMessage());
			   }
			   xmlSchemaClass = c;
			}
            // Only DB2XMLSchema and its subtypes can be supported. They also need isXMLSupported
            // and version 9 or later. Any other class returns false.
            if ( c.isAssignableFrom(aClass) && isXMLSupported && aVer.isAtLeast(9)) { 
               isSupported = true;
			}	
		}
	    return isSupported;
	}

	
	public static boolean showFolder(FolderDefinition folder, IProject project) {
		if (project == null)
			return false;
		ConnectionInfo coninfo = getConnectionInfo(project);
		if (coninfo == null)
			return false;
			
        DatabaseDefinition dbDefinition= coninfo.getDatabaseDefinition();
        DB2Version db2version = DB2Version.getSharedInstance(coninfo);
    
	    // The folder qualifies if at least one SQL model object has at least one DB filter met by
	    // this connection's definition and version.
	    Iterator sqlClassIt = folder.getSqlModelObjects().keySet().iterator();
	    boolean isSupported = false;
	    while (sqlClassIt.hasNext()) {
			Class sqlClass = (Class) sqlClassIt.next();
			SQLModelObject sql = (SQLModelObject)folder.getSqlModelObjects().get(sqlClass);
	        Iterator dbIt = sql.getDbFilters().iterator();
	        boolean supported = false;
	        while (dbIt.hasNext()) {
	            	DBRequirement dbfilter = (DBRequirement) dbIt.next();
				if (dbfilter.meetsRequirements(dbDefinition,db2version)){
		            supported =  true;
				}
		    }
	      isSupported = supported || isSupported;
		}
		// An empty model object map leaves isSupported false, so this check agrees with the one
		// below.
		if (folder.getSqlModelObjects().isEmpty())
				return false;
		if (!isSupported)
				return false;
		// Folder-specific validation runs last, only after the database requirements pass.
		return folder.validateFolder(project);				
	}

	public static String[] getSupportedFileExtensions(IVirtual aVirtualFolder){
		List list = new ArrayList();
		// Query folders always allow sql and ddl. Generic folders supply their own list, and any
		// other folder gets an empty array.
		if(aVirtualFolder instanceof IQueryFolder){
			list.add("sql"); //$NON-NLS-1$
			list.add("ddl"); //$NON-NLS-1$
		}else if(aVirtualFolder instanceof IGenericFolder){
			IGenericFolder genfo = (IGenericFolder)aVirtualFolder;
			list.addAll(genfo.getSupportedFileExtensions());						
		}
		
		String[] fileExtensions = new String[list.size()];
		for (int i=0;i< list.size();i++) {
			fileExtensions[i] = (String)list.get(i);
		}
		return fileExtensions;
	}
	public static boolean isCompatible(IVirtual aVirtualFolder, SQLObject anSQLObject){
		if(aVirtualFolder != null && anSQLObject != null){
			if(aVirtualFolder instanceof IGenericFolder){
				IGenericFolder genfo = (IGenericFolder)aVirtualFolder;
				// A generic folder accepts the object when one of its model classes is the
				// object's class or a supertype of it.
				for(Iterator it = genfo.getSupportedModelClasses().iterator(); it.hasNext();){
					Class clazz = (Class)it.next();
					if(clazz.isAssignableFrom(anSQLObject.getClass()))
						return true;
				}				
			}
			// SQL statements belong to query folders, and this is checked even when the folder is
			// not generic.
			if(anSQLObject instanceof SQLStatement && (aVirtualFolder instanceof IQueryFolder))
				return true;
		}
		return false;
	}	
}
