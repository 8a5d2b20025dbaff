package com.ibm.datatools.dsoe.wia;

/**
 * A candidate index that the advisor did not recommend, with the reason it lost.
 */
public interface WIALoserIndexRecommendation extends WIAIndexRecommendation
{
	public IndexLostReason getLostReason();
}
