package com.ibm.datatools.adm.db2.luw.ui.internal.createdb.properties;

/**
 * A data storage object to hold information for each Country/Territory/Codeset
 * 
 * 
 */
public class NLSobject {
	/**
	 * The fields start as null until a setter runs. toString then prints the word "null" for each
	 * unset field.
	 */
	private String NLScountryId;
    private String NLSterritory;
    private String NLScodeSet;

	public static String copyright() {
		return "Licensed Materials - Property of IBM "
				+ "5724-X85 "
				+ "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. "
				+ "US Government Users Restricted Rights - Use, "
				+ "duplication or disclosure restricted by GSA "
				+ "ADP Schedule Contract with IBM Corp.";
	}

	/**
	 * Sets the country, territory, and code set named in the parameters
	 * 
	 * @param newNLScountryId
	 * @param newNLSterritory
	 * @param newNLScodeSet
	 * @return boolean - always true
	 */
	public boolean setNLSobjectData(String newNLScountryId, String newNLSterritory, String newNLScodeSet) {
		// Replaces all three fields together. No argument is checked, so nulls are stored as they
		// are.
		NLScountryId = newNLScountryId;
		NLSterritory = newNLSterritory;
		NLScodeSet = newNLScodeSet;
		// The result is always true and carries no success information.
		return true;
	}

	/**
	 * Sets the territory
	 * 
	 * @param newNLSterritory String
	 */
	public void setTerritory(String newNLSterritory) {
		NLSterritory = newNLSterritory;
	}

	/**
	 * Sets the code set
	 * 
	 * @param newCodeSet String
	 */
	public void setCodeSet(String newCodeSet) {
		NLScodeSet = newCodeSet;
	}

	/**
	 * Returns the Country
	 * 
	 * @return String Country
	 */
	public String getCountry() {
		return NLScountryId;
	}

	/**
	 * Returns the Territory
	 * 
	 * @return String Territory
	 */
	public String getTerritory() {
		return NLSterritory;
	}

	/**
	 * Returns the code set
	 * 
	 * @return code set
	 */
	public String getCodeSet() {
		return NLScodeSet;
	}

	/**
	 * Returns the object in String format
	 */
	@Override
	public String toString() {
		return (NLScountryId + " " + NLSterritory + " " + NLScodeSet);
	}

}
