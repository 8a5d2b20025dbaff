/*
 * Holds the conditions a pre filter puts on packages as plain fields with getters and setters.
 * Each text condition is kept as a value plus a separate operator, and nothing here checks or
 * combines them. DiffCollectionPreFilter and SameCollectionPreFilter extend it with their
 * collection fields. Every field is null, or false for customized, until its setter is called.
 */
package com.ibm.datatools.dsoe.wapc.ui.filter.model;

import com.ibm.datatools.dsoe.common.input.Condition;

import java.util.List;

/**
 * The pre filter model of a package comparison: the packages to compare by name, owner, validity,
 * versions and bind times, and the object conditions of its based filter. Customized tells whether
 * these conditions are used at all.
 */
public class BasePreFilter extends Filter {

	private String name;
	/**
	 * Package name and owner pair with the operators FilterWizardPage offers for them: equal,
	 * like, in and not equal.
	 */
	private String packageName;
	private StringOperator packageNameOperator;
	private String packageOwner;
	private StringOperator packageOwnerOperator;
	/**
	 * Valid and operative pair with only equal, in and not equal, the operators offered for these
	 * one-letter columns.
	 */
	private String valid;
	private StringOperator validOperator;
	private String operative;
	private StringOperator operativeOperator;
	/**
	 * Each side has a version, which has no operator, and a bind time kept as text. The bind
	 * time's operator means before, after or at that time.
	 */
	private String sourceVersion;
	private String sourceBindTime;
	private TimeOperator sourceBindTimeOperator;
	private String targetVersion;
	private String targetBindTime;
	private TimeOperator targetBindTimeOperator;
	private List<Condition> objectFilterConditionList;
	private boolean customized;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getPackageName() { return packageName; }
	public void setPackageName(String packageName) { this.packageName = packageName; }
	public StringOperator getPackageNameOperator() { return packageNameOperator; }
	public void setPackageNameOperator(StringOperator op) { this.packageNameOperator = op; }
	public String getPackageOwner() { return packageOwner; }
	public void setPackageOwner(String packageOwner) { this.packageOwner = packageOwner; }
	public StringOperator getPackageOwnerOperator() { return packageOwnerOperator; }
	public void setPackageOwnerOperator(StringOperator op) { this.packageOwnerOperator = op; }
	public String getValid() { return valid; }
	public void setValid(String valid) { this.valid = valid; }
	public StringOperator getValidOperator() { return validOperator; }
	public void setValidOperator(StringOperator op) { this.validOperator = op; }
	public String getOperative() { return operative; }
	public void setOperative(String operative) { this.operative = operative; }
	public StringOperator getOperativeOperator() { return operativeOperator; }
	public void setOperativeOperator(StringOperator op) { this.operativeOperator = op; }
	public String getSourceVersion() { return sourceVersion; }
	public void setSourceVersion(String sourceVersion) { this.sourceVersion = sourceVersion; }
	public String getSourceBindTime() { return sourceBindTime; }
	public void setSourceBindTime(String sourceBindTime) { this.sourceBindTime = sourceBindTime; }
	public TimeOperator getSourceBindTimeOperator() { return sourceBindTimeOperator; }
	public void setSourceBindTimeOperator(TimeOperator op) { this.sourceBindTimeOperator = op; }
	public String getTargetVersion() { return targetVersion; }
	public void setTargetVersion(String targetVersion) { this.targetVersion = targetVersion; }
	public String getTargetBindTime() { return targetBindTime; }
	public void setTargetBindTime(String targetBindTime) { this.targetBindTime = targetBindTime; }
	public TimeOperator getTargetBindTimeOperator() { return targetBindTimeOperator; }
	public void setTargetBindTimeOperator(TimeOperator op) { this.targetBindTimeOperator = op; }
	public List<Condition> getObjectFilterConditionList() { return objectFilterConditionList; }
	/**
	 * The list is stored and returned as the same reference, so a caller that changes it changes
	 * this filter.
	 */
	public void setObjectFilterConditionList(List<Condition> list) { this.objectFilterConditionList = list; }
	public boolean isCustomized() { return customized; }
	public void setCustomized(boolean customized) { this.customized = customized; }
}
