package com.ibm.datatools.project.dev.routines.internal.builder;

import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.datatools.project.dev.routines.java.util.BuildUtilities;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.JavaCore;

/**
 * Incremental builder that ties Java stored procedure models to the class files they name, and
 * those class files to the jar each procedure declares. It reacts to .spxmi, .spsql and .class
 * changes.
 */
public class JarBuilder extends IncrementalProjectBuilder {

	/**
	 * Maps "package/ClassName" keys to the DB2Procedure loaded from a .spxmi or .spsql file. Only
	 * Java procedures are entered.
	 */
	protected HashMap javaSPClassCorrelationTable;
	
	/**
	 * Maps a jar name to an ArrayList of correlation keys, each listed once. An entry is dropped
	 * once its list becomes empty.
	 */
	protected HashMap jarDependencyTable;

   
	/*
	 * Verify if incremental or full build and calls the appropriate method.
	 */
	protected IProject[] build(int kind, Map args, IProgressMonitor monitor) throws CoreException {
		
		if (jarBuildSupportedForPlatform()) {
			if( kind == FULL_BUILD ){
				performFullBuild();
			}else{
				// A null delta means the builder has no saved state to compare against, so it
				// falls back to a full build just as FULL_BUILD does.
				IResourceDelta deltas = getDelta(getProject());
				
				if( deltas == null ){
					performFullBuild();
				}else{
					buildDeltas(deltas);
				}
			}
		}
		
		// Returning null asks the platform for no deltas from other projects.
		return null;	
	}
	
	/*
	 * Checks whether platform or product supports jar builder
	 */
	private boolean jarBuildSupportedForPlatform()
	{
		boolean result = false;
		
		result =true;
		
		return result;
		
	}

	
	/*
	 * Initializes the builder and the data structures necessary.
	 */
	protected void startupOnInitialize() {

		javaSPClassCorrelationTable = new HashMap();		
		
		jarDependencyTable = new HashMap();
	}

	/*
	 * Cleans up the data structures
	 */
	protected void clean(IProgressMonitor monitor) {
		javaSPClassCorrelationTable.clear();
		
		jarDependencyTable.clear();
	}

	/*
	 * handles resource deltas for the incremental build.
	 */
	protected void buildDeltas(IResourceDelta deltas) throws CoreException {

		
		IResourceDeltaVisitor visitor = new IResourceDeltaVisitor() {
			public boolean visit(IResourceDelta delta)
					throws CoreException {
				
				IResource res = delta.getResource();
				switch (delta.getKind()) {
				// adds and changes are handled the same way
				case IResourceDelta.ADDED:
				case IResourceDelta.CHANGED:
					if (res instanceof IFile) {
						// File extensions are compared ignoring case, so "Foo.SPXMI" is also
						// processed.
						if ("spxmi".equalsIgnoreCase(res.getFileExtension())
								|| "spsql".equalsIgnoreCase(res.getFileExtension())) {
							processDB2StoredProcedureFile((IFile)res);
						}else if ("class".equalsIgnoreCase(res.getFileExtension())) {
							processJavaClassFile((IFile)res);
						}
					}
					break;
				case IResourceDelta.REMOVED:
					if( res instanceof IFile ){
						if ("class".equalsIgnoreCase(res.getFileExtension())) {
							processClassFileRemoval((IFile)res);
						}
					}
					break;
				}
				// Returning true lets the visitor go into child deltas, which is how files inside
				// folders are reached.
				return true;
			}
		};

		deltas.accept(visitor);
	}

	
	/*
	 * Full build of the jar routines for the project; currently does nothing.
	 */
	protected void performFullBuild(){
		return;
	}

	/*
	 * Registers a Java stored procedure in the correlation table,
	 * keyed by its package and class name.
	 */
	protected void processDB2StoredProcedureFile(IFile file){
		DB2Procedure db2Proc = RoutinePersistence.loadDB2Procedure(file);		
		if( db2Proc != null ){
			
			// only Java procedures are correlated
			if( db2Proc.getLanguage() != null && db2Proc.getLanguage().equals("Java")){
				String key = createCorrelationKey(db2Proc);
				// The latest procedure registered for a key replaces any earlier one, so later
				// changes to the procedure file take effect.
				javaSPClassCorrelationTable.put(key.toString(), db2Proc);
			}
		}		
				
	}
	
	/*
	 * Correlates the removal of a class file to the DB2 stored procedure
	 * and, if necessary, its jar file.
	 */
	protected void processClassFileRemoval(IFile file){
		
		String key = createCorrelationKey(file);
		
		if(key != null){
			removeClassFileFromJar(key);
		}
		
	}
	
