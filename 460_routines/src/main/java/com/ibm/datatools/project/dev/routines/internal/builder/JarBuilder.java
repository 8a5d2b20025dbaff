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
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.ui.jarpackager.JarPackageData;
import org.eclipse.jdt.ui.jarpackager.JarWriter2;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;

/**
 * An incremental builder implementation for Jar file creation.
 * <p>
 * NOTE: clients should not access or modify this implementation.
 */
public class JarBuilder extends IncrementalProjectBuilder {
	protected HashMap javaSPClassCorrelationTable;
	protected HashMap jarDependencyTable;

	/**
	 * @param kind Either of FULL_BUILD, INCREMENTAL_BUILD, or AUTO_BUILD.
	 * @param args a table of builder specific arguments keyed by argument name (key type:
	 * <code>String</code>, value type: <code>String</code>).
	 * @param monitor for reporting progress and cancellation.
	 * @throws CoreException When unable to build incrementally
	 * @return a list of projects for which it requests a delta for the next build or <code>null</code>.
	 */
	protected IProject[] build(int kind, Map args, IProgressMonitor monitor)
			throws CoreException {
		
		//If the jar build is supported, build the Jar.
		if(jarBuildSupportedForPlatform()){				
			// A missing delta, for example on the first build after startup, falls back to a full
			// build. A full build does nothing, so the tables only fill from later deltas.
			if (kind == FULL_BUILD)
				performFullBuild();
			else {
				IResourceDelta deltas = getDelta(getProject());
				if (deltas == null)
					performFullBuild();
				else
					buildDeltas(deltas);
			}
		}
		return null;
	}
	
	/**
	 * Tests to see whether the platform supports Jar building. 
	 * Currently every platform is treated as supported.
	 * 
	 * @return A boolean to indicate whether the platform supports Jar building.
	 */
	private boolean jarBuildSupportedForPlatform(){
		boolean result = false;
		result = true;
		
		return result;
	}
	/**
	 * Initializes the builder's tables. 
	 */
	protected void startupOnInitialize() {
		// The tables live only as long as this builder instance, since nothing here persists them
		// between sessions.
		javaSPClassCorrelationTable = new HashMap();
		jarDependencyTable = new HashMap();
	}
	
	/**
	 * Prepare tables for this builder to run an incremental build.
	 */
	protected void clean(IProgressMonitor monitor) {
		// Clean forgets all correlations, so classes are tracked again only after their .spxmi
		// files change.
		javaSPClassCorrelationTable.clear();
		jarDependencyTable.clear();
	}

	/**
	 * Responsible for processing deltas, as well as invoking methods correctly to process the
	 * deltas for SPXMI and Java class files.
	 * 
	 * @param deltas An IResourceDelta object that is used to determine the resources to visit.
	 * @throws CoreException When unable to build deltas.
	 */
	protected void buildDeltas(IResourceDelta deltas) throws CoreException {
		// Visiting order matters. A .class file only joins a JAR if its .spxmi file was already
		// recorded, in this delta or an earlier one.
		IResourceDeltaVisitor visitor = new IResourceDeltaVisitor(){

			public boolean visit(IResourceDelta delta) throws CoreException {
				IResource res = delta.getResource();
				switch (delta.getKind()) {
				case IResourceDelta.ADDED:
				case IResourceDelta.CHANGED:
					if(res instanceof IFile){
						if("spxmi".equalsIgnoreCase(res.getFileExtension())){
							processDB2StoredProcedureFile((IFile)res);
						} else if("class".equalsIgnoreCase(res.getFileExtension())){
							processJavaClassFile((IFile)res);
						}
					}
					break;
				case IResourceDelta.REMOVED:
					if(res instanceof IFile){
						if("class".equalsIgnoreCase(res.getFileExtension())){
							processClassFileRemoval((IFile)res);
						}
					}
					break;
				}

				//return true to continue visiting children.
				return true;
			}
		};

		//start visit of the delta's children
		deltas.accept(visitor);
	}

	/**
	 * Performs a full build; currently this does nothing.
	 */
	protected void performFullBuild() {
	}

	/**
	 * Processes SPXMI file deltas by loading the procedure from the .spxmi file. If the procedure
	 * is written in Java, it is added to a table to be referenced later when its respective
	 * class file is touched.
	 * 
	 * @param file IFile reference for an SPXMI file.
	 */
	protected void processDB2StoredProcedureFile(IFile file) {
		DB2Procedure db2Proc = RoutinePersistence.loadDB2Procedure(file);

		//Have a valid procedure with a language of Java.
		if(db2Proc != null && db2Proc.getLanguage() != null && db2Proc.getLanguage().equals("Java")){
			String key = createCorrelationKey(db2Proc);

			// The latest procedure loaded for a key replaces any earlier one, so later .spxmi
			// changes for the same class take effect.
			javaSPClassCorrelationTable.put(key.toString(), db2Proc);
		}
	}

