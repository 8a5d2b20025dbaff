/*
 * Builds the diagram for a join sequence query block: one view node per model node, one connection
 * from each child to its parent, and a tree layout. The model constructor walks each root's binary
 * tree breadth first, using two queues kept in step, one of model nodes and one of their view
 * nodes, so each child's connection is attached to the right parent. Table reference nodes become
 * JoinSequenceTableReferenceNode and every other kind becomes JoinSequenceOperatorNode. The
 * model-to-view map and the connection list are kept for relayout, which table reference nodes
 * call when their marker changes. The context-only constructor starts from a fresh query block
 * model and leaves the map and connections null.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.util.DiagramLayoutUtility;
import com.ibm.datatools.dsoe.vph.core.model.graph.GraphModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceQueryBlockModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceTableReferenceNode;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The join sequence graph diagram
 * 
 * 
 */
public class JoinSequenceGraphDiagramModel extends
		AbstractVPHGraphicalElement
{

	private HintCustomizationPanel.UIContext context = null;

	private List<AbstractJoinSequenceNode> nodes = null;

	private IJoinSequenceQueryBlockModel model = null;

	private List<JoinSequenceGraphConnection> conns = null;

	/**
	 * Filled only by the model constructor; when the context-only constructor is used, relayout
	 * passes a null map and a null connection list to the layout utility.
	 */
	private Map<IJoinSequenceNode, AbstractJoinSequenceNode> maps = null;

	public JoinSequenceGraphDiagramModel(HintCustomizationPanel.UIContext context)
	{
		this.context = context;
		this.nodes = new ArrayList<AbstractJoinSequenceNode>();
		this.model = GraphModelFactory.newJoinSequenceQueryBlockModelInstance();
	}

	public HintCustomizationPanel.UIContext getContext()
	{
		return this.context;
	}

	/**
	 * Returns null for null input. Any node that is not a table reference is cast to an operator
	 * node, and that cast throws ClassCastException if the node is neither kind.
	 */
	private AbstractJoinSequenceNode createViewNode(IJoinSequenceNode m)
	{
		if (m == null)
			return null;
		if (m instanceof IJoinSequenceTableReferenceNode)
			return new JoinSequenceTableReferenceNode((IJoinSequenceTableReferenceNode) m, this);
		else
			return new JoinSequenceOperatorNode((IJoinSequenceOperatorNode)m, this);
	}

	public JoinSequenceGraphDiagramModel(IJoinSequenceQueryBlockModel model,
			HintCustomizationPanel.UIContext context)
	{
		this.context = context;
		this.maps = new Hashtable<IJoinSequenceNode, AbstractJoinSequenceNode>();
		this.nodes = new ArrayList<AbstractJoinSequenceNode>();
		this.model = model;

		List<IJoinSequenceNode> roots = this.model.getRoots();
		// Index 0 of both queues always refers to the same node, because entries are added and
		// removed from both together.
		List<IJoinSequenceNode> pendingModels = new ArrayList<IJoinSequenceNode>();
		List<AbstractJoinSequenceNode> pendingNodes = new ArrayList<AbstractJoinSequenceNode>();

		int count = roots.size();
		conns = new ArrayList<JoinSequenceGraphConnection>();

		for (int i = 0; i < count; i++)
		{
			IJoinSequenceNode root = roots.get(i);
			AbstractJoinSequenceNode node = createViewNode(root);
			pendingModels.add(root);
			pendingNodes.add(node);
			this.maps.put(root, node);
			this.nodes.add(node);

			// Breadth first: for root J with left T1 and right T2, nodes receives J, T1 and T2 in
			// that order, and the connections are T1 to J and T2 to J.
			while (!pendingModels.isEmpty())
			{
				IJoinSequenceNode currentModel = pendingModels.get(0);
				pendingModels.remove(0);
				AbstractJoinSequenceNode parentNode = pendingNodes.get(0);
				pendingNodes.remove(0);
				IJoinSequenceNode left = currentModel.getLeft();
				if (left != null)
				{
					AbstractJoinSequenceNode left_node = createViewNode(left);
					pendingModels.add(left);
					pendingNodes.add(left_node);

					this.nodes.add(left_node);
					this.maps.put(left, left_node);

					// The child view node is passed first and the parent second.
					JoinSequenceGraphConnection con = new JoinSequenceGraphConnection(
							left_node, parentNode);

					conns.add(con);

				}
				IJoinSequenceNode right = currentModel.getRight();
				if (right != null)
				{
					AbstractJoinSequenceNode right_node = createViewNode(right);
					pendingModels.add(right);
					pendingNodes.add(right_node);

					this.nodes.add(right_node);
					this.maps.put(right, right_node);

					JoinSequenceGraphConnection con = new JoinSequenceGraphConnection(
							right_node, parentNode);

					conns.add(con);
				}

			}

		}

		// Layout runs once, after every root's tree has been built, and receives the query block
		// model, the map and the connection list.
		DiagramLayoutUtility.layoutJoinSequenceGraphWithTreeLayoutAlgorithm(this.model, maps, conns);
	}

	public void relayout()
	{
		DiagramLayoutUtility.layoutJoinSequenceGraphWithTreeLayoutAlgorithm(this.model, maps, conns);
	}

	public IJoinSequenceQueryBlockModel getRealModel()
	{
		return this.model;
	}

	public List<AbstractJoinSequenceNode> getNodes()
	{
		return this.nodes;
	}

	public void addNode(AbstractJoinSequenceNode node)
	{
		if(node != null)
		{
			this.nodes.add(node);
			// Fires CHILDREN_PROP with the added node as the new value; neither the map nor the
			// connection list is updated.
			this.firePropertyChange(IUIConstant.CHILDREN_PROP, null, node);
		}
	}

	public void removeNode(AbstractJoinSequenceNode node)
	{
		if(node != null)
		{
			this.nodes.remove(node);
			// Fires the same event as addNode, with the removed node as the new value, so the
			// event alone does not say whether the node was added or removed.
			this.firePropertyChange(IUIConstant.CHILDREN_PROP, null, node);
		}
	}

}