	/*
	 * creates the correlation key from the DB2 stored procedure model entry
	 */
	protected String createCorrelationKey(DB2Procedure  db2Proc){
		
		// The key has the form package path + '/' + class name, for example "com/acme/Proc". It must
		// equal the key that createCorrelationKey(IFile) builds from the class file path, or the
		// two never correlate.
		StringBuffer key  = new StringBuffer(32);
		
		key.append(String.valueOf(((DB2Source)db2Proc.getSource()).getPackageName()).replace('.', '/')).append('/').append(db2Proc.getJavaOptions().getClassName());
				
		return key.toString();
	}
	
	/*
	 * Creates a correlation key from a class file.
	 */
	protected String createCorrelationKey(IFile file){
		
		IPath path = file.getProjectRelativePath();
				
		// The first project-relative segment, taken to be the output folder, is dropped along with
		// the extension. For example "bin/p/Proc.class" becomes "p/Proc".
		return path.removeFileExtension().removeFirstSegments(1).toString();
	}

	
	protected void addJarDependencyToCorrelationTable(String jarNameKey, String fileName){
		
		if( jarDependencyTable.containsKey(jarNameKey)){
			ArrayList fileNameList = (ArrayList)jarDependencyTable.get(jarNameKey);
			
			// Duplicates are ignored so each key appears at most once per jar.
			if( !fileNameList.contains(fileName)){
				fileNameList.add(fileName);
				jarDependencyTable.put(jarNameKey,fileNameList);
			}
			
		}else{
			ArrayList fileNameList = new ArrayList();
			fileNameList.add(fileName);
			jarDependencyTable.put(jarNameKey, fileNameList);
		}
		
	}
	

	
	protected boolean removeJarDependencyFromCorrelationTable(String jarNameKey, String fileName){
		boolean removed = false; 
		

		// The result is true whenever the jar had an entry, even if fileName was not in its list.
		if( jarDependencyTable.containsKey(jarNameKey)){
			ArrayList fileNameList = (ArrayList)jarDependencyTable.get(jarNameKey);
			
			if (fileNameList != null)
			{
              fileNameList.remove(fileName);
              removed = true;
			}
			
			// An empty list is removed so that a null lookup afterwards means no files are left
			// for the jar.
			if (fileNameList.isEmpty())
			{
			  jarDependencyTable.remove(jarNameKey);
			}
			
		}
		
		return removed;
	}
	
	
	/*
	 * Gives notice of resources changed or added and calls the appropriate correlation function.
	 */
	protected void processJavaClassFile(IFile file){
		
		String key = createCorrelationKey(file);
		
		if( javaSPClassCorrelationTable.containsKey(key)  ){
			DB2Procedure db2Proc = (DB2Procedure)javaSPClassCorrelationTable.get(key);
			
			// The dependency is recorded before the jar is rebuilt, so the rebuild sees this class
			// among the jar's files.
			if( db2Proc.getJavaOptions().getJar() != null){
				addJarDependencyToCorrelationTable(db2Proc.getJavaOptions().getJar().getName(),key );
				addOrReplaceClassFilesInJar(db2Proc.getJavaOptions().getJar().getName());
			}
		}
		
	}
	
	
	/*
	 * Adds or replaces the class (and ser) files to a jar for a 
	 * java stored procedure that correlates to each jar correlation key.
	 * Currently does nothing.
	 */
	protected void addOrReplaceClassFilesInJar(String jarName)
	{
		
	  return;
	}
	
	
	/*
	 * Removal of a class file from a jar.
	 */
	protected void removeClassFileFromJar(String key){
		DB2Procedure proc;
		
		proc = (DB2Procedure)javaSPClassCorrelationTable.get(key);
		
		if (proc != null && proc.getJavaOptions() != null &&
				proc.getJavaOptions().getJar() != null) {
		
		String jarName = proc.getJavaOptions().getJar().getName();
		// The procedure is kept in the correlation table, so a class file compiled again later
		// still joins its jar.
		
		if (this.removeJarDependencyFromCorrelationTable(jarName, key) == true)
		{
		  // Null here means the last dependency was removed, so the jar itself is deleted rather
		  // than rebuilt.
		  ArrayList fileNamesList = (ArrayList)jarDependencyTable.get(jarName);
		
		  if (fileNamesList != null) {
		 
	        // There are more files associated to the jar, so remove the current one from 
		    // jar file.
		    this.addOrReplaceClassFilesInJar(jarName);		
		  } else {
		    // There are no more files associated to the jar, so delete it
		    StringBuffer buf = new StringBuffer();
		    // Jar files are looked for in the "Jars" folder directly under the project's absolute
		    // location.
		    buf.append(BuildUtilities.getAbsoluteProjectPath(this.getProject())).append(File.separator).append("Jars");
		    IPath jarDirectoryLocation = new Path(buf.toString());				
		    IContainer[] containers = EclipseUtilities.getWorkspaceRoot().findContainersForLocation(jarDirectoryLocation);
		    IResource[] members = null;

		    try {
		      // The folder is refreshed first so that members() also lists jars written outside
		      // the workspace.
		      containers[0].refreshLocal(IResource.DEPTH_INFINITE, null);
		      members = containers[0].members();
			} catch (CoreException e) {
			  RoutinesDevProjPlugin.writeLog(Status.ERROR, 0, e.toString(), e);
			}
		
		    if (members != null)
		    {
	    	  for (int i = 0; i < members.length; i++) {
		        if (members[i] instanceof IFile) {	
		          IFile memberFile = (IFile)members[i];				
		          
		          // ensure we have a matching jar file before deleting
		          if (memberFile.getName().equals(jarName + '.' + "jar"))
		          {
		            try {
		              // Passing force=true deletes the file even if it is out of sync with the
		              // file system.
		              memberFile.delete(true, false, new NullProgressMonitor());
		              
		              // remove the classpath entry
		              IPath jarFileLocation = jarDirectoryLocation.addTrailingSeparator().append(jarName);
		              jarFileLocation = jarFileLocation.addFileExtension("jar");
		              // The classpath entry is rebuilt with the same path as the deleted jar so it
		              // matches the existing entry and can be removed.
		              IClasspathEntry jarClasspathEntry = JavaCore.newLibraryEntry(jarFileLocation, null, null);					
		              BuildUtilities.removeEntryFromJavaClassPath(this.getProject(), jarClasspathEntry);
		      						      
					} catch (CoreException e) {
					  RoutinesDevProjPlugin.writeLog(Status.ERROR, 0, e.toString(), e);
					} 
		          }
		        }
  			  }
		    }
		  }	
		} 
	  }
	}
	
