package com.ibm.datatools.dsoe.sw.zos.impl;

/** 
 * This class presents a set of service data for a table.
 * 
 */
class ServiceData {

	private String tableName;

	private String creatorName;

	private String version;

	private String serviceData;

	/**
	 * Two instances of this class are equal only when creator name, table name, version and service data are the same.
	 * 
	 */
	@Override
	public boolean equals(Object obj) {

		// Every field is compared null-safely, so a null field is equal only to another null
		// field.
		if (obj instanceof ServiceData) {
			if (!same(this.creatorName, ((ServiceData) obj).getCreatorName())) {
				return false;
			}
			if (!same(this.tableName, ((ServiceData) obj).getTableName())) {
				return false;
			}
			if (!same(this.version, ((ServiceData) obj).getVersion())) {
				return false;
			}
			if (!same(this.serviceData, ((ServiceData) obj).getServiceData())) {
				return false;
			}
			return true;
		}
		return false;
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// The hash is taken from the concatenated fields, which stays consistent with equals; a
		// null field adds the text "null" instead of failing.
		String s = this.creatorName + this.tableName + this.version + this.serviceData;
		return s.hashCode();
	}

	/**
	 * @return the creatorName
	 */
	String getCreatorName() {
		return creatorName;
	}

	/**
	 * @param creatorName
	 *            the creatorName to set
	 */
	void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	/**
	 * @return the serviceData
	 */
	String getServiceData() {
		return serviceData;
	}

	/**
	 * @param serviceData
	 *            the serviceData to set
	 */
	void setServiceData(String serviceData) {
		this.serviceData = serviceData;
	}

	/**
	 * @return the tableName
	 */
	String getTableName() {
		return tableName;
	}

	/**
	 * @param tableName
	 *            the tableName to set
	 */
	void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * @return the version
	 */
	String getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	void setVersion(String version) {
		this.version = version;
	}

}
