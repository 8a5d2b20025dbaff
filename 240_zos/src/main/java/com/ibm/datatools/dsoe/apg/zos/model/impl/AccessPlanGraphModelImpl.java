/*
 * Builds an in-memory access plan graph model from a parsed DOM document whose root element must
 * be named osc, ignoring case. The constructor records the version, platform, application version
 * and timestamp from the root's attributes. It then hands the first info element that has a usage
 * attribute to buildDocument. buildDocument creates the DocumentImpl and fills it in a fixed
 * order: attribute views, then descriptors, then tree diagrams whose nodes look those descriptors
 * up by id, then a query block overview diagram that looks a built diagram up by id. Nodes of both
 * diagram kinds are built recursively, and each registers itself with its diagram after its
 * children are built.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.APGNodeProperty;
import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.InputConst;
import com.ibm.datatools.dsoe.apg.zos.model.api.APGDocument;
import com.ibm.datatools.dsoe.apg.zos.model.api.AccessPlanGraphModel;

import java.awt.Color;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * This class is the implementation of the public interface <code>AccessPlanGraphModel</code>. This
 * class parses the input XML document and builds the data structure for the document. It takes a
 * DOM Document as input and then parses this DOM document to construct its object.
 */

public class AccessPlanGraphModelImpl implements AccessPlanGraphModel {
    /**
     * Class name passed to every trace and log call as the source of the entry.
     */
    private static String className = AccessPlanGraphModelImpl.class.getName();

    private DocumentImpl iveDocument = null; // stands for the document
    /**
     * After DOM parsing this holds one of the APGProperties version constants rather than the raw
     * attribute text; it stays empty if the root has no matching attribute.
     */
    private String db2Version = ""; // the version of DB2
    private String db2Platform = ""; // the platform of DB2
    private String appVersion = ""; // the version of appliance
    private String timestamp = ""; // the time stamp
    /**
     * Supplies localized strings for error messages and the node property table; only the DOM
     * constructor sets it.
     */
    private APGProperties property;
    /**
     * Node property table taken from property, used to map type codes to node types, detail types,
     * colors and shapes when nodes are built.
     */
    private APGNodeProperty nodeProperty;

    /**
     * Builds the model from values already parsed, without reading any XML; property and
     * nodeProperty stay null, so this instance only serves the getters and document accessors.
     */
    public AccessPlanGraphModelImpl(String db2Version, String db2Platform, String appVersion,
            String timestamp, DocumentImpl iveDocument) {

        this.db2Version = db2Version;
        this.db2Platform = db2Platform;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
        this.iveDocument = iveDocument;
    }

