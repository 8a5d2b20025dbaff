/*
 * Forward cursor over an ExplainElement array, extended by every typed iterator here, which only
 * cast what nextCommon returns.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;

public class ExplainElementIterator {	
	ExplainElement[] elements=null;
	/**
	 * Index of the last element returned: -1 before the first call, and the array length once the
	 * end is reached.
	 */
	protected int pos;
	
	ExplainElementIterator(ExplainElement[] elements) {
		this.elements=elements;
		pos=-1;
	}

	public boolean hasNext() {
		if(this.elements == null) return false;
	    
		if (pos < elements.length - 1) {
	    	return true;
	    }else{
	    	pos=elements.length;
	    	return false;
	    }
	}
	
	public ExplainElement nextCommon(){
		if(this.elements == null) return null;
		
		// With three elements, successive calls return indexes 0, 1 and 2, then null.
		if(pos < elements.length - 1){
			pos++;
			return (ExplainElement)elements[pos];
		}else{
			pos=elements.length;
			return null;
		}	  
	}
	
	public void reSet(){
		pos=-1;		
	}
}
