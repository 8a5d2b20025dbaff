/*
 * Builds a table of descriptor content objects, keyed by name, from an XML resource.
 * loadContentXML parses the resource and walks the DOM tree with traverse. Each descriptor element
 * becomes a content object, and sections, attributes, views and attribute sequences are hung
 * beneath whichever parent object the enclosing element produced. Callers fetch entries with
 * getDescContent, which marks each fetched entry as referred. Entries accumulate across loads
 * until clean empties the table.
 */
package com.ibm.datatools.visualexplain.oracle.impl.apg;

import com.ibm.datatools.visualexplain.oracle.OracleVELogTracer;

import java.io.InputStream;
import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * Class OracleDescContentMap
 * Description: this class contains all contents of descriptor files
 */

class OracleDescContentMap
{
  /**
   * Constructor
   * @param inputConst - OracleInputConst object
   */

  public OracleDescContentMap(OracleInputConst inputConst)
  {
    // Used for timestamps in trace messages and handed to every content object built during
    // traversal.
    this.inputConst = inputConst;
  }

  /**
   * Gets the specified descriptor
   * @param descName - The descriptor name
   * @return OracleDescContent - The specified descriptor
   */

  OracleDescContent getDescContent(String descName) throws DVNDAException
  {
    try
    {
      // An unknown name yields null, so setReferred throws; a null name makes Hashtable.get itself
      // throw. Both end in the catch below, so callers never receive null, only DVNDAException
      // 101999.
      OracleDescContent desc = (OracleDescContent)descContentMap.get(descName);
      desc.setReferred();
      return desc;
    }
    catch (Exception ex)
    {
      String[] errorToken = new String[] {"DVNDADescContentMap::getDescContent",
        "can not find content for descriptor " + descName};
      throw new DVNDAException(101999, errorToken);
    }
  }

  /**
   * load descriptor content based on xml file
   * @param filename - descriptor file
   */

  void loadContentXML(String filename) throws DVNDAException
  {
    String methodName = "loadContentXML(String)";
    try
    {
      OracleVELogTracer.entryTraceOnly(className, methodName, "Entry");
      // A name without a leading slash resolves relative to this class's package on the classpath.
      // Any exception from here on is rewrapped as DVNDAException 101999 carrying the original
      // message, including a missing required XML attribute or a non-numeric id met during
      // traversal.
      InputStream dataStream = OracleDescContentMap.class.getResourceAsStream(filename);
      Document doc = OracleDescXMLParser.parse(dataStream);
      OracleVELogTracer.traceOnly(className, methodName, "Parsing xml document successfully. "
        + inputConst.getCurrentTime());

      traverse(doc, null);
      OracleVELogTracer.traceOnly(className, methodName, "Traversing xml document successfully. "
        + inputConst.getCurrentTime());
    }
    catch (Exception ex)
    {
      String[] errorToken = new String[] {"DVNDADescContentMap::loadContentXML", ex.getMessage()};
      throw new DVNDAException(101999, errorToken);
    }
    // Reached only on success, since a thrown exception skips the exit trace.
    OracleVELogTracer.exitTraceOnly(className, methodName, "Exit");
  }

  ///////////////////////////////////////////// private methods //

  /** Traverses the specified node, recursively. */

