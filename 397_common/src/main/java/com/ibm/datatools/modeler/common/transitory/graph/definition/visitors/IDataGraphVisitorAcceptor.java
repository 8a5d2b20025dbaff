package com.ibm.datatools.modeler.common.transitory.graph.definition.visitors;

/**
 * Intended to be implemented by elements of the data model and data graphs so
 * that these elements can be part of a visitation operation.
 */
public interface IDataGraphVisitorAcceptor
{
	/**
	 * The acceptor will cause the <code>dataGraphVisitor</code> to visit
	 * itself.
	 * 
	 * @param dataGraphVisitor - the visitor to visit the implementer of the acceptor interface.
	 */
	public void accept(IDataGraphVisitor dataGraphVisitor);
}
