package com.ibm.datatools.transform.ldm.uml2.utils;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * This class provides the utility methods to find the workspace file, project and resource set of the
 * transformation's output.
 */
public class ResourceUtility {
	/**
	 * Get a file in a project, creating the folder when it doesn't exist. folderName could be null.
	 */
	public static IFile getFileFromProjectFolder(IProject project, String folderName, String fileName) throws CoreException {
		if (folderName == null) {
			return project.getFile(fileName);
		}
		IFolder folder = project.getFolder(folderName);
		if (!folder.exists())
			folder.create(true, true, new NullProgressMonitor());
		return folder.getFile(fileName);
	}

	/**
	 * Get the project holding the resource of a model object, or null outside the workspace.
	 */
	public static IProject getProject(EObject element) {
		URI uri = element.eResource().getURI();
		if (uri.isPlatformResource()) {
			return ResourcesPlugin.getWorkspace().getRoot().getProject(uri.segment(1));
		}
		IFile modelFile = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(
				new Path(uri.isFile() ? uri.toFileString() : uri.path()));
		return modelFile == null ? null : modelFile.getProject();
	}

	/**
	 * Get the resource set of a model object, a new one when it is in none.
	 */
	public static ResourceSet getResourceSet(EObject element) {
		if (element.eResource() != null && element.eResource().getResourceSet() != null) {
			return element.eResource().getResourceSet();
		}
		return new ResourceSetImpl();
	}
}
