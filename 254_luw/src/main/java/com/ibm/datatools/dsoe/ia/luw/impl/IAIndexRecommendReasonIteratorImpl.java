/*
 * Typed iterator over index recommendation reasons. AbstractIteratorImpl walks the given
 * ListIterator, and next casts each object from nextObj to IAIndexRecommendReason.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendReason;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendReasonIterator;

import java.util.ListIterator;

public class IAIndexRecommendReasonIteratorImpl extends AbstractIteratorImpl
		implements IAIndexRecommendReasonIterator
{

	public IAIndexRecommendReasonIteratorImpl(ListIterator itr)
	{
		super(itr);

	}

	public IAIndexRecommendReason next()
	{
		return (IAIndexRecommendReason) super.nextObj();
	}

	public boolean hasNext()
	{
		return super.hasNext();
	}

}
