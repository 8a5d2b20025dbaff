package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Entity</b></em>'.
 * @model
 * @generated
 */
public interface Entity extends ReportObject {
	/**
	 * Returns the value of the '<em><b>Sectionobject</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SectionObject#getEntity() <em>Entity</em>}'.
	 * @generated
	 */
	SectionObject getSectionobject();

	/**
	 * Sets the value of the '{@link #getSectionobject() <em>Sectionobject</em>}' reference.
	 * @generated
	 */
	void setSectionobject(SectionObject value);

	/**
	 * Returns the value of the '<em><b>Attribute</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Attribute#getEntity() <em>Entity</em>}'.
	 * @generated
	 */
	EList<Attribute> getAttribute();

	/**
	 * Returns the value of the '<em><b>Determinant</b></em>' containment reference list.
	 * @generated
	 */
	EList<Determinant> getDeterminant();
} // Entity
