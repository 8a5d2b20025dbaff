/*
 * Stores and reads per-project settings as string properties through the shared CoreProjectHelper
 * instance, and derives build-path and database connection data for a workspace project. Typed
 * getters and setters map booleans and strings onto the key constants below. An unset key reads as
 * null, which Boolean.valueOf turns into false unless a getter picks another default. Setting the
 * connection key also writes the profile's details to a .conInfo file in the project, so
 * getConnectionProfile can recreate the profile through restoreConProfile when the profile manager
 * no longer knows that name. The class-path helpers walk the resolved class path, follow project
 * references recursively, and feed getProjectClassLoader.
 */
package com.ibm.datatools.javatool.core.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.CoreProjectHelper;
import com.ibm.datatools.common.util.CoreProjectHelperConstants;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.javatool.core.DataCorePlugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.internal.resources.ResourceException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IConnectionProfileProvider;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.ecore.resource.impl.PlatformResourceURIHandlerImpl;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;

/**
 * All members are static. Implementing CoreProjectHelperConstants lets that interface's constants
 * be used here without qualification.
 */
public class ProjectHelper implements CoreProjectHelperConstants{
	
	/*current schema*/
	public static final String CURRENT_SCHEMA = "currentSchema";
	
	/**
	 * When this key holds "true", getCurrentSchema derives the schema from the profile's user id
	 * instead of the stored CURRENT_SCHEMA value.
	 */
	public static final String CURRENT_SCHEMA_TO_USERID = "useridCurrentSchema";
	
	/**
	 * Read by isGenerateSchema. isOmitSchema is its negation, so an unset key means the schema is
	 * omitted.
	 */
	public static final String GENERATE_SCHEMA = "generateSchema";
	
	//does the project treats the impls as user code
	public static final String IMPLTREATED_ASUSERCODE = "implTreatedAsUserCode";
	
	public static final String ENABLE_SQL_CAPTURING = "enableSqlCapturing";
	
	/**
	 * isProjectCorrectDSDLevel compares the value held under this key by exact string equality.
	 */
	public static final String DSD_PROJECT_LEVEL = "DSDLevel";
	
	public static final String PDQXML_BIND_ON_SAVE = "pdqxmlBindOnSave";
	
	public static final String XMLJPA_PATH = "XmlJpaPath";
	
	//the current path for generation
	public static final String CURRENT_PATH = "currentPath";


	/**
	 * Delegates to the shared CoreProjectHelper instance, the same store that every getter here
	 * reads.
	 */
	public static void removeProjProperty(IProject aProj){
		CoreProjectHelper.getInstance().removeProjProperty(aProj); 
	}

	/**
	 * Returns the whole property set of the project. getPropertyValue(IProject, String) looks a
	 * single key up in it.
	 */
	private static Properties getProjProperty(IProject aProj){
		return CoreProjectHelper.getInstance().getProjProperty(aProj);
	}

	public static void setProjProperty(IProject aProj, String aKey, String aValue){
		CoreProjectHelper.getInstance().setProjProperty(aProj, aKey, aValue);
	}
	
	/**
	 * Stored as "true" or "false". isEnableSQLCapturing parses it back and reads an unset key as
	 * false.
	 */
	public static void setEnableSQLCapturing(IProject aProj, boolean isProfiler){
		setProjProperty(aProj, ENABLE_SQL_CAPTURING, String.valueOf(isProfiler));
	}

	public static boolean isEnableSQLCapturing(IProject aProj){
		return Boolean.valueOf(getPropertyValue(aProj, ENABLE_SQL_CAPTURING)).booleanValue();
	}

	
	public static void setPdqXmlBindOnSave(IProject aProj, boolean bindOnSave){
		setProjProperty(aProj, PDQXML_BIND_ON_SAVE, String.valueOf(bindOnSave));
	}
	public static boolean getPdqXmlBindOnSave(IProject aProj){
		return Boolean.valueOf(getPropertyValue(aProj, PDQXML_BIND_ON_SAVE)).booleanValue();
	}
	
