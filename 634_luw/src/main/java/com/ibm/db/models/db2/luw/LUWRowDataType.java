package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.datatypes.Field;
import org.eclipse.datatools.modelbase.sql.datatypes.RowDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWRowDataType</b></em>'.
 * @model
 * @generated
 */
public interface LUWRowDataType extends UserDefinedType, RowDataType {
	/**
	 * Returns the value of the '<em><b>Fields</b></em>' containment reference list.
	 * @generated
	 */
	EList getFields();
} // LUWRowDataType
