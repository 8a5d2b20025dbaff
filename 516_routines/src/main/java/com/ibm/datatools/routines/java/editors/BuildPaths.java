/*
 * Turns a routine's project into a Java project whose build path covers the routine's source.
 * Callers first give the project, source file and package through the three-argument constructor,
 * or through init. configureJavaProject adds the Java nature and sets a classes output folder only
 * for a newly converted project. It then builds and applies a new raw classpath, removes a bin
 * folder it created, and adds the Java builder if missing. configureClassPath keeps existing
 * entries and places a source entry at the folder where the package starts. It adds exclusions
 * between nested source folders and appends default JRE entries and, for .sqlj sources, the SQLJ
 * library when absent.
 */
package com.ibm.datatools.routines.java.editors;

import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.transfer.IRoutineBuildPath;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.java.configuration.ConfigurationManager;
import com.ibm.datatools.routines.java.configuration.IDomainConfiguration;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.ui.model.RoutineInput;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.compiler.CharOperation;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Create a java project, set build path and source location. The Java routines' build path provider
 * (com.ibm.datatools.project.dev.routines.buildpath, language Java): deploying Java routines and
 * copying them into a project configure the routine's project through it.
 */ 
public class BuildPaths implements IRoutineBuildPath
{
  IWorkbenchPage wbPage = null;

  RoutineInput routineInput = null;

  /**
   * Set by init; when its source is a DB2Source, that source's package name overrides
   * javaPackageName in configureClassPath.
   */
  Routine routine = null;

  /**
   * The routine's source file; configureJavaProject returns false at once while this or project is
   * null.
   */
  IFile javaRes = null;

  IProject project = null;

  /**
   * First segment of the package name, e.g. util for util.db; configureClassPath cuts the source
   * folder path just before it to find the source root.
   */
  String rootPackage = null;
  
  String javaPackageName = null;

  /**
   * Project-relative output folder, applied only when the project had no Java nature before
   * configureJavaProject ran.
   */
  private String OUTPUT_FOLDER = "classes";
  /**
   * Source entry for the routine's source root, built in configureClassPath; it can gain exclusion
   * patterns while the existing source entries are merged.
   */
  IClasspathEntry srcEntry = null;

  /**
   * BuildPaths - constructor.
   * 
   * @param project The project.
   * @param javaRes The java file.
   * @param javaPackageName The package of java file.
   */
  public BuildPaths(IProject project, IFile javaRes, String javaPackageName)
  {
    this.project = project;
    this.javaRes = javaRes;
    this.javaPackageName = javaPackageName;
  }

  /**
   * Leaves every field null; init must be called before configureJavaProject.
   */
  public BuildPaths() { }

