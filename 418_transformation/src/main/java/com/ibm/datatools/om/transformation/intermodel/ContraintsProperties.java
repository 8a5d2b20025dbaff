package com.ibm.datatools.om.transformation.intermodel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;

/**
 * A constraint of the intermediate model: its kind (checkconstraint, primarykey, foriegnkey,
 * uniqueconstraint), key column names, check condition, and for a foreign key its base and
 * referenced tables, the unique constraint it refers to and its delete and update actions.
 */
public class ContraintsProperties extends AbstractSQLObjectProperties {

	public ContraintsProperties() {
		properties.put(SQLObjectKeys.COLUMNSLIST, new ArrayList<String>());
	}

	public void setConstraintType(String value) {
		properties.put(SQLObjectKeys.CONSTRAINTTYPE, value);
	}

	public String getConstraintType() {
		return (String) properties.get(SQLObjectKeys.CONSTRAINTTYPE);
	}

	/** The names of the key columns. */
	@SuppressWarnings("unchecked")
	public List<String> getColumnsList() {
		return (List<String>) properties.get(SQLObjectKeys.COLUMNSLIST);
	}

	/** The check condition, kept under the key given (CONDITION). */
	public void setConditionSQL(SQLObjectKeys key, String value) {
		properties.put(key, value);
	}

	public String getConditionSQL() {
		return (String) properties.get(SQLObjectKeys.CONDITION);
	}

	public void setReferenceTable(String value) {
		properties.put(SQLObjectKeys.REFERENCETABLE, value);
	}

	public String getReferenceTable() {
		return (String) properties.get(SQLObjectKeys.REFERENCETABLE);
	}

	public void setBaseTableName(String value) {
		properties.put(SQLObjectKeys.BASETABLENAME, value);
	}

	public String getBaseTableName() {
		return (String) properties.get(SQLObjectKeys.BASETABLENAME);
	}

	public void setUniqueConstraintName(String value) {
		properties.put(SQLObjectKeys.UNIQUECONSTRAINTNAME, value);
	}

	public void setOnDelete(ReferentialActionType value) {
		properties.put(SQLObjectKeys.ONDELETE, value);
	}

	/** Whether the foreign key has an update action other than NO ACTION. */
	public void setOnUpdate(boolean value) {
		properties.put(SQLObjectKeys.ONUPDATE, Boolean.valueOf(value));
	}
}
