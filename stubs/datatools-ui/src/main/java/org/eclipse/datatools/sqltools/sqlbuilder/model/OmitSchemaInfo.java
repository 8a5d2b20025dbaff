// Stands in for the data tools SQL builder's OmitSchemaInfo (sqltools.sqlbuilder): whether the
// builder leaves out the current schema in the SQL it writes, and which schema is current (the
// user ID's or a named one).
package org.eclipse.datatools.sqltools.sqlbuilder.model;

public class OmitSchemaInfo {

	private boolean omitCurrentSchema;
	private boolean useAUIDAsCurrentSchema;
	private String currentSchema;

	public boolean isOmitCurrentSchema() {
		return omitCurrentSchema;
	}

	public void setOmitCurrentSchema(boolean omitCurrentSchema) {
		this.omitCurrentSchema = omitCurrentSchema;
	}

	public boolean isUseAUIDAsCurrentSchema() {
		return useAUIDAsCurrentSchema;
	}

	public void setUseAUIDAsCurrentSchema(boolean useAUIDAsCurrentSchema) {
		this.useAUIDAsCurrentSchema = useAUIDAsCurrentSchema;
	}

	public String getCurrentSchema() {
		return currentSchema;
	}

	public void setCurrentSchema(String currentSchema) {
		this.currentSchema = currentSchema;
	}
}
