/*
 * Holds one inclusive range of long values, the segment type that IntegerSegmentor builds. It
 * hands back its bounds boxed as Long, a width that counts both ends, and equality and hashing
 * from both bounds. It persists itself by writing two version ints and then the bounds.
 */
package com.ibm.datatools.attributesexplorer.utils;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

class IntegerSegment implements Segment, Externalizable
{
	static final long serialVersionUID = 3716505526138821107L;		
	private static final int MAJOR_VERSION = 1;
	private static final int MINOR_VERSION = 0;

	private long fMinimum;
	private long fMaximum;

	public IntegerSegment(long min, long max)
	{
		fMinimum = min;
		fMaximum = max;
	}
	
	/**
	 * Externalizable needs a public no-argument constructor so readExternal can fill in the
	 * fields.
	 */
	public IntegerSegment() {}
	
	public Object getMinimum()
	{
		return new Long(fMinimum);
	}
	
	public Object getMaximum()
	{
		return new Long(fMaximum);
	}
	
	public Number getWidth()
	{
		// Both ends count, so minimum 10 and maximum 19 give a width of 10.
		return new Long(fMaximum - fMinimum + 1);
	}
	
	public boolean equals(Object obj)
	{
		boolean rc = false;
		if (obj instanceof IntegerSegment)
		{
			IntegerSegment x = (IntegerSegment)obj;
			rc = (x.fMinimum == fMinimum) &&
					(x.fMaximum == fMaximum);
		}
		return rc;
	}
	
	public int hashCode()
	{
		// Folds each 64-bit bound to 32 bits as Long.hashCode does, so equal segments always hash
		// equally.
		int h = (int)(fMinimum ^ (fMinimum >>> 32));
		return 31 * h + (int)(fMaximum ^ (fMaximum >>> 32));
	}
	
	public void writeExternal(ObjectOutput out) throws IOException
	{
	    out.writeInt(MAJOR_VERSION);
	    out.writeInt(MINOR_VERSION);
						    
		out.writeLong(fMinimum);
		out.writeLong(fMaximum);		
	}
			
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// These reads must follow the same order and types as writeExternal writes them.
		int major_version = in.readInt();
		int minor_version = in.readInt();
								
		fMinimum = in.readLong();
		fMaximum = in.readLong();
	}
}
