// Stands in for the data tools SQL builder's IOmitSchemaInfo (sqltools.sqlbuilder): the schema options of the SQL
// the builder writes (leave out the current schema; the current schema is the user ID's or a named one), read from
// the builder's preferences.
package org.eclipse.datatools.sqltools.sqlbuilder.model;

public interface IOmitSchemaInfo {
	public boolean isOmitCurrentSchema();

	public boolean isUseAUIDAsCurrentSchema();

	public String getCurrentSchema();

	/** Takes the options from the SQL builder's preferences. */
	public void initFromPreferences();
}
