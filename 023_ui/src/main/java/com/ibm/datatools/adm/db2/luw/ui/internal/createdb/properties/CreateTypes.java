package com.ibm.datatools.adm.db2.luw.ui.internal.createdb.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Enumeration of the OS types
 * 
 */
public class CreateTypes {

    /**
     * The values are positions from 0 to 21 with no gaps, and getOSIdFromName returns one of them.
     */
    public static final int OSTYPE_AIX64			=  0;
    public static final int OSTYPE_AIX				=  1;
    public static final int OSTYPE_HPIA64 			=  2;
    public static final int OSTYPE_HP64 			=  3;
    public static final int OSTYPE_HP 				=  4;
    public static final int OSTYPE_LINUX 			=  5;
    public static final int OSTYPE_LINUX390 		=  6;
    public static final int OSTYPE_LINUXZ64 		=  7;
    public static final int OSTYPE_LINUXIA64 		=  8;
    public static final int OSTYPE_LINUXPPC 		=  9;
    public static final int OSTYPE_LINUXPPC64 		= 10;
    public static final int OSTYPE_LINUXAMD64 		= 11;
    public static final int OSTYPE_OS2 				= 12;
    public static final int OSTYPE_SCO 				= 13;
    public static final int OSTYPE_SUN 				= 14;
    public static final int OSTYPE_SUNX86 			= 15;
    public static final int OSTYPE_SUN64 			= 16;
    public static final int OSTYPE_SUNX8664 		= 17;
    public static final int OSTYPE_WINDOWS95 		= 18;
    public static final int OSTYPE_NT64 			= 19;
    public static final int OSTYPE_NT 				= 20;
    public static final int OSTYPE_WINDOWS 			= 21;


    /**
     * @return returns the copyright message
     */
    public static String copyright() {
               return "Licensed Materials - Property of IBM "
                              + "5724-X85 "
                              + "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. "
                              + "US Government Users Restricted Rights - Use, "
                              + "duplication or disclosure restricted by GSA "
                              + "ADP Schedule Contract with IBM Corp.";
    }


	/**
	 * Returns the int identification number for the OS provided
	 * 
	 * 
	 * @param os
	 * @return int identification number
	 */
	public static int getOSIdFromName(String os) {
		// Unmatched names fall back to 0, the same value as OSTYPE_AIX64, so a caller cannot tell
		// "AIX" apart from "unknown".
		int osId = 0;

		// Checks run in order and the first match wins, so a name containing both "HP" and "LINUX"
		// maps to OSTYPE_HP64. Only one 64-bit id per family is ever returned. A null name throws
		// NullPointerException.
		if (os.toUpperCase().contains("AIX")) {
			osId = CreateTypes.OSTYPE_AIX64;
		}
		else if (os.toUpperCase().contains("HP")) {
			osId = CreateTypes.OSTYPE_HP64;
		}
		else if (os.toUpperCase().contains("LINUX")) {
			osId = CreateTypes.OSTYPE_LINUXIA64;
		}
		else if (os.toUpperCase().contains("OS2")) {
			osId = CreateTypes.OSTYPE_OS2;
		}
		else if (os.toUpperCase().contains("SCO")) {
			osId = CreateTypes.OSTYPE_SCO;
		}
		else if (os.toUpperCase().contains("SUN")	|| os.toUpperCase().contains("SOL")) {
			osId = CreateTypes.OSTYPE_SUN64;
		}
		else if (os.toUpperCase().contains("WINDOWS") || os.toUpperCase().contains("WIN")) {
			osId = CreateTypes.OSTYPE_NT;
		}

		return osId;
	}


	/**
	 * Returns the list of Countries from the List of NLSobject's passed in
	 * 
	 * @param objects Array of NLSobjects
	 * @return String array of Countries
	 */
    static public String[] getCountries(NLSobject[] objects) {
                // The result is always one entry longer than the number of distinct countries. The
                // default entry sits at index 0 and the rest are in natural String order, which is
                // case-sensitive.
                ArrayList<String> countryList = new ArrayList<String>();
                String[] countries = new String[objects.length];


                //populate the ArrayList with all values (avoid duplicates)
                for (int i = 0; i < objects.length; i++) {
                                if (!countryList.contains(objects[i].getCountry())) {
                                                countryList.add(objects[i].getCountry());
                                }
                }

                //remove 'Default' so it is not sorted with the other values
                countryList.remove(IAManager.CM_STR_TSPERF_DEFAULT);
                //convert the ArrayList to a sorted array
                countries = countryList.toArray(new String[countryList.size()]);
                Arrays.sort(countries);

                //add 'Default' value as first object in the array
                String[] allCountries = new String[countries.length + 1];
                // Shifts the sorted countries one place right to leave index 0 for the default.
                // For 3 countries the result has 4 entries.
                System.arraycopy(countries, 0, allCountries, 1 , countries.length);
                allCountries[0] = IAManager.CM_STR_TSPERF_DEFAULT;
                return allCountries;
    }


	/**
	 * Returns an array of NLSobjects for a given country
	 * 
	 * @param objects Array of NLSobjects
	 * @param country String country for objects
	 * @return Array of NLSobjects
	 */
    static public NLSobject[] getNLSobjectsForCountry(NLSobject[] objects, String country) {

		// The result is never null. With no matches it is an empty array.
		NLSobject[] matching = (NLSobject[])null;

		ArrayList<NLSobject> matches = new ArrayList<NLSobject>();

		for (NLSobject ob : objects) {
			// The match ignores case. An element whose country is null throws
			// NullPointerException.
			if (ob.getCountry().equalsIgnoreCase(country)) {
				matches.add(ob);
			}
		}
		matching = matches.toArray(new NLSobject[matches.size()]);

		return matching;
	}


	/**
	 * Returns the code sets from the NLSobjects, with UTF-8 first
	 * 
	 * @param regionMatches Array of NLSobjects
	 * @return Array of String code sets
	 */
	static public String[] getCodeSets(NLSobject[] regionMatches) {
		// "UTF-8" is always the first entry, even when no object uses it, and it appears only
		// once. The other code sets keep their input order with duplicates removed.
		ArrayList<String> codeSetList = new ArrayList<String>();

		codeSetList.add("UTF-8");
		// This array is replaced by the toArray result below, so its length has no effect.
		String[] codesets = new String[regionMatches.length + 1];

		for (int i = 0; i < regionMatches.length; i++) {
			if (!codeSetList.contains(regionMatches[i].getCodeSet())) {
				codeSetList.add(regionMatches[i].getCodeSet());
			}
		}

		//convert the ArrayList to an array
		codesets = codeSetList.toArray(new String[codeSetList.size()]);
		return codesets;
	}
}
