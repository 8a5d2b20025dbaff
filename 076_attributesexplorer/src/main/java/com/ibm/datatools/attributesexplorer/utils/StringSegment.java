/*
 * Holds one segment of string values, with a minimum, a maximum and an integer width, ordered by
 * minimum through compareTo so arrays of them can be sorted. Equality needs all three fields to
 * match, and the hash uses only the two bounds, which keeps it consistent with equals. The
 * externalized form is two version ints, the two strings, then the width, read back in the same
 * order.
 */
package com.ibm.datatools.attributesexplorer.utils;

class StringSegment implements Segment, java.io.Externalizable,Comparable {
    static final long serialVersionUID = 833784974471968643L;

    private static final int MAJOR_VERSION = 1;

    private static final int MINOR_VERSION = 0;

    private String fMinimum;

    private String fMaximum;

    private int fWidth;

    public StringSegment(String min, String max, int width) {
        super();

        this.fMinimum = min;
        this.fMaximum = max;
        this.fWidth = width;
    }

    /**
     * 
     * Required for Externalizable.
     */
    public StringSegment() {
        super();
    }

    public Object getMinimum() {
        return this.fMinimum;
    }

    public Object getMaximum() {
        return this.fMaximum;
    }

    public Number getWidth() {
        // Returns the stored width unchanged; StringSegmentor always builds segments with width 1.
        return new Integer(this.fWidth);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        boolean rc = false;

        if (obj instanceof StringSegment) {
            StringSegment x = (StringSegment) obj;
            // The bounds must be non-null, because equals, hashCode and compareTo call methods on
            // them directly.
            if (x.fMinimum.equals(fMinimum) && x.fMaximum.equals(fMaximum)
                    && x.fWidth == fWidth) {
                rc = true;
            }
        }
        return rc;
    }

    public int hashCode() {
        return 31 * fMinimum.hashCode() + fMaximum.hashCode();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    public void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        out.writeInt(MAJOR_VERSION);
        out.writeInt(MINOR_VERSION);
        out.writeObject(fMinimum);
        out.writeObject(fMaximum);
        out.writeInt(fWidth);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    public void readExternal(java.io.ObjectInput in) throws java.io.IOException,
            java.lang.ClassNotFoundException {
        // The version numbers are read only to skip them; their values are not checked.
        int major_version = in.readInt();
        int minor_version = in.readInt();

        this.fMinimum = (String) in.readObject();
        this.fMaximum = (String) in.readObject();
        this.fWidth = in.readInt();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo( Object arg0 ){
    	if( arg0 instanceof StringSegment ){
    		StringSegment c = (StringSegment)arg0;
            // Compares the minimums only, using String.compareTo, which orders by UTF-16 code
            // units and so is case-sensitive. An argument that is not a StringSegment throws
            // ClassCastException.
            return (this.fMinimum.compareTo(c.getMinimum().toString()));
    		
    	}else{
    		throw new ClassCastException();
    	}
    }

}
