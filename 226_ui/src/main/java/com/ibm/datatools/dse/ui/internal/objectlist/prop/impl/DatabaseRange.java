package com.ibm.datatools.dse.ui.internal.objectlist.prop.impl;

import java.io.Serializable;

/**
 * Encapsulates validation logic for a range of versions of a certain specific vendor's database.
 * This class is immutable after construction.
 */
public class DatabaseRange implements Serializable
{
	

	private static final long serialVersionUID = 1L;
	
	/**
	 * The min of the range of database versions of a specific vendor's database.
	 */
	public final DatabaseIdentification minDatabase;

	/**
	 * The max of the range of database versions of a specific vendor's database.
	 */
	public final DatabaseIdentification maxDatabase;

	/**
	 * Specifies whether minDatabase value is included in the range 
	 */
	public final boolean minInclusive;

	/**
	 * Specifies whether maxDatabase value is included in the range
	 */
	public final boolean maxInclusive;

	/**
	 * A range constructed on the given range of DatabaseIdentification
	 * @param mindb min database
	 * @param minIncl is min included
	 * @param maxdb max database
	 * @param maxIncl is max includive
	 */
	public DatabaseRange(DatabaseIdentification mindb, boolean minIncl, DatabaseIdentification maxdb, boolean maxIncl)
	{
		if (mindb != null || maxdb != null)
		{
			if (mindb == null)
				mindb = DatabaseIdentification.getMinimumDatabaseId(maxdb.vendor);
			if (maxdb == null)
				maxdb = DatabaseIdentification.getMaximumDatabaseId(mindb.vendor);
		}
		if (isValid(mindb, minIncl, maxdb, maxIncl))
		{
			minDatabase = mindb;
			minInclusive = minIncl;
			maxDatabase = maxdb;
			maxInclusive = maxIncl;
		}
		else // preset to NULL range
		{
			minDatabase = maxDatabase = DatabaseIdentification.INVALID_VENDOR;
			maxInclusive = minInclusive = false;
		}
	}
		
