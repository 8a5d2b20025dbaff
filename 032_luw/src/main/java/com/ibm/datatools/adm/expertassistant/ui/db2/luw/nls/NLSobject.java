package com.ibm.datatools.adm.expertassistant.ui.db2.luw.nls;

/**
 * One row of the code sets a new database can be created with on an operating system: the
 * region shown, its country (territory) code, the code set and its code page, such as
 * "United States", "US", "UTF-8", "1208". A row not yet written has no country.
 */
public class NLSobject {

	private String region;
	private String country;
	private String codeSet;
	private String codePage;

	/**
	 * Sets the whole row.
	 * 
	 * @return always true
	 */
	public boolean setNLSobjectData(String newRegion, String newCountry, String newCodeSet, String newCodePage) {
		region = newRegion;
		country = newCountry;
		codeSet = newCodeSet;
		codePage = newCodePage;
		return true;
	}

	public String getRegion() {
		return region;
	}

	public String getCountry() {
		return country;
	}

	/** the territory of the CREATE DATABASE statement, which is the country code */
	public String getTerritory() {
		return country;
	}

	public String getCodeSet() {
		return codeSet;
	}

	public String getCodePage() {
		return codePage;
	}

	public void setCodeSet(String newCodeSet) {
		codeSet = newCodeSet;
	}

	public void setCodePage(String newCodePage) {
		codePage = newCodePage;
	}

	@Override
	public String toString() {
		return region + " " + country + " " + codeSet + " " + codePage; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
