package com.ibm.datatools.sqlj.core.build;

import com.ibm.datatools.sqlj.core.ResourceHandler;
import com.ibm.datatools.sqlj.core.SQLJCorePlugin;
import com.ibm.datatools.sqlj.core.utils.BuildUtilities;
import com.ibm.datatools.sqlj.core.utils.ClassMapper;
import com.ibm.datatools.sqlj.core.utils.ProjectUtilities;
import com.ibm.datatools.sqlj.core.utils.SourceMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.osgi.util.NLS;

/**
 * Post Process builder - on opening fix up java messages, flag read-only, and fix debug table
 */

public class SQLJPostProcessBuilder extends IncrementalProjectBuilder {
	
	// Constants
	public static final String copyright =
		"(c) Copyright IBM Corporation 2003."; //$NON-NLS-1$

	protected IProject currentProject;
	protected String javaSourceFolderName;
	protected IProgressMonitor fMonitor;
	protected ArrayList classFiles;
	protected IPath binPath;
	protected IContainer sqljJavaContainer;
	protected List srcPaths = null;
	protected SourceMapper map;
	protected boolean classpathChanged;
	protected static final String ProblemMarkerTag = "org.eclipse.jdt.core.problem";
    protected boolean javaReadOnly;
    protected boolean profileDerived;
	protected String projectEncoding = null;
	
	/**
	 * Per-build state is reset on every call because the builder instance is reused across builds.
	 */
	protected IProject[] build(int kind, Map args, IProgressMonitor monitor) throws CoreException {
		currentProject = getProject();
		projectEncoding = currentProject.getDefaultCharset();
		javaSourceFolderName = BuildUtilities.getSQLJJavaSourceFolderName(currentProject);
		classpathChanged = false;
		fMonitor = monitor;
		binPath = ProjectUtilities.getJavaProjectOutputLocation(currentProject);
		sqljJavaContainer = null;
		srcPaths = ProjectUtilities.getSourcePaths(currentProject);
	    javaReadOnly = BuildUtilities.getSQLJJavaReadOnly();
        profileDerived = BuildUtilities.getProfileDerivedSetting();

		if (kind == FULL_BUILD) {
			buildAll();
		} else {
			IResourceDelta deltas = this.getDelta(getProject());
			// With no delta, for example on the first incremental build, everything is processed
			// as in a full build.
			if (deltas == null) {
				buildAll();
			} else {
				buildDeltas(deltas);
			}
		}
		// Returning null means no other projects' deltas are requested.
		return null;
	}
	
	protected void buildAll() throws CoreException {
		IResourceVisitor visitor = new IResourceVisitor() {
			public boolean visit(IResource resource) throws CoreException {
			    if (resource.getType() == IResource.FILE) { 
			    	if (SQLJCorePlugin.SQLJ_FILE_EXTENSION.equalsIgnoreCase(resource.getFileExtension())) {
			    		postProcessSQLJ((IFile)resource);
			    	} 
			    }
			  	return true;		// True to collect children
			}
		};
		// Walk through all resources in the project
		currentProject.accept(visitor);

		// Done
		fMonitor.done();
	}
	
	/**
	 * Process build deltas - post process changed SQLJ files and class files
	 */
	protected void buildDeltas(IResourceDelta deltas) throws CoreException {
		// Start of gathering deltas loop
		classFiles = new ArrayList();
		IResourceDeltaVisitor visitor = new IResourceDeltaVisitor() {
			public boolean visit(IResourceDelta delta) throws CoreException {
				// Once a .classpath change is seen the walk stops early, since a full pass follows
				// anyway.
				if (classpathChanged) {
					return false;
				}
				if (delta.getKind() == IResourceDelta.CHANGED || delta.getKind() == IResourceDelta.ADDED) {
					IResource resource = delta.getResource();
					if (resource.getType() == IResource.FILE) {
						if ("classpath".equalsIgnoreCase(resource.getFileExtension())) {
						// need to check if the class path is changed - if yes, do full build
							classpathChanged = true;
							return false;
						}
					    // Class files are only collected here; they are handled after the walk,
					    // once SQLJ files processed directly have been removed from the list.
					    if ("class".equalsIgnoreCase(resource.getFileExtension())) {
					    	classFiles.add(resource);
					    	return true;
					    } 
					    if (SQLJCorePlugin.SQLJ_FILE_EXTENSION.equalsIgnoreCase(resource.getFileExtension())) {
					    		postProcessSQLJ((IFile)resource);
					    }
					}
				}
			  	return true;		// True to collect children
			}
		};
		// Walk through all deltas
		
		fMonitor.beginTask("SQLJ Post Process", -1);	
		deltas.accept(visitor);
		
		if (classpathChanged) {
			buildAll();			
		} else {
			processClassFileChanges();
		}
		
		// Done
		fMonitor.done();
	}

