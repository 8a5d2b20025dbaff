package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.ClioEdge;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.OSet;

import java.util.Collection;
import java.util.Iterator;

/**
 * The element of a join path: the join of two tables, by a join constraint (a foreign key or a
 * user defined constraint) or by the conditions added to it, with its join operation
 * (JoinPathHelper.INNER_JOIN ...) and its edge in the join graph.
 */
public class JoinPathElmImpl extends JoinPathElement
{
	private JoinConstraint constraint;
	private final JoinTable leftTable;
	private final JoinTable rightTable;
	private final int operation;
	private final OSet conditions = new OSet();
	private ClioEdge edge;

	/** The element standing for a join constraint (of a foreign key, its own element). */
	public JoinPathElmImpl(JoinPathElement jc)
	{
		this(jc, JoinPathHelper.INNER_JOIN);
	}

	public JoinPathElmImpl(JoinConstraint jc, int operation)
	{
		this.constraint = jc;
		this.leftTable = jc.getLeftTable();
		this.rightTable = jc.getRightTable();
		this.operation = operation;
	}

	/** An element of two tables with no condition yet. */
	public JoinPathElmImpl(JoinTable leftTable, JoinTable rightTable)
	{
		this.constraint = null;
		this.leftTable = leftTable;
		this.rightTable = rightTable;
		this.operation = JoinPathHelper.INNER_JOIN;
	}

	public JoinConstraint getJoinConstraint()
	{
		return constraint;
	}

	public JoinConstraint getConstraint()
	{
		return constraint;
	}

	public void setJoinConstraint(JoinConstraint jc)
	{
		this.constraint = jc;
	}

	public int getOperation()
	{
		return operation;
	}

	public ClioEdge getEdge()
	{
		return edge;
	}

	public void setEdge(ClioEdge edge)
	{
		this.edge = edge;
	}

	public String getName()
	{
		return constraint != null ? constraint.getName() : JoinPathHelper.convertToString(this);
	}

	public JoinTable getLeftTable()
	{
		return leftTable;
	}

	public JoinTable getRightTable()
	{
		return rightTable;
	}

	/** The left columns of the conditions. */
	public Collection getLeftAttributes()
	{
		OSet columns = new OSet();
		for (Iterator i = getConditions().iterator(); i.hasNext();)
			columns.addElement(((JoinCondition) i.next()).getLeftColumn());
		return columns;
	}

	/** The right columns of the conditions. */
	public Collection getRightAttributes()
	{
		OSet columns = new OSet();
		for (Iterator i = getConditions().iterator(); i.hasNext();)
			columns.addElement(((JoinCondition) i.next()).getRightColumn());
		return columns;
	}

	/** The constraint's conditions, then those added to this element. */
	public Collection getConditions()
	{
		OSet all = new OSet();
		if (constraint instanceof JoinPathElement)
			all.addAll(((JoinPathElement) constraint).getConditions());
		all.addAll(conditions);
		return all;
	}

	public boolean isEmpty()
	{
		return getConditions().isEmpty();
	}

	public boolean isValid()
	{
		for (Iterator i = getConditions().iterator(); i.hasNext();)
			if (!((JoinCondition) i.next()).isValid())
				return false;
		return true;
	}

	public float getCost()
	{
		if (constraint instanceof JoinPathElement)
			return ((JoinPathElement) constraint).getCost();
		return (float) 1.0;
	}

	protected boolean add(JoinCondition cond)
	{
		if (cond == null)
			return false;
		conditions.addElement(cond);
		return true;
	}

	public String toString()
	{
		return JoinPathHelper.convertToString(this);
	}
}
