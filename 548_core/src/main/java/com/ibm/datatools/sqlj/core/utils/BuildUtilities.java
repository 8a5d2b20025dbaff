package com.ibm.datatools.sqlj.core.utils;

import com.ibm.datatools.sqlj.core.ResourceHandler;
import com.ibm.datatools.sqlj.core.SQLJCorePlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.IProjectFacet;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;

public class BuildUtilities {
    public static final String copyright = "(c) Copyright IBM Corporation 2003."; //$NON-NLS-1$
    public static final String OLDPLUGIN_ID = "com.ibm.etools.sqlj"; //$NON-NLS-1$

    static final QualifiedName TRANSLATION_OPTIONS =
        new QualifiedName("com.ibm.datatools.sqlj.core", "db.translation");

    static final QualifiedName OLD_TRANSLATION_OPTIONS =
        new QualifiedName(OLDPLUGIN_ID, "db.translation");

    static final QualifiedName LONGPKGNAME_OPTION =
    	new QualifiedName("com.ibm.datatools.sqlj.core", "db.longpkgname");

    static final QualifiedName OLD_LONGPKGNAME_OPTION =
    	new QualifiedName(OLDPLUGIN_ID, "db.longpkgname");

    static final QualifiedName TRANSOURCEPATH_OPTION =
    	new QualifiedName("com.ibm.datatools.sqlj.core", "db.translationSourcepath");

    static final QualifiedName FOLDER_TYPE =
        new QualifiedName("com.ibm.datatools.sqlj.core", "type"); //$NON-NLS-1$ //$NON-NLS-2$

    static final QualifiedName OLD_FOLDER_TYPE =
        new QualifiedName(OLDPLUGIN_ID, "type"); //$NON-NLS-1$ //$NON-NLS-2$


    static final String EJBDEPLOY_NAME_QUALIFIER  = "com.ibm.etools.ejbdeploy";
        static final String JST_EJB_MODULE = "jst.ejb";
        static final String SETTINGS_FOLDER = ".settings";
        static final String GENERATION_FOLDER = "GenerationFolder";

        static final String DEPLOY_PROPERTIES_FILE = ".webspheredeploy";
        static final String GENERATION_FOLDER_ELEM = "generationFolder";
        static final String GEN_FOLDER_NAME_ELEM = "name";





    /**
     * errorType is stored as the marker severity. A failure to create or fill the marker is only
     * logged, so callers never see an exception.
     */
    public static void createMarker(
        String message,
        int lineNumber,
        IResource resource,
        int errorType) {
        try {
            IMarker marker =
                resource.createMarker(IMarker.PROBLEM);
            marker.setAttribute(IMarker.LINE_NUMBER, lineNumber);
            marker.setAttribute(IMarker.MESSAGE, message);
            marker.setAttribute(IMarker.SEVERITY, errorType);
        } catch (CoreException ce) {
            // A marker created before a later attribute fails stays on the resource with only the
            // attributes already set.
            SQLJCorePlugin.getDefault().writeLog(ce.getStatus());
        }

    }

    /**
     * This method returns all the profile (.ser) files in the SQLJ source folder
     * which are associated with the specified sqlj file
     * @param file - the sqlj file
     * @param packagePath - the package path ( if null, it will derived )
     * @param project - the current java project
     * @throws CoreException
     */
    public static IFile[] getProfileFilesInSrc(IFile file, IPath packagePath, IProject project, String javaSourceFolderName)
        throws CoreException {

        // The container is resolved from the folder name first, and the work is then delegated to
        // the container-based overload.
        IContainer serFolder = getSQLJJavaSourceContainer(file, packagePath, project, javaSourceFolderName);
        return getProfileFilesInSrc(file, packagePath, project, serFolder);
    }

