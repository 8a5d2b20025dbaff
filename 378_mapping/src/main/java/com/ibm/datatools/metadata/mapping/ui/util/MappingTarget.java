package com.ibm.datatools.metadata.mapping.ui.util;

/**
 * One target of a mapping line, as the mapping property section lists it: its location (the path of the mapped
 * element) and the name of its data type ("" when it has none).
 */
public class MappingTarget {

	private String location;

	private String dataTypeString;

	public MappingTarget(String location, String dataTypeString) {
		this.location = location;
		this.dataTypeString = dataTypeString;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getDataTypeString() {
		return dataTypeString;
	}

	public void setDataTypeString(String dataTypeString) {
		this.dataTypeString = dataTypeString;
	}
}
