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

	/**
	 * Returns the value of the '<em><b>AttributeGroup</b></em>' containment reference list.
	 * @generated
	 */
	EList<AttributeGroup> getAttributeGroup();

	/**
	 * Returns the value of the '<em><b>Definition</b></em>' containment reference.
	 * @generated
	 */
	EntityDefinition getDefinition();

	/**
	 * Sets the value of the '{@link #getDefinition() <em>Definition</em>}' reference.
	 * @generated
	 */
	void setDefinition(EntityDefinition value);

	/**
	 * Returns the value of the '<em><b>ExternalizeAutoSummary</b></em>' attribute.
	 * @generated
	 */
	boolean isExternalizeAutoSummary();

	/**
	 * Sets the value of the '{@link #isExternalizeAutoSummary() <em>ExternalizeAutoSummary</em>}' attribute.
	 * @generated
	 */
	void setExternalizeAutoSummary(boolean value);

	/**
	 * Returns the value of the '<em><b>ExternalizeMethod</b></em>' attribute.
	 * @generated
	 */
	ExternalizeMethodType getExternalizeMethod();

	/**
	 * Sets the value of the '{@link #getExternalizeMethod() <em>ExternalizeMethod</em>}' attribute.
	 * @generated
	 */
	void setExternalizeMethod(ExternalizeMethodType value);

	/**
	 * Returns the value of the '<em><b>PreviewFilter</b></em>' containment reference list.
	 * @generated
	 */
	EList<PreviewFilter> getPreviewFilter();

	/**
	 * Returns the value of the '<em><b>SecurityFilter</b></em>' containment reference list.
	 * @generated
	 */
	EList<SecurityFilterDefinition> getSecurityFilter();

	/**
	 * Returns the value of the '<em><b>Status</b></em>' attribute.
	 * @generated
	 */
	StatusType getStatus();

	/**
	 * Sets the value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @generated
	 */
	void setStatus(StatusType value);
} // Entity