    public static IFile[] getProfileFilesInSrc(IFile file, IPath packagePath, IProject project, IContainer serFolder)
    throws CoreException {
        ArrayList serFiles = new ArrayList();
        // When packagePath is null, it is derived from the project's source paths.
        if ( packagePath == null )
        	packagePath = packageOfFile(file, project);

        if (packagePath.segmentCount() > 0) {

            // Profiles live under the package path inside the container: a container gen with
            // package com/acme gives gen/com/acme. For the default package the container is used
            // as is.
            serFolder = project.getFolder(serFolder.getProjectRelativePath().append(packagePath));
        }

        // A missing folder gives an empty array, never null.
        if (!serFolder.exists())
            return new IFile[0]; //no profiles

        IResource[] member = serFolder.members();
        // A profile matches when its name starts with the base name plus "_SJProfile", as in
        // A_SJProfile0.ser for A.sqlj, and its extension is "ser" in any letter case.
        String serName = new StringBuffer().append(getBaseName(file)).append("_SJProfile").toString();

        for (int i = 0; i < member.length; i++) {
            if (member[i] instanceof IFile) {
                if ("ser".equalsIgnoreCase( //$NON-NLS-1$
                    ((IFile) member[i]).getFileExtension())) {
                    IFile serFile = (IFile) member[i];
                    if ( serFile.getName().startsWith(serName))
                        serFiles.add(serFile);
                }

            }
        }
        return (IFile[]) serFiles.toArray(new IFile[serFiles.size()]);

    }


    public static String getBaseName(IFile file) {
        String fileName = file.getName();
        return getBaseName(fileName);


    }

    public static String getBaseName(String fileName) {


        // Only the last dot counts: "a.b.sqlj" gives "a.b", a name without a dot is returned
        // whole, and ".sqlj" gives "".
        int extIndex = fileName.lastIndexOf("."); //$NON-NLS-1$
        if (extIndex == -1)
            return fileName;
        return fileName.substring(0, extIndex);


    }

    /**
     * This method returns the folder name for the sqlj java source folder
     */

    public static String getSQLJJavaSourceFolderName(IProject project)
        throws CoreException {

        IResource[] member = project.members();

        for (int i = 0; i < member.length; i++) {

            if (member[i] instanceof IFolder) {

                IFolder folder = (IFolder) member[i];

                String type = (String) folder.getPersistentProperty(FOLDER_TYPE);
                // The new qualifier takes precedence. The old-plugin qualifier is read only when
                // the new one is absent.
                if ( type == null )  // check for older project
                	type = (String) folder.getPersistentProperty(OLD_FOLDER_TYPE); // $NON-NLS-1$

                if (type != null
                    && type.equals("sqljJavaSource"))
                    return folder.getName();

            }

        }


        // This is reached only when no member folder is marked sqljJavaSource. After it comes the
        // preference, and finally an exception.
        if ( isEJBProject(project))
            return getEJBGenerationFolder(project);



        /*
         * We couldn't find a sqljJavaSource folder so
         * look for a pre-defined value
         */
        Preferences prefStore = SQLJCorePlugin.getDefault().getPluginPreferences() ;
        // Values from the preference store are trimmed only on return.
        String javaFolder  = (String)prefStore.getString("sqljJavaFolder") ;
        if ( javaFolder != null && !javaFolder.equals("")){
        	return javaFolder.trim();
        }


        String msg = ResourceHandler.NOSQLJJAVASOURCEFOLDER;

        throw new CoreException(
            new Status(IStatus.ERROR, "com.ibm.datatools.sqlj.core", IStatus.ERROR, msg, null));

    }

    public static String getAntScriptFolder(IProject project) throws CoreException {

        IResource[] member = project.members();

        for (int i = 0; i < member.length; i++) {

            if (member[i] instanceof IFolder) {

                IFolder folder = (IFolder) member[i];

                String type = (String) folder.getPersistentProperty(FOLDER_TYPE);
                if ( type == null )  // check for older project
                	type = (String) folder.getPersistentProperty(OLD_FOLDER_TYPE); // $NON-NLS-1$

                if (type != null && type.equals("antScript"))
                    return folder.getName();

            }

        }

        /*
         * We couldn't find an antScript folder so
         * look for a pre-defined value--create the folder if it's not there
         */
        Preferences prefStore = SQLJCorePlugin.getDefault().getPluginPreferences() ;
        String antFolderName  = (String)prefStore.getString("sqljAntFolder") ;
        if ( antFolderName != null && !antFolderName.equals("")){
            IFolder antFolder = project.getFolder(antFolderName);
            if ( !antFolder.exists()){
                antFolder.create(true,true,null);
            }
            // The folder is marked so that later calls find it by the member scan above.
            antFolder.setPersistentProperty(FOLDER_TYPE, "antScript");
        	return antFolderName.trim();
        }


        throw new CoreException(
            new Status(
                IStatus.ERROR,
                "com.ibm.datatools.sqlj.core",
                IStatus.ERROR,
                ResourceHandler.NOSQLJANTFOLDER, null));
    }