  /**
   * The Java routine whose project is configured: its project and its Java source file (the
   * source's file name, relative to the project); its package is read in configureClassPath.
   */
  public void init(DB2Routine sp)
  {
    routine = sp;
    project = Utility.getRoutineProject(sp);
    javaRes = null;
    // Only a DB2Source carries a file name; otherwise javaRes stays null and configureJavaProject
    // returns false.
    String fileName = (sp.getSource() instanceof DB2Source) ? ((DB2Source) sp.getSource()).getFileName() : null;
    // The absolute file path is mapped back to a workspace file; getFileForLocation gives null
    // when the location is outside the workspace.
    if (fileName != null)
      javaRes = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(Utility.getSourceFileAbsolutePath(sp, fileName)));
  }

  /**
   * configureJavaProject.
   * 
   * @return boolean
   */
  public boolean configureJavaProject()
  {
    IJavaProject javaProject;
    
    IPath locationPath = null;
    IPath binPath = null;

    if (project == null || javaRes == null)
      return false;

    javaProject = JavaCore.create(project);
    if (javaProject == null)
      return false;
    IClasspathEntry[] newProjClasspaths = null;
    boolean hadJavaNature = false;
 
    IContainer binContainer = null;
    boolean binContainerExistsBefore = false;
    
    // Records whether <project location>/bin exists now, so a bin folder that appears during
    // conversion can be removed at the end.
    locationPath = project.getLocation();
    binPath = locationPath.append("/bin");
    binContainer = ResourcesPlugin.getWorkspace().getRoot().getContainerForLocation(binPath);
    binContainerExistsBefore = binContainer.exists();

    try
    {
      // Captured before addJavaNature runs, so it tells whether the project was already a Java
      // project; it decides the output location and is passed to configureClassPath.
      hadJavaNature = (project.getNature(JavaCore.NATURE_ID) != null);

      addJavaNature(javaProject.getProject(), null);
    }
    catch (Exception exception)
    {
      RoutinesUILog.error("com.ibm.datatools.routines.java", exception);
      return false;   
    }
    try
    {
	      // Only a freshly converted project gets <project>/classes as output; an existing Java
	      // project keeps its own output location.
	      if (!hadJavaNature)
	      {
		      IPath outputLoc = project.getFullPath().append(OUTPUT_FOLDER);
		      javaProject.setOutputLocation(outputLoc, null);
	      }
    }
    catch (JavaModelException exception)
    {
      RoutinesUILog.error("com.ibm.datatools.routines.java", exception);
      return false;   
    }

    try
    {
      // A failure here is logged and returns false before the classpath changes, though the Java
      // nature added above stays.
      newProjClasspaths = configureClassPath (javaProject, hadJavaNature);
    }
    catch (Exception exception)
    {
      RoutinesUILog.error("com.ibm.datatools.routines.java", exception);
      return false;   
    }

    try
    {
      // Replaces the entire raw classpath with the merged list in one call.
      javaProject.setRawClasspath(newProjClasspaths, null);
    }
    catch (JavaModelException exception)
    {
      RoutinesUILog.error("com.ibm.datatools.routines.java", exception);
       return false;
    }

    try
    {
    	// bin is deleted only when it was absent at the start and exists now; a failure here is
    	// not reported.
    	if (!binContainerExistsBefore && binContainer != null && binContainer.exists())
    	{
    		binContainer.delete(true, null);
        	binContainer.refreshLocal(IResource.DEPTH_ZERO, null);
    	}
    }
    catch (CoreException exception)
    {
    }

    //update project to get latest changes
    try
    {
      // Depth zero refreshes only the project resource itself, not its members.
      project.refreshLocal(IResource.DEPTH_ZERO, null);
    }
    catch (CoreException exception) 
    {
      RoutinesUILog.error("com.ibm.datatools.routines.java", exception);
    }
    
    // Runs last and only logs its failures, so true is returned even when the builder could not be
    // added.
    setJavaBuilder(javaProject.getProject());
    return true;
  }

  private String getDB2SQLJPath()
  {
    // Location of the SQLJ runtime library from the routine preference BUILD_GEN_SQLJ_PATH;
    // configureClassPath compares classpath paths to it without regard to case.
    return RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_PATH");
  }

  private IClasspathEntry[] getDefaultJRELibrary() {
    // With no provider registered for java, an empty array is returned and no JRE entries are
    // added or detected.
    IDomainConfiguration configuration = ConfigurationManager.INSTANCE.getDomainConfiguration("java");
    return (configuration != null) ? configuration.getDefaultJRELibrary(): new IClasspathEntry[0];
  }
  
  private IClasspathEntry[] getJRELibraryList()
  {
    return getDefaultJRELibrary();
  }

  // returns true if at least one of the default JRE libraries
  // is present in the project's resolved class path
  private boolean isJRELIBSet (IJavaProject project)
  {
    IClasspathEntry[] projClasspaths = null;
    
    try
    {
      // Resolved classpath, skipping unresolvable entries, so containers and variables appear as
      // their underlying entries.
      projClasspaths = project.getResolvedClasspath(true);
    
      if (projClasspaths.length == 0)
        return false;
    
      IClasspathEntry[] jreLibraryList = getJRELibraryList();
      IClasspathEntry jreRawEntry = null;
      IClasspathEntry[] jreClasspaths = null;
      IClasspathContainer cpContainer = null;
    
      for (int i = 0; i < jreLibraryList.length; i++)
      {
        jreRawEntry = jreLibraryList[i];
        // A container entry is expanded into its member entries and a variable entry is resolved
        // into a single entry; any other kind leaves jreClasspaths as it was.
        if (jreRawEntry.getEntryKind() == IClasspathEntry.CPE_CONTAINER)
        {
          cpContainer = JavaCore.getClasspathContainer(jreRawEntry.getPath(), project);
          jreClasspaths = cpContainer.getClasspathEntries();
        }
        else if (jreLibraryList[i].getEntryKind() == IClasspathEntry.CPE_VARIABLE)
        {
          IClasspathEntry jreClassEntry = JavaCore.getResolvedClasspathEntry(jreLibraryList[i]);
          jreClasspaths = new IClasspathEntry[] {jreClassEntry};
        }
      
        // The JRE counts as present as soon as any one of its expanded paths is also on the
        // project's resolved classpath.
        if (jreClasspaths != null && jreClasspaths.length > 0 && jreClasspathEntriesOnProject(projClasspaths, jreClasspaths))
          return true;
      }
    
      return false;
    }
    catch (JavaModelException e)
    {
      // A Java model error counts as not set, so the default JRE entries are then added.
      return false;
    }
  }
  
  /**
   * True when any path in classpathEntries equals, as a string, any project entry's path; an empty
   * array on either side gives false.
   */
  private boolean jreClasspathEntriesOnProject (IClasspathEntry[] projectClasspaths, IClasspathEntry[] classpathEntries)
  {
    for (int i = 0; i < classpathEntries.length; i++)
    {
      IClasspathEntry classpathEntry = classpathEntries[i];
      for (int j = 0; j < projectClasspaths.length; j++)
      {
        IClasspathEntry projectClasspath = projectClasspaths[j];
        if (projectClasspath.getPath().toString().equals(classpathEntry.getPath().toString()))
          return true;
      }
    }
    
    return false;
  }

  // returns true if the path is in the exclusion pattern
  public boolean isExcludedPath(IPath resourcePath, IPath[] exclusionPatterns) {
    char[] path = resourcePath.toString().toCharArray();
    for (int j = 0, n = exclusionPatterns.length; j < n; j++) {
      char[] pattern = exclusionPatterns[j].toString().toCharArray();
      // Each pattern is matched as a case-sensitive path glob with '/' separators; a pattern
      // ending in '/', such as gen/, also covers everything under gen.
      if (CharOperation.pathMatch(pattern, path, true, '/')) {
        return true;
      }
    }
    return false;
  }

  // adds an exclusion filter for the nested source entry to the source entry
  // returns a modified source entry if necessary
  private IClasspathEntry addExclusionPatterns(IClasspathEntry sourceClassPathEntry, IClasspathEntry nestedClassPathEntry)
  {
    IPath nestedPath = nestedClassPathEntry.getPath();
    IPath sourcePath = sourceClassPathEntry.getPath();
    
    // only exclude when both are source entries and the second is nested in the first
    if (sourceClassPathEntry.getEntryKind() != IClasspathEntry.CPE_SOURCE || 
        nestedClassPathEntry.getEntryKind() != IClasspathEntry.CPE_SOURCE ||
        !sourcePath.isPrefixOf(nestedPath))
      return sourceClassPathEntry;
    
    IPath[] exclusionFilters = sourceClassPathEntry.getExclusionPatterns();
    // The pattern is the nested path made relative to the source path, plus a trailing slash:
    // source /P/src and nested /P/src/gen give gen/.
    IPath pathToExclude = nestedPath.removeFirstSegments(sourcePath.segmentCount()).addTrailingSeparator();
    
    // avoid adding the same exclusion pattern
    if (isExcludedPath(pathToExclude, exclusionFilters))
      return sourceClassPathEntry;
    
    // add the exclusion pattern for the nestedClassPathEntry
    IPath[] newExclusionFilters = new IPath[exclusionFilters.length + 1];
    System.arraycopy(exclusionFilters, 0, newExclusionFilters, 0, exclusionFilters.length);
    newExclusionFilters[exclusionFilters.length] = pathToExclude;
      
    // create a new ClassPathEntry with the exclusion pattern applied
    IClasspathEntry updatedEntry = JavaCore.newSourceEntry(sourcePath, newExclusionFilters);
    return updatedEntry;
  }
  
  // possibly removes this path from the exclusion patterns passed in
  // the new array is returned
  private IPath[] removePathFromExclusionPatterns(IPath resourcePath, IPath[] exclusionPatterns) {
    char[] path = resourcePath.toString().toCharArray();
    ArrayList newExclusionPatternArray = new ArrayList();
    for (int j = 0, n = exclusionPatterns.length; j < n; j++) {
      String exclusionPattern = exclusionPatterns[j].toString();
      String filter = resourcePath.toString();
      if (!filter.equals(exclusionPattern)) {
        newExclusionPatternArray.add(exclusionPatterns[j]);
      }
    }
    // The remaining patterns keep their order; with no match the result holds the same patterns as
    // the input.
    IPath newExclusionPatterns[] = new IPath[newExclusionPatternArray.size()];
    System.arraycopy(newExclusionPatternArray.toArray(), 0, newExclusionPatterns, 0, newExclusionPatternArray.size());
    return newExclusionPatterns;
  }

  private void setExclusionFilterOption(IJavaProject javaProject) {
    // Reads the effective value, including inherited workspace settings, and writes the project
    // option only when it is not already enabled.
    String exclusionOption = javaProject.getOption(JavaCore.CORE_ENABLE_CLASSPATH_EXCLUSION_PATTERNS, true);
    if (!JavaCore.ENABLED.equals(exclusionOption)) {
        Map options = javaProject.getOptions(true);
        options.put(JavaCore.CORE_ENABLE_CLASSPATH_EXCLUSION_PATTERNS, JavaCore.ENABLED);
        javaProject.setOptions(options);
    }
  }

  private boolean isExclusionFilterOptionSet(IJavaProject javaProject) {
    String exclusionOption = javaProject.getOption(JavaCore.CORE_ENABLE_CLASSPATH_EXCLUSION_PATTERNS, true);
    if (JavaCore.ENABLED.equals(exclusionOption)) {
      return true;
    } else {
      return false;
    }

  }

  private String getJavaBuildResourceCopyFilter(IJavaProject javaProject) {
    String filter = JavaCore.getOption(JavaCore.CORE_JAVA_BUILD_RESOURCE_COPY_FILTER);
    String filter1 = javaProject.getOption(JavaCore.CORE_JAVA_BUILD_RESOURCE_COPY_FILTER, true);
    
    return filter;
  }
    
  private void setJavaBuildResourceCopyFilter(String filter, IJavaProject javaProject) {    
    Map options = javaProject.getOptions(true);
    options.put(JavaCore.CORE_JAVA_BUILD_RESOURCE_COPY_FILTER, filter);    
    javaProject.setOptions(options);
  }
    

  /**
   * Remove a directory including all sub-directories
   * 
   * @param dir
   * @return boolean True if the directory and its contents were deleted; false otherwise.
   */
  private boolean deleteDir(File dir) {
    // Depth-first: children are deleted before their directory, and the first failure stops the
    // walk and returns false, leaving later entries in place.
    if (dir.isDirectory()) {
      File[] children = dir.listFiles();
	  for (int i = 0; i < children.length; i++) {
		  boolean success = deleteDir(children[i]);
		  if (!success) {
		    return false;
		  }
	  }
    }
	return dir.delete();
  }

  /**
   * addJavaNature - Create the Java runtime for a routine.
   * 
   * @param project The IProject object with java file.
   * @param monitor Progress monitor for reporting back.
   * @exception CoreException
   */
  private void addJavaNature(IProject project, IProgressMonitor monitor) throws CoreException
  {
    // make sure we're not duplicating the nature
    if (project.getNature(JavaCore.NATURE_ID) == null)
    {
  	  IPath locationPath = project.getLocation();
  	  IPath binPath = locationPath.append("/bin");
  	  // Remembers whether bin existed, so a bin folder appearing once the nature is added can be
  	  // removed again.
  	  boolean isBinExistBefore = binPath.toFile().exists();
  	  
      IProjectDescription description = project.getDescription();
      String[] natures = description.getNatureIds();
      // Appends the Java nature id after the existing natures instead of replacing them.
      String[] newNatures = new String[natures.length + 1];
      System.arraycopy(natures, 0, newNatures, 0, natures.length);
      newNatures[natures.length] = "org.eclipse.jdt.core.javanature";
      description.setNatureIds(newNatures);
      project.setDescription(description, null);
      
      //delete bin folder if did not exist
      if (!isBinExistBefore)
      {
    	  // Deleted through java.io.File, so the workspace sees the change only on a later
    	  // refresh.
    	  deleteDir(binPath.toFile());
      }
    }
    else
    {
      // With the nature already present only one unit of work is reported; configureJavaProject
      // passes a null monitor.
      if (monitor != null)
        monitor.worked(1);
    }
  }
  
  /**
   * Builds the new raw classpath: current entries in order, minus a source entry for the whole
   * project. Then come missing default JRE entries, the SQLJ library for a missing .sqlj case, and
   * finally srcEntry unless the routine root was already a source entry.
   */
  private IClasspathEntry[] configureClassPath(IJavaProject javaProject, boolean hadJavaNature) throws Exception
  {
    String[] variables = JavaCore.getClasspathVariableNames();

    // A routine given through init supplies the package from its source, replacing any package
    // passed to the constructor.
    if (routine != null && routine.getSource() != null && routine.getSource() instanceof DB2Source)
        javaPackageName = ((DB2Source)routine.getSource()).getPackageName();

    if (javaPackageName != null)
    {
      StringTokenizer st = new StringTokenizer(javaPackageName,".");
      if (st.hasMoreTokens())
      {
        rootPackage = st.nextToken();
      }
    }
    
    // Starts from the folder that holds the source file.
    IPath folderFullpath = javaRes.getParent().getFullPath();
    if (rootPackage != null)
    {
      String[] segments = folderFullpath.segments();
      
      // Starts after the project segment. /P/src/util/db with root util is cut before util, giving
      // /P/src. A later match leaves it unchanged, since uptoSegment returns the path itself once
      // the count reaches its length.
      for (int k = 1; k < segments.length; k++)
      {
        if (rootPackage.equals(segments[k]))
        {
          folderFullpath = folderFullpath.uptoSegment(k);
        }
      }
    }

    IClasspathEntry[] projClasspaths = javaProject.getRawClasspath();
    IClasspathEntry currentPathEnry = null;
    IPath[] defaultExclusionPatterns = new IPath[0];
    boolean bRoutineSourceFolderInCP = false;
    boolean bContinue = true;
    boolean bJRELIBInCP = false;
    // Default JRE entries are queued for adding only when none of them is already on the resolved
    // classpath.
    bJRELIBInCP = isJRELIBSet(javaProject);
    IClasspathEntry[] jreLibraryListToAdd = new IClasspathEntry[] {};
    if (!bJRELIBInCP)
    {
      jreLibraryListToAdd = getDefaultJRELibrary();
    }
    boolean bSQLJLIBInCP = false;
    // Case-insensitive extension check; a .sqlj source also needs the SQLJ runtime library.
    boolean bSQLJ = javaRes.getFullPath().toOSString().trim().toUpperCase().trim().endsWith(
                                                                           ".SQLJ");
    IClasspathEntry[] tempProjClasspaths = null;;
    // Sized for every current entry, the JRE entries to add, the source entry and, for SQLJ, the
    // library: 3 entries, 1 JRE entry and a .sqlj file give 6 slots. Dropped entries leave slots
    // that the final copy trims.
    if (bSQLJ)
      tempProjClasspaths = new IClasspathEntry[projClasspaths.length + jreLibraryListToAdd.length + 2];
    else
      tempProjClasspaths = new IClasspathEntry[projClasspaths.length + jreLibraryListToAdd.length + 1];

    Path sqljPath = new Path(getDB2SQLJPath());
    String upperCaseSqljPath = sqljPath.toOSString().toUpperCase();
    // index is the last filled slot, so -1 means none filled yet.
    int index = -1;
    IPath currentPath = null;
    
    // Cached so the exclusion option is written to the project at most once during this call.
    boolean bExclusionFilterIsEnabled = isExclusionFilterOptionSet(javaProject);
   
    // create a new default source entry
    srcEntry = JavaCore.newSourceEntry(folderFullpath, defaultExclusionPatterns);
    
    // start with the captured entries and
    // then augment with any other entries
    while (bContinue) {
      // Each current entry is copied, rebuilt or dropped in its original order; the enclosing
      // while makes a single pass because bContinue is cleared after it.
      for (int i = 0; i < projClasspaths.length; i++) {
        currentPathEnry = projClasspaths[i];
        currentPath = currentPathEnry.getPath();
        String currentPathS = currentPath.toOSString(); 
        
        if (currentPathEnry.getEntryKind() == IClasspathEntry.CPE_SOURCE) {

          // Drop the CPE_SOURCE that is the project itself
          if (currentPathS.equals(javaProject.getProject().getFullPath().toOSString()))
            continue;
          // the CPE_SOURCE which is same as folderFullPath is rebuilt
          else if (currentPath.equals(folderFullpath)) {
              
              // The existing routine-root entry is reused instead of srcEntry, which is then not
              // appended at the end. An exclusion pattern exactly equal to the source file name,
              // e.g. Proc.java, is removed so that file is compiled again.
              IClasspathEntry routineSourceEntry = currentPathEnry;
              
              // remove the java file from the exclusion patterns of this entry
              String javaFileName = javaRes.getName();
              IPath existingJavaFilePath = new Path(javaFileName);
              IPath[] newExclusionFilter = removePathFromExclusionPatterns(existingJavaFilePath, routineSourceEntry.getExclusionPatterns());
              routineSourceEntry = JavaCore.newSourceEntry(routineSourceEntry.getPath(), newExclusionFilter);

              // now add the newly modified source entry
              index++;
              tempProjClasspaths[index] = routineSourceEntry;
              bRoutineSourceFolderInCP = true;
            }
          else {
            // now that more than one source entry exists,
            // need to add filters to avoid duplicated matching issues
            if (!bExclusionFilterIsEnabled) {
              // Exclusion patterns must be enabled before nested source entries can exclude one
              // another.
              setExclusionFilterOption(javaProject);
              bExclusionFilterIsEnabled = true;
            }

            // If an existing source folder lies inside the routine root, srcEntry excludes it and
            // the existing entry is kept as is. For example, /P/src/gen under /P/src makes
            // srcEntry exclude gen/.
            if (srcEntry.getPath().isPrefixOf(currentPath)) {
              // add an exclusion filter to the existing source class path entry
              srcEntry = addExclusionPatterns(srcEntry, currentPathEnry);
                
              // add the new source class path entry normally
              index++;
              tempProjClasspaths[index] = currentPathEnry;                          
            } else if (currentPath.isPrefixOf(srcEntry.getPath())) {
              // modify the new entry prior to inserting
              IClasspathEntry updatedEntry = addExclusionPatterns(currentPathEnry, srcEntry);
              
              // add the updated source class path
              index++;
              // The routine root lies inside this existing source folder, e.g. /P/src/java inside
              // /P/src, so the existing entry is kept with an added exclusion java/.
              tempProjClasspaths[index] = updatedEntry;              
            }
            else {
              // not nested, add normally
              index++;
              tempProjClasspaths[index] = currentPathEnry;
            }
          }
          // A source entry's path is also compared with the SQLJ library path, without regard to
          // case.
          if (bSQLJ) {
            String upperCaseCurrentPath = currentPathS.toUpperCase();
            if (!bSQLJLIBInCP && upperCaseCurrentPath.equals(upperCaseSqljPath))
              bSQLJLIBInCP = true;
          }
          
        }
        else {
          if (currentPathEnry.getEntryKind() == IClasspathEntry.CPE_VARIABLE) {
            // A variable entry is compared by its resolved path, but the unresolved variable entry
            // is what is kept.
            currentPath = JavaCore.getResolvedClasspathEntry(currentPathEnry).getPath();
          }
          if (bSQLJ) {
            String upperCaseCurrentPath = currentPath.toOSString().toUpperCase();
            if (!bSQLJLIBInCP && upperCaseCurrentPath.equals(upperCaseSqljPath))
              bSQLJLIBInCP = true;
          }

          // Entries of every non-source kind are kept unchanged in their original position.
          index++;
          tempProjClasspaths[index] = currentPathEnry;
        }
      }
      bContinue = false;
    }
    if (!bJRELIBInCP)
    {
      for (int i = 0; i < jreLibraryListToAdd.length; i++)
      {
        index++;
        tempProjClasspaths[index] = jreLibraryListToAdd[i];
      }
    }
    if (bSQLJ && !bSQLJLIBInCP)
    {
      // The SQLJ library is added as a plain library entry with no source attachment.
      IClasspathEntry newSQLJLIBentry = JavaCore.newLibraryEntry(sqljPath,
                                          null, null);
      index++;
      tempProjClasspaths[index] = newSQLJLIBentry;
    }
    if (!bRoutineSourceFolderInCP)
    {
      // A routine root not yet on the classpath gets srcEntry, with any exclusions gathered above,
      // as the last entry.
      index++;
      tempProjClasspaths[index] = srcEntry;
    }
    // Trims the unused slots: exactly index + 1 slots were filled.
    IClasspathEntry[] newProjClasspaths = new IClasspathEntry[index + 1];
    System.arraycopy(tempProjClasspaths, 0, newProjClasspaths, 0, index + 1);

    return newProjClasspaths;
  }

  /**
   * Adds the Java builder to the project's build spec when no command already uses the Java
   * builder id.
   */
  private void setJavaBuilder(IProject project)
  {
	try
	{
	  IProjectDescription desc = project.getDescription( );
	  ICommand[] commands = desc.getBuildSpec( );
	  
	  boolean bJavaBuilderFound = false;
	  
	  for (int i = 0; i < commands.length; i++)
	  {
	    String builderName = commands[i].getBuilderName( );
	    if (builderName.equals(JavaCore.BUILDER_ID)){
	      bJavaBuilderFound = true;
	      break;
	    }
	  }
	  
	  if (!bJavaBuilderFound)
	  {
		// The new build spec holds only the Java builder; builders already in the spec are not
		// carried over.
		ICommand[] newCommands = new ICommand[1];
		ICommand javaBuilder = desc.newCommand( );
		javaBuilder.setBuilderName(JavaCore.BUILDER_ID);
		newCommands[0] = javaBuilder;
		desc.setBuildSpec( newCommands );
		project.setDescription( desc , null);
		
	  }
	}
	catch (CoreException exception)
	{
	  // A failure is only logged, so configureJavaProject still reports success.
	  RoutinesUILog.error("com.ibm.datatools.routines.java", exception);
	}
  }
  
}
