package com.ibm.datatools.outputview.xml;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Pairs a DOM node with an optional XML declaration; the declaration is set only on the document
 * wrapper.
 */
public class XMLNodeWrapper {

	// DOM node types
	public static final short NODE_TYPE_ELEMENT              = Node.ELEMENT_NODE;
	public static final short NODE_TYPE_ATTRIBUTE            = Node.ATTRIBUTE_NODE;
	public static final short NODE_TYPE_TEXT                 = Node.TEXT_NODE;
	public static final short NODE_TYPE_CDATA                = Node.CDATA_SECTION_NODE;
	public static final short NODE_TYPE_ENTITY_REF           = Node.ENTITY_REFERENCE_NODE;
	public static final short NODE_TYPE_ENTITY               = Node.ENTITY_NODE;
	public static final short NODE_TYPE_PROCESS_INSTR        = Node.PROCESSING_INSTRUCTION_NODE;
	public static final short NODE_TYPE_COMMENT 			 = Node.COMMENT_NODE;
	public static final short NODE_TYPE_DOCUMENT             = Node.DOCUMENT_NODE;
	public static final short NODE_TYPE_DOCUMENT_TYPE        = Node.DOCUMENT_TYPE_NODE;
	public static final short NODE_TYPE_DOCUMENT_FRAG        = Node.DOCUMENT_FRAGMENT_NODE;
	public static final short NODE_TYPE_NOTATION             = Node.NOTATION_NODE;
	
	/**
	 * May be null; every accessor except getDOMNode treats a null node as having no children,
	 * attributes or parent.
	 */
	protected Node myNode;
	protected String myXMLDeclaration;

	/**
	 * Constructor for XMLNodeWrapper.
	 */
	public XMLNodeWrapper() {
		super();
	}

	public XMLNodeWrapper(Node aNode) {
		super();
		myNode = aNode;
	}
	
	/**
	 * Returns the number of child nodes of the wrapped node.
	 * @return int
	 */
	public int getChildCount() {
		if ( myNode != null ) {
			return myNode.getChildNodes().getLength();
		} else {
			return 0;
		}
	}	
	
	/**
	 * Checks if the node represented by the wrapper has any child nodes
	 * @return boolean
	 */
	public boolean hasChild() {
		if ( myNode == null ) {
			return false;
		} else {
			return ( myNode.hasChildNodes() );
		}
	}
	
	/**
	 * Checks if the node represented by the wrapper has any attributes
     * @return boolean
	 */
	public boolean hasAttribute() {
		if ( myNode != null ) {
			NamedNodeMap nodeMap = myNode.getAttributes();
			if ( nodeMap != null ) {
				if ( nodeMap.getLength() > 0 ) {
					return true;	
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns the wrapped node
	 * @return Node
	 */
	public Node getDOMNode() {
		return myNode;
	}
	
	/**
	 * Creates a child wrapper at the specified index
	 * @param anIndex
	 * @return XMLNodeWrapper
	 */
	public XMLNodeWrapper createChildWrapper(int anIndex) {
		if ( myNode != null ) {
			// An out-of-range index yields a wrapper around a null node, not null.
			Node node = myNode.getChildNodes().item(anIndex);
			return (new XMLNodeWrapper(node));
		} else {
			return null;
		}
	}
	
	/**
	 * Creates a parent wrapper 
	 * @return XMLNodeWrapper
	 */	
	public XMLNodeWrapper createParentWrapper() {
		if ( myNode != null ) {
			Node node = myNode.getParentNode();
			// On the document node the parent is null, so the result wraps a null node rather than
			// being null.
			return (new XMLNodeWrapper(node));
		} else {
			return null;
		}
	}
	
	/**
	 * Returns the index of a child node 
	 * @param aChild
	 * @return int
	 */		
	public int index(XMLNodeWrapper aChild) {
		// Each check builds a new wrapper, so wrappers are matched by identity of the wrapped DOM
		// node.
		if ( aChild == null ) {
			return -1;
		}
		// linear search over the children
		for (int i =0; i < getChildCount(); i++ ) {
			XMLNodeWrapper node = createChildWrapper(i); 
			if ( aChild.myNode == node.myNode ) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Sets the XML Declaration
	 * @param aString
	 */
	public void setXMLDeclaration(String aString) {
		myXMLDeclaration = aString;
	}
	
	/**
	 * Returns the XML Declaration
	 * @return String
	 */	
	public String getXMLDeclaration() {
		return myXMLDeclaration;
	}
}
