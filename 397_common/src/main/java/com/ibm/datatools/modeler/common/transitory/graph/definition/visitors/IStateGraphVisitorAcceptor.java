package com.ibm.datatools.modeler.common.transitory.graph.definition.visitors;

/**
 * Intended to be implemented by elements of the data model and data graphs so
 * that these elements can be part of a visitation operation.
 */
public interface IStateGraphVisitorAcceptor
{
	/**
	 * The acceptor will cause the <code>stateGraphVisitor</code> to visit
	 * itself.
	 * 
	 * @param stateGraphVisitor - the visitor to visit the implementer of the acceptor interface.
	 */
	public void accept(IStateGraphVisitor stateGraphVisitor);
}
