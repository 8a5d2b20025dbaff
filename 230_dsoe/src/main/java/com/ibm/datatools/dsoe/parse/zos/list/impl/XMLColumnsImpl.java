/*
 * Typed collection of XMLColumn objects on FormatElements. Columns can be added, read and replaced
 * by index through the inherited getByIndex and set, or walked with an XMLColumnIteratorImpl over
 * the same elements list.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.XMLColumn;
import com.ibm.datatools.dsoe.parse.zos.impl.XMLColumnImpl;
import com.ibm.datatools.dsoe.parse.zos.list.XMLColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.XMLColumns;

public class XMLColumnsImpl extends FormatElements implements XMLColumns {

	public XMLColumnIterator iterator() {
        XMLColumnIteratorImpl iterator = new XMLColumnIteratorImpl(this.elements);
        return iterator;
    }

	public void add(XMLColumn o) {
		super.add(o);
	}
	
	public XMLColumn get(int index) {
        return (XMLColumn) super.getByIndex(index);
    }
	
	public void set(int i, XMLColumn column) {
		super.set(i, column);
	}
	
	/**
	 * Calls dispose only on XMLColumnImpl instances; null and other XMLColumn classes are ignored.
	 */
	protected void disposeObj(Object or) {
		if (or == null) {
			return;
		}
		if (or instanceof XMLColumnImpl) {
			((XMLColumnImpl) or).dispose();
		}
	}
}
