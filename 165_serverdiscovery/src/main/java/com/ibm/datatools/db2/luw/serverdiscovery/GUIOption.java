package com.ibm.datatools.db2.luw.serverdiscovery;

import java.util.Vector;

/**
 * One option of a wrapper configuration file (a server option the create server wizard asks for):
 * its name, the values offered, description, hint, default and whether it is required.
 */
public class GUIOption {

	private String name;
	private Vector values = new Vector();
	private String description;
	private String hints;
	private boolean required;
	private String defaultValue;

	public GUIOption(String name, Vector values, String description, String hints, boolean required, String defaultValue) {
		this.name = name;
		if (values != null) {
			this.values = values;
		}
		this.description = description;
		this.hints = hints;
		this.required = required;
		this.defaultValue = defaultValue;
	}

	public String getName() {
		return name;
	}

	public Vector getValues() {
		return values;
	}

	public String getDescription() {
		return description;
	}

	public String getHints() {
		return hints;
	}

	public boolean isRequired() {
		return required;
	}

	public String getDefaultValue() {
		return defaultValue;
	}
}
