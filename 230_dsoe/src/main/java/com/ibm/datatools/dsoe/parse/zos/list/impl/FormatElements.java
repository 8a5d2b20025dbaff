/*
 * Base for the typed collections: keeps elements in an ArrayList that stays null until the first
 * add, so size gives 0 and index lookups give null while empty. dispose runs the subclass hook
 * disposeObj on the elements, clears the list, then passes this collection to
 * FormatObjectFactory.drop.
 */
package com.ibm.datatools.dsoe.parse.zos.list.impl;

import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;

import java.util.ArrayList;
import java.util.ListIterator;

public abstract class FormatElements {
    /**
     * Handed by reference to each iterator a subclass builds, so those iterators see later changes
     * to this list object.
     */
    public ArrayList elements; // the list of objects

    public FormatElements(ArrayList elements) {
        this.elements = elements;
    }

    public FormatElements() {
        this.elements = null;

    }

    public int size() {
        if (this.elements != null) {
            return this.elements.size();
        } else {
            return 0;
        }
    }

    public void add(Object obj) {
        if (elements == null) {
            elements = new ArrayList();
        }
        elements.add(obj);
    }

    public void set(int pos, Object obj) {
        // No lazy creation here: an earlier add is required and pos must satisfy 0 <= pos <
        // size().
        elements.set(pos, obj);
    }

    /**
     * get element by 0 based index
     * 
     * @param pos
     *            0 based position
     * @return an object stored the element list
     */
    public Object getByIndex(int pos) {
        if (this.elements == null) {
            return null;
        }
        // With 3 elements, pos 0 to 2 return an element and pos 3 or more return null.
        if (pos <= this.elements.size() - 1) {
            return elements.get(pos);
        } else {
            return null;
        }
    }

    public void dispose() {
        if (elements != null) {
            ListIterator itr = elements.listIterator();
            while (itr.hasNext()) {
                Object obj = itr.next();
                disposeObj(obj);
            }
            elements.clear();
        }
        FormatObjectFactory.drop(this);
    }

    public void dispose(Object objNotDispose) {
        if (elements != null) {
            ListIterator itr = elements.listIterator();
            while (itr.hasNext()) {
                Object obj = itr.next();
                // The kept object is matched with equals; it skips disposal but is still removed
                // by the clear below.
                if (!obj.equals(objNotDispose)) {
                    disposeObj(obj);
                }
            }
            elements.clear();
        }
        FormatObjectFactory.drop(this);
    }

    /**
     * Cascade dispose the associated FormatObject
     */
    protected abstract void disposeObj(Object obj);
}
