/*
 * Base holder for the typed element arrays; size() reports the array length and counts a null
 * array as empty, returning 0.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;

/**
 * Parent class for array of ExplainElement. 
 */
public abstract class ExplainElements {
	protected ExplainElement[] elements;
	
	public ExplainElements(ExplainElement[] elements) {
		this.elements = elements;
	}

	public int size() {
		if (elements != null)
			return elements.length;

		return 0;
	}
}
