package com.ibm.datatools.dsoe.vph.core.model.graph.impl;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.graph.GraphModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.IPredicate;

/**
 *  Abstract predicate implementation class.
 * 
 *
 */
public abstract class AbstractPredicate implements IPredicate
{
	private IPropertyContainer properties = null;
	/**
	 * Predicate text stays null until setPredicateText is called; nothing here validates or trims
	 * it.
	 */
	private String predicateText = null;
	
	public AbstractPredicate()
	{
		super();
		// Each predicate gets its own property container at construction, so getProperties is
		// non-null from the start.
		this.properties = GraphModelFactory.newPropertyContainerInstance();
	}
	/**
	 *  Return properties.
	 * 
	 * @return the property container
	 */
	public IPropertyContainer getProperties(){
		return this.properties;
	}
	
	/**
	 * Returns the predicateText.
	 * @return String
	 */
	public String getPredicateText()
	{
		return predicateText;
	}

	/**
	 * Sets the predicateText.
	 * @param predicateText The predicateText to set
	 */
	public void setPredicateText(String predicateText)
	{
		this.predicateText = predicateText;
	}

}