	/**
	 * The level is stored as given, with no check of its form.
	 */
	public static void setDSProjectLevel(IProject aProj, String levelNum) {	
		setProjProperty(aProj, DSD_PROJECT_LEVEL, levelNum);
	}
	
	public static String getDSProjectLevel(IProject aProj) {	
		return getPropertyValue(aProj, DSD_PROJECT_LEVEL);
	}

	/**
	 * Boolean.valueOf gives false for null and for any text other than "true" (ignoring case), so
	 * an unset key yields false. The catch turns anything thrown by the property lookup into false
	 * as well.
	 */
	public static boolean isGenerateSchema(IProject aProj){
		boolean selected = false;
		try{
			String stringValue = getPropertyValue(aProj, GENERATE_SCHEMA);
			selected = Boolean.valueOf(stringValue).booleanValue();
		}catch(Exception e){
			//Swallow
			selected = false;
		}
		return selected;
	}

	/**
	 * Does nothing for a null project, a null name, or a name with no profile, so any earlier
	 * .conInfo file is then left as it was.
	 */
	private static void saveConnectionInfo(IProject aProj, String aConName){
		if((aProj == null)||(aConName == null)){
			return;
		}
		IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(aConName);
		
		if(profile != null){
			// uidPwd[0] is saved as the user id. uidPwd[1] is read further down, so the array
			// needs at least two entries.
			String[] uidPwd=ConnectionProfileUtility.getUidPwd(profile);
			String  url = ConnectionProfileUtility.getURL(profile);
			String  dbName =ConnectionProfileUtility.getDatabaseName(profile);
			String[] vv=ConnectionProfileUtility.getVendorVersion(profile);
			String  driverPath = ConnectionProfileUtility.getDriverPath(profile);
			String driverClass=ConnectionProfileUtility.getDriverClass(profile);
			String driverID=ConnectionProfileUtility.getDriverDefinitionID(profile);
			String providerID = ConnectionProfileUtility.getProviderID(profile);
			
			// setPropertyValue skips null values, so a field the profile lacks is absent from the
			// file and reads back as null in restoreConProfile.
			Properties p = new Properties();
			
			setPropertyValue(p, "conName", profile.getName());
			setPropertyValue(p, "userid", uidPwd[0]);
			setPropertyValue(p, "url", url);
			setPropertyValue(p, "databaseName", dbName);
			setPropertyValue(p, "product", vv[0]);
			setPropertyValue(p, "version", vv[1]);
			setPropertyValue(p, "jarList", driverPath);
			setPropertyValue(p, "driverName", driverClass);
			setPropertyValue(p, "driverDefinitionID", driverID);
			setPropertyValue(p, "profileProviderID", providerID);
			
			// The keys written here are exactly the ones restoreConProfile reads back, so renaming
			// a key needs the same change there.
			saveConnectionProperties(aProj, p);
			
			try{
				// kept as a session property of the project, not written to the info file
				QualifiedName qualifiedName = new QualifiedName(aProj.getName(), "password");
				// The value stored under the "password" key is uidPwd[1], the password of the profile.
				aProj.setSessionProperty(qualifiedName, uidPwd[1]);
			}catch(CoreException ce){
				//Swallow - exception is largely non-recoverable
			}
		}	
		
	}

	

	/**
	 * Writes the properties in java.util.Properties text form to the project's .conInfo path
	 * through the EMF platform resource stream. An IOException is logged, not thrown.
	 */
	private static void saveConnectionProperties(IProject aProj, Properties p){
		OutputStream output = null;
		
		try{
			output = PlatformResourceURIHandlerImpl.WorkbenchHelper.createPlatformResourceOutputStream(getConInfoFileName(aProj), 
					null);
			p.store(output, null);
		}catch(IOException e){
			DataCorePlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}finally{
			if(output != null){
				try{
					output.close();
					// Runs only after a successful close and leaves the caller's Properties object
					// empty.
					p.clear();
				}catch(java.io.IOException ce){
				}
			}
		}
	}
	
         

