/*
 * Counted collection of descriptors, walked through DescriptorIterator.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface Descriptors {
	public int size();
	public DescriptorIterator iterator();
}
