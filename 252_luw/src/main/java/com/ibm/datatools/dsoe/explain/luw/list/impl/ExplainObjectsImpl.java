/*
 * Holds explain objects through ExplainElements, taking only ExplainObjectImpl arrays; every
 * iterator call returns a new ExplainObjectIteratorImpl over the inherited elements.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.ExplainObjectImpl;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainObjectIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainObjects;

public class ExplainObjectsImpl extends ExplainElements implements ExplainObjects {

	public ExplainObjectsImpl(ExplainObjectImpl[] elements) {
		super(elements);
	}

	public ExplainObjectIterator iterator() {
		return new ExplainObjectIteratorImpl(elements);
	}
}
