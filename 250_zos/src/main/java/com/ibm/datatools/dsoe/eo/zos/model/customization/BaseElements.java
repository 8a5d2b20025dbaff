/*
 * Keeps its own shallow copy of a list or array, so later changes to the source do not alter it,
 * and a null source gives an empty copy. getAllElements returns that internal list itself, so
 * edits made through it change this object.
 */
package com.ibm.datatools.dsoe.eo.zos.model.customization;

import java.util.ArrayList;
import java.util.List;

public class BaseElements {

	List elements = null;
	
	@SuppressWarnings("unchecked")
	public BaseElements(List lst)
	{
		int elementCount = (lst != null) ? lst.size() : 0;
		elements = new ArrayList(elementCount);
		for( int i=0; i<elementCount; i++ )
		{
			elements.add( lst.get(i) );
		}
	}
	
	@SuppressWarnings("unchecked")
	public BaseElements(Object [] lst)
	{
		int elementCount = (lst != null) ? lst.length : 0;
		elements = new ArrayList(elementCount);
		for( int i=0; i<elementCount; i++ )
		{
			elements.add( lst [i] );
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
