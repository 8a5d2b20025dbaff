/*
 * Read-only cursor that yields IndexPart elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.IndexPart;

public interface IndexPartIterator {

	boolean hasNext();

	IndexPart next();

}
