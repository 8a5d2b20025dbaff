package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ReportObjectType</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface ReportObjectType extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' containment reference list.
	 * @generated
	 */
	EList<NameType> getName();

	/**
	 * Returns the value of the '<em><b>Description</b></em>' containment reference list.
	 * @generated
	 */
	EList<NameType> getDescription();

	/**
	 * Returns the value of the '<em><b>ScreenTip</b></em>' containment reference list.
	 * @generated
	 */
	EList<NameType> getScreenTip();

	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 * @generated
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @generated
	 */
	void setComment(String value);

	/**
	 * Returns the value of the '<em><b>LastChanged</b></em>' attribute.
	 * @generated
	 */
	String getLastChanged();

	/**
	 * Sets the value of the '{@link #getLastChanged() <em>LastChanged</em>}' attribute.
	 * @generated
	 */
	void setLastChanged(String value);

	/**
	 * Returns the value of the '<em><b>LastChangedBy</b></em>' attribute.
	 * @generated
	 */
	String getLastChangedBy();

	/**
	 * Sets the value of the '{@link #getLastChangedBy() <em>LastChangedBy</em>}' attribute.
	 * @generated
	 */
	void setLastChangedBy(String value);

	/**
	 * Returns the value of the '<em><b>Property</b></em>' containment reference list.
	 * @generated
	 */
	EList<PropertyType1> getProperty();
} // ReportObjectType
