/*
 * Cursor over FreqSameTime groups, where each group holds Frequency elements that share one
 * timestamp.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface FrequencyIterator {

	boolean hasNext();

	FreqSameTime next();

}
