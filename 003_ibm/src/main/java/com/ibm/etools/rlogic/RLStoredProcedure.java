// Stand-in for com.ibm.etools.rlogic.RLStoredProcedure of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

import org.eclipse.emf.common.util.EList;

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

	/**
	 * Returns the value of the '<em><b>JarSchema</b></em>' attribute.
	 * @generated
	 */
	String getJarSchema();

	/**
	 * Sets the value of the '{@link #getJarSchema() <em>JarSchema</em>}' attribute.
	 * @generated
	 */
	void setJarSchema(String value);

	/**
	 * Returns the value of the '<em><b>MethodName</b></em>' attribute.
	 * @generated
	 */
	String getMethodName();

	/**
	 * Sets the value of the '{@link #getMethodName() <em>MethodName</em>}' attribute.
	 * @generated
	 */
	void setMethodName(String value);

	/**
	 * Returns the value of the '<em><b>SupportFile</b></em>' containment reference list.
	 * @generated
	 */
	EList getSupportFile();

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
	 * Returns the value of the '<em><b>NullInput</b></em>' attribute.
	 * @generated
	 */
	boolean isNullInput();

	/**
	 * Sets the value of the '{@link #isNullInput() <em>NullInput</em>}' attribute.
	 * @generated
	 */
	void setNullInput(boolean value);
} // RLStoredProcedure