	/**
	 * Processes a class file removal.
	 * 
	 * @param file IFile reference for a class file.
	 */
	protected void processClassFileRemoval(IFile file){
		String key = createCorrelationKey(file);
		if(key != null){
			removeClassFileFromJar(key);
		}
	}

	/**
	 * Creates a key that is used to correlate class files with StoredProcedure objects in a map.
	 * Builds string base on package name, and then the class name.
	 * 
	 * @param db2Proc A DB2Procedure object that contains the external class details.
	 * @return The correlation key.
	 */
	protected String createCorrelationKey(DB2Procedure db2Proc){		
		StringBuffer key = new StringBuffer(32);
		// The key is the package name, a '/' and the class name, taken from the source and Java
		// options. A dotted package name such as "a.b" becomes "a/b" here to equal the class
		// file key.
		key.append(String.valueOf(((DB2Source)db2Proc.getSource()).getPackageName()).replace('.', '/')).append('/').append(db2Proc.getJavaOptions().getClassName());
		return key.toString();
	}

	/**
	 * Creates a key that is used for table correlation of Class file removals from Jar files.
	 * Uses the project relative path of the file without its extension and first segment.
	 * This is used to determine Jar-to-class-file correlation.
	 * 
	 * @param file File object that references the class file in the Java project.
	 * @return The correlation key.
	 */
	protected String createCorrelationKey(IFile file){
		IPath path = file.getProjectRelativePath();		
		// The key drops the extension and the first segment (the output folder), so
		// "classes/a/b/C.class" gives "a/b/C", which matches the procedure key built from package
		// "a/b" and class "C".
		return path.removeFileExtension().removeFirstSegments(1).toString();
	}

	/**
	 * Adds an entry to the dependency table which is used to correlate JAR files with all the
	 * external class files that are associated with that JAR.  By maintaining this table, 
	 * each JAR gets rebuilt with the appropriate source files if there are any file 
	 * modifications.
	 * 
	 * The first parameter is used as the correlation key to all of the class files dependencies,
	 * or total number of external class files within a project that are partitioned into the 
	 * same JAR file.
	 * 
	 * @param jarNameKey		The JAR that a class file has been associated with.
	 * @param fileName	The file dependency name (class file).
	 */
	protected void addJarDependencyToCorrelationTable(String jarNameKey, String fileName){
		//Need to see if the bucket already exists.
		//Need to see if the bucket has the file already in it.
		if(jarDependencyTable.containsKey(jarNameKey)){
			ArrayList fileNameList = (ArrayList) jarDependencyTable.get(jarNameKey);
			// Duplicates are skipped, so each class key appears at most once per JAR.
			if(!fileNameList.contains(fileName)){
				fileNameList.add(fileName);
				jarDependencyTable.put(jarNameKey, fileNameList);
			}
		} else {
			ArrayList fileNameList = new ArrayList();
			fileNameList.add(fileName);
			jarDependencyTable.put(jarNameKey, fileNameList);
		}
	}

	/**
	 * Removes the dependency JAR file from the dependency table. 
	 * 
	 * @param jarNameKey		The JAR that is to be removed from the dependency table.
	 * @param fileName			The file to be removed from the bucket list.
	 * @return					A boolean, true if it removed, false if it did not.
	 */
	protected boolean removeJarDependencyFromCorrelationTable(String jarNameKey, String fileName){
		boolean removed = false;

		// Does the bucket already exist.
		if(jarDependencyTable.containsKey(jarNameKey)){
			ArrayList fileNameList = (ArrayList) jarDependencyTable.get(jarNameKey);

			if(fileNameList != null){
				// The method reports true whenever the bucket exists, even if the file name was
				// not in it.
				fileNameList.remove(fileName);
				removed  = true;
			}

			//If the size of the file name list is empty then remove it.
			if(fileNameList.isEmpty()){
				jarDependencyTable.remove(jarNameKey);
			}
		}
		return removed;
	}
	/**
	 * Adds a Java class file to its respective Jar.
	 * 
	 * First determine if the class is associated to a stored procedure.  If it is, use that object to get
	 * the JAR name that this class file is associated with, record the dependency and rebuild the JAR.
	 * 
	 * @param file	The class file that was processed and to be added to the JAR.
	 */
	protected void processJavaClassFile(IFile file){
		String key = createCorrelationKey(file);
		//Does it contain the key, so the class file should be associated with the Jar?
		if(javaSPClassCorrelationTable.containsKey(key)){
			DB2Procedure db2Proc = (DB2Procedure)javaSPClassCorrelationTable.get(key);

			// The JAR name from the procedure's Java options is the bucket key for every class
			// that shares it.
			if(db2Proc.getJavaOptions().getJar() != null){
				addJarDependencyToCorrelationTable(db2Proc.getJavaOptions().getJar().getName(), key);
				addOrReplaceClassFilesInJar(db2Proc.getJavaOptions().getJar().getName());
			}
		}
	}

