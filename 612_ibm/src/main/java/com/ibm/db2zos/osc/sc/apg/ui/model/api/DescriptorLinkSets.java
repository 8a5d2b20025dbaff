/*
 * Counted collection of descriptor link sets, walked through its iterator.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface DescriptorLinkSets {
	public int size();
	public DescriptorLinkSetIterator iterator();
}
