package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * A connection of the join graph: a join predicate between two table nodes.
 * </p>
 * <li>Made, it is added to the source and target nodes; disconnect removes it from both.
 */
public class JoinGraphConnection extends AbstractVPHGraphicalElement
{

	private AbstractJoinGraphNode source = null;

	private AbstractJoinGraphNode target = null;

	private boolean connected = false;

	private IJoinGraphEdge realModel = null;

	private List<ConnectionBendpoint> bendpoints = new ArrayList<ConnectionBendpoint>();

	public JoinGraphConnection(AbstractJoinGraphNode source, AbstractJoinGraphNode target)
	{
		this.source = source;
		this.target = target;
		reconnect();
	}

	public AbstractJoinGraphNode getSource()
	{
		return source;
	}

	public AbstractJoinGraphNode getTarget()
	{
		return target;
	}

	/**
	 * The join edge of the join graph model this connection shows (null when made without one).
	 */
	public IJoinGraphEdge getRealModel()
	{
		return realModel;
	}

	public void setRealModel(IJoinGraphEdge realModel)
	{
		this.realModel = realModel;
	}

	public boolean isConnected()
	{
		return connected;
	}

	/**
	 * <p>
	 * The bend points of the connection (the live list: the layout fills it, then calls relayout).
	 * </p>
	 */
	public List<ConnectionBendpoint> getBendpoints()
	{
		return bendpoints;
	}

	/**
	 * Tells the edit part that the bend points changed.
	 */
	public void relayout()
	{
		this.firePropertyChange("BENDPOINTS", null, null);
	}

	/**
	 * <p>
	 * Removes the connection from its source and target nodes.
	 * </p>
	 */
	public void disconnect()
	{
		if (connected)
		{
			source.removeConnection(this);
			target.removeConnection(this);
			connected = false;
		}
	}

	/**
	 * <p>
	 * Adds the connection to its source and target nodes again.
	 * </p>
	 */
	public void reconnect()
	{
		if (!connected)
		{
			source.addConnection(this);
			target.addConnection(this);
			connected = true;
		}
	}
}
