/*
 * Static helpers that connect EMF models to Eclipse workspace files. They find or create a target
 * file under a project folder, write a Writer's text into that file, find the project holding an
 * element's resource, and choose a ResourceSet. writeToProjectFile goes through
 * getFileFromProjectFolder, which creates the folder on demand so the new file has a parent to be
 * created in.
 */
package com.ibm.datatools.transform.pdm.mdm.utils;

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

public class ResourceUtility {

    public static IFile getFileFromProjectFolder(IProject proj, String folderName, String filename) throws CoreException {
        IFile modFile;
        // With a null folder the file is resolved at the project root, and no folder is created.
        if (folderName ==  null) {
            modFile = proj.getFile(filename);
            return modFile;
        }
        IFolder myFolder = proj.getFolder(folderName);
        // A missing folder is created (force, local) before the file is looked up, so later file
        // creation does not fail for lack of a parent.
        if(!myFolder.exists()) {
            myFolder.create(true, true, new NullProgressMonitor());
        }
        // The file is found from the folder's absolute filesystem location and mapped back to a
        // workspace file, e.g. folder "gen" and "a.xml" give <folder location>/a.xml.
        IFile importFile = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(myFolder.getLocation() + "/" + filename));
        return importFile; 
    }

    public static void writeToProjectFile(Writer writer, IProject proj, String folderName, String filename, boolean overwrite) throws CoreException {
        // The text is encoded in UTF-8, whatever the platform default charset.
        InputStream istream = new ByteArrayInputStream(writer.toString().getBytes(java.nio.charset.Charset.forName("UTF-8")));
        IFile newFile = getFileFromProjectFolder(proj, folderName, filename);
        // A new file is always created. An existing one is replaced only when overwrite is true;
        // otherwise it is left untouched and the text is dropped.
        if(!newFile.exists()) {
            newFile.create(istream, true, new NullProgressMonitor());
        }
        else if (overwrite) {
            newFile.setContents(istream, true, true, new NullProgressMonitor());
        }
    }

    public static IProject getProject(EObject element) {
        URI uri = element.eResource().getURI();
        // The element must sit in a resource with a platform resource URI, whose decoded path,
        // such as /proj/models/a.dbm, is read as a workspace path.
        String path = uri.toPlatformString(true);
        IPath ipath = new Path(path);
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        IFile modelFile = root.getFile(ipath);
        IProject proj = modelFile.getProject();
        return proj;
    }

    /*
     * Return the ResourceSet of the object's resource, or the shared one if there is none
     */
    public static ResourceSet getResourceSet( EObject eobject )
    {
        final Resource resource = (eobject == null) ? null : eobject.eResource();
        ResourceSet resourceSet = null;
        if (resource != null)
        {
            resourceSet = resource.getResourceSet();
        }
        if (resourceSet == null)
        {
            // This fallback covers a null object, an object outside any resource, and a resource
            // that belongs to no set.
            resourceSet = ResourceUtil.getResourceSet();
        }
        return resourceSet;
    }

}
