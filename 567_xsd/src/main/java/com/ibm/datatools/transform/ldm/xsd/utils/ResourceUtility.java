package com.ibm.datatools.transform.ldm.xsd.utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Writer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * This class provides the utility methods to find the resource file and write
 * the string contents into the resource file
 * 
 *  
 */
public class ResourceUtility {
    /**
     * Get a file in a project. If the specified folder doesn't exist in the
     * project, the folder will be created. folderName could be null.
     * 
     * @param project
     * @param folderName
     * @param fileName
     * @return a file in project
     * 
     */
    public static IFile getFileFromProjectFolder(IProject project, String folderName, String fileName) throws CoreException {
        IFile file = null;
        // With no folder name the file sits directly under the project root and no folder is
        // created.
        if (folderName == null) {
            file = project.getFile(fileName);
        } else {
            IFolder folder = project.getFolder(folderName);
            //Create the folder if it doesn't exist in the project
            if (!folder.exists())
                folder.create(true, true, new NullProgressMonitor());
            // The file is resolved through the workspace root from the folder's file-system
            // location, so a location outside any workspace project can yield null.
            file = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(folder.getLocation() + "/" + fileName));
        }
        return file;
    }
    
    /**
     * Write string content in the specified file within the project.
     * 
     * @param writer
     * @param project
     * @param folderName
     * @param fileName
     * @param overWrite
     */
    public static void writeToProjectFile(Writer writer, IProject project, String folderName, String fileName, boolean overWrite) throws CoreException{
        // Get the contents of the writer
        InputStream istream = new ByteArrayInputStream(writer.toString().getBytes(java.nio.charset.Charset.forName("UTF-8")));
        // Get the file from the project folder
        IFile file = getFileFromProjectFolder(project, folderName, fileName);                          
        
        //Test whether the file exist in the project
        //If it does not exist, the file will be created
        //If it exists, the file will be overwritten if the overWrite parameter is true
        if (!file.exists()) {
            // A new file is created only when missing; an existing file is left untouched unless
            // overWrite is true, and in that case nothing is written.
            file.create(istream, true, new NullProgressMonitor());
        } else { 
            if(overWrite == true){               
                file.setContents(istream, true, true, new NullProgressMonitor());
            }     
        }
    }
    
	/**
	 * Get the corresponding IProject for a model object
	 * 
	 * @param element
	 * @return IProject
	 */
	public static IProject getProject(EObject element) {
		// The model must already be in a resource; device plus path gives a file-system location
		// such as "C:" + "/ws/p/m.ldm", which the workspace maps back to a file.
		URI uri = element.eResource().getURI();
		if (uri.isPlatformResource())
			return ResourcesPlugin.getWorkspace().getRoot().getProject(URI.decode(uri.segment(1)));
		IFile modelFile = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(
				new Path(new StringBuilder().append(uri.device() == null ? "" : uri.device())
						.append(uri.path()).toString()));
		// getFileForLocation returns null for a location outside the workspace, which makes this
		// call throw.
		return modelFile.getProject();
	}
}
