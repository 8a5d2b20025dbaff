/*
 * Common contract for graphs: counts, enumeration of vertices and edges, visitation and marker
 * bookkeeping, traversal by a vehicle, configuration reset and saving to a file.
 * GraphFactory.loadGraph reads a graph back by deserializing one object and casting it to IGraph,
 * which is why every implementation must be serializable.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.transitory.graph.configuration.IAcceptGraphBuilder;
import com.ibm.datatools.modeler.common.transitory.graph.configuration.IGraphConfiguration;
import com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles.IGraphVehicle;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IGraphVisitorAcceptor;

import java.io.Serializable;

// Interface for all graphs
// Note: All implementing sub-interfaces and classes MUST be serializable!
public interface IGraph extends IGraphVisitorAcceptor, IGraphFocusProvider, IAcceptGraphBuilder, Serializable {

	int getGraphSize();
	int getGraphOrder();

    void enumerateGraphVertexSet(IGraphVertexConsumer graphVertexConsumer);
    void enumerateGraphEdgeSet(IGraphEdgeConsumer graphEdgeConsumer);

	void clearVisitationMemory();

    /**
     * A marker is obtained here and then set, tested and cleared per vertex through GraphVertex's
     * mark methods.
     */
    IMarker getNewMarker();
    void clearAllMarks(IMarker marker);

	void traverse(IGraphVehicle graphVehicle);
	
	void resetGraphConfiguration(IGraphConfiguration graphConfiguration);
	
	void save(String qualifiedFileName);
}
