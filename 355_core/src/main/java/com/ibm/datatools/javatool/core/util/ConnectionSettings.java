package com.ibm.datatools.javatool.core.util;

/**
 * The connection settings SQL of a compilation unit runs with: its default schema and SQL path
 * (null when not set).
 */
public class ConnectionSettings {

	private String schema;
	private String path;

	public ConnectionSettings() {
	}

	public ConnectionSettings(String schema, String path) {
		this.schema = schema;
		this.path = path;
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String toString() {
		return "schema=" + schema + ", path=" + path; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
