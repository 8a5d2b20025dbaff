package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.CreateStatement;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LuwCreateProcedureStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwCreateProcedureStatement extends CreateStatement {
	/**
	 * Returns the value of the '<em><b>ProcName</b></em>' containment reference.
	 * @generated
	 */
	LuwTwoPartNameElement getProcName();

	/**
	 * Sets the value of the '{@link #getProcName() <em>ProcName</em>}' reference.
	 * @generated
	 */
	void setProcName(LuwTwoPartNameElement value);

	/**
	 * Returns the value of the '<em><b>Args</b></em>' containment reference list.
	 * @generated
	 */
	EList getArgs();

	/**
	 * @model
	 * @generated NOT
	 */
	int getNumParam();
} // LuwCreateProcedureStatement