	/**
	 * Process a SQLJ file that has been changed
	 */
	protected void postProcessSQLJ(IFile file) throws CoreException {
		// Cancelling forgets the last built state so the next build starts over instead of
		// trusting partial results.
		checkCancel(fMonitor);
		
		//if is sqlj file under source folder - process it
		if (BuildUtilities.fileInSrcFolder(file, srcPaths)) {
			fMonitor.subTask(NLS.bind(ResourceHandler.SQLJ_POST_PROCESS_FILE, new Object[] {(file.getFullPath())}));
			//get java source folder for this sqlj file
			IPath packagePath = BuildUtilities.packageOfFile(file, srcPaths); 
			// The container is found from the first SQLJ file and reused for all later files in
			// this build.
			if (sqljJavaContainer == null) {
				sqljJavaContainer	= BuildUtilities.getSQLJJavaSourceContainer(file, packagePath, currentProject, javaSourceFolderName);
			}
			//take out any previously created sqlj problem marker in this file
			file.deleteMarkers(ProblemMarkerTag, true, IResource.DEPTH_INFINITE);
			
			//move any java translation errors to the sqlj file
			moveMessages(file, packagePath);
	
			//set user preference for whether profiles are derived 
			updateProfilesDerivedSetting(file, packagePath);

			//get the class file,  and change the source debug information
			fixClassFileForDebug(file, packagePath);
			
			//take out this sqlj file from list of classfiles
			if (classFiles != null) {
	    		// Removing the class file keeps processClassFileChanges from post-processing the
	    		// same SQLJ file twice.
	    		classFiles.remove(getAssociatedClassFile(file, packagePath));
			}

		} else {
			//sqlj file outside a source folder, remove it from output folder
			removeSQLJinOutputDir(file);
		}
	}
	
	/**
	 * Class files have been changed since the last build - 
	 * if we have already processed a sqlj source file post process the class file 
     * Note can be inefficient, but avoid doing full build, 
	 */
	protected void processClassFileChanges() throws CoreException {
		
		List sourceFolders = ProjectUtilities.getSourceContainers(currentProject);
		
		// classFiles is only filled by buildDeltas; this method relies on it having run first.
		List pending = new ArrayList(classFiles);
		for (int i = 0; i < pending.size(); ++i) {
			IFile file = (IFile)pending.get(i);
			
			//get path of corresponding sqlj file
			IPath sqljPath = file.getProjectRelativePath().removeFileExtension().addFileExtension(SQLJCorePlugin.SQLJ_FILE_EXTENSION);
			// Strips the output folder segments so the path is relative to a source folder; for
			// example, with binPath /proj/bin (2 segments), bin/pkg/A.sqlj becomes pkg/A.sqlj.
			if (binPath.segmentCount() > 1) {
				sqljPath = sqljPath.removeFirstSegments(binPath.segmentCount() -1);
			}

			//search all source folders for sqlj file
			Iterator iter = sourceFolders.iterator();
			IFile sqljFile = null;
			while(iter.hasNext()) {
				IContainer con = (IContainer)iter.next();
				sqljFile = (IFile)con.findMember(sqljPath);
				// The first source folder containing a match is used.
				if (sqljFile != null ) break;
			}
			// if can't find sqlj file, do nothing 
			
			//if class file is same as sqlj file found, post process it
			if (sqljFile != null) postProcessSQLJ(sqljFile);
		}
	}
	
