package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;

import java.util.ArrayList;

/**
 * Iterator over a list of TabRef objects; next takes each element through the shared nextCommon
 * step and casts it to TabRef.
 */
public class TabRefIteratorImpl extends FormatElementIterator implements TabRefIterator {
    
    TabRefIteratorImpl(ArrayList elements) {
        super(elements);
    }

	public TabRef next() {
		return (TabRef)super.nextCommon();
	}

}
