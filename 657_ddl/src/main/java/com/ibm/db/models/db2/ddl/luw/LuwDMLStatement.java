package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.DDLStatement;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LuwDMLStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwDMLStatement extends DDLStatement {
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
} // LuwDMLStatement
