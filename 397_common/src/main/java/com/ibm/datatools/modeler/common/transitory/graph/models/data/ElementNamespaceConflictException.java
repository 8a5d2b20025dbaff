package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * The ElementNamespaceConflictException is thrown whenever
 * an attempt is made to associate a duplicate name with
 * an element in which an existent element is already
 * associated with a collection in which the element must have
 * a unique name.
 */
public class ElementNamespaceConflictException
	extends DataModelCheckedException
{}
