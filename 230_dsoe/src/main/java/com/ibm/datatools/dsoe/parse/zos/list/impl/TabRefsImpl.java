/*
 * Typed collection of TabRef objects on top of FormatElements. add stores references in the
 * inherited elements list, and iterator wraps that list in a TabRefIteratorImpl.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.impl.TabRefImpl;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;

public class TabRefsImpl extends FormatElements implements TabRefs {


	public TabRefsImpl() {
        super();
    }
    
    public TabRefIterator iterator() {
        TabRefIteratorImpl iterator = new TabRefIteratorImpl(this.elements);
        return iterator;
    }
 
	public void add(TabRef o) {
		super.add(o);
	}
	/**
	 * Only TabRefImpl instances are disposed; null and other TabRef classes pass through
	 * untouched.
	 */
	protected void disposeObj(Object or) {
    	if (or == null) {
    		return;
    	}
    	if (or instanceof TabRefImpl) {
    		((TabRefImpl) or).dispose();
    	}
    }

}
