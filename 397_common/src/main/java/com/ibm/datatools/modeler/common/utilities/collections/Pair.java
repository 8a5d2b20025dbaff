/*
 * Holds two objects in the order given, fixed at construction; either may be null, and equals and
 * hashCode are not overridden.
 */
package com.ibm.datatools.modeler.common.utilities.collections;

/**
 * Two objects held together, in order.
 */
public class Pair {

    private final Object element1;
    private final Object element2;

    public Pair(Object element1, Object element2) {
        this.element1 = element1;
        this.element2 = element2;
    }

    public Object getElement1() {
        return element1;
    }

    public Object getElement2() {
        return element2;
    }
}
