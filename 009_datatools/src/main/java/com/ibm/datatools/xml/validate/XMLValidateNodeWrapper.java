/*
 * Wraps a DOM node for XMLColumnDataAccessor and keeps a link to the wrapper it was created under.
 * The accessor keys its path and predicate tables by that parent. The wrapper also classifies its
 * node and renders attributes as XQuery predicates.
 */
package com.ibm.datatools.xml.validate;

import com.ibm.datatools.xml.core.ui.xmltree.XMLNodeWrapper;

import org.w3c.dom.Node;

public class XMLValidateNodeWrapper extends XMLNodeWrapper {
	
	/**
	 * Null for the wrapper built straight from the document.
	 */
	XMLValidateNodeWrapper parentWrapper;
	
	public XMLValidateNodeWrapper (Node aNode) {
		
		myNode = aNode;
		
	}
	
	 public XMLValidateNodeWrapper (Node aNode , XMLValidateNodeWrapper parent) {
		
		 this(aNode);
		
		 parentWrapper=parent;
	}
	 
	 public XMLValidateNodeWrapper getParentWrapper() {
		 
		 return parentWrapper;
	 }
	 
	 /**
	  * Constructs the text to be used in the XQuery expression
	  */
	 public String getXQueryText() {
		 
		 //checking the node type and generates the required text   
		 switch ( myNode.getNodeType() ) {
		 	
		 	case Node.ELEMENT_NODE: {
		 		return getNodeName();
		 	}
		 	
		 	// An attribute renders as a full predicate, e.g. id="7" gives xs:string(@id)="7",
		 	// which the accessor wraps in brackets.
		 	case Node.ATTRIBUTE_NODE: {
		 		return getAttributeValue();
		 	}
		 	
		 	case Node.CDATA_SECTION_NODE:
		 	case Node.TEXT_NODE: {
		 		return myNode.getNodeValue();
		 	}
		 	
		 	default : return getNodeName();
		}
		 
	 }
	 
	 public XMLNodeWrapper createChildWrapper(int anIndex) {
		 
		 if ( myNode != null) {
			 
				 Node node = myNode.getChildNodes().item(anIndex) ;
				 
				 // This wrapper becomes the child's parent, which the accessor uses to find the
				 // child's path.
				 XMLValidateNodeWrapper wrapperNode = new XMLValidateNodeWrapper( node,this );
				
				 return wrapperNode;
				 
		 
		 }
		 return null;
	 }
	 
	 private String getNodeName() {
		 
		 if ( myNode != null )
			 return myNode.getNodeName() ;
		 
		 return "";//$NON-NLS-1$
	 }
	 
	 
	 private String getAttributeValue() {
		 
		 if ( myNode != null ) {

			 StringBuffer sb = new StringBuffer( 50 );
			 
			 sb.append("xs:string(" ) //$NON-NLS-1$
			 		.append("@").append( myNode.getNodeName() ).append(')').append('=').append('"')//$NON-NLS-1$
			 		.append(toXQueryStringContent(myNode.getNodeValue())).append('"');  
			 return sb.toString();
		 }
		 	
		 return ""; //$NON-NLS-1$
	 } 
	 
	 private static String toXQueryStringContent(String value) {
		 if ( value == null )
			 return ""; //$NON-NLS-1$
		 // Same escaping as the accessor: & becomes &amp; and " is doubled for a double-quoted
		 // XQuery literal.
		 return value.replace("&", "&amp;").replace("\"", "\"\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	 }
	 
	 public boolean isAttrNode() {
		 
		 if ( myNode.getNodeType() == Node.ATTRIBUTE_NODE )
			 return true;
		 
		 return false;
	 }
	
	 public boolean isElementNode() {
		 
		 if ( myNode.getNodeType() == Node.ELEMENT_NODE )
			 return true;
		 
		 return false;
	 }
	 
	 /**
	  * True only when getChildCount is 1 and that child is a TEXT_NODE; a CDATA child gives false.
	  */
	 public boolean isChildATextNode() {
		 
		 if ( getChildCount() != 1 )
		 
			 return false;
		
		 Node childNode = myNode.getChildNodes().item( 0 );
		 
		 if ( ( childNode.getNodeType() == Node.TEXT_NODE )  ) 
			 return true;
		 
		 return false;
		 
	 }
	 
	 public String getChildText() {
		 
		 if ( isChildATextNode() ) {
			 
			 Node childNode = myNode.getChildNodes().item( 0 );
			 // Trimming means text of only spaces yields an empty string and no predicate.
			 return childNode.getNodeValue().trim();
		 }
		 
		 return "";//$NON-NLS-1$
	 }

}
