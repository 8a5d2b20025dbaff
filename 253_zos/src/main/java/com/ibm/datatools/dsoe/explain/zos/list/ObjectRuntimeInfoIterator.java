/*
 * Read-only cursor that yields ObjectRuntimeInfo elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.ObjectRuntimeInfo;

public interface ObjectRuntimeInfoIterator {

	boolean hasNext();

	ObjectRuntimeInfo next();

}
