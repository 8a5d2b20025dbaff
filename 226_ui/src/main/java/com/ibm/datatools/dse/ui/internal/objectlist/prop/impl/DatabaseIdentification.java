/*
 * Holds a database vendor name plus a major and optional minor version parsed from text, and
 * orders these values for DatabaseRange bound checks. The private constructor takes the int pair
 * from parseVersion, whose sentinel arrays stand for no version, an unparsable version, and the
 * lowest or highest version of a vendor. compareTo orders invalid values first, then by vendor
 * string, then by major and minor number. equals treats every invalid value as equal, and hashCode
 * hashes toString, which prints one fixed string for each invalid value.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.prop.impl;

import com.ibm.datatools.uom.internal.i18n.IAManager;

import java.io.Serializable;

/**
 * Identifies a particular version of a certain vendor's database.
 * This class is immutable after construction.
 */
public class DatabaseIdentification implements Serializable, Comparable<DatabaseIdentification>
{
	private static final long serialVersionUID = 1L;
	public static final String VENDOR_LUW = "DB2 UDB";
	public static final String VENDOR_ZSERIES = "DB2 UDB zSeries";
	private static final int NO_VERSION_NUM = -1;	//NOTE must be less than any real version
	private static final String NO_VENDOR_ID = "";
	private static final int INVALID_VERSION_NUM = -2; //NOTE must be less than any real version except NO_VERSION_NUM
	private static final int MIN_VERSION_NUM = 0; //NOTE must be less than any version on minor digits (incl. NO_VERSION, INVALID_VERSION)
	private static final int MAX_VERSION_NUM = Integer.MAX_VALUE; //NOTE must be greater than any version on major digit
	/**
	 * These shared arrays act as markers: the constructor spots INVALID_VERSION by reference, so
	 * parseVersion must return this same array and not a copy.
	 */
	private static final int[] NO_VERSION = new int[] {NO_VERSION_NUM, NO_VERSION_NUM};
	private static final String INVALID_VENDOR_ID = "."; // NO_VENDOR_ID < INVALID_VENDOR_ID < any_real_vendor_id
	private static final int[] INVALID_VERSION = new int[] {INVALID_VERSION_NUM, NO_VERSION_NUM};
	private static final int[] MIN_VERSION = new int[] {MIN_VERSION_NUM, NO_VERSION_NUM};
	private static final int[] MAX_VERSION = new int[] {MAX_VERSION_NUM, NO_VERSION_NUM};

	public static final DatabaseIdentification NO_DATABASE_ID = new DatabaseIdentification(NO_VENDOR_ID, NO_VENDOR_ID);
	/**
	 * Its vendor is INVALID_VENDOR_ID, so isValid is false; DatabaseRange stores it in both bounds
	 * when a range fails validation.
	 */
	public static final DatabaseIdentification INVALID_VENDOR = new DatabaseIdentification(INVALID_VENDOR_ID, NO_VENDOR_ID);

	public final int version_major;
	public final int version_minor;
	public final String vendor;
	
	
	/**
	 * Major 0 with no minor version, used by DatabaseRange as the lower bound when only a maximum
	 * is given.
	 */
	public static final DatabaseIdentification getMinimumDatabaseId(String vendor)
	{
		return new DatabaseIdentification(vendor, MIN_VERSION);
	}
	/**
	 * Major Integer.MAX_VALUE, used by DatabaseRange as the upper bound when only a minimum is
	 * given.
	 */
	public static final DatabaseIdentification getMaximumDatabaseId(String vendor)
	{
		return new DatabaseIdentification(vendor, MAX_VERSION);
	}
	
	
	public DatabaseIdentification(String vendor, String version)
	{
		this(vendor, parseVersion(version));
	}
	