  private void traverse(Node node, OracleDescBase parentObj) throws DVNDAException
  {
    if(node == null)
      return;

    int type = node.getNodeType();
    switch (type)
    {
      case Node.DOCUMENT_NODE:
      {
        // The Document node carries no data, so traversal restarts at its root element with the
        // same parent.
        traverse(((Document)node).getDocumentElement(), parentObj);
        break;
      }

      case Node.ELEMENT_NODE:
      {
        // get element name
        String elemName = node.getNodeName();

        // Stays null for info, meta and unexpected elements, whose children are then traversed
        // under the unchanged parent.
        OracleDescBase child = null;

        // get attributes
        NamedNodeMap attrsMap = node.getAttributes();

        // info element
        if (elemName.equals(ELEM_INFO))
          ;
        // meta element
        else if (elemName.equals(ELEM_META))
          ;
        // descriptor element
        else if (elemName.equals(ELEM_DESC))
        {
          // The name attribute is required; if it is absent, getNamedItem returns null and this
          // call throws.
          String descName = attrsMap.getNamedItem(ATTR_DESC_NAME).getNodeValue();
          child = new OracleDescContent(descName, inputConst);
          // Reassigning the parameter changes the parent only for this element's subtree; sibling
          // elements keep the caller's value.
          parentObj = child;
          // A repeated descriptor name replaces the earlier entry, because Hashtable.put
          // overwrites.
          descContentMap.put(descName, (OracleDescContent)child);
        }
        // section element
        else if (elemName.equals(ELEM_SEC))
        {
          String sourName = attrsMap.getNamedItem(ATTR_SEC_SOUR).getNodeValue();
          child = new OracleDescSection(sourName);
          // A section outside a descriptor is still created and becomes the parent of its
          // attributes, but it is attached to nothing, so those attributes are dropped.
          if (parentObj instanceof OracleDescContent)
            ((OracleDescContent)parentObj).addSection((OracleDescSection)child);
          parentObj = child;
        }
        // attr element
        else if (elemName.equals(ELEM_ATTR))
        {
          String attrID = attrsMap.getNamedItem(ATTR_ATTR_ID).getNodeValue();
          String attrName = attrsMap.getNamedItem(ATTR_ATTR_NAME).getNodeValue();
          String attrSource = attrsMap.getNamedItem(ATTR_ATTR_SOUR).getNodeValue();
          String attrRemovable = new String();
          if (attrsMap.getNamedItem(ATTR_ATTR_REM) != null)
            attrRemovable = attrsMap.getNamedItem(ATTR_ATTR_REM).getNodeValue();
          String attrDerived = new String();
          if (attrsMap.getNamedItem(ATTR_ATTR_DER) != null)
            attrDerived = attrsMap.getNamedItem(ATTR_ATTR_DER).getNodeValue();

          // For example, id="12" becomes 12, while a non-numeric id throws NumberFormatException.
          // An omitted removable or derived attribute arrives as an empty string.
          OracleDescAttr attr = new OracleDescAttr(Integer.parseInt(attrID),
            attrName, attrSource, attrRemovable, attrDerived);

          // parentObj is not reassigned here, so any elements nested inside an attr are traversed
          // under the enclosing section.
          if (parentObj instanceof OracleDescSection)
            ((OracleDescSection)parentObj).addAttr(attr);
        }
        // view element
        else if (elemName.equals(ELEM_VIEW))
        {
          String viewName = attrsMap.getNamedItem(ATTR_VIEW_NAME).getNodeValue();
          child = new OracleDescView(viewName);
          if (parentObj instanceof OracleDescContent)
            ((OracleDescContent)parentObj).addView((OracleDescView)child);
          parentObj = child;
        }
        // attrseq element
        else if (elemName.equals(ELEM_ATTRSEQ))
        {
          String attrID = attrsMap.getNamedItem(ATTR_SEQ_ID).getNodeValue();
          String attrOrder = attrsMap.getNamedItem(ATTR_SEQ_ORDER).getNodeValue();
          // Both values are passed as the raw attribute text, unparsed.
          OracleViewAttr attrSeq = new OracleViewAttr(attrID, attrOrder);

          if (parentObj instanceof OracleDescView)
            ((OracleDescView)parentObj).addAttrseq(attrSeq);
        }
        // invalid element
        else
          OracleVELogTracer.warningOnly(className,
            "traverse(Node node, OracleDescBase parent)",
            " unexpected element: " + elemName);

        // get children
        NodeList children = node.getChildNodes();

        if (children != null)
        {
          int len = children.getLength();
          for (int i = 0; i < len; i++)
            traverse(children.item(i), parentObj);
        }
        break;
      }

      // Whitespace text between elements and XML comments are skipped silently.
      case Node.TEXT_NODE:
      case Node.COMMENT_NODE:
        break;

      case Node.PROCESSING_INSTRUCTION_NODE:
      case Node.DOCUMENT_TYPE_NODE:
      case Node.DOCUMENT_FRAGMENT_NODE:
      case Node.NOTATION_NODE:
      // Other node types are only logged, and their subtrees are not visited.
      default:
        OracleVELogTracer.warningOnly(className,
          "traverse(Node node, OracleDescBase parent)",
          " unexpected node type: " + node.getNodeType());
    }
  }

  /** clean the descriptor content */

  void clean()
  {
    descContentMap.clear();
    // Resets the view counter to zero along with the emptied map.
    viewIDCount = 0;
  }

  // the descriptor content map
  Hashtable<String, OracleDescContent> descContentMap = new Hashtable<String, OracleDescContent>();
  // used for count view ID
  int viewIDCount = 0;

  /**
   * Identifies this class in every trace and warning message.
   */
  private static final String className = OracleDescContentMap.class.getName();

  // tags
  private static final String ELEM_INFO = "infocontent";
  private static final String ELEM_META = "meta";
  private static final String ELEM_DESC = "descriptor";
  private static final String ELEM_SEC = "section";
  private static final String ELEM_ATTR = "attr";
  private static final String ELEM_VIEW = "view";
  private static final String ELEM_ATTRSEQ = "attrseq";

  /**
   * Three of these keys share the value name but are kept separate, one per element kind.
   */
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

  OracleInputConst inputConst;
}
