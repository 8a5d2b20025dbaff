package com.ibm.datatools.metadata.mapping.engine.joinpaths.search;

/**
 * The open list of a search: nodes added, the front one taken next.
 */
public interface GeneralQueue
{
	public void add(Object node);
	public Object removeFront();
	public boolean isEmpty();
	public int size();
}
