/*
 * Base for the collections here: holds the element array and reports its length as size, treating
 * a null array as empty.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;

public abstract class ExplainElements {
	
	protected ExplainElement[] elements;

	public ExplainElements(ExplainElement[] elements){
		this.elements=elements;
	}

	public int size()
	{
		if(elements!=null)
			return elements.length;
		else 
			return 0;
	}	
}
