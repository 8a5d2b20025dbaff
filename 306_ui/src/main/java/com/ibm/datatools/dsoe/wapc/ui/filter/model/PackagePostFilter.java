/*
 * Adds a package name and a package owner to the base post filter's statement and access path
 * conditions, each kept as a value with its own operator.
 */
package com.ibm.datatools.dsoe.wapc.ui.filter.model;

/**
 * The post filter of a package comparison: the base post filter plus package name and owner.
 */
public class PackagePostFilter extends BasePostFilter {

	/**
	 * All four fields are null until set.
	 */
	private String packageName;
	private StringOperator packageNameOperator;
	private String packageOwner;
	private StringOperator packageOwnerOperator;

	public String getPackageName() { return packageName; }
	public void setPackageName(String packageName) { this.packageName = packageName; }
	public StringOperator getPackageNameOperator() { return packageNameOperator; }
	public void setPackageNameOperator(StringOperator op) { this.packageNameOperator = op; }
	public String getPackageOwner() { return packageOwner; }
	public void setPackageOwner(String packageOwner) { this.packageOwner = packageOwner; }
	public StringOperator getPackageOwnerOperator() { return packageOwnerOperator; }
	public void setPackageOwnerOperator(StringOperator op) { this.packageOwnerOperator = op; }
}
