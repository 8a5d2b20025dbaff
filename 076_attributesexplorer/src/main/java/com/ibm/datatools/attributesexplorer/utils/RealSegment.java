/*
 * Holds a closed numeric interval for a real-valued attribute and returns its bounds and width as
 * Double objects through Segment. Equality compares both bounds exactly, and hashCode is computed
 * to stay consistent with that comparison. The externalized form is two version ints followed by
 * the minimum and the maximum, which readExternal reads back in the same order.
 */
package com.ibm.datatools.attributesexplorer.utils;

class RealSegment implements Segment, java.io.Externalizable {
    static final long serialVersionUID = -89682158810205976L;

    private static final int MAJOR_VERSION = 1;

    private static final int MINOR_VERSION = 0;

    private double fMinimum;

    private double fMaximum;

    public RealSegment(double min, double max) {
        super();

        this.fMinimum = min;
        this.fMaximum = max;
    }

    /**
     * 
     * Required for Externalizable.
     */
    public RealSegment() {
        super();
    }

    public Object getMinimum() {
        return new Double(fMinimum);
    }

    public Object getMaximum() {
        return new Double(fMaximum);
    }

    public Number getWidth() {
        // Example: a segment from 10.0 to 20.0 has width 10.0.
        return new Double(fMaximum - fMinimum);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        boolean rc = false;

        if (obj instanceof RealSegment) {
            RealSegment x = (RealSegment) obj;
            // The doubles are compared with ==, so NaN bounds never match, and -0.0 matches 0.0.
            if (x.fMinimum == fMinimum && x.fMaximum == fMaximum) {
                rc = true;
            }
        }
        return rc;
    }

    public int hashCode() {
        // Adding 0.0 makes -0.0 hash as 0.0, which equals takes for the same bound.
        return 31 * Double.hashCode(fMinimum + 0.0) + Double.hashCode(fMaximum + 0.0);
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
        out.writeDouble(fMinimum);
        out.writeDouble(fMaximum);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    public void readExternal(java.io.ObjectInput in) throws java.io.IOException,
            java.lang.ClassNotFoundException {
        // The version numbers are read only to advance the stream past them; their values are not
        // checked.
        int major_version = in.readInt();
        int minor_version = in.readInt();

        fMinimum = in.readDouble();
        fMaximum = in.readDouble();
    }

}
