/*
 * Holds its own ArrayList copy of the given list or array, so later changes to the source do not
 * affect it.
 */
package com.ibm.datatools.dsoe.vph.core.model.impl;

import java.util.ArrayList;
import java.util.List;

public class BaseElements
{

	List elements = null;

	/**
	 * A null argument yields an empty list, never a null field.
	 */
	public BaseElements(List lst)
	{
		int elementCount = lst != null ? lst.size() : 0;
		elements = new ArrayList(elementCount);
		for (int i = 0; i < elementCount; i++)
		{
			elements.add(lst.get(i));
		}

	}

	public BaseElements(Object[] lst)
	{
		int elementCount = lst != null ? lst.length : 0;
		elements = new ArrayList(elementCount);
		for (int i = 0; i < elementCount; i++)
		{
			elements.add(lst[i]);
		}

	}

	public int size()
	{
		return elements == null ? 0 : elements.size();
	}

	public List getAllElements()
	{
		return elements;
	}

}
