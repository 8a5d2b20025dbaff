/*
 * Sized collection of recommendation reasons, traversed through its own iterator type.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface IAIndexRecommendReasons {
	public int size();
	
	public IAIndexRecommendReasonIterator iterator();
}
