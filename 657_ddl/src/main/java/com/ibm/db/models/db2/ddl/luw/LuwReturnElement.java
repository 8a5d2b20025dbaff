package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.OptionTypeEnumeration;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LuwReturnElement</b></em>'.
 * @model
 * @generated
 */
public interface LuwReturnElement extends SQLObject {
	/**
	 * Returns the value of the '<em><b>ValueType</b></em>' attribute.
	 * @generated
	 */
	OptionTypeEnumeration getValueType();

	/**
	 * Sets the value of the '{@link #getValueType() <em>ValueType</em>}' attribute.
	 * @generated
	 */
	void setValueType(OptionTypeEnumeration value);
} // LuwReturnElement
