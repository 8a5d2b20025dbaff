/*
 * Vertex of the join graph standing for one table reference, with an id, a layout rectangle and a
 * property container that also carries its local predicates. The constructor fills the container,
 * table reference and a zero-sized rectangle from the graph model factory, so the getters return
 * non-null values until a setter passes something else. getLocalPredicates rebuilds predicate
 * objects from the LOCAL_PREDICATES entry on every call.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph.impl;

import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.graph.GraphModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.ILocalPredicate;
import com.ibm.datatools.dsoe.vph.core.model.graph.IRectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * Join graph node implementation class.
 * 
 *
 */
public class JoinGraphNodeImpl implements IJoinGraphNode
{

	/**
	 * Null until setId is called.
	 */
	private String id = null;
	// properties for the node, including its local predicates.
	private IPropertyContainer properties = null;

	private ITableReferenceIdentifier tableReference = null;

	private IRectangle bounds = null;

	/**
	 * Create a new join graph node instance.
	 */
	public JoinGraphNodeImpl()
	{
		this.properties = GraphModelFactory.newPropertyContainerInstance();
		this.tableReference = GraphModelFactory.newTableReferenceInstance();
		this.bounds = GraphModelFactory.newRectangleInstance(0,0,0,0);
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode#getTableReference()
	 */
	@Override
	public ITableReferenceIdentifier getTableReference()
	{
		return this.tableReference;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode#setTableReference(com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier)
	 */
	@Override
	public void setTableReference(ITableReferenceIdentifier tableReference)
	{
		this.tableReference = tableReference;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode#getProperties()
	 */
	@Override
	public IPropertyContainer getProperties()
	{
		return this.properties;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode#getLocalPredicates()
	 */
	@Override
	public List<ILocalPredicate> getLocalPredicates()
	{
		// Each call returns new predicate objects, so changes to them are not written back to the
		// properties. Example: a LOCAL_PREDICATES entry whose set holds three properties gives
		// three predicates carrying those values in the set's order.
		List<ILocalPredicate> localPredicates = new ArrayList<ILocalPredicate>();
		// With no container, no LOCAL_PREDICATES entry or no property set under it, the result is
		// an empty list, never null.
		if(this.properties != null)
		{
			IProperty predicates = this.properties.findPropertyByName("LOCAL_PREDICATES");
			if(predicates != null && predicates.getPropertySet() != null)
			{
				List<IProperty> props = predicates.getPropertySet().getAllProperties();
				for(int i = 0; i < props.size(); i++)
				{
					ILocalPredicate p = GraphModelFactory.newLocalPredicateInstance();
					// Only the child property's value becomes the predicate text; its name is
					// ignored.
					p.setPredicateText(props.get(i).getValue());
					localPredicates.add(p);
				}
				return localPredicates;
			}
		}
		return localPredicates;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode#getId()
	 */
	@Override
	public String getId()
	{
		return this.id;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode#setId(java.lang.String)
	 */
	@Override
	public void setId(String str)
	{
		this.id = str;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode#setProperties(com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer)
	 */
	@Override
	public void setProperties(IPropertyContainer props)
	{
		// Replacing the container also changes what getLocalPredicates and
		// getTableAccessRelatedProperties read.
		this.properties = props;
	}

	/**
	 * @return bounds.
	 */
	@Override
	public IRectangle getBounds()
	{
		return bounds;
	}

	@Override
	public void setBounds(IRectangle bounds)
	{
		this.bounds = bounds;
	}

	/**
	 * Returns the same container as getProperties, not a separate one, so changes through either
	 * are seen by both.
	 */
	public IPropertyContainer getTableAccessRelatedProperties() {
		return this.properties;
	}
}
