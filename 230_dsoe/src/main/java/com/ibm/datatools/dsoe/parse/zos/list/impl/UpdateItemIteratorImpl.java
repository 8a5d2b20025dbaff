/*
 * Iterator over a list of UpdateItem objects; next pulls each element through
 * FormatElementIterator's nextCommon and casts it to UpdateItem.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.UpdateItem;
import com.ibm.datatools.dsoe.parse.zos.list.UpdateItemIterator;

import java.util.ArrayList;

public class UpdateItemIteratorImpl extends FormatElementIterator implements UpdateItemIterator {
    
    UpdateItemIteratorImpl(ArrayList elements) {
        super(elements);
    }

	public UpdateItem next() {
		return (UpdateItem)super.nextCommon();
	}

}