    /**
     * Unlike the other boolean getters, an unset key reads as true here. Any stored text other
     * than "true" (ignoring case) reads as false.
     */
    public static boolean getImplTreatedAsUserCode(IProject aProj){
    	//this is the default
    	String bValue = getPropertyValue(aProj, IMPLTREATED_ASUSERCODE);
    	if(bValue == null){
    		return true;
    	}

    	return Boolean.valueOf(bValue).booleanValue();
    }
	
    public static void setImplTreatedAsUserCode(IProject aProj, boolean implTreatedAsUserCode){	
    	setProjProperty(aProj, IMPLTREATED_ASUSERCODE, Boolean.toString(implTreatedAsUserCode));
    }
    
    /*
     * Returns the stored XML JPA path, or null if none is set.
     */
    public static String getXMLJPAPath(IProject aProj){
		String xmlPath = getPropertyValue(aProj, XMLJPA_PATH);
		if (xmlPath==null){
			return null;
		}
		return xmlPath;
    }
    
    
    public static void setXMLJPAPath(IProject aProj, String path){
    	setProjProperty(aProj, XMLJPA_PATH, path);
    }
    
	/**
	 * Returns true only when the key already held an equal value. A null property set, key or
	 * value leaves the set untouched and returns false. No caller in this class uses the result.
	 */
	private static boolean setPropertyValue(Properties aProperty, 
			                               String aKey,
			                               String aValue){
		if((aProperty == null)||(aKey == null)||(aValue == null)){
			return false;
		}
		
		String previousValue = (String)aProperty.setProperty(aKey, aValue);
		return aValue.equals(previousValue);
		
	}
	
	/**
	 * Uses get rather than getProperty, so defaults chained into the Properties object are not
	 * consulted.
	 */
	private static String getPropertyValue(Properties aProperty,
					   					String aKey){
		if((aProperty == null)||(aKey == null)){
			return null;
		}
		
		return (String)aProperty.get(aKey);
	}
	
	/**
	 * Shared entry point for every typed getter. A null project or key returns null, the same as
	 * an unset key.
	 */
	public static String getPropertyValue(IProject aProj, String aKey){
		if((aProj == null)||(aKey == null)){
			return null;
		}
		return (getPropertyValue(getProjProperty(aProj), aKey));
	}
	
	/**
	 * Workspace handle to .conInfo at the project root, read by restoreConProfile.
	 */
	private static IFile getConInfoFile(IProject aProj){
		return aProj.getFile(".conInfo");
	}
	
	/**
	 * Builds the path string for the EMF output stream in saveConnectionProperties: the project
	 * name, the platform file separator, then .conInfo.
	 */
	private static String getConInfoFileName(IProject aProj){
		return aProj.getName() + File.separator + ".conInfo";
	}
	
    /**
     * Returns project-relative source folders. Each raw source entry path starts with the project
     * name, and removeFirstSegments(1) drops it, so /P/src becomes src. Returns null for a
     * non-Java project, or when the raw class path cannot be read, in which case the error is
     * logged.
     */
    public static List<IPath> getSourcePaths(IProject p){
        IJavaProject javaProj = getJavaProject(p);
        if (javaProj == null) {
           return null;
        }
        IClasspathEntry cp[] = null;
        try {
         cp = javaProj.getRawClasspath();
        } catch (JavaModelException ex) {
           DataCorePlugin.writeLog(ex);
           return null;
        }
        List<IPath> sourcePaths = new ArrayList<IPath>();          
        for(int i=0; i< cp.length; i++){
           if(cp[i].getEntryKind() == IClasspathEntry.CPE_SOURCE){
              sourcePaths.add(cp[i].getPath().removeFirstSegments(1));
           }
        }
        return sourcePaths;
     }
    
    
    /**
     * Starts the recursive walk with an empty visited set. Every nested call shares that set, so
     * each referenced project is processed at most once.
     */
    public static Set<IPath> getClassPaths(IJavaProject javaProj) throws JavaModelException{
    	IWorkspaceRoot root = javaProj.getProject().getWorkspace().getRoot();
    	Set<IJavaProject> projectsProcessed = new HashSet<IJavaProject>();
         Set<IPath> classPaths = getClassPaths(javaProj,projectsProcessed,root);
   	      	
      	return classPaths;
     }

