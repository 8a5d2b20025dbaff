package com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer;

import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IXMLQuery;
import com.ibm.datatools.project.dev.node.IXMLQueryFolder;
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
 * Copies the file behind an XML query into the same project-relative path of the target project.
 */
public class XMLQueryToProject implements ITransfer {

    private IProject myProj;
    private IXMLQuery myQueryNode;

    /**
     * <code>XMLQueryToProject</code> constructor.
     * @param anOperation
     * @param aQueryNode
     * @param aDevProjNode
     */
   public XMLQueryToProject(int anOperation, IXMLQuery aQueryNode, IDatabaseDevelopmentProject aDevProjNode) {
	   myQueryNode = aQueryNode;
	   myProj = aDevProjNode.getProject();
   }
   
   /**
    * <code>XMLQueryToProject</code> constructor.
    * @param anOperation
    * @param aQueryNode
    * @param aQueryFolderNode
    */
   public XMLQueryToProject(int anOperation, IXMLQuery aQueryNode, IXMLQueryFolder aQueryFolderNode) {
	   // The query folder is taken to be a direct child of the development project.
	   this(anOperation, aQueryNode, (IDatabaseDevelopmentProject)(aQueryFolderNode.getParent()));
   }

   /**
    * Copies the resource source node to the target node.
    */
   public void execute() {
	  // Only file resources are copied
	  IResource res = myQueryNode.getResource();
	  // Only file resources are copied; anything else is ignored without notice.
	  if (res instanceof IFile) {
	        IFile sourceFile = (IFile)res;
	        IPath sourcePath = sourceFile.getProjectRelativePath();
	        IWorkspaceRoot wsRoot = ResourcesPlugin.getWorkspace().getRoot();
	        // The folder layout is mirrored under the target project, so it must already contain
	        // those folders.
	        IPath targetPath = new Path(myProj.getName() + File.separator + sourcePath.toOSString());
	        IFile targetFile = wsRoot.getFile(targetPath);
	        		
	        try {
				// A clash never overwrites; a fresh copy-of name is used instead.
				if(targetFile.exists()) {
					targetFile = createCopyOf(targetFile);
				}
				if (targetFile != null) {
					targetFile.create(sourceFile.getContents(), IResource.FORCE, null);
				}
			} catch (CoreException e) {
				// CoreException is logged and swallowed, so the caller cannot tell that the copy
				// failed.
				DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
			}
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
		// Only a handle is returned; nothing exists on disk until create is called.
		copy = container.getFile(new Path(copyFileName));
		
		return copy;
	}
}
