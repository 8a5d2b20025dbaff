package com.ibm.datatools.dsoe.vph.core.model.graph;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;

/**
 * A predicate of a join graph.
 */
public interface IPredicate
{
	public IPropertyContainer getProperties();
	public String getPredicateText();
	public void setPredicateText(String predicateText);
}
