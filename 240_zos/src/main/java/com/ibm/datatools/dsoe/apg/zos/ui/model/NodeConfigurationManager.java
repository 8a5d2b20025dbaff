/*
 * Turns an XML string into a registry of NodeConfigurationInfo objects keyed by node type, plus an
 * optional default entry. The constructor is private, so instances come only from
 * newNodeConfigurationManagerFromXML. That method parses the string with the given parser and
 * requires a root element named Configuration, compared without regard to case. It then reads the
 * Default element and every Node element through buildNodeConfigurationInfo. Any failure is logged
 * and thrown again, wrapped in DSOEException.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.model;

import com.ibm.datatools.dsoe.apg.zos.APGXMLParser;
import com.ibm.datatools.dsoe.apg.zos.InputConst;
import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NodeConfigurationManager {

  private static String className = NodeConfigurationManager.class.getName();

  NodeConfigurationInfo defaultConfigurationInfo = null;

  /**
   * Maps a type string to its NodeConfigurationInfo; when two Node elements share a type, the
   * later one replaces the earlier.
   */
  Hashtable configurationMap = null;

  private NodeConfigurationManager() {
    configurationMap = new Hashtable();
  }

  /**
   * Returns null for a null or unknown type and does not fall back to the default entry, so
   * callers must check getDefaultConfigurationInfo themselves.
   */
  public NodeConfigurationInfo getNodeConfigurationInfoByType(String type) {
    if (type == null) {
      return null;
    }

    return (NodeConfigurationInfo) configurationMap.get(type);
  }

  public void addNodeConfigurationInfo(String type, NodeConfigurationInfo info) {
    // The guard matters because Hashtable throws NullPointerException on a null key or value; here
    // a null input is simply dropped.
    if (type == null || info == null) {
      return;
    }

    configurationMap.put(type, info);
  }

  /**
   * @return the defaultConfigurationInfo
   */
  public NodeConfigurationInfo getDefaultConfigurationInfo() {
    return defaultConfigurationInfo;
  }

  /**
   * @param defaultConfigurationInfo
   *          the defaultConfigurationInfo to set
   */
  public void setDefaultConfigurationInfo(NodeConfigurationInfo defaultConfigurationInfo) {
    this.defaultConfigurationInfo = defaultConfigurationInfo;
  }

  /**
   * build one node configuration information from DOM element object.
   */
  private static NodeConfigurationInfo buildNodeConfigurationInfo(Element element) {
    if (element == null) {
      return null;
    }

    // DOM getAttribute returns an empty string for a missing attribute, so a Node without a type
    // is still stored under the key "".
    String type = element.getAttribute("type");
    String name = element.getAttribute("name");
    String isHightLighted = element.getAttribute("highlight");
    NodeConfigurationInfo info = new NodeConfigurationInfo(type, name);

    // getElementsByTagName searches all descendants, not only direct children, so label elements
    // nested at any depth under this element are collected.
    NodeList labelList = element.getElementsByTagName("label");
    if (labelList != null) {
      int labelCount = labelList.getLength();
      for (int i = 0; i < labelCount; i++) {
        Element labelEle = (Element) labelList.item(i);

        // Only direct TEXT_NODE children are joined. For example, <label>a<b>x</b>c</label> yields
        // "ac", and CDATA sections are skipped. An empty label still adds "".
        NodeList txtList = labelEle.getChildNodes();
        StringBuffer buf = new StringBuffer("");
        if (txtList != null) {
          int count = txtList.getLength();
          for (int j = 0; j < count; j++) {
            Node txt = txtList.item(j);
            if (txt.getNodeType() == Node.TEXT_NODE) {
              buf.append(txt.getNodeValue());
            }
          }
        }

        info.addLabel(buf.toString());
      }
    }

    NodeList tipList = element.getElementsByTagName("tip");
    if (tipList != null) {
      int tipCount = tipList.getLength();
      for (int i = 0; i < tipCount; i++) {
        Element tipEle = (Element) tipList.item(i);

        NodeList txtList = tipEle.getChildNodes();
        StringBuffer buf = new StringBuffer("");
        if (txtList != null) {
          int count = txtList.getLength();
          for (int j = 0; j < count; j++) {
            Node txt = txtList.item(j);
            if (txt.getNodeType() == Node.TEXT_NODE) {
              buf.append(txt.getNodeValue());
            }
          }
        }

        info.addTip(buf.toString());
      }
    }

    // Only "true" or "false", in any case and with surrounding spaces, changes the flag. A missing
    // attribute ("") or any other value leaves it false.
    if (isHightLighted != null
        && (isHightLighted.trim().equalsIgnoreCase("true") || isHightLighted.trim()
            .equalsIgnoreCase("false"))) {
      info.setHightLighted(Boolean.valueOf(isHightLighted.trim().toLowerCase()));
    }

    return info;
  }

  /**
   * build one NodeConfigurationManager object from xml string
   * 
   * @throws DSOEException
   */
  public static NodeConfigurationManager newNodeConfigurationManagerFromXML(APGXMLParser parser,
      String xml) throws DSOEException {
    final String methodName =
        "public static NodeConfigurationManager newNodeConfigurationManagerFromXML( ... )";

    if (InputConst.isTraceEnabled()) {
      InputConst.entryTraceOnly(className, methodName,
          "Began to parse XML to build NodeConfigurationManager instance.");
    }

    try {
      // Null inputs return null without an exception and before any parsing.
      if (parser == null || xml == null) {
        return null;
      }

      Document doc = parser.parseFromString(xml);

      if (doc == null) {
        // log error
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
          InputConst.errorLogTrace(className, methodName, "The Document is null.");
        }
        // This exception is caught by the catch below and reaches the caller wrapped in
        // DSOEException.
        throw new RuntimeException(" document is null");
      }

      // get the root element
      Element rootElement = doc.getDocumentElement();

      // create a configuration manager instance
      NodeConfigurationManager mgr = new NodeConfigurationManager();

      // verify it
      if (rootElement == null || rootElement.getNodeName().compareToIgnoreCase("Configuration") != 0) {
        // log error
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
          // The manager built just above is thrown away here when the root element is not
          // Configuration.
          InputConst.errorLogTrace(className, methodName,
              "Illegal File Content , root element name is not Configuration.");
        }
        throw new RuntimeException("Illegal File Content , root element name is not Configuration");
      }

      // get default configuration
      NodeList defaultList = rootElement.getElementsByTagName("Default");
      // A default entry is set only when exactly one Default element exists anywhere under the
      // root; zero or several leave it null.
      if (defaultList != null) {
        if (defaultList.getLength() == 1) {
          Element defaultEle = (Element) defaultList.item(0);
          NodeConfigurationInfo defaultInfo = buildNodeConfigurationInfo(defaultEle);
          if (defaultInfo != null) {
            mgr.setDefaultConfigurationInfo(defaultInfo);
          }
        }
      }

      // get each node
      NodeList nodeList = rootElement.getElementsByTagName("Node");
      // Node elements are found at any depth under the root, and each is stored under its own type
      // attribute.
      if (nodeList != null) {
        int nodeCount = nodeList.getLength();
        for (int i = 0; i < nodeCount; i++) {
          Element nodeEle = (Element) nodeList.item(i);
          NodeConfigurationInfo info = buildNodeConfigurationInfo(nodeEle);
          if (info != null) {
            mgr.addNodeConfigurationInfo(info.getType(), info);
          }
        }
      }

      return mgr;
    } catch (Throwable e) {
      // Catching Throwable means errors as well as exceptions are logged and wrapped, so callers
      // see only DSOEException.
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
        InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
      }

      throw new DSOEException(e);
    }

  }
}
