/*
 * Read-only cursor that yields Constraint elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.Constraint;

public interface ConstraintIterator {
	boolean hasNext();

	Constraint next();
}
