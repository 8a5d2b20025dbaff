// Stand-in for com.ibm.etools.rlogic.RLSource of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RLSource</b></em>'.
 * @model
 * @generated
 */
public interface RLSource extends EObject {
	/**
	 * Returns the value of the '<em><b>Body</b></em>' attribute.
	 * @generated
	 */
	String getBody();

	/**
	 * Sets the value of the '{@link #getBody() <em>Body</em>}' attribute.
	 * @generated
	 */
	void setBody(String value);

	/**
	 * Returns the value of the '<em><b>FileName</b></em>' attribute.
	 * @generated
	 */
	String getFileName();

	/**
	 * Sets the value of the '{@link #getFileName() <em>FileName</em>}' attribute.
	 * @generated
	 */
	void setFileName(String value);

	/**
	 * Returns the value of the '<em><b>Db2PackageName</b></em>' attribute.
	 * @generated
	 */
	String getDb2PackageName();

	/**
	 * Sets the value of the '{@link #getDb2PackageName() <em>Db2PackageName</em>}' attribute.
	 * @generated
	 */
	void setDb2PackageName(String value);

	/**
	 * Returns the value of the '<em><b>PackageName</b></em>' attribute.
	 * @generated
	 */
	String getPackageName();

	/**
	 * Sets the value of the '{@link #getPackageName() <em>PackageName</em>}' attribute.
	 * @generated
	 */
	void setPackageName(String value);

	/**
	 * Returns the value of the '<em><b>Routine</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RLRoutine#getSource() <em>Source</em>}'.
	 * @generated
	 */
	RLRoutine getRoutine();

	/**
	 * Sets the value of the '{@link #getRoutine() <em>Routine</em>}' reference.
	 * @generated
	 */
	void setRoutine(RLRoutine value);
} // RLSource
