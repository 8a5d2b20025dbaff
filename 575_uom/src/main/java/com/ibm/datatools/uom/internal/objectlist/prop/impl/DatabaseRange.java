/*
 * Represents a span of versions of one database vendor between two bounds, each bound open or
 * closed, and answers set-style questions about it: whether a version lies inside, and whether two
 * ranges overlap, nest, touch or leave a gap. The constructor fills a missing bound with the
 * vendor's extreme version and replaces any range that fails the private isValid check with an
 * INVALID_VENDOR placeholder. Each query method first tests validity and then vendor equality
 * before comparing bounds with DatabaseIdentification.compareTo. Equality, hashing and ordering
 * all treat invalid ranges as one value.
 */
package com.ibm.datatools.uom.internal.objectlist.prop.impl;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.DatabaseIdentification;

import java.io.Serializable;

/*********************************************************************
 * A range of DatabaseVersions 
 *********************************************************************/
public class DatabaseRange implements Serializable
{
    private static final long serialVersionUID=1L;

    /**
     * Lower bound; for a valid range it has the same vendor as maxDatabase, so getVendor reads the
     * vendor from here.
     */
    public final DatabaseIdentification minDatabase;
    public final boolean minInclusive;
    public final DatabaseIdentification maxDatabase;
    public final boolean maxInclusive;

    /**
     * Passing null for one bound means unbounded on that side; passing null for both leaves the
     * range invalid.
     */
    public DatabaseRange(DatabaseIdentification mindb,boolean minInclusive,DatabaseIdentification maxdb,boolean maxInclusive)
    {
    	
    	
    	// Example: mindb version 9.1 with a null maxdb becomes 9.1 up to the vendor's maximum id,
    	// keeping the given inclusivity flags.
    	if(maxdb == null && mindb != null){
    		maxdb = DatabaseIdentification.getMaximumDatabaseId(mindb.vendor);
    	}else if(mindb == null && maxdb != null){
    		mindb = DatabaseIdentification.getMinimumDatabaseId(maxdb.vendor);
    	}
    	
        if(isValid(mindb,minInclusive,maxdb,maxInclusive))
        {
            this.minDatabase=mindb;
            this.minInclusive=minInclusive;
            this.maxDatabase=maxdb;
            this.maxInclusive=maxInclusive;
        }
        else
        {
            // The range failed validation, so both bounds become the placeholder and both flags
            // false; toString and equals then treat it as an invalid range.
            this.maxDatabase=this.minDatabase=DatabaseIdentification.INVALID_VENDOR;
            this.maxInclusive=false;
            this.minInclusive=false;
        }
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if(this==obj)
            return true;
        if(!(obj instanceof DatabaseRange))
            return false;
        DatabaseRange other=(DatabaseRange)obj;
        // Any two invalid ranges are equal, whatever their fields hold.
        if(!this.isValid())
            return !other.isValid();
        if(!other.isValid())
            return false;
        return this.minInclusive==other.minInclusive 
            && this.maxInclusive==other.maxInclusive
            && this.minDatabase.equals(other.minDatabase)
            && this.maxDatabase.equals(other.maxDatabase);
    }
    @Override
    public int hashCode()
    {
        // Every invalid range formats to the same marker text, so hashing the text matches equals
        // treating all invalid ranges as equal.
        return toString().hashCode();
    }
    public String getVendor()
    {
        return minDatabase.vendor;
    }
    public boolean isLUW()
    {
        return (isValid() && minDatabase.isLUW());
    }
    /** Returns whether this database range contains the specified database version */
    public boolean contains(DatabaseIdentification testdb)
    {
        // A null version or an invalid range contains nothing.
        if(testdb==null || !isValid())
            return false;
        if(!testdb.vendor.equals(minDatabase.vendor))
            return false;
        int mincompare=testdb.compareTo(minDatabase);
        int maxcompare=testdb.compareTo(maxDatabase);
        if(mincompare<0 || maxcompare>0) // if outside of min to max range
            return false;
        // Example: for vendor X [9.1,10.5), version 10.5 gives maxcompare 0 with maxInclusive
        // false, so it is rejected, while 9.1 passes because minInclusive is true.
        if((mincompare==0 && !minInclusive) || (maxcompare==0 && !maxInclusive)) 
            return false; // excluding one of the boundaries
        return true;
    }
    
