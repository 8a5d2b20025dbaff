/*
 * Opens the Java source behind an analysis tree node when it is double-clicked, then selects and
 * highlights the node's line in the editor. handleEvent filters on node type. selectedNode turns
 * the node into a file name, line, path and project, first descending from a package node to a
 * source node with getFirstChildNode. getFileRelativePath then finds the file in the project's
 * source folders, and openFile opens it in the default editor. A file that cannot be found
 * produces an error dialog, and other failures go to the plugin log.
 */
package com.ibm.datatools.javatool.analysis.ui.actions;

import com.ibm.datatools.javatool.analysis.ui.AnalysisUIPlugin;
import com.ibm.datatools.javatool.analysis.ui.ResourceLoader;
import com.ibm.datatools.javatool.analysis.ui.nodes.PackageNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.ProjectNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.SliceNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.SliceRootNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.SourceNode;
import com.ibm.datatools.javatool.analysis.ui.views.AnalysisTreeViewer;
import com.ibm.datatools.javatool.analysis.ui.views.AnalysisView;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * This class is to handle double click action on the analysis tree.
 */
public class AnalysisDoubleClickAction implements IDoubleClickListener {
	
	/**
	 * Set only by the two-argument constructor, together with resultViewer and viewPart.
	 */
	protected Tree analysisTree;
	
	protected TreeViewer resultViewer;
	
	AnalysisTreeViewer analysisViewer;
        
	private AnalysisView viewPart;
	
	/**
	 * @param viewer
	 * @param viewPart
	 */
	public AnalysisDoubleClickAction(AnalysisTreeViewer viewer, AnalysisView viewPart) {
		this.viewPart = viewPart;
		this.analysisViewer = viewer;
		resultViewer = viewer.getTreeViewer();
		analysisTree =  resultViewer.getTree();
		resultViewer.addDoubleClickListener(this);   
	}
        
    /**
     * Registers no listener, so this form is driven by calling handleEvent directly with a viewer
     * and a view.
     */
    public AnalysisDoubleClickAction(AnalysisTreeViewer viewer){
        analysisViewer = viewer;
    }
	
	
	/**
	 * The event itself is ignored; the selection is read from resultViewer instead.
	 */
	public void doubleClick(DoubleClickEvent event) {
		handleEvent(resultViewer, viewPart);
	}
	
	
	/**
	 * Only the first selected item is used, an empty selection does nothing, and node types
	 * outside this list, such as project nodes, are ignored.
	 */
	public void handleEvent(TreeViewer treeViewer, AnalysisView viewPart) {
		TreeItem[] treeItems = treeViewer.getTree().getSelection() ;
		
		if (treeItems.length > 0){	
			
			TreeItem item = treeItems[0];
			Object clickedObj = item.getData();
			if (clickedObj instanceof SourceNode || clickedObj instanceof SQLNode || clickedObj instanceof SliceRootNode 
					|| clickedObj instanceof SliceNode || clickedObj instanceof PackageNode) {
		    	selectedNode(treeViewer, viewPart);
			}        			
		}	    
    }

