package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ReportObject</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface ReportObject extends ModelObject {
	/**
	 * Returns the value of the '<em><b>ExternalSchema</b></em>' attribute.
	 * @generated
	 */
	String getExternalSchema();

	/**
	 * Sets the value of the '{@link #getExternalSchema() <em>ExternalSchema</em>}' attribute.
	 * @generated
	 */
	void setExternalSchema(String value);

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
	 * Returns the value of the '<em><b>Names</b></em>' containment reference list.
	 * @generated
	 */
	EList<Name> getNames();

	/**
	 * Returns the value of the '<em><b>Description</b></em>' containment reference list.
	 * @generated
	 */
	EList<Name> getDescription();

	/**
	 * Returns the value of the '<em><b>ScreenTip</b></em>' containment reference list.
	 * @generated
	 */
	EList<Name> getScreenTip();
} // ReportObject
