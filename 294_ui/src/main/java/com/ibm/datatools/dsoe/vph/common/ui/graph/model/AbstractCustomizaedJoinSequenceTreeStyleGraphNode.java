package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.core.model.customization.INode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * <p>
 * This class represents the base node in the join sequence tree style diagram model.
 * </p>
 * <li>it is the base of customize join sequence model users do.
 */
public abstract class AbstractCustomizaedJoinSequenceTreeStyleGraphNode extends AbstractVPHGraphicalElement
{

	private Dimension preferredSize = null;

	private CustomizatedJoinSequenceTreeStyleGraphDiagramModel parent = null;

	/**
	 * @return the parent
	 */
	public CustomizatedJoinSequenceTreeStyleGraphDiagramModel getParent()
	{
		return parent;
	}

	/**
	 * @return the preferredSize
	 */
	public Dimension getPreferredSize()
	{
		return preferredSize;
	}

	/**
	 * @param preferredSize
	 *            the preferredSize to set
	 */
	public void setPreferredSize(Dimension preferredSize)
	{
		this.preferredSize = preferredSize;
	}

	/**
	 * <p>
	 * Recaculate the preferred size.
	 * </p>
	 */
	public void recaculateSize()
	{
		// Size is derived from the parent model's static sizing rules, so it changes with the
		// displayed text and marker.
		this.preferredSize = CustomizatedJoinSequenceTreeStyleGraphDiagramModel.getNodePreferredSize(this);
	}

	// the node model
	private Rectangle bounds = null; // in logic coordinates

	private List<CustomizaedJoinSequenceTreeStyleConnection> sourceConnections = new ArrayList<CustomizaedJoinSequenceTreeStyleConnection>();

	private List<CustomizaedJoinSequenceTreeStyleConnection> targetConnections = new ArrayList<CustomizaedJoinSequenceTreeStyleConnection>();

	/**
	 * <p>
	 * Initiates the node with the parent model.
	 * </p>
	 * 
	 * @param parent
	 */
	public AbstractCustomizaedJoinSequenceTreeStyleGraphNode(CustomizatedJoinSequenceTreeStyleGraphDiagramModel parent)
	{
		// Bounds and size start empty rather than null so callers can read them before layout
		// runs.
		this.bounds = new Rectangle(0, 0, 0, 0);
		this.preferredSize = new Dimension(0, 0);
		this.parent = parent;
	}

	/**
	 * Fires a bounds change with null values so listeners redraw without a new rectangle.
	 */
	public void relayout()
	{
		this.firePropertyChange("BOUNDs", null, null);
	}

	/**
	 * <p>
	 * add a connection to this node .
	 * </p>
	 * 
	 * @param conn the connection
	 */
	void addConnection(CustomizaedJoinSequenceTreeStyleConnection conn)
	{
		// A null connection or one whose source is its target is rejected; a connection that
		// touches neither end of this node is silently ignored.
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
	void removeConnection(CustomizaedJoinSequenceTreeStyleConnection conn)
	{
		// Null is rejected; removing a connection not in the list still fires the change event.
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
		// Listeners are told of every set, even when the rectangle is unchanged.
		this.firePropertyChange("BOUNDs", null, bounds);
	}

	/**
	 * <p>
	 * Return the source connections.
	 * </p>
	 * 
	 * @return the source connections
	 */
	public List<CustomizaedJoinSequenceTreeStyleConnection> getSourceConnections()
	{
		// The live list is returned, so callers that change it bypass the property events.
		return this.sourceConnections;
	}

	/**
	 * <p>
	 * Return the target connections.
	 * </p>
	 * 
	 * @return the target connections
	 */
	public List<CustomizaedJoinSequenceTreeStyleConnection> getTargetConnections()
	{
		return this.targetConnections;
	}

	/**
	 * <p>
	 * Return the actual model of the customization.
	 * </p>
	 * 
	 * @return the actual model
	 */
	public abstract INode getRealModel();

}
