/*
 * Models one node of an access plan diagram as a tree node with six ordered child lists, a label
 * map, a packed integer of view flags, and the geometry used to draw it. The recursive passes over
 * the subtree depend on each other's results. buildDisplayedLabel produces the text that the
 * layout measures. calculatePosition or calculatePositionForLeftReversal writes each node's
 * bounding rectangle and stubs, which calculateShape and the two edge passes then read. The
 * drawing methods paint the shape, edge and labels. Every recursive pass visits the horizontal
 * left, middle and right lists, then the vertical above, middle and below lists, and skips null
 * entries. Collapse, hidden, selection, hover and highlight bits in the state word decide both
 * placement and what is painted.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.APGNodeProperty;
import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.APGResourceBundle;
import com.ibm.datatools.dsoe.apg.zos.InputConst;
import com.ibm.datatools.dsoe.apg.zos.model.api.APGDocument;
import com.ibm.datatools.dsoe.apg.zos.model.api.Attribute;
import com.ibm.datatools.dsoe.apg.zos.model.api.Attributes;
import com.ibm.datatools.dsoe.apg.zos.model.api.Descriptor;
import com.ibm.datatools.dsoe.apg.zos.model.api.Diagram;
import com.ibm.datatools.dsoe.apg.zos.model.api.Label;
import com.ibm.datatools.dsoe.apg.zos.model.api.Labels;
import com.ibm.datatools.dsoe.apg.zos.model.api.Node;
import com.ibm.datatools.dsoe.apg.zos.ui.model.NodeConfigurationInfo;
import com.ibm.datatools.dsoe.apg.zos.ui.model.NodeConfigurationManager;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

/**
 * ACCESS PLAN Internal node representation. This class represent the access plan internal object
 * node.
 */
public class NodeImpl implements Node {

    /**
     * Class name passed to every trace and log call made by this class, so trace records can be
     * grouped by class.
     */
    private static String className = NodeImpl.class.getName();
    /**
     * A node's possible alignments to its parent
     */
    public static final int NONALIGN = 0, HLEFT = 1, HMID = 2, HRIGHT = 3, VABOVE = 4, VMID = 5,
            VBELOW = 6;
    /**
     * Shape type name compared case-insensitively in both edge passes. A node drawn with this
     * shape has its incoming edge end raised above the top of its bounding rectangle by one sixth
     * of the rectangle's height.
     */
    private static String ARROWPOLYGON_1 = "arrowpolygon_1";
    /**
     * Recomputed by checkHighligtStatus on every buildDisplayedLabel pass from the node
     * configuration entry for this node type. When true, drawNode and the single-node drawNode
     * outline the shape in red, but only if neither the mouse-over outline nor the statistics
     * outline applies first.
     */
    private boolean neededToHighlighted = false;

    /**
     * A offset between the horizontal texts.
     */
    private int HOffset = 5;
    /**
     * A offset between the vertical texts.
     */
    private int VOffset = 10;
    /**
     * Shape name handed to APGNodeShapeMaker when the outline and its bounds are built. It starts
     * as an empty string and is filled per node type by getNodeShapeFromProperty or directly by
     * setNodeShapeType.
     */
    private String nodeShapeType;
    /**
     * Set and read only through its package accessors. Layout and drawing in this class use
     * nodeShapeType instead.
     */
    private String nodeDefaultShapeType;
    /**
     * When true, drawNode, the single-node drawNode and drawQBNode outline the node in red. Among
     * the outlines this one ranks below mouse over and, in the variants that draw it, below
     * selection.
     */
    private boolean needToCollectStats;
    /**
     * Whether this node has the duplicateNode?
     */
    private boolean havingDuplicateNode;
    /**
     * Whether we showing the duplicate line?
     */
    private boolean showingDuplicateLine;

    /**
     * Sequence number, used to maitain the same order of children nodes as that in the original XML
     * file.
     */
    private int seqno;

    /**
     * Null for the root. Both edge passes skip edge geometry for a node without a parent, but they
     * still recurse into its children.
     */
    private NodeImpl parentNode;

    /**
     * Set and read only through its public accessors. No layout or drawing step in this class uses
     * it.
     */
    private NodeImpl reportPeerNode;

    /**
     * Six child lists, each keyed by placement. calculatePosition lays out the three horizontal
     * lists on the row below this node: left ones before it, middle ones under it, right ones
     * after it. The three vertical lists form a column beside that horizontal block. The add
     * methods accept Node, but every recursive pass casts the entries to NodeImpl, so only
     * NodeImpl children can be walked. Null entries are tolerated because each pass checks for
     * them.
     */
    private ArrayList hleftChildNodes;
    private ArrayList hmidChildNodes;
    private ArrayList hrightChildNodes;
    private ArrayList vaboveChildNodes;
    private ArrayList vmidChildNodes;
    private ArrayList vbelowChildNodes;
    /**
     * Holds this node's attributes and child descriptors. The attribute and descriptor getters
     * delegate to it, so it must be set through the constructor or setDescriptorImpl before they
     * are called.
     */
    private DescriptorImpl descriptor;

    /**
     * Maps label type to text for fast lookup. Adding a second label of the same type replaces the
     * text in this map, while listOfLabels keeps both entries.
     */
    private HashMap labels;
    // keeps the labels in the order they were added
    private ArrayList listOfLabels;
    /**
     * Load factor used to size the label map so that the expected number of labels fits without a
     * rehash.
     */
    private static final float loadFactor = 0.75f;

    /**
     * Upper line of text, produced by buildDisplayedLabel. It is cut to MAX_LABEL_LENGTH
     * characters plus an ellipsis when longer.
     */
    private String displayedLabel_A;
    /**
     * Lower line of text. It is truncated like label A, but the degree fallback text is added
     * after truncation and so may be longer.
     */
    private String displayedLabel_B;

    /**
     * True when a table or index node's lower line is configured as the NAME label. The drawing
     * methods then swap fonts, so the upper line uses the smaller font and the lower line uses the
     * full node font.
     */
    private boolean upperFontSmaller = false;

    /**
     * Text of the ID label, drawn in parentheses before the first label. The width of the
     * parentheses is counted in layout and centering even when this text is empty.
     */
    private String displayedNumber;

    /**
     * Longest label text kept before truncation. For example, a 25-character text becomes its
     * first 19 characters followed by "...", 22 characters in all.
     */
    private static final int MAX_LABEL_LENGTH = 19;

    /**
     * Bit set of view flags. 2 is collapsed, 4 is mouse over, 8 is selected, 0x10 is hilited, 0x20
     * is edge hilited, 0x40 is hidden. 0x80 is left collapsed, folding the vertical lists; 0x100
     * is below collapsed, folding the horizontal lists. The constructor starts it at 1. Each flag
     * is tested by masking and dividing back to 0 or 1.
     */
    private int state;

    /**
     * Fill color used when the node is not collapsed. It is set per node type by
     * getNodeColorFromProperty, or directly with setColor.
     */
    private Color nodeColor;
    /**
     * Kept beside nodeColor and accessed only through its package getter and setter. Drawing here
     * reads nodeColor.
     */
    private Color nodeDefaultColor;

    // this is used to configure where the node need to draw
    private Rectangle boundingRect;

    /** The stub is the point where node connects to the port */
    private Point stub;
    /**
     * Top-left corner of this node's horizontal child block as computed by
     * calculatePositionForLeftReversal. Each child's left-reversed edge pass reads its parent's
     * value and places the elbow half a spacing width to the left of that block. shiftDown moves
     * only its x.
     */
    private Point stub_v;

    /**
     * Connector to the parent. It is created empty in the constructor and its points are written
     * by one of the two edge passes. drawNode and drawQBNode paint it before the node body, so the
     * body covers the end of the line.
     */
    private Edge edge;

    // add for three-D view
    private static final int THREE_D_OFFSET = 5;

    /**
     * Shared settings for this node. They supply the string bundle, the node configuration
     * manager, the node property used for vdb2 parser names, and the colorful-print switch checked
     * when printing.
     */
    private APGProperties property;
    /**
     * String bundle taken from property. It is used here only for the DEGREE caption of the lower
     * label.
     */
    private APGResourceBundle resources;

    /**
     * Extra type strings appended by addNodeDetailType. getNodeDetailType returns them as a new
     * array in insertion order.
     */
    private ArrayList nodeDetailTypeList;

    // duplicate or correlated nodes of this node
    private ArrayList duplicateNodeList;

    // whether a label needs highlight
    private boolean highlightLabel_A;
    /**
     * Together with highlightLabel_A, this paints a red box behind the matching label text
     * whenever that label is drawn.
     */
    private boolean highlightLabel_B;
    /**
     * Draws a red rectangle five pixels outside the node's box. drawNode, the single-node drawNode
     * and drawQBNode draw it; the overview does not.
     */
    private boolean highlightBorder;

    // for node type, used for VDB2
    private String nodeTypeStr;

    /**
     * A node's alignment to its parent
     */
    private int alignment;

    /**
     * Compared case-insensitively by getChildNodeById when a parent searches its direct children.
     */
    private String nodeID;

    /**
     * Node type such as table or index. It starts empty and drives label selection, shape, color
     * and configuration lookups. The comparisons against it ignore case.
     */
    private String nodeType;

    /**
     * Diagram that holds this node. It is used to reach the root node, the node lookup by id, and
     * the parent document.
     */
    private Diagram parentDiagram;

    /**
     * Outline built by calculateShape. drawNode and the single-node drawNode fill and stroke it,
     * so calculateShape or setNodeShape must run before them.
     */
    private Shape nodeShape;

    /**
     * Possible values of nodeTypeStr. The four kind tests compare against these ignoring case, and
     * a new node starts as the ive kind.
     */
    private static final String VE_NODE_TYPE_STR = "ive";
    private static final String VDB2_NODE_TYPE_STR = "vdb2";
    private static final String VDB2R_NODE_TYPE_STR = "vdb2r";
    private static final String IXM_NODE_TYPE_STR = "ixm";

    /**
     * Convenience constructor. It gives each child list and the label collections an initial
     * capacity of 3 and leaves the descriptor unset.
     */
    public NodeImpl(Diagram parentDiagram, String nodeId, int seqno, NodeImpl parentNodeImpl,
            int alignment, APGProperties property) {
        this(parentDiagram, nodeId, seqno, 3, 3, 3, 3, 3, 3, 3, parentNodeImpl, null, alignment,
                property);
    }