    /**
     * Walks down from the selected item one level at a time until it finds a child whose exact
     * runtime class name equals childNodeType, so subclasses do not match. Where a level has no
     * match, it continues into the first child. It returns the matching data, the data of the leaf
     * it reached, or the selection's own data if that item has no children. Example: for a package
     * whose first child lacks a SourceNode but whose grandchild is one, the first pass descends
     * and the second pass returns that SourceNode.
     */
    private Object getFirstChildNode(TreeViewer treeViewer, String childNodeType){
    	TreeItem treeItem = treeViewer.getTree().getSelection()[0];
		Object clickedObj = treeItem.getData();
		
		boolean childFound = false;
		Object tmpSrcNode = null;
		
		while (treeItem.getItemCount() > 0 && !childFound){

			// Sometimes, we have to traverse a bit deeper to get the information
			// that we want. We want to preserve the current state before expanding
			// the nodes here.
			boolean wasExpanded = treeItem.getExpanded();
			
			// Expanding makes the viewer build real child items before getItems reads them.
			treeViewer.expandToLevel(clickedObj, 1);
			TreeItem childrenItems[] = treeItem.getItems();
			
			for(TreeItem childItem : childrenItems) {
				if (childItem.getData().getClass().getName().equals(childNodeType)){
					tmpSrcNode = childItem.getData();
					childFound = true;
					break;
				}	
			}
			
			// Collapse the node back to the previous state...
			if (!wasExpanded){
				// The node is collapsed again so the search leaves the user's tree as it was.
				treeViewer.collapseToLevel(clickedObj, 1);
			}
    		
			if (tmpSrcNode != null){
				clickedObj = tmpSrcNode;
			}
			
			// With no match here, the search moves into the first child, and the loop ends once
			// that child has no items.
			if (!childFound){
				treeItem = childrenItems[0];
				clickedObj = childrenItems[0].getData();
			}			
		}
    	
    	return clickedObj;
    	
    }
    
    /**
     * Each supported node type yields the same four values, and slice nodes take theirs from their
     * SQLNode. If the resolved object is none of these types, the values stay empty and zero.
     */
    private void selectedNode(TreeViewer treeViewer, AnalysisView viewPart){
    	
    	String filePath = "";
    	String fileName = "";
    	int lineNumber = 0;
    	String projectName = "";
    	
    	try{
	    	// No multiple selection by this function...
			TreeItem treeItem = treeViewer.getTree().getSelection()[0];
			Object clickedObj = treeItem.getData();
			
			if (clickedObj instanceof ProjectNode){
				clickedObj = getFirstChildNode(treeViewer, SliceRootNode.class.getName());
			}
			else if (clickedObj instanceof PackageNode){
				clickedObj = getFirstChildNode(treeViewer, SourceNode.class.getName());
			}
			
	    	if (clickedObj instanceof SourceNode){
	    		SourceNode sourceInfo = (SourceNode)clickedObj;
	    		fileName = sourceInfo.getSourceFileName();
	    		lineNumber = sourceInfo.getLineNumber();
	    		filePath = sourceInfo.getPath();
	    		projectName = sourceInfo.getProjectName();
	    		sourceInfo.getPackageName();
			}else if (clickedObj instanceof SQLNode){
	    		SQLNode sourceInfo = (SQLNode)clickedObj;
	    		fileName = sourceInfo.getSourceFileName();
	    		lineNumber = sourceInfo.getLineNumber();
	    		filePath = sourceInfo.getPath();
	    		projectName = sourceInfo.getProjectName();
	    		sourceInfo.getPackageName();
			}
			else if (clickedObj instanceof SliceRootNode){
				SliceRootNode sliceRootNode =  (SliceRootNode) clickedObj;
				SQLNode sqlInfo = sliceRootNode.getSQLNode();
				fileName = sqlInfo.getSourceFileName();
				lineNumber = sqlInfo.getLineNumber();
				filePath = sqlInfo.getPath();
				projectName = sqlInfo.getProjectName();
				sqlInfo.getPackageName();
			}
			else if (clickedObj instanceof SliceNode){
				SliceNode sliceNode = (SliceNode) clickedObj;
				SQLNode sqlInfo = sliceNode.getSQLNode();
				fileName = sqlInfo.getSourceFileName();
				lineNumber = sqlInfo.getLineNumber();
				filePath = sqlInfo.getPath();
				projectName = sqlInfo.getProjectName();
				sqlInfo.getPackageName();
			}
			
			// The package argument is passed as null because getFileRelativePath does not read it.
			String relativeFilePath = getFileRelativePath(filePath, null, projectName);
			// A null result means the path was found neither under a source folder nor at the
			// project root.
			if(relativeFilePath == null) {
				String errMsg = NLS.bind(ResourceLoader.AnalysisDoubleClick_SourceFileNotFound, new String[] {fileName});
				Utils.displayErrorMsg(AnalysisUIPlugin.getShell(), errMsg);
				return;
			}
			
			openFile(projectName, relativeFilePath, lineNumber);
		}
	    catch(Exception ex) {
			AnalysisUIPlugin.writeLog(IStatus.ERROR, IStatus.OK,
					"###Error..AnalysisDoubleClick()..Exception..", ex); //$NON-NLS-1$
		}      
	}
    
