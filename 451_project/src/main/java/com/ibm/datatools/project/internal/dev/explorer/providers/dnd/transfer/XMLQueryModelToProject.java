/*
 * Copies the file behind an XML query model node into a target project at the same
 * project-relative path. Constructors accept the project node or the XML query folder, whose
 * parent is taken as the project node. If the target path is taken, createCopyOf supplies a free
 * sibling name built from the copy-name messages. A CoreException is logged rather than thrown, so
 * a failed create does not propagate to the drop handler.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer;

import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IXMLQueryFolder;
import com.ibm.datatools.project.dev.node.IXMLQueryModel;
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

public class XMLQueryModelToProject implements ITransfer {

    private IProject myProj;
    private IXMLQueryModel myQueryNode;

    /**
     * <code>XMLQueryModelToProject</code> constructor.
     * @param anOperation
     * @param aQueryNode
     * @param aDevProjNode
     */
   public XMLQueryModelToProject(int anOperation, IXMLQueryModel aQueryNode, IDatabaseDevelopmentProject aDevProjNode) {
	   // anOperation is not stored; execute always copies.
	   myQueryNode = aQueryNode;
	   myProj = aDevProjNode.getProject();
   }
   
   /**
    * <code>XMLQueryModelToProject</code> constructor.
    * @param anOperation
    * @param aQueryNode
    * @param aQueryFolderNode
    */
   public XMLQueryModelToProject(int anOperation, IXMLQueryModel aQueryNode, IXMLQueryFolder aQueryFolderNode) {
	   this(anOperation, aQueryNode, (IDatabaseDevelopmentProject)(aQueryFolderNode.getParent()));
   }

   /**
    * Copies the resource source node to the target node.
    */
   public void execute() {
	  // Only file resources are copied
	  IResource res = myQueryNode.getResource();
	  // Resources that are not files, including null, are skipped without any log entry.
	  if (res instanceof IFile) {
	        IFile sourceFile = (IFile)res;
	        IPath sourcePath = sourceFile.getProjectRelativePath();
	        IWorkspaceRoot wsRoot = ResourcesPlugin.getWorkspace().getRoot();
	        // Joins the target project name with the source's project-relative path: a file
	        // q/a.xml in any project becomes P/q/a.xml in project P.
	        IPath targetPath = new Path(myProj.getName() + File.separator + sourcePath.toOSString());
	        IFile targetFile = wsRoot.getFile(targetPath);
	        		
	        try {
				if(targetFile.exists()) {
					targetFile = createCopyOf(targetFile);
				}
				if (targetFile != null) {
					// FORCE lets create proceed even if a file already exists on disk at that
					// location but is not yet in the workspace.
					targetFile.create(sourceFile.getContents(), IResource.FORCE, null);
				}
			} catch (CoreException e) {
				// The drop handler still counts this element as transferred, since the failure
				// only reaches the log.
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
	   // The counter starts at 2 because the first copy name carries no number; with both the
	   // plain copy name and number 2 taken, the loop ends on 3.
	   int count = 2;
	   while (copy != null) {
		   copyFileName = NLS.bind(ResourceLoader.DATATOOLS_PROJECT_DEV_COPY_OF_MULTIPLE, 
				   Integer.toString(count++), sourcePath.lastSegment());
			   copy = (IFile) container.findMember(copyFileName);
	   };
		copy = container.getFile(new Path(copyFileName));
		
		return copy;
	}
}
