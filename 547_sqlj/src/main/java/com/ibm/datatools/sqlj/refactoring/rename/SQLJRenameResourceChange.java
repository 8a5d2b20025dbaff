/*
 * Renames a .sqlj resource by wrapping an LTK RenameResourceChange, after first deleting the .java
 * file and profile files generated from it. Validation, naming and the modified element all come
 * from the wrapped change. Only perform adds the deletion step, and it casts the resource to a
 * file.
 */
package com.ibm.datatools.sqlj.refactoring.rename;

import com.ibm.datatools.sqlj.core.utils.BuildUtilities;
import com.ibm.datatools.sqlj.core.utils.ProjectUtilities;

import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.resource.RenameResourceChange;

/**
 * This change renames an SQLJ source file after removing the files generated from it
 */

public class SQLJRenameResourceChange extends Change {
	
	protected final RenameResourceChange jdtRenameResourceChange;
	private final IResource fResource;

	/*
	 * @see org.eclipse.ltk.core.refactoring.Change#getModifiedElement()
	 */
	public Object getModifiedElement() {
		return jdtRenameResourceChange.getModifiedElement();
	}
	/*
	 * @see org.eclipse.ltk.core.refactoring.Change#getName()
	 */
	public String getName() {
		return jdtRenameResourceChange.getName();
	}
	/*
	 * @see org.eclipse.ltk.core.refactoring.Change#initializeValidationData(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void initializeValidationData(IProgressMonitor pm) {
		jdtRenameResourceChange.initializeValidationData(pm);
	}
	/*
	 * @see org.eclipse.ltk.core.refactoring.Change#isValid(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public RefactoringStatus isValid(IProgressMonitor pm) throws CoreException, OperationCanceledException {
		return jdtRenameResourceChange.isValid(pm);
	}


	public SQLJRenameResourceChange(IResource resource, String newName, String comment){
		fResource= resource;
		// The wrapped change is bound to the resource's full path at construction.
		jdtRenameResourceChange = new RenameResourceChange(resource.getFullPath(), newName);
	}
	/*
	 * @see org.eclipse.ltk.core.refactoring.Change#perform(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public Change perform(IProgressMonitor pm) throws CoreException {
		// Generated files are deleted before the rename, and the undo change returned is the one
		// from the wrapped rename.
		removeSQLJGeneratedFiles((IFile)fResource);
		
		return jdtRenameResourceChange.perform(pm);
		
	}
	/**
	 * @param file
	 * @throws CoreException
	 */
	protected void removeSQLJGeneratedFiles(IFile file) throws CoreException {
		IProject currentProject = file.getProject();
		List srcPaths = ProjectUtilities.getSourcePaths(currentProject);
		// The translated .java file is located from the project's source paths, its SQLJ Java
		// source folder name and the file's package path.
		String javaSourceFolderName = BuildUtilities.getSQLJJavaSourceFolderName(currentProject);
		IPath packagePath = BuildUtilities.packageOfFile(file, srcPaths);
		IContainer sqljJavaContainer = 
			BuildUtilities.getSQLJJavaSourceContainer(file, packagePath, currentProject, javaSourceFolderName);
		IFile javaFile = 
			BuildUtilities.getAssociatedJavaFile(file, packagePath, currentProject, sqljJavaContainer);

		if (javaFile != null && javaFile.exists()) {
			// The read-only flag is cleared before the forced delete.
			BuildUtilities.setReadOnly(javaFile, false);

			try { 			
				javaFile.delete(true, null);
			} catch (CoreException e) {
				// wait for a bit then try again 
				synchronized (this) {
					try {
						// A single 50 ms pause comes before one retry; if the retry fails, its
						// CoreException propagates.
						wait(50);
					} catch (InterruptedException for_now) {
						}
				}
				javaFile.delete(true, null);
			}
		}

		// Each profile file found beside the translated source is deleted with force; a null array
		// means none are removed.
		IFile[] serFiles = BuildUtilities.getProfileFilesInSrc(file, packagePath, currentProject, sqljJavaContainer);
		if (serFiles != null) {
			for (int i = 0; i < serFiles.length; i++) {
				serFiles[i].delete(true, null); 
			}
		}
	}
}
