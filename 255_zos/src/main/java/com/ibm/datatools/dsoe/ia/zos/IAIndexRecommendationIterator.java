/*
 * Iterator contract over IAIndexRecommendation entries, checked with hasNext before next.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface IAIndexRecommendationIterator {

	public abstract boolean hasNext();

	public abstract IAIndexRecommendation next();
}
