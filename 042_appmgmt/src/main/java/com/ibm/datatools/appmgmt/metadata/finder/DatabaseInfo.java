/*
 * Holds the package details for one statement as a plain bean: package root name, collection id,
 * token, section number and package version.
 */
package com.ibm.datatools.appmgmt.metadata.finder;

public class DatabaseInfo {
	
	private String packageNameRoot;
	private String collectionId;
	private String conToken;
	private int sectionNumber;
	private String packageVersion;
	
	/**
	 * Leaves every string null and the section number 0 until the setters are called.
	 */
	public DatabaseInfo () { }
	
	/**
	 * Sets four of the five fields; packageVersion stays null unless setPackageVersion is called
	 * afterwards.
	 */
	public DatabaseInfo (String packageNameRoot, String collectionId, String conToken, int sectionNumber)
	{
		this.packageNameRoot = packageNameRoot;
		this.collectionId = collectionId;
		this.conToken = conToken;
		this.sectionNumber = sectionNumber;
	}

	public String getCollectionId() {
		return collectionId;
	}

	public void setCollectionId(String collectionId) {
		this.collectionId = collectionId;
	}

	public String getConToken() {
		return conToken;
	}

	public void setConToken(String conToken) {
		this.conToken = conToken;
	}

	public String getPackageNameRoot() {
		return packageNameRoot;
	}

	public void setPackageNameRoot(String packageNameRoot) {
		this.packageNameRoot = packageNameRoot;
	}

	public int getSectionNumber() {
		return sectionNumber;
	}

	public void setSectionNumber(int sectionNumber) {
		this.sectionNumber = sectionNumber;
	}

	public String getPackageVersion() {
		return packageVersion;
	}

	public void setPackageVersion(String version) {
		this.packageVersion = version;
	}
}
