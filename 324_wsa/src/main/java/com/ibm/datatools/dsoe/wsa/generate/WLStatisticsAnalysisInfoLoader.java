/*
 * Builds a WLStatisticsAnalysisInfoImpl from a DOM tree by walking it top-down with one static
 * visitor per element kind. Each visitor reads its own attributes, creates or fetches the target
 * object (from the info itself or from WSAElementFactory), links it to its parent, and then hands
 * its child elements to deeper visitors. The explanation subtree (database, tablespace, table,
 * then columns, indexes and column groups) becomes an object graph. Conflict elements are resolved
 * by searching that graph by name, so they can only find objects loaded earlier in document order.
 * Any exception raised during the walk reaches the caller as InvalidWSAXMLContentException.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.sa.zos.ConflictReason;
import com.ibm.datatools.dsoe.sa.zos.ConflictType;
import com.ibm.datatools.dsoe.sa.zos.CorrelationReason;
import com.ibm.datatools.dsoe.sa.zos.PointSkewReason;
import com.ibm.datatools.dsoe.sa.zos.RangeSkewReason;
import com.ibm.datatools.dsoe.sa.zos.util.DataTypeCoding;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;
import com.ibm.datatools.dsoe.sa.zos.util.TypeConstants;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wsa.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.WSAColgroupIterator;
import com.ibm.datatools.dsoe.wsa.WSAIndex;
import com.ibm.datatools.dsoe.wsa.WSAIndexIterator;
import com.ibm.datatools.dsoe.wsa.WSAIndexes;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroupIterator;
import com.ibm.datatools.dsoe.wsa.WSATable;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;
import com.ibm.datatools.dsoe.wsa.WSATables;
import com.ibm.datatools.dsoe.wsa.exception.InvalidWSAXMLContentException;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.InvalidPropertiesFormatException;
import java.util.LinkedList;
import java.util.Properties;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * WLStatisticsAnalysisInfoLoader is responsible for loading WLStatisticsAnalysisInfo from an XML document.
 */
public final class WLStatisticsAnalysisInfoLoader {
  /**
   * Attribute name shared by the table, index and column-group visitors to read the same boolean
   * flag from each of those elements.
   */
  private static final String PROBLEMATIC = "problematic";
  /**
   * Class name passed to Tracer as the source of trace records.
   */
  private static String className = WLStatisticsAnalysisInfoLoader.class.getName();

  /**
   * Private constructor: every method is static, so the class is used only through load.
   */
  private WLStatisticsAnalysisInfoLoader() {
    
  }

  /**
   * Load XML document to WSAInfo.
   * @param document the document to read, may be null
   * @return the loaded info, empty if the document is null
   * @throws InvalidWSAXMLContentException if the document content cannot be read
   */
  public static WLStatisticsAnalysisInfoImpl load(Document document)
      throws InvalidWSAXMLContentException {
    // The result is created before the null check, so a null document or an unrecognized root
    // gives an empty info object rather than null.
    WLStatisticsAnalysisInfoImpl wsaInfo = new WLStatisticsAnalysisInfoImpl();

    if (document != null) {
      // Every exception is caught here, including runtime ones such as NumberFormatException from
      // Integer.valueOf, IllegalArgumentException from Timestamp.valueOf and ClassCastException
      // from the Impl casts. Each is wrapped, so a failure part-way through the walk never returns
      // the partly filled object.
      try {
        visitDocument(document, wsaInfo);
      } catch (Exception exp) {
        throw new InvalidWSAXMLContentException(exp);
      }
    }

    return wsaInfo;
  }

  private static void visitDocument(Document document, WLStatisticsAnalysisInfoImpl wsaInfo)
      throws InvalidPropertiesFormatException, IOException {
    // getDocumentElement returns null for a document without a root element; the guard below then
    // leaves the info empty.
    Element element = document.getDocumentElement();

    // Any other root tag is ignored without an error, so the caller cannot tell a foreign document
    // from an empty analysis.
    if (element != null && element.getTagName().equals("workloadstatisticsanalysisinfo"))
      visitElementWSAInfo(element, wsaInfo);
  }

  /**
   * Reads the root attributes first and then dispatches each child element by tag name. Children
   * are visited in document order, and that order matters for the conflicts element.
   */
  private static void visitElementWSAInfo(Element element, WLStatisticsAnalysisInfoImpl wsaInfo)
      throws InvalidPropertiesFormatException, IOException {
    NamedNodeMap attributes = element.getAttributes();

    // Attributes are handled one at a time, in NamedNodeMap order. Each recognized name sets its
    // own field, so the order of attributes in the XML does not change the result.
    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);
      if (attribute.getName().equals("version")) {
        String ver = attribute.getValue();
        // The version value only changes tracing. Version "4.0" is traced only when SA tracing is
        // enabled, while any other version is traced at level 7 unconditionally. Parsing continues
        // the same way in both cases.
        if ("4.0".equals(ver)) {
          if (SAConst.isTraceEnabled())
            Tracer.trace(7, className, "visitElementSAInfo",
                "load an OE 1.2 version saInfo");
        } else
          Tracer.trace(7, className, "visitElementSAInfo", new StringBuilder(
              "load an wsaInfo ver.").append(ver).toString());
      } else if (attribute.getName().equals("begintime")) {
        // The literal string "null" marks an unset time and leaves the field untouched. Any other
        // value must use the JDBC escape form, for example "2010-03-04 12:30:00.0", or
        // Timestamp.valueOf throws and load wraps the failure.
        if (!attribute.getValue().equals("null")) {
          Timestamp beginTime = Timestamp.valueOf(attribute.getValue());
          wsaInfo.setBeginTime(beginTime);
        }
      } else if (attribute.getName().equals("endtime")) {
        if (!attribute.getValue().equals("null")) {
          Timestamp endTime = Timestamp.valueOf(attribute.getValue());
          wsaInfo.setEndTime(endTime);
        }
      } else if (attribute.getName().equals("weightpolicy")) {
        if (!attribute.getValue().equals("null")) {
          // The weight policy is stored as its integer code and turned back into the enum by
          // QueryWeightPolicy.valueOf(int). A non-numeric value throws NumberFormatException.
          int value = Integer.valueOf(attribute.getValue());
          QueryWeightPolicy weightPolicy = QueryWeightPolicy.valueOf(value);
          wsaInfo.setQueryWeightPolicy(weightPolicy);
        }
      } else if (attribute.getName().equals("failedsqlcount")) {
        // Unlike the time and policy attributes, this attribute has no "null" sentinel check. The
        // value must parse as an integer, and auto-unboxing passes it to the setter.
        wsaInfo.setFailedSQLCount(Integer.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("status")) {
        // The status is matched against the toString form of three EventStatusType constants. A
        // value matching none of them leaves the info's status as it was, without an error.
        String status = attribute.getValue();
        if (status.equals(EventStatusType.FINISHED.toString())) {
          wsaInfo.setStatus(EventStatusType.FINISHED);
        } else if (status.equals(EventStatusType.CANCELLED.toString())) {
          wsaInfo.setStatus(EventStatusType.CANCELLED);
        } else if (status.equals(EventStatusType.ABEND.toString())) {
          wsaInfo.setStatus(EventStatusType.ABEND);
        }

      }
    }