    // Returns true if this range includes the other range.
    // Two invalid ranges enclose each other; a valid and an invalid range do not.
    public boolean encloses(DatabaseRange other)
    {
        if(other==null)
            return false;
        if(!this.isValid() || !other.isValid())
            return !(this.isValid() ^ other.isValid());
        if(!this.getVendor().equals(other.getVendor()))
            return false;
        if(!this.isOverlap(other))
            return false;
        // This range must start no later than the other; at an equal start it fails only if this
        // excludes a bound that the other includes. Example: [1,5] encloses (1,5), but (1,5) does
        // not enclose [1,5].
        int diff=this.minDatabase.compareTo(other.minDatabase);
        if(diff>0)
            return false;
        if(diff==0 && !this.minInclusive && other.minInclusive)
            return false;
        diff=this.maxDatabase.compareTo(other.maxDatabase);
        if(diff<0)
            return false;
        if(diff==0 && !this.maxInclusive && other.maxInclusive)
            return false;
        return true;
    }
    
    // Returns true if this and the other range have at least one database version in common.
    public boolean isOverlap(DatabaseRange other)
    {
        if(other==null)
            return false;
        if(!this.isValid() || !other.isValid())
            return false;
        if(!this.getVendor().equals(other.getVendor()))
            return false;
        // Two ranges overlap unless one ends before the other starts; a shared boundary version
        // counts only when both sides include it. Example: [1,3) and [3,5] meet at 3, but the
        // first excludes 3, so this returns false.
        int diff=this.minDatabase.compareTo(other.maxDatabase);
        if(diff>0)
            return false;
        if(diff==0 && !(this.minInclusive && other.maxInclusive))
            return false;
        diff=other.minDatabase.compareTo(this.maxDatabase);
        if(diff>0)
            return false;
        if(diff==0 && !(other.minInclusive && this.maxInclusive))
            return false;
        return true;
    }
    // Returns whether this and the other range neither overlap nor touch each other, i.e. their union is not one connected range.
    // Also returns true for a null or a different vendor's range, and when exactly one of the ranges is invalid.
    public boolean hasGap(DatabaseRange other)
    {
        if(other==null)
            return true;
        if(!this.isValid() || !other.isValid())
            return this.isValid() ^ other.isValid();
        if(!this.getVendor().equals(other.getVendor()))
            return true;                
        if(this.isOverlap(other))
            return false;
        // Reached only for ranges that do not overlap, so one lies wholly before the other. They
        // touch, and have no gap, when at least one side includes the boundary version: [1,3) and
        // [3,5] have no gap, while [1,3) and (3,5] do.
        int diff=this.maxDatabase.compareTo(other.minDatabase);
        if(diff<0)
            return true;
        if(diff==0 && !this.maxInclusive && !other.minInclusive)
            return true;
        diff=other.maxDatabase.compareTo(this.minDatabase);
        if(diff<0)
            return true;
        if(diff==0 && !other.maxInclusive && !this.minInclusive)
            return true;
        return false;
    }
    /**
     * True when this overlaps the other, is not enclosed by it, and starts earlier, either at a
     * lower version or at the same version which only this includes. Example: [1,4] against [2,6]
     * returns true; [2,4] against [1,6] returns false because it is enclosed.
     */
    public boolean isLeftOverlap(DatabaseRange other)
    {
        if(other==null)
            return false;
        if(!this.isValid() || !other.isValid())
            return false;
        if(!this.isOverlap(other))
            return false;
        if(other.encloses(this))
            return false;
        int diff=this.minDatabase.compareTo(other.minDatabase);
        if(diff<0)
            return true;
        if(diff==0 && this.minInclusive && !other.minInclusive)
            return true;
        return false;
    }
    /**
     * Mirror of isLeftOverlap at the upper end: true when this overlaps the other, is not enclosed
     * by it, and reaches further up. Example: [2,6] against [1,4] returns true.
     */
    public boolean isRightOverlap(DatabaseRange other)
    {
        if(other==null)
            return false;
        if(!this.isValid() || !other.isValid())
            return false;
        if(!this.isOverlap(other))
            return false;
        if(other.encloses(this))
            return false;
        int diff=this.maxDatabase.compareTo(other.maxDatabase);
        if(diff>0)
            return true;
        if(diff==0 && this.maxInclusive && !other.maxInclusive)
            return true;
        return false;
        
    }
    /** return -1, 0, or 1 if this database range is &lt;,=,&gt; the other database range */
    public int compareTo(DatabaseRange other)
    {
        if(other==null)
            return 1;
        // Invalid ranges sort before valid ones and equal to each other; a null argument sorts
        // below any range.
        if(!this.isValid())
            return other.isValid()? -1 : 0;
        if(!other.isValid())
            return 1;
        // Orders by vendor, then lower bound, then upper bound; when vendors or versions differ,
        // the value from that comparison is returned as it stands.
        int diff=this.getVendor().compareTo(other.getVendor());
        // check vendor
        if(diff!=0)
            return diff;
        // check minimum db version
        diff=this.minDatabase.compareTo(other.minDatabase);
        if(diff!=0)
            return diff;
        // At equal lower versions an included bound starts earlier, so [1,x] sorts before (1,x].
        if(this.minInclusive && !other.minInclusive)
            return -1;
        if(!this.minInclusive && other.minInclusive)
            return 1;
        // check maximum db version
        diff=this.maxDatabase.compareTo(other.maxDatabase);
        if(diff!=0)
            return diff;
        // At equal upper versions an included bound reaches further, so [x,5] sorts after [x,5).
        if(this.maxInclusive && !other.maxInclusive)
            return 1;
        if(!this.maxInclusive && other.maxInclusive)
            return -1;
        return 0;
    }
    @Override
    public String toString()
    {
        return isValid() ? formatDatabaseRange(minDatabase,minInclusive,maxDatabase,maxInclusive) : "INVALID_RANGE"; //$NON-NLS-1$
    }
	/**
	 * Builds vendor, bracket, min version, comma, max version, bracket, using [ or ] for an
	 * included bound and ( or ) for an excluded one; a range from 9.1 included to 10.5 excluded
	 * prints as the vendor followed by [9.1,10.5).
	 */
	private static String formatDatabaseRange(DatabaseIdentification db1, boolean incl1, DatabaseIdentification db2, boolean incl2) {
		String ret="";
        ret+=db1.vendor;
        ret+= incl1 ? '[' : '('; 
        ret+=db1.getVersion();
        ret+=',';
        ret+=db2.getVersion();
        ret+= incl2 ? ']' : ')'; 
		return ret;
	}
    public boolean isValid()
    {
        return isValid(minDatabase,minInclusive,maxDatabase,maxInclusive);
    }
    /**
     * Ordering of the bounds is checked here on major and minor version numbers directly, not
     * through compareTo.
     */
    private static boolean isValid(DatabaseIdentification mindb,boolean minincl,DatabaseIdentification maxdb,boolean maxincl)
    {
        if(mindb==null || maxdb==null) // need to specify a min and max
            return false;
        if(!mindb.isValid() || !maxdb.isValid()) // min and max db versions must be valid individually
            return false;
        if(!mindb.vendor.equals(maxdb.vendor)) // vendors must match
            return false;
        if(!mindb.vendor.equals(maxdb.vendor)) // vendors must match
            return false;
        if(mindb.version_major>maxdb.version_major) // minVersion must be <= maxVersion
            return false;
        if(mindb.version_major==maxdb.version_major && mindb.version_minor>maxdb.version_minor) // minVersion must be <= maxVersion
            return false;
        // A single-version range must include both ends: [5,5] is valid, while [5,5) or (5,5]
        // would contain nothing and is rejected.
        if(mindb.version_major==maxdb.version_major && mindb.version_minor==maxdb.version_minor && !(minincl && maxincl)) // if versions equal, range cannot be open
            return false;
        return true;
    }
    
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Systems 5724-X85 \ufffd Copyright Example Systems 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Systems."; //$NON-NLS-1$
    }
    
}
