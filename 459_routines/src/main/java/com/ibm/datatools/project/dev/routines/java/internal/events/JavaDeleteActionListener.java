/*
 * Keeps the Java build path in step with routine resource deletion: before a resource is removed,
 * preDelete works out the classpath entry that the resource contributed and removes it from its
 * project's classpath. Jar model files map to a library entry for the jar held in the project, and
 * Java routine source files map to a source folder entry.
 */
package com.ibm.datatools.project.dev.routines.java.internal.events;

import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.datatools.project.dev.routines.events.IDeleteListener;
import com.ibm.datatools.project.dev.routines.java.util.BuildUtilities;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.models.db2.DB2Jar;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;

public class JavaDeleteActionListener implements IDeleteListener
{
	public JavaDeleteActionListener()
	{
		super();
	}

	/**
	 * See IDeleteListener.preDelete
	 * @see com.ibm.datatools.project.dev.routines.events.IDeleteListener#preDelete(org.eclipse.core.resources.IResource)
	 */
	public void preDelete(IResource resourceToDelete)
	{
		// Called before the resource is gone, so the jar model can still be loaded from the file
		// to find its jar path.
		this.removeEntriesFromJavaClassPathForJars(resourceToDelete);
	}

	/**
	 * Removes the Java classpath entry belonging to a jar model file or a
	 * Java routine source file from the project's classpath.
	 */
	protected void removeEntriesFromJavaClassPathForJars(IResource resource)
	{
		if (resource != null)
		{
			String resFileExt = resource.getFileExtension();

			IClasspathEntry classpathEntry = null;

			if (resource instanceof IFile)
			{
				IProject project = ProjectHelper.getProject((IFile)resource);

				// A jar model resolves, through the loaded DB2Jar, to the jar's absolute path
				// inside the project, matched as a library entry with no source attachment.
				if ("jarxmi".equalsIgnoreCase(resFileExt))
				{
					DB2Jar jar = RoutinePersistence.loadDB2Jar((IFile)resource);
					IPath jarPath = BuildUtilities.getAbsoluteProjectJarPath(project, jar);

					classpathEntry = JavaCore.newLibraryEntry(jarPath, null, null);
				}
				else if ("javaspsql".equalsIgnoreCase(resFileExt))
				{
					String name = resource.getName();

					// For a file PROC1.javaspsql in project P this gives /P/RoutineJavaSource, and
					// the next line turns it into /P/RoutineJavaSource/PROC1 as the source folder
					// entry.
					IPath javaSourcePath = project.getFullPath().append(File.separator + "RoutineJavaSource");
					IPath javaRootPath = javaSourcePath.append(name).removeFileExtension();

					classpathEntry = JavaCore.newSourceEntry(javaRootPath);
				}

				try
				{
					BuildUtilities.removeEntryFromJavaClassPath(project, classpathEntry);
				}
				catch (JavaModelException e)
				{
					// A failed classpath update is logged rather than thrown, so preDelete still
					// returns normally.
					RoutinesDevProjPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				}	
			}
		}
	}
}
