/*
 * Typed collection of FMPredicate objects built on FormatElements. add stores predicates in the
 * inherited elements list, and iterator passes that list to a new PredicateIteratorImpl.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.impl.FMPredicateImpl;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicateIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicates;

public class PredicatesImpl extends FormatElements implements FMPredicates {
    
    public PredicatesImpl() {
        super();
    }

    public FMPredicateIterator iterator() {
        PredicateIteratorImpl iterator = new PredicateIteratorImpl(this.elements);
        return iterator;
    }

    public void add(FMPredicate o) {
        super.add(o);
    }
    
    /**
     * Only FMPredicateImpl instances are disposed; null and other FMPredicate classes are skipped.
     */
    protected void disposeObj(Object or) {
    	if (or == null) {
    		return;
    	}
    	if (or instanceof FMPredicateImpl) {
    		((FMPredicateImpl) or).dispose();
    	}
    }
}
