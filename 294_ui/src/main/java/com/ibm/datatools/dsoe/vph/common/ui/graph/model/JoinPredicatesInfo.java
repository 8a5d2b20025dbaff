package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinPredicate;
import com.ibm.datatools.dsoe.vph.core.model.graph.IRectangle;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * The box of the join predicates of a join edge in the join graph. It stands at the middle of the
 * line between the two joined tables and moves with them.
 */
public class JoinPredicatesInfo extends AbstractJoinGraphNode implements PropertyChangeListener
{

	private JoinGraphConnection connection = null;

	private List<String> predicates = new ArrayList<String>();

	public JoinPredicatesInfo(JoinGraphConnection connection, JoinGraphDiagramModel parentModel)
	{
		super(parentModel);
		this.connection = connection;
		IJoinGraphEdge edge = connection.getRealModel();
		if (edge != null && edge.getJoinPredicates() != null)
		{
			for (IJoinPredicate p : edge.getJoinPredicates())
				predicates.add(p.getPredicateText());
		}
		connection.getSource().addPropertyChangeListener(this);
		connection.getTarget().addPropertyChangeListener(this);
		placeAtMiddle();
	}

	public JoinGraphConnection getConnection()
	{
		return connection;
	}

	/**
	 * The texts of the join predicates of the edge.
	 */
	public List<String> getPredicates()
	{
		return predicates;
	}

	/**
	 * Puts the box's top left corner at the middle of the centres of the two joined nodes, and keeps
	 * the place in the edge's join predicate bounds.
	 */
	private void placeAtMiddle()
	{
		Point a = connection.getSource().getBounds().getCenter();
		Point b = connection.getTarget().getBounds().getCenter();
		Rectangle r = new Rectangle((a.x + b.x) / 2, (a.y + b.y) / 2, -1, -1);
		super.setBounds(r);
		IJoinGraphEdge edge = connection.getRealModel();
		if (edge != null && edge.getJoinPredicateBounds() != null)
		{
			IRectangle bds = edge.getJoinPredicateBounds();
			bds.setX(r.x);
			bds.setY(r.y);
		}
	}

	/**
	 * A joined node moved: the box follows.
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		if ("BOUNDs".equals(evt.getPropertyName())) //$NON-NLS-1$
			placeAtMiddle();
	}
}
