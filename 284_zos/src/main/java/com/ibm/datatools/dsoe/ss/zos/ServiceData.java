/*
 * Plain holder for a table name, version, creator name and service data string, set and read
 * through package-private accessors with no checks.
 */
package com.ibm.datatools.dsoe.ss.zos;

class ServiceData {

	/**
	 * Each field stays null until its setter runs, and setters store null or empty values as
	 * given.
	 */
	private String tableName;

	private String version;

	private String creatorName;

	private String serviceData;

	String getCreatorName() {
		return creatorName;
	}

	void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	String getServiceData() {
		return serviceData;
	}

	void setServiceData(String serviceData) {
		this.serviceData = serviceData;
	}

	String getTableName() {
		return tableName;
	}

	void setTableName(String tableName) {
		this.tableName = tableName;
	}

	String getVersion() {
		return version;
	}

	void setVersion(String version) {
		this.version = version;
	}

}
