/*
 * Represents a predicate that only groups other predicates. The side, table, query block, column
 * and operator accessors all return null, and its content is reached only through getChildren.
 * Children can be set at once with setChildren, or added one at a time with addChild. Those added
 * with addChild are staged in an ordered list and become visible only after updateChildrenWithTemp
 * copies them into the array.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.impl.PredicatesImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class CompoundPredicateImpl extends PredicateImpl
{
	private final static String className=CompoundPredicateImpl.class.getName();
	/**
	 * Array returned through getChildren; replaced wholesale by setChildren or
	 * updateChildrenWithTemp.
	 */
	private PredicateImpl children[];
	
	/**
	 * Staging list that is null until the first addChild and is reset to null after each transfer.
	 */
	private ArrayList childrenTemp=null;
	
	@Override
	protected boolean loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo) throws SQLException
	{
		// The result of the parent load is ignored, and true is always returned, which in this
		// package signals that child objects still need to be built.
		super.loadData(data, epInfo);
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl#getLHS()
	 */
	@Override
	public SideType getLHS() {
		// A compound node has no single left or right side, so this and the other side, table,
		// block, column and operator accessors return null.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl#getRHS()
	 */
	@Override
	public SideType getRHS() {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl#getLeftQueryBlock()
	 */
	@Override
	public QueryBlock getLeftQueryBlock() {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl#getRightQueryBlock()
	 */
	@Override
	public QueryBlock getRightQueryBlock() {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl#getLeftTable()
	 */
	@Override
	public TableRef getLeftTable() {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl#getRightTable()
	 */
	@Override
	public TableRef getRightTable() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl#getLeftColumn()
	 */
	@Override
	public Column getLeftColumn() {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl#getRightColumn()
	 */
	@Override
	public Column getRightColumn() {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl#getChildren()
	 */
	@Override
	public Predicates getChildren() {
		// Wraps the current array on each call, so children still waiting in childrenTemp are not
		// included.
		return new PredicatesImpl(children);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl#getOperator()
	 */
	@Override
	public PredicateOperator getOperator() {
		return null;
	}
	
	void setChildren(PredicateImpl children[])
	{
		this.children=children;
	}
	
	void addChild(PredicateImpl child)
	{
		if (childrenTemp==null)
			childrenTemp=new ArrayList();
		
		// Skips null entries and every entry whose number is less than or equal to the new one, so
		// equal numbers keep arrival order: existing numbers 2,5,5,8 plus a new 5 gives position
		// 3.
		int addPositon=0;
		
		//keep children ordered by predicate number
		while((addPositon<childrenTemp.size())&&
			  (
			   (childrenTemp.get(addPositon)==null)||
			   (((PredicateImpl)childrenTemp.get(addPositon)).getNo()<=child.getNo())
			  )
			 ) addPositon++;
		
		childrenTemp.add(addPositon,child);
	}
	
	void updateChildrenWithTemp()
	{
		if (childrenTemp==null) return;
		// Replaces any array given earlier to setChildren instead of appending to it.
		children=(PredicateImpl[])childrenTemp.toArray(new PredicateImpl[childrenTemp.size()]);
		childrenTemp.clear();
		childrenTemp=null;
	}
	
	//no need to destroy left and right tablex and queryblock 
	//because they would be destroyed by transform
	@Override
	void dispose()
	{
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
		
		super.dispose();
		
		if (children!=null)
		{
			for(int i=0; i<children.length; i++)
			{
				// Slots are only cleared, not disposed, so the child predicates themselves are
				// left intact.
				children[i]=null;
			}
			children=null;
		}
		
		if (childrenTemp!=null)
		{
			childrenTemp.clear();
			childrenTemp=null;
		}
	}
}
