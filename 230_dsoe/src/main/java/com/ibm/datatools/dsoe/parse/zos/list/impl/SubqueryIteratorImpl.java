/*
 * Iterator over a list of Subquery objects; next takes each element through
 * FormatElementIterator's shared nextCommon and casts it to Subquery.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;

import java.util.ArrayList;

public class SubqueryIteratorImpl extends FormatElementIterator implements SubqueryIterator {
    
    SubqueryIteratorImpl(ArrayList elements) {
        super(elements);
    }

	public Subquery next() {
		return (Subquery)super.nextCommon();
	}

}
