// Stand-in for com.ibm.etools.rlogic.RLStoredProcedure of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

/**
 * A representation of the model object '<em><b>RLStoredProcedure</b></em>'.
 * @model
 * @generated
 */
public interface RLStoredProcedure extends RLRoutine {
	/**
	 * Returns the value of the '<em><b>ResultSets</b></em>' attribute.
	 * @generated
	 */
	int getResultSets();

	/**
	 * Sets the value of the '{@link #getResultSets() <em>ResultSets</em>}' attribute.
	 * @generated
	 */
	void setResultSets(int value);

	/**
	 * Returns the value of the '<em><b>OldSavepoint</b></em>' attribute.
	 * @generated
	 */
	boolean isOldSavepoint();

	/**
	 * Sets the value of the '{@link #isOldSavepoint() <em>OldSavepoint</em>}' attribute.
	 * @generated
	 */
	void setOldSavepoint(boolean value);
} // RLStoredProcedure
