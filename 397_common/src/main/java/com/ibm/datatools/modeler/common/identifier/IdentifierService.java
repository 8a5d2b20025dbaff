/*
 * Supplies fixed name prefixes for transitory model objects and numbers new trigger, check
 * constraint and primary key names. Most prefixes are empty. Database, domain package, schema and
 * stored procedure parameter have text. Each create method joins its prefix with its own counter
 * and then advances that counter.
 */
package com.ibm.datatools.modeler.common.identifier;

public class IdentifierService implements IIdentifierService {

	/**
	 * Three independent counters, one per identifier kind, each starting at one and kept per
	 * instance. Creating a trigger name does not advance the constraint or primary key numbering.
	 */
	private int triggerCounter = 1;
	private int constraintCounter = 1;
	private int primaryKeyCounter = 1;
	
	public String getDatabasePrefix() {
		return "Database";
	}

	public String getDomainPackagePrefix() {

		return "Domain Package";
	}

	public String getSchemaPrefix() {

		return "Schema";
	}

	public String getDomainPrefix() {
		return "";
	}

	public String getTablePrefix() {
		return "";
	}

	public String getViewPrefix() {
		return "";
	}

	public String getJoinPrefix() {
		return "";
	}

	public String getColumnPrefix() {
		return "";
	}

	public String getTriggerPrefix() {
		return "";
	}

	public String getConstraintPrefix() {
		return "";
	}

	public String getPrimarykeyPrefix() {
		return "";
	}

	public String getForeignKeyPrefix() {
		return "";
	}

	public String getStoredProcedurePackagePrefix() {
		return "";
	}

	public String getStoredProcedurePrefix() {
		return "";
	}

	public String getStoredProcedureParameterPrefix() {
		return "Param";
	}

	public String getTableSpacePrefix() {

		return "";
	}

	public String getContainerPrefix() {
		return "";
	}

	/**
	 * With the empty trigger prefix, the first call returns "1" and the second returns "2". The
	 * result is built before the increment, so numbering starts at the counter's initial value.
	 */
	public String createTriggerIdentifier(String tableName) {
		String result = getTriggerPrefix() + triggerCounter;
		triggerCounter++;
		return result;
	}

	public String createConstraintIdentifier(String tableName) {
		String result = getConstraintPrefix() + constraintCounter;
		constraintCounter++;
		
		return result;
	}

	public String createPrimaryKeyIdentifier(String tableName) {
		String result = getPrimarykeyPrefix() + primaryKeyCounter;
		primaryKeyCounter++;
		
		return result;
	}
}
