/*
 * Vertex of a directed graph that keeps every edge it touches in its incident edge set, whichever
 * end it is on. It tells outgoing from incoming edges by asking each edge whether this vertex is
 * its directing end. Adding an edge creates one edge object through the owning graph and registers
 * it on both endpoints. Neighbour queries, degree counts, edge lookups and edge-value updates scan
 * that incident set through consumer callbacks, passing on the vertex at the other end of each
 * matching edge. Sorted enumeration first copies the matching edges into an insertion-sorted
 * vector and then walks it.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractVector;
import com.ibm.datatools.modeler.common.utilities.mutables.MutableBoolean;
import com.ibm.datatools.modeler.common.utilities.mutables.MutableInteger;

public abstract class DirectedGraphVertex 
extends GraphVertex
implements IDirectedGraphVertex {
	
	/**
	 * Typed wrapper over the AbstractVector storage, so sorted edges can be read and inserted as
	 * graph edges without a cast at each call site.
	 */
	private class EdgeVector extends AbstractVector {
		
		public IGraphEdge elementAt(int index) {
			return (IGraphEdge)vector.elementAt(index);
		}
		
		public void insertElementAt(IGraphEdge edge, int index) {
			vector.insertElementAt(edge, index);
		}
		
		public void enumerateGraphEdges(IGraphEdgeConsumer consumer) {
			for (int i=0; i<vector.size(); i++)
				consumer.consumeGraphEdge((IGraphEdge)vector.elementAt(i));
		}
		
	}
	
	/**
	 * Builds a list in ascending edge-value order one edge at a time. Each new edge is placed just
	 * after the last existing edge with a strictly smaller value, scanning from the end.
	 */
	private class SortingGraphEdgeConsumer implements IGraphEdgeConsumer{
		
		final EdgeVector sortedEdges;
		
		private SortingGraphEdgeConsumer() {
			sortedEdges = new EdgeVector();
		}
		
		public void consumeGraphEdge(IGraphEdge graphEdge) {
			// Example: with sorted values [2, 7] and a new 4, at i=1 the test 4>7 fails and at i=0
			// the test 4>2 holds, so the edge goes in at 1, giving [2, 4, 7]. Because the test is
			// strict, a new edge equal to existing ones lands before them: [3, 5] plus a new 5
			// gives [3, 5new, 5old].
			for (int i=sortedEdges.size()-1; i >=0; i--)
				if (graphEdge.getGraphEdgeValue().getEdgeValue() 
					> sortedEdges.elementAt(i).getGraphEdgeValue().getEdgeValue()){
					sortedEdges.insertElementAt(graphEdge, i+1);
					return;
				}
			// Reached when no smaller value was found or the list is empty, so the edge becomes
			// the first element.
			sortedEdges.insertElementAt(graphEdge, 0);			
		}
		
		public EdgeVector getSortedEdgeVector() {
			return sortedEdges;
		}
		
	}

	DirectedGraphVertex(DirectedGraph owningDirectedGraph) {
		super(owningDirectedGraph);
	}

	DirectedGraphVertex(DirectedGraph owningDirectedGraph, DirectedGraphVertex[] directingGraphVertices){
		super(owningDirectedGraph, directingGraphVertices);
	}

	/**
	 * The same edge object is registered on both endpoints so that each can find it in its own
	 * incident set. Direction is carried by the edge, with this vertex passed as its first end.
	 */
	protected void addGraphEdgeTo(DirectedGraphVertex adjacentGraphVertex) {
		GraphEdge graphEdge = 
			owningGraph.createGraphEdge(this, adjacentGraphVertex);
		addGraphEdge(graphEdge);
		adjacentGraphVertex.addGraphEdge(graphEdge);
	}

	protected void addGraphEdgeTo(
		DirectedGraphVertex adjacentGraphVertex, int edgeValue) {
		GraphEdge graphEdge = owningGraph.createGraphEdge(this,
			adjacentGraphVertex);
		// The value is stored on the one shared edge, so both endpoints read the same value.
		graphEdge.setGraphEdgeValue(new GraphEdgeValue(edgeValue));
		addGraphEdge(graphEdge);
		adjacentGraphVertex.addGraphEdge(graphEdge);
	}

	private void addGraphEdge(GraphEdge graphEdge) {
		incidentGraphEdgeSet.addElement(graphEdge);
	}

	/**
	 * Adapts a plain vertex consumer to the directed form. Like the other overloads without a
	 * direction argument, it visits only outgoing neighbours (direction 1).
	 */
	public void enumerateAdjacentGraphVertexSet(final IGraphVertexConsumer graphVertexConsumer) {
		enumerateAdjacentDirectedGraphVertexSet(
			new IDirectedGraphVertexConsumer() {
			public void consumeDirectedGraphVertex(IDirectedGraphVertex directedGraphVertex) {
				graphVertexConsumer.consumeGraphVertex(directedGraphVertex);
			}
		});	
	}

	public boolean enumerateAdjacentGraphVertexSet(final IGraphVertexConsumerConditional graphVertexConsumer) {
		return enumerateAdjacentDirectedGraphVertexSet(
			new IDirectedGraphVertexConsumerConditional() {
			public boolean consumeDirectedGraphVertex(IDirectedGraphVertex directedGraphVertex) {
				return graphVertexConsumer.consumeGraphVertex(directedGraphVertex);
			}
		});	
	}

	public void enumerateAdjacentDirectedGraphVertexSet(IDirectedGraphVertexConsumer directedGraphVertexConsumer) {
		enumerateAdjacentDirectedGraphVertexSet((byte) 1,
			directedGraphVertexConsumer);
	}
	
	public boolean enumerateAdjacentDirectedGraphVertexSet(IDirectedGraphVertexConsumerConditional directedGraphVertexConsumer) {
		return enumerateAdjacentDirectedGraphVertexSet((byte) 1,
			directedGraphVertexConsumer);
	}

	// direction 1 is outgoing, direction 0 is incoming
	public void enumerateAdjacentDirectedGraphVertexSet(
		byte direction, IDirectedGraphVertexConsumer directedGraphVertexConsumer) {
		
		// Values other than 0 and 1 fail both tests and visit nothing, whereas the conditional
		// overload below throws GraphUncheckedException for them.
		if (direction == 1)
			enumerateOutgoingAdjacentDirectedGraphVertexSet(
				directedGraphVertexConsumer);
		else if(direction == 0)
			enumerateIncomingAdjacentDirectedGraphVertexSet(
				directedGraphVertexConsumer);
	}
	
	public boolean enumerateAdjacentDirectedGraphVertexSet(
		byte direction, IDirectedGraphVertexConsumerConditional directedGraphVertexConsumer) {
		
		if (direction == 1)
			return enumerateOutgoingAdjacentDirectedGraphVertexSet(
				directedGraphVertexConsumer);
		else if(direction == 0)
			return enumerateIncomingAdjacentDirectedGraphVertexSet(
				directedGraphVertexConsumer);
		else throw new GraphUncheckedException("Invalid direction");
	}

	private void enumerateOutgoingAdjacentDirectedGraphVertexSet(
		final IDirectedGraphVertexConsumer directedGraphVertexConsumer) {
		incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumer() {
			
			public void consumeGraphEdge(IGraphEdge graphEdge) {
				// The neighbour is taken from the edge relative to this vertex, so the consumer
				// receives the edge's other end.
				if (isOutgoingGraphEdge((DirectedGraphEdge)graphEdge))
					directedGraphVertexConsumer.consumeDirectedGraphVertex(
						(DirectedGraphVertex)graphEdge.getJoinedVertex(DirectedGraphVertex.this));

			}
		});
	}

	private boolean enumerateOutgoingAdjacentDirectedGraphVertexSet(
		final IDirectedGraphVertexConsumerConditional directedGraphVertexConsumer) {
		return incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumerConditional() {
			
			public boolean consumeGraphEdge(IGraphEdge graphEdge) {
				// Edges pointing the other way answer true so that they never stop the
				// enumeration. Only the consumer's own answer for an outgoing neighbour can end
				// the scan early.
				if (isOutgoingGraphEdge((DirectedGraphEdge)graphEdge))
					return directedGraphVertexConsumer.consumeDirectedGraphVertex(
						(DirectedGraphVertex)graphEdge.getJoinedVertex(DirectedGraphVertex.this));
				else
					return true;

			}
		});
	}
	
	private void enumerateIncomingAdjacentDirectedGraphVertexSet(
		final IDirectedGraphVertexConsumer directedGraphVertexConsumer) {
		incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumer() {
			
			public void consumeGraphEdge(IGraphEdge graphEdge) {
				if (isIncomingGraphEdge((DirectedGraphEdge)graphEdge))
					directedGraphVertexConsumer.consumeDirectedGraphVertex(
						(DirectedGraphVertex)graphEdge.getJoinedVertex(DirectedGraphVertex.this));

			}
		});
	}
	
	private boolean enumerateIncomingAdjacentDirectedGraphVertexSet(
		final IDirectedGraphVertexConsumerConditional directedGraphVertexConsumer) {
		return incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumerConditional() {
			
			public boolean consumeGraphEdge(IGraphEdge graphEdge) {
				if (isIncomingGraphEdge((DirectedGraphEdge)graphEdge))
					return directedGraphVertexConsumer.consumeDirectedGraphVertex(
						(DirectedGraphVertex)graphEdge.getJoinedVertex(DirectedGraphVertex.this));
				return true;
			}
		});
	}

	/**
	 * Edges are sorted by value before any neighbour is passed on, so consumers see neighbours in
	 * ascending edge-value order, with tied edges in reverse order of enumeration.
	 */
	public void enumerateAdjacentDirectedGraphVertexSetSortedByEdgeValue(
		byte direction, IDirectedGraphVertexConsumer directedGraphVertexConsumer) {
		EdgeVector sortedEdges;
		if (direction == 1)
			sortedEdges = buildSortedOutgoingEdgesVector();
		else // any other direction is treated as incoming
			sortedEdges = buildSortedIncomingEdgesVector();
		
		for (int i=0; i<sortedEdges.size(); i++)
			directedGraphVertexConsumer.consumeDirectedGraphVertex((DirectedGraphVertex)
				(sortedEdges.elementAt(i)).getJoinedVertex(this));
	}

	/**
	 * Walks incoming edges backwards, recursing until it reaches ancestors with in-degree zero,
	 * and reports those. Example: with A→B→C, a call on C finds B; B has an incoming edge, so
	 * recursion continues at B and reports A. Nothing records visited vertices, so an ancestor
	 * reached by two paths is reported once per path, and the walk relies on there being no cycle
	 * among incoming edges. A vertex that is itself an origin reports nothing.
	 */
	public void enumerateOriginVertices(
			final IDirectedGraphVertexConsumer directedGraphVertexConsumer) {
			enumerateAdjacentDirectedGraphVertexSet((byte) 0,
			new IDirectedGraphVertexConsumer() {
				public void consumeDirectedGraphVertex(
					IDirectedGraphVertex directedGraphVertex) {
					if (directedGraphVertex.isOriginVertex())
						directedGraphVertexConsumer.consumeDirectedGraphVertex(directedGraphVertex);
					else
						directedGraphVertex
							.enumerateOriginVertices(directedGraphVertexConsumer);
				}
			});
	}	
	
	/**
	 * Each call builds a new sorted vector from only the outgoing edges and leaves the incident
	 * set itself unchanged.
	 */
	private EdgeVector buildSortedOutgoingEdgesVector() {
		final SortingGraphEdgeConsumer sortingGraphEdgeConsumer = 
			new SortingGraphEdgeConsumer();
		incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumer() {
			public void consumeGraphEdge(IGraphEdge graphEdge) {
				if (isOutgoingGraphEdge((DirectedGraphEdge)graphEdge))
					sortingGraphEdgeConsumer.consumeGraphEdge((DirectedGraphEdge)graphEdge);
			}
		});
		return sortingGraphEdgeConsumer.getSortedEdgeVector();
	}

	private EdgeVector buildSortedIncomingEdgesVector() {
		final SortingGraphEdgeConsumer sortingGraphEdgeConsumer = 
			new SortingGraphEdgeConsumer();
		incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumer() {
			public void consumeGraphEdge(IGraphEdge graphEdge) {
				if (isIncomingGraphEdge((DirectedGraphEdge)graphEdge))
					sortingGraphEdgeConsumer.consumeGraphEdge((DirectedGraphEdge)graphEdge);
			}
		});
		return sortingGraphEdgeConsumer.getSortedEdgeVector();
	}

	/**
	 * Counts by enumerating incoming neighbours, so each parallel incoming edge adds one. Every
	 * call rescans the whole incident set.
	 */
	public int getDirectedGraphVertexInDegree() {
		final MutableInteger inDegreeMutableInteger = new MutableInteger(0);
		enumerateAdjacentDirectedGraphVertexSet((byte) 0,
			new IDirectedGraphVertexConsumer() {
			public void consumeDirectedGraphVertex(IDirectedGraphVertex directedGraphVertex) {
				inDegreeMutableInteger.increaseByOne();
			}
			});
		return inDegreeMutableInteger.getValue();
	}

	public int getDirectedGraphVertexOutDegree() {
		final MutableInteger outDegreeMutableInteger = new MutableInteger(0);
		enumerateAdjacentDirectedGraphVertexSet((byte) 1,
			new IDirectedGraphVertexConsumer() {
			public void consumeDirectedGraphVertex(IDirectedGraphVertex directedGraphVertex) {
				outDegreeMutableInteger.increaseByOne();
			}
			});
		return outDegreeMutableInteger.getValue();
	}

	/**
	 * An origin is a vertex with no incoming edge, and the in-degree is recomputed on every call.
	 */
	public boolean isOriginVertex() {
		if (getDirectedGraphVertexInDegree() == 0)
			return true;
		else
			return false;
	}

	/**
	 * Compares by identity against each focal vertex the owning graph enumerates, and the scan
	 * does not stop at the first match.
	 */
	public boolean isFocalVertex() {
		final MutableBoolean isFocalVertex =new MutableBoolean(false);
		owningGraph.enumerateFocalGraphVertices(new IGraphVertexConsumer() {
			public void consumeGraphVertex(IGraphVertex graphVertex) {	
				if (DirectedGraphVertex.this == graphVertex)
					isFocalVertex.setAsTrue();
			}		
		});
		return isFocalVertex.isTrue();		
	}

	private boolean isOutgoingGraphEdge(IDirectedGraphEdge graphEdge){
		return graphEdge.isDirectingGraphVertex(this);
	}

	/**
	 * Any edge whose directing end is not this vertex counts as incoming, so this test and
	 * isOutgoingGraphEdge split the incident set with no edge in both or neither.
	 */
	private boolean isIncomingGraphEdge(IDirectedGraphEdge graphEdge){
		if (graphEdge.isDirectingGraphVertex(this))
			return false;
		else
			return true;
	}
	
	/**
	 * Looks for an edge joining the reference vertex to this one, in that argument order. The
	 * consumer returns false on the first match to stop the enumeration, and the mutable flag
	 * records the hit because the anonymous class cannot assign a local variable.
	 */
	protected boolean existsGraphEdgeFrom(
		final IDirectedGraphVertex referenceGraphVertex) {
		final MutableBoolean existsEdge = new MutableBoolean(false);
		incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumerConditional(){
			public boolean consumeGraphEdge(IGraphEdge graphEdge){
				if(graphEdge.joins(referenceGraphVertex, DirectedGraphVertex.this)){
					existsEdge.setAsTrue();
					return false;
				}
				return true;
			}
		});
		return existsEdge.isTrue();		
	}
	
	protected boolean existsGraphEdgeTo(
			final IDirectedGraphVertex adjacentGraphVertex) {
			final MutableBoolean existsEdge = new MutableBoolean(false);
			incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumerConditional(){
				public boolean consumeGraphEdge(IGraphEdge graphEdge){
					if(graphEdge.joins(DirectedGraphVertex.this, adjacentGraphVertex)){
						existsEdge.setAsTrue();
						return false;
					}
					return true;
				}
			});
			return existsEdge.isTrue();		
		}	
	
	
	/**
	 * Same search as above, but an edge matches only if its stored value also equals edgeValue, so
	 * an edge between the same pair carrying another value gives false.
	 */
	protected boolean existsGraphEdgeFrom(
		final IDirectedGraphVertex referenceGraphVertex, final int edgeValue) {
		final MutableBoolean existsEdge = new MutableBoolean(false);
		incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumerConditional() {
			public boolean consumeGraphEdge(IGraphEdge graphEdge) {
				if (graphEdge.joins(referenceGraphVertex,
					DirectedGraphVertex.this)
					&& graphEdge.getGraphEdgeValue().getEdgeValue() == edgeValue) {
					existsEdge.setAsTrue();
					return false;
				}
				return true;
			}
		});
		return existsEdge.isTrue();
	}

	protected boolean existsGraphEdgeTo(
		final IDirectedGraphVertex adjacentGraphVertex, final int edgeValue) {
		final MutableBoolean existsEdge = new MutableBoolean(false);
		incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumerConditional() {
			public boolean consumeGraphEdge(IGraphEdge graphEdge) {
				if (graphEdge.joins(DirectedGraphVertex.this,
					adjacentGraphVertex)
					&& graphEdge.getGraphEdgeValue().getEdgeValue() == edgeValue) {
					existsEdge.setAsTrue();
					return false;
				}
				return true;
			}
		});
		return existsEdge.isTrue();
	}
	
	/**
	 * Every incident edge joining this vertex to the given one gets a new value object, so
	 * parallel edges in that direction are all updated, not just the first.
	 */
	protected void setValueOnEdgeTo(
		final IGraphVertex adjacentGraphVertex,	final int edgeValue) {
		incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumer() {
			public void consumeGraphEdge(IGraphEdge graphEdge) {
				if(graphEdge.joins(DirectedGraphVertex.this, adjacentGraphVertex))
					graphEdge.setGraphEdgeValue(new GraphEdgeValue(edgeValue));
			}
		});
	}

	protected void setValueOnEdgeFrom(
		final IGraphVertex referenceGraphVertex, final int edgeValue) {
		incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumer() {
			public void consumeGraphEdge(IGraphEdge graphEdge) {
				if(graphEdge.joins(referenceGraphVertex, DirectedGraphVertex.this))
					graphEdge.setGraphEdgeValue(new GraphEdgeValue(edgeValue));
			}
		});
	}

	/**
	 * Returns the value of the first edge found from this vertex to the given one. The separate
	 * found flag tells a real value of 0 apart from a missing edge, and a missing edge raises
	 * GraphUncheckedException.
	 */
	public int getValueOnEdgeTo(final IGraphVertex adjacentGraphVertex) {
		final MutableInteger edgeValue = new MutableInteger(0);
		final MutableBoolean foundEdge = new MutableBoolean(false);
		incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumerConditional() {
			public boolean consumeGraphEdge(IGraphEdge graphEdge) {
				if (graphEdge.joins(DirectedGraphVertex.this,
					adjacentGraphVertex)) {
					edgeValue
						.set(graphEdge.getGraphEdgeValue().getEdgeValue());
					foundEdge.setAsTrue();
					return false;
				}
				return true;
			}
		});
		if (foundEdge.isFalse())
			throw new GraphUncheckedException("Edge not found");
		return edgeValue.getValue();
	}
 
	/**
	 * Mirror of getValueOnEdgeTo for an edge arriving from the reference vertex.
	 */
	public int getValueOnEdgeFrom(final IGraphVertex referenceGraphVertex) {
		final MutableInteger edgeValue = new MutableInteger(0);
		final MutableBoolean foundEdge = new MutableBoolean(false);
		incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumerConditional() {
			public boolean consumeGraphEdge(IGraphEdge graphEdge) {
				if (graphEdge.joins(referenceGraphVertex,
					DirectedGraphVertex.this)) {
					edgeValue
						.set(graphEdge.getGraphEdgeValue().getEdgeValue());
					foundEdge.setAsTrue();
					return false;
				}
				return true;
			}
		});
		if (foundEdge.isFalse())
			throw new GraphUncheckedException("Edge not found");
		return edgeValue.getValue();
	}

}
