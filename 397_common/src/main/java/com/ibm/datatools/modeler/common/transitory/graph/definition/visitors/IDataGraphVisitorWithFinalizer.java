package com.ibm.datatools.modeler.common.transitory.graph.definition.visitors;

/**
 * Intended to be implemented by specialized visitors that need to do some 
 * additional work once the visitation has concluded.
 */
public interface IDataGraphVisitorWithFinalizer extends IDataGraphVisitor
{
	/**
	 * Allows the visitor to perform an all/none type operation dependent
	 * upon the elements it visited.
	 * 
	 * Usage model e.g. a visitor wants to detect n number of "special" elements
	 * it may encounter in the course of visiting all other kind of elements in
	 * a graph.
	 */
	public void finalizeVisitation();
}
