/*
 * Typed iterator over index keys. AbstractIteratorImpl walks the ListIterator, and next casts each
 * object to IAKey. The protected constructor limits creation to this package and subclasses.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.ia.luw.IAKey;
import com.ibm.datatools.dsoe.ia.luw.IAKeyIterator;

import java.util.ListIterator;

public class IAKeyIteratorImpl extends AbstractIteratorImpl implements
		IAKeyIterator
{

	protected IAKeyIteratorImpl(ListIterator itr)
	{
		super(itr);
	}

	public IAKey next()
	{

		return (IAKey) super.nextObj();
	}

	public boolean hasNext()
	{
		return super.hasNext();
	}

}
