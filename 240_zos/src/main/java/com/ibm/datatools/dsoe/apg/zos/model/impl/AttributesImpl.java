/*
 * Wraps a list of attributes that the caller supplies; the list is stored as given, not copied,
 * and a null list counts as size zero.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.AttributeIterator;
import com.ibm.datatools.dsoe.apg.zos.model.api.Attributes;

import java.util.List;

public class AttributesImpl implements Attributes
{
	List attributes = null;
	public AttributesImpl(List attrs)
	{
		this.attributes =  attrs;
	}
	
	public int size()
	{
		if(attributes == null)
		{
			return 0;
		}
		else
		{
			return attributes.size();
		}
	}

	/**
	 * Returns null, not an empty iterator, when no list was given.
	 */
	public AttributeIterator iterator()
	{
		if(attributes != null)
		{
			return new AttributeIteratorImpl(attributes.iterator());
		}
		return null;
	}
}
