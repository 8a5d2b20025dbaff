/*
 * Cursor over the Frequency elements inside one FreqSameTime group.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.Frequency;

public interface FreqSameTimeIterator {

	boolean hasNext();

	Frequency next();

}
