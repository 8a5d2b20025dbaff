package com.ibm.datatools.modeler.common.transitory.graph.definition;

// Interface for a directed graph vertex, which extends the definition of an
// undirected graph vertex by categorizing the set of adjacent vertexes as
// "origin" vertexes or "dependent" vertexes. 

public interface IDirectedGraphVertex extends IGraphVertex {

    public static final byte IN_DIRECTION = 0;
    public static final byte OUT_DIRECTION = 1;

    void enumerateAdjacentDirectedGraphVertexSet(IDirectedGraphVertexConsumer directedGraphVertexConsumer);
    void enumerateAdjacentDirectedGraphVertexSet(byte direction, IDirectedGraphVertexConsumer directedGraphVertexConsumer);
    void enumerateAdjacentDirectedGraphVertexSetSortedByEdgeValue(byte direction, IDirectedGraphVertexConsumer directedGraphVertexConsumer);
    boolean enumerateAdjacentDirectedGraphVertexSet(IDirectedGraphVertexConsumerConditional directedGraphVertexConsumer);
    boolean enumerateAdjacentDirectedGraphVertexSet(byte direction, IDirectedGraphVertexConsumerConditional directedGraphVertexConsumer);
	
    int getValueOnEdgeTo(IGraphVertex otherGraphVertex);
    int getValueOnEdgeFrom(IGraphVertex otherGraphVertex);
    
	boolean isOriginVertex();
	boolean isFocalVertex();

    void enumerateOriginVertices(IDirectedGraphVertexConsumer directedGraphVertexConsumer);
}
