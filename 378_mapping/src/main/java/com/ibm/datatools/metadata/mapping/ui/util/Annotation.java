package com.ibm.datatools.metadata.mapping.ui.util;

/**
 * A row of the annotations table of a mapping or mapping file: an annotation's name and value (both edited in
 * place).
 */
public class Annotation {

	private String name;

	private String value;

	public Annotation(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