	/**
	 * Builds an array of IFiles from the classes folder for all class files that depend on
	 * the given JAR, makes sure the Jars folder exists, and writes the JAR in a Runnable
	 * that is run in the UI thread.
	 * 
	 * @param jarName	String that represents the JAR to be added or replaced.
	 */
	protected void addOrReplaceClassFilesInJar(final String jarName){	
		Display display = null;
		// The JAR is built only when a Display exists, the current one or the default one.
		if ((display = Display.getCurrent()) != null || (display = Display.getDefault()) != null)
		{
			final IProject project = getProject();    
			BuildUtilities.ensureJarFolderExists(project);
			int[] numSerfile = new int[1];
			String bldpath = BuildUtilities.getAbsoluteProjectPath(project); 
			// Class files are collected from the classes folder under the project's absolute path,
			// one package directory per procedure that depends on this JAR.
			final Object[] filesToExport = getFilesForJar(bldpath + File.separator + "classes",jarName,numSerfile); 

			final JarPackageData description = new JarPackageData();
			String jarPathString = bldpath+ File.separator + "Jars" + File.separator + jarName;
			IPath location = new Path(jarPathString);
			location = location.addFileExtension("jar");			
			description.setJarLocation(location);
			description.setElements(filesToExport);
			description.setExportOutputFolders(false);
			description.setExportClassFiles(true);
			description.setOverwrite(true);
			
			// The JAR is written later on the UI thread, so the file list and JAR settings are
			// fixed before this call and the build returns before the JAR exists.
			display.asyncExec(new Runnable()
			{
				public void run()
				{
					// No matching class or ser files gives a null array, and then no JAR is
					// written at all.
					if(filesToExport != null){
						try 
						{
							Shell parentShell = Display.getDefault().getActiveShell();
							JarWriter2 jarWriter = description.createJarWriter(parentShell);
							try
							{
								for (int i = 0; i < filesToExport.length; i++)
								{
									IFile fileToJar = (IFile) filesToExport[i];
									IPath filePathInJar = fileToJar.getProjectRelativePath();
									//Remove the output folder segment from the path
									filePathInJar = filePathInJar.removeFirstSegments(1);								
									jarWriter.write(fileToJar, filePathInJar);	
								}
							}
							finally
							{
								jarWriter.close();
							}
						} 
						catch (CoreException e)
                        {
							RoutinesDevProjPlugin.writeLog(Status.ERROR, 0, e.toString(), e);
                        }
					}
				}
			});
		}
	}

	/**
	 * Removes a class entry from the JAR file. 
	 * 
	 * @param key		The correlation key of the class file entry that is to be removed.
	 */
	protected void removeClassFileFromJar(String key){		
		final DB2Procedure proc = (DB2Procedure)javaSPClassCorrelationTable.get(key);
		
		if(proc == null || proc.getJavaOptions() == null || proc.getJavaOptions().getJar() == null){ 
			return;
		}

		String jarName = proc.getJavaOptions().getJar().getName();
		// The correlation entry is kept, so a class file compiled again later still joins its JAR.
		boolean removed = removeJarDependencyFromCorrelationTable(jarName, key);

		if(removed){

			ArrayList fileNames = (ArrayList) jarDependencyTable.get(jarName);

			// More than zero left, so the JAR will have to be rebuilt.
			if(fileNames != null){
				addOrReplaceClassFilesInJar(jarName);
			} else {
				//delete the jar
				StringBuffer buf = new StringBuffer();
				buf.append(BuildUtilities.getAbsoluteProjectPath(getProject())).append(File.separator).append("Jars");
				IPath jarDirectoryLocation = new Path(buf.toString());
				IWorkspaceRoot wRoot = EclipseUtilities.getWorkspaceRoot();
				IContainer[] containers = wRoot.findContainersForLocation(jarDirectoryLocation);
				IResource[] members = null;
				try {
					// The Jars folder is refreshed before listing its members, so a JAR written
					// outside the workspace API is visible and can be deleted.
					containers[0].refreshLocal(IResource.DEPTH_INFINITE, null);
					members = containers[0].members();
					if (members != null)
					{	
						for (int i = 0; i < members.length; i++)
						{
							if (members[i] instanceof IFile){
								IFile memberFile = (IFile) members[i];
								if(memberFile.getName().equals((jarName + "." + "jar"))){ //$NON-NLS-1$ //$NON-NLS-2$
									try{
										memberFile.delete(true, false, new NullProgressMonitor());
										
										//Create the entry to remove from the Java class path.
										IPath jarFileLocation = jarDirectoryLocation.addTrailingSeparator().append(jarName).addFileExtension("jar");
										
										// The classpath entry is built from the same location as
										// the deleted JAR so that it matches the library entry
										// already on the project classpath.
										IClasspathEntry jarClasspathEntry = JavaCore.newLibraryEntry(jarFileLocation, null, null);
										
										//Create the entry and remove from the classpath.
										BuildUtilities.removeEntryFromJavaClassPath(getProject(), jarClasspathEntry);
									}catch (CoreException e){
										RoutinesDevProjPlugin.writeLog(Status.ERROR, 0, e.toString(), e);
									}
								}
							}
						}
					}
				} catch (CoreException e) {
					RoutinesDevProjPlugin.writeLog(Status.ERROR, 0, e.toString(), e);
				}
			}	
		}
	}
	
