package com.ibm.datamodels.multidimensional.cognos;

/**
 * A representation of the model object '<em><b>QuerySubjectType1</b></em>'.
 * @model
 * @generated
 */
public interface QuerySubjectType1 extends ReportObjectType {
	/**
	 * Returns the value of the '<em><b>Definition</b></em>' containment reference.
	 * @generated
	 */
	DefinitionType2 getDefinition();

	/**
	 * Sets the value of the '{@link #getDefinition() <em>Definition</em>}' reference.
	 * @generated
	 */
	void setDefinition(DefinitionType2 value);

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
	 * Returns the value of the '<em><b>PreviewFilters</b></em>' containment reference.
	 * @generated
	 */
	PreviewFiltersType getPreviewFilters();

	/**
	 * Sets the value of the '{@link #getPreviewFilters() <em>PreviewFilters</em>}' reference.
	 * @generated
	 */
	void setPreviewFilters(PreviewFiltersType value);

	/**
	 * Returns the value of the '<em><b>SecurityFilters</b></em>' containment reference.
	 * @generated
	 */
	SecurityFiltersType getSecurityFilters();

	/**
	 * Sets the value of the '{@link #getSecurityFilters() <em>SecurityFilters</em>}' reference.
	 * @generated
	 */
	void setSecurityFilters(SecurityFiltersType value);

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
} // QuerySubjectType1
