package com.ibm.datatools.outputview.xml;

import com.ibm.datatools.routines.RoutinesPlugin;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

/**
 * Labels each wrapped DOM node by type, using markup-like text such as "<name>" for elements.
 */
public class XMLNodeLabelProvider extends LabelProvider {

	/**
	 * Returns the formatted XML string which corresponds to a generic DOM type
	 */
	public String getText(Object aNode) {
		// Only XMLNodeWrapper input is accepted; anything else throws ClassCastException.
		XMLNodeWrapper wrapper = (XMLNodeWrapper) aNode;
		Node domNode = wrapper.getDOMNode();
		short nodeType = domNode.getNodeType();
		
		switch ( nodeType ) {
		
		case ( Node.ELEMENT_NODE ) :
			return getNodeName(domNode);
				
		case ( Node.ATTRIBUTE_NODE ) :
			return getAttributeValue(domNode);
				
		case ( Node.COMMENT_NODE ) :
			return getComment(domNode);
			
		case ( Node.PROCESSING_INSTRUCTION_NODE ) :
			return getProcessingInstr(domNode);

		case ( Node.DOCUMENT_NODE ) :
			// Passes the wrapper rather than the DOM node, since the XML declaration is stored on
			// the wrapper.
			return getDocumentValue(wrapper);

		case ( Node.CDATA_SECTION_NODE ) :
		case ( Node.TEXT_NODE ) :
			return domNode.getNodeValue();

		default :
			return getNodeName(domNode);
		}
	}
	
	/**
	 * Captures the document node for display
	 * @param nodeWrapper
	 * @return the XML declaration, or the node name if there is none
	 */
	private String getDocumentValue(XMLNodeWrapper nodeWrapper) {
		if ( nodeWrapper != null ) {
				
			String decl = nodeWrapper.getXMLDeclaration();
			if ( decl != null ) {
				StringBuffer sb = new StringBuffer(50);
				// A declaration "xml version=\"1.0\"" is shown as "<?xml version=\"1.0\"?>".
				sb.append('<').append('?').append(nodeWrapper.getXMLDeclaration()).append('?').append('>');
				return sb.toString();
			}
			return nodeWrapper.getDOMNode().getNodeName();
		}
		return "";
	}
	
	/**
	 * Captures the comment node for display
	 * @param aNode
	 * @return the comment text
	 */
	private String getComment(Node aNode) {
		if ( aNode != null ) {
			return aNode.getNodeValue();
		}
		return "";
	}
	
	/**
	 * Captures the element node for display
	 * @param aNode
	 * @return node name enclosed in angle brackets
	 */
	private String getNodeName(Node aNode) {
		if ( aNode != null ) {
			StringBuffer sb = new StringBuffer(50);
			sb.append('<').append(aNode.getNodeName()).append('>');
			return sb.toString();
		}
		return "";
	}

	/**
	 * Captures the processing instruction node for display
	 * @param aNode
	 * @return String value enclosed in processing instruction tags
	 */	
	private String getProcessingInstr(Node aNode) {
		if ( aNode instanceof ProcessingInstruction ) {
			ProcessingInstruction instr = (ProcessingInstruction) aNode;
			StringBuffer sb = new StringBuffer(50);
			// A target "t" with data "d" is shown as "<?t d?>".
			sb.append('<').append('?').append(instr.getTarget()).append(' ').append(instr.getNodeValue()).append('?').append('>');
			return sb.toString();
		}
		return "";
	}	
	
	/**
	 * Captures the attribute node for display
	 * @param aNode
	 * @return String value of the attribute
	 */
	private String getAttributeValue(Node aNode) {
		if ( aNode != null ) {
			StringBuffer sb = new StringBuffer(50);
			// An attribute id with value 5 is shown as id="5".
			sb.append(aNode.getNodeName()).append('=').append('"').append(aNode.getNodeValue()).append('"');
			return sb.toString();
		}
		return "";
	}	
	/**
	 * Uses the icon information from the plugin using the getImage routine 
	 */
	public Image getImage(Object aNode) {
		// Node types with no case, and non-wrapper input, fall through to a null image or the
		// superclass result.
		if ( aNode instanceof XMLNodeWrapper ) {
			XMLNodeWrapper wrapper = (XMLNodeWrapper) aNode;
			short nodeType = wrapper.getDOMNode().getNodeType();
			Image image = null;  
			
			switch ( nodeType ) {
			case ( Node.ATTRIBUTE_NODE ) :
				image = RoutinesPlugin.getDefault().getImage("Attribute"); //$NON-NLS-1$
				break;
			case ( Node.CDATA_SECTION_NODE ) :
				image = RoutinesPlugin.getDefault().getImage("CDATA_Section"); //$NON-NLS-1$
				break;
			case ( Node.COMMENT_NODE ) :
				image = RoutinesPlugin.getDefault().getImage("Comment"); //$NON-NLS-1$
				break;
			case ( Node.DOCUMENT_FRAGMENT_NODE ) :
				image = RoutinesPlugin.getDefault().getImage("Document_Fragment"); //$NON-NLS-1$
				break;
			case ( Node.DOCUMENT_NODE ) :
				image = RoutinesPlugin.getDefault().getImage("XML_Document"); //$NON-NLS-1$
				break;
			case ( Node.DOCUMENT_TYPE_NODE ) :
				image = RoutinesPlugin.getDefault().getImage("Document_Type"); //$NON-NLS-1$
				break;
			case ( Node.ELEMENT_NODE ) :
				image = RoutinesPlugin.getDefault().getImage("Element");				 //$NON-NLS-1$
				break;
			case ( Node.ENTITY_NODE ) :
				image = RoutinesPlugin.getDefault().getImage("Entity"); //$NON-NLS-1$
				break;
			case ( Node.ENTITY_REFERENCE_NODE ) :
				image = RoutinesPlugin.getDefault().getImage("Entity_Reference"); //$NON-NLS-1$
				break;
			case ( Node.NOTATION_NODE ) :
				image = RoutinesPlugin.getDefault().getImage("Notation"); //$NON-NLS-1$
				break;
			case ( Node.PROCESSING_INSTRUCTION_NODE ) :
				image = RoutinesPlugin.getDefault().getImage("ProcessingInstruction"); //$NON-NLS-1$
				break;
			case ( Node.TEXT_NODE ) :
				image = RoutinesPlugin.getDefault().getImage("Text"); //$NON-NLS-1$
				break;			
			}
			
			return image;
		}
		return super.getImage(aNode);
	}
}
