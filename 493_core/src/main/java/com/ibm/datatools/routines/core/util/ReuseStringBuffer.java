package com.ibm.datatools.routines.core.util;

/**
 * Wrapper class for common ReuseStringBuffer.
 */
public class ReuseStringBuffer extends com.ibm.datatools.common.util.ReuseStringBuffer{

    /**
     * Construct a ReuseStringBuffer containing the empty string with the default
     * character space and the default expansion factor. 
     */
    public ReuseStringBuffer() {
        // Every constructor just delegates, so behaviour is that of the common class.
        super();
    }

    /**
     * Construct a String Buffer with the given expansion factor
     * 
     * @param c Expansion factor
     */
    public ReuseStringBuffer(float c) {
        super(c);
    }

    /**
     * Constructor
     * 
     * @param stringCount initial capacity
     * @param expansionFactor initial expansion factor
     */
    public ReuseStringBuffer(int stringCount, float expansionFactor) {
        super(stringCount, expansionFactor);
    }

    /**
     * Constructor
     * 
     * @param stringCount initial capacity
     */
    public ReuseStringBuffer(int stringCount) {
        super(stringCount);
    }

    /**
     * Constructor
     * 
     * @param s initial string
     * @param c expansion factor
     */
    public ReuseStringBuffer(String s, float c) {
        super(s, c);
    }

    /**
     * Constructor
     * 
     * @param s default string
     */
    public ReuseStringBuffer(String s) {
        super(s);
    }

}
