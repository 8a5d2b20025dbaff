/*
 * Walks the lost candidate indexes one by one while hasNext holds.
 */
package com.ibm.datatools.dsoe.wia;

public interface WIALoserIndexRecommendationIterator
{
	public boolean hasNext();

	public WIALoserIndexRecommendation next();
}
