package com.ibm.db.models.db2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DB2JavaOptions</b></em>'.
 * @model
 * @generated
 */
public interface DB2JavaOptions extends EObject {
	/**
	 * Returns the value of the '<em><b>Procedure</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Routine#getJavaOptions() <em>JavaOptions</em>}'.
	 * @generated
	 */
	DB2Routine getProcedure();

	/**
	 * Sets the value of the '{@link #getProcedure() <em>Procedure</em>}' reference.
	 * @generated
	 */
	void setProcedure(DB2Routine value);

	/**
	 * Returns the value of the '<em><b>Jar</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Jar#getProcedures() <em>Procedures</em>}'.
	 * @generated
	 */
	DB2Jar getJar();

	/**
	 * Sets the value of the '{@link #getJar() <em>Jar</em>}' reference.
	 * @generated
	 */
	void setJar(DB2Jar value);

	/**
	 * Returns the value of the '<em><b>ClassName</b></em>' attribute.
	 * @generated
	 */
	String getClassName();

	/**
	 * Sets the value of the '{@link #getClassName() <em>ClassName</em>}' attribute.
	 * @generated
	 */
	void setClassName(String value);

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
	 * Returns the value of the '<em><b>Sqlj</b></em>' attribute.
	 * @generated
	 */
	boolean isSqlj();

	/**
	 * Sets the value of the '{@link #isSqlj() <em>Sqlj</em>}' attribute.
	 * @generated
	 */
	void setSqlj(boolean value);
} // DB2JavaOptions
