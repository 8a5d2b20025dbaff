/*
 * Adapts a plain Iterator to AttributeIterator by casting each element to Attribute; with a null
 * iterator hasNext is false and next gives null instead of failing.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.Attribute;
import com.ibm.datatools.dsoe.apg.zos.model.api.AttributeIterator;

import java.util.Iterator;

public class AttributeIteratorImpl implements AttributeIterator
{
	private Iterator attributes;

	public AttributeIteratorImpl(Iterator attributes)
	{
		this.attributes = attributes;
	}

	@Override
	public Attribute next() {
		if (attributes == null)
			return null;
		return (Attribute) attributes.next();
	}

	@Override
	public boolean hasNext() {
		return attributes != null && attributes.hasNext();
	}
}
