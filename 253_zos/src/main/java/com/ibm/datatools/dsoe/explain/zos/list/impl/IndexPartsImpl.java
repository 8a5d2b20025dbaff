/*
 * Wraps an IndexPartImpl array; every iterator() call creates a new IndexPartIteratorImpl over the
 * same array, each with its own cursor starting before the first element.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.IndexPartImpl;
import com.ibm.datatools.dsoe.explain.zos.list.IndexPartIterator;
import com.ibm.datatools.dsoe.explain.zos.list.IndexParts;

/** 
 * Array of IndexParts
 * 
 */
public class IndexPartsImpl extends ExplainElements implements IndexParts {

	public IndexPartsImpl(IndexPartImpl[] elements) {
		super(elements);		
	}
	
	public IndexPartIterator iterator(){
		return new IndexPartIteratorImpl(elements);
	}

}