    public static boolean getModifyDebugPreference(){
       Preferences prefStore = SQLJCorePlugin.getDefault().getPluginPreferences() ;
       boolean modifyDebug = prefStore.getBoolean("sqljModifyDebug");
       return modifyDebug;
    }

    /**
     * Method that computes the name of the Ant Task
     * @return - the name of the Ant Task
     */
    public static String getAntTaskName(IFile file, IPath packagePath, IProject project) {
        String baseName = getBaseName(file);
        if ( packagePath == null )
        	packagePath = packageOfFile(file, project);
        // Package com/acme with base name A gives "com.acme.A". In the default package the path
        // string is empty, and only "A" is returned.
        String pkgName = packagePath.toString();

        pkgName = pkgName.replace('/', '.');
        if (!pkgName.equals(""))
            return new StringBuffer()
                .append(pkgName)
                .append(".")
                .append(baseName)
                .toString();
        return baseName;
    }

    public static IFile getAssociatedJavaFile(IFile sqljFile) throws CoreException{
        IProject project = sqljFile.getProject();
        IPath packagePath = packageOfFile(sqljFile, project);
        IContainer javaFileContainer = getSQLJJavaSourceContainer(sqljFile, packagePath, project, getSQLJJavaSourceFolderName(project));

        return getAssociatedJavaFile(sqljFile, packagePath, project, javaFileContainer);

    }

    /**
     * Get the associated java file
     * @param sqljFile - the SQLJ file
     * @param packagePath - it's package path
     * @param project - it's project
     * @param javaFileContainer - Java file container folder
     * @return - It's associated java file
     */
    public static IFile getAssociatedJavaFile(IFile sqljFile, IPath packagePath, IProject project, IContainer javaFileContainer) {
        String baseName = getBaseName(sqljFile);

        String javaFileName = new StringBuffer().append(baseName).append(".java").toString(); //$NON-NLS-1$


        // The path is container, then package, then the base name plus .java. The returned handle
        // may name a file that does not exist yet.
        IPath javaFilePath =
            javaFileContainer
                .getProjectRelativePath()
                .append(packagePath)
                .append(javaFileName);

        IFile javaFile = project.getFile(javaFilePath);

        return javaFile;

    }
    /**
     * This Method returns the appropriate SQLJ class
     */
    public static String getSQLJClass() throws CoreException {
        Preferences prefStore = SQLJCorePlugin.getDefault().getPluginPreferences() ;
     	String className = prefStore.getString("sqljClassName")  ;
        // When no class name preference is set, an error status is thrown rather than a default
        // being returned.
        if ( className != null  && !className.equals(""))
        	return className.trim();


        throw new CoreException(new Status(IStatus.ERROR,
                                           "com.ibm.datatools.sqlj.core", IStatus.ERROR, "No sqlj class specified", null));

    }

    /**
     * This method returns the path to the sqlj translator
     */
    public static String getSQLJTranslatorPath() {

        Preferences prefStore = SQLJCorePlugin.getDefault().getPluginPreferences() ;
     	// The preference is returned untrimmed and may be empty.
     	String sqljPath = prefStore.getString("sqljJARLib") ;
     	return sqljPath;

    }

    /**
     * use this to locate the jre install
     * @return the JAVA_HOME location
     */
    public static String getJavaHome() {

        String rtjar = Environment.getJreRtInstalledLocation();
        if (rtjar == null || rtjar.length() == 0)
            return null;
        // The result is two directory levels above the returned location, so a path ending in
        // lib/rt.jar yields the folder that holds lib. Null is returned when that folder does not
        // exist or no location is known.
        File javaHome = new File(rtjar).getParentFile().getParentFile();
        if (javaHome.exists())
            return javaHome.getAbsolutePath();
        else
            return null;


    }
    /**
     * Method that computes the name of the object profile
     * @return - the name of the object profile
     */
    public static String getProfileName(IFile file, IPath packagePath, IProject project) {
        if ( packagePath == null )
        	packagePath = packageOfFile(file, project);
        // Package com/acme and file A.sqlj give com/acme/A after the extension is removed, and
        // "com.acme.A" after the slashes are replaced.
        String propName =
            packagePath
                .append(file.getName())
                .removeFileExtension()
                .toString();


        propName = propName.replace('/', '.');
        return propName;
    }

