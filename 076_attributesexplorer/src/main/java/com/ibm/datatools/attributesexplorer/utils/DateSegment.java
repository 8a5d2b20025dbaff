package com.ibm.datatools.attributesexplorer.utils;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;

/**
 * A segment of a range of dates and times.
 */
class DateSegment implements Segment, Externalizable {
	/**
	 * Externalizable writes only the fields in writeExternal; this UID keeps the class identity
	 * stable across builds.
	 */
	static final long serialVersionUID = 4250220026383497160L;

    private static final int MAJOR_VERSION = 1;
	private static final int	MINOR_VERSION = 0;

    // The minimum value in this segment's range.
    private Date fMinimum;
    
    // The maximum value in this segment's range.
    private Date fMaximum;

    /**
     * Create a new segment for the given range of values.
     * 
     * @param min
     * @param max
     */
    public DateSegment(Date min, Date max) {
        this.fMinimum = min;
        this.fMaximum = max;
    }

	/**
	 * A public no-argument constructor is required by Externalizable to rebuild the object before
	 * readExternal.
	 */
	public DateSegment() {
		super();
	}    
    
    /**
     * Return the minimum value in this segment's range.
     * 
     * @return Object
     */
    public Object getMinimum() {
        return this.fMinimum;
    }
    
    /**
     * Return the maximum value in this segment's range.
     * 
     * @return Object
     */
    public Object getMaximum() {
        return this.fMaximum;
    }
    
    /**
     * Return the width of the segment's range in milliseconds, inclusive of both bounds.
     * 
     * @return Number
     */
    public Number getWidth() {
        // Adding 1 counts both bounds, so a segment whose minimum equals its maximum has width 1.
        // Both bounds must be non-null.
        return new Long(this.fMaximum.getTime() - this.fMinimum.getTime() + 1);
    }

    /**
     * Two segments are equal if their bounds are equal.
     *
     * @param obj
     * @return <tt>true</tt> if the segments are the same, <tt>false</tt> for any object that is
     * not a DateSegment or has different bounds.
     */    
    public boolean equals(Object obj) {
        boolean rc;
        if ( obj instanceof DateSegment ) {
            DateSegment x = (DateSegment)obj;        
            // A null bound in either segment throws here.
            rc = x.fMinimum.equals(this.fMinimum) && x.fMaximum.equals(this.fMaximum);
        }
        else {
            rc = false;
        }
        return rc;
    }

    public int hashCode() {
        return 31 * fMinimum.hashCode() + fMaximum.hashCode();
    }
    
	/**
	 * Write the segment to a stream.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		// The version numbers are written first so readers can tell formats apart; readExternal
		// must read the same order.
		out.writeInt(MAJOR_VERSION);
		out.writeInt(MINOR_VERSION);

		out.writeObject(this.fMinimum);
		out.writeObject(this.fMaximum);
	}

	/**
	 * Read the segment from a stream.
	 */
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// The versions are read and discarded, so any future format change must keep this layout.
		in.readInt(); // Major version.
		in.readInt(); // Minor version.

		this.fMinimum = (Date)in.readObject();
		this.fMaximum = (Date)in.readObject();
	}
}
