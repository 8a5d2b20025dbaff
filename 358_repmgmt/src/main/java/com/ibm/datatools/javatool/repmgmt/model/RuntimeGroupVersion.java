/*
 * Holds the settings for one named runtime group version as a mutable bean: name and version,
 * contact, base version, XML and property text, a connection profile, a SQL management node, four
 * flags and an array of incremental captures. Only name and version come from the constructor;
 * every other field is filled through its setter and read back through its getter, with no checks
 * between fields. Other reference fields start as null, except the input file name, which starts
 * empty, and the capture array, which starts with length zero.
 */
package com.ibm.datatools.javatool.repmgmt.model;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class RuntimeGroupVersion {
	protected String runtimeGroupName;
	protected String version;
	protected String contact;
	protected String baseVersion;
	protected String basePDQXML;
	protected String genProps;
	protected String bindProps;
	protected String pdqProperties;	
	/**
	 * Starts as an empty string rather than null, so callers can read it before any setter runs.
	 */
	protected String basePDQXMLInputFileName = ""; //$NON-NLS-1$
	protected IConnectionProfile conProfile;
	protected SQLManagementNode sqlMgmt;
	protected boolean newRuntimeGroup = false;
	protected boolean newRuntimeGroupVersion = false;
	protected boolean markActive = false;
	protected boolean deleteProcessedCaptures = false;
	/**
	 * A zero-length array instead of null, so a loop over the getter's result works before any
	 * captures are set.
	 */
	protected IncrementalCapture[] incrementalCaptures = new IncrementalCapture[0];

	public RuntimeGroupVersion(String runtimeGroupName, String version) {
		super();
		this.runtimeGroupName = runtimeGroupName;
		this.version = version;
	}

	public String getRuntimeGroupName() {
		return runtimeGroupName;
	}
	
	/**
	 * Joins name and version with a hyphen: name "Sales" and version "2" give "Sales-2", and a
	 * null part appears as "null".
	 */
	public String getQualifiedRuntimeGroupVersionName() {
		return runtimeGroupName + "-" + version; //$NON-NLS-1$ 
	}
	
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getBaseVersion() {
		return baseVersion;
	}
	public void setBaseVersion(String baseVersion) {
		this.baseVersion = baseVersion;
	}
	/**
	 * Returns an empty string when no contact was set, so hasContactInfo is needed to tell an
	 * unset contact from an empty one.
	 */
	public String getContact() {
		if (contact != null) {
			return contact;
		} else {
			return ""; //$NON-NLS-1$
		}
	}
	/**
	 * True for any non-null contact, including an empty string.
	 */
	public boolean hasContactInfo() {
		if (contact != null) {
			return true;
		} else {		
			return false;
		}
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public IConnectionProfile getConProfile() {
		return conProfile;
	}
	public void setConProfile(IConnectionProfile conProfile) {
		this.conProfile = conProfile;
	}
	public SQLManagementNode getSqlManagement() {
		return sqlMgmt;
	}
	public void setSqlManagement(SQLManagementNode sqlMgmt) {
		this.sqlMgmt = sqlMgmt;
	}
	public String getBasePDQXML() {
		return basePDQXML;
	}
	public void setBasePDQXML(String basePDQXML) {
		this.basePDQXML = basePDQXML;
	}
	public String getGenProps() {
		return genProps;
	}
	public void setGenProps(String genProps) {
		this.genProps = genProps;
	}
	public String getBindProps() {
		return bindProps;
	}
	public void setBindProps(String bindProps) {
		this.bindProps = bindProps;
	}
	public String getPdqProperties() {
		return pdqProperties;
	}
	public void setPdqProperties(String pdqProperties) {
		this.pdqProperties = pdqProperties;
	}
	public String getBasePDQXMLInputFileName() {
		return basePDQXMLInputFileName;
	}
	public void setBasePDQXMLInputFileName(String basePDQXMLInputFileName) {
		this.basePDQXMLInputFileName = basePDQXMLInputFileName;
	}
	public boolean isNewRuntimeGroup() {
		return newRuntimeGroup;
	}
	public void setNewRuntimeGroup(boolean newRuntimeGroup) {
		this.newRuntimeGroup = newRuntimeGroup;
	}
	public boolean isNewRuntimeGroupVersion() {
		return newRuntimeGroupVersion;
	}
	public void setNewRuntimeGroupVersion(boolean newRuntimeGroupVersion) {
		this.newRuntimeGroupVersion = newRuntimeGroupVersion;
	}
	public boolean isMarkActive() {
		return markActive;
	}

	public void setMarkActive(boolean markActive) {
		this.markActive = markActive;
	}

	public boolean isDeleteProcessedCaptures() {
		return deleteProcessedCaptures;
	}

	public void setDeleteProcessedCaptures(boolean deleteProcessedCaptures) {
		this.deleteProcessedCaptures = deleteProcessedCaptures;
	}
	/**
	 * Returns the stored array itself, so element changes made through it are seen by this object.
	 */
	public IncrementalCapture[] getIncrementalCaptures() {
		return incrementalCaptures;
	}

	/**
	 * Keeps the given reference as is; passing null replaces the empty default with null.
	 */
	public void setIncrementalCaptures(IncrementalCapture[] incrementalCaptures) {
		this.incrementalCaptures = incrementalCaptures;
	}
}
