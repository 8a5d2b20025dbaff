/*
 * Typed collection of ValuesRowItem objects on FormatElements. add appends to the inherited
 * elements list, and iterator hands that list to a ValuesRowItemIteratorImpl.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.ValuesRowItem;
import com.ibm.datatools.dsoe.parse.zos.impl.ValuesRowItemImpl;
import com.ibm.datatools.dsoe.parse.zos.list.ValuesRowItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ValuesRowItems;

public class ValuesRowItemsImpl extends FormatElements implements ValuesRowItems {

	public ValuesRowItemIterator iterator() {
        ValuesRowItemIteratorImpl iterator = new ValuesRowItemIteratorImpl(this.elements);
        return iterator;
    }

	public void add(ValuesRowItem o) {
		super.add(o);
	}
	
	/**
	 * Only ValuesRowItemImpl instances are disposed; null and other ValuesRowItem classes are
	 * skipped.
	 */
	protected void disposeObj(Object or) {
    	if (or == null) {
    		return;
    	}
    	if (or instanceof ValuesRowItemImpl) {
    		((ValuesRowItemImpl) or).dispose();
    	}
    }
}
