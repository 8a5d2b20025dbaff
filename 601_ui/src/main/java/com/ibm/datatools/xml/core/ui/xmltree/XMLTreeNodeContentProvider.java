package com.ibm.datatools.xml.core.ui.xmltree;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class supplies content to SWT tree for DOM nodes
 */
public class XMLTreeNodeContentProvider implements ITreeContentProvider
{

	/**
	 * returns all immediate children of a node. Both elements and attributes
	 * will be returned. Attributes will be listed before elements.
	 * 
	 * @param aParent - the parent node
	 * @return the list of child nodes
	 */
	public Object[] getChildren(Object aParent) 
	{
		// A null parent gives null rather than an empty array.
		if(aParent == null)
		{
		   return null;
		}
		
		ArrayList listItems = new ArrayList();
		listItems.addAll(listElements(aParent));

		return listItems.toArray();
	}
	
	
	/**
	 * get the attribute and child nodes, skipping whitespace-only text
	 *  
	 * @param aParent - parent node
	 * @return a list of XMLNodeWrapper objects for the attributes and children
	 */
	private List listElements(Object aParent)
	{
		if(aParent == null)
		{
			return null;
		}
		
		// get DOM node
		XMLNodeWrapper wrapper = (XMLNodeWrapper)aParent;
		Node parent = wrapper.getDOMNode();
  
		int count = wrapper.getChildCount();
		  
		// create a list to store child nodes
		ArrayList children = new ArrayList();
		  
		// display attributes
		NamedNodeMap aMap = parent.getAttributes();
		// Attributes are added first, so they appear above child nodes in the tree.
		if(aMap != null)
		{
			for(int i = 0; i < aMap.getLength(); i++)
			{
			   children.add(new XMLNodeWrapper(aMap.item(i)));
			}
		}		  
		   
		// display elements 
		for(int i = 0; i < count; i++)
		{
		  if(parent != null)
		  {
		  	 Node aNode = parent.getChildNodes().item(i);
		     
		  	 // Whitespace-only text between elements is dropped; CDATA is kept even when blank
		  	 // because only TEXT_NODE is tested.
		  	 if(aNode.getNodeType() == Node.TEXT_NODE )
	  		 {
	  			String aValue = aNode.getNodeValue();
	  			
	  			if(aValue != null && !aValue.trim().equals("")) //$NON-NLS-1$
	  			{
	  			   // The index i still refers to the full DOM child list, so skipping text does
	  			   // not shift later children.
	  			   children.add(wrapper.createChildWrapper(i));
	  			}
	  		 }
	  		 else
	  		 {
	  			children.add(wrapper.createChildWrapper(i));
	  		 }
		  }
		}
		 
		 return children; 		
	}

	
	/**
	 * return all elements. This returns a list containing just one
	 * node: the Document root node
	 * 
	 * @param aParent - the document tree
	 * @return an array holding the root node wrapper
	 */
	public Object[] getElements(Object aParent) 
	{
		if(aParent == null)
		{
		   return null;
		}
		
        // Input must be the XMLDocumentTree itself; the document wrapper is the single top-level
        // item.
        XMLDocumentTree documentTree = (XMLDocumentTree)aParent;
		List rootNode = new ArrayList();
		rootNode.add(documentTree.getRootWrapper());
		  
		return rootNode.toArray();
	}

	
	/**
	 * whether or not a node has any children, including attributes
	 *	 
	 * @param aParent - parent node
	 * @return true - if a node has children, false otherwise
	 */
	public boolean hasChildren(Object aParent) 
	{
		if(aParent == null)
		{
		   return false;
		}

	    XMLNodeWrapper wrapper = (XMLNodeWrapper)aParent;
		Node parent = wrapper.getDOMNode();
		
		// Attribute nodes hold their value as a text child, but they are shown as leaves so that
		// child is never listed.
		if(parent.getNodeType() == Node.ATTRIBUTE_NODE)
		{
			return false;
		}
		
		// Whitespace-only text counts here, so an element with only blank text can show an expand
		// arrow and then open to nothing.
		if(wrapper.hasChild() || wrapper.hasAttribute())
		{
		   return true;
		}
		else
		{
		   return false;
		}
	}

    
    /**
     * get the parent
     * 
     * @param aChild - child node
     */
    public Object getParent(Object aChild)
    {
        if(aChild == null)
        {
           return null;
        }
    
        XMLNodeWrapper wrapper = (XMLNodeWrapper)aChild;
    
        // Returns a new wrapper each time; viewers that look up parents by equality will not match
        // it with the shown item.
        return wrapper.createParentWrapper();
    }    
	
	/**
	 * dispose any resource being used
	 * 
	 */
	public void dispose() 
	{
	}

	
	/**
	 * This content provider does not support changes to the part
	 * 
	 * @param theViewer - the viewer
	 * @param theOldInput - the old input
	 * @param theNewInput - the new input
	 */
	public void inputChanged(Viewer theViewer, Object theOldInput, Object theNewInput)
	{	
	}
}
