package com.ibm.etools.rdbschema;

import com.ibm.etools.rlogic.RLMethod;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>RDBUserDefinedType</b></em>'.
 * @model
 * @generated
 */
public interface RDBUserDefinedType extends RDBMemberType, RDBDocumentRoot {
	/**
	 * Returns the value of the '<em><b>Instantiable</b></em>' attribute.
	 * @generated
	 */
	boolean isInstantiable();

	/**
	 * Sets the value of the '{@link #isInstantiable() <em>Instantiable</em>}' attribute.
	 * @generated
	 */
	void setInstantiable(boolean value);

	/**
	 * Returns the value of the '<em><b>OrderingForm</b></em>' attribute.
	 * @generated
	 */
	String getOrderingForm();

	/**
	 * Sets the value of the '{@link #getOrderingForm() <em>OrderingForm</em>}' attribute.
	 * @generated
	 */
	void setOrderingForm(String value);

	/**
	 * Returns the value of the '<em><b>OrderingCategory</b></em>' attribute.
	 * @generated
	 */
	String getOrderingCategory();

	/**
	 * Sets the value of the '{@link #getOrderingCategory() <em>OrderingCategory</em>}' attribute.
	 * @generated
	 */
	void setOrderingCategory(String value);

	/**
	 * Returns the value of the '<em><b>IsFinal</b></em>' attribute.
	 * @generated
	 */
	boolean isIsFinal();

	/**
	 * Sets the value of the '{@link #isIsFinal() <em>IsFinal</em>}' attribute.
	 * @generated
	 */
	void setIsFinal(boolean value);

	/**
	 * Returns the value of the '<em><b>Definer</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBDefiner#getUserDefinedType() <em>UserDefinedType</em>}'.
	 * @generated
	 */
	RDBDefiner getDefiner();

	/**
	 * Sets the value of the '{@link #getDefiner() <em>Definer</em>}' reference.
	 * @generated
	 */
	void setDefiner(RDBDefiner value);

	/**
	 * Returns the value of the '<em><b>Schema</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBSchema#getUserDefinedTypes() <em>UserDefinedTypes</em>}'.
	 * @generated
	 */
	RDBSchema getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' reference.
	 * @generated
	 */
	void setSchema(RDBSchema value);

	/**
	 * Returns the value of the '<em><b>MethodList</b></em>' containment reference list.
	 * @generated
	 */
	EList getMethodList();
} // RDBUserDefinedType
