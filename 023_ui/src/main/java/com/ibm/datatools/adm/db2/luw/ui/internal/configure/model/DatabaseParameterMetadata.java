package com.ibm.datatools.adm.db2.luw.ui.internal.configure.model;

/**
 * What the configuration metadata says of a database parameter (its id, category, description,
 * hints, range, whether it is boolean, read-only, AUTOMATIC or changed immediately), kept by the
 * model helper so the parameter of each further partition is filled without reading it again.
 */
public class DatabaseParameterMetadata {

	private String name;
	private String id;
	private String category;
	private String description;
	private String hints;
	private String lower;
	private String upper;
	private boolean booleanType;
	private boolean readOnly;
	private boolean supportsAutomatic;
	private boolean supportsImmediate;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getHints() {
		return hints;
	}

	public void setHints(String hints) {
		this.hints = hints;
	}

	public String getLower() {
		return lower;
	}

	public void setLower(String lower) {
		this.lower = lower;
	}

	public String getUpper() {
		return upper;
	}

	public void setUpper(String upper) {
		this.upper = upper;
	}

	public boolean isBooleanType() {
		return booleanType;
	}

	public void setBooleanType(boolean booleanType) {
		this.booleanType = booleanType;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public boolean isSupportsAutomatic() {
		return supportsAutomatic;
	}

	public void setSupportsAutomatic(boolean supportsAutomatic) {
		this.supportsAutomatic = supportsAutomatic;
	}

	public boolean isSupportsImmediate() {
		return supportsImmediate;
	}

	public void setSupportsImmediate(boolean supportsImmediate) {
		this.supportsImmediate = supportsImmediate;
	}

}