    /**
     * Constructor that create a access plan node with the given initial capacities of its child
     * node lists and labels.
     * 
     * @param parentDiagram
     *        The diagram containing this node.
     * @param nodeID
     *        The id of this node.
     * @param seqno
     *        The sequence number of this node.
     * @param horizontalLeftChildNodeNum
     *        The number of left horizontal children nodes
     * @param horizontalMiddleChildNodeNum
     *        The number of middle horizontal children nodes
     * @param horizontalRightChildNodeNum
     *        The number of right horizontal children nodes
     * @param verticalLeftChildNodeNum
     *        The number of above vertical children nodes
     * @param verticalMiddleChildNodeNum
     *        The number of middle vertical children nodes
     * @param verticalRightChildNodeNum
     *        The number of below vertical children nodes
     * @param numOfLabels
     *        The number if labels for the given access plan internal node.
     * @param parentNodeImpl
     *        The parent note.
     * @param descriptorImpl
     *        The descriptor of this node.
     * @param align
     *        The alignment of this node to its parent.
     * @param property
     *        The APG properties.
     */
    public NodeImpl(Diagram parentDiagram, String nodeID, int seqno, int horizontalLeftChildNodeNum,
            int horizontalMiddleChildNodeNum, int horizontalRightChildNodeNum,
            int verticalLeftChildNodeNum, int verticalMiddleChildNodeNum,
            int verticalRightChildNodeNum, int numOfLabels, NodeImpl parentNodeImpl,
            DescriptorImpl descriptorImpl, int align, APGProperties property) {
        // Method label written to the trace in the entry and exit records of this constructor.
        String methodName = "public NodeImpl(....)";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName, "Constructor");
        }

        // Must come first: property is dereferenced at once for the string bundle, so a null
        // property fails here before any other field is set.
        this.property = property;
        resources = property.getSTStrings();

        // These start as empty strings rather than null, so the case-insensitive comparisons and
        // length checks made before any setter runs do not meet a null.
        nodeType = "";
        nodeShapeType = "";
        nodeDetailTypeList = new ArrayList(3);
        needToCollectStats = false;

        stub = new Point();
        stub_v = new Point();
        this.alignment = align;

        displayedLabel_A = "";
        displayedLabel_B = "";
        displayedNumber = "";

        this.parentDiagram = parentDiagram;
        this.nodeID = nodeID;
        this.seqno = seqno;

        // Each capacity is checked before its list is built. A negative value is logged when
        // logging or tracing is on, then rejected with IllegalArgumentException, so no node is
        // created. Zero is accepted and gives an empty list that grows on demand.
        if (horizontalLeftChildNodeNum < 0) {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
                InputConst.errorLogTrace(className, methodName,
                        "Illegal Number of horizontal left nodes : " + horizontalLeftChildNodeNum);
            }
            throw new IllegalArgumentException(
                    "Illegal Number of horizontal left nodes : " + horizontalLeftChildNodeNum);
        }
        this.hleftChildNodes = new ArrayList(horizontalLeftChildNodeNum);

        if (horizontalMiddleChildNodeNum < 0) {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
                InputConst.errorLogTrace(className, methodName,
                        "Illegal Number of horizontal middle nodes : "
                                + horizontalMiddleChildNodeNum);
            }
            throw new IllegalArgumentException("Illegal Number of horizontal middle nodes : "
                    + horizontalMiddleChildNodeNum);
        }
        this.hmidChildNodes = new ArrayList(horizontalMiddleChildNodeNum);

        if (horizontalRightChildNodeNum < 0) {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
                InputConst.errorLogTrace(className, methodName,
                        "Illegal Number of horizontal right nodes: "
                                + horizontalRightChildNodeNum);
            }
            throw new IllegalArgumentException("Illegal Number of horizontal right nodes: "
                    + horizontalRightChildNodeNum);
        }
        this.hrightChildNodes = new ArrayList(horizontalRightChildNodeNum);

        if (verticalLeftChildNodeNum < 0) {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
                InputConst.errorLogTrace(className, methodName,
                        "Illegal Number of vertical above nodes: " + verticalLeftChildNodeNum);
            }
            throw new IllegalArgumentException(
                    "Illegal Number of vertical above nodes: " + verticalLeftChildNodeNum);
        }
        this.vaboveChildNodes = new ArrayList(verticalLeftChildNodeNum);

        if (verticalMiddleChildNodeNum < 0) {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
                InputConst.errorLogTrace(className, methodName,
                        "Illegal Number of vertical middle nodes: "
                                + verticalMiddleChildNodeNum);
            }
            throw new IllegalArgumentException("Illegal Number of vertical middle nodes: "
                    + verticalMiddleChildNodeNum);
        }
        this.vmidChildNodes = new ArrayList(verticalMiddleChildNodeNum);

        if (verticalRightChildNodeNum < 0) {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
                InputConst.errorLogTrace(className, methodName,
                        "Illegal Number of vertical below nodes: " + verticalRightChildNodeNum);
            }
            throw new IllegalArgumentException(
                    "Illegal Number of vertical below nodes: " + verticalRightChildNodeNum);
        }
        this.vbelowChildNodes = new ArrayList(verticalRightChildNodeNum);

        if (numOfLabels < 0) {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
                InputConst.errorLogTrace(className, methodName,
                        "Illegal Number of labels :" + numOfLabels);
            }
            throw new IllegalArgumentException("Illegal Number of labels :" + numOfLabels);
        }
        // Sizes the map so that numOfLabels entries fit under the 0.75 load factor. For 3 labels,
        // 3 / 0.75 = 4, and adding 1 gives a capacity of 5. A zero count gives a capacity of 1.
        this.labels = new HashMap((int) (numOfLabels / loadFactor) + 1, loadFactor);
        this.listOfLabels = new ArrayList(numOfLabels);

        this.parentNode = parentNodeImpl;
        this.descriptor = descriptorImpl;

        // Initial flags have none of the collapse, hover, selection, highlight or hidden bits set,
        // so the node starts expanded and visible.
        this.state = 1;

        // Empty until a layout pass fills it. A zero-size rectangle is what the layout loops and
        // shiftDown treat as a node that was not placed; they skip such nodes and their subtrees.
        this.boundingRect = new Rectangle(0, 0, 0, 0);

        // node edge
        edge = new Edge();

        havingDuplicateNode = false;

        showingDuplicateLine = false;

        highlightLabel_A = false;
        highlightLabel_B = false;
        highlightBorder = false;

        // New nodes are of the ive kind. findCorrelatedNodes handles them, and findDuplicateNodes
        // skips them until setNodeTypeStr changes the kind.
        nodeTypeStr = VE_NODE_TYPE_STR;

        if (InputConst.isTraceEnabled()) {
            InputConst.exitTraceOnly(className, methodName, "Constructor");
        }

    }

    /**
     * Case-insensitive match of nodeTypeStr against the ive string. Each of the four kind tests
     * compares against a different string, so at most one of them is true.
     */
    @Override
    public boolean isVENode() {
        if (nodeTypeStr.compareToIgnoreCase(VE_NODE_TYPE_STR) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isVDB2Node() {
        if (nodeTypeStr.compareToIgnoreCase(VDB2_NODE_TYPE_STR) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isVDB2RNode() {
        if (nodeTypeStr.compareToIgnoreCase(VDB2R_NODE_TYPE_STR) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isIXMNode() {
        if (nodeTypeStr.compareToIgnoreCase(IXM_NODE_TYPE_STR) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Selects which of the four kinds this node reports. That choice decides the label rules, the
     * font handling in drawing, and whether the duplicate or the correlated search runs.
     */
    void setNodeTypeStr(String typeStr) {
        this.nodeTypeStr = typeStr;
    }

    void setHighlightBorder(boolean active) {
        this.highlightBorder = active;
    }

    void setHighlightLabel_A(boolean active) {
        this.highlightLabel_A = active;
    }

    void setHighlightLabel_B(boolean active) {
        this.highlightLabel_B = active;
    }

    /**
     * For vdb2 and vdb2r nodes this flag must be set before findDuplicateNodes, which gathers
     * duplicates only for nodes already flagged. For ive nodes, findCorrelatedNodes overwrites it
     * from the CORRELATED_NODES label.
     */
    void setHavingDuplicateNode(boolean havingDuplicate) {
        this.havingDuplicateNode = havingDuplicate;
    }

    /**
     * set the flag to if showing duplicate nodes line.
     * 
     * @param show
     */
    public void setShowingDuplicateLine(boolean show) {
        // Changes only the sign drawn at the node's corner: a plus while false, a minus while
        // true.
        showingDuplicateLine = show;
    }

    /**
     * 
     * @return whether this node has duplicate nodes
     */
    public boolean getHavingDuplicateNode() {
        return havingDuplicateNode;
    }

    /**
     * get the flag to if showing duplicate nodes line.
     * 
     */
    public boolean getShowingDuplicateLine() {
        return showingDuplicateLine;
    }

    public void setReportPeerNode(NodeImpl nodeImpl) {
        reportPeerNode = nodeImpl;
    }

    public NodeImpl getReportPeerNode() {
        return reportPeerNode;
    }

    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * @see com.ibm.datatools.dsoe.apg.zos.model.api.Node#getNodeDetailType()
     */
    @Override
    public String[] getNodeDetailType() {
        // Copies the entries into a new String array so callers cannot change the stored list
        // through the result. Entries keep the order in which addNodeDetailType added them.
        Object[] o = nodeDetailTypeList.toArray();
        String[] nodeDetailType = new String[o.length];
        for (int i = 0; i < o.length; i++) {
            nodeDetailType[i] = (String) o[i];
        }
        return nodeDetailType;
    }

    /**
     * @see com.ibm.datatools.dsoe.apg.zos.model.api.Node#getNodeId()
     */
    @Override
    public String getNodeId() {
        return this.nodeID;
    }

    @Override
    public int getState() {
        return this.state;
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    /**
     * @see com.ibm.datatools.dsoe.apg.zos.model.api.Node#getDescriptorsByType(java.lang.String)
     */
    @Override
    public Descriptor[] getDescriptorsByType(String type) {
        // Copies the DescriptorImpl array element by element into a new array whose runtime type
        // is Descriptor[], which is what the interface promises.
        DescriptorImpl[] arrayOfDescriptorImpl = getDescriptorImplsByType(type);
        Descriptor[] arrayOfDescriptor = new Descriptor[arrayOfDescriptorImpl.length];
        for (int i = 0; i < arrayOfDescriptorImpl.length; i++) {
            arrayOfDescriptor[i] = arrayOfDescriptorImpl[i];
        }

        return arrayOfDescriptor;
    }

    @Override
    public String getAttrValueByName(String name) {
        // Delegates to the descriptor, so this node must have one before attribute lookups are
        // made.
        return descriptor.getAttrValueByName(name);
    }

    AttributeImpl[] getAttrImpls() {
        return descriptor.getAttrImpls();
    }

    public Attribute[] getAttrs() {
        return descriptor.getAttrs();
    }

    @Override
    public Node getParentNode() {
        return this.parentNode;
    }

    /**
     * True if any of the six lists has an entry. Null entries count too, since only the sizes are
     * checked.
     */
    public boolean hasChild() {
        if (this.hleftChildNodes.size() > 0 || this.hmidChildNodes.size() > 0
                || this.hrightChildNodes.size() > 0 || this.vaboveChildNodes.size() > 0
                || this.vmidChildNodes.size() > 0 || this.vbelowChildNodes.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Looks only at the three vertical lists, which setLeftCollapsed folds. In the reversed layout
     * these children sit to the left of the node.
     */
    public boolean hasLeftChild() {
        if (this.vaboveChildNodes.size() > 0 || this.vmidChildNodes.size() > 0
                || this.vbelowChildNodes.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Looks only at the three horizontal lists, which setBelowCollapsed folds. Layout places these
     * on the row below the node.
     */
    public boolean hasBelowChild() {
        if (this.hleftChildNodes.size() > 0 || this.hmidChildNodes.size() > 0
                || this.hrightChildNodes.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * @see com.ibm.datatools.dsoe.apg.zos.model.api.Node#getChildNodes()
     */
    @Override
    public Node[] getChildNodes() {
        String methodName = "public Node[] getChildNodes()";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Began to get all the direct child nodes");
        }

        // Presized to the total of all six lists so no regrowth happens. The result lists
        // horizontal left, middle and right, then vertical above, middle and below, each in list
        // order.
        ArrayList a = new ArrayList(hleftChildNodes.size() + hmidChildNodes.size()
                + hrightChildNodes.size() + vaboveChildNodes.size() + vmidChildNodes.size()
                + vbelowChildNodes.size());

        Object[] hleftObjectArray = hleftChildNodes.toArray();
        if (hleftObjectArray.length > 0) {
            for (int i = 0; i < hleftObjectArray.length; i++) {
                a.add(hleftObjectArray[i]);
            }
        }
        Object[] hmidObjectArray = hmidChildNodes.toArray();
        if (hmidObjectArray.length > 0) {
            for (int i = 0; i < hmidObjectArray.length; i++) {
                a.add(hmidObjectArray[i]);
            }
        }
        Object[] hrightObjectArray = hrightChildNodes.toArray();
        if (hrightObjectArray.length > 0) {
            for (int i = 0; i < hrightObjectArray.length; i++) {
                a.add(hrightObjectArray[i]);
            }
        }

        Object[] vaboveObjectArray = vaboveChildNodes.toArray();
        if (vaboveObjectArray.length > 0) {
            for (int i = 0; i < vaboveObjectArray.length; i++) {
                a.add(vaboveObjectArray[i]);
            }
        }

        Object[] vmidObjectArray = vmidChildNodes.toArray();
        if (vmidObjectArray.length > 0) {
            for (int i = 0; i < vmidObjectArray.length; i++) {
                a.add(vmidObjectArray[i]);
            }
        }

        Object[] vbelowObjectArray = vbelowChildNodes.toArray();
        if (vbelowObjectArray.length > 0) {
            for (int i = 0; i < vbelowObjectArray.length; i++) {
                a.add(vbelowObjectArray[i]);
            }
        }

        // Copied into a fresh Node array. Callers get a snapshot, and changing the array does not
        // affect the child lists.
        Object[] objectArray = a.toArray();
        Node[] arrayOfNode = new Node[objectArray.length];
        for (int i = 0; i < objectArray.length; i++) {
            arrayOfNode[i] = (Node) objectArray[i];
        }

        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Returned all the direct child nodes");
        }
        return arrayOfNode;
    }

    /**
     * @see com.ibm.datatools.dsoe.apg.zos.model.api.Node#getHChildNodes()
     */
    @Override
    public Node[] getHChildNodes() {
        String methodName = "public Node[] getHChildNodes()";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Began to get all the direct horizontal child nodes");
        }

        // Horizontal lists only, returned in left, middle, right order as a new array.
        ArrayList a = new ArrayList(
                hleftChildNodes.size() + hmidChildNodes.size() + hrightChildNodes.size());

        Object[] hleftObjectArray = hleftChildNodes.toArray();
        if (hleftObjectArray.length > 0) {
            for (int i = 0; i < hleftObjectArray.length; i++) {
                a.add(hleftObjectArray[i]);
            }
        }
        Object[] hmidObjectArray = hmidChildNodes.toArray();
        if (hmidObjectArray.length > 0) {
            for (int i = 0; i < hmidObjectArray.length; i++) {
                a.add(hmidObjectArray[i]);
            }
        }
        Object[] hrightObjectArray = hrightChildNodes.toArray();
        if (hrightObjectArray.length > 0) {
            for (int i = 0; i < hrightObjectArray.length; i++) {
                a.add(hrightObjectArray[i]);
            }
        }

        Object[] objectArray = a.toArray();
        Node[] arrayOfNode = new Node[objectArray.length];
        for (int i = 0; i < objectArray.length; i++) {
            arrayOfNode[i] = (Node) objectArray[i];
        }

        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Returned all the direct horizontal child nodes");
        }
        return arrayOfNode;
    }

    /**
     * Same order as getHChildNodes, but typed as NodeImpl for callers that need layout geometry
     * and flags without casting.
     */
    public NodeImpl[] getHChildNodeImpls() {
        String methodName = "public NodeImpl[] getHChildNodeImpls()";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Began to get all the direct horizontal child nodes");
        }
        ArrayList a = new ArrayList(
                hleftChildNodes.size() + hmidChildNodes.size() + hrightChildNodes.size());

        Object[] hleftObjectArray = hleftChildNodes.toArray();
        if (hleftObjectArray.length > 0) {
            for (int i = 0; i < hleftObjectArray.length; i++) {
                a.add(hleftObjectArray[i]);
            }
        }
        Object[] hmidObjectArray = hmidChildNodes.toArray();
        if (hmidObjectArray.length > 0) {
            for (int i = 0; i < hmidObjectArray.length; i++) {
                a.add(hmidObjectArray[i]);
            }
        }
        Object[] hrightObjectArray = hrightChildNodes.toArray();
        if (hrightObjectArray.length > 0) {
            for (int i = 0; i < hrightObjectArray.length; i++) {
                a.add(hrightObjectArray[i]);
            }
        }

        Object[] objectArray = a.toArray();
        NodeImpl[] arrayOfNode = new NodeImpl[objectArray.length];
        for (int i = 0; i < objectArray.length; i++) {
            arrayOfNode[i] = (NodeImpl) objectArray[i];
        }

        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Returned all the direct horizontal child nodes");
        }
        return arrayOfNode;
    }

    /**
     * Returns the outline stored by calculateShape or setNodeShape. It is null until one of them
     * has run.
     */
    public Shape getNodeShapeObject() {
        return nodeShape;
    }

    /**
     * @see com.ibm.datatools.dsoe.apg.zos.model.api.Node#getVChildNodes()
     */
    @Override
    public Node[] getVChildNodes() {
        String methodName = "public Node[] getVChildNodes()";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Began to get all the direct vertical child nodes");
        }

        // Vertical lists only, returned in above, middle, below order as a new array.
        ArrayList a = new ArrayList(
                vaboveChildNodes.size() + vmidChildNodes.size() + vbelowChildNodes.size());

        Object[] vaboveObjectArray = vaboveChildNodes.toArray();
        if (vaboveObjectArray.length > 0) {
            for (int i = 0; i < vaboveObjectArray.length; i++) {
                a.add(vaboveObjectArray[i]);
            }
        }

        Object[] vmidObjectArray = vmidChildNodes.toArray();
        if (vmidObjectArray.length > 0) {
            for (int i = 0; i < vmidObjectArray.length; i++) {
                a.add(vmidObjectArray[i]);
            }
        }

        Object[] vbelowObjectArray = vbelowChildNodes.toArray();
        if (vbelowObjectArray.length > 0) {
            for (int i = 0; i < vbelowObjectArray.length; i++) {
                a.add(vbelowObjectArray[i]);
            }
        }

        Object[] objectArray = a.toArray();
        Node[] arrayOfNode = new Node[objectArray.length];
        for (int i = 0; i < objectArray.length; i++) {
            arrayOfNode[i] = (Node) objectArray[i];
        }

        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Returned all the direct vertical child nodes");
        }
        return arrayOfNode;
    }

    public NodeImpl[] getVChildNodeImpls() {
        String methodName = "public NodeImpl[] getVChildNodeImpls()";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Began to get all the direct vertical child nodes");
        }

        ArrayList a = new ArrayList(
                vaboveChildNodes.size() + vmidChildNodes.size() + vbelowChildNodes.size());

        Object[] vaboveObjectArray = vaboveChildNodes.toArray();
        if (vaboveObjectArray.length > 0) {
            for (int i = 0; i < vaboveObjectArray.length; i++) {
                a.add(vaboveObjectArray[i]);
            }
        }

        Object[] vmidObjectArray = vmidChildNodes.toArray();
        if (vmidObjectArray.length > 0) {
            for (int i = 0; i < vmidObjectArray.length; i++) {
                a.add(vmidObjectArray[i]);
            }
        }

        Object[] vbelowObjectArray = vbelowChildNodes.toArray();
        if (vbelowObjectArray.length > 0) {
            for (int i = 0; i < vbelowObjectArray.length; i++) {
                a.add(vbelowObjectArray[i]);
            }
        }

        Object[] objectArray = a.toArray();
        NodeImpl[] arrayOfNode = new NodeImpl[objectArray.length];
        for (int i = 0; i < objectArray.length; i++) {
            arrayOfNode[i] = (NodeImpl) objectArray[i];
        }

        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Returned all the direct vertical child nodes");
        }
        return arrayOfNode;
    }

    /**
     * @see com.ibm.datatools.dsoe.apg.zos.model.api.Node#getChildNodesByType(java.lang.String)
     */
    @Override
    public Node[] getChildNodesByType(String type) {
        String methodName = "public Node[] getChildNodesByType(String nodeType)";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Began to all the direct child nodes with the given type");
        }

        // Keeps a child when its getNodeType equals type ignoring case. For example, "TABLE"
        // matches a child of type "table". Order follows getChildNodes.
        ArrayList a = new ArrayList(hleftChildNodes.size() + hmidChildNodes.size()
                + hrightChildNodes.size() + vaboveChildNodes.size() + vmidChildNodes.size()
                + vbelowChildNodes.size());

        Object[] hleftObjectArray = hleftChildNodes.toArray();
        if (hleftObjectArray.length > 0) {
            for (int i = 0; i < hleftObjectArray.length; i++) {
                if (((Node) hleftObjectArray[i]).getNodeType()
                        .compareToIgnoreCase(type) == 0) {
                    a.add(hleftObjectArray[i]);
                }
            }
        }
        Object[] hmidObjectArray = hmidChildNodes.toArray();
        if (hmidObjectArray.length > 0) {
            for (int i = 0; i < hmidObjectArray.length; i++) {
                if (((Node) hmidObjectArray[i]).getNodeType()
                        .compareToIgnoreCase(type) == 0) {
                    a.add(hmidObjectArray[i]);
                }
            }
        }
        Object[] hrightObjectArray = hrightChildNodes.toArray();
        if (hrightObjectArray.length > 0) {
            for (int i = 0; i < hrightObjectArray.length; i++) {
                if (((Node) hrightObjectArray[i]).getNodeType()
                        .compareToIgnoreCase(type) == 0) {
                    a.add(hrightObjectArray[i]);
                }
            }
        }

        Object[] vaboveObjectArray = vaboveChildNodes.toArray();
        if (vaboveObjectArray.length > 0) {
            for (int i = 0; i < vaboveObjectArray.length; i++) {
                if (((Node) vaboveObjectArray[i]).getNodeType()
                        .compareToIgnoreCase(type) == 0) {
                    a.add(vaboveObjectArray[i]);
                }
            }
        }

        Object[] vmidObjectArray = vmidChildNodes.toArray();
        if (vmidObjectArray.length > 0) {
            for (int i = 0; i < vmidObjectArray.length; i++) {
                if (((Node) vmidObjectArray[i]).getNodeType()
                        .compareToIgnoreCase(type) == 0) {
                    a.add(vmidObjectArray[i]);
                }
            }
        }

        Object[] vbelowObjectArray = vbelowChildNodes.toArray();
        if (vbelowObjectArray.length > 0) {
            for (int i = 0; i < vbelowObjectArray.length; i++) {
                if (((Node) vbelowObjectArray[i]).getNodeType()
                        .compareToIgnoreCase(type) == 0) {
                    a.add(vbelowObjectArray[i]);
                }
            }
        }

        // Drops the capacity reserved for children that did not match before the array copy is
        // made.
        a.trimToSize();
        Object[] objectArray = a.toArray();
        Node[] arrayOfNode = new Node[objectArray.length];
        for (int i = 0; i < objectArray.length; i++) {
            arrayOfNode[i] = (Node) objectArray[i];
        }

        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Returned all the direct child nodes with the given type.");
        }
        return arrayOfNode;
    }

    /**
     * @see com.ibm.datatools.dsoe.apg.zos.model.api.Node#getHChildNodesByType(java.lang.String)
     */
    @Override
    public Node[] getHChildNodesByType(String type) {
        String methodName = "public Node[] getHChildNodesByType(String nodeType)";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Began to all the direct horizontal child nodes with the given type");
        }

        ArrayList a = new ArrayList(
                hleftChildNodes.size() + hmidChildNodes.size() + hrightChildNodes.size());

        Object[] hleftObjectArray = hleftChildNodes.toArray();
        if (hleftObjectArray.length > 0) {
            for (int i = 0; i < hleftObjectArray.length; i++) {
                if (((Node) hleftObjectArray[i]).getNodeType()
                        .compareToIgnoreCase(type) == 0) {
                    a.add(hleftObjectArray[i]);
                }
            }
        }
        Object[] hmidObjectArray = hmidChildNodes.toArray();
        if (hmidObjectArray.length > 0) {
            for (int i = 0; i < hmidObjectArray.length; i++) {
                if (((Node) hmidObjectArray[i]).getNodeType()
                        .compareToIgnoreCase(type) == 0) {
                    a.add(hmidObjectArray[i]);
                }
            }
        }
        Object[] hrightObjectArray = hrightChildNodes.toArray();
        if (hrightObjectArray.length > 0) {
            for (int i = 0; i < hrightObjectArray.length; i++) {
                if (((Node) hrightObjectArray[i]).getNodeType()
                        .compareToIgnoreCase(type) == 0) {
                    a.add(hrightObjectArray[i]);
                }
            }
        }

        a.trimToSize();
        Object[] objectArray = a.toArray();
        Node[] arrayOfNode = new Node[objectArray.length];
        for (int i = 0; i < objectArray.length; i++) {
            arrayOfNode[i] = (Node) objectArray[i];
        }

        if (InputConst.isTraceEnabled()) {
            InputConst.exitTraceOnly(className, methodName,
                    "Returned all the direct horizontal child nodes with the given type");
        }
        return arrayOfNode;
    }

    /**
     * @see com.ibm.datatools.dsoe.apg.zos.model.api.Node#getVChildNodesByType(java.lang.String)
     */
    @Override
    public Node[] getVChildNodesByType(String type) {
        String methodName = "public Node[] getVChildNodesByType(String nodeType)";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Began to get all the direct vertical child nodes with the given type");
        }

        ArrayList a = new ArrayList(
                vaboveChildNodes.size() + vmidChildNodes.size() + vbelowChildNodes.size());

        Object[] vaboveObjectArray = vaboveChildNodes.toArray();
        if (vaboveObjectArray.length > 0) {
            for (int i = 0; i < vaboveObjectArray.length; i++) {
                if (((Node) vaboveObjectArray[i]).getNodeType()
                        .compareToIgnoreCase(type) == 0) {
                    a.add(vaboveObjectArray[i]);
                }
            }
        }

        Object[] vmidObjectArray = vmidChildNodes.toArray();
        if (vmidObjectArray.length > 0) {
            for (int i = 0; i < vmidObjectArray.length; i++) {
                if (((Node) vmidObjectArray[i]).getNodeType()
                        .compareToIgnoreCase(type) == 0) {
                    a.add(vmidObjectArray[i]);
                }
            }
        }

        Object[] vbelowObjectArray = vbelowChildNodes.toArray();
        if (vbelowObjectArray.length > 0) {
            for (int i = 0; i < vbelowObjectArray.length; i++) {
                if (((Node) vbelowObjectArray[i]).getNodeType()
                        .compareToIgnoreCase(type) == 0) {
                    a.add(vbelowObjectArray[i]);
                }
            }
        }

        a.trimToSize();
        Object[] objectArray = a.toArray();
        Node[] arrayOfNode = new Node[objectArray.length];
        for (int i = 0; i < objectArray.length; i++) {
            arrayOfNode[i] = (Node) objectArray[i];
        }

        if (InputConst.isTraceEnabled()) {
            InputConst.exitTraceOnly(className, methodName,
                    "Returned all the direct vertical child nodes with the given type");
        }
        return arrayOfNode;
    }

    /**
     * @see com.ibm.datatools.dsoe.apg.zos.model.api.Node#getChildNodeById(java.lang.String)
     */
    @Override
    public Node getChildNodeById(String nodeId) {
        String methodName = "public Node[] getVChildNodesByType(String nodeType)";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Began to get the direct child node with the given id");
        }
        // Returns the first direct child whose id matches ignoring case. It searches the six lists
        // in the same order as getChildNodes and does not descend into grandchildren. Returns null
        // when no child matches.
        Object[] hleftObjectArray = hleftChildNodes.toArray();
        if (hleftObjectArray.length > 0) {
            for (int i = 0; i < hleftObjectArray.length; i++) {
                if (((Node) hleftObjectArray[i]).getNodeId()
                        .compareToIgnoreCase(nodeId) == 0) {
                    return ((Node) hleftObjectArray[i]);
                }
            }
        }
        Object[] hmidObjectArray = hmidChildNodes.toArray();
        if (hmidObjectArray.length > 0) {
            for (int i = 0; i < hmidObjectArray.length; i++) {
                if (((Node) hmidObjectArray[i]).getNodeId()
                        .compareToIgnoreCase(nodeId) == 0) {
                    return ((Node) hmidObjectArray[i]);
                }
            }
        }
        Object[] hrightObjectArray = hrightChildNodes.toArray();
        if (hrightObjectArray.length > 0) {
            for (int i = 0; i < hrightObjectArray.length; i++) {
                if (((Node) hrightObjectArray[i]).getNodeId()
                        .compareToIgnoreCase(nodeId) == 0) {
                    return ((Node) hrightObjectArray[i]);
                }
            }
        }
        Object[] vaboveObjectArray = vaboveChildNodes.toArray();
        if (vaboveObjectArray.length > 0) {
            for (int i = 0; i < vaboveObjectArray.length; i++) {
                if (((Node) vaboveObjectArray[i]).getNodeId()
                        .compareToIgnoreCase(nodeId) == 0) {
                    return ((Node) vaboveObjectArray[i]);
                }
            }
        }
        Object[] vmidObjectArray = vmidChildNodes.toArray();
        if (vmidObjectArray.length > 0) {
            for (int i = 0; i < vmidObjectArray.length; i++) {
                if (((Node) vmidObjectArray[i]).getNodeId()
                        .compareToIgnoreCase(nodeId) == 0) {
                    return ((Node) vmidObjectArray[i]);
                }
            }
        }
        Object[] vbelowObjectArray = vbelowChildNodes.toArray();
        if (vbelowObjectArray.length > 0) {
            for (int i = 0; i < vbelowObjectArray.length; i++) {
                if (((Node) vbelowObjectArray[i]).getNodeId()
                        .compareToIgnoreCase(nodeId) == 0) {
                    return ((Node) vbelowObjectArray[i]);
                }
            }
        }
        if (InputConst.isTraceEnabled()) {
            InputConst.exitTraceOnly(className, methodName, "Returns null.");
        }
        return null;
    }

    /**
     * 
     * @return The label according the label type, or an empty string if there is none
     */
    @Override
    public String getLabelTextByType(String type) {
        // A missing type gives an empty string instead of null, which lets callers chain trim and
        // length calls on the result.
        String label = (String) labels.get(type);
        if (label != null) {
            return label;
        }
        return new String("");
    }

    @Override
    public Diagram getParentDiagram() {
        return parentDiagram;
    }

    @Override
    public APGDocument getParentDocument() {
        return parentDiagram.getParentDocument();
    }

    @Override
    public boolean isSelected() {
        // Masking with 8 and dividing by 8 gives 0 or 1. For example, a state of 9 gives 9 & 8 =
        // 8, and 8 / 8 = 1, so the node is selected.
        return (((this.state & 8) / 8) == 1);
    }

    @Override
    public boolean needToCollectStats() {
        return needToCollectStats;
    }

    @Override
    public void setSelected(boolean val) {
        if (val == true) {
            // Sets or clears bit 8 without touching the other flags.
            this.state |= 8;
        } else {
            this.state &= ~8;
        }
    }

    public boolean isHidden() {
        // Bit 0x40. A hidden node starts layout at (-1, -1); each parent also sends hidden
        // children to (-1, -1) with a zero parent size, so their subtrees end with zero-size
        // rectangles.
        return (((this.state & 0x40) / 64) == 1);
    }

    @Override
    public boolean isCollapsed() {
        // Collapsed when bit 2 is set, or when both the left bit and the below bit are set, since
        // then every child list is folded. For example, state 0x181 counts as collapsed although
        // bit 2 is clear.
        if ((((this.state & 2) / 2) == 1)
                || (((this.state & 0x80) / 128) == 1
                        && ((this.state & 0x100) / 256) == 1)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isLeftCollapsed() {
        if (((this.state & 0x80) / 128) == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isBelowCollapsed() {
        if (((this.state & 0x100) / 256) == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setCollapsed() {
        // Sets only bit 2. The left and below bits keep their values, so a later setExpanded is
        // needed to clear them too.
        this.state |= 2;
    }

    @Override
    public void setExpanded() {
        // Clears bit 2 and both partial-collapse bits in one step, so a single call unfolds every
        // child list.
        this.state &= ~2 & ~0x80 & ~0x100;
    }

    @Override
    public void setLeftCollapsed() {
        // Folds the vertical lists: layout sends them to (-1, -1) and drawing skips them, while
        // the horizontal children stay visible.
        this.state |= 0x80;
    }

    @Override
    public void setBelowCollapsed() {
        // Folds the horizontal lists in the same way, leaving the vertical children visible.
        this.state |= 0x100;
    }

    @Override
    public boolean isHilited() {
        return (((this.state & 0x10) / 16) == 1);
    }

    @Override
    public void setHilited(boolean isHilited) {
        if (isHilited) {
            this.state |= 0x10;
        } else {
            this.state &= ~0x10;
        }
    }

    @Override
    public boolean isEdgeHilited() {
        return (((this.state & 0x20) / 32) == 1);
    }

    @Override
    public void setEdgeHilited(boolean isPathHilited) {
        if (isPathHilited) {
            this.state |= 0x20;
        } else {
            this.state &= ~0x20;
        }
    }

    /**
     * Asks the descriptor for its child descriptors of the given type. getDescriptorsByType widens
     * the result for the interface.
     */
    DescriptorImpl[] getDescriptorImplsByType(String type) {
        return this.descriptor.getChildDescriptorImplsByType(type);
    }

    public NodeImpl getParentNodeImpl() {
        return this.parentNode;
    }

    Diagram getParentDiagramImpl() {
        return parentDiagram;
    }

    APGDocument getParentDocumentImpl() {
        return parentDiagram.getParentDocument();
    }

    /**
     * Replaces only this node's parent link. The old and new parents' child lists are not changed,
     * so the caller must keep both sides in step.
     */
    public void setParentNodeImpl(NodeImpl parent) {
        this.parentNode = parent;
    }

    public String getDisplayedLabel_A() {
        return displayedLabel_A;
    }

    public String getDisplayedLabel_B() {
        return displayedLabel_B;
    }

    /**
     * Add the type and text as a label to this node.
     * 
     * @param type
     *        The type of the label
     * @param text
     *        The text of the label
     */
    public void addLabel(String type, String text) {

        // Writes to both structures. In the map a repeated type overwrites the earlier text; the
        // ordered list keeps every call, including repeats.
        labels.put(type, text);
        Label label = new LabelImpl(type, text);
        this.listOfLabels.add(label);

    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in getLabels.
     */
    public ArrayList getListOfLabels() {
        return listOfLabels;
    }

    /**
     * Collects this node and its descendants whose address equals the given one.
     * 
     * @param thisAddress
     * @param duplicateNodeList
     */
    void gatherDuplicateNodes(String thisAddress, ArrayList duplicateNodeList) {
        String methodName =
                "void gatherDuplicateNodes(String addressToFind, ArrayList duplicateNodeList)";
        if (InputConst.isTraceEnabled()) {
            InputConst.entryTraceOnly(className, methodName,
                    "Returns all if the duplicate nodes");
        }
        // Only vdb2 and vdb2r nodes take part. A node of another kind neither matches nor passes
        // the search to its children, so its whole subtree is skipped.
        if (isVDB2Node() || isVDB2RNode()) {

            // The ADDRESS match ignores case. The node whose address started the search also
            // matches itself when it is reached, so it is added to the list too.
            String address = getLabelTextByType("ADDRESS");
            if (address.compareToIgnoreCase(thisAddress) == 0) {
                duplicateNodeList.add(this);
            }

            // recursively compare with this node's children
            for (int i = 0; i < hleftChildNodes.size(); i++) {
                // Each child receives the same target address and the same shared list, so all
                // matches collect into one list in walk order.
                NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
                if (childNode != null) {
                    childNode.gatherDuplicateNodes(thisAddress, duplicateNodeList);
                }
            }
            for (int i = 0; i < hmidChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
                if (childNode != null) {
                    childNode.gatherDuplicateNodes(thisAddress, duplicateNodeList);
                }
            }
            for (int i = 0; i < hrightChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
                if (childNode != null) {
                    childNode.gatherDuplicateNodes(thisAddress, duplicateNodeList);
                }
            }

            for (int i = 0; i < vaboveChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) vaboveChildNodes.get(i);
                if (childNode != null) {
                    childNode.gatherDuplicateNodes(thisAddress, duplicateNodeList);
                }
            }
            for (int i = 0; i < vmidChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) vmidChildNodes.get(i);
                if (childNode != null) {
                    childNode.gatherDuplicateNodes(thisAddress, duplicateNodeList);
                }
            }
            for (int i = 0; i < vbelowChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) vbelowChildNodes.get(i);
                if (childNode != null) {
                    childNode.gatherDuplicateNodes(thisAddress, duplicateNodeList);
                }
            }
        }
        if (InputConst.isTraceEnabled()) {
            InputConst.exitTraceOnly(className, methodName,
                    "Returns all if the duplicate nodes");
        }

    }

    /**
     * Find the correlated nodes
     */
    void findCorrelatedNodes() {
        // Only ive nodes are processed. Returning here also ends the walk, so children of a node
        // of another kind are not visited.
        if (!isVENode()) {
            return;
        }
        // Reset first, so a node whose CORRELATED_NODES label is empty shows no sign after this
        // pass.
        this.havingDuplicateNode = false;
        String correlatedNode = this.getLabelTextByType("CORRELATED_NODES");
        if (correlatedNode.length() > 0) {

            // has correlated nodes, so show the sign.
            this.havingDuplicateNode = true;

            // A fresh list is built on each call. The label is split on ':', and StringTokenizer
            // skips empty tokens, so "3::7" yields the two ids 3 and 7.
            this.duplicateNodeList = new ArrayList();
            // separate the nodeid by ":"
            StringTokenizer st = new StringTokenizer(correlatedNode, ":");
            while (st.hasMoreTokens()) {
                String token = st.nextToken();
                // Each id is looked up in the parent diagram, and whatever the lookup returns is
                // added in label order.
                this.duplicateNodeList.add(this.getParentDiagramImpl().getNodeById(token));
            }
        }
        // recursively compare with this node's children
        for (int i = 0; i < hleftChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
            if (childNode != null) {
                childNode.findCorrelatedNodes();
            }
        }
        for (int i = 0; i < hmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
            if (childNode != null) {
                childNode.findCorrelatedNodes();
            }
        }
        for (int i = 0; i < hrightChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
            if (childNode != null) {
                childNode.findCorrelatedNodes();
            }
        }
        for (int i = 0; i < vaboveChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vaboveChildNodes.get(i);

            if (childNode != null) {
                childNode.findCorrelatedNodes();
            }
        }

        for (int i = 0; i < vmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vmidChildNodes.get(i);
            if (childNode != null) {
                childNode.findCorrelatedNodes();
            }
        }
        for (int i = 0; i < vbelowChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vbelowChildNodes.get(i);
            if (childNode != null) {
                childNode.findCorrelatedNodes();
            }
        }
    }

    /**
     * Find the duplicate nodes
     */
    void findDuplicateNodes() {
        // Only vdb2 and vdb2r nodes are processed, and the walk stops at a node of any other kind.
        if (!isVDB2Node() && !isVDB2RNode()) {
            return;
        }

        // Gathering depends on the flag set earlier through setHavingDuplicateNode. An unflagged
        // node keeps whatever list it already had.
        if (this.havingDuplicateNode) {
            this.duplicateNodeList = new ArrayList();
            // The search starts from the diagram root, so matching addresses anywhere in the vdb2
            // part of the tree are found. The resulting list contains this node itself.
            NodeImpl root =
                    (NodeImpl) this.getParentDiagramImpl().getRootNode();
            root.gatherDuplicateNodes(this.getLabelTextByType("ADDRESS"),
                    this.duplicateNodeList);
        }

        // recursively compare with this node's children
        for (int i = 0; i < hleftChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
            if (childNode != null) {
                childNode.findDuplicateNodes();
            }
        }
        for (int i = 0; i < hmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
            if (childNode != null) {
                childNode.findDuplicateNodes();
            }
        }
        for (int i = 0; i < hrightChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
            if (childNode != null) {
                childNode.findDuplicateNodes();
            }
        }

        for (int i = 0; i < vaboveChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vaboveChildNodes.get(i);

            if (childNode != null) {
                childNode.findDuplicateNodes();
            }
        }

        for (int i = 0; i < vmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vmidChildNodes.get(i);
            if (childNode != null) {
                childNode.findDuplicateNodes();
            }
        }
        for (int i = 0; i < vbelowChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vbelowChildNodes.get(i);
            if (childNode != null) {
                childNode.findDuplicateNodes();
            }
        }
    }

    /**
     * Recomputes neededToHighlighted from the configuration entry for nodeType. The flag starts
     * false, so any of the following leaves the node unhighlighted: a missing manager, a missing
     * entry, or any Throwable during the lookup, which is printed to standard error.
     */
    private void checkHighligtStatus() {
        neededToHighlighted = false;
        NodeConfigurationManager mgr = null;
        NodeConfigurationInfo nodeConfigurationInfo = null;
        try {

            mgr = property.getNodeConfigurationManager();
            if (mgr != null) {
                nodeConfigurationInfo = mgr.getNodeConfigurationInfoByType(nodeType);
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
            mgr = null;
        }
        if (mgr != null && nodeConfigurationInfo != null) {
            boolean hightlight = nodeConfigurationInfo.isHightLighted();
            if (hightlight == true) {
                neededToHighlighted = true;
            }
        }
    }

    /**
     * Builds the displayed labels of this node and its descendants.
     * 
     * @param nodeProperty
     */
    void buildDisplayedLabel(APGNodeProperty nodeProperty) {

        // Refreshed on every label build, so a change to the configuration shows in drawing after
        // the next rebuild.
        checkHighligtStatus();
        // vdb2 kinds build their labels from the parser name and the ADDRESS label. All other
        // kinds use the table, index or operator rules in the else branch.
        if (isVDB2Node() || isVDB2RNode()) {
            // Name taken from the node property for this node type. An empty result falls back to
            // the NAME label.
            String parserNodeName =
                    property.getNodeProperty().getParserNodeName(nodeType);
            if (parserNodeName.length() == 0) {
                // bad data, but still show something.
                parserNodeName = getLabelTextByType("NAME");
            }
            this.displayedLabel_A = parserNodeName;
            // Text longer than 19 characters keeps its first 19 and gains "...".
            if (this.displayedLabel_A.length() > MAX_LABEL_LENGTH) {
                this.displayedLabel_A =
                        this.displayedLabel_A.substring(0, MAX_LABEL_LENGTH) + "...";
            }

            // Examples of the address rule: ABC(12)XYZ shows 12, ABCDEF shows CDEF, AB shows AB,
            // and X(5 shows 5.
            String address = getLabelTextByType("ADDRESS");
            String idx = "";
            // With no "(" in the address, the last four characters are shown, or the whole
            // address when it is shorter. With "(", the text between "(" and the next ")" is
            // shown, or the rest of the address when no ")" follows.
            int index = address.indexOf("(");
            if (index == -1) {
                displayedLabel_B = address.substring(Math.max(0, address.length() - 4));
            }
            else {
                int index2 = address.indexOf(")", index + 1);
                // The search for ')' starts at index + 1, so only a closing bracket after the
                // opening one ends the text.
                idx = index2 == -1 ? address.substring(index + 1)
                        : address.substring(index + 1, index2);
                displayedLabel_B = idx;
            }

            if (this.displayedLabel_B.length() > MAX_LABEL_LENGTH) {
                this.displayedLabel_B =
                        this.displayedLabel_B.substring(0, MAX_LABEL_LENGTH) + "...";
            }

            upperFontSmaller = false;
        }
        else {

            // Table nodes take both label types from the node property keys table_node_1 and
            // table_node_2. The types are trimmed before the lookup, so padded values still match
            // the label keys.
            if (this.nodeType.compareToIgnoreCase("table") == 0) {

                this.displayedLabel_A = getLabelTextByType(nodeProperty
                        .getNodeLabel("table_node_1").trim());
                if (this.displayedLabel_A.length() > MAX_LABEL_LENGTH) {
                    this.displayedLabel_A =
                            this.displayedLabel_A.substring(0, MAX_LABEL_LENGTH) + "...";
                }

                this.displayedLabel_B = getLabelTextByType(nodeProperty
                        .getNodeLabel("table_node_2").trim());
                if (this.displayedLabel_B.length() > MAX_LABEL_LENGTH) {
                    this.displayedLabel_B =
                            this.displayedLabel_B.substring(0, MAX_LABEL_LENGTH) + "...";
                }

                // Tests the configured type name, not the label text, so the font swap applies
                // even when the NAME label itself is empty.
                if (nodeProperty.getNodeLabel("table_node_2").trim()
                        .compareToIgnoreCase("NAME") == 0) {
                    // the name is on the lower line, so draw the upper one smaller.
                    upperFontSmaller = true;
                }
                else {
                    upperFontSmaller = false;
                }

            }
            else if (this.nodeType.compareToIgnoreCase("index") == 0) {

                // Index nodes follow the same rule as tables, using the keys index_node_1 and
                // index_node_2.
                this.displayedLabel_A = getLabelTextByType(nodeProperty
                        .getNodeLabel("index_node_1").trim());
                if (this.displayedLabel_A.length() > MAX_LABEL_LENGTH) {
                    this.displayedLabel_A =
                            this.displayedLabel_A.substring(0, MAX_LABEL_LENGTH) + "...";
                }

                this.displayedLabel_B = getLabelTextByType(nodeProperty
                        .getNodeLabel("index_node_2").trim());
                if (this.displayedLabel_B.length() > MAX_LABEL_LENGTH) {
                    this.displayedLabel_B =
                            this.displayedLabel_B.substring(0, MAX_LABEL_LENGTH) + "...";
                }

                if (nodeProperty.getNodeLabel("index_node_2").trim()
                        .compareToIgnoreCase("NAME") == 0) {
                    upperFontSmaller = true;
                }
                else {
                    upperFontSmaller = false;
                }
            }

            else {
                // Operators look up their configuration entry. A lookup that throws is printed and
                // treated like a missing entry, which falls through to the property-based labels
                // in the final else branch.
                NodeConfigurationManager mgr = null;
                NodeConfigurationInfo nodeConfigurationInfo = null;
                try {
                    mgr = property.getNodeConfigurationManager();
                    if (mgr != null) {
                        nodeConfigurationInfo = mgr.getNodeConfigurationInfoByType(nodeType);
                    }
                }
                catch (Throwable e) {
                    e.printStackTrace();
                    mgr = null;
                }
                if (mgr != null && nodeConfigurationInfo != null) {
                    List labelTypes = nodeConfigurationInfo.getLabels();
                    String label_A_type = null;
                    String label_B_type = null;
                    int labelTypeCount = labelTypes.size();
                    // The first configured label type feeds the upper line and the second feeds
                    // the lower line. Each falls back to operator_node_1 or operator_node_2 when
                    // the configuration lists fewer types. For example, a list with one type uses
                    // it for label A and operator_node_2 for label B.
                    if (labelTypeCount > 0) {
                        label_A_type = (String) labelTypes.get(0);
                    }
                    else {
                        // fall back to the label type from the node property
                        label_A_type = nodeProperty.getNodeLabel("operator_node_1");
                    }
                    if (labelTypeCount > 1) {
                        label_B_type = (String) labelTypes.get(1);
                    }
                    else {
                        label_B_type = nodeProperty.getNodeLabel("operator_node_2");
                    }

                    // The chosen types are trimmed before lookup, so padded type names from the
                    // configuration or property still match the stored label keys.
                    this.displayedLabel_A = getLabelTextByType(label_A_type.trim());
                    if (this.displayedLabel_A.length() > MAX_LABEL_LENGTH) {
                        this.displayedLabel_A =
                                this.displayedLabel_A.substring(0, MAX_LABEL_LENGTH) + "...";
                    }

                    this.displayedLabel_B = getLabelTextByType(label_B_type.trim());
                    if (this.displayedLabel_B.length() > MAX_LABEL_LENGTH) {
                        this.displayedLabel_B =
                                this.displayedLabel_B.substring(0, MAX_LABEL_LENGTH) + "...";
                    }

                    // The degree label fills an empty lower line as the DEGREE caption, a colon,
                    // and the value. It is added after truncation, so it is not cut to
                    // MAX_LABEL_LENGTH.
                    String degreeVal = getLabelTextByType("degree").trim();

                    if (this.displayedLabel_B.length() == 0 && degreeVal.length() != 0) {
                        // to set it as DEGREE: 0
                        this.displayedLabel_B =
                                this.resources.getString("DEGREE") + ": " + degreeVal;
                    }

                    upperFontSmaller = false;

                }
                else {

                    this.displayedLabel_A = getLabelTextByType(nodeProperty
                            .getNodeLabel("operator_node_1").trim());
                    if (this.displayedLabel_A.length() > MAX_LABEL_LENGTH) {
                        this.displayedLabel_A =
                                this.displayedLabel_A.substring(0, MAX_LABEL_LENGTH) + "...";
                    }

                    this.displayedLabel_B = getLabelTextByType(nodeProperty
                            .getNodeLabel("operator_node_2").trim());
                    if (this.displayedLabel_B.length() > MAX_LABEL_LENGTH) {
                        this.displayedLabel_B =
                                this.displayedLabel_B.substring(0, MAX_LABEL_LENGTH) + "...";
                    }

                    String degreeVal = getLabelTextByType("degree").trim();

                    if (this.displayedLabel_B.length() == 0 && degreeVal.length() != 0) {
                        // to set it as DEGREE: 0
                        this.displayedLabel_B =
                                this.resources.getString("DEGREE") + ": " + degreeVal;
                    }

                    upperFontSmaller = false;

                }
            }
        }
        // The ID label becomes the number drawn in parentheses before the first label. A missing
        // label gives an empty string.
        displayedNumber = getLabelTextByType("ID");
        displayedNumber = displayedNumber == null ? "" : displayedNumber;

        // recursively build the labels of this node's children
        for (int i = 0; i < hleftChildNodes.size(); i++) {
            // Children rebuild with the same nodeProperty, in the usual list order, skipping null
            // entries, so one call on the root refreshes the whole tree.
            NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
            if (childNode != null) {
                childNode.buildDisplayedLabel(nodeProperty);
            }
        }
        for (int i = 0; i < hmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
            if (childNode != null) {
                childNode.buildDisplayedLabel(nodeProperty);
            }
        }
        for (int i = 0; i < hrightChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
            if (childNode != null) {
                childNode.buildDisplayedLabel(nodeProperty);
            }
        }
        for (int i = 0; i < vaboveChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vaboveChildNodes.get(i);
            if (childNode != null) {
                childNode.buildDisplayedLabel(nodeProperty);
            }
        }
        for (int i = 0; i < vmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vmidChildNodes.get(i);
            if (childNode != null) {
                childNode.buildDisplayedLabel(nodeProperty);
            }
        }
        for (int i = 0; i < vbelowChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vbelowChildNodes.get(i);
            if (childNode != null) {
                childNode.buildDisplayedLabel(nodeProperty);
            }
        }

    }

    /**
     * Changing the type does not refresh labels, shape or color. The label, shape and color passes
     * must run again for the change to show.
     */
    public void setNodeType(String type) {
        this.nodeType = type;
    }

    void setId(String id) {
        this.nodeID = id;
    }

    public DescriptorImpl getDescriptorImpl() {
        return descriptor;
    }

    public void setDescriptorImpl(DescriptorImpl descriptor) {
        this.descriptor = descriptor;
    }

    public void setColor(Color color) {
        this.nodeColor = color;
    }

    public Color getColor() {
        return this.nodeColor;
    }

    void setDefaultColor(Color color) {
        this.nodeDefaultColor = color;
    }

    Color getDefaultColor() {
        return this.nodeDefaultColor;
    }

    public void setNodeShapeType(String shapeString) {
        this.nodeShapeType = shapeString;
    }

    void setNodeDefaultShapeType(String shapeString) {
        this.nodeDefaultShapeType = shapeString;
    }

    String getNodeDefaultShapeType() {
        return this.nodeDefaultShapeType;
    }

    public Rectangle getBoundingRectangle() {
        return boundingRect;
    }

    /**
     * Stores the given rectangle itself. Later layout passes write into it in place, so the
     * caller's object changes with them.
     */
    public void setBoundingRectangle(Rectangle rec) {
        boundingRect = rec;
    }

    /**
     * Appends the child without setting its parent or alignment; those come from the child's own
     * constructor. List order is the layout and drawing order until sortChildNodes reorders by
     * seqno.
     */
    public void addHLeftChildNode(Node childNodeImpl) {
        hleftChildNodes.add(childNodeImpl);
    }

    public void addHMidChildNode(Node childNodeImpl) {
        hmidChildNodes.add(childNodeImpl);
    }

    public void addHRightChildNode(Node childNodeImpl) {
        hrightChildNodes.add(childNodeImpl);
    }

    public void addVAboveChildNode(Node childNodeImpl) {
        vaboveChildNodes.add(childNodeImpl);
    }

    public void addVMidChildNode(Node childNodeImpl) {
        vmidChildNodes.add(childNodeImpl);
    }

    public void addVBelowChildNode(Node childNodeImpl) {
        vbelowChildNodes.add(childNodeImpl);
    }

    public void setNodeShape(Shape shape) {
        this.nodeShape = shape;
    }

    /**
     * Null until findCorrelatedNodes or findDuplicateNodes has built a list for this node. Returns
     * the live list.
     */
    public List getDuplicateNodeList() {
        return this.duplicateNodeList;
    }

    void calculateShape() {

        // Shape bounds are derived from the laid-out rectangle, so this pass must follow
        // calculatePosition or its reversed form.
        Rectangle bds = APGNodeShapeMaker
                .caculateShapeBounds(boundingRect, nodeShapeType, havingDuplicateNode);

        if (havingDuplicateNode) {
            // Leaves room for the duplicate sign at the top-left corner. With a height of 30 the
            // sign is 10 wide, and the bounds move 5 right and 5 down and shrink by 5 in both
            // width and height.
            int signWidth = getBoundingRectangle().height / 3;
            bds = new Rectangle(bds.x + signWidth / 2, bds.y + signWidth / 2,
                    bds.width - signWidth / 2, bds.height - signWidth / 2);
        }

        // Stores the outline that drawNode and the single-node drawNode later fill. Children are
        // then shaped in the usual list order.
        setNodeShape(APGNodeShapeMaker.makeShape(bds, nodeShapeType));

        for (int i = 0; i < hleftChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateShape();
            }
        }
        for (int i = 0; i < hmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateShape();
            }

        }
        for (int i = 0; i < hrightChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateShape();
            }
        }
        for (int i = 0; i < vaboveChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vaboveChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateShape();
            }
        }
        for (int i = 0; i < vmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vmidChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateShape();
            }
        }
        for (int i = 0; i < vbelowChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vbelowChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateShape();
            }
        }
    }

    protected Point getStub_v() {
        return stub_v;
    }

    /**
     * Edge pass for the left-reversed layout. It must run after calculatePositionForLeftReversal,
     * because it reads the final bounding rectangles and the parent's stub_v.
     */
    void calculateEdgePositionForLeftReversal(APGSize sizeOfSpacing, Font nodeFont) {

        if (parentNode != null) {

            Rectangle parentRect = parentNode.getBoundingRectangle();
            // Origin of the parent's horizontal block, as recorded at the end of the reversed
            // layout.
            Point parent_v = parentNode.getStub_v();

            int BASIC_ARROW_HEIGHT = Edge.BASIC_ARROW_HEIGHT;
            int BASIC_NODE_FONT_SIZE = Edge.BASIC_NODE_FONT_SIZE;

            int node_font_size = nodeFont.getSize();

            // Scales the arrow with the font using integer arithmetic. A font twice the basic size
            // doubles the arrow height, and any fraction is truncated.
            int ARROW_HEIGHT = BASIC_ARROW_HEIGHT * node_font_size / BASIC_NODE_FONT_SIZE;

            Point ptParent;
            Point ptNode;
            Point ptStub;
            Point ptSquare;
            Point ptLeftArrow;
            Point ptRightArrow;

            // Horizontal children hang below the parent. The edge leaves the parent's bottom
            // centre and enters the child's top centre, with an elbow halfway through the vertical
            // spacing.
            if (alignment == HLEFT || alignment == HMID || alignment == HRIGHT) {

                ptParent = new Point(parentRect.x + parentRect.width / 2,
                        parentRect.y + parentRect.height);

                if (getNodeShapeType().compareToIgnoreCase(ARROWPOLYGON_1) == 0) {

                    // This shape draws above its bounding top, so the end point is lifted by one
                    // sixth of the height; a height of 30 lifts it by 5 pixels.
                    float offset_h = (float) (boundingRect.height / 6.0);
                    ptNode = new Point(boundingRect.x + boundingRect.width / 2,
                            boundingRect.y - (int) offset_h);

                }
                else {
                    ptNode = new Point(boundingRect.x + boundingRect.width / 2, boundingRect.y);
                }
                // ptStub drops half the vertical spacing below the parent. ptSquare turns the
                // corner at the child's x on that same height, forming the elbow.
                ptStub = new Point(ptParent.x, ptParent.y + sizeOfSpacing.getHeight() / 2);
                ptSquare = new Point(ptNode.x, ptStub.y);

                // The two arrow points lie ARROW_HEIGHT below the parent's bottom centre, half an
                // arrow height to either side. Together they form an arrowhead pointing up at the
                // parent.
                ptLeftArrow = new Point(ptParent.x - ARROW_HEIGHT / 2,
                        ptParent.y + ARROW_HEIGHT);
                ptRightArrow = new Point(ptParent.x + ARROW_HEIGHT / 2,
                        ptParent.y + ARROW_HEIGHT);

            }
            else {
                // Any other alignment, NONALIGN included, is treated as vertical. Here the edge
                // runs from the parent's left middle to this node's right middle, because the
                // reversed layout puts vertical children on the left.
                ptParent = new Point(parentRect.x, parentRect.y + parentRect.height / 2);
                ptNode = new Point(boundingRect.x + boundingRect.width,
                        boundingRect.y + boundingRect.height / 2);

                // The elbow sits half a spacing width left of the parent's horizontal block.
                // ptSquare then drops to the child's middle height.
                ptStub = new Point(parent_v.x - sizeOfSpacing.getWidth() / 2, ptParent.y);
                ptSquare = new Point(ptStub.x, ptNode.y);

                // The arrowhead lies ARROW_HEIGHT left of the parent's left edge and points right
                // at it.
                ptLeftArrow = new Point(ptParent.x - ARROW_HEIGHT, ptParent.y + ARROW_HEIGHT / 2);
                ptRightArrow = new Point(ptParent.x - ARROW_HEIGHT,
                        ptParent.y - ARROW_HEIGHT / 2);
            }

            // The same Edge object is updated in place on each pass, so only the latest layout's
            // points are kept.
            this.edge.setPtParent(ptParent);
            this.edge.setPtNode(ptNode);
            this.edge.setPtStub(ptStub);
            this.edge.setPtSquare(ptSquare);
            this.edge.setPtLeftArrow(ptLeftArrow);
            this.edge.setPtRightArrow(ptRightArrow);

        }

        for (int i = 0; i < hleftChildNodes.size(); i++) {
            // A root node skips its own edge but still passes the spacing and font to every child.
            NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateEdgePositionForLeftReversal(sizeOfSpacing, nodeFont);
            }
        }
        for (int i = 0; i < hmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateEdgePositionForLeftReversal(sizeOfSpacing, nodeFont);
            }

        }
        for (int i = 0; i < hrightChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateEdgePositionForLeftReversal(sizeOfSpacing, nodeFont);
            }
        }
        for (int i = 0; i < vaboveChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vaboveChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateEdgePositionForLeftReversal(sizeOfSpacing, nodeFont);
            }
        }
        for (int i = 0; i < vmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vmidChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateEdgePositionForLeftReversal(sizeOfSpacing, nodeFont);
            }
        }
        for (int i = 0; i < vbelowChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vbelowChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateEdgePositionForLeftReversal(sizeOfSpacing, nodeFont);
            }
        }
    }

    /**
     * Edge pass for the normal layout. It reads the final bounding rectangles and this node's own
     * stub, so it runs after calculatePosition.
     */
    void calculateEdgePosition(APGSize sizeOfSpacing, Font nodeFont) {

        if (parentNode != null) {

            Rectangle parentRect = parentNode.getBoundingRectangle();

            int BASIC_ARROW_HEIGHT = Edge.BASIC_ARROW_HEIGHT;
            int BASIC_NODE_FONT_SIZE = Edge.BASIC_NODE_FONT_SIZE;

            int node_font_size = nodeFont.getSize();

            int ARROW_HEIGHT = BASIC_ARROW_HEIGHT * node_font_size / BASIC_NODE_FONT_SIZE;

            Point ptParent;
            Point ptNode;
            Point ptStub;
            Point ptSquare;
            Point ptLeftArrow;
            Point ptRightArrow;

            // Horizontal alignments produce the same downward elbow as in the reversed pass; only
            // vertical edges differ.
            if (alignment == HLEFT || alignment == HMID || alignment == HRIGHT) {

                ptParent = new Point(parentRect.x + parentRect.width / 2,
                        parentRect.y + parentRect.height);

                if (getNodeShapeType().compareToIgnoreCase(ARROWPOLYGON_1) == 0) {

                    float offset_h = (float) (boundingRect.height / 6.0);
                    ptNode = new Point(boundingRect.x + boundingRect.width / 2,
                            boundingRect.y - (int) offset_h);

                }
                else {
                    ptNode = new Point(boundingRect.x + boundingRect.width / 2, boundingRect.y);
                }

                ptStub = new Point(ptParent.x, ptParent.y + sizeOfSpacing.getHeight() / 2);
                ptSquare = new Point(ptNode.x, ptStub.y);

                ptLeftArrow = new Point(ptParent.x - ARROW_HEIGHT / 2,
                        ptParent.y + ARROW_HEIGHT);
                ptRightArrow = new Point(ptParent.x + ARROW_HEIGHT / 2,
                        ptParent.y + ARROW_HEIGHT);

            }
            else {
                // In this layout vertical children sit to the right of the parent, so the edge
                // goes from the parent's right middle to this node's left middle.
                ptParent = new Point(parentRect.x + parentRect.width,
                        parentRect.y + parentRect.height / 2);
                ptNode = new Point(boundingRect.x, boundingRect.y + boundingRect.height / 2);

                // Uses this node's stub, the x at which layout started it, so the elbow lies half
                // a spacing width before the node's column.
                ptStub = new Point(stub.x - sizeOfSpacing.getWidth() / 2, ptParent.y);
                ptSquare = new Point(ptStub.x, ptNode.y);

                // The arrowhead lies ARROW_HEIGHT right of the parent's right edge and points left
                // at it.
                ptLeftArrow = new Point(ptParent.x + ARROW_HEIGHT, ptParent.y + ARROW_HEIGHT / 2);
                ptRightArrow = new Point(ptParent.x + ARROW_HEIGHT,
                        ptParent.y - ARROW_HEIGHT / 2);
            }

            this.edge.setPtParent(ptParent);
            this.edge.setPtNode(ptNode);
            this.edge.setPtStub(ptStub);
            this.edge.setPtSquare(ptSquare);
            this.edge.setPtLeftArrow(ptLeftArrow);
            this.edge.setPtRightArrow(ptRightArrow);

        }

        for (int i = 0; i < hleftChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateEdgePosition(sizeOfSpacing, nodeFont);
            }
        }
        for (int i = 0; i < hmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateEdgePosition(sizeOfSpacing, nodeFont);
            }

        }
        for (int i = 0; i < hrightChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateEdgePosition(sizeOfSpacing, nodeFont);
            }
        }
        for (int i = 0; i < vaboveChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vaboveChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateEdgePosition(sizeOfSpacing, nodeFont);
            }
        }
        for (int i = 0; i < vmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vmidChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateEdgePosition(sizeOfSpacing, nodeFont);
            }
        }
        for (int i = 0; i < vbelowChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vbelowChildNodes.get(i);
            if (childNode != null) {
                childNode.calculateEdgePosition(sizeOfSpacing, nodeFont);
            }
        }
    }

    /**
     * Mirror of calculatePosition. Vertical children are stacked at the left edge of the
     * horizontal block, then the node and its horizontal children are pushed right by the width of
     * that stack. Writes boundingRect, stub and stub_v for each node. Returns the rectangle the
     * subtree covers, spacing included, so the caller can place the next sibling after it.
     */
    Rectangle calculatePositionForLeftReversal(Point myPosition, APGSize parentSize,
            APGSize sizeOfSpacing, Graphics2D g, Font nodeFont) {

        // Copied so the caller's point is not changed by the moves below.
        Point myPos = new Point();

        myPos.x = myPosition.x;
        myPos.y = myPosition.y;

        Point ptVOff = new Point(0, 0);

        Rectangle rcHorz = new Rectangle(0, 0, 0, 0);
        Rectangle rcVert = new Rectangle(0, 0, 0, 0);
        Rectangle rcMyRect = new Rectangle(0, 0, 0, 0);

        APGSize NS = new APGSize(0, 0);

        // For H_Mid expansion
        boolean singleHMid = (hmidChildNodes.size() <= 1 ? true : false);

        // hidden nodes are laid out at (-1, -1)
        if (isHidden()) {
            // (-1, -1) marks a node that is not placed. Its children are then sent to (-1, -1) as
            // well, and at the end it receives a zero rectangle.
            myPos = new Point(-1, -1);
        }

        // Get the size of my label
        FontMetrics fm = g.getFontMetrics(nodeFont);
        // Both lines are measured in the node font, even though drawing shows one of them in a
        // smaller font, so the box is sized by the larger font.
        int A_Width = fm.stringWidth(getDisplayedLabel_A());
        int B_Width = fm.stringWidth(getDisplayedLabel_B());
        int ID_Width = fm.stringWidth(new StringBuilder("(").append(getDisplayedNumber())
                .append(")").toString());

        // Width of the label box. With A empty it is B plus the id plus HOffset; otherwise it is
        // the wider of A-with-id and B, plus HOffset. Example: A 60, id 15, B 50 gives max(75, 50)
        // + 5 = 80.
        int labelWidth;
        if (this.getDisplayedLabel_A().length() == 0) {
            labelWidth = B_Width + ID_Width + HOffset;
        }
        else {
            labelWidth = Math.max(A_Width + ID_Width, B_Width) + HOffset;
        }

        // One line gives the ascent plus VOffset. Two lines give the ascent plus one full line
        // height plus VOffset; for example, ascent 10 and height 13 give 33.
        int labelHight;
        if (this.getDisplayedLabel_A().length() == 0
                || this.getDisplayedLabel_B().length() == 0) {
            // only have one label.
            labelHight = fm.getAscent() + VOffset;
        }
        else {
            int totalHeight = fm.getAscent() + fm.getHeight();
            labelHight = totalHeight + VOffset;
        }

        NS = new APGSize(labelWidth, labelHight);
        rcMyRect.setSize(NS.getWidth(), NS.getHeight());

        // Set X
        int xCenter = (parentSize.getWidth() / 2 - rcMyRect.width / 2);
        // Centres the node under the parent size passed in by a parent with a single middle child.
        // Parent width 100 and node width 60 shift the node 20 to the right. A wider node is not
        // shifted; its parent re-centres itself over it instead.
        if (xCenter > 0) {
            myPos.x += xCenter;
        }

        // Records the start position before any child moves this node. The reversed edge pass
        // reads it later.
        stub.x = myPos.x;
        stub.y = myPos.y;

        // add space
        NS.add(sizeOfSpacing);

        // NS now includes spacing, so both working rectangles start as this node's cell plus its
        // gap and grow as children are added.
        rcHorz = new Rectangle(myPos.x, myPos.y, NS.getWidth(), NS.getHeight());
        rcVert = new Rectangle(myPos.x, myPos.y, NS.getWidth(), NS.getHeight());

        // Expand the Left Horizontal Children
        for (int i = 0; i < hleftChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
            if (childNode != null) {
                // A node that is not placed, a collapsed or below-collapsed node, or a hidden
                // child sends the child to (-1, -1) so its subtree records empty rectangles.
                // Otherwise the child starts one cell lower, at the current x.
                if (((myPos.x == -1 && myPos.y == -1) || isCollapsed()) || childNode.isHidden()
                        || isBelowCollapsed()) {
                    childNode.calculatePositionForLeftReversal(new Point(-1, -1), new APGSize(0, 0),
                            sizeOfSpacing, g, nodeFont);
                }
                else {
                    rcHorz = rcHorz.union(
                            childNode.calculatePositionForLeftReversal(
                                    new Point(myPos.x, myPos.y + NS.getHeight()),
                                    new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                    // The node moves to the right edge of the block placed so far, and the block
                    // grows by one cell to reserve the node's own column. Example with a cell
                    // width of 90: a first child spanning 0 to 90 moves the node to 90 and widens
                    // the block to 180.
                    myPos.x = rcHorz.x + rcHorz.width;
                    rcHorz.width += NS.getWidth();
                }
            }
        }

        // Expand the Middle Horizontal Children
        for (int i = 0; i < hmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
            if (childNode != null) {
                if (((myPos.x == -1 && myPos.y == -1) || isCollapsed()) || childNode.isHidden()
                        || isBelowCollapsed()) {
                    childNode.calculatePositionForLeftReversal(new Point(-1, -1), new APGSize(0, 0),
                            sizeOfSpacing, g, nodeFont);
                }
                else {
                    // With a single middle child, the child is centred under this node by passing
                    // this node's size. xCenter then re-centres the node when the child is wider.
                    xCenter = 0;

                    if (singleHMid) {
                        rcHorz = rcHorz.union(
                                childNode.calculatePositionForLeftReversal(
                                        new Point(myPos.x, myPos.y + NS.getHeight()),
                                        new APGSize(rcMyRect.width, rcMyRect.height), sizeOfSpacing,
                                        g, nodeFont));
                        // Example with leaf children: a node 60 wide at x 0 over a child 100 wide
                        // gives xCenter 50 - 30 = 20, so both centres sit at 50. A child 40 wide
                        // shifts itself to x 10; the node moves to 10, and xCenter of -10 brings
                        // it back to 0.
                        xCenter = childNode.getBoundingRectangle().width / 2
                                - rcMyRect.width / 2;
                    }
                    else if (i == 0) {
                        rcHorz = rcHorz.union(
                                childNode.calculatePositionForLeftReversal(
                                        new Point(myPos.x, myPos.y + NS.getHeight()),
                                        new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                    }
                    else {
                        rcHorz = rcHorz.union(childNode.calculatePositionForLeftReversal(
                                new Point(rcHorz.x + rcHorz.width, myPos.y + NS.getHeight()),
                                new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                    }

                    // Running mean of the middle children's x positions. Children at 0, 100 and
                    // 200 move the node to 0, then 50, then 100. Integer division truncates each
                    // step.
                    myPos.x += (childNode.getBoundingRectangle().x - myPos.x) / (i + 1);
                    myPos.x += xCenter;

                }
            }
        }

        // Expand the Right Horizontal Children
        for (int i = 0; i < hrightChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
            if (childNode != null) {
                if (((myPos.x == -1 && myPos.y == -1) || isCollapsed()) || childNode.isHidden()
                        || isBelowCollapsed()) {
                    childNode.calculatePositionForLeftReversal(new Point(-1, -1), new APGSize(0, 0),
                            sizeOfSpacing, g, nodeFont);
                }
                else {
                    // Right children follow one another at the right edge of the block and do not
                    // move the node.
                    rcHorz = rcHorz.union(childNode
                            .calculatePositionForLeftReversal(
                                    new Point(rcHorz.x + rcHorz.width, myPos.y + NS.getHeight()),
                                    new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                }
            }
        }

        // record where the node stands before any vertical child is placed
        ptVOff.x = myPos.x;
        // Saved so that the node's movement during the vertical pass can be applied to its
        // horizontal children afterwards.
        ptVOff.y = myPos.y;
        // Expand the Above Vertical Children
        for (int i = 0; i < vaboveChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vaboveChildNodes.get(i);
            if (childNode != null) {
                if (((myPos.x == -1 && myPos.y == -1) || isCollapsed()) || childNode.isHidden()
                        || isLeftCollapsed()) {
                    childNode.calculatePositionForLeftReversal(new Point(-1, -1), new APGSize(0, 0),
                            sizeOfSpacing, g, nodeFont);
                }
                else {
                    // The first vertical child resets rcVert to a zero-width strip at the block's
                    // left edge. Later ones stack below it, all at rcHorz.x, and after each one
                    // the node moves down to the bottom of the stack.
                    if (i == 0) {
                        ptVOff.x = myPos.x;
                        ptVOff.y = myPos.y;
                        rcVert.setBounds(rcHorz.x, rcHorz.y, 0, NS.getHeight());
                        rcVert =
                                rcVert.union(childNode.calculatePositionForLeftReversal(
                                        new Point(rcHorz.x, rcVert.y), new APGSize(0, 0),
                                        sizeOfSpacing, g, nodeFont));
                    }
                    else {
                        rcVert = rcVert.union(childNode.calculatePositionForLeftReversal(
                                new Point(rcHorz.x, rcVert.y + rcVert.height), new APGSize(0, 0),
                                sizeOfSpacing, g, nodeFont));
                    }
                    myPos.y = rcVert.y + rcVert.height;
                }
            }
        }

        // Expand the Middle Vertical Children
        for (int i = 0; i < vmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vmidChildNodes.get(i);
            if (childNode != null) {
                if (((myPos.x == -1 && myPos.y == -1) || isCollapsed()) || childNode.isHidden()
                        || isLeftCollapsed()) {
                    childNode.calculatePositionForLeftReversal(new Point(-1, -1), new APGSize(0, 0),
                            sizeOfSpacing, g, nodeFont);
                }
                else {
                    // Middle children start the stack only when there are no above children. The
                    // node's y becomes a running mean of their y positions, as in the horizontal
                    // middle case.
                    if (vaboveChildNodes.size() == 0 && i == 0) {
                        ptVOff.x = myPos.x;
                        ptVOff.y = myPos.y;
                        rcVert.setBounds(rcHorz.x, rcHorz.y, 0, NS.getHeight());
                        rcVert =
                                rcVert.union(childNode.calculatePositionForLeftReversal(
                                        new Point(rcHorz.x, rcVert.y), new APGSize(0, 0),
                                        sizeOfSpacing, g, nodeFont));
                    }
                    else {
                        rcVert = rcVert.union(childNode.calculatePositionForLeftReversal(
                                new Point(rcHorz.x, rcVert.y + rcVert.height), new APGSize(0, 0),
                                sizeOfSpacing, g, nodeFont));
                    }
                    myPos.y += (childNode.getBoundingRectangle().y - myPos.y) / (i + 1);
                }
            }
        }

        // Expand the Below Vertical Children
        for (int i = 0; i < vbelowChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vbelowChildNodes.get(i);
            if (childNode != null) {
                if (((myPos.x == -1 && myPos.y == -1) || isCollapsed()) || childNode.isHidden()
                        || isLeftCollapsed()) {
                    childNode.calculatePositionForLeftReversal(new Point(-1, -1), new APGSize(0, 0),
                            sizeOfSpacing, g, nodeFont);
                }
                else if (vaboveChildNodes.size() == 0 && vmidChildNodes.size() == 0 && i == 0) {
                    // When below children start the stack, the first one sits one cell lower than
                    // the node, so the node keeps its own row.
                    rcVert.setBounds(rcHorz.x, rcHorz.y, 0, NS.getHeight());
                    rcVert =
                            rcVert.union(childNode.calculatePositionForLeftReversal(
                                    new Point(rcHorz.x, rcVert.y + NS.getHeight()),
                                    new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                }
                else {
                    rcVert =
                            rcVert.union(childNode.calculatePositionForLeftReversal(
                                    new Point(rcHorz.x, rcVert.y + rcVert.height),
                                    new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                }
            }
        }

        // Now that myself and my children have been calculated, place myself in location by
        // Adjusting children...
        if ((myPos.x == -1 && myPos.y == -1)) {
            // A node that was not placed gets a zero rectangle. The shifting loops and shiftDown
            // use this to skip it.
            boundingRect.setBounds(0, 0, 0, 0);
            rcHorz.setBounds(0, 0, 0, 0);
        }
        else {
            boolean bVertOffset = false;
            // If any of my Above/Middle Vertical Children exist, move all of my
            // Horizontal children by the offset...
            if ((vaboveChildNodes.size() > 0 || vmidChildNodes.size() > 0) && !isLeftCollapsed()) {
                // All vertical children now sit on the left, so the node moves right by the width
                // of their stack.
                myPos.x += rcVert.width;
            }
            // Turns the saved start into the total movement: x is the width of the vertical stack,
            // and y is how far the above or middle children pushed the node down.
            ptVOff.x = myPos.x - ptVOff.x;
            ptVOff.y = myPos.y - ptVOff.y;

            if ((vaboveChildNodes.size() > 0 || vmidChildNodes.size() > 0) && !isLeftCollapsed()) {
                for (int i = 0; i < hleftChildNodes.size(); i++) {
                    NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
                    // Only horizontal children that were placed are moved. The vertical children
                    // already sit where they belong and are left alone.
                    if (childNode != null && childNode.getBoundingRectangle() != null) {
                        if (!(childNode.getBoundingRectangle().width == 0
                                && childNode.getBoundingRectangle().height == 0)) {
                            childNode.shiftDown(ptVOff);
                            bVertOffset = true;
                        }
                    }
                }
                for (int i = 0; i < hmidChildNodes.size(); i++) {
                    NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
                    if (childNode != null && childNode.getBoundingRectangle() != null) {
                        if (!(childNode.getBoundingRectangle().width == 0
                                && childNode.getBoundingRectangle().height == 0)) {
                            childNode.shiftDown(ptVOff);
                            bVertOffset = true;
                        }
                    }
                }
                for (int i = 0; i < hrightChildNodes.size(); i++) {
                    NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
                    if (childNode != null && childNode.getBoundingRectangle() != null) {
                        if (!(childNode.getBoundingRectangle().width == 0
                                && childNode.getBoundingRectangle().height == 0)) {
                            childNode.shiftDown(ptVOff);
                            bVertOffset = true;
                        }
                    }
                }
                // Set whenever this branch runs, so rcHorz moves with the node here even when no
                // horizontal child was shifted.
                bVertOffset = true;
            }

            // See if I need to adjust my Horizontal Children down...
            if (bVertOffset) {
                rcHorz.x += ptVOff.x;
                rcHorz.y += ptVOff.y;
            }

            // The node's own box is the label cell without spacing, at its final position.
            boundingRect.x = myPos.x;
            boundingRect.y = myPos.y;
            boundingRect.width = rcMyRect.width;
            boundingRect.height = rcMyRect.height;

            // Only y is refreshed. stub.x keeps the start x recorded before the children were
            // placed.
            stub.y = myPos.y;

        }

        // Recorded after the shift, so the children's reversed edges see the moved block origin.
        stub_v.x = rcHorz.x;
        stub_v.y = rcHorz.y;

        // Covers the horizontal block and the vertical stack together. The caller unions it into
        // its own block.
        Rectangle unionRectangle = rcHorz.union(rcVert);
        return unionRectangle;
    }

    /**
     * Lays out this subtree from myPosition. Horizontal children go on the row below, and vertical
     * children form a column to the right of the horizontal block. Writes boundingRect and stub
     * for every node. Returns the rectangle the subtree covers, spacing included, which the parent
     * unions into its block to place the next sibling.
     */
    Rectangle calculatePosition(Point myPosition, APGSize parentSize, APGSize sizeOfSpacing,
            Graphics2D g, Font nodeFont) {

        Point myPos = new Point();

        myPos.x = myPosition.x;
        myPos.y = myPosition.y;

        Point ptVOff = new Point(0, 0);

        Rectangle rcHorz = new Rectangle(0, 0, 0, 0);
        Rectangle rcVert = new Rectangle(0, 0, 0, 0);

        Rectangle rcMyRect = new Rectangle(0, 0, 0, 0);

        APGSize NS = new APGSize(0, 0);

        // For H_Mid expansion
        boolean singleHMid = (hmidChildNodes.size() <= 1 ? true : false);

        // hidden nodes are laid out at (-1, -1)
        if (isHidden()) {
            // The same not-placed marker as in the reversed layout. Children of such a node are
            // sent to (-1, -1), and it ends with a zero rectangle.
            myPos = new Point(-1, -1);
        }

        // Get the size of my label
        FontMetrics fm = g.getFontMetrics(nodeFont);
        int A_Width = fm.stringWidth(getDisplayedLabel_A());
        int B_Width = fm.stringWidth(getDisplayedLabel_B());
        int ID_Width = fm.stringWidth(new StringBuilder("(").append(getDisplayedNumber())
                .append(")").toString());

        int labelWidth;
        if (this.getDisplayedLabel_A().length() == 0) {
            labelWidth = B_Width + ID_Width + HOffset;
        }
        else {
            labelWidth = Math.max(A_Width + ID_Width, B_Width) + HOffset;
        }

        int labelHight;
        if (this.getDisplayedLabel_A().length() == 0
                || this.getDisplayedLabel_B().length() == 0) {
            // only have one label.
            labelHight = fm.getAscent() + VOffset;
        }
        else {
            int totalHeight = fm.getAscent() + fm.getHeight();
            labelHight = totalHeight + VOffset;
        }

        NS = new APGSize(labelWidth, labelHight);
        rcMyRect.setSize(NS.getWidth(), NS.getHeight());

        // Set X
        int xCenter = (parentSize.getWidth() / 2 - rcMyRect.width / 2);
        if (xCenter > 0) {
            myPos.x += xCenter;
        }

        stub.x = myPos.x;
        stub.y = myPos.y;

        // add space
        NS.add(sizeOfSpacing);

        rcHorz = new Rectangle(myPos.x, myPos.y, NS.getWidth(), NS.getHeight());
        rcVert = new Rectangle(myPos.x, myPos.y, NS.getWidth(), NS.getHeight());

        // Expand the Left Horizontal Children
        for (int i = 0; i < hleftChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
            if (childNode != null) {
                if (((myPos.x == -1 && myPos.y == -1) || isCollapsed()) || childNode.isHidden()
                        || isBelowCollapsed()) {
                    childNode.calculatePosition(new Point(-1, -1), new APGSize(0, 0), sizeOfSpacing,
                            g, nodeFont);
                }
                else {
                    rcHorz = rcHorz.union(
                            childNode.calculatePosition(new Point(myPos.x, myPos.y + NS.getHeight()),
                                    new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                    myPos.x = rcHorz.x + rcHorz.width;
                    rcHorz.width += NS.getWidth();

                }
            }
        }

        // Expand the Middle Horizontal Children
        for (int i = 0; i < hmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
            if (childNode != null) {
                if (((myPos.x == -1 && myPos.y == -1) || isCollapsed()) || childNode.isHidden()
                        || isBelowCollapsed()) {
                    childNode.calculatePosition(new Point(-1, -1), new APGSize(0, 0), sizeOfSpacing,
                            g, nodeFont);
                }
                else {
                    xCenter = 0;

                    if (singleHMid) {
                        rcHorz = rcHorz.union(childNode.calculatePosition(
                                new Point(myPos.x, myPos.y + NS.getHeight()),
                                new APGSize(rcMyRect.width, rcMyRect.height), sizeOfSpacing, g,
                                nodeFont));
                        xCenter = childNode.getBoundingRectangle().width / 2
                                - rcMyRect.width / 2;
                    }
                    else if (i == 0) {
                        rcHorz = rcHorz.union(
                                childNode.calculatePosition(
                                        new Point(myPos.x, myPos.y + NS.getHeight()),
                                        new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                    }
                    else {
                        rcHorz = rcHorz.union(
                                childNode.calculatePosition(
                                        new Point(rcHorz.x + rcHorz.width,
                                                myPos.y + NS.getHeight()),
                                        new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                    }

                    myPos.x += (childNode.getBoundingRectangle().x - myPos.x) / (i + 1);
                    myPos.x += xCenter;
                }
            }
        }

        // Expand the Right Horizontal Children
        for (int i = 0; i < hrightChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
            if (childNode != null) {
                if (((myPos.x == -1 && myPos.y == -1) || isCollapsed()) || childNode.isHidden()
                        || isBelowCollapsed()) {
                    childNode.calculatePosition(new Point(-1, -1), new APGSize(0, 0), sizeOfSpacing,
                            g, nodeFont);
                }
                else {
                    rcHorz = rcHorz.union(childNode.calculatePosition(
                            new Point(rcHorz.x + rcHorz.width, myPos.y + NS.getHeight()),
                            new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                }
            }
        }

        // record where the node stands before any vertical child is placed
        ptVOff.x = myPos.x;
        ptVOff.y = myPos.y;
        // Expand the Above Vertical Children
        for (int i = 0; i < vaboveChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vaboveChildNodes.get(i);
            if (childNode != null) {
                if (((myPos.x == -1 && myPos.y == -1) || isCollapsed()) || childNode.isHidden()
                        || isLeftCollapsed()) {
                    childNode.calculatePosition(new Point(-1, -1), new APGSize(0, 0), sizeOfSpacing,
                            g, nodeFont);
                }
                else {
                    if (i == 0) {
                        ptVOff.x = myPos.x;
                        ptVOff.y = myPos.y;
                        // The first vertical child starts the column. rcVert spans from the node
                        // to the right edge of the horizontal block, one cell high, and the child
                        // is placed at its right edge on the node's row.
                        rcVert.setBounds(myPos.x, myPos.y,
                                (rcHorz.x + rcHorz.width) - myPos.x, NS.getHeight());
                        rcVert = rcVert
                                .union(childNode.calculatePosition(
                                        new Point(rcVert.x + rcVert.width, myPos.y),
                                        new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                    }
                    else {
                        // Later vertical children stack below rcVert, lined up with the right edge
                        // of the horizontal block.
                        rcVert = rcVert.union(childNode.calculatePosition(
                                new Point(rcHorz.x + rcHorz.width, rcVert.y + rcVert.height),
                                new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                    }
                    // The node moves down to the bottom of its above children, so it sits level
                    // with the first row after them.
                    myPos.y = rcVert.y + rcVert.height;
                }
            }
        }

        // Expand the Middle Vertical Children
        for (int i = 0; i < vmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vmidChildNodes.get(i);
            if (childNode != null) {
                if (((myPos.x == -1 && myPos.y == -1) || isCollapsed()) || childNode.isHidden()
                        || isLeftCollapsed()) {
                    childNode.calculatePosition(new Point(-1, -1), new APGSize(0, 0), sizeOfSpacing,
                            g, nodeFont);
                }
                else {
                    if (vaboveChildNodes.size() == 0 && i == 0) {
                        ptVOff.x = myPos.x;
                        ptVOff.y = myPos.y;
                        rcVert.setBounds(myPos.x, myPos.y,
                                (rcHorz.x + rcHorz.width) - myPos.x, NS.getHeight());
                        rcVert = rcVert
                                .union(childNode.calculatePosition(
                                        new Point(rcVert.x + rcVert.width, myPos.y),
                                        new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                    }
                    else {
                        rcVert = rcVert.union(childNode.calculatePosition(
                                new Point(rcHorz.x + rcHorz.width, rcVert.y + rcVert.height),
                                new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                    }
                    // Running mean of the middle children's y positions, in the same way as for
                    // the horizontal middle children. For example, y values 0 and 60 leave the
                    // node at 30.
                    myPos.y += (childNode.getBoundingRectangle().y - myPos.y) / (i + 1);
                }
            }
        }

        // Expand the Below Vertical Children
        for (int i = 0; i < vbelowChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vbelowChildNodes.get(i);
            if (childNode != null) {
                if (((myPos.x == -1 && myPos.y == -1) || isCollapsed()) || childNode.isHidden()
                        || isLeftCollapsed()) {
                    childNode.calculatePosition(new Point(-1, -1), new APGSize(0, 0), sizeOfSpacing,
                            g, nodeFont);
                }
                else if (vaboveChildNodes.size() == 0 && vmidChildNodes.size() == 0 && i == 0) {
                    // Below children that start the column begin one cell lower than the node, so
                    // the node keeps its own row.
                    rcVert.setBounds(myPos.x, myPos.y, (rcHorz.x + rcHorz.width) - myPos.x,
                            NS.getHeight());
                    rcVert = rcVert.union(childNode.calculatePosition(
                            new Point(rcHorz.x + rcHorz.width, myPos.y + NS.getHeight()),
                            new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                }
                else {
                    rcVert = rcVert.union(childNode.calculatePosition(
                            new Point(rcHorz.x + rcHorz.width, rcVert.y + rcVert.height),
                            new APGSize(0, 0), sizeOfSpacing, g, nodeFont));
                }
            }
        }

        // Now that myself and my children have been calculated, place myself in location by
        // Adjusting children...
        if ((myPos.x == -1 && myPos.y == -1)) {
            boundingRect.setBounds(0, 0, 0, 0);
            rcHorz.setBounds(0, 0, 0, 0);
        }
        else {
            boolean bVertOffset = false;
            // Only y changes during the vertical pass in this layout, so the offset is zero in x
            // and equal to the distance the node moved down.
            ptVOff.x = myPos.x - ptVOff.x;
            ptVOff.y = myPos.y - ptVOff.y;

            // If any of my Above/Middle Vertical Children exist, move all of my
            // Horizontal children down...
            if ((vaboveChildNodes.size() > 0 || vmidChildNodes.size() > 0)
                    && !isLeftCollapsed()) {

                // Moves every placed horizontal subtree down with the node, so the row below stays
                // under it.
                for (int i = 0; i < hleftChildNodes.size(); i++) {
                    NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
                    if (childNode != null) {
                        Rectangle rectangle = childNode.getBoundingRectangle();
                        if (rectangle != null) {
                            if (!(childNode.getBoundingRectangle().width == 0
                                    && childNode.getBoundingRectangle().height == 0)) {
                                childNode.shiftDown(ptVOff);
                                bVertOffset = true;
                            }
                        }
                    }
                }
                for (int i = 0; i < hmidChildNodes.size(); i++) {
                    NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
                    if (childNode != null) {
                        Rectangle rectangle = childNode.getBoundingRectangle();
                        if (rectangle != null) {
                            if (!(childNode.getBoundingRectangle().width == 0
                                    && childNode.getBoundingRectangle().height == 0)) {
                                childNode.shiftDown(ptVOff);
                                bVertOffset = true;
                            }
                        }

                    }
                }
                for (int i = 0; i < hrightChildNodes.size(); i++) {
                    NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
                    if (childNode != null) {
                        Rectangle rectangle = childNode.getBoundingRectangle();
                        if (rectangle != null) {
                            if (!(childNode.getBoundingRectangle().width == 0
                                    && childNode.getBoundingRectangle().height == 0)) {
                                childNode.shiftDown(ptVOff);
                                bVertOffset = true;
                            }
                        }

                    }
                }
            }

            // See if I need to adjust my Horizontal Children down...
            if (bVertOffset) {
                // rcHorz follows only when at least one horizontal child was actually moved.
                rcHorz.x += ptVOff.x;
                rcHorz.y += ptVOff.y;
            }

            boundingRect.x = myPos.x;
            boundingRect.y = myPos.y;
            boundingRect.width = rcMyRect.width;
            boundingRect.height = rcMyRect.height;

            stub.y = myPos.y;

        }
        return rcHorz.union(rcVert);
    }

    /**
     * Moves this node and its laid out descendants by the given offset.
     * 
     * @param ptVOff
     */
    private void shiftDown(Point ptVOff) {
        // Move myself
        boundingRect.x += ptVOff.x;
        // The node's box moves on both axes. In this step stub_v moves only in x, and stub is not
        // moved.
        boundingRect.y += ptVOff.y;

        stub_v.x += ptVOff.x;

        // Move my Left Horizontal Children
        for (int i = 0; i < hleftChildNodes.size(); i++) {
            // Children with a zero-size rectangle were not placed and are skipped together with
            // their subtrees.
            NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
            if (childNode != null && childNode.getBoundingRectangle() != null) {
                if (!(childNode.getBoundingRectangle().width == 0
                        && childNode.getBoundingRectangle().height == 0)) {
                    childNode.shiftDown(ptVOff);
                }
            }
        }

        // Move my Middle Horizontal Children
        for (int i = 0; i < hmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
            if (childNode != null && childNode.getBoundingRectangle() != null) {
                if (!(childNode.getBoundingRectangle().width == 0
                        && childNode.getBoundingRectangle().height == 0)) {
                    childNode.shiftDown(ptVOff);

                }
            }
        }

        // Move my Right Horizontal Children
        for (int i = 0; i < hrightChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
            if (childNode != null && childNode.getBoundingRectangle() != null) {
                if (!(childNode.getBoundingRectangle().width == 0
                        && childNode.getBoundingRectangle().height == 0)) {
                    childNode.shiftDown(ptVOff);
                }
            }
        }

        // Move my Above Vertical Children
        for (int i = 0; i < vaboveChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vaboveChildNodes.get(i);
            if (childNode != null && childNode.getBoundingRectangle() != null) {
                if (!(childNode.getBoundingRectangle().width == 0
                        && childNode.getBoundingRectangle().height == 0)) {
                    childNode.shiftDown(ptVOff);
                }
            }
        }

        // Move my Middle Vertical Children
        for (int i = 0; i < vmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vmidChildNodes.get(i);
            if (childNode != null && childNode.getBoundingRectangle() != null) {
                if (!(childNode.getBoundingRectangle().width == 0
                        && childNode.getBoundingRectangle().height == 0)) {
                    childNode.shiftDown(ptVOff);
                }
            }
        }

        // Move my Below Vertical Children
        for (int i = 0; i < vbelowChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vbelowChildNodes.get(i);
            if (childNode != null && childNode.getBoundingRectangle() != null) {
                if (!(childNode.getBoundingRectangle().width == 0
                        && childNode.getBoundingRectangle().height == 0)) {
                    childNode.shiftDown(ptVOff);
                }
            }
        }

    }

    /**
     * 
     * @param g2
     * @param nodeFont
     * @param is3DView
     * @param drawChildNode
     * @param showNodeHighLight
     * @param isPrint
     */
    public void drawNode(Graphics2D g2, Font nodeFont, boolean is3DView, boolean drawChildNode,
            boolean showNodeHighLight, boolean isPrint) {

        // draw the edge
        if (edge != null) {
            // Drawn first so the node body painted next covers the end of the line.
            edge.drawEdge(g2);
        }

        // draw the 3D color
        if (is3DView) {
            // The shadow offset scales with the font using integer arithmetic. The shape is filled
            // dark gray at that offset, then the translation is undone before the body is painted.
            int BASIC_THREE_D_OFFSET = THREE_D_OFFSET;
            int BASIC_NODE_FONT_SIZE = Edge.BASIC_NODE_FONT_SIZE;

            int node_font_size = nodeFont.getSize();

            int threeDOffset = BASIC_THREE_D_OFFSET * node_font_size / BASIC_NODE_FONT_SIZE;

            g2.setPaint(Color.darkGray);
            g2.translate(threeDOffset, threeDOffset);
            g2.fill(nodeShape);
            g2.translate(-threeDOffset, -threeDOffset);

        }

        // draw the node, if the node is not collapsed
        if (isCollapsed() || isBelowCollapsed() || isLeftCollapsed()) {

            // Any kind of collapse fills the node with a cyclic diagonal gradient from white to
            // dark gray. This takes precedence over the print and highlight settings.
            g2.setPaint(new GradientPaint(boundingRect.x, boundingRect.y, Color.white,
                    boundingRect.x + boundingRect.width, boundingRect.y + boundingRect.height,
                    Color.darkGray, true));

        }
        else {

            // Printing without color fills the node white.
            if (isPrint && !property.isColorfulPrint()) {
                g2.setPaint(Color.white);
            }
            else {
                if (!showNodeHighLight) {
                    g2.setPaint(nodeColor);
                }
                else {
                    // Cyclic gradient from light gray at the centre to the node color at the left
                    // edge. Because it repeats, the right half mirrors the left.
                    g2.setPaint(new GradientPaint(
                            boundingRect.x + boundingRect.width / 2,
                            boundingRect.y + boundingRect.height / 2,
                            new Color(240, 240, 240),
                            boundingRect.x,
                            boundingRect.y + boundingRect.height / 2,
                            nodeColor,
                            true));

                }

            }
        }

        g2.fill(nodeShape);

        // highlight the node border
        if (highlightBorder) {
            // Red frame five pixels outside the box, drawn with a 1.5 stroke. The default stroke
            // is restored after each outline so later drawing is not thickened.
            g2.setPaint(Color.red);
            g2.setStroke(new BasicStroke(1.5f));
            g2.drawRect(boundingRect.x - 5, boundingRect.y - 5, boundingRect.width + 10,
                    boundingRect.height + 10);
            g2.setStroke(new BasicStroke());
        }
        // draw the hilite
        if (isHilited()) {
            // The yellow hilite is drawn in addition to whichever outline follows it.
            g2.setPaint(Color.yellow);
            g2.setStroke(new BasicStroke(2.5f));
            g2.draw(nodeShape);
            g2.setStroke(new BasicStroke());
        }
        // draw the mouse over bound
        if (isMouseOver()) {
            // Only one of these outlines is drawn, by priority: mouse over, then statistics
            // needed, then configured highlight, then plain black. This method draws no selection
            // outline.
            g2.setPaint(Color.darkGray);
            g2.setStroke(new BasicStroke(1.5f));
            g2.draw(nodeShape);
            g2.setStroke(new BasicStroke());
        }
        else if (this.needToCollectStats()) {
            g2.setPaint(Color.red);
            g2.setStroke(new BasicStroke(1.5f));
            g2.draw(nodeShape);
            g2.setStroke(new BasicStroke());
        }
        else if (this.neededToHighlighted == true) {
            g2.setPaint(Color.red);
            g2.setStroke(new BasicStroke(1.5f));
            g2.draw(nodeShape);
            g2.setStroke(new BasicStroke());
        }
        // draw the bound and shape itself.
        else {
            g2.setPaint(Color.black);
            g2.draw(nodeShape);
        }

        // get the line height
        g2.setColor(Color.black);

        float fontSize = nodeFont.getSize();

        boolean isItalic = nodeFont.isItalic();

        // Derived fonts: bold at two thirds of the node size for the id, and plain at five sixths
        // for the smaller line, both italic when the node font is. A 12-point node font gives 8
        // and 10 points.
        Font idFont = nodeFont.deriveFont(Font.BOLD + (isItalic ? Font.ITALIC : 0),
                fontSize * 2f / 3f);

        Font smallNodeFont =
                nodeFont.deriveFont(Font.PLAIN + (isItalic ? Font.ITALIC : 0), fontSize * 5f / 6f);

        FontMetrics idFm = g2.getFontMetrics(idFont);
        FontMetrics nodeFm = g2.getFontMetrics(nodeFont);
        FontMetrics smallNodeFm = g2.getFontMetrics(smallNodeFont);

        // Counted even when the number is empty, so the labels stay offset by the width of "()".
        int id_Width =
                idFm.stringWidth(new StringBuilder("(").append(getDisplayedNumber()).append(")")
                        .toString());

        int id_Height = idFm.getHeight();

        // figure out label width
        if (this.getDisplayedLabel_A().length() > 0 && this.getDisplayedLabel_B().length() > 0) {
            // the two labels to display
            int totalHeight = nodeFm.getAscent() + smallNodeFm.getHeight();

            int A_Width;
            int B_Width;
            int A_Y;
            int id_Y;
            // Both lines are centred as one block of height totalHeight, the node-font ascent plus
            // a small-font line height. vdb2 kinds draw both lines in the node font; other kinds
            // swap fonts according to upperFontSmaller.
            if (isVDB2Node() || isVDB2RNode()) {
                A_Width = nodeFm.stringWidth(getDisplayedLabel_A());
                B_Width = nodeFm.stringWidth(getDisplayedLabel_B());
                A_Y = boundingRect.y + nodeFm.getAscent()
                        + (boundingRect.height - totalHeight) / 2;
                // Raises the id baseline by the difference between the label's ascent and the id
                // font's height, so the smaller bold id sits higher than label A.
                id_Y = A_Y - (nodeFm.getAscent() - id_Height);
            }
            else {
                // use two labels
                if (upperFontSmaller) {
                    A_Width = smallNodeFm.stringWidth(getDisplayedLabel_A());
                    B_Width = nodeFm.stringWidth(getDisplayedLabel_B());
                    A_Y = boundingRect.y + smallNodeFm.getAscent()
                            + (boundingRect.height - totalHeight) / 2;
                    id_Y = A_Y - (smallNodeFm.getAscent() - id_Height);
                }
                else {
                    A_Width = nodeFm.stringWidth(getDisplayedLabel_A());
                    B_Width = smallNodeFm.stringWidth(getDisplayedLabel_B());
                    A_Y = boundingRect.y + nodeFm.getAscent()
                            + (boundingRect.height - totalHeight) / 2;
                    id_Y = A_Y - (nodeFm.getAscent() - id_Height);
                }
            }
            // The id and label A are centred as one run. With width 80, label 50 and id 10, the id
            // starts at x + 10 and the label at x + 20.
            int A_X = (boundingRect.width - A_Width - id_Width) / 2 + boundingRect.x;

            g2.setFont(idFont);
            // The id is drawn only when it is non-blank, but its width has already been reserved.
            if (getDisplayedNumber().trim().length() > 0) {
                g2.drawString(
                        new StringBuilder("(").append(getDisplayedNumber()).append(")")
                                .toString(), A_X, id_Y);
            }

            if (isVDB2Node() || isVDB2RNode()) {
                g2.setFont(nodeFont);
            }
            else {
                if (upperFontSmaller) {
                    g2.setFont(smallNodeFont);
                }
                else {
                    g2.setFont(nodeFont);
                }
            }

            A_X += id_Width;

            // add highlight for label first.
            if (isVDB2Node() || isVDB2RNode()) {
                // The red box behind label A is painted before the text so the text stays on top.
                // The paint returns to black afterwards.
                if (highlightLabel_A) {
                    g2.setPaint(Color.red);
                    g2.fillRect(A_X, boundingRect.y + (boundingRect.height - totalHeight) / 2,
                            A_Width, nodeFm.getAscent());
                    g2.setPaint(Color.black);
                }
            }
            else {
                if (highlightLabel_A) {
                    g2.setPaint(Color.red);
                    g2.fillRect(A_X, boundingRect.y + (boundingRect.height - totalHeight) / 2,
                            A_Width, upperFontSmaller ? smallNodeFm.getAscent()
                                    : nodeFm.getAscent());
                    g2.setPaint(Color.black);
                }
            }

            g2.drawString(getDisplayedLabel_A(), A_X, A_Y);

            if (isVDB2Node() || isVDB2RNode()) {
                g2.setFont(nodeFont);
            }
            else {
                if (upperFontSmaller) {
                    g2.setFont(nodeFont);
                }
                else {
                    g2.setFont(smallNodeFont);
                }
            }
            // Label B is centred on its own, with no id in front. Its baseline sits totalHeight
            // below the top of the centred block.
            int B_X = (boundingRect.width - B_Width) / 2 + boundingRect.x;
            int B_Y = boundingRect.y + totalHeight + (boundingRect.height - totalHeight) / 2;

            // add highlight for label first.
            if (isVDB2Node() || isVDB2RNode()) {
                if (highlightLabel_B) {
                    g2.setPaint(Color.red);
                    g2.fillRect(B_X, B_Y - (nodeFm.getAscent()), B_Width,
                            nodeFm.getAscent());
                    g2.setPaint(Color.black);
                }
            }
            else {
                if (highlightLabel_B) {
                    g2.setPaint(Color.red);
                    g2.fillRect(B_X,
                            B_Y - (upperFontSmaller ? nodeFm.getAscent()
                                    : smallNodeFm.getAscent()),
                            B_Width,
                            upperFontSmaller ? nodeFm.getAscent() : smallNodeFm.getAscent());
                    g2.setPaint(Color.black);
                }
            }
            g2.drawString(getDisplayedLabel_B(), B_X, B_Y);
        }
        // only have one label. need to see which one is not empty
        else if (this.getDisplayedLabel_A().length() == 0
                && this.getDisplayedLabel_B().length() > 0) {
            // only have one label
            int B_Width = nodeFm.stringWidth(getDisplayedLabel_B());
            // Single-line cases centre the id and the one label as a run in the node font. The
            // baseline is set so the ascent is centred vertically in the box.
            int B_X = (boundingRect.width - B_Width - id_Width) / 2 + boundingRect.x;

            int B_Y = boundingRect.y + nodeFm.getAscent()
                    + (boundingRect.height - nodeFm.getAscent()) / 2;

            int id_Y = B_Y - (nodeFm.getAscent() - id_Height);

            g2.setFont(idFont);
            if (getDisplayedNumber().trim().length() > 0) {
                g2.drawString(
                        new StringBuilder("(").append(getDisplayedNumber()).append(")")
                                .toString(), B_X, id_Y);
            }
            g2.setFont(nodeFont);
            B_X += id_Width;
            // add highlight for label first.
            if (highlightLabel_B) {
                g2.setPaint(Color.red);
                g2.fillRect(B_X, B_Y - (nodeFm.getAscent()), B_Width, nodeFm.getAscent());
                g2.setPaint(Color.black);
            }
            g2.drawString(getDisplayedLabel_B(), B_X, B_Y);

        }
        else if (this.getDisplayedLabel_B().length() == 0
                && this.getDisplayedLabel_A().length() > 0) {
            // only have one label
            int A_Width = nodeFm.stringWidth(getDisplayedLabel_A());
            int A_X = (boundingRect.width - A_Width - id_Width) / 2 + boundingRect.x;

            int A_Y = boundingRect.y + nodeFm.getAscent()
                    + (boundingRect.height - nodeFm.getAscent()) / 2;

            int id_Y = A_Y - (nodeFm.getAscent() - id_Height);
            g2.setFont(idFont);
            if (getDisplayedNumber().trim().length() > 0) {
                g2.drawString(
                        new StringBuilder("(").append(getDisplayedNumber()).append(")")
                                .toString(), A_X, id_Y);
            }
            g2.setFont(nodeFont);
            A_X += id_Width;
            // add highlight for label first.
            if (highlightLabel_A) {
                g2.setPaint(Color.red);
                g2.fillRect(A_X, A_Y - (nodeFm.getAscent()), A_Width, nodeFm.getAscent());
                g2.setPaint(Color.black);
            }
            g2.drawString(getDisplayedLabel_A(), A_X, A_Y);
        }
        else {
            // not have label. but should consider id label
            int A_X = (boundingRect.width - id_Width) / 2 + boundingRect.x;

            // With no labels, only the id is drawn, centred on its own.
            int A_Y = boundingRect.y + nodeFm.getAscent()
                    + (boundingRect.height - nodeFm.getAscent()) / 2;

            int id_Y = A_Y - (nodeFm.getAscent() - id_Height);

            g2.setFont(idFont);
            if (getDisplayedNumber().trim().length() > 0) {
                g2.drawString(
                        new StringBuilder("(").append(getDisplayedNumber()).append(")")
                                .toString(), A_X, id_Y);
            }
        }

        if (havingDuplicateNode) {
            // Duplicate sign: a square with side height/3, centred on the top-left corner of the
            // box, with strokes inset by height/10. A height of 30 gives a 10-pixel square at x -
            // 5, y - 5 with 3-pixel insets.
            int signOffset = boundingRect.height / 10;

            int signWidth = boundingRect.height / 3;

            Rectangle signRect = new Rectangle(boundingRect.x - signWidth / 2,
                    boundingRect.y - signWidth / 2, signWidth, signWidth);

            g2.setColor(Color.black);
            g2.drawRect(signRect.x, signRect.y, signRect.width, signRect.height);
            g2.setColor(Color.white);
            g2.fillRect(signRect.x, signRect.y, signRect.width, signRect.height);

            // Plus sign while the duplicate lines are hidden, minus sign once they are shown.
            if (showingDuplicateLine == false) {
                g2.setColor(Color.black);

                g2.drawLine(signRect.x + signOffset,
                        signRect.y + signRect.height / 2,
                        signRect.x + signRect.width - signOffset,
                        signRect.y + signRect.height / 2);
                g2.drawLine((int) (signRect.x + signRect.width / 2.0),
                        signRect.y + signOffset,
                        (int) (signRect.x + signRect.width / 2.0),
                        signRect.y + signRect.height - signOffset);
            }
            else {
                g2.setColor(Color.black);
                g2.drawLine(signRect.x + signOffset,
                        signRect.y + signRect.height / 2,
                        signRect.x + signRect.width - signOffset,
                        signRect.y + signRect.height / 2);
            }
        }

        // need the check this node to be collapsed or not.
        if (isCollapsed()) {
            // collased the tree. do not need to do more things.
            return;
        }
        // Recursion stops for collapsed nodes and when the caller asked for this node only. Below
        // that, horizontal children are skipped when below-collapsed and vertical ones when
        // left-collapsed.
        if (drawChildNode == false) {
            return;
        }

        if (!isBelowCollapsed()) {
            // recursively drawNode this node's children
            for (int i = 0; i < hleftChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
                if (childNode != null) {
                    // Children are drawn with drawChildNode set to true, so the whole visible
                    // subtree is painted.
                    childNode.drawNode(g2, nodeFont, is3DView, true, showNodeHighLight, isPrint);
                }
            }
            for (int i = 0; i < hmidChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
                if (childNode != null) {
                    childNode.drawNode(g2, nodeFont, is3DView, true, showNodeHighLight, isPrint);
                }
            }
            for (int i = 0; i < hrightChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
                if (childNode != null) {
                    childNode.drawNode(g2, nodeFont, is3DView, true, showNodeHighLight, isPrint);
                }
            }
        }
        if (!isLeftCollapsed()) {
            for (int i = 0; i < vaboveChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) vaboveChildNodes.get(i);
                if (childNode != null) {
                    childNode.drawNode(g2, nodeFont, is3DView, true, showNodeHighLight, isPrint);
                }
            }
            for (int i = 0; i < vmidChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) vmidChildNodes.get(i);
                if (childNode != null) {
                    childNode.drawNode(g2, nodeFont, is3DView, true, showNodeHighLight, isPrint);
                }
            }
            for (int i = 0; i < vbelowChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) vbelowChildNodes.get(i);
                if (childNode != null) {
                    childNode.drawNode(g2, nodeFont, is3DView, true, showNodeHighLight, isPrint);
                }
            }
        }

        return;

    }

    /**
     * Draws only this node, inside the bounds computed from its shape type.
     * 
     * @param g2
     * @param nodeFont
     * @param threeDView
     * @param showNodeHighLight
     * @param isPrint
     */
    public void drawNode(Graphics2D g2, Font nodeFont, boolean threeDView,
            boolean showNodeHighLight, boolean isPrint) {

        // Draws only this node, without its edge or children. Unlike drawNode, it places the fill
        // gradients, labels and frame within bds, the shape bounds inset for the duplicate sign as
        // in calculateShape, while still filling the stored nodeShape.
        Rectangle bds = APGNodeShapeMaker
                .caculateShapeBounds(boundingRect, nodeShapeType, havingDuplicateNode);

        if (havingDuplicateNode) {
            int signWidth = getBoundingRectangle().height / 3;
            bds = new Rectangle(bds.x + signWidth / 2, bds.y + signWidth / 2,
                    bds.width - signWidth / 2, bds.height - signWidth / 2);
        }

        if (threeDView) {

            int BASIC_THREE_D_OFFSET = THREE_D_OFFSET;
            int BASIC_NODE_FONT_SIZE = Edge.BASIC_NODE_FONT_SIZE;

            int node_font_size = nodeFont.getSize();

            int threeDOffset = BASIC_THREE_D_OFFSET * node_font_size / BASIC_NODE_FONT_SIZE;

            g2.setPaint(Color.darkGray);
            g2.translate(threeDOffset, threeDOffset);
            g2.fill(nodeShape);
            g2.translate(-threeDOffset, -threeDOffset);

        }

        // draw the node, if the node is not collapsed
        if (!isCollapsed() && !isBelowCollapsed() && !isLeftCollapsed()) {

            // Same fill rules as drawNode, with the gradients spanning bds instead of the bounding
            // rectangle.
            if (isPrint && !property.isColorfulPrint()) {
                g2.setPaint(Color.white);
            }
            else {
                if (!showNodeHighLight) {
                    g2.setPaint(nodeColor);
                }
                else {
                    g2.setPaint(new GradientPaint(
                            bds.x + bds.width / 2, bds.y + bds.height / 2,
                            new Color(240, 240, 240),
                            bds.x, bds.y + bds.height / 2, nodeColor, true));
                }
            }
        }
        else {
            g2.setPaint(new GradientPaint(bds.x, bds.y, Color.white,
                    bds.x + bds.width, bds.y + bds.height, Color.darkGray, true));
        }

        g2.fill(nodeShape);

        // highlight the node border
        if (highlightBorder) {
            g2.setPaint(Color.red);
            g2.setStroke(new BasicStroke(1.8f));
            // The frame is drawn around bds with a slightly thicker 1.8 stroke.
            g2.drawRect(bds.x - 5, bds.y - 5, bds.width + 10, bds.height + 10);
            g2.setStroke(new BasicStroke());
        }

        // draw the hilite
        if (isHilited()) {
            g2.setPaint(Color.yellow);
            g2.setStroke(new BasicStroke(2.5f));
            g2.draw(nodeShape);
            g2.setStroke(new BasicStroke());
        }

        // draw the selected node bound.
        if (isSelected()) {
            // The green selection outline takes priority. The mouse-over, statistics and
            // configured highlight outlines apply only to unselected nodes.
            g2.setPaint(Color.green);
            g2.setStroke(new BasicStroke(2f));
            g2.draw(nodeShape);
            g2.setStroke(new BasicStroke());
        }
        // draw the mouse over node bound
        else {

            if (isMouseOver()) {
                g2.setPaint(Color.darkGray);
                g2.setStroke(new BasicStroke(1.5f));
                g2.draw(nodeShape);
                g2.setStroke(new BasicStroke());
            }
            else if (this.needToCollectStats()) {
                g2.setPaint(Color.red);
                g2.setStroke(new BasicStroke(1.5f));
                g2.draw(nodeShape);
                g2.setStroke(new BasicStroke());
            }
            else if (this.neededToHighlighted == true) {
                g2.setPaint(Color.red);
                g2.setStroke(new BasicStroke(1.5f));
                g2.draw(nodeShape);
                g2.setStroke(new BasicStroke());
            }
            else {
                g2.setPaint(Color.black);
                g2.draw(nodeShape);
            }
        }

        // get the line height
        g2.setColor(Color.black);

        float fontSize = nodeFont.getSize();

        boolean isItalic = nodeFont.isItalic();

        Font idFont = nodeFont.deriveFont(Font.BOLD + (isItalic ? Font.ITALIC : 0),
                fontSize * 2f / 3f);

        Font smallNodeFont =
                nodeFont.deriveFont(Font.PLAIN + (isItalic ? Font.ITALIC : 0), fontSize * 5f / 6f);

        FontMetrics idFm = g2.getFontMetrics(idFont);
        FontMetrics nodeFm = g2.getFontMetrics(nodeFont);
        FontMetrics smallNodeFm = g2.getFontMetrics(smallNodeFont);

        int id_Width =
                idFm.stringWidth(new StringBuilder("(").append(getDisplayedNumber()).append(")")
                        .toString());

        int id_Height = idFm.getHeight();

        // figure out label width
        if (this.getDisplayedLabel_A().length() > 0 && this.getDisplayedLabel_B().length() > 0) {
            // the two labels to display
            int totalHeight = nodeFm.getAscent() + smallNodeFm.getHeight();

            int A_Width;
            int B_Width;
            int A_Y;
            int id_Y;
            if (isVDB2Node() || isVDB2RNode()) {
                A_Width = nodeFm.stringWidth(getDisplayedLabel_A());
                B_Width = nodeFm.stringWidth(getDisplayedLabel_B());
                A_Y = bds.y + nodeFm.getAscent() + (bds.height - totalHeight) / 2;
                id_Y = A_Y - (nodeFm.getAscent() - id_Height);
            }
            else {
                // use two labels
                if (upperFontSmaller) {
                    A_Width = smallNodeFm.stringWidth(getDisplayedLabel_A());
                    B_Width = nodeFm.stringWidth(getDisplayedLabel_B());
                    A_Y = bds.y + smallNodeFm.getAscent() + (bds.height - totalHeight) / 2;
                    id_Y = A_Y - (smallNodeFm.getAscent() - id_Height);
                }
                else {
                    A_Width = nodeFm.stringWidth(getDisplayedLabel_A());
                    B_Width = smallNodeFm.stringWidth(getDisplayedLabel_B());
                    A_Y = bds.y + nodeFm.getAscent() + (bds.height - totalHeight) / 2;
                    id_Y = A_Y - (nodeFm.getAscent() - id_Height);
                }
            }
            int A_X = (bds.width - A_Width - id_Width) / 2 + bds.x;

            g2.setFont(idFont);
            if (getDisplayedNumber().trim().length() > 0) {
                g2.drawString(
                        new StringBuilder("(").append(getDisplayedNumber()).append(")")
                                .toString(), A_X, id_Y);
            }

            if (isVDB2Node() || isVDB2RNode()) {
                g2.setFont(nodeFont);
            }
            else {
                if (upperFontSmaller) {
                    g2.setFont(smallNodeFont);
                }
                else {
                    g2.setFont(nodeFont);
                }
            }

            A_X += id_Width;

            // add highlight for label first.
            if (isVDB2Node() || isVDB2RNode()) {
                if (highlightLabel_A) {
                    g2.setPaint(Color.red);
                    g2.fillRect(A_X, bds.y + (bds.height - totalHeight) / 2, A_Width,
                            nodeFm.getAscent());
                    g2.setPaint(Color.black);
                }
            }
            else {
                if (highlightLabel_A) {
                    g2.setPaint(Color.red);
                    g2.fillRect(A_X, bds.y + (bds.height - totalHeight) / 2, A_Width,
                            upperFontSmaller ? smallNodeFm.getAscent()
                                    : nodeFm.getAscent());
                    g2.setPaint(Color.black);
                }
            }

            g2.drawString(getDisplayedLabel_A(), A_X, A_Y);

            if (isVDB2Node() || isVDB2RNode()) {
                g2.setFont(nodeFont);
            }
            else {
                if (upperFontSmaller) {
                    g2.setFont(nodeFont);
                }
                else {
                    g2.setFont(smallNodeFont);
                }
            }
            int B_X = (bds.width - B_Width) / 2 + bds.x;
            int B_Y = bds.y + totalHeight + (bds.height - totalHeight) / 2;

            // add highlight for label first.
            if (isVDB2Node() || isVDB2RNode()) {
                if (highlightLabel_B) {
                    g2.setPaint(Color.red);
                    g2.fillRect(B_X, B_Y - (nodeFm.getAscent()), B_Width,
                            nodeFm.getAscent());
                    g2.setPaint(Color.black);
                }
            }
            else {
                if (highlightLabel_B) {
                    g2.setPaint(Color.red);
                    g2.fillRect(B_X, B_Y - (upperFontSmaller ? nodeFm.getAscent()
                            : smallNodeFm.getAscent()),
                            B_Width,
                            upperFontSmaller ? nodeFm.getAscent() : smallNodeFm.getAscent());
                    g2.setPaint(Color.black);
                }
            }
            g2.drawString(getDisplayedLabel_B(), B_X, B_Y);
        }
        // only have one label. need to see which one is not empty
        else if (this.getDisplayedLabel_A().length() == 0
                && this.getDisplayedLabel_B().length() > 0) {
            // only have one label
            int B_Width = nodeFm.stringWidth(getDisplayedLabel_B());
            int B_X = (bds.width - B_Width - id_Width) / 2 + bds.x;

            int B_Y = bds.y + nodeFm.getAscent() + (bds.height - nodeFm.getAscent()) / 2;

            int id_Y = B_Y - (nodeFm.getAscent() - id_Height);

            g2.setFont(idFont);
            if (getDisplayedNumber().trim().length() > 0) {
                g2.drawString(
                        new StringBuilder("(").append(getDisplayedNumber()).append(")")
                                .toString(), B_X, id_Y);
            }
            g2.setFont(nodeFont);
            B_X += id_Width;
            // add highlight for label first.
            if (highlightLabel_B) {
                g2.setPaint(Color.red);
                g2.fillRect(B_X, B_Y - (nodeFm.getAscent()), B_Width, nodeFm.getAscent());
                g2.setPaint(Color.black);
            }
            g2.drawString(getDisplayedLabel_B(), B_X, B_Y);

        }
        else if (this.getDisplayedLabel_B().length() == 0
                && this.getDisplayedLabel_A().length() > 0) {
            // only have one label
            int A_Width = nodeFm.stringWidth(getDisplayedLabel_A());
            int A_X = (bds.width - A_Width - id_Width) / 2 + bds.x;

            int A_Y = bds.y + nodeFm.getAscent() + (bds.height - nodeFm.getAscent()) / 2;

            int id_Y = A_Y - (nodeFm.getAscent() - id_Height);
            g2.setFont(idFont);
            if (getDisplayedNumber().trim().length() > 0) {
                g2.drawString(
                        new StringBuilder("(").append(getDisplayedNumber()).append(")")
                                .toString(), A_X, id_Y);
            }
            g2.setFont(nodeFont);
            A_X += id_Width;
            // add highlight for label first.
            if (highlightLabel_A) {
                g2.setPaint(Color.red);
                g2.fillRect(A_X, A_Y - (nodeFm.getAscent()), A_Width, nodeFm.getAscent());
                g2.setPaint(Color.black);
            }
            g2.drawString(getDisplayedLabel_A(), A_X, A_Y);
        }
        else {
            // not have label. but should consider id label
            int A_X = (boundingRect.width - id_Width) / 2 + boundingRect.x;

            // The id-only case centres horizontally across boundingRect but vertically across bds.
            int A_Y = boundingRect.y + nodeFm.getAscent()
                    + (bds.height - nodeFm.getAscent()) / 2;

            int id_Y = A_Y - (nodeFm.getAscent() - id_Height);

            g2.setFont(idFont);
            if (getDisplayedNumber().trim().length() > 0) {
                g2.drawString(
                        new StringBuilder("(").append(getDisplayedNumber()).append(")")
                                .toString(), A_X, id_Y);
            }
        }

        if (havingDuplicateNode) {
            int signOffset = boundingRect.height / 10;

            int signWidth = boundingRect.height / 3;

            // The sign is centred on the corner of bds, but its size comes from boundingRect's
            // height.
            Rectangle signRect = new Rectangle(bds.x - signWidth / 2,
                    bds.y - signWidth / 2, signWidth, signWidth);

            g2.setColor(Color.black);
            g2.drawRect(signRect.x, signRect.y, signRect.width, signRect.height);
            g2.setColor(Color.white);
            g2.fillRect(signRect.x, signRect.y, signRect.width, signRect.height);

            if (showingDuplicateLine == false) {
                g2.setColor(Color.black);

                g2.drawLine(signRect.x + signOffset,
                        signRect.y + signRect.height / 2,
                        signRect.x + signRect.width - signOffset,
                        signRect.y + signRect.height / 2);
                g2.drawLine((int) (signRect.x + signRect.width / 2.0),
                        signRect.y + signOffset,
                        (int) (signRect.x + signRect.width / 2.0),
                        signRect.y + signRect.height - signOffset);
            }
            else {
                g2.setColor(Color.black);
                g2.drawLine(signRect.x + signOffset,
                        signRect.y + signRect.height / 2,
                        signRect.x + signRect.width - signOffset,
                        signRect.y + signRect.height / 2);
            }
        }

        // need the check this node to be collapsed or not.
        if (isCollapsed()) {
            // collased the tree. do not need to do more things.
            return;
        }

        return;
    }

    /**
     * 
     * @param g2
     * @param nodeFont
     * @param is3DView
     * @param drawChildNode
     * @param showNodeHighLight
     * @param isPrint
     * @see #drawNode(Graphics2D, Font, boolean, boolean, boolean, boolean)
     */
    public void drawQBNode(Graphics2D g2, Font nodeFont, boolean is3DView,
            boolean drawChildNode, boolean showNodeHighLight, boolean isPrint) {

        // Builds a new outline from the bounding rectangle on each call instead of using
        // nodeShape. This variant therefore works without calculateShape and ignores the
        // duplicate-sign inset.
        Shape newShape = APGNodeShapeMaker.makeShape(boundingRect, getNodeShapeType());

        // draw the edge
        if (edge != null) {
            edge.drawEdge(g2);
        }

        // draw the 3D color
        if (is3DView) {
            int BASIC_THREE_D_OFFSET = THREE_D_OFFSET;
            int BASIC_NODE_FONT_SIZE = Edge.BASIC_NODE_FONT_SIZE;

            int node_font_size = nodeFont.getSize();

            int threeDOffset = BASIC_THREE_D_OFFSET * node_font_size / BASIC_NODE_FONT_SIZE;

            g2.setPaint(Color.darkGray);
            g2.translate(threeDOffset, threeDOffset);
            g2.fill(newShape);
            g2.translate(-threeDOffset, -threeDOffset);

        }

        // draw the node, if the node is not collapsed
        if (isCollapsed() || isBelowCollapsed() || isLeftCollapsed()) {

            g2.setPaint(new GradientPaint(boundingRect.x, boundingRect.y, Color.white,
                    boundingRect.x + boundingRect.width, boundingRect.y + boundingRect.height,
                    Color.darkGray, true));

        }
        else {

            if (isPrint && !property.isColorfulPrint()) {
                g2.setPaint(Color.white);
            }
            else {
                if (!showNodeHighLight) {
                    g2.setPaint(nodeColor);
                }
                else {
                    g2.setPaint(new GradientPaint(
                            boundingRect.x + boundingRect.width / 2,
                            boundingRect.y + boundingRect.height / 2,
                            new Color(240, 240, 240),
                            boundingRect.x,
                            boundingRect.y + boundingRect.height / 2,
                            nodeColor,
                            true));

                }

            }
        }

        g2.fill(newShape);

        // highlight the node border
        if (highlightBorder) {
            g2.setPaint(Color.red);
            g2.setStroke(new BasicStroke(1.5f));
            g2.drawRect(boundingRect.x - 5, boundingRect.y - 5, boundingRect.width + 10,
                    boundingRect.height + 10);
            g2.setStroke(new BasicStroke());
        }
        // draw the hilite
        if (isHilited()) {
            g2.setPaint(Color.yellow);
            g2.setStroke(new BasicStroke(2.5f));
            g2.draw(newShape);
            g2.setStroke(new BasicStroke());
        }
        // draw the selected bound
        if (isSelected()) {
            // The green selection outline comes first. Otherwise the order is mouse over, then
            // statistics needed, then black. The configured highlight outline used by drawNode is
            // not drawn here.
            g2.setPaint(Color.green);
            g2.setStroke(new BasicStroke(2f));
            g2.draw(newShape);
            g2.setStroke(new BasicStroke());
        }
        else {

            if (isMouseOver()) {
                g2.setPaint(Color.darkGray);
                g2.setStroke(new BasicStroke(1.5f));
                g2.draw(newShape);
                g2.setStroke(new BasicStroke());
            }
            else if (this.needToCollectStats()) {
                g2.setPaint(Color.red);
                g2.setStroke(new BasicStroke(1.5f));
                g2.draw(newShape);
                g2.setStroke(new BasicStroke());
            }
            // draw the bound and shape itself.
            else {
                g2.setPaint(Color.black);
                g2.draw(newShape);
            }
        }

        // get the line height
        g2.setColor(Color.black);

        float fontSize = nodeFont.getSize();

        boolean isItalic = nodeFont.isItalic();

        Font idFont = nodeFont.deriveFont(Font.BOLD + (isItalic ? Font.ITALIC : 0),
                fontSize * 2f / 3f);

        Font smallNodeFont =
                nodeFont.deriveFont(Font.PLAIN + (isItalic ? Font.ITALIC : 0), fontSize * 5f / 6f);

        FontMetrics idFm = g2.getFontMetrics(idFont);
        FontMetrics nodeFm = g2.getFontMetrics(nodeFont);
        FontMetrics smallNodeFm = g2.getFontMetrics(smallNodeFont);

        int id_Width =
                idFm.stringWidth(new StringBuilder("(").append(getDisplayedNumber()).append(")")
                        .toString());

        int id_Height = idFm.getHeight();

        // figure out label width
        if (this.getDisplayedLabel_A().length() > 0 && this.getDisplayedLabel_B().length() > 0) {
            // the two labels to display
            int totalHeight = nodeFm.getAscent() + smallNodeFm.getHeight();

            int A_Width;
            int B_Width;
            int A_Y;
            int id_Y;
            if (isVDB2Node() || isVDB2RNode()) {
                A_Width = nodeFm.stringWidth(getDisplayedLabel_A());
                B_Width = nodeFm.stringWidth(getDisplayedLabel_B());
                A_Y = boundingRect.y + nodeFm.getAscent()
                        + (boundingRect.height - totalHeight) / 2;
                id_Y = A_Y - (nodeFm.getAscent() - id_Height);
            }
            else {
                // use two labels
                if (upperFontSmaller) {
                    A_Width = smallNodeFm.stringWidth(getDisplayedLabel_A());
                    B_Width = nodeFm.stringWidth(getDisplayedLabel_B());
                    A_Y = boundingRect.y + smallNodeFm.getAscent()
                            + (boundingRect.height - totalHeight) / 2;
                    id_Y = A_Y - (smallNodeFm.getAscent() - id_Height);
                }
                else {
                    A_Width = nodeFm.stringWidth(getDisplayedLabel_A());
                    B_Width = smallNodeFm.stringWidth(getDisplayedLabel_B());
                    A_Y = boundingRect.y + nodeFm.getAscent()
                            + (boundingRect.height - totalHeight) / 2;
                    id_Y = A_Y - (nodeFm.getAscent() - id_Height);
                }
            }
            int A_X = (boundingRect.width - A_Width - id_Width) / 2 + boundingRect.x;

            g2.setFont(idFont);
            if (getDisplayedNumber().trim().length() > 0) {
                g2.drawString(
                        new StringBuilder("(").append(getDisplayedNumber()).append(")")
                                .toString(), A_X, id_Y);
            }

            if (isVDB2Node() || isVDB2RNode()) {
                g2.setFont(nodeFont);
            }
            else {
                if (upperFontSmaller) {
                    g2.setFont(smallNodeFont);
                }
                else {
                    g2.setFont(nodeFont);
                }
            }

            A_X += id_Width;

            // add highlight for label first.
            if (isVDB2Node() || isVDB2RNode()) {
                if (highlightLabel_A) {
                    g2.setPaint(Color.red);
                    g2.fillRect(A_X, boundingRect.y + (boundingRect.height - totalHeight) / 2,
                            A_Width, nodeFm.getAscent());
                    g2.setPaint(Color.black);
                }
            }
            else {
                if (highlightLabel_A) {
                    g2.setPaint(Color.red);
                    g2.fillRect(A_X, boundingRect.y + (boundingRect.height - totalHeight) / 2,
                            A_Width, upperFontSmaller ? smallNodeFm.getAscent()
                                    : nodeFm.getAscent());
                    g2.setPaint(Color.black);
                }
            }

            g2.drawString(getDisplayedLabel_A(), A_X, A_Y);

            if (isVDB2Node() || isVDB2RNode()) {
                g2.setFont(nodeFont);
            }
            else {
                if (upperFontSmaller) {
                    g2.setFont(nodeFont);
                }
                else {
                    g2.setFont(smallNodeFont);
                }
            }
            int B_X = (boundingRect.width - B_Width) / 2 + boundingRect.x;
            int B_Y = boundingRect.y + totalHeight + (boundingRect.height - totalHeight) / 2;

            // add highlight for label first.
            if (isVDB2Node() || isVDB2RNode()) {
                if (highlightLabel_B) {
                    g2.setPaint(Color.red);
                    g2.fillRect(B_X, B_Y - (nodeFm.getAscent()), B_Width,
                            nodeFm.getAscent());
                    g2.setPaint(Color.black);
                }
            }
            else {
                if (highlightLabel_B) {
                    g2.setPaint(Color.red);
                    g2.fillRect(B_X,
                            B_Y - (upperFontSmaller ? nodeFm.getAscent()
                                    : smallNodeFm.getAscent()),
                            B_Width,
                            upperFontSmaller ? nodeFm.getAscent() : smallNodeFm.getAscent());
                    g2.setPaint(Color.black);
                }
            }
            g2.drawString(getDisplayedLabel_B(), B_X, B_Y);
        }
        // only have one label. need to see which one is not empty
        else if (this.getDisplayedLabel_A().length() == 0
                && this.getDisplayedLabel_B().length() > 0) {
            // only have one label
            int B_Width = nodeFm.stringWidth(getDisplayedLabel_B());
            int B_X = (boundingRect.width - B_Width - id_Width) / 2 + boundingRect.x;

            int B_Y = boundingRect.y + nodeFm.getAscent()
                    + (boundingRect.height - nodeFm.getAscent()) / 2;

            int id_Y = B_Y - (nodeFm.getAscent() - id_Height);

            g2.setFont(idFont);
            if (getDisplayedNumber().trim().length() > 0) {
                g2.drawString(
                        new StringBuilder("(").append(getDisplayedNumber()).append(")")
                                .toString(), B_X, id_Y);
            }
            g2.setFont(nodeFont);
            B_X += id_Width;
            // add highlight for label first.
            if (highlightLabel_B) {
                g2.setPaint(Color.red);
                g2.fillRect(B_X, B_Y - (nodeFm.getAscent()), B_Width, nodeFm.getAscent());
                g2.setPaint(Color.black);
            }
            g2.drawString(getDisplayedLabel_B(), B_X, B_Y);

        }
        else if (this.getDisplayedLabel_B().length() == 0
                && this.getDisplayedLabel_A().length() > 0) {
            // only have one label
            int A_Width = nodeFm.stringWidth(getDisplayedLabel_A());
            int A_X = (boundingRect.width - A_Width - id_Width) / 2 + boundingRect.x;

            int A_Y = boundingRect.y + nodeFm.getAscent()
                    + (boundingRect.height - nodeFm.getAscent()) / 2;

            int id_Y = A_Y - (nodeFm.getAscent() - id_Height);
            g2.setFont(idFont);
            if (getDisplayedNumber().trim().length() > 0) {
                g2.drawString(
                        new StringBuilder("(").append(getDisplayedNumber()).append(")")
                                .toString(), A_X, id_Y);
            }
            g2.setFont(nodeFont);
            A_X += id_Width;
            // add highlight for label first.
            if (highlightLabel_A) {
                g2.setPaint(Color.red);
                g2.fillRect(A_X, A_Y - (nodeFm.getAscent()), A_Width, nodeFm.getAscent());
                g2.setPaint(Color.black);
            }
            g2.drawString(getDisplayedLabel_A(), A_X, A_Y);
        }
        else {
            // not have label. but should consider id label
            int A_X = (boundingRect.width - id_Width) / 2 + boundingRect.x;

            int A_Y = boundingRect.y + nodeFm.getAscent()
                    + (boundingRect.height - nodeFm.getAscent()) / 2;

            int id_Y = A_Y - (nodeFm.getAscent() - id_Height);

            g2.setFont(idFont);
            if (getDisplayedNumber().trim().length() > 0) {
                g2.drawString(
                        new StringBuilder("(").append(getDisplayedNumber()).append(")")
                                .toString(), A_X, id_Y);
            }
        }

        if (havingDuplicateNode) {
            int signOffset = boundingRect.height / 10;

            int signWidth = boundingRect.height / 3;

            Rectangle signRect = new Rectangle(boundingRect.x - signWidth / 2,
                    boundingRect.y - signWidth / 2, signWidth, signWidth);

            g2.setColor(Color.black);
            g2.drawRect(signRect.x, signRect.y, signRect.width, signRect.height);
            g2.setColor(Color.white);
            g2.fillRect(signRect.x, signRect.y, signRect.width, signRect.height);

            if (showingDuplicateLine == false) {
                g2.setColor(Color.black);

                g2.drawLine(signRect.x + signOffset,
                        signRect.y + signRect.height / 2,
                        signRect.x + signRect.width - signOffset,
                        signRect.y + signRect.height / 2);
                g2.drawLine((int) (signRect.x + signRect.width / 2.0),
                        signRect.y + signOffset,
                        (int) (signRect.x + signRect.width / 2.0),
                        signRect.y + signRect.height - signOffset);
            }
            else {
                g2.setColor(Color.black);
                g2.drawLine(signRect.x + signOffset,
                        signRect.y + signRect.height / 2,
                        signRect.x + signRect.width - signOffset,
                        signRect.y + signRect.height / 2);
            }
        }

        // need the check this node to be collapsed or not.
        if (isCollapsed()) {
            // collased the tree. do not need to do more things.
            return;
        }
        if (drawChildNode == false) {
            return;
        }

        if (!isBelowCollapsed()) {
            // recursively drawNode this node's children
            for (int i = 0; i < hleftChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
                if (childNode != null) {
                    // Children are drawn with this same method, so the whole visible subtree uses
                    // outlines built from bounding rectangles.
                    childNode.drawQBNode(g2, nodeFont, is3DView, true, showNodeHighLight, isPrint);
                }
            }
            for (int i = 0; i < hmidChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
                if (childNode != null) {
                    childNode.drawQBNode(g2, nodeFont, is3DView, true, showNodeHighLight, isPrint);
                }
            }
            for (int i = 0; i < hrightChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
                if (childNode != null) {
                    childNode.drawQBNode(g2, nodeFont, is3DView, true, showNodeHighLight, isPrint);
                }
            }
        }
        if (!isLeftCollapsed()) {
            for (int i = 0; i < vaboveChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) vaboveChildNodes.get(i);
                if (childNode != null) {
                    childNode.drawQBNode(g2, nodeFont, is3DView, true, showNodeHighLight, isPrint);
                }
            }
            for (int i = 0; i < vmidChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) vmidChildNodes.get(i);
                if (childNode != null) {
                    childNode.drawQBNode(g2, nodeFont, is3DView, true, showNodeHighLight, isPrint);
                }
            }
            for (int i = 0; i < vbelowChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) vbelowChildNodes.get(i);
                if (childNode != null) {
                    childNode.drawQBNode(g2, nodeFont, is3DView, true, showNodeHighLight, isPrint);
                }
            }
        }

        return;
    }

    /**
     * Draws this node and its visible descendants in the overview.
     * 
     * @param g2
     */
    void drawOverViewNode(Graphics2D g2) {

        // draw the node, if the node is not collapsed
        if (isCollapsed() || isBelowCollapsed() || isLeftCollapsed()) {

            // The overview fill uses the node color or, for any collapse, the same gradient as
            // drawNode. No print, highlight or label handling applies.
            g2.setPaint(new GradientPaint(boundingRect.x, boundingRect.y, Color.white,
                    boundingRect.x + boundingRect.width, boundingRect.y + boundingRect.height,
                    Color.darkGray, true));

        }
        else {

            g2.setPaint(nodeColor);
        }

        // A fresh shape built from the bounding rectangle, as in drawQBNode.
        Shape shape = APGNodeShapeMaker.makeShape(boundingRect, getNodeShapeType());
        g2.fill(shape);
        g2.setPaint(Color.black);
        g2.draw(shape);

        // draw the edge
        if (edge != null) {
            // The overview edge is drawn after the node body, so it lies on top of it.
            edge.drawOverViewEdge(g2);
        }

        // need the check this node to be collapsed or not.
        if (isCollapsed()) {
            // collased the tree. do not need to do more things.
            return;
        }

        // Same folding rules as drawNode, with every visible child drawn.
        if (!isBelowCollapsed()) {
            // recursively drawNode this node's children
            for (int i = 0; i < hleftChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
                if (childNode != null) {
                    childNode.drawOverViewNode(g2);
                }
            }
            for (int i = 0; i < hmidChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
                if (childNode != null) {
                    childNode.drawOverViewNode(g2);
                }
            }
            for (int i = 0; i < hrightChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
                if (childNode != null) {
                    childNode.drawOverViewNode(g2);
                }
            }
        }
        if (!isLeftCollapsed()) {
            for (int i = 0; i < vaboveChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) vaboveChildNodes.get(i);

                if (childNode != null) {
                    childNode.drawOverViewNode(g2);
                }
            }
            for (int i = 0; i < vmidChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) vmidChildNodes.get(i);

                if (childNode != null) {
                    childNode.drawOverViewNode(g2);
                }
            }
            for (int i = 0; i < vbelowChildNodes.size(); i++) {
                NodeImpl childNode = (NodeImpl) vbelowChildNodes.get(i);

                if (childNode != null) {
                    childNode.drawOverViewNode(g2);
                }
            }
        }

        return;
    }

    boolean isMouseOver() {
        // Bit 4. Package-private; the drawing methods read it to choose the mouse-over outline.
        return (((this.state & 4) / 4) == 1) ? true : false;
    }

    public void setMouseOver(boolean mouseOver) {
        if (mouseOver) {
            this.state |= 4;
        }
        else {
            this.state &= ~4;
        }
    }

    /**
     * Shrinks each child list's capacity to its current size. Adding children later still works
     * because the lists grow again.
     */
    void trimToSize() {
        hleftChildNodes.trimToSize();
        hmidChildNodes.trimToSize();
        hrightChildNodes.trimToSize();
        vaboveChildNodes.trimToSize();
        vbelowChildNodes.trimToSize();
        vmidChildNodes.trimToSize();
    }

    public int getSeqno() {
        return this.seqno;
    }

    void sortChildNodes() {
        
        // Orders children by seqno, ascending, using subtraction. For example, seqno 7 against 3
        // gives 4, so 3 comes first.
        class nodeSorter implements Comparator {
            @Override
            public int compare(Object a, Object b)
            {
                return ((NodeImpl) a).getSeqno() - ((NodeImpl) b).getSeqno();
            }
        }
        
        // Each list is sorted separately, so children never move between placements. Lists with
        // fewer than two entries are left as they are.
        if (this.hleftChildNodes != null && this.hleftChildNodes.size() > 1) {
            Collections.sort(this.hleftChildNodes, new nodeSorter());
        }
        if (this.hmidChildNodes != null && this.hmidChildNodes.size() > 1) {
            Collections.sort(this.hmidChildNodes, new nodeSorter());
        }
        if (this.hrightChildNodes != null && this.hrightChildNodes.size() > 1) {
            Collections.sort(this.hrightChildNodes, new nodeSorter());
        }
        if (this.vaboveChildNodes != null && this.vaboveChildNodes.size() > 1) {
            Collections.sort(this.vaboveChildNodes, new nodeSorter());
        }
        if (this.vmidChildNodes != null && this.vmidChildNodes.size() > 1) {
            Collections.sort(this.vmidChildNodes, new nodeSorter());
        }
        if (this.vbelowChildNodes != null && this.vbelowChildNodes.size() > 1) {
            Collections.sort(this.vbelowChildNodes, new nodeSorter());
        }
    }

    void setNeedToCollectStats(boolean needToCollectStats) {
        this.needToCollectStats = needToCollectStats;
    }

    void addNodeDetailType(String type) {
        nodeDetailTypeList.add(type);
    }

    public String getDisplayedNumber() {
        return this.displayedNumber;
    }

    /**
     * Sets the shape type of this node and its descendants from the node property.
     * 
     * @param nodeProperty
     */
    public void getNodeShapeFromProperty(APGNodeProperty nodeProperty) {

        // The shape type comes from the property for this node type and overwrites any earlier
        // value. calculateShape and the edge passes read it, so this must run before them.
        nodeShapeType = nodeProperty.getNodeShape(nodeType);

        for (int i = 0; i < hleftChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
            if (childNode != null) {
                childNode.getNodeShapeFromProperty(nodeProperty);
            }
        }
        for (int i = 0; i < hmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
            if (childNode != null) {
                childNode.getNodeShapeFromProperty(nodeProperty);
            }

        }
        for (int i = 0; i < hrightChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
            if (childNode != null) {
                childNode.getNodeShapeFromProperty(nodeProperty);
            }
        }
        for (int i = 0; i < vaboveChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vaboveChildNodes.get(i);
            if (childNode != null) {
                childNode.getNodeShapeFromProperty(nodeProperty);
            }
        }
        for (int i = 0; i < vmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vmidChildNodes.get(i);
            if (childNode != null) {
                childNode.getNodeShapeFromProperty(nodeProperty);
            }
        }
        for (int i = 0; i < vbelowChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vbelowChildNodes.get(i);
            if (childNode != null) {
                childNode.getNodeShapeFromProperty(nodeProperty);
            }
        }
    }

    /**
     * Sets the color of this node and its descendants from the node property.
     * 
     * @param nodeProperty
     */
    public void getNodeColorFromProperty(APGNodeProperty nodeProperty) {

        // The color from the property is stored as is. drawNode uses it as the fill when the node
        // is neither collapsed nor printed in monochrome.
        nodeColor = nodeProperty.getNodeColor(nodeType);

        for (int i = 0; i < hleftChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hleftChildNodes.get(i);
            if (childNode != null) {
                childNode.getNodeColorFromProperty(nodeProperty);
            }
        }
        for (int i = 0; i < hmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hmidChildNodes.get(i);
            if (childNode != null) {
                childNode.getNodeColorFromProperty(nodeProperty);
            }
        }
        for (int i = 0; i < hrightChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) hrightChildNodes.get(i);
            if (childNode != null) {
                childNode.getNodeColorFromProperty(nodeProperty);
            }
        }
        for (int i = 0; i < vaboveChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vaboveChildNodes.get(i);
            if (childNode != null) {
                childNode.getNodeColorFromProperty(nodeProperty);
            }
        }
        for (int i = 0; i < vmidChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vmidChildNodes.get(i);
            if (childNode != null) {
                childNode.getNodeColorFromProperty(nodeProperty);
            }
        }
        for (int i = 0; i < vbelowChildNodes.size(); i++) {
            NodeImpl childNode = (NodeImpl) vbelowChildNodes.get(i);
            if (childNode != null) {
                childNode.getNodeColorFromProperty(nodeProperty);
            }
        }
    }

    public int getAlignment() {
        return alignment;
    }

    public String getNodeShapeType() {
        return nodeShapeType;
    }

    public boolean isUpperFontSmaller() {
        return upperFontSmaller;
    }

    public boolean isHighlightLabel_A() {
        return highlightLabel_A;
    }

    public boolean isHighlightLabel_B() {
        return highlightLabel_B;
    }

    /**
     * Returns the live list, so changes made through it affect layout and drawing directly.
     */
    public ArrayList getHleftChildNodes() {
        return hleftChildNodes;
    }

    public ArrayList getHmidChildNodes() {
        return hmidChildNodes;
    }

    public ArrayList getHrightChildNodes() {
        return hrightChildNodes;
    }

    public ArrayList getVaboveChildNodes() {
        return vaboveChildNodes;
    }

    public ArrayList getVbelowChildNodes() {
        return vbelowChildNodes;
    }

    public ArrayList getVmidChildNodes() {
        return vmidChildNodes;
    }

    public boolean isHighlightBorder() {
        return highlightBorder;
    }

    public Edge getEdge() {
        return edge;
    }

    @Override
    public Labels getLabels() {
        // Wraps the ordered label list, which keeps repeats and insertion order, unlike the type
        // map used by getLabelTextByType.
        List labels = this.getListOfLabels();
        if (labels == null) {
            return null;
        }
        return new LabelsImpl(labels);
    }

    @Override
    public Attributes getAttributes() {
        // Delegates to the descriptor, so one must be set before this is called.
        return this.descriptor.getAttributes();
    }
}
