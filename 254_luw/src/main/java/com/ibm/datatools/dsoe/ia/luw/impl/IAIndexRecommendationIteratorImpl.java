/*
 * Wraps a ListIterator of index recommendations and leaves the traversal to AbstractIteratorImpl.
 * next casts whatever nextObj returns to IAIndexRecommendation, so the wrapped list is expected to
 * hold only that type.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendation;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendationIterator;

import java.util.ListIterator;

/**
 * 
 * Implementation class for iterator of IAIndexRecommendation
 * 
 */
public class IAIndexRecommendationIteratorImpl extends AbstractIteratorImpl
		implements IAIndexRecommendationIterator
{

	public IAIndexRecommendationIteratorImpl(ListIterator itr)
	{
		super(itr);
	}

	public boolean hasNext()
	{
		return super.hasNext();
	}

	public IAIndexRecommendation next()
	{
		return (IAIndexRecommendation) super.nextObj();
	}

}
