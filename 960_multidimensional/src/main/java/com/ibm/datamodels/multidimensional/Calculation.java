package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Calculation</b></em>'.
 * @model
 * @generated
 */
public interface Calculation extends ReportObject, ReportItem {
	/**
	 * Returns the value of the '<em><b>Sectionobject</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SectionObject#getCalculation() <em>Calculation</em>}'.
	 * @generated
	 */
	SectionObject getSectionobject();

	/**
	 * Sets the value of the '{@link #getSectionobject() <em>Sectionobject</em>}' reference.
	 * @generated
	 */
	void setSectionobject(SectionObject value);

	/**
	 * Returns the value of the '<em><b>CalcType</b></em>' attribute.
	 * @generated
	 */
	CalculationType getCalcType();

	/**
	 * Sets the value of the '{@link #getCalcType() <em>CalcType</em>}' attribute.
	 * @generated
	 */
	void setCalcType(CalculationType value);

	/**
	 * Returns the value of the '<em><b>DataSource</b></em>' containment reference list.
	 * @generated
	 */
	EList<DataSource> getDataSource();

	/**
	 * Returns the value of the '<em><b>Dimension</b></em>' containment reference list.
	 * @generated
	 */
	EList<Dimension> getDimension();

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * @generated
	 */
	Expression getExpression();

	/**
	 * Sets the value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * @generated
	 */
	void setExpression(Expression value);

	/**
	 * Returns the value of the '<em><b>ExternalName</b></em>' attribute.
	 * @generated
	 */
	String getExternalName();

	/**
	 * Sets the value of the '{@link #getExternalName() <em>ExternalName</em>}' attribute.
	 * @generated
	 */
	void setExternalName(String value);

	/**
	 * Returns the value of the '<em><b>Hierarchy</b></em>' containment reference list.
	 * @generated
	 */
	EList<Hierarchy> getHierarchy();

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
} // Calculation
