/*
 * Declares an edge of a join graph: two nodes joined by predicates, with an id, properties, a
 * directed flag and the rectangle its predicates are drawn in.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph;

import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import java.util.ArrayList;
import java.util.List;

/**
 * An edge of a join graph: the join predicates between two table references.
 */
public interface IJoinGraphEdge
{
	public IPropertyContainer getProperties();
	public void setProperties(IPropertyContainer props);
	public List<IJoinPredicate> getJoinPredicates();
	public String getId();
	public void setId(String id);
	/**
	 * When JoinGraphQueryBlockModelImpl writes the edge, it leaves out the source attribute if
	 * this is null, and the target attribute the same way.
	 */
	public IJoinGraphNode getSource();
	public void setSource(IJoinGraphNode source);
	public IJoinGraphNode getTarget();
	public void setTarget(IJoinGraphNode target);
	public IRectangle getJoinPredicateBounds();
	public void setJoinPredicateBounds(IRectangle joinPredicateBounds);
	public boolean isDirected();
	public void setDirected(boolean isDirected);
}
