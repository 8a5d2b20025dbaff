package com.ibm.datatools.modeler.common.identifier;

/**
 * Supplies name prefixes for model objects and hands out numbered default names for triggers,
 * check constraints and primary keys.
 */
public interface IIdentifierService {
	
	
	
	// Methods to get the prefix values for the main transitory objects
	public String getDatabasePrefix();
	public String getDomainPackagePrefix();
	public String getSchemaPrefix();
	public String getDomainPrefix();
	public String getTablePrefix();
	public String getViewPrefix();
	public String getJoinPrefix();
	public String getColumnPrefix();
	
	public String getTriggerPrefix();
	/**
	 * The create methods below may ignore their table name argument, so callers must not rely on
	 * names being unique per table.
	 */
	public String getConstraintPrefix();
	public String getPrimarykeyPrefix();
	public String getForeignKeyPrefix();
	public String getStoredProcedurePackagePrefix();	
	public String getStoredProcedurePrefix();
	public String getStoredProcedureParameterPrefix();	
	
	public String getTableSpacePrefix();
	public String getContainerPrefix();
	
	/**
	 * Returns the next identifier for trigger name
	 * @param tableName - the name of the table.
	 */	
	public String createTriggerIdentifier(String tableName);

	/**
	 * Returns the next identifier for check constraint name
	 * @param tableName - the name of the table.
	 */
	public String createConstraintIdentifier(String tableName);
	
	/**
	 * Returns the next identifier for primary key name
	 * @param tableName - the name of the table.
	 */
	public String createPrimaryKeyIdentifier(String tableName);
}
