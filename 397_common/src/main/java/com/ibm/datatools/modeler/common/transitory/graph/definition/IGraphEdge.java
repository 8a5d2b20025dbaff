package com.ibm.datatools.modeler.common.transitory.graph.definition;

import java.io.Serializable;

// Interface for an undirected graph edge
// An "undirected graph edge" joins two graph vertexes; the two
// vertexes are called "adjacent" since one can be reached from
// the other by simple traversal of this edge
public interface IGraphEdge extends Serializable {
    GraphVertex getJoinedVertex(IGraphVertex callingGraphVertex);
    boolean joins(IGraphVertex referenceGraphVertex, IGraphVertex relatedGraphVertex);
    void remove();

	GraphEdgeValue getGraphEdgeValue();
	void setGraphEdgeValue(GraphEdgeValue graphEdgeValue);
}
