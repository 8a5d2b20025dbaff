/*
 * A counted group of lost candidate indexes, walked by its iterator.
 */
package com.ibm.datatools.dsoe.wia;

public interface WIALoserIndexRecommendations
{
	public int size();

	public WIALoserIndexRecommendationIterator iterator();
}