	/**
	 * Move the problem markers of the generated java file to the sqlj file,
	 * or flag the sqlj file if no java file was generated.
	 */
	protected void moveMessages(IFile file, IPath packagePath) throws CoreException  {
	    
		//get corresponding java file
		IFile javaFile = BuildUtilities.getAssociatedJavaFile(file, packagePath, currentProject, sqljJavaContainer);
			
		// Markers are moved only when the generated Java file exists; otherwise a package-mismatch
		// error is put on the SQLJ file.
		if ( javaFile != null && javaFile.exists() ) {		
		
			javaFile.setDerived(true);
		    if (javaReadOnly) BuildUtilities.setReadOnly(javaFile, true);

// Change the encoding of java file to sqlj file encoding if different          
    	    String fileEncoding = file.getCharset();
   		    // Encoding is synced only when the SQLJ file's charset differs from the project
   		    // default.
   		    if ( (projectEncoding != null) && (fileEncoding != null) &&  (!projectEncoding.equals(fileEncoding) ) ) {
		    	String javaEncoding = javaFile.getCharset();
		    	if ((javaEncoding != null ) && (!javaEncoding.equals(fileEncoding))) { //change java encoding
		    		javaFile.setCharset(fileEncoding,null);
    				touchJavaFile(javaFile);  //force a resource change to refresh the java editor
		    	}
		    }
			//read saved file to set problem markers
			map = new SourceMapper(javaFile.getLocation().toOSString());
			IMarker[] markers = javaFile.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ONE);
				
		//process any messages for java source file
		if (markers.length > 0) {
			    
			for (int i = 0; i < markers.length; i++) {
				IMarker marker = markers[i];
				
				//move lines to those from the sqlj
				int lineNo = marker.getAttribute(IMarker.LINE_NUMBER, 1);
				map.tgtLineToSrc(lineNo, 0);
				lineNo = map.startLine();
				String msg = (String)marker.getAttribute(IMarker.MESSAGE);
				int severity = marker.getAttribute(IMarker.SEVERITY, IMarker.SEVERITY_INFO );
				
				//create sqlj marker to notify user of errors
				IMarker newMarker = file.createMarker(ProblemMarkerTag);
				newMarker.setAttribute(IMarker.LINE_NUMBER, lineNo);
				newMarker.setAttribute(IMarker.MESSAGE, msg);
				newMarker.setAttribute(IMarker.SEVERITY, severity);
				}
			} 
		} else {  //java source file has not been generated - outside of correct source folder
			map = null;
			//check if we have the marker on sqlj file already
			IMarker[] markers = file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ONE);
			// Only one mismatch marker is added, so repeated builds do not pile up duplicates.
			if (markers.length == 0) {	//if no markers, then add one to notify user of package mismatch
				String pkgName = BuildUtilities.packageOfFile(file, srcPaths).toString();
				IMarker newMarker = file.createMarker(ProblemMarkerTag);
				newMarker.setAttribute(IMarker.LINE_NUMBER, 1 );
				newMarker.setAttribute(IMarker.MESSAGE, NLS.bind(ResourceHandler.WRONGPACKAGE,  new Object[] {(pkgName)}));
				newMarker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
			}
		}
	}
    
	/**
	 * The debug table in the java has to be fixed up to reflect the position 
	 * in the sqlj file
	 */
	protected void fixClassFileForDebug(IFile file, IPath packagePath)  {
		if (BuildUtilities.getModifyDebugPreference()) {
		
			String baseName = BuildUtilities.getBaseName(file);
			String className = baseName + ".class"; //$NON-NLS-1$
			// The first segment of binPath is the project name and is dropped to get a
			// project-relative path; for example, /proj/bin plus pkg gives bin/pkg/A.class.
			IPath classPath = binPath.removeFirstSegments(1).append(packagePath).append(className);
			IFile classFile = currentProject.getFile(classPath);
			
			if (classFile != null) {
				if (classFile.exists() && map != null) {
					ClassMapper.mainStatus( classFile.getLocation().toOSString(), map );    			
				}
			}
		}
	}

	
	/**
	 * our sqlj file is not in a source folder but it has been put in the output folder
	 * delete the sqlj file and any problem marker associated with it.
	 */
	protected void removeSQLJinOutputDir(IFile file) throws CoreException {
		if (binPath.isPrefixOf(file.getFullPath())) {
			file.delete(true, null);
		}
	}
	

	protected IFile getAssociatedClassFile(IFile file, IPath packagePath) {
		String baseName = BuildUtilities.getBaseName(file);
		String className = baseName + ".class"; //$NON-NLS-1$
		IPath classPath = binPath.removeFirstSegments(1).append(packagePath).append(className);
		return currentProject.getFile(classPath);
	}
	

	protected void checkCancel(IProgressMonitor monitor) {
		if (monitor.isCanceled()) {
			forgetLastBuiltState();
			throw new OperationCanceledException();
		}
	}
	
	
		/**
		 * Create job to touch the java source file to cause the java editor to refresh
		 * @param javaFile
		 */
		public void touchJavaFile(final IFile javaFile) {
			// The touch runs in a job, not inline, so the resource change is not made from inside
			// the running build.
			Job j = new Job("Change encoding of JavaFile") { //$NON-NLS-1$

				/**
				 * Function that does the editing of the Java file touching
				 */
				protected IStatus run(IProgressMonitor iprogressmonitor) {
		                        
					try {
		                javaFile.touch(null);
					} catch(CoreException e) {
						SQLJCorePlugin.getDefault().writeLog(IStatus.ERROR, 0, "###Error..com.ibm.datatools.sqlj.build.SQLJPostProcessBuilder.touchJavaFile", e);				        
					}		
					// OK is returned even when the touch fails; the failure is only logged.
					return Status.OK_STATUS;
				}
	
			};
			j.setPriority(Job.SHORT);
		    j.schedule();
		}   

	
	protected void updateProfilesDerivedSetting(IFile sqljFile, IPath packagePath) throws CoreException {
		// Only sets profiles to derived; with the preference off, an earlier derived flag is left
		// unchanged.
		if (profileDerived) {
			IFile serFiles[] = BuildUtilities.getProfileFilesInSrc(sqljFile, packagePath, currentProject, sqljJavaContainer);
	        if ( serFiles != null ) {
				for ( int j=0; j < serFiles.length; j++) { // profile found
					serFiles[j].setDerived(profileDerived);
				}
	        }
		}	
	} 

}
