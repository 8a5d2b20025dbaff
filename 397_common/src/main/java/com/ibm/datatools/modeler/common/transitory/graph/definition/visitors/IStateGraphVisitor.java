package com.ibm.datatools.modeler.common.transitory.graph.definition.visitors;

/**
 * Intended to be implemented by visitor of state data graphs.
 */
public interface IStateGraphVisitor
{
}
