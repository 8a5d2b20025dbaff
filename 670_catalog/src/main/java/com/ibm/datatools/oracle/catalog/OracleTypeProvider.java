package com.ibm.datatools.oracle.catalog;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * A reader of the collection types of an Oracle catalog, registered at the extension point
 * com.ibm.datatools.oracle.typeProvider; each registered provider is asked in turn.
 */
public interface OracleTypeProvider {

	/**
	 * The collection type of that name in the schema, read from the data dictionary, or null when
	 * the provider does not read it. The schema names the type. filterStr, when given, is added to
	 * the query's condition as it stands.
	 */
	public DataType loadCollectionType(String typeName, Schema schema, String filterStr, Connection connection) throws SQLException;
}
