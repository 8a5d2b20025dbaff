package com.ibm.datatools.modeler.common.transitory.graph.definition.visitors;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertex;

/**
 * Intended to be implemented by visitors of graph vertices.
 */
public interface IGraphVisitor
{
	/**
	 * The acceptor will cause the visitor to visit the <code>graphVertex</code>.
	 * 
	 * @param graphVertex -
	 *            the element to visit.
	 */
	public void visit(IGraphVertex graphVertex);
}
