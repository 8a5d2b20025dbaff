/*
 * Typed collection of UpdateItem objects built on FormatElements, with the default constructor.
 * add stores items in the inherited elements list, and iterator wraps that list.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.UpdateItem;
import com.ibm.datatools.dsoe.parse.zos.impl.UpdateItemImpl;
import com.ibm.datatools.dsoe.parse.zos.list.UpdateItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.UpdateItems;

public class UpdateItemsImpl extends FormatElements implements UpdateItems {


	public UpdateItemIterator iterator() {
        UpdateItemIteratorImpl iterator = new UpdateItemIteratorImpl(this.elements);
        return iterator;
    }

	public void add(UpdateItem o) {
		super.add(o);
	}
	/**
	 * Disposes only UpdateItemImpl instances; null and other classes are skipped.
	 */
	protected void disposeObj(Object or) {
    	if (or == null) {
    		return;
    	}
    	if (or instanceof UpdateItemImpl) {
    		((UpdateItemImpl) or).dispose();
    	}
    }

}
