/*
 * Graph of data-carrying vertices that can build a breadth-first vehicle around a visitor and run
 * such a vehicle over itself.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles.IDataGraphVehicle;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IDataGraphVisitor;

// Interface for a graph that holds data
public interface IDataGraph extends IStateGraph {

    IDataGraphVehicle createBreadthFirstDataGraphVehicle(IDataGraphVisitor dataGraphVisitor);

    void traverse(IDataGraphVehicle dataGraphVehicle);

}