	/**
	 * Gets the full package path of a given Stored Procedure, and returns it as a well
	 * formed path.
	 * 
	 * @param sp The DB2Procedure for which we want to get the package path.
	 * @return String representing the full package path for the given procedure.
	 */
	private String getPackagePath(DB2Procedure sp){
		// Get package name.
		String packageName = ((DB2Source)sp.getSource()).getPackageName();
		return convertPackageName(packageName);
	}
	
	/**
	 * Gets all the files for a given JAR file.
	 * 
	 * @param bldpath A path to the location of the packages (class/sp).
	 * @return An Object[] of the files, or null if there are none.
	 */
	private Object[] getFilesForJar(String bldpath,String jarName,int[] numserfile){  
		ArrayList fileObjects = new ArrayList();		
		String aPath;
		String fullpath = bldpath;
		ArrayList fileDependencies = (ArrayList)jarDependencyTable.get(jarName);
		int serFileCount = 0;
		if(fileDependencies != null){
			StringBuffer buf = new StringBuffer(120);
			Iterator itr = fileDependencies.iterator();
			while(itr.hasNext()){
				String fileName = (String) itr.next();
				DB2Procedure proc = (DB2Procedure)javaSPClassCorrelationTable.get(fileName);

				aPath = getPackagePath(proc);

				if(aPath != null){
					// The package directory is appended to the classes folder, e.g. "a.b" becomes
					// ".../classes/a/b".
					buf.append(bldpath).append(File.separator).append(aPath);
					fullpath = buf.toString(); 
				}
				IWorkspaceRoot wRoot = EclipseUtilities.getWorkspaceRoot();
				IContainer[] containers = wRoot.findContainersForLocation(new Path(fullpath));
				IResource[] members = null;
				try {
					// A refresh picks up class files produced outside the workspace before they
					// are listed.
					containers[0].refreshLocal(IResource.DEPTH_INFINITE, null);
					members = containers[0].members();
				} catch (CoreException e) {
					RoutinesDevProjPlugin.writeLog(Status.ERROR, 0, e.toString(), e);
			
				}
				if (members != null)
				{	
					for (int i = 0; i < members.length; i++)
					{
						if (members[i] instanceof IFile)
						{
							IFile memberFile = (IFile) members[i];
							// Both .class and serialized .ser files from the package directory go
							// into the JAR, so every class in that package is exported, not only
							// the procedure's class.
							if(fileObjects.contains(memberFile))
								continue;
							if("class".equals(memberFile.getFileExtension()) || "ser".equals(memberFile.getFileExtension())){ //$NON-NLS-1$ //$NON-NLS-2$
								fileObjects.add(memberFile);
							}
							if("ser".equals(memberFile.getFileExtension()))
								serFileCount++;
						} 
					}
				}        
				// The buffer is reset for each dependency. If the package path is null, fullpath
				// keeps the previous iteration's value.
				buf.setLength(0);
			}
		} 
		// The count of .ser files is passed back through the one-element array.
		numserfile[0] = serFileCount;
		if(fileObjects.size() > 0){
			IFile[] fileHandles = new IFile[fileObjects.size()];
			for(int i = 0; i < fileObjects.size(); i++){
				fileHandles[i] = (IFile) fileObjects.get(i);
			}

			return fileHandles;
		} else{
			return null;
		} 
	}
	
	/**
	 * Converts a java package style name to a relative path to be used
	 * for locating class files.
	 * 
	 * @param pkgName java package style name
	 * @return String that represents the name-to-path conversion.
	 */
	public static String convertPackageName(String pkgName){		
		StringBuffer pkgpath = new StringBuffer();
		if (pkgName != null && pkgName.length() != 0){
			// Each '.' becomes the platform separator, e.g. "a.b.c" gives "a/b/c" on Unix. A null
			// or empty name gives "".
			for (int index = 0; index < pkgName.length(); index++){
				char ch = pkgName.charAt(index);
				if(ch == '.'){
					pkgpath.append(File.separator);
				}else{
					pkgpath.append(ch);
				}
			}	
		}
		return pkgpath.toString();
	}
}