	private String getPackagePath(DB2Procedure sp) {
		String packageName = ((DB2Source) sp.getSource())
				.getPackageName();
		String pkg = convertPackageName(packageName);
		return pkg;		
	}
	
	
	
	/*
	 * Helper function to get all the class and ser files for a package name
	 */
	private Object[] getFilesForJar(String bldpath, String jarName, int numSerfile[])
	{
		ArrayList fileObjects = new ArrayList();
		// If a procedure has no package path, fullpath keeps its earlier value, which is bldpath
		// on the first pass.
		String fullpath = bldpath;

		ArrayList fileDependencies = (ArrayList)jarDependencyTable.get(jarName);
		int serFileCount = 0;
		if (fileDependencies != null) {
			
			StringBuffer buf = new StringBuffer(120);
			IContainer[] containers;
			IResource[] members;
			String fileName;
			Iterator itr = fileDependencies.iterator();			

			while (itr.hasNext()) {
                members = null;
				fileName = (String)itr.next();
				DB2Procedure proc = (DB2Procedure)javaSPClassCorrelationTable.get(fileName);
				String aPath = getPackagePath(proc);
				if (aPath != null) {
					buf.append(bldpath).append(File.separator).append(aPath);
					fullpath = buf.toString();
				}				
				containers = EclipseUtilities.getWorkspaceRoot().findContainersForLocation(new Path(fullpath));

				try {
					containers[0].refreshLocal(IResource.DEPTH_INFINITE, null);
					members =  containers[0].members();
				} catch (CoreException e) {
					RoutinesDevProjPlugin.writeLog(Status.ERROR, 0, e.toString(), e);
				}

				if (members != null) {
					for (int i = 0; i < members.length; i++) {
						if (members[i] instanceof IFile) {							
							IFile memberFile = (IFile)members[i];							
							// Every .class and .ser file in each package folder is collected, not
							// only the class named by the key.
							if (memberFile.getFileExtension().equals("class") || memberFile.getFileExtension().equals("ser"))
							{
								fileObjects.add(memberFile);	
							}							                             
							if (memberFile.getFileExtension().equals("ser"))
								serFileCount++;
						}
					}
				}
				// The buffer is reset so the next dependency's path does not build on this one.
				buf.setLength(0);
			}
		}

		numSerfile[0] = serFileCount;
		if (fileObjects.size() > 0) {
			IFile[] fileHandles = new IFile[fileObjects.size()];
			for(int i = 0 ; i < fileObjects.size(); i++) {
				fileHandles[i] = (IFile)fileObjects.get(i);
			}
			return fileHandles;
		}
	    
		return null;
	}	
	
	
	/**
	 * Turns dots into the platform file separator, for example "a.b.c" becomes "a/b/c" on Unix.
	 * Null or empty input gives "".
	 */
	public static String convertPackageName(String pkgName) {
		int index = 0;
		char ch;
		StringBuffer pkgpath = new StringBuffer();

		if((pkgName == null) || (pkgName.length() == 0))
			return pkgpath.toString();

		while (index < pkgName.length()) {

			ch = pkgName.charAt(index);
			if (ch == '.') {
				pkgpath.append(File.separator);
			} else {
				pkgpath.append(ch);
			}
			index++;

		} 
		return pkgpath.toString();
	}
	
	
	
	
}
