package com.ibm.datatools.modeler.common.transitory.graph.definition;

// Interface for a directed graph edge, which extends the definition of an
// undirected graph edge by explicitly assigning directional roles to the vertexes
// joined by this edge

public interface IDirectedGraphEdge extends IGraphEdge {
    boolean isDirectingGraphVertex(IGraphVertex callingGraphVertex);
}
