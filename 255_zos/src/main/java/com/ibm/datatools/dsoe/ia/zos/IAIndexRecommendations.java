/*
 * Sized collection of index recommendations, traversed through its own iterator type.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface IAIndexRecommendations {
	int size();
	
	IAIndexRecommendationIterator iterator();
}
