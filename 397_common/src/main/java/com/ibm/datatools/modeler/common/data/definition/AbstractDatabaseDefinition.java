/*
 * Wraps a DatabaseDefinition from the Eclipse definition registry behind IDatabaseDefinition.
 * Product, version, element factory and predefined data type lookups are all passed on to the
 * wrapped definition. The key constraint and tablespace checks are answered here with fixed
 * values.
 */
package com.ibm.datatools.modeler.common.data.definition;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;

public class AbstractDatabaseDefinition implements IDatabaseDefinition {

	/**
	 * Set once by the constructor. It must be non-null before any delegating getter is called,
	 * because those getters use it without a check.
	 */
	private DatabaseDefinition sqlDatabaseDefinition = null;

	/**
	 * Package-private, so only classes in this package, such as DatabaseDefinitionFactory, can
	 * build instances.
	 */
	AbstractDatabaseDefinition(DatabaseDefinition sqlDatabaseDefinition) {
		this.sqlDatabaseDefinition = sqlDatabaseDefinition;
	}

	/**
	 * Answers true for any data type, so no type is ever excluded from a key constraint.
	 */
	public boolean canBeInKeyConstraint(INativeDataType nativeDataType) {
		return true;
	}

	public boolean supportsTablespaces() {
		return true;
	}

	public DataModelElementFactory getDataModelElementFactory() {
		return sqlDatabaseDefinition.getDataModelElementFactory();
	}

	public String getProduct() {
		return sqlDatabaseDefinition.getProduct();
	}

	public String getVersion() {
		return sqlDatabaseDefinition.getVersion();
	}

	/**
	 * Despite the name, this only looks up the type through the wrapped definition's
	 * getPredefinedDataType.
	 */
	public PredefinedDataType createPredefinedDataType(String dataTypeName) {
		return sqlDatabaseDefinition.getPredefinedDataType(dataTypeName);
	}

	public PredefinedDataTypeDefinition getPredefinedDataTypeDefinition(String dataTypeName) {
		return sqlDatabaseDefinition.getPredefinedDataTypeDefinition(dataTypeName);
	}
}
