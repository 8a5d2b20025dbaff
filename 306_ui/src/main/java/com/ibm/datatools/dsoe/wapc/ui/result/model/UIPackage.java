/*
 * Value object that names a package by collection ID, name and optional version. It parses from
 * and formats to the text form collection.name(version).
 */
package com.ibm.datatools.dsoe.wapc.ui.result.model;

public class UIPackage {

	private String collectionID;
	private String name;
	private String version;

	public UIPackage( String collectionID, String name, String version) {
		this.collectionID = collectionID;
		this.name = name;
		this.version = version;
	}

	/**
	 * @return the collectionID
	 */
	public String getCollectionID() {
		return collectionID;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param collectionID the collectionID to set
	 */
	public void setCollectionID(String collectionID) {
		this.collectionID = collectionID;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}
	
	public String getPackageString(){ 
		// A null version is left out: collection C and name P give "C.P", and with version 7 the
		// result is "C.P(7)".
		String str =collectionID+"."+name;
		if(version!=null){
			str+="("+version+")";
		}
		return str;
	}
	
	public static UIPackage getPackage(String s){
		//Example:DB2R4.SYSIBM.DSNUTILB(123)	
		String collid = s.substring(0, s.indexOf("."));
		String name="";
		String version = null;
		
		// The version is the text between the first '(' and the first ')', here "123". Without
		// both brackets, everything after the first '.' becomes the name and the version stays
		// null.
		if(s.indexOf("(")!=-1&&s.indexOf(")")!=-1){			
			name = s.substring(s.indexOf(".")+1, s.indexOf("("));
			version = s.substring(s.indexOf("(")+1, s.indexOf(")"));
		}else{
			name = s.substring(s.indexOf(".")+1);
		}
		return new UIPackage( collid, name, version);
	}
	
	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof UIPackage){
			UIPackage pkg = (UIPackage)o;
			if(this.collectionID.equals(pkg.collectionID)
					&&this.name.equals(pkg.name)
					){
				// A null version matches only another null version.
				if(this.version!=null){
					return this.version.equals(pkg.version);
				}else if(pkg.version==null){
					return true;

				}else{
					return false;
				}
			}else{
				return false;
			}
		}

		return false;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		int result = collectionID == null ? 0 : collectionID.hashCode();
		result = 31 * result + (name == null ? 0 : name.hashCode());
		result = 31 * result + (version == null ? 0 : version.hashCode());
		return result;
	}
	
	
	
}
