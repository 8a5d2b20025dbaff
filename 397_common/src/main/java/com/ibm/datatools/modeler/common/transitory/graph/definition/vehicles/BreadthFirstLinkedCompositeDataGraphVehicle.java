/*
 * Linked composite whose factory gives each of the two graphs a breadth-first vehicle, with both
 * vehicles sharing the one finalizing visitor.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraph;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IDataGraphVisitorWithFinalizer;

public class BreadthFirstLinkedCompositeDataGraphVehicle extends AbstractLinkedCompositeDataGraphVehicle {
	public BreadthFirstLinkedCompositeDataGraphVehicle(IDataGraph dataGraphA, IDataGraph dataGraphB, IDataGraphVisitorWithFinalizer visitor) {
		super(dataGraphA, dataGraphB, visitor);
	}

	/**
	 * Invoked from the superclass constructor, so it uses only its arguments.
	 */
	protected IRunnableDataGraphVehicle createRunnableDataGraphVehicle(IDataGraph dataGraph, IDataGraphVisitorWithFinalizer visitor) {
		return new BreadthFirstDataGraphVehicle(dataGraph, visitor);
	}
}
