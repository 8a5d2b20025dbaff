/*
 * Typed wrapper over the queue held by AbstractQueue. Each method forwards to the inherited queue
 * field and casts the element to IDataGraphVertexLocalStorable, so any other object stored there
 * fails on peek or pop.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractQueue;

class DataGraphVertexLocalStorageQueue extends AbstractQueue implements IDataGraphVertexLocalStorageQueue
{
	public IDataGraphVertexLocalStorable peek()
	{
		return (IDataGraphVertexLocalStorable) queue.peek();
	}

	public IDataGraphVertexLocalStorable pop()
	{
		return (IDataGraphVertexLocalStorable) queue.pop();
	}

	public void push(IDataGraphVertexLocalStorable dataGraphVertexLocalStorable)
	{
		queue.push(dataGraphVertexLocalStorable);
	}
}
