/*
 * Turns a join sequence rule into a diagram model. It walks each root's binary tree of core nodes
 * breadth-first and creates a graph node for each one, either a table reference or an operator. It
 * records each core-to-graph pair in a map and adds a connection for each parent-child edge.
 * DiagramLayoutUtility then lays out all nodes and returns the diagram size. populateRealModel
 * writes the roots back to the rule from the collected core nodes, and getRealModel runs it on
 * every call.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.AbstractVPHNodeFigure;
import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.LayoutUtility;
import com.ibm.datatools.dsoe.vph.common.ui.util.DiagramLayoutUtility;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Dimension;

/**
 * <p>
 * This class represents the join sequence rule of the whole customization.
 * </p>
 */
public class CustomizatedJoinSequenceTreeStyleGraphDiagramModel extends AbstractCustomizatedJoinSequenceTreeStyleDiagramModel
{

	/**
	 * May be null, in which case buildupModel adds nothing and every collection stays empty.
	 */
	private IJoinSequenceRelatedCustomizationRule realModel = null;

	/**
	 * Core nodes in visit order: each root, then its descendants breadth-first, then the next
	 * root. As filled by buildupModel it runs parallel to nodes, index for index.
	 */
	private List<INode> rnodes = null;

	/**
	 * Maps each core node to its graph node. The traversal uses it to find a parent's graph node,
	 * and the layout uses it.
	 */
	private Map<INode, AbstractCustomizaedJoinSequenceTreeStyleGraphNode> maps = null;

	/**
	 * One connection per parent-child edge. Each is created with the child graph node before the
	 * parent graph node.
	 */
	private List<CustomizaedJoinSequenceTreeStyleConnection> connections = null;

	/**
	 * @return the connections
	 */
	public List<CustomizaedJoinSequenceTreeStyleConnection> getConnections()
	{
		return connections;
	}

	private List<AbstractCustomizaedJoinSequenceTreeStyleGraphNode> nodes = null;

	/**
	 * Whole-diagram size as returned by the layout; 0x0 until the first layout runs.
	 */
	private Dimension preferredSize = null;

	/**
	 * @return the preferredSize
	 */
	public Dimension getPreferredSize()
	{
		return preferredSize;
	}

	/**
	 * @return the maps
	 */
	public Map<INode, AbstractCustomizaedJoinSequenceTreeStyleGraphNode> getNodeMaps()
	{
		return maps;
	}

	/**
	 * @return the rnodes
	 */
	public List<INode> getRealModels()
	{
		return rnodes;
	}

	/**
	 * <p>
	 * Initiates the join sequence model with the UI context and the join sequence rule.
	 * </p>
	 * 
	 * @param context the context for the customization UIs
	 * @param model the join sequence rule model
	 */
	public CustomizatedJoinSequenceTreeStyleGraphDiagramModel(HintCustomizationPanel.UIContext context, IJoinSequenceRelatedCustomizationRule model)
	{
		super(context);

		this.realModel = model;
		this.nodes = new ArrayList<AbstractCustomizaedJoinSequenceTreeStyleGraphNode>();
		this.rnodes = new ArrayList<INode>();
		this.maps = new Hashtable<INode, AbstractCustomizaedJoinSequenceTreeStyleGraphNode>();
		this.connections = new ArrayList<CustomizaedJoinSequenceTreeStyleConnection>();
		this.preferredSize = new Dimension(0, 0);

		// Runs last, so every collection already exists when the traversal fills it.
		this.buildupModel();
	}

