// Stands in for the data tools SQL builder's OmitSchemaInfo (sqltools.sqlbuilder): whether the
// builder leaves out the current schema in the SQL it writes, and which schema is current (the
// user ID's or a named one).
package org.eclipse.datatools.sqltools.sqlbuilder.model;

public class OmitSchemaInfo implements IOmitSchemaInfo {

	/** The SQL builder's preference node and the keys of its schema options. */
	public static final String PREFERENCE_NODE = "org.eclipse.datatools.sqltools.sqlbuilder"; //$NON-NLS-1$
	public static final String OMIT_CURRENT_SCHEMA = "omitCurrentSchema"; //$NON-NLS-1$
	public static final String USE_AUID_AS_CURRENT_SCHEMA = "useAUIDAsCurrentSchema"; //$NON-NLS-1$
	public static final String CURRENT_SCHEMA = "currentSchema"; //$NON-NLS-1$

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

	public void initFromPreferences() {
		org.eclipse.core.runtime.preferences.IEclipsePreferences prefs = org.eclipse.core.runtime.preferences.InstanceScope.INSTANCE
				.getNode(PREFERENCE_NODE);
		omitCurrentSchema = prefs.getBoolean(OMIT_CURRENT_SCHEMA, false);
		useAUIDAsCurrentSchema = prefs.getBoolean(USE_AUID_AS_CURRENT_SCHEMA, true);
		currentSchema = prefs.get(CURRENT_SCHEMA, ""); //$NON-NLS-1$
	}
}
