/*
 * Read-only cursor that yields Plan elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.Plan;

public interface PlanIterator {

	boolean hasNext();

	Plan next();

}
