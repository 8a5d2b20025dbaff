package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.DB2Schema;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;

/**
 * A representation of the model object '<em><b>LUWGlobalVariable</b></em>'.
 * @model
 * @generated
 */
public interface LUWGlobalVariable extends TypedElement {
	/**
	 * Returns the value of the '<em><b>Schema</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Schema#getGlobalVariables() <em>GlobalVariables</em>}'.
	 * @generated
	 */
	DB2Schema getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' reference.
	 * @generated
	 */
	void setSchema(DB2Schema value);

	/**
	 * Returns the value of the '<em><b>DefaultValue</b></em>' attribute.
	 * @generated
	 */
	String getDefaultValue();

	/**
	 * Sets the value of the '{@link #getDefaultValue() <em>DefaultValue</em>}' attribute.
	 * @generated
	 */
	void setDefaultValue(String value);

	/**
	 * Returns the value of the '<em><b>IsConstant</b></em>' attribute.
	 * @generated
	 */
	boolean isIsConstant();

	/**
	 * Sets the value of the '{@link #isIsConstant() <em>IsConstant</em>}' attribute.
	 * @generated
	 */
	void setIsConstant(boolean value);
} // LUWGlobalVariable
