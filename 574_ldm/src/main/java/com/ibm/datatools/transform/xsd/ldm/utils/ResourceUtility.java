package com.ibm.datatools.transform.xsd.ldm.utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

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
 * Utility methods for all type of project resource management including files and folders  
 *
 */
public class ResourceUtility {

	/**
	 * Retrieves a file of the project from the project's resource folder.
	 * If 'folderName' is null, the method returns the file under the project.
	 * 
	 * @param project				project
	 * @param folderName			resource directory
	 * @param fileName				name of the XSD file
	 * @return IFile				an instance of file resource on the given folder
	 * @throws CoreException 
	 */
	public static IFile getFileFromProjectFolder(IProject project, String folderName, String fileName) throws CoreException {
		// With a null folder the file is resolved directly under the project; otherwise the folder
		// is created if missing, including local parents, with forced creation.
		if ( folderName==null ) {
			IFile file = project.getFile(fileName);
			return file;
		}
		else{
			IFolder folder = project.getFolder(folderName);
			if( !folder.exists()){
				folder.create(true, true, new NullProgressMonitor());
			}
			
			// Resolves through the folder's file-system location; getFileForLocation returns null
			// when the location is not inside the workspace.
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new  Path (folder.getLocation() + "/"+ fileName)); //$NON-NLS-1$
			return file;
		}
	}
	
	/**
	 * Creates the XSD file if does not exist or overwrites to the existing file.
	 * 
	 * @param writer		writer containing the content of the file
	 * @param project		project
	 * @param folderName	resource directory
	 * @param fileName		name of the XSD file
	 * @param overwrite		flag indicating if an existing file to be overwritten
	 * @throws CoreException
	 */
	public static void writeToProjectFile(Writer writer, IProject project, String folderName, String fileName, boolean overwrite) throws CoreException  {
		// Encodes the content as UTF-8 bytes.
		InputStream istream = new ByteArrayInputStream( writer.toString().getBytes(StandardCharsets.UTF_8)) ;
		IFile file = getFileFromProjectFolder(project, folderName, fileName);
		// An existing file is left untouched unless overwrite is true.
		if ( !file.exists() ){
			file.create( istream, true, new NullProgressMonitor() );
		}
		else if ( overwrite ){
			file.setContents(istream, true, true, new NullProgressMonitor());
		}
	}
	
	/** 
	 * Retrieves the project for a given model object.
	 * 
	 * @param object	model object
	 * @return			project the object belongs to
	 */
	public static IProject getProject(EObject object) {
		URI uri = object.eResource().getURI(); 
		// Resolves a platform-resource URI within the workspace, otherwise the URI's file-system
		// path, so the object must live in a workspace file resource.
		IFile modelFile = uri.isPlatformResource()
				? ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)))
				: ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(uri.toFileString())); 
		return modelFile.getProject();
	}
}
