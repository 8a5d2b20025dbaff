package com.ibm.datatools.modeler.common.data.definition;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;

/**
 * Database capabilities and type lookups for one product and version pair, as used by the modeler.
 */
public interface IDatabaseDefinition {

	/**
	 * Predicate that specifies if the supplied nativeDataType can support a key
	 * constraint
	 * 
	 * @param nativeDataType -
	 *            the data type to be evaluated
	 * @return true if the type can be involved in a key constraint
	 */
	public boolean canBeInKeyConstraint(INativeDataType nativeDataType);

	/**
	 * Predicate that specifies if the database definition supports tablespaces
	 */
	public boolean supportsTablespaces();

	/**
	 * Retrieves the DataModelElementFactory
	 */
	public DataModelElementFactory getDataModelElementFactory();

	/**
	 * Retrieves the product
	 */
	public String getProduct();

	/**
	 * Retrieves the version
	 */
	public String getVersion();

	/**
	 * Returns the predefined data type that the definition supplies for the given type name.
	 */
	public PredefinedDataType createPredefinedDataType(String dataTypeName);

	/**
	 * Returns the definition entry for the named type, as held by the underlying database
	 * definition.
	 */
	public PredefinedDataTypeDefinition getPredefinedDataTypeDefinition(String dataTypeName);

}
