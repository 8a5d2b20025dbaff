package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.APGNodeProperty;
import com.ibm.datatools.dsoe.apg.zos.InputConst;
import com.ibm.datatools.dsoe.apg.zos.model.api.APGDocument;
import com.ibm.datatools.dsoe.apg.zos.model.api.Diagram;
import com.ibm.datatools.dsoe.apg.zos.model.api.Node;
import com.ibm.datatools.dsoe.apg.zos.model.api.Nodes;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * The leaf element of the tree structure, Diagram is a diagram in an APG. A document may have multiple diagrams. The top node is the root node of the diagram.
 * The details of the root node can be found in the class interface sheet.
 * 
 * 
 */

public class DiagramImpl implements Diagram
{
	private static String className = DiagramImpl.class.getName();

	private Rectangle recOfDiagram;

	private String name;

	private int seqno;

	private String id;

	private NodeImpl root;

	// nodes of this diagram keyed by node id
	private HashMap nodeCollectionById;

	private DocumentImpl parentDocument;

	private final static float loadFactor = 0.75f;
	

	/**
	 * The bounding rectangle stays empty until <code>calculateView()</code> is called.
	 * 
	 * @param nodeType the name of the diagram
	 * @param no the sequence number of the diagram
	 * @param ID the id of the diagram
	 * @param numOfNodes the number of nodes in the diagram
	 * @param parentDoc the parent document that the diagram is under
	 */
	public DiagramImpl(String nodeType, int no, String ID, int numOfNodes, DocumentImpl parentDoc)
	{
		String methodName = "public DiagramImpl( ... )";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Constructor");

		this.name = nodeType;
		seqno = no;
		id = ID;
		root = null;
		// Checked before the map is built, so a negative count fails here with a clear message and
		// not inside HashMap.
		if (numOfNodes < 0)
		{
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.errorLogTrace(className, methodName, "Illegal Number of Nodes : " + numOfNodes);

			throw new IllegalArgumentException("Illegal Number of Nodes : " + numOfNodes);
		}
		// Sized so numOfNodes entries fit without a rehash: for 6 nodes, (int)(6 / 0.75) + 1 = 9
		// buckets.
		nodeCollectionById = new HashMap((int) (numOfNodes / loadFactor) + 1, loadFactor);

		parentDocument = parentDoc;

		recOfDiagram = new Rectangle(0, 0, 0, 0);
		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Constructor");
	}

	/**
	 * Get the model ID of this Diagram
	 */
	public String getDiagramId()
	{
		return id;
	}

	/**
	 * calculates the actual position of the rectangle of any node in the view.
	 * 
	 * @param sizeOfSpacing
	 *            the spacing between the nodes
	 * @param g
	 *            Graphics2D
	 * @param nodeFont
	 *            Font to display the node
	 * @param isReversedLeft
	 *            true, if the reversed left tree is required, false, show in normal tree
	 * @return the bounding rectangle of the diagram
	 */
	public Rectangle calculateView(APGSize sizeOfSpacing, Graphics2D g, Font nodeFont, boolean isReversedLeft)
	{
		String methodName = "public Rectangle calculateView( ... )";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Calculates the position of the nodes");

		if (root != null)
		{
			if (isReversedLeft)
			{

				// The start point sits one spacing width in from the left edge and half a spacing
				// height down from the top; with spacing 40x20 that is (40, 10).
				recOfDiagram = root.calculatePositionForLeftReversal(new Point(sizeOfSpacing.getWidth(), sizeOfSpacing.getHeight() / 2), new APGSize(
						0, 0), sizeOfSpacing, g, nodeFont);
				// Shapes are placed after positions exist and before edges, because edge positions
				// are derived from the placed shapes.
				calculateShape();
				root.calculateEdgePositionForLeftReversal(sizeOfSpacing, nodeFont);
			}
			else
			{

				// the middle Point of the parent Node
				recOfDiagram = root.calculatePosition(new Point(sizeOfSpacing.getWidth(), sizeOfSpacing.getHeight() / 2), new APGSize(0, 0),
						sizeOfSpacing, g, nodeFont);
				calculateShape();
				root.calculateEdgePosition(sizeOfSpacing, nodeFont);
			}
		}
		else
		{
			// An empty diagram reports a zero-size rectangle at the origin.
			recOfDiagram = new Rectangle(0, 0);
		}
		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Calculates the position of the nodes");
		return recOfDiagram;
	}

	/**
	 * calculates the actual location of the node shapes in the diagram, starting from the root node.
	 */
	public void calculateShape()
	{
		if (root != null)
			root.calculateShape();
	}

	/**
	 * Get the bounding Rectangle of the diagram NOTE: it is the internal instance of this class, not a copy
	 * 
	 * @return the bounding Rectangle of the diagram
	 */
	public Rectangle getBoundingRectangle()
	{
		// Returns the live field, so a caller that changes the rectangle changes the diagram's
		// bounds.
		if (recOfDiagram == null)
			recOfDiagram = new Rectangle(0, 0, 0, 0);
		return recOfDiagram;
	}

	/**
	 * Builds up the displayed label of the node in order to draw. Method called by client
	 */
	public void buildDisplayedLabel(APGNodeProperty nodePro)
	{
		if (root != null)
			root.buildDisplayedLabel(nodePro);
	}

