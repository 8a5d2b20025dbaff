/*
 * Counted collection of overviews, walkable by iterator or by index.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface Overviews {
	public int size();

	public OverviewIterator iterator();

	public Overview getOverviewAt(int index);
}
