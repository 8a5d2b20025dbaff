/*
 * Read-only cursor that yields KeyTarget elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.KeyTarget;

public interface KeyTargetIterator {

	boolean hasNext();

	KeyTarget next();

}
