/*
 * A singly linked list cell that holds one fixed object and a changeable reference to the next
 * cell, which is null until setNext is called.
 */
package com.ibm.datatools.aqt.aeg;

public class Link<T> {
    public Link(final T pObj) {
        mObj = pObj;
    }

    private final T mObj;

    public T getObj() {
        return mObj;
    }

    public Link<T> getNext() {
        return mNext;
    }

    public void setNext(Link<T> pNext) {
        this.mNext = pNext;
    }

    private Link<T> mNext;
    private static final String COPYRIGHT = CopyRight.MESSAGE;
}
