package com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer;

import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IWSDLFolder;
import com.ibm.datatools.project.dev.node.IXMLDocumentsFolder;
import com.ibm.datatools.project.dev.node.IXMLFolder;
import com.ibm.datatools.project.dev.node.IXMLMappingsFolder;
import com.ibm.datatools.project.dev.node.IXSDFolder;
import com.ibm.datatools.project.dev.node.IXSLTFolder;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import java.io.File;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.osgi.util.NLS;

/**
 * Copies one workspace file into the same project-relative path of the target project, renaming it
 * if that path is taken.
 */
public class XMLFileToProject implements ITransfer {

    private IProject myProj;
    private IFile myIFile;

    /**
     * <code>XMLFileToProject</code> constructor.
     * @param anOperation
     * @param aFileNode
     * @param aDevProjNode
     */
   public XMLFileToProject(int anOperation, IFile aFileNode, IDatabaseDevelopmentProject aDevProjNode) {
	   myIFile = aFileNode;
	   myProj   = aDevProjNode.getProject();
   }
   
   /**
    * <code>XMLFileToProject</code> constructor.
    * @param anOperation
    * @param aFileNode
    * @param aXMLFolderNode
    */
   public XMLFileToProject(int anOperation, IFile aFileNode, IXMLFolder aXMLFolderNode) {
	   // The XML folder is a direct child of the project; the other folder types below sit two
	   // levels down.
	   this(anOperation, aFileNode, (IDatabaseDevelopmentProject)(aXMLFolderNode.getParent()));
   }
   
   /**
    * <code>XMLFileToProject</code> constructor.
    * @param anOperation
    * @param aFileNode
    * @param aXSDFolderNode
    */
   public XMLFileToProject(int anOperation, IFile aFileNode, IXSDFolder aXSDFolderNode) {
	   this(anOperation, aFileNode, (IDatabaseDevelopmentProject)(aXSDFolderNode.getParent().getParent()));
   }
   
   /**
    * <code>XMLFileToProject</code> constructor.
    * @param anOperation
    * @param aFileNode
    * @param aWSDLFolderNode
    */
   public XMLFileToProject(int anOperation, IFile aFileNode, IWSDLFolder aWSDLFolderNode) {
	   this(anOperation, aFileNode, (IDatabaseDevelopmentProject)(aWSDLFolderNode.getParent().getParent()));
   }
   
   /**
    * <code>XMLFileToProject</code> constructor.
    * @param anOperation
    * @param aFileNode
    * @param aXMLMappingsFolderNode
    */
   public XMLFileToProject(int anOperation, IFile aFileNode, IXMLMappingsFolder aXMLMappingsFolderNode) {
	   this(anOperation, aFileNode, (IDatabaseDevelopmentProject)(aXMLMappingsFolderNode.getParent().getParent()));
   }
   
   /**
    * <code>XMLFileToProject</code> constructor.
    * @param anOperation
    * @param aFileNode
    * @param aXMLDocumentsFolderNode
    */
   public XMLFileToProject(int anOperation, IFile aFileNode, IXMLDocumentsFolder aXMLDocumentsFolderNode) {
	   this(anOperation, aFileNode, (IDatabaseDevelopmentProject)(aXMLDocumentsFolderNode.getParent().getParent()));
   }
   
   /**
    * <code>XMLFileToProject</code> constructor.
    * @param anOperation
    * @param aFileNode
    * @param aXSLTFolderNode
    */
   public XMLFileToProject(int anOperation, IFile aFileNode, IXSLTFolder aXSLTFolderNode) {
	   this(anOperation, aFileNode, (IDatabaseDevelopmentProject)(aXSLTFolderNode.getParent().getParent()));
   }

   /**
    * Copies the resource source file to the target file in the destination project.
    */
   public void execute() {
        IPath sourcePath = myIFile.getProjectRelativePath();
        IWorkspaceRoot wsRoot = ResourcesPlugin.getWorkspace().getRoot();
        // The source's project-relative path is kept under the target project, so a file at
        // a/b.xml lands at target/a/b.xml and the parent folders must already exist.
        IPath targetPath = new Path(myProj.getName() + File.separator + sourcePath.toOSString());
        IFile targetFile = wsRoot.getFile(targetPath);
        		
        try {
			// An existing target is never overwritten; a new copy-of name is chosen instead.
			if(targetFile.exists()) {
				targetFile = createCopyOf(targetFile);
			}
			if (targetFile != null) {
				// FORCE creates the file even if the local file system is out of sync with the
				// workspace.
				targetFile.create(myIFile.getContents(), IResource.FORCE, null);
			}
		} catch (CoreException e) {
			// Failures are logged only; the caller still counts the drop as handled.
			DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
		}
   }
   
   /**
    * Generates a copy of the given file.
    * @param file the file for which the copy is made
    * @return the file that represents the copy
    */
   protected IFile createCopyOf(IFile file) throws CoreException {
	   if (file == null) return null;
	   
	   // Create a new copy file with a new name
	   IPath sourcePath = file.getFullPath();
	   String copyFileName = NLS.bind(ResourceLoader.DATATOOLS_PROJECT_DEV_COPY_OF, sourcePath.lastSegment());
	   IContainer container = file.getParent();
	   IFile copy = (IFile) container.findMember(copyFileName);
	   int count = 2;
	   while (copy != null) {
		   copyFileName = NLS.bind(ResourceLoader.DATATOOLS_PROJECT_DEV_COPY_OF_MULTIPLE, 
				   Integer.toString(count++), sourcePath.lastSegment());
			   copy = (IFile) container.findMember(copyFileName);
	   };
		// Returns a handle to a name with no member yet; the caller must create it.
		copy = container.getFile(new Path(copyFileName));
		
		return copy;
	}
}
