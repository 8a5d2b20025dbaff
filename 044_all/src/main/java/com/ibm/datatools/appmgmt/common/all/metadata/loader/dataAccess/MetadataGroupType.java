package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

/** The type of a metadata group, as the TYPE_ column of METADATAGROUP_T holds it. */
public enum MetadataGroupType {
	Runtime('R');

	private final char sqlValue;

	private MetadataGroupType(char sqlValue) {
		this.sqlValue = sqlValue;
	}

	public char getSqlValue() {
		return sqlValue;
	}
}
