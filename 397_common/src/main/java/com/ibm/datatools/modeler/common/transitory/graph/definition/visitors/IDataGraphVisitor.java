package com.ibm.datatools.modeler.common.transitory.graph.definition.visitors;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraphVertex;

/**
 * Intended to be implemented by visitors of data graph vertices.
 */
public interface IDataGraphVisitor
{
	/**
	 * The acceptor will cause the visitor to visit the <code>dataGraphVertex</code>.
	 * 
	 * @param dataGraphVertex -
	 *            the element to visit.
	 */
	public void visit(IDataGraphVertex dataGraphVertex);
}
