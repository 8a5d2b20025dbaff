/*
 * Returns ExplainObject items in array order by casting the base cursor's result; after the last
 * one, or with a null array, next yields null.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainObjectIterator;

public class ExplainObjectIteratorImpl extends ExplainElementIterator implements ExplainObjectIterator {
	ExplainObjectIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public ExplainObject next() {
		return (ExplainObject) super.nextCommon();		  
	}

}
