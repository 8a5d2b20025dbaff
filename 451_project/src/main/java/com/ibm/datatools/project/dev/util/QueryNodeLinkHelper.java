package com.ibm.datatools.project.dev.util;

import com.ibm.datatools.project.dev.node.INodeObject;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.QueryFolder;
import com.ibm.datatools.sqlxeditor.ISQLXEditorInput;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.navigator.ILinkHelper;

/**
* Implementation of Link Helper to help to find Query nodes.
*/
public class QueryNodeLinkHelper implements ILinkHelper {

	/**
	 * Brings the editor of the selected node's file to the top, if it is open.
	 */
	public void activateEditor(IWorkbenchPage page, IStructuredSelection selecion)
	{
		// An empty or null selection changes nothing; only the first selected element is looked
		// at.
		if (selecion == null || selecion.isEmpty())
			return;
		
		Object selObj = selecion.getFirstElement();
		IResource res = null;
		if (selObj instanceof INodeObject)
			res = ((INodeObject)selObj).getResource();
		if (res instanceof IFile) {
			IEditorPart editor = EditorUtility.isOpenInEditor((IFile) res);
			if (editor != null)
				page.bringToTop(editor);
		}
	}
	/**
	 * Helper method to find select Query node in Data Project Explorer
	 * @param anEditorInput Editor Input to be found
	 * @return Query node to be selected
	 */
	public IStructuredSelection findSelection(IEditorInput anEditorInput)	{
	      
		IQuery queryNode = null;
		if (anEditorInput instanceof ISQLXEditorInput) {
			IFile editorFile = ((ISQLXEditorInput) anEditorInput).getFile();
			queryNode = getQueryNode(editorFile);
		}
	
		return (queryNode != null) ? new StructuredSelection(queryNode) : StructuredSelection.EMPTY;				
	}

	/**
	* Helper method to return the QueryNode from an IFile.
	* @param file
	*			file to search for in the QueryFolder.
	* @return Return the QueryNode containning the file, null if not found.
	*/
	public IQuery getQueryNode(IFile file) {
	
		// Looks only at the direct children of the project's query folder; null is returned when
		// the project has no such folder.
		IProject project = ProjectHelper.getProject(file);
		IVirtual queryFolder = ProjectHelper.getFolder(project, QueryFolder.class );
		if( queryFolder == null )
			return null;

		List queries = queryFolder.getChildren();
		for (int i=0; i<queries.size(); i++) {
		 	Object obj = queries.get(i);
			// Matches by full workspace path, so a query node whose resource has the same path
			// counts as the file.
			if ((obj instanceof IQuery) && file.getFullPath().equals(((IQuery) obj).getResource().getFullPath()))
				return (IQuery) obj;
		}
		
		return null;
	}
}
