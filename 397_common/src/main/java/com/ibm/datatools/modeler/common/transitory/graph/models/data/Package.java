/*
 * A named package with an optional owning package, forming a chain up to a top package that has no
 * owner.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

class Package implements IPackage {
	
	final static String PATH_DELIMITER = ".";	
	
	private String packageName;
	private Package owningPackage;
	
	
	Package(String packageName) {
		super();
		this.packageName = packageName;
	}	
	
	public IPackage createOwningPackage(String packageName) {
		
		Package owningPackage = new Package(packageName); 		
		
		this.owningPackage = owningPackage;
		
		return owningPackage; 
		
	}
	
	
	public StringBuffer getPath() {
		
		if (isTopPackage()) {
			return new StringBuffer(getPackageName());
		}
		else {
			// Recurses to the top, which starts a new buffer, then appends "." and each name on
			// the way back; for c owned by b owned by a, the result is "a.b.c".
			return owningPackage.getPath().append(PATH_DELIMITER + getPackageName()); 
		} 
	}
	
	
	private String getPackageName() {
		
		 return packageName; 
	}
	
	
	private boolean isTopPackage() {
		
		if (owningPackage == null) {
			return true;
		}
		else {
			return false;
		}
	}
	
}
