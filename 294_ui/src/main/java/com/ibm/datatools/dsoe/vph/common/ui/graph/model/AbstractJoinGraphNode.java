package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * <p>
 * This class represents the base node of the join graph type diagram model.
 * </p>
 */
public abstract class AbstractJoinGraphNode extends AbstractVPHGraphicalElement
{

	private JoinGraphDiagramModel parentModel = null;

	/**
	 * @return the parentModel
	 */
	public JoinGraphDiagramModel getParentModel()
	{
		return parentModel;
	}

	// the node model
	private Rectangle bounds = null; // in logic coordinates

	private List<JoinGraphConnection> sourceConnections = new ArrayList<JoinGraphConnection>();

	private List<JoinGraphConnection> targetConnections = new ArrayList<JoinGraphConnection>();

	/**
	 * <p>
	 * Initiates the node with the parent model.
	 * </p>
	 * 
	 * @param parentModel
	 */
	public AbstractJoinGraphNode(JoinGraphDiagramModel parentModel)
	{
		// Bounds start as an empty rectangle so reads before layout never see null.
		this.bounds = new Rectangle(0, 0, 0, 0);
		this.parentModel = parentModel;
	}

	/**
	 * <p>
	 * add a connection to this node .
	 * </p>
	 * 
	 * @param conn the connection
	 */
	void addConnection(JoinGraphConnection conn)
	{
		// A null connection or a self loop is rejected; a connection not touching this node
		// changes nothing.
		if (conn == null || conn.getSource() == conn.getTarget())
		{
			throw new IllegalArgumentException();
		}
		if (conn.getSource() == this)
		{
			this.sourceConnections.add(conn);
			this.firePropertyChange("SOURCE_CONNECTIONS_PROP", null, conn);
		}
		else if (conn.getTarget() == this)
		{
			this.targetConnections.add(conn);
			this.firePropertyChange("TARGET_CONNECTIONS_PROP", null, conn);
		}
	}

	/**
	 * <p>
	 * remove connection from the node.
	 * </p>
	 * 
	 * @param conn the connection to be removed.
	 */
	void removeConnection(JoinGraphConnection conn)
	{
		// Null is rejected; a connection not held by this node still fires its event.
		if (conn == null)
		{
			throw new IllegalArgumentException();
		}
		if (conn.getSource() == this)
		{
			this.sourceConnections.remove(conn);

			this.firePropertyChange("SOURCE_CONNECTIONS_PROP", null, conn);
		}
		else if (conn.getTarget() == this)
		{
			this.targetConnections.remove(conn);

			this.firePropertyChange("TARGET_CONNECTIONS_PROP", null, conn);
		}
	}

	/**
	 * <p>
	 * return the node bound.
	 * </p>
	 * 
	 * @return the node bound
	 */
	public Rectangle getBounds()
	{
		return this.bounds;
	}

	/**
	 * <p>
	 * Set the node bound
	 * </p>
	 * <li>The node bound is the logic location and size on the diagram. <li>The bound will be used to decide the which node to choose when the user clicks on the diagram
	 * <li>
	 * the actually size will be changed based on zoom factor. However, the logic coordinate will remains the same.
	 * 
	 * @param bounds the logic bound of the node
	 */
	public void setBounds(Rectangle bounds)
	{
		this.bounds = bounds;
		// Listeners are notified on every call, whether or not the bounds changed.
		this.firePropertyChange("BOUNDs", null, bounds);
	}

	/**
	 * <p>
	 * Return the source connections.
	 * </p>
	 * 
	 * @return the source connections
	 */
	public List<JoinGraphConnection> getSourceConnections()
	{
		// The live list is returned; direct edits skip the property events.
		return this.sourceConnections;
	}

	/**
	 * <p>
	 * Return the target connections.
	 * </p>
	 * 
	 * @return the target connections
	 */
	public List<JoinGraphConnection> getTargetConnections()
	{
		return this.targetConnections;
	}

}