    /**
     * The file opens in the editor registered as the default for its name. The positioning code
     * then casts the active editor to ITextEditor, so it relies on that editor being a text
     * editor.
     */
    private void openFile(String projectName, String relativeFilePath, int lineNumber) throws PartInitException {
		IProject project = AnalysisUIPlugin.getWorkspace().getRoot()
				.getProject(projectName);
		IWorkbenchPage page = AnalysisUIPlugin.getActivePage();
		IFile file = project.getFile(relativeFilePath);	

		IEditorDescriptor desc = PlatformUI.getWorkbench()
				.getEditorRegistry().getDefaultEditor(file.getName());
		
		page.openEditor(new FileEditorInput(file), desc.getId());
		if (file.exists()) {
			ITextEditor editor = (ITextEditor) page.getActiveEditor();
			IEditorInput input = editor.getEditorInput();
			IDocument doc = editor.getDocumentProvider().getDocument(input);

			// lineNumber less 1 because the location start from 0.
			IRegion line = null;
			IRegion last = null;
			try {
				// Line numbers are 1-based, while IDocument is 0-based. Fetching the next line
				// lets the selection cover the whole line, including its delimiter. Example: with
				// lineNumber 10, index 9 at offset 200 and index 10 at offset 240 give a length of
				// 40.
				line = doc.getLineInformation(lineNumber - 1);
				last = doc.getLineInformation(lineNumber);
			} catch(BadLocationException ble) {
				AnalysisUIPlugin.writeLog(IStatus.ERROR, IStatus.OK,
						"###Error..AnalysisDoubleClick()..BadLocationException..", ble); //$NON-NLS-1$
			}
			// A line number of 0 or past the end leaves line null, so the editor stays open with
			// no selection.
			if (line == null) {
				return;
			}
			// The last line of the document has no following line to measure against.
			int length = last != null ? last.getOffset() - line.getOffset() : line.getLength();

			// selectAndReveal scrolls to the line and selects it, and the highlight call also
			// moves the cursor there.
			editor.selectAndReveal(line.getOffset(), length);

			editor.setHighlightRange(line.getOffset(), length, true);
		}
	}

	/**
	 * Tries each source folder, in the order Utils returns them, joined with the given path by
	 * File.separator, and returns the first match that exists. Example: folders ["src"] and
	 * "com/x/A.java" give "src/com/x/A.java". If no source folder holds the file, the path is
	 * tried relative to the project root. Otherwise the result is null.
	 */
	private static String getFileRelativePath(String javaFilename, String javaPkgName, String projectName) 
		throws JavaModelException, CoreException {
		String relativePath = null;
		boolean fileExists = false;
		AnalysisUIPlugin.getDefault();
		IProject project = AnalysisUIPlugin.getWorkspace().getRoot().getProject(projectName);
		
		String javaFilePath=javaFilename;
		
		String[] sourceFolders = Utils.getJavaProjectSourceDirectories(project);
		for(String srcFolder : sourceFolders) {
			relativePath = srcFolder + File.separator + javaFilePath;
			IFile file = project.getFile(relativePath);
			if(file.exists()) {
				fileExists = true;
				break;
			}	
		}
		
		if(!fileExists) {
			relativePath = javaFilePath;
			IFile file = project.getFile(relativePath);
			if(file.exists()) {
				return relativePath;
			}
		}
		
		// Reaching here with fileExists false means the root fallback failed as well, so the
		// result is null.
		return fileExists ? relativePath : null;
	}           		

}