	/**
	 * Determines whether this DatabaseRange is equal to obj.
	 * DatabaseRange objects are equal if they both are valid (or both invalid) and have
	 * the same bounds and inclusiveness.
	 * @param obj Object to compare
	 * @return true if this DatabaseRange is equal to obj; else false
	 */
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof DatabaseRange))
			return false;
		DatabaseRange other = (DatabaseRange) obj;
		if (!isValid())
			return !other.isValid();
		if (!other.isValid())
			return false;
			
		return     this.minInclusive == other.minInclusive 
				&& this.maxInclusive == other.maxInclusive
				&& this.minDatabase.equals(other.minDatabase)
				&& this.maxDatabase.equals(other.maxDatabase);
	}
	
	public int hashCode()
	{
		return toString().hashCode();
	}

	/**
	 * The vendor name of this range of DatabaseIdentification.
	 * @return a String which represents the vendor name of this range of DatabaseIdentification.
	 */
	public String getVendor()
	{
		return minDatabase.vendor;
	}
	/**
	 * Indicates whether this range is a DB2 LUW range.
	 * @return whether this range is a DB2 LUW range: 
	 */
	public boolean isLUW()
	{
		if (!isValid())
			return false;
		return minDatabase.isLUW();
	}

	/**
	 * Determines whether testdb is included in this DatabaseRange.
	 * @param testdb the DatabaseIdentification to be tested
	 * @return true if testdb is included in this DatabaseRange; else false
	 */
	public boolean contains(DatabaseIdentification testdb)
	{
		if (      testdb == null )
			return false;
		if (!isValid())
			return false;
		if (!testdb.vendor.equals(minDatabase.vendor))
			return false;
		int mincompare = testdb.compareTo(minDatabase);
		int maxcompare = testdb.compareTo(maxDatabase);
		if (     mincompare < 0 
			  || maxcompare > 0)
			return false;
		if (   mincompare == 0 && !minInclusive
			|| maxcompare == 0 && !maxInclusive)
			return false;
		return true;
	}
	
	/**
	 * Determines whether the range of this DatabaseRange overlaps with the range of other.
	 * @param other
	 * @return true if this DatabaseRange overlaps with other; else false
	 */
	public boolean isOverlap(DatabaseRange other)
	{
		if (other == null)
			return false;
		if (!this.isValid() || !other.isValid())
			return false;
		if (!this.getVendor().equals(other.getVendor()))
			return false;
		
		int diff = this.minDatabase.compareTo(other.maxDatabase);
		if (diff > 0 || diff == 0 && !(this.minInclusive && other.maxInclusive))
			return false;
		diff = other.minDatabase.compareTo(this.maxDatabase);
		if (diff > 0 || diff == 0 && !(other.minInclusive && this.maxInclusive))
			return false;
		return true;		
	}
	
	/**
	 * Determine whether there is a gap between the range of this DatabaseRange and the range of other.
	 * @param other
	 */
	public boolean hasGap(DatabaseRange other)
	{
		if (other == null)
			return true;
		if (!this.isValid() || !other.isValid())
			return this.isValid() ^ other.isValid();
		if (!this.getVendor().equals(other.getVendor()))
			return true;
		if (this.isOverlap(other))
			return false;
		int diff = this.maxDatabase.compareTo(other.minDatabase);
		if (diff < 0 || diff == 0 && !this.maxInclusive && !other.minInclusive)
			return true;
		diff = other.maxDatabase.compareTo(this.minDatabase);
		if (diff < 0 || diff == 0 && !other.maxInclusive && !this.minInclusive)
			return true;
		return false;		
	}
	
	/**
	 * Determines whether this DatabaseRange under test encloses a given DatabaseRange
	 * @param other
	 */
	public boolean encloses(DatabaseRange other)
	{
		if (other == null)
			return false;
		if (!this.isValid() || !other.isValid())
			return this.isValid() == other.isValid();
		if (!this.getVendor().equals(other.getVendor()))
			return false;
		if (!this.isOverlap(other))
			return false;
		int diff = this.minDatabase.compareTo(other.minDatabase);
			if (diff > 0 || (diff == 0 && !this.minInclusive && other.minInclusive))
				return false;
		diff = this.maxDatabase.compareTo(other.maxDatabase);
			if (diff < 0 || (diff == 0 && !this.maxInclusive && other.maxInclusive))
				return false;
		return true;
	}
	
	public boolean isLeftOverlap(DatabaseRange other)
	{
		if (other == null)
			return false;
		if (!this.isValid() || !other.isValid())
			return false;
		if (!this.isOverlap(other))
			return false;
		if (other.encloses(this))
			return false;
		int diff = this.minDatabase.compareTo(other.minDatabase);
		if (diff < 0 || (diff == 0 && this.minInclusive && !other.minInclusive))
			return true;
		return false;
	}
	public boolean isRightOverlap(DatabaseRange other)
	{
		if (other == null)
			return false;
		if (!this.isValid() || !other.isValid())
			return false;
		if (!this.isOverlap(other))
			return false;
		if (other.encloses(this))
			return false;
		int diff = this.maxDatabase.compareTo(other.maxDatabase);
		if (diff > 0 || (diff == 0 && this.maxInclusive && !other.maxInclusive))
			return true;
		return false;
		
	}

	public int compareTo(DatabaseRange other)
	{
		if (other == null)
			return 1;
		if (!isValid())
			return other.isValid() ? -1 : 0;
		if (!other.isValid())
			return 1;
		
		// valid objects
		int diff = this.getVendor().compareTo(other.getVendor());
		if (diff != 0)
			return diff;
		
		diff = this.minDatabase.compareTo(other.minDatabase);
		if (diff != 0)
			return diff;
		if (this.minInclusive && !other.minInclusive)
			return -1;
		if (!this.minInclusive && other.minInclusive)
			return 1;
		
		diff = this.maxDatabase.compareTo(other.maxDatabase);
		if (diff != 0)
			return diff;
		if (this.maxInclusive && !other.maxInclusive)
			return 1;
		if (!this.maxInclusive && other.maxInclusive)
			return -1;
		
		return 0;			
	}
	

	public String toString()
	{
		if (!isValid())
			return "INVALID_RANGE";
		return formatDatabaseRange(this.minDatabase, this.minInclusive, this.maxDatabase, this.maxInclusive);		
	}
		
	private static String formatDatabaseRange(DatabaseIdentification db1, boolean incl1, DatabaseIdentification db2, boolean incl2)
	{
		String ret = "";
		ret += db1.vendor;
		ret += incl1 ? '[' : '(';
		ret += db1.getVersion();
		ret += ',';
		ret += db2.getVersion();
		ret += incl2 ? ']' : ')';
		return ret;
	}

	public boolean isValid()
	{
		return isValid(this.minDatabase, this.minInclusive, this.maxDatabase, this.maxInclusive);
	}
	
	private static boolean isValid(DatabaseIdentification mindb, boolean minIncl, DatabaseIdentification maxdb, boolean maxIncl)
	{
            if (mindb == null || maxdb == null)
                    return false;
            if (!mindb.isValid() || !maxdb.isValid())
                    return false;
            if (!mindb.vendor.equals(maxdb.vendor))
                    return false;
            if (!mindb.vendor.equals(maxdb.vendor))
                    return false;
            if (mindb.version_major > maxdb.version_major)
                    return false;
            if (mindb.version_major == maxdb.version_major && mindb.version_minor > maxdb.version_minor)
                    return false;
            if (mindb.version_major == maxdb.version_major && mindb.version_minor == maxdb.version_minor
                    && (!minIncl || !maxIncl))
                    return false;
            return true;
	}

	public static String copyright()
	{
		return "Licensed Materials - Property of Example Holdings 5724-X85" //$NON-NLS-1$
		+" \u00a9 Copyright Example Holdings. 2005, 2010."
		+" All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure" //$NON-NLS-1$
		+" restricted by GSA ADP Schedule Contract with Example Holdings."; //$NON-NLS-1$
	}
}
