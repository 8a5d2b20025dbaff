/*
 * Holds the per-data-source settings that shape catalog queries: three capability flags, three
 * lists of column names to leave out of schema, table and column results, and a table that renames
 * API column names to data source column names. The Properties constructor fills all of these from
 * one loaded configuration and relies on the no-argument constructor for its defaults. Callers
 * read the settings through the getters, and getColumnMapping resolves API column names against
 * the mapping table. The add methods and list setters change the same list objects that the
 * getters hand out.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

public class ODBCDataSourceConfiguration {

	private boolean schemaSupported;
	private boolean privateForeignKeysSupported;
	private boolean filteringByTableTypeSupported;
	/**
	 * Keys are upper-case API column names and values are data source names or NONE; entries
	 * copied from properties keep their value's case, while addColumnMapping upper-cases both
	 * sides.
	 */
	private Hashtable columnNamesMapping; //map ecat columns names
	private List columnsToExcludeFromGetSchema;
	private List columnsToExcludeFromGetTable;
	private List columnsToExcludeFromGetColumns;
	
	
	/**
	 * Every flag starts false and every collection starts empty and mutable, so a configuration
	 * built this way reports no capabilities, no exclusions and no renames.
	 */
	public ODBCDataSourceConfiguration() {
		this.setPrivateForeignKeysSupported(false);
		this.setSchemaSupported(false);
		this.setFilteringByTableTypeSupported(false);
		
		//intialize with a default init value
		columnNamesMapping = new Hashtable();
		columnsToExcludeFromGetColumns = new ArrayList();
		columnsToExcludeFromGetSchema = new ArrayList();
		columnsToExcludeFromGetTable = new ArrayList();
	}
	
	public ODBCDataSourceConfiguration(Properties config) {
		// Runs the defaults first so that the mapping table exists before the key loop below
		// copies entries into it.
		this();
		String supportsKeysStr = config.getProperty("keys");
		String supportsSchemaStr = config.getProperty("schema");
		String supportsFilterByTableType = config.getProperty("filterByTableType");
		
		
		// Boolean.valueOf is true only for the text true in any letter case, so a missing key
		// (null), yes or 1 all give false.
		setPrivateForeignKeysSupported(Boolean.valueOf(supportsKeysStr).booleanValue());
		setSchemaSupported(Boolean.valueOf(supportsSchemaStr).booleanValue());
		setFilteringByTableTypeSupported(Boolean.valueOf(supportsFilterByTableType).booleanValue());
		
		//read in other properties
		String columnsToExcludeFromGetSchemasStr = config.getProperty("schemasExcludeCols");
		String columnsToExcludeFromGetTablesStr = config.getProperty("tablesExcludeCols");
		String columnsToExcludeFromGetColumnsStr = config.getProperty("columnsExcludeCols");
		
		// These replace the empty lists made by the default constructor; a missing or blank
		// property still gives a new empty list.
		columnsToExcludeFromGetSchema = wordSequenceToList(columnsToExcludeFromGetSchemasStr);
		columnsToExcludeFromGetTable = wordSequenceToList(columnsToExcludeFromGetTablesStr);
		columnsToExcludeFromGetColumns = wordSequenceToList(columnsToExcludeFromGetColumnsStr);
		
		
		//parse the list of the column name mappings
		Enumeration keys = config.keys();
		// Only keys held directly in the table are enumerated, not keys in defaults given to the
		// Properties, and each key must be a String for the cast to succeed.
		while (keys.hasMoreElements()) {
			String currentKey = (String) keys.nextElement();
			// Example: keys and schema are lower case and skipped, while an entry
			// COLUMN_SIZE=DATA_LENGTH is copied as a mapping.
			if (this.isKeyColumnMapping(currentKey)) {
				String currentValue = config.getProperty(currentKey);
				columnNamesMapping.put(currentKey, currentValue);
			}
		}
		
	}
	
	/**
	 * Any key equal to its upper-cased form counts, including a key with no letters at all.
	 */
	private boolean isKeyColumnMapping(String key) {
		//keys written entirely in upper case are column name mappings
		return key.equals(key.toUpperCase());
	}
	
	/**
	 * @return Returns the filteringByTableTypeSupported.
	 */
	public boolean isFilteringByTableTypeSupported() {
		return filteringByTableTypeSupported;
	}
	
	/**
	 * @param filteringByTableTypeSupported The filteringByTableTypeSupported to set.
	 */
	public void setFilteringByTableTypeSupported(
			boolean filteringByTableTypeSupported) {
		this.filteringByTableTypeSupported = filteringByTableTypeSupported;
	}	
	
	public List getColumnsToExcludeFromGetColumns() {
		return columnsToExcludeFromGetColumns;
	}

	public void setColumnsToExcludeFromGetColumns(
			List columnsToExcludeFromGetColumns) {
		this.columnsToExcludeFromGetColumns = columnsToExcludeFromGetColumns;
	}

	public List getColumnsToExcludeFromGetSchema() {
		return columnsToExcludeFromGetSchema;
	}

	public void setColumnsToExcludeFromGetSchema(
			List columnsToExcludeFromGetSchema) {
		this.columnsToExcludeFromGetSchema = columnsToExcludeFromGetSchema;
	}

	public List getColumnsToExcludeFromGetTable() {
		return columnsToExcludeFromGetTable;
	}

	public void setColumnsToExcludeFromGetTable(List columnsToExcludeFromGetTable) {
		this.columnsToExcludeFromGetTable = columnsToExcludeFromGetTable;
	}

	/**
	 * Splits on commas and spaces alike and drops empty tokens, so "A, B,,C" gives [A, B, C]; the
	 * result is always a new ArrayList.
	 */
	private List wordSequenceToList(String commaSeparatedList) {
		List result = new ArrayList();
		
		if (commaSeparatedList!=null && commaSeparatedList.trim().length()>0) {
			StringTokenizer tokenizer = new StringTokenizer(commaSeparatedList, ", ", false);
			while (tokenizer.hasMoreTokens()) {
				result.add(tokenizer.nextToken());
			}
			return result;
		}
		else {
			//empty list will have no filtered out columns
			return result;
		}
	}


	/**
	 * @return Returns the privateForeignKeysSupported.
	 */
	public boolean isPrivateForeignKeysSupported() {
		return privateForeignKeysSupported;
	}
	/**
	 * @param privateForeignKeysSupported The privateForeignKeysSupported to set.
	 */
	public void setPrivateForeignKeysSupported(boolean privateForeignKeysSupported) {
		this.privateForeignKeysSupported = privateForeignKeysSupported;
	}
	
	/**
	 * @return Returns the schemaSupported.
	 */
	public boolean isSchemaSupported() {
		return schemaSupported;
	}

	/**
	 * @param schemaSupported The schemaSupported to set.
	 */
	public void setSchemaSupported(boolean schemaSupported) {
		this.schemaSupported = schemaSupported;
	}

	/**
	 * Both names are upper-cased and a null argument throws; a later mapping for the same name
	 * replaces the earlier one.
	 */
	public void addColumnMapping(String ecatColumnName, String dataSourceColumnName) {
		columnNamesMapping.put(ecatColumnName.toUpperCase(),dataSourceColumnName.toUpperCase());
	}

	/**
	 * The API name is upper-cased before lookup. Example: with REMARKS=NONE,
	 * getColumnMapping("remarks") returns null, meaning the column is absent, and with no entry
	 * for table_name it returns TABLE_NAME.
	 */
	public String getColumnMapping(String apiColumnName) {
		apiColumnName = apiColumnName.toUpperCase();
		String result = (String) columnNamesMapping.get(apiColumnName);
		
		if (result != null) {
			//if equals to NONE then in the DB this columd don't exists
			if (result.equalsIgnoreCase("NONE")) {
				result = null;
			}
		}
		else {
			//no mapping exist so use the API
			result = apiColumnName;
		}
		
		return result;
	}
	
	
	/**
	 * Adds to whatever list the field holds now, so after a list setter the new name lands in the
	 * caller's list.
	 */
	private void addToList(Object value, List list) {
		list.add(value);
	}
	
	public void addColumnToExcludeFromGetSchemas(String columnName) {
		addToList(columnName, this.columnsToExcludeFromGetSchema);
	}
	public void addColumnToExcludeFromGetTables(String columnName) {
		addToList(columnName, this.columnsToExcludeFromGetTable);
	}
	public void addColumnToExcludeFromGetColumns(String columnName) {
		addToList(columnName, this.columnsToExcludeFromGetColumns);
	}

}
