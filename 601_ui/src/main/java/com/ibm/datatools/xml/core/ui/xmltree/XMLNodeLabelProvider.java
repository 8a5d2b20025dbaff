package com.ibm.datatools.xml.core.ui.xmltree;

import com.ibm.datatools.xml.core.ui.UiPlugin;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

/**
 * This class provides the labels and icons for the elements and attributes
 * 
 */
public class XMLNodeLabelProvider extends LabelProvider 
{
	/**
	 * Constructor
	 * 
	 */
	public XMLNodeLabelProvider() 
	{
	    super();
	}

	/**
     * get the label for the element and attribute
     * 
     * @param aNode - tree node object
     * @return string representing the label for an element or an attribute
     */
    public String getText(Object aNode) 
    {	   
       // Only XMLNodeWrapper objects are expected here; any other object throws
       // ClassCastException, unlike getImage, which falls back to the superclass.
       XMLNodeWrapper wrapper = (XMLNodeWrapper)aNode;
       Node node = wrapper.getDOMNode();
        
       short type = node.getNodeType();
       switch (type)
       { 
       // display element name in this format <elementname>    
          case Node.ELEMENT_NODE :
          {
              return getNodeName(node);
          }
          case Node.DOCUMENT_NODE :
          {
              // The document label is the stored declaration, not a DOM value, so it takes the
              // wrapper rather than the node.
              return getDocumentValue(wrapper);
          }
          case Node.ATTRIBUTE_NODE:
          {
             return getAttributeValue(node);
          }
          case Node.COMMENT_NODE :
          {
              return getComment(node);
          }
          case Node.CDATA_SECTION_NODE :
          case Node.TEXT_NODE :
          {
             // Text and CDATA show their raw value with no brackets, so a label may contain line
             // breaks or be long.
             return node.getNodeValue();
          }
          case Node.PROCESSING_INSTRUCTION_NODE :
          {
              return getProcessingInstr(node);        	  
          }          
          // Any other type, such as a document type or entity reference, shows its node name in
          // angle brackets like an element.
          default : 
          {
             return getNodeName(node);
          }	
       }		 
    }

    
    /**
     * get the XML declaration
     * 
     * @param aNodeWrapper - node wrapper
     * @return string
     */
    private String getDocumentValue(XMLNodeWrapper aNodeWrapper)
    {
        if(aNodeWrapper != null)
        {
            String xmlStatement = aNodeWrapper.getXMLDeclaration();
            
            // With no declaration set, the label falls back to the DOM name of the document node.
            if(xmlStatement != null)
            {
                // The declaration is wrapped as a processing instruction, e.g. "xml
                // version=\"1.0\"" becomes <?xml version="1.0"?>.
                StringBuffer aBuf = new StringBuffer(50);
                aBuf.append("<?"); //$NON-NLS-1$
                aBuf.append(aNodeWrapper.getXMLDeclaration());
                aBuf.append("?>"); //$NON-NLS-1$

                return aBuf.toString();            	
            }
            else
            {
            	return aNodeWrapper.getDOMNode().getNodeName();
            }            
        }
        else
        {
            return ""; //$NON-NLS-1$
        }
    }
    
    /**
     * get the comment
     * 
     * @param aNode - node
     * @return string
     */
    private String getComment(Node aNode)
    {
        if(aNode != null)
        {
            return aNode.getNodeValue();        
        }
        else
        {
            return ""; //$NON-NLS-1$
        }
    }

