/*
 * Holds fixed default values for Oracle storage settings as public integer constants; nothing in
 * the class computes or changes them.
 */
package com.ibm.datatools.oracle.storage;

public class PropertyDefaults {

    public static final int initialExtent = 65536;
    public static final int nextExtent = 0;
    public static final int minExtents = 1;
    public static final int maxExtents = 2147483645;
    public static final int pctIncrease = 0;
    public static final int freeLists = 1;
    public static final int freeListGroups = 1;
}
