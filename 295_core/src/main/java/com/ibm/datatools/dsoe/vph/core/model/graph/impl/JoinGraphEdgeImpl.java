/*
 * Edge of the join graph linking a source node to a target node, with an id, a directed flag and a
 * rectangle for where its join predicates are drawn. Join predicates are not stored as objects;
 * getJoinPredicates rebuilds them on each call from the child properties of the JOIN_PREDICATES
 * entry in the edge's property container. The constructor fills the container and a zero-sized
 * rectangle, so both getters return non-null values until a setter passes something else.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph.impl;

import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.graph.GraphModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinPredicate;
import com.ibm.datatools.dsoe.vph.core.model.graph.IRectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * Join graph edge implementation class.
 * 
 *
 */
public class JoinGraphEdgeImpl implements IJoinGraphEdge
{
	private String id = null;
	/**
	 * Both endpoints stay null until their setters are called.
	 */
	private IJoinGraphNode source = null,
		target = null;
	private IPropertyContainer properties = null;
	private IRectangle joinPredicateBounds = null;
	/**
	 * False by default, so a new edge is undirected until setDirected(true) is called.
	 */
	private boolean isDirected = false;

	/**
	 *  Constructor.
	 */
	public JoinGraphEdgeImpl()
	{
		this.properties = GraphModelFactory.newPropertyContainerInstance();
		this.joinPredicateBounds = GraphModelFactory.newRectangleInstance(0,0,0,0);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge#getProperties()
	 */
	@Override
	public IPropertyContainer getProperties()
	{
		return this.properties;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge#setProperties(com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer)
	 */
	@Override
	public void setProperties(IPropertyContainer props)
	{
		this.properties = props;
	}

	/**
	 * Each call builds fresh predicate objects, so editing the returned list or its predicates
	 * does not change the stored properties. Example: a JOIN_PREDICATES entry whose set holds two
	 * properties yields two predicates whose texts are those two values, in the set's order.
	 */
	@Override
	public List<IJoinPredicate> getJoinPredicates()
	{
		List<IJoinPredicate> joinPredicates = new ArrayList<IJoinPredicate>();
		// A missing container, a missing JOIN_PREDICATES entry or an entry without a property set
		// all fall through to an empty list rather than null.
		if(this.properties != null)
		{
			IProperty predicates = this.properties.findPropertyByName("JOIN_PREDICATES");
			if(predicates != null && predicates.getPropertySet() != null)
			{
				List<IProperty> props = predicates.getPropertySet().getAllProperties();
				for(int i = 0; i < props.size(); i++)
				{
					IJoinPredicate p = GraphModelFactory.newJoinPredicateInstance();
					// Only each child property's value is used; its name is ignored.
					p.setPredicateText(props.get(i).getValue());
					joinPredicates.add(p);
				}
				return joinPredicates;
			}
		}
		return joinPredicates;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge#getId()
	 */
	@Override
	public String getId()
	{
		return this.id;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge#setId(java.lang.String)
	 */
	@Override
	public void setId(String id)
	{
		this.id = id;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge#getSource()
	 */
	@Override
	public IJoinGraphNode getSource()
	{
		return this.source;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge#setSource(com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode)
	 */
	@Override
	public void setSource(IJoinGraphNode source)
	{
		this.source = source;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge#getTarget()
	 */
	@Override
	public IJoinGraphNode getTarget()
	{
		return this.target;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge#setTarget(com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode)
	 */
	@Override
	public void setTarget(IJoinGraphNode target)
	{
		this.target = target;
	}
	/**
	 * @return joinPredicateBounds.
	 */
	@Override
	public IRectangle getJoinPredicateBounds()
	{
		return joinPredicateBounds;
	}
	
	@Override
	public void setJoinPredicateBounds(IRectangle joinPredicateBounds)
	{
		this.joinPredicateBounds = joinPredicateBounds;
	}
	
	@Override
	public boolean isDirected()
	{
		return this.isDirected;
	}

	@Override
    public void setDirected(boolean isDirected)
    {
	    this.isDirected = isDirected;
    }

}
