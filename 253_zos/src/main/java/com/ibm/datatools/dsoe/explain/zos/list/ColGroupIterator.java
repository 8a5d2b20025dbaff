/*
 * Read-only cursor that yields ColGroup elements one at a time through hasNext and next.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.ColGroup;

public interface ColGroupIterator {
	boolean hasNext();
	
	ColGroup next();
}
