package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;

/**
 * A representation of the model object '<em><b>DB2Procedure</b></em>'.
 * @model
 * @generated
 */
public interface DB2Procedure extends Procedure, DB2Routine {
	/**
	 * Returns the value of the '<em><b>NullInput</b></em>' attribute.
	 * @generated
	 */
	boolean isNullInput();

	/**
	 * Sets the value of the '{@link #isNullInput() <em>NullInput</em>}' attribute.
	 * @generated
	 */
	void setNullInput(boolean value);

	/**
	 * Returns the value of the '<em><b>Deploy</b></em>' containment reference.
	 * @generated
	 */
	DB2ProcedureDeploy getDeploy();

	/**
	 * Sets the value of the '{@link #getDeploy() <em>Deploy</em>}' reference.
	 * @generated
	 */
	void setDeploy(DB2ProcedureDeploy value);

	/**
	 * Returns the value of the '<em><b>ModelResultSets</b></em>' attribute.
	 * @generated
	 */
	boolean isModelResultSets();

	/**
	 * Sets the value of the '{@link #isModelResultSets() <em>ModelResultSets</em>}' attribute.
	 * @generated
	 */
	void setModelResultSets(boolean value);

	/**
	 * Returns the value of the '<em><b>Return</b></em>' containment reference.
	 * @generated
	 */
	IntegerDataType getReturn();

	/**
	 * Sets the value of the '{@link #getReturn() <em>Return</em>}' reference.
	 * @generated
	 */
	void setReturn(IntegerDataType value);
} // DB2Procedure
