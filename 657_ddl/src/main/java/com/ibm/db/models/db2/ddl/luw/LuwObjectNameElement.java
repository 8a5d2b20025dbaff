package com.ibm.db.models.db2.ddl.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LuwObjectNameElement</b></em>'.
 * @model
 * @generated
 */
public interface LuwObjectNameElement extends SQLObject {
	/**
	 * Returns the value of the '<em><b>ObjectType</b></em>' attribute.
	 * @generated
	 */
	LuwObjectNameEnumeration getObjectType();

	/**
	 * Sets the value of the '{@link #getObjectType() <em>ObjectType</em>}' attribute.
	 * @generated
	 */
	void setObjectType(LuwObjectNameEnumeration value);

	/**
	 * Returns the value of the '<em><b>DatatypeName</b></em>' containment reference.
	 * @generated
	 */
	LuwTwoPartNameElement getDatatypeName();

	/**
	 * Sets the value of the '{@link #getDatatypeName() <em>DatatypeName</em>}' reference.
	 * @generated
	 */
	void setDatatypeName(LuwTwoPartNameElement value);

	/**
	 * Returns the value of the '<em><b>EObjectValue</b></em>' containment reference.
	 * @generated
	 */
	EObject getEObjectValue();

	/**
	 * Sets the value of the '{@link #getEObjectValue() <em>EObjectValue</em>}' reference.
	 * @generated
	 */
	void setEObjectValue(EObject value);
} // LuwObjectNameElement
