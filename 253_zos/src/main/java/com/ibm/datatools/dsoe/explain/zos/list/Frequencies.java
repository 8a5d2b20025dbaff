/*
 * Sized collection whose iterator yields FreqSameTime groups rather than single Frequency
 * elements.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface Frequencies {

	public int size();

	public FrequencyIterator iterator();
}