    // Only element children are acted on. Whitespace text, comments and other node types fall
    // outside the single switch case and are skipped.
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          // Tag names are compared case-sensitively with String.equals. Unknown tags are skipped,
          // so extra elements are tolerated.
          if (childElement.getTagName().equals("warnings")) {
            visitElementWarnings(childElement, wsaInfo);
          } else if (childElement.getTagName().equals("repairrecommendation")) {
            visitElementRepairRecommendation(childElement, wsaInfo);
          } else if (childElement.getTagName().equals("completerecommendation")) {
            // The "complete" tag feeds the consolidate recommendation object; see
            // visitElementCompleteRecommendation.
            visitElementCompleteRecommendation(childElement, wsaInfo);
          } else if (childElement.getTagName().equals(
              "repairsetprofilerecommendation")) {
            // The set-profile and update-profile tags for repair both write into the same repair
            // profile recommendation object. They differ only in which of its command lists
            // receives the commands.
            visitElementRepairSetProfileRecommendation(childElement, wsaInfo);
          } else if (childElement.getTagName().equals(
              "repairupdateprofilerecommendation")) {
            visitElementRepairUpdateProfileRecommendation(childElement, wsaInfo);
          } else if (childElement.getTagName().equals(
              "completesetprofilerecommendation")) {
            // The "complete" profile tags map onto the consolidate runstats profile recommendation
            // held by the info.
            visitElementConsolidateSetProfileRecommendation(childElement, wsaInfo);
          } else if (childElement.getTagName().equals(
              "completeupdateprofilerecommendation")) {
            visitElementConsolidateUpdateProfileRecommendation(childElement, wsaInfo);
          } else if (childElement.getTagName().equals("explanation")) {
            // The explanation must come before the conflicts element in the document. Conflict
            // lookups search the tables reachable from the explanation at the moment they run.
            visitElementExplanation(childElement, wsaInfo);
          } else if (childElement.getTagName().equals("conflicts")) {
            visitElementConflicts(childElement, wsaInfo);
          } else if (childElement.getTagName().equals("Parameters")) {
            // The Parameters tag is capitalized, unlike the other tags. Its content is parsed by
            // the common XMLUtil into a Properties object that replaces the info's parameters.
            Properties props = XMLUtil.loadParametersFromXML(childElement);
            wsaInfo.setParameters(props);
          }