	/**
	 * Table references are resolved through the context adaptor by their identifier. Any other
	 * node kind, or null, gives null.
	 */
	private AbstractCustomizaedJoinSequenceTreeStyleGraphNode createNodeModel(INode model)
	{
		if (model == null)
			return null;

		if (model instanceof ITableReferenceNode)
		{
			ITableReferenceNode tableNode = (ITableReferenceNode) model;
			ITableReferenceNodeInExistingAccessPlan tableReference = this.getContext().getAdaptor()
					.getTableReferenceByIdentifier(getContext().getVphInfo(), tableNode.getTableReferenceIdentifier());
			CustomizatedJoinSequenceTreeStyleTableRederenceNode node = new CustomizatedJoinSequenceTreeStyleTableRederenceNode(tableNode,
					tableReference, this);
			return node;
		}
		else if (model instanceof IOperatorNode)
		{
			IOperatorNode operatorNode = (IOperatorNode) model;
			CustomizatedJoinSequenceTreeStyleOperatorNode node = new CustomizatedJoinSequenceTreeStyleOperatorNode(operatorNode, this);
			return node;
		}
		else
		{
			return null;
		}
	}

	/**
	 * <p>
	 * Return the preferred size.
	 * </p>
	 * 
	 * @param model the model
	 * @return the preferred size
	 */
	public static Dimension getNodePreferredSize(AbstractCustomizaedJoinSequenceTreeStyleGraphNode model)
	{
		if (model == null)
		{
			// A null model gets a zero size.
			return new Dimension(0, 0);
		}
		else
		{
			// The size comes from a grid built from tabno, table name, correlation name, access
			// type name and marker. The marker is null when the node has no marker info.
			if (model instanceof CustomizatedJoinSequenceTreeStyleTableRederenceNode)
			{
				CustomizatedJoinSequenceTreeStyleTableRederenceNode tableRefNode = (CustomizatedJoinSequenceTreeStyleTableRederenceNode) model;
				String tabno = tableRefNode.getTabno();
				String tableName = tableRefNode.getTableName();
				String correlationName = tableRefNode.getCorrelationName();
				String accessType = tableRefNode
						.getParent()
						.getContext()
						.getUiAdaptor()
						.getAccessTypeNameOfTableReference(tableRefNode.getParent().getContext().getHintCustomizationModel(),
								tableRefNode.getTableReferenceNodeInExistingAccessPlan());

				TableReferenceMarkerInfo markerInfo = tableRefNode.getMarkerInfo();

				AbstractVPHNodeFigure.Grid grid = LayoutUtility.getJoinSequenceTableReferenceNodeGrid(tabno, tableName, correlationName, accessType,
						markerInfo == null ? null : markerInfo.getMarker());
				return LayoutUtility.getJoinSequenceTableReferenceNodePreferredSize(grid);
			}
			else if (model instanceof CustomizatedJoinSequenceTreeStyleOperatorNode)
			{
				CustomizatedJoinSequenceTreeStyleOperatorNode operatorNode = (CustomizatedJoinSequenceTreeStyleOperatorNode) model;
				AbstractVPHNodeFigure.Grid grid = LayoutUtility.getJoinSequenceJoinNodeGrid(operatorNode.getName());
				return LayoutUtility.getJoinSequenceOperatorNodePreferredSize(grid);

			}
			else
			{
				return new Dimension(0, 0);
			}
		}

	}

	/**
	 * <p>
	 * relayout the model.
	 * </p>
	 */
	public void relayout()
	{
		// Listeners are notified before the layout recomputes preferredSize, so a listener that
		// reads it during the event sees the previous size.
		this.firePropertyChange("CHILDREN_PROP", null, null);
		this.preferredSize = DiagramLayoutUtility.layoutDefinedJoinSequenceWithTreeLayoutAlgorithm(rnodes, maps, connections);
	}

