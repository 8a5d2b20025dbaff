/*
 * Walks a list by index without copying it, so later changes to the list show through. nextElement
 * returns null once the end is reached, and reset starts again from index zero.
 */
package com.ibm.datatools.dsoe.eo.zos.model.customization;

import java.util.List;

public class BaseElementIterator {

	List elements = null;
	int pos = -1;
	
	public BaseElementIterator(List lst)
	{
		elements = lst;
		reset();
	}
	
	public Object nextElement()
	{
		if( hasNext() )
		{
			Object element= elements.get(pos);
			pos++;
			return element;
		}
		return null;
	}
	
	public boolean hasNext()
	{
		int elementCount = (elements != null) ? elements.size() : 0;
		if (pos >= 0 && pos < elementCount)
			return true;
		else
			return false;
	}
	
	public void reset()
	{
		pos = 0;
	}
	
}
