/*
 * Gives read-only access to one segment's bounds and width.
 */
package com.ibm.datatools.attributesexplorer.utils;

public interface Segment {
    public Object getMinimum();
    public Object getMaximum();
    public Number getWidth();
}
