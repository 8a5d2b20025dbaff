package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * <p>
 * This class represents the base node for the join sequence graph style diagram model.
 * </p>
 */
public class AbstractJoinSequenceNode extends AbstractVPHGraphicalElement
{

	private JoinSequenceGraphDiagramModel parentModel = null;

	/**
	 * @return the parentModel
	 */
	public JoinSequenceGraphDiagramModel getParentModel()
	{
		return parentModel;
	}

	// the node model
	private Rectangle bounds = null; // in logic coordinates

	private List<JoinSequenceGraphConnection> sourceConnections = new ArrayList<JoinSequenceGraphConnection>();

	private List<JoinSequenceGraphConnection> targetConnections = new ArrayList<JoinSequenceGraphConnection>();

	/**
	 * <p>
	 * Initiates the node with the parent model.
	 * </p>
	 * 
	 * @param parentModel
	 */
	public AbstractJoinSequenceNode(JoinSequenceGraphDiagramModel parentModel)
	{
		// Bounds start empty instead of null so they can be read before layout.
		this.bounds = new Rectangle(0, 0, 0, 0);
		this.parentModel = parentModel;
	}

	public void relayout()
	{
		// Fires a bounds change with null values to force listeners to redraw.
		this.firePropertyChange("BOUNDs", null, null);
	}

	/**
	 * <p>
	 * add a connection to this node .
	 * </p>
	 * 
	 * @param conn the connection
	 */
	void addConnection(JoinSequenceGraphConnection conn)
	{
		// Null and self loops are rejected; a connection touching neither end is ignored.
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
	void removeConnection(JoinSequenceGraphConnection conn)
	{
		// Null is rejected; a connection not in the list still triggers an event.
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
		// Every call notifies listeners, even with identical bounds.
		this.firePropertyChange("BOUNDs", null, bounds);
	}

	/**
	 * <p>
	 * Return the source connections.
	 * </p>
	 * 
	 * @return the source connections
	 */
	public List<JoinSequenceGraphConnection> getSourceConnections()
	{
		return this.sourceConnections;
	}

	/**
	 * <p>
	 * Return the target connections.
	 * </p>
	 * 
	 * @return the target connections
	 */
	public List<JoinSequenceGraphConnection> getTargetConnections()
	{
		return this.targetConnections;
	}

}
