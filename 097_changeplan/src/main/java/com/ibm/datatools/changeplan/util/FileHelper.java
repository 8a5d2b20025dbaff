/*
 * Maps a connection profile to the workspace project that holds its change plans and wraps the
 * resource calls the plans need: creating and opening that project, finding a file by workspace
 * path, deleting, moving and renaming files and folders, and toggling a file's read-only flag. The
 * project name is the profile's name made file-safe plus a fixed suffix. The loader and the
 * plan-creation path both derive it through getProjectName, so they resolve to the same project.
 */
package com.ibm.datatools.changeplan.util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

import com.ibm.datatools.changeplan.Copyright;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

/**
 * Workspace files of the change plans. The plans of one connection live in a project named
 * after its connection profile ("<profile> Change Plans"), one folder per plan.
 */
public class FileHelper {
	/** The Activator deletes the project of this name when its profile is deleted. */
	private static final String PROJECT_SUFFIX = " Change Plans"; //$NON-NLS-1$

	private FileHelper() {
	}

	/** The project name for the plans of the profile with this instance id. */
	public static String getProjectName(String profileInstanceId) {
		IConnectionProfile profile = ProfileManager.getInstance().getProfileByInstanceID(profileInstanceId);
		// Renaming a profile changes the project name derived here, and an instance id the manager
		// no longer knows is used as the name itself.
		String base = profile != null ? profile.getName() : profileInstanceId;
		return ConnectionProfileUtility.getSafeProfileFileName(base) + PROJECT_SUFFIX;
	}

	public static IProject createAndOpenProject(ChangePlan changePlan) throws CoreException {
		return createAndOpenProject(getProjectName(changePlan.getSourceDatabaseIdentifier()));
	}

	public static IProject createAndOpenProject(String projectName) throws CoreException {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		// Create and open are each skipped when already done, so repeated calls return the same
		// open project.
		if (!project.exists())
			project.create(null);
		if (!project.isOpen())
			project.open(null);
		return project;
	}

	public static IFile getFileFromWorkspace(String fullPath) {
		if (fullPath == null)
			return null;
		// findMember gives null when nothing exists at the path, and a folder or project at that
		// path also yields null.
		IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(fullPath));
		return resource instanceof IFile ? (IFile) resource : null;
	}

	public static void removeFile(IFile file, IProgressMonitor monitor) throws CoreException {
		if (file != null && file.exists())
			file.delete(true, monitor);
	}

	public static void removeFolder(IProject project, String folderName, IProgressMonitor monitor) throws CoreException {
		IFolder folder = project.getFolder(folderName);
		if (folder.exists())
			folder.delete(true, monitor);
	}

	/** Moves file into folder under newName; returns the moved file (null for a null file). */
	public static IFile renameFileWithFullPath(IFolder folder, IFile file, String newName, IProgressMonitor monitor) throws CoreException {
		// A file that no longer exists also gives null, not only a null file.
		if (file == null || !file.exists())
			return null;
		IPath dest = folder.getFullPath().append(newName);
		// The old handle still names the old path after the move, so the result is a new handle
		// taken from the destination folder.
		file.move(dest, true, monitor);
		return folder.getFile(newName);
	}

	public static IFile renameFileInFolder(IFolder folder, String oldName, String newName, IProgressMonitor monitor) throws CoreException {
		return renameFileWithFullPath(folder, folder.getFile(oldName), newName, monitor);
	}

	public static IFolder renameFolder(IFolder folder, String newName, IProgressMonitor monitor) throws CoreException {
		// Only the last segment changes and the parent stays; for example, /P/Plan1 renamed to
		// Plan2 moves to /P/Plan2.
		IPath dest = folder.getFullPath().removeLastSegments(1).append(newName);
		folder.move(dest, true, monitor);
		return folder.getParent().getFolder(new Path(newName));
	}

	public static void setReadonly(IFile file, boolean readOnly) throws CoreException {
		ResourceAttributes attributes = file.getResourceAttributes();
		// getResourceAttributes returns null for a resource that does not exist, and then nothing
		// is changed.
		if (attributes != null) {
			attributes.setReadOnly(readOnly);
			file.setResourceAttributes(attributes);
		}
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
