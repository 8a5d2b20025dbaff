package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * A connection of the join sequence graph, from a child node to its parent join.
 * </p>
 * <li>Made, it is added to the source and target nodes; disconnect removes it from both.
 */
public class JoinSequenceGraphConnection extends AbstractVPHGraphicalElement
{

	private AbstractJoinSequenceNode source = null;

	private AbstractJoinSequenceNode target = null;

	private boolean connected = false;

	private List<ConnectionBendpoint> bendpoints = new ArrayList<ConnectionBendpoint>();

	public JoinSequenceGraphConnection(AbstractJoinSequenceNode source, AbstractJoinSequenceNode target)
	{
		this.source = source;
		this.target = target;
		reconnect();
	}

	public AbstractJoinSequenceNode getSource()
	{
		return source;
	}

	public AbstractJoinSequenceNode getTarget()
	{
		return target;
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
