/*
 * Base for list-backed collections: subclasses fill a private LinkedList through add and read it
 * through size and iter, whose ListIterator walks the live list rather than a snapshot. There are
 * two teardown paths, and both end by passing this object to WIAObjectFactory.drop.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.util.LinkedList;
import java.util.ListIterator;

abstract class AbstractCollectionImpl {
    private LinkedList objList = new LinkedList();
    private static final String CLASS_NAME = AbstractCollectionImpl.class.getName();
    protected AbstractCollectionImpl() {
    }

    protected int size() {
        return objList.size();
    }

    protected ListIterator iter() {
        return objList.listIterator();
    }

    /**
     * Null is refused with false, and traced as an exit when tracing is on; otherwise
     * LinkedList.add appends and returns true.
     */
    protected boolean add(Object obj) {
        String METHOD_NAME = "add(Object)";
        if (obj == null) {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                        "Null object is not added into collection");
            return false;
        }
        return objList.add(obj);
    }

    /**
     * Empties the list without calling disposeObj on any element, unlike dispose.
     */
    protected void disposeCollection() {
        if (objList != null) {
            objList.clear();
        }
        WIAObjectFactory.drop(this);
    }

    /**
     * Calls disposeObj on each element in list order before clearing, so subclasses can release
     * what each element holds.
     */
    protected void dispose() {
        if (objList != null) {
            ListIterator itr = objList.listIterator();
            while (itr.hasNext()) {
                Object obj = itr.next();
                disposeObj(obj);
            }
            objList.clear();
        }
        WIAObjectFactory.drop(this);
    }

    /**
     * Subclasses define how one element is released; dispose calls it once per element.
     */
    protected abstract void disposeObj(Object obj);
}
