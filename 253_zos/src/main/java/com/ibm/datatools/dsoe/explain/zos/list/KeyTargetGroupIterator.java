/*
 * Read-only cursor that yields KeyTargetGroup elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.KeyTargetGroup;

public interface KeyTargetGroupIterator {

	boolean hasNext();

	KeyTargetGroup next();

}