	/**
	 * Collects file-system locations in insertion order: the project's output folder first, then
	 * its library entries, then, recursively, the same for each referenced project. Repeated paths
	 * collapse in the LinkedHashSet, and null arguments give an empty set.
	 */
	protected static Set<IPath> getClassPaths(IJavaProject javaProj, Set<IJavaProject> projectsProcessed, IWorkspaceRoot root) throws JavaModelException {
		if(root== null || projectsProcessed==null || javaProj == null){
			return new LinkedHashSet<IPath>();
		}
		
		if(projectsProcessed.contains(javaProj)){
			//already visited: avoids endless recursion on cyclic project references
			return new LinkedHashSet<IPath>();
		}
		projectsProcessed.add(javaProj);
		
		Set<IPath> classPaths = new LinkedHashSet<IPath>();
		
		IPath binPath = javaProj.getOutputLocation();
		
		// findMember resolves workspace-relative paths. A found resource is replaced by its
		// absolute location on disk.
		IResource binPathResource = root.findMember(binPath);
		if (binPathResource == null ) {
			//not a workspace resource, use the path as it is
			classPaths.add(binPath);
		}else{
			classPaths.add(binPathResource.getLocation());
		}
				
		// Passing true skips unresolvable entries instead of throwing. Variable and container
		// entries come back already expanded into libraries and projects.
		IClasspathEntry[] classpathEntries = javaProj.getResolvedClasspath(true);
		for (IClasspathEntry entry : classpathEntries) {
			// Only library and project entries contribute. Source entries add nothing here.
			if(entry.getEntryKind() == IClasspathEntry.CPE_LIBRARY){
				IPath cpPath = entry.getPath();
				IResource res = root.findMember(cpPath);
				if(res==null){
					classPaths.add(cpPath);
				}else{
					classPaths.add(res.getLocation());
				}
			}else if(entry.getEntryKind() == IClasspathEntry.CPE_PROJECT){
				IPath otherProjectPath = entry.getPath();
				// The first segment of a project entry path is the project name, so /Other gives
				// the project Other.
				IProject otherProject = root.getProject(otherProjectPath.segment(0));
				IJavaProject yetAnotherJavaProject =  JavaCore.create(otherProject);
				if(yetAnotherJavaProject!=null){
					// A referenced project that was already visited returns an empty set through
					// the check above, which ends cycles.
					classPaths.addAll(getClassPaths(yetAnotherJavaProject,projectsProcessed,root));
				}
			}
		} 
		return classPaths;
	}
    
    /**
     * paths come back with a project name
     */
    public static List<IPath> getWorkspaceRelativeSourcePaths(IProject p){
        // Same walk as getSourcePaths, but keeps the leading project segment (/P/src). That lets
        // results be compared directly with workspace paths in getSourcePathOfPath.
        IJavaProject javaProj = getJavaProject(p);
        if (javaProj == null) {
           return null;
        }
        IClasspathEntry cp[] = null;
        try {
         cp = javaProj.getRawClasspath();
        } catch (JavaModelException ex) {
           DataCorePlugin.writeLog(ex);
           return null;
        }
        List<IPath> sourcePaths = new ArrayList<IPath>();          
        for(int i=0; i< cp.length; i++){
           if(cp[i].getEntryKind() == IClasspathEntry.CPE_SOURCE){
              sourcePaths.add(cp[i].getPath());
           }
        }
        return sourcePaths;
     }
    
     /**
      * Returns null for a null project, for a project without the Java nature, or when the nature
      * lookup throws, as it does for a closed or missing project.
      */
     public static IJavaProject getJavaProject(IProject p){
    	 if (p == null) {
    		 return null;
    	 }
    	 try {
    		 return p.getNature(JavaCore.NATURE_ID) == null ? null : JavaCore.create(p);
    	 } catch (CoreException e) {
    		 return null;
    	 }
     }
     
