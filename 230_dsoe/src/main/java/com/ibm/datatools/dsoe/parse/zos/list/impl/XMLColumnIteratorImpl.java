/*
 * Iterator over a list of XMLColumn objects. It supports sequential next via nextCommon and direct
 * lookup via getByIndex, and both results are cast to XMLColumn.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.XMLColumn;
import com.ibm.datatools.dsoe.parse.zos.list.XMLColumnIterator;

import java.util.ArrayList;

public class XMLColumnIteratorImpl extends FormatElementIterator implements XMLColumnIterator {
    
    XMLColumnIteratorImpl(ArrayList elements) {
        super(elements);
    }

	public XMLColumn next() {
		return (XMLColumn)super.nextCommon();
	}
	
	public XMLColumn get(int index) {
        return (XMLColumn) super.getByIndex(index);
    }


}