    public static Properties loadProjSQLJProperties(IProject project)
        throws CoreException {
        Properties projProps = new Properties();
        // The new qualifier is read first and the old-plugin qualifier second, with "" as the
        // default. Only this key and the long package name have an old-key fallback.
        String to = (String)project.getPersistentProperty(TRANSLATION_OPTIONS);
        // check for an older plug-in project
        if ( to == null )
            to = (String)project.getPersistentProperty(OLD_TRANSLATION_OPTIONS);

        // Look for the default if one exists
        if ( to == null ){
            to = "";
        }


        projProps.setProperty("db.translation", to);

        String maxpkgsizeSetting = (String)project.getPersistentProperty(LONGPKGNAME_OPTION);

        // check for an older plug-in project
        if ( maxpkgsizeSetting == null )
            maxpkgsizeSetting = (String)project.getPersistentProperty(OLD_LONGPKGNAME_OPTION);

        // Look for the default if one exists
        if ( maxpkgsizeSetting == null ){
            maxpkgsizeSetting = "false";
        }
        projProps.setProperty("db.longpkgname", maxpkgsizeSetting);

        // translationSourcepath
        String tranSourcepathSetting = (String)project.getPersistentProperty(TRANSOURCEPATH_OPTION);

        // Look for the default if one exists
        if ( tranSourcepathSetting == null ){
        	tranSourcepathSetting = "false";
        }
        projProps.setProperty("db.translationSourcepath", tranSourcepathSetting);
        return projProps;
    }

    public static void saveProjProps(Properties projProps, IProject project)
        throws CoreException {
        try {

            // Only the new qualifier keys are written. Old-plugin values stay in place but are
            // shadowed, because loading checks the new key first. A property missing from
            // projProps yields null, which removes that project property.
            project.setPersistentProperty(
                TRANSLATION_OPTIONS,
                (String) projProps.getProperty("db.translation"));
            project.setPersistentProperty(LONGPKGNAME_OPTION, (String)projProps.getProperty("db.longpkgname"));
            project.setPersistentProperty(TRANSOURCEPATH_OPTION, (String)projProps.getProperty("db.translationSourcepath"));
        } catch (CoreException ex) {
            SQLJCorePlugin.getDefault().writeLog(ex.getStatus());
            // The failure is logged and then rethrown, so callers still see it.
            throw ex;
        }

    }

    /**
     * This method checks to see if the file
     * exist in a java source folder
     */
    public static boolean fileInSrcFolder(
        IFile file,
        IProject currentProject) {
        List srcPaths = ProjectUtilities.getSourcePaths(currentProject);
        return fileInSrcFolder(file, srcPaths);
    }

    /**
     * This method checks to see if the file
     * exist in a java source folder
     */
    public static boolean fileInSrcFolder(
        IFile file,
        List srcPaths) {
        Iterator iter = srcPaths.iterator();
        while ( iter.hasNext()){

            Path path = (Path)iter.next();
            // isPrefixOf compares whole segments, so source path src does not match srcgen/A.sqlj.
            if ( path.isPrefixOf(file.getProjectRelativePath()))
                return true;

        }
        return false;
    }

    public static IPath packageOfFile(IFile file, IProject currentProject) {
        List srcPaths = ProjectUtilities.getSourcePaths(currentProject);
        return packageOfFile(file, srcPaths);
    }

    public static IPath packageOfFile(IFile file, List srcPaths) {
        Iterator iter = srcPaths.iterator();
        while ( iter.hasNext()){

            Path path = (Path)iter.next();
            if ( path.isPrefixOf(file.getProjectRelativePath())){
                int levels = path.segmentCount();
                // The source-root segments and the file name are removed to give the package path:
                // src/com/acme/A.sqlj under source path src gives com/acme. The first matching
                // source path in list order wins, and null is returned when none matches.
                return file.getProjectRelativePath().removeFirstSegments(levels).removeLastSegments(1);
            }

        }
        return null;
    }

    /**
     * This method determines if the specified file is in a source path
     * @param file - the Source file
     * @param currentProject - the current Java project
     * @return true - file is in a source and output folder, false it not
     */
    public static boolean isFileInSrcAndOutputDir(IFile file, IProject currentProject) {
        // The leading segment is dropped so the output location is compared in the same
        // project-relative form as the source paths.
        IPath binpath = ProjectUtilities.getJavaProjectOutputLocation(currentProject).removeFirstSegments(1);
        List sourcePath = ProjectUtilities.getSourcePaths(currentProject);
        Iterator iter = sourcePath.iterator();
        while ( iter.hasNext()){

            Path path = (Path)iter.next();
            // This is true only when a single source path contains both the file and the output
            // folder, which means the output folder is that source folder or lies inside it.
            if ( path.isPrefixOf(file.getProjectRelativePath()) &&
                 path.isPrefixOf(binpath))

                return true;

        }
        return false;

    }

