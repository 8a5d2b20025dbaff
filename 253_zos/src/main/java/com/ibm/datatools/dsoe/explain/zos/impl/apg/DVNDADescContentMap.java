/*
 * Loads descriptor definitions from an XML resource on the class path and keeps them in a
 * Hashtable keyed by descriptor name. loadContentXML parses the document with the parser held by
 * inputConst. traverse then walks the DOM and builds DVNDADescContent objects with their sections,
 * attributes, views and attribute sequences. getDescContent hands these out and marks them
 * referred, which numbers their views from viewIDCount; clean empties the map and resets that
 * counter.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

class DVNDADescContentMap
{
  public DVNDADescContentMap(DVNDAInputConst inputConst)
  {
    this.inputConst = inputConst;
  }
	
  DVNDADescContent getDescContent(String descName)
    throws DVNDAException
  {
	try
	{
	  // A name that was never loaded gives null here, so setReferred throws and the catch reports
	  // a missing descriptor.
	  DVNDADescContent content = (DVNDADescContent)descContentMap.get(descName);
      // Every lookup calls setReferred, but only the first lookup of a descriptor assigns view
      // IDs.
      content.setReferred();
	  return content;
	}
	catch (Exception e)
	{
	  String[] args = {"DVNDADescContentMap::getDescContent", "can not find content for descriptor " + descName};
	  throw new DVNDAException(101999,args);		
	}
  }
  
  void loadContentXML(String uri)
    throws DVNDAException
  {
    try
    {
      // The parser is created lazily and kept on inputConst, so later loads reuse it.
      if (inputConst.parser == null)
        inputConst.createParser();
      DVNTrace.write("\nGet parser successfully. "+inputConst.getCurrentTime());
      
      // The uri is resolved with Class.getResourceAsStream, relative to this class's package
      // unless it starts with a slash.
      inputConst.parser.parse(new InputSource(DVNDADescContentMap.class.getResourceAsStream(uri)));
      Document document = inputConst.parser.getDocument();
      
      DVNTrace.write("\nParsing xml ducument successfully. "+inputConst.getCurrentTime());
      
      traverse(document, null);
      
      DVNTrace.write("\nTraversing xml ducument successfully. "+inputConst.getCurrentTime());      

    }
    catch ( Exception ex ) 
    {
      // Any failure while parsing or traversing ends here, including a required XML attribute
      // being absent, and is rethrown as one DVNDAException carrying the message.
      String[] args = {"DVNDADescContentMap::loadContentXML", ex.getMessage()};
      throw new DVNDAException(101999,args);		
    } 
  }
  
  /**
   * parent is the innermost container seen on the way down. Reassigning it affects only this call,
   * so children see the new container while siblings keep the caller's.
   */
  private void traverse(Node node, DVNDADescBase parent) throws DVNDAException
  {
	if (node == null)
	  return;  
    int type = node.getNodeType();
    // Only document and element nodes are handled; text, comment and other node types are skipped
    // without visiting their children.
    switch (type) 
    {
      case Node.DOCUMENT_NODE :
        traverse(((Document)node).getDocumentElement(), parent);
        break;
      case Node.ELEMENT_NODE :  
        String nodeName = node.getNodeName();
        NamedNodeMap attrs = node.getAttributes();
        // infocontent and meta create nothing, but their children are still visited with the same
        // parent.
        if (nodeName.equals(ELEM_INFO))
        {
        }
        else if (nodeName.equals(ELEM_META))
        {
        	
        }
        else if (nodeName.equals(ELEM_DESC))
        {
          String descName = attrs.getNamedItem(ATTR_DESC_NAME).getNodeValue();
          DVNDADescContent desc = new DVNDADescContent(descName, inputConst);
          parent = desc;    		  	
		  // A second descriptor with the same name replaces the first in the map.
		  descContentMap.put(descName, desc);
        }
        else if (nodeName.equals(ELEM_SEC))
        {
          String sourceName =  attrs.getNamedItem(ATTR_SEC_SOUR).getNodeValue();
          DVNDADescSection section = new DVNDADescSection(sourceName);
          // A section is attached only when it sits directly inside a descriptor, though it still
          // becomes the parent of its own children.
          if (parent instanceof DVNDADescContent)
            ((DVNDADescContent)parent).addSection(section);
          parent = section;
        }
        else if (nodeName.equals(ELEM_ATTR))
        {
          String attrID = attrs.getNamedItem(ATTR_ATTR_ID).getNodeValue();
          String attrName = attrs.getNamedItem(ATTR_ATTR_NAME).getNodeValue();
          String attrSource = attrs.getNamedItem(ATTR_ATTR_SOUR).getNodeValue();
          String attrRem = new String();
          // removable and derived are optional; when absent the empty string is passed, which
          // DVNDADescAttr reads as false.
          if (attrs.getNamedItem(ATTR_ATTR_REM) != null)
            attrRem = attrs.getNamedItem(ATTR_ATTR_REM).getNodeValue();
          String attrDer = new String();
          if (attrs.getNamedItem(ATTR_ATTR_DER) != null)
            attrDer = attrs.getNamedItem(ATTR_ATTR_DER).getNodeValue();
          DVNDADescAttr descAttr = new DVNDADescAttr(Integer.parseInt(attrID), attrName, attrSource, attrRem, attrDer);
          // Attributes are leaves: they are added only under a section and never become a parent.
          if (parent instanceof DVNDADescSection)
          	((DVNDADescSection)parent).addAttr(descAttr);
        }
        else if (nodeName.equals(ELEM_VIEW))        
        {
          String viewName = attrs.getNamedItem(ATTR_VIEW_NAME).getNodeValue();
          DVNDADescView view = new DVNDADescView(viewName);
          if (parent instanceof DVNDADescContent)
        	((DVNDADescContent)parent).addView(view);
          parent = view;
        }
        else if (nodeName.equals(ELEM_ATTRSEQ))
        {
          String attrID = attrs.getNamedItem(ATTR_SEQ_ID).getNodeValue();
          String attrOrder = attrs.getNamedItem(ATTR_SEQ_ORDER).getNodeValue();
          DVNDAViewAttr viewAttr = new DVNDAViewAttr(attrID, attrOrder);
          if (parent instanceof DVNDADescView)
            ((DVNDADescView)parent).addAttrseq(viewAttr);        	
        }

        NodeList children = node.getChildNodes();
        if (children != null)
          for (int i = 0, len = children.getLength(); i < len; i++) 
            traverse(children.item(i), parent);
        break;
    }	  
  }
  
  void clean()
  {
    // Only the map is emptied and its contents are not cleaned here; view numbering starts again
    // from 1.
    descContentMap.clear();
    viewIDCount = 0;
  }
  
  Hashtable descContentMap = new Hashtable();  
  int viewIDCount = 0;
  private static final String ELEM_INFO = "infocontent";
  private static final String ELEM_META = "meta";
  private static final String ELEM_DESC = "descriptor";
  private static final String ELEM_SEC = "section";
  private static final String ELEM_ATTR = "attr";
  private static final String ELEM_VIEW = "view";
  private static final String ELEM_ATTRSEQ = "attrseq";
  
  private static final String ATTR_DESC_NAME = "name";
  private static final String ATTR_SEC_SOUR = "sourcetable";
  private static final String ATTR_VIEW_NAME = "name";
  private static final String ATTR_ATTR_ID = "id";
  private static final String ATTR_ATTR_NAME = "name";
  private static final String ATTR_ATTR_SOUR = "sourcecol";
  private static final String ATTR_ATTR_REM = "removable";
  private static final String ATTR_ATTR_DER = "derived";
  private static final String ATTR_SEQ_ID = "attrid";
  private static final String ATTR_SEQ_ORDER = "order";
  
  DVNDAInputConst inputConst;
 }
