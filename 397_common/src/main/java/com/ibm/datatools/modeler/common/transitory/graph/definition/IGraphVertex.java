package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles.IGraphVehicleAcceptor;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IGraphVisitorAcceptor;

import java.io.Serializable;

/**
 * A vertex of a graph that vehicles and visitors can both travel over, and that can be serialized
 * with its graph.
 */
public interface IGraphVertex 
    extends IGraphVehicleAcceptor, IGraphVisitorAcceptor, Serializable {
	    
// Visitation Memory Methods

/**
 * Resets the visitation memory for this IGraphVertex.
 */
public void clearVisitationMemory();

/**
 * Sets this IGraphVertex to be already visited.
 * 
 * This method is part of the visitor
 *   pattern implementation of the
 *   graph framework.  It is invoked
 *   by IGraphVisitor instances to
 *   mark a visited IGraphVertex.
 * 
 */
public void setAsAlreadyVisited();

/**
 * Returns true if this IGraphVertex has been visited.
 * 
 * This method is part of the visitor
 *   pattern implementation of the
 *   graph framework.  It is invoked
 *   by IGraphVisitors to ensure
 *   a given IGraphVertex is not
 *   processed twice during a single
 *   visitation.
 * 
 * @return whether the IGraphVertex
 *     has already been visited
 *     during the visitation of
 *     the IGraph.
 */
public boolean hasAlreadyVisited();

/**
 * Inverse of setAsAlreadyVisited, letting one vertex be cleared without resetting all visitation
 * memory.
 */
public void setAsNotAlreadyVisited();

/**
 * Inverse of hasAlreadyVisited, so callers can test for unvisited vertices without negating.
 */
public boolean hasNotAlreadyVisited();




// Adjacency Methods	

/**
 * Enumerates over the set of IGraphVertex instances
 *   that live on the other end of an 
 *   IGraphEdge connected to this
 *   IGraphVertex.
 * 
 * This operation accepts a
 *   consumer instance and passes
 *   to that consumer the discovered
 *   IGraphVertex instances one
 *   at a time.
 * 
 * @param graphVertexConsumerTemporaryInstance an 
 *     instance of the consumer
 *     class that accepts a
 *     discovered IGraphVertex
 *     over and over
 */
public void enumerateAdjacentGraphVertexSet(IGraphVertexConsumer graphVertexConsumerTemporaryInstance);

/**
 * Enumerates over the set of IGraphVertex instances
 *   that live on the other end of an 
 *   IGraphEdge connected to this
 *   IGraphVertex. Does so with a
 *   stoppable enumeration, meaning
 *   the consumer instance may return
 *   a boolean value indicating whether
 *   enumeration should be continued.
 * 
 * This operation accepts a
 *   consumer instance and passes
 *   to that consumer the discovered
 *   IGraphVertex instances one
 *   at a time.
 * 
 * @param graphVertexConsumerTemporaryInstance an 
 *     instance of the consumer
 *     class that accepts a
 *     discovered IGraphVertex
 *     over and over
 */
public boolean enumerateAdjacentGraphVertexSet(IGraphVertexConsumerConditional graphVertexConsumerTemporaryInstance);

/**
 * Returns the degree, or number of adjacent
 *   IGraphVertex instances related
 *   to this IGraphVertex through IGraphEdge
 *   connections, of this IGraphVertex
 *   instance.
 * 
 * @return the degree, or number of adjacent
 *     IGraphVertex instances related
 *     to this IGraphVertex through IGraphEdge
 *     connections, of this IGraphVertex.
 */
public int getGraphVertexDegree();

/**
 * Returns the value stored on the edge joining this vertex to the given one.
 */
public int getValueOnEdgeConnectedWith(IGraphVertex graphVertex);


// Marker Methods

public void clearMark(IMarker marker);

/**
 * Marks are keyed by IMarker value, so several independent marks can be held on one vertex at
 * once.
 */
public void setMark(IMarker marker);

public boolean isMarkSet(IMarker marker);



}
