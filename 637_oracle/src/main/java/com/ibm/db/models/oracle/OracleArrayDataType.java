package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;

/**
 * A representation of the model object '<em><b>OracleArrayDataType</b></em>'.
 * @model
 * @generated
 */
public interface OracleArrayDataType extends ArrayDataType {
} // OracleArrayDataType