          break;
      }
    }
  }

  /**
   * A warnings container holding warning children. Each child warning is added to the info as a
   * separate message, in document order.
   */
  private static void visitElementWarnings(Element element, WLStatisticsAnalysisInfoImpl wsaInfo) {
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("warning")) {
            visitElementWarning(childElement, wsaInfo);
          }

          break;
      }
    }
  }

  /**
   * Builds one OSCMessage from a resource id attribute and the text of the warning's token
   * children. The tokens keep their document order, so positional placeholders in the message line
   * up with them.
   */
  private static void visitElementWarning(Element element, WLStatisticsAnalysisInfoImpl wsaInfo) {
    // Stays null if the warning has no resourceid attribute, and the message is still added with a
    // null id.
    String resourceID = null;
    ArrayList<String> tokens = new ArrayList<String>();
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("resourceid")) {
        resourceID = attribute.getValue();
      }
    }

    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("token")) {
            visitElementToken(childElement, tokens);
          }

          break;
      }
    }

    // Copies the token list into the array form the OSCMessage constructor takes. An empty list
    // gives a zero-length array, not null.
    String[] sTokens = new String[tokens.size()];

    for (int i = 0; i < tokens.size(); i++)
      sTokens[i] = tokens.get(i);

    wsaInfo.addWarning(new OSCMessage(resourceID, sTokens));
  }

  /**
   * Appends the converted text attribute of a token element to the shared list. A token without a
   * text attribute adds nothing and returns null, and the returned value is not used by
   * visitElementWarning.
   */
  private static String visitElementToken(Element element, ArrayList<String> tokens) {
    String token = null;
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("text")) {
        // The stored attribute value goes through the sa.zos XMLUtil conversion before use. The
        // same conversion is applied to most free-text values throughout this loader.
        token = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
        tokens.add(token);
      }
    }

    return token;
  }

  private static void visitElementRepairRecommendation(Element element,
      WLStatisticsAnalysisInfoImpl wsaInfo) {
    // The repair recommendation already exists inside the info. The loader only appends commands
    // to it and never replaces it.
    RecommendationImpl repairRecommendation = (RecommendationImpl) wsaInfo.getRepairRecommendation();
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("command")) {
            visitElementCommand(childElement, repairRecommendation);
          }

          break;
      }
    }
  }

  /**
   * Fills the info's consolidate recommendation from command children of the
   * "completerecommendation" element, in the same way as the repair variant.
   */
  private static void visitElementCompleteRecommendation(Element element,
      WLStatisticsAnalysisInfoImpl wsaInfo) {
    RecommendationImpl completeRecommendation = (RecommendationImpl) wsaInfo
        .getConsolidateRecommendation();
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("command")) {
            visitElementCommand(childElement, completeRecommendation);
          }

          break;
      }
    }
  }

  private static void visitElementRepairSetProfileRecommendation(Element element,
      WLStatisticsAnalysisInfoImpl wsaInfo) {
    // Fetches the existing repair profile recommendation. Command children are added to its
    // set-profile list through visitSetProfileElementCommand.
    RunstatsProfileRecommendationImpl repairRecommendation = wsaInfo
        .getRepairRunstatsProfileRecommendation();
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("command")) {
            visitSetProfileElementCommand(childElement, repairRecommendation);
          }

          break;
      }
    }
  }

  private static void visitElementRepairUpdateProfileRecommendation(Element element,
      WLStatisticsAnalysisInfoImpl wsaInfo) {
    // Same target object as the set variant. Here commands go to the update-profile list through
    // visitUpdateProfileElementCommand.
    RunstatsProfileRecommendationImpl repairRecommendation = wsaInfo
        .getRepairRunstatsProfileRecommendation();
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("command")) {
            visitUpdateProfileElementCommand(childElement, repairRecommendation);
          }

          break;
      }
    }
  }

  private static void visitElementConsolidateSetProfileRecommendation(Element element,
      WLStatisticsAnalysisInfoImpl wsaInfo) {
    // Despite the local variable's name, this holds the consolidate runstats profile
    // recommendation. It receives the set-profile commands of the
    // "completesetprofilerecommendation" element.
    RunstatsProfileRecommendationImpl repairRecommendation = wsaInfo
        .getConsolidateRunstatsProfileRecommendation();
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("command")) {
            visitSetProfileElementCommand(childElement, repairRecommendation);
          }

          break;
      }
    }
  }

  private static void visitElementConsolidateUpdateProfileRecommendation(Element element,
      WLStatisticsAnalysisInfoImpl wsaInfo) {
    // Consolidate counterpart of the update-profile loader. Commands go to the update-profile list
    // of the consolidate profile recommendation.
    RunstatsProfileRecommendationImpl repairRecommendation = wsaInfo
        .getConsolidateRunstatsProfileRecommendation();
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("command")) {
            visitUpdateProfileElementCommand(childElement, repairRecommendation);
          }

          break;
      }
    }
  }

  /**
   * Creates one runstats command per command element and adds it to the recommendation. The text
   * comes from the text attribute when present, otherwise from the element's text content. Nested
   * table and tablespace children are then attached to the same command object.
   */
  private static void visitElementCommand(Element element, RecommendationImpl recommendation) {
    RunstatsCommandImpl command = (RunstatsCommandImpl) WSAElementFactory
        .generate(RunstatsCommandImpl.class.getName());
    boolean found = false;
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      // DOM attribute names are unique per element, so this branch runs at most once and the
      // command is added to the recommendation exactly once.
      if (attribute.getName().equals("text")) {
        found = true;
        // The "#break" markers stand in for line breaks inside the single-line attribute. For
        // example, "RUNSTATS TABLESPACE A.B#breakTABLE(ALL)" becomes two lines joined by
        // WSAConst.LINE_SEPARATOR. replaceAll treats the pattern as a regex, but "#break" has no
        // special characters, so it matches literally.
        String text = attribute.getValue().replaceAll("#break", WSAConst.LINE_SEPARATOR);
        command.setText(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(text));
        recommendation.addRunstatsCommand(command);
      }
    }

    // Fallback for commands written as element content instead of a text attribute. This path does
    // not expand "#break" markers.
    if (!found) {
      command.setText(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(
          com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.getText(element)));
      recommendation.addRunstatsCommand(command);
    }

    // Tables and tablespace names are attached after the command has been added. The
    // recommendation holds the same object, so these additions are still visible through it.
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("table")) {
            visitElementTableInCommand(childElement, command);
          } else if (childElement.getTagName().equals("tablespace")) {
            // Stays null if the tablespace element has no fullname attribute, and attachTSFullName
            // is still called with that null.
            String tsFullName = null;
            NamedNodeMap attribs = childElement.getAttributes();
            for (int k = 0; k < attribs.getLength(); ++k) {
              Attr attrib = (Attr) attribs.item(k);

              // Skips a null entry from the attribute map before calling getName on it.
              if (attrib == null)
                continue;

              if (attrib.getName().equals("fullname")) {
                tsFullName = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attrib.getValue());
              }
            }
            command.attachTSFullName(tsFullName);
          }

          break;
      }
    }
  }

  /**
   * Adds one creator and name pair to the command's table list. A missing attribute is passed as
   * null rather than skipped.
   */
  private static void visitElementTableInCommand(Element element, RunstatsCommandImpl command) {
    String creator = null;
    String name = null;
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("creator")) {
        creator = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      } else if (attribute.getName().equals("name")) {
        name = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      }
    }

    command.addTable(creator, name);
  }

  /**
   * Builds a runstats profile command for the set-profile list, following the same
   * text-attribute-then-element-text rule as visitElementCommand. Unlike that method, it reads no
   * nested table or tablespace children.
   */
  private static void visitSetProfileElementCommand(Element element,
      RunstatsProfileRecommendationImpl recommendation) {
    RunstatsProfileCommandImpl command = (RunstatsProfileCommandImpl) WSAElementFactory
        .generate(RunstatsProfileCommandImpl.class.getName());
    boolean found = false;
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("text")) {
        found = true;
        String text = attribute.getValue().replaceAll("#break", WSAConst.LINE_SEPARATOR);
        command.setText(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(text));
        recommendation.addSetProfileCommand(command);
      }
    }

    if (!found) {
      command.setText(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(
          com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.getText(element)));
      recommendation.addSetProfileCommand(command);
    }

  }

  /**
   * Mirror of visitSetProfileElementCommand that adds to the update-profile list instead. Both
   * methods use "#break" expansion only on the attribute path.
   */
  private static void visitUpdateProfileElementCommand(Element element,
      RunstatsProfileRecommendationImpl recommendation) {
    RunstatsProfileCommandImpl command = (RunstatsProfileCommandImpl) WSAElementFactory
        .generate(RunstatsProfileCommandImpl.class.getName());
    boolean found = false;
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("text")) {
        found = true;
        String text = attribute.getValue().replaceAll("#break", WSAConst.LINE_SEPARATOR);
        command.setText(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(text));
        recommendation.addUpdateProfileCommand(command);
      }
    }

    if (!found) {
      command.setText(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(
          com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.getText(element)));
      recommendation.addUpdateProfileCommand(command);
    }

  }

  /**
   * Populates the info's existing explanation with one database object per database child. Those
   * databases are the root of the table graph that conflict lookups search later.
   */
  private static void visitElementExplanation(Element element,
      WLStatisticsAnalysisInfoImpl wsaInfo) {
    WSAExplanationImpl explanation = (WSAExplanationImpl) wsaInfo.getExplanation();
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("database")) {
            visitElementDatabase(childElement, explanation);
          }

          break;
      }
    }
  }

  /**
   * The database is registered with the explanation before its attributes and children are read.
   * Every later setter therefore works on an object that is already reachable from the info.
   */
  private static void visitElementDatabase(Element element, WSAExplanationImpl explanation) {
    WSADatabaseImpl database = (WSADatabaseImpl) WSAElementFactory
        .generate(WSADatabaseImpl.class.getName());
    explanation.addDatabase(database);
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("name")) {
        database.setName(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue()));
      }
    }

    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("tablespace")) {
            visitElementTablespace(childElement, database);
          }

          break;
      }
    }
  }

  /**
   * Links each tablespace both ways: the database lists it, and the tablespace points back to the
   * database. Tables below it follow the same pattern.
   */
  private static void visitElementTablespace(Element element, WSADatabaseImpl database) {
    WSATablespaceImpl tablespace = (WSATablespaceImpl) WSAElementFactory
        .generate(WSATablespaceImpl.class.getName());
    database.addReferencedTablespace(tablespace);
    tablespace.setDatabase(database);
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("name")) {
        tablespace.setName(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue()));
      }

    }

    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("table")) {
            visitElementTable(childElement, tablespace);
          }

          break;
      }
    }
  }

  /**
   * Creates a table under the tablespace and fills its identity attributes. Its child elements
   * then add status values, columns, indexes, column groups and saved profile texts.
   */
  private static void visitElementTable(Element element, WSATablespaceImpl tablespace) {
    WSATableImpl table = (WSATableImpl) WSAElementFactory.generate(WSATableImpl.class.getName());
    table.setTablespace(tablespace);
    tablespace.addReferencedTable(table);
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);
      String attribName = attribute.getName();
      if (attribName.equals("creator")) {
        table.setCreator(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue()));
      } else if (attribName.equals("name")) {
        table.setName(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue()));
      } else if (attribName.equals("type")) {
        // The type text is converted and then mapped to a TableType through TableType.getType.
        table.setType(TableType.getType(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue())));
      } else if (attribName.equals(PROBLEMATIC)) {
        // Boolean.valueOf yields true only for "true" in any letter case; any other text, such as
        // "yes", gives false.
        table.setProblematic(Boolean.valueOf(attribute.getValue()));
      }
    }

    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          // Each child kind goes to its own visitor. Columns, indexes and column groups are
          // appended to the table in document order.
          if (childElement.getTagName().equals("status")) {
            visitElementTableStatus(childElement, table);
          } else if (childElement.getTagName().equals("columns")) {
            visitElementColumns(childElement, table);
          } else if (childElement.getTagName().equals("indexes")) {
            visitElementIndexes(childElement, table);
          } else if (childElement.getTagName().equals("columngroups")) {
            visitElementColgroups(childElement, table);
          } else if (childElement.getTagName().equals(
              "savedConsolidateRecommendation")) {
            // The saved recommendation is kept as plain text: the element's text content is read
            // and converted, then stored as the table's consolidate stats profile.
            String recommendation = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.getText(childElement);
            recommendation = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(recommendation);
            table.setConsolidateStatsProfile(recommendation);
          } else if (childElement.getTagName().equals(
              "savedRepairRecommendation")) {
            String recommendation = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.getText(childElement);
            recommendation = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(recommendation);
            table.setRepairStatsProfile(recommendation);
          }

          break;
      }
    }
  }

  /**
   * Sets numeric, time and flag status values on the table. Numeric values throw
   * NumberFormatException when they do not parse.
   */
  private static void visitElementTableStatus(Element element, WSATableImpl table) {
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("cardinality")) {
        // Cardinality and pages are parsed as double, reference count as int and weighted
        // reference count as float. These types must match the setters, which take them through
        // auto-unboxing.
        table.setCardinality(Double.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("referencecount")) {
        table.setReferenceCount(Integer.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("weightedreferencecount")) {
        table.setWeightedReferenceCount(Float.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("statstime")) {
        if (!attribute.getValue().equals("null")) {
          table.setStatsTime(Timestamp.valueOf(attribute.getValue()));
        }
      } else if (attribute.getName().equals("pages")) {
        table.setPages(Double.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("missing")) {
        // Nothing to do
      } else if (attribute.getName().equals("conflicting")) {
        // The conflicting flag and its tolerant flag share one setter. Each attribute passes the
        // other flag's current value, so either order works. For example, conflicting="true" then
        // tolerant="true" produces the calls (true, old tolerant) and then (true, true).
        table.setConflicting(Boolean.valueOf(attribute.getValue()), table.getConflictTolerant());
      } else if (attribute.getName().equals("tolerant")) {
        table.setConflicting(table.getConflicting(), Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("obsolete")) {
        table.setObsolete(Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("norow")) {
        table.setNoRow(Boolean.valueOf(attribute.getValue()));
      }
    }
  }

  /**
   * Adds one WSAColumn to the table for each column child, in document order.
   */
  private static void visitElementColumns(Element element, WSATableImpl table) {
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("column"))
            visitElementColumn(childElement, table);

          break;
      }
    }
  }

  /**
   * The column is added to the table and linked back to it before its attributes are read.
   */
  private static void visitElementColumn(Element element, WSATableImpl table) {
    WSAColumn column = (WSAColumn) WSAElementFactory.generate(WSAColumn.class.getName());
    table.addColumn(column);
    column.setTable(table);
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("no")) {
        column.setNo(Integer.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("name")) {
        column.setName(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue()));
      } else if (attribute.getName().equals("type")) {
        // The type text is converted first and then mapped to a column type by
        // TypeConstants.getColumType.
        column.setType(TypeConstants
            .getColumType(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue())));
      } else if (attribute.getName().equals("length")) {
        column.setLength(Integer.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("scale")) {
        column.setScale(Integer.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("nullable")) {
        column.setNullable(Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("CCSID")) {
        // The attribute name is uppercase "CCSID", and the comparison is case-sensitive.
        column.setCCSID(Integer.valueOf(attribute.getValue()));
      }
    }
  }

  private static void visitElementIndexes(Element element, WSATableImpl table) {
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("index")) {
            visitElementIndex(childElement, table);
          }

          break;
      }
    }
  }

  /**
   * Creates an index under the table with a back link to it. Its child elements then add status,
   * plain keys, key targets and key-target groups.
   */
  private static void visitElementIndex(Element element, WSATableImpl table) {
    WSAIndexImpl index = (WSAIndexImpl) WSAElementFactory.generate(WSAIndexImpl.class.getName());
    table.addIndex(index);
    index.setTable(table);
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("creator")) {
        index.setCreator(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue()));
      } else if (attribute.getName().equals("name")) {
        index.setName(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue()));
      } else if (attribute.getName().equals(PROBLEMATIC)) {
        index.setProblematic(Boolean.valueOf(attribute.getValue()));
      }

    }

    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("status")) {
            visitElementIndexStatus(childElement, index);
          } else if (childElement.getTagName().equals("keys")) {
            visitElementKeys(childElement, index);
          } else if (childElement.getTagName().equals("keytargets")) {
            visitElementKeyTargets(childElement, index);
          } else if (childElement.getTagName().equals("keytargetgroups")) {
            visitElementKeytargetgroups(childElement, index);
          }

          break;
      }
    }
  }

  /**
   * Sets an index's statistics status. The conflicting and tolerant attributes are combined in the
   * same way as for tables.
   */
  private static void visitElementIndexStatus(Element element, WSAIndexImpl index) {
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("extensiontype")) {
        String str = attribute.getValue();
        // The extension type text is mapped through TypeConstants without the string conversion
        // applied to most other values.
        IndexExtensionType type = TypeConstants.getIndexExtensionType(str);
        index.setExtensionType(type);
      } else if (attribute.getName().equals("keys")) {
        // Keys and statclus are kept as converted text; the numeric values that follow are parsed
        // as double or int.
        index.setKeys(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue()));
      } else if (attribute.getName().equals("firstkeycardinality")) {
        index.setFirstKeyCard(Double.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("fullkeycardinality")) {
        index.setFullKeyCard(Double.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("drf")) {
        index.setDRF(Double.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("statclus")) {
        index.setStatclus(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue()));
      } else if (attribute.getName().equals("version")) {
        index.setVersion(Integer.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("drfenabled")) {
        index.setDrfEnabled(Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("statstime")) {
        if (!attribute.getValue().equals("null")) {
          index.setStatsTime(Timestamp.valueOf(attribute.getValue()));
        }
      } else if (attribute.getName().equals("missing")) {
        // Nothing to do
      } else if (attribute.getName().equals("conflicting")) {
        // Each call passes the index's other current flag value, so the conflicting and tolerant
        // attributes can arrive in either order.
        index.setConflicting(Boolean.valueOf(attribute.getValue()), index.getConflictTolerant());
      } else if (attribute.getName().equals("tolerant")) {
        index.setConflicting(index.getConflicting(), Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("obsolete")) {
        index.setObsolete(Boolean.valueOf(attribute.getValue()));
      }
    }
  }

  private static void visitElementKeys(Element element, WSAIndexImpl index) {
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("key")) {
            visitElementKey(childElement, index);
          }

          break;
      }
    }
  }

  /**
   * A plain index key, linking a key sequence to a column number. Both values are parsed as int.
   */
  private static void visitElementKey(Element element, WSAIndexImpl index) {
    WSAKey key = (WSAKey) WSAElementFactory.generate(WSAKey.class.getName());
    index.addKey(key);
    key.setIndex(index);
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("sequence")) {
        key.setKeySeq(Integer.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("colno")) {
        key.setColNo(Integer.valueOf(attribute.getValue()));
      }
    }
  }

  private static void visitElementKeyTargets(Element element, WSAIndexImpl index) {
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("keytarget")) {
            visitElementKeyTarget(childElement, index);
          }

          break;
      }
    }
  }

  /**
   * A key target carries the same type attributes as a column, plus the expression text in
   * "derivedfrom". It is linked to its index both ways.
   */
  private static void visitElementKeyTarget(Element element, WSAIndexImpl index) {
    WSAKeyTarget keyTarget = (WSAKeyTarget) WSAElementFactory.generate(WSAKeyTarget.class.getName());
    index.addKeyTarget(keyTarget);
    keyTarget.setIndex(index);
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("sequence")) {
        keyTarget.setKeySeq(Integer.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("derivedfrom")) {
        keyTarget.setDerivedFrom(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue()));
      } else if (attribute.getName().equals("type")) {
        keyTarget.setType(TypeConstants.getColumType(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute
            .getValue())));
      } else if (attribute.getName().equals("length")) {
        keyTarget.setLength(Integer.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("scale")) {
        keyTarget.setScale(Integer.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("nullable")) {
        keyTarget.setNullable(Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("CCSID")) {
        keyTarget.setCCSID(Integer.valueOf(attribute.getValue()));
      }
    }
  }

  private static void visitElementKeytargetgroups(Element element, WSAIndexImpl index) {
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("keytargetgroup")) {
            visitElementKeytargetgroup(childElement, index);
          }

          break;
      }
    }
  }

  /**
   * Creates a key-target group under the index. Its keygroupkeyno arrives as a hex string and is
   * stored as bytes through DataTypeCoding.hexToBytes.
   */
  private static void visitElementKeytargetgroup(Element element, WSAIndexImpl index) {
    WSAKeyTargetGroupImpl ktgroup = (WSAKeyTargetGroupImpl) WSAElementFactory
        .generate(WSAKeyTargetGroupImpl.class.getName());
    index.addKeyTargetGroup(ktgroup);
    ktgroup.setIndex(index);
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("name")) {
        ktgroup.setName(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue()));
      } else if (attribute.getName().equals("keygroupkeyno")) {
        ktgroup.setKeygroupkeyno(DataTypeCoding.hexToBytes(attribute.getValue()));
      }
    }

    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          // Status, frequency and histogram children may repeat. Each frequency or histogram
          // element adds one entry to the group.
          if (childElement.getTagName().equals("status")) {
            visitElementKeytargetgroupStatus(childElement, ktgroup);
          } else if (childElement.getTagName().equals("frequency")) {
            visitElementKeytargetgroupFrequency(childElement, ktgroup);
          } else if (childElement.getTagName().equals("histogram")) {
            visitElementKeytargetgroupHistogram(childElement, ktgroup);
          }

          break;
      }
    }
  }

  /**
   * Reads three families of status values (uniform, frequency and histogram statistics), each with
   * a time, conflict, tolerance and obsolete flag. Frequency and histogram statistics also have an
   * invalid flag.
   */
  private static void visitElementKeytargetgroupStatus(Element element,
      WSAKeyTargetGroupImpl ktgroup) {
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("cardinality")) {
        ktgroup.setCardinality(Double.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("uniformstatstime")) {
        // As elsewhere, the text "null" means the statistics time is unset and the field is left
        // alone.
        if (!attribute.getValue().equals("null")) {
          ktgroup.setUniformStatsTime(Timestamp.valueOf(attribute.getValue()));
        }
      } else if (attribute.getName().equals("freqstatstime")) {
        if (!attribute.getValue().equals("null")) {
          ktgroup.setFreqStatsTime(Timestamp.valueOf(attribute.getValue()));
        }
      } else if (attribute.getName().equals("histstatstime")) {
        if (!attribute.getValue().equals("null")) {
          ktgroup.setHistStatsTime(Timestamp.valueOf(attribute.getValue()));
        }
      } else if (attribute.getName().equals("missinguniformstats")
          || attribute.getName().equals("missingfreqstats")
          || attribute.getName().equals("missinghiststats")) {
        // Do nothing
      } else if (attribute.getName().equals("conflictinguniformstats")) {
        // Each conflicting flag is paired with its own tolerant flag in one setter. Each attribute
        // re-reads the partner value, so attribute order does not affect the final pair.
        ktgroup.setConflictingUniformStats(Boolean.valueOf(attribute.getValue()),
            ktgroup.getConflictingUniformStatisticsTolerant());
      } else if (attribute.getName().equals("conflictinguniformstatstolerant")) {
        ktgroup.setConflictingUniformStats(ktgroup.getConflictingUniformStats(),
            Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("conflictingfreqstats")) {
        ktgroup.setConflictingFreqStats(Boolean.valueOf(attribute.getValue()),
            ktgroup.getConflictingFrequencyStatisticsTolerant());
      } else if (attribute.getName().equals("conflictingfreqstatstolerant")) {
        ktgroup.setConflictingFreqStats(ktgroup.getConflictingFreqStats(),
            Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("conflictinghiststats")) {
        ktgroup.setConflictingHistStats(Boolean.valueOf(attribute.getValue()),
            ktgroup.getConflictingHistogramStatisticsTolerant());
      } else if (attribute.getName().equals("conflictinghiststatstolerant")) {
        ktgroup.setConflictingHistStats(ktgroup.getConflictingHistStats(),
            Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("obsoleteuniformstats")) {
        ktgroup.setObsoleteUniformStats(Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("obsoletefreqstats")) {
        ktgroup.setObsoleteFreqStats(Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("obsoletehiststats")) {
        ktgroup.setObsoleteHistStats(Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("invalidfreqstats")) {
        ktgroup.setInvalidFreqStats(Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("invalidhiststats")) {
        ktgroup.setInvalidHistStats(Boolean.valueOf(attribute.getValue()));
      }
    }
  }

  /**
   * Adds one value and frequency pair. A missing value attribute passes null and a missing
   * frequency passes 0.0; the entry is added in either case.
   */
  private static void visitElementKeytargetgroupFrequency(Element element,
      WSAKeyTargetGroupImpl ktgroup) {
    String value = null;
    double frequency = 0.0;
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("value")) {
        value = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      } else if (attribute.getName().equals("frequency")) {
        frequency = Double.valueOf(attribute.getValue()).doubleValue();
      }
    }

    ktgroup.addFrequency(value, frequency);
  }

  /**
   * Adds one histogram bucket. Defaults apply when attributes are missing: number -1, cardinality
   * and frequency 0.0, and null bounds. The bounds are converted and then hex-decoded to bytes.
   */
  private static void visitElementKeytargetgroupHistogram(Element element,
      WSAKeyTargetGroupImpl ktgroup) {
    int no = -1;
    String lowValue = null;
    String highValue = null;
    double cardinality = 0.0;
    double frequency = 0.0;
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("no")) {
        no = Integer.valueOf(attribute.getValue()).intValue();
      } else if (attribute.getName().equals("lowvalue")) {
        lowValue = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      } else if (attribute.getName().equals("highvalue")) {
        highValue = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      } else if (attribute.getName().equals("frequency")) {
        frequency = Double.valueOf(attribute.getValue()).doubleValue();
      } else if (attribute.getName().equals("cardinality")) {
        cardinality = Double.valueOf(attribute.getValue()).doubleValue();
      }
    }

    // Note the argument order: frequency comes before cardinality, which is the reverse of the
    // order in which the attributes are tested.
    ktgroup.addHistogram(no, DataTypeCoding.hexToBytes(lowValue),
        DataTypeCoding.hexToBytes(highValue), frequency, cardinality);
  }

  /**
   * Adds one column group to the table for each columngroup child, in document order.
   */
  private static void visitElementColgroups(Element element, WSATableImpl table) {
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("columngroup")) {
            visitElementColgroup(childElement, table);
          }
          break;
      }
    }
  }

  /**
   * Creates a column group under the table and links it both ways. Its children supply status,
   * frequency and histogram data, as for key-target groups.
   */
  private static void visitElementColgroup(Element element, WSATableImpl table) {
    WSAColgroupImpl colgroup = (WSAColgroupImpl) WSAElementFactory.generate(WSAColgroupImpl.class
        .getName());
    table.addColgroup(colgroup);
    colgroup.setTable(table);
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("name")) {
        // The name is stored as the raw attribute value, without the conversion applied to table
        // and index names.
        colgroup.setName(attribute.getValue());
      } else if (attribute.getName().equals("colgroupcolno")) {
        // The column numbers arrive as a hex string and are stored as bytes through
        // DataTypeCoding.hexToBytes.
        colgroup.setColgroupcolno(DataTypeCoding.hexToBytes(attribute.getValue()));
      } else if (attribute.getName().equals(PROBLEMATIC)) {
        colgroup.setProblematic(Boolean.valueOf(attribute.getValue()));
      }

    }

    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("status")) {
            visitElementColgroupStatus(childElement, colgroup);
          } else if (childElement.getTagName().equals("frequency")) {
            visitElementColgroupFrequency(childElement, colgroup);
          } else if (childElement.getTagName().equals("histogram")) {
            visitElementColgroupHistogram(childElement, colgroup);
          }

          break;
      }
    }
  }

  /**
   * Column-group status covers the same uniform, frequency and histogram flags as key-target
   * groups. It adds reason lists, reference counts and the underflowed flag.
   */
  private static void visitElementColgroupStatus(Element element, WSAColgroupImpl colgroup) {
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("cardinality")) {
        colgroup.setCardinality(Double.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("uniformstatstime")) {
        if (!attribute.getValue().equals("null")) {
          colgroup.setUniformStatsTime(Timestamp.valueOf(attribute.getValue()));
        }
      } else if (attribute.getName().equals("freqstatstime")) {
        if (!attribute.getValue().equals("null")) {
          colgroup.setFreqStatsTime(Timestamp.valueOf(attribute.getValue()));
        }
      } else if (attribute.getName().equals("histstatstime")) {
        if (!attribute.getValue().equals("null")) {
          colgroup.setHistStatsTime(Timestamp.valueOf(attribute.getValue()));
        }
      } else if (attribute.getName().equals("missinguniformstats")
          || attribute.getName().equals("missingfreqstats")
          || attribute.getName().equals("missinghiststats")) {
        // Do nothing
      } else if (attribute.getName().equals("conflictinguniformstats")) {
        colgroup.setConflictingUniformStats(Boolean.valueOf(attribute.getValue()),
            colgroup.getConflictingUniformStatisticsTolerant());
      } else if (attribute.getName().equals("conflictinguniformstatstolerant")) {
        colgroup.setConflictingUniformStats(colgroup.getConflictingUniformStats(),
            Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("conflictingfreqstats")) {
        colgroup.setConflictingFreqStats(Boolean.valueOf(attribute.getValue()),
            colgroup.getConflictingFrequencyStatisticsTolerant());
      } else if (attribute.getName().equals("conflictingfreqstatstolerant")) {
        colgroup.setConflictingFreqStats(colgroup.getConflictingFreqStats(),
            Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("conflictinghiststats")) {
        colgroup.setConflictingHistStats(Boolean.valueOf(attribute.getValue()),
            colgroup.getConflictingHistogramStatisticsTolerant());
      } else if (attribute.getName().equals("conflictinghiststatstolerant")) {
        colgroup.setConflictingHistStats(colgroup.getConflictingHistStats(),
            Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("obsoleteuniformstats")) {
        colgroup.setObsoleteUniformStats(Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("obsoletefreqstats")) {
        colgroup.setObsoleteFreqStats(Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("obsoletehiststats")) {
        colgroup.setObsoleteHistStats(Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("invalidfreqstats")) {
        colgroup.setInvalidFreqStats(Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("invalidhiststats")) {
        colgroup.setInvalidHistStats(Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("underflowed")) {
        colgroup.setUnderflowed(Boolean.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("correlationreasons")) {
        // Reason lists are separated by semicolons. For example, "A;B" produces two lookups. A
        // name that TypeConstants does not map returns null and is skipped without an error.
        String[] reasons = attribute.getValue().split(";");

        for (int j = 0; j < reasons.length; ++j) {
          CorrelationReason reason = TypeConstants.getCorrelationReason(reasons[j]);
          if (reason != null) {
            colgroup.addCorrReason(reason);
          }
        }
      } else if (attribute.getName().equals("pointskewreasons")) {
        String[] reasons = attribute.getValue().split(";");

        for (int j = 0; j < reasons.length; ++j) {
          PointSkewReason reason = TypeConstants.getPointSkewReason(reasons[j]);
          if (reason != null) {
            colgroup.addPointSkewReason(reason);
          }
        }
      } else if (attribute.getName().equals("rangeskewreasons")) {
        String[] reasons = attribute.getValue().split(";");

        for (int j = 0; j < reasons.length; ++j) {
          RangeSkewReason reason = TypeConstants.getRangeSkewReason(reasons[j]);
          if (reason != null) {
            colgroup.addRangeSkewReason(reason);
          }
        }
      } else if (attribute.getName().equals("mediumconfrefcount")) {
        // Plain reference counts are parsed as int and weighted counts as float.
        colgroup.setMediumConfRefCount(Integer.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("highconfrefcount")) {
        colgroup.setHighConfRefCount(Integer.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("histconfrefcount")) {
        colgroup.setHistConfRefCount(Integer.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("weightedmediumconfrefcount")) {
        colgroup.setWeightedMediumConfRefCount(Float.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("weightedhighconfrefcount")) {
        colgroup.setWeightedHighConfRefCount(Float.valueOf(attribute.getValue()));
      } else if (attribute.getName().equals("weightedhistconfrefcount")) {
        colgroup.setWeightedHistConfRefCount(Float.valueOf(attribute.getValue()));
      }
    }
  }

  /**
   * Column-group counterpart of the key-target-group frequency loader. It uses the same null and
   * 0.0 defaults and adds the entry unconditionally.
   */
  private static void visitElementColgroupFrequency(Element element, WSAColgroupImpl colgroup) {
    String value = null;
    double frequency = 0.0;
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("value")) {
        value = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      } else if (attribute.getName().equals("frequency")) {
        frequency = Double.valueOf(attribute.getValue()).doubleValue();
      }
    }

    colgroup.addFrequency(value, frequency);
  }

  /**
   * Column-group counterpart of the histogram loader. It uses the same defaults, the same hex
   * decoding of the bounds and the same frequency-before-cardinality argument order.
   */
  private static void visitElementColgroupHistogram(Element element, WSAColgroupImpl colgroup) {
    int no = -1;
    String lowValue = null;
    String highValue = null;
    double cardinality = 0.0;
    double frequency = 0.0;
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("no")) {
        no = Integer.valueOf(attribute.getValue()).intValue();
      } else if (attribute.getName().equals("lowvalue")) {
        lowValue = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      } else if (attribute.getName().equals("highvalue")) {
        highValue = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      } else if (attribute.getName().equals("frequency")) {
        frequency = Double.valueOf(attribute.getValue()).doubleValue();
      } else if (attribute.getName().equals("cardinality")) {
        cardinality = Double.valueOf(attribute.getValue()).doubleValue();
      }
    }

    colgroup.addHistogram(no, DataTypeCoding.hexToBytes(lowValue),
        DataTypeCoding.hexToBytes(highValue), frequency, cardinality);
  }

  /**
   * Adds conflicts to the info's existing conflicts object. Each conflict's references are
   * searched among the tables reachable from the explanation when the conflict is read.
   */
  private static void visitElementConflicts(Element element, WLStatisticsAnalysisInfoImpl wsaInfo) {
    WSAConflictsImpl conflicts = (WSAConflictsImpl) wsaInfo.getConflicts();
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          if (childElement.getTagName().equals("conflict")) {
            // The table collection is fetched again for every conflict child, so each lookup sees
            // the explanation as it stands at that point.
            visitElementConflict(childElement, conflicts, wsaInfo.getExplanation().getTables());
          }

          break;
      }
    }
  }

  /**
   * Gathers a conflict's type, reason, threshold and tolerance, then resolves its object
   * references by name lookup and stores everything in one set call. Any reference whose child
   * element is absent or whose lookup fails stays null.
   */
  private static void visitElementConflict(Element element, WSAConflictsImpl conflicts,
      WSATables tables) {
    ConflictReason reason = null;
    ConflictType type = null;
    double threshold = 0.0;
    boolean tolerant = false;
    WSATableImpl table = null;
    WSAIndexImpl index = null;
    WSAColgroupImpl colgroup1 = null;
    WSAColgroupImpl colgroup2 = null;
    WSAKeyTargetGroupImpl ktgroup1 = null;
    WSAKeyTargetGroupImpl ktgroup2 = null;
    LinkedList<String> details = new LinkedList<String>();
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("type")) {
        String str = attribute.getValue();
        // The type text is mapped directly, while the reason text is converted before its lookup.
        type = TypeConstants.getConflictType(str);
      } else if (attribute.getName().equals("reason")) {
        String str = attribute.getValue();
        reason = TypeConstants.getConflictReason(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(str));
      } else if (attribute.getName().equals("threshold")) {
        String str = attribute.getValue();
        // A missing threshold stays 0.0 and a missing tolerant flag stays false.
        threshold = Double.valueOf(str).doubleValue();
      } else if (attribute.getName().equals("tolerant")) {
        String str = attribute.getValue();
        tolerant = Boolean.valueOf(str).booleanValue();
      }
    }

    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node child = children.item(i);

      switch (child.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element childElement = (Element) child;

          // If a reference tag appears twice, the later lookup overwrites the earlier one.
          if (childElement.getTagName().equals("table")) {
            table = (WSATableImpl) findConflictingTable(childElement, tables);
          } else if (childElement.getTagName().equals("index")) {
            index = (WSAIndexImpl) findConflictingIndex(childElement, tables);
          } else if (childElement.getTagName().equals("columngroup1")) {
            colgroup1 = (WSAColgroupImpl) findConflictingColgroup(childElement, tables);
          } else if (childElement.getTagName().equals("columngroup2")) {
            colgroup2 = (WSAColgroupImpl) findConflictingColgroup(childElement, tables);
          } else if (childElement.getTagName().equals("keytargetgroup1")) {
            ktgroup1 = (WSAKeyTargetGroupImpl) findConflictingKeytargetgroup(childElement, tables);
          } else if (childElement.getTagName().equals("keytargetgroup2")) {
            ktgroup2 = (WSAKeyTargetGroupImpl) findConflictingKeytargetgroup(childElement, tables);
          } else if (childElement.getTagName().equals("detail")) {
            visitElementConflictDetail(childElement, details);
          }

          break;
      }
    }

    // The conflict object is created only after all children are read, because set takes every
    // field at once.
    WSAConflictImpl conflict = (WSAConflictImpl) WSAElementFactory.generate(WSAConflictImpl.class
        .getName());
    // Copies the details into an array that keeps the document order of the detail elements. With
    // no details the array has length zero.
    Object[] objects = details.toArray();
    String[] strDetails = new String[objects.length];

    for (int i = 0; i < objects.length; i++) {
      strDetails[i] = (String) objects[i];
    }

    conflict.set(type, reason, threshold, tolerant, table, index, colgroup1, colgroup2,
        ktgroup1, ktgroup2, strDetails);
    conflicts.addConflict(conflict);
  }

  /**
   * Adds the converted text attribute of a detail element. A detail without that attribute adds
   * nothing.
   */
  private static void visitElementConflictDetail(Element element, LinkedList<String> details) {
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("text")) {
        details.add(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue()));
      }

    }
  }

  /**
   * Linear scan that returns the first table whose creator and name both equal the converted
   * attribute values, or null when none matches.
   */
  private static WSATable findConflictingTable(Element element, WSATables tables) {
    String creator = null;
    String name = null;
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("creator")) {
        creator = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      } else if (attribute.getName().equals("name")) {
        name = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      }
    }

    WSATableIterator it = tables.iterator();

    while (it.hasNext()) {
      WSATable table = it.next();

      if (creator.equals(table.getCreator()) && name.equals(table.getName())) {
        return table;
      }
    }

    return null;
  }

  /**
   * Searches the indexes of every table in turn. It returns the first index matching both creator
   * and name, or null.
   */
  private static WSAIndex findConflictingIndex(Element element, WSATables tables) {
    String creator = null;
    String name = null;
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("creator")) {
        creator = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      } else if (attribute.getName().equals("name")) {
        name = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      }
    }

    WSATableIterator tableIt = tables.iterator();

    while (tableIt.hasNext()) {
      WSATable table = tableIt.next();
      WSAIndexIterator indexIt = table.getIndexes().iterator();

      while (indexIt.hasNext()) {
        WSAIndex index = indexIt.next();

        if (creator.equals(index.getCreator()) && name.equals(index.getName())) {
          return index;
        }
      }
    }

    return null;
  }

  /**
   * Two-step lookup: it finds the owning table by tablecreator and tablename, stopping at the
   * first match, and then searches only that table's column groups by name. Null is returned when
   * either step finds nothing.
   */
  private static WSAColgroup findConflictingColgroup(Element element, WSATables tables) {
    String name = null;
    String tableCreator = null;
    String tableName = null;
    WSATable table = null;
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("name")) {
        name = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      } else if (attribute.getName().equals("tablecreator")) {
        tableCreator = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      } else if (attribute.getName().equals("tablename")) {
        tableName = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      }
    }

    WSATableIterator tableIt = tables.iterator();

    while (tableIt.hasNext()) {
      WSATable candidate = tableIt.next();

      if (tableCreator.equals(candidate.getCreator()) && tableName.equals(candidate.getName())) {
        table = candidate;
        break;
      }
    }

    if (table != null) {
      WSAColgroupIterator colgroupIt = table.getColgroups().iterator();

      while (colgroupIt.hasNext()) {
        WSAColgroup colgroup = colgroupIt.next();

        if (name.equals(colgroup.getName())) {
          return colgroup;
        }
      }
    }

    return null;
  }

  /**
   * Finds a key-target group by its index's creator and name plus the group name. If a matching
   * index has no group with that name, the scan goes on to later indexes and tables rather than
   * stopping. Null is returned when nothing matches.
   */
  private static WSAKeyTargetGroup findConflictingKeytargetgroup(Element element, WSATables tables) {
    String name = null;
    String indexCreator = null;
    String indexName = null;
    WSATable table = null;
    WSAIndex index = null;
    NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); ++i) {
      Attr attribute = (Attr) attributes.item(i);

      if (attribute.getName().equals("name")) {
        name = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      } else if (attribute.getName().equals("indexcreator")) {
        indexCreator = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      } else if (attribute.getName().equals("indexname")) {
        indexName = com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceXMLStringToString(attribute.getValue());
      }
    }

    WSATableIterator tableIt = tables.iterator();

    while (tableIt.hasNext()) {
      // The table and index variables are reassigned on every iteration; only the returned group
      // matters to the caller.
      table = tableIt.next();
      WSAIndexes indexes = table.getIndexes();
      WSAIndexIterator idxIt = indexes.iterator();

      while (idxIt.hasNext()) {
        index = idxIt.next();

        if (indexCreator.equals(index.getCreator()) && indexName.equals(index.getName())) {
          WSAKeyTargetGroupIterator ktgroupIt = index.getKeyTargetGroups().iterator();

          while (ktgroupIt.hasNext()) {
            WSAKeyTargetGroup ktgroup = ktgroupIt.next();

            if (name.equals(ktgroup.getName())) {
              return ktgroup;
            }
          }
        }
      }
    }

    return null;
  }

}
