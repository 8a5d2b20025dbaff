/*
 * Builds descriptor content objects from a content XML document and stores them in the context's
 * descContentMap under each descriptor's name. Both loadContentXML overloads parse the input with
 * APGXMLParser and pass the DOM to traverse. traverse walks the tree depth-first and hands the
 * nearest enclosing object down as the parent, so sections and views attach to their descriptor,
 * attributes to their section, and attribute sequences to their view. getDescContent reads an
 * entry back and marks it referred, which numbers its views from the context's shared viewIDCount.
 * clean empties the map and resets that counter, so content must be loaded again after a clean
 * before any lookup.
 */
package com.ibm.datatools.dsoe.apg.zos;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class DescContentMap {
  private static String className = DescContentMap.class.getName();

  private static final String  ELEM_INFO = "infocontent";
  private static final String  ELEM_META = "meta";
  private static final String  ELEM_DESC = "descriptor";
  private static final String  ELEM_SEC = "section";
  private static final String  ELEM_ATTR = "attr";
  private static final String  ELEM_VIEW = "view";
  private static final String  ELEM_ATTRSEQ = "attrseq";

  private static final String  ATTR_DESC_NAME = "name";
  private static final String  ATTR_SEC_SOUR = "sourcetable";
  private static final String  ATTR_VIEW_NAME = "name";
  private static final String  ATTR_ATTR_ID = "id";
  private static final String  ATTR_ATTR_NAME = "name";
  private static final String  ATTR_ATTR_SOUR = "sourcecol";
  private static final String  ATTR_ATTR_REM = "removable";
  private static final String  ATTR_ATTR_DER = "derived";
  private static final String  ATTR_SEQ_ID = "attrid";
  private static final String  ATTR_SEQ_ORDER = "order";


 
  static DescContent getDescContent(String descName, AccessPlanGraphGenerationContext context) throws DAException
  {
    // The cast, the lookup and setReferred share one catch, so a name with no entry and any other
    // failure both surface as DAException 101999 naming the descriptor.
    try{
      DescContent content = (DescContent)context.descContentMap.get(descName);
      // setReferred numbers views only on its first call, so repeated lookups keep the same IDs;
      // with viewIDCount at 3 and two views, the first lookup gives them 4 and 5 and leaves the
      // counter at 5.
      content.setReferred();
      return content;
    }catch(Exception e)
    {
      String[] errorToken = {"DVNDADescContentMap::getDescContent", ("can not find content for descriptor "+descName)};
      throw new DAException(101999, errorToken);
    }
  }

  /** 
   * To construct all descriptor content instances and descriptor instances by loading content XML file.
   * @param in the InputStream of the XML file instance.
   */
  static synchronized void loadContentXML(InputStream in, AccessPlanGraphGenerationContext context) throws DAException
  {
    String methodName = "static void loadContentXML(InputStream in)";
    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
      InputConst.entryLogTrace(className, methodName, "Begin to load the information content ML file, parse it, and store all information into different content objects.");
    // An IOException maps to DAException 101006. Any other exception maps to 101999, including a
    // NullPointerException from a missing required XML attribute and a NumberFormatException from
    // a non-numeric attribute id.
    try
    {
      Document document = APGXMLParser.parse(in);
      if (InputConst.isTraceEnabled())
        InputConst.infoTraceOnly(className, methodName, "\nParsing xml ducument successfully. " +InputConst.getCurrentTime() );
      // traverse starts with no parent; it unwraps the Document node to its root element before
      // any element is handled.
      traverse(document, null, context);
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        InputConst.exitLogTrace(className, methodName, "\nTraversing xml ducument successfully. " +InputConst.getCurrentTime() );
    }
    catch (IOException ex)
    {
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());
      ex.printStackTrace();
      String[] errorToken = {"loading descriptor content xml file ", ex.getMessage()};
      throw new DAException(101006, errorToken);
    }
    catch (Exception ex)
    {
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());
      ex.printStackTrace();
      String[] errorToken = {"DVNDADescContentMap::loadContentXML", ex.getMessage()};
      throw new DAException(101999, errorToken);
    }
  }

  /** 
   * To construct all descriptor content instances and descriptor instances by loading content XML file.
   * @param uri the URI of the XML file instance.
   */
  static void loadContentXML(String uri, AccessPlanGraphGenerationContext context) throws DAException
  {
    String methodName = "static void loadContentXML(String uri)";
    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
      InputConst.entryLogTrace(className, methodName, "Begin to load the information content ML file, parse it, and store all information into different content objects.");
    try
    {
      Document document = APGXMLParser.parse(uri);
      if (InputConst.isTraceEnabled())
        InputConst.infoTraceOnly(className, methodName, "\nParsing xml ducument successfully. " +InputConst.getCurrentTime() );
      traverse(document, null, context);
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        InputConst.exitLogTrace(className, methodName, "\nTraversing xml ducument successfully. " +InputConst.getCurrentTime() );
    }
    catch (IOException ex)
    {
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());
      ex.printStackTrace();
      // Unlike the stream overload, this error token names the URI that failed to load.
      String[] errorToken = {"loading descriptor content xml file " + uri, ex.getMessage()};
      throw new DAException(101006, errorToken);
    }
    catch (Exception ex)
    {
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        InputConst.exceptionLogTrace(ex, className, methodName, ex.getMessage());
      ex.printStackTrace();
      String[] errorToken = {"DVNDADescContentMap::loadContentXML", ex.getMessage()};
      throw new DAException(101999, errorToken);
    }
  }

  /**
   * This method parses the XML file and construct all descriptor instances.
   */
  private static void traverse(Node node, DescBase parent, AccessPlanGraphGenerationContext context) throws DAException
  {
    String methodName = "private static void traverse(Node node, DescBase parent)";
    if (InputConst.isTraceEnabled())
      InputConst.entryTraceOnly(className, methodName, "Traveses the whole XML DOM tree and parse it.");
    // len is set only when an element's child list is walked.
    int len;
    if(node == null){
      if (InputConst.isTraceEnabled())
        InputConst.exitTraceOnly(className, methodName, "The node is null");
      return;
    }
    // Only element and document nodes are handled, so text, comment and other node kinds fall
    // through the switch and are skipped.
    int type = node.getNodeType();
    switch(type)
    {
      case Node.ELEMENT_NODE:
        String nodeName = node.getNodeName();
        NamedNodeMap attrs = node.getAttributes();

        // the root and meta elements carry nothing to build; only their children are visited
        if (nodeName.equals(ELEM_INFO))
        {
        }
        else if (nodeName.equals(ELEM_META))
        {
        }
        else if (nodeName.equals(ELEM_DESC))
        {
          // getNamedItem returns null for an absent attribute, so a descriptor without a name
          // fails here and is reported by loadContentXML as 101999.
          String descName = attrs.getNamedItem(ATTR_DESC_NAME).getNodeValue();
          DescContent desc = new DescContent(descName, context);
          // parent is a local parameter, so the new object is the parent only for this element's
          // own subtree; sibling elements still receive the caller's parent.
          parent = desc;
          context.descContentMap.put(descName, desc);
        }
        else if (nodeName.equals(ELEM_SEC))
        {
          String sourceName = attrs.getNamedItem(ATTR_SEC_SOUR).getNodeValue();
          DescSection section = new DescSection(sourceName, context);
          // A section found outside a descriptor is built but attached to nothing, yet it still
          // becomes the parent of its own attributes.
          if (parent instanceof DescContent)
            ((DescContent)parent).addSection(section);
          parent = section;
        }
        else if (nodeName.equals(ELEM_ATTR))
        {
          String attrID = attrs.getNamedItem(ATTR_ATTR_ID).getNodeValue();
          String attrName = attrs.getNamedItem(ATTR_ATTR_NAME).getNodeValue();
          String attrSource = attrs.getNamedItem(ATTR_ATTR_SOUR).getNodeValue();
          // When removable or derived is absent, an empty string is passed, and DescAttr compares
          // against "Y", so absent means false.
          String attrRem = new String();
          if (attrs.getNamedItem(ATTR_ATTR_REM) != null)
          {
            attrRem = attrs.getNamedItem(ATTR_ATTR_REM).getNodeValue();
          }
          String attrDer = new String();
          if (attrs.getNamedItem(ATTR_ATTR_DER) != null)
          {
            attrDer = attrs.getNamedItem(ATTR_ATTR_DER).getNodeValue();
          }
          // sourcecol is read even for derived attributes, although DescAttr replaces the source
          // with an empty string when derived is "Y".
          DescAttr descAttr = new DescAttr(Integer.parseInt(attrID), attrName, attrSource, attrRem, attrDer);
          // An attr element does not replace parent, so any elements nested inside it are handled
          // with the enclosing section as their parent.
          if (parent instanceof DescSection)
            ((DescSection)parent).addAttr(descAttr);
        }
        else if (nodeName.equals(ELEM_VIEW))
        {
          String viewName = attrs.getNamedItem(ATTR_VIEW_NAME).getNodeValue();
          // A view takes only its name, unlike descriptors and sections, which also receive the
          // context.
          DescView view = new DescView(viewName);
          if (parent instanceof DescContent)
            ((DescContent)parent).addView(view);
          parent = view;
        }
        else if (nodeName.equals(ELEM_ATTRSEQ))
        {
          String attrID = attrs.getNamedItem(ATTR_SEQ_ID).getNodeValue();
          String attrOrder = attrs.getNamedItem(ATTR_SEQ_ORDER).getNodeValue();
          // The id and order stay raw strings here; ViewAttr receives them unparsed.
          ViewAttr viewAttr = new ViewAttr(attrID, attrOrder);
          if (parent instanceof DescView)
            ((DescView)parent).addAttrseq(viewAttr);
        }
        // Children are visited with the parent chosen above. This recursion is what links each
        // section or view to its descriptor and each attr or attrseq to its section or view.
        NodeList children = node.getChildNodes();
        if (children != null)
        {
          len = children.getLength();
          for(int i=0; i<len; i++)
            traverse(children.item(i), parent, context);
        }
        break;
      case Node.DOCUMENT_NODE:
        // The document node has no attributes of its own, so its root element is traversed with
        // the parent unchanged.
        traverse(((Document)node).getDocumentElement(), parent, context);
        break;
    }
    if (InputConst.isTraceEnabled())
      InputConst.exitTraceOnly(className, methodName, "Traveses the whole XML DOM tree and parse it successfully.");
  }
  
  static void clean(AccessPlanGraphGenerationContext context)
  {
    // Clearing the map and resetting viewIDCount together means view numbering restarts at 1 for
    // content loaded after this call.
    context.descContentMap.clear();
    context.viewIDCount = 0;
  }
}