    /**
     * Check for data nature
     * 
     * @param project the project to be checked.
     * 
     **/
    public static boolean projectHasDataNature(IProject project) {
    	// A CoreException, such as for a closed project, is logged and counted as the nature being
    	// absent.
    	try {
    		if (!project.hasNature("com.ibm.datatools.javatool.core.datanature")) {
    			return false;
    		}
    	} catch (CoreException e) {
    		DataCorePlugin.writeLog(e);
    		return false;
    	}
		return true;
    }
	
	/**
	 * Does not look for nested packages, doesn't crawl upwards, straight path match.
	 */

	public static IPath getSourcePathOfPath(IPath filePath, IProject currentProject){
		// filePath must be workspace-relative, starting with the project name, or nothing matches.
		// The first source folder in class-path order that is a prefix wins: if /P/src is listed
		// before /P/src/gen, the file /P/src/gen/A.java yields /P/src.
		IPath path = null;
		List<IPath> srcPaths = getWorkspaceRelativeSourcePaths(currentProject);
		// Returns null when the project has no Java nature, because the source path
		// list is null then.
		if (srcPaths == null) {
			return null;
		}
		Iterator<IPath> iter = srcPaths.iterator();
		while(iter.hasNext()){
			path = (iter.next());
			if(path.isPrefixOf(filePath)){
				return path;
			}
		}
		// When no source path is a prefix of filePath, null is returned.
		return null;
	}
	
	/**
	 * Uses project-relative source paths. getSourcePaths returns null for a non-Java project, and
	 * that null is passed straight to the overload below.
	 */
	public static IPath packageOfFile(IFile file, IProject currentProject){
		List<IPath> srcPaths = ProjectHelper.getSourcePaths(currentProject);
		return packageOfFile(file, srcPaths);	
	}
	/**
	 * srcPaths must be non-null and project-relative. For src/com/x/A.java with source folder src,
	 * one segment is removed from the front and the file name from the end, giving com/x. A file
	 * directly in src gives an empty path, and a file outside every source folder gives null.
	 */
	public static IPath packageOfFile(IFile file, List<IPath> srcPaths){
		IPath path = null;
		Iterator<IPath> iter = srcPaths.iterator();
		while(iter.hasNext()){
			IPath candidate = (iter.next());
			if(candidate.isPrefixOf(file.getProjectRelativePath())){
				path = candidate;
				break;
			}
		}
		if(path==null) return path; //no source path was matched
		int levels = path.segmentCount(); //num of levels in source path
		return file.getProjectRelativePath().removeFirstSegments(levels).removeLastSegments(1);	
	}
	
