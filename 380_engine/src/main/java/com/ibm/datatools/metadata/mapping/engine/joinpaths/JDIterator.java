package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import java.util.Iterator;

/**
 * The join paths of a finder, found one at a time as they are asked for.
 */
class JDIterator implements Iterator
{
	private final JoinPathFinderImpl finder;

	JDIterator(JoinPathFinderImpl finder)
	{
		this.finder = finder;
	}

	public boolean hasNext()
	{
		return finder.hasNext();
	}

	public Object next()
	{
		if (!finder.hasNext())
			throw new java.util.NoSuchElementException();
		return finder.consumeNext();
	}

	public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
