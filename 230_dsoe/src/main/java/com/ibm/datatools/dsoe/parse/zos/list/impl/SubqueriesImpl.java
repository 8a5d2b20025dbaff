/*
 * Typed collection of Subquery objects built on FormatElements. add stores them in the inherited
 * elements list, and iterator hands that list to a new SubqueryIteratorImpl.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.impl.SubqueryImpl;
import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;

public class SubqueriesImpl extends FormatElements implements Subqueries {
    

    public SubqueriesImpl() {
        super();
    }
    
    public SubqueryIterator iterator() {
        SubqueryIteratorImpl iterator = new SubqueryIteratorImpl(this.elements);
        return iterator;
    }

    public void add(Subquery o) {
        super.add(o);
    }
    
    /**
     * Calls dispose only on SubqueryImpl instances; null and any other Subquery class are ignored.
     */
    protected void disposeObj(Object or) {
    	if (or == null) {
    		return;
    	}
    	if (or instanceof SubqueryImpl) {
    		((SubqueryImpl) or).dispose();
    	}
	}

}