	private void buildupModel()
	{
		if (realModel == null)
		{
			return;
		}

		List<INode> roots = this.realModel.getRoots();
		int count = roots.size();
		for (int i = 0; i < count; i++)
		{

			INode root = roots.get(i);
			AbstractCustomizaedJoinSequenceTreeStyleGraphNode rootNode = this.createNodeModel(root);
			rootNode.setPreferredSize(getNodePreferredSize(rootNode));
			this.maps.put(root, rootNode);

			// Despite its name this list is a FIFO queue: items are read and removed at index 0
			// and appended at the end, which makes the walk breadth-first. Example: root J1 with
			// left T1 and right J2, where J2 has children T2 and T3, gives rnodes J1, T1, J2, T2,
			// T3.
			List<INode> stack = new ArrayList<INode>();
			stack.add(root);
			this.rnodes.add(root);
			this.nodes.add(rootNode);
			while (!stack.isEmpty())
			{
				INode currentNode = stack.get(0);
				// The queue holds core nodes, so the parent's graph node is found through the map
				// filled when that node was enqueued.
				AbstractCustomizaedJoinSequenceTreeStyleGraphNode parentNode = this.maps.get(currentNode);
				stack.remove(0);

				INode left = currentNode.getLeft();
				if (left != null)
				{
					AbstractCustomizaedJoinSequenceTreeStyleGraphNode leftNode = createNodeModel(left);
					leftNode.setPreferredSize(getNodePreferredSize(leftNode));
					this.maps.put(left, leftNode);
					// Child first, then parent, for each edge.
					CustomizaedJoinSequenceTreeStyleConnection con = new CustomizaedJoinSequenceTreeStyleConnection(this, leftNode, parentNode);
					this.connections.add(con);
					stack.add(left);
					this.rnodes.add(left);
					this.nodes.add(leftNode);
				}

				INode right = currentNode.getRight();
				if (right != null)
				{
					AbstractCustomizaedJoinSequenceTreeStyleGraphNode rightNode = createNodeModel(right);
					this.maps.put(right, rightNode);
					rightNode.setPreferredSize(getNodePreferredSize(rightNode));

					CustomizaedJoinSequenceTreeStyleConnection con = new CustomizaedJoinSequenceTreeStyleConnection(this, rightNode, parentNode);
					this.connections.add(con);

					stack.add(right);
					this.rnodes.add(right);
					this.nodes.add(rightNode);
				}

			}
		}

		// Layout runs once, after every root's tree has been added.
		this.preferredSize = DiagramLayoutUtility.layoutDefinedJoinSequenceWithTreeLayoutAlgorithm(this.rnodes, this.maps, this.connections);

	}

	/**
	 * <p>
	 * Return the nodes.
	 * </p>
	 * 
	 * @return the nodes
	 */
	public List<AbstractCustomizaedJoinSequenceTreeStyleGraphNode> getNodes()
	{
		return this.nodes;
	}

	/**
	 * <p>
	 * Add a node for customization.
	 * </p>
	 * 
	 * @param node the node to be added
	 */
	public void addCustomizaedJoinSequenceTreeStyleGraphNode(AbstractCustomizaedJoinSequenceTreeStyleGraphNode node)
	{
		// Null is ignored. An added node goes into nodes only, not into rnodes, maps or
		// connections, so the layout and populateRealModel do not see it.
		if (node != null)
		{
			node.setPreferredSize(getNodePreferredSize(node));
			this.nodes.add(node);
		}
	}

	/**
	 * <p>
	 * Update the actual model with the roots from the diagram model.
	 * </p>
	 */
	public void populateRealModel()
	{

		// The rule's roots are rebuilt from scratch on each call, from whatever
		// DiagramLayoutUtility.getRootNodes picks out of rnodes.
		this.realModel.getRoots().clear();
		this.realModel.getRoots().addAll(DiagramLayoutUtility.getRootNodes(this.rnodes));

	}

	/**
	 * <p>
	 * Return the actual model.
	 * </p>
	 * 
	 * @return the actual model
	 */
	public IJoinSequenceRelatedCustomizationRule getRealModel()
	{
		// Every call rewrites the rule's roots before returning it, so plain reads also update the
		// rule.
		this.populateRealModel();
		return this.realModel;
	}

}