    /**
     * get the element node name, e.g. <element>   
     * 
     * @param aNode - node
     * @return node name with angle brackets
     */
    private String getNodeName(Node aNode)
    {
        if(aNode != null)
        {
            StringBuffer aBuf = new StringBuffer(50);
            aBuf.append('<');
            aBuf.append(aNode.getNodeName());
            aBuf.append('>');
            
            return aBuf.toString();  
        }
        else
        {
            return ""; //$NON-NLS-1$
        }
    }    
    
    
    /**
     * display PI instruction in this format <?PI value?>
     * 
     * @param aNode - the node
     * @return the PI label
     */
    private String getProcessingInstr(Node aNode)
    {
        if(aNode instanceof ProcessingInstruction)
        {
            ProcessingInstruction aPI = (ProcessingInstruction)aNode;
            StringBuffer aBuf = new StringBuffer(50);
            aBuf.append("<?"); //$NON-NLS-1$
            // Target and data are joined by one space, e.g. target "style" with data "a=b" gives
            // <?style a=b?>; an empty data still leaves the space.
            aBuf.append(aPI.getTarget()); 
            aBuf.append(' '); 
            aBuf.append(aPI.getNodeValue());
            aBuf.append("?>"); //$NON-NLS-1$
            
            return aBuf.toString();
        }
        else
        {
            return ""; //$NON-NLS-1$
        }
    }
    
        
    /**
     * get the attribute value
     * 
     * @param aNode - attribute node
     * @return  return attribute name="attr value"
     */
    private String getAttributeValue(Node aNode)
    {
        if(aNode != null)
        {
            StringBuffer aBuf = new StringBuffer(50);
            aBuf.append(aNode.getNodeName());
            aBuf.append('=');
            aBuf.append('"');
            // The value is quoted as is; a value holding a double quote is not escaped, so the
            // label is for display only.
            aBuf.append(aNode.getNodeValue());
            aBuf.append('"');

           return aBuf.toString();
        }
        else
        {
            return ""; //$NON-NLS-1$
        }
    }
    
	
    /**
     * get the icon for the element or attribute node
     * 
     * @param aNode - tree node object
     * @return Image of an element or attribute
     */
	public Image getImage(Object aNode) 
	{
        // Non-wrapper objects go to the default LabelProvider image rather than failing the cast.
        if(aNode instanceof XMLNodeWrapper)
        {
            XMLNodeWrapper wrapper = (XMLNodeWrapper)aNode;
            short type = wrapper.getDOMNode().getNodeType();
            
            Image anImage = null;
            // Node types not listed here leave anImage null, so those rows show no icon.
            switch (type)
            {
               case Node.ATTRIBUTE_NODE:
               {
                   // Image keys must match names registered with UiPlugin; a key it does not know
                   // gives whatever that plugin returns for it.
                   anImage = UiPlugin.getDefault().getImage("Attribute"); //$NON-NLS-1$
                   break;
               }
               case Node.CDATA_SECTION_NODE:
               {
                   anImage = UiPlugin.getDefault().getImage("CDATA_Section"); //$NON-NLS-1$
                   break;
               }
               case Node.COMMENT_NODE:
               {
                   anImage = UiPlugin.getDefault().getImage("Comment"); //$NON-NLS-1$
                   break;
               }
               case Node.DOCUMENT_FRAGMENT_NODE:
               {
                   anImage = UiPlugin.getDefault().getImage("Document_Fragment"); //$NON-NLS-1$
                   break;
               }
               case Node.DOCUMENT_NODE:
               {
                   anImage = UiPlugin.getDefault().getImage("XML_Document"); //$NON-NLS-1$
                   break;
               }
               case Node.DOCUMENT_TYPE_NODE:
               {
                   anImage = UiPlugin.getDefault().getImage("Document_Type"); //$NON-NLS-1$
                   break;
               }
               case Node.ELEMENT_NODE:
               {
                  anImage = UiPlugin.getDefault().getImage("Element"); //$NON-NLS-1$
                  break;
               }
               case Node.ENTITY_NODE:
               {
                   anImage = UiPlugin.getDefault().getImage("Entity"); //$NON-NLS-1$
                   break;
               }
               case Node.ENTITY_REFERENCE_NODE:
               {
                   anImage = UiPlugin.getDefault().getImage("Entity_Reference"); //$NON-NLS-1$
                   break;
               }
               case Node.NOTATION_NODE:
               {
                   anImage = UiPlugin.getDefault().getImage("Notation"); //$NON-NLS-1$
                   break;
               }
               case Node.PROCESSING_INSTRUCTION_NODE:
               {
                   anImage = UiPlugin.getDefault().getImage("ProcessingInstruction"); //$NON-NLS-1$
                   break;
               }
               case Node.TEXT_NODE:
               {
                   anImage = UiPlugin.getDefault().getImage("Text"); //$NON-NLS-1$
                   break;
               }
            }
            return anImage;
        }
        else
        {
            return super.getImage(aNode);
        }
	}
}