    /**
     * This method gets the Container for the specified sqlj file
     */
    static public IContainer getSQLJJavaSourceContainer(IFile file, IPath packagePath, IProject project, String javaSourceFolderName)
        throws CoreException {
        if ( packagePath == null )
        	packagePath = packageOfFile(file, project);
        IContainer javaOutputFolder;
        // EJB projects always use the named source folder. Other projects put the Java file beside
        // the SQLJ file's source root only when that source folder also holds the output.
        if ( isEJBProject(project)){
            javaOutputFolder = getSQLJJavaSourceFolder(project, javaSourceFolderName);

        } else  {

            // if the sqlj file is in the java output folder
            if ( isFileInSrcAndOutputDir(file, project)){
                // This removes the file name plus one segment per package level to reach the
                // source root. For src/com/acme/A.sqlj in package com/acme, three segments go and
                // src remains; if nothing remains, the project itself is the container.
                IPath javaFilePath = file.getProjectRelativePath().removeLastSegments(packagePath.segmentCount()+1);
                if (javaFilePath.segmentCount() > 0)
            	   javaOutputFolder = project.getFolder(javaFilePath);
                else // java file relative to project
                    javaOutputFolder = project;
            }else
                 javaOutputFolder = getSQLJJavaSourceFolder(project, javaSourceFolderName);
        }
        return javaOutputFolder;

    }


    /**
     * This method returns the IFolder for the SQLJ java source folder.  It is
     * is not there it is created.  If the sqljJavaSource folder can't be added
     * to the classpath, then return a folder for the java output location
     */
    static protected IFolder getSQLJJavaSourceFolder(
        IProject project, String javaSourceFolderName)
        throws CoreException {
    	// An empty folder name is rejected before any folder is created.
    	if (javaSourceFolderName.equals("")){
            throw new CoreException(
                    new Status(
                        IStatus.ERROR,
                        "com.ibm.datatools.sqlj.core",
                        IStatus.ERROR,
                        ResourceHandler.NOSQLJJAVASOURCEFOLDER, null));
    	}


        // A project's full path has one segment, so removing it leaves an empty path, and the
        // folder is placed directly under the project.
        IFolder javaSourceFolder =
            project.getFolder(
                    project.getFullPath().removeFirstSegments(1).append(
                            javaSourceFolderName));
        if (!javaSourceFolder.exists()) {
            // A newly created folder is added as a source entry. If the classpath update fails,
            // the folder is deleted and the Java output folder is used instead.
            javaSourceFolder.create(true, true, null);

            try {

                ProjectUtilities.appendJavaClassPath(
                    project,
                    JavaCore.newSourceEntry(javaSourceFolder.getFullPath()));

            } catch (JavaModelException ex) {
                SQLJCorePlugin.getDefault().writeLog(
                    IStatus.ERROR,0,
                    "###Error..com.ibm.datatools.sqlj.utils.BuildUtilities.getSQLJJavaSourceContainer",ex);

                // source path entry could not be created,
                // use default location instead
                IPath binpath =
                    ProjectUtilities
                        .getJavaProjectOutputLocation(
                            project).removeFirstSegments(
                        1);
                javaSourceFolder.delete(true, null);
                javaSourceFolder = project.getFolder(binpath);
            }

            // The type mark is set only when the folder did not already exist, including on the
            // output-folder fallback. The mark lets the member scan in getSQLJJavaSourceFolderName
            // find the folder on later calls.
            javaSourceFolder.setPersistentProperty(FOLDER_TYPE, "sqljJavaSource");
        }
        return javaSourceFolder;

    }

    /**
     * Check for a default ejb project
     */
    protected static boolean isEJBProject(IProject project){
         // An EJB project is one that has the jst.ejb facet.
         return isProjectOfType(project, JST_EJB_MODULE);
    }

