/*
 * Walks a list by index, returning elements in order and null once the list is exhausted.
 */
package com.ibm.datatools.dsoe.vph.core.model.impl;

import java.util.List;

public class BaseElementIterator
{
	List elements = null;

	/**
	 * Set to 0 by reset() during construction. A null list counts as empty, so hasNext() is false
	 * at once.
	 */
	int pos = -1;

	public BaseElementIterator(List lst)
	{
		elements = lst;
		reset();
	}

	public Object nextElement()
	{
		if (hasNext())
		{
			Object element = elements.get(pos);
			pos++;
			return element;
		}
		return null;
	}

	public boolean hasNext()
	{
		int elementCount = elements != null ? elements.size() : 0;
		if (pos >= 0 && pos < elementCount) return true;
		return false;
	}

	public void reset()
	{
		pos = 0;
	}

}
