/*
 * Walks Overview values one at a time through hasNext and next.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface OverviewIterator {
	public Overview next();
	public boolean hasNext();
}
