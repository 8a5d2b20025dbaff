package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * A connection of the customized join sequence tree (the join sequence the user defines), from a child node to its parent operator.
 * </p>
 * <li>Made, it is added to the source and target nodes; disconnect removes it from both.
 */
public class CustomizaedJoinSequenceTreeStyleConnection extends AbstractVPHGraphicalElement
{
	private CustomizatedJoinSequenceTreeStyleGraphDiagramModel parent = null;

	public CustomizatedJoinSequenceTreeStyleGraphDiagramModel getParent()
	{
		return parent;
	}

	private AbstractCustomizaedJoinSequenceTreeStyleGraphNode source = null;

	private AbstractCustomizaedJoinSequenceTreeStyleGraphNode target = null;

	private boolean connected = false;

	private List<ConnectionBendpoint> bendpoints = new ArrayList<ConnectionBendpoint>();

	public CustomizaedJoinSequenceTreeStyleConnection(CustomizatedJoinSequenceTreeStyleGraphDiagramModel parent, AbstractCustomizaedJoinSequenceTreeStyleGraphNode source, AbstractCustomizaedJoinSequenceTreeStyleGraphNode target)
	{
		this.parent = parent;
		this.source = source;
		this.target = target;
		reconnect();
	}

	public AbstractCustomizaedJoinSequenceTreeStyleGraphNode getSource()
	{
		return source;
	}

	public AbstractCustomizaedJoinSequenceTreeStyleGraphNode getTarget()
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
