package com.ibm.datatools.dsoe.parse.zos.list.impl;

import java.util.ArrayList;

/**
 * Cursor over a list shared with the owning collection, not a copy, so later adds are seen by an
 * existing iterator.
 */
public class FormatElementIterator {
    protected ArrayList elements; // the list of object
    private int pos; // the current index

    FormatElementIterator(ArrayList elements) {
        this.elements = elements;
        // Starts before the first element so the first nextCommon returns index 0.
        this.pos = -1;
    }

    public boolean hasNext() {

        // if the list is null,return false
        if (this.elements == null) {
            return false;
        }
        // if not reached the last element,return true
        if (this.pos < this.elements.size() - 1) {
            return true;
        } else {
            // set pos to the length to indicate end of list reached
            this.pos = this.elements.size();
            return false;
        }

    }

    /**
     * Returns null at the end instead of throwing, so a null element stored in the list cannot be
     * told apart from the end.
     */
    public Object nextCommon() {

        // if the list is null,return null
        if (this.elements == null) {
            return null;
        }

        // if not reached the last element,return the next one
        if (this.pos < this.elements.size() - 1) {
            this.pos++;
            return this.elements.get(pos);
        } else {
            // set pos to the length to indicate end of list reached
            this.pos = this.elements.size();
            return null;
        }
    }

    /**
     * Rewinds to before the first element so the same iterator can be walked again.
     */
    public void reSet() {
        this.pos = -1;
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
        // Only the upper bound is checked; a negative index reaches ArrayList.get and throws.
        if (pos <= this.elements.size() - 1) {
            return elements.get(pos);
        } else {
            return null;
        }
    }
}
