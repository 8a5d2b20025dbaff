package com.ibm.datatools.metadata.mapping.ui.util;

/**
 * One source of a mapping line, as the mapping property section lists it: its location (the path of the mapped
 * element) and the name of its data type ("" when it has none).
 */
public class MappingSource {

	private String location;

	private String datatypeString;

	public MappingSource(String location, String datatypeString) {
		this.location = location;
		this.datatypeString = datatypeString;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getDatatypeString() {
		return datatypeString;
	}

	public void setDatatypeString(String datatypeString) {
		this.datatypeString = datatypeString;
	}
}