	private DatabaseIdentification(String vendor, int[] versions)
	{
		// A null vendor or an unparsable version both end in INVALID_VENDOR_ID, which isValid
		// rejects; the version numbers are still stored.
		this.vendor = (vendor == null || versions == INVALID_VERSION) ? INVALID_VENDOR_ID : vendor.trim();
		version_major = versions[0];
		version_minor = versions[1];
	}
	public boolean isLUW()
	{
		return VENDOR_LUW.equals(vendor);
	}
	public String getVersion()
	{
		String ret = "";
		if (!isValid())
			return ret;
		// The minimum and maximum markers print no version, so an open-ended range shows an empty
		// bound in DatabaseRange.toString.
		if (version_major != NO_VERSION_NUM && version_major != MIN_VERSION_NUM && version_major != MAX_VERSION_NUM)
		{
			ret += Integer.toString(version_major);
			if (version_minor != NO_VERSION_NUM)
				ret += "." + Integer.toString(version_minor);
		}
		return ret;
	}
	public String getDisplayVendor()
	{
		if (vendor == null || vendor.length() == 0) {
			return "";
		} else if (vendor.equals(VENDOR_LUW)) {
			return IAManager.DisplayDialog_vendorLUW;
		}else if (vendor.equals(VENDOR_ZSERIES)) {
			return IAManager.DisplayDialog_vendorZSeries;
		} else {
			return vendor;
		}
	}
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Holdings 5724-X85" //$NON-NLS-1$
		+" \u00a9 Copyright Example Holdings. 2005, 2010."
		+" All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure" //$NON-NLS-1$
		+" restricted by GSA ADP Schedule Contract with Example Holdings."; //$NON-NLS-1$
	}

	/**
	 * Takes the first run of digits, then an optional dot and a second run of digits; any text
	 * before or after is dropped. Example: "V9.7 FP2" has its first digit at index 1, the scan
	 * stops at index 4, and the result is {9, 7}. Input with no digit, or whose first digit
	 * follows a dot such as ".5", yields INVALID_VERSION.
	 */
	private static int[] parseVersion(String version)
	{
		if (version == null || version.trim().length() == 0)
			return NO_VERSION;
		
		int len = version.length();
		int firstdigit = 0;
		while(firstdigit < len && !Character.isDigit(version.charAt(firstdigit)))
			firstdigit++;
		if (firstdigit >= len || (firstdigit > 0 && version.charAt(firstdigit-1) == '.'))
			return INVALID_VERSION; // version is incorrect
			
		int end = firstdigit+1;
		while(end<len && Character.isDigit(version.charAt(end)))
			end++;
		if (end < len && version.charAt(end)=='.')
			end++;
		while(end<len && Character.isDigit(version.charAt(end)))
			end++;
		if (firstdigit >0 && firstdigit < len || firstdigit == 0 && end < len)
			version = version.substring(firstdigit, end);
		if (version.length() == 0)
			return NO_VERSION;
		
		int dot = version.indexOf('.');
		int[] versions = new int[2];
		try
		{
			versions[0] = Integer.parseInt(dot < 0 ? version : version.substring(0, dot));
			// Text ending in a dot, such as "9.", has no minor part and gets NO_VERSION_NUM.
			versions[1] = dot > 0 && dot < version.length()-1 ? Integer.parseInt(version.substring(dot+1)) : NO_VERSION_NUM;
			if (versions[1] >= 9999 && versions[1] != MAX_VERSION_NUM) // minor versions of 9999 and above are treated as the maximum
				versions[1] = MAX_VERSION_NUM; 
			return versions;
		}
		catch(NumberFormatException e)
		{
			return INVALID_VERSION;
		}		
	}
	
	public String toString()
	{
		if (!isValid())
			return "INVALID_DBID";
		if (vendor == null || vendor.length() == 0)
			return "NoDb";
		return vendor + " " + getVersion();
	}


	/**
	 * Null sorts below this object and invalid values sort below valid ones. Vendors compare as
	 * plain strings, so values from different vendors follow vendor name order, not version order.
	 */
	public int compareTo(DatabaseIdentification other)
	{
		if (other == null)
			return 1;
		if (!isValid())
			return other.isValid() ? -1 : 0;
		if (!other.isValid())
			return 1;
		// valid objects
		int diff = this.vendor.compareTo(other.vendor);
		if (diff != 0)
			return diff;
		
		diff = compareVersions(this.version_major, other.version_major);
		if (diff != 0)
			return diff;
		else
			return compareVersions(this.version_minor, other.version_minor);
	}
	
	/**
	 * A missing version (NO_VERSION_NUM) on either side counts as lower than any real number.
	 */
	private int compareVersions(int thisversion, int otherversion)
	{
		if (thisversion == otherversion)
			return 0;
		if (otherversion == NO_VERSION_NUM || otherversion < thisversion)
			return 1;
		if (thisversion == NO_VERSION_NUM || otherversion > thisversion)
			return -1;
		return 0;
	}
	
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof DatabaseIdentification))
			return false;
		DatabaseIdentification other = (DatabaseIdentification) obj;
		if (!isValid())
			return !other.isValid();
		if (!other.isValid())
			return false;
			
		return     vendor.equals(other.vendor) 
				&& this.version_major == other.version_major
				&& this.version_minor == other.version_minor;
	}
	
	public int hashCode()
	{
		return toString().hashCode();
	}

	public boolean isValid()
	{
		if(INVALID_VENDOR_ID.equals(vendor) || version_major == INVALID_VERSION_NUM)
			return false;
		return true;
	}
}
