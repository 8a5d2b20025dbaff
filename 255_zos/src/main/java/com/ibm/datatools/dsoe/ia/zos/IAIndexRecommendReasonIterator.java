/*
 * Iterator contract over IAIndexRecommendReason values, checked with hasNext before next.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface IAIndexRecommendReasonIterator {

	public abstract boolean hasNext();

	public abstract IAIndexRecommendReason next();

}
