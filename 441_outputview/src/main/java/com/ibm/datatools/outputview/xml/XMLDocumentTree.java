package com.ibm.datatools.outputview.xml;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.w3c.dom.Document;

/**
 * Wraps the DOM document in a tree widget; this object itself is the viewer input.
 */
public class XMLDocumentTree {

	protected XMLNodeWrapper myDocumentWrapper;
	private TreeViewer myViewer;
	private Tree myTree;
	
	/**
	 * Constructor for XMLDocumentTree
	 */
	public XMLDocumentTree(Composite parent, int style, Document aDocument, String xmlDeclaration) {
		super();
		myTree = new Tree(parent, style);
		myDocumentWrapper = new XMLNodeWrapper(aDocument);
		myDocumentWrapper.setXMLDeclaration(xmlDeclaration);
		addTreeViewer();
		
	}

	private void addTreeViewer() {
		myViewer = new TreeViewer(myTree);
		// use the label provider
		XMLNodeLabelProvider labelProvider = new XMLNodeLabelProvider();
		myViewer.setLabelProvider(labelProvider);
		// use the content provider
		XMLTreeNodeContentProvider contentProvider = new XMLTreeNodeContentProvider();
		myViewer.setContentProvider(contentProvider);
		// Set the node that is the parent of the input, in this case "XMLDocumentTree"
		myViewer.setInput(this);
		// expand the first levels of the tree
		myViewer.expandToLevel(3);
	}
	
	public Tree getTree() {
		return myTree;
	}	
	
	public XMLNodeWrapper getRootWrapper() {
		return myDocumentWrapper;
	}

}
