package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.util.DiagramLayoutUtility;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphQueryBlockModel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The join graph diagram of one query block: a node for each table reference, a connection for
 * each join edge and, when join predicates are shown, a box of the join predicates of each edge
 * (after the table nodes in the node list).
 */
public class JoinGraphDiagramModel extends AbstractVPHGraphicalElement
{

	private HintCustomizationPanel.UIContext context = null;

	private IJoinGraphQueryBlockModel model = null;

	private List<AbstractJoinGraphNode> nodes = new ArrayList<AbstractJoinGraphNode>();

	private List<JoinGraphConnection> connections = new ArrayList<JoinGraphConnection>();

	private List<JoinPredicatesInfo> joinPredicates = new ArrayList<JoinPredicatesInfo>();

	private boolean showLocalPredicates = false;

	private boolean showJoinPredicates = false;

	/**
	 * Builds the diagram from the query block's join graph. A graph whose layout was never worked
	 * out is laid out here (spring layout) and marked as laid out; the node bounds are then kept in
	 * the query block model.
	 */
	public JoinGraphDiagramModel(IJoinGraphQueryBlockModel model, boolean showLocalPredicates,
			boolean showJoinPredicates, HintCustomizationPanel.UIContext context)
	{
		this.model = model;
		this.context = context;
		this.showLocalPredicates = showLocalPredicates;
		this.showJoinPredicates = showJoinPredicates;

		Map<IJoinGraphNode, JoinGraphNode> maps = new Hashtable<IJoinGraphNode, JoinGraphNode>();
		List<IJoinGraphNode> rnodes = model.getNodes();
		if (rnodes != null)
		{
			for (IJoinGraphNode rnode : rnodes)
			{
				JoinGraphNode node = new JoinGraphNode(rnode, showLocalPredicates, this);
				maps.put(rnode, node);
				nodes.add(node);
			}
		}

		List<IJoinGraphEdge> edges = model.getEdges();
		if (edges != null)
		{
			for (IJoinGraphEdge edge : edges)
			{
				JoinGraphNode source = edge.getSource() == null ? null : maps.get(edge.getSource());
				JoinGraphNode target = edge.getTarget() == null ? null : maps.get(edge.getTarget());
				// an edge to a table reference outside this query block is not drawn
				if (source == null || target == null || source == target)
					continue;
				JoinGraphConnection con = new JoinGraphConnection(source, target);
				con.setRealModel(edge);
				connections.add(con);
				if (edge.getJoinPredicates() != null && !edge.getJoinPredicates().isEmpty())
					joinPredicates.add(new JoinPredicatesInfo(con, this));
			}
		}

		if (!model.isLayoutCalculated())
		{
			DiagramLayoutUtility.layoutJoinGraphWithSpringLayoutAlgorithm(this);
			model.setLayoutCalculated(true);
		}

		if (showJoinPredicates)
			nodes.addAll(joinPredicates);
	}

	public HintCustomizationPanel.UIContext getContext()
	{
		return context;
	}

	public IJoinGraphQueryBlockModel getRealModel()
	{
		return model;
	}

	/**
	 * The table nodes and, when shown, the join predicate boxes (the live list).
	 */
	public List<AbstractJoinGraphNode> getNodes()
	{
		return nodes;
	}

	public List<JoinGraphConnection> getConnections()
	{
		return connections;
	}

	public boolean isShowLocalPredicates()
	{
		return showLocalPredicates;
	}

	/**
	 * Shows or hides the local predicates beside every table node.
	 */
	public void setShowLocalPredicates(boolean show)
	{
		this.showLocalPredicates = show;
		for (AbstractJoinGraphNode node : nodes)
		{
			if (node instanceof JoinGraphNode)
				((JoinGraphNode) node).setShowLocalPredicates(show);
		}
	}

	public boolean isShowJoinPredicates()
	{
		return showJoinPredicates;
	}

	/**
	 * Adds the join predicate boxes to the diagram's children, or takes them away.
	 */
	public void setShowJoinPredicates(boolean show)
	{
		if (this.showJoinPredicates == show)
			return;
		this.showJoinPredicates = show;
		if (show)
			nodes.addAll(joinPredicates);
		else
			nodes.removeAll(joinPredicates);
		this.firePropertyChange(IUIConstant.CHILDREN_PROP, null, null);
		this.firePropertyChange(IUIConstant.SHOW_JOIN_PREDICATES_PROP, null, Boolean.valueOf(show));
	}
}