	/**
	 * Get the name of this diagram
	 */
	public String getDiagramName()
	{
		return name;
	}

	/**
	 * Get the sequence number of this diagram
	 */
	public int getSeqNo()
	{
		return seqno;
	}

	/**
	 * Get the root <code>Node</code> of this diagram
	 */
	public Node getRootNode()
	{
		return root;
	}

	/**
	 * Get a collection of <code>Node</code>s by a specific type
	 */
	public Node[] getNodesByType(String nodeType)
	{
		String methodName = "public Node[] getNodesByType(String nodeType)";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Returns all the nodes inside this diagram which have the given type.");

		NodeImpl[] nodeImpl = getNodeImplsByType(nodeType);
		Node[] rtn = new Node[nodeImpl.length];
		for (int i = 0; i < nodeImpl.length; i++)
			rtn[i] = nodeImpl[i];

		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Returns all the nodes inside this diagram which have the given type successfully.");
		return rtn;
	}

	/**
	 * Get the <code>Node</code> by a specific ID UID (Notice: A node id should be unique within the diagram)
	 */
	public Node getNodeById(String id)
	{
		return getNodeImplById(id);
	}

	/**
	 * Get parent document of this diagram NOTE: it is the document instance in the internal variable, not a deep clone. Be careful not to change its value
	 */
	public APGDocument getParentDocument()
	{
		return parentDocument;
	}

	/**
	 * Get parent document of this diagram NOTE: it is the document instance in the internal variable, not a clone
	 */
	public DocumentImpl getParentDocumentImpl()
	{
		return parentDocument;
	}

	/**
	 * Get the root <code>Node</code> of this diagram
	 */
	public NodeImpl getRootNodeImpl()
	{
		return root;
	}

	/**
	 * Set the root <code>Node</code> of this diagram
	 */
	public void setRootNode(NodeImpl node)
	{
		root = node;
	}

	/**
	 * Get all the nodes of this diagram
	 */
	public Collection getNodeCollection()
	{
		return nodeCollectionById.values();
	}

	/**
	 * Get a collection of <code>NodeIMpl</code>s with the same type
	 */

	public NodeImpl[] getNodeImplsByType(String nodeType)
	{
		String methodName = "public NodeImpl[] getNodeImplsByType(String nodeType)";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Returns all the NodeImpl objects with the given type in an array format.");

		// Matching ignores case, so "NLJOIN" and "nljoin" are the same type; a null nodeType
		// throws NullPointerException.
		Object[] nodeArray = nodeCollectionById.values().toArray();
		ArrayList tmp = new ArrayList(20);
		for (int i = 0; i < nodeArray.length; i++)
		{
			NodeImpl n = (NodeImpl) nodeArray[i];
			if (n != null)
				if (n.getNodeType().compareToIgnoreCase(nodeType) == 0)
					tmp.add(n);
		}

		Object[] nr = tmp.toArray();
		NodeImpl[] rtn = new NodeImpl[nr.length];
		for (int j = 0; j < nr.length; j++)
			rtn[j] = (NodeImpl) nr[j];

		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Returns all the NodeImpl objects with the given type in an array format successfully.");
		return rtn;
	}

	/**
	 * Get the <code>NodeImpl</code> by a specific ID
	 */
	NodeImpl getNodeImplById(String id)
	{
		Object o = nodeCollectionById
		.get(id);
		return (NodeImpl) o;
	}

	void setDiagramName(String n)
	{
		name = n;
	}

	void setSeqno(int n)
	{
		seqno = n;
	}

	public void addNode(NodeImpl node)
	{
		// Nodes are keyed by id, so a second node with the same id replaces the first; null nodes
		// are ignored.
		if (node != null)
			nodeCollectionById.put(node.getNodeId(), node);
	}

	/**
	 * @param g2
	 * @param nodeFont
	 * @param threeDView
	 * @param showNodeHighLight
	 */
	public void drawNode(Graphics2D g2, Font nodeFont, boolean threeDView, boolean showNodeHighLight)
	{
		// Needs a root node; calling this before setRootNode throws NullPointerException.
		root.drawNode(g2, nodeFont, threeDView, true, showNodeHighLight, false);
	}

	/**
	 * Draw the nodes on the graphics
	 * 
	 * @param g2
	 *            the graphics
	 * @param nodeFont
	 *            the font for the text in the nodes
	 * @param threeDView
	 *            whether it is 3D view
	 * @param showNodeHighLight
	 *            whether to highlight the node
	 */
	public void drawQBNode(Graphics2D g2, Font nodeFont, boolean threeDView, boolean showNodeHighLight)
	{
		root.drawQBNode(g2, nodeFont, threeDView, true, showNodeHighLight, false);
	}

	/**
	 * @param g2
	 */
	public void drawOverViewNode(Graphics2D g2)
	{
		root.drawOverViewNode(g2);
	}

	public Nodes getAllNodes()
	{
		java.util.Collection nodeList = nodeCollectionById.values();
		if (nodeList == null)
			return null;

		// The iterator is over the live map values, so it can be walked only once and adding nodes
		// during the walk makes it fail.
		return new com.ibm.datatools.dsoe.apg.zos.model.impl.NodesImpl(nodeList.iterator(), nodeList.size());
	}

}
