package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.OSet;

import java.util.Collection;
import java.util.Iterator;

/**
 * The base of join constraints: a name, the left and right tables and their paired columns
 * (JoinColumn), whether it comes from the catalog, and the path element standing for it in the
 * join graph.
 */
public abstract class AbstractJoinConstraint extends JoinPathElement
{
	protected String name;
	protected JoinTable leftTable;
	protected JoinTable rightTable;
	protected OSet leftAttributes = new OSet();
	protected OSet rightAttributes = new OSet();
	protected boolean isFromCatalog;
	protected JoinPathElmImpl jpeImpl;

	public String getName()
	{
		return name;
	}

	public JoinTable getLeftTable()
	{
		return leftTable;
	}

	public JoinTable getRightTable()
	{
		return rightTable;
	}

	public Collection getLeftAttributes()
	{
		return leftAttributes;
	}

	public Collection getRightAttributes()
	{
		return rightAttributes;
	}

	public boolean isFromCatalog()
	{
		return isFromCatalog;
	}

	/** The path element of this constraint in the join graph. */
	public JoinPathElmImpl getJPE()
	{
		return jpeImpl;
	}

	/** Whether the other constraint joins the same tables on the same columns. */
	public boolean matches(AbstractJoinConstraint other)
	{
		if (other == null)
			return false;
		return leftTable.equals(other.getLeftTable()) && rightTable.equals(other.getRightTable())
			&& leftAttributes.equals(other.getLeftAttributes()) && rightAttributes.equals(other.getRightAttributes());
	}

	/** The conditions left column = right column, one for each pair of columns. */
	public Collection getConditions()
	{
		OSet conditions = new OSet();
		Iterator l = leftAttributes.iterator();
		Iterator r = rightAttributes.iterator();
		while (l.hasNext() && r.hasNext())
			conditions.add(new JoinConditionImpl((JoinColumn) l.next(), "=", (JoinColumn) r.next()));
		return conditions;
	}

	public boolean isEmpty()
	{
		return leftAttributes.isEmpty();
	}

	public boolean isValid()
	{
		return leftTable != null && rightTable != null && leftAttributes.size() == rightAttributes.size();
	}

	public float getCost()
	{
		return (float) 1.0;
	}

	/** Adds the columns of an equality condition between the two tables. */
	protected boolean add(JoinCondition cond)
	{
		if (cond == null || !cond.isValid() || !"=".equals(cond.getOperator()))
			return false;
		leftAttributes.addElement(cond.getLeftColumn());
		rightAttributes.addElement(cond.getRightColumn());
		return true;
	}
}
