/*
 * Mutable holder for a database package's identity: name root, collection id, consistency token
 * and version, plus a flag marking whether it can be bound. The three-argument constructor fills
 * only the first three fields, leaving the version null.
 */
package com.ibm.datatools.appmgmt.metadata.finder;

public class DatabaseInfo {
	private String packageNameRoot;
	private String collectionId;
	private String conToken;
	private int sectionNumber;
	private String packageVersion;
	/**
	 * Stays true unless setBindable(false) is called; neither constructor changes it.
	 */
	private boolean bindable = true;
	
	public DatabaseInfo() {

	}
	
	public DatabaseInfo(String packageNameRoot, String collectionId, String conToken) {
		this.packageNameRoot = packageNameRoot;
		this.collectionId = collectionId;
		this.conToken = conToken;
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
	
	public String getPackageVersion() {
		return packageVersion;
	}

	public void setPackageVersion(String version) {
		this.packageVersion = version;
	}
	
	public boolean isBindable() {
		return bindable;
	}

	public void setBindable(boolean bindable) {
		this.bindable = bindable;
	}
	

}
