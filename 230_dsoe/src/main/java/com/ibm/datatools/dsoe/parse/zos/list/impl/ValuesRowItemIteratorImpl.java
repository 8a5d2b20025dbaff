/*
 * Iterator over a list of ValuesRowItem objects; next takes each element through
 * FormatElementIterator's nextCommon and casts it to ValuesRowItem.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.ValuesRowItem;
import com.ibm.datatools.dsoe.parse.zos.list.ValuesRowItemIterator;

import java.util.ArrayList;

public class ValuesRowItemIteratorImpl extends FormatElementIterator implements ValuesRowItemIterator {
    
    ValuesRowItemIteratorImpl(ArrayList elements) {
        super(elements);
    }

	public ValuesRowItem next() {
		return (ValuesRowItem)super.nextCommon();
	}

}
