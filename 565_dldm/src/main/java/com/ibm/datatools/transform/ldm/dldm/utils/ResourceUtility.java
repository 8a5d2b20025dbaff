package com.ibm.datatools.transform.ldm.dldm.utils;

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
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.gmf.runtime.emf.core.util.ResourceUtil;

public class ResourceUtility
{
	/**
	 * get the file in the given project folder, creating the folder if it doesn't exist
	 * @param project
	 * @param folderName if NULL, the file is taken from the project root
	 * @param fileName
	 */
	public static IFile getFileFromProjectFolder(IProject project, String folderName, String fileName) throws CoreException
	{
		// A null folder name resolves the file against the project root and creates nothing.
		if( folderName==null )
		{
			IFile file = project.getFile(fileName);
			return file;
		}
		else
		{
			IFolder folder = project.getFolder(folderName);
			if( ! folder.exists() )
			{
				// The folder is created (forced, local) on first use, so this call may change the
				// workspace even if the file is never written.
				folder.create(true, true, new NullProgressMonitor());
			}
			
			// The file is looked up through the folder's file-system location. For example,
			// location /ws/proj/out and file a.txt give /ws/proj/out/a.txt.
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation( new Path( folder.getLocation() + "/" + fileName ) );
			return file;
		}
	}
	
	
	/**
	 * write Text content to a file in the specified project
	 * @param writer
	 * @param project
	 * @param folderName if NULL, write into the root
	 * @param fileName
	 * @param overwrite whether an existing file gets replaced
	 */
	public static void writeToProjectFile(Writer writer, IProject project, String folderName, String fileName, boolean overwrite) throws CoreException
	{
		// The bytes are UTF-8, whatever the platform default charset.
		InputStream istream = new ByteArrayInputStream( writer.toString().getBytes(java.nio.charset.Charset.forName("UTF-8")) );
		
		IFile file = getFileFromProjectFolder(project, folderName, fileName);
		
		// An existing file is left untouched when overwrite is false.
		if( ! file.exists() )
		{
			file.create(istream, true, new NullProgressMonitor());
		}
		else if( overwrite )
		{
			file.setContents(istream, true, true, new NullProgressMonitor());
		}
	}
	
	
	/**
	 * get the project which contains the given element
	 * @param element
	 * @return the containing project
	 */
	public static IProject getProject(EObject element)
	{
		// The element must belong to a resource with a platform URI; a null resource throws here.
		URI uri = element.eResource().getURI();
		String path = uri.toPlatformString(true);
		IPath ipath = new Path(path);
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IFile modelFile = root.getFile(ipath);
		IProject proj = modelFile.getProject();
		
		return proj;
	}
	
	
	/**
	 * Get the resource set that this element is contained within as best we can
	 * @param eobject
	 * @return best available resource set 
	 */
	public static ResourceSet getResourceSet( EObject eobject ) {
		// A null object or a detached object falls through to the default resource set, so this
		// method does not return null for those inputs.
		Resource resource = eobject == null ? null : eobject.eResource();
		ResourceSet resourceSet = null;
		
		// if eobject is contained in a resource of a resource set, get that resource set
		if( resource != null) {
			resourceSet = resource.getResourceSet();
		}
						
		// if now we don't have a resource set, fall back to the default one
		if (resourceSet == null) {
			resourceSet = ResourceUtil.getResourceSet(); 
		}
		
		return resourceSet;
		
	}

}
