/*
 * Copies SQL query resources into a target workspace project. The constructors gather the queries'
 * resources into one array and resolve the project from a query folder's parent, a development
 * project node or a plain IProject. execute then hands both to the workbench copy operation,
 * parented to the active shell. createCopyOf computes an unused copy name next to a file without
 * creating the file.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.node.IQueryFolder;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.CopyFilesAndFoldersOperation;

public class SQLStatementToProject implements ITransfer {

    private IProject myProj;
    private IResource[] myQueryResources;

    /**
     * <code>SQLStatementToProject</code> constructor.
     * @param anOperation
     * @param aQueryNode
     * @param aQueryFolder
     */
   public SQLStatementToProject(int anOperation, IQuery aQueryNode, IQueryFolder aQueryFolder) {
	   // anOperation is not kept, so the same copy runs whatever operation the drop used.
	   initQueryResource(aQueryNode);
	   myProj = ((IDatabaseDevelopmentProject)aQueryFolder.getParent()).getProject();
   }

	   /**
	     * <code>SQLStatementToProject</code> constructor.
	     * @param anOperation
	     * @param aQueryNode
	     * @param aProj
	     */
	   public SQLStatementToProject(int anOperation, IQuery aQueryNode, IDatabaseDevelopmentProject aProj) {
		   initQueryResource(aQueryNode);
		   myProj = aProj.getProject();
	   }
	   
	   private void initQueryResource(IQuery aQueryNode) {
		   // A null query node leaves the resource array null.
		   if(aQueryNode != null && myQueryResources == null){
			   myQueryResources = new IResource[] {aQueryNode.getResource()}; 
		   }
	   }
	   
	   public SQLStatementToProject(IQuery[] aQueryNodes, Object anObj) {
		   initQueryResources(aQueryNodes);
		   // An anObj of any other type leaves myProj null.
		   if(anObj instanceof IProject) {
			   myProj = (IProject) anObj;
		   } else if (anObj instanceof IDatabaseDevelopmentProject) {
			   myProj = ((IDatabaseDevelopmentProject) anObj).getProject();
		   } else if (anObj instanceof IQueryFolder) {
			   myProj = ((IDatabaseDevelopmentProject)((IQueryFolder) anObj).getParent()).getProject();
		   }
	   }

	   private void initQueryResources(IQuery[] aQueryNodes) {
		   if (aQueryNodes != null) { 
			   myQueryResources = new IResource[aQueryNodes.length];
			   for(int i = 0; i < aQueryNodes.length; i++){
				   myQueryResources[i] = aQueryNodes[i].getResource();
			   }
		   }
	   }	   

	   	   
   
   public void execute() {


	   // Display.getCurrent is null off the UI thread, so the default display is used instead.
	   Display d = Display.getCurrent();
	   if (d == null) {
		   d = Display.getDefault();
	   }
	   Shell shell = d.getActiveShell();
    CopyFilesAndFoldersOperation op = new CopyFilesAndFoldersOperation(shell);
    op.copyResources(myQueryResources, myProj);  
   }
   protected IFile createCopyOf(IFile file) throws CoreException {
	   if (file == null) return null;
	   
	   // Create a new copy file with a new name
	   IPath sourcePath = file.getFullPath();
	   String copyFileName = NLS.bind(ResourceLoader.DATATOOLS_PROJECT_DEV_COPY_OF, sourcePath.lastSegment());
	   IContainer container = file.getParent();
	   IFile copy = (IFile) container.findMember(copyFileName);
	   // The first candidate uses the single-copy message pattern with the file's name; while a
	   // member with that name exists, the multiple-copy pattern is tried with counter 2, then 3
	   // and so on, so two taken candidates make the third try use 3.
	   int count = 2;
	   while (copy != null) {
		   copyFileName = NLS.bind(ResourceLoader.DATATOOLS_PROJECT_DEV_COPY_OF_MULTIPLE, 
				   Integer.toString(count++), sourcePath.lastSegment());
			   copy = (IFile) container.findMember(copyFileName);
	   };
		// Only a handle is returned; the caller must create the file at that name.
		copy = container.getFile(new Path(copyFileName));

		return copy;
	}
}
