package com.ibm.datatools.transform.mdm.ldm.utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Writer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * This class is a utility class that provides access to project resources.
 * 
 */
public class ResourceUtility {

	/**
	 * Gets an IFile object from a project
	 * @param project - IProject
	 * @param folderName - String the name of the folder
	 * @param fileName - String the name of the file
	 * @return IFile
	 * @throws CoreException - exception
	 */
	public static IFile getFileFromProjectFolder(IProject project, String folderName,
	    String fileName) throws CoreException {

		// A null folder name puts the file at the project root and creates no folder.
		if (folderName == null){
		    
			IFile file = project.getFile(fileName);
			return file;
		}

	    IFolder folder = project.getFolder(folderName);
		
		// Only a missing folder is created; Eclipse requires its parent to exist already, so a
		// missing parent ends in a CoreException.
		if (!folder.exists()) {
			folder.create(true, true, new NullProgressMonitor());
		}

		// The file is found from the folder's file-system location rather than from the project.
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(folder.getLocation()+"/"+fileName));   //$NON-NLS-1$
		return file;
	}
	
	/**
	 * Writes the contents of a Writer to an IFile.  If the file exists it will be overwritten
	 * only when overwrite is true.
	 * @param writer - contains the contents to write to the file
	 * @param project - IProject
	 * @param folderName - String the name of the folder, or null for the project root
	 * @param fileName - String the name of the file
	 * @param overwrite - whether an existing file is overwritten
	 * @throws CoreException 
	 */
    public static void writeToProjectFile(Writer writer, IProject project, String folderName, String fileName, boolean overwrite) throws CoreException {

        // The text is encoded in UTF-8, whatever the platform default charset.
        InputStream istream = new ByteArrayInputStream(writer.toString().getBytes(java.nio.charset.Charset.forName("UTF-8"))); 
        IFile file = getFileFromProjectFolder(project, folderName, fileName);
        
        // An existing file is left unchanged unless overwrite is true.
        if (!file.exists()){
            file.create(istream, true, new NullProgressMonitor());
        } else if (overwrite) {
            // Force is set and local history is kept for the replaced contents.
            file.setContents(istream, true, true, new NullProgressMonitor());
        }
    }
    
    /**
	 * Get the project in which this element lies
	 * 
	 * @param element
	 *            The EObject model element.
	 * @return The IProject that contains this element.
	 */
	public static IProject getProject(EObject element) {
		// Get the URI of the first resource
		URI uri = element.eResource().getURI();
		// Turn the URI into an Eclipse path
		String path = uri.toPlatformString(true);
		// The element must belong to a resource whose URI is a platform resource URI; the path is
		// decoded first.
		IPath ipath = new org.eclipse.core.runtime.Path(path);
		// Get the Eclipse root
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		// get the file as the object equivalent of the model file
		IFile modelFile = root.getFile(ipath);
		// Determine from the path the project instance
		IProject proj = modelFile.getProject();

		return proj;
	}
	
}
