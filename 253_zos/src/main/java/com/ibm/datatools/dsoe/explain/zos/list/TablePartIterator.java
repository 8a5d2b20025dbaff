/*
 * Read-only cursor that yields TablePart elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.TablePart;

public interface TablePartIterator {

	boolean hasNext();

	TablePart next();

}
