package com.ibm.datatools.outputview.xml;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Children list attributes first, then child nodes, leaving out whitespace-only text nodes.
 */
public class XMLTreeNodeContentProvider implements ITreeContentProvider {


	/**
	 * Constructor for XMLTreeNodeContentProvider
	 */
	public XMLTreeNodeContentProvider() {
		super();
	}


	/**
	 * Returns the list of children of a given node.
	 */
	public Object[] getChildren(Object aNode) {
		if ( aNode == null ) {
			return null;
		}
		ArrayList treeItems = new ArrayList();
		treeItems.addAll(listElements(aNode));
		return treeItems.toArray();
	}
		
	/**
	 * Returns the attributes and child nodes of a given node.
	 * Text nodes containing only whitespace are skipped
	 */
	private List listElements(Object aNode) {
		if ( aNode == null ) {
			return null;
		}
		
		XMLNodeWrapper node = (XMLNodeWrapper) aNode;
		Node domNode = node.getDOMNode();
		
		// The indexes of kept children stay their DOM indexes, so createChildWrapper(i) matches
		// the node that was tested.
		int children = node.getChildCount();
		ArrayList list = new ArrayList();
		// add the attribute nodes
		NamedNodeMap nodeMap = domNode.getAttributes();
		if ( nodeMap != null ) {
			for (int i =0; i < nodeMap.getLength(); i++ ) {
				list.add(new XMLNodeWrapper(nodeMap.item(i)));
			}
		}
		// add the child nodes
		for (int i = 0; i < children; i++) {
			if ( domNode != null ) {
				Node childNode = domNode.getChildNodes().item(i);
				// A text node with a null value is dropped along with whitespace-only ones.
				if (childNode.getNodeType() == Node.TEXT_NODE ) {
					String textValue = childNode.getNodeValue();
					if ( textValue != null ) {
						if ( !textValue.trim().equals(""))
							list.add(node.createChildWrapper(i));
					}
				} else {
						list.add(node.createChildWrapper(i));
				}
			}
		}
		return list;
		
	}


	/**
	 * Returns the list of top level elements.  This might be an array of 
	 * just one root node
	 */
	public Object[] getElements(Object anInputElement) {
		if ( anInputElement == null ) {
			return null;
		}	
		// The input must be the XMLDocumentTree, whose single root wrapper is the only top-level
		// element.
		XMLDocumentTree tree = (XMLDocumentTree) anInputElement;
		List root = new ArrayList();
		root.add(tree.getRootWrapper());
		return root.toArray();
	}

	/**
	 * Checks if the node has any children or attributes.   Attribute
	 * nodes never have children
	 */
	public boolean hasChildren(Object aNode) {
		if ( aNode == null ) {
			return false;
		}
		XMLNodeWrapper node = (XMLNodeWrapper) aNode;
		Node domNode = node.getDOMNode();
		// Attributes report no children even though a DOM attribute can hold text children.
		if ( domNode.getNodeType() == Node.ATTRIBUTE_NODE ) {
			return false;
		}
		// Whitespace-only text counts here, so a node may show an expander but list no children.
		return(( node.hasChild() ) || ( node.hasAttribute()));
	}

	/**
	 * Returns the parent node of the given node
	 */
	public Object getParent(Object aNode) {
		if ( aNode == null ) {
			return null;
		}
		XMLNodeWrapper node = (XMLNodeWrapper) aNode;
		return ( node.createParentWrapper());
	}	
	/**
	 * Releases any resources held by this content provider
	 */
	public void dispose() {
	}
	
	
	public void inputChanged(Viewer aViewer, Object oldObject, Object newObject) {
	}
}