    /**
     * The constructor. It takes a DOM Document as input
     * 
     * @param doc the DOM Document
     * @param property the APG properties
     */
    public AccessPlanGraphModelImpl(Document doc, APGProperties property) {
        // Used only as the method label in trace and log entries.
        String methodName = "public AccessPlanGraphModelImpl(Document doc, APGProperties property)";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName, "Constructor");
        }
        // A null document is rejected before property is touched, so this error message is a fixed
        // string rather than a localized one.
        if (doc == null) {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
                InputConst.errorLogTrace(className, methodName, "The Document is null.");
            }
            throw new RuntimeException(" document is null");
        }

        this.property = property;
        // property must not be null; it is dereferenced here for every non-null document.
        this.nodeProperty = property.getNodeProperty();

        Element rootElement = doc.getDocumentElement();

        // The root name is compared ignoring case, so OSC, osc and Osc are all accepted; any other
        // root, or none, fails with the localized ILLEGAL_XML_FILE_CONTENT message.
        if (rootElement == null || rootElement.getNodeName().compareToIgnoreCase("osc") != 0) {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
                InputConst.errorLogTrace(className, methodName,
                        "Illegal File Content , root element name is not OSC.");
            }
            throw new RuntimeException(property.getSTStrings()
                    .getString("ILLEGAL_XML_FILE_CONTENT"));
        }

        NamedNodeMap attrs = rootElement.getAttributes();

        if (attrs != null) {
            // Attribute names are matched ignoring case and unknown attributes are skipped, so any
            // field whose attribute is absent keeps its initial empty string.
            for (int i = 0; i < attrs.getLength(); i++) {
                Attr attr = (Attr) attrs.item(i);
                if (attr != null) {
                    String attrName = attr.getName();
                    String attrValue = attr.getValue();
                    if (attrName.compareToIgnoreCase("appversion") == 0) {
                        appVersion = attrValue;
                        if (InputConst.isTraceEnabled()) {
                            InputConst.infoTraceOnly(className, methodName, "appVersion: "
                                    + appVersion);
                        }
                    } else if (attrName.compareToIgnoreCase("db2Version") == 0) {
                        // The version is classified by the first digit found, with 8 checked
                        // before 7. V8R1 gives V8_DB, 7.1 gives V7_DB, and V10 gives
                        // UNKNOW_VERSION. A value holding both digits, such as 7.8, gives V8_DB.
                        int idx_V8 = attrValue.indexOf("8");
                        int idx_V7 = attrValue.indexOf("7");

                        if (idx_V8 != -1) {
                            db2Version = APGProperties.V8_DB;
                        } else if (idx_V7 != -1) {
                            db2Version = APGProperties.V7_DB;
                        } else {
                            db2Version = APGProperties.UNKNOW_VERSION;
                        }

                        if (InputConst.isTraceEnabled()) {
                            InputConst.infoTraceOnly(className, methodName, "db2Version: "
                                    + db2Version);
                        }
                    } else if (attrName.compareToIgnoreCase("db2platform") == 0) {
                        // Platform and timestamp are stored as the raw attribute text, unlike the
                        // version.
                        db2Platform = attrValue;
                        if (InputConst.isTraceEnabled()) {
                            InputConst.infoTraceOnly(className, methodName, "db2Platform: "
                                    + db2Platform);
                        }
                    } else if (attrName.compareToIgnoreCase("timestamp") == 0) {
                        timestamp = attrValue;
                        if (InputConst.isTraceEnabled()) {
                            InputConst.infoTraceOnly(className, methodName, "timestamp: "
                                    + timestamp);
                        }
                    }
                }
            }
        }

        // getElementsByTagName searches all descendants in document order, so an info element
        // nested at any depth under the root is considered.
        NodeList infoList = rootElement.getElementsByTagName("info"); //$NON-NLS-1$

        if (infoList != null) {
            /**
             * Iterate through its children and go to the info node which has attribute "usage"
             */

            for (int i = 0; i < infoList.getLength(); i++) {

                // getElementsByTagName returns only element nodes, so this cast holds for every
                // item.
                Element infoElement = (Element) (infoList.item(i));
                // DOM getAttribute returns an empty string rather than null for a missing
                // attribute, so presence is tested with hasAttribute; the first info element
                // that carries usage is the only one parsed.
                if (infoElement.hasAttribute("usage")) {
                    /**
                     * Parse the content of the info
                     */
                    buildDocument(infoElement);
                    // If no info element has usage, buildDocument never runs and iveDocument stays
                    // null.
                    break;
                }
            }
        }

        if (InputConst.isTraceEnabled()) {
            InputConst.exitTraceOnly(className, methodName, "End constructor");
        }
    }

    @Override
    public String getAppVersion() {
        // Returns the raw appversion attribute text, or an empty string when the root had none.
        return appVersion;
    }

    @Override
    public String getDB2Version() {
        return db2Version;
    }

    @Override
    public String getDB2Platform() {
        return db2Platform;
    }

    @Override
    public String getTimeStamp() {
        return timestamp;
    }

    /**
     * Build the document by iterating through the info node
     * 
     * @param infoElement the Element stands for the node info in XML
     */
    private void buildDocument(Element infoElement) {

        String methodName = "private void buildDocument(Element infoElement)";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "builds the data sturcture using the info node.");
        }
        // Defaults used when the info element lacks a query, diagrams, descriptors or attribute
        // views.
        String sqlText = "";
        int numOfDiagrams = 0;
        int numOfDescriptors = 0;
        int numOfAttrViews = 0;

        // A mode of compatible, in any case, gives document type 2; any other value, including a
        // missing mode attribute, gives 1.
        int docType;

        /**
         * Get the static or compatible of mode attribute
         */
        if (infoElement.getAttribute("mode") != null
                && infoElement.getAttribute("mode").compareToIgnoreCase("compatible") == 0) {
            docType = 2;
        } else {
            docType = 1;
        }

        /**
         * Iterate through its children and go to its query node and its Text node.
         */

        NodeList queryList = infoElement.getElementsByTagName("query");

        // Only the first query element is read; later ones are ignored.
        if (queryList != null && queryList.getLength() > 0) {

            Element queryElement = (Element) (queryList.item(0));

            if (queryElement != null) {
                NodeList nl = queryElement.getChildNodes();
                if (nl != null) {
                    // Only a CDATA section is taken as the SQL text, and the first one wins; plain
                    // text children are skipped, so sqlText stays empty if the query holds no
                    // CDATA section.
                    for (int i = 0; i < nl.getLength(); i++) {
                        /**
                         * It should be the text node
                         */
                        if (nl.item(i).getNodeType() == Node.CDATA_SECTION_NODE) {
                            /**
                             * Get the sql text
                             */
                            sqlText = ((Text) (nl.item(i))).getData();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Get the number of diagrams
         */

        NodeList diagramList = infoElement.getElementsByTagName("diagram");

        // All four lists are deep searches below the info element, so the counts include every
        // matching descendant, not just direct children.
        NodeList descriptorList = infoElement.getElementsByTagName("descriptor");
        NodeList attrViewList = infoElement.getElementsByTagName("attrview");
        NodeList overviewList = infoElement.getElementsByTagName("overview");

        if (diagramList != null) {
            numOfDiagrams = diagramList.getLength();
        }

        if (descriptorList != null) {
            numOfDescriptors = descriptorList.getLength();
        }

        if (attrViewList != null) {
            numOfAttrViews = attrViewList.getLength();
        }

        /**
         * Create a instance of DocumentImpl
         */

        iveDocument =
                new DocumentImpl(sqlText, docType, numOfDiagrams, numOfDescriptors, numOfAttrViews);

        // Usage is stored before any node is built, because buildDiagram passes
        // iveDocument.getUsage() to every node it builds.
        iveDocument.setUsage(infoElement.getAttribute("usage"));

        /**
         * Build the data structure for attrview
         */

        if (attrViewList != null) {
            // Attribute views are built first; building them reads nothing else from the document.
            for (int i = 0; i < attrViewList.getLength(); i++) {

                Element attrViewElement = (Element) (attrViewList.item(i));

                if (attrViewElement != null) {
                    iveDocument.addAttrView(buildAttrView(attrViewElement));
                }
            }

        }

        /**
         * Build the data structure for descriptors
         */

        if (descriptorList != null) {
            // Every descriptor must exist before diagrams are built, because buildNode resolves a
            // node's descriptorlink by looking its id up in this document.
            for (int i = 0; i < descriptorList.getLength(); i++) {

                Element descriptorElement = (Element) (descriptorList.item(i));

                if (descriptorElement != null) {
                    iveDocument.addDescriptorImpl(buildDescriptor(descriptorElement, iveDocument));
                }
            }

        }

        /**
         * Set the descriptors that need to be linked, by calling the
         * setDescriptorToLink().
         */

        iveDocument.setDescriptorToLink();

        /**
         * Build diagrams
         */

        if (diagramList != null) {
            // Diagrams are built after descriptor linking so that node lookups find their
            // descriptors. A diagram whose structure is not tree comes back null from buildDiagram
            // and is passed to addDiagramImpl as it is.
            for (int i = 0; i < diagramList.getLength(); i++) {

                Element diagramElement = (Element) (diagramList.item(i));

                if (diagramElement != null) {
                    iveDocument.addDiagramImpl(buildDiagram(diagramElement, iveDocument));
                }
            }
        }

        /** build the overview diagram **/
        if (overviewList != null) {
            // Overviews are built last because buildQBOverviewDiagram looks its referenced diagram
            // up by id among those just added.
            for (int i = 0; i < overviewList.getLength(); i++) {
                Element overviewDiagramElement = (Element) (overviewList.item(i));
                // Only the first overview whose type is qb_overview, ignoring case, is used; the
                // loop breaks after it even when the build returned null.
                if (overviewDiagramElement != null && overviewDiagramElement.getAttribute("type") != null
                            && overviewDiagramElement.getAttribute("type").compareToIgnoreCase("qb_overview") == 0) {
                        iveDocument.setQBOverviewDiagramImpl(buildQBOverviewDiagram(overviewDiagramElement, iveDocument));
                    break;
                }
            }
        }
        if (InputConst.isTraceEnabled()) {
            InputConst.exitTraceOnly(className, methodName,
                    "builds the data sturcture using the info node successfully.");
        }
    }

    /**
     * Builds one diagram from a diagram element, returning null when the element is null or its
     * structure attribute is not tree, ignoring case. The first direct node child becomes the
     * root, and buildNode builds the whole tree below it; later direct node children are ignored.
     */
    private DiagramImpl buildDiagram(Element diagramElement, DocumentImpl iveDocument) {
        String methodName =
                "private DiagramImpl buildDiagram(Element diagramElement,DocumentImpl iveDocument)";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "build a diagram object given a diagram element");
        }
        if (diagramElement == null) {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
                InputConst.errorLogTrace(className, methodName, "diagramElement == null");
            }
            return null;
        }

        int numOfNodes = 0;

        /**
         * Check if the diagram is a tree
         */
        String diagramStructure = diagramElement.getAttribute("structure");

        if (diagramStructure == null || diagramStructure.compareToIgnoreCase("tree") != 0) {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
                InputConst.errorLogTrace(className, methodName,
                        "diagramStructure == null || diagramStructure.compareToIgnoreCase(\"tree\") != 0");
            }
            return null;
        }

        String diagramName = diagramElement.getAttribute("name");
        String diagramId = diagramElement.getAttribute("id");
        String seqno = diagramElement.getAttribute("seqno");
        int intSeqno;

        // A missing or non-numeric seqno falls back to 1: seqno 3 gives 3, while an empty seqno or
        // 3a gives 1.
        if (seqno == null || seqno.length() == 0) {
            intSeqno = 1;
        } else {
            try {
                intSeqno = Integer.parseInt(seqno);
            } catch (NumberFormatException e) {
                intSeqno = 1;
            }
        }
        /** get the number of nodes **/
        NodeList allNodeList = diagramElement.getElementsByTagName("node");
        // Counts every node element at any depth, including ones that buildNode later leaves out
        // for an unrecognized alignment.
        numOfNodes = (allNodeList != null) ? allNodeList.getLength() : 0;

        DiagramImpl diagram =
                new DiagramImpl(diagramName, intSeqno, diagramId, numOfNodes, iveDocument);

        NodeList nodeList = diagramElement.getChildNodes();
        /**
         * Find the root node
         */
        for (int i = 0; i < nodeList.getLength(); i++) {
            // Text nodes, comments and elements not named node are skipped while searching for the
            // root.
            Node n = nodeList.item(i);
            if (n == null || n.getNodeType() != Node.ELEMENT_NODE
                    || (n.getNodeName().compareToIgnoreCase("node") != 0)) {
                continue;
            }

            // The root is built with no parent and alignment 0; its children get 1 to 6 from their
            // alignment attribute.
            NodeImpl iveNode =
                    this.buildNode((Element) n, diagram, null, 0, iveDocument.getUsage());
            // These steps run on the root only after buildNode has returned the complete tree and
            // added each built node to the diagram. If the diagram has no direct node child, no
            // root is set and the diagram is returned empty.
            iveNode.buildDisplayedLabel(nodeProperty);
            diagram.setRootNode(iveNode);
            iveNode.findDuplicateNodes();
            iveNode.findCorrelatedNodes();
            break;
        }
        if (InputConst.isTraceEnabled()) {
            InputConst.exitTraceOnly(className, methodName,
                    "build a diagram object given a diagram element successfully.");
        }
        return diagram;
    }

    /**
     * Builds the query block overview diagram from an overview element whose diagramid attribute
     * must name a diagram already added to iveDocument. It returns null when the element is null
     * or no diagram has that id. As in buildDiagram, only the first direct overviewnode child
     * becomes the root.
     */
    private QueryBlockOverviewDiagramImpl buildQBOverviewDiagram(Element overviewDiagramElement, DocumentImpl iveDocument) {
        String methodName = "private QueryBlockOverviewDiagramImpl buildQBOverviewDiagram(...)";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName, "Build the qb overview diagram");
        }
        if (overviewDiagramElement == null) {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
                InputConst.errorLogTrace(className, methodName, "overviewDiagramElement == null");
            }
            return null;
        }
        
        int numOfNodes = 0;
        String overviewDiagramName = overviewDiagramElement.getAttribute("name");
        String diagramid = overviewDiagramElement.getAttribute("diagramid");
        DiagramImpl overallDiagramImpl = iveDocument.getDiagramImplById(diagramid);

        if (overallDiagramImpl == null) {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
                InputConst.errorLogTrace(className, methodName, "overallDiagramImpl == null");
            }
            return null;
        }
        /**get the number of nodes**/
        NodeList allNodeList = overviewDiagramElement.getElementsByTagName("overviewnode");
        // Deep count of overviewnode elements, passed to the diagram constructor together with the
        // referenced diagram.
        numOfNodes = (allNodeList != null) ? allNodeList.getLength() : 0;
        
        QueryBlockOverviewDiagramImpl qbOverviewDiagram = new QueryBlockOverviewDiagramImpl(overviewDiagramName, overallDiagramImpl, numOfNodes, iveDocument);
        
        NodeList nodeList = overviewDiagramElement.getChildNodes();
        /**
         * Find the root node
         */
        for (int i = 0; i < nodeList.getLength(); i++) {
            // Text nodes, comments and elements not named overviewnode are skipped while searching
            // for the root.
            Node n = nodeList.item(i);
            if (n == null || n.getNodeType() != Node.ELEMENT_NODE
                    || (n.getNodeName().compareToIgnoreCase("overviewnode") != 0)) {
                continue;
            }

            // The root overview node has no parent and alignment 0.
            QueryBlockOverviewNodeImpl overviewNode =
                    this.buildQBOverviewNode((Element) n, qbOverviewDiagram, null, 0);
            qbOverviewDiagram.setRootNode(overviewNode);
            break;
        }
        if (InputConst.isTraceEnabled()) {
            InputConst.exitTraceOnly(className, methodName, "Build the qb overview diagram successfully.");
        }
        return qbOverviewDiagram;
    }
    /**
     * Build a node
     * 
     * @param nodeElement The Element stands of the node in XML
     * @param diagram The DiagramImpl the node belongs to
     * @param parentNode The NodeImpl the node belongs to
     * @param alignment The alignment type of the node
     * @param usage The usage of the document
     */
    private NodeImpl buildNode(Element nodeElement, DiagramImpl diagram, NodeImpl parentNode,
            int alignment, String usage) {

        String methodName = "private NodeImpl buildNode(...)";

        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "build a node object given a node element.");
        }

        if (nodeElement == null) {

            if (InputConst.isTraceEnabled()) {
                InputConst.infoTraceOnly(className, methodName, "nodeElement == null");
            }

            return null;
        }

        String nodeId = nodeElement.getAttribute("id"); //$NON-NLS-1$
        // The type attribute is read as one state character, then a four-character code at
        // positions 1 to 4, then optional detail characters from position 5, so it needs at least
        // five characters.
        String nodeType = nodeElement.getAttribute("type").trim(); //$NON-NLS-1$

        String seqno = nodeElement.getAttribute("seqno");
        int intSeqno;

        // Same seqno rule as in buildDiagram: a missing or non-numeric value gives 1.
        if (seqno == null || seqno.length() == 0) {
            intSeqno = 1;
        } else {
            try {
                intSeqno = Integer.parseInt(seqno);
            } catch (NumberFormatException e) {
                intSeqno = 1;
            }
        }

        // The node is created with its parent link before its children exist; children are
        // attached further down in this method.
        NodeImpl node = new NodeImpl(diagram, nodeId, intSeqno, parentNode, alignment, this.property);

        // the node records the usage of the document
        node.setNodeTypeStr(usage);

        // The state character is only consulted for the node kinds tested below; for every other
        // kind it is ignored.
        String stateCode = nodeType.substring(0, 1);

        // The four-character code is mapped through nodeProperty, and the node kind tests below
        // depend on this mapped type.
        node.setNodeType(nodeProperty.getNodeType(nodeType.substring(1, 5)).trim());

        // if the origin node has dup children
        if (node.isVDB2Node() || node.isVDB2RNode()) {
            // Only the state character 1 sets the flag; 0 or any other character clears it.
            if (stateCode.compareToIgnoreCase("1") == 0) {
                node.setHavingDuplicateNode(true);
            } else {
                node.setHavingDuplicateNode(false);
            }
        } else if (node.isVENode()) {
            // state code 1 marks a virtual expression node whose statistics need collecting
            if (stateCode.compareToIgnoreCase("1") == 0) {
                node.setNeedToCollectStats(true);
            } else {
                node.setNeedToCollectStats(false);
            }
        }

        // For each detail character, a lookup key is built from the four-character code followed
        // by that character in its own position and X in every other detail position. With type
        // 0abcdPQ, i = 5 gives the key abcdPX and i = 6 gives abcdXQ. Each key that maps to a
        // non-empty detail type adds that type to the node.
        if (node.isVENode()) {

            for (int i = 5; i < nodeType.length(); i++) {
                String digNodeDetailType = nodeType.substring(1, 5);

                for (int j = 5; j < nodeType.length(); j++) {
                    if (j == i) {
                        digNodeDetailType = digNodeDetailType.concat(nodeType.substring(i, i + 1));
                    } else {
                        digNodeDetailType = digNodeDetailType.concat("X");
                    }
                }
                String detailType = nodeProperty.getNodeDetailType(digNodeDetailType);

                if (detailType != null && detailType.length() > 0) {
                    /**
                     * Add the detail node type
                     */
                    node.addNodeDetailType(detailType);
                }
            }
       }

        // Color and shape are looked up by the mapped node type, so they follow the code at
        // positions 1 to 4 and not the detail characters.
        node.setColor(nodeProperty.getNodeColor(node.getNodeType()));
        node.setDefaultColor(nodeProperty.getNodeDefaultColor(node.getNodeType()));

        node.setNodeShapeType(nodeProperty.getNodeShape(node.getNodeType()));
        node.setNodeDefaultShapeType(nodeProperty.getNodeDefaultShape(node.getNodeType()));

        // Holds the last descriptor resolved from a descriptorlink child.
        DescriptorImpl descriptor = null;
        String descriptorId = "";

        /**
         * Handle the nodes children
         */
        NodeList childrenList = nodeElement.getChildNodes();
        // Only element children are handled: label, node and descriptorlink are matched ignoring
        // case, and any other element name is skipped.
        for (int i = 0; i < childrenList.getLength(); i++) {

            Node n = childrenList.item(i);
            if (n == null || n.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }

            String nodeName = n.getNodeName();

            // The type and text attributes of each label element are passed to addLabel in
            // document order.
            if (nodeName.compareToIgnoreCase("label") == 0) {
                Element labelElement = (Element) n;
                String labelType = labelElement.getAttribute("type");
                String labelText = labelElement.getAttribute("text");

                node.addLabel(labelType, labelText);
            }

            else if (nodeName.compareToIgnoreCase("node") == 0) {
                Element childNodeElement = (Element) n;
                String nodeAlignment = childNodeElement.getAttribute("alignment");

                // Alignments hleft, hmid, hright, vabove, vmid and vbelow map to 1 to 6 and to the
                // matching child list. A child with any other alignment, or none, is not built, so
                // its whole subtree is left out of the diagram.
                if (nodeAlignment.compareToIgnoreCase("hleft") == 0) {
                    node.addHLeftChildNode(buildNode(childNodeElement, diagram, node, 1, usage));
                } else if (nodeAlignment.compareToIgnoreCase("hmid") == 0) {
                    node.addHMidChildNode(buildNode(childNodeElement, diagram, node, 2, usage));
                } else if (nodeAlignment.compareToIgnoreCase("hright") == 0) {
                    node.addHRightChildNode(buildNode(childNodeElement, diagram, node, 3, usage));
                } else if (nodeAlignment.compareToIgnoreCase("vabove") == 0) {
                    node.addVAboveChildNode(buildNode(childNodeElement, diagram, node, 4, usage));
                } else if (nodeAlignment.compareToIgnoreCase("vmid") == 0) {
                    node.addVMidChildNode(buildNode(childNodeElement, diagram, node, 5, usage));
                } else if (nodeAlignment.compareToIgnoreCase("vbelow") == 0) {
                    node.addVBelowChildNode(buildNode(childNodeElement, diagram, node, 6, usage));
                }
            } else if (nodeName.compareToIgnoreCase("descriptorlink") == 0) {
                /**
                 * Obtain the information about descriptors
                 */
                Element descriptorLinkInfoElement = (Element) n;
                // If a node has several descriptorlink children, each one that resolves replaces
                // the previous, so the last one wins; an id with no descriptor leaves the node's
                // descriptor unchanged.
                descriptorId = descriptorLinkInfoElement.getAttribute("descriptorid");

                /**
                 * Add descriptor linkage here
                 */
                descriptor = diagram.getParentDocumentImpl().getDescriptorImplById(descriptorId);
                if (descriptor != null) {
                    node.setDescriptorImpl(descriptor);
                }
            }
        }

        // A node registers with the diagram only after its children have, so nodes are added in
        // post-order: for a root with leaf children A and B, the order is A, B, root.
        diagram.addNode(node);
        if (InputConst.isTraceEnabled()) {
            InputConst.exitTraceOnly(className, methodName,
                    "build a node object given a node element successfully.");
        }
        return node;
    }

    /**
     * Builds one overview node and its overviewnode subtree, copying type, shape and color from
     * the plan node it refers to, with fixed fallbacks when that node is not found.
     */
    private QueryBlockOverviewNodeImpl buildQBOverviewNode(Element overviewNodeElement, QueryBlockOverviewDiagramImpl qbOverviewDiagram, QueryBlockOverviewNodeImpl parentNode, int alignment) {
        String methodName = "private QueryBlockOverviewNodeImpl buildQBOverviewNode(...)";

        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Build a qb overview node.");
        }

        if (overviewNodeElement == null) {
            if (InputConst.isTraceEnabled()) {
                InputConst.infoTraceOnly(className, methodName, "overviewNodeElement == null");
            }
            return null;
        }
        String refNodeId = overviewNodeElement.getAttribute("nodeid");
        // diagramid selects the diagram stored as this node's own referenced diagram; nodeid is
        // resolved separately below.
        String refDiagramId = overviewNodeElement.getAttribute("diagramid").trim();
        
        String seqno = overviewNodeElement.getAttribute("seqno");
        int intSeqno;

        if (seqno == null || seqno.length() == 0) {
            intSeqno = 1;
        } else {
            try {
                intSeqno = Integer.parseInt(seqno);
            } catch (NumberFormatException e) {
                intSeqno = 1;
            }
        }
        
        DiagramImpl refDiagramImpl = qbOverviewDiagram.getParentDocumentImpl().getDiagramImplById(refDiagramId);
        
        // The node id is looked up in the diagram the whole overview refers to, not in
        // refDiagramImpl taken from this node's own diagramid attribute.
        NodeImpl refNodeImpl = qbOverviewDiagram.getRefDiagramImpl().getNodeImplById(refNodeId);
        
        QueryBlockOverviewNodeImpl node = new QueryBlockOverviewNodeImpl(qbOverviewDiagram, 
                                                                          parentNode, 
                                                                          refDiagramImpl, 
                                                                          refNodeImpl, 
                                                                          intSeqno, 
                                                                          alignment, refNodeId, this.property);
        
        // When the referenced node is not found, the node falls back to type code 36, an ellipse
        // for both shapes and blue for both colors.
        node.setNodeType(refNodeImpl != null ? refNodeImpl.getNodeType() : "36"); //$NON-NLS-1$
        node.setNodeDefaultShapeType(refNodeImpl != null ? refNodeImpl.getNodeDefaultShapeType() : "ellipse"); //$NON-NLS-1$
        node.setNodeShapeType(refNodeImpl != null ? refNodeImpl.getNodeShapeType() : "ellipse"); //$NON-NLS-1$
       
        node.setDefaultColor(refNodeImpl != null ? refNodeImpl.getDefaultColor() : Color.blue);
        node.setColor(refNodeImpl != null ? refNodeImpl.getColor() : Color.blue);
        
        /**
         * Handle the nodes children
         */
        NodeList childrenList = overviewNodeElement.getChildNodes();
        for (int i = 0; i < childrenList.getLength(); i++) {

            Node n = childrenList.item(i);
            if (n == null || n.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }

            String nodeName = n.getNodeName();
            
            if (nodeName.compareToIgnoreCase("overviewnode") == 0) {
                Element childNodeElement = (Element) n;
                String nodeAlignment = childNodeElement.getAttribute("alignment");

                // Same alignment mapping as buildNode, 1 to 6; overviewnode children with any
                // other alignment are skipped together with their subtrees.
                if (nodeAlignment.compareToIgnoreCase("hleft") == 0) {
                    node.addHLeftChildNode(buildQBOverviewNode(childNodeElement, qbOverviewDiagram, node, 1));
                } else if (nodeAlignment.compareToIgnoreCase("hmid") == 0) {
                    node.addHMidChildNode(buildQBOverviewNode(childNodeElement, qbOverviewDiagram, node, 2));
                } else if (nodeAlignment.compareToIgnoreCase("hright") == 0) {
                    node.addHRightChildNode(buildQBOverviewNode(childNodeElement, qbOverviewDiagram, node, 3));
                } else if (nodeAlignment.compareToIgnoreCase("vabove") == 0) {
                    node.addVAboveChildNode(buildQBOverviewNode(childNodeElement, qbOverviewDiagram, node, 4));
                } else if (nodeAlignment.compareToIgnoreCase("vmid") == 0) {
                    node.addVMidChildNode(buildQBOverviewNode(childNodeElement, qbOverviewDiagram, node, 5));
                } else if (nodeAlignment.compareToIgnoreCase("vbelow") == 0) {
                    node.addVBelowChildNode(buildQBOverviewNode(childNodeElement, qbOverviewDiagram, node, 6));
                }
            }
        }

        // Registered after its children, in the same post-order as buildNode.
        qbOverviewDiagram.addNode(node);
        if (InputConst.isTraceEnabled()) {
            InputConst.exitTraceOnly(className, methodName,
                    "Build a qb overview node successfully.");
        }

        return node;
    }
    
    /**
     * Build a descriptor
     * 
     * @param descriptorElement The Element stands of the descriptor in XML
     * @param iveDocument The DocumentImpl
     */
    private DescriptorImpl buildDescriptor(Element descriptorElement, DocumentImpl iveDocument) {
        String methodName =
                "private DescriptorImpl buildDescriptor(...)";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "build a descriptor object given a descriptor element");
        }
        if (descriptorElement == null) {
            if (InputConst.isTraceEnabled()) {
                InputConst.infoTraceOnly(className, methodName, "descriptorElement == null");
            }
            return null;
        }

        String descriptorId = descriptorElement.getAttribute("id");
        String descriptorType = descriptorElement.getAttribute("type");

        if (descriptorType == null) {
            descriptorType = "";
        }

        String descriptorName = descriptorElement.getAttribute("name");

        if (descriptorName == null) {
            descriptorName = "";
        }

        // Each descriptor needs an attrTitle element somewhere below it; only the first one
        // supplies the four column titles.
        NodeList attrTitle = descriptorElement.getElementsByTagName("attrTitle");
        Element attrTitleElement = (Element) (attrTitle.item(0));
        String nameTitle = attrTitleElement.getAttribute("nameTitle");
        String valueTitle = attrTitleElement.getAttribute("valueTitle");
        String otherTitle1 = attrTitleElement.getAttribute("otherTitle1");
        String otherTitle2 = attrTitleElement.getAttribute("otherTitle2");

        /**
         * Get number attrViewIds
         */

        NodeList attrViewIdList = descriptorElement.getElementsByTagName("attrviewId");

        // The attribute view reference, link list and attr counts are all deep counts and go to
        // the DescriptorImpl constructor along with the element itself.
        int numOfAttrViewIds = (attrViewIdList != null) ? attrViewIdList.getLength() : 0;

        /**
         * Get number descriptorlinklist
         */

        NodeList descriptorLinkList = descriptorElement.getElementsByTagName("descriptorlinklist");

        int numOfDescriptorLinkLists =
                (descriptorLinkList == null) ? 0 : descriptorLinkList.getLength();

        /**
         * Get number attributes
         */
        NodeList attrList = descriptorElement.getElementsByTagName("attr");
        int numOfAttrs = (attrList != null) ? attrList.getLength() : 0;
        
        // create a instance of descriptor
        DescriptorImpl descriptor =
                new DescriptorImpl(descriptorId, descriptorName, numOfAttrs, numOfAttrViewIds,
                        numOfDescriptorLinkLists, iveDocument, nameTitle, valueTitle, otherTitle1,
                        otherTitle2, descriptorType, descriptorElement);

        // Each attrviewId element contributes its id attribute as text; the referenced attribute
        // view is not resolved here.
        for (int i = 0; i < attrViewIdList.getLength(); i++) {
            Element attrViewIdElement = (Element) (attrViewIdList.item(i));

            String attrViewId = attrViewIdElement.getAttribute("id");

            descriptor.addAttrView(attrViewId);
        }

        /**
         * Get descriptor Links
         */

        for (int i = 0; i < descriptorLinkList.getLength(); i++) {

            // Each descriptorlinklist becomes one named link set holding every descriptorlink
            // element below it, each kept as a target descriptor id and a type; no target is
            // resolved while building.
            Element descriptorLinkListElement = (Element) (descriptorLinkList.item(i));

            String descriptorLinkListName = descriptorLinkListElement.getAttribute("name");

            NodeList descriptorLinkInfoList =
                    descriptorLinkListElement.getElementsByTagName("descriptorlink");
            int numOfDescriptorLinkInfo =
                    (descriptorLinkInfoList == null) ? 0 : descriptorLinkInfoList.getLength();

            DescriptorLinkSetImpl descriptorLinkSet =
                    new DescriptorLinkSetImpl(descriptorLinkListName, numOfDescriptorLinkInfo);
            for (int j = 0; j < descriptorLinkInfoList.getLength(); j++) {
                Element descriptorLinkInfoElement = (Element) (descriptorLinkInfoList.item(j));
                String descriptorLinkInfoIdRef =
                        descriptorLinkInfoElement.getAttribute("descriptorid");
                String descriptorLinkInfoType = descriptorLinkInfoElement.getAttribute("type");

                DescriptorLinkInfoImpl descriptorLinkInfo =
                        new DescriptorLinkInfoImpl(descriptorLinkInfoIdRef, descriptorLinkInfoType);

                descriptorLinkSet.addLink(descriptorLinkInfo);
            }

            descriptor.addDescriptorLinkSet(descriptorLinkSet);

        }

        if (InputConst.isTraceEnabled()) {
            InputConst
                    .exitTraceOnly(className, methodName,
                            "build a descriptor object given a descriptor element successfully.");
        }
        return descriptor;
    }

    /**
     * Build an attrview
     * 
     * @param attrViewElement The Element stands of the attrview in XML
     */
    private AttrViewImpl buildAttrView(Element attrViewElement) {
        String methodName = "private AttrViewImpl buildAttrView(Element attrViewElement)";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "build an attrview object given an attrview element");
        }
        if (attrViewElement == null) {
            if (InputConst.isTraceEnabled()) {
                InputConst.infoTraceOnly(className, methodName, "attrViewElement == null");
            }
            return null;
        }

        String attrViewId = attrViewElement.getAttribute("id");
        String attrViewType = attrViewElement.getAttribute("type");

        NodeList attrseqList = attrViewElement.getElementsByTagName("attrseq");

        int numOfAttrSeqs = (attrseqList != null) ? attrseqList.getLength() : 0;
        AttrViewImpl attrView = new AttrViewImpl(attrViewType, attrViewId, numOfAttrSeqs);
        // Each attrseq element at any depth becomes one entry holding its attrid and numeric
        // order.
        for (int i = 0; i < attrseqList.getLength(); i++) {
            Element attrseqElement = (Element) (attrseqList.item(i));
            String attrseqId = attrseqElement.getAttribute("attrid");
            String attrseqOrder = attrseqElement.getAttribute("order");

            int intAttrseqOrder = 0;
            try {
                // A missing or non-numeric order becomes 0: order 2 gives 2, while an empty order
                // makes parseInt throw NumberFormatException and gives 0.
                intAttrseqOrder = Integer.parseInt(attrseqOrder);
            } catch (NumberFormatException e) {
                intAttrseqOrder = 0;
            }

            AttrSeqImpl attrseq = new AttrSeqImpl(attrseqId, intAttrseqOrder);
            attrView.addAttrSeq(attrseq);
        }

        if (InputConst.isTraceEnabled()) {
            InputConst.exitTraceOnly(className, methodName,
                    "build an attrview object given an attrview element successfully.");
        }
        return attrView;
    }

    /**
     * Get the DocumentImpl
     * 
     * @return the DocumentImpl that contains the information in the XML File
     */
    public DocumentImpl getDocument() {
        // Returns null if the DOM constructor found no info element with a usage attribute.
        return iveDocument;
    }

    public void setSTDocument(DocumentImpl iveDocument) {
        // Replaces the document that every accessor in this class returns.
        this.iveDocument = iveDocument;
    }

    @Override
    public APGDocument getAPGDocument() {
        // getAPGDocument and getAPGDocumentImpl return the same object as getDocument, typed as
        // the interface and as the implementation respectively.
        return this.iveDocument;
    }

    public DocumentImpl getAPGDocumentImpl() {
        return this.iveDocument;
    }
    
}
