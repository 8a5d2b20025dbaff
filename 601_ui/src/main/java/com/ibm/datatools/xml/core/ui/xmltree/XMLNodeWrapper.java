package com.ibm.datatools.xml.core.ui.xmltree;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class wraps the DOM node, which represents an element or an attribute in an XML document
 */
public class XMLNodeWrapper 
{
    // define the node type
    public static final short NODE_TYPE_ELEMENT = 1;
    /**
     * These values equal the org.w3c.dom.Node type constants, so they can be compared directly
     * with getNodeType().
     */
    public static final short NODE_TYPE_ATTRIBUTE = 2;
    public static final short NODE_TYPE_TEXT = 3;
    public static final short NODE_TYPE_CDATA = 4;
    public static final short NODE_TYPE_ENTITY_REF = 5;
    public static final short NODE_TYPE_ENTITY = 6;
    public static final short NODE_TYPE_PROCESS_INSTR = 7;
    public static final short NODE_TYPE_COMMENT = 8;
    public static final short NODE_TYPE_DOCUMENT = 9;
    public static final short NODE_TYPE_DOCUMENT_TYPE = 10;
    public static final short NODE_TYPE_DOCUMENT_FRAG = 11;
    public static final short NODE_TYPE_NOTATION = 12;
    
	protected Node myNode; // DOM node for the element or attribute
	/**
	 * Only the document node's wrapper uses this; every child wrapper is created without it and
	 * returns null.
	 */
	protected String myXMLDeclaration; // store the XML declaration for the document node
	
	/**
	 * constructor
	 * 
	 * @param aNode - DOM node
	 */
	public XMLNodeWrapper(Node aNode)
	{
		myNode = aNode;
	}
	
	/**
	 * constructor
	 *
	 */
	public XMLNodeWrapper()
	{	
	}
	
	
	/**
	 * get the number of children
	 *  
	 * @return number of children
	 */
	public int getChildCount()
	{
	  if(myNode != null)
	  {
	     return myNode.getChildNodes().getLength();
	  }
	  else
	  {
	  	 return 0;
	  }
	}

	
	/**
	 * whether or not the element has children
	 * 
	 * @return true if the element has children, false otherwise
	 */
	public boolean hasChild()
	{
		if(myNode == null)
		{
		   return false;
		}
		else
		{
		   return myNode.hasChildNodes();
		}
	}

	
	/**
	 * whether or not the element has attributes
	 * 
	 * @return true if the element has attributes, false otherwise
	 */
	public boolean hasAttribute()
	{
		if(myNode != null)
		{
			NamedNodeMap aMap = myNode.getAttributes();
			
			if(aMap != null && aMap.getLength() > 0)
			{
				return true;
			}
		}
		
		return false;
	}

	
	/**
	 * get the DOM node
	 * 
	 * @return DOM node
	 */
	public Node getDOMNode()
	{
	   return myNode;
	}
	
	
	/**
	 * create a wrapper for the child node
	 * 
	 * @param anIndex - the index of the child
	 * 
	 * @return XMLNodeWrapper for the child
	 */
	public XMLNodeWrapper createChildWrapper(int anIndex)
	{
	   if(myNode != null)
	   {
	   	  // Each call builds a new wrapper, so two wrappers of the same child are distinct
	   	  // objects; compare their nodes, not the wrappers.
	   	  Node childNode = myNode.getChildNodes().item(anIndex);
	   	  
		   return new XMLNodeWrapper(childNode);	   	  
	   }
	   else
	   {
	   	  return null;
	   }
	}
	

	/**
	 * create a wrapper for the parent node
	 * 
	 * @return XMLNodeWrapper for the parent
	 */
	public XMLNodeWrapper createParentWrapper()
	{
	   if(myNode != null)
	   {
	   	  // For the document node the parent is null, giving a wrapper whose node is null rather
	   	  // than a null wrapper.
	   	  Node parentNode = myNode.getParentNode();
	   	  
		   return new XMLNodeWrapper(parentNode);	   	  
	   }
	   else
	   {
	   	  return null;
	   }	
	}
	
	
	/**
	 * return the index for the child node
	 * 
	 * @param aChild - the child node
	 * @return the index for the child, -1 indicates no such child
	 */
	public int index(XMLNodeWrapper aChild)
	{
		if(aChild == null)
		{
		   return -1;
		}
		
		for(int i = 0; i < this.getChildCount(); i++)
		{
			XMLNodeWrapper childNode = createChildWrapper(i);
			
			// Identity comparison of DOM nodes, since wrappers are recreated on each call;
			// attribute wrappers are never found because attributes are not child nodes.
			if(aChild.myNode == childNode.myNode)
			{
			   return i;
			}
		}
		
		return -1;
	}
    
    public void setXMLDeclaration(String xmlDeclaration)
    {
       myXMLDeclaration = xmlDeclaration; 
    }
    
    public String getXMLDeclaration()
    {
        return myXMLDeclaration;
    }    
}
