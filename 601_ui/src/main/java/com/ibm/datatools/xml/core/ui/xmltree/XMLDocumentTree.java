package com.ibm.datatools.xml.core.ui.xmltree;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.w3c.dom.Document;

/**
 * This class creates the tree viewer, which shows the
 * element and attribute of  XML document
 */
public class XMLDocumentTree 
{	
    protected XMLNodeWrapper 		 myDocumentWrapper;
    private TreeViewer 				 myViewer; // tree viewer
    private Tree                   	 myTree;
		
	/**
	 * Constructor
	 *
	 * @param theParent - the parent composite
	 * @param theStyle - the style used to create the control
	 * @param aDocument - the document to be used to show the data in the tree
	 * @param xmlDeclaration - the XML declaration shown for the document node
	 */
	public XMLDocumentTree(Composite theParent, int theStyle, Document aDocument, String xmlDeclaration) 
	{
	   // The tree must exist before addTreeViewer wraps it, and the wrapper must carry the
	   // declaration before setInput, because the viewer asks for labels as soon as it has input.
	   myTree  = new Tree(theParent, theStyle);
       myDocumentWrapper = new XMLNodeWrapper(aDocument);
       myDocumentWrapper.setXMLDeclaration(xmlDeclaration);
	   addTreeViewer();
	}
	
    
    /**
     * add a tree viewer  to the composite
     */
	private void addTreeViewer() 
	{
		// create viewer
		myViewer = new TreeViewer (myTree);
		
		//label provider
		XMLNodeLabelProvider labelProvider = new XMLNodeLabelProvider();
		myViewer.setLabelProvider(labelProvider);		
		
		//content provider
		XMLTreeNodeContentProvider contentProvider = new XMLTreeNodeContentProvider();
		myViewer.setContentProvider(contentProvider);
		
		//input
		myViewer.setInput (this);
        // Level 2 shows the document node with its direct children open, e.g. the declaration
        // label and the root element.
        myViewer.expandToLevel(2);
	}
	
	
    /**
     * get the tree
     * 
     * @return the tree control
     */
    public Tree getTree()
    {
       return myTree; 
    }	
	

    public XMLNodeWrapper getRootWrapper()
    {
        return myDocumentWrapper;
    }
}