    /**
     * Check for specified project type
     */
    public static boolean isProjectOfType(IProject project, String typeID){

        IFacetedProject facetedProject = null;
        try {
            // Any failure to obtain the faceted project, or a facet id that is not defined, counts
            // as "not of this type".
            facetedProject = ProjectFacetsManager.create(project);
        } catch (CoreException e) {
            return false;
        }
        if (facetedProject == null)
            return false;
        // Check whether the project has the facet for the specified type
        if ( ProjectFacetsManager.isProjectFacetDefined(typeID)){
            IProjectFacet projectFacet = ProjectFacetsManager.getProjectFacet(typeID);
            if (projectFacet != null && facetedProject.hasProjectFacet(projectFacet))
                return true;
            else
                return false;
        }
        return false;

    }

    /** This method returns the String value for the EJB generation folder
     * @param project
     * @return
     * @throws CoreException
     */

    public static String getEJBGenerationFolder(IProject project)
        throws CoreException {
        IFolder folder = null;
        String fname = null;
        // Look for the deploy properties file
        IFolder settingsFolder = project.getFolder(SETTINGS_FOLDER);
        if (settingsFolder.exists()) {
            IFile file = settingsFolder.getFile(DEPLOY_PROPERTIES_FILE);
            if (file.exists()) {
               // The generation folder is looked up in order: the name in
               // .settings/.webspheredeploy, then the ejbdeploy GenerationFolder project property,
               // then the first source container. A named folder is used only if it exists.
               EJBPropertiesXMLMemento memento = EJBPropertiesXMLMemento.loadMemento(file.getContents());
               EJBPropertiesXMLMemento child = memento.getChild(GENERATION_FOLDER_ELEM);
               if ( child != null  ){
                   fname = child.getString(GEN_FOLDER_NAME_ELEM);
                   if (fname != null){
                       folder = project.getFolder(fname);
                       if (folder != null && folder.exists()) {
                           return fname;
                       }
                   }

               }
            }
        }

        QualifiedName qname = new QualifiedName(EJBDEPLOY_NAME_QUALIFIER, GENERATION_FOLDER);
        fname = project.getPersistentProperty(qname);
        if (fname != null) {
            folder = project.getFolder(fname);
            if (folder != null && folder.exists()) {
                return fname;
            }
        }
        // If we do not find the com.ibm.etools.ejbdeploy.GenerationFolder persistent property set in the project
        // then grab any one of the source folders
        List sources = ProjectUtilities.getSourceContainers(project);
        // The first entry in the list returned by getSourceContainers is used.
        return ((IContainer) sources.get(0)).getName();
    }

    public static IPath getSQLJCorePluginWorkingLocation() {
        IPath stateLocation = SQLJCorePlugin.getDefault().getStateLocation();
        String device = stateLocation.getDevice();
        // The device is stripped of one leading slash, so a state location whose device reads
        // "/C:" becomes "C:"; a device without a leading slash is left as it is.
        if (device != null && device.charAt(0) == '/') {
            stateLocation = stateLocation.setDevice(device.substring(1));
        }
        return stateLocation;
    }

   /**
    * This information is used to determine if the resource should be read-only
    * @return - (true|false)
    */
   public static boolean getSQLJJavaReadOnly(){
       Preferences prefStore = SQLJCorePlugin.getDefault().getPluginPreferences() ;
       boolean sqljJavaReadOnly = prefStore.getBoolean("javaReadOnly");
       return sqljJavaReadOnly;
   }

   /**
    * This information is used to determine if profiles should be marked as derived
    * @return - (true|false)
    */

   public static boolean getProfileDerivedSetting(){
       Preferences prefStore = SQLJCorePlugin.getDefault().getPluginPreferences() ;
       // The key must match the stored preference name exactly as written, "profileDerivied".
       return prefStore.getBoolean("profileDerivied");
   }

   /**
    * Set the setReadOOnly attribute
    * @param resource
    * @param readOnly
    */
   public static void setReadOnly(IResource resource, boolean readOnly) {

       ResourceAttributes resourceAttributes = resource.getResourceAttributes();
       // Null attributes mean there is nothing to change. A failure while setting them is ignored,
       // so the call never throws.
       if (resourceAttributes == null) {
           return;
       }
       resourceAttributes.setReadOnly(readOnly);

       try {
           resource.setResourceAttributes(resourceAttributes);

       } catch (CoreException e) {
       }
   }



   /**
    * This information is used to determine if a classpath change should trigger translation
    * @return - (true|false)
    */

   public static boolean isTranslateOnClasspathChange(){
       Preferences prefStore = SQLJCorePlugin.getDefault().getPluginPreferences() ;
       boolean sqljClasspathChangeTranslate = prefStore.getBoolean("classpathChg-Translation");
       return sqljClasspathChangeTranslate;

   }


}