	/**
	 * Copies each key and its value into the project store one at a time. keySet covers only
	 * direct entries, so values reachable only through defaults are not copied.
	 */
	public static void setProjProperties(IProject project,Properties properties) {
		Iterator keys = properties.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String)keys.next();
			ProjectHelper.setProjProperty(project, key, properties.getProperty(key));
		}
		
	}	
	
	public static boolean isProjectCorrectDSDLevel(IProject project) {
		boolean isCorrectLevel = false;
		String projLevel = getDSProjectLevel(project);
		// Only the exact stored level "2211" (the level adding data access support and the
		// project upgrade write) counts as correct; a missing level is not correct.
		if ("2211".equals(projLevel)) {
			isCorrectLevel = true;
		}
		return isCorrectLevel;
	}
	
	/**
	 * The schema is stored in catalog form, converted against the project's connection.
	 * getCurrentSchema converts it back to SQL form.
	 */
	public static void setCurrentSchema(IProject aProj, String aCurrentSchema){
		String currentSchema = SQLIdentifier.toCatalogFormat(aCurrentSchema, getConnectionInfo(aProj));
		setProjProperty(aProj, CURRENT_SCHEMA, currentSchema);
	}
	
	/**
	 * Returns "" when no schema can be formed: in user-id mode without a profile, with no stored
	 * schema, or with no database definition for the profile.
	 */
	public static String getCurrentSchema(IProject aProj){
		String currentSchema = null;
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(aProj);
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		if(isCurrentSchemaToUserID(aProj)){
			if(profile != null){
				String userName = ConnectionProfileUtility.getUID(profile);
				// A user id that is null or only blanks counts as none.
				if((userName == null)||(userName.trim().length() <= 0)){
					//no user id in the profile: fall back to the OS user name
					currentSchema = SQLIdentifier.convertAuthID(System.getProperty("user.name"), dbDef);
				}else{
					userName = userName.trim();
					currentSchema = SQLIdentifier.convertAuthID(userName, dbDef);
				}
			}
			
		}else{
			currentSchema = getPropertyValue(aProj, CURRENT_SCHEMA );
		}
		
		if(currentSchema != null && dbDef != null) {
			return SQLIdentifier.toSQLFormat(currentSchema, dbDef);
		}
		
		return "";
		
	}
	
	/**
	 * Goes through getCurrentSchema, so the user-id mode and the "" result apply here too, before
	 * conversion to catalog form.
	 */
	public static String getCurrentSchemaInCatalogFormat(IProject aProj){
		String currentSchema = ProjectHelper.getCurrentSchema(aProj);
		return SQLIdentifier.toCatalogFormat(currentSchema, ProjectHelper.getConnectionInfo(aProj));
		
	}

	public static void setCurrentPath(IProject aProj, String aCurrentPath){
		setProjProperty(aProj, CURRENT_PATH, aCurrentPath);
	}
	
    /**
     * An unset path reads as the empty string, never null.
     */
    public static String getCurrentPath(IProject aProj){
		String currentPath = null;
		currentPath = getPropertyValue(aProj, CURRENT_PATH );
		if (currentPath == null) return "";
		
		return currentPath;
		
	}
    
    public static void setCurrentSchemaToUserID(IProject aProj, boolean toUserID){
		setProjProperty(aProj, CURRENT_SCHEMA_TO_USERID, String.valueOf(toUserID));
	}

    /**
     * An unset key reads as false, so the stored CURRENT_SCHEMA value is used by default.
     */
    public static boolean isCurrentSchemaToUserID(IProject aProj){
		String bValue = getPropertyValue(aProj, CURRENT_SCHEMA_TO_USERID);
	
		return Boolean.valueOf(bValue).booleanValue();
	}
	
	/**
	 * Stores the name, then snapshots the named profile into .conInfo so that a later
	 * getConnectionProfile can recreate it. saveConnectionInfo skips an unknown profile, leaving
	 * any earlier .conInfo in place.
	 */
	public static void setConnectionKey(IProject aProj, String aConName){
		setProjProperty(aProj, "ConnectionName", aConName);
		//also set the connectionInfo
		saveConnectionInfo(aProj, aConName);
	}
	
	public static String getConnectionKey(IProject aProj){
		return getPropertyValue(aProj, "ConnectionName");
	}

	/**
	 * Logs an error only when asked and no connection exists. The result is null in that case
	 * either way.
	 */
	public static ConnectionInfo getConnectionInfo(IProject aProj, boolean errorIfNoConn) {
		ConnectionInfo conInfo = getConnectionInfo(aProj);
		if(conInfo==null){
			//if no connection set
			if(errorIfNoConn){
				DataCorePlugin.writeLog(IStatus.ERROR, 0, 
						"###Error..com.ibm.datatools.javatool.utils.ProjectHelper:Project=" + aProj + " has no connection", null);
			}
		}
		return conInfo;
	}
	
	/**
	 * Returns null when no connection name is stored, or when the profile can neither be found nor
	 * restored.
	 */
	protected static ConnectionInfo getConnectionInfo(IProject aProj) {
		IConnectionProfile profile = getConnectionProfile(aProj);
		ConnectionInfo conInfo = null;
		if (profile != null) {
			conInfo = CoreUtils.getConnectionInfo(profile, false);
		}
		return (conInfo);
	}
	
	
    public static IConnectionProfile getConnectionProfile(IProject aProj, boolean errorIfNoConn){
    	IConnectionProfile conProfile = getConnectionProfile(aProj);
		if(conProfile==null){
			//if no connection set
			if(errorIfNoConn){
				DataCorePlugin.writeLog(IStatus.ERROR, 0, 
						"###Error..com.ibm.datatools.javatool.utils.ProjectHelper:Project=" + aProj + " has no connection", null);
			}
		}
		return conProfile;

	}
    /*
     * If the named profile no longer exists, restore it from the project file 
     * saved when the connection key was assigned to the project.
     */
	/**
	 * The generator properties of the project as {name, value} pairs, read from the project
	 * property "generatorProperties" where they stand flattened as name^value^ per pair; an empty
	 * list when there are none.
	 */
	public static List<String[]> getProjGeneratorProperties(IProject aProj){
		List<String[]> props = new java.util.ArrayList<String[]>();
		String flat = getPropertyValue(aProj, "generatorProperties"); //$NON-NLS-1$
		if (flat == null) {
			return props;
		}
		// The -1 limit keeps trailing empty fields, so "a^1^b^2^" splits into a, 1, b, 2 and an
		// empty last part. Pairs are taken only while both halves exist, so that empty last part,
		// or an odd leftover name, is dropped.
		String[] parts = flat.split("\\^", -1); //$NON-NLS-1$
		for (int i = 0; i + 1 < parts.length; i += 2) {
			props.add(new String[] { parts[i], parts[i + 1] });
		}
		return props;
	}

	/** The project folder of the data access files (properties, options and capture files). */
	public static String getDataAccessFolderName(IProject aProj){
		// Returns a fixed folder name whatever project is passed.
		return "pureQueryFolder"; //$NON-NLS-1$
	}

	/**
	 * Looks the profile up by the stored name. If the profile manager lacks it, the profile is
	 * recreated from .conInfo. Returns null when no name is stored.
	 */
	public static IConnectionProfile getConnectionProfile(IProject aProj){
		String conName = getConnectionKey(aProj);
		if(conName != null){
			IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(conName);
			if(profile==null){
				profile = restoreConProfile(aProj);
			}
			return profile;
		}
		return null;
	}

	public static IConnectionProfile restoreConProfile(IProject aProj) {
	  return restoreConProfile(getConInfoFile(aProj),aProj);
	}
	
	/**
	 * Loads .conInfo. If a profile named conName exists, it is returned as is; otherwise one is
	 * created from the saved values and looked up again by name. Failures are logged, except a
	 * ResourceException, and leave profile as found so far, possibly null.
	 */
	protected static IConnectionProfile restoreConProfile(IFile aFile, IProject aProj) {
		IConnectionProfile profile = null;
		if(aFile != null){

			InputStream input = null;
			try {
				input = aFile.getContents();
				Properties properties = new Properties();
				properties.load(input);
				String url =  properties.getProperty("url");
				String dbProduct =  properties.getProperty("product");
				String dbVersion= properties.getProperty("version");
				String dbName = properties.getProperty("databaseName");
				ProfileManager proMgr = ProfileManager.getInstance();
				String conName = properties.getProperty("conName");
				String driverName = properties.getProperty("driverName");
				String driverID = properties.getProperty("driverDefinitionID");
				String providerID = properties.getProperty("profileProviderID");
				String userID = properties.getProperty("userid");
				profile = proMgr.getProfileByName(conName);
				// if connection profile cannot be found, then create new one;
				// otherwise just reuse found profile
				Properties proProperties = new Properties();
				if (profile==null) {
					if (url != null)
						proProperties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
					if (driverID != null)
						proProperties.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", driverID);
					if (driverName != null)
						proProperties.setProperty("org.eclipse.datatools.connectivity.db.driverClass", driverName);
					if (dbName!= null)
						proProperties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", dbName);
					if (dbProduct != null)
						proProperties.setProperty("org.eclipse.datatools.connectivity.db.vendor", dbProduct);
					if (dbVersion != null)
						proProperties.setProperty("org.eclipse.datatools.connectivity.db.version", dbVersion);
					// No password is restored, since the info file never holds one;
					// saveConnectionInfo keeps it only as a project session property.
					if (userID != null) {
						proProperties.setProperty("org.eclipse.datatools.connectivity.uid", userID);
						proProperties.setProperty("org.eclipse.datatools.connectivity.db.username", userID); //$NON-NLS-1$
					}
					// saveConnectionInfo writes profileProviderID whenever the profile reports
					// one, so this fallback covers files without that key.
					if (providerID == null)
						providerID = getProfileProviderID(profile);

					ProfileManager pm = ProfileManager.getInstance();
		            // The profile is created with an empty description. The lookup after it
		            // fetches the new profile to return.
		            pm.createProfile(conName, "", providerID, proProperties);
		            profile = proMgr.getProfileByName(conName);
		   
		            				
				}//end giant if
				
				// The stream is also closed in the finally block when loading or profile
				// creation fails.
				input.close();
				properties.clear();
				proProperties.clear();
			} catch (ResourceException e) {
				// ignored, e.g. when the info file cannot be read
			} catch (Exception e) {
				DataCorePlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			} finally {
				if (input != null) {
					try {
						input.close();
					} catch (IOException ce) {
					}
				}
			} 

			
			
			
		}
		return profile;
	}
	//provider ID needed to create connection profile 'cos we restored from the info file
	protected static String getProfileProviderID(IConnectionProfile profile) {
		// Chooses a provider display name from the version flags of the profile, then returns the
		// id of a registered provider with exactly that name. If none matches, the default id
		// assigned here is returned.
		String pid = "org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile";
		DB2Version version = DB2Version.getSharedInstance(profile);
		String pname;
		//use the version to determine which enablement to use
		if (version.isDB390()) {
			pname = "DB2 for z/OS";
		} else if (version.isDB400()) {
			pname = "DB2 for i5/OS";
		} else if (version.isDerby()) {
			pname = "Cloudscape";
		} else {
			pname = "DB2 for Linux, UNIX, and Windows";
		}
        // If two providers share the name, the map's iteration order decides which id wins.
        Map<?,?> providers= ConnectionProfileManager.getInstance().getProviders();
		Iterator<?> p = providers.keySet().iterator();
		while(p.hasNext()){
			String id = (String)p.next();
			IConnectionProfileProvider provider = (IConnectionProfileProvider)providers.get(id);
			if (provider.getName().equals(pname)) {
				pid = id;
				break;
			}
		}
		return pid;
	}

	public static void setGenerateSchema(IProject aProj, boolean selected){
		setProjProperty(aProj, GENERATE_SCHEMA, Boolean.toString(selected));
	}

	/**
	 * The negation of isGenerateSchema, so an unset or unreadable value means the schema is
	 * omitted.
	 */
	public static boolean isOmitSchema(IProject aProj) {
		return !isGenerateSchema(aProj);
	}
	
	// builds a class loader from the JCC driver jars and the project class path
	public static URLClassLoader getProjectClassLoader(ConnectionInfo conInfo, IJavaProject javaProj) throws Exception{
		
		// Driver jar URLs come first when a connection is given, followed by every class-path
		// entry, and the loader searches its URLs in that order after its parent.
		List<URL> array = new ArrayList<URL>();

		if(conInfo != null){
			// The list returned here gets more URLs appended below, so it must be modifiable.
			array = CoreUtils.getJCCDriverPathUrls(conInfo);
		}

		Iterator<IPath> pathIter = getClassPaths(javaProj).iterator();
	    
	    while(pathIter.hasNext()) {
	    	IPath element = (IPath) pathIter.next();
	    	// File.toURI gives a file: URL and adds a trailing slash for an existing directory.
	    	// URLClassLoader needs that slash to treat the URL as a folder rather than a jar.
	    	URL url = element.toFile().toURI().toURL();
			array.add(url);
	    }

	    URL[] classPath  = new URL[array.size()];
	    classPath = (URL[]) array.toArray(classPath);
	    
	    // The parent is the system class loader. The caller owns the returned loader, and closing
	    // it releases any jar files it has opened.
	    URLClassLoader cl = new URLClassLoader(classPath);
		return cl;
		
	}
	
}
